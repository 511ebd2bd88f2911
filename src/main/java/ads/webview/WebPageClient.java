/*
 * Injects the script into AdWebView once per page load and hands clicked links to
 * AdWebView.openUrl. onPageStarted resets the pageLoaded and jsInjected flags and schedules a
 * fallback injection after scriptDelay seconds; onPageFinished injects at once unless the fallback
 * already did. When openUrl reports that it handled a link, the browser activity is closed.
 */
package ads.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import vcc.viv.ads.business.vcc.presenter.activity.browser.BrowserActivity;

public final class WebPageClient extends WebViewClient {
    public final AdWebView webView;
    public final String script;
    public final int scriptDelay;
    public final BrowserCallback browser;

    public WebPageClient(AdWebView webView, String script, int script_delay, BrowserActivity.Holder browser) {
        this.webView = webView;
        this.script = script;
        this.scriptDelay = script_delay;
        this.browser = browser;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.logger.info(String.format("Load start url[%s]", url));
        webView.pageLoaded = false;
        webView.jsInjected = false;
        // Clears any pending fallback from an earlier load so a stale timer cannot inject into
        // this page.
        webView.handler.removeCallbacksAndMessages(null);
        // If the page has not finished within scriptDelay seconds (3 gives a 3000 ms delay), the
        // script is injected early and jsInjected is set so onPageFinished does not inject it
        // again.
        webView.handler.postDelayed(() -> {
            boolean onPageFinished = false;
            if (!webView.pageLoaded) {
                webView.logger.info("auto inject js");
                webView.evaluateJavascript(script, callback -> {
                    webView.logger.info(String.format("Inject JS script [%s] to webview, callback result is [%s]", script, callback));
                });
                onPageFinished = true;
            }
            // set inject status
            webView.jsInjected = onPageFinished;
        }, scriptDelay * 1000);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        webView.logger.info("shouldOverrideUrlLoading webResourceRequest");
        // Returning true tells the WebView the URL was taken over and must not load here; openUrl
        // makes that choice.
        boolean event = false;
        try {
            String url = request.getUrl().toString();
            event = AdWebView.openUrl(webView, url);
            if (event) {
                ((BrowserActivity.Holder) browser).activity.finish();
            }
        } catch (Exception e) {
            webView.logger.warning(e.getMessage());
            // Any exception counts as handled, so the WebView does not go to the URL.
            event = true;
        }
        return event;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        webView.logger.info("shouldOverrideUrlLoading url");
        boolean event = false;
        try {
            event = AdWebView.openUrl(webView, url);
            if (event) {
                ((BrowserActivity.Holder) browser).activity.finish();
            }
        } catch (Exception e) {
            webView.logger.warning(e.getMessage());
            event = true;
        }

        return event;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.logger.info(String.format("Load finish url[%s]", url));
        webView.pageLoaded = true;

        // not auto inject js
        if (!webView.jsInjected) {
            webView.logger.info("inject js to webview");
            webView.evaluateJavascript(script, callback -> {
                webView.logger.info(String.format("Inject JS script [%s] to webview, callback result is [%s]", script, callback));
            });
        }
    }



}
