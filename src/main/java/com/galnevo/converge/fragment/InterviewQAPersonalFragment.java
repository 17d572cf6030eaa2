/*
 * Lists personal interview questions in a vertical recycler, with rows supplied by an adapter that
 * receives the activity and the shared static session.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.InterviewQAPersonalAdapter;
import com.galnevo.converge.util.SessionManagement;

public class InterviewQAPersonalFragment extends Fragment {
    private static SessionManagement mSession;
    private TextView txt_name,txt_desc;
    private RecyclerView rv_personal;
    public InterviewQAPersonalFragment() {
    }

    /**
     * Sets the static session for every instance; the framework's no-argument constructor leaves
     * it as it was.
     */
    public InterviewQAPersonalFragment(SessionManagement mSession) {
        this.mSession = mSession;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_interview_qapersonal, container, false);

        rv_personal = (RecyclerView) rootView.findViewById(R.id.rv_qapersonal);
        rv_personal.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter gets the static session, which is still null if no instance was ever built
        // with the session constructor.
        InterviewQAPersonalAdapter eventAdapter = new InterviewQAPersonalAdapter(getActivity(),mSession);
        rv_personal.setAdapter(eventAdapter);

        return rootView;
    }
}
