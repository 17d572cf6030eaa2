/*
 * Shows a student's appointment history in a list and reloads it from the server each time the
 * fragment resumes. newInstance puts the id in the arguments and the session in a static field;
 * when that field is null, loadAppointment uses DashboardActivity.session instead.
 * setUserVisibleHint decides whether loadAppointment shows a progress dialog, so loads made while
 * the page is not visible run without one. A response with rows fills mHistoryRecycler. An empty
 * response shows emptyView, and an error shows an alert.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.adapter.TaskGridAppointmentHistoryAppointmentAdapter;
import com.galnevo.converge.adapter.TaskGridAppointmentUpComingAppointmentAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.History;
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

public class TaskGridAppointmentActivityFragment extends Fragment  {
    TaskGridAppointmentUpComingAppointmentAdapter mUpComingAdapter;
    TaskGridAppointmentHistoryAppointmentAdapter mHistoryAdapter;
    RecyclerView mUpcomingRecycler,mHistoryRecycler;
    LinearLayout emptyView;
    private static final String ARG_Studentid = "stud_id";
    /**
     * Static, so all instances share it and each newInstance call replaces it for every one of
     * them.
     */
    static SessionManagement session;
    public String usergroup = "";
    ArrayList<History> upcominglist = new ArrayList<>();
    Dialog mProgressDialog;
    /**
     * False until setUserVisibleHint reports the fragment as visible; it is read only at the start
     * of loadAppointment.
     */
    boolean showloader = false;
    public TaskGridAppointmentActivityFragment() {
        // Required empty public constructor
    }

    /**
     * The task_id parameter is stored under the stud_id key and is later passed as the second
     * argument of loadAllAppointment.
     */
    public static TaskGridAppointmentActivityFragment newInstance(SessionManagement sessionManagement, String task_id) {
        TaskGridAppointmentActivityFragment fragment = new TaskGridAppointmentActivityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_Studentid, task_id);
        fragment.setArguments(args);
        session = sessionManagement;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.taskgrid_fragment_appointment, container, false);
        mUpcomingRecycler = (RecyclerView) view.findViewById(R.id.rv_upcoming);
        mHistoryRecycler = (RecyclerView) view.findViewById(R.id.rv_history);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_view);

        try {
            // usergroup comes from DashboardActivity.session rather than the static field. Any
            // exception here is printed and leaves usergroup empty.
            if (DashboardActivity.session.getUserGroup() != null) {
                usergroup = DashboardActivity.session.getUserGroup();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }


    /**
     * Requests every appointment for the stored id and rebuilds the history list from the result.
     * A successful load with rows creates a new adapter and a new layout manager each time.
     */
    void loadAppointment(){
        try {
            Constant.log("appointment","load");
            if (showloader){
                // Skips opening a second dialog while one from an earlier load is still showing,
                // so quick repeated resumes keep a single spinner.
                if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                    mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
                }
            }
            // Covers a fragment created without newInstance, where the static field can still be
            // null.
            if (session == null) {
                session = DashboardActivity.session;
            }
            // Requires the arguments set by newInstance. Without them this line throws, and the
            // outer catch hides the dialog.
            Call<List<History>> call = ApiClient.getClient().create(ApiInterface.class).loadAllAppointment(session.getTokenId(), getArguments().getString(ARG_Studentid));
            call.enqueue(new Callback<List<History>>() {
                @Override
                public void onResponse(Call<List<History>> call, Response<List<History>> response) {
                    int status = response.code();
                    // After a 401 the token handling runs, and the else branch below still hides
                    // the dialog and shows the error alert.
                    if (status == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        String msg = error.getError();
                        Constant.getToken(session, msg);
                    }

                    if (status == 200) {
                        try {
                            // Loading Process Finish
                            Constant.hideProgressBar(mProgressDialog);
                            // A null or empty body clears the history list and shows the empty state.
                            if (response.body() != null && response.body().size() > 0) {
                                emptyView.setVisibility(View.GONE);

                                mHistoryAdapter= new TaskGridAppointmentHistoryAppointmentAdapter(getActivity(), response.body(), TaskGridAppointmentActivityFragment.this);
                                mHistoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                mHistoryRecycler.setAdapter(mHistoryAdapter);
                                mHistoryRecycler.invalidate();
                            } else {
                                mHistoryRecycler.setAdapter(null);
                                emptyView.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {
                            // Any exception while building the list hides the dialog and shows an
                            // alert instead of the rows.
                            e.printStackTrace();
                            Constant.hideProgressBar( mProgressDialog);

                            Constant.showAlert( "Oops! Something Went Wrong. Try Again Later",getActivity());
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
                public void onFailure(Call<List<History>> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    // On failure the dialog is hidden. The
                    // alert still appears for loads done in the background.
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is the only place in the class that starts a load, so the history is fetched again
        // on every return to this screen.
        loadAppointment();
    }



    /**
     * Only records visibility for the next load and starts no request itself. Becoming visible
     * after onResume therefore shows no dialog until the next resume.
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
