/*
 * Touch events give Ripple the press point, performClick starts its animation after the normal
 * click handling, and dispatchDraw paints the circle above the children.
 */
package vn.brirevex.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that shows a ripple when clicked and then tells its OnRippleCompleteListener.
 */
public class RippleView extends RelativeLayout {

    private final Ripple ripple = new Ripple(this);
    private OnRippleCompleteListener onRippleCompleteListener;

    public RippleView(Context context) {
        super(context);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        this.onRippleCompleteListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is kept, so the ripple grows from where the press began; a click with
        // no prior touch grows from the centre instead.
        ripple.onTouch(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        // Any OnClickListener has already run by now; this listener waits until the 200 ms
        // animation ends.
        ripple.start(() -> {
            if (onRippleCompleteListener != null) {
                onRippleCompleteListener.onComplete(this);
            }
        });
        return handled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the circle covers them.
        ripple.draw(canvas);
    }

    public interface OnRippleCompleteListener {
        void onComplete(RippleView rippleView);
    }
}
