/*
 * Hosts a list of sample interview questions and answers in a RecyclerView. The adapter is given
 * this fragment and the static session. loadQASubModules swaps in an InterviewQASubModuleFragment
 * through the hosting InterviewAssistanceActivity.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.InterviewAssistanceActivity;
import com.galnevo.converge.adapter.InterviewSampleQuesAndAnsAdapter;
import com.galnevo.converge.util.SessionManagement;

public class InterviewSampleQandAFragment extends Fragment {
    /**
     * Static, so the session stored by the most recent two-argument construction is seen by every
     * instance, including one recreated through the no-argument constructor.
     */
    private static SessionManagement mSession;
    private RecyclerView mRecyclerView;
    private InterviewAssistanceActivity mActivity;
    private InterviewSampleQuesAndAnsAdapter quesAndAnsAdapter;

    /**
     * Leaves mActivity null; loadQASubModules then falls back to the host activity.
     */
    public InterviewSampleQandAFragment() {
    }

    public InterviewSampleQandAFragment(SessionManagement session, InterviewAssistanceActivity interviewAssistanceActivity) {
        mSession = session;
        mActivity = interviewAssistanceActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_interview_sample_qand_a, container, false);

        mRecyclerView = rootView.findViewById(R.id.rv_interview_sample_QandA);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter receives the static session, so a two-argument construction must have
        // happened earlier in the process or it receives null.
        quesAndAnsAdapter = new InterviewSampleQuesAndAnsAdapter(getActivity(), InterviewSampleQandAFragment.this, mSession);
        mRecyclerView.setAdapter(quesAndAnsAdapter);
        return rootView;

    }

    /**
     * mActivity is set by the two-argument constructor, or taken from the host activity when absent.
     */
    public void loadQASubModules() {
        if (mActivity == null) {
            mActivity = (InterviewAssistanceActivity) getActivity();
        }
        // A new sub-module fragment is created on each call.
        mActivity.loadFragment(new InterviewQASubModuleFragment());
    }
}
