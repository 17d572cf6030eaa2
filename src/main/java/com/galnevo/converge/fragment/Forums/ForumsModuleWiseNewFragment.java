/*
 * Shows a list of forum topics for one of two modules: the career-explorer module gets mentor
 * topics, and any other module gets university topics. newInstance stores the module id and
 * session in static fields. onCreateView then binds the views, maps that module id to a category
 * id and a direct-forum flag, and loads topics straight away. Tapping the category label reloads
 * the topics, tapping the sort row loads the user's bookmarked topics, and the search icon opens a
 * search screen. Both loaders share one in-flight call, cancel the previous one, swap a shimmer
 * placeholder for the list and choose an adapter from the direct-forum flag.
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
import com.galnevo.converge.activity.FourmSearchActivity;
import com.galnevo.converge.adapter.Forum.ForumsMentorAdapter;
import com.galnevo.converge.adapter.Forum.ForumsMentorListAdapter;
import com.galnevo.converge.adapter.Forum.ForumsUniversityAdapter;
import com.galnevo.converge.adapter.Forum.ForumsUniversityBookmarAdapter;
import com.galnevo.converge.dataset.Fourms.BookmarkTopicResponse;
import com.galnevo.converge.dataset.Fourms.Category1;
import com.galnevo.converge.dataset.Fourms.LatestTopicResponseNew;
import com.galnevo.converge.dataset.Fourms.Topic;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForumsModuleWiseNewFragment extends Fragment {
    private final String TAG = ForumsModuleWiseNewFragment.class.getSimpleName();
    RecyclerView rv_forums;
    FloatingActionButton fab;
    TextView txt_latest, txt_unread, txt_top, txt_new, txt_Bookmarks, question_category, txt_no_data, all_cat, tvFilter;
    RelativeLayout all_Categories, all_Sort;
    ForumsMentorAdapter forumsMainAdapter;
    ForumsUniversityAdapter forumsUniversityAdapter;
    ForumsUniversityBookmarAdapter forumsUniversityBookmarAdapter;
    public static SessionManagement mSession;
    private Dialog mProgressDialog;
    SwipyRefreshLayout mSwipeRefreshLayout;
    int page = 0;
    ImageView ivSearch, ivSort;
    ArrayList<Category1> siteData = new ArrayList<>();
    List<Topic> topics = new ArrayList<>();
    LinearLayout ll_final;
    String apinameref = "";
    /**
     * From and ModuleID are static, so every instance shares them. Each newInstance call
     * overwrites them, and initialization reads ModuleID when the view is created, not when the
     * instance was made.
     */
    static String From = "";
    static String ModuleID = "";
    private boolean visible = false;
    private boolean isViewCreated = false;
    private static SessionManagement session;
    /**
     * Set to true by newInstance. getTopiclisting reads it to decide whether a progress load shows
     * the shimmer or hides it.
     */
    static boolean firsttime;
    private LinearLayout shimmer_layout;
    private ShimmerFrameLayout shimmer_view_container;
    /**
     * These defaults match the career-explorer case. initialization resets both from From before
     * any click listener can use them, so search and bookmarks send "1"/"0" or "2"/"1".
     */
    String Category_id = "1";
    String is_direct_forum = "0";
    public static String CLick_Cat;
    private CardView bottom_sheet;
    private BottomSheetBehavior sheetBehavior;
    /**
     * Holds the most recent topic or bookmark request so the next load can cancel it. Only one
     * request updates rv_forums at a time.
     */
    private Call<?> currentCall;
    /**
     * Stores its arguments in static fields instead of the Bundle, so only section_number survives
     * in the fragment's arguments. Constant.api_username is also taken from the dashboard session
     * here, because the bookmark request sends it.
     */
    public static ForumsModuleWiseNewFragment newInstance(int sectionNumber, SessionManagement Session_obj, String from,
                                                          SessionManagement mSession, String moduleID) {
        ForumsModuleWiseNewFragment fragment = new ForumsModuleWiseNewFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        session = Session_obj;
        From = from;
        ModuleID = moduleID;
        firsttime = true;
        // Assigned again in initialization, so the username is refreshed each time the view is
        // created, even when this factory was not used.
        Constant.api_username = DashboardActivity.session.get_discourse_username();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_forums_modulewise, container, false);
        // Builds the whole screen and starts the first network load before the view is returned.
        isViewCreated = true;
        initialization(root);
        return root;
    }

    private void initialization(View root) {
        // The match ignores case, so "Career_Explorer" also counts as the career module. Any other
        // value, including an empty string, falls back to UniversityFinder. This overrides
        // whatever From value newInstance stored.
        if (ModuleID.equalsIgnoreCase("career_explorer")) {
            From = "CareerExplore";
        } else {
            From = "UniversityFinder";
        }
        rv_forums = root.findViewById(R.id.rv_forumsm);
        fab = root.findViewById(R.id.fab1);
        // Repeats the assignment from newInstance so the bookmark call has a username even when
        // the fragment is recreated without the factory.
        Constant.api_username = DashboardActivity.session.get_discourse_username();
        all_Categories = root.findViewById(R.id.all_Categories);
        all_Sort = root.findViewById(R.id.all_Sort);
        txt_latest = root.findViewById(R.id.txt_latest);
        txt_top = root.findViewById(R.id.txt_top);
        txt_unread = root.findViewById(R.id.txt_unread);
        txt_Bookmarks = root.findViewById(R.id.txt_Bookmarks);
        txt_new = root.findViewById(R.id.txt_new);
        txt_no_data = root.findViewById(R.id.txt_no_data);
        all_cat = root.findViewById(R.id.all_cat);
        tvFilter = root.findViewById(R.id.tvFilter);
        ll_final = root.findViewById(R.id.ll_final);
        mSwipeRefreshLayout = root.findViewById(R.id.swipe_containerm);
        mSwipeRefreshLayout.setRefreshing(false);
        ivSearch = root.findViewById(R.id.ivSearch);
        ivSort = root.findViewById(R.id.ivSort);
        // The sort icon stays hidden, although both loaders still change its background.
        ivSort.setVisibility(View.GONE);
        shimmer_view_container = root.findViewById(R.id.shimmer_view_containerm);
        shimmer_layout = root.findViewById(R.id.shimmer_layoutm);
        question_category = root.findViewById(R.id.question_category);
        question_category.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Reloads with the same fixed pair as the first load: "1"/"0" for mentors and
                // "2"/"1" for universities. This returns the list to all topics after the bookmark
                // view.
                if (From.equalsIgnoreCase("CareerExplore")) {
                    question_category.setText("Mentors");
                    getTopiclisting(true,"1","0");

                } else {
                    question_category.setText("Universities");
                    getTopiclisting(true,"2","1");

                }


            }
        });


        // Example: ModuleID "career_explorer" gives From "CareerExplore", so Category_id "1" and
        // is_direct_forum "0" are used. Any other module gives "2" and "1".
        if (From.equalsIgnoreCase("CareerExplore")) {
            Category_id = "1";
            is_direct_forum = "0";
        } else {
            Category_id = "2";
            is_direct_forum = "1";
        }
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent searchIntent = new Intent(getActivity(), FourmSearchActivity.class);
                // Only the category id is passed on; the search screen gets no direct-forum flag.
                searchIntent.putExtra("category_id", Category_id);
                getActivity().startActivity(searchIntent);
            }
        });

        all_Sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dark bookmark background marks bookmark mode. getTopiclisting switches it
                // back to the plain icon.
                ivSort.setBackgroundResource(R.mipmap.bookmarkdark);
                getBookmarkTopicResponse(true, Category_id, is_direct_forum);

            }
        });



        // The first load runs as soon as the listeners are attached, so the shimmer appears while
        // the view is still being returned from onCreateView.
        if (From.equalsIgnoreCase("CareerExplore")) {
            question_category.setText("Mentors");
            getTopiclisting(true,"1","0");

        } else {
            question_category.setText("Universities");
            getTopiclisting(true,"2","1");

        }
    }

    /**
     * The is_direct_forum parameter hides the field of the same name. The value passed in, not the
     * field, decides which adapter is built. Each successful call replaces the adapter and layout
     * manager instead of adding to the old list.
     */
    public void getTopiclisting(final Boolean showProgress, final String category_id, final String is_direct_forum) {

        // Resets the icon to the non-bookmark image so it shows the all-topics mode.
        ivSort.setBackgroundResource(R.mipmap.bookmar);

        try {
            if (showProgress) {

                rv_forums.setVisibility(View.GONE);
                // Only a progress load while firsttime is true shows the placeholder. Otherwise
                // the shimmer is hidden and the list stays gone until the response arrives.
                if (firsttime) showShimmer();
                else hideShimmer();
            }
            // Cancelling the older request keeps a slow earlier response from replacing a newer
            // list. The cancelled call reaches onFailure, which returns early.
            if (currentCall != null) currentCall.cancel();
            Call<LatestTopicResponseNew> topicCall = ApiClient.getClient().create(ApiInterface.class).getMentorTopics(category_id,is_direct_forum);
            currentCall = topicCall;
            topicCall.enqueue(
                    new Callback<LatestTopicResponseNew>() {
                        @Override
                        public void onResponse(Call<LatestTopicResponseNew> call, Response<LatestTopicResponseNew> response) {
                            // A 401 asks Constant to fetch a token, but the request is not retried
                            // here. The code then falls through to the non-200 branch, which shows
                            // the no-data text.
                            int status_code = response.code();
                            if(status_code==401){
                               Constant.getToken(DashboardActivity.session);

                            }
                            // Hidden for every response code, so the placeholder never stays up
                            // after the server answers.
                            hideShimmer();
                            if (status_code == 200) {
                                try {
                                    Log.e("status_code", "" + status_code);

                                    topics.clear();

                                        // "0" is the mentor flag and builds ForumsMentorAdapter.
                                        // Any other value, such as "1", builds
                                        // ForumsUniversityAdapter from the same topics list.
                                        if(is_direct_forum.equalsIgnoreCase("0")) {


                                            if (response.body().topics.size() > 0) {
                                                rv_forums.setVisibility(View.VISIBLE);
                                                txt_no_data.setVisibility(View.GONE);
                                                // The fragment is passed to the adapter, so the
                                                // adapter can call back into public members such as
                                                // getTopiclisting.
                                                forumsMainAdapter = new ForumsMentorAdapter(getActivity(), ForumsModuleWiseNewFragment.this, response.body().topics);
                                                rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                rv_forums.setAdapter(forumsMainAdapter);
                                            } else {
                                                rv_forums.setVisibility(View.GONE);
                                                txt_no_data.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        else
                                        {
                                            if (response.body().topics.size() > 0) {
                                                rv_forums.setVisibility(View.VISIBLE);
                                                txt_no_data.setVisibility(View.GONE);
                                                forumsUniversityAdapter = new ForumsUniversityAdapter(getActivity(), ForumsModuleWiseNewFragment.this, response.body().topics);
                                                rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                rv_forums.setAdapter(forumsUniversityAdapter);
                                            } else {
                                                rv_forums.setVisibility(View.GONE);
                                                txt_no_data.setVisibility(View.VISIBLE);
                                            }

                                        }


                                } catch (Exception e) {
                                    // Reached when the body or its topics list is null, or when
                                    // building the adapter throws. The empty state is shown in
                                    // place of a half-built list.
                                    rv_forums.setVisibility(View.GONE);
                                    txt_no_data.setVisibility(View.VISIBLE);
                                    Constant.hideProgressBar(mProgressDialog);
                                    e.printStackTrace();
                                }
                            }

                            else {
                                // Any status other than 200, including 401 and server errors,
                                // gives the same empty state as a list with no topics.
                                rv_forums.setVisibility(View.GONE);
                                txt_no_data.setVisibility(View.VISIBLE);
                            }

                        }

                        @Override
                        public void onFailure(Call<LatestTopicResponseNew> call, Throwable t) {
                            // A call cancelled by a newer load returns here, so it neither hides
                            // the newer request's shimmer nor shows the no-data text.
                            if (call.isCanceled()) return;
                            Constant.hideProgressBar(mProgressDialog);
                            hideShimmer();
                            rv_forums.setVisibility(View.GONE);
                            txt_no_data.setVisibility(View.VISIBLE);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }

    }


    /**
     * Works like getTopiclisting but reads response.body().userBookmarkList.topics and sends the
     * session username. With showProgress set it always shows the shimmer, whatever firsttime
     * holds.
     */
    private void getBookmarkTopicResponse(final Boolean showProgress, final String category_id, final String is_direct_forum) {

        try {
            if (showProgress) {

                rv_forums.setVisibility(View.GONE);
                showShimmer();
            }
            // Shares currentCall with getTopiclisting, so switching between the topic and bookmark
            // views cancels whichever request is still pending.
            if (currentCall != null) currentCall.cancel();
            Call<BookmarkTopicResponse> bookmarkCall = ApiClient.getClient().create(ApiInterface.class)
                    .BookmarkTopicResponsenew(Constant.api_username,category_id,is_direct_forum);
            currentCall = bookmarkCall;
            bookmarkCall.enqueue(
                    new Callback<BookmarkTopicResponse>() {
                        @Override
                        public void onResponse(Call<BookmarkTopicResponse> call, Response<BookmarkTopicResponse> response) {
                             // As in the topic loader, a 401 only triggers Constant.getToken. This
                             // response still ends in the no-data state.
                             int status_code = response.code();
                            if(status_code==401){
                               Constant.getToken(DashboardActivity.session);

                            }
                            hideShimmer();
                            Constant.hideProgressBar(mProgressDialog);
                            if (status_code == 200) {
                                try {
                                    Log.e("status_code", "" + status_code);

                                    // "0" shows mentor bookmarks with ForumsMentorListAdapter,
                                    // whose constructor takes the topics before the fragment. Any
                                    // other flag uses ForumsUniversityBookmarAdapter, which takes
                                    // the fragment first.
                                    if (is_direct_forum.equalsIgnoreCase("0")) {

                                        if (response.body().userBookmarkList.topics.size() > 0) {
                                            rv_forums.setVisibility(View.VISIBLE);
                                            txt_no_data.setVisibility(View.GONE);
                                            rv_forums.setVisibility(View.VISIBLE);
                                            txt_no_data.setVisibility(View.GONE);

                                            ForumsMentorListAdapter forumsMentorListAdapter = new ForumsMentorListAdapter(getActivity(), response.body().userBookmarkList.topics,ForumsModuleWiseNewFragment.this);
                                            rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            rv_forums.setAdapter(forumsMentorListAdapter);
                                            rv_forums.invalidate();
                                        } else {
                                            rv_forums.setVisibility(View.GONE);
                                            txt_no_data.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (response.body().userBookmarkList.topics.size() > 0) {
                                            rv_forums.setVisibility(View.VISIBLE);
                                            txt_no_data.setVisibility(View.GONE);
                                            forumsUniversityBookmarAdapter = new ForumsUniversityBookmarAdapter(getActivity(), ForumsModuleWiseNewFragment.this,response.body().userBookmarkList.topics);
                                            rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            rv_forums.setAdapter(forumsUniversityBookmarAdapter);

                                        } else {
                                            rv_forums.setVisibility(View.GONE);
                                            txt_no_data.setVisibility(View.VISIBLE);
                                        }

                                    }


                                } catch (Exception e) {
                                    // Covers a null body, a null userBookmarkList or a null topics
                                    // list, all of which throw in the chained reads above.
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
                            // The same guard as the topic loader: a superseded bookmark request
                            // leaves the screen to the newer call.
                            if (call.isCanceled()) return;
                            Constant.hideProgressBar(mProgressDialog);
                            hideShimmer();
                            rv_forums.setVisibility(View.GONE);
                            txt_no_data.setVisibility(View.VISIBLE);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Only logs. The list is not reloaded when the fragment resumes, so data refreshes only on
        // creation or on a click.
        Constant.log(TAG, "onResume");
        super.onResume();
    }

    /**
     * Stops the animation, removes the shimmer overlay and collapses the placeholder layout so
     * rv_forums or the no-data text can take its place.
     */
    private void hideShimmer() {
        shimmer_view_container.stopShimmer();
        shimmer_view_container.hideShimmer();
        shimmer_layout.setVisibility(View.GONE);
    }

    /**
     * showShimmer(true) starts the overlay with its animation, and the placeholder layout is made
     * visible while rv_forums is gone.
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
