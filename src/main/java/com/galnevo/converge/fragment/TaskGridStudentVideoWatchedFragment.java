/*
 * Shows the videos a given student has watched, in one list. newInstance stores the session
 * statically, and stores the student id both statically and in the fragment's arguments.
 * onCreateView finds rv_videos and calls loadData, which sends the session token and the id to
 * loadTaskGridVideosWatched. On a 200 response it binds a new TaskGridVideoWatchedAdapter over the
 * returned data. A 401 passes the parsed error to Constant.getToken, and a failed call is only
 * logged.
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
import com.galnevo.converge.adapter.TaskGridVideoWatchedAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.VideoCategorywiseData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskGridStudentVideoWatchedFragment extends Fragment {

    static SessionManagement session;
    RecyclerView rv_videos;
    /**
     * Fallback id for loadData; because it is static, it holds whatever the latest newInstance
     * call on any instance set.
     */
    static String StudentId = "";

    /**
     * The session goes into a static field, so the latest call applies to every instance. The
     * student id is also kept in this instance's arguments.
     */
    public static TaskGridStudentVideoWatchedFragment newInstance(SessionManagement sessionManagement,String id) {

        TaskGridStudentVideoWatchedFragment fragment = new TaskGridStudentVideoWatchedFragment();
        session = sessionManagement;
        StudentId = id;
        Bundle args = new Bundle();
        args.putString("student_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_taskgrid_videowatched, container, false);

        rv_videos = (RecyclerView) rootview.findViewById(R.id.rv_videos);

        // Called after rv_videos is found, because the callback writes to that field.
        loadData();
        return rootview;
    }


    void loadData() {

        try {

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            // Arguments take priority; with no arguments, or no value under "student_id", the
            // static StudentId is used.
            String studentId = getArguments() != null ? getArguments().getString("student_id", StudentId) : StudentId;
            Call<VideoCategorywiseData> call = apiService.loadTaskGridVideosWatched(session.getTokenId(),studentId);

            call.enqueue(new Callback<VideoCategorywiseData>() {
                @Override
                public void onResponse(Call<VideoCategorywiseData> call, Response<VideoCategorywiseData> response) {

                    int sts = response.code();

                    // On 401 the error body is parsed and its text is handed with the session to
                    // Constant.getToken; the list is not touched for this response.
                    if (sts == 401) {

                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }


                    // Only a 200 response binds the list; other statuses leave the current list as
                    // it is.
                    if (sts == 200) {


                        try {

                            // The adapter gets the host activity, the response data and the fixed
                            // string "content_group". A null body throws here, and the catch keeps
                            // the earlier list.
                            TaskGridVideoWatchedAdapter videoWatchedAdapter = new TaskGridVideoWatchedAdapter(getActivity(), response.body().getData(), "content_group" );
                            rv_videos.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_videos.setAdapter(videoWatchedAdapter);
                            rv_videos.invalidate();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }


                }

                @Override
                public void onFailure(Call<VideoCategorywiseData> call, Throwable t) {
                    // A failed call is only logged; no alert is shown and no retry is made here.
                    Constant.log("API Error", t.toString());

                }
            });


        } catch (Exception e) {
            // Covers errors while building the call, such as a null session, in which case no
            // request is sent.
            e.printStackTrace();
        }


    }
}
