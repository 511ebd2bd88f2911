package com.test;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * Default methods for {@link TrackSelection.Factory}.
 */
public final class TrackSelectionFactoryDefaults {

    /** Always throws {@link UnsupportedOperationException}. */
    @Deprecated
    public static TrackSelection createTrackSelection(
            TrackSelection.Factory self,
            TrackGroup group, BandwidthMeter bandwidthMeter, int... tracks)
    {
        // Every call fails, so only the definitions-based createTrackSelections path is usable.
        throw new UnsupportedOperationException();
    }

    /**
     * Creates the track selections for the given definitions through
     * {@link TrackSelectionUtil#createTrackSelectionsForDefinitions}, using
     * {@code self.createTrackSelection} for each definition.
     *
     * @param definitions The track selection definitions.
     * @param bandwidthMeter The bandwidth meter passed to each created selection.
     * @return The created selections.
     */
    public static TrackSelection[] createTrackSelections(
            final TrackSelection.Factory self,
            TrackSelection.Definition[] definitions,
            BandwidthMeter bandwidthMeter) {
        // Each definition's group and tracks are passed to the factory with the same bandwidth
        // meter, so all created selections share it.
        return TrackSelectionUtil.createTrackSelectionsForDefinitions(
                definitions,
                definition ->
                        self.createTrackSelection(definition.group, bandwidthMeter, definition.tracks));
    }
}
