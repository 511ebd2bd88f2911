/*
 * Holds a RatioConfig, created at construction so it starts non-null with ratio 0.5.
 */
package ads.config;

public final class WelcomeSettings {
    public RatioConfig ratioConfig;

    public WelcomeSettings() {
        setDefaults();
    }

    public final void setDefaults() {
        if (ratioConfig == null) {
            this.ratioConfig = new RatioConfig();
        }
    }

}
