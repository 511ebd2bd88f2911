/*
 * Exposes the ad SDK to host apps through one lazily created object that holds an AdManager as
 * core and forwards calls to it. Most public methods share one shape: log, return with a warning
 * if core or an argument is missing, then either call an AdManager method or reach into its fields
 * such as adBusiness, screenStores, notifyChannel and taskPool. Setup data (app info, device id,
 * welcome layout, user info) is serialised with the shared Gson and handed to core.dispatchAction
 * with a numeric action code. Once setLockState clears core, every method that checks it returns
 * early. destroy tears down core's parts and clears the singleton.
 */
package vcc.viv.ads.transport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import ads.base.AdsBase;

import com.google.gson.Gson;

import core.BaseAdView;

import ads.check.ConfigProvider;
import ads.core.AdManager;
import ads.core.AdsLogger;
import ads.core.ConfigLoader;
import ads.core.ExecutorManager;

import model.DeviceInfo;
import model.UserInfo;
import model.WelcomeData;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.web.AdContainer;
import app.evvovan.InPageTouchHandler;
import app.user.CoreSettings;
import app.user.Placement;

import ads.notify.AdsCallbackDispatcher;
import ads.notify.AdsEventType;

import ads.request.RequestManager;

import ads2.AdsRequester;

import scroll.InPageScrollHandler;

import sdk.SdkInfo;

import input.InitData;

import ads.placement.AdStore;

import vcc.viv.ads.business.vcc.entity.config.web.PartnerInjectJs;
import vcc.viv.ads.business.vcc.entity.config.web.Web;
import vcc.viv.ads.business.vcc.presenter.activity.browser.BrowserActivity;
import vcc.viv.ads.transport.lifecycle.VccLifeCycleObserver;
import vcc.viv.ads.transport.ontouch.VccOnTouchHandler;
import vcc.viv.ads.transport.scroll.VccScrollHandler;

public class VccAds {

    /**
     * Set on the first getInstance call. The last step of destroy sets it back to null, so the
     * next getInstance builds a new object.
     */
    private static VccAds instance;
    private final TransportLogger logger;
    private final Gson gson;
    /**
     * Not final because setLockState may set it to null. Every public method checks it, directly
     * or through the overload it delegates to, and returns early when it is null. Only the
     * constructor assigns it.
     */
    private AdManager core;

    /**
     * Creates the instance lazily on first use. After destroy has cleared it, the next call
     * creates a fresh object with a new AdManager.
     */
    public static VccAds getInstance() {
        if (instance == null) {
            instance = new VccAds();
        }
        return instance;
    }

    /**
     * Each instance gets its own Gson and AdManager, while the logger is the shared
     * TransportLogger.
     */
    private VccAds() {
        logger = TransportLogger.getInstance();
        gson = new Gson();
        core = new AdManager();
    }

    /**
     * Same as the five-argument overload, with position -1 passed to showAd.
     */
    public void adAdd(ViewGroup root, String tag, String requestId, String id) {
        logger.info("verify");
        if (root == null) {
            String logRoot = String.format("%s : Value Null", "root");
            logger.warning(logRoot);
            return;
        }
        if (core == null) {
            String logCode = String.format("%s : Value Null", "core");
            logger.warning(logCode);
            return;
        }

        logger.info("running task");
        core.showAd(root, tag, requestId, id, -1);
    }

    /**
     * Only root and core are checked here. Tag, requestId, id and position go to showAd as given.
     */
    public void adAdd(ViewGroup root, String tag, String requestId, String id, int position) {
        logger.info("verify");
        if (root == null) {
            String logRoot = String.format("%s : Value Null", "root");
            logger.warning(logRoot);
            return;
        }
        if (core == null) {
            String logCode = String.format("%s : Value Null", "core");
            logger.warning(logCode);
            return;
        }

        logger.info("running task");
        core.showAd(root, tag, requestId, id, position);
    }

    /**
     * Hides an ad by passing false to setAdVisibility. adEnable below is the same call with true.
     */
    public void adDisable(String tag, String requestId, String id) {
        logger.info("verify");
        if (core == null) {
            String logCode = String.format("%s : Value Null", "core");
            logger.warning(logCode);
            return;
        }

        logger.info("running task");
        core.setAdVisibility(tag, requestId, id, false);
    }

