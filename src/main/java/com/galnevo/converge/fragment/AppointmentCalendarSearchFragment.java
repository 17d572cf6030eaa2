/*
 * Searches calendar events by keyword and lists them. The keyboard's search action calls
 * loadSearchResult, which sends the text to the server, turns each returned record into a
 * WeekViewEvent and refills dayevent. It then attaches a fresh adapter and scrolls to the entry
 * closest to today. The static session set by newInstance must be in place before a search runs,
 * because both the request and the adapter read it. The close icon empties the field and the list,
 * the back icon finishes the host activity, and reloadData repeats the search with whatever text
 * is in the field.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alamkanak.weekview.WeekViewEvent;
import com.galnevo.converge.R;
import com.galnevo.converge.adapter.AppointmentEventAdapter;
import com.galnevo.converge.dataset.AppointmentCalendar;
import com.galnevo.converge.dataset.AppointmentCalendarData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentCalendarSearchFragment extends Fragment {
    /**
     * Static, so every instance shares it, and each newInstance call replaces it for all of them.
     */
    static SessionManagement session;
    RecyclerView recyclerView;
    EditText searchView;
    AppointmentEventAdapter mHistoryAdapter;
    Dialog mProgressDialog;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place rather than
     * replaced, so the close button can empty the visible list with notifyDataSetChanged.
     */
    ArrayList<WeekViewEvent> dayevent = new ArrayList<>();
    ImageView iv_back, iv_close;
    /**
     * Each of the three scroll targets holds a list position plus one, so zero means no matching
     * row. All three are reset at the start of every successful response.
     */
    int monthyearscrollposition = 0;
    int dayscrollposition = 0;
    int weekscrollposition = 0;

    /**
     * Stores the session in the static field and returns a fragment with an empty argument bundle.
     */
    public static AppointmentCalendarSearchFragment newInstance(int sectionNumber, SessionManagement session) {
        AppointmentCalendarSearchFragment appointmentCalendarSearchFragment = new AppointmentCalendarSearchFragment();
        Bundle args = new Bundle();
        appointmentCalendarSearchFragment.setArguments(args);
        AppointmentCalendarSearchFragment.session = session;
        return appointmentCalendarSearchFragment;
    }

    /**
     * Inflates the search layout and wires three listeners; no request is made until the user
     * presses the search action.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.calendar_search_activity, container, false);
        searchView = (EditText) rootView.findViewById(R.id.searchView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_events);
        iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
        iv_close = (ImageView) rootView.findViewById(R.id.iv_close);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setText("");
                // The adapter does not exist until a search has succeeded, hence the null check
                // before notifying it.
                dayevent.clear();
                if(mHistoryAdapter != null)
                mHistoryAdapter.notifyDataSetChanged();
            }
        });

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a request; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadSearchResult(searchView.getText().toString());
                    return true;
                }
                return false;
            }
        });
        return rootView;
    }

    /**
     * Shows the progress dialog, then queues an asynchronous request. Every path that ends the
     * request hides the dialog again, and an exception while building the call is caught below and
     * also hides it.
     */
    void loadSearchResult(String keyword) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // A user group of "6" searches by student id with user type "0"; any other group
            // searches by counsellor id with user type "1".
            String userType = "0";
            String id = session.getStudentId();
            if (!session.getUserGroup().equalsIgnoreCase("6")) {
                userType = "1";
                id = session.getCounsellorId();
            }
            Call<AppointmentCalendarData> call = apiService.loadCalendarEvents(session.getTokenId(), id, userType, keyword);
            call.enqueue(new Callback<AppointmentCalendarData>() {
                @Override
                public void onResponse(Call<AppointmentCalendarData> call, Response<AppointmentCalendarData> response) {
                    int statusCode = response.code();
                    // A 401 hands the parsed error to Constant.getToken. The code is still not
                    // 200, so the else branch below only hides the progress dialog and the list
                    // stays as it was.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            ArrayList<WeekViewEvent> results = new ArrayList<>();
                            monthyearscrollposition = 0;
                            dayscrollposition = 0;
                            weekscrollposition = 0;
                            // Walks the data from last to first, so results holds the records
                            // reversed: data index i lands at list position size - 1 - i, and size
                            // - i is that position plus one. With five records, data index 4
                            // becomes row 0 and stores 1.
                            for (int i = response.body().getData().size() - 1; i >= 0; i--) {
                                String startdate = response.body().getData().get(i).getStart();
                                String enddate = response.body().getData().get(i).getEnd();
                                // A parse failure here, or a bad color string below, is not caught
                                // by the inner try. It falls to the outer catch, which drops the
                                // whole result and shows an alert.
                                SimpleDateFormat formatterr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date startDateTime = formatterr.parse(startdate);
                                Date endDateTime = formatterr.parse(enddate);
                                try {
                                    Calendar c = Calendar.getInstance();
                                    SimpleDateFormat Myformat = new SimpleDateFormat("yyyy-MM");
                                    // The first seven characters of start are the year and month,
                                    // compared with the current month formatted in the same
                                    // pattern.
                                    String day = response.body().getData().get(i).getStart().substring(0, 7);
                                    Date startMonth = null;

                                    startMonth = Myformat.parse(day);
                                    // Remember scroll targets for events in the current month
                                    if (Myformat.format(c.getTime()).equalsIgnoreCase(Myformat.format(startMonth))) {
                                        // Overwritten for every matching record, so it ends on the
                                        // current-month record that sits lowest in the list.
                                        monthyearscrollposition = response.body().getData().size() - i;

                                        // Days are compared as integers taken from the dd field of
                                        // today and of the record's start.
                                        SimpleDateFormat myformat = new SimpleDateFormat("dd");
                                        int inMonth = Integer.parseInt(myformat.format(c.getTime()));
                                        Date date = myformat.parse(response.body().getData().get(i).getStart().substring(8, 10));
                                        int inData = Integer.parseInt(myformat.format(date));

                                        // An event on today's day sets the day target, again
                                        // keeping the lowest such row. The loop runs in list
                                        // order, so the week target is the topmost event later
                                        // this month; once set, it never moves.
                                        if (inData == inMonth) {
                                            dayscrollposition = response.body().getData().size() - i;
                                        }
                                        if (inData > inMonth) {
                                            if (weekscrollposition == 0)
                                                weekscrollposition = response.body().getData().size() - i;
                                        }
                                    }
                                } catch (Exception e) {
                                    // A failure in the scroll bookkeeping only skips the targets
                                    // for this record; the event is still built and added.
                                    e.printStackTrace();
                                }

                                Calendar startTimec = Calendar.getInstance();
                                startTimec.setTime(startDateTime);
                                Calendar endTimec = Calendar.getInstance();
                                endTimec.setTime(endDateTime);
                                WeekViewEvent event = new WeekViewEvent();
                                event.setStartTime(startTimec);
                                event.setEndTime(endTimec);
                                event.setName(response.body().getData().get(i).getTitle());
                                event.setTitle(response.body().getData().get(i).getTitle());
                                event.setLocation("");
                                event.setDescription(response.body().getData().get(i).getDescription());
                                event.setEnd(enddate);
                                event.setStart(startdate);
                                event.setUniv_name(response.body().getData().get(i).getUniv_name());
                                event.setCourse(response.body().getData().get(i).getCourse());
                                event.setEvent_id(response.body().getData().get(i).getEvent_id());
                                event.setEvent_type(response.body().getData().get(i).getEvent_type());
                                event.setStudent_booking_id(response.body().getData().get(i).getId());
                                // Every search result is marked single-day, and its color comes
                                // from the record's backgroundColor string.
                                event.setIsmultiday(false);
                                event.setColor(Color.parseColor(response.body().getData().get(i).getBackgroundColor()));
                                results.add(event);
                            }


                            // The list is replaced only after the whole response converts, so a
                            // failure partway through leaves the earlier results on screen.
                            dayevent.clear();
                            dayevent.addAll(results);
                            // A new adapter and layout manager are attached on every successful
                            // search, and the user group is passed to the adapter.
                            mHistoryAdapter = new AppointmentEventAdapter(getActivity(), dayevent, true, session.getUserGroup());
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerView.setAdapter(mHistoryAdapter);
                            recyclerView.invalidate();
                            // Scrolls run month, then week, then day, so the last non-zero target
                            // wins: day beats week, and week beats month.
                            // Stored positions are one past their rows, so one is subtracted.
                            if (monthyearscrollposition != 0)
                                recyclerView.scrollToPosition(monthyearscrollposition - 1);
                            if (weekscrollposition != 0)
                                recyclerView.scrollToPosition(weekscrollposition - 1);
                            if (dayscrollposition != 0)
                                recyclerView.scrollToPosition(dayscrollposition - 1);

                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }

                    } else {
                        Constant.hideProgressBar(mProgressDialog);
                    }
                }

                // A network or conversion failure logs the throwable under two tags, hides the
                // progress dialog and shows a generic alert.
                @Override
                public void onFailure(Call<AppointmentCalendarData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log("APi Failure", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Reruns the search with whatever is in the field, exactly as pressing search would, even when
     * the field is empty.
     */
    public void reloadData() {
        loadSearchResult(searchView.getText().toString());
    }
}
