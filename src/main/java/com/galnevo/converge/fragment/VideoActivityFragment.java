/*
 * Shows video categories as tabs in a ViewPager, with one VideoListFragment page per category.
 * onCreateView first reads a page of categories from the local store through
 * BaseActivityNew.realmOperationBackground. If that returns any, it builds the tabs directly;
 * otherwise it calls loadVideos. loadVideos fetches categories from the server, puts a "Featured"
 * entry first, stores the list locally, reads it back and adds tabs for names not already shown.
 * The session and the tab index to open are static, set by newInstance and shared by every
 * instance.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.VideoNewAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.VideoCategoryDataDetail;
import com.galnevo.converge.dataset.VideoData;
import com.galnevo.converge.dataset.VideoDataDetail;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the tab strip, the pager and two category lists; categoryDataDetailList is kept as a copy
 * of videoCategoryBackground and decides which tabs get built.
 */
public class VideoActivityFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Static, so every instance uses the session passed to the latest newInstance call;
     * onCreateView creates a new SessionManagement only while this is still null.
     */
    private static SessionManagement session;
    private final String TAG = VideoActivityFragment.class.getSimpleName();
    Dialog mProgressDialog;
    TabLayout tabLayout;
    ViewPager mViewPager;
    ViewPagerAdapter adapter;
    private List<VideoDataDetail> videoDataDetailList = new ArrayList<>();
    private List<VideoCategoryDataDetail> categoryDataDetailList = new ArrayList<>();
    private VideoNewAdapter videoNewAdapter;
    /**
     * Static tab index kept as decimal text; empty keeps the pager's first page, otherwise the
     * value goes through Integer.parseInt, so it must be numeric.
     */
    private static String tab_select="";


    List<VideoCategoryDataDetail> videoCategoryBackground = new ArrayList<>();
    /**
     * Entries is the page size for both the local query and the request, so at most 10 categories
     * are read back per load; PageNo starts at 1 for the server, while the local query starts at
     * offset 0.
     */
    int PageNo = 1, Entries = 10, tabPosition = 0;

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static VideoActivityFragment newInstance(int sectionNumber, SessionManagement splash,String get_tab_select) {
        VideoActivityFragment fragment = new VideoActivityFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        // Writes the static fields rather than the arguments bundle, so a fragment recreated by
        // the system sees whatever the last call stored.
        session = splash;
        tab_select=get_tab_select;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_videos_activity, container, false);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        mViewPager = (ViewPager) rootView.findViewById(R.id.viewpagerCategory);
        Constant.Current_module_id = "0";
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        videoCategoryBackground = new ArrayList<>();
        // Reads up to Entries categories for the current user from offset 0 of the local store; a
        // non-empty result means an earlier server load was stored.
        videoCategoryBackground = BaseActivityNew.realmOperationBackground.fetchPageWiseCategoryData(Constant.getUserIds(), 0, Entries);
        Constant.log(TAG, "First Con Tym Data: " + videoCategoryBackground.size());
        if (videoCategoryBackground != null && videoCategoryBackground.size() > 0) {
            for (int i = 0; i < videoCategoryBackground.size(); i++) {
                categoryDataDetailList.add(videoCategoryBackground.get(i));
            }
            for (int i = 0; i < categoryDataDetailList.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(categoryDataDetailList.get(i).getName()));
                // Tab i and adapter page i are added together so titles and pages stay aligned;
                // here the list fragment gets section number i + 1 along with the category id.
                adapter.addFrag(VideoListFragment.newInstance(i + 1, categoryDataDetailList.get(i).getId(), session, mProgressDialog), categoryDataDetailList.get(i).getName());
            }
            // The adapter is attached before tab_select is applied and before setupWithViewPager,
            // so the chosen page is already current when the tabs are bound to the pager.
            mViewPager.setAdapter(adapter);
            if (!tab_select.isEmpty()) {
                mViewPager.setCurrentItem(Integer.parseInt(tab_select));
            }
            tabLayout.setupWithViewPager(mViewPager);
            // A limit equal to the category count keeps every category page alive from any
            // position instead of recreating off-screen ones.
            mViewPager.setOffscreenPageLimit(categoryDataDetailList.size());
        } else {
            // Nothing stored yet: ask the server for page 1 of 10 with no search text and
            // isViewMore "0", which makes loadVideos replace the lists rather than append.
            loadVideos(String.valueOf(PageNo), String.valueOf(Entries), "", "0");
        }
        return rootView;
    }


    /**
     * Enqueues an asynchronous featured-videos request with the session token, student id, version
     * details and paging values; tabs are built only later, when a 200 response arrives.
     * isViewMore "0" rebuilds the lists from offset 0; any other value reads the next slice after
     * the categories already held.
     */
    private void loadVideos(final String PageNo, final String Entries, String searchValue, final String isViewMore) {

        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // VersionDetails must hold at least two entries, sent as the two version parameters.
            String[] VersionDetails = Constant.getVersionDetails(getActivity());
            final Call<VideoData> loadItems = apiInterface.loadFeatredVideos(session.getTokenId(), session.getStudentId(),
                    "", PageNo, Entries, VersionDetails[0], VersionDetails[1], searchValue, isViewMore);
            loadItems.enqueue(new Callback<VideoData>() {
                @Override
                public void onResponse(Call<VideoData> call, Response<VideoData> response) {
                    int statusCode = response.code();
                    // A 401 passes the parsed error to Constant.getToken; the call is not retried
                    // here, and no tabs are built because only 200 continues.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            if (response.body().getCategory() != null) {
                                Constant.log(TAG, "Category" + new Gson().toJson(response.body().getCategory()));


                                ArrayList<VideoCategoryDataDetail> allCategoryList = new ArrayList<>();
                                // A built-in Featured category with an empty id is placed first in
                                // the list written to the store.
                                VideoCategoryDataDetail adCategory = new VideoCategoryDataDetail();
                                adCategory.setName("Featured");
                                adCategory.setId("");
                                adCategory.setIs_country("0");
                                adCategory.setSort_order("");
                                adCategory.setUser_id(Constant.getUserIds());
                                allCategoryList.add(adCategory);

                                for (int i = 0; i < response.body().getCategory().size(); i++) {
                                    VideoCategoryDataDetail catData = response.body().getCategory().get(i);
                                    catData.setUser_id(Constant.getUserIds());
                                    allCategoryList.add(catData);
                                    // Sequence is set after add and still takes effect, because
                                    // the list holds the same object; server order gives sequence
                                    // 0, 1, 2 and so on.
                                    catData.setSequence(i);
                                }

                                // Categories are written to the local store and then read back a
                                // page at a time, so the tabs follow the stored data and the
                                // Entries limit rather than the raw response.
                                BaseActivityNew.realmOperationBackground.insertAllCategoryData(allCategoryList);
                                List<VideoCategoryDataDetail> videoCategoryData = new ArrayList<>();
                                if (isViewMore.equalsIgnoreCase("0")) {
                                    videoCategoryBackground.clear();
                                    categoryDataDetailList.clear();
                                    videoCategoryData = BaseActivityNew.realmOperationBackground.fetchPageWiseCategoryData(Constant.getUserIds(), 0, Integer.parseInt(Entries));
                                    for (int i = 0; i < videoCategoryData.size(); i++) {
                                        videoCategoryBackground.add(videoCategoryData.get(i));
                                    }
                                } else {
                                    // The offset is the count already held: with 10 categories
                                    // shown, this reads entries 10 to 19 and appends them.
                                    videoCategoryData = BaseActivityNew.realmOperationBackground.fetchPageWiseCategoryData(Constant.getUserIds(), categoryDataDetailList.size(), Integer.parseInt(Entries));
                                    videoCategoryBackground.addAll(videoCategoryData);
                                }
                                Constant.log(TAG, "Data Con from Server: " + response.body().getCategory().size());
                                Constant.log(TAG, "Data Con from Array: ContentList: " + categoryDataDetailList.size() + " Entries: " + Entries);
                                Constant.log(TAG, "Data Con from Db: " + videoCategoryData.size());

                                // Rebuilt as a copy of videoCategoryBackground, which holds every
                                // category loaded so far.
                                categoryDataDetailList.clear();
                                for (int i = 0; i < videoCategoryBackground.size(); i++) {
                                    categoryDataDetailList.add(videoCategoryBackground.get(i));
                                }
                                for (int i = 0; i < categoryDataDetailList.size(); i++) {
                                    if (tabLayout.getTabCount() > 0) {
                                        Constant.log(TAG, "Article Tab Name: " + categoryDataDetailList.get(i).getName());
                                        // add a tab only when no existing tab has the same name
                                        boolean isTabExist = true;
                                        // Names are compared by tab text, ignoring case, so two
                                        // categories whose names differ only in case share one
                                        // tab; existing tabs are never removed.
                                        for (int j = 0; j < tabLayout.getTabCount(); j++) {
                                            Constant.log(TAG, "Tab Name: " + tabLayout.getTabAt(j).getText().toString());
                                            if (tabLayout.getTabAt(j).getText().toString().equalsIgnoreCase(categoryDataDetailList.get(i).getName())) {
                                                isTabExist = false;
                                                break;
                                            }
                                        }
                                        if (isTabExist) {
                                            tabLayout.addTab(tabLayout.newTab().setText(categoryDataDetailList.get(i).getName()));
                                            // In this path the section number is i, the category's
                                            // position in the list, not i + 1 as in onCreateView.
                                            adapter.addFrag(VideoListFragment.newInstance(i, categoryDataDetailList.get(i).getId(), session, mProgressDialog), categoryDataDetailList.get(i).getName());
                                        }
                                    } else {
                                        // With no tabs yet, every category gets a tab without any
                                        // name check.
                                        tabLayout.addTab(tabLayout.newTab().setText(categoryDataDetailList.get(i).getName()));
                                        adapter.addFrag(VideoListFragment.newInstance(i, categoryDataDetailList.get(i).getId(), session, mProgressDialog), categoryDataDetailList.get(i).getName());
                                    }
                                }
                            }
                            if (adapter == null) {
                                adapter = new ViewPagerAdapter(getChildFragmentManager());
                            }
                            // Setting the adapter again and calling setupWithViewPager rebuilds
                            // the tab strip from the adapter's page titles.
                            mViewPager.setAdapter(adapter);
                            if (!tab_select.isEmpty()) {
                                mViewPager.setCurrentItem(Integer.parseInt(tab_select));
                            }
                            tabLayout.setupWithViewPager(mViewPager);
                            mViewPager.setOffscreenPageLimit(categoryDataDetailList.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    }
                }

                @Override
                public void onFailure(Call<VideoData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    t.printStackTrace();
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Pager adapter over a list of fragments built ahead of time; FragmentStatePagerAdapter may
     * destroy and restore pages, but getItem returns the stored instance for each position.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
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
         * Appends to both lists together so index n gives a fragment and its title; nothing
         * removes entries, so the pages only grow.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the text that setupWithViewPager puts on each tab.
            return mFragmentTitleList.get(position);
        }
    }

}
