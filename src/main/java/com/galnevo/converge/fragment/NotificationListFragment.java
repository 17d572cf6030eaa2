/*
 * Shows one notification category as a paged list. The category id comes from the arguments, and
 * each load requests one page of notifications for that id, or with an empty group when the id is
 * "All". A page 1 answer replaces the list, and later pages are appended. Scrolling to the bottom
 * asks for the page after PageNo, a 403 answer gets a single delayed retry, and onResume reloads
 * page 1. The session and progress dialog are static fields set by newInstance and shared by every
 * instance.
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
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.NotificationNewAdapter;
import com.galnevo.converge.dataset.ArticlesCategorywiseData;
import com.galnevo.converge.dataset.ArticlesDataDetail;
import com.galnevo.converge.dataset.ArticlesFeaturedData;
import com.galnevo.converge.dataset.BackgroundSync.ArticlesBackgroundSync;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.LoadNotificationsData;
import com.galnevo.converge.dataset.NotificationTab;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class NotificationListFragment extends Fragment {
    private final String TAG = NotificationListFragment.class.getSimpleName();
    RecyclerView rv_content;
    String isadmin = "";
    String id = "";
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_SECTION_Name = "section_name";
    private static final String ARG_SECTION_ID = "section_id";
    /**
     * PageNo is the last page received; the scroll listener asks for PageNo + 1. It is reset to 1
     * on view creation and on resume.
     */
    private int PageNo = 1;
    private int ArtVidDashEntries = 10;
    /**
     * Cleared when a scroll-triggered request starts and set again by every response, failure or
     * caught exception, so at most one scroll-triggered request is pending.
     */
    private boolean loading = true;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    LinearLayoutManager linearLayoutManager;
    List<ArticlesBackgroundSync> articleCategoryListBackground, articleListBackground;
    Call<ArticlesCategorywiseData> callloadCategorywiseArticlesNext;
    Call<ArticlesFeaturedData> callFeaturedArticleNext;
    /**
     * Static, so a response in any instance hides the dialog passed to the latest newInstance
     * call.
     */
    static Dialog mProgressDialog;
    private List<LoadNotificationsData.Data> articlesCategorywiseDataDetailList = new ArrayList<>();
    private List<ArticlesDataDetail> articlesDataDetailsList = new ArrayList<>();
    NotificationNewAdapter categorywiseAdapter;

    boolean showloader = false;
    /**
     * Static and overwritten by each newInstance call, so every instance uses the latest session.
     */
    private static SessionManagement session;
    RelativeLayout noData1;
    ProgressBar progressBar;
    /**
     * Allows a single 403 retry per instance. It is never set back to true, so later 403 answers
     * are not retried.
     */
    boolean firstcall = true;
    boolean firsttime = true;


    public NotificationListFragment() {
    }

    /**
     * Copies the tab's name and id into the arguments, so the tab passed in must not be null.
     */
    public static NotificationListFragment newInstance(int sectionNumber, NotificationTab stringList, SessionManagement sS, Dialog pD) {
        NotificationListFragment fragment = new NotificationListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_SECTION_Name, stringList.getName());
        args.putString(ARG_SECTION_ID, stringList.getId());
        fragment.setArguments(args);
        mProgressDialog = pD;
        session = sS;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notificationlist_new, container, false);
        rv_content = view.findViewById(R.id.careerContainer2);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        noData1 = view.findViewById(R.id.noData1);
        // A recreated view starts again from the first page with an empty list, and the first
        // answer binds a new adapter to the new list view.
        articlesCategorywiseDataDetailList.clear();
        categorywiseAdapter = null;
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_content.setLayoutManager(linearLayoutManager);
        PageNo = 1;
        ArtVidDashEntries = 10;
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging. With 10 items, the first visible at
                // position 6 and 4 children shown, 6 + 4 >= 10 holds, so page PageNo + 1 is
                // requested.
                if (dy > 0) {
                    Constant.log(TAG, "Call From bottom refresh");
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    // At the end of the list the page after the last one shown is asked for, one
                    // request at a time.
                    if (loading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        loading = false;
                        loadCategorywiseArticlesNext(false, getArguments().getString(ARG_SECTION_ID), String.valueOf(PageNo + 1), String.valueOf(ArtVidDashEntries), "", "1");
                    }
                }
            }
        });
        // Loads the first page. Because onResume follows onCreateView, a first display sends page
        // 1 from both places, and each page-1 answer replaces the list.
        loadCategorywiseArticlesNext(false, getArguments().getString(ARG_SECTION_ID), String.valueOf(PageNo), String.valueOf(ArtVidDashEntries), "", "0");
        return view;
    }

    private void loadCategorywiseArticlesNext(Boolean load, String group_id, String pageNo, String entries, String filter, String loadmore) {
        try {
            // User group "6" sets isadmin to "0" and id to the student id; any other group sets
            // "1" and the counsellor id.
            if (session.getUserGroup().equalsIgnoreCase("6")) {
                isadmin = "0";
                id = session.getStudentId();
            } else {
                isadmin = "1";
                id = session.getCounsellorId();
            }
            // The progress bar shown here is hidden again by any response.
            if (load) {
                progressBar.setVisibility(View.VISIBLE);
            }
            Constant.log(TAG, getArguments().getString(ARG_SECTION_ID));
            final ApiInterface apiService = ApiClient.getBackgroundDataClient().create(ApiInterface.class);

            // A section id of "All", in any case, is sent as an empty group. A null id throws
            // here, and the outer catch restores loading and hides the dialog.
            String group = getArguments().getString(ARG_SECTION_ID);
            if (group.equalsIgnoreCase("All"))
                group = "";
            else
                group = getArguments().getString(ARG_SECTION_ID);

            // The request carries the token, user id, user group, group filter and page number;
            // entries, filter and loadmore are not sent.
            Call<LoadNotificationsData> call = apiService.loadNotificationsnew(session.getTokenId(), session.getUserId(), session.getUserGroup(), group, pageNo);

            call.enqueue(new Callback<LoadNotificationsData>() {
                @Override
                public void onResponse(Call<LoadNotificationsData> call, Response<LoadNotificationsData> response) {

                    // Every response, whatever its status, hides the dialog and progress bar and
                    // re-enables scroll paging.
                    Constant.hideProgressBar(mProgressDialog);
                    progressBar.setVisibility(View.GONE);
                    loading = true;


                    int statusCode = response.code();
                    // A 401 passes the parsed error and the session to Constant.getToken; the
                    // request is not repeated here.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);

                        Constant.getToken(session, errorResponse.getError());
                    }

                    if (statusCode == 403) {
                        // Retry once after a short pause
                        if (firstcall) {
                            firstcall = false;
                            // The retry is posted to the main looper 1500 ms later with the same
                            // page number.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadCategorywiseArticlesNext(false, getArguments().getString(ARG_SECTION_ID), String.valueOf(pageNo), String.valueOf(ArtVidDashEntries), "", "0");
                                }
                            }, 1500);
                        }
                    } else if (statusCode == 200) {
                        try {
                            // Page 1 replaces the contents of the same list object the adapter is
                            // bound to, so after the adapter is first created,
                            // notifyDataSetChanged is enough. An empty page shows the no-data view
                            // instead of the list.
                            if (pageNo.equalsIgnoreCase("1")) {
                                articlesCategorywiseDataDetailList.clear();
                                articlesCategorywiseDataDetailList.addAll(response.body().data);
                                if (articlesCategorywiseDataDetailList.size() > 0) {
                                    noData1.setVisibility(View.GONE);
                                    rv_content.setVisibility(View.VISIBLE);
                                    if (categorywiseAdapter == null) {
                                        categorywiseAdapter = new NotificationNewAdapter(getActivity(), articlesCategorywiseDataDetailList, "content_group", session, NotificationListFragment.this);
                                        rv_content.setLayoutManager(linearLayoutManager);
                                        rv_content.setAdapter(categorywiseAdapter);
                                        rv_content.invalidate();
                                    } else {
                                        categorywiseAdapter.notifyDataSetChanged();
                                    }

                                } else {
                                    noData1.setVisibility(View.VISIBLE);
                                    rv_content.setVisibility(View.GONE);

                                }
                            } else {
                                // A later page records its number before appending, so after page
                                // 2 arrives the next bottom scroll asks for page 3. An empty page
                                // still advances PageNo.
                                PageNo = Integer.parseInt(pageNo);
                                articlesCategorywiseDataDetailList.addAll(response.body().data);
                                categorywiseAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // Parsing or adapter errors are only logged; loading was already
                            // restored above.
                            e.printStackTrace();
                            Constant.log("Error", e.toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoadNotificationsData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    t.printStackTrace();
                    // Re-enabling paging after a failure lets the next bottom scroll request the
                    // same page again, because PageNo did not advance.
                    loading = true;
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            // Catches errors raised before the call is queued, such as a null session or section
            // id, and re-enables paging.
            e.printStackTrace();
            loading = true;
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches the first page again and replaces the list.
        PageNo = 1;
        // Because PageNo is reset, the next bottom scroll asks for page 2 again, even if later
        // pages were shown before.
        loadCategorywiseArticlesNext(false, getArguments().getString(ARG_SECTION_ID), String.valueOf(PageNo), String.valueOf(ArtVidDashEntries), "", "0");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
