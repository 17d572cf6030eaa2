/*
 * Shows a month calendar grid with coloured event bars in each day cell and, below it, a list of
 * one day's, week's or month's events, and starts AppointmentActivity to add or open items. The
 * newInstance overloads set static flags that onCreateView reads once to launch a detail screen,
 * then clears. loadAppointment fetches events, splits multi-day events into one entry per day and
 * groups them by yyyy-MM-dd in daywiseeventHashMap. Binding MonthAdapter cells copies each day
 * into eventHashMap under its dd/MM/yyyy tag, which the list code reads. The refresh flag,
 * selectedDate and the adapter's currentgreyselected decide which day's list reopens after a load.
 */
package com.galnevo.converge.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alamkanak.weekview.WeekViewEvent;
import com.alamkanak.weekview.WeekViewUtil;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;
import com.galnevo.converge.adapter.AppointmentEventAdapter;
import com.galnevo.converge.dataset.AppointmentCalendar;
import com.galnevo.converge.dataset.AppointmentCalendarData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The grid, the day list and the popup menu all work on this fragment's fields. session and the
 * launch flags are static, so they belong to the class, not to an instance. The most recent
 * newInstance calls decide them for whichever instance next creates its view.
 */
public class AppointmentCalendarFragment extends Fragment {
    /**
     * Bundle key under which the first and third newInstance overloads store the section number in
     * the fragment's arguments.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private final String TAG = AppointmentCalendarFragment.class.getSimpleName();
    private final String[] DAYS = {"S", "M", "T", "W", "T", "F", "S"};
    /**
     * Static, so every instance shares it. Each newInstance overload overwrites it, and
     * onCreateView builds one from the activity when it is still null.
     */
    static SessionManagement session;
    /**
     * event_id, button_action and event_type carry what the second and third newInstance overloads
     * were given into the intents that onCreateView starts.
     */
    static String event_id="";
    static String button_action="";
    static String event_type="";
    /**
     * Launch flags that onCreateView reads once and then clears. view_appointment and view_event
     * are tested with else-if, so at most one of those two starts an activity; view_note is
     * checked on its own.
     */
    static boolean view_appointment = false;
    static boolean view_event = false, view_note = false,book_appointment;
    /**
     * Set from outside this class. When it is true, onResume clears the grey selection, reloads
     * the events and resets it to false.
     */
    public static boolean deletedSlots;
    /**
     * clicked is true while the add-options panel is hidden and flips on each tap of fa_addevent.
     * refresh is set by loadAppointment and by tapping the today label inside the current month.
     * It tells update and the delayed layout runnable to reopen the selected day's list. A cell
     * tap clears it, and so does update once it finds the selected day in eventHashMap.
     */
    boolean clicked = true, refresh=false;
    /**
     * Grid position of today's cell, written each time that cell is bound.
     */
    int currentdayposition= 0;
    /**
     * Month and year shown by the grid. Its day and time of day come from when it was created or
     * last reset to today. Month steps may clamp the day, e.g. 31 January plus one month gives the
     * last day of February.
     */
    Calendar _calendar;
    TextView btnLast, btnNext,tvCurrentDate,txt_newappointment,txt_slot,txt_notes;
    FloatingActionButton fa_addevent,fa_newappointment,fa_notes,fa_slot;
    RecyclerView recyclerView;
    private TextView tvMonthYear;
    private MonthAdapter _monthGridAdapter;
    private RecyclerView gvMonth;
    RelativeLayout rl_add_options,rl_slots,rl_notes,rl_appointment;
    Dialog mProgressDialog;
    ImageView iv_dots,iv_refresh;
    NestedScrollView sc_content;
    AppointmentEventAdapter mHistoryAdapter;
    /**
     * Flat list of per-day entries built from the last successful response. An event spanning
     * several days adds one entry for each day it touches.
     */
    ArrayList<WeekViewEvent> eventArrayList = new ArrayList<>();
    List<WeekViewEvent> finalevents = new ArrayList<>();
    /**
     * Day entries keyed by the cell tag format dd/MM/yyyy, e.g. "05/03/2024". loadAppointment
     * clears it, and MonthAdapter refills it one day at a time as current-month cells with events
     * are bound. It therefore holds only days whose cells were bound since the last load.
     */
    HashMap<String,ArrayList<WeekViewEvent>> eventHashMap = new HashMap<>();
    /**
     * Day entries keyed by the first ten characters of each entry's start string, in yyyy-MM-dd
     * form, e.g. "2024-03-05". loadAppointment builds it in full, and cell binding reads it.
     */
    HashMap<String,ArrayList<WeekViewEvent>> daywiseeventHashMap = new HashMap<>();
    /**
     * selectedDate uses the dd/MM/yyyy tag format. currentDate is only logged. It uses the
     * zero-based Calendar month without padding, so 5 March 2024 gives "2024-2-5".
     */
    String selectedDate = "", currentDate = "";


