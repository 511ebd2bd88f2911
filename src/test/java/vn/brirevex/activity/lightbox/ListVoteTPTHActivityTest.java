/*
 * Robolectric tests of the festival vote lightbox ListVoteTPTHActivity, reached from the sixth
 * zone of the video tab in MainActivity. Each test opens the tab through the FragmentVodTest
 * helpers and taps a row. It takes the intent the tab started and builds the lightbox from it, so
 * the lightbox gets the same extras. The tests check voting (login first, one prize code per
 * video, the vote stored in the newsApi data) and the event that hands the list back to the tab.
 * They also check that the lightbox rows match the tab's videos, the ad lookup for the focused
 * video, and that the player swaps into full screen and back.
 */
package vn.brirevex.activity.lightbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvevia.playerexts.VCCPlayer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vn.brirevex.R;
import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.LoginActivity;
import vn.brirevex.activity.MainActivity;
import vn.brirevex.adapter.video.VideoAdapter;
import vn.brirevex.fragments.FragmentVod;
import vn.brirevex.fragments.FragmentVodChild;
import vn.brirevex.fragments.FragmentVodTest;
import vn.brirevex.adapter.lightbox.VODVoteTPTHAdapter;
import vn.brirevex.listener.UpdateListEvent;
import vn.brirevex.models.VideoMain;
import vn.brirevex.models.ZoneAds;
import vn.brirevex.player.PlayerController;
import vn.brirevex.utils.Utils;

/**
 * Screen size for every test in the class; the second test overrides it with a shorter screen.
 */
@Config(qualifiers = "w411dp-h891dp")
public class ListVoteTPTHActivityTest extends StandInTestBase {

    /**
     * Runs after every test, including failed ones, so the shared player one test obtains through
     * PlayerController is released before the next test starts.
     */
    @After
    public void releasePlayer() throws Exception {
        LightBoxActivityTest.releaseSharedPlayer();
    }

    /** The video ad lookup on the ad servers' stand-in. */
    private static final String AD_LOOKUP = "/ssp_request/video/app";

    /** Receives what the screen hands back to the video tab. */
    public static class Tab {
        /**
         * Events in the order the bus delivered them; the vote test expects exactly one.
         */
        public final List<UpdateListEvent> events = new ArrayList<>();

        /**
         * This EventBus finds subscriber methods by the onEvent name, so the method must stay
         * public and keep that name or nothing is delivered.
         */
        public void onEvent(UpdateListEvent event) {
            events.add(event);
        }
    }

