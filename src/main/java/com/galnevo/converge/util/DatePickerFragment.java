/*
 * Shows a holo-light spinner date picker in a DialogFragment and reports the picked date to the
 * listener given to setCallBack. setArguments copies the bundle into fields and onCreateDialog
 * builds the dialog from them, so the arguments and the callback must both be set before the
 * dialog is shown. With the hideday flag the picker becomes a month-and-year picker.
 */
package com.galnevo.converge.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {
    private int year, month, day, setyear, setmonth, setday;
    DatePickerDialog.OnDateSetListener ondateSet;
    boolean hideday = false;
    private String title = "";

    /**
     * Returns the short month name for a zero-based month in the default locale, or empty text
     * outside 0 to 11. The day is set to 1 first so that, for example, month 1 on the 31st does
     * not roll over into the next month.
     */
    public static String getMonthShortName(int monthNumber) {
        String monthName = "";
        if (monthNumber >= 0 && monthNumber < 12) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, monthNumber);

                SimpleDateFormat month_date = new SimpleDateFormat("MMM");
                month_date.setCalendar(calendar);
                monthName = month_date.format(calendar.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return monthName;
    }

    public DatePickerFragment() {

    }

    public void setCallBack(DatePickerDialog.OnDateSetListener ondate) {
        ondateSet = ondate;
    }

    /**
     * args must not be null. Missing int keys read as 0, and a missing title keeps the empty
     * default.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        year = args.getInt("year");
        month = args.getInt("month");
        day = args.getInt("day");
        setyear = args.getInt("setyear");
        setmonth = args.getInt("setmonth");

        if (args.getString("title") != null) {
            title = args.getString("title");
        }
        hideday = args.getBoolean("hideday", false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The dialog starts at year, month and day, and updateDate then moves it to setyear and
        // setmonth, keeping day.
        DatePickerDialog _date = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, ondateSet, year, month, day);
        _date.getDatePicker().setSpinnersShown(true);
        if (!title.isEmpty()) {

            TextView tv = new TextView(getActivity());
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(rlp);
            tv.setPadding(10, 45, 10, 45);
            tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tv.setText(title);
            _date.setCustomTitle(tv);
        } else {
            // Example: day 5 and setmonth 2 give "5 Mar, " followed by setyear in an English
            // locale.
            _date.setTitle(day + " " + getMonthShortName(setmonth) + ", " + setyear);
        }

        _date.getDatePicker().updateDate(setyear, setmonth, day);

        if (hideday) {
            // This title replaces the one set above and drops the day.
            _date.setTitle(getMonthShortName(setmonth) + ", " + setyear);

            // hide the day spinner so only month and year can be picked
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The day spinner is found through the platform id resource named "day", and only
                // on API 21 or later.
                _date.getDatePicker().findViewById(getResources().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
            }
        }

        return _date;
    }
}
