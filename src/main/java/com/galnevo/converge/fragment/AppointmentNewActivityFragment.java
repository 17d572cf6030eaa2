/*
 * Runs an appointment form in fixed steps: choose a purpose, then a counsellor, then a meeting
 * type, then a date and time slot, then proceed. onCreateView binds the views, fills the form from
 * the arguments when updating, wires every picker and starts loadPurpose. Confirming a purpose
 * calls loadCounsellor, each date picked in the date dialog calls loadMeetingSlots, and proceed
 * calls bookAppointment or updateAppointment. The choices live in the fragment's string fields and
 * in the adapters' selected values, and every request reuses the one progress dialog held in
 * mProgressDialog. Changing an earlier step clears the later ones, and update mode locks purpose,
 * counsellor and meeting type so only the date, time and topic can change.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.AppointmentTimeListAdapter;
import com.galnevo.converge.adapter.CounselorListAdapter;
import com.galnevo.converge.adapter.PurposeListAdapter;
import com.galnevo.converge.dataset.AppointmentCounsellorData;
import com.galnevo.converge.dataset.AppointmentCounsellorDataDetail;
import com.galnevo.converge.dataset.AppointmentMeetingSlot;
import com.galnevo.converge.dataset.AppointmentMeetingSlotDetail;
import com.galnevo.converge.dataset.AppointmentPurposeData;
import com.galnevo.converge.dataset.AppointmentPurposeDataDetail;
import com.galnevo.converge.dataset.BookAppointmentData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.Slot;
import com.galnevo.converge.dataset.ZoomMeetingAppointment;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.github.badoualy.datepicker.DatePickerTimeline;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * On a successful booking it replaces the content of the R.id.fragment container with
 * AppointmentSuccessFragment. On a successful update it finishes the host activity instead.
 */
