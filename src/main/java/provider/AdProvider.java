package provider;

/**
 * Who serves an ad slot. Ordinal 0 is the ad network of app.ads.AdManager.
 */
public enum AdProvider {
    /**
     * VCCORP must stay first, because the ordinal is relied on.
     */
    VCCORP,
    GOOGLE,
    NONE
}
