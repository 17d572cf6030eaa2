/*
 * Shows a three-page pager for additional essays: instructions, the essay page and FAQs. The pages
 * are built on demand by position, and pager and tabs are kept in step through a pair of
 * listeners, so swipes move the tab and tab taps move the pager. A static pager reference lets
 * setItemClick switch pages from outside by name.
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

public class AdditionalEssayFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Assigned by each newInstance call and read when pages are built, so every instance uses the
     * latest session.
     */
    static SessionManagement session;
    public static ViewPager mViewPager;
    TabLayout tabLayout;
    public AdditionalEssayFragment() {
    }
    public static AdditionalEssayFragment newInstance(int sectionNumber, SessionManagement session) {
        AdditionalEssayFragment fragment = new AdditionalEssayFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        AdditionalEssayFragment.session = session;
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_additionalessay,
                container, false);
        mViewPager = (ViewPager)rootView.findViewById(R.id.univcontainer);
        // Pages are registered with this fragment's child fragment manager.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        // The tabs are linked with listeners instead of setupWithViewPager, so this adapter
        // supplies no titles and the tabs in the layout stay as they are.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        return rootView;
    }
    @Override
    public void onDestroyView() {
        // Only the view's own pager is released, so a pager set by a newer instance stays
        // reachable.
        if (getView() != null && mViewPager == getView().findViewById(R.id.univcontainer)) {
            mViewPager = null;
        }
        super.onDestroyView();
    }
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            switch (position)
            {
                case 0:
                    return InstructionFragment.newInstance(position + 1, session, "51");
                case 1:
                    return SOPAdditionalFragment.newInstance(1, session);
                case 2:
                    return FAQFragment.newInstanse(51, session, "Additional Essays");
            }
            return null;
        }
        @Override
        public int getCount() {
            return 3;
        }
    }
    /**
     * Case-insensitive names map to index 1 (four essay spellings) or index 2 ("faq", "faqs");
     * when no view exists the pager is null, and the resulting exception is caught and printed.
     */
    public static void setItemClick(String view) {
        if (view != null) {
            try {
                if (view.equalsIgnoreCase("essay") || view.equalsIgnoreCase("essays") || view.equalsIgnoreCase("additional_essay") || view.equalsIgnoreCase("additional_essays")) {
                    mViewPager.setCurrentItem(1);
                }
                if (view.equalsIgnoreCase("faq") || view.equalsIgnoreCase("faqs")) {
                    mViewPager.setCurrentItem(2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
