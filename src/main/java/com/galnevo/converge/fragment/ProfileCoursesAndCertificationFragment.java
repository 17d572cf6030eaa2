/*
 * Shows and edits a profile's list of courses and certifications in a RecyclerView. Rows are kept
 * in responseList and course type options in coursetype, and both are handed to
 * CourseCertificationAdapter. Creating the view loads course types first and then always chains to
 * getCourseInfo, which fetches the saved rows and builds a fresh adapter; the floating button
 * appends blank rows locally. The public add, update, delete and save methods each send one
 * Retrofit request and reuse the single mProgressDialog field. Add and save end in a dialog whose
 * OK button clears the list and reloads it from the server, and the session comes from a static
 * field shared by every instance of the fragment.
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
import com.galnevo.converge.adapter.CourseCertificationAdapter;
import com.galnevo.converge.dataset.CourseCertificateData;
import com.galnevo.converge.dataset.CourseCertificateDataDetail;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.ProfileType;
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
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileCoursesAndCertificationFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    CourseCertificationAdapter courseCertificationAdapter;
    public RecyclerView rv_coursecertification;
    FloatingActionButton fab_add_work;
    Button btn_next;
    /**
     * Static, so every instance reads the session passed to the latest newInstance call;
     * onCreateView creates a new one only when it is still null.
     */
    private static SessionManagement session;
    /**
     * The section number goes into the arguments Bundle, while the session goes into the static
     * field, so calling this again also replaces the session for instances already created.
     */
    public static ProfileCoursesAndCertificationFragment newInstance(int sectionNumber, SessionManagement sub) {
        ProfileCoursesAndCertificationFragment fragment = new ProfileCoursesAndCertificationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = sub;
        return fragment;
    }
    /**
     * One dialog field serves every request: each show passes the current value to
     * Constant.showProgressBar and stores what it returns, and each callback hides whatever is
     * stored at that moment.
     */
    Dialog mProgressDialog;
    /**
     * Rows shown in the list and read by position in the update, delete and save methods;
     * getCourseInfo may swap it for the list the server returns and then builds a new adapter on
     * that list.
     */
    private List<CourseCertificateDataDetail> responseList = new ArrayList<CourseCertificateDataDetail>();
    /**
     * Course type options filled by loadUserTypeList and passed to every adapter this fragment
     * builds; it stays empty when that fetch fails.
     */
    ArrayList<String> coursetype = new ArrayList<String>();
    public ProfileCoursesAndCertificationFragment() {
    }
    /**
     * True while the page is visible to the user, as set by setUserVisibleHint; only getCourseInfo
     * reads it, to decide whether to show the progress dialog.
     */
    boolean showloader = false;

    /**
     * Binds the list and buttons, wires the add button, then starts the type and row loads; the
     * list has no adapter until getCourseInfo succeeds or the button is first pressed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coursecertification,container, false);
        // Covers a fragment the system recreated without newInstance, where the static field was
        // never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        rv_coursecertification = (RecyclerView) rootView.findViewById(R.id.rv_coursecertification);
        btn_next = (Button)rootView.findViewById(R.id.btn_next);
        fab_add_work = (FloatingActionButton)rootView.findViewById(R.id.fab_add_work);
        // courseCertificationAdapter is assigned on the success path of getCourseInfo; this
        // handler creates it when that load has not done so.
        fab_add_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (courseCertificationAdapter == null) {
                    courseCertificationAdapter = new CourseCertificationAdapter(getActivity(), responseList, ProfileCoursesAndCertificationFragment.this, coursetype,btn_next);
                    rv_coursecertification.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_coursecertification.setAdapter(courseCertificationAdapter);
                }
                // A blank row of empty strings and false, the same placeholder getCourseInfo adds
                // when there is nothing to show.
                CourseCertificateDataDetail addingModel = new CourseCertificateDataDetail("","","",false);
                if (responseList != null) {
                    responseList.add(addingModel);
                    // With two rows already present, the new row sits at index 2, and the adapter
                    // is told of an insertion there, with coursetype passed as the payload for the
                    // range rebind.
                    courseCertificationAdapter.notifyItemInserted(responseList.size() - 1);
                    courseCertificationAdapter.notifyItemRangeChanged(responseList.size() - 1, responseList.size(), coursetype);
                }
                else if (responseList == null) {
                    responseList = new ArrayList<>();
                    responseList.add(addingModel);
                    courseCertificationAdapter.notifyItemInserted(responseList.size() - 1);
                    courseCertificationAdapter.notifyItemRangeChanged(responseList.size() - 1, responseList.size(), coursetype);
                }
                // Adding a row sets both ProfileActivity flags at once, before anything is saved.
                enableSubmit();
                // Scrolls to the last item so the new blank row is on screen.
                rv_coursecertification.scrollToPosition(courseCertificationAdapter.getItemCount() - 1);
            }
        });
        // Starts the load chain: course types first, then the saved rows.
        loadUserTypeList();
        return rootView;
    }
    /**
     * Fetches course type options for the "course" type and then calls getCourseInfo whatever the
     * outcome: after any response code, after a network failure, and after an exception while
     * building the call. So the rows always load, with coursetype possibly empty.
     */
    void loadUserTypeList() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            final Call<ProfileType> loadLoanDataCall = apiService.getType(session.getTokenId(), "course");
            loadLoanDataCall.enqueue(new Callback<ProfileType>() {
                @Override
                public void onResponse(Call<ProfileType> call, Response<ProfileType> response) {
                    int sc = response.code();
                    // A 401 asks Constant.getToken to refresh the token, and getCourseInfo still
                    // runs right after without waiting on any retry here.
                    if (sc==401){
                        Constant.getToken(session);
                    }
                    if (sc == 200) {
                        try {
                            // Refills the list the adapter holds rather than replacing it.
                            coursetype.clear();
                            coursetype.addAll(response.body().getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    getCourseInfo();
                }

                @Override
                public void onFailure(Call<ProfileType> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    getCourseInfo();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getCourseInfo();
        }

    }
    /**
     * Requests the saved rows for the session's student and user group. On a 200 with status
     * "true" it settles responseList and binds a new adapter and layout manager to it. A non-200
     * code, including a 401 after the token refresh, shows the generic alert, and a status other
     * than "true" only hides the progress.
     */
    void getCourseInfo() {
        try {
            // Skipped while the page is hidden, so a load started off screen runs without a
            // dialog; hideProgressBar is still called later on whatever dialog is stored.
            if (showloader) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            final Call<CourseCertificateData> loadLoanDataCall = apiService.getCourseCertificateDetails(session.getTokenId(), session.getStudentId(), session.getUserGroup());
            loadLoanDataCall.enqueue(new Callback<CourseCertificateData>() {
                @Override
                public void onResponse(Call<CourseCertificateData> call, Response<CourseCertificateData> response) {
                    int sc = response.code();
                    if (sc == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session,error.getError());
                    }
                    if (sc == 200) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                // Keeps the size checks below from failing on a null list.
                                if (responseList == null) {
                                    responseList = new ArrayList<>();
                                }
                                // Server data, when present, replaces the local list when it has
                                // rows, or when the local list already has rows. Only when the
                                // server sends no rows and the list is empty is one blank row
                                // added, so the page opens with an empty form, for example 0 rows
                                // in gives 1 row shown.
                                if (response.body().getData() != null && (!response.body().getData().isEmpty() || responseList.size() >= 1)) {
                                    responseList = response.body().getData();
                                } else if (responseList.size() < 1) {
                                    CourseCertificateDataDetail addingModel = new CourseCertificateDataDetail("", "", "", false);
                                    responseList.add(addingModel);
                                }

                                // A new adapter is built on every successful load, so any adapter
                                // the floating button created is replaced here.
                                courseCertificationAdapter = new CourseCertificationAdapter(getActivity(), responseList, ProfileCoursesAndCertificationFragment.this, coursetype,btn_next);
                                rv_coursecertification.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_coursecertification.setAdapter(courseCertificationAdapter);
                            }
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
                public void onFailure(Call<CourseCertificateData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the edited fields for the row at position together with that row's description, name
     * and type ids. The ids are read before the request, so a position outside responseList throws
     * here and lands in the outer catch, which hides the progress and shows the generic alert.
     * Success shows the server message but leaves the local rows as they are.
     */
    public void updateCourseInfo(final int position, String examinationType, String documentTitle, String index) {
        try{
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The fixed "5" is the same value addCourseInfo and saveMyDetails send.
            final Call<MSGStatuData> loadLoanDataCall = apiService.updateCourseDetails(session.getTokenId(), session.getStudentId(), session.getUserGroup(), "5",index,documentTitle, examinationType, responseList.get(position).getCourseDescriptionid(), responseList.get(position).getCourseNameid(),
                    responseList.get(position).getCourseTypeid());
            loadLoanDataCall.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int sc = response.code();
                    // On 401 the token refresh runs, and since the code is not 200 the generic
                    // alert follows.
                    if (sc == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session,error.getError());
                    }
                    if (sc == 200) {
                        try {
                            checkChangedStatus();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert(response.body().getMessage(), getActivity());
                        }catch (Exception e){
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    }
                    else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                        catch (Exception e){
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
        }catch (Exception e){
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
        }
    }
    /**
     * Creates a new entry from the given fields; position is not read. On success a non-cancelable
     * dialog shows the server message, and only its OK button triggers the reload, so the list
     * stays as it is until the user confirms.
     */
    public void addCourseInfo(final int position, String examinationType, String documentTitle, String index) {
        try{
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            final Call<MSGStatuData> loadLoanDataCall = apiService.addCourseDetails(session.getTokenId(), session.getStudentId(), session.getUserGroup(), "5", index, documentTitle, examinationType);
            loadLoanDataCall.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int sc = response.code();
                    if (sc == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session,error.getError());
                    }
                    if (sc == 200) {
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
                            Button btn_yes = (Button) dialog.findViewById(R.id.btn_ok);
                            btn_yes.setText("OK");
                            btn_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Clearing first makes getCourseInfo take the fresh server
                                    // rows, or a single blank row when the server returns none or
                                    // null data.
                                    responseList.clear();
                                    courseCertificationAdapter.notifyDataSetChanged();
                                    getCourseInfo();
                                }
                            });
                            dialog.show();
                        }catch (Exception e){
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    }
                    else {
                        try{
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }catch (Exception e){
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
        }catch (Exception e){
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
        }
    }
    /**
     * Deletes the row at position on the server using its ids and removes it locally only after a
     * 200, so a failed request leaves the row on screen.
     */
    public void deleteCourseInfo(final int position){
        try{
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            final Call<MSGStatuData> loadLoanDataCall = apiService.getDeleteDetails(session.getTokenId(), session.getStudentId(), session.getUserGroup(), responseList.get(position).getIds());
            loadLoanDataCall.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int sc = response.code();
                    if (sc == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session,error.getError());
                    }
                    if (sc == 200) {
                        try {
                            checkChangedStatus();
                            // The analytics event sits in its own try with an empty catch, so a
                            // failure there cannot skip the local removal below.
                            try {
                                String deviceName = Build.MANUFACTURER;
                                HashMap<String, Object> eventMap = new HashMap<String, Object>();
                                eventMap.put("TimeStamp", new Date());
                                eventMap.put("Device", deviceName);
                                eventMap.put("OS", "Android");
                                eventMap.put("Removed Work Experience","");
                                BaseActivityNew.cleverTapAPI.pushEvent("Course & Certificiations removed", eventMap);
                            }
                            catch (Exception e){

                            }
                            Constant.hideProgressBar(mProgressDialog);
                            // Removing and then notifying a range from position rebinds the rows
                            // that moved up: with 4 rows and position 1, 3 remain and rows 1 and 2
                            // are rebound.
                            responseList.remove(position);
                            courseCertificationAdapter.notifyItemRemoved(position);
                            courseCertificationAdapter.notifyItemRangeChanged(position, responseList.size() - position);
                        }catch (Exception e){
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    }
                    else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                        catch (Exception e){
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
        }catch (Exception e){
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
        }

    }
    /**
     * Posts every row at once as form fields named profile[i][course_description],
     * profile[i][course_type] and profile[i][course_name], where i is the row's index in
     * responseList, so two rows give six fields. Null rows are skipped without renumbering: if row
     * 1 of three is null, rows 0 and 2 go out as profile[0] and profile[2].
     */
    public void saveMyDetails() {

        try {
            int workCount = 0;
            Map<String, Integer> workList = new HashMap<String, Integer>();
            LinkedHashMap<String, String> postParams = new LinkedHashMap<>();
            for (int i = 0; i < responseList.size(); i++) {
                if (!responseList.isEmpty()){
                    if (responseList.get(i)!=null) {
                        postParams.put("profile[" + i + "][course_description]", Constant.checkNull(responseList.get(i).getCourseDescription()));
                        postParams.put("profile[" + i + "][course_type]", Constant.checkNull(responseList.get(i).getCourseType()));
                        postParams.put("profile[" + i + "][course_name]", Constant.checkNull(responseList.get(i).getCourseName()));
                        // One analytics event is pushed per non-null row, and workCount counts
                        // them, before the request is sent and whatever its result.
                        try {
                            workCount = workCount + 1;
                            String deviceName = Build.MANUFACTURER;
                            HashMap<String, Object> eventMap = new HashMap<String, Object>();
                            eventMap.put("TimeStamp", new Date());
                            eventMap.put("Device", deviceName);
                            eventMap.put("OS", "Android");
                            eventMap.put("Added Work Experience", "");
                            BaseActivityNew.cleverTapAPI.pushEvent("Course & Certificiations added", eventMap);
                        } catch (Exception e) {

                        }
                    }
                }
            }
            // workCount is stored in workList, which stays local to this method.
            workList.put("Total courses & certifications completed",workCount);
            // The JSON text is built only for the log line below and before the empty fallback is
            // added, so an empty list logs {}.
            String postParamsWork = new JSONObject(postParams).toString();
            Constant.log("TAG","Exam Details ==> "+postParamsWork);
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // With no rows the request would carry no profile fields, so a single empty "profile"
            // field is sent instead.
            if (postParams.isEmpty()) {
                postParams.put("profile", "");
            }

            final Call<MSGStatuData> loadLoanDataCall = apiService.updateProfileDetails(session.getTokenId(), session.getStudentId(), session.getUserGroup(), "5", postParams);

            loadLoanDataCall.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int sc = response.code();
                    if (sc == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        // The 401 refresh here goes through DashboardActivity.session, not this
                        // fragment's session field.
                        Constant.getToken(DashboardActivity.session,error.getError());
                    }
                    if (sc == 200) {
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
                            Button btn_yes = (Button) dialog.findViewById(R.id.btn_ok);
                            btn_yes.setText("OK");
                            btn_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Same reload as in addCourseInfo: clear, notify the current
                                    // adapter, then fetch the rows again.
                                    responseList.clear();
                                    courseCertificationAdapter.notifyDataSetChanged();
                                    getCourseInfo();
                                }
                            });
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    }else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    // Unlike the other requests, a network failure on save also shows an alert.
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
        }
    }
    /**
     * Has an empty body; the success paths of add, update, delete and save each call it.
     */
    public void checkChangedStatus(){
    }
    /**
     * Mirrors visibility into showloader, which getCourseInfo reads only when it starts, so a
     * change after a load has begun does not affect that load's dialog.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showloader = true;
        }
        else {
            showloader = false;
        }
    }
    /**
     * Sets ProfileActivity's two static change flags to true together; disbaleSubmit below sets
     * the same two flags to false.
     */
    public void enableSubmit(){
        ProfileActivity.isIsChangedProfileNew = true;
        ProfileActivity.isChangedCourses = true;
    }
    public void disbaleSubmit(){
        ProfileActivity.isIsChangedProfileNew = false;
        ProfileActivity.isChangedCourses = false;
    }
}
