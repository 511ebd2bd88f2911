/*
 * Holds three timing settings, two integer delays and a floating-point animation duration, parsed
 * from JSON. valid() fills in 0, 0.6 and 5 for any of them that is still null.
 */
package vcc.viv.ads.business.vcc.entity.config.web;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class Catfish extends BaseConfig {

    public Integer nativeCloseDelay;
    public Double defaultAnimationDuration;
    public Integer showCloseDelay;

    public Catfish() {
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
        // Each opt call returns a primitive with 0 as its default. A missing key therefore gives 0
        // rather than the valid() fallback, for example 0.0 instead of 0.6 for the animation
        // duration.
        nativeCloseDelay = jsonObject.optInt("native_close_delay", 0);
        defaultAnimationDuration = jsonObject.optDouble("default_animation_duration", 0);
        showCloseDelay = jsonObject.optInt("show_close_delay", 0);
    }

    @Override
    public void valid() {
        if (nativeCloseDelay == null) {
            nativeCloseDelay = 0;
        }

        if (defaultAnimationDuration == null) {
            defaultAnimationDuration = 0.6D;
        }

        if (showCloseDelay == null) {
            showCloseDelay = 5;
        }
    }
}
