package vn.brirevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading wheel: an arc that grows or shrinks towards the progress last set (0 to 1), one turn a
 * second, telling its callback each step. Callers keep it turning by setting 1 when it reaches 0
 * and 0 when it reaches 1.
 */
public class ProgressWheel extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private float targetProgress;
    private long lastStepTime;
    private ProgressCallback callback;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 4 dp converted to pixels.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFC62828);
    }

    public void setCallback(ProgressCallback callback) {
        this.callback = callback;
    }

    public void setProgress(float progress) {
        // Clamped to 0..1, so setting 1.5 aims at a full circle.
        targetProgress = Math.max(0f, Math.min(1f, progress));
        // Restarts the clock so the idle time before this call does not count as one large step.
        lastStepTime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so its outer edge is not clipped by the view bounds.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Starts at 12 o'clock (-90°) and sweeps clockwise; 0.25 draws a quarter turn.
        canvas.drawArc(bounds, -90, 360 * progress, false, paint);
        if (progress != targetProgress) {
            long now = SystemClock.uptimeMillis();
            // Elapsed seconds become progress: 16 ms between frames moves 0.016, so 0 to 1 takes
            // one second.
            float step = (now - lastStepTime) / 1000f;
            lastStepTime = now;
            // min and max stop exactly at the target, which ends the redraw loop.
            progress = targetProgress > progress
                    ? Math.min(targetProgress, progress + step) : Math.max(targetProgress, progress - step);
            if (callback != null) {
                callback.onProgressUpdate(progress);
            }
            // Steps happen only while the view draws. After a pause, the next step covers all the
            // time missed, capped at the target.
            postInvalidateOnAnimation();
        }
    }

    public interface ProgressCallback {
        void onProgressUpdate(float progress);
    }
}
