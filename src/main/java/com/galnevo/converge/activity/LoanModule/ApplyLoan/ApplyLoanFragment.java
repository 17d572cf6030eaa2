/*
 * Shows the list of loan lenders for the current student inside the loan module's tab pager.
 * Inflating the view calls bindView, which looks up the views, creates a session and starts
 * loadInstruction. That method hides the list, its container and the apply button, then requests
 * the lenders with the session's token and student id. A 200 reply with a lender list reveals the
 * views and fills the RecyclerView through ApplyLoanAdapter, while a 401 reply passes the parsed
 * error to Constant.getToken with the session. The session and progress dialog are static, so
 * every instance of this fragment shares them.
 */
package com.galnevo.converge.activity.LoanModule.ApplyLoan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.ApplyLoan.adapter_model_applyLoan.ApplyLoanAdapter;
import com.galnevo.converge.activity.LoanModule.ApplyLoan.adapter_model_applyLoan.ApplyLoanModel;
import com.galnevo.converge.activity.LoanModule.MainActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyLoanFragment extends Fragment {
    /**
     * This is static, so it refers to the button from the most recently bound view until that view is destroyed.
     */
    public static Button applyLoan;
    static String moduleId="";

    RelativeLayout relativeLayout;
    Context context;

    public ApplyLoanFragment() {
    }
    /**
     * Keeps the given context in a field; newInstance uses this constructor.
     */
    public ApplyLoanFragment(Context context) {
        this.context=context;
    }
    /**
     * Builds the fragment with the tab position stored under "section_number" in its arguments.
     */
    public static ApplyLoanFragment newInstance(int position, Context context) {
        ApplyLoanFragment fragment = new ApplyLoanFragment(context);
        Bundle args = new Bundle();
        args.putInt("section_number", position  );
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second, container, false);

        bindView(view);
        return view;
    }

    List<ApplyLoanModel> dataModelArrayList;

    RecyclerView rv_instruction;
    ApplyLoanAdapter instructionAdapter;

    /**
     * Any exception from the lookups or from starting the request is logged rather than thrown, so
     * onCreateView still returns the view.
     */
    private void bindView(View view) {
        try {
            relativeLayout=view.findViewById(R.id.relativeLayout);
            applyLoan=view.findViewById(R.id.applyLoan);
            rv_instruction = view.findViewById(R.id.applyLoanList);
            dataModelArrayList = new ArrayList<>();

            // Replaces the static session shared by all instances; loadInstruction reads the token
            // and student id from it.
            session=new SessionManagement(getContext());

            loadInstruction();
        }catch (Exception e){
            Constant.log("LoanModule: ",e.getMessage());
        }


    }

    private void loadInstruction() {
        try {
            // All three views stay hidden unless a 200 response with a non-null lender list
            // arrives, so an error status, a network failure or a null list leaves the screen
            // blank.
            rv_instruction.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
            applyLoan.setVisibility(View.GONE);
            // The callback runs later, and this local keeps the button from this bind, so it is
            // unaffected if another instance reassigns the static field or onDestroyView clears
            // it.
            final Button applyLoanButton = applyLoan;

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ApplyLoanModel> call = apiInterface.getLenders(session.getTokenId(), session.getStudentId());
            call.enqueue(new Callback<ApplyLoanModel>() {
                @Override
                public void onResponse(@NonNull Call<ApplyLoanModel> call, @NonNull Response<ApplyLoanModel> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.log("response", new Gson().toJson(response.body()));

                    int errorCode = response.code();
                    // A 401 never enters the 200 branch below, so the views stay hidden after the
                    // token handling.
                    if (errorCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (errorCode == 200) {

                        // A 200 whose lender list is null leaves everything hidden and no adapter
                        // set.
                        if (response.body().getLoanLenders() != null) {
                            dataModelArrayList = response.body().getLoanLenders();
                            Constant.log("TAG", "Data from Server: " + response.body().getLoanLenders().size());
                            rv_instruction.setVisibility(View.VISIBLE);
                            relativeLayout.setVisibility(View.VISIBLE);
                            applyLoanButton.setVisibility(View.VISIBLE);
                            dataModelArrayList = response.body().getLoanLenders();
                            // start every lender unchecked
                            for (int i = 0; i < dataModelArrayList.size(); i++) {
                                dataModelArrayList.get(i).setSetChecked("false");
                            }
                            // The adapter receives the list with every flag reset to "false" and
                            // the static module id from MainActivity; each successful load sets a
                            // fresh adapter, layout manager and animator.
                            instructionAdapter = new ApplyLoanAdapter(getActivity(), dataModelArrayList, MainActivity.moduleID_loan);
                            rv_instruction.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_instruction.setItemAnimator(new DefaultItemAnimator());
                            rv_instruction.setAdapter(instructionAdapter);
                            rv_instruction.invalidate();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ApplyLoanModel> call, @NonNull Throwable t) {
                    // On a network failure nothing is revealed; the views keep the hidden state
                    // set before the request.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }


    static SessionManagement session;
    static Dialog mProgressDialog;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Clears the static button only when it still points at this view's button, so destroying
        // an older view does not wipe a reference set by a newer bind.
        if (getView() != null && applyLoan == getView().findViewById(R.id.applyLoan)) {
            applyLoan = null;
        }
        super.onDestroyView();
    }


}
