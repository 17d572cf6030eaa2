/*
 * Shows a student's education records in a RecyclerView and keeps them in step with the server.
 * onCreateView fills the static session and starts getEducationalInfo. Its callback replaces
 * responseList, marks every row filled, builds a new ProfileEducationAdapter that is handed this
 * fragment, and then shows the add button. The add button appends blank rows. The next button
 * flips the pager and calls saveMyDetails, which posts every row as indexed form fields and
 * reloads once the user confirms. responseList, educationAdapter, mProgressDialog and session are
 * shared by all requests, and each callback reads them when it runs, not when it was queued.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.ProfileActivity;
import com.galnevo.converge.adapter.ProfileEducationAdapter;
import com.galnevo.converge.dataset.EducationalData;
import com.galnevo.converge.dataset.EducationalDataDetail;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.QualificationDataDetail;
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

public class ProfileEducationFragment extends Fragment {

    /**
     * Gets its layout manager and adapter only inside a successful getEducationalInfo response, so
     * it stays empty until then.
     */
    public RecyclerView rv_education;
    private final String TAG = ProfileEducationFragment.class.getSimpleName();
    Button btn_next;
    /**
     * Stays null until the first successful load. It is replaced on every later load, so
     * notifications always go to the adapter built from the current responseList.
     */
    ProfileEducationAdapter educationAdapter;
    /**
     * One dialog field is shared by all requests. Each show call is passed the previous dialog and
     * stores what it returns, and every callback hides whatever the field holds when that callback
     * runs.
     */
    Dialog mProgressDialog;
    FloatingActionButton fab_add_work;
    /**
     * Handed to the adapter constructor as it stands, together with the string arrays below.
     */
    List<QualificationDataDetail> educationLevel = new ArrayList<>();
    /**
     * Written only by setUserVisibleHint and read only by getEducationalInfo, to decide whether a
     * load shows the progress dialog.
     */
    boolean showloader = false;


    String[] educationLevelList;
    String[] institutionList;
    String[] departmentList;
    String[] testDatalist;
    String[] scaleList;
    /**
     * The one list of rows, shared with the adapter. Every position passed to
     * updateEducationalInfo, deleteEducationInfo and enableSubmit indexes into it.
     * getEducationalInfo can replace the reference, so never keep an old copy of it.
     */
    private List<EducationalDataDetail> responseList = new ArrayList<>();

    /**
     * Bundle key under which newInstance stores the section number.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static SessionManagement session;

    /**
     * Public no-argument constructor that the framework needs to recreate the fragment;
     * newInstance is the path that also sets the session.
     */
    public ProfileEducationFragment() {


    }

    /**
     * Puts the section number in the arguments bundle, so it survives recreation.
     */
    public static ProfileEducationFragment newInstance(int sectionNumber, SessionManagement sessions) {
        ProfileEducationFragment fragment = new ProfileEducationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        // The session is kept in a static field, so every instance shares the one passed to the
        // latest newInstance call. onCreateView builds a new one while it is still null, because
        // the first load reads it.
        session = sessions;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The view is inflated without attaching it to the container, since the framework attaches
        // what this method returns.
        View rootView = inflater.inflate(R.layout.fragment_eduaction, container, false);
        // Covers a fragment the system recreated without newInstance, where the static field was
        // never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        rv_education = (RecyclerView) rootView.findViewById(R.id.rv_education);
        btn_next = (Button) rootView.findViewById(R.id.btn_next);

        // The load starts before fab_add_work is looked up. Its callback uses that field, which
        // still works because Retrofit on Android posts callbacks to the main thread, so they run
        // after this method returns.
        getEducationalInfo();
        fab_add_work = rootView.findViewById(R.id.fab_add_work);
        // Kept hidden until a load has built educationAdapter, since the click handler below
        // notifies that adapter.
        fab_add_work.setVisibility(View.GONE);
        fab_add_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank record with its filled flag false, so enableSubmit treats it as
                // unfinished until the adapter marks it.
                EducationalDataDetail ed = new EducationalDataDetail("", "", "", "",
                        "", "", "", "", "", "", "", "", false);

                // Both branches append and notify the same way; the second one first creates the
                // list when it is null.
                if (responseList != null) {
                    try {
                        responseList.add(ed);
                        // The inserted index is the new last slot. With 3 rows the list grows to
                        // 4, an insert is reported at 3 and a range change from 3 with count 4. An
                        // exception here, such as a missing adapter, is only printed.
                        educationAdapter.notifyItemInserted(responseList.size() - 1);
                        educationAdapter.notifyItemRangeChanged(responseList.size() - 1, responseList.size());
                    } catch (Exception exec) {
                        exec.printStackTrace();
                    }
                } else if (responseList == null) {
                    try {
                        responseList = new ArrayList<>();
                        responseList.add(ed);
                        educationAdapter.notifyItemInserted(responseList.size() - 1);
                        educationAdapter.notifyItemRangeChanged(responseList.size() - 1, responseList.size());
                    } catch (Exception exec) {
                        exec.printStackTrace();
                    }
                }


            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProfileActivity) getActivity()).mViewPager.setCurrentItem(3);
                saveMyDetails();
            }
        });

        return rootView;
    }


    /**
     * The diff is worked out before responseList is changed. The callback holds the same list
     * object, so clearing it first would compare the new rows with themselves. The cast needs
     * responseList to be an ArrayList at run time.
     */
    public void setData(ArrayList<EducationalDataDetail> details) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new RatingDiffCallback((ArrayList<EducationalDataDetail>) responseList,
                details));
        responseList.clear();
        responseList.addAll(details);
        // Sends only the inserts, removes and changes found by RatingDiffCallback, so the adapter
        // must already be attached to the same list.
        diffResult.dispatchUpdatesTo(educationAdapter);
    }


    /**
     * Fetches the records for the session's token, student id and user group, then rebuilds the
     * list and its adapter on success.
     */
    void getEducationalInfo() {
        try {

            // The dialog shows only while the page is marked visible, so a load started for a page
            // that is off screen runs without one.
            if (showloader)
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<EducationalData> call = apiInterface.getEducationDetails(session.getTokenId(), session.getStudentId(), session.getUserGroup());
            call.enqueue(new Callback<EducationalData>() {
                @Override
                public void onResponse(Call<EducationalData> call, Response<EducationalData> response) {

                    int statusCode = response.code();

                    // A 401 passes the parsed error to Constant.getToken and does not retry here.
                    // Since 401 is not 200, control then falls into the else branch below, which
                    // hides the dialog and shows the generic alert.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            // Only a status string equal to "true", in any case, rebuilds the
                            // list. Any other value leaves the list and adapter as they were and
                            // just hides the dialog.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {

                                if (responseList == null)
                                    responseList = new ArrayList<>();

                                // Cases: no data and an empty local list adds one blank row, so
                                // the form has something to fill in. Non-null data replaces the
                                // list, even when the data is empty. For example, an empty data
                                // list with 2 local rows leaves 0 rows. Null data with local rows
                                // keeps those rows.
                                if ((response.body().getData() == null || response.body().getData().isEmpty()) && responseList.size() < 1) {

                                    EducationalDataDetail ed = new EducationalDataDetail("", "", "", "",
                                            "", "", "", "", "", "", "", "", false);


                                    responseList.add(ed);
                                } else if (response.body().getData() != null) {
                                    // From here the list object is the one in the response body,
                                    // and the adapter built below shares it.
                                    responseList = response.body().getData();

                                    // The counter starts at 1 and goes up once per Bachelors row,
                                    // so keys are numbered from 1. With two Bachelors rows the
                                    // keys end in -1 and -2, and "Total Education Details" is sent
                                    // as "2".
                                    int i = 1;
                                    HashMap<String, Object> propertyInLifeUser = new HashMap<String, Object>();

                                    for (int posss = 0; posss < responseList.size(); posss++) {
                                        if (responseList.get(posss).getEducationalLevel().equalsIgnoreCase("Bachelors")) {

                                            propertyInLifeUser.put("Bachelors Institute-" + String.valueOf(i), responseList.get(posss).getEducationalInstname());

                                            propertyInLifeUser.put("Bachelors Program-" + String.valueOf(i), responseList.get(posss).getEducationalQualification());
                                            propertyInLifeUser.put("Bachelors Dept-" + String.valueOf(i),
                                                    responseList.get(posss).getEducationalDepartment());
                                            propertyInLifeUser.put("Bachelors Date-" + String.valueOf(i),
                                                    responseList.get(posss).getEducationalGraddate());
                                            i++;
                                        }
                                    }
                                    // Holds the number of Bachelors rows counted, which is zero
                                    // when none match, since i started at 1.
                                    propertyInLifeUser.put("Total Education Details", String.valueOf(i - 1));
                                    // Sends the Bachelors properties as a profile update to the
                                    // cleverTapAPI client, even when none matched and only the
                                    // total of "0" is present.
                                    BaseActivityNew.cleverTapAPI.onUserLogin(propertyInLifeUser);
                                }

                                // Every row is flagged filled, including the blank placeholder
                                // added above, so a fresh load never makes enableSubmit report a
                                // change.
                                for (int posss = 0; posss < responseList.size(); posss++)
                                    responseList.get(posss).setFilled(true);


                                // A new adapter is built on every successful load and given this
                                // fragment, btn_next and the session, so it can call back into the
                                // public methods below and work the next button.
                                educationAdapter = new ProfileEducationAdapter(getActivity(),
                                        responseList, educationLevelList, educationLevel,

                                        institutionList, departmentList, scaleList, ProfileEducationFragment.this, btn_next, session);
                                rv_education.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_education.setAdapter(educationAdapter);
                                fab_add_work.setVisibility(View.VISIBLE);
                            }
                            // Also reached when the status is not "true", so the dialog is hidden
                            // on every 200 that does not throw.
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }


                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<EducationalData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns every row into indexed form fields, sends analytics, then posts the whole set in one
     * request. After the user taps OK on the result dialog, the list is reloaded from the server.
     */
    public void saveMyDetails() {
        try {

            LinkedHashMap<String, String> params = new LinkedHashMap<>();

            HashMap<String, Object> propertyInLifeUserEDU = new HashMap<String, Object>();

            for (int i = 0; i < responseList.size(); i++) {
                // A null row is skipped, but i still advances, so that row's index is missing from
                // the keys, for example profile[0] and profile[2] with no profile[1].
                if (!responseList.isEmpty() && responseList.get(i) != null) {

                    // Each row adds ten keys of the form profile[i][field], so two rows give 20
                    // entries. Constant.checkNull is applied to every value before it is stored.
                    params.put("profile[" + i + "][educational_instname]", Constant.checkNull(responseList.get(i).getEducationalInstname()));
                    params.put("profile[" + i + "][educational_department]", Constant.checkNull(responseList.get(i).getEducationalDepartment()));
                    params.put("profile[" + i + "][educational_scale]", Constant.checkNull(responseList.get(i).getEducationalScale()));
                    params.put("profile[" + i + "][educational_qualification]", Constant.checkNull(responseList.get(i).getEducationalQualification()));
                    params.put("profile[" + i + "][educational_level]", Constant.checkNull(responseList.get(i).getEducationalLevel()));
                    params.put("profile[" + i + "][educational_othercomments]", Constant.checkNull(responseList.get(i).getEducationalOthercomments()));
                    params.put("profile[" + i + "][educational_backlogs]", Constant.checkNull(responseList.get(i).getEducationalBacklogs()));
                    params.put("profile[" + i + "][educational_graddate]", Constant.checkNull(responseList.get(i).getEducationalGraddate()));
                    params.put("profile[" + i + "][educational_rank]", Constant.checkNull(responseList.get(i).getEducationalRank()));
                    params.put("profile[" + i + "][educational_marks]", Constant.checkNull(responseList.get(i).getEducationalMarks()));

                    // These keys are the same for every row, so each row overwrites the one
                    // before. After the loop the map holds only the values of the last non-null
                    // row.
                    propertyInLifeUserEDU.put("Educational Level", Constant.checkNull(responseList.get(i).getEducationalLevel()));
                    propertyInLifeUserEDU.put("Qualification", Constant.checkNull(responseList.get(i).getEducationalQualification()));
                    propertyInLifeUserEDU.put("Marks", Constant.checkNull(responseList.get(i).getEducationalMarks()));
                    propertyInLifeUserEDU.put("Backlogs", Constant.checkNull(responseList.get(i).getEducationalBacklogs()));
                    propertyInLifeUserEDU.put("Ranks", Constant.checkNull(responseList.get(i).getEducationalRank()));
                    propertyInLifeUserEDU.put("Aggregate %", Constant.checkNull(responseList.get(i).getEducationalMarks()));

                    propertyInLifeUserEDU.put("Graduation Date", Constant.checkNull(responseList.get(i).getEducationalGraddate()));
                    // One "Education Details added" event is pushed per row. Any failure in
                    // building or sending it is ignored, so the save goes on.
                    try {

                        String manufacturer = android.os.Build.MANUFACTURER;

                        HashMap<String, Object> propertyInLifes = new HashMap<String, Object>();
                        propertyInLifes.put("TimeStamp", new Date());
                        propertyInLifes.put("Device", manufacturer);
                        propertyInLifes.put("OS", "Android");
                        propertyInLifes.put("Added  DegreeType", responseList.get(i).getEducationalQualification());
                        BaseActivityNew.cleverTapAPI.pushEvent("Education Details added", propertyInLifes);
                    } catch (Exception e) {
                    }
                }
            }
            // Sends the last row's properties as a single profile update after the loop.
            BaseActivityNew.cleverTapAPI.onUserLogin(propertyInLifeUserEDU);

            // Both logs use the params map. The LinkedHashMap keeps the keys in insertion order,
            // so the output follows row order.
            Constant.log("TAG", "Exam Details ==> " + convertHashMaptoArrayList(params).toString());
            Constant.log("TAG", "Exam Details ==> " + new JSONObject(params).toString());

            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            // With no rows, the request still carries one form field, "profile" with an empty
            // value, in place of an empty map.
            if (params.isEmpty())
                params.put("profile", "");

            Call<MSGStatuData> call = apiInterface.updateProfileDetails(session.getTokenId(),
                    session.getStudentId(), session.getUserGroup(), "2", params);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {

                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        // A 401 here hands the token refresh DashboardActivity.session, not this
                        // fragment's static session, and then falls into the else branch's alert.
                        Constant.getToken(DashboardActivity.session, error.getError());
                    }
                    if (statusCode == 200) {
                        Constant.hideProgressBar(mProgressDialog);
                        try {

                            Constant.hideProgressBar(mProgressDialog);
                            // A custom dialog with no title that cannot be cancelled. The server's
                            // message is shown in it, so the user must tap OK to go on.
                            Dialog errorAlert = new Dialog(getActivity());
                            errorAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            errorAlert.setCancelable(false);
                            errorAlert.setContentView(R.layout.dialog_message_layout);
                            TextView txt_header = (TextView) errorAlert.findViewById(R.id.txt_header);
                            txt_header.setText("Message");
                            TextView txt_message = (TextView) errorAlert.findViewById(R.id.txt_message);
                            txt_message.setText(response.body().getMessage());
                            Button btn_ok = (Button) errorAlert.findViewById(R.id.btn_ok);
                            btn_ok.setText("OK");
                            btn_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    errorAlert.dismiss();
                                    // The list is cleared and a reload is started. The old adapter
                                    // is then notified, so it shows no rows until the reload's
                                    // callback builds a new adapter.
                                    responseList.clear();
                                    getEducationalInfo();
                                    educationAdapter.notifyDataSetChanged();
                                }
                            });
                            errorAlert.show();
                        } catch (Exception exc) {
                            exc.printStackTrace();

                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception ex) {
                            ex.printStackTrace();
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
        } catch (Exception ex) {
            ex.printStackTrace();

            Constant.hideProgressBar(mProgressDialog);
            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
        }
    }


    /**
     * Sends the given field values together with the per-field ids stored on row posss, so posss
     * must be a valid index into responseList. If it is not, get throws inside the try, and the
     * outer catch hides the dialog and shows the generic alert. The local row is not changed; only
     * the server's message is shown.
     */
    public void updateEducationalInfo(int posss, String graduation,
                                      String qualification,
                                      String department,
                                      String ranks,
                                      String case_backlogs,
                                      String marks,
                                      String gpa,
                                      final String aggPercent,
                                      String result, String discontinued, String details) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiInterface.updateEducationDetails(session.getTokenId(),
                    session.getStudentId(), session.getUserGroup(), "2", aggPercent, result, marks, ranks, discontinued,
                    department, qualification, details,
                    graduation, gpa, case_backlogs,
                    responseList.get(posss).getEducationalMarksid(),
                    responseList.get(posss).getEducationalAggPercentid(),
                    responseList.get(posss).getEducationalBacklogsid(),
                    responseList.get(posss).getEducationalDepartmentid(),
                    responseList.get(posss).getEducationalGraddateid(),
                    responseList.get(posss).getEducationalInstnameid(),
                    responseList.get(posss).getEducationalLevelid(),
                    responseList.get(posss).getEducationalOthercommentsid(),
                    responseList.get(posss).getEducationalQualificationid(),
                    responseList.get(posss).getEducationalRankid(),
                    responseList.get(posss).getEducationalScaleid());
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        // As in the other requests, a 401 only hands the error to
                        // Constant.getToken and then reaches the generic alert in the else branch.
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {

                        try {

                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert(response.body().getMessage(), getActivity());
                        } catch (Exception exc) {
                            exc.printStackTrace();

                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
        }
    }

    /**
     * Sends the same field values as updateEducationalInfo but no per-field ids and no row data,
     * so the server's reply is the only result. responseList is not changed here.
     */
    public void addEducationalInfo(int posss, String graduation,
                                   String qualification,
                                   String department,
                                   String ranks,
                                   String case_backlogs,
                                   String marks,
                                   String gpa,
                                   final String aggPercent,
                                   String result, String discontinued, String details) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiInterface.addEducationDetails(session.getTokenId(),
                    session.getStudentId(), session.getUserGroup(), "2", aggPercent, result, marks, ranks, discontinued,
                    department, qualification, details,
                    graduation, gpa, case_backlogs);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {

                        try {

                            Constant.hideProgressBar(mProgressDialog);
                            Dialog errorAlert = new Dialog(getActivity());
                            errorAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            errorAlert.setCancelable(false);
                            errorAlert.setContentView(R.layout.dialog_message_layout);
                            TextView txt_header = (TextView) errorAlert.findViewById(R.id.txt_header);
                            txt_header.setText("Message");
                            TextView txt_message = (TextView) errorAlert.findViewById(R.id.txt_message);
                            txt_message.setText(response.body().getMessage());
                            Button btn_ok = (Button) errorAlert.findViewById(R.id.btn_ok);
                            btn_ok.setText("OK");
                            btn_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only closes the dialog and redraws the current rows; no
                                    // reload is started, unlike the OK handler in saveMyDetails.
                                    errorAlert.dismiss();

                                    educationAdapter.notifyDataSetChanged();
                                }
                            });
                            errorAlert.show();
                        } catch (Exception exc) {
                            exc.printStackTrace();

                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
        }
    }

    /**
     * Deletes the record with the given position's getIds() value. On a 200, the row is removed
     * locally only after the request succeeds, so a failed delete keeps the row on screen.
     */
    public void deleteEducationInfo(int poss) {

        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiInterface.getDeleteDetails(session.getTokenId(),
                    session.getStudentId(), session.getUserGroup(), responseList.get(poss).getIds());
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {

                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            // The event reads the row's qualification before the row is removed
                            // below. Running it after the removal would report the next row or
                            // throw. Failures here are ignored, so the removal still happens.
                            String manufacturer = android.os.Build.MANUFACTURER;

                            HashMap<String, Object> propertyInLifes = new HashMap<String, Object>();
                            propertyInLifes.put("TimeStamp", new Date());
                            propertyInLifes.put("Device", manufacturer);
                            propertyInLifes.put("OS", "Android");
                            propertyInLifes.put("Removed DegreeType", responseList.get(poss).getEducationalQualification());
                            BaseActivityNew.cleverTapAPI.pushEvent("Education Details removed", propertyInLifes);


                        } catch (Exception ex) {

                        }

                        try {

                            Constant.hideProgressBar(mProgressDialog);
                            // For example, deleting position 1 of 5 rows leaves 4. A removal is
                            // reported at 1 and a range change from 1 with count 3, so the rows
                            // that moved up rebind.
                            responseList.remove(poss);
                            educationAdapter.notifyItemRemoved(poss);
                            educationAdapter.notifyItemRangeChanged(poss, responseList.size() - poss);
                        } catch (Exception exc) {
                            exc.printStackTrace();

                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
        }
    }

    /**
     * Called by the paging container when this page becomes or stops being the visible one. It
     * only records that state, for getEducationalInfo's dialog choice.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            this.showloader = true;
        } else {
            this.showloader = false;
        }
    }


    /**
     * Clears ProfileActivity.isIsChangedProfileNew, then scans for the first row whose filled flag
     * is false. It sets isEducationChanged to true and stops at that row. This method never sets
     * isEducationChanged back to false.
     */
    public void enableSubmit() {

        ProfileActivity.isIsChangedProfileNew = false;
        for (int i = 0; i < responseList.size(); i++) {
            if (!responseList.get(i).isFilled()) {
                ProfileActivity.isEducationChanged = true;
                ProfileActivity.isIsChangedProfileNew = false;
                Constant.log(TAG, ProfileActivity.isEducationChanged + " -- " +
                        responseList.get(i).getEducationalLevel() + " -- " + responseList.get(i).isFilled());
                break;
            }
        }
    }

    /**
     * Returns the map's entries as a list and logs their count and contents. It accepts the
     * LinkedHashMap from saveMyDetails, because that class extends HashMap, so the list keeps
     * insertion order.
     */
    List<Map.Entry> convertHashMaptoArrayList(HashMap<String, String> hmap) {

        for (Map.Entry<String, String> entry : hmap.entrySet()) {

        }

        List<String> Keys = new ArrayList<String>(hmap.keySet());

        List<String> Values = new ArrayList<String>(hmap.values());

        List<Map.Entry> mylist = new ArrayList(hmap.entrySet());

        Constant.log(TAG, "==> Size of Entry list: " + mylist.size());
        Constant.log(TAG, "==> Entry list: " + mylist.toString());

        return mylist;

    }

    /**
     * Drives setData's DiffUtil pass over two lists taken before the change. Rows are matched by
     * their ids and counted as changed only when their educational level differs.
     */
    class RatingDiffCallback extends DiffUtil.Callback {


        ArrayList<EducationalDataDetail> oldList;
        ArrayList<EducationalDataDetail> newList;

        RatingDiffCallback(ArrayList<EducationalDataDetail> oldResourcesList,
                           ArrayList<EducationalDataDetail> newResourcesList) {
            this.oldList = oldResourcesList;
            this.newList = newResourcesList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Two rows are treated as the same item when their getIds() values compare equal with
            // ==.
            return oldList.get(oldItemPosition).getIds() == newList.get(newItemPosition).getIds();

        }


        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            EducationalDataDetail oldObject = oldList.get(oldItemPosition);
            EducationalDataDetail newObject = newList.get(newItemPosition);

            Constant.log(TAG, "Position: " + oldItemPosition
                    + " Status: " + TextUtils.equals(oldObject.getEducationalLevel(), newObject.getEducationalLevel()));
            // Only the educational level is compared, so a row whose other fields changed but
            // whose level did not is not reported as changed and is not rebound by this diff.
            return TextUtils.equals(oldObject.getEducationalLevel(), newObject.getEducationalLevel());
        }



    }
}
