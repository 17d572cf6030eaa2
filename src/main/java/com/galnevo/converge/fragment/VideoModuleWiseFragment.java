/*
 * Shows a course's videos as a vertical list, filled first from a local Realm cache and then
 * synced with the server. onCreateView shows the first cached page at once, then starts a request
 * whose endpoint depends on the "ty" argument: "tab" uses loadModuleWise, and anything else uses
 * loadCategorywiseVideosNext. Each loader writes the returned items to the cache and reads a page
 * back. It then decodes the stored JSON of every cached row into categorywiselList, the list the
 * adapter draws from. Pulling from the bottom adds the next cached page and asks the server for
 * items after the last shown created date. The session is held in a static field that the factory
 * methods set, and onCreateView fills it only if it is still null.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.VideoNewAdapter;
import com.galnevo.converge.adapter.VideoNewCategoryAdapter;
import com.galnevo.converge.dataset.BackgroundSync.VideosBackgroundSync;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.ModuleWiseVideosData;
import com.galnevo.converge.dataset.VideoCategoryDataDetail;
import com.galnevo.converge.dataset.VideoCategorywiseData;
import com.galnevo.converge.dataset.VideoCategorywiseDataDetail;
import com.galnevo.converge.dataset.VideoDataDetail;
import com.galnevo.converge.dataset.Webinar;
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

public class VideoModuleWiseFragment extends Fragment {
    private final String TAG = VideoModuleWiseFragment.class.getSimpleName();
    /**
     * Static, so every instance of this fragment shares one session, and whichever newInstance ran
     * last decides which one it is.
     */
    private static SessionManagement session;
    /**
     * Bundle keys. The value under ARG_TYPE is "sub" or "tab", and it picks the endpoint for both
     * the first load and the bottom pull.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_COURSEID = "cid";
    private static final String ARG_TYPE = "ty";
    private static final String ARG_SPECIALIZATIONID = "sid";

    /**
     * Static, so its value is shared across all instances; the tab factory sets it to true.
     */
    private static boolean customActivity = false;

    private List<VideoDataDetail> videoDataDetailList = new ArrayList<>();
    private List<VideoCategoryDataDetail> categoryDataDetailList = new ArrayList<>();
    /**
     * Decoded items backing videoNewCategoryAdapter. The adapter holds this exact list object, so
     * once the adapter exists the code clears and refills the list in place; assigning a new list
     * then would leave the adapter drawing the old one.
     */
    private List<VideoCategorywiseDataDetail> categorywiselList = new ArrayList<>();

    RecyclerView rv_content;
    TextView txt_no_data;
    Dialog mProgressDialog;

    /**
     * Page number and page size sent to the server; onCreateView resets them to 1 and 10, and
     * Entries is also the count passed to every cache page read.
     */
    private int PageNo = 1;
    private int Entries = 10;

    private boolean loading = true;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    LinearLayoutManager linearLayoutManager;

    SwipyRefreshLayout mSwipeRefreshLayout;

    private VideoNewAdapter videoNewAdapter;
    private VideoNewCategoryAdapter videoNewCategoryAdapter;

    /**
     * Cached rows in display order. categorywiselList is rebuilt from their stored JSON, so after
     * each rebuild the two lists line up index for index.
     */
    List<VideosBackgroundSync> videoCategoryListBackground;

    /**
     * The latest request of each kind. onCreateView checks them with isExecuted, so a new view on
     * the same fragment instance does not repeat a request that was already enqueued.
     */
    Call<ModuleWiseVideosData> loadmodule;
    Call<VideoCategorywiseData> callLoadCategorywiseVideosNext;

    /**
     * Builds the "sub" variant for a category and specialization id. It first sends an analytics
     * event with the time, the device maker and fixed module fields, and swallows any exception
     * from that step so the fragment is still built.
     */
    public static VideoModuleWiseFragment newInstance(int sectionNumber, SessionManagement sessionTemp, String categoryId, String specializationId) {
        try{
            final String Manufacturer = Build.MANUFACTURER;
            Date date = new Date();

            HashMap<String, Object> eventMap = new HashMap<String, Object>();
            eventMap.put("TimeStamp", date);
            eventMap.put("Device", Manufacturer);
            eventMap.put("OS", "Android");
            eventMap.put("ModuleName", "Career Explorer");
            eventMap.put("Article", "");
            eventMap.put("CareerSelected", "");
            eventMap.put("Specialization", "");
            BaseActivityNew.cleverTapAPI.pushEvent("Video watched", eventMap);
        }catch (Exception e){}

        VideoModuleWiseFragment videocategorylist = new VideoModuleWiseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, sectionNumber);
        bundle.putString(ARG_COURSEID, categoryId);
        bundle.putString(ARG_SPECIALIZATIONID, specializationId);
        bundle.putString(ARG_TYPE, "sub");
        videocategorylist.setArguments(bundle);
        // Overwrites the shared static session, which also changes it for every other live
        // instance.
        session = sessionTemp;
        return videocategorylist;
    }

    /**
     * Builds the "tab" variant, which loads through loadModuleWise. It stores the student id under
     * a plain "studentId" key, sets the static customActivity flag and sends no analytics event.
     */
    public static VideoModuleWiseFragment newInstance(int sectionNumber, SessionManagement sessionTemp, int type, String categoryId, String studentid) {

        VideoModuleWiseFragment videocategorylist = new VideoModuleWiseFragment();
        Bundle bundle = new Bundle();
        customActivity = true;
        bundle.putInt(ARG_SECTION_NUMBER, sectionNumber);
        bundle.putString(ARG_COURSEID, categoryId);
        bundle.putString("studentId", studentid);
        bundle.putString(ARG_TYPE, "tab");
        videocategorylist.setArguments(bundle);
        session = sessionTemp;
        return videocategorylist;
    }

    /**
     * Inflates the list, shows the first cached page if the cache has rows, then starts a server
     * request for the same course. The cached path shows the spinner and passes the first cached
     * row's created date; the empty path shows no spinner and passes an empty date.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_videomodulelist, container, false);
        // Covers a fragment the system recreated without newInstance, where the static session
        // was never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }

        rv_content = rootView.findViewById(R.id.careerContainer1);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_container);
        txt_no_data = rootView.findViewById(R.id.txt_no_data);
        // Cleared because the fragment instance, and so its lists, can outlive a destroyed view.
        categorywiselList.clear();
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_content.setLayoutManager(linearLayoutManager);

        // Reset so that a recreated view starts again from the first page.
        PageNo = 1;
        Entries = 10;

        videoCategoryListBackground = new ArrayList<>();

        // Reads the first cached page for this user and course, with 0 and Entries as the start
        // and count, before any network call, so cached items appear without waiting.
        videoCategoryListBackground = BaseActivityNew.realmOperationBackground.fetchPageWiseVideosModuleData(Constant.getUserIds(), 0, Entries, getArguments().getString(ARG_COURSEID));
        Constant.log(TAG, "First Tym Category nana: " + videoCategoryListBackground.size());

        // With cached rows present, the request sends load_more "0" and the first row's created
        // date.
        if (videoCategoryListBackground != null && videoCategoryListBackground.size() > 0) {
            // A request starts only when none exists yet or the stored call was never enqueued.
            if (getArguments().getString(ARG_TYPE).equalsIgnoreCase("tab")) {
                if (loadmodule == null) {
                    loadModuleWise(true, String.valueOf(PageNo), String.valueOf(Entries), videoCategoryListBackground.get(0).getCreated_date(), "0");
                } else if (!loadmodule.isExecuted()) {
                    loadModuleWise(true, String.valueOf(PageNo), String.valueOf(Entries), videoCategoryListBackground.get(0).getCreated_date(), "0");
                }
            } else {
                if (callLoadCategorywiseVideosNext == null) {
                    loadCategorywiseVideosNext(true, String.valueOf(PageNo), String.valueOf(Entries), videoCategoryListBackground.get(0).getCreated_date(), "0");
                } else if (!callLoadCategorywiseVideosNext.isExecuted()) {
                    loadCategorywiseVideosNext(true, String.valueOf(PageNo), String.valueOf(Entries), videoCategoryListBackground.get(0).getCreated_date(), "0");
                }
            }
            // The adapter is built from this new list object, and from here on every update
            // changes this same object.
            categorywiselList = new ArrayList<>();
            for (int i = 0; i < videoCategoryListBackground.size(); i++) {
                Gson gson = new Gson();
                // Each cached row keeps its item as JSON, which is decoded back into the detail
                // type the adapter shows.
                VideoCategorywiseDataDetail pojo = gson.fromJson(videoCategoryListBackground.get(i).getDictInfo(), VideoCategorywiseDataDetail.class);
                categorywiselList.add(pojo);
            }
            videoNewCategoryAdapter = new VideoNewCategoryAdapter(getActivity(), categorywiselList, "content_group");
            rv_content.setLayoutManager(linearLayoutManager);
            rv_content.setAdapter(videoNewCategoryAdapter);
            rv_content.invalidate();
        } else {
            // With an empty cache there is no date marker, so an empty created date is sent. As
            // above, a request starts only if none exists yet or the existing one was never
            // enqueued.
            if (getArguments().getString(ARG_TYPE).equalsIgnoreCase("tab")) {
                if (loadmodule == null) {
                    loadModuleWise(false, String.valueOf(PageNo), String.valueOf(Entries), "", "0");
                } else if (!loadmodule.isExecuted()) {
                    loadModuleWise(false, String.valueOf(PageNo), String.valueOf(Entries), "", "0");
                }
            } else {
                if (callLoadCategorywiseVideosNext == null) {
                    loadCategorywiseVideosNext(false, String.valueOf(PageNo), String.valueOf(Entries), "", "0");
                } else if (!callLoadCategorywiseVideosNext.isExecuted()) {
                    loadCategorywiseVideosNext(false, String.valueOf(PageNo), String.valueOf(Entries), "", "0");
                }
            }
        }
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimary,
                android.R.color.holo_blue_dark);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Pulling from the bottom loads the next page from the local cache, then syncs with the server
                if (direction == SwipyRefreshLayoutDirection.BOTTOM) {

                    // The next cached page starts at the number of items already shown. For
                    // example, with 10 items shown and Entries at 10, the call gets 10 and 10, and
                    // the rows it returns are appended to the cached list.
                    RealmList<VideosBackgroundSync> sync = BaseActivityNew.realmOperationBackground.fetchPageWiseVideosModuleData(Constant.getUserIds(), categorywiselList.size(), Entries, getArguments().getString(ARG_COURSEID));
                    videoCategoryListBackground.addAll(sync);

                    // The display list is rebuilt from every cached row rather than appended to,
                    // so it keeps mirroring videoCategoryListBackground.
                    categorywiselList.clear();
                    for (int i = 0; i < videoCategoryListBackground.size(); i++) {
                        Gson gson = new Gson();
                        VideoCategorywiseDataDetail pojo = gson.fromJson(videoCategoryListBackground.get(i).getDictInfo(), VideoCategorywiseDataDetail.class);
                        categorywiselList.add(pojo);
                    }

                    if (videoNewCategoryAdapter != null) {
                        videoNewCategoryAdapter.notifyDataSetChanged();
                    }

                    // The server sync sends the last shown item's created date and load_more "1".
                    // When nothing is shown there is no date to send, so the spinner is only
                    // stopped.
                    if (categorywiselList.size() > 0) {
                        if (getArguments().getString(ARG_TYPE).equalsIgnoreCase("tab")) {
                            loadModuleWise(true, String.valueOf(PageNo), String.valueOf(Entries), categorywiselList.get(categorywiselList.size() - 1).getCreated_date(), "1");
                        } else {
                            loadCategorywiseVideosNext(true, String.valueOf(PageNo), String.valueOf(Entries), categorywiselList.get(categorywiselList.size() - 1).getCreated_date(), "1");
                        }
                    } else {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });

        return rootView;
    }

    /**
     * Requests course videos for the "sub" variant using the course and specialization ids. It
     * writes each item to the cache once per content group, then rebuilds the list from the cache
     * rather than from the response, so the view shows what is stored. booleans only decides
     * whether the spinner starts; the response, failure and outer catch paths each stop it.
     */
    private void loadCategorywiseVideosNext(final Boolean booleans, final String PageNo, final String Entries, String Created_date, final String load_more) {
        try {
            if (booleans) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
            callLoadCategorywiseVideosNext = ApiClient.getClient().create(ApiInterface.class).loadModulewiseVideos(session.getTokenId(), session.getStudentId(), "", PageNo, Entries, getArguments().getString(ARG_COURSEID), getArguments().getString(ARG_SPECIALIZATIONID), Created_date, load_more);
            callLoadCategorywiseVideosNext.enqueue(new Callback<VideoCategorywiseData>() {
                @Override
                public void onResponse(Call<VideoCategorywiseData> call, Response<VideoCategorywiseData> response) {
                    // On a 401, the parsed error is passed to Constant.getToken and the handler
                    // carries on. Retrofit gives no body for a non-success code, so reading the
                    // body throws into the catch below and the list stays as it was.
                    if (response.code() == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    try {
                        // Any exception in this block, such as a null body or a status that is not
                        // a number, skips the rest of it, so that response is neither written to
                        // the cache nor shown.
                        ArrayList<VideosBackgroundSync> sync = new ArrayList<>();
                        for (int m = 0; m < response.body().getData().size(); m++) {
                            VideoCategorywiseDataDetail mainData = response.body().getData().get(m);

                            String[] content_group_id;
                            // A comma-separated group id turns one item into one cache row per
                            // group.
                            if (mainData.getContent_group_id().contains(",")) {
                                content_group_id = mainData.getContent_group_id().split(",");
                            } else {
                                content_group_id = new String[]{mainData.getContent_group_id()};
                            }

                            for (int k = 0; k < content_group_id.length; k++) {
                                VideosBackgroundSync backgroundSync = new VideosBackgroundSync();
                                // The row id joins topic id and group id with "_". For example,
                                // topic "12" with groups "3,5" gives rows "12_3" and "12_5".
                                backgroundSync.setId(mainData.getTopic_id() + "_" + content_group_id[k]);
                                backgroundSync.setVideoId(mainData.getTopic_id());
                                // Each row is tagged with this fragment's course id, the same id
                                // that every cache page read here passes.
                                backgroundSync.setCategory_id(getArguments().getString(ARG_COURSEID));
                                backgroundSync.setContent_group_id(content_group_id[k]);

                                backgroundSync.setUser_id(Constant.getUserIds());
                                Gson gson = new Gson();
                                // The whole item is stored as JSON and decoded again when the list
                                // is rebuilt.
                                backgroundSync.setDictInfo(gson.toJson(response.body().getData().get(m)));
                                backgroundSync.setCreated_date(mainData.getCreated_date());
                                backgroundSync.setModified_date("");
                                // A null or empty status is stored as 0; any other value must
                                // parse as an integer, or the catch drops the whole response.
                                if (mainData.getStatus() != null && !mainData.getStatus().isEmpty()) {
                                    backgroundSync.setStatus(Integer.parseInt(mainData.getStatus()));
                                } else {
                                    backgroundSync.setStatus(0);
                                }

                                sync.add(backgroundSync);
                            }
                        }
                        // The whole batch is written before any read-back, so the page reads below
                        // already include the new rows.
                        BaseActivityNew.realmOperationBackground.insertAllVideosData(sync);

                        List<VideosBackgroundSync> sync2 = new ArrayList<VideosBackgroundSync>();
                        // load_more "0" (first load) replaces the cached list with the first cache
                        // page. "1" (bottom pull) appends the page that starts at the number of
                        // items shown.
                        if (load_more.equalsIgnoreCase("0")) {
                            videoCategoryListBackground.clear();
                            categorywiselList.clear();

                            RealmList<VideosBackgroundSync> sync1 = BaseActivityNew.realmOperationBackground.fetchPageWiseVideosModuleData(Constant.getUserIds(), 0, Integer.parseInt(Entries), getArguments().getString(ARG_COURSEID));

                            for (int x = 0; x < sync1.size(); x++) {
                                videoCategoryListBackground.add(sync1.get(x));
                            }
                            sync2 = sync1;
                        } else {
                            RealmList<VideosBackgroundSync> sync1 = BaseActivityNew.realmOperationBackground.fetchPageWiseVideosModuleData(Constant.getUserIds(), categorywiselList.size(), Integer.parseInt(Entries), getArguments().getString(ARG_COURSEID));

                            videoCategoryListBackground.addAll(sync1);
                            sync2 = sync1;
                        }
                        Constant.log(TAG, "Data Cat from Server: " + response.body().getData().size());
                        Constant.log(TAG, "Data Cat from Array: VideoCategoryList: " + categorywiselList.size() + " Entries: " + Entries);
                        Constant.log(TAG, "Data Cat from Db: " + sync2.size());

                        // Page "1" rebuilds the display list from every cached row and switches
                        // between the list and the no-data text. Other pages only call notify,
                        // which needs the adapter to exist already.
                        if (PageNo.equalsIgnoreCase("1")) {
                            categorywiselList.clear();
                            for (int i = 0; i < videoCategoryListBackground.size(); i++) {
                                Gson gson = new Gson();
                                VideoCategorywiseDataDetail pojo = gson.fromJson(videoCategoryListBackground.get(i).getDictInfo(), VideoCategorywiseDataDetail.class);
                                categorywiselList.add(pojo);
                            }
                            if (categorywiselList.size() > 0) {
                                txt_no_data.setVisibility(View.GONE);
                                rv_content.setVisibility(View.VISIBLE);

                                // The adapter is created here when the cache was empty at view
                                // creation; after that it is only notified.
                                if (videoNewCategoryAdapter == null) {
                                    videoNewCategoryAdapter = new VideoNewCategoryAdapter(getActivity(), categorywiselList, "content_group");
                                    rv_content.setLayoutManager(linearLayoutManager);
                                    rv_content.setAdapter(videoNewCategoryAdapter);
                                    rv_content.invalidate();
                                } else {
                                    videoNewCategoryAdapter.notifyDataSetChanged();
                                }
                            } else {
                                txt_no_data.setVisibility(View.VISIBLE);
                                rv_content.setVisibility(View.GONE);
                            }
                        } else {
                            videoNewCategoryAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    // Runs whether processing succeeded or the catch above handled an error.
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<VideoCategorywiseData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    t.printStackTrace();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Follows the same flow as loadCategorywiseVideosNext, but for the "tab" variant, using the
     * webinar endpoint without a specialization id. Each webinar becomes one cache row keyed only
     * by its topic id, so a repeated topic maps to the same row id.
     */
    private void loadModuleWise(final Boolean booleans, final String PageNo, final String Entries, String Created_date, final String load_more) {
        try {
            if (booleans) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
            loadmodule = ApiClient.getClient().create(ApiInterface.class).loadModulewiseWebinars(session.getTokenId(), session.getStudentId(), "", PageNo, Entries, getArguments().getString(ARG_COURSEID), Created_date, load_more);
            loadmodule.enqueue(new Callback<ModuleWiseVideosData>() {
                @Override
                public void onResponse(Call<ModuleWiseVideosData> call, Response<ModuleWiseVideosData> response) {
                    if (response.code() == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    try {
                        ArrayList<VideosBackgroundSync> sync = new ArrayList<>();
                        for (int m = 0; m < response.body().getData().getWebinars().size(); m++) {
                            Webinar mainData = response.body().getData().getWebinars().get(m);

                            VideosBackgroundSync backgroundSync = new VideosBackgroundSync();
                            backgroundSync.setId(mainData.getTopic_id());
                            backgroundSync.setVideoId(mainData.getTopic_id());
                            backgroundSync.setCategory_id(getArguments().getString(ARG_COURSEID));

                            backgroundSync.setUser_id(Constant.getUserIds());
                            Gson gson = new Gson();
                            backgroundSync.setDictInfo(gson.toJson(response.body().getData().getWebinars().get(m)));
                            // The stored date marker is the modified date when it is non-null,
                            // non-empty and not the all-zero timestamp text; otherwise it is the
                            // created date. For example, a modified date equal to that zero text
                            // falls back to the created date.
                            if (mainData.getModified_date() != null && !mainData.getModified_date().equals("0000-00-00 00:00:00") && mainData.getModified_date().length() != 0) {
                                backgroundSync.setCreated_date(mainData.getModified_date());
                            } else {
                                backgroundSync.setCreated_date(mainData.getCreated_date());
                            }
                            backgroundSync.setModified_date("");
                            if (mainData.getStatus() != null && !mainData.getStatus().isEmpty()) {
                                backgroundSync.setStatus(Integer.parseInt(mainData.getStatus()));
                            } else {
                                backgroundSync.setStatus(0);
                            }

                            sync.add(backgroundSync);
                        }

                        BaseActivityNew.realmOperationBackground.insertAllVideosData(sync);

                        List<VideosBackgroundSync> sync2 = new ArrayList<VideosBackgroundSync>();
                        if (load_more.equalsIgnoreCase("0")) {
                            videoCategoryListBackground.clear();
                            categorywiselList.clear();

                            RealmList<VideosBackgroundSync> sync1 = BaseActivityNew.realmOperationBackground.fetchPageWiseVideosModuleData(Constant.getUserIds(), 0, Integer.parseInt(Entries), getArguments().getString(ARG_COURSEID));

                            for (int x = 0; x < sync1.size(); x++) {
                                videoCategoryListBackground.add(sync1.get(x));
                            }
                            sync2 = sync1;
                        } else {
                            RealmList<VideosBackgroundSync> sync1 = BaseActivityNew.realmOperationBackground.fetchPageWiseVideosModuleData(Constant.getUserIds(), categorywiselList.size(), Integer.parseInt(Entries), getArguments().getString(ARG_COURSEID));

                            videoCategoryListBackground.addAll(sync1);
                            sync2 = sync1;
                        }
                        Constant.log(TAG, "Data Cat from Server: " + response.body().getData().getWebinars().size());
                        Constant.log(TAG, "Data Cat from Array: VideoCategoryList: " + categorywiselList.size() + " Entries: " + Entries);
                        Constant.log(TAG, "Data Cat from Db: " + sync2.size());

                        // This branch has no empty-list case, so the no-data text keeps whatever
                        // visibility it already had.
                        if (PageNo.equalsIgnoreCase("1")) {
                            categorywiselList.clear();
                            for (int i = 0; i < videoCategoryListBackground.size(); i++) {
                                Gson gson = new Gson();
                                // Webinar JSON is decoded into the same detail type the category
                                // adapter uses.
                                VideoCategorywiseDataDetail pojo = gson.fromJson(videoCategoryListBackground.get(i).getDictInfo(), VideoCategorywiseDataDetail.class);
                                categorywiselList.add(pojo);
                            }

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
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<ModuleWiseVideosData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    t.printStackTrace();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
