/*
 * Receives ad events; click handling by default goes to a static helper that is passed this
 * listener.
 */
package com.solvevia.playerads.events;

import com.test.OnAdsEventListenerDefaults;

public interface OnAdsEventListener {

    void onAdsEventListener(AdsEvent position);

    default void clickVideoListener(String admicro, String videoType) {
        OnAdsEventListenerDefaults.clickVideoListener(this, admicro, videoType);
    }

}
