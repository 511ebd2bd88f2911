/*
 * Plays a five-minute zone's video on Vod5MinActivity, opened from its row in the video tab,
 * through the app's shared PlayerController. Each test starts behind the player's licence check,
 * waits for the player to play, then checks the screen's lists, the full-screen, play and
 * load-more buttons, failed detail requests and pausing when the screen is left. Request counts on
 * newsApi.media show whether the media file was loaded again. The shared player is released after
 * every test through LightBoxActivityTest's helper.
 */
package vn.brirevex.activity.lightbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.gson.JsonArray;
import com.solvevia.playerexts.VCCPlayer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import vn.brirevex.R;
import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.MainActivity;
import vn.brirevex.adapter.video.VideoAdapter;
import vn.brirevex.fragments.FragmentVod;
import vn.brirevex.fragments.FragmentVodChild;
import vn.brirevex.fragments.FragmentVodTest;
import vn.brirevex.player.PlayerController;
import vn.brirevex.stub.NewsApiServer;

@Config(qualifiers = "w411dp-h891dp")
public class Vod5MinActivityTest extends StandInTestBase {

    @After
    public void releasePlayer() throws Exception {
        LightBoxActivityTest.releaseSharedPlayer();
    }

    /** The five-minute zone's video, opened from its row in the video tab. */
    static ActivityController<Vod5MinActivity> openFromTheVideoTab() throws Exception {
        MainActivity main = FragmentVodTest.openVideoTab();
        FragmentVod vod = FragmentVodTest.videoTab(main);
        // Six tabs means the zones are loaded; index 4 is the five-minute zone.
        waitUntil(() -> vod.tabs.getTabCount() == 6);
        FragmentVodChild fiveMinutes = FragmentVodTest.showZone(vod, 4);
        // A short run lets the zone's rows be laid out before the row at position 1 is tapped.
        runFor(100);
        ((VideoAdapter.VideoViewHolder) fiveMinutes.rvVideos.findViewHolderForAdapterPosition(1)).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Vod5MinActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<Vod5MinActivity> screen = Robolectric.buildActivity(Vod5MinActivity.class, intent).setup();
        // layoutContent turns visible once the video's details are in.
        waitUntil(() -> screen.get().layoutContent.getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void fiveMinuteVideoPlaysWithTheOthersOfItsZone() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        Vod5MinActivity video = openFromTheVideoTab().get();
        assertEquals("Toàn cảnh tin tức trong 5 phút", video.tvTitle.getText().toString());
        // One other video in its zone and two related news.
        assertEquals(1, video.rvOtherVideos.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, video.layoutRelatedNews.getVisibility());
        assertEquals(2, video.rvRelatedNews.getAdapter().getItemCount());
        VCCPlayer player = PlayerController.getVccPlayerOf(PlayerController.getInstance(RuntimeEnvironment.getApplication()));
        waitUntil(player::isPlaying);
        // The video's media file was requested at least once.
        assertTrue(newsApi.media.requestCount("/media/v1004-60s.wav") > 0);

        // More videos: none beyond those shown, so the button goes
        assertEquals(View.VISIBLE, video.layoutLoadmore.getVisibility());
        // Load more finds nothing beyond what is shown, so its layout is hidden.
        video.rippleBtnLoadmore.performClick();
        runFor(250);
        waitUntil(() -> video.layoutLoadmore.getVisibility() == View.GONE);
    }

    @Test
    public void fullScreenButtonPlayButtonAndLeavingTheScreen() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        ActivityController<Vod5MinActivity> screen = openFromTheVideoTab();
        Vod5MinActivity video = screen.get();
        PlayerController controller = PlayerController.getInstance(RuntimeEnvironment.getApplication());
        VCCPlayer player = PlayerController.getVccPlayerOf(controller);
        waitUntil(player::isPlaying);

        // Opened full screen, the player's full-screen button brings back the title and the rest, and
        // takes it full screen again
        assertEquals(View.GONE, video.scrollView.getVisibility());
        video.playerView.findViewById(R.id.exo_fullscreen).performClick();
        assertEquals(View.VISIBLE, video.scrollView.getVisibility());
        video.playerView.findViewById(R.id.exo_fullscreen).performClick();
        assertEquals(View.GONE, video.scrollView.getVisibility());

        // Playing, the play button leaves it playing without loading it again; paused, it
        // resumes it
        int loads = newsApi.media.requestCount("/media/v1004-60s.wav");
        video.btnPlay.performClick();
        runFor(1000);
        // An unchanged count means the play button did not load the media again while playing.
        assertEquals(loads, newsApi.media.requestCount("/media/v1004-60s.wav"));
        controller.pause();
        video.btnPlay.performClick();
        waitUntil(player::isPlaying);

        // Ended, it plays again from its start
        player.seekTo(player.getDuration());
        waitUntil(() -> player.getPlaybackState() == Player.STATE_ENDED);
        video.btnPlay.performClick();
        waitUntil(player::isPlaying);
        assertTrue(player.getCurrentPosition() < 5000);

        // Left, the screen's video pauses
        screen.pause().stop();
        assertFalse(player.getPlayWhenReady());
    }

