/*
 * Draws a round progress indicator made of a filled background disc, a stroked arc starting at the
 * top, and the value as centered text. Progress is held only as mSweepAngle in degrees.
 * setProgress animates that angle toward a target and redraws on each frame, and onDraw turns it
 * back into the number shown. One Paint is reused for every shape, so each drawing step sets the
 * style, color and width it needs.
 */
package com.solvevia.playerads.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class CircularProgressBar extends View {

    public int mmViewHeight;
    public int mmViewWidth;
    /**
     * Stroke width in pixels; onDraw also insets the circle by half of it so the stroke stays
     * inside the view.
     */
    public int mProgressWidth = 5;

    public int mProgressColor;
    public int mBackgroundColor;
    public int mTextColor;
    public final Paint paint;
    /**
     * Current arc length in degrees; it starts at 360, so the ring is full and the text reads
     * mMaxProgress until setProgress runs.
     */
    public float mSweepAngle;
    public final float mMaxAngle = 360;
    public final int mAnimationDuration = 2000;
    public int mMaxProgress = 100;
    public final boolean mShowText = true;
    public final boolean mRoundCap = true;
    private ValueAnimator mProgressAnimator;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mmViewWidth = 20;
        mmViewHeight = 20;
        mSweepAngle = 360;
        mProgressColor = Color.parseColor("#f4a742");
        mBackgroundColor = Color.TRANSPARENT;
        mTextColor = Color.BLACK;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Size is read on every draw, so values given to setmViewWidth or setmViewHeight are
        // overwritten here.
        mmViewWidth = getWidth();
        mmViewHeight = getHeight();

        /**
         * background process circular
         */
        RectF rectF = new RectF(mProgressWidth / 2f, mProgressWidth / 2f, Math.min(mmViewWidth, mmViewHeight) - mProgressWidth / 2f, Math.min(mmViewWidth, mmViewHeight) - mProgressWidth / 2f);
        // The bounding square uses the smaller side, anchored at the top-left; with a 100x80 view
        // and width 5 it spans 2.5 to 77.5 on both axes.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mBackgroundColor);
        paint.setAntiAlias(true);
        paint.setStrokeCap(mRoundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        canvas.drawOval(rectF,paint);

        /**
         * Draw progress arc
         */
        RectF rectProgress = new RectF(mProgressWidth / 2f, mProgressWidth / 2f, Math.min(mmViewWidth, mmViewHeight) - mProgressWidth / 2f, Math.min(mmViewWidth, mmViewHeight) - mProgressWidth / 2f);
        paint.setColor(mProgressColor);
        paint.setStrokeWidth(mProgressWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(mRoundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.STROKE);
        // -90 degrees puts the start at twelve o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(rectProgress, -90, mSweepAngle, false, paint);

        /**
         * Draw text
         */
        if (mShowText) {
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics()));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setStrokeWidth(0);
            paint.setColor(mTextColor);
            int xPos = (mmViewWidth / 2);
            // ascent is negative, so subtracting half of descent+ascent moves the baseline down
            // until the glyphs are vertically centered.
            int yPos = (int) ((mmViewHeight / 2) - ((paint.descent() + paint.ascent()) / 2));
            // Degrees map back to progress: a 90 degree sweep with max 100 shows 90*100/360 = 25,
            // truncated toward zero.
            canvas.drawText(((int) (mSweepAngle * mMaxProgress / mMaxAngle) + ""), xPos, yPos, paint);
        }

    }

    /**
     * Starting updating progress
     */
    public void setProgress(int progress) {
        // Cancelling first stops an earlier animation from writing mSweepAngle alongside the new
        // one.
        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
        }
        // Animates from the current angle, so a new call continues from wherever the arc is;
        // progress 25 of max 100 targets 3.6*25 = 90 degrees.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mSweepAngle, (mMaxAngle / mMaxProgress) * progress);
        mProgressAnimator = valueAnimator;
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(mAnimationDuration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mSweepAngle = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    public int getmBackgroundProcess() {
        return mBackgroundColor;
    }

    public void setmBackgroundProcess(int mBackgroundProcess) {
        mBackgroundColor = mBackgroundProcess;
    }

    public int getmMaxProgress() {
        return mMaxProgress;
    }

    /**
     * Does not redraw or rescale mSweepAngle, so the arc stays put and only the displayed number
     * changes on the next draw.
     */
    public void setmMaxProgress(int mMaxProgress) {
        this.mMaxProgress = mMaxProgress;
    }

    public int getmViewHeight() {
        return mmViewHeight;
    }

    public void setmViewHeight(int mViewHeight) {
        mmViewHeight = mViewHeight;
    }

    public int getmViewWidth() {
        return mmViewWidth;
    }

    public void setmViewWidth(int mViewWidth) {
        mmViewWidth = mViewWidth;
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    public void setProgressWidth(int width) {
        mProgressWidth = width;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

}
