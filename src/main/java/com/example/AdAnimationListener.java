/*
 * Reacts to an animation on the ad view: when it starts, playback resumes and every ad overlay
 * widget is hidden; when it ends, the ad container's children are removed.
 */
package com.example;

import android.view.View;
import android.view.animation.Animation;

public final class AdAnimationListener implements Animation.AnimationListener {
    public final VpaidAdView adView;

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Any Exception from clearing the container is caught and dropped, so it does not escape
        // the animation callback.
        try {
            this.adView.adContainer.removeAllViews();
        } catch (Exception e) {
            e.toString();
        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Playback resumes as soon as the animation begins, before the overlay is hidden.
        this.adView.player.resume();
        adView.loadingProgress.setVisibility(View.GONE);
        adView.progressLayout.setVisibility(View.GONE);
        adView.muteImage.setVisibility(View.GONE);
        adView.learnMoreText.setVisibility(View.GONE);
        adView.skipButton.setVisibility(View.GONE);
        adView.adCountText.setVisibility(View.GONE);
        adView.adContainer.setVisibility(View.GONE);
        adView.adTitleText.setVisibility(View.GONE);
    }

    public AdAnimationListener(VpaidAdView vpaidAdView) {
        super();
        adView = vpaidAdView;
    }
}
