package com.example;

/**
 * Settings shared by the ad views.
 */
public final class AdConfigDefaults {

    /**
     * Seconds before an ad may be skipped; each VAST ad played sets it from its skip offset.
     */
    public static int skipDuration = 6;

    /**
     * Seconds of the countdown before a VPAID ad may be skipped.
     */
    public static int value = 5;

    /**
     * Seconds into the content at which mid-roll ads are placed by default.
     */
    public static int adPositionSeek = 20;
}
