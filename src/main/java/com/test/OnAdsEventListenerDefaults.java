/*
 * A static no-op for clickVideoListener; the listener and both strings go unused.
 */
package com.test;

import com.solvevia.playerads.events.OnAdsEventListener;

public final class OnAdsEventListenerDefaults {

    public static void clickVideoListener(OnAdsEventListener onAdsEventListener, String adsId, String urlAds) {
    }
}
