/*
 * Drives a single lazily created VCCPlayer, moving its output between PlayerView instances and
 * loading one url-based VideoConfig at a time. A load through setDataVideoLive or setDataVideoMain
 * first restores the progress and ad-shown flag remembered for that url in two static maps. It
 * then configures the view, queues a seek and builds the player. Player callbacks write the
 * position back into the progress map, start ad views once for long videos, apply the queued seek
 * when the player is prepared, and forward state to the one PlayerListener. Audio focus is
 * requested when sound is turned on and abandoned on pause or mute. currentVideo, seekTo,
 * checkSeekTo and playerView are shared between the public methods and these callbacks.
 */
package vn.brirevex.player;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.solvevia.playerads.events.AdsEvent;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ui.PlayerView;
import com.solvevia.playerexts.LogEvent;
import com.solvevia.playerexts.VCCPlayer;
import com.solvevia.playerexts.callbacks.OnAdvertListener;
import com.solvevia.playerexts.callbacks.OnPlayerListener;
import com.solvevia.playerexts.callbacks.OnPreparePlayer;
import com.solvevia.playerexts.entities.PlayerSource;

import java.util.HashMap;

import vn.brirevex.utils.LogUtils;

public class PlayerController {

    /**
     * Created on the first getVCCPlayer call and then kept for the life of the controller.
     */
    private VCCPlayer player;
    /**
     * Begins as a fresh VideoConfig rather than null and is replaced by reference on each load.
     * checkRunningAds and resume compare against it by identity, not equality.
     */
    private VideoConfig currentVideo = new VideoConfig();

    private AudioManager audioManager;
    /**
     * Built once and reused, so that abandoning focus passes the same request object that was used
     * to request it on API 26 and later.
     */
    private AudioFocusRequest audioFocusRequest;
    /**
     * Used only below API 26. It is stored on first request so that later requests and
     * abandonFocus use the same listener object.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * Shared instance from getInstance, which is also the controller that audio focus loss pauses.
     */
    private static PlayerController playerController;
    private PlayerView playerView;

    /**
     * Keyed by base url and static, so every controller sees the same entries. Only the presence
     * of a key is checked when a video loads; the stored value is not read.
     */
    private static HashMap<String, Boolean> videoAdsShowed;
    /**
     * Last reported position in milliseconds per base url, used to resume a url where it stopped.
     */
    private static HashMap<String, Long> videoDuration;

    /**
     * Holds a pending seek target while checkSeekTo is true, and otherwise follows the position
     * reported in onUpdateProgress.
     */
    private long seekTo = 0;
    /**
     * True from playSeeTo until onPlayerPrepared applies the seek. While it is true, progress
     * updates do not overwrite seekTo.
     */
    private boolean checkSeekTo = false;
    private PlayerListener playerListener;
    private boolean isFullScreen = false;
    private Context context;

    /**
     * Only stores the context; the player and audio manager are created on first use.
     */
    public PlayerController(Context context) {
        this.context = context;
    }

    /**
     * Fetches the AudioManager once, from the context passed on the first call.
     */
    private AudioManager getAudioManager(Context context) {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager;
    }

    /**
     * The first caller's context is kept, and later calls return the same controller whatever
     * context they pass.
     */
    public static PlayerController getInstance(Context context) {

        if (playerController == null) {
            playerController = new PlayerController(context);
        }
        return playerController;
    }