    /**
     * Returns null when the row at that position is not laid out, so callers should wait for
     * layout before using it.
     */
    private static VODVoteTPTHAdapter.VODLightBoxViewHolder row(ListVoteTPTHActivity list, int position) {
        return (VODVoteTPTHAdapter.VODLightBoxViewHolder) list.rvVideos.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void festivalVoteNeedsLoginAndGivesAPrizeCodeOnce() throws Exception {
        MainActivity main = FragmentVodTest.openVideoTab();
        FragmentVod vod = FragmentVodTest.videoTab(main);
        // Zone index 5 is the sixth tab, so the tab strip must be fully built first.
        waitUntil(() -> vod.tabs.getTabCount() == 6);
        FragmentVodChild festival = FragmentVodTest.showZone(vod, 5);
        runFor(100);
        // An ad slot, then the festival's videos; the like button counts votes
        VideoAdapter.VideoViewHolder tabRow = (VideoAdapter.VideoViewHolder) festival.rvVideos.findViewHolderForAdapterPosition(2);
        assertEquals("Thí sinh số 02 - Mùa xuân đầu tiên", tabRow.tvTitle.getText().toString());
        assertEquals("1", tabRow.tvLikeCount.getText().toString());
        assertEquals(View.GONE, tabRow.rippleBtnDislike.getVisibility());

        // Logged out: the vote button opens the login screen
        tabRow.rippleBtnLike.performClick();
        // Nothing is saved under user_info yet, so the vote tap opens LoginActivity instead of
        // voting.
        runFor(250);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The row opens the festival lightbox on that video
        tabRow.itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ListVoteTPTHActivity.class.getName(), intent.getComponent().getClassName());
        // Saved only now, after the logged-out check, so the lightbox sees user 1, the user_id the
        // stored vote is checked against further down.
        Utils.saveString(main, "user_info", "{\"id\":\"1\",\"name\":\"Nguyễn Văn An\"}");
        ActivityController<ListVoteTPTHActivity> controller = Robolectric.buildActivity(ListVoteTPTHActivity.class, intent).setup();
        ListVoteTPTHActivity list = controller.get();
        VODVoteTPTHAdapter adapter = (VODVoteTPTHAdapter) list.rvVideos.getAdapter();
        // Focus starts on the tapped video: tab row 2, less the ad slot, gives position 1.
        assertEquals(1, adapter.getCurrentPositionFocus());
        runFor(1000);
        VODVoteTPTHAdapter.VODLightBoxViewHolder row = row(list, 1);
        assertEquals("Thí sinh số 02 - Mùa xuân đầu tiên", row.tvTitle.getText().toString());

        row.rippleBtnLike.performClick();
        runFor(250);
        // The prize-code dialog appears only after the vote reply arrives, so the test polls for
        // it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Mã số dự thưởng của bạn là TS-9004",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // One vote raises the count from 1 to 2.
        assertEquals("2", row.tvLikeCount.getText().toString());
        // The new vote is the last entry of the server's vote.lucky array.
        JsonArray lucky = newsApi.data.getAsJsonObject("vote").getAsJsonArray("lucky");
        JsonObject vote = lucky.get(lucky.size() - 1).getAsJsonObject();
        assertEquals("1010", vote.get("vote_id").getAsString());
        assertEquals("1", vote.get("user_id").getAsString());
        assertEquals("c1bb6610-9a2d-11e8-9325-a91776019405", vote.get("channel_id").getAsString());

        // One vote per video
        runFor(1000);
        row.rippleBtnLike.performClick();
        runFor(250);
        // The double space is part of the text the app shows.
        assertEquals("Bạn  đã vote video này.", ShadowToast.getTextOfLatestToast());

        // Closed, the list with the vote goes back to the tab, which lists it again with its ads
        Tab tab = new Tab();
        EventBus.getDefault().register(tab);
        try {
            list.btnBack.performClick();
            assertTrue(list.isFinishing());
            // Drives the remaining lifecycle, so the event is posted before the subscriber is
            // removed.
            controller.pause().stop().destroy();
        } finally {
            // Unregistered even if an assertion fails, so no subscriber stays on the default bus
            // for later tests.
            EventBus.getDefault().unregister(tab);
        }
        assertEquals(1, tab.events.size());
        // The event carries position 1, the row that was in focus and got the vote.
        assertEquals(1, tab.events.get(0).getPosition());
        runFor(800);
        // The tab rebuilds its list: the ad is again first, and the voted video is marked with 1.
        assertTrue(FragmentVodChild.getListVod(festival).get(0) instanceof ZoneAds);
        assertEquals(1, FragmentVodTest.videos(festival).get(1).getCheck_voted());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void listLeavesTheTabsLoadMoreRowOutAndAsksForTheAdOfTheVideoInFocus() throws Exception {
        MainActivity main = FragmentVodTest.openVideoTab();
        FragmentVod vod = FragmentVodTest.videoTab(main);
        waitUntil(() -> vod.tabs.getTabCount() == 6);
        FragmentVodChild festival = FragmentVodTest.showZone(vod, 5);
        // Longer than the screen, the tab's list ends in its load-more row
        List<Object> rows = FragmentVodChild.getListVod(festival);
        // Waits until the load-more row is the last entry of the tab's list.
        waitUntil(() -> rows.get(rows.size() - 1) == FragmentVodChild.getItemLoadmore(festival));
        festival.rvVideos.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        VideoMain tapped = (VideoMain) ((List<?>) intent.getSerializableExtra("listVideo")).get(1);

        ListVoteTPTHActivity list = Robolectric.buildActivity(ListVoteTPTHActivity.class, intent).setup().get();
        // The lightbox row count equals the tab's video count, so the load-more row is not carried
        // into it.
        assertEquals(FragmentVodTest.videos(festival).size(), list.rvVideos.getAdapter().getItemCount());
        // Polls the tapped video from the extra until its ad data is set, then checks that it
        // points at the newsApi server.
        waitUntil(() -> tapped.getBaseAdsData() != null && !tapped.getBaseAdsData().isEmpty());
        assertTrue(tapped.getBaseAdsData().startsWith(newsApi.url("/")));
    }

    @Test
    public void openedOnItsThirdRowItPlaysThatVideoOnceAndGoesFullScreenAndBack() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        MainActivity main = FragmentVodTest.openVideoTab();
        FragmentVod vod = FragmentVodTest.videoTab(main);
        waitUntil(() -> vod.tabs.getTabCount() == 6);
        FragmentVodChild festival = FragmentVodTest.showZone(vod, 5);
        runFor(100);
        // After the ad slot, the third video
        festival.rvVideos.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Takes the path of the tapped video's file, the key the media server counts requests
        // under.
        String file = Uri.parse(((VideoMain) ((List<?>) intent.getSerializableExtra("listVideo")).get(3)).getFileName()).getPath();
        // Counts are read before opening, so the asserts below measure only what this lightbox
        // requests.
        int loads = newsApi.media.requestCount(file);
        int adLookups = newsApi.requestCount(AD_LOOKUP);

        ListVoteTPTHActivity list = Robolectric.buildActivity(ListVoteTPTHActivity.class, intent).setup().get();
        VCCPlayer player = PlayerController.getVccPlayerOf(PlayerController.getInstance(list));
        waitUntil(() -> player != null && player.isPlaying());
        runFor(1000);
        // Exactly one more load and one more ad lookup: the focused video is fetched once, not
        // again on each layout pass.
        assertEquals(loads + 1, newsApi.media.requestCount(file));
        assertEquals(adLookups + 1, newsApi.requestCount(AD_LOOKUP));

        // Tab row 3, less the ad slot, is lightbox row 2.
        PlayerView rowView = row(list, 2).itemView.findViewById(R.id.player_view_small);
        rowView.findViewById(R.id.exo_fullscreen).performClick();
        // Full screen moves the same player instance into playerViewFull, and the second tap moves
        // it back to the row's view while it keeps playing.
        assertSame(player, list.playerViewFull.getPlayer());
        list.playerViewFull.findViewById(R.id.exo_fullscreen).performClick();
        assertSame(player, rowView.getPlayer());
        assertTrue(player.isPlaying());
    }
}
