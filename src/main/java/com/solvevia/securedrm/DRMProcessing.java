package com.solvevia.securedrm;

import android.util.Log;

/**
 * The native DRM library, loaded once the player's licence is accepted.
 */
public class DRMProcessing {

    public static void loadLibrary() {
        // A library that cannot load raises UnsatisfiedLinkError, an Error, so both kinds are
        // caught and only logged.
        try {
            System.loadLibrary("DRMProcessing");
        } catch (Exception | Error e) {
            Log.e("Player sdk: ", "Cannot load extension DRMProcessing. Please try again.");
        }
    }
}
