/*
 * Forwards a view's scroll changes to an InPageScrollHandler set through setListener, and does
 * nothing until one is set.
 */
package vcc.viv.ads.transport.scroll;

import android.view.View;

import scroll.InPageScrollHandler;

public class VccScrollHandler implements View.OnScrollChangeListener{
    private InPageScrollHandler listener;

    public VccScrollHandler() {}
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scroll offsets are ignored and only the view is passed on.
        if(listener != null) {
            ((InPageScrollHandler)listener).onScroll(v);
        }
    }

    /**
     * Replaces any earlier handler; passing null stops forwarding.
     */
    public void setListener(InPageScrollHandler l) {
        listener = l;
    }
}
