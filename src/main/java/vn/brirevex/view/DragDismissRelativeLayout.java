package vn.brirevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that can be dragged up or down to dismiss it. While dragable it takes over a
 * vertical drag from its children and tells its callback the distance dragged; past a quarter of
 * its height the release dismisses it, short of that the drag is canceled. The callback moves the
 * views itself.
 */
public class DragDismissRelativeLayout extends RelativeLayout {

    private final int touchSlop;
    private boolean dragable;
    private DragCallback dragCallback;
    private float downY;
    private boolean dragging;
    private boolean readyDismiss;

    public DragDismissRelativeLayout(Context context) {
        this(context, null);
    }

    public DragDismissRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movement within the slop stays with the children as a tap or jitter.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragable(boolean dragable) {
        this.dragable = dragable;
    }

    public void setDragCallback(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!dragable) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Raw screen Y, so when the callback moves this layout during a drag the measured
            // distance does not shift.
            downY = event.getRawY();
            dragging = false;
            readyDismiss = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Returning true once past the slop takes the rest of the gesture from the children,
            // which get ACTION_CANCEL.
            dragging = Math.abs(event.getRawY() - downY) > touchSlop;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragable) {
            return super.onTouchEvent(event);
        }
        // Measured from the down point with its sign: negative upward, positive downward, and it
        // includes the slop already crossed.
        int dy = (int) (event.getRawY() - downY);
        // Integer quarter: a 1000 px view dismisses only past 250 px in either direction.
        boolean pastDismiss = Math.abs(dy) > getHeight() / 4;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down, so this view gets the whole gesture without
                // interception.
                downY = event.getRawY();
                readyDismiss = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragCallback != null) {
                    dragCallback.onDrag(dy);
                    // Fires once per crossing of the line, and again only after the drag has come
                    // back under it.
                    if (pastDismiss && !readyDismiss) {
                        dragCallback.onReadyDismiss();
                    }
                }
                // Updated even with no callback, so a callback set mid-drag does not fire
                // onReadyDismiss late.
                readyDismiss = pastDismiss;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (dragCallback != null) {
                    // A cancel never dismisses, even past the line.
                    if (pastDismiss && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        dragCallback.onDismiss(dy);
                    } else {
                        dragCallback.onDragCanceled();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface DragCallback {
        void onDrag(int dy);

        void onDragCanceled();

        void onReadyDismiss();

        void onDismiss(int dy);
    }
}
