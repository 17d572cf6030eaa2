/*
 * Builds a six-tab screen for one module. It puts a centred custom title in the action bar, fills
 * a pager with Instructions, Chatbox, Appointments, Events, Resources and FAQ fragments, and links
 * the pager to a tab strip. onCreate must call initialization before setupViewPager, because the
 * pager and session used there are assigned in initialization. The pager sits in a static field so
 * the static setItemClick can switch tabs by keyword without an instance, and getChat hides the
 * tabs to show a chat fragment in the main frame. The screen also writes the shared globals
 * Constant.Current_module_id and Constant.notification.
 */
package com.galnevo.converge.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.AppointmentActivityModuleWiseFragment;
import com.galnevo.converge.fragment.CareerChatWithCounsellorFragment;
import com.galnevo.converge.fragment.FAQFragment;
import com.galnevo.converge.fragment.InstructionFragment;
import com.galnevo.converge.fragment.ResourcesFragment;
import com.galnevo.converge.fragment.SeminarUpcomingFragment;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CustomViewPager;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Deprecation warnings are suppressed for calls such as Resources.getColor(int) and the
 * FragmentPagerAdapter(FragmentManager) constructor.
 */
@SuppressWarnings("deprecation")
public class VisaApplication extends BaseActivityNew {
    private TabLayout mResumeTabLayout;
    /**
     * Static so that setItemClick can reach it without an instance. It holds the pager of the most
     * recently created activity and stays null until onCreate has run initialization at least
     * once.
     */
    private static CustomViewPager mResumeViewPager;
    private int intAdapPos=0;
    private SessionManagement session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume);

        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A global shared with other screens; the same "19" is passed to each fragment below.
        Constant.Current_module_id ="19";
        TextView textView = new TextView(this);
        textView.setText("Visa Application");
        // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX to keep the size
        // from being scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsizeLarge));
        textView.setSingleLine(false);
        textView.setMaxLines(1);
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.white));

        // setDisplayOptions(int) replaces every display option with the given mask, which also
        // clears home-as-up; that is why home-as-up is enabled again below.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textView);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Remove default title text
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        initialization();
        // Needs the pager and session that initialization has just assigned; with the calls
        // swapped both would be null here.
        setupViewPager(mResumeViewPager);

            mResumeViewPager.setCurrentItem(0);

        // Runs after the adapter is set, so the tabs take their labels from getPageTitle.
        mResumeTabLayout.setupWithViewPager(mResumeViewPager);
        mResumeViewPager.setPagingEnabled(false);

        mResumeTabLayout.setVisibility(View.VISIBLE);
        mResumeViewPager.setVisibility(View.VISIBLE);
        // Opens Chatbox (index 1) for any user group other than "6", or when a notification flag
        // is pending, and then clears the flag. For example, group "6" with no notification stays
        // on Instructions (index 0).
        if (!session.getUserGroup().equalsIgnoreCase("6")|| Constant.notification) {
            mResumeViewPager.setCurrentItem(1);
            Constant.notification=false;
        }
    }

    private void initialization() {
        mResumeTabLayout = (TabLayout) findViewById(R.id.tabsCategory);
        mResumeViewPager = (CustomViewPager) findViewById(R.id.viewpagerCategory);
        session = new SessionManagement(VisaApplication.this);
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of addFrag calls fixes the page indices 0 to 5. setItemClick and onCreate use
        // those numbers, so reordering the tabs means updating both.
        adapter.addFrag(InstructionFragment.newInstance(1, session, "19"), "Instructions");
        adapter.addFrag(CareerChatWithCounsellorFragment.newInstance(1, session, "19", "", "", "", "", "", Constant.taskgrid_id), "Chatbox");
        adapter.addFrag(AppointmentActivityModuleWiseFragment.newInstance(1, session, "19"), "Appointments");
        adapter.addFrag(SeminarUpcomingFragment.newInstance(session, "19" ), "Events");

        adapter.addFrag(ResourcesFragment.newInstance(1, session,"19"), "Resources");
        // Unlike the other tabs, FAQ takes the module as an int and gets the screen title instead
        // of a fixed page argument.
        adapter.addFrag(FAQFragment.newInstanse(19, session, "Visa Application"), "FAQ");
        viewPager.setAdapter(adapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_resume, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow is handled the same way as the system back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() runs even when super only popped a fragment back-stack entry, such as the one
        // getChat adds, so back always closes this screen.
        finish();
    }

    /**
     * Keeps every fragment created up front in memory and serves them by position. Page count and
     * titles come from two lists that line up index by index.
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
         * Adds to both lists together so getItem(i) and getPageTitle(i) describe the same page.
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

    /**
     * Hides both the tab strip and the pager so that only the chat fragment placed in
     * R.id.mainframe is visible.
     */
    public void getChat() {
        mResumeTabLayout.setVisibility(View.GONE);
        mResumeViewPager.setVisibility(View.GONE);
        Fragment fragment = new CareerChatWithCounsellorFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.mainframe, fragment);
        // Adding to the back stack lets a back press remove the chat fragment. onBackPressed then
        // still finishes the activity.
        ft.addToBackStack("TaskManagerChat");
        CareerChatWithCounsellorFragment.newInstance(1, session, "14", "", "", "", "", "", Constant.taskgrid_id);
        ft.commit();
    }

    /**
     * Matches keywords case-insensitively. Each check is independent, so an unknown keyword leaves
     * the page unchanged and null does nothing. For example, "Events" or "seminar" selects index 3
     * (Events) and "faq" selects index 5. This requires that an instance has already set the
     * static pager.
     */
    public static void setItemClick(String chat) {
        if (chat != null) {
            if (chat.equalsIgnoreCase("chat")) {
                mResumeViewPager.setCurrentItem(1);
            }
            if (chat.equalsIgnoreCase("resources")) {
                mResumeViewPager.setCurrentItem(4);
            }
            if (chat.equalsIgnoreCase("appointment")) {
                mResumeViewPager.setCurrentItem(2);
            }
            if (chat.equalsIgnoreCase("event") || chat.equalsIgnoreCase("events") || chat.equalsIgnoreCase("seminar")) {
                mResumeViewPager.setCurrentItem(3);
            }
            if (chat.equalsIgnoreCase("faq")) {
                mResumeViewPager.setCurrentItem(5);
            }

        }
    }
}
