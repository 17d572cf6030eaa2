/*
 * Builds a tabbed pager for the "unidirect" dashboard module. onCreateView reads the cached
 * dashboard module list for the current student and keeps the first data entry whose machine name
 * matches. It then parses that entry's tab-section JSON into child fragments through
 * setupViewPager and the inner adapter. onResume can rebuild the same tabs through
 * getModuleTabsApp. The view references, session and launch source are static fields, so every
 * instance of this fragment shares them.
 */
package com.galnevo.converge.fragment.UniConnect;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.dataset.DashboardData;
import com.galnevo.converge.dataset.DashboardModule;
import com.galnevo.converge.fragment.FAQFragment;
import com.galnevo.converge.fragment.InstructionFragment;
import com.galnevo.converge.fragment.ResourcesFragment;
import com.galnevo.converge.groupchannel.ChatFragment;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Records the selected tab in tabPosition so that onResume can decide whether to rebuild the
 * pager.
 */
public class UnidirectActivityFragment extends Fragment {

    public static TabLayout mTabLayout ;
    public static ViewPager mViewPager;
    ViewPagerAdapter adapter;
    /**
     * Holds the pages that ViewPagerAdapter serves by index; the adapter's title list must stay
     * the same length and order.
     */
    public final List<Fragment> mFragmentList = new ArrayList<>();
    public static SessionManagement session;
    static Dialog mProgressDialog;

    ArrayList<DashboardModule> response = new ArrayList<>();
    List<DashboardData> dashboardData = new ArrayList<>();
    private final String TAG = UnidirectActivityFragment.class.getSimpleName();
    JSONArray jsonArraytabSection;
    String tabsection = "",module_id = "";
    private int tabPosition =0;
    /**
     * Launch source set by newInstance; the value "notification" opens the pager on its fourth
     * page.
     */
    private static String from ="";
    public UnidirectActivityFragment() {
        // Required empty public constructor
    }

    /**
     * Writes session and from into static fields rather than the argument bundle, so the latest
     * call overwrites them for every instance.
     */
    public static UnidirectActivityFragment newInstance(int sectionNumber, SessionManagement session, String from) {
        UnidirectActivityFragment fragment = new UnidirectActivityFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        UnidirectActivityFragment.session = session;
        UnidirectActivityFragment.from = from;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_unidirect_activity, container, false);

        initialization(rootView);
        // The cache key joins "slider" with the student id, so each student reads a separate
        // cached module list.
        if (Constant.getArrayDashboardModuleList("slider"+session.getStudentId(), getActivity())!=null)
            response.addAll(Constant.getArrayDashboardModuleList("slider"+session.getStudentId(), getActivity()));

        dashboardData.clear();
        // The inner loop breaks after the first "unidirect" match, so each module adds at most one
        // entry; only index 0 is used below.
        for (int i = 0; i < response.size(); i++) {
            for (int j = 0; j < response.get(i).getData().size(); j++) {

                Constant.log("nanasaheb", response.get(i).getData().get(j).getMachineName());
                if(response.get(i).getData().get(j).getMachineName().equalsIgnoreCase("unidirect")){

                    dashboardData.add(response.get(i).getData().get(j));
                    break;
                }
            }
        }

