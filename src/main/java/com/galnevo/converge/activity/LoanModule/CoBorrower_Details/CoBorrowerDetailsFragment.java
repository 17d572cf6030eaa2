/*
 * Shows the co-borrowers of the current session's student as a list and gives a button for adding
 * a new one. Each time the fragment starts, it finds its views through the host activity, rebinds
 * the add button and asks the server for the list asynchronously. The add button clears two
 * preference markers and opens PersonalDetails with empty ids. The callback reacts only to 401,
 * which goes to token handling, and 200, which either shows the empty placeholder or builds a
 * fresh adapter over the returned list.
 */
package com.galnevo.converge.activity.LoanModule.CoBorrower_Details;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.CoBorrower_Details.PersonalDetails.PersonalDetails;
import com.galnevo.converge.activity.LoanModule.CoBorrower_Details.adapter_model_coborrower.CoBorrowerAdapter;
import com.galnevo.converge.activity.LoanModule.CoBorrower_Details.adapter_model_coborrower.CoBorrowerModel;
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

public class CoBorrowerDetailsFragment extends Fragment {
    Context context;
    RecyclerView recyclerView;
    CoBorrowerAdapter instructionAdapter;
    List<CoBorrowerModel> dataModelArrayList;
    /**
     * Static, so every instance shares these; each bindView call replaces session with one built
     * from the current context.
     */
    static SessionManagement session;
    static Dialog mProgressDialog;
    ImageView co_fab;
    RelativeLayout noData1;

    public CoBorrowerDetailsFragment() {
    }

    /**
     * The stored context is the one FragmentAdapterCoBorrower passes in; the no-argument
     * constructor leaves it null.
     */
    public CoBorrowerDetailsFragment(Context context) {
        this.context = context;
    }

    /**
     * Builds a fragment whose arguments carry the number under "section_number", so newInstance(3,
     * ctx) yields arguments holding section_number=3.
     */
    public static CoBorrowerDetailsFragment newInstance(int sectionNumber, Context context) {
        CoBorrowerDetailsFragment fragment = new CoBorrowerDetailsFragment(context);
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coborrower_details, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding here rather than in onCreateView means the list is fetched again every time the
        // fragment restarts, such as after returning from PersonalDetails.
        bindView();
    }

    private void bindView() {
        // Any exception while finding views or wiring the button is only logged, and when that
        // happens the list load that follows is skipped.
        try {
            // Lookups go through the activity's whole view tree, so these ids must not clash with
            // other views in that activity.
            recyclerView = getActivity().findViewById(R.id.coborrowerList);
            co_fab = getActivity().findViewById(R.id.co_fab);
            noData1 = getActivity().findViewById(R.id.noData1);
            co_fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets both markers to "-" before the form opens, so a new co-borrower does
                    // not start from values an earlier entry left behind.
                    SharedPreferences.Editor editor = getContext().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
                    editor.putString("incomeSource_Check", "-");
                    editor.putString("cobo_id", "-");
                    editor.apply();
                    Intent intent = new Intent(getContext(), PersonalDetails.class);
                    // Empty strings in all three extras mark a new co-borrower; PersonalDetails
                    // reads exactly these keys and passes them on to its tab pages.
                    intent.putExtra("id", "");
                    intent.putExtra("co_borrower_id", "");
                    intent.putExtra("income_source", "");
                    // Needed because the start call goes through getContext() rather than directly
                    // through the activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);

                }
            });
            // Reset on each start; the list that is shown comes from the response instead.
            dataModelArrayList = new ArrayList<>();
            session = new SessionManagement(getContext());
            loadListOfCoBorrowers();
        } catch (Exception e) {
            Log.e("ASA: ",String.valueOf(e));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadListOfCoBorrowers() {
        try {

            // The token and student id are read from the session on every call, so a token
            // refreshed after a 401 is used by the next load.
            ApiClient.getClient()
                    .create(ApiInterface.class).getListOfCoBorrowers(session.getTokenId(), session.getStudentId())
                    .enqueue(new Callback<CoBorrowerModel>() {
                        @Override
                        public void onResponse(Call<CoBorrowerModel> call, Response<CoBorrowerModel> response) {
                            Constant.log("response", new Gson().toJson(response.body()));
                            int statusCode = response.code();
                            // On 401 the parsed error goes to Constant.getToken with the session,
                            // and the list is not refreshed by this response.
                            if (statusCode == 401) {
                                ErrorResponse error = ErrorUtils.parseError(response);
                                Constant.getToken(session, error.getError());
                            }
                            // Only a 200 response changes the views; any other status leaves
                            // whatever was shown before.
                            if (statusCode == 200) {
                                if (response.body().getGetListOfCoBorrowers() != null) {
                                    // The status arrives as a string, so "false" is compared as
                                    // text; any other value shows the list.
                                    if (response.body().getStatus().equals("false")) {
                                        noData1.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        noData1.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        // A new adapter is built on every successful load, tagged
                                        // with the loan module id that MainActivity holds
                                        // statically.
                                        instructionAdapter = new CoBorrowerAdapter(getActivity(), response.body().getGetListOfCoBorrowers(), MainActivity.moduleID_loan);
                                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                                        recyclerView.setAdapter(instructionAdapter);
                                        recyclerView.invalidate();
                                    }
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<CoBorrowerModel> call, Throwable t) {
                            // Failures are only logged, and the views keep their previous state.
                            Constant.log("API Error", t.toString());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