    /**
     * Returns null when there is no context or when creation throws. In both cases player stays
     * null, so the next call tries again. The listener fields are assigned by their initializers
     * before any method can run, so they are set here.
     */
    private VCCPlayer getVCCPlayer() {
        if (player == null) {
            if (context == null)
                return null;
            try {
                player = VCCPlayer.newInstance(context, preparePlayerListener);
                player.setOnPreparePlayer(preparePlayerListener);
                player.setOnPlayerListener(playerEventListener);
                player.setOnAdvertListener(advertListener);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return player;
    }

    /**
     * Expects the player to exist; unlike the other public methods it does not check getVCCPlayer
     * for null.
     */
    public void changeViewPlayer(PlayerView playerView) {
        PlayerView.switchTargetView(getVCCPlayer(), this.playerView, playerView);
        getVCCPlayer().setTargetViewForAd(playerView);
        getVCCPlayer().setPlayerView(playerView);
        this.playerView = playerView;
    }

    /**
     * True only while an ad is playing and the passed config is the very object last loaded.
     */
    public boolean checkRunningAds(VideoConfig videoConfig) {
        if (getVCCPlayer() == null || videoConfig == null || currentVideo == null)
            return false;
        if (getVCCPlayer().isPlayingAd() && videoConfig == this.currentVideo) {
            return true;
        }
        return false;
    }

    /**
     * Both maps are created on first access through these getters.
     */
    public static HashMap<String, Boolean> getVideoAdsShowed() {
        if (videoAdsShowed == null)
            videoAdsShowed = new HashMap<>();
        return videoAdsShowed;
    }

    public static HashMap<String, Long> getVideoDuration() {
        if (videoDuration == null)
            videoDuration = new HashMap<>();
        return videoDuration;
    }

    public boolean isLoading() {
        if (getVCCPlayer() == null) {
            return false;
        }
        return getVCCPlayer().isLoading();
    }

    /**
     * Counts ad playback as playing, which pause and resume rely on.
     */
    public boolean isPlaying() {
        if (getVCCPlayer() == null) {
            return false;
        }
        return getVCCPlayer().isPlaying() || getVCCPlayer().isPlayingAd();
    }

    /**
     * Abandons audio focus before pausing. Because isPlaying includes ads, pauseVideo can also run
     * while an ad plays, followed by pauseAd.
     */
    public void pause() {
        if (getVCCPlayer() == null) {
            return;
        }
        setVolumeBackGround(true, this.context);
        if (isPlaying()) {
            getVCCPlayer().pauseVideo();
        }
        if (getVCCPlayer().isPlayingAd()) {
            getVCCPlayer().pauseAd();
        }
    }

    /**
     * Only queues the seek; onPlayerPrepared performs it. A zero or negative target leaves any
     * earlier pending seek in place.
     */
    public void playSeeTo(long seekTo) {
        if (getVCCPlayer() == null) {
            return;
        }
        if (seekTo > 0) {
            this.seekTo = seekTo;
            this.checkSeekTo = true;
        }
    }

    public void release() {
        if (getVCCPlayer() == null) {
            return;
        }
    }

    public void replay() {
        if (getVCCPlayer() == null) {
            return;
        }
        getVCCPlayer().replayVideo();
    }

    /**
     * Returns true only for the current config when nothing is playing. A different config must be
     * loaded through a setData method instead.
     */
    public boolean resume(VideoConfig videoConfig) {
        if (getVCCPlayer() == null) {
            return false;
        }
        if (videoConfig == this.currentVideo && !isPlaying()) {
            // A video that has ended plays again from its start.
            if (getVCCPlayer().getPlaybackState() == Player.STATE_ENDED) {
                getVCCPlayer().seekTo(0);
            }
            getVCCPlayer().resumeVideo();
            return true;
        }
        return false;
    }

    public void resumeAds() {
        getVCCPlayer().resumeAds();
    }

    /**
     * Loads a config with the built-in controller hidden. Input without a url is ignored. Any
     * exception is printed and swallowed, so steps already done, such as replacing currentVideo,
     * stay applied.
     */
    public void setDataVideoLive(VideoConfig videoConfig, PlayerView playerView) {
        try {
            if (videoConfig == null || playerView == null || videoConfig.getBaseUrl() == null || videoConfig.getBaseUrl().isEmpty())
                return;
            this.currentVideo = videoConfig;
            // Restore saved progress and ads-shown state for this url
            if (getVideoDuration().containsKey(videoConfig.getBaseUrl())) {
                // For example, if this url last reported 42000, the config's progress becomes
                // 42000 and playSeeTo below queues a seek to it.
                videoConfig.setBaseProgress(getVideoDuration().get(videoConfig.getBaseUrl()));
            } else {
                // On the first load of a url, the config's own progress is recorded as its
                // starting entry.
                getVideoDuration().put(videoConfig.getBaseUrl(), videoConfig.getBaseProgress());
            }
            if (getVideoAdsShowed().containsKey(videoConfig.getBaseUrl())) {
                // Marks the ads as already shown, which keeps onUpdateProgress from creating them
                // again.
                videoConfig.setBaseIsShowAds(true);
            }

            // On the first load there is no previous view, so the player is only attached through
            // setPlayerView below.
            if (this.playerView != null) {
                // Moves the surface from the previous view to the new one, whose reference then
                // replaces it below.
                PlayerView.switchTargetView(getVCCPlayer(), this.playerView, playerView);
                getVCCPlayer().setTargetViewForAd(playerView);
                if (this.playerView != playerView) {
                    this.playerView.setVisibility(View.GONE);
                }
            }
            this.playerView = playerView;
            // Hides the controller; this is the only line that differs from setDataVideoMain.
            playerView.setUseController(false);
            playerView.setWillNotCacheDrawing(true);
            playerView.willNotCacheDrawing();
            playerView.invalidate();
            playerView.destroyDrawingCache();
            playerView.setControllerAutoShow(true);

            getVCCPlayer().setStartAutoPlay(true)
                    .setPlayerView(playerView);
            // Matches the volume that setMute(true) restores.
            getVCCPlayer().setVolumePlayer(0.7f);
            // Each video plays with sound; a screen that wants it muted mutes it after this call.
            getVCCPlayer().setMute(false);

            PlayerSource playerSource = new PlayerSource();
            playerSource.setUri(Uri.parse(videoConfig.getBaseUrl()));
            getVCCPlayer().setSourceVideo(playerSource);
            // The seek must be queued before build so that onPlayerPrepared finds it.
            playSeeTo(videoConfig.getBaseProgress());
            // Runs last, after the view, the volume and the source have been set.
            getVCCPlayer().build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as setDataVideoLive, except that the built-in controller is shown.
     */
    public void setDataVideoMain(VideoConfig videoConfig, PlayerView playerView) {
        try {
            if (videoConfig == null || playerView == null || videoConfig.getBaseUrl() == null || videoConfig.getBaseUrl().isEmpty())
                return;
            this.currentVideo = videoConfig;
            // Restore saved progress and ads-shown state for this url
            if (getVideoDuration().containsKey(videoConfig.getBaseUrl())) {
                videoConfig.setBaseProgress(getVideoDuration().get(videoConfig.getBaseUrl()));
            } else {
                getVideoDuration().put(videoConfig.getBaseUrl(), videoConfig.getBaseProgress());
            }
            if (getVideoAdsShowed().containsKey(videoConfig.getBaseUrl())) {
                videoConfig.setBaseIsShowAds(true);
            }

            if (this.playerView != null) {
                PlayerView.switchTargetView(getVCCPlayer(), this.playerView, playerView);
                getVCCPlayer().setTargetViewForAd(playerView);
                if (this.playerView != playerView) {
                    this.playerView.setVisibility(View.GONE);
                }
            }
            this.playerView = playerView;
            playerView.setUseController(true);
            playerView.setWillNotCacheDrawing(true);
            playerView.willNotCacheDrawing();
            playerView.invalidate();
            playerView.destroyDrawingCache();
            playerView.setControllerAutoShow(true);

            getVCCPlayer().setStartAutoPlay(true)
                    .setPlayerView(playerView);
            getVCCPlayer().setVolumePlayer(0.7f);
            // Each video plays with sound; a screen that wants it muted mutes it after this call.
            getVCCPlayer().setMute(false);

            PlayerSource playerSource = new PlayerSource();
            playerSource.setUri(Uri.parse(videoConfig.getBaseUrl()));
            getVCCPlayer().setSourceVideo(playerSource);
            playSeeTo(videoConfig.getBaseProgress());
            getVCCPlayer().build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True turns sound on: it requests focus, sets volume to 0.7 and unmutes. False abandons
     * focus, sets volume to 0 and mutes.
     */
    public void setMute(boolean sound) {
        if (getVCCPlayer() == null) {
            return;
        }
        setVolumeBackGround(!sound, context);
        getVCCPlayer().setVolumePlayer(sound ? 0.7f : 0f);
        getVCCPlayer().setMute(!sound);
    }

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public void setSound() {
        setMute(true);
    }

    /**
     * A true exit abandons focus; false requests transient focus. A new lambda is made on each
     * call, but only the first one is stored, so the same object is used each time. On focus loss
     * it pauses the getInstance controller, which may not be this instance.
     */
    public void setVolumeBackGround(boolean exit, Context context) {
        if (context == null) {
            return;
        }
        AudioManager.OnAudioFocusChangeListener listener = (AudioManager.OnAudioFocusChangeListener) focusChange -> {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                PlayerController.getInstance(context).pause();
            }
        };
        if (exit) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Abandons with the same request instance that was passed when requesting focus.
                if (audioFocusRequest != null) {
                    // When focus was never requested on this path, there is nothing to abandon.
                    getAudioManager(context).abandonAudioFocusRequest(audioFocusRequest);
                }
            } else {
                getAudioManager(context).abandonAudioFocus(audioFocusListener);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (audioFocusRequest == null) {
                    audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                            .setOnAudioFocusChangeListener(listener)
                            .build();
                }
                getAudioManager(context).requestAudioFocus(audioFocusRequest);
            } else {
                if (audioFocusListener == null) {
                    audioFocusListener = listener;
                }
                getAudioManager(context).requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }
    }

    public void stop() {
        if (getVCCPlayer() == null) {
            return;
        }
    }

    public static boolean isFullScreen(PlayerController controller) {
        return controller.isFullScreen;
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setFullScreen(PlayerController controller, boolean isFullScreen) {
        controller.isFullScreen = isFullScreen;
        return controller.isFullScreen;
    }

    /**
     * Maps player events onto PlayerListener calls; an event is dropped when no listener is set.
     */
    public OnPlayerListener playerEventListener = new OnPlayerListener() {
        @Override
        public void fullscreenChange() {
            try {
                if (getPlayerListener(PlayerController.this) != null) {
                    // The stored flag flips, then the listener receives the state before the
                    // toggle; a screen that leaves full screen while told may set it back.
                    boolean wasFullScreen = isFullScreen(PlayerController.this);
                    setFullScreen(PlayerController.this, !wasFullScreen);
                    getPlayerListener(PlayerController.this).onFullScreenPlayer(wasFullScreen);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onLoadingChange(boolean isLoading) {

        }

        @Override
        public void onLiveViewerNumberChanged(int currentViewers) {

        }

        @Override
        public void onPlayerError(Exception error) {
            LogUtils.d("PlayerController => onPlayerError" + error.getMessage());
        }

        // STATE_READY reports onRunPlayer when actually playing and onStopPlayer when ready but
        // paused. Buffering reports onLoading(true) only; no branch sends onLoading(false).
        @Override
        public void onPlayerState(boolean playWhenReady, int playbackState) {
            LogUtils.d("PlayerController => onPlayerState " + playbackState);
            switch (playbackState) {
                case Player.STATE_ENDED:
                    if (getPlayerListener(PlayerController.this) != null) {
                        // Position is cleared only on the path where a listener is present.
                        seekTo = 0;
                        getPlayerListener(PlayerController.this).onFinishPlayer();
                    }
                    break;
                case Player.STATE_READY:
                    if (getPlayerListener(PlayerController.this) != null && getVccPlayerOf(PlayerController.this).isPlaying()) {
                        getPlayerListener(PlayerController.this).onRunPlayer();
                    } else {
                        if (getPlayerListener(PlayerController.this) != null) {
                            getPlayerListener(PlayerController.this).onStopPlayer();
                        }
                    }
                    break;
                case Player.STATE_BUFFERING:
                    if (getPlayerListener(PlayerController.this) != null) {
                        getPlayerListener(PlayerController.this).onLoading(true);
                    }
                    break;
                case Player.STATE_IDLE:
                    if (getPlayerListener(PlayerController.this) != null) {
                        getPlayerListener(PlayerController.this).onIdle();
                    }
                    break;
            }
        }

        // A negative duration is treated as unknown and the whole update is skipped. The position,
        // including 0, is saved per url so a later load of the same url resumes there.
        @Override
        public void onUpdateProgress(long currentPosition, long bufferedPosition, long duration) {
            if (duration < 0) {
                return;
            }
            if (!checkSeekTo) {
                seekTo = currentPosition;
            }
            if (currentPosition >= 0)
                getVideoDuration().put(currentVideo.getBaseUrl(), currentPosition);
            // Ads start once per load for videos longer than 39500 ms that have ads data not yet
            // shown. For example, a 60000 ms video starts them on its first update, while a 30000
            // ms video never does.
            if (duration > 39500 && currentVideo.getBaseAdsData() != null && !currentVideo.getBaseAdsData().isEmpty() && !currentVideo.isBaseIsShowAds()) {
                getVccPlayerOf(PlayerController.this).setTimeOffsetAdvertDefault(20);
                getVccPlayerOf(PlayerController.this).createAdsViews(currentVideo.getBaseAdsData());
                // The empty string fails the isEmpty check, so later updates do not create the ad
                // views again.
                currentVideo.setBaseAdsData("");
            }
        }

        @Override
        public void onPausePressed() {
        }

        @Override
        public void onPlayPressed() {
        }

        @Override
        public void onSeeked() {
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeChanged(boolean shuffleModeEnabled) {

        }

        // INVISIBLE and GONE both report false.
        @Override
        public void onShowHideControl(int visible) {
            if (getPlayerListener(PlayerController.this) != null) {
                if (visible == View.VISIBLE) {
                    getPlayerListener(PlayerController.this).onShowControllerPlayer(true);
                } else {
                    getPlayerListener(PlayerController.this).onShowControllerPlayer(false);
                }
            }
        }
    };

    /**
     * Matches ad events by the name of their type constant; names not listed are ignored.
     */
    public OnAdvertListener advertListener = new OnAdvertListener() {
        @Override
        public void onAdEvent(AdsEvent adsEvent) {
            switch (adsEvent.getType().name()) {
                case "firstQuartile":
                case "skipped":
                    // Reaching the first quartile or skipping counts as shown. The url is saved so
                    // a later load sets the flag before playback.
                    currentVideo.setBaseIsShowAds(true);
                    getVideoAdsShowedMap().put(currentVideo.getBaseUrl(), true);
                    break;
                case "resume":
                    // Skipped when no PlayerListener has been set.
                    if (getPlayerListener(PlayerController.this) != null) {
                        getPlayerListener(PlayerController.this).onRunPlayer();
                    }
                    break;
            }
        }
    };

    /**
     * Only onPlayerPrepared acts. For example, after a load with progress 42000, seekTo is 42000
     * and the flag is true; here the player seeks to 42000 and the flag is cleared, so later
     * preparations do not seek again.
     */
    public OnPreparePlayer preparePlayerListener = new OnPreparePlayer() {
        @Override
        public void onPlayerPreparing() {
        }

        @Override
        public void onPlayerPrepared() {
            if (getSeekTo(PlayerController.this) > 0 && isCheckSeekTo(PlayerController.this)) {
                getVccPlayerOf(PlayerController.this).seekTo(getSeekTo(PlayerController.this));
                setCheckSeekTo(PlayerController.this, false);
            }
        }

        @Override
        public void onPlayerReleased() {
        }

        @Override
        public void isLiveStream(boolean b) {

        }

        @Override
        public void isDisableShowCCU(boolean b) {

        }

        @Override
        public void onLogEventListener(LogEvent logEvent) {

        }

        @Override
        public void onPrepareContentError(int type, String messageError) {
        }

        @Override
        public void onHeartBeat(String urlRequest, String urlResponse, String method, long position, String videoUrl) {

        }
    };

    /**
     * Static accessors over instance state, used by the listener objects above.
     */
    public static long getSeekTo(PlayerController controller) {
        return controller.seekTo;
    }

    public static long setSeekTo(PlayerController controller, long seekTo) {
        controller.seekTo = seekTo;
        return controller.seekTo;
    }

    public static boolean isCheckSeekTo(PlayerController controller) {
        return controller.checkSeekTo;
    }

    public static boolean setCheckSeekTo(PlayerController controller, boolean checkSeekTo) {
        controller.checkSeekTo = checkSeekTo;
        return controller.checkSeekTo;
    }

    /**
     * May return null when the player cannot be created.
     */
    public static VCCPlayer getVccPlayerOf(PlayerController controller) {
        return controller.getVCCPlayer();
    }

    public static PlayerListener getPlayerListener(PlayerController controller) {
        return controller.playerListener;
    }

    /**
     * Raw-typed and without lazy creation. Both setData methods call getVideoAdsShowed first,
     * which creates the map.
     */
    public static HashMap getVideoAdsShowedMap() {
        return videoAdsShowed;
    }

    public static VideoConfig getCurrentVideo(PlayerController controller) {
        return controller.currentVideo;
    }

}
