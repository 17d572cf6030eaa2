/*
 * Collects the credentials, prefilled from the session when Remember was ticked, and posts them to
 * the login endpoint with the device token, platform and app version. signIn handles the HTTP
 * outcome, and onSignedIn then writes the account into the session in a fixed order. Identity and
 * remember settings are written first. The profile fields, login flag and interest flag are
 * written only when both email and mobile are verified. The same data feeds the analytics profile
 * and a Login event before the next screen starts in a cleared task.
 */
package com.galnevo.converge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.LoginResponse;
import com.galnevo.converge.dataset.ValidUserMSGStatuData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.PreferenceUtils;

import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in with email or mobile number and password. A verified account gets its session filled as
 * CheckUserValidationActivity fills it and goes on to the interests (a student who has not given
 * them) or the dashboard; an unverified one goes to the code check first.
 */
public class SignInActivity extends BaseActivityNew {

    private static final String TAG = "SignInActivity";

    EditText input_email, input_password;
    CheckBox chk_remember;
    Button btn_signin;
    TextView txt_forgot, txt_signup;
    Dialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        input_email = findViewById(R.id.input_email);
        input_password = findViewById(R.id.input_password);
        chk_remember = findViewById(R.id.chk_remember);
        btn_signin = findViewById(R.id.btn_signin);
        txt_forgot = findViewById(R.id.txt_forgot);
        txt_signup = findViewById(R.id.txt_signup);

        // After a logout the session holds no access token: fetch one before the user signs in.
        if (TextUtils.isEmpty(session.getTokenId())) {
            Constant.getToken(session);
        }

        // Both fields are restored from the session. The stored password is the typed one only if
        // the box was ticked at the last successful sign-in (see onSignedIn); otherwise it was
        // saved as an empty string.
        if (session.getRemember()) {
            input_email.setText(session.getUserEmailId());
            input_password.setText(session.getPassword());
            chk_remember.setChecked(true);
        }

