package ads.web;

import android.content.Context;
import android.webkit.WebView;

import ads.placement.AdType;

/**
 * Web view of one ad inside an AdContainer.
 */
public class AdWebView extends WebView {
    /**
     * Written both directly and through setAdType.
     */
    public AdType adType;
    /**
     * Set when a touch on a list starts over this ad, so the gesture goes to the ad.
     */
    public boolean touchInProgress;

    public AdWebView(Context context) {
        super(context);
    }

    /**
     * Only stored; nothing in this class reads it.
     */
    public void setAdType(AdType adType) {
        this.adType = adType;
    }
}
