package ads.view;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import ads.api.AdListener;
import ads.core.AdsLogger;
import ads.placement.AdStore;
import ads.placement.AdType;
import ads.web.AdContainer;
import ads2.ConfigStore;

import vcc.viv.ads.business.vcc.entity.config.Config;

/**
 * Builds the view of one stored ad and puts it into its slot: the ad's own layout (the store's)
 * goes into viewRoot, or into the screen layout when there is no slot.
 */
public final class AdViewHandler {
    public final AdsLogger logger;
    public final ViewGroup layout;
    public final ViewGroup viewRoot;
    public final AdStore store;
    public final ConfigStore configStore;
    public final AdListener listener;
    public final List<String> blackList;
    public final String tag;
    public final String requestId;
    public final String id;

    public AdViewHandler(ViewGroup layout, ViewGroup viewRoot, AdStore store, ConfigStore configStore, AdListener listener,
            List<String> blackList, String tag, String requestId, String id) {
        this.logger = AdsLogger.getInstance();
        this.layout = layout;
        this.viewRoot = viewRoot;
        this.store = store;
        this.configStore = configStore;
        this.listener = listener;
        this.blackList = blackList;
        this.tag = tag;
        this.requestId = requestId;
        this.id = id;
    }

    /**
     * Picks the view for the ad's display type; web ads are built on the UI thread.
     */
    public final void checkAdType() {
        logger.info("verify");
        AdType adType = AdType.fromKey(String.valueOf(store.detail.displayType));
        if (adType == null) {
            logger.warning(String.format("%s : Value Null", "adType"));
            return;
        }
        if (blackList != null && blackList.toString().contains(adType.urlKeys[0])) {
            logger.warning(String.format("ad type in black list [%s]", adType));
            return;
        }
        Context context = store.layout.getContext();
        switch (adType) {
            case NATIVE:
                logger.warning(String.format("%s[%s] : invalid type", "adType", adType.name()));
                break;
            default:
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(() -> addWebAd(context, adType));
                }
                break;
        }
    }

    private void addWebAd(Context context, AdType adType) {
        logger.info(String.format("add ad [%s-%s-%s]", tag, requestId, id));
        Config config = configStore.loadConfig();
        AdContainer container = new AdContainer(context);
        if (!container.initialize(context, listener.getAppInfo(), listener.getDeviceInfo(), store, config, adType)) {
            logger.warning(String.format("%s : invalid", "ad view"));
            return;
        }
        store.adView = container;
        store.layout.removeAllViews();
        store.layout.addView(container, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewParent parent = store.layout.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(store.layout);
        }
        ViewGroup target = viewRoot != null ? viewRoot : layout;
        target.addView(store.layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
