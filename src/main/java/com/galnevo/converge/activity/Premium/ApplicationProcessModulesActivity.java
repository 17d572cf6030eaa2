/*
 * Shows a three-column grid of module tiles that arrive as the "data" intent extra, titled by the
 * "title" extra, and puts first the tiles that have notification records stored in Realm for the
 * current user. onCreate builds that order once, with extra matching rules for tiles "8" and "9".
 * onResume either leaves the screen when ApplicationProcessFragment.paymentDone is set, or
 * re-reads counts and re-sorts when ApplicationProcessFragment.apiCalled is set. Three public
 * methods each call a Retrofit endpoint with the session token and student id from
 * DashboardActivity.session. Depending on the reply, they open VisaModuleActivity, CustomActivity
 * or CustomizedEssayActivity, or show an alert, and they share the mProgressDialog field.
 */
package com.galnevo.converge.activity.Premium;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.CustomizedEssayActivity;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.VisaModuleActivity;
import com.galnevo.converge.adapter.DashboardSubscribedModuleAdapter;
import com.galnevo.converge.dataset.DashboardData;
import com.galnevo.converge.dataset.DashboardModule;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.dataset.Notification.NotificationModuleCount;
import com.galnevo.converge.dataset.SOPDashboard;
import com.galnevo.converge.dataset.VisaModules;
import com.galnevo.converge.fragment.ApplicationProcessFragment;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;

