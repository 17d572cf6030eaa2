/*
 * Loads the application details for the current session's user ids from the server and shows them
 * in a PersonalDetailsFragment inside the main frame. onCreate reads the intent extras, sets the
 * toolbar title from "from" and starts getPersonalInfoAll. Its asynchronous callback stores the
 * returned data in responseListAll and then calls setApplicationData, which chooses what to show
 * from the "from" value. The public static flags are class-level state that other classes can set
 * or read without a reference to this activity.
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
import com.galnevo.converge.fragment.UniConnect.PersonalDetailsFragment;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalDetailsUnidirectActivity extends BaseActivityNew {

    private final String TAG = PersonalDetailsUnidirectActivity.class.getSimpleName();
    ProfileDataDetail responseList = new ProfileDataDetail();
    ApplicationDetails.Data responseListAll;
    public static TextView title;
    public static TabLayout tabLayout;
    ImageView img_back;
    TextView txt_Category, txt_tag,  toolbar_title  ;
    Dialog mProgressDialog;
    String from ="", req_from ="", module_id="";

    /**
     * Because these flags are static, they belong to the class rather than to one screen, so a
     * value set here persists after the activity finishes until something resets it.
     */
    public static boolean isChangedProfile = false , isChangedTest = false,
            isChangedWorkExp= false,  isChangedCourses= false;
    public static boolean isAreaChanged = false;
    public static boolean isEducationChanged = false;
    public static boolean isNetworkChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_unidirect);
        final Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        img_back =   toolbar.findViewById(R.id.img_back);
        // The close icon replaces the usual back arrow, and tapping it goes through onBackPressed,
        // which finishes the activity.
        img_back.setImageDrawable(getResources().getDrawable( R.drawable.ic_close_icon ));

        // Each extra is copied only when present, so a missing extra leaves its field as the empty
        // string instead of null, and from.equalsIgnoreCase in setApplicationData never runs on
        // null.
        if(getIntent().getStringExtra("from")!=null) {
            from = getIntent().getStringExtra("from");
        }

        if(getIntent().getStringExtra("req_from")!=null) {
            req_from = getIntent().getStringExtra("req_from");
        }

        if(getIntent().getStringExtra("moduleid")!=null) {
            module_id = getIntent().getStringExtra("moduleid");
        }


        // A string-list extra under the same "moduleid" key overrides the plain string and is
        // joined with commas, so a list of "3" and "7" becomes "3,7".
        if(getIntent().getStringArrayListExtra("moduleid")!=null) {
            module_id = TextUtils.join(",", getIntent().getStringArrayListExtra("moduleid"));
        }

        toolbar_title.setText(from);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        getPersonalInfoAll();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home button is handled the same way as the close icon.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds the request from the session token, Constant.getUserIds() and the user group, and
     * then enqueues it; the result arrives later in the callback. If session.getUserGroup() throws
     * before enqueueing, the outer catch only prints the stack trace, so no data is loaded.
     */
    void getPersonalInfoAll(){

     try{
         // user group "6" requests module "0", every other group requests module "1"
         String modules_value = "";
        if(!session.getUserGroup().equalsIgnoreCase("6")){
            modules_value = "1";

        }else{
            modules_value = "0";
        }
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ApplicationDetails> mService = apiInterface.getapplicationDetails(session.getTokenId(), Constant.getUserIds(),
                    session.getUserGroup(), modules_value);
            mService.enqueue(new Callback<ApplicationDetails>() {
                @Override
                public void onResponse(Call<ApplicationDetails> call, Response<ApplicationDetails> response) {

                    int statusCode = response.code();
                    // A 401 passes the parsed error to Constant.getToken. It then also falls into
                    // the non-200 branch below, which only hides the progress dialog, so the
                    // request is not retried here.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());

                    }

                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.log("TAG", new Gson().toJson(response.body()));

                            // When status is false, responseListAll keeps its earlier value, which
                            // is null on the first load. setApplicationData still runs, so the
                            // fragment opens with a null form.
                            if (response.body().getStatus()) {
                                responseListAll = response.body().getData();

                            }

                            setApplicationData();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);

                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ApplicationDetails> call, Throwable t) {
                    Constant.log("API Error", t.getMessage());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });

     }catch (Exception e){
         e.printStackTrace();
     }


    }


    /**
     * Only a "from" of "Personal Details", in any letter case, places a fragment; any other title
     * leaves the main frame empty.
     */
    private void setApplicationData() {

        if (from.equalsIgnoreCase("Personal Details")) {
            if (responseListAll != null) {

                PersonalDetailsFragment fragment = new PersonalDetailsFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.mainframe, fragment, "");
                // The transaction is added to the back stack, but onBackPressed finishes the
                // activity instead of popping it.
                fragmentTransaction.addToBackStack(null);

                // newInstance is called on the fragment that was already created, before the
                // commit, and hands it the index 1, the session and the personal details form.
                fragment.newInstance(1, session, responseListAll.personalDetailsForm);
                fragmentTransaction.commit();

            }else{

                PersonalDetailsFragment fragment = new PersonalDetailsFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.mainframe, fragment, "");
                fragmentTransaction.addToBackStack(null);

                fragment.newInstance(1, session, null);
                fragmentTransaction.commit();

            }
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
