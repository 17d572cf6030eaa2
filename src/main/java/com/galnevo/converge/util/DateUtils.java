package com.galnevo.converge.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Formats message and post times (milliseconds since the epoch) in the device's time zone.
 */
public class DateUtils {

    /** The day of a message, e.g. "March 05, 2024". */
    public static String formatDate(long timeInMillis) {
        return new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(timeInMillis);
    }

    /** The 24-hour time, e.g. "14:05". */
    public static String formatTime(long timeInMillis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(timeInMillis);
    }

    /** The 12-hour time with its marker, e.g. "2:05 PM". */
    public static String formatTimeWithMarker(long timeInMillis) {
        return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(timeInMillis);
    }

    /** The time alone for today, otherwise the day and month, e.g. "Mar 05". */
    public static String formatDateTime(long timeInMillis) {
        if (isToday(timeInMillis)) {
            return formatTime(timeInMillis);
        }
        return new SimpleDateFormat("MMM dd", Locale.getDefault()).format(timeInMillis);
    }

    public static boolean hasSameDate(long millisFirst, long millisSecond) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(millisFirst);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(millisSecond);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    private static boolean isToday(long timeInMillis) {
        return hasSameDate(timeInMillis, System.currentTimeMillis());
    }
}
