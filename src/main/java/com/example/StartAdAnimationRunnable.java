/*
 * Hides the loading indicator, then shows the learn-more text and the skip button. These are view
 * changes, so the runnable has to run on the main thread.
 */
package com.example;

import android.view.View;

/**
 * Shows the ad's controls as the ad fades in.
 */
public final class StartAdAnimationRunnable implements Runnable {
    public final VpaidAdView adView;

    @Override
    public final void run() {
        adView.loadingProgress.setVisibility(View.GONE);
        adView.learnMoreText.setVisibility(View.VISIBLE);
        adView.skipButton.setVisibility(View.VISIBLE);
    }

    public StartAdAnimationRunnable(VpaidAdView adView) {
        this.adView = adView;
    }
}