        btn_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = input_email.getText().toString().trim();
                // The username is trimmed but the password is taken as typed, so spaces around it
                // are sent to the server.
                String password = input_password.getText().toString();
                if (TextUtils.isEmpty(username)) {
                    input_email.setError("Enter your email or mobile number");
                } else if (TextUtils.isEmpty(password)) {
                    input_password.setError("Enter your password");
                } else {
                    signIn(username, password);
                }
            }
        });
        txt_forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SignInActivity.this, ForgotActivity.class));
            }
        });
        txt_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SignInActivity.this, SignUpActivity.class));
            }
        });
    }

    void signIn(final String username, final String password) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", this, mProgressDialog);
            // Reading version[1] needs an array of at least two elements. A shorter array throws
            // inside this try, where the exception is only logged and the dialog is hidden.
            String[] version = Constant.getVersionDetails(this);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LoginResponse> call = apiService.getLogin(session.getTokenId(), username, password, "converge",
                    Constant.FCM_TOKEN, "android", version[0], version[1], "0");
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    int statusCode = response.code();
                    // A 401 requests a fresh token and asks the user to try again; the login is
                    // not resent automatically.
                    if (statusCode == 401) {
                        ErrorUtils.parseError(response);
                        Constant.getTokenlogin(session);
                        Constant.showAlert("Your session has expired. Please try again.", SignInActivity.this);
                    } else if (statusCode == 200 && response.body() != null) {
                        // Unlike the code check in OtpActivity, success here is the string "true"
                        // in any letter case, and data must also be present.
                        if ("true".equalsIgnoreCase(response.body().getStatus()) && response.body().getData() != null) {
                            onSignedIn(response.body().getData(), username, password);
                        } else {
                            Constant.showAlert(response.body().getMessage(), SignInActivity.this);
                        }
                    } else {
                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later", SignInActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops! Something Went Wrong. Try Again Later", SignInActivity.this);
                }
            });
        } catch (Exception e) {
            Constant.hideProgressBar(mProgressDialog);
            Constant.log(TAG, "signIn: " + e.getMessage());
        }
    }

    void onSignedIn(ValidUserMSGStatuData.Data data, String username, String password) {
        // These fields are written before the verification check, so even an unverified account
        // leaves its group, id and email in the session.
        session.setUserGroup(data.getUser_group());
        session.setUserId(data.getId());
        // The remember choice and the stored password are rewritten on every successful login, so
        // unticking the box replaces a saved password with an empty string.
        session.setRemember(chk_remember.isChecked());
        session.setUserEmailId(data.getEmail());
        session.setpassword(chk_remember.isChecked() ? password : "");

        // Both flags must be exactly "1" to continue. If either is anything else, including null,
        // the user goes to code verification and this screen is not finished, so it stays
        // underneath.
        if (!"1".equals(data.getEmail_verified()) || !"1".equals(data.getMobile_verified())) {
            Intent intent = new Intent(this, CheckUserValidationActivity.class);
            intent.putExtra("user_id", data.getId());
            intent.putExtra("phone_code", data.getPhone_code());
            // Only the two verification flags pass through checkNull; the other extras are sent as
            // the server returned them.
            intent.putExtra("mobile_verified", Constant.checkNull(data.getMobile_verified()));
            intent.putExtra("email_verified", Constant.checkNull(data.getEmail_verified()));
            intent.putExtra("mobile", data.getMobile_no());
            intent.putExtra("email", data.getEmail());
            startActivity(intent);
            return;
        }

        // Name and user name both hold the first and last name joined by one space.
        session.setName(data.getFirstName() + " " + data.getLastName());
        session.setUserName(data.getFirstName() + " " + data.getLastName());
        session.setProfileLink(data.getProfileImage());
        session.setKEY_first_name(data.getFirstName());
        session.setKEY_last_name(data.getLastName());
        session.setKEY_intake(data.getIntake());
        session.setKEY_branch(data.getBranch());
        session.setKEY_branch_name(data.getBranchName());
        session.setKEY_payment_status(data.getPaymentStatus());
        session.setKEY_course(data.getCourse());
        session.setKEY_country(data.getCountry());
        session.setKEY_state(data.getState());
        session.setKEY_city(data.getCity());
        session.setnotificationcount(data.getNotifications_count());
        session.set_discourse_username(data.getDiscourse_username());
        // The admin and QC flags are true only for the exact string "1".
        session.setIsAdmin("1".equals(data.getIs_admin()));
        session.setIsQC("1".equals(data.getIs_qc()));
        session.createLoginSession();
        // This code only ever sets the interest flag. When the server reports interests as not
        // filled, whatever the session already holds is left unchanged.
        if ("1".equals(data.getInterest_filled())) {
            session.createIsInterestFilled();
        }
        // PreferenceUtils keys the user by email rather than by the numeric id, and takes the
        // nickname from getName instead of the first and last name.
        PreferenceUtils.setUserId(data.getEmail());
        PreferenceUtils.setNickname(data.getName());

        HashMap<String, Object> profileUpdate = new HashMap<>();
        // User group "6" is a student. Every other group is treated as an admin here, both for the
        // stored id and for the analytics account type.
        boolean student = "6".equalsIgnoreCase(data.getUser_group());
        if (student) {
            session.setStudentId(data.getId());
            profileUpdate.put("Account Type", "Student");
            if (data.getModules() != null) {
                // Dashboard modules are cached under "slider" plus the student id just stored; for
                // example, id 42 gives the key "slider42".
                Constant.saveDashboardModuleList(data.getModules().getModules(), "slider" + session.getStudentId(), this);
            }
        } else {
            session.setCounsellorId(data.getId());
            profileUpdate.put("Account Type", "Admin");
        }
        profileUpdate.put("Name", data.getFirstName() + " " + data.getLastName());
        profileUpdate.put("Identity", data.getId());
        profileUpdate.put("Email", data.getEmail());
        profileUpdate.put("Phone", data.getMobile_no());
        // The analytics calls are wrapped so that a failure there is only logged and does not
        // block the navigation below.
        try {
            cleverTapAPI.onUserLogin(profileUpdate);
            HashMap<String, Object> loginEvent = new HashMap<>();
            loginEvent.put("TimeStamp", new Date());
            loginEvent.put("Email Id", data.getEmail());
            loginEvent.put("Device", Build.MANUFACTURER);
            loginEvent.put("OS", "Android");
            cleverTapAPI.pushEvent("Login", loginEvent);
        } catch (Exception e) {
            Constant.log(TAG, "CleverTap: " + e.getMessage());
        }

        // Only students who have not filled in their interests go to InterestActivity; everyone
        // else, admins included, goes to the dashboard. The clear-task flags remove sign-in and
        // every earlier screen from the back stack.
        Intent intent = new Intent(this, student && !session.isInterestFilled() ? InterestActivity.class : DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
