/*
 * Shows the student's list of admitted universities, with the finalized one moved to the top and
 * the decision totals recounted on each load. It also lets the user search and filter courses,
 * pick a department and specialization, set a decision, and finalize or unfinalize a university.
 * Each server call is an enqueued Retrofit request. Its callback writes fields of the fragment and
 * redraws through adapters that are given the fragment itself. onCreateView starts two chains:
 * loadcategory then loadMyList, and loadCounsellorRecommendation then getCourseState. Every
 * successful update ends by calling loadMyList.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.AdmitUniversityDecisionAdapter;
import com.galnevo.converge.adapter.AdmitUniversityDecisionCourseAdapter;
import com.galnevo.converge.adapter.AdmitUniversityDepartmentAdapter;
import com.galnevo.converge.adapter.AdmitsUniversityDecisionAdapter;
import com.galnevo.converge.adapter.CourseFilterAdapter;
import com.galnevo.converge.dataset.CounsellorRecommendCourseData;
import com.galnevo.converge.dataset.CounsellorRecommendCourseDataDetail;
import com.galnevo.converge.dataset.CounsellorRecommendData;
import com.galnevo.converge.dataset.CounsellorRecommendDataDetail;
import com.galnevo.converge.dataset.CourseActSpecializationMsgData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.dataset.UniversityCategory;
import com.galnevo.converge.dataset.UniversityCategorydata;
import com.galnevo.converge.dataset.UniversityCourse;
import com.galnevo.converge.dataset.UniversityCourseData;
import com.galnevo.converge.dataset.UniversityMyList;
import com.galnevo.converge.dataset.UniversityMyListDetail;
import com.galnevo.converge.dataset.UniversitySpecialization;
import com.galnevo.converge.dataset.VisaMockInterviewDecisionMsgData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.galnevo.converge.util.centralizeapi.ApiCall;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State lives in fields rather than locals because one asynchronous callback writes it and a later
 * one reads it. For example, getCourseState fills originalcourseType, and the floating button's
 * click handler reads it.
 */
public class AdmitUniversityDecision extends Fragment {

    /**
     * Key under which newInstance stores the section number in the fragment arguments.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Values taken from the checked row of the department dialog. Because they are fields, they
     * keep their last values between confirmations.
     */
    String actCourse, courseid, coursename, act_specialization;
    public CourseFilterAdapter courseadapter;
    private String[] DAYS = new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
    /**
     * decisiondialog is kept as a field so that updateUniversityDecision can dismiss the dialog
     * opened by getUniversityDeadlines.
     */
    Dialog dialog, decisiondialog;
    Socket internalSocket;
    AdmitUniversityDepartmentAdapter admitUniversityDepartmentAdapter;
    /**
     * One progress dialog is shared by every call that shows one. A newer call replaces the
     * reference held by an older one.
     */
    Dialog mProgressDialog;
    String specializationid, selectedspecialization, department;
    AdmitUniversityDecisionCourseAdapter courseAdapter;
    String[] categoryItems;
    EditText et_date;
    RecyclerView rv_customization;
    /**
     * Rows of the department dialog. The list is cleared and refilled in place on each successful
     * specialization request.
     */
    private List<CourseActSpecializationMsgData> typeList = new ArrayList<>();
    /**
     * Static, so the session given to newInstance is shared by every instance of this fragment.
     * onCreateView creates one only when none was set.
     */
    static SessionManagement session;
    ArrayList<String> msg = new ArrayList<>();

    /**
     * Filters chosen in the course dialog. Each value has the form "key:value", and the map is
     * emptied each time the dialog opens.
     */
    public HashMap<String, String> coursefilter = new HashMap<>();
    RecyclerView courseList;

