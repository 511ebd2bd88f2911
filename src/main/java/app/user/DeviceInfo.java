package app.user;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

import util.DeviceUtils;

/**
 * Device and layout values, gathered from the activity and set from the caller.
 */
public final class DeviceInfo {

    // Device
    public String   sdkVersion = "";
    public String   platform   = "";
    public String   deviceId   = "";
    public String   packageName= "";
    public int      screenHeight = 0;
    public int      screenWidth = 0;
    public String   manufacturer;
    public String   device;
    public String   model;
    public String   osName;

    // Layout
    public int paddingTop;
    public int paddingLeft;
    public int paddingBottom;
    public int paddingRight;
    public int width;
    public int height;
    public int density;
    public boolean fullscreen;



    public DeviceInfo() {
        manufacturer = Build.MANUFACTURER;
        device       = Build.DEVICE;
        model        = Build.MODEL;
        osName       = "android";
    }

    public final void collectDeviceInfo(Activity context) {
        // With a null activity every field keeps its default: empty strings and zero sizes.
        if (context == null) return;
        platform = "1";
        sdkVersion = "2.1.2-dev16";
        // packageName is filled with the advertising id, not the package name.
        packageName= DeviceUtils.getAdvertisingId(context);
        deviceId   = DeviceUtils.getAndroidId(context);

        DeviceUtils.ScreenSize size;
        // If the display cannot be read, the default ScreenSize is used instead of failing.
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int widthPixels = metrics.widthPixels;
            int heightPixels = metrics.heightPixels;
            size = new DeviceUtils.ScreenSize(widthPixels, heightPixels);
        } catch (Exception e) {
            DeviceUtils.logger.warning(e.getMessage());
            size = new DeviceUtils.ScreenSize();
        }
        screenWidth = size.width;
        screenHeight= size.height;
    }

    /**
     * Values are stored as given, with no checks on range or units.
     */
    public final void setLayout(int paddingTop, int paddingLeft, int paddingBottom, int paddingRight, boolean fullscreen, int width, int height, int density) {
        this.paddingTop = paddingTop;
        this.paddingLeft = paddingLeft;
        this.paddingBottom = paddingBottom;
        this.paddingRight = paddingRight;
        this.fullscreen = fullscreen;
        this.width = width;
        this.height = height;
        this.density = density;
    }
    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
