/*
 * Each method marked @JavascriptInterface (the only methods the page can reach) forwards straight
 * to the VpaidEvent given at construction, with no checks or state of its own. Because calls
 * arrive off the main thread, any view work in a handler has to be posted to the main thread.
 */
package com.solvevia.playerads.bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.solvevia.playerads.events.VpaidEvent;

/**
 * The object the VPAID ad page calls as "AndroidBridge": each call is handed to the view showing
 * the ad. The page calls from the web view's own thread.
 */
public class AndroidBridge {

    private final VpaidEvent vpaidEvent;

    public AndroidBridge(Context context, VpaidEvent vpaidEvent) {
        this.vpaidEvent = vpaidEvent;
    }

    @JavascriptInterface
    public void onEvent(String eventName) {
        vpaidEvent.onEvent(eventName);
    }

    @JavascriptInterface
    public void onResetAllAds() {
        vpaidEvent.onResetAllAds();
    }

    /**
     * The page's call waits for this return, so the script reads the handler's answer
     * synchronously; a slow handler stalls the page's script.
     */
    @JavascriptInterface
    public boolean onMuteState() {
        return vpaidEvent.onMuteState();
    }

    @JavascriptInterface
    public void onStartAd() {
        vpaidEvent.onStartAd();
    }

    @JavascriptInterface
    public void onStartVideoVpaidAds() {
        vpaidEvent.onStartVideoVpaidAds();
    }

    @JavascriptInterface
    public void onPauseAd() {
        vpaidEvent.onPauseAd();
    }

    /**
     * Also answered synchronously; the page receives the handler's int as a JavaScript number.
     */
    @JavascriptInterface
    public int durationAd() {
        return vpaidEvent.durationAd();
    }

    @JavascriptInterface
    public void onClickAd() {
        vpaidEvent.onClickAd();
    }

    @JavascriptInterface
    public void onClickSkipAd() {
        vpaidEvent.onClickSkipAd();
    }

    @JavascriptInterface
    public void onErrorAd() {
        vpaidEvent.onErrorAd();
    }

    @JavascriptInterface
    public void onResumeAd() {
        vpaidEvent.onResumeAd();
    }

    @JavascriptInterface
    public void onEndAd() {
        vpaidEvent.onEndAd();
    }

    @JavascriptInterface
    public void readyToShowAd() {
        vpaidEvent.readyToShowAd();
    }
}
