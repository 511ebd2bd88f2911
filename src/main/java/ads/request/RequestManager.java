/*
 * Keeps the shared logger, a new HttpClient and the constructor's callback in public final fields,
 * each set once at construction.
 */
package ads.request;

import network.HttpClient;

import ads.check.ConfigProvider;
import ads.core.AdsLogger;

public final class RequestManager {
    public final AdsLogger logger;

    public final CheckCallback callback;


    public final HttpClient requestQueue;

    public RequestManager(ConfigProvider.VerifyCallback callback) {
        this.logger = AdsLogger.getInstance();
        this.requestQueue = new HttpClient();

        this.callback = callback;
    }

}
