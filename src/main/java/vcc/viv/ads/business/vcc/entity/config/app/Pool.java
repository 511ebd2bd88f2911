/*
 * Holds two integer pool sizes, read from "request" and "core", each defaulting to 5 when never
 * parsed.
 */
package vcc.viv.ads.business.vcc.entity.config.app;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class Pool extends BaseConfig {

    public Integer request = null;
    public Integer core    = null;

    public Pool() {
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
        // A missing or non-numeric key yields 0 here. Because valid() only replaces null, a parsed
        // Pool keeps 0 for that field rather than the default 5.
        this.request = json.optInt("request", 0);
        this.core = json.optInt("core", 0);
    }

    public void valid() {
        if (this.request == null) this.request = 5;
        if (this.core == null) this.core = 5;
    }
}
