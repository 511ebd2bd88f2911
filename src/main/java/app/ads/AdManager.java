/*
 * Keeps one AdStore per requested ad slot, sends ad requests, and turns the responses into shown
 * ads and per-slot success or failure callbacks. requestAds builds the stores in storeItems, keyed
 * by makeKey, stamps requestTime and hands the request to AdsRequester. Results come back through
 * AdCallback. A configure response fills config and adTag. An ads response fills each matching
 * store's detail and, by ad type, shows a catfish, schedules a popup, launches a welcome screen or
 * leaves the ad for a later showAdIn call. The lifecycle flag stopped, limitStore and config
 * together decide whether a popup may appear.
 */
package app.ads;

import ads.base.AdsBase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import ads.core.AdManager.AdsBridge;
import ads.notify.AdsCallbackDispatcher;
import ads.notify.AdsEventType;
import ads.view.AdViewHandler;
import ads.web.AdContainer;

import ads2.AdEventListener;
import ads2.AdsRequester;
import ads2.ConfigStore;
import ads2.LogTag;

import ads.placement.AdStore;
import ads.placement.AdType;

import core.BaseAdView;

import model.AdInfo;
import model.AppInfo;
import model.DeviceInfo;
import model.ExtraInfo;
import model.UserInfo;
import model.WelcomeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import vcc.viv.ads.business.vcc.entity.ads.Ad;
import vcc.viv.ads.business.vcc.entity.ads.Detail;
import vcc.viv.ads.business.vcc.entity.config.Config;
import vcc.viv.ads.business.vcc.presenter.activity.popup.PopupActivity;
import vcc.viv.ads.business.vcc.presenter.activity.welcome.WelcomeActivity;

public final class AdManager extends AdsBase {

    /**
     * Starts true. Set by the two lifecycle handlers below; checkPopupLimit refuses every popup
     * while it is false.
     */
    public boolean stopped = true;

    /**
     * Stamped just before each remote request; the WELCOME branch subtracts it from the response
     * time to get the elapsed milliseconds.
     */
    public long requestTime;
    /**
     * Built once in the constructor around an AdCallback, so every configure and ads result for
     * this manager arrives in that callback.
     */
    public final AdsRequester adHandler;
    /**
     * Holds the raw configure response string, not a parsed value; showWelcome passes it to
     * WelcomeActivity.
     */
    public String adTag = "";

    /**
     * Replaced in place by parseData on a configure response; the popup delay, limit and duration
     * are read from config.web.popup.
     */
    public Config config = new Config();
    /**
     * Maps a tag to its lsn string; the first request for a tag stores one, and later requests for
     * the same tag reuse it.
     */
    public final HashMap requestIds = new HashMap();
    /**
     * Maps a makeKey key to its AdStore; each requestAds for the same tag, requestId and id
     * replaces the entry.
     */
    public final HashMap storeItems = new HashMap();
    /**
     * Checked twice per ad: as a substring of the whole list's toString against the type's first
     * url key, then by exact match against the enum name.
     */
    public List<String> blackList = new ArrayList();
    /**
     * Lower bound for how long a welcome ad may take to arrive; compared directly with elapsed
     * milliseconds.
     */
    public double welcomeDelay;

    /**
     * When false, requestAds returns before building stores or sending anything.
     */
    public boolean enabled = true;
    /**
     * Persists the popup show count, the earliest time of the next popup and the configure
     * response; checkPopupLimit reads it without a null check.
     */
    public ConfigStore limitStore;

    /**
     * Shared dispatcher instance, used for REQUEST_COMPLETE, CLOSE_ACTIVITY and LIMIT_POPUP
     * events.
     */
    public AdsCallbackDispatcher eventSender;

