package com.solvevia.securitysdk;

import org.json.JSONObject;

/**
 * Outcome of SecureSDK.reauthPlayer: an error code (200 when authorized, else one of SecureSDK's
 * codes) and the licence server's reply, if any.
 */
public class AuthenResponse {

    private int errorCode;
    private JSONObject jsonResponse;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Null when the licence server gave no reply, so read the error code first.
     */
    public JSONObject getJsonResponse() {
        return jsonResponse;
    }

    public void setJsonResponse(JSONObject jsonResponse) {
        this.jsonResponse = jsonResponse;
    }
}
