/*
 * Holds five JavaScript snippets, some containing %%NAME%% tokens that are not filled in here.
 * valid() checks only for null, so the "" that parseData stores for a missing key survives
 * valid(). The built-in snippets apply only to an instance that has not parsed a JSON object.
 */
package vcc.viv.ads.business.vcc.entity.config.web;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseConfig;

public class Script extends BaseConfig {

    public String runProcess;
    public String closePopup;
    public String closeCatfish;
    public String getStorage;
    public String trueView;

    public Script() {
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
        runProcess = jsonObject.optString("run_process", "");
        closePopup = jsonObject.optString("close_popup", "");
        closeCatfish = jsonObject.optString("close_catfish", "");
        getStorage = jsonObject.optString("get_storage", "");
        trueView = jsonObject.optString("true_view", "");
    }

    @Override
    public void valid() {
        if (runProcess == null) {
            // Each \\\" produces a backslash followed by a quote, so the snippet carries escaped
            // quotes around the %%TA%% token.
            runProcess = "try{appRunProcess(\\\"%%TA%%\\\")}catch(e){}";
        }
        if (closePopup == null) {
            closePopup = "try{window.closePopupAds();}catch(e){}";
        }
        if (closeCatfish == null) {
            // The fallback is an empty string, so with no configured snippet this stays empty.
            closeCatfish = "";
        }
        if (getStorage == null) {
            getStorage = "try{resultStorage(%%SSPID%%, %%DATA%%)}catch(e){}";
        }

        if (trueView == null) {
            // Assigns a global object holding the %%TV%% value, the %%PC%% value as a quoted
            // string and the current time in milliseconds. It then passes that object to a page
            // function inside try/catch, so a missing function does not throw.
            trueView = "window.adsMessTrueView={trueview:%%TV%%,percent:'%%PC%%',time:(new Date()).getTime()};" +
                    "try{admAppTrueview(adsMessTrueView);}catch(e){}";
        }
    }
}
