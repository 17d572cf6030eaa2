/*
 * Shows a user's booked appointments in two tabs, upcoming and history, and lets the user cancel
 * an appointment or give feedback on one. onCreateView wires up the lists, the tab switcher and
 * the add button. onResume calls loadAppointment, which fetches both lists, fills the adapters and
 * decides whether the empty view shows. The adapters receive the fragment itself, and the public
 * submitFeedback and cancelAppointment methods send their requests and then call loadAppointment
 * again. All requests share the static session, which only newInstance sets, and the single
 * mProgressDialog field.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.AppointmentHistoryAppointmentAdapter;
import com.galnevo.converge.adapter.AppointmentUpComingAppointmentAdapter;
import com.galnevo.converge.dataset.BookedAppointmentData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.History;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentActivityFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the section number in the fragment arguments.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    RecyclerView mUpcomingRecycler, mHistoryRecycler;
    /**
     * The same list object is handed to the upcoming adapter and is cleared and refilled on each
     * load, so the adapter and the tab listener always read the latest filtered entries.
     */
    ArrayList<History> upcominglist = new ArrayList<>();
    LinearLayout emptyView;
    AppointmentUpComingAppointmentAdapter mUpComingAdapter;
    AppointmentHistoryAppointmentAdapter mHistoryAdapter;
    FloatingActionButton fab_calendar;
    TabLayout tabs;
    /**
     * Static, so every instance shares the session passed to the most recent newInstance call; any
     * request made before newInstance has run would find it null.
     */
    static SessionManagement session;
    /**
     * One dialog slot for all three requests; each call passes the current dialog to
     * Constant.showProgressBar and hides whatever dialog the field holds when its reply arrives.
     */
    Dialog mProgressDialog;
    public AppointmentActivityFragment() {
    }

    /**
     * Puts the section number into the arguments Bundle so it survives fragment re-creation, but
     * the session goes into the static field, not the Bundle.
     */
    public static AppointmentActivityFragment newInstance(int sectionNumber, SessionManagement mSession) {
        AppointmentActivityFragment fragment = new AppointmentActivityFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = mSession;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment, container, false);
        // Records this screen's module id in the shared Constant holder each time the view is
        // built.
        Constant.Current_module_id = "60";
        mUpcomingRecycler = (RecyclerView) view.findViewById(R.id.rv_upcoming);
        mHistoryRecycler = (RecyclerView) view.findViewById(R.id.rv_history);
        tabs = (TabLayout) view.findViewById(R.id.tabs);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_view);
        // Final so the tab listener below can show this button on the upcoming tab and hide it on
        // the history tab.
        final FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens AppointmentActivity; when the user returns, onResume reloads the lists.
                startActivity(new Intent(getActivity(), AppointmentActivity.class));
            }
        });
        fab_calendar = (FloatingActionButton) view.findViewById(R.id.fab_calendar);
        // Only the plain fab is used on this screen, so the calendar button is hidden at once.
        fab_calendar.hide();

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the upcoming tab and position 1 is the history tab; any other
                // position changes nothing.
                switch (tab.getPosition()) {
                    case 0:
                        mHistoryRecycler.setVisibility(View.GONE);
                        mUpcomingRecycler.setVisibility(View.VISIBLE);
                        fab.show();
                        // Example: the user returns to tab 0 after the last load kept no
                        // cancellable entries, so upcominglist is empty; both lists are hidden and
                        // the empty view shows instead of a blank list.
                        if (upcominglist == null || upcominglist.isEmpty()) {
                            mUpcomingRecycler.setVisibility(View.GONE);
                            mHistoryRecycler.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        mHistoryRecycler.setVisibility(View.VISIBLE);
                        mUpcomingRecycler.setVisibility(View.GONE);
                        fab.hide();
                        // The history tab never shows the empty view here; an empty history shows
                        // only as an empty list.
                        emptyView.setVisibility(View.GONE);
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Same visibility rules as onTabSelected, minus the fab change, because the button
                // is already in the right state for the tab being reselected.
                switch (tab.getPosition()) {
                    case 0:
                        mHistoryRecycler.setVisibility(View.GONE);
                        mUpcomingRecycler.setVisibility(View.VISIBLE);
                        if (upcominglist == null || upcominglist.isEmpty()) {
                            mUpcomingRecycler.setVisibility(View.GONE);
                            mHistoryRecycler.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }

                        break;
                    case 1:
                        mHistoryRecycler.setVisibility(View.VISIBLE);
                        mUpcomingRecycler.setVisibility(View.GONE);
                        emptyView.setVisibility(View.GONE);
                        break;

                }
            }
        });

        return view;
    }
    /**
     * Fetches the booked appointments for the session's student and rebuilds both lists. It runs
     * on every onResume, after a feedback reply, and after a successful cancel, so it must work
     * when called repeatedly.
     */
    void loadAppointment() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<BookedAppointmentData> call = apiService.loadAppointment(session.getTokenId(), session.getStudentId());
            call.enqueue(new Callback<BookedAppointmentData>() {
                @Override
                public void onResponse(Call<BookedAppointmentData> call, Response<BookedAppointmentData> response) {
                    int statusCode = response.code();
                    // On 401 the error body goes to Constant.getToken together with the session.
                    // The request is not retried here, and because 401 is not 200 the else branch
                    // below also shows the generic alert.
                    if (statusCode == 401) {
                        ErrorResponse errors = ErrorUtils.parseError(response);
                        Constant.getToken(session, errors.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                // The history adapter is replaced only when the reply has at least
                                // one history entry; otherwise the previous adapter, if any, stays
                                // attached.
                                if (response.body().getData().getHistory() != null && response.body().getData().getHistory().size() > 0) {
                                    mHistoryAdapter = new AppointmentHistoryAppointmentAdapter(getActivity(), response.body().getData().getHistory(), AppointmentActivityFragment.this);
                                    mHistoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    mHistoryRecycler.setAdapter(mHistoryAdapter);
                                    mHistoryRecycler.invalidate();

                                }
                                // upcominglist is cleared on every successful reply and rebuilt
                                // only when the server sends at least one upcoming entry.
                                upcominglist.clear();
                                // Example: three upcoming entries with canCancel 1, 0 and 1 leave
                                // two entries in upcominglist, and the adapter is built even if
                                // the filter keeps none.
                                if (response.body().getData().getUpcoming() != null && response.body().getData().getUpcoming().size() > 0) {
                                    // only appointments that can still be cancelled are listed as upcoming
                                    for (int i = 0; i < response.body().getData().getUpcoming().size(); i++) {
                                        if (response.body().getData().getUpcoming().get(i).getCanCancel() == 1) {
                                            upcominglist.add(response.body().getData().getUpcoming().get(i));
                                        }
                                    }
                                    mUpComingAdapter = new AppointmentUpComingAppointmentAdapter(getActivity(), upcominglist, AppointmentActivityFragment.this);
                                    mUpcomingRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    mUpcomingRecycler.setAdapter(mUpComingAdapter);
                                    mUpcomingRecycler.invalidate();
                                    // If the empty view was showing while the history list is
                                    // hidden, the user is on the upcoming tab, so the filled
                                    // upcoming list takes its place.
                                    if (emptyView.getVisibility() == View.VISIBLE && mHistoryRecycler.getVisibility() == View.GONE) {
                                        mUpcomingRecycler.setVisibility(View.VISIBLE);
                                        emptyView.setVisibility(View.GONE);
                                    }
                                }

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
                    // Runs after every reply, success or not, and makes the final choice of
                    // whether to show the empty view.
                    try {
                        // The empty view appears here only when no upcoming entries survived the
                        // filter and the history list is not visible.
                        if ((upcominglist == null || upcominglist.isEmpty()) && mHistoryRecycler.getVisibility() == View.GONE) {
                            mUpcomingRecycler.setVisibility(View.GONE);
                            mHistoryRecycler.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        // Both lists were sent, the filtered upcoming list is empty and history is
                        // empty: the empty view shows even if the history tab is selected.
                        if (response.body().getData().getHistory() != null && response.body().getData().getUpcoming() != null && upcominglist.isEmpty() && response.body().getData().getHistory().isEmpty()) {
                            mUpcomingRecycler.setVisibility(View.GONE);
                            mHistoryRecycler.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        // The reply has neither list at all, so there is nothing to show on either
                        // tab.
                        if (response.body().getData().getHistory() == null && response.body().getData().getUpcoming() == null) {
                            mUpcomingRecycler.setVisibility(View.GONE);
                            mHistoryRecycler.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        mUpcomingRecycler.setVisibility(View.GONE);
                        mHistoryRecycler.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<BookedAppointmentData> call, Throwable t) {
                    // Network or parsing failure: the error is logged, the progress dialog is
                    // closed and an alert is shown, but the list visibility is left unchanged.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Sends a rating and comment for one schedule using the session token. Any 200 reply that
     * parses without an exception triggers loadAppointment, whatever the success flag says.
     */
    public void submitFeedback(String scheduleId, String comment, String rating) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiService.submitFeedback(session.getTokenId(), scheduleId, comment,rating);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errors = ErrorUtils.parseError(response);
                        Constant.getToken(session, errors.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // The server's success flag is compared as the string "true", ignoring
                            // case; only then is the message shown and the analytics event sent.
                            if (response.body().getSuccess().equalsIgnoreCase("true")) {

                                Constant.showAlert(response.body().getMessage(), getActivity());
                                // The analytics push has its own try block, so a failure there
                                // cannot skip the loadAppointment call that follows it.
                                try {
                                    HashMap<String, Object> prodView = new HashMap<>();
                                    String manufacturer = android.os.Build.MANUFACTURER;
                                    // Module, appointment type and counsellor are sent as empty
                                    // strings, and both the timestamp and the appointment date
                                    // carry the moment of sending.
                                    prodView.put("TimeStamp", new Date());
                                    prodView.put("Device", manufacturer);
                                    prodView.put("OS", "Android");
                                    prodView.put("Module", "");
                                    prodView.put("AppointmentType", "");
                                    prodView.put("Counsellor", "");
                                    prodView.put(" AppointmentDate&Time", new Date());
                                    BaseActivityNew.cleverTapAPI.pushEvent("Feedback provided", prodView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            loadAppointment();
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

    /**
     * Sends the cancellation request for one slot along with the reason and the caller's role. On
     * status "1" it shows the server's message, sets the calendar's deletedSlots flag and reloads
     * the lists.
     */
    public void cancelAppt(String schedule_id, String slot_date, String weekday, String day_slot_id, String slot_position, String cancel_reason) {
        try {
            // user group "6" cancels as role "0", every other group as role "1"
            String role = "0";
            session.getStudentId();
            if (!session.getUserGroup().equalsIgnoreCase("6")) {
                role = "1";
                session.getCounsellorId();
            }
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The six slot and reason strings are passed through unchanged, in the order
            // cancelAppointment supplied them.
            Call<MSGStatus> call = apiService.cancelAppointment(session.getTokenId(), schedule_id, slot_date, weekday, day_slot_id, slot_position, role,cancel_reason);
            call.enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    int statusCode = response.code();
                    // Same 401 handling as loadAppointment: the token goes to Constant.getToken
                    // and the else branch still shows the generic alert.
                    if (statusCode == 401) {
                        ErrorResponse errors = ErrorUtils.parseError(response);
                        Constant.getToken(session, errors.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                // Raises the static deletedSlots flag on
                                // AppointmentCalendarFragment, and only after the server confirms
                                // the cancel.
                                AppointmentCalendarFragment.deletedSlots = true;
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                // The lists are reloaded before the analytics push, so an
                                // analytics failure cannot stop the refresh.
                                loadAppointment();
                                try {
                                    HashMap<String, Object> prodView = new HashMap<>();
                                    String manufacturer = android.os.Build.MANUFACTURER;
                                    prodView.put("TimeStamp", new Date());
                                    prodView.put("Device", manufacturer);
                                    prodView.put("OS", "Android");
                                    prodView.put("Module", "");
                                    prodView.put("AppointmentType", "");
                                    prodView.put("Counsellor", "");
                                    prodView.put("AppointmentDate&Time", new Date());
                                    BaseActivityNew.cleverTapAPI.pushEvent("Appointed cancelled", prodView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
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
                public void onFailure(Call<MSGStatus> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });

        }
          catch (Exception e){
        }
    }

    /**
     * Entry point for cancelling. Users outside group "6" are first asked for a reason in a
     * dialog; group "6" users cancel straight away with an empty reason. Arguments are passed to
     * cancelAppt by position: id becomes schedule_id, date becomes slot_date, schedule_id becomes
     * weekday, slot_id becomes day_slot_id, and time_slot becomes slot_position.
     */
    public void cancelAppointment(final String id, final String date, final String schedule_id, final String slot_id, final String time_slot) {
        try {
            session.getStudentId();

            // users outside group "6" must give a reason before cancelling
            if (!session.getUserGroup().equalsIgnoreCase("6")) {
                session.getCounsellorId();
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so back or an outside tap cannot close the dialog; it closes
                // only through its two buttons.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_comment);
                // The window is stretched to full width because the dialog has no title bar and
                // would otherwise wrap its content.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView txt_cmnt = (TextView) dialog.findViewById(R.id.txt_cmnt);
                txt_cmnt.setText("Enter Reason");
                final EditText et_dialogcomment = (EditText) dialog.findViewById(R.id.et_comment);
                et_dialogcomment.setHint("");

                Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                btn_positive.setText("Submit");
                btn_positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The reason is trimmed but not checked, so an empty or all-space entry is
                        // sent as an empty string.
                        String cancel_reason = et_dialogcomment.getText().toString().trim();
                        cancelAppt(id, date, schedule_id, slot_id, time_slot, cancel_reason);
                        // Dismissed after the request is queued; the progress dialog opened by
                        // cancelAppt then takes its place.
                        dialog.dismiss();
                    }
                });

                Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                btn_negative.setText("Cancel");
                btn_negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the dialog without sending any request.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
            else {
                // Group "6" users skip the dialog and send an empty reason.
                cancelAppt(id, date, schedule_id, slot_id, time_slot, "");
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which covers returning from AppointmentActivity and the first
        // display, since onCreateView only wires the views and does no loading.
        loadAppointment();
    }
}
