/*
 * Shows the LOR module tiles as a three-column grid for the current student. newInstance stores
 * the mode string and the session in static fields shared by every instance, so the most recent
 * factory call decides what all instances use. Each onResume clears the tile list db and, in "lor"
 * mode, re-adds the fixed Recommender Selection tile through getModuleData. checkLOR then requests
 * the recommender list over Retrofit; its asynchronous callback appends one draft tile per
 * recommender and rebuilds the grid adapter. Notification counts come from the Realm store reached
 * through BaseActivityNew.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.LORModuleAdapter;
import com.galnevo.converge.dataset.DashboardModuleDetail;
import com.galnevo.converge.dataset.LORRecommenderData;
import com.galnevo.converge.dataset.LORRecommenderDataDetail;
import com.galnevo.converge.dataset.Notification.NotificationModuleCount;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.dgreenhalgh.android.simpleitemdecoration.grid.GridDividerItemDecoration;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LORFragment extends Fragment {

    private final String TAG = LORFragment.class.getSimpleName();
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Static, so it holds the session passed to the most recent newInstance call; checkLOR reads
     * its token and student id.
     */
    static SessionManagement session;
    FrameLayout fragmentView;
    ListView list;
    TextView txt_premium, txt_no_data;
    RecyclerView rv_premium;
    CardView cv_premium;
    /**
     * Tile models fed to LORModuleAdapter. getModuleData and the network callbacks only append to
     * it, and only onResume empties it.
     */
    List<DashboardModuleDetail> db = new ArrayList<>();
    Dialog pDialog = null;
    Button btn_premium;
    /**
     * Static mode switch. "lor" adds the Recommender Selection tile and the "LOR Modules" heading,
     * "lord" toggles the empty-state text after a response, and any value other than "lor" gets
     * the drafts heading.
     */
    static String type = "";
    ArrayList<Integer> lockedposition = new ArrayList<>();
    /**
     * Recommenders that pass the status filter, in display order; checkLOR reassigns it to a new
     * list during each reorder.
     */
    List<LORRecommenderDataDetail> lorDataDetailList = new ArrayList<>();
    /**
     * The arguments bundle carries only the section number; type and session go into static
     * fields, so they are not part of the saved arguments.
     */
    public static LORFragment newInstance(int sectionNumber, String type, SessionManagement sessionManagement) {
        LORFragment fragment = new LORFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        LORFragment.type = type;
        LORFragment.session = sessionManagement;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the fragment_sop layout; the grid is rv_modules and the heading is txt_premium.
        View rootView = inflater.inflate(R.layout.fragment_sop, container,
                false);
        cv_premium = (CardView) rootView.findViewById(R.id.cv_premium);
        rv_premium = (RecyclerView) rootView.findViewById(R.id.rv_modules);
        txt_premium = (TextView) rootView.findViewById(R.id.txt_premium);
        // If newInstance was given a null type, this call throws.
        if(type.equalsIgnoreCase("lor")){
            txt_premium.setText("LOR Modules");
        }else{
            txt_premium.setText("LOR Drafts Modules");
        }
        rv_premium.setHasFixedSize(true);
        list = (ListView) rootView.findViewById(R.id.list);
        fragmentView = (FrameLayout) rootView.findViewById(R.id.mainframe);
        btn_premium = (Button) rootView.findViewById(R.id.btn_premium);
        txt_no_data = (TextView) rootView.findViewById(R.id.txt_no_data);
        // The tile added here does not survive, because onResume runs afterwards, clears db and
        // adds it again.
        getModuleData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
            // Each time the fragment returns to the foreground, the list container is shown and
            // the main frame is hidden.
            list.setVisibility(View.VISIBLE);
            fragmentView.setVisibility(View.GONE);
            // Clearing first stops tiles from piling up across resumes, since both getModuleData
            // and checkLOR only append.
            db.clear();
            getModuleData();
            // Runs after getModuleData so the fixed tile sits at index 0, ahead of the draft tiles
            // the callback appends later.
            checkLOR();
    }

    public void getModuleData() {

        // Only "lor" mode gets the fixed tile; any other mode leaves db empty until the callback
        // fills it.
        if (type.equalsIgnoreCase("lor")) {
            // Looks up the stored notification record keyed by the user ids plus a fixed "9"
            // suffix; when there is no record the tile shows a count of 0.
            NotificationModuleCount ecdata = BaseActivityNew.realmOperationNotification.fetchSingleNotifiationData(Constant.getUserIds() + "9");
            int notification = 0;
            if (ecdata != null) {
                notification = ecdata.getNotificationCount();
                db.add(new DashboardModuleDetail("Recommender Selection", R.mipmap.dash_lor, notification));
            } else {
                db.add(new DashboardModuleDetail("Recommender Selection", R.mipmap.dash_lor, 0));
            }
        }
    }

    /**
     * Fetches the recommenders with the session token and student id and builds the grid from the
     * result. A network failure, or an exception while creating the call, still builds the grid,
     * with two blank tiles appended.
     */
    void checkLOR() {
        try {
            Call<LORRecommenderData> call = ApiClient.getClient().create(ApiInterface.class).lorRecommender(session.getTokenId(), session.getStudentId());
            call.enqueue(new Callback<LORRecommenderData>() {
                @Override
                public void onResponse(Call<LORRecommenderData> call, Response<LORRecommenderData> response) {
                    // Only HTTP 200 is handled; any other status leaves db and the grid untouched.
                    if (response.code() == 200) {
                        try {
                            lorDataDetailList.clear();
                            // A null body, data list or status throws here and is caught below;
                            // all draft tiles are skipped, but the padding and adapter block still
                            // runs.
                            for(int i = 0; i < response.body().getData().size(); i++){
                                // Keeps only entries whose status is Ongoing, New or Completed,
                                // ignoring case; all others are dropped.
                                if(response.body().getData().get(i).getLor_recommender_status().equalsIgnoreCase("Ongoing") ||
                                        response.body().getData().get(i).getLor_recommender_status().equalsIgnoreCase("New") || response.body().getData().get(i).getLor_recommender_status().equalsIgnoreCase("Completed")){
                                    LORRecommenderDataDetail listData = response.body().getData().get(i);
                                    Constant.log("LORFragment", "ID:" + Constant.Current_module_id + listData.getLor_id());
                                    // The per-recommender key is the user ids + "23" + lor_id; for
                                    // user ids "U" and lor_id 5 the key is "U235".
                                    NotificationModuleCount count = BaseActivityNew.realmOperationNotification.fetchSingleNotifiationData(Constant.getUserIds() + "23" + listData.getLor_id());
                                    if ( count != null) {
                                        listData.setNotificationCount(count.getNotificationCount());
                                    } else {
                                        listData.setNotificationCount(0);
                                    }
                                    lorDataDetailList.add(listData);
                                }
                            }
                            // Reorders the list. Recommenders that have a stored notification
                            // record move to the front, in the order of those records, and the
                            // rest follow in response order.
                            List<LORRecommenderDataDetail> tempList = new ArrayList<>();
                            tempList.addAll(lorDataDetailList);
                            lorDataDetailList = new ArrayList<>();
                            RealmList<NotificationModuleCount> moduleCounts = BaseActivityNew.realmOperationNotification.fetchNotificationData(Constant.getUserIds());
                            if ( moduleCounts != null && moduleCounts.size() > 0 ) {
                                for ( int i = 0; i < moduleCounts.size(); i++ ) {
                                    // Filter existing module-- Sorting list 
                                    for (int j = 0; j < tempList.size(); j++) {
                                        // Example: tempList [A (lor_id 5), B (lor_id 7)] and
                                        // record ids ["237"] give the order [B, A].
                                        if (moduleCounts.get(i).getId().equalsIgnoreCase("23" + tempList.get(j).getLor_id())) {
                                            Constant.log(TAG, "MATCH " + "--> Db Id: " + moduleCounts.get(i).getId() + " -- ID: " + "23" + tempList.get(j).getLor_id());
                                            lorDataDetailList.add(tempList.get(j)); // Adding matches found module at top
                                            // Removing the matched entry and breaking means each
                                            // record claims at most one recommender, and later
                                            // records cannot match it again.
                                            tempList.remove(j);
                                            break;
                                        }
                                    }
                                }
                                // Entries that were not matched are appended after the matched
                                // ones, in their original order.
                                if (!tempList.isEmpty()) { // Adding remaining module in end
                                    lorDataDetailList.addAll(tempList);
                                } else {
                                    lorDataDetailList.addAll(tempList);
                                }
                            } else {
                                lorDataDetailList.addAll(tempList);
                            }
                            // One tile per recommender, titled with the recommender name plus "'s
                            // Draft" and carrying its notification count.
                            for (int i = 0; i < lorDataDetailList.size(); i++) {
                                db.add(new DashboardModuleDetail(lorDataDetailList.get(i).getLor_recommender_name() + "'s Draft", R.mipmap.dash_lor, lorDataDetailList.get(i).getNotificationCount()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Grids with fewer than 4 tiles get exactly two blank tiles. Example:
                            // "lor" mode with one draft has 2 tiles and is padded to 4; with 3
                            // tiles it becomes 5.
                            if (db.size() < 4) {
                                db.add(new DashboardModuleDetail("", 0, 0));
                                db.add(new DashboardModuleDetail("", 0, 0));
                            }

                            // In "lord" mode, the card is shown and the no-data text hidden only
                            // when at least one recommender passed the filter. In "lor" mode both
                            // keep their layout visibility.
                            if(type.equalsIgnoreCase("lord")){
                                if ( lorDataDetailList.size() > 0 ) {
                                    txt_no_data.setVisibility(View.GONE);
                                    cv_premium.setVisibility(View.VISIBLE);
                                } else {
                                    txt_no_data.setVisibility(View.VISIBLE);
                                    cv_premium.setVisibility(View.GONE);
                                }
                            }
                            // Every 200 response builds a new adapter from db, the ordered
                            // recommender list and the mode.
                            LORModuleAdapter adapter = new LORModuleAdapter(getActivity(), db, lorDataDetailList, type);
                            rv_premium.setHasFixedSize(true);
                            rv_premium.setAdapter(adapter);
                            rv_premium.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                            // Grid dividers are added only when there are at least two
                            // recommenders.
                            if ( lorDataDetailList.size() > 1 ) {
                                rv_premium.addItemDecoration(new GridDividerItemDecoration(
                                        ContextCompat.getDrawable(getActivity(), R.drawable.line_background),
                                        ContextCompat.getDrawable(getActivity(), R.drawable.line_background),
                                        3));
                            }
                            rv_premium.invalidate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LORRecommenderData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    try {
                        db.add(new DashboardModuleDetail("", 0, 0));
                        db.add(new DashboardModuleDetail("", 0, 0));
                        LORModuleAdapter adapter = new LORModuleAdapter(getActivity(), db, lorDataDetailList, type);
                        rv_premium.setHasFixedSize(true);
                        rv_premium.setAdapter(adapter);
                        rv_premium.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        if ( lorDataDetailList.size() > 1 ) {
                            rv_premium.addItemDecoration(new GridDividerItemDecoration(
                                    ContextCompat.getDrawable(getActivity(), R.drawable.line_background),
                                    ContextCompat.getDrawable(getActivity(), R.drawable.line_background),
                                    2));
                        }
                        rv_premium.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            try {
                db.add(new DashboardModuleDetail("", 0, 0));
                db.add(new DashboardModuleDetail("", 0, 0));
                LORModuleAdapter adapter = new LORModuleAdapter(getActivity(), db, lorDataDetailList, type);
                rv_premium.setAdapter(adapter);
                rv_premium.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                if ( lorDataDetailList.size() > 1 ) {
                    rv_premium.addItemDecoration(new GridDividerItemDecoration(
                            ContextCompat.getDrawable(getActivity(), R.drawable.line_background),
                            ContextCompat.getDrawable(getActivity(), R.drawable.line_background),
                            2));
                }
                rv_premium.invalidate();
            } catch (Exception ae) {
                ae.printStackTrace();
            }
        }
    }
}
