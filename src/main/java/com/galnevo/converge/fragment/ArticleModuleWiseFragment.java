/*
 * Shows a paged list of articles for one course or student, reading from a local Realm cache first
 * and then refreshing that cache from the server. `newInstance` stores the ids and a "type" mode
 * in the arguments, and a static session is used for the request token. `bindView` runs once the
 * view exists and the pager has marked the page visible. It fills the list from cached rows and
 * issues a request whose reply writes rows to the cache, then re-reads them into the list. A
 * bottom pull reads the next cached slice and asks the server for rows older than the last shown
 * article.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.ArticleCategorywiseAdapter;
import com.galnevo.converge.dataset.ArticlesCategorywiseData;
import com.galnevo.converge.dataset.ArticlesCategorywiseDataDetail;
import com.galnevo.converge.dataset.BackgroundSync.ArticlesBackgroundSync;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.ModuleWiseArticle;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.gson.Gson;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One pager page whose list shows article details decoded from cached JSON rows, so what is
 * displayed always comes from the Realm cache rather than straight from a reply.
 */
public class ArticleModuleWiseFragment extends Fragment {

    /**
     * Argument keys; "type" and "studentId" are written with literal keys instead of constants.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_COURSEID = "cid";
    private static final String ARG_SPECIALIZATIONID = "sid";
    ArticleCategorywiseAdapter categorywiseAdapter;
    RecyclerView rv_content;
    SwipyRefreshLayout mSwipeRefreshLayout;
    TextView txt_no_data;
    Dialog mProgressDialog;
    /**
     * Cache rows backing the display list, kept in the same order; each row's dictInfo JSON is
     * decoded into one entry of the display list.
     */
    List<ArticlesBackgroundSync> articleCategoryListBackground;
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Lets a 403 reply trigger one delayed retry; it flips to false on that retry and is never set
     * back in this class, so only the first 403 in the fragment's life is retried.
     */
    boolean firstcall = true;

    /**
     * The last request built; `bindView` checks it so that a rebind does not send a second initial
     * request once one has been enqueued.
     */
    Call<ArticlesCategorywiseData> callloadCategorywiseArticlesNext;
    LinearLayoutManager linearLayoutManager;
    /**
     * Makes the first-page cache read happen on the first bind only; later binds reuse the rows
     * already held in articleCategoryListBackground.
     */
    boolean firsttime = true;
    private static boolean customActivity = false;
    private final String TAG = ArticleModuleWiseFragment.class.getSimpleName();
    /**
     * Static, so every instance shares the session given to the most recent `newInstance` call.
     */
    private static SessionManagement session;
    /**
     * Reset to 1 on every bind and not advanced here, so each request sends page "1" and the reply
     * rebuilds the whole list from the cache.
     */
    private int PageNo = 1;
    private int Entries = 10;
    private boolean loading = true;
    /**
     * The adapter holds this same list object, so after the adapter is created it must be cleared
     * and refilled rather than reassigned, or the adapter keeps showing the old list.
     */
    private List<ArticlesCategorywiseDataDetail> articlesCategorywiseDataDetailList = new ArrayList<>();
    private List<ModuleWiseArticle> articlesModulewiseDataDetailList = new ArrayList<>();
    private boolean visible = false;
    private boolean isViewCreated = false;

    public ArticleModuleWiseFragment() {
    }

    /**
     * Builds a "recommendation" instance keyed by course id and specialization id, after pushing
     * an "Article read" event with the device manufacturer and a timestamp.
     */
    public static ArticleModuleWiseFragment newInstance(int sectionNumber, SessionManagement sessionManagement, String cid, String sid) {
        try {
            String devicename = Build.MANUFACTURER;

            HashMap<String, Object> arg1 = new HashMap<String, Object>();
            arg1.put("TimeStamp", (new Date()));
            arg1.put("Device", devicename);
            arg1.put("OS", "Android");
            arg1.put("ModuleName", "Career Explorer");
            arg1.put("Article", "");
            arg1.put("CareerSelected", "");
            arg1.put("Specialization", "");

            BaseActivityNew.cleverTapAPI.pushEvent("Article read", arg1);
        } catch (Exception ex) {
        }

        ArticleModuleWiseFragment fragment = new ArticleModuleWiseFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_COURSEID, cid);
        args.putString(ARG_SPECIALIZATIONID, sid);
        // The "type" value chooses both the user id sent and which endpoint is called in
        // `loadCategorywiseArticlesNext`.
        args.putString("type", "recommendation");
        fragment.setArguments(args);
        session = sessionManagement;

