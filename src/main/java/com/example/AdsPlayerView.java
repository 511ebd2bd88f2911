/*
 * Shows VAST ads over a separate content player reached through IPlayer, pausing that content
 * while an ad plays in its own ExoPlayer and resuming it afterwards. adLoaderTask fetches or takes
 * a VAST document, loadVast groups its ads by time offset in adsByTime and posts timerRunnable,
 * and tickAdState then runs about once a second on containerView to pick the due list, show a
 * five-step countdown for timed ads and start playback. PlayerListener2 turns player states into
 * started, completed and failed ads, while moveToNextAd advances through currentAds or ends the
 * break and seeks the content back. The ad lists, index and flags are plain fields shared by these
 * callbacks, and dispatchEvent reports each step to the listener and posts the ad's tracking URLs;
 * release tears everything down, so a released view needs initPlayer again before it can play.
 */
package com.example;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.solvevia.playerads.R;
import com.solvevia.playerads.customviews.CircularProgressBar;
import com.solvevia.playerads.events.AdsEvent;
import com.solvevia.playerads.events.IPlayer;
import com.solvevia.playerads.events.OnAdsEventListener;
import com.solvevia.playerads.models.AdsModel;
import com.solvevia.playerads.natives.APIRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.w3c.dom.Document;

public final class AdsPlayerView extends RelativeLayout implements Player.EventListener {
    /**
     * Set by collectTimeKeys to the first key it collected, which is the latest ad time at or
     * before the content position; tickAdState uses it as its last fallback choice.
     */
    public String firstTimeKey;
    /**
     * Keys are "start", "end" or a formatted time offset, each mapping to the ads of one break;
     * tickAdState reads lists from here by reference, so emptying currentAds also empties the
     * entry it came from.
     */
    public final HashMap<String, List<AdsModel>> adsByTime;
    /**
     * Rebuilt by each collectTimeKeys call, in descending time order, holding only times that are
     * also keys of adsByTime.
     */
    public ArrayList<Object> timeKeys;
    /**
     * True when loadVast stored the model's whole list under the start key; ads then play their
     * first media file instead of one chosen by view size.
     */
    public boolean hasInlineAds;
    /**
     * Either a URL to fetch or, when URLUtil rejects it as a URL, the VAST document itself (see
     * adLoaderTask).
     */
    public String vastUrl;
    /**
     * Resolved lazily by initPlayer: external files dir first, internal files dir when that is
     * unavailable.
     */
    public File cacheDir;
    public FrameLayout containerView;
    /**
     * Assigned in setupViews to tickAdState and always posted on containerView, so removing
     * callbacks from containerView is what stops the ad loop.
     */
    public Runnable timerRunnable;
    /**
     * Whole seconds left before the skip button is enabled, recomputed on every updateProgress
     * tick from the shared skip duration.
     */
    public long skipRemaining;
    /**
     * Guard that makes a second adLoaderTask run return at once while one is still in progress;
     * cleared at the end of the run and by release.
     */
    public boolean fetching;
    public LinearLayout beforeAdsLayout;
    public OnAdsEventListener adsEventListener;
    public AspectRatioTextureView videoView;
    public TextView adTitleText;
    public String canSkipText;
    public ImageView muteButton;
    /**
     * Countdown shown before a timed ad; tickAdState moves it from 5 down to -1, one step per
     * tick, and resets it to 5 when the ad starts.
     */
    public int countdown;
    /**
     * Ads of the break being played; null or empty means none is selected, and currentAdIndex
     * points into it.
     */
    public List<AdsModel> currentAds;
    public String startKey;
    /**
     * Set while tickAdState is selecting ads so an overlapping call skips selection and only
     * reschedules itself.
     */
    public boolean checkingAds;
    /**
     * These four flags make each progress event fire at most once per ad; moveToNextAd and release
     * reset them.
     */
    public boolean startReported;
    public boolean thirdQuartileReported;
    public boolean midpointReported;
    public boolean firstQuartileReported;
    /**
     * Position in currentAds; may be pushed to currentAds.size() to end the whole break on the
     * next moveToNextAd.
     */
    public int currentAdIndex;
    public SimpleExoPlayer player;
    public TextView numberOfAdsText;
    public TextView skipButton;
    public TextView learnMoreButton;
    public boolean muted;
    public ProgressBar positionProgress;
    /**
     * While true, tickAdState does no selection and only reschedules; playAd and the countdown
     * path set it, moveToNextAd clears it.
     */
    public boolean adPlaying;
    /**
     * True once the prepared ad media reached the ready state; tickAdState only starts a
     * counted-down ad when this is set, and every player stop clears it.
     */
    public boolean contentReady;
    /**
     * Volume copied from the content player on each ready state and restored on unmute, so the ad
     * plays at the content's level.
     */
    public float contentVolume;
    public IPlayer contentPlayer;
    public PlayerListener2 playerListener;
    public Runnable progressUpdater;
    /**
     * True when the current list was picked by a time key and goes through the countdown;
     * PlayerListener2 then does not auto-start it, and moveToNextAd does not seek the content.
     */
    public boolean timedAdPending;
    /**
     * Time offsets already played; tickAdState treats the break sequence as finished once this
     * holds as many entries as adsByTime has keys.
     */
    public List<String> playedTimes;
    /**
     * When true, the skip button ends the whole current break instead of only the current ad.
     */
    public boolean skipsAllOnSkip;
    public SimpleCache simpleCache;
    public CacheDataSourceFactory cacheDataSourceFactory;
    /**
     * Controls the "n of m Ads" label; when false, a completed ad also ends its whole break (see
     * PlayerListener2).
     */
    public boolean showAdCounter;
    public ProgressBar loadingProgress;
    /**
     * Offset of the ad prepared during the countdown, recorded into playedTimes when that
     * countdown finishes.
     */
    public String currentTimeOffset;
    public CircularProgressBar timeBeforeProgress;
    public AdsModel currentAd;

    /**
     * One bandwidth meter, created in the static initializer, is shared by every instance and
     * handed to each player built in initPlayer.
     */
    @SuppressLint("StaticFieldLeak")
    public static final DefaultBandwidthMeter bandwidthMeter;

    /**
     * release tries to stop this thread and swallows any exception from doing so.
     */
    public Thread fetchThread;

    static {
        bandwidthMeter = new DefaultBandwidthMeter();
    }

    /**
     * Loads the ads for vastUrl; it reads the network for URLs, and it is only defined here, so
     * whoever runs it decides the thread.
     */
    public final Runnable adLoaderTask;

