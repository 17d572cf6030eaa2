/*
 * Shows a loan application screen with four sections, each opening its own activity when tapped,
 * and marks each section with a tick icon whose tint comes from completion flags sent by the
 * server. bindView runs from both onStart and onResume: it looks the widgets up in the hosting
 * activity's layout, reattaches the click listeners and then calls getTickMarks, so the ticks are
 * fetched again whenever the screen comes back. getTickMarks queues an asynchronous request, and
 * its callback writes into the view fields that bindView filled. The context and the header are
 * static fields, set by the constructor or newInstance and shared by every instance.
 */
package com.galnevo.converge.activity.LoanModule.MyApplication;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.MainActivity;
import com.galnevo.converge.activity.LoanModule.PersonalDetails.PersonalDetails;
import com.galnevo.converge.activity.LoanModule.Questionnaire.Questionnaire_Loan;
import com.galnevo.converge.activity.LoanModule.TestDetails.TestDetails;
import com.galnevo.converge.activity.LoanModule.UniversityDetails.UniversityDetails;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyApplication extends Fragment {
    RelativeLayout rl_PersonalDetails, rl_universityDetails, rl_TestDetails, rl_Questionanaire;
    ScrollView scroll_layout;
    @SuppressLint("StaticFieldLeak")
    public static TextView txtheader;
   /**
    * Static, so every instance uses the value from the most recent constructor or newInstance
    * call; getTickMarks builds its session and reads its tint colours from this context.
    */
   @SuppressLint("StaticFieldLeak")
    public static Context context;
    ImageView ivPersonalDetails, iv_uniDetails,iv_questionnaire, iv_testDetails;

    /**
     * Stores the context and header in the static fields, replacing whatever an earlier instance
     * stored there.
     */
    public MyApplication(Context cont, TextView header) {
        context = cont;
        txtheader = header;
    }

    /**
     * The no-argument constructor, which Android uses when it recreates a fragment, leaves the
     * static fields as they were, so such an instance depends on values set earlier.
     */
    public MyApplication() {
    }
    /**
     * The static fields are set both by the constructor and again here; the section number is only
     * stored in the arguments bundle under "section_number".
     */
    public static MyApplication newInstance(int sectionNumber, Context cont, TextView header) {
        MyApplication fragment = new MyApplication(cont, header);
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        context = cont;
        txtheader = header;
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // No widgets are looked up on this view; bindView finds them through the activity instead,
        // so they can be found only once this view is attached to the activity's view tree.
        View rootView = inflater.inflate(R.layout.fragment_third, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onResume also calls bindView, so a normal start runs it twice and sends two tick
        // requests.
        bindView();
    }

    private void bindView() {
        // A failed lookup, for example when getActivity() returns null, is only logged and the
        // method carries on; the steps below then use whatever the fields already hold.
        try {
            rl_TestDetails = getActivity().findViewById(R.id.rl_TestDetails);
            rl_Questionanaire = getActivity().findViewById(R.id.rl_Questionanaire);
            rl_universityDetails = getActivity().findViewById(R.id.rl_universityDetails);
            rl_PersonalDetails = getActivity().findViewById(R.id.rl_PersonalDetails);
            scroll_layout = getActivity().findViewById(R.id.scroll_layout);
            ivPersonalDetails = getActivity().findViewById(R.id.ivPersonalDetails);
            iv_testDetails = getActivity().findViewById(R.id.ivBackgroundInformation);
            iv_uniDetails = getActivity().findViewById(R.id.iv_uniDetails);
            iv_questionnaire = getActivity().findViewById(R.id.iv_questionnaire);
            // Because any exception above skips this line, the scroll container is shown only
            // after every lookup has succeeded.
            scroll_layout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Constant.log("TAG: ", String.valueOf(e));
        }

        // A null section layout throws at its setOnClickListener call, and the catch ends this
        // block there, so the listeners after it are not attached; getTickMarks still runs.
        try {
            rl_PersonalDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), PersonalDetails.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            rl_universityDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), UniversityDetails.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
            });

            rl_Questionanaire.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the other three sections, this intent is built from the static
                    // context and carries no extra flags.
                    Intent intent = new Intent(context, Questionnaire_Loan.class);
                    startActivity(intent);

                }
            });
            rl_TestDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), TestDetails.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
            });

        } catch (Exception e) {
            Log.e("ASA: ", String.valueOf(e));
        }
        getTickMarks();

    }

    private void getTickMarks() {
        try {
            // The session is captured by the callback below, which hands it to Constant.getToken
            // when the response code is 401.
            final SessionManagement session = new SessionManagement(context);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The request carries the token, the loan module id read from MainActivity's static
            // field and the student id; enqueue returns at once and the result arrives later in
            // onResponse or onFailure.
            Call<MyApplication_Model> call = apiService.getTickDetails(session.getTokenId(), MainActivity.moduleID_loan,session.getStudentId());
            call.enqueue(new Callback<MyApplication_Model>() {
                @Override
                public void onResponse(Call<MyApplication_Model> call, Response<MyApplication_Model> response) {
                    Constant.log("response", new Gson().toJson(response.body()));
                    int statusCode = response.code();
                    // A 401 passes the parsed error message to Constant.getToken; the ticks are
                    // not updated for that response, because only a 200 gets past the next check.
                    if ( statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        String errorMesg = error.getError();
                        Constant.getToken(session, errorMesg);
                    }
                    // Icons change only when the code is 200, the data object is present and the
                    // status string equals "true"; for any other response they keep their current
                    // state.
                    if (statusCode == 200 && response.body().getPersonalDetails_data() != null && response.body().getStatus().equals("true")) {
                        MyApplication_Model.PersonalDetails_DataMain dataMain = response.body().getPersonalDetails_data().getPersonalDetails_dataMain();
                        // "3" marks a section the server did not report
                        String is_completed = "3";
                        if (dataMain != null) {
                            is_completed = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().is_completed;
                        }
                        String isComplete_Uni = "3";
                        if (response.body().getPersonalDetails_data().getUniversity_details()!=null)
                            isComplete_Uni= response.body().getPersonalDetails_data().getUniversity_details().is_completed;
                        String is_complete_questionnaire = "3";
                        if (response.body().getPersonalDetails_data().getQuestionnaire_details()!=null)
                            is_complete_questionnaire=response.body().getPersonalDetails_data().getQuestionnaire_details().is_completed;
                        String is_complete_test = "3";
                        if (response.body().getPersonalDetails_data().getTest_details()!=null)
                            is_complete_test=response.body().getPersonalDetails_data().getTest_details().is_completed;
                        // Each flag maps to an icon: "1" gives the img_greean tint, "0" gives the
                        // img_back tint, and any other value hides the icon; for example, a
                        // response without university_details leaves isComplete_Uni at "3", so
                        // iv_uniDetails goes GONE. A section whose is_completed is null makes
                        // equals throw, and the catch logs it, so the icons after it in this block
                        // keep their previous state.
                        try {
                        if (is_completed.equals("1")) {
                            ivPersonalDetails.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor((R.color.img_greean))));
                            ivPersonalDetails.setVisibility(View.VISIBLE);
                        }
                        else if (is_completed.equals("0")) {
                            ivPersonalDetails.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor((R.color.img_back))));
                            ivPersonalDetails.setVisibility(View.VISIBLE);
                        }else  ivPersonalDetails.setVisibility(View.GONE);

                        if (isComplete_Uni.equals("1")) {
                            iv_uniDetails.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor((R.color.img_greean))));
                            iv_uniDetails.setVisibility(View.VISIBLE);
                        }
                        else if (isComplete_Uni.equals("0")) {
                            iv_uniDetails.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor((R.color.img_back))));
                            iv_uniDetails.setVisibility(View.VISIBLE);
                        }else  iv_uniDetails.setVisibility(View.GONE);

                        // The questionnaire has no "0" case, so a "0" here hides its icon instead
                        // of tinting it.
                        if (is_complete_questionnaire.equals("1")) {
                            iv_questionnaire.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor((R.color.img_greean))));
                            iv_questionnaire.setVisibility(View.VISIBLE);
                        } else  iv_questionnaire.setVisibility(View.GONE);

                        if (is_complete_test.equals("1")) {
                            iv_testDetails.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor((R.color.img_greean))));
                            iv_testDetails.setVisibility(View.VISIBLE);
                        }
                        else if (is_complete_test.equals("0")) {
                            iv_testDetails.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor((R.color.img_back))));
                            iv_testDetails.setVisibility(View.VISIBLE);
                        }else  iv_testDetails.setVisibility(View.GONE);
                        }catch (Exception e) {
                            Log.e("ASA: ", String.valueOf(e));
                        }


                    }

                }

                // On a network or parsing failure the error is only logged and the icons stay as
                // they were.
                @Override
                public void onFailure(Call<MyApplication_Model> call, Throwable t) {
                    Constant.log("API Error", t.toString());

                }
            });
        } catch (Exception e) {
            Log.e("ASA: ", String.valueOf(e));
        }
    }

    /**
     * Shows a success dialog with its sub text and both button labels filled in; each button and
     * the close icon only dismiss it.
     */
    private void openDialog(Context context, String headingText, String subText, String okBtnText, String submitText) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With back presses and outside taps unable to close the dialog, the three handlers below
        // are the only ways to dismiss it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_application_success);
        // Makes the dialog window span the full width while its height follows the content.
        dialog.getWindow().
                setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final Button btn_submit = dialog.findViewById(R.id.btn_submit);
        final Button ok_btn = dialog.findViewById(R.id.btn_ok);
        final ImageView imgClose = dialog.findViewById(R.id.img_close);
        final TextView subText_Id = dialog.findViewById(R.id.sub_text);
        subText_Id.setText(subText);
        btn_submit.setText(submitText);
        ok_btn.setText(okBtnText);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding again on each resume fetches the ticks again, so a section completed in one of
        // the launched activities is shown when the user returns.
        bindView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared header only when it belongs to this fragment's activity, so a header
        // set for another activity is kept; the static context is left as it is.
        if (txtheader != null && txtheader.getContext() == getActivity()) {
            txtheader = null;
        }
    }
}
