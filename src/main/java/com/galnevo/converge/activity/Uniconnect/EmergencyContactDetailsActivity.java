/*
 * Shows the emergency-contact section of an application form, filled from the server and saved
 * back to it. onCreate binds the four text fields, their error labels and a country-code picker,
 * then starts getPersonalInfoAll; its response fills the fields through setcontactDetailsForm.
 * Both buttons end in sendPersonalInfo. The draft button sends whatever is typed, with a
 * completion flag of "1" only if all four fields are non-empty. The next button first shows an
 * error label for each missing or invalid field and sends "1" only when there is none. A complete
 * save closes the screen; a draft save leaves it open.
 */
package com.galnevo.converge.activity.Uniconnect;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.unidirect.ApplicationDetails;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmergencyContactDetailsActivity extends BaseActivityNew {
    public static TextView title;
    TextView toolbar_title;
    ImageView img_back;
    public static TabLayout tabLayout;
    public static boolean isChangedProfile=false;
    public static boolean isEducationChanged=false;
    TextView txt_tag;
    Dialog mProgressDialog;
    public ArrayAdapter<String> countryadapter;
    public ArrayAdapter<String> stateadapter;
    public ArrayAdapter<String> cityadapter;
    EditText et_contact_name,et_Relationship,et_Contact,et_Email;
    CountryCodePicker cpp;
    TextView txt_Category;
    TextView txt_fname,txt_Relationship,txt_Contact,txt_Email;
    /**
     * Holds the contact label's layout text, read once in onCreate. saveprofile can swap in the
     * India-specific error, and this lets it put the "missing" message back later.
     */
    CharSequence txt_Contact_text;
    /**
     * Set only when the load response reports status true, and read only by setcontactDetailsForm,
     * so it stays null if the load fails.
     */
    ApplicationDetails.Data contactDetailsForm;
    String from="";
    String req_from="";
    String module_id="";
    Button btn_next,btn_savedarft;
    /**
     * Views are bound before getPersonalInfoAll is called because the response callback writes
     * straight into the text fields and the picker.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_contact_details);

        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title =  toolbar.findViewById(R.id.toolbar_title);
        img_back =  toolbar.findViewById(R.id.img_back);
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_icon));
        toolbar_title.setText("Emergency Contact Details");
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        et_contact_name = findViewById(R.id.et_contact_name);
        et_Relationship = findViewById(R.id.et_Relationship);
        et_Contact = findViewById(R.id.et_Contact);
        et_Email = findViewById(R.id.et_Email);
        et_Relationship = findViewById(R.id.et_Relationship);

        cpp = findViewById(R.id.cpp);


        txt_fname= findViewById(R.id.txt_fname);
        txt_Relationship= findViewById(R.id.txt_Relationship);
        txt_Contact= findViewById(R.id.txt_Contact);
        // Captured here, before any validation run can overwrite the label with the invalid-number
        // message.
        txt_Contact_text = txt_Contact.getText();
        txt_Email= findViewById(R.id.txt_Email);

        btn_savedarft= findViewById(R.id.btn_savedarft);
        btn_next= findViewById(R.id.btn_next);

        // The next button runs full validation before saving; the draft button below skips
        // validation and always sends.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveprofile();

            }
        });
        btn_savedarft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save_savedarft();

            }
        });
        // The request is asynchronous, so the fields show layout defaults until the response
        // arrives.
        getPersonalInfoAll();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item and the toolbar close icon both end in onBackPressed; every other item
        // goes to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void getPersonalInfoAll()
    {
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            // This screen always passes "0" as the last argument, while MyApplicationActivity
            // picks "0" or "1" from the user group.
            Call<ApplicationDetails> call = apiService.getapplicationDetails(session.getTokenId(), Constant.getUserIds(), session.getUserGroup(),"0");

            call.enqueue(new Callback<ApplicationDetails>() {
                @Override
                public void onResponse(Call<ApplicationDetails> call, Response<ApplicationDetails> response) {
                    int statusCode = response.code();
                    // A 401 hands the parsed error to Constant.getToken and is not retried;
                    // because 401 is not 200, the else branch below still hides the progress
                    // dialog.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            com.google.gson.Gson gson = new Gson();
                            Constant.log("TAG", gson.toJson(response.body()));
                            // The fields are filled only when the body's boolean status is true;
                            // otherwise they keep what the layout gave them. Any exception here,
                            // such as from a missing body, is printed and the dialog is hidden.
                            if (response.body().getStatus()) {
                                contactDetailsForm= response.body().getData();
                                setcontactDetailsForm();
                             }
                        } catch (Exception e) {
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
                public void onFailure(Call<ApplicationDetails> call, Throwable t) {
                    Constant.log("API Error", t.getMessage());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hides all error labels first so that stale messages from an earlier next-button run do not
     * stay on screen. No format check is made here. For example, name, relationship and contact
     * filled but email blank gives is_completed "0", and the request is still sent.
     */
    void save_savedarft()
    {
        txt_fname.setVisibility(View.GONE);
        txt_Relationship.setVisibility(View.GONE);
        txt_Contact.setVisibility(View.GONE);
        txt_Email.setVisibility(View.GONE);
        String contact_name = et_contact_name.getText().toString().trim();
        String Relationship = et_Relationship.getText().toString().trim();
        String Contact = et_Contact.getText().toString().trim();
        String Email = et_Email.getText().toString().trim();

        // Complete only when every field is filled in
        String is_completed="1";
        if(TextUtils.isEmpty(contact_name))
        {
            is_completed="0";
        }
        if(TextUtils.isEmpty(Relationship))
        {
            is_completed="0";
        }
        if(TextUtils.isEmpty(Contact))
        {
            is_completed="0";
        }
        if(TextUtils.isEmpty(Email))
        {
            is_completed="0";
        }

        sendPersonalInfo(contact_name,Relationship,Contact,Email,is_completed);
    }
    /**
     * Every check runs with no early return, so all missing fields show their labels at once. For
     * example, with code "91", contact "12345" and Constant.isIndianNumberValid returning false,
     * the contact label switches to the India error, isExiting becomes true and nothing is sent.
     */
    void saveprofile()
    {
        txt_fname.setVisibility(View.GONE);
        txt_Relationship.setVisibility(View.GONE);
        txt_Contact.setVisibility(View.GONE);
        txt_Email.setVisibility(View.GONE);

        String contact_name = et_contact_name.getText().toString().trim();
        String Relationship = et_Relationship.getText().toString().trim();
        String Contact = et_Contact.getText().toString().trim();
        String Email = et_Email.getText().toString().trim();


        boolean isExiting = false;
        if (TextUtils.isEmpty(contact_name)) {
            txt_fname.setVisibility(View.VISIBLE);
            isExiting = true;
        }
        if (TextUtils.isEmpty(Relationship)) {
            txt_Relationship.setVisibility(View.VISIBLE);
            isExiting = true;
        }
        if (TextUtils.isEmpty(Email)) {
            txt_Email.setVisibility(View.VISIBLE);
            isExiting = true;
        }
        if (TextUtils.isEmpty(Contact)) {
            // The label is reset to its original text because an earlier run may have left the
            // invalid-number message in it.
            txt_Contact.setText(txt_Contact_text);
            txt_Contact.setVisibility(View.VISIBLE);
            isExiting = true;
        } else {
            /********* Check Indian number validity ****************/
            String country_code = cpp.getSelectedCountryCode();
            // The phone-number format is checked only for country code 91; with any other code,
            // any non-empty number passes.
            if (country_code.equalsIgnoreCase("91")) {
                if (!Constant.isIndianNumberValid(Contact)) {
                    isExiting = true;
                    txt_Contact.setText(getString(R.string.error_mobile_invalid_india));
                    txt_Contact.setVisibility(View.VISIBLE);
                }
            }

            /****************** End of Number validation ************/
        }

        if (!isExiting) {
            sendPersonalInfo(contact_name,Relationship,Contact,Email,"1");
        }
    }

    /**
     * Builds the JSON body from the typed values plus the picker's current phone code and country
     * name code, not the loaded ones. It posts the body as a string with the session token and
     * student id. is_completed decides the outcome on success: "1" shows the server message and
     * closes the screen, anything else shows a fixed toast and stays.
     */
    void sendPersonalInfo(String contact_name, String relationship, String contact, String email, String is_completed)
    {
        try {
            JSONObject contactinfo = new JSONObject();
            try {
                contactinfo.put("contact_name", contact_name);
                contactinfo.put("applicant_relationship", relationship);
                contactinfo.put("contact_phone_code", cpp.getSelectedCountryCode());
                contactinfo.put("contact_country_code", cpp.getSelectedCountryNameCode());
                contactinfo.put("contact_no", contact);
                contactinfo.put("contact_emailid",email);
                contactinfo.put("is_completed",is_completed);
            } catch (Exception j) {
                j.printStackTrace();
            }

            // The dialog is shown before enqueue, and each callback path below hides it again.
            mProgressDialog = Constant.showProgressBar("Please Wait..", EmergencyContactDetailsActivity.this, mProgressDialog);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiService.Contactinfo(session.getTokenId(),session.getStudentId(), contactinfo.toString());
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);

                            // Unlike the load, which reads a boolean status, this response's
                            // status is compared as the string "true". Any other value hides the
                            // dialog and shows nothing.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {

                                if(is_completed.equalsIgnoreCase("1"))
                                {
                                    Toast.makeText(EmergencyContactDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    // Only complete saves close the screen, returning to whatever
                                    // started it.
                                    finish();
                                }
                                else
                                {
                                    Toast.makeText(EmergencyContactDetailsActivity.this, "Saved Successfully", Toast.LENGTH_LONG).show();
                                }

                            }

                        } catch (Exception e) {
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
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Copies the four stored strings into the fields. The stored phone code is parsed to an int
     * for the picker, so "91" becomes 91; a missing or non-numeric code is caught, and the picker
     * keeps its current country.
     */
    private void setcontactDetailsForm() {
        et_Contact.setText(contactDetailsForm.contactDetailsForm.getContactNo());
        et_Relationship.setText(contactDetailsForm.contactDetailsForm.getApplicantRelationship());
        et_contact_name.setText(contactDetailsForm.contactDetailsForm.getContactName());
        et_Email.setText(contactDetailsForm.contactDetailsForm.getContactEmailid());
        try {
            cpp.setCountryForPhoneCode(Integer.parseInt(contactDetailsForm.contactDetailsForm.getContactPhoneCode()));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
