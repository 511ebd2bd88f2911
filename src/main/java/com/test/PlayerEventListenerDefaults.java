package com.test;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Each method stands in for a player event callback and ignores all its arguments. State,
 * timeline, track, loading, error, discontinuity, parameter, seek, repeat and shuffle events are
 * all dropped here, so no listener state ever changes and an error passed to onPlayerError is
 * neither logged nor rethrown. Callers that need any reaction must supply their own listener.
 */
public final class PlayerEventListenerDefaults {

    /**
     * Called when the player state changes.
     *
     * @param playWhenReady Whether the player plays when ready.
     * @param playbackState The playback state.
     */
    public static void onPlayerStateChanged(Player.EventListener eventListener, boolean playWhenReady, int playbackState) {
    }

    /**
     * Called when the timeline and/or manifest has been refreshed.
     *
     * @param timeline The latest timeline.
     * @param manifest The latest manifest.
     * @param reason   The reason for this timeline change.
     */
    public static void onTimelineChanged(Player.EventListener eventListener, Timeline timeline, Object manifest, int reason) {
    }

    /**
     * Called when the available or selected tracks change.
     *
     * @param trackGroups     The available tracks.
     * @param trackSelections The track selections for each renderer.
     */
    public static void onTracksChanged(Player.EventListener eventListener, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    /**
     * Called when the player starts or stops loading the source.
     *
     * @param isLoading Whether the source is currently being loaded.
     */
    public static void onLoadingChanged(Player.EventListener eventListener, boolean isLoading) {
    }

    /**
     * Called when an error occurs.
     *
     * @param error The error.
     */
    public static void onPlayerError(Player.EventListener eventListener, ExoPlaybackException error) {
    }

    /**
     * Called when a position discontinuity occurs.
     *
     * @param reason The reason for the discontinuity.
     */
    public static void onPositionDiscontinuity(Player.EventListener eventListener, int reason) {
    }

    /**
     * Called when the current playback parameters change.
     *
     * @param playbackParameters The playback parameters.
     */
    public static void onPlaybackParametersChanged(Player.EventListener eventListener, PlaybackParameters playbackParameters) {
    }

    /**
     * Called when a seek operation completes.
     */
    public static void onSeekProcessed(Player.EventListener eventListener) {
    }

    /**
     * Called when the repeat mode changes.
     *
     * @param repeatMode The repeat mode used for playback.
     */
    public static void onRepeatModeChanged(Player.EventListener eventListener, int repeatMode) {
    }

    /**
     * Called when shuffle mode is enabled or disabled.
     *
     * @param shuffleModeEnabled Whether shuffling of windows is enabled.
     */
    public static void onShuffleModeEnabledChanged(Player.EventListener eventListener, boolean shuffleModeEnabled) {
    }

}
