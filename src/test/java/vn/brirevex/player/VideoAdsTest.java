/*
 * Drives the app's real screens under Robolectric against the test HTTP server in newsApi, whose
 * routes, stored data and per-path request counts the tests both change and read. Two tests open
 * the video tab's second video in the lightbox and follow its ad through countdown, pause,
 * tracking and resume. The other tests build a player directly through playAVideoWithTheLookupsAd
 * and give the VAST path an empty, looping or media-less reply. Most steps poll with waitUntil,
 * since loading, layout and playback finish later. The tracking checks read the "tracked" array
 * that the server keeps in its data.
 */
package vn.brirevex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.example.AdsPlayerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonArray;
import com.solvevia.playerads.events.AdsEvent.AdsEventType;
import com.solvevia.playerexts.VCCPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import vn.brirevex.R;
import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.MainActivity;
import vn.brirevex.activity.lightbox.LightBoxActivity;
import vn.brirevex.activity.lightbox.LightBoxActivityTest;
import vn.brirevex.adapter.lightbox.VODLightBoxAdapter;
import vn.brirevex.fragments.FragmentVod;
import vn.brirevex.fragments.FragmentVodChild;
import vn.brirevex.fragments.FragmentVodTest;
import vn.brirevex.models.VideoMain;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.utils.Constants;

/**
 * Video ads: a screen asks the ad lookup for a VAST url, which PlayerController hands to VCCPlayer
 * once the video is known to be long enough; SHAdsManager's VAST view loads the document, counts
 * down and plays the ad's media over the video, and the ad's events reach PlayerController.
 */
public class VideoAdsTest extends StandInTestBase {

    /** The VAST documents' path on the ad servers' stand-in. */
    private static final String VAST = "/ssp_request/video/vast";
    /**
     * Every VAST reply the tests build starts with this; each test appends its own Ad element and
     * the closing VAST tag.
     */
    private static final String VAST_OPENING = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<VAST version=\"3.0\">";

    /**
     * JUnit runs this before each test, so the settings hold before any activity is built.
     */
    @Before
    public void pauseAnimations() {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        // Animations run as the clock is advanced, not to their end at once (Robolectric's default)
        ShadowChoreographer.setPaused(true);
    }

    /**
     * JUnit runs this after each test, failed ones included, so the next test does not find this
     * test's player.
     */
    @After
    public void releasePlayer() throws Exception {
        LightBoxActivityTest.releaseSharedPlayer();
    }

    /** The tab's second video lasts 40 s, long enough for an ad (at 20 s); it opens in the lightbox. */
    private static LightBoxActivity openTheTabsSecondVideo() throws Exception {
        // The tab's fragment, its tabs and its list all appear after the activity starts, so each
        // is awaited before it is used.
        MainActivity main = FragmentVodTest.openVideoTab();
        // Both checks are needed: videoTab gives null until the fragment exists, and calling
        // getTabCount on null would throw inside the wait.
        waitUntil(() -> FragmentVodTest.videoTab(main) != null && FragmentVodTest.videoTab(main).tabs.getTabCount() > 0);
        FragmentVod vod = FragmentVodTest.videoTab(main);
        FragmentVodChild all = ((FragmentVod.ViewPagerAdapter) vod.mViewPager.getAdapter()).getFrag(0);
        waitUntil(() -> all.rvVideos != null && all.rvVideos.getAdapter() != null);
        // The index into videos(all) is checked against id 1002, the video whose 40 s media file
        // the first test expects.
        VideoMain second = FragmentVodTest.videos(all).get(1);
        assertEquals(1002, second.getId());
        // The row's position comes from getListVod, whose order need not match videos(all), so it
        // is looked up rather than assumed to be 1.
        int position = FragmentVodChild.getListVod(all).indexOf(second);
        // findViewHolderForAdapterPosition gives only rows that are laid out, so the list scrolls
        // and the clock runs 100 ms first.
        all.rvVideos.scrollToPosition(position);
        runFor(100);
        all.rvVideos.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Under Robolectric the click only records the started activity, so its Intent is taken
        // and the lightbox is built and resumed here.
        Intent opened = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(LightBoxActivity.class, opened).setup().get();
    }

