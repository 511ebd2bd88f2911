/*
 * Shows one news post. It reads a News parcel from the launching intent and, when opened from a
 * notification, first refreshes that post from the server. After a 500 ms delay it adds a native
 * or a web fragment into frame_details, chosen by the post type. The fragments call back through
 * the PostDetailActivityListener built in the constructor to open a browser or a related post, or
 * to move video into a full-screen landscape player or a small floating player. Both players share
 * one PlayerController and one VideoConfig. isPortrait, which is set in onConfigurationChanged,
 * decides whether back closes the post or only leaves full screen.
 */
package vn.brirevex.activity.posts;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.brirevex.R;
import vn.brirevex.activity.CommentActivity2;
import vn.brirevex.activity.MyApplication;
import vn.brirevex.activity.WebviewActivity;
import vn.brirevex.base.BaseActivity;
import vn.brirevex.fragments.postDetails.FragmentTypeNative;
import vn.brirevex.fragments.postDetails.FragmentTypeWeb;
import vn.brirevex.models.news.News;
import vn.brirevex.player.PlayerController;
import vn.brirevex.player.PlayerListener;
import vn.brirevex.player.RequestModelAdsVideo;
import vn.brirevex.player.ResponseVideoAds;
import vn.brirevex.player.VideoConfig;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.response.GetNewsDetailsResponse;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.utils.Utils;

public class PostDetailsActivity extends BaseActivity {

