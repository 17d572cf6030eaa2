/*
 * Builds the loan module screen as tabs over a ViewPager2. onCreateView reads the dashboard module
 * list cached under "slider" plus the student id. From each module it keeps the first entry whose
 * machine name matches Constant.loan_machin_name, and loadJson turns the first kept entry's tab
 * sections into tabs and a FragmentAdapter. Only sections whose status is "true" become tabs, and
 * the same filtered array and count go to the adapter, so tab and page positions line up. The tab
 * layout, pager, session and launch source are static and shared by every instance.
 */
package com.galnevo.converge.activity.LoanModule;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

public class LoanMainFragment extends Fragment {

    public static TabLayout mTabLayout;
    public static ViewPager2 mViewPager;
    FragmentAdapter adapter;
    JSONArray jsonArraytabSection, jsonArraytabSectionnew;
    public static SessionManagement session;
    List<DashboardData> dashboardData = new ArrayList<>();
    public final List<Fragment> mFragmentList = new ArrayList<>();
    Context context;
    TextView txtheader;
    /**
     * Set only by newInstance; a fragment made through the empty constructor sees whatever values
     * were set last, or these empty defaults.
     */
    private static String moduleId = "", from = "";
    public static boolean unidirectfirst = false;
    private final String TAG = LoanMainFragment.class.getSimpleName();
    String module_id = "", module_name = "";
    private int tabPosition = 0;
    private int tabCount = 0;

    ArrayList<DashboardModule> response = new ArrayList<>();

    public LoanMainFragment() {

    }

    /**
     * Writes the session, source and module id into static fields rather than the arguments
     * bundle, so a later call overwrites them for every instance.
     */
    public static LoanMainFragment newInstance(int sectionNumber, SessionManagement ses, String modID, String from_notification) {
        LoanMainFragment fragment = new LoanMainFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        session = ses;
        from = from_notification;
        moduleId = modID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_loan_main, container, false);
        try {
            // Must run first, because it replaces the static session with one built from the
            // activity, and that session's student id forms the cache key below.
            initialization(rootView);
            if (Constant.getArrayDashboardModuleList("slider" + session.getStudentId(), getActivity()) != null) {
                response.addAll(Constant.getArrayDashboardModuleList("slider" + session.getStudentId(), getActivity()));
            }

            dashboardData.clear();
            // Take the first loan entry from each dashboard module
            for (int i = 0; i < response.size(); i++) {
                for (int j = 0; j < response.get(i).getData().size(); j++) {
                    Constant.log("nanasaheb", response.get(i).getData().get(j).getMachineName());
                    if (response.get(i).getData().get(j).getMachineName().equalsIgnoreCase(Constant.loan_machin_name)) {
                        // The break keeps only the first match per module. For example, three
                        // modules that each list the loan entry give three items, and loadJson
                        // uses only item 0.
                        dashboardData.add(response.get(i).getData().get(j));
                        break;
                    }
                }
            }
            loadJson();
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);

            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    mViewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // Selecting a tab that is already selected fires only onTabReselected, which
                    // does nothing, so the two listeners do not keep calling each other.
                    mTabLayout.selectTab(mTabLayout.getTabAt(position));
                }
            });

            // from is the static set in newInstance; "notification" opens the page at index 3 of
            // the filtered tabs.
            if (from.equalsIgnoreCase("notification")) {
                mViewPager.setCurrentItem(3);
            }

        } catch (Exception e) {
            Constant.log("LoanCrash: ", e.getMessage());
        }
        return rootView;
    }

    private void initialization(View rootView) {
        try {
            session = new SessionManagement(getActivity());
            mTabLayout = rootView.findViewById(R.id.tabLayout1);
            mViewPager = rootView.findViewById(R.id.view_pager21);
            context = rootView.getContext();
        } catch (Exception e) {
            Constant.log("Crash: ", e.getMessage());
        }
    }

    private void loadJson() {
        try {

            // Throws when no module carried the loan entry; the outer catch only logs, so no tabs
            // or adapter are set and the pager stays empty.
            jsonArraytabSection = new JSONArray(dashboardData.get(0).getTabSections());

            try {
                module_id = dashboardData.get(0).getId();
                module_name = dashboardData.get(0).getName();
            } catch (Exception ex) {

            }
            // The layout choice counts all sections, including disabled ones; for example, three
            // sections with only one enabled still give a scrollable strip.
            if (jsonArraytabSection.length() == 1) {

                mTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }

            // tabCount and jsonArraytabSectionnew grow in the same step, so the adapter's page
            // count equals the filtered array's length. A missing "title" or "status" throws and
            // aborts the whole setup.
            tabCount = 0;
            jsonArraytabSectionnew = new JSONArray();
            for (int i = 0; i < jsonArraytabSection.length(); i++) {
                JSONObject jsonObject = jsonArraytabSection.getJSONObject(i);
                String tabName = jsonObject.getString("title");
                if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(tabName));
                    jsonArraytabSectionnew.put(jsonArraytabSection.getJSONObject(i));
                    tabCount++;
                }

            }
            FragmentManager fragmentManager = getChildFragmentManager();
            adapter = new FragmentAdapter(fragmentManager, getLifecycle(), context, jsonArraytabSectionnew, txtheader, module_id, module_name, tabCount);
            mViewPager.setAdapter(adapter);

        } catch (Exception e) {
            try {
                Log.e("TabJSON: ", String.valueOf(e));
            } catch (Exception ex) {
                Constant.log("Crash: ", ex.getMessage());
            }
        }
    }

    @Override
    public void onDestroyView() {
        View root = getView();
        if (root != null) {
            // The statics are cleared only while they still point at this view's widgets, so a
            // newer instance that has already replaced them keeps its own.
            if (mTabLayout == root.findViewById(R.id.tabLayout1)) {
                mTabLayout = null;
            }
            if (mViewPager == root.findViewById(R.id.view_pager21)) {
                mViewPager = null;
            }
        }
        super.onDestroyView();
    }

}
