/*
 * Holds one process-wide player configuration. initialized() creates or reuses the single
 * instance, stores the app key, secret key and player ID, and starts an asynchronous
 * authentication whose callbacks set the permission state and report to an OnConfigListener.
 * isAllowPlayer() later reads that state, and when it is still unknown and a network is connected,
 * it runs a blocking re-authentication. The same instance builds ExoPlayer media sources over one
 * cached data source factory backed by a SimpleCache in app storage, and builds DRM session
 * managers from a PlayerSource's license settings. JsonHelper reads the auth and thumbnail replies
 * and turns missing keys into default values.
 */
package com.solvevia.playerexts;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.FilteringManifestParser;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.FilteringHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;
import com.solvevia.playerexts.callbacks.OnConfigListener;
import com.solvevia.playerexts.entities.PlayerSource;
import com.solvevia.playerexts.enums.ConfigErrorType;
import com.solvevia.securedrm.DRMProcessing;
import com.solvevia.securitysdk.AuthenResponse;
import com.solvevia.securitysdk.OnAuthPlayerListener;
import com.solvevia.securitysdk.SecureSDK;
import com.solvevia.shloggingsdk.CountlyManager;
import com.solvevia.shloggingsdk.NotificationCenter;
import com.solvevia.shloggingsdk.ObjectLog;
import com.solvevia.vccplayerv2.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import vcc.sdk.LogUtils;
import vcc.sdk.AppLifecycleCallbacks;

public class PlayerConfig {
    /**
     * Overwritten on every initialized() call. Used for the storage directories, the user agent,
     * the connectivity check and the SecureSDK calls.
     */
    public Context context;


    public String secretKey;
    public String appKey;
    public String playerId;
    /**
     * Default token value. A granted authentication replaces it with the vccloudToken option, and
     * getUrlId() falls back to a string resource only if it has become null.
     */
    public String urlId = "22832fe8900179b9f9ce12a7f8871cb32433a27a972b7f68bcf232b4157f613b7877e2173545846b8d5e5ed547d0dd0ab238d322217acd5902fdbeabd615c88a0a09f33156806de993fd92fdac13fc9d";
    public OnConfigListener onConfigListener;

    /**
     * Starts as unknown. The auth callbacks, reportError, reportFailure and reauthPlayer move it
     * among the three constants below, and isAllowUsingPlayer() decides from it.
     */
    public int permission = NON_PERMISSION;
    public static final int PERMISSION_ACCEPTED = 1;
    public static final int PERMISSION_DENIED = 0;
    public static final int NON_PERMISSION = -1;

    /**
     * Created once under lock in initialized() and never cleared here, so shared() returns null
     * until the first initialized() call.
     */
    public static PlayerConfig instance;

    public static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

    /**
     * Guards the creation and setup of instance inside initialized().
     */
    public final static Object lock = new Object();
    /**
     * Maps a media URI to its download request. getTrackedKeys reads it so that manifests can be
     * filtered to the downloaded stream keys.
     */
    public final HashMap<Uri, DownloadRequest> trackedActions;
    public File storageDir;
    public Cache cache;
    public DataSource.Factory dataSourceFactory;

    /**
     * Wall-clock milliseconds recorded at the start of authPlayer and reauthPlayer, and read back
     * for the init log's elapsed-time field.
     */
    public long startTime;

