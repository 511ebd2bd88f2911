/*
 * Static helpers that read device data from an Activity: the Android ID, advertising ID, last GPS
 * location and SIM carrier name. Failures are absorbed rather than thrown. The advertising ID
 * falls back to an empty string, the location to null and the carrier to an empty name, with stack
 * traces printed. The shared session logger records why a location is missing.
 */
package device;

import ads.core.AdsLogger;

public final class DeviceInfo {

    public static final AdsLogger session = AdsLogger.getInstance();

    public static final class Carrier {
        public String operatorName;

        public Carrier(String operatorName) {
            this.operatorName = operatorName;
        }
    }

    public static final class Coordinates {
        public double latitude;
        public double longitude;

        public Coordinates(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static final class ScreenSize {
        /**
         * The defaults of 1080 by 1920 apply only through the no-argument constructor.
         */
        public int width = 1080;
        public int height = 1920;

        public ScreenSize() {}

        public ScreenSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static String getAndroidId(android.app.Activity activity) {
        return android.provider.Settings.Secure.getString(activity.getContentResolver(), "android_id");
    }

    public static String getAdvertisingId(android.app.Activity activity) {
        try {
            // This call blocks, and any exception it raises yields an empty string.
            return com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @android.annotation.SuppressLint({"MissingPermission"})
    public static Coordinates getLocation(android.app.Activity activity) {
        try {
            app.log.Logger logger;
            String message = "";
            // 0 is PackageManager.PERMISSION_GRANTED. Without the coarse permission, the method
            // logs the missing grant and returns null.
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                android.location.Location lastKnownLocation = ((android.location.LocationManager) activity.getSystemService("location")).getLastKnownLocation("gps");
                // With no stored GPS fix, the method also returns null, after logging
                // Null[Location].
                if (lastKnownLocation != null) {
                    return new Coordinates(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                }
                logger = session;
                message = "Null[Location]";
            } else {
                logger = session;
                message = "Permission[ACCESS_COARSE_LOCATION]'s required grant";
            }
            logger.info(message);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Carrier getCarrier(android.app.Activity activity) {
        try {
            android.telephony.TelephonyManager telephonyManager = (android.telephony.TelephonyManager) activity.getSystemService("phone");
            String networkOperator = telephonyManager.getNetworkOperator();
            // The operator string's first three characters and the rest are parsed only as a
            // check. Non-numeric or too-short text throws, and the catch returns Carrier(""). For
            // example, "31026" passes while "31" fails. An empty string skips the check.
            if (!android.text.TextUtils.isEmpty(networkOperator)) {
                Integer.parseInt(networkOperator.substring(0, 3));
                Integer.parseInt(networkOperator.substring(3));
            }
            return new Carrier(telephonyManager.getSimOperatorName());
        } catch (Exception e) {
            e.printStackTrace();
            return new Carrier("");
        }
    }

}
