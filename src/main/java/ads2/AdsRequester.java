package ads2;

import android.text.TextUtils;

import network.HttpClient;
import network.HttpMethod;
import network.HttpRequest;
import network.ResponseCallback;
import logging.AdLogger;
import app.ads.AdManager;
import model.AdInfo;
import model.AppInfo;
import model.DeviceInfo;
import model.ExtraInfo;
import model.UserInfo;
import vcc.viv.ads.business.vcc.entity.config.Config;

/**
 * Builds the ad request from app, device, slot and extra data and reports the result to the
 * listener tagged ADS.
 */
public final class AdsRequester {
    public final Notifier listener;
    public final AdLogger log;

    public final HttpClient client;

    public AdsRequester(AdManager.AdCallback adCallback) {
        log = AdLogger.getInstance();
        client = new HttpClient();

        listener = adCallback;
    }

    /**
     * Each precondition that fails logs a warning and returns without a request or a callback, so
     * the listener hears nothing in that case.
     */
    public void requestAds(
            AppInfo app,
            DeviceInfo device,
            AdInfo adInfo,
            ExtraInfo extra,
            UserInfo userInfo,
    Config config) {
        log.info("verify");
        // Only null slots are rejected; an empty list passes and sends an empty adslots value.
        if (adInfo.slots == null) {
            log.warning(String.format(
                    "%s : Empty", "ads"
            ));
            return;
        }

        if (TextUtils.isEmpty(extra.pValue)) {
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

        // pValue was already checked non-empty above, so the "1" fallback is never reached.
        String p = extra.pValue == null ? "1" : extra.pValue;
        // The names are crossed on purpose relative to the extra fields: u carries detail, c
        // carries uValue, r carries cValue; AdsRequestParams then maps them by position.
        String u = extra.detail == null ? "" : extra.detail;
        String c = extra.uValue == null ? "" : extra.uValue;
        String r = extra.cValue == null ? "" : extra.cValue;

        log.info("create url request");
        String url = String.format("%s/ssp_request/app", config.domain.release);

        AdsRequestParams adsRequestParams = new AdsRequestParams(
                app, device, adInfo,
                u, p, c, r,
                userInfo
        );

        log.info("request");

        // Captured before execute so both callbacks log total elapsed milliseconds, including
        // failures.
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
            // Only exceptions thrown while setting up or starting the request are caught here;
            // callback failures arrive through onFailure.
            e.printStackTrace();
        }
    }
}
