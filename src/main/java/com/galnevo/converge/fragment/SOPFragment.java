/*
 * Shows a three-column grid of two module tiles, "SOP Ideation" and "SOP Draft", each with a
 * notification count looked up through BaseActivityNew.realmOperationNotification. A tile uses a
 * bundled mipmap icon when its static DashboardData is null; otherwise its icon comes from a web
 * address built from that data's icon path. newInstance sets the static data and onDestroy clears
 * it, and getModuleData rebuilds the tile list both on view creation and on every resume.
 * checkSOPQuestionnaire asks the server whether the questionnaire is finalised and either opens
 * CustomActivity or shows the server's message.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.SOPModuleAdapter;
import com.galnevo.converge.dataset.DashboardData;
import com.galnevo.converge.dataset.DashboardModuleDetail;
import com.galnevo.converge.dataset.Notification.NotificationModuleCount;
import com.galnevo.converge.dataset.SOPCustomisationDataDetail;
import com.galnevo.converge.dataset.SOPDashboard;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.dgreenhalgh.android.simpleitemdecoration.grid.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * SOP Fragment.
 */

public class SOPFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_SECTION_IMAGE = "section_image";
    private static final String TAG = SOPFragment.class.getSimpleName();

    /**
     * Backing list for the grid adapter; it is cleared in onResume before getModuleData appends
     * the two tiles again.
     */
    List<DashboardModuleDetail> db = new ArrayList<>();
    ListView list;
    Dialog pDialog = null;
    ArrayList<Integer> lockedposition = new ArrayList<>();
    Dialog mProgressDialog;
    static SessionManagement session;
    FrameLayout fragmentView;

    public static DashboardData sopqData;
    public static DashboardData sopdData;

    List<SOPCustomisationDataDetail> customisationDataDetailList = new ArrayList<>();
    List<SOPCustomisationDataDetail> additionalDataDetailList = new ArrayList<>();


    Button btn_premium;
    RecyclerView rv_premium;


    /**
     * The section number goes into the arguments bundle, while both DashboardData objects and the
     * session go into static fields shared by all instances.
     */
    public static SOPFragment newInstance(int sectionNumber, SessionManagement session, DashboardData sopd, DashboardData sopq) {
        SOPFragment fragment = new SOPFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        sopqData = sopq;
        sopdData = sopd;
        SOPFragment.session = session;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sop, container, false);
        rv_premium = (RecyclerView) rootView.findViewById(R.id.rv_modules);
        rv_premium.setHasFixedSize(true);

        list = (ListView) rootView.findViewById(R.id.list);
        fragmentView = (FrameLayout) rootView.findViewById(R.id.mainframe);

        btn_premium = (Button) rootView.findViewById(R.id.btn_premium);

        getModuleData();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the list and hides the frame layout before rebuilding the tiles.
        list.setVisibility(View.VISIBLE);
        fragmentView.setVisibility(View.GONE);

        db.clear();

        getModuleData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static data means a fragment later recreated without newInstance falls back
        // to the bundled mipmap icons.
        sopqData = null;
        sopdData = null;
    }

    public void getModuleData() {

        if (sopqData == null) {

            // The lookup key is Constant.getUserIds() with "16" appended as text, so user ids "42"
            // give "4216"; a missing record shows a count of 0.
            NotificationModuleCount nmc = BaseActivityNew.realmOperationNotification.fetchSingleNotifiationData(Constant.getUserIds() + "16");

            if (nmc != null) {
                db.add(new DashboardModuleDetail("SOP Ideation", R.mipmap.sop_outline, nmc.getNotificationCount()));
            } else {
                db.add(new DashboardModuleDetail("SOP Ideation", R.mipmap.sop_outline, 0));
            }
        } else {


            NotificationModuleCount nmc = BaseActivityNew.realmOperationNotification.fetchSingleNotifiationData(Constant.getUserIds() + "16");
            Constant.log(TAG, "SPOQ: " + sopqData.getIcon());

            if (nmc != null) {
                db.add(new DashboardModuleDetail("SOP Ideation", "https://www.sopportal.example/" + sopqData.getIcon(), nmc.getNotificationCount()));
            } else {
                db.add(new DashboardModuleDetail("SOP Ideation", "https://www.sopportal.example/" + sopqData.getIcon(), 0));
            }

        }

        if (sopdData == null) {
            // Same lookup as the ideation tile but with "15" appended to the user ids.
            NotificationModuleCount nmc = BaseActivityNew.realmOperationNotification.fetchSingleNotifiationData(Constant.getUserIds() + "15");

            if (nmc != null) {
                db.add(new DashboardModuleDetail("SOP Draft", R.mipmap.sop_draft, nmc.getNotificationCount()));
            } else {
                db.add(new DashboardModuleDetail("SOP Draft", R.mipmap.sop_draft, 0));
            }
        } else {
            NotificationModuleCount nmc = BaseActivityNew.realmOperationNotification.fetchSingleNotifiationData(Constant.getUserIds() + "15");
            Constant.log(TAG, "SPOD: " + sopdData.getIcon());

            if (nmc != null) {
                db.add(new DashboardModuleDetail("SOP Draft", "https://www.sopportal.example/" + sopdData.getIcon(), nmc.getNotificationCount()));
            } else {
                db.add(new DashboardModuleDetail("SOP Draft", "https://www.sopportal.example/" + sopdData.getIcon(), 0));
            }
        }

        // The adapter receives this fragment as well as the tile list.
        final SOPModuleAdapter adapter = new SOPModuleAdapter(getActivity(), db, this);

        rv_premium.setHasFixedSize(true);
        rv_premium.setAdapter(adapter);
        // With three columns, the two tiles fill the first row and leave the third cell empty.
        rv_premium.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_premium.addItemDecoration(new GridDividerItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.line_background),
                ContextCompat.getDrawable(getActivity(), R.drawable.line_background), 2));
        rv_premium.invalidate();

    }

    //SOP Ideation
    public void checkSOPQuestionnaire() {
        try {
            // The progress dialog is hidden again on every path: in onResponse, in onFailure and
            // in the catch block.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            // The request passes the session token, the student id, "16" and "1" as strings.
            Call<SOPDashboard> call = apiService.checkSOPQuestionnaireFinalised(session.getTokenId(), session.getStudentId(), "16", Integer.toString(1));
            call.enqueue(new Callback<SOPDashboard>() {
                @Override
                public void onResponse(Call<SOPDashboard> call, final Response<SOPDashboard> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    // Only a 200 response is acted on; any other status just hides the dialog. The
                    // getActivity null check stops work once the fragment has been detached while
                    // the request was running.
                    if (response.code() == 200) {
                        if (getActivity() == null) {
                            return;
                        }
                        // A status of "1" opens CustomActivity with module name "SOP", module id
                        // "15" and sop id "1"; any other status shows the server's message in an
                        // alert.
                        if (response.body().getStatus().equalsIgnoreCase("1")) {

                            Intent sopintent = new Intent(getActivity(), CustomActivity.class);
                            sopintent.putExtra("modulename", "SOP");
                            sopintent.putExtra("moduleid", "15");
                            sopintent.putExtra("sop_id", "1");
                            getActivity().startActivity(sopintent);
                        } else {
                            Constant.showAlert(response.body().getMessage(), getActivity());
                        }
                    }

                }

                @Override
                public void onFailure(Call<SOPDashboard> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }


    }


}
