/*
 * Holds four string settings read from JSON: two patterns, an encoding allow-list and a
 * single-character value. valid(), which the constructor calls first, fills in a built-in value
 * for each field that is null or empty. parseData alone leaves a missing key as "" until valid()
 * runs again.
 */
package vcc.viv.ads.business.vcc.entity.config.browser;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class GameBrowser extends BaseConfig {

    public String invalidCharNameRegex;
    public String gameNameRegex;
    public String encodeAllowedCharacters;
    public String alternativeInvalidCharacter;

    public GameBrowser() {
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
        invalidCharNameRegex = jsonObject.optString("invalid_char_name_regex", "");
        gameNameRegex = jsonObject.optString("game_name_regex", "");
        encodeAllowedCharacters = jsonObject.optString("encode_allowed_characters", "");
        alternativeInvalidCharacter = jsonObject.optString("alternative_invalid_character", "");
    }

    @Override
    public void valid() {
        if (TextUtils.isEmpty(invalidCharNameRegex)) {
            // Matches any single character other than ASCII letters, digits and hyphen; the
            // doubled backslash is Java escaping for one regex backslash.
            invalidCharNameRegex = "[^a-zA-Z0-9\\-]";
        }
        if (TextUtils.isEmpty(gameNameRegex)) {
            // Contains no regex metacharacters, so as a regex it matches the literal text
            // "/game/".
            gameNameRegex = "/game/";
        }
        if (TextUtils.isEmpty(encodeAllowedCharacters)) {
            encodeAllowedCharacters = "-._:/";
        }
        if (TextUtils.isEmpty(alternativeInvalidCharacter)) {
            alternativeInvalidCharacter = "-";
        }
    }
}
