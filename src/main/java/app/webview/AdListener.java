package app.webview;

/**
 * Navigations of an ad web view.
 */
public interface AdListener {

    /**
     * The ad navigated to the config's close url.
     */
    void onRedirectClose();

    /**
     * The ad navigated to any other url.
     */
    void onLoadResource(String url);
}
