/*
 * Keeps a reference to an AdManager as a StateObserver and declares no methods of its own.
 */
package ads.core;

import state.StateObserver;

/**
 *
 * @see AdManager
 */
public final class SettingsProvider implements StateObserver {

    public final AdManager config;

    public SettingsProvider(AdManager m) {
        this.config = m;
    }
}
