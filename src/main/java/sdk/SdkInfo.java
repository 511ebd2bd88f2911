package sdk;

/**
 * Returned by VccAds.getInfoSdk while the SDK is usable.
 */
public final class SdkInfo {
}
