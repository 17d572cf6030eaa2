/*
 * Shows one module screen, chosen by the intent's "modulename" extra. Each loader sets the header
 * text and the global Constant.Current_module_id, then replaces R.id.mainframe with a
 * VisaFragment, LORFragment or CustomisedEssayModuleFragment. The layout's pager and tab strip are
 * hidden and the frame is shown, so only that single fragment is visible. The toolbar back arrow
 * pops a back-stack entry when one exists and otherwise leaves the screen. The pager is published
 * through a public static field, which onDestroy clears only while it still points at this
 * activity's own view.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.CustomisedEssayModuleFragment;
import com.galnevo.converge.fragment.LORFragment;
import com.galnevo.converge.fragment.VisaFragment;
import com.galnevo.converge.util.Constant;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("deprecation")
public class VisaModuleActivity extends BaseActivityNew {
    ImageView img_back, search;
    TextView txtheader;
    /**
     * Public and static so that other classes can reach this pager without an instance.
     */
    public static ViewPager mViewPager;
    TabLayout tabLayout;
    FrameLayout fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lor);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        img_back = (ImageView) toolbar.findViewById(R.id.img_bck);
        search = (ImageView) toolbar.findViewById(R.id.search);
        txtheader = (TextView) toolbar.findViewById(R.id.txtheader);
        mViewPager = (ViewPager) findViewById(R.id.univcontainer);
        // This screen uses the frame rather than the pager and tabs, so those are hidden and the
        // frame is made visible.
        mViewPager.setVisibility(View.GONE);
        fm = (FrameLayout) findViewById(R.id.mainframe);
        fm.setVisibility(View.VISIBLE);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        txtheader.setText("Visa");
        // The extra must be present, because a null value would throw here. The values are
        // compared case-insensitively, and since they are distinct at most one loader runs.
        if (getIntent().getStringExtra("modulename").equalsIgnoreCase("visa")) {
            getVisaList();
        }

        if (getIntent().getStringExtra("modulename").equalsIgnoreCase("customized")) {
            getCustomizedList();
        }
        if (getIntent().getStringExtra("modulename").equalsIgnoreCase("additional")) {
            getAdditionalList();
        }
        if (getIntent().getStringExtra("modulename").equalsIgnoreCase("lor")) {
            getLORList();
        }
        // This is an exact match, so "lord" does not trigger the "lor" branch above. Both branches
        // load LORFragment with different mode strings.
        if (getIntent().getStringExtra("modulename").equalsIgnoreCase("lord")) {
            getLORDList();
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getFragmentManager().getBackStackEntryCount() > 0) {
                    getFragmentManager().popBackStack();
                } else {
                    // The qualified super is needed inside the anonymous listener to reach the
                    // activity superclass's back handling.
                    VisaModuleActivity.super.onBackPressed();
                }
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VisaModuleActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
        // The search icon is hidden, so its click listener only fires if the icon is made visible
        // again.
        search.setVisibility(View.GONE);
        // After this block the notification flag is false in every case. Group "6" with no
        // notification already has it false, and every other combination clears it.
        if (!session.getUserGroup().equalsIgnoreCase("6")|| Constant.notification) {
            Constant.notification=false;
        }
    }

    @Override
    public void onDestroy() {
        // The reference check leaves the static field alone if a newer instance has already
        // replaced it with its own pager.
        if (mViewPager != null && mViewPager == findViewById(R.id.univcontainer)) {
            mViewPager = null;
        }
        super.onDestroy();
    }

    private void getVisaList() {
        // Visa is the only module here that uses "71"; the LOR, LORD and essay loaders all set
        // "9".
        Constant.Current_module_id = "71";
        txtheader.setText("Visa");
        Fragment fragment = new VisaFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // No addToBackStack call is made, so the back arrow finds no entry for this fragment and
        // leaves the activity.
        ft.replace(R.id.mainframe, fragment);
        VisaFragment.newInstance(1, session);
        ft.commit();
    }

    private void getLORList() {
        Constant.Current_module_id = "9";
        txtheader.setText("LOR");
        Fragment fragment = new LORFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.mainframe, fragment);
        // The "lor" mode string is the only difference from getLORDList, apart from the header
        // text.
        LORFragment.newInstance(1, "lor", session);
        ft.commit();
    }

    private void getLORDList() {
        Constant.Current_module_id = "9";
        txtheader.setText("LORD");
        Fragment fragment = new LORFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.mainframe, fragment);
        LORFragment.newInstance(1, "lord", session);
        ft.commit();
    }

    private void getCustomizedList() {
        Constant.Current_module_id = "9";
        txtheader.setText("Customized Essays");
        Fragment fragment = new CustomisedEssayModuleFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.mainframe, fragment);
        // The customized and additional loaders share one fragment class and differ only in this
        // mode string and in the header.
        CustomisedEssayModuleFragment.newInstance(1, session, "customized");
        ft.commit();
    }

    private void getAdditionalList() {
        Constant.Current_module_id = "9";
        txtheader.setText("Additional Essays");
        Fragment fragment = new CustomisedEssayModuleFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.mainframe, fragment);
        CustomisedEssayModuleFragment.newInstance(1, session, "additional");
        ft.commit();
    }

}
