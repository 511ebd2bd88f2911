/*
 * Maps one zone entry of an ad response: request, zone and slot ids, a display type, a location
 * and a list of Src creatives. Construction fills defaults through valid(), and
 * parseData(JSONObject) overwrites them. The String overload parses the text first; on malformed
 * input it prints the stack trace and changes nothing.
 */
package vcc.viv.ads.business.vcc.entity.ads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class Detail extends BaseConfig {
    public String                    requestId   = null;
    public String                    zoneId      = null;
    public String                    adSlotId    = null;
    /**
     * This is a primitive int, so valid() has nothing to fill; it starts at 0.
     */
    public int                       displayType = 0;
    public String                    location    = null;
    public List<Src>                 src         = null;

    public Detail() {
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
        this.requestId = json.optString("requestid", "");
        this.zoneId = json.optString("zone_id", "");
        this.adSlotId = json.optString("ad_slot_id", "");
        this.zoneId = json.optString("zone_id", "");
        this.displayType = json.optInt("display_type", 0);
        this.location = json.optString("location", "");
        // The src list is replaced only when the key holds an array. Otherwise the earlier list is
        // kept, which is empty after construction.
        JSONArray arr = json.optJSONArray("src");
        if (arr != null) {
            List<Src> list = new ArrayList<>();
            for (int i = 0; i < arr.length(); ++i) {
                JSONObject obj = arr.optJSONObject(i);
                // Unlike Ad, this skips non-object elements, so src can be shorter than the JSON
                // array: [{..}, 5, {..}] yields two entries.
                if (obj != null) {
                    Src cls = new Src();
                    cls.parseData(obj);
                    list.add(cls);
                }
            }
            this.src = list;
        }
    }

    public void valid() {
        if (this.requestId == null) this.requestId = "";
        if (this.zoneId == null) this.zoneId = "";
        if (this.adSlotId == null) this.adSlotId = "";
        if (this.location == null) this.location = "";
        if (this.src == null) this.src = new ArrayList<>();
    }
}
