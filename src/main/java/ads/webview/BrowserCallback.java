package ads.webview;

/**
 * The browser screen the web view's clients report to.
 */
public interface BrowserCallback {
}
