/*
 * Gives the inclusive range of visible positions for a RecyclerView laid out by a
 * LinearLayoutManager, and returns null after logging a warning for any other layout manager;
 * isVisible reports every item as not visible.
 */
package app.finder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.user.AdItem;

/**
 * Range finder that works on {@link androidx.recyclerview.widget.RecyclerView}.
 */
public final class RecyclerViewFinder extends VisibleRangeFinder {

    public final RecyclerView.LayoutManager layoutManager;


    @Override
    public Range findRange() {
        if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
            // These methods count partly shown items as visible, so an ad that is only partly on
            // screen still falls inside the range.
            final int first = lm.findFirstVisibleItemPosition();
            final int last = lm.findLastVisibleItemPosition();
            return new Range(first, last);
        }

        // invalid
        log.warning(String.format("%s[%s] : invalid type", "layoutManager", layoutManager.toString()));
        return null;
    }

    @Override
    public boolean isVisible(AdItem item) {
        return false;
    }

    /**
     * Ctor
     *
     * @param rv recycler view.
     */
    public RecyclerViewFinder(RecyclerView rv) {
        // The layout manager is read once here, so a manager set on the view later is not seen by
        // findRange.
        this.layoutManager = rv.getLayoutManager();
    }
}
