package com.solvevia.playerexts.callbacks;

import com.google.android.exoplayer2.Timeline;
import com.test.OnPlayerListenerDefaults;

/**
 * Receives the content player's state, progress and control events from VCCPlayer.
 */
public interface OnPlayerListener {

    void fullscreenChange();

    void onLoadingChange(boolean isLoading);

    void onLiveViewerNumberChanged(int currentViewers);

    void onPlayerError(Exception error);

    /**
     * @param playbackState one of the Player.STATE_* values
     */
    void onPlayerState(boolean playWhenReady, int playbackState);

    /**
     * Positions and duration in milliseconds; the duration is negative while it is unknown.
     */
    void onUpdateProgress(long currentPosition, long bufferedPosition, long duration);

    void onPausePressed();

    void onPlayPressed();

    void onSeeked();

    /**
     * reason is one of ExoPlayer's Player.TIMELINE_CHANGE_REASON_* values.
     */
    void onTimelineChanged(Timeline timeline, Object manifest, int reason);

    /**
     * repeatMode is one of the Player.REPEAT_MODE_* values.
     */
    void onRepeatModeChanged(int repeatMode);

    void onShuffleModeChanged(boolean shuffleModeEnabled);

    /**
     * @param visible the visibility of the player's controller (View.VISIBLE or View.GONE)
     */
    void onShowHideControl(int visible);

    /**
     * Optional to implement: the default hands the call to OnPlayerListenerDefaults along with
     * this listener.
     */
    default void onErrorRetryLiveStream() {
        OnPlayerListenerDefaults.onErrorRetryLiveStream(this);
    }
}
