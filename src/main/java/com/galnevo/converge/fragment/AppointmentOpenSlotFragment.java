/*
 * Lets a counsellor open an appointment slot. The screen collects an appointment type, a branch
 * for that type, an optional counsellor, and a start and end date-time, and createSlot posts them
 * to the openSlot endpoint. While the view is created it starts two background requests: one for
 * the slot interval that steps the minute wheels, and one for the counsellor list. It then fills
 * the start and end fields, either from edit arguments or from a rounded default time. The two
 * date dialogs share the committed fields (selectedStartDate, selectedEndDate, timestart, timeend)
 * but work on temp copies, which only their positive buttons copy back. newInstance must run
 * first, because it stores the session that every request reads.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.AdminListAdapter;
import com.galnevo.converge.adapter.AppoitmentBranchSlotAdapter;
import com.galnevo.converge.adapter.AppoitmentTypeAdapter;
import com.galnevo.converge.dataset.AdminList;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.dataset.SeminarVenue;
import com.galnevo.converge.dataset.SlotDuration;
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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentOpenSlotFragment extends Fragment {
    /**
     * Indexed from 0 for January. onMonthScroll indexes it with Date.getMonth() directly, while
     * the dialog setup subtracts 1 from the two-digit "MM" value: "03" gives 3 − 1 = 2, which is
     * "March".
     */
    private final String MONTH_NAMES[] = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    LinearLayout ll_branch, ll_appointment, ll_counsellor;
    /**
     * Public, so the type and branch adapters that receive this fragment can reach it. The
     * appointment type listener resets it to the "Branch" placeholder each time the type dialog
     * opens.
     */
    public TextView tv_branch;
    /**
     * Its text is the appointment type. ll_branch maps it to a branch query value, and createSlot
     * sends it unchanged as the slot's type.
     */
    public TextView tv_appointmenttype;
    public TextView tv_counsellor;
    /**
     * Made visible by createSlot or ll_branch when the matching value is missing, and hidden again
     * once it is present.
     */
    TextView txt_error_branch, txt_error_appointment;
    public TextView tv_notification;
    /**
     * tv_time and tv_allday form a two-way toggle. The tapped one takes the accent colour, the
     * other turns grey, and the allday flag follows the choice.
     */
    TextView tv_time, tv_allday;
    /**
     * Display labels only. Timed mode shows "E dd MMM yyyy hh:mm a", and all-day mode keeps the
     * first ten characters, such as "Mon 05 May" in an English locale. Update mode writes a form
     * without the year.
     */
    TextView tv_startdatetime, tv_enddatetime;
    /**
     * Committed dates as "yyyy-MM-dd" strings. They are empty until onCreateView fills them, and
     * afterwards only a date dialog's positive button changes them.
     */
    String selectedEndDate = "", selectedStartDate = "";
    /**
     * Committed times. Values from the arguments or the rounded default are "HH:mm:ss", such as
     * "09:40:00". Values read from a picker are unpadded, such as "9:0:00".
     */
    String timeend = "", timestart = "";
    /**
     * Working copies for an open date dialog. They are copied from the committed fields when the
     * dialog opens, changed by its calendars, pickers and year panels, and copied back only when
     * its positive button commits. Cancelling leaves the committed values as they were.
     */
    String tempselectedEndDate = "", tempselectedStartDate = "";
    String temptimeend = "", temptimestart = "";

    /**
     * Public so the adapters, which receive this fragment, can reach the open dialog. Each field
     * is replaced with a new Dialog on every open: on each type tap and on each successful branch
     * response.
     */
    public Dialog appointmnetdialog, branchDailog;
    String meeting_type = "";
    /**
     * One field shared by all requests. Each call to Constant.showProgressBar stores its result
     * here, and the response handlers hide whatever dialog is stored at that moment.
     */
    Dialog mProgressDialog;
    /**
     * Refilled with the three type labels each time the type dialog opens. ll_branch matches these
     * same labels by substring.
     */
    ArrayList<String> appointmentType = new ArrayList<>();
    /**
     * When allday is true, both date dialogs hide their time pickers, the labels are trimmed to
     * their date part, and createSlot sends fixed times instead of the committed ones.
     */
    Boolean update = false, allday = false;
    /**
     * Set only by the counsellor dialog's positive button, from the adapter's current selection.
     */
    String counsellorId = "";
    /**
     * createSlot refuses to send while this is empty. This class only reads it, so any value
     * arrives through the public field.
     */
    public String selectedBranchId = "";
    /**
     * Null until the counsellor list arrives with a 200 response. The counsellor dialog can open
     * before then with no adapter, which is why its positive button checks for null.
     */
    AdminListAdapter mCounselorAdapter;
    /**
     * One list instance is reused for every branch request. It is cleared and refilled before each
     * branch dialog is built, then handed to that dialog's adapter.
     */
    List<SeminarVenue> branchVenueList = new ArrayList<>();
    /**
     * Static, so every instance shares the session last passed to newInstance. Every request reads
     * its token and ids from here.
     */
    static SessionManagement session;
    private final String TAG = AppointmentOpenSlotFragment.class.getSimpleName();
    EditText event_title;
    /**
     * Minute step as a string from the server, empty until SlotDuration's request returns 200.
     * While it is empty or not a number, minuteToSlot and slotToMinute return their input
     * unchanged and the minute wheels keep all 60 values.
     */
    String slot_interval = "";
    /**
     * Static, and overwritten by each newInstance call.
     */
    static String event_id = "";

    /**
     * Builds the fragment with only section_number in its arguments, and stores the session and
     * event id in static fields before returning. onCreateView also reads the keys update, title,
     * start, end and notification_type. They are found only if they are added to this same bundle
     * before the view is created; without update, the default branch runs.
     */
    public static AppointmentOpenSlotFragment newInstance(int sectionNumber, SessionManagement session_management, String event_id) {
        AppointmentOpenSlotFragment fragment = new AppointmentOpenSlotFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        session = session_management;
        AppointmentOpenSlotFragment.event_id = event_id;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle args) {
        // Inflates the screen and wires every toggle, list dialog and date dialog. It then starts
        // the slot interval and counsellor requests, and fills the start and end fields from edit
        // arguments or from a rounded default.
        View rootView = inflater.inflate(R.layout.fragment_slots, container, false);
        // Writes a shared static field on Constant each time the view is built.
        Constant.Current_module_id = "60";

        ll_branch = rootView.findViewById(R.id.ll_branch);
        ll_appointment = rootView.findViewById(R.id.ll_appointmenttype);
        ll_counsellor = rootView.findViewById(R.id.ll_counsellor);

        tv_enddatetime = rootView.findViewById(R.id.tv_enddatetime);
        tv_startdatetime = rootView.findViewById(R.id.tv_startdatetime);
        event_title = rootView.findViewById(R.id.event_title);
        tv_branch = rootView.findViewById(R.id.tv_branch);
        tv_counsellor = rootView.findViewById(R.id.tv_counsellor);
        tv_notification = rootView.findViewById(R.id.tv_notification);
        tv_time = rootView.findViewById(R.id.tv_time);
        tv_allday = rootView.findViewById(R.id.tv_allday);
        txt_error_branch = rootView.findViewById(R.id.txt_error_branch);
        txt_error_appointment = rootView.findViewById(R.id.txt_error_appointment);
        tv_appointmenttype = rootView.findViewById(R.id.tv_appointmenttype);
        // Switching to timed mode appends the committed times to the date labels. No picker is
        // opened, so the times shown are the ones last committed, in their raw "HH:mm:ss" or
        // unpadded form.
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_time.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                tv_allday.setTextColor(getActivity().getResources().getColor(R.color.textdarkgrey));
                // Each label is rebuilt from its own first ten characters plus the raw stored
                // time. Each label must hold at least ten characters, or substring throws.
                tv_startdatetime.setText(tv_startdatetime.getText().toString().substring(0, 10) + " " + timestart);
                tv_enddatetime.setText(tv_enddatetime.getText().toString().substring(0, 10) + " " + timeend);
                allday = false;


            }
        });
        // Switching to all-day leaves timestart and timeend as they are. Switching back therefore
        // appends them again.
        tv_allday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_allday.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                tv_time.setTextColor(getActivity().getResources().getColor(R.color.textdarkgrey));
                // Both labels are cut to ten characters, each from its own text.
                tv_startdatetime.setText(tv_startdatetime.getText().toString().substring(0, 10));
                tv_enddatetime.setText(tv_enddatetime.getText().toString().substring(0, 10));
                allday = true;
            }
        });
        // Opens a list dialog for counsellors. It cannot be cancelled from outside, so one of its
        // two buttons must close it. The adapter is attached after show(), so the list holds
        // whatever loadCounsellor has loaded by then, or nothing.
        ll_counsellor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_recylerview);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                Button dialogButton = dialog.findViewById(R.id.btn_negative);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                Button btu_positive = dialog.findViewById(R.id.btn_positive);
                btu_positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The selection is read from the adapter's public fields only on confirm.
                        // Cancelling leaves counsellorId and the label unchanged.
                        if (mCounselorAdapter != null) {
                            counsellorId = mCounselorAdapter.selectedpurposeId;
                            tv_counsellor.setText(mCounselorAdapter.selectedpurposeText);
                        }

                    }
                });
                dialog.show();
                RecyclerView rv_list = dialog.findViewById(R.id.rv_list);
                rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));//Linear Items
                rv_list.setAdapter(mCounselorAdapter);
                rv_list.invalidate();
            }
        });
        // Branches depend on the appointment type, so a type must be chosen first. Without one,
        // the type error appears and no request is sent.
        ll_branch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tv_appointmenttype.getText().toString())) {
                    txt_error_appointment.setVisibility(View.VISIBLE);
                    return;
                } else {
                    txt_error_appointment.setVisibility(View.GONE);
                }

                // Maps the label text to the query value passed to loadBranches: "In Person" →
                // "in_person", "Web Meeting" → "web_meeting", "Both" → "both". Text matching none
                // of these sends nothing.
                String item = tv_appointmenttype.getText().toString();
                if (item.contains("In Person")) {
                    loadBranches("in_person");
                } else if (item.contains("Web Meeting")) {
                    loadBranches("web_meeting");

                } else if (item.contains("Both")) {
                    loadBranches("both");
                }
            }
        });
        // Builds a fresh, cancellable type dialog on each tap. AppoitmentTypeAdapter receives this
        // fragment, so it can reach the public appointmnetdialog and tv_appointmenttype fields.
        ll_appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appointmnetdialog = new Dialog(getActivity());
                appointmnetdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                appointmnetdialog.setCancelable(true);
                appointmnetdialog.setContentView(R.layout.dialog_meetingtype);
                appointmnetdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                RecyclerView rv_list = appointmnetdialog.findViewById(R.id.rv_list);
                appointmnetdialog.show();
                // Cleared before adding, so repeated opens do not duplicate the three labels.
                appointmentType.clear();
                appointmentType.add("In Person");
                appointmentType.add("Web Meeting");
                appointmentType.add("Both");
                ((TextView) appointmnetdialog.findViewById(R.id.txt_alert)).setText("Type of Appoinment");
                AppoitmentTypeAdapter adapter = new AppoitmentTypeAdapter(getActivity(), appointmentType, AppointmentOpenSlotFragment.this);

                rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));

                rv_list.setAdapter(adapter);
                rv_list.invalidate();
                // Choosing a type resets the branch label, since the ll_branch listener fetches
                // branch lists per type.
                tv_branch.setText("Branch");

            }
        });
        // Both requests run in the background. SlotDuration's response hides mProgressDialog,
        // which may be the dialog loadCounsellor shows on the next line. Any date dialog opened
        // before the interval arrives steps minutes one at a time.
        SlotDuration();
        loadCounsellor();

        // Start date dialog. It opens with the start panel as laid out and scrolls to the bottom
        // once shown. A change to its start time also moves the working end time.
        tv_startdatetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_note_datetime);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                LinearLayout ll_start = dialog.findViewById(R.id.ll_start);
                LinearLayout ll_end = dialog.findViewById(R.id.ll_end);
                Button btn_start = dialog.findViewById(R.id.btn_start);
                Button btn_end = dialog.findViewById(R.id.btn_end);

                CompactCalendarView calendar_start = (CompactCalendarView) dialog.findViewById(R.id.calendar_start);
                CompactCalendarView calendar_end = (CompactCalendarView) dialog.findViewById(R.id.calendar_end);
                TimePicker timePicker_end = (TimePicker) dialog.findViewById(R.id.timePicker_end);
                TimePicker timePicker_start = (TimePicker) dialog.findViewById(R.id.timePicker_start);

                final TextView tv_month_start = (TextView) dialog.findViewById(R.id.tv_month_start);
                final TextView tv_year_start = (TextView) dialog.findViewById(R.id.tv_year_start);
                ImageView iv_nextstart = (ImageView) dialog.findViewById(R.id.iv_nextstart);
                ImageView iv_previousstart = (ImageView) dialog.findViewById(R.id.iv_previousstart);
                final TextView tv_month_end = (TextView) dialog.findViewById(R.id.tv_month_end);
                final TextView tv_year_end = (TextView) dialog.findViewById(R.id.tv_year_end);
                ImageView iv_nextend = (ImageView) dialog.findViewById(R.id.iv_nextend);
                ImageView iv_previousend = (ImageView) dialog.findViewById(R.id.iv_previousend);
                final LinearLayout ll_year_start = dialog.findViewById(R.id.ll_year_start);
                final LinearLayout ll_year_end = dialog.findViewById(R.id.ll_year_end);
                final NumberPicker np_year_start = (NumberPicker) dialog.findViewById(R.id.np_year_start);
                final NumberPicker np_year_end = (NumberPicker) dialog.findViewById(R.id.np_year_end);
                ScrollView sc_content = (ScrollView) dialog.findViewById(R.id.sc_content);

                tv_year_start.setPaintFlags(tv_year_start.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                tv_year_end.setPaintFlags(tv_year_end.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                // Both year wheels run from 1900 to 3500 and always open on the current year, not
                // on the selected one.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                final NumberPicker np = np_year_start;
                np_year_start.setMinValue(1900);
                np_year_start.setMaxValue(3500);
                np_year_start.setValue(year);

                final NumberPicker np2 = np_year_end;
                np2.setMinValue(1900);
                np2.setMaxValue(3500);
                np2.setValue(year);

                // The working copies start from the committed values. Everything this dialog
                // changes goes into them until the positive button copies them back.
                tempselectedEndDate = selectedEndDate;
                tempselectedStartDate = selectedStartDate;
                temptimeend = timeend;
                temptimestart = timestart;
                // Moves each calendar to its committed date and fills its month and year headers.
                // An empty or malformed date throws ParseException, which is printed, and the
                // calendar and headers stay as laid out.
                try {
                    calendar_start.setCurrentDate(new SimpleDateFormat("yyyy-MM-dd").parse(selectedStartDate));
                    tv_month_start.setText(MONTH_NAMES[(Integer.parseInt(new SimpleDateFormat("MM").format(new SimpleDateFormat("yyyy-MM-dd").parse(selectedStartDate)))) - 1]);
                    tv_year_start.setText(new SimpleDateFormat("yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(selectedStartDate)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    calendar_end.setCurrentDate(new SimpleDateFormat("yyyy-MM-dd").parse(selectedEndDate));
                    tv_month_end.setText(MONTH_NAMES[(Integer.parseInt(new SimpleDateFormat("MM").format(new SimpleDateFormat("yyyy-MM-dd").parse(selectedEndDate)))) - 1]);
                    tv_year_end.setText(new SimpleDateFormat("yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(selectedEndDate)));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Tapping a year header swaps both date panels for that side's year wheel. The
                // positive button later checks which year panel is visible to decide what to do.
                tv_year_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_start.setVisibility(View.GONE);
                        ll_end.setVisibility(View.GONE);
                        ll_year_start.setVisibility(View.VISIBLE);
                    }
                });
                tv_year_end.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_start.setVisibility(View.GONE);
                        ll_end.setVisibility(View.GONE);
                        ll_year_end.setVisibility(View.VISIBLE);
                    }
                });
                // The interval is applied before setMinute below, because setMinute receives a
                // slot index. For example, "09:40:00" with a 20-minute step becomes index 2.
                setTimePickerInterval(timePicker_start);
                setTimePickerInterval(timePicker_end);
                set_timepicker_text_colour(timePicker_start);
                set_timepicker_text_colour(timePicker_end);
                // The pickers are positioned before their change listeners are attached further
                // down, so these calls leave the temp times untouched. A time that has no ":" part
                // or is not a number throws, is caught, and leaves the picker at its default.
                try {
                    timePicker_start.setHour(Integer.parseInt(timestart.split(":")[0]));
                    timePicker_start.setMinute(minuteToSlot(Integer.parseInt(timestart.split(":")[1])));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    timePicker_end.setHour(Integer.parseInt(timeend.split(":")[0]));
                    timePicker_end.setMinute(minuteToSlot(Integer.parseInt(timeend.split(":")[1])));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // In all-day mode only the date calendars stay visible, so the working times can
                // no longer be changed here.
                if (allday) {
                    timePicker_start.setVisibility(View.GONE);
                    timePicker_end.setVisibility(View.GONE);
                }
                iv_nextstart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        calendar_start.scrollLeft();
                    }
                });
                iv_previousstart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        calendar_start.scrollRight();
                    }
                });
                iv_nextend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        calendar_end.scrollLeft();
                    }
                });
                iv_previousend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        calendar_end.scrollRight();
                    }
                });

                // Cancel only closes the dialog. The temp copies are dropped because only the
                // positive button writes the committed fields.
                Button dialogButton = dialog.findViewById(R.id.btn_negative);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                Button btu_positive = dialog.findViewById(R.id.btn_positive);
                // The positive button does one of three things, depending on which panel is
                // visible. A visible year wheel applies its year and returns to that side's date
                // panel without closing. Otherwise the dialog closes and commits.
                btu_positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ll_year_start.getVisibility() == View.VISIBLE) {
                            // The calendar jumps to today's month and day in the chosen year, and
                            // that day becomes the working start date in "yyyy-MM-dd" form.
                            Calendar cal = Calendar.getInstance();
                            cal.set(Calendar.YEAR, np.getValue());
                            calendar_start.setCurrentDate(cal.getTime());
                            tv_year_start.setText(np.getValue() + "");
                            ll_start.setVisibility(View.VISIBLE);
                            ll_year_start.setVisibility(View.GONE);
                            try {
                                tempselectedStartDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedStartDate + " " + temptimestart);
                                String startdatetime = new SimpleDateFormat("dd MMM hh:mm a").format(date);
                                btn_start.setText("Start\n " + startdatetime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The end side follows the same chosen year. Adding 30 minutes to the
                            // current time changes the end date only when the current time is
                            // within half an hour of midnight.
                            cal.add(Calendar.MINUTE, 30);
                            calendar_end.setCurrentDate(cal.getTime());
                            tv_year_end.setText(np.getValue() + "");
                            try {
                                tempselectedEndDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate + " " + temptimeend);
                                String enddatetime = new SimpleDateFormat("dd MMM hh:mm a").format(date);
                                btn_end.setText("End\n " + enddatetime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        } else if (ll_year_end.getVisibility() == View.VISIBLE) {
                            // Applying the end year changes only the working end date. The start
                            // date is left as it was.
                            Calendar cal = Calendar.getInstance();
                            cal.set(Calendar.YEAR, np2.getValue());
                            calendar_end.setCurrentDate(cal.getTime());
                            tv_year_end.setText(np2.getValue() + "");
                            ll_end.setVisibility(View.VISIBLE);
                            ll_year_end.setVisibility(View.GONE);
                            try {
                                tempselectedEndDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate + " " + temptimeend);
                                String enddatetime = new SimpleDateFormat("dd MMM hh:mm a").format(date);
                                btn_end.setText("End\n " + enddatetime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Closing commits. An empty committed time takes the picker's current
                            // value. A non-empty one takes the working copy, which already holds
                            // any picker change made in this dialog.
                            dialog.dismiss();
                            if (timeend.isEmpty()) {
                                timeend = timePicker_end.getHour() + ":" + slotToMinute(timePicker_end.getMinute()) + ":00";
                            } else {
                                timeend = temptimeend;
                            }
                            if (timestart.isEmpty()) {
                                timestart = timePicker_start.getHour() + ":" + slotToMinute(timePicker_start.getMinute()) + ":" + "00";
                            } else {
                                timestart = temptimestart;
                            }
                            // A date left empty in the dialog falls back to today's date.
                            if (tempselectedStartDate.isEmpty()) {
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                Calendar cal = Calendar.getInstance();
                                selectedStartDate = dateFormat.format(cal.getTime());

                            } else {
                                selectedStartDate = tempselectedStartDate;

                            }

                            if (tempselectedEndDate.isEmpty()) {
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                Calendar cal = Calendar.getInstance();
                                selectedEndDate = dateFormat.format(cal.getTime());

                            } else {
                                selectedEndDate = tempselectedEndDate;
                            }
                            // Labels are rebuilt from the committed date and time. In all-day mode
                            // only the first ten characters (day name, day and month) are kept.
                            try {
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(selectedStartDate + " " + timestart);
                                String startdatetime = new SimpleDateFormat("E dd MMM yyyy hh:mm a").format(date);
                                if (allday) {
                                    tv_startdatetime.setText(startdatetime.substring(0, 10));
                                } else {
                                    tv_startdatetime.setText(startdatetime);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            try {
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(selectedEndDate + " " + timeend);
                                String enddatetime = new SimpleDateFormat("E dd MMM yyyy hh:mm a").format(date);
                                if (allday) {
                                    tv_enddatetime.setText(enddatetime.substring(0, 10));
                                } else {
                                    tv_enddatetime.setText(enddatetime);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
                // Picking a start day moves both working dates to that day. It refreshes both
                // buttons and moves the end calendar there, so start and end share a day until an
                // end day is picked separately.
                calendar_start.setListener(new CompactCalendarView.CompactCalendarViewListener() {
                    @Override
                    public void onDayClick(Date dateClicked) {
                        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
                        tempselectedStartDate = spf.format(dateClicked);
                        tempselectedEndDate = spf.format(dateClicked);

                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedStartDate + " " + temptimestart);
                            SimpleDateFormat new_str_date = new SimpleDateFormat("dd MMM hh:mm a");
                            String startdatetime = new_str_date.format(date);
                            btn_start.setText("Start\n " + startdatetime);
                            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate + " " + temptimeend);
                            String enddatetime = new_str_date.format(date);
                            btn_end.setText("End\n " + enddatetime);
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(tempselectedEndDate));
                            calendar_end.setCurrentDate(cal.getTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onMonthScroll(Date firstDayOfNewMonth) {
                        // getMonth() is 0-based and so matches MONTH_NAMES without an offset.
                        tv_month_start.setText(MONTH_NAMES[firstDayOfNewMonth.getMonth()]);
                        // getYear() counts from 1900, so adding 1900 gives the year: 125 → "2025".
                        tv_year_start.setText(String.valueOf(firstDayOfNewMonth.getYear() + 1900));
                    }
                });
                // Picking an end day changes only the working end date, and the start is
                // untouched. In this dialog the end button's label includes the year.
                calendar_end.setListener(new CompactCalendarView.CompactCalendarViewListener() {
                    @Override
                    public void onDayClick(Date dateClicked) {
                        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
                        tempselectedEndDate = spf.format(dateClicked);

                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate + " " + temptimeend);
                            String enddatetime = new SimpleDateFormat("dd MMM yyyy hh:mm a").format(date);
                            btn_end.setText("End\n " + enddatetime);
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

                timePicker_end.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                        // The minute argument is the slot index set up in setTimePickerInterval,
                        // so it is scaled back to minutes: index 2 with a 20-minute interval gives
                        // 40. The result is not zero-padded (for example "9:0:00"), which the
                        // lenient SimpleDateFormat parse below still accepts. Without a loaded
                        // interval the minute is kept as it is.
                        temptimeend = hourOfDay + ":" + slotToMinute(minute) + ":00";
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate + " " + temptimeend);
                            String enddatetime = new SimpleDateFormat("dd MMM yyyy hh:mm a").format(date);
                            btn_end.setText("End\n " + enddatetime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // In this dialog a start-time change also sets the working end time to the same
                // value, so both buttons move together. The end picker itself is not moved.
                timePicker_start.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                        temptimestart = hourOfDay + ":" + slotToMinute(minute) + ":00";
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedStartDate + " " + temptimestart);
                            String startdatetime = new SimpleDateFormat("dd MMM hh:mm a").format(date);
                            btn_start.setText("Start\n " + startdatetime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        temptimeend = hourOfDay + ":" + slotToMinute(minute) + ":00";
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate + " " + temptimeend);
                            String enddatetime = new SimpleDateFormat("dd MMM yyyy hh:mm a").format(date);
                            btn_end.setText("End\n " + enddatetime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });


                // These two buttons choose which date panel is visible and mark the active side
                // with the accent colour, setting the other side back to white.
                btn_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                    public void onClick(View v) {
                        btn_end.setBackgroundTintList(getActivity().getColorStateList(R.color.colorAccent));
                        btn_end.setTextColor(getActivity().getResources().getColor(R.color.white));
                        btn_start.setBackgroundTintList(getActivity().getColorStateList(R.color.white));
                        btn_start.setTextColor(getActivity().getResources().getColor(R.color.header_textcolor));
                        ll_start.setVisibility(View.GONE);
                        ll_end.setVisibility(View.VISIBLE);
                    }
                });
                // Initial button texts come from the working copies. When a working date is empty,
                // the combined string cannot be parsed and the button keeps its layout text.
                try {
                    try {
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedStartDate + " " + temptimestart);
                        String startdatetime = new SimpleDateFormat("dd MMM hh:mm a").format(date);
                        btn_start.setText("Start\n " + startdatetime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    try {
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate + " " + temptimeend);
                        String enddatetime = new SimpleDateFormat("dd MMM hh:mm a").format(date);
                        btn_end.setText("End\n " + enddatetime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The scroll view is made focusable ahead of its pickers and calendars. It is
                // scrolled to the top before showing and jumped to the bottom once shown.
                sc_content.smoothScrollTo(0, 0);
                sc_content.setFocusableInTouchMode(true);
                sc_content.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                dialog.show();
                sc_content.fullScroll(ScrollView.FOCUS_DOWN);


            }
        });
        // End date dialog. It repeats the start dialog's logic, with these differences: the minute
        // interval is applied after the pickers are positioned, a start-time change leaves the end
        // time alone, end labels from the calendar omit the year, and performClick below opens it
        // on the end panel.
        tv_enddatetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_note_datetime);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                ScrollView sc_content = (ScrollView) dialog.findViewById(R.id.sc_content);
                LinearLayout ll_start = dialog.findViewById(R.id.ll_start);
                LinearLayout ll_end = dialog.findViewById(R.id.ll_end);
                Button btn_start = dialog.findViewById(R.id.btn_start);
                Button btn_end = dialog.findViewById(R.id.btn_end);
                CompactCalendarView calendar_start = (CompactCalendarView) dialog.findViewById(R.id.calendar_start);
                CompactCalendarView calendar_end = (CompactCalendarView) dialog.findViewById(R.id.calendar_end);
                TimePicker timePicker_end = (TimePicker) dialog.findViewById(R.id.timePicker_end);
                TimePicker timePicker_start = (TimePicker) dialog.findViewById(R.id.timePicker_start);

                final TextView tv_month_start = (TextView) dialog.findViewById(R.id.tv_month_start);
                final TextView tv_year_start = (TextView) dialog.findViewById(R.id.tv_year_start);
                ImageView iv_nextstart = (ImageView) dialog.findViewById(R.id.iv_nextstart);
                ImageView iv_previousstart = (ImageView) dialog.findViewById(R.id.iv_previousstart);
                final TextView tv_month_end = (TextView) dialog.findViewById(R.id.tv_month_end);
                final TextView tv_year_end = (TextView) dialog.findViewById(R.id.tv_year_end);
                ImageView iv_nextend = (ImageView) dialog.findViewById(R.id.iv_nextend);
                ImageView iv_previousend = (ImageView) dialog.findViewById(R.id.iv_previousend);
                final LinearLayout ll_year_start = dialog.findViewById(R.id.ll_year_start);
                final LinearLayout ll_year_end = dialog.findViewById(R.id.ll_year_end);
                final NumberPicker np_year_start = (NumberPicker) dialog.findViewById(R.id.np_year_start);
                final NumberPicker np_year_end = (NumberPicker) dialog.findViewById(R.id.np_year_end);

                tv_year_start.setPaintFlags(tv_year_start.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                tv_year_end.setPaintFlags(tv_year_end.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                int year = Calendar.getInstance().get(Calendar.YEAR);
                final NumberPicker np = np_year_start;
                np_year_start.setMinValue(1900);
                np_year_start.setMaxValue(3500);
                np_year_start.setValue(year);

                final NumberPicker np2 = np_year_end;
                np2.setMinValue(1900);
                np2.setMaxValue(3500);
                np2.setValue(year);
                // The working copies start from the committed values, as in the start dialog, so
                // cancelling here discards every change.
                tempselectedEndDate = selectedEndDate;
                tempselectedStartDate = selectedStartDate;
                temptimeend = timeend;
                temptimestart = timestart;
                try {
                    calendar_start.setCurrentDate(new SimpleDateFormat("yyyy-MM-dd").parse(selectedStartDate));
                    tv_month_start.setText(MONTH_NAMES[(Integer.parseInt(new SimpleDateFormat("MM").format(new SimpleDateFormat("yyyy-MM-dd").parse(selectedStartDate)))) - 1]);
                    tv_year_start.setText(new SimpleDateFormat("yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(selectedStartDate)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    calendar_end.setCurrentDate(new SimpleDateFormat("yyyy-MM-dd").parse(selectedEndDate));
                    tv_month_end.setText(MONTH_NAMES[(Integer.parseInt(new SimpleDateFormat("MM").format(new SimpleDateFormat("yyyy-MM-dd").parse(selectedEndDate)))) - 1]);
                    tv_year_end.setText(new SimpleDateFormat("yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(selectedEndDate)));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The pickers are positioned here, before the minute interval is set and before
                // any listener is attached. setMinute receives a slot index whenever an interval
                // is already known.
                try {
                    timePicker_start.setHour(Integer.parseInt(timestart.split(":")[0]));
                    timePicker_start.setMinute(minuteToSlot(Integer.parseInt(timestart.split(":")[1])));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    timePicker_end.setHour(Integer.parseInt(timeend.split(":")[0]));
                    timePicker_end.setMinute(minuteToSlot(Integer.parseInt(timeend.split(":")[1])));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setTimePickerInterval(timePicker_start);
                setTimePickerInterval(timePicker_end);
                set_timepicker_text_colour(timePicker_start);
                set_timepicker_text_colour(timePicker_end);
                tv_year_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_start.setVisibility(View.GONE);
                        ll_end.setVisibility(View.GONE);
                        ll_year_start.setVisibility(View.VISIBLE);
                    }
                });
                tv_year_end.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_start.setVisibility(View.GONE);
                        ll_end.setVisibility(View.GONE);
                        ll_year_end.setVisibility(View.VISIBLE);
                    }
                });
                iv_nextstart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        calendar_start.scrollLeft();
                    }
                });
                iv_previousstart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        calendar_start.scrollRight();
                    }
                });
                iv_nextend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        calendar_end.scrollLeft();
                    }
                });
                iv_previousend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        calendar_end.scrollRight();
                    }
                });
                if (allday) {
                    timePicker_start.setVisibility(View.GONE);
                    timePicker_end.setVisibility(View.GONE);
                }

                Button dialogButton = dialog.findViewById(R.id.btn_negative);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                Button btu_positive = dialog.findViewById(R.id.btn_positive);
                // Same three-way handling as in the start dialog. Year panels apply and stay open;
                // otherwise the dialog closes and the working copies become committed.
                btu_positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ll_year_start.getVisibility() == View.VISIBLE) {
                            Calendar cal = Calendar.getInstance();
                            cal.set(Calendar.YEAR, np.getValue());
                            calendar_start.setCurrentDate(cal.getTime());
                            tv_year_start.setText(np.getValue() + "");
                            ll_start.setVisibility(View.VISIBLE);
                            ll_year_start.setVisibility(View.GONE);
                            try {
                                tempselectedStartDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedStartDate + " " + temptimestart);
                                String startdatetime = new SimpleDateFormat("dd MMM hh:mm a").format(date);
                                btn_start.setText("Start\n " + startdatetime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            cal.add(Calendar.MINUTE, 30);
                            calendar_end.setCurrentDate(cal.getTime());
                            tv_year_end.setText(np.getValue() + "");
                            try {
                                tempselectedEndDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate + " " + temptimeend);
                                String enddatetime = new SimpleDateFormat("dd MMM hh:mm a").format(date);
                                btn_end.setText("End\n " + enddatetime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        } else if (ll_year_end.getVisibility() == View.VISIBLE) {
                            Calendar cal = Calendar.getInstance();
                            cal.set(Calendar.YEAR, np2.getValue());
                            calendar_end.setCurrentDate(cal.getTime());
                            tv_year_end.setText(np2.getValue() + "");
                            ll_end.setVisibility(View.VISIBLE);
                            ll_year_end.setVisibility(View.GONE);
                            try {
                                tempselectedEndDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate + " " + temptimeend);
                                String enddatetime = new SimpleDateFormat("dd MMM hh:mm a").format(date);
                                btn_end.setText("End\n " + enddatetime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Empty committed times take the picker values; otherwise the working
                            // copies, which hold any change made here, are taken.
                            dialog.dismiss();
                            if (timeend.isEmpty()) {
                                timeend = timePicker_end.getHour() + ":" + slotToMinute(timePicker_end.getMinute()) + ":00";
                            } else {
                                timeend = temptimeend;
                            }
                            if (timestart.isEmpty()) {
                                timestart = timePicker_start.getHour() + ":" + slotToMinute(timePicker_start.getMinute()) + ":" + "00";
                            } else {
                                timestart = temptimestart;
                            }
                            if (tempselectedStartDate.isEmpty()) {
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                Calendar cal = Calendar.getInstance();
                                selectedStartDate = dateFormat.format(cal.getTime());

                            } else {
                                selectedStartDate = tempselectedStartDate;
                            }

                            if (tempselectedEndDate.isEmpty()) {
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                Calendar cal = Calendar.getInstance();
                                selectedEndDate = dateFormat.format(cal.getTime());

                            } else {
                                selectedEndDate = tempselectedEndDate;
                            }
                            try {
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(selectedStartDate + " " + timestart);
                                String startdatetime = new SimpleDateFormat("E dd MMM yyyy hh:mm a").format(date);
                                if (allday) {
                                    tv_startdatetime.setText(startdatetime.substring(0, 10));
                                } else {
                                    tv_startdatetime.setText(startdatetime);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            try {
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(selectedEndDate + " " + timeend);
                                String enddatetime = new SimpleDateFormat("E dd MMM yyyy hh:mm a").format(date);
                                if (allday) {
                                    tv_enddatetime.setText(enddatetime.substring(0, 10));
                                } else {
                                    tv_enddatetime.setText(enddatetime);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
                // As in the start dialog, picking a start day also moves the working end date and
                // the end calendar to that day.
                calendar_start.setListener(new CompactCalendarView.CompactCalendarViewListener() {
                    @Override
                    public void onDayClick(Date dateClicked) {
                        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
                        tempselectedStartDate = spf.format(dateClicked);
                        tempselectedEndDate = spf.format(dateClicked);

                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedStartDate + " " + temptimestart);
                            SimpleDateFormat new_str_date = new SimpleDateFormat("dd MMM hh:mm a");
                            String startdatetime = new_str_date.format(date);
                            btn_start.setText("Start\n " + startdatetime);
                            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate + " " + temptimeend);
                            String enddatetime = new_str_date.format(date);
                            btn_end.setText("End\n " + enddatetime);
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(tempselectedEndDate));
                            calendar_end.setCurrentDate(cal.getTime());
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
                calendar_end.setListener(new CompactCalendarView.CompactCalendarViewListener() {
                    @Override
                    public void onDayClick(Date dateClicked) {
                        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
                        tempselectedEndDate = spf.format(dateClicked);

                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate + " " + temptimeend);
                            String enddatetime = new SimpleDateFormat("dd MMM hh:mm a").format(date);
                            btn_end.setText("End\n " + enddatetime);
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

                timePicker_end.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                        temptimeend = hourOfDay + ":" + slotToMinute(minute) + ":00";
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate + " " + temptimeend);
                            String enddatetime = new SimpleDateFormat("dd MMM hh:mm a").format(date);
                            btn_end.setText("End\n " + enddatetime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Unlike in the start dialog, this start-time change leaves temptimeend and the
                // end button alone.
                timePicker_start.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                        temptimestart = hourOfDay + ":" + slotToMinute(minute) + ":00";
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedStartDate + " " + temptimestart);
                            String startdatetime = new SimpleDateFormat("dd MMM hh:mm a").format(date);
                            btn_start.setText("Start\n " + startdatetime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });


                btn_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                    public void onClick(View v) {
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
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedStartDate + " " + temptimestart);
                        String startdatetime = new SimpleDateFormat("dd MMM hh:mm a").format(date);
                        btn_start.setText("Start\n " + startdatetime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    try {
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tempselectedEndDate + " " + temptimeend);
                        String enddatetime = new SimpleDateFormat("dd MMM hh:mm a").format(date);
                        btn_end.setText("End\n " + enddatetime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs the end button's listener so the dialog opens with the end panel visible
                // and highlighted.
                btn_end.performClick();
                sc_content.smoothScrollTo(0, 0);
                sc_content.setFocusableInTouchMode(true);
                sc_content.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                dialog.show();
            }
        });
        // Update mode. The start and end arguments must be "yyyy-MM-dd HH:mm:ss" strings. The
        // first ten characters become the committed date, and everything from index 11 becomes the
        // time, such as "09:40:00".
        if (getArguments().getBoolean("update", false)) {
            update = true;
            event_title.setText(getArguments().getString("title"));
            tv_notification.setText(getArguments().getString("notification_type"));
            // The raw values are shown first. When parsing succeeds they are replaced with the
            // formatted form, which has no year, so a label keeps the raw text only when its
            // argument fails to parse.
            tv_startdatetime.setText(getArguments().getString("start"));
            tv_enddatetime.setText(getArguments().getString("end"));
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(getArguments().getString("start"));
                String startdatetime = new SimpleDateFormat("E dd MMM hh:mm a").format(date);
                tv_startdatetime.setText(startdatetime);
                // The committed fields are set only after a successful parse, so a malformed
                // argument leaves them empty.
                selectedStartDate = getArguments().getString("start").substring(0, 10);
                timestart = getArguments().getString("start").substring(11, getArguments().getString("start").length());
                Constant.log(TAG, "start date" + selectedStartDate + "   " + timestart);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(getArguments().getString("end"));
                String enddatetime = new SimpleDateFormat("E dd MMM hh:mm a").format(date);
                tv_enddatetime.setText(enddatetime);
                selectedEndDate = getArguments().getString("end").substring(0, 10);
                timeend = getArguments().getString("end").substring(11, getArguments().getString("end").length());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Default mode. The start argument is read as "dd/MM/yyyy", which carries no time, so
            // a successful parse gives midnight. If parsing fails, the calendar keeps the current
            // time, seconds included.
            try {
                Calendar cal = Calendar.getInstance();
                try {
                    Constant.log(TAG, getArguments().getString("start"));
                    cal.setTime(new SimpleDateFormat("dd/MM/yyyy").parse(getArguments().getString("start")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Minutes are rounded up to the next 20-minute mark: 0 stays 0, 7 → 20, 20 stays
                // 20, 25 → 40. Date's deprecated setters change the same Date object that is
                // formatted below. Seconds are not touched, so a current-time default can carry
                // them, as in "10:20:37".
                Date currDate = cal.getTime();
                Constant.log(TAG, "minute" + currDate.getMinutes());
                if (currDate.getMinutes() > 0 && currDate.getMinutes() <= 20) {
                    currDate.setMinutes(20);
                } else if (currDate.getMinutes() > 20 && currDate.getMinutes() <= 40) {
                    currDate.setMinutes(40);
                } else if (currDate.getMinutes() > 40) {
                    currDate.setMinutes(0);
                    if (currDate.getHours() == 12) {
                        currDate.setHours(1);
                    }
                    if (currDate.getHours() < 12) {
                        currDate.setHours(currDate.getHours() + 1);
                    }
                    if (currDate.getHours() > 12) {
                        currDate.setHours(currDate.getHours() + 1);
                    }
                } else {
                    currDate.setMinutes(0);
                }
                // The rounded time fills the label and is then reformatted as "yyyy-MM-dd
                // HH:mm:ss", so the committed date and time can be cut at index 10 and from index
                // 11.
                String startdatetime = new SimpleDateFormat("E dd MMM yyyy hh:mm a").format(currDate);
                tv_startdatetime.setText(startdatetime);
                startdatetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(currDate);
                selectedStartDate = startdatetime.substring(0, 10);
                timestart = startdatetime.substring(11, startdatetime.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Calendar cal = Calendar.getInstance();
                try {
                    Constant.log(TAG, getArguments().getString("start"));
                    cal.setTime(new SimpleDateFormat("dd/MM/yyyy").parse(getArguments().getString("start")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The end starts 20 minutes later and goes through the same rounding. A midnight
                // start gives 00:20, which is kept as 20. A current time of 10:07 gives 10:27 →
                // 10:40, against a start of 10:20.
                cal.add(Calendar.MINUTE, 20);

                Date currDate = cal.getTime();
                Constant.log(TAG, "minute" + currDate.getMinutes());
                if (currDate.getMinutes() > 0 && currDate.getMinutes() <= 20) {
                    currDate.setMinutes(20);
                } else if (currDate.getMinutes() > 20 && currDate.getMinutes() <= 40) {
                    currDate.setMinutes(40);
                } else if (currDate.getMinutes() > 40) {
                    currDate.setMinutes(0);
                    if (currDate.getHours() == 12) {
                        currDate.setHours(1);
                    }
                    if (currDate.getHours() < 12) {
                        currDate.setHours(currDate.getHours() + 1);
                    }
                    if (currDate.getHours() > 12) {
                        currDate.setHours(currDate.getHours() + 1);
                    }
                } else {
                    currDate.setMinutes(0);
                }
                String enddatetime = new SimpleDateFormat("E dd MMM yyyy hh:mm a").format(currDate);
                tv_enddatetime.setText(enddatetime);
                enddatetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(currDate);
                selectedEndDate = enddatetime.substring(0, 10);
                timeend = enddatetime.substring(11, enddatetime.length());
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
     * Validates, then posts the slot. When the branch or the type is missing, each error label is
     * shown or hidden on its own test and nothing is sent. For example, a type with no branch
     * shows only the branch error.
     */
    public void createSlot() {
        try {
            if (TextUtils.isEmpty(selectedBranchId) || TextUtils.isEmpty(tv_appointmenttype.getText().toString())) {
                if (TextUtils.isEmpty(selectedBranchId)) {
                    txt_error_branch.setVisibility(View.VISIBLE);
                } else {
                    txt_error_branch.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(tv_appointmenttype.getText().toString())) {
                    txt_error_appointment.setVisibility(View.VISIBLE);
                } else {
                    txt_error_appointment.setVisibility(View.GONE);
                }
            } else {
                // All-day slots are sent as 11:00:00 to 19:00:00. These values overwrite the
                // committed times, so after this call the timed toggle would append them to the
                // labels.
                if (allday) {
                    timestart = "11:00:00";
                    timeend = "19:00:00";
                }
                // The progress dialog stored here is hidden on each path of the callback below.
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
                // Dates are sent as "yyyy-MM-dd" strings and times as "H:m:ss" strings, as stored
                // by the date dialogs or the defaults. The slot goes to the counsellor picked in
                // the list, or to the signed-in counsellor when none was picked.
                Call<MSGStatus> callBack = ApiClient.getClient().create(ApiInterface.class).openSlot(session.getTokenId(), session.getCounsellorId(), TextUtils.isEmpty(counsellorId) ? session.getCounsellorId() : counsellorId, selectedStartDate, selectedEndDate, timestart, timeend, tv_appointmenttype.getText().toString(), selectedBranchId);
                callBack.enqueue(new Callback<MSGStatus>() {
                    @Override
                    public void onResponse(Call<MSGStatus> call, final Response<MSGStatus> response) {
                        int statusCode = response.code();

                        // A 401 response is handed to Constant.getToken with the parsed error.
                        // Because 401 is not 200, it then also falls into the non-200 branch and
                        // shows the generic alert.
                        if (statusCode == 401) {
                            ErrorResponse error = ErrorUtils.parseError(response);
                            Constant.getToken(session, error.getError());

                        }
                        if (statusCode == 200) {
                            try {
                                Constant.hideProgressBar(mProgressDialog);
                                // A 200 response shows the server's message in a cancellable
                                // dialog. Both the message and the status are read from the same
                                // body.
                                final Dialog dialog = new Dialog(getActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(true);
                                dialog.setContentView(R.layout.dialog_message_layout);
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                ((TextView) dialog.findViewById(R.id.txt_header)).setText("Message");
                                ((TextView) dialog.findViewById(R.id.txt_message)).setText(response.body().getMessage());
                                Button dialogButton = dialog.findViewById(R.id.btn_ok);
                                dialogButton.setText("OK");
                                dialogButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // Boolean.parseBoolean is true only for "true", ignoring
                                        // case. Any other status keeps the activity open after the
                                        // message closes, so the form can be changed and sent
                                        // again.
                                        if (Boolean.parseBoolean(response.body().getStatus())) {
                                            getActivity().finish();
                                        }

                                    }
                                });
                                dialog.show();
                            } catch (Exception e) {
                                // Any exception while building the message dialog falls back to
                                // the generic alert after hiding the progress dialog.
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

                    @Override
                    public void onFailure(Call<MSGStatus> call, Throwable t) {
                        // Log error here since request failed
                        Constant.log("API Error", t.toString());
                        // Runs when no response arrived. The progress dialog is hidden before the
                        // alert so they do not stack.
                        Constant.hideProgressBar(mProgressDialog);
                        Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());

                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    //  Call the Counsellor API to view all List.
    void loadCounsellor() {
        // Only a 200 response creates mCounselorAdapter, from the body's data list. Any other
        // status hides the progress dialog silently, so the counsellor dialog then opens with no
        // list.
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            Call<AdminList> callBack = ApiClient.getClient().create(ApiInterface.class).loadCounsellorList(session.getTokenId());
            callBack.enqueue(new Callback<AdminList>() {
                @Override
                public void onResponse(Call<AdminList> call, final Response<AdminList> response) {
                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());

                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            mCounselorAdapter = new AdminListAdapter(getActivity(), response.body().getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AdminList> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    //  Fetch the slot interval used for the minute pickers.
    public void SlotDuration() {

        try {
            // Shows no progress dialog of its own, yet every response hides the one currently
            // stored in mProgressDialog. The interval is stored only on 200. A failure is only
            // logged, so slot_interval stays empty and the minute wheels keep single-minute steps.
            Call<SlotDuration> callBack = ApiClient.getClient().create(ApiInterface.class).getSlotDuration(session.getTokenId(), session.getUserId());
            callBack.enqueue(new Callback<SlotDuration>() {
                @Override
                public void onResponse(Call<SlotDuration> call, final Response<SlotDuration> response) {
                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());

                    }


                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        slot_interval = response.body().getSlot_interval();
                    }
                }

                @Override
                public void onFailure(Call<SlotDuration> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    //  Load the branches for the given appointment type and show them in a dialog.
    void loadBranches(String type) {
        // Each successful call builds a new branch dialog around branchVenueList and hands this
        // fragment to its adapter, which can reach the public branchDailog and selectedBranchId.
        // Answers other than 200 only hide the progress dialog.
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            Call<List<SeminarVenue>> callBack = ApiClient.getClient().create(ApiInterface.class).loadSeminarsLocations(session.getTokenId(), type);
            callBack.enqueue(new Callback<List<SeminarVenue>>() {
                @Override
                public void onResponse(Call<List<SeminarVenue>> call, final Response<List<SeminarVenue>> response) {
                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());

                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);

                            // Cleared before refilling, so branches from an earlier type do not
                            // remain in the shared list.
                            branchVenueList.clear();
                            branchVenueList.addAll(response.body());
                            branchDailog = new Dialog(getActivity());
                            branchDailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            branchDailog.setCancelable(true);
                            branchDailog.setContentView(R.layout.dialog_repeat);
                            branchDailog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


                            final RecyclerView rv_list = branchDailog.findViewById(R.id.rv_list);
                            TextView txt_alert = branchDailog.findViewById(R.id.txt_alert);
                            txt_alert.setText("Branch");


                            branchDailog.show();
                            AppoitmentBranchSlotAdapter adapter = new AppoitmentBranchSlotAdapter(getActivity(), branchVenueList, AppointmentOpenSlotFragment.this);

                            rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));//Linear Items
                            rv_list.setAdapter(adapter);
                            rv_list.invalidate();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<SeminarVenue>> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Set interval for spinner Min
     *
     * @param tp spinner instance
     */
    private void setTimePickerInterval(TimePicker tp) {
        // Steps the TimePicker's inner minute wheel, found by the framework id name "minute", so
        // that index i shows i × interval. With 20, the range is 0 to 2, showing "00", "20" and
        // "40". Any exception is logged and leaves the wheel at its full minute range; an empty
        // interval fails in parseInt, and "0" fails on division.
        try {
            int minutes = Integer.parseInt(slot_interval);
            NumberPicker minutePicker = null;
            minutePicker = (NumberPicker) tp.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue((60 / minutes) - 1);
            List<String> displayedValues = new ArrayList<String>();
            for (int i = 0; i < 60; i += minutes) {
                displayedValues.add(String.format("%02d", i));
            }
            minutePicker.setDisplayedValues(displayedValues.toArray(new String[0]));

            // Wrapping is off, so the wheel stops at its last slot instead of cycling back to
            // "00".
            minutePicker.setWrapSelectorWheel(false);

        } catch (Exception e) {
            Constant.log("", "Exception: " + e);
        }
    }

    /**
     * Converts a minute to the wheel index set by setTimePickerInterval, by integer division: 40
     * with a 20-minute step gives 2, and 50 also gives 2, so off-step minutes round down. An
     * empty, non-numeric or zero interval makes it return the minute unchanged.
     */
    private int minuteToSlot(int minute) {
        try {
            return minute / Integer.parseInt(slot_interval);
        } catch (Exception e) {
            return minute;
        }
    }

    /**
     * Inverse of minuteToSlot: index 2 with a 20-minute step gives 40. An empty or non-numeric
     * interval returns the slot unchanged, the same case in which minuteToSlot returns its input,
     * so picker values still round-trip.
     */
    private int slotToMinute(int slot) {
        try {
            return slot * Integer.parseInt(slot_interval);
        } catch (Exception e) {
            return slot;
        }
    }

    /**
     * Set spinner text colour
     *
     * @param tp spinner instance
     */
    private void set_timepicker_text_colour(TimePicker tp) {
        // Finds the hour, minute and AM/PM wheels inside the TimePicker by their framework id
        // names and styles each one the same way.
        NumberPicker hourpicker = null;
            hourpicker = (NumberPicker) tp.findViewById(Resources.getSystem().getIdentifier("hour", "id", "android"));
       NumberPicker minutepicker = null;
            minutepicker = (NumberPicker) tp.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
        NumberPicker am_pm_picker = null;
            am_pm_picker = (NumberPicker) tp.findViewById(Resources.getSystem().getIdentifier("amPm", "id", "android"));
        set_numberpicker_text_colour(hourpicker);
        set_numberpicker_text_colour(minutepicker);
        set_numberpicker_text_colour(am_pm_picker);
    }

    /**
     * Sets text colour for spinner
     *
     * @param numberpicker spinner instance
     */
    private void set_numberpicker_text_colour(NumberPicker numberpicker) {
        // Runs once per child of the picker. Through reflection on NumberPicker's private fields,
        // the wheel paint gets the accent colour, bold and a 70-pixel text size. Each child
        // EditText gets the accent colour and 30sp, and the selection divider becomes a
        // ColorDrawable of the white colour resource.
        final int count = numberpicker.getChildCount();
        int color = getResources().getColor(R.color.colorAccent);
        int transparent = getResources().getColor(R.color.white);

        for (int i = 0; i < count; i++) {
            View child = numberpicker.getChildAt(i);
            try {
                // The same field lookups repeat for every child. A missing field or an access
                // error is printed, and the picker keeps its default look.
                Field selectorwheelpaintfield = numberpicker.getClass().getDeclaredField("mSelectorWheelPaint");
                selectorwheelpaintfield.setAccessible(true);

                ((Paint) selectorwheelpaintfield.get(numberpicker)).setColor(color);
                ((Paint) selectorwheelpaintfield.get(numberpicker)).setFakeBoldText(true);
                ((Paint) selectorwheelpaintfield.get(numberpicker)).setTextSize(70);
                ((EditText) child).setTextColor(color);
                ((EditText) child).setTextSize(30);

                Field selectionDivider = NumberPicker.class.getDeclaredField("mSelectionDivider");
                selectionDivider.setAccessible(true);
                selectionDivider.set(numberpicker, new ColorDrawable(transparent));
                numberpicker.invalidate();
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
