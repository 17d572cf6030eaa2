/*
 * Shows articles grouped by content group, with one tab and one ArticleListFragment page per
 * group, and sends like and favourite requests for single articles. onCreateView first reads up to
 * Entries groups from BaseActivityNew.realmOperationBackground. If any exist, it builds tabs and
 * pages from them straight away. Otherwise loadFeaturedArticles fetches groups from the API,
 * writes them to that store behind a leading "Recent Articles" group, reads them back, and builds
 * tabs and pages from the result. likeArticle and makefavouriteArticle share the mProgressDialog
 * field and report results through articleAdapter and a Toast.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.ArticleAdapter;
import com.galnevo.converge.dataset.ArticlesDataDetail;
import com.galnevo.converge.dataset.ArticlesFeaturedData;
import com.galnevo.converge.dataset.ContentGroup;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.FaovouriteData;
import com.galnevo.converge.dataset.LOADLikeArticle;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.DatabaseHelper;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticlesActivityFragment extends Fragment {
    private final String TAG = ArticlesActivityFragment.class.getSimpleName();
    ViewPager mViewPager;
    TabLayout tabLayout;
    ViewPagerAdapter adapter;
    private static final String ARG_SECTION_NUMBER = "section_number";
    ArticleAdapter articleAdapter;
    /**
     * Static, so every instance shares the session set by the latest newInstance call;
     * onCreateView builds a new one from the activity if it is still null.
     */
    private static SessionManagement session;
    Dialog mProgressDialog;
    DatabaseHelper db;
    private List<ArticlesDataDetail> articlesDataDetailsList = new ArrayList<>();
    /**
     * Groups currently shown; after each fetch it is rebuilt as a copy of contentGroupBackground,
     * and in onCreateView its order is the tab and page order.
     */
    private List<ContentGroup> articlesContenGroupList = new ArrayList<>();
    /**
     * Groups read from the local store; it restarts on a first-page load and accumulates when
     * loadMore is not "0".
     */
    List<ContentGroup> contentGroupBackground = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    /**
     * Page number and page size of the first request; Entries also caps how many groups
     * onCreateView reads from the store.
     */
    private int PageNo = 1;
    private int Entries = 10;
    private boolean loading = true;
    /**
     * Static page index to open, as a decimal string, or empty to keep the first page; a later
     * newInstance call replaces it for every instance.
     */
    private static String tab_select = "";

    public ArticlesActivityFragment() {
        // Required empty public constructor
    }

    /**
     * Only sectionNumber and moduleId travel in the arguments Bundle; session and tab go into
     * static fields instead.
     */
    public static ArticlesActivityFragment newInstance(int sectionNumber, String moduleId, SessionManagement sessionManagement, String tab) {
        ArticlesActivityFragment fragment = new ArticlesActivityFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString("module_id", moduleId);
        fragment.setArguments(args);
        session = sessionManagement;
        tab_select = tab;
        return fragment;
    }

    /**
     * Returns the inflated view at once; on the network path, tabs and pages appear later, when
     * the loadFeaturedArticles callback runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_articles_activity, container, false);
        Constant.Current_module_id ="0";
        //CReate Tab Layout
        tabLayout = rootView.findViewById(R.id.tabs);
        mViewPager =  rootView.findViewById(R.id.viewpagerCategory);

        // session is null when newInstance did not run in this process, so a fresh
        // SessionManagement is built from the activity.
        if (session==null)
        {
            session=new SessionManagement(getActivity());
        }
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        contentGroupBackground = new ArrayList<>();

        // Reads offset 0, up to Entries (10) groups for the current user, from the same store that
        // loadFeaturedArticles fills through insertAllContentData, so once the store has data a
        // later view skips the network call.
        contentGroupBackground = BaseActivityNew.realmOperationBackground.fetchPageWiseContentData(
                Constant.getUserIds(),0,Entries); //Fetch data from Backend

        Constant.log(TAG,"First Con Tym Datannnnnnnn: "+contentGroupBackground.size());

        if (contentGroupBackground != null && contentGroupBackground.size()> 0) {     //Check data find or not, if available
            for (int i = 0; i < contentGroupBackground.size(); i++) {
                articlesContenGroupList.add(contentGroupBackground.get(i));           // set data from backend to articles content group list
            }

            // One tab per group in store order; setupWithViewPager below rebuilds the tabs from
            // the adapter's page titles, which are the same names.
            for (int i = 0; i < articlesContenGroupList.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(articlesContenGroupList.get(i).getName()));    //Add dynamic tab using content group list
            }

            for (int j = 0; j < articlesContenGroupList.size(); j++) {
                // Page j gets index j, its ContentGroup, the shared session and the current value
                // of mProgressDialog, which onCreateView does not assign.
                adapter.addFrag(ArticleListFragment.newInstance(j, articlesContenGroupList.get(j), session, mProgressDialog), articlesContenGroupList.get(j).getName()); //Add Article List Item Fragment in view pager
            }

            mViewPager.setAdapter(adapter);
            // tab_select is empty or holds a decimal page index, because parseInt throws on anything else.
            if (!tab_select.isEmpty()) {
                // The pager item is set before setupWithViewPager, which then selects the tab
                // matching the pager's current item.
                mViewPager.setCurrentItem(Integer.parseInt(tab_select));
            }
            tabLayout.setupWithViewPager(mViewPager);
            // The limit equals the page count, so the ViewPager keeps every group's fragment alive
            // instead of only the neighbours of the visible page.
            mViewPager.setOffscreenPageLimit(articlesContenGroupList.size());
        }
        else
        {
            // Empty store: requests page 1 with 10 entries, no search text and loadMore "0", which
            // takes the first-page branch in the callback.
            loadFeaturedArticles(String.valueOf(PageNo),String.valueOf(Entries),"","0");      // Featured Article Api Call
        }


        return rootView;
    }


    /**
     * Serves pre-built page fragments; index i of mFragmentList and mFragmentTitleList describes
     * the same page, and addFrag keeps them aligned by appending to both.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating one, so each position maps to the
            // fragment passed to addFrag.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Pages added after setAdapter reach the pager only when the adapter is set again, which
         * loadFeaturedArticles does after adding.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    ////////////// Call Get Featured Article Api //////////////////

    private void loadFeaturedArticles(String  PageNo,String Entries, String search, final String loadMore) {

        // Sends page, page size, search text and the loadMore flag together with the session token
        // and student id. Only a 200 response changes the screen. loadMore "0" replaces the shown
        // groups with the first stored page, and any other value appends the next stored page.
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<com.galnevo.converge.dataset.ArticlesFeaturedData> call;
            call = apiService.loadFeaturedArticles(
                    session.getTokenId(),
                    session.getStudentId(),
                    PageNo,
                    Entries,
                    search,
                    loadMore);

            // Retrofit runs the request in the background and delivers these callbacks on the
            // Android main thread, so they can update tabLayout and mViewPager directly.
            call.enqueue(new Callback<ArticlesFeaturedData>() {
                @Override
                public void onResponse(Call<ArticlesFeaturedData> call, Response<ArticlesFeaturedData> response) {
                    // On 401 the parsed error body goes to Constant.getToken with the session; the
                    // request itself is not repeated here.
                    String statusCode = String.valueOf(response.code());
                    if (statusCode.equals("401")) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }

                    // Any exception in this block, such as a null body or a non-numeric group id,
                    // lands in the catch below, which hides the progress dialog and skips the
                    // remaining steps, including setting the adapter.
                    if (statusCode.equals("200")) {
                        try {
                            if (response.body().getContent_groups() != null) {
                                Constant.log(TAG, "Content Group" + new Gson().toJson(response.body().getContent_groups()));
                                Calendar c = Calendar.getInstance();
                                System.out.println("Current time => " + c.getTime());

                                // A synthetic "Recent Articles" group with an empty id is put
                                // first so it is stored alongside the server groups; its empty id
                                // also keeps it out of the adapter loop below once the adapter
                                // holds a page.
                                ArrayList<ContentGroup> contentLists         =  new ArrayList<>();
                                ContentGroup            mContentGroup =  new ContentGroup();
                                mContentGroup.setName("Recent Articles");
                                mContentGroup.setId("");
                                mContentGroup.setIs_country("0");
                                mContentGroup.setSort_order("");
                                mContentGroup.setUser_id(Constant.getUserIds());
                                contentLists.add(mContentGroup);
                                for (int i=0; i < response.body().getContent_groups().size(); i++){
                                    ContentGroup contentGroup =  response.body().getContent_groups().get(i);
                                    contentGroup.setUser_id(Constant.getUserIds());
                                    // Server groups get sequence 0, 1, 2 and so on in response
                                    // order; the synthetic group gets no sequence.
                                    contentGroup.setSequence(i);
                                    contentLists.add(contentGroup);
                                }


                                // The groups are stored first and then read back, so the tabs
                                // follow the store's paging and order rather than the raw
                                // response.
                                BaseActivityNew.realmOperationBackground.insertAllContentData(contentLists);
                                List<ContentGroup> contentLists1 = new ArrayList<>();

                                // First page: both lists are cleared and the groups at offset 0
                                // are read. Otherwise the read starts at the current list size;
                                // for example, with 10 groups shown and Entries "10", it reads
                                // stored groups 10 to 19 and appends them.
                                if (loadMore.equalsIgnoreCase("0")) {
                                    contentGroupBackground.clear();
                                    articlesContenGroupList.clear();
                                    contentLists1 =  BaseActivityNew.realmOperationBackground.fetchPageWiseContentData(
                                            Constant.getUserIds(),0,Integer.parseInt(Entries)); //Fetch data from Backend
                                    for (int i=0; i < contentLists1.size(); i++){
                                        contentGroupBackground.add(contentLists1.get(i));
                                    }

                                } else {
                                     contentLists1 = BaseActivityNew.realmOperationBackground.fetchPageWiseContentData(
                                             Constant.getUserIds(), articlesContenGroupList.size(),Integer.parseInt(Entries)); //Fetch data from Backend
                                    contentGroupBackground.addAll(contentLists1);
                                    }

                                Constant.log(TAG,"Data Con from Server: "+response.body().getContent_groups().size());
                                Constant.log(TAG,"Data Con from Array: ContentList: "+articlesContenGroupList.size()+" Entries: "+Entries);
                                Constant.log(TAG,"Data Con from Db: "+contentLists1.size());

                                // articlesContenGroupList becomes a copy of
                                // contentGroupBackground, so it holds every group read so far.
                                articlesContenGroupList.clear();
                                for (int i = 0; i < contentGroupBackground.size(); i++) {
                                    articlesContenGroupList.add(contentGroupBackground.get(i));           // set data from backend to articles content group list
                                }

                                Constant.log("size11", String.valueOf(articlesContenGroupList.size()));

                                // A tab is added only when no existing tab has the same name
                                // ignoring case; for example, an existing "News" tab blocks a
                                // group named "news", so repeated loads do not duplicate names.
                                for (int i = 0; i < articlesContenGroupList.size(); i++) {
                                    if (tabLayout.getTabCount() > 0) {
                                        Constant.log(TAG,"Article Tab Name" + articlesContenGroupList.get(i).getName());
                                        boolean tabexist = true;
                                        for (int j = 0; j < tabLayout.getTabCount(); j++) {
                                            Constant.log(TAG,"Tab Name: " + tabLayout.getTabAt(j).getText().toString());
                                            if (tabLayout.getTabAt(j).getText().toString().equalsIgnoreCase(articlesContenGroupList.get(i).getName())) {
                                                tabexist = false;
                                                break;
                                            }
                                        }
                                        if (tabexist) {
                                            tabLayout.addTab(tabLayout.newTab().setText(articlesContenGroupList.get(i).getName()));
                                        }
                                    } else {
                                        tabLayout.addTab(tabLayout.newTab().setText(articlesContenGroupList.get(i).getName()));
                                    }

                                }
                            }
                            // Normally the adapter was already created in onCreateView before the
                            // request was sent.
                            if (adapter == null) {
                                adapter = new ViewPagerAdapter(getChildFragmentManager());
                            }

                            if (response.body().getContent_groups() != null) {
                                // With an empty adapter, a group is added without checks.
                                // Otherwise it is skipped when its id is null or empty, or when
                                // Integer.parseInt of the id equals getId() of any fragment
                                // already in the adapter. A non-numeric id throws here and ends
                                // the block in the catch. On a first load, the first group read is
                                // added unchecked and each later one is compared with the pages
                                // added before it.
                                for (int i = 0; i < articlesContenGroupList.size(); i++) {
                                    if (adapter.getCount() > 0) {
                                        boolean adapterexist = true;
                                        for (int j = 0; j < adapter.getCount(); j++) {
                                            Constant.log(TAG,"Adapter ID: " + articlesContenGroupList.get(i).getId());
                                            if (articlesContenGroupList.get(i).getId() == null || articlesContenGroupList.get(i).getId().isEmpty() || adapter.getItem(j).getId() == Integer.parseInt(articlesContenGroupList.get(i).getId())) {
                                                adapterexist = false;
                                                break;
                                            }
                                        }
                                        if (adapterexist) {
                                            adapter.addFrag(ArticleListFragment.newInstance(i, articlesContenGroupList.get(i), session, mProgressDialog), articlesContenGroupList.get(i).getName());
                                        }
                                    } else {
                                        adapter.addFrag(ArticleListFragment.newInstance(i, articlesContenGroupList.get(i), session, mProgressDialog), articlesContenGroupList.get(i).getName());
                                    }
                                }
                            }



                            // The adapter is set again so the pager picks up pages added above;
                            // page selection and setupWithViewPager then follow the same order as
                            // in onCreateView.
                            mViewPager.setAdapter(adapter);
                            if (!tab_select.isEmpty()) {
                                mViewPager.setCurrentItem(Integer.parseInt(tab_select));
                            }
                            tabLayout.setupWithViewPager(mViewPager);
                            mViewPager.setOffscreenPageLimit(articlesContenGroupList.size());

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArticlesFeaturedData> call, Throwable t) {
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
     * Maps user group "6" (ignoring case) to the "student" role and any other group to "admin",
     * then sends a like for article_id. On success it passes the returned likes count to
     * articleAdapter.updateLikeCount for the given position and TextView and shows the server
     * message. The new progress dialog replaces mProgressDialog and is hidden at the start of
     * every response or failure.
     */
    public void likeArticle(String article_id, final int position, final TextView txtlike) {

        try {

            String user_role;
            if (session.getUserGroup().equalsIgnoreCase("6")) {
                user_role = "student";
            } else {
                user_role = "admin";
            }

            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<LOADLikeArticle> call;
            call = apiService.loadLikeArticle(
                    session.getTokenId(),
                    session.getStudentId(),
                    article_id,
                    user_role);

            call.enqueue(new Callback<LOADLikeArticle>() {
                @Override
                public void onResponse(Call<LOADLikeArticle> call, Response<LOADLikeArticle> response) {

                    Constant.hideProgressBar(mProgressDialog);

                   // Uses the one-argument Constant.getToken overload; a 401 response has a null
                   // body in Retrofit, so the update below throws and the error is only printed.
                   if (response.code()==401)
                   {
                       Constant.getToken(session);
                   }

                    try {

                        articleAdapter.updateLikeCount(position, txtlike, response.body().getLikes().getLikescount());
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onFailure(Call<LOADLikeArticle> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);

        }


    }

    //////////// Call Favourite Article Api ////////////////

    public void makefavouriteArticle(String article_id, final ImageView imgView, final int position) {

        // Marks article_id as a favourite for the session's student; mProgressDialog is replaced
        // by a new progress dialog and hidden when the response or failure arrives.
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<FaovouriteData> call;
            call = apiService.makefavouriteArticle(
                    session.getTokenId(),
                    session.getStudentId(),
                    article_id);

            call.enqueue(new Callback<FaovouriteData>() {
                @Override
                public void onResponse(Call<FaovouriteData> call, Response<FaovouriteData> response) {

                    Constant.hideProgressBar(mProgressDialog);

                    String statusCode = String.valueOf(response.code());
                    if (statusCode.equals("401")) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }


                    try {

                        // The icon changes only when the server message does not contain "already"
                        // (case-sensitive); for example, a message containing "already" skips
                        // updateFavourite but still shows the Toast.
                        if (!response.body().getMessage().contains("already")) {
                            articleAdapter.updateFavourite(position, imgView);
                        }
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                // Only logs and hides the dialog; neither the icon nor a Toast is updated.
                @Override
                public void onFailure(Call<FaovouriteData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);

        }
    }
}
