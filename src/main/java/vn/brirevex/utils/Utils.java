package vn.brirevex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import vn.brirevex.service.retrofit.response.GetConfigResponse;

/**
 * Shared helpers: the app's secrets and settings, the remote config, and the stored preferences.
 */
public class Utils {

    /**
     * The config fetched by the splash screen; null until that request has answered.
     */
    public static GetConfigResponse configResponse;

    /**
     * Sent as the x-secret-key header of every vote request. A setting of the build.
     */
    public static String SECRET_KEY_TPTH = System.getProperty("brirevex.secret.vote.header", "YOUR_VOTE_HEADER_KEY");

    private static final String PREFS_NAME = "brirevex";

    /**
     * The secrets and fixed values the requests carry: 1 the news API key, 2 the QR-code API key,
     * 3 the key of the signed QR-code requests, 4 their Mac algorithm, 7 the os field, 8 the vote
     * API key. The keys are settings of the build.
     */
    public static String sck(int index) {
        switch (index) {
            case 1:
                return System.getProperty("brirevex.secret.api", "YOUR_API_SECRET_KEY");
            case 2:
                return System.getProperty("brirevex.secret.qrcode", "YOUR_QRCODE_SECRET_KEY");
            case 3:
                return System.getProperty("brirevex.secret.hmac", "YOUR_HMAC_KEY");
            case 4:
                return "HmacSHA256";
            case 7:
                return "android";
            case 8:
                return System.getProperty("brirevex.secret.vote", "YOUR_VOTE_SECRET_KEY");
            default:
                return "";
        }
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void saveString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
