/*
 * Holds one setting, showCloseDelay, read from "show_close_delay" and defaulted to 5 by valid(),
 * which the constructor runs.
 */
package vcc.viv.ads.business.vcc.entity.config.web;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class BannerGame extends BaseConfig {

    public Integer showCloseDelay;

    public BannerGame() {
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
        // optInt returns a non-null 0 when the key is missing. After parsing, valid() therefore
        // leaves this value unchanged, and the fallback 5 applies only to an unparsed instance.
        showCloseDelay = jsonObject.optInt("show_close_delay", 0);
    }

    @Override
    public void valid() {

        if (showCloseDelay == null) {
            showCloseDelay = 5;
        }
    }
}
