/*
 * Stand-in for com.alamkanak.weekview.WeekViewUtil of the app's own modified copy of Android Week
 * View (not in the served library): the two date checks the app uses.
 */
package com.alamkanak.weekview;

import java.util.Calendar;

public class WeekViewUtil {

    /** True when both fall on the same calendar day. */
    public static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True when start is at 00:00 and end is at 23:59 of the same day, or at 00:00 of a
     * later day: the span covers the whole day.
     */
    public static boolean isFullDay(Calendar start, Calendar end) {
        if (start.get(Calendar.HOUR_OF_DAY) != 0 || start.get(Calendar.MINUTE) != 0) {
            return false;
        }
        if (isSameDay(start, end)) {
            return end.get(Calendar.HOUR_OF_DAY) == 23 && end.get(Calendar.MINUTE) == 59;
        }
        return end.after(start) && end.get(Calendar.HOUR_OF_DAY) == 0 && end.get(Calendar.MINUTE) == 0;
    }
}
