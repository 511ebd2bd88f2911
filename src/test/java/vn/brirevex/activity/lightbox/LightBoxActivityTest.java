/*
 * Tests the video light box. Opened by "mVideoID", it lists the chosen video and then a page of
 * others from its zone, plays the focused row on the shared player, and autoplays the next row
 * when one ends. The tests also cover full screen with its orientation and window flag, like and
 * dislike counts kept both on the server and on the device, and unknown or missing ids.
 * PlayerController keeps one player and SDK config for the whole process, so releaseSharedPlayer
 * clears both after each test and is public for the other screen tests that play video.
 */
package vn.brirevex.activity.lightbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvevia.playerexts.PlayerConfig;
import com.solvevia.playerexts.VCCPlayer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import vn.brirevex.R;
import vn.brirevex.StandInTestBase;
import vn.brirevex.adapter.lightbox.VODLightBoxAdapter;
import vn.brirevex.models.LikeStatus;
import vn.brirevex.player.PlayerController;
import vn.brirevex.utils.Utils;

public class LightBoxActivityTest extends StandInTestBase {

    @After
    public void releasePlayer() throws Exception {
        releaseSharedPlayer();
    }

    /** The player and its SDK config live as long as the process; each test starts new ones. */
    public static void releaseSharedPlayer() throws Exception {
        PlayerController controller = PlayerController.getInstance(RuntimeEnvironment.getApplication());
        VCCPlayer player = PlayerController.getVccPlayerOf(controller);
        // The player is null when a test never started playback.
        if (player != null) {
            player.release();
        }
        // Clears the private static "playerController" by reflection so the next getInstance
        // builds a new one; renaming that field makes this throw NoSuchFieldException.
        Field instance = PlayerController.class.getDeclaredField("playerController");
        instance.setAccessible(true);
        instance.set(null, null);
        // The player's config is cleared too, so it starts again from nothing.
        PlayerConfig.instance = null;
    }

