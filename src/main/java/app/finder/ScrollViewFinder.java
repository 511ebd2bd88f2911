package app.finder;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import app.user.AdItem;

/**
 * Range finder that works on {@link android.widget.ScrollView}.
 */
public final class ScrollViewFinder extends VisibleRangeFinder {

    @Override
    public Range findRange() {
        // A scroll view has no item positions, so a fixed dummy range is returned.
        return new Range(0, 0);
    }

    @Override
    public boolean isVisible(AdItem item) {
        // Get the height and width of the device screen
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        //Define a rectangle with these dimensions
        Rect screen = new Rect(0, 0, width, height);

        // check overlay
        if (item.overlay == null) {
            return false;
        }
        // parent view has not yet been created
        if (item.overlay.getParent() == null) {
            return false;
        }
        View viewRef = item.overlay;

        // view reference
        if (viewRef == null) {
            return false;
        }
        Rect rect = new Rect();
        // If the view is fully hidden the rect is left unchanged; intersect then also changes rect
        // to the overlap.
        viewRef.getGlobalVisibleRect(rect);
        boolean intersect = rect.intersect(screen);

        return intersect;
    }
}
