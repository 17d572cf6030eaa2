/*
 * Displays the admit-tracker add-new layout with no behaviour of its own. newInstance records only
 * the section number in the arguments, and onCreateView inflates the layout and returns it without
 * binding any views.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;

public class UniversityAddAdmitFragment extends Fragment {
    /**
     * The argument key under which newInstance stores the section number.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    RecyclerView rv_exstudent;
    ArrayList<String> msg = new ArrayList<>();
    ImageView iv_filter;

    public static UniversityAddAdmitFragment newInstance(int sectionNumber, SessionManagement session) {
        UniversityAddAdmitFragment fragment = new UniversityAddAdmitFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.university_admit_tracker_addnew, container, false);
        return rootView;
    }
}
