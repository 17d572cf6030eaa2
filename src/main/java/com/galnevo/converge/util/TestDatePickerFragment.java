/*
 * Shows a spinner-style date picker that blocks past days, caps how far ahead a date can go and
 * reports the pick to a listener. setArguments copies the bundle's ints into fields and
 * setCallBack stores the listener. Both must run before onCreateDialog, which hands the listener
 * and date to the dialog when it is built and titles it from day, short month name and setyear.
 */
package com.galnevo.converge.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TestDatePickerFragment extends DialogFragment {

    private int day;
    private int month;
    private int year;
    private int setyear;
    private int setmonth;
    DatePickerDialog.OnDateSetListener ondateSet;

    /**
     * Gives the default locale's short name for a zero-based month (0 is January), or "" outside
     * 0..11. Day 1 is set first so that, on the 31st, asking for month 3 does not roll into the
     * following month.
     */
    public static String getMonthShortName(int monthNumber) {
        String monthName = "";
        if (monthNumber < 0 ||
                monthNumber >= 12) {
            return monthName;
        }
        try {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, 1);

            cal.set(Calendar.MONTH, monthNumber);
            SimpleDateFormat month_date = new SimpleDateFormat("MMM");
            month_date.setCalendar(cal);
            monthName = month_date.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return monthName;
    }

    public void setCallBack(DatePickerDialog.OnDateSetListener ondate) {
        ondateSet = ondate;
    }

    @Override
    public void setArguments(Bundle args) {
        // Any missing key reads as 0 from getInt.
        super.setArguments(args);
        year = args.getInt("year");
        month = args.getInt("month");
        day = args.getInt("day");

        setyear = args.getInt("setyear");
        setmonth = args.getInt("setmonth");

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePickerDialog dialog = new DatePickerDialog(
                getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, ondateSet, year, month, day);
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        // up to 5 years (1825 days) ahead
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 157680000000L);
        dialog.getDatePicker().setSpinnersShown(true);
        dialog.setTitle(day + " " + getMonthShortName(setmonth) + ", " + setyear);
        // Moves the picker to setyear and setmonth, replacing the year and month passed to the
        // constructor; only day is shared between the two.
        dialog.getDatePicker().updateDate(setyear, setmonth, day);
        return dialog;
    }
}
