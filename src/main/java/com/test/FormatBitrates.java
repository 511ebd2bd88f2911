package com.test;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;

import java.util.List;

/**
 * The queue and chunk iterators are unused, so bitrates depend only on the formats and channel
 * counts.
 */
public final class FormatBitrates {

    /**
     * Returns the bitrates to take into account, as computed by
     * {@link TrackSelectionUtil#getFormatBitrates}. {@code queue} and {@code mediaChunkIterators}
     * are ignored.
     *
     * @param formats The available formats.
     * @param queue The queued media chunks.
     * @param mediaChunkIterators The media chunk iterators.
     * @return The bitrates to take into account.
     */
    public static int[] getFormatBitrates(
            Format[] formats, List queue, MediaChunkIterator[] mediaChunkIterators,
            int[] channelCounts) {
        // The channel counts are forwarded unchanged, so their length must suit the formats array
        // as the utility expects.
        return TrackSelectionUtil.getFormatBitrates(formats, channelCounts);
    }
}
