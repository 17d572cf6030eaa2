/*
 * Shows an emergency-contact form (name, relationship, phone number with a country-code picker,
 * email), fills it in from a static ContactDetailsForm, and sends it as a JSON string to the
 * Contactinfo endpoint. newInstance puts the session and form into static fields, and onCreateView
 * and sendPersonalInfo read them from there, so newInstance must run first. onCreateView binds the
 * views and wires two buttons: the draft button always submits with a computed is_completed flag,
 * while the next button submits with "1" only after every check passes. Both routes end in
 * sendPersonalInfo, whose callback hides the progress dialog and shows a toast; a completed
 * submission also closes the host activity.
 */
package com.galnevo.converge.fragment.UniConnect;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.galnevo.converge.util.RelativeRadioGroup;
import com.galnevo.converge.util.SessionManagement;
import com.hbb20.CountryCodePicker;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmergencyContactDetailsFragment extends Fragment {

    private final String TAG = EmergencyContactDetailsFragment.class.getSimpleName();
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Static, so every instance shares the session and form last passed to newInstance;
     * sendPersonalInfo reads the token and student id from this session.
     */
    private static SessionManagement session;
    private static ApplicationDetails.ContactDetailsForm contactDetailsForm;

    public ArrayAdapter<String> stateadapter;
    public ArrayAdapter<String> cityadapter;
    public ArrayAdapter<String> countryadapter;
    EditText et_contact_name, et_Relationship, et_Contact, et_Email,
            btn_applicationyear;
    CountryCodePicker cpp;
    TextView errorInterested, errorwork, errorhighedu, error_pursue;
    TextView txt_fname, txt_Relationship, txt_Contact, txt_Email;
    /**
     * The contact error label's layout text, saved before anything replaces it, so saveprofile can
     * restore it after the India-specific message has been shown.
     */
    CharSequence txt_Contact_text;
    ArrayAdapter fieldofstudy;
    RelativeRadioGroup rb_work;
    Button btn_savedarft, btn_next;
    private Spinner sp_gender;
    Dialog mProgressDialog;

    /**
     * Only the section number goes into the arguments Bundle; the session and form go into the
     * static fields, so a fragment built any other way sees whatever those fields last held.
     */
    public static EmergencyContactDetailsFragment newInstance(int sectionNumber,
                                                              SessionManagement sessionManagements,
                                                              ApplicationDetails.ContactDetailsForm contactDetailsForms) {
        EmergencyContactDetailsFragment fragment = new EmergencyContactDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = sessionManagements;
        contactDetailsForm = contactDetailsForms;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // Keeps the soft keyboard hidden when the form first appears.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        final View rootView = inflater.inflate(
                R.layout.fragment_emergency_contact, container, false);

        et_contact_name = (EditText) rootView.findViewById(R.id.et_contact_name);
        et_Relationship = (EditText) rootView.findViewById(R.id.et_Relationship);
        et_Contact = (EditText) rootView.findViewById(R.id.et_Contact);
        et_Email = (EditText) rootView.findViewById(R.id.et_Email);
        et_Relationship = (EditText) rootView.findViewById(R.id.et_Relationship);
        cpp = (CountryCodePicker) rootView.findViewById(R.id.cpp);
        txt_fname = (TextView) rootView.findViewById(R.id.txt_fname);
        txt_Relationship = (TextView) rootView.findViewById(R.id.txt_Relationship);
        txt_Contact = (TextView) rootView.findViewById(R.id.txt_Contact);
        txt_Contact_text = txt_Contact.getText();
        txt_Email = (TextView) rootView.findViewById(R.id.txt_Email);
        btn_savedarft = (Button) rootView.findViewById(R.id.btn_savedarft);
        btn_next = (Button) rootView.findViewById(R.id.btn_next);

        cpp = (CountryCodePicker) rootView.findViewById(R.id.cpp);

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveprofile(rootView);
            }
        });

        btn_savedarft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save_savedarft(rootView);
            }
        });

        // Prefill happens only when a form was supplied; otherwise every field starts empty.
        if (contactDetailsForm != null) {
            setcontactDetailsForm();
        }
        return rootView;
    }

    private void setcontactDetailsForm() {
        et_Contact.setText(contactDetailsForm.getContactNo());
        et_Relationship.setText(contactDetailsForm.getApplicantRelationship());
        et_contact_name.setText(contactDetailsForm.getContactName());
        et_Email.setText(contactDetailsForm.getContactEmailid());
        // The phone code is stored as a string, so a null or non-numeric value makes parseInt
        // throw. The catch lets the picker keep its current country while the text fields stay
        // filled.
        try {
            cpp.setCountryForPhoneCode(Integer.parseInt(contactDetailsForm.getContactPhoneCode()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides every error label and never shows one, so an incomplete draft is still submitted, just
     * with a lower completion flag.
     */
    void save_savedarft(View parent_view) {

        txt_fname.setVisibility(View.GONE);
        txt_Relationship.setVisibility(View.GONE);
        txt_Contact.setVisibility(View.GONE);
        txt_Email.setVisibility(View.GONE);

        String strfname = et_contact_name.getText().toString().trim();
        String strlname = et_Relationship.getText().toString().trim();
        String stremail = et_Contact.getText().toString().trim();
        String strphone = et_Email.getText().toString().trim();

        // A draft is sent even when every field is empty; it is marked "1" only when all four
        // fields are non-empty and an Indian number is valid, otherwise "0".
        String isCompleted = "0";

        // The name check sets the starting value, and each later check can only lower it to "0".
        // For example, name "A" with an empty relationship gives "0" even though the number and
        // email are filled.
        if (TextUtils.isEmpty(strfname)) {
            isCompleted = "0";
        } else {
            isCompleted = "1";
        }

        if (TextUtils.isEmpty(strlname)) {
            isCompleted = "0";

        }

        // stremail holds et_Contact's text, which is the phone number. Only country code 91 adds a
        // format check; any other code accepts any non-empty number.
        if (TextUtils.isEmpty(stremail) || (cpp.getSelectedCountryCode().equalsIgnoreCase("91")
                && !Constant.isIndianNumberValid(stremail))) {
            isCompleted = "0";
        }

        if (TextUtils.isEmpty(strphone)) {
            isCompleted = "0";
        }

        sendPersonalInfo(strfname, strlname, stremail, strphone, isCompleted);

    }

    /**
     * Checks every field before deciding, so all missing-field labels appear at once instead of
     * stopping at the first.
     */
    void saveprofile(View parent_view) {

        txt_fname.setVisibility(View.GONE);
        txt_Relationship.setVisibility(View.GONE);
        txt_Contact.setVisibility(View.GONE);
        txt_Email.setVisibility(View.GONE);

        boolean error_found = false;

        String strfname = et_contact_name.getText().toString().trim();
        String strlname = et_Relationship.getText().toString().trim();
        String stremail = et_Contact.getText().toString().trim();
        String strphone = et_Email.getText().toString().trim();

        if (TextUtils.isEmpty(strfname)) {
            txt_fname.setVisibility(View.VISIBLE);
            error_found = true;
        }

        if (TextUtils.isEmpty(strlname)) {
            txt_Relationship.setVisibility(View.VISIBLE);
            error_found = true;

        }

        if (TextUtils.isEmpty(strphone)) {
            txt_Email.setVisibility(View.VISIBLE);
            error_found = true;
        }

        // One label carries two messages: the saved layout text when the number is empty, and the
        // India-specific text when code 91 is selected and the number fails validation.
        if (TextUtils.isEmpty(stremail)) {
            txt_Contact.setText(txt_Contact_text);
            txt_Contact.setVisibility(View.VISIBLE);
            error_found = true;
        } else if (cpp.getSelectedCountryCode().equalsIgnoreCase("91")) {
            if (!Constant.isIndianNumberValid(stremail)) {
                txt_Contact.setText(getString(R.string.error_mobile_invalid_india));
                txt_Contact.setVisibility(View.VISIBLE);
                error_found = true;
            }
        }

        // Reaching here with no errors is the only way this path submits, and it always marks the
        // record complete.
        if (!error_found)
            sendPersonalInfo(strfname, strlname, stremail, strphone, "1");

    }

    /**
     * The picker's code is written to both contact_phone_code and contact_country_code. The third
     * argument (the number field's text) goes to contact_no and the fourth (the email field's
     * text) to contact_emailid. A JSON put failure is only logged, and the request is still sent
     * with whatever keys were added.
     */
    void sendPersonalInfo(String name, String lname, String stremail, String strphone, String isCompleted) {
        try {

            JSONObject json = new JSONObject();
            try {
                json.put("contact_name", name);
                json.put("applicant_relationship", lname);
                json.put("contact_phone_code", cpp.getSelectedCountryCode());
                json.put("contact_country_code", cpp.getSelectedCountryCode());
                json.put("contact_no", stremail);
                json.put("contact_emailid", strphone);
                json.put("is_completed", isCompleted);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The dialog is shown before the request is queued, and each branch of the callback
            // and the outer catch hides it again.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiClient.getClient().create(ApiInterface.class)
                    .Contactinfo(session.getTokenId(), session.getStudentId(),
                            json.toString()).enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {

                    int statusCode = response.code();
                    // A 401 passes the server's error and the session to Constant.getToken. The
                    // request is not resent here, and because 401 is not 200, the else branch then
                    // just hides the dialog.
                    if (statusCode == 401) {
                        ErrorResponse responsebody = ErrorUtils.parseError(response);
                        Constant.getToken(session, responsebody.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // The body's status is a string compared without regard to case; any
                            // value other than "true" ends with the dialog hidden and no message.
                            // isCompleted is captured from the call, so only a "1" submission
                            // shows the server's message and finishes the activity, while a draft
                            // shows a fixed toast and leaves the user on the form.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                if (isCompleted.equalsIgnoreCase("1")) {
                                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    getActivity().finish();
                                } else {
                                    Toast.makeText(getActivity(), "Saved Successfully", Toast.LENGTH_LONG).show();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        // Any status other than 200, including 401 after the token step, only
                        // hides the dialog and shows the user nothing.
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Sets ProfileActivity's static change flags to true. It does not read this form's fields or
     * submit anything.
     */
    public void enableSubmit() {
        ProfileActivity.isEducationChanged = true;
        ProfileActivity.isChangedProfile = true;
    }

}
