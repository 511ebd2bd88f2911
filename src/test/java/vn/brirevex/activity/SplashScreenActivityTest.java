/*
 * Runs the splash screen against the config answer: applying its colour, the three-second hand-off
 * to the main screen, and the normal and forced update dialogs. Each test clears the static
 * Utils.configResponse and keeps the config data's update object, which tests change before
 * starting the screen. Dialogs are read through ShadowDialog, and the screens the splash goes on
 * to through its queued intents.
 */
package vn.brirevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import vn.brirevex.R;
import vn.brirevex.StandInTestBase;
import vn.brirevex.utils.Utils;

public class SplashScreenActivityTest extends StandInTestBase {

    private JsonObject update;

    @Before
    public void resetState() {
        // Cleared so the wait on configResponse below sees this test's answer, not one left by an
        // earlier test.
        Utils.configResponse = null;
        update = newsApi.data.getAsJsonObject("config").getAsJsonObject("update");
    }

    private SplashScreenActivity start() {
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        return controller.get();
    }

    private AlertDialog waitForDialog() throws InterruptedException {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void appliesConfigAndOpensMainScreen() throws Exception {
        // A black colorApp makes the splash use its dark background drawable.
        newsApi.data.getAsJsonObject("config").getAsJsonObject("app").getAsJsonObject("color").addProperty("colorApp", "#000000");
        SplashScreenActivity splash = start();

        waitUntil(() -> Utils.configResponse != null);
        // The colour is saved under color_app.
        assertEquals("#000000", Utils.getString(splash, "color_app", ""));
        assertEquals(R.drawable.bg_splash_dark, shadowOf(splash.ivLoadingImage.getDrawable()).getCreatedFromResId());

        // Three seconds in, the main screen follows, with no dialog since no update is asked for.
        runFor(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void splashLeftWithinItsThreeSecondsOpensTheMainScreenOnlyOnceBack() throws Exception {
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        // Stopped within its three seconds, the splash starts nothing, even 3.5 s later.
        controller.pause().stop();
        runFor(3500);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Back in front, a fresh three seconds lead to the main screen.
        controller.restart().resume();
        runFor(3000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void normalUpdateCanBePutOffForTheRemindDays() throws Exception {
        // Setting the update's version makes the splash ask for an update.
        update.addProperty("version", "89");
        SplashScreenActivity splash = start();

        AlertDialog dialog = waitForDialog();
        assertTrue(dialog.isShowing());
        // The negative button puts the update off, saves lastTimeAlert as a millisecond time and
        // goes on to the main screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runFor(100);
        long lastTime = Long.parseLong(Utils.getString(splash, "lastTimeAlert", "0"));
        assertTrue(lastTime > 0);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Within the remind days the next start asks nothing and goes on to the main screen
        ShadowDialog.reset();
        SplashScreenActivity again = start();
        runFor(3000);
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(shadowOf(again).getNextStartedActivity());

        // Once they are over it asks again
        Utils.saveString(splash, "lastTimeAlert", "" + (lastTime - 3 * 86400000L));
        start();
        assertTrue(waitForDialog().isShowing());
    }

    @Test
    public void forcedUpdateOnlyLeadsToTheUpdate() throws Exception {
        update.addProperty("version", "89");
        update.addProperty("is_forced_update", "1");
        // A forced update is asked for even within the remind days
        Utils.saveString(RuntimeEnvironment.getApplication(), "lastTimeAlert", "" + System.currentTimeMillis());
        SplashScreenActivity splash = start();

        AlertDialog dialog = waitForDialog();
        // Not cancelable and with its negative button gone, the dialog leaves the update as the
        // only way on.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        runFor(3000);
        assertNull("the main screen waits for the update", shadowOf(splash).getNextStartedActivity());

        // The positive button opens the update file's URL through ACTION_VIEW and finishes the
        // splash.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runFor(100);
        Intent browser = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/update.apk", browser.getDataString());
        assertTrue(splash.isFinishing());
    }
}
