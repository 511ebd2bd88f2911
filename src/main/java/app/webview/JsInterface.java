package app.webview;

import ads.web.AdContainer;

/**
 * Object an ad page reaches under the names of AdContainer.jsInterfaceNames.
 */
public final class JsInterface {
    public final AdContainer.AdHostViewBridge bridge;

    public JsInterface(AdContainer.AdHostViewBridge bridge) {
        this.bridge = bridge;
    }
}
