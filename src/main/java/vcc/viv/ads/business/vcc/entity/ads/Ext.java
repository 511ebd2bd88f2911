/*
 * Reads the "non_inpage" flag from a creative's "ext" object.
 */
package vcc.viv.ads.business.vcc.entity.ads;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class Ext extends BaseConfig {

    public String nonInPage = null;
    public Ext() {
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
        // A missing key yields an empty string here, while valid() only fills null with "0". A
        // parsed Ext without the key therefore holds "" rather than "0".
        this.nonInPage = json.optString("non_inpage", "");
    }

    public void valid() {
        if (this.nonInPage == null) this.nonInPage = "0";
    }
}
