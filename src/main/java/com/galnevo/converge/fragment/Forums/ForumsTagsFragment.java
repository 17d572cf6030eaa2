package com.galnevo.converge.fragment.Forums;

import android.app.Dialog;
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
import com.galnevo.converge.adapter.Forum.ForumsMainAdapter;
import com.galnevo.converge.dataset.Fourms.Category1;
import com.galnevo.converge.dataset.Fourms.SearchTopicResponse;
import com.galnevo.converge.dataset.Fourms.Topic;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForumsTagsFragment extends Fragment {
    private final String TAG = ForumsTagsFragment.class.getSimpleName();
    public static SessionManagement mSession;
    FloatingActionButton fab;
    RecyclerView rv_forums;
    ForumsMainAdapter forumsMainAdapter;
    public static String CLick_Cat;
    TextView txt_latest, txt_top, txt_Bookmarks, txt_unread, txt_new, txt_no_data, tvFilter, all_cat;
    private CardView bottom_sheet;
    private BottomSheetBehavior sheetBehavior;
    RelativeLayout all_Categories, all_Sort;
    LinearLayout ll_final;
    ImageView ivSearch;

    private ShimmerFrameLayout shimmer_view_container;
    private LinearLayout shimmer_layout;
    private Dialog mProgressDialog;
    int page = 0;
    List<Topic> topics = new ArrayList<>();


    static ArrayList<Category1> siteData = new ArrayList<>();
    String apinameref = "";
    static String From = "";
    static ArrayList<String> tags = new ArrayList<>();
    private static SessionManagement session;


    /**
     * Stores its arguments in static fields, not in the Bundle, so every instance shares them and
     * the next call replaces them. It also resets the shared category selection in Constant so no
     * earlier category choice carries into this tag view.
     */
    public static ForumsTagsFragment newInstance1(int sectionNumber, SessionManagement mSession, String from, SessionManagement session12, String otherdata, ArrayList<Category1> siteData1, ArrayList<String> tags1) {
        ForumsTagsFragment fragment = new ForumsTagsFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        session = mSession;
        From = from;
        Constant.CLick_Cat = "";
        Constant.Cat_id = "";
        Constant.Cat_name = "";
        Constant.slug = "";
        Constant.subcat_id = 0;
        Constant.subcat_slug = "";
        siteData = siteData1;
        tags = tags1;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_forums_activity, container, false);
        initialization(rootView);
        return rootView;
    }

    private void initialization(View view) {
        rv_forums = (RecyclerView) view.findViewById(R.id.rv_forums);
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        // Must run before getTopiclisting, which reads Constant.api_username when it builds the
        // request.
        Constant.api_username = DashboardActivity.session.get_discourse_username();
        all_Categories = (RelativeLayout) view.findViewById(R.id.all_Categories);
        all_Sort = (RelativeLayout) view.findViewById(R.id.all_Sort);
        bottom_sheet = (CardView) view.findViewById(R.id.bottom_sheet);
        txt_latest = (TextView) view.findViewById(R.id.txt_latest);
        txt_top = (TextView) view.findViewById(R.id.txt_top);
        txt_unread = (TextView) view.findViewById(R.id.txt_unread);
        txt_Bookmarks = (TextView) view.findViewById(R.id.txt_Bookmarks);
        txt_new = (TextView) view.findViewById(R.id.txt_new);
        txt_no_data = (TextView) view.findViewById(R.id.txt_no_data);
        all_cat = (TextView) view.findViewById(R.id.all_cat);
        tvFilter = (TextView) view.findViewById(R.id.tvFilter);
        ll_final = (LinearLayout) view.findViewById(R.id.ll_final);
        ivSearch = (ImageView) view.findViewById(R.id.ivSearch);
        // BottomSheetBehavior.from throws unless bottom_sheet is a direct child of a
        // CoordinatorLayout in the inflated layout.
        sheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        shimmer_view_container = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);
        shimmer_layout = (LinearLayout) view.findViewById(R.id.shimmer_layout);
        fab.setVisibility(View.GONE);
        ll_final.setVisibility(View.GONE);


        // Only the first tag is queried. tags must be non-null and non-empty here, or onCreateView
        // throws. A false flag leaves the list as it is and starts no shimmer.
        getTopiclisting(false, tags.get(0).toString());

    }

    /**
     * A true flag hides the list and shows the shimmer until the callback answers. A false flag
     * leaves the current views in place.
     */
    public void getTopiclisting(Boolean flag, String tag) {
        try {
            if (flag){
                rv_forums.setVisibility(View.GONE);
                showShimmer();
            }
            ApiInterface apiInterface = ApiClient.getDiscoursClient().create(ApiInterface.class);
            Call<SearchTopicResponse> call;

                call = apiInterface.getTopicSearchTags("YOUR_DISCOURSE_API_KEY", Constant.api_username, tag);

            call.enqueue(new Callback<SearchTopicResponse>() {
                @Override
                public void onResponse(Call<SearchTopicResponse> call, Response<SearchTopicResponse> response) {
                    int code = response.code();
                    // A 401 only asks Constant for a new token. This response is not retried, so
                    // it still ends in the no-data branch below.
                    if (code == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    hideShimmer();
                    Constant.hideProgressBar(mProgressDialog);
                    if (code == HttpURLConnection.HTTP_OK) {
                        try {
                            Log.e("status_code", "" + code);
                            // Clearing first keeps results from an earlier call from piling up.
                            // For example, 5 topics with 1 pinned and a different 1 closed leave 3
                            // in the list.
                            topics.clear();
                            // Skip pinned and closed topics
                            for (int i = 0; i < response.body().topics.size(); i++) {
                                if (!response.body().topics.get(i).pinned && !response.body().topics.get(i).closed)
                                    topics.add(response.body().topics.get(i));
                            }
                            if (topics.size() > 0) {
                                rv_forums.setVisibility(View.VISIBLE);
                                txt_no_data.setVisibility(View.GONE);
                                // A new adapter is built on every successful response instead of
                                // updating the old one.
                                forumsMainAdapter = new ForumsMainAdapter(getActivity(), ForumsTagsFragment.this, null, topics, siteData, "");
                                rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_forums.setAdapter(forumsMainAdapter);
                            } else {
                                rv_forums.setVisibility(View.GONE);
                                txt_no_data.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {
                            // A null body or a null topics list ends up here and shows the no-data
                            // text.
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
                public void onFailure(Call<SearchTopicResponse> call, Throwable t) {
                    // A failure stops the loaders but leaves the list and no-data views as they
                    // were.
                    Constant.hideProgressBar(mProgressDialog);
                    hideShimmer();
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

    private void hideShimmer() {
        shimmer_view_container.stopShimmer();
        shimmer_view_container.hideShimmer();
        shimmer_layout.setVisibility(View.GONE);
    }

    private void showShimmer() {
        shimmer_view_container.startShimmer();
        shimmer_view_container.showShimmer(true);
        shimmer_layout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onResume() {
        Constant.log(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



}