    public void adEnable(String tag, String requestId, String id) {
        logger.info("verify");
        if (core == null) {
            String logCode = String.format("%s : Value Null", "core");
            logger.warning(logCode);
            return;
        }

        logger.info("running task");
        core.setAdVisibility(tag, requestId, id, true);
    }

    /**
     * Uses the defaults format "1", empty width and height, and mode "0".
     */
    public void adRequest(String tag, String requestId, List<String> adIds) {
        adRequest(tag, requestId, adIds, "1", "", "", "0");
    }

    /**
     * No argument beyond core is checked. Tag, requestId, the id list and the four string options
     * reach loadAds unchanged.
     */
    public void adRequest(String tag, String requestId, List<String> adIds, String format, String width,
            String height, String mode) {
        logger.info("verify");
        if (core == null) {
            String logCode = String.format("%s : Value Null", "core");
            logger.warning(logCode);
            return;
        }

        logger.info("preparing data from inputs");

        logger.info("running task");
        core.loadAds(tag, requestId, adIds, format, width, height, mode);
    }

    /**
     * Chains to the four-argument overload with no touch handler, which in turn passes a null
     * container.
     */
    public void adSetupView(String tag, ViewGroup root, VccScrollHandler scl) {
        adSetupView(tag, root, scl, null);
    }

    public void adSetupView(String tag, ViewGroup root, VccScrollHandler scl, VccOnTouchHandler vthl) {
        adSetupView(tag, root, scl, vthl, null);
    }

    /**
     * Checks here repeat AdManager's own guards. A blank tag or a missing adBusiness stops before
     * any listener is attached, so nothing is half registered.
     */
    public void adSetupView(String tag, ViewGroup root, VccScrollHandler scl, VccOnTouchHandler vthl, ViewGroup container) {
        logger.info("verify");
        if (root == null) {
            String logRoot = String.format("%s : Value Null", "root");
            logger.warning(logRoot);
            return;
        }
        if (core == null) {
            String logCode = String.format("%s : Value Null", "core");
            logger.warning(logCode);
            return;
        }

        logger.info("preparing data from inputs");

        logger.info("running task");
        // From here on, the code reads AdManager's fields directly instead of calling one of its
        // methods, so it relies on logger, adBusiness and screenStores being reachable on the
        // current core.
        AdManager current = this.core;
        current.logger.info("verify");
        // An invalid state reported by AdManager stops setup without the warning the other checks
        // log.
        if (current.hasInvalidState()) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            current.logger.warning(String.format("%s : Value String Null", "tag"));
            return;
        }
        if (current.adBusiness == null) {
            current.logger.warning(String.format("%s : Value Null", "vccBusiness"));
            return;
        }

        current.logger.info("handle scroll");
        // Each handler is optional, and a null one is simply not wired. The scroll and touch
        // listeners each get their own ConfigLoader built on the same AdManager, and only the
        // touch listener receives the container.
        if (scl != null) {
            scl.setListener(new InPageScrollHandler(tag, new ConfigLoader(current)));
        }
        if (vthl != null) {
            vthl.setListener(new InPageTouchHandler(tag, new ConfigLoader(current), container));
        }

