package com.test;

import com.google.android.exoplayer2.video.VideoListener;

/**
 * Each static method stands in for a listener callback and does nothing, so the listener argument
 * may be any value and is never read.
 */
public final class VccVideoListenerDefaults {

    /**
     * Called each time there's a change in the size of the surface onto which the video is being
     * rendered.
     *
     * @param width       The surface width in pixels.
     * @param height      The surface height in pixels.
     */
    public static void onSurfaceSizeChanged(VideoListener videoListener, int width, int height) {
    }

    /**
     * Called when the first frame is rendered to a surface.
     */
    public static void onRenderedFirstFrame(VideoListener videoListener) {
    }

    /**
     * Called each time there's a change in the size of the video being rendered.
     *
     * @param width                  The video width in pixels.
     * @param height                 The video height in pixels.
     * @param unappliedRotationDegrees The clockwise rotation in degrees that the application should
     *                                 apply for the video.
     * @param pixelWidthHeightRatio  The width to height ratio of each pixel.
     */
    public static void onVideoSizeChanged(VideoListener videoListener, int width, int height,
                                          int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }
}
