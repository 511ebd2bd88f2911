/*
 * Fronts an Android ads SDK. Hosts push JSON settings through dispatchAction, bind an Activity
 * with setActivity, then call loadAds and showAd. Ad network callbacks come back through the inner
 * AdsBridge listener. Shared state lives in this object: appData and oneTimeData hold app, user
 * and device details, adStores maps a tag-requestId-adId key to its AdItem, and screenStores maps
 * a tag to its Placement. Most public calls first pass hasInvalidState, so setActivity, action 1
 * and the device fields checked by isDataValid must be in place before any ad work. Device
 * collection, ad requests, rendering and config fetching run on taskPool, and results reach
 * clients as AdsCallbackDispatcher events.
 */
package ads.core;

import ads.AdsAdapter;
import ads.api.AdListener;
import ads.notify.AdsCallbackDispatcher;
import ads.notify.AdsEventType;
import ads2.AdsRequester;
import ads2.ConfigCallback;
import ads2.ConfigStore;
import ads2.SdkParams;
import ads.placement.AdStore;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import app.user.AdItem;
import app.user.CoreSettings;
import app.user.GeoPoint;
import app.user.Placement;
import com.google.gson.Gson;
import ads.check.ConfigProvider;
import core.BaseAdView;
import input.InitData;
import java.util.HashMap;
import java.util.List;
import lifecycle.LifecycleEventListener;
import model.AdInfo;
import model.AppInfo;
import model.DeviceInfo;
import model.ExtraInfo;
import model.UserInfo;
import model.WelcomeData;
import network.HttpMethod;
import network.HttpRequest;
import provider.AdProvider;

public final class AdManager {
    /**
     * Simple class name, used both as the log tag and as the executor name passed to every
     * taskPool.resetExecutor and execute call in this class.
     */
    public final String logTag;
    public final AdsLogger logger;
    public final Gson gson;
    /**
     * Runs the background work of this class: sendData, requestAds, scheduleRender and
     * handleConfig are all submitted here under logTag.
     */
    public final ExecutorManager taskPool;
    public final AdsCallbackDispatcher notifyChannel;
    /**
     * Not final and checked for null by most callers; ConfigListener writes enabled, blackList and
     * welcomeDelay on it, and handleConfig fills its config.
     */
    public app.ads.AdManager adBusiness;
    public final AdsAdapter googleBusiness;
    public final ConfigProvider tracker;
    /**
     * Maps a key from buildAdKey to its AdItem. loadAds creates the entries, and showAd later
     * records the container, overlay and position on them. setAdVisibility, showAd and AdsBridge
     * read them.
     */
    public final HashMap adStores;
    /**
     * Maps a tag to its Placement. In this class it is only read: loadAds, showAd, requestAds and
     * getAdLayout all expect the entry to be present, with a layout.
     */
    public final HashMap screenStores;
    public final CoreSettings appData;
    /**
     * Device and layout details: deviceId from action 2, padding and size from action 3, and the
     * rest filled by collectDeviceInfo in sendData.
     */
    public final app.user.DeviceInfo oneTimeData;
    /**
     * Carrier name and coordinates, refreshed at the start of every loadAds and reported through
     * getDeviceInfo.
     */
    public final GeoPoint displayData;
    /**
     * Set only by setActivity; while it is null, hasInvalidState fails and every ad call stops
     * early.
     */
    public Activity activity;
    public AdManager() {
        logTag = AdManager.class.getSimpleName();
        logger = AdsLogger.getInstance();
        logger.info("constructor");
        gson = new Gson();
        taskPool = new ExecutorManager();
        // Resets the executor named by logTag before any task is submitted under that same name.
        taskPool.resetExecutor(logTag);
        notifyChannel = AdsCallbackDispatcher.getInstance();
        // One AdsBridge instance is handed to both adBusiness and googleBusiness, so callbacks
        // from either land in the same methods and read this manager's state. ConfigListener
        // likewise gives the tracker access to adBusiness.
        AdsBridge adsBridge = new AdsBridge();
        ConfigListener cfgListen = new ConfigListener();
        adBusiness = new app.ads.AdManager(adsBridge);
        googleBusiness = new AdsAdapter(adsBridge);
        tracker = new ConfigProvider(cfgListen);
        adStores = new HashMap();
        screenStores = new HashMap();
        appData = new CoreSettings();
        oneTimeData = new app.user.DeviceInfo();
        displayData = new GeoPoint();
    }

