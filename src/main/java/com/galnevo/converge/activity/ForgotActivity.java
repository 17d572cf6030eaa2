/*
 * Lets a user ask for a password reset by email address or by mobile number with a country code,
 * checks the input on the device, then calls the reset-password API and opens OtpActivity when the
 * reply reports success. The button listener in onCreate runs the checks and calls sendLink only
 * when none of them set the cancel flag. sendLink shows a progress dialog, sends the session
 * token, email, mobile and phone_code, and handles the reply in the Retrofit callback. phone_code
 * is shared state read from the picker when the screen opens and again just before sendLink, so
 * the request and the OtpActivity extra carry the code chosen at click time.
 */
package com.galnevo.converge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.ForgotMSGStatuData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.hbb20.CountryCodePicker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotActivity extends BaseActivityNew {
    EditText mEmailView, input_mobile;
    TextView error_email, error_mob;
    Button btn_sendLink;
    CountryCodePicker cpp;
    /**
     * Country dialling code sent with the reset request and passed on to OtpActivity; it holds "0"
     * only until onCreate reads the picker.
     */
    String phone_code="0";

    /**
     * Created by Constant.showProgressBar in sendLink and hidden again on each response, failure
     * and exception path.
     */
    Dialog mProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title=(TextView)toolbar.findViewById(R.id.toolbar_title);
        title.setText("Forgot Password");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btn_sendLink=(Button)findViewById(R.id.btn_sendLink);

        mEmailView=(EditText)findViewById(R.id.input_email);
        input_mobile=(EditText)findViewById(R.id.input_mobile);
        error_email=(TextView) findViewById(R.id.error_email);
        error_mob=(TextView) findViewById(R.id.error_mob);
        cpp=(CountryCodePicker)findViewById(R.id.cpp);

        phone_code=cpp.getSelectedCountryCode();
        btn_sendLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both error labels are cleared first, so only the messages from this click stay
                // visible.
                error_email.setVisibility(View.GONE);
                error_mob.setVisibility(View.GONE);
                String mail = mEmailView.getText().toString();
                String mobile = input_mobile.getText().toString();
                boolean cancel = false;
                // Filling in both fields is rejected with an alert, but the else-if chain below
                // still runs, so a malformed email or mobile can also get its inline error on the
                // same click.
                if (!TextUtils.isEmpty(mail) && !TextUtils.isEmpty(mobile)) {
                    cancel = true;
                    Constant.showAlert("Please enter either email id OR mobile number to reset password.", ForgotActivity.this);
                }
                // With neither field filled, both inline errors are shown and the request is
                // cancelled.
                if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(mail)) {
                    if (TextUtils.isEmpty(mobile)) {
                        error_mob.setText(getString(R.string.error_empty_mnum));
                        error_mob.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                    if (TextUtils.isEmpty(mail)) {
                        error_email.setText(getString(R.string.error_empty_email));
                        error_email.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                } else if (!TextUtils.isEmpty(mail) && !Constant.isEmailValid(mail)) {
                    error_email.setText(getString(R.string.error_invalid_email));
                    error_email.setVisibility(View.VISIBLE);
                    cancel = true;
                }
                else if(!TextUtils.isEmpty(mobile)&& cpp.getSelectedCountryCode().equalsIgnoreCase("91"))
                {
                        if (!Constant.isIndianNumberValid(mobile)){
                            error_mob.setText(getString(R.string.error_mobile_invalid_india));
                            error_mob.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                }
                else if (!TextUtils.isEmpty(mobile) && !Constant.isMobileValid(mobile)) {
                    error_mob.setText(getString(R.string.error_mobile_invalid));
                    error_mob.setVisibility(View.VISIBLE);
                    cancel = true;
                }
                // Reaching the call means exactly one of email or mobile is non-empty and it
                // passed its format check.
                if (!cancel) {
                    if (mobile == null){
                        mobile = "";
                    }
                    if (mail == null){
                        mail = "";
                    }
                    // Read again so the request uses the country selected at click time rather
                    // than the one selected when the screen opened.
                    phone_code=cpp.getSelectedCountryCode();
                    sendLink(mail,mobile);
                }
            }
        });

    }


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the system back button.
        onBackPressed();
        return true;
    }
    /**
     * Sends the reset request asynchronously; the outer try covers only building and enqueuing the
     * call, because the callbacks run later on their own.
     */
    void sendLink(final String email, final String mobile){
        try {
        mProgressDialog = Constant.showProgressBar("Please Wait..", ForgotActivity.this, mProgressDialog);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        // phone_code is read from the activity field rather than passed in, so it must already be
        // refreshed before this call.
        apiInterface.getResetPassword(session.getTokenId(),email,mobile,phone_code).enqueue(new Callback<ForgotMSGStatuData>() {
            @Override
            public void onResponse(Call<ForgotMSGStatuData> call, Response<ForgotMSGStatuData> response) {
                int status_code = response.code();
                // On 401 the error body is parsed and handed to Constant.getToken with the
                // session. Handling then continues, and because the code is not 200 it ends in the
                // else branch below.
                if (status_code == 401){
                    ErrorResponse errorResponse = ErrorUtils.parseError(response);
                    Constant.getToken(session,errorResponse.getError());
                }
                Constant.hideProgressBar(mProgressDialog);
                if (status_code == 200) {


                        try {


                            // A body status of "0" means success and moves on to OTP entry; any
                            // other status shows the server's message in a dialog that can't be
                            // cancelled and closes only through its OK button.
                            if(response.body().getStatus().toString().equalsIgnoreCase("0")) {
                                Intent intent = new Intent(ForgotActivity.this, OtpActivity.class);
                                // Validation allows only one of mobile or email to be non-empty,
                                // so exactly one of these two puts sets "sendid".
                                if(!TextUtils.isEmpty(mobile)) {
                                    intent.putExtra("sendid", mobile);

                                }
                                if(!TextUtils.isEmpty(email)) {
                                    intent.putExtra("sendid", email);
                                }
                                // The country code is passed even when the reset went by email.
                                intent.putExtra("phone_code",phone_code);

                                ForgotActivity.this.startActivity(intent);


                            }
                            else {



                                        final Dialog dialog = new Dialog(ForgotActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.dialog_message_layout);
                                        TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                                        txt_header.setText("Message");
                                        TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                                        txt_message.setText(response.body().getMessage().toString());
                                        final Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                                        btn_ok.setText("OK");
                                        btn_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });


                                        dialog.show();






                            }
                        }catch (Exception e){
                        // Any exception while reading the body, such as a null status or message,
                        // hides the progress dialog and falls back to a generic alert.
                        e.printStackTrace();
                        Constant.hideProgressBar(mProgressDialog);
                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later",ForgotActivity.this);
                    }



                }else {
                    // For codes other than 200 the body's message is shown; Retrofit's body() is
                    // null for unsuccessful codes, and in that case the catch shows the generic
                    // alert instead.
                    try{
                        Constant.hideProgressBar(mProgressDialog);
                        Constant.showAlert(response.body().getMessage(),ForgotActivity.this);
                    }catch (Exception e){
                        e.printStackTrace();
                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later",ForgotActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<ForgotMSGStatuData> call, Throwable t) {
                // Network or conversion failure: the error is logged, the progress dialog hidden
                // and a generic alert shown.
                Constant.log("API Error",t.toString());
                Constant.hideProgressBar(mProgressDialog);
                Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",ForgotActivity.this);
            }
        });

    } catch (Exception e) {
        // Exceptions while setting up the request only hide the progress dialog; no message is
        // shown to the user.
        Constant.hideProgressBar(mProgressDialog);
        e.printStackTrace();
    }
    }
}