    /**
     * make target key
     */
    public final String makeKey(String tag, String requestId, String id) {
        // Any null part yields null, which callers reject with TextUtils.isEmpty. The %S
        // conversion uppercases only the id, e.g. tag "home", requestId "r1", id "ab" gives
        // "home-r1-AB", so ids that differ only by case share one store.
        logger.info("verify");
        if (tag == null) {
            logger.warning(String.format("%s : Value String Null", "tag"));
            return null;
        }
        if (requestId == null) {
            logger.warning(String.format("%s : Value String Null", "requestId"));
            return null;
        }
        if (id == null) {
            logger.warning(String.format("%s : Value String Null", "id"));
            return null;
        }

        return String.format("%s-%s-%S", tag, requestId, id);
    }

    /**
     * get the stored ad view
     */
    public final BaseAdView getStoredAd(String tag, String requestId, String id) {
        // Returns the adView of the stored entry, or null when a key part is null or no store
        // exists for that key.
        logger.info("verify");
        String key = makeKey(tag, requestId, id);
        if (TextUtils.isEmpty(key)) {
            logger.warning(String.format("%s : Value String Null", "key"));
            return null;
        }
        logger.info("get key");
        AdStore item = (AdStore) storeItems.get(key);
        if (item != null) {
            return item.adView;
        } else {
            logger.warning(String.format("%s : Value Null", "item"));
            return null;
        }
    }