        current.logger.info("add view");
        // The current time in milliseconds becomes the placement's second value, so each
        // registration of the same tag gets a different one.
        Long time = System.currentTimeMillis();
        Placement adContainer = new Placement(tag, time.toString());
        // The placement keeps the root view, so the tag alone is enough to find it in
        // screenStores.
        adContainer.layout = root;
        // Registering the same tag again replaces the earlier placement in screenStores.
        current.screenStores.put(tag, adContainer);
    }

    /**
     * Tears down core's parts in turn: executors, core's event channel, the business layer with
     * its request client and channel, the block-ad tracker, both stores, the stored app and user
     * details and the welcome layout. The static instance is cleared only at the end.
     */
    public void destroy() {
        logger.info("verify");
        AdManager current = this.core;
        if (current == null) {
            String logVal = String.format("%s : Value Null", "core");
            logger.warning(logVal);
            return;
        }
        // release shared logger instances, executors, listeners and cached data
        AdsLogger.instance = null;
        current.taskPool.executors.clear();
        AdsCallbackDispatcher channel = current.notifyChannel;
        // Drops every listener registered through onVccAdsListener, along with the channel
        // logger's data.
        channel.logger.clearData();
        channel.listeners.clear();
        // AdsCallbackDispatcher.instance is cleared both here and again after the business
        // channel, since both channels hang off the same static field.
        AdsCallbackDispatcher.instance = null;

        // The business layer is a second AdManager type owned by core. It holds the per-ad stores,
        // config and listener that openBrowser, pauseWebView, resumeWebView and setVisibility use.
        app.ads.AdManager business = current.adBusiness;
        // Assumes adBusiness is non-null. Unlike the other methods, there is no guard here, so
        // destroy after a failed setup throws NullPointerException.
        AdsRequester repository = business.adHandler;
        AdsLogger.instance = null;
        // Releases the client held by the business layer's requester before the business state is
        // emptied.
        repository.client.release();
        // Empties the request ids and the keyed ad stores that pauseWebView, resumeWebView and
        // setVisibility look up.
        business.requestIds.clear();
        business.storeItems.clear();
        // limitStore is where openBrowser reloads config from, so it and the cached config are
        // dropped together.
        business.limitStore = null;
        business.config = null;
        business.adTag = null;
        business.listener = null;
        // The business layer has its own event channel, and it is emptied in the same way as
        // core's channel above.
        AdsCallbackDispatcher businessChannel = business.eventSender;
        businessChannel.logger.clearData();
        businessChannel.listeners.clear();
        AdsCallbackDispatcher.instance = null;

        ConfigProvider tracker = current.tracker;
        AdsLogger.instance = null;
        RequestManager remoteRepository = tracker.checkBlockAd;
        AdsLogger.instance = null;
        // Releases the request queue the tracker uses for its block-ad check.
        remoteRepository.requestQueue.release();
        // Without its config, a check reply arriving later is dropped.
        tracker.config = null;

        // Empties adStores and the tag-keyed screenStores that adSetupView fills.
        current.adStores.clear();
        current.screenStores.clear();

        CoreSettings userData = current.appData;
        // Wipes the app identity and user fields that openBrowser copies into a UserInfo.
        userData.appVersion = null;
        userData.appName = null;
        userData.appId = null;
        userData.extra = null;
        userData.group = null;
        userData.phone = null;
        userData.email = null;
        userData.userName = null;
        userData.userId = null;

        // The welcome layout of initWelcome, kept in oneTimeData.
        app.user.DeviceInfo welcomeConfig = current.oneTimeData;
        welcomeConfig.paddingTop = 0;
        welcomeConfig.paddingLeft = 0;
        welcomeConfig.paddingBottom = 0;
        welcomeConfig.paddingRight = 0;
        welcomeConfig.fullscreen = false;
        welcomeConfig.density = 0;
        welcomeConfig.height = 0;
        welcomeConfig.width = 0;

        // Only the static reference is cleared. This object's core field keeps pointing at the
        // emptied AdManager.
        instance = null;
    }

    /**
     * Only logs a warning once setLockState has cleared core. An unknown tag
     * is only logged.
     */
    public void destroyTag(String tag) {
        AdManager current = this.core;
        if (current == null) {
            String logCode = String.format("%s : Value Null", "core");
            logger.warning(logCode);
            return;
        }
        // Removal only touches screenStores. Listeners that adSetupView attached to the scroll and
        // touch handlers stay in place.
        if (!current.screenStores.containsKey(tag)) {
            current.logger.info("");
        } else {
            current.screenStores.remove(tag);
        }
    }

    /**
     * Returns null once core has been cleared; otherwise it returns a new SdkInfo on every call.
     */
    public SdkInfo getInfoSdk() {
        if (core == null) {
            return null;
        }
        return new SdkInfo();
    }

    /**
     * All four arguments must be present, and an empty string counts as missing. The first failing
     * check is the only one logged, and the method then returns before anything is sent.
     */
    public void init(Activity activity, String appId, String appName, String appVersion) {
        logger.info("verify");
        if (activity == null) {
            String logActivity = String.format("%s : Value Null", "activity");
            logger.warning(logActivity);
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            String logAppId = String.format("%s : Value String Null", "appId");
            logger.warning(logAppId);
            return;
        }
        if (TextUtils.isEmpty(appName)) {
            String logAppName = String.format("%s : Value String Null", "appName");
            logger.warning(logAppName);
            return;
        }

        if (TextUtils.isEmpty(appVersion)) {
            String logAppVersion = String.format("%s : Value String Null", "appVersion");
            logger.warning(logAppVersion);
            return;
        }

        if (core == null) {
            String logCore = String.format("%s : Value Null", "core");
            logger.warning(logCore);
            return;
        }

        logger.info("init");
        InitData data = new InitData(appId, appName, appVersion);
        String json = gson.toJson(data);
        // Action 1 is init. Action codes 1 to 4 are sent as init, device, welcome and user info,
        // each with a Gson-serialised payload. The app info is stored before setActivity starts
        // the SDK check, which sends it.
        core.dispatchAction(1, json);
        core.setActivity(activity);
    }

    /**
     * Passes 0 for both portraitTopSkip values and false for is34show, keeping the other four
     * values and gravity as given.
     */
    public void initWelcome(int landscapeWidth, int landscapeHeight, int portraitWidth, int portraitHeight, int gravity) {
        initWelcome(landscapeWidth, landscapeHeight, 0, 0, false, portraitWidth, portraitHeight, gravity);
    }

    public void initWelcome(int landscapeWidth, int landscapeHeight, int portraitTopSkipLeft,
            int portraitTopSkipRight, boolean is34show, int portraitWidth, int portraitHeight, int gravity) {
        logger.info("prepare welcome");
        if (core == null) {
            String logCode = String.format("%s : Value Null", "core");
            logger.warning(logCode);
            return;
        }

        // The eight values are wrapped without range checks, so zero or negative sizes reach core
        // as given.
        WelcomeData data = new WelcomeData(landscapeWidth, landscapeHeight, portraitTopSkipLeft, portraitTopSkipRight,
                is34show, portraitWidth, portraitHeight, gravity);
        String json = gson.toJson(data);
        logger.info("data ready");
        core.dispatchAction(3, json);
    }

    /**
     * A null listener unregisters the tag instead of registering one. Both paths need
     * notifyChannel and a non-empty tag, and both end after a warning if either is missing.
     */
    public void onVccAdsListener(String tag, VccAdsListener listener) {
        logger.info("verify");
        AdManager current = this.core;
        if (current == null) {
            String logCode = String.format("%s : Value Null", "core");
            logger.warning(logCode);
            return;
        }

        if (listener == null) {
            current.logger.info("verify");
            if (current.notifyChannel == null) {
                String logNotifyChannel = String.format("%s : Value Null", "notifyChannel");
                current.logger.warning(logNotifyChannel);
                return;
            }

            current.logger.info("register get listener");
            AdsCallbackDispatcher channel = current.notifyChannel;
            channel.logger.info("verify");
            if (TextUtils.isEmpty(tag)) {
                channel.logger.warning(String.format("%s : Value String Null", "tag"));
                return;
            }
            // Changes to the listeners map hold that map's monitor, matching any other code that
            // synchronizes on the same map.
            synchronized (channel.listeners) {
                channel.listeners.remove(tag);
            }
            return;
        }

        current.logger.info("verify");
        if (current.notifyChannel == null) {
            String logNotifyChannel = String.format("%s : Value Null", "notifyChannel");
            current.logger.warning(logNotifyChannel);
            return;
        }

        current.logger.info("register get listener");
        AdsCallbackDispatcher channel = current.notifyChannel;
        channel.logger.info("verify");
        if (TextUtils.isEmpty(tag)) {
            channel.logger.warning(String.format("%s : Value String Null", "tag"));
            return;
        }
        synchronized (channel.listeners) {
            // A second registration for the same tag replaces the earlier listener.
            channel.listeners.put(tag, listener);
        }
    }

    /**
     * Opens BrowserActivity for dynamic, with logo and type, only after the business layer, its
     * config.web and partnerInjectJs are all found. Logo must be non-empty.
     */
    public void openBrowser(String dynamic, int type, String logo) {
        logger.info("verify");
        if (core == null) {
            String logCore = String.format("%s : Value Null", "core");
            logger.warning(logCore);
            return;
        }
        if (gson == null) {
            String logCore = String.format("%s : Value Null", "gson");
            logger.warning(logCore);
            return;
        }
        if (TextUtils.isEmpty(dynamic)) {
            String logVal = String.format("%s : Value String Null", "dynamic");
            logger.warning(logVal);
            return;
        }

        AdManager current = this.core;
        current.logger.info("verify");
        if (TextUtils.isEmpty(dynamic)) {
            current.logger.warning(String.format("%s : Value String Null", "dynamic"));
            return;
        }
        app.ads.AdManager business = current.adBusiness;
        if (business == null) {
            current.logger.warning(String.format("%s : Value String Null", "vccBusiness"));
            return;
        }

        business.logger.info("verify");
        if (TextUtils.isEmpty(dynamic)) {
            business.logger.warning(String.format("%s : Value String Null", "dynamic"));
            return;
        }
        if (TextUtils.isEmpty(logo)) {
            business.logger.warning(String.format("%s : Value String Null", "logo"));
            return;
        }
        // Config is reloaded from limitStore on each call and stored back on the business layer,
        // so the web settings reflect the latest saved config.
        business.config = business.limitStore.loadConfig();
        Web web = business.config.web;
        if (web == null) {
            business.logger.warning(String.format("%s : Value Null", "config.web"));
            return;
        }
        if (web.partnerInjectJs == null) {
            business.logger.warning(String.format("%s : Value Null", "config.web.partnerInjectJs"));
            return;
        }

        // The business listener must be an AdsBridge. The cast throws ClassCastException
        // otherwise.
        Context context = ((AdManager.AdsBridge) business.listener).getAdContext(null);
        current.logger.info("verify");
        UserInfo userInfo;
        // With no user info the browser gets null. Otherwise the fields held in appData are copied
        // into a fresh UserInfo.
        if (current.hasNoUserInfo()) {
            userInfo = null;
        } else {
            current.logger.info("get user info");
            CoreSettings userData = current.appData;
            userInfo = new UserInfo(userData.userId, userData.userName, userData.email, userData.phone,
                    userData.group, userData.extra);
        }
        PartnerInjectJs partnerInjectJs = business.config.web.partnerInjectJs;
        // maxDelayInject is unboxed with intValue, so it must be non-null here.
        BrowserActivity.start(context, userInfo, logo, null, partnerInjectJs.defaultJs, dynamic,
                partnerInjectJs.maxDelayInject.intValue(), type);
    }

    /**
     * For each id, builds the store key from tag, requestId and id, then pauses that ad if its
     * view is an AdContainer. The first missing key, store or view ends the whole call, so later
     * ids are skipped. For example, with ids [a, b, c] and no store for b, only a is paused.
     */
    public void pauseWebView(String tag, String requestId, List<String> ids) {
        logger.info("verify");
        if (core == null) {
            String logCode = String.format("%s : Value Null", "core");
            logger.warning(logCode);
            return;
        }

        logger.info("pause web view");
        AdManager current = this.core;
        current.logger.info("verify");
        app.ads.AdManager business = current.adBusiness;
        if (business == null) {
            current.logger.warning(String.format("%s : Value Null", "vccBusiness"));
            return;
        }
        for (int i = 0; i < ids.size(); i++) {
            String key = business.makeKey(tag, requestId, ids.get(i));
            if (TextUtils.isEmpty(key)) {
                business.logger.warning(String.format("%s : Value String Null", "key"));
                return;
            }
            AdStore store = (AdStore) business.storeItems.get(key);
            if (store == null) {
                business.logger.warning(String.format("%s : Value Null", "store"));
                return;
            }
            BaseAdView adView = store.adView;
            if (adView == null) {
                business.logger.warning(String.format("%s : Value Null", "store.adWeb"));
                return;
            }
            // Only web views can be paused. Other ad view types are silently passed over.
            if (adView instanceof AdContainer) {
                business.logger.info(String.format("Pause %s", key));
                ((AdContainer) store.adView).pauseAd();
            }
        }
    }

    /**
     * Replaces the executor kept under core's logTag with a new fixed pool of the given size.
     * Sizes under 10 are still applied after the warning, so 4 gives a four-thread pool. Zero or a
     * negative size makes newFixedThreadPool throw IllegalArgumentException, and by then the old
     * pool has already been shut down and removed.
     */
    public void resetPoolSize(int size) {
        logger.info("verify");
        if (core == null) {
            String logCode = String.format("%s : Value Null", "core");
            logger.warning(logCode);
            return;
        }

        logger.info("set pool size");
        AdManager current = this.core;
        if (size < 10) {
            current.logger.warning("to small pool size, need at least 10 threads to run stable");
        }
        ExecutorManager executorManager = current.taskPool;
        String key = current.logTag;
        if (executorManager.executors.containsKey(key)) {
            ((ExecutorService) executorManager.executors.get(key)).shutdown();
            executorManager.executors.remove(key);
        }
        executorManager.executors.put(key, Executors.newFixedThreadPool(size));
    }

    /**
     * Mirrors pauseWebView but calls resumeAd, with the same early exit on the first missing key,
     * store or view.
     */
    public void resumeWebView(String tag, String requestId, List<String> ids) {
        logger.info("verify");
        if (core == null) {
            String logCode = String.format("%s : Value Null", "core");
            logger.warning(logCode);
            return;
        }

        logger.info("resume web view");
        AdManager current = this.core;
        current.logger.info("verify");
        app.ads.AdManager business = current.adBusiness;
        if (business == null) {
            current.logger.warning(String.format("%s : Value Null", "vccBusiness"));
            return;
        }
        for (int i = 0; i < ids.size(); i++) {
            String key = business.makeKey(tag, requestId, ids.get(i));
            if (TextUtils.isEmpty(key)) {
                business.logger.warning(String.format("%s : Value String Null", "key"));
                return;
            }
            AdStore store = (AdStore) business.storeItems.get(key);
            if (store == null) {
                business.logger.warning(String.format("%s : Value Null", "store"));
                return;
            }
            BaseAdView adView = store.adView;
            if (adView == null) {
                business.logger.warning(String.format("%s : Value Null", "store.adWeb"));
                return;
            }
            if (adView instanceof AdContainer) {
                business.logger.info(String.format("Resume : %s", key));
                ((AdContainer) store.adView).resumeAd();
            }
        }
    }

    /**
     * Starts BrowserActivity with the value under the ACCESS_TOKEN extra, using the context that
     * the business listener, cast to AdsBridge, returns.
     */
    public void setAccessToken(String idbanner) {
        logger.info("verify");
        if (core == null) {
            String logCore = String.format("%s : Value Null", "core");
            logger.warning(logCore);
            return;
        }
        if (gson == null) {
            String logCore = String.format("%s : Value Null", "gson");
            logger.warning(logCore);
            return;
        }
        if (TextUtils.isEmpty(idbanner)) {
            String logVal = String.format("%s : Value Null", "sessionId");
            logger.warning(logVal);
            return;
        }

        AdManager current = this.core;
        current.logger.info("verify");
        if (TextUtils.isEmpty(idbanner)) {
            current.logger.warning(String.format("%s : Value String Null", "sessionId"));
            return;
        }
        // adBusiness is not null-checked here, unlike in openBrowser.
        AdsBase business = current.adBusiness;
        business.logger.info("verify");
        if (TextUtils.isEmpty(idbanner)) {
            business.logger.warning(String.format("%s : Value String Null", "sessionId"));
            return;
        }
        Context context = ((AdManager.AdsBridge) business.listener).getAdContext(null);
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("ACCESS_TOKEN", idbanner);
        context.startActivity(intent);
    }

    /**
     * Gives the observer a new LifecycleObserver, an inner instance bound to the current
     * AdManager. Any exception from setListener is logged by its message and not rethrown.
     */
    public void setLifeCycleObserver(VccLifeCycleObserver observer) {
        logger.info("verify");
        if (core == null) {
            String logCode = String.format("%s : Value Null", "core");
            logger.warning(logCode);
            return;
        }

        if (observer == null) {
            String logVal = String.format("%s : Value Null", "observer");
            logger.warning(logVal);
            return;
        }

        logger.info(Thread.currentThread().getName() + "thread");
        AdManager current = this.core;
        current.logger.info("verify");
        current.logger.info("send life cycle");
        try {
            observer.setListener(current.new LifecycleObserver());
        } catch (Exception e) {
            current.logger.warning(e.getMessage());
        }
    }

    /**
     * Core is dropped in two cases: notifyChannel is missing, or isOn is true, in which case
     * CLIENT_LOCKED is first sent as ACTIVE_STATE. With isOn false and a channel present, nothing
     * is sent and core is kept. Nothing in this class assigns core again afterwards.
     */
    public void setLockState(boolean isOn) {
        logger.info("verify");
        if (core == null) {
            String logCode = String.format("%s : Value Null", "core");
            logger.warning(logCode);
            return;
        }

        logger.info("set state");
        boolean keepCore = true;
        AdManager current = this.core;

        current.logger.info("verify");
        if (current.notifyChannel == null) {
            String logNotifyChannel = String.format("%s : Value Null", "notifyChannel");
            current.logger.warning(logNotifyChannel);
            keepCore = false;
        } else {

            current.logger.info("state");
            if (isOn) {
                current.notifyChannel.dispatch(AdsEventType.ACTIVE_STATE, "CLIENT_LOCKED");
                keepCore = false;
            }
        }

        if (!keepCore) {
            this.core = null;
        }
    }

    /**
     * deviceId is not checked, so an empty or null id is still wrapped and sent as action 2.
     */
    public void setDeviceId(String deviceId) {
        logger.info("verify");
        if (core == null) {
            String logCode = String.format("%s : Value Null", "core");
            logger.warning(logCode);
            return;
        }
        if (gson == null) {
            String logVal = String.format("%s : Value Null", "gson");
            logger.warning(logVal);
            return;
        }

        logger.info("prepare deviceId");
        DeviceInfo info = new DeviceInfo(deviceId);
        String json = gson.toJson(info);
        logger.info("data ready");
        core.dispatchAction(2, json);
    }

    /**
     * Fills the five remaining user fields with empty strings.
     */
    public void setUserInfo(String id) {
        setUserInfo(id, "", "", "", "", "");
    }

    /**
     * Only core and gson are checked. Every user field, id included, goes to action 4 as given.
     */
    public void setUserInfo(String id, String name, String email, String phone, String group, String extra) {
        logger.info("verify");
        if (core == null) {
            String logCode = String.format("%s : Value Null", "core");
            logger.warning(logCode);
            return;
        }
        if (gson == null) {
            String logVal = String.format("%s : Value Null", "gson");
            logger.warning(logVal);
            return;
        }

        logger.info("prepare user info");
        UserInfo info = new UserInfo(id, name, email, phone, group, extra);
        String json = gson.toJson(info);
        logger.info("data ready");
        core.dispatchAction(4, json);
    }

    public void setVisibility(String tag, String requestId, String id, boolean isShow) {
        // A missing core is only logged as a warning.
        if (core == null) {
            String logCode = String.format("%s : Value Null", "core");
            logger.warning(logCode);
            return;
        }
        app.ads.AdManager business = core.adBusiness;
        // The key built from the three ids is what finds the ad's store, and an empty key stops
        // the call.
        String key = business.makeKey(tag, requestId, id);
        if (TextUtils.isEmpty(key)) {
            business.logger.warning(String.format("%s : Value String Null", "key"));
            return;
        }
        AdStore store = (AdStore) business.storeItems.get(key);
        if (store == null) {
            business.logger.warning(String.format("%s : Value Null", "store"));
            return;
        }
        if (store.adView == null) {
            business.logger.warning(String.format("%s : Value Null", "store.adWeb"));
            return;
        }
        business.logger.info(String.format("Visibility : tag[%s] - requestId[%s] - adId[%s] - isShow[%s]", tag,
                requestId, id, Boolean.valueOf(isShow)));
        // isShow false gives GONE rather than INVISIBLE, so the view also gives up its layout
        // space. isShow true gives VISIBLE.
        store.adView.setVisibility(!isShow ? View.GONE : View.VISIBLE);
    }
}
