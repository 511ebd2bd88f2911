package ads.web;

import ads.core.AdsLogger;
import core.BaseAdView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import catfish.CatfishSize;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import model.AppInfo;
import model.DeviceInfo;
import model.UserInfo;

import ads.placement.AdStore;
import ads.placement.AdType;

import ads.notify.AdsCallbackDispatcher;
import ads.notify.AdsEventType;

import vcc.viv.ads.business.vcc.entity.ads.Src;
import vcc.viv.ads.business.vcc.entity.config.Config;
import vcc.viv.ads.business.vcc.presenter.activity.browser.BrowserActivity;

import app.webview.AdListener;
import app.webview.AdWebViewClient;
import app.webview.CatfishListener;
import app.webview.ChromeClient;
import app.webview.JsInterface;

/**
 * Container handle web-views
 */
public final class AdContainer extends BaseAdView {

    /**
     * Names of javascript interfaces
     */
    public final String[] jsInterfaceNames = new String[]{"AndroidListener", "JavaScriptInterfaceSDK"};
    /**
     * Web view to load url
     */
    public AdWebView webView;
    /**
     * Ad data store
     */
    public AdStore adData;
    /**
     * Remote configs
     */
    public Config config;
    /**
     * User info
     */
    public UserInfo userInfo;
    /**
     * Device info
     */
    public DeviceInfo deviceInfo;
    /**
     * Logger
     */
    public AdsLogger logger;
    /**
     * Loaded flag
     */
    public boolean loaded;
    /**
     * A gson to uses
     */
    public Gson gson;
    /**
     * The catfish small height in dp
     */
    public int catfishSmallHeightDp;
    /**
     * Channel to dispatch ad events
     */
    public AdsCallbackDispatcher notifyChannel;
    /**
     * Last url value
     */
    public String lastUrl;
    /**
     * Last title value
     */
    public String lastTitle;
    /**
     * Popup close delay
     */
    public static int popupCloseDelay;
    /**
     * Ads type view control
     */
    public AdType adType;
    public static boolean readyFlag;
    /**
     * Whether the close popup was already shown
     */
    public static boolean closePopupShown;
    /**
     * Whether the container can be removed on close
     */
    public boolean canRemoveOnClose = true;

    /**
     * Constructor
     *
     * @param context Context
     */
    public AdContainer(@NonNull Context context) {
        // All fields are reset right after the view is built, so initialize and setupWebView can
        // rely on the logger, gson and dispatcher being present.
        super(context);
        // init container fields
        initFields();
    }

    /**
     * @param layoutParams LayoutParams
     */
    private void addWebView(ViewGroup.LayoutParams layoutParams) {
        // add web view to container
        addView(webView, layoutParams);
    }

    /**
     * Log message
     *
     * @param message String
     */
    private void log(final String message) {
        logger.debug(message);
    }

