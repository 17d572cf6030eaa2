/*
 * Hosts a chain of university-application fragments in one frame and moves the user to a page of
 * an outer view pager once a step ends. onCreate reads From, univId and moduleid from the intent,
 * shows univId as the toolbar title and adds the country fragment as the first back-stack entry.
 * epartner_universitiescourseFragment replaces that fragment with the course-selection fragment.
 * The four remaining public methods each select a pager page and close this activity, and req_From
 * decides which pager they drive.
 */
package com.galnevo.converge.activity.Uniconnect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.dataset.unidirect.UniDirectUniversityApply;
import com.galnevo.converge.fragment.UniConnect.ParUniversitiesCoursesSelectedragment;
import com.galnevo.converge.fragment.UniConnect.Partner_UniversitiesCountryFragment;
import com.galnevo.converge.fragment.UniConnect.UnidirectActivityFragment;

import java.util.List;

public class UniversityApplyNowActivity extends BaseActivityNew {
    String tab_select = "";
    /**
     * Holds the "From" extra. The value "dashboard", in any case, sends page changes to
     * UnidirectActivityFragment's pager; any other value sends them to CustomActivity's pager.
     */
    String req_From = "";
    TextView toolbar_title;
    ImageView img_back;
    String univId = "";
    String moduleid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourm);
        Toolbar toolbar = (Toolbar) findViewById(R.id.seminartoolbar);
        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        img_back = (ImageView) toolbar.findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (getIntent() != null) {
            req_From = getIntent().getStringExtra("From");
            univId = getIntent().getStringExtra("univId");
            moduleid = getIntent().getStringExtra("moduleid");
        }

        toolbar_title.setText(univId);

        Fragment fragment = new Partner_UniversitiesCountryFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.dashboardmainframe, fragment, "univcorsesdetail");
        // Putting the first fragment on the back stack lets onBackPressed pop it and then close
        // the activity once the count reaches zero.
        transaction.addToBackStack("univcorsesdetail");
        Partner_UniversitiesCountryFragment.newInstance(1, session, univId, req_From, moduleid);
        transaction.commit();
    }

    /**
     * Replaces the frame with the course fragment and pushes a second back-stack entry, so a back
     * press returns to the country fragment instead of closing.
     */
    public void epartner_universitiescourseFragment(List<UniDirectUniversityApply.Data> courses_list, String uniCountry, String univId) {

        Fragment fragment = new ParUniversitiesCoursesSelectedragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.dashboardmainframe, fragment, "univcoursesdetail");
        transaction.addToBackStack("univcoursesdetail");
        ParUniversitiesCoursesSelectedragment.newInstance(1, session, courses_list, uniCountry, univId);
        transaction.commit();

    }

    /**
     * Selects page 2. Only the non-dashboard path also makes CustomActivity's tab layout visible.
     */
    public void eApplicationFragment(String from) {
        if (req_From.equalsIgnoreCase("dashboard")) {
            UnidirectActivityFragment.mViewPager.setCurrentItem(2);
        } else {
            CustomActivity.mTabLayout.setVisibility(View.VISIBLE);
            CustomActivity.mViewPager.setCurrentItem(2);
        }
        finish();
    }

    public void eMyAppStatusFragment(String message) {
        if (req_From.equalsIgnoreCase("dashboard")) {
            UnidirectActivityFragment.mViewPager.setCurrentItem(5);
        } else {
            CustomActivity.mViewPager.setCurrentItem(5);
        }
        finish();
    }

    public void eMydocumentFragment(String applicationId, String univName) {
        // finish() only schedules the activity to end, so the page switch below still runs in this
        // call.
        finish();
        if (req_From.equalsIgnoreCase("dashboard")) {
            UnidirectActivityFragment.mViewPager.setCurrentItem(4);
        } else {
            CustomActivity.mViewPager.setCurrentItem(4);
        }
    }

    public void eChatFragment(String message) {
        if (req_From.equalsIgnoreCase("dashboard")) {
            UnidirectActivityFragment.mViewPager.setCurrentItem(3);
        } else {
            CustomActivity.mViewPager.setCurrentItem(3);
        }
        finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super pops the top fragment first. Example: with the country and course fragments
        // stacked (count 2), back leaves 1 and the activity stays; with only the country fragment,
        // back leaves 0 and finish() runs.
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackCount < 1) {
            finish();
        }
    }
}
