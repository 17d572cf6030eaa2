/*
 * Shows a scrolling list of videos for one tab: section number 0 lists featured videos, and any
 * other number lists the category named by the section name. Rows are read first from a local
 * cache through BaseActivityNew.realmOperationBackground, paged by an offset and Entries, and each
 * row's dictInfo JSON is parsed with Gson into the objects the adapter shows. A Retrofit request
 * then fetches server data in the background. On success it writes the items to the cache, reads
 * the cache again and rebuilds the displayed list from those rows. The cached-row lists and the
 * displayed lists stay index for index, and both loaders share the static session and dialog set
 * by newInstance and a one-time 403 retry flag.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.VideoNewAdapter;
import com.galnevo.converge.adapter.VideoNewCategoryAdapter;
import com.galnevo.converge.dataset.BackgroundSync.VideosBackgroundSync;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.VideoCategoryDataDetail;
import com.galnevo.converge.dataset.VideoCategorywiseData;
import com.galnevo.converge.dataset.VideoCategorywiseDataDetail;
import com.galnevo.converge.dataset.VideoData;
import com.galnevo.converge.dataset.VideoDataDetail;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.gson.Gson;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListFragment extends Fragment {
    /**
     * Argument key for the tab index; 0 selects the featured branch in onCreateView, the scroll
     * listener and nowhere else.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Argument key for the tab name, which is used both as the category id sent to the server and
     * as the cache filter for category reads.
     */
    private static final String ARG_SECTION_Name = "section_name";
    private final String TAG = VideoListFragment.class.getSimpleName();
    /**
     * Static, so every instance shares the session passed to the most recent newInstance call;
     * onCreateView fills it in if it is still null.
     */
    private static SessionManagement session;
    RecyclerView rv_content;
    private VideoNewAdapter videoNewAdapter;
    private VideoNewCategoryAdapter videoNewCategoryAdapter;
    /**
     * Set to 1 in onCreateView and not changed elsewhere in this class, so each request sends page
     * "1" and moves through the data with createdDate and dateType instead.
     */
    private int PageNo = 1;
    /**
     * Page size used for both the cache read length and the server entries count; 10 means each
     * scroll to the end reads up to 10 more cached rows.
     */
    private int Entries = 10;
    /**
     * Scroll metrics refreshed on each downward scroll to decide whether the last item has been
     * reached.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    LinearLayoutManager linearLayoutManager;
    private boolean loading = true;
    ProgressBar progressBar;
    boolean showloader = false;

    /**
     * Featured videos handed to VideoNewAdapter; it is rebuilt by clearing and refilling the same
     * instance, so the adapter that holds it sees the change after notifyDataSetChanged.
     */
    private List<VideoDataDetail> videoDataDetailList = new ArrayList<>();
    /**
     * Cached rows behind the featured list, in display order; position n here is the source of
     * position n in videoDataDetailList.
     */
    List<VideosBackgroundSync> videoListBackground;
    /**
     * Cached rows behind the category list, matched index for index with categorywiselList.
     */
    List<VideosBackgroundSync> videoCategoryListBackground;
    private List<VideoCategoryDataDetail> categoryDataDetailList = new ArrayList<>();
    /**
     * Category videos handed to VideoNewCategoryAdapter, rebuilt from videoCategoryListBackground
     * in the same way as the featured list.
     */
    private List<VideoCategorywiseDataDetail> categorywiselList = new ArrayList<>();
    /**
     * Last featured request; onCreateView skips its first request when this call exists and has
     * already been executed.
     */
    Call<VideoData> callLoadVideoNext;
    /**
     * Last category request, checked the same way so that a view recreated on the same instance
     * does not queue a second first-page request.
     */
    Call<VideoCategorywiseData> callLoadCategorywiseVideosNext;
    /**
     * Static dialog shared by all instances; every response, failure and caught exception hides
     * it.
     */
    static Dialog mProgressDialog;
    /**
     * Allows one delayed retry after a 403 for this instance, and the flag is shared by both
     * loaders, so a 403 retry in one of them uses up the retry for the other.
     */
    boolean firstcall = true;

    /**
     * Puts the tab number and name in the arguments Bundle so they survive recreation, but stores
     * the session and dialog in static fields, so the last instance created sets them for all.
     */
    public static VideoListFragment newInstance(
            int sectionNumber, String sectionName, SessionManagement sessionManagement, Dialog progressDialog) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_SECTION_Name, sectionName);
        fragment.setArguments(args);
        mProgressDialog = progressDialog;
        session = sessionManagement;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_articlelistnew, container, false);
        rv_content = rootView.findViewById(R.id.careerContainer2);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Covers a fragment the system recreated without newInstance, where the static session
        // was never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        // Empties the category list before the cache is read so that a recreated view starts with
        // no rows in it.
        categorywiselList.clear();
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_content.setLayoutManager(linearLayoutManager);
        // Paging restarts from the first page each time the view is created.
        PageNo = 1;
        Entries = 10;

        // When scrolled to the end, append the next cached page and ask the server for newer entries
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger a load; upward scrolls and layout passes with
                // dy of 0 are ignored.
                if (dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    // The end counts as reached when the first visible position plus the visible
                    // count covers the total; with 10 items, first visible 6 and 4 visible, 6 + 4
                    // >= 10 triggers it. Each further downward scroll event at the end triggers it
                    // again.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        if (getArguments().getInt(ARG_SECTION_NUMBER) == 0) {
                            // The offset is the number of rows already shown, so with 10 displayed
                            // this reads rows from 10 onward, up to Entries of them; the empty
                            // section name matches the featured tab's other reads.
                            RealmList<VideosBackgroundSync> data = BaseActivityNew.realmOperationBackground.fetchPageWiseVideosData(Constant.getUserIds(), videoDataDetailList.size(), Entries, "");
                            videoListBackground.addAll(data);
                            // The whole displayed list is rebuilt from the cached rows instead of
                            // appending, which keeps both lists aligned index for index.
                            videoDataDetailList.clear();
                            for (int nIndex = 0; nIndex < videoListBackground.size(); nIndex++) {
                                VideoDataDetail videoDataDetail = new Gson().fromJson(videoListBackground.get(nIndex).getDictInfo(), VideoDataDetail.class);
                                videoDataDetailList.add(videoDataDetail);
                            }
                            videoNewAdapter.notifyDataSetChanged();
                            // After the next cached page is shown, the server is asked for entries
                            // relative to the last shown item's date with dateType "1", whose
                            // success path appends another cache page at the current list size.
                            if (videoDataDetailList.size() > 0)
                                loadVideosNext(true, String.valueOf(PageNo), String.valueOf(Entries), videoDataDetailList.get(videoDataDetailList.size() - 1).getCreated_date(), "1");
                        } else {
                            RealmList<VideosBackgroundSync> data = BaseActivityNew.realmOperationBackground.fetchPageWiseVideosData(Constant.getUserIds(),
                                    categorywiselList.size(), Entries, getArguments().getString(ARG_SECTION_Name));
                            videoCategoryListBackground.addAll(data);
                            categorywiselList.clear();
                            for (int nIndex = 0; nIndex < videoCategoryListBackground.size(); nIndex++) {
                                VideoCategorywiseDataDetail videoDataDetail = new Gson().fromJson(videoCategoryListBackground.get(nIndex).getDictInfo(), VideoCategorywiseDataDetail.class);
                                categorywiselList.add(videoDataDetail);
                            }
                            videoNewCategoryAdapter.notifyDataSetChanged();
                            // The date comes from the cached row at the last displayed index,
                            // which is valid because categorywiselList was just rebuilt from
                            // videoCategoryListBackground one to one.
                            if (categorywiselList.size() > 0)
                                loadCategorywiseVideosNext(true, getArguments().getString(ARG_SECTION_Name), String.valueOf(PageNo), String.valueOf(Entries), videoCategoryListBackground.get(categorywiselList.size() - 1).getCreated_date(), "1");
                        }
                    }
                }
            }
        });

        if (getArguments().getInt(ARG_SECTION_NUMBER) == 0) {
            videoListBackground = new ArrayList<>();
            // Reads the first cache page, from offset 0 and up to Entries rows, with no section
            // filter.
            videoListBackground = BaseActivityNew.realmOperationBackground.fetchPageWiseVideosData(Constant.getUserIds(), 0, Entries, "");
            Constant.log(TAG, "First Tym Featured Data: " + videoListBackground.size());

            // With cached rows, they are shown at once and a refresh runs alongside; dateType "0"
            // makes its response reload the first cache page in place of the current list.
            if (videoListBackground != null && videoListBackground.size() > 0) {
                // The request is sent when no call exists yet or the stored one was never
                // executed; a call already enqueued on this instance is not repeated.
                if (callLoadVideoNext == null)
                    loadVideosNext(true, String.valueOf(PageNo), String.valueOf(Entries), videoListBackground.get(0).getCreated_date(), "0");
                else if (!callLoadVideoNext.isExecuted())
                    loadVideosNext(true, String.valueOf(PageNo), String.valueOf(Entries), videoListBackground.get(0).getCreated_date(), "0");
                videoDataDetailList = new ArrayList<>();
                for (int nIndex = 0; nIndex < videoListBackground.size(); nIndex++) {
                    VideoDataDetail videoDataDetail = new Gson().fromJson(videoListBackground.get(nIndex).getDictInfo(), VideoDataDetail.class);
                    videoDataDetailList.add(videoDataDetail);
                }
                // The adapter is created here only when the cache had rows; otherwise the first
                // successful response creates it.
                videoNewAdapter = new VideoNewAdapter(getActivity(), videoDataDetailList);
                rv_content.setLayoutManager(linearLayoutManager);
                rv_content.setAdapter(videoNewAdapter);
                rv_content.invalidate();
            } else {
                // Empty cache: request with no date, unless an earlier call was already enqueued
                // (enqueueing marks a call as executed).
                if (callLoadVideoNext == null)
                    loadVideosNext(false, String.valueOf(PageNo), String.valueOf(Entries), "", "0");
                else if (!callLoadVideoNext.isExecuted())
                    loadVideosNext(false, String.valueOf(PageNo), String.valueOf(Entries), "", "0");
            }
        } else {
            videoCategoryListBackground = new ArrayList<>();
            // First category cache page, filtered by the section name, from offset 0 and up to
            // Entries rows.
            videoCategoryListBackground = BaseActivityNew.realmOperationBackground.fetchPageWiseVideosData(Constant.getUserIds(),
                    0, Entries, getArguments().getString(ARG_SECTION_Name));
            Constant.log(TAG, "First Tym Category Data: " + videoCategoryListBackground.size());

            // Unlike the featured tab, the refresh sent here passes an empty created date even
            // when cached rows exist.
            if (videoCategoryListBackground != null && videoCategoryListBackground.size() > 0) {
                if (callLoadCategorywiseVideosNext == null)
                    loadCategorywiseVideosNext(true, getArguments().getString(ARG_SECTION_Name), String.valueOf(PageNo), String.valueOf(Entries), "", "0");
                else if (!callLoadCategorywiseVideosNext.isExecuted())
                    loadCategorywiseVideosNext(true, getArguments().getString(ARG_SECTION_Name), String.valueOf(PageNo), String.valueOf(Entries), "", "0");
                categorywiselList = new ArrayList<>();
                for (int nIndex = 0; nIndex < videoCategoryListBackground.size(); nIndex++) {
                    VideoCategorywiseDataDetail videoDataDetail = new Gson().fromJson(videoCategoryListBackground.get(nIndex).getDictInfo(), VideoCategorywiseDataDetail.class);
                    categorywiselList.add(videoDataDetail);
                }
                videoNewCategoryAdapter = new VideoNewCategoryAdapter(getActivity(), categorywiselList, "content_group");
                rv_content.setLayoutManager(linearLayoutManager);
                rv_content.setAdapter(videoNewCategoryAdapter);
                rv_content.invalidate();
            } else {
                // Empty category cache: the list stays without an adapter until the request
                // returns and builds one, and no spinner is shown.
                if (callLoadCategorywiseVideosNext == null)
                    loadCategorywiseVideosNext(false, getArguments().getString(ARG_SECTION_Name), String.valueOf(PageNo), String.valueOf(Entries), "", "0");
                else if (!callLoadCategorywiseVideosNext.isExecuted())
                    loadCategorywiseVideosNext(false, getArguments().getString(ARG_SECTION_Name), String.valueOf(PageNo), String.valueOf(Entries), "", "0");
            }
        }

        return rootView;
    }

    /**
     * Loads one page of a category and caches each video as one row per section, keyed by the topic
     * id and the section name joined with "_". Rows are tagged with the section name as category id
     * and content group id so that cache reads by section find them.
     * dateType "0" reloads the first cache page, and any other value appends the next page at the
     * current list size. PageNo and Entries here are string parameters that hide the fields of the
     * same name.
     */
    private void loadCategorywiseVideosNext(Boolean showProgress, String categoryId, String PageNo, String Entries, String createdDate, String dateType) {
        try {
            // The inline spinner is shown only on request; the shared dialog is never shown here,
            // only hidden.
            if (showProgress)
                progressBar.setVisibility(View.VISIBLE);
            // Category requests go through ApiClient.getBackgroundDataClient, while featured
            // requests use ApiClient.getClient.
            ApiInterface apiService = ApiClient.getBackgroundDataClient().create(ApiInterface.class);
            // The first two entries of the version details are sent with the request.
            String versionDetails[] = Constant.getVersionDetails(getActivity());
            callLoadCategorywiseVideosNext = apiService.loadCategorywiseVideos(session.getTokenId(), session.getStudentId(),
                    "", categoryId, PageNo, Entries, versionDetails[0], versionDetails[1], createdDate, dateType);
            // enqueue runs the request asynchronously, and Retrofit on Android delivers these
            // callbacks on the main thread, so the views can be touched directly.
            callLoadCategorywiseVideosNext.enqueue(new Callback<VideoCategorywiseData>() {
                @Override
                public void onResponse(@NonNull Call<VideoCategorywiseData> call, @NonNull Response<VideoCategorywiseData> response) {
                    // Both indicators are cleared before the status is checked, so they are hidden
                    // for every response code.
                    loading = true;
                    Constant.hideProgressBar(mProgressDialog);
                    progressBar.setVisibility(View.GONE);
                    // Only 200, 401 and 403 are handled; any other code leaves the list as it is,
                    // and unlike the featured loader no alert is shown.
                    switch (response.code()) {
                        case 200:
                            try {
                                List<VideosBackgroundSync> videosSync = new ArrayList<>();
                                String str[];
                                for (int nIndex = 0; nIndex < response.body().getData().size(); nIndex++) {
                                    VideoCategorywiseDataDetail videoDataDetail = response.body().getData().get(nIndex);
                                    if (videoDataDetail.getContent_group_id().contains(",")) {
                                        str = videoDataDetail.getContent_group_id().split(",");
                                    } else {
                                        str = new String[]{videoDataDetail.getContent_group_id()};
                                    }
                                    VideosBackgroundSync videosBackgroundSync = new VideosBackgroundSync();
                                    // A video in two category tabs keeps one row for each tab.
                                    videosBackgroundSync.setId(videoDataDetail.getTopic_id() + "_" + getArguments().getString(ARG_SECTION_Name));
                                    videosBackgroundSync.setVideoId(videoDataDetail.getTopic_id());
                                    videosBackgroundSync.setCategory_id(getArguments().getString(ARG_SECTION_Name));
                                    videosBackgroundSync.setContent_group_id(getArguments().getString(ARG_SECTION_Name));
                                    videosBackgroundSync.setUser_id(Constant.getUserIds());
                                    videosBackgroundSync.setDictInfo(new Gson().toJson(response.body().getData().get(nIndex)));
                                    // The cached date takes the modification date when it is
                                    // non-null, non-empty and not the all-zero timestamp; an empty
                                    // modification date falls back to the created date.
                                    if (videoDataDetail.getModified_date() != null && !"0000-00-00 00:00:00".equals(videoDataDetail.getModified_date()) && videoDataDetail.getModified_date().length() != 0) {
                                        videosBackgroundSync.setCreated_date(videoDataDetail.getModified_date());
                                    } else {
                                        videosBackgroundSync.setCreated_date(videoDataDetail.getCreated_date());
                                    }
                                    videosBackgroundSync.setModified_date("");
                                    // A null or empty status is stored as 0; a non-numeric one
                                    // throws, and the catch below then drops the whole batch
                                    // before anything is written to the cache.
                                    if (videoDataDetail.getStatus() != null && !videoDataDetail.getStatus().isEmpty())
                                        videosBackgroundSync.setStatus(Integer.parseInt(videoDataDetail.getStatus()));
                                    else
                                        videosBackgroundSync.setStatus(0);
                                    videosSync.add(videosBackgroundSync);
                                }
                                // The server rows are written before the cache is read again, so
                                // the read below sees them together with what was already cached.
                                BaseActivityNew.realmOperationBackground.insertAllVideosData(videosSync);
                                List<VideosBackgroundSync> data = new ArrayList<>();
                                // dateType "0" replaces both lists with the first cache page; any
                                // other value appends the page that starts at the current list
                                // size.
                                if (dateType.equalsIgnoreCase("0")) {
                                    videoCategoryListBackground.clear();
                                    categorywiselList.clear();
                                    // Entries arrives as a string and is parsed here, so "10"
                                    // reads up to 10 rows from offset 0.
                                    data = BaseActivityNew.realmOperationBackground.fetchPageWiseVideosData(Constant.getUserIds(), 0, Integer.parseInt(Entries), getArguments().getString(ARG_SECTION_Name));
                                    for (int nIndex = 0; nIndex < data.size(); nIndex++) {
                                        videoCategoryListBackground.add(data.get(nIndex));
                                    }
                                } else {
                                    // The offset is the displayed count, which at this point still
                                    // holds the rows shown before this response.
                                    data = BaseActivityNew.realmOperationBackground.fetchPageWiseVideosData(Constant.getUserIds(), categorywiselList.size(), Integer.parseInt(Entries), getArguments().getString(ARG_SECTION_Name));
                                    videoCategoryListBackground.addAll(data);
                                }
                                Constant.log(TAG, "Data Cat from Server: " + response.body().getData().size());
                                Constant.log(TAG, "Data Cat from Array: VideoCategoryList: " + categorywiselList.size() + " Entries: " + Entries);
                                Constant.log(TAG, "Data Cat from Db: " + data.size());
                                // On page "1" the displayed list is rebuilt from the cached rows;
                                // on any other page only a refresh is requested, and the new
                                // cached rows are not parsed into categorywiselList.
                                if (PageNo.equalsIgnoreCase("1")) {
                                    categorywiselList.clear();
                                    for (int nIndex = 0; nIndex < videoCategoryListBackground.size(); nIndex++) {
                                        VideoCategorywiseDataDetail videoDataDetail = new Gson().fromJson(videoCategoryListBackground.get(nIndex).getDictInfo(), VideoCategorywiseDataDetail.class);
                                        categorywiselList.add(videoDataDetail);
                                    }
                                    // The adapter is still null when the cache was empty at view
                                    // creation, so the first successful response creates it and
                                    // attaches it.
                                    if (videoNewCategoryAdapter == null) {
                                        videoNewCategoryAdapter = new VideoNewCategoryAdapter(getActivity(), categorywiselList, "content_group");
                                        rv_content.setLayoutManager(linearLayoutManager);
                                        rv_content.setAdapter(videoNewCategoryAdapter);
                                        rv_content.invalidate();
                                    } else {
                                        videoNewCategoryAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    videoNewCategoryAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        // The parsed error is handed to Constant.getToken with the shared session;
                        // this request is not repeated.
                        case 401:
                            ErrorResponse errorResponse = ErrorUtils.parseError(response);
                            Constant.getToken(session, errorResponse.getError());
                            break;
                        case 403:
                            // Retry once after a short pause
                            if (firstcall) {
                                // Clearing the flag before posting limits this to one retry, and
                                // the flag is shared with the featured loader.
                                firstcall = false;
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The retry asks for the first page again with no date and
                                        // no spinner; PageNo and Entries here are this method's
                                        // string parameters, so String.valueOf returns them
                                        // unchanged.
                                        loadCategorywiseVideosNext(false, getArguments().getString(ARG_SECTION_Name), String.valueOf(PageNo), String.valueOf(Entries), "", "0");
                                    }
                                }, 1000);
                            }
                            break;
                    }
                }

                // Network or conversion failures hide both indicators and leave the current list
                // as it is, without an alert.
                @Override
                public void onFailure(Call<VideoCategorywiseData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    t.printStackTrace();
                    loading = true;
                    progressBar.setVisibility(View.GONE);
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            // Failures while building or queueing the request only hide the dialog; an inline
            // spinner already shown stays visible.
            e.printStackTrace();
            loading = true;
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Loads featured videos and caches one row per content group of each video, then rebuilds
     * videoDataDetailList from the cache; dateType "0" reloads the first cache page, and any other
     * value appends the page at the current list size. PageNo and Entries are string parameters
     * that hide the fields of the same name.
     */
    private void loadVideosNext(Boolean showProgress, String PageNo, String Entries, String createdDate, String dateType) {
        try {
            if (showProgress)
                progressBar.setVisibility(View.VISIBLE);
            // Featured requests use ApiClient.getClient; the category loader uses the background
            // client.
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            String versionDetails[] = Constant.getVersionDetails(getActivity());
            // Token and student id come from the static session, so they belong to the session
            // given to the latest newInstance call.
            callLoadVideoNext = apiService.loadFeatredVideos(session.getTokenId(), session.getStudentId(),
                    "", PageNo, Entries, versionDetails[0], versionDetails[1], createdDate, dateType);
            callLoadVideoNext.enqueue(new Callback<VideoData>() {
                @Override
                public void onResponse(@NonNull Call<VideoData> call, @NonNull Response<VideoData> response) {
                    loading = true;
                    Constant.hideProgressBar(mProgressDialog);
                    progressBar.setVisibility(View.GONE);
                    switch (response.code()) {
                        case 200:
                            try {
                                List<VideosBackgroundSync> videosSync = new ArrayList<>();
                                String str[];
                                for (int nIndex = 0; nIndex < response.body().getData().size(); nIndex++) {
                                    VideoDataDetail videoDataDetail = response.body().getData().get(nIndex);
                                    // A value without a comma becomes a one-element array; a null
                                    // content group id throws, and the outer catch then drops the
                                    // whole batch.
                                    if (videoDataDetail.getContent_group_id().contains(",")) {
                                        str = videoDataDetail.getContent_group_id().split(",");
                                    } else {
                                        str = new String[]{videoDataDetail.getContent_group_id()};
                                    }
                                    // One cached row per content group the video belongs to
                                    for (int i = 0; i < str.length; i++) {
                                        VideosBackgroundSync videosBackgroundSync = new VideosBackgroundSync();
                                        // Joining the topic id and the group with "_" gives each
                                        // group copy its own row. Topic "12" with groups "3,7"
                                        // gives ids "12_3" and "12_7", and both rows hold the same
                                        // dictInfo.
                                        videosBackgroundSync.setId(videoDataDetail.getTopic_id() + "_" + str[i]);
                                        videosBackgroundSync.setVideoId(videoDataDetail.getTopic_id());
                                        // The category id here comes from the video itself, not
                                        // from the tab name as in the category loader.
                                        videosBackgroundSync.setCategory_id(videoDataDetail.getCategory_id());
                                        videosBackgroundSync.setContent_group_id(str[i]);
                                        videosBackgroundSync.setUser_id(Constant.getUserIds());
                                        videosBackgroundSync.setDictInfo(new Gson().toJson(response.body().getData().get(nIndex)));
                                        // Same date rule as the category loader: a usable
                                        // modification date replaces the created date in the
                                        // cache.
                                        if (videoDataDetail.getModified_date() != null && !"0000-00-00 00:00:00".equals(videoDataDetail.getModified_date()) && videoDataDetail.getModified_date().length() != 0)
                                            videosBackgroundSync.setCreated_date(videoDataDetail.getModified_date());
                                        else
                                            videosBackgroundSync.setCreated_date(videoDataDetail.getCreated_date());
                                        videosBackgroundSync.setModified_date("");
                                        if (videoDataDetail.getStatus() != null && !videoDataDetail.getStatus().isEmpty())
                                            videosBackgroundSync.setStatus(Integer.parseInt(videoDataDetail.getStatus()));
                                        else
                                            videosBackgroundSync.setStatus(0);
                                        videosSync.add(videosBackgroundSync);
                                    }
                                }
                                // All rows from the response are written in one call before any
                                // read, so the page read next includes them.
                                BaseActivityNew.realmOperationBackground.insertAllVideosData(videosSync);
                                List<VideosBackgroundSync> data = new ArrayList<>();
                                // dateType "0" empties both lists and reloads the first cache
                                // page; otherwise the next page is appended at the displayed
                                // count.
                                if (dateType.equalsIgnoreCase("0")) {
                                    videoListBackground.clear();
                                    videoDataDetailList.clear();
                                    data = BaseActivityNew.realmOperationBackground.fetchPageWiseVideosData(Constant.getUserIds(), 0, Integer.parseInt(Entries), "");
                                    for (int nIndex = 0; nIndex < data.size(); nIndex++) {
                                        videoListBackground.add(data.get(nIndex));
                                    }
                                } else {
                                    data = BaseActivityNew.realmOperationBackground.fetchPageWiseVideosData(Constant.getUserIds(), videoDataDetailList.size(), Integer.parseInt(Entries), "");
                                    videoListBackground.addAll(data);
                                }
                                Constant.log(TAG, "Data Fea from Server: " + response.body().getData().size());
                                Constant.log(TAG, "Data Fea from Array: Video: " + videoDataDetailList.size() + " Entries: " + Entries);
                                Constant.log(TAG, "Data Fea from Db: " + data.size());
                                try {
                                    // Unlike the category loader, the displayed list is rebuilt
                                    // from every cached row whatever the page number.
                                    videoDataDetailList.clear();
                                    for (int nIndex = 0; nIndex < videoListBackground.size(); nIndex++) {
                                        VideoDataDetail videoDataDetail = new Gson().fromJson(videoListBackground.get(nIndex).getDictInfo(), VideoDataDetail.class);
                                        videoDataDetailList.add(videoDataDetail);
                                    }

                                    // The adapter is null only when the cache was empty when the
                                    // view was created.
                                    if (videoNewAdapter == null) {
                                        videoNewAdapter = new VideoNewAdapter(getActivity(), videoDataDetailList);
                                        rv_content.setLayoutManager(linearLayoutManager);
                                        rv_content.setAdapter(videoNewAdapter);
                                        rv_content.invalidate();
                                    } else {
                                        videoNewAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        // The parsed error goes to Constant.getToken with the shared session, then
                        // an alert is shown; the request is not repeated.
                        case 401:
                            ErrorResponse errorResponse = ErrorUtils.parseError(response);
                            Constant.getToken(session, errorResponse.getError());
                            Constant.showAlert("Oops", getActivity());
                            break;
                        case 403:
                            // Retry once after a short pause
                            if (firstcall) {
                                firstcall = false;
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Retries the first page with no date and no spinner; the
                                        // retry's response reloads the first cache page.
                                        loadVideosNext(false, String.valueOf(PageNo), String.valueOf(Entries), "", "0");
                                    }
                                }, 1000);
                            }
                            break;
                        // Any other status code shows a generic alert and keeps the current list.
                        default:
                            Constant.showAlert("Oops", getActivity());
                            break;
                    }
                }

                // On a network or conversion failure both indicators are hidden and an alert is
                // shown, and the list keeps its current rows.
                @Override
                public void onFailure(Call<VideoData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    t.printStackTrace();
                    loading = true;
                    Constant.hideProgressBar(mProgressDialog);
                    progressBar.setVisibility(View.GONE);
                    Constant.showAlert("Oops", getActivity());
                }
            });
        } catch (Exception e) {
            // Exceptions thrown before the request is queued are logged, and only the shared
            // dialog is hidden.
            e.printStackTrace();
            loading = true;
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showloader = true;
        } else {
            showloader = false;
        }
    }
}
