package com.galnevo.converge.adapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import com.galnevo.converge.fragment.ProfileTestDetailFragment;
import com.galnevo.converge.util.FutureDatePickerFragment;
import com.galnevo.converge.util.PastDatePickerFragment;
import java.util.Calendar;

/**
 * Adapter whose row holder opens date pickers seeded from the row's date field.
 */
public class ProfileTestAdapter extends RecyclerView.Adapter<ProfileTestAdapter.HistoryViewHolder> {
    ProfileTestDetailFragment mfragment;

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        EditText et_date;

        /**
         * Opens a PastDatePickerFragment. "year" and "month" always carry today; "setmonth",
         * "setyear" and "day" carry the field's date when it parses, else today's.
         */
        private void showDatePreviousPicker() {
            PastDatePickerFragment date = new PastDatePickerFragment();
            /**
             * Set Up Current Date Into dialog
             */
            Calendar calender = Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("year", calender.get(Calendar.YEAR));
            args.putInt("month", calender.get(Calendar.MONTH));
            args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            // The text is read at fixed positions as dd?MM?yyyy, so "07/03/2024" gives day 7,
            // setmonth 2 and setyear 2024. Each part has its own try so one bad part keeps the
            // others.
            try {
                // Minus one because Calendar.MONTH counts from 0, so "03" becomes 2.
                if (!TextUtils.isEmpty(et_date.getText().toString()))
                    args.putInt("setmonth", Integer.parseInt(et_date.getText().toString().substring(3, 5)) - 1);
                else
                    args.putInt("setmonth", calender.get(Calendar.MONTH));
            } catch (Exception ex) {
                ex.printStackTrace();
                args.putInt("setmonth", calender.get(Calendar.MONTH));
            }
            try {
                if (!TextUtils.isEmpty(et_date.getText().toString()))
                    args.putInt("setyear", Integer.parseInt(et_date.getText().toString().substring(6, 10)));
                else
                    args.putInt("setyear", calender.get(Calendar.YEAR));
            } catch (Exception ex) {
                ex.printStackTrace();
                args.putInt("setyear", calender.get(Calendar.YEAR));
            }
            // The catch puts nothing, because "day" already holds today's day from above and that
            // stays as the fallback.
            try {
                if (!TextUtils.isEmpty(et_date.getText().toString()))
                    args.putInt("day", Integer.parseInt(et_date.getText().toString().substring(0, 2)));
                else
                    args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            args.putString("title", "Test Date");
            date.setArguments(args);
            /**
             * Set Call back to capture selected date
             */
            date.setCallBack(ondate);
            // mfragment must be set before this runs, since its fragment manager hosts the dialog.
            date.show(mfragment.getFragmentManager(), "Date Picker");
        }

        /**
         * Same arguments and fallbacks as showDatePreviousPicker, but shown with
         * FutureDatePickerFragment.
         */
        private void showDatePicker() {
            FutureDatePickerFragment date = new FutureDatePickerFragment();
            /**
             * Set Up Current Date Into dialog
             */
            Calendar calender = Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("year", calender.get(Calendar.YEAR));
            args.putInt("month", calender.get(Calendar.MONTH));
            args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            try {
                if (!TextUtils.isEmpty(et_date.getText().toString()))
                    args.putInt("setmonth", Integer.parseInt(et_date.getText().toString().substring(3, 5)) - 1);
                else
                    args.putInt("setmonth", calender.get(Calendar.MONTH));
            } catch (Exception ex) {
                ex.printStackTrace();
                args.putInt("setmonth", calender.get(Calendar.MONTH));
            }
            try {
                if (!TextUtils.isEmpty(et_date.getText().toString()))
                    args.putInt("setyear", Integer.parseInt(et_date.getText().toString().substring(6, 10)));
                else
                    args.putInt("setyear", calender.get(Calendar.YEAR));
            } catch (Exception ex) {
                ex.printStackTrace();
                args.putInt("setyear", calender.get(Calendar.YEAR));
            }
            try {
                if (!TextUtils.isEmpty(et_date.getText().toString()))
                    args.putInt("day", Integer.parseInt(et_date.getText().toString().substring(0, 2)));
                else
                    args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            args.putString("title", "Test Date");
            date.setArguments(args);
            /**
             * Set Call back to capture selected date
             */
            date.setCallBack(ondate);
            date.show(mfragment.getFragmentManager(), "Date Picker");
        }

    }
}
