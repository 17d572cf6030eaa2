/*
 * Shows interview help in one of two modes, chosen by whether the "AdapterPosition" intent extra
 * is present. With the extra, three fragments (questions and answers, assistance, mock scheduling)
 * appear as tabs over a pager that can't be swiped, and the selected tab's title goes into a
 * custom centered action bar title. Without it, the tabs are hidden and a single
 * InterviewAssistenceActivityFragment fills the main frame. loadFragment lets another screen be
 * shown over the pager and kept on the back stack. session is created in initialization and must
 * exist before setupViewPager or getList, which pass it to the fragments.
 */
package com.galnevo.converge.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.InterviewAssistanceFragment;
import com.galnevo.converge.fragment.InterviewAssistenceActivityFragment;
import com.galnevo.converge.fragment.InterviewSampleQandAFragment;
import com.galnevo.converge.fragment.InterviewScheduleMockFragment;
import com.galnevo.converge.util.CustomViewPager;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class InterviewAssistanceActivity extends BaseActivityNew {

    private CustomViewPager mViewPager;
    private TabLayout mTabLayout;
    ViewPagerAdapter pagerAdapter;
    private RelativeLayout rl_contentQA;
    private SessionManagement session;
    private String title = "";
    /**
     * Parsed from the "AdapterPosition" extra; only the value 0 is acted on, to set the first
     * tab's title.
     */
    private int intAdapPos = 0;
    /**
     * Custom action bar view that shows the screen title in place of the default title.
     */
    private TextView textViewTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_assistance);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        textViewTitle = new TextView(this);
        // title is still empty at this point. The "ATitle" value read below is applied to this
        // view once it is read.
        textViewTitle.setText(title);
        textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.textsizeLarge));
        textViewTitle.setSingleLine(false);
        textViewTitle.setMaxLines(1);
        textViewTitle.setTypeface(null, Typeface.NORMAL);
        textViewTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textViewTitle.setGravity(Gravity.CENTER);
        textViewTitle.setTextColor(getResources().getColor(R.color.white));
        // setDisplayOptions replaces all display flags with DISPLAY_SHOW_CUSTOM, which is why
        // home-as-up is enabled again just below.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textViewTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Null when the extra is missing, and TextView then shows empty text.
        title = getIntent().getStringExtra("ATitle");
        textViewTitle.setText(title);

        // Must run before either mode below, since both use the views and the session it sets up.
        initialization();

        if (getIntent().getStringExtra("AdapterPosition") != null) {
            // Integer.parseInt throws NumberFormatException for a non-numeric extra, and nothing
            // here catches it.
            intAdapPos = Integer.parseInt(getIntent().getStringExtra("AdapterPosition"));
            setupViewPager(mViewPager);
            // The pager always opens on the first tab, whatever the position value; with paging
            // disabled, tabs change only through the tab strip.
            mViewPager.setCurrentItem(0);
            mTabLayout.setupWithViewPager(mViewPager);
            mViewPager.setPagingEnabled(false);
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            // Only position 0 sets the title here; any other value leaves the "ATitle" text in
            // place until a tab is selected.
            if (intAdapPos == 0) {
                setActivityTitle(pagerAdapter.getPageTitle(0).toString());
            }
        } else {
            getList();
        }
        // Selecting or reselecting a tab sets the custom title to that tab's page title, so
        // position 2 gives "Scheduled a Mock Interview".
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setActivityTitle(pagerAdapter.getPageTitle(tab.getPosition()).toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setActivityTitle(pagerAdapter.getPageTitle(tab.getPosition()).toString());
            }
        });

    }

    /**
     * Single-fragment mode: hides the tabs and pager and shows the list fragment in the main frame
     * without adding it to the back stack.
     */
    private void getList() {
        mTabLayout.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        Fragment fragment = new InterviewAssistenceActivityFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace() is given this newInstance result, so it is what gets committed.
        fragment = InterviewAssistenceActivityFragment.newInstance(1, session);
        transaction.replace(R.id.mainframe, fragment);
        transaction.commit();

    }

    /**
     * Changes only the custom title view, not the action bar's own title.
     */
    public void setActivityTitle(String title) {
        this.textViewTitle.setText(title);
    }

    private void initialization() {
        mTabLayout = (TabLayout) findViewById(R.id.tabsCategory);
        mViewPager = (CustomViewPager) findViewById(R.id.viewpagerCategory);
        rl_contentQA = (RelativeLayout) findViewById(R.id.rl_content_interviewQA);
        // Stays hidden until loadFragment puts content in it.
        rl_contentQA.setVisibility(View.INVISIBLE);

        session = new SessionManagement(this);

    }

    /**
     * Hides the tabs and pager, shows the given fragment in the overlay container and adds the
     * transaction to the back stack.
     */
    public void loadFragment(Fragment fragment) {
        rl_contentQA.setVisibility(View.VISIBLE);
        mTabLayout.setVisibility(View.INVISIBLE);
        mViewPager.setVisibility(View.INVISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rl_content_interviewQA, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }


    private void setupViewPager(ViewPager viewPager) {

        // Fragments and titles are added in pairs, so one position indexes both lists, and the
        // order of the calls sets the tab order.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        pagerAdapter.addFrag(new InterviewSampleQandAFragment(session, this), "Questions and Answers");
        pagerAdapter.addFrag(new InterviewAssistanceFragment(session), "Interview Assistance");
        pagerAdapter.addFrag(new InterviewScheduleMockFragment(session), "Scheduled a Mock Interview");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Adapter over two parallel lists; FragmentPagerAdapter keeps the fragments it creates in the
     * manager and calls getItem only for a position that has none yet.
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

        /**
         * Appends to both lists together so their indices stay aligned.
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_interview, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The up arrow runs onBackPressed, which finishes the activity; the result of super is
            // still returned.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // finish() runs after super every time, so a press that super uses to pop a fragment added
        // by loadFragment also closes the activity.
        super.onBackPressed();
        finish();
    }
}
