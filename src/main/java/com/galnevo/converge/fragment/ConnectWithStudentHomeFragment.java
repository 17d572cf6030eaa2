/*
 * First Student Connect screen: a list built by an adapter that is given this fragment, plus a
 * Done button that asks the host activity to load the dashboard. newInstance and onCreateView both
 * write the shared static activity field, and the button reads it when tapped.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.ConnectWithStudentActivity;
import com.galnevo.converge.adapter.ConnectWithStudentAdapter;
import com.galnevo.converge.util.SessionManagement;

public class ConnectWithStudentHomeFragment extends Fragment {
    RecyclerView mRecyclerView;
    Button btn_done;
    static SessionManagement msession;
    static ConnectWithStudentActivity mactivity;
    public static ConnectWithStudentHomeFragment newInstance(SessionManagement session, ConnectWithStudentActivity activity) {
        ConnectWithStudentHomeFragment fragment = new ConnectWithStudentHomeFragment();
        msession=session;
        mactivity=activity;
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_connect_with_student_home, container, false);
        mRecyclerView=(RecyclerView) rootView.findViewById(R.id.rv_university);
        btn_done=(Button) rootView.findViewById(R.id.btn_done);
        // This replaces the value newInstance stored with the real host. The cast throws
        // ClassCastException if the host is any other activity type.
        mactivity=(ConnectWithStudentActivity) getActivity();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ConnectWithStudentAdapter mAdapter = new ConnectWithStudentAdapter(getActivity(),ConnectWithStudentHomeFragment.this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.invalidate();
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same static session and activity are handed on to the dashboard.
                mactivity.loadFragment(ConnectWithStudentDashboardFragment.newInstance(msession,mactivity));

            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mactivity == getActivity()) {
            mactivity = null;
        }
    }
}
