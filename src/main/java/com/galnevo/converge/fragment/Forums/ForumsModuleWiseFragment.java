/*
 * Shows a paged, filterable list of forum topics for one module, either the career or the
 * university section, inside a tab whose visibility drives loading. Once the view exists and the
 * tab turns visible, initialization binds the activity's views and listeners. It then either
 * fetches categories through getSiteData or goes straight to FourmListApiCall, which resets to
 * page 0 and calls getMentorTopics. Sort choices in the bottom sheet reload page 0 with a
 * different endpoint name, while pull-to-refresh advances the page field and appends the next
 * page. The fields page, topics, apinameref and forumsMainAdapter are shared by all these
 * callbacks, and the category and subcategory filters come from static fields of Constant.
 */
package com.galnevo.converge.fragment.Forums;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.Fourm.FourmAddActivity;
import com.galnevo.converge.activity.Fourm.FourmSelectActivity;
import com.galnevo.converge.activity.FourmSearchActivity;
import com.galnevo.converge.adapter.Forum.ForumsMainAdapter;
import com.galnevo.converge.dataset.Fourms.BookmarkTopicResponse;
import com.galnevo.converge.dataset.Fourms.Category1;
import com.galnevo.converge.dataset.Fourms.LatestTopicResponse;
import com.galnevo.converge.dataset.Fourms.SiteData;
import com.galnevo.converge.dataset.Fourms.Topic;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForumsModuleWiseFragment extends Fragment {
    private final String TAG = ForumsModuleWiseFragment.class.getSimpleName();
    RecyclerView rv_forums;
    TextView txt_latest, txt_top, txt_new, txt_unread, txt_Bookmarks, txt_no_data, all_cat, tvFilter;
    SwipyRefreshLayout mSwipeRefreshLayout;
    ForumsMainAdapter forumsMainAdapter;
    FloatingActionButton fab;
    RelativeLayout all_Categories, all_Sort;
    private BottomSheetBehavior sheetBehavior;
    private Dialog mProgressDialog;
    ImageView ivSearch;
    private ShimmerFrameLayout shimmer_view_container;
    private LinearLayout shimmer_layout;
    private static SessionManagement session;
    /**
     * Zero-based page index sent with getMentorTopics. Each full reload sets it back to 0, and
     * each pull on a module list adds one.
     */
    int page = 0;
    /**
     * Categories from getSiteData, passed as a parcelable list to the category picker, the search
     * screen and the adapter. An empty or null list means the categories still have to be fetched,
     * which initialization and onResume both test before loading topics.
     */
    ArrayList<Category1> siteData = new ArrayList<>();
    public static String CLick_Cat;
    /**
     * These fields are static, so the values set by the latest newInstance call are seen by every
     * instance of this fragment. initialization rewrites From from ModuleID before any request
     * reads it.
     */
    static String From = "";
    /**
     * Only career_explorer, compared ignoring case, selects the career list; any other value
     * selects the university list.
     */
    static String ModuleID = "";
    public static SessionManagement mSession;
    private CardView bottom_sheet;
    /**
     * Backing list for the adapter. Page 0 responses clear and refill it, later pages append to
     * it, and the bookmark view reuses it, so the adapter must be rebuilt or notified after each
     * change.
     */
    List<Topic> topics = new ArrayList<>();
    /**
     * Endpoint name of the last getMentorTopics call, or "Bookmarks", reused when paging by pull-to-refresh.
     */
    String apinameref="";

    LinearLayout ll_final;
    public ForumsModuleWiseFragment() {

    }

    /**
     * Stores From, ModuleID and the session in static fields rather than in the arguments bundle,
     * so they are shared by all instances; only section_number goes into the bundle. It also
     * clears the category and subcategory selection kept in Constant, so the first load starts
     * with no category chosen, and reads the username from the dashboard session.
     */
    public static ForumsModuleWiseFragment newInstance(int sectionNumber, SessionManagement session, String From1, SessionManagement session2, String ModuleID1) {
        ForumsModuleWiseFragment fragment = new ForumsModuleWiseFragment();
        Bundle args = new Bundle();
        From = From1;
        ModuleID = ModuleID1;
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        ForumsModuleWiseFragment.session = session;
        Constant.CLick_Cat = "";
        Constant.Cat_id = "";
        Constant.Cat_name = "";
        Constant.slug = "";
        Constant.subcat_id = 0;
        Constant.subcat_slug = "";
        Constant.api_username = DashboardActivity.session.get_discourse_username();
        return fragment;
    }
    /**
     * visible holds the last result computed in setUserVisibleHint, and isViewCreated becomes true
     * once onCreateView has inflated the layout. Loading starts only when both hold.
     */
    private boolean visible = false;
    private boolean isViewCreated = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Only inflates the layout; views are looked up later in initialization, once the tab is
        // visible.
        View rootView = inflater.inflate(R.layout.fragment_forums_modulewise, container, false);
        isViewCreated = true;
        return rootView;
    }

    /**
     * The pager may call this before onCreateView. In that case isViewCreated is false, and
     * loading waits for onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The result is true only if the new hint is true and the previous result was false.
        // Traced: false then true gives true and loads; a second true in a row gives false and
        // skips; false always gives false.
        visible = isVisibleToUser && !visible;

        if (isViewCreated && visible) {
            initialization();
        }
    }

    /**
     * Binds views, sets every click and refresh listener, then starts the first load. It runs
     * again on each qualifying visibility change, which replaces the listeners and repeats the
     * load.
     */
    private void initialization() {
        // After this step From holds one of only two values, which the later UniversityFinder and
        // CareerExplore checks test for.
        if (ModuleID.equalsIgnoreCase("career_explorer"))
            From = "CareerExplore";
        else
            From = "UniversityFinder";

        // Views are found in the hosting activity's hierarchy rather than the inflated rootView,
        // so these ids must exist in the activity's current layout.
        rv_forums = (RecyclerView) getActivity().findViewById(R.id.rv_forumsm);
        fab = (FloatingActionButton) getActivity().findViewById(R.id.fab1);
        Constant.api_username = DashboardActivity.session.get_discourse_username();
        all_Categories = (RelativeLayout) getActivity().findViewById(R.id.all_Categories);
        all_Sort = (RelativeLayout) getActivity().findViewById(R.id.all_Sort);
        bottom_sheet = (CardView) getActivity().findViewById(R.id.bottom_sheet);
        txt_latest = (TextView) getActivity().findViewById(R.id.txt_latest);
        txt_top = (TextView) getActivity().findViewById(R.id.txt_top);
        txt_unread = (TextView) getActivity().findViewById(R.id.txt_unread);
        txt_Bookmarks = (TextView) getActivity().findViewById(R.id.txt_Bookmarks);
        txt_new = (TextView) getActivity().findViewById(R.id.txt_new);
        txt_no_data = (TextView) getActivity().findViewById(R.id.txt_no_data);
        all_cat = (TextView) getActivity().findViewById(R.id.all_cat);
        tvFilter = (TextView) getActivity().findViewById(R.id.tvFilter);
        ll_final = (LinearLayout) getActivity().findViewById(R.id.ll_final);
        // BottomSheetBehavior.from throws IllegalArgumentException if bottom_sheet is not a
        // CoordinatorLayout child that carries a BottomSheetBehavior.
        sheetBehavior = BottomSheetBehavior.from(bottom_sheet);

        mSwipeRefreshLayout = (SwipyRefreshLayout) getActivity().findViewById(R.id.swipe_containerm);
        mSwipeRefreshLayout.setRefreshing(false);
        ivSearch = (ImageView) getActivity().findViewById(R.id.ivSearch);

        shimmer_view_container = (ShimmerFrameLayout) getActivity().findViewById(R.id.shimmer_view_containerm);
        shimmer_layout = (LinearLayout) getActivity().findViewById(R.id.shimmer_layoutm);
        // The add screen receives the module key as frompage, alongside the add mode.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FourmAddActivity.class);
                intent.putExtra("from", "add");
                intent.putExtra("frompage", From);

                getActivity().startActivity(intent);
            }
        });
        all_Categories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker needs the category list, so taps before getSiteData succeeds are
                // ignored.
                if (siteData != null && siteData.size() > 0) {
                    Intent intent = new Intent(getActivity(), FourmSelectActivity.class);
                    intent.putExtra("from", From);
                    intent.putParcelableArrayListExtra("siteData", siteData);
                    getActivity().startActivity(intent);
                }
            }
        });
        all_Sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Toggles the sort sheet: any state other than expanded, including hidden or
                // dragging, expands it, and expanded collapses it.
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }


            }
        });
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {

            }

            @Override
            public void onSlide(View view, float v) {

            }
        });

        bottom_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        // Each sort option follows the same steps. It sets the label, resets page to 0 so the
        // response replaces the list, loads with its endpoint name, and collapses the sheet.
        txt_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvFilter.setText("Top");
                page = 0;

                if (From.equalsIgnoreCase("UniversityFinder") || From.equalsIgnoreCase("CareerExplore")) {
                    getMentorTopics(false,"getTopTopics");
                }

                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        txt_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvFilter.setText("New");
                page = 0;
                if (From.equalsIgnoreCase("UniversityFinder") || From.equalsIgnoreCase("CareerExplore")) {
                    getMentorTopics(false,"getNewTopics");
                }
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        txt_Bookmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvFilter.setText("Bookmarks");
                page = 0;
                // The bookmark call records "Bookmarks" in the apinameref field, so a later pull
                // does not page a getMentorTopics filter.
                getBookmarkTopicResponse(false,"Bookmarks");
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        txt_unread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvFilter.setText("Unread");
                page = 0;
                if (From.equalsIgnoreCase("UniversityFinder") || From.equalsIgnoreCase("CareerExplore")) {
                    getMentorTopics(false,"getUnreadTopics");
                }
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        txt_latest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvFilter.setText("Latest");
                page = 0;
                if (From.equalsIgnoreCase("UniversityFinder") || From.equalsIgnoreCase("CareerExplore")) {
                    getMentorTopics(false,"getMentorTopics");
                }
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // Pulling loads the next page with the currently selected filter
        mSwipeRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if ((From.equalsIgnoreCase("UniversityFinder") || From.equalsIgnoreCase("CareerExplore")) && !"Bookmarks".equals(apinameref)) {
                    // The page is advanced before the call so the request asks for the next page,
                    // and the response appends because page is no longer 0. Example: after Latest
                    // loads page 0, two pulls request pages 1 and 2 from getMentorTopics.
                    page++;
                    getMentorTopics(true,apinameref);
                } else {
                    // Bookmarks and other From values have no paging, so the spinner is just stopped.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // Reuses categories fetched by an earlier initialization. Otherwise it fetches them first,
        // and getSiteData starts the topic load when they arrive.
        if (siteData != null && siteData.size() > 0) {
            FourmListApiCall();
        }else{
            page = 0;
            getSiteData();
        }
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (siteData != null && siteData.size() > 0) {
                    Intent intent = new Intent(getActivity(), FourmSearchActivity.class);
                    intent.putParcelableArrayListExtra("siteData", siteData);
                    getActivity().startActivity(intent);
                }
            }
        });
    }


    /**
     * Loads the user's bookmarked topics in one request with no page parameter and shows them
     * through an adapter built in bookmark mode without user data. IsRefresh picks the indicator:
     * true uses the pull spinner, while false hides the list and shows the shimmer placeholder.
     */
    private void getBookmarkTopicResponse(Boolean IsRefresh, String apinameref) {
        // Recorded before the request, so a pull made while it is in flight already sees the
        // bookmark state.
        this.apinameref = apinameref;

        try {
            if (IsRefresh)
                mSwipeRefreshLayout.setRefreshing(true);
            else{
                rv_forums.setVisibility(View.GONE);
                showShimmer();}

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<BookmarkTopicResponse> call = apiService.BookmarkTopicResponse(Constant.api_username);
            call.enqueue(new Callback<BookmarkTopicResponse>() {
                @Override
                public void onResponse(Call<BookmarkTopicResponse> call, Response<BookmarkTopicResponse> response) {

                    int statusCode = response.code();
                    // On 401 a token request is started through Constant.getToken, but this
                    // response still falls to the non-200 branch below and shows the no-data view.
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }

                    hideShimmer();
                    if (statusCode == 200) {
                        try {
                            Log.e("status_code", "" + statusCode);

                            // Pinned and closed topics are dropped. Example: 12 bookmarks with 2
                            // pinned and 1 other closed leave 9 rows. If every topic is filtered
                            // out, the no-data view shows even though bookmarks exist.
                            topics.clear();
                            for (int i = 0; i < response.body().userBookmarkList.topics.size(); i++) {
                                if (!response.body().userBookmarkList.topics.get(i).pinned) {
                                    if (!response.body().userBookmarkList.topics.get(i).closed) {
                                        topics.add(response.body().userBookmarkList.topics.get(i));
                                    }
                                }

                            }
                            if (topics.size() > 0) {
                                rv_forums.setVisibility(View.VISIBLE);
                                txt_no_data.setVisibility(View.GONE);
                                // A new adapter is built on every bookmark load, so no notify is
                                // needed. The null argument is where getMentorTopics passes the
                                // response's users.
                                forumsMainAdapter = new ForumsMainAdapter(getActivity(), ForumsModuleWiseFragment.this, null, topics, siteData, "bookmar");
                                rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_forums.setAdapter(forumsMainAdapter);
                            } else {
                                rv_forums.setVisibility(View.GONE);
                                txt_no_data.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {
                            // A missing body or topic list throws inside the try and is shown as
                            // no data.
                            rv_forums.setVisibility(View.GONE);
                            txt_no_data.setVisibility(View.VISIBLE);
                            Constant.hideProgressBar(mProgressDialog);
                            e.printStackTrace();
                        }
                    } else {
                        rv_forums.setVisibility(View.GONE);
                        txt_no_data.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<BookmarkTopicResponse> call, Throwable t) {


                    // On a network failure only the loading indicators are cleared. The list and
                    // no-data views keep their state, which after a non-refresh load means the
                    // list stays hidden.
                    Constant.hideProgressBar(mProgressDialog);
                    hideShimmer();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }

    }

    /**
     * Loads one page of module topics from the endpoint named by apinameref, filtered by the
     * category and subcategory held in Constant and by the page field. It stores apinameref so
     * later pulls reuse the same endpoint.
     */
    public void getMentorTopics(Boolean IsRefresh, String apinameref) {
        this.apinameref = apinameref;

        try {

            // After initialization From is only UniversityFinder or CareerExplore, so the former
            // sends university and the latter sends career.
            String searchFor = "";
            if (From.equalsIgnoreCase("UniversityFinder")) {
                searchFor = "university";
            } else {
                searchFor = "career";
            }
            if (IsRefresh)
                mSwipeRefreshLayout.setRefreshing(true);
            else{
                rv_forums.setVisibility(View.GONE);
                showShimmer();  }

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // subcat_id is an int and is sent as a string by concatenation. page is read when the
            // call is built, so a pull's increment must happen before this call.
            Call<LatestTopicResponse> call = apiService.getMentorTopics(Constant.api_username, searchFor, apinameref, Constant.Cat_id, Constant.slug,"" + Constant.subcat_id, Constant.subcat_slug, page);
            call.enqueue(new Callback<LatestTopicResponse>() {
                @Override
                public void onResponse(Call<LatestTopicResponse> call, Response<LatestTopicResponse> response) {
                    // The shimmer here and the pull spinner below are stopped whatever the status,
                    // so neither stays on after an error response.
                    hideShimmer();

                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    mSwipeRefreshLayout.setRefreshing(false);

                    if (statusCode == 200) {
                        try {

                            Log.e("status_code", "" + statusCode);
                            // Page 0 replaces the list and builds a new adapter. Later pages
                            // append to the same list and only notify the existing adapter; when
                            // no adapter exists yet, a later page is handled like page 0.
                            // The page checked here is the field's value when the response
                            // arrives.
                            if (page == 0 || forumsMainAdapter == null) {
                                topics.clear();
                                for (int i = 0; i < response.body().topics.size(); i++) {
                                    if (!response.body().topics.get(i).pinned) {
                                        if (!response.body().topics.get(i).closed) {
                                            topics.add(response.body().topics.get(i));
                                        }
                                    }
                                }
                                // An empty first page shows the no-data view instead of the list,
                                // including one where every topic was pinned or closed.
                                if (topics.size() > 0) {
                                    txt_no_data.setVisibility(View.GONE);
                                    rv_forums.setVisibility(View.VISIBLE);
                                    forumsMainAdapter = new ForumsMainAdapter(getActivity(), ForumsModuleWiseFragment.this, response.body().users, topics, siteData, "");
                                    rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_forums.setAdapter(forumsMainAdapter);
                                } else {
                                    txt_no_data.setVisibility(View.VISIBLE);
                                    rv_forums.setVisibility(View.GONE);
                                    Constant.log("nana", "helll");
                                }
                            } else {
                                // Appending keeps earlier rows, and notifyDataSetChanged asks the
                                // existing adapter to redraw from its data. A page with no open,
                                // unpinned topics adds nothing and leaves the list unchanged.
                                for (int i = 0; i < response.body().topics.size(); i++) {
                                    if (!response.body().topics.get(i).pinned) {
                                        if (!response.body().topics.get(i).closed) {
                                            topics.add(response.body().topics.get(i));
                                        }
                                    }
                                }

                                forumsMainAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // A parsing or null-body error here keeps the list visible, so rows
                            // from earlier pages stay on screen.
                            rv_forums.setVisibility(View.VISIBLE);
                            txt_no_data.setVisibility(View.GONE);
                            Constant.hideProgressBar(mProgressDialog);
                            mSwipeRefreshLayout.setRefreshing(false);
                            e.printStackTrace();
                        }
                    } else {
                        // Any status other than 200, including 401, hides the list, even when
                        // earlier pages were shown.
                        rv_forums.setVisibility(View.GONE);
                        txt_no_data.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<LatestTopicResponse> call, Throwable t) {

                    Constant.hideProgressBar(mProgressDialog);
                    hideShimmer();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            mSwipeRefreshLayout.setRefreshing(false);
        }


    }


    /**
     * Fetches the forum's categories through a separate client. On success it stores them in
     * siteData and starts the topic list, so when no categories are cached, the first topic
     * request runs only after this request succeeds.
     */
    private void getSiteData() {
        try {

            ApiInterface apiService = ApiClient.getDiscoursClient().create(ApiInterface.class);
            Call<SiteData> call = apiService.getSiteData("YOUR_DISCOURSE_API_KEY", "System", "application/json");
            call.enqueue(new Callback<SiteData>() {
                @Override
                public void onResponse(Call<SiteData> call, Response<SiteData> response) {

                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            Log.e("status_code", "" + statusCode);
                            // If the body has no categories, siteData becomes null. The null
                            // checks elsewhere then treat it as not loaded, and the next resume
                            // fetches again.
                            siteData = response.body().categories;
                                FourmListApiCall();
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SiteData> call, Throwable t) {


                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Sets the category and sort labels, then reloads the first page of Latest. When
     * Constant.CLick_Cat is mentorconnect, the chosen category's name is shown and the flag is
     * cleared, so it is consumed once. Cat_id, slug and the subcategory values are left as they
     * are and still filter the request.
     */
    private void FourmListApiCall() {
        // A null flag and any value other than mentorconnect both lead to the All Categories
        // label.
        if (Constant.CLick_Cat != null) {
            if (Constant.CLick_Cat.equalsIgnoreCase("mentorconnect")) {
                all_cat.setText(Constant.Cat_name);
                tvFilter.setText("Latest");
                Constant.CLick_Cat = "";
            } else {
                all_cat.setText("All Categories");
                tvFilter.setText("Latest");
            }
        } else {
            all_cat.setText("All Categories");
            tvFilter.setText("Latest");
        }
        // The list is reloaded from the first page.
        page = 0;
        getMentorTopics(false,"getMentorTopics");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Covers a tab that became visible before its view existed. On each resume of a visible tab,
     * for example after returning from the add, picker or search screens, the list reloads from
     * page 0 with the current Constant filters.
     */
    @Override
    public void onResume() {
        Constant.log(TAG, "onResume");
        super.onResume();


        if (isViewCreated) {
            if (visible) {
                // rv_forums is null only if initialization has never run, so this call binds the
                // views and starts loading. Later resumes only reload.
                if (rv_forums == null) {
                    initialization();
                } else if (siteData != null && siteData.size() > 0) {
                    FourmListApiCall();
                }else{
                    page = 0;
                    getSiteData();
                }
            }
        }
    }

    /**
     * The shimmer fields are set in initialization, so these helpers must not run before it.
     */
    private void hideShimmer() {
        shimmer_view_container.stopShimmer();
        shimmer_view_container.hideShimmer();
        shimmer_layout.setVisibility(View.GONE);
    }

    /**
     * Used only for non-refresh loads, while the list is hidden.
     */
    private void showShimmer() {
        shimmer_view_container.startShimmer();
        shimmer_view_container.showShimmer(true);
        shimmer_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
