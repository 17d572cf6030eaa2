/*
 * Shows three switches for SMS, email and WhatsApp alerts, fills them from the user's profile and
 * saves changes back to the server. onCreateView binds the views and starts getPersonalInfo, whose
 * callback sets each switch from the profile flags and passes the same flags to CleverTap through
 * onUserLogin. Pressing Done turns the switches into "true"/"false" strings, and sendAlertInfo
 * posts them. A success status starts getPersonalInfo again, so the switches show what the server
 * stored. The session and the last loaded profile are static and shared by every instance, and
 * mProgressDialog is opened by sendAlertInfo and closed on every response or failure path.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.ProfileData;
import com.galnevo.converge.dataset.ProfileDataDetail;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileAlertsFragment extends Fragment {
    /**
     * Static, so it is set by newInstance or lazily in onCreateView and then read by both network
     * calls for the token, student id and user group.
     */
    private static SessionManagement session;
    /**
     * Static copy of the last profile loaded by getPersonalInfo, so a later load from any instance
     * replaces it.
     */
    private static ProfileDataDetail profileDataDetail;
    ImageView iv_info;
    Switch sw_sms, sw_email, sw_wht;
    Button btn_done;
    /**
     * Shared by both requests: sendAlertInfo opens it, and each response or failure path of either
     * callback closes it.
     */
    Dialog mProgressDialog;

    boolean showloader = false;

    /**
     * Bundle key under which newInstance stores the section number.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Stores the session in a static field shared by every instance. onCreateView reads it at once
     * through getPersonalInfo, and builds a new one while it is still null.
     */
    public static ProfileAlertsFragment newInstance(int sectionNumber, SessionManagement session) {
        ProfileAlertsFragment fragment = new ProfileAlertsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        ProfileAlertsFragment.session = session;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty public constructor, which Android needs to recreate the fragment after a configuration
     * change or process restart; such a fragment gets no session, which onCreateView handles.
     */
    public ProfileAlertsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_alerts, container, false);
        // Covers a fragment the system recreated without newInstance, where the static field was
        // never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        btn_done = (Button) rootView.findViewById(R.id.btn_done);
        sw_sms = (Switch) rootView.findViewById(R.id.sw_sms);
        sw_email = (Switch) rootView.findViewById(R.id.sw_email);
        sw_wht = (Switch) rootView.findViewById(R.id.sw_wht);
        iv_info = rootView.findViewById(R.id.iv_info);
        // The profile load starts before the listeners are set, and its callback arrives later, so
        // until then the switches keep whatever state the layout gives them.
        getPersonalInfo();
        iv_info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The back key closes the dialog as well as the close icon below.
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_information);
                // Sized after setContentView so the dialog spans the full screen width and is only
                // as tall as its content.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                txt_message.setText("Only Indian numbers.");
                ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        btn_done.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Switch states are sent as the strings "true" and "false", the same form the
                // profile reload compares against with equalsIgnoreCase.
                String sms = sw_sms.isChecked() ? "true" : "false" ;
                String email = sw_email.isChecked() ? "true" : "false" ;
                String whatsapp = sw_wht.isChecked() ? "true" : "false" ;
                sendAlertInfo(email,sms,whatsapp);
            }
        });
        return rootView;
    }

    /**
     * Posts the three flags along with the session's token, student id and user group. The click
     * handler passes them in email, sms, whatsapp order, while the API call takes email, sms,
     * whatsapp after the session values.
     */
    void sendAlertInfo(String email, String sms, String whatsapp) {
        try {
            // showProgressBar receives the current dialog, and its result is stored back, so the
            // callbacks below hide that same dialog.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            apiInterface.setAlertData(session.getTokenId(), session.getStudentId(), session.getUserGroup(),
                    email, sms, whatsapp).enqueue(new Callback<MSGStatuData>() {
                        @Override
                        public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                            int statusCode = response.code();
                            // A 401 parses the error body and hands it with the session to
                            // Constant.getToken. The request is not re-sent here, and since 401 is
                            // not 200 the else branch still hides the progress dialog.
                            if(statusCode==401){
                                ErrorResponse error = ErrorUtils.parseError(response);
                                Constant.getToken(session, error.getError());
                            }
                            if (statusCode == 200) {
                                try {
                                    Constant.hideProgressBar(mProgressDialog);
                                    // The confirmation and the reload happen only when the body's
                                    // status is "true". Any other status shows the error alert.
                                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                                        Constant.showAlert(response.body().getMessage(), getActivity());
                                        getPersonalInfo();
                                    } else {
                                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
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
            Constant.hideProgressBar(mProgressDialog);
            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
        }
    }

    /**
     * Reloads the profile and syncs the three switches and the CleverTap profile to it. It runs on
     * view creation and after a successful save. It never opens the progress dialog, though its
     * callback closes it.
     */
    void getPersonalInfo() {
        try {
            // For example, user group "6" gives us_in "0", and any other group, such as "2", gives
            // "1". A null group throws and is caught below, so no request is made.
            String us_in = session.getUserGroup().equalsIgnoreCase("6") ? "0" : "1";
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The user id comes from Constant.getUserIds(), not from the session's student id that
            // sendAlertInfo uses.
            apiInterface.getProfileData(session.getTokenId(), Constant.getUserIds(), session.getUserGroup(),us_in).enqueue(new Callback<ProfileData>() {
                @Override
                public void onResponse(Call<ProfileData> call, Response<ProfileData> response) {
                    int statusCode = response.code();
                    if(statusCode==401){
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                profileDataDetail = response.body().getData();
                                // Collects the flags as booleans under the "MSG-" keys for the
                                // analytics call at the end. It is built fresh on each load.
                                HashMap<String, Object> profileUpdateNew = new HashMap<>();

                                // Each flag has its own try, so a missing value skips only that
                                // switch. For example, a null email flag leaves sw_email unchanged
                                // and the map without "MSG-email", while WhatsApp and SMS still
                                // apply.
                                try {
                                    // The email and SMS switches are set on or off to match the
                                    // flags the reload returns.
                                    if(profileDataDetail.getEmailNotify().equalsIgnoreCase("true")){
                                        sw_email.setChecked(true);
                                        profileUpdateNew.put("MSG-email", true);
                                    }else{
                                        sw_email.setChecked(false);
                                        profileUpdateNew.put("MSG-email", false);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                try {
                                    if(profileDataDetail.getWhatsappNotify() != null){
                                        if(profileDataDetail.getWhatsappNotify().equalsIgnoreCase("true")){
                                            sw_wht.setChecked(true);
                                            profileUpdateNew.put("MSG-whatsapp", true);
                                        }else{
                                            sw_wht.setChecked(false);
                                            profileUpdateNew.put("MSG-whatsapp", false);
                                        }
                                    }else{
                                        // No stored preference: WhatsApp alerts default to on
                                        sw_wht.setChecked(true);
                                        profileUpdateNew.put("MSG-whatsapp", true);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    // If reading the WhatsApp flag throws, the map still records
                                    // true, though the switch keeps its previous state.
                                    profileUpdateNew.put("MSG-whatsapp", true);
                                }

                                try {
                                    if(profileDataDetail.getSmsNotify().equalsIgnoreCase("true")){
                                        sw_sms.setChecked(true);
                                        profileUpdateNew.put("MSG-sms", true);
                                    }else{
                                        sw_sms.setChecked(false);
                                        profileUpdateNew.put("MSG-sms", false);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // onUserLogin receives whichever keys were filled above. It is
                                // reached only when the body status is "true".
                                BaseActivityNew.cleverTapAPI.onUserLogin(profileUpdateNew);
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
                public void onFailure(Call<ProfileData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            // Only the trace is printed here, with no dialog hidden and no alert shown. After a
            // save, the save callback has already hidden the dialog, so a failed reload leaves the
            // switches as the user set them.
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            showloader = true;
        }else {
            showloader = false;
        }
    }
}
