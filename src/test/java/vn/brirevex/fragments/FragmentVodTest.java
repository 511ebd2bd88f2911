/*
 * Robolectric tests of MainActivity's video tab. openVideoTab builds MainActivity with the extra
 * select_tab=2. videoTab picks the FragmentVod out of its fragments, and showZone moves that
 * fragment's ViewPager to a zone page and waits for the page's list adapter. videos reduces a
 * page's mixed rows to real videos. The first test covers tabs, the first page's rows, paging by
 * scroll and opening LightBoxActivity; the second empties the "videos" data first. After each
 * test, LightBoxActivityTest.releaseSharedPlayer runs.
 */
package vn.brirevex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.MainActivity;
import vn.brirevex.activity.lightbox.LightBoxActivity;
import vn.brirevex.activity.lightbox.LightBoxActivityTest;
import vn.brirevex.adapter.video.VideoAdapter;
import vn.brirevex.models.VideoMain;
import vn.brirevex.models.ZoneAds;
import vn.brirevex.service.retrofit.response.GetVodResponse;

/**
 * Each test runs on a 411x891 dp screen configuration.
 */
@Config(qualifiers = "w411dp-h891dp")
public class FragmentVodTest extends StandInTestBase {

    @After
    public void releasePlayer() throws Exception {
        LightBoxActivityTest.releaseSharedPlayer();
    }

    public static MainActivity openVideoTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("select_tab", 2);
        // setup() takes the activity through create, start, resume and visible before returning
        // it.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Returns the first FragmentVod attached to the support fragment manager, or null; the tests
     * dereference the result unchecked, so a missing fragment fails as a NullPointerException.
     */
    public static FragmentVod videoTab(MainActivity main) {
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentVod) {
                return (FragmentVod) fragment;
            }
        }
        return null;
    }

    /** The zone page at index, once it is shown and has its first page. */
    public static FragmentVodChild showZone(FragmentVod vod, int index) throws InterruptedException {
        vod.mViewPager.setCurrentItem(index);
        // The page fragment comes from the pager's adapter by index, so it can be queried even
        // before it is the visible page.
        FragmentVodChild page = ((FragmentVod.ViewPagerAdapter) vod.mViewPager.getAdapter()).getFrag(index);
        waitUntil(() -> page.rvVideos.getAdapter() != null);
        return page;
    }

    public static ArrayList<VideoMain> videos(FragmentVodChild page) {
        ArrayList<VideoMain> videos = new ArrayList<>();
        // getListVod mixes ad slots (ZoneAds), boxes such as VideosInterested and VideoMain rows;
        // the load-more row is itself a VideoMain with isLoadmore true, so dropping it makes the
        // counts 8 and 12 count videos only.
        for (Object row : FragmentVodChild.getListVod(page)) {
            if (row instanceof VideoMain && !((VideoMain) row).isLoadmore()) {
                videos.add((VideoMain) row);
            }
        }
        return videos;
    }

    @Test
    public void zonesAreTabsAndAZoneIsListedAndPaged() throws Exception {
        MainActivity main = openVideoTab();
        FragmentVod vod = videoTab(main);
        // Six tabs: index 0 is the "all" page, and the zones follow at 1 to 5, whose first and
        // last titles are checked.
        waitUntil(() -> vod.tabs.getTabCount() == 6);
        assertEquals("Thời sự", vod.tabs.getTabAt(1).getText().toString());
        assertEquals("Tiếng hát truyền hình", vod.tabs.getTabAt(5).getText().toString());
        // The tab's notification view is visible once zones exist; the empty case below expects
        // GONE.
        assertEquals(View.VISIBLE, main.vNotifTabVideo.getVisibility());

        // The first page ("all"): its videos, the two boxes and the ad slots
        FragmentVodChild all = ((FragmentVod.ViewPagerAdapter) vod.mViewPager.getAdapter()).getFrag(0);
        waitUntil(() -> all.rvVideos.getAdapter() != null);
        ArrayList<?> rows = FragmentVodChild.getListVod(all);
        // These checks go by index: row 0 must be an ad slot and row 3 the interested box, so
        // reordering the page's rows breaks them.
        assertTrue(rows.get(0) instanceof ZoneAds);
        assertTrue(rows.get(3) instanceof GetVodResponse.Data.VideosInterested);
        assertEquals(8, videos(all).size());
        // The ad slot shows its ad from the ad server stand-in
        waitUntil(() -> ((VideoAdapter.ADSViewHolder) all.rvVideos.findViewHolderForAdapterPosition(0)).layoutAdsBanner.getChildCount() > 0);

        FragmentVodChild news = showZone(vod, 1);
        assertEquals("Mưa lớn kéo dài ở các tỉnh miền Trung", videos(news).get(0).getName());
        // The first page of a zone holds 8 videos; after page 2 arrives the count is 12, so that
        // page adds 4.
        assertEquals(8, videos(news).size());
        RecyclerView list = news.rvVideos;
        // The load-more row comes a second later, then scrolling to it loads page 2
        waitUntil(() -> ((VideoMain) FragmentVodChild.getListVod(news).get(list.getAdapter().getItemCount() - 1)).isLoadmore());
        // Scrolling to the last adapter position, the load-more row, is what requests page 2.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> videos(news).size() == 12);
        assertEquals("Điện mặt trời mái nhà tăng mạnh", videos(news).get(11).getName());

        // A video row opens the lightbox
        list.scrollToPosition(1);
        // Gives the list time to lay out after scrolling, so the view holder at position 1 exists
        // for the click.
        runFor(100);
        ((VideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(1)).itemView.performClick();
        // getNextStartedActivity returns the intent the click started without launching it, so the
        // target class and its mVideoID extra can be checked.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LightBoxActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1001", opened.getStringExtra("mVideoID"));
    }

    @Test
    public void noZonesShowTheError() throws Exception {
        // JsonObject.add replaces any stored "videos" member, so the tab gets an empty list before
        // the activity opens.
        newsApi.data.add("videos", new com.google.gson.JsonArray());
        MainActivity main = openVideoTab();
        FragmentVod vod = videoTab(main);
        waitUntil(() -> vod.tvError.getVisibility() == View.VISIBLE);
        assertEquals("Không tìm thấy dữ liệu.", vod.tvError.getText().toString());
        assertEquals(View.GONE, main.vNotifTabVideo.getVisibility());
        // No zones means no tabs at all, and the swipe refresh stays enabled.
        assertEquals(0, vod.tabs.getTabCount());
        assertTrue(vod.swipeRefresh.isEnabled());
    }
}
