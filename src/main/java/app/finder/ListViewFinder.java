/*
 * Reports the ListView's first and last visible adapter positions as an inclusive range at the
 * moment of each call; isVisible reports every item as not visible.
 */
package app.finder;

import android.widget.ListView;

import app.user.AdItem;

/**
 * Range finder that works on {@link android.widget.ListView}.
 */
public final class ListViewFinder extends VisibleRangeFinder {
    public final ListView listView;


    @Override
    public Range findRange() {
        final int first = listView.getFirstVisiblePosition();
        final int last = listView.getLastVisiblePosition();
        return new Range(first, last);
    }

    @Override
    public boolean isVisible(AdItem item) {
        return false;
    }


    /**
     * Ctor
     *
     * @param listView Listview.
     */
    public ListViewFinder(ListView listView) {
        this.listView = listView;
    }

}
