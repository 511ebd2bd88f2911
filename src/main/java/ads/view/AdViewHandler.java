package ads.view;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import ads.api.AdListener;
import ads.core.AdsLogger;
import ads.nativedata.FeedItem;
import ads.nativedata.FeedResponse;
import ads.nativeview.NativeAdBannerView;
import ads.nativeview.NativeAdCardView;
import ads.placement.AdStore;
import ads.placement.AdType;
import ads.web.AdContainer;
import ads2.ConfigStore;

import core.BaseAdView;

import org.json.JSONException;
import org.json.JSONObject;

import vcc.viv.ads.business.vcc.entity.config.Config;

/**
 * Builds the view of one stored ad (a web view, or a native view for native ads) and puts it into
 * its slot: the ad's own layout (the store's) goes into viewRoot, or into the screen layout when
 * there is no slot.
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
     * Picks the view for the ad's display type; the views are built on the UI thread.
     */
    public final void checkAdType() {
        logger.info("verify");
        // The display type is turned into its string form first. If fromKey gives null, no view is
        // built and nothing is reported to the listener.
        AdType adType = AdType.fromKey(String.valueOf(store.detail.displayType));
        if (adType == null) {
            logger.warning(String.format("%s : Value Null", "adType"));
            return;
        }
        // Only urlKeys[0] is checked, and against the list's joined text. So a key found inside
        // any entry blocks the ad, not just an equal entry.
        if (blackList != null && blackList.toString().contains(adType.urlKeys[0])) {
            logger.warning(String.format("ad type in black list [%s]", adType));
            return;
        }
        // The context comes from the ad's own layout. If it is not an Activity, nothing is posted
        // and no view is built.
        Context context = store.layout.getContext();
        switch (adType) {
            // runOnUiThread runs the task at once when already on the UI thread, else posts it.
            // Views must be created and attached there.
            case NATIVE:
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(() -> addNativeAd(context));
                }
                break;
            default:
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(() -> addWebAd(context, adType));
                }
                break;
        }
    }

    /**
     * If initialize fails, place is never reached and the slot keeps whatever it held.
     */
    private void addWebAd(Context context, AdType adType) {
        logger.info(String.format("add ad [%s-%s-%s]", tag, requestId, id));
        // The config is loaded again for each ad, on the UI thread.
        Config config = configStore.loadConfig();
        AdContainer container = new AdContainer(context);
        if (!container.initialize(context, listener.getAppInfo(), listener.getDeviceInfo(), store, config, adType)) {
            logger.warning(String.format("%s : invalid", "ad view"));
            return;
        }
        place(container);
    }

    /**
     * A native ad's src is its feed (JSON); its first item is shown, as a banner when its format is
     * native_detail, else as a card.
     */
    private void addNativeAd(Context context) {
        logger.info(String.format("add native ad [%s-%s-%s]", tag, requestId, id));
        FeedResponse feed = new FeedResponse();
        try {
            // Only the first src entry is parsed, and only JSONException is caught here.
            feed.parseFeed(new JSONObject(store.detail.src.get(0).src));
        } catch (JSONException e) {
            logger.warning(e.getMessage());
            return;
        }
        // An empty feed leaves the slot untouched.
        if (feed.items.isEmpty()) {
            logger.warning(String.format("%s : Empty", "feed.items"));
            return;
        }
        // The cast is needed because the items' element type is not fixed here. Any items after
        // the first are ignored.
        FeedItem item = (FeedItem) feed.items.get(0);
        BaseAdView view = "native_detail".equals(item.nativeSdkFormat) ? new NativeAdBannerView(context)
                : new NativeAdCardView(context);
        Config config = configStore.loadConfig();
        if (!view.initialize(context, listener.getAppInfo(), listener.getDeviceInfo(), store, config, item)) {
            logger.warning(String.format("%s : invalid", "native view"));
            return;
        }
        place(view);
    }

    /**
     * Puts the ad's view into the ad's own layout, and that layout into its slot.
     */
    private void place(BaseAdView adView) {
        // The store keeps the view it now shows.
        store.adView = adView;
        // Clears the previous ad view, so the layout never holds two.
        store.layout.removeAllViews();
        store.layout.addView(adView, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A view can have one parent only. addView throws IllegalStateException if the layout is
        // still attached elsewhere, so it is detached first.
        ViewParent parent = store.layout.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(store.layout);
        }
        // viewRoot wins when set. If both are null, addView throws NullPointerException.
        ViewGroup target = viewRoot != null ? viewRoot : layout;
        target.addView(store.layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
