/*
 * Authenticates a player through a native library and signs CDN URLs with it. authPlayer runs the
 * check on a background thread and reports through a callback, while reauthPlayer runs the same
 * checks on the calling thread and returns an AuthenResponse. Both load the library, check the
 * INTERNET permission and the keys, and build an HS256-signed JWT. Both pass an MD5 hex of the
 * expiry timestamp to verifyPlayerSdk and map the JSON "code" it returns to a result code. The
 * static fields expiryDate, authorizing and authThread are shared by all calls, and
 * secureDecodeUrl reads the expiryDate left by the last auth call. The two AES-CBC methods are
 * separate instance helpers.
 */
package com.solvevia.securitysdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.ContextCompat;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class SecureSDK {

    /**
     * Result codes that authPlayer passes to its callback and reauthPlayer stores in
     * AuthenResponse; authPlayer also passes PLAYER_DENIED_SERVER to onAuthSuccessfully when the
     * server code is 1.
     */
    public static final int PLAYER_DENIED_SERVER = 1;
    public static final int PARAMESTER_REQUIRED = 2;
    public static final int CONFIG_PREBUILD = 3;
    public static final int MANIFEST_PERMISSION = 0;

    /**
     * Only reauthPlayer uses this, as its success code.
     */
    public static final int AUTHEN_SUCCESSFULLY = 200;

    /**
     * Returns md5Hex of the string: 32 lowercase hex characters computed from the timestamp with
     * the fixed suffix appended.
     */
    public static String hashTimestamp(String timestamp) {
        return md5Hex(timestamp);
    }

    /**
     * Calendar.add rolls the date over month and year ends and uses the default time zone.
     */
    private static Date addOneDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime();
    }


    private static boolean hasPermission(Context context, String permission) {
        int hasPermission = ContextCompat.checkSelfPermission(context, permission);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }

    /**
     * Each early exit reports exactly one failure, through the callback if one is given and
     * otherwise to Log.e. A successful setup hands the native request to a new thread and returns
     * at once.
     */
    public static void authPlayer(final Context context, final String app_key, final String secret_key, final String player, final String secure_params, final OnAuthPlayerListener playerCallback) {

        // A missing native library raises UnsatisfiedLinkError, an Error and not an Exception, so
        // the second catch is the one that normally reports CONFIG_PREBUILD.
        try {
            System.loadLibrary("SecureSDK");
        } catch (Exception e) {
            if (playerCallback == null) {
                Log.e("Player sdk: ", "Cannot load extension. Please try again.");
            } else {
                playerCallback.onAuthFailed(CONFIG_PREBUILD, "Cannot load extension. Please try again.");
            }
            return;
        } catch (Error e) {
            if (playerCallback == null) {
                Log.e("Player sdk: ", "Cannot load extension. Please try again.");
            } else {
                playerCallback.onAuthFailed(CONFIG_PREBUILD, "Cannot load extension. Please try again.");
            }
            return;
        }

        // Without INTERNET granted the call stops with MANIFEST_PERMISSION (0) before any token is
        // built.
        if (!hasPermission(context, Manifest.permission.INTERNET)) {
            if (playerCallback == null) {
                Log.e("Player sdk: ", "OnPlayerCallback cannot null");
            } else {
                playerCallback.onAuthFailed(MANIFEST_PERMISSION, "You not permission internet. Please check again!\n Manifest.permission.INTERNET");
            }
            return;
        }

        // If a request is still running, the caller only gets onAuthorizing and no new request
        // starts. Otherwise onAuthorizing also fires before the remaining checks, so it may be
        // followed by onAuthFailed.
        if (authorizing) {
            if (playerCallback != null)
                playerCallback.onAuthorizing();
            return;
        } else {
            if (playerCallback != null)
                playerCallback.onAuthorizing();
        }


        // TextUtils.isEmpty treats both null and "" as empty; player and secure_params are not
        // checked.
        if (TextUtils.isEmpty(app_key) || TextUtils.isEmpty(secret_key)) {
            if (playerCallback == null) {
                Log.e("Player sdk: ", "AppKey, Secret Key must not empty! OnPlayerCallback cannot null");
            } else {
                playerCallback.onAuthFailed(PARAMESTER_REQUIRED, "AppKey, Secret Key must not empty!");
            }

            return;
        }

        /*
         * Builds a JSON Web Token (JWT) string with the JSON Web Tokens library.
         */
        final String token;
        Date now = new Date();
        // expiryDate is overwritten here, before the token is built. The JWT expiration, the
        // timestamp hashed on the worker thread and the one secureDecodeUrl uses later all come
        // from this value.
        expiryDate = addOneDay(now);
        try {
            Map<String, Object> claims = new HashMap<>();
            claims.put("appkey", app_key);
            claims.put("player", player);
            claims.put("platform", "android");
            claims.put("package_name", context.getPackageName());

            // The HMAC key is the bytes of app_key, a dash and secret_key, in the platform default
            // charset.
            final String secretKey = app_key + "-" + secret_key;

            token = Jwts.builder().
                    setClaims(claims).
                    setHeaderParam("typ", "JWT").
                    setIssuedAt(now).
                    setExpiration(expiryDate).
                    signWith(SignatureAlgorithm.HS256, secretKey.getBytes()).
                    compact();

        } catch (Exception ermemetEx) {
            if (playerCallback == null) {
                Log.e("Player sdk: ", "OnPlayerCallback cannot null" + ermemetEx.getLocalizedMessage()
                        + " \n app_key: " + app_key + " playerID: " + player +
                        " packageName:" + context.getPackageName() + " " + now.toString() +
                        "\n expriedTime: " + expiryDate);
            } else {
                playerCallback.onAuthFailed(CONFIG_PREBUILD, "You not permission internet. Please check again!: " + ermemetEx.getLocalizedMessage()
                        + " \n app_key: " + app_key + " playerID: " + player +
                        " packageName:" + context.getPackageName() + " " + now.toString() +
                        "\n expriedTime: " + expiryDate);
            }
            return;
        }

        // Any earlier worker is stopped before the flag is raised and the new thread is assigned.
        stopAuthThread();
        authorizing = true;

        authThread = new Thread(new Runnable() {
            @Override
            public void run() {
                stopAuth();

                // Seconds since the epoch, truncated: an expiry of 86,400,500 ms gives "86400".
                final String timestamp = String.valueOf(getExpiryDate().getTime() / 1000);
                final String hashTimestamp = hashTimestamp(timestamp);

                // This blocking native call runs on the worker thread; its string result is parsed
                // as JSON below.
                String loginStr = verifyPlayerSdk(app_key, player, hashTimestamp, token, secure_params);

                JsonHelper jsonHelper = new JsonHelper();
                JSONObject loginObj = jsonHelper.parseObject(loginStr);
                // Stays -1 when the reply is not valid JSON or has no integer "code", because
                // JsonHelper returns null or -1 instead of throwing.
                int errorCode = -1;

                if (loginObj != null)
                    errorCode = jsonHelper.getIntField("code", loginObj);

                // The flag is cleared before any callback, so a callback can start a new
                // authPlayer without receiving onAuthorizing.
                setAuthorizing(false);
                // Code 1 is success, -1 means no usable reply, and any other value is treated as
                // denied.
                if (errorCode == 1) {
                    if (playerCallback != null)
                        playerCallback.onAuthSuccessfully(PLAYER_DENIED_SERVER, loginObj);
                } else if (errorCode == -1) {
                    if (playerCallback == null) {
                        Log.e("Player sdk: ", "Cannot get data");
                    } else playerCallback.onAuthFailed(CONFIG_PREBUILD, "Cannot get data");
                    return;
                } else {
                    if (playerCallback == null) {
                        Log.e("Player sdk: ", "You have not permission!");
                    }else playerCallback.onAuthFailed(PLAYER_DENIED_SERVER, "You have not permission!");
                    return;
                }
                // Without a callback, success is only logged.
                if (playerCallback == null) {
                    Log.e("Player sdk: ", "Create PlayerManagerment successfully.");
                }
            }
        }, "ThreadAuthPlayerRequest");

        authThread.start();
    }

    // MD5 hex of the message with the '-player-verified' suffix
    private static String md5Hex(String message) {
        // The suffix is appended before hashing, so the digest differs from a plain MD5 of the
        // timestamp.
        final String magicStr = "-player-verified";
        String temp = message + magicStr;

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(temp.getBytes());
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 255 turns the signed byte into 0..255, and the loop pads to two
                // digits: byte -1 gives "ff" and byte 10 gives "0a".
                String h = Integer.toHexString(b & 255);
                while (h.length() < 2) h = "0" + h;
                sb.append(h);

            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns an empty string if the digest cannot be computed.
        return "";
    }

    /**
     * Resolved from the library loaded by System.loadLibrary, so calling it before a successful
     * load throws UnsatisfiedLinkError.
     */
    public native static String verifyPlayerSdk(String app_key, String playerID, String timestamp, String token, String params_secure);

    /**
     * Worker started by authPlayer; the stop helpers below clear it.
     */
    private static Thread authThread;

    public static void stopAuth() {
        stopAuthThread();
    }

    /**
     * Interrupts and stops the current worker, then drops the reference; any exception raised
     * while stopping is ignored.
     */
    private static void stopAuthThread() {
        try {
            if (authThread != null) {
                authThread.interrupt();
                authThread.stop();
                authThread = null;
            }
        } catch (Exception ex) {}
    }

    private static boolean authorizing = false;

    /**
     * Returns the value just stored.
     */
    public static boolean setAuthorizing(boolean flag) {
        return authorizing = flag;
    }

    /**
     * Both helpers swallow parsing errors and return a sentinel (null or -1) that the auth methods
     * check.
     */
    public static class JsonHelper {

        /**
         * Returns -1 when the key is missing or not an int, so -1 cannot be told apart from a real
         * "code" of -1.
         */
        public int getIntField(String key, JSONObject json) {
            int value = -1;
            try {
                value = json.getInt(key);
            } catch (Exception ex) { }

            return value;
        }

        /**
         * Returns null for null or malformed text.
         */
        public JSONObject parseObject(String text) {
            JSONObject json = null;
            try {
                json = new JSONObject(text);
            } catch (Exception ex) { }

            return json;
        }
    }

    /**
     * Decodes pairs of hex digits: "0aff" becomes {10, -1}. An odd-length string makes charAt(i +
     * 1) read past the end and throw. An empty string falls to getBytes and yields an empty array.
     */
    private static byte[] hexToBytes(String hexString) {
        int len = hexString.length();
        byte[] result;
        if (len > 0) {
            result = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                result[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                        + Character.digit(hexString.charAt(i + 1), 16));
            }
        } else {
            result = hexString.getBytes();
        }

        return result;
    }

    /**
     * Native signer that gets the full URL, its path, the caller's ids, the expiry seconds and the
     * raw key bytes.
     */
    public native static String secureUrl(String cdnUrl, String path, String guid, String clientIp, String expireTime, byte[] hexKey);

    private static String pathFromUrl(String url) {
        String domain = "";
        try {
            domain = new URI(url).getHost();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        if (domain == null || TextUtils.isEmpty(url))
            return "";

        return url.substring(url.indexOf(domain) + domain.length());
    }

    /**
     * Precondition: authPlayer or reauthPlayer must have set expiryDate first, otherwise getTime
     * throws NullPointerException. secretKey is read as hex, so it needs an even length.
     */
    public static String secureDecodeUrl(String url, String guid, String clientIp, String secretKey) {
        String timestamp = String.valueOf(expiryDate.getTime() / 1000); //unix time
        final byte[] hexKey = hexToBytes(secretKey);
        final String path = pathFromUrl(url);

        return secureUrl(url, path, guid, clientIp, timestamp, hexKey);
    }


    private static Date expiryDate;

    public static Date getExpiryDate() {return expiryDate;}

    /**
     * Runs the same checks as authPlayer but blocks until verifyPlayerSdk returns. It reports only
     * through the returned object and Log.e, and does not consult the authorizing flag before
     * starting.
     */
    public static AuthenResponse reauthPlayer(Context context, String app_key, String secret_key, String player, String secure_params) {
        AuthenResponse result = new AuthenResponse();
        boolean hasPermission;
        try {
            System.loadLibrary("SecureSDK");
        } catch (Exception e) {
            Log.e("Player sdk: ", "Cannot load extension. Please try again.");
            result.setErrorCode(CONFIG_PREBUILD);
            result.setJsonResponse(null);
            return result;
        } catch (Error e) {
            Log.e("Player sdk: ", "Cannot load extension. Please try again.");
            result.setErrorCode(CONFIG_PREBUILD);
            result.setJsonResponse(null);
            return result;
        }
        hasPermission = hasPermission(context, Manifest.permission.INTERNET);

        if (!hasPermission) {
            Log.e("Player sdk: ", "OnPlayerCallback cannot null");
            result.setErrorCode(MANIFEST_PERMISSION);
            result.setJsonResponse(null);
            return result;
        }

        if (TextUtils.isEmpty(app_key) || TextUtils.isEmpty(secret_key)) {
            Log.e("Player sdk: ", "AppKey, Secret Key must not empty! OnPlayerCallback cannot null");
            result.setErrorCode(PARAMESTER_REQUIRED);
            result.setJsonResponse(null);
            return result;
        }

        /*
         * Builds a JSON Web Token (JWT) string with the JSON Web Tokens library.
         */
        final String token;
        final Date now = new Date();
        // The shared expiryDate is replaced here as well, which changes the timestamp later
        // secureDecodeUrl calls use.
        expiryDate = addOneDay(now);

        try {
            Map<String, Object> claims = new HashMap<>();
            claims.put("appkey", app_key);
            claims.put("player", player);
            claims.put("platform", "android");
            claims.put("package_name", context.getPackageName());

            final String secretKey = app_key + "-" + secret_key;

            token = Jwts.builder().
                    setClaims(claims).
                    setHeaderParam("typ", "JWT").
                    setIssuedAt(now).
                    setExpiration(expiryDate).
                    signWith(SignatureAlgorithm.HS256, secretKey.getBytes()).
                    compact();


        } catch (Exception ermemetEx) {
            Log.e("Player sdk: ", "OnPlayerCallback cannot null");
            result.setErrorCode(CONFIG_PREBUILD);
            result.setJsonResponse(null);
            return result;
        }

        // Stops any worker left by authPlayer; authorizing is then held true until one of the
        // branches below resets it.
        stopAuthThread();
        authorizing = true;
        int response = -1;

        stopAuthThread();
        final String timestamp = String.valueOf(expiryDate.getTime() / 1000);
        final String hashTimestamp = hashTimestamp(timestamp);
        String loginStr = verifyPlayerSdk(app_key, player, hashTimestamp, token, secure_params);
        JsonHelper jsonHelper = new JsonHelper();
        JSONObject loginObj = jsonHelper.parseObject(loginStr);
        if (loginObj != null)
            response = jsonHelper.getIntField("code", loginObj);

        // Code 1 maps to AUTHEN_SUCCESSFULLY (200), -1 to CONFIG_PREBUILD with a possibly null
        // JSON, and any other code to PLAYER_DENIED_SERVER.
        if (response == 1) {
            Log.e("Player sdk: ", "Create PlayerManagerment successfully.");
            authorizing = false;
            result.setErrorCode(AUTHEN_SUCCESSFULLY);
            result.setJsonResponse(loginObj);
        } else if (response == -1) {
            Log.e("Player sdk: ", "Cannot get data");
            authorizing = false;
            result.setErrorCode(CONFIG_PREBUILD);
            result.setJsonResponse(loginObj);
        } else {
            Log.e("Player sdk: ", "You have not permission!");
            authorizing = false;
            result.setErrorCode(PLAYER_DENIED_SERVER);
            result.setJsonResponse(loginObj);
        }
        return result;
    }

    // AES CBC 128
    public String decrypt_AES_CBC_128( String chypertext, String key, String ivString)

            throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,

            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException

    {

        // The key is the UTF-8 bytes of the string, so it must be 16, 24 or 32 bytes: 16 ASCII
        // characters select AES-128.
        byte[] keyBytes = key.getBytes( "UTF8" );

        SecretKeySpec keySpec = new SecretKeySpec( keyBytes, "AES" );

        // The IV must be exactly 16 bytes, or cipher.init throws
        // InvalidAlgorithmParameterException.
        byte[] iv = ivString.getBytes( "UTF8" );

        IvParameterSpec ivSpec = new IvParameterSpec( iv );

        Cipher cipher = Cipher.getInstance( "AES/CBC/PKCS7Padding" );

        cipher.init( Cipher.DECRYPT_MODE, keySpec, ivSpec );

        // The ciphertext is expected as Base64 text; Base64.DEFAULT accepts line breaks.
        byte[] decodedBytes = Base64.decode(chypertext.getBytes(), Base64.DEFAULT);

        // doFinal throws BadPaddingException when the key, IV or padding does not match.
        return  new String(cipher.doFinal( decodedBytes ), "UTF8" );

    }

    /**
     * Same decryption as decrypt_AES_CBC_128, but the ciphertext is given as hex and decoded with
     * hexToBytes, so it needs an even length.
     */
    public String decrypt_AES_CBC_128_HEX( String chypertext, String key, String ivString)

            throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,

            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException

    {

        byte[] keyBytes = key.getBytes( "UTF8" );

        SecretKeySpec keySpec = new SecretKeySpec( keyBytes, "AES" );

        byte[] iv = ivString.getBytes( "UTF8" );

        IvParameterSpec ivSpec = new IvParameterSpec( iv );

        Cipher cipher = Cipher.getInstance( "AES/CBC/PKCS7Padding" );

        cipher.init( Cipher.DECRYPT_MODE, keySpec, ivSpec );

        return  new String(cipher.doFinal( hexToBytes(chypertext)), "UTF8" );

    }

}
