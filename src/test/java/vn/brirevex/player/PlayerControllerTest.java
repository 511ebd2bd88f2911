/*
 * Plays short audio files from a local MediaServer through PlayerController's single VCCPlayer,
 * and checks views, playback states, listener callbacks and the licence refusal. Each test gets a
 * MainActivity on the menu tab and the controller from PlayerController.getInstance. After each
 * test the player is released, and both the controller's static field and PlayerConfig.instance
 * are set to null, so no test inherits an earlier player or licence result. Tests that expect
 * playback first call beginBehindLicenceCheck; the licence test does not, so it meets the refusal.
 * The recorder appends "finish" and "idle" to events, which the tests poll.
 */
package vn.brirevex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.solvevia.playerexts.PlayerConfig;
import com.solvevia.playerexts.VCCPlayer;
import com.solvevia.playerexts.callbacks.OnConfigListener;
import com.solvevia.playerexts.enums.ConfigErrorType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import vn.brirevex.R;
import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.MainActivity;
import vn.brirevex.stub.MediaServer;

/**
 * The video player: screens hand a URL to PlayerController, which plays it on VCCPlayer (ExoPlayer)
 * from the media stand-in. The player licence check runs against its refusing stand-in: the tests of
 * playback begin behind it (beginBehindLicenceCheck).
 */
public class PlayerControllerTest extends StandInTestBase {

