package app.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on a list that hosts ads.
 */
public interface TouchListener {

    /**
     * Same signature as View.OnTouchListener.onTouch, so one can forward to the other.
     */
    boolean onTouch(View v, MotionEvent event);
}
