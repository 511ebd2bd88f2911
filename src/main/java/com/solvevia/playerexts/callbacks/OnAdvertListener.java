package com.solvevia.playerexts.callbacks;

import com.solvevia.playerads.events.AdsEvent;

/**
 * Receives the events of the ads VCCPlayer shows over its content.
 */
public interface OnAdvertListener {

    /**
     * Called once for each ad event VCCPlayer passes on.
     */
    void onAdEvent(AdsEvent adsEvent);
}
