/*
 * WebView for ad pages: the constructor calls initViews for the logger and handler, which
 * setupWebView and openUrl rely on; setupWebView then enables JavaScript and storage, disables
 * caching, and installs a WebChromeHandler and a WebPageClient that receive the script, its delay
 * and the browser holder.
 */
package ads.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import ads.core.AdsLogger;

import vcc.viv.ads.business.vcc.presenter.activity.browser.BrowserActivity;

@SuppressWarnings("unused")
public final class AdWebView extends WebView {
    public AdsLogger logger;
    public Handler handler;
    public boolean pageLoaded;

    public boolean jsInjected;


    public AdWebView(@NonNull Context context) {
        super(context);

        initViews();
    }


    public static boolean openUrl(AdWebView view, String url) {
        view.logger.debug(url);
        boolean result;
        if (URLUtil.isNetworkUrl(url)) {
            // open inside
            view.logger.info("open redirect default");
            result = false;
        } else {
            // open outside, open intent
            view.logger.info("open app outside");

            Context context = view.getContext();
            view.logger.debug(url);
            if (context != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // BROWSABLE limits the targets to activities that accept links opened from a
                // browser.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                context.startActivity(intent);
                result = true;
            } else {
                view.logger.warning(String.format("%s : Value Null", "context"));
                result = false;
            }
        }

        return result;
    }

    public final void initViews() {
        logger = AdsLogger.getInstance();

        // The no-argument Handler binds to the calling thread's Looper, so the view must be built
        // on a thread that has one.
        handler = new Handler();
    }

    @SuppressLint({"WebViewApiAvailability", "SetJavaScriptEnabled", "ObsoleteSdkInt"})
    public final void setupWebView(String script, int script_delay, BrowserActivity.Holder browser) {

        // verify
        logger.info("verify");
        // A null script returns before any setting, leaving the default WebView clients in place.
        if (script == null) {
            logger.warning(String.format("%s : Value Null", "execJs"));
            return;
        }

        logger.info("web view setting");
        WebSettings settings = this.getSettings();
        // web capability
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);

        // cache capability
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        logger.info("create web view");
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);

        // Hardware layers from KitKat on, software layers below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.setLayerType(LAYER_TYPE_HARDWARE, null);
        } else {
            this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // This static WebView method exists from API 27 on; the null callback means no result
            // is reported.
            AdWebView.setSafeBrowsingWhitelist(new SafeBrowsingWhitelist(), null);
        }

        // region set chrome client
        this.setWebChromeClient(new WebChromeHandler(this, browser));
        // endregion

        // region set web client
        this.setWebViewClient(new WebPageClient(this, script, script_delay, browser));
        // endregion
    }


}