    /**
     * Field defaults are set before bindViews, because bindViews inflates the layout and calls
     * setupViews, which builds the player and the two runnables that every later step depends on.
     */
    public AdsPlayerView(Context context, int i) {
        super(context, null, 0);
        this.adsByTime = new HashMap<String, List<AdsModel>>();
        this.playedTimes = new ArrayList<String>();
        this.checkingAds = false;
        this.muted = false;
        this.adPlaying = false;
        this.currentAds = new CopyOnWriteArrayList<AdsModel>();
        this.countdown = 5;
        this.currentTimeOffset = "";
        this.skipsAllOnSkip = true;
        this.showAdCounter = true;
        // Starts from the shared skip duration, which playAd overwrites per ad from the ad's skip
        // offset.
        this.skipRemaining = AdConfigDefaults.skipDuration;
        this.startKey = "start";
        this.adLoaderTask = new Runnable() {
            @Override
            public final void run() {
                AdsPlayerView playerView = AdsPlayerView.this;
                // A run already in progress makes this call a no-op instead of loading the same
                // ads twice.
                if (playerView.fetching) {
                    return;
                }
                playerView.fetching = true;
                // Three cases: empty input reports linkRequestEmpty, a valid URL is fetched and
                // its body parsed, and anything else is parsed directly as a VAST document.
                if (!TextUtils.isEmpty(playerView.vastUrl)) {
                    if (URLUtil.isValidUrl(AdsPlayerView.this.vastUrl)) {
                        String request = APIRequest.getRequest(AdsPlayerView.this.vastUrl);
                        // An empty response is reported as noAdsToShow and nothing is scheduled.
                        if (!TextUtils.isEmpty(request)) {
                            DefaultBandwidthMeter bandwidthMeter = AdsPlayerView.bandwidthMeter;
                            try {
                                AdsPlayerView.this.loadVast(request);
                            } catch (Exception e) {
                                try {
                                    // On a load failure the ad surface is detached from the player
                                    // and removed from the container; if the player or view is
                                    // missing, that second failure is swallowed too.
                                    playerView.player.setVideoTextureView(null);
                                    playerView.containerView.removeView(playerView.videoView);
                                    playerView.containerView.removeAllViews();
                                    playerView.videoView = null;
                                } catch (Exception e1) {
                                }
                            }
                        } else {
                            DefaultBandwidthMeter bandwidthMeter2 = AdsPlayerView.bandwidthMeter;
                            AdsPlayerView.this.dispatchEvent(AdsEvent.AdsEventType.noAdsToShow);
                        }
                    } else {
                        // Not a URL: the field holds the VAST document itself
                        playerView.loadVast(playerView.vastUrl);
                    }
                } else {
                    AdsPlayerView.this.dispatchEvent(AdsEvent.AdsEventType.linkRequestEmpty);
                    DefaultBandwidthMeter bandwidthMeter3 = AdsPlayerView.bandwidthMeter;
                }
                // Cleared after every branch so the task can be run again later.
                AdsPlayerView.this.fetching = false;
            }
        };
        bindViews();
        dispatchEvent(AdsEvent.AdsEventType.creativeView);
    }

    /**
     * Orders media files by pixel area, returning 1 when the first is at least as large; e.g.
     * 640x360 (230400) against 1280x720 (921600) gives -1, so sorting puts smaller files first.
     */
    public static int compareByArea(MediaFile mediaFile, MediaFile mediaFile2) {
        if (mediaFile.width * mediaFile.height >= mediaFile2.width * mediaFile2.height) {
            return 1;
        }
        return -1;
    }

    // Picks the smallest media file that covers the given size, else the largest one
    public static MediaFile selectMediaFile(int i, int i2, List<MediaFile> list) {
        // Sorts the caller's list in place, ascending by area. E.g. for a 800x450 view and files
        // 640x360, 1280x720 and 1920x1080, the loop returns 1280x720; for a 2000x1200 view none
        // qualifies, so the last one, 1920x1080, is used.
        Collections.sort(list, AdsPlayerView::compareByArea);
        MediaFile mediaFile = new MediaFile();
        for (MediaFile next : list) {
            if (next.width >= i && next.height >= i2) {
                return next;
            }
        }
        // With an empty list nothing is found and the freshly created placeholder is returned, so
        // callers must cope with its value.
        if (mediaFile.value == null && list.size() > 0) {
            try {
                MediaFile last = list.get(list.size() - 1);
                mediaFile = last;
            } catch (Exception e) {
            }
        }
        return mediaFile;
    }

    /**
     * Tapping the ad surface behaves exactly like the learn-more button.
     */
    private void onContainerClicked(View view) {
        openClickThrough();
    }

    private void onLearnMoreClicked(View view) {
        openClickThrough();
    }

