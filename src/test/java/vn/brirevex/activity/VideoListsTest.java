/*
 * Follows video lists from the video tab: a box video's zone button opens VideoByZoneActivity,
 * which loads its videos page by page until an empty page ends the list. VideoByProgramActivity
 * lists a programme's videos and opens a tapped one in LightBoxActivity. The player is released
 * after each test because both screens can start it.
 */
package vn.brirevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.lightbox.LightBoxActivity;
import vn.brirevex.activity.lightbox.LightBoxActivityTest;
import vn.brirevex.adapter.home.VideoHotAdapter;
import vn.brirevex.adapter.video.VideoAdapter;
import vn.brirevex.fragments.FragmentVod;
import vn.brirevex.fragments.FragmentVodChild;
import vn.brirevex.fragments.FragmentVodTest;
import vn.brirevex.models.Program;

/**
 * A tall phone screen lets enough rows be laid out that view holders can be looked up without more
 * scrolling.
 */
@Config(qualifiers = "w411dp-h891dp")
public class VideoListsTest extends StandInTestBase {

    @After
    public void releasePlayer() throws Exception {
        LightBoxActivityTest.releaseSharedPlayer();
    }

    @Test
    public void zoneOfABoxVideoListsItsVideosPageByPage() throws Exception {
        MainActivity main = FragmentVodTest.openVideoTab();
        FragmentVod vod = FragmentVodTest.videoTab(main);
        // The video tab has 6 tabs once its categories have loaded.
        waitUntil(() -> vod.tabs.getTabCount() == 6);
        // Page 0 of the pager holds the list of all videos.
        FragmentVodChild all = ((FragmentVod.ViewPagerAdapter) vod.mViewPager.getAdapter()).getFrag(0);
        waitUntil(() -> all.rvVideos.getAdapter() != null);
        // The most viewed videos' box, its first video's zone
        all.rvVideos.scrollToPosition(3);
        runFor(100);
        // Row 3 of that list is the box of most viewed videos, and it has its own nested list.
        RecyclerView box = ((VideoAdapter.BoxVideoInterestedViewHolder) all.rvVideos.findViewHolderForAdapterPosition(3)).rvVideos;
        runFor(100);
        VideoHotAdapter.CustomViewHolder first = (VideoHotAdapter.CustomViewHolder) box.findViewHolderForAdapterPosition(0);
        assertEquals("Cảng biển đón tàu container lớn nhất", first.tvTitle.getText().toString());
        // The zone button of the box's first video starts VideoByZoneActivity.
        first.rippleBtnZoneName.performClick();
        runFor(250);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoByZoneActivity.class.getName(), intent.getComponent().getClassName());

        VideoByZoneActivity zone = Robolectric.buildActivity(VideoByZoneActivity.class, intent).setup().get();
        assertEquals("Thời sự", zone.tvProgramName.getText().toString());
        waitUntil(() -> zone.rvVideos.getAdapter() != null);
        // 8 videos and the load-more row; at the end page 2 (4 videos), then an empty page 3 ends it
        assertEquals(9, zone.rvVideos.getAdapter().getItemCount());
        zone.rvVideos.smoothScrollToPosition(8);
        // Scrolling to the load-more row asks for page 2, which brings the count to 13 with the
        // row still present.
        waitUntil(() -> zone.rvVideos.getAdapter().getItemCount() == 13);
        zone.rvVideos.smoothScrollToPosition(12);
        // The empty page 3 removes the load-more row, leaving 12.
        waitUntil(() -> zone.rvVideos.getAdapter().getItemCount() == 12);
        // Running on shows the count stays at 12, so no further page is requested.
        runFor(500);
        assertEquals(12, zone.rvVideos.getAdapter().getItemCount());
    }

    @Test
    public void programmeListsItsVideos() throws Exception {
        Program program = new Program();
        program.setProgramId(501);
        program.setName("Chuyển động 24h");
        // The Program goes in the intent as the "program" extra, so it must be Serializable or
        // Parcelable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoByProgramActivity.class).putExtra("program", program);
        VideoByProgramActivity programme = Robolectric.buildActivity(VideoByProgramActivity.class, intent).setup().get();
        assertEquals("Chuyển động 24h", programme.tvProgramName.getText().toString());
        waitUntil(() -> programme.rvVideos.getAdapter() != null);
        runFor(100);
        // Its 6 videos and the load-more row
        assertEquals(7, programme.rvVideos.getAdapter().getItemCount());
        VideoAdapter.VideoViewHolder row = (VideoAdapter.VideoViewHolder) programme.rvVideos.findViewHolderForAdapterPosition(1);
        assertEquals("Khánh thành cầu mới bắc qua sông Hồng", row.tvTitle.getText().toString());
        row.itemView.performClick();
        // A tapped row opens LightBoxActivity, with the id under "mVideoID".
        Intent opened = shadowOf(programme).getNextStartedActivity();
        assertEquals(LightBoxActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.hasExtra("mVideoID"));
    }
}
