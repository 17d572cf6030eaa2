/*
 * Shows one student's payments: a list of payment entries and three amount labels for balance,
 * paid and total. newInstance stores the session statically, and stores the id both statically and
 * in the fragment's arguments. onCreateView finds the list and the labels and calls loadData. On a
 * 200 response the callback binds a TaskGridStudentPaymentAdapter over getData().getPaymentlist()
 * and writes each amount with a rupee sign in front. A 401 hands the parsed error to
 * Constant.getToken, and a failed call is only logged.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.TaskGridStudentPaymentAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.TaskGridStudentPayment;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskGridStudentPaymentFragment extends Fragment {

    static SessionManagement session;
    /**
     * Shows the payment entries from the response.
     */
    RecyclerView rv_videos;
    TextView txt_balance, txt_paid, txt_total;
    /**
     * Fallback id for loadData; because it is static, it holds the id from the most recent
     * newInstance call on any instance.
     */
    static String StudentId = "";

    /**
     * The session is stored statically, not in the arguments, so a recreated fragment reads
     * whatever it holds at that time. The id is also kept in the fragment's arguments.
     */
    public static TaskGridStudentPaymentFragment newInstance(SessionManagement sessionManagement,String id) {

        TaskGridStudentPaymentFragment fragment = new TaskGridStudentPaymentFragment();
        session = sessionManagement;
        StudentId = id;
        Bundle args = new Bundle();
        // This key must match the literal that loadData reads back.
        args.putString("student_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_taskgrid_payment, container, false);

        rv_videos = (RecyclerView) rootview.findViewById(R.id.rv_videos);
        txt_balance = rootview.findViewById(R.id.txt_balance);
        txt_total = rootview.findViewById(R.id.txt_total);
        txt_paid = rootview.findViewById(R.id.txt_paid);
        // All four views are found before this call, because the callback writes to these fields.
        loadData();
        return rootview;
    }


    void loadData() {

        try {

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            // Arguments take priority; with no arguments, or no value under "student_id", the
            // static StudentId is used.
            String studentId = getArguments() != null ? getArguments().getString("student_id", StudentId) : StudentId;

            Call<TaskGridStudentPayment> call = apiService.loadTaskGridStudentPayment(session.getTokenId(),studentId);

            call.enqueue(new Callback<TaskGridStudentPayment>() {
                @Override
                public void onResponse(Call<TaskGridStudentPayment> call, Response<TaskGridStudentPayment> response) {

                    int sts = response.code();

                    // On 401 the error body is parsed and its text is handed with the session to
                    // Constant.getToken; no view is changed for this response.
                    if (sts == 401) {

                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }


                    // Only a 200 response updates the views; other statuses leave the list and the
                    // labels as they are.
                    if (sts == 200) {


                        try {

                            // A null body or data throws here and stops only this block; the
                            // amount labels below are still attempted.
                            TaskGridStudentPaymentAdapter videoWatchedAdapter = new TaskGridStudentPaymentAdapter(getActivity(), response.body().getData().getPaymentlist() );
                            rv_videos.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_videos.setAdapter(videoWatchedAdapter);
                            rv_videos.invalidate();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Each label is set in its own try block, so a failure on one amount
                        // leaves the other two to be filled.
                        try {
                            // The amount is joined to the rupee prefix by string concatenation, so
                            // a value of 250 shows as "₹ 250".
                            txt_balance.setText("₹ " + response.body().getData().getBalanceAmount() );
                        }catch (Exception e){
                            e.printStackTrace();

                        }

                        try {
                            txt_paid.setText("₹ " + response.body().getData().getPaidAmount() );
                        }catch (Exception e){
                            e.printStackTrace();

                        }


                        try {
                            txt_total.setText("₹ " + response.body().getData().getTotalAmount() );

                        }catch (Exception e){
                            e.printStackTrace();

                        }


                    }


                }

                @Override
                public void onFailure(Call<TaskGridStudentPayment> call, Throwable t) {
                    // A failed call is only logged; the list and labels keep their earlier
                    // content.
                    Constant.log("API Error", t.toString());

                }
            });


        } catch (Exception e) {
            // Covers errors while building the call, such as a null session, in which case no
            // request is sent.
            e.printStackTrace();
        }


    }
}
