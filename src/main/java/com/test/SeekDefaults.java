package com.test;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

/**
 * Holds the empty default body of the seek-finished callback as a static method taking the seeker
 * explicitly.
 */
public final class SeekDefaults {
    // Default seek-finished callback does nothing.
    public static void $default$onSeekFinished(BinarySearchSeeker.TimestampSeeker seeker) {
    }
}
