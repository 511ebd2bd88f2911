/*
 * Combines browser settings: nested Autofill and GameBrowser sections, plus a landing redirect key
 * and a set of characters allowed through encoding. parseData fills each nested section only when
 * its JSON object is present, and otherwise keeps the object the constructor built. valid() makes
 * sure both nested objects exist, applies their own fallbacks, and then defaults the two plain
 * strings.
 */
package vcc.viv.ads.business.vcc.entity.config.browser;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class CustomBrowser extends BaseConfig {

    // for parent key data
    public Autofill autofill;
    public GameBrowser gameBrowser;

    // normal
    public String landingRedirectKey;
    public String encodeAllowedCharacters;

    public CustomBrowser() {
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

        // The parsed object is assigned only when "autofill" holds a JSON object; optJSONObject
        // returns null for a missing or non-object value, so the current instance is kept.
        Autofill autofillData = new Autofill();
        JSONObject autofillJsObject = jsonObject.optJSONObject("autofill");
        if (autofillJsObject != null) {
            autofillData.parseData(autofillJsObject);
            autofill = autofillData;
        }

        GameBrowser gGameBrowser = new GameBrowser();
        JSONObject gameBrowserJsObject = jsonObject.optJSONObject("game_browser");
        if (gameBrowserJsObject != null) {
            gGameBrowser.parseData(gameBrowserJsObject);
            gameBrowser = gGameBrowser;
        }

        landingRedirectKey = jsonObject.optString("landing_redirect_key", "");
        encodeAllowedCharacters = jsonObject.optString("encode_allowed_characters", "");
    }

    @Override
    public void valid() {

        // for parent key data
        if (autofill == null) {
            autofill = new Autofill();
        }
        // This runs even on an existing instance, so fields that its own parseData left empty get
        // their fallbacks.
        autofill.valid();

        // for normal
        if (TextUtils.isEmpty(landingRedirectKey)) {
            landingRedirectKey = "re";
        }
        if (TextUtils.isEmpty(encodeAllowedCharacters)) {
            // This fallback differs from GameBrowser's, which also allows ':' and '/'.
            encodeAllowedCharacters = "-._";
        }

        if (gameBrowser == null) {
            gameBrowser = new GameBrowser();
        }
        gameBrowser.valid();
    }
}
