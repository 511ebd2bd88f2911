/*
 * Lazily created shared logger, tagged SampleMediaSdk-f, with logging turned off.
 */
package ads.core;

import app.log.Logger;

public final class AdsLogger extends Logger {

    public static AdsLogger instance;

    public AdsLogger() {
        isLog = false;
        setTag(String.format("%s-%s", "SampleMediaSdk", "f"));
    }

    /**
     * Creates the instance on the first call, then returns that same object on every later call.
     */
    public static AdsLogger getInstance() {
        if (instance == null) {
            instance = new AdsLogger();
        }
        return instance;
    }

    /**
     * Reports isLog, which the constructor sets to false.
     */
    @Override
    public final boolean isExtensionValid() {
        return isLog;
    }

}
