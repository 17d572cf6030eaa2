/*
 * Builds a tabbed detail screen for one student. onCreateView inflates the layout, resolves the
 * session and creates nine child pages, eight of them for the student id read from the fragment
 * arguments. It hands the pages to a ViewPager whose tab labels come from the adapter's titles.
 * The session sits in a static field set by newInstance, so every instance sees the value from the
 * latest call, and DashboardActivity.session is used when none was set. The inner adapter keeps
 * the pages and titles in two parallel lists filled in tab order.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TaskStudentFragment extends Fragment{

    TabLayout tabLayout;
    /**
     * Static, so one value is shared by every instance of this fragment rather than held per
     * fragment.
     */
    static SessionManagement session;
    private ViewPager mViewPager;
    public static TaskStudentFragment newInstance(SessionManagement management){
        TaskStudentFragment fragment = new TaskStudentFragment();
        // Only the session is stored here and no arguments are set, so the caller must attach a
        // Bundle holding "studentid" before the view is created.
        session=management;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_taskgrid_student_detail,container,false);
        mViewPager = view.findViewById(R.id.vp_student);
        tabLayout = view.findViewById(R.id.tabs);
        // Falls back to the activity's static session when no session has been stored yet.
        if (session == null) {
            session = DashboardActivity.session;
        }
        // Uses the child fragment manager so the page fragments are nested inside this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The order of the addFrag calls fixes the tab order: index 0 is Overview and index 8 is
        // Groups, and each student page reads the id from getArguments().
        adapter.addFrag(TaskStudentInfoFragment.newInstance(session,getArguments().getString("studentid")), "Overview");
        adapter.addFrag(TaskGridStudentProfileFragment.newInstance(session,getArguments().getString("studentid")), "Student Profile");
        adapter.addFrag(TaskGridStudentPaymentFragment.newInstance(session,getArguments().getString("studentid")), "Payments");
        adapter.addFrag(TaskGridStudentActivityFragment.newInstance(session,getArguments().getString("studentid")), "Student Activity");
        adapter.addFrag(TaskGridAppointmentActivityFragment.newInstance(session,getArguments().getString("studentid")), "Appointment");
        adapter.addFrag(TaskGridStudentEventsFragment.newInstance(session,getArguments().getString("studentid")), "Events");
        adapter.addFrag(TaskGridStudentArticleReadFragment.newInstance(session,getArguments().getString("studentid")), "Articles Read");
        adapter.addFrag(TaskGridStudentVideoWatchedFragment.newInstance(session,getArguments().getString("studentid")), "Videos Watched");
        // The Groups page receives the number 1 and the session but no student id.
        adapter.addFrag(GroupFragment.newInstance(1,session), "Groups");
        mViewPager.setAdapter(adapter);
        // Creates one tab per adapter page, labelled from getPageTitle.
        tabLayout.setupWithViewPager(mViewPager);
        return view;
    }


    /***
     * ViewPager Adapter
     **/
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel to mFragmentList, so position i in one list matches position i in the other;
         * addFrag keeps them aligned by appending to both.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for the position, which runs from 0 to getCount() - 1.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Every page is added in onCreateView before setAdapter, so the count never changes after
         * the ViewPager has read it.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


}
