/*
 * Holds the host app's identity for ad requests, set once from the constructor's arguments.
 */
package model;

/**
 * The host app as the ad server sees it.
 */
public final class AppInfo {
    public String appId;
    public String appName;
    public String version;
    public String versionNumber;
    public String versionString;
    public String platform;
    public String sdkVersion;

    public AppInfo(String appId, String appName, String appVersion, String platform, String sdkVersion) {
        this.appId = appId;
        this.appName = appName;
        // The one appVersion fills version, versionNumber and versionString alike, so "2.1" gives
        // all three the same text.
        this.version = appVersion;
        this.versionNumber = appVersion;
        this.versionString = appVersion;
        this.platform = platform;
        this.sdkVersion = sdkVersion;
    }
}
