/*
 * Shows the articles a given student has read, in one list. newInstance stores the session
 * statically, and stores the student id both statically and in the fragment's arguments.
 * onCreateView inflates the layout, finds the list and calls loadData. loadData sends the session
 * token and the student id to loadTaskGridArticleRead, and on a 200 response binds a new
 * TaskGridArticleReadAdapter over the returned data. A 401 passes the parsed error to
 * Constant.getToken, and a failed call is only logged.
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
import com.galnevo.converge.adapter.TaskGridArticleReadAdapter;
import com.galnevo.converge.dataset.ArticlesCategorywiseData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskGridStudentArticleReadFragment extends Fragment {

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
    public static TaskGridStudentArticleReadFragment newInstance(SessionManagement sessionManagement,String id) {

        TaskGridStudentArticleReadFragment fragment = new TaskGridStudentArticleReadFragment();
        session = sessionManagement;
        StudentId = id;
        Bundle args = new Bundle();
        // This key must match the literal that loadData reads back.
        args.putString("student_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates fragment_taskgrid_videowatched, the same layout the video-watched fragment
        // uses, and shows the articles in its rv_videos list.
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
            Call<ArticlesCategorywiseData> call = apiService.loadTaskGridArticleRead(session.getTokenId(),studentId);

            call.enqueue(new Callback<ArticlesCategorywiseData>() {
                @Override
                public void onResponse(Call<ArticlesCategorywiseData> call, Response<ArticlesCategorywiseData> response) {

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
                            // The adapter gets the host activity, the response data and the
                            // session. A null body throws here, and the catch prints the error
                            // while the list keeps its earlier content.
                            TaskGridArticleReadAdapter videoWatchedAdapter = new TaskGridArticleReadAdapter(getActivity(), response.body().getData(), session);
                            rv_videos.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_videos.setAdapter(videoWatchedAdapter);
                            rv_videos.invalidate();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }


                }

                @Override
                public void onFailure(Call<ArticlesCategorywiseData> call, Throwable t) {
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
