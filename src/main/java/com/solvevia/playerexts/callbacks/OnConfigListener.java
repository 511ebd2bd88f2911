package com.solvevia.playerexts.callbacks;

import com.solvevia.playerexts.enums.ConfigErrorType;

/**
 * Receives the progress of PlayerConfig's set-up and of the player licence check it runs.
 */
public interface OnConfigListener {

    void onPrepare();

    void onInitializing();

    void onInitSuccessfully();

    /**
     * Ends a failed set-up; errorType says which check failed, and message gives the reason.
     */
    void onInitFailed(ConfigErrorType errorType, String message);
}
