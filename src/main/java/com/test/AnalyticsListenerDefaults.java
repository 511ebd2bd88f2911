package com.test;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;

/**
 * Default methods for {@link AnalyticsListener}.
 */
public final class AnalyticsListenerDefaults {

    /**
     * Called when the player state changed.
     *
     * @param eventTime The event time.
     * @param playWhenReady Whether the player plays when ready.
     * @param playbackState The new playback state.
     */
    public static void onPlayerStateChanged(
            AnalyticsListener analyticsListener,
            EventTime eventTime,
            boolean playWhenReady,
            int playbackState) {}

    /**
     * Called when the shuffle mode changed.
     *
     * @param eventTime The event time.
     * @param shuffleModeEnabled Whether the shuffle mode is enabled.
     */
    public static void onShuffleModeChanged(
            AnalyticsListener analyticsListener,
            EventTime eventTime,
            boolean shuffleModeEnabled) {}

    /**
     * Called when a load started.
     *
     * @param eventTime The event time.
     * @param loadEventInfo The {@link LoadEventInfo} defining the load event.
     * @param mediaLoadData The {@link MediaLoadData} defining the data being loaded.
     */
    public static void onLoadStarted(
            AnalyticsListener analyticsListener,
            EventTime eventTime,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {}

    /**
     * Called when a load completes.
     *
     * @param eventTime The event time.
     * @param loadEventInfo The {@link LoadEventInfo} defining the load event.
     * @param mediaLoadData The {@link MediaLoadData} defining the data being loaded.
     */
    public static void onLoadCompleted(
            AnalyticsListener analyticsListener, EventTime eventTime,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {}

    /**
     * Called when a load is canceled.
     *
     * @param eventTime The event time.
     * @param loadEventInfo The {@link LoadEventInfo} defining the load event.
     * @param mediaLoadData The {@link MediaLoadData} defining the data being loaded.
     */
    public static void onLoadCanceled(
            AnalyticsListener analyticsListener,
            EventTime eventTime,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {}

    /**
     * Called when a load error occurs.
     *
     * @param eventTime The event time.
     * @param loadEventInfo The {@link LoadEventInfo} defining the load event.
     * @param mediaLoadData The {@link MediaLoadData} defining the data being loaded.
     * @param error The load error.
     * @param wasCanceled Whether the load was canceled.
     */
    public static void onLoadError(
            AnalyticsListener analyticsListener,
            EventTime eventTime,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData,
            IOException error,
            boolean wasCanceled) {}

    /**
     * Called when the downstream format changed.
     *
     * @param eventTime The event time.
     * @param mediaLoadData The {@link MediaLoadData} defining the new downstream media format.
     */
    public static void onDownstreamFormatChanged(
            AnalyticsListener analyticsListener, EventTime eventTime, MediaLoadData mediaLoadData) {}

    /**
     * Called when upstream data is discarded.
     *
     * @param eventTime The event time.
     * @param mediaLoadData The {@link MediaLoadData} defining the data being discarded.
     */
    public static void onUpstreamDiscarded(
            AnalyticsListener analyticsListener, EventTime eventTime, MediaLoadData mediaLoadData) {}

    /**
     * Called when a media period is created.
     *
     * @param eventTime The event time.
     */
    public static void onMediaPeriodCreated(AnalyticsListener analyticsListener, EventTime eventTime) {}

    /**
     * Called when a media period is released.
     *
     * @param eventTime The event time.
     */
    public static void onMediaPeriodReleased(AnalyticsListener analyticsListener, EventTime eventTime) {}

    /**
     * Called when reading started.
     *
     * @param eventTime The event time.
     */
    public static void onReadingStarted(AnalyticsListener analyticsListener, EventTime eventTime) {}

    /**
     * Called when the bandwidth estimate has been updated.
     *
     * @param eventTime The event time.
     * @param totalLoadTimeMs The total load time, in milliseconds.
     * @param totalBytesLoaded The total bytes loaded.
     * @param bitrateEstimate The bandwidth estimate, in bits per second.
     */
    public static void onBandwidthEstimate(
            AnalyticsListener analyticsListener,
            EventTime eventTime,
            int totalLoadTimeMs,
            long totalBytesLoaded,
            long bitrateEstimate) {}

    /** Called when the surface size changes. */
    public static void onSurfaceSizeChanged(
            AnalyticsListener analyticsListener, EventTime eventTime, int width, int height) {}

    /**
     * Called when metadata is output.
     *
     * @param eventTime The event time.
     * @param metadata The metadata.
     */
    public static void onMetadata(
            AnalyticsListener analyticsListener, EventTime eventTime, Metadata metadata) {}

    /**
     * Called when a decoder is initialized.
     *
     * @param eventTime The event time.
     * @param trackType The track type of the renderer.
     * @param decoderName The decoder that was created.
     * @param initializationDurationMs Time taken to initialize the decoder in milliseconds.
     */
    public static void onDecoderInitialized(
            AnalyticsListener analyticsListener,
            EventTime eventTime,
            int trackType,
            String decoderName,
            long initializationDurationMs) {}

    /**
     * Called when the format of the media being consumed by a renderer changes.
     *
     * @param eventTime The event time.
     * @param trackType The track type of the renderer.
     * @param format The new format.
     */
    public static void onDecoderInputFormatChanged(
            AnalyticsListener analyticsListener,
            EventTime eventTime,
            int trackType,
            Format format) {}

    /**
     * Called when drm keys are loaded.
     *
     * @param eventTime The event time.
     */
    public static void onDrmKeysLoaded(AnalyticsListener analyticsListener, EventTime eventTime) {}

    /**
     * Called when a drm error occurs.
     *
     * @param eventTime The event time.
     * @param error The corresponding exception.
     */
    public static void onDrmSessionManagerError(
            AnalyticsListener analyticsListener, EventTime eventTime, Exception error) {}

    /**
     * Called each time there's a change in the size of the video being rendered.
     *
     * @param eventTime The event time.
     * @param width The new width, in pixels.
     * @param height The new height, in pixels.
     * @param unappliedRotationDegrees The clockwise rotation in degrees that the application should
     *     apply for the video.
     * @param pixelWidthHeightRatio The width to height ratio of each pixel.
     */
    public static void onVideoSizeChanged(
            AnalyticsListener analyticsListener,
            EventTime eventTime,
            int width,
            int height,
            int unappliedRotationDegrees,
            float pixelWidthHeightRatio) {}

    /**
     * Called when an audio underrun occurred.
     *
     * @param eventTime The event time.
     * @param bufferSize The buffer size, in bytes.
     * @param bufferSizeMs The buffer size, in milliseconds.
     * @param elapsedSinceLastFeedMs The time since data was last fed, in milliseconds.
     */
    public static void onAudioUnderrun(
            AnalyticsListener analyticsListener,
            EventTime eventTime,
            int bufferSize,
            long bufferSizeMs,
            long elapsedSinceLastFeedMs) {}

    /**
     * Called when drm keys are removed.
     *
     * @param eventTime The event time.
     */
    public static void onDrmKeysRemoved(AnalyticsListener analyticsListener, EventTime eventTime) {}

    /**
     * Called when video frames were dropped.
     *
     * @param eventTime The event time.
     * @param droppedFrames The number of dropped frames.
     * @param elapsedMs The duration in milliseconds over which the frames were dropped.
     */
    public static void onDroppedVideoFrames(
            AnalyticsListener analyticsListener,
            EventTime eventTime,
            int droppedFrames,
            long elapsedMs) {}

    /**
     * Called when a decoder is enabled.
     *
     * @param eventTime The event time.
     * @param trackType The track type of the renderer.
     * @param decoderCounters The {@link DecoderCounters} for this decoder.
     */
    public static void onDecoderEnabled(
            AnalyticsListener analyticsListener,
            EventTime eventTime,
            int trackType,
            DecoderCounters decoderCounters) {}

    /**
     * Called when a decoder is disabled.
     *
     * @param eventTime The event time.
     * @param trackType The track type of the renderer.
     * @param decoderCounters The {@link DecoderCounters} for this decoder.
     */
    public static void onDecoderDisabled(
            AnalyticsListener analyticsListener,
            EventTime eventTime,
            int trackType,
            DecoderCounters decoderCounters) {}

    /**
     * Called when audio session id is set.
     *
     * @param eventTime The event time.
     * @param audioSessionId The audio session id.
     */
    public static void onAudioSessionId(
            AnalyticsListener analyticsListener, EventTime eventTime, int audioSessionId) {}

    /**
     * Called when the audio attributes change.
     *
     * @param eventTime The event time.
     * @param audioAttributes The audio attributes.
     */
    public static void onAudioAttributesChanged(
            AnalyticsListener analyticsListener, EventTime eventTime, AudioAttributes audioAttributes) {}

    /**
     * Called when volume changed.
     *
     * @param eventTime The event time.
     * @param volume The new volume.
     */
    public static void onVolumeChanged(
            AnalyticsListener analyticsListener, EventTime eventTime, float volume) {}

    /**
     * Called when drm keys are restored.
     *
     * @param eventTime The event time.
     */
    public static void onDrmKeysRestored(AnalyticsListener analyticsListener, EventTime eventTime) {}

    /**
     * Called when the player starts or stops loading.
     *
     * @param eventTime The event time.
     * @param isLoading Whether the player is loading.
     */
    public static void onLoadingChanged(
            AnalyticsListener analyticsListener, EventTime eventTime, boolean isLoading) {}

    /**
     * Called when the repeat mode changes.
     *
     * @param eventTime The event time.
     * @param repeatMode The new repeat mode.
     */
    public static void onRepeatModeChanged(
            AnalyticsListener analyticsListener, EventTime eventTime, int repeatMode) {}

    /**
     * Called when a position discontinuity occurs.
     *
     * @param eventTime The event time.
     * @param reason The reason for the position discontinuity.
     */
    public static void onPositionDiscontinuity(
            AnalyticsListener analyticsListener, EventTime eventTime, int reason) {}

    /**
     * Called when a drm session is acquired.
     *
     * @param eventTime The event time.
     */
    public static void onDrmSessionAcquired(AnalyticsListener analyticsListener, EventTime eventTime) {}

    /**
     * Called when a drm session is released.
     *
     * @param eventTime The event time.
     */
    public static void onDrmSessionReleased(AnalyticsListener analyticsListener, EventTime eventTime) {}

    /**
     * Called when the first frame is rendered.
     *
     * @param eventTime The event time.
     * @param surface The {@link Surface} to which a frame has been rendered.
     */
    public static void onRenderedFirstFrame(
            AnalyticsListener analyticsListener, EventTime eventTime, Surface surface) {}

    /**
     * Called when a seek operation completes.
     *
     * @param eventTime The event time.
     */
    public static void onSeekProcessed(AnalyticsListener analyticsListener, EventTime eventTime) {}

    /**
     * Called when the timeline changed.
     *
     * @param eventTime The event time.
     * @param reason The reason for the timeline change.
     */
    public static void onTimelineChanged(
            AnalyticsListener analyticsListener, EventTime eventTime, int reason) {}

    /**
     * Called when a playback error occurs.
     *
     * @param eventTime The event time.
     * @param error The error.
     */
    public static void onPlayerError(
            AnalyticsListener analyticsListener, EventTime eventTime, ExoPlaybackException error) {}

    /**
     * Called when the tracks change.
     *
     * @param eventTime The event time.
     * @param trackGroups The available tracks.
     * @param trackSelections The track selections for each renderer.
     */
    public static void onTracksChanged(
            AnalyticsListener analyticsListener,
            EventTime eventTime,
            TrackGroupArray trackGroups,
            TrackSelectionArray trackSelections) {}

    /** Called when a seek operation started. */
    public static void onSeekStarted(AnalyticsListener analyticsListener, EventTime rendererReadyEventTime) {}

    /**
     * Called when the playback parameters changed.
     *
     * @param eventTime The event time.
     * @param playbackParameters The new playback parameters.
     */
    public static void onPlaybackParametersChanged(
            AnalyticsListener analyticsListener, EventTime eventTime, PlaybackParameters playbackParameters) {}
}
