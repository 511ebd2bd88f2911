package ads.placement;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.annotations.Expose;

import ads.BaseAdView;

import model.ExtraInfo;
import model.UserInfo;

import org.json.JSONObject;

import vcc.viv.ads.business.vcc.entity.ads.Detail;

public final class AdStore {
    @Expose(deserialize = false, serialize = false)
    public ViewGroup container;
    @Expose(deserialize = false, serialize = false)
    public BaseAdView position;

    public Detail detail;

    public String versionNumber;
    public String versionString;
    public String appId;
    public String deviceId;
    public UserInfo settings;
    public ExtraInfo adBlockConfig;
    public long loadTime;
    public String adIdA;
    public String adIdB;

    public JSONObject json;

    public AdStore(ConstraintLayout container, String versionNumber, String versionString, String appId, String deviceId, UserInfo settings, ExtraInfo adBlockConfig) {
        this.container = container;
        this.detail = null;
        this.json = null;

        this.versionNumber = versionNumber;
        this.versionString = versionString;
        this.appId = appId;
        this.deviceId = deviceId;
        this.settings = settings;
        this.adBlockConfig = adBlockConfig;

        setDefaults();
    }

    public final void setDefaults() {
        if(detail == null) {
            detail = new Detail();
        }

        if(json == null) {
            json = new JSONObject();
        }

        if (TextUtils.isEmpty(versionNumber))
            versionNumber = "";
        if (TextUtils.isEmpty(versionString))
            versionString = "";
        if (TextUtils.isEmpty(appId))
            appId = "";

        if (settings == null)
            settings = new UserInfo();

        if (adBlockConfig == null)
            adBlockConfig = new ExtraInfo();

        if (TextUtils.isEmpty(adIdA))
            adIdA = "";
        if (TextUtils.isEmpty(adIdB))
            adIdB = "";
    }
}
