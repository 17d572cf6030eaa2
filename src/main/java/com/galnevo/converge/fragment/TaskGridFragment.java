/*
 * onCreateView sets up a vertical list and calls loadTaskGrid. That method shows a progress dialog
 * and sends one Retrofit request. On a 200 reply it refills the shared tasks list and attaches a
 * fresh TaskGridAdapter that reads the list by position. The session used for the token lives in a
 * static field that newInstance sets, so newInstance must run before the view is built. The list
 * loads once per view creation, with no paging or refresh.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.PendingWithMe;
import com.galnevo.converge.dataset.TaskGridListing;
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

/**
 * The counsellor's task grid: the tasks pending with the counsellor, each with its student. A tap
 * on a row opens that student's 360 view (DashboardActivity with "studentid").
 */
public class TaskGridFragment extends Fragment {

    RecyclerView rv_taskgrid;
    /**
     * Static, so every instance shares it, and it holds the session from the most recent
     * newInstance call.
     */
    static SessionManagement session;
    Dialog mProgressDialog;
    /**
     * Owned by the fragment and read by TaskGridAdapter. It is cleared and refilled on each
     * successful load.
     */
    List<PendingWithMe> tasks = new ArrayList<>();

    /**
     * The session is not put in the arguments bundle; it is only stored in the static field above.
     */
    public static TaskGridFragment newInstance(SessionManagement sessionManagement) {
        TaskGridFragment fragment = new TaskGridFragment();
        session = sessionManagement;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_taskgrid, container, false);
        rv_taskgrid = (RecyclerView) rootview.findViewById(R.id.rv_taskgrid);
        rv_taskgrid.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        loadTaskGrid();
        return rootview;
    }

    void loadTaskGrid() {
        try {
            // The previous dialog reference is passed in and the returned one is kept, so
            // hideProgressBar in both callbacks closes this same dialog.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Sends the session token and the user ids, with six empty strings for the remaining
            // parameters.
            Call<TaskGridListing> call = apiService.getTaskGridListing(session.getTokenId(), Constant.getUserIds(), "", "", "", "", "", "");
            call.enqueue(new Callback<TaskGridListing>() {
                @Override
                public void onResponse(Call<TaskGridListing> call, Response<TaskGridListing> response) {
                    int sts = response.code();
                    // A 401 reply passes its parsed error to Constant.getToken. The request is not
                    // retried here, so the list stays as it was.
                    if (sts == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    // Runs for any status, so the dialog closes on error replies too.
                    Constant.hideProgressBar(mProgressDialog);
                    if (sts == 200) {
                        try {
                            tasks.clear();
                            // A null pending list leaves tasks empty. The adapter is still
                            // replaced, so the screen shows no rows rather than older ones.
                            if (response.body().getData().getPendingWithMe() != null) {
                                tasks.addAll(response.body().getData().getPendingWithMe());
                            }
                            // A missing body or data throws before this line and is caught,
                            // leaving the previous adapter in place.
                            rv_taskgrid.setAdapter(new TaskGridAdapter());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TaskGridListing> call, Throwable t) {
                    // Network or parse failures only log and close the dialog; no message reaches
                    // the user.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            // Catches failures while building or queuing the call, such as a null session when
            // newInstance was never called.
            e.printStackTrace();
        }
    }

    class TaskGridAdapter extends RecyclerView.Adapter<TaskGridAdapter.TaskViewHolder> {

        @Override
        public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TaskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.taskgrid_row, parent, false));
        }

        @Override
        public void onBindViewHolder(TaskViewHolder holder, int position) {
            // Final so the click listener reads the task bound at this position. Each rebind
            // installs a new listener for the new task.
            final PendingWithMe task = tasks.get(position);
            holder.txt_student.setText(task.getFirstName() + " " + task.getLastName());
            holder.txt_task.setText(task.getTaskDescription());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), DashboardActivity.class);
                    // The student is passed to DashboardActivity under "studentid".
                    intent.putExtra("studentid", task.getStudentId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the live list, so its size always follows the latest clear and refill.
            return tasks.size();
        }

        class TaskViewHolder extends RecyclerView.ViewHolder {
            TextView txt_student, txt_task;

            TaskViewHolder(View itemView) {
                super(itemView);
                txt_student = itemView.findViewById(R.id.txt_student);
                txt_task = itemView.findViewById(R.id.txt_task);
            }
        }
    }
}
