package vn.brirevex.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The ripple that RippleView and RippleViewLinear draw over their content when clicked: a circle
 * grows from the touch point, and the click counts as complete when it has covered the view.
 */
class Ripple {

    private static final int DURATION = 200;

    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 marks no recorded touch point; start then uses the centre.
     */
    private float x = -1;
    private float y = -1;
    private float radius;

    Ripple(View view) {
        this.view = view;
        // Black at alpha 0x33, about a fifth opaque, drawn over the content.
        paint.setColor(0x33000000);
        view.setWillNotDraw(false);
        // Clickable so View.onTouchEvent turns a tap into performClick, which starts the ripple.
        view.setClickable(true);
    }

    void onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x = event.getX();
            y = event.getY();
        }
    }

    /**
     * Starts the ripple; onComplete runs when it ends.
     */
    void start(final Runnable onComplete) {
        // Either coordinate below 0 means no down was recorded, as with a click not made by touch,
        // so the centre is used.
        if (x < 0 || y < 0) {
            x = view.getWidth() / 2f;
            y = view.getHeight() / 2f;
        }
        // The radius ends at the longer side: a 300 × 200 px view grows to 300 px in 200 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(0, Math.max(view.getWidth(), view.getHeight()));
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            radius = (float) animation.getAnimatedValue();
            view.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The touch point is reset before onComplete, so the next click without a new down
                // starts from the centre.
                radius = 0;
                x = -1;
                y = -1;
                view.invalidate();
                onComplete.run();
            }
        });
        animator.start();
    }

    void draw(Canvas canvas) {
        if (radius > 0) {
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
