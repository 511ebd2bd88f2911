/*
 * Runs a remote config check for the ad SDK and applies the answer to the listener. check() reads
 * app and device info from the listener, builds a GET request and queues it on the RequestManager,
 * whose CheckResponseHandler sends success to VerifyCallback.response and failure to
 * VerifyCallback.blocked. response parses the body into the shared AdConfig, then in order
 * suspends the SDK, or blocks all ads or the listed pages, and finally passes the welcome ratio on
 * as the request timeout. The listener must be an AdManager.ConfigListener, since every use casts
 * it.
 */
package ads.check;

import network.HttpMethod;
import network.HttpRequest;

import ads.config.AdConfig;
import ads.config.RatioConfig;
import ads.core.AdManager;
import ads.core.AdsLogger;
import ads.core.RequestTimeoutListener;
import ads.request.CheckCallback;
import ads.request.CheckResponseHandler;
import ads.request.RequestManager;
import ads.request.RequestParams;

import android.text.TextUtils;

import java.util.List;

import model.AppInfo;
import model.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigProvider {
    public final AdsLogger logger;
    public final RequestTimeoutListener listener;
    public AdConfig config;

    public final RequestManager checkBlockAd;

    public final void check() {
        this.logger.info("verify");
        // Returning here queues no request, so neither callback method runs.
        if (listener == null) {
            logger.warning("%s : Value Null", "listener");
            return;
        }

        logger.info("check block ad");
        // The constructor only accepts an AdManager.ConfigListener, so this cast matches the
        // stored value.
        AdManager.ConfigListener configListener = (AdManager.ConfigListener) listener;

        // init parameter
        AppInfo app = configListener.getAppParam();
        DeviceInfo device = configListener.getDeviceParam();

        // send the check request
        checkBlockAd.logger.info("verify");
        // A missing app or device ends the check with only a warning; no request is queued and no
        // callback fires.
        if (app == null) {
            checkBlockAd.logger.warning(String.format("%s : Value Null", "app"));
            return;
        }
        if (device == null) {
            checkBlockAd.logger.warning(String.format("%s : Value Null", "device"));
            return;
        }

        checkBlockAd.logger.info("create url request");
        RequestParams params = new RequestParams(device, app);
        checkBlockAd.logger.info("request");
        try {
            HttpRequest request = new HttpRequest();
            request.method = HttpMethod.GET;
            // When the system property is set it replaces the default check endpoint.
            request.url = System.getProperty("brirevex.ads.check", "https://platform.example/ssp/api/v1/sdk/check");
            request.headers = null;
            request.params = params;
            // The result comes back through CheckResponseHandler, which holds this RequestManager
            // so it can reach its VerifyCallback.
            checkBlockAd.requestQueue.execute(request, new CheckResponseHandler(checkBlockAd));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // region Constructor

    public ConfigProvider(AdManager.ConfigListener listener) {
        this.logger = AdsLogger.getInstance();

        this.listener = listener;
        // VerifyCallback is an inner class, so it reads this provider's listener, logger and
        // config fields.
        this.checkBlockAd = new RequestManager(new VerifyCallback());
        // config starts empty and each parsed response fills this same object in place.
        this.config = new AdConfig();
    }

    // endregion

    // region Peripheral Classes

    public final class VerifyCallback implements CheckCallback {

        /**
         * Applies a successful check body to the listener; an empty body or a null config stops
         * before anything is applied.
         */
        public void response(String response) {
            logger.info("verify");
            if (TextUtils.isEmpty(response)) {
                logger.warning(String.format("%s : Value String Null", "response"));
                return;
            }

            if (config == null) {
                logger.warning(String.format("%s : Value String Null", "adBlock"));
                return;
            }

            logger.info("handle ad block");
            try {
                // A parse error is only printed; the checks below still run on whatever the config
                // held before.
                config.parseConfig(new JSONObject(response));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Block SDK
            if (config.sdkSuspended == 1) {
                logger.warning("block sdk");
                ((AdManager.ConfigListener) listener).suspendSdk();
                return;
            }

            // All ad is block
            if (config.allAdsDisabled == 1) {
                ((AdManager.ConfigListener) listener).setBlockAll(true);
                logger.warning("block all ads");
            } else {
                // Block special pages
                List<String> blackList = config.displayPosBlacklist;
                if (blackList != null) {
                    ((AdManager.ConfigListener) listener).setBlockPages(blackList);
                }
            }

            // set timeout welcome
            RatioConfig ration = config.welcome.ratioConfig;
            double ratio = ration.ratio;
            ((AdManager.ConfigListener) listener).setRequestTimeout(ratio);
        }

        /**
         * Called by CheckResponseHandler when the request fails; it reports blocked ads to the
         * listener.
         */
        public void blocked() {
            if (listener == null) {
                logger.warning(String.format("%s : Value Null", "listener"));
                return;
            }
            ((AdManager.ConfigListener) listener).notifyAdsBlocked();
        }

    }

    // endregion
}
