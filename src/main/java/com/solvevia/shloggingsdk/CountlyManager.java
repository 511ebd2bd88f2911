package com.solvevia.shloggingsdk;

import android.content.Context;

/**
 * The player's log manager: set up once, after the player licence is accepted, with the log id
 * and log server the licence server names.
 */
public class CountlyManager {

    private static CountlyManager instance;

    public final Context context;
    public final String logId;
    public final String logUrl;
    public final boolean debug;

    private CountlyManager(Context context, String logId, String logUrl, boolean debug) {
        this.context = context;
        this.logId = logId;
        this.logUrl = logUrl;
        this.debug = debug;
    }

    /**
     * Null until initialized has run.
     */
    public static CountlyManager shareInstance() {
        return instance;
    }

    /**
     * Returns the new instance, which shareInstance also gives from then on.
     */
    public static synchronized CountlyManager initialized(Context context, String logId, String logUrl, boolean debug) {
        // Keeps the application context so no activity stays alive; every call replaces the
        // previous instance.
        instance = new CountlyManager(context.getApplicationContext(), logId, logUrl, debug);
        return instance;
    }
}
