/*
 * WebView client for an ad view that times page loads, injects a configured JavaScript snippet,
 * and hands navigations to a listener instead of letting the WebView follow them. onPageStarted
 * resets per-load flags and schedules a delayed injection on the handler. onPageFinished marks the
 * load done and injects the script itself if the timer has not already done so. pageFinished and
 * jsInjected are shared between the two paths so that one path injects the script and the other
 * skips it. Certificate errors are logged and shown in a dialog, other load errors are only
 * logged, and handleUrl routes URLs to either a close callback or a resource callback.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import ads.core.AdsLogger;
import ads.web.AdContainer;
import ads.placement.AdStore;
import vcc.viv.ads.business.vcc.entity.config.Config;
import vcc.viv.ads.business.vcc.entity.config.web.PartnerInjectJs;
import vcc.viv.ads.business.vcc.entity.config.web.Web;

public final class AdWebViewClient extends WebViewClient {
    public final Config config;
    public final AdListener listener;
    /**
     * Created in the constructor with no looper argument, so delayed injections run on the thread
     * that built this client; onPageStarted clears its queue on each new load.
     */
    public final Handler handler;
    public final AdsLogger logger = AdsLogger.getInstance();
    public AdStore adInfo;
    /**
     * Wall-clock millis of the latest onPageStarted, used to time the load in onPageFinished.
     */
    public long pageStartTime;
    public boolean pageFinished;
    /**
     * True when the delayed timer injected the script for the current load; onPageFinished reads
     * it to skip a second injection.
     */
    public boolean jsInjected;

    public AdWebViewClient(AdContainer.AdHostViewBridge owner, Config config, AdStore adData) {
        this.listener = owner;
        this.config = config;
        this.adInfo = adData;
        this.handler = new Handler();
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // super runs first, then the error is logged and described to the user in a dialog.
        super.onReceivedSslError(view, handler, error);

        logger.info(String.format("error code[%s] with url[%s]",
                error.getPrimaryError(),
                error.getUrl()));

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            int errorCode = error.getPrimaryError();
            String message = "SSL Certificate error.";
            // Maps the four named SslError codes to specific text; any other code keeps the
            // generic message.
            switch (errorCode) {
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
            }
            builder.setTitle("SSL Certificate Error");
            builder.setMessage(message);
            // The dialog's only button cancels the request through the SslErrorHandler passed to
            // this callback.
            builder.setNegativeButton("cancel", (dialog, which) -> {
                handler.cancel();
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // The WebResourceError getters used below need API 23, so older devices log nothing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Do something only in API level 23 or greater
            logger.info(String.format("error[%s-%s] with url[%s]", error.getErrorCode(),
                    error.getDescription().toString(),
                    request.getUrl()));
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Reset for each load: a new page starts unfinished and uninjected, and any timer left
        // from an earlier load is dropped so it cannot inject into this page.
        pageStartTime = System.currentTimeMillis();
        pageFinished = false;
        jsInjected = false;
        handler.removeCallbacksAndMessages(null);
        logger.info(String.format("Load start url[%s]", url));
        // auto inject js after the configured delay
        logger.info("verify");
        // Each link of the config chain must be present. A missing one logs its path and skips
        // scheduling, which leaves injection to onPageFinished, since that path does not need
        // maxDelayInject.
        if (config == null) {
            logger.warning(String.format("%s : Value Null", "config"));
            return;
        }
        if (config.web == null) {
            logger.warning(String.format("%s : Value Null", "config.web"));
            return;
        }
        if (config.web.partnerInjectJs == null) {
            logger.warning(String.format("%s : Value Null", "config.web.partnerInjectJs"));
            return;
        }
        if (config.web.partnerInjectJs.maxDelayInject == null) {
            logger.warning(String.format("%s : Value Null", "config.web.partnerInjectJs.maxDelayInject"));
            return;
        }
        if (config.web.partnerInjectJs.defaultJs == null) {
            logger.warning(String.format("%s : Value Null", "config.web.partnerInjectJs.defaultJs"));
            return;
        }
        int delayInject = config.web.partnerInjectJs.maxDelayInject;
        String jsFunction = config.web.partnerInjectJs.defaultJs;
        // The delay is configured in seconds: a maxDelayInject of 3 posts the injection 3000 ms
        // later.
        handler.postDelayed(() -> {
            injectJs(view, jsFunction);
        }, (delayInject * 1000));
    }

    private void injectJs(WebView view, String script) {
        // Runs only if the page has not finished by the time the delay expires. Otherwise the
        // finish path owns injection and jsInjected is set to false. pageFinished is cleared at the
        // start of each load.
        if (!pageFinished) {
            logger.info("auto inject js");
            view.evaluateJavascript(script, value -> {
                logInjectCallback(script, value);
            });
            // Recording the injection lets onPageFinished skip running the same script again.
            jsInjected = true;
        } else {
            jsInjected = false;
        }
    }

    private void logInjectResult(String script, String value) {
        logger.info(String.format("Inject JS script [%s] to webview, callback result is [%s]", script, value));
    }

    private void logInjectCallback(String script, String value) {
        logger.info(String.format("Inject JS script [%s] to webview, callback result is [%s]", script, value));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Set before anything else so that a timer firing after this point takes the no-inject
        // branch of injectJs.
        pageFinished = true;
        if (adInfo != null) {
            // Elapsed load time: a load started at 1000 and finished at 1450 gives 450 ms. It is
            // logged only when ad info is present.
            Long timing = System.currentTimeMillis() - pageStartTime;
            logger.info(String.format("Timing WebView : %s - adId[%s]", timing, adInfo.adId));
        }
        logger.info(String.format("Load finish url[%s]", url));

        // inject js to webview if the delayed injection has not run
        logger.info("verify");
        if (config == null) {
            logger.warning(String.format("%s : Value Null", "config"));
            return;
        }
        if (config.web == null) {
            logger.warning(String.format("%s : Value Null", "config.web"));
            return;
        }
        if (config.web.partnerInjectJs == null) {
            logger.warning(String.format("%s : Value Null", "config.web.partnerInjectJs"));
            return;
        }
        if (config.web.partnerInjectJs.defaultJs == null) {
            logger.warning(String.format("%s : Value Null", "config.web.partnerInjectJs.defaultJs"));
            return;
        }
        // Injects here only when the timer has not, either because the page finished before the
        // delay expired or because no delay was configured.
        if (!jsInjected) {
            logger.info("inject js to webview");
            String script = config.web.partnerInjectJs.defaultJs;
            view.evaluateJavascript(script, value -> {
                logInjectResult(script, value);
            });
        }
        logger.info(String.format("Layout param : %s", view.getHeight()));

    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        logger.info("shouldOverrideUrlLoading");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Do something only in API level 21 or greater
            String url = request.getUrl().toString();
            // handle url
            if (!TextUtils.isEmpty(url)) {
                handleUrl(url);
            } else {
                logger.warning("Load redirect blank url!!!");
            }
        }
        // Returning true stops the WebView from loading the URL itself, so navigation only reaches
        // the listener through handleUrl.
        return true;
    }

    /**
     * Older String-based overload with the same routing and the same true result as the
     * request-based one.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        logger.info("shouldOverrideUrlLoading");
        // handle url
        if (!TextUtils.isEmpty(url)) {
            handleUrl(url);
        } else {
            logger.warning("Load redirect blank url!!!");
        }
        return true;
    }

    /**
     * Requires a non-empty url and a listener. A URL equal to config.redirectClose fires
     * onRedirectClose, and any other URL goes to onLoadResource.
     */
    public void handleUrl(String url) {
        logger.info("verify");
        if (TextUtils.isEmpty(url)) {
            logger.warning(String.format("%s : Value String Null", "url"));
            return;
        }

        if (listener == null) {
            logger.warning(String.format("%s : Value Null", "listener"));
            return;
        }

        logger.info("check url");
        if (config.redirectClose.equals(url)) {
            logger.info("remove view");
            listener.onRedirectClose();
            return;
        }
        logger.info("send callback");
        listener.onLoadResource(url);
    }
}
