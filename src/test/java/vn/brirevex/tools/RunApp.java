package vn.brirevex.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.solvevia.playerexts.PlayerConfig;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import vn.brirevex.StandInTestBase;
import vn.brirevex.stub.NewsApiServer;
import vn.brirevex.utils.Utils;

/**
 * The app's start: runs the stand-in servers of stubs/ on 127.0.0.1, points the app's settings at
 * them, starts the launcher activity (from AndroidManifest.xml) under Robolectric, follows each
 * activity it starts, and prints what each window shows as a view tree. Not a test of the suite
 * (no "Test" suffix).
 *   mvn -q test -Dtest=RunApp                      (surefire runs it)
 *   mvn -q test-compile exec:exec@run-app          (a new JVM runs main(): JUnitCore runs it)
 * Options (system properties; surefire passes mvn -D user properties on to the test JVM):
 *   -Dlaunch.screenshot=screen.png   also draws the last window into a PNG (GraphicsMode NATIVE)
 *   -Dlaunch.qualifiers=w411dp-h891dp-xxhdpi   device configuration (default 320x470 mdpi)
 *   -Dlaunch.activity=vn.brirevex.activity.OtherActivity   another activity than the launcher one
 *   -Dlaunch.settleMillis=4000             how long each screen runs before the dump
 *   -Dlaunch.extra=event_id=1001           a string extra on the first intent (as a notification
 *                                          opens the app with a news id)
 *   -Dlaunch.dark=true                     the dark theme (the pref dark_mode the menu's switch sets)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    /**
     * JUnitCore lets the Robolectric runner set up the Android environment. The exit status is 0
     * only when launch passed, so a shell or exec:exec sees a failure.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(RunApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        String qualifiers = System.getProperty("launch.qualifiers");   // e.g. w411dp-h891dp-xxhdpi
        // This is set before any activity is built. An empty value keeps the default
        // configuration.
        if (qualifiers != null && !qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage gives null when no activity has the MAIN action with the
        // LAUNCHER category.
        if (intent == null) {
            throw new IllegalStateException("no launcher activity in the manifest of " + context.getPackageName());
        }
        String name = System.getProperty("launch.activity", intent.getComponent().getClassName());
        String extra = System.getProperty("launch.extra", "");
        // The split is at the first '=', so the value may itself hold '='. For example,
        // "event_id=1001" puts the string "1001" under event_id. Without '=', no extra is added.
        if (extra.contains("=")) {
            intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);

        StandInTestBase.retrofitOnMainThread();
        StandInTestBase.giveDeviceAnId();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        // Boolean.getBoolean is true only for the value "true" in any case. Without the property,
        // dark_mode is written false, so a dark setting saved earlier does not carry over.
        Utils.saveBoolean(context, "dark_mode", Boolean.getBoolean("launch.dark"));
        // The server stays open through every screen and the screenshot, and it is closed when the
        // block ends, even on failure.
        try (NewsApiServer newsApi = new NewsApiServer()) {
            // This is pointed before the first activity is built, so its first requests reach this
            // server.
            newsApi.pointAppAtThis();
            View root = null;
            // Each started activity is shown in turn, as the app moves on (the splash opens the main screen)
            for (int screen = 0; cls != null && screen < 5; screen++) {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
                Activity activity = controller.get();
                settle(Long.getLong("launch.settleMillis", 4000));
                root = activity.getWindow().getDecorView();
                System.out.println("=== " + context.getPackageName() + ": " + cls.getName()
                        + " (title \"" + activity.getTitle() + "\")"
                        + ", window " + root.getWidth() + "x" + root.getHeight() + " px ===");
                dump(root, activity.getResources(), "");
                System.out.println("=== end ===");
                // Only the first activity a screen started is followed; any others it started are
                // not shown.
                intent = shadowOf(activity).getNextStartedActivity();
                cls = null;
                // A null intent, or one with no component such as an implicit one, ends the walk.
                if (intent != null && intent.getComponent() != null) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> next = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                    cls = next;
                }
            }
            // The player licence check, which the licence stand-in refuses: then no video plays
            PlayerConfig player = PlayerConfig.shared();
            System.out.println("player licence check: " + (player == null ? "not asked"
                    : player.getPermission() == PlayerConfig.PERMISSION_ACCEPTED ? "accepted" : "refused"));
            String png = System.getProperty("launch.screenshot");
            if (png != null && !png.isEmpty()) {
                // root is always set here, since cls is non-null on entry and the first screen
                // always runs. A window of zero width or height makes createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (OutputStream out = new FileOutputStream(png)) {
                    // PNG is lossless, so the quality 100 is ignored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screenshot: " + png);
            }
        }
    }

    /**
     * Runs the main looper for a while, its clock in step with the real one, so that posted and
     * delayed work (network replies, layout, Glide callbacks, timers) completes.
     */
    private static void settle(long millis) throws InterruptedException {
        // The real sleep lets background threads deliver network replies while the looper's clock
        // moves by the same 20 ms. The default 4000 ms gives 200 steps.
        for (long waited = 0; waited < millis; waited += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void dump(View view, Resources res, String indent) {
        // A GONE view and everything under it are left out; an INVISIBLE one is listed and marked.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(res.getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #0x").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView) {
            Object drawable = ((ImageView) view).getDrawable();
            line.append(drawable == null ? " [no image]" : " [image " + drawable.getClass().getSimpleName() + "]");
        }
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            line.append(" tabs:");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // The selected tab is shown in brackets, e.g. " A [B] C" with the second one
                // selected.
                line.append(i == tabs.getSelectedTabPosition() ? " [" : " ").append(tabs.getTabAt(i).getText())
                        .append(i == tabs.getSelectedTabPosition() ? "]" : "");
            }
        }
        if (view instanceof PlayerView && ((PlayerView) view).getPlayer() != null) {
            line.append(((PlayerView) view).getPlayer().isPlaying() ? " [playing]" : " [not playing]");
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            line.append(" items=").append(((RecyclerView) view).getAdapter().getItemCount());
        }
        if (view.getVisibility() == View.INVISIBLE) {
            line.append(" (invisible)");
        }
        // This gives the size in px, then left and top relative to the parent, e.g. "320x470@0,0".
        line.append("  ").append(view.getWidth()).append('x').append(view.getHeight())
                .append('@').append(view.getLeft()).append(',').append(view.getTop());
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), res, indent + "  ");
            }
        }
    }
}
