package com.solvevia.playerexts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ui.PlayerView;
import com.solvevia.playerads.events.AdsEvent;
import com.solvevia.playerads.events.IPlayer;
import com.solvevia.playerads.events.OnAdsEventListener;
import com.solvevia.playerads.manager.SHAdsManager;
import com.solvevia.playerexts.callbacks.OnAdvertListener;
import com.solvevia.playerexts.callbacks.OnPlayerListener;
import com.solvevia.playerexts.callbacks.OnPreparePlayer;
import com.solvevia.playerexts.entities.PlayerSource;
import com.solvevia.vccplayerv2.R;

/**
 * The content player: an ExoPlayer that plays one PlayerSource at a time in a PlayerView, with the
 * media source PlayerConfig builds, and reports its state, progress and loading to OnPlayerListener
 * and the preparation of each source to OnPreparePlayer. Set up in builder style:
 * setStartAutoPlay(..).setPlayerView(..), setSourceVideo(..), then build(). It plays nothing while
 * the player licence check (PlayerConfig.isAllowPlayer()) refuses it.
 * It is also the content player of the ads SHAdsManager shows over the PlayerView (IPlayer), and
 * hands their events on to OnAdvertListener.
 */
public class VCCPlayer extends SimpleExoPlayer implements IPlayer {

    /**
     * Interval of the progress reports while a source is loaded.
     */
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private OnPreparePlayer onPreparePlayer;
    private OnPlayerListener onPlayerListener;
    private OnAdvertListener onAdvertListener;

    private PlayerView playerView;
    private PlayerView targetViewForAd;
    private PlayerSource sourceVideo;
    private boolean startAutoPlay;
    /**
     * The volume restored on unmute. The player's own volume is 0 while muted.
     */
    private float volumePlayer = 1f;
    private boolean mute;
    /**
     * False from build() until the source is first ready.
     */
    private boolean prepared;

    /**
     * Offset (s) of the ads shown over the content, and their manager, made with the first ad
     * request over a view.
     */
    private int timeOffsetAdvertDefault;
    private SHAdsManager adsManager;
    /**
     * The duration (ms, -1 while unknown) as of the last progress report: the ads read it from
     * their loading thread too.
     */
    private volatile int durationPlayer = -1;
    /**
     * The view whose controls are off while an ad has paused the content, and whether it used
     * them before; null while no ad has.
     */
    private PlayerView viewWithControlsOffForAd;
    private boolean useControllerBeforeAd;

    /**
     * A main-looper handler, so progress reports come on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so that removeCallbacks can cancel the pending report.
     */
    private final Runnable progressRunnable = this::updateProgress;

    /**
     * The ads' events go on to OnAdvertListener; the content's controls are off from the ads'
     * request to pause the content until they ask it to play again, and a click on an ad goes to
     * OnPreparePlayer.
     */
    private final OnAdsEventListener adsEventListener = new OnAdsEventListener() {
        @Override
        public void onAdsEventListener(AdsEvent adsEvent) {
            // Controls go off before OnAdvertListener hears of the pause, so it already sees them
            // off.
            if (adsEvent.getType() == AdsEvent.AdsEventType.contentpauserequested) {
                contentControlsOff();
            }
            if (adsEvent.getType() == AdsEvent.AdsEventType.contentresumerequested) {
                // Controls come back before the content plays again.
                contentControlsBack();
                resumeVideo();
            }
            if (onAdvertListener != null) {
                onAdvertListener.onAdEvent(adsEvent);
            }
        }

        @Override
        public void clickVideoListener(String admicro, String videoType) {
            if (onPreparePlayer != null) {
                onPreparePlayer.onClickAd(admicro, videoType);
            }
        }
    };

