/*
 * Hosts one section of an application form, chosen by the "from" intent extra, which also becomes
 * the toolbar title. onCreate reads the extras, commits an empty test-details fragment into
 * mainframe and starts the application-details request. On a 200 response, setApplicationData
 * replaces that fragment with the fragment for the section named by "from", passing that section's
 * loaded form, or null when none loaded. req_from and module_id are passed on to the fragments
 * whose newInstance takes them. Back closes the whole activity rather than stepping through the
 * fragment back stack.
 */
package com.galnevo.converge.activity.Uniconnect;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.ProfileDataDetail;
import com.galnevo.converge.dataset.unidirect.ApplicationDetails;
import com.galnevo.converge.fragment.UniConnect.BackgroundInformationFragment;
import com.galnevo.converge.fragment.UniConnect.EmergencyContactDetailsFragment;
import com.galnevo.converge.fragment.UniConnect.MyDocumentsFragment;
import com.galnevo.converge.fragment.UniConnect.NationalityFragment;
import com.galnevo.converge.fragment.UniConnect.PersonalDetailsFragment;
import com.galnevo.converge.fragment.UniConnect.TestApplicationDetailsFragment;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyApplicationActivity extends BaseActivityNew {
    private final String TAG = MyApplicationActivity.class.getSimpleName();
    public static TextView title;
    TextView toolbar_title;
    ImageView img_back;
    public static TabLayout tabLayout;
    public static boolean isChangedProfile=false;
    public static boolean isAreaChanged=false;
    public static boolean isEducationChanged=false;
    public static boolean isChangedCourses=false;
    public static boolean isNetworkChanged=false;
    public static boolean isChangedWorkExp=false;
    public static boolean isChangedTest=false;
    TextView txt_tag;
    Dialog mProgressDialog;

    TextView txt_Category;
    ProfileDataDetail responseList = new ProfileDataDetail();
    /**
     * Stays null unless the load response reports status true; setApplicationData reads null as
     * "open the section with an empty form".
     */
    ApplicationDetails.Data responseListAll;
    String from="";
    String req_from="";
    String module_id="";
    /**
     * Extras are read before the first fragment is built because that fragment already receives
     * req_from and module_id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_application);

        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title =  toolbar.findViewById(R.id.toolbar_title);
        img_back =  toolbar.findViewById(R.id.img_back);
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_icon));


        // Each extra replaces the "" default only when present. A missing "from" leaves an empty
        // title and matches no section in setApplicationData.
        if (getIntent().getStringExtra("from") != null) {
            from = getIntent().getStringExtra("from");
        }
        if (getIntent().getStringExtra("req_from") != null) {
            req_from = getIntent().getStringExtra("req_from");
        }
        if (getIntent().getStringExtra("moduleid") != null) {
            module_id = getIntent().getStringExtra("moduleid");
        }
        // Checked after the plain string form, so a string list under the same "moduleid" key
        // takes precedence, joined with commas: ["3","7"] becomes "3,7".
        if (getIntent().getStringArrayListExtra("moduleid") != null) {
            module_id = TextUtils.join(",", getIntent().getStringArrayListExtra("moduleid"));
        }

        toolbar_title.setText(from);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // On creation the test details fragment is shown first, whatever "from" says, and it
        // starts with no form data (third argument null). getPersonalInfoAll below then puts the
        // section named by "from" in its place, with the loaded data.
        TestApplicationDetailsFragment testApplicationDetailsFragment = new TestApplicationDetailsFragment();
        FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack
        ft2.replace(R.id.mainframe, testApplicationDetailsFragment, "");
        ft2.addToBackStack(null);
        testApplicationDetailsFragment.newInstance(1, session,null,req_from,module_id);

        // Committed before the request starts, so the container is never empty while the response
        // is pending.
        ft2.commit();
        // If the response is not 200 or the call fails, nothing replaces the initial test-details
        // fragment.
        getPersonalInfoAll();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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

            // Defaults to "1" and becomes "0" only when the session's user group equals "6"
            // (case-insensitive). For example, group "6" sends "0" and group "2" sends "1".
            String requestingUserId="1";
            if(session.getUserGroup().equalsIgnoreCase("6"))
            {
                requestingUserId="0";
            }




            ApiInterface apiService =     ApiClient.getClient().create(ApiInterface.class);
            Call<ApplicationDetails> call = apiService.getapplicationDetails(session.getTokenId(), Constant.getUserIds(), session.getUserGroup(),requestingUserId);
            call.enqueue(new Callback<ApplicationDetails>() {
                @Override
                public void onResponse(Call<ApplicationDetails> call, Response<ApplicationDetails> response) {
                    int statusCode = response.code();
                    // A 401 is passed to Constant.getToken and not retried; since it is not 200,
                    // the else branch hides the dialog and no section is shown.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            com.google.gson.Gson gson = new Gson();
                            Constant.log("TAG", gson.toJson(response.body()));
                            if (response.body().getStatus()) {
                                responseListAll= response.body().getData();
                             }
                             // Runs on every 200 response, even when status is false, so the
                             // chosen section still opens, with a null form.
                             setApplicationData();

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
     * Compares "from" case-insensitively against fixed section names. Each matching branch
     * replaces mainframe's content and pushes a back-stack entry. A null responseListAll sends
     * null instead of the section's form. With "Academic Qualifications" or a name that matches
     * nothing, the initial test-details fragment stays.
     */
    private void setApplicationData() {
        if(from.equalsIgnoreCase("Personal Details")) {
            if (responseListAll != null) {
                PersonalDetailsFragment personalDetailsFragment = new PersonalDetailsFragment();
                FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
                // Replace whatever is in the fragment_container view with this fragment,
                // and add the transaction to the back stack
                ft2.replace(R.id.mainframe, personalDetailsFragment, "");
                ft2.addToBackStack(null);
                personalDetailsFragment.newInstance(1, session, responseListAll.personalDetailsForm);
                ft2.commit();
            } else {
                PersonalDetailsFragment personalDetailsFragment = new PersonalDetailsFragment();
                FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
                // Replace whatever is in the fragment_container view with this fragment,
                // and add the transaction to the back stack
                ft2.replace(R.id.mainframe, personalDetailsFragment, "");
                ft2.addToBackStack(null);
                personalDetailsFragment.newInstance(1, session, null);
                ft2.commit();
            }
        }
            else  if(from.equalsIgnoreCase("Academic Qualifications")) {
            // Nothing is shown for this section
        }
            else  if(from.equalsIgnoreCase("Nationality")) {

            if (responseListAll != null) {
                NationalityFragment nationalityFragment = new NationalityFragment();
                FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();

                ft2.replace(R.id.mainframe, nationalityFragment, "");
                ft2.addToBackStack(null);
                nationalityFragment.newInstance(1, session, responseListAll.nationalityForm,module_id);
                ft2.commit();
            } else {
                NationalityFragment nationalityFragment = new NationalityFragment();
                FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();

                ft2.replace(R.id.mainframe, nationalityFragment, "");
                ft2.addToBackStack(null);
                nationalityFragment.newInstance(1, session, null,module_id);
                ft2.commit();
            }
        }
        else  if(from.equalsIgnoreCase("Background Information")) {

            if (responseListAll != null) {
                BackgroundInformationFragment backgroundInformationFragment = new BackgroundInformationFragment();
                FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();

                ft2.replace(R.id.mainframe, backgroundInformationFragment, "");
                ft2.addToBackStack(null);
                backgroundInformationFragment.newInstance(1, session, responseListAll.backgroundInformationForm);
                ft2.commit();
            } else {
                BackgroundInformationFragment backgroundInformationFragment = new BackgroundInformationFragment();
                FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();

                ft2.replace(R.id.mainframe, backgroundInformationFragment, "");
                ft2.addToBackStack(null);
                backgroundInformationFragment.newInstance(1, session, null);
                ft2.commit();
            }
        }

        else  if(from.equalsIgnoreCase("Emergency Contact Details")) {

            if (responseListAll != null) {
                EmergencyContactDetailsFragment emergencyContactDetailsFragment = new EmergencyContactDetailsFragment();
                FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();

                ft2.replace(R.id.mainframe, emergencyContactDetailsFragment, "");
                ft2.addToBackStack(null);
                emergencyContactDetailsFragment.newInstance(1, session, responseListAll.contactDetailsForm);
                ft2.commit();
            } else {
                EmergencyContactDetailsFragment emergencyContactDetailsFragment = new EmergencyContactDetailsFragment();
                FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();

                ft2.replace(R.id.mainframe, emergencyContactDetailsFragment, "");
                ft2.addToBackStack(null);
                emergencyContactDetailsFragment.newInstance(1, session, null);
                ft2.commit();
            }
        }
        else  if(from.equalsIgnoreCase("Test Details")) {

            // Test details need two null checks, because the response can load without a
            // testDetailsForm. Both fallbacks build the same empty fragment that onCreate showed.
            if (responseListAll != null) {
                if (responseListAll.testDetailsForm != null) {
                    TestApplicationDetailsFragment testApplicationDetailsFragment = new TestApplicationDetailsFragment();
                    FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
                    // Replace whatever is in the fragment_container view with this fragment,
                    // and add the transaction to the back stack
                    ft2.replace(R.id.mainframe, testApplicationDetailsFragment, "");
                    ft2.addToBackStack(null);
                    testApplicationDetailsFragment.newInstance(1, session, responseListAll.testDetailsForm,req_from,module_id);


                    ft2.commit();
                }
                else
                {
                    TestApplicationDetailsFragment testApplicationDetailsFragment = new TestApplicationDetailsFragment();
                    FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
                    // Replace whatever is in the fragment_container view with this fragment,
                    // and add the transaction to the back stack
                    ft2.replace(R.id.mainframe, testApplicationDetailsFragment, "");
                    ft2.addToBackStack(null);
                    testApplicationDetailsFragment.newInstance(1, session,null,req_from,module_id);
                    ft2.commit();
                }
            }
            else
            {
            TestApplicationDetailsFragment testApplicationDetailsFragment = new TestApplicationDetailsFragment();
            FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
            // Replace whatever is in the fragment_container view with this fragment,
            // and add the transaction to the back stack
            ft2.replace(R.id.mainframe, testApplicationDetailsFragment, "");
            ft2.addToBackStack(null);
            testApplicationDetailsFragment.newInstance(1, session,null,req_from,module_id);


            ft2.commit();
        }
        }
        else  if(from.equalsIgnoreCase("My Documents")) {

            // The only branch that uses add instead of replace, so the initial test-details
            // fragment stays underneath in the same container. This fragment gets no loaded form,
            // only module_id and req_from, and is tagged "univcoursesdetail".
            MyDocumentsFragment mDFragment =new MyDocumentsFragment();
            FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
            ft2.add(R.id.mainframe, mDFragment, "univcoursesdetail");
            ft2.addToBackStack("univcoursesdetail");
            mDFragment.newInstance(1, session, module_id,req_from);
            ft2.commit();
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
