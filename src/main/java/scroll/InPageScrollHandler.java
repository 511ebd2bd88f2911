package scroll;

import android.graphics.Rect;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import ads.core.AdsLogger;
import app.evvovan.ChangeListener;
import app.evvovan.FindAdvertise;
import app.user.AdItem;
import core.BaseAdView;

/**
 * Scroll listener of a list that hosts ads: after each scroll it tells every ad of the screen
 * whether it is on screen and which part of it shows (its "true view").
 */
public final class InPageScrollHandler {
    public final String keyPrefix;
    public final ChangeListener changeListener;
    public final AdsLogger log;
    /**
     * Reused for every item on every scroll, so onScroll must stay on one thread.
     */
    public final Rect visibleRect;

    /**
     * @param keyPrefix prefix of the keys within store (the screen's tag).
     * @param listener  change listener.
     */
    public InPageScrollHandler(String keyPrefix, ChangeListener listener) {
        this.keyPrefix = keyPrefix;
        this.changeListener = listener;
        this.log = AdsLogger.getInstance();
        this.visibleRect = new Rect();
    }

    public void onScroll(View v) {
        // Without a listener there is no store to read, so the scroll is only logged.
        if (changeListener == null) {
            log.warning(String.format("%s : Value Null", "listener"));
            return;
        }
        final HashMap<String, AdItem> store = changeListener.getChange();
        if (store == null) {
            log.warning(String.format("%s : Value Null", "store"));
            return;
        }
        // Items whose view is not a BaseAdView get no report.
        for (AdItem item : FindAdvertise.for_in_page_p2(store, keyPrefix, log).values()) {
            Object adView = changeListener.findWebView(item);
            if (!(adView instanceof BaseAdView)) {
                continue;
            }
            // A zero height would divide by zero below, so such a slot counts as not in view.
            int height = item.overlay.getHeight();
            // Only the part of the slot inside the scrolled view's window counts.
            boolean isView = height > 0 && item.overlay.isShown() && item.overlay.getGlobalVisibleRect(visibleRect);
            // 200 of 400 px visible gives 0.5; min caps the share at 1.0.
            double percent = isView ? Math.min(1.0, (double) visibleRect.height() / height) : 0.0;
            ((BaseAdView) adView).onTrueView(isView, percent);
        }
    }
}