    /**
     * @param isViewing boolean
     * @param percent   double
     */
    private void evaluateTrueView(boolean isViewing, double percent) {
        // Any failure while building or running the script, such as a null config part, is logged
        // and does not leave this method.
        try {
            // set true view state
            String conv = config.web.script.trueView.replace("%%TV%%", String.valueOf(isViewing));
            // set percent show
            conv = conv.replace("%%PC%%", String.valueOf(Math.floor(percent * 100) / 100));
            // log script
            logger.debug(conv);
            // evaluate js
            webView.evaluateJavascript(conv, this::log);
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
    }

    /**
     * Stop loading web view
     */
    private void stopWebLoading() {
        webView.stopLoading();
    }

    /**
     * Pause web loading
     */
    private void pauseWebView() {
        webView.onPause();
    }

    /**
     * Resume web view loading
     */
    private void resumeWebView() {
        webView.onResume();
    }

    /**
     * Open the in-app browser with the given url
     *
     * @param userInfo {@link UserInfo}
     * @param title    String
     * @param logo     String
     * @param tag      String
     * @param url      String
     * @param width    int
     * @param height   int
     */
    public void openBrowser(final UserInfo userInfo, final String title, final String logo, final String tag, final String url, final int width, final int height) {
        // log verify param
        logger.info("verify");
        // get container context
        Context context = getContext();
        // check valid context
        if (context == null) {
            // log warning context is null
            logger.warning(String.format("%s : Value Null", "context"));
            return;
        }
        // check url
        if (TextUtils.isEmpty(url)) {
            // log warning url is empty
            logger.warning(String.format("%s : Value Null", "url"));
            return;
        }
        // log open custom browser
        logger.info("open custom browser");
        // open browser activity
        BrowserActivity.start(context, userInfo, title, logo, tag, url, width, height);
        // check ads type to log data
        if (adType == AdType.WELCOME) {
            // log open browser in welcome ads
            logger.info("Open browser in app welcome ads");
            // log click welcome ad
            notifyChannel.dispatch(AdsEventType.WELCOME_ADS_CLICK, adData.adId, adData.requestId, adData.ownerId);
        }
    }

    /**
     * @param conf Config
     */
    @SuppressLint({"ObsoleteSdkInt", "SetJavaScriptEnabled", "ClickableViewAccessibility"})
    public void setupWebView(Config conf) {
        // log verify param
        logger.info("verify");
        // check ads type
        if (adType == null) {
            // log warning ad type value null
            logger.warning(String.format("%s : Value Null", "ad type"));
            return;
        }
        // check config object
        if (conf == null) {
            // log warning config is empty
            logger.warning(String.format("%s : Value Null", "config"));
            return;
        }
        // check web in config
        if (conf.web == null) {
            // log warning config web empty
            logger.warning(String.format("%s : Value Null", "config.web"));
            return;
        }
        // check delay show ad in config
        if (conf.web.delayShowAd == null) {
            // log warning config web delay show ad empty
            logger.warning(String.format("%s : Value Null", "config.web.delayShowAd"));
            return;
        }
        // log create and setup web view
        logger.info("create webview");
        // create a new web view
        webView = new AdWebView(getContext());
        // set ad type to web view
        webView.setAdType(adType);
        // disable vertical scroll bar
        webView.setVerticalScrollBarEnabled(false);
        // disable horizontal scroll bar
        webView.setHorizontalScrollBarEnabled(false);
        // enable web contents debug only for debuggable builds
        if ((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Remote debugging of web contents is turned on only when the host app is built as
            // debuggable.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // update layer type for web view as specify sdk level
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // update layer type hardware
            webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            // update layer type software
            webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }
        // add a web chrome client
        webView.setWebChromeClient(new ChromeClient());
        // add a web view client
        webView.setWebViewClient(new AdWebViewClient(new AdHostViewBridge(), conf, adData));
        // log add script interface
        logger.info("add script interface");
        // add javascript interface
        for (String name : jsInterfaceNames) {
            // check is javascript interface name valid
            if (!TextUtils.isEmpty(name)) {
                // add java script interface to web view
                webView.addJavascriptInterface(new JsInterface(new AdHostViewBridge()), name);
            }
        }
        // log setting web view
        logger.info("setting webview");
        // get setting
        WebSettings setting = webView.getSettings();
        // enable java script
        setting.setJavaScriptEnabled(true);
        // enable wide port
        setting.setUseWideViewPort(true);
        // enable load overview
        setting.setLoadWithOverviewMode(true);
        // disable access file
        setting.setAllowFileAccess(false);
        // enable dom storage
        setting.setDomStorageEnabled(true);
        // disable cache
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // log handler follow ad type
        logger.info("handler follow ad type");
        // default height to use
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // check ads type by ordinal: 1 popup, 2 catfish, 3 full height
        switch (adType.ordinal()) {
            // Ordinal 1 is treated as popup and 3 as full height; both get MATCH_PARENT, while
            // catfish and other types keep WRAP_CONTENT.
            case 1:
                // log popup type
                logger.info("popup type");
                // set full screen height to web view
                height = ViewGroup.LayoutParams.MATCH_PARENT;
                // The close popup event is dispatched only while the static flag is false, so it
                // is shared across all containers; this code never sets the flag itself.
                if (!closePopupShown) {
                    // show close call back
                    notifyChannel.dispatch(AdsEventType.SHOW_CLOSE_POPUP, String.valueOf(popupCloseDelay));
                }
                break;
            case 2:
                // log catfish type
                logger.info("catfish type");
                break;
            case 3:
                // set full height to web view
                height = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            default:
                // log default type
                logger.info("default type");
                break;
        }
        // log add view
        logger.info("add view");
        // create a new layout param
        ViewGroup.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // get post delay show ad as specify delay
        new Handler(Looper.getMainLooper()).postDelayed(() -> addWebView(params), (long) (conf.web.delayShowAd * 1000));
    }

    /**
     * Action when view state show or hide as percent viewing
     *
     * @param isView  boolean
     * @param percent double
     */
    @Override
    public void onTrueView(boolean isView, double percent) {
        // log true view
        logger.info(String.format("true view view[%s] - percent[%s]", isView, percent));
        // get container context
        Context context = getContext();
        // log verify param
        logger.info("verify");
        // check context
        if (context == null) {
            // log warning context is null
            logger.warning(String.format("%s : Value Null", "context"));
            return;
        }
        // check config
        if (config == null) {
            // log warning for config is null
            logger.warning(String.format("%s : Value Null", "config"));
            return;
        }
        // check web
        if (config.web == null) {
            // log warning for config web is null
            logger.warning(String.format("%s : Value Null", "config.web"));
            return;
        }
        // check web script
        if (config.web.script == null) {
            // log warning for js script is null
            logger.warning(String.format("%s : Value Null", "config.web.script"));
            return;
        }
        // check js
        if (TextUtils.isEmpty(config.web.script.trueView)) {
            // log warning for js script empty
            logger.warning(String.format("%s : Value Null", "config.web.script.trueView"));
            return;
        }
        // check web view
        if (webView == null) {
            // log warning webView is null
            logger.warning(String.format("%s : Value Null", "webview"));
            return;
        }
        // run on ui thread
        ((Activity) context).runOnUiThread(() -> evaluateTrueView(isView, percent));
    }

    /**
     * Return ad state to check can remove container or not
     *
     * @return boolean
     */
    @Override
    public boolean isReady() {
        // Popup and catfish set this flag to false in initialize; every other type leaves it true.
        return canRemoveOnClose;
    }

    /**
     * @param context   Context
     * @param appInfo   {@link AppInfo}
     * @param device    {@link DeviceInfo}
     * @param data      {@link AdStore}
     * @param configure {@link Config}
     * @param object    Object
     * @return boolean
     */
    @Override
    public boolean initialize(Context context, AppInfo appInfo, final DeviceInfo device, final AdStore data, final Config configure, final Object object) {
        // log initialize data
        logger.info("verify");
        // check object
        if (object == null) {
            // log warning object null
            logger.warning(String.format("%s : Value Null", "object"));
            return false;
        }
        // save ad type
        adType = (AdType) object;
        // check device info
        if (device == null) {
            // log warning device
            logger.warning(String.format("%s : Value Null", "device"));
            return false;
        }
        // check app info
        if (appInfo == null) {
            // log warning app
            logger.warning(String.format("%s : Value Null", "app"));
            return false;
        }
        // check config
        if (configure == null) {
            // log warning config
            logger.warning(String.format("%s : Value Null", "config"));
            return false;
        }
        // check web in config
        if (configure.web == null) {
            // log warning config web
            logger.warning(String.format("%s : Value Null", "config.web"));
            return false;
        }
        // check popup in config
        if (configure.web.popup == null) {
            // log warning config popup
            logger.warning(String.format("%s : Value Null", "config.web.popup"));
            return false;
        }
        // check base html in config
        if (TextUtils.isEmpty(configure.web.baseHtml)) {
            // log warning config base html empty
            logger.warning(String.format("%s : Value String Null", "config.web.baseHtml"));
            return false;
        }
        // check data
        if (data == null) {
            // log warning data
            logger.warning(String.format("%s : Value Null", "store"));
            return false;
        }
        // check detail
        if (data.detail == null) {
            // log warning detail
            logger.warning(String.format("%s : Value Null", "detail"));
            return false;
        }
        // check src in detail
        if (data.detail.src == null) {
            // log warning src in detail
            logger.warning(String.format("%s : Value Null", "detail.src"));
            return false;
        }
        // check size of list in detail src
        if (data.detail.src.size() == 0) {
            // log warning detail src
            logger.warning(String.format("%s : Empty", "detail.src"));
            return false;
        }
        // get first item in src list
        Src fistSrc = data.detail.src.get(0);
        // check first item in src
        if (fistSrc == null) {
            // log warning first src
            logger.warning(String.format("%s : Value Null", "src"));
            return false;
        }
        // log save data
        logger.info("save data");
        // save value for use later
        adData = data;
        config = configure;
        deviceInfo = device;
        // This static field is shared by every container, so the last one initialized sets the
        // close delay that any popup later dispatches.
        popupCloseDelay = config.web.popup.showCloseDelay;
        // log create web view follow type
        logger.info("create web view follow type");
        // check type by ordinal: popup (1) and catfish (2) can not be removed on close
        switch (adType.ordinal()) {
            case 1:
            case 2:
                // set can remove as false
                canRemoveOnClose = false;
                break;
            default:
                // set can remove as true
                canRemoveOnClose = true;
                break;
        }
        // setup web view
        setupWebView(configure);
        // log parse data html
        logger.info("parse data html");
        // html params object
        JsonObject htmObject = new JsonObject();
        // create params html object
        htmObject.addProperty("req", data.requestId);
        // The frame size is built from the first src entry only; initialize has already rejected a
        // null or empty src list and a null first entry, so get(0) here is never out of range.
        htmObject.addProperty("framesize", String.format("%sx%s", fistSrc.width, fistSrc.height));
        // Both sides of this size value come from device.screenSize, so the string always has the
        // form NxN, e.g. a screenSize of 1080 gives 1080x1080.
        htmObject.addProperty("ma", String.format("%sx%s", device.screenSize, device.screenSize));
        htmObject.addProperty("rawdata", data.rawData.toString());
        htmObject.addProperty("guid", data.identity.guid);
        htmObject.addProperty("deviceid", device.deviceId);
        htmObject.addProperty("version", appInfo.version);
        htmObject.addProperty("vstr", appInfo.versionString);
        htmObject.addProperty("mdl", device.model + " " + device.brand);
        // Each space in the source string is preceded by a backslash before it goes into the
        // params, so "a b" becomes "a\ b".
        htmObject.addProperty("src", fistSrc.src.replaceAll(" ", "\\ "));
        htmObject.addProperty("ifa", device.advertisingId);
        htmObject.addProperty("acept_deeplink", true);
        htmObject.addProperty("lsn", data.listenerSerial);
        htmObject.addProperty("xtr", device.extra);
        htmObject.addProperty("dmn", data.domainInfo.domain);
        htmObject.addProperty("appid", appInfo.appId);
        htmObject.addProperty("appname", appInfo.appName);
        // log create html
        logger.info("create html");
        // check base html
        if (!TextUtils.isEmpty(configure.web.baseHtml)) {
            // create html with params
            String html = configure.web.baseHtml.replace("%%HTML%%", gson.toJson(htmObject));
            // log created html
            logger.debug(html);
            // check web view
            if (webView != null) {
                // load html data with base url
                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            }
            // return true
            return true;
        }
        // log warning for base html empty
        logger.warning(String.format("%s : Value Null", "config.web.baseHtml"));
        return false;
    }

    /**
     * Stop load web view
     */
    public void stopLoading() {
        // log stop load web view
        logger.info("stop load web view");
        // get container context
        Context context = getContext();
        // check context and web
        if (context != null && webView != null) {
            // run on ui thread
            ((Activity) context).runOnUiThread(this::stopWebLoading);
        }
    }

    /**
     * Pause html
     */
    public void pauseAd() {
        // log stop load web view
        logger.info("stop load web view");
        // get container context
        Context context = getContext();
        // check context and web
        if (context != null && webView != null) {
            // run on ui thread
            ((Activity) context).runOnUiThread(this::pauseWebView);
        }
    }

    /**
     * Resume html
     */
    public void resumeAd() {
        // log stop load web view
        logger.info("stop load web view");
        // get container context
        Context context = getContext();
        // check context and web
        if (context != null && webView != null) {
            // run on ui thread
            ((Activity) context).runOnUiThread(this::resumeWebView);
        }
    }

    /**
     * Setting receive data
     *
     * @param userData {@link UserInfo}
     */
    public void setReceiveData(UserInfo userData) {
        // log get user info
        logger.info("get user info");
        // set new user info
        userInfo = userData;
    }

    /**
     * Initialize fields
     */
    public void initFields() {
        // logger
        logger = AdsLogger.getInstance();
        // gson
        gson = new Gson();
        // notifyChannel
        notifyChannel = AdsCallbackDispatcher.getInstance();
        // lastUrl
        lastUrl = "";
        // lastTitle
        lastTitle = "";
        // popupCloseDelay
        popupCloseDelay = 5;
        // adData
        adData = null;
        // config
        config = new Config();
        // loaded
        loaded = false;
        // deviceInfo
        deviceInfo = null;
        // adType
        adType = null;
    }

    /**
     * Ad Bridge for Ad main view
     */
    public final class AdHostViewBridge implements AdListener, CatfishListener {

        /**
         * The ad page navigated to the close url: listeners hear closeAd, and an ad that may be
         * removed on close leaves its container
         */
        @Override
        public void onRedirectClose() {
            // log close ad
            logger.info("close ad");
            // use notify to close activity
            notifyChannel.dispatch(AdsEventType.CLOSE_ACTIVITY, adData.ownerId, adData.requestId, adData.adId);
            // get context
            Context context = getContext();
            // check removable, context and web view
            if (isReady() && context instanceof Activity && webView != null) {
                // run on ui thread
                ((Activity) context).runOnUiThread(this::removeWebView);
            }
        }

        /**
         * A link followed in the ad page opens the in-app browser on it
         *
         * @param url String
         */
        @Override
        public void onLoadResource(String url) {
            // open browser with the url: openBrowser hands its slots on to BrowserActivity.start as
            // (logo, title, js, url, delay, type), so the page gets the partner script after its delay
            openBrowser(userInfo, "", "", config.web.partnerInjectJs.defaultJs, url,
                    config.web.partnerInjectJs.maxDelayInject, 0);
        }

        /**
         * Remove web view from container
         */
        private void removeWebView() {
            // remove web view
            removeView(webView);
        }

        /**
         * Change catfish height to expand
         */
        private void applyExpandedHeight() {
            try {
                // get web view layout params
                ViewGroup.LayoutParams params = webView.getLayoutParams();
                // get container context
                Context context = getContext();
                // update web view current height
                params.height = (int) (context == null ? 0.0F
                        : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, deviceInfo.expandedHeightDp, context.getResources().getDisplayMetrics()));
                // update layout params
                webView.setLayoutParams(params);
                // log catfish height
                logger.info(String.format("Layout param catfish : " + webView.getHeight()));
            } catch (Exception e) {
                // log error when apply catfish expand height
                logger.warning(e.getMessage());
            }
        }

        /**
         * Change catfish height to small
         */
        private void applySmallHeight() {
            try {
                // get web view layout params
                ViewGroup.LayoutParams params = webView.getLayoutParams();
                // get container context
                Context context = getContext();
                // update web view current height
                params.height = (int) (context == null ? 0.0F
                        : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, catfishSmallHeightDp, context.getResources().getDisplayMetrics()));
                // update layout params
                webView.setLayoutParams(params);
                // log catfish height
                logger.info(String.format("Layout param catfish : " + webView.getHeight()));
            } catch (Exception e) {
                // log error when apply catfish small height
                logger.warning(e.getMessage());
            }
        }

        /**
         * @param size CatfishSize
         */
        private void applyResizeHeight(CatfishSize size) {
            try {
                // get web view layout params
                ViewGroup.LayoutParams params = webView.getLayoutParams();
                // get container context
                Context context = getContext();
                // update web view current height
                params.height = (int) (context == null ? 0.0F
                        : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.height.intValue(), context.getResources().getDisplayMetrics()));
                // update layout params
                webView.setLayoutParams(params);
            } catch (Exception e) {
                // log error when apply catfish resize
                logger.warning(e.getMessage());
            }
        }

