/*
 * Shows a list of forum topics fetched over Retrofit, with a bottom sheet to switch between
 * Latest, Top, New, Unread and Bookmarks, plus buttons that open the add, category-select and
 * search screens. Each time the fragment resumes, it loads the category list into siteData through
 * getSiteData if that list is still empty, then FourmListApiCall picks either the category-wise
 * listing or the latest listing. Every listing loader follows the same path: show the shimmer,
 * cancel the request held in currentCall, enqueue a new one, drop pinned and closed topics into
 * the shared topics list, and bind a fresh ForumsMainAdapter. Selection state is shared with other
 * screens through static fields on Constant, and newInstance stores the session and origin in
 * static fields of this class.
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForumsActivityFragment extends Fragment {
    /**
     * Log tag used in onResume.
     */
    private final String TAG = ForumsActivityFragment.class.getSimpleName();
    RecyclerView rv_forums;
    FloatingActionButton fab;
    private Dialog mProgressDialog;
    /**
     * Static, so the last call to newInstance sets it for every instance of this fragment.
     */
    private static SessionManagement session;
    int page = 0;
    ForumsMainAdapter forumsMainAdapter;
    /**
     * Categories from getSiteData. The category and search buttons open their screens only while
     * this list is non-empty, and onResume uses its size to decide whether categories must be
     * fetched first.
     */
    ArrayList<Category1> siteData = new ArrayList<>();
    /**
     * One list shared by every loader. Each loader clears it and refills it before handing it to a
     * new adapter, so the adapter and this field refer to the same list.
     */
    List<Topic> topics = new ArrayList<>();
    public static SessionManagement mSession;
    private LinearLayout shimmer_layout;
    private ShimmerFrameLayout shimmer_view_container;
    RelativeLayout all_Categories, all_Sort;
    private BottomSheetBehavior sheetBehavior;
    private CardView bottom_sheet;
    TextView all_cat, tvFilter;
    public static String CLick_Cat;
    /**
     * Static origin tag set by newInstance. It is passed on as the "from" or "frompage" extra when
     * the add and category screens are opened.
     */
    static String From = "";
    TextView txt_latest, txt_top, txt_unread, txt_Bookmarks, txt_new,txt_no_data;
    ImageView ivSearch;
    LinearLayout ll_final;
    String apinameref = "";
    /**
     * The listing request now in flight. Every listing loader cancels it before enqueuing its own,
     * so a slow reply to an earlier sort cannot overwrite a newer list. Their onFailure handlers
     * return early for cancelled calls.
     */
    private Call<?> currentCall;

    /**
     * Only sectionNumber goes into the argument bundle. The session and from values go into static
     * fields, so they are not restored from arguments if the system recreates the fragment.
     */
    public static ForumsActivityFragment newInstance(int sectionNumber, SessionManagement mSessionManagement,
                                                     String from, SessionManagement mSession, String name) {
        ForumsActivityFragment fragment = new ForumsActivityFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        session = mSessionManagement;
        From = from;

        // Clearing the shared category selection makes the first FourmListApiCall take the
        // latest-topics branch, unless CLick_Cat is set to "done" before the fragment resumes.
        Constant.CLick_Cat = "";
        Constant.Cat_id = "";
        Constant.Cat_name = "";
        Constant.slug = "";
        Constant.subcat_id = 0;
        Constant.subcat_slug = "";

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_forums_activity, container, false);
        initialization(rootView);
        return rootView;

    }

    /**
     * Binds views and wires listeners only. No data is requested here; the first load starts from
     * onResume, after this has run in onCreateView.
     */
    private void initialization(View view) {
        rv_forums = view.findViewById(R.id.rv_forums);
        fab = view.findViewById(R.id.fab);
        // Every listing request sends this username. getSiteData sends "System" instead.
        Constant.api_username = DashboardActivity.session.get_discourse_username();
        all_Categories = view.findViewById(R.id.all_Categories);
        all_Sort = view.findViewById(R.id.all_Sort);
        bottom_sheet = view.findViewById(R.id.bottom_sheet);
        txt_latest = view.findViewById(R.id.txt_latest);
        txt_top = view.findViewById(R.id.txt_top);
        txt_unread = view.findViewById(R.id.txt_unread);
        txt_Bookmarks = view.findViewById(R.id.txt_Bookmarks);
        txt_new = view.findViewById(R.id.txt_new);
        txt_no_data = view.findViewById(R.id.txt_no_data);
        all_cat = view.findViewById(R.id.all_cat);
        tvFilter = view.findViewById(R.id.tvFilter);
        ll_final = view.findViewById(R.id.ll_final);
        ivSearch = view.findViewById(R.id.ivSearch);
        // BottomSheetBehavior.from throws IllegalArgumentException unless bottom_sheet is a direct
        // child of a CoordinatorLayout in the layout.
        sheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        shimmer_view_container = view.findViewById(R.id.shimmer_view_container);
        shimmer_layout = view.findViewById(R.id.shimmer_layout);


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The "add" mode extra and the origin tag go to the add screen. This fragment does
                // not refresh anything itself here; the list reloads in onResume when the user
                // returns.
                Intent mIntent = new Intent(getActivity(), FourmAddActivity.class);
                mIntent.putExtra("from", "add");
                mIntent.putExtra("frompage", From);
                getActivity().startActivity(mIntent);
            }
        });

        all_Categories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.log("nnnnnn", From);
                // Before getSiteData has succeeded the list is empty, so taps do nothing.
                if (siteData != null && siteData.size() > 0) {

                    Intent mIntent = new Intent(getActivity(), FourmSelectActivity.class);
                    mIntent.putExtra("from", From);
                    // Category1 must be Parcelable for putParcelableArrayListExtra, and the whole
                    // category list is sent to the select screen.
                    mIntent.putParcelableArrayListExtra("siteData", siteData);
                    getActivity().startActivity(mIntent);
                }
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search opens under the same condition as the category picker, with the same
                // category list.
                if (siteData != null && siteData.size() > 0) {
                    Intent mIntent = new Intent(getActivity(), FourmSearchActivity.class);
                    mIntent.putParcelableArrayListExtra("siteData", siteData);
                    getActivity().startActivity(mIntent);
                }
            }
        });

        all_Sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than expanded, such as collapsed, hidden or settling, opens the
                // sheet, so a tap never leaves it half-way.
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        // Both callbacks are empty; the sheet state is driven only by the click listeners below.
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

        // Tapping the sheet card toggles it the same way as the sort button.
        bottom_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sheetBehavior.getState()
                        != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        // Each sort option follows the same order: set the label, reset page, start the load, then
        // collapse the sheet. The load shows the shimmer before the sheet starts closing.
        txt_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvFilter.setText("Top");
                page = 0;
                // Top, New and Unread share getSortData, which picks the endpoint from this
                // string.
                getSortData(true, "top");
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        txt_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvFilter.setText("New");
                page = 0;
                getSortData(true, "new");
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        txt_unread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvFilter.setText("Unread");
                page = 0;
                getSortData(true, "unread");
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        txt_Bookmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvFilter.setText("Bookmarks");
                page = 0;
                // Bookmarks use a different loader with its own client and response type; the type
                // string is passed but not read there.
                getBookmarkTopicResponse(true, "Bookmarks");
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        txt_latest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvFilter.setText("Latest");
                page = 0;
                // Latest uses the same loader as the default path in FourmListApiCall.
                getTopiclisting(true);
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });



    }

    /**
     * Loads the latest topics. With baProgressShow true, the list is hidden and the shimmer shown
     * until the reply arrives. The result replaces topics and the adapter. Any non-200 reply, a
     * parse exception or a network failure shows txt_no_data instead.
     */
    public void getTopiclisting(Boolean baProgressShow) {

        try {
            if (baProgressShow) {
                rv_forums.setVisibility(View.GONE);
                showShimmer();

            }
            ApiInterface mApiInterface = ApiClient.getDiscoursClient().create(ApiInterface.class);
            Call<LatestTopicResponse> mCall = mApiInterface.getTopiclisting("YOUR_DISCOURSE_API_KEY", Constant.api_username, "application/json");
            // Cancelling before storing the new call means at most one listing request is tracked
            // at a time.
            if (currentCall != null) currentCall.cancel();
            currentCall = mCall;
            mCall.enqueue(new Callback<LatestTopicResponse>() {
                @Override
                public void onResponse(Call<LatestTopicResponse> call, Response<LatestTopicResponse> response) {
                    int statusCode = response.code();

                    // A 401 asks Constant.getToken to refresh using the dashboard session. The
                    // reply itself then falls through to the non-200 branch and shows no data; no
                    // retry is made here.
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    // The shimmer is hidden for every status before branching, so it never stays
                    // up after a reply.
                    hideShimmer();

                    if (statusCode == 200) {
                        try {
                            Log.e("status_code", "" + statusCode);
                            // Clearing first keeps results from a previous sort from mixing in.
                            topics.clear();
                            // pinned and closed topics are not listed
                            for (int i = 0; i < response.body().topicList.topics.size(); i++) {
                                // For example, a reply of 5 topics with one pinned and one closed
                                // yields 3 rows. If every topic is pinned or closed, the empty
                                // branch shows txt_no_data.
                                if (!response.body().topicList.topics.get(i).pinned && !response.body().topicList.topics.get(i).closed) {
                                    topics.add(response.body().topicList.topics.get(i));
                                }
                            }
                            if (topics.size() > 0) {
                                rv_forums.setVisibility(View.VISIBLE);
                                txt_no_data.setVisibility(View.GONE);
                                // A new adapter is built on each load with the users from the same
                                // reply, the filtered topics, the categories and an empty mode
                                // string.
                                forumsMainAdapter = new ForumsMainAdapter(getActivity(), ForumsActivityFragment.this, response.body().users, topics, siteData,"");
                                rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_forums.setAdapter(forumsMainAdapter);
                            } else {
                                rv_forums.setVisibility(View.GONE);
                                txt_no_data.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception mE) {
                            // Reached if the body or any nested list is null, since
                            // response.body() is dereferenced without checks.
                            rv_forums.setVisibility(View.GONE);
                            txt_no_data.setVisibility(View.VISIBLE);
                            Constant.hideProgressBar(mProgressDialog);
                            mE.printStackTrace();
                        }
                    } else {
                        rv_forums.setVisibility(View.GONE);
                        txt_no_data.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<LatestTopicResponse> call, Throwable t) {
                    // A cancelled call was replaced by a newer one, so it must not hide that
                    // call's shimmer or show no-data over it.
                    if (call.isCanceled()) return;
                    Constant.hideProgressBar(mProgressDialog);
                    hideShimmer();
                    rv_forums.setVisibility(View.GONE);
                    txt_no_data.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception mE) {
            mE.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }

    }

    /**
     * Loads the Top, New or Unread listing depending on baType, compared without case, so "top"
     * and "Top" both match. The reply is handled exactly like the latest listing.
     */
    private void getSortData(Boolean baProgressShow, String baType) {
        try {
            if (baProgressShow) {
                rv_forums.setVisibility(View.GONE);
                showShimmer();

            }
            ApiInterface mApiInterface = ApiClient.getDiscoursClient().create(ApiInterface.class);
            Call<LatestTopicResponse> mCall = null;
            if (baType.equalsIgnoreCase("top")) {
                mCall = mApiInterface.sortfunction("YOUR_DISCOURSE_API_KEY", Constant.api_username, "application/json");
            } else if (baType.equalsIgnoreCase("new")) {
                mCall = mApiInterface.newtopic("YOUR_DISCOURSE_API_KEY", Constant.api_username, "application/json");

            } else if (baType.equalsIgnoreCase("unread")) {
                mCall = mApiInterface.unread("YOUR_DISCOURSE_API_KEY", Constant.api_username, "application/json");

            }
            // Same cancel-then-track step as the other loaders, so switching sorts quickly keeps
            // only the last reply.
            if (currentCall != null) currentCall.cancel();
            currentCall = mCall;
            mCall.enqueue(new Callback<LatestTopicResponse>() {
                @Override
                public void onResponse(Call<LatestTopicResponse> call, Response<LatestTopicResponse> response) {
                    int statusCode = response.code();

                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    hideShimmer();

                    // Also dismisses mProgressDialog through Constant.hideProgressBar, alongside
                    // the shimmer.
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            Log.e("status_code", "" + statusCode);
                            topics.clear();
                            for (int i = 0; i < response.body().topicList.topics.size(); i++) {
                                if (!response.body().topicList.topics.get(i).pinned && !response.body().topicList.topics.get(i).closed) {
                                    topics.add(response.body().topicList.topics.get(i));
                                }
                            }
                            if (topics.size() > 0) {
                                rv_forums.setVisibility(View.VISIBLE);
                                txt_no_data.setVisibility(View.GONE);
                                forumsMainAdapter = new ForumsMainAdapter(getActivity(), ForumsActivityFragment.this, response.body().users, topics, siteData,"");
                                rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_forums.setAdapter(forumsMainAdapter);
                            } else {
                                rv_forums.setVisibility(View.GONE);
                                txt_no_data.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception mE) {
                            rv_forums.setVisibility(View.GONE);
                            txt_no_data.setVisibility(View.VISIBLE);
                            Constant.hideProgressBar(mProgressDialog);
                            mE.printStackTrace();
                        }
                    } else {
                        rv_forums.setVisibility(View.GONE);
                        txt_no_data.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<LatestTopicResponse> call, Throwable t) {
                    if (call.isCanceled()) return;
                    Constant.hideProgressBar(mProgressDialog);
                    hideShimmer();
                    rv_forums.setVisibility(View.GONE);
                    txt_no_data.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception mE) {
            mE.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Loads the user's bookmarked topics through ApiClient.getClient() rather than the forum
     * client, passing only the username. The topics come from userBookmarkList in the reply. The
     * same pinned and closed filter applies.
     */
    private void getBookmarkTopicResponse(Boolean baProgressShow, String baType) {
        try {
            if (baProgressShow) {
                rv_forums.setVisibility(View.GONE);
                showShimmer();

            }

            ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<BookmarkTopicResponse> mCall = mApiInterface.BookmarkTopicResponse(Constant.api_username);
            if (currentCall != null) currentCall.cancel();
            currentCall = mCall;
            mCall.enqueue(new Callback<BookmarkTopicResponse>() {
                @Override
                public void onResponse(Call<BookmarkTopicResponse> call, Response<BookmarkTopicResponse> response) {
                    int statusCode = response.code();

                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    hideShimmer();

                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            Log.e("status_code", "" + statusCode);
                            topics.clear();
                            for (int i = 0; i < response.body().userBookmarkList.topics.size(); i++) {
                                if (!response.body().userBookmarkList.topics.get(i).pinned && !response.body().userBookmarkList.topics.get(i).closed) {
                                    topics.add(response.body().userBookmarkList.topics.get(i));
                                }
                            }
                            if (topics.size() > 0) {
                                rv_forums.setVisibility(View.VISIBLE);
                                txt_no_data.setVisibility(View.GONE);
                                // No users list is available from this reply, so null is passed,
                                // with "bookmar" as the mode string.
                                forumsMainAdapter = new ForumsMainAdapter(getActivity(), ForumsActivityFragment.this, null, topics, siteData,"bookmar");
                                rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_forums.setAdapter(forumsMainAdapter);
                            } else {
                                rv_forums.setVisibility(View.GONE);
                                txt_no_data.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception mE) {
                            rv_forums.setVisibility(View.GONE);
                            txt_no_data.setVisibility(View.VISIBLE);
                            Constant.hideProgressBar(mProgressDialog);
                            mE.printStackTrace();
                        }
                    } else {
                        rv_forums.setVisibility(View.GONE);
                        txt_no_data.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<BookmarkTopicResponse> call, Throwable t) {
                    if (call.isCanceled()) return;
                    Constant.hideProgressBar(mProgressDialog);
                    hideShimmer();
                    rv_forums.setVisibility(View.GONE);
                    txt_no_data.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception mE) {
            mE.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Loads topics for one category id, used by FourmListApiCall when a category was chosen.
     * Unlike the other listing loaders, a 401 here does not call Constant.getToken; it just shows
     * no data.
     */
    private void getCategrorywiseData(Boolean abProgressShow, int id, String baName) {
        try {
            if (abProgressShow) {
                rv_forums.setVisibility(View.GONE);
                showShimmer();

            }
            ApiInterface mApiInterface = ApiClient.getDiscoursClient().create(ApiInterface.class);
            Call<LatestTopicResponse> mCall = mApiInterface.topicCategorywise("YOUR_DISCOURSE_API_KEY", Constant.api_username, "application/json", id);
            if (currentCall != null) currentCall.cancel();
            currentCall = mCall;
            mCall.enqueue(new Callback<LatestTopicResponse>() {
                @Override
                public void onResponse(Call<LatestTopicResponse> call, Response<LatestTopicResponse> response) {
                    int statusCode = response.code();

                    hideShimmer();
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            Log.e("status_code", "" + statusCode);
                            topics.clear();
                            for (int i = 0; i < response.body().topicList.topics.size(); i++) {
                                if (!response.body().topicList.topics.get(i).pinned && !response.body().topicList.topics.get(i).closed) {
                                    topics.add(response.body().topicList.topics.get(i));
                                }
                            }
                            if (topics.size() > 0) {
                                rv_forums.setVisibility(View.VISIBLE);
                                txt_no_data.setVisibility(View.GONE);
                                forumsMainAdapter = new ForumsMainAdapter(getActivity(), ForumsActivityFragment.this, response.body().users, topics, siteData,"");

                                rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_forums.setAdapter(forumsMainAdapter);
                                // Requests a redraw after swapping the adapter.
                                rv_forums.invalidate();

                            } else {
                                rv_forums.setVisibility(View.GONE);
                                txt_no_data.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception mE) {
                            rv_forums.setVisibility(View.GONE);
                            txt_no_data.setVisibility(View.VISIBLE);
                            Constant.hideProgressBar(mProgressDialog);
                            mE.printStackTrace();
                        }
                    } else {
                        rv_forums.setVisibility(View.GONE);
                        txt_no_data.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<LatestTopicResponse> call, Throwable t) {
                    if (call.isCanceled()) return;
                    Constant.hideProgressBar(mProgressDialog);
                    hideShimmer();
                    rv_forums.setVisibility(View.GONE);
                    txt_no_data.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception mE) {
            mE.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Fetches the category list as the "System" user. This call is not stored in currentCall, so
     * listing loads do not cancel it. On a 200 reply it replaces siteData and starts the topic
     * listing. On other statuses or failure no listing is started, so the screen keeps whatever it
     * showed.
     */
    private void getSiteData() {

        try {
            ApiInterface mApiInterface = ApiClient.getDiscoursClient().create(ApiInterface.class);
            Call<SiteData> mCall = mApiInterface.getSiteData("YOUR_DISCOURSE_API_KEY", "System", "application/json");
            mCall.enqueue(new Callback<SiteData>() {
                @Override
                public void onResponse(Call<SiteData> call, Response<SiteData> response) {
                    int statusCode = response.code();

                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }

                    // There is no shimmer to hide here; the listing loader started on success
                    // manages its own.
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            Log.e("status_code", "" + statusCode);
                            // siteData is replaced by the reply's list. If that list comes back
                            // empty, the next onResume calls getSiteData again instead of
                            // FourmListApiCall.
                            siteData = response.body().categories;
                            // Topics are requested only after categories arrive, because the
                            // adapter receives siteData.
                            FourmListApiCall();

                        } catch (Exception mE) {

                            mE.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SiteData> call, Throwable t) {
                    Constant.hideProgressBar(mProgressDialog);

                }
            });
        } catch (Exception mE) {
            mE.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Chooses between a one-time category listing and the default latest listing, based on the
     * shared Constant selection fields.
     */
    private void FourmListApiCall() {
        // The flag is compared to "done" without case; any other value, including the empty string
        // set by newInstance, takes the latest branch.
        if (Constant.CLick_Cat != null && Constant.CLick_Cat.equalsIgnoreCase("done")) {
            // Cat_id must hold a decimal integer string; for example, "12" requests category 12.
            getCategrorywiseData(true, Integer.parseInt(Constant.Cat_id), Constant.Cat_name);
            all_cat.setText(Constant.Cat_name);
            // The selection is cleared right after starting the load, so it is used once. The next
            // resume without a new selection shows all categories, sorted by latest.
            Constant.CLick_Cat = "";
            Constant.Cat_id = "";
            Constant.Cat_name = "";
            Constant.slug = "";
            Constant.subcat_id = 0;
            Constant.subcat_slug = "";
        } else {
            // Also resets both labels, so a sort chosen before leaving the screen shows as Latest
            // again on return.
            getTopiclisting(true);
            all_cat.setText("All Categories");
            tvFilter.setText("Latest");


        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Runs the load on every resume, so coming back from the add, select or search screens
     * refreshes the list.
     */
    @Override
    public void onResume() {
        Constant.log(TAG, "onResume");
        super.onResume();

        // The shimmer views are looked up again through the activity's view hierarchy, which
        // returns the first view with each id anywhere in the activity. The references set in
        // initialization are replaced.
        shimmer_view_container = getActivity().findViewById(R.id.shimmer_view_container);
        shimmer_layout = getActivity().findViewById(R.id.shimmer_layout);
        if (siteData != null && siteData.size() > 0) {
            FourmListApiCall();
        } else {
            // Resets page before the first category fetch, as the sort options do before their
            // loads.
            page = 0;
            getSiteData();

        }

    }

    /**
     * Stops the animation, hides the shimmer effect and removes the placeholder container from
     * layout. Every listing reply and failure calls it.
     */
    private void hideShimmer() {
        shimmer_view_container.stopShimmer();
        shimmer_view_container.hideShimmer();
        shimmer_layout.setVisibility(View.GONE);
    }

    /**
     * Mirror of hideShimmer, called by the loaders when baProgressShow is true, before their
     * request is enqueued.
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