    private static LightBoxActivity open(String videoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LightBoxActivity.class).putExtra("mVideoID", videoId);
        return Robolectric.buildActivity(LightBoxActivity.class, intent).setup().get();
    }

    private JsonObject stored(int id) {
        // A linear search of the served videos by their int "Id", giving null if none matches;
        // callers use the result directly, so the id must exist.
        for (JsonElement video : newsApi.data.getAsJsonArray("videos")) {
            if (video.getAsJsonObject().get("Id").getAsInt() == id) {
                return video.getAsJsonObject();
            }
        }
        return null;
    }

    private static VCCPlayer player() {
        return PlayerController.getVccPlayerOf(PlayerController.getInstance(RuntimeEnvironment.getApplication()));
    }

    private static VODLightBoxAdapter.VODLightBoxViewHolder row(LightBoxActivity box, int position) {
        // Gives null for a row that is not bound, so callers run the looper first.
        return (VODLightBoxAdapter.VODLightBoxViewHolder) box.rvVideos.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void openedVideoPlaysItsFileThenTheNextOfItsZone() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        // The video ends in a second; with autoplay the next row takes the focus and plays
        stored(1006).addProperty("FileName", "/media/short-1s.wav");
        // The stored FileName is changed before opening, so the server hands out the one-second
        // file.
        LightBoxActivity box = open("1006");
        waitUntil(() -> box.rvVideos.getAdapter() != null);
        VODLightBoxAdapter adapter = (VODLightBoxAdapter) box.rvVideos.getAdapter();
        // The video, then the others of its zone (Thời sự, 12 videos), a page of them
        assertEquals(9, adapter.getItemCount());
        runFor(100);
        // Row 1 is the first video from the zone after the chosen one.
        assertEquals("Mưa lớn kéo dài ở các tỉnh miền Trung", row(box, 1).tvTitle.getText().toString());

        waitUntil(() -> player() != null && player().isPlaying());
        // A request count above zero shows the player fetched the file itself.
        assertTrue(newsApi.media.requestCount("/media/short-1s.wav") > 0);
        // The playing row hides its overlay.
        assertEquals(View.GONE, row(box, 0).viewOverlay.getVisibility());
        // Watched full screen, which autoplay leaves for the list
        row(box, 0).itemView.findViewById(R.id.player_view_small).findViewById(R.id.exo_fullscreen).performClick();
        assertEquals(View.VISIBLE, box.playerViewFull.getVisibility());

        // The next row's file is read from the server data so the test can wait for that exact
        // request.
        String next = stored(1001).get("FileName").getAsString();
        // When the video ends, focus moves to row 1.
        waitUntil(() -> adapter.getCurrentPositionFocus() == 1);
        waitUntil(() -> newsApi.media.requestCount(next) > 0 && player().isPlaying());
        assertEquals(View.GONE, row(box, 1).viewOverlay.getVisibility());
        assertEquals(View.GONE, box.playerViewFull.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, box.getRequestedOrientation());
        // The same player instance is moved to row 1's small view instead of a new one being made.
        assertSame(player(), ((PlayerView) row(box, 1).itemView.findViewById(R.id.player_view_small)).getPlayer());
    }

    @Test
    public void fullScreenFillsTheScreenAndItsButtonOrBackReturnsToTheRowStillPlaying() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        ActivityController<LightBoxActivity> screen = Robolectric.buildActivity(LightBoxActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LightBoxActivity.class).putExtra("mVideoID", "1001")).setup();
        LightBoxActivity box = screen.get();
        waitUntil(() -> player() != null && player().isPlaying());
        PlayerView rowView = row(box, 0).itemView.findViewById(R.id.player_view_small);
        rowView.findViewById(R.id.exo_fullscreen).performClick();
        // Entering full screen asks for sensor landscape and sets FLAG_FULLSCREEN; the mask checks
        // that single bit.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, box.getRequestedOrientation());
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, box.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Robolectric does not rotate on its own, so the landscape qualifier and a configuration
        // change stand for turning the phone.
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange(box.getResources().getConfiguration());
        runFor(100);
        View content = box.findViewById(android.R.id.content);
        // After layout the full-screen view fills the content area exactly.
        assertEquals(content.getHeight(), box.playerViewFull.getHeight());
        assertEquals(content.getWidth(), box.playerViewFull.getWidth());
        assertSame(player(), box.playerViewFull.getPlayer());

        // The full-screen button comes back to the row, which goes on playing
        box.playerViewFull.findViewById(R.id.exo_fullscreen).performClick();
        assertEquals(View.GONE, box.playerViewFull.getVisibility());
        // Leaving full screen clears the flag and returns to portrait.
        assertEquals(0, box.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, box.getRequestedOrientation());
        assertSame(player(), rowView.getPlayer());
        assertTrue(player().isPlaying());

        // So does back, and the row's next tap enters at once
        rowView.findViewById(R.id.exo_fullscreen).performClick();
        // Back leaves full screen without finishing the activity.
        box.onBackPressed();
        assertSame(player(), rowView.getPlayer());
        assertFalse(box.isFinishing());
        rowView.findViewById(R.id.exo_fullscreen).performClick();
        // The next tap enters full screen straight away, so no toggle state was left behind.
        assertEquals(View.VISIBLE, box.playerViewFull.getVisibility());
        assertSame(player(), box.playerViewFull.getPlayer());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void firstFullScreenTapEntersAfterAFiveMinuteVideosFullScreenToggle() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        ActivityController<Vod5MinActivity> fiveMinutes = Vod5MinActivityTest.openFromTheVideoTab();
        waitUntil(() -> player().isPlaying());
        // The five-minute screen's full-screen toggle runs first and that screen is stopped; the
        // light box's first tap must still enter full screen.
        fiveMinutes.get().playerView.findViewById(R.id.exo_fullscreen).performClick();
        fiveMinutes.pause().stop();

        LightBoxActivity box = open("1001");
        waitUntil(() -> player().isPlaying());
        row(box, 0).itemView.findViewById(R.id.player_view_small).findViewById(R.id.exo_fullscreen).performClick();
        assertFalse(box.isFinishing());
        assertEquals(View.VISIBLE, box.playerViewFull.getVisibility());
        assertSame(player(), box.playerViewFull.getPlayer());
    }

    @Test
    public void likeAndDislikeAreCountedAndKeptOnTheDevice() throws Exception {
        // Likes 7, dislikes 3 on the server
        LightBoxActivity box = open("1001");
        waitUntil(() -> box.rvVideos.getAdapter() != null);
        runFor(100);
        VODLightBoxAdapter.VODLightBoxViewHolder row = row(box, 0);
        // The row shows the server's like count of 7.
        assertEquals("7", row.tvLikeCount.getText().toString());

        row.rippleBtnLike.performClick();
        runFor(250);
        assertEquals("8", row.tvLikeCount.getText().toString());
        // The saved status is looked up by video id "1001" and the value 2, and it appears once
        // the server has answered.
        waitUntil(() -> Utils.getLikeStatus(box, "1001", 2) != null);
        assertEquals(LikeStatus.TYPE_LIKE, Utils.getLikeStatus(box, "1001", 2).getLikeType());
        assertEquals(8, stored(1001).get("count_like").getAsInt());

        // A dislike replaces the like
        row.rippleBtnDislike.performClick();
        runFor(250);
        // Switching to dislike takes the like back (8 to 7) and adds a dislike (3 to 4), both on
        // screen and on the server.
        assertEquals("7", row.tvLikeCount.getText().toString());
        assertEquals("4", row.tvDislikeCount.getText().toString());
        waitUntil(() -> Utils.getLikeStatus(box, "1001", 2).getLikeType() == LikeStatus.TYPE_DISLIKE);
        assertEquals(7, stored(1001).get("count_like").getAsInt());
        assertEquals(4, stored(1001).get("count_dislike").getAsInt());

        // Opened again, the row shows the dislike given here; taking it back clears it
        LightBoxActivity again = open("1001");
        waitUntil(() -> again.rvVideos.getAdapter() != null);
        runFor(100);
        VODLightBoxAdapter.VODLightBoxViewHolder rowAgain = row(again, 0);
        // The white dislike count shows the saved dislike was restored on reopening.
        assertEquals(again.getResources().getColor(R.color.white), rowAgain.tvDislikeCount.getCurrentTextColor());
        rowAgain.rippleBtnDislike.performClick();
        runFor(250);
        // Tapping dislike again removes it, bringing the count back to 3 and deleting the saved
        // status.
        assertEquals("3", rowAgain.tvDislikeCount.getText().toString());
        waitUntil(() -> Utils.getLikeStatus(again, "1001", 2) == null);
        assertEquals(3, stored(1001).get("count_dislike").getAsInt());
    }

    @Test
    public void unknownOrMissingVideo() throws Exception {
        LightBoxActivity unknown = open("42");
        // The unknown id 42 shows the error text and sets no adapter.
        waitUntil(() -> unknown.tvError.getVisibility() == View.VISIBLE);
        assertEquals("Không tìm thấy video.", unknown.tvError.getText().toString());
        assertNull(unknown.rvVideos.getAdapter());

        LightBoxActivity none = Robolectric.buildActivity(LightBoxActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LightBoxActivity.class)).setup().get();
        // With no "mVideoID" extra the screen finishes at once with a toast.
        assertTrue(none.isFinishing());
        assertEquals("Không có thông tin video", ShadowToast.getTextOfLatestToast());
    }
}
