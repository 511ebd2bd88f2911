package com.example;

import android.annotation.SuppressLint;

public final class TimeUtils {

    /*
     * Converts time string (HH:MM:SS) to total seconds.
     */
    public static int parseSeconds(String time) {
        // Expects exactly three colon parts; fewer throw ArrayIndexOutOfBoundsException,
        // non-numeric parts NumberFormatException.
        String[] units = time.split(":");
        return Integer.parseInt(units[0]) * 60 * 60// HH
                + Integer.parseInt(units[1]) * 60// MM
                + Integer.parseInt(units[2]);// SS
    }

    /*
     * Formats total seconds into HH:MM:SS.
     */
    @SuppressLint("DefaultLocale")
    public static String formatTime(int seconds) {
        // Hours are not wrapped at 24, e.g. 90061 seconds formats as 25:01:01.
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, secs);
    }
}
