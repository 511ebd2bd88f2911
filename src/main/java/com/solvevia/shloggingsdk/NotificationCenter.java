/*
 * Keeps one center per account number in a shared SparseArray and creates it on first request;
 * posting writes the account, the event id and the deep string of the arguments to the debug log.
 */
package com.solvevia.shloggingsdk;

import android.util.Log;
import android.util.SparseArray;

import java.util.Arrays;

/**
 * Posts the player's log records, one center per account number.
 */
public class NotificationCenter {

    private static final SparseArray<NotificationCenter> instances = new SparseArray<>();

    private final int account;

    private NotificationCenter(int account) {
        this.account = account;
    }

    /**
     * Synchronized, so two callers asking for a new account at once get a single stored center
     * rather than each putting its own.
     */
    public static synchronized NotificationCenter getInstance(int account) {
        NotificationCenter center = instances.get(account);
        if (center == null) {
            center = new NotificationCenter(account);
            instances.put(account, center);
        }
        return center;
    }

    public void postNotificationName(int id, Object... args) {
        Log.d("NotificationCenter", account + "/" + id + ": " + Arrays.deepToString(args));
    }
}