    @Test
    public void otherVideoWithoutAFileOrOffTheServerLeavesNothingPlaying() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        // The player is shared, so it is looked up once for all three passes.
        VCCPlayer player = PlayerController.getVccPlayerOf(PlayerController.getInstance(RuntimeEnvironment.getApplication()));
        // The other video's reply first cannot be read (the request fails), then has no file,
        // then (taken off the server since the list loaded) has status 0
        NewsApiServer.Route detail = newsApi.routeOf(NewsApiServer.MAIN + "video/detail");
        // One pass per failure, each on a newly opened screen; edits to the video data carry over
        // into later passes.
        for (String reply : new String[]{"unreadable", "no file", "off the server"}) {
            ActivityController<Vod5MinActivity> screen = openFromTheVideoTab();
            Vod5MinActivity video = screen.get();
            waitUntil(player::isPlaying);
            JsonArray videos = newsApi.data.getAsJsonArray("videos");
            for (int i = 0; i < videos.size(); i++) {
                // The entry with Id 1009 is changed for this pass: removed, or given an empty
                // FileName.
                if (videos.get(i).getAsJsonObject().get("Id").getAsInt() == 1009) {
                    if (reply.equals("off the server")) {
                        // remove(i) is followed by break, so the loop never reads past the removed
                        // index.
                        videos.remove(i);
                    } else if (reply.equals("no file")) {
                        videos.get(i).getAsJsonObject().addProperty("FileName", "");
                    }
                    break;
                }
            }
            if (reply.equals("unreadable")) {
                // The detail route answers with a body that is not JSON, so the request fails.
                newsApi.route(NewsApiServer.MAIN + "video/detail", request -> "<down/>");
            }

            // Out of full screen, the other video is tapped, which goes full screen, and the
            // screen is taken out of it before the reply: the error shows with nothing playing
            // and no bottom bar, also once full screen is toggled again
            video.playerView.findViewById(R.id.exo_fullscreen).performClick();
            // Leaves full screen, taps the other video, which goes full screen, and leaves it
            // again, all before the reply.
            runFor(100);
            video.rvOtherVideos.findViewHolderForAdapterPosition(0).itemView.performClick();
            video.playerView.findViewById(R.id.exo_fullscreen).performClick();
            // The bottom bar shows right after leaving full screen, before the reply is in.
            assertEquals(View.VISIBLE, video.layoutMenuBottom.getVisibility());
            waitUntil(() -> video.tvError.getVisibility() == View.VISIBLE);
            assertFalse(player.getPlayWhenReady());
            // Once the error shows, the bottom bar is hidden and stays hidden through two more
            // toggles.
            assertEquals(View.GONE, video.layoutMenuBottom.getVisibility());
            video.playerView.findViewById(R.id.exo_fullscreen).performClick();
            video.playerView.findViewById(R.id.exo_fullscreen).performClick();
            assertEquals(View.GONE, video.layoutMenuBottom.getVisibility());

            // Left, the screen leaves nothing playing
            screen.pause().stop();
            assertFalse(player.getPlayWhenReady());
            // Puts the saved route back so later passes and tests get the normal detail answer.
            newsApi.route(NewsApiServer.MAIN + "video/detail", detail);
        }
    }
}
