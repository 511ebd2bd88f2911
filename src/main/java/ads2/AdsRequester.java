/*
 * Checks the inputs for an ad request, builds the endpoint URL and parameter map, then sends a GET
 * through HttpClient. The raw response or failure text goes to the listener tagged ADS, along with
 * the AdInfo. Any failed check logs a warning and returns with no request and no callback. Either
 * way, the time from just before sending to the callback is logged.
 */
package ads2;

import android.text.TextUtils;

import network.HttpClient;
import network.HttpMethod;
import network.HttpRequest;
import network.ResponseCallback;
import ads.core.AdsLogger;
import app.ads.AdManager;
import model.AdInfo;
import model.AppInfo;
import model.DeviceInfo;
import model.ExtraInfo;
import model.UserInfo;
import vcc.viv.ads.business.vcc.entity.config.Config;

public final class AdsRequester {
    public final AdEventListener listener;
    public final AdsLogger log;

    public final HttpClient client;

    /**
     * The callback is stored as the listener and cast back to AdManager.AdCallback when results
     * arrive.
     */
    public AdsRequester(AdManager.AdCallback adCallback) {
        log = AdsLogger.getInstance();
        client = new HttpClient();

        listener = adCallback;
    }

    public void requestAds(
            AppInfo app,
            DeviceInfo device,
            AdInfo adInfo,
            ExtraInfo extra,
            UserInfo userInfo,
    Config config) {
        // Checks run in this order and stop at the first failure: slot ids, extra2, config, its
        // domain, then the release address.
        log.info("verify");
        if (adInfo.ids == null) {
            log.warning(String.format(
                    "%s : Empty", "ads"
            ));
            return;
        }

        if (TextUtils.isEmpty(extra.extra2)) {
            log.warning(String.format(
                    "%s : Value String Null", "extra.p"
            ));
            return;
        }

        if (config == null) {
            log.warning(String.format(
                    "%s : Value Null", "config"
            ));
            return;
        }

        if (config.domain == null) {
            log.warning(String.format(
                    "%s : Value String Null", "config.domain"
            ));
            return;
        }

        if (TextUtils.isEmpty(config.domain.release)) {
            log.warning(String.format(
                    "%s : Value String Null", "config.domain.release"
            ));
            return;
        }

        // extra2 (p) was already checked non-empty above, so the "1" fallback is never reached.
        String p = extra.extra2 == null ? "1" : extra.extra2;
        // The names are crossed on purpose relative to the extra fields: u carries extra1 (detail),
        // c carries extra3, r carries extra4; AdsRequestParams then maps them by position.
        String u = extra.extra1 == null ? "" : extra.extra1;
        String c = extra.extra3 == null ? "" : extra.extra3;
        String r = extra.extra4 == null ? "" : extra.extra4;

        log.info("create url request");
        // With a release domain D, the URL is D/ssp_request/app. The domain is used as stored, so
        // one ending in a slash yields a double slash.
        String url = String.format("%s/ssp_request/app", config.domain.release);

        // By position, the values land as isdetail = extra1, p = extra2, u = extra3 and c =
        // extra4.
        AdsRequestParams adsRequestParams = new AdsRequestParams(
                app, device, adInfo,
                u, p, c, r,
                userInfo
        );

        log.info("request");

        // This is taken before execute so that both callbacks can log the round-trip time in
        // milliseconds.
        final long startTime = System.currentTimeMillis();

        try {
            HttpRequest request = new HttpRequest();
            request.method = HttpMethod.GET;
            request.url = url;
            request.body = null;
            request.params = adsRequestParams;

            client.execute(request, new ResponseCallback() {
                @Override
                public void onFailure(String s) {
                    long total = System.currentTimeMillis() - startTime;

                    log.info(String.format("Timing request fail :%s", total));
                    log.debug(s);

                    // A null listener means the result is only logged. Failures go to onCallback
                    // and successes go to onResponse.
                    if (listener != null) {
                        ((AdManager.AdCallback) listener).onCallback(LogTag.ADS, s, adInfo);
                    }
                }

                @Override
                public void onSuccess(String s) {
                    long total = System.currentTimeMillis() - startTime;

                    log.info(String.format("Timing request success :%s", total));
                    log.debug(s);

                    if (listener != null) {
                        ((AdManager.AdCallback) listener).onResponse(LogTag.ADS, s, adInfo);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or dispatching the request are only printed, and no
            // callback reaches the listener in that case.
            e.printStackTrace();
        }
    }
}
