/*
 * Covers the main screen: tab and pager selection, the notification dots, the search button, back
 * handling around the full-screen live player, pausing when the screen stops, opening a
 * notification's article only once across restarts, and text contrast in the dark theme and under
 * a black app bar set by the server. The player is shared by the whole process, so it is released
 * after every test and playback from one test cannot carry into the next.
 */
package vn.brirevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvevia.playerexts.VCCPlayer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import vn.brirevex.R;
import vn.brirevex.StandInTestBase;
import vn.brirevex.activity.lightbox.LightBoxActivityTest;
import vn.brirevex.activity.posts.PostDetailsActivity;
import vn.brirevex.fragments.FragmentMenu;
import vn.brirevex.fragments.FragmentMenuTest;
import vn.brirevex.player.PlayerController;
import vn.brirevex.utils.RippleView;
import vn.brirevex.utils.Utils;

public class MainActivityTest extends StandInTestBase {

    @After
    public void releasePlayer() throws Exception {
        LightBoxActivityTest.releaseSharedPlayer();
    }

    @Test
    public void tabBarSwitchesThePagerAndShowsNotifDots() {
        // "select_tab" picks the first pager page; page 4 marks imgMenu as selected.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("select_tab", 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(4, main.viewPagerMain.getCurrentItem());
        assertTrue(main.imgMenu.isSelected());

        // The hot tab moves the pager to page 1 and takes the selected state from the menu icon.
        main.layoutTabHot.performClick();
        assertEquals(1, main.viewPagerMain.getCurrentItem());
        assertTrue(main.imgHot.isSelected());
        assertFalse(main.imgMenu.isSelected());

        // Index 2 is the video tab's dot.
        main.showTabNotif(2);
        assertEquals(View.VISIBLE, main.vNotifTabVideo.getVisibility());
        main.hideTabNotif(2);
        assertEquals(View.GONE, main.vNotifTabVideo.getVisibility());

        main.btnSearch.performClick();
        // The search screen starts only after some time has passed, so the test runs 500 ms before
        // it looks.
        runFor(500);
        assertEquals(SearchActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backLeavesTheFullScreenLivePlayerFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("select_tab", MainActivity.TAB_MENU);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.openFullscreen(newsApi.media.url("/media/live-60s.wav"));
        // The first back only leaves full screen; the second one finishes the activity.
        main.onBackPressed();
        assertEquals(View.GONE, main.layoutFullScreen.getVisibility());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void fullScreenLivePausesWhenTheScreenIsLeft() throws Exception {
        // Begins behind the player's licence check, which the licence stand-in refuses
        beginBehindLicenceCheck();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("select_tab", MainActivity.TAB_MENU);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        screen.get().openFullscreen(newsApi.media.url("/media/live-60s.wav"));
        // getVccPlayerOf gives the controller's player, so the test can watch its state.
        VCCPlayer player = PlayerController.getVccPlayerOf(PlayerController.getInstance(screen.get()));
        waitUntil(player::isPlaying);
        // Pausing and stopping, as leaving the screen does, clears play-when-ready instead of
        // leaving audio running.
        screen.pause().stop();
        assertFalse(player.getPlayWhenReady());
    }

    @Test
    public void notificationsArticleOpensOnceThoughTheScreenRestarts() {
        // "event_id" makes the screen open PostDetailsActivity as soon as it starts.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("event_id", "1002");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, launch).setup();
        assertEquals(PostDetailsActivity.class.getName(),
                shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());

        // Turned, and restarted with its own intent as the dark-mode switch does
        screen.recreate();
        // The recreated instance opens nothing, since it comes back with its saved state.
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        // A new instance with the same intent object but no saved state also opens nothing, so the
        // first open has to leave its mark in the intent itself.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, screen.get().getIntent()).setup().get();
        assertNull(shadowOf(restarted).getNextStartedActivity());
    }

    /**
     * The dark theme turns the layouts' text light on its dark window and bars; the server's black
     * "#000000" app bar (light theme) keeps the labels of its buttons readable.
     */
    @Test
    public void textStaysReadableInTheDarkThemeAndOnTheServersBlackAppBar() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The "dark_mode" preference is read when the menu tab is opened, so it is saved first.
        Utils.saveBoolean(app, "dark_mode", true);
        MainActivity dark = FragmentMenuTest.openMenuTab();
        FragmentMenu menu = FragmentMenuTest.shownMenu(dark);
        RecyclerView.ViewHolder category = FragmentMenuTest.holder(menu.rvZone, 0);
        TextView name = category.itemView.findViewById(R.id.tvName);
        // assertReadable checks a text colour against the colour shownOn reports behind the view,
        // here a category name in the menu list.
        assertReadable(name.getCurrentTextColor(), shownOn(name));
        assertReadable(appBarLabel(dark.btnSearch).getCurrentTextColor(), shownOn(dark.appbar));
        assertReadable(dark.tvTabHome.getCurrentTextColor(), shownOn(dark.tvTabHome));

        Utils.saveBoolean(app, "dark_mode", false);
        // "color_app" sets the app bar colour, here black under the light theme.
        Utils.saveString(app, "color_app", "#000000");
        MainActivity black = FragmentMenuTest.openMenuTab();
        for (RippleView button : new RippleView[]{black.btnPhone, black.btnPersonal, black.btnSearch}) {
            assertReadable(appBarLabel(button).getCurrentTextColor(), shownOn(appBarLabel(button)));
        }
    }

    private static TextView appBarLabel(RippleView button) {
        // Takes the label to be the RippleView's first child; if the layout put anything before
        // it, this cast would fail.
        return (TextView) button.getChildAt(0);
    }
}