    /** The view of the lightbox's first row, with the ad views of the lookup's VAST url over it. */
    private static PlayerView viewWithAds(LightBoxActivity box) throws Exception {
        PlayerView view = ((VODLightBoxAdapter.VODLightBoxViewHolder) box.rvVideos.findViewHolderForAdapterPosition(0))
                .itemView.findViewById(R.id.player_view_small);
        // The overlay gains a child only once the ad view is attached; the callers cast that first
        // child to AdsPlayerView.
        waitUntil(() -> view.getOverlayFrameLayout().getChildCount() > 0);
        return view;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void videoFromTheVideoTabPlaysItsAdAtItsOffset() throws Exception {
        LightBoxActivity box = openTheTabsSecondVideo();

        // Its first row plays it with the ad views of the lookup's VAST url over it
        PlayerController controller = PlayerController.getInstance(box);
        VCCPlayer player = PlayerController.getVccPlayerOf(controller);
        waitUntil(() -> player.isPlaying());
        VideoConfig video = PlayerController.getCurrentVideo(controller);
        assertEquals(newsApi.media.url("/media/v1002-40s.wav"), video.getBaseUrl());
        PlayerView view = viewWithAds(box);
        AdsPlayerView ads = (AdsPlayerView) view.getOverlayFrameLayout().getChildAt(0);

        // Watched full screen, the user takes it on to 14 s; five seconds before the offset the countdown
        // shows while the ad's media is prepared
        view.findViewById(R.id.exo_fullscreen).performClick();
        // The countdown shows five seconds before the 20 s offset, from 15 s on, so the position
        // is at least 15000 once it is visible.
        player.seekTo(14000);
        waitUntil(() -> ads.beforeAdsLayout.getVisibility() == View.VISIBLE);
        assertTrue(player.getCurrentPosition() >= 15000);
        // The ad's media is requested during the countdown, before the ad starts.
        waitUntil(() -> newsApi.media.requestCount("/media/ad-4s.mp3") > 0);

        // Then the video pauses for the ad, with its controls off, and the ad's first quarter marks the
        // video's ads as shown
        waitUntil(player::isPlayingAd);
        // The ad starts at the 20 s offset at the earliest, so the paused position is at least
        // 20000; the resume check compares against it.
        long pausedAt = player.getCurrentPosition();
        assertTrue(pausedAt >= 20000);
        assertFalse(player.getPlayWhenReady());
        assertFalse(box.playerViewFull.getUseController());
        // Back in the row, the ad's skip button stays clear of the video's controls
        box.onBackPressed();
        assertTrue(box.playerViewFull.getUseController());
        assertFalse(view.getUseController());
        assertFalse(view.isControllerVisible());
        waitUntil(video::isBaseIsShowAds);
        // The ads-shown map is keyed by the video's base URL, the same key the first quarter sets.
        assertEquals(true, PlayerController.getVideoAdsShowed().get(video.getBaseUrl()));
        // tracked() gives the JSON text of the whole array, so these checks look for the entry as
        // a substring.
        assertTrue(tracked().contains("video-1:impression"));
        assertTrue(tracked().contains("video-1:firstQuartile"));

        // At its end the video plays again a little before where it paused, with its controls
        waitUntil(() -> !player.isPlayingAd() && player.getPlayWhenReady());
        assertTrue(player.getCurrentPosition() < pausedAt);
        assertTrue(view.getUseController());
        assertTrue(tracked().contains("video-1:complete"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void seekOverTheAdsOffsetPlaysTheAd() throws Exception {
        LightBoxActivity box = openTheTabsSecondVideo();
        VCCPlayer player = PlayerController.getVccPlayerOf(PlayerController.getInstance(box));
        waitUntil(() -> player.isPlaying());
        AdsPlayerView ads = (AdsPlayerView) viewWithAds(box).getOverlayFrameLayout().getChildAt(0);
        // The ads must be scheduled by time before the seek; a seek made earlier could land before
        // the offset is known.
        waitUntil(() -> !ads.adsByTime.isEmpty());

        // From its first seconds the user takes the video on to 30 s, over the ad's offset (20 s)
        assertTrue(player.getCurrentPosition() < 15000);
        player.seekTo(30000);
        waitUntil(player::isPlayingAd);
        // The ad plays at the position the seek reached (30 s and on), not back at its 20 s
        // offset.
        assertTrue(player.getCurrentPosition() >= 30000);
        waitUntil(() -> !player.isPlayingAd() && player.getPlayWhenReady());
        assertTrue(tracked().contains("video-1:complete"));
    }

    /** Plays a 60 s video with the ad source the ad lookup gives, as the screens ask it; its ad events go to events. */
    private VCCPlayer playAVideoWithTheLookupsAd(List<AdsEventType> events) throws Exception {
        // On the menu tab: the home tab would play its live news in the shared player
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("select_tab", MainActivity.TAB_MENU);
        // Built straight on the menu tab, so the shared player plays only this video.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        PlayerController controller = PlayerController.getInstance(main);

        VideoConfig video = new VideoConfig();
        // The 60 s video is long enough for the ad at 20 s.
        video.setBaseUrl(newsApi.media.url("/media/video-60s.wav"));
        // execute() makes the lookup call on the test thread and waits for it; the request fields
        // come from RequestModelAdsVideo's map.
        ResponseVideoAds reply = MainService.FactoryV2.create()
                .requestVideoAds(new RequestModelAdsVideo(main).getMap()).execute().body();
        // Only the first result's first source is used as the ad data; the tests give it no other.
        video.setBaseAdsData(reply.getResult().get(0).getSrc().get(0));
        PlayerView view = new PlayerView(main);
        // The view is attached to the activity's window at 640 x 360 so that it can lay out its
        // overlay.
        main.addContentView(view, new ViewGroup.LayoutParams(640, 360));
        controller.setDataVideoMain(video, view);

        // The ad events go on to PlayerController and are recorded
        VCCPlayer player = PlayerController.getVccPlayerOf(controller);
        // Each event is recorded before it is passed on to the controller's own listener, so the
        // controller still reacts as the screens would.
        player.setOnAdvertListener(event -> {
            events.add(event.getType());
            controller.advertListener.onAdEvent(event);
        });
        return player;
    }

    @Test
    public void vastWithNoAdLeavesTheVideoPlaying() throws Exception {
        // The server builds the lookup's reply from its stored data, so emptying this zone's ads
        // list before playAVideoWithTheLookupsAd asks gives an ad source with no ad.
        newsApi.data.getAsJsonObject("videoads").getAsJsonObject("zones").getAsJsonObject(Constants.ZONE_VIDEO)
                .add("ads", new JsonArray());
        // The list is written from the player's listener while waitUntil's checks read it, which a
        // copy-on-write list allows.
        List<AdsEventType> events = new CopyOnWriteArrayList<>();
        VCCPlayer player = playAVideoWithTheLookupsAd(events);

        waitUntil(() -> events.contains(AdsEventType.noAdsToShow));
        // Equality with a one-item list shows that noAdsToShow came alone and only once.
        assertEquals(List.of(AdsEventType.noAdsToShow), events);
        assertFalse(player.isPlayingAd());
        assertTrue(player.getPlayWhenReady());
        assertEquals(0, newsApi.media.requestCount("/media/ad-4s.mp3"));
    }

    @Test
    public void vastWrapperLeadingBackToItselfIsFollowedOnce() throws Exception {
        String vast = newsApi.url(VAST);
        // The wrapper's VASTAdTagURI is the same path with ?z=1; the server counts requests by
        // path without the query, so both the first request and any followed one add to the count
        // for VAST.
        newsApi.route(VAST, request -> VAST_OPENING + "<Ad id=\"w\"><Wrapper><AdSystem>Stand-in</AdSystem>"
                + "<VASTAdTagURI><![CDATA[" + vast + "?z=1]]></VASTAdTagURI></Wrapper></Ad></VAST>");
        List<AdsEventType> events = new CopyOnWriteArrayList<>();
        VCCPlayer player = playAVideoWithTheLookupsAd(events);

        waitUntil(() -> events.contains(AdsEventType.gotAds));
        // The count taken at gotAds must be the same after a further second of wall-clock time, so
        // no further request for the wrapper was made in that second.
        int asked = newsApi.requestCount(VAST);
        long later = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > later);
        assertEquals(asked, newsApi.requestCount(VAST));
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void vastAdWithoutAMediaFileLeavesTheVideoPlaying() throws Exception {
        // An InLine ad with a 3 s skip offset and a 4 s duration, but an empty MediaFiles list.
        newsApi.route(VAST, request -> VAST_OPENING + "<Ad id=\"m\"><InLine><AdSystem>Stand-in</AdSystem><AdTitle>No media</AdTitle>"
                + "<Creatives><Creative><Linear skipoffset=\"00:00:03\"><Duration>00:00:04</Duration><MediaFiles></MediaFiles>"
                + "</Linear></Creative></Creatives></InLine></Ad></VAST>");
        List<AdsEventType> events = new CopyOnWriteArrayList<>();
        VCCPlayer player = playAVideoWithTheLookupsAd(events);

        // Taken on past the ad's offset (20 s), the video goes on without it
        waitUntil(() -> events.contains(AdsEventType.gotAds));
        // 16 s lies inside the five-second countdown before the 20 s offset; waiting until 22 s
        // passes the offset by two seconds.
        player.seekTo(16000);
        waitUntil(() -> player.getCurrentPosition() > 22000);
        assertFalse(player.isPlayingAd());
        assertTrue(player.getPlayWhenReady());
    }

    private String tracked() {
        // The array is read at the time of the call, so each check sees the events tracked up to
        // then.
        return newsApi.data.getAsJsonObject("videoads").getAsJsonArray("tracked").toString();
    }
}
