/*
 * Records any touch on the listened view by setting the ad view's touchState to 3.
 */
package com.example;

import android.view.MotionEvent;
import android.view.View;

public final class EvvoVanListener implements View.OnTouchListener {
    public final VpaidAdView adView;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.adView.touchState = 3;
        // Returning false leaves the touch unconsumed.
        return false;
    }

    public EvvoVanListener(VpaidAdView adView) {
        this.adView = adView;
    }
}
