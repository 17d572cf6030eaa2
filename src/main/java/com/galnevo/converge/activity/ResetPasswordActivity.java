/*
 * Lets a user set a new password. It shows the name and avatar passed in the launching intent,
 * checks two password fields on submit, and sends the new password with the intent's id and
 * usergroup through a Retrofit call. The asynchronous callback hides the progress dialog and then
 * takes one of two paths. For most statuses it shows the server message. For status "1" it logs an
 * analytics event and shows a message whose OK opens SignInActivity and closes this screen.
 */
package com.galnevo.converge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseActivityNew {

    EditText et_password,et_cpassword;
    Button btn_submit;
    TextView txt_username,error_password,error_cpassword;
    CircleImageView profile_image;
    Dialog mProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resetpassword);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setText("Forgot Password");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_username=(TextView)findViewById(R.id.txt_username);
        profile_image=(CircleImageView)findViewById(R.id.profile_image);
        btn_submit=(Button)findViewById(R.id.btn_submit);
        et_password=(EditText)findViewById(R.id.et_password);
        et_cpassword=(EditText)findViewById(R.id.et_cpassword);
        error_password=(TextView)findViewById(R.id.error_password);
        error_cpassword=(TextView)findViewById(R.id.error_cpassword);
        txt_username=(TextView)findViewById(R.id.txt_username);
        // Each read from the intent extras is wrapped, so a missing extras bundle is caught and
        // leaves the views as the layout set them.
        try {
            txt_username.setText(getIntent().getExtras().getString("name",""));
        }catch (Exception e){e.printStackTrace();}

        try {
            // The avatar is set as both placeholder and error image, so it shows while loading and
            // after a failed load.
            RequestOptions myOptions1 = new RequestOptions().placeholder(R.mipmap.avatar).error(R.mipmap.avatar);
            Glide.with(this).load(getIntent().getExtras().getString("imagelink","")).apply(myOptions1).into(profile_image);
        }catch (Exception e){e.printStackTrace();}

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both error labels are hidden first so that messages from an earlier tap do not
                // linger.
                error_password.setVisibility(View.GONE);
                error_cpassword.setVisibility(View.GONE);

                String password=et_password.getText().toString();
                String cpassword=et_cpassword.getText().toString();

                Boolean isError = false;

                // The password is checked first for emptiness, then with Constant.isPasswordValid;
                // only the first failing check sets its message.
                if (TextUtils.isEmpty(password)) {
                    isError = true;
                    error_password.setText("Please Enter New Password");
                    error_password.setVisibility(View.VISIBLE);
                }else if (!Constant.isPasswordValid(password)) {
                    isError = true;
                    error_password.setText(getString(R.string.error_invalid_password));
                    error_password.setVisibility(View.VISIBLE);
                }

                // An empty confirmation shows error_cpassword with whatever text the layout gives
                // it, since none is set here.
                if(TextUtils.isEmpty(cpassword)){
                    isError = true;
                    error_cpassword.setVisibility(View.VISIBLE);
                }

                // The mismatch check runs last and overwrites any earlier password message. For
                // example, password "abc" with confirmation "abd" may first get the
                // invalid-password text, then end up showing the mismatch text under the password
                // field, with the confirmation error hidden.
                if(!TextUtils.isEmpty(password) && !TextUtils.isEmpty(cpassword) && !password.equals(cpassword)) {
                    isError = true;
                    error_password.setVisibility(View.VISIBLE);
                    error_cpassword.setVisibility(View.GONE);
                    error_password.setText("Password and Re-Entered Password Does Not Match");
                }

                if(!isError){

                    // The account id and user group come from the intent extras and are sent
                    // together with the new password.
                    String applicationId=getIntent().getExtras().getString("id");
                    String usergroup=getIntent().getExtras().getString("usergroup");

                    setpassword(applicationId,usergroup,password);

                }

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    void setpassword(String forgotApplicationId, String forgotUserGroup, final String newPass){

        try {
        // The dialog returned by showProgressBar is stored so that every response path can hide
        // it.
        mProgressDialog = Constant.showProgressBar("Please Wait..", ResetPasswordActivity.this, mProgressDialog);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<MSGStatuData> call = apiService.setNewPassword(session.getTokenId(),forgotApplicationId,forgotUserGroup,newPass);
        call.enqueue(new Callback<MSGStatuData>() {
            @Override
            public void onResponse(Call<MSGStatuData>call, Response<MSGStatuData> response) {
                int statusCode = response.code();
                // A 401 parses the error body and passes it to Constant.getToken with the session.
                // The request is not retried here, so the 401 then falls to the non-200 branch
                // below and shows the generic alert.
                if(statusCode==401){
                   ErrorResponse apiError = ErrorUtils.parseError(response);
                   Constant.getToken(session,apiError.getError());
                }
                // The else further down pairs with this if: status 200 runs this try block, and
                // any other code takes the else try.
                if(statusCode==200) try {
                    Constant.hideProgressBar(mProgressDialog);
                    // The status is compared as text, ignoring case, with "1". Any other value
                    // shows the server's message in a dialog that only closes, leaving the user on
                    // this screen to try again.
                    if (!response.body().getStatus().toString().equalsIgnoreCase("1")) {
                        
                        final Dialog dialog_message = new Dialog(ResetPasswordActivity.this);
                        dialog_message.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog_message.setCancelable(false);
                        dialog_message.setContentView(R.layout.dialog_message_layout);
                        TextView txt_header = dialog_message.findViewById(R.id.txt_header);
                        txt_header.setText("Message");
                        TextView txt_message = dialog_message.findViewById(R.id.txt_message);
                        txt_message.setText(response.body().getMessage().toString());
                        Button btn_ok = dialog_message.findViewById(R.id.btn_ok);
                        btn_ok.setText("OK");
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog_message.dismiss();

                            }
                        });

                        dialog_message.show();

                    } else {
                       // On success, an event is pushed through cleverTapAPI carrying the time,
                       // Build.MANUFACTURER as Device, the server message and the OS. Any
                       // exception there is swallowed so that the success dialog still appears.
                       String OS_Version = Build.MANUFACTURER;
                       try{
                           Map<String, Object> prodViewedAction = new HashMap<String, Object>();
                           prodViewedAction.put("TimeStamp", new Date());
                           prodViewedAction.put("Device", OS_Version);
                           prodViewedAction.put("Success", response.body().getMessage());
                           prodViewedAction.put("OS", "Android");
                           prodViewedAction.put("Type","");
                           cleverTapAPI.pushEvent("Password Reseted", prodViewedAction);
                       }catch (Exception e){}

                       try {

                           // Create and show the dialog.
                           final Dialog dialog_message = new Dialog(ResetPasswordActivity.this);
                           dialog_message.requestWindowFeature(Window.FEATURE_NO_TITLE);
                           dialog_message.setCancelable(false);
                           dialog_message.setContentView(R.layout.dialog_message_layout);
                           TextView txt_header = dialog_message.findViewById(R.id.txt_header);
                           txt_header.setText("Message");
                           TextView txt_message = dialog_message.findViewById(R.id.txt_message);
                           txt_message.setText(response.body().getMessage().toString());
                           Button btn_ok = dialog_message.findViewById(R.id.btn_ok);
                           btn_ok.setText("OK");
                           btn_ok.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View view) {
                                    // Confirming the success message opens SignInActivity and
                                    // finishes this activity, so pressing back does not return
                                    // here.
                                    Intent intent=new Intent(ResetPasswordActivity.this,SignInActivity.class);
                                    startActivity(intent);
                                    dialog_message.dismiss();
                                    finish();
                               }
                           });
                            dialog_message.show();

                       }catch (Exception e){
                           e.printStackTrace();
                           Constant.hideProgressBar(mProgressDialog);
                           Constant.showAlert("Oops! Something Went Wrong. Try Again Later", ResetPasswordActivity.this);
                       }


                    }
                }catch (Exception e){
                    // Catches failures anywhere in the 200 branch, such as a null body or message,
                    // and hides the progress dialog before alerting.
                    e.printStackTrace();
                    Constant.hideProgressBar(mProgressDialog);Constant.showAlert("Oops! Something Went Wrong. Try Again Later", ResetPasswordActivity.this);
                }else try {
                        Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops! Something Went Wrong. Try Again Later", ResetPasswordActivity.this);
                }catch (Exception e){e.printStackTrace();}
            }

            @Override
            public void onFailure(Call<MSGStatuData>call, Throwable t) {
                // Log error here since request failed
                Constant.log("API Error", t.toString());
                // Network or parsing failures also hide the progress dialog before alerting, so it
                // does not stay on screen.
                Constant.hideProgressBar(mProgressDialog);
                Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",ResetPasswordActivity.this);
            }
        });
    }catch (Exception e){e.printStackTrace();}}
}
