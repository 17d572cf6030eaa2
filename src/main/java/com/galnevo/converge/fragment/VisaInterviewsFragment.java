/*
 * Hosts the visa interview section as three tabs, questionnaire, visa transcript and chat with
 * counsellor, held by a nested pager adapter built on the child fragment manager. onCreateView
 * fills the adapter first, then selects the starting tab, then links the TabLayout so it reads tab
 * titles from the adapter, and finally turns paging off on the custom pager.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.util.CustomViewPager;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class VisaInterviewsFragment extends Fragment {

    private TabLayout mTabLayout;
    private CustomViewPager mViewPager;
    /**
     * Starting tab index, 0 unless the int constructor was used; ViewPager clamps it, so 5 with
     * three tabs selects the last one.
     */
    private int intAdapPos = 0;
    private SessionManagement mSession;

    public VisaInterviewsFragment() {

    }

    public VisaInterviewsFragment(int intAdapPos) {
        this.intAdapPos = intAdapPos;
    }

    public VisaInterviewsFragment(SessionManagement mSession) {
        this.mSession = mSession;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_visa_interviews, container, false);

        mTabLayout = (TabLayout) rootView.findViewById(R.id.tabsVisaInterviewCategory);
        mViewPager = (CustomViewPager) rootView.findViewById(R.id.viewpagerVisaInterviewCategory);
        // Replaces any session given to the constructor, so the transcript tab always receives a
        // session built from the current activity.
        mSession = new SessionManagement(getActivity());
        // Must come before setCurrentItem, since ViewPager ignores a current-item request while it
        // has no adapter.
        setupViewPager(mViewPager);
        mViewPager.setCurrentItem(intAdapPos);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setPagingEnabled(false);

        return rootView;
    }


    /**
     * Keeps fragments and titles in two lists filled together by addFrag, so the same index gives
     * a page and its tab title.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager is used because these pages live inside this fragment rather
        // than directly in the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(new VisaInterviewQuestionnaireFragment(), "Questionnaire");
        adapter.addFrag(new VisaInterviewTranscriptFragment(mSession), "Visa Transcript");
        adapter.addFrag(new VisaInterviewChatFragment(), "Chat with Counsellor");
        viewPager.setAdapter(adapter);
    }
}
