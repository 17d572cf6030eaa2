/*
 * Inflates a fixed layout with no binding or data loading. The session constructor stores its
 * argument in a static field shared by every instance.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.util.SessionManagement;

public class InterviewScheduleMockFragment extends Fragment {
    /**
     * Shared across instances; each one-argument construction overwrites it.
     */
    private static SessionManagement mSession;

    public InterviewScheduleMockFragment() {
    }

    public InterviewScheduleMockFragment(SessionManagement session) {
        mSession = session;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_interview_schedule_mock, container, false);
        return rootView;

    }
}
