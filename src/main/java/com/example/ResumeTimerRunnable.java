/*
 * Resumes the page's VPAID ad unit by script, ignoring its result; unlike pausing, it sends no
 * event.
 */
package com.example;

public final class ResumeTimerRunnable implements Runnable {
    public final VpaidAdView adView;

    @Override
    public final void run() {
        adView.webView.evaluateJavascript("window.player.vastAd.adUnit().resumeAd();", null);
    }

    public ResumeTimerRunnable(VpaidAdView adView) {
        this.adView = adView;
    }
}
