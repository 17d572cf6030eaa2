/*
 * Pager tab fragment that only inflates the university connect layout and holds no other state or
 * data.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;

public class CareerUniversityConnectFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Stores the section number in the fragment arguments; this class never reads it back.
     */
    public static CareerUniversityConnectFragment newInstance(int sectionNumber) {
        CareerUniversityConnectFragment fragment = new CareerUniversityConnectFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_universityconnect, container, false);
        return rootView;
    }
}
