/*
 * Shows a holo-style spinner date dialog that only accepts past dates. setArguments copies the
 * starting date, the title and the day-hiding flag into fields, and setCallBack stores the
 * listener. Both must run before onCreateDialog, which reads those fields. The personal_loan
 * string picks the latest selectable date: "-" allows up to now, and any other value moves that
 * limit further back. personal_loan is written in onSaveInstanceState and read back in
 * onCreateDialog, so it survives recreation. getMonthShortName is a static helper that does not
 * use the dialog.
 */
package com.galnevo.converge.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galnevo.converge.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PastDatePickerFragment extends DialogFragment {

	/**
	 * year, month and day give the dialog's starting date, with month zero-based as DatePicker
	 * expects.
	 */
	private int year;
	private int month;
	private int day;
	private int setyear;
	private int setmonth;
	private int setday;
	DatePickerDialog.OnDateSetListener ondateSet;
	String title;
	boolean hideday = false;
	String personal_loan = "-";

	public PastDatePickerFragment(){}
	/**
	 * Any value other than "-" switches the dialog to the earlier upper limit.
	 */
	public PastDatePickerFragment(String personal_loan)
	{
		this.personal_loan = personal_loan;
	}

	public void setCallBack(DatePickerDialog.OnDateSetListener ondate) {
		ondateSet = ondate;
	}

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		// args must be non-null. A missing int key reads as 0, and a missing title reads as null.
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

		if (savedInstanceState != null) {
			// A recreated fragment is built through the no-argument constructor, so without this
			// it would fall back to "-".
			personal_loan = savedInstanceState.getString("personal_loan", personal_loan);
		}

		DatePickerDialog dialog = new DatePickerDialog(getActivity(),
				DatePickerDialog.THEME_HOLO_LIGHT, ondateSet, year, month, day);

		// The older limit is a fixed span of 504900000000 ms, which is 5843.75 days, measured back
		// from the current time.
		if (personal_loan.equals("-")) {

			dialog.getDatePicker().setMaxDate(new Date().getTime());
		} else {
			// latest selectable date lies about 16 years in the past
			dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 504900000000L);

		}

		dialog.getDatePicker().setSpinnersShown(true);
		applyStyling(dialog.getDatePicker());

		TextView textView = new TextView(getActivity());
		textView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		textView.setPadding(10, 40, 10, 40);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		textView.setText(title);
		textView.setTextColor(getResources().getColor(R.color.darkgrey));

		dialog.setCustomTitle(textView);

		// Passing the dialog itself as the click listener lets DatePickerDialog report the picked
		// date to ondateSet when Submit is pressed.
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", dialog);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Submit", dialog);

		// Moves the picker to setyear and setmonth after construction, keeping day from the
		// arguments.
		dialog.getDatePicker().updateDate(setyear, setmonth, day);
		// Looks up the platform "day" spinner id and hides it, leaving only month and year.
		if (hideday && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			dialog.getDatePicker().findViewById(
					getResources().getIdentifier("day", "id", "android"))
					.setVisibility(View.GONE);
		}
		// The dialog buttons exist only once the dialog is shown, so they are recoloured here.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
						getResources().getColor(R.color.colorAccent));

				dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
						getResources().getColor(R.color.darkgrey));
			}
		});

		return dialog;

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("personal_loan", personal_loan);
	}

	/**
	 * Returns "" for monthNo outside 0–11, and also when formatting throws. The name follows the
	 * default locale.
	 */
	public static String getMonthShortName(int monthNo) {

		if (monthNo < 0 || monthNo >= 12) {
			return "";
		}

		String monthName = "";

		try {
			Calendar cal = Calendar.getInstance();
			// Setting day 1 first stops rollover. For example, on the 31st, setting month 1
			// (February) would otherwise land in March.
			cal.set(Calendar.DAY_OF_MONTH, 1);
			cal.set(Calendar.MONTH, monthNo);
			SimpleDateFormat month_date = new SimpleDateFormat("MMM");
			month_date.setCalendar(cal);
			monthName = month_date.format(cal.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return monthName;
	}

	/**
	 * Finds the year, month and day NumberPickers by their system ids. Any picker not found comes
	 * back null and is skipped below.
	 */
	private void applyStyling(DatePicker datePicker) {
		Resources system = Resources.getSystem();
		int yearId = system.getIdentifier("year", "id", "android");
		int monthId = system.getIdentifier("month", "id", "android");
		int dayId = system.getIdentifier("day", "id", "android");

		NumberPicker yearPicker = datePicker.findViewById(yearId);
		NumberPicker monthPicker = datePicker.findViewById(monthId);
		NumberPicker dayPicker = datePicker.findViewById(dayId);

		setNumberPickerDividerColour(yearPicker);
		setNumberPickerDividerColour(monthPicker);
		setNumberPickerDividerColour(dayPicker);
	}


	// recolours the picker's private selection divider through reflection
	private void setNumberPickerDividerColour(NumberPicker number_picker) {
		// A null picker gives a count of 0, so the loop does nothing. Failed reflection is only
		// logged, and the default divider stays.
		final int count = number_picker != null ? number_picker.getChildCount() : 0;
		for (int i = 0; i < count; i++) {
			try {
				Field dividerField = number_picker.getClass().getDeclaredField("mSelectionDivider");
				dividerField.setAccessible(true);
				ColorDrawable colorDrawable = new ColorDrawable(getActivity().getResources().getColor(R.color.colorAccent));
				dividerField.set(number_picker, colorDrawable);

				number_picker.invalidate();
			} catch (NoSuchFieldException e) {
				Constant.log("setNumberPickerTxtClr", e.getMessage());
			} catch (IllegalAccessException e) {
				Constant.log("setNumberPickerTxtClr", e.getMessage());
			} catch (IllegalArgumentException e) {
				Constant.log("setNumberPickerTxtClr", e.getMessage());
			}
		}
	}

}
