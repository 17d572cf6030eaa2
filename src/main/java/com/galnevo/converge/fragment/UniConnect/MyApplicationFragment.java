/*
 * Shows how far the user's application has progressed, section by section, and opens the screen
 * for each section when its row is tapped. newInstance puts the session, module id and caller
 * label into static fields and into the argument bundle. onCreateView restores any of those that
 * are empty, then bindView finds the rows and icons, wires the clicks and starts the first fetch.
 * getPersonalInfoAll sends an asynchronous Retrofit request; its callback switches between the
 * empty panel and the scroll view and passes the returned data to setImageicon, which tints each
 * section icon. onResume sends the request again, so the icons are refreshed each time the
 * fragment comes back into view.
 */
package com.galnevo.converge.fragment.UniConnect;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.Uniconnect.AcademicQualificationsActivity;
import com.galnevo.converge.activity.Uniconnect.BackgroundInformationActivity;
import com.galnevo.converge.activity.Uniconnect.EmergencyContactDetailsActivity;
import com.galnevo.converge.activity.Uniconnect.MyApplicationActivity;
import com.galnevo.converge.activity.Uniconnect.NationalityActivity;
import com.galnevo.converge.activity.Uniconnect.PersonalDetailsActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.ProfileDataDetail;
import com.galnevo.converge.dataset.unidirect.ApplicationDetails;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyApplicationFragment extends Fragment {
    public static boolean  isNetworkChanged, isAreaChanged,isEducationChanged,isChangedCourses,isChangedWorkExp,isChangedTest,isChangedProfile;
    Dialog mProgressDialog;
    Button btn_Applynow;
    /**
     * Static, so one session is shared by every instance. newInstance sets it, and onCreateView
     * builds one from the activity when it is still null.
     */
    private static SessionManagement session;
    /**
     * Static, so each newInstance call overwrites the module id and caller label for every live
     * instance, not just the one it returns.
     */
    private static String moduleid,from;
    ProfileDataDetail responseList = new ProfileDataDetail();
    private  static final String ARG_SECTION_NUMBER = "section_number";
    ScrollView scroll_layout;
    public static TabLayout tabLayout;
    RelativeLayout noData;
    public static TextView title;
    public String usergroup = "";
    private boolean visible = false;

    private boolean isViewCreated = false;

    /**
     * Status icons, paired one to one with the section rows below. setImageicon tints them or
     * hides them.
     */
    ImageView ivPersonalDetails,ivAcademicQualifications,ivNationality,ivBackgroundInformation,ivEmergencyContact,ivTestDetails,ivMyDocuments;
    RelativeLayout rl_PersonalDetails,rl_AcademicQualifications,rl_Nationality,rl_BackgroundInformation,relativeEmergencyContact,rl_TestDetails,rl_MyDocuments;



    /**
     * Builds the fragment. sectionNumber, modulesid and from go into the argument bundle.
     */
    public static MyApplicationFragment newInstance(int sectionNumber, SessionManagement sessionManagement, String modulesid, String from) {
        MyApplicationFragment fragment = new MyApplicationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString("moduleid", modulesid);
        args.putString("from", from);
        // The statics are set directly so they can be used at once. The bundle copies are what
        // onCreateView falls back on when the process has cleared the statics.
        session = sessionManagement;
        moduleid = modulesid;
        MyApplicationFragment.from = from;
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_application, container, false);
        // Covers a fragment the system recreated without newInstance, where the static field was
        // never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        // Bundle values are used only when a static is null. A value left by a later newInstance
        // call therefore wins over this instance's own arguments.
        if (getArguments() != null) {
            if (from == null) from = getArguments().getString("from");
            if (moduleid == null) moduleid = getArguments().getString("moduleid");
        }
        isViewCreated = true;

        // bindView also starts the first network request. onResume runs right after creation, so a
        // fresh fragment sends the request twice.
        bindView(rootView);
        return rootView;
    }

    private void bindView(View rootView) {

        btn_Applynow = rootView.findViewById(R.id.btn_Applynow);
        btn_Applynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller label must be non-null here. The comparison ignores case, so
                // "Dashboard" also selects the dashboard pager, where page 1 is shown. Any other
                // label hands the module id to the host CustomActivity instead, so the host must
                // be that activity type.
                if(from.equalsIgnoreCase("dashboard")){
                    UnidirectActivityFragment.mViewPager.setCurrentItem(1);
                }
                else {
                    ((CustomActivity) getActivity()).ePartnerFragment(moduleid);
                }
            }
        });

        rl_PersonalDetails = rootView.findViewById(R.id.rl_PersonalDetails);
        rl_AcademicQualifications = rootView.findViewById(R.id.rl_AcademicQualifications);
        rl_Nationality = rootView.findViewById(R.id.rl_Nationality);
        rl_BackgroundInformation = rootView.findViewById(R.id.rl_BackgroundInformation);
        relativeEmergencyContact = rootView.findViewById(R.id.relativeEmergencyContact);
        rl_TestDetails = rootView.findViewById(R.id.rl_TestDetails);
        rl_MyDocuments = rootView.findViewById(R.id.rl_MyDocuments);

        ivPersonalDetails = rootView.findViewById(R.id.ivPersonalDetails);
        ivAcademicQualifications = rootView.findViewById(R.id.ivAcademicQualifications);
        ivNationality = rootView.findViewById(R.id.ivNationality);
        ivBackgroundInformation = rootView.findViewById(R.id.ivBackgroundInformation);
        ivEmergencyContact = rootView.findViewById(R.id.ivEmergencyContact);
        ivTestDetails = rootView.findViewById(R.id.ivTestDetails);
        ivMyDocuments = rootView.findViewById(R.id.ivMyDocuments);

        noData = rootView.findViewById(R.id.noData);
        scroll_layout = rootView.findViewById(R.id.scroll_layout);

        // Retrofit delivers the callback on the main thread after this method returns, so the
        // listeners below are attached before any response can change the views.
        getPersonalInfoAll();

        rl_PersonalDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the section title is passed here. The other section screens also get the
                // module id and the caller label.
                Intent intent = new Intent(getActivity(), PersonalDetailsActivity.class);
                intent.putExtra("from", "Personal Details");
                startActivity(intent);
            }
        });
        rl_AcademicQualifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AcademicQualificationsActivity.class);
                // Each section screen gets the module id, this fragment's caller label under
                // "req_from", and its own section title under "from". The intent's "from"
                // therefore differs from the field of the same name.
                intent.putExtra("moduleid",moduleid);
                intent.putExtra("req_from",from);
                intent.putExtra("from", "Academic Qualifications");
                startActivity(intent);
            }
        });
        rl_Nationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),NationalityActivity.class);
                intent.putExtra("moduleid",moduleid);
                intent.putExtra("req_from",from);
                intent.putExtra("from", "Nationality");
                startActivity(intent);
            }
        });
        rl_BackgroundInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),BackgroundInformationActivity.class);
                intent.putExtra("moduleid",moduleid);
                intent.putExtra("req_from",from);
                intent.putExtra("from", "Background Information");
                startActivity(intent);
            }
        });
        relativeEmergencyContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), EmergencyContactDetailsActivity.class);
                intent.putExtra("moduleid",moduleid);
                intent.putExtra("req_from",from);
                intent.putExtra("from", "Emergency Contact Details");
                startActivity(intent);
            }
        });
        rl_TestDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Test Details row opens MyApplicationActivity, with the section title as the
                // only thing that tells that screen what to show.
                Intent intent = new Intent(getActivity(), MyApplicationActivity.class);
                intent.putExtra("moduleid",moduleid);
                intent.putExtra("req_from",from);
                intent.putExtra("from", "Test Details");
                startActivity(intent);
            }
        });
        rl_MyDocuments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page 4 of whichever pager hosts this fragment is the documents tab. Which pager
                // is used depends on the caller label, as for the apply button.
                if(from.equalsIgnoreCase("dashboard")){
                    UnidirectActivityFragment.mViewPager.setCurrentItem(4);
                }
                else {
                    CustomActivity.mViewPager.setCurrentItem(4);
                }
            }
        });

    }


    /**
     * Holds the data of the last 200 response that reported an application. It is replaced on
     * every such response, whatever the status flag says.
     */
    ApplicationDetails.Data responseListAll;

    void  getPersonalInfoAll() {
        try {
            // user group "6" requests with "0", every other group with "1"
            String isApplied = "1";
            if(session.getUserGroup().equalsIgnoreCase("6"))
            {
                isApplied = "0";
            }
            // The request carries the session token, the user id kept by Constant, the user group
            // and the isApplied flag chosen above.
            Call<ApplicationDetails> call = ApiClient.getClient().create(ApiInterface.class).getapplicationDetails(session.getTokenId(), Constant.getUserIds(),session.getUserGroup(),isApplied);
            call.enqueue(new Callback<ApplicationDetails>() {
                @Override
                public void onResponse(Call<ApplicationDetails> call, Response<ApplicationDetails> response) {
                    int statusCode = response.code();
                    // On a 401 the error body is parsed and handed, with the session, to
                    // Constant.getToken. The request is not retried here. Since 401 is not 200,
                    // control reaches the else branch below, which hides the progress dialog.
                    if (statusCode == 401) {
                        ErrorResponse rError = ErrorUtils.parseError(response);
                        Constant.getToken(session, rError.getError());
                    }

                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.log("TAG",  new Gson().toJson(response.body()));
                            // A 200 response is expected to have a body. If it is null, the call
                            // throws a NullPointerException, which the catch below absorbs after
                            // hiding the progress dialog.
                            boolean status = response.body().getStatus();
                            if (status) {
                                // A zero isApplied shows the no-data panel instead of the list.
                                // For example, a body with isApplied 0 and status true still hides
                                // scroll_layout and never reaches setImageicon.
                                if(response.body().getIsApplied() == 0){
                                    noData.setVisibility(View.VISIBLE);
                                    scroll_layout.setVisibility(View.GONE);
                                }
                                else {
                                    noData.setVisibility(View.GONE);
                                    scroll_layout.setVisibility(View.VISIBLE);
                                    responseListAll = response.body().getData();
                                    setImageicon(response.body().getData());
                                }
                            }else {
                                // When status is false, the panels are switched the same way, but
                                // setImageicon is not called. The icons keep whatever tints the
                                // previous successful response gave them.
                                if(response.body().getIsApplied() == 0){
                                    noData.setVisibility(View.VISIBLE);
                                    scroll_layout.setVisibility(View.GONE);
                                }
                                else {
                                    noData.setVisibility(View.GONE);
                                    scroll_layout.setVisibility(View.VISIBLE);
                                    responseListAll = response.body().getData();
                                }
                            }
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApplicationDetails> call, Throwable t) {
                    // A transport failure, such as no connection, always falls back to the no-data
                    // panel, even if an earlier response had filled the list.
                    Constant.log("API Error", t.getMessage());
                    Constant.hideProgressBar(mProgressDialog);
                    noData.setVisibility(View.VISIBLE);
                    scroll_layout.setVisibility(View.GONE);
                }
            });
        } catch (Exception ignored) {
            // Only exceptions thrown while building or enqueuing the call land here. The views
            // stay as they were, and no request goes out.
            ignored.printStackTrace();
        }
    }

    /**
     * Each section follows the same rule: a null form hides the icon, an is_completed value of "1"
     * (case ignored) tints it with img_greean, and any other value tints it with img_back. It runs
     * inside onResponse's try block, so an exception here stops the icons after it from being
     * updated.
     */
    private void setImageicon(ApplicationDetails.Data data) {
        if ((data.personalDetailsForm != null)) {
            if(data.personalDetailsForm.is_completed.equalsIgnoreCase("1")){
                ivPersonalDetails.setVisibility(View.VISIBLE);
                ivPersonalDetails.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.img_greean)));
            }
            else {
                ivPersonalDetails.setVisibility(View.VISIBLE);
                ivPersonalDetails.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.img_back)));
            }

        }
        else {
            ivPersonalDetails.setVisibility(View.GONE);
        }

        if ((data.academic_qualifications_form != null)) {
            if(data.academic_qualifications_form.getIs_completed().equalsIgnoreCase("1")){
                // Green also needs the first three qualification entries to have non-empty
                // institution names. A list shorter than three throws IndexOutOfBoundsException
                // before any tint is set. If only the third name is empty, the icon gets img_back
                // even though the form reports itself completed.
                if (data.academic_qualifications_form.academicQualificationsForm.get(0).getInstitutionName() != null &&
                        !data.academic_qualifications_form.academicQualificationsForm.get(0).getInstitutionName().isEmpty()
                        && data.academic_qualifications_form.academicQualificationsForm.get(1).getInstitutionName() != null &&
                        !data.academic_qualifications_form.academicQualificationsForm.get(1).getInstitutionName().isEmpty()
                        && data.academic_qualifications_form.academicQualificationsForm.get(2).getInstitutionName() != null &&
                        !data.academic_qualifications_form.academicQualificationsForm.get(2).getInstitutionName().isEmpty())
                {
                    ivAcademicQualifications.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.img_greean)));
                    ivAcademicQualifications.setVisibility(View.VISIBLE);
                }
                else {
                    ivAcademicQualifications.setVisibility(View.VISIBLE);
                    ivAcademicQualifications.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.img_back)));
                }
            }
            else {
                ivAcademicQualifications.setVisibility(View.VISIBLE);
                ivAcademicQualifications.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.img_back)));
            }
        }
        else {
            ivAcademicQualifications.setVisibility(View.GONE);
        }

        if ((data.nationalityForm != null)) {
            if(data.nationalityForm.getIs_completed().equalsIgnoreCase("1")){
                ivNationality.setVisibility(View.VISIBLE);
                ivNationality.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.img_greean)));
            }
            else {
                ivNationality.setVisibility(View.VISIBLE);
                ivNationality.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.img_back)));
            }
        }
        else {
            ivNationality.setVisibility(View.GONE);
        }

        if ((data.backgroundInformationForm != null)) {
            if(data.backgroundInformationForm.getIs_completed().equalsIgnoreCase("1")){
                ivBackgroundInformation.setVisibility(View.VISIBLE);
                ivBackgroundInformation.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.img_greean)));
            }
            else {
                ivBackgroundInformation.setVisibility(View.VISIBLE);
                ivBackgroundInformation.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.img_back)));
            }
        }
        else {
            ivBackgroundInformation.setVisibility(View.GONE);
        }

        if ((data.contactDetailsForm != null)) {
            if(data.contactDetailsForm.getIs_completed().equalsIgnoreCase("1")){
                ivEmergencyContact.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.img_greean)));
                ivEmergencyContact.setVisibility(View.VISIBLE);
            }
            else {
                ivEmergencyContact.setVisibility(View.VISIBLE);
                ivEmergencyContact.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.img_back)));
            }
        }
        else {
            ivEmergencyContact.setVisibility(View.GONE);
        }

        if ((data.testDetailsForm != null)) {
            if(data.testDetailsForm.getIs_completed().equalsIgnoreCase("1")){
                ivTestDetails.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.img_greean)));
                ivTestDetails.setVisibility(View.VISIBLE);
            }
            else {
                ivTestDetails.setVisibility(View.VISIBLE);
                ivTestDetails.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.img_back)));
            }
        }
        else {
            ivTestDetails.setVisibility(View.GONE);
        }

        // This pass and the next one repeat the test details visibility checks. In the completed
        // case they only set visibility, so the green tint applied above stays.
        if ((data.testDetailsForm != null)) {
            if(data.testDetailsForm.getIs_completed().equalsIgnoreCase("1")){
                ivTestDetails.setVisibility(View.VISIBLE);
            }
            else {
                ivTestDetails.setVisibility(View.VISIBLE);
                ivTestDetails.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.img_back)));
            }
        }
        else {
            ivTestDetails.setVisibility(View.GONE);
        }

        if ((data.testDetailsForm != null)) {
            if(data.testDetailsForm.getIs_completed().equalsIgnoreCase("1")){
                ivTestDetails.setVisibility(View.VISIBLE);
            }
            else {
                ivTestDetails.setVisibility(View.VISIBLE);
                ivTestDetails.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.img_back)));
            }
        }
        else {
            ivTestDetails.setVisibility(View.GONE);
        }

        // A green icon needs all nine listed documents to be non-null. The icon is hidden only
        // when every document in the second list is null, and any other mix gets img_back. For
        // example, only a resume gives a visible img_back icon. The two lists differ in one
        // member: the first checks gradingScale and the second checks degreeCertificate.
        if (data.tenthMarksheet != null && data.twelvethMarksheet != null && data.semesterMarkSheets != null &&
        data.passportCopy != null && data.gradingScale != null && data.statementOfPurpose != null && data.resume != null
        && data.ieltsTofeflScoreReport != null && data.greGmatScoreReport != null) {
            ivMyDocuments.setVisibility(View.VISIBLE);
            ivMyDocuments.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.img_greean)));
        }
        else  if (data.tenthMarksheet == null && data.twelvethMarksheet == null && data.semesterMarkSheets == null &&
                data.passportCopy == null && data.degreeCertificate == null && data.statementOfPurpose == null && data.resume == null
                && data.ieltsTofeflScoreReport == null && data.greGmatScoreReport == null) {
            ivMyDocuments.setVisibility(View.GONE);
        }
        else {
            ivMyDocuments.setVisibility(View.VISIBLE);
            ivMyDocuments.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.img_back)));
        }


    }
    @Override
    public void onResume() {
        super.onResume();
        // Fetching again on every resume lets changes saved in the section screens show in the
        // icons once the user comes back.
        getPersonalInfoAll();
    }
}
