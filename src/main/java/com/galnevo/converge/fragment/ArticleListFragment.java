/*
 * Shows one tab of articles: the featured list when the section number is 0, otherwise the list
 * for one content group, backed by a local Realm cache that is refreshed from the server. Cached
 * ArticlesBackgroundSync rows are read in pages through fetchPageWiseArticlesData, and each row's
 * dictInfo JSON is turned by Gson into the detail object the adapter displays. The two load
 * methods send Retrofit requests, write each returned article into the cache, then re-read the
 * cache and refresh the adapter, so what is shown normally comes from the cache rather than
 * straight from the response. Further loads are started by scrolling to the end and by
 * "updatechat" socket events. The listener for those events is registered in onCreateView and
 * removed in onDestroyView.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.Utils;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.adapter.ArticleCategorywiseAdapter;
import com.galnevo.converge.adapter.ArticleFeaturedAdapter;
import com.galnevo.converge.dataset.ArticlesCategorywiseData;
import com.galnevo.converge.dataset.ArticlesCategorywiseDataDetail;
import com.galnevo.converge.dataset.ArticlesDataDetail;
import com.galnevo.converge.dataset.ArticlesFeaturedData;
import com.galnevo.converge.dataset.BackgroundSync.ArticlesBackgroundSync;
import com.galnevo.converge.dataset.ContentGroup;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.github.nkzawa.emitter.Emitter;
import com.google.gson.Gson;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instances are meant to come from newInstance, which fills the arguments bundle that nearly every
 * method reads through getArguments() and sets the static session and dialog. A fragment made by
 * calling the empty constructor directly has no arguments. Its first getArguments() lookup in
 * onCreateView would then fail.
 */
