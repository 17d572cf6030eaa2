/*
 * Shows a four-tab screen for application form filling: instructions, chat, a university list and
 * resources. Pages are built once in setupViewPager and handed to a list-backed adapter whose
 * titles name the tabs. onCreateView fills the pager before tying the tabs to it, then turns
 * paging off on the custom pager.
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

public class ApplicationFormFillingActivityFragment extends Fragment {
    private TabLayout mTabLayout;
    private CustomViewPager mViewPager;
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Static and public, so the latest newInstance call sets the session used by every page of
     * every instance.
     */
    public static SessionManagement session;
    public ApplicationFormFillingActivityFragment() {
    }
    public static ApplicationFormFillingActivityFragment newInstance(int sectionNumber, SessionManagement session) {
        ApplicationFormFillingActivityFragment fragment = new ApplicationFormFillingActivityFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        ApplicationFormFillingActivityFragment.session = session;
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_application_form_filling_activity,
                container, false);
        mTabLayout = (TabLayout) rootView.findViewById(R.id.tabsCategory);
        mViewPager = (CustomViewPager) rootView.findViewById(R.id.viewpagerCategory);
        // Builds a session from the activity when none was passed in, before any page receives it.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        // The adapter must be set before setupWithViewPager, which creates the tabs from
        // getPageTitle; doing it later would leave no tabs.
        setupViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        mTabLayout.setupWithViewPager(mViewPager);
        // Paging is turned off only after the tabs are wired, through the custom pager's own
        // switch.
        mViewPager.setPagingEnabled(false);
        return rootView;
    }
    /**
     * The fragment and title lists grow together in addFrag, so index n of each describes the same
     * page.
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
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The add order sets the tab order, from Instructions at 0 to Resources at 3.
        adapter.addFrag(InstructionFragment.newInstance(9, session, "5"), "Instructions");
        adapter.addFrag(new VisaFinanceChatFragment(), "Chatbox");
        adapter.addFrag(ApplicationFormFillingUniversityListFragment.newInstance(session), "University List");
        adapter.addFrag(new VisaFinanceResourceFragment(), "Resources");
        viewPager.setAdapter(adapter);
    }
}
