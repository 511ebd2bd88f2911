/*
 * Carries the state of one ad placement: its host layout and view, ad Detail, ids, user and extra
 * info, raw JSON, a per-ad identity and a domain. The constructor copies its arguments and then
 * setDefaults swaps each null or empty field it covers for an empty string or a new object, so
 * those fields are never null right after construction.
 */
package ads.placement;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.gson.annotations.Expose;

import core.BaseAdView;

import model.ExtraInfo;
import model.UserInfo;

import java.util.UUID;

import org.json.JSONObject;

import vcc.viv.ads.business.vcc.entity.ads.Detail;

public final class AdStore {
    @Expose(deserialize = false, serialize = false)
    public ViewGroup layout;
    @Expose(deserialize = false, serialize = false)
    public BaseAdView adView;

    public Detail detail;

    public String ownerId;
    public String requestId;
    public String adId;
    public String listenerSerial;
    public UserInfo settings;
    public ExtraInfo adBlockConfig;
    public long elapsedTime;
    public String rootKey;
    public String popupKey;

    public JSONObject rawData;
    public Identity identity;
    public DomainInfo domainInfo;

    public AdStore(ViewGroup layout, String ownerId, String requestId, String adId, String listenerSerial, UserInfo settings, ExtraInfo adBlockConfig) {
        this.layout = layout;
        // Nulled explicitly so setDefaults creates a fresh Detail and JSONObject for every store.
        this.detail = null;
        this.rawData = null;

        this.ownerId = ownerId;
        this.requestId = requestId;
        this.adId = adId;
        this.listenerSerial = listenerSerial;
        this.settings = settings;
        this.adBlockConfig = adBlockConfig;

        setDefaults();
    }

    /**
     * listenerSerial, layout, adView and elapsedTime are left untouched, so listenerSerial and
     * adView can stay null.
     */
    public final void setDefaults() {
        if(detail == null) {
            detail = new Detail();
        }

        if(rawData == null) {
            rawData = new JSONObject();
        }

        if (TextUtils.isEmpty(ownerId))
            ownerId = "";
        if (TextUtils.isEmpty(requestId))
            requestId = "";
        if (TextUtils.isEmpty(adId))
            adId = "";

        if (settings == null)
            settings = new UserInfo();

        if (adBlockConfig == null)
            adBlockConfig = new ExtraInfo();

        if (TextUtils.isEmpty(rootKey))
            rootKey = "";
        if (TextUtils.isEmpty(popupKey))
            popupKey = "";

        if (identity == null)
            identity = new Identity();
        if (domainInfo == null)
            domainInfo = new DomainInfo();
    }

    /**
     * Identifies one shown ad to the ad page.
     */
    public static final class Identity {
        /**
         * A new random UUID is drawn per instance, so each store gets its own value.
         */
        public String guid = UUID.randomUUID().toString();
    }

    /**
     * Domain the ad page is told it runs on; the app has none.
     */
    public static final class DomainInfo {
        public String domain = "";
    }
}
