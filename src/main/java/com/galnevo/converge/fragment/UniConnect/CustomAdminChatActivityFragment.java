/*
 * Hosts a two-tab pager for a module: the first page is an admin chat list and the second a task
 * list, with the tab strip and pager kept in step. `newInstance` puts the session, module id and
 * module name into static fields, which the inner pager adapter reads when it builds the child
 * pages. A dashboard flag can open the second tab directly.
 */
package com.galnevo.converge.fragment.UniConnect;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.adapter.Group.GroupModuleAdapter;
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.dataset.GroupListDataDetails;
import com.galnevo.converge.groupchannel.AdminChatListFragment;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CustomViewPager;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomAdminChatActivityFragment extends Fragment {
    private final String TAG = CustomAdminChatActivityFragment.class.getSimpleName();
    /**
     * Static fields written by `newInstance` and read by `SectionsPagerAdapter.getItem`, so they
     * are shared by every instance.
     */
    public static SessionManagement mSession;
    public static String moduleName = "";
    public static String moduleid = "";
    public static CustomViewPager viewpagerGroupModule;
    /**
     * Both lists are cleared in `initialization` and never filled here.
     */
    ArrayList<Integer> imageIconList = new ArrayList<>();
    ArrayList<String> groupTitleList = new ArrayList<>();
    private Groups group = new Groups("");

    private GroupModuleAdapter groupModuleAdapter;
    private List<GroupListDataDetails> gList;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private Dialog mProgressDialog;
    private RelativeLayout rl_subscribe;

    TabLayout tabsGroupModule;

    String groupId = "";
    String questionId = "";

    public static boolean tempdata;

    /**
     * The `type` argument becomes `moduleName`; the "groups" argument is stored as null.
     */
    public static CustomAdminChatActivityFragment newInstance(int index, String type, String moduleid, SessionManagement session) {
        CustomAdminChatActivityFragment fragment = new CustomAdminChatActivityFragment();
        Bundle b = new Bundle();
        b.putInt("section_number", index);
        b.putParcelable("groups", null);
        fragment.setArguments(b);
        mSession = session;
        CustomAdminChatActivityFragment.moduleid = moduleid;
        CustomAdminChatActivityFragment.moduleName = type;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_admin_chat_activity, container, false);

        // Sets the shared current module id before any child page is created.
        Constant.Current_module_id = "64";
        initialization(root);

        tabsGroupModule = (TabLayout) root.findViewById(R.id.tabsGroupModule);

        viewpagerGroupModule = (CustomViewPager) root.findViewById(R.id.viewpagerGroupModule);
        // Uses the child fragment manager so the pages belong to this fragment rather than the
        // activity.
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        viewpagerGroupModule.setAdapter(mSectionsPagerAdapter);

        // These two listeners keep the tabs and pager in step both ways: swiping moves the tab
        // indicator, and tapping a tab moves the pager.
        viewpagerGroupModule.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabsGroupModule));
        tabsGroupModule.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpagerGroupModule));

        // One-shot dashboard flag: it opens the second page and is cleared, so later instances
        // start on the first page.
        if (DashboardActivity.daily_task) {
            viewpagerGroupModule.setCurrentItem(1);
            DashboardActivity.daily_task = false;
        }

        // This listener reads the tab position but does nothing with it.
        tabsGroupModule.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return root;
    }

    /**
     * Prepares a vertical list with divider lines; no adapter is attached here.
     */
    private void initialization(View root) {

        mRecyclerView = root.findViewById(R.id.rv_group);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        rl_subscribe = root.findViewById(R.id.rl_group_subscribe);
        imageIconList.clear();
        groupTitleList.clear();

        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onResume() {
        Constant.log(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Resets the static flag so the next instance starts with it false.
        tempdata = false;
        super.onDestroy();
    }

    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Position 0 builds the chat list for `moduleName`; position 1 builds the task page with
         * index 1 and the static module name, id and session. Any other position returns null, but
         * `getCount` limits the pager to 0 and 1.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return AdminChatListFragment.newInstance(moduleName);
                case 1:
                    return UndirectTaskFragment.newInstance(1, moduleName, moduleid, mSession);
            }
            return null;
        }

        @Override
        public int getCount() {
            // Must match the number of cases in `getItem`.
            return 2;
        }

    }
}