    /**
     * show the ad
     */
    public final void showAdIn(ViewGroup layout, ViewGroup viewRoot, String tag, String requestId, String id) {
        // Needs a store whose detail was already filled by the ads response. It posts the root
        // reset to the UI thread, which runs at once when called on that thread, as from
        // loadAdView, and then builds the view handler on the calling thread.
        logger.info("verify");
        if (layout == null) {
            logger.warning(String.format("%s : Value Null", "layout"));
            return;
        }
        logger.info("verify store");
        String key = makeKey(tag, requestId, id);
        if (TextUtils.isEmpty(key)) {
            logger.warning(String.format("%s : Value String Null", "key"));
            return;
        }
        AdStore store = (AdStore) storeItems.get(key);
        if (store == null) {
            logger.warning(String.format("%s : Value Null", "store"));
            return;
        }
        if (store.detail == null) {
            logger.warning(String.format("%s : Value Null", "store.detail"));
            return;
        }
        // The bridge supplies the context for this tag; with a non-Activity context the root reset
        // is skipped, but the view handler still runs.
        Context context = ((AdsBridge) listener).getAdContext(tag);
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(() -> resetGroup(viewRoot));
        }
        // All display work for the slot is delegated here, with the shared limitStore, blackList
        // and listener passed along.
        AdViewHandler adHandler = new AdViewHandler(layout, viewRoot, store, limitStore, listener, blackList, tag, requestId, id);
        adHandler.checkAdType();
    }

    /**
     * revert current multi ad view group
     */
    private void resetGroup(ViewGroup viewRoot) {
        // The catfish path passes a null root, so nothing is reset then; otherwise the touch
        // listener is removed and a fixed grey background is set, with any exception only logged.
        if (viewRoot == null) {
            return;
        }
        try {
            viewRoot.setOnTouchListener(null);
            viewRoot.setBackgroundColor(Color.parseColor("#FFE3E3E3"));
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
    }

    /**
     * call back request
     */
    public final class AdCallback implements AdEventListener {

        /**
         * Handles request errors. CONFIGURE reports onClientInit; ADS fails every requested id of
         * the AdInfo in params[0]. A wrong param type throws, and the exception is only logged.
         */
        @Override
        public void onCallback(LogTag type, String message, Object... params) {
            logger.info("verify");
            if (listener == null) {
                logger.warning(String.format("%s : Value Null", "listener"));
                return;
            }
            try {
                logger.debug(message);
                switch (type) {
                    case CONFIGURE:
                        ((AdsBridge) listener).onClientInit();

                        break;
                    case ADS:
                        AdInfo adInfo = null;
                        // With no params adInfo stays null, and notifyFail then returns without
                        // any callback.
                        if (params.length > 0) {
                            adInfo = (AdInfo) params[0];
                        }
                        notifyFail(adInfo, message);
                        break;
                    default:
                        logger.warning(String.format("%s[%s] : invalid type", "type", type));
                        break;
                }
            } catch (Exception e) {
                logger.warning(e.getMessage());
            }
        }

        /**
         * Handles successful responses. An empty response, null config or null listener ends it
         * before the switch, and any exception inside ends the whole response after a log line.
         */
        @Override
        public void onResponse(LogTag type, String response, Object... params) {
            logger.info("verify");
            if (TextUtils.isEmpty(response)) {
                logger.warning(String.format("%s : Value String Null", "response"));
                return;
            }
            if (config == null) {
                logger.warning(String.format("%s : Value Null", "config"));
                return;
            }
            if (listener == null) {
                logger.warning(String.format("%s : Value String Null", "listener"));
                return;
            }
            try {
                switch (type) {
                    case CONFIGURE:
                        // Parses first, then keeps and persists the raw text before telling the
                        // bridge the client is ready.
                        config.parseData(response);
                        adTag = response;
                        if (limitStore != null) {
                            limitStore.saveConfig(response);
                        }
                        if (listener != null) {
                            ((AdsBridge) listener).onClientReady();
                        }

                        break;
                    case ADS:
                        logger.info("load ad info");
                        // Parsing fills both details and originalData, which the loop below reads
                        // by the same index.
                        Ad ad = new Ad();
                        ad.parseData(response);
                        AdInfo adInfo = null;
                        if (params.length > 0) {
                            adInfo = (AdInfo) params[0];
                        }
                        logger.info("verify");
                        // Without an AdInfo no slot can be named, so it returns with no callback
                        // and no REQUEST_COMPLETE.
                        if (adInfo == null) {
                            logger.warning(String.format("%s : Value Null", "adInfo"));

                            return;
                        }
                        // Missing or empty details fail every requested id, with the raw response
                        // as data.
                        if (ad.details == null) {
                            logger.warning(String.format("%s : Value Null", "ad.details"));
                            notifyFail(adInfo, response);
                            return;
                        }
                        if (ad.details.size() == 0) {
                            logger.warning(String.format("%s : Empty", "ad.details.size()"));
                            notifyFail(adInfo, response);
                            return;
                        }
                        // notifyFail also returns at once on null ids, so this case ends with no
                        // callback.
                        if (adInfo.ids == null) {
                            logger.warning(String.format("%s : Value Null", "adInfo.ids"));
                            notifyFail(adInfo, response);
                            return;
                        }
                        // Slot ids reported as succeeded; the closing loop fails every requested
                        // id not found here.
                        List successAds = new ArrayList<>();
                        logger.info("need verify" + ad.details.size());
                        // m also indexes originalData, so both lists must be in the same order and
                        // of the same length.
                        for (int m = 0; m < ad.details.size(); m++) {
                            Detail item = ad.details.get(m);
                            logger.info("need verify json" + gson.toJson(item));
                            if (item == null) {
                                logger.warning(String.format("%s : Value Null", "item"));
                                continue;
                            }
                            // A detail with a null src list throws here, and the outer catch then
                            // abandons the remaining slots and the closing fail loop.
                            if (item.src.size() == 0) {
                                logger.warning(String.format("%s : Value Null", "item"));
                                continue;
                            }
                            // The numeric displayType is turned into a string key; an unknown key
                            // skips the slot.
                            AdType adType = AdType.fromKey(String.valueOf(item.displayType));
                            if (adType == null) {
                                logger.warning(String.format("%s : Value Null", "adType"));
                                continue;
                            }
                            // This is a substring test on text like "[popup]", so a url key "pop"
                            // would match the entry "popup" and skip the slot.
                            if (blackList.toString().contains(adType.urlKeys[0])) {
                                logger.warning(String.format("ad type in black list [%s]", adType));
                                continue;
                            }
                            // Raw JSON for the same detail, kept in the store next to the parsed
                            // detail.
                            JSONObject rawData = ad.originalData.get(m);
                            String key = makeKey(adInfo.tag, adInfo.requestId, item.adSlotId);
                            if (TextUtils.isEmpty(key)) {
                                logger.warning(String.format("%s : Value String Null", "key"));
                                continue;
                            }
                            // Only slots prepared by requestAds for the same tag and requestId
                            // have a store; the others are skipped here and never reported.
                            AdStore store = (AdStore) storeItems.get(key);
                            // Captured before the type switch so the WELCOME branch measures up to
                            // the response handling, not up to the UI work.
                            long now = System.currentTimeMillis();
                            if (store == null) {
                                logger.warning(String.format("%s : Value Null", "store"));
                                continue;
                            }
                            // The null tag asks the bridge for its general context rather than one
                            // tied to a tag.
                            Context context = ((AdsBridge) listener).getAdContext(null);
                            logger.info("check in black list");
                            boolean blocked = false;
                            if (blackList != null) {
                                for (String black : blackList) {
                                    // This second, exact-name match skips the slot, so the ad is
                                    // neither stored nor reported as a success further down; the
                                    // closing loop reports its failure.
                                    if (black.equals(adType.name())) {
                                        blocked = true;
                                        break;
                                    }
                                }
                            }
                            if (blocked) {
                                continue;
                            }
                            // showAdIn refuses a store whose detail is null, so these assignments
                            // are what make the slot displayable later.
                            store.detail = item;
                            store.rawData = rawData;
                            logger.info("handle ad type ");
                            // Every case that ends in break, rather than continue, falls through
                            // to the success report below.
                            switch (adType) {
                                case CATFISH:
                                    logger.info("adType : add on top, from root, bring to front");
                                    // The catfish is added at once through loadAdView on the UI
                                    // thread. Without an Activity context nothing is shown, but
                                    // the slot is still reported as a success.
                                    store.rootKey = key;
                                    if (context instanceof Activity) {
                                        AdInfo finalAdInfo = adInfo;
                                        ((Activity) context).runOnUiThread(() -> loadAdView(finalAdInfo, item));
                                    }
                                    break;

                                case POPUP:
                                    // A failed limit check continues the loop, so the slot gets no
                                    // success report, and the closing loop reports it as failed.
                                    store.popupKey = key;
                                    if (context instanceof Activity) {
                                        if (!checkPopupLimit(adInfo.tag, adInfo.requestId, item.adSlotId)) {
                                            continue;
                                        }
                                        Activity currentActivity = (Activity) context;
                                        AdInfo finalAdInfo = adInfo;
                                        // The main-looper handler runs the show after delayShow
                                        // seconds, e.g. 3 gives 3000 ms; without an Activity
                                        // context the limit is not checked and the slot still
                                        // counts as a success.
                                        Handler handlerDelay = new Handler(Looper.getMainLooper());
                                        handlerDelay.postDelayed(() -> showOnUiThread(currentActivity, finalAdInfo, item), config.web.popup.delayShow * 1000);
                                    }
                                    break;

                                case WELCOME:
                                    // A negative value, which only a clock change can produce, is
                                    // treated as a timeout and the slot is skipped.
                                    long clickTime = now - requestTime;
                                    if (clickTime < 0) {
                                        logger.warning("time out request");
                                        continue;
                                    }
                                    store.elapsedTime = clickTime;
                                    logger.info("adType : add to screen  splash");

                                    WelcomeData info = ((AdsBridge) listener).getMoreInfo();
                                    if (info == null) {
                                        logger.warning(String.format("%s : Value Null", "welcome"));
                                        continue;
                                    }

                                    // The larger of the two bounds wins, e.g. welcomeDelay 3000
                                    // and displayTime 2000 give 3000, so an ad that arrives after
                                    // 3500 ms is skipped.
                                    double waitingTime = info.displayTime <= welcomeDelay ? welcomeDelay : info.displayTime;
                                    if (store.elapsedTime > waitingTime) {
                                        logger.warning(String.format("welcome timeout"));
                                        continue;
                                    }
                                    if (context instanceof Activity) {
                                        Activity currentActivity = (Activity) context;
                                        AdInfo finalAdInfo = adInfo;
                                        currentActivity.runOnUiThread(() -> showWelcome(currentActivity, finalAdInfo, item));
                                    }
                                    break;

                                // Nothing is shown for these types now; the host later calls
                                // showAdIn, which uses the detail stored above.
                                case IN_PAGE:
                                case NATIVE:
                                case NORMAL:
                                    logger.info("adType : add when call adAdd");
                                    break;

                                // A type not handled above gets onRequestFailed here, and then,
                                // after the break, onRequestSucceeded below as well.
                                default:
                                    ((AdsBridge) listener).onRequestFailed(adInfo.tag, adInfo.requestId, item.adSlotId, gson.toJson(item));
                                    logger.warning(String.format("%s[%s] : invalid type", "adType", adType.name()));
                                    break;
                            }
                            // The success list holds the response's adSlotId exactly as sent, with
                            // no case change.
                            logger.info("send success ad");
                            successAds.add(item.adSlotId);
                            ((AdsBridge) listener).onRequestSucceeded(adInfo.tag, adInfo.requestId, item.adSlotId, gson.toJson(item));
                        }
                        logger.info("send fail ad");
                        // Compares with exact string equality, e.g. requested ids [a, b, c] with
                        // successes [a] give failures for b and c.
                        for (int u = 0; u < adInfo.ids.size(); u++) {
                            String slotItem = adInfo.ids.get(u);
                            if (!successAds.contains(slotItem)) {
                                ((AdsBridge) listener).onRequestFailed(adInfo.tag, adInfo.requestId, slotItem, response);
                            }
                        }
                        // Sent only after the loop and the fail pass finish; early returns and
                        // caught exceptions skip it.
                        eventSender.dispatch(AdsEventType.REQUEST_COMPLETE, adInfo.tag);
                        break;
                    default:
                        logger.warning(String.format("%s[%s] : invalid type", "type", type));
                        break;
                }
            } catch (Exception e) {
                logger.warning(e.getMessage());
            }
        }

        /**
         * show welcome ad
         */
        private void showWelcome(Activity currentActivity, AdInfo adInfo, Detail item) {
            // Reads the welcome data from the bridge again at launch time instead of reusing the
            // value checked in onResponse.
            try {
                WelcomeActivity.launch(currentActivity, adTag, ((AdsBridge) listener).getMoreInfo(), adInfo.tag, adInfo.requestId, item.adSlotId);
            } catch (Exception ex) {
                logger.warning(ex.getMessage());
            }
        }

        /**
         * report every requested id as failed
         *
         * @param adItem requested ad info
         * @param data   data passed to the failure callback
         */
        public void notifyFail(AdInfo adItem, String data) {
            // Sends one onRequestFailed per requested id, all with the same data; a missing
            // listener or adInfo, or a null or empty ids list, gives no callback.
            if (listener == null) {
                logger.warning(String.format("%s : Value Null", "listener"));
                return;
            }
            if (adItem == null) {
                logger.warning(String.format("%s : Value Null", "adInfo"));
                return;
            }
            List<String> ids = adItem.ids;
            if (ids == null) {
                logger.warning(String.format("%s : Value Null", "adInfo.ids"));
                return;
            }
            if (ids.size() == 0) {
                logger.warning(String.format("%s : Empty", "adInfo.ids.size()"));
                return;
            }
            logger.info("call back fail");
            for (int i = 0; i < ids.size(); i++) {
                ((AdsBridge) listener).onRequestFailed(adItem.tag, adItem.requestId, ids.get(i), data);
            }
        }

        /**
         * load to Ad Content View
         */
        private void loadAdView(AdInfo adInfo, Detail item) {
            // Passes a null root, so showAdIn resets nothing and places the ad only in the tag's
            // layout.
            try {
                ViewGroup layout = ((AdsBridge) listener).getAdLayout(adInfo.tag);
                showAdIn(layout, null, adInfo.tag, adInfo.requestId, item.adSlotId);
            } catch (Exception e) {
                logger.warning(e.getMessage());
            }
        }

        /**
         * post the popup display to the UI thread
         */
        private void showOnUiThread(Activity currentActivity, AdInfo adInfo, Detail item) {
            // Already on the main looper through the delayed handler, so runOnUiThread runs
            // showPopup at once.
            if (currentActivity == null) {
                return;
            }
            currentActivity.runOnUiThread(() -> showPopup(adInfo, item));
        }

        /**
         * show popup ad
         */
        private void showPopup(AdInfo adInfo, Detail item) {
            // The popup is started from the tag layout's context; a null layout throws, and the
            // exception is only logged.
            try {
                ViewGroup layout = ((AdsBridge) listener).getAdLayout(adInfo.tag);
                PopupActivity.start(layout.getContext(), adInfo.tag, adInfo.requestId, item.adSlotId);
            } catch (Exception ex) {
                logger.warning(ex.getMessage());
            }
        }
    }

    /**
     * @param listener {@link AdsBridge}
     */
    public AdManager(AdsBridge listener) {
        // The base class keeps the listener. AdCallback is an inner class, so the requester's
        // callbacks act on this manager's state.
        super(listener);
        eventSender = AdsCallbackDispatcher.getInstance();
        adHandler = new AdsRequester(new AdCallback());
    }


    /**
     * true when the event is ON_STOP
     */
    @Override
    public final void onStopEvent(Lifecycle.Event event) {
        // An ON_STOP event sets stopped to true, and any other event sets it to false; a null
        // event leaves it unchanged.
        logger.info("life cycle");
        if (event != null) {
            stopped = "ON_STOP".equals(event.name());
        }
    }

    /**
     * true when the event is ON_START
     */
    @Override
    public final void onStartEvent(Lifecycle.Event event) {
        // Sets stopped to true for ON_START and to false for any other event; a null event is
        // ignored.
        logger.info("life cycle");
        if (event != null) {
            stopped = "ON_START".equals(event.name());
        }
    }

    /**
     * prepare a store per requested id and send the request
     */
    @Override
    public final void requestAds(AdInfo adItem, ExtraInfo extra, UserInfo user) {
        // Checks the flag, the bridge's app and device info and the tag. It then assigns the lsn,
        // replaces one store per id, reports the prepared stores and sends the request.
        logger.info("verify");
        if (!enabled) {
            return;
        }
        if (listener == null) {
            logger.warning(String.format("%s : Value Null", "listener"));
            return;
        }
        AppInfo app = ((AdsBridge) listener).getAppInfo();
        DeviceInfo device = ((AdsBridge) listener).getDeviceInfo();

        if (app == null) {
            logger.warning(String.format("%s : Value Null", "app"));
            return;
        }
        if (device == null) {
            logger.warning(String.format("%s : Value Null", "device"));
            return;
        }
        if (TextUtils.isEmpty(adItem.tag)) {
            logger.warning(String.format("%s : Value Null", "ads.tag"));
            return;
        }
        logger.info("verify extra");
        logger.info("prepare lsn for request");
        // For example, the first request for "home" stores String.valueOf of the current millis,
        // and later requests for "home" reuse that string.
        String reqId = adItem.lsn = (String) requestIds.get(adItem.tag);
        if (TextUtils.isEmpty(reqId)) {
            adItem.lsn = reqId = String.valueOf(System.currentTimeMillis());
            requestIds.put(adItem.tag, reqId);
        }
        logger.info("prepare store");
        for (int i = 0; i < adItem.ids.size(); i++) {
            String id = adItem.ids.get(i);
            // Each slot gets a fresh ConstraintLayout with a random view id, built with the
            // bridge's context for this tag.
            ViewGroup layout = new ConstraintLayout(((AdsBridge) listener).getAdContext(adItem.tag));
            layout.setId(new Random().nextInt());
            AdStore ads = new AdStore(layout, adItem.tag, adItem.requestId, id, adItem.lsn, user, extra);
            ads.setDefaults();
            String key = makeKey(adItem.tag, adItem.requestId, id);
            if (TextUtils.isEmpty(key)) {
                logger.warning(String.format("%s : Value String Null", "key"));
                continue;
            }
            // Before a key is replaced, a web container in the old layout's first child stops
            // loading, and the old layout's views are cleared on the UI thread.
            if (storeItems.containsKey(key)) {
                AdStore oldAd = (AdStore) storeItems.get(key);
                if (oldAd != null) {
                    if (oldAd.layout != null && oldAd.layout.getChildCount() > 0) {
                        View adItemView = oldAd.layout.getChildAt(0);
                        if (adItemView instanceof AdContainer) {
                            AdContainer adViewWeb = (AdContainer) adItemView;
                            adViewWeb.stopLoading();
                        }
                        Context context = ((AdsBridge) listener).getAdContext(null);
                        if (context instanceof Activity) {
                            ((Activity) context).runOnUiThread(() -> clearItemViews(oldAd));
                        }
                    }
                }
            }
            storeItems.put(key, ads);
        }

        ((AdsBridge) listener).onStorePrepared(adItem.tag, adItem.requestId, adItem.ids);
        // onStorePrepared runs before this check, so the stores exist even when no request is
        // sent.
        logger.info("call to remote");
        if (config == null) {
            logger.warning(String.format("%s : Value Null", "config"));
            return;
        }
        // Stamped right before sending, so the welcome timing covers the whole round trip.
        requestTime = System.currentTimeMillis();
        adHandler.requestAds(app, device, adItem, extra, user, config);
    }

    /**
     * clear previous views
     */
    private void clearItemViews(AdStore item) {
        // Removal runs on the UI thread, as requestAds posts it there; any exception is only
        // logged.
        try {
            item.layout.removeAllViews();
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
    }

    /**
     * check whether the popup may be shown and update the show counter
     */
    public boolean checkPopupLimit(String tag, String reqId, String id) {
        // Decides whether a popup may show. A limit of 0 or a null config always refuses, a
        // negative limit always allows without counting, and a positive limit counts each show and
        // sets the earliest time of the next one.
        logger.info("check limit popup");
        int adLimit = 0;
        int adCount = limitStore.getLimit();
        logger.info("start");
        boolean adForcePass;
        // A null config counts as a zero limit, so the popup is refused and its activity close is
        // dispatched.
        if (config == null) {
            logger.warning(String.format("%s : Value Null", "config"));
            adForcePass = false;
        } else {
            adForcePass = config.web.popup.limitTotalCount != 0;
        }
        if (!adForcePass) {
            logger.warning(String.format(" Do not show : [%s]", "popup"));
            eventSender.dispatch(AdsEventType.CLOSE_ACTIVITY, tag, reqId, id);
            return false;
        }
        adLimit = config.web.popup.limitTotalCount;
        if (adLimit > 0) {
            long currentTime = System.currentTimeMillis();
            long saveTime = limitStore.getShowTime();
            // The count is tested with >, e.g. limit 2 lets stored counts 0, 1 and 2 pass, so 3
            // shows happen before a refusal.
            if (adCount > adLimit || currentTime < saveTime || !stopped) {
                logger.info(String.format("Ad limit popup %s/%s", adCount, adLimit));
                eventSender.dispatch(AdsEventType.CLOSE_ACTIVITY, tag, reqId, id);
                eventSender.dispatch(AdsEventType.LIMIT_POPUP, tag, reqId, id);
                return false;
            }
            // Persisted right away, so the count survives the process until the store is changed
            // elsewhere.
            adCount = adCount + 1;
            limitStore.saveLimit(adCount);
            // For example, showDuration 60 blocks the next popup until 60000 ms from now.
            long complete = System.currentTimeMillis() + config.web.popup.showDuration * 1000;
            limitStore.saveShowTime(complete);
            logger.debug(String.format("count[%s] - total [%s]", adCount, adLimit));
        }
        return true;
    }
}
