/*
 * Relays a view's touch events to a listener set through setListener and returns that listener's
 * consume result, or false while none is set.
 */
package vcc.viv.ads.transport.ontouch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import app.evvovan.InPageTouchHandler;

import app.touch.TouchListener;

public class VccOnTouchHandler implements View.OnTouchListener{
    
    private TouchListener listener;
    public VccOnTouchHandler() {}

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(listener == null) {
            return false;
        }
        // setListener must be given an InPageTouchHandler, because the stored TouchListener is
        // cast to that type here.
        return ((InPageTouchHandler)listener).onTouch(v, event);
    }

    public void setListener(TouchListener l) {
        listener = l;
    }
}
