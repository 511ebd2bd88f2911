package app.evvovan;

import java.util.HashMap;

import app.user.AdItem;

/**
 * Gives the touch and scroll handlers the core's ad slots and the view of each.
 */
public interface ChangeListener {

    /**
     * The slots by key (tag-requestId-ID).
     */
    HashMap<String, AdItem> getChange();

    /**
     * The ad view shown for the slot, or null.
     */
    Object findWebView(AdItem item);
}
