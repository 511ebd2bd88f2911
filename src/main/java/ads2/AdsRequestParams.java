/*
 * Builds the query parameters for one ad request as a string map, filled entirely in the
 * constructor: app and device fields, the ad slot ids joined into one value, the slot's lsn and
 * rps, the four extra values and, when a user is given, the user's details. AdsRequester creates
 * it after its checks pass and attaches it as the params of a GET request.
 */
package ads2;

import java.util.HashMap;

import model.AdInfo;
import model.AppInfo;
import model.DeviceInfo;
import model.UserInfo;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public final
class AdsRequestParams extends HashMap<String, String> {
    private final AdInfo adInfo;
    private final String detail;

    private final String uValue;
    private final String pValue;
    private final String cValue;

    private final UserInfo userInfo;

    public AdsRequestParams(
            AppInfo app, DeviceInfo device, AdInfo adInfo,
            String detail,
            String pValue, String uValue, String cValue,
            UserInfo userInfo
    ) {
        this.adInfo = adInfo;
        this.detail = detail;

        this.pValue = pValue;
        this.uValue = uValue;
        this.cValue = cValue;

        this.userInfo = userInfo;

        // App
        put("appid", app.appId);
        put("v", app.version);
        put("vnum", app.versionNumber);
        put("sdkVersion", app.sdkVersion);

        // Device
        put("ifa", device.advertisingId);
        put("did", device.deviceId);
        put("sh", String.valueOf(device.screenHeight));
        put("os", device.os);
        put("n", device.network);
        put("lat", String.valueOf(device.latitude));
        put("lon", String.valueOf(device.longitude));

        // Ads Info
        StringBuilder strAds = new StringBuilder();

        // Joins the slot ids with commas and no trailing separator, so ids ["a","b","c"] give
        // "a,b,c" and an empty list gives "". A null list would throw here; AdsRequester returns
        // before constructing when the ids are null.
        for (int i = 0; i < this.adInfo.ids.size(); i++) {
            String ads = adInfo.ids.get(i);
            String split = (i == 0) ? "" : ",";
            strAds.append(split).append(ads);
        }
        put("adslots", strAds.toString());
        put("lsn", this.adInfo.lsn);
        put("rps", this.adInfo.rps);
        // Width and height are always sent, as empty strings.
        put("width", "");
        put("height", "");
        put("isdetail", this.detail);

        put("p", this.pValue);
        put("u", this.uValue);
        put("c", this.cValue);

        // User parameters
        if (this.userInfo != null) {
            put("id", this.userInfo.id);
            put("_vcc_u_name", this.userInfo.name);
            put("_vcc_u_email", this.userInfo.email);
            put("_vcc_u_address", this.userInfo.address);
            put("_vcc_u_phone", this.userInfo.phone);
        }
    }
}
