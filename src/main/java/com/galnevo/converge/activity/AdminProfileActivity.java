/*
 * Shows another user's profile. The name from the intent appears at once, then getPersonalInfo
 * requests the profile for the intent's userId and userGroup using the dashboard session token.
 * The header image and detail rows are filled when the reply arrives. The request is queued with
 * Retrofit's enqueue, so its callbacks run after onCreate has returned. A 401 reply hands the
 * server's error to Constant.getToken; every reply other than 200 is only logged, leaving the
 * layout's default text.
 */
package com.galnevo.converge.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.ProfileData;
import com.galnevo.converge.dataset.ProfileDataDetail;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminProfileActivity extends AppCompatActivity {
    private final String TAG = AdminProfileActivity.class.getSimpleName();
    TextView txtheader,txt_student_name,txt_current_pursuing,txt_coun_about_me,txt_coun_gender,txt_coun_email,txt_coun_rating,txt_coun_designation,txt_coun_mobile,txt_coun_followers,txt_coun_skype,txt_coun_twitter,txt_coun_facebook;
    AppBarLayout htab_appbar;
    ImageView img_bck,htab_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_profile);

        txtheader=(TextView)findViewById(R.id.txtheader);

        img_bck=(ImageView) findViewById(R.id.img_bck);
        img_bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txt_student_name=(TextView)findViewById(R.id.txt_student_name);
        // The name comes from the intent, so it shows even if the profile request fails.
        txt_student_name.setText(getIntent().getStringExtra("name"));
        txt_current_pursuing=(TextView)findViewById(R.id.txt_current_pursuing);

        htab_image=(ImageView)findViewById(R.id.htab_image);
        htab_appbar=(AppBarLayout)findViewById(R.id.htab_appbar);

        txt_coun_about_me=(TextView)findViewById(R.id.txt_coun_about_me);
        txt_coun_gender=(TextView)findViewById(R.id.txt_coun_gender);
        txt_coun_email=(TextView)findViewById(R.id.txt_coun_email);
        txt_coun_rating=(TextView)findViewById(R.id.txt_coun_rating);
        txt_coun_designation=(TextView)findViewById(R.id.txt_coun_designation);
        txt_coun_mobile=(TextView)findViewById(R.id.txt_coun_mobile);
        txt_coun_followers=(TextView)findViewById(R.id.txt_coun_followers);
        txt_coun_skype=(TextView)findViewById(R.id.txt_coun_skype);
        txt_coun_twitter=(TextView)findViewById(R.id.txt_coun_twitter);
        txt_coun_facebook=(TextView)findViewById(R.id.txt_coun_facebook);
        // Called last so every view the callback writes to has already been looked up.
        getPersonalInfo();
    }

    void getPersonalInfo() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            // The token is read from the static DashboardActivity.session, and the ids come from
            // the "userId" and "userGroup" extras.
            Call<ProfileData> call = apiService.getProfileData(DashboardActivity.session.getTokenId(),getIntent().getStringExtra("userId"),getIntent().getStringExtra("userGroup"), "1");
            call.enqueue(new Callback<ProfileData>() {
                @Override
                public void onResponse(Call<ProfileData> call, Response<ProfileData> response) {

                    int statusCode = response.code();
                    // A 401 is not 200, so after this step the reply also reaches the logging
                    // branch below; the request is not repeated here.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(DashboardActivity.session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.log(TAG, new Gson().toJson(response.body()));
                            // Success is the string "true" in any case; any other status leaves
                            // only the name filled in. A null body or status throws and ends in
                            // the catch below.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {

                                ProfileDataDetail profileData = response.body().getData();
                                Constant.log(TAG, "Profile Pic: " + profileData.getProfilePic());
                                if (profileData.getProfilePicture() != null && !TextUtils.isEmpty(profileData.getProfilePicture())) {
                                    // The avatar shows while the picture loads and stays if
                                    // loading fails.
                                    RequestOptions options = new RequestOptions()
                                            .placeholder(R.mipmap.avatar)
                                            .error(R.mipmap.avatar);
                                    Glide.with(AdminProfileActivity.this)
                                            .load(profileData.getProfilePic())
                                            .apply(options)
                                            .into(htab_image);
                                }
                                // Designation fills both the subtitle and the designation row.
                                txt_current_pursuing.setText(profileData.getDesignation());
                                txt_coun_about_me.setText(Constant.checkNull(profileData.getAboutme()));
                                txt_coun_gender.setText(Constant.checkNull(profileData.getGender()));
                                txt_coun_email.setText(Constant.checkNull(profileData.getEmail()));
                                txt_coun_rating.setText(Constant.checkNull(profileData.getRatings()));
                                txt_coun_designation.setText(Constant.checkNull(profileData.getDesignation()));
                                txt_coun_mobile.setText(Constant.checkNull(profileData.getMobileNo()));
                                txt_coun_followers.setText(Constant.checkNull(profileData.getFollowers()));
                                txt_coun_skype.setText(Constant.checkNull(profileData.getSkypeId()));
                                txt_coun_twitter.setText(Constant.checkNull(profileData.getTwitter()));
                                txt_coun_facebook.setText(Constant.checkNull(profileData.getFacebook()));
                            }
                        } catch (Exception e) {
                            // Any failure while reading the body or filling views is printed and
                            // logged; views already set keep their new text.
                            e.printStackTrace();
                            Constant.log(TAG, "Oops! Something Went Wrong. Try Again Later");
                        }
                    } else {
                        try {
                            Constant.log(TAG, "Oops! Something Went Wrong. Try Again Later");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void onFailure(Call<ProfileData> call, Throwable t) {
                    // Network or parsing failures are only logged; the screen keeps the name and
                    // the layout's default text.
                    Constant.log("API Error", t.toString());

                }
            });
        } catch (Exception e) {
            // Catches errors thrown while building the client or queuing the call, for example
            // when the session is not yet set.
            e.printStackTrace();
        }
    }
}
