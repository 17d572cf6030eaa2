/*
 * Builds a form for creating or editing a calendar note with a title, start and end date-times, an
 * all-day switch, a repeat rule and a reminder, and sends it to the server through createNotes or
 * updateNotes. onCreateView wires every view and reads the "update" argument to choose a mode. In
 * update mode it fills the form from an existing event. Otherwise it proposes a start five minutes
 * and an end thirty-five minutes after the current clock time on the day passed in. Both date-time
 * dialogs edit the temp fields and copy them into selectedStartDate, selectedEndDate, timestart
 * and timeend only when the positive button commits, so a cancelled dialog leaves the committed
 * values alone. The committed strings, along with recur_type, recur_interval, notification_type
 * and notification_time, are what the two public network methods send; nothing in this class calls
 * them, so the view must exist before either runs.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.AppoitmentNotificationNotesAdapter;
import com.galnevo.converge.adapter.AppoitmentRepeatNotesAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that keeps all form state in plain instance fields rather than in views or saved state.
 * Its public fields can be reached from the two adapters, which receive this fragment as their
 * third constructor argument.
 */
public class AppointmentAddNotesFragment  extends Fragment {

    /**
     * Log tag passed to Constant.log when the start values are filled in.
     */
    private final String TAG = AppointmentAddNotesFragment.class.getSimpleName();


    /**
     * Rows that open the repeat list dialog and the reminder dialog; each tap builds a new dialog.
     */
    LinearLayout ll_repeat,ll_addnotification;
    /**
     * Holds whatever Constant.showProgressBar returns, so every response path of the last request
     * can pass it to Constant.hideProgressBar. Each create or update call reassigns it.
     */
    Dialog mProgressDialog;
    EditText event_title;
    /**
     * Static, so the value belongs to the class. The most recent newInstance call sets it for
     * every instance. updateNotes sends the "event_id" argument, and this value only without one.
     */
    static String event_id= "";
    /**
     * The two date-time labels show the "E dd MMM yyyy hh:mm a" form, or only its first 10
     * characters in all-day mode. txt_error_title becomes visible when a save is attempted with a
     * blank title.
     */
    TextView tv_enddatetime,tv_startdatetime,tv_time,tv_allday,txt_error_title;
    /**
     * Public so code holding this fragment can change the reminder label.
     */
    public TextView tv_notification;
    public TextView tv_repeat;
    /**
     * notificationdialog and repeatdialog are replaced on every tap of their rows, so each refers
     * only to the dialog opened most recently.
     */
    public Dialog notificationdialog;
    public Dialog repeatdialog;


    /**
     * Option lists for the two list dialogs. They are cleared and refilled on every opening, so
     * opening a dialog again does not duplicate entries.
     */
    ArrayList<String> notificationType = new ArrayList<>();
    ArrayList<String>  repeatType = new ArrayList<>();

    /**
     * Committed dates in "yyyy-MM-dd" form. These are sent to the server and used to position the
     * calendars when a dialog opens; an empty value makes the commit fall back to today.
     */
    String selectedEndDate = "";
    String selectedStartDate = "";

    /**
     * Committed times. They are "HH:mm:ss" when filled from arguments or the clock, and "H:m:00"
     * without zero padding once a time picker supplies them. For example, hour 9 and minute 5 give
     * "9:5:00".
     */
    String timeend = "";
    String timestart = "";

    /**
     * Working copies of the dates, reset from the committed values each time a dialog opens.
     * Calendar taps and year picks change them, and only the commit branch of the positive button
     * copies them back.
     */
    String tempselectedEndDate = "";
    String tempselectedStartDate = "";

    /**
     * Working copies of the times. onTimeChanged writes them while a dialog is open, and they are
     * discarded on cancel because the next opening overwrites them.
     */
    String temptimeend= "";
    String temptimestart = "";

    /**
     * Recurrence and reminder codes sent as-is by both network methods. Update mode overwrites
     * them from the arguments; the reminder image taps write notification_type directly.
     */
    public String recur_type = "0";
    public String recur_interval = "0";
    public String notification_type = "0";
    public String notification_time = "";
    /**
     * Set to true only in update mode. onCreateView reads the argument into a local of the same
     * name, so outside that method this field is the one other code sees.
     */
    public Boolean update = false;
    /**
     * When true, both dialogs hide their time pickers, the labels keep only 10 characters, and the
     * network methods replace the times with fixed values before sending.
     */
    Boolean allday = false;
    /**
     * Indexed 0 to 11. Callers pass either Date.getMonth, which is zero-based, or the parsed "MM"
     * value minus one.
     */
    private final String[] MONTH_NAMES = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Static like event_id. newInstance sets it and both network methods read it, so every
     * instance uses the session from the most recent newInstance call.
     */
    static SessionManagement session;

    /**
     * Only "section_number" goes into the arguments here. The "update", "start", "end", "title"
     * and other keys that onCreateView reads, and "event_id" that updateNotes reads, must be added
     * to this same bundle by the caller before the view is created. The session and id are written
     * to static fields.
     */
    public static AppointmentAddNotesFragment newInstance(int sectionNumber,  SessionManagement session,String e_id) {
        AppointmentAddNotesFragment fragment = new AppointmentAddNotesFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        AppointmentAddNotesFragment.session = session;
        event_id = e_id;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notes, container, false);
        // Writes a shared module id into Constant each time this view is created, whichever mode
        // it opens in.
        Constant.Current_module_id = "60";

        ll_repeat =  (LinearLayout) rootView.findViewById(R.id.ll_repeat);
        ll_addnotification =  (LinearLayout) rootView.findViewById(R.id.ll_addnotification);
        tv_enddatetime =   (TextView) rootView.findViewById(R.id.tv_enddatetime);
        tv_startdatetime = (TextView) rootView.findViewById(R.id.tv_startdatetime);

        event_title =  (EditText) rootView.findViewById(R.id.event_title);

        tv_repeat =  (TextView) rootView.findViewById(R.id.tv_repeat);
        tv_notification =  (TextView) rootView.findViewById(R.id.tv_notification);

        tv_time =  (TextView) rootView.findViewById(R.id.tv_time);
        tv_allday =  (TextView) rootView.findViewById(R.id.tv_allday);
        txt_error_title = (TextView) rootView.findViewById(R.id.txt_error_title);


        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The active mode's label is drawn in the accent colour and the other in dark
                // grey; the all-day handler below does the reverse.
                tv_time.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                tv_allday.setTextColor(getActivity().getResources().getColor(R.color.textdarkgrey));

                // Keeps the first 10 characters of the displayed start text and appends the raw
                // timestart, e.g. "09:30:00". The end label keeps its own first 10 characters and
                // appends timeend. substring throws if the label holds fewer than 10
                // characters.
                tv_startdatetime.setText((tv_startdatetime.getText().toString().substring(0, 10) + " " + timestart));
                tv_enddatetime.setText(tv_enddatetime.getText().toString().substring(0, 10) + " " + timeend);


