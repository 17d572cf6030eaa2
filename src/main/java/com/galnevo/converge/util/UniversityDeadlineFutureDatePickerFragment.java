/*
 * Shows a spinner-style date picker limited to dates from now to a fixed span ahead, with an empty
 * title and a positive button labelled "Submit" in the accent colour. setArguments copies the
 * bundle values into fields and setCallBack stores the listener; both must run before
 * onCreateDialog. The picker opens on setyear, setmonth and day, and the listener gets the chosen
 * date when Submit is pressed.
 */
package com.galnevo.converge.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.galnevo.converge.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UniversityDeadlineFutureDatePickerFragment extends DialogFragment {

    private int day;
    private int month;
    private int year;
    private int setyear;
    private int setmonth;
    DatePickerDialog.OnDateSetListener ondateSet;
    String title;

    /**
     * Same zero-based month lookup as in TestDatePickerFragment: it returns "" outside 0..11 and
     * forces day 1 to avoid month rollover.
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
        DatePickerDialog dialog = new DatePickerDialog(
                getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, ondateSet, year, month, day);

        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        // up to 5 years (1825 days) ahead
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 157680000000L);

        dialog.getDatePicker().setSpinnersShown(true);
        dialog.setCustomTitle(null);
        dialog.setTitle("");
        // Passing the dialog itself as click listener lets DatePickerDialog's own handler report
        // the picked date to ondateSet when Submit is pressed.
        dialog.setButton(Dialog.BUTTON_POSITIVE, "Submit", dialog);
        dialog.getDatePicker().updateDate(setyear, setmonth, day);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Dialog buttons exist only once the dialog is shown, so the colour is applied in
                // this listener.
                Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setTextColor(getResources().getColor(R.color.colorAccent));
            }
        });
        return dialog;
    }
}
