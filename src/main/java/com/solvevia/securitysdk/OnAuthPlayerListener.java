package com.solvevia.securitysdk;

import org.json.JSONObject;

/**
 * Receives the outcome of SecureSDK.authPlayer.
 */
public interface OnAuthPlayerListener {

    /**
     * @param errorCode one of SecureSDK's codes (MANIFEST_PERMISSION, PLAYER_DENIED_SERVER,
     *                  PARAMESTER_REQUIRED, CONFIG_PREBUILD)
     */
    void onAuthFailed(int errorCode, String errorMessage);

    /**
     * @param jsonObject the licence server's reply
     */
    void onAuthSuccessfully(int permissionMode, JSONObject jsonObject);

    /**
     * Reports that the check is under way; no outcome is known yet.
     */
    void onAuthorizing();
}
