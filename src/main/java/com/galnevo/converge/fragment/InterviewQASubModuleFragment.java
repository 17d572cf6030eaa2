/*
 * Hosts three question tabs in a ViewPager. Each tab is a child fragment built with the same
 * SessionManagement, created from the activity whenever this view is made. The nested adapter
 * keeps the fragments and their titles in two parallel lists filled by addFrag.
 * TabLayout.setupWithViewPager then names the tabs through getPageTitle.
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
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * The interview question sub-modules opened from the sample Q&A screen: personal interview,
 * group discussion and video questions, one tab each.
 */
public class InterviewQASubModuleFragment extends Fragment {

    public InterviewQASubModuleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_interview_qa_submodule, container, false);
        TabLayout mTabLayout = rootView.findViewById(R.id.tabsCategory);
        ViewPager mViewPager = rootView.findViewById(R.id.viewpagerCategory);
        // A new session object is made on each view creation and handed to every tab's
        // constructor.
        SessionManagement session = new SessionManagement(getActivity());

        // The child fragment manager makes the tabs belong to this fragment rather than to the
        // activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(new InterviewQAPersonalFragment(session), "Personal");
        adapter.addFrag(new InterviewQAGDFragment(session), "Group Discussion");
        adapter.addFrag(new InterviewQAVideoFragment(session), "Video");
        // All addFrag calls come before setAdapter, since the pager reads getCount when the
        // adapter is attached. setupWithViewPager then builds one tab per page from the titles.
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        return rootView;
    }

    /**
     * Index n in both lists belongs to the same tab. addFrag is the only writer and adds to both
     * lists, so they always have equal length.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance, so each position gives the same fragment object every
            // time it is asked.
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
}
