/*
 * Gathers device, screen and layout details into public fields. The constructor fills build and
 * locale data straight away. collectDeviceInfo needs an Activity and adds the platform code, SDK
 * version, identifiers and screen pixel size. setLayout and setDeviceId overwrite fields with
 * whatever values they are given.
 */
package app.user;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

import device.DeviceInfo.ScreenSize;

import static device.DeviceInfo.getAdvertisingId;
import static device.DeviceInfo.getAndroidId;
import static device.DeviceInfo.session;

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
    public String   osVersion;
    public String   language;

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
        osVersion    = Build.VERSION.RELEASE;
        language     = Locale.getDefault().getLanguage();
    }

    /**
     * A null activity returns early, so platform, ids and screen size keep their empty-string and
     * zero defaults.
     */
    public final void collectDeviceInfo(Activity context) {
        if (context == null) return;
        platform = "1";
        sdkVersion = "2.1.2-dev16";
        packageName= getAdvertisingId(context);
        deviceId   = getAndroidId(context);

        ScreenSize size;
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            // getMetrics fills the metrics object in place; any exception in this block is logged
            // as a warning and the size falls back to a default ScreenSize.
            context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int widthPixels = metrics.widthPixels;
            int heightPixels = metrics.heightPixels;
            size = new ScreenSize(widthPixels, heightPixels);
        } catch (Exception e) {
            session.warning(e.getMessage());
            size = new ScreenSize();
        }
        screenWidth = size.width;
        screenHeight= size.height;
    }

    /**
     * Stores the values unchanged, with no range checks or unit conversion.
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
    /**
     * Overwrites the Android id that collectDeviceInfo stores, so whichever of the two runs last
     * decides the value.
     */
    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
