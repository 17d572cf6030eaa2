/*
 * Shows forum topics for a selected category in one list, switching between the full topic list
 * and the user's bookmarked topics, with data fetched through Retrofit. initialization binds the
 * views and wires the search, bookmark and category-picker clicks. It then starts the first topic
 * load and the category load that fills the picker. getTopiclisting and getBookmarkTopicResponse
 * share currentCall, so starting either one cancels whatever request is still pending, and each
 * picks its adapter from is_direct_forum ("0" or any other value). newInstance stores the session
 * and the entry source in static fields, and onCreateView reads them, so it must run first.
 */
package com.galnevo.converge.fragment.Forums;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.galnevo.converge.adapter.MentorCategoryAdapter;
import com.galnevo.converge.dataset.Fourms.BookmarkTopicResponse;
import com.galnevo.converge.dataset.Fourms.FourmsMainCategory;
import com.galnevo.converge.dataset.Fourms.LatestTopicResponseNew;
import com.galnevo.converge.dataset.Fourms.Topic;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForumsActivityNewFragment extends Fragment {

    private final String TAG = ForumsActivityNewFragment.class.getSimpleName();
    public static SessionManagement mSession;
    RecyclerView rv_forums;
    ForumsMentorAdapter forumsMainAdapter;
    ForumsUniversityAdapter forumsUniversityAdapter;
    ForumsUniversityBookmarAdapter forumsUniversityBookmarAdapter;
    TextView txt_no_data, all_cat, tvFilter, question_category;
    LinearLayout ll_final;
    /**
     * Entry source set by newInstance; being static, it is shared by every instance and holds the
     * value from the latest newInstance call. "uniconnect" makes the first load open the
     * Universities category.
     */
    static String From="";
    RelativeLayout all_Categories,all_Sort;
    ImageView ivSearch,ivSort;
    int page = 0;
    List<Topic> topics = new ArrayList<>();
    FloatingActionButton fab;

    MentorCategoryAdapter courseadapter;
    List<FourmsMainCategory.FourmsCategory> data;
    private ShimmerFrameLayout shimmer_view_container;
    private LinearLayout shimmer_layout;
    private Dialog mProgressDialog;
    private static SessionManagement session;
    /**
     * Current category filter, sent to the search screen and both list requests. "1" is the
     * default, and the category dialog preselects row 0 only while it is "1".
     */
    String Category_id= "1";
    /**
     * "0" selects the mentor adapters in both list callbacks; any other value selects the
     * university adapters.
     */
    String is_direct_forum= "0";
    RecyclerView mCouncelorRecycler;
    /**
     * Row preselected in the category dialog, recomputed from Category_id each time the dialog
     * opens.
     */
    private int lastCheckedPosition=0;
    /**
     * The list request still in flight, whether a topic or a bookmark request, kept so the next
     * request can cancel it before enqueuing its own.
     */
    private Call<?> currentCall;

    /**
     * Only sectionNumber goes into the arguments Bundle; session and from are written to static
     * fields, so they also apply to instances created earlier.
     */
    public static ForumsActivityNewFragment newInstance(int sectionNumber, SessionManagement session, String from,
                                                        SessionManagement mSession, String forum) {
        ForumsActivityNewFragment fragment = new ForumsActivityNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("section_number", sectionNumber);
        fragment.setArguments(bundle);
        ForumsActivityNewFragment.session=session;
        From=from;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forums_new_activity, container, false);
        initialization(view);
        return view;
    }

    private void initialization(View view) {
        rv_forums = view.findViewById(R.id.rv_forums);
        fab = view.findViewById(R.id.fab);
        // Stores the Discourse username globally; getBookmarkTopicResponse sends it as the user
        // whose bookmarks are listed.
        Constant.api_username=DashboardActivity.session.get_discourse_username();
        all_Categories = (RelativeLayout) view.findViewById(R.id.all_Categories);
        all_Sort = (RelativeLayout) view.findViewById(R.id.all_Sort);
        txt_no_data = (TextView) view.findViewById(R.id.txt_no_data);
        all_cat = (TextView) view.findViewById(R.id.all_cat);
        tvFilter = (TextView) view.findViewById(R.id.tvFilter);

        ll_final = (LinearLayout) view.findViewById(R.id.ll_final);
        ivSearch = (ImageView) view.findViewById(R.id.ivSearch);
        question_category = (TextView) view.findViewById(R.id.question_category);
        ivSort = (ImageView) view.findViewById(R.id.ivSort);
        shimmer_view_container = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);
        shimmer_layout = (LinearLayout) view.findViewById(R.id.shimmer_layout);

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), FourmSearchActivity.class);
                i.putExtra("category_id",Category_id);
                getActivity().startActivity(i);
            }
        });

        // Tapping the bookmark area switches the list to bookmarked topics for the current
        // category. The dark icon stays until the next getTopiclisting call resets it.
        all_Sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivSort.setBackgroundResource(R.mipmap.bookmarkdark);
                getBookmarkTopicResponse(true,Category_id,is_direct_forum);
            }
        });

        question_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only after loadcategory has built courseadapter from a
                // non-empty category list; until then the tap does nothing.
                if(courseadapter!=null && courseadapter.getItemCount()>0){

                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_recylerview);
                    dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

                    Button btnOk=dialog.findViewById(R.id.btn_negative);
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });


                    // At click time this reads the courseadapter field, which by then refers to
                    // the adapter created below for this dialog, so the selection made in the
                    // dialog is what gets applied.
                    Button keep=dialog.findViewById(R.id.btn_positive);
                    keep.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();

                            String oldtopicCategory_id=Category_id;
                            String oldis_direct_forum=is_direct_forum;
                            String oldquestion_category=question_category.getText().toString();
                            // With no selection id, the else branch writes back the saved values,
                            // so the filter and label are left as they were. Either way, the list
                            // is reloaded with the shimmer shown.
                            if(!(courseadapter.selectedpurposeId==null) && !(courseadapter.selectedpurposeId.isEmpty())) {
                                Category_id=courseadapter.selectedpurposeId;
                                is_direct_forum=courseadapter.is_direct_forum;
                                question_category.setText(courseadapter.selectedpurposeText);
                            }
                            else {
                                Category_id=oldtopicCategory_id;
                                is_direct_forum=oldis_direct_forum;
                                question_category.setText(oldquestion_category);
                            }


                            getTopiclisting(true,Category_id,is_direct_forum);
                        }
                    });

                    dialog.show();

                    // Example: with Category_id "2" (set for uniconnect), lastCheckedPosition
                    // becomes 1, and the new adapter opens with the second row checked.
                    if(Category_id.equalsIgnoreCase("1")){
                        lastCheckedPosition=0;
                    }else {
                        lastCheckedPosition=1;
                    }


                    mCouncelorRecycler = dialog.findViewById(R.id.rv_list);
                    mCouncelorRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // A new adapter is built each time the dialog opens, so earlier dialog state
                    // is dropped and the preselection comes only from lastCheckedPosition.
                    courseadapter = new MentorCategoryAdapter(getActivity(),data,lastCheckedPosition);
                    mCouncelorRecycler.setAdapter(courseadapter);
                    mCouncelorRecycler.invalidate();
                    courseadapter.notifyDataSetChanged();

                }

            }
        });





        Constant.log("nanna", From);

        // For uniconnect, the fields are switched to category "2" with is_direct_forum "1", so the
        // university adapter is used and later searches and bookmarks use that category. Otherwise
        // category "1" is loaded with the default is_direct_forum.
        if (From.equalsIgnoreCase("uniconnect")) {
            Category_id="2";
            is_direct_forum="1";
            question_category.setText("Universities");
            getTopiclisting(true,Category_id,is_direct_forum);
        } else {
            getTopiclisting(true,"1",is_direct_forum);
        }


        // Runs after the first topic request is enqueued, so the two requests are in flight
        // together; the category response also hides the shimmer.
        loadcategory();


    }




    public void loadcategory() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            // Prefers the session passed to newInstance and falls back to the dashboard's static
            // session for the token.
            final Call<FourmsMainCategory> forumscategory = apiInterface.loadcategory1((session != null ? session : DashboardActivity.session).getTokenId());
            forumscategory.enqueue(new Callback<FourmsMainCategory>() {
                @Override
                public void onResponse(Call<FourmsMainCategory> call, Response<FourmsMainCategory> response) {

                    hideShimmer();
                    if (response.code() == 200) {
                        try {
                            data = response.body().data;
                            // A null body or null data list throws inside this try and is only
                            // printed. courseadapter then stays null, and the category picker
                            // remains disabled.
                            if (data.size() > 0) {
                                courseadapter = new MentorCategoryAdapter(getActivity(), data, lastCheckedPosition);
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    }
                }


                @Override
                public void onFailure(Call<FourmsMainCategory> call, Throwable t) {
                    Constant.log("API Error", t.toString());

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The Category_id and is_direct_forum parameters shadow the fields of the same name. The
     * callback reads the parameter, so the adapter choice follows the values this request was sent
     * with, even if the fields change before it returns.
     */
    public void getTopiclisting(final Boolean type, String Category_id, String is_direct_forum) {
        // Shows the plain bookmark icon, undoing the dark one set by the bookmark click, since
        // this list is not the bookmark view.
        ivSort.setBackgroundResource(R.mipmap.bookmar);
        try {
            // type true hides the list and shows the shimmer placeholder until a response or
            // failure arrives; false leaves the current list visible while loading.
            if (type) {
                rv_forums.setVisibility(View.GONE);
                showShimmer();
            }

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            final Call<LatestTopicResponseNew> topiclisting = apiInterface.getMentorTopics(Category_id, is_direct_forum);
            // Cancelling the previous call makes its onFailure return at the isCanceled check, so
            // an older response cannot overwrite the list from a newer request.
            if (currentCall != null) currentCall.cancel();
            currentCall = topiclisting;
            topiclisting.enqueue(new Callback<LatestTopicResponseNew>() {
                @Override
                public void onResponse(Call<LatestTopicResponseNew> call, Response<LatestTopicResponseNew> response) {
                    int status_code = response.code();
                    // A 401 asks for a new token but does not retry. The code then falls to the
                    // non-200 branch and shows the empty-state text.
                    if (status_code == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    hideShimmer();
                    if (status_code == 200) {
                        try {
                            Log.e("status_code", status_code + "");
                            // The topics field is only cleared here; each adapter receives
                            // response.body().topics directly.
                            topics.clear();
                            if (is_direct_forum.equalsIgnoreCase("0")){
                                // An empty topic list shows the no-data text instead of an empty
                                // RecyclerView, and the same rule holds in the university branch.
                                if (response.body().topics.size() > 0) {
                                    rv_forums.setVisibility(View.VISIBLE);
                                    txt_no_data.setVisibility(View.GONE);
                                    // The adapter gets this fragment as well as the data, so
                                    // adapter callbacks can reach it. A new adapter and layout
                                    // manager replace the old ones on each load.
                                    forumsMainAdapter = new ForumsMentorAdapter(getActivity(), ForumsActivityNewFragment.this,response.body().topics);
                                    rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_forums.setAdapter(forumsMainAdapter);
                                } else {
                                    rv_forums.setVisibility(View.GONE);
                                    txt_no_data.setVisibility(View.VISIBLE);
                                }
                            }else{
                                if (response.body().topics.size() > 0) {
                                    rv_forums.setVisibility(View.VISIBLE);
                                    txt_no_data.setVisibility(View.GONE);
                                    forumsUniversityAdapter = new ForumsUniversityAdapter(getActivity(), ForumsActivityNewFragment.this,response.body().topics);
                                    rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_forums.setAdapter(forumsUniversityAdapter);
                                } else {
                                    rv_forums.setVisibility(View.GONE);
                                    txt_no_data.setVisibility(View.VISIBLE);
                                }
                            }


                        } catch (Exception ex) {
                            // Any exception while reading the body, such as a null body on a 200,
                            // ends in the empty state rather than a crash.
                            rv_forums.setVisibility(View.GONE);
                            txt_no_data.setVisibility(View.VISIBLE);
                            Constant.hideProgressBar(mProgressDialog);
                            ex.printStackTrace();
                        }
                    } else {
                        rv_forums.setVisibility(View.GONE);
                        txt_no_data.setVisibility(View.VISIBLE);

                    }
                }


                @Override
                public void onFailure(Call<LatestTopicResponseNew> call, Throwable t) {
                    // Cancelled calls return at once and leave the shimmer and list alone, because
                    // the request that cancelled them now owns the UI.
                    if (call.isCanceled()) return;
                    Constant.hideProgressBar(mProgressDialog);
                    hideShimmer();
                    rv_forums.setVisibility(View.GONE);
                    txt_no_data.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Constant.log("nanana", ex.toString());
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Bookmark version of getTopiclisting. It has the same shadowed parameters, the same
     * currentCall cancelling and the same empty-state rules, but reads topics from
     * userBookmarkList.
     */
    private void getBookmarkTopicResponse(final Boolean type, String Category_id, String is_direct_forum) {
        try {
            if (type) {

                rv_forums.setVisibility(View.GONE);
                showShimmer();
            }

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            // The user is identified by Constant.api_username, set in initialization, and the
            // category and forum type come from the current filter.
            final Call<BookmarkTopicResponse> topiclisting = apiInterface.BookmarkTopicResponsenew(Constant.api_username
                    ,Category_id,is_direct_forum);
            if (currentCall != null) currentCall.cancel();
            currentCall = topiclisting;
            topiclisting.enqueue(new Callback<BookmarkTopicResponse>() {
                @Override
                public void onResponse(Call<BookmarkTopicResponse> call, Response<BookmarkTopicResponse> response) {
                    int status_code = response.code();

                    if (status_code == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    hideShimmer();
                    // Unlike the topic callback, this one hides the progress dialog on every
                    // response, not only when the body fails to parse.
                    Constant.hideProgressBar(mProgressDialog);
                    if (status_code == 200) {
                        try {

                            Log.e("status_code", status_code + "");

                            // A null userBookmarkList or null topics makes this throw, and the
                            // catch below shows the empty state.
                            if (is_direct_forum.equalsIgnoreCase("0")) {
                                if (response.body().userBookmarkList.topics.size() > 0) {
                                    rv_forums.setVisibility(View.VISIBLE);
                                    txt_no_data.setVisibility(View.GONE);

                                    // The mentor bookmark adapter takes the fragment as its last
                                    // argument, while the university bookmark adapter below takes
                                    // it second.
                                    ForumsMentorListAdapter forumsMentorListAdapter = new ForumsMentorListAdapter(getActivity(), response.body().userBookmarkList.topics, ForumsActivityNewFragment.this);
                                    rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_forums.setAdapter(forumsMentorListAdapter);
                                    rv_forums.invalidate();
                                } else {
                                    rv_forums.setVisibility(View.GONE);
                                    txt_no_data.setVisibility(View.VISIBLE);
                                }
                            }else{
                                if (response.body().userBookmarkList.topics.size() > 0) {
                                    rv_forums.setVisibility(View.VISIBLE);
                                    txt_no_data.setVisibility(View.GONE);

                                    forumsUniversityBookmarAdapter = new ForumsUniversityBookmarAdapter(getActivity(), ForumsActivityNewFragment.this,response.body().userBookmarkList.topics);
                                    rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_forums.setAdapter(forumsUniversityBookmarAdapter);
                                } else {
                                    rv_forums.setVisibility(View.GONE);
                                    txt_no_data.setVisibility(View.VISIBLE);
                                }

                            }


                        } catch (Exception ex) {
                            rv_forums.setVisibility(View.GONE);
                            txt_no_data.setVisibility(View.VISIBLE);
                            Constant.hideProgressBar(mProgressDialog);
                            ex.printStackTrace();
                        }
                    } else {
                        rv_forums.setVisibility(View.GONE);
                        txt_no_data.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<BookmarkTopicResponse> call, Throwable t) {
                    // Same early return as in getTopiclisting: a cancelled bookmark call leaves
                    // the UI to the request that replaced it.
                    if (call.isCanceled()) return;
                    Constant.hideProgressBar(mProgressDialog);
                    hideShimmer();
                    rv_forums.setVisibility(View.GONE);
                    txt_no_data.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }




    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        Constant.log(TAG, "onResume");

        super.onResume();
        // Replaces the shimmer views bound in initialization with views of the same ids looked up
        // in the host activity's hierarchy. Later show and hide calls act on whatever these
        // lookups return.
        shimmer_view_container = (ShimmerFrameLayout) getActivity().findViewById(R.id.shimmer_view_container);
        shimmer_layout = (LinearLayout) getActivity().findViewById(R.id.shimmer_layout);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called from every non-cancelled response and failure, including the category response, so
     * any of them ends the loading placeholder.
     */
    private void hideShimmer() {
        shimmer_view_container.stopShimmer();
        shimmer_view_container.hideShimmer();
        shimmer_layout.setVisibility(View.GONE);
    }

    /**
     * Only used when a list request is made with type true; stopping is left to hideShimmer in the
     * callbacks.
     */
    private void showShimmer() {
        shimmer_view_container.startShimmer();
        shimmer_view_container.showShimmer(true);
        shimmer_layout.setVisibility(View.VISIBLE);
    }
}
