/*
 * Holds an ad-server response: a numeric code and status, a message, and one Detail per element of
 * the "data" array, kept next to the raw element objects. The constructor runs valid(), so every
 * field starts non-null. parseData(JSONObject) then overwrites the fields from JSON. The String
 * overload parses the text and delegates; on malformed input it prints the stack trace and leaves
 * the fields untouched.
 */
package vcc.viv.ads.business.vcc.entity.ads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class Ad extends BaseConfig {
    public Integer   code    = null;
    public Integer   status  = null;
    public String    message = null;
    // data
    public List<JSONObject> originalData = null;
    public List<Detail>     details      = null;

    public Ad() {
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
        this.code = json.optInt("code", 0);
        this.status = json.optInt("status", 0);
        this.message = json.optString("message", "");
        // Both lists are replaced only when "data" holds an array, and they stay index-aligned:
        // element i of each comes from data[i].
        JSONArray arr = json.optJSONArray("data");
        if (arr != null) {
            List<JSONObject> originData = new ArrayList<>();
            List<Detail> zones = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                // A non-object element gives null here, and it is still stored. Because
                // Detail.parseData(null) returns early, a default Detail is added for it, so both
                // lists keep the array's length.
                JSONObject obj = arr.optJSONObject(i);
                originData.add(obj);
                Detail detail = new Detail();
                detail.parseData(obj);
                zones.add(detail);
            }
            this.details = zones;
            this.originalData = originData;
        }
    }

    public void valid() {
        if (this.code == null) this.code = 0;
        if (this.status == null) this.status = 0;
        if (this.message == null) this.message = "";
        if (this.originalData == null) this.originalData = new ArrayList<>();
        if (this.details == null) this.details = new ArrayList<>();
    }
}