        return fragment;
    }

    /**
     * Builds a "tab" instance that requests articles for the given student id; no specialization
     * id is stored, so reads of ARG_SPECIALIZATIONID return null for these instances.
     */
    public static ArticleModuleWiseFragment newInstance(int sectionNumber, SessionManagement sessionManagement, int position, String cid, String studentId) {
        ArticleModuleWiseFragment fragment = new ArticleModuleWiseFragment();
        Bundle args = new Bundle();
        customActivity = true;
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_COURSEID, cid);
        args.putString("studentId", studentId);
        args.putString("type", "tab");
        fragment.setArguments(args);
        session = sessionManagement;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_articlelist,
                container, false);
        // Together with `visible`, this gates `bindView`, which needs the view and must not run
        // before both conditions hold.
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager's visible hint for the first page arrives before the view exists.
        if (visible) {
            bindView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becomes true only when the hint is true and the flag was false, so a repeated true hint
        // sets it back to false and skips the bind.
        visible = isVisibleToUser && !visible;
        if (isViewCreated && visible) {
            bindView();
        }
    }

    private void bindView() {
        // Views are looked up in the hosting activity's hierarchy, not in the inflated rootView,
        // so these ids must be present in the activity when the bind runs.
        rv_content = (RecyclerView) getActivity().findViewById(R.id.careerContainer2);
        mSwipeRefreshLayout = (SwipyRefreshLayout) getActivity().findViewById(R.id.swipe_container2);
        txt_no_data = (TextView) getActivity().findViewById(R.id.tv_noresult);
        // Clearing both lists and resetting paging makes each bind start again from the first
        // page.
        articlesCategorywiseDataDetailList.clear();
        articlesModulewiseDataDetailList.clear();
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_content.setLayoutManager(linearLayoutManager);

        PageNo = 1;
        Entries = 10;

        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary,
                android.R.color.holo_blue_dark);

        // Only bottom pulls are handled: they load more rows, and any other direction does nothing
        // here.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {

                if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    // The offset is the number of entries already shown, so with 10 shown and
                    // Entries at 10 this reads cached rows 10 to 19 and appends them.
                    RealmList<ArticlesBackgroundSync> articleDetailList = BaseActivityNew.realmOperationBackground.fetchPageWiseArticlesModuleData(Constant.getUserIds(), articlesCategorywiseDataDetailList.size(), Entries, getArguments().getString(ARG_COURSEID), getArguments().getString(ARG_SPECIALIZATIONID));
                    articleCategoryListBackground.addAll(articleDetailList);
                    // The display list is rebuilt from every held cache row rather than only the
                    // new ones, which keeps the two lists aligned index for index.
                    articlesCategorywiseDataDetailList.clear();
                    for (int i = 0; i < articleCategoryListBackground.size(); i++) {
                        ArticlesCategorywiseDataDetail module = new Gson().fromJson(articleCategoryListBackground.get(i).getDictInfo(), ArticlesCategorywiseDataDetail.class);
                        articlesCategorywiseDataDetailList.add(module);
                    }
                    // No adapter yet when nothing was cached or served; the reply to the
                    // request below makes it.
                    if (categorywiseAdapter != null) {
                        categorywiseAdapter.notifyDataSetChanged();
                    }

                    if (articlesCategorywiseDataDetailList.size() > 0) {
                        // Sends loadMore "1" with the last shown article's date, so the server is
                        // asked for the rows that follow the current end of the list.
                        loadCategorywiseArticlesNext(true, getArguments().getString(ARG_COURSEID), String.valueOf(PageNo), String.valueOf(Entries),
                                articlesCategorywiseDataDetailList.get(articlesCategorywiseDataDetailList.size() - 1).getArticle_date(), "1");
                    } else {
                        // With nothing to page from there is no request to stop the spinner, so it
                        // is stopped here.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });

        if (firsttime) {
            firsttime = false;
            //First Call
            articleCategoryListBackground = new ArrayList<>();
            // Reads the first Entries cached rows for this user, course and specialization; this
            // is what gets shown before any reply arrives.
            articleCategoryListBackground = BaseActivityNew.realmOperationBackground.fetchPageWiseArticlesModuleData(Constant.getUserIds(), 0, Entries, getArguments().getString(ARG_COURSEID), getArguments().getString(ARG_SPECIALIZATIONID));
        }

        Constant.log(TAG, "First Tym Category Data: " + articleCategoryListBackground.size());
        if (articleCategoryListBackground != null && articleCategoryListBackground.size() > 0) {

            // A request is sent only if none was built yet, or if the one built was never
            // executed; an enqueued call counts as executed, so rebinding does not request again.
            if (callloadCategorywiseArticlesNext == null) {
                // With cache present the swipe spinner is used instead of a blocking dialog, and
                // the newest cached row's created date is sent with loadMore "0".
                loadCategorywiseArticlesNext(true, getArguments().getString(ARG_COURSEID), String.valueOf(PageNo), String.valueOf(Entries),
                        articleCategoryListBackground.get(0).getCreated_date(), "0");
            } else if (!callloadCategorywiseArticlesNext.isExecuted()) {
                loadCategorywiseArticlesNext(true, getArguments().getString(ARG_COURSEID), String.valueOf(PageNo), String.valueOf(Entries),
                        articleCategoryListBackground.get(0).getCreated_date(), "0");
            }

            // A fresh list object is created here and handed to the new adapter, and from then on
            // the adapter and this field share it.
            articlesCategorywiseDataDetailList = new ArrayList<>();
            for (int i = 0; i < articleCategoryListBackground.size(); i++) {
                ArticlesCategorywiseDataDetail module = new Gson().fromJson(articleCategoryListBackground.get(i).getDictInfo(), ArticlesCategorywiseDataDetail.class);
                articlesCategorywiseDataDetailList.add(module);
            }
            // The adapter made from the cache gets the tag "course", while one made after a reply
            // gets "content_group".
            categorywiseAdapter = new ArticleCategorywiseAdapter(getActivity(), articlesCategorywiseDataDetailList, "course");

            rv_content.setLayoutManager(linearLayoutManager);
            rv_content.setAdapter(categorywiseAdapter);
            rv_content.invalidate();
        } else {

            // Without cache the empty date is sent and refresh is false, so a progress dialog
            // blocks the screen until the reply arrives.
            if (callloadCategorywiseArticlesNext == null) {
                loadCategorywiseArticlesNext(false, getArguments().getString(ARG_COURSEID), String.valueOf(PageNo), String.valueOf(Entries),
                        "", "0");
            } else if (!callloadCategorywiseArticlesNext.isExecuted()) {
                loadCategorywiseArticlesNext(false, getArguments().getString(ARG_COURSEID), String.valueOf(PageNo), String.valueOf(Entries),
                        "", "0");
            }

        }
    }

    /**
     * Sends one article request and, on a 200 reply, writes its rows into the cache and then
     * re-reads the cache into the list. loadMore "0" replaces the list with the first page, and
     * "1" appends the next slice after what is shown.
     */
    private void loadCategorywiseArticlesNext(Boolean refresh, String cid, String pageNo, String entries, String dateTime, String loadMore) {
        try {
            if (refresh) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
            String userid = Constant.getUserIds();
            // In "tab" mode the student id from the arguments replaces the logged-in user id as
            // the user sent to the server.
            userid = getArguments().getString("type").equalsIgnoreCase("tab") ? getArguments().getString("studentId") : userid;

            if (!refresh) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            //creating api
            ApiInterface apiService =
                    ApiClient.getBackgroundDataClient().create(ApiInterface.class);

            //creating call
            if (getArguments().getString("type").equalsIgnoreCase("tab")) {
                callloadCategorywiseArticlesNext = apiService.loadCareerArticles(session.getTokenId(), userid, "", pageNo, entries, getArguments().getString(ARG_COURSEID),
                        dateTime, loadMore);
            } else {
                callloadCategorywiseArticlesNext = apiService.loadCareerArticlesCourse(session.getTokenId(), userid, "", pageNo, entries, getArguments().getString(ARG_COURSEID),
                        getArguments().getString(ARG_SPECIALIZATIONID), dateTime, loadMore);
            }
            callloadCategorywiseArticlesNext.enqueue(new Callback<ArticlesCategorywiseData>() {
                @Override
                public void onResponse(Call<ArticlesCategorywiseData> call, Response<ArticlesCategorywiseData> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    loading = true;
                    if (response.code() == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);

                        // The parsed error goes to `Constant.getToken` with the session; this
                        // request is not retried here, and processing falls through, which stops
                        // the spinner below.
                        Constant.getToken(session, error.getError());

                    }

                    if (response.code() == 403) {
                        // Retry once after a short pause
                        if (firstcall) {
                            firstcall = !firstcall;
                            // The retry runs one second later on the main thread with refresh
                            // false, an empty date and loadMore "0", keeping only the page and
                            // entries of the failed call.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadCategorywiseArticlesNext(false, getArguments().getString(ARG_COURSEID), String.valueOf(pageNo), String.valueOf(entries),
                                            "", "0");
                                }
                            }, 1000);
                            // Returning here skips the spinner reset below, so the spinner stays
                            // up until the retry's reply.
                            return;
                        }
                    } else if (response.code() == 200) {
                        try {

                            List<ArticlesBackgroundSync> list = new ArrayList<>();
                            for (int i = 0; i < response.body().getData().size(); i++) {

                                ArticlesCategorywiseDataDetail model = response.body().getData().get(i);
                                // A one-element array, so the inner loop runs once and builds one
                                // cache row per article.
                                String[] contentGroupIds = {model.getContent_group_id()};

                                for (int iter = 0; iter < contentGroupIds.length; iter++) {
                                    ArticlesBackgroundSync article = new ArticlesBackgroundSync();
                                    article.setId(model.getArticle_id());
                                    article.setArticleId(model.getArticle_id());
                                    article.setContent_module(getArguments().getString(ARG_COURSEID));
                                    article.setSid(getArguments().getString(ARG_SPECIALIZATIONID));
                                    article.setContent_group(model.getContent_category());
                                    article.setContent_group_id(contentGroupIds[iter]);
                                    article.setUser_id(Constant.getUserIds());

                                    // The whole detail object is stored as JSON in dictInfo, and
                                    // the list decodes it back into display entries.
                                    article.setDictInfo(new Gson().toJson(response.body().getData().get(i)));

                                    // The all-zero date string is treated like a missing value, so
                                    // the cache row falls back to the article date; otherwise the
                                    // modified date becomes the row's created date.
                                    if (model.getModified_date() != null && !"0000-00-00 00:00:00".equals(model.getModified_date()) && model.getModified_date().length() != 0) {
                                        article.setCreated_date(model.getModified_date());
                                    } else {
                                        article.setCreated_date(model.getArticle_date());
                                    }

                                    article.setModified_date("");

                                    if (model.getStatus() != null && !model.getStatus().isEmpty()) {
                                        // A non-numeric status throws here and is caught below, so
                                        // nothing from that reply is cached or shown, although the
                                        // spinner is still stopped.
                                        article.setStatus(Integer.parseInt(model.getStatus()));
                                    } else {
                                        article.setStatus(0);
                                    }

                                    list.add(article);
                                }
                            }

                            // The rows are written to the cache before anything is shown, so the
                            // list is always read back from the cache rather than from the reply.
                            BaseActivityNew.realmOperationBackground.insertAllArticlesData(list);
                            RealmList<ArticlesBackgroundSync> articleDetailList = new RealmList<>();

                            if (loadMore.equalsIgnoreCase("0")) {
                                articleCategoryListBackground.clear();
                                articlesCategorywiseDataDetailList.clear();
                                // For loadMore "0" both lists are emptied and the first `entries`
                                // cached rows are read again, now including what the server just
                                // sent.
                                articleDetailList = BaseActivityNew.realmOperationBackground.fetchPageWiseArticlesModuleData(Constant.getUserIds(), 0, Integer.parseInt(entries), getArguments().getString(ARG_COURSEID), getArguments().getString(ARG_SPECIALIZATIONID));
                                for (int i = 0; i < articleDetailList.size(); i++) {
                                    articleCategoryListBackground.add(articleDetailList.get(i));
                                }
                            } else {
                                // For loadMore "1" the offset is the number of entries shown, so
                                // the next slice of the cache is appended after them.
                                articleDetailList = BaseActivityNew.realmOperationBackground.fetchPageWiseArticlesModuleData(Constant.getUserIds(), articlesCategorywiseDataDetailList.size(), Integer.parseInt(entries), getArguments().getString(ARG_COURSEID), getArguments().getString(ARG_SPECIALIZATIONID));
                                articleCategoryListBackground.addAll(articleDetailList);
                            }

                            Constant.log(TAG, "Data Cat from Server: " + response.body().getData().size());
                            Constant.log(TAG, "Data Cat from Array: ArticleCategoryList: " + articlesCategorywiseDataDetailList.size() + " Entries: " + entries);
                            Constant.log(TAG, "Data Cat from Db: " + articleDetailList.size());

                            // pageNo is "1" for every request built in this class, so this branch
                            // rebuilds the display list from all held cache rows.
                            if (pageNo.equalsIgnoreCase("1")) {

                                articlesCategorywiseDataDetailList.clear();
                                for (int i = 0; i < articleCategoryListBackground.size(); i++) {
                                    ArticlesCategorywiseDataDetail module = new Gson().fromJson(articleCategoryListBackground.get(i).getDictInfo(), ArticlesCategorywiseDataDetail.class);
                                    articlesCategorywiseDataDetailList.add(module);
                                }
                                // An empty cache after the reply switches the screen to the "No
                                // data available" message and hides the list.
                                if (articlesCategorywiseDataDetailList == null || articlesCategorywiseDataDetailList.size() <= 0) {
                                    txt_no_data.setText("No data available");
                                    txt_no_data.setVisibility(View.VISIBLE);
                                    rv_content.setVisibility(View.GONE);
                                } else {
                                    txt_no_data.setVisibility(View.GONE);
                                    rv_content.setVisibility(View.VISIBLE);

                                    // An adapter is created only when none exists yet, which
                                    // happens when no cache was present at bind time; otherwise
                                    // the shared list has been refilled and only a notify is
                                    // needed.
                                    if (categorywiseAdapter == null) {
                                        categorywiseAdapter = new ArticleCategorywiseAdapter(getActivity(), articlesCategorywiseDataDetailList, "content_group");

                                        rv_content.setLayoutManager(linearLayoutManager);
                                        rv_content.setAdapter(categorywiseAdapter);
                                        rv_content.invalidate();
                                    } else {
                                        categorywiseAdapter.notifyDataSetChanged();
                                    }
                                }

                            } else {
                                // Appends the raw reply entries directly, with no cache round
                                // trip.
                                articlesCategorywiseDataDetailList.addAll(response.body().getData());
                                categorywiseAdapter.notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Stops the spinner after every reply except the one that schedules a 403
                    // retry, including 401 and other error codes.
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<ArticlesCategorywiseData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    t.printStackTrace();
                    loading = true;
                    Constant.hideProgressBar(mProgressDialog);
                    // A network failure changes no data; it only hides the dialog and stops the
                    // spinner.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception ex) {
            // Catches failures raised while building or sending the request, and hides any dialog
            // that was shown before the failure.
            ex.printStackTrace();
            loading = true;
            Constant.hideProgressBar(mProgressDialog);
        }
    }
}
