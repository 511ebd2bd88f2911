/*
 * Forwards the outcome of a configuration fetch to the listener of the given AdsRequester, tagged
 * CONFIGURE, and logs the raw text with that requester's logger. Failures go to onCallback and
 * successes go to onResponse, each with the raw text and no AdInfo.
 */
package ads2;

import network.ResponseCallback;
import app.ads.AdManager;

public final
class ConfigCallback extends ResponseCallback {
    public final AdsRequester requester;

    public ConfigCallback(AdsRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onFailure(String jsonConfig) {
        requester.log.debug(jsonConfig);

        if (requester.listener != null) {
            ((AdManager.AdCallback) requester.listener).onCallback(LogTag.CONFIGURE, jsonConfig);
        }
    }

    @Override
    public void onSuccess(String jsonConfig) {
        requester.log.debug(jsonConfig);

        if (requester.listener != null) {
            ((AdManager.AdCallback) requester.listener).onResponse(LogTag.CONFIGURE, jsonConfig);
        }
    }
}
