/*
 * Holds ad settings: the constructor fills defaults through setDefaults, then parseConfig
 * overwrites every field but welcome from JSON keys, where missing keys yield 0, false or an empty
 * string rather than those defaults.
 */
package ads.config;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class AdConfig {
    public List<String> displayPosBlacklist;
    public Integer crashBlockInterval;
    public Integer allAdsDisabled;
    public Integer sdkSuspended;

    public WelcomeSettings welcome;

    public Boolean supported;
    public String sspDomain;

    public final void parseConfig(JSONObject json) {
                String pos = json.optString("display_pos_blacklist", "");
                // Brackets are stripped and the rest split on commas with spaces kept, so "[a, b]"
                // gives "a" and " b"; a missing key gives one empty-string element.
                List<String> black = Arrays.asList(pos.replace("[", "").replace("]", "").split(","));
                displayPosBlacklist = black;

                crashBlockInterval = json.optInt("crash_block_interval", 0);

                allAdsDisabled = json.optInt("is_all_ads_disabled", 0);

                sdkSuspended = json.optInt("is_sdk_suspended", 0);

                supported = json.optBoolean("is_supported", false);

                sspDomain = json.optString("ssp_domain", "");

                WelcomeSettings settings = new WelcomeSettings();
                JSONObject object = json.optJSONObject("welcome");
                // Without a welcome object the field keeps its old value; otherwise its ratio
                // stays 0.5 unless a nested welcome object sets min_request_time_out, which
                // defaults to 0.
                if (object != null) {
                    RatioConfig ration = new RatioConfig();

                    JSONObject child = object.optJSONObject("welcome");
                    if (child != null) {
                        double ratio = child.optDouble("min_request_time_out", 0);
                        ration.ratio = ratio;
                        settings.ratioConfig = ration;
                    }

                    welcome = settings;
                }

    }

    public AdConfig () {
        setDefaults();
        }

        /**
         * The blacklist is reset on every call and the other fields only when null or empty, so a
         * later call keeps parsed values except an empty sspDomain.
         */
        public final void setDefaults() {
            this.displayPosBlacklist = new ArrayList<>();


            if (crashBlockInterval == null) {
                this.crashBlockInterval = 60 * 60 * 24 * 3;
            }
            if (allAdsDisabled == null) {
                this.allAdsDisabled = 0;
            }
            if (sdkSuspended == null) {
                this.sdkSuspended = 0;
            }

            if (supported == null) {
                this.supported = true;
            }

            if (TextUtils.isEmpty(sspDomain)) {
                this.sspDomain = "sspapi.example";
            }

            if (welcome == null) {
                this.welcome = new WelcomeSettings();
            }
        }

}
