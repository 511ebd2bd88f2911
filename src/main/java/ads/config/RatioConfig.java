/*
 * Holds one ratio, set to 0.5 when constructed.
 */
package ads.config;

public final class RatioConfig {
    public Double ratio;

    public RatioConfig() {
        setDefaults();
    }

    public final void setDefaults() {
        if (ratio == null) {
            this.ratio = 0.5;
        }
    }
}
