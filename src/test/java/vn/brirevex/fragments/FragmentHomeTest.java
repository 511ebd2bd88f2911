package vn.brirevex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvevia.playerexts.VCCPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import vn.brirevex.R;
import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.MainActivity;
import vn.brirevex.activity.VoteDetailActivity;
import vn.brirevex.activity.lightbox.LightBoxActivity;
import vn.brirevex.activity.lightbox.LightBoxActivityTest;
import vn.brirevex.activity.posts.PostDetailsActivity;
import vn.brirevex.adapter.home.HomeAdapter;
import vn.brirevex.models.Vote;
import vn.brirevex.models.news.News;
import vn.brirevex.player.PlayerController;
import vn.brirevex.stub.NewsApiServer;

/**
 * The home tab (FragmentHome, the first page of MainActivity) and its latest-news panel, against
 * the news API stand-in (stubs/data/home.json over the news, videos and polls of the other files).
 */
public class FragmentHomeTest extends StandInTestBase {

    @After
    public void releasePlayer() throws Exception {
        LightBoxActivityTest.releaseSharedPlayer();
    }

    private static MainActivity open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("select_tab", tab);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static FragmentHome home(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentHome) {
                return (FragmentHome) fragment;
            }
        }
        throw new AssertionError("no home tab");
    }

    private static List<Integer> viewTypes(RecyclerView list) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        return types;
    }

    /** The row at position, scrolled into view. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        runFor(100);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).itemView.findViewById(R.id.tv_title)).getText().toString().trim();
    }

    private static String newsIdOf(Intent intent) {
        return ((News) intent.getParcelableExtra("news")).getNewsId();
    }

    /** The main screen on its home tab, once the live news plays in the shared player. */
    private static ActivityController<MainActivity> openWithTheLiveNewsPlaying() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("select_tab", MainActivity.TAB_HOME)).setup();
        FragmentHome home = home(screen.get());
        waitUntil(() -> home.rvHome.getAdapter() != null);
        waitUntil(PlayerController.getVccPlayerOf(PlayerController.getInstance(screen.get()))::isPlaying);
        return screen;
    }

    /** The home's live news (1006) names its stream in LiveUrl, so the box plays by focus. */
    private void giveTheLiveNewsALiveUrl() {
        for (JsonElement news : newsApi.data.getAsJsonObject("news").getAsJsonArray("list")) {
            if (news.getAsJsonObject().get("NewsId").getAsString().equals("1006")) {
                news.getAsJsonObject().addProperty("LiveUrl", "https://live.newsportal.example/kenh1.m3u8");
            }
        }
    }

    @Test
    public void liveNewsPlaysMutedUnderItsIconAndPausesWhenTheTabIsLeft() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        MainActivity main = open(MainActivity.TAB_HOME);
        FragmentHome home = home(main);
        waitUntil(() -> home.rvHome.getAdapter() != null);
        HomeAdapter.HomeNewsPositionViewHolder headline = (HomeAdapter.HomeNewsPositionViewHolder) row(home.rvHome, 0);
        VCCPlayer player = PlayerController.getVccPlayerOf(PlayerController.getInstance(main));
        waitUntil(player::isPlaying);
        assertEquals(R.drawable.ic_muted_white, shadowOf(headline.ivMute.getDrawable()).getCreatedFromResId());
        assertEquals(0f, player.getVolume(), 0f);

        headline.rippleBtnmute.performClick();
        runFor(250);
        assertEquals(R.drawable.ic_unmuted_white, shadowOf(headline.ivMute.getDrawable()).getCreatedFromResId());
        assertEquals(0.7f, player.getVolume(), 0f);

        main.layoutTabHot.performClick();
        assertFalse(player.getPlayWhenReady());
    }

    @Test
    public void liveNewsPausesBehindAnArticleOpenedFromIt() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        ActivityController<MainActivity> screen = openWithTheLiveNewsPlaying();
        FragmentHome home = home(screen.get());
        HomeAdapter.HomeNewsPositionViewHolder headline = (HomeAdapter.HomeNewsPositionViewHolder) row(home.rvHome, 0);
        VCCPlayer player = PlayerController.getVccPlayerOf(PlayerController.getInstance(screen.get()));

        // The article takes the player's listener before the main screen stops, and plays nothing
        headline.layout1stNews.performClick();
        Intent article = shadowOf(screen.get()).getNextStartedActivity();
        screen.pause();
        Robolectric.buildActivity(PostDetailsActivity.class, article).setup();
        screen.stop();
        assertFalse(player.getPlayWhenReady());

        // The box's button shows play, and a tap plays it
        assertEquals(R.drawable.ic_play_white, shadowOf(headline.btnPlay.getDrawable()).getCreatedFromResId());
        headline.btnPlay.performClick();
        waitUntil(player::isPlaying);
    }

    @Test
    public void otherVideosPlayWithSoundAfterTheMutedLiveNewsWhichStaysMuted() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        ActivityController<MainActivity> screen = openWithTheLiveNewsPlaying();
        FragmentHome home = home(screen.get());
        HomeAdapter.HomeNewsPositionViewHolder headline = (HomeAdapter.HomeNewsPositionViewHolder) row(home.rvHome, 0);
        VCCPlayer player = PlayerController.getVccPlayerOf(PlayerController.getInstance(screen.get()));
        assertEquals(0f, player.getVolume(), 0f);

        // A lightbox's video plays with sound; the lightbox takes the player before the main screen stops
        screen.pause();
        ActivityController<LightBoxActivity> box = Robolectric.buildActivity(LightBoxActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LightBoxActivity.class).putExtra("mVideoID", "1001")).setup();
        screen.stop();
        waitUntil(() -> player.isPlaying() && !PlayerController.getCurrentVideo(PlayerController.getInstance(screen.get())).getBaseUrl().contains("kenh1"));
        assertEquals(0.7f, player.getVolume(), 0f);

        // Back on home, the box shows play, and the live news plays muted again under its icon
        box.pause();
        screen.restart().resume();
        box.stop().destroy();
        assertEquals(R.drawable.ic_play_white, shadowOf(headline.btnPlay.getDrawable()).getCreatedFromResId());
        headline.btnPlay.performClick();
        waitUntil(() -> player.isPlaying() && PlayerController.getCurrentVideo(PlayerController.getInstance(screen.get())).getBaseUrl().contains("kenh1"));
        assertEquals(0f, player.getVolume(), 0f);
    }

    @Test
    public void liveNewsWithItsLiveUrlPlaysAgainBackFromAnArticle() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        giveTheLiveNewsALiveUrl();
        ActivityController<MainActivity> screen = openWithTheLiveNewsPlaying();
        FragmentHome home = home(screen.get());
        VCCPlayer player = PlayerController.getVccPlayerOf(PlayerController.getInstance(screen.get()));

        // The article is opened from the live news and left with back
        ((HomeAdapter.HomeNewsPositionViewHolder) row(home.rvHome, 0)).layout1stNews.performClick();
        screen.pause();
        ActivityController<PostDetailsActivity> article = Robolectric.buildActivity(PostDetailsActivity.class,
                shadowOf(screen.get()).getNextStartedActivity()).setup();
        screen.stop();
        runFor(1000);
        article.pause();
        screen.restart().resume();
        article.stop().destroy();

        HomeAdapter.HomeNewsPositionViewHolder headline = (HomeAdapter.HomeNewsPositionViewHolder) row(home.rvHome, 0);
        waitUntil(() -> player.isPlaying() && headline.playerView.getPlayer() == player);
        assertEquals(R.drawable.ic_pause_white, shadowOf(headline.btnPlay.getDrawable()).getCreatedFromResId());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void fullScreenLiveWithALiveUrlPlaysWithSoundFromItsButtonOnceTheAppIsBack() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        giveTheLiveNewsALiveUrl();
        ActivityController<MainActivity> screen = openWithTheLiveNewsPlaying();
        FragmentHome home = home(screen.get());
        VCCPlayer player = PlayerController.getVccPlayerOf(PlayerController.getInstance(screen.get()));
        ((HomeAdapter.HomeNewsPositionViewHolder) row(home.rvHome, 0)).rippleFullScreen.performClick();
        runFor(250);
        waitUntil(player::isPlaying);

        // A tap on the full screen away from its buttons, over a home row, the tab bar or the app bar, goes no further
        tapOver(screen.get(), home.rvHome.findViewHolderForAdapterPosition(2).itemView);
        tapOver(screen.get(), screen.get().layoutTabHot);
        tapOver(screen.get(), screen.get().btnSearch);
        tapOver(screen.get(), screen.get().btnLastestNews);
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        assertEquals(MainActivity.TAB_HOME, screen.get().viewPagerMain.getCurrentItem());
        assertEquals(View.GONE, screen.get().btnClose.getVisibility());

        // The app goes to the background and comes back: the full screen's button plays the live
        screen.pause().stop();
        screen.restart().resume();
        runFor(1000);
        tapOver(screen.get(), screen.get().btnPlay);
        waitUntil(player::isPlaying);
        assertEquals(0.7f, player.getVolume(), 0f);

        // Back leaves it, and the home box plays the live again, muted; its button pauses and plays it
        screen.get().onBackPressed();
        assertEquals(View.GONE, screen.get().layoutFullScreen.getVisibility());
        HomeAdapter.HomeNewsPositionViewHolder headline = (HomeAdapter.HomeNewsPositionViewHolder) row(home.rvHome, 0);
        waitUntil(() -> player.isPlaying() && headline.playerView.getPlayer() == player);
        assertEquals(0f, player.getVolume(), 0f);
        headline.btnPlay.performClick();
        assertFalse(player.getPlayWhenReady());
        headline.btnPlay.performClick();
        waitUntil(player::isPlaying);

        // The full screen opened again shows the live in its view
        headline.rippleFullScreen.performClick();
        runFor(250);
        waitUntil(() -> player.isPlaying() && headline.playerView.getPlayer() == null);
        View full = screen.get().framePlayer.getChildAt(screen.get().framePlayer.getChildCount() - 1);
        assertEquals(View.VISIBLE, full.getVisibility());
    }

    @Test
    public void homeShowsItsBoxesAndPagesTheStreamUntilAnEmptyPage() throws Exception {
        MainActivity main = open(MainActivity.TAB_HOME);
        FragmentHome home = home(main);
        waitUntil(() -> home.rvHome.getAdapter() != null);
        // Headline, trend, stream 1003, news not to skip, stream 1004, event, hot videos, most read,
        // poll, weather, old news (past the end: appended), the loadmore row
        assertEquals(Arrays.asList(1, 0, 3, 5, 3, 11, 4, 6, 8, 2, 7, -1), viewTypes(home.rvHome));
        assertEquals(View.VISIBLE, main.vNotifTabHome.getVisibility());

        // The headline's first news is live on channel 5: its stream comes from the stream service
        HomeAdapter.HomeNewsPositionViewHolder headline = (HomeAdapter.HomeNewsPositionViewHolder) row(home.rvHome, 0);
        waitUntil(() -> headline.mLiveUrl.endsWith("/media/kenh1-120s.wav"));
        headline.rippleFullScreen.performClick();
        runFor(250);
        assertEquals(View.VISIBLE, main.layoutFullScreen.getVisibility());

        row(home.rvHome, 2).itemView.performClick();
        assertEquals("1003", newsIdOf(shadowOf(main).getNextStartedActivity()));
        ((HomeAdapter.VideoHotViewHolder) row(home.rvHome, 6)).layoutVideoTop.performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(LightBoxActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1021", video.getStringExtra("mVideoID"));

        // Page 1 of the stream has the last news; page 2 is empty and ends the paging
        home.rvHome.smoothScrollToPosition(11);
        waitUntil(() -> home.rvHome.getAdapter().getItemCount() == 13);
        assertEquals("Cước vận tải có giảm theo giá xăng?", title(home.rvHome, 11));
        home.rvHome.smoothScrollToPosition(12);
        waitUntil(() -> home.rvHome.getAdapter().getItemCount() == 12);
        assertEquals(3, home.rvHome.getAdapter().getItemViewType(11));
        // Paging has stopped: a server that would now answer six news is not asked
        JsonObject six = new JsonObject();
        six.add("News", newsApi.data.getAsJsonObject("news").getAsJsonArray("list"));
        newsApi.route(NewsApiServer.MAIN + "news/stream-home/paging", request -> NewsApiServer.envelope(1, "", six));
        home.rvHome.smoothScrollToPosition(0);
        runFor(500);
        home.rvHome.smoothScrollToPosition(11);
        runFor(1000);
        assertEquals(12, home.rvHome.getAdapter().getItemCount());
    }

    @Test
    public void homeWithoutItsStreamShowsItsOtherBoxes() throws Exception {
        NewsApiServer.Route stored = newsApi.routeOf(NewsApiServer.MAIN + "home");
        newsApi.route(NewsApiServer.MAIN + "home", request -> {
            JsonObject reply = (JsonObject) stored.handle(request);
            reply.getAsJsonObject("data").remove("NewsStream");
            return reply;
        });
        MainActivity main = open(MainActivity.TAB_HOME);
        FragmentHome home = home(main);
        waitUntil(() -> home.rvHome.getAdapter() != null);
        // Headline, trend, event, news not to skip, poll... as in the first test, without the stream's news
        assertEquals(Arrays.asList(1, 0, 11, 5, 2, 4, 6, 7, 8, -1), viewTypes(home.rvHome));
    }

    @Test
    public void pollBoxSendsTheCheckedAnswerAndOpensTheResults() throws Exception {
        MainActivity main = open(MainActivity.TAB_HOME);
        FragmentHome home = home(main);
        waitUntil(() -> home.rvHome.getAdapter() != null);
        HomeAdapter.BoxVoteViewHolder poll = (HomeAdapter.BoxVoteViewHolder) row(home.rvHome, 8);
        assertEquals("Bạn thường đọc tin tức vào lúc nào?", poll.tvQuestion.getText().toString());

        // Nothing checked: nothing is sent
        poll.btnSendAnswer.performClick();
        runFor(250);
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // A second tap before the reply sends nothing more
        poll.rvAnswers.findViewHolderForAdapterPosition(1).itemView.performClick();
        poll.btnSendAnswer.performClick();
        poll.btnSendAnswer.performClick();
        runFor(250);
        waitUntil(() -> "Gửi ý kiến thành công!".equals(ShadowToast.getTextOfLatestToast()));
        runFor(300);
        JsonObject answer = newsApi.data.getAsJsonObject("vote").getAsJsonArray("polls").get(0).getAsJsonObject()
                .getAsJsonArray("Answers").get(1).getAsJsonObject();
        assertEquals(6, answer.get("VoteRate").getAsInt());
        Intent results = shadowOf(main).getNextStartedActivity();
        assertEquals(VoteDetailActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(301, ((Vote) results.getParcelableExtra("vote")).getId());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void latestNewsPanelOpensFromTheAppBarOnTheHomeTab() throws Exception {
        MainActivity main = open(MainActivity.TAB_MENU);
        FragmentHome home = home(main);
        main.btnLastestNews.performClick();
        assertEquals(MainActivity.TAB_HOME, main.viewPagerMain.getCurrentItem());
        assertEquals(View.VISIBLE, home.layoutLastestNews.getVisibility());
        assertEquals(View.VISIBLE, main.btnClose.getVisibility());
        assertEquals(View.GONE, main.btnOpen.getVisibility());

        // The six stored news, newest first, in one page of 20; the next page is empty
        waitUntil(() -> home.rvLastestNews.getAdapter() != null);
        assertEquals(7, home.rvLastestNews.getAdapter().getItemCount());
        assertEquals("Giá xăng giảm mạnh", title(home.rvLastestNews, 0));
        home.rvLastestNews.smoothScrollToPosition(6);
        waitUntil(() -> home.rvLastestNews.getAdapter().getItemCount() == 6);
        row(home.rvLastestNews, 5).itemView.performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(PostDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1006", newsIdOf(article));

        main.btnLastestNews.performClick();
        runFor(1000);
        assertEquals(View.GONE, home.layoutLastestNews.getVisibility());
        assertEquals(View.VISIBLE, main.btnOpen.getVisibility());
    }

    @Test
    public void errorsShowTheServersMessageOrTheDefaultText() throws Exception {
        newsApi.route(NewsApiServer.MAIN + "home", request -> NewsApiServer.envelope(0, "Hệ thống đang bảo trì.", null));
        MainActivity refused = open(MainActivity.TAB_HOME);
        FragmentHome home = home(refused);
        waitUntil(() -> home.tvError.getVisibility() == View.VISIBLE);
        assertEquals("Hệ thống đang bảo trì.", home.tvError.getText().toString());
        assertTrue(home.rvHome.getVisibility() == View.GONE);

        // A server error: no reply body
        newsApi.route(NewsApiServer.MAIN + "home", request -> {
            throw new IllegalStateException("down");
        });
        newsApi.route(NewsApiServer.MAIN + "news/lastest/paging", request -> {
            throw new IllegalStateException("down");
        });
        MainActivity down = open(MainActivity.TAB_HOME);
        FragmentHome noServer = home(down);
        waitUntil(() -> noServer.tvError.getVisibility() == View.VISIBLE);
        assertEquals("Không tìm thấy dữ liệu.", noServer.tvError.getText().toString());
        down.btnLastestNews.performClick();
        waitUntil(() -> noServer.tvErrorLastestNews.getVisibility() == View.VISIBLE);
        assertEquals("Không tìm thấy dữ liệu.", noServer.tvErrorLastestNews.getText().toString());
    }
}