                // Only the flag changes here. Each dialog is rebuilt on every tap and hides its
                // pickers only when allday is true, so the next dialog shows the time pickers
                // again.
                allday = false;
            }
        });

        tv_allday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_allday.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                tv_time.setTextColor(getActivity().getResources().getColor(R.color.textdarkgrey));

                // All-day keeps only the first 10 characters of each label. In
                // the "E dd MMM yyyy hh:mm a" format these are the weekday, day and month. The
                // stored times change only when createNotes or updateNotes runs.
                tv_startdatetime.setText((tv_startdatetime.getText().toString().substring(0, 10)));
                tv_enddatetime.setText((tv_enddatetime.getText().toString().substring(0, 10)));


                // Set after the labels are cut. The next dialog opening reads it to hide its time
                // pickers, and createNotes or updateNotes read it to decide the times sent.
                allday = true;
            }
        });

        // Builds a new date-time dialog on every tap. Every view is looked up again, and each
        // listener captures only this dialog's views. The handler for the end label differs in
        // three ways: it opens on the end tab through btn_end.performClick, it styles the pickers
        // before wiring the year labels, and it does not scroll to the bottom after showing.
        tv_startdatetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_note_datetime);
                // The dialog window fills the screen width, and its height wraps the content.
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                final LinearLayout ll_start = (LinearLayout) dialog.findViewById(R.id.ll_start);
                final LinearLayout ll_end = (LinearLayout) dialog.findViewById(R.id.ll_end);

                final Button btn_start = (Button) dialog.findViewById(R.id.btn_start);
                final Button btn_end = (Button) dialog.findViewById(R.id.btn_end);

                final CompactCalendarView calendar_start = (CompactCalendarView) dialog.findViewById(R.id.calendar_start);
                final CompactCalendarView calendar_end = (CompactCalendarView) dialog.findViewById(R.id.calendar_end);
                final TimePicker time_end = dialog.findViewById(R.id.timePicker_end);
                final TimePicker time_start = dialog.findViewById(R.id.timePicker_start);

                final TextView tv_month_start = (TextView) dialog.findViewById(R.id.tv_month_start);
                final TextView tv_year_start = (TextView) dialog.findViewById(R.id.tv_year_start);
                final ImageView iv_nextstart = (ImageView) dialog.findViewById(R.id.iv_nextstart);
                final ImageView iv_previousStart = (ImageView) dialog.findViewById(R.id.iv_previousstart);

                final TextView tv_month_end = (TextView) dialog.findViewById(R.id.tv_month_end);
                final TextView tv_year_end = (TextView) dialog.findViewById(R.id.tv_year_end);
                final ImageView iv_nextend = (ImageView) dialog.findViewById(R.id.iv_nextend);
                final ImageView iv_previousEnd = (ImageView) dialog.findViewById(R.id.iv_previousend);
                final LinearLayout ll_year_start = (LinearLayout) dialog.findViewById(R.id.ll_year_start);
                final LinearLayout ll_year_end = (LinearLayout) dialog.findViewById(R.id.ll_year_end);

                final NumberPicker np_year_start = dialog.findViewById(R.id.np_year_start);
                final NumberPicker np_year_end = dialog.findViewById(R.id.np_year_end);

                final ScrollView sc_contnet = (ScrollView)dialog.findViewById(R.id.sc_content);

                // Both year labels are underlined, and tapping one swaps the calendar panels for
                // the year picker.
                tv_year_start.setPaintFlags(tv_year_start.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                tv_year_end.setPaintFlags(tv_year_end.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                // Both year pickers span 1900 to 3500 and start at the current year, whatever year
                // the committed dates hold.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                np_year_start.setMinValue(1900);
                np_year_start.setMaxValue(3500);
                np_year_start.setValue(year);

                np_year_end.setMinValue(1900);
                np_year_end.setMaxValue(3500);
                np_year_end.setValue(year);


                // This reset runs before any listener is attached. It makes each opening start
                // from the committed values and lets a cancelled dialog leave them unchanged.
                temptimeend = timeend;
                temptimestart = timestart;
                tempselectedEndDate = selectedEndDate;
                tempselectedStartDate = selectedStartDate;


                // An empty or malformed selectedStartDate throws ParseException here. The catch
                // leaves the calendar and the month and year labels as they were. For a valid
                // date, the "MM" format yields a two-digit month such as "03", which parses to 3
                // and selects index 2, "March".
                try {
                    calendar_start.setCurrentDate((new SimpleDateFormat("yyyy-MM-dd")).parse(selectedStartDate));
                    tv_month_start.setText(MONTH_NAMES[Integer.parseInt((new SimpleDateFormat("MM").format((new SimpleDateFormat("yyyy-MM-dd")).parse(selectedStartDate)))) - 1]);
                    tv_year_start.setText((new SimpleDateFormat("yyyy").format((new SimpleDateFormat("yyyy-MM-dd")).parse(selectedStartDate))));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                try {
                    calendar_end.setCurrentDate((new SimpleDateFormat("yyyy-MM-dd")).parse(selectedEndDate));
                    tv_month_end.setText(MONTH_NAMES[Integer.parseInt((new SimpleDateFormat("MM").format((new SimpleDateFormat("yyyy-MM-dd")).parse(selectedEndDate)))) - 1]);
                    tv_year_end.setText((new SimpleDateFormat("yyyy").format((new SimpleDateFormat("yyyy-MM-dd")).parse(selectedEndDate))));
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                // Hides both calendar panels and shows the start year picker. While that picker is
                // visible, the positive button applies the year instead of closing the dialog.
                tv_year_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ll_start.setVisibility(View.GONE);
                        ll_end.setVisibility(View.GONE);
                        ll_year_start.setVisibility(View.VISIBLE);
                    }
                });

                tv_year_end.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ll_start.setVisibility(View.GONE);
                        ll_end.setVisibility(View.GONE);
                        ll_year_end.setVisibility(View.VISIBLE);
                    }
                });

                // A time like "09:30:00" splits into hour 9 and minute 30. An empty timestart
                // splits into a single empty string, so parseInt throws; the catch leaves the
                // picker at its default time. The change listeners are attached further down, so
                // these calls do not overwrite temptimestart.
                try {
                    time_start.setHour(Integer.parseInt(timestart.split(":")[0]));
                    time_start.setMinute(Integer.parseInt(timestart.split(":")[1]));
                }
                catch (Exception e){
                    e.printStackTrace();

                }
                try {
                    time_end.setHour(Integer.parseInt( timeend.split(":")[0]));
                    time_end.setMinute(Integer.parseInt( timeend.split(":")[1]));
                }
                catch (Exception e){
                    e.printStackTrace();

                }
                // Restyles the hour, minute and AM/PM wheels inside each picker; see
                // set_timepicker_text_colour.
                set_timepicker_text_colour(time_start);
                set_timepicker_text_colour(time_end);


                // In all-day mode only dates can be picked. The working times keep their values
                // and still appear in the tab button labels.
                if(allday){
                    time_start.setVisibility(View.GONE);
                    time_end.setVisibility(View.GONE);
                }


                iv_nextstart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        calendar_start.scrollLeft();
                    }
                });
                iv_previousStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        calendar_start.scrollRight();
                    }
                });



                iv_nextend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        calendar_end.scrollLeft();
                    }
                });
                iv_previousEnd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        calendar_end.scrollRight();
                    }
                });


                ((Button) dialog.findViewById(R.id.btn_negative)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing writes nothing back; the next opening overwrites the working
                        // copies from the committed fields.
                        dialog.dismiss();
                    }
                });

                ((Button) dialog.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The positive button acts in three ways depending on which panel is
                        // visible. With the start year picker showing it applies that year to both
                        // dates. With the end year picker showing it applies that year to the end
                        // date only. Otherwise it commits and closes.
                        if(ll_year_start.getVisibility() == View.VISIBLE){
                            // getInstance starts from the current moment, so only the year changes
                            // and today's month, day and time of day remain. Picking a later year
                            // therefore lands on today's month and day in that year, and the
                            // chosen year replaces any day tapped earlier in this dialog.
                            final Calendar yearlyCal1 = Calendar.getInstance();
                            yearlyCal1.set(Calendar.YEAR, np_year_start.getValue());
                            calendar_start.setCurrentDate(yearlyCal1.getTime());
                            tv_year_start.setText(np_year_start.getValue()+"");
                            ll_start.setVisibility(View.VISIBLE);
                            ll_year_start.setVisibility(View.GONE);

                            try {

                                tempselectedStartDate =(new SimpleDateFormat("yyyy-MM-dd")).format(yearlyCal1.getTime());
                                Date date;
                                // The working time is appended to the new date. With an empty
                                // temptimestart the string ends in a space and fails to parse, so
                                // the catch leaves the start button text unchanged.
                                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedStartDate +" "+temptimestart);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM hh:mm a");
                                String start = dateFormat.format(date);
                                btn_start.setText("Start\n " + start);
                            } catch (ParseException e) {
                                e.printStackTrace();

                            }

                            // Adds 30 minutes to the same calendar and takes the end date from the
                            // result. If the current time is 23:45, the end date becomes the day
                            // after the start date. The end year label shows the start picker's
                            // value rather than a value read from yearlyCal1.
                            yearlyCal1.add(Calendar.MINUTE, 30);
                            calendar_end.setCurrentDate(yearlyCal1.getTime());
                            tv_year_end.setText(np_year_start.getValue()+"");

                            try {

                                tempselectedEndDate =(new SimpleDateFormat("yyyy-MM-dd")).format(yearlyCal1.getTime());
                                Date date;
                                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate +" "+temptimeend);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM hh:mm a");
                                String end = dateFormat.format(date);

                                btn_end.setText("End\n " +end);

                            } catch (ParseException e) {
                                e.printStackTrace();

                            }

                        }else if(ll_year_end.getVisibility() == View.VISIBLE){
                            final Calendar yearlyCal1 = Calendar.getInstance();
                            yearlyCal1.set(Calendar.YEAR, np_year_end.getValue());
                            calendar_end.setCurrentDate(yearlyCal1.getTime());
                            tv_year_end.setText(np_year_end.getValue()+"");

                            ll_end.setVisibility(View.VISIBLE);
                            ll_year_end.setVisibility(View.GONE);

                            try {

                                tempselectedEndDate =(new SimpleDateFormat("yyyy-MM-dd")).format(yearlyCal1.getTime());
                                Date date;
                                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate +" "+temptimeend);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM hh:mm a");
                                String end = dateFormat.format(date);
                                btn_end.setText("End\n " +end);
                            } catch (ParseException e) {
                                e.printStackTrace();

                            }

                        }else {
                            // Commit branch: the dialog closes first, then the working values are
                            // copied into the committed fields and the main labels are rebuilt.
                            dialog.dismiss();
                            // When the committed time is empty, the picker is read directly, for
                            // example hour 9 and minute 5 give "9:5:00", and any edit held in
                            // temptimeend is ignored. Otherwise the working copy is used, which
                            // holds either the value copied in at opening or the last
                            // onTimeChanged result.
                            if (timeend.isEmpty()) {
                                timeend = time_end.getHour() + ":" + time_end.getMinute() + ":00";
                            }else {
                                timeend= temptimeend;
                            }
                            if (timestart.isEmpty()) {
                                timestart = time_start.getHour() + ":" + time_start.getMinute() + ":00";
                            }else {
                                timestart= temptimestart;
                            }
                            // An empty working start or end date falls back to today.
                            if (tempselectedStartDate.isEmpty()) {
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                Date date = Calendar.getInstance().getTime();
                                selectedStartDate = dateFormat.format(date);
                            }else {
                                selectedStartDate= tempselectedStartDate;
                            }
                            if (tempselectedEndDate.isEmpty()) {
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                Date date = Calendar.getInstance().getTime();
                                selectedEndDate = dateFormat.format(date);
                            }else {
                                selectedEndDate= tempselectedEndDate;
                            }

                            // The labels are rebuilt from the just-committed values, cut to 10
                            // characters in all-day mode. If parsing fails, the previous label
                            // text remains even though the committed fields have already changed.
                            try {
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(selectedStartDate + " " + timestart);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("E dd MMM yyyy hh:mm a");
                                String start = dateFormat.format(date);
                                if(allday){
                                    tv_startdatetime.setText(start.substring(0 ,10));
                                }
                                else {
                                    tv_startdatetime.setText(start);
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();

                            }

                            try {
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(selectedEndDate + " " + timeend);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("E dd MMM yyyy hh:mm a");
                                String end = dateFormat.format(date);
                                if(allday){
                                    tv_enddatetime.setText(end.substring(0 ,10));
                                }
                                else {
                                    tv_enddatetime.setText(end);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();

                            }

                        }
                    }
                });

                // A start day tap sets both working dates to that day and jumps the end calendar
                // to it. Choosing a start day therefore also moves the end day, while both working
                // times stay as they were.
                calendar_start.setListener(new CompactCalendarView.CompactCalendarViewListener() {
                    @Override
                    public void onDayClick(Date dateClicked) {

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                        tempselectedStartDate = dateFormat.format(dateClicked);

                        tempselectedEndDate = dateFormat.format(dateClicked);
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedStartDate + " " + temptimestart);
                            SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd MMM hh:mm a");
                            String start = dateFormat1.format(date);
                            btn_start.setText("Start\n " + start);

                            Date enddate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate + " " + temptimeend);
                            String end = dateFormat1.format(enddate);
                            btn_end.setText("End\n " + end);

                            calendar_end.setCurrentDate((new SimpleDateFormat("yyyy-MM-dd")).parse(tempselectedEndDate));
                        } catch (ParseException e) {
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void onMonthScroll(Date firstDayOfNewMonth) {
                        // Date.getMonth is zero-based, so 0 means January and indexes MONTH_NAMES
                        // directly. Date.getYear counts years from 1900, so 1900 is added back.
                        tv_month_start.setText(MONTH_NAMES[firstDayOfNewMonth.getMonth()]);
                        tv_year_start.setText(String.valueOf(firstDayOfNewMonth.getYear() + 1900));
                    }
                });

                // An end day tap changes only the end date. In this dialog the end button's label
                // format includes the year, unlike the start-side labels.
                calendar_end.setListener(new CompactCalendarView.CompactCalendarViewListener() {
                    @Override
                    public void onDayClick(Date dateClicked) {

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                        tempselectedEndDate = dateFormat.format(dateClicked);
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate + " " + temptimeend);
                            SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                            String end = dateFormat1.format(date);
                            btn_end.setText("End\n " + end);
                        } catch (ParseException e) {
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void onMonthScroll(Date firstDayOfNewMonth) {
                        tv_month_end.setText(MONTH_NAMES[firstDayOfNewMonth.getMonth()]);
                        tv_year_end.setText(String.valueOf(firstDayOfNewMonth.getYear() + 1900));
                    }
                });
                time_end.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
                        // The picker's hour (0 to 23) and minute are joined without padding, so 7
                        // and 5 give "7:5:00". This string is combined with the working end date
                        // to relabel the end button.
                        temptimeend = hour + ":" + minute + ":00";

                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate +" "+temptimeend);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                            String end = dateFormat.format(date);
                            btn_end.setText("End\n " +end);
                        } catch (ParseException e) {
                            e.printStackTrace();

                        }
                    }
                });
                time_start.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
                        // Same as the end picker: the unpadded time goes into temptimestart and is
                        // shown on the start button, but it reaches timestart only through the
                        // commit branch.
                        temptimestart =  hour + ":" + minute + ":00";
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedStartDate +" "+temptimestart);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM hh:mm a");
                            String start = dateFormat.format(date);
                            btn_start.setText("Start\n " +start);

                        } catch (ParseException e) {
                            e.printStackTrace();

                        }

                    }
                });
                // The two tab buttons behave as a switch. The tapped one gets an accent background
                // with white text, the other a white background with header-coloured text, and the
                // matching calendar panel is shown.
                btn_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        btn_start.setBackgroundTintList(getActivity().getColorStateList(R.color.colorAccent));
                        btn_start.setTextColor(getActivity().getResources().getColor(R.color.white));

                        btn_end.setBackgroundTintList(getActivity().getColorStateList(R.color.white));
                        btn_end.setTextColor(getActivity().getResources().getColor(R.color.header_textcolor));

                        ll_start.setVisibility(View.VISIBLE);
                        ll_end.setVisibility(View.GONE);
                    }
                });
                btn_end.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        btn_end.setBackgroundTintList(getActivity().getColorStateList(R.color.colorAccent));
                        btn_end.setTextColor(getActivity().getResources().getColor(R.color.white));

                        btn_start.setBackgroundTintList(getActivity().getColorStateList(R.color.white));
                        btn_start.setTextColor(getActivity().getResources().getColor(R.color.header_textcolor));

                        ll_start.setVisibility(View.GONE);
                        ll_end.setVisibility(View.VISIBLE);
                    }
                });
                // Fills both tab button labels from the working copies before the dialog is shown.
                // A parse failure, such as an empty date or time, leaves the button text from the
                // layout.
                try {
                    try {
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedStartDate +" "+temptimestart);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM hh:mm a");
                        String start = dateFormat.format(date);
                        btn_start.setText("Start\n " +start);

                    } catch (ParseException e) {
                        e.printStackTrace();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    try {
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate +" "+temptimeend);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM hh:mm a");
                        String end = dateFormat.format(date);
                        btn_end.setText("End\n " +end);
                    } catch (ParseException e) {
                        e.printStackTrace();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Scrolls to the top and lets the ScrollView take focus before its children. This
                // keeps focus from landing on a picker's text field when the dialog appears.
                sc_contnet.smoothScrollTo(0, 0);
                sc_contnet.setFocusableInTouchMode(true);

                sc_contnet.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);


                // The dialog is shown before the final full scroll below, so the scroll applies to
                // a laid-out view.
                dialog.show();

                //set focus to bottom
                sc_contnet.fullScroll(View.FOCUS_DOWN);

            }
        });

        // Opens the same date-time dialog as the start label and shares the same working and
        // committed fields. The positive button, calendar listeners and time listeners behave as
        // in the start label's dialog, apart from the label formats noted below.
        tv_enddatetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_note_datetime);
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                final ScrollView sc_contnet = (ScrollView)dialog.findViewById(R.id.sc_content);

                final LinearLayout ll_start = (LinearLayout) dialog.findViewById(R.id.ll_start);
                final LinearLayout ll_end = (LinearLayout) dialog.findViewById(R.id.ll_end);

                final Button btn_start = (Button) dialog.findViewById(R.id.btn_start);
                final Button btn_end = (Button) dialog.findViewById(R.id.btn_end);

                final CompactCalendarView calendar_start = (CompactCalendarView) dialog.findViewById(R.id.calendar_start);
                final CompactCalendarView calendar_end = (CompactCalendarView) dialog.findViewById(R.id.calendar_end);
                final TimePicker time_end = dialog.findViewById(R.id.timePicker_end);
                final TimePicker time_start = dialog.findViewById(R.id.timePicker_start);

                final TextView tv_month_start = (TextView) dialog.findViewById(R.id.tv_month_start);
                final TextView tv_year_start = (TextView) dialog.findViewById(R.id.tv_year_start);
                final ImageView iv_nextstart = (ImageView) dialog.findViewById(R.id.iv_nextstart);
                final ImageView iv_previousStart = (ImageView) dialog.findViewById(R.id.iv_previousstart);

                final TextView tv_month_end = (TextView) dialog.findViewById(R.id.tv_month_end);
                final TextView tv_year_end = (TextView) dialog.findViewById(R.id.tv_year_end);
                final ImageView iv_nextend = (ImageView) dialog.findViewById(R.id.iv_nextend);
                final ImageView iv_previousEnd = (ImageView) dialog.findViewById(R.id.iv_previousend);
                final LinearLayout ll_year_start = (LinearLayout) dialog.findViewById(R.id.ll_year_start);
                final LinearLayout ll_year_end = (LinearLayout) dialog.findViewById(R.id.ll_year_end);

                final NumberPicker np_year_start = dialog.findViewById(R.id.np_year_start);
                final NumberPicker np_year_end = dialog.findViewById(R.id.np_year_end);

                tv_year_start.setPaintFlags(tv_year_start.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                tv_year_end.setPaintFlags(tv_year_end.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                int year = Calendar.getInstance().get(Calendar.YEAR);
                np_year_start.setMinValue(1900);
                np_year_start.setMaxValue(3500);
                np_year_start.setValue(year);

                np_year_end.setMinValue(1900);
                np_year_end.setMaxValue(3500);
                np_year_end.setValue(year);


                // Same reset as the start dialog. Edits made in an earlier, cancelled dialog never
                // carry over.
                temptimeend = timeend;
                temptimestart = timestart;
                tempselectedEndDate = selectedEndDate;
                tempselectedStartDate = selectedStartDate;


                // Positions both calendars and their month and year labels on the committed dates.
                // An empty or malformed date is caught and leaves them as they were.
                try {
                    calendar_start.setCurrentDate((new SimpleDateFormat("yyyy-MM-dd")).parse(selectedStartDate));
                    tv_month_start.setText(MONTH_NAMES[Integer.parseInt((new SimpleDateFormat("MM").format((new SimpleDateFormat("yyyy-MM-dd")).parse(selectedStartDate)))) - 1]);
                    tv_year_start.setText((new SimpleDateFormat("yyyy").format((new SimpleDateFormat("yyyy-MM-dd")).parse(selectedStartDate))));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                try {
                    calendar_end.setCurrentDate((new SimpleDateFormat("yyyy-MM-dd")).parse(selectedEndDate));
                    tv_month_end.setText(MONTH_NAMES[Integer.parseInt((new SimpleDateFormat("MM").format((new SimpleDateFormat("yyyy-MM-dd")).parse(selectedEndDate)))) - 1]);
                    tv_year_end.setText((new SimpleDateFormat("yyyy").format((new SimpleDateFormat("yyyy-MM-dd")).parse(selectedEndDate))));
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                // Splits the committed "H:m:s" strings into the pickers. An empty value throws
                // inside parseInt and is caught, and the listeners are not attached yet, so the
                // working times stay unchanged.
                try {
                    time_start.setHour(Integer.parseInt(timestart.split(":")[0]));
                    time_start.setMinute(Integer.parseInt(timestart.split(":")[1]));
                }
                catch (Exception e){
                    e.printStackTrace();

                }
                try {
                    time_end.setHour(Integer.parseInt( timeend.split(":")[0]));
                    time_end.setMinute(Integer.parseInt( timeend.split(":")[1]));
                }
                catch (Exception e){
                    e.printStackTrace();

                }

                // The pickers are styled here, before the year label listeners are wired. The
                // order has no effect on behaviour.
                set_timepicker_text_colour(time_start);
                set_timepicker_text_colour(time_end);

                tv_year_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ll_start.setVisibility(View.GONE);
                        ll_end.setVisibility(View.GONE);
                        ll_year_start.setVisibility(View.VISIBLE);
                    }
                });

               tv_year_end.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      ll_start.setVisibility(View.GONE);
                      ll_end.setVisibility(View.GONE);
                      ll_year_end.setVisibility(View.VISIBLE);
                  }
             });

                iv_nextstart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        calendar_start.scrollLeft();
                    }
                });
                iv_previousStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        calendar_start.scrollRight();
                    }
                });



                iv_nextend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        calendar_end.scrollLeft();
                    }
                });
                iv_previousEnd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        calendar_end.scrollRight();
                    }
                });



                // In all-day mode both time pickers are hidden, so only dates can be changed in
                // this dialog.
                if(allday){
                    time_start.setVisibility(View.GONE);
                    time_end.setVisibility(View.GONE);
                }

                ((Button) dialog.findViewById(R.id.btn_negative)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                ((Button) dialog.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same three-way positive button as the start dialog: apply the start year
                        // to both dates, apply the end year, or commit and close.
                        if(ll_year_start.getVisibility() == View.VISIBLE){
                            final Calendar yearlyCal1 = Calendar.getInstance();
                            yearlyCal1.set(Calendar.YEAR, np_year_start.getValue());
                            calendar_start.setCurrentDate(yearlyCal1.getTime());
                            tv_year_start.setText(np_year_start.getValue()+"");
                            ll_start.setVisibility(View.VISIBLE);
                            ll_year_start.setVisibility(View.GONE);

                            try {

                                tempselectedStartDate =(new SimpleDateFormat("yyyy-MM-dd")).format(yearlyCal1.getTime());
                                Date date;
                                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedStartDate +" "+temptimestart);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM hh:mm a");
                                String start = dateFormat.format(date);
                                btn_start.setText("Start\n " + start);
                            } catch (ParseException e) {
                                e.printStackTrace();

                            }

                            // As in the start dialog, the end date is derived from the start pick
                            // plus 30 minutes of the current clock time, so it can fall on the
                            // next day.
                            yearlyCal1.add(Calendar.MINUTE, 30);
                            calendar_end.setCurrentDate(yearlyCal1.getTime());
                            tv_year_end.setText(np_year_start.getValue()+"");

                            try {

                                tempselectedEndDate =(new SimpleDateFormat("yyyy-MM-dd")).format(yearlyCal1.getTime());
                                Date date;
                                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate +" "+temptimeend);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM hh:mm a");
                                String end = dateFormat.format(date);

                                btn_end.setText("End\n " +end);

                            } catch (ParseException e) {
                                e.printStackTrace();

                            }

                        }else if(ll_year_end.getVisibility() == View.VISIBLE){
                            final Calendar yearlyCal1 = Calendar.getInstance();
                            yearlyCal1.set(Calendar.YEAR, np_year_end.getValue());
                            calendar_end.setCurrentDate(yearlyCal1.getTime());
                            tv_year_end.setText(np_year_end.getValue()+"");

                            ll_end.setVisibility(View.VISIBLE);
                            ll_year_end.setVisibility(View.GONE);

                            try {

                                tempselectedEndDate =(new SimpleDateFormat("yyyy-MM-dd")).format(yearlyCal1.getTime());
                                Date date;
                                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate +" "+temptimeend);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM hh:mm a");
                                String end = dateFormat.format(date);
                                btn_end.setText("End\n " +end);
                            } catch (ParseException e) {
                                e.printStackTrace();

                            }

                        }else {
                            // Commit branch: it copies working values into committed ones, using
                            // the picker or today only when a value is empty, and rebuilds both
                            // main labels.
                            dialog.dismiss();
                            if (timeend.isEmpty()) {
                                timeend = time_end.getHour() + ":" + time_end.getMinute() + ":00";
                            }else {
                                timeend= temptimeend;
                            }
                            if (timestart.isEmpty()) {
                                timestart = time_start.getHour() + ":" + time_start.getMinute() + ":00";
                            } else {
                               timestart= temptimestart;
                            }
                            if (tempselectedStartDate.isEmpty()) {
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                Date date = Calendar.getInstance().getTime();
                                selectedStartDate = dateFormat.format(date);
                            }else {
                                selectedStartDate= tempselectedStartDate;
                            }
                            if (tempselectedEndDate.isEmpty()) {
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                Date date = Calendar.getInstance().getTime();
                                selectedEndDate = dateFormat.format(date);
                            }else {
                                selectedEndDate= tempselectedEndDate;
                            }
                            try {
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(selectedStartDate + " " + timestart);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("E dd MMM yyyy hh:mm a");
                                String start = dateFormat.format(date);
                                if(allday){
                                    tv_startdatetime.setText(start.substring(0 ,10));
                                }
                                else {
                                    tv_startdatetime.setText(start);
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();

                            }
                            try {
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(selectedEndDate + " " + timeend);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("E dd MMM yyyy hh:mm a");
                                String end = dateFormat.format(date);
                                if(allday){
                                    tv_enddatetime.setText(end.substring(0 ,10));
                                }
                                else {
                                    tv_enddatetime.setText(end);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();

                            }
                        }
                    }
                });

                // As in the start dialog, a start day tap moves the end date to the same day and
                // jumps the end calendar there.
                calendar_start.setListener(new CompactCalendarView.CompactCalendarViewListener() {
                    @Override
                    public void onDayClick(Date dateClicked) {

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                        tempselectedStartDate = dateFormat.format(dateClicked);

                        tempselectedEndDate =   dateFormat.format(dateClicked);
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedStartDate +" "+temptimestart);
                            SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd MMM hh:mm a");
                            String start = dateFormat1.format(date);
                            btn_start.setText("Start\n " +start);

                            Date enddate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate +" "+temptimeend);
                            String end = dateFormat1.format(enddate);
                            btn_end.setText("End\n " +end);

                            calendar_end.setCurrentDate((new SimpleDateFormat("yyyy-MM-dd")).parse(tempselectedEndDate));
                        } catch (ParseException e) {
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void onMonthScroll(Date firstDayOfNewMonth) {
                        tv_month_start.setText(MONTH_NAMES[firstDayOfNewMonth.getMonth()]);
                        tv_year_start.setText(String.valueOf(firstDayOfNewMonth.getYear() + 1900));
                    }
                });

                // Here the end button label omits the year ("dd MMM hh:mm a"), whereas the start
                // dialog's end calendar shows it.
                calendar_end.setListener(new CompactCalendarView.CompactCalendarViewListener() {
                    @Override
                    public void onDayClick(Date dateClicked) {

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                        tempselectedEndDate =   dateFormat.format(dateClicked);
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate +" "+temptimeend);
                            SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd MMM hh:mm a");
                            String end = dateFormat1.format(date);
                            btn_end.setText("End\n " +end);
                        } catch (ParseException e) {
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void onMonthScroll(Date firstDayOfNewMonth) {
                        tv_month_end.setText(MONTH_NAMES[firstDayOfNewMonth.getMonth()]);
                        tv_year_end.setText(String.valueOf(firstDayOfNewMonth.getYear() + 1900));
                    }
                });

                time_end.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
                        temptimeend = hour + ":" + minute + ":00";

                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate +" "+temptimeend);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM hh:mm a");
                            String end = dateFormat.format(date);
                            btn_end.setText("End\n " +end);
                        } catch (ParseException e) {
                            e.printStackTrace();

                        }

                    }
                });

                time_start.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
                        temptimestart =  hour + ":" + minute + ":00";
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedStartDate +" "+temptimestart);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM hh:mm a");
                            String start = dateFormat.format(date);
                            btn_start.setText("Start\n " +start);

                        } catch (ParseException e) {
                            e.printStackTrace();

                        }
                    }
                });
                btn_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        btn_start.setBackgroundTintList(getActivity().getColorStateList(R.color.colorAccent));
                        btn_start.setTextColor(getActivity().getResources().getColor(R.color.white));

                        btn_end.setBackgroundTintList(getActivity().getColorStateList(R.color.white));
                        btn_end.setTextColor(getActivity().getResources().getColor(R.color.header_textcolor));

                        ll_start.setVisibility(View.VISIBLE);
                        ll_end.setVisibility(View.GONE);
                    }
                });
                btn_end.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        btn_end.setBackgroundTintList(getActivity().getColorStateList(R.color.colorAccent));
                        btn_end.setTextColor(getActivity().getResources().getColor(R.color.white));

                        btn_start.setBackgroundTintList(getActivity().getColorStateList(R.color.white));
                        btn_start.setTextColor(getActivity().getResources().getColor(R.color.header_textcolor));

                        ll_start.setVisibility(View.GONE);
                        ll_end.setVisibility(View.VISIBLE);
                    }
                });

                try {
                    try {
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedStartDate +" "+temptimestart);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM hh:mm a");
                        String start = dateFormat.format(date);
                        btn_start.setText("Start\n " +start);

                    } catch (ParseException e) {
                        e.printStackTrace();

                    }
                }
                 catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    try {
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate +" "+temptimeend);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM hh:mm a");
                        String end = dateFormat.format(date);
                        btn_end.setText("End\n " +end);

                    } catch (ParseException e) {
                        e.printStackTrace();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs the btn_end listener set above, so it must come after that listener. It
                // highlights the end button and shows the end calendar panel, so this dialog opens
                // on the end side.
                btn_end.performClick();

                sc_contnet.smoothScrollTo(0, 0);
                sc_contnet.setFocusableInTouchMode(true);

                sc_contnet.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

                dialog.show();
            }
        });



        ll_addnotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                notificationdialog = new Dialog(getActivity());
                notificationdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so only the two buttons close the dialog.
                notificationdialog.setCancelable(false);
                notificationdialog.setContentView(R.layout.dialog_notification);
                notificationdialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                final RecyclerView rv_list = (RecyclerView) notificationdialog.findViewById(R.id.rv_list);
                ImageView img_email = (ImageView) notificationdialog.findViewById(R.id.img_email);
                ImageView img_notification = (ImageView) notificationdialog.findViewById(R.id.img_notification);
                ((Button) notificationdialog.findViewById(R.id.btn_negative)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        notificationdialog.dismiss();
                    }
                });

                ((Button) notificationdialog.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        notificationdialog.dismiss();

                        // The label comes from notification_time and notification_type. "None"
                        // shows alone; for example, "15 mins before" with type "1" becomes "15
                        // mins before  as Email", with two spaces. A type other than "0" or "1"
                        // leaves the label unchanged. This dialog never writes notification_time.
                        if(notification_time.equalsIgnoreCase("None")) {
                            tv_notification.setText(notification_time);
                        } else if(notification_type.equalsIgnoreCase("1")) {
                            tv_notification.setText(notification_time+"  as Email");
                        }else if(notification_type.equalsIgnoreCase("0")) {
                            tv_notification.setText(notification_time+"  as Notification");
                        }
                    }
                });


                // The image taps write notification_type straight into the field, so the choice
                // persists even if the dialog is closed with the negative button.
                img_email.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        img_notification.setImageResource(R.mipmap.unselecticon);
                        img_email.setImageResource(R.mipmap.selecticon);
                        notification_type = "1";
                    }
                });
                img_notification.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        img_notification.setImageResource(R.mipmap.selecticon);
                        img_email.setImageResource(R.mipmap.unselecticon);
                        notification_type = "0";
                    }
                });

                // The icons reflect the current type when the dialog opens; a type other than "0"
                // or "1" leaves both icons as the layout sets them.
                if(notification_type.equalsIgnoreCase("1")) {
                    img_notification.setImageResource(R.mipmap.unselecticon);
                    img_email.setImageResource(R.mipmap.selecticon);
                }
                if(notification_type.equalsIgnoreCase("0")) {
                    img_notification.setImageResource(R.mipmap.selecticon);
                    img_email.setImageResource(R.mipmap.unselecticon);

                }
                // The list is filled after show, from a cleared list holding nine options, and
                // handed to a new adapter on each opening.
                notificationdialog.show();

                notificationType.clear();
                notificationType.add("None");
                notificationType.add("On Time");
                notificationType.add("5 mins before");
                notificationType.add("10 mins before");
                notificationType.add("15 mins before");
                notificationType.add("30 mins before");
                notificationType.add("1 hour before");
                notificationType.add("1 Day before");
                notificationType.add("Custom");
                // The adapter receives the options and this fragment. The fragment's public fields
                // are what such code can reach.
                AppoitmentNotificationNotesAdapter adapter = new AppoitmentNotificationNotesAdapter(getActivity(), notificationType,AppointmentAddNotesFragment.this);

                rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_list.setAdapter(adapter);
                rv_list.invalidate();

            }
        });

        ll_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancelable, unlike the reminder dialog. This handler wires no buttons, only the
                // six-option list and its adapter, which also receives this fragment.
                repeatdialog = new Dialog(getActivity());
                repeatdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                repeatdialog.setCancelable(true);
                repeatdialog.setContentView(R.layout.dialog_repeat);
                repeatdialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                final RecyclerView rv_list = (RecyclerView) repeatdialog.findViewById(R.id.rv_list);

                repeatdialog.show();

                repeatType.clear();
                repeatType.add("Never");
                repeatType.add("Daily");
                repeatType.add("Weekly");
                repeatType.add("Monthly");
                repeatType.add("Yearly");
                repeatType.add("Custom");

                AppoitmentRepeatNotesAdapter adapter = new AppoitmentRepeatNotesAdapter(getActivity(), repeatType,AppointmentAddNotesFragment.this);

                rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_list.setAdapter(adapter);
                rv_list.invalidate();


            }
        });


        // The arguments must be non-null here because getArguments() is dereferenced directly.
        // newInstance always sets a bundle.
        final boolean update = getArguments().getBoolean("update" ,false);
        if(update) {
            this.update = true;
            event_title.setText(getArguments().getString("title"));
            // notification_time is taken even when empty. TextUtils.isEmpty treats null and ""
            // alike and shows "None", and in that case notification_type keeps its default "0".
            notification_time = getArguments().getString("notification_time");
            if(TextUtils.isEmpty(getArguments().getString("notification_time"))) {
                tv_notification.setText("None");
            }
            else {

                if(getArguments().getString("notification_type").equalsIgnoreCase("1")) {
                    tv_notification.setText(getArguments().getString("notification_time")+"  as Email");
                } else if(getArguments().getString("notification_type").equalsIgnoreCase("0")) {
                    tv_notification.setText(getArguments().getString("notification_time")+"  as Notification");
                }
                notification_type   = getArguments().getString("notification_type");
            }
            // The display text of the recurrence comes from "Recurrence_type", while the codes
            // sent to the server come from "reccur_type" and "reccur_interval"; these are separate
            // keys.
            tv_repeat.setText(getArguments().getString("Recurrence_type"));

            // The raw argument strings go on the labels first, so they still show something if the
            // parses below fail.
            tv_startdatetime.setText(getArguments().getString("start"));
            tv_enddatetime.setText(getArguments().getString("end"));

            recur_type = getArguments().getString("reccur_type");
            recur_interval = getArguments().getString("reccur_interval");

            // "start" and "end" are expected as "yyyy-MM-dd HH:mm:ss". Characters 0 to 9 become
            // the date and everything from index 11 becomes the time, for example "14:30:00". On a
            // parse failure, the committed date and time stay empty, and the next dialog commit
            // falls back to the picker values and today.
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(getArguments().getString("start"));
                SimpleDateFormat dateFormat = new SimpleDateFormat("E dd MMM yyyy hh:mm a");
                String startDate = dateFormat.format(date);
                tv_startdatetime.setText(startDate);

                selectedStartDate =  getArguments().getString("start").substring(0,10);
                timestart =  getArguments().getString("start").substring(11);
                Constant.log(TAG,"start date" + selectedStartDate +"   "+timestart);

            } catch (ParseException e) {
                e.printStackTrace();

            }

            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(getArguments().getString("end"));
                SimpleDateFormat dateFormat = new SimpleDateFormat("E dd MMM yyyy hh:mm a");
                String end = dateFormat.format(date);
                tv_enddatetime.setText(end);
                selectedEndDate = getArguments().getString("end").substring(0,10);
                timeend =  getArguments().getString("end").substring(11);
            } catch (ParseException e) {
                e.printStackTrace();

            }


        }
        else {
            // Create mode: "start" holds only a day in "dd/MM/yyyy" form. The start and end are
            // built separately from it in the two blocks below.
            try {
                Calendar cal1 = Calendar.getInstance();
                try {
                    Constant.log(TAG,getArguments().getString("start"));
                    // If parsing fails, cal1 keeps the current date and time, including its
                    // seconds.
                    cal1.setTime((new SimpleDateFormat("dd/MM/yyyy")).parse(getArguments().getString("start")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Calendar.HOUR is the 12-hour field, so copying HOUR, MINUTE and AM_PM puts the
                // current clock time on the chosen day. For example, 2:58 PM plus 5 minutes gives
                // 3:03 PM, and the end block's 35 minutes gives 3:33 PM. After 11:55 PM the
                // addition rolls into the next day.
                cal1.set(Calendar.HOUR, Calendar.getInstance().get(Calendar.HOUR));
                cal1.set(Calendar.MINUTE, Calendar.getInstance().get(Calendar.MINUTE));
                cal1.set(Calendar.AM_PM, Calendar.getInstance().get(Calendar.AM_PM));
                cal1.add(Calendar.MINUTE, 5);
                Date date = cal1.getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("E dd MMM yyyy hh:mm a");
                String start = dateFormat.format(date);
                tv_startdatetime.setText(start);

                SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The date and time are cut from the formatted value after the addition, so a
                // rolled-over day is kept. After a successful parse, seconds are zero, for example
                // "15:03:00".
                selectedStartDate = dateFormat2.format(date).substring(0 ,10);

                timestart =   dateFormat2.format(date).substring(11);


            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Calendar cal1 = Calendar.getInstance();
                try {
                    Constant.log(TAG,getArguments().getString("start"));
                    cal1.setTime((new SimpleDateFormat("dd/MM/yyyy")).parse(getArguments().getString("start")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                cal1.set(Calendar.HOUR, Calendar.getInstance().get(Calendar.HOUR));
                cal1.set(Calendar.MINUTE, Calendar.getInstance().get(Calendar.MINUTE));
                cal1.set(Calendar.AM_PM, Calendar.getInstance().get(Calendar.AM_PM));

                // The end is derived the same way but 35 minutes ahead, giving a default 30-minute
                // event after the 5-minute start offset.
                cal1.add(Calendar.MINUTE, 35);

                Date date = cal1.getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("E dd MMM yyyy hh:mm a");
                String end = dateFormat.format(date);
                tv_enddatetime.setText(end);
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                selectedEndDate = dateFormat2.format(date).substring(0 ,10);

                timeend =   dateFormat2.format(date).substring(11);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Validates the title, then sends a create request built from the committed fields. Results
     * are reported in dialogs, and a successful save finishes the hosting activity.
     */
    public void createNotes() {
        try {
            // A title made only of spaces counts as empty, so the error text is shown and no
            // request is made.
            if (TextUtils.isEmpty(event_title.getText().toString().trim())) {
                txt_error_title.setVisibility(View.VISIBLE);
            } else {
                txt_error_title.setVisibility(View.GONE);
                // The progress dialog is shown before the request and hidden in every callback
                // path below.
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
                ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

                // Defaults to the student id with type "0". Any user group other than "6",
                // compared without case, switches to the counsellor id and type "1".
                String type = "0";
                String id = session.getStudentId();

                if (!session.getUserGroup().equalsIgnoreCase("6")) {
                    id = session.getCounsellorId();
                    type = "1";
                }
                // The all-day times are written into the fields, not just into the request. They
                // remain after the call and show up if the time mode is chosen again.
                if(allday) {
                    timestart= "00:01:00";
                    timeend = "23:59:00";
                }
                // Dates and times are joined with a space into "date time" strings. enqueue
                // returns at once, and Retrofit delivers the callbacks later on the Android main
                // thread.
                Call<MSGStatuData> call = api.createStudentEvent(session.getTokenId(), id, selectedStartDate + " " + timestart, selectedEndDate + " " + timeend, event_title.getText().toString(), recur_type, recur_interval, notification_type, notification_time, type);
                call.enqueue(new Callback<MSGStatuData>() {
                    @Override
                    public void onResponse(Call<MSGStatuData> call, final Response<MSGStatuData> response) {

                        int statusCode = response.code();
                        // A 401 response is parsed for its error text and passed to
                        // Constant.getToken. Because 401 is not 200, the flow then also reaches
                        // the generic alert below.
                        if(statusCode == 401) {

                            ErrorResponse errorResponse = ErrorUtils.parseError(response);
                            String error = errorResponse.getError();

                            Constant.getToken(session,error);

                        }

                        if (statusCode == 200) {
                            try {
                                Constant.hideProgressBar(mProgressDialog);
                                final Dialog dialog = new Dialog(getActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(true);
                                dialog.setContentView(R.layout.dialog_message_layout);
                                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                                txt_header.setText("Message");

                                TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                                // The server's message fills the dialog, so any exception from a
                                // missing body is caught below and replaced by the generic alert.
                                txt_message.setText(response.body().getMessage());

                                Button button = (Button) dialog.findViewById(R.id.btn_ok);
                                button.setText("OK");
                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        Constant.log(TAG,"status-->"+response.body().getStatus());

                                        // Boolean.parseBoolean returns true only for "true",
                                        // ignoring case. Any other status keeps the activity open
                                        // so the form can be edited again.
                                        if (Boolean.parseBoolean(response.body().getStatus())) {
                                            getActivity().finish();
                                        }
                                        // Runs even after finish has been requested, because
                                        // finish does not stop this method. It pushes a "Reminder
                                        // created" event with the time, device maker, OS and
                                        // server message through the analytics client held by
                                        // BaseActivityNew, and ignores any failure.
                                        try {
                                            String deviceMake = Build.MANUFACTURER;
                                            HashMap<String, Object> arrProp = new HashMap<String, Object>();

                                            arrProp.put("TimeStamp", new Date());
                                            arrProp.put("Device", deviceMake);
                                            arrProp.put("OS", "Android");
                                            arrProp.put("ReminderCreated", response.body().getMessage());
                                            BaseActivityNew.cleverTapAPI.pushEvent("Reminder created", arrProp);
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                                dialog.show();

                            } catch (Exception e) {
                                e.printStackTrace();
                                Constant.hideProgressBar(mProgressDialog);
                                Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());

                            }
                        } else {
                            try {
                                Constant.hideProgressBar(mProgressDialog);
                                Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Called when the request could not be completed or its response could not be
                    // read. It logs the throwable and shows the alert.
                    @Override
                    public void onFailure(Call<MSGStatuData> call, Throwable t) {
                        Constant.log("API Error", t.toString());
                        Constant.hideProgressBar(mProgressDialog);
                        Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                    }
                });

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Sends the form as an update to an existing event. It differs from createNotes in using the
     * event id, trimming notification_time, pushing no analytics event, and validating the title
     * outside the try block.
     */
    public void updateNotes(){

        if (TextUtils.isEmpty(event_title.getText().toString().trim())) {

            txt_error_title.setVisibility(View.VISIBLE);
        } else {
            try {

                txt_error_title.setVisibility(View.GONE);
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
                ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
                String type = "0";
                String id = session.getStudentId();
                // Picks the id and type with the same rule as createNotes: group "6" uses the
                // student id and type "0", any other group uses the counsellor id and type "1".
                if (!session.getUserGroup().equalsIgnoreCase("6")) {
                    id = session.getCounsellorId();
                    type = "1";
                }

                // As in createNotes, the all-day times overwrite the committed fields themselves.
                if(allday) {
                    timestart= "00:01:00";
                    timeend = "23:59:00";
                }

                // The parameter order matches createStudentEvent, with the event id appended last.
                // The notification time is trimmed here, whereas createNotes sends it untrimmed.
                Call<MSGStatuData> call = api.updateStudentEvent(session.getTokenId(), id, selectedStartDate+" "+timestart, selectedEndDate+" "+timeend, event_title.getText().toString(), recur_type, recur_interval, notification_type, notification_time.trim(), type,getArguments().getString("event_id", event_id));
                call.enqueue(new Callback<MSGStatuData>() {
                    @Override
                    public void onResponse(Call<MSGStatuData> call, final Response<MSGStatuData> response) {

                            int statusCode = response.code();
                            // A 401 response triggers the token handling and then, not being 200,
                            // the generic alert as well.
                            if (statusCode == 401) {

                                ErrorResponse errorResponse = ErrorUtils.parseError(response);
                                String error = errorResponse.getError();

                                Constant.getToken(session, error);

                            }

                        if (statusCode == 200) {
                            try {
                                Constant.hideProgressBar(mProgressDialog);

                                final Dialog dialog = new Dialog(getActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(true);
                                dialog.setContentView(R.layout.dialog_message_layout);
                                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                                txt_header.setText("Message");

                                TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                                txt_message.setText(response.body().getMessage());

                                Button button = (Button) dialog.findViewById(R.id.btn_ok);
                                button.setText("OK");
                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();

                                        // The activity closes only when the status text is "true"
                                        // in any case; otherwise the form stays open.
                                        if (Boolean.parseBoolean(response.body().getStatus())) {
                                            getActivity().finish();
                                        }
                                    }
                                });
                                dialog.show();

                            } catch (Exception e) {
                                e.printStackTrace();
                                Constant.hideProgressBar(mProgressDialog);
                                Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());

                            }
                        } else {
                            try {
                                Constant.hideProgressBar(mProgressDialog);
                                Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // A transport failure hides the progress dialog and shows the alert, leaving
                    // the form unchanged.
                    @Override
                    public void onFailure(Call<MSGStatuData> call, Throwable t) {
                        Constant.log("API Error", t.toString());
                        Constant.hideProgressBar(mProgressDialog);
                        Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                    }
                });


            }
            catch (Exception e){
                e.printStackTrace();
            }

        }

    }

    /**
     * Finds the hour, minute and AM/PM wheels inside the platform TimePicker by looking up their
     * ids in the system "android" package. It then restyles each wheel through
     * set_numberpicker_text_colour.
     */
    private void set_timepicker_text_colour(TimePicker time_picker) {
        NumberPicker npHour = time_picker.findViewById(Resources.getSystem().getIdentifier("hour", "id", "android"));
        NumberPicker npMinute = time_picker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
        NumberPicker npAM_PM = (NumberPicker) time_picker.findViewById(Resources.getSystem().getIdentifier("amPm", "id", "android"));

        set_numberpicker_text_colour(npHour);
        set_numberpicker_text_colour(npMinute);
        set_numberpicker_text_colour(npAM_PM);
    }

    /**
     * Recolours one NumberPicker by writing its private wheel paint and divider fields through
     * reflection. The work repeats once for each child, and each child is cast to EditText. Only
     * the three reflection exceptions listed below are caught; each is printed and ends that
     * iteration's styling.
     */
    private void set_numberpicker_text_colour(NumberPicker number_picker) {
        final int count = number_picker.getChildCount();
        // The wheel text uses the accent colour, and the divider is replaced with plain white.
        final int color = getResources().getColor(R.color.colorAccent);
        final int colorDivider = getResources().getColor(R.color.white);
        for (int i = 0; i < count; i++) {

            View child = number_picker.getChildAt(i);
            try {
                // Looks up the private "mSelectorWheelPaint" field on the picker's runtime class.
                // If that class does not declare it, NoSuchFieldException skips the rest of this
                // iteration.
                Field selectorwheelpaintField = number_picker
                        .getClass()
                        .getDeclaredField("mSelectorWheelPaint");
                selectorwheelpaintField.setAccessible(true);
                ((Paint) selectorwheelpaintField.get(number_picker)).setColor(color);
                ((Paint) selectorwheelpaintField.get(number_picker)).setFakeBoldText(true);
                ((Paint) selectorwheelpaintField.get(number_picker)).setTextSize(70);
                ((EditText) child).setTextColor(color);
                ((EditText) child).setTextSize(30);
                Field mSelectionDividerField = NumberPicker.class.getDeclaredField("mSelectionDivider");
                mSelectionDividerField.setAccessible(true);
                // Replaces the selection divider drawable with a solid white ColorDrawable through
                // the private "mSelectionDivider" field.
                mSelectionDividerField.set(number_picker, new ColorDrawable(colorDivider));
                // Redraws the picker so the new paint and divider take effect.
                number_picker.invalidate();

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
