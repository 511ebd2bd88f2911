/*
 * Bridges the network layer's ResponseCallback to the RequestManager's callback: both outcomes log
 * the payload at debug level, then success forwards the body to VerifyCallback.response and
 * failure calls VerifyCallback.blocked. The callback must be a ConfigProvider.VerifyCallback, as
 * both paths cast it.
 */
package ads.request;

import network.ResponseCallback;

import ads.check.ConfigProvider;

public final class CheckResponseHandler extends ResponseCallback {

    public final RequestManager sender;

    public CheckResponseHandler(RequestManager manager) {
        this.sender = manager;
    }

    @Override
    public void onSuccess(String response) {
        sender.logger.debug(response);
        if (sender.callback != null) {
            ((ConfigProvider.VerifyCallback) sender.callback).response(response);
        }
    }

    @Override
    public void onFailure(String message) {
        sender.logger.debug(message);
        if (sender.callback != null) {
            ((ConfigProvider.VerifyCallback) sender.callback).blocked();
        }
    }
}
