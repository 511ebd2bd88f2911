/*
 * Describes one ad creative: its source, size, price and bidder fields, plus a nested Ext. The
 * constructor calls valid(), which fills each null field with 0 or an empty string and gives ext a
 * default Ext. parseData(JSONObject) then overwrites each field from the key it reads. The String
 * overload parses the text first; if that fails it prints the stack trace and changes nothing.
 */
package vcc.viv.ads.business.vcc.entity.ads;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class Src extends BaseConfig {
    // common
    public String  src          = null;
    public Integer height       = null;
    public Integer width        = null;
    public String  cpm          = null;
    public String  company      = null;
    public Integer dspId        = null;
    public Integer titanium     = null;
    public Integer expire       = null;
    public Integer responseType = null;
    public String  dealId       = null;
    public String  adId         = null;
    public Integer isBackFill   = null;
    public Integer hbr          = null;
    public String  vpaid        = null;
    // ext
    public Ext     ext          = null;

    public Src() {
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
        // Each opt call falls back to 0 or "" when the key is absent, and optInt also falls back
        // when the value is not a number. After parsing, none of these fields is null.
        this.src = json.optString("src", "");
        this.height = json.optInt("height", 0);
        this.width = json.optInt("width", 0);
        this.cpm = json.optString("cpm", "");
        this.company = json.optString("company", "");
        this.dspId = json.optInt("dspId", 0);
        this.titanium = json.optInt("titanium", 0);
        this.expire = json.optInt("expire", 0);
        this.responseType = json.optInt("response_type", 0);
        this.dealId = json.optString("dealId", "");
        this.adId = json.optString("adId", "");
        this.isBackFill = json.optInt("isBackFill", 0);
        this.hbr = json.optInt("hbr", 0);
        this.vpaid = json.optString("vpaid", "");
        // The Ext is built up front but assigned only when "ext" holds an object. Otherwise
        // this.ext keeps its earlier value, which is the default Ext from construction.
        Ext cls = new Ext();
        JSONObject obj = json.optJSONObject("ext");
        if (obj != null) {
            cls.parseData(obj);
            this.ext = cls;
        }
    }

    public void valid() {
        if (this.src == null) this.src = "";
        if (this.height == null) this.height = 0;
        if (this.width == null) this.width = 0;
        if (this.cpm == null) this.cpm = "";
        if (this.company == null) this.company = "";
        if (this.dspId == null) this.dspId = 0;
        if (this.titanium == null) this.titanium = 0;
        if (this.expire == null) this.expire = 0;
        if (this.responseType == null) this.responseType = 0;
        if (this.dealId == null) this.dealId = "";
        if (this.adId == null) this.adId = "";
        if (this.isBackFill == null) this.isBackFill = 0;
        if (this.hbr == null) this.hbr = 0;
        if (this.ext == null) this.ext = new Ext();
        // This runs on a new or an existing Ext alike, so a null nonInPage inside it is refilled
        // with "0".
        this.ext.valid();
        if (this.vpaid == null) this.vpaid = "";
    }
}
