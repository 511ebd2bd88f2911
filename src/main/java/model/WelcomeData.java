package model;

/**
 * Layout of the welcome ad, as set through VccAds.initWelcome.
 */
public final class WelcomeData {
    /**
     * The paddings reach View.setPadding as they are, so they are in pixels.
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public boolean fullscreen;
    public int width;
    public int height;
    public int density;
    /**
     * How long the welcome ad may wait for its response, in milliseconds.
     */
    public double displayTime;

    /**
     * displayTime is not a parameter and starts at 0.
     */
    public WelcomeData(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, boolean fullscreen,
            int width, int height, int density) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.fullscreen = fullscreen;
        this.width = width;
        this.height = height;
        this.density = density;
    }
}
