/*
 * Chrome client that updates the browser activity's header bar whenever a page title arrives: a
 * CloseShareBar shows the title, a NavigationBar shows the host of the activity's url, and any
 * other header is left alone.
 */
package ads.webview;

import android.webkit.WebView;

import ads.layout.BaseAdLayout;

import app.webview.ChromeClient;

import java.net.MalformedURLException;
import java.net.URL;

import toolbar.CloseShareBar;
import toolbar.NavigationBar;

import vcc.viv.ads.business.vcc.presenter.activity.browser.BrowserActivity;

public final class WebChromeHandler extends ChromeClient {

    public final AdWebView webView;
    public final BrowserCallback browser;

    public WebChromeHandler(AdWebView webView, BrowserActivity.Holder browser) {
        this.webView = webView;
        this.browser = browser;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        webView.logger.info("onReceivedTitle");
        super.onReceivedTitle(view, title);

        // The field is typed BrowserCallback but the constructor only stores a Holder, so this
        // cast holds.
        BrowserActivity.Holder holder = (BrowserActivity.Holder) browser;
        BaseAdLayout headerView = holder.activity.headerView;
        if (headerView instanceof CloseShareBar) {
            headerView.setUrl(title);
        } else if (headerView instanceof NavigationBar) {
            try {
                URL url = new URL(holder.activity.url);
                String domain = url.getHost();
                ((NavigationBar) holder.activity.headerView).setUrl(domain);
            } catch (MalformedURLException e) {
                holder.activity.logger.warning(e.getMessage());
            }
        }
    }


}