    /**
     * Public counter reset to 0 each time the course dialog opens.
     */
    public int arraysize = 0;
    /**
     * List bound to the course dialog. It may be the same list object as originalcourseType or a
     * filtered list made by the search box.
     */
    public List<UniversityCourseData> courseType = new ArrayList<>();
    /**
     * Full course and specialization list from getCourseState. The course dialog opens only when
     * this list is non-empty.
     */
    List<UniversityCourseData> originalcourseType = new ArrayList<>();
    /**
     * Courses from loadCourse, with matching entries flagged as confirmed.
     */
    List<CounsellorRecommendCourseDataDetail> coursedata = new ArrayList<>();
    /**
     * Course names from loadCounsellorRecommendation. Names are only ever appended; a repeated
     * name just sets the same confirmed flag again in loadCourse.
     */
    ArrayList<String> confirmedcourses = new ArrayList<>();
    /**
     * Read from the session in onCreateView. A usergroup of "6" shows the floating button.
     */
    public String usergroup = "", counsellorid = "";


    /**
     * Stores the section number in the arguments. It also replaces the static session shared by
     * all instances, so the most recent call decides which session every instance uses.
     */
    public static AdmitUniversityDecision newInstance(int sectionNumber, SessionManagement session1) {
        AdmitUniversityDecision fragment = new AdmitUniversityDecision();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = session1;

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The list view found here, rv_customization, is the one loadMyList fills with the admits
        // adapter.
        View rootView = inflater.inflate(R.layout.fragment_sopcustomization, container, false);
        rv_customization = rootView.findViewById(R.id.rv_customization);
        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab);


        // Falls back to a session built from the activity when newInstance was not used or was
        // given null.
        if (session == null)
            session = new SessionManagement(getActivity());
        counsellorid = session.getCounsellorId();
        usergroup = session.getUserGroup();

        // Both loaders run asynchronously. loadMyList runs after the category response, and
        // getCourseState runs after the recommendation response.
        loadcategory();
        loadCounsellorRecommendation();

        // Only user group "6" sees the course filter button. The listener below is attached either
        // way.
        if (!usergroup.equalsIgnoreCase("6")) {
            fab.hide();
        } else fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button does nothing until getCourseState has filled the full course list.
                if (originalcourseType.size() > 0) {
                    // Clearing the filter state here means choices from a previously closed dialog
                    // do not carry into the new one.
                    arraysize = 0;
                    coursefilter.clear();
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout_university_course);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    courseList = dialog.findViewById(R.id.list_view);
                    // This assigns the same list object, not a copy. The flag resets below
                    // therefore change the elements of originalcourseType too.
                    courseType = originalcourseType;
                    for (int i = 0; i < courseType.size(); i++) {
                        courseType.get(i).setOpen(false);
                        courseType.get(i).setSelected(false);
                        // parentPosition records each specialization's course index within the
                        // list now bound to the adapter.
                        for (int i2 = 0; i2 < courseType.get(i).getSpecialization().size(); i2++) {
                            courseType.get(i).getSpecialization().get(i2).setParentPosition(i);
                            courseType.get(i).getSpecialization().get(i2).setSelected(false);
                        }


                    }
                    courseAdapter = new AdmitUniversityDecisionCourseAdapter(getActivity(), courseType, AdmitUniversityDecision.this);
                    courseList.setAdapter(courseAdapter);
                    courseList.setLayoutManager(new LinearLayoutManager(getActivity()));

                    courseList.setAdapter(courseAdapter);
                    courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    courseList.invalidate();
                    // Set after the adapter is built, so every newly opened dialog starts with
                    // selectedPosition at -1.
                    courseAdapter.selectedPosition = -1;
                    final EditText inputSearch = dialog.findViewById(R.id.searchView);
                    final ImageView closeButton = dialog.findViewById(R.id.iv_close);


