/*
 * Shows and edits the user's list of work-experience entries in a RecyclerView, loading, deleting
 * and saving them through Retrofit calls that carry the session's token, student id and user
 * group. Creating the view starts a chain: loadUserTypeList fills the shared worktype list, and
 * whatever the outcome it then calls getWorkInfo, which builds the adapter over responseList. The
 * add button appends blank rows to responseList. deleteWorkInfo removes a row on the server and
 * then locally, and saveMyDetails posts every row as indexed form fields, then clears and reloads
 * the list when its result dialog is confirmed.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.ProfileActivity;
import com.galnevo.converge.adapter.ProfileWorkExperienceAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.ProfileType;
import com.galnevo.converge.dataset.WorkData;
import com.galnevo.converge.dataset.WorkDataDetail;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileWorkExperienceFragment extends Fragment {

    /**
     * When true, getWorkInfo shows a progress dialog. setUserVisibleHint keeps it in step with the
     * fragment's visibility, and it starts false, so a load made before the fragment is shown runs
     * without the dialog.
     */
    boolean showloader=false;
    /**
     * Static and assigned by newInstance, so every instance shares the last session passed in.
     * onCreateView builds a new one while it is still null, because both loads read it.
     */
    private static SessionManagement session;
    /**
     * Rows behind the adapter. A successful getWorkInfo may put the server's list object in this
     * field, so the object it holds can change after each load.
     */
    private List<WorkDataDetail> responseList=new ArrayList<>();
    /**
     * Work type options filled by loadUserTypeList. They are handed to each new adapter and sent
     * as the payload when a row is added.
     */
    ArrayList<String> worktype=new ArrayList<>();
    /**
     * The fragment argument representing the section number for the
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    public ProfileWorkExperienceFragment() {
    }

    /**
     * The section number goes into the arguments bundle, but the session goes only into the shared
     * static field, so it is not part of the saved arguments.
     */
    public static ProfileWorkExperienceFragment newInstance(int sectionNumber, SessionManagement sessionn) {
        ProfileWorkExperienceFragment fragment = new ProfileWorkExperienceFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session=sessionn;
        return fragment;
    }

    Button btn_next;
    /**
     * One progress dialog reference shared by every request. Each show passes the current one to
     * Constant.showProgressBar and stores what it returns.
     */
    Dialog mProgressDialog;
    public RecyclerView rv_workexp;
    FloatingActionButton fab_add_work;
    /**
     * Null until the first successful getWorkInfo, and replaced on every later one.
     */
    ProfileWorkExperienceAdapter workExperienceAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_workexperiencedetail, container, false);
        // Covers a fragment the system recreated without newInstance, where the static field was
        // never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        rv_workexp = (RecyclerView) rootView.findViewById(R.id.rv_workexp);
        btn_next=(Button) rootView.findViewById(R.id.btn_next);
        fab_add_work=(FloatingActionButton)rootView.findViewById(R.id.fab_add_work);

        // Appends a blank row and raises the change flags. For example, with 2 rows the new row
        // goes at index 2: the adapter is told of an insert at 2 and a range change from 2 with
        // worktype as payload, and the list scrolls to the last adapter position.
        fab_add_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows cannot be added before getWorkInfo has built the adapter, because the
                // notifications below need it.
                if(workExperienceAdapter==null){
                    return;
                }
                WorkDataDetail workDataDetail=new WorkDataDetail("", "", "", "", "", false);
                // getWorkInfo assigns only non-null server data, so responseList is expected to be
                // set here.
                if(responseList!=null) {
                    responseList.add(workDataDetail);
                    workExperienceAdapter.notifyItemInserted(responseList.size() - 1);
                    workExperienceAdapter.notifyItemRangeChanged(responseList.size() - 1, responseList.size(), worktype);
                }else if(responseList==null){
                    responseList=new ArrayList<>();
                    responseList.add(workDataDetail);
                    workExperienceAdapter.notifyItemInserted(responseList.size() - 1);
                    workExperienceAdapter.notifyItemRangeChanged(responseList.size() - 1, responseList.size(), worktype);
                }
                // Sets ProfileActivity's static work-experience and profile change flags.
                enableSubmit();
                rv_workexp.scrollToPosition(workExperienceAdapter.getItemCount() - 1);
            }
        });

        // Starts the load chain. The work details are fetched only after the type request
        // finishes, so worktype is filled, or left as it was, before the adapter is built.
        loadUserTypeList();

        return rootView;
    }
    /**
     * Fetches the saved work entries and rebuilds the adapter over them. A 401 first hands the
     * parsed error to Constant.getToken and then falls to the non-200 branch, which hides the
     * progress dialog and shows an alert. The adapter is built only when the status field reads
     * "true", ignoring case.
     */
    void getWorkInfo(){
        try{
            if(showloader==true) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<WorkData> call = apiInterface.getWorkDetails(session.getTokenId(), session.getStudentId(), session.getUserGroup());
            call.enqueue(new Callback<WorkData>() {
                @Override
                public void onResponse(Call<WorkData> call, Response<WorkData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            if(response.body().getStatus().equalsIgnoreCase("true")) {

                                if(responseList==null){
                                    responseList=new ArrayList<>();
                                }
                                // With no server data and no local rows, one blank row is shown so
                                // there is a form to fill. Server data, when present, replaces the
                                // local list.
                                if ((response.body().getData() == null || response.body().getData().isEmpty()) && responseList.size() < 1) {
                                    WorkDataDetail workDataDetail = new WorkDataDetail("", "", "", "", "", false);
                                    responseList.add(workDataDetail);
                                } else if (response.body().getData() != null) {
                                    responseList = response.body().getData();
                                    // Pushes one property per entry, keyed "W Exp-1", "W Exp-2"
                                    // and so on, each valued as company,designation,duration.
                                    for(int b=0;b<responseList.size();b++){
                                        String p=String.valueOf(b+1);
                                        String details=responseList.get(b).getWorkCompanyName()+","+responseList.get(b).getWorkDesignation()+","+responseList.get(b).getWorkDuration();
                                        HashMap<String, Object> prop = new HashMap<String, Object>();
                                        prop.put("W Exp-"+p, details);
                                        BaseActivityNew.cleverTapAPI.onUserLogin(prop);
                                    }
                                }
                                // A new adapter is made on each successful load, holding the
                                // current responseList object along with worktype, this fragment
                                // and the next button.
                                workExperienceAdapter = new ProfileWorkExperienceAdapter(getActivity(), responseList, ProfileWorkExperienceFragment.this, worktype,btn_next);
                                rv_workexp.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_workexp.setAdapter(workExperienceAdapter);

                            }
                            // Hidden whether or not the status read "true".
                            Constant.hideProgressBar(mProgressDialog);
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
                public void onFailure(Call<WorkData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Fetches the "work" type options with the session token. Every outcome ends in getWorkInfo: a
     * response of any code, a network failure, or an exception while starting the call. So the
     * work list loads even when the types do not. Here a 401 calls Constant.getToken with the
     * session alone.
     */
    void loadUserTypeList() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ProfileType> call = apiInterface.getType(session.getTokenId(), "work");
            call.enqueue(new Callback<ProfileType>() {
                @Override
                public void onResponse(Call<ProfileType> call, Response<ProfileType> response) {

                    int statusCode = response.code();

                    if (statusCode == 401) {
                        Constant.getToken(session);
                    }
                    if (statusCode == 200) {
                        try {
                            // Refills the list the adapter holds rather than replacing it.
                            worktype.clear();
                            worktype.addAll(response.body().getData());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    getWorkInfo();
                }

                @Override
                public void onFailure(Call<ProfileType> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    getWorkInfo();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getWorkInfo();
        }
    }

    /**
     * Deletes the row at adapterposition on the server using that row's id, then removes it
     * locally on a 200. The position has to be valid in responseList when the call starts, and it
     * is read again when the response arrives.
     */
    public void deleteWorkInfo(final int adapterposition){
        try{
            mProgressDialog=Constant.showProgressBar("Please Wait..",getActivity(),mProgressDialog);
            ApiInterface apiInterface= ApiClient.getClient().create(ApiInterface.class);
            // The progress dialog is shown before this lookup, so a bad position lands in the
            // outer catch, which hides the dialog and alerts.
            Call<MSGStatuData> call=apiInterface.getDeleteDetails(session.getTokenId(),session.getStudentId(),session.getUserGroup(),responseList.get(adapterposition).getIds());
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode=response.code();
                    if(statusCode==401){
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session,errorResponse.getError());
                    }
                    if(statusCode==200){
                        try{
                            String manfacturer_name=Build.MANUFACTURER;
                            HashMap<String, Object> props = new HashMap<String, Object>();
                            props.put("TimeStamp", new Date());
                            props.put("Device", manfacturer_name);
                            props.put("OS", "Android");
                            // Read before the removal below, so the event names the deleted row. A
                            // failure in this block is swallowed and does not stop the removal.
                            props.put("Removed Work Experience", responseList.get(adapterposition).getWorkCourseName());
                            BaseActivityNew.cleverTapAPI.pushEvent("Work Experience removed", props);
                        }catch (Exception e){}
                        try{
                            responseList.remove(adapterposition);
                            checkChangedStatus();
                            workExperienceAdapter.notifyItemRemoved(adapterposition);
                            // Rebinds the rows that shifted up. For example, deleting position 1
                            // from 4 rows leaves 3, so the range starts at 1 and covers 2 items.
                            workExperienceAdapter.notifyItemRangeChanged(adapterposition, responseList.size() - adapterposition);
                            Constant.hideProgressBar(mProgressDialog);
                        }catch (Exception e){
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later",getActivity());
                        }
                    }
                    else{
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later",getActivity());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error",t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
        }
    }

    /**
     * Sends every row to the server and pushes per-row events and totals as profile properties. On
     * a 200 it shows the server's message in a dialog that cannot be cancelled.
     */
    public void saveMyDetails() {
        try {
            String workDesignation="",workDuration="",workCompanyName="",workCourseName="",workDescription="";
            // Insertion order keeps the fields grouped by row, profile[0][work_designation]
            // through profile[0][work_course_name], then profile[1][...]. A null row is skipped
            // but keeps its index, so the indices can have gaps.
            LinkedHashMap<String,String> hashMap =new LinkedHashMap<>();

            int totalcompany=0;
            int total_work=0;
            HashMap<String,Object> prop=new HashMap<>();
            for (int a = 0; a < responseList.size(); a++) {
                if(!responseList.isEmpty()) {
                    if(responseList.get(a)!=null) {
                        workDesignation = Constant.checkNull(responseList.get(a).getWorkDesignation());
                        workDescription = Constant.checkNull(responseList.get(a).getWorkDescription());
                        workDuration = Constant.checkNull(responseList.get(a).getWorkDuration());
                        workCompanyName = Constant.checkNull(responseList.get(a).getWorkCompanyName());
                        workCourseName = Constant.checkNull(responseList.get(a).getWorkCourseName());
                        hashMap.put("profile[" + a + "][work_designation]", workDesignation);
                        hashMap.put("profile[" + a + "][work_description]", workDescription);
                        hashMap.put("profile[" + a + "][work_duration]", workDuration);
                        hashMap.put("profile[" + a + "][work_company_name]", workCompanyName);
                        hashMap.put("profile[" + a + "][work_course_name]", workCourseName);
                        String p=String.valueOf(a+1);
                        String duration=responseList.get(a).getWorkDuration();
                        // an empty duration adds nothing to the total
                        if(duration!=null && !duration.isEmpty()) {
                            // Durations are summed as whole numbers, so "2" and "3" give 5. A
                            // non-numeric value is left out of the total.
                            try {
                                total_work=total_work+Integer.parseInt(duration);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // This string uses the raw getters rather than the checkNull values. One
                        // "Work Experience added" event is pushed per row, and a failure there is
                        // swallowed.
                        String details=responseList.get(a).getWorkCompanyName()+","+responseList.get(a).getWorkDesignation()+","+responseList.get(a).getWorkDuration();
                        // Counts each non-null row, so it matches the number of row groups in the
                        // request.
                        totalcompany++;
                        prop.put("W Exp-"+p, details);
                        prop.put("Work Experience", "TRUE");
                        try {
                            String manfacturer_name = Build.MANUFACTURER;
                            HashMap<String, Object> props = new HashMap<String, Object>();
                            props.put("TimeStamp", new Date());
                            props.put("Device", manfacturer_name);
                            props.put("OS", "Android");
                            props.put("Added Work Experience", details);
                            BaseActivityNew.cleverTapAPI.pushEvent("Work Experience added", props);
                        } catch (Exception e) {
                        }
                    }
                }
            }
            // Totals are pushed once after the loop. For example, rows with durations "2", "" and
            // "x" give 3 companies and a total of 2.
            prop.put("Total companies worked", totalcompany);
            prop.put("Total work experience", total_work);
            BaseActivityNew.cleverTapAPI.onUserLogin(prop);
            Constant.log("TAG","Exam Details ==> "+new JSONObject(hashMap).toString());
            mProgressDialog=Constant.showProgressBar("Please Wait..",getActivity(),mProgressDialog);
            ApiInterface apiInterface=ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = null;
            // An empty list still sends a single "profile" field with an empty value instead of an
            // empty map.
            if (hashMap.isEmpty()) {
                hashMap.put("profile", "");
            }
            call = apiInterface.updateProfileDetails(session.getTokenId(), session.getStudentId(), session.getUserGroup(), "4", hashMap);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, retrofit2.Response<MSGStatuData> response) {
                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        // This branch takes the session from DashboardActivity, not this
                        // fragment's field.
                        Constant.getToken(DashboardActivity.session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        Constant.hideProgressBar(mProgressDialog);
                        try {
                            checkChangedStatus();
                            Constant.hideProgressBar(mProgressDialog);
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_message_layout);
                            TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                            txt_header.setText("Message");
                            TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                            txt_message.setText(response.body().getMessage());
                            Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                            btn_ok.setText("OK");
                            // OK clears the local rows and refreshes the adapter before reloading.
                            // getWorkInfo then starts from an empty list, so if the server returns
                            // null or empty data the list becomes a single blank row.
                            btn_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    responseList.clear();
                                    workExperienceAdapter.notifyDataSetChanged();
                                    getWorkInfo();
                                }
                            });
                            dialog.show();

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
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showloader=true;

        } else {
            showloader=false;

        }
    }


    public void checkChangedStatus() {
    }

    /**
     * Sets both static change flags on ProfileActivity. disbleSubmit clears the same two.
     */
    public void enableSubmit(){
        ProfileActivity.isChangedWorkExp=true;
        ProfileActivity.isIsChangedProfileNew=true;
    }
    public void disbleSubmit(){
        ProfileActivity.isChangedWorkExp=false;
        ProfileActivity.isIsChangedProfileNew=false;
    }

}
