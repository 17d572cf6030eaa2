/*
 * Displays a placeholder screen: the main layout is hidden and the coming-soon layout shown,
 * whatever the section number. newInstance stores the section number in the fragment arguments and
 * keeps the session in a static field.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.util.SessionManagement;

public class GroupFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    RelativeLayout coming_soon,main_layout;
    /**
     * Static, so one session is shared by every instance, and each newInstance call overwrites it.
     */
    static SessionManagement session;


    public static GroupFragment newInstance(int sectionNumber, SessionManagement session) {
        GroupFragment homeFragment = new GroupFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        homeFragment.setArguments(args);
        GroupFragment.session = session;
        return homeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_group_activity, container, false);
        coming_soon = rootView.findViewById(R.id.coming_soon);
        main_layout =  rootView.findViewById(R.id.main_layout);
        // GONE takes the main layout out of layout entirely, leaving only the coming-soon view on
        // screen.
        main_layout.setVisibility(View.GONE);
        coming_soon.setVisibility(View.VISIBLE);
        return rootView;
    }
}