    // use this method to create a new instance of your fragment
    public static AppointmentCalendarFragment newInstance(int sectionNumber, SessionManagement manage, boolean bookAppointment) {
        // Opens the plain calendar. It stores the section number in the arguments, sets the shared
        // session and book_appointment, and clears all three view flags so that creating the view
        // opens no detail screen. event_id, event_type and button_action keep whatever an earlier
        // call left in them.
        AppointmentCalendarFragment fragment = new AppointmentCalendarFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = manage;
        book_appointment = bookAppointment;
        view_appointment = false;
        view_event = false;
        view_note = false;
        return fragment;
    }
    public static AppointmentCalendarFragment newInstance(SessionManagement manage,boolean view_appointment1,String event_id1,String button_action1) {
        // Through view_appointment, this makes onCreateView immediately start AppointmentActivity
        // on the given event with its button action. No arguments bundle is set, and
        // book_appointment keeps its previous value.
        AppointmentCalendarFragment fragment = new AppointmentCalendarFragment();
        session = manage;
        event_id = event_id1;
        view_appointment = view_appointment1;
        button_action = button_action1;
        view_event = false;
        view_note = false;
        return fragment;
    }
    public static AppointmentCalendarFragment newInstance(int sectionNumber,SessionManagement manage,boolean view_note1,String note_id1,String event_type1) {
        // Sets view_note when event_type1 is "note" in any letter case, and view_event otherwise.
        // In both cases view_note1 is the value stored, so passing false opens nothing.
        // event_type1 must not be null, because equalsIgnoreCase is called on it.
        AppointmentCalendarFragment fragment = new AppointmentCalendarFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = manage;
        event_id = note_id1;
        event_type = event_type1;
        if(event_type.equalsIgnoreCase("note")) {
            view_note = view_note1;
            view_appointment = false;
            view_event=false;
        }
        else {
            view_event = view_note1;
            view_appointment = false;
            view_note=false;
        }
        return fragment;
    }
    /**
     * Inflates the calendar layout and starts any detail screen the static flags ask for. It then
     * wires the buttons, the menu and swipe handling, starts the event load and installs the first
     * MonthAdapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.calendar_activity_base, container, false);
        // The detail screens are started before any view is looked up. startActivity returns at
        // once, so the fragment still builds its full calendar view behind the started activity.
        if (view_appointment){
            Intent appointment = new Intent(getActivity(), AppointmentActivity.class);
            appointment.putExtra("eventdetail",true);
            appointment.putExtra("event_id",event_id);
            appointment.putExtra("event_type","appointment");
            appointment.putExtra("color", Color.parseColor("#4A57C3"));
            appointment.putExtra("button_action", button_action);
            appointment.putExtra("from", "calendar");
            getActivity().startActivity(appointment);
        }
        else if (view_event){
            Intent appointment = new Intent(getActivity(), AppointmentActivity.class);
            appointment.putExtra("seminar",true);
            appointment.putExtra("event_id",event_id);
            appointment.putExtra("event_type", event_type);
            appointment.putExtra("color", Color.parseColor("#4A57C3"));
            appointment.putExtra("from", "calendar");
            getActivity().startActivity(appointment);
        }
        // view_note is tested outside the else-if chain. The third overload never sets it together
        // with view_event.
        if (view_note){
            Intent appointment = new Intent(getActivity(), AppointmentActivity.class);
            appointment.putExtra("editNotes",true);
            appointment.putExtra("event_id",event_id);
            appointment.putExtra("event_type",event_type);
            appointment.putExtra("color", Color.parseColor("#4A57C3"));
            appointment.putExtra("from", "calendar");
            getActivity().startActivity(appointment);
        }
        // Clearing all three flags makes any later onCreateView show only the calendar until a
        // newInstance overload sets them again.
        view_appointment = view_event = view_note = false;
        gvMonth = rootView.findViewById(R.id.gvMonth);
        sc_content = rootView.findViewById(R.id.sc_content);
        iv_dots = rootView.findViewById(R.id.iv_dots);
        rl_appointment = rootView.findViewById(R.id.rl_appointment);
        tvMonthYear = rootView.findViewById(R.id.tvMonthYear);
        fa_addevent = rootView.findViewById(R.id.fa_addevent);
        fa_notes = rootView.findViewById(R.id.fa_notes);
        fa_newappointment = rootView.findViewById(R.id.fa_newappointment);
        fa_slot = rootView.findViewById(R.id.fa_slot);
        txt_newappointment = rootView.findViewById(R.id.txt_newappointment);
        txt_slot = rootView.findViewById(R.id.txt_slot);
        rl_add_options = rootView.findViewById(R.id.rl_add_options);
        rl_slots = rootView.findViewById(R.id.rl_slots);
        rl_notes = rootView.findViewById(R.id.rl_notes);
        iv_refresh = rootView.findViewById(R.id.iv_refresh);
        txt_notes = rootView.findViewById(R.id.txt_notes);
        btnNext = rootView.findViewById(R.id.btnNext);
        btnLast = rootView.findViewById(R.id.btnLast);
        // Starts at the current date and time. Only its month and year drive the grid.
        _calendar = Calendar.getInstance();
        // book_appointment is static and only the first overload sets it. It is cleared once
        // AppointmentActivity has been started.
        if (book_appointment){
            Intent appointment = new Intent(getActivity(), AppointmentActivity.class);
            startActivity(appointment);
            book_appointment = false;
        }
        tvCurrentDate = rootView.findViewById(R.id.tvCurrentDate);
        recyclerView = rootView.findViewById(R.id.rv_events);
        gvMonth.setVisibility(View.VISIBLE);
        tvMonthYear.setVisibility(View.VISIBLE);
        // A null session is created from the activity before the load. Retrofit calls back on the
        // main thread after onCreateView returns, so _monthGridAdapter from 406 exists when the
        // response arrives.
        if (session == null)
            session = new SessionManagement(getActivity());
        loadAppointment();
        // Header text such as "March 2024". Calendar.MONTH is zero-based and indexes MONTH_NAMES
        // directly.
        tvMonthYear.setText(String.format("%s %d", MONTH_NAMES[_calendar.get(Calendar.MONTH)], _calendar.get(Calendar.YEAR)));
        // Shows today's day of month, since _calendar was just set to now.
        tvCurrentDate.setText(""+_calendar.get(Calendar.DATE));
        // Inside the current month, a tap on the today label clears the grey selection and sets
        // refresh, so the rebind makes update reselect selectedDate. Binding today's cell sets
        // selectedDate to today. From any other month, the tap resets _calendar to today and
        // installs a fresh adapter that slides in from the left.
        tvCurrentDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvMonthYear != null) {
                    if (_calendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH) && _calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)){
                        _monthGridAdapter.currentgreyselected = "";
                        refresh= true;
                        _monthGridAdapter.notifyDataSetChanged();
                    }
                    else {
                        // Sets year, month and day together, so a day the target month lacks
                        // cannot push the date into another month. The time of day is left
                        // unchanged.
                        _calendar.set(Calendar.getInstance().get(Calendar.YEAR),Calendar.getInstance().get(Calendar.MONTH),Calendar.getInstance().get(Calendar.DATE));
                        tvMonthYear.setText(String.format("%s %d", MONTH_NAMES[_calendar.get(Calendar.MONTH)], _calendar.get(Calendar.YEAR)));
                        _monthGridAdapter = new MonthAdapter(getActivity(), _calendar.get(Calendar.MONTH), _calendar.get(Calendar.YEAR));
                        gvMonth.setAdapter(_monthGridAdapter);
                        animateViewLeft(gvMonth);
                    }
                }
            }
        });
        currentDate = Calendar.getInstance().get(Calendar.YEAR) + "-" + Calendar.getInstance().get(Calendar.MONTH) + "-" + Calendar.getInstance().get(Calendar.DATE);
        Constant.log(TAG, "current date" + currentDate);
        iv_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_window();
            }
        });
        // User group "6" gets the refresh icon and neither the slot button, its label nor the menu
        // dots. Any other group gets the menu dots and loses rl_appointment. The try block catches
        // errors such as a null group string, and the layout defaults then stay.
        try {
            if (session == null)
                session = new SessionManagement(getActivity());
            if (session.getUserGroup().equalsIgnoreCase("6")){
                fa_slot.hide();
                txt_slot.setVisibility(View.GONE);
                iv_dots.setVisibility(View.GONE);
                iv_refresh.setVisibility(View.VISIBLE);
            }
            else {
                iv_refresh.setVisibility(View.GONE);
                iv_dots.setVisibility(View.VISIBLE);
                rl_appointment.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The refresh icon reloads the events. loadAppointment sets refresh, so the selected day's
        // list reopens once the grid rebinds.
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAppointment();
            }
        });
        // The plus button toggles the add-options panel. clicked records whether the next tap
        // opens the panel or closes it.
        fa_addevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked) {
                    rl_add_options.setVisibility(View.VISIBLE);
                    clicked = false;
                } else {
                    rl_add_options.setVisibility(View.GONE);
                    clicked = true;
                }
            }
        });
        // Tapping the panel's backdrop closes it without starting anything.
        rl_add_options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_add_options.setVisibility(View.GONE);
                fa_addevent.show();
            }
        });
        // Both the note button and its label start note creation. "start" passes the grey-selected
        // day in dd/MM/yyyy form, or an empty string when no day is selected.
        fa_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fa_addevent.show();
                rl_add_options.setVisibility(View.GONE);
                Intent appointment = new Intent(getActivity(), AppointmentActivity.class);
                appointment.putExtra("addNotes",true);
                appointment.putExtra("start", _monthGridAdapter.currentgreyselected);
                AppointmentCalendarFragment.this.startActivity(appointment);
            }
        });
        txt_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fa_addevent.show();
                rl_add_options.setVisibility(View.GONE);
                Intent appointment = new Intent(getActivity(), AppointmentActivity.class);
                appointment.putExtra("addNotes",true);
                appointment.putExtra("start", _monthGridAdapter.currentgreyselected);
                AppointmentCalendarFragment.this.startActivity(appointment);
            }
        });
        // New appointment screens get no extras, so AppointmentActivity opens in its default mode.
        // The rl_appointment row below does the same.
        fa_newappointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fa_addevent.show();
                rl_add_options.setVisibility(View.GONE);
                Intent appointment = new Intent(getActivity(), AppointmentActivity.class);
                AppointmentCalendarFragment.this.startActivity(appointment);
            }
        });
        // Open-slot creation from the row or from the button passes the same grey-selected day as
        // "start".
        rl_slots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fa_addevent.show();
                rl_add_options.setVisibility(View.GONE);
                Intent slot = new Intent(getActivity(), AppointmentActivity.class);
                slot.putExtra("openSlot",true);
                slot.putExtra("start", _monthGridAdapter.currentgreyselected);
                AppointmentCalendarFragment.this.startActivity(slot);
            }
        });
        fa_slot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fa_addevent.show();
                rl_add_options.setVisibility(View.GONE);
                Intent slot = new Intent(getActivity(), AppointmentActivity.class);
                slot.putExtra("openSlot",true);
                slot.putExtra("start", _monthGridAdapter.currentgreyselected);
                AppointmentCalendarFragment.this.startActivity(slot);
            }
        });
        rl_appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fa_addevent.show();
                rl_add_options.setVisibility(View.GONE);
                Intent appointment = new Intent(getActivity(), AppointmentActivity.class);
                AppointmentCalendarFragment.this.startActivity(appointment);
            }
        });
        // Next month. Calendar.add rolls the year, e.g. December 2024 plus one gives January 2025.
        // The new MonthAdapter starts with no grey selection, and animateViewRight hides the day
        // list.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _calendar.add(Calendar.MONTH, 1);
                tvMonthYear.setText(String.format("%s %d", MONTH_NAMES[_calendar.get(Calendar.MONTH)], _calendar.get(Calendar.YEAR)));
                _monthGridAdapter = new MonthAdapter(getActivity(), _calendar.get(Calendar.MONTH), _calendar.get(Calendar.YEAR));
                gvMonth.setAdapter(_monthGridAdapter);
                animateViewRight(gvMonth);
            }
        });
        // Previous month, mirroring btnNext: January 2025 minus one gives December 2024. The new
        // grid slides in from the left.
        btnLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _calendar.add(Calendar.MONTH, -1);
                tvMonthYear.setText(String.format("%s %d", MONTH_NAMES[_calendar.get(Calendar.MONTH)], _calendar.get(Calendar.YEAR)));
                _monthGridAdapter = new MonthAdapter(getActivity(), _calendar.get(Calendar.MONTH), _calendar.get(Calendar.YEAR));
                gvMonth.setAdapter(_monthGridAdapter);
                animateViewLeft(gvMonth);
            }
        });
        // Flings on the grid go through mGestureListener. The touch listener reports a touch as
        // handled whenever gestureDetector is null or the detector handled it.
        gestureDetector = new GestureDetector(getActivity(), mGestureListener);
        gvMonth.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector == null || gestureDetector.onTouchEvent(event);
            }
        });
        // Seven columns give one week per row, Monday first, as populateMonth orders the cells.
        // After every completed layout, including each rebind, a runnable is posted on the main
        // thread to run one second later. It reopens the day list only while refresh is still set.
        gvMonth.setLayoutManager(new GridLayoutManager(getActivity(), 7) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state){
                super.onLayoutCompleted(state);
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        try {
                            // With a grey selection the runnable shows that day's entries.
                            // Otherwise it falls back to selectedDate, but only while the real
                            // current month is shown. If the day is absent from eventHashMap,
                            // addAll receives null and throws; the catch below logs it and the
                            // list stays as it was.
                            if (refresh) {
                                if (!TextUtils.isEmpty(_monthGridAdapter.currentgreyselected)) {
                                    ArrayList<WeekViewEvent> particularDayEventList = new ArrayList<>();
                                    if (eventHashMap!=null && !eventHashMap.isEmpty()) {
                                        particularDayEventList.addAll(eventHashMap.get(_monthGridAdapter.currentgreyselected));
                                        if (!particularDayEventList.isEmpty()) {
                                            // EndTimeComparator orders the day's entries before
                                            // the list scrolls to the last one in that order.
                                            Collections.sort(particularDayEventList, WeekViewEvent.EndTimeComparator);
                                            mHistoryAdapter = new AppointmentEventAdapter(getActivity(), particularDayEventList, false,session.getUserGroup());
                                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            recyclerView.setAdapter(mHistoryAdapter);
                                            recyclerView.invalidate();
                                            recyclerView.scrollToPosition(mHistoryAdapter.getItemCount() - 1);
                                            recyclerView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    if (_calendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH) && _calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
                                        ArrayList<WeekViewEvent> particularDayEventList = new ArrayList<>();
                                        if (eventHashMap!=null && !eventHashMap.isEmpty()) {
                                            particularDayEventList.addAll(eventHashMap.get(selectedDate));
                                            if (!particularDayEventList.isEmpty()) {
                                                Collections.sort(particularDayEventList, WeekViewEvent.EndTimeComparator);
                                                mHistoryAdapter = new AppointmentEventAdapter(getActivity(), particularDayEventList, false,session.getUserGroup());
                                                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                recyclerView.setAdapter(mHistoryAdapter);
                                                recyclerView.invalidate();
                                                recyclerView.scrollToPosition(mHistoryAdapter.getItemCount() - 1);
                                                recyclerView.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                };
                handler.postDelayed(r, 1000);
            }
        });
        // When the same fragment instance recreates its view, the adapter is still in the field
        // and is only asked to rebind. Otherwise the current month is built here.
        if (_monthGridAdapter == null) {
            _monthGridAdapter = new MonthAdapter(getActivity(), _calendar.get(Calendar.MONTH), _calendar.get(Calendar.YEAR));
            gvMonth.setAdapter(_monthGridAdapter);
        } else
            _monthGridAdapter.notifyDataSetChanged();
        // Turning off nested scrolling lets the outer sc_content scroll the day list with the
        // page. The scroll animations elsewhere in the fragment target sc_content.
        recyclerView.setNestedScrollingEnabled(false);
        return rootView;
    }



    /**
     * Used when moving forward a month. The 150 ms animator moves the view from one view-width to
     * the right back to translationX 0, so the new grid slides in from the right. The day list is
     * hidden because the new adapter has no selection.
     */
    protected void animateViewRight(View view) {
        ObjectAnimator left = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth(), 0);
        left.setDuration(0);
        left.start();
        ObjectAnimator right = ObjectAnimator.ofFloat(view, "translationX", view.getWidth(), 0);
        right.setDuration(150);
        right.start();
        Constant.log(TAG, "dategone1");
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Mirror of animateViewRight, used when moving back a month or jumping to today. The 150 ms
     * animator starts one width to the left, so the grid slides in from the left, and the day list
     * is hidden.
     */
    protected void animateViewLeft(View view) {
        ObjectAnimator right = ObjectAnimator.ofFloat(view, "translationX", view.getWidth(), 0);
        right.setDuration(0);
        right.start();
        ObjectAnimator left = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth(), 0);
        left.setDuration(150);
        left.start();
        Constant.log(TAG, "dategone2");
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Fetches all calendar events for the session user and rebuilds the per-day maps. It sets
     * refresh first so the rebind that follows reopens the selected day. It shows a progress
     * dialog, and each outcome hides it. An exception before the request, such as from a null
     * session, is caught at the end and only hides the dialog.
     */
    void loadAppointment() {
        try {
            refresh = true;
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            String studentId = "0";
            // Group "6" sends getStudentId with flag "0"; any other group sends getCounsellorId
            // with flag "1". The starting values equal the group "6" case.
            String id = session.getStudentId();
            if(session.getUserGroup().equalsIgnoreCase("6")) {
                studentId = "0";
                id = session.getStudentId();
            }
            else {
                studentId = "1";
                id = session.getCounsellorId();
            }
            // The session token goes with the request. Retrofit enqueues it and runs the callback
            // below once the request finishes.
            Call<AppointmentCalendarData> call = apiService.loadCalendarEvents(session.getTokenId(), id, studentId);
            call.enqueue(new Callback<AppointmentCalendarData>() {
                @Override
                public void onResponse(Call<AppointmentCalendarData> call, Response<AppointmentCalendarData> response) {
                    int statusCode = response.code();
                    // A 401 passes the parsed error to Constant.getToken along with the session.
                    // It then falls through to the final else, which hides the dialog, and the
                    // events are left unchanged.
                    if(statusCode==401) {
                        ErrorResponse error= ErrorUtils.parseError(response);
                        Constant.getToken(session,error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            // The log runs before the clears and before the null check below. If
                            // the body is null, the exception reaches the catch while the previous
                            // data is still in place.
                            Log.e("response_call",response.body().getData().toString());
                            eventArrayList.clear();
                            eventHashMap.clear();
                            daywiseeventHashMap.clear();
                            // An empty data list leaves all three collections empty. The adapter
                            // is still notified, so current-month cells redraw with blank bars.
                            if(response.body() != null && response.body().getData().size() > 0) {
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    String start = response.body().getData().get(i).getStart();
                                    String end = response.body().getData().get(i).getEnd();
                                    // Start and end are parsed as 24-hour yyyy-MM-dd HH:mm:ss in
                                    // the default time zone. A value in any other form throws
                                    // ParseException, which the catch turns into the alert, and
                                    // the entries added so far are kept.
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    Date date1 = simpleDateFormat.parse(start);
                                    Date date2 = simpleDateFormat.parse(end);
                                    Calendar calendarstart = Calendar.getInstance();
                                    calendarstart.setTime(date1);
                                    Calendar calendarend = Calendar.getInstance();
                                    calendarend.setTime(date2);
                                    // An event whose start and end fall on different days becomes
                                    // one entry per day. The first day runs from the real start to
                                    // 23:59 and carries the title as its name. Each day strictly
                                    // between runs from 00:00 to 23:59. The end day gets a
                                    // zero-length entry at 00:00. Example: 2024-03-05 10:00 to
                                    // 2024-03-07 15:30 gives entries on the 5th, 6th and 7th.
                                    // Every piece keeps the full end string and is marked
                                    // multi-day.
                                    if (!WeekViewUtil.isSameDay(calendarstart, calendarend)) {
                                        Constant.log(TAG, "different date");
                                        Calendar temp = (Calendar) calendarstart.clone();
                                        temp.set(Calendar.HOUR_OF_DAY, 23);
                                        temp.set(Calendar.MINUTE, 59);
                                        WeekViewEvent event = new WeekViewEvent();
                                        // The colorAccent resource id set here is replaced further
                                        // down by the parsed background colour, so the bars show
                                        // the server's colour.
                                        event.setColor(R.color.colorAccent);
                                        event.setStartTime(calendarstart);
                                        event.setEndTime(temp);
                                        event.setName(response.body().getData().get(i).getTitle());
                                        event.setTitle(response.body().getData().get(i).getTitle());
                                        event.setSlot_id(response.body().getData().get(i).getSlot_id());
                                        event.setLocation("");
                                        event.setDescription(response.body().getData().get(i).getDescription());
                                        event.setEnd(end);
                                        event.setUniv_name(response.body().getData().get(i).getUniv_name());
                                        event.setCourse(response.body().getData().get(i).getCourse());
                                        event.setAppointment_with(response.body().getData().get(i).getAppointment_with());
                                        event.setEvent_id(response.body().getData().get(i).getEvent_id());
                                        event.setEvent_type(response.body().getData().get(i).getEvent_type());
                                        event.setStudent_booking_id(response.body().getData().get(i).getId());
                                        event.setInterview_date(response.body().getData().get(i).getInterview_date());
                                        event.setStart(start);
                                        event.setIsmultiday(true);
                                        event.setColor(Color.parseColor(response.body().getData().get(i).getBackgroundColor()));
                                        eventArrayList.add(event);
                                        Calendar c1 = (Calendar) calendarstart.clone();
                                        // c1 keeps the start's time of day, so an end that is
                                        // earlier in the day than the start still stops the loop
                                        // on the end day. Example: start 5 March 10:00 and end 6
                                        // March 09:00 give c1 = 6 March 10:00, the same day as the
                                        // end, so no middle entry is added.
                                        c1.add(Calendar.DATE, 1);
                                        // one all-day entry for every day strictly between start and end
                                        while (!WeekViewUtil.isSameDay(c1, calendarend) && calendarend.after(c1)) {
                                            Constant.log(TAG, "different date while");
                                            Calendar starttemp = (Calendar) c1.clone();
                                            starttemp.set(Calendar.HOUR_OF_DAY, 0);
                                            starttemp.set(Calendar.MINUTE, 0);
                                            Calendar endtemp = (Calendar) starttemp.clone();
                                            endtemp.set(Calendar.HOUR_OF_DAY, 23);
                                            endtemp.set(Calendar.MINUTE, 59);
                                            // The middle days format their start with 12-hour hh,
                                            // so midnight becomes "12:00:00". Grouping reads only
                                            // the first ten characters, so the key is unaffected,
                                            // e.g. "2024-03-06 12:00:00" is filed under
                                            // "2024-03-06".
                                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                                            String time = simpleDateFormat1.format(starttemp.getTime());
                                            event = new WeekViewEvent();
                                            event.setStartTime(starttemp);
                                            event.setEndTime(endtemp);
                                            // Continuation days get an empty name, so their bars
                                            // show the event colour without repeating the title.
                                            event.setName("");
                                            event.setSlot_id(response.body().getData().get(i).getSlot_id());
                                            event.setTitle(response.body().getData().get(i).getTitle());
                                            event.setLocation("");
                                            event.setDescription(response.body().getData().get(i).getDescription());
                                            event.setEnd(end);
                                            event.setUniv_name(response.body().getData().get(i).getUniv_name());
                                            event.setCourse(response.body().getData().get(i).getCourse());
                                            event.setAppointment_with(response.body().getData().get(i).getAppointment_with());
                                            event.setEvent_id(response.body().getData().get(i).getEvent_id());
                                            event.setEvent_type(response.body().getData().get(i).getEvent_type());
                                            event.setStudent_booking_id(response.body().getData().get(i).getId());
                                            event.setInterview_date(response.body().getData().get(i).getInterview_date());
                                            event.setStart(time);
                                            event.setIsmultiday(true);
                                            event.setColor(Color.parseColor(response.body().getData().get(i).getBackgroundColor()));
                                            eventArrayList.add(event);
                                            c1.add(Calendar.DATE, 1);
                                        }
                                        // calendarend itself is moved to 00:00 and passed as both
                                        // start time and end time. The end day's entry therefore
                                        // has zero length, and both fields share one Calendar
                                        // object.
                                        calendarend.set(Calendar.HOUR_OF_DAY, 0);
                                        calendarend.set(Calendar.MINUTE, 0);
                                        event = new WeekViewEvent();
                                        event.setColor(R.color.colorAccent);
                                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                                        String time1 = simpleDateFormat2.format(calendarend.getTime());
                                        event.setStartTime(calendarend);
                                        event.setEndTime(calendarend);
                                        event.setName("");
                                        event.setSlot_id(response.body().getData().get(i).getSlot_id());
                                        event.setTitle(response.body().getData().get(i).getTitle());
                                        event.setLocation("");
                                        event.setDescription(response.body().getData().get(i).getDescription());
                                        event.setEnd(end);
                                        event.setStart(time1);
                                        event.setUniv_name(response.body().getData().get(i).getUniv_name());
                                        event.setCourse(response.body().getData().get(i).getCourse());
                                        event.setAppointment_with(response.body().getData().get(i).getAppointment_with());
                                        event.setEvent_id(response.body().getData().get(i).getEvent_id());
                                        event.setEvent_type(response.body().getData().get(i).getEvent_type());
                                        event.setInterview_date(response.body().getData().get(i).getInterview_date());
                                        event.setStudent_booking_id(response.body().getData().get(i).getId());
                                        event.setIsmultiday(true);
                                        event.setColor(Color.parseColor(response.body().getData().get(i).getBackgroundColor()));
                                        eventArrayList.add(event);
                                    } else {
                                        // An event within one day becomes a single entry that
                                        // keeps the original start string and is not marked
                                        // multi-day.
                                        Constant.log(TAG, "same date");
                                        WeekViewEvent event = new WeekViewEvent();
                                        event.setColor(R.color.colorAccent);
                                        event.setStartTime(calendarstart);
                                        event.setEndTime(calendarend);
                                        event.setName(response.body().getData().get(i).getTitle());
                                        event.setTitle(response.body().getData().get(i).getTitle());
                                        event.setLocation("");
                                        event.setSlot_id(response.body().getData().get(i).getSlot_id());
                                        event.setDescription(response.body().getData().get(i).getDescription());
                                        event.setEnd(end);
                                        event.setStart(start);
                                        event.setUniv_name(response.body().getData().get(i).getUniv_name());
                                        event.setCourse(response.body().getData().get(i).getCourse());
                                        event.setAppointment_with(response.body().getData().get(i).getAppointment_with());
                                        event.setEvent_id(response.body().getData().get(i).getEvent_id());
                                        event.setEvent_type(response.body().getData().get(i).getEvent_type());
                                        event.setStudent_booking_id(response.body().getData().get(i).getId());
                                        event.setInterview_date(response.body().getData().get(i).getInterview_date());
                                        event.setIsmultiday(false);
                                        event.setColor(Color.parseColor(response.body().getData().get(i).getBackgroundColor()));
                                        eventArrayList.add(event);
                                    }
                                }
                                // Groups entries by the yyyy-MM-dd prefix of getStart. The first
                                // entry of each day collects every entry with the same prefix, in
                                // list order, and the containsKey check skips later entries of
                                // that day. Positions 0, 1, 2 and so on are then numbered within
                                // the day, e.g. three entries on 2024-03-05 get 0, 1 and 2.
                                // MonthAdapter renumbers them when it drops open slots.
                                for (int i = 0; i < eventArrayList.size(); i++) {
                                    ArrayList<WeekViewEvent> particularDayEventList = new ArrayList<>();
                                    String originalstring = eventArrayList.get(i).getStart().substring(0, 10);
                                    if (!daywiseeventHashMap.containsKey(eventArrayList.get(i).getStart().substring(0, 10))) {
                                        for (int j = 0; j < eventArrayList.size(); j++) {
                                            if (originalstring.equalsIgnoreCase(eventArrayList.get(j).getStart().substring(0, 10))) {
                                                particularDayEventList.add(eventArrayList.get(j));
                                            }
                                        }
                                        daywiseeventHashMap.put(eventArrayList.get(i).getStart().substring(0, 10), particularDayEventList);
                                        for (int j = 0; j < daywiseeventHashMap.get(originalstring).size(); j++) {
                                            daywiseeventHashMap.get(originalstring).get(j).setPosition(j);
                                        }
                                    }
                                }
                            }
                            // Rebinding every visible cell copies the day lists into eventHashMap.
                            // With refresh set, update can then reopen the selected day's list.
                            _monthGridAdapter.notifyDataSetChanged();
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    }else{
                        Constant.hideProgressBar(mProgressDialog);
                    }
                }

                // Network or conversion failures leave the previous events in place, hide the
                // dialog and show an alert.
                @Override
                public void onFailure(Call<AppointmentCalendarData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.log("APi Failure",t.toString());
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
     * Indexed by the zero-based Calendar.MONTH, so index 0 is January. Instance field initialisers
     * run at construction, before onCreateView uses this array.
     */
    private final String[] MONTH_NAMES = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Turns a horizontal fling on the grid into a month change.
     */
    private final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {

        // A fling counts as a month swipe only when it moves at least 150 px across, drifts less
        // than 100 px vertically and reaches at least 100 px per second horizontally.
        private static final int SWIPE_MIN_DISTANCE = 150;
        private static final int SWIPE_MAX_OFF_PATH = 100;
        private static final int SWIPE_THRESHOLD_VELOCITY = 100;
        protected MotionEvent mLastOnDownEvent = null;

        // Keeps the down event and returns SimpleOnGestureListener's default result.
        @Override
        public boolean onDown(MotionEvent e) {
            mLastOnDownEvent = e;
            Constant.log(TAG, "swipe down"+e);
            return super.onDown(e);
        }

        // Example: down at x 400, up at x 200, with 30 px of vertical drift and a velocity of -800
        // px/s, gives dX -200, so the grid moves to the next month. A positive dX moves to the
        // previous month. The method returns true in every case, including flings that fail the
        // thresholds and exceptions, which are only logged.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float dX = 0;
            try {
                Constant.log(TAG, "swipe" );
                Constant.log("swipe e2 x",""+e2.getX());
                Constant.log("swipe e2 y",""+e2.getY());
                Constant.log("swipe Velocity X",""+velocityX);
                Constant.log("swipe Velocity Y",""+velocityY);
                dX = e2.getX() - e1.getX();
                if (Math.abs(e2.getY() - e1.getY()) < SWIPE_MAX_OFF_PATH && Math.abs(velocityX) >= SWIPE_THRESHOLD_VELOCITY && Math.abs(dX) >= SWIPE_MIN_DISTANCE) {
                    if (dX > 0) {
                        _calendar.add(Calendar.MONTH, -1);
                        // The month changes even when tvMonthYear is null; in that case only the
                        // header, the adapter and the animation are skipped.
                        if (tvMonthYear != null) {
                            tvMonthYear.setText(String.format("%s %d", MONTH_NAMES[_calendar.get(Calendar.MONTH)], _calendar.get(Calendar.YEAR)));
                            _monthGridAdapter = new MonthAdapter(getActivity(), _calendar.get(Calendar.MONTH), _calendar.get(Calendar.YEAR));
                            gvMonth.setAdapter(_monthGridAdapter);
                            animateViewLeft(gvMonth);
                        }
                    } else {
                        _calendar.add(Calendar.MONTH, 1);
                        if (tvMonthYear != null) {
                            tvMonthYear.setText(String.format("%s %d", MONTH_NAMES[_calendar.get(Calendar.MONTH)], _calendar.get(Calendar.YEAR)));
                            _monthGridAdapter = new MonthAdapter(getActivity(), _calendar.get(Calendar.MONTH), _calendar.get(Calendar.YEAR));
                            gvMonth.setAdapter(_monthGridAdapter);
                            animateViewRight(gvMonth);
                        }
                    }
                    return true;
                } else {
                    Constant.log("swipe e1 x", "" + e1.getX());
                    Constant.log("swipe e1 y", "" + e1.getY());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;

        }

    };

    /**
     * Created in onCreateView. Before that, the grid's touch listener sees null and reports every
     * touch as handled.
     */
    private GestureDetector gestureDetector;

    /**
     * Lays out one month as a flat list: seven weekday labels, then the trailing days of the
     * previous month, the days of this month and the leading days of the next, padded to a
     * multiple of seven. Each instance serves one month and holds its own currentgreyselected, so
     * replacing the adapter drops the grey selection.
     */
    public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthAdapterViewHolder> {

        /**
         * Monday-first labels that match getDay's numbering. They fill positions 0 to 6.
         */
        private final String[] mDays = {"M", "T", "W", "T", "F", "S", "S"};
        /**
         * Day counts for a non-leap year, indexed by zero-based month. daysInMonth adds the leap
         * day.
         */
        private final int[] mDaysInMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        private Context mContext;
        private Calendar mCalendarToday;
        private GregorianCalendar mCalendar;
        private int mDaysShown, mMonth, mYear;
        private List<String> mItems;
        /**
         * mDaysLastMonth counts the previous month's cells. mDaysNextMonth ends one higher than
         * the number of next-month cells, and getDate relies on that.
         */
        private int mDaysLastMonth = 0, mDaysNextMonth = 0, mTitleHeight = 0, mDayHeight = 0;
        private LayoutInflater inflater;
        /**
         * dd/MM/yyyy tag of the day that was tapped or reselected in update; empty means no grey
         * selection. The fragment reads and clears it directly.
         */
        private String currentgreyselected = "";
        /**
         * Position of the next current-month cell whose number is drawn red, stepping by seven
         * down the last column. Binding label position 6 sets it to 13.
         */
        int redposition = 0;
        ArrayList<WeekViewEvent> particularDayEventList;

        /**
         * mCalendar is placed on the 1st of the month, so its DAY_OF_WEEK gives the first cell's
         * column. Today is captured once here for isToday.
         */
        public MonthAdapter(Context context, int month, int year) {
            redposition=0;
            mContext = context;
            mMonth = month;
            mYear = year;
            mCalendar = new GregorianCalendar(mYear, mMonth, 1);
            mCalendarToday = Calendar.getInstance();

            populateMonth();
        }

        /**
         * viewType is the layout resource id returned by getItemViewType. It is inflated without a
         * parent.
         */
        @Override
        public MonthAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (inflater == null) inflater = LayoutInflater.from(parent.getContext());
            return new MonthAdapter.MonthAdapterViewHolder(inflater.inflate(viewType, null, false));
        }

        @Override
        public void onBindViewHolder(MonthAdapterViewHolder holder, int position) {
            holder.update(position);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        /**
         * Example, March 2024: the 1st is a Friday, so getDay gives 4. Four February cells come
         * first, numbered 29 - 4 + 1 = 26 through 29, since February 2024 has 29 days. The 31
         * March days follow, making 7 + 4 + 31 = 42 cells, a multiple of seven, so no April cells
         * are added. The constructor calls this once, with all counters starting from zero.
         */
        private void populateMonth() {
            mItems = new ArrayList<>();
            int daysInPreviousMonth;
            int iFirstDayOfWeek, iMonthLength;
            int dayNumber;

            // Populate labels for each day of week
            // i.e. M T W T etc.
            for (String day : mDays) {
                mItems.add(day);
                mDaysShown++;
            }
            iFirstDayOfWeek = getDay(mCalendar.get(Calendar.DAY_OF_WEEK));
            // January's previous month is December of the year before, with 31 days. Handling it
            // here also keeps daysInMonth from reading index -1.
            if (mMonth == 0) {
                daysInPreviousMonth = 31;
            } else {
                daysInPreviousMonth = daysInMonth(mMonth - 1);
            }
            iMonthLength = daysInMonth(mMonth);
            dayNumber = daysInPreviousMonth - iFirstDayOfWeek + 1;


            for (int i = 0; i < iFirstDayOfWeek; i++) {
                mItems.add(String.valueOf(dayNumber + i));
                mDaysLastMonth++;
                mDaysShown++;
            }
            for (int i = 1; i <= iMonthLength; i++) {
                mItems.add(String.valueOf(i));
                mDaysShown++;
            }
            // Starting at 1 and incrementing after each added cell leaves mDaysNextMonth at the
            // number of added cells plus one. mDaysShown - mDaysNextMonth is therefore the index
            // of this month's last day, whether or not cells were added.
            mDaysNextMonth = 1;
            while (mDaysShown % 7 != 0) {
                mItems.add(String.valueOf(mDaysNextMonth));
                mDaysShown++;
                mDaysNextMonth++;
            }
            mTitleHeight = 30;
            int mWeeks = mDaysShown / 7;
        }


        /**
         * Adds one day to February when mYear is a Gregorian leap year. mYear is the right year
         * for every month populateMonth passes in, because the January case is handled before the
         * call.
         */
        private int daysInMonth(int month) {
            int daysInMonth = mDaysInMonth[month];
            if (month == 1 && mCalendar.isLeapYear(mYear)) daysInMonth++;
            return daysInMonth;
        }

        /**
         * Maps Calendar day constants to Monday-based column indexes, Monday 0 through Sunday 6.
         * With mStartDay fixed at MONDAY, the added offset is always 0. Any other value returns 0.
         */
        private int getDay(int iDay) {
            int mStartDay = Calendar.MONDAY;
            int calculatedDay = 0;
            switch (iDay) {
                case Calendar.SUNDAY:
                    calculatedDay = 6 + (mStartDay - Calendar.MONDAY);
                    break;
                case Calendar.MONDAY:
                    calculatedDay = 0 + (mStartDay - Calendar.MONDAY);
                    break;
                case Calendar.TUESDAY:
                    calculatedDay = 1 + (mStartDay - Calendar.MONDAY);
                    break;
                case Calendar.WEDNESDAY:
                    calculatedDay = 2 + (mStartDay - Calendar.MONDAY);
                    break;
                case Calendar.THURSDAY:
                    calculatedDay = 3 + (mStartDay - Calendar.MONDAY);
                    break;
                case Calendar.FRIDAY:
                    calculatedDay = 4 + (mStartDay - Calendar.MONDAY);
                    break;
                case Calendar.SATURDAY:
                    calculatedDay = 5 + (mStartDay - Calendar.MONDAY);
                    break;
            }
            return calculatedDay;
        }

        /**
         * Every cell uses the same layout, so the layout id also serves as the view type.
         */
        @Override
        public int getItemViewType(int position) {
            return R.layout.calendar_month_view_item;
        }

        /**
         * month is zero-based. The comparison uses the time the adapter was built, so a grid left
         * open past midnight keeps the earlier today.
         */
        private boolean isToday(int day, int month, int year) {
            return mCalendarToday.get(Calendar.MONTH) == month && mCalendarToday.get(Calendar.YEAR) == year && mCalendarToday.get(Calendar.DATE) == day;
        }

        /**
         * Returns {day, zero-based month, year} for a grid position, or null for the seven label
         * cells. Leading cells read their number from mItems and belong to the previous month, or
         * to December of the year before for a January grid. Middle cells compute the day as
         * position - (mDaysLastMonth + 6), e.g. position 11 in March 2024, with four leading
         * cells, gives day 1. Trailing cells belong to the next month, or to January of the next
         * year for a December grid.
         */
        private int[] getDate(int position) {
            int[] date = new int[3];
            if (position > 6) {
                if (position <= mDaysLastMonth + 6) {
                    date[0] = Integer.parseInt(mItems.get(position));
                    if (mMonth == 0) {
                        date[1] = 11;
                        date[2] = mYear - 1;
                    } else {
                        date[1] = (mMonth - 1);
                        date[2] = mYear;
                    }
                } else if (position <= mDaysShown - mDaysNextMonth) {
                    date[0] = (position - (mDaysLastMonth + 6));
                    date[1] = mMonth;
                    date[2] = mYear;
                } else {
                    date[0] = Integer.parseInt(mItems.get(position));
                    if (mMonth == 11) {
                        date[1] = 0;
                        date[2] = mYear + 1;
                    } else {
                        date[1] = mMonth + 1;
                        date[2] = mYear;
                    }
                }
                return date;
            }
            return null;
        }

        /**
         * Holds one cell: the day number in tv, up to four event bars, an indicator for more than
         * four events, and tvDate, whose dd/MM/yyyy text becomes the cell's tag.
         */
        public class MonthAdapterViewHolder extends RecyclerView.ViewHolder {

            TextView tv, tvFirst, tvSecond, tvThird, tvFour, tvDate;
            LinearLayout ll_content;
            ImageView tvCount;
            RelativeLayout rlmonth;

            public MonthAdapterViewHolder(View itemView) {
                super(itemView);
                rlmonth = itemView.findViewById(R.id.rlmonth);
                tv = itemView.findViewById(R.id.tvDay);
                tvFirst = itemView.findViewById(R.id.tvFirst);
                tvSecond = itemView.findViewById(R.id.tvSecond);
                tvThird = itemView.findViewById(R.id.tvThird);
                tvFour = itemView.findViewById(R.id.tvFour);
                tvCount = itemView.findViewById(R.id.tvCount);
                tvDate = itemView.findViewById(R.id.tvDate);
                ll_content = itemView.findViewById(R.id.ll_content);
            }

            /**
             * Binds one grid position. During a reload it may first reopen the list for the tagged
             * day. It then sets the tap handler, the label or day number with its colours and
             * selection circle, and the event bars. Current-month cells also copy their day's full
             * entry list into eventHashMap, which is how that map gets filled.
             */
            public void update(int position) {
                int[] date;
                if (refresh) {
                    if (selectedDate!=null && !selectedDate.isEmpty()) {
                        try {
                            // The tag read here is the one left by this holder's previous bind,
                            // because setTag runs further down in update. Only a cell tagged with
                            // the grey-selected day, or else selectedDate, is used. It clears
                            // refresh once that day's entries are known; until then the delayed
                            // runnable in onLayoutCompleted still shows the list.
                            if (rlmonth.getTag() != null && rlmonth.getTag().toString().equalsIgnoreCase(TextUtils.isEmpty(currentgreyselected) ? selectedDate : currentgreyselected)) {
                                currentgreyselected = rlmonth.getTag().toString();
                                recyclerView.setVisibility(View.VISIBLE);
                                Constant.log(TAG, "currentgreyselected:- " + currentgreyselected);
                                ArrayList<WeekViewEvent> particularDayEventList = new ArrayList<>();
                                if (eventHashMap.get(rlmonth.getTag().toString()) != null) {
                                    refresh = false;
                                    particularDayEventList.addAll(eventHashMap.get(rlmonth.getTag().toString()));
                                    selectedDate = rlmonth.getTag().toString();
                                    if (!particularDayEventList.isEmpty()) {
                                        Collections.sort(particularDayEventList, WeekViewEvent.EndTimeComparator);
                                        // Scroll target: the top of the list's grandparent plus
                                        // the list's own top plus 100 px. The ValueAnimator moves
                                        // sc_content there over one second, calling smoothScrollTo
                                        // on each frame.
                                        int scrollTo2 = ((View) recyclerView.getParent().getParent()).getTop() + recyclerView.getTop() + 100;
                                        if (Build.VERSION.SDK_INT >= 11) {
                                            ValueAnimator animator = ValueAnimator.ofInt(sc_content.getScrollY(), scrollTo2);
                                            animator.setDuration(1000);
                                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                @Override
                                                public void onAnimationUpdate(ValueAnimator animation) {
                                                    int animatedValue = (int) animation.getAnimatedValue();
                                                    sc_content.smoothScrollTo(0, animatedValue);
                                                }
                                            });
                                            animator.start();
                                        } else {
                                            sc_content.smoothScrollTo(0, scrollTo2);
                                        }
                                        Constant.log(TAG, "Day event: " + particularDayEventList.size());

                                        // The sorted entries go into a fresh
                                        // AppointmentEventAdapter, and the list scrolls to the
                                        // last entry in that order.
                                        mHistoryAdapter = new AppointmentEventAdapter(getActivity(), particularDayEventList, false,session.getUserGroup());
                                        Constant.log(TAG, "datestart1");
                                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                        recyclerView.setAdapter(mHistoryAdapter);
                                        recyclerView.scrollToPosition(mHistoryAdapter.getItemCount() - 1);
                                    }
                                    else {
                                        // A day whose entry list is empty hides the list.
                                        Constant.log(TAG, "IDK date");
                                        if (mHistoryAdapter != null)
                                            mHistoryAdapter.notifyDataSetChanged();
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    Constant.log(TAG, "dategone");
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A new listener is set on every bind and captures this holder. A tap clears
                // refresh, so neither update nor the delayed runnable reopens another day. The
                // tagged day becomes the grey selection, and also selectedDate when it has an
                // eventHashMap entry. The day's sorted entries are shown, and the whole grid is
                // then rebound so the grey circle moves.
                rlmonth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refresh=false;
                        try {
                            // A cell with no tag or an empty tag only triggers the rebind at the
                            // end.
                            if (rlmonth.getTag() != null && !rlmonth.getTag().toString().equalsIgnoreCase("")) {
                                currentgreyselected = rlmonth.getTag().toString();
                                recyclerView.setVisibility(View.VISIBLE);
                                Constant.log(TAG, "currentgreyselected:- " + currentgreyselected);
                                ArrayList<WeekViewEvent> particularDayEventList = new ArrayList<>();
                                if (eventHashMap.get(rlmonth.getTag().toString()) != null) {
                                    particularDayEventList.addAll(eventHashMap.get(rlmonth.getTag().toString()));
                                    selectedDate = rlmonth.getTag().toString();
                                    if (!particularDayEventList.isEmpty()) {
                                        Collections.sort(particularDayEventList, WeekViewEvent.EndTimeComparator);
                                        int scrollTo3 = ((View) recyclerView.getParent().getParent()).getTop() + recyclerView.getTop() + 100;
                                        if (Build.VERSION.SDK_INT >= 11) {
                                            ValueAnimator animator = ValueAnimator.ofInt(sc_content.getScrollY(), scrollTo3);
                                            animator.setDuration(1000);
                                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                @Override
                                                public void onAnimationUpdate(ValueAnimator animation) {
                                                    int animatedValue = (int) animation.getAnimatedValue();
                                                    sc_content.smoothScrollTo(0, animatedValue);
                                                }
                                            });
                                            animator.start();
                                        } else {
                                            sc_content.smoothScrollTo(0, scrollTo3);
                                        }
                                        Constant.log(TAG, "Day event: " + particularDayEventList.size());

                                        mHistoryAdapter = new AppointmentEventAdapter(getActivity(), particularDayEventList, false,session.getUserGroup());
                                        Constant.log(TAG, "datestart1");
                                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                        recyclerView.setAdapter(mHistoryAdapter);
                                        recyclerView.scrollToPosition(mHistoryAdapter.getItemCount() - 1);
                                    }
                                    else {
                                        Constant.log(TAG, "IDK date");
                                        if (mHistoryAdapter != null)
                                            mHistoryAdapter.notifyDataSetChanged();
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    Constant.log(TAG, "dategone");
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notifyDataSetChanged();
                    }
                });

                tv.setGravity(Gravity.CENTER);
                // Each cell shows its mItems text: a weekday letter for positions 0 to 6, a day
                // number elsewhere.
                tv.setText(mItems.get(position));
                tv.setTextColor(getResources().getColor(R.color.header_textcolor));
                // In the Monday-first label row, only position 6, the second "S", is Sunday. It
                // turns red and points redposition at 13, the first day row's cell in the same
                // column.
                if (tv.getText().toString().equalsIgnoreCase("S")) {
                    if (position == 6) {
                        tv.setTextColor(getResources().getColor(R.color.red));
                        tv.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                        redposition = position + 7;
                    }
                }
                // The label row has no margins around its content and a white tint.
                if (position <= 6) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll_content.getLayoutParams();
                    params.bottomMargin = 0;
                    params.topMargin = 0;
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    tv.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                }
                // Cells in the first column, positions 0, 7, 14 and so on, drop their left margin.
                if (position % 7 == 0) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll_content.getLayoutParams();
                    params.leftMargin = 0;
                }

                particularDayEventList = new ArrayList<>();
                // The overflow indicator starts hidden on every bind. It is shown only when the
                // day has more than four non-slot entries.
                tvCount.setVisibility(View.GONE);
                date = getDate(position);
                if (date != null) {
                    // Cells from the neighbouring months get a tinted background and white
                    // numbers. In this bind they get no tag and no event lookup.
                    if(date[1]!= mMonth){
                        rlmonth.setBackgroundColor(Color.rgb(234,234,250));
                        tv.setTextColor(getResources().getColor(R.color.white));
                    }
                    else {
                        tv.setTextColor(getResources().getColor(R.color.header_textcolor));
                        // Each current-month cell at redposition shows a red number, drops its
                        // right margin and moves redposition on by seven: 13, 20, 27. The chain
                        // needs the cells bound in ascending order after label position 6.
                        if (position == redposition) {
                            tv.setTextColor(getResources().getColor(R.color.red));
                            redposition = position + 7;
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll_content.getLayoutParams();
                            params.rightMargin = 0;
                        }
                        // Builds dd/MM/yyyy with leading zeros from the cell number and
                        // _calendar's month and year, e.g. day 5 of March 2024 gives "05/03/2024".
                        // This string becomes the tag, the eventHashMap key, and the form of
                        // selectedDate and currentgreyselected.
                        if (Integer.parseInt(tv.getText().toString()) < 10 && _calendar.get(Calendar.MONTH)+1 < 10)
                            tvDate.setText("0" + String.format("%d", Integer.parseInt(tv.getText().toString())) + "/0" + String.format("%d", _calendar.get(Calendar.MONTH) + 1) + "/" + String.format("%d", _calendar.get(Calendar.YEAR)));
                        else if (Integer.parseInt(tv.getText().toString()) < 10)
                            tvDate.setText("0" + String.format("%d", Integer.parseInt(tv.getText().toString())) + "/" + String.format("%d", _calendar.get(Calendar.MONTH) + 1) + "/" + String.format("%d", _calendar.get(Calendar.YEAR)));
                        else if(_calendar.get(Calendar.MONTH)+1 < 10)
                            tvDate.setText(String.format("%d", Integer.parseInt(tv.getText().toString())) + "/0" + String.format("%d", _calendar.get(Calendar.MONTH) + 1) + "/" + String.format("%d", _calendar.get(Calendar.YEAR)));
                        else
                            tvDate.setText(String.format("%d", Integer.parseInt(tv.getText().toString())) + "/" + String.format("%d", _calendar.get(Calendar.MONTH) + 1) + "/" + String.format("%d", _calendar.get(Calendar.YEAR)));
                        // Current-month cells get a light grey background.
                        rlmonth.setBackgroundColor(Color.rgb(244,244,244));

                        // Today's cell gets an accent circle, and on every bind it sets
                        // selectedDate to its tag and currentdayposition to its position. After a
                        // rebind of the current month, selectedDate therefore holds today's key.
                        if (isToday(date[0],date[1],date[2])) {
                            tv.setTextColor(Color.WHITE);
                            tv.setBackground(getResources().getDrawable(R.mipmap.circle));
                            tv.setGravity(Gravity.CENTER);
                            tv.setPadding(25, 10, 25, 10);
                            tv.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                            selectedDate = tvDate.getText().toString();
                            currentdayposition = position;
                        } else if (currentgreyselected.equalsIgnoreCase(tvDate.getText().toString())) {
                            tv.setBackground(getResources().getDrawable(R.mipmap.circle));
                            tv.setGravity(Gravity.CENTER);
                            tv.setPadding(25, 10, 25, 10);
                            tv.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.light_grey)));
                        } else {
                            tv.setBackground(null);
                        }

                        // The tag is the key that update, the tap handler and eventHashMap all
                        // use.
                        rlmonth.setTag(tvDate.getText().toString());
                        // The bars are first reset to blank white, so the colours and texts of the
                        // day a recycled cell showed before are cleared. Only days with entries
                        // fill them below.
                        tvFirst.setVisibility(View.VISIBLE);
                        tvFirst.setBackgroundColor(Color.WHITE);
                        tvFirst.setText(" ");
                        tvSecond.setVisibility(View.VISIBLE);
                        tvSecond.setBackgroundColor(Color.WHITE);
                        tvSecond.setText(" ");
                        tvThird.setBackgroundColor(Color.WHITE);
                        tvThird.setText(" ");
                        tvFour.setBackgroundColor(Color.WHITE);
                        tvFour.setText(" ");

                        if (daywiseeventHashMap != null) {
                            String month;
                            String day;
                            // Builds the daywiseeventHashMap key from the shown month and the cell
                            // number, both zero-padded, e.g. "2024-03-05".
                            if(_calendar.get(Calendar.MONTH)+1 < 10)
                                month = "0"+(_calendar.get(Calendar.MONTH)+1);
                            else
                                month = ""+(_calendar.get(Calendar.MONTH)+1);
                            if(Integer.parseInt(tv.getText().toString()) < 10)
                                day = "0"+tv.getText().toString();
                            else
                                day = ""+tv.getText().toString();
                            // The whole list, open slots included, goes into eventHashMap under
                            // the cell tag, while a separate copy drives the bars.
                            if (daywiseeventHashMap.containsKey(_calendar.get(Calendar.YEAR) + "-" + month + "-" + day)) {
                                ArrayList<WeekViewEvent> particulardayevent = new ArrayList<>();
                                ArrayList<WeekViewEvent> wholedayevent = new ArrayList<>();
                                particulardayevent.addAll(daywiseeventHashMap.get(_calendar.get(Calendar.YEAR) + "-" + month + "-" + day));
                                wholedayevent.addAll(daywiseeventHashMap.get(_calendar.get(Calendar.YEAR) + "-" + month + "-" + day));
                                eventHashMap.put(tvDate.getText().toString(), wholedayevent);
                                // Open-slot entries are dropped from the bar copy and the rest
                                // renumbered. i-- rechecks the index that the removal shifted.
                                // Example: appointment, open_slot, note gives positions 0 and 1.
                                // setPosition changes the shared WeekViewEvent objects, so the new
                                // numbers also show in the lists stored in both maps.
                                for (int i=0; i<particulardayevent.size(); i++){
                                    if (particulardayevent.get(i).getEvent_type().equalsIgnoreCase("open_slot")){
                                        particulardayevent.remove(i);
                                        i--;
                                    }
                                    else {
                                        particulardayevent.get(i).setPosition(i);
                                    }
                                }
                                if (particulardayevent.size() == 1){
                                    if (particulardayevent.get(0).getEvent_type().equalsIgnoreCase("open_slot")){
                                        particulardayevent.remove(0);
                                    }
                                }
                                // Positions 0 to 3 fill the four bars with each entry's colour and
                                // name. A continuation day's empty name leaves only the colour.
                                for (int i = 0; i < particulardayevent.size(); i++) {
                                    if (particulardayevent.size() > 4)
                                        tvCount.setVisibility(View.VISIBLE);
                                    if (particulardayevent.get(i).getPosition() == 0) {
                                        tvFirst.setVisibility(View.VISIBLE);
                                        tvFirst.setBackgroundColor(particulardayevent.get(i).getColor());
                                        tvFirst.setText(particulardayevent.get(i).getName());
                                    }
                                    if (particulardayevent.get(i).getPosition() == 1) {
                                        tvSecond.setVisibility(View.VISIBLE);
                                        tvSecond.setBackgroundColor(particulardayevent.get(i).getColor());
                                        tvSecond.setText(particulardayevent.get(i).getName());
                                    }
                                    if (particulardayevent.get(i).getPosition() == 2) {
                                        tvThird.setVisibility(View.VISIBLE);
                                        tvThird.setBackgroundColor(particulardayevent.get(i).getColor());
                                        tvThird.setText(particulardayevent.get(i).getName());
                                    }
                                    if (particulardayevent.get(i).getPosition() == 3) {
                                        tvFour.setVisibility(View.VISIBLE);
                                        tvFour.setBackgroundColor(particulardayevent.get(i).getColor());
                                        tvFour.setText(particulardayevent.get(i).getName());
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Label cells have no date, so all four bars are hidden and blanked.
                    tv.setGravity(Gravity.CENTER);
                    tvFirst.setVisibility(View.GONE);
                    tvFirst.setBackgroundColor(Color.WHITE);
                    tvFirst.setText(" ");
                    tvSecond.setVisibility(View.GONE);
                    tvSecond.setBackgroundColor(Color.WHITE);
                    tvSecond.setText(" ");
                    tvThird.setVisibility(View.GONE);
                    tvThird.setBackgroundColor(Color.WHITE);
                    tvThird.setText(" ");
                    tvFour.setVisibility(View.GONE);
                    tvFour.setBackgroundColor(Color.WHITE);
                    tvFour.setText(" ");
                }
            }
        }
    }
    /**
     * Runs after onCreateView, so _monthGridAdapter exists. Clearing the grey selection before the
     * reload lets the rebind reopen selectedDate.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(deletedSlots){
            _monthGridAdapter.currentgreyselected = "";
            reloadData();
            deletedSlots=false;
        }
    }

    /**
     * Public way to request a fresh load; it only calls loadAppointment.
     */
    public void reloadData(){
        loadAppointment();
    }

    /**
     * Shows the menu from the dots icon. The day, week and month actions gather entries from
     * eventHashMap, scroll the page down to the list and show the entries in a new adapter. Today
     * clears the grey selection and reloads, and search opens AppointmentActivity in search mode.
     * It needs the fragment's view, which getView() returns only while that view exists.
     */
    public void popup_window(){
        View view = getView().findViewById(R.id.iv_dots);
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        // Inflate our menu resource into the PopupMenu's Menu
        popupMenu.getMenuInflater().inflate(R.menu.calendar_main, popupMenu.getMenu());
        // Set a listener so we are notified if a menu item is clicked
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                menuItem.setChecked(true);
                switch (menuItem.getItemId()) {
                    case R.id.action_day_view:
                        // Day view lists selectedDate's entries unsorted. A day with no entry
                        // gives an empty list, which is still shown.
                        int scrollTo4 = ((View)recyclerView.getParent().getParent()).getTop() +recyclerView.getTop() + 100;
                        sc_content.smoothScrollTo(0, scrollTo4);
                        ArrayList<WeekViewEvent> particularDayEventList4 = new ArrayList<>();
                        if (eventHashMap.get(selectedDate) != null)
                            particularDayEventList4.addAll(eventHashMap.get(selectedDate));
                        mHistoryAdapter = new AppointmentEventAdapter(getActivity(), particularDayEventList4, false,session.getUserGroup());
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(mHistoryAdapter);
                        recyclerView.invalidate();
                        recyclerView.scrollToPosition(mHistoryAdapter.getItemCount() - 1);
                        break;
                    case R.id.action_week_view:
                        ArrayList<WeekViewEvent> particularDayEventList = new ArrayList<>();
                        Calendar sDate = Calendar.getInstance();
                        // Moves to the Monday of the current week, as Calendar defines the week
                        // for the default locale, and keeps the time of day.
                        sDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                        DateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        Constant.log(TAG,simpleDateFormat.format(sDate.getTime()));
                        // Each step looks up the day and then adds a day, so this covers that
                        // Monday and the six days after it.
                        for (int j=0; j<7; j++){
                            // Keys are formatted as dd/MM/yyyy to match the cell tags. Days whose
                            // cells have not been bound since the last load are missing from
                            // eventHashMap and add nothing.
                            if (eventHashMap.get(simpleDateFormat.format(sDate.getTime())) != null)
                                particularDayEventList.addAll(eventHashMap.get(simpleDateFormat.format(sDate.getTime())));
                            sDate.add(Calendar.DATE, 1);
                        }
                        int scrollTo = ((View)recyclerView.getParent().getParent()).getTop() +recyclerView.getTop() + 100;
                        recyclerView.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= 11) {
                            ValueAnimator animator = ValueAnimator.ofInt(sc_content.getScrollY(), scrollTo);
                            animator.setDuration(1000);
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    int animatedValue = (int) animation.getAnimatedValue();
                                    sc_content.smoothScrollTo(0, animatedValue);
                                }
                            });
                            animator.start();
                        } else {
                            sc_content.smoothScrollTo(0, scrollTo);
                        }
                        mHistoryAdapter = new AppointmentEventAdapter(getActivity(), particularDayEventList, false,session.getUserGroup());
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(mHistoryAdapter);
                        recyclerView.invalidate();
                        recyclerView.scrollToPosition(mHistoryAdapter.getItemCount() - 1);
                        break;
                    case R.id.action_month_view:
                        ArrayList<WeekViewEvent> particularDayEventList1 = new ArrayList<>();
                        Calendar sDate1 = Calendar.getInstance();
                        // Starts from the 1st of the real current month, not the month shown in
                        // the grid. It looks up each day of that month in turn. Example, February
                        // 2023: 1 Feb through 28 Feb.
                        sDate1.set(Calendar.DAY_OF_MONTH, 1);
                        DateFormat simpleDateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
                        Constant.log(TAG,simpleDateFormat1.format(sDate1.getTime()));
                        // getActualMaximum gives the length of the real current month, e.g. 29 for
                        // February 2024, so each day of it is visited once.
                        for (int j=0, n=sDate1.getActualMaximum(Calendar.DAY_OF_MONTH); j<n; j++){
                            if (eventHashMap.get(simpleDateFormat1.format(sDate1.getTime())) != null)
                                particularDayEventList1.addAll(eventHashMap.get(simpleDateFormat1.format(sDate1.getTime())));
                            sDate1.add(Calendar.DATE, 1);
                        }
                        int scrollTo1 = ((View)recyclerView.getParent().getParent()).getTop() +recyclerView.getTop() + 100;
                        recyclerView.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= 11) {
                            ValueAnimator animator = ValueAnimator.ofInt(sc_content.getScrollY(), scrollTo1);
                            animator.setDuration(1000);
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    int animatedValue = (int) animation.getAnimatedValue();
                                    sc_content.smoothScrollTo(0, animatedValue);
                                }
                            });
                            animator.start();
                        } else {
                            sc_content.smoothScrollTo(0, scrollTo1);
                        }
                        mHistoryAdapter = new AppointmentEventAdapter(getActivity(), particularDayEventList1, false,session.getUserGroup());
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(mHistoryAdapter);
                        recyclerView.scrollToPosition(mHistoryAdapter.getItemCount() - 1);
                        break;
                    // Today clears the grey selection and reloads, so the rebind reopens
                    // selectedDate.
                    case R.id.action_today:
                        _monthGridAdapter.currentgreyselected = "";
                        reloadData();
                        break;
                    case R.id.action_search:
                        Intent appointment = new Intent(getActivity(), AppointmentActivity.class);
                        appointment.putExtra("search",true);
                        AppointmentCalendarFragment.this.startActivity(appointment);
                        break;
                }
                // always consume the click
                return true;
            }
        });
        popupMenu.show();
    }


    /**
     * Largest movement in pixels, on either axis, for a touch to count as a click.
     */
    private int CLICK_ACTION_THRESHOLD = 200;

    /**
     * Returns true when both distances are at most the threshold. Example: (100, 100) to (250,
     * 120) gives 150 and 20, a click. A move of 201 px on either axis is not a click.
     */
    private boolean isAClick(float startX, float endX, float startY, float endY) {
        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        return !(differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD);
    }
}
