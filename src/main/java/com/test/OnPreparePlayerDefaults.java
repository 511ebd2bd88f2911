/*
 * Static no-op for onClickAd; the listener and both strings go unused.
 */
package com.test;

import com.solvevia.playerexts.callbacks.OnPreparePlayer;

public final class OnPreparePlayerDefaults {

    public static void onClickAd(OnPreparePlayer onPreparePlayer, String adsId, String urlAds) {
    }
}
