/*
 * Shows a three-column grid of essay tiles for one of two essay kinds, picked by the static type
 * string ("additional" or "customized"). checkSOPDraft runs when the view is created and again on
 * every resume, and each call sends one asynchronous request. When the response arrives, the
 * matching essay list is read, a notification count from the local notification store is attached
 * to each entry, entries with stored notifications are moved to the front, and one tile per entry
 * goes into db after a leading header tile. On a non-200 response nothing is rebuilt; on failure
 * the grid is rebuilt from whatever db and the two lists already hold.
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.SOPModuleAdapter;
import com.galnevo.converge.dataset.DashboardModuleDetail;
import com.galnevo.converge.dataset.Notification.NotificationModuleCount;
import com.galnevo.converge.dataset.SOPCustomisationDataDetail;
import com.galnevo.converge.dataset.SOPDashboard;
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

public class CustomisedEssayModuleFragment extends Fragment {
    private final String TAG = CustomisedEssayModuleFragment.class.getSimpleName();
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Static, so it is shared by every instance of this fragment; it is assigned only in
     * newInstance and must be set before checkSOPDraft runs.
     */
    static SessionManagement session;
    RecyclerView rv_premium;
    TextView txt_premium;
    /**
     * Static like session, so the most recent newInstance call decides the mode of every live
     * instance; an empty value matches neither branch and yields an empty tile list.
     */
    static String type = "";
    ListView list;
    FrameLayout fragmentView;
    Button btn_premium;
    /**
     * Tile data handed to the adapter: index 0 is the header tile and index i + 1 holds entry i of
     * whichever essay list was built.
     */
    List<DashboardModuleDetail> db = new ArrayList<>();
    Dialog pDialog = null;
    ArrayList<Integer> lockedposition = new ArrayList<>();
    /**
     * Replaced by the response list, then replaced again by its reordered copy, so it never
     * aliases the list inside the response body after a successful pass.
     */
    List<SOPCustomisationDataDetail> customisationDataDetailList = new ArrayList<>();
    List<SOPCustomisationDataDetail> additionalDataDetailList = new ArrayList<>();

    /**
     * Writes the session and type into static fields instead of the arguments bundle, so they do
     * not travel with the fragment's saved arguments.
     */
    public static CustomisedEssayModuleFragment newInstance(int sectionNumber, SessionManagement sessionManagement, String strType) {
        CustomisedEssayModuleFragment fragment = new CustomisedEssayModuleFragment();
        Bundle args = new Bundle();
        session = sessionManagement;
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        type = strType;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sop, container, false);
        rv_premium = rootView.findViewById(R.id.rv_modules);
        txt_premium = rootView.findViewById(R.id.txt_premium);
        // The title is chosen by a case-insensitive match on type; any other value leaves the
        // layout's own text.
        if (type.equalsIgnoreCase("additional")) {
            txt_premium.setText("Additional Essays");
        }
        if (type.equalsIgnoreCase("customized")) {
            txt_premium.setText("Customized Essays");
        }
        rv_premium.setHasFixedSize(true);
        list = rootView.findViewById(R.id.list);
        fragmentView = rootView.findViewById(R.id.mainframe);
        btn_premium = rootView.findViewById(R.id.btn_premium);
        // The first request goes out here, and onResume sends another one, so a fragment shown for
        // the first time makes two requests.
        checkSOPDraft();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the list and hides the frame before refreshing the tiles.
        list.setVisibility(View.VISIBLE);
        fragmentView.setVisibility(View.GONE);
        checkSOPDraft();
    }

    void checkSOPDraft() {
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            // The request is the same for both modes; type only decides which part of the response
            // is read.
            Call<SOPDashboard> call = apiService.checkSOPQuestionnaireFinalised(session.getTokenId(), session.getStudentId(), "16", Integer.toString(1));
            call.enqueue(new Callback<SOPDashboard>() {
                @Override
                public void onResponse(Call<SOPDashboard> call, Response<SOPDashboard> response) {
                    // Only HTTP 200 is handled, so other status codes leave the grid exactly as it
                    // was.
                    if (response.code() == 200) {
                        // db is cleared before the rebuild, so repeated refreshes do not stack
                        // duplicate tiles.
                        db.clear();
                        // Any exception while building the tiles, such as a null body or list, is
                        // printed and the partly built db still goes to the adapter step below.
                        try {
                            if (type.equalsIgnoreCase("additional")) {
                                additionalDataDetailList = response.body().getAdditionalEssay();

                                // The header tile's count comes from a record keyed by the user
                                // ids string followed by "51"; if no record exists, the count is
                                // 0.
                                NotificationModuleCount notificationModuleCount = BaseActivityNew.realmOperationNotification.fetchSingleNotifiationData(Constant.getUserIds() + "51");
                                if (notificationModuleCount != null)
                                    db.add(new DashboardModuleDetail("Additional Essays", R.mipmap.sop_additionalessay, notificationModuleCount.getNotificationCount()));
                                else
                                    db.add(new DashboardModuleDetail("Additional Essays", R.mipmap.sop_additionalessay, 0));
                                for (int i = 0; i < additionalDataDetailList.size(); i++) {
                                    // Each entry's own key adds its specialization id to the
                                    // header key, and an entry without a stored record gets count
                                    // 0.
                                    NotificationModuleCount notifications = BaseActivityNew.realmOperationNotification.fetchSingleNotifiationData(Constant.getUserIds() + "51" + additionalDataDetailList.get(i).getSpecializationId());
                                    if (notifications != null)
                                        additionalDataDetailList.get(i).setNotificationCount(notifications.getNotificationCount());
                                    else
                                        additionalDataDetailList.get(i).setNotificationCount(0);
                                }

                                // Items with stored notifications come first, in notification order
                                ArrayList<SOPCustomisationDataDetail> updatedArrayList = new ArrayList<>();
                                // The entries are copied into a working list so that matched
                                // entries can be removed from it while the result list is rebuilt.
                                updatedArrayList.addAll(additionalDataDetailList);
                                additionalDataDetailList = new ArrayList<>();
                                // The order of this stored notification list sets the display
                                // order of the matched entries.
                                RealmList<NotificationModuleCount> notificationArrayList = BaseActivityNew.realmOperationNotification.fetchNotificationData(Constant.getUserIds());

                                if (notificationArrayList != null && notificationArrayList.size() > 0) {
                                    // For each notification in order, the first entry whose key
                                    // matches is moved to the result. The break stops the search
                                    // before the removal can shift the index. Example: entries
                                    // A(3), B(5), C(7) with notification ids ending in 517 and
                                    // then 513 give C, A, B.
                                    for (int i = 0; i < notificationArrayList.size(); i++) {
                                        for (int x = 0; x < updatedArrayList.size(); x++) {
                                            if (notificationArrayList.get(i).getId().equalsIgnoreCase(Constant.getUserIds() + "51" + updatedArrayList.get(x).getSpecializationId())) {
                                                Constant.log(TAG, "MATCH --> Db Id: " + notificationArrayList.get(i).getId() + " -- ID: " + "51" + updatedArrayList.get(x).getSpecializationId());
                                                additionalDataDetailList.add(updatedArrayList.get(x));
                                                updatedArrayList.remove(x);
                                                break;
                                            }
                                        }
                                    }

                                    // Entries with no matching notification are appended in their
                                    // original response order.
                                    if (!updatedArrayList.isEmpty()) {
                                        additionalDataDetailList.addAll(updatedArrayList);
                                    } else {
                                        additionalDataDetailList.addAll(updatedArrayList);
                                    }
                                } else {
                                    // With no stored notifications, the response order is kept
                                    // unchanged.
                                    additionalDataDetailList.addAll(updatedArrayList);
                                }

                                // One tile per entry is added after the header, using the entry's
                                // button name and the count set above.
                                for (int i = 0; i < additionalDataDetailList.size(); i++)
                                    db.add(new DashboardModuleDetail(additionalDataDetailList.get(i).getButtonName(), R.mipmap.sop_additionalessay, additionalDataDetailList.get(i).getNotificationCount()));
                            }


                            if (type.equalsIgnoreCase("customized")) {
                                // Same flow as the additional branch, but using the customized
                                // list and the "17" key prefix for both the header and the
                                // per-entry lookups.
                                customisationDataDetailList = response.body().getCustomizedEssay();
                                NotificationModuleCount notificationModuleCount = BaseActivityNew.realmOperationNotification.fetchSingleNotifiationData(Constant.getUserIds() + "17");
                                if (notificationModuleCount != null)
                                    db.add(new DashboardModuleDetail("Customised Essays", R.mipmap.sop_customisedessay, notificationModuleCount.getNotificationCount()));
                                else
                                    db.add(new DashboardModuleDetail("Customised Essays", R.mipmap.sop_customisedessay, 0));

                                for (int i = 0; i < customisationDataDetailList.size(); i++) {
                                    NotificationModuleCount notificationData = BaseActivityNew.realmOperationNotification.fetchSingleNotifiationData(Constant.getUserIds() + "17" + customisationDataDetailList.get(i).getSpecializationId());
                                    if (notificationData != null)
                                        customisationDataDetailList.get(i).setNotificationCount(notificationData.getNotificationCount());
                                    else
                                        customisationDataDetailList.get(i).setNotificationCount(0);
                                }

                                // Items with stored notifications come first, in notification order
                                ArrayList<SOPCustomisationDataDetail> updatedArrayList = new ArrayList<>();
                                // A working copy is reordered the same way as above, by stored
                                // notification order.
                                updatedArrayList.addAll(customisationDataDetailList);
                                customisationDataDetailList = new ArrayList<>();
                                RealmList<NotificationModuleCount> notificationArrayList = BaseActivityNew.realmOperationNotification.fetchNotificationData(Constant.getUserIds());

                                if (notificationArrayList != null && notificationArrayList.size() > 0) {
                                    for (int i = 0; i < notificationArrayList.size(); i++) {
                                        for (int x = 0; x < updatedArrayList.size(); x++) {
                                            // As above, each notification moves at most one entry,
                                            // and the break keeps x valid after the removal.
                                            if (notificationArrayList.get(i).getId().equalsIgnoreCase(Constant.getUserIds() + "17" + updatedArrayList.get(x).getSpecializationId())) {
                                                Constant.log(TAG, "MATCH --> Db Id: " + notificationArrayList.get(i).getId() + " -- ID: " + "17" + updatedArrayList.get(x).getSpecializationId());
                                                customisationDataDetailList.add(updatedArrayList.get(x));
                                                updatedArrayList.remove(x);
                                                break;
                                            }
                                        }
                                    }

                                    // Unmatched customized entries keep their response order after
                                    // the matched ones.
                                    if (!updatedArrayList.isEmpty()) {
                                        customisationDataDetailList.addAll(updatedArrayList);
                                    } else {
                                        customisationDataDetailList.addAll(updatedArrayList);
                                    }
                                } else {
                                    customisationDataDetailList.addAll(updatedArrayList);
                                }

                                // The tiles follow the header in the reordered list order, so tile
                                // i + 1 lines up with entry i of customisationDataDetailList.
                                for (int i = 0; i < customisationDataDetailList.size(); i++)
                                    db.add(new DashboardModuleDetail(customisationDataDetailList.get(i).getButtonName(), R.mipmap.sop_customisedessay, customisationDataDetailList.get(i).getNotificationCount()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // A status of "1" builds the adapter with true and an empty message;
                            // any other status passes false and the server's message instead.
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                // Both lists are passed whichever mode is active, and the list not
                                // touched by this mode keeps its earlier contents, empty on first
                                // load.
                                SOPModuleAdapter sopModuleAdapter = new SOPModuleAdapter(getActivity(), db, true, "", customisationDataDetailList, additionalDataDetailList);
                                rv_premium.setHasFixedSize(true);
                                rv_premium.setAdapter(sopModuleAdapter);
                                // A new adapter, grid layout manager and divider decoration are
                                // attached on every successful refresh.
                                rv_premium.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                                rv_premium.addItemDecoration(new GridDividerItemDecoration(
                                        ContextCompat.getDrawable(getActivity(), R.drawable.line_background),
                                        ContextCompat.getDrawable(getActivity(), R.drawable.line_background),
                                        2));
                                rv_premium.invalidate();
                            } else {
                                // This branch is reached when the status is not "1"; db may still
                                // hold the tiles built above.
                                SOPModuleAdapter sopModuleAdapter = new SOPModuleAdapter(getActivity(), db, false, response.body().getMessage(), customisationDataDetailList, additionalDataDetailList);
                                rv_premium.setAdapter(sopModuleAdapter);
                                rv_premium.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                                rv_premium.addItemDecoration(new GridDividerItemDecoration(
                                        ContextCompat.getDrawable(getActivity(), R.drawable.line_background),
                                        ContextCompat.getDrawable(getActivity(), R.drawable.line_background),
                                        2));
                                rv_premium.invalidate();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // On a network or parsing failure, db is not cleared, so the tiles from the last
                // successful pass are shown again with false and an empty message.
                public void onFailure(Call<SOPDashboard> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    // getActivity() is read when the callback runs, so the fragment must still be
                    // attached when the result arrives.
                    SOPModuleAdapter sopModuleAdapter = new SOPModuleAdapter(getActivity(), db, false, "", customisationDataDetailList, additionalDataDetailList);
                    rv_premium.setHasFixedSize(true);
                    rv_premium.setAdapter(sopModuleAdapter);
                    rv_premium.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    rv_premium.addItemDecoration(new GridDividerItemDecoration(
                            ContextCompat.getDrawable(getActivity(), R.drawable.line_background),
                            ContextCompat.getDrawable(getActivity(), R.drawable.line_background),
                            2));
                    rv_premium.invalidate();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            SOPModuleAdapter sopModuleAdapter = new SOPModuleAdapter(getActivity(), db, false, "", customisationDataDetailList, additionalDataDetailList);
            rv_premium.setAdapter(sopModuleAdapter);
            rv_premium.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            rv_premium.addItemDecoration(new GridDividerItemDecoration(
                    ContextCompat.getDrawable(getActivity(), R.drawable.line_background),
                    ContextCompat.getDrawable(getActivity(), R.drawable.line_background),
                    2));
            rv_premium.invalidate();
        }
    }
}
