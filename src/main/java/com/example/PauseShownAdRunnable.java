/*
 * Pauses the page's VPAID ad unit by script, then sends a pause event; no callback is passed, so
 * the script's result is ignored.
 */
package com.example;

import android.annotation.SuppressLint;

import com.solvevia.playerads.events.AdsEvent;

public final class PauseShownAdRunnable implements Runnable {
    public final VpaidAdView adView;

    @Override
    @SuppressLint("NewApi")
    public final void run() {
        adView.webView.evaluateJavascript("window.player.vastAd.adUnit().pauseAd();", null);
        adView.dispatchAdsEvent(AdsEvent.AdsEventType.pause);
    }

    public PauseShownAdRunnable(VpaidAdView adView) {
        this.adView = adView;
    }
}