                    Button filterbtn = dialog.findViewById(R.id.btn_search_univ);
                    filterbtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The dialog closes before the filter check, so an empty selection
                            // shows the alert with the dialog already dismissed.
                            dialog.dismiss();
                            if (!coursefilter.isEmpty()) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                Object[] obj = coursefilter.values().toArray(new String[coursefilter.size()]);
                                // Each filter value is stored as "key:value"
                                for (int i = 0; i < obj.length; i++) {
                                    String[] params = obj[i].toString().split(":");
                                    // If two values share a key, only one remains in the map, and
                                    // which one depends on HashMap iteration order.
                                    map.put(params[0], params[1]);
                                }
                                CustomActivity customActivity = (CustomActivity) getActivity();
                                // Passes the value stored under "filter[course][0]" as the first
                                // argument. It is null when no value used that key.
                                customActivity.addShortlistedFragment(map.get("filter[course][0]"), map);


                            } else {
                                Constant.showAlert("No search result found", getActivity());
                            }
                        }
                    });

                    Button cancel = dialog.findViewById(R.id.btn_negative);
                    cancel.setText("Cancel");
                    cancel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Clearing the text runs the watcher's empty-query branch, which
                            // resets courseType to the full list before the adapter below is
                            // rebuilt from it.
                            inputSearch.setText("");
                            courseAdapter = new AdmitUniversityDecisionCourseAdapter(getActivity(), courseType, AdmitUniversityDecision.this);
                            courseList.setAdapter(courseAdapter);
                            courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        }
                    });
                    closeButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Same reset as Cancel but the dialog stays open, so the user can
                            // start a new search over the full list.
                            inputSearch.setText("");
                            courseAdapter = new AdmitUniversityDecisionCourseAdapter(getActivity(), courseType, AdmitUniversityDecision.this);
                            courseList.setAdapter(courseAdapter);
                            courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        }
                    });
                    ImageView iv_back = dialog.findViewById(R.id.iv_back);
                    iv_back.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Unlike Cancel, this leaves the search text and courseType as they
                            // are. The next button click resets them.
                            dialog.dismiss();


                        }
                    });

                    inputSearch.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                            // When user changed the Text

                            if (cs.toString().length() == 0) {
                                courseType = originalcourseType;
                                for (int i = 0; i < courseType.size(); i++) {
                                    courseType.get(i).setOpen(false);
                                    courseType.get(i).setSelected(false);
                                    for (int i2 = 0; i2 < courseType.get(i).getSpecialization().size(); i2++) {
                                        courseType.get(i).getSpecialization().get(i2).setParentPosition(i);
                                        courseType.get(i).getSpecialization().get(i2).setSelected(false);
                                    }


                                }
                                courseAdapter = new AdmitUniversityDecisionCourseAdapter(getActivity(), courseType, AdmitUniversityDecision.this);
                                courseList.setAdapter(courseAdapter);

                                // The adapter was just created and set, so this notify only
                                // repeats the initial bind. The existing layout manager is reused.
                                courseAdapter.notifyDataSetChanged();
                                return;
                            }


                            // Filtering always starts from the full list, so deleting characters
                            // widens the result as well as narrowing it.
                            courseType = originalcourseType;

                            List<UniversityCourseData> listFilter = new ArrayList<>();

                            // Keep specializations whose own name or course name matches the query
                            for (UniversityCourseData obj : courseType) {
                                List<UniversitySpecialization> specData = obj.getSpecialization();
                                List<UniversitySpecialization> listFiltersp = new ArrayList<>();

                                for (UniversitySpecialization obj1 : specData) {
                                    // Matching is case-insensitive. A course-name match keeps
                                    // every specialization of that course. With the query "data",
                                    // "MS Data Science" keeps all its specializations, while "MBA"
                                    // keeps only a specialization named "Data Analytics".
                                    if (obj1.getName().toLowerCase().contains(cs.toString().toLowerCase()) || obj.getName().toLowerCase().contains(cs.toString().toLowerCase())) {
                                        listFiltersp.add(obj1);
                                    }
                                }
                                if (listFiltersp.size() > 0) {
                                    // A new course object holds the kept specializations, so the
                                    // original course's specialization list is not shortened. The
                                    // specialization objects themselves are shared.
                                    listFilter.add(new UniversityCourseData(obj.getId(), obj.getName(), listFiltersp));
                                }
                            }


                            for (int i = 0; i < listFilter.size(); i++) {
                                listFilter.get(i).setOpen(false);
                                listFilter.get(i).setSelected(false);
                                for (int i2 = 0; i2 < listFilter.get(i).getSpecialization().size(); i2++) {
                                    // This rewrites parentPosition on the shared specialization
                                    // objects to their index in the filtered list. For example, if
                                    // only courses B and C of A, B, C match, B's specializations
                                    // get 0 and C's get 1.
                                    listFilter.get(i).getSpecialization().get(i2).setParentPosition(i);
                                    listFilter.get(i).getSpecialization().get(i2).setSelected(false);
                                }


                            }

                            // courseType now points at the filtered list, so handlers that rebuild
                            // from courseType show the filtered result until the text is cleared.
                            courseType = listFilter;
                            courseAdapter = new AdmitUniversityDecisionCourseAdapter(getActivity(), listFilter, AdmitUniversityDecision.this);
                            courseList.setAdapter(courseAdapter);
                            courseList.setLayoutManager(new LinearLayoutManager(getActivity()));

                        }


                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {


                        }
                    });
                    // The dialog is shown only after every listener is attached.
                    dialog.show();

                }
            }
        });


        return rootView;
    }


    /**
     * Fetches the student's "admits" list, moves the finalized university to the top, binds it to
     * rv_customization and pushes the four decision totals. Counts start from zero on every call,
     * so they always describe the whole current list.
     */
    void loadMyList() {
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            apiService.getMyList(session.getTokenId(), session.getStudentId(), "admits").enqueue(new Callback<UniversityMyList>() {
                @Override
                public void onResponse(Call<UniversityMyList> call, Response<UniversityMyList> response) {
                    int sCode = response.code();
                    // On 401 the token is refreshed through Constant.getToken, but this request is
                    // not repeated. The list redraws on the next call.
                    if (sCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.hideProgressBar(mProgressDialog);
                        Constant.getToken(session, error.getError());
                    }
                    if (sCode == 200) {
                        try {


                            List<UniversityMyListDetail> ApplicationList = new ArrayList<>();

                            HashMap<String, Object> studentdata = new HashMap<>();
                            int finaluniversity = 0;
                            boolean isfinal = false;
                            int Admitcount = 0;
                            int Rejectedcount = 0;
                            int waitlistedcount = 0;
                            int Blankcount = 0;
                            // finaluniversity starts at 0. If several entries are marked final,
                            // the last one wins.
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                try {
                                    try {
                                        // This check has its own try, so an entry without admit
                                        // data is still added to the list and counted.
                                        if (response.body().getData().get(i).getAdmitsData().getAdmitsIsfinal().equalsIgnoreCase("1")) {
                                            finaluniversity = i;
                                            isfinal = true;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    ApplicationList.add(response.body().getData().get(i));
                                    // Decisions are matched by substring in this order, so a value
                                    // containing "Admitted" counts as admitted even if it contains
                                    // another word. Anything else, including an empty or missing
                                    // decision, counts as blank.
                                    if (response.body().getData().get(i).getAdmitsData().getAdmitsUniversitydecision().contains("Admitted")) {
                                        Admitcount++;
                                    } else if (response.body().getData().get(i).getAdmitsData().getAdmitsUniversitydecision().contains("Waitlisted")) {
                                        waitlistedcount++;
                                    } else if (response.body().getData().get(i).getAdmitsData().getAdmitsUniversitydecision().contains("Rejected")) {
                                        Rejectedcount++;
                                    } else {
                                        Blankcount++;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A missing decision (or admit data) is read only after the
                                    // entry was added to ApplicationList; it counts as blank and
                                    // the later entries are still listed and counted.
                                    Blankcount++;
                                }

                            }
                            // Move the finalized university to the top of the list
                            ApplicationList.add(0, response.body().getData().get(finaluniversity));

                            // The final entry now sits at index finaluniversity + 1, so removing
                            // that index leaves one copy at the top. With [A, B, C] and C final:
                            // add gives [C, A, B, C], and remove(3) gives [C, A, B]. With no final
                            // entry, index 0 is copied and its duplicate removed, which leaves the
                            // order unchanged.
                            ApplicationList.remove(finaluniversity + 1);
                            AdmitsUniversityDecisionAdapter adapter;
                            // categoryItems stays null until loadcategory succeeds. A load started
                            // earlier, for example from onResume, can bind the adapter with null
                            // categories.
                            adapter = new AdmitsUniversityDecisionAdapter(getActivity(), ApplicationList, categoryItems, AdmitUniversityDecision.this, isfinal);
                            rv_customization.setAdapter(adapter);
                            rv_customization.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                            rv_customization.invalidate();


                            studentdata.put("Total Admits", Admitcount);
                            studentdata.put("Total Rejects", Rejectedcount);
                            studentdata.put("Total Waitlisted", waitlistedcount);
                            studentdata.put("Total Blanks", Blankcount);
                            BaseActivityNew.cleverTapAPI.onUserLogin(studentdata);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                    // Runs for every status code, so the progress dialog closes after a 401 or an
                    // error response as well as after success.
                    Constant.hideProgressBar(mProgressDialog);
                }

                @Override
                public void onFailure(Call<UniversityMyList> call, Throwable t) {
                    // Log error here since request failed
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
     * Loads the category titles into categoryItems in server order. On success, failure or an
     * exception it then calls loadMyList, so the list loads even when categories are missing.
     */
    public void loadcategory() {
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            apiService.loadcategory(session.getTokenId()).enqueue(new Callback<UniversityCategory>() {
                @Override
                public void onResponse(Call<UniversityCategory> call, Response<UniversityCategory> response) {
                    // Called before categoryItems is filled, but loadMyList's own callback arrives
                    // later on the main thread, after this method has returned and the array is
                    // set.
                    loadMyList();
                    if (response.code() == 200) {
                        try {
                            // The array is sized to the server list, so every index from 0 to size
                            // - 1 receives a title.
                            categoryItems = new String[response.body().getUniversityCategorydata().size()];

                            for (int i = 0; i < response.body().getUniversityCategorydata().size(); i++) {
                                categoryItems[i] = response.body().getUniversityCategorydata().get(i).getTitle();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }

                @Override
                public void onFailure(Call<UniversityCategory> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    loadMyList();
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
            loadMyList();
        }
    }


    /**
     * Shows the departments and specializations for a course at a university in a dialog.
     * Confirming the dialog sends the checked row through updateDeptCourseSpec. The date, name and
     * category arguments are not used here; they are only passed on to that update.
     */
    public void getActCourseActSpecialization(final String Universityid, final String courseId, final String studentId, final String meta_date, final String created_date, final String university_name, final String universityselection_category, String specialization) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            apiService.loadSpecializationListDep(session.getTokenId(), studentId, courseId, Universityid, specialization).enqueue(new Callback<List<CourseActSpecializationMsgData>>() {
                @Override
                public void onResponse(Call<List<CourseActSpecializationMsgData>> call, Response<List<CourseActSpecializationMsgData>> response) {
                    int sCode = response.code();
                    // The progress dialog is hidden before the status check, so it closes whatever
                    // code comes back.
                    Constant.hideProgressBar(mProgressDialog);

                    if (sCode == 200) {

                        // Refills the shared list in place rather than replacing it.
                        typeList.clear();
                        typeList.addAll(response.body());
                        if (typeList.size() > 0) {
                            dialog = new Dialog(getActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(true);
                            dialog.setContentView(R.layout.layout_university_department);
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                            Button btn_update = (Button) dialog.findViewById(R.id.btn_update);
                            RecyclerView list_view = (RecyclerView) dialog.findViewById(R.id.list_view);


                            // The adapter receives the update button.
                            admitUniversityDepartmentAdapter = new AdmitUniversityDepartmentAdapter(getActivity(), typeList, AdmitUniversityDecision.this, btn_update);
                            list_view.setAdapter(admitUniversityDepartmentAdapter);
                            list_view.setLayoutManager(new LinearLayoutManager(getActivity()));

                            btn_negative.setText("Cancel");
                            btn_negative.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            btn_update.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    List<CourseActSpecializationMsgData> list = admitUniversityDepartmentAdapter.getModifyList();

                                    // If several rows are checked, the last one's values are kept.
                                    // If none is checked, the values from an earlier confirmation,
                                    // or null, are sent.
                                    for (int i = 0; i < list.size(); i++) {
                                        try {
                                            if (list.get(i).checked) {
                                                department = list.get(i).department_title;
                                                selectedspecialization = list.get(i).specializationname;
                                                act_specialization = list.get(i).actSpecialization;
                                                courseid = list.get(i).courseid;
                                                specializationid = list.get(i).specializationid;
                                                coursename = list.get(i).coursename;
                                                actCourse = list.get(i).actCourse;
                                            }
                                        } catch (Exception exc) {
                                        }
                                    }
                                    // Runs even when no row was checked, using whatever the
                                    // selection fields hold at that moment.
                                    updateDeptCourseSpec(meta_date, created_date, university_name, Universityid, universityselection_category, department, selectedspecialization, act_specialization, courseid, specializationid, coursename, actCourse);
                                }
                            });
                            dialog.show();

                        } else {
                            // This local dialog shadows the field of the same name. The field
                            // stays untouched when no departments come back.
                            Dialog dialog = new Dialog(getActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // Not cancelable, so OK is the only way to close the "No data found"
                            // message.
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_message_layout);
                            final TextView txt_header = dialog.findViewById(R.id.txt_header);
                            txt_header.setText("Message");

                            final TextView txt_message = dialog.findViewById(R.id.txt_message);
                            txt_message.setText("No data found");

                            Button btn_ok = dialog.findViewById(R.id.btn_ok);
                            btn_ok.setText("OK");
                            btn_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();

                        }


                    }

                }

                @Override
                public void onFailure(Call<List<CourseActSpecializationMsgData>> call, Throwable t) {
                    // Log error here since request failed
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
     * Sends the chosen department, course and specialization for one university, with the caller's
     * user ids from Constant.getUserIds. On 200 it reloads the list and shows the server's
     * message. Other codes only hide the progress dialog.
     */
    public void updateDeptCourseSpec(final String meta_date, final String created_date, String university_name, String universityid, String universityselection_category, String department, String specializationname, String actspecialization, String courseId, String specializationid, String coursename, String actcourse) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            apiService.updateDeptCourseSpec(session.getTokenId(), Constant.getUserIds(), meta_date, created_date, university_name, universityid, universityselection_category, coursename, actcourse, department, specializationname, actspecialization, courseId, specializationid).enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    int sCode = response.code();


                    if (sCode == 200) {
                        // The reload starts before the message dialog is built, so the list
                        // refreshes behind the dialog.
                        loadMyList();
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_message_layout);
                        final TextView txt_header = dialog.findViewById(R.id.txt_header);
                        txt_header.setText("Message");

                        final TextView txt_message = dialog.findViewById(R.id.txt_message);
                        txt_message.setText(response.body().getMessage());

                        Button btnOk = dialog.findViewById(R.id.btn_ok);
                        btnOk.setText("OK");
                        btnOk.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    }

                }

                @Override
                public void onFailure(Call<MSGStatus> call, Throwable t) {
                    // Log error here since request failed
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
     * Fetches the allowed university decision values and shows them in decisiondialog.
     * deadline_date is passed to the adapter and not used otherwise. Non-200 responses show
     * nothing.
     */
    public void getUniversityDeadlines(String deadline_date) {

        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            apiService.loadDecisions(session.getTokenId(), session.getStudentId()).enqueue(new Callback<VisaMockInterviewDecisionMsgData>() {
                @Override
                public void onResponse(Call<VisaMockInterviewDecisionMsgData> call, Response<VisaMockInterviewDecisionMsgData> response) {

                    if (response.code() == 200) {

                        List<String> Decision = new ArrayList<>();
                        Decision.addAll(response.body().getData().getUniversity_decision());
                        // Stored in the field that updateUniversityDecision later dismisses.
                        decisiondialog = new Dialog(getActivity());
                        decisiondialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        decisiondialog.setCancelable(true);
                        decisiondialog.setContentView(R.layout.dialogrecylerview);
                        decisiondialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        RecyclerView rv_list = (RecyclerView) decisiondialog.findViewById(R.id.rv_list);
                        AdmitUniversityDecisionAdapter admitsDeadlinesAdapter = new AdmitUniversityDecisionAdapter(getActivity(), Decision, AdmitUniversityDecision.this, deadline_date);
                        rv_list.setAdapter(admitsDeadlinesAdapter);
                        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                        rv_list.invalidate();
                        decisiondialog.show();
                    }
                }

                @Override
                public void onFailure(Call<VisaMockInterviewDecisionMsgData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                }

            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Loads the courses for one university. Courses whose name matches a confirmed course name,
     * ignoring case, are flagged as confirmed. For example, "ms cs" matches a confirmed "MS CS".
     * The result is bound to the course dialog's list if a dialog has been opened.
     */
    void loadCourse(String university) {


        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            apiService.loadCourses(session.getTokenId(), "0", university, "", "").enqueue(new Callback<CounsellorRecommendCourseData>() {
                @Override
                public void onResponse(Call<CounsellorRecommendCourseData> call, Response<CounsellorRecommendCourseData> response) {
                    int sCode = response.code();
                    if (sCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (sCode == 200) {
                        try {

                            // coursedata takes the response list itself, so the confirmed flags
                            // are set on the server objects.
                            coursedata = response.body().getData();
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                for (int j = 0; j < confirmedcourses.size(); j++) {

                                    if (coursedata.get(i).getName().equalsIgnoreCase(confirmedcourses.get(j))) {
                                        coursedata.get(i).setConfirmed(true);
                                    }
                                }
                            }
                            // courseList is set only when the course dialog first opens, and it
                            // then refers to the last dialog opened.
                            if (courseList != null) {
                                courseadapter = new CourseFilterAdapter(getActivity(), coursedata);
                                courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
                                courseList.setAdapter(courseadapter);
                                courseadapter.notifyDataSetChanged();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }

                }

                @Override
                public void onFailure(Call<CounsellorRecommendCourseData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());

                    // Failures show an alert, while a non-200 response is silent.
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());

                }


            });
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Saves one decision value for a university. The decision dialog is dismissed before the
     * request is sent. If getUniversityDeadlines never created decisiondialog, the dismiss throws,
     * the catch below handles it, and no request is sent.
     */
    public void updateUniversityDecision(String universityID, String decision) {
        try {

            decisiondialog.dismiss();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            apiService.updateUniversityDecision(session.getTokenId(), universityID, decision, session.getStudentId()).enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int sCode = response.code();
                    if (sCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (sCode == 200) {

                        try {
                            Constant.showAlert(response.body().getMessage(), getActivity());
                            // Reloads the list so the new decision is reflected in the totals and
                            // rows.
                            loadMyList();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }

                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());

                }


            });
        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    /**
     * Marks a university as final with the selected course. On 200 it reloads the list, sends chat
     * message type "18" with the university name, and records the name and actCourse. Here
     * actCourse is the parameter, which shadows the field of the same name.
     */
    public void finalizeUniversity(String universityID, String courseselect, String university_name, String actCourse) {
        try {

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            apiService.finalizeUniversity(session.getTokenId(), universityID, courseselect, session.getStudentId()).enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int sCode = response.code();
                    if (sCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (sCode == 200) {

                        try {
                            Constant.showAlert(response.body().getMessage(), getActivity());
                            loadMyList();

                            // The first two entries of the returned array are used as version
                            // number and version name.
                            String[] versionDetails = Constant.getVersionDetails(getActivity());
                            String VersionNo = versionDetails[0];
                            String VersionName = versionDetails[1];
                            ApiCall.sendChatMessage("18", "Student Finalized University - " + university_name, VersionNo, VersionName, "", "", "", "", "", "");
                            HashMap<String, Object> studentdata = new HashMap<>();
                            studentdata.put("Finalized University Name", university_name);
                            studentdata.put("Finalized Program", actCourse);
                            BaseActivityNew.cleverTapAPI.onUserLogin(studentdata);


                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }

                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());

                }


            });
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Clears the final flag on a university. On 200 it reloads the list and sends chat message
     * type "18" naming the university. Unlike finalizeUniversity, it records no profile
     * properties.
     */
    public void unfinalizeUniversity(String universityID, String University_name) {
        try {

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            apiService.unfinalizeUniversity(session.getTokenId(), universityID).enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int sCode = response.code();
                    if (sCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (sCode == 200) {

                        try {
                            Constant.showAlert(response.body().getMessage(), getActivity());
                            loadMyList();
                            String[] versionDetails = Constant.getVersionDetails(getActivity());
                            String VersionNo = versionDetails[0];
                            String VersionName = versionDetails[1];
                            ApiCall.sendChatMessage("18", "Counsellor Unfinalized University - " + University_name, VersionNo, VersionName, "", "", "", "", "", "");

                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }

                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());

                }


            });
        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreateView, so on first display loadMyList runs twice: once from
        // here and once after the category response.
        loadMyList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again after being hidden reloads, so decisions changed elsewhere appear
        // here.
        if (!hidden)
            loadMyList();
    }


    /**
     * Collects the course names already selected for the student into confirmedcourses, then loads
     * the course and specialization list.
     */
    void loadCounsellorRecommendation() {

        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            apiService.loadSelectedCourses(session.getTokenId(), session.getStudentId()).enqueue(new Callback<CounsellorRecommendData>() {
                @Override
                public void onResponse(Call<CounsellorRecommendData> call, Response<CounsellorRecommendData> response) {
                    // Called before the status check and also in onFailure, so the course list
                    // loads whether or not recommendations arrive.
                    getCourseState();

                    int sCode = response.code();
                    if (sCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (sCode == 200) {
                        try {
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                confirmedcourses.add(response.body().getData().get(i).getSelectCourse());
                            }


                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }

                }

                @Override
                public void onFailure(Call<CounsellorRecommendData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                    getCourseState();


                }


            });
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Fills courseType and originalcourseType with the student's courses and specializations,
     * resetting open and selected flags and assigning each specialization its course index. Only a
     * 200 response changes the lists.
     */
    private void getCourseState() {

        try {

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            apiService.loadCoursesSpecialization(session.getTokenId(), session.getStudentId()).enqueue(new Callback<UniversityCourse>() {
                @Override
                public void onResponse(Call<UniversityCourse> call, Response<UniversityCourse> response) {
                    int sCode = response.code();
                    if (sCode == 200) {
                        try {
                            // courseType and originalcourseType receive the same element objects,
                            // so the flags reset here are already reset in originalcourseType.
                            courseType.clear();
                            courseType.addAll(response.body().getData());


                            for (int i = 0; i < courseType.size(); i++) {
                                courseType.get(i).setOpen(false);
                                courseType.get(i).setSelected(false);
                                for (int i2 = 0; i2 < courseType.get(i).getSpecialization().size(); i2++) {
                                    courseType.get(i).getSpecialization().get(i2).setParentPosition(i);
                                    courseType.get(i).getSpecialization().get(i2).setSelected(false);
                                }
                            }
                            originalcourseType.clear();
                            originalcourseType.addAll(response.body().getData());

                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }

                }

                @Override
                public void onFailure(Call<UniversityCourse> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());

                }


            });
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Refreshes the course dialog's adapter. It needs courseList and courseAdapter, which exist
     * only once the course dialog has opened.
     */
    public void notifychange() {
        // post queues the refresh on the view's message queue, so it runs after the current event
        // has been handled rather than inside it.
        courseList.post(new Runnable() {
            @Override
            public void run() {
                courseAdapter.notifyDataSetChanged();
            }
        });
    }


}
