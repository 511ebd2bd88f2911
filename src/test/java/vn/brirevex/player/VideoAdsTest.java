package vn.brirevex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.example.AdsPlayerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonArray;
import com.solvevia.playerads.events.AdsEvent.AdsEventType;
import com.solvevia.playerexts.PlayerConfig;
import com.solvevia.playerexts.VCCPlayer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import vn.brirevex.R;
import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.MainActivity;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.utils.Constants;

/**
 * Video ads: the ad lookup gives a VAST url, which PlayerController hands to VCCPlayer once the
 * video is known to be long enough; SHAdsManager's VAST view loads the document, counts down and
 * plays the ad's media over the video, and the ad's events reach PlayerController.
 */
public class VideoAdsTest extends StandInTestBase {

    private MainActivity main;
    private PlayerController controller;
    private final List<AdsEventType> events = new CopyOnWriteArrayList<>();

    @Before
    public void openMain() {
        // Animations run as the clock is advanced, not to their end at once (Robolectric's default)
        ShadowChoreographer.setPaused(true);
        // On the menu tab: the home tab would play its live news in the shared player
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("select_tab", MainActivity.TAB_MENU);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        controller = PlayerController.getInstance(main);
    }

    @After
    public void releasePlayer() throws Exception {
        VCCPlayer player = PlayerController.getVccPlayerOf(controller);
        if (player != null) {
            player.release();
        }
        Field instance = PlayerController.class.getDeclaredField("playerController");
        instance.setAccessible(true);
        instance.set(null, null);
        PlayerConfig.instance = null;
    }

    @Test
    public void adFromTheLookupPlaysOverTheVideoAtItsOffset() throws Exception {
        // 60 s of video with its ad at 20 s, started at 14 s (where it was left)
        VideoConfig video = videoWithAd();
        video.setBaseProgress(14000);
        PlayerView view = new PlayerView(main);
        VCCPlayer player = play(video, view);

        // The ad views over the video; five seconds before the offset their countdown shows while
        // the ad's media is prepared
        waitUntil(() -> view.getOverlayFrameLayout().getChildCount() > 0);
        AdsPlayerView ads = (AdsPlayerView) view.getOverlayFrameLayout().getChildAt(0);
        waitUntil(() -> ads.beforeAdsLayout.getVisibility() == View.VISIBLE);
        assertTrue(player.getCurrentPosition() >= 15000);
        assertTrue(player.getPlayWhenReady());
        waitUntil(() -> newsApi.media.requestCount("/media/ad-4s.mp3") > 0);

        // Then the video pauses for the ad, whose first quarter marks the video's ads as shown
        waitUntil(player::isPlayingAd);
        long pausedAt = player.getCurrentPosition();
        assertTrue(pausedAt >= 20000);
        assertFalse(player.getPlayWhenReady());
        assertTrue(controller.isPlaying());
        waitUntil(video::isBaseIsShowAds);
        assertEquals(true, PlayerController.getVideoAdsShowed().get(video.getBaseUrl()));

        // At its end the video plays again a little before where it paused
        waitUntil(() -> !player.isPlayingAd() && player.getPlayWhenReady());
        assertTrue(player.getCurrentPosition() < pausedAt);
        List<AdsEventType> steps = List.of(AdsEventType.gotAds, AdsEventType.adbreakready, AdsEventType.firstQuartile,
                AdsEventType.complete, AdsEventType.contentresumerequested);
        assertEquals(steps, events.stream().filter(steps::contains).collect(Collectors.toList()));
        assertTrue(tracked().contains("video-1:impression"));
        assertTrue(tracked().contains("video-1:firstQuartile"));
    }

    @Test
    public void vastWithNoAdLeavesTheVideoPlaying() throws Exception {
        newsApi.data.getAsJsonObject("videoads").getAsJsonObject("zones").getAsJsonObject(Constants.ZONE_VIDEO)
                .add("ads", new JsonArray());
        VCCPlayer player = play(videoWithAd(), new PlayerView(main));

        waitUntil(() -> events.contains(AdsEventType.noAdsToShow));
        assertEquals(List.of(AdsEventType.noAdsToShow), events);
        assertFalse(player.isPlayingAd());
        assertTrue(player.getPlayWhenReady());
        assertEquals(0, newsApi.media.requestCount("/media/ad-4s.mp3"));
    }

    /** A 60 s video whose ad source comes from the ad lookup, asked as the screens ask it. */
    private VideoConfig videoWithAd() throws Exception {
        VideoConfig video = new VideoConfig();
        video.setBaseUrl(newsApi.media.url("/media/video-60s.wav"));
        ResponseVideoAds reply = MainService.FactoryV2.create()
                .requestVideoAds(new RequestModelAdsVideo(main).getMap()).execute().body();
        video.setBaseAdsData(reply.getResult().get(0).getSrc().get(0));
        return video;
    }

    /**
     * Plays the video in view, shown on the main screen; the ad events go on to PlayerController
     * and are recorded.
     */
    private VCCPlayer play(VideoConfig video, PlayerView view) {
        main.addContentView(view, new ViewGroup.LayoutParams(640, 360));
        controller.setDataVideoMain(video, view);
        VCCPlayer player = PlayerController.getVccPlayerOf(controller);
        player.setOnAdvertListener(event -> {
            events.add(event.getType());
            controller.advertListener.onAdEvent(event);
        });
        return player;
    }

    private String tracked() {
        return newsApi.data.getAsJsonObject("videoads").getAsJsonArray("tracked").toString();
    }
}
