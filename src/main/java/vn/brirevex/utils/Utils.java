package vn.brirevex.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import vcc.viv.ads.transport.VccAds;
import vcc.viv.ads.transport.ontouch.VccOnTouchHandler;
import vcc.viv.ads.transport.scroll.VccScrollHandler;

import vn.brirevex.models.LikeStatus;
import vn.brirevex.models.User;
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

    /**
     * Every preference helper below reads and writes this one file.
     */
    private static final String PREFS_NAME = "brirevex";

    /**
     * The secrets and fixed values the requests carry: 1 the news API key, 2 the QR-code API key,
     * 3 the key of the signed QR-code requests, 4 their Mac algorithm, 7 the os field, 8 the vote
     * API key. The keys are settings of the build.
     */
    public static String sck(int index) {
        // Any index not listed, 5 and 6 among them, gives the empty string.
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

    /**
     * Scroll listener of a list that shows ads; VccAds.adSetupView joins it to the ad SDK.
     */
    public static class MyScroll extends VccScrollHandler {
    }

    /**
     * Touch listener of a list that shows ads; VccAds.adSetupView joins it to the ad SDK.
     */
    public static class MyTouch extends VccOnTouchHandler {
    }

    /**
     * True when the ad SDK cannot be used: no instance, or locked (getInfoSdk gives null then).
     */
    public static boolean checkNullAds(VccAds vccAds) {
        return vccAds == null || vccAds.getInfoSdk() == null;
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
        // apply updates the in-memory value at once and writes to disk in the background.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void removeString(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }

    /**
     * The logged-in user, stored as JSON under "user_info"; null when nobody is logged in.
     */
    public static User getUser(Context context) {
        String userInfo = getString(context, "user_info", "");
        // Gson throws on a stored value that is not valid JSON for User.
        return userInfo.isEmpty() ? null : new Gson().fromJson(userInfo, User.class);
    }

    /**
     * The likes and dislikes given on this device, one per object, stored as JSON under
     * "list_status" (removed on logout).
     */
    private static ArrayList<LikeStatus> getListLikeStatus(Context context) {
        // The "[]" default gives an empty list on a fresh device.
        ArrayList<LikeStatus> list = new Gson().fromJson(getString(context, "list_status", "[]"),
                new TypeToken<ArrayList<LikeStatus>>() {
                }.getType());
        // Gson gives null for a stored "null" or blank value; this turns it into an empty list.
        return list != null ? list : new ArrayList<>();
    }

    /**
     * The like or dislike given to an object (objectType 1 news, 2 video); null when none.
     */
    public static LikeStatus getLikeStatus(Context context, String objectId, int objectType) {
        for (LikeStatus likeStatus : getListLikeStatus(context)) {
            // objectId must not be null, or equals throws; a null stored id simply fails to match.
            if (likeStatus.getObjectType() == objectType && objectId.equals(likeStatus.getObjectId())) {
                return likeStatus;
            }
        }
        return null;
    }

    /**
     * Keeps likeStatus as the object's state, in place of an earlier like or dislike.
     */
    public static void addLikeStatus(Context context, LikeStatus likeStatus) {
        ArrayList<LikeStatus> list = getListLikeStatus(context);
        Iterator<LikeStatus> iterator = list.iterator();
        while (iterator.hasNext()) {
            LikeStatus old = iterator.next();
            // Removes every entry for the object, so duplicates are cleared too and exactly one
            // entry remains afterwards.
            if (old.getObjectType() == likeStatus.getObjectType() && likeStatus.getObjectId().equals(old.getObjectId())) {
                iterator.remove();
            }
        }
        // Appended last, so the list stays in the order of the latest changes.
        list.add(likeStatus);
        saveString(context, "list_status", new Gson().toJson(list));
    }

    /**
     * Drops the object's state if it is the like or dislike that likeStatus names.
     */
    public static void removeLikeStatus(Context context, LikeStatus likeStatus) {
        ArrayList<LikeStatus> list = getListLikeStatus(context);
        Iterator<LikeStatus> iterator = list.iterator();
        while (iterator.hasNext()) {
            LikeStatus old = iterator.next();
            // Also matches likeType, so removing a like leaves a dislike of the same object in
            // place.
            if (old.getObjectType() == likeStatus.getObjectType() && old.getLikeType() == likeStatus.getLikeType()
                    && likeStatus.getObjectId().equals(old.getObjectId())) {
                iterator.remove();
            }
        }
        // Saved even when nothing matched; the same list is then written again.
        saveString(context, "list_status", new Gson().toJson(list));
    }

    public static boolean isInternetOn(Context context) {
        NetworkInfo network = getActiveNetwork(context);
        return network != null && network.isConnected();
    }

    public static boolean isWifiConnecting(Context context) {
        NetworkInfo network = getActiveNetwork(context);
        return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * A count as shown under news and videos: 1250 gives "1,2K", 3400000 gives "3,4M"; the suffix,
     * if any, follows after a space.
     */
    public static String convertCountNumberToString(int count, String suffix) {
        String number;
        if (count >= 1000000) {
            // count / 100000 is tenths of a million, truncated: 3450000 gives 34, shown as "3,4M".
            number = shortNumber(count / 100000) + "M";
        } else if (count >= 1000) {
            // count / 100 is tenths of a thousand: 999999 gives 9999, shown as "999,9K" rather
            // than "1M".
            number = shortNumber(count / 100) + "K";
        } else {
            // Negative counts also land here and are shown as they are.
            number = String.valueOf(count);
        }
        return suffix == null || suffix.isEmpty() ? number : number + " " + suffix;
    }

    /** tenths, e.g. 12 gives "1,2" and 30 gives "3" */
    private static String shortNumber(int tenths) {
        // A comma is the decimal mark, and a zero tenth is dropped, so 1000 shows "1K", not
        // "1,0K".
        return tenths % 10 == 0 ? String.valueOf(tenths / 10) : (tenths / 10) + "," + (tenths % 10);
    }

    /**
     * The formats the server sends: 5 a date and time ("2020-05-01T07:30:00"), 6 a time of day or
     * a duration ("00:03:25").
     */
    private static String inputFormat(int type) {
        // Any type other than 6 reads the full date and time.
        return type == 6 ? "HH:mm:ss" : "yyyy-MM-dd'T'HH:mm:ss";
    }

    /**
     * The formats shown: 4 the time and date of an article, 5 a list item's, 6 the date alone,
     * 7 minutes and seconds of a duration, 8 the date then the time (an event's end).
     */
    private static String outputFormat(int type) {
        switch (type) {
            case 4:
                return "HH:mm - dd/MM/yyyy";
            case 6:
                return "dd/MM/yyyy";
            case 7:
                return "mm:ss";
            case 8:
                return "dd/MM/yyyy HH:mm";
            default:
                // Type 5 and any type not listed take this format.
                return "HH:mm dd/MM/yyyy";
        }
    }

    /**
     * Reads dateTime in the server format inputType and writes it in the format outputType; a
     * value that does not parse is returned as it is.
     */
    public static String convertDateTimeToDateTime(String dateTime, int inputType, int outputType) {
        try {
            // A fresh SimpleDateFormat per call, since one shared instance is not thread-safe.
            // Both sides use the device time zone, and text after the pattern, such as fractional
            // seconds, is ignored by parse.
            Date date = new SimpleDateFormat(inputFormat(inputType), Locale.US).parse(dateTime);
            return new SimpleDateFormat(outputFormat(outputType), Locale.US).format(date);
        } catch (ParseException | NullPointerException e) {
            // A null dateTime throws NullPointerException inside parse and comes back as null.
            return dateTime;
        }
    }

    /**
     * How long ago dateTime (server format) was: "Vừa xong", "5 phút trước", "2 giờ trước",
     * "3 ngày trước"; past maxDays days, the date itself.
     */
    public static String converDateTimeToTimeAgo(String dateTime, int maxDays) {
        try {
            Date date = new SimpleDateFormat(inputFormat(5), Locale.US).parse(dateTime);
            // Whole minutes, truncated: 59 s ago gives 0, shown as "Vừa xong". A time in the
            // future gives a negative count and lands there too.
            long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
            if (minutes < 1) {
                return "Vừa xong";
            } else if (minutes < 60) {
                return minutes + " phút trước";
            } else if (minutes < 24 * 60) {
                // Hours truncated: 119 minutes gives "1 giờ trước".
                return (minutes / 60) + " giờ trước";
            } else if (minutes < maxDays * 24 * 60L) {
                // With maxDays 7, 6 days 23 hours shows "6 ngày trước" and 7 days shows the date.
                // A maxDays of 0 or less goes straight to the date after 24 hours.
                return (minutes / (24 * 60)) + " ngày trước";
            }
            return new SimpleDateFormat(outputFormat(6), Locale.US).format(date);
        } catch (ParseException | NullPointerException e) {
            return dateTime;
        }
    }

    /**
     * Shares a link, through the app named by packageName when it is given (e.g. Facebook's).
     */
    public static void shareUrl(Context context, String packageName, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // Without a package the chooser lists every app that takes text/plain.
        if (packageName != null && !packageName.isEmpty()) {
            intent.setPackage(packageName);
        }
        try {
            // Any failure to start the chooser shows a toast instead of escaping to the caller.
            context.startActivity(Intent.createChooser(intent, "Chia sẻ"));
        } catch (Exception e) {
            Toast.makeText(context, "Không thể chia sẻ", Toast.LENGTH_SHORT).show();
        }
    }

    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "link" is the clip's label, not its content.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", text));
        Toast.makeText(context, "Đã sao chép liên kết", Toast.LENGTH_SHORT).show();
    }

    public static void showDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("Đồng ý", (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isValidEmail(String email) {
        // Null is rejected before the matcher, which would throw on it.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A Vietnamese phone number: 0 or +84, then 9 or 10 digits.
     */
    public static boolean isValidPhone(String phone) {
        // matches needs the whole string: "0912345678" and "+84912345678" pass, "84912345678" and
        // numbers with spaces do not.
        return phone != null && phone.matches("(0|\\+84)\\d{9,10}");
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The channel StreamService is asked for a live stream of: the channel's id.
     */
    public static String getChannel(int channelId) {
        return String.valueOf(channelId);
    }

    public static String getDeviceId(Context context) {
        // On recent Android versions the value differs per app signing key and user, and changes
        // on a factory reset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The sign-up rule: at least 6 characters, no spaces.
     */
    public static boolean isValidPasswordSimple(String password) {
        // Throws on a null password. Only the space character is refused; tabs and newlines pass.
        return password.length() >= 6 && !password.contains(" ");
    }
}
