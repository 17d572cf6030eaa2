/*
 * Shows a list of seminars in a RecyclerView. Section number 0 shows the featured list; any other
 * number shows a list for the module named by the section name. The list is filled from a local
 * Realm cache, and network responses keep that cache up to date. onCreateView reads the first
 * cached page and shows it. Each server response is split into cache rows and written to Realm.
 * The shown list is then rebuilt by reading pages back from Realm and deserializing the JSON
 * stored in each row. Scrolling to the end and changes to the visibility hint send further
 * requests. Once an adapter exists, the response callbacks only call notifyDataSetChanged on it.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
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
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.adapter.SeminarNewAdapter;
import com.galnevo.converge.dataset.BackgroundSync.SeminarBackgroundSync;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.SeminarUpcomingDataDetail;
import com.galnevo.converge.dataset.SeminarUpcomingStatusData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.gson.Gson;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeminarListFragment extends Fragment {

    private final String TAG = SeminarListFragment.class.getSimpleName();

    /**
     * Static, so each newInstance call overwrites it for every instance of this class. Both
     * loaders hide it on every outcome except a 403 response.
     */
    static Dialog mProgressDialog;
    LinearLayoutManager linearLayoutManager;
    /**
     * Read from the layout manager on each downward scroll to decide whether the last item has
     * come into view.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * PageNo is reset to 1 in onCreateView and sent as the page number with every request here.
     * Entries (10) is the page size for Realm reads and module requests. Featured requests ask the
     * server for latestEntries (50).
     */
    private int PageNo = 1, Entries = 10, latestEntries = 50;
    /**
     * Fixed query values sent with every request from both loaders: request type, requester, sort
     * column, sort direction and search text.
     */
    private String stringRType = "scheduled", stringRFrom = "student", stringSortBy = "ss.seminar_datetime", stringSortVal = "asc", stringSearch = "undefined";
    private final static String ARG_SECTION_NUMBER = "section_number";
    private final static String ARG_SECTION_Name = "section_name";
    /**
     * Static like mProgressDialog, so the last newInstance call decides whose token and student id
     * every instance sends.
     */
    private static SessionManagement session;
    RecyclerView rv_content;
    SwipyRefreshLayout swipyRefreshLayout;
    TextView tv_noresult;
    private SeminarNewAdapter seminarNewAdapter;
    /**
     * The scroll listener clears this flag before it starts a load, so later scroll events do not
     * start another one until the list has been updated.
     */
    private boolean loading = true;
    boolean showloader = false;
    /**
     * Realm cache rows. The first list backs section 0 and the second backs every other section.
     * The displayed lists are rebuilt from these rows by deserializing each row's dictInfo JSON.
     */
    List<SeminarBackgroundSync> seminarListBackground, seminarCategoryListBackground;

    /**
     * Stores the section number and name in the arguments bundle, which every later branch reads.
     * Also sets the static dialog and session as a side effect.
     */
    public static SeminarListFragment newInstance(int sectionNumber, String sectionName, SessionManagement sessions,
                                                  Dialog progressDialog) {
        SeminarListFragment fragment = new SeminarListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_SECTION_Name, sectionName);
        fragment.setArguments(args);
        mProgressDialog = progressDialog;
        session = sessions;
        return fragment;
    }

    /**
     * Builds the list view and attaches the paging scroll listener. It then fills the list from
     * the cache, or from the server when the cache has nothing for this section.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_articlelist, container, false);
        rv_content = (RecyclerView) rootView.findViewById(R.id.careerContainer2);
        swipyRefreshLayout = (SwipyRefreshLayout) rootView.findViewById(R.id.swipe_container2);
        tv_noresult = (TextView) rootView.findViewById(R.id.tv_noresult);

        // Empties the module list before the section branch below. For non-zero sections the list
        // is then replaced from the cache or refilled by the response.
        seminarModulewiseList.clear();

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_content.setLayoutManager(linearLayoutManager);

        // Restores the paging defaults when the view is created again for an instance that has
        // kept its fields.
        PageNo = 1;
        Entries = 10;

        swipyRefreshLayout.setRefreshing(false);

        // Paging trigger. When the user scrolls down to the end, it sends a request and then,
        // without waiting for the reply, appends the next cached page.
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward and zero scrolls are ignored.
                if (dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // True once the last child in view reaches the last item. For example, 5
                        // children shown from position 15 of 20 items gives 15 + 5 = 20 >= 20.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            if (getArguments().getInt(ARG_SECTION_NUMBER) == 0) {
                                // Sends latestEntries, the current PageNo, the seminar time of the
                                // last shown item and loadMore "1".
                                loadFeaturedSeminarsNext(String.valueOf(latestEntries),
                                        String.valueOf(PageNo),
                                        seminarFeaturedList.get(seminarFeaturedList.size() - 1).getSeminar_datetime(),
                                        "1");
                                // Reads the cached page that starts at the current display size,
                                // so it only sees rows already in Realm. The reply to the request
                                // above appends its own page later in the callback. Featured reads
                                // here pass "" as the module filter.
                                RealmList<SeminarBackgroundSync> categoryWiseDataMixStudent = BaseActivityNew.realmOperationBackground.fetchPageWiseSeminarData(Constant.getUserIds(), seminarFeaturedList.size(), Entries, "");
                                seminarListBackground.addAll(categoryWiseDataMixStudent);


                                // The display list is rebuilt from all the accumulated cache rows
                                // rather than appended to, so it keeps the order of
                                // seminarListBackground.
                                seminarFeaturedList.clear();
                                for (int j = 0; j < seminarListBackground.size(); j++) {
                                    Gson gson = new Gson();
                                    SeminarUpcomingDataDetail categoryWacthDict = gson.fromJson(seminarListBackground.get(j).getDictInfo(), SeminarUpcomingDataDetail.class);
                                    seminarFeaturedList.add(categoryWacthDict);
                                }
                                // RecyclerView rejects adapter change notifications made while it
                                // is dispatching a scroll callback, so the notify is posted.
                                // loading is set back to true in the same runnable.
                                rv_content.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        seminarNewAdapter.notifyDataSetChanged();
                                        loading = true;
                                    }
                                });
                            } else {
                                // Same as the featured path, but sends Entries as the count and
                                // the section name as the module id. The cache read is filtered by
                                // that name.
                                loadModuleWiseSeminarsNext(String.valueOf(Entries),
                                        String.valueOf(PageNo),
                                        getArguments().getString(ARG_SECTION_Name),
                                        seminarModulewiseList.get(seminarModulewiseList.size() - 1).getSeminar_datetime(),
                                        "1");
                                RealmList<SeminarBackgroundSync> categoryWiseDataMixStudent = BaseActivityNew.realmOperationBackground.fetchPageWiseSeminarData(Constant.getUserIds(), seminarModulewiseList.size(), Entries, getArguments().getString(ARG_SECTION_Name));
                                seminarCategoryListBackground.addAll(categoryWiseDataMixStudent);


                                seminarModulewiseList.clear();
                                for (int j = 0; j < seminarCategoryListBackground.size(); j++) {
                                    Gson gson = new Gson();
                                    SeminarUpcomingDataDetail categoryWacthDict = gson.fromJson(seminarCategoryListBackground.get(j).getDictInfo(), SeminarUpcomingDataDetail.class);
                                    seminarModulewiseList.add(categoryWacthDict);
                                }
                                rv_content.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        seminarNewAdapter.notifyDataSetChanged();
                                        loading = true;
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });


        // Section 0 is the featured list; any other number is a module list keyed by the section
        // name.
        if (getArguments().getInt(ARG_SECTION_NUMBER) == 0) {
            // Only the first onCreateView of an instance reads Realm here. Later calls reuse the
            // rows already held in seminarListBackground.
            if(firsttime)
            {
                firsttime = false;
                seminarListBackground = new ArrayList<>();
                // Assigned directly from the cache read, replacing the empty list just created.
                // This first featured read filters by "Content", while the reads in the loaders
                // and the scroll listener pass "".
                seminarListBackground = BaseActivityNew.realmOperationBackground.fetchPageWiseSeminarData(Constant.getUserIds(), 0, Entries, "Content");
            }
            Constant.log(TAG,"First Tym Featured Data: "+seminarListBackground.size());

            // With cached rows, the list is shown at once and a request is still sent. With none,
            // the response has to create the adapter.
            if(seminarListBackground !=null && seminarListBackground.size()>0)
            {
                // Sends the created date of the first cached row, which the loaders store from
                // seminar_datetime, with loadMore "0". The response then replaces the shown list
                // with page 0 from Realm. The call is enqueued, so the list and adapter below are
                // set up before its callback runs.
                loadFeaturedSeminarsNext(String.valueOf(latestEntries), String.valueOf(PageNo), seminarListBackground.get(0).getCreated_date(),"0");
                seminarFeaturedList = new ArrayList<>();
                for (int i = 0; i < seminarListBackground.size(); i++) {
                    Gson gson = new Gson();
                    SeminarUpcomingDataDetail categoryWacthDict = gson.fromJson(seminarListBackground.get(i).getDictInfo(), SeminarUpcomingDataDetail.class);
                    seminarFeaturedList.add(categoryWacthDict);
                }

                // The featured adapter takes the user group from DashboardActivity's session, not
                // from the static session set in newInstance.
                seminarNewAdapter = new SeminarNewAdapter(getActivity(), seminarFeaturedList, DashboardActivity.session.getUserGroup(), "");
                rv_content.setLayoutManager(linearLayoutManager);
                rv_content.setAdapter(seminarNewAdapter);
                rv_content.invalidate();
            }
            else
            {
                Constant.log(TAG,"Call Featured Api");
                // Empty created date and loadMore "0". After storing the response, the callback
                // reads page 0 from Realm and creates the adapter, or shows the no-result text if
                // nothing is there.
                loadFeaturedSeminarsNext(String.valueOf(latestEntries), String.valueOf(PageNo),"","0");
            }
        } else {
            if(firsttime)
            {
                firsttime = false;
                seminarCategoryListBackground = new ArrayList<>();
                // Module rows are filtered by the section name.
                seminarCategoryListBackground = BaseActivityNew.realmOperationBackground.fetchPageWiseSeminarData(Constant.getUserIds(), 0, Entries,getArguments().getString(ARG_SECTION_Name));
            }
            Constant.log(TAG,"First Tym Category Data: "+seminarCategoryListBackground.size());
            // Unlike the featured branch, cached module rows are shown without a request. A
            // request is sent here only when the cache has no rows, and again from
            // setUserVisibleHint.
            if(seminarCategoryListBackground !=null && seminarCategoryListBackground.size()>0)
            {
                seminarModulewiseList = new ArrayList<>();
                for (int i = 0; i < seminarCategoryListBackground.size(); i++) {
                    Gson gson = new Gson();
                    SeminarUpcomingDataDetail categoryWacthDict = gson.fromJson(seminarCategoryListBackground.get(i).getDictInfo(), SeminarUpcomingDataDetail.class);
                    seminarModulewiseList.add(categoryWacthDict);
                }

                // A null user group is replaced by "" before it reaches the adapter.
                if (DashboardActivity.session.getUserGroup() != null) {
                    seminarNewAdapter = new SeminarNewAdapter(getActivity(), seminarModulewiseList, DashboardActivity.session.getUserGroup(), "");
                    rv_content.setLayoutManager(linearLayoutManager);
                    rv_content.setAdapter(seminarNewAdapter);
                    rv_content.invalidate();
                } else {
                    seminarNewAdapter = new SeminarNewAdapter(getActivity(), seminarModulewiseList, "", "");
                    rv_content.setLayoutManager(linearLayoutManager);
                    rv_content.setAdapter(seminarNewAdapter);
                    rv_content.invalidate();
                }
            }
            else
            {
                // Empty created date with loadMore "0" loads the module's first page. The callback
                // creates the adapter once the rows are stored.
                loadModuleWiseSeminarsNext(String.valueOf(Entries), String.valueOf(PageNo), getArguments().getString(ARG_SECTION_Name), "","0");
            }

        }


        return rootView;
    }

    /**
     * Requests a module's seminars and stores every returned item in Realm, then rebuilds
     * seminarModulewiseList from the cache. loadMore "0" restarts from offset 0; any other value
     * appends the page after the shown items. created_date and loadMore go to the server
     * unchanged.
     */
    public void loadModuleWiseSeminarsNext(final String entries, String pageNo, String module_id, String created_date,String loadMore) {
        try {
            // Uses the background data client, while the featured loader uses
            // ApiClient.getClient().
            ApiInterface apiInterface = ApiClient.getBackgroundDataClient().create(ApiInterface.class);
            Call<SeminarUpcomingStatusData> coursesCall = apiInterface.loadCategorywiseSeminars(session.getTokenId(), stringRType, stringRFrom, entries, pageNo, stringSortBy, stringSortVal, stringSearch, session.getStudentId(), module_id,created_date,loadMore);
            coursesCall.enqueue(new Callback<SeminarUpcomingStatusData>() {
                @Override
                public void onResponse(Call<SeminarUpcomingStatusData> call, Response<SeminarUpcomingStatusData> response) {
                    // A 401 passes the parsed error text to Constant.getToken with the shared
                    // session. The response then also reaches the final else below, which hides
                    // the dialog.
                    if(response.code()==401)
                    {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        String str = error.getError();
                        Constant.getToken(session,str);
                    }
                    // Only the first 403 seen by this fragment clears firstcall, which is shared
                    // with the featured loader.
                    if(response.code()==403)
                    {
                        if(firstcall)
                        {
                            firstcall = false;
                        }
                    }
                    else if(response.code()==200)
                    {
                        // Any exception in the 200 handling, such as a null body or a null status,
                        // is caught below and only hides the dialog.
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                if(response.body().getData().getList()!=null)
                                {
                                    ArrayList<SeminarBackgroundSync> seminarBackgroundSyncs = new ArrayList<>();
                                    for (int i = 0; i < response.body().getData().getList().size(); i++) {

                                        SeminarUpcomingDataDetail seminarUpcomingDataDetail = response.body().getData().getList().get(i);
                                        // one cached row per content group of the seminar
                                        String[] cont = new String[]{};
                                        // For example, content_group_id "3,7" becomes {"3","7"}
                                        // and a single "3" becomes {"3"}. A null value throws
                                        // here, and the whole response then ends in the catch
                                        // below.
                                        if (seminarUpcomingDataDetail.getContent_group_id().contains(",")) {
                                            cont = seminarUpcomingDataDetail.getContent_group_id().split(",");
                                        }
                                        else {
                                            cont =new String[] {seminarUpcomingDataDetail.getContent_group_id()};
                                        }

                                        for (int j = 0; j < cont.length; j++) {
                                            SeminarBackgroundSync seminarBackgroundSync1 = new SeminarBackgroundSync();
                                            // The row id is the seminar id followed by the group
                                            // id as text. For example, seminar 12 with groups 3
                                            // and 7 gives rows 123 and 127.
                                            seminarBackgroundSync1.setId(seminarUpcomingDataDetail.getId()+cont[j]);
                                            seminarBackgroundSync1.setSeminarId(seminarUpcomingDataDetail.getId());
                                            seminarBackgroundSync1.setModule_id(seminarUpcomingDataDetail.getModule_id());
                                            seminarBackgroundSync1.setContent_group_id(cont[j]);
                                            seminarBackgroundSync1.setUser_id(Constant.getUserIds());
                                            // The full item is stored as JSON, and every display
                                            // list is rebuilt from this field. Anything the
                                            // adapter shows must therefore survive this Gson round
                                            // trip.
                                            seminarBackgroundSync1.setDictInfo(new Gson().toJson(response.body().getData().getList().get(i)));
                                            seminarBackgroundSync1.setCreated_date(seminarUpcomingDataDetail.getSeminar_datetime());
                                            seminarBackgroundSync1.setModified_date("");
                                            // A missing or empty status is stored as 0. A
                                            // non-numeric status throws NumberFormatException,
                                            // which is caught below before insertAllSeminarData
                                            // runs, so nothing from this response is stored.
                                            if(seminarUpcomingDataDetail.getStatus()!=null && !seminarUpcomingDataDetail.getStatus().isEmpty())
                                                seminarBackgroundSync1.setStatus(Integer.parseInt(seminarUpcomingDataDetail.getStatus()));
                                            else
                                                seminarBackgroundSync1.setStatus(0);

                                            seminarBackgroundSyncs.add(seminarBackgroundSync1);
                                        }
                                    }
                                    // Rows are written before the page is read back, so the read
                                    // below already includes this response.
                                    BaseActivityNew.realmOperationBackground.insertAllSeminarData(seminarBackgroundSyncs);
                                    List<SeminarBackgroundSync> categoryWiseData = new ArrayList<>();

                                    Constant.log(TAG,"Data Fea before api: "+seminarModulewiseList.size());
                                    // loadMore "0" empties both lists and reloads the first page.
                                    // Other values append the page after what is shown; for
                                    // example, with 10 items shown the read starts at offset 10.
                                    if(loadMore.equalsIgnoreCase("0"))
                                    {
                                        seminarCategoryListBackground.clear();
                                        seminarModulewiseList.clear();
                                        categoryWiseData = BaseActivityNew.realmOperationBackground.fetchPageWiseSeminarData(Constant.getUserIds(), 0, Entries, getArguments().getString(ARG_SECTION_Name));
                                        for (int i = 0; i < categoryWiseData.size(); i++) {
                                            seminarCategoryListBackground.add(categoryWiseData.get(i));
                                        }
                                    }
                                    else
                                    {
                                        // The offset is taken before the display list is rebuilt,
                                        // so it counts the items shown at this moment.
                                        categoryWiseData = BaseActivityNew.realmOperationBackground.fetchPageWiseSeminarData(Constant.getUserIds(), seminarModulewiseList.size(), Entries, getArguments().getString(ARG_SECTION_Name));
                                        seminarCategoryListBackground.addAll(categoryWiseData);
                                    }

                                    Constant.log(TAG,"Data Fea from Server: "+response.body().getData().getList().size());
                                    Constant.log(TAG,"Data Fea from Array: Video: "+seminarModulewiseList.size()+" Entries: "+Entries);
                                    Constant.log(TAG,"Data Fea from Db: "+categoryWiseData.size());

                                    try {
                                        // Rebuilt in order from every cached row, as in the scroll
                                        // listener.
                                        seminarModulewiseList.clear();
                                        for (int j = 0; j < seminarCategoryListBackground.size(); j++) {
                                            Gson gson = new Gson();
                                            SeminarUpcomingDataDetail categoryWacthDict = gson.fromJson(seminarCategoryListBackground.get(j).getDictInfo(), SeminarUpcomingDataDetail.class);
                                            seminarModulewiseList.add(categoryWacthDict);
                                        }

                                        // Created only if no adapter exists yet. Otherwise the
                                        // existing adapter is notified of the rebuilt list.
                                        if (seminarNewAdapter == null) {
                                            seminarNewAdapter = new SeminarNewAdapter(getActivity(), seminarModulewiseList, session.getUserGroup(), "");
                                            rv_content.setLayoutManager(linearLayoutManager);
                                            rv_content.setAdapter(seminarNewAdapter);
                                            rv_content.invalidate();
                                        } else {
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
                    }
                    else
                    {
                        // Any other status, including 401 and 500, only hides the dialog and
                        // leaves the list as it was.
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SeminarUpcomingStatusData> call, Throwable t) {
                    // Network failures are logged and leave the list unchanged.
                    Constant.log("API Error", t.toString());

                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Featured counterpart of loadModuleWiseSeminarsNext, with the same storage and rebuild steps.
     * It sends no module id and adds "1" to the request. It also retries once on 403, handles the
     * no-result view and updates an event counter after a successful load.
     */
    void loadFeaturedSeminarsNext(String entries, String pageNo, String created_date,String loadMore) {
        try {


            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<SeminarUpcomingStatusData> coursesCall = apiInterface.loadUpcomingSeminars(session.getTokenId(), stringRType, stringRFrom, entries, pageNo, stringSortBy, stringSortVal, stringSearch, session.getStudentId(),created_date,loadMore,"1");
            coursesCall.enqueue(new Callback<SeminarUpcomingStatusData>() {
                @Override
                public void onResponse(Call<SeminarUpcomingStatusData> call, Response<SeminarUpcomingStatusData> response) {
                    if(response.code()==401)
                    {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        String str = error.getError();
                        Constant.getToken(session,str);
                    }
                    if(response.code()==403)
                    {
                        // retry once after a short pause
                        if(firstcall)
                        {
                            firstcall = false;
                            // Runs on the main thread after 1000 ms with the same created_date and
                            // loadMore. The count it sends is Entries (10), not the entries first
                            // passed, which is 50 from latestEntries in the calls here. firstcall
                            // is shared, so after either loader has cleared it on a 403, no retry
                            // happens.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadFeaturedSeminarsNext(String.valueOf(Entries), String.valueOf(PageNo),created_date,loadMore);
                                }
                            }, 1000);
                        }
                    }
                    else if(response.code()==200)
                    {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                if(response.body().getData().getList()!=null)
                                {
                                    ArrayList<SeminarBackgroundSync> seminarBackgroundSyncs = new ArrayList<>();
                                    for (int i = 0; i < response.body().getData().getList().size(); i++) {

                                        SeminarUpcomingDataDetail seminarUpcomingDataDetail = response.body().getData().getList().get(i);
                                        // one cached row per content group of the seminar
                                        String[] cont = new String[]{};
                                        if (seminarUpcomingDataDetail.getContent_group_id().contains(",")) {
                                            cont = seminarUpcomingDataDetail.getContent_group_id().split(",");
                                        }
                                        else {
                                            cont =new String[] {seminarUpcomingDataDetail.getContent_group_id()};
                                        }

                                        for (int j = 0; j < cont.length; j++) {
                                            SeminarBackgroundSync seminarBackgroundSync1 = new SeminarBackgroundSync();
                                            seminarBackgroundSync1.setId(seminarUpcomingDataDetail.getId()+cont[j]);
                                            seminarBackgroundSync1.setSeminarId(seminarUpcomingDataDetail.getId());
                                            seminarBackgroundSync1.setModule_id(seminarUpcomingDataDetail.getModule_id());
                                            seminarBackgroundSync1.setContent_group_id(cont[j]);
                                            seminarBackgroundSync1.setUser_id(Constant.getUserIds());
                                            seminarBackgroundSync1.setDictInfo(new Gson().toJson(response.body().getData().getList().get(i)));
                                            seminarBackgroundSync1.setCreated_date(seminarUpcomingDataDetail.getSeminar_datetime());
                                            seminarBackgroundSync1.setModified_date("");
                                            if(seminarUpcomingDataDetail.getStatus()!=null && !seminarUpcomingDataDetail.getStatus().isEmpty())
                                                seminarBackgroundSync1.setStatus(Integer.parseInt(seminarUpcomingDataDetail.getStatus()));
                                            else
                                                seminarBackgroundSync1.setStatus(0);

                                            seminarBackgroundSyncs.add(seminarBackgroundSync1);
                                        }
                                    }
                                    // As in the module loader, rows are stored before the page is
                                    // read back.
                                    BaseActivityNew.realmOperationBackground.insertAllSeminarData(seminarBackgroundSyncs);

                                    List<SeminarBackgroundSync> seminarDatas = new ArrayList<>();
                                    Constant.log(TAG,"Data Fea before api: "+seminarFeaturedList.size());
                                    if(loadMore.equalsIgnoreCase("0"))
                                    {
                                        seminarListBackground.clear();
                                        seminarFeaturedList.clear();
                                        // Both featured reads in this callback pass "" as the
                                        // module filter.
                                        seminarDatas = BaseActivityNew.realmOperationBackground.fetchPageWiseSeminarData(Constant.getUserIds(), 0, Entries,"");
                                        for (int i = 0; i < seminarDatas.size(); i++) {
                                            seminarListBackground.add(seminarDatas.get(i));
                                        }
                                    }
                                    else
                                    {
                                        seminarDatas = BaseActivityNew.realmOperationBackground.fetchPageWiseSeminarData(Constant.getUserIds(), seminarFeaturedList.size(), Entries, "");
                                        seminarListBackground.addAll(seminarDatas);
                                    }

                                    Constant.log(TAG,"Data Fea from Server: "+response.body().getData().getList().size());
                                    Constant.log(TAG,"Data Fea from Array: Video: "+seminarFeaturedList.size()+" Entries: "+Entries);
                                    Constant.log(TAG,"Data Fea from Db: "+seminarDatas.size());

                                    try {
                                        seminarFeaturedList.clear();
                                        for (int j = 0; j < seminarListBackground.size(); j++) {
                                            Gson gson = new Gson();
                                            SeminarUpcomingDataDetail latestWatchDict = gson.fromJson(seminarListBackground.get(j).getDictInfo(), SeminarUpcomingDataDetail.class);
                                            seminarFeaturedList.add(latestWatchDict);
                                        }

                                        // When this response creates the adapter, an empty result
                                        // shows the no-result text instead of an empty list.
                                        if (seminarNewAdapter == null) {
                                            if (seminarFeaturedList.size() > 0) {
                                                rv_content.setVisibility(View.VISIBLE);
                                                tv_noresult.setVisibility(View.GONE);
                                                seminarNewAdapter = new SeminarNewAdapter(getActivity(), seminarFeaturedList, session.getUserGroup(), "");
                                                rv_content.setLayoutManager(linearLayoutManager);
                                                rv_content.setAdapter(seminarNewAdapter);
                                                rv_content.invalidate();
                                            } else {
                                                rv_content.setVisibility(View.GONE);
                                                tv_noresult.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            seminarNewAdapter.notifyDataSetChanged();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                }
                                else
                                {
                                    // A null list hides the list and shows the no-result text. The
                                    // return skips the event counter update below.
                                    rv_content.setVisibility(View.GONE);
                                    tv_noresult.setVisibility(View.VISIBLE);
                                    return;
                                }
                            }
                            else
                            {
                                // A status other than "true" leaves the view as it is and also
                                // skips the counter update.
                                return;
                            }

                        } catch (Exception e) {
                            // Any exception in the 200 handling hides the list and shows the
                            // no-result text, even if items were already on screen.
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            rv_content.setVisibility(View.GONE);
                            tv_noresult.setVisibility(View.VISIBLE);
                            Constant.log("nnn",e.toString());
                            return;
                        }

                        try
                        {
                            // Reached only after a 200 with status "true", a non-null list and a
                            // rebuild that did not throw.
                            int total_event_booked = 1;
                            HashMap<String, Object> geteventTotal = new HashMap<>();

                            // String.valueOf turns a missing property into the text "null", so
                            // that text is checked as well as null. A stored 4 becomes 5; with no
                            // stored value the count starts at 1.
                            String homeScore = String.valueOf(BaseActivityNew.cleverTapAPI.getProperty("Total events booked"));
                            if (homeScore != null && !homeScore.equalsIgnoreCase("null")) {
                                int not_Book = Integer.parseInt(homeScore) + 1;
                                geteventTotal.put("Total events booked",not_Book);
                            }
                            else
                            {
                                geteventTotal.put("Total events booked",total_event_booked);
                            }
                            // The new count is passed to onUserLogin. Any exception here, such as
                            // one from parsing a non-numeric stored value, is ignored.
                            BaseActivityNew.cleverTapAPI.onUserLogin(geteventTotal);
                        }catch (Exception e)
                        {

                        }
                    }
                    else
                    {
                        // Any other status, including 401 and 500, hides the list and shows the
                        // no-result text.
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            rv_content.setVisibility(View.GONE);
                            tv_noresult.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SeminarUpcomingStatusData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    // A failed request hides the list and shows the no-result text, even if items
                    // were already shown.
                    rv_content.setVisibility(View.GONE);
                    tv_noresult.setVisibility(View.VISIBLE);

                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs whether the page becomes visible or hidden. If the section already has items, it calls
     * the section's loader with the first item's seminar time and loadMore "0", so the response
     * reloads page 0 from Realm.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showloader = true;
        } else {
            showloader = false;
        }
        if (getArguments().getInt(ARG_SECTION_NUMBER) == 0) {
            if (!seminarFeaturedList.isEmpty()) {
                loadFeaturedSeminarsNext(String.valueOf(latestEntries), String.valueOf(PageNo), seminarFeaturedList.get(0).getSeminar_datetime(),"0");
            }
        } else {
            if (!seminarModulewiseList.isEmpty()) {
                loadModuleWiseSeminarsNext(String.valueOf(Entries),String.valueOf(PageNo),getArguments().getString(ARG_SECTION_Name),seminarModulewiseList.get(0).getSeminar_datetime(),"0");
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Displayed lists handed to the adapter. The callbacks and the scroll listener clear and
     * refill them in place; onCreateView replaces them with new lists when cached rows exist.
     */
    private List<SeminarUpcomingDataDetail> seminarFeaturedList = new ArrayList<>();
    private List<SeminarUpcomingDataDetail> seminarModulewiseList = new ArrayList<>();
    /**
     * Per-instance flag that limits the initial Realm read in onCreateView to the first view
     * created.
     */
    boolean firsttime = true;
    /**
     * Shared by both loaders. The first 403 seen by either clears it, and only the featured loader
     * uses it to allow its single retry.
     */
    boolean firstcall = true;
}
