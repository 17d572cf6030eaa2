/*
 * Builds a tabbed screen whose TabLayout is bound to a CustomViewPager holding nine child pages
 * through the inner adapter. The tab bar and pager are kept in static fields so that the static
 * setVisaMockItemClick can switch pages by name from other classes, and tabPosition is static
 * state that tab events here and the education-loan page both write. The session is created before
 * the pages because every page factory that takes a session receives it, and the adapter must be
 * filled before the tabs are bound so that they take its titles.
 */
package com.galnevo.converge.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.VisaOtherAssetsAdapter;
import com.galnevo.converge.dataset.VisaFinanceDataDetail;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CustomViewPager;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class VisaFinanceStatementsFragment extends Fragment {

    private SessionManagement mSession;
    private static final String TAG = VisaFinanceStatementsFragment.class.getSimpleName();
    /**
     * Static and assigned in onCreateView, so a name-based page switch made before any view exists
     * reaches a null pager; the catch in setVisaMockItemClick then prints the exception.
     */
    public static TabLayout mTabLayout;
    public static CustomViewPager mViewPager;
    /**
     * Index of the last selected or reselected tab, shared across instances;
     * VisaFinanceStmtEduLoanFragment sets it to 1 after each loan change.
     */
    public static int tabPosition = 0;
    private Dialog mProgressDialog;
    public VisaFinanceDataDetail visaFinanceDataDetail;

    private int intAdapPos = 0;

    CustomActivity mActivity;


    public VisaFinanceStatementsFragment() {
    }

    @SuppressLint("ValidFragment")
    public VisaFinanceStatementsFragment(CustomActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_visa_finance_statements, container, false);
        mTabLayout = view.findViewById(R.id.tabsVisaStatementCategory);
        mViewPager = view.findViewById(R.id.viewpagerVisaStatementCategory);
        mSession = new SessionManagement(getActivity());
        mTabLayout.setVisibility(View.VISIBLE);
        // The adapter is attached here, before setupWithViewPager, so the tabs are built from
        // getPageTitle.
        setupViewPager(mViewPager);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();

                // Reselecting any tab other than index 3 (Financial Statements) clears the static
                // FRAG_NAME and other_tot; reselecting index 3 keeps them.
                if (tabPosition != 3) {
                    VisaFinanceStmtLiqAssetFragment.FRAG_NAME = "";
                    VisaOtherAssetsAdapter.other_tot = 0;
                }
            }
        });

        // Users whose group is not "6" open on index 1 (Chatbox) instead of index 0
        // (Instructions).
        if (!mSession.getUserGroup().equalsIgnoreCase("6"))
            mViewPager.setCurrentItem(1);

        return view;
    }

    /**
     * Page order fixes the indices that setVisaMockItemClick and the tab check above rely on: 0
     * Instructions, 1 Chatbox, 2 Financial Questionnaire, 3 Financial Statements, 4 Gross Income,
     * 5 Resources, 6 Appointments, 7 Events, 8 FAQs. Inserting or moving a page shifts them all.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(InstructionFragment.newInstance(9, mSession, "20"), "Instructions");
        adapter.addFrag(CareerChatWithCounsellorFragment.newInstance(1, mSession, "20", "", "", "", "",
                "", Constant.taskgrid_id), "Chatbox");
        adapter.addFrag(CareerQuestionnaireFragment.newInstance(mSession, "20",
                "Visa Finance"), "Financial Questionnaire");
        adapter.addFrag(VisaFinanceStmtLiqAssetFragment.newInstance(mSession), "Financial Statements");
        adapter.addFrag(new VisaFinanceGrossIncomeFragment(), "Gross Income");
        adapter.addFrag(ResourcesFragment.newInstance(1, mSession,"20"), "Resources");
        adapter.addFrag(AppointmentActivityModuleWiseFragment.newInstance(1,
                mSession, "20"),
                "Appointments");
        adapter.addFrag(SeminarUpcomingFragment.newInstance(mSession, "20"),
                "Events");
        adapter.addFrag(FAQFragment.newInstanse(20, mSession,
                "Visa Finance"), "FAQs");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Matches the name case-insensitively against fixed page indices, so "Events", "event" or
     * "seminar" all select index 7. Only one branch can match a given name; an unknown name or
     * null leaves the page unchanged, and no name selects index 0.
     */
    public static void setVisaMockItemClick(String name) {
        if (name != null) {
            try {
                if (name.equalsIgnoreCase("chat")) {
                    mViewPager.setCurrentItem(1);
                }
                if (name.equalsIgnoreCase("questionnaire")) {
                    mViewPager.setCurrentItem(2);
                }
                if (name.equalsIgnoreCase("statement")) {
                    mViewPager.setCurrentItem(3);
                }
                if (name.equalsIgnoreCase("income")) {
                    mViewPager.setCurrentItem(4);
                }
                if (name.equalsIgnoreCase("resources")) {
                    mViewPager.setCurrentItem(5);
                }
                if (name.equalsIgnoreCase("appointment")) {
                    mViewPager.setCurrentItem(6);
                }
                if (name.equalsIgnoreCase("event") || name.equalsIgnoreCase("events") || name.equalsIgnoreCase("seminar")) {
                    mViewPager.setCurrentItem(7);
                }
                if (name.equalsIgnoreCase("faq")) {
                    mViewPager.setCurrentItem(8);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps two parallel lists that addFrag always grows together, so a page and its title share
     * an index. getItem returns the instance built in setupViewPager rather than creating a new
     * one.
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
}
