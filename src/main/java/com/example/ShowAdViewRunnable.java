package com.example;

/**
 * Loads the ad page into the ad's web view.
 */
public final class ShowAdViewRunnable implements Runnable {
    public final VpaidAdView adView;

    @Override
    public final void run() {
        // adTagXml is loaded as a url. Call this on the main thread.
        adView.webView.loadUrl(adView.adTagXml);
    }

    public ShowAdViewRunnable(VpaidAdView adView) {
        this.adView = adView;
    }
}
