/*
 * Holds four storage key names for user name, email, address and phone, read from a JSON object
 * and backed by fixed fallback keys. The constructor calls valid() so a fresh instance already
 * holds the fallbacks. parseData then overwrites every field, turning absent keys into empty
 * strings, and a later valid() call restores the fallback for any field left empty.
 */
package vcc.viv.ads.business.vcc.entity.config.browser;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class Autofill extends BaseConfig {

    public String userNameKey;
    public String userEmailKey;
    public String userAddressKey;
    public String userPhoneKey;

    public Autofill() {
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
        // A missing key yields "" rather than null, so the field stays empty until valid() runs
        // again.
        userNameKey = jsonObject.optString("user_name_key", "");
        userEmailKey = jsonObject.optString("user_email_key", "");
        userAddressKey = jsonObject.optString("user_address_key", "");
        userPhoneKey = jsonObject.optString("user_phone_key", "");
    }

    @Override
    public void valid() {
        // TextUtils.isEmpty treats null and "" alike, so both an absent and a blank value get the
        // fallback key.
        if (TextUtils.isEmpty(userNameKey)) {
            userNameKey = "_vcc_u_name";
        }
        if (TextUtils.isEmpty(userEmailKey)) {
            userEmailKey = "_vcc_u_email";
        }
        if (TextUtils.isEmpty(userAddressKey)) {
            userAddressKey = "_vcc_u_address";
        }
        if (TextUtils.isEmpty(userPhoneKey)) {
            userPhoneKey = "_vcc_u_phone";
        }
    }
}
