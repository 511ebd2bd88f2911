package com.example;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the ad's container as it fades in (AdAnimationListener hides it as it fades out).
 */
public final class FadeInAnimationListener implements Animation.AnimationListener {
    public final VpaidAdView adView;

    @Override
    public final void onAnimationStart(Animation animation) {
        // The container is shown at the start rather than the end, so the fade-in is visible. A
        // hidden container would animate unseen.
        adView.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    public FadeInAnimationListener(VpaidAdView vpaidAdView) {
        super();
        adView = vpaidAdView;
    }
}