    /**
     * Returns true when required data is missing and false when every check passes, so callers
     * treat true as a reason to stop. Example: appId is set but appName is empty, so the first
     * group fails, it warns and returns true before any device field is examined.
     */
    public final boolean isDataValid() {
        logger.info("verify");
        boolean excp = TextUtils.isEmpty(appData.appId) ||
                TextUtils.isEmpty(appData.appName) ||
                TextUtils.isEmpty(appData.appVersion);
        if(excp) {
            logger.warning(String.format("%s invalid, need call %s first", "receiveData", "set"));
            return true;
        }

        // The device group needs platform, sdkVersion and deviceId to be non-empty and both screen
        // sides above zero. A screen of 0 by 1920 fails here.
        excp = TextUtils.isEmpty(oneTimeData.platform) ||
                TextUtils.isEmpty(oneTimeData.sdkVersion);
        excp = excp ||
                TextUtils.isEmpty(oneTimeData.deviceId) ||
                (oneTimeData.screenWidth <= 0) ||
                (oneTimeData.screenHeight <= 0);

        if(excp) {
            logger.warning(String.format("%s invalid, need call %s first", "oneTimeData", "admin for more detail"));
            return true;
        }

        // A null displayData is only logged and does not make the data invalid.
        if(displayData == null) {
            logger.warning(String.format("%s : Value Null", "ptd"));
        }

        return false;
    }

    /**
     * Checks run in order and the first failure wins: activity, both stores, notifyChannel, then
     * the data checks of isDataValid. A true result means the caller must stop.
     */
    public final boolean hasInvalidState() {
        logger.info("verify");
        if(activity == null) {
            logger.warning(String.format("%s invalid, need call %s first", "activity", "setActivity"));
            return true;
        }

        if(adStores == null) {
            logger.warning(String.format("%s : Value Null", "store"));
            return true;
        }

        if(screenStores == null) {
            logger.warning(String.format("%s : Value Null", "screenStore"));
            return true;
        }

        if(notifyChannel == null) {
            logger.warning(String.format("%s : Value Null", "notifyChannel"));
            return true;
        }

        if(isDataValid()) {
            return true;
        }

        if(gson == null) {
            logger.warning(String.format("%s : Value Null", "gson"));
            return false;
        }

        return false;
    }

    /**
     * True while no user id has been set through action 4 (setUserInfo).
     */
    public final boolean hasNoUserInfo() {
        return TextUtils.isEmpty(appData.userId);
    }

    /**
     * Runs on taskPool after setActivity. It fills oneTimeData from the stored activity and then
     * asks tracker, which was built around ConfigListener, to run its check.
     */
    private void sendData() {
        logger.info("verify");
        // for otd
        if(oneTimeData == null) {
            logger.warning("%s : Value Null", "otd");
        } else {
            logger.info("prepare data otd");
            // collectDeviceInfo needs the activity, which is why this runs only after setActivity
            // has stored it.
            oneTimeData.collectDeviceInfo(this.activity);
            logger.debug(gson.toJson(oneTimeData));
        }

        // for tracker
        tracker.check();
    }

    /**
     * Final rendering step, reached from scheduleRender and from onRequestSucceeded. It re-checks
     * the whole state and then hands the root layout and optional overlay to adBusiness.showAdIn.
     */
    public final void renderAd(ViewGroup root, ViewGroup overlay, String tag, String requestId, String adId) {
        logger.info("verify");
        if(hasInvalidState()) {
            return;
        }

        if(adBusiness == null) {
            logger.warning(String.format("%s : Value Null", "adnetBusiness"));
            return;
        }

        if(root == null) {
            logger.warning(String.format("%s : Value Null", "root"));
            return;
        }

        adBusiness.showAdIn(root, overlay, tag, requestId, adId);
    }

