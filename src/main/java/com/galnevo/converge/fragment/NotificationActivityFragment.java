/*
 * Builds the notification screen's category tabs and their pages. On view creation it first reads
 * up to ten stored tabs for the current user from the local Realm store, and only when none come
 * back does loadTab ask the server. loadTab merges the returned categories, saves them, reads them
 * back from the store, and adds only the tabs and pages not already present. Each category becomes
 * a TabLayout tab and a NotificationListFragment page held by ViewPagerAdapter, and the pager is
 * then attached to the tab row. The session and the selected tab are kept in static fields shared
 * by every instance, and a notification sync is started on every view creation.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.ArticleAdapter;
import com.galnevo.converge.dataset.ArticlesDataDetail;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.LoadNotificationsData;
import com.galnevo.converge.dataset.NotificationTab;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.BackgroundApi.BackgroundApiCalling;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.DatabaseHelper;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivityFragment extends Fragment {
    private final String TAG = NotificationActivityFragment.class.getSimpleName();
    private static final String ARG_SECTION_NUMBER = "section_number";
    ViewPager mViewPager;
    ViewPagerAdapter adapter;
    DatabaseHelper db;
    TabLayout tabLayout;
    ArticleAdapter articleAdapter;
    private List<ArticlesDataDetail> articlesDataDetailsList = new ArrayList<>();
    private List<NotificationTab> articlesContenGroupList = new ArrayList<>();
    /**
     * PageNo is sent as the page of the first server request. Entries is how many tabs are read
     * from the store at a time, 10 here.
     */
    private int PageNo = 1;
    private int Entries = 10;
    private boolean loading = true;
    LinearLayoutManager linearLayoutManager;
    /**
     * Holds the tabs read from the store. It is cleared and refilled, or appended to, after each
     * server response, and articlesContenGroupList is rebuilt from it before tabs and pages are
     * made.
     */
    List<NotificationTab> contentGroupBackground = new ArrayList<>();
    /**
     * Assigned by loadTab and handed to each page created afterwards. Pages built from stored tabs
     * in onCreateView receive it before loadTab has assigned it on this instance.
     */
    Dialog mProgressDialog;
    /**
     * Static, so every instance sees the session from the latest newInstance call. onCreateView
     * creates one from the activity when it is still null.
     */
    private static SessionManagement session;
    private static String tab_select = "";

    /**
     * Each successful response appends one NotificationTab per merged category here, and the whole
     * list is then passed to insertAllGroupTabData.
     */
    ArrayList<NotificationTab> contentGroupArrayList = new ArrayList<>();


    public NotificationActivityFragment() {
        // required empty public constructor
    }

    /**
     * The section number and module id go into the arguments bundle, which is kept when the
     * fragment is re-created. The session and selected tab go into static fields instead of the
     * bundle.
     */
    public static NotificationActivityFragment newInstance(int sectionNumber, String mModuleId, SessionManagement sS, String seltabst) {
        NotificationActivityFragment fragment = new NotificationActivityFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString("module_id", mModuleId);
        fragment.setArguments(args);
        session = sS;
        tab_select = seltabst;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_articles_activity, container, false);
        Constant.Current_module_id = "0";
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpagerCategory);
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        contentGroupBackground = new ArrayList<>();
        // Reads stored tabs for the current user id starting at position 0, at most Entries of
        // them, so at most 10 here.
        contentGroupBackground = BaseActivityNew.realmOperationBackground.fetchPageWiseNotificationTab(Constant.getUserIds(), 0, this.Entries);
        Constant.log(TAG, "First Con Tym Datannnnnnnn: " + contentGroupBackground.size());
        // When the store returns tabs, the screen is built without any request; loadTab runs only
        // when nothing was stored.
        if (contentGroupBackground != null && contentGroupBackground.size() > 0) {
            for (int i = 0; i < contentGroupBackground.size(); i++) {
                articlesContenGroupList.add(contentGroupBackground.get(i));
            }
            for (int i = 0; i < articlesContenGroupList.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(articlesContenGroupList.get(i).getName()));
            }

            for (int i = 0; i < articlesContenGroupList.size(); i++) {
                // Each page receives its index, the tab (its name and id go into the page's
                // arguments), the shared session and the current progress dialog.
                adapter.addFrag(NotificationListFragment.newInstance(i, articlesContenGroupList.get(i), session, mProgressDialog), articlesContenGroupList.get(i).getName());

            }
            mViewPager.setAdapter(adapter);
            mViewPager.setCurrentItem(0);
            // setupWithViewPager rebuilds the tab row from the adapter's page titles, so the
            // visible titles end up being those passed to addFrag.
            tabLayout.setupWithViewPager(mViewPager);
            // An offscreen limit equal to the tab count keeps every page alive once created,
            // instead of only its neighbours.
            mViewPager.setOffscreenPageLimit(articlesContenGroupList.size());
        } else {
            loadTab(String.valueOf(PageNo), String.valueOf(Entries), "", "0");
        }
        // Runs on every view creation, whichever branch built the tabs.
        BackgroundApiCalling.callNotificationSyncApi(getActivity());
        return view;
    }


    /**
     * Only pageNo reaches the request, together with an empty group filter. Entries is a String
     * that shadows the field and is parsed as the store page size. A loadmore of "0" replaces the
     * tab lists; any other value appends the next stored page after the tabs already held.
     */
    private void loadTab(String pageNo, String Entries, String filter, String loadmore) {
        try {
            // onResponse hides the dialog and shows the tab row again whatever the status;
            // onFailure only hides the dialog.
            tabLayout.setVisibility(View.GONE);
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LoadNotificationsData> call = apiService.loadNotificationsnew(session.getTokenId(),
                    session.getUserId(), session.getUserGroup(), "", pageNo);
            // Retrofit's enqueue runs the call off the main thread and, on Android, delivers the
            // callbacks on the main thread, so the views can be changed directly inside them.
            call.enqueue(new Callback<LoadNotificationsData>() {
                @Override
                public void onResponse(Call<LoadNotificationsData> call, Response<LoadNotificationsData> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    tabLayout.setVisibility(View.VISIBLE);
                    int statusCode = response.code();
                    // A 401 hands the parsed error and the session to Constant.getToken; the
                    // request is not repeated here.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);

                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            if (response.body().tabCategories != null) {
                                // Merging into one LinkedHashMap keeps first-seen key order and
                                // leaves one entry per id. With [{"1":"A"},{"2":"B","1":"C"}] the
                                // result is {"1":"C","2":"B"}: a repeated key keeps its place but
                                // takes the later name. New keys inside one map follow HashMap
                                // iteration order.
                                LinkedHashMap<String, String> tabName = new LinkedHashMap<>();
                                for (HashMap<String, String> hm : response.body().tabCategories) {
                                    tabName.putAll(hm);
                                    Constant.log("nnanana", tabName.toString());
                                }

                                for (Map.Entry<String, String> n : tabName.entrySet()) {
                                    NotificationTab nc = new NotificationTab();
                                    nc.setUser_id(Constant.getUserIds());
                                    nc.setId(n.getKey());
                                    nc.setName(n.getValue());
                                    Constant.log("nanana", n.getValue());
                                    contentGroupArrayList.add(nc);
                                }

                                // Tabs are saved first and then read back, so the tabs shown come
                                // from the store rather than directly from this response.
                                BaseActivityNew.realmOperationBackground.insertAllGroupTabData(contentGroupArrayList);
                                List<NotificationTab> contentGroupArrayList1 = new ArrayList<>();
                                // With "0", both lists are cleared and refilled from the first
                                // stored page. For example, 12 stored tabs with Entries "10"
                                // yields 10 tabs.
                                if (loadmore.equalsIgnoreCase("0")) {
                                    contentGroupBackground.clear();
                                    articlesContenGroupList.clear();
                                    List<NotificationTab> contentGroupArrayList = BaseActivityNew.realmOperationBackground.fetchPageWiseNotificationTab(Constant.getUserIds(), 0, Integer.parseInt(Entries));
                                    for (int i = 0; i < contentGroupArrayList.size(); i++) {
                                        contentGroupBackground.add(contentGroupArrayList.get(i));

                                    }
                                } else {
                                    // This local list shadows the field of the same name; the
                                    // qualified this reference reads the field's size as the start
                                    // position. With 10 tabs held, the read starts at position 10
                                    // and the result is appended.
                                    RealmList<NotificationTab> articlesContenGroupList = BaseActivityNew.realmOperationBackground.fetchPageWiseNotificationTab(Constant.getUserIds(), NotificationActivityFragment.this.articlesContenGroupList.size(),
                                            Integer.parseInt(Entries));
                                    contentGroupBackground.addAll(articlesContenGroupList);
                                }
                                // articlesContenGroupList is made a copy of
                                // contentGroupBackground, so both hold the same tabs in the same
                                // order.
                                articlesContenGroupList.clear();
                                for (int i = 0; i < contentGroupBackground.size(); i++) {
                                    articlesContenGroupList.add(contentGroupBackground.get(i));
                                }

                                Constant.log("size11", String.valueOf(articlesContenGroupList.size()));
                                // A tab is added only when no existing tab has the same name,
                                // ignoring case, so a repeated response adds only new names. For
                                // example, an existing "All" and an incoming "all" adds nothing.
                                for (int i = 0; i < articlesContenGroupList.size(); i++) {
                                    boolean requiredTab = true;
                                    if (tabLayout.getTabCount() > 0) {
                                        Constant.log(TAG, "Notification Tab Name" + articlesContenGroupList.get(i).getName());
                                        for (int j = 0; j < tabLayout.getTabCount(); j++) {
                                            Constant.log(TAG, "Tab Name: " + tabLayout.getTabAt(j).getText().toString());
                                            if (tabLayout.getTabAt(j).getText().toString().equalsIgnoreCase(articlesContenGroupList.get(i).getName())) {
                                                requiredTab = false;
                                                break;
                                            }
                                        }
                                        if (requiredTab) {
                                            tabLayout.addTab(tabLayout.newTab().setText(articlesContenGroupList.get(i).getName()));
                                        }
                                    } else {
                                        tabLayout.addTab(tabLayout.newTab().setText(articlesContenGroupList.get(i).getName()));
                                    }
                                }
                            }
                            if (adapter == null) {
                                adapter = new ViewPagerAdapter(getChildFragmentManager());
                            }
                            if (response.body().tabCategories != null) {
                                // While the adapter is empty, a page is added with no checks.
                                // After that, a page is skipped when its id is null or empty, or
                                // when any of the first adapter.getCount() tabs has its name. With
                                // one page and tabs All and Exam, Exam is compared only with tab 0
                                // (All), so its page is added.
                                for (int i = 0; i < articlesContenGroupList.size(); i++) {
                                    boolean requiredFrag = true;
                                    if (adapter.getCount() > 0) {
                                        for (int j = 0; j < adapter.getCount(); j++) {
                                            Constant.log(TAG, "Adapter ID: " + articlesContenGroupList.get(i).getId());
                                            // A tab without an id is never given a page
                                            if (articlesContenGroupList.get(i).getId() == null || articlesContenGroupList.get(i).getId().isEmpty()
                                                    || tabLayout.getTabAt(j).getText().toString().equalsIgnoreCase(articlesContenGroupList.get(i).getName())) {
                                                requiredFrag = false;
                                                break;
                                            }

                                        }
                                        if (requiredFrag) {
                                            adapter.addFrag(NotificationListFragment.newInstance(i, articlesContenGroupList.get(i), session, mProgressDialog), articlesContenGroupList.get(i).getName());
                                        }
                                    } else {
                                        adapter.addFrag(NotificationListFragment.newInstance(i, articlesContenGroupList.get(i), session, mProgressDialog), articlesContenGroupList.get(i).getName());
                                    }
                                }
                            }
                            // Setting the adapter again after addFrag makes the pager read the new
                            // page count, because addFrag does not notify the adapter of changes.
                            mViewPager.setAdapter(adapter);
                            mViewPager.setCurrentItem(0);
                            tabLayout.setupWithViewPager(mViewPager);
                            mViewPager.setOffscreenPageLimit(articlesContenGroupList.size());

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    }
                }


                @Override
                public void onFailure(Call<LoadNotificationsData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    t.printStackTrace();
                    // On a network failure no tabs or pages are created, and only the dialog is
                    // hidden.
                    Constant.hideProgressBar(mProgressDialog);

                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or queuing the call and hides the dialog,
            // which may already be showing.
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Keeps pages and titles in two parallel lists that addFrag keeps index-aligned, so
     * getPageTitle(i) names getItem(i). getItem returns the stored instance rather than building a
     * new one.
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