    private final DefaultControlDispatcher controlDispatcher = new DefaultControlDispatcher() {
        @Override
        public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
            if (onPlayerListener != null) {
                if (playWhenReady) {
                    onPlayerListener.onPlayPressed();
                } else {
                    onPlayerListener.onPausePressed();
                }
            }
            // Listeners hear of the press before the player acts on it.
            return super.dispatchSetPlayWhenReady(player, playWhenReady);
        }
    };

    protected VCCPlayer(Builder builder) {
        super(builder);
        addListener(new EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Only the first ready state after build() reports preparation; ready states after
                // buffering do not.
                if (playbackState == STATE_READY && !prepared) {
                    prepared = true;
                    if (onPreparePlayer != null) {
                        onPreparePlayer.isLiveStream(isCurrentWindowLive());
                        onPreparePlayer.onPlayerPrepared();
                    }
                }
                if (onPlayerListener != null) {
                    onPlayerListener.onPlayerState(playWhenReady, playbackState);
                }
                // Every state change restarts the progress loop, which stops itself on IDLE or
                // ENDED.
                updateProgress();
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                if (onPlayerListener != null) {
                    onPlayerListener.onLoadingChange(isLoading);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (onPlayerListener != null) {
                    onPlayerListener.onPlayerError(error);
                }
            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                if (onPlayerListener != null) {
                    onPlayerListener.onTimelineChanged(timeline, manifest, reason);
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                if (onPlayerListener != null) {
                    onPlayerListener.onRepeatModeChanged(repeatMode);
                }
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                if (onPlayerListener != null) {
                    onPlayerListener.onShuffleModeChanged(shuffleModeEnabled);
                }
            }

            @Override
            public void onSeekProcessed() {
                if (onPlayerListener != null) {
                    onPlayerListener.onSeeked();
                }
            }

            /**
             * The ads learn of each seek, with the position it left, so that the ads of the times
             * it passed over are shown.
             */
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition,
                                                int reason) {
                // Only seeks count, not automatic transitions. The position left tells the ads
                // which times were passed over.
                if (reason == DISCONTINUITY_REASON_SEEK && adsManager != null) {
                    adsManager.seekVideo((int) oldPosition.positionMs);
                }
            }
        });
    }

    /**
     * Creates a player on the main thread. The first one also sets up PlayerConfig, which starts
     * the player licence check with the app key, secret key and player id settings.
     */
    public static VCCPlayer newInstance(Context context, OnPreparePlayer onPreparePlayer) {
        // Only the first player sets up PlayerConfig. Later calls keep its keys whatever the
        // properties say by then.
        if (PlayerConfig.shared() == null) {
            PlayerConfig.initialized(context,
                    System.getProperty("brirevex.player.appkey", "YOUR_PLAYER_APP_KEY"),
                    System.getProperty("brirevex.player.secret", "YOUR_PLAYER_SECRET_KEY"),
                    System.getProperty("brirevex.player.id", "YOUR_PLAYER_ID"), null);
        }
        VCCPlayer player = new VCCPlayer(new Builder(context));
        player.setOnPreparePlayer(onPreparePlayer);
        return player;
    }

    public void setOnPreparePlayer(OnPreparePlayer onPreparePlayer) {
        this.onPreparePlayer = onPreparePlayer;
    }

    public void setOnPlayerListener(OnPlayerListener onPlayerListener) {
        this.onPlayerListener = onPlayerListener;
    }

    public void setOnAdvertListener(OnAdvertListener onAdvertListener) {
        this.onAdvertListener = onAdvertListener;
    }

    public VCCPlayer setStartAutoPlay(boolean startAutoPlay) {
        this.startAutoPlay = startAutoPlay;
        return this;
    }

    /**
     * Moves the video, and an ad being shown, from the view it is shown in to this one, whose
     * controller then reports play/pause presses, its full-screen button and its visibility.
     * During an ad the view left gets its controls back and this one has them off until the ad
     * ends.
     */
    public VCCPlayer setPlayerView(PlayerView playerView) {
        // Read before contentControlsBack clears it.
        boolean adPausedContent = viewWithControlsOffForAd != null;
        // The old view gets its controls back before the switch. The new view has them turned off
        // again if an ad still covers the content.
        contentControlsBack();
        PlayerView.switchTargetView(this, this.playerView, playerView);
        this.playerView = playerView;
        if (adPausedContent) {
            contentControlsOff();
        }
        // The ad views follow the new view's overlay frame.
        if (adsManager != null) {
            adsManager.switchTargetView(getAdsContainer());
        }
        playerView.setControlDispatcher(controlDispatcher);
        playerView.setControllerVisibilityListener(visibility -> {
            if (onPlayerListener != null) {
                onPlayerListener.onShowHideControl(visibility);
            }
        });
        // Without a full-screen button in the layout, fullscreenChange is never reported.
        View fullscreenButton = playerView.findViewById(R.id.exo_fullscreen);
        if (fullscreenButton != null) {
            fullscreenButton.setOnClickListener(v -> {
                if (onPlayerListener != null) {
                    onPlayerListener.fullscreenChange();
                }
            });
        }
        return this;
    }

    /**
     * The view the ads were shown over before the player moves to another one (setPlayerView).
     */
    public void setTargetViewForAd(PlayerView targetViewForAd) {
        this.targetViewForAd = targetViewForAd;
    }

    public void setSourceVideo(PlayerSource sourceVideo) {
        this.sourceVideo = sourceVideo;
    }

    /**
     * Prepares the source set with setSourceVideo and plays it at once if auto play is on, once the
     * player licence check allows the player; refused, it plays nothing. The ads of the previous
     * source are dropped.
     */
    public void build() {
        // When refused, nothing changes: there is no preparing report, and the ads and source stay
        // as they were.
        if (!PlayerConfig.isAllowPlayer()) {
            return;
        }
        if (onPreparePlayer != null) {
            onPreparePlayer.onPlayerPreparing();
        }
        if (adsManager != null) {
            adsManager.releaseAds();
        }
        // The ad has gone: the view the new source plays in gets the controls its screen set
        contentControlsBack();
        // Reset so that the new source's first ready state reports preparation again.
        prepared = false;
        // sourceVideo must be set before build(); a null source throws here.
        setMediaSource(PlayerConfig.shared().buildMediaSource(sourceVideo.getUri(), null));
        prepare();
        // With auto play off, the source is prepared and waits for resumeVideo.
        setPlayWhenReady(startAutoPlay);
    }

    public void setVolumePlayer(float volumePlayer) {
        this.volumePlayer = volumePlayer;
        // While muted, the new volume is stored but applied only on unmute.
        setVolume(mute ? 0f : volumePlayer);
    }

    /**
     * While muted the volume is 0; unmuting restores the volume set with setVolumePlayer.
     */
    public void setMute(boolean mute) {
        this.mute = mute;
        setVolume(mute ? 0f : volumePlayer);
    }

    public void pauseVideo() {
        setPlayWhenReady(false);
    }

    public void resumeVideo() {
        setPlayWhenReady(true);
    }

    public void replayVideo() {
        // The seek reaches onPositionDiscontinuity, so the ads learn of it.
        seekTo(0);
        setPlayWhenReady(true);
    }

    /**
     * The content time (s) the ads are shown at; under 6, before the content.
     */
    public void setTimeOffsetAdvertDefault(int timeOffsetAdvertDefault) {
        // Applied to an existing manager at once; a manager made later gets it in createAdsViews.
        this.timeOffsetAdvertDefault = timeOffsetAdvertDefault;
        if (adsManager != null) {
            adsManager.setTimeOffsetDefault(timeOffsetAdvertDefault);
        }
    }

    /**
     * Requests the ads over this content from adsData (a VAST/VMAP url or document) and shows
     * them in the ad views over the PlayerView, at the time offset set before.
     */
    public void createAdsViews(String adsData) {
        FrameLayout container = getAdsContainer();
        // A new manager is made when none exists or the overlay changed. setPlayerView must come
        // first, since the manager takes the view's context.
        if (adsManager == null || adsManager.view != container) {
            if (adsManager != null) {
                adsManager.releaseAds();
            }
            adsManager = new SHAdsManager(playerView.getContext(), this, adsEventListener);
        }
        // Set again before every request, since the offset may have changed.
        adsManager.setTimeOffsetDefault(timeOffsetAdvertDefault);
        adsManager.setUrlRequest(adsData, AdsEvent.AdType.vast);
        adsManager.requestAds();
    }

    /**
     * Pauses the ad being shown; none is shown before ad views are created for it.
     */
    public void pauseAd() {
        if (adsManager != null) {
            adsManager.pauseAds();
        }
    }

    public void resumeAds() {
        if (adsManager != null) {
            adsManager.resumeAds();
        }
    }

    /**
     * True while ExoPlayer plays an ad of its own or SHAdsManager plays one over the content.
     */
    @Override
    public boolean isPlayingAd() {
        // && binds tighter than ||, so this is true when ExoPlayer plays its own ad, or when a
        // manager exists and plays one.
        return super.isPlayingAd() || adsManager != null && adsManager.isPlayingAds();
    }

    /**
     * Also releases the ads' own player.
     */
    @Override
    public void release() {
        // Ads are released first, while the content player is still live.
        if (adsManager != null) {
            adsManager.releaseAds();
        }
        super.release();
    }

    @Override
    public FrameLayout getAdsContainer() {
        // Null before setPlayerView, so the ads have no container until then.
        return playerView == null ? null : playerView.getOverlayFrameLayout();
    }

    @Override
    public float getCurrentVolumePlayer() {
        // getVolume is 0 while muted, not the volume set with setVolumePlayer.
        return getVolume();
    }

    @Override
    public int getDurationPlayer() {
        return durationPlayer;
    }

    @Override
    public int getCurrentTime() {
        return (int) getCurrentPosition();
    }

    @Override
    public void seekTo(int position) {
        // The cast calls ExoPlayer's seekTo(long); without it this method would call itself
        // forever.
        seekTo((long) position);
    }

    @Override
    public void resume() {
        resumeVideo();
    }

    @Override
    public boolean isMuted() {
        // The flag set with setMute, not derived from the volume.
        return mute;
    }

    /**
     * Turns the content's controls off while an ad plays over it, so that they neither cover the
     * ad's views nor play the content under the ad.
     */
    private void contentControlsOff() {
        // Only the first pause request records the view's setting. A second one would otherwise
        // save false and leave the controls off.
        if (viewWithControlsOffForAd == null && playerView != null) {
            viewWithControlsOffForAd = playerView;
            useControllerBeforeAd = playerView.getUseController();
            playerView.setUseController(false);
        }
    }

    private void contentControlsBack() {
        if (viewWithControlsOffForAd != null) {
            // Restores the view that was changed, which may no longer be playerView.
            viewWithControlsOffForAd.setUseController(useControllerBeforeAd);
            viewWithControlsOffForAd = null;
        }
    }

    /**
     * Reports the position every PROGRESS_INTERVAL_MS while a source is loaded and not ended.
     */
    private void updateProgress() {
        // Drops any pending report, so a state change never starts a second loop.
        handler.removeCallbacks(progressRunnable);
        // Updated even when the loop stops, so the ads see the duration of an ended source.
        durationPlayer = getDuration() == C.TIME_UNSET ? -1 : (int) getDuration();
        int state = getPlaybackState();
        if (state == STATE_IDLE || state == STATE_ENDED) {
            return;
        }
        if (onPlayerListener != null) {
            // Passes the raw getDuration, which is C.TIME_UNSET while unknown, unlike
            // durationPlayer's -1.
            onPlayerListener.onUpdateProgress(getCurrentPosition(), getBufferedPosition(), getDuration());
        }
        handler.postDelayed(progressRunnable, PROGRESS_INTERVAL_MS);
    }
}
