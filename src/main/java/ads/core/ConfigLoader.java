package ads.core;

import java.util.HashMap;

import app.evvovan.ChangeListener;
import app.user.AdItem;

/**
 * Keeps the AdManager it receives change callbacks for.
 */
public final class ConfigLoader implements ChangeListener {

    public final AdManager config;

    public ConfigLoader(AdManager config) {
        this.config = config;
    }

    /**
     * The manager's ad slots, by key.
     */
    @Override
    public HashMap<String, AdItem> getChange() {
        return config.adStores;
    }

    /**
     * The ad view shown for the slot; an AdItem holds its tag, request id and ad id as title, url
     * and type.
     */
    @Override
    public Object findWebView(AdItem item) {
        return config.adBusiness.getStoredAd(item.title, item.url, item.type);
    }
}
