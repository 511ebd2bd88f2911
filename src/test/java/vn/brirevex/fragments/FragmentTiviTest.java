/*
 * Drives MainActivity through Robolectric on the TV tab and checks what FragmentTivi lists from
 * newsApi.data, what TiviActivity plays for a channel, the schedule dialog and the channel picker.
 * openTab builds the activity and polls until the tab's first adapter position holds the
 * live-channel box. The channelRow, watchFirstChannel and openSchedule helpers all read that box,
 * so every test reaches openTab, directly or through a helper, before it touches a channel row.
 * Tests that change the channel data do so before openTab builds the screen. After each test the
 * shared player is released and the dialog record is cleared.
 */
package vn.brirevex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvevia.playerexts.VCCPlayer;

import java.time.LocalDate;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import vn.brirevex.R;
import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.MainActivity;
import vn.brirevex.activity.TiviActivity;
import vn.brirevex.activity.VideoByProgramActivity;
import vn.brirevex.activity.lightbox.LightBoxActivityTest;
import vn.brirevex.adapter.tivi.ListLiveTvBoxAdapter;
import vn.brirevex.adapter.tivi.TiviAdapter;
import vn.brirevex.models.Program;
import vn.brirevex.player.PlayerController;

/**
 * The TV tab (FragmentTivi in MainActivity), a channel watched in TiviActivity with its stream
 * from the stream service, the schedule dialog and the channel picker, against the stand-ins.
 */
public class FragmentTiviTest extends StandInTestBase {

    /**
     * Set by openTab along with main, and kept so the schedule test can recreate the activity.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;

    @After
    public void releasePlayer() throws Exception {
        // The player shared across screens is released after each test. The shadow's dialog record
        // is reset so that getLatestDialog in a later test cannot return this test's picker.
        LightBoxActivityTest.releaseSharedPlayer();
        ShadowDialog.reset();
    }

    /** The main screen on the tivi tab, once the tab has listed its live channels. */
    private FragmentTivi openTab() throws Exception {
        // select_tab picks the TV tab at launch, and setup() takes the activity through create,
        // start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("select_tab", MainActivity.TAB_TIVI);
        screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = screen.get();
        // find fails the test if no FragmentTivi is attached.
        FragmentTivi tab = find(main.getSupportFragmentManager().getFragments(), FragmentTivi.class);
        // Both the shown list and a bound position 0 are needed, because the live box is the first
        // item and every helper reads it.
        waitUntil(() -> tab.rclContent.getVisibility() == View.VISIBLE && liveBox(tab) != null);
        return tab;
    }

    /**
     * Null until position 0 has been laid out, so callers rely on openTab having waited for it.
     * The cast holds only while the live box is the first item.
     */
    private static TiviAdapter.LiveTvBoxViewHolder liveBox(FragmentTivi tab) {
        return (TiviAdapter.LiveTvBoxViewHolder) tab.rclContent.findViewHolderForAdapterPosition(0);
    }

    /**
     * Reads the nested list inside the live box, and returns null for a position not yet laid out.
     */
    private static ListLiveTvBoxAdapter.BoxLiveTiviViewHolder channelRow(FragmentTivi tab, int position) {
        return (ListLiveTvBoxAdapter.BoxLiveTiviViewHolder) liveBox(tab).rvListLiveTivi.findViewHolderForAdapterPosition(position);
    }

    /**
     * Returns the first fragment of the requested class. It fails with an AssertionError instead
     * of returning null, so later lines never dereference null.
     */
    private static <T> T find(Iterable<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The first schedule row on the screen with a programme's videos to open (its video icon shows). */
    private static View rowWithAProgramme(RecyclerView schedule) {
        // getChildCount counts only the rows currently laid out, so a programme row further down
        // the list is not found.
        for (int i = 0; i < schedule.getChildCount(); i++) {
            if (schedule.getChildAt(i).findViewById(R.id.iv_video).getVisibility() == View.VISIBLE) {
                return schedule.getChildAt(i);
            }
        }
        throw new AssertionError("no schedule row with a programme");
    }

    /** The channel screen the first live channel of the tab opens, with its page loaded. */
    private FragmentTiviDetail watchFirstChannel(FragmentTivi tab) throws Exception {
        // The click must start TiviActivity with channelId 5, which is the first live channel in
        // the data. The captured intent is then built into a running TiviActivity.
        channelRow(tab, 0).layoutPlayer.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TiviActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("channelId", 0));
        TiviActivity tivi = Robolectric.buildActivity(TiviActivity.class, intent).setup().get();
        // Polls first for the fragment in frame_details and then for its scroll view to show,
        // which the test takes as the page having loaded.
        waitUntil(() -> tivi.getSupportFragmentManager().findFragmentById(R.id.frame_details) != null);
        FragmentTiviDetail page = (FragmentTiviDetail) tivi.getSupportFragmentManager().findFragmentById(R.id.frame_details);
        waitUntil(() -> page.scrollView.getVisibility() == View.VISIBLE);
        return page;
    }

