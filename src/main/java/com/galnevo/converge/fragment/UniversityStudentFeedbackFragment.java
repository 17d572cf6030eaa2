/*
 * Shows a layout with a bottom navigation bar that opens with the feedback item selected. Choosing
 * the chart item hands off to the host activity, while the connect and feedback items are accepted
 * without doing anything else.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.UniversitySelectionActivity;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

public class UniversityStudentFeedbackFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";

    RecyclerView rv_exstudent;
    ArrayList<String> msg = new ArrayList<>();
    ImageView iv_filter;

    /**
     * The session argument is ignored, and only the section number goes into the arguments.
     */
    public static UniversityStudentFeedbackFragment newInstance(int sectionNumber, SessionManagement session) {
        UniversityStudentFeedbackFragment fragment = new UniversityStudentFeedbackFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflator.inflate(R.layout.university_student_feedback, container, false);

        BottomNavigationView navigation = rootView.findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // The listener is attached first, so this initial selection reaches it, and it returns
        // true without navigating.
        navigation.setSelectedItemId(R.id.navigation_feedback);

        return rootView;
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            switch (item.getItemId()) {

                // Assumes the host activity is a UniversitySelectionActivity, and passes two empty
                // strings to it.
                case R.id.navigation_chart:
                    ((UniversitySelectionActivity) getActivity()).exStudentChartFragment("","");
                    return true;

                case R.id.navigation_connect:
                // Returning true marks these items as selected, but they do nothing else.
                case R.id.navigation_feedback:
                    return true;
            }
            // Returning false for unknown ids leaves the current selection unchanged.
            return false;
        }
    };


}
