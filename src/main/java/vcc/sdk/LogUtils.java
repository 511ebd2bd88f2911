/*
 * Writes debug-level log lines under a caller's tag or the fixed PlayerSDK tag.
 */
package vcc.sdk;

import android.util.Log;

/**
 * Debug logging of the player SDK.
 */
public class LogUtils {

    private static final String TAG = "PlayerSDK";

    public static void log(String tag, String message) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String message) {
        log(TAG, message);
    }
}
