/*
 * Shows a tabbed page of career or counsellor details built from intent extras: one tab per title
 * entry, then fixed Articles, Videos and Salaries tabs scoped by course_id and specialization_id.
 * All pages are created up front and handed to an inner FragmentStatePagerAdapter, which returns
 * them by position. getSalaryDetails swaps the pager for a detail fragment in a separate frame and
 * sets salarydetail. onBackPressed uses that flag to pop the detail and restore the pager before
 * falling back to normal back handling.
 */
package com.galnevo.converge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Salary;
import com.galnevo.converge.fragment.ArticleModuleWiseFragment;
import com.galnevo.converge.fragment.CareerSalaryDetailFragment;
import com.galnevo.converge.fragment.CareerSalaryFragment;
import com.galnevo.converge.fragment.CounsellorAboutFragment;
import com.galnevo.converge.fragment.TextFragment;
import com.galnevo.converge.fragment.VideoModuleWiseFragment;
import com.galnevo.converge.util.Constant;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CareerCounsellorReadInfoActivity extends BaseActivityNew {

    ImageView img_back, search;
    TextView txtheader;
    ViewPager mViewPager;
    String About_data = "";
    String Skill_data = "";
    FrameLayout mainframe;
    /**
     * True only while the salary detail frame is showing; getSalaryDetails sets it and
     * onBackPressed clears it.
     */
    boolean salarydetail = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_career_readinfo);
        // Written to the global Constant before any of the fragments below are created.
        Constant.Current_module_id = "3";
        Toolbar toolbar = findViewById(R.id.toolbar);
        img_back = toolbar.findViewById(R.id.img_bck);
        search = toolbar.findViewById(R.id.search);
        txtheader = toolbar.findViewById(R.id.txtheader);
        search.setVisibility(View.GONE);
        mainframe = findViewById(R.id.mainframe);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.viewpagerCategory);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        setSupportActionBar(toolbar);
        // The three lists are parallel: entry i of title, description and subviewable describes
        // one tab. Description must be at least as long as title, and subviewable must have an
        // entry at every non-about index; the title list is required because its size drives the
        // loop.
        ArrayList<String> titlelist = getIntent().getStringArrayListExtra("title");
        ArrayList<String> descrptionlist = getIntent().getStringArrayListExtra("description");
        ArrayList<String> subviewablelist = getIntent().getStringArrayListExtra("subviewable");
       if(getIntent().getStringExtra("toptitle")!=null){
           txtheader.setText(getIntent().getStringExtra("toptitle")) ;
       }
        for (int i = 0; i < titlelist.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titlelist.get(i)));
            // A title of "about" in any case gets the about fragment with the featured_image
            // extra, and subviewablelist is not read at that index.
            if (titlelist.get(i).equalsIgnoreCase("about")) {
                adapter.addFrag(CounsellorAboutFragment.newInstance(1, descrptionlist.get(i),getIntent().getStringExtra("featured_image")), titlelist.get(i));

            } else {
                adapter.addFrag(TextFragment.newInstance(1, descrptionlist.get(i), subviewablelist.get(i)), titlelist.get(i));

            }
        }
        tabLayout.addTab(tabLayout.newTab().setText("Articles"));
        tabLayout.addTab(tabLayout.newTab().setText("Videos"));
        tabLayout.addTab(tabLayout.newTab().setText("Salaries"));
        // Added after the loop, so these three pages always take the last three positions.
        adapter.addFrag(ArticleModuleWiseFragment.newInstance(1, session, getIntent().getStringExtra("course_id"), getIntent().getStringExtra("specialization_id")), "Articles");
        adapter.addFrag(VideoModuleWiseFragment.newInstance(1, session, getIntent().getStringExtra("course_id"), getIntent().getStringExtra("specialization_id")), "Videos");
        adapter.addFrag(CareerSalaryFragment.newInstance(1, session, getIntent().getStringExtra("course_id"), getIntent().getStringExtra("specialization_id")), "Salaries");
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);

        // setupWithViewPager rebuilds the tab row from the adapter's getPageTitle, so the labels
        // shown come from the titles passed to addFrag.
        tabLayout.setupWithViewPager(mViewPager);
        // Keeps up to five pages on each side of the current one in memory, instead of letting the
        // adapter destroy and recreate them during swipes.
        mViewPager.setOffscreenPageLimit(5);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the framework fragment manager. The else calls this class's onBackPressed,
                // which applies its salarydetail handling.
                if (getFragmentManager().getBackStackEntryCount() > 0) {
                    getFragmentManager().popBackStack();
                } else {
                    onBackPressed();

                }
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CareerCounsellorReadInfoActivity.this, SearchActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * The flag is set first because onBackPressed relies on it to reverse this swap; the detail
     * fragment goes onto the support back stack under "SalaryDetail".
     */
    public void getSalaryDetails(String headername, String color, String designation_nmae, List<Salary> salaryDetailslist) {
        salarydetail=true;
        mainframe.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.GONE);
        Fragment fragment = CareerSalaryDetailFragment.newInstance(1, session, headername, color, designation_nmae, salaryDetailslist);

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.mainframe, fragment);
        fragmentTransaction.addToBackStack("SalaryDetail");
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // While detail is shown, back pops the detail fragment from the back stack and swaps
        // visibility back.
        if (salarydetail) {
            getSupportFragmentManager().popBackStack();
            mainframe.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
              salarydetail=false;
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Keeps pre-built fragments and titles in two lists that addFrag extends in step, so position
     * n maps to the nth fragment added and its title.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the stored instance rather than creating a new one, so a page the state
            // adapter destroyed and requests again comes back as the same fragment object.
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
