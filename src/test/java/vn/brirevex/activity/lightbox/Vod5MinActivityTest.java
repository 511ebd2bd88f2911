package vn.brirevex.activity.lightbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.solvevia.playerexts.VCCPlayer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.MainActivity;
import vn.brirevex.adapter.video.VideoAdapter;
import vn.brirevex.fragments.FragmentVod;
import vn.brirevex.fragments.FragmentVodChild;
import vn.brirevex.fragments.FragmentVodTest;
import vn.brirevex.player.PlayerController;

@Config(qualifiers = "w411dp-h891dp")
public class Vod5MinActivityTest extends StandInTestBase {

    @After
    public void releasePlayer() throws Exception {
        LightBoxActivityTest.releaseSharedPlayer();
    }

    @Test
    public void fiveMinuteVideoPlaysWithTheOthersOfItsZone() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        MainActivity main = FragmentVodTest.openVideoTab();
        FragmentVod vod = FragmentVodTest.videoTab(main);
        waitUntil(() -> vod.tabs.getTabCount() == 6);
        FragmentVodChild fiveMinutes = FragmentVodTest.showZone(vod, 4);
        runFor(100);
        ((VideoAdapter.VideoViewHolder) fiveMinutes.rvVideos.findViewHolderForAdapterPosition(1)).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Vod5MinActivity.class.getName(), intent.getComponent().getClassName());

        Vod5MinActivity video = Robolectric.buildActivity(Vod5MinActivity.class, intent).setup().get();
        waitUntil(() -> video.layoutContent.getVisibility() == View.VISIBLE);
        assertEquals("Toàn cảnh tin tức trong 5 phút", video.tvTitle.getText().toString());
        assertEquals(1, video.rvOtherVideos.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, video.layoutRelatedNews.getVisibility());
        assertEquals(2, video.rvRelatedNews.getAdapter().getItemCount());
        VCCPlayer player = PlayerController.getVccPlayerOf(PlayerController.getInstance(RuntimeEnvironment.getApplication()));
        waitUntil(player::isPlaying);
        assertTrue(newsApi.media.requestCount("/media/v1004-60s.wav") > 0);

        // More videos: none beyond those shown, so the button goes
        assertEquals(View.VISIBLE, video.layoutLoadmore.getVisibility());
        video.rippleBtnLoadmore.performClick();
        runFor(250);
        waitUntil(() -> video.layoutLoadmore.getVisibility() == View.GONE);
    }
}
