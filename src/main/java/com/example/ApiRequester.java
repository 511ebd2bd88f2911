/*
 * Returns the string APIRequest.getRequest gives for a URL, or an empty string on any exception.
 */
package com.example;

import com.solvevia.playerads.natives.APIRequest;

public final class ApiRequester {

    public final String url;

    public ApiRequester(String url) {
        this.url = url;
    }

    public final String fetch() {
        try {
            // Permits all thread-policy operations, so the request may run on the calling thread,
            // including the main thread.
            android.os.StrictMode.setThreadPolicy(
                    new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build()
            );
            return APIRequest.getRequest(url);
        } catch (Exception e) {
            return "";
        }
    }
}
