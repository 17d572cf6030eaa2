/*
 * Shows a two-page, swipeable tab screen for groups: page 0 is an explore page and page 1 is a
 * channel list. A factory method puts its arguments in a Bundle and stores the session in a static
 * field that every instance shares. onCreateView then reads the optional group, sets up a vertical
 * list with dividers, and links the tab strip to the pager. Pages are created on demand by an
 * inner adapter through this fragment's child FragmentManager.
 */
package com.galnevo.converge.fragment.Group;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.Group.GroupModuleAdapter;
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.dataset.GroupListDataDetails;
import com.galnevo.converge.groupchannel.GroupChannelListFragment;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CustomViewPager;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupActivityFragment extends Fragment {
    /**
     * Each newInstance call overwrites this static field, so the latest call wins for every
     * instance; the explore page reads it when it is built.
     */
    public static SessionManagement mSession;
    private final String TAG = GroupActivityFragment.class.getSimpleName();
    /**
     * Static flag that onDestroy resets to false.
     */
    public static boolean tempdata;
    private Dialog mProgressDialog;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private GroupModuleAdapter groupModuleAdapter;
    private List<GroupListDataDetails> gList;
    private RelativeLayout rl_subscribe;
    ArrayList<Integer> imageIconList = new ArrayList<>();
    ArrayList<String> groupTitleList = new ArrayList<>();
    private Groups group = new Groups("");
    /**
     * Static, and replaced on every onCreateView, so it holds the pager from the most recently
     * created view.
     */
    public static CustomViewPager viewpagerGroupModule;
    TabLayout tabsGroupModule;
    String groupId = "";
    String questionId = "";

    /**
     * Puts groupId and questionId under string keys and leaves out "groups", so initialization
     * keeps its default empty Groups.
     */
    public static GroupActivityFragment newInstance(int sectionNumber, SessionManagement session, String groupId, String questionId) {
        GroupActivityFragment fragment = new GroupActivityFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        args.putString("groupId", groupId);
        args.putString("questionId", questionId);
        fragment.setArguments(args);
        mSession = session;
        return fragment;
    }

    /**
     * Puts the group under "groups", which initialization reads back into the group field.
     */
    public static GroupActivityFragment newInstance(int sectionNumber, SessionManagement session, Groups groupObj) {
        GroupActivityFragment fragment = new GroupActivityFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        args.putParcelable("groups", groupObj);
        fragment.setArguments(args);
        mSession = session;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_group_activity, container, false);
        // Sets the global current-module id before any child page is created.
        Constant.Current_module_id = "64";
        initialization(rootView);
        tabsGroupModule = (TabLayout) rootView.findViewById(R.id.tabsGroupModule);
        viewpagerGroupModule = (CustomViewPager) rootView.findViewById(R.id.viewpagerGroupModule);
        // The pages are added to this fragment's child FragmentManager.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        viewpagerGroupModule.setAdapter(sectionsPagerAdapter);
        // These two listeners link the views both ways: swiping the pager moves the tab indicator,
        // and tapping a tab moves the pager.
        viewpagerGroupModule.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabsGroupModule));
        tabsGroupModule.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpagerGroupModule));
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

        return rootView;
    }

    /**
     * If the arguments lack "groups", getParcelable returns null and the default stays. If there
     * are no arguments at all, getArguments() is null, the call throws, and the catch resets group
     * to a new empty Groups.
     */
    private void initialization(View view) {
        try
        {
            if (getArguments().getParcelable("groups") != null) {
                group = getArguments().getParcelable("groups");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            group = new Groups("");
        }

        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_group);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        rl_subscribe = (RelativeLayout) view.findViewById(R.id.rl_group_subscribe);
        // These lists are instance fields, so they keep their contents when onCreateView runs
        // again on the same fragment; clearing them stops entries from building up.
        imageIconList.clear();
        groupTitleList.clear();

        // Each inflate makes a new RecyclerView, so this adds exactly one divider per list.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onResume() {
        Constant.log(TAG, "onResume");
        super.onResume();

    }

    @Override
    public void onDestroy() {

        // Runs when the fragment is destroyed, not when only its view is torn down.
        tempdata = false;
        super.onDestroy();
    }

    /**
     * As a FragmentStatePagerAdapter it may drop off-screen pages and save their state, then call
     * getItem again to rebuild them.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            switch (position) {
                case 0:
                    // The explore page gets section number 1, the "Explore" title and the shared
                    // static session.
                    return GroupExploreFragment.newInstance(1, "Explore", mSession);
                case 1:
                    return GroupChannelListFragment.newInstance();
                // getItem returns null for any position other than 0 or 1; getCount keeps the
                // pager to those two positions.
                default:
                    break;

            }
            return null;
        }

        /**
         * This must match the number of getItem cases; raising it without adding a case would hand
         * the pager a null page.
         */
        @Override
        public int getCount() {
            // Show 2 total pages.
            return 2;
        }

    }
}
