package com.solvevia.playerads.events;

/**
 * What the VPAID ad page reports and asks of the view that shows it (through AndroidBridge).
 */
public interface VpaidEvent {

    /**
     * An event of the page's ad unit by name, e.g. "vpaid:AdImpression", "ad:end".
     */
    void onEvent(String eventName);

    void onResetAllAds();

    /**
     * The page's call through AndroidBridge waits for this answer on the bridge thread, so keep it
     * short.
     */
    boolean onMuteState();

    void onStartAd();

    void onStartVideoVpaidAds();

    void onPauseAd();

    int durationAd();

    void onClickAd();

    void onClickSkipAd();

    void onErrorAd();

    void onResumeAd();

    void onEndAd();

    /**
     * The page is loaded and can take the ad.
     */
    void readyToShowAd();
}
