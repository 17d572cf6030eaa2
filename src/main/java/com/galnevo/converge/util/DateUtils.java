package com.galnevo.converge.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats message and group times (epoch milliseconds) for the chat and group lists.
 */
public class DateUtils {

    /** "July 5, 2024". */
    public static String formatDate(long timeInMillis) {
        return new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(new Date(timeInMillis));
    }

    /** "14:05". */
    public static String formatTime(long timeInMillis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timeInMillis));
    }

    /** "2:05 PM". */
    public static String formatTimeWithMarker(long timeInMillis) {
        return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(new Date(timeInMillis));
    }

    /** The time for a moment of today, else the date ("Jul 5"), with the year when not this year. */
    public static String formatDateTime(long timeInMillis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeInMillis);
        if (hasSameDate(timeInMillis, now.getTimeInMillis())) {
            return formatTimeWithMarker(timeInMillis);
        }
        String pattern = then.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? "MMM d" : "MMM d, yyyy";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeInMillis));
    }

    /** Whether both moments fall on the same calendar day. */
    public static boolean hasSameDate(long millisFirst, long millisSecond) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return day.format(new Date(millisFirst)).equals(day.format(new Date(millisSecond)));
    }
}
