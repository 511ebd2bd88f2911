/*
 * Holds the remote configuration: app settings, three URL scheme lists, the web, domain and
 * custom-browser sections, a version and a close-redirect URL. The constructor calls valid(), so
 * every section exists with its own defaults. parseData builds each section fresh and replaces the
 * current one only when its key holds an object. version and redirectClose are always overwritten,
 * with "" when missing.
 */
package vcc.viv.ads.business.vcc.entity.config;

import android.text.TextUtils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

import vcc.viv.ads.business.vcc.entity.config.app.App;
import vcc.viv.ads.business.vcc.entity.config.browser.CustomBrowser;
import vcc.viv.ads.business.vcc.entity.config.web.Web;

public class Config extends BaseConfig {

    public App           app;
    public f.UrlSchemes  schemes;
    public Web           web;
    public Domain        domain;
    public CustomBrowser customBrowser;
    public String        version;
    public String        redirectClose;

    public Config() {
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
        App app = new App();
        JSONObject obj = json.optJSONObject("app");
        if (obj != null) {
            app.parseData(obj);
            this.app = app;
        }
        f.UrlSchemes schemes = new f.UrlSchemes();
        obj = json.optJSONObject("schemes");
        if (obj != null) {
            // Each value is read as a bracketed, comma-separated string: "[a,b]" loses its
            // brackets and splits into "a" and "b". Spaces are not trimmed, so "[a, b]" gives "a"
            // and " b". A missing key gives a one-element list holding "". The lists come from
            // Arrays.asList, so they are fixed-size.
            String str0 = obj.optString("other", "").replace("[", "").replace("]", "");
            schemes.a = Arrays.asList(str0.split(","));
            String str1 = obj.optString("vccorp", "").replace("[", "").replace("]", "");
            schemes.b = Arrays.asList(str1.split(","));
            String str2 = obj.optString("admicro", "").replace("[", "").replace("]", "");
            schemes.c = Arrays.asList(str2.split(","));
            this.schemes = schemes;
        }
        Web web = new Web();
        obj = json.optJSONObject("web");
        if (obj != null) {
            web.parseData(obj);
            this.web = web;
        }
        Domain domain = new Domain();
        obj = json.optJSONObject("domain");
        if (obj != null) {
            domain.parseData(obj);
            this.domain = domain;
        }
        CustomBrowser customBrowser = new CustomBrowser();
        obj = json.optJSONObject("custom_browser");
        if (obj != null) {
            customBrowser.parseData(obj);
            this.customBrowser = customBrowser;
        }
        this.version = json.optString("version", "");
        this.redirectClose = json.optString("redirect_close_ads_url", "");
    }

    public void valid() {
        if (this.app == null) this.app = new App();
        if (this.schemes == null) this.schemes = new f.UrlSchemes();
        if (this.web == null) this.web = new Web();
        if (this.domain == null) this.domain = new Domain();
        if (this.customBrowser == null) this.customBrowser = new CustomBrowser();
        // parseData can leave version and redirectClose as "", which is why these checks use
        // isEmpty rather than a null test. They take effect only when valid() runs after parsing.
        if (TextUtils.isEmpty(this.version)) this.version = "0.0";
        // The default is the host from system property brirevex.ads.media, or the built-in host
        // when that property is unset, followed by /actionsdk/close.html.
        if (TextUtils.isEmpty(this.redirectClose)) this.redirectClose = System.getProperty("brirevex.ads.media", "https://media1.adnetwork.example") + "/actionsdk/close.html";
    }
}
