package vcc.viv.ads.transport;

/**
 * Callbacks of the ad SDK for one registered tag. Every method does nothing by default, so a
 * screen overrides only the events it needs.
 */
public abstract class VccAdsListener {

    public void initPrepare() {
    }

    public void initSuccess() {
    }

    public void initSdkFail() {
    }

    public void sdkActiveState(String state) {
    }

    public void adStorePrepared() {
    }

    public void adRequestSuccess(String tag, String requestId, String adId, String message) {
    }

    public void adRequestFail(String tag, String requestId, String adId, String message) {
    }

    /**
     * Takes only the tag, unlike the per-ad callbacks, which also get requestId and adId.
     */
    public void requestComplete(String tag) {
    }

    public void closeAd(String tag, String requestId, String adId) {
    }

    public void login() {
    }

    public void shareUrl(String url) {
    }

    public void showClosePopup(int delay) {
    }

    public void limitPopup(String tag, String requestId, String adId) {
    }

    public void catfishState(String state) {
    }

    /**
     * Gets the same three ids that WelcomeActivity is launched with.
     */
    public void welcomeAdClick(String tag, String requestId, String adId) {
    }
}