public class ArticleListFragment extends Fragment {
    private final String TAG = ArticleListFragment.class.getSimpleName();
    /**
     * Bundle keys. A section number of 0 selects the featured list. Any other value selects the
     * category list for the id stored under ARG_SECTION_ID.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_SECTION_Name = "section_name";
    private static final String ARG_SECTION_ID = "section_id";
    /**
     * Static, so every instance shares it and each newInstance call replaces it. The request
     * methods read the token id and student id from whichever session was stored last.
     */
    private static SessionManagement session;
    RecyclerView rv_content;
    ArticleFeaturedAdapter featuredAdapter;
    ArticleCategorywiseAdapter categorywiseAdapter;
    /**
     * Scratch values written by the scroll listener only to test whether the last item has come on
     * screen.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * PageNo is only ever set to 1 in this class, so every request built from it sends page "1".
     * ArtVidDashEntries is the page size used both for cache reads and for requests.
     */
    private int PageNo = 1, ArtVidDashEntries = 10;
    LinearLayoutManager linearLayoutManager;
    /**
     * Gate for scroll-triggered loading. It is cleared just before a load-more request and set
     * back to true when any request answers, fails or throws while being built. This keeps a
     * second load-more from starting while one is pending.
     */
    private boolean loading = true;
    /**
     * Display lists that the adapters are built from, filled by parsing the cached rows' JSON.
     * They are mostly changed in place before notifyDataSetChanged. Where a new list object is
     * swapped in, a new adapter is built around it.
     */
    private List<ArticlesCategorywiseDataDetail> articlesCategorywiseDataDetailList = new ArrayList<>();
    private List<ArticlesDataDetail> articlesDataDetailsList = new ArrayList<>();
    /**
     * Most recent request of each kind, null until the first one is made. The socket handler
     * checks them to decide whether to send another.
     */
    Call<ArticlesCategorywiseData> callloadCategorywiseArticlesNext;
    Call<ArticlesFeaturedData> callFeaturedArticleNext;
    TextView txt_no_data;
    /**
     * firstcall allows one delayed retry after a 403 and is shared by both request kinds; nothing
     * in this class sets it back to true. firsttime limits the first cache read to once per
     * instance, even when the view is rebuilt.
     */
    boolean showloader = false, firstcall = true, firsttime = true;
    /**
     * Static dialog set by newInstance and shared like session. It is hidden whenever a request
     * answers or fails.
     */
    static Dialog mProgressDialog;
    /**
     * Cached rows backing the display lists. Entry i of a display list is parsed from entry i of
     * the matching row list whenever the display list is rebuilt.
     */
    List<ArticlesBackgroundSync> articleListBackground, articleCategoryListBackground;
    ProgressBar progressBar;
    /**
     * Kept so onDestroyView can remove exactly the listener this view registered.
     */
    private Emitter.Listener updateChatListener;


    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static ArticleListFragment newInstance(int sectionNumber, ContentGroup contentGroupIDs, SessionManagement sessionManagement, Dialog progressDialog) {
        // Copies the group's name and id into the arguments. It also stores the session and dialog
        // in static fields, so the most recent call's session and dialog are used by every
        // instance, including ones created earlier.
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_SECTION_Name, contentGroupIDs.getName());
        args.putString(ARG_SECTION_ID, contentGroupIDs.getId());
        fragment.setArguments(args);
        mProgressDialog = progressDialog;
        session = sessionManagement;
        return fragment;
    }

    public ArticleListFragment() {
    }

    /**
     * Runs each time the view is created, while the instance fields, cached row lists and
     * firsttime flag survive between views. It wires the scroll listener, fills the list from the
     * cache or the server, then subscribes to socket updates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // None of the first loads started here show the inline progress bar.
        Boolean showlod = false;
        View rootView = inflater.inflate(R.layout.fragment_articlelistnew, container, false);
        rv_content = (RecyclerView) rootView.findViewById(R.id.careerContainer2);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        txt_no_data = (TextView) rootView.findViewById(R.id.txt_no_data);
        // Cleared on every view creation because the cached category path below appends to this
        // list rather than replacing it.
        articlesCategorywiseDataDetailList.clear();
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_content.setLayoutManager(linearLayoutManager);
        // Reset so a rebuilt view asks again for page 1 with a page size of 10.
        PageNo = 1;
        ArtVidDashEntries = 10;
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //check for scroll down
                if (dy > 0) {
                    Constant.log(TAG, "Call From bottom refresh");
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    // End test: first visible position plus visible child count reaches the item
                    // count. For example, 10 items with position 6 first and 4 children shown
                    // gives 6 + 4 = 10 >= 10, so the next page loads. loading must also be true,
                    // meaning no load-more request is pending.
                    if (loading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        if (getArguments().getInt(ARG_SECTION_NUMBER) == 0) {
                            // Reads the next cached page at an offset equal to the number of items
                            // displayed, e.g. offset 10 with a page of 10 reads rows 10 to 19. It
                            // appends them to the row list and rebuilds the display list from all
                            // rows, so the two lists keep the same order.
                            RealmList<ArticlesBackgroundSync> articleList = BaseActivityNew.realmOperationBackground.fetchPageWiseArticlesData(Constant.getUserIds(),
                                    articlesDataDetailsList.size(), ArtVidDashEntries, "");

                            Constant.log(TAG, "Get loadFeaturedArticlesNext load More Data from DB");
                            //fetch data and add data to articleListBackground

                            articleListBackground.addAll(articleList);
                            articlesDataDetailsList.clear();
                            for (int i = 0; i < articleListBackground.size(); i++) {
                                ArticlesDataDetail object = new Gson().fromJson(articleListBackground.get(i).getDictInfo(), ArticlesDataDetail.class);
                                articlesDataDetailsList.add(object);
                            }
                            featuredAdapter.notifyDataSetChanged();

                            //api call
                            if (articlesDataDetailsList.size() > 0) {
                                loading = false;
                                loadFeaturedArticlesNext(true, String.valueOf(1), String.valueOf(ArtVidDashEntries), articlesDataDetailsList.get(articlesDataDetailsList.size() - 1).getModified_date(), "1");
                            }


                        } else {
                            // Same sequence for a content group, with cache reads filtered by this
                            // section's id. The request carries the PageNo field, which is 1, so
                            // its response takes the rebuild-from-cache path.
                            RealmList<ArticlesBackgroundSync> articleList = BaseActivityNew.realmOperationBackground.fetchPageWiseArticlesData(Constant.getUserIds(),
                                    articlesCategorywiseDataDetailList.size(), ArtVidDashEntries, getArguments().getString(ARG_SECTION_ID));

                            articleCategoryListBackground.addAll(articleList);
                            articlesCategorywiseDataDetailList.clear();
                            for (int i = 0; i < articleCategoryListBackground.size(); i++) {
                                ArticlesCategorywiseDataDetail object = new Gson().fromJson(articleCategoryListBackground.get(i).getDictInfo(), ArticlesCategorywiseDataDetail.class);
                                articlesCategorywiseDataDetailList.add(object);
                            }

                            categorywiseAdapter.notifyDataSetChanged();
                            if (articlesCategorywiseDataDetailList.size() > 0) {
                                loading = false;
                                loadCategorywiseArticlesNext(true, getArguments().getString(ARG_SECTION_ID), String.valueOf(PageNo), String.valueOf(ArtVidDashEntries), articlesCategorywiseDataDetailList.get(articlesCategorywiseDataDetailList.size() - 1).getModified_date(), "1");
                            }
                        }

                    }
                }
            }
        });


        //fetch data from realoperationbackground
        if (getArguments().getInt(ARG_SECTION_NUMBER) == 0) {
            if (firsttime) {
                firsttime = false;
                articleListBackground = new ArrayList<>();
                articleListBackground = BaseActivityNew.realmOperationBackground.fetchPageWiseArticlesData(Constant.getUserIds(), 0, ArtVidDashEntries, "");
            }
            Constant.log(TAG, "First Tym Featured Data: " + articleListBackground.size());
            if (articleListBackground != null && articleListBackground.size() > 0) {

                // The list is replaced when no featured request has been issued yet, and emptied
                // otherwise.
                if (callFeaturedArticleNext == null) {
                    articlesDataDetailsList = new ArrayList<>();
                } else {
                    articlesDataDetailsList.clear();
                }
                for (int i = 0; i < articleListBackground.size(); i++) {
                    ArticlesDataDetail object = new Gson().fromJson(articleListBackground.get(i).getDictInfo(), ArticlesDataDetail.class);
                    articlesDataDetailsList.add(object);
                }

                // A new adapter is built because the display list object may have just been
                // replaced above.
                featuredAdapter = new ArticleFeaturedAdapter(getActivity(), articlesDataDetailsList);
                rv_content.setLayoutManager(linearLayoutManager);
                rv_content.setAdapter(featuredAdapter);
                rv_content.invalidate();
            } else {
                // no cached data, so call the api
                loadFeaturedArticlesNext(showlod, String.valueOf(PageNo), String.valueOf(ArtVidDashEntries), "", "0");

            }
        } else {
            // Category tab. The first cached page is read once per instance and shown while a
            // first-page request with flag "0" runs, and that response resets the list from the
            // refreshed cache.
            if (firsttime) {
                firsttime = false;
                articleCategoryListBackground = new ArrayList<>();
                articleCategoryListBackground = BaseActivityNew.realmOperationBackground.fetchPageWiseArticlesData(Constant.getUserIds(), 0, ArtVidDashEntries, getArguments().getString(ARG_SECTION_ID));
            }
            if (articleCategoryListBackground != null && articleCategoryListBackground.size() > 0) {

                loadCategorywiseArticlesNext(showlod, getArguments().getString(ARG_SECTION_ID), String.valueOf(PageNo), String.valueOf(ArtVidDashEntries), "", "0");
                // The field is set right before enqueue in loadCategorywiseArticlesNext. This
                // second request is therefore sent only when the first one threw before its call
                // was stored.
                if (callloadCategorywiseArticlesNext == null) {
                    loadCategorywiseArticlesNext(showlod, getArguments().getString(ARG_SECTION_ID), String.valueOf(PageNo), String.valueOf(ArtVidDashEntries), "", "0");
                }

                // The cached rows are shown at once, appended to the list that was cleared at the
                // start of this method.
                for (int i = 0; i < articleCategoryListBackground.size(); i++) {
                    ArticlesCategorywiseDataDetail object = new Gson().fromJson(articleCategoryListBackground.get(i).getDictInfo(), ArticlesCategorywiseDataDetail.class);
                    articlesCategorywiseDataDetailList.add(object);

                }
                categorywiseAdapter = new ArticleCategorywiseAdapter(getActivity(), articlesCategorywiseDataDetailList, "content_group");
                rv_content.setLayoutManager(linearLayoutManager);
                rv_content.setAdapter(categorywiseAdapter);
                categorywiseAdapter.notifyDataSetChanged();
            } else {
                // no cached data, so call the api
                Constant.log(TAG, "First Tym Category Data kkkkkkkkkkkkkkkkk: nnn");
                loadCategorywiseArticlesNext(showlod, getArguments().getString(ARG_SECTION_ID), String.valueOf(PageNo), String.valueOf(ArtVidDashEntries), "", "0");
            }
        }
        try {
            // Subscribes to "updatechat" events on the shared socket. The handler body is posted
            // to the UI thread because it changes the RecyclerView and the adapters.
            DashboardActivity.commentcountnsocket.on("updatechat", updateChatListener = new Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject obj = null;
                            try {
                                // The payload is read from the second argument. If it is absent or
                                // not a JSONObject, obj stays null, the next block throws and is
                                // caught, and the whole event is dropped.
                                obj = (JSONObject) args[1];
                                Constant.log(TAG, "Received Socket Data " + obj.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                Constant.log(TAG, "Dashboard Record " + obj.optString("sender_id"));

                                //update Like count
                                if (obj.optString("like_count").length() > 0) {
                                    BaseActivityNew.realmOperationBackground.updateLikeCountData(obj.optString("topic_id"), obj.optInt("like_count"), obj.optInt("is_like"));
                                }

                                if (obj.optString("comments_count").length() > 0) {
                                    // A non-numeric comments_count makes parseInt throw. The catch
                                    // below then ends the handler before the list refresh.
                                    BaseActivityNew.realmOperationBackground.updateCommentCountData(obj.optString("topic_id"), Integer.parseInt(obj.optString("comments_count")));
                                }

                                if (getArguments().getInt(ARG_SECTION_NUMBER) == 0) {

                                    // Usually already false, because onCreateView did the first
                                    // cache read.
                                    if (firsttime) {
                                        firsttime = false;
                                        articleListBackground = new ArrayList<>();
                                        articleListBackground = BaseActivityNew.realmOperationBackground.fetchPageWiseArticlesData(Constant.getUserIds(), 0, ArtVidDashEntries, "");
                                    }
                                    Constant.log(TAG, "First Tym Featured Data: " + articleListBackground.size());

                                    if (articleListBackground != null && articleListBackground.size() > 0) {
                                        // Retrofit's isExecuted is true once enqueue has run, and
                                        // both load methods enqueue right after storing the call.
                                        // So once a featured request has been sent, this event
                                        // sends no further request.
                                        if (callFeaturedArticleNext == null) {
                                            // The first cached row's created date goes out with
                                            // flag "0", so the response resets the list to the
                                            // first cached page.
                                            loadFeaturedArticlesNext(true, String.valueOf(PageNo), String.valueOf(ArtVidDashEntries), articleListBackground.get(0).getCreated_date(), "0");
                                        } else {
                                            if (!callFeaturedArticleNext.isExecuted()) {
                                                loadFeaturedArticlesNext(true, String.valueOf(PageNo), String.valueOf(ArtVidDashEntries), articleListBackground.get(0).getCreated_date(), "0");
                                            }
                                        }
                                        // The display list and a new adapter are built from the
                                        // rows already held, without waiting for the request above
                                        // to answer.
                                        articlesDataDetailsList = new ArrayList<>();
                                        for (int i = 0; i < articleListBackground.size(); i++) {
                                            ArticlesDataDetail object = new Gson().fromJson(articleListBackground.get(i).getDictInfo(), ArticlesDataDetail.class);
                                            articlesDataDetailsList.add(object);
                                        }

                                        featuredAdapter = new ArticleFeaturedAdapter(getActivity(), articlesDataDetailsList);
                                        rv_content.setLayoutManager(linearLayoutManager);
                                        rv_content.setAdapter(featuredAdapter);
                                        rv_content.invalidate();

                                    } else {
                                        if (callFeaturedArticleNext == null) {
                                            loadFeaturedArticlesNext(false, String.valueOf(PageNo), String.valueOf(ArtVidDashEntries), "", "0");
                                        } else {
                                            if (!callFeaturedArticleNext.isExecuted()) {
                                                loadFeaturedArticlesNext(false, String.valueOf(PageNo), String.valueOf(ArtVidDashEntries), "", "0");
                                            }
                                        }
                                    }
                                } else {
                                    // Category tab gets the same handling as above, with requests
                                    // always sent without the inline progress bar.
                                    if (firsttime) {
                                        firsttime = false;
                                        articleCategoryListBackground = new ArrayList<>();
                                        articleCategoryListBackground = BaseActivityNew.realmOperationBackground.fetchPageWiseArticlesData(Constant.getUserIds(), 0, ArtVidDashEntries, getArguments().getString(ARG_SECTION_ID));
                                    }
                                    Constant.log(TAG, "First Tym Category Data: " + articleCategoryListBackground.size());
                                    if (articleCategoryListBackground != null && articleCategoryListBackground.size() > 0) {


                                        // Same isExecuted check as the featured branch: a category
                                        // request already enqueued blocks this one.
                                        if (callloadCategorywiseArticlesNext == null) {
                                            loadCategorywiseArticlesNext(false, getArguments().getString(ARG_SECTION_ID), String.valueOf(PageNo), String.valueOf(ArtVidDashEntries), articleCategoryListBackground.get(0).getCreated_date(), "0");
                                        } else {
                                            if (!callloadCategorywiseArticlesNext.isExecuted()) {
                                                loadCategorywiseArticlesNext(false, getArguments().getString(ARG_SECTION_ID), String.valueOf(PageNo), String.valueOf(ArtVidDashEntries), articleCategoryListBackground.get(0).getCreated_date(), "0");
                                            }
                                        }
                                        articlesCategorywiseDataDetailList = new ArrayList<>();
                                        for (int i = 0; i < articleCategoryListBackground.size(); i++) {
                                            ArticlesCategorywiseDataDetail object = new Gson().fromJson(articleCategoryListBackground.get(i).getDictInfo(), ArticlesCategorywiseDataDetail.class);
                                            articlesCategorywiseDataDetailList.add(object);
                                        }

                                        categorywiseAdapter = new ArticleCategorywiseAdapter(getActivity(), articlesCategorywiseDataDetailList, "content_group");
                                        rv_content.setLayoutManager(linearLayoutManager);
                                        rv_content.setAdapter(categorywiseAdapter);
                                        rv_content.invalidate();
                                    } else {
                                        // no cached data, so call the api
                                        if (callloadCategorywiseArticlesNext == null) {
                                            loadCategorywiseArticlesNext(false, getArguments().getString(ARG_SECTION_ID), String.valueOf(PageNo), String.valueOf(ArtVidDashEntries), "", "0");
                                        } else {
                                            if (!callloadCategorywiseArticlesNext.isExecuted()) {
                                                loadCategorywiseArticlesNext(false, getArguments().getString(ARG_SECTION_ID), String.valueOf(PageNo), String.valueOf(ArtVidDashEntries), "", "0");
                                            }
                                        }
                                    }
                                }

                                Constant.log(TAG, "New Record Inserted");

                            } catch (Exception e) {
                                e.printStackTrace();
                                Constant.log("nananana", e.toString());
                            }
                        }
                    });
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return rootView;
    }


    /**
     * Requests one page for this section's content group, reading the group id from the arguments.
     * updated_date and updateValue are passed to the server as given. On success, updateValue "0"
     * resets the displayed list to the first cached page, and any other value appends the next
     * cached page after those displayed.
     */
    private void loadCategorywiseArticlesNext(Boolean showProgressBar, String content_group, String PageNo, String Entries, String updated_date, String updateValue) {
        try {
            // Shows only the inline bar. The dialog passed to newInstance is not shown here but is
            // hidden when the request finishes.
            if (showProgressBar) {
                progressBar.setVisibility(View.VISIBLE);
            }
            Constant.log(TAG, getArguments().getString(ARG_SECTION_ID));
            // Uses the background data client, while the featured request uses the default client.
            ApiInterface apiInterface = ApiClient.getBackgroundDataClient().create(ApiInterface.class);
            callloadCategorywiseArticlesNext = apiInterface.loadCategorywiseArticles(
                    session.getTokenId(),
                    session.getStudentId(),
                    "",
                    getArguments().getString(ARG_SECTION_ID),
                    PageNo,
                    Entries, updated_date, updateValue);

            callloadCategorywiseArticlesNext.enqueue(new Callback<ArticlesCategorywiseData>() {
                @Override
                public void onResponse(Call<ArticlesCategorywiseData> mCall, Response<ArticlesCategorywiseData> response) {
                    // Any response, even an error code, re-enables scroll loading before the code
                    // is examined.
                    Constant.hideProgressBar(mProgressDialog);
                    progressBar.setVisibility(View.GONE);
                    loading = true;
                    int Code = response.code();
                    // On 401 the parsed error body is passed with the session to
                    // Constant.getToken. This request is not repeated afterwards.
                    if (Code == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    } else if (Code == 403) {
                        // Retries once, 1.5 seconds after the first 403 seen by this instance. The
                        // retry is always a first-page reset with an empty date and flag "0",
                        // whatever the failed request asked for.
                        if (firstcall) {
                            firstcall = false;
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadCategorywiseArticlesNext(false, getArguments().getString(ARG_SECTION_ID), String.valueOf(PageNo), String.valueOf(ArtVidDashEntries), "", "0");
                                }
                            }, 1500);

                        }
                    } else if (Code == 200) {
                        try {
                            Constant.log(TAG, getArguments().getString(ARG_SECTION_ID));

                            List<ArticlesBackgroundSync> listArticlesBackground = new ArrayList<>();
                            // Each article becomes one cache row per comma-separated content group
                            // id, so "5,9" gives two rows and an id without commas gives one.
                            // Every row records this section's id as both module and group id and
                            // keeps the whole article as JSON in dictInfo.
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                ArticlesCategorywiseDataDetail categorywiseDataDetail = response.body().getData().get(i);
                                String[] contentCatId = new String[]{};
                                if (categorywiseDataDetail.getContent_group_id().contains(",")) {
                                    contentCatId = categorywiseDataDetail.getContent_group_id().split(",");
                                } else {
                                    contentCatId = new String[]{categorywiseDataDetail.getContent_group_id()};
                                }

                                for (int j = 0; j < contentCatId.length; j++) {
                                    Constant.log("nana", contentCatId[j]);
                                    ArticlesBackgroundSync article = new ArticlesBackgroundSync();
                                    article.setId(categorywiseDataDetail.getArticle_id());
                                    article.setArticleId(categorywiseDataDetail.getArticle_id());
                                    article.setContent_module(getArguments().getString(ARG_SECTION_ID));
                                    article.setContent_group(categorywiseDataDetail.getContent_category());
                                    article.setContent_group_id(getArguments().getString(ARG_SECTION_ID));
                                    article.setUser_id(Constant.getUserIds());
                                    article.setDictInfo(new Gson().toJson(response.body().getData().get(i)));
                                    // The row's created date is the modified date unless that is
                                    // null, empty or the all-zero timestamp. In those cases the
                                    // article date is used instead.
                                    if (categorywiseDataDetail.getModified_date() != null && !"0000-00-00 00:00:00".equals(categorywiseDataDetail.getModified_date()) && categorywiseDataDetail.getModified_date().length() != 0) {
                                        article.setCreated_date(categorywiseDataDetail.getModified_date());
                                    } else {
                                        article.setCreated_date(categorywiseDataDetail.getArticle_date());
                                    }
                                    article.setModified_date("");
                                    // A missing or empty status is stored as 0. A non-numeric one
                                    // makes parseInt throw, caught below, so this whole page is
                                    // neither cached nor shown.
                                    if (categorywiseDataDetail.getStatus() != null && !categorywiseDataDetail.getStatus().isEmpty()) {
                                        article.setStatus(Integer.parseInt(categorywiseDataDetail.getStatus()));
                                    } else {
                                        article.setStatus(0);
                                    }

                                    listArticlesBackground.add(article);

                                }
                            }
                            //for background

                            BaseActivityNew.realmOperationBackground.insertAllArticlesData(listArticlesBackground);
                            // The cache is written before it is re-read, so the page read back
                            // already includes this response.
                            List<ArticlesBackgroundSync> articleCategoryList = new ArrayList<>();
                            // Flag "0" drops the displayed rows and reloads the first Entries
                            // cached rows, e.g. Entries "10" reads rows 0 to 9. Any other flag
                            // reads the next Entries rows after the ones displayed and appends
                            // them.
                            if (updateValue.equalsIgnoreCase("0")) {
                                articleCategoryListBackground.clear();
                                articlesCategorywiseDataDetailList.clear();
                                articleCategoryList = BaseActivityNew.realmOperationBackground.fetchPageWiseArticlesData(Constant.getUserIds(), 0, Integer.parseInt(Entries), getArguments().getString(ARG_SECTION_ID));
                                for (int i = 0; i < articleCategoryList.size(); i++) {
                                    articleCategoryListBackground.add(articleCategoryList.get(i));
                                }
                            } else {
                                articleCategoryList = BaseActivityNew.realmOperationBackground.fetchPageWiseArticlesData(Constant.getUserIds(), articlesCategorywiseDataDetailList.size(), Integer.parseInt(Entries), getArguments().getString(ARG_SECTION_ID));
                                articleCategoryListBackground.addAll(articleCategoryList);
                            }

                            Constant.log(TAG, "Data Cat from Server: " + response.body().getData().size());
                            Constant.log(TAG, "Data Cat from Array: ArticleCategoryList: " + articlesCategorywiseDataDetailList.size() + " Entries: " + Entries);
                            Constant.log(TAG, "Data Cat from Db: " + articleCategoryList.size());



                            /*
                            This if else condition used for to identify the transaction was load more data or to get first page data.
                             */
                            if (PageNo.equalsIgnoreCase("1")) {
                                // Page "1" rebuilds the display list from the cached rows. A new
                                // adapter is made only when none exists yet, e.g. when
                                // onCreateView found an empty cache.
                                articlesCategorywiseDataDetailList.clear();
                                for (int i = 0; i < articleCategoryListBackground.size(); i++) {
                                    ArticlesCategorywiseDataDetail object = new Gson().fromJson(articleCategoryListBackground.get(i).getDictInfo(), ArticlesCategorywiseDataDetail.class);
                                    articlesCategorywiseDataDetailList.add(object);
                                }

                                if (categorywiseAdapter == null) {
                                    categorywiseAdapter = new ArticleCategorywiseAdapter(getActivity(), articlesCategorywiseDataDetailList, "content_group");
                                    rv_content.setLayoutManager(linearLayoutManager);
                                    rv_content.setAdapter(categorywiseAdapter);
                                    rv_content.invalidate();
                                } else {
                                    categorywiseAdapter.notifyDataSetChanged();
                                }

                            } else {
                                articlesCategorywiseDataDetailList.addAll(response.body().getData());
                                categorywiseAdapter.notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.log("Error", e.toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArticlesCategorywiseData> mCall, Throwable t) {
                    Constant.log("API Error", t.toString());
                    t.printStackTrace();
                    loading = true;

                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception ex) {
            // An exception while building or enqueueing the request also releases the loading gate
            // and hides the dialog, so scrolling can trigger loads again.
            ex.printStackTrace();
            loading = true;
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Featured counterpart of loadCategorywiseArticlesNext. It follows the same request, cache
     * write and cache re-read sequence, with cache reads not filtered by group. On success it
     * always rebuilds the display list from the cached rows, whatever the page number.
     */
    private void loadFeaturedArticlesNext(Boolean showProgressBar, String PageNo, String Entries, String updated_date, String updateValue) {
        try {
            if (showProgressBar) {
                progressBar.setVisibility(View.VISIBLE);
            }
            // Uses the default client rather than the background data client.
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            callFeaturedArticleNext = apiInterface.loadFeaturedArticles(
                    session.getTokenId(),
                    session.getStudentId(),
                    PageNo,
                    Entries, updated_date, updateValue);

            callFeaturedArticleNext.enqueue(new Callback<ArticlesFeaturedData>() {
                @Override
                public void onResponse(Call<ArticlesFeaturedData> mCall, Response<ArticlesFeaturedData> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    progressBar.setVisibility(View.GONE);
                    // Any response re-enables scroll loading before its code is checked.
                    loading = true;
                    int Code = response.code();
                    if (Code == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    } else if (Code == 403) {
                        // Retries once, 1 second after the first 403, with the same page, date and
                        // flag. firstcall is shared with the category request, so a 403 on either
                        // one uses up the only retry.
                        if (firstcall) {
                            firstcall = false;
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadFeaturedArticlesNext(false, String.valueOf(PageNo), String.valueOf(ArtVidDashEntries), updated_date, updateValue);
                                }
                            }, 1000);
                        }
                    } else if (Code == 200) {
                        try {
                            List<ArticlesBackgroundSync> listArticlesBackground = new ArrayList<>();
                            // Builds one cache row per comma-separated content group id. Unlike
                            // the category request, each row here stores its own split id as the
                            // group id and keeps the article's own module and group names.
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                ArticlesDataDetail articlesDataDetail = response.body().getData().get(i);
                                String[] contentCatId = new String[]{};
                                if (articlesDataDetail.getContent_group_id().contains(",")) {
                                    contentCatId = articlesDataDetail.getContent_group_id().split(",");
                                } else {
                                    contentCatId = new String[]{articlesDataDetail.getContent_group_id()};
                                }

                                for (int j = 0; j < contentCatId.length; j++) {
                                    ArticlesBackgroundSync article = new ArticlesBackgroundSync();
                                    article.setId(articlesDataDetail.getId());
                                    article.setArticleId(articlesDataDetail.getId());
                                    article.setContent_module(articlesDataDetail.getContent_module());
                                    article.setContent_group(articlesDataDetail.getContent_group());
                                    article.setContent_group_id(contentCatId[j]);
                                    article.setUser_id(Constant.getUserIds());
                                    article.setDictInfo(new Gson().toJson(response.body().getData().get(i)));
                                    // The created date falls back to the article's created date
                                    // when the modified date is null, empty or the all-zero
                                    // timestamp.
                                    if (articlesDataDetail.getModified_date() != null && !"0000-00-00 00:00:00".equals(articlesDataDetail.getModified_date()) && articlesDataDetail.getModified_date().length() != 0) {
                                        article.setCreated_date(articlesDataDetail.getModified_date());
                                    } else {
                                        article.setCreated_date(articlesDataDetail.getCreated_date());
                                    }
                                    article.setModified_date("");
                                    if (articlesDataDetail.getStatus() != null && !articlesDataDetail.getStatus().isEmpty()) {
                                        article.setStatus(Integer.parseInt(articlesDataDetail.getStatus()));
                                    } else {
                                        article.setStatus(0);
                                    }

                                    listArticlesBackground.add(article);

                                }
                            }
                            //for background
                            BaseActivityNew.realmOperationBackground.insertAllArticlesData(listArticlesBackground);

                            // The newly written rows are read back from the cache, with "" as the
                            // group filter for the featured list.
                            List<ArticlesBackgroundSync> articleList = new ArrayList<>();
                            Constant.log(TAG, "Data Fea before api: " + articlesDataDetailsList.size());
                            // Flag "0" resets to the first Entries cached rows. Any other flag
                            // appends the next Entries rows after those displayed.
                            if (updateValue.equalsIgnoreCase("0")) {
                                articleListBackground.clear();
                                articlesDataDetailsList.clear();
                                articleList = BaseActivityNew.realmOperationBackground.fetchPageWiseArticlesData(Constant.getUserIds(), 0, Integer.parseInt(Entries), "");
                                for (int i = 0; i < articleList.size(); i++) {
                                    articleListBackground.add(articleList.get(i));
                                }
                            } else {
                                articleList = BaseActivityNew.realmOperationBackground.fetchPageWiseArticlesData(Constant.getUserIds(), articlesDataDetailsList.size(), Integer.parseInt(Entries), "");
                                articleListBackground.addAll(articleList);
                            }

                            Constant.log(TAG, "Data Fea from Server: " + response.body().getData().size());
                            Constant.log(TAG, "Data Fea from Array: Article: " + articlesDataDetailsList.size() + " Entries: " + Entries);
                            Constant.log(TAG, "Data Fea from Db: " + articleList.size());

                            try {
                                // The display list is always re-derived from the full row list, so
                                // its order follows the cache reads rather than the server
                                // response.
                                articlesDataDetailsList.clear();
                                for (int i = 0; i < articleListBackground.size(); i++) {
                                    ArticlesDataDetail object = new Gson().fromJson(articleListBackground.get(i).getDictInfo(), ArticlesDataDetail.class);
                                    articlesDataDetailsList.add(object);
                                }

                                // Creates the adapter only when none exists, e.g. when the cache
                                // was empty at view creation. Otherwise the existing adapter is
                                // notified.
                                if (featuredAdapter == null) {
                                    featuredAdapter = new ArticleFeaturedAdapter(getActivity(), articlesDataDetailsList);
                                    rv_content.setLayoutManager(linearLayoutManager);
                                    rv_content.setAdapter(featuredAdapter);
                                    rv_content.invalidate();
                                } else {
                                    featuredAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArticlesFeaturedData> mCall, Throwable t) {
                    Constant.log("API Error", t.toString());
                    t.printStackTrace();
                    Constant.hideProgressBar(mProgressDialog);
                    loading = true;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            loading = true;
        }
    }

    /**
     * Removes the listener registered by this view's onCreateView, so a rebuilt view does not
     * leave its old handler on the socket. Any exception here is printed and ignored.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            DashboardActivity.commentcountnsocket.off("updatechat", updateChatListener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only calls the base method.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
}
