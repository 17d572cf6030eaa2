/*
 * Shows a four-question yes/no background form as radio groups, fills it from a previously loaded
 * answer set, and posts the answers to the server as a JSON string. `newInstance` stores the
 * session and the loaded form in static fields, and `onCreateView` and `sendPersonalInfo` later
 * read them, so `newInstance` must run before the view is created. Each group's check listener
 * copies the chosen button's label into a string field. The two buttons post those strings through
 * `sendPersonalInfo`. Next only posts when every group is answered and marks the form complete.
 * Save draft always posts, flagging completeness by whether all four are answered.
 */
package com.galnevo.converge.fragment.UniConnect;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.ProfileActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.unidirect.ApplicationDetails;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BackgroundInformationFragment extends Fragment {

    private final String TAG = BackgroundInformationFragment.class.getSimpleName();
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Static, so every instance shares the session and loaded form most recently passed to
     * `newInstance`.
     */
    private static SessionManagement session;
    private static  ApplicationDetails.BackgroundInformationForm response;

    /**
     * Each holds the label text of the checked button in its group, or null until a button is
     * checked by the user or by `setProfileData`.
     */
    String applicant_applied, visa_refusal, convicted_criminal_offence, serious_medical_condition;

    RadioGroup rg_applicant_applied, rg_visa_refusal, rg_convicted_criminal_offence, rg_serious_medical_condition;
    Button btn_next,btn_savedarft;
    Dialog mProgressDialog;
    TextView errorInterested,errorhighedu,error_pursue,errorwork,txt_applicant_applied,txt_visa_refusal,txt_serious_medical_condition,txt_convicted_criminal_offence;

    /**
     * Only the index goes into the fragment arguments; the session and form go into the static
     * fields, so the last call wins for every instance.
     */
    public static BackgroundInformationFragment newInstance(int index, SessionManagement mSession, ApplicationDetails.BackgroundInformationForm response) {
        BackgroundInformationFragment fragment = new BackgroundInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        session = mSession;
        BackgroundInformationFragment.response = response;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Keeps the soft keyboard hidden while this screen is shown, since it only has radio
        // groups.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        View root = inflater.inflate(R.layout.fragment_background_information, container, false);

        rg_applicant_applied = (RadioGroup) root.findViewById(R.id.rg_applicant_applied);
        rg_visa_refusal = (RadioGroup) root.findViewById(R.id.rg_visa_refusal);
        rg_convicted_criminal_offence = (RadioGroup) root.findViewById(R.id.rg_convicted_criminal_offence);
        rg_serious_medical_condition = (RadioGroup) root.findViewById(R.id.rg_serious_medical_condition);
        btn_next = (Button) root.findViewById(R.id.btn_next);
        btn_savedarft = (Button) root.findViewById(R.id.btn_savedarft);
        txt_applicant_applied = (TextView) root.findViewById(R.id.txt_applicant_applied);
        txt_visa_refusal = (TextView) root.findViewById(R.id.txt_visa_refusal);
        txt_serious_medical_condition = (TextView) root.findViewById(R.id.txt_serious_medical_condition);
        txt_convicted_criminal_offence = (TextView) root.findViewById(R.id.txt_convicted_criminal_offence);

        // Each listener stores the checked button's label, so the value posted is whatever text
        // the layout gives that button rather than a fixed code.
        rg_applicant_applied.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = group.findViewById(checkedId);
                applicant_applied = radioButton.getText().toString();
            }
        });

        rg_convicted_criminal_offence.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = group.findViewById(checkedId);
                convicted_criminal_offence = radioButton.getText().toString();
            }
        });

        rg_serious_medical_condition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = group.findViewById(checkedId);
                serious_medical_condition = radioButton.getText().toString();
            }
        });

        rg_visa_refusal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = group.findViewById(checkedId);
                visa_refusal = radioButton.getText().toString();
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hide all error labels first so that, after this click, only the groups still
                // unanswered show an error.
                txt_applicant_applied.setVisibility(View.GONE);
                txt_visa_refusal.setVisibility(View.GONE);
                txt_serious_medical_condition.setVisibility(View.GONE);
                txt_convicted_criminal_offence.setVisibility(View.GONE);

                boolean isError = false;

                // -1 means the group has nothing checked; every group is tested even after a
                // failure, so the user sees all missing answers at once.
                if (rg_applicant_applied.getCheckedRadioButtonId() == -1) {
                    isError = true;
                    txt_applicant_applied.setVisibility(View.VISIBLE);
                }

                if (rg_visa_refusal.getCheckedRadioButtonId() == -1) {
                    isError = true;
                    txt_visa_refusal.setVisibility(View.VISIBLE);
                }

                if (rg_convicted_criminal_offence.getCheckedRadioButtonId() == -1) {
                    isError = true;
                    txt_convicted_criminal_offence.setVisibility(View.VISIBLE);
                }
                if (rg_serious_medical_condition.getCheckedRadioButtonId() == -1) {
                    isError = true;
                    txt_serious_medical_condition.setVisibility(View.VISIBLE);
                }

                // Reached only when all four groups are answered; "1" tells the server and
                // `sendPersonalInfo` that the form is complete.
                if(!isError){
                    String valid="1";
                    sendPersonalInfo(valid);
                }
            }
        });

        btn_savedarft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_applicant_applied.setVisibility(View.GONE);
                txt_visa_refusal.setVisibility(View.GONE);
                txt_serious_medical_condition.setVisibility(View.GONE);
                txt_convicted_criminal_offence.setVisibility(View.GONE);

                // Starts as complete and drops to "0" if any group is empty; for example, three
                // answered and one blank posts "0", while all four answered posts "1" and is then
                // handled exactly like Next.
                String valid="1";


                if(rg_applicant_applied.getCheckedRadioButtonId() == -1) {
                    valid=  "0";
                }

                if(rg_visa_refusal.getCheckedRadioButtonId() == -1) {
                    valid=  "0";
                }

                if(rg_convicted_criminal_offence.getCheckedRadioButtonId() == -1) {
                    valid=  "0";
                }

                if(rg_serious_medical_condition.getCheckedRadioButtonId() == -1) {
                    valid=  "0";
                }



                sendPersonalInfo(valid);
            }
        });

        // Runs after the listeners are attached: checking a child programmatically fires its
        // group's listener, so prefilled answers also populate the string fields and are resent
        // unchanged on save.
        setProfileData();


        return root;
    }

    /**
     * Maps each saved answer onto its group: "YES" in any case checks the first child, any other
     * non-null value checks the second. Each group has its own try, so a null value throws only
     * there, leaving that group unchecked while the others still load. A null form leaves
     * everything unchecked.
     */
    private void setProfileData() {

        if(response !=null){

            try {
                if(response.getApplicantApplied().equalsIgnoreCase("YES")){
                    RadioButton rj=(RadioButton)rg_applicant_applied.getChildAt(0);
                    rj.setChecked(true);
                }else if(response.getApplicantApplied().equalsIgnoreCase("NO")) {
                    RadioButton rj=(RadioButton)rg_applicant_applied.getChildAt(1);
                    rj.setChecked(true);
                }else{
                    RadioButton rj=(RadioButton)rg_applicant_applied.getChildAt(1);
                    rj.setChecked(true);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            try {
                if( response.getVisaRefusal().equalsIgnoreCase("YES")){
                    RadioButton rj=(RadioButton)rg_visa_refusal.getChildAt(0);
                    rj.setChecked(true);
                }else if(response.getVisaRefusal().equalsIgnoreCase("NO")) {
                    RadioButton rj=(RadioButton)rg_visa_refusal.getChildAt(1);
                    rj.setChecked(true);
                }else{
                    RadioButton rj=(RadioButton)rg_visa_refusal.getChildAt(1);
                    rj.setChecked(true);
                }

            }catch (Exception ex){
                ex.printStackTrace();
            }

            try {
                if( response.getConvictedCriminalOffence().equalsIgnoreCase("YES")){
                    RadioButton rj=(RadioButton)rg_convicted_criminal_offence.getChildAt(0);
                    rj.setChecked(true);
                }else if(response.getConvictedCriminalOffence().equalsIgnoreCase("NO")) {
                    RadioButton rj=(RadioButton)rg_convicted_criminal_offence.getChildAt(1);
                    rj.setChecked(true);
                }else{
                    RadioButton rj=(RadioButton)rg_convicted_criminal_offence.getChildAt(1);
                    rj.setChecked(true);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

            try {
                if( response.getSeriousMedicalCondition().equalsIgnoreCase("YES")){
                    RadioButton rj=(RadioButton)rg_serious_medical_condition.getChildAt(0);
                    rj.setChecked(true);
                }else if(response.getSeriousMedicalCondition().equalsIgnoreCase("NO")) {
                    RadioButton rj=(RadioButton)rg_serious_medical_condition.getChildAt(1);
                    rj.setChecked(true);
                }else{
                    RadioButton rj=(RadioButton)rg_serious_medical_condition.getChildAt(1);
                    rj.setChecked(true);
                }

            }catch (Exception ex){
                ex.printStackTrace();
            }

        }

    }


    /**
     * Posts the four answers plus the completion flag, using the token and student id from the
     * static session. `is_completed` also decides the success UI: "1" closes the activity,
     * anything else only shows a toast.
     */
    void sendPersonalInfo(String is_completed) {
        try {
            JSONObject body = new JSONObject();
            try {
                // `JSONObject.put` with a null value removes the key, so unanswered questions are
                // left out of the body rather than sent as null.
                body.put("applicant_applied", applicant_applied);
                body.put("visa_refusal", visa_refusal);
                body.put("convicted_criminal_offence", convicted_criminal_offence);
                body.put("serious_medical_condition", serious_medical_condition);
                body.put("is_completed", is_completed);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The dialog is shown before the request, and each response and failure path below
            // hides it again.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            Call<MSGStatuData> callconn = apiService.background_Information_form(session.getTokenId(),
                    session.getStudentId(), body.toString());

            callconn.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    // A 401 has its error body parsed and the message handed to
                    // `Constant.getToken` with the session. No retry happens here, and because 401
                    // is not 200 the else branch still hides the dialog.
                    if (statusCode == 401) {
                        ErrorResponse msg = ErrorUtils.parseError(response);
                        Constant.getToken(session, msg.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            String status = response.body().getStatus();

                            // The status is compared as the string "true", ignoring case; any
                            // other status just hides the dialog with no message.
                            if (status.equalsIgnoreCase("true")) {


                                // A complete submission shows the server's message and closes the
                                // host activity, while a draft keeps the screen open.
                                if(is_completed.equalsIgnoreCase("1")){
                                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    getActivity().finish();
                                }else{
                                    Toast.makeText(getActivity(), "Saved Successfully", Toast.LENGTH_LONG).show();
                                }




                            }
                        } catch (Exception e) {
                            // Any exception while reading the body or showing the toast is
                            // printed, and the dialog is still hidden.
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    // On a network failure the error is logged and the dialog hidden, but nothing
                    // is shown to the user.
                    Constant.hideProgressBar(mProgressDialog);
                }
            });

        } catch (Exception ex) {

            // Covers failures while building or enqueuing the call; the dialog is hidden only if
            // it was created.
            ex.printStackTrace();
            if (mProgressDialog != null) {
                Constant.hideProgressBar(mProgressDialog);
            }

        }
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Sets both `ProfileActivity` change flags to true; nothing in this class resets them.
     */
    public void enableSubmit() {
        ProfileActivity.isEducationChanged = true;
        ProfileActivity.isChangedProfile = true;
    }


}
