/*
 * Shows a holo-style spinner date dialog whose latest date lies ahead of the current time.
 * setArguments loads the starting date, the title and the day-hiding flag, and setCallBack stores
 * the listener. Both must come before onCreateDialog reads them. This dialog has only a Submit
 * button.
 */
package com.galnevo.converge.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galnevo.converge.R;

public class PastFutureDatePickerFragment extends DialogFragment {

	private int year;
	private int month;
	private int day;
	private int setyear;
	private int setmonth;
	private int setday;
	DatePickerDialog.OnDateSetListener ondateSet;
	String title;
	boolean hideday = false;

	public void setCallBack(DatePickerDialog.OnDateSetListener ondate) {
		ondateSet = ondate;
	}

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		// A missing key reads as 0, and a null args throws.
		year = args.getInt("year");
		month = args.getInt("month");
		day = args.getInt("day");
		setyear = args.getInt("setyear");
		setmonth = args.getInt("setmonth");
		title = args.getString("title");
		hideday = args.getBoolean("hideday", false);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// The upper limit below is 157680000000 ms, which is 1825 days (5 × 365), so leap days are
		// not counted.
		DatePickerDialog dialog = new DatePickerDialog(getActivity(),
				DatePickerDialog.THEME_HOLO_LIGHT, ondateSet, year, month, day);
		// allows dates up to about five years ahead
		dialog.getDatePicker().setMaxDate(
				System.currentTimeMillis() + 157680000000L);

		dialog.getDatePicker().setSpinnersShown(true);

		TextView textView = new TextView(getActivity());
		textView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		textView.setPadding(10, 40, 10, 40);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
		textView.setText(title);
		textView.setTextColor(getResources().getColor(R.color.darkgrey));

		dialog.setCustomTitle(textView);

		// Using the dialog as the listener makes Submit deliver the date to ondateSet.
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Submit", dialog);

		// The starting year and month are replaced by setyear and setmonth, while day stays from
		// the arguments.
		dialog.getDatePicker().updateDate(setyear, setmonth, day);
		// When hideday is set, the platform "day" spinner is hidden.
		if (hideday && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			dialog.getDatePicker().findViewById(
					getResources().getIdentifier("day", "id", "android"))
					.setVisibility(View.GONE);
		}
		// The button exists only after the dialog is shown, so its colour is set here.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
						getResources().getColor(R.color.colorAccent));

			}
		});

		return dialog;
	}

}
