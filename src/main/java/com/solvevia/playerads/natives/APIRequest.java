package com.solvevia.playerads.natives;

/**
 * The ad views' requests to the ad servers (VAST/VMAP documents, tracking and error urls), made by
 * the native library APIRequest, which SHAdsManager loads before any ad view is made.
 */
public class APIRequest {

    /**
     * The body of the document at url; empty when the request fails.
     */
    public static native String getRequest(String url);

    /**
     * Reports to a tracking or error url; returns the reply's body, empty when the request fails.
     */
    public static native String postRequest(String url);
}
