package vcc.viv.ads.transport.scroll;

import android.view.View;

import scroll.InPageScrollHandler;

import listener.ScrollListener;

public class VccScrollHandler implements View.OnScrollChangeListener{
    private ScrollListener listener;

    public VccScrollHandler() {}
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scroll offsets are ignored and only the view is passed on. Other ScrollListener types
        // throw ClassCastException.
        if(listener != null) {
            ((InPageScrollHandler)listener).onScroll(v);
        }
    }

    public void setListener(ScrollListener l) {
        listener = l;
    }
}
