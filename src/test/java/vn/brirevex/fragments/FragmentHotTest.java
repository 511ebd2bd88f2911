/*
 * Drives MainActivity's hot tab under Robolectric, feeding it from the JSON in newsApi.data, and
 * checks the rows the list builds, the screens its rows start and the error state. A test may edit
 * newsApi.data first and then call openTab, which builds a new MainActivity and stores it in main.
 * row, tap and scrollToEnd then act on that tab, and tap reads started screens from main's shadow,
 * so openTab must come first. Edits within a test add up, so each later openTab sees all of them.
 */
package vn.brirevex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.MainActivity;
import vn.brirevex.activity.lightbox.LightBoxActivity;
import vn.brirevex.activity.lightbox.Vod5MinActivity;
import vn.brirevex.activity.posts.PostDetailsActivity;
import vn.brirevex.adapter.hot.HotAdapter;
import vn.brirevex.models.news.News;

/**
 * The hot tab (FragmentHot, MainActivity's second tab): the breaking news on top, the hot news and
 * videos page by page, the screens their rows open, and the empty and error states, against the
 * news API stand-in (HotRoutes over hot.json).
 */
public class FragmentHotTest extends StandInTestBase {

    /**
     * Set by each openTab call, so after a second openTab, tap and the tab-bar checks follow the
     * newest activity.
     */
    private MainActivity main;

