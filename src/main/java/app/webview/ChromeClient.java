package app.webview;

import android.webkit.WebChromeClient;

/**
 * Chrome client of the ad web views.
 */
public class ChromeClient extends WebChromeClient {
}
