/*
 * Shows interview videos in a two-column grid, with items supplied by an adapter that receives the
 * activity and the shared static session.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.InterviewQAVideoAdapter;
import com.galnevo.converge.util.SessionManagement;

public class InterviewQAVideoFragment extends Fragment {
    private TextView txt_name,txt_desc;
    private RecyclerView rv_video;
    private static SessionManagement mSession;
    public InterviewQAVideoFragment() {
    }

    /**
     * Sets the static session for every instance; the framework's no-argument constructor leaves
     * it as it was.
     */
    public InterviewQAVideoFragment(SessionManagement mSession) {
        this.mSession = mSession;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_interview_qavideo, container, false);

        rv_video = (RecyclerView) rootView.findViewById(R.id.rv_qa_video);
        // The span count of 2 places items two per row, filling left to right.
        rv_video.setLayoutManager(new GridLayoutManager(getActivity(),2));

        // The adapter gets the static session, which is still null if no instance was ever built
        // with the session constructor.
        InterviewQAVideoAdapter mAdapter = new InterviewQAVideoAdapter(getActivity(),mSession);
        rv_video.setAdapter(mAdapter);

        return rootView;
    }
}
