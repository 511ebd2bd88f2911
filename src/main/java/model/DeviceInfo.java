/*
 * Holds device fields for ad requests. The one-argument constructor leaves every field but
 * deviceId null or zero; the long one fills all but extra and expandedHeightDp.
 */
package model;

/**
 * The device as the ad server sees it.
 */
public final class DeviceInfo {
    public String advertisingId;
    public String deviceId;
    public String model;
    public String brand;
    public String os;
    public String language;
    public String network;
    public double longitude;
    public double latitude;
    public int screenSize;
    public int screenHeight;
    public String extra;
    /**
     * Height of an expanded catfish ad, in dp.
     */
    public int expandedHeightDp;

    public DeviceInfo(String deviceId) {
        this.deviceId = deviceId;
    }

    public DeviceInfo(String advertisingId, String deviceId, String model, String brand, String os, String language,
            String network, double longitude, double latitude, int screenWidth, int screenHeight) {
        this.advertisingId = advertisingId;
        this.deviceId = deviceId;
        this.model = model;
        this.brand = brand;
        this.os = os;
        this.language = language;
        this.network = network;
        this.longitude = longitude;
        this.latitude = latitude;
        // screenSize receives the screenWidth argument, so a 1080 by 2340 screen stores 1080 here
        // and 2340 in screenHeight.
        this.screenSize = screenWidth;
        this.screenHeight = screenHeight;
    }
}
