/*
 * Holds the dev and release API hosts. In valid(), both default to the host from system property
 * brirevex.ads.ssp, or to the built-in host when that property is unset.
 */
package vcc.viv.ads.business.vcc.entity.config;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class Domain extends BaseConfig {
    public String dev;
    public String release;

    public Domain() {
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
        // A missing key keeps the host already set, the default one unless parsed before.
        this.dev = json.optString("dev", this.dev);
        this.release = json.optString("release", this.release);
    }

    /**
     * isEmpty also catches an empty string, so a parsed "" for either key is replaced the next
     * time valid() is called.
     */
    public void valid() {
        if (TextUtils.isEmpty(this.dev)) this.dev = System.getProperty("brirevex.ads.ssp", "https://sspapi.adnetwork.example");
        if (TextUtils.isEmpty(this.release)) this.release = System.getProperty("brirevex.ads.ssp", "https://sspapi.adnetwork.example");
    }
}
