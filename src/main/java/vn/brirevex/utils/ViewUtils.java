package vn.brirevex.utils;

import android.os.SystemClock;

/**
 * Guards buttons against double taps: one tap is let through per CLICK_INTERVAL, shared by every
 * button that asks.
 */
public class ViewUtils {

    /**
     * Milliseconds of elapsedRealtime, which keeps counting in sleep and ignores changes to the
     * wall clock.
     */
    private static final long CLICK_INTERVAL = 1000;

    private static ViewUtils instance;

    private long lastClickTime;

    public static ViewUtils getInstance() {
        if (instance == null) {
            instance = new ViewUtils();
        }
        return instance;
    }

    /**
     * True, and the tap is counted, when the last tap let through was at least CLICK_INTERVAL ago.
     */
    public boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        // 0 means no tap yet, so the first tap passes even within a second of boot.
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