    /**
     * A new media host is made for each test and closed in releasePlayer. URLs come from
     * media.url.
     */
    private MediaServer media;
    private MainActivity main;
    private PlayerController controller;
    /**
     * Filled by the recorder listener and polled by the tests for the end of a clip or an idle
     * player.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void startMedia() throws Exception {
        media = new MediaServer();
        // On the menu tab: the home tab would play its live news in the shared player
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("select_tab", MainActivity.TAB_MENU);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        controller = PlayerController.getInstance(main);
    }

    @After
    public void releasePlayer() throws Exception {
        // The player may be null if the test never handed a video to the controller.
        VCCPlayer player = PlayerController.getVccPlayerOf(controller);
        if (player != null) {
            player.release();
        }
        // The controller and the player SDK's config live as long as the process; each test starts
        // a new one, as a new app process would.
        Field instance = PlayerController.class.getDeclaredField("playerController");
        instance.setAccessible(true);
        instance.set(null, null);
        PlayerConfig.instance = null;
        media.close();
    }

    @Test
    public void openFullscreenPlaysTheLiveUrl() throws Exception {
        beginBehindLicenceCheck();
        // openFullscreen places a PlayerView at index 0 of framePlayer and shows the full-screen
        // layout.
        main.openFullscreen(media.url("/media/live-60s.wav"));
        assertEquals(View.VISIBLE, main.layoutFullScreen.getVisibility());
        PlayerView view = (PlayerView) main.framePlayer.getChildAt(0);
        VCCPlayer player = (VCCPlayer) view.getPlayer();
        // Checked at once, before any polling, so the player is still buffering and playback has
        // not begun.
        assertEquals(Player.STATE_BUFFERING, player.getPlaybackState());

        // Playing together with the hidden loading spinner marks the end of buffering. The button
        // then shows the pause icon.
        waitUntil(() -> player.isPlaying() && main.progressLoading.getVisibility() == View.GONE);
        assertTrue(media.requestCount("/media/live-60s.wav") > 0);
        assertEquals(R.drawable.ic_pause_white, shadowOf(main.btnPlay.getDrawable()).getCreatedFromResId());

        // Each click toggles playWhenReady and swaps the icon between pause and play.
        main.btnPlay.performClick();
        assertFalse(player.getPlayWhenReady());
        assertEquals(R.drawable.ic_play_white, shadowOf(main.btnPlay.getDrawable()).getCreatedFromResId());
        main.btnPlay.performClick();
        waitUntil(player::isPlaying);

        // Leaving full screen pauses the player, so playWhenReady is false afterwards.
        main.btnBackLandscape.performClick();
        waitUntil(() -> main.layoutFullScreen.getVisibility() == View.GONE);
        assertFalse(player.getPlayWhenReady());
    }

    @Test
    public void videoMovesBetweenViewsAndResumesWhereItWasLeft() throws Exception {
        beginBehindLicenceCheck();
        String news = media.url("/media/news-30s.wav");
        PlayerView inline = new PlayerView(main);
        PlayerView live = new PlayerView(main);
        VideoConfig video = video(news);
        // setDataVideoMain attaches the controller's single player to the inline view, with its
        // controls enabled.
        controller.setDataVideoMain(video, inline);
        VCCPlayer player = PlayerController.getVccPlayerOf(controller);
        assertSame(player, inline.getPlayer());
        assertTrue(inline.getUseController());
        // Waits until the controller's map holds at least 1000 for the news URL. The later
        // setDataVideoMain reads that value back as the start point.
        waitUntil(() -> PlayerController.getVideoDuration().get(news) >= 1000);

        // Handing the player to another view detaches it from the old view and hides that view.
        // The live view shows no controls.
        controller.setDataVideoLive(video(media.url("/media/live-60s.wav")), live);
        assertSame(player, live.getPlayer());
        assertNull(inline.getPlayer());
        assertEquals(View.GONE, inline.getVisibility());
        assertFalse(live.getUseController());
        // A duration of 60000 ms shows that the live file, not the news file, is now loaded.
        waitUntil(() -> player.isPlaying() && player.getDuration() == 60000);

        // Another video into the view already in use plays in it, still shown
        controller.setDataVideoLive(video(media.url("/media/other-20s.wav")), live);
        assertEquals(View.VISIBLE, live.getVisibility());
        waitUntil(() -> player.isPlaying() && player.getDuration() == 20000);

        // Back to the first video, in a new VideoConfig: it restarts where it was left
        VideoConfig again = video(news);
        controller.setDataVideoMain(again, inline);
        // baseProgress is filled from the map stored for the URL, since this VideoConfig object is
        // new.
        assertTrue(again.getBaseProgress() >= 1000);
        waitUntil(() -> player.isPlaying() && player.getDuration() == 30000);
        // Playback resumes at or after the stored point. For example, a stored 1200 ms means a
        // position of at least 1200.
        assertTrue(player.getCurrentPosition() >= again.getBaseProgress());
    }

    @Test
    public void pauseResumeMuteAndReplay() throws Exception {
        beginBehindLicenceCheck();
        // A one-second clip reaches its end quickly, so onFinishPlayer fires.
        VideoConfig video = video(media.url("/media/clip-1s.wav"));
        controller.setPlayerListener(recorder);
        controller.setDataVideoMain(video, new PlayerView(main));
        VCCPlayer player = PlayerController.getVccPlayerOf(controller);
        waitUntil(() -> events.contains("finish"));
        assertEquals(Player.STATE_ENDED, player.getPlaybackState());

        controller.replay();
        waitUntil(player::isPlaying);
        controller.pause();
        assertFalse(controller.isPlaying());
        // resume returns false for a new VideoConfig with the same URL. It returns true for the
        // object passed to setDataVideoMain, and sets that video playing.
        assertFalse(controller.resume(video(video.getBaseUrl())));
        assertTrue(controller.resume(video));
        assertTrue(player.getPlayWhenReady());

        // setMute(false) sets the volume to 0, and setMute(true) sets it to 0.7.
        controller.setMute(false);
        assertEquals(0f, player.getVolume(), 0f);
        controller.setMute(true);
        assertEquals(0.7f, player.getVolume(), 0f);
    }

    @Test
    public void mediaTheHostDoesNotHaveEndsIdle() throws Exception {
        beginBehindLicenceCheck();
        controller.setPlayerListener(recorder);
        // A path the host does not serve leaves the player in STATE_IDLE and fires the listener's
        // onIdle.
        controller.setDataVideoLive(video(media.url("/media/gone.mp4")), new PlayerView(main));
        waitUntil(() -> events.contains("idle"));
        assertEquals(Player.STATE_IDLE, PlayerController.getVccPlayerOf(controller).getPlaybackState());
    }

    @Test
    public void licenceServerRefusalStopsPlayback() throws Exception {
        // No beginBehindLicenceCheck is called here, so the licence check runs and is refused.
        String news = media.url("/media/news-30s.wav");
        PlayerView view = new PlayerView(main);
        controller.setDataVideoMain(video(news), view);
        // The first player set up PlayerConfig, whose check the licence server refused: nothing plays
        PlayerConfig config = PlayerConfig.shared();
        assertEquals(PlayerConfig.PERMISSION_DENIED, config.getPermission());
        // Even after a second of running, the player stays idle and the file is never requested.
        runFor(1000);
        assertEquals(Player.STATE_IDLE, PlayerController.getVccPlayerOf(controller).getPlaybackState());
        assertEquals(0, media.requestCount("/media/news-30s.wav"));

        // From then on the player is refused without asking, and the refusal is reported
        List<ConfigErrorType> failures = new ArrayList<>();
        // Records one entry per init outcome, with null marking a success, so the list shows
        // exactly which callbacks fired.
        config.setOnConfigListener(new OnConfigListener() {
            public void onPrepare() {
            }

            public void onInitializing() {
            }

            public void onInitSuccessfully() {
                failures.add(null);
            }

            public void onInitFailed(ConfigErrorType errorType, String message) {
                failures.add(errorType);
            }
        });
        controller.setDataVideoMain(video(news), view);
        // Exactly one failure, of type PLAYER_AUTHENTICATION, and no success.
        assertEquals(List.of(ConfigErrorType.PLAYER_AUTHENTICATION), failures);
        assertEquals(0, media.requestCount("/media/news-30s.wav"));
    }

    /**
     * Only the base URL is set. The progress keeps its default until the controller fills it from
     * its map.
     */
    private static VideoConfig video(String url) {
        VideoConfig video = new VideoConfig();
        video.setBaseUrl(url);
        return video;
    }

    /**
     * Only the end and idle callbacks are recorded, and the rest do nothing.
     */
    private final PlayerListener recorder = new PlayerListener() {
        public void success() {
        }

        public void failed() {
        }

        public void onFullScreenPlayer(boolean isFullScreen) {
        }

        public void onFinishPlayer() {
            events.add("finish");
        }

        public void onLoading(boolean isLoading) {
        }

        public void onStopPlayer() {
        }

        public void onIdle() {
            events.add("idle");
        }

        public void onRunPlayer() {
        }

        public void onShowControllerPlayer(boolean isShow) {
        }
    };
}
