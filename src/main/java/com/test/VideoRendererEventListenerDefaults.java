package com.test;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * Each method stands in for a video renderer callback and ignores all its arguments. Decoder
 * setup, format changes, enable and disable, size changes, first frames and dropped-frame counts
 * are all dropped, so a renderer that reports through these methods produces no side effect;
 * counters passed in are neither read nor changed.
 */
public final class VideoRendererEventListenerDefaults {

    /**
     * Called when a video decoder is created.
     *
     * @param decoderName The decoder that was created.
     * @param initializedTimestampMs The time when initialization finished.
     * @param initializationDurationMs The time taken to initialize the decoder in milliseconds.
     */
    public static void onVideoDecoderInitialized(VideoRendererEventListener videoRendererEventListener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    /**
     * Called when the format of the media being consumed by the renderer changes.
     *
     * @param format The new format.
     */
    public static void onVideoInputFormatChanged(VideoRendererEventListener videoRendererEventListener, Format format) {
    }

    /**
     * The default implementation is a no-op.
     */
    public static void  onVideoEnabled(VideoRendererEventListener videoRendererEventListener,DecoderCounters decoderCounters){
    }

    /**
     * Called when video is disabled.
     *
     * @param decoderCounters object containing additional decoder counts.
     */
    public static void onVideoDisabled(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters){
    }

    /**
     * Called each time there's a change in the size of the video being rendered.
     *
     * @param width The video width in pixels.
     * @param height The video height in pixels.
     * @param unappliedRotationDegrees The clockwise rotation in degrees that the application should
     *     apply for the video.
     * @param pixelWidthHeightRatio The width to height ratio of each pixel.
     */
    public static void onVideoSizeChanged(VideoRendererEventListener videoRendererEventListener,int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio){
    }

    /**
     * Called when a frame is rendered for the first time.
     *
     * @param surface The {@link Surface} to which a frame has been rendered.
     */
    public static void onRenderedFirstFrame(VideoRendererEventListener videoRendererEventListener, Surface surface){
        // Do nothing.
    }

    /**
     * Called to report the number of frames dropped by the renderer.
     *
     * @param count The number of dropped frames.
     * @param elapsedMs The duration in milliseconds over which the frames were dropped.
     */
    public static void onDroppedFrames(VideoRendererEventListener videoRendererEventListener, int count, long elapsedMs){
    }
}
