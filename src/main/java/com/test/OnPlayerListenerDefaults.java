/*
 * Static no-op for onErrorRetryLiveStream; its single listener argument goes unused.
 */
package com.test;

import com.solvevia.playerexts.callbacks.OnPlayerListener;

public final class OnPlayerListenerDefaults {

    public static void onErrorRetryLiveStream(OnPlayerListener onPlayerListener) {
    }
}
