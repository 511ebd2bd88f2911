/*
 * Builds a small parameter map of OS and version fields. Both v and vstr carry the SDK version,
 * whereas AdsRequestParams sends the app version as v.
 */
package ads2;

import java.util.HashMap;

import model.AppInfo;
import model.DeviceInfo;

@SuppressWarnings("unused")
public final
class SdkParams extends HashMap<String, String> {

    public SdkParams(DeviceInfo device, AppInfo app) {
        put("os", device.os);
        put("vnum", app.versionNumber);
        put("v", app.sdkVersion);
        put("vstr", app.sdkVersion);
    }
}
