/*
 * Shows the seminars linked to a student in one list, with an optional progress dialog while
 * loading. newInstance stores the session statically, and stores the id both statically and in the
 * arguments under "StudentId". onCreateView builds a vertical LinearLayoutManager and calls
 * loadMyEvents, which shows the dialog only when setUserVisibleHint last set showloader to true,
 * and then enqueues loadTaskGridMySeminars with the session token and the id. On a 200 response
 * the dialog is hidden and the list is refilled and rebound. Any other status hides the dialog,
 * and a failed call hides it and shows an alert.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.TaskGridEventsAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.SeminarPastData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskGridStudentEventsFragment extends Fragment {

    RecyclerView rv_events;
    /**
     * Created once per view in onCreateView and set on rv_events by every successful load.
     */
    LinearLayoutManager linearLayoutManager;
    int visibleItemCount, totalItemCount, pastVisiblesItems;

    TaskGridEventsAdapter eventsAdapter;


    private int PageNo = 1;
    private int Entries = 10;
    private String stringRType = "past";
    private String stringRFrom = "student";
    private String stringSortBy = "ss.seminar_datetime";
    private String stringSortVal = "asc";
    private String stringSearch = "undefined";
    private boolean loading = true;

    static SessionManagement session;
    /**
     * Holds the dialog returned by Constant.showProgressBar so the callbacks can hide it; it stays
     * null if the loader was never shown.
     */
    Dialog mProgressDialog;
    static String StudentId = "";
    /**
     * Written only by setUserVisibleHint, so it stays false until the framework marks the fragment
     * visible; a load started before that shows no dialog.
     */
    boolean showloader = false;

    /**
     * Refilled on each 200 response; this same list object is passed to every new adapter.
     */
    List<SeminarPastData> seminars = new ArrayList<>();

    public static TaskGridStudentEventsFragment newInstance(SessionManagement sessionManagement,String id) {

        TaskGridStudentEventsFragment fragment = new TaskGridStudentEventsFragment();
        session = sessionManagement;

        StudentId = id;
        Bundle args = new Bundle();
        // This class stores the id under "StudentId", not under "student_id" as the other task
        // grid fragments do; loadMyEvents reads the same key.
        args.putString("StudentId", id);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View rootview = inflater.inflate(R.layout.fragment_taskgrid_events, container, false);

        rv_events = (RecyclerView) rootview.findViewById(R.id.rv_events);
        // Vertical and not reversed; kept in a field so the callback can attach it once the
        // response arrives.
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);


        // Runs on every view creation, so returning to the fragment reloads the list.
        loadMyEvents();



        return rootview;
    }

    void loadMyEvents() {

        try {

            Constant.log("events","load");
            // The loader appears if mProgressDialog is missing or hidden, and showloader depends
            // on setUserVisibleHint.
            if (showloader && (mProgressDialog == null || !mProgressDialog.isShowing())) {
                // The current dialog is passed in and the returned one is stored, so the callbacks
                // below hide the dialog that is now showing.
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            }



            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            // Falls back to the static StudentId when there are no arguments or no value under
            // "StudentId".
            String studentId = getArguments() != null ? getArguments().getString("StudentId", StudentId) : StudentId;
            Call<List<SeminarPastData>> call = apiService.loadTaskGridMySeminars(session.getTokenId(), studentId);

            call.enqueue(new Callback<List<SeminarPastData>>() {
                @Override
                public void onResponse(Call<List<SeminarPastData>> call, Response<List<SeminarPastData>> response) {

                    int sts = response.code();

                    // On 401 the parsed error text goes with the session to Constant.getToken; the
                    // else branch below then hides the dialog, because the status is not 200.
                    if (sts == 401) {

                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }


                    if (sts == 200) {


                        try {

                            // The dialog is hidden before the list is touched, so it is already
                            // closed if binding throws; the catch hides it again as well.
                            Constant.hideProgressBar(mProgressDialog);

                            // The list is cleared before results are added to seminars, and each
                            // load builds a new adapter over the whole list.
                            seminars.clear();
                            // A null body makes addAll throw; the catch then hides the dialog, and
                            // the list is left empty after the clear above.
                            seminars.addAll(response.body());

                            eventsAdapter = new TaskGridEventsAdapter(getActivity(), seminars);
                            rv_events.setLayoutManager(linearLayoutManager);
                            rv_events.setAdapter(eventsAdapter);
                            rv_events.invalidate();


                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }


                    }else {
                        // Every status other than 200, including 401, ends the loading state
                        // without changing the list.
                        try{
                            Constant.hideProgressBar(mProgressDialog);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<SeminarPastData>> call, Throwable t) {

                    Constant.log("API Error", t.toString());
                    // Unlike the other paths, a failed call both hides the dialog and shows an
                    // alert in the host activity.
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * Only records visibility for the next loadMyEvents call and does not start a load itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showloader = true;
        } else {
            showloader = false;
        }
    }



}
