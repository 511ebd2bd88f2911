/*
 * Forwards touches on a scrolling list or scroll view to an in-page ad's web view when the touch
 * lands on that ad's overlay. onTouch picks a VisibleRangeFinder for the touched view once. On
 * each ACTION_DOWN it rebuilds the position-to-ad map from the change listener, then hands the
 * event to dispatchScrollTouch for scroll views or to dispatchRecyclerTouch otherwise. Both
 * dispatchers choose one ad and its web view and pass them to forwardTouchToAd, which uses the
 * action and the overlay's screen bounds to decide whether the ad or the parent gets the gesture.
 * The map, the finder and the scratch Rect persist between calls, so the events of one gesture
 * share state.
 */
package app.evvovan;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import app.finder.ListViewFinder;
import app.finder.RecyclerViewFinder;
import app.finder.ScrollViewFinder;
import app.finder.VisibleRangeFinder;
import app.touch.TouchListener;
import app.user.AdItem;
import ads.core.AdsLogger;
import ads.web.AdContainer;
import ads.web.AdWebView;

import java.util.HashMap;

public final class InPageTouchHandler implements TouchListener {
    public final ChangeListener changeListener;
    public final AdsLogger log;
    public final String keyPrefix;
    /**
     * Scratch rectangle reused on every forwardTouchToAd call to hold the overlay's on-screen
     * bounds.
     */
    public final Rect visibleRect;
    /**
     * Ads keyed by adapter position, rebuilt only on ACTION_DOWN, so the MOVE and UP events of a
     * gesture use the map built at its DOWN.
     */
    public final HashMap<Integer, AdItem> adsByPosition;
    /**
     * True until the first touch picks a finder. It is cleared even when the view matches none of
     * the three types, so such a view leaves finder null and every later touch returns false.
     */
    public boolean finderPending = true;
    public VisibleRangeFinder finder;
    public final ViewGroup parentGroup;


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // listener
        if (changeListener == null) {
            log.warning(String.format("%s : Value Null", "listener"));
            return false;
        }

        // finder
        if (finderPending) {
            // The finder type chosen here also picks the dispatcher below, since only a
            // ScrollViewFinder goes to dispatchScrollTouch.
            if (v instanceof RecyclerView) {
                finder = new RecyclerViewFinder((RecyclerView) v);
            } else if (v instanceof ScrollView) {
                finder = new ScrollViewFinder();
            } else if (v instanceof ListView) {
                finder = new ListViewFinder((ListView) v);
            }
            finderPending = false;
        }
        if (finder == null) {
            log.warning(String.format("%s : Value Null", "finder"));
            return false;
        }

        // find any changes.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final HashMap<String, AdItem> store = changeListener.getChange();
            if (store == null) {
                log.warning(String.format("%s : Value Null", "store"));
                return false;
            }

