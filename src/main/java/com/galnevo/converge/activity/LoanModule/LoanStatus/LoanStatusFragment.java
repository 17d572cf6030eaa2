/*
 * Fragment that shows the loan status of applications sent to lenders. Each time it starts or
 * resumes, it looks up its views through the host activity and wires two buttons that switch to
 * the second tab. It then requests the status list using the session token,
 * MainActivity.moduleID_loan, "6" and the student id. A 200 reply with a list shows either the
 * recycler and btn_submit1, or the noData5 view when the list is empty. A 401 reply hands the
 * parsed error to Constant.getToken.
 */
package com.galnevo.converge.activity.LoanModule.LoanStatus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.LoanModule.LoanStatus.Adapter.adapter_model_applyLoan.LoanStatusAdapter;
import com.galnevo.converge.activity.LoanModule.LoanStatus.Adapter.adapter_model_applyLoan.LoanStatusModel;
import com.galnevo.converge.activity.LoanModule.LoanStatus.collapsable_adapter.adapter_model_applyLoan.TimeLine.TimeLineLoanModel;
import com.galnevo.converge.activity.LoanModule.MainActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoanStatusFragment extends Fragment {

    RelativeLayout noData5;
    List<LoanStatusModel.LoanStatusModel2> dataModelArrayList;
    LoanStatusAdapter instructionAdapter;
    RecyclerView recyclerView;
    Button btn_submit2, btn_submit1;
    /**
     * Set only by the one-argument constructor; the adapter and layout manager use it, so it is
     * null if the fragment was built through the empty constructor.
     */
    Context context;
    /**
     * Replaced with a new empty list on every call to setupview.
     */
    ArrayList<TimeLineLoanModel> mDataList_D;


    public LoanStatusFragment(Context context) {
        this.context = context;
    }
    public LoanStatusFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps the section number in the arguments bundle, which survives recreation; the context is
     * kept in a field, which does not.
     */
    public static LoanStatusFragment newInstance(int sectionNumber, Context context) {
        LoanStatusFragment fragment = new LoanStatusFragment(context);
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_loan_status, container, false);
        return view;
    }

    private void bindView() {

        try {
            // Lookups go through the activity's view tree, not this fragment's view, so they work
            // only once the fragment view is attached; by onStart it is.
            recyclerView = (RecyclerView) getActivity().findViewById(R.id.rvListUpload);
            btn_submit2 = (Button) getActivity().findViewById(R.id.btn_submit2);
            btn_submit1 = (Button) getActivity().findViewById(R.id.btn_submit1);
            noData5 = getActivity().findViewById(R.id.noData5);

            btn_submit2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Selects the second tab (index 1). If the activity has no tabLayout1, or
                        // the lookup throws for any reason, it falls back to the static
                        // CustomActivity.mTabLayout.
                        TabLayout mTabLayout = getActivity().findViewById(R.id.tabLayout1);
                        mTabLayout.getTabAt(1).select();
                    } catch (Exception ex) {
                        CustomActivity.mTabLayout.getTabAt(1).select();
                    }
                }
            });
            btn_submit1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delegates to btn_submit2's listener so both buttons switch to the same tab.
                    btn_submit2.performClick();
                }
            });

            SessionManagement session = new SessionManagement(getContext());
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            // The request runs asynchronously; the callback below updates the views on the main
            // thread after the reply arrives.
            api.getAppliedLendersLoanStatus(session.getTokenId(), MainActivity.moduleID_loan, "6",
                    session.getStudentId()).enqueue(new Callback<LoanStatusModel>() {
                @Override
                public void onResponse(Call<LoanStatusModel> call, Response<LoanStatusModel> response) {
                    Constant.log("response", new Gson().toJson(response.body()));
                    int statusCode = response.code();
                    // A 401 reply only hands the parsed error to Constant.getToken; the list and
                    // views are not changed for this reply.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    // Codes other than 200 leave the views as they were before the request.
                    if (statusCode == 200) {
                        // A 200 reply with no "list" leaves the views unchanged; the body itself
                        // is assumed non-null on 200.
                        if (response.body().getLoanStatusList() != null) {
                            dataModelArrayList = new ArrayList<>();
                            // The adapter is given the response's own list.
                            dataModelArrayList = response.body().getLoanStatusList();
                            // An empty list hides both the recycler and btn_submit1 and shows
                            // noData5; one or more entries do the reverse and build the adapter.
                            if (dataModelArrayList.size() < 1) {
                                noData5.setVisibility(View.VISIBLE);
                                btn_submit1.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                noData5.setVisibility(View.GONE);
                                btn_submit1.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                                setupview();
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<LoanStatusModel> call, Throwable t) {

                    // Failures are only logged, so the screen keeps whatever it showed before.
                    Constant.log("API Error", t.toString());
                }
            });

        } catch (Exception e) {
            // An exception here, for example from a null activity or a missing view, is only
            // printed; if it is thrown before enqueue, no request is sent.
            e.printStackTrace();
        }


    }


    /**
     * Builds a new adapter and layout manager on every successful load, replacing the previous
     * ones instead of updating them.
     */
    private void setupview() {
        forDis();

        instructionAdapter = new LoanStatusAdapter(context,            dataModelArrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(instructionAdapter);
    }
    private void forDis() {
        mDataList_D = new ArrayList<TimeLineLoanModel>();
    }


    /**
     * Both onStart and onResume call bindView, so each time the fragment becomes visible the
     * listeners are set twice and two requests are sent.
     */
    @Override
    public void onStart() {
        super.onStart();
        bindView();
    }

    @Override
    public void onResume() {
        super.onResume();
        bindView();
    }
}
