/*
 * Hosts three tabs, for instructions, chat and resources, in a view pager that has
 * setPagingEnabled(false) applied. newInstance stores the session in a public static field, and
 * onCreateView builds one from the activity when none is set. That session is then handed to the
 * instruction tab, which is created for module "13". Pages and tab titles are kept in two lists
 * that the inner adapter serves by position.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.util.CustomViewPager;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class InterviewAssistenceActivityFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    private CustomViewPager mViewPager;
    private TabLayout mTabLayout;
    public static SessionManagement session;
    LinearLayoutManager linearLayoutManager;
    RecyclerView mRecycler;
    /**
     * The section number goes into the arguments, while the session is shared through the static
     * field by every instance.
     */
    public static InterviewAssistenceActivityFragment newInstance(int sectionNumber, SessionManagement mSession) {
        InterviewAssistenceActivityFragment fragment = new InterviewAssistenceActivityFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = mSession;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_interview_assitance_activity, container, false);

        mTabLayout = (TabLayout) rootView.findViewById(R.id.tabsCategory);
        mViewPager=(CustomViewPager) rootView.findViewById(R.id.viewpagerCategory);
        // Covers a fragment recreated by the framework without newInstance, and must run before
        // setupViewPager, which passes the session on.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }

        // Setting the adapter first lets setupWithViewPager create one tab per page, titled from
        // getPageTitle.
        setupViewPager(mViewPager);
        mViewPager.setCurrentItem(0);

        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setPagingEnabled(false);

        return rootView;
    }

    private void setupViewPager(ViewPager viewPager)
    {
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Module id "13" reaches the instruction tab through its arguments, so it survives
        // recreation of that tab.
        adapter.addFrag(InstructionFragment.newInstance(9, session, "13"), "Instructions");
        adapter.addFrag(new VisaFinanceChatFragment(), "Chatbox");
        adapter.addFrag(new VisaFinanceResourceFragment(), "Resources");
        viewPager.setAdapter(adapter);
    }

    /**
     * Pages and titles sit in two lists kept parallel by addFrag, so index i gives both the page
     * and its tab title.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position is attached
            // yet, and then adds the instance stored in the list.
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
