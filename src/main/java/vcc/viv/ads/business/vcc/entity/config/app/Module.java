/*
 * Reads the integer "logger" setting of the app module section. It defaults to 0 both when absent
 * from the JSON and when never parsed.
 */
package vcc.viv.ads.business.vcc.entity.config.app;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class Module extends BaseConfig {

    public Integer logger = null;

    public Module() {
        this.valid();
    }

    public void parseData(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            this.parseData(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseData(JSONObject json) {
        if (json == null) return;
        // A non-numeric value also yields 0, since optInt falls back.
        this.logger = json.optInt("logger", 0);
    }

    public void valid() {
        if (this.logger == null) this.logger = 0;
    }
}
