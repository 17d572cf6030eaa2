/*
 * Hosts the loan module's tabbed screen. onCreate reads the cached dashboard module list for the
 * current student and keeps, from each module, the first entry whose machine name matches
 * Constant.loan_machin_name. loadJson then builds the tabs from the first kept entry's tab
 * sections and hands the enabled ones to a FragmentAdapter on a ViewPager2. Tab selection and page
 * changes are wired to follow each other, and moduleID_loan is static and read by
 * ApplyLoanFragment when it builds its adapter.
 */
package com.galnevo.converge.activity.LoanModule;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.DashboardData;
import com.galnevo.converge.dataset.DashboardModule;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    ViewPager2 pager2;
    FragmentAdapter adapter;
    ArrayList<DashboardModule> response = new ArrayList<>();
    List<DashboardData> dashboardData = new ArrayList<>();
    Context context;
    SessionManagement session;
    TextView txtheader;
    ImageView img_bck, search;
    JSONArray jsonArraytabSection;

    String module_id="", module_name="";
    public static String moduleID_loan = "106";



    public static TabLayout tabLayout;
    private int tabCount = 0;
    JSONArray jsonArraytabSectionnew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_loan);
            context=this;
        session = new SessionManagement(this);
        try {
            // The cache key is "slider" followed by the student id; a null result leaves response
            // empty.
            if (Constant.getArrayDashboardModuleList("slider"+session.getStudentId(), context) != null){
                response.addAll(Constant.getArrayDashboardModuleList("slider"+session.getStudentId(), context));
            }
            dashboardData.clear();
            // The break keeps at most one entry per module, matched case-insensitively; a module
            // with no match adds nothing.
            for (int i = 0; i < response.size(); i++) {
                for (int j = 0; j < response.get(i).getData().size(); j++) {
                    Constant.log("nanasaheb", response.get(i).getData().get(j).getMachineName());
                    if (response.get(i).getData().get(j).getMachineName().equalsIgnoreCase(Constant.loan_machin_name)) {
                        dashboardData.add(response.get(i).getData().get(j));
                        break;
                    }
                }
            }

            tabLayout = findViewById(R.id.tab_layout);
            pager2 = findViewById(R.id.view_pager2);

            // From here context is the application context, and loadJson passes that context to
            // FragmentAdapter.
            context = getApplicationContext();
            txtheader = findViewById(R.id.txtheader);
            img_bck = findViewById(R.id.img_bck);
            search = findViewById(R.id.search);
            img_bck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            txtheader.setText("Education Loan Advisor");
            search.setVisibility(View.GONE);


            loadJson();

            // The two listeners drive each other's widget: selecting a tab moves the pager, and
            // settling on a page selects its tab.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    pager2.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            pager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    tabLayout.selectTab(tabLayout.getTabAt(position));
                }
            });

        }catch (Exception e){
            Constant.log("Crash: ",e.getMessage());
        }
    }

    private void loadJson() {
        try {
            // Only the first kept entry is used; if none matched, get(0) throws, the catch logs
            // it, and no tabs or adapter are set.
            jsonArraytabSection = new JSONArray(dashboardData.get(0).getTabSections());
            try {
                module_id=dashboardData.get(0).getId();
                module_name=dashboardData.get(0).getName();
            }catch (Exception e){}

            // Tab mode uses the unfiltered section count: exactly one section gives fixed tabs
            // that fill the width, while two or more give scrollable tabs even if fewer of them
            // are enabled.
            if (jsonArraytabSection.length()==1) {
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }else {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            jsonArraytabSectionnew = new JSONArray();
            for (int lm = 0; lm < jsonArraytabSection.length(); lm++) {

                JSONObject jObjectVideo = jsonArraytabSection.getJSONObject(lm);
                String title = jObjectVideo.getString("title");
                String status = jObjectVideo.getString("status");

                // Example: sections A (status "true"), B ("false") and C ("TRUE") give tabs A and
                // C, two objects in jsonArraytabSectionnew and a tabCount of 2. A section lacking
                // "title" or "status" throws, which ends the loop in the catch, keeps the tabs
                // added so far and sets no adapter.
                if (status.equalsIgnoreCase("true")) {
                    tabLayout.addTab(tabLayout.newTab().setText(title));
                    jsonArraytabSectionnew.put(jsonArraytabSection.getJSONObject(lm));
                    tabCount++;
                }
            }
            FragmentManager fm = getSupportFragmentManager();
            adapter = new FragmentAdapter(fm, getLifecycle(), context,jsonArraytabSectionnew, txtheader, module_id, module_name, tabCount);
            pager2.setAdapter(adapter);
        } catch (Exception e) {
            try {
                Log.e("TabJSON: ",String.valueOf(e));
            }catch (Exception ex){
                Constant.log("Crash: ",ex.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static tab layout only if it still points at this activity's view, so a newer
        // instance's reference survives.
        if (tabLayout != null && tabLayout == findViewById(R.id.tab_layout)) {
            tabLayout = null;
        }
        super.onDestroy();
    }


}
