package vn.brirevex;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.shape.MaterialShapeDrawable;

import com.solvevia.playerexts.PlayerConfig;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.brirevex.stub.NewsApiServer;

/**
 * Runs each test against the stand-in servers of stubs/, with the app's settings pointed at them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {

    protected NewsApiServer newsApi;

    @Before
    public void startStandIns() throws Exception {
        // Must run before anything loads retrofit2.Platform, which picks its main-thread executor
        // once, when first initialized.
        retrofitOnMainThread();
        giveDeviceAnId();
        // Granted at install on a device, as the manifest asks for it; Robolectric grants nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        newsApi = new NewsApiServer();
        newsApi.pointAppAtThis();
    }

    @After
    public void stopStandIns() {
        newsApi.close();
        // The player SDK's config lives as long as the process; each test starts as a new one would
        PlayerConfig.instance = null;
    }

    /**
     * Begins behind the player's licence check, which the licence stand-in refuses: puts
     * PlayerConfig in the state an accepted licence leaves. Only tests of playback call it, in
     * their own setup.
     */
    public static void beginBehindLicenceCheck() {
        PlayerConfig config = new PlayerConfig(RuntimeEnvironment.getApplication(), null);
        config.permission = PlayerConfig.PERMISSION_ACCEPTED;
        PlayerConfig.instance = config;
    }

    /**
     * Retrofit hands replies to the main thread, as on a device, only when it sees Android's VM
     * name as it first starts; the host here is a plain JVM.
     */
    public static void retrofitOnMainThread() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // initialize=true forces Platform's static setup while the name reads "Dalvik". Once
            // Platform is set up, later calls change nothing.
            Class.forName("retrofit2.Platform", true, StandInTestBase.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** A device has an android id (the ad SDK sends it); Robolectric's has none until one is set. */
    public static void giveDeviceAnId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5a1d3c7e9b2f4a60");
    }

    /** Runs the main looper, its clock in step with the real one, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 passes. Each advances the looper clock 10 ms, then sleeps 10 ms so
        // background threads keep pace: about 10 s in all.
        for (int waited = 0; waited < 10000; waited += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in 10 s");
    }

    /** The colour a view is shown on: the plain colour of its own or its nearest ancestor's background. */
    protected static int shownOn(View view) {
        // Stops when the parent is no View, i.e. at the window's root.
        for (Object each = view; each instanceof View; each = ((View) each).getParent()) {
            Drawable background = ((View) each).getBackground();
            if (background instanceof ColorDrawable) {
                return ((ColorDrawable) background).getColor();
            }
            // A shape with no fill colour is skipped, and the search goes on to the parent.
            if (background instanceof MaterialShapeDrawable && ((MaterialShapeDrawable) background).getFillColor() != null) {
                return ((MaterialShapeDrawable) background).getFillColor().getDefaultColor();
            }
        }
        throw new AssertionError("no plain background behind " + view);
    }

    /** Fails unless the two colours contrast as much as body text needs (4.5:1). */
    protected static void assertReadable(int foreground, int background) {
        // Relative luminance plus 0.05, as in the WCAG ratio. Black on white gives 1.05 / 0.05 =
        // 21. max/min makes the order of the two colours not matter.
        double one = Color.luminance(foreground) + 0.05;
        double other = Color.luminance(background) + 0.05;
        assertTrue(String.format("#%08X on #%08X", foreground, background), Math.max(one, other) / Math.min(one, other) >= 4.5);
    }

    /** Once the screen is laid out, a tap at the middle of the part of view on it, given to whatever lies on top there. */
    protected static void tapOver(Activity activity, View view) {
        // Lets layout run first; getGlobalVisibleRect is false for a view not on screen.
        runFor(100);
        Rect shown = new Rect();
        assertTrue(view.getGlobalVisibleRect(shown));
        long time = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        // Sent through the decor view, so whichever view lies on top at that point gets it, as a
        // finger would.
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        // Up 50 ms after down reads as a tap, not a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        runFor(100);
    }

    /** Runs the main looper for the given time of its clock. */
    protected static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
