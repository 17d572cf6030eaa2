/*
 * Loads a dashboard list from the server and, on request, sends the user to visa, essay or SOP
 * screens chosen by follow-up server checks. newInstance puts the section number in the arguments
 * and the session in a static field that every request reads for the token and student id, so
 * newInstance must run before the view is created. onCreateView sends an analytics event, then
 * starts the asynchronous dashboard load, whose callback builds a DashboardPhaseAdapter that is
 * given this fragment. Each of the three public methods shows the shared progress dialog, enqueues
 * a Retrofit call, hides the dialog in its callbacks, and picks the next activity from the
 * response.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.CustomizedEssayActivity;
import com.galnevo.converge.activity.VisaModuleActivity;
import com.galnevo.converge.adapter.DashboardPhaseAdapter;
import com.galnevo.converge.dataset.DashboardHome;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.SOPDashboard;
import com.galnevo.converge.dataset.VisaModules;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardHomeFragment extends Fragment {

    /**
     * Key under which newInstance stores the section number in the argument bundle.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    ArrayList<DashboardHome> list = new ArrayList<>();
    /**
     * Replaced on each status-200 load that has a body; if the body is null, the earlier adapter,
     * or null on the first load, is set on the list again.
     */
    DashboardPhaseAdapter instructionAdapter;
    RecyclerView rv_instruction;
    /**
     * Shared by the three public request methods and passed back into Constant.showProgressBar,
     * which returns the dialog to keep; each callback path hides it again.
     */
    Dialog mProgressDialog;

    /**
     * Static, so one session is shared by every instance, and a later newInstance call replaces it
     * for fragments that already exist.
     */
    static SessionManagement session;

    public DashboardHomeFragment() {
    }

    /**
     * The session is kept in the static field, not in the argument bundle, so it is not part of
     * the fragment's saved arguments.
     */
    public static DashboardHomeFragment newInstance(int sectionNumber, SessionManagement sessionManagement) {
        DashboardHomeFragment fragment = new DashboardHomeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = sessionManagement;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_instructions, container, false);

        rv_instruction = rootView.findViewById(R.id.rv_instruction);

        // Sets the global Constant.Current_module_id to "0" every time this view is created.
        Constant.Current_module_id = "0";


        // Builds an analytics event for the tab switch; any exception, including a null tracker,
        // is swallowed so that view creation still finishes.
        try{String devicename = android.os.Build.MANUFACTURER;
            HashMap<String,Object> hashMap =new HashMap<>();

            hashMap.put("TimeStamp", new Date());
            hashMap.put("OS", "Android");
            hashMap.put("Device", devicename);
            hashMap.put("ToTab", "Application Tracker");

            BaseActivityNew.cleverTapAPI.pushEvent("Application Tab switched", hashMap);

        }catch (Exception e){}


        // Runs after rv_instruction is looked up, because the response callback sets the layout
        // manager and adapter on that view.
        loadInstruction();

        return rootView;
    }

    private void loadInstruction() {
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            // If newInstance was never called, session is null, and the resulting
            // NullPointerException is caught below, so nothing loads.
            Call<DashboardHome> call = apiService.loadDashboard(session.getTokenId(), session.getStudentId());
            call.enqueue(new Callback<DashboardHome>() {
                @Override
                public void onResponse(Call<DashboardHome> call, Response<DashboardHome> response) {
                    int statusCode = response.code();

                    // On 401 the error body is parsed and passed to Constant.getToken together
                    // with the session; this response never fills the list.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                    // Only status 200 changes the RecyclerView; any other code, including the 401
                    // path, leaves it as it was.
                    if (statusCode == 200) {
                        if (response.body() != null) {
                            instructionAdapter = new DashboardPhaseAdapter(getActivity(), response.body().getDashboardarray(), DashboardHomeFragment.this);
                        }
                        // Runs even when the body is null, so the list is then bound to whatever
                        // adapter the field already holds.
                        rv_instruction.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rv_instruction.setAdapter(instructionAdapter);

                        rv_instruction.invalidate();
                    }
                }

                @Override
                public void onFailure(Call<DashboardHome> call, Throwable t) {
                    // Network failures are only logged, and the list keeps its previous contents.
                    Constant.log("API Error", t.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses a screen by how many visa modules come back: with three, VisaModuleActivity opens as
     * a list; with exactly one, that module's name, id, tab sections and country id go straight to
     * CustomActivity; with none, an alert asks the user to finalise a university first.
     */
    public void getVisaModuleData() {

        try {

            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<VisaModules> call = apiService.getCountryVisaModules(session.getTokenId(),
                    session.getStudentId());
            call.enqueue(new Callback<VisaModules>() {
                @Override
                public void onResponse(Call<VisaModules> call, Response<VisaModules> response) {
                    int statusCode = response.code();

                    // Hidden before the status check, so the dialog closes for every HTTP code,
                    // not just 200.
                    Constant.hideProgressBar(mProgressDialog);

                    if (statusCode == 200) {


                        // A null body or a null module list throws inside this try, and the
                        // exception is only printed.
                        try {
                            if (response.body().getStatus()) {

                                if (response.body().getVisaModulesData().size() > 1) {

                                    Intent intent = new Intent(getActivity(), VisaModuleActivity.class);
                                    intent.putExtra("modulename", "visa");
                                    getActivity().startActivity(intent);

                                } else if (response.body().getVisaModulesData().size() == 1) {

                                    Intent intent = new Intent(getActivity(), CustomActivity.class);
                                    intent.putExtra("modulename", response.body().getVisaModulesData().get(0).getModuleName());
                                    intent.putExtra("moduleid", response.body().getVisaModulesData().get(0).getModuleId());
                                    intent.putExtra("tabsection", response.body().getVisaModulesData().get(0).getTabSections());
                                    intent.putExtra("countryid", response.body().getVisaModulesData().get(0).getCountryId());


                                    getActivity().startActivity(intent);

                                } else {

                                    Constant.showAlert("Please finalize university first in the Admits Module first ", getActivity());
                                }
                            } else {

                                // A false status means the server denies visa access, so an alert
                                // is shown instead of a screen.
                                Constant.showAlert("You do not have access to Visa ", getActivity());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<VisaModules> call, Throwable t) {
                    Constant.log("API Error", t.toString());

                    Constant.hideProgressBar(mProgressDialog);
                }
            });

        } catch (Exception e) {
            // Catches errors raised while the call is being built or enqueued, and closes the
            // dialog, since no callback will run.
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }


    /**
     * Opens an essay screen for type "additional" or "customized", compared ignoring case; any
     * other type only closes the dialog. For the matched type, a non-empty essay list opens
     * VisaModuleActivity with the type as modulename, and an empty list opens
     * CustomizedEssayActivity.
     */
    public void checkEssayList(String type,String multi_id,String type_name) {

        try {

            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            // Same request and arguments as checkSOPQuestionnaire; sopId is "1".
            String moduleid="16";
            String sopId = Integer.toString(1);

            Call<SOPDashboard> call = apiService.checkSOPQuestionnaireFinalised(session.getTokenId(),
                    session.getStudentId(), moduleid,sopId);

            call.enqueue(new Callback<SOPDashboard>() {
                @Override
                public void onResponse(Call<SOPDashboard> call, Response<SOPDashboard> response) {
                    int statusCode = response.code();

                    // Closed first, so the dialog goes away whether or not an essay screen opens.
                    Constant.hideProgressBar(mProgressDialog);

                    if (statusCode == 200) {

                        try {

                            if (type.equalsIgnoreCase("additional")) {

                                if (response.body().getAdditionalEssay().size() > 0) {

                                    Intent intent = new Intent(getActivity(), VisaModuleActivity.class);
                                    intent.putExtra("modulename", "additional");
                                    getActivity().startActivity(intent);

                                }
                                else
                                {
                                    Intent intent = new Intent(getActivity(), CustomizedEssayActivity.class);
                                    intent.putExtra("modulename", "additional");

                                    getActivity().startActivity(intent);
                                }

                            }

                            // A separate if rather than an else-if; one type string cannot equal
                            // both values, so at most one screen opens.
                            if (type.equalsIgnoreCase("customized")) {

                                if (response.body().getCustomizedEssay().size() > 0) {

                                    Intent intent = new Intent(getActivity(), VisaModuleActivity.class);
                                    intent.putExtra("modulename", "customized");
                                    getActivity().startActivity(intent);

                                }
                                else
                                {
                                    Intent intent = new Intent(getActivity(), CustomizedEssayActivity.class);
                                    intent.putExtra("modulename", "customized");

                                    getActivity().startActivity(intent);
                                }
                            }


                        } catch (Exception e) {
                            // A null body or a null essay list ends here without any screen or
                            // alert.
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
     * Opens CustomActivity as module "15" with sop_id "1" when the response status string equals
     * "1" ignoring case; otherwise it shows the server's message as an alert.
     */
    public void checkSOPQuestionnaire() {

        try {

            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            String moduleid="16";
            String sopId = Integer.toString(1);

            Call<SOPDashboard> call = apiService.checkSOPQuestionnaireFinalised(session.getTokenId(),
                    session.getStudentId(), moduleid,sopId);

            call.enqueue(new Callback<SOPDashboard>() {
                @Override
                public void onResponse(Call<SOPDashboard> call, Response<SOPDashboard> response) {
                    int statusCode = response.code();

                    Constant.hideProgressBar(mProgressDialog);

                    if (statusCode == 200) {

                        // The callback can arrive after the fragment has left its activity;
                        // returning here means no intent is built with a null context.
                        if (getActivity() == null) {
                            return;
                        }

                        // Unlike the visa response's Boolean status, this status is a String
                        // compared against "1".
                        if (response.body().getStatus().equalsIgnoreCase("1")) {

                            Intent intent = new Intent(getActivity(), CustomActivity.class);

                            intent.putExtra("modulename", "SOP");
                            intent.putExtra("moduleid", "15");
                            intent.putExtra("sop_id", "1");

                            getActivity().startActivity(intent);

                        } else {

                            Constant.showAlert(response.body().getMessage(), getActivity());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SOPDashboard> call, Throwable t) {
                    Constant.log("API Error", t.toString());

                    // Closes the dialog on network failure, so the user is not left blocked by it.
                    Constant.hideProgressBar(mProgressDialog);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }
}
