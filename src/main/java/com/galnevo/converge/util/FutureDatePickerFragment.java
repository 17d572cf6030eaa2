/*
 * Shows a light spinner-style date picker limited to roughly the next five years, with a centred
 * custom title and a Submit button. Callers hand in the initial values through setArguments, which
 * copies them into fields, and register the date listener with setCallBack before the dialog is
 * created. onCreateDialog then builds the dialog from those fields. getMonthShortName is a
 * standalone helper that turns a zero-based month into its short name.
 */
package com.galnevo.converge.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galnevo.converge.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FutureDatePickerFragment extends DialogFragment {

    DatePickerDialog.OnDateSetListener ondateSet;
    private int year, month, day,setmonth,setyear;
    String title;

    /**
     * Returns an empty string for any month outside 0–11. Otherwise it formats with the default
     * locale, so 0 gives "Jan" in an English locale.
     */
    public static String getMonthShortName(int monthNumber) {

        String monthName = "";

        if (monthNumber < 0 || monthNumber >= 12) {
            return monthName;
        }

        try {
            Calendar cal = Calendar.getInstance();
            // The day is set to 1 before the month so that a short month cannot roll over. For
            // example, on the 31st, setting month 1 would otherwise land in March.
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

    /**
     * Reads the keys eagerly, so args must not be null. Any missing int key reads as 0.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        year = args.getInt("year");
        month = args.getInt("month");
        day = args.getInt("day");
        setyear = args.getInt("setyear");
        setmonth = args.getInt("setmonth");
        title = args.getString("title");
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePickerDialog dialog = (new DatePickerDialog(getActivity(),
                AlertDialog.THEME_HOLO_LIGHT, ondateSet, year, month, day));

        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        // The long literals keep the product, 157,680,000,000 ms, from overflowing int. It counts
        // five 365-day years, ignoring leap days.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000l*60l*60l*24l*365l*5l);// 5 years
        dialog.getDatePicker().setSpinnersShown(true);


        TextView tv = new TextView(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        tv.setPadding(10, 40, 10, 40);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);

        tv.setText(title);
        tv.setTextColor(getResources().getColor(R.color.darkgrey));
        dialog.setCustomTitle(tv);

        // The dialog is its own click listener, so Submit reports the picked date to ondateSet.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Submit", dialog);

        // The shown date takes year and month from setyear and setmonth, but the day from day.
        dialog.getDatePicker().updateDate(setyear, setmonth,day);



        // Buttons exist only once the dialog is shown, so they are recoloured here.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface arg0) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
            }
        });


        return dialog;
    }
}
