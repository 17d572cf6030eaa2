/*
 * Shows the user's profile as seven swipeable tabs, each backed by a fragment that
 * SectionsPagerAdapter builds, and guards leaving the screen with an unsaved-changes dialog.
 * Public static flags and change lists hold edit state outside any instance, so it outlives this
 * activity. The up arrow and the back key both go through onBackPressed, which reads
 * isIsChangedProfileNew and then either finishes, or offers to discard the edits or to jump to the
 * first tab whose section flag is set. onDestroy clears the per-section flags, while the change
 * lists are only replaced by the discard button.
 */
package com.galnevo.converge.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.CourseCertificateDataDetail;
import com.galnevo.converge.dataset.EducationalDataDetail;
import com.galnevo.converge.dataset.ProfileDataDetail;
import com.galnevo.converge.dataset.TestDataDetail;
import com.galnevo.converge.dataset.WorkDataDetail;
import com.galnevo.converge.fragment.ProfileAlertsFragment;
import com.galnevo.converge.fragment.ProfileCoursesAndCertificationFragment;
import com.galnevo.converge.fragment.ProfileEducationFragment;
import com.galnevo.converge.fragment.ProfileFragment;
import com.galnevo.converge.fragment.ProfileInterestAreaFragment;
import com.galnevo.converge.fragment.ProfileTestDetailFragment;
import com.galnevo.converge.fragment.ProfileWorkExperienceFragment;
import com.galnevo.converge.util.Constant;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class ProfileActivity extends BaseActivityNew {
    private final String TAG = ProfileActivity.class.getSimpleName();
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Read by onBackPressed to decide whether to warn before leaving; within this class only the
     * discard button sets it back to false, and onDestroy leaves it unchanged.
     */
    public static boolean isIsChangedProfileNew = false;
    public ViewPager mViewPager;
    /**
     * The discard button replaces each of these static lists with a new empty list rather than
     * clearing it, so any object still holding the old list keeps its contents.
     */
    public static ArrayList<EducationalDataDetail> interestChangeList = new ArrayList<>();
    public static ArrayList<String> educationChangeList = new ArrayList<>();
    public static ArrayList<TestDataDetail> testChangeList = new ArrayList<>();
    public static ArrayList<WorkDataDetail> workXpChangeList = new ArrayList<>();
    public static ArrayList<CourseCertificateDataDetail> courseChangeList = new ArrayList<>();
    public static TextView title;
    /**
     * These are per-section dirty flags; the order of checks in the dialog's OK handler decides
     * which tab is shown when several are true. onDestroy resets all seven, including
     * isNetworkChanged, which selects no tab.
     */
    public static boolean isEducationChanged = false, isChangedWorkExp = false, isChangedProfile = false,
            isAreaChanged = false, isNetworkChanged = false, isChangedTest = false, isChangedCourses = false;
    public static TabLayout tabLayout;
    ProfileDataDetail responseList;
    Dialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        title = toolbar.findViewById(R.id.toolbar_title);
        title.setText("My Profile");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mViewPager = findViewById(R.id.container);
        // Create an adapter that knows which fragment should be shown on each page
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Set up the ViewPager with the sections adapter.
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The two listeners keep tabs and pages in step both ways: swiping a page selects its tab,
        // and tapping a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // With seven pages, a limit of six on each side keeps every page's fragment alive
        // whichever page is current, so the state adapter does not destroy pages the user has
        // left.
        mViewPager.setOffscreenPageLimit(6);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // The toolbar's up arrow takes the same unsaved-changes path as the back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onBackPressed() {
        Constant.log(TAG, "Education: " + isIsChangedProfileNew);
        if (isIsChangedProfileNew) {
            final Dialog dialog_message = new Dialog(ProfileActivity.this);
            dialog_message.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_message.setCancelable(false);
            dialog_message.setContentView(R.layout.dialog_twobutton_old_layout);
            dialog_message.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView txt_header = dialog_message.findViewById(R.id.txt_header);
            txt_header.setText("Alert");
            txt_header.setVisibility(View.GONE);
            TextView txt_message = dialog_message.findViewById(R.id.txt_message);
            txt_message.setVisibility(View.VISIBLE);
            txt_message.setText("You have not saved your changes. Do you want to save your changes?");
            // The positive button is labelled Cancel and discards the edits: it clears the change
            // flag, swaps in empty change lists and closes the screen.
            Button btn_ok = dialog_message.findViewById(R.id.btn_positive);
            btn_ok.setText("Cancel");
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog_message.dismiss();
                    isIsChangedProfileNew = false;
                    interestChangeList = new ArrayList<>();
                    educationChangeList = new ArrayList<>();
                    testChangeList = new ArrayList<>();
                    workXpChangeList = new ArrayList<>();
                    courseChangeList = new ArrayList<>();
                    finish();
                }
            });
            // The negative button is labelled OK and keeps the user here, moving the pager to the
            // first dirty section in tab order 0 to 5. For example, with isAreaChanged and
            // isChangedTest both true it shows tab 1. If no section flag is set, the dialog simply
            // closes on the current tab.
            Button btn_cancel = dialog_message.findViewById(R.id.btn_negative);
            btn_cancel.setText("OK");
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog_message.dismiss();
                    if (isChangedProfile) {
                        mViewPager.setCurrentItem(0);
                    } else if (isAreaChanged) {
                        mViewPager.setCurrentItem(1);
                    } else if (isEducationChanged) {
                        mViewPager.setCurrentItem(2);
                    } else if (isChangedTest) {
                        mViewPager.setCurrentItem(3);
                    } else if (isChangedWorkExp) {
                        mViewPager.setCurrentItem(4);
                    } else if (isChangedCourses) {
                        mViewPager.setCurrentItem(5);
                    }
                }
            });

            dialog_message.show();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the per-section flags are reset here; isIsChangedProfileNew and the change lists
        // keep their values into the next launch.
        isEducationChanged = false;

        isChangedWorkExp = false;
        isChangedProfile = false;
        isAreaChanged = false;
        isNetworkChanged = false;
        isChangedCourses = false;
        isChangedTest = false;
    }

    /**
     * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Matches a page view to its fragment by identity, and returns false for a null object
            // instead of throwing.
            return object != null && ((Fragment) object).getView() == view;
        }

        @Override
        public Fragment getItem(int position) {
            // Each position maps to one section fragment, which receives position + 1 and the
            // session. Tab 0 therefore passes 1, and tab 6 (alerts) passes 7. Positions outside
            // 0–6 fall through to null, which getCount keeps from being requested.
            switch (position) {
                case 0:
                    return ProfileFragment.newInstance(position + 1, session);
                case 1:
                    return ProfileInterestAreaFragment.newInstance(position + 1, session);
                case 2:
                    return ProfileEducationFragment.newInstance(position + 1, session);
                case 3:
                    return ProfileTestDetailFragment.newInstance(position + 1, session);
                case 4:
                    return ProfileWorkExperienceFragment.newInstance(position + 1, session);
                case 5:
                    return ProfileCoursesAndCertificationFragment.newInstance(position + 1, session);
                case 6:
                    return ProfileAlertsFragment.newInstance(position + 1, session);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Defers to the base adapter, which returns null, so this adapter supplies no tab
            // labels.
            return super.getPageTitle(position);
        }

        /**
         * Must match the number of cases in getItem; at seven pages, the offscreen limit of six
         * still keeps every page loaded.
         */
        @Override
        public int getCount() {
            // Show 7 total
            return 7;
        }
    }
}
