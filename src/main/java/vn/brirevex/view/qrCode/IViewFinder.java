/*
 * Declares what a viewfinder overlay must provide: setting itself up, reporting its framing
 * rectangle, width and height, and accepting styling for border, laser, mask, rounded corners,
 * offset and square shape.
 */
package vn.brirevex.view.qrCode;

import android.graphics.Rect;

/***
 * IViewFinder is an interface with basic methods to build and configure viewfinders.
 */
public interface IViewFinder {
    public void setupViewFinder();

    public Rect getFramingRect();

    public int getWidth();

    public int getHeight();

    public void setBorderColor(int borderColor);

    public void setLaserColor(int laserColor);

    public void setMaskColor(int maskColor);

    public void setBorderStrokeWidth(int borderStrokeWidth);

    public void setBorderLineLength(int borderLineLength);

    public void setLaserEnabled(boolean isLaserEnabled);

    public void setBorderCornerRounded(boolean isBorderCornersRounded);

    public void setBorderAlpha(float alpha);

    public void setBorderCornerRadius(int borderCornersRadius);

    public void setViewFinderOffset(int offset);

    public void setSquareViewFinder(boolean isSquareViewFinder);
}
