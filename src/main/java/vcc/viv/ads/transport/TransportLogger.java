package vcc.viv.ads.transport;

import app.log.Logger;

/**
 * Logger of the facade and its notify channel, with output switched off by default.
 */
public final class TransportLogger extends Logger {

    public static TransportLogger instance;

    public TransportLogger() {
        // Output stays off until isLog is set; isExtensionValid reports this flag.
        isLog = false;
        setTag(TransportLogger.class.getSimpleName());
    }

    /**
     * Lazy singleton without locking, like AdsLogger.
     */
    public static TransportLogger getInstance() {
        if (instance == null) {
            instance = new TransportLogger();
        }
        return instance;
    }

    /**
     * Drops the shared instance; the next getInstance builds a new one.
     */
    public void clearData() {
        // Only the static field is cleared; anyone still holding this object keeps using it.
        instance = null;
    }

    @Override
    public final boolean isExtensionValid() {
        return isLog;
    }
}
