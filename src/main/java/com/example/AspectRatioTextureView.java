/*
 * TextureView that, once given a positive aspect ratio, remeasures itself so width over height
 * matches that ratio, using resizeMode to pick which side changes. Setting the ratio or the mode
 * requests a new layout only when the value changes. Each measure pass that applies a ratio also
 * posts pendingRunnable, and its posted flag blocks a second post until the runnable has run.
 */
package com.example;

import android.content.Context;
import android.view.View;

public final class AspectRatioTextureView extends android.view.TextureView {

    public interface AspectRatioListener {
    }

    /**
     * Clears its own posted flag when it runs, so the next measure pass can post it again.
     */
    public final class ResizeRunnable implements Runnable {

        public boolean                      posted;

        @Override // java.lang.Runnable
        public final void run() {
            posted = false;
        }
    }

    public float aspectRatio;

    public int resizeMode = 0;

    public final ResizeRunnable pendingRunnable = new ResizeRunnable();

    public AspectRatioTextureView(Context context) {
        super(context, null);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A ratio of zero or less keeps the size from the normal measure pass. This is the
        // default, since aspectRatio starts at 0.
        if (aspectRatio <= 0.0f) {
            return;
        }
        int measuredWidth = this.getMeasuredWidth();
        int measuredHeight = this.getMeasuredHeight();
        float width = (float) measuredWidth;
        float height = (float) measuredHeight;
        // Relative difference between the wanted and the measured ratio
        float deviation = aspectRatio / (width / height) - 1.0f;
        // Within 1% the ratio is close enough, so there is no resize and only the runnable is
        // posted. For example, ratio 1.778 on 1080x608 gives 1.778/1.776 - 1 ≈ 0.001.
        if (Math.abs(deviation) <= 0.01f) {
            ResizeRunnable resizeRunnable = pendingRunnable;
            if (!resizeRunnable.posted) {
                resizeRunnable.posted = true;
                post(resizeRunnable);
            }
            return;
        }
        // A positive deviation means the view is taller than the ratio allows. For example, 16/9
        // on 1080x1080 gives deviation 0.778: mode 0 shrinks the height to 1080/1.778 = 607, while
        // mode 4 grows the width to about 1920. Mode 1 always derives the height and mode 2 always
        // derives the width. Other modes keep both sizes.
        int mode = resizeMode;
        if (mode == 0) {
            if (deviation > 0.0f) {
                measuredHeight = (int) (width / aspectRatio);
            } else {
                measuredWidth = (int) (height * aspectRatio);
            }
        } else if (mode == 1) {
            measuredHeight = (int) (width / aspectRatio);
        } else if (mode == 2) {
            measuredWidth = (int) (height * aspectRatio);
        } else if (mode == 4) {
            if (deviation > 0.0f) {
                measuredWidth = (int) (height * aspectRatio);
            } else {
                measuredHeight = (int) (width / aspectRatio);
            }
        }
        ResizeRunnable resizeRunnable = pendingRunnable;
        if (!resizeRunnable.posted) {
            resizeRunnable.posted = true;
            post(resizeRunnable);
        }
        // 1073741824 is MeasureSpec.EXACTLY, so the adjusted sizes are forced on this second
        // measure.
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824),
                View.MeasureSpec.makeMeasureSpec(measuredHeight,
                        1073741824));
    }

    public int getResizeMode() {
        return resizeMode;
    }

    /**
     * The comparison is exact, so only a changed value triggers requestLayout and a new onMeasure.
     */
    public void setAspectRatio(float f) {
        if (aspectRatio != f) {
            aspectRatio = f;
            requestLayout();
        }
    }

    public void setAspectRatioListener(AspectRatioListener aspectRatioListener) {
    }

    public void setResizeMode(int i) {
        if (resizeMode != i) {
            resizeMode = i;
            requestLayout();
        }
    }
}