            // Cleared before refilling so ads that are gone from the store are not kept from an
            // earlier gesture.
            adsByPosition.clear();
            adsByPosition.putAll(FindAdvertise.for_in_page_p2(store, keyPrefix, log));
        }

        // has ads
        if (adsByPosition.isEmpty()) {
            // The map starts empty, so a first touch that is not ACTION_DOWN, or a store with no
            // matching ads, leaves the view to handle the touch itself.
            return false;
        }


        // dispatch touches to any ad.
        if (finder instanceof ScrollViewFinder) {
            return dispatchScrollTouch(event);
        }
        // dispatch touches to any ad.
        return dispatchRecyclerTouch(event);
    }

    public boolean dispatchScrollTouch(MotionEvent event) {
        ViewGroup adViewContainer = null;
        AdWebView adWeb = null;
        // HashMap iteration order is unspecified, so when several ads are visible, which one is
        // chosen does not follow their positions.
        for (int position : adsByPosition.keySet()) {
            final AdItem item = adsByPosition.get(position);
            // skip any ad that is missing or not on screen
            if (item == null || !finder.isVisible(item)) {
                // A missing or off-screen ad is passed over so a later visible one can still be
                // found.
                continue;
            }
            adViewContainer = item.overlay;
            // adWeb searching
            final AdContainer tmpWeb = (AdContainer) changeListener.findWebView(item);

            // webView
            if (tmpWeb == null) {
                // A visible ad with no web view ends the search instead of moving on to the next
                // ad.
                log.warning("%s : Value Null", "adWeb");
                return false;
            }
            // webView > view
            if (tmpWeb.getChildCount() == 0) {
                log.warning("%s : Value Null", "adWeb.getChildCount");
                return false;
            }
            // The cast assumes the container's first child is the AdWebView.
            adWeb = (AdWebView) tmpWeb.getChildAt(0);

            // break
            if (adViewContainer != null && adWeb != null) {
                break;
            }
        }
        if (adViewContainer != null && adWeb != null) {
            return forwardTouchToAd(adViewContainer, adWeb, event);
        }
        return false;
    }

    /**
     * Walks the finder's visible positions from first to last and forwards the touch to the ad at
     * the lowest visible position; for example, a range of 3 to 7 with ads at 5 and 6 picks the ad
     * at 5.
     */
    public boolean dispatchRecyclerTouch(MotionEvent event) {
        // Locate visible range so we do not find ads out of range.
        final VisibleRangeFinder.Range range = finder.findRange();
        // A null range means the finder could not measure the view, for example a RecyclerView
        // whose layout manager is not a LinearLayoutManager.
        if (range == null) {
            return false;
        }

        ViewGroup adViewContainer = null;
        AdWebView adWeb = null;

        // Check in-page ads HashMap that contains position as a key.
        // Find any in-page ad views or forward touches in range.
        // Range start and end
        if (range.last < range.first) {
            return false;
        }
        // Range traversals
        for (int position = range.first; position <= range.last; position++) {
            // if found ad
            if (adsByPosition.containsKey(position)) {
                // item
                final AdItem item = adsByPosition.get(position);
                // containsKey is true for a key mapped to null, so a present key does not
                // guarantee an item.
                if (item == null) {
                    log.warning("%s : Value Null", "item");
                    return false;
                }
                adViewContainer = item.overlay;

                // adWeb searching
                final AdContainer tmpWeb = (AdContainer) changeListener.findWebView(item);
                // webView
                if (tmpWeb == null) {
                    log.warning("%s : Value Null", "adWeb");
                    return false;
                }
                // webView > view
                if (tmpWeb.getChildCount() == 0) {
                    log.warning("%s : Value Null", "adWeb.getChildCount");
                    return false;
                }
                adWeb = (AdWebView) tmpWeb.getChildAt(0);
                // break
                if (adViewContainer != null && adWeb != null) {
                    break;
                }
            }
        }
        // forward touch
        if (adViewContainer != null && adWeb != null) {
            return forwardTouchToAd(adViewContainer, adWeb, event);
        }
        return false;
    }


    /**
     * getGlobalVisibleRect and getRawY are both in screen coordinates, so the overlay bounds and
     * the touch can be compared directly; only the vertical position is tested.
     */
    public boolean forwardTouchToAd(ViewGroup adViewContainer, AdWebView adWeb, MotionEvent event) {
        adViewContainer.getGlobalVisibleRect(visibleRect);

        // With the overlay's visible rect at top 400 and bottom 650, a touch at raw Y 500 is
        // forwarded, while one at raw Y 700 returns false without reaching the ad.
        if (event.getRawY() >= visibleRect.top && event.getRawY() <= visibleRect.bottom) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Marks the ad as owning the gesture, so later MOVE events are consumed by it.
                    adWeb.touchInProgress = true;

                    // Both the ad and the outer parentGroup are told not to intercept, so an
                    // enclosing scroll container does not take the gesture away from the ad.
                    adWeb.requestDisallowInterceptTouchEvent(true);
                    adWeb.dispatchTouchEvent(event);
                    if (parentGroup != null) {
                        parentGroup.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    adWeb.dispatchTouchEvent(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (adWeb.touchInProgress) {
                        // In-page ad owns the touch, so the move goes to it.
                        adWeb.dispatchTouchEvent(event);
                        return true;
                    } else {
                        // enable parent to scroll.
                        if (parentGroup != null) {
                            // When the ad does not own the gesture, the parent may intercept
                            // again, so the list can scroll.
                            parentGroup.requestDisallowInterceptTouchEvent(false);
                        }
                        return false;
                    }
                // Other actions, such as ACTION_CANCEL, are not forwarded.
                default:
                    return false;
            }
        }
        // DOWN and UP also end here after being forwarded, so they return false and the touched
        // view still receives them.
        return false;
    }

    /**
     * ctor
     *
     * @param keyPrefix   prefix of the key within store.
     * @param listener    change listener.
     * @param parentGroup parent group.
     */
    public InPageTouchHandler(String keyPrefix, ChangeListener listener, ViewGroup parentGroup) {
        this.keyPrefix = keyPrefix;
        this.log = AdsLogger.getInstance();
        this.changeListener = listener;
        this.parentGroup = parentGroup;

        // init
        this.visibleRect = new Rect();
        this.adsByPosition = new HashMap<>();
    }
}
