package ads.core;

import app.evvovan.ChangeListener;

/**
 * Keeps the AdManager it receives change callbacks for.
 */
public final class ConfigLoader implements ChangeListener {

    public final AdManager config;

    public ConfigLoader(AdManager config) {
        this.config = config;
    }

}
