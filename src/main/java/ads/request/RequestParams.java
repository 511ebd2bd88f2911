/*
 * Flattens device and app info into a string map of request parameters, one key per field, with
 * null fields stored as null values.
 */
package ads.request;

import java.util.HashMap;

import model.AppInfo;
import model.DeviceInfo;

public final class RequestParams extends HashMap<String, String> {

    public RequestParams(DeviceInfo device, AppInfo app) {
        put("os", device.os);
        put("device_id", device.deviceId);

        put("vnum", app.versionNumber);
        put("vstr", app.versionString);
        put("appid", app.appId);
    }

}
