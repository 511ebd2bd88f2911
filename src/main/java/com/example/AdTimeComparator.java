/*
 * Turns "start" into 00:00:00 on either side, then compares plain strings, which sorts zero-padded
 * HH:MM:SS keys in time order.
 */
package com.example;

import java.util.Comparator;

/**
 * Orders ad time keys (HH:MM:SS), "start" first.
 */
public final class AdTimeComparator implements Comparator<String> {

    @Override
    public final int compare(String a, String b) {
        if (a.equals("start")) {
            a = "00:00:00";
        }

        if (b.equals("start")) {
            b = "00:00:00";
        }

        return a.compareTo(b);
    }
}
