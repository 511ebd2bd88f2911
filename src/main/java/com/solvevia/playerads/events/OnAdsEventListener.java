package com.solvevia.playerads.events;

/**
 * Receives ad lifecycle events and video click callbacks from the ads manager.
 */
public interface OnAdsEventListener {

    void onAdsEventListener(AdsEvent position);

    void clickVideoListener(String admicro, String videoType);

}
