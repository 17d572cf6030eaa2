/*
 * Shows six social-network handle fields on a profile page. It fills them from the profile
 * endpoint and sends the edited values to the social-data endpoint. onCreateView binds the views
 * and starts an asynchronous fetch. It also attaches touch listeners that raise a static flag on
 * ProfileActivity, and a button listener that submits all six strings. Both requests take the
 * token, ids and user group from the static session, which newInstance assigns, so newInstance has
 * to run before the view is created. A successful save moves the host ProfileActivity's pager to
 * index 3.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.ProfileActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.ProfileData;
import com.galnevo.converge.dataset.ProfileDataDetail;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileSocialNetworkFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Static, so every instance of this fragment shares the session last passed to newInstance; it
     * is not kept in the argument bundle.
     */
    private static SessionManagement session;
    Button btn_next;
    EditText et_skype, et_fb, et_google, et_linkedin, et_twitter, et_insta;
    Dialog mProgressDialog;
    boolean showloader = false;
    /**
     * Static holder for the detail object from the most recent successful profile fetch.
     */
    private static ProfileDataDetail profileDataDetail;


    /**
     * Only the section number goes into the arguments; the session is written to the static field
     * as a side effect.
     */
    public static ProfileSocialNetworkFragment newInstance(int sectionNumber, SessionManagement object) {
        ProfileSocialNetworkFragment fragment = new ProfileSocialNetworkFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = object;
        return fragment;
    }

    public ProfileSocialNetworkFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_socialnetwork, container, false);
        // Keeps the soft keyboard hidden when the page opens, until the user taps a field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        btn_next = (Button) rootView.findViewById(R.id.btn_next);
        et_skype = (EditText)rootView.findViewById(R.id.et_skype);
        et_fb = (EditText)rootView.findViewById(R.id.et_fb);
        et_google = (EditText)rootView.findViewById(R.id.et_google);
        et_linkedin = (EditText)rootView.findViewById(R.id.et_linkedin);
        et_twitter = (EditText)rootView.findViewById(R.id.et_twitter);
        et_insta = (EditText)rootView.findViewById(R.id.et_insta);

        // Asynchronous: empty fields are filled when the response arrives, which can be after the
        // user has started typing.
        getPersonalInfo();


        // Each field's listener only marks the profile as changed; returning false lets the
        // EditText still handle the touch for focus and cursor placement.
        et_skype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                enableSubmit();
                return false;
            }
        });


        et_fb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                enableSubmit();
                return false;
            }
        });


        et_google.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                enableSubmit();
                return false;
            }
        });


        et_linkedin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                enableSubmit();
                return false;
            }
        });


        et_twitter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                enableSubmit();
                return false;
            }
        });


        et_insta.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                enableSubmit();
                return false;
            }
        });


        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String skyeid = et_skype.getText().toString();
                String fbid = et_fb.getText().toString();
                String gid = et_google.getText().toString();
                String linkedinid = et_linkedin.getText().toString();
                String twitterid = et_twitter.getText().toString();
                String instaid = et_insta.getText().toString();

                // The order here follows sendSocialHandleInfo's parameters (Google first, then
                // Skype), not the on-screen order of the fields.
                sendSocialHandleInfo(gid, skyeid, fbid, linkedinid, twitterid, instaid);
            }
        });



        return rootView;
    }


    /**
     * Shows a progress dialog, then posts the six handles. Every branch of the callback, and the
     * outer catch, hides that dialog again.
     */
    void sendSocialHandleInfo(String gid, String skyeid, String fbid, String linkedinid,
                              String twitterid, String instaid){

        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            // Server argument order is token, student id, user group, then Google, Skype,
            // Facebook, LinkedIn, Twitter, Instagram.
            ApiClient.getClient().create(ApiInterface.class).setSocialData(session.getTokenId(), session.getStudentId(),
                    session.getUserGroup(), gid, skyeid, fbid, linkedinid, twitterid, instaid).enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {

                    int statusCode = response.code();
                    // After handing the parsed error to Constant.getToken, control still reaches
                    // the non-200 branch below, so a 401 also hides the dialog and shows the
                    // alert.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());

                    }

                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // The status string is matched against "true" ignoring case; a null
                            // body or status throws into the catch, which hides the dialog and
                            // alerts.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                ((ProfileActivity) getActivity()).mViewPager
                                        .setCurrentItem(3);

                            } else {
                                Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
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
        }
        catch (Exception e){
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
        }
    }

    /**
     * Copies pager visibility into showloader: true while this page is the visible one, false
     * otherwise.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showloader = true;
        } else {
            showloader = false;
        }
    }


    /**
     * Sets a static flag on ProfileActivity; nothing in this fragment clears it.
     */
    public void enableSubmit(){
        ProfileActivity.isNetworkChanged = true;
    }

    /**
     * Fetches the profile and fills in any fields the user left empty. No alert is shown on any
     * failure path.
     */
    void getPersonalInfo(){


        try {
            // The last request argument is derived from the user group. For group "6" it becomes
            // "0"; for any other group, e.g. "2", it stays "1".
            String usergroup = "1";

            if (session.getUserGroup().equalsIgnoreCase("6")) {
                usergroup = "0";
            } else {
                usergroup = "1";
            }
            // The user id comes from Constant.getUserIds(), not from the session's student id as
            // in the save request.
            ApiClient.getClient().create(ApiInterface.class).getProfileData(session.getTokenId(),
                    Constant.getUserIds(), session.getUserGroup(), usergroup).enqueue(new Callback<ProfileData>() {
                @Override
                public void onResponse(Call<ProfileData> call, Response<ProfileData> response) {

                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());

                    }

                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                profileDataDetail = response.body().getData();

                                // A field is filled only if still empty, so typing that came
                                // before the response is kept. If Skype holds "abc" and Facebook
                                // is blank, only Facebook gets the server value.
                                if (et_skype.length() == 0) et_skype.setText(profileDataDetail.getSkypeId());
                                if (et_fb.length() == 0) et_fb.setText(profileDataDetail.getFacebook());
                                if (et_google.length() == 0) et_google.setText(profileDataDetail.getGooglePlus());
                                if (et_linkedin.length() == 0) et_linkedin.setText(profileDataDetail.getLinkedIn());
                                if (et_twitter.length() == 0) et_twitter.setText(profileDataDetail.getTwitter());
                                if (et_insta.length() == 0) et_insta.setText(profileDataDetail.getInstagram());

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {

                        // Non-200 replies, 401 included, leave the fields untouched and only hide
                        // the dialog.
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ProfileData> call, Throwable t) {
                    // A transport failure is just logged; the fields stay as they are and the user
                    // sees no message.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
