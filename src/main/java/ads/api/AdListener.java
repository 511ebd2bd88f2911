/*
 * Lets an ad business pull device, app and welcome data and a context by key from the core, then
 * report stored ads, request successes and failures, and client start and readiness.
 */
package ads.api;

import android.content.Context;

import java.util.List;

import model.AppInfo;
import model.DeviceInfo;
import model.WelcomeData;

/**
 * What an ad business asks of the core and tells it.
 */
public interface AdListener {

    DeviceInfo getDeviceInfo();

    AppInfo getAppInfo();

    WelcomeData getMoreInfo();

    Context getAdContext(String key);

    void onStorePrepared(String keyTag, String requestId, List idsAd);

    void onRequestSucceeded(String keyTag, String requestId, String adId, String type);

    void onRequestFailed(String keyTag, String requestId, String adId, String error);

    void onClientInit();

    void onClientReady();
}