    private void onMuteClicked(View view) {
        List<AdsModel> list = this.currentAds;
        if (list != null && list.size() > 0) {
            AdsModel adsModel = this.currentAds.get(this.currentAdIndex);
        }
        // Mute works only after the ad media is ready and shown; unmuting restores contentVolume
        // rather than full volume, and the flag flips only after the event has been sent.
        if (videoView != null && contentReady && player != null) {
            AdsEvent.AdsEventType type;
            if (!muted) {
                muteButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_mute));
                player.setVolume(0);
                type = AdsEvent.AdsEventType.mute;
            } else {
                muteButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_unmute));
                player.setVolume(this.contentVolume);
                type = AdsEvent.AdsEventType.unmute;
            }
            dispatchEvent(type);
            muted = !muted;
        }
    }

    private void onSkipClicked(View view) {
        List<AdsModel> list;
        // Pushing the index to the list size makes moveToNextAd land past the end, e.g. 3 ads at
        // index 0 become index 3, then 4, which finishes the break; otherwise only the current ad
        // is skipped.
        if (skipsAllOnSkip && (list = this.currentAds) != null) {
            list.size();
            currentAdIndex = currentAds.size();
        }
        dispatchEvent(AdsEvent.AdsEventType.skipped);
        moveToNextAd();
    }

    /**
     * Returns null for an empty URL; every media source is read through cacheDataSourceFactory, so
     * initPlayer must have run first.
     */
    public final ProgressiveMediaSource buildMediaSource(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri parse = Uri.parse(url);
        // Util.inferContentType reports DASH as 0, SmoothStreaming as 1 and HLS as 2; only
        // C.TYPE_OTHER, i.e. progressive files such as MP4 or MP3, is accepted and every other
        // type throws IllegalStateException.
        int type = Util.inferContentType(parse, MimeTypeMap.getFileExtensionFromUrl(url));
        if (type == 0) {
            throw new IllegalStateException("Unsupported type: " + type);
        } else if (type == 1) {
            throw new IllegalStateException("Unsupported type: " + type);
        } else if (type == 2) {
            throw new IllegalStateException("Unsupported type: " + type);
        } else if (type != C.TYPE_OTHER) {
            throw new IllegalStateException("Unsupported type: " + type);
        } else {
            return new ProgressiveMediaSource.Factory(this.cacheDataSourceFactory).createMediaSource(parse);
        }
    }

    /**
     * The argument is a lower bound in milliseconds; the scan works in whole seconds from the
     * current content second down to that bound.
     */
    public final void collectTimeKeys(int i) {
        ArrayList<Object> arrayList = timeKeys;
        if (arrayList != null) {
            arrayList.clear();
        } else {
            timeKeys = new ArrayList<Object>();
        }
        // Each second is formatted the same way as the adsByTime keys and kept if any key matches;
        // e.g. at 125 s with a bound of 0 and keys for 60 s and 10 s, timeKeys becomes [60 s, 10
        // s], so firstTimeKey is the 60 s key.
        for (int currentTime = contentPlayer.getCurrentTime() / 1000; currentTime >= i / 1000; currentTime--) {
            String timeKey = TimeUtils.formatTime(currentTime);
            int keyIndex = 0;
            while (true) {
                if (keyIndex >= adsByTime.size()) {
                    break;
                }
                Object[] keySet = this.adsByTime.keySet().toArray();
                Objects.requireNonNull(keySet);
                if (keySet[keyIndex].equals(timeKey)) {
                    this.timeKeys.add(TimeUtils.formatTime(currentTime));
                    break;
                }
                keyIndex += 1;
            }
        }
        ArrayList<Object> collected = this.timeKeys;
        // When no key matches, firstTimeKey keeps its previous value.
        if (collected != null && collected.size() > 0) {
            firstTimeKey = timeKeys.get(0).toString();
        }
    }

    /**
     * Builds the ad player and its disk cache; it needs a Context only, and is called from
     * setupViews before any ad can be prepared.
     */
    public final void initPlayer() {
        Context context = getContext();
        DefaultLoadControl defaultLoadControl = new DefaultLoadControl();
        Context context2 = getContext();
        // HTTP uses the system user agent, 8000 ms connect and read timeouts and allows redirects
        // across protocols; DefaultDataSourceFactory also handles local and asset URIs.
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context2, null, new DefaultHttpDataSourceFactory(System.getProperty("http.agent"), null, 8000, 8000, true));
        SimpleCache simpleCache = null;
        // Synchronized so two concurrent calls on one view cannot each open a SimpleCache;
        // ExoPlayer lets only one SimpleCache use a folder at a time, which is why release frees
        // it before a later call reopens the same folder.
        synchronized (this) {
            if (this.simpleCache == null) {
                if (this.cacheDir == null) {
                    // External app storage is preferred; getExternalFilesDir returns null when
                    // that storage is unavailable, hence the fallback to internal storage.
                    this.cacheDir = getContext().getExternalFilesDir("Downloaded/vccplayer-ads/ads/");
                    if (this.cacheDir == null) {
                        this.cacheDir = getContext().getFilesDir();
                    }
                }
                File file = new File(this.cacheDir, "Addownloads");
                ExoDatabaseProvider exoDatabaseProvider = new ExoDatabaseProvider(getContext());
                // NoOpCacheEvictor never deletes entries, so cached ad media stays on disk until
                // removed some other way.
                this.simpleCache = new SimpleCache(file, new NoOpCacheEvictor(), exoDatabaseProvider);
            }
            simpleCache = this.simpleCache;
        }
        // Reads go through the cache in front of the network factory, with a plain file source for
        // reading cached data.
        this.cacheDataSourceFactory = new CacheDataSourceFactory(simpleCache, defaultDataSourceFactory, new FileDataSourceFactory(), null, 2, null);
        DefaultBandwidthMeter defaultBandwidthMeter = bandwidthMeter;
        DefaultTrackSelector.Parameters parameters = new DefaultTrackSelector.ParametersBuilder().build();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
        trackSelector.setParameters(parameters);
        this.player = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context, 1)).setTrackSelector(trackSelector)
                .setLoadControl(defaultLoadControl).setBandwidthMeter(defaultBandwidthMeter).build();
        // One listener instance receives both player events and video size changes, and release
        // unregisters it from both.
        PlayerListener2 listener = new PlayerListener2();
        this.playerListener = listener;
        this.player.addListener(listener);
        this.player.addVideoListener(this.playerListener);
    }

    /**
     * Runs once a second through progressUpdater while an ad plays; it stops rescheduling itself
     * as soon as videoView is null.
     */
    @SuppressLint("SetTextI18n")
    public final void updateProgress() {
        int percent;
        if (videoView == null) {
            return;
        }
        SimpleExoPlayer exoPlayer = player;
        if (exoPlayer != null) {
            // Percent of the ad played, e.g. 7500 ms of a 30000 ms ad gives 25; with no player it
            // stays 0.
            percent = (int) ((((float) exoPlayer.getCurrentPosition()) / ((float) player.getDuration())) * 100.0f);
        } else {
            percent = 0;
        }
        // A drop in percent means a new ad started, so the bar snaps to 0 before animating instead
        // of running backwards.
        if (positionProgress.getProgress() > percent) {
            positionProgress.setProgress(0);
        }
        dispatchEvent(AdsEvent.AdsEventType.adprogress);
        // Checked highest first so a jump, e.g. from 0 straight to 80, still sends thirdQuartile,
        // midpoint, firstQuartile and start, each once per ad.
        if (percent >= 75 && !thirdQuartileReported) {
            dispatchEvent(AdsEvent.AdsEventType.thirdQuartile);
            thirdQuartileReported = true;
        }
        if (percent >= 50 && !midpointReported) {
            dispatchEvent(AdsEvent.AdsEventType.midpoint);
            midpointReported = true;
        }
        if (percent >= 25 && !firstQuartileReported) {
            dispatchEvent(AdsEvent.AdsEventType.firstQuartile);
            firstQuartileReported = true;
        }
        if (percent >= 0 && !startReported) {
            dispatchEvent(AdsEvent.AdsEventType.start);
            startReported = true;
        }
        // The animation lasts as long as one tick, so the bar moves continuously between updates.
        ObjectAnimator animator = ObjectAnimator.ofInt(this.positionProgress, "progress", new int[]{percent}).setDuration(1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        // E.g. a 6 s skip duration at 4200 ms played gives 2 ("<text> 2", disabled), and at 6000
        // ms gives 0, which enables the skip button with the skippable text.
        this.skipRemaining = AdConfigDefaults.skipDuration - (player.getCurrentPosition() / 1000);
        if (this.skipRemaining > 0) {
            SimpleExoPlayer playerNow = this.player;
            // The countdown button is only shown while the ad is actually playing, not while
            // paused, idle or ended.
            boolean playing = playerNow != null && playerNow.getPlayWhenReady() && this.player.getPlaybackState() != Player.STATE_ENDED && this.player.getPlaybackState() != Player.STATE_IDLE;
            if (playing) {
                skipButton.setVisibility(View.VISIBLE);
            } else {
                skipButton.setVisibility(View.GONE);
            }
            skipButton.setText(this.canSkipText + " " + this.skipRemaining);
            skipButton.setEnabled(false);
        } else {
            skipButton.setText(getContext().getString(R.string.string_skipable));
            skipButton.setEnabled(true);
        }
        // Keeps the once-a-second loop going; release and the ended state remove it.
        postDelayed(progressUpdater, 1000);
    }

    /**
     * Opens the current ad's click-through link in an external viewer, reports clicked and passes
     * the link and the ad's static resource URL to the listener.
     */
    public final void openClickThrough() {
        try {
            AdsModel adsModel = this.currentAds.get(this.currentAdIndex);
            if (!TextUtils.isEmpty(adsModel.getVideoClicks().clickThrough)) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(adsModel.getVideoClicks().clickThrough));
                // Fixed launch flags are needed at least because the Context may not be an
                // Activity.
                intent.setFlags(335577088);
                getContext().startActivity(intent);
                dispatchEvent(AdsEvent.AdsEventType.clicked);
                String staticUrl = adsModel.getStaticSource().url;
                OnAdsEventListener listener = this.adsEventListener;
                if (listener != null) {
                    listener.clickVideoListener(adsModel.getVideoClicks().clickThrough, staticUrl);
                }
                String clickUrl = adsModel.getVideoClicks().clickThrough;
            } else if (this.adsEventListener != null) {
                this.adsEventListener.clickVideoListener("Bug :", "not get link");
            }
        } catch (Exception e) {
            if (this.adsEventListener != null) {
                this.adsEventListener.clickVideoListener("Exception :", e.getLocalizedMessage());
            }
        }
    }

    /**
     * Heart of the ad loop, run about once a second through timerRunnable: it selects the due ad
     * list, drives the countdown or starts direct playback, and detects when every break has
     * played.
     */
    public final void tickAdState() {
        final int durationPlayer;
        final int currentTime;
        // During an ad only the loop is kept alive; the next selection waits until moveToNextAd
        // clears adPlaying.
        if (adPlaying) {
            containerView.postDelayed(timerRunnable, 1000);
            return;
        }
        boolean done = false;
        if (!checkingAds) {
            IPlayer content = contentPlayer;
            if (content != null) {
                checkingAds = true;
                durationPlayer = content.getDurationPlayer();
                currentTime = contentPlayer.getCurrentTime();
                // Ads due five seconds ahead get a countdown before they play
                String aheadKey = TimeUtils.formatTime(contentPlayer.getCurrentTime() / 1000 + 5);
                String nowKey = TimeUtils.formatTime(contentPlayer.getCurrentTime() / 1000);
                // Priority: the "start" list until it has played, then "end" within one second of
                // the content end, then ads due five seconds ahead, then ads due now, then
                // firstTimeKey. E.g. with a 600000 ms duration at 599200 ms, 599 + 1 >= 600 picks
                // "end"; a duration of -1 disables that check.
                if (adsByTime.get("start") == null || this.playedTimes.contains("start")) {
                    if ((currentTime / 1000) + 1 >= durationPlayer / 1000 && durationPlayer != -1) {
                        timedAdPending = false;
                        this.currentAds = adsByTime.get("end");
                    } else if (adsByTime.containsKey(aheadKey)) {
                        timedAdPending = true;
                        this.currentAds = adsByTime.get(aheadKey);
                    } else if (adsByTime.containsKey(nowKey)) {
                        timedAdPending = true;
                        this.currentAds = adsByTime.get(nowKey);
                    } else if (!(timeKeys == null || timeKeys.size() <= 0 || beforeAdsLayout.getVisibility() == View.VISIBLE)) {
                        timedAdPending = false;
                        this.currentAds = adsByTime.get(firstTimeKey);
                    }
                } else {
                    timedAdPending = false;
                    this.currentAds = adsByTime.get("start");
                }
                // When no branch matched, currentAds keeps whatever list it already held.
                List<AdsModel> ads = this.currentAds;
                if (ads != null && !ads.isEmpty()) {
                    Objects.toString(this.currentAds.get(0).getMediaFiles());
                    // The countdown path applies only to timed lists whose first media URL
                    // contains ".mp4" or ".mp3"; every other list goes to direct playback below.
                    if (this.timedAdPending && this.currentAds.get(0).getMediaFiles() != null && !this.currentAds.get(0).getMediaFiles().isEmpty() && ((MediaFile) this.currentAds.get(0).getMediaFiles().get(0)).value != null && !TextUtils.isEmpty(((MediaFile) this.currentAds.get(0).getMediaFiles().get(0)).value) && (((MediaFile) this.currentAds.get(0).getMediaFiles().get(0)).value.contains(".mp4") || ((MediaFile) this.currentAds.get(0).getMediaFiles().get(0)).value.contains(".mp3"))) {
                        if (beforeAdsLayout.getVisibility() != View.VISIBLE) {
                            beforeAdsLayout.setVisibility(View.VISIBLE);
                        }
                        timeBeforeProgress.setProgress(countdown);
                        // On the first countdown tick the first ad is prepared but left paused, so
                        // it buffers during the countdown; contentReady is cleared so
                        // PlayerListener2 can mark it ready without auto-starting it, since
                        // timedAdPending is set.
                        if (countdown == 5) {
                            beforeAdsLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_left_right));
                            if (player == null) {
                                attachVideoView();
                            }
                            SimpleExoPlayer exoPlayer = player;
                            if (exoPlayer != null) {
                                exoPlayer.setPlayWhenReady(false);
                                player.removeListener(playerListener);
                                // The listener is removed around stop so the state changes caused
                                // by stopping do not reach PlayerListener2.
                                player.stop(true);
                                player.addListener(playerListener);
                            }
                            contentReady = false;
                            currentAdIndex = 0;
                            List<AdsModel> firstAds = currentAds;
                            if (firstAds != null && firstAds.size() > 0) {
                                AdsModel adsModel = currentAds.get(currentAdIndex);
                                currentAd = adsModel;
                                this.currentTimeOffset = adsModel.getTimeOffset();
                                String mediaUrl;
                                if (!hasInlineAds) {
                                    mediaUrl = selectMediaFile(getWidth(), getHeight(), adsModel.getMediaFiles()).value;
                                } else {
                                    mediaUrl = ((MediaFile) adsModel.getMediaFiles().get(0)).value;
                                }
                                if (!TextUtils.isEmpty(mediaUrl) && player != null) {
                                    ProgressiveMediaSource mediaSource = buildMediaSource(mediaUrl);
                                    player.prepare(mediaSource);
                                    dispatchEvent(AdsEvent.AdsEventType.adbreakready);
                                }
                            }
                        }
                        // The counter goes 5, 4, 3, 2, 1, 0, -1 over six ticks, and the seventh
                        // tick, seeing -1, starts the ad, so playback begins about seven seconds
                        // after the countdown appears.
                        if (countdown >= 0) {
                            countdown--;
                        } else {
                            beforeAdsLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_right_left));
                            if (videoView == null) {
                                attachVideoView();
                            }
                            this.timedAdPending = false;
                            String offset = currentTimeOffset;
                            boolean played;
                            // The offset is recorded as played so this break is not chosen again
                            // and counts toward the completion check.
                            if (playedTimes != null) {
                                played = playedTimes.contains(offset);
                            } else {
                                playedTimes = new CopyOnWriteArrayList<String>();
                                played = false;
                            }
                            if (!played) {
                                playedTimes.add(currentTimeOffset);
                            }
                            countdown = 5;
                            beforeAdsLayout.setVisibility(View.GONE);
                            // The ad starts only if its media is ready by now; otherwise nothing
                            // starts on this tick, the countdown is already back at 5, and the
                            // countdown panel is hidden.
                            if (contentReady && videoView != null) {
                                contentPlayer.pause();
                                dispatchEvent(AdsEvent.AdsEventType.contentpauserequested);
                                setAdViewsVisibility(View.VISIBLE);
                                loadingProgress.setVisibility(View.GONE);
                                updateCounter();
                                adPlaying = true;
                                post(this.progressUpdater);
                                player.setPlayWhenReady(true);
                            }
                            beforeAdsLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // With the container hidden and a non-null list, canPlay stays true
                        // without a bounds check; an index outside the list then throws and is
                        // handled by moving to the next ad.
                        int visibility = containerView.getVisibility();
                        boolean canPlay = true;
                        if (visibility == View.VISIBLE || currentAds == null) {
                            List<AdsModel> pending = currentAds;
                            canPlay = pending != null && currentAdIndex < pending.size() && currentAds.size() > 0;
                        }
                        if (canPlay) {
                            try {
                                currentAds.size();
                                AdsModel adPlay = currentAds.get(currentAdIndex);
                                if (adPlay != null) {
                                    playAd(adPlay);
                                }
                            } catch (Exception e) {
                                // Any failure while starting the ad advances to the next one
                                // instead of stopping the loop.
                                moveToNextAd();
                                e.getMessage();
                            }
                        }
                    }
                }
                this.checkingAds = false;
                List<AdsModel> remaining = currentAds;
                List<String> played;
                // Finished when the current list is absent or used up and playedTimes has reached
                // the number of keys in adsByTime; e.g. keys "start" and one mid-roll, both
                // played, give 2 >= 2, which stops the loop without rescheduling.
                if ((remaining == null || currentAdIndex >= remaining.size() && currentAds.size() > 0) && (played = playedTimes) != null && played.size() >= adsByTime.keySet().size()) {
                    containerView.removeCallbacks(timerRunnable);
                    List<AdsModel> finished = currentAds;
                    if (finished != null) {
                        finished.isEmpty();
                    }
                    dispatchEvent(AdsEvent.AdsEventType.alladscompleted);
                    done = true;
                }
                if (done) {
                    return;
                }
            }
        }
        containerView.postDelayed(timerRunnable, 1000);
    }

    /**
     * Advances currentAdIndex; if ads remain it only stops the player and resets per-ad state so
     * the next tick can play the next ad, otherwise it ends the break and hands control back to
     * the content.
     */
    public final void moveToNextAd() {
        int next = currentAdIndex + 1;
        currentAdIndex = next;
        // The first branch is also taken when there is no player or list, so the break-ending code
        // below always has both.
        if (player == null || currentAds == null || next < currentAds.size()) {
            SimpleExoPlayer simpleExoPlayer = player;
            if (simpleExoPlayer != null) {
                simpleExoPlayer.setPlayWhenReady(false);
                player.removeListener(playerListener);
                player.stop(true);
                player.addListener(playerListener);
            }
            contentReady = false;
            adPlaying = false;
            startReported = false;
            thirdQuartileReported = false;
            midpointReported = false;
            firstQuartileReported = false;
            return;
        }
        // This list is the same object stored in adsByTime, so clearing it also empties that
        // break's entry.
        currentAds.clear();
        currentAds = null;
        currentAdIndex = 0;
        // After a countdown-started ad no seek is made; otherwise content rewinds 2 s, e.g. 65000
        // ms becomes 63000, positions up to 2000 ms become 0, and at or past the last second no
        // seek or resume request is sent.
        if (!timedAdPending) {
            int seekTo;
            int currentTime = contentPlayer.getCurrentTime();
            int durationPlayer = contentPlayer.getDurationPlayer();
            if (currentTime - 2000 <= 0) {
                seekTo = 0;
            } else if (currentTime / 1000 < durationPlayer / 1000) {
                seekTo = currentTime - 2000;
            } else {
                seekTo = -1000;
            }
            if (seekTo != -1000) {
                contentPlayer.seekTo(seekTo);
                dispatchEvent(AdsEvent.AdsEventType.contentresumerequested);
            }
        }
        try {
            player.setVideoTextureView(null);
            containerView.removeView(videoView);
            containerView.removeAllViews();
            videoView = null;
        } catch (Exception ignored) {
        }
        containerView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_ads));
        setAdViewsVisibility(View.GONE);
        // The player listener stays removed until playAd or the countdown path adds it back around
        // their stop calls.
        player.setPlayWhenReady(false);
        player.removeListener(playerListener);
        adPlaying = false;
        timedAdPending = false;
        contentReady = false;
    }

    /**
     * With two or more ads and the counter enabled, shows a 1-based position, e.g. index 1 of 3
     * ads shows "2 of 3 Ads"; with the counter disabled the old text is left but hidden.
     */
    public final void updateCounter() {
        TextView textView;
        String text;
        List<AdsModel> list = currentAds;
        if (list == null || list.size() <= 1) {
            numberOfAdsText.setVisibility(View.GONE);
            textView = numberOfAdsText;
            text = "";
        } else if (!showAdCounter) {
            numberOfAdsText.setVisibility(View.GONE);
            return;
        } else {
            numberOfAdsText.setVisibility(View.VISIBLE);
            textView = numberOfAdsText;
            text = String.format("%d of %d Ads", currentAdIndex + 1, currentAds.size());
        }
        textView.setText(text);
    }

    /**
     * Turns a VAST document into entries of adsByTime and starts the tick loop; contentPlayer must
     * already be set, because both paths read the content duration, and a failure there is
     * swallowed so no ads get scheduled.
     */
    public final void loadVast(String vast) {
        Document document = DocumentParser.parse(vast);
        if (document != null) {
            AdsModel model = new AdsModel(document);
            try {
                List<AdsModel> totalVastModel = model.getTotalVastModel();
                // A non-empty model list means all its ads form one break under startKey; an empty
                // one falls through to VastParser, which yields ads that are then grouped by their
                // own time offsets.
                if (totalVastModel != null || totalVastModel.size() > 0) {
                    if (totalVastModel.isEmpty()) {
                        hasInlineAds = false;
                        CopyOnWriteArrayList<AdsModel> adModels = new VastParser(document).getAdModels();
                        if (adModels.size() <= 0) {
                            dispatchEvent(AdsEvent.AdsEventType.noAdsToShow);
                            return;
                        }
                        Iterator<AdsModel> it = adModels.iterator();
                        while (it.hasNext()) {
                            AdsModel next = it.next();
                            String timeOffset = next.getTimeOffset();
                            // An offset equal to the formatted content duration is stored as
                            // "end", so tickAdState picks it from its near-the-end branch.
                            if (timeOffset.equals(TimeUtils.formatTime(contentPlayer.getDurationPlayer() / 1000))) {
                                timeOffset = "end";
                            }
                            List<AdsModel> timeAds;
                            // Ads sharing an offset are appended to the same list, in document
                            // order.
                            if (this.adsByTime.containsKey(timeOffset)) {
                                timeAds = this.adsByTime.get(timeOffset);
                                if (timeAds == null) {
                                    timeAds = new CopyOnWriteArrayList<AdsModel>();
                                }
                                timeAds.add(next);
                                this.adsByTime.remove(timeOffset);
                            } else {
                                timeAds = new CopyOnWriteArrayList<AdsModel>();
                                timeAds.add(next);
                            }
                            this.adsByTime.put(timeOffset, timeAds);
                        }
                    } else {
                        hasInlineAds = true;
                        String key = startKey;
                        adsByTime.put(key.equals(TimeUtils.formatTime(contentPlayer.getDurationPlayer() / 1000)) ? "end" : key, totalVastModel);
                    }
                    // The tick loop is posted even when adsByTime is empty, right after the event
                    // is sent.
                    dispatchEvent(!adsByTime.isEmpty() ? AdsEvent.AdsEventType.gotAds : AdsEvent.AdsEventType.noAdsToShow);
                    containerView.post(timerRunnable);
                    return;
                }
                dispatchEvent(AdsEvent.AdsEventType.noAdsToShow);
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        } else {
            // An unparseable document is reported as loadError.
            dispatchEvent(AdsEvent.AdsEventType.loadError);
        }
    }

    /**
     * Prepares one ad for direct playback; playback itself starts when PlayerListener2 sees the
     * ready state, because timedAdPending is false on this path.
     */
    public final void playAd(AdsModel adsModel) {
        String mediaUrl;
        if (!hasInlineAds) {
            List<MediaFile> mediaFiles = adsModel.getMediaFiles();
            // The media file is chosen for the current view size, so calling this before layout
            // gives a size of 0x0 and selects the smallest file.
            mediaUrl = selectMediaFile(getWidth(), getHeight(), mediaFiles).value;
        } else {
            mediaUrl = ((MediaFile) adsModel.getMediaFiles().get(0)).value;
        }
        String timeOffset = adsModel.getTimeOffset();
        skipButton.setVisibility(View.GONE);
        List<String> list = this.playedTimes;
        boolean played;
        if (list != null) {
            played = list.contains(timeOffset);
        } else {
            this.playedTimes = new CopyOnWriteArrayList<String>();
            played = false;
        }
        // Marking the offset played here, before preparation, means a failed ad still counts
        // toward the completion check.
        if (!played) {
            this.playedTimes.add(timeOffset);
        }
        // The chosen URL is stored on the model and the model becomes currentAd, which
        // dispatchEvent uses for tracking.
        adsModel.setCurrentUrlVideo(mediaUrl);
        currentAd = adsModel;
        if (videoView == null) {
            attachVideoView();
        }
        SimpleExoPlayer simpleExoPlayer = player;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
            player.removeListener(playerListener);
            player.stop(true);
            player.addListener(playerListener);
        }
        try {
            // Any failure here skips the ad; adPlaying is then cleared so the next tick can play
            // the next ad or break.
            if (Uri.parse(mediaUrl) == null) {
                throw new NullPointerException("Adverts uri is null.");
            }
        } catch (Exception e) {
            moveToNextAd();
            adPlaying = false;
            return;
        }
        ProgressiveMediaSource mediaSource = buildMediaSource(mediaUrl);
        player.prepare(mediaSource);
        // Skip offset comes as HH:MM:SS
        try {
            String[] split = adsModel.getSkipOffset().split(":");
            int hours = Integer.parseInt(split[0]);
            int minutes = Integer.parseInt(split[1]);
            // E.g. "00:01:05.5" gives 1 * 60 + 0 * 3600 + 5 = 65 seconds; fractions are dropped,
            // and a missing or malformed offset falls back to 6.
            AdConfigDefaults.skipDuration = minutes * 60 + hours * 60 * 60 + (int) Double.parseDouble(split[2]);
        } catch (Exception e2) {
            AdConfigDefaults.skipDuration = 6;
        }
        this.skipRemaining = AdConfigDefaults.skipDuration;
        // Set last so tickAdState keeps waiting until this ad is moved past.
        adPlaying = true;
    }

    /**
     * Each call adds a new full-size, centred surface to the container, so callers check videoView
     * for null first; the mute icon is reset to unmuted.
     */
    public final void attachVideoView() {
        videoView = new AspectRatioTextureView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = Gravity.CENTER;
        containerView.addView(videoView, layoutParams);
        SimpleExoPlayer simpleExoPlayer = player;
        if (simpleExoPlayer != null) {
            // When the player does not exist yet, the surface is left unattached.
            simpleExoPlayer.setVideoTextureView(videoView);
        }
        muteButton.setImageResource(R.drawable.icon_unmute);
    }

    /**
     * Called from bindViews after all views are found; the bar maximum of 100 matches
     * updateProgress's percent and the ring maximum of 5 matches the countdown start.
     */
    public final void setupViews() {
        initPlayer();
        loadingProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.color_progress_ads), PorterDuff.Mode.SRC_IN);
        positionProgress.setMax(100);
        positionProgress.setProgress(0);
        timeBeforeProgress.setmMaxProgress(5);
        timeBeforeProgress.setTextColor(Color.WHITE);
        timeBeforeProgress.setProgress(5);
        learnMoreButton.setOnClickListener(view -> onLearnMoreClicked(view));
        skipButton.setOnClickListener(view -> onSkipClicked(view));
        muteButton.setOnClickListener(view -> onMuteClicked(view));
        containerView.setOnClickListener(view -> onContainerClicked(view));
        // Both runnables exist only from here on; anything that posts or removes them before
        // setupViews uses null.
        progressUpdater = this::updateProgress;
        timerRunnable = this::tickAdState;
    }

    /**
     * Inflates the ad layout into this view and keeps references to its parts; setupViews comes
     * last because it needs every one of them.
     */
    public final void bindViews() {
        inflate(getContext(), R.layout.video_player_vast, this);
        TextView adsBeforeText = findViewById(R.id.text_ads_will_show);
        loadingProgress = findViewById(R.id.prgress_loading_ads);
        muteButton = findViewById(R.id.image_mute);
        numberOfAdsText = findViewById(R.id.text_number_of_ads);
        adTitleText = findViewById(R.id.text_ads_title);
        timeBeforeProgress = findViewById(R.id.progress_time_before);
        learnMoreButton = findViewById(R.id.text_learn_more);
        containerView = findViewById(R.id.view_container_ads);
        beforeAdsLayout = findViewById(R.id.linear_progress_show_ads_before);
        skipButton = findViewById(R.id.text_skip_ads);
        positionProgress = findViewById(R.id.progress_current_position);
        this.canSkipText = getResources().getString(R.string.string_can_skip_after);
        setupViews();
    }

    /**
     * Stops both loops, clears all ad data and per-ad state back to constructor defaults, hides
     * the ad views and frees the player and cache; the view can play again only after initPlayer
     * builds a new player.
     */
    public final void release() {
        try {
            fetchThread.stop();
        } catch (Exception ignored) {
        }
        this.fetching = false;
        // Each runnable is removed from the view it was posted on: timerRunnable from
        // containerView, progressUpdater from this view.
        containerView.removeCallbacks(timerRunnable);
        removeCallbacks(progressUpdater);
        ArrayList<Object> arrayList = timeKeys;
        if (arrayList != null) {
            arrayList.clear();
        }
        playedTimes.clear();
        adsByTime.clear();
        List<AdsModel> list = currentAds;
        if (list != null) {
            list.clear();
        }
        adPlaying = false;
        checkingAds = false;
        currentAdIndex = 0;
        currentTimeOffset = "";
        countdown = 5;
        if (videoView != null) {
            try {
                containerView.removeView(videoView);
                containerView.removeAllViews();
                videoView = null;
            } catch (Exception ignored) {
            }
        }
        hasInlineAds = false;
        contentReady = false;
        timedAdPending = false;
        // Reset to the shared skip duration, which may still hold the last ad's value written by
        // playAd.
        skipRemaining = AdConfigDefaults.skipDuration;
        adPlaying = false;
        startReported = false;
        thirdQuartileReported = false;
        midpointReported = false;
        firstQuartileReported = false;
        setAdViewsVisibility(View.GONE);
        if (player != null) {
            player.removeListener(this.playerListener);
            player.removeVideoListener(this.playerListener);
            player.setPlayWhenReady(false);
            player.stop(true);
            player.release();
            try {
                // Freeing the cache unlocks its folder so a later initPlayer can open it again.
                simpleCache.release();
            } catch (Exception e) {
            }
            this.simpleCache = null;
            this.player = null;
        }
    }

    /**
     * Applies one visibility to all ad controls except the mute button, which is always hidden
     * here.
     */
    public final void setAdViewsVisibility(int visibility) {
        loadingProgress.setVisibility(visibility);
        positionProgress.setVisibility(visibility);
        beforeAdsLayout.setVisibility(visibility);
        muteButton.setVisibility(View.GONE);
        learnMoreButton.setVisibility(visibility);
        skipButton.setVisibility(visibility);
        numberOfAdsText.setVisibility(visibility);
        containerView.setVisibility(visibility);
        adTitleText.setVisibility(visibility);
    }

    /**
     * Sends an event to the listener, if any, and then posts tracking URLs for currentAd; listener
     * failures are swallowed so tracking still runs.
     */
    public final void dispatchEvent(final AdsEvent.AdsEventType eventType) {
        try {
            OnAdsEventListener onAdsEventListener = this.adsEventListener;
            if (onAdsEventListener != null) {
                AdsEvent adsEvent = new AdsEvent() {
                    @Override
                    public final AdsEvent.AdTypeTarget getTypeTarget() {
                        AdsPlayerView playerView = AdsPlayerView.this;
                        List<AdsModel> list = playerView.currentAds;
                        if (list == null || list.isEmpty() || playerView.currentAds.get(0).getMediaFiles().get(0) == null) {
                            return AdsEvent.AdTypeTarget.unknown;
                        }
                        if (((MediaFile) playerView.currentAds.get(0).getMediaFiles().get(0)).value.contains(".mp4")) {
                            return AdsEvent.AdTypeTarget.video;
                        }
                        return AdsEvent.AdTypeTarget.audio;
                    }

                    @Override
                    public final AdsModel getAds() {
                        return null;
                    }

                    @Override
                    public final AdsEvent.AdsEventType getType() {
                        return eventType;
                    }
                };
                onAdsEventListener.onAdsEventListener(adsEvent);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        AdsModel ad = this.currentAd;
        if (ad != null) {
            // Completion of all breaks is tracked as a close of the last ad, since currentAd is
            // not cleared when a break ends.
            AdsEvent.AdsEventType trackedType = eventType == AdsEvent.AdsEventType.alladscompleted ? AdsEvent.AdsEventType.close : eventType;
            // Impression URLs, both the wrapper's and the ad's own, are posted only on start,
            // which updateProgress sends once per ad.
            if (trackedType == AdsEvent.AdsEventType.start) {
                if (ad.getListWrapperImpression() != null && ad.getListWrapperImpression().size() > 0) {
                    for (int i = 0; i < ad.getListWrapperImpression().size(); i++) {
                        APIRequest.postRequest((String) ad.getListWrapperImpression().get(i));
                        String impression = (String) ad.getListWrapperImpression().get(i);
                    }
                }
                try {
                    for (int i = 0; i < ad.getImpressions().size(); i++) {
                        APIRequest.postRequest((String) ad.getImpressions().get(i));
                        String impression = (String) ad.getImpressions().get(i);
                    }
                } catch (Exception e) {
                }
            }
            // For each tracking map only the first URL registered for the event type is posted;
            // failures are ignored.
            Map trackingUrls = ad.getTrackingUrls();
            if (trackingUrls != null && trackingUrls.containsKey(trackedType) && trackingUrls.get(trackedType) != null && ((List) trackingUrls.get(trackedType)).size() > 0) {
                try {
                    APIRequest.postRequest((String) ((List) trackingUrls.get(trackedType)).get(0));
                    Objects.toString(trackedType);
                } catch (Exception e2) {
                }
            }
            Map trackingWrapper = ad.getTrackingWrapper();
            if (trackingWrapper != null && trackingWrapper.containsKey(trackedType) && trackingWrapper.get(trackedType) != null && ((List) trackingWrapper.get(trackedType)).size() > 0) {
                try {
                    APIRequest.postRequest((String) ((List) trackingWrapper.get(trackedType)).get(0));
                    Objects.toString(trackedType);
                } catch (Exception e3) {
                }
            }
        }
    }

    /**
     * These overrides only call the interface defaults; the player events this view acts on come
     * through PlayerListener2, which initPlayer registers.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        Player.EventListener.super.onPlaybackParametersChanged(parameters);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

    /**
     * Player and video listener that drives ads from ExoPlayer callbacks; it reads and writes the
     * outer view's state directly.
     */
    public final class PlayerListener2 implements Player.EventListener, VideoListener {
        @Override
        public final void onPlayerError(ExoPlaybackException exoPlaybackException) {
            DefaultBandwidthMeter bandwidthMeter = AdsPlayerView.bandwidthMeter;
            exoPlaybackException.getLocalizedMessage();
            AdsPlayerView playerView = AdsPlayerView.this;
            playerView.moveToNextAd();
            playerView.dispatchEvent(AdsEvent.AdsEventType.playError);
            exoPlaybackException.getMessage();

            try {
                for (int i = 0; i < playerView.currentAd.getErrorUrl().size(); i++) {
                    APIRequest.postRequest((String) playerView.currentAd.getErrorUrl().get(i));
                    String errorUrl = (String) playerView.currentAd.getErrorUrl().get(i);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // ExoPlayer states: 2 is buffering, 3 is ready and 4 is ended; the idle state is
            // ignored.
            if (playbackState == 2) {
                AdsPlayerView.this.dispatchEvent(AdsEvent.AdsEventType.adbuffering);
            } else if (playbackState != 3) {
                if (playbackState == 4) {
                    AdsPlayerView.this.dispatchEvent(AdsEvent.AdsEventType.complete);
                    AdsPlayerView playerView = AdsPlayerView.this;
                    // With the counter hidden, completing one ad also ends its break, since the
                    // index jumps to the list size before moveToNextAd.
                    if (!playerView.showAdCounter && playerView.currentAds != null) {
                        playerView.currentAdIndex = playerView.currentAds.size();
                    }
                    removeCallbacks(progressUpdater);
                    if (currentAds != null) {
                        moveToNextAd();
                    }
                }
            } else {
                // Content volume is copied on every ready state; an IPlayer implementation
                // compiled without that method raises AbstractMethodError, which is caught and the
                // previous volume is kept.
                if (contentPlayer != null) {
                    try {
                        contentVolume = contentPlayer.getCurrentVolumePlayer();
                    } catch (AbstractMethodError e) {
                    }
                    if (player != null) {
                        player.setVolume(contentVolume);
                    }
                }
                // Only the first ready state after each prepare does this; countdown ads are
                // merely marked ready here and started by tickAdState.
                if (!contentReady) {
                    contentReady = true;
                    if (!timedAdPending) {
                        updateCounter();
                        loadingProgress.setVisibility(View.GONE);
                        if (player != null) {
                            contentPlayer.pause();
                            // The fade-in runs only for the first ad of a break, not between ads.
                            if (currentAdIndex <= 0) {
                                containerView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_ads));
                            }
                            dispatchEvent(AdsEvent.AdsEventType.contentpauserequested);
                            positionProgress.setProgress(0);
                            positionProgress.setVisibility(View.VISIBLE);
                            loadingProgress.setVisibility(View.GONE);
                            muteButton.setVisibility(View.GONE);
                            learnMoreButton.setVisibility(View.VISIBLE);
                            containerView.setVisibility(View.VISIBLE);
                            videoView.setVisibility(View.VISIBLE);
                            adTitleText.setVisibility(View.VISIBLE);
                            adTitleText.setText(currentAds.get(currentAdIndex).getAdsTitles());
                            player.setPlayWhenReady(true);
                        }
                        dispatchEvent(AdsEvent.AdsEventType.loaded);
                    }
                    // Starts the progress loop for both paths once the media is ready.
                    postDelayed(progressUpdater, 1000);
                }
            }
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Player.EventListener.super.onLoadingChanged(isLoading);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters parameters) {
            Player.EventListener.super.onPlaybackParametersChanged(parameters);
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            Player.EventListener.super.onPositionDiscontinuity(reason);
        }

        @Override
        public void onRenderedFirstFrame() {
            VideoListener.super.onRenderedFirstFrame();
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Player.EventListener.super.onRepeatModeChanged(repeatMode);
        }

        @Override
        public void onSeekProcessed() {
            Player.EventListener.super.onSeekProcessed();
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            VideoListener.super.onSurfaceSizeChanged(width, height);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
        }

        /**
         * Keeps the surface at the video's displayed shape: width times pixel ratio over height,
         * e.g. 1280x720 with ratio 1 gives about 1.778, a 0 size gives 1.0, and a 90 or 270 degree
         * rotation inverts it to about 0.5625.
         */
        @Override
        public final void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            AspectRatioTextureView aspectRatioTextureView = AdsPlayerView.this.videoView;
            if (aspectRatioTextureView != null) {
                float aspectRatio = 1.0f;
                if (!(height == 0 || width == 0)) {
                    aspectRatio = (((float) width) * pixelWidthHeightRatio) / ((float) height);
                }
                if (unappliedRotationDegrees == 90 || unappliedRotationDegrees == 270) {
                    aspectRatio = 1.0f / aspectRatio;
                }
                aspectRatioTextureView.setAspectRatio(aspectRatio);
            }
        }
    }

}
