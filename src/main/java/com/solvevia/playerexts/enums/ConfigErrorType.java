package com.solvevia.playerexts.enums;

/**
 * Why PlayerConfig's set-up or licence check failed.
 */
public enum ConfigErrorType {
    /** The native extension did not load, or the licence server gave no usable reply. */
    CONFIG_PREBUILD,
    /** The app does not hold the INTERNET permission. */
    MANIFEST_PERMISSION,
    /** The licence server refused the player. */
    PLAYER_AUTHENTICATION,
    /** The app key or the secret key is empty. */
    PARAMESTER_REQUIRED
}
