/*
 * Holds welcome placeholder settings: two countdown durations, a countdown title, a placeholder
 * page URL and HTML, a click landing address and a flag for SDK click handling. parseData reads
 * each value from JSON with an empty, zero or true default. valid(), run by the constructor,
 * refills empty strings and null numbers, so after parsing the integer fields keep a parsed 0
 * while empty strings fall back again.
 */
package vcc.viv.ads.business.vcc.entity.config.web;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class Welcome extends BaseConfig {

    public Integer countdownTimePlaceHold;
    public String placeHoldUrl;
    public String clickPlaceHoldLanding;
    public Boolean isSdkHandlePlaceHoldClick;
    public Integer countdownTime;
    public String countdownTitle;
    public String placeHoldHtml;

    public Welcome() {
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

        // optInt gives 0 for a missing key, so countdownTimePlaceHold and countdownTime end at 0,
        // not the 3 and 6 that valid() gives an unparsed instance.
        countdownTimePlaceHold = jsonObject.optInt("countdown_time_placehold", 0);
        placeHoldUrl = jsonObject.optString("placehold_url", "");
        clickPlaceHoldLanding = jsonObject.optString("click_placehold_landing", "");
        // The default is true both here and in valid(), so a missing key and an unparsed instance
        // agree.
        isSdkHandlePlaceHoldClick = jsonObject.optBoolean("is_sdk_handle_placehold_click", true);
        countdownTime = jsonObject.optInt("countdown_time", 0);
        countdownTitle = jsonObject.optString("countdown_title", "");
        placeHoldHtml = jsonObject.optString("placehold_html", "");
    }

    @Override
    public void valid() {
        if (countdownTimePlaceHold == null) {
            countdownTimePlaceHold = 3;
        }

        if (TextUtils.isEmpty(placeHoldUrl)) {
            // The page address is a system-property base plus a fixed path; with the property
            // unset, a built-in base is used.
            placeHoldUrl = System.getProperty("brirevex.ads.static", "https://static-assets.example") + "/adt/banners/nam2015/4043/min_html5/2022" +
                    "-10-17/designer/welcome-ads-3/welcome-ads/welcome-ads.html";
        }

        if (TextUtils.isEmpty(clickPlaceHoldLanding)) {
            // Like the page URL, this comes from a system property with a built-in fallback, and
            // it is applied whenever the parsed value is empty.
            clickPlaceHoldLanding = System.getProperty("brirevex.ads.landing", "https://adnetwork.example");
        }
        if (isSdkHandlePlaceHoldClick == null) {
            isSdkHandlePlaceHoldClick = true;
        }
        if (countdownTime == null) {
            countdownTime = 6;
        }

        if (TextUtils.isEmpty(countdownTitle)) {
            // Default caption text, used when "countdown_title" is missing or empty.
            countdownTitle = "QC tự đóng sau";
        }

        if (TextUtils.isEmpty(placeHoldHtml)) {
            placeHoldHtml = "";
        }
    }
}
