package com.test;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.List;

/**
 * Default methods for {@link TrackSelection}.
 */
public final class TrackSelectionUpdateDefaults {

    /**
     * Always throws {@link UnsupportedOperationException}.
     */
    @Deprecated
    public static void updateSelectedTrack(
            TrackSelection update,
            long playbackPositionUs,
            long bufferedPositionUs,
            long availableDurationUs) {
        // Every call fails, so callers must use the six-argument overload instead; there is no
        // fallback to another update path.
        throw new UnsupportedOperationException();
    }

    /**
     * Updates the selected track for the current playback and loading state by calling the
     * three-argument {@code updateSelectedTrack} of {@code update}. {@code queue} and
     * {@code mediaChunkIterators} are ignored.
     *
     * @param playbackPositionUs The current playback position in microseconds.
     * @param bufferedPositionUs The position up to which data is buffered, in microseconds.
     * @param availableDurationUs The duration from {@code bufferedPositionUs} until the end of the
     *                            currently available data, in microseconds.
     * @param queue The queued media chunks.
     * @param mediaChunkIterators The media chunk iterators.
     */
    public static void updateSelectedTrack(
            TrackSelection update,
            long playbackPositionUs,
            long bufferedPositionUs,
            long availableDurationUs,
            List queue,
            MediaChunkIterator[] mediaChunkIterators) {
        // The queue and chunk iterators are dropped here, so track choice sees only the three
        // positions; a null queue or iterator array never matters.
        update.updateSelectedTrack(playbackPositionUs, bufferedPositionUs, availableDurationUs);
    }
}
