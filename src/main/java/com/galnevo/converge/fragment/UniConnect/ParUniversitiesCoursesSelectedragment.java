/*
 * Shows the student's applied partner universities in a list and lets the course chosen for one of
 * them be changed, then decides where the shortlist button leads. getCourseState fetches a
 * university's courses into courseType and originalcourseType and opens courseSelect's dialog.
 * There a text filter narrows temppurposeDataDetails, and the submit button sends the selected
 * courses through updateCourse, which rewrites that university's entry in data. The list adapter
 * shares the static data list, so loadAppliedUniversities and updateCourse change it in place and
 * then notify the adapter. The shortlist button stays inert until buttonenable(true); its click
 * runs getPersonalInfoAll, whose answer opens a status dialog or moves the host activity to
 * another screen.
 */
package com.galnevo.converge.fragment.UniConnect;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.Uniconnect.UniversityApplyNowActivity;
import com.galnevo.converge.adapter.UniversityResearchFilterCountryAdapter;
import com.galnevo.converge.adapter.uniconnect.PartnerUniversityCourseListAdapter;
import com.galnevo.converge.adapter.uniconnect.UniDirectCourseAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.UniversitySearchData;
import com.galnevo.converge.dataset.unidirect.ApplicationDetails;
import com.galnevo.converge.dataset.unidirect.UniDirectCourseData;
import com.galnevo.converge.dataset.unidirect.UniDirectUniversityApply;
import com.galnevo.converge.fragment.UniversityAddMSGStatuData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParUniversitiesCoursesSelectedragment extends Fragment {


    private static final String ARG_SECTION_NUMBER = "section_number";
    private final String TAG = ParUniversitiesCoursesSelectedragment.class.getSimpleName();
    RecyclerView rv_countryfilter, courseList;
    public Button btn_shortlist;
    UniversityResearchFilterCountryAdapter countryAdapter;
    /**
     * Course list shown in the course dialog. It is filled from courseType when the dialog opens
     * and rebuilt by the search text, and it holds the same course objects as courseType, so
     * selecting a row here marks the object that the submit button later reads.
     */
    public List<UniDirectCourseData.Data.Courses> temppurposeDataDetails = new ArrayList<>();
    ArrayList<String> msg = new ArrayList<>();
    public Map<String, String> filter = new HashMap<>();
    List<UniversitySearchData> universityList = new ArrayList<>();
    Button btn_search;
    public RecyclerView rv_research;
    public int arraysize = 0;
    TextView txt_no_data;
    /**
     * Working course list for the university being edited; the submit button, updateCourse and
     * uncheckOthers all read the selection flags from here.
     */
    public List<UniDirectCourseData.Data.Courses> courseType = new ArrayList<>();
    /**
     * Copy of the last fetched course list, used by courseSelect to refill courseType each time
     * the dialog opens. It holds the same objects, so that refill does not reset their selection
     * flags.
     */
    List<UniDirectCourseData.Data.Courses> originalcourseType = new ArrayList<>();
    public HashMap<String, String> coursefilter = new HashMap<>();
    /**
     * Shared by every request: each showProgressBar call receives the current dialog and its
     * result replaces it, and every callback hides whichever dialog is stored when it runs.
     */
    Dialog mProgressDialog;
    PartnerUniversityCourseListAdapter partnerUniversityCourseListAdapter;
    /**
     * These four are static, so every instance of this fragment shares them and a later
     * newInstance call replaces them for all. data is the caller's own list, not a copy, so
     * changes made here are visible to the caller.
     */
    static List<UniDirectUniversityApply.Data> data;
    static SessionManagement session;
    static String From = "";
    static String moduleid = "";
    UniDirectCourseAdapter courseAdapter;


    public ParUniversitiesCoursesSelectedragment() {
    }

    /**
     * Only the section number goes into the arguments bundle; the session, the applied list, From
     * and moduleid are kept in the static fields instead.
     */
    public static ParUniversitiesCoursesSelectedragment newInstance(int sectionNumber, SessionManagement session, List<UniDirectUniversityApply.Data> applied_universities, String From, String moduleid) {
        ParUniversitiesCoursesSelectedragment fragment = new ParUniversitiesCoursesSelectedragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.session = session;
        data = applied_universities;
        fragment.From = From;
        fragment.moduleid = moduleid;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.partner_universities_selected_course, container, false);
        btn_search = rootView.findViewById(R.id.btn_search);
        rv_research = rootView.findViewById(R.id.rv_research);
        txt_no_data = rootView.findViewById(R.id.txt_no_data);
        btn_shortlist = rootView.findViewById(R.id.btn_shortlist);
        btn_shortlist.setVisibility(View.VISIBLE);
        // The adapter gets this fragment and the shared data list; later updates mutate that list
        // and call notifyDataSetChanged on this adapter.
        partnerUniversityCourseListAdapter = new PartnerUniversityCourseListAdapter(getActivity(), data, ParUniversitiesCoursesSelectedragment.this);
        rv_research.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_research.setAdapter(partnerUniversityCourseListAdapter);
        rv_research.invalidate();
        // Starts with the grey, disabled look; buttonenable switches between this state and the
        // accent-colored enabled one.
        btn_shortlist.setBackgroundColor(getResources().getColor(R.color.light_grey));
        btn_shortlist.setTextColor(getResources().getColor(R.color.header_textcolor));
        btn_shortlist.setFocusable(false);
        btn_shortlist.setClickable(false);

        btn_shortlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPersonalInfoAll();
            }
        });
        // Must come after setOnClickListener, which makes the view clickable; without it the
        // greyed button would still respond to taps.
        btn_shortlist.setClickable(false);

        return rootView;
    }

    /**
     * Opens the course picker dialog for one university, using courseType as filled by
     * getCourseState; with an empty or null list nothing is shown. allow_multiple_courses is only
     * passed on to the adapter, while University_Id and position are kept for updateCourse on
     * submit.
     */
    public void courseSelect(String University_Id, int position, ArrayList<UniDirectUniversityApply.Data.Courses> appliedCourses, String allow_multiple_courses) {
        if (courseType != null && courseType.size() > 0) {
            arraysize = 0;
            coursefilter.clear();
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.layout_university_course);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            courseList = dialog.findViewById(R.id.list_view);
            // Restores the full fetched list, undoing any earlier change to courseType's contents.
            courseType.clear();
            courseType.addAll(originalcourseType);
            // Marks as selected only courses whose name matches the first applied course, ignoring
            // case. With a null appliedCourses the flags keep whatever values the objects already
            // carry; a non-null list is expected to hold at least one entry.
            for (int i = 0; i < courseType.size(); i++) {
                if (appliedCourses != null) {
                    if (courseType.get(i).actual_course.equalsIgnoreCase(appliedCourses.get(0).actual_course)) {
                        courseType.get(i).setSelected(true);
                    } else {
                        courseType.get(i).setSelected(false);
                    }
                }
            }

            // Appends rather than replaces, so temppurposeDataDetails must be empty here;
            // getCourseState clears it just before calling this method.
            for (int i = 0; i < courseType.size(); i++) {
                temppurposeDataDetails.add(courseType.get(i));
            }
            courseAdapter =
                    new UniDirectCourseAdapter(getActivity(), temppurposeDataDetails, ParUniversitiesCoursesSelectedragment.this, allow_multiple_courses);
            courseList.setAdapter(courseAdapter);
            courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
            courseList.invalidate();
            final EditText editTextcourse = dialog.findViewById(R.id.searchView);
            ImageView close = dialog.findViewById(R.id.iv_close);
            final Button btnSearchUniv = dialog.findViewById(R.id.btn_search_univ);
            // Reads selections from all of courseType, not just the rows left visible by the
            // search filter.
            btnSearchUniv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JSONArray jsonArray = new JSONArray();
                    String department = "";
                    for (int i = 0; i < courseType.size(); i++) {
                        try {
                            Constant.log(TAG, "University Selected: " + courseType.get(i).actual_course);
                            if (courseType.get(i).isSelected()) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("actual_course", courseType.get(i).actual_course);
                                jsonObject.put("department_title", courseType.get(i).department_title);
                                jsonArray.put(jsonObject);
                                // Rewritten after each selected course, so it ends as the whole
                                // array. For example, two selected courses give a two-element JSON
                                // array of objects holding actual_course and department_title.
                                department = jsonArray.toString();
                                Constant.log(TAG, "Dept Selected: " + jsonArray.toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // With no course selected, department stays empty, the alert is shown, and the
                    // dialog stays open so the user can choose and submit again.
                    if (!department.isEmpty()) {
                        updateCourse(department, University_Id, position);
                        dialog.dismiss();
                    } else {
                        Constant.showAlert("You have not selected course", getActivity());
                    }
                }
            });
            Button btn_negative = dialog.findViewById(R.id.btn_negative);
            btn_negative.setText("Cancel");
            btn_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // setText fires onTextChanged at once, which refills temppurposeDataDetails
                    // with every course and notifies the adapter still bound at that moment,
                    // before the replacement below.
                    editTextcourse.setText("");
                    courseAdapter =
                            new UniDirectCourseAdapter(getActivity(), courseType, ParUniversitiesCoursesSelectedragment.this, allow_multiple_courses);
                    courseList.setAdapter(courseAdapter);
                    courseList.setLayoutManager(new LinearLayoutManager(getActivity()));

                }
            });

            // Does not dismiss the dialog: clearing the search refills temppurposeDataDetails with
            // every course, and the adapter rebuilt over that list shows the unfiltered view
            // again.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editTextcourse.setText("");
                    courseAdapter =
                            new UniDirectCourseAdapter(getActivity(), temppurposeDataDetails, ParUniversitiesCoursesSelectedragment.this, allow_multiple_courses);
                    courseList.setAdapter(courseAdapter);
                    courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
                }
            });


            // Dismisses without sending anything; selection flags changed in the dialog stay on
            // the course objects.
            ImageView iv_back = dialog.findViewById(R.id.iv_back);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            editTextcourse.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Case-insensitive substring match on actual_course; for example, typing "bio"
                    // keeps a course named "Marine Biology". Empty text restores every course in
                    // courseType.
                    String text = s.toString().toLowerCase();
                    temppurposeDataDetails.clear();
                    if (text.length() > 0) {
                        for (int i = 0; i < courseType.size(); i++) {
                            if (courseType.get(i).actual_course.toLowerCase().contains(text)) {
                                temppurposeDataDetails.add(courseType.get(i));
                            }
                        }
                    } else {
                        temppurposeDataDetails.addAll(courseType);
                    }
                    // Refreshes whichever adapter is bound at the time. After Cancel, which also
                    // closes the dialog, that adapter is backed by courseType instead of the
                    // filtered list.
                    courseAdapter.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            dialog.show();

        }
    }


    /**
     * Fetches the course list for departmentName with the session's token and student id, then
     * opens courseSelect with the remaining arguments. Only a 200 response loads courses; a 401
     * first hands the parsed error to Constant.getToken, and the progress bar is hidden for every
     * response.
     */
    public void getCourseState(String departmentName, final String University_Id, int position, ArrayList<UniDirectUniversityApply.Data.Courses> appliedCourses, String allow_multiple_courses) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            Call<UniDirectCourseData> call = service.universityCourses(session.getTokenId(), session.getStudentId(), departmentName);
            call.enqueue(new Callback<UniDirectCourseData>() {
                @Override
                public void onResponse(Call<UniDirectCourseData> call, Response<UniDirectCourseData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorsResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorsResponse.getError());

                    }


                    Constant.hideProgressBar(mProgressDialog);
                    if (response.code() == 200) {
                        try {
                            Constant.log(TAG, "Course State");
                            // All three lists are emptied before refilling, which courseSelect
                            // relies on. Only the first element of the response's data array is
                            // used.
                            courseType.clear();
                            originalcourseType.clear();
                            temppurposeDataDetails.clear();
                            courseType.addAll(response.body().data.get(0).coursesList);
                            originalcourseType.addAll(response.body().data.get(0).coursesList);

                            courseSelect(University_Id, position, appliedCourses, allow_multiple_courses);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failure while loading or opening the dialog, such as an empty data
                            // array, skips the analytics event below.
                            return;
                        }

                        // Any failure in this analytics push, including a null or empty
                        // appliedCourses, is swallowed, so it cannot affect the dialog already
                        // shown.
                        try {
                            //Code for Course Preferred through CleverTap
                            String manufacturer = Build.MANUFACTURER;
                            HashMap<String, Object> unidirectClevertap = new HashMap<String, Object>();
                            unidirectClevertap.put("TimeStamp", new Date());
                            unidirectClevertap.put("Device", manufacturer);
                            unidirectClevertap.put("OS", "Android");
                            unidirectClevertap.put("ModuleName", "UniDirect");
                            unidirectClevertap.put("PartnerUniversity", "YES");
                            unidirectClevertap.put("Course", appliedCourses.get(0).actual_course);
                            BaseActivityNew.cleverTapAPI.pushEvent("Course added", unidirectClevertap);

                        } catch (Exception e) {
                        }


                    }


                }

                @Override
                public void onFailure(Call<UniDirectCourseData> call, Throwable t) {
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
     * Sends the selected-courses JSON for one university along with moduleid, the user group and a
     * fixed "1". On a "true" status it rebuilds that university's entry in data, so position must
     * still index the same university when the response arrives.
     */
    public void updateCourse(String selectedCourses, String selectedUnivId, int position) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            Call<UniversityAddMSGStatuData> call = service.updateCourse(session.getTokenId(), session.getStudentId(), selectedCourses, selectedUnivId, moduleid, session.getUserGroup(), "1");


            call.enqueue(new Callback<UniversityAddMSGStatuData>() {
                @Override
                public void onResponse(Call<UniversityAddMSGStatuData> call, Response<UniversityAddMSGStatuData> response) {

                    int statusCode = response.code();
                    Constant.hideProgressBar(mProgressDialog);

                    // A 200 shows the server message whatever the status; only status "true"
                    // changes the list.
                    if (response.code() == 200) {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        if (response.body().getStatus().equalsIgnoreCase("true")) {

                            List<UniDirectUniversityApply.Data.Courses> courseList = new ArrayList<>();
                            // The new entry takes its courses from the selection flags in
                            // courseType at response time and copies the other fields from the
                            // entry at position. Those fields are copied inside the loop, so they
                            // are filled only when at least one course is selected.
                            UniDirectUniversityApply.Data data1=new UniDirectUniversityApply.Data();
                            for (int i = 0; i < courseType.size(); i++) {
                                try {
                                    if (courseType.get(i).isSelected()) {
                                        UniDirectUniversityApply.Data.Courses courses = new UniDirectUniversityApply.Data.Courses();
                                        courses.actual_course = courseType.get(i).actual_course;
                                        courses.department_title = courseType.get(i).department_title;
                                        courseList.add(courses);
                                        data1.coursesList.add(courses);
                                        data1.id=data.get(position).id;
                                        data1.name=data.get(position).name;
                                        data1.location=data.get(position).location;
                                        data1.univ_logo=data.get(position).univ_logo;
                                        data1.currency=data.get(position).currency;
                                        data1.allow_multiple_courses=data.get(position).allow_multiple_courses;
                                        data1.discounted_fees=data.get(position).discounted_fees;
                                        data1.application_fees=data.get(position).application_fees;
                                        data1.university_name=data.get(position).university_name;
                                        data1.university_id=data.get(position).university_id;

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Replacing the element keeps the list size unchanged, so the adapter
                            // sees the same positions with new content at this one.
                            data.remove(position);
                            data.add(position,data1);
                            partnerUniversityCourseListAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UniversityAddMSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * true lets the shortlist button start getPersonalInfoAll; false restores the grey,
     * non-clickable state set in onCreateView.
     */
    public void buttonenable(boolean enable) {
        if (enable) {
            btn_shortlist.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            btn_shortlist.setTextColor(getResources().getColor(R.color.white));
            btn_shortlist.setFocusable(true);
            btn_shortlist.setClickable(true);
        } else {
            btn_shortlist.setBackgroundColor(getResources().getColor(R.color.light_grey));
            btn_shortlist.setTextColor(getResources().getColor(R.color.header_textcolor));
            btn_shortlist.setFocusable(false);
            btn_shortlist.setClickable(false);
        }
    }


    /**
     * Reloads the applied universities for the student id held in the session and, on a "true"
     * status, replaces the shared list's contents.
     */
    public void loadAppliedUniversities(String aStudentId) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            Call<UniDirectUniversityApply> call = service.loadAppliedUniversities(session.getTokenId(), session.getStudentId());
            call.enqueue(new Callback<UniDirectUniversityApply>() {
                @Override
                public void onResponse(Call<UniDirectUniversityApply> call, Response<UniDirectUniversityApply> response) {

                    int statusCode = response.code();

                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 401) {
                        ErrorResponse errorsResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorsResponse.getError());

                    }
                    if (response.code() == 200) {

                        // data is replaced and the adapter refreshed only when status is "true".
                        if (response.body().getStatus().equalsIgnoreCase("true")) {
                            // clear then addAll keeps the same list object that the adapter and
                            // the caller of newInstance hold, so notifying the adapter is enough
                            // to show the new items.
                            data.clear();
                            data.addAll(response.body().data);
                            partnerUniversityCourseListAdapter.notifyDataSetChanged();
                        }

                    }

                }


                @Override
                public void onFailure(Call<UniDirectUniversityApply> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    // Delete Applied universities
    public void deleteAppliedUniversity(String appliedUnivId) {
        // Asks the server to delete one applied university for this module and user group. On a
        // "true" status it only refreshes the adapter, without removing anything from data here.
        // When the adapter then reports no items, this screen is popped from the activity's back
        // stack.
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            Call<UniversityAddMSGStatuData> call = service.deleteAppliedUniversity(session.getTokenId(), session.getStudentId(), appliedUnivId, moduleid, session.getUserGroup(), "1");
            call.enqueue(new Callback<UniversityAddMSGStatuData>() {
                @Override
                public void onResponse(Call<UniversityAddMSGStatuData> call, Response<UniversityAddMSGStatuData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorsResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorsResponse.getError());

                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (response.code() == 200) {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        if (response.body().getStatus().equalsIgnoreCase("true")) {
                            partnerUniversityCourseListAdapter.notifyDataSetChanged();


                            // While items remain, nothing more happens.
                            if (partnerUniversityCourseListAdapter.getItemCount() > 0) {
                            } else {
                                getActivity().getSupportFragmentManager().popBackStackImmediate();


                            }


                        }
                    }
                }

                @Override
                public void onFailure(Call<UniversityAddMSGStatuData> call, Throwable t) {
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
     * Does nothing unless both the country filter list and its adapter are set. post queues the
     * refresh to run on the RecyclerView's UI thread rather than in the caller's context.
     */
    public void notifychange() {
        if (rv_countryfilter == null || countryAdapter == null) {
            return;
        }
        rv_countryfilter.post(new Runnable() {
            @Override
            public void run() {
                countryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows a non-cancelable dialog whose buttons lead to other screens of the host activity,
     * which must be a UniversityApplyNowActivity for the casts in the click handlers. A status
     * other than "0" or "1" keeps the layout's own button labels but routes taps through the else
     * branches.
     */
    private void openDialog(Context context, String application_form_status) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(com.galnevo.converge.R.layout.dialog_application_success);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Button btn_submit = dialog.findViewById(R.id.btn_submit);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        // "0": all forms are completed, "1": all documents are uploaded
        if (application_form_status.equalsIgnoreCase("0")) {
            btn_submit.setText("Upload Documents");
            btn_ok.setText("Chat with Counselor");
        } else if (application_form_status.equalsIgnoreCase("1")) {
            btn_submit.setText("Submit Application Form");
            btn_ok.setText("Edit Application Form");
        }


        // With "0", submit opens the documents screen with moduleid and From; otherwise it opens
        // the application status screen.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (application_form_status.equalsIgnoreCase("0")) {
                    dialog.dismiss();
                    ((UniversityApplyNowActivity) getActivity()).eMydocumentFragment(moduleid, From);
                } else {
                    dialog.dismiss();
                    ((UniversityApplyNowActivity) getActivity()).eMyAppStatusFragment(moduleid);
                }

            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // With "0", this button opens the chat screen; otherwise it opens the application form
        // editor.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (application_form_status.equalsIgnoreCase("0")) {
                    dialog.dismiss();
                    ((UniversityApplyNowActivity) getActivity()).eChatFragment(moduleid);
                } else {
                    dialog.dismiss();
                    ((UniversityApplyNowActivity) getActivity()).eApplicationFragment(moduleid);
                }

            }
        });
        dialog.show();

    }

    /**
     * Fetches the application details and picks the next step: dialog "0" when every form is
     * complete, dialog "1" when every document is present, and otherwise the application form
     * screen. User group "6" sends is_cv as "0", and every other group sends "1".
     */
    void getPersonalInfoAll() {
        try {
            String is_cv = "1";
            if(session.getUserGroup().equalsIgnoreCase("6")){
                is_cv ="0";
            }

            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            // Identifies the user with Constant.getUserIds(), not the session's student id used by
            // the other requests.
            Call<ApplicationDetails> call = service.getapplicationDetails(session.getTokenId(), Constant.getUserIds(), session.getUserGroup(), is_cv);
            call.enqueue(new Callback<ApplicationDetails>() {
                @Override
                public void onResponse(Call<ApplicationDetails> call, Response<ApplicationDetails> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorsResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorsResponse.getError());
                    }
                    // A 401 response still reaches the non-200 branch below, which only hides the
                    // progress bar.
                    if (response.code() == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.log("TAG", new Gson().toJson(response.body()));

                            if (response.body().getStatus() == true) {

                                // All six forms must report is_completed "1". Only
                                // academic_qualifications_form is null-checked here, so any other
                                // missing form throws, and the catch below sends the user to the
                                // application form screen.
                                if (response.body().getData().personalDetailsForm.is_completed.equalsIgnoreCase("1") && response.body().getData().academic_qualifications_form != null && response.body().getData().academic_qualifications_form.getIs_completed().equalsIgnoreCase("1") && response.body().getData().nationalityForm.getIs_completed().equalsIgnoreCase("1")
                                        && response.body().getData().backgroundInformationForm.getIs_completed().equalsIgnoreCase("1") && response.body().getData().contactDetailsForm.getIs_completed().equalsIgnoreCase("1") && response.body().getData().testDetailsForm.getIs_completed().equalsIgnoreCase("1")) {
                                    openDialog(getActivity(), "0");
                                } else if (response.body().getData().tenthMarksheet != null
                                        && response.body().getData().twelvethMarksheet != null
                                        && response.body().getData().semesterMarkSheets != null
                                        && response.body().getData().passportCopy != null
                                        && response.body().getData().degreeCertificate != null
                                        && response.body().getData().statementOfPurpose != null
                                        && response.body().getData().resume != null
                                        && response.body().getData().ieltsTofeflScoreReport != null
                                        && response.body().getData().greGmatScoreReport != null) {
                                    // Reached when some form is incomplete but all nine document
                                    // fields are non-null.
                                    openDialog(getActivity(), "1");

                                } else {
                                    ((UniversityApplyNowActivity) getActivity()).eApplicationFragment(moduleid);
                                }
                            } else {
                                ((UniversityApplyNowActivity) getActivity()).eApplicationFragment(moduleid);
                            }

                        } catch (Exception e) {
                            // Any failure while reading the response falls back to the application
                            // form screen after hiding the progress bar.
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            ((UniversityApplyNowActivity) getActivity()).eApplicationFragment(moduleid);
                        }
                    } else {
                        // Non-200 answers, including 401, only close the progress bar and leave
                        // the user on this screen.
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

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Makes the selection single-choice: every course whose name equals aCourse, ignoring case, is
     * selected and all others are cleared, then the dialog's list is refreshed. courseAdapter is
     * created by courseSelect, so this must run after the dialog has been opened.
     */
    public void uncheckOthers(String aCourse) {
        for (int i = 0; i < courseType.size(); i++) {
            if (courseType.get(i).actual_course.equalsIgnoreCase(aCourse)) {
                courseType.get(i).setSelected(true);
            } else {
                courseType.get(i).setSelected(false);
            }
        }
        courseAdapter.notifyDataSetChanged();
    }

}
