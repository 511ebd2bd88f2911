package app.webview;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import ads.web.AdContainer;

import catfish.CatfishSize;

/**
 * Object an ad page reaches under the names of AdContainer.jsInterfaceNames: a catfish ad asks
 * through it to close, expand, shrink or resize.
 */
public final class JsInterface {
    public final AdContainer.AdHostViewBridge bridge;

    public JsInterface(AdContainer.AdHostViewBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * These methods are called on the web view's JavaBridge thread, not the main thread.
     */
    @JavascriptInterface
    public void closeCatfish() {
        bridge.closeCatfish();
    }

    @JavascriptInterface
    public void expandCatfish() {
        bridge.expandCatfish();
    }

    @JavascriptInterface
    public void shrinkCatfish() {
        bridge.shrinkCatfish();
    }

    /**
     * @param size the size asked for, as JSON: {"height": dp}
     */
    @JavascriptInterface
    public void onCatfishResize(String size) {
        // Null or empty text gives a null size. Malformed JSON throws out of this call.
        bridge.onCatfishResize(new Gson().fromJson(size, CatfishSize.class));
    }
}
