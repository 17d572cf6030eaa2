/*
 * Runs the verification screen for a new account: the mobile number, email and their verified
 * flags arrive in the launching intent, and the user types the code sent to either channel. The
 * submit button validates the fields and calls sendLink, which posts both values and both codes to
 * the verify endpoint. On a true status it stores the returned profile in the session, reports the
 * login to CleverTap and moves on to InterestActivity; otherwise it refreshes the Verified or
 * Resend Code labels and shows the server message. The resend labels call resendOtpmobile or
 * resendOtpemail, and text watchers switch a label back to Resend Code once its field differs from
 * the value received. All three requests share mProgressDialog and read the country picker at send
 * time.
 */
package com.galnevo.converge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ValidUserMSGStatuData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.PreferenceUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * session and cleverTapAPI are not declared in this class; they are used as inherited from
 * BaseActivityNew, and every request takes its token from session.getTokenId().
 */
public class CheckUserValidationActivity extends BaseActivityNew {
    Button btn_sendLink;
    EditText mEmailView,input_mobile,et_email_code,et_mobile_code;
    TextView error_email,error_mob,txt_mobile_resend,txt_email_resend,error_mob_code,error_email_code;
    /**
     * One progress dialog shared by sendLink and both resend calls; each call passes the current
     * instance to Constant.showProgressBar and keeps the returned dialog, so the callbacks later
     * hide the same instance.
     */
    Dialog mProgressDialog;
    CountryCodePicker cpp;
    /**
     * phone_code is overwritten with the picker's selected code before each mobile-related
     * request, and user_id from the intent goes with every request. old_mobile and old_email keep
     * the values the screen was opened with, so the text watchers can tell whether the user has
     * changed a field.
     */
    String phone_code = "0",user_id = "",old_mobile = "",old_email = "";
    /**
     * The string "1" means verified. Both flags start as "0", are replaced by the intent extras in
     * onCreate, and are replaced again by the server's values after a verify call that does not
     * return a true status.
     */
    String mobile_verified = "0",email_verified = "0";
    TextInputLayout txtin_email,txtin_mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validation);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Verification");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btn_sendLink = (Button) findViewById(R.id.btn_sendLink);
        mEmailView = (EditText) findViewById(R.id.input_email);
        input_mobile = (EditText) findViewById(R.id.input_mobile);
        error_email = (TextView) findViewById(R.id.error_email);
        error_mob = (TextView) findViewById(R.id.error_mob);
        error_mob_code = (TextView) findViewById(R.id.error_mob_code);
        error_email_code = (TextView) findViewById(R.id.error_email_code);
        et_email_code = (EditText) findViewById(R.id.et_email_code);
        et_mobile_code = (EditText) findViewById(R.id.et_mobile_code);
        txt_mobile_resend = (TextView) findViewById(R.id.txt_mobile_resend);
        txt_email_resend = (TextView) findViewById(R.id.txt_email_resend);
        txtin_email = (TextInputLayout) findViewById(R.id.txtin_email);
        txtin_mobile = (TextInputLayout) findViewById(R.id.txtin_mobile);
        cpp = (CountryCodePicker) findViewById(R.id.cpp);
        // This reads the picker's default code. Each request reads the picker's selected code
        // again, which includes the intent's phone_code applied below.
        phone_code = cpp.getDefaultCountryCode();
        // Read once here and passed unchanged to sendLink, resendOtpmobile and resendOtpemail.
        user_id = getIntent().getStringExtra("user_id");

        // Each extra is read in its own try block, so a missing or malformed value only skips that
        // step instead of stopping the rest of onCreate; here a non-numeric phone_code makes
        // Integer.parseInt throw and the picker keeps its default country.
        try {
            if (getIntent().getStringExtra("phone_code") != null) {
                cpp.setCountryForPhoneCode(Integer.parseInt(getIntent().getStringExtra("phone_code")));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // The field takes the extra before the comparison, so a missing extra leaves it null
            // and the NullPointerException from equalsIgnoreCase is caught below. With "1" the
            // label reads Verified and the code input is hidden, since no code has to be typed for
            // that number.
            mobile_verified = getIntent().getStringExtra("mobile_verified");
            if (getIntent().getStringExtra("mobile_verified").equalsIgnoreCase("1")){
                txt_mobile_resend.setText("Verified");
                txtin_mobile.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            email_verified = getIntent().getStringExtra("email_verified");
            if (getIntent().getStringExtra("email_verified").equalsIgnoreCase("1")){
                txt_email_resend.setText("Verified");
                txtin_email.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // The baseline and the field get the same extra, and this setText runs before the text
            // watchers are attached further down, so filling the field here does not flip the
            // label to Resend Code.
            old_mobile = getIntent().getStringExtra("mobile");
            input_mobile.setText(getIntent().getStringExtra("mobile"));
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            old_email = getIntent().getStringExtra("email");
            mEmailView.setText(getIntent().getStringExtra("email"));
        }catch (Exception e){
            e.printStackTrace();
        }

        // Clears all four error labels first so only the problems of this attempt show, then runs
        // every check before deciding; cancel collects the result, so all failing fields are
        // flagged in one tap instead of one at a time.
        btn_sendLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                error_email.setVisibility(View.GONE);
                error_mob.setVisibility(View.GONE);
                error_mob_code.setVisibility(View.GONE);
                error_email_code.setVisibility(View.GONE);

                String email = mEmailView.getText().toString();
                String mobile = input_mobile.getText().toString();
                String mobile_code = et_mobile_code.getText().toString();
                String email_code = et_email_code.getText().toString();
                boolean cancel = false;

                // At least one code is required: the error fires only when both code fields are
                // empty. For example a mobile code of "1234" with an empty email code passes, and
                // both codes go to the server as typed.
                if (TextUtils.isEmpty(mobile_code)
                        && TextUtils.isEmpty(email_code)) {

                    error_mob_code.setVisibility(View.VISIBLE);
                    error_email_code.setVisibility(View.VISIBLE);
                    cancel = true;
                }
                // The number and the email must both be filled in, even when one of them is
                // already verified and its code input is hidden.
                if (TextUtils.isEmpty(mobile)) {
                    error_mob.setText(getString(R.string.error_empty_mnum));
                    error_mob.setVisibility(View.VISIBLE);
                    cancel = true;
                }
                if (TextUtils.isEmpty(email)) {
                    error_email.setText(getString(R.string.error_empty_email));
                    error_email.setVisibility(View.VISIBLE);
                    cancel = true;
                }
                // The format check runs only on a non-empty email, so an empty field keeps the
                // empty-field message set just above instead of having it replaced.
                if (!TextUtils.isEmpty(email) && !Constant.isEmailValid(email)) {
                    error_email.setText(getString(R.string.error_invalid_email));
                    error_email.setVisibility(View.VISIBLE);
                    cancel = true;
                }
                // With India selected (picker code "91") a non-empty number goes through
                // Constant.isIndianNumberValid; any other country falls to the else branch and
                // Constant.isMobileValid. An empty number skips both branches. The code is read at
                // click time, so changing the picker after opening the screen changes which rule
                // applies.
                if (!TextUtils.isEmpty(mobile) && cpp.getSelectedCountryCode().equalsIgnoreCase("91")) {
                    if (!Constant.isIndianNumberValid(mobile)) {
                        error_mob.setText(getString(R.string.error_mobile_invalid_india));
                        error_mob.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                } else if (!TextUtils.isEmpty(mobile) && !Constant.isMobileValid(mobile)) {
                    error_mob.setText(getString(R.string.error_mobile_invalid));
                    error_mob.setVisibility(View.VISIBLE);
                    cancel = true;
                }
                if (!cancel) {
                    if (email == null) email = "";
                    if (mobile == null) mobile = "";
                    sendLink(email, mobile,email_code,mobile_code);
                }
            }
        });

        // Acts only while the label reads Resend Code, compared ignoring case; any other label,
        // such as Verified, makes the tap do nothing. The number gets the same empty and
        // country-dependent checks as the submit handler, but the email and code fields are not
        // checked here.
        txt_mobile_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String mobile = input_mobile.getText().toString();
                if (txt_mobile_resend.getText().toString().equalsIgnoreCase("Resend Code")) {
                    error_mob.setVisibility(View.GONE);
                    boolean cancel = false;
                    if (TextUtils.isEmpty(mobile)) {
                        error_mob.setText(getString(R.string.error_empty_mnum));
                        error_mob.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                    if (!TextUtils.isEmpty(mobile) && cpp.getSelectedCountryCode().equalsIgnoreCase("91")) {
                        if (!Constant.isIndianNumberValid(mobile)) {
                            error_mob.setText(getString(R.string.error_mobile_invalid_india));
                            error_mob.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                    } else if (!TextUtils.isEmpty(mobile) && !Constant.isMobileValid(mobile)) {
                        error_mob.setText(getString(R.string.error_mobile_invalid));
                        error_mob.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                    if (!cancel) {
                        // The field is read again within the same click, so it holds the same text
                        // as mobile above.
                        final String registered_mobile = input_mobile.getText().toString();
                        resendOtpmobile(registered_mobile);
                    }
                }
            }
        });

        txt_email_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // As with the mobile label, only the Resend Code text makes this tap do anything;
                // only the email is checked, not the number or the codes.
                if (txt_email_resend.getText().toString().equalsIgnoreCase("Resend Code")) {

                    error_email.setVisibility(View.GONE);
                    boolean cancel = false;

                    final String email = mEmailView.getText().toString();

                    if (TextUtils.isEmpty(email)) {
                        error_email.setText(getString(R.string.error_empty_email));
                        error_email.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                    if (!TextUtils.isEmpty(email) && !Constant.isEmailValid(email)) {
                        error_email.setText(getString(R.string.error_invalid_email));
                        error_email.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                    // Before a new email code is requested, a non-cancelable dialog tells the user
                    // that this address will become the login id. resendOtpemail is called only
                    // from its OK button, which reads the field again at the moment it is pressed.
                    if (!cancel) {
                        final Dialog dialog = new Dialog(CheckUserValidationActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);

                        dialog.setContentView(R.layout.dialog_message_layout);
                        TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                        txt_header.setText("Message");
                        TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                        txt_message.setText("Your New Login Id will be " + mEmailView.getText().toString());
                        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                        btn_ok.setText("OK");
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String registered_email = mEmailView.getText().toString();
                                resendOtpemail(registered_email);
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });

        // Runs on every edit of the number. Text equal to old_mobile, ignoring case, restores
        // Verified and hides the code input when mobile_verified is "1"; any other text shows
        // Resend Code and the code input. Typing back the original of an unverified number changes
        // nothing. Example: verified "9876543210" edited to "987654321" shows Resend Code, and
        // retyping the last digit shows Verified again.
        input_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().equalsIgnoreCase(old_mobile)){
                    if (mobile_verified.equalsIgnoreCase("1")){
                        txt_mobile_resend.setText("Verified");
                        txtin_mobile.setVisibility(View.GONE);
                    }
                }else {
                    txt_mobile_resend.setText("Resend Code");
                    txtin_mobile.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEmailView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().equalsIgnoreCase(old_email)){
                    if (email_verified.equalsIgnoreCase("1")){
                        txt_email_resend.setText("Verified");
                        txtin_email.setVisibility(View.GONE);
                    }
                }else {
                    txt_email_resend.setText("Resend Code");
                    txtin_email.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The toolbar's up arrow behaves like the back button and reports the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Posts token, user id, both values, both codes and the selected country code to
     * verifyEmailMobile and handles the reply asynchronously through Retrofit's enqueue. The
     * progress dialog is shown first and hidden again in onResponse, in onFailure and in the outer
     * catch.
     */
    void sendLink(String email,String mobile,String email_code,String mobile_code){
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..",this,mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            // Refreshed from the picker here so the request carries the country the user has
            // selected now, not the one read in onCreate.
            phone_code = cpp.getSelectedCountryCode();
            Call<ValidUserMSGStatuData> call = apiService.verifyEmailMobile(session.getTokenId(),user_id,email,mobile,email_code,mobile_code,phone_code);

            call.enqueue(new Callback<ValidUserMSGStatuData>() {
                @Override
                public void onResponse(Call<ValidUserMSGStatuData> call, Response<ValidUserMSGStatuData> response) {
                    int statusCode = response.code();

                    // On 401 the error body is parsed and Constant.getTokenlogin is called with
                    // the session; the response then continues into the non-200 branch below.
                    if(statusCode ==401){
                        ErrorUtils.parseError(response);
                        Constant.getTokenlogin(session);
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    // Only a 200 reply is read as data; inside it the status string "true"
                    // completes verification, and any other status keeps the user on this screen
                    // with updated labels.
                    if (statusCode == 200) {
                        try {
                            if (response.body().getStatus().toString().equalsIgnoreCase("true")) {

                                // The full name, first name, a space and the last name, is stored
                                // twice, as name and as user name; createLoginSession runs only
                                // after all profile fields have been written.
                                session.setName(response.body().getData().getFirstName()+" "+response.body().getData().getLastName());
                                session.setUserName(response.body().getData().getFirstName()+" "+response.body().getData().getLastName());
                                session.setUserEmailId(response.body().getData().getEmail());
                                session.setProfileLink(response.body().getData().getProfileImage());
                                session.setKEY_first_name(response.body().getData().getFirstName());
                                session.setKEY_last_name(response.body().getData().getLastName());
                                session.setKEY_intake(response.body().getData().getIntake());
                                session.setKEY_branch(response.body().getData().getBranch());
                                session.setKEY_branch_name(response.body().getData().getBranchName());
                                session.setKEY_payment_status(response.body().getData().getPaymentStatus());
                                session.setKEY_course(response.body().getData().getCourse());
                                session.setnotificationcount(response.body().getData().getNotifications_count());
                                session.set_discourse_username(response.body().getData().getDiscourse_username());
                                session.createLoginSession();
                                // PreferenceUtils gets the email as the user id and the response's
                                // name field as the nickname.
                                PreferenceUtils.setUserId(response.body().getData().getEmail());
                                PreferenceUtils.setNickname(response.body().getData().getName());
                                HashMap<String, Object> profileUpdate = new HashMap<>();
                                // User group "6" is reported as Student: the returned id becomes
                                // the student id and the dashboard modules are saved under
                                // "slider" followed by that id, for example "slider42" for id 42.
                                // Every other group stores the id as a counsellor id and is
                                // reported as Admin.
                                if (session.getUserGroup().equalsIgnoreCase("6")){
                                    session.setStudentId(response.body().getData().getId());
                                    profileUpdate.put("Account Type", "Student");
                                    Constant.saveDashboardModuleList(response.body().getData().getModules().getModules(),"slider"+session.getStudentId(),CheckUserValidationActivity.this);
                                }else {
                                    session.setCounsellorId(response.body().getData().getId());
                                    profileUpdate.put("Account Type", "Admin");
                                }
                                profileUpdate.put("Name",response.body().getData().getFirstName()+" "+response.body().getData().getLastName());
                                profileUpdate.put("Identity", response.body().getData().getId());
                                profileUpdate.put("Email", response.body().getData().getEmail());   // Email address of the user
                                profileUpdate.put("Phone", response.body().getData().getMobile_no());
                                profileUpdate.put("Country",response.body().getData().getCountry());
                                profileUpdate.put("State",response.body().getData().getState());
                                profileUpdate.put("City",response.body().getData().getCity());
                                profileUpdate.put("Intake",response.body().getData().getIntake());
                                profileUpdate.put("Photo",response.body().getData().getProfileImage());   // URL to the Image
                                profileUpdate.put("Account Status","Active");
                                profileUpdate.put("MSG-whatsapp", true);
                                // The profile map, with the same name string as the session plus
                                // contact, location, intake and photo data, is sent to CleverTap
                                // as the logged-in user.
                                cleverTapAPI.onUserLogin(profileUpdate);

                                // The Signed Up event has its own empty catch, so an exception
                                // while building or pushing it does not stop the move to
                                // InterestActivity below.
                                try {
                                    String from = Build.MANUFACTURER;
                                    HashMap<String, Object> registerEvent = new HashMap<>();

                                    registerEvent.put("TimeStamp", new Date()); //Date object
                                    registerEvent.put("Email Id", response.body().getData().getEmail());
                                    registerEvent.put("Device", from);
                                    registerEvent.put("Success", response.body().getMessage());
                                    registerEvent.put("OS","Android");
                                    registerEvent.put("Phone Number", response.body().getData().getMobile_no());
                                    profileUpdate.put("Intake",response.body().getData().getIntake());
                                    cleverTapAPI.pushEvent("Signed Up", registerEvent);
                                }catch (Exception e){}

                                // finish removes this screen after starting the next one, so back
                                // navigation from InterestActivity does not land on verification
                                // again.
                                Intent loginIntent = new Intent(CheckUserValidationActivity.this, InterestActivity.class);
                                startActivity(loginIntent);
                                finish();

                            }else {
                                // The returned flags replace the fields, so the text watchers
                                // compare against the server's latest state, and each label and
                                // code input is set to match. Each flag sits in its own try block,
                                // so missing data for one only skips that flag.
                                try {
                                    mobile_verified = response.body().getData().getMobile_verified();
                                    if (response.body().getData().getMobile_verified().equalsIgnoreCase("1")){
                                        txt_mobile_resend.setText("Verified");
                                        txtin_mobile.setVisibility(View.GONE);
                                    }else {
                                        txt_mobile_resend.setText("Resend Code");
                                        txtin_mobile.setVisibility(View.VISIBLE);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                try {
                                    email_verified = response.body().getData().getEmail_verified();
                                    if (response.body().getData().getEmail_verified().equalsIgnoreCase("1")){
                                        txt_email_resend.setText("Verified");
                                        txtin_email.setVisibility(View.GONE);
                                    }else {
                                        txt_email_resend.setText("Resend Code");
                                        txtin_email.setVisibility(View.VISIBLE);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // The server message is rendered as HTML in a non-cancelable
                                // dialog that only its OK button closes.
                                final Dialog dialog = new Dialog(CheckUserValidationActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);

                                dialog.setContentView(R.layout.dialog_message_layout);
                                TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                                txt_header.setText("Message");
                                TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                                txt_message.setText(Html.fromHtml(response.body().getMessage().toString()));
                                Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                                btn_ok.setText("OK");
                                btn_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", CheckUserValidationActivity.this);
                        }
                    } else {
                        // Retrofit leaves body() null for non-2xx responses. The exception that
                        // follows is caught here, which shows a generic alert after the progress
                        // dialog has already been hidden.
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert(response.body().getMessage(), CheckUserValidationActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", CheckUserValidationActivity.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ValidUserMSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", CheckUserValidationActivity.this);
                }
            });
        } catch (Exception e) {
            Constant.hideProgressBar(mProgressDialog);
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to send a new code to the given number, with the token, user id and the
     * picker's current country code. A 200 shows the server's message in a dialog; any other
     * status, including 401 after the token step, shows a generic alert.
     */
    void resendOtpmobile(final String mobile){
        try{
            mProgressDialog = Constant.showProgressBar("Please Wait..",CheckUserValidationActivity.this,mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            phone_code = cpp.getSelectedCountryCode();
            Call<ValidUserMSGStatuData> call = apiService.getResendVerifyCodeMobile(session.getTokenId(), mobile,user_id,phone_code);
            call.enqueue(new Callback<ValidUserMSGStatuData>() {
                @Override
                public void onResponse(Call<ValidUserMSGStatuData> call, Response<ValidUserMSGStatuData> response) {
                    int statusCode = response.code();
                    if(statusCode ==401){
                        ErrorUtils.parseError(response);
                        Constant.getTokenlogin(session);
                    }
                    if (statusCode == 200) {
                        try {

                            // The progress dialog is hidden inside each branch rather than before
                            // them, so every status hides it once.
                            Constant.hideProgressBar(mProgressDialog);
                            final Dialog dialog = new Dialog(CheckUserValidationActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);

                            dialog.setContentView(R.layout.dialog_message_layout);
                            TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                            txt_header.setText("Message");
                            TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                            // A null body or message throws here and lands in the catch below,
                            // which shows the generic alert instead of the dialog.
                            txt_message.setText(response.body().getMessage().toString());
                            Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                            btn_ok.setText("OK");
                            btn_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", CheckUserValidationActivity.this);
                        }

                    } else {
                        try {
                           Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", CheckUserValidationActivity.this);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ValidUserMSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", CheckUserValidationActivity.this);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same flow as resendOtpmobile for the email address, but no country code is sent; it is
     * reached only through the OK button of the login id confirmation.
     */
    void resendOtpemail(final String email){
        try{
            mProgressDialog = Constant.showProgressBar("Please Wait..",CheckUserValidationActivity.this,mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ValidUserMSGStatuData> call = apiService.getResendVerifyCode(session.getTokenId(), email,user_id);
            call.enqueue(new Callback<ValidUserMSGStatuData>() {
                @Override
                public void onResponse(Call<ValidUserMSGStatuData> call, Response<ValidUserMSGStatuData> response) {
                    int statusCode = response.code();
                    if(statusCode ==401){
                        ErrorUtils.parseError(response);
                        Constant.getTokenlogin(session);
                    }
                    if (statusCode == 200) {
                        try {

                            // Hidden before the dialog is built, so the progress dialog and the
                            // message dialog are not both on screen.
                            Constant.hideProgressBar(mProgressDialog);
                            final Dialog dialog = new Dialog(CheckUserValidationActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);

                            dialog.setContentView(R.layout.dialog_message_layout);
                            TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                            txt_header.setText("Message");
                            TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                            txt_message.setText(response.body().getMessage().toString());
                            Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                            btn_ok.setText("OK");
                            btn_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", CheckUserValidationActivity.this);
                        }

                    } else {
                        // Non-200 replies, 401 included, show only a generic alert; the server's
                        // message is not read here.
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", CheckUserValidationActivity.this);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ValidUserMSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", CheckUserValidationActivity.this);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