    @Test
    public void tabListsThreeLiveChannelsThenTheOthers() throws Exception {
        FragmentTivi tab = openTab();
        RecyclerView channels = liveBox(tab).rvListLiveTivi;
        // The data holds five channels, but only three are listed at first.
        assertEquals(3, channels.getAdapter().getItemCount());
        assertEquals("Đang phát trên Kênh 1", channelRow(tab, 0).tvChannelName.getText().toString());
        assertEquals("Xem lịch phát trong trên Kênh 1", channelRow(tab, 0).tvViewCalendar.getText().toString());

        // View more grows the list from 3 items to 5. The button then hides, since no channels
        // remain to show.
        liveBox(tab).rippleBtnViewMoreTivi.performClick();
        waitUntil(() -> channels.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, liveBox(tab).rippleBtnViewMoreTivi.getVisibility());
    }

    @Test
    public void channelWithNothingOnTodayIsListedWithNoProgrammeOnAir() throws Exception {
        // Kênh 2 airs on the other days of the week only
        JsonArray otherDays = new JsonArray();
        // Collects the ISO weekday numbers 1 to 7 (Monday = 1) except today's. For example, on a
        // Wednesday (3) the array holds 1, 2, 4, 5, 6, 7.
        for (int day = 1; day <= 7; day++) {
            if (day != LocalDate.now().getDayOfWeek().getValue()) {
                otherDays.add(day);
            }
        }
        // Every slot in Kênh 2's Grid gets the same Weekdays array, so none of its slots falls on
        // today.
        JsonObject second = newsApi.data.getAsJsonObject("tivi").getAsJsonArray("channels").get(1).getAsJsonObject();
        for (JsonElement slot : second.getAsJsonArray("Grid")) {
            slot.getAsJsonObject().add("Weekdays", otherDays);
        }
        FragmentTivi tab = openTab();
        assertEquals(3, liveBox(tab).rvListLiveTivi.getAdapter().getItemCount());
        assertEquals("Đang phát trên Kênh 2", channelRow(tab, 1).tvChannelName.getText().toString());
        // The title line for the programme on air is hidden for Kênh 2, while Kênh 1 still shows
        // one.
        assertEquals(View.GONE, channelRow(tab, 1).tvTitle.getVisibility());
        assertEquals(View.VISIBLE, channelRow(tab, 0).tvTitle.getVisibility());
    }

