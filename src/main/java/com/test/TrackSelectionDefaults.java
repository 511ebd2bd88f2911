package com.test;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.List;

/**
 * Default methods for {@link TrackSelection}.
 */
public final class TrackSelectionDefaults {

    /**
     * Always throws {@link UnsupportedOperationException}.
     */
    @Deprecated
    public static void updateSelectedTrack(
            final TrackSelection self,
            long playbackPositionUs,
            long bufferedPositionUs,
            long availableDurationUs) {
        // Every call fails, so callers must use the six-argument overload; this one is kept only
        // for the deprecated signature.
        throw new UnsupportedOperationException();
    }

    /**
     * Updates the selected track for the current playback and loading state by calling the
     * three-argument {@code updateSelectedTrack} of {@code self}. {@code queue} and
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
            final TrackSelection self,
            long playbackPositionUs,
            long bufferedPositionUs,
            long availableDurationUs,
            List queue,
            MediaChunkIterator[] mediaChunkIterators) {
        // The queue and chunk iterators are dropped, so the choice rests only on playback
        // position, buffered position and available duration, all in microseconds; a null queue or
        // iterator array never matters.
        self.updateSelectedTrack(playbackPositionUs, bufferedPositionUs, availableDurationUs);
    }

    /**
     * Called by the player to indicate that a position discontinuity occurred.
     */
    public static void onDiscontinuity(final TrackSelection self) {
    }
}
