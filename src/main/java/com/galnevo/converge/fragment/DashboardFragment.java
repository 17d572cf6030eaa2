/*
 * Hosts a two-page dashboard in a CustomViewPager: an application-process page that receives
 * notification routing details, and a home page. The longer newInstance stores those details in
 * fields of the new fragment, and the adapter passes them to ApplicationProcessFragment when it
 * builds page 0. The session is a static field shared with both pages, and onCreateView rebuilds
 * it from the activity when it is null.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galnevo.converge.R;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CustomViewPager;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DashboardFragment extends Fragment
{
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private final String TAG =DashboardFragment.class.getSimpleName();

    private static final String ARG_SECTION_NUMBER = "section_number";
    static SessionManagement session;

    public CustomViewPager mViewPager;
    public TabLayout mTabLayout;
    static Dialog mProgressDialog;


    List<String> data = new ArrayList<String>();

    /**
     * Empty-string defaults give page 0 non-null values when the shorter newInstance is used.
     */
    String notification_module = "", lor_id = "", sop_id = "", sub_module_id = "", university_id = "", sop_doc_type = "";
    Boolean is_appointment_notification = false;
    public DashboardFragment()
    {

    }

    /**
     * Returns a new fragment, not this one. Only the section number goes into the arguments
     * bundle, and the session goes to the shared static field.
     */
    public DashboardFragment newInstance( int sectionNumber , SessionManagement sess )
    {
        DashboardFragment fragment = new DashboardFragment();
        Bundle args = new Bundle();
        args.putInt( ARG_SECTION_NUMBER , sectionNumber );
        fragment.setArguments( args );
        session = sess;
        return fragment;
    }
    /**
     * Only the section number is kept in the arguments bundle; the routing values live in plain
     * fields of the returned fragment. The module name is lowercased, so "LOR" becomes "lor", and
     * a null name keeps the empty default. The other values are copied as given, including nulls.
     */
    public DashboardFragment newInstance( int sectionNumber , SessionManagement sess , String notification_module , String lor_id , String sop_id ,  String university_id , String sop_doc_type , String sub_module_id, Boolean is_appointment_notification)
    {
        DashboardFragment fragment = new DashboardFragment();
        Bundle args = new Bundle();
        args.putInt( ARG_SECTION_NUMBER , sectionNumber );
        fragment.setArguments( args );
        session = sess;
        if (notification_module != null) {
            fragment.notification_module = notification_module.toLowerCase();
        }
        fragment.lor_id = lor_id;
        fragment.sop_doc_type = sop_doc_type;
        fragment.university_id = university_id;
        fragment.sub_module_id = sub_module_id;
        fragment.sop_id = sop_id;
        fragment.is_appointment_notification = is_appointment_notification;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        mTabLayout = (TabLayout) rootView.findViewById(R.id.tabsGPACategory);
        mViewPager = (CustomViewPager) rootView.findViewById(R.id.viewpagerGPACategory);
        // Using the child fragment manager makes the page fragments belong to this fragment.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        // Handles a fragment created without newInstance, where the static session was never
        // assigned.
        if(session==null)
        {
            session = new SessionManagement(getActivity());
        }
        Constant.log(TAG, "Notification module:"+notification_module);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    public class SectionsPagerAdapter extends FragmentStatePagerAdapter
    {

        public SectionsPagerAdapter( FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Page 0 receives every routing field and page 1 only the session; any other position
            // returns null, which the count of 2 keeps out of reach.
            switch ( position )
            {
                case 0:
                        return ApplicationProcessFragment.newInstance( position+1 , session , notification_module, lor_id, sop_id, university_id, sop_doc_type, sub_module_id);
                case 1:
                        return DashboardHomeFragment.newInstance( 1 , session );
            }
            return null;
        }

        @Override
        public int getCount()
        {
            return 2;
        }

    }

}
