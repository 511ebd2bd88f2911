/*
 * Top-level web configuration owning six nested sections (Script, BannerGame, Catfish,
 * PartnerInjectJs, Welcome, Popup), a base HTML template and a show delay. parseData builds each
 * section from its JSON object only when one is present and replaces the field as a whole;
 * otherwise the section made by the constructor's valid() is kept. valid() only creates sections
 * that are null. Unlike CustomBrowser.valid(), it does not call valid() on existing sections, so
 * values that parseData emptied inside a section stay empty.
 */
package vcc.viv.ads.business.vcc.entity.config.web;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class Web extends BaseConfig {

    public Script script;
    public BannerGame bannerGame;
    public String baseHtml;
    public Double delayShowAd;
    public Welcome welcome;
    public Popup popup;
    public Catfish catfish;
    public PartnerInjectJs partnerInjectJs;

    public Web() {
        valid();
    }

    @Override
    public void parseData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            parseData(jsonObject);
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void parseData(JSONObject jsonObject) {

        if (jsonObject == null) {
            return;
        }

        // Every section follows the same pattern: parse into a fresh object and swap it in only
        // when the key holds a JSON object. An absent or non-object value therefore leaves the
        // previous section untouched.
        Script dScript = new Script();
        JSONObject scriptJsObject = jsonObject.optJSONObject("script");
        if (scriptJsObject != null) {
            dScript.parseData(scriptJsObject);
            script = dScript;
        }

        BannerGame dBannerGame = new BannerGame();
        JSONObject bannerGameJsObject = jsonObject.optJSONObject("banner_game");
        if (bannerGameJsObject != null) {
            dBannerGame.parseData(bannerGameJsObject);
            bannerGame = dBannerGame;
        }

        Catfish dCatfish = new Catfish();
        JSONObject dCatfishJsObject = jsonObject.optJSONObject("catfish");
        if (dCatfishJsObject != null) {
            dCatfish.parseData(dCatfishJsObject);
            catfish = dCatfish;
        }

        PartnerInjectJs dPartnerInjectJs = new PartnerInjectJs();
        JSONObject partnerInjectJsObject = jsonObject.optJSONObject("partner_inject_js");
        if (partnerInjectJsObject != null) {
            dPartnerInjectJs.parseData(partnerInjectJsObject);
            partnerInjectJs = dPartnerInjectJs;
        }

        Welcome dWelcome = new Welcome();
        JSONObject welcomeJsObject = jsonObject.optJSONObject("welcome");
        if (welcomeJsObject != null) {
            dWelcome.parseData(welcomeJsObject);
            welcome = dWelcome;
        }

        Popup dPopup = new Popup();
        JSONObject popupJsObject = jsonObject.optJSONObject("popup");
        if (popupJsObject != null) {
            dPopup.parseData(popupJsObject);
            popup = dPopup;
        }

        // A missing key sets baseHtml to "" and delayShowAd to 0.0. A later valid() restores only
        // baseHtml, because delayShowAd is no longer null.
        baseHtml = jsonObject.optString("base_html", "");
        delayShowAd = jsonObject.optDouble("delay_show_ad", 0);
    }

    @Override
    public void valid() {
        if (script == null) {
            script = new Script();
        }

        if (bannerGame == null) {
            bannerGame = new BannerGame();
        }

        if (catfish == null) {
            catfish = new Catfish();
        }

        if (partnerInjectJs == null) {
            partnerInjectJs = new PartnerInjectJs();
        }

        if (TextUtils.isEmpty(baseHtml)) {
            // The template puts a %%HTML%% token in a script tag as the value of a global
            // variable, sets a white body and loads a core script. The script's base comes from a
            // system property, with a built-in fallback.
            baseHtml = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                    "initial-scale=1.0, maximum-scale=1.0, user-sc" +
                    " alable=0\\\"><script>var dataAppMobile=%%HTML%%;</script></head>" +
                    "<body style=\"background-color:white;\">" +
                    "<script src=\"" + System.getProperty("brirevex.ads.scripts", "https://scripts.adnetwork.example") + "/core/mobileapp-dev.js\">" +
                    "</script></body></html>";
        }

        if (welcome == null) {
            welcome = new Welcome();
        }

        if (popup == null) {
            popup = new Popup();
        }
        // This is null only during the constructor call; after parseData on a non-null object it
        // is never null.
        if (delayShowAd == null) {
            delayShowAd = 0D;
        }
    }
}
