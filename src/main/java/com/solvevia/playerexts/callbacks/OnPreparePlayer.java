package com.solvevia.playerexts.callbacks;

import com.solvevia.playerexts.LogEvent;
import com.test.OnPreparePlayerDefaults;

/**
 * Receives the preparation of each source VCCPlayer plays.
 */
public interface OnPreparePlayer {

    void onPlayerPreparing();

    /**
     * Called once per source, when the player is first ready to play it.
     */
    void onPlayerPrepared();

    void onPlayerReleased();

    /**
     * A notification despite its name: it tells whether the current source is live.
     */
    void isLiveStream(boolean isLive);

    void isDisableShowCCU(boolean isDisable);

    void onLogEventListener(LogEvent logEvent);

    void onPrepareContentError(int type, String messageError);

    void onHeartBeat(String urlRequest, String urlResponse, String method, long position, String videoUrl);

    /**
     * Optional to implement: the default forwards to OnPreparePlayerDefaults with this listener.
     */
    default void onClickAd(String adsId, String urlAds) {
        OnPreparePlayerDefaults.onClickAd(this, adsId, urlAds);
    }
}
