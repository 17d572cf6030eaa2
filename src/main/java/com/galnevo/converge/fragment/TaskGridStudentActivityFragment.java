/*
 * Shows one student's activity items split into four lists by status. newInstance stores the
 * session in a static field, and stores the student id both statically and in the fragment's
 * arguments. onCreateView finds the four RecyclerViews and calls loadData, which sends one request
 * with the session token and that id. On a 200 response the callback empties the four buckets,
 * sorts each item into one by its status text, and then either hides each bucket's RecyclerView
 * when it is empty or binds a new adapter over it. A 401 response hands the parsed error to
 * Constant.getToken and draws nothing, and a failed call is only logged.
 */
package com.galnevo.converge.fragment;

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
import com.galnevo.converge.adapter.TaskGridStudentActivityAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.StudentActivity;
import com.galnevo.converge.dataset.StudentActivityData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskGridStudentActivityFragment extends Fragment {

    /**
     * Found in onCreateView before loadData runs; the response callback shows or hides each one
     * according to its bucket.
     */
    RecyclerView rv_unassigned, rv_notstarted, rv_completed, rv_ongoing;

    /**
     * These fields are static, so every instance of this class shares them. The latest newInstance
     * call sets the session for all of them; each instance reads its own student from its arguments.
     */
    static SessionManagement session;
    /**
     * Fallback id for loadData when the arguments are missing or lack the key; it holds the id
     * from the most recent newInstance call on any instance.
     */
    public static String StudentId = "";

    /**
     * Key under which newInstance stores the id and loadData reads it back; both sides must use
     * this same constant.
     */
    private static final String ARG_STUDENT_ID = "student_id";


    /**
     * Each successful response empties these buckets before sorting its items into them.
     */
    List<StudentActivityData> notstarted = new ArrayList<>();
    /**
     * Catch-all bucket: an item whose status matches none of the three texts checked in the loop
     * lands here.
     */
    List<StudentActivityData> unassigned = new ArrayList<>();
    List<StudentActivityData> completed = new ArrayList<>();
    List<StudentActivityData> ongoing = new ArrayList<>();

    /**
     * Android recreates fragments through this constructor, so a recreated fragment gets its
     * student id back from the arguments that newInstance set.
     */
    public TaskGridStudentActivityFragment() {
        // Required empty public constructor
    }

    /**
     * The session goes into a static field. The id also goes into the fragment's arguments, so a
     * fragment recreated through the empty constructor keeps its own student.
     */
    public static TaskGridStudentActivityFragment newInstance(SessionManagement sessionManagement,String id) {

        TaskGridStudentActivityFragment fragment = new TaskGridStudentActivityFragment();
        session = sessionManagement;

        StudentId = id;

        Bundle args = new Bundle();
        args.putString(ARG_STUDENT_ID, id);
        // Arguments survive fragment recreation, which is why loadData reads them before falling
        // back to the static StudentId.
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The lists are refetched each time the view is created, because loadData is called from here.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_taskgrid_studentactivity, container, false);


        rv_unassigned = (RecyclerView) rootview.findViewById(R.id.rv_unassigned);
        rv_notstarted = (RecyclerView) rootview.findViewById(R.id.rv_notstarted);
        rv_completed = (RecyclerView) rootview.findViewById(R.id.rv_completed);
        rv_ongoing = (RecyclerView) rootview.findViewById(R.id.rv_ongoing);

        // Must come after the findViewById calls, because the callback writes to the rv_ fields,
        // which would otherwise still be null on first creation.
        loadData();

        return rootview;
    }


    /**
     * Builds the API service, resolves the student id and enqueues the activity request, then
     * returns at once; all view work happens later in the callback. Any exception while building
     * the call, such as a null session making getTokenId throw, is printed and no request is sent.
     */
    void loadData() {

        try {

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            // Prefers the id in this instance's arguments; with no arguments, or no value under
            // the key, it falls back to the static StudentId.
            String studentId = getArguments() != null ? getArguments().getString(ARG_STUDENT_ID, StudentId) : StudentId;

            Call<StudentActivity> call = apiService.getStudentActivty(session.getTokenId(),studentId);

            // enqueue runs the request asynchronously; Retrofit reports back through onResponse
            // for any HTTP status, or through onFailure when no response arrives.
            call.enqueue(new Callback<StudentActivity>() {
                @Override
                public void onResponse(Call<StudentActivity> call, Response<StudentActivity> response) {

                    int sts = response.code();

                    // On 401 the error body is parsed and its text is passed with the session to
                    // Constant.getToken. Nothing is drawn for this response, because the 200
                    // branch below is skipped.
                    if (sts == 401) {

                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }


                    // Only a 200 response touches the lists; any other status, such as 500, leaves
                    // the current views as they are.
                    if (sts == 200) {


                        try {
                            notstarted.clear(); ongoing.clear(); completed.clear(); unassigned.clear();

                            // Walks the data by index and reads response.body().getData() again on
                            // each pass; a null body or data list throws here, and the catch below
                            // ends the pass with nothing bound.
                            for (int k = 0; k < response.body().getData().size(); k++) {

                                    // Status text is matched ignoring case, so "Ongoing" and
                                    // "ongoing" both go to ongoing. A null status throws inside
                                    // the loop and stops the whole pass.
                                    if (response.body().getData().get(k).getStatus().equalsIgnoreCase("NOT STARTED")) {

                                        notstarted.add(response.body().getData().get(k));

                                    } else if (response.body().getData().get(k).getStatus().equalsIgnoreCase("ONGOING")) {

                                        ongoing.add(response.body().getData().get(k));


                                    } else if (response.body().getData().get(k).getStatus().equalsIgnoreCase("COMPLETED")) {

                                        completed.add(response.body().getData().get(k));


                                    } else {

                                        unassigned.add(response.body().getData().get(k));
                                    }
                                }



                            // An empty bucket hides its list with GONE; a non-empty one gets a new
                            // adapter and a new LinearLayoutManager on every load.
                            if (ongoing.isEmpty()) {
                            rv_ongoing.setVisibility(View.GONE);

                            }else {

                                // Sorts the bucket in place with
                                // StudentActivityData.EndTimeComparator before the adapter is
                                // built; that comparator alone decides the order.
                                Collections.sort(ongoing, StudentActivityData.EndTimeComparator);

                                // Each adapter receives the host activity, the bucket list and the
                                // shared session.
                                TaskGridStudentActivityAdapter assignedAdapter = new TaskGridStudentActivityAdapter(getActivity(), ongoing, session );

                                rv_ongoing.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_ongoing.setAdapter(assignedAdapter);
                                rv_ongoing.invalidate();
                            }




                            if (completed.isEmpty()) {
                                rv_completed.setVisibility(View.GONE);

                            }else  {

                                Collections.sort(completed, StudentActivityData.EndTimeComparator);

                                TaskGridStudentActivityAdapter accomplishedAdapter = new TaskGridStudentActivityAdapter(getActivity(), completed, session);
                                rv_completed.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_completed.setAdapter(accomplishedAdapter);
                                rv_completed.invalidate();

                            }


                            // Unlike the other three buckets, notstarted is not sorted, so it
                            // keeps the order in which the server sent its items.
                            if (notstarted.isEmpty()) {
                                rv_notstarted.setVisibility(View.GONE);

                            }else  {

                                TaskGridStudentActivityAdapter pendingAdapter = new TaskGridStudentActivityAdapter(getActivity(), notstarted, session);
                                rv_notstarted.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_notstarted.setAdapter(pendingAdapter);
                                rv_notstarted.invalidate();

                            }


                            if (unassigned.isEmpty()) {
                                rv_unassigned.setVisibility(View.GONE);

                            }else {

                                // Sorted with the same EndTimeComparator as ongoing and completed.
                                Collections.sort(unassigned, StudentActivityData.EndTimeComparator);



                                TaskGridStudentActivityAdapter pendingAdapter = new TaskGridStudentActivityAdapter(getActivity(), unassigned, session  );
                                rv_unassigned.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_unassigned.setAdapter(pendingAdapter);
                                rv_unassigned.invalidate();
                            }




                        } catch (Exception e) {
                            // Any exception while sorting or binding is printed. Lists already
                            // bound stay bound, and lists not yet reached keep their previous
                            // state.
                            e.printStackTrace();
                        }


                    }
                }

                @Override
                public void onFailure(Call<StudentActivity> call, Throwable t) {
                    // A failed call is only logged; the previous lists stay on screen and no retry
                    // is made here.
                    Constant.log("API Error", t.toString());

                }
            });


        } catch (Exception e) {
            // Reached only when building or enqueuing the call throws; in that case no request
            // goes out.
            e.printStackTrace();
        }


    }
}