public class AppointmentNewActivityFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Keys read from the arguments bundle only when ARG_UPDATE is true. They fill the visible
     * labels and carry the identifiers of the appointment being changed, which updateAppointment
     * sends back.
     */
    private static final String ARG_PURPOSE = "pur";
    private static final String ARG_COUNSELLOR = "coun";
    private static final String ARG_MEETINGTYPE = "type";
    private static final String ARG_DATE = "date";
    private static final String ARG_TIME = "time";
    private static final String ARG_APPOINTID = "appointment_id";
    private static final String ARG_SLOTID = "slot_id";
    private static final String ARG_SCHID = "schedule_id";
    private static final String ARG_COUNSELLORID = "counid";
    private static final String ARG_PURPOSEID = "purid";
    private static final String ARG_TOPIC = "topic_discussion";
    /**
     * Chooses between booking a new appointment and changing an existing one. It is read with a
     * default of false, so a fragment created without arguments books.
     */
    private static final String ARG_UPDATE = "update";
    private final String TAG = AppointmentNewActivityFragment.class.getSimpleName();
    /**
     * Shared by three dialogs: the purpose list, the counsellor list and the time slot list. Each
     * dialog points it at its own RecyclerView when it opens. loadMeetingSlots fills whatever this
     * field holds when its response arrives, which is the time list of the date dialog opened
     * last.
     */
    RecyclerView mCouncelorRecycler;
    CounselorListAdapter mCounselorAdapter;
    PurposeListAdapter mPurposeAdapter;
    AppointmentTimeListAdapter mTimeAdapter;
    Button btn_proceed;
    Dialog mProgressDialog;
    /**
     * txt_location belongs to the date dialog, not the fragment layout. It stays null until that
     * dialog has been opened once, and loadMeetingSlots checks for that.
     */
    TextView txt_purpose, txt_counselor, txt_dt, txt_date, txt_time, txt_online, txt_inperson, txt_location;
    RelativeLayout rl_dt, rl_dtvalues, rl_location;
    ImageView iv_time;
    TextView datePickertxt_time;
    /**
     * Rebuilt on every tap of the date row. The cancel and confirm handlers dismiss whichever
     * instance was created last.
     */
    Dialog datedialog;
    EditText et_topicdiscussion;
    /**
     * The available slots of the first entry in the last slot response, and the list the time
     * adapter was built on.
     */
    ArrayList<Slot> mPackageList;
    /**
     * selectedDate is shown to the user as dd-MM-yyyy, while selectedDateParam is sent to the API
     * as yyyy-MM-dd. For day 5 of month index 2 they are 05-03-yyyy and yyyy-03-05. old_slot_id,
     * old_schedule_id and appointment_id are only filled in update mode.
     */
    String purposeId = "", purpose = "", meeting_type = "", counsellorId = "", old_slot_id = "", slot_id = "", selectedDate = "", selectedDateParam = "", old_schedule_id = "", appointment_id = "", counsellor_profile_picture = "";
    /**
     * Set from the first entry of each slot response. For a Web Meeting it is replaced by the time
     * adapter's branch when a time is confirmed. It is sent with both book and update requests.
     */
    String branchid = "";
    /**
     * selectedMonth is zero-based like Calendar.MONTH, so every formatted string adds one to it.
     * January is 0 here and appears as 01.
     */
    int selectedyear = 0, selectedMonth = 0, selectedDay = 0;
    int scrolltoPosition = 0;
    /**
     * The time confirmed by the date dialog's positive button. It preselects a row when a new time
     * adapter is built, and it restores the adapter selection when the dialog is cancelled in
     * update mode.
     */
    String selectedTime = "";
    boolean update = false;
    /**
     * Static, so every instance shares it, and it is replaced each time a view is created.
     */
    static SessionManagement session;

    /**
     * purposeDataDetails holds the full server list. temppurposeDataDetails is the list handed to
     * PurposeListAdapter, so search filtering edits that list in place and then notifies the
     * adapter.
     */
    List<AppointmentPurposeDataDetail> purposeDataDetails = new ArrayList<>();
    List<AppointmentPurposeDataDetail> temppurposeDataDetails = new ArrayList<>();
    ArrayList<AppointmentCounsellorDataDetail> counsellorDataDetailList = new ArrayList<>();


    /**
     * Fragments are recreated through their public no-argument constructor, so any input has to
     * come through setArguments.
     */
    public AppointmentNewActivityFragment() {
    }

    /**
     * Builds the form and returns the inflated root view. The update prefill runs before the
     * listeners are attached, and the purpose request is started last, so the purpose dialog has
     * no adapter until that response arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_appointment, container, false);
        session = new SessionManagement(getActivity());
        btn_proceed = (Button) rootView.findViewById(R.id.btn_proceed);
        txt_purpose = (TextView) rootView.findViewById(R.id.txt_purpose);
        txt_counselor = (TextView) rootView.findViewById(R.id.txt_counselor);
        txt_dt = (TextView) rootView.findViewById(R.id.txt_dt);
        txt_online = (TextView) rootView.findViewById(R.id.txt_online);
        txt_inperson = (TextView) rootView.findViewById(R.id.txt_inperson);
        iv_time = (ImageView) rootView.findViewById(R.id.iv_time);
        rl_dt = (RelativeLayout) rootView.findViewById(R.id.rl_dt);
        rl_dtvalues = (RelativeLayout) rootView.findViewById(R.id.rl_dtvalues);
        txt_time = (TextView) rootView.findViewById(R.id.txt_time);
        txt_date = (TextView) rootView.findViewById(R.id.txt_date);
        et_topicdiscussion = (EditText) rootView.findViewById(R.id.et_topicdiscussion);
        // Without arguments update stays false and the whole prefill block is skipped.
        if (getArguments() != null) {
            update = getArguments().getBoolean(ARG_UPDATE, false);
        }
        // Reaching this block means the arguments exist, because update can only be true when they
        // were read. The meeting type argument must also be present, since equalsIgnoreCase is
        // called on it.
        if (update) {
            txt_purpose.setText(getArguments().getString(ARG_PURPOSE));
            txt_counselor.setText(getArguments().getString(ARG_COUNSELLOR));
            // Only the text In Person, in any letter case, marks the in-person option. Any other
            // value marks the online option.
            if (getArguments().getString(ARG_MEETINGTYPE).equalsIgnoreCase("In Person")) {
                txt_inperson.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.selecticon, 0);
                txt_online.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.unselecticon, 0);
            } else {
                txt_online.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.selecticon, 0);
                txt_inperson.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.unselecticon, 0);
            }
            txt_date.setText(getArguments().getString(ARG_DATE));
            et_topicdiscussion.setText(getArguments().getString(ARG_TOPIC));
            // Hides the placeholder and shows the date and time block. The date dialog later
            // treats a hidden placeholder as "a date is already chosen" and reuses the stored date
            // instead of today.
            rl_dtvalues.setVisibility(View.VISIBLE);
            txt_dt.setVisibility(View.GONE);
            txt_time.setText(getArguments().getString(ARG_TIME));
            counsellorId = getArguments().getString(ARG_COUNSELLORID);
            purposeId = getArguments().getString(ARG_PURPOSEID);
            meeting_type = getArguments().getString(ARG_MEETINGTYPE);
            old_slot_id = getArguments().getString(ARG_SLOTID);
            old_schedule_id = getArguments().getString(ARG_SCHID);
            appointment_id = getArguments().getString(ARG_APPOINTID);

            // Rebuilds the numeric date from the label passed in, using the pattern E dd MMM yyyy
            // in the default locale. For a label whose day is 05 and month is Mar, this gives
            // selectedDay 5 and selectedMonth 2. If parsing fails the year, month and day stay 0
            // and both date strings stay empty.
            try {
                SimpleDateFormat format = new SimpleDateFormat("E dd MMM yyyy");
                Date myDate = format.parse(getArguments().getString(ARG_DATE));
                Calendar cal = Calendar.getInstance();
                cal.setTime(myDate);
                selectedyear = cal.get(Calendar.YEAR);
                selectedMonth = cal.get(Calendar.MONTH);
                selectedDay = cal.get(Calendar.DAY_OF_MONTH);
                // The four branches pad the day and the month to two digits. Together they yield
                // the same result as the patterns dd-MM-yyyy and yyyy-MM-dd. Day 12 of month index
                // 10 needs no padding and gives 12-11-yyyy and yyyy-11-12.
                if (selectedDay < 10 && (selectedMonth + 1) < 10) {
                    selectedDate = "0" + selectedDay + "-0" + (selectedMonth + 1) + "-" + selectedyear;
                    selectedDateParam = selectedyear + "-0" + (selectedMonth + 1) + "-0" + selectedDay;
                } else if (selectedDay < 10) {
                    selectedDate = "0" + selectedDay + "-" + (selectedMonth + 1) + "-" + selectedyear;
                    selectedDateParam = selectedyear + "-" + (selectedMonth + 1) + "-0" + selectedDay;
                } else if ((selectedMonth + 1) < 10) {
                    selectedDate = selectedDay + "-0" + (selectedMonth + 1) + "-" + selectedyear;
                    selectedDateParam = selectedyear + "-0" + (selectedMonth + 1) + "-" + selectedDay;
                } else {
                    selectedDate = selectedDay + "-" + (selectedMonth + 1) + "-" + selectedyear;
                    selectedDateParam = selectedyear + "-" + (selectedMonth + 1) + "-" + selectedDay;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // While the topic field has focus, the parent is asked not to intercept touches, so
        // dragging scrolls the text instead of the surrounding layout. Returning false still lets
        // the EditText handle the event itself.
        et_topicdiscussion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (et_topicdiscussion.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        // A scroll action hands interception back to the parent and is consumed
                        // here.
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                return false;
            }
        });
        // Builds a new purpose dialog on every tap. The tap does nothing in update mode.
        txt_purpose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!update) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_recylerview);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    RelativeLayout rl_search = dialog.findViewById(R.id.rl_search);
                    final EditText inputSearch = dialog.findViewById(R.id.searchView);
                    final ImageView iv_search = dialog.findViewById(R.id.iv_search);
                    // The search bar is only shown when there are more than five purposes.
                    if (purposeDataDetails != null && purposeDataDetails.size() > (5)) {
                        rl_search.setVisibility(View.VISIBLE);
                    }
                    Button negative = (Button) dialog.findViewById(R.id.btn_negative);
                    negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    Button positive = (Button) dialog.findViewById(R.id.btn_positive);
                    // Confirming a purpose clears the counsellor, the meeting type and any time
                    // choice, because counsellors and slots are queried per purpose. It then
                    // requests the counsellors for the new purpose.
                    positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            //Purpose id
                            purposeId = mPurposeAdapter.selectedpurposeId;
                            purpose = mPurposeAdapter.selectedpurposeText;
                            txt_purpose.setText(mPurposeAdapter.selectedpurposeText);
                            txt_counselor.setText("");
                            counsellorId = "";
                            counsellor_profile_picture = "";
                            txt_inperson.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.unselecticon, 0);
                            txt_online.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.unselecticon, 0);
                            meeting_type = "";
                            // The date and time block is only hidden once a time adapter exists,
                            // that is after slots have been loaded at least once.
                            if (mTimeAdapter != null) {
                                mTimeAdapter.selectedTime = "";
                                txt_dt.setVisibility(View.VISIBLE);
                                rl_dtvalues.setVisibility(View.GONE);
                            }

                            // Load Counsellors
                            loadCounsellor(purposeId);
                        }
                    });
                    // Each keystroke rebuilds the shown list by a case-insensitive substring match
                    // on the name. Typing an ore keeps every purpose whose lowercased name
                    // contains ore. Clearing the text restores the full list and shows the search
                    // icon again.
                    inputSearch.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                            String text = cs.toString().toLowerCase();
                            temppurposeDataDetails.clear();
                            if (text.length() > 0) {
                                iv_search.setVisibility(View.GONE);
                                Constant.log(TAG, "Full Size: " + purposeDataDetails.size());
                                for (int i = 0; i < purposeDataDetails.size(); i++) {
                                    if (purposeDataDetails.get(i).getName().toLowerCase().contains(text)) {
                                        temppurposeDataDetails.add(purposeDataDetails.get(i));
                                    }
                                }
                            } else {
                                iv_search.setVisibility(View.VISIBLE);
                                temppurposeDataDetails.addAll(purposeDataDetails);
                            }

                            mPurposeAdapter.notifyDataSetChanged();

                        }

                        @Override
                        public void beforeTextChanged(CharSequence arg0, int arg1,
                                                      int arg2, int arg3) {

                        }

                        @Override
                        public void afterTextChanged(Editable arg0) {

                        }
                    });
                    dialog.show();
                    // Resets the shown list to the full list every time the dialog opens, so a
                    // filter left over from the last search does not persist. The new search field
                    // starts empty.
                    temppurposeDataDetails.clear();
                    if (purposeDataDetails != null && purposeDataDetails.size() > 0) {
                        for (int i = 0; i < purposeDataDetails.size(); i++) {
                            temppurposeDataDetails.add(purposeDataDetails.get(i));
                        }

                    }
                    mCouncelorRecycler = (RecyclerView) dialog.findViewById(R.id.rv_list);
                    mCouncelorRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    mCouncelorRecycler.setAdapter(mPurposeAdapter);
                    mCouncelorRecycler.invalidate();
                }
            }
        });
        // Opens only when the counsellor adapter exists and has at least one entry. That adapter
        // is built by loadCounsellor, so it needs a confirmed purpose whose counsellor request
        // succeeded; otherwise the alert is shown.
        txt_counselor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!update) {
                    if (mCounselorAdapter != null && mCounselorAdapter.getItemCount() > 0) {
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_recylerview);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        Button negative = (Button) dialog.findViewById(R.id.btn_negative);
                        negative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        Button positive = (Button) dialog.findViewById(R.id.btn_positive);
                        positive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // Takes the counsellor adapter's current selection as the chosen
                                // counsellor and keeps its profile picture for the success screen.
                                counsellorId = mCounselorAdapter.selectedpurposeId;
                                counsellor_profile_picture = mCounselorAdapter.selectedprofile;
                                txt_counselor.setText(mCounselorAdapter.selectedpurposeText);

                                // Clears the meeting type and any time choice, because slots are
                                // queried per counsellor and meeting type.
                                txt_inperson.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.unselecticon, 0);
                                txt_online.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.unselecticon, 0);
                                meeting_type = "";
                                if (mTimeAdapter != null) {
                                    mTimeAdapter.selectedTime = "";
                                    txt_dt.setVisibility(View.VISIBLE);
                                    rl_dtvalues.setVisibility(View.GONE);
                                }


                            }
                        });
                        dialog.show();
                        mCouncelorRecycler = (RecyclerView) dialog.findViewById(R.id.rv_list);
                        mCouncelorRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                        mCouncelorRecycler.setAdapter(mCounselorAdapter);
                        mCouncelorRecycler.invalidate();
                    } else {
                        Constant.showAlert("Currently no counsellor available for this purpose.", getActivity());
                    }
                }
            }
        });

        // Opens the date and time dialog only after a purpose and a counsellor are shown. Each tap
        // builds a fresh dialog and repoints the shared recycler and location views at it.
        rl_dt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(txt_purpose.getText().toString())) {
                    if (!TextUtils.isEmpty(txt_counselor.getText().toString())) {
                        datedialog = new Dialog(getActivity());
                        // Snapshots the date and branch before anything in the dialog changes
                        // them, so cancelling in update mode can put them back. They are captured
                        // as final locals so the anonymous listener can read them.
                        final String openedDate = selectedDate, openedDateParam = selectedDateParam, openedBranchId = branchid;
                        final int openedYear = selectedyear, openedMonth = selectedMonth, openedDay = selectedDay;
                        datedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        datedialog.setCancelable(false);
                        datedialog.setContentView(R.layout.dialog_appoint_datetime_layout);
                        datedialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        Button negative = (Button) datedialog.findViewById(R.id.btn_negative);
                        Button positive = (Button) datedialog.findViewById(R.id.btn_positive);
                        final ImageView iv_arrowdown = (ImageView) datedialog.findViewById(R.id.iv_arrowdown);
                        // From here on, loadMeetingSlots fills this dialog's time list.
                        mCouncelorRecycler = datedialog.findViewById(R.id.rv_time);
                        datePickertxt_time = (TextView) datedialog.findViewById(R.id.txt_time);
                        scrolltoPosition = 0;
                        // Assigning these views marks that a date dialog exists, which
                        // loadMeetingSlots requires before it uses a response.
                        txt_location = datedialog.findViewById(R.id.txt_location);
                        rl_location = datedialog.findViewById(R.id.rl_location);
                        // Whenever the scroll state changes, the arrow flips to up if the list
                        // cannot move further down. canScrollVertically(1) returns false at the
                        // bottom.
                        mCouncelorRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (!recyclerView.canScrollVertically(1)) {
                                    iv_arrowdown.setImageResource(R.mipmap.arrow_up);
                                } else {
                                    iv_arrowdown.setImageResource(R.mipmap.arrow_down);
                                }
                            }
                        });
                        // Outside update mode, cancelling clears the chosen time, slot id and
                        // date, so proceeding is refused until a date and time are chosen again.
                        // In update mode the values held when the dialog opened are restored. The dialog is dismissed on
                        // both the normal and the exception path.
                        negative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    if (!update) {
                                        txt_dt.setVisibility(View.VISIBLE);
                                        rl_dtvalues.setVisibility(View.GONE);
                                        if (mTimeAdapter != null) {
                                            mTimeAdapter.selectedTime = "";
                                            mTimeAdapter.selectedTimeId = "";
                                        }
                                        selectedDate = "";
                                    } else {
                                        selectedDate = openedDate;
                                        selectedDateParam = openedDateParam;
                                        branchid = openedBranchId;
                                        selectedyear = openedYear;
                                        selectedMonth = openedMonth;
                                        selectedDay = openedDay;
                                        if (mTimeAdapter != null) {
                                            // The adapter gets back the last confirmed time and
                                            // slot id rather than a snapshot of its own state. Any
                                            // time tapped during this visit is therefore dropped.
                                            mTimeAdapter.selectedTime = selectedTime;
                                            mTimeAdapter.selectedTimeId = slot_id;
                                        }
                                    }

                                } catch (Exception e) {
                                    datedialog.dismiss();
                                    e.printStackTrace();
                                }
                                datedialog.dismiss();
                            }
                        });
                        // Confirming needs both a selected time in the adapter and a non-empty
                        // date. If either is missing an alert is shown and the dialog stays open.
                        positive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    if (mTimeAdapter != null && !TextUtils.isEmpty(mTimeAdapter.selectedTime)) {
                                        if (!TextUtils.isEmpty(selectedDate)) {
                                            datedialog.dismiss();
                                            slot_id = mTimeAdapter.selectedTimeId;
                                            // Only a Web Meeting takes its branch from the chosen
                                            // time. Other types keep the branch set from the first
                                            // entry of the slot response.
                                            if (meeting_type.equalsIgnoreCase("Web Meeting")) {
                                                branchid = mTimeAdapter.selectedBranchId;
                                            }
                                            txt_dt.setVisibility(View.GONE);
                                            txt_time.setText(mTimeAdapter.selectedTime);
                                            txt_date.setText(selectedDate);
                                            rl_dtvalues.setVisibility(View.VISIBLE);
                                            selectedTime = mTimeAdapter.selectedTime;
                                            // Requests the counsellor list again for the current
                                            // purpose. This replaces the counsellor adapter but
                                            // leaves the chosen counsellor and its label
                                            // unchanged.
                                            loadCounsellor(purposeId);
                                        } else {
                                            Constant.showAlert("Please select date and time", getActivity());
                                        }
                                    } else {
                                        Constant.showAlert("Please select date and time", getActivity());
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        final DatePickerTimeline timeline = (DatePickerTimeline) datedialog.findViewById(R.id.dt_date);
                        // A visible placeholder means no date has been confirmed, so the dialog
                        // defaults to today and loads its slots. Otherwise it reloads the slots
                        // for the stored date and moves the timeline to it. Calendar.DATE and
                        // DAY_OF_MONTH are the same field, and the branches pad the values as in
                        // the update prefill.
                        if (txt_dt.getVisibility() == View.VISIBLE) {
                            if (Calendar.getInstance().get(Calendar.MONTH) + 1 < 10 && Calendar.getInstance().get(Calendar.DAY_OF_MONTH) < 10) {
                                selectedDate = "0" + Calendar.getInstance().get(Calendar.DATE) + "-0" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-" + Calendar.getInstance().get(Calendar.YEAR);
                                selectedDateParam = Calendar.getInstance().get(Calendar.YEAR) + "-0" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-0" + Calendar.getInstance().get(Calendar.DATE);
                            } else if (Calendar.getInstance().get(Calendar.MONTH) + 1 < 10) {
                                selectedDate = Calendar.getInstance().get(Calendar.DATE) + "-0" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-" + Calendar.getInstance().get(Calendar.YEAR);
                                selectedDateParam = Calendar.getInstance().get(Calendar.YEAR) + "-0" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-" + Calendar.getInstance().get(Calendar.DATE);
                            } else if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) < 10) {
                                selectedDate = "0" + Calendar.getInstance().get(Calendar.DATE) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-" + Calendar.getInstance().get(Calendar.YEAR);
                                selectedDateParam = Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-0" + Calendar.getInstance().get(Calendar.DATE);
                            } else {
                                selectedDate = Calendar.getInstance().get(Calendar.DATE) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-" + Calendar.getInstance().get(Calendar.YEAR);
                                selectedDateParam = Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-" + Calendar.getInstance().get(Calendar.DATE);
                            }
                            selectedyear = Calendar.getInstance().get(Calendar.YEAR);
                            selectedMonth = Calendar.getInstance().get(Calendar.MONTH);
                            selectedDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                            // With free set to false, a day with no available slot shows No slots
                            // Available and clears the adapter selection.
                            loadMeetingSlots(selectedDateParam, false);
                        } else {
                            boolean free = update;
                            // With free set to true, a time list is built even when it is empty,
                            // and the previously chosen time is passed so it appears selected
                            // again.
                            loadMeetingSlots(selectedDateParam, true);
                            timeline.setSelectedDate(selectedyear, selectedMonth, selectedDay);
                        }

                        // Each date tapped replaces the stored year, month and day and reloads
                        // that day's slots. month is zero-based, so day 9 with month 0 gives
                        // 09-01-year for display and year-01-09 for the request.
                        timeline.setOnDateSelectedListener(new DatePickerTimeline.OnDateSelectedListener() {
                            @Override
                            public void onDateSelected(int year, int month, int day, int index) {

                                selectedyear = year;
                                selectedMonth = month;
                                selectedDay = day;
                                if (day < 10 && month + 1 < 10) {
                                    selectedDate = "0" + day + "-0" + (month + 1) + "-" + year;
                                    selectedDateParam = year + "-0" + (month + 1) + "-0" + day;
                                    loadMeetingSlots(selectedDateParam, false);
                                } else if (day < 10) {
                                    selectedDate = "0" + day + "-" + (month + 1) + "-" + year;
                                    selectedDateParam = year + "-" + (month + 1) + "-0" + day;
                                    loadMeetingSlots(selectedDateParam, false);
                                } else if ((month + 1) < 10) {
                                    selectedDate = day + "-0" + (month + 1) + "-" + year;
                                    selectedDateParam = year + "-0" + (month + 1) + "-" + day;
                                    loadMeetingSlots(selectedDateParam, false);
                                } else {
                                    selectedDate = day + "-" + (month + 1) + "-" + year;
                                    selectedDateParam = year + "-" + (month + 1) + "-" + day;
                                    loadMeetingSlots(selectedDateParam, false);
                                }


                            }
                        });
                        datedialog.show();
                    } else {
                        Constant.showAlert("Select the counsellor you want to meet", getActivity());
                    }
                } else {
                    Constant.showAlert("Select the purpose of the appointment first.", getActivity());
                }

            }
        });

        // Checks the steps in order: purpose, counsellor, meeting type, a selected time, then a
        // date. Only the first missing step is reported. When all are present it updates or books
        // depending on the mode.
        btn_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(txt_purpose.getText().toString())) {
                    Constant.showAlert("Select the purpose of the appointment first.", getActivity());
                } else if (TextUtils.isEmpty(txt_counselor.getText().toString())) {
                    Constant.showAlert("Select the counsellor you want to meet", getActivity());
                } else if (TextUtils.isEmpty(meeting_type)) {
                    Constant.showAlert("Please select type of meeting", getActivity());
                } else if (mTimeAdapter != null && !TextUtils.isEmpty(mTimeAdapter.selectedTime)) {
                    if (!TextUtils.isEmpty(selectedDate)) {
                        if (update) {
                            updateAppointment();
                        } else {
                            bookAppointment();
                        }
                    } else {
                        Constant.showAlert("Please select date and time", getActivity());
                    }
                } else {
                    Constant.showAlert("Please select date and time", getActivity());
                }

            }
        });
        // These two strings, In Person here and Web Meeting below, are the values compared by the
        // update prefill and by the date dialog's confirm step.
        txt_inperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!update) {
                    txt_inperson.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.selecticon, 0);
                    txt_online.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.unselecticon, 0);
                    meeting_type = "In Person";
                    // Changing the type drops the chosen time, because slots are queried per
                    // meeting type.
                    if (mTimeAdapter != null) {
                        mTimeAdapter.selectedTime = "";
                        txt_dt.setVisibility(View.VISIBLE);
                        rl_dtvalues.setVisibility(View.GONE);
                    }
                }
            }
        });
        txt_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!update) {
                    txt_online.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.selecticon, 0);
                    txt_inperson.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.unselecticon, 0);
                    meeting_type = "Web Meeting";
                    if (mTimeAdapter != null) {
                        mTimeAdapter.selectedTime = "";
                        txt_dt.setVisibility(View.VISIBLE);
                        rl_dtvalues.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Purposes are requested once per view creation. The purpose dialog depends on the adapter
        // built from that response.
        loadPurpose();
        return rootView;
    }

    /**
     * Marks as checked only the entries whose id matches, ignoring case, and unchecks all the
     * others. It works on the full list rather than the filtered one, so entries hidden by a
     * search are cleared too. An empty list leaves nothing to change.
     */
    public void uncheckOthers(String id) {
        for (int i = 0; i < purposeDataDetails.size(); i++) {
            if (purposeDataDetails.get(i).getId().equalsIgnoreCase(id)) {
                purposeDataDetails.get(i).setChecked(true);
            } else {
                purposeDataDetails.get(i).setChecked(false);
            }
        }
    }

    /**
     * Sends the current form together with the appointment id and the old slot and schedule ids.
     * On status 1 it shows a message dialog whose OK button finishes the host activity.
     */
    public void updateAppointment() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            String purposeId = this.purposeId;
            String toptId = session.getTokenId();
            String stdId = session.getStudentId();
            String couid = counsellorId;
            String dt = selectedDateParam;
            String type = meeting_type;
            String timeslot = slot_id;
            String old_slotid = old_slot_id;
            String old_schid = old_schedule_id;
            String appoint_id = appointment_id;
            String discussion = et_topicdiscussion.getText().toString();


            Call<BookAppointmentData> call = apiService.updateAppointmentSlot(toptId, stdId, purposeId, couid, dt, type, timeslot, branchid, appoint_id, old_slotid, old_schid, discussion);
            call.enqueue(new Callback<BookAppointmentData>() {
                @Override
                public void onResponse(Call<BookAppointmentData> call, Response<BookAppointmentData> response) {
                    int statusCode = response.code();
                    // A 401 response is handed to Constant.getToken with the parsed error. Because
                    // 401 is not 200, the same response then falls into the generic error branch,
                    // and the request is not retried here.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // The body status is the string 1 on success. Any other status shows
                            // the message text returned by the server.
                            if (response.body().getStatus().equalsIgnoreCase("1")) {

                                final Dialog dialog = new Dialog(getActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.dialog_message_layout);
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                TextView txt_title = (TextView) dialog.findViewById(R.id.txt_header);
                                txt_title.setText("Message");
                                TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                                txt_message.setText("Appointment is updated successfully");

                                Button positive = (Button) dialog.findViewById(R.id.btn_ok);
                                positive.setText("OK");
                                positive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        getActivity().finish();
                                    }
                                });
                                dialog.show();
                            } else {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                            }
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
                            Constant.hideProgressBar(mProgressDialog);
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BookAppointmentData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            Constant.hideProgressBar(mProgressDialog);
            e.printStackTrace();
        }
    }

    /**
     * Builds the meeting start by joining selectedDateParam with the first eight characters of the
     * time label, which must read like 10:30 AM. It parses that with yyyy-MM-dd HH:mm a and
     * reformats it with a numeric zone offset, so 10:30 AM becomes yyyy-MM-ddT10:30:00 followed by
     * an offset such as +0530. It then requests a meeting and books the appointment once the
     * response arrives.
     */
    void scheduleMeeting() {
        mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
        try {
            String dateasString = selectedDateParam + " " + txt_time.getText().toString().substring(0, 8);
            SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm a");
            Date startDate = dfs.parse(dateasString);
            //SimpleDateFormat ISO 8601
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            String newEnd = df.format(startDate);

            Call<ZoomMeetingAppointment> call = ApiClient.getZoomClient().create(ApiInterface.class).scheduleMeeting("YOUR_ZOOM_JWT_TOKEN", "YOUR_ZOOM_USER_ID", "2", purpose, newEnd, "20", "Asia/Kolkata", "YOUR_ZOOM_API_KEY", "YOUR_ZOOM_API_SECRET");
            call.enqueue(new Callback<ZoomMeetingAppointment>() {
                @Override
                public void onResponse(Call<ZoomMeetingAppointment> call, Response<ZoomMeetingAppointment> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            // Meeting id is the last path segment of the join link
                            String join_link = response.body().getJoinUrl();
                            // The meeting id is taken as everything after the last slash, so a
                            // path ending in /j/123456 gives 123456. A link with no slash is kept
                            // whole, since lastIndexOf returns -1. The id is stored in the static
                            // Constant.ZOOM_Meetin_ID before booking.
                            String uid = join_link.substring(join_link.lastIndexOf('/') + 1);
                            Constant.ZOOM_Meetin_ID = uid;
                            bookAppointment();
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
                public void onFailure(Call<ZoomMeetingAppointment> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the chosen purpose, counsellor, date in yyyy-MM-dd form, type, slot, branch and topic.
     * The progress dialog is hidden as soon as any response arrives, before the status is checked.
     */
    public void bookAppointment() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            String purposeId = this.purposeId;
            String toptId = session.getTokenId();
            String stdId = session.getStudentId();
            String couid = counsellorId;
            String dt = selectedDateParam;
            String type = meeting_type;
            String timeslot = slot_id;
            String discussion = et_topicdiscussion.getText().toString();


            Call<BookAppointmentData> call = apiService.bookAppointmentSlot(toptId, stdId, purposeId, couid, dt, type, timeslot, branchid, discussion);
            call.enqueue(new Callback<BookAppointmentData>() {
                @Override
                public void onResponse(Call<BookAppointmentData> call, Response<BookAppointmentData> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    int statusCode = response.code();
                    // A 401 response refreshes the token and then shows the generic error alert,
                    // because it is not a 200.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {

                            if (response.body().getStatus().equalsIgnoreCase("1")) {

                                // Sets the static deletedSlots flag of AppointmentCalendarFragment
                                // to true.
                                AppointmentCalendarFragment.deletedSlots = true;
                                Constant.showAlert(response.body().getMessage(), getActivity());

                                // Swaps this form for the success screen. The screen gets the
                                // counsellor, the booked date, the slot and the branch from the
                                // response, and the profile picture, purpose and meeting type from
                                // this form. The arguments must exist here, since the from value
                                // is copied out of them.
                                FragmentManager fm = getFragmentManager();
                                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                                Bundle args = new Bundle();
                                args.putString("counsellor", response.body().getData().getCounsellor());
                                args.putString("profile_picture", counsellor_profile_picture);
                                args.putString("purpose", purpose);
                                args.putString("booked_date", response.body().getData().getBookedDate());
                                args.putString("slot", response.body().getData().getSlot());
                                args.putString("branch", response.body().getData().getBranch());
                                args.putString("meetingtype", meeting_type);
                                args.putString("from", getArguments().getString("from"));
                                AppointmentSuccessFragment successFragment = new AppointmentSuccessFragment();
                                successFragment.setArguments(args);
                                fragmentTransaction.replace(R.id.fragment, successFragment, "SuccessFragment");
                                fragmentTransaction.commit();
                                // Hides the proceed button so the same form cannot be sent again.
                                btn_proceed.setVisibility(View.GONE);


                                // The analytics event sits in its own try block, so a failure
                                // while logging never reaches the outer catch. That outer catch
                                // would otherwise show an error alert after a successful booking.
                                try {
                                    HashMap<String, Object> eventValue = new HashMap<String, Object>();
                                    String manufacturer = Build.MANUFACTURER;
                                    eventValue.put("TimeStamp", new Date());
                                    eventValue.put("Device", manufacturer);
                                    eventValue.put("OS", "Android");
                                    eventValue.put("Module", purpose);
                                    eventValue.put("AppointmentType", meeting_type);
                                    eventValue.put("AppointmentDate&Time", response.body().getData().getBookedDate());
                                    eventValue.put("Counsellor", response.body().getData().getCounsellor());

                                    BaseActivityNew.cleverTapAPI.pushEvent("Appointment booked", eventValue);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            } else {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                            }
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
                            Constant.hideProgressBar(mProgressDialog);
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BookAppointmentData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            Constant.hideProgressBar(mProgressDialog);
            e.printStackTrace();
        }
    }

    /**
     * Fetches the purpose list with the token and student id taken from AppointmentActivity's
     * static session, not from this fragment's session field.
     */
    void loadPurpose() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            String toptId = AppointmentActivity.session.getTokenId();
            String stdId = AppointmentActivity.session.getStudentId();


            Call<AppointmentPurposeData> call = apiService.loadPurpose(toptId, stdId);
            call.enqueue(new Callback<AppointmentPurposeData>() {
                @Override
                public void onResponse(Call<AppointmentPurposeData> call, Response<AppointmentPurposeData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                // Replaces the full list with the list in the response and copies
                                // every entry into the shown list. That shown list is not cleared
                                // first, but the purpose dialog clears and refills it each time it
                                // opens.
                                purposeDataDetails = response.body().getData();

                                for (int i = 0; i < purposeDataDetails.size(); i++) {
                                    temppurposeDataDetails.add(purposeDataDetails.get(i));
                                }

                                // The adapter gets the shown list and this fragment. It is only
                                // built when the status is 1, so until then the purpose dialog has
                                // no adapter to show.
                                mPurposeAdapter = new PurposeListAdapter(getActivity(), temppurposeDataDetails, AppointmentNewActivityFragment.this);
                            }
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

                @Override
                public void onFailure(Call<AppointmentPurposeData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the counsellors for one purpose. On status 1 it replaces mCounselorAdapter. With any
     * other status the previous adapter, and its list, stays in place.
     */
    void loadCounsellor(String selectedPurposeId) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            String purposeId = selectedPurposeId;
            String toptId = session.getTokenId();
            String stdId = session.getStudentId();


            Call<AppointmentCounsellorData> call = apiService.loadCounsellor(toptId, stdId, purposeId);
            call.enqueue(new Callback<AppointmentCounsellorData>() {
                @Override
                public void onResponse(Call<AppointmentCounsellorData> call, Response<AppointmentCounsellorData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("1")) {


                                mCounselorAdapter = new CounselorListAdapter(getActivity(), response.body().getData());

                            }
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

                @Override
                public void onFailure(Call<AppointmentCounsellorData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter is the yyyy-MM-dd date and hides the field of the same name. The progress
     * dialog is only shown when one is not already showing. The request also sends the current
     * counsellor, meeting type and purpose fields, so it uses whatever those hold when it is made.
     */
    void loadMeetingSlots(String selectedDate, boolean free) {
        try {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            String toptId = session.getTokenId();
            String counsId = counsellorId;
            String dt = selectedDate;
            String meet_type = meeting_type;
            String purpo_id = purposeId;

            Call<AppointmentMeetingSlot> call = apiService.loadMeetingSlots(toptId, counsId, dt, meet_type, purpo_id);
            call.enqueue(new Callback<AppointmentMeetingSlot>() {
                @Override
                public void onResponse(Call<AppointmentMeetingSlot> call, Response<AppointmentMeetingSlot> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("1")) {

                                // A response is only used once a date dialog has been opened,
                                // which is what makes txt_location non-null.
                                if (txt_location != null) {
                                    rl_location.setVisibility(View.VISIBLE);
                                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                                        // The location row is hidden only when the location is
                                        // present but empty. A null location leaves the row
                                        // visible with empty text.
                                        if (response.body().getData().get(0).getLocation() != null && TextUtils.isEmpty(response.body().getData().get(0).getLocation())) {
                                            rl_location.setVisibility(View.GONE);
                                        }
                                        txt_location.setText(response.body().getData().get(0).getLocation());
                                        // Only the first data entry is used: its branch becomes
                                        // branchid, and its slots are filtered to those whose
                                        // status is available, in any letter case.
                                        branchid = response.body().getData().get(0).getBranchId();
                                        mPackageList = new ArrayList<>();
                                        for (int i = 0; i < response.body().getData().get(0).getSlots().size(); i++) {
                                            if (response.body().getData().get(0).getSlots().get(i).getSlotStatus().equalsIgnoreCase("available")) {
                                                mPackageList.add(response.body().getData().get(0).getSlots().get(i));
                                            }
                                        }


                                        // In free mode the time list is built even with no
                                        // available slots. Otherwise an empty list falls through
                                        // to the No slots Available branch.
                                        if (free) {
                                            datePickertxt_time.setText("Choose Time");
                                            mTimeAdapter = new AppointmentTimeListAdapter(getActivity(), mPackageList, selectedTime);
                                            mCouncelorRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            mCouncelorRecycler.setAdapter(mTimeAdapter);
                                            mCouncelorRecycler.invalidate();

                                        } else if (mPackageList != null && mPackageList.size() > 0) {
                                            datePickertxt_time.setText("Choose Time");
                                            mTimeAdapter = new AppointmentTimeListAdapter(getActivity(), mPackageList, selectedTime);
                                            mCouncelorRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            mCouncelorRecycler.setAdapter(mTimeAdapter);
                                            mCouncelorRecycler.invalidate();
                                        } else {
                                            // Clearing the adapter's time and id makes proceed and
                                            // the confirm button refuse, until a time is picked
                                            // from another date's list.
                                            datePickertxt_time.setText("No slots Available");
                                            if (mTimeAdapter != null) {
                                                mTimeAdapter.selectedTime = "";
                                                mTimeAdapter.selectedTimeId = "";
                                            }
                                            mCouncelorRecycler.setAdapter(null);
                                            mCouncelorRecycler.invalidate();
                                        }

                                    } else {
                                        datePickertxt_time.setText("No slots Available");
                                        if (mTimeAdapter != null) {
                                            mTimeAdapter.selectedTime = "";
                                            mTimeAdapter.selectedTimeId = "";
                                        }
                                        mCouncelorRecycler.setAdapter(null);
                                        mCouncelorRecycler.invalidate();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while reading the body, such as a missing field, hides
                            // the progress dialog and shows the generic alert. The selection and
                            // adapters are left as they were.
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

                // On a network failure the progress dialog is hidden and an alert is shown. The
                // form's fields are left untouched, so the user can pick the date again.
                @Override
                public void onFailure(Call<AppointmentMeetingSlot> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
