package com.solvevia.playerexts;

/**
 * Calls of the native SecureSDK library that the player uses; the library must be loaded first.
 */
public class PlayerExtension {

    /**
     * Returns the reply of the thumbnail server for the video at the given time, as JSON text:
     * {"success": "true", "data": {"url": ...}}.
     */
    public native static String getUrlImage(String videoId, String time);
}
