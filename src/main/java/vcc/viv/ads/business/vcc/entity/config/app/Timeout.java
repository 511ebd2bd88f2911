/*
 * Holds connect, read and write timeout values, each defaulting to 10 when never parsed.
 */
package vcc.viv.ads.business.vcc.entity.config.app;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class Timeout extends BaseConfig {
    public Integer connect = null;
    public Integer read    = null;
    public Integer write   = null;

    public Timeout() {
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
        // Parsing fills each field with 0 when its key is absent or not numeric. Since valid()
        // only replaces null, the default 10 applies only to fields never parsed: {"read":30}
        // gives connect 0, read 30, write 0.
        this.connect = json.optInt("connect", 0);
        this.read = json.optInt("read", 0);
        this.write = json.optInt("write", 0);
    }

    public void valid() {
        if (this.connect == null) this.connect = 10;
        if (this.read == null) this.read = 10;
        if (this.write == null) this.write = 10;
    }
}
