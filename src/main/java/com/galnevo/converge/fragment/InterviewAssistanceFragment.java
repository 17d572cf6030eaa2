/*
 * Inflates the interview assistance layout with no further setup.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.util.SessionManagement;

public class InterviewAssistanceFragment extends Fragment {
    private static SessionManagement mSession;

    public InterviewAssistanceFragment() {
    }

    /**
     * Writes the session into a static field that every instance shares, so the most recently
     * constructed instance decides the value; recreation through the no-argument constructor
     * leaves it unchanged.
     */
    public InterviewAssistanceFragment(SessionManagement mSession) {
        this.mSession = mSession;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_interview_assistance, container, false);

        return rootView;
    }
}
