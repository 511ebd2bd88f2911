/*
 * Resumes the ad view, re-posts the matching periodic runnable and dispatches a resume event.
 */
package com.example;

import com.solvevia.playerads.events.AdsEvent;

public final class ResumeAdRunnable implements Runnable {
    public final VpaidAdView adView;

    @Override
    public final void run() {
        // The player stays paused only while the ad is showing, not complete, and countdownTicks
        // is zero or below.
        if (this.adView.countdownTicks > 0 || !this.adView.isAdShowing || this.adView.isComplete) {
            this.adView.player.resume();
        }

        VpaidAdView view = this.adView;
        // A showing ad restarts progress updates; otherwise the time check restarts.
        view.post(view.isAdShowing ? this.adView.adProgressRunnable : this.adView.checkTimeRunnable);
        this.adView.dispatchAdsEvent(AdsEvent.AdsEventType.resume);
    }

    public ResumeAdRunnable(VpaidAdView adView) {
        this.adView = adView;
    }
}
