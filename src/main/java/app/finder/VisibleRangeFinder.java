package app.finder;

import ads.core.AdsLogger;

import app.user.AdItem;

import com.google.gson.Gson;

/**
 * classes can be used to locate the visible range of items in a view, so its
 * enough to check if a particular item lies into that range.
 */
public abstract class VisibleRangeFinder {

    public AdsLogger log;

    /**
     * ctor
     */
    public VisibleRangeFinder() {
        this.log = AdsLogger.getInstance();
        new Gson();
    }

    /**
     * Returns the range of visible items.
     *
     * @return [first, last] inclusive.
     */
    public abstract Range findRange();

    /**
     * Is it visible?
     *
     * @param item item
     * @return true, false.
     */
    public abstract boolean isVisible(AdItem item);

    ///////////
    // class //
    ///////////
    public final class Range {
        /**
         * Both ends are inclusive; first > last means no range.
         */
        public int first;
        public int last;

        /**
         * ctor
         *
         * @param first first index.
         * @param last  last index.
         */
        public Range(int first, int last) {
            this.first = first;
            this.last = last;
        }
    }
}
