package com.test;

import com.solvevia.playercores.extractor.BinarySearchSeeker;

/**
 * Holds the empty default body of the seek-finished callback as a static method taking the seeker
 * explicitly.
 */
public final class SeekDefaults {
    // Default seek-finished callback does nothing.
    public static void $default$onSeekFinished(BinarySearchSeeker.TimestampSeeker seeker) {
    }
}
