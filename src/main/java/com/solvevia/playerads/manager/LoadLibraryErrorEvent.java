package com.solvevia.playerads.manager;

import com.solvevia.playerads.events.AdsEvent;

/**
 * Sent when the native library the ad requests go through cannot be loaded; no ad is shown then.
 */
public class LoadLibraryErrorEvent implements AdsEvent {

    @Override
    public AdsEventType getType() {
        // getAds and getTypeTarget keep their defaults: null and unknown.
        return AdsEventType.loadError;
    }
}