import io.realm.RealmList;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplicationProcessModulesActivity extends AppCompatActivity {
    /**
     * Log tag used by every Constant.log call in this class.
     */
    private final String TAG = ApplicationProcessModulesActivity.class.getSimpleName();
    ImageView img_back;
    TextView txt_premium, txtheader;
    RecyclerView rv_modules;
    DashboardSubscribedModuleAdapter mPremiumAdapter;
    /**
     * Holds the tiles in display order; updateModuleData clears and refills this same list object,
     * then only calls notifyDataSetChanged on the existing adapter.
     */
    ArrayList<DashboardData> dashboardModulesList = new ArrayList<>();
    /**
     * Shared by the network methods: showProgressBar receives the current dialog and its result is
     * stored here, and every callback hides whatever this field refers to.
     */
    Dialog mProgressDialog;
    ArrayList<DashboardModule> allModuleList = new ArrayList<>();
    /**
     * Set from the "title" extra in onCreate and shown both in the toolbar header and in
     * txt_premium.
     */
    String title = "";
    ImageView search;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_process_modules);
        context = this;
        // When the "data" extra is absent, the size log throws, so the title is not read either;
        // the catch only prints the trace.
        try {
            dashboardModulesList = getIntent().getParcelableArrayListExtra("data");
            Constant.log(TAG, "Size: " + dashboardModulesList.size());
            title = getIntent().getStringExtra("title");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        img_back = toolbar.findViewById(R.id.img_bck);
        search = toolbar.findViewById(R.id.search);
        txtheader = toolbar.findViewById(R.id.txtheader);
        // The search icon is hidden so that only the header text shows the title.
        search.setVisibility(View.GONE);
        txtheader.setText(title);
        txtheader.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txt_premium = findViewById(R.id.txt_premium);

        rv_modules = findViewById(R.id.rv_modules);
        txt_premium.setText(title);
        // Works from a copy so that matched tiles can be removed from it while
        // dashboardModulesList is rebuilt from empty.
        ArrayList<DashboardData> tempList = new ArrayList<>();
        tempList.addAll(dashboardModulesList);
        dashboardModulesList = new ArrayList<>();

        // Stays null when there is no user id, which sends control to the else branch and keeps
        // the intent order unchanged.
        RealmList<NotificationModuleCount> dbList = null;
        if(Constant.getUserIds()!=null){
            dbList= BaseActivityNew.realmOperationNotification.fetchNotificationData(Constant.getUserIds());
        }
        // Modules with stored notifications are moved to the front of the list
        if (dbList != null && dbList.size() > 0) {
            // Stored records drive the order, and each record pulls at most one tile because of
            // the break. Example: records with module ids [5, 15] and tiles [3, 8, 5]. Record 5
            // takes tile 5, giving [5] and leaving [3, 8]. Record 15 takes tile 8 through the rule
            // below, giving [5, 8] and leaving [3]. The leftover tile is appended, giving [5, 8,
            // 3].
            for (int i = 0; i < dbList.size(); i++) {
                for (int j = 0; j < tempList.size(); j++) {
                    // Compares ids as strings, ignoring case; the direct match is tested before
                    // the special cases for each tile.
                    if (dbList.get(i).getModuleId().equalsIgnoreCase(tempList.get(j).getId())) {
                        Constant.log(TAG, "MATCH --> Db Id: " + dbList.get(i).getId() + " -- ID: " + tempList.get(j).getId());
                        dashboardModulesList.add(tempList.get(j));
                        // Removing the tile and breaking at once means the shifted indices are
                        // never walked, and a tile can never be claimed twice.
                        tempList.remove(j);
                        break;
                    }
                    else if (tempList.get(j).getId().equalsIgnoreCase("8")) {
                        if(dbList.get(i).getModuleId().equalsIgnoreCase("15") || dbList.get(i).getModuleId().equalsIgnoreCase("16")){
                            Constant.log(TAG, "MATCH --> SOP");
                            Constant.log(TAG, "MATCH --> Db Id: " + dbList.get(i).getId() + " -- ID: " + tempList.get(j).getId());
                            dashboardModulesList.add(tempList.get(j));
                            tempList.remove(j);
                            break;
                        }
                    }
                    else if (tempList.get(j).getId().equalsIgnoreCase("9")) {
                        if(dbList.get(i).getModuleId().equalsIgnoreCase("9") || dbList.get(i).getModuleId().equalsIgnoreCase("23")){
                            Constant.log(TAG, "MATCH --> LOR");
                            Constant.log(TAG, "MATCH --> Db Id: " + dbList.get(i).getId() + " -- ID: " + tempList.get(j).getId());
                            dashboardModulesList.add(tempList.get(j));
                            tempList.remove(j);
                            break;
                        }
                    }
                }
            }

            // Unmatched tiles keep their original relative order after the matched ones.
            if (!tempList.isEmpty()) {
                dashboardModulesList.addAll(tempList);
            }
        }
        else {
            dashboardModulesList.addAll(tempList);
        }

        mPremiumAdapter = new DashboardSubscribedModuleAdapter(ApplicationProcessModulesActivity.this, dashboardModulesList, false,"");
        rv_modules.setAdapter(mPremiumAdapter);
        rv_modules.invalidate();
        // Lays the tiles out three per row.
        rv_modules.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After leaving the screen here, execution still continues to the apiCalled check below.
        if (ApplicationProcessFragment.paymentDone) {
            Constant.log(TAG, "BACK");
            onBackPressed();
        }
        // Both flags are static fields on ApplicationProcessFragment and are read each time the
        // screen resumes.
        if (ApplicationProcessFragment.apiCalled) {
            updateModuleData();
        }
    }

    /**
     * Refreshes each tile's count, then re-sorts. Unlike onCreate, the sort uses only direct id
     * matches, with no extra rules for tiles "8" or "9".
     */
    private void updateModuleData() {
        if (dashboardModulesList != null) {
            for (int i = 0; i < dashboardModulesList.size(); i++) {
                // A count of zero or less is stored as 0, so every tile ends up with a
                // non-negative count.
                int notiCount = BaseActivityNew.realmOperationNotification.fetchOutsideSingleNotificationData(Constant.getUserIds(), dashboardModulesList.get(i).getId());
                if (notiCount > 0)
                    dashboardModulesList.get(i).setNotificationCount(notiCount);
                else
                    dashboardModulesList.get(i).setNotificationCount(0);
            }
            // The copy-and-clear step leaves the adapter's list briefly empty until the refill
            // below completes.
            ArrayList<DashboardData> tempList = new ArrayList<>();
            tempList.addAll(dashboardModulesList);
            dashboardModulesList.clear();

            // Read again after the counts are updated, so the order reflects the records as they
            // stand now.
            RealmList<NotificationModuleCount> dbList = BaseActivityNew.realmOperationNotification.fetchNotificationData(Constant.getUserIds());
            if (dbList != null && dbList.size() > 0) {
                for (int i = 0; i < dbList.size(); i++) {
                    for (int j = 0; j < tempList.size(); j++) {
                        if (dbList.get(i).getModuleId().equalsIgnoreCase(tempList.get(j).getId())) {
                            Constant.log(TAG, "MATCH --> Db Id: " + dbList.get(i).getId() + " -- ID: " + tempList.get(j).getId());
                            dashboardModulesList.add(tempList.get(j));
                            tempList.remove(j);
                            break;
                        }
                    }
                }
                // Either branch appends the remaining tiles after the matched ones.
                if (!tempList.isEmpty()) {
                    dashboardModulesList.addAll(tempList);
                }
                else {
                    dashboardModulesList.addAll(tempList);
                }
            }
            else {
                dashboardModulesList.addAll(tempList);
            }
        }
        // The adapter normally already exists from onCreate; a new one is created only if it is
        // missing.
        if (mPremiumAdapter != null) {
            mPremiumAdapter.notifyDataSetChanged();
        } else {
            mPremiumAdapter = new DashboardSubscribedModuleAdapter(ApplicationProcessModulesActivity.this, dashboardModulesList, false,"");
            rv_modules.setAdapter(mPremiumAdapter);
        }
    }

    /**
     * Picks a screen from the number of visa modules returned. More than one opens
     * VisaModuleActivity in "visa" mode. Exactly one opens CustomActivity with that module's name,
     * id, tab sections and country id. None shows an alert asking the user to confirm a university
     * first.
     */
    public void getVisaModuleData() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", ApplicationProcessModulesActivity.this, mProgressDialog);
            ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<VisaModules> call = mApiInterface.getCountryVisaModules(DashboardActivity.session.getTokenId(),
                    DashboardActivity.session.getStudentId());
            call.enqueue(new Callback<VisaModules>() {
                @Override
                public void onResponse(Call<VisaModules> call, Response<VisaModules> response) {
                    int statusCode = response.code();
                    // The dialog is hidden before the status check, so it closes for any HTTP
                    // code; a non-200 reply shows nothing further.
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            // A false status means no access and shows an alert; a missing body
                            // throws here and is swallowed by the catch below.
                            if (response.body().getStatus()) {
                                if (response.body().getVisaModulesData().size() > 1) {
                                    Intent intent = new Intent(ApplicationProcessModulesActivity.this, VisaModuleActivity.class);
                                    intent.putExtra("modulename", "visa");
                                    startActivity(intent);
                                } else if (response.body().getVisaModulesData().size() == 1) {
                                    Intent intent = new Intent(ApplicationProcessModulesActivity.this, CustomActivity.class);
                                    intent.putExtra("modulename", response.body().getVisaModulesData().get(0).getModuleName());
                                    intent.putExtra("moduleid", response.body().getVisaModulesData().get(0).getModuleId());
                                    intent.putExtra("tabsection", response.body().getVisaModulesData().get(0).getTabSections());
                                    intent.putExtra("countryid", response.body().getVisaModulesData().get(0).getCountryId());
                                    startActivity(intent);
                                } else {
                                    Constant.showAlert("Confirm university in the Admits Module to access Visa", ApplicationProcessModulesActivity.this);
                                }
                            } else
                                Constant.showAlert("You do not have access to Visa ", ApplicationProcessModulesActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<VisaModules> call, Throwable t) {
                    // Network or parsing failures are only logged, and the dialog is closed so the
                    // screen is usable again.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * The intent argument selects the branch: "additional" or "customized", compared ignoring
     * case. Any other value opens nothing. Each branch opens the list screen VisaModuleActivity
     * when the matching essay list is non-empty, and the CustomizedEssayActivity editor otherwise.
     */
    public void checkEssayList(String intent, String modulename, String moduleid) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", ApplicationProcessModulesActivity.this, mProgressDialog);
            ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<SOPDashboard> call = mApiInterface.checkSOPQuestionnaireFinalised(DashboardActivity.session.getTokenId(),
                    DashboardActivity.session.getStudentId(), "16", Integer.toString(1));
            call.enqueue(new Callback<SOPDashboard>() {
                @Override
                public void onResponse(Call<SOPDashboard> call, Response<SOPDashboard> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        try {
                            // Inside each block a local Intent shadows the String parameter, but
                            // only within that block, so the check below still reads the
                            // parameter.
                            if (intent.equalsIgnoreCase("additional")) {
                                if (response.body().getAdditionalEssay().size() > 0) {
                                    Intent intent = new Intent(ApplicationProcessModulesActivity.this, VisaModuleActivity.class);
                                    intent.putExtra("modulename", "additional");
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(ApplicationProcessModulesActivity.this, CustomizedEssayActivity.class);
                                    intent.putExtra("modulename", "additional");
                                    startActivity(intent);
                                }
                            }
                            if (intent.equalsIgnoreCase("customized")) {
                                if (response.body().getCustomizedEssay().size() > 0) {
                                    Intent intent = new Intent(ApplicationProcessModulesActivity.this, VisaModuleActivity.class);
                                    intent.putExtra("modulename", "customized");
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(ApplicationProcessModulesActivity.this, CustomizedEssayActivity.class);
                                    intent.putExtra("modulename", "customized");
                                    startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SOPDashboard> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Opens CustomActivity with the given module name, id and tab section only when the server
     * reports confirmed courses. Otherwise it shows the server's message.
     */
    public void checkCourse(String modulename, String moduleid, String tabsection) {
        try {
            ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatus> call = mApiInterface.checkConfirmedCourses(DashboardActivity.session.getTokenId(),
                    DashboardActivity.session.getStudentId());
            call.enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    // This method shows no dialog of its own, but it hides whichever dialog
                    // mProgressDialog currently refers to.
                    Constant.hideProgressBar(mProgressDialog);
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        try {
                            // The status arrives as a string. Only "true", in any case, passes;
                            // any other value, including null, goes to the alert branch.
                            if (Boolean.parseBoolean(response.body().getStatus())) {
                                Intent intent = new Intent(ApplicationProcessModulesActivity.this, CustomActivity.class);
                                intent.putExtra("modulename", modulename);
                                intent.putExtra("moduleid", moduleid);
                                intent.putExtra("tabsection", tabsection);
                                startActivity(intent);
                            } else {
                                // Uses the context field saved in onCreate, which is this
                                // activity.
                                Constant.showAlert(response.body().getMessage(), context);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatus> call, Throwable t) {
                    // Failures are logged, and any dialog still held in the shared field is
                    // closed.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            // Covers errors thrown while creating or enqueuing the request.
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }


}
