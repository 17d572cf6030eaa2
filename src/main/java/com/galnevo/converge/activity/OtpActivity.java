/*
 * Reads the reset target from the intent, checks that a code was typed, and sends the code to one
 * of two check endpoints, chosen by whether the target looks like an email address.
 * mProgressDialog is shown before the request and hidden in every callback branch and in the catch
 * block. A 401 refreshes the access token and asks the user to retry; the check is not repeated
 * automatically. A status of "1" with data forwards the account id and group to the next screen
 * and closes this one.
 */
package com.galnevo.converge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.OTPCodeCheckData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reset code step of a forgotten password: the code sent to the email or mobile number that
 * ForgotActivity passes as "sendid" is checked, and a right code opens ResetPasswordActivity for
 * that account.
 */
public class OtpActivity extends BaseActivityNew {

    private static final String TAG = "OtpActivity";

    EditText input_code;
    Button btn_verify;
    TextView txt_sent_to;
    Dialog mProgressDialog;
    String sendid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // The same string is shown to the user below and sent with the code in checkCode, so the
        // server checks exactly the target that was passed in.
        sendid = Constant.checkNull(getIntent().getStringExtra("sendid"));
        input_code = findViewById(R.id.input_code);
        btn_verify = findViewById(R.id.btn_verify);
        txt_sent_to = findViewById(R.id.txt_sent_to);
        txt_sent_to.setText("Enter the code sent to " + sendid);
        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the code is trimmed. Empty input stops here with a field error, and no
                // request is made.
                String code = input_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    input_code.setError("Enter the code");
                } else {
                    checkCode(code);
                }
            }
        });
    }

    void checkCode(String code) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", this, mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<OTPCodeCheckData> call = sendid.contains("@")
                    ? apiService.getcheckCodeEmail(session.getTokenId(), sendid, code)
                    : apiService.getcheckCodeMobile(session.getTokenId(), sendid, code);
            call.enqueue(new Callback<OTPCodeCheckData>() {
                @Override
                public void onResponse(Call<OTPCodeCheckData> call, Response<OTPCodeCheckData> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    // A 401 means the access token was rejected. A new token is requested and the
                    // user must press Verify again, because this call is not resent.
                    if (response.code() == 401) {
                        ErrorUtils.parseError(response);
                        Constant.getTokenlogin(session);
                        Constant.showAlert("Your session has expired. Please try again.", OtpActivity.this);
                    } else if (response.code() == 200 && response.body() != null) {
                        // The status is compared with the string "1". Any other value, or a
                        // missing data object, shows the server's message instead.
                        if ("1".equals(response.body().getStatus()) && response.body().getData() != null) {
                            Intent intent = new Intent(OtpActivity.this, ResetPasswordActivity.class);
                            intent.putExtra("id", response.body().getData().getId());
                            intent.putExtra("usergroup", response.body().getData().getUser_group());
                            // ResetPasswordActivity gets blank name and imagelink extras from this
                            // path; only id and usergroup carry account data.
                            intent.putExtra("name", "");
                            intent.putExtra("imagelink", "");
                            startActivity(intent);
                            // Finishing removes the code screen from the back stack, so Back from
                            // the reset screen does not return to it.
                            finish();
                        } else {
                            Constant.showAlert(response.body().getMessage(), OtpActivity.this);
                        }
                    } else {
                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later", OtpActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<OTPCodeCheckData> call, Throwable t) {
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops! Something Went Wrong. Try Again Later", OtpActivity.this);
                }
            });
        } catch (Exception e) {
            // An exception while building or enqueuing the call still hides the dialog shown at
            // the start, and the exception is only logged.
            Constant.hideProgressBar(mProgressDialog);
            Constant.log(TAG, "checkCode: " + e.getMessage());
        }
    }
}