        mTabLayout.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);

        // Both selection and reselection store the position, so tabPosition always reflects the
        // last tab the user touched.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                Constant.log("nnnh", tab.toString());
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
            }
        });
        try {
            // An empty dashboardData throws IndexOutOfBoundsException here; the outer catch then
            // only logs it, and no tabs are built.
            jsonArraytabSection = new JSONArray(dashboardData.get(0).getTabSections());
            try{

                module_id = dashboardData.get(0).getId();
            }catch (Exception e) {}

            // One enabled section gives a single centred fixed tab; two or more make the strip
            // scrollable. The check counts every JSON entry, including disabled ones.
            if(jsonArraytabSection.length() == 1) {

                mTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            }else {
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            // A fresh adapter is needed before setupViewPager, because addFrag appends to its
            // title list.
            adapter = new ViewPagerAdapter(getChildFragmentManager());
            setupViewPager(mViewPager);
            mTabLayout.setupWithViewPager(mViewPager);
        } catch (Exception  e) {
            e.printStackTrace();
        }

        // Index 3 is the fourth page in the order built by setupViewPager; with fewer pages,
        // ViewPager clamps the index to the last page.
        if(from.equalsIgnoreCase("notification"))
            mViewPager.setCurrentItem(3);
        return rootView;
    }

    private void initialization(View rootView){
        // Replaces whatever session newInstance stored with one built from the host activity.
        session = new SessionManagement(getActivity());
        mTabLayout = (TabLayout) rootView.findViewById(R.id.tabsunidirect);
        mViewPager = (ViewPager) rootView.findViewById(R.id.viewpagerGPACategory22);
    }

    /**
     * Repeats the tab setup from onCreateView for onResume, without re-reading module_id, and then
     * hides the shared progress dialog.
     */
    private void getModuleTabsApp(){
        try {
            jsonArraytabSection = new JSONArray(dashboardData.get(0).getTabSections());
            if(jsonArraytabSection.length() == 1) {

                mTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            }else {
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            adapter = new ViewPagerAdapter(getChildFragmentManager());
            setupViewPager(mViewPager);
            mTabLayout.setupWithViewPager(mViewPager);
            Constant.hideProgressBar(mProgressDialog);
        } catch (Exception  e) {
            e.printStackTrace();
            Constant.log("nanasa", e.toString());
        }
    }

    /**
     * Tab order follows the JSON array order, because each element is tested against every known
     * value in turn. For example,
     * [{"value":"faqs","status":"true","title":"FAQ"},{"value":"resources","status":"false"}]
     * yields one FAQ page. optString returns "" for a missing key, so entries without value or
     * status match nothing.
     */
    private void setupViewPager(ViewPager viewPager) {
        Constant.log("array", jsonArraytabSection.toString());
        // Clearing the page list keeps it in step with the new adapter's empty title list.
        mFragmentList.clear();

        for (int i = 0; i < jsonArraytabSection.length(); i++) {
            try {
                if (jsonArraytabSection.getJSONObject(i).optString("value").equalsIgnoreCase("instructions") && jsonArraytabSection.getJSONObject(i).optString("status").equalsIgnoreCase("true")) {
                    adapter.addFrag(InstructionFragment.newInstance(9, session, module_id), jsonArraytabSection.getJSONObject(i).optString("title"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(i).optString("value").equalsIgnoreCase("partner_universities") && jsonArraytabSection.getJSONObject(i).optString("status").equalsIgnoreCase("true")) {
                    adapter.addFrag(PartnerUniversitiesFragment.newInstance(1, session, module_id,"dashboard"), jsonArraytabSection.getJSONObject(i).optString("title"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(i).optString("value").equalsIgnoreCase("unidirect_my_application") && jsonArraytabSection.getJSONObject(i).optString("status").equalsIgnoreCase("true")) {
                    adapter.addFrag(MyApplicationFragment.newInstance(1, session, module_id,"dashboard"), jsonArraytabSection.getJSONObject(i).optString("title"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(i).optString("value").equalsIgnoreCase("chatbox") && jsonArraytabSection.getJSONObject(i).optString("status").equalsIgnoreCase("true")) {
                    // The chat identifier has the form moduleid_<module_id>_userid_<studentId>,
                    // which scopes the chat to this module and student.
                    adapter.addFrag(ChatFragment.newInstance("moduleid"+"_"+module_id+"_userid_"+session.getStudentId(),module_id,"dashboard"), jsonArraytabSection.getJSONObject(i).optString("title"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(i).optString("value").equalsIgnoreCase("unidirect_my_documents") && jsonArraytabSection.getJSONObject(i).optString("status").equalsIgnoreCase("true")) {
                    adapter.addFrag(MyDocumentsFragment.newInstance(1, session,module_id,"dashboard" ), jsonArraytabSection.getJSONObject(i).optString("title"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(i).optString("value").equalsIgnoreCase("unidirect_application_status") && jsonArraytabSection.getJSONObject(i).optString("status").equalsIgnoreCase("true")) {
                    adapter.addFrag(ApplicationStatusFragment.newInstance(1, session, module_id,"dashboard"), jsonArraytabSection.getJSONObject(i).optString("title"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(i).optString("value").equalsIgnoreCase("faqs") && jsonArraytabSection.getJSONObject(i).optString("status").equalsIgnoreCase("true")) {
                    // Integer.parseInt throws NumberFormatException for a non-numeric module_id.
                    // The JSONException catch below does not handle it, so it leaves
                    // setupViewPager and the caller's catch logs it; pages after it are not added.
                    adapter.addFrag(FAQFragment.newInstanse(Integer.parseInt(module_id), session, "UniDirect"), jsonArraytabSection.getJSONObject(i).optString("title"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(i).optString("value").equalsIgnoreCase("resources") && jsonArraytabSection.getJSONObject(i).optString("status").equalsIgnoreCase("true")) {
                    adapter.addFrag(ResourcesFragment.newInstance(1, session,module_id), jsonArraytabSection.getJSONObject(i).optString("title"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The adapter is attached only after all pages are added, so getCount sees the final list.
        mViewPager.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuild the tabs only when returning on the first tab (or an unknown position)
        if(tabPosition != 1 && tabPosition != 2 && tabPosition != 3 && tabPosition != 4 && tabPosition != 5){
            // The static flag gates the rebuild and is then set true, so a false value skips
            // exactly one rebuild. The views are looked up through the activity because the static
            // fields may point at another instance's views.
            if(DashboardActivity.unidirectfirst){
                session = new SessionManagement(getActivity());
                mTabLayout = (TabLayout)getActivity(). findViewById(R.id.tabsunidirect);
                mViewPager = (ViewPager) getActivity().findViewById(R.id.viewpagerGPACategory22);

                mTabLayout.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                getModuleTabsApp();
            }
            DashboardActivity.unidirectfirst = true;
        }
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Gives the fragment an adapter before onCreateView runs; onCreateView and
        // getModuleTabsApp later replace it with a fresh one.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
    }

    /**
     * Serves pages from the outer fragment's mFragmentList and titles from its own list. addFrag
     * is the only method that adds to either list, which keeps the indices aligned.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance already built rather than a new one; an out-of-range position
            // throws IndexOutOfBoundsException.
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

        private final List<String> mFragmentTitleList = new ArrayList<>();

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