        /**
         * Closing catfish
         */
        @Override
        public void closeCatfish() {
            // log verify param
            logger.info("verify");
            // check notify channel
            if (notifyChannel == null) {
                // log warning value null
                logger.warning(String.format("%s : Value Null", "notifyChannel"));
                return;
            }
            // log use notify channel to close activity
            logger.info("close activity");
            // use notify to close activity
            notifyChannel.dispatch(AdsEventType.CLOSE_ACTIVITY, adData.ownerId, adData.requestId, adData.adId);
            // get context
            Context context = getContext();
            // check context and web view
            if (context != null && webView != null) {
                // run on ui thread
                ((Activity) context).runOnUiThread(this::removeWebView);
            }
        }

        /**
         * Expand catfish
         */
        @Override
        public void expandCatfish() {
            // log expand catfish
            logger.info("expand catfish");
            // get container context
            Context context = getContext();
            // check device info
            if (deviceInfo == null) {
                // log value null
                logger.warning(String.format("%s : Value Null", "device"));
                return;
            }
            // check notify channel
            if (notifyChannel == null) {
                // log value null
                logger.warning(String.format("%s : Value Null", "notifyChannel"));
                return;
            }
            // dispatch catfish state change
            notifyChannel.dispatch(AdsEventType.CATFISH_STATE, "EXPAND");
            // check activity context
            if (context instanceof Activity) {
                // log context is activity
                logger.info("Context is instance of activity");
                // run expand height
                ((Activity) context).runOnUiThread(this::applyExpandedHeight);
            } else {
                // log context is not activity
                logger.warning("Context not instance of activity");
            }
        }

        /**
         * Small catfish
         */
        @Override
        public void shrinkCatfish() {
            // log small catfish
            logger.info("small catfish");
            // get container context
            Context context = getContext();
            // check notify channel
            if (notifyChannel == null) {
                // log warning value null
                logger.warning(String.format("%s : Value Null", "notifyChannel"));
                return;
            }
            // dispatch catfish state change
            notifyChannel.dispatch(AdsEventType.CATFISH_STATE, "SMALL");
            // check activity context
            if (context instanceof Activity) {
                // log context is activity
                logger.info("Context is instance of activity");
                // run small height
                ((Activity) context).runOnUiThread(this::applySmallHeight);
            } else {
                // log context is not activity
                logger.warning("Context not instance of activity");
            }
        }

        /**
         * Resize catfish
         *
         * @param catfishSize {@link CatfishSize}
         */
        @Override
        public void onCatfishResize(CatfishSize catfishSize) {
            // save new catfish height
            catfishSmallHeightDp = catfishSize.height;
            // get container context
            Context context = getContext();
            // check context instance
            if (context instanceof Activity) {
                // run resize height
                ((Activity) context).runOnUiThread(() -> applyResizeHeight(catfishSize));
            }
        }

    }

}