    @Test
    public void threeChannelsOrFewerAreAllListed() throws Exception {
        JsonArray stored = newsApi.data.getAsJsonObject("tivi").getAsJsonArray("channels");
        // Index 4 is removed before index 3 so the indices stay valid. Removing 3 first would
        // shift the fifth channel down to index 3.
        stored.remove(4);
        stored.remove(3);
        FragmentTivi tab = openTab();
        assertEquals(3, liveBox(tab).rvListLiveTivi.getAdapter().getItemCount());
        // With exactly three channels, the view-more button never shows.
        assertEquals(View.GONE, liveBox(tab).rippleBtnViewMoreTivi.getVisibility());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void channelStreamFromTheStreamServicePlaysInlineAndFullScreen() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        FragmentTiviDetail page = watchFirstChannel(openTab());
        TiviActivity tivi = (TiviActivity) page.getActivity();
        // Playback is confirmed by the inline view's player playing and by the media host having
        // served kenh1-120s.wav at least once.
        waitUntil(() -> page.playerView.getPlayer() != null && page.playerView.getPlayer().isPlaying());
        assertTrue(newsApi.media.requestCount("/media/kenh1-120s.wav") > 0);
        assertEquals(View.VISIBLE, page.rvSchedulesToday.getVisibility());
        assertEquals("Xem lịch phát trong trên Kênh 1", page.tvViewCalendar.getText().toString());

        // The same VCCPlayer instance is expected in the full-screen view and back in the inline
        // view, rather than a new player being made.
        VCCPlayer player = (VCCPlayer) page.playerView.getPlayer();
        page.btnFullScreen.performClick();
        assertEquals(View.VISIBLE, tivi.layoutFullScreen.getVisibility());
        assertSame(player, tivi.playerViewFull.getPlayer());
        // A tap on the full screen away from its buttons, over a schedule row with a programme, opens nothing
        tapOver(tivi, rowWithAProgramme(page.rvSchedulesToday));
        // No started intent means the full-screen layer took the tap, not the schedule row beneath
        // it.
        assertNull(shadowOf(tivi).getNextStartedActivity());
        tivi.onBackPressed();
        assertEquals(View.GONE, tivi.layoutFullScreen.getVisibility());
        // Back leaves full screen, and the inline view gets the same player back, still playing.
        waitUntil(() -> page.playerView.getPlayer() == player && player.isPlaying());

        // The full screen opened again shows the stream in its view
        page.btnFullScreen.performClick();
        assertSame(player, tivi.playerViewFull.getPlayer());
        assertEquals(View.VISIBLE, tivi.playerViewFull.getVisibility());
    }

    @Test
    public void streamServiceRefusesATokenSignedWithAnotherKey() throws Exception {
        FragmentTivi tab = openTab();
        // The previous value is saved so the finally block can restore it, or clear it if it was
        // unset. Later tests then see the key they started with.
        String key = System.getProperty("brirevex.secret.stream");
        // With this value, as the test name states, tokens are signed with a key the stream
        // service does not accept.
        System.setProperty("brirevex.secret.stream", "not the stream key");
        try {
            FragmentTiviDetail page = watchFirstChannel(tab);
            // Thirty rounds of runFor(20) plus a 20 ms sleep give both the main looper and
            // background threads about 600 ms to act. Afterwards the controls must still be hidden
            // and the file never fetched.
            for (int i = 0; i < 30; i++) {
                runFor(20);
                Thread.sleep(20);
            }
            assertEquals(View.GONE, page.layoutPlayerControl.getVisibility());
            assertEquals(0, newsApi.media.requestCount("/media/kenh1-120s.wav"));
        } finally {
            if (key == null) {
                System.clearProperty("brirevex.secret.stream");
            } else {
                System.setProperty("brirevex.secret.stream", key);
            }
        }
    }

