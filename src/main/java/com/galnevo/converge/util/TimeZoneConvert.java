/*
 * Converts "yyyy-MM-dd HH:mm:ss" strings between clocks in three ways: shifting by a stored
 * device-minus-server offset read from DashboardActivity.session, reparsing the text in a named
 * zone and printing it in the device zone, or adding or subtracting a fixed 5 hours 30 minutes.
 * Most converters swallow failures and return "", while convertToCurrentTimezone returns null.
 * findDifference produces the millisecond offset that TimeChangedReceiver stores.
 */
package com.galnevo.converge.util;

import com.galnevo.converge.activity.DashboardActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeZoneConvert {
    private static final String TAG = TimeZoneConvert.class.getSimpleName();

    /**
     * Takes the default zone's raw offset, without daylight saving, and returns the first ID from
     * TimeZone.getAvailableIDs with the same raw offset, or null if none matches. The ID can
     * belong to a different zone that happens to share that offset.
     */
    public static String getCurrentTimezone() {
        final Calendar c = Calendar.getInstance();
        long offsetMillis = c.get(Calendar.ZONE_OFFSET);

        String zoneID = null;
        for (String id : TimeZone.getAvailableIDs()) {
            TimeZone zone = TimeZone.getTimeZone(id);
            if (zone.getRawOffset() == offsetMillis) {
                zoneID = id;
                break;
            }
        }

        return zoneID;
    }

    /**
     * Parses the text in the device zone and subtracts the stored offset: with an offset of
     * 19,800,000, "... 15:30:00" becomes "... 10:00:00". It undoes convertUTCtoTimeZone as long as
     * the offset does not change between the calls.
     */
    public static String convertTimeZonetoUTC(String date) {
        String strUtcTimeStamp = "";
        try {
            final String OLD_FORMAT = "yyyy-MM-dd HH:mm:ss";

            SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.ENGLISH);
            long timestamp = sdf.parse(date).getTime();
            long timestamp_utc = timestamp - DashboardActivity.session.getDateTimeDiff();

            sdf.setTimeZone(TimeZone.getDefault());
            Date newDateTime = new java.util.Date(timestamp_utc);
            strUtcTimeStamp = sdf.format(newDateTime);

        } catch (Exception e) {
            Constant.log(TAG, e.getMessage());
            e.printStackTrace();
            Constant.log(TAG, "UTC Time: " + strUtcTimeStamp);
        }

        return strUtcTimeStamp;
    }

    /**
     * Adds the stored offset to a device-zone parse, so with 19,800,000 ms "... 10:00:00" becomes
     * "... 15:30:00".
     */
    public static String convertUTCtoTimeZone(String date) {
        String strCurrentTimeStamp = "";
        try {
            final String OLD_FORMAT = "yyyy-MM-dd HH:mm:ss";

            Constant.log(TAG, "Diff: " + DashboardActivity.session.getDateTimeDiff());

            SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.ENGLISH);
            long timestamp = sdf.parse(date).getTime();
            long timestamp_utc = timestamp + DashboardActivity.session.getDateTimeDiff();
            sdf.setTimeZone(TimeZone.getDefault());

            Date newDateTime = new java.util.Date(timestamp_utc);
            strCurrentTimeStamp = sdf.format(newDateTime);

        } catch (Exception e) {
            Constant.log(TAG, e.getMessage());
            e.printStackTrace();
        }

        return strCurrentTimeStamp;
    }

    /**
     * Reads the text as UTC, prints it back as UTC into istTime, then reparses that text as a wall
     * time in the given zone and prints the instant in the device zone. Traced on a UTC device
     * with "Asia/Kolkata", "... 10:00:00" becomes "... 04:30:00". An unparsable input returns ""
     * at once.
     */
    public static String convertToTimeZone(String date, String timezone) {
        Constant.log(TAG, "TimeZone: " + timezone);
        String newDate = "";

        final String OLD_FORMAT = "yyyy-MM-dd HH:mm:ss";

        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d = null;
        try {

            d = sdf.parse(date);

        } catch (Exception e1) {
            Constant.log(TAG, "ERROR: " + e1.getMessage());
            e1.printStackTrace();
            return newDate;
        }

        String istTime = sdf.format(d);
        System.err.println("istTime: " + istTime);

        final String EXPECTED_FORMAT = "yyyy-MM-dd HH:mm:ss";

        sdf.setTimeZone(TimeZone.getTimeZone(timezone));

        SimpleDateFormat formatter_IST = new SimpleDateFormat(EXPECTED_FORMAT);

        try {
            newDate = formatter_IST.format(sdf.parse(istTime));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newDate;
    }

    /**
     * Parsing and printing both use the device zone, so the shift is a plain fixed one: "...
     * 15:30:00" becomes "... 10:00:00". A parse failure returns "".
     */
    public static String convertToUTC(String date) {
        String newDate = "";

        final String OLD_FORMAT = "yyyy-MM-dd HH:mm:ss";
        final String NEW_FORMAT = "yyyy-MM-dd HH:mm:ss";

        SimpleDateFormat formatter = new SimpleDateFormat(OLD_FORMAT, Locale.ENGLISH);

        SimpleDateFormat formatter1 = new SimpleDateFormat(NEW_FORMAT);

        try {
            long timestamp = formatter.parse(date).getTime();
            // subtract 5h 30m
            long timestamp_utc = timestamp - (1000 * 60 * 60 * 5) - (1000 * 60 * 30);

            Date newDateTime = new java.util.Date(timestamp_utc);
            newDate = formatter1.format(newDateTime);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return newDate;
    }

    /**
     * Parses and reprints in the device zone, which normalises the text: the default lenient
     * parser turns "... 10:61:00" into "... 11:01:00". Returns null, not "", when parsing fails.
     */
    public static String convertToCurrentTimezone(String date) {
        Date d = null;
        final String OLD_FORMAT = "yyyy-MM-dd HH:mm:ss";

        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getDefault());

        try {
            d = sdf.parse(date);
            String formatedDate = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(d);
            System.out.println(formatedDate);
            return formatedDate;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the input as a wall time in the zone named "IST" and prints that instant in the device
     * zone. The current time formatted first only feeds a log line. A parse failure returns "".
     */
    public static String convertUTCtoIST(String date) {
        String newDate = "";

        final String OLD_FORMAT = "yyyy-MM-dd HH:mm:ss";

        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d = new Date();

        String utcTime = sdf.format(d);
        System.err.println("utcTime: " + utcTime);

        final String EXPECTED_FORMAT = "yyyy-MM-dd HH:mm:ss";

        sdf.setTimeZone(TimeZone.getTimeZone("IST"));

        SimpleDateFormat formatter_IST = new SimpleDateFormat(EXPECTED_FORMAT);

        try {
            newDate = formatter_IST.format(sdf.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newDate;
    }

    /**
     * The zone is switched from "IST" to "UTC" before parsing, so the input is read as a UTC wall
     * time and printed in the device zone; "IST" only affects the logged current time. A parse
     * failure returns "".
     */
    public static String convertISTtoUTC(String date) {
        String newDate = "";

        final String OLD_FORMAT = "yyyy-MM-dd HH:mm:ss";

        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("IST"));
        Date d = new Date();

        String istTime = sdf.format(d);
        System.err.println("istTime: " + istTime);

        final String EXPECTED_FORMAT = "yyyy-MM-dd HH:mm:ss";

        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        SimpleDateFormat formatter_IST = new SimpleDateFormat(EXPECTED_FORMAT);

        try {
            newDate = formatter_IST.format(sdf.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newDate;
    }

    public static String convertToIST(String date) {
        String newDate = "";

        final String OLD_FORMAT = "yyyy-MM-dd HH:mm:ss";
        final String NEW_FORMAT = "yyyy-MM-dd HH:mm:ss";

        SimpleDateFormat formatter = new SimpleDateFormat(OLD_FORMAT, Locale.ENGLISH);

        SimpleDateFormat formatter1 = new SimpleDateFormat(NEW_FORMAT);

        try {
            long timestamp = formatter.parse(date).getTime();

            // The second term is 1000*60*60*30/60 = 1,800,000 ms, or 30 minutes, and stays within
            // int because 108,000,000 fits. In total 5h30m is added, so "... 10:00:00" becomes
            // "... 15:30:00".
            long timestamp_ist = timestamp + (1000 * 60 * 60 * 5) + (1000 * 60 * 60 * 30 / 60);

            Date newDateTime = new java.util.Date(timestamp_ist);
            newDate = formatter1.format(newDateTime);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return newDate;
    }

    /**
     * Returns end minus start in milliseconds, both parsed in the device zone. The result is
     * negative when end is earlier, and 0 if either string fails to parse. Start 10:00:00 and end
     * 15:30:00 on the same date give 19,800,000, logged as 0 years, 0 days, 5 hours, 30 minutes, 0
     * seconds.
     */
    public static long findDifference(String start_date,
                                      String end_date) {
        long difference = 0;
        long days = 0;
        // SimpleDateFormat converts the
        // string format to date object
        SimpleDateFormat sdf
                = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        try {

            // parse method is used to parse
            // the text from a string to
            // produce the date
            Date d1 = sdf.parse(start_date);
            Date d2 = sdf.parse(end_date);

            // Calculate time difference
            // in milliseconds
            difference = d2.getTime() - d1.getTime();

            // Calculate time difference in seconds,
            // minutes, hours, years, and days
            long seconds = difference / 1000 % 60;
            long minutes = difference / (60 * 1000) % 60;
            long hours = difference / (60 * 60 * 1000) % 24;
            // 365L forces long arithmetic, because a year's 31,536,000,000 ms overflows int while
            // a day's 86,400,000 does not. These broken-down values only feed the log.
            long years = difference / (365L * 24 * 60 * 60 * 1000);
            days = difference / (24 * 60 * 60 * 1000) % 365;

            // Print the date difference in
            // years, in days, in hours, in
            // minutes, and in seconds
            Constant.log(TAG, "Difference "
                    + "between two dates is: ");

            Constant.log(TAG,
                    years + " years, "
                            + days + " days, "
                            + hours + " hours, "
                            + minutes + " minutes, "
                            + seconds + " seconds");
        }

        catch (ParseException e) {
            e.printStackTrace();
        }

        return difference;
    }
}
