/*
 * Mutes or unmutes the VPAID page's player by loading a script url in the ad's web view, with mute
 * written as true or false.
 */
package com.example;

public final class MuteVpaidAdRunnable implements Runnable {
    public final VpaidAdView adView;
    public final boolean mute;

    @Override
    public final void run() {
        adView.webView.loadUrl("javascript:(function() { window.player.muted(" + mute + "); })()");
    }

    public MuteVpaidAdRunnable(VpaidAdView adView, boolean mute) {
        this.adView = adView;
        this.mute = mute;
    }
}
