package com.solvevia.playerads.natives;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the native library APIRequest (libAPIRequest, not in the sources): the ad views'
 * requests to the ad servers. Robolectric runs this in place of the native methods (registered in
 * src/test/resources/robolectric.properties). Real HTTP: getRequest GETs the url, postRequest
 * POSTs to it with an empty body; both return the reply's body, or "" when the request fails.
 */
@Implements(APIRequest.class)
public class ShadowAPIRequest {

    @Implementation
    protected static String getRequest(String url) {
        return request("GET", url);
    }

    @Implementation
    protected static String postRequest(String url) {
        return request("POST", url);
    }

    private static String request(String method, String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            if ("POST".equals(method)) {
                connection.setDoOutput(true);
                connection.getOutputStream().close();
            }
            if (connection.getResponseCode() / 100 != 2) {
                return "";
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }
}
