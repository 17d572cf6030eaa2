/*
 * Shows the resources of one module as a two-column grid, reading first from a local store through
 * realmOperationBackground and otherwise from a paged REST request, with a spinner of categories
 * that filters the list. onCreateView shows stored resources and categories; when no resources are
 * stored it calls loadResources, whose items are written to the store and then shown, and whose
 * categories rebuild the spinner. A spinner selection re-reads the store for that category and
 * calls loadResourcesCategorywise when nothing is stored. Pulling from the bottom re-reads the
 * store and asks the server for items after the last shown created date. responseList backs the
 * adapter and is shared by all these paths, and both in-flight requests are cancelled in
 * onDestroyView.
 */
package com.galnevo.converge.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.ResourcesAdapter;
import com.galnevo.converge.dataset.BackgroundSync.ResourcesBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.ResourcesTabBackgroundSync;
import com.galnevo.converge.dataset.Category;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.Resources;
import com.galnevo.converge.dataset.ResourcesData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.galnevo.converge.activity.BaseActivityNew.realmOperationBackground;

/**
 * The fragment is its own spinner listener, so category changes arrive through onItemSelected.
 */
public class ResourcesFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    private final String TAG = ResourcesFragment.class.getSimpleName();
    RecyclerView rv_resources;
    /**
     * Latest request from loadResources; onCreateView checks it for null and onDestroyView cancels
     * it.
     */
    Call<Resources> call;
    /**
     * Latest request from loadResourcesCategorywise; cancelled in onDestroyView.
     */
    private Call<Resources> categoryCall;
    /**
     * Adapter over responseList; paths that build a new list also build a new adapter, and paths
     * that fill the same list in place call notifyDataSetChanged on it.
     */
    ResourcesAdapter mCounselorAdapter;
    Dialog mProgressDialog;
    SwipyRefreshLayout mSwipeRefreshLayout;
    /**
     * Only when true does a load that is not a swipe refresh show the shimmer again; it starts
     * false.
     */
    boolean showloader = false;
    /**
     * Request page number; every assignment in this class sets it to 1, so the response handlers
     * take their page == 1 branch.
     */
    int page = 1;
    /**
     * Static, so every instance shares the module id and session last set by a constructor or
     * newInstance, or taken back in onCreateView after the system recreated the fragment.
     */
    static String moduleId = "";
    static SessionManagement session;
    String current_moduleid = "";
    /**
     * Id of the chosen category, empty for position 0 and "undefined" for position 1; the bottom
     * refresh uses it to choose which stored rows to read and which category to request.
     */
    String category_selected = "";
    /**
     * Items shown in the grid, rebuilt from stored JSON or filled from server responses.
     */
    List<ResourcesData> responseList = new ArrayList<>();
    /**
     * Stored resource rows; each holds one item as JSON in dictInfo, which is turned back into
     * ResourcesData with Gson.
     */
    List<ResourcesBackgroundSync> resourcesBackgroundSyncs;
    /**
     * Stored category rows in the same JSON form, turned back into Category objects.
     */
    List<ResourcesTabBackgroundSync> resourcesTabBackgroundSyncs;
    List<Category> categories = new ArrayList<>();
    /**
     * Parallel arrays for the spinner: indexes 0 and 1 are fixed entries with id "undefined", and
     * category i of the list sits at index i + 2.
     */
    String[] category, categoryId;
    Spinner sp_category;
    TextView txt_emptyview;
    private DownloadManager downloadManager;
    private long refid;
    private boolean visible = false;
    private boolean isViewCreated = false;
    private ShimmerFrameLayout shimmer_view_container;
    private LinearLayout shimmer_layout;

    /**
     * Installed first in onCreateView; later paths each set a fresh two-column GridLayoutManager
     * instead.
     */
    private GridLayoutManager gridLayoutManager;

    /**
     * Keeps the session and module id only in the static fields; section_number is not stored.
     */
    public ResourcesFragment(int section_number, SessionManagement session,
                             String moduleid) {
        this.session = session;
        moduleId = moduleid;
    }

    /**
     * Public no-argument constructor, which the framework uses when it recreates the fragment.
     */
    public ResourcesFragment() {

    }

    /**
     * The section number and module id go into the arguments Bundle; the session and module id are
     * held in the static fields, which onCreateView takes back when the system recreated the
     * fragment without this.
     */
    public static ResourcesFragment newInstance(int sectionNumber,
                                                SessionManagement sessions, String moduleid) {
        ResourcesFragment fragment = new ResourcesFragment();
        Bundle args = new Bundle();
        // Only moduleid is read back from these arguments, in onCreateView.
        args.putInt("section_number", sectionNumber);
        args.putString("moduleid", moduleid);
        fragment.setArguments(args);
        session = sessions;
        moduleId = moduleid;
        return fragment;
    }



    /**
     * Builds the grid and the spinner and shows what the store holds for this module before any
     * request; the spinner is made visible here only when stored categories exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        View v = inflater.inflate(R.layout.fragment_resources, parent, false);
        // Covers a fragment the system recreated without newInstance, where the static fields
        // were never set: the session is made again and the module id is read back.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        if ((moduleId == null || moduleId.isEmpty()) && getArguments() != null) {
            moduleId = getArguments().getString("moduleid");
        }
        rv_resources = (RecyclerView) v.findViewById(R.id.rv_resources);
        rv_resources.setNestedScrollingEnabled(false);
        gridLayoutManager = new GridLayoutManager(getActivity(),2);
        rv_resources.setLayoutManager(gridLayoutManager);
        sp_category = (Spinner) v.findViewById(R.id.sp_category);
        txt_emptyview = (TextView) v.findViewById(R.id.txt_emptyview);
        sp_category.setOnItemSelectedListener(this);
        // Taken from the activity, so the fragment must be attached when the view is created.
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        shimmer_view_container = v.findViewById(R.id.shimmer_view_containerr);
        shimmer_layout = v.findViewById(R.id.shimmer_layoutr);

        // The placeholder stays until stored rows are bound or a request ends, since every request
        // path hides it.
        showShimmer();
        mSwipeRefreshLayout = v.findViewById(R.id.swipe_containern);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent, R.color.colorPrimary,
                android.R.color.holo_blue_dark);
        mSwipeRefreshLayout
                .setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh(SwipyRefreshLayoutDirection arg0) {
                        if (arg0 == SwipyRefreshLayoutDirection.BOTTOM) {
                            Constant.log(TAG, "Call From bottom refresh");

                            resourcesBackgroundSyncs = new ArrayList<ResourcesBackgroundSync>();
                            // With no category only the first page is read, whatever was shown
                            // before; e.g. with an entry count of 10 this reads rows 0 to 9, while
                            // a category showing 10 rows reads up to 20.
                            if (category_selected.equalsIgnoreCase("")) {
                                resourcesBackgroundSyncs.addAll(realmOperationBackground.fetchPageWiseResources(Constant.getUserIds()
                                        , moduleId, "", 0, Integer.parseInt(Constant.ResourcesEntries)));

                            } else {
                                // The count is read from responseList before the clear below, so
                                // with a category selected this fetches the rows now shown and
                                // the page after them.
                                resourcesBackgroundSyncs.addAll(realmOperationBackground.fetchPageWiseResources(Constant.getUserIds()
                                        , moduleId, category_selected, 0, responseList.size() + Integer.parseInt(Constant.ResourcesEntries)));

                            }

                            // Cleared in place rather than replaced, so the adapter over this same
                            // list can be notified instead of rebuilt.
                            responseList.clear();
                            for (int i = 0; i < resourcesBackgroundSyncs.size(); i++) {
                                ResourcesData resources = new Gson().fromJson(resourcesBackgroundSyncs.get(i).getDictInfo(), ResourcesData.class);
                                responseList.add(resources);

                            }

                            // No adapter yet when nothing was cached or served.
                            if (mCounselorAdapter != null) {
                                mCounselorAdapter.notifyDataSetChanged();
                            }

                            if (responseList.size() > 0) {
                                // The created date of the last row becomes the cursor and
                                // load_more is "1", so the server is asked for items past those
                                // shown; that response stops the indicator.
                                loadResourcesCategorywise(category_selected, true, responseList.get(responseList.size() - 1).getCreated_date(), "1");
                            } else {
                                // Nothing to page from and no request follows, so the indicator is
                                // stopped here.
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }

                    }
                });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent, R.color.colorPrimary,
                android.R.color.holo_blue_dark);
        resourcesBackgroundSyncs = new ArrayList<ResourcesBackgroundSync>();
        // First stored page with no category, starting at offset 0.
        resourcesBackgroundSyncs = realmOperationBackground.fetchPageWiseResources(Constant.getUserIds()
                , moduleId, "", 0, Integer.parseInt(Constant.ResourcesEntries));

        Constant.log(TAG, "First Tym Data resources: " + resourcesBackgroundSyncs.size());
        if (resourcesBackgroundSyncs != null && resourcesBackgroundSyncs.size() > 0) {
            // A fresh list is made only while this instance has issued no request; after that,
            // the existing list is emptied before the cached rows are added.
            if (call == null) {
                responseList = new ArrayList<>();
            }
            responseList.clear();

            for (int i = 0; i < resourcesBackgroundSyncs.size(); i++) {
                ResourcesData resources = new Gson().fromJson(resourcesBackgroundSyncs.get(i).getDictInfo(), ResourcesData.class);
                responseList.add(resources);
            }

            mCounselorAdapter = new ResourcesAdapter(getActivity(), responseList, this);
            rv_resources.setLayoutManager(new GridLayoutManager(getActivity(),2));
            rv_resources.setAdapter(mCounselorAdapter);
            rv_resources.invalidate();
            hideShimmer();
        } else {
            // Nothing stored: fetch from the server with no cursor and load_more "0", the mode
            // that resets the list to the first stored page.
            loadResources(false, "", "0");
        }

        resourcesTabBackgroundSyncs = new ArrayList<>();
        // Categories are read from the store apart from resources, so the spinner can appear even
        // while the resources come from the network.
        resourcesTabBackgroundSyncs = realmOperationBackground.fetchPageWiseTabResources(Constant.getUserIds()
                , moduleId, "");
        Constant.log(TAG, "First Tym Data TAB: " + resourcesTabBackgroundSyncs.size());
        if (resourcesTabBackgroundSyncs != null && resourcesTabBackgroundSyncs.size() > 0) {
            categories = new ArrayList<>();
            for (int i = 0; i < resourcesTabBackgroundSyncs.size(); i++) {
                Category categoryy = new Gson().fromJson(resourcesTabBackgroundSyncs.get(i).getDictInfo(), Category.class);
                categories.add(categoryy);
            }

            sp_category.setVisibility(View.VISIBLE);
            // Two extra slots for the fixed entries; e.g. 3 stored categories give arrays of
            // length 5 with the categories at indexes 2 to 4.
            category = new String[categories.size() + 2];
            categoryId = new String[categories.size() + 2];
            category[0] = "Category";
            // Both fixed entries carry "undefined" as id, which is the value onItemSelected uses
            // for position 1.
            categoryId[0] = "undefined";
            category[1] = "All Resources";
            categoryId[1] = "undefined";
            for (int i = 0; i < categories.size(); i++) {
                category[i + 2] = categories.get(i).getName();
                categoryId[i + 2] = categories.get(i).getId();
            }

            // Creating ArrayAdapter using the string array and default spinner layout
            ArrayAdapter speckAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, category);
            // Specify layout to be used when list of choices appears
            speckAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            // Applying the adapter to our spinner.
            sp_category.setAdapter(speckAdapter);
            sp_category.setSelected(false);
            // Starts on "Category", which onItemSelected treats as no category.
            sp_category.setSelection(0,true);
        }

        return v;
    }


    /**
     * Fetches one page of the module's resources with no category filter. aBoolean true means a
     * swipe refresh owns the progress indicator; createdDate and load_more go to the server as
     * given. The request is enqueued and the callback later updates the store, responseList, the
     * adapter and the spinner.
     */
    private void loadResources(Boolean aBoolean, String createdDate, String load_more) {
        try {
            if (aBoolean) {
                mSwipeRefreshLayout.setRefreshing(true);
            }

            if (!aBoolean && showloader) {

                showShimmer();

            }
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            // Arguments are positional: the fixed "ctype" and "5", the page and entry count, then
            // four "undefined" filters whose last slot is the category, which
            // loadResourcesCategorywise fills with an id.
            call = apiInterface.loadResource(session.getTokenId(), session.getStudentId(), moduleId, "ctype", "5", "", String.valueOf(page),
                    Constant.ResourcesEntries, "undefined", "undefined", "undefined", "undefined", createdDate, load_more);

            call.enqueue(new Callback<Resources>() {
                @Override
                public void onResponse(Call<Resources> call, Response<Resources> response) {
                    // The refresh indicator and shimmer stop on every response, whatever the
                    // status code.
                    mSwipeRefreshLayout.setRefreshing(false);
                    int statuscode = response.code();

                    hideShimmer();


                    // Only a 200 changes the list; any other code, 401 included, leaves what is
                    // shown.
                    if (statuscode == 200) {
                        if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                            if (response.body().getData().size() > 0) {

                                ArrayList<ResourcesBackgroundSync> resourcesLists = new ArrayList<ResourcesBackgroundSync>();

                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    ResourcesData resources = response.body().getData().get(i);


                                    // Each item is stored with its id, module, user and created
                                    // date, and the whole item as JSON in dictInfo, the form the
                                    // store reads back.
                                    ResourcesBackgroundSync feedLivenessBg = new ResourcesBackgroundSync();
                                    feedLivenessBg.setId(resources.getId());
                                    feedLivenessBg.setModule_id(moduleId);
                                    feedLivenessBg.setUser_id(Constant.getUserIds());
                                    feedLivenessBg.setDictInfo(new Gson().toJson(response.body().getData().get(i)));
                                    feedLivenessBg.setCreated_date(resources.getCreated_date());
                                    resourcesLists.add(feedLivenessBg);
                                }

                                // Items are written to the store first and then read back, so what
                                // follows works on stored rows.
                                realmOperationBackground.insertResourcesData(resourcesLists);


                                List<ResourcesBackgroundSync> resourcesBackgroundSyncs1 = new ArrayList<>();

                                // load_more "0" resets the cached rows to the first stored page,
                                // read again after the insert.
                                if (load_more.equalsIgnoreCase("0")) {
                                    resourcesBackgroundSyncs.clear();
                                    responseList.clear();
                                    resourcesBackgroundSyncs1 = realmOperationBackground.fetchPageWiseResources(Constant.getUserIds()
                                            , moduleId, "", 0, Integer.parseInt(Constant.ResourcesEntries));
                                    for (int i = 0; i < resourcesBackgroundSyncs1.size(); i++) {
                                        resourcesBackgroundSyncs.add(resourcesBackgroundSyncs1.get(i));
                                    }
                                } else {
                                    // Otherwise the next stored page starting at the current list
                                    // size is appended; e.g. with 10 rows shown and an entry count
                                    // of 10 this reads rows 10 to 19.
                                    resourcesBackgroundSyncs1 = realmOperationBackground.fetchPageWiseResources(Constant.getUserIds()
                                            , moduleId, "", responseList.size(), Integer.parseInt(Constant.ResourcesEntries));
                                    resourcesBackgroundSyncs.addAll(resourcesBackgroundSyncs1);
                                }
                                Constant.log(TAG, "Data from Server: " + response.body().getData().size());
                                Constant.log(TAG, "Data from Array: HomeList: " + responseList.size());

                                Constant.log(TAG, "Data from Db: " + resourcesBackgroundSyncs1.size());
                                // The shown list is rebuilt from all cached rows before the page
                                // check below.
                                responseList.clear();
                                for (int i = 0; i < resourcesBackgroundSyncs.size(); i++) {
                                    ResourcesData homeList = new Gson().fromJson(resourcesBackgroundSyncs.get(i).getDictInfo(), ResourcesData.class);
                                    responseList.add(homeList);
                                }
                                // On page 1 the rows just rebuilt from the store are dropped and
                                // the list holds exactly the server's items, in server order,
                                // under a new adapter.
                                if (page == 1) {
                                    responseList.clear();
                                    responseList.addAll(response.body().getData());
                                    mCounselorAdapter = new ResourcesAdapter(getActivity(), responseList, ResourcesFragment.this);
                                    rv_resources.setLayoutManager(new GridLayoutManager(getActivity(),2));
                                    rv_resources.setAdapter(mCounselorAdapter);
                                    rv_resources.invalidate();
                                } else {

                                    // Pages past 1 add the server items after the stored rows and
                                    // refresh the current adapter.
                                    responseList.addAll(response.body().getData());
                                    mCounselorAdapter.notifyDataSetChanged();

                                }
                                rv_resources.setVisibility(View.VISIBLE);
                                // A failure while rebuilding the spinner is only logged; the list
                                // set above stays shown.
                                try {
                                    if (response.body().getCategory() != null && response.body().getCategory().size() > 0) {
                                        ArrayList<ResourcesTabBackgroundSync> resourcesTabList = new ArrayList<ResourcesTabBackgroundSync>();

                                        for (int i = 0; i < response.body().getCategory().size(); i++) {
                                            Category resources = response.body().getCategory().get(i);


                                            ResourcesTabBackgroundSync feedLivenessBg = new ResourcesTabBackgroundSync();

                                            feedLivenessBg.setModule_id(moduleId);
                                            feedLivenessBg.setUser_id(Constant.getUserIds());
                                            feedLivenessBg.setDictInfo(new Gson().toJson(response.body().getCategory().get(i)));
                                            // Categories are stored with an empty created date.
                                            feedLivenessBg.setCreated_date("");
                                            resourcesTabList.add(feedLivenessBg);
                                        }

                                        realmOperationBackground.insertResourcesTabData(resourcesTabList);


                                        List<ResourcesTabBackgroundSync> resourcesTabSyncs1 = new ArrayList<>();

                                        // The stored categories are appended to
                                        // resourcesTabBackgroundSyncs without clearing it first,
                                        // and categories is then rebuilt from that whole list.
                                        resourcesTabSyncs1 = realmOperationBackground.fetchPageWiseTabResources(Constant.getUserIds()
                                                , moduleId, "");
                                        for (int i = 0; i < resourcesTabSyncs1.size(); i++) {
                                            resourcesTabBackgroundSyncs.add(resourcesTabSyncs1.get(i));
                                        }
                                        Constant.log(TAG, "Data from Server: " + response.body().getCategory().size());
                                        Constant.log(TAG, "Data from Array: HomeList: " + categories.size());
                                        Constant.log(TAG, "Data from Db: " + resourcesTabSyncs1.size());

                                        categories.clear();
                                        for (int i = 0; i < resourcesTabBackgroundSyncs.size(); i++) {
                                            Category homeList = new Gson().fromJson(resourcesTabBackgroundSyncs.get(i).getDictInfo(), Category.class);
                                            categories.add(homeList);
                                        }

                                        sp_category.setVisibility(View.VISIBLE);
                                        // Same layout as in onCreateView: two fixed entries, then
                                        // the categories from index 2.
                                        category = new String[categories.size() + 2];
                                        categoryId = new String[categories.size() + 2];
                                        category[0] = "Category";
                                        categoryId[0] = "undefined";
                                        category[1] = "All Resources";
                                        categoryId[1] = "undefined";
                                        for (int i = 0; i < categories.size(); i++) {
                                            category[i + 2] = categories.get(i).getName();
                                            categoryId[i + 2] = categories.get(i).getId();
                                        }

                                        // Creating ArrayAdapter using the string array and default spinner layout
                                        ArrayAdapter speckAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, category);
                                        // Specify layout to be used when list of choices appears
                                        speckAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                                        // Applying the adapter to our spinner.
                                        sp_category.setAdapter(speckAdapter);
                                        sp_category.setSelected(false);
                                        // Each rebuild puts the spinner back on "Category".
                                        sp_category.setSelection(0, true);
                                    } else {
                                        // A response with items but no categories hides the
                                        // spinner.
                                        sp_category.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        } else {
                            // A 200 with no items switches to the empty view and hides both the
                            // spinner and the grid.
                            sp_category.setVisibility(View.GONE);
                            txt_emptyview.setVisibility(View.VISIBLE);
                            rv_resources.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Resources> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    hideShimmer();
                    sp_category.setVisibility(View.GONE);
                    txt_emptyview.setVisibility(View.VISIBLE);
                    rv_resources.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            // Errors thrown while building or enqueuing the request get the same empty view as a
            // failed request.
            e.printStackTrace();
            hideShimmer();
            sp_category.setVisibility(View.GONE);
            txt_emptyview.setVisibility(View.VISIBLE);
            rv_resources.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
        }


    }

    /**
     * Same request as loadResources with categoryid in the category slot; used for spinner
     * selections that find nothing stored and for the bottom refresh. Unlike loadResources it
     * handles 401, puts the server items after the stored rows instead of replacing them, and on
     * failure leaves the current view in place.
     */
    private void loadResourcesCategorywise(String categoryid, Boolean aBoolean, String createdDate, String loadmore) {
        try {
            if (aBoolean) {
                mSwipeRefreshLayout.setRefreshing(true);
            }

            if (!aBoolean && showloader) {

                showShimmer();

            }
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            categoryCall = apiInterface.loadResource(session.getTokenId(), session.getStudentId(), moduleId, "ctype", "5", "", String.valueOf(page),
                    Constant.ResourcesEntries, "undefined", "undefined", "undefined", categoryid, createdDate, loadmore);

            categoryCall.enqueue(new Callback<Resources>() {
                @Override
                public void onResponse(Call<Resources> call, Response<Resources> response) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    hideShimmer();

                    int statuscode = response.code();
                    // On 401 the error body is parsed and its error passed with the session to
                    // Constant.getToken; the list is not requested again here.
                    if (statuscode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        ErrorResponse resp = ErrorUtils.parseError(response);
                        Constant.getToken(session, resp.getError());
                    }
                    if (statuscode == 200) {
                        // Missing or empty data changes nothing shown; no empty view here.
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            Constant.log("nanan0000", String.valueOf(response.body().getData().size()));
                            ArrayList<ResourcesBackgroundSync> resourcesLists = new ArrayList<ResourcesBackgroundSync>();

                            for (int i = 0; i < response.body().getData().size(); i++) {
                                ResourcesData resources = response.body().getData().get(i);


                                ResourcesBackgroundSync feedLivenessBg = new ResourcesBackgroundSync();
                                feedLivenessBg.setId(resources.getId());
                                feedLivenessBg.setModule_id(moduleId);
                                // The content group id is also stored on this path, which
                                // loadResources does not set.
                                feedLivenessBg.setContent_group_id(resources.getContent_group_id());
                                feedLivenessBg.setUser_id(Constant.getUserIds());
                                feedLivenessBg.setDictInfo(new Gson().toJson(response.body().getData().get(i)));
                                feedLivenessBg.setCreated_date(resources.getCreated_date());
                                resourcesLists.add(feedLivenessBg);
                            }

                            realmOperationBackground.insertResourcesData(resourcesLists);


                            List<ResourcesBackgroundSync> resourcesBackgroundSyncs1 = new ArrayList<>();

                            // The store page for this category starts at the current list size; it
                            // is only logged, since the server items are appended below.
                            resourcesBackgroundSyncs1 = realmOperationBackground.fetchPageWiseResources(Constant.getUserIds()
                                    , moduleId, categoryid, responseList.size(), Integer.parseInt(Constant.ResourcesEntries));
                            Constant.log(TAG, "Data from Server: " + response.body().getData().size());
                            Constant.log(TAG, "Data from Array: HomeList: " + responseList.size());

                            Constant.log(TAG, "Data from Db: " + resourcesBackgroundSyncs1.size());

                            if (page == 1) {
                                responseList.clear();
                                // The list becomes the rows in resourcesBackgroundSyncs followed
                                // by the server items; after a bottom refresh those are the rows
                                // read there, and after a selection that found nothing stored it
                                // is just the server items.
                                for (int i = 0; i < resourcesBackgroundSyncs.size(); i++) {
                                    ResourcesData homeList = new Gson().fromJson(resourcesBackgroundSyncs.get(i).getDictInfo(), ResourcesData.class);
                                    responseList.add(homeList);
                                }
                                responseList.addAll(response.body().getData());
                                // A new adapter replaces the one the bottom refresh notified a
                                // moment earlier.
                                mCounselorAdapter = new ResourcesAdapter(getActivity(), responseList, ResourcesFragment.this);
                                rv_resources.setLayoutManager(new GridLayoutManager(getActivity(),2));
                                 rv_resources.setAdapter(mCounselorAdapter);
                                rv_resources.invalidate();
                            } else {

                                // Same rebuild as the page 1 branch, but the existing adapter is
                                // kept and notified.
                                responseList.clear();
                                for (int i = 0; i < resourcesBackgroundSyncs.size(); i++) {
                                    ResourcesData homeList = new Gson().fromJson(resourcesBackgroundSyncs.get(i).getDictInfo(), ResourcesData.class);
                                    responseList.add(homeList);
                                }
                                responseList.addAll(response.body().getData());
                                mCounselorAdapter.notifyDataSetChanged();

                            }
                            rv_resources.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Resources> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    hideShimmer();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            hideShimmer();
            mSwipeRefreshLayout.setRefreshing(false);
        }


    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            page = 1;
            category_selected = "";
            resourcesBackgroundSyncs = new ArrayList<ResourcesBackgroundSync>();
            resourcesBackgroundSyncs = realmOperationBackground.fetchPageWiseResources(Constant.getUserIds()
                    , moduleId, category_selected, 0, Integer.parseInt(Constant.ResourcesEntries));
            Constant.log(TAG, "First Tym Data nnnnn: " + resourcesBackgroundSyncs.size());
            if (resourcesBackgroundSyncs != null && resourcesBackgroundSyncs.size() > 0) {
                // A new list object replaces responseList and a new adapter is built over it.
                responseList = new ArrayList<>();
                for (int i = 0; i < resourcesBackgroundSyncs.size(); i++) {
                    ResourcesData resources = new Gson().fromJson(resourcesBackgroundSyncs.get(i).getDictInfo(), ResourcesData.class);
                    responseList.add(resources);
                }
                mCounselorAdapter = new ResourcesAdapter(getActivity(), responseList, this);
                rv_resources.setLayoutManager(new GridLayoutManager(getActivity(),2));
                rv_resources.setAdapter(mCounselorAdapter);
                rv_resources.invalidate();
            } else {
                // At position 0 categoryId[0] is "undefined", so the request carries "undefined"
                // while the store read used an empty category.
                loadResourcesCategorywise(categoryId[position], false, "", "0");
            }

        } else {
            page = 1;
            // Kept for the bottom refresh, which reads and requests by this id.
            category_selected = categoryId[position];
            Constant.log(TAG, "Category ID: " + categoryId[position] + "Category Name: " + category[position]);
            resourcesBackgroundSyncs = new ArrayList<ResourcesBackgroundSync>();
            resourcesBackgroundSyncs = realmOperationBackground.fetchPageWiseResources(Constant.getUserIds()
                    , moduleId, category_selected, 0, Integer.parseInt(Constant.ResourcesEntries));
            Constant.log(TAG, "First Tym Data nnnnn: " + resourcesBackgroundSyncs.size());
            if (resourcesBackgroundSyncs != null && resourcesBackgroundSyncs.size() > 0) {

                responseList = new ArrayList<>();
                for (int i = 0; i < resourcesBackgroundSyncs.size(); i++) {
                    ResourcesData resources = new Gson().fromJson(resourcesBackgroundSyncs.get(i).getDictInfo(), ResourcesData.class);
                    responseList.add(resources);
                }
                mCounselorAdapter = new ResourcesAdapter(getActivity(), responseList, this);
                rv_resources.setLayoutManager(new GridLayoutManager(getActivity(),2));
                rv_resources.setAdapter(mCounselorAdapter);
                rv_resources.invalidate();
            } else {
                loadResourcesCategorywise(categoryId[position], false, "", "0");
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    public void onDestroyView() {
        // Both requests are cancelled before the view goes away, since their callbacks touch these
        // views.
        if (call != null) {
            call.cancel();
        }
        if (categoryCall != null) {
            categoryCall.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Returns true when writing to external storage is granted or the device is below API 23.
     * Otherwise it asks the activity for the permission with request code 101 and returns false;
     * the answer arrives later through the activity's permission result callback.
     */
    public boolean checkPermission() {

        //check sdk level greater than android 6 or equal to

        if (Build.VERSION.SDK_INT >= 23) {

            //checking permission is granted or not

            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                //Permission Granted
                Constant.log("Permission error", "You have permission");
                return true;
            } else {

                Constant.log("Permission error", "You have asked for permission");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                return false;
            }
        } else {

            Constant.log("Permission error", "You already have the permission");
            return true;
        }
    }

    private void hideShimmer() {
        // Stops the animation and hides the shimmer and its layout; each request path and the
        // stored-rows path in onCreateView end here.
        shimmer_view_container.stopShimmer();
        shimmer_view_container.hideShimmer();
        shimmer_layout.setVisibility(View.GONE);
    }

    ;

    private void showShimmer() {
        // Starts the animation and shows the placeholder layout over the grid area.
        shimmer_view_container.startShimmer();
        shimmer_view_container.showShimmer(true);
        shimmer_layout.setVisibility(View.VISIBLE);
    }

    ;


    private void bindView() {

    }


}