    /**
     * Action 1. It parses the JSON into InitData. Malformed JSON is caught and logged, and the
     * literal JSON null yields null, so both cases return without change. On success it stores
     * appId, appName and appVersion, which isDataValid requires.
     */
    public final void saveAppInfo(String data) {
        logger.info("verify");
        if(appData == null) {
            logger.warning("%s : Value Null", "rd");
            return;
        }
        if(TextUtils.isEmpty(data)) {
            logger.warning("%s : Value String Null", "data");
            return;
        }

        logger.info("parsing data");
        InitData infoData = null;
        try {
            infoData = gson.fromJson(data, InitData.class);
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
        if(infoData == null) {
            logger.warning("%s : Value String Null", "appInput");
            return;
        }

        logger.info("save app info to rd");
        logger.debug(gson.toJson(infoData));
        appData.setAppInfo(infoData.appId, infoData.appName, infoData.appVersion);
    }

    /**
     * Action 4. The parsed id becomes appData.userId, which hasNoUserInfo tests. Name, email,
     * phone, group and extra are also stored, and requestAds copies them into every request.
     */
    public final void saveUserInfo(String data) {
        logger.info("verify");
        if(appData == null) {
            logger.warning("%s : Value Null", "rd");
            return;
        }
        if(TextUtils.isEmpty(data)) {
            logger.warning(String.format("%s : Value String Null", "data"));
            return;
        }

        logger.info("parsing data");
        UserInfo userInfo = null;
        try {
            userInfo = gson.fromJson(data, UserInfo.class);
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
        if(userInfo == null) {
            logger.warning("%s : Value String Null", "userInfo");
            return;
        }

        logger.info("save app info to rd");
        logger.debug(gson.toJson(userInfo));
        appData.setUserId(userInfo.id);
        appData.setUserDetails(userInfo.name, userInfo.email, userInfo.phone, userInfo.group);
        appData.setUserTag(userInfo.extra);
    }

    /**
     * Action 3. Padding, fullscreen flag, size and density go into oneTimeData, and getMoreInfo
     * later returns them to the ad network. A parse failure leaves the previous layout untouched.
     */
    public final void saveOneTimeInfo(String data) {
        logger.info("verify");
        if(oneTimeData == null) {
            logger.warning("%s : Value Null", "rd");
            return;
        }
        if(TextUtils.isEmpty(data)) {
            logger.warning(String.format("%s : Value String Null", "data"));
            return;
        }

        logger.info("parsing data");
        WelcomeData moreInfo = null;
        try {
            moreInfo = gson.fromJson(data, WelcomeData.class);
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
        if(moreInfo == null) {
            logger.warning("%s : Value String Null", "moreInfo");
            return;
        }

        logger.info("save app info to rd");
        logger.debug(gson.toJson(moreInfo));
        oneTimeData.setLayout(moreInfo.paddingTop, moreInfo.paddingLeft, moreInfo.paddingBottom, moreInfo.paddingRight,
                moreInfo.fullscreen, moreInfo.width, moreInfo.height, moreInfo.density);
    }

    /**
     * Action 2. Of the parsed DeviceInfo only deviceId is kept, written into oneTimeData, where
     * isDataValid requires it.
     */
    public final  void  saveExtraInfo(String data) {
        logger.info("verify");
        if(appData == null) {
            logger.warning("%s : Value Null", "rd");
            return;
        }
        if(TextUtils.isEmpty(data)) {
            logger.warning(String.format("%s : Value String Null", "data"));
            return;
        }

        logger.info("parsing data");
        DeviceInfo moreInfo = null;
        try {
            moreInfo = gson.fromJson(data, DeviceInfo.class);
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
        if(moreInfo == null) {
            logger.warning("%s : Value String Null", "moreInfo");
            return;
        }

        logger.info("save app info to rd");
        logger.debug(gson.toJson(moreInfo));
        oneTimeData.setDeviceId(moreInfo.deviceId);
    }

    /**
     * Routes host settings by number: 1 app info, 2 device id, 3 layout, 4 user info. Zero is
     * rejected before the switch, other unknown numbers are logged with their ScopeNames name, and
     * exceptions from a handler are caught so they never reach the caller.
     */
    public final void dispatchAction(int actionType, String data) {
        logger.info("verify");
        if(actionType == 0) {
            logger.warning("%s : Value Null", "action");
            return;
        }

        try {
            switch (actionType) {
                case 1:
                    saveAppInfo(data);
                    break;
                case 2:
                    saveExtraInfo(data);
                    break;
                case 3:
                    saveOneTimeInfo(data);
                    break;
                case 4:
                    saveUserInfo(data);
                    break;

                case 0:
                default:
                    logger.warning(String.format("%s[%s] : invalid type", "action", ScopeNames.getName(actionType)));
                    break;
            }
        } catch ( Exception e) {
            logger.warning(e.getMessage());
        }

    }

    /**
     * Returns null if any part is null; empty strings pass here, although callers reject them
     * earlier. %S upper-cases the ad id, so ("home", "r7", "banner") gives "home-r7-BANNER". Every
     * adStores key comes through this method, which keeps lookups consistent.
     */
    public final String buildAdKey(String tag, String requestId, String adId) {
        logger.info("verify");
        if(tag == null) {
            logger.warning(String.format("%s : Value String Null", "tag"));
            return null;
        }
        if(requestId == null) {
            logger.warning(String.format("%s : Value String Null", "requestId"));
            return null;
        }
        if(adId == null) {
            logger.warning(String.format("%s : Value String Null", "id"));
            return null;
        }

        return String.format("%s-%s-%S", tag, requestId, adId);
    }

    /**
     * Order matters here. The activity is stored first, then a ConfigStore is created for it, and
     * only then is sendData scheduled, since sendData reads the activity. A null argument leaves
     * any earlier activity in place.
     */
    public final void setActivity(Activity activity) {
        logger.info("verify");
        if(activity == null) {
            logger.warning("%s : Value Null", "activity");
            return;
        }

        if(taskPool == null) {
            logger.warning("%s : Value Null", "pool");
            return;
        }

        if(adBusiness == null) {
            logger.warning("%s : Value Null", "adnetBusiness");
            return;
        }

        logger.info("check ad block");
        this.activity = activity;
        // The ConfigStore is created only once, so later activities keep the first store;
        // handleConfig loads the cached config from it.
        if(adBusiness.limitStore == null) {
            adBusiness.limitStore = new ConfigStore(activity);
        }

        taskPool.execute(logTag, () -> sendData());
    }

    /**
     * Forwards a visibility change to the already-rendered view of one ad, looked up by its tag,
     * request and ad id.
     */
    public final void setAdVisibility(String tag, String requestId, String adId, boolean state) {
        logger.info("verify");
        if(hasInvalidState()) {
            return;
        }

        if(TextUtils.isEmpty(tag)) {
            logger.warning(String.format("%s : Value String Null", "tag"));
            return;
        }
        if(TextUtils.isEmpty(requestId)) {
            logger.warning(String.format("%s : Value String Null", "requestId"));
            return;
        }
        if(TextUtils.isEmpty(adId)) {
            logger.warning(String.format("%s : Value String Null", "id"));
            return;
        }

        if(adBusiness == null) {
            logger.warning(String.format("%s : Value Null", "adnetBusiness"));
            return;
        }

        try {
            logger.info("handle follow produce");
            String key = buildAdKey(tag, requestId, adId);
            if(!adStores.containsKey(key)) {
                logger.warning(String.format("Map/List not found key[%s]", key));
                return;
            }

            AdItem adsStore = (AdItem) adStores.get(key);
            if(adsStore == null) {
                logger.warning(String.format("%s : Value Null", "adsStore"));
                return;
            }

            // An item is refused unless its provider is set and not NONE and its title, url and
            // type are all non-empty; showAd applies the same rule.
            boolean excp = (adsStore.provider == null) || (adsStore.provider == AdProvider.NONE);
            excp = excp || TextUtils.isEmpty(adsStore.title);
            excp = excp || TextUtils.isEmpty(adsStore.url);
            excp = excp || TextUtils.isEmpty(adsStore.type);

            if(excp) {
                logger.warning(String.format("%s : invalid", "adsStore"));
                return;
            }

            BaseAdView ad = null;
            // provider ordinal 0 is served by adBusiness, ordinal 1 needs nothing here
            switch(adsStore.provider.ordinal()) {
                case 0:
                    ad = adBusiness.getStoredAd(tag, requestId, adId);
                    break;

                case 1:
                    break;

                default:
                    logger.warning(String.format("%s[%s] : invalid type", "adsStore.type", adsStore.provider));
                    break;
            }

            if(ad != null) {
                // The flag is passed twice: as a boolean and as a number, 1.0 for visible and 0.0
                // for hidden.
                double value = (state ? 1.0 : 0.0);
                ad.onTrueView(state, value);
            }
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
    }

    /**
     * Runs on taskPool, scheduled by loadAds, and therefore re-checks the state because it may run
     * after things have changed. It builds the request from the placement url, the personal extras
     * and a snapshot of the user fields.
     */
    private void requestAds(String keyTag, String requestId, List idsAd, String name, String birth, String gender, String district) {
        logger.info("run adnet request");
        logger.debug(Thread.currentThread().getName());
        logger.info("verify");
        if(hasInvalidState() ) {
            return;
        }

        if(adBusiness == null) {
            logger.warning(String.format("%s : Value Null", "adnetBusiness"));
            return;
        }

        logger.info("preparing data");
        // No null check is needed because loadAds verified that this tag has a non-null placement
        // before scheduling this call.
        Placement screenInfo = (Placement) screenStores.get(keyTag);
        AdInfo adInfo = new AdInfo(idsAd, keyTag, requestId, screenInfo.url);
        ExtraInfo extraInfo = new ExtraInfo(district, name, birth, gender);

        // Blank extras are replaced so the request never carries null: extra2 becomes "1" and the
        // other three become empty strings.
        if(TextUtils.isEmpty(extraInfo.extra1)) {
            extraInfo.extra1 = "";
        }

        if(TextUtils.isEmpty(extraInfo.extra2)) {
            extraInfo.extra2 = "1";
        }

        if(TextUtils.isEmpty(extraInfo.extra3)) {
            extraInfo.extra3 = "";
        }

        if(TextUtils.isEmpty(extraInfo.extra4)) {
            extraInfo.extra4 = "";
        }

        // A snapshot of the user fields taken when the request runs; the fields stay empty until
        // action 4 has been sent.
        UserInfo userInfo = new UserInfo(appData.userId, appData.userName, appData.email,
                appData.phone, appData.group, appData.extra);

        logger.info("call");
        adBusiness.requestAds(adInfo, extraInfo, userInfo);
    }

    /**
     * Validates the inputs and the placement registered for the tag, refreshes carrier and
     * location, creates an AdItem for each id, and then schedules requestAds on taskPool. Nothing
     * is requested when the id list is null or empty.
     */
    public final void loadAds(String keyTag, String requestId, List<String> idsAd, String name, String birth, String gender, String district) {
        logger.info("verify");
        if(hasInvalidState() ) {
            return;
        }

        if(TextUtils.isEmpty(keyTag)) {
            logger.warning(String.format("%s : Value String Null", "tag"));
            return;
        }
        if(TextUtils.isEmpty(requestId)) {
            logger.warning(String.format("%s : Value String Null", "requestId"));
            return;
        }

        if(idsAd == null) {
            logger.warning(String.format("%s : Value Null", "adIds"));
            return;
        }

        if(idsAd.size() == 0) {
            logger.warning(String.format("%s : Empty", "adIds"));
            return;
        }

        if(!screenStores.containsKey(keyTag)) {
            logger.warning(String.format("%s invalid, need call %s first", "screenStore", "adsRegisterView"));
            return;
        }

        Placement screenInfo = (Placement) screenStores.get(keyTag);
        if(screenInfo == null) {
            logger.warning(String.format("%s : Value Null", "screenInfo"));
            return;
        }

        // The placement must have both a layout and a non-empty title, since showAd and requestAds
        // rely on them.
        boolean excp = screenInfo.layout != null;
        excp = excp && !TextUtils.isEmpty(screenInfo.title);
        if(!excp) {
            logger.warning(String.format("%s : invalid", "screenInfo"));
            return;
        }

        try {
            logger.info("refresh some data can change");
            // A failure to read the carrier or location only prints a stack trace and does not
            // stop the load. Null coordinates keep the previous values.
            if(activity != null) {
                try {
                    displayData.provider = device.DeviceInfo.getCarrier(activity).operatorName;
                    device.DeviceInfo.Coordinates coordinates = device.DeviceInfo.getLocation(activity);
                    if(coordinates != null) {
                        displayData.longitude = coordinates.longitude;
                        displayData.latitude = coordinates.latitude;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            logger.info("check price before filter ids to somewhere. Now always sent to adnet");

            logger.info("create store with ads. Now always sent to adnet");
            // Example: tag "home", request "r7" and ids ["a", "b"] give the keys "home-r7-A" and
            // "home-r7-B". Each key gets a fresh AdItem unless adBusiness.storeItems already holds
            // a store whose rootKey or popupKey equals it. A fresh item replaces any earlier entry
            // under that key, along with the container and overlay recorded on it.
            for(int idx = 0; idx < idsAd.size(); ++idx) {
                String id = idsAd.get(idx);
                String key = buildAdKey(keyTag, requestId, id);
                AdStore store = (AdStore) adBusiness.storeItems.get(key);
                if((store == null) || (!store.rootKey.equals(key) && (!store.popupKey.equals(key)) )) {
                    AdItem adsStore = new AdItem(keyTag, requestId, id);
                    adStores.put(key, adsStore);
                }
            }

            logger.info("run request ads. Now always sent to adnet");
            taskPool.execute(logTag, () -> requestAds(keyTag, requestId, idsAd, name, birth, gender, district));
        } catch (Exception e) {
            logger.error(e.getMessage());
        }

    }

    /**
     * Records where an ad should appear and, for provider ordinal 0, schedules its rendering. The
     * type argument is stored as the item's position.
     */
    public final void showAd(ViewGroup parent, String keyTag, String requestId, String adId, int type) {
        logger.info("verify");
        if(hasInvalidState() ) {
            return;
        }

        if(parent == null) {
            logger.warning(String.format("%s : Value Null", "parent"));
            return;
        }

        if(TextUtils.isEmpty(keyTag)) {
            logger.warning(String.format("%s : Value String Null", "tag"));
            return;
        }

        if(TextUtils.isEmpty(requestId)) {
            logger.warning(String.format("%s : Value String Null", "requestId"));
            return;
        }

        if(TextUtils.isEmpty(adId)) {
            logger.warning(String.format("%s : Value String Null", "id"));
            return;
        }

        try {
            logger.info("handle follow produce");
            String key = buildAdKey(keyTag, requestId, adId);
            if(!adStores.containsKey(key)) {
                logger.warning(String.format("Map/List not found key[%s]", key));
                return;
            }

            AdItem adsStore = (AdItem) adStores.get(key);
            if(adsStore == null) {
                logger.warning(String.format("%s : Value Null", "adsStore"));
                return;
            }

            boolean excp = (adsStore.provider == null) || (adsStore.provider == AdProvider.NONE);
            excp = excp || TextUtils.isEmpty(adsStore.title);
            excp = excp || TextUtils.isEmpty(adsStore.url);
            excp = excp || TextUtils.isEmpty(adsStore.type);

            if(excp) {
                logger.warning(String.format("%s : invalid", "adsStore"));
                return;
            }

            // This is the same map entry as adsStore, fetched again.
            AdItem item = (AdItem) adStores.get(key);
            if(item == null) {
                logger.warning(String.format("%s : Value Null", "item"));
                return;
            }

            Placement screenInfo = (Placement) screenStores.get(keyTag);
            if(screenInfo == null) {
                logger.warning(String.format("%s : Value Null", "info"));
                return;
            }

            ViewGroup root = screenInfo.layout;
            if(root == null) {
                logger.warning(String.format("%s : Value Null", "root"));
                return;
            }

            // Keeping the container and overlay on the item lets onRequestSucceeded render later
            // if the request finishes after showAd; getAdContext also reads this container.
            item.container = root;
            item.overlay = parent;
            item.position = type;
            // provider ordinal 0 is rendered by adBusiness, ordinal 1 needs nothing here
            switch (adsStore.provider.ordinal()) {
                case 0:
                    taskPool.execute(logTag, () -> scheduleRender(root, parent, keyTag, requestId, adId));
                    break;

                case 1:
                    break;

                default:
                    logger.warning(String.format("%s[%s] : invalid type", "adsStore.type", adsStore.provider));
                    break;
            }
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
    }

    /**
     * Runs on taskPool. It logs the worker thread's name and then goes through renderAd's full
     * validation.
     */
    private void scheduleRender(final ViewGroup root, final ViewGroup parent, String tag, String requestId, String id) {
        logger.debug(Thread.currentThread().getName());
        renderAd(root, parent, tag, requestId, id);
    }

    // =========== static =================
    public static void notifyConfigureSuccess(AdManager sdk) {
        sdk.logger.info("verify");
        if(sdk.adBusiness == null) {
            sdk.logger.warning("%s : Value Null", "adnetBusiness");
            return;
        }

        if(sdk.notifyChannel == null) {
            sdk.logger.warning("%s : Value Null", "notifyChannel");
            return;
        }

        sdk.logger.info("notify for client init configure success");
        if(sdk.adBusiness.config != null) { //if has valid config
            sdk.notifyChannel.dispatch(AdsEventType.CONFIGURE_SUCCESS);
        }
    }

    /**
     * Static accessors used by the inner classes; each one returns the matching field of the
     * manager passed in.
     */
    public static AdsLogger getLogger(AdManager sdk) {
        return sdk.logger;
    }

    public static app.ads.AdManager getAdBusiness(AdManager sdk) {
        return sdk.adBusiness;
    }

    public static AdsCallbackDispatcher getNotifyChannel(AdManager sdk) {
        return sdk.notifyChannel;
    }

    public static Gson getGson(AdManager sdk) {
        return sdk.gson;
    }

    public static boolean isStateInvalid(AdManager sdk) {
        return sdk.hasInvalidState();
    }

    /**
     * class for receive callback advertise
     * */
    public final class AdsBridge implements AdListener {

        /**
         * Returns null whenever isDataValid reports missing data. Otherwise it merges oneTimeData
         * with the carrier and coordinates in displayData.
         */
        @Override
        public DeviceInfo getDeviceInfo() {
            logger.info("verify");
            boolean excp = isDataValid();
            if(excp) {
                return null;
            }

            logger.info("get device info");
            return new DeviceInfo(oneTimeData.packageName,
                    oneTimeData.deviceId, oneTimeData.model, oneTimeData.manufacturer, oneTimeData.osVersion,
                    oneTimeData.language, displayData.provider,
                    displayData.longitude, displayData.latitude,
                    oneTimeData.screenWidth, oneTimeData.screenHeight);
        }

        /**
         * The app ids from action 1 plus platform and sdkVersion; null under the same rule as
         * getDeviceInfo.
         */
        @Override
        public AppInfo getAppInfo() {
            logger.info("verify");
            boolean excp = isDataValid();
            if(excp) {
                return null;
            }

            logger.info("get app info");
            return new AppInfo(appData.appId, appData.appName, appData.appVersion,
                    oneTimeData.platform, oneTimeData.sdkVersion);
        }

        /**
         * Returns the layout values stored by action 3, or null while required data is missing.
         */
        @Override
        public WelcomeData getMoreInfo() {
            logger.info("verify");
            boolean excp = isDataValid();
            if(excp) {
                return null;
            }

            logger.info("get more info");
            return new WelcomeData(oneTimeData.paddingLeft, oneTimeData.paddingTop, oneTimeData.paddingRight, oneTimeData.paddingBottom,
                    oneTimeData.fullscreen, oneTimeData.width, oneTimeData.height, oneTimeData.density);
        }

        /**
         * Uses the context of the container that showAd recorded for this key. Every fallback
         * path, whether the key is blank or unknown or the item or container is missing, returns
         * the stored activity instead.
         */
        @Override
        public Context getAdContext(String key) {
            if(TextUtils.isEmpty(key)) {
                logger.info(String.format("%s : Value String Null", "tag"));
                return activity;
            }

            if(!adStores.containsKey(key)) {
                logger.info(String.format("Key Invalid : [%s]", key));
                return activity;
            }

            AdItem adStoreInfo = (AdItem)adStores.get(key);
            if(adStoreInfo == null) {
                logger.info(String.format("%s : Value Null", "adStoreInfo"));
                return activity;
            }

            View root = adStoreInfo.container;
            if(root == null) {
                logger.info(String.format("%s : Value Null", "adStoreInfo.layout"));
                return activity;
            }

            return root.getContext();
        }

        /**
         * The screen layout registered for the tag by adSetupView, or null.
         */
        public ViewGroup getAdLayout(String keyTag) {
            Placement screenInfo = (Placement) screenStores.get(keyTag);
            if(screenInfo == null) {
                logger.info(String.format("%s : Value Null", "screenInfo"));
                return null;
            }

            return screenInfo.layout;
        }

        @Override
        public void onStorePrepared(String keyTag, String requestId, List idsAd) {
            getLogger(AdManager.this).info("verify");
            if(isStateInvalid(AdManager.this)) {
                return;
            }

            getLogger(AdManager.this).info("notify for client");
            getNotifyChannel(AdManager.this).dispatch(AdsEventType.ADS_REQUEST_STORE_PREPARED, keyTag, requestId,
                    getGson(AdManager.this).toJson(idsAd));
        }

        @Override
        public void onRequestSucceeded(String keyTag, String requestId, String adId, String type) {
            logger.info("verify");
            if(AdManager.this.hasInvalidState()) {
                return;
            }

            logger.info("notify for client");
            logger.debug(String.format("AdGroup[%s] - tag[%s] - requestId[%s] - adId[%s] - adType[%s]",
                    "ADNET", keyTag, requestId, adId, type));
            notifyChannel.dispatch(AdsEventType.ADS_REQUEST_SUCCESS, keyTag, requestId, adId, type);

            logger.info("run add ad if has layout");
            String key = buildAdKey(keyTag, requestId, adId);
            AdItem item = (AdItem) adStores.get(key);
            if(item == null) {
                logger.warning("%s : Value Null", "item");
                return;
            }

            ViewGroup root = item.container;
            if(root == null) {
                logger.warning("%s : Value Null", "item.container");
                return;
            }

            renderAd(root, item.overlay, keyTag, requestId, adId);
        }

        @Override
        public void onRequestFailed(String keyTag, String requestId, String adId, String error) {
            logger.info("verify");
            if(AdManager.this.hasInvalidState()) {
                return;
            }

            logger.info("notify for client");
            logger.debug(String.format("AdGroup[%s] - tag[%s] - requestId[%s] - adId[%s] - msg[%s]",
                    "ADNET", keyTag, requestId, adId, error));
            notifyChannel.dispatch(AdsEventType.ADS_REQUEST_FAIL, keyTag, requestId, adId, error);
        }

        @Override
        public void onClientInit() {
            getLogger(AdManager.this).debug(AdManager.getGson(AdManager.this).toJson(AdProvider.VCCORP));
            notifyConfigureSuccess(AdManager.this);
        }

        @Override
        public void onClientReady() {
            getLogger(AdManager.this).debug(AdManager.getGson(AdManager.this).toJson(AdProvider.VCCORP));
            notifyConfigureSuccess(AdManager.this);
        }
    }

    // =========== tracker =================
    public final class ConfigListener implements RequestTimeoutListener {

        /**
         * Both getters go through adBusiness.listener and so return null while required data is
         * missing.
         */
        public AppInfo getAppParam() {
            return adBusiness.listener.getAppInfo();
        }

        public DeviceInfo getDeviceParam() {
            return adBusiness.listener.getDeviceInfo();
        }

        /**
         * The SDK check suspended the SDK: no ad is requested any more, and clients hear
         * initSdkFail.
         */
        public void suspendSdk() {
            adBusiness.enabled = false;
            notifyChannel.dispatch(AdsEventType.ADS_BLOCK);
        }

        /**
         * All ads disabled by the SDK check: requests stop before reaching the server.
         */
        public void setBlockAll(boolean blocked) {
            // Passing true sets enabled to false, and passing false turns requests back on.
            adBusiness.enabled = !blocked;
        }

        /**
         * Ad types the SDK check lists as blocked for display.
         */
        public void setBlockPages(List<String> pages) {
            adBusiness.blackList = pages;
        }

        /**
         * The SDK check failed: clients hear initSdkFail and no config is fetched.
         */
        public void notifyAdsBlocked() {
            notifyChannel.dispatch(AdsEventType.ADS_BLOCK);
        }

        @Override
        public void setRequestTimeout(double sec) {
            logger.info("verify");
            if(taskPool == null) {
                logger.warning("%s : Value Null", "pool");
                return;
            }

            if(notifyChannel == null) {
                logger.warning("%s : Value Null", "notifyChannel");
                return;
            }

            if(adBusiness == null) {
                logger.warning("%s : Value Null", "adnetBusiness");
                return;
            }

            if(googleBusiness == null) {
                logger.warning("%s : Value Null", "googleBusiness");
                return;
            }

            adBusiness.welcomeDelay = sec * 1000.0;
            taskPool.execute(logTag, () -> handleConfig());
        }

        /**
         * Runs on taskPool. It announces CONFIGURE_PREPARE and then ACTIVE_STATE, and needs both
         * app and device info from the listener. It then loads any cached config and sends the
         * remote config request.
         */
        private void handleConfig() {
            logger.info("handle config");
            notifyChannel.dispatch(AdsEventType.CONFIGURE_PREPARE);
            notifyChannel.dispatch(AdsEventType.ACTIVE_STATE, "ACTIVE");

            app.ads.AdManager business = adBusiness;
            business.logger.info("verify");
            AdListener listener = business.listener;
            if(listener == null) {
                business.logger.warning(String.format("%s : Value Null", "listener"));
                return;
            }

            AppInfo appInfo = listener.getAppInfo();
            DeviceInfo deviceInfo = business.listener.getDeviceInfo();
            if(appInfo == null) {
                business.logger.warning(String.format("%s : Value Null", "app"));
                return;
            }

            if(deviceInfo == null) {
                business.logger.warning(String.format("%s : Value Null", "device"));
                return;
            }

            business.logger.info("load configure");
            ConfigStore configStore = business.limitStore;
            // A ConfigStore exists only after setActivity has run; without one, the cached config
            // is not loaded and adBusiness.config keeps its current value.
            if(configStore != null) {
                business.config = configStore.loadConfig();
            }

            // fetch the remote sdk configuration
            AdsRequester requester = business.adHandler;
            requester.log.info("verify");
            requester.log.info("create url request");
            SdkParams params = new SdkParams(deviceInfo, appInfo);
            requester.log.info("request");
            try {
                HttpRequest request = new HttpRequest();
                request.method = HttpMethod.GET;
                // The endpoint comes from a JVM system property when one is set, and otherwise
                // from the built-in default.
                request.url = System.getProperty("brirevex.ads.config", "https://config.adserver.example/ssp/api/v1/sdk/config");
                request.body = null;
                request.params = params;
                // The response goes to a ConfigCallback bound to this requester. Errors while
                // building or sending the request are printed and then swallowed.
                requester.client.execute(request, new ConfigCallback(requester));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ====== lifecycle ======
    public final class LifecycleObserver implements LifecycleEventListener {

        @Override
        public void onLifecycleEvent(Lifecycle.Event event) {
            getLogger(AdManager.this).info("verify");
            if(TextUtils.isEmpty(event.name())) {
                getLogger(AdManager.this).warning(String.format("%s : Value Null", "event"));
                return;
            }

            if(getAdBusiness(AdManager.this) == null) {
                getLogger(AdManager.this).warning(String.format("%s : Value Null", "adnetBusiness"));
                return;
            }

            getLogger(AdManager.this).info("ApplicationLifeCycleHandle " + event.name());

            switch (event.name()) {
                case "ON_START":
                    getAdBusiness(AdManager.this).onStartEvent(event);
                    break;

                case "ON_STOP":
                    getAdBusiness(AdManager.this).onStopEvent(event);
                    break;

                default:
                    break;
            }
        }
    }
}