    /**
     * Views are injected by ButterKnife.bind in onCreate and stay null until then; the listeners
     * built in the constructor touch them only when invoked, which happens after binding.
     */
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.btn_open_menu_more)
    public LinearLayout btnOpenMenuMore;
    @BindView(R.id.btn_close)
    public ImageView btnClose;
    @BindView(R.id.btn_close_bottom)
    public LinearLayout btnCloseBottom;
    @BindView(R.id.ripple_btn_share)
    public RippleView rippleBtnShare;
    @BindView(R.id.ripple_btn_share_bottom)
    public RippleViewLinear rippleBtnShareBottom;
    @BindView(R.id.ripple_btn_comment_bottom)
    public RippleViewLinear rippleBtnCommentBottom;
    @BindView(R.id.layout_menu_bottom)
    public LinearLayout layoutMenuBottom;
    @BindView(R.id.frame_details)
    public FrameLayout frameDetails;
    @BindView(R.id.layout_menu_more)
    public RelativeLayout layoutMenuMore;
    @BindView(R.id.btn_coppy_link)
    public LinearLayout btnCoppyLink;
    @BindView(R.id.btn_open_browser)
    public LinearLayout btnOpenBrowser;
    @BindView(R.id.iv_three_dot)
    public ImageView ivThreeDot;
    @BindView(R.id.iv_v_zine_logo)
    public ImageView ivVZineLogo;
    @BindView(R.id.layout_minium_screen)
    public RelativeLayout layoutMiniumScreen;
    /**
     * ExoPlayer surface for the landscape full-screen mode; it is shown only once
     * playerListenerFull reports that playback is running.
     */
    @BindView(R.id.player_view_full)
    public PlayerView playerViewFull;
    @BindView(R.id.btn_play_landscape)
    public ImageView btnPlayLandscape;
    @BindView(R.id.progress_loading_landscape)
    public ProgressBar progressLoadingLandscape;
    /**
     * Surface for the floating mini player, driven by playerListenerMini and placed inside
     * layoutMiniumScreen.
     */
    @BindView(R.id.player_view_mini)
    public PlayerView playerViewMini;
    @BindView(R.id.btn_close_minium)
    public ImageView btnCloseMinium;
    @BindView(R.id.v_arrow_down)
    public ImageView vArrowDown;
    @BindView(R.id.progress_loading_minium)
    public ProgressBar progressLoadingMinium;
    @BindView(R.id.layout_full_screen)
    public RelativeLayout layoutFullScreen;
    @BindView(R.id.layout_actionbar_main)
    public RelativeLayout layoutActionbarMain;
    @BindView(R.id.layout_control_minium)
    public RelativeLayout layoutControlMinium;

    private final int STATE_RELEASED = 0x00;
    /**
     * Set by show and hideControl; it tracks only whether the landscape play button is showing.
     */
    private boolean isControllerVisible;
    /**
     * Holds the progress value the fragment passes when it asks for full-screen or mini playback.
     */
    private int mChangeViewProgress;
    /**
     * Passed back to the fragments when video returns to the article, through backToOriginVideo,
     * onPortrait and onBackPortrait.
     */
    private int mCurrentProgress;
    private FragmentManager mFragmentManager;
    private FragmentTypeNative mFragmentTypeNative;
    private FragmentTypeWeb mFragmentTypeWeb;
    /**
     * Created in the constructor with the looper of the constructing thread; it runs mHideRunnable
     * for the 2000 ms auto-hide of the play button.
     */
    private Handler mHideHandler;
    /**
     * The post being shown; it comes from the intent and can be replaced by the server response in
     * getNewsDetail or by a fragment through setNews. Its type picks the fragment in initFragment.
     */
    private News mNews;
    /**
     * Starts true and is changed only in onConfigurationChanged; onBackPressed, onResume and
     * onStop read it to decide what to do.
     */
    private boolean isPortrait;
    private boolean isFromNotif;
    /**
     * True while the floating mini player is active; set by setupPlayer and cleared by every path
     * that hides layoutMiniumScreen, so onResume knows whether to restore it.
     */
    private boolean isMiniuming;
    /**
     * Mirrors the visibility of layoutMenuMore; each handler that hides the menu also resets this
     * flag and restores the grey button and three-dot icons.
     */
    private boolean isMenuMoreOpenning;
    private PlayerController playerController;
    /**
     * Two Retrofit services: mainService loads post details, mainServiceV2 requests video ads.
     */
    private MainService mainService;
    private MainService mainServiceV2;

    private int mCurrentState;
    /**
     * Shared by both player modes; it keeps the current video URL and ad source, so onResume can
     * restart playback from getBaseUrl.
     */
    public VideoConfig videoConfig;

    private Runnable mHideRunnable;

    /**
     * One listener per player view; setupPlayer swaps them on the controller so callbacks update
     * the spinner and view of the mode in use.
     */
    private PlayerListener playerListenerFull,playerListenerMini;

    /**
     * Given to each fragment through newInstance; it is how fragments ask the activity to navigate
     * or change player mode.
     */
    private PostDetailActivityListener mPostDetailActivityListener;

    /**
     * Everything here is created before onCreate, so the callbacks below must only run after the
     * views are bound.
     */
    public PostDetailsActivity() {
        mHideHandler = new Handler();
        isPortrait = true;
        isMiniuming=false;
        isMenuMoreOpenning=false;
        videoConfig = new VideoConfig();
        mPostDetailActivityListener=new PostDetailActivityListener() {
            @Override
            public void closeMiniumScreen() {
                // The flag check makes repeated calls harmless when the mini player is already
                // closed.
                if (isMiniuming) {
                    layoutMiniumScreen.setVisibility(View.GONE);
                    isMiniuming = false;
                }
            }

            @Override
            public void openBrowser(String mUrl) {
                // Opens the URL inside the app's WebviewActivity with an empty title, unlike
                // btnOpenBrowser, which hands the share URL to an outside app through ACTION_VIEW.
                Intent iWebview=new Intent(PostDetailsActivity.this, WebviewActivity.class);
                iWebview.putExtra("url",mUrl);
                iWebview.putExtra("title","");
                startActivity(iWebview);
                overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
            }

            @Override
            public void openFullscreen(int progress, String url) {
                mChangeViewProgress = progress;
                // Only the orientation is requested here; layoutFullScreen is shown and isPortrait
                // cleared later, when onConfigurationChanged reports landscape.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                setupPlayer(url,true);
            }

            @Override
            public void openMiniumScreen(int progress, String url) {
                // No orientation change: the mini player plays over the portrait article.
                mChangeViewProgress = progress;
                setupPlayer(url,false);
            }

            @Override
            public void openNews(News news) {
                // Posts without an id, or with the id of the post already shown, are ignored, so
                // tapping the current post in a related list does nothing.
                if(news.getNewsId()==null || news.getNewsId().equals(mNews.getNewsId()))
                    return;

                // Clearing isMiniuming before leaving stops onResume from restoring the mini
                // player when the user comes back.
                if (isMiniuming) {
                    layoutMiniumScreen.setVisibility(View.GONE);
                    isMiniuming = false;
                }

                Intent intent=new Intent(PostDetailsActivity.this, RelatedNewsActivity.class);
                intent.putExtra("news",news);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_up, 0);
            }

            @Override
            public void setNews(News news) {
                // Later share, comment, copy-link and browser actions read mNews, so they use
                // whatever object the fragment supplies here.
                mNews=news;
            }
        };

        // Fires 2000 ms after delayedHide or showControl and hides the landscape play button.
        mHideRunnable = () ->{
            onHideTimeout();
        };

        playerListenerFull=new PlayerListener() {
            @Override
            public void onIdle() {
                playerViewFull.setVisibility(View.GONE);
            }

            @Override
            public void onLoading(boolean isLoading) {
                if (isLoading)
                    progressLoadingLandscape.setVisibility(View.VISIBLE);
                else
                    progressLoadingLandscape.setVisibility(View.GONE);
            }

            @Override
            public void onRunPlayer() {
                progressLoadingLandscape.setVisibility(View.GONE);
                // The full view is revealed only once playback runs, and the landscape spinner is
                // hidden at the same moment.
                playerViewFull.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopPlayer() {
                progressLoadingLandscape.setVisibility(View.GONE);
            }
            @Override
            public void failed() {

            }

            @Override
            public void onFinishPlayer() {

            }

            @Override
            public void onShowControllerPlayer(boolean isShow) {

            }

            @Override
            public void onFullScreenPlayer(boolean isFullScreen) {
                // A full-screen toggle from the landscape player acts as back; because isPortrait
                // is false at that point, onBackPressed only rotates to portrait and the post
                // stays open.
                if(isFullScreen){
                    onBackPressed();
                }
            }

            @Override
            public void success() {

            }
        };


        playerListenerMini=new PlayerListener() {
            @Override
            public void onIdle() {
                playerViewMini.setVisibility(View.GONE);
            }

            @Override
            public void onLoading(boolean isLoading) {
                if (isLoading)
                    progressLoadingMinium.setVisibility(View.VISIBLE);
                else
                    progressLoadingMinium.setVisibility(View.GONE);
            }

            @Override
            public void onRunPlayer() {
                progressLoadingMinium.setVisibility(View.GONE);
                playerViewMini.setVisibility(View.VISIBLE);
                // The whole mini container is shown again as well, since onStop or a close action
                // may have hidden it.
                layoutMiniumScreen.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopPlayer() {
                progressLoadingMinium.setVisibility(View.GONE);
            }

            @Override
            public void failed() {

            }

            @Override
            public void onFinishPlayer() {

            }

            @Override
            public void onFullScreenPlayer(boolean isFullScreen) {

            }
            @Override
            public void onShowControllerPlayer(boolean isShow) {

            }

            @Override
            public void success() {

            }
        };
    }
    
    /**
     * Fetches a video ad source and writes it into the given config. enqueue returns at once, so
     * setupPlayer goes on to start playback while the answer is still pending.
     */
    private void callAdsVideo(VideoConfig mVideoConfig) {
        RequestModelAdsVideo requestModelAdsVideo = new RequestModelAdsVideo(getBaseContext());
        mainServiceV2.requestVideoAds(requestModelAdsVideo.getMap()).enqueue(new Callback<ResponseVideoAds>() {
            @Override
            public void onResponse(Call<ResponseVideoAds> call, Response<ResponseVideoAds> response) {
                try {
                    ResponseVideoAds responseVideoAds = response.body();
                    // Uses the first src of the first result. An empty string is skipped, and
                    // missing lists or elements throw inside the try, which prints the error and
                    // leaves the config unchanged.
                    if (responseVideoAds != null && responseVideoAds.getResult().get(0).getSrc().get(0) != null && !responseVideoAds.getResult().get(0).getSrc().get(0).isEmpty()) {
                        mVideoConfig.setBaseAdsData(responseVideoAds.getResult().get(0).getSrc().get(0));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // A network failure leaves the config without an ad source.
            @Override
            public void onFailure(Call<ResponseVideoAds> call, Throwable t) {

            }
        });
    }

    /**
     * Removing the pending runnable first keeps at most one hide queued, so each call restarts the
     * full 2000 ms wait.
     */
    private void delayedHide() {
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, 2000);
    }

    private void hideControl() {
        isControllerVisible = false;
        btnPlayLandscape.setVisibility(View.GONE);
    }

    private void hideSystemUIPortrait() {
        // Only LAYOUT_STABLE remains, which clears the full-screen and hidden-navigation flags set
        // for landscape.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    private void hideSytemUILandscape() {
        // Immersive-sticky mode hides both the status and navigation bars; a swipe shows them for
        // a while, then they hide again.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * Runs 500 ms later on the main looper and reads mNews when it runs. Types 0 and 13 use the
     * native fragment and type 3 uses the web fragment. Type 27 uses the web fragment when isZip
     * is true; otherwise it uses the native fragment with the app bar shown on black and the logo
     * visible. Any other type falls back to the web fragment. For example, a type 27 post that is
     * not zipped opens natively with the app bar showing.
     */
    private void initFragment() {
        mFragmentManager = getSupportFragmentManager();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (mNews.getType()) {
                    case 0:
                    case 13:
                        appbar.setVisibility(View.GONE);
                        mFragmentTypeNative = FragmentTypeNative.newInstance(mNews,mPostDetailActivityListener);
                        // commitAllowingStateLoss lets the delayed add go through even if the
                        // activity's state has already been saved. The commit is carried out later
                        // by FragmentManager, so getNewsDetail starts before the fragment is
                        // attached.
                        mFragmentManager.beginTransaction().add(R.id.frame_details, mFragmentTypeNative).commitAllowingStateLoss();
                        mFragmentTypeNative.getNewsDetail();
                        break;
                    case 3:
                        appbar.setVisibility(View.GONE);
                        mFragmentTypeWeb = FragmentTypeWeb.newInstance(mNews,mPostDetailActivityListener);
                        mFragmentManager.beginTransaction().add(R.id.frame_details, mFragmentTypeWeb).commitAllowingStateLoss();
                        mFragmentTypeWeb.getNewsDetail();
                        break;
                    case 27:
                        if (mNews.isZip()) {
                            appbar.setVisibility(View.GONE);
                            mFragmentTypeWeb = FragmentTypeWeb.newInstance(mNews, mPostDetailActivityListener);
                            mFragmentManager.beginTransaction().add(R.id.frame_details, mFragmentTypeWeb).commitAllowingStateLoss();
                            mFragmentTypeWeb.getNewsDetail();
                        } else {
                            appbar.setVisibility(View.VISIBLE);
                            layoutActionbarMain.setBackgroundColor(getResources().getColor(R.color.black_0));
                            ivVZineLogo.setVisibility(View.VISIBLE);
                            mFragmentTypeNative = FragmentTypeNative.newInstance(mNews,mPostDetailActivityListener);
                            mFragmentManager.beginTransaction().add(R.id.frame_details, mFragmentTypeNative).commitAllowingStateLoss();
                            mFragmentTypeNative.getNewsDetail();
                        }
                        break;
                    default:
                        appbar.setVisibility(View.GONE);
                        mFragmentTypeWeb = FragmentTypeWeb.newInstance(mNews,mPostDetailActivityListener);
                        mFragmentManager.beginTransaction().add(R.id.frame_details, mFragmentTypeWeb).commitAllowingStateLoss();
                        mFragmentTypeWeb.getNewsDetail();
                        break;
                }
            }
        }, 500);
    }

    /**
     * Goes through onBackPressed, so in landscape the close button leaves full screen instead of
     * closing the post.
     */
    private void onCloseClicked(View view) {
        onBackPressed();
    }

    private void onHideTimeout() {
        hideControl();
    }

    /**
     * Stores the URL and asks for ads only when the config is not already showing ads. Landscape
     * uses playerViewFull with setDataVideoMain; mini uses playerViewMini with setDataVideoLive.
     * If checkRunningAds reports an ad for this config, the ad is resumed instead of loading the
     * main video.
     */
    private void setupPlayer(String urlPlayer,boolean isLandscap) {
        videoConfig.setBaseUrl(urlPlayer);
        if (!videoConfig.isBaseIsShowAds())
            callAdsVideo(videoConfig);
        if(isLandscap){
            // Dropping the mini flag here makes onResume restore full screen, not the mini player,
            // after an interruption.
            isMiniuming=false;
            btnPlayLandscape.setVisibility(View.GONE);
            progressLoadingLandscape.setVisibility(View.VISIBLE);
            playerController.setPlayerListener(playerListenerFull);
            if(playerController.checkRunningAds(videoConfig)){
                playerController.resumeAds();
            }else{
                playerController.setDataVideoMain(videoConfig,playerViewFull);
            }
        }else{
            isMiniuming=true;
            layoutMiniumScreen.setVisibility(View.VISIBLE);
            progressLoadingMinium.setVisibility(View.VISIBLE);
            playerController.setPlayerListener(playerListenerMini);
            if(playerController.checkRunningAds(videoConfig)){
                playerController.resumeAds();
            }else{
                playerController.setDataVideoLive(videoConfig,playerViewMini);
            }
        }
    }

    private void show() {
        isControllerVisible = true;
        btnPlayLandscape.setVisibility(View.VISIBLE);
    }

    /**
     * Does the same as delayedHide, but shows the play button first, so it stays visible for 2000
     * ms after each call.
     */
    private void showControl() {
        show();
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, 2000);
    }

    /**
     * Loads the full post by id. A null body, a status other than 1, or missing data or news all
     * keep the current mNews but set its type to 3. Both callbacks end in initFragment, so a
     * fragment is added whether the request succeeds or fails.
     */
    public void getNewsDetail() {
        mainService.getNewsDetailsNative(Utils.sck(1),mNews.getNewsId()).enqueue(new Callback<GetNewsDetailsResponse>() {
            @Override
            public void onResponse(Call<GetNewsDetailsResponse> call, Response<GetNewsDetailsResponse> response) {
                GetNewsDetailsResponse newsDetailsResponse = response.body();
                if (newsDetailsResponse != null) {
                    if (newsDetailsResponse.getStatus() == 1) {
                        if (newsDetailsResponse.getData() != null && newsDetailsResponse.getData().getNews() != null) {
                            // On success the whole News object is replaced, including the type
                            // that initFragment switches on.
                            mNews = newsDetailsResponse.getData().getNews();
                        }else{
                            // Type 3 routes to the web fragment in initFragment.
                            mNews.setType(3);
                        }
                    } else {
                        mNews.setType(3);
                    }
                } else {
                    mNews.setType(3);
                }
                initFragment();
            }

            @Override
            public void onFailure(Call<GetNewsDetailsResponse> call, Throwable t) {
                // A network failure takes the same type 3 fallback.
                t.printStackTrace();
                mNews.setType(3);
                initFragment();
            }
        });
    }

    public void initUI() {

        btnClose.setOnClickListener(view -> onCloseClicked(view));

        btnCloseBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike btnClose, this always finishes the post, even in landscape, and slides it
                // out downward.
                PostDetailsActivity.this.getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PostDetailsActivity.this.finish();
                overridePendingTransition(0, R.anim.slide_out_down);

            }
        });

        rippleBtnShare.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Sharing goes to whichever fragment exists, preferring the native one; during the
                // 500 ms before initFragment adds a fragment, the tap does nothing.
                if (mFragmentTypeNative != null)
                    mFragmentTypeNative.share();
                else if (mFragmentTypeWeb != null)
                    mFragmentTypeWeb.share();
            }
        });

        rippleBtnShareBottom.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinear rippleView) {
                if (mFragmentTypeNative != null)
                    mFragmentTypeNative.share();
                else if (mFragmentTypeWeb != null)
                    mFragmentTypeWeb.share();
            }
        });


        rippleBtnCommentBottom.setOnRippleCompleteListener(new RippleViewLinear.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinear rippleView) {
                // The comment screen gets the post id, title and URL, the zone id as a string, and
                // the fixed type 1.
                Intent iComment=new Intent(PostDetailsActivity.this, CommentActivity2.class);
                iComment.putExtra("id",mNews.getNewsId());
                iComment.putExtra("title",mNews.getTitle());
                iComment.putExtra("url",mNews.getUrl());
                iComment.putExtra("zone", String.valueOf(mNews.getZoneId()));
                iComment.putExtra("type",1);
                startActivity(iComment);
                overridePendingTransition(R.anim.slide_in_up_over_screen, 0);
            }
        });

        btnOpenMenuMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the menu and swaps the button between its dark and grey looks.
                if(isMenuMoreOpenning){
                    layoutMenuMore.setVisibility(View.GONE);
                    btnOpenMenuMore.setBackgroundResource(R.drawable.bg_btn_detail_grey);
                    ivThreeDot.setImageResource(R.drawable.three_dot_grey);
                    isMenuMoreOpenning=false;
                }else{
                    layoutMenuMore.setVisibility(View.VISIBLE);
                    btnOpenMenuMore.setBackgroundResource(R.drawable.bg_btn_detail_dark);
                    ivThreeDot.setImageResource(R.drawable.three_dot_white);
                    isMenuMoreOpenning=true;
                }
            }
        });

        btnCoppyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is copied only when the share URL is non-null and non-empty; the menu
                // closes either way.
                if (mNews.getShareUrl() != null && !mNews.getShareUrl().isEmpty())
                    Utils.copyTextToClipboard(PostDetailsActivity.this,mNews.getShareUrl());
                layoutMenuMore.setVisibility(View.GONE);
                btnOpenMenuMore.setBackgroundResource(R.drawable.bg_btn_detail_grey);
                ivThreeDot.setImageResource(R.drawable.three_dot_grey);
                isMenuMoreOpenning=false;
            }
        });

        btnOpenBrowser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the share URL to an outside app through ACTION_VIEW; with no URL a toast
                // is shown, and the menu closes in both cases.
                String url = mNews.getShareUrl();
                if (url != null && !url.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    Toast.makeText(PostDetailsActivity.this, "M\u1edf tr\u00ecnh duy\u1ec7t th\u1ea5t b\u1ea1i, vui l\u00f2ng th\u1eed l\u1ea1i sau.", Toast.LENGTH_SHORT).show();
                }
                layoutMenuMore.setVisibility(View.GONE);
                btnOpenMenuMore.setBackgroundResource(R.drawable.bg_btn_detail_grey);
                ivThreeDot.setImageResource(R.drawable.three_dot_grey);
                isMenuMoreOpenning=false;
            }
        });
        // Tapping the menu overlay itself dismisses the menu.
        layoutMenuMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutMenuMore.setVisibility(View.GONE);
                btnOpenMenuMore.setBackgroundResource(R.drawable.bg_btn_detail_grey);
                ivThreeDot.setImageResource(R.drawable.three_dot_grey);
                isMenuMoreOpenning=false;
            }
        });


        // Repeats the landscape branch of setupPlayer without changing the URL or asking for ads,
        // so it replays whatever videoConfig already holds.
        btnPlayLandscape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isMiniuming = false;
                btnPlayLandscape.setVisibility(View.GONE);
                progressLoadingLandscape.setVisibility(View.VISIBLE);
                playerController.setPlayerListener(playerListenerFull);
                if(playerController.checkRunningAds(videoConfig)){
                    playerController.resumeAds();
                }else{
                    playerController.setDataVideoMain(videoConfig, playerViewFull);
                }
            }
        });

        layoutControlMinium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the native fragment gets the video back; the true argument tells it this
                // came from a tap on the mini controls.
                if (mFragmentTypeNative != null)
                    mFragmentTypeNative.backToOriginVideo(0, mCurrentProgress, true);

            }
        });

        btnCloseMinium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the mini player and returns the video to the native fragment with false.
                if (isMiniuming) {
                    layoutMiniumScreen.setVisibility(View.GONE);
                    isMiniuming = false;
                    if (mFragmentTypeNative != null)
                        mFragmentTypeNative.backToOriginVideo(0, mCurrentProgress, false);
                }
            }
        });

        // From a notification the post is fetched first and initFragment runs from that callback;
        // otherwise the fragment is added straight away.
        if (!isFromNotif)
            initFragment();
        else
            getNewsDetail();

    }

    @Override
    public void onBackPressed() {
        // In portrait the post closes; in landscape the first back only requests portrait, so a
        // second back is needed to leave the post.
        if (isPortrait) {
            getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.finish();
            overridePendingTransition(R.anim.slide_left_to_right_in, R.anim.slide_left_to_right_out);
        } else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutFullScreen.setVisibility(View.VISIBLE);
            hideSytemUILandscape();
            delayedHide();
            if (mFragmentTypeNative != null)
                mFragmentTypeNative.onLandscape();

            isPortrait = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutFullScreen.setVisibility(View.GONE);
            hideSystemUIPortrait();
            if (mFragmentTypeNative != null)
                mFragmentTypeNative.onPortrait(mCurrentProgress);
            if (mFragmentTypeWeb != null)
                mFragmentTypeWeb.onBackPortrait(mCurrentProgress);
            isPortrait = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller instance comes from getInstance rather than being created here.
        playerController = PlayerController.getInstance(getBaseContext());
        mainServiceV2 = MyApplication.getInstance().getMainServiceV2();
        mainService = MyApplication.getInstance().getMainService();

        // The theme comes from the dark_mode preference and is applied before setContentView, so
        // the layout inflates with it.
        if (Utils.getBoolean(PostDetailsActivity.this, "dark_mode", false))
            setTheme(R.style.AppTheme_NoActionBar_Dark);
        else
            setTheme(R.style.AppTheme_NoActionBar_Light);

        setContentView(R.layout.activity_post_details);
        // Binding follows setContentView; the views it fills do not exist before inflation.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Without a news parcel, initUI is skipped, a toast is shown and onBackPressed closes
            // the activity, since isPortrait is still true.
            mNews = intent.getParcelableExtra("news");
            isFromNotif = intent.getBooleanExtra("isFromNotif", false);
            if (mNews != null)
                initUI();
            else {
                Toast.makeText(this, "Kh\u00f4ng th\u1ec3 l\u1ea5y th\u00f4ng tin b\u00e0i vi\u1ebft", Toast.LENGTH_SHORT).show();
                onBackPressed();
            }
        } else {
            Toast.makeText(this, "Kh\u00f4ng th\u1ec3 l\u1ea5y th\u00f4ng tin b\u00e0i vi\u1ebft", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate; setupPlayer is only called when a player mode
        // was active, so nothing starts in portrait without the mini player.
        btnPlayLandscape.setVisibility(View.VISIBLE);
        // Restores the mode that was active: full screen while landscape, or the mini player.
        if (!isPortrait || isMiniuming)
            setupPlayer(videoConfig.getBaseUrl(),!isMiniuming);
    }

    @Override
    public void onStop() {
        try {
            // Leaving the screen in portrait drops the mini player, so the next onResume does not
            // restore it.
            if(isPortrait && isMiniuming) {
                layoutMiniumScreen.setVisibility(View.GONE);
                isMiniuming = false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * The contract the fragments use to call into the activity; its only implementation is the one
     * built in the constructor.
     */
    public interface PostDetailActivityListener{
        void closeMiniumScreen();
        void openBrowser(String mUrl);
        /**
         * progress is the playback position handed over by the fragment, and url is the video to
         * play in the full-screen player.
         */
        void openFullscreen(int progress, String url);
        /**
         * Same arguments as openFullscreen, but playback goes to the floating mini player and the
         * orientation stays as it is.
         */
        void openMiniumScreen(int progress, String url);
        void openNews(News news);
        void setNews(News news);
    }

}
