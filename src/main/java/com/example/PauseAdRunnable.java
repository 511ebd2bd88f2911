/*
 * Pauses the ad view and dispatches a pause event, unless isPauseIgnored is set, in which case
 * that flag is cleared instead.
 */
package com.example;

import com.solvevia.playerads.events.AdsEvent;

public final class PauseAdRunnable implements Runnable {
    public final VpaidAdView adView;

    @Override
    public final void run() {
        if (!this.adView.isPauseIgnored) {
            try {
                // Cancels the scheduled time-check and progress runnables so neither keeps running
                // while paused.
                this.adView.adContainer.removeCallbacks(this.adView.checkTimeRunnable);
                this.adView.removeCallbacks(this.adView.adProgressRunnable);
                if (this.adView.countdownTicks < 0) {
                    this.adView.shouldStartAd = true;
                }
            } catch (Exception e) {
                e.toString();
            }

            this.adView.isPaused = true;
            this.adView.dispatchAdsEvent(AdsEvent.AdsEventType.pause);
        } else {
            // Only one pause is skipped per flag.
            this.adView.isPauseIgnored = false;
        }

    }

    public PauseAdRunnable(VpaidAdView adView) {
        this.adView = adView;
    }
}