    /** The main screen, switched to the hot tab from the tab bar, once the tab has loaded. */
    private FragmentHot openTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.layoutTabHot.performClick();
        FragmentHot tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentHot) {
                tab = (FragmentHot) fragment;
            }
        }
        // A never-reassigned copy, because the lambda below cannot capture tab, which the loop
        // assigns; if several FragmentHot instances are listed, the last one is kept.
        FragmentHot hot = tab;
        // Waits for either outcome of the load: the list on data, or the error text on an empty or
        // failed answer.
        waitUntil(() -> hot.rvHot.getVisibility() == View.VISIBLE || hot.tvError.getVisibility() == View.VISIBLE);
        return hot;
    }

    private static RecyclerView.ViewHolder row(FragmentHot tab, int position) throws Exception {
        // A RecyclerView binds holders only for laid-out rows, so the row is scrolled into view
        // and then polled until its holder exists.
        tab.rvHot.scrollToPosition(position);
        waitUntil(() -> tab.rvHot.findViewHolderForAdapterPosition(position) != null);
        return tab.rvHot.findViewHolderForAdapterPosition(position);
    }

    /** Scrolls from the top to the last row, as a user does, so that the list settles there. */
    private static void scrollToEnd(FragmentHot tab) {
        // Jumping to the top and letting it settle for 100 ms makes the smooth scroll below cross
        // the whole list toward the last row.
        tab.rvHot.scrollToPosition(0);
        runFor(100);
        tab.rvHot.smoothScrollToPosition(tab.rvHot.getAdapter().getItemCount() - 1);
    }

    private Intent tap(View view) {
        view.performClick();
        // Consumes one recorded intent, or null if the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private void setBreaking(String entries) {
        // Replaces the "hot" object's "breaking" array; the tests use entries of the form
        // {"video": id} or {"news": "id"}, and an empty array for no breaking news.
        newsApi.data.getAsJsonObject("hot").add("breaking", JsonParser.parseString(entries));
    }

    @Test
    public void breakingNewsOnTopThenHotNewsAndVideosPageByPage() throws Exception {
        FragmentHot tab = openTab();
        // breaking news, four news, four videos, the load-more row
        assertEquals(10, tab.rvHot.getAdapter().getItemCount());
        HotAdapter.ViewHolderTop top = (HotAdapter.ViewHolderTop) row(tab, 0);
        assertEquals("Toàn cảnh tin tức trong 5 phút", top.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, top.layoutBreakingNews.getVisibility());
        assertEquals("Giá xăng giảm mạnh", ((HotAdapter.ViewHolderNew) row(tab, 1)).tvTitle.getText().toString());
        assertEquals("Giá xăng giảm lần thứ ba liên tiếp", ((HotAdapter.ViewHolderVideo) row(tab, 5)).tvTitle.getText().toString());
        assertTrue(row(tab, 9) instanceof HotAdapter.LoadmoreViewHolder);
        assertEquals(View.VISIBLE, main.vNotifTabHot.getVisibility());

        // page 2: two news and a video; page 3 is empty and ends the paging
        scrollToEnd(tab);
        // 9 content rows + 2 news + 1 video + the load-more row = 13; the first new news takes
        // position 9, where the load-more row was, and the video lands at 11.
        waitUntil(() -> tab.rvHot.getAdapter().getItemCount() == 13);
        assertEquals("Cước vận tải có giảm theo giá xăng?", ((HotAdapter.ViewHolderNew) row(tab, 9)).tvTitle.getText().toString());
        assertEquals("Hậu trường bộ phim truyền hình mới", ((HotAdapter.ViewHolderVideo) row(tab, 11)).tvTitle.getText().toString());
        scrollToEnd(tab);
        // The empty page 3 drops the load-more row, 13 − 1 = 12; after another 500 ms the last
        // row, position 11, is still the page-2 video.
        waitUntil(() -> tab.rvHot.getAdapter().getItemCount() == 12);
        runFor(500);
        assertTrue(row(tab, 11) instanceof HotAdapter.ViewHolderVideo);
    }

    @Test
    public void rowsOpenTheArticleOrTheVideoScreens() throws Exception {
        FragmentHot tab = openTab();
        // a breaking video of zone 1631 opens the five-minute video screen
        Intent intent = tap(((HotAdapter.ViewHolderTop) row(tab, 0)).itemView);
        assertEquals(Vod5MinActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1004", intent.getStringExtra("mVideoID"));

        // Position 2 is the second news row and position 6 the second video row.
        intent = tap(row(tab, 2).itemView);
        assertEquals(PostDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1006", ((News) intent.getParcelableExtra("news")).getNewsId());

        intent = tap(row(tab, 6).itemView);
        assertEquals(LightBoxActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", intent.getStringExtra("mVideoID"));
    }

    @Test
    public void breakingVideoOfAnotherZoneOrArticle() throws Exception {
        setBreaking("[{\"video\": 1011}]");
        Intent intent = tap(((HotAdapter.ViewHolderTop) row(openTab(), 0)).itemView);
        assertEquals(LightBoxActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1011", intent.getStringExtra("mVideoID"));

        // A breaking entry naming article "1003" takes that article's title and opens it as a news
        // row does.
        setBreaking("[{\"news\": \"1003\"}]");
        HotAdapter.ViewHolderTop top = (HotAdapter.ViewHolderTop) row(openTab(), 0);
        assertEquals("Giá dầu thế giới xuống thấp nhất ba tháng", top.tvTitle.getText().toString());
        intent = tap(top.itemView);
        assertEquals(PostDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1003", ((News) intent.getParcelableExtra("news")).getNewsId());
    }

    @Test
    public void withoutBreakingNewsTheFirstHotNewsLeadsInThePlainStyle() throws Exception {
        setBreaking("[]");
        FragmentHot tab = openTab();
        HotAdapter.ViewHolderTop top = (HotAdapter.ViewHolderTop) row(tab, 0);
        assertEquals("Giá xăng giảm mạnh", top.tvTitle.getText().toString());
        // Without a breaking entry, row 0 keeps the top holder but hides the breaking banner.
        assertEquals(View.GONE, top.layoutBreakingNews.getVisibility());
        Intent intent = tap(top.itemView);
        assertEquals(PostDetailsActivity.class.getName(), intent.getComponent().getClassName());

        // with no news on the page, a video leads
        newsApi.data.getAsJsonObject("hot").add("news", new JsonArray());
        assertTrue(row(openTab(), 0) instanceof HotAdapter.ViewHolderVideo);
    }

    @Test
    public void emptyListAndServerErrorShowTheMessage() throws Exception {
        JsonObject hot = newsApi.data.getAsJsonObject("hot");
        hot.add("news", new JsonArray());
        hot.add("videos", new JsonArray());
        setBreaking("[]");
        FragmentHot tab = openTab();
        assertEquals(View.VISIBLE, tab.tvError.getVisibility());
        assertEquals("Không tìm thấy dữ liệu.", tab.tvError.getText().toString());
        assertEquals(View.GONE, tab.rvHot.getVisibility());
        assertEquals(View.GONE, main.vNotifTabHot.getVisibility());

        // the stand-in fails (no hot data): the same message, no list
        newsApi.data.remove("hot");
        tab = openTab();
        assertEquals("Không tìm thấy dữ liệu.", tab.tvError.getText().toString());
        assertEquals(View.GONE, tab.rvHot.getVisibility());
    }
}