    /** The schedule dialog of the first live channel, on today's page. */
    private VTVDialogFragment openSchedule() throws Exception {
        // Polls until the fragment manager holds the dialog. It then polls until the pager exists
        // and has moved to page 30, which these tests treat as today.
        channelRow(openTab(), 0).btnViewCalendar.performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("") instanceof VTVDialogFragment);
        VTVDialogFragment dialog = (VTVDialogFragment) main.getSupportFragmentManager().findFragmentByTag("");
        waitUntil(() -> dialog.viewPagerSchedule != null && dialog.viewPagerSchedule.getCurrentItem() == 30);
        return dialog;
    }

    @Test
    public void scheduleListsTheChosenDayAndAProgrammeOpensItsVideos() throws Exception {
        VTVDialogFragment dialog = openSchedule();
        assertEquals("Lịch phát sóng kênh Kênh 1", dialog.tvNameChannel.getText().toString());

        // Today, then tomorrow: Kênh 1 has ten programmes a day, its 7:00 one depends on the weekday
        RecyclerView today = scheduleList(dialog, 30);
        assertEquals(10, today.getAdapter().getItemCount());
        assertEquals(morningTitle(0), title(today, 2));
        // Selecting spinner item 31 moves the pager to page 31, tomorrow. scheduleList waits for
        // that move.
        dialog.spinnerCalender.setSelection(31);
        RecyclerView tomorrow = scheduleList(dialog, 31);
        assertEquals(morningTitle(1), title(tomorrow, 2));

        // The noon programme opens the videos of its programme
        row(tomorrow, 4).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoByProgramActivity.class.getName(), intent.getComponent().getClassName());
        Program program = intent.getParcelableExtra("program");
        // 501 is the programme id the data gives to the noon slot.
        assertEquals(501, program.getProgramId());

        // Turned: the dialog and its pages come back for the same channel
        screen.recreate();
        VTVDialogFragment again = (VTVDialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("");
        assertEquals("Lịch phát sóng kênh Kênh 1", again.tvNameChannel.getText().toString());
        // The restored dialog is read through its visible child page, polling until that page's
        // list is bound again.
        waitUntil(() -> shownPage(again) != null && shownPage(again).rclSchedule.getAdapter() != null);
        assertEquals(10, shownPage(again).rclSchedule.getAdapter().getItemCount());
    }

    /** The schedule page the dialog's pager shows. */
    private static ScheduleFragment shownPage(VTVDialogFragment dialog) {
        // getUserVisibleHint marks the page the pager shows. The method returns null while no page
        // has been restored yet.
        for (Fragment page : dialog.getChildFragmentManager().getFragments()) {
            if (page instanceof ScheduleFragment && page.getUserVisibleHint()) {
                return (ScheduleFragment) page;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scheduleDateShowsWholeInItsSpinner() throws Exception {
        // Native graphics make the TextView measure its real text, so the height check below
        // compares real sizes.
        TextView date = (TextView) openSchedule().spinnerCalender.getSelectedView();
        assertTrue(date.getText().toString().startsWith("Hôm nay, "));
        // The text's laid-out height must fit inside the view minus its padding, meaning the date
        // is not clipped. A two-line layout taller than that space would fail.
        assertTrue(date.getLayout().getHeight() <= date.getHeight() - date.getTotalPaddingTop() - date.getTotalPaddingBottom());
    }

    private static RecyclerView scheduleList(VTVDialogFragment dialog, int page) throws Exception {
        // Waits for the pager to reach the page, takes that page's fragment from the adapter, then
        // waits for its list to be bound.
        waitUntil(() -> dialog.viewPagerSchedule.getCurrentItem() == page);
        ScheduleFragment day = (ScheduleFragment) ((VTVDialogFragment.ViewPagerScheduleAdapter)
                dialog.viewPagerSchedule.getAdapter()).getItem(page);
        waitUntil(() -> day.rclSchedule.getAdapter() != null);
        return day.rclSchedule;
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // Scrolling first lets an off-screen position be laid out, since
        // findViewHolderForAdapterPosition returns null until then.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView schedule, int position) throws Exception {
        return ((TextView) row(schedule, position).findViewById(R.id.tv_title_item_schedule)).getText().toString();
    }

    private static String morningTitle(int daysFromToday) {
        // Uses the device clock, so the expected title follows the same date as the schedule. For
        // example, if today is Friday, morningTitle(1) falls on Saturday and returns "Vui sống mỗi
        // ngày".
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        int weekday = day.get(Calendar.DAY_OF_WEEK);
        return weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY ? "Vui sống mỗi ngày" : "Chuyển động 24h";
    }

    @Test
    public void channelPickerOpensThePickedChannel() throws Exception {
        openTab();
        // The select-channel button is shown while the TV tab is open.
        assertEquals(View.VISIBLE, main.btnSelectChannel.getVisibility());
        main.btnSelectChannel.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView channels = picker.findViewById(R.id.rv_channel);
        waitUntil(() -> channels.getAdapter() != null);
        // The picker lists all five channels in the data, not just the three shown at first on the
        // tab.
        assertEquals(5, channels.getAdapter().getItemCount());
        View third = row(channels, 2);
        assertEquals("Kênh 3 - Giải trí", ((TextView) third.findViewById(R.id.tv_channel_title)).getText().toString());

        third.performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can then
        // take it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TiviActivity.class.getName(), intent.getComponent().getClassName());
        // 27 is the id the data gives Kênh 3, and the picker dialog closes once a channel is
        // picked.
        assertEquals(27, intent.getIntExtra("channelId", 0));
        assertTrue(!picker.isShowing());
    }
}
