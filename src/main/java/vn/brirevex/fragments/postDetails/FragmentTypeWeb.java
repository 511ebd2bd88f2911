/*
 * Shows one news article as a web page under a native header (title, author, sapo, time, counts,
 * image), with an optional video player, clickable tags, a latest-news list and share and comment
 * buttons. initUI wires the views and the WebView, and setUserVisibleHint reports when the page
 * becomes visible; isDataLoaded and isRequestPending make sure loading starts only once both have
 * happened, whichever comes first. Loading runs as a chain: onPageSelected, then getNewsDetail,
 * then getLastestNews, then setData, which fills the views and loads the article URL. Playback
 * goes through the shared PlayerController, which calls back into this fragment as its
 * PlayerListener to switch the thumbnail, play button and spinner. mHideHandler runs a single hide
 * timer, and an ads listener is registered when the host activity reports that its ads SDK has
 * started.
 */
package vn.brirevex.fragments.postDetails;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vcc.viv.ads.transport.VccAds;
import vcc.viv.ads.transport.VccAdsListener;

import vn.brirevex.R;
import vn.brirevex.activity.CommentActivity2;
import vn.brirevex.activity.MainActivity;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.activity.SearchActivity;
import vn.brirevex.activity.posts.PostDetailsActivity;
import vn.brirevex.adapter.postDetails.LatestNewsAdapter;
import vn.brirevex.base.BaseActivity;
import vn.brirevex.fragments.FragmentVodChild;
import vn.brirevex.models.news.News;
import vn.brirevex.models.news.Tags;
import vn.brirevex.player.PlayerController;
import vn.brirevex.player.PlayerListener;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.GetAListNewsResponse;
import vn.brirevex.service.retrofit.response.GetNewsDetailsResponse;
import vn.brirevex.service.retrofit.response.StreamResponse;
import vn.brirevex.utils.JWTIO;
import vn.brirevex.utils.LogUtils;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.DialogPlayer;
import vn.brirevex.view.TagLayout;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class FragmentTypeWeb extends FragmentPostDetails implements PlayerListener {
    /**
     * Uses the no-argument constructor and passes the article and activity listener through
     * initData instead of setArguments, so no Bundle is built here.
     */
    public static FragmentTypeWeb newInstance(News news, PostDetailsActivity.PostDetailActivityListener listener) {
        FragmentTypeWeb fragmentTypeWeb = new FragmentTypeWeb();
        fragmentTypeWeb.initData(news, listener);
        return fragmentTypeWeb;
    }

    @BindView(R.id.swipe_refresh)
    public
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.scrollView)
    public
    NestedScrollView scrollView;

    @BindView(R.id.layout_lastest_news)
    public
    LinearLayout layoutLastestNews;

    @BindView(R.id.tv_title)
    public
    SanFranciscoDisplayBold tvTitle;

    @BindView(R.id.tv_author)
    public
    SanFranciscoDisplayBold tvAuthor;

    @BindView(R.id.tag_layout)
    public
    TagLayout tagLayout;

    @BindView(R.id.tv_sapo)
    public
    SanFranciscoDisplaySemibold tvSapo;

    @BindView(R.id.web_view)
    public
    WebView webView;

    @BindView(R.id.tv_time)
    public
    SanFranciscoDisplayRegular tvTime;

    @BindView(R.id.shimmerLayout)
    public
    ShimmerFrameLayout shimmerLayout;

    @BindView(R.id.tv_error)
    public
    TextView tvError;

    @BindView(R.id.rv_latest_news)
    public
    RecyclerView rvLatestNews;

    @BindView(R.id.ripple_btn_share_fb)
    public
    RippleViewLinear rippleBtnShareFb;

    @BindView(R.id.ripple_btn_comment)
    public
    RippleViewLinear rippleBtnComment;

    @BindView(R.id.tv_share_count)
    public
    TextView tvShareCount;

    @BindView(R.id.tv_comment_count)
    public
    TextView tvCommentCount;

    @BindView(R.id.layout_player)
    public
    RelativeLayout layoutPlayer;

    @BindView(R.id.layout_player_control)
    public
    RelativeLayout layoutPlayerControl;

    @BindView(R.id.player_view)
    public
    PlayerView playerView;

    @BindView(R.id.btn_play)
    public ImageView btnPlay;

    @BindView(R.id.tv_live)
    public
    TextView tvLive;

    @BindView(R.id.progress_loading)
    public
    ProgressBar progressLoading;

    @BindView(R.id.iv_image)
    public
    ImageView ivImage;

    @BindView(R.id.layout_box_top_details)
    public
    LinearLayout layoutBoxTopDetails;

    @BindView(R.id.layout_content)
    public RelativeLayout layoutContent;

    @BindView(R.id.layout_loading_web_view)
    public
    LinearLayout layoutLoadingWebView;

    /**
     * Obtained from PlayerController.getInstance in onViewCreated, so it is null until the view
     * exists; the play button, setupPlayer and onPause all depend on it.
     */
    private PlayerController playerController;

    /**
     * Replaced only when the latest-news call returns a non-empty list; while it stays empty,
     * setData hides the whole latest-news section.
     */
    private ArrayList<News> mListLatestNews;
    /**
     * Replaced by the tags of the detailed article once getNewsDetail succeeds; updateTags builds
     * one chip per entry.
     */
    private ArrayList<Tags> mListTags;

    private MainService mainServiceV2;

    /**
     * Time in milliseconds between the last show or play request and the moment mHideRunnable
     * marks the controls hidden.
     */
    private static final int AUTO_HIDE_DELAY_MILLIS = 2000;
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment; delayedHide and showControl keep at most one mHideRunnable pending on it.
     */
    private final Handler mHideHandler = new Handler();
    private final int STATE_RELEASED = 0;

    private int mCurrentProgress;
    private int mCurrentState;

    /**
     * Media address handed to the player: the live URL, else the video URL, or the stream URL
     * returned by getDataStream. When it is null or blank, setupPlayer only hides the player
     * controls.
     */
    private String mUrl;
    /**
     * Set true by show, onBackPortrait and the video branch of setData, and cleared by hideControl
     * when the hide timer fires.
     */
    private boolean isControlVisible;

    @BindView(R.id.layout_ads_banner_detail_top)
    public ConstraintLayout layoutAdsBannerDetailTop;

    @BindView(R.id.layout_ads_banner_detail_bottom)
    public ConstraintLayout layoutAdsBannerDetailBottom;

    private VccAds vccAds;

    /**
     * Key under which the ads listener is registered; onViewCreated builds it, and
     * adRequestSuccess compares the incoming adId against it.
     */
    private String tagName = "";
    /**
     * Copied from the host BaseActivity in onViewCreated; ads are wired up only when it is true.
     */
    private Boolean currentInitAdsSDK = false;

    private boolean isAdsSuccess = false;

    /**
     * Both lists start empty rather than null, so setData and updateTags can iterate over them
     * even before any response arrives.
     */
    public FragmentTypeWeb() {
        mListLatestNews = new ArrayList<>();
        mListTags = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_post_details_type_web;
    }


    @Override
    public void initUI() {

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh goes through refreshNewsDetail, which checks connectivity and whether a
        // detail request is already running.
        swipeRefresh.setOnRefreshListener(() -> {
            refreshNewsDetail();
        });

        // A tap on the player area shows the play button again and restarts the two-second hide
        // timer.
        layoutPlayerControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showControl();
            }
        });
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles playback. Pausing restores the play icon; otherwise the pause icon is
                // shown and setupPlayer hands the article to the controller again.
                if (playerController.isPlaying()) {
                    playerController.pause();
                    btnPlay.setImageResource(R.drawable.ic_play_button);
                    btnPlay.setVisibility(View.VISIBLE);
                } else {
                    btnPlay.setImageResource(R.drawable.ic_pause_button);
                    setupPlayer();
                }
            }
        });
        // Nested scrolling is turned off so the list moves with the outer NestedScrollView instead
        // of scrolling on its own.
        rvLatestNews.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvLatestNews.setNestedScrollingEnabled(false);


        // JavaScript, DOM storage, database storage and geolocation are enabled so that article
        // pages that rely on them can run inside the app.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);

        // A wide viewport, overview mode and an initial scale of 1 together lay the page out at
        // its own viewport width and zoom it out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setInitialScale(1);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // On KitKat and newer the WebView keeps its default layer and remote content debugging is
        // turned on only for debuggable builds. Older releases fall back to software rendering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_NONE, null);
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // The transparent background lets the layout behind the WebView show until the page draws
        // its own background.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                LogUtils.d("FragmentTypeWeb => onPageCommitVisible => ");
                super.onPageCommitVisible(view, url);
                layoutLoadingWebView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);


            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("mobile-news-reader-video://") || url.startsWith("mobile-news-reader-youtube://")) {
                    String handleUrl = url.replaceFirst("mobile-news-reader-video://", "")
                            .replaceFirst("mobile-news-reader-youtube://", "");
                    new DialogPlayer(context, handleUrl, news.getAvatar());
                } else {
                    // kiểm tra url trả về có phải url cũ không
                    if (isPortalUrl(url)) {
                        // Portal links are loaded explicitly because returning true above cancels
                        // the WebView's own navigation.
                        webView.loadUrl(url);
                    } else {
                        // Mở web browser truyền link bên ngoài
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            }

        });
        // Sharing needs both a title and a share URL. setData repeats this check once the detailed
        // article replaces the one passed in.
        if (news != null && news.getTitle() != null && !news.getTitle().isEmpty() && news.getShareUrl() != null && !news.getShareUrl().isEmpty()) {
            rippleBtnShareFb.setVisibility(View.VISIBLE);
        } else {
            rippleBtnShareFb.setVisibility(View.GONE);
        }
        rippleBtnShareFb.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinear rippleView) {
                // Reads news when the button is clicked, so after a successful fetch it shares the
                // detailed article rather than the one passed to newInstance.
                Utils.shareUrl(context, "com.facebook.katana", news.getTitle(), news.getShareUrl());
            }
        });
        rippleBtnComment.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinear rippleView) {
                // The comment screen receives the article id, title and URL, the zone id converted
                // to a String, and type 1.
                Intent intent = new Intent(context, CommentActivity2.class);
                intent.putExtra("id", news.getNewsId());
                intent.putExtra("title", news.getTitle());
                intent.putExtra("url", news.getUrl());
                intent.putExtra("zone", String.valueOf(news.getZoneId()));
                intent.putExtra("type", 1);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_up_over_screen, 0);

            }
        });
        // Marks the views as ready. If the page became visible before initUI ran, isRequestPending
        // is already true and loading starts here instead of in setUserVisibleHint.
        isDataLoaded = true;
        if (isRequestPending) {
            onPageSelected();
        }

    }


    /**
     * Accepts only http or https links whose host is the portal host or a subdomain of it. The
     * scheme is compared ignoring case, the host is lowercased with Locale.ROOT, and the leading
     * dot in the suffix check means a host that merely ends with the same letters, without a dot
     * boundary, is rejected. A missing scheme or host gives false.
     */
    private static boolean isPortalUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("m.newsportal.example") || host.endsWith(".m.newsportal.example");
    }

    /**
     * Without a news id there is nothing to request, so the error view is shown instead of the
     * loading shimmer.
     */
    private void onPageSelected() {

        if (news.getNewsId() != null && !news.getNewsId().isEmpty()) {
            showLoading();
            getNewsDetail();

        } else {
            showError("Kh\u00f4ng th\u1ec3 l\u1ea5y th\u00f4ng tin b\u00e0i vi\u1ebft");
        }
    }

    /**
     * Without a network connection the spinner is stopped and an error message replaces the
     * content.
     */
    private void refreshNewsDetail() {
        if (Utils.isInternetOn(context)) {
            // getNewsDetail keeps isViewAttached true until its callback finishes, so a pull while
            // a request is already running only stops the spinner instead of sending a second
            // request.
            if (!isViewAttached) {
                getNewsDetail();
            } else {
                swipeRefresh.setRefreshing(false);
            }
        } else {
            swipeRefresh.setRefreshing(false);
            showError("Kh\u00f4ng c\u00f3 k\u1ebft n\u1ed1i m\u1ea1ng.");
        }

    }

    private void onHideTimeout() {
        hideControl();

    }

    /**
     * Final step of the load chain, run after the latest-news request whether it succeeded or
     * failed. It fills the header, prepares the player, loads the article into the WebView, binds
     * the latest news and tags, and then clears isDataLoaded.
     */
    private void setData() {
        showContent();
        listener.setNews(news);
        tvTitle.setText(news.getTitle());
        tvAuthor.setText(news.getAuthor());
        tvSapo.setText(news.getSapo());
        if (news.getTitle() != null && !news.getTitle().isEmpty() && news.getShareUrl() != null && !news.getShareUrl().isEmpty()) {
            rippleBtnShareFb.setVisibility(View.VISIBLE);
        } else {
            rippleBtnShareFb.setVisibility(View.GONE);
        }
        tvTime.setText(Utils.convertDateTimeToDateTime(news.getDistributionDate(), 5, 4));
        tvCommentCount.setText(Utils.convertCountNumberToString(news.getCommentCount(), "B\u00ecnh lu\u1eadn"));
        tvShareCount.setText(Utils.convertCountNumberToString(news.getShareCount(), "Chia s\u1ebb"));
        // Glide is given the application context, so the image load is tied to the application
        // lifecycle rather than the fragment's; if the load fails, the splash background is shown.
        Glide.with(context.getApplicationContext())
                .load(news.getAvatar())
                .error(R.drawable.bg_splash)
                .into(ivImage);
        // Only news types 9, 10 and 11 get a player; each starts with the thumbnail and the play
        // icon showing and the spinner hidden.
        if (news.getType() == 9 || news.getType() == 10 || news.getType() == 11) {
            mUrl = news.getLiveUrl();
            isControlVisible = true;
            ivImage.setVisibility(View.VISIBLE);
            btnPlay.setVisibility(View.VISIBLE);
            btnPlay.setImageResource(R.drawable.ic_play_button);
            progressLoading.setVisibility(View.GONE);
            // Live-TV articles with a non-zero channel get their URL asynchronously from
            // getDataStream, which calls setupPlayer itself once the stream URL arrives.
            if (news.getIsLiveTv() == 1 && news.getChannelLiveTv() != 0) {
                //live video
                getDataStream(news.getChannelLiveTv());
            } else {
                // When there is no live URL, the plain video URL is used instead.
                if (mUrl == null || mUrl.isEmpty()) {
                    mUrl = news.getVideoUrl();
                }
                setupPlayer();
            }
        }
        // Runs for every news type; when mUrl is still null or blank, setupPlayer only hides the
        // player control and the play button.
        setupPlayer();
        String url = news.getUrl();
        if (!url.contains("http://") && !url.contains("https://")) {
            url = "http://" + url;

        }
        // The NativeApp header is sent only with this first load; portal links followed later
        // through shouldOverrideUrlLoading use loadUrl without extra headers.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("NativeApp", "1");
        webView.loadUrl(url, extraHeaders);
        if (mListLatestNews != null && !mListLatestNews.isEmpty()) {
            layoutLastestNews.setVisibility(View.VISIBLE);
            LatestNewsAdapter latestNewsAdapter = new LatestNewsAdapter(context, mListLatestNews, mItemListener);
            rvLatestNews.setAdapter(latestNewsAdapter);
        } else {
            layoutLastestNews.setVisibility(View.GONE);
        }
        // Clearing isDataLoaded after the first full render means a later setUserVisibleHint(true)
        // does not fetch the article again.
        updateTags();
        isDataLoaded = false;

    }

    /**
     * Passed to LatestNewsAdapter. Full-screen and open-news requests are forwarded to the
     * activity listener, the other callbacks have no effect here, and the scroll position is
     * reported as 0.
     */
    private FragmentTypeNative.ItemListener mItemListener = new FragmentTypeNative.ItemListener() {

        @Override
        public void closeMiniumScreen() {

        }

        @Override
        public void openMiniumScreen(int position, String url) {

        }

        @Override
        public void openFullScreen(int position, String url) {
            listener.openFullscreen(position, url);
        }

        @Override
        public void openBrowser(String url) {

        }

        @Override
        public void openNews(News news) {
            listener.openNews(news);
        }

        @Override
        public void scrollToPosition(int position) {

        }

        @Override
        public int getCurrentScrollPosition() {
            return 0;
        }
    };

    /**
     * Runs when the player comes back from full screen: the thumbnail and play button are shown
     * again, the playback position is stored on news, and the hide timer is started.
     */
    public void onBackPortrait(int currentProgress) {
        try {
            String str = "currentProgress   " + currentProgress;
            isControlVisible = true;
            ivImage.setVisibility(View.VISIBLE);
            btnPlay.setVisibility(View.VISIBLE);
            btnPlay.setImageResource(R.drawable.ic_play_button);
            progressLoading.setVisibility(View.GONE);
            news.setCurrentTime(currentProgress);
            delayedHide(AUTO_HIDE_DELAY_MILLIS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the play button and replaces any pending hide with a new one two seconds later.
     */
    private void showControl() {
        show();
        // Delay hide control
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, AUTO_HIDE_DELAY_MILLIS);

    }

    /**
     * Hands the article to the shared controller. An empty mUrl hides the controls and returns
     * early; any exception is caught so a player error cannot break the page.
     */
    private void setupPlayer() {
        try {
            if (mUrl == null || mUrl.trim().length() == 0) {
                layoutPlayerControl.setVisibility(View.GONE);
                btnPlay.setVisibility(View.GONE);
                return;

            }
            String str = "mUrl   " + mUrl;
            delayedHide(AUTO_HIDE_DELAY_MILLIS);
            // The controller gets the media address through news, so mUrl is copied there before
            // setDataVideoLive is called.
            news.setBaseUrl(mUrl);
            btnPlay.setVisibility(View.GONE);
            ivImage.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            // The listener is attached before the data so that callbacks fired by setDataVideoLive
            // already reach this fragment.
            playerController.setPlayerListener(this);
            playerController.setDataVideoLive(news, playerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void show() {
        // Show the control form
        isControlVisible = true;
        btnPlay.setVisibility(View.VISIBLE);
    }

    /**
     * Removing first keeps a single pending hide, so repeated calls push the deadline back instead
     * of stacking runnables.
     */
    private void delayedHide(int delayMillis) {
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }

    private void hideControl() {
        isControlVisible = false;

    }

    /**
     * Playback has started: the live label and pause icon are shown and the spinner is hidden at
     * once.
     */
    @Override
    public void onRunPlayer() {
        tvLive.setVisibility(View.VISIBLE);
        progressLoading.setVisibility(View.GONE);
        btnPlay.setImageResource(R.drawable.ic_pause_button);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The thumbnail and play button are swapped for the player view 700 ms later on the main
        // looper.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ivImage.setVisibility(View.GONE);
                btnPlay.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
            }
        }, 700);

    }

    /**
     * Restores the play icon and makes it visible so the user can start playback again.
     */
    @Override
    public void onStopPlayer() {
        btnPlay.setImageResource(R.drawable.ic_play_button);
        btnPlay.setVisibility(View.VISIBLE);
        progressLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFinishPlayer() {
    }

    /**
     * When the player goes idle, the player view is hidden and the thumbnail is shown again.
     */
    @Override
    public void onIdle() {
        playerView.setVisibility(View.GONE);
        ivImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowControllerPlayer(boolean show) {

    }
    @Override
    public void onFullScreenPlayer(boolean isFullScreen) {
    }

    /**
     * Mirrors the player's buffering state in the progress spinner.
     */
    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading) {
            progressLoading.setVisibility(View.VISIBLE);
        } else {
            progressLoading.setVisibility(View.GONE);

        }


    }

    @Override
    public void failed() {
    }

    @Override
    public void success() {
    }

    /**
     * Fired by mHideHandler after the delay; it only clears isControlVisible through
     * onHideTimeout.
     */
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {

            onHideTimeout();
        }
    };


    @Override
    public void onStop() {
        String str = "onStop    " + mCurrentProgress;
        super.onStop();
    }

    /**
     * Pauses the shared player whenever the fragment leaves the foreground, so audio does not keep
     * playing behind another screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        playerController.pause();
    }

    /**
     * Content, shimmer loading and error are three alternative states; each of these three methods
     * shows one of them and hides the other two.
     */
    private void showContent() {
        scrollView.setVisibility(View.VISIBLE);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
    }

    private void showLoading() {
        if (scrollView != null)
            scrollView.setVisibility(View.GONE);
        if (shimmerLayout != null) {
            shimmerLayout.startShimmer();
            shimmerLayout.setVisibility(View.VISIBLE);
        }
        if (tvError != null)
            tvError.setVisibility(View.GONE);

    }

    private void showError(String msg) {
        if (scrollView != null)
            scrollView.setVisibility(View.GONE);
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(msg);
        }

    }

    /**
     * Show the tags of the news
     */
    private void updateTags() {
        // reset tags
        if (tagLayout != null) {
            // Removes the chips from any earlier call, so a reload does not add duplicates.
            tagLayout.removeAllViews();
            try {
                LayoutInflater inflater = getLayoutInflater();
                // If the tag list is null, the NullPointerException thrown by size() is caught
                // below and no tags are shown.
                for (int i = 0; i < mListTags.size(); i++) {
                    View view = inflater.inflate(R.layout.item_tag_post_details, null, false);
                    TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);
                    // Every tag except the last gets a trailing comma, so tags A, B and C read
                    // "A," "B," "C".
                    if (i == mListTags.size() - 1) {
                        tvTag.setText("" + mListTags.get(i).getName());
                    } else {
                        tvTag.setText(mListTags.get(i).getName() + ",");
                    }
                    tagLayout.addView(view);
                    // The tag name is copied into a final local so each click listener searches
                    // for its own tag; the click opens SearchActivity with search type 0.
                    final String tagText = mListTags.get(i).getName();
                    tvTag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, SearchActivity.class);
                            intent.putExtra("search_key", tagText);
                            intent.putExtra("search_type", 0);
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_right_to_left_in,
                                    R.anim.slide_right_to_left_out);
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * First network step. isViewAttached stays true until the callback runs, so refreshNewsDetail
     * can see that a request is in flight. Either outcome stops the refresh spinner.
     */
    public void getNewsDetail() {
        isViewAttached = true;
        mainService.getNewsDetails(Utils.sck(1), news.getNewsId()).enqueue(new Callback<GetNewsDetailsResponse>() {
            @Override
            public void onResponse(Call<GetNewsDetailsResponse> call, Response<GetNewsDetailsResponse> response) {
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);

                }
                GetNewsDetailsResponse res = response.body();
                if (res != null) {
                    // Only status 1 with a non-null data object and article counts as success; it
                    // replaces news and mListTags and moves on to the latest-news request, and
                    // every other case shows an error.
                    if (res.getStatus() == 1) {
                        if (res.getData() != null) {
                            News detailNews = res.getData().getNews();
                            if (detailNews != null) {
                                news = detailNews;
                                mListTags = news.getTags();
                                getLastestNews();
                            } else

                            {
                                showError("Kh\u00f4ng t\u00ecm th\u1ea5y d\u1eef li\u1ec7u.");

                            }
                        } else

                        {
                            showError("Kh\u00f4ng t\u00ecm th\u1ea5y d\u1eef li\u1ec7u.");

                        }
                    } else

                    {
                        // The server's message is shown when it is present and not empty;
                        // otherwise a default message is used.
                        String msgErr = res.getMessage();
                        if (res.getMessage() == null || res.getMessage().isEmpty()) {
                            msgErr = "Kh\u00f4ng t\u00ecm th\u1ea5y d\u1eef li\u1ec7u.";
                        }
                        showError(msgErr);

                    }

                } else

                {
                    showError("Kh\u00f4ng t\u00ecm th\u1ea5y d\u1eef li\u1ec7u.");
                }
                isViewAttached = false;

            }

            @Override
            public void onFailure(Call<GetNewsDetailsResponse> call, Throwable t) {
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);


                }
                t.printStackTrace();
                showError("Kh\u00f4ng t\u00ecm th\u1ea5y d\u1eef li\u1ec7u.");
                isViewAttached = false;

            }
        });
    }


    /**
     * Requests page 1 with 20 items; setData runs whether this call succeeds or fails, so the
     * article still shows when the latest list cannot be loaded.
     */
    private void getLastestNews() {
        mainService.getLastestNewsPaging(Utils.sck(1), 1, 20).enqueue(new Callback<GetAListNewsResponse>() {
            @Override
            public void onResponse(Call<GetAListNewsResponse> call, Response<GetAListNewsResponse> response) {
                GetAListNewsResponse res = response.body();
                if (res != null && res.getStatus() == 1) {
                    // An empty or missing list leaves the previous list in place instead of
                    // clearing it.
                    if (res.getData() != null && res.getData().getNews() != null && !res.getData().getNews().isEmpty()) {
                        mListLatestNews = res.getData().getNews();
                    }
                }
                setData();
            }

            @Override
            public void onFailure(Call<GetAListNewsResponse> call, Throwable t) {
                t.printStackTrace();
                setData();
            }
        });
    }

    /**
     * Get data stream
     */
    private void getDataStream(final int channel) {
        try {
            // The stream service expects a Bearer token built from a freshly signed JWT; if
            // signing throws, the exception is caught below and no stream is requested.
            String token = "Bearer " + JWTIO.createJwtSignedHMAC();
            MyApplication.getInstance().getStreamService().requestStream(token, Utils.getChannel(channel)).enqueue(new Callback<StreamResponse>() {
                @Override
                public void onResponse(Call<StreamResponse> call, Response<StreamResponse> response) {
                    StreamResponse res = response.body();
                    // The stream URL is applied only when the response reports success and has
                    // data, and only while an article is set; failures leave the thumbnail and
                    // play button as they are.
                    if (res != null && res.isSuccess() && res.getData() != null) {
                        if (news != null) {
                            mUrl = res.getData().getStream();
                            setupPlayer();
                        }
                    }
                }

                @Override
                public void onFailure(Call<StreamResponse> call, Throwable t) {

                }
            });
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor is private, so only this fragment creates the handler; it is registered in
     * getAdsSdk under tagName.
     */
    public class VccAdsHandler extends VccAdsListener {

        private VccAdsHandler() {
        }

        @Override
        public void initSuccess() {
            LogUtils.d("FragmentTypeWeb => VccAdsHandler --- initSuccess");
        }

        @Override
        public void adStorePrepared() {
            LogUtils.d("FragmentTypeWeb => VccAdsHandler --- initSuccess");
        }

        @Override
        public void adRequestSuccess(String tag, String rId, String adId, String message) {
            LogUtils.d("FragmentTypeWeb => VccAdsHandler --- initSuccess");

            if (adId != null && adId.equals(tagName) && !adId.isEmpty()) {
                if (rId != null && !rId.isEmpty()) {
                    // ads are not drawn in this fragment
                }
            }
        }

        @Override
        public void adRequestFail(String tag, String rId, String adId, String message) {
            LogUtils.d("FragmentTypeWeb => VccAdsHandler --- initSuccess");
            LogUtils.d(String.format("ADSV2 AD REQUEST - Fail : tag[%s] - requestId[%s] - adId[%s] - mes[%s]", tag, rId, adId, message));
            // A failed ad request is logged with its tag, request id and ad id, and isAdsSuccess
            // is reset.
            isAdsSuccess = false;

        }
    }

    /**
     * Ads are wired up only when the host is MainActivity: the latest-news list gets the shared
     * scroll and touch listeners, and the ads listener is registered only when Utils.checkNullAds
     * returns false for the SDK instance.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void getAdsSdk() {
        if (getActivity() instanceof MainActivity) {
            Utils.MyScroll myScroll = new Utils.MyScroll();
            Utils.MyTouch myTouch = new Utils.MyTouch();
            rvLatestNews.setOnScrollChangeListener(myScroll);
            rvLatestNews.setOnTouchListener(myTouch);
            vccAds = VccAds.getInstance();
            if (!Utils.checkNullAds(vccAds)) {
                vccAds.onVccAdsListener(tagName, new VccAdsHandler());
            }
        }
    }

    /**
     * Runs after the view is created; it takes the shared PlayerController and services from
     * MyApplication and then decides whether to register for ads.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.playerController = PlayerController.getInstance(context);
        mainServiceV2 = MyApplication.getInstance().getMainServiceV2();

        // Adding the current time in milliseconds gives each instance its own listener key even
        // when several of these fragments exist at once.
        this.tagName = FragmentVodChild.class.getSimpleName() + System.currentTimeMillis();
        if (getActivity() instanceof BaseActivity)
            this.currentInitAdsSDK = ((BaseActivity) getActivity()).isInitSdkSuccess;
        if (currentInitAdsSDK) {
            getAdsSdk();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records the visibility so that initUI can start loading later if the views are not ready
        // yet; if initUI has already run and no render has happened since, loading starts now.
        isRequestPending = isVisibleToUser;
        if (isVisibleToUser && isDataLoaded) {
            onPageSelected();
        }
    }
}
