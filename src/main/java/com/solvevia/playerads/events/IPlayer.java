package com.solvevia.playerads.events;

import android.widget.FrameLayout;

/**
 * The content player the ads are shown over, as the ad views see it. Times are in milliseconds.
 */
public interface IPlayer {

    /**
     * The view the ad views are added to, over the content.
     */
    FrameLayout getAdsContainer();

    float getCurrentVolumePlayer();

    /**
     * The content's duration, -1 while it is unknown.
     */
    int getDurationPlayer();

    /**
     * Position in the content, in milliseconds.
     */
    int getCurrentTime();

    void pause();

    /**
     * Target position, in milliseconds.
     */
    void seekTo(int position);

    void resume();

    boolean isMuted();
}
