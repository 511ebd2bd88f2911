package vn.brirevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;

import vcc.viv.ads.transport.VccAds;
import vcc.viv.ads.transport.lifecycle.VccLifeCycleObserver;

import vn.brirevex.BuildConfig;
import vn.brirevex.R;
import vn.brirevex.activity.posts.PostDetailsActivity;
import vn.brirevex.fragments.FragmentHome;
import vn.brirevex.fragments.FragmentHot;
import vn.brirevex.fragments.FragmentMenu;
import vn.brirevex.fragments.FragmentTivi;
import vn.brirevex.fragments.FragmentVod;
import vn.brirevex.models.news.News;
import vn.brirevex.player.FullscreenPlayerListener;
import vn.brirevex.player.PlayerController;
import vn.brirevex.player.VideoConfig;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.Utils;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

/**
 * The main screen: the app bar, the five tabs (home, hot, video, tivi, menu) in a pager switched by
 * the bottom tab bar, and the full-screen live player.
 */
public class MainActivity extends AppCompatActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_HOT = 1;
    public static final int TAB_VIDEO = 2;
    public static final int TAB_TIVI = 3;
    public static final int TAB_MENU = 4;

    @BindView(R.id.iv_appbar_logo)
    public ImageView ivAppbarLogo;
    @BindView(R.id.btn_open)
    public LinearLayout btnOpen;
    @BindView(R.id.btn_close)
    public LinearLayout btnClose;
    @BindView(R.id.btn_lastest_news)
    public RelativeLayout btnLastestNews;
    @BindView(R.id.separator_1)
    public View separator1;
    @BindView(R.id.btn_phone)
    public RippleView btnPhone;
    @BindView(R.id.separator_2)
    public View separator2;
    @BindView(R.id.btn_personal)
    public RippleView btnPersonal;
    @BindView(R.id.separator_3)
    public View separator3;
    @BindView(R.id.btn_search)
    public RippleView btnSearch;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.view_pager_main)
    public ViewPager viewPagerMain;
    @BindView(R.id.img_home)
    public ImageView imgHome;
    @BindView(R.id.v_notif_tab_home)
    public View vNotifTabHome;
    @BindView(R.id.tv_tab_home)
    public SanFranciscoDisplayMedium tvTabHome;
    @BindView(R.id.layout_tab_home)
    public RelativeLayout layoutTabHome;
    @BindView(R.id.img_hot)
    public ImageView imgHot;
    @BindView(R.id.v_notif_tab_hot)
    public View vNotifTabHot;
    @BindView(R.id.tv_tab_hot)
    public SanFranciscoDisplayMedium tvTabHot;
    @BindView(R.id.layout_tab_hot)
    public RelativeLayout layoutTabHot;
    @BindView(R.id.img_video)
    public ImageView imgVideo;
    @BindView(R.id.v_notif_tab_video)
    public View vNotifTabVideo;
    @BindView(R.id.tv_tab_video)
    public SanFranciscoDisplayMedium tvTabVideo;
    @BindView(R.id.layout_tab_video)
    public RelativeLayout layoutTabVideo;
    @BindView(R.id.img_tivi)
    public ImageView imgTivi;
    @BindView(R.id.tv_tab_tivi)
    public SanFranciscoDisplayMedium tvTabTivi;
    @BindView(R.id.layout_tab_tivi)
    public RelativeLayout layoutTabTivi;
    @BindView(R.id.img_menu)
    public ImageView imgMenu;
    @BindView(R.id.tv_tab_menu)
    public SanFranciscoDisplayMedium tvTabMenu;
    @BindView(R.id.layout_tab_menu)
    public RelativeLayout layoutTabMenu;
    @BindView(R.id.btn_select_channel)
    public ImageView btnSelectChannel;
    @BindView(R.id.btn_qrcode)
    public ImageView btnQrcode;
    @BindView(R.id.frame_player)
    public FrameLayout framePlayer;
    @BindView(R.id.btn_back_landscape)
    public RippleView btnBackLandscape;
    @BindView(R.id.progress_loading)
    public ProgressBar progressLoading;
    @BindView(R.id.btn_play)
    public ImageView btnPlay;
    @BindView(R.id.btn_full_screen)
    public ImageView btnFullScreen;
    @BindView(R.id.ripple_full_screen)
    public RippleView rippleFullScreen;
    @BindView(R.id.layout_control_bottom)
    public LinearLayout layoutControlBottom;
    @BindView(R.id.layout_player_control)
    public RelativeLayout layoutPlayerControl;
    @BindView(R.id.layout_full_screen)
    public RelativeLayout layoutFullScreen;

    private String mEventId;

    /**
     * The full-screen live player, put in frame_player on first use, and the stream it plays.
     */
    private PlayerView playerViewFull;
    private VideoConfig liveVideo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Utils.getBoolean(this, "dark_mode", false)) {
            setTheme(R.style.AppTheme_NoActionBar_Dark);
        } else {
            setTheme(R.style.AppTheme_NoActionBar_Light);
        }

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        int selectTab = TAB_HOME;
        Intent intent = getIntent();
        if (intent != null) {
            selectTab = intent.getIntExtra("select_tab", TAB_HOME);
            mEventId = intent.getStringExtra("event_id");
            // Opened once: a restart with this intent (dark mode, rotation) does not open it again
            intent.removeExtra("event_id");
        }

        initAdsSdk();
        initUI();
        selectTab(selectTab);
        // A news id from a notification, handed on by the splash, opens that article, which
        // fetches its details first.
        if (mEventId != null && !mEventId.isEmpty()) {
            News news = new News();
            news.setNewsId(mEventId);
            startActivity(new Intent(this, PostDetailsActivity.class).putExtra("news", news).putExtra("isFromNotif", true));
        }
    }

    /**
     * Starts the ad SDK with the app's id, name and version; the screens that show ads live in
     * this activity. The application's lifecycle observer follows this activity.
     */
    private void initAdsSdk() {
        VccAds vccAds = VccAds.getInstance();
        vccAds.init(this, BuildConfig.APPLICATION_ID, getString(R.string.app_name), BuildConfig.VERSION_NAME);
        VccLifeCycleObserver observer = MyApplication.getInstance().getObserver();
        vccAds.setLifeCycleObserver(observer);
        getLifecycle().addObserver(observer);
    }

    private void initUI() {
        // Only the exact value "#000000" darkens the app bar, as on the other screens; its labels
        // turn white on it.
        if (Utils.getString(this, "color_app", "").equals("#000000")) {
            appbar.setBackground(getResources().getDrawable(R.color.black_3));
            for (RippleView button : new RippleView[]{btnPhone, btnPersonal, btnSearch}) {
                ((TextView) button.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }
        }

        viewPagerMain.setOffscreenPageLimit(4);
        viewPagerMain.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        viewPagerMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelectedTab(position);
            }
        });

        layoutTabHome.setOnClickListener(v -> selectTab(TAB_HOME));
        layoutTabHot.setOnClickListener(v -> selectTab(TAB_HOT));
        layoutTabVideo.setOnClickListener(v -> selectTab(TAB_VIDEO));
        layoutTabTivi.setOnClickListener(v -> selectTab(TAB_TIVI));
        layoutTabMenu.setOnClickListener(v -> selectTab(TAB_MENU));
        btnSearch.setOnRippleCompleteListener(rippleView -> startActivity(new Intent(this, SearchActivity.class)));
        btnSelectChannel.setOnClickListener(v -> openPopupChannels());
        btnLastestNews.setOnClickListener(v -> openLastestNews(btnOpen.getVisibility() == View.VISIBLE));
    }

    private void selectTab(int tab) {
        viewPagerMain.setCurrentItem(tab, false);
        showSelectedTab(tab);
    }

    private void showSelectedTab(int tab) {
        ImageView[] icons = {imgHome, imgHot, imgVideo, imgTivi, imgMenu};
        SanFranciscoDisplayMedium[] titles = {tvTabHome, tvTabHot, tvTabVideo, tvTabTivi, tvTabMenu};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == tab);
            titles[i].setTextColor(getResources().getColor(i == tab ? R.color.colorPrimary : R.color.black_9));
        }
        btnSelectChannel.setVisibility(tab == TAB_TIVI ? View.VISIBLE : View.GONE);
    }

    /**
     * The channel picker of the tivi tab, opened by its page.
     */
    private void openPopupChannels() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentTivi) {
                ((FragmentTivi) fragment).openPopupChannels();
            }
        }
    }

    /**
     * Opens (on the home tab) or closes the latest-news panel of the home page; btn_open and
     * btn_close tell which one a tap does.
     */
    private void openLastestNews(boolean visible) {
        if (visible) {
            selectTab(TAB_HOME);
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentHome) {
                ((FragmentHome) fragment).openLastestNews(visible);
                btnOpen.setVisibility(visible ? View.GONE : View.VISIBLE);
                btnClose.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Shows the dot on a tab (0 home, 1 hot, 2 video) that has news the user has not seen.
     */
    public void showTabNotif(int tab) {
        View notif = getTabNotif(tab);
        if (notif != null) {
            notif.setVisibility(View.VISIBLE);
        }
    }

    public void hideTabNotif(int tab) {
        View notif = getTabNotif(tab);
        if (notif != null) {
            notif.setVisibility(View.GONE);
        }
    }

    private View getTabNotif(int tab) {
        switch (tab) {
            case TAB_HOME:
                return vNotifTabHome;
            case TAB_HOT:
                return vNotifTabHot;
            case TAB_VIDEO:
                return vNotifTabVideo;
            default:
                return null;
        }
    }

    /**
     * Plays the live stream full screen over the tabs, with the app's own controls: btn_play pauses
     * and resumes it, btn_full_screen and btn_back_landscape leave the full screen.
     */
    public void openFullscreen(String liveUrl) {
        if (playerViewFull == null) {
            playerViewFull = new PlayerView(this);
            framePlayer.addView(playerViewFull);
            btnPlay.setOnClickListener(v -> onPlayClick());
            btnFullScreen.setOnClickListener(v -> closeFullscreen());
            btnBackLandscape.setOnRippleCompleteListener(rippleView -> closeFullscreen());
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        layoutFullScreen.setVisibility(View.VISIBLE);
        // The player hides the view it leaves, so a full screen opened again shows its view again
        playerViewFull.setVisibility(View.VISIBLE);
        progressLoading.setVisibility(View.VISIBLE);
        btnPlay.setImageResource(R.drawable.ic_pause_white);

        liveVideo = new VideoConfig();
        liveVideo.setBaseUrl(liveUrl);
        PlayerController.getInstance(this).setPlayerListener(new FullscreenPlayerListener(progressLoading, btnPlay));
        PlayerController.getInstance(this).setDataVideoLive(liveVideo, playerViewFull);
    }

    private void onPlayClick() {
        PlayerController controller = PlayerController.getInstance(this);
        if (controller.isPlaying()) {
            controller.pause();
            btnPlay.setImageResource(R.drawable.ic_play_white);
        } else if (controller.resume(liveVideo)) {
            btnPlay.setImageResource(R.drawable.ic_pause_white);
        }
    }

    /**
     * Back leaves the full-screen live player first, as the article screen's back leaves landscape
     * first.
     */
    @Override
    public void onBackPressed() {
        if (layoutFullScreen.getVisibility() == View.VISIBLE) {
            closeFullscreen();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Leaving the screen pauses the full-screen live while the shared player still plays it.
     */
    @Override
    public void onStop() {
        PlayerController controller = PlayerController.getInstance(this);
        if (PlayerController.getCurrentVideo(controller) == liveVideo) {
            controller.pause();
        }
        super.onStop();
    }

    private void closeFullscreen() {
        PlayerController.getInstance(this).pause();
        layoutFullScreen.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The home box takes the player back, as when its tab shows again.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentHome) {
                ((FragmentHome) fragment).onRestart();
            }
        }
    }

    /**
     * One page per tab, in the order of the tab bar.
     */
    private static class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case TAB_HOME:
                    return FragmentHome.getInstance();
                case TAB_HOT:
                    return FragmentHot.getInstance();
                case TAB_VIDEO:
                    return FragmentVod.newInstance();
                case TAB_TIVI:
                    return FragmentTivi.getInstance();
                default:
                    return FragmentMenu.getInstance();
            }
        }

        @Override
        public int getCount() {
            return 5;
        }
    }
}
