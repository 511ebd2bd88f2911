/*
 * Shows a VPAID ad in a WebView layered over the main player and decides when it appears. loadAd
 * resets all state, wires the JavaScript bridge and web clients, and attaches the WebView.
 * checkAdTime then polls once a second through checkTimeRunnable, comparing the player position
 * with adPosition and driving a countdown through tickCountdown. Page events arrive as strings in
 * onEvent and set impressionReceived and hasAdStarted, which the show paths require. onEndAd and
 * hideAd fade the ad out and resume the player, and onResetAllAds returns every flag and view to
 * its starting state.
 */
package com.example;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.solvevia.playerads.R;
import com.solvevia.playerads.bridge.AndroidBridge;
import com.solvevia.playerads.customviews.CircularProgressBar;
import com.solvevia.playerads.events.AdsEvent;
import com.solvevia.playerads.events.IPlayer;
import com.solvevia.playerads.events.OnAdsEventListener;
import com.solvevia.playerads.events.VpaidEvent;
import com.solvevia.playerads.models.AdsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VpaidAdView extends RelativeLayout implements Player.EventListener, VpaidEvent {
    /**
     * Receives every AdsEvent built by dispatchAdsEvent; while it is null, events are dropped.
     */
    public OnAdsEventListener adsEventListener;
    public boolean isAdShowing;
    public WebView webView;
    /**
     * Copy of adPosition used for comparisons, except that it becomes "end" when adPosition equals
     * the formatted player duration.
     */
    public String currentAdPosition;
    /**
     * Formatted time five seconds ahead of the player, so waiting can begin five seconds before
     * the ad slot.
     */
    public String nextAdTime;
    /**
     * Set by the scheduling branches and tickCountdown; checkAdTime consumes it once, clears it,
     * and runs the start path instead of rescheduling itself.
     */
    public boolean shouldStartAd;
    /**
     * When true, the ad was initialised in the page beforehand, so starting it means resuming the
     * ad unit in JavaScript rather than calling startAdIfReady.
     */
    public boolean isPreLoaded;
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;
    public boolean impressionReceived;
    public String adTagXml;
    public boolean isVpaidStarted;
    public FrameLayout adContainer;
    public TextView adCountText;
    public TextView adTitleText;
    public boolean isPauseIgnored;
    public TextView learnMoreText;
    public ImageView muteImage;
    public IPlayer player;
    public Runnable adProgressRunnable;
    public ProgressBar loadingProgress;
    public LinearLayout progressLayout;
    public boolean isPaused;
    public boolean startRequested;
    public boolean isAdPlaying;
    public TextView skipButton;
    /**
     * Number shown on the skip button; updateSkipText lowers it once per progress tick and enables
     * the button when it reaches zero.
     */
    public long skipCountdown;
    public CircularProgressBar timeProgressBar;
    public boolean isAdFinished;
    /**
     * Slot for the ad as a TimeUtils.formatTime key, or any value containing "start" for an ad
     * shown before the video, which skips the countdown.
     */
    public String adPosition;
    public boolean hasError;
    public String skipLabel;
    public Runnable checkTimeRunnable;
    /**
     * Starts at 5 and drops by one on each tickCountdown; below zero it triggers the start.
     * checkAdTime sets it to -1 once the start is consumed.
     */
    public int countdownTicks;
    public boolean isReadyToShow;
    /**
     * Sorted in place each time getTimeKeys is called.
     */
    public final ArrayList timeKeys;
    /**
     * Its key set is the source of getSortedAdTimes.
     */
    public final HashMap adsByTime;
    public final CopyOnWriteArrayList listeners;
    /**
     * Starts at 4; only the value 2 is tested, in the AdPaused branch of onEvent.
     */
    public int touchState;
    /**
     * True from the moment the countdown panel slides in; while set, queued ads in pendingAds do
     * not start immediately.
     */
    public boolean isSliding;
    public boolean isEnabled;
    public String currentTimeKey;
    public boolean hasAdStarted;
    public boolean isComplete;
    public ArrayList<Object> pendingAds;
    /**
     * Set once checkAdTime makes a scheduling decision, so later polls skip the decision branch
     * until onResetAllAds clears it.
     */
    public boolean isStateLocked;
    public boolean isWaiting;
    public boolean skipsAllOnSkip;

    /**
     * Fades the ad out and puts the main video back a little before the point where it stopped.
     * The rewind is skipped after an ad error, while waiting, or while paused, but the player is
     * always resumed afterwards.
     */
    public final void hideAd() {
        if (!this.hasError && !this.isWaiting && !this.isPaused) {
            int newPosition;

            int currentPos = this.player.getCurrentTime();
            int duration = this.player.getDurationPlayer();
            // Example: at 65000 ms with a 120000 ms duration the player seeks to 63000. At 1500 ms
            // it seeks to 0. At 119500 ms with a 119800 ms duration both whole seconds are 119, so
            // no seek happens.
            boolean calculationNeeded = currentPos - 2000 > 0;
            if (calculationNeeded) {
                if (currentPos / 1000 < duration / 1000) {
                    newPosition = currentPos - 2000;
                } else {
                    // -1000 marks that no seek is needed
                    newPosition = -1000;
                }
            } else {
                newPosition = 0;
            }
            if (newPosition != -1000) {
                this.player.seekTo(newPosition);
                this.player.resume();
            }
        }

        // Runs even when the rewind block was skipped, so the main video always continues.
        this.player.resume();
        this.fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_out_ads);
        this.fadeOutAnimation.setAnimationListener(new AdAnimationListener(this));
        this.adContainer.startAnimation(this.fadeOutAnimation);
        this.isWaiting = false;
        // Stops the once-a-second polling so checkAdTime no longer runs after the ad is gone.
        this.adContainer.removeCallbacks(this.checkTimeRunnable);
    }

    /**
     * Runs once a second from checkTimeRunnable. When no start is pending and the state is
     * unlocked, it picks one of several outcomes: wait, start now, request ads, or mark the ad
     * finished. It then either runs the start path or schedules itself again.
     */
    public final void checkAdTime() {
        int seconds;

        this.nextAdTime = TimeUtils.formatTime((this.player.getCurrentTime() / 1000) + 5);
        this.currentTimeKey = TimeUtils.formatTime(this.player.getCurrentTime() / 1000);

        // An ad slot equal to the formatted duration is treated as "end" for the comparisons
        // below, while adPosition itself is left unchanged.
        if (this.adPosition.equals(TimeUtils.formatTime(this.player.getDurationPlayer() / 1000))) {
            this.currentAdPosition = "end";
        } else {
            this.currentAdPosition = this.adPosition;
        }
        seconds = this.player.getCurrentTime() / 1000;
        if (!this.shouldStartAd && !this.isStateLocked) {
            // Example: at 25000 ms, nextAdTime is the key for second 30. If the slot is second 30
            // the keys match, so the else branch starts waiting five seconds ahead, which matches
            // the length of the countdown.
            if (!this.nextAdTime.equals(this.currentAdPosition) && !this.currentAdPosition.contains("start")) {
                // Reached exactly at the ad's second without having waited first, for example
                // after a seek.
                if (this.currentTimeKey.equals(this.currentAdPosition)) {
                    this.isAdFinished = true;
                    this.isWaiting = true;
                    this.isStateLocked = true;
                } else {
                    ArrayList<Object> list = this.pendingAds;
                    // Queued ads start at once, unless the countdown panel is already sliding in.
                    if (list != null && list.size() > 0 && !this.isSliding) {
                        this.isWaiting = false;
                        this.shouldStartAd = true;
                        this.isStateLocked = true;
                    } else {
                        ArrayList localAds = this.pendingAds;
                        if (localAds != null && localAds.size() > 0) {
                            this.isWaiting = true;
                        } else if (seconds > TimeUtils.parseSeconds(this.currentAdPosition) && !this.isAdFinished) {
                            this.isWaiting = false;
                            this.shouldStartAd = true;
                            this.isStateLocked = true;

                            ((Activity) this.getContext()).runOnUiThread(this::hideProgressLayout);
                            String.valueOf(seconds);
                            String.valueOf(TimeUtils.parseSeconds(this.currentAdPosition));
                        } else if (seconds > TimeUtils.parseSeconds(this.currentAdPosition) && !this.hasAdStarted) {
                            this.dispatchAdsEvent(AdsEvent.AdsEventType.requestAds);
                            this.shouldStartAd = true;
                            this.isStateLocked = true;
                        }
                    }
                }
            } else {
                this.isWaiting = true;
                // Inside this branch the lock is always false, so the negation always sets it to
                // true.
                isStateLocked = !this.isStateLocked;
            }
        }
        // Advances the countdown once per poll, only while waiting for an ad the page has started
        // but that is not yet playing.
        if (this.isWaiting && this.hasAdStarted && !this.isAdPlaying) {
            this.tickCountdown();
        }
        if (this.shouldStartAd) {
            // Cleared first so the start path runs only once per trigger. countdownTicks is set to
            // -1 so the AdPaused and AdImpression checks see a finished countdown.
            this.shouldStartAd = false;
            this.countdownTicks = -1;
            this.player.getCurrentTime();
            this.isSliding = false;
            // Ads marked "start" are started from the impression event in onEvent, not here.
            if (!this.adPosition.contains("start")) {
                if (this.isPreLoaded) {
                    ((Activity) this.getContext()).runOnUiThread(new Runnable() {
                        @Override
                        @SuppressLint("NewApi")
                        public final void run() {
                            webView.evaluateJavascript("window.player.vastAd.adUnit().resumeAd();", null);
                        }
                    });
                    // isVpaidStarted stops a later trigger from fading the ad in a second time.
                    if (!this.isVpaidStarted) {
                        this.onStartVideoVpaidAds();
                        this.isVpaidStarted = true;
                    }
                } else if (!this.startRequested) {
                    this.startAdIfReady();
                    this.startRequested = true;
                }
            }
        } else {
            // Rescheduling only happens on this branch, so polling stops once a start is consumed,
            // until something posts checkTimeRunnable again.
            this.adContainer.postDelayed(this.checkTimeRunnable, 1000);
        }
    }

    private  void onLearnMoreClick(View view) {
    }

    /**
     * Makes the countdown panel visible if needed and mirrors countdownTicks on the circular bar.
     * Called on the UI thread from tickCountdown.
     */
    private void updateProgress() {
        if (progressLayout.getVisibility() != View.VISIBLE) {
            progressLayout.setVisibility(View.VISIBLE);
        }
        // Cập nhật tiến trình còn lại cho ProgressBar CircularProgressBar
        timeProgressBar.setProgress(countdownTicks);
    }

    @SuppressLint("SuspiciousIndentation")
    @Override
    public final void onEvent( String eventName) {
        this.player.getCurrentTime();

        AdsEvent.AdsEventType adsEventType = null;
        switch (eventName) {
            // The impression starts an ad marked "start" at once. If the countdown is still above
            // zero, the ad is paused and isPauseIgnored is set. Otherwise the ad starts, through
            // startAdIfReady or onStartVideoVpaidAds depending on isPreLoaded.
            case "vpaid:AdImpression":
                this.impressionReceived = true;
                if (this.adPosition.contains("start")) {
                    if (!this.isPreLoaded) {
                        this.startAdIfReady();
                    } else {
                        onStartVideoVpaidAds();
                    }

                } else if (this.countdownTicks > 0) {
                    this.onPauseAd();
                    this.isPauseIgnored = true;
                } else if (!this.isPreLoaded) {
                    this.startAdIfReady();
                    ((Activity) this.getContext()).runOnUiThread(new ResumeAdRunnable(this));
                } else {
                    onStartVideoVpaidAds();
                }
                return;

            case "vpaid:AdVideoStart":
                adsEventType = AdsEvent.AdsEventType.start;
                break;

            case "vpaid:AdVideoFirstQuartile":
                adsEventType = AdsEvent.AdsEventType.firstQuartile;
                break;

            case "vpaid:AdVideoMidpoint":
                adsEventType = AdsEvent.AdsEventType.midpoint;
                break;

            case "vpaid:AdVideoThirdQuartile":
                adsEventType = AdsEvent.AdsEventType.thirdQuartile;
                break;


            // hasAdStarted gates onStartAd, onEndAd, startAdIfReady and the countdown tick in
            // checkAdTime.
            case "vpaid:AdStarted":
                this.hasAdStarted = true;
                adsEventType = AdsEvent.AdsEventType.gotAds;
                break;
            case "vpaid:resumeAd":
                ((Activity) VpaidAdView.this.getContext()).runOnUiThread(new ResumeAdRunnable(VpaidAdView.this));
                return;

            case "vpaid:AdPaused":
                ((Activity) this.getContext()).runOnUiThread(new PauseAdRunnable(this));
                // With touchState 2, an ad that has started, and a countdown that has run out,
                // ResumeTimerRunnable is posted on the view's handler.
                if (this.touchState == 2 && this.hasAdStarted && this.countdownTicks < 0) {
                    this.getHandler().post(new ResumeTimerRunnable(this));
                }
                return;

            case "ad:end":
                // An ad:end with no start counts as a playback error, but only once per ad. It
                // needs the ad to be ready and error-free, and isVpaidStarted is set after the
                // reset so any later ad:end returns early.
                if (!this.hasAdStarted) {
                    if (this.hasError || !this.isReadyToShow || this.isVpaidStarted) {
                        return;
                    }

                    this.dispatchAdsEvent(AdsEvent.AdsEventType.playError);
                    resetAds();
                    this.isVpaidStarted = true;
                }

                // onEndAd acts only when hasAdStarted is true.
                this.onEndAd();
                return;
            case "vpaid:error_ads_gg":
                // Ignored until readyToShowAd has run. hasError makes hideAd skip its rewind, and
                // removing the callback stops polling.
                if (this.isReadyToShow) {
                    this.dispatchAdsEvent(AdsEvent.AdsEventType.playError);
                    this.hasError = true;
                    this.isWaiting = false;
                    this.adContainer.removeCallbacks(this.checkTimeRunnable);
                }
                return;
            default:
                return;
        }
        this.dispatchAdsEvent(adsEventType);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void onResetAllAds() {
        this.isStateLocked = false;
        this.adContainer.removeCallbacks(this.checkTimeRunnable);
        this.removeCallbacks(this.adProgressRunnable);
        // Restores the start value; tickCountdown slides the panel in only when it sees 5.
        countdownTicks = 5;
        ArrayList<Object> pendingAds = this.pendingAds;
        if (pendingAds != null) {
            pendingAds.clear();
        }

        ViewGroup container = this.adContainer;
        if (container != null) {
            // Any exception from the WebView teardown is swallowed, so the flag and view resets
            // below always run.
            try {
                container.removeView((View) this.webView);
                this.adContainer.removeAllViews();
                this.webView.clearHistory();
                this.webView.removeAllViewsInLayout();
                this.webView.clearCache(true);
                // Undoes the bridge that loadAd registers under the same name, so the next loadAd
                // can register a fresh one.
                this.webView.removeJavascriptInterface("AndroidBridge");
                this.webView.stopLoading();
                CookieSyncManager.createInstance(this.getContext());
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            } catch (Exception e) {
            }
        }

        // Restores the circular bar to a maximum of 5 to match the countdown's start value.
        this.timeProgressBar.setmMaxProgress(5);
        this.timeProgressBar.setTextColor(-1);  // Set màu trắng
        this.timeProgressBar.setProgress(5);
        this.adContainer.removeAllViews();
        this.isVpaidStarted = false;
        this.isWaiting = false;
        this.isPauseIgnored = false;
        this.isAdShowing = false;
        this.isSliding = false;
        this.hasAdStarted = false;
        this.isAdFinished = false;
        this.isAdPlaying = false;
        this.impressionReceived = false;
        this.hasError = false;
        this.startRequested = false;
        this.isPaused = false;
        this.isComplete = false;
        this.isReadyToShow = false;
        this.shouldStartAd = false;
        int defaultSkip = AdConfigDefaults.value;
        skipCountdown = 5;
        this.loadingProgress.setVisibility(GONE);
        this.progressLayout.setVisibility(GONE);
        this.muteImage.setVisibility(GONE);
        this.learnMoreText.setVisibility(GONE);
        this.skipButton.setVisibility(GONE);
        this.adCountText.setVisibility(GONE);
        this.adContainer.setVisibility(GONE);
        this.adTitleText.setVisibility(GONE);
        return;
    }

    private  void onMuteClick(View view) {
        CopyOnWriteArrayList listeners = this.listeners;
        if (listeners != null) {
            listeners.size();
        }
    }

    @Override
    public final boolean onMuteState() {
        return false;
    }

    @Override
    public final void onStartAd() {
        if (this.hasAdStarted) {
            this.fadeInAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_in_ads);
            this.fadeInAnimation.setAnimationListener(new FadeInAnimationListener(this));
            if (!this.adPosition.contains("start")) {
                this.onStartVideoVpaidAds();
            }
        }

    }

    @Override
    public final void onStartVideoVpaidAds() {
        this.fadeInAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_in_ads);
        this.fadeInAnimation.setAnimationListener(new FadeInAnimationListener(this));
        if (this.impressionReceived) {
            ((Activity) this.getContext()).runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    adContainer.startAnimation(fadeInAnimation);
                    // Starts the once-a-second startProgressTimer loop; it runs until onEndAd or
                    // onResetAllAds removes it.
                    post(adProgressRunnable);
                    ((Activity) getContext()).runOnUiThread(new StartAdAnimationRunnable(VpaidAdView.this));
                }
            });
        }

        this.isAdShowing = true;
    }

    @Override
    public final void onPauseAd() {
        ((Activity) this.getContext()).runOnUiThread(new PauseShownAdRunnable(this));
    }

    /**
     * Called once per progress tick. Example: from 5, the button reads the label followed by 5 and
     * stays disabled, and the count drops to 4. After five ticks it reaches 0, the text switches
     * and the button becomes enabled. The count never goes below zero.
     */
    private  void updateSkipText() {
        if (this.skipCountdown > 0) {
            this.skipButton.setEnabled(false);
            this.skipButton.setText(skipLabel + " " + this.skipCountdown);
            skipCountdown--;
        } else if (this.skipCountdown == 0) {
            this.skipButton.setText(getContext().getString(R.string.string_skipable));
            this.skipButton.setEnabled(true);
        }
    }

    @Override
    public final int durationAd() {
        return 0;
    }

    @Override
    public final void onClickAd() {
        this.dispatchAdsEvent(AdsEvent.AdsEventType.clicked);
    }

    @Override
    public final void onClickSkipAd() {
        this.webView.loadUrl("javascript:(function() { window.player.trigger('user:skipad'); })()");
        this.dispatchAdsEvent(AdsEvent.AdsEventType.skipped);
    }

    private  void hideProgressLayout() {
        this.progressLayout.setVisibility(GONE);
    }

    private  void collapseProgressLayout() {
        progressLayout.setVisibility(GONE);
    }

    private  void onSkipButtonClick(View view) {
        this.onClickSkipAd();
    }

    @SuppressLint("SetTextI18n")
    public final void startProgressTimer() {
        this.dispatchAdsEvent(AdsEvent.AdsEventType.adprogress);
        ((Activity) this.getContext()).runOnUiThread(() -> this.updateSkipText());
        this.isAdPlaying = true;
        this.postDelayed(this.adProgressRunnable, 1000L);
    }

    @Override
    public final void onErrorAd() {
        this.dispatchAdsEvent(AdsEvent.AdsEventType.playError);
    }

    @Override
    public final void onResumeAd() {
        this.dispatchAdsEvent(AdsEvent.AdsEventType.resume);
    }

    @Override
    public final void onEndAd() {
        if (this.hasAdStarted) {
            this.removeCallbacks(this.adProgressRunnable);
            this.isAdPlaying = false;
            ((Activity) this.getContext()).runOnUiThread((Runnable) (new Runnable() {
                @Override
                public final void run() {
                    hideAd();
                }
            }));
            this.player.getCurrentTime();
            this.isAdShowing = false;
            this.dispatchAdsEvent(AdsEvent.AdsEventType.complete);
            this.isWaiting = false;
            this.isComplete = true;
        }

    }

    public VpaidAdView(Context context) {
        this(context, 0);
    }

    /**
     * Call after construction, once per ad. It resets all state, sets up and attaches the WebView
     * hidden, and, for a preloaded ad, begins polling at once. For other ads polling starts from
     * readyToShowAd.
     */
    public final void loadAd(String adTagXml, boolean isPreLoaded) {
        this.adTagXml = adTagXml;
        this.isPreLoaded = isPreLoaded;

        // onResetAllAds needs API 21, so on older versions only the callback removal below clears
        // the previous ad.
        if (Build.VERSION.SDK_INT >= 21) {
            this.onResetAllAds();
        }

        try {
            this.adContainer.removeCallbacks(this.checkTimeRunnable);
            this.removeCallbacks(this.adProgressRunnable);
        } catch (Exception e) {
            e.toString();
        }

        this.player.getCurrentTime();
        // Remote WebView debugging is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((this.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // The page talks back to this view through this bridge. onEvent and readyToShowAd are the
        // entry points it uses.
        this.webView.addJavascriptInterface(new AndroidBridge(getContext(), this), "AndroidBridge");
        this.webView.setWebChromeClient(new AdWebChromeClient());
        this.webView.setWebViewClient(new AdWebViewClient(this));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = 17;
        this.adContainer.addView(this.webView, (ViewGroup.LayoutParams) params);
        // INVISIBLE rather than GONE keeps the container laid out while the ad page loads behind
        // the player.
        this.adContainer.setVisibility(INVISIBLE);
        ((Activity) this.getContext()).runOnUiThread(new ShowAdViewRunnable(this));
        this.player.getCurrentTime();
        this.player.getCurrentTime();
        if (isPreLoaded) {
            this.checkAdTime();
        }

        this.webView.setOnTouchListener(new EvvoVanListener(this));
    }

    /**
     * Sorts the shared list in place and returns that same list, so changes made by callers affect
     * timeKeys.
     */
    public final ArrayList getTimeKeys() {
        Collections.sort(this.timeKeys, new AdTimeComparator());
        return this.timeKeys;
    }

    /**
     * Returns a new list holding the map's keys in AdTimeComparator order; adsByTime itself is not
     * reordered.
     */
    public final List<String> getSortedAdTimes() {
        List timesList = new ArrayList(this.adsByTime.keySet());
        Collections.sort(timesList, new AdTimeComparator());
        return this.adsByTime == null ? new CopyOnWriteArrayList() : timesList;
    }

    /**
     * Must run before anything else touches the views. The WebView is only created here and is
     * attached later by loadAd.
     */
    public final void initViews() {
        inflate(this.getContext(), R.layout.video_player_vpaid, this);

        TextView willShowText = findViewById(R.id.text_ads_will_show_vpaid);
        this.loadingProgress = findViewById(R.id.progress_loading_ads_vpaid);
        this.muteImage = findViewById(R.id.image_mute);
        this.adCountText = findViewById(R.id.text_number_of_ads_vpaid);
        this.adTitleText = findViewById(R.id.text_ads_title_vpaid);
        this.timeProgressBar = findViewById(R.id.progress_time_before_vpaid);
        this.learnMoreText = findViewById(R.id.text_learn_more_vpaid);
        this.adContainer = findViewById(R.id.view_container_ads_vpaid);
        this.progressLayout = findViewById(R.id.linear_progress_show_ads_before_vpaid);
        this.skipButton = findViewById(R.id.text_skip_ads_vpaid);
        this.skipLabel = getResources().getString(R.string.string_can_skip_after);
        this.setupViews();
        this.webView = new WebView(this.getContext());
    }

    public final void setupViews() {
        this.loadingProgress.getIndeterminateDrawable().setColorFilter(this.getResources().getColor(R.color.color_progress_ads), PorterDuff.Mode.SRC_IN);

        // The maximum of 5 matches the starting value of countdownTicks.
        this.timeProgressBar.setmMaxProgress(5);
        this.timeProgressBar.setTextColor(-1);
        this.timeProgressBar.setProgress(5);

        this.learnMoreText.setOnClickListener(this::onLearnMoreClick);
        this.skipButton.setOnClickListener(this::onSkipButtonClick);
        this.muteImage.setOnClickListener(this::onMuteClick);

        // Stored as fields so that removeCallbacks can cancel exactly the instances that were
        // posted.
        this.checkTimeRunnable = this::checkAdTime;
        this.adProgressRunnable = this::startProgressTimer;
    }


    /**
     * Advances the countdown before an ad. Ads marked "start" skip it and start at once. Trace
     * from 5: the first call slides the panel in and leaves 4, then the values fall to -1 over
     * five more calls. The seventh call sees a negative count, slides the panel out and requests
     * the start.
     */
    public final synchronized void tickCountdown() {
        if (adPosition.contains("start")) {
            isWaiting = false;
            shouldStartAd = true;
        } else {
            ((Activity) this.getContext()).runOnUiThread(() -> this.updateProgress());
            Animation slideInAnimation;
            if (countdownTicks == 5) {
                slideInAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.translate_left_right);
                this.progressLayout.startAnimation(slideInAnimation);
                this.isSliding = true;
            }

            if (this.countdownTicks < 0) {
                slideInAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.translate_right_left);
                this.progressLayout.startAnimation(slideInAnimation);
                this.shouldStartAd = true;
                ((Activity) this.getContext()).runOnUiThread(() -> this.collapseProgressLayout());
            }

            this.countdownTicks--;
        }

        this.player.getCurrentTime();
    }


    @Override
    public final void readyToShowAd() {
        if (!this.isPreLoaded) {
            this.isReadyToShow = true;

            ((Activity) this.getContext()).runOnUiThread(new Runnable() {
                @Override
                @SuppressLint("NewApi")
                public final void run() {
                    webView.evaluateJavascript("window.player.AdsPlugin.initAd({ adTagXML: '" + escapeJsString(adTagXml) + "', preLoaded: true, type: 'preroll' , adsITVC : false}); ", null);
                    player.getCurrentTime();
                    int ticks = countdownTicks;
                }
            });
            this.checkAdTime();
        }

    }

    @SuppressLint("NewApi")
    public final void startAdIfReady() {
        this.isAdPlaying = true;
        if (this.impressionReceived) {
            if (this.hasAdStarted) {
                if (!this.isAdShowing) {
                    ((Activity) this.getContext()).runOnUiThread(() -> this.showAd());
                    this.dispatchAdsEvent(AdsEvent.AdsEventType.start);
                }
            }
        }
    }

    /**
     * Runs on the UI thread. It resumes the ad unit, copies the main player's mute state into the
     * page, fades the ad in, stops polling, and hides the countdown panel.
     */
    private  void showAd() {
        this.isAdShowing = true;
        this.fadeInAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_in_ads);
        this.fadeInAnimation.setAnimationListener(new FadeInAnimationListener(this));
        this.webView.evaluateJavascript("window.player.vastAd.adUnit().resumeAd();", null);

        if (!this.player.isMuted()) {
            this.webView.loadUrl("javascript:(function() { window.player.muted(false); })()");
        } else {
            this.webView.loadUrl("javascript:(function() { window.player.muted(true); })()");
        }

        this.adContainer.startAnimation(this.fadeInAnimation);
        ((Activity) this.getContext()).runOnUiThread(new StartAdAnimationRunnable(this));
        this.adContainer.removeCallbacks(this.checkTimeRunnable);
        this.progressLayout.setVisibility(GONE);
    }

    @SuppressLint("NewApi")
    public final void initAdPlugin() {
        this.webView.evaluateJavascript("window.player.AdsPlugin.initAd({ adTagXML: '" + escapeJsString(this.adTagXml) + "', preLoaded: true, type: 'preroll' , adsITVC : false}); ", null);
        this.webView.evaluateJavascript("window.player.vastAd.adUnit().resumeAd();", null);
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c < 0x20
                    || c == 0x2028 || c == 0x2029) {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Wraps the type in an event aimed at video with no ad model attached. Nothing is sent while
     * there is no listener, and any exception thrown by the listener is swallowed so the ad flow
     * keeps going.
     */
    public final void dispatchAdsEvent(AdsEvent.AdsEventType type) {
        try {
            AdsEvent event = new AdsEvent() {

                @Override
                public final AdsEvent.AdTypeTarget getTypeTarget() {
                    return AdTypeTarget.video;
                }

                @Override
                public final AdsModel getAds() {
                    return null;
                }

                @Override
                public final AdsEventType getType() {
                    return type;
                }

            };

            OnAdsEventListener adsEventListener = this.adsEventListener;
            if (adsEventListener != null) {
                adsEventListener.onAdsEventListener(event);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    public final void resetAds() {
        if (Build.VERSION.SDK_INT >= 21) {
            this.onResetAllAds();
        }

    }


    /**
     * Sets the defaults before building the views. adPosition starts as "start", and both
     * countdowns start at 5. initViews runs last because it relies on nothing but the context.
     */
    public VpaidAdView(Context context, int number) {
        super(context, null, 0);
        int defaultSkip = AdConfigDefaults.value;
        this.skipCountdown = 5;
        this.timeKeys = new ArrayList<>();
        this.isAdPlaying = false;
        this.shouldStartAd = false;
        this.adsByTime = new HashMap<>();
        this.listeners = new CopyOnWriteArrayList<>();
        countdownTicks = 5;
        this.isEnabled = true;
        this.adPosition = "start";
        this.isVpaidStarted = false;
        this.isAdShowing = false;
        this.isSliding = false;
        this.isPauseIgnored = false;
        this.hasAdStarted = false;
        this.isAdFinished = false;
        this.touchState = 4;
        this.initViews();
    }

    /**
     * This and the remaining player callbacks only defer to the interface's default behaviour; the
     * player reaches this view only through the IPlayer calls above.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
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
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }
}