    /**
     * Requires a context whose application context is an Application, because of the cast used to
     * register lifecycle callbacks.
     */
    public PlayerConfig(Context context, OnConfigListener listener) {
        setContext(context);
        setOnConfigListener(listener);
        trackedActions = new HashMap<>();
        // Must run after setContext, because the factory chain reads context for the user agent
        // and calls getCache(), which creates the SimpleCache directory now from this first
        // context.
        dataSourceFactory = createTrackingDataSourceFactory();

        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());

    }

    /**
     * Creates the instance only on the first call, so later calls keep the first listener, which
     * only the constructor uses. Every call then fires onPrepare, overwrites the context and
     * credentials, and starts a new authentication, all under lock so that concurrent callers
     * cannot create two instances.
     */
    public static PlayerConfig initialized(@NonNull Context context,
                                           @NonNull String appKey, @NonNull String secretKey, @NonNull String playerId, OnConfigListener listener) {
        synchronized (lock) {
            if (instance == null) {
                instance = new PlayerConfig(context, listener);
            }
            if (instance.getOnConfigListener() != null) {
                instance.getOnConfigListener().onPrepare();
            }

            instance.setContext(context);
            instance.setAppKey(appKey);
            instance.setSecretKey(secretKey);
            instance.setPlayerId(playerId);
            // Returns before any result arrives; the outcome reaches the caller only through the
            // listener callbacks.
            instance.authPlayer();
        }
        return instance;
    }

    /**
     * Returns false if initialized() has never run. Otherwise it delegates, which may call the
     * listener and run a blocking re-auth.
     */
    public static boolean isAllowPlayer() {
        return shared() != null && shared().isAllowUsingPlayer();
    }

    public static PlayerConfig shared() {
        return instance;
    }
    /**
     * Returns null in three cases: below API 18, where framework DRM is unavailable; when the
     * scheme maps to no known UUID; or when the device rejects the scheme with
     * UnsupportedDrmException. Callers must therefore treat null as meaning no DRM.
     */
    public DefaultDrmSessionManager buildDrmSessionManager(@NonNull PlayerSource source) {
        String drmLicenseUrl = source.getDrmLicenseUrl();
        ArrayList<String> keyRequestPropertiesArray = source.getDrmKeyRequestProperties();
        boolean multiSession = source.isDrmMultiSession();
        if (Util.SDK_INT < 18) {
            return null;
        }
        try {
            UUID drmSchemeUuid = Util.getDrmUuid(source.getDrmScheme());
            return drmSchemeUuid == null ? null
                    : createDrmSessionManager(drmSchemeUuid, drmLicenseUrl, keyRequestPropertiesArray,
                    multiSession);
        } catch (UnsupportedDrmException e) {
            return null;
        }
    }
    public final DefaultDrmSessionManager createDrmSessionManager(UUID uuid, String licenseUrl,
                                                                                   List<String> keyRequestPropertiesArray, boolean multiSession) throws
            UnsupportedDrmException {
        // License requests use their own HTTP factory with no transfer listener, separate from the
        // cached media factory.
        HttpMediaDrmCallback drmCallback =
                new HttpMediaDrmCallback(licenseUrl, createHttpDataSourceFactory((TransferListener) (null)));
        if (keyRequestPropertiesArray != null) {
            // Reads the list as flat name/value pairs. For ["a","1","b","2","c"] it sets a=1 and
            // b=2, then stops at i=4 because 4 < 4 fails, so a trailing unpaired entry is skipped.
            for (int i = 0; i < keyRequestPropertiesArray.size() - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray.get(i), keyRequestPropertiesArray.get(i + 1));
            }
        }
        // FrameworkMediaDrm.newInstance throws UnsupportedDrmException for schemes the device
        // lacks, and buildDrmSessionManager turns that into null.
        return new DefaultDrmSessionManager(uuid, FrameworkMediaDrm.newInstance(uuid), drmCallback, null,
                multiSession);
    }

    /**
     * DefaultDataSourceFactory handles file, asset and content URIs itself and sends HTTP(S)
     * through the given HTTP factory. The result is wrapped so reads go through the shared cache.
     */
    public final DataSource.Factory createCachedDataSourceFactory(@Nullable TransferListener listener) {
        return createCacheFactory(new DefaultDataSourceFactory(context,listener,
                createHttpDataSourceFactory(listener)), getCache());
    }


    public static CacheDataSourceFactory createCacheFactory(DefaultDataSourceFactory upstreamFactory, Cache cache) {
        // flag 2: ignore the cache on error
        return new CacheDataSourceFactory(cache, upstreamFactory, new FileDataSourceFactory(), null,
                2, null);
    }

    /**
     * Returns an empty list when the URI is untracked or mapped to null. The filtering parsers
     * then leave the manifest unfiltered.
     */
    public final List<StreamKey> getTrackedKeys(Uri uri) {
        if (!trackedActions.containsKey(uri)) {
            return Collections.emptyList();
        }

        DownloadRequest action = trackedActions.get(uri);
        return action != null ? action.streamKeys : Collections.emptyList();
    }


    public final long getStartTime() {
        return startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Records the start time, then passes the credentials to SecureSDK with version "1.0". The
     * three callbacks below change permission and notify the listener.
     */
    public final void authPlayer() {
        setStartTime(System.currentTimeMillis());
        SecureSDK.authPlayer(context, appKey, secretKey, playerId, "1.0", new OnAuthPlayerListener() {
            @Override
            public void onAuthFailed(int errorCode, String errorMessage) {
                // Kept for any code not matched below; each path reports exactly one failure.
                ConfigErrorType configErrorType = ConfigErrorType.CONFIG_PREBUILD;
                switch (errorCode) {
                    // Goes through reportFailure, which leaves permission at NON_PERMISSION, so a
                    // later isAllowUsingPlayer may re-authenticate when online.
                    case 0: //permission
                        configErrorType = ConfigErrorType.MANIFEST_PERMISSION;
                        reportInitError(PlayerConfig.this, configErrorType, errorMessage); break;
                    // Goes through reportError, which sets PERMISSION_DENIED; isAllowUsingPlayer
                    // then refuses without retrying.
                    case 1: //authen
                        configErrorType = ConfigErrorType.PLAYER_AUTHENTICATION;
                        reportError(configErrorType, errorMessage);
                        break;
                    // There is no break here: code 2 sets its type and falls into default, so it
                    // is reported through reportInitError. Unlisted codes keep CONFIG_PREBUILD.
                    case 2: //parameter
                        configErrorType = ConfigErrorType.PARAMESTER_REQUIRED;
                    default:
                        reportInitError(PlayerConfig.this, configErrorType, errorMessage);
                }
            }

            @Override
            public void onAuthSuccessfully(int permissionMode, JSONObject jsonObject) {
                // Mode -1 still counts as success, but permission stays unknown, so
                // isAllowUsingPlayer will try reauthPlayer when online. The listener still hears
                // onInitSuccessfully.
                if (permissionMode == -1) {
                    setPermission(PlayerConfig.this, NON_PERMISSION);
                    if (getOnConfigListener() != null) {
                        getOnConfigListener().onInitSuccessfully();
                    }
                } else {
                    // Any mode other than -1 grants permission and loads the DRM library before
                    // media is built.
                    setPermission(PlayerConfig.this, PERMISSION_ACCEPTED);
                    DRMProcessing.loadLibrary();
                    // Logging is set up only once per process, from data.options (logId, logUrl).
                    // The same block stores vccloudToken as urlId. If data or options is missing,
                    // neither logging nor urlId changes, and missing string keys come back as
                    // empty strings.
                    if (CountlyManager.shareInstance() == null) {
                        JsonHelper jsonHelper = new JsonHelper();
                        if (jsonObject != null) {
                            if (jsonHelper.getJsonObject("data", jsonObject) != null) {
                                JSONObject jsonDataObject = jsonHelper.getJsonObject("data", jsonObject);
                                JSONObject jsonOptionObject = jsonHelper.getJsonObject("options", jsonDataObject);

                                if ((jsonOptionObject != null)) {
                                    String logId = jsonHelper.getString("logId", jsonOptionObject);
                                    String logUrl = jsonHelper.getString("logUrl", jsonOptionObject);
                                    String vccToken = jsonHelper.getString("vccloudToken", jsonOptionObject);
                                    setUrlId(PlayerConfig.this, vccToken);
                                    CountlyManager.initialized(contextOf(PlayerConfig.this), logId, logUrl, false);
                                    ObjectLog oLog = new ObjectLog("vtlinitplayer", null, null, null, null, null, null, null);
                                    NotificationCenter.getInstance(1).postNotificationName(1, oLog);
                                }
                            }
                        }
                    }
                    else
                    {
                        // When logging already exists, the init event carries the elapsed time
                        // since startTime in its last field instead of null.
                        long awakeTime = System.nanoTime() - startTimeOf(PlayerConfig.this);
                        ObjectLog oLog = new ObjectLog("vtlinitplayer", null, null, null, null, null, null, String.valueOf(awakeTime));
                        NotificationCenter.getInstance(1).postNotificationName(1, oLog);
                    }
                    if (getOnConfigListener() != null) {
                        getOnConfigListener().onInitSuccessfully();
                    }
                }
            }

            @Override
            public void onAuthorizing() {
                if (getOnConfigListener() != null) {
                    getOnConfigListener().onInitializing();
                }
            }
        });
    }

    /**
     * for trackingFactory
     */
    public final DataSource.Factory createTrackingDataSourceFactory() {
        // Every transfer callback of this listener is empty; it only fills the listener slot of
        // the cached and HTTP factories.
        return createCachedDataSourceFactory(new TransferListener() {

            @Override
            public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {

            }

            @Override
            public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {

            }

            @Override
            public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {

            }

            @Override
            public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {

            }

            public void onLivestreamViewer(int numUsers, Uri uri) {
                // Logs the viewer count followed directly by the URI, or by nothing when the URI
                // is null.
                LogUtils.log("PlayerSDK", "onLivestreamViewer: " + numUsers + (uri == null ? "" : uri.toString()));
            }
        });
    }

    public final HttpDataSource.Factory createHttpDataSourceFactory(@Nullable TransferListener listener) {
        // Uses a user agent built from the context with "PlayerSDK", 8000 ms connect and read
        // timeouts, and true to allow redirects between HTTP and HTTPS.
        return new DefaultHttpDataSourceFactory(Util.getUserAgent(context, "PlayerSDK"), listener,
                8000,
                8000, true);
    }

    /**
     * Used for authentication rejection. PERMISSION_DENIED makes isAllowUsingPlayer refuse until a
     * later authentication grants permission. With no listener, the message only reaches logcat.
     */
    public final void reportError(ConfigErrorType errorType, String message) {
        permission = PERMISSION_DENIED;
        if (getOnConfigListener() == null) {
            Log.e("Player sdk: ", message);
        } else {
            getOnConfigListener().onInitFailed(errorType, message);
        }
    }

    /**
     * Reports the same way as reportError, but resets permission to NON_PERMISSION, so the next
     * isAllowUsingPlayer may re-authenticate while online.
     */
    public final void reportFailure(ConfigErrorType errorType, String message) {
        permission = NON_PERMISSION;
        if (getOnConfigListener() == null) {
            Log.e("Player sdk: ", message);
        } else {
            getOnConfigListener().onInitFailed(errorType, message);
        }
    }

    public MediaSource buildMediaSource(@NonNull Uri uri, @Nullable String overrideExtension) {
        // Decides the type from the override extension or the URI path; for example, a path ending
        // in .m3u8 gives 2, which builds an HLS source.
        int type = Util.inferContentType(uri, overrideExtension);
        switch (type) {
            case 0: // DASH
                // The adaptive types wrap their parsers with the URI's tracked stream keys. All
                // four types share dataSourceFactory, so they read through the same cache.
                DashMediaSource.Factory dashMediaSourceFactory = new DashMediaSource.Factory(dataSourceFactory).setManifestParser(new FilteringManifestParser<>(new DashManifestParser(), getTrackedKeys(uri)));
                return dashMediaSourceFactory.createMediaSource(uri);
            case 1: // SmoothStreaming
                SsMediaSource.Factory ssMediaSourceFactory = new SsMediaSource.Factory(dataSourceFactory).setManifestParser(new FilteringManifestParser<>(new SsManifestParser(), getTrackedKeys(uri)));
                return ssMediaSourceFactory.createMediaSource(uri);
            case 2: // HLS
                HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory).setPlaylistParserFactory(new FilteringHlsPlaylistParserFactory(new DefaultHlsPlaylistParserFactory(), getTrackedKeys(uri)));
                return hlsMediaSourceFactory.createMediaSource(uri);
            case C.TYPE_OTHER: // other (progressive)
                ProgressiveMediaSource.Factory extractorMediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
                return extractorMediaSourceFactory.createMediaSource(uri);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    /**
     * Synchronized so that only one SimpleCache is ever built for the folder, since SimpleCache
     * refuses a second instance on the same directory. NoOpCacheEvictor never removes content.
     */
    public final synchronized Cache getCache() {
        if (cache == null) {
            File cacheDirectory = new File(getStorageDir(), "downloads");
            cache = new SimpleCache(cacheDirectory , new NoOpCacheEvictor());
        }
        return cache;
    }

    /**
     * Prefers the app-specific external folder and falls back to the internal files directory when
     * external storage is unavailable. If no context is set yet, it stays null.
     */
    public final File getStorageDir() {
        if (storageDir == null) {
            if (context != null) {

                storageDir = context.getExternalFilesDir("Downloaded/vccplayer/video/");
                if (storageDir == null) {
                    storageDir = context.getFilesDir();
                }
            }
        }
        return storageDir;
    }

    public String getAppKey() {
        return appKey;
    }

    public Context getContext() {
        return context;
    }

    public OnConfigListener getOnConfigListener() {
        return onConfigListener;
    }

    public int getPermission() {
        return permission;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    /**
     * Sends the time as a decimal string and returns data.url only when the reply's success field
     * reads "true". An empty, unparsable or unsuccessful reply, or a missing data or url field,
     * gives an empty string rather than null.
     */
    public String getThumbByTime(String videoId, long time) {
        try {
            System.loadLibrary("SecureSDK");
        } catch (Exception e) {
            Log.e("Player sdk: ", "Cannot load extension SecureSDK. Please try again.");

        }

        String timeString = String.valueOf(time);
        String jsonReturnString = PlayerExtension.getUrlImage(videoId, timeString);
        if (TextUtils.isEmpty(jsonReturnString))
            return "";

        JsonHelper jsonHelper = new JsonHelper();
        JSONObject jsonReturnObject = jsonHelper.parseJson(jsonReturnString);
        if (jsonReturnObject == null) {

            return "";
        }

        String successStatus = jsonHelper.getString("success", jsonReturnObject);
        // getString returns an empty string for a missing key, so the comparison never sees null.
        // JSONObject.getString also returns a boolean true as "true".
        if (!successStatus.equals("true")) {
            return "";
        }

        JSONObject jsonDataObject = jsonHelper.getJsonObject("data", jsonReturnObject);
        if (jsonDataObject == null) {

            return "";
        }

        String returnUrl = jsonHelper.getString("url", jsonDataObject);
        if (TextUtils.isEmpty(returnUrl)) {

            return "";
        }
        return returnUrl;
    }

    public String getUrlId() {
        // Falls back only when urlId is null; an empty token left by a missing key is returned as
        // it is.
        if (urlId == null)
            urlId = context.getString(R.string.textWhenNull);
        return urlId;

    }

    /**
     * Denied permission fails at once and is reported. Unknown permission with a connected network
     * runs a synchronous reauthPlayer on the shared instance and passes only if that yields
     * PERMISSION_ACCEPTED (1). Unknown permission while offline, and accepted permission, both
     * return true.
     */
    public boolean isAllowUsingPlayer() {
        if (permission == PERMISSION_DENIED) {
            if (getOnConfigListener() != null) {
                getOnConfigListener().onInitFailed(ConfigErrorType.PLAYER_AUTHENTICATION, "You haven't permission to player content.");
            } else {
                Log.e("PlayerSDK", "You haven't permisison to player content. You must register OnPlayerListener interface to listen state");
            }
            return false;
        }

        if (permission == NON_PERMISSION) {
            if (isInternetAvailable(PlayerConfig.shared().getContext())) {
                PlayerConfig.shared().reauthPlayer();
                return PlayerConfig.shared().getPermission() == 1;
            }
        }
        return true;
    }

    /**
     * True while the device has a connected network.
     */
    private static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Blocking counterpart of authPlayer: the response code sets permission directly. Code 200
     * repeats the granted path of onAuthSuccessfully, 1 denies, and 0, 2 and 3 leave permission
     * unknown. Any other code keeps the previous value, and no failure reaches the listener.
     */
    public void reauthPlayer() {
        setStartTime(System.currentTimeMillis());
        AuthenResponse response = SecureSDK.reauthPlayer(context, appKey, secretKey, playerId, "1.0");
        int statusError = response.getErrorCode();
        switch (statusError) {
            case 200: // authorized
                permission = PERMISSION_ACCEPTED;
                DRMProcessing.loadLibrary();
                // As in the asynchronous path, logging starts only once, from data.options, which
                // also supplies the token stored in urlId.
                if (CountlyManager.shareInstance() == null) {
                    JsonHelper jsonHelper = new JsonHelper();
                    JSONObject jsonObject = response.getJsonResponse();
                    if (jsonObject != null) {
                        JSONObject jsonDataObject = jsonHelper.getJsonObject("data", jsonObject);
                        if (jsonDataObject != null) {
                            JSONObject jsonOptions = jsonHelper.getJsonObject("options", jsonDataObject);
                            if (jsonOptions != null) {
                                String logId = jsonHelper.getString("logId", jsonOptions);
                                String logUrl = jsonHelper.getString("logUrl", jsonOptions);
                                urlId = jsonHelper.getString("vccloudToken", jsonOptions);
                                LogUtils.log("Init Log manager successfully in re-authen method" + logUrl);
                                CountlyManager.initialized(context, logId, logUrl, false);
                                ObjectLog oLog = new ObjectLog("vtlinitplayer", null, null, null, null, null, null, null);
                                NotificationCenter.getInstance(1).postNotificationName(1, oLog);
                            }
                        }
                    }
                }
                else
                {
                    // Elapsed time since startTime, sent as the init event's last field.
                    long awakeTime = System.nanoTime() - getStartTime();
                    ObjectLog oLog = new ObjectLog("vtlinitplayer", null, null, null, null, null, null, String.valueOf(awakeTime));
                    NotificationCenter.getInstance(1).postNotificationName(1, oLog);
                }

                if (getOnConfigListener() != null) {
                    getOnConfigListener().onInitSuccessfully();
                }
                break;
            case 1: // not approved
                permission = PERMISSION_DENIED;
                break;
            case 0:
            case 2:
            case 3:
                permission = NON_PERMISSION;
                break;

        }

    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setContext(Context context) {
        this.context = context;
    }


    public void setOnConfigListener(OnConfigListener onConfigListener) {
        this.onConfigListener = onConfigListener;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    /**
     * Each getter absorbs missing keys, type mismatches and a null object, returning a default: ""
     * for strings, false, -1 or -1L for numbers, and null for objects or unparsable text. A stored
     * -1 therefore looks the same as a missing key.
     */
    public static class JsonHelper {
        public JSONObject parseJson(String jsonString) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                return jsonObject;

            } catch (Exception ex) {
                return null;
            }
        }

        public String getString(String key, JSONObject jsonObject) {
            try {
                String value = jsonObject.getString(key);
                return value;
            } catch (Exception ex) {
                return "";
            }
        }

        public boolean getBoolean(String key, JSONObject jsonObject) {
            try {
                boolean value = jsonObject.getBoolean(key);
                return value;
            } catch (Exception ex) {
                return false;
            }
        }

        public int getInt(String key, JSONObject jsonObject) {
            try {
                int value = jsonObject.getInt(key);
                return value;
            } catch (Exception ex) {
                return -1;
            }
        }

        public long getLong(String key, JSONObject jsonObject) {
            try {
                long value = jsonObject.getLong(key);
                return value;
            } catch (Exception ex) {
                return -1L;
            }
        }

        public JSONObject getJsonObject(String key, JSONObject jsonObject) {
            try {
                return jsonObject.getJSONObject(key);
            } catch (Exception ex) {
                return null;
            }
        }
    }

    /**
     * These static helpers give the anonymous auth listener access to this instance's fields and
     * reporting methods.
     */
    public static Context contextOf(PlayerConfig t) {
        return t.context;
    }

    public static long startTimeOf(PlayerConfig t) {
        return t.getStartTime();
    }

    /**
     * Describes a re-authentication result as an error code plus a JSON body.
     */
    public interface responseReAuthPlayer {
        public int errorCode();
        public JSONObject getBody();
    }

    /**
     * Stores the id on the given config and returns that same id.
     */
    public static String setUrlId(PlayerConfig t, String id) {
        t.urlId = id;
        return id;
    }

    public static int setPermission(PlayerConfig t, int permiss) {
        t.permission = permiss;
        return permiss;
    }

    /**
     * Delegates to reportError, so permission becomes PERMISSION_DENIED.
     */
    public static void reportError(PlayerConfig t, ConfigErrorType eType, String eMess) {
        t.reportError(eType, eMess);
    }

    /**
     * Delegates to reportFailure rather than reportError, so permission becomes NON_PERMISSION and
     * re-authentication stays possible.
     */
    public static void reportInitError(PlayerConfig t, ConfigErrorType eType, String eMess) {
        t.reportFailure(eType, eMess);
    }
}
