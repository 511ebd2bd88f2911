/*
 * Holds seven popup settings: a boolean, a double close delay and five integer limits and delays.
 * parseData uses the same JSON defaults that valid() uses for nulls, so a missing key and a fresh
 * instance end with equal values; for example, limitTotalCount is 5 either way.
 */
package vcc.viv.ads.business.vcc.entity.config.web;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class Popup extends BaseConfig {

    public Boolean limitByAppActive;
    public Double nativeCloseDelay;
    public Integer showDuration;
    public Integer limitAppActiveCount;
    public Integer delayShow;
    public Integer limitTotalCount;
    public Integer showCloseDelay;

    public Popup() {
        valid();
    }

    @Override
    public void parseData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            parseData(jsonObject);
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void parseData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Unlike the other config classes, the defaults here match valid(). For example, a missing
        // "show_duration" gives 3600, the same as an unparsed instance.
        limitByAppActive = jsonObject.optBoolean("limit_by_app_active", true);
        nativeCloseDelay = jsonObject.optDouble("native_close_delay", 0.5);
        showDuration = jsonObject.optInt("show_duration", 3600);
        limitAppActiveCount = jsonObject.optInt("limit_app_active_count", 1);

        delayShow = jsonObject.optInt("delay_show", 2);
        limitTotalCount = jsonObject.optInt("limit_total_count", 5);
        showCloseDelay = jsonObject.optInt("show_close_delay", 5);
    }

    @Override
    public void valid() {
        // After parseData on a non-null object none of these fields can be null, because each opt
        // call returns a primitive. These checks therefore matter only for an unparsed instance.
        if (limitByAppActive == null) {
            limitByAppActive = true;
        }
        if (nativeCloseDelay == null) {
            nativeCloseDelay = 0.5D;
        }
        if (showDuration == null) {
            showDuration = 3600;
        }
        if (limitAppActiveCount == null) {
            limitAppActiveCount = 1;
        }

        if (delayShow == null) {
            delayShow = 2;
        }
        if (limitTotalCount == null) {
            limitTotalCount = 5;
        }
        if (showCloseDelay == null) {
            showCloseDelay = 5;
        }
    }
}
