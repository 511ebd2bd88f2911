package vn.brirevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the article's tag views out in rows, left to right, and starts a new row when the next tag
 * does not fit in the width that is left.
 */
public class TagLayout extends ViewGroup {

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The furthest x a child's right edge may reach. Under UNSPECIFIED the given size carries
        // no limit, so wrapping is off and every child stays on one row.
        int maxRight = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
        boolean wraps = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int right = x;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > left-padding test keeps a child wider than the row on the current row.
            // Without it, such a child would wrap onto a fresh row whose width it still exceeds.
            if (wraps && x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            right = Math.max(right, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // resolveSize caps the wanted size at an AT_MOST limit and replaces it with an EXACTLY
        // size.
        setMeasuredDimension(resolveSize(right + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // This must break rows at the same children as onMeasure, or rows fall outside the
            // measured height. Unlike onMeasure, it wraps whatever the width mode was.
            if (x > getPaddingLeft() && x + width > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // Children sit on the top of their row and are not centred against taller ones.
            child.layout(x, y, x + width, y + height);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
