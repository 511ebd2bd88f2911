package vn.brirevex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The current time and date in the forms the schedule compares with a programme's ScheduleTime
 * ("yyyy-MM-dd'T'HH:mm:ss").
 */
public class TimeDateUtil {

    /**
     * The time of day as the number HHmm, e.g. 7:05 gives 705 and 14:30 gives 1430.
     */
    public static int getCurrentTimeonDateHHnn() {
        // HH runs 00 to 23, so the value is 0 to 2359. Locale.US keeps the digits ASCII for
        // parseInt.
        return Integer.parseInt(new SimpleDateFormat("HHmm", Locale.US).format(new Date()));
    }

    /**
     * Today's date as the part of a ScheduleTime before the "T", e.g. "2024-05-30".
     */
    public static String getCurrentDateToDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
