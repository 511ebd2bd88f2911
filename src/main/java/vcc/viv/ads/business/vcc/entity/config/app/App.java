/*
 * Groups the Module, Pool and Timeout sections of the app config. parseData replaces a section
 * only when its key holds a JSON object; otherwise the earlier or default section stays in place.
 */
package vcc.viv.ads.business.vcc.entity.config.app;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class App extends BaseConfig {
    public Module  module  = null;
    public Pool    pool    = null;
    public Timeout timeout = null;

    public App() {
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
        Module module = new Module();
        JSONObject       obj    = json.optJSONObject("module");
        if (obj != null) {
            module.parseData(obj);
            this.module = module;
        }
        Pool pool = new Pool();
        obj = json.optJSONObject("pool");
        if (obj != null) {
            pool.parseData(obj);
            this.pool = pool;
        }
        Timeout timeout = new Timeout();
        obj = json.optJSONObject("timeout");
        if (obj != null) {
            timeout.parseData(obj);
            this.timeout = timeout;
        }
    }

    /**
     * Each child's valid() is called after the null check. This way, fields left null inside an
     * existing section also get their defaults; for example, a Pool with a null core gets 5.
     */
    public void valid() {
        if (this.module == null) this.module = new Module();
        this.module.valid();
        if (this.pool == null) this.pool = new Pool();
        this.pool.valid();
        if (this.timeout == null) this.timeout = new Timeout();
        this.timeout.valid();
    }
}
