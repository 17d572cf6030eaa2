/*
 * Shows a three-page tabbed screen (instructions, essay customisation and FAQs) with the ViewPager
 * and TabLayout kept in step by two listeners. The session and the pager are static fields:
 * newInstance sets the session, and onCreateView publishes the pager that the static setItemClick
 * then drives.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

public class CustomizedEssayFragment extends Fragment {
    FrameLayout fm;
    static SessionManagement session;
    ListView list;

    TabLayout tabLayout;

    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Static so setItemClick can reach it. Each new view overwrites it, and onDestroyView clears
     * it only while it is still that view's pager.
     */
    public static ViewPager mViewPager;

    private static final String ARG_SECTION_NUMBER = "section_number";
    public CustomizedEssayFragment() {
    }
    public static CustomizedEssayFragment newInstance(int sectionNumber, SessionManagement sess) {
        CustomizedEssayFragment fragment = new CustomizedEssayFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = sess;
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_customizedessay, container, false);
        mViewPager = (ViewPager) rootView.findViewById(R.id.univcontainer);
        fm = (FrameLayout) rootView.findViewById(R.id.mainframe);
        // Pages are managed by this fragment's child fragment manager.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        // The two listeners link both directions: swiping a page updates the selected tab, and
        // tapping a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        return rootView;
    }
    @Override
    public void onDestroyView() {
        // The identity check keeps a pager that a newer instance has published in the meantime.
        if (getView() != null && mViewPager == getView().findViewById(R.id.univcontainer)) {
            mViewPager = null;
        }
        super.onDestroyView();
    }
    /**
     * mViewPager must be non-null here, because no exception is caught. Names match
     * case-insensitively: for example, "Customised_Essays" selects page 1, "FAQ" selects page 2,
     * and any other name leaves the page as it is.
     */
    public static void setItemClick(String tabName)
    {
        if (tabName != null) {

            if (tabName.equalsIgnoreCase("essay") || tabName.equalsIgnoreCase("essays") || tabName.equalsIgnoreCase("customised_essay") || tabName.equalsIgnoreCase("customised_essays")) {
                mViewPager.setCurrentItem(1);
            }

            if (tabName.equalsIgnoreCase("faq") || tabName.equalsIgnoreCase("faqs")) {
                mViewPager.setCurrentItem(2);
            }
        }
    }
    /**
     * Creates each page on demand. Positions outside 0 to 2 return null, and getCount keeps
     * requests within that range.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return InstructionFragment.newInstance(position + 1 , session , "17");
                case 1:
                    return SOPCustomizationFragment.newInstance(1 , session , "17");
                case 2:
                    return FAQFragment.newInstanse(17, session, "Customised Essays");
            }
            return null;
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }

    }
}
