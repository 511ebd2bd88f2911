package com.solvevia.securitysdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library SecureSDK (libSecureSDK, not in the sources): its call to the
 * player licence server, verifyPlayerSdk. Robolectric runs this in place of the native method
 * (registered in src/test/resources/robolectric.properties). The licence server is not rebuilt:
 * like a server that knows no licence, this stand-in refuses every player, so the licence check
 * stays in force.
 */
@Implements(SecureSDK.class)
public class ShadowSecureSDK {

    /**
     * The licence server's reply to the player's request: code 1 would accept the player; this
     * one never does.
     */
    @Implementation
    protected static String verifyPlayerSdk(String appKey, String playerId, String timestamp, String token,
                                            String paramsSecure) {
        return "{\"code\":0,\"message\":\"No licence for this player\"}";
    }
}
