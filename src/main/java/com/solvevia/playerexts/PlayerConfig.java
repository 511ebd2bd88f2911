package com.solvevia.playerexts;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvevia.playercores.drm.DefaultDrmSessionManager;
import com.solvevia.playercores.drm.FrameworkMediaCrypto;
import com.solvevia.playercores.drm.FrameworkMediaDrm;
import com.solvevia.playercores.drm.HttpMediaDrmCallback;
import com.solvevia.playercores.drm.UnsupportedDrmException;
import com.solvevia.playercores.offline.ActionFile;
import com.solvevia.playercores.offline.DownloadAction;
import com.solvevia.playercores.offline.FilteringManifestParser;
import com.solvevia.playercores.offline.ProgressiveDownloadAction;
import com.solvevia.playercores.offline.StreamKey;
import com.solvevia.playercores.source.ExtractorMediaSource;
import com.solvevia.playercores.source.MediaSource;
import com.solvevia.playercores.source.dash.DashMediaSource;
import com.solvevia.playercores.source.dash.manifest.DashManifestParser;
import com.solvevia.playercores.source.dash.offline.DashDownloadAction;
import com.solvevia.playercores.source.hls.HlsMediaSource;
import com.solvevia.playercores.source.hls.offline.HlsDownloadAction;
import com.solvevia.playercores.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.solvevia.playercores.source.smoothstreaming.SsMediaSource;
import com.solvevia.playercores.source.smoothstreaming.manifest.SsManifestParser;
import com.solvevia.playercores.source.smoothstreaming.offline.SsDownloadAction;
import com.solvevia.playercores.upstream.DataSource;
import com.solvevia.playercores.upstream.DataSpec;
import com.solvevia.playercores.upstream.DefaultBandwidthMeter;
import com.solvevia.playercores.upstream.DefaultDataSourceFactory;
import com.solvevia.playercores.upstream.DefaultHttpDataSourceFactory;
import com.solvevia.playercores.upstream.FileDataSourceFactory;
import com.solvevia.playercores.upstream.HttpDataSource;
import com.solvevia.playercores.upstream.TransferListener;
import com.solvevia.playercores.upstream.cache.Cache;
import com.solvevia.playercores.upstream.cache.CacheDataSourceFactory;
import com.solvevia.playercores.upstream.cache.NoOpCacheEvictor;
import com.solvevia.playercores.upstream.cache.SimpleCache;
import com.solvevia.playercores.util.Util;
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
    public final ActionFile actionFile;

    public Context context;


    public String secretKey;
    public String appKey;
    public String playerId;
    public String urlId = "22832fe8900179b9f9ce12a7f8871cb32433a27a972b7f68bcf232b4157f613b7877e2173545846b8d5e5ed547d0dd0ab238d322217acd5902fdbeabd615c88a0a09f33156806de993fd92fdac13fc9d";
    public OnConfigListener onConfigListener;

    public int permission = NON_PERMISSION;
    public static final int PERMISSION_ACCEPTED = 1;
    public static final int PERMISSION_DENIED = 0;
    public static final int NON_PERMISSION = -1;

    public static PlayerConfig instance;

    public static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

    public final static Object lock = new Object();
    public final HashMap<Uri, DownloadAction> trackedActions;
    public File storageDir;
    public Cache cache;
    public DataSource.Factory dataSourceFactory;

    public long startTime;

    public PlayerConfig(Context context, OnConfigListener listener) {
        setContext(context);
        setOnConfigListener(listener);
        trackedActions = new HashMap<>();
        actionFile = new ActionFile(new File(getStorageDir(), "tracked_actions"));
        dataSourceFactory = createTrackingDataSourceFactory();
        loadTrackedActions();

        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());

    }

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
            instance.authPlayer();
        }
        return instance;
    }

    public static boolean isAllowPlayer() {
        return shared() != null && shared().isAllowUsingPlayer();
    }

    public static PlayerConfig shared() {
        return instance;
    }
    public DefaultDrmSessionManager<FrameworkMediaCrypto> buildDrmSessionManager(@NonNull PlayerSource source) {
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
    public final DefaultDrmSessionManager<FrameworkMediaCrypto> createDrmSessionManager(UUID uuid, String licenseUrl,
                                                                                   List<String> keyRequestPropertiesArray, boolean multiSession) throws
            UnsupportedDrmException {
        HttpMediaDrmCallback drmCallback =
                new HttpMediaDrmCallback(licenseUrl, createHttpDataSourceFactory((TransferListener) (null)));
        if (keyRequestPropertiesArray != null) {
            for (int i = 0; i < keyRequestPropertiesArray.size() - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray.get(i), keyRequestPropertiesArray.get(i + 1));
            }
        }
        return new DefaultDrmSessionManager<>(uuid, FrameworkMediaDrm.newInstance(uuid), drmCallback, null,
                multiSession);
    }

    public final DataSource.Factory createCachedDataSourceFactory(@Nullable TransferListener listener) {
        return createCacheFactory(new DefaultDataSourceFactory(context,listener,
                createHttpDataSourceFactory(listener)), getCache());
    }


    public static CacheDataSourceFactory createCacheFactory(DefaultDataSourceFactory upstreamFactory, Cache cache) {
        // flag 2: ignore the cache on error
        return new CacheDataSourceFactory(cache, upstreamFactory, new FileDataSourceFactory(), null,
                2, null);
    }

    public final List<StreamKey> getTrackedKeys(Uri uri) {
        if (!trackedActions.containsKey(uri)) {
            return Collections.emptyList();
        }

        DownloadAction action = trackedActions.get(uri);
        return action != null ? action.getKeys() : Collections.emptyList();
    }


    public final long getStartTime() {
        return startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void authPlayer() {
        setStartTime(System.currentTimeMillis());
        SecureSDK.authPlayer(context, appKey, secretKey, playerId, "1.0", new OnAuthPlayerListener() {
            @Override
            public void onAuthFailed(int errorCode, String errorMessage) {
                ConfigErrorType configErrorType = ConfigErrorType.CONFIG_PREBUILD;
                switch (errorCode) {
                    case 0: //permission
                        configErrorType = ConfigErrorType.MANIFEST_PERMISSION;
                        reportInitError(PlayerConfig.this, configErrorType, errorMessage); break;
                    case 1: //authen
                        configErrorType = ConfigErrorType.PLAYER_AUTHENTICATION;
                        reportError(configErrorType, errorMessage);
                        break;
                    case 2: //parameter
                        configErrorType = ConfigErrorType.PARAMESTER_REQUIRED;
                    default:
                        reportInitError(PlayerConfig.this, configErrorType, errorMessage);
                }
            }

            @Override
            public void onAuthSuccessfully(int permissionMode, JSONObject jsonObject) {
                if (permissionMode == -1) {
                    setPermission(PlayerConfig.this, NON_PERMISSION);
                    if (getOnConfigListener() != null) {
                        getOnConfigListener().onInitSuccessfully();
                    }
                } else {
                    setPermission(PlayerConfig.this, PERMISSION_ACCEPTED);
                    DRMProcessing.loadLibrary();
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

            @Override
            public void onLivestreamViewer(int numUsers, Uri uri) {
                LogUtils.log("PlayerSDK", "onLivestreamViewer: " + numUsers + (uri == null ? "" : uri.toString()));
            }
        });
    }

    public final HttpDataSource.Factory createHttpDataSourceFactory(@Nullable TransferListener listener) {
        return new DefaultHttpDataSourceFactory(Util.getUserAgent(), listener,
                8000,
                8000, true);
    }

    public final void reportError(ConfigErrorType errorType, String message) {
        permission = PERMISSION_DENIED;
        if (getOnConfigListener() == null) {
            Log.e("Player sdk: ", message);
        } else {
            getOnConfigListener().onInitFailed(errorType, message);
        }
    }

    public final void reportFailure(ConfigErrorType errorType, String message) {
        permission = NON_PERMISSION;
        if (getOnConfigListener() == null) {
            Log.e("Player sdk: ", message);
        } else {
            getOnConfigListener().onInitFailed(errorType, message);
        }
    }

    public MediaSource buildMediaSource(@NonNull Uri uri, @Nullable String overrideExtension) {
        int type = Util.inferContentType(uri, overrideExtension);
        switch (type) {
            case 0: // DASH
                DashMediaSource.Factory dashMediaSourceFactory = new DashMediaSource.Factory(dataSourceFactory).setManifestParser(new FilteringManifestParser<>(new DashManifestParser(), getTrackedKeys(uri)));
                return dashMediaSourceFactory.createMediaSource(uri);
            case 1: // SmoothStreaming
                SsMediaSource.Factory ssMediaSourceFactory = new SsMediaSource.Factory(dataSourceFactory).setManifestParser(new FilteringManifestParser<>(new SsManifestParser(), getTrackedKeys(uri)));
                return ssMediaSourceFactory.createMediaSource(uri);
            case 2: // HLS
                HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory).setPlaylistParserFactory(new DefaultHlsPlaylistParserFactory(getTrackedKeys(uri)));
                return hlsMediaSourceFactory.createMediaSource(uri);
            case 3: // other (progressive)
                ExtractorMediaSource.Factory extractorMediaSourceFactory = new ExtractorMediaSource.Factory(dataSourceFactory);
                return extractorMediaSourceFactory.createMediaSource(uri);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    public final synchronized Cache getCache() {
        if (cache == null) {
            File cacheDirectory = new File(getStorageDir(), "downloads");
            cache = new SimpleCache(cacheDirectory , new NoOpCacheEvictor());
        }
        return cache;
    }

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

    public final void loadTrackedActions() {
        try {
            DownloadAction[] actions = actionFile.load(PlayerConfig.deserializers);
            for (DownloadAction action : actions) {
                trackedActions.put(action.uri, action);
            }
        } catch (IOException exception) {
            Log.e("PlayerSDK", "Failed to load tracked actions", exception);
        }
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
        if (urlId == null)
            urlId = context.getString(R.string.textWhenNull);
        return urlId;

    }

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
            if (Util.isInternetAvailable(PlayerConfig.shared().getContext())) {
                PlayerConfig.shared().reauthPlayer();
                return PlayerConfig.shared().getPermission() == 1;
            }
        }
        return true;
    }

    public void reauthPlayer() {
        setStartTime(System.currentTimeMillis());
        AuthenResponse response = SecureSDK.reauthPlayer(context, appKey, secretKey, playerId, "1.0");
        int statusError = response.getErrorCode();
        switch (statusError) {
            case 200: // authorized
                permission = PERMISSION_ACCEPTED;
                DRMProcessing.loadLibrary();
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

    public static Context contextOf(PlayerConfig t) {
        return t.context;
    }

    public static long startTimeOf(PlayerConfig t) {
        return t.getStartTime();
    }

    public static final DownloadAction.Deserializer[] deserializers =
            new DownloadAction.Deserializer[]{
                    DashDownloadAction.DESERIALIZER,
                    HlsDownloadAction.DESERIALIZER,
                    SsDownloadAction.DESERIALIZER,
                    ProgressiveDownloadAction.DESERIALIZER
            };

    public interface responseReAuthPlayer {
        public int errorCode();
        public JSONObject getBody();
    }

    public static String setUrlId(PlayerConfig t, String id) {
        t.urlId = id;
        return id;
    }

    public static int setPermission(PlayerConfig t, int permiss) {
        t.permission = permiss;
        return permiss;
    }

    public static void reportError(PlayerConfig t, ConfigErrorType eType, String eMess) {
        t.reportError(eType, eMess);
    }

    public static void reportInitError(PlayerConfig t, ConfigErrorType eType, String eMess) {
        t.reportFailure(eType, eMess);
    }
}
