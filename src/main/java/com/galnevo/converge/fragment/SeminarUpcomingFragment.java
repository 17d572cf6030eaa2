/*
 * Shows a module's upcoming seminars in a list that is filled from a local Realm cache first and
 * then topped up from the server. For user group "6" it also lets the user filter seminars by
 * category, location and date in full-screen dialogs. Setup waits until the fragment is both
 * inflated and made visible; initialization then wires the views, starts the category request, and
 * either shows cached rows or calls loadModuleWiseSeminars. Each server reply is written to the
 * cache as one row per content group, read back page by page, and decoded from JSON into the list
 * the adapter shows. The filter dialog collects choices into fields, several of them static and
 * shared by every instance, and loadFiltredSeminars sends them as indexed filter parameters,
 * showing hits in a separate results dialog.
 */
package com.galnevo.converge.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.SeminarNewActivity;
import com.galnevo.converge.adapter.SemianarFilterCatsAdapter;
import com.galnevo.converge.adapter.SeminarFilterSlotAdapter;
import com.galnevo.converge.adapter.SeminarNewAdapter;
import com.galnevo.converge.dataset.BackgroundSync.SeminarBackgroundSync;
import com.galnevo.converge.dataset.CategoryList;
import com.galnevo.converge.dataset.CategoryListData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.SeminarModule;
import com.galnevo.converge.dataset.SeminarUpcomingDataDetail;
import com.galnevo.converge.dataset.SeminarUpcomingStatusData;
import com.galnevo.converge.dataset.SeminarVenue;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.github.badoualy.datepicker.DatePickerTimeline;
import com.google.gson.Gson;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeminarUpcomingFragment extends Fragment {

    private static final String TAG = SeminarUpcomingFragment.class.getSimpleName();
    /**
     * Static, so setting it through the one-argument constructor or newInstance replaces the
     * session for every instance of this fragment. initialization builds one from the activity
     * only when it is still null.
     */
    private static SessionManagement session;
    private RecyclerView mUpcomingRecyclerView;
    private SeminarNewAdapter seminarNewAdapter;
    private List<SeminarUpcomingDataDetail> listUpcoming = new ArrayList<>();
    TextView emptyView;
    /**
     * Fixed values sent as rtype, rfrom, sortby, sortval and search with both the module-wise and
     * the filtered seminar requests. Results are asked for in ascending order of
     * ss.seminar_datetime.
     */
    private String stringRType = "scheduled";
    private String stringRFrom = "student";
    private String stringEntries = "100";
    private String stringPage = "1";
    private String stringSortBy = "ss.seminar_datetime";
    private String stringSortVal = "asc";
    private String stringSearch = "undefined";
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds the rows of the latest filtered reply. It is cleared on each 200 reply to a filter
     * request and handed to a fresh adapter in the results dialog.
     */
    List<SeminarUpcomingDataDetail> filterSeminarList = new ArrayList<>();
    /**
     * Entries is the page size passed to every cache read and to the first server page; it starts
     * at 10, and showFilterResult sets it back to 10. PageNo stays 1 in every shown call, because
     * paging to the server is keyed by the last seminar's datetime instead.
     */
    int PageNo = 1, Entries = 10;
    Dialog catdialog, filterdialog, datedialog;
    List<String> listFilterSlots = new ArrayList<>();
    /**
     * Ids of the chosen category and venue. Apply falls back on them when a label cannot be
     * matched by position or by name. Neither reset nor back clears them.
     */
    String catID = "", venueID = "";
    TextView txt_cat, txt_loc, txt_datetime;

    List<SeminarVenue> seminarVenueList = new ArrayList<>();
    CardView cvFilter;
    /**
     * Static: newInstance overwrites it, so the module of the most recently created instance is
     * used by every instance for requests, cache reads and adapters.
     */
    public static String ModuleID = "";
    RecyclerView rv_result;
    /**
     * Display form of the chosen date, restored into the filter dialog when it reopens. The form
     * actually sent to the server is filterdate, dd/MM/yyyy.
     */
    String selectedDate = "";
    /**
     * Index into categoryList of the last picked category; -1 means none. It survives reset and
     * dialog closes, so while a category label is shown, an old pick still decides the category id
     * at apply time.
     */
    int catPos = -1;
    int locPos = 0;
    /**
     * Static filter state, so these values survive re-creating the fragment and are shared among
     * instances. The reset button and every back path clear all three together with selectedDate.
     */
    public static String catName = "";
    public static String venueName = "";
    public static String filterdate = "";

    Dialog mProgressDialog;

    RelativeLayout rl_filter, rl_myevents;
    CardView cv_filterOn;
    SwipyRefreshLayout mSwipeRefreshLayout;
    public String usergroup = "";
    List<CategoryListData> categoryList = new ArrayList<>();

    /**
     * Seminars decoded from the cached rows in seminarCategoryListBackground, in the same order.
     * The main adapter is built on this list, and it is rebuilt from all cached rows after each
     * page load.
     */
    List<SeminarUpcomingDataDetail> seminarModulewiseList = new ArrayList<>();
    /**
     * Raw cache rows behind the main list. Each page read is appended here; a first-page server
     * reply clears it and reloads from 0.
     */
    List<SeminarBackgroundSync> seminarCategoryListBackground;
    List<SeminarBackgroundSync> seminarListBackground;
    public static Handler handlerUpdateList;

    /**
     * visible records whether the last visibility change made the fragment newly visible, and
     * isViewCreated whether inflation happened; initialization runs only when both hold. firsttime
     * limits the cache read to the first initialization. showloader follows the raw visibility
     * hint and decides whether progress dialogs and error alerts appear.
     */
    private boolean visible = false;
    private boolean isViewCreated = false;
    boolean firsttime = true, firstcall = true;
    boolean showloader = false;


    /**
     * No-argument constructor; it leaves the static session as it is.
     */
    public SeminarUpcomingFragment() {

    }

    /**
     * Stores the given session in the static field, replacing it for every instance.
     */
    public SeminarUpcomingFragment(SessionManagement sessionManagement) {
        session = sessionManagement;
    }

    /**
     * Sets the static ModuleID and session before returning a new fragment, so both values also
     * apply to every existing instance. Nothing is put into the fragment's arguments.
     */
    public static SeminarUpcomingFragment newInstance(SessionManagement sessionManagement, String moduleID){
        SeminarUpcomingFragment seminarUpcomingFragment = new SeminarUpcomingFragment();
        ModuleID = moduleID;
        session = sessionManagement;
        return seminarUpcomingFragment;
    }

    /**
     * Only inflation happens here. Setup waits for the fragment to become visible, through
     * setUserVisibleHint, or runs from onViewCreated when it was already visible.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_seminar_category, container, false);

        // initialization checks this flag, so a visibility change before inflation is handled in
        // onViewCreated.
        isViewCreated = true;

        return v;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both the stored flag and the current hint must be true. This covers a fragment that was
        // made visible before its view existed, when setUserVisibleHint could not initialize.
        if (visible && getUserVisibleHint()) {
            initialization();
        }
    }




    /**
     * Wires the views, starts the category request, sets up the two buttons, and fills the list
     * from the cache or, when the cache gives nothing, from the server. It can run again each time
     * the fragment becomes newly visible, which re-registers the listeners and starts another
     * category request.
     */
    private void initialization() {
        // Views are looked up through the activity's view hierarchy rather than the fragment's own
        // inflated view.
        mUpcomingRecyclerView = getActivity().findViewById(R.id.rv_seminar_upcoming1);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mUpcomingRecyclerView.setLayoutManager(linearLayoutManager);
        emptyView = getActivity().findViewById(R.id.empty_view1);
        rl_myevents = (RelativeLayout) getActivity().findViewById(R.id.rl_myevents);
        rl_filter = getActivity().findViewById(R.id.rl_filter);
        mSwipeRefreshLayout = getActivity().findViewById(R.id.swipe_container1);
        // Falls back to a session built from the activity when neither the constructor nor
        // newInstance supplied one.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }

        // Categories load asynchronously into categoryList. Until the reply arrives, the category
        // dialog is built over whatever the list held before, which is empty on first use.
        loadPurpose();

        usergroup = session.getUserGroup();

        // My events opens SeminarNewActivity with load set to myevents and the current static
        // ModuleID.
        rl_myevents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getActivity(), SeminarNewActivity.class);
                in.putExtra("load", "myevents");
                in.putExtra("moduleid", ModuleID);
                getActivity().startActivity(in);
            }
        });

        rl_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });


        // Only user group 6 keeps the filter button. For any other group it is hidden, and the
        // my-events button's layout weight is raised to 2.
        if (!session.getUserGroup().equalsIgnoreCase("6")) {
            rl_filter.setVisibility(View.GONE);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rl_myevents.getLayoutParams();
            param.weight = 2;
        }



        // The cache is read only on the first initialization. Later runs reuse the rows already
        // held in seminarCategoryListBackground, including pages added since.
        if (firsttime) {

            firsttime = false;

            seminarCategoryListBackground = new ArrayList<>();

            // Reads cached rows for this user and module, passing 0 and Entries, the same pair
            // used when a first-page server reply is read back.
            seminarCategoryListBackground = BaseActivityNew.realmOperationBackground
                    .fetchModuleWiseSeminarData(Constant.getUserIds(), 0, Entries, ModuleID);
        }

        Constant.log(TAG, "First Tym Category Data: " + seminarCategoryListBackground.size());

        if (seminarCategoryListBackground != null && seminarCategoryListBackground.size() > 0) {

            // A fresh list is built here, and the adapter created below is constructed with this
            // new list rather than any earlier one.
            seminarModulewiseList = new ArrayList<>();

            for (int i = 0; i < seminarCategoryListBackground.size(); i++) {

                // Each cached row carries the whole seminar as JSON in dictInfo, written when the
                // server reply was stored. Decoding it restores a SeminarUpcomingDataDetail.
                SeminarUpcomingDataDetail data = new Gson().fromJson(seminarCategoryListBackground.get(i).getDictInfo(),
                        SeminarUpcomingDataDetail.class);

                seminarModulewiseList.add(data);
            }

            // The adapter's user group comes from DashboardActivity's session, not this
            // fragment's; a null group is passed as an empty string.
            if (DashboardActivity.session.getUserGroup() != null) {
                seminarNewAdapter = new SeminarNewAdapter(getActivity(), seminarModulewiseList,
                        DashboardActivity.session.getUserGroup(), ModuleID);
                mUpcomingRecyclerView.setLayoutManager(linearLayoutManager);
                mUpcomingRecyclerView.setAdapter(seminarNewAdapter);
                mUpcomingRecyclerView.invalidate();
            } else {
                seminarNewAdapter = new SeminarNewAdapter(getActivity(), seminarModulewiseList, "", ModuleID);
                mUpcomingRecyclerView.setLayoutManager(linearLayoutManager);
                mUpcomingRecyclerView.setAdapter(seminarNewAdapter);
                mUpcomingRecyclerView.invalidate();
            }
        } else {
                // Cache gave nothing: fetch the first page from the server with an empty datetime
                // and loadMore "0". The reply path then builds the adapter, or shows the empty
                // view.
                loadModuleWiseSeminars(false, String.valueOf(Entries), String.valueOf(PageNo),
                        ModuleID, "", "0");
        }


        mSwipeRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {

                // Only a pull from the bottom loads more. It shows the next cached page at once,
                // then asks the server for seminars after the last one listed.
                if (direction == SwipyRefreshLayoutDirection.BOTTOM) {

                    // Passes the current list size and Entries, for example 10 and 10 after a
                    // first page of ten.
                    RealmList<SeminarBackgroundSync> seminarListBackgroundLoading = BaseActivityNew.realmOperationBackground.fetchModuleWiseSeminarData(Constant.getUserIds(),
                            seminarModulewiseList.size(), Entries, ModuleID);

                    seminarCategoryListBackground.addAll(seminarListBackgroundLoading);

                    // The shown list is rebuilt from every raw row, not only the new ones, so it
                    // stays aligned one for one with seminarCategoryListBackground.
                    seminarModulewiseList.clear();

                    for (int i = 0; i < seminarCategoryListBackground.size(); i++) {

                        SeminarUpcomingDataDetail data = new Gson().fromJson(seminarCategoryListBackground.get(i).getDictInfo(),
                                SeminarUpcomingDataDetail.class);

                        seminarModulewiseList.add(data);
                    }

                    // No adapter yet when nothing was cached or served.
                    if (seminarNewAdapter != null) {
                        seminarNewAdapter.notifyDataSetChanged();
                    }

                    // The server request is keyed by the datetime of the last seminar now listed,
                    // with loadMore "1", so its reply is appended rather than replacing the list.
                    // PageNo is still sent but stays 1.
                    if (seminarModulewiseList.size() > 0) {
                        loadModuleWiseSeminars(true, String.valueOf(Entries), String.valueOf(PageNo),
                                ModuleID, seminarModulewiseList.get(seminarModulewiseList.size() - 1).getSeminar_datetime(), "1");
                    } else {
                        // Nothing is listed, so there is no last datetime to page from; the
                        // spinner is simply stopped.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                }

            }
        });
    }

    /**
     * Requests one page of upcoming seminars for a module, stores every returned seminar in the
     * cache, and then rebuilds the shown list from the cache. Pass datetime "" and loadMore "0" to
     * restart from the first page, or the last listed seminar's datetime and "1" to append.
     * isRefreshing only decides whether the swipe spinner is shown first. Exceptions while
     * building the call are printed and swallowed.
     */
    public void loadModuleWiseSeminars(Boolean isRefreshing, String EntriesPerPage,
                                       String Page, String ModuleId, String datetime,
                                       String loadMore) {
        try {

            if (isRefreshing) {
                mSwipeRefreshLayout.setRefreshing(true);
            }

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            // Besides the fixed request values, the call carries the token, student id, module id,
            // the datetime cursor and the loadMore flag.
            Call<SeminarUpcomingStatusData> upCall = apiService.loadModulewiseSeminars(session.getTokenId(), stringRType, stringRFrom,
                    EntriesPerPage, Page, stringSortBy, stringSortVal, stringSearch, session.getStudentId(), ModuleId,
                    datetime, loadMore);
            upCall.enqueue(new Callback<SeminarUpcomingStatusData>() {
                @Override
                public void onResponse(Call<SeminarUpcomingStatusData> call, Response<SeminarUpcomingStatusData> response) {
                    int statusCode = response.code();

                    // A 401 hands the parsed error to Constant.getToken. Nothing is retried here,
                    // and the code then takes the non-200 branch, which only hides the progress
                    // dialog.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }


                    if (statusCode == 200) {

                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // Only a status of "true" with a non-null list changes the cache or
                            // the view; any other body leaves both as they were.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {

                                if (response.body().getData().getList() != null) {
                                    List<SeminarBackgroundSync> seminarListBackground = new ArrayList<>();

                                    for (int j = 0; j < response.body().getData().getList().size(); j++) {

                                        SeminarUpcomingDataDetail response1 = response.body().getData().getList().get(j);

                                        String[] groupIDs = null;

                                        // one cached row per content group the seminar belongs to
                                        if (response1.getContent_group_id().contains(",")) {
                                            groupIDs = response1.getContent_group_id().split(",");
                                        } else {
                                            groupIDs = new String[]{response1.getContent_group_id()};
                                        }

                                        for (int k = 0; k < groupIDs.length; k++) {

                                            SeminarBackgroundSync seminarBackground = new SeminarBackgroundSync();
                                            // The row id is the seminar id followed directly by
                                            // the group id. For example, seminar 12 in groups
                                            // "3,5" gives rows 123 and 125, each holding the same
                                            // seminar JSON.
                                            seminarBackground.setId(response1.getId() + groupIDs[k]);
                                            seminarBackground.setSeminarId(response1.getId());
                                            seminarBackground.setModule_id(ModuleId);
                                            seminarBackground.setContent_group_id(groupIDs[k]);
                                            seminarBackground.setUser_id(Constant.getUserIds());
                                            seminarBackground.setDictInfo(new Gson().toJson(response.body().getData().getList().get(j)));
                                            seminarBackground.setCreated_date(response1.getSeminar_datetime());
                                            seminarBackground.setModified_date("");

                                            // Status text is parsed as an int, and null or empty
                                            // becomes 0. Non-numeric text throws; the outer catch
                                            // then only hides the progress dialog, and nothing
                                            // from the reply is stored.
                                            if (response1.getStatus() != null && !response1.getStatus().isEmpty()) {
                                                seminarBackground.setStatus(Integer.parseInt(response1.getStatus()));
                                            } else {
                                                seminarBackground.setStatus(0);
                                            }

                                            seminarListBackground.add(seminarBackground);
                                        }
                                    }

                                    // All rows from this reply go to the cache in one call before
                                    // the list is read back.
                                    BaseActivityNew.realmOperationBackground.insertAllSeminarData(seminarListBackground);

                                    List<SeminarBackgroundSync> featuredDataBefore = new ArrayList<>();

                                    Constant.log(TAG, "Data Fea before api: " + seminarModulewiseList.size());

                                    List<SeminarBackgroundSync> data;

                                    // First-page reply: drop everything held and reread from 0.
                                    // Otherwise, read Entries more rows, passing the current list
                                    // size, and append them. After a bottom pull that size already
                                    // includes the page added there, for example 20 after two
                                    // local pages of ten.
                                    if (loadMore.equalsIgnoreCase("0")) {
                                        seminarCategoryListBackground.clear();
                                        seminarModulewiseList.clear();
                                        featuredDataBefore.clear();
                                        data = BaseActivityNew.realmOperationBackground.fetchModuleWiseSeminarData(Constant.getUserIds(),0,Entries,ModuleID);
                                        for (int i = 0; i < data.size(); i++) {
                                                seminarCategoryListBackground.add(data.get(i));
                                        }
                                    } else {
                                        data = BaseActivityNew.realmOperationBackground
                                                .fetchModuleWiseSeminarData(Constant.getUserIds(),
                                                        seminarModulewiseList.size(), Entries, ModuleID);
                                        seminarCategoryListBackground.addAll(data);
                                    }
                                    Constant.log(TAG, "Data Fea from Server: " + response.body().getData().getList().size());
                                    Constant.log(TAG, "Data Fea from Array: " + seminarModulewiseList.size() + " Entries: " + Entries);
                                    Constant.log(TAG, "Data Fea from Db: " + data.size());

                                    try {
                                        // Decodes all held rows again so the shown list matches
                                        // the raw rows one for one.
                                        seminarModulewiseList.clear();
                                        for (int k = 0; k < seminarCategoryListBackground.size(); k++) {
                                            SeminarUpcomingDataDetail data1 = new Gson().fromJson(seminarCategoryListBackground.get(k).getDictInfo(),
                                                    SeminarUpcomingDataDetail.class);
                                            seminarModulewiseList.add(data1);
                                        }

                                        // An adapter exists only if initialization found cached
                                        // rows or an earlier reply built one. Otherwise the first
                                        // adapter is created here, or the empty view is shown when
                                        // the cache gave nothing.
                                        if (seminarNewAdapter == null) {
                                            if (seminarModulewiseList.size() > 0) {
                                                mUpcomingRecyclerView.setVisibility(View.VISIBLE);
                                                emptyView.setVisibility(View.GONE);
                                                seminarNewAdapter = new SeminarNewAdapter(getActivity(), seminarModulewiseList,
                                                        session.getUserGroup(), ModuleID);
                                                mUpcomingRecyclerView.setLayoutManager(linearLayoutManager);
                                                mUpcomingRecyclerView.setAdapter(seminarNewAdapter);
                                                mUpcomingRecyclerView.invalidate();
                                            } else {
                                                mUpcomingRecyclerView.setVisibility(View.GONE);
                                                emptyView.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            // With an existing adapter, the list was refilled in
                                            // place, so a full data-set change is signalled.
                                            seminarNewAdapter.notifyDataSetChanged();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);

                        }
                    } else {

                        try {
                            Constant.hideProgressBar(mProgressDialog);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Reached for every response, whatever its status, so the swipe spinner stops
                    // even after errors and 401s.
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<SeminarUpcomingStatusData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    mSwipeRefreshLayout.setRefreshing(false);
                    Constant.hideProgressBar(mProgressDialog);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the full-screen, non-cancelable filter dialog and restores the labels from the saved
     * filter state. It wires the category, location and date pickers plus reset, back and apply.
     * Venues are requested again each time the dialog opens.
     */
    public void showDialog() {

        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.seminar_filter);
        Window window = dialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);

        dialog.show();

        // The venue request starts after the dialog is shown, and the location dialog copies names
        // from seminarVenueList only when it opens. Venues that arrive later therefore appear the
        // next time that dialog is opened.
        loadSeminarVenues();

        ImageView imgBack = dialog.findViewById(R.id.img_back);
        TextView txtReset = dialog.findViewById(R.id.txt_reset);
        Button btnApply = dialog.findViewById(R.id.btn_apply);
        txt_cat = dialog.findViewById(R.id.txt_cat);
        txt_loc = dialog.findViewById(R.id.txt_loc);
        txt_datetime = dialog.findViewById(R.id.txt_datetime);
        // The date label stays hidden unless a date was chosen before; the category and location
        // labels come from the static names.
        txt_datetime.setVisibility(View.GONE);

        if (!catName.equals("")) {
            txt_cat.setText(catName);
        } else {
            txt_cat.setText("");
        }
        if (!venueName.equals("")) {
            txt_loc.setText(venueName);
        } else {
            txt_loc.setText("");
        }

        if (!selectedDate.equals("")) {
            txt_datetime.setText(selectedDate);
            txt_datetime.setVisibility(View.VISIBLE);

        } else {
            txt_datetime.setText("");
        }
        CardView cv_filter_categories = dialog.findViewById(R.id.cv_filter_categories);
        CardView cv_filter_loaction = dialog.findViewById(R.id.cv_filter_loaction);
        CardView cv_filter_select_date = dialog.findViewById(R.id.cv_filter_select_date);
        RecyclerView rv_dateslot = dialog.findViewById(R.id.rv_dateslot);

        // Slots are rebuilt on each opening. Their order (All, Today, Tomorrow) matches positions
        // 0, 1 and 2 as handled by updateDate.
        listFilterSlots.clear();
        listFilterSlots.add("All");
        listFilterSlots.add("Today");
        listFilterSlots.add("Tomorrow");

        SeminarFilterSlotAdapter seminarFilterSlotAdapter = new SeminarFilterSlotAdapter(getActivity(),
                listFilterSlots, SeminarUpcomingFragment.this);
        // Three columns, so the three slots sit on a single row.
        rv_dateslot.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_dateslot.setAdapter(seminarFilterSlotAdapter);
        rv_dateslot.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL));

        cv_filter_categories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Category picker: a new dialog on each click, built over the shared categoryList.
                // The adapter is given this fragment, which offers dismissCatDialog for recording
                // the id, static name and position of a pick.
                catdialog = new Dialog(getActivity());
                catdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                catdialog.setContentView(R.layout.dialog_filter_categories);
                catdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                catdialog.show();

                Button btn_negative = catdialog.findViewById(R.id.btn_negative);
                Button btn_positive = catdialog.findViewById(R.id.btn_positive);

                RecyclerView rv_filter_cats = catdialog.findViewById(R.id.rv_filter_cats);
                SemianarFilterCatsAdapter semianarFilterCatsAdapter = new SemianarFilterCatsAdapter(getActivity(),
                        categoryList, SeminarUpcomingFragment.this);
                rv_filter_cats.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_filter_cats.setAdapter(semianarFilterCatsAdapter);

                btn_negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        catdialog.dismiss();
                    }
                });
                btn_positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        catdialog.dismiss();
                        // Confirm writes the label only when a position has been recorded. Cancel
                        // does not undo a position, id or name recorded while the dialog was open.
                        if (catPos >= 0) {
                            txt_cat.setText(categoryList.get(catPos).getLabel());
                        }

                    }
                });
            }
        });
        cv_filter_loaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Location picker: a full-screen dialog listing venue names, with a live text
                // filter.
                filterdialog = new Dialog(getActivity(), R.style.AppTheme);
                filterdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                filterdialog.setCancelable(true);
                filterdialog.setContentView(R.layout.dialog_seminar_filter_loc);
                Window window = filterdialog.getWindow();
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(R.color.colorPrimary);

                filterdialog.show();

                ImageView img_back = filterdialog.findViewById(R.id.img_back);
                ImageView img_cut = filterdialog.findViewById(R.id.img_cut);
                EditText et_search = filterdialog.findViewById(R.id.et_search);

                ListView rv_venues = filterdialog.findViewById(R.id.rv_venues);

                // Names are copied into an array once, so the list reflects seminarVenueList as it
                // stands now; before the venue reply arrives it may be empty.
                String[] sts = new String[seminarVenueList.size()];
                for (int ks = 0; ks < seminarVenueList.size(); ks++) {
                    sts[ks] = seminarVenueList.get(ks).getName();
                }

                final ArrayAdapter locationsAdapter = new ArrayAdapter(getActivity(), R.layout.simple_list_item_loc, sts);
                rv_venues.setAdapter(locationsAdapter);

                et_search.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable editable) {
                    }

                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    }

                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                        // Typing narrows the list through ArrayAdapter's own filter, so click
                        // positions refer to the filtered list, not to seminarVenueList.
                        locationsAdapter.getFilter().filter(charSequence);
                    }
                });

                rv_venues.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {

                        et_search.setText((String) locationsAdapter.getItem(i));
                        // position of the picked name in the full, unfiltered venue list
                        int multiPos = 0;
                        // Names are matched case-insensitively. When names repeat, the last
                        // matching venue wins, and 0 is kept when none matches.
                        for (int k = 0; k < seminarVenueList.size(); k++) {
                            if (((String) locationsAdapter.getItem(i)).equalsIgnoreCase(seminarVenueList.get(k).getName())) {
                                multiPos = k;
                            }
                        }
                        // dismissDialog records the venue and closes this dialog.
                        dismissDialog((String) locationsAdapter.getItem(i), seminarVenueList.get(multiPos).getId(), multiPos);
                        filterdialog.dismiss();
                    }
                });

                img_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        filterdialog.dismiss();
                    }
                });

                img_cut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        et_search.setText("");
                    }
                });
            }
        });

        cv_filter_select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Date picker: each selection on the timeline updates filterdate and the label at
                // once. Both buttons only close the dialog, so cancel does not undo a chosen date.
                datedialog = new Dialog(getActivity());
                datedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                datedialog.setCancelable(false);
                datedialog.setContentView(R.layout.dialog_seminar_date_layout);
                datedialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                Button btn_negative = datedialog.findViewById(R.id.btn_negative);
                Button btn_positive = datedialog.findViewById(R.id.btn_positive);

                btn_negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datedialog.dismiss();
                    }
                });
                btn_positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datedialog.dismiss();
                    }
                });

                DatePickerTimeline timeline = datedialog.findViewById(R.id.dt_date);
                timeline.setOnDateSelectedListener(new DatePickerTimeline.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day, int index) {
                        try {
                            // The month arrives zero-based, hence month + 1 and MONTHS[month]. Day
                            // and month are padded to two digits; for example, day 5 and month
                            // index 2 give "05/03/" followed by the year. The padded display form
                            // has two spaces after the comma, the unpadded form one.
                            if (day < 10) {
                                if (month < 9) {
                                    filterdate = "0" + day + "/0" + (month + 1) + "/" + year;
                                } else {
                                    filterdate = "0" + day + "/" + (month + 1) + "/" + year;
                                }

                                // Weekday name in the default locale, built with the deprecated
                                // Date constructor, which takes years counted from 1900.
                                String strdate = new SimpleDateFormat("EEE").format(new Date(year - 1900, month, day));

                                selectedDate = strdate + ",  0" + day + " " + MONTHS[month] + " " + (year);
                                txt_datetime.setText(strdate + ",  0" + day + " " + MONTHS[month] + " " + (year));
                                txt_datetime.setVisibility(View.VISIBLE);
                            } else {

                                if (month < 9) {

                                    filterdate = day + "/0" + (month + 1) + "/" + year;

                                } else {
                                    filterdate = day + "/" + (month + 1) + "/" + year;
                                }

                                String day_of_date = new SimpleDateFormat("EEE")
                                        .format(new Date(year - 1900, month, day));

                                selectedDate = day_of_date + ", " + day + " " + MONTHS[month] + " " + (year);
                                txt_datetime.setText(day_of_date + ", " + day + " " + MONTHS[month] + " " + (year));
                                txt_datetime.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                datedialog.show();

            }
        });

        // Reset clears the saved filter text and the labels, but leaves catPos, catID, venueID and
        // the slot selection untouched.
        txtReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                catName = "";
                venueName = "";
                filterdate = "";
                selectedDate = "";

                txt_cat.setText("");
                txt_loc.setText("");
                txt_datetime.setText("");
                txt_datetime.setVisibility(View.GONE);
            }
        });

        // Back clears the static filter state and closes, so the next opening starts with empty
        // labels.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                catName = "";
                venueName = "";
                filterdate = "";
                selectedDate = "";

                dialog.dismiss();
            }
        });

        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selected slot position is only logged. The date sent is whatever filterdate
                // holds, as set by the slot handling or the timeline.
                int selectedPos = seminarFilterSlotAdapter.getSelectedPos();

                Constant.log(TAG, "slot pos " + selectedPos);

                // Apply needs at least a category label, a location label or a date; otherwise a
                // toast is shown and the dialog stays open.
                if (TextUtils.isEmpty(txt_cat.getText().toString()) &&
                        TextUtils.isEmpty(txt_loc.getText().toString()) &&
                        filterdate.isEmpty()) {
                    Toast.makeText(getActivity(), "At least select one", Toast.LENGTH_SHORT).show();
                    return;
                }

                Constant.log(TAG, "filterDate " + filterdate);

                String cat_ID = "";

                String loc_ID = "";

                // A non-empty category label is turned into an id through catPos when a category
                // was picked, otherwise through catID or a label match in categoryList. That label
                // is set only after the positive button with catPos >= 0, or restored from the
                // static catName.
                if (!TextUtils.isEmpty(txt_cat.getText().toString())) {

                    if (catPos >= 0) {
                        cat_ID = categoryList.get(catPos).getId();
                    } else {
                        cat_ID = catID;
                        for (CategoryListData category : categoryList) {
                            if (txt_cat.getText().toString().equals(category.getLabel())) {
                                cat_ID = category.getId();
                            }
                        }
                    }
                }

                // A location label is matched by name against the loaded venues, falling back to
                // the id of the last venue picked here.
                if (!TextUtils.isEmpty(txt_loc.getText().toString())) {

                    loc_ID = venueID;
                    for (SeminarVenue venue : seminarVenueList) {
                        if (txt_loc.getText().toString().equalsIgnoreCase(venue.getName())) {
                            loc_ID = venue.getId();
                        }
                    }
                }

                // Filtered requests always ask for page 1 with 50 entries. The filter dialog is
                // passed along so that it closes only when results come back non-empty.
                loadFiltredSeminars(String.valueOf(50), String.valueOf(1), filterdate,
                        cat_ID, loc_ID, dialog);

            }
        });
        // Returns true for every key, so the dialog consumes all key events. Back also clears the
        // filter state before closing.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    catName = "";
                    venueName = "";
                    filterdate = "";
                    selectedDate = "";
                    dialog.dismiss();
                    return true;
                }
                return true;
            }
        });


    }

    /**
     * Indexed by the zero-based month from Calendar and the timeline, so index 0 is January.
     */
    public static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            if (monthOfYear >= 10 && dayOfMonth >= 10) {
                txt_datetime.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            } else if (monthOfYear < 10 && dayOfMonth < 10) {
                txt_datetime.setText("0" + dayOfMonth + "/0" + (monthOfYear + 1) + "/" + year);
            } else if (monthOfYear < 10) {
                txt_datetime.setText(dayOfMonth + "/0" + (monthOfYear + 1) + "/" + year);
            } else if (dayOfMonth < 10) {
                txt_datetime.setText("0" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            }

        }
    };

    /**
     * Applies a date slot: 0 clears the date, 1 sets today, 2 sets tomorrow, writing filterdate as
     * dd/MM/yyyy and the display label. Any other position changes nothing. It writes
     * txt_datetime, so the filter dialog must already have been opened.
     */
    public void updateDate(int pos) {

        Constant.log(TAG, "POS " + pos);

        if (pos == 0) {
            filterdate = "";
            txt_datetime.setText("");
            txt_datetime.setVisibility(View.GONE);
        }
        if (pos == 1) {
            int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            int month = Calendar.getInstance().get(Calendar.MONTH);
            int year = Calendar.getInstance().get(Calendar.YEAR);

            if (day < 10) {
                if (month < 9) {
                    filterdate = "0" + day + "/0" + (month + 1) + "/" + year;
                } else {
                    filterdate = "0" + day + "/" + (month + 1) + "/" + year;
                }

                String strdate = new SimpleDateFormat("EEE").format(new Date(year - 1900, month, day));
                selectedDate = strdate + ",  0" + day + " " + MONTHS[month] + " " + (year);
                txt_datetime.setText(strdate + ",  0" + day + " " + MONTHS[month] + " " + (year));
                txt_datetime.setVisibility(View.VISIBLE);
            } else {

                if (month < 9) {

                    filterdate = day + "/0" + (month + 1) + "/" + year;

                } else {
                    filterdate = day + "/" + (month + 1) + "/" + year;
                }

                String day_of_date = new SimpleDateFormat("EEE")
                        .format(new Date(year - 1900, month, day));

                selectedDate = day_of_date + ", " + day + " " + MONTHS[month] + " " + (year);
                txt_datetime.setText(day_of_date + ", " + day + " " + MONTHS[month] + " " + (year));
                txt_datetime.setVisibility(View.VISIBLE);
            }

            Constant.log(TAG, "filterDate " + filterdate);
        }


        // Tomorrow is today plus one calendar day, rolling over month and year as needed.
        if (pos == 2) {


            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            int day = tomorrow.get(Calendar.DAY_OF_MONTH);
            int month = tomorrow.get(Calendar.MONTH);
            int year = tomorrow.get(Calendar.YEAR);
            if (day < 10) {
                if (month < 9) {
                    filterdate = "0" + day + "/0" + (month + 1) + "/" + year;
                } else {
                    filterdate = "0" + day + "/" + (month + 1) + "/" + year;
                }

                // The weekday is taken directly from the shifted Calendar's time.
                String strdate = new SimpleDateFormat("EEE").format(tomorrow.getTime());

                selectedDate = strdate + ",  0" + day + " " + MONTHS[month] + " " + (year);
                txt_datetime.setText(strdate + ",  0" + day + " " + MONTHS[month] + " " + (year));

                txt_datetime.setVisibility(View.VISIBLE);
            } else {

                if (month < 9) {
                    filterdate = day + "/0" + (month + 1) + "/" + year;
                } else {
                    filterdate = day + "/" + (month + 1) + "/" + year;
                }
                String day_of_date = new SimpleDateFormat("EEE")
                        .format(tomorrow.getTime());


                selectedDate = day_of_date + ", " + day + " " + MONTHS[month] + " " + (year);
                txt_datetime.setText(day_of_date + ", " + day + " " + MONTHS[month] + " " + (year));

                txt_datetime.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Opens the full-screen results dialog and stores its list in rv_result so the filtered reply
     * can fill it; the three arguments are only logged. Paging goes back to page 1 with 10
     * entries.
     */
    public void showFilterResult(String filterDate, String cat_ID, String loc_ID) {

        final Dialog dialog1 = new Dialog(getActivity(), R.style.AppTheme);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setCancelable(false);
        dialog1.setContentView(R.layout.seminar_filter_result);
        Window window = dialog1.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);

        dialog1.show();

        ImageView img_back = dialog1.findViewById(R.id.img_back);
        // Tapping the filter-on card closes the results and reopens the filter dialog without
        // clearing state, so the previous choices come back as labels.
        cv_filterOn = dialog1.findViewById(R.id.cv_filteron);
        rv_result = dialog1.findViewById(R.id.rv_filter_result);
        rv_result.setLayoutManager(new LinearLayoutManager(getActivity()));

        PageNo = 1;
        Entries = 10;

        Constant.log(TAG, "filterdate " + filterDate);
        Constant.log(TAG, "cat_id " + cat_ID);
        Constant.log(TAG, "loc_id " + loc_ID);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                catName = "";
                venueName = "";
                filterdate = "";
                selectedDate = "";

                dialog1.dismiss();

            }
        });

        // Clears state and closes on the first touch event, then returns false, leaving the event
        // to the click listener as well.
        img_back.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                catName = "";
                venueName = "";
                filterdate = "";
                selectedDate = "";

                dialog1.dismiss();
                return false;
            }
        });
        cv_filterOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog1.dismiss();
                showDialog();
            }
        });
        // Like the filter dialog, this consumes every key; back clears the filter state and closes
        // the dialog.
        dialog1.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    catName = "";
                    venueName = "";
                    filterdate = "";
                    selectedDate = "";

                    dialog.dismiss();
                    return true;
                }
                return true;
            }
        });
    }

    /**
     * Records a picked venue: the id for apply-time fallback, the static name for restoring the
     * label, the label itself and the venue's index. It dismisses filterdialog, so that dialog
     * must already have been created.
     */
    public void dismissDialog(String name, String id, int varPos) {
        filterdialog.dismiss();
        venueID = id;
        venueName = name;
        txt_loc.setText(name);
        locPos = varPos;
    }

    /**
     * Records a picked category without touching the label; the category dialog's confirm button
     * writes the label from catPos.
     */
    public void dismissCatDialog(CategoryListData categoryListData, int varPos) {
        catID = categoryListData.getId();
        catName = categoryListData.getLabel();
        catPos = varPos;
    }

    /**
     * Sets the category label and id from a module. catPos is left as it is, so at apply time an
     * earlier picked position still takes precedence over the id set here.
     */
    public void setCat(SeminarModule seminarModule) {
        txt_cat.setText(seminarModule.getModule_name());
        catID = seminarModule.getModule_id();
    }


    /**
     * Fetches all seminar venues, passing an empty string as the second argument, and replaces
     * seminarVenueList on a 200. The progress dialog and failure alert appear only while
     * showloader is set.
     */
    void loadSeminarVenues() {
        try {

            if (showloader) {
                // mProgressDialog is shared by the callbacks of three request methods, so any of
                // them may hide a dialog that another one showed.
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<List<SeminarVenue>> call = apiService.loadSeminarsLocations(session.getTokenId(), "");
            call.enqueue(new Callback<List<SeminarVenue>>() {
                @Override
                public void onResponse(Call<List<SeminarVenue>> call, Response<List<SeminarVenue>> response) {
                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }


                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);

                            // Cleared, then refilled. A null body makes addAll throw; the catch
                            // then leaves the list empty.
                            seminarVenueList.clear();

                            seminarVenueList.addAll(response.body());
                            Constant.log(TAG, "seminarVenueList size :" + seminarVenueList.size());


                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);

                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }

                @Override
                public void onFailure(Call<List<SeminarVenue>> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    if (showloader) {
                        Constant.showAlert("Oops.. Something went wrong. Please Try Again Later"
                                , getActivity());
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }

    }


    /**
     * Builds the filtered query and sends it with the token. On a non-empty reply, it swaps the
     * filter dialog for the results dialog.
     */
    void loadFiltredSeminars(String entries, String page, String date,
                             String cat_id, String loc_id, Dialog dialog) {
        try {

            // TreeMap keeps the parameters sorted by key, so the log below lists them in key
            // order. Filter slots are fixed by meaning: 0 date, 1 category, 2 location, 3 module.
            Map<String, String> map = new TreeMap<>();

            map.put("rtype", stringRType);
            map.put("rfrom", stringRFrom);
            map.put("entries", entries);
            map.put("page", page);
            map.put("sortby", stringSortBy);
            map.put("sortval", stringSortVal);
            map.put("search", stringSearch);
            map.put("student_id", session.getStudentId());
            if (!date.equals("")) {
                map.put("filter[0][key]", "ss.seminar_datetime");
                map.put("filter[0][value]", date);
            }
            if (!cat_id.equals("")) {
                map.put("filter[1][key]", "ss.content_group_id");
                map.put("filter[1][value]", cat_id);
            }

            // The module filter is always sent, the others only when set, so the indices can have
            // gaps; a date-only filter, for example, sends slots 0 and 3.
            map.put("filter[3][key]", "cs.module_id");
            map.put("filter[3][value]", ModuleID);

            if (!loc_id.equals("")) {
                map.put("filter[2][key]", "ss.location");
                map.put("filter[2][value]", loc_id);
            }
            for (String key : map.keySet()) {
                String key1 = key.toString();
                String value = map.get(key).toString();
                Constant.log(TAG, "-------" + key1 + " " + value);
            }

            if (showloader) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<SeminarUpcomingStatusData> call = apiService.loadFilteredSeminars(session.getTokenId(), map);
            call.enqueue(new Callback<SeminarUpcomingStatusData>() {
                @Override
                public void onResponse(Call<SeminarUpcomingStatusData> call, Response<SeminarUpcomingStatusData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);

                            // Previous results are cleared on every 200, before the status is
                            // checked.
                            filterSeminarList.clear();

                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                int totalIteamsCount = response.body().getData().getList().size();
                                // An empty hit list shows an alert and keeps the filter dialog
                                // open for another try.
                                if (totalIteamsCount == 0) {
                                    Constant.showAlert("No Seminar/Webinar found for the filter applied", getActivity());
                                } else {
                                    // showFilterResult must run before the adapter is set, because
                                    // it creates the dialog and assigns the rv_result that this
                                    // reply fills.
                                    dialog.dismiss();
                                    showFilterResult(filterdate, cat_id, loc_id);

                                    if (response.body().getData().getList() != null) {

                                        for (int j = 0; j < response.body().getData().getList().size(); j++) {

                                            filterSeminarList.add(response.body().getData().getList().get(j));
                                        }

                                        SeminarNewAdapter filterSeminarAdapter = new SeminarNewAdapter(getActivity(),
                                                filterSeminarList, session.getUserGroup(), ModuleID);
                                        rv_result.setAdapter(filterSeminarAdapter);
                                        rv_result.invalidate();
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            if (showloader) {
                                Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());

                            }

                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (showloader) {
                                Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }

                @Override
                public void onFailure(Call<SeminarUpcomingStatusData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    if (showloader) {
                        Constant.showAlert("Oops.. Something went wrong. Please Try Again Later"
                                , getActivity());
                    }

                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads the student's category list into categoryList. The category dialog lists it, and apply
     * uses it to turn labels and positions into ids.
     */
    void loadPurpose() {
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<CategoryList> call = apiService.loadCategory(session.getTokenId(), session.getStudentId());
            call.enqueue(new Callback<CategoryList>() {
                @Override
                public void onResponse(Call<CategoryList> call, Response<CategoryList> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                    if (statusCode == 200) {

                        try {

                            if (response.body().getStatus()) {
                                // Categories replace the previous list, and each
                                // initialization starts another request.
                                categoryList.clear();
                                categoryList.addAll(response.body().getData());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (showloader) {
                                Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                            }

                        }
                    } else {
                        try {
                            if (showloader) {
                                Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }

                @Override
                public void onFailure(Call<CategoryList> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    if (showloader) {
                        Constant.showAlert("Oops.. Something went wrong. Please Try Again Later"
                                , getActivity());
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        // true only when the fragment turns visible while it was not flagged visible before
        boolean becameVisible;
        if (visible && !this.visible) {
            becameVisible = true;
        } else {
            becameVisible = false;
        }


        // Stores whether this call made the fragment newly visible, not the hint itself. Two true
        // calls in a row flip it back to false, so a sequence of true, true, true initializes on
        // the first and third calls.
        this.visible = becameVisible;

        if (isViewCreated && becameVisible) {
                initialization();
        }

        // showloader follows the raw hint, so progress dialogs and error alerts appear only while
        // the fragment is visible.
        if (visible) {
            showloader = true;
        } else {
            showloader = false;
        }
    }
}
