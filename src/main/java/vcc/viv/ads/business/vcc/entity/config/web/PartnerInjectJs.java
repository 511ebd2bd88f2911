/*
 * Holds a maximum injection delay and a JavaScript snippet. When they are null or empty, valid()
 * supplies 3 and a built-in loader script.
 */
package vcc.viv.ads.business.vcc.entity.config.web;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class PartnerInjectJs extends BaseConfig {

    public Integer maxDelayInject;
    public String defaultJs;

    public PartnerInjectJs() {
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
        maxDelayInject = jsonObject.optInt("max_delay_inject", 0);
        defaultJs = jsonObject.optString("default_js", "");
    }

    @Override
    public void valid() {

        if (maxDelayInject == null) {
            maxDelayInject = 3;
        }

        // The check is isEmpty, so a "default_js" value of "" or a missing key is replaced on the
        // next valid() call.
        if (TextUtils.isEmpty(defaultJs)) {
            // The default defines a function that appends an async script element to the document
            // head, calls the second argument once the script has loaded and the third on error.
            // It then calls that function with a path whose base comes from a system property,
            // falling back to a built-in base when the property is unset.
            defaultJs = "function _admloadJs(d,b,c){var a=document.createElement(\"script\");a.type=\"text/javascript\";a.async=!0;a.src=d;2<=arguments.length&&(a.onload=b,a.onreadystatechange=function(){4!=a.readyState&&\"complete\"!=a.readyState||b()});a.onerror=function(){if(\"undefined\"!=typeof c)try{c()}catch(e){}};document.getElementsByTagName(\"head\")[0].appendChild(a)};_admloadJs('" + System.getProperty("brirevex.ads.scripts", "https://scripts.adnetwork.example") + "/dev/inapp.js')";
        }
    }
}
