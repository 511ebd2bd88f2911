package com.test;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

/**
 * The seeker argument is never read; finishing a seek has no effect here.
 */
public final class TimestampSeekerDefaults {

	/**
	 * Called when a seek operation is finished.
	 */
	public static void onSeekFinished(BinarySearchSeeker.TimestampSeeker seeker) {
	}
}
