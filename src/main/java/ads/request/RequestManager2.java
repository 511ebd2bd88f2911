package ads.request;

import network.HttpClient;

import ads.check.ConfigProvider;
import ads.core.AdsLogger;

/**
 * Each instance owns its own HttpClient and a fixed callback.
 */
public final class RequestManager2 {
    public final AdsLogger logger;

    public final CheckCallback callback;


    public final HttpClient requestQueue;

    public RequestManager2(ConfigProvider.VerifyCallback callback) {
        this.logger = AdsLogger.getInstance();
        this.requestQueue = new HttpClient();

        this.callback = callback;
    }

}
