/*
 * Shows the student's applied universities, each with a fixed six-step status timeline, and lets
 * the student change the course chosen for an application. When the view is created, the timeline
 * list is built, the two buttons are wired, and loadAppliedUniversities fetches the applications
 * into the static data list; that list and the timeline feed ApplicationStatusAdapter.
 * getCourseState loads one university's courses into courseType and originalcourseType and then
 * opens the picker dialog through courseSelect. The dialog's choice goes to updateCourse, which
 * reloads the applications on success. The session, module id and origin are held in static fields
 * set by newInstance, so every instance of this fragment shares them.
 */
package com.galnevo.converge.fragment.UniConnect;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.uniconnect.ApplicationStatusAdapter;
import com.galnevo.converge.adapter.uniconnect.Partner_universitiesListAdapter;
import com.galnevo.converge.adapter.uniconnect.UniDirectAppstatusCourseAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.TimeLineModel;
import com.galnevo.converge.dataset.unidirect.UniDirectCourseData;
import com.galnevo.converge.dataset.unidirect.UniDirectUniversityApply;
import com.galnevo.converge.fragment.UniversityAddMSGStatuData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplicationStatusFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    private final String TAG = ApplicationStatusFragment.class.getSimpleName();
    /**
     * Static, so it is shared by every instance. Each successful load clears and refills this same
     * list object, and that object is what the adapter receives.
     */
    static List<UniDirectUniversityApply.Data> data = new ArrayList<>();
    ApplicationStatusAdapter applicationStatusAdapter;
    Dialog mProgressDialog;
    Partner_universitiesListAdapter partner_universitiesListAdapter;
    RecyclerView rvListUpload;
    TextView txt_no_data;
    LinearLayout shimmer_layout;
    ShimmerFrameLayout shimmer_view_container;
    SwipyRefreshLayout mSwipeRefreshLayout;
    String[] ids;
    String selectedCourseid = "";
    public String usergroup = "";
    Button btn_submit;
    Button btn_Applynow;
    /**
     * These three statics hold whatever the latest newInstance call passed. onCreateView fills
     * them only when they are still null.
     */
    private static String moduleid;
    private static String from;
    private static SessionManagement session;
    RelativeLayout noData, scroll_layout;
    public ArrayAdapter<String> courseadapter;
    UniDirectAppstatusCourseAdapter courseAdapter;
    RecyclerView courseList;
    ArrayList<String> courses = new ArrayList<>();
    int page = 1;
    private boolean visible = false;
    private boolean isViewCreated = false;
    /**
     * The six timeline steps that bindView builds. The same list goes to the adapter for every
     * application.
     */
    private ArrayList<TimeLineModel> mDataList = new ArrayList<>();

    /**
     * The module id and origin are stored both in the arguments bundle and in the statics. A
     * second call with other values replaces the statics for any instance already showing.
     */
    public static ApplicationStatusFragment newInstance(int sectionNumber, SessionManagement sessionManagement, String flag, String from1) {
        ApplicationStatusFragment fragment = new ApplicationStatusFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString("moduleid", flag);
        args.putString("from", from1);
        fragment.setArguments(args);
        session = sessionManagement;
        from = from1;
        moduleid = flag;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_application_status, container, false);
        // Covers a fragment the system recreated without newInstance, where the static fields
        // were never set: the session is made again and the module id and origin are read back.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        if (getArguments() != null) {
            if (from == null) from = getArguments().getString("from");
            if (moduleid == null) moduleid = getArguments().getString("moduleid");
        }
        // The fragment object can keep this list while its view is rebuilt, for example on return
        // from the back stack. Without this clear, bindView would append six more steps and show
        // 12.
        mDataList.clear();
        bindView(view);
        return view;
    }

    private void bindView(View view) {

        // Fixed order and states: step 1 COMPLETED, steps 2 to 4 ACTIVE, steps 5 and 6 INACTIVE.
        // No server data changes them here.
        TimeLineModel model = new TimeLineModel();
        model.setMessage("Documents Submitted");
        model.setOrderStatus("COMPLETED");
        mDataList.add(model);

        model = new TimeLineModel();
        model.setMessage("App Submitted");
        model.setOrderStatus("ACTIVE");
        mDataList.add(model);

        model = new TimeLineModel();
        model.setMessage("App Under Review");
        model.setOrderStatus("ACTIVE");
        mDataList.add(model);

        model = new TimeLineModel();
        model.setMessage("Admitted");
        model.setOrderStatus("ACTIVE");
        mDataList.add(model);

        model = new TimeLineModel();
        model.setMessage("Deposit paid");
        model.setOrderStatus("INACTIVE");
        mDataList.add(model);

        model = new TimeLineModel();
        model.setMessage("Seat Secured");
        model.setOrderStatus("INACTIVE");
        mDataList.add(model);

        // Resets the field only. updateCourse has a parameter of the same name that hides this
        // field inside it.
        selectedCourseid = "";

        rvListUpload = view.findViewById(R.id.rvListUpload);
        btn_submit = view.findViewById(R.id.btn_submit2);
        scroll_layout = view.findViewById(R.id.scroll_layout5);
        noData = view.findViewById(R.id.noData5);
        btn_Applynow = view.findViewById(R.id.btn_Applynow5);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // from must already be set, by newInstance or from the arguments in onCreateView,
                // since equalsIgnoreCase is called on it.
                // From the dashboard, pop one back-stack entry if there is one, then switch the
                // pager to page 1; otherwise the host activity opens the partner screen for this
                // module.
                if (from.equalsIgnoreCase("dashboard")) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (getActivity().getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                        fragmentManager.popBackStack();
                    }
                    UnidirectActivityFragment.mViewPager.setCurrentItem(1);
                } else
                    ((CustomActivity) getActivity()).ePartnerFragment(moduleid);
            }
        });

        // Behaves exactly like btn_submit: dashboard origin switches the pager, and any other
        // origin opens the partner screen.
        btn_Applynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (from.equalsIgnoreCase("dashboard")) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (getActivity().getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                        fragmentManager.popBackStack();
                    }
                    UnidirectActivityFragment.mViewPager.setCurrentItem(1);
                } else
                    ((CustomActivity) getActivity()).ePartnerFragment(moduleid);
            }
        });

        // Runs after the views are bound, because the response callback writes to scroll_layout,
        // noData and rvListUpload.
        loadAppliedUniversities();
        setDataListItems();
    }

    /**
     * The list the course dialog shows. The search box rebuilds it from courseType, and
     * courseSelect appends courseType into it.
     */
    public List<UniDirectCourseData.Data.Courses> temppurposeDataDetails = new ArrayList<>();
    /**
     * Cleared each time the dialog opens.
     */
    public HashMap<String, String> coursefilter = new HashMap<>();

    /**
     * Does nothing unless courseType holds at least one course, which getCourseState supplies
     * before it calls this. universityid is later passed to updateCourse, and adpposition is not
     * read. When courses is not null, it must hold at least one entry, since its first element is
     * read.
     */
    public void courseSelect(String universityid, int adpposition, ArrayList<UniDirectUniversityApply.Data.Courses> courses) {
        if (courseType != null && courseType.size() > 0) {
            coursefilter.clear();
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.layout_university_course);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            courseList = dialog.findViewById(R.id.list_view);

            // Puts back the membership loaded by getCourseState, including any extra "Edit Course"
            // entry. The course objects are the same ones, so their flags are reset by the loop
            // below.
            courseType.clear();
            courseType.addAll(originalcourseType);

            // Selects every course whose actual_course matches the application's first current
            // course, ignoring case, and clears the rest. For example, a current "MBA" marks both
            // "mba" and "MBA". If courses is null, the flags are left as they were.
            for (int i = 0; i < courseType.size(); i++) {
                if (courses != null) {
                    if (courseType.get(i).actual_course.equalsIgnoreCase(courses.get(0).actual_course))
                        courseType.get(i).setSelected(true);
                    else
                        courseType.get(i).setSelected(false);
                }
            }

            // getCourseState cleared this list just before, so after this it holds exactly
            // courseType's entries.
            for (int tmp = 0; tmp < courseType.size(); tmp++)
                temppurposeDataDetails.add(courseType.get(tmp));
            courseAdapter = new UniDirectAppstatusCourseAdapter(getActivity(), temppurposeDataDetails, ApplicationStatusFragment.this);
            courseList.setAdapter(courseAdapter);
            courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
            courseList.invalidate();
            // Static on the adapter class, so it is reset for every adapter instance each time the
            // dialog opens.
            UniDirectAppstatusCourseAdapter.selectedPosition = -1;

            final EditText inputSearch = dialog.findViewById(R.id.searchView);

            final ImageView iv_close = dialog.findViewById(R.id.iv_close);

            Button btn_select = dialog.findViewById(R.id.btn_search_univ);
            btn_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes first. The payload is built afterwards from the flags on
                    // courseType, not from the filtered list, so a selected course hidden by the
                    // search still counts.
                    dialog.dismiss();
                    String dept_selected = "";

                    // Each selected course overwrites dept_selected, so only the last selected one
                    // is sent. It goes as a one-element JSON array such as
                    // [{"actual_course":"X","department_title":"Y"}]. If nothing is selected,
                    // dept_selected stays empty and updateCourse is still called.
                    for (int i = 0; i < courseType.size(); i++) {
                        try {
                            Constant.log(TAG, "University Selected: " + courseType.get(i).actual_course);
                            if (courseType.get(i).isSelected()) {
                                JSONArray notes1 = new JSONArray();
                                JSONObject ob1 = new JSONObject();
                                ob1.put("actual_course", courseType.get(i).actual_course);
                                ob1.put("department_title", courseType.get(i).department_title);
                                notes1.put(ob1);
                                dept_selected = notes1.toString();
                                Constant.log(TAG, "Dept Selected: " + ob1.toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // universityid is the id that getCourseState passed in, not its own
                    // universityid argument.
                    updateCourse(dept_selected, universityid);
                }
            });

            // Clearing the search fires the text watcher, which refills temppurposeDataDetails
            // with all courses. The adapter is then rebuilt on courseType itself. Selection flags
            // are not reset, so a cancelled choice stays marked on the shared course objects.
            Button btn_cancel = dialog.findViewById(R.id.btn_negative);
            btn_cancel.setText("Cancel");
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    inputSearch.setText("");
                    courseAdapter = new UniDirectAppstatusCourseAdapter(getActivity(), courseType, ApplicationStatusFragment.this);
                    courseList.setAdapter(courseAdapter);
                    courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
                }
            });

            // Only clears the search; the dialog stays open. By the time the adapter is rebuilt,
            // the watcher has already refilled temppurposeDataDetails with every course.
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputSearch.setText("");
                    courseAdapter = new UniDirectAppstatusCourseAdapter(getActivity(), temppurposeDataDetails, ApplicationStatusFragment.this);
                    courseList.setAdapter(courseAdapter);
                    courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
                }
            });

            ImageView iv_back = dialog.findViewById(R.id.iv_back);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Filters by a lowercase substring of actual_course. For example, typing "comp" keeps
            // "Computer Science" and "Applied Computing", while empty text shows all courses.
            // courseType itself is never changed, so the full list can always be restored.
            inputSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                    // When user changed the Text
                    String text = cs.toString().toLowerCase();
                    temppurposeDataDetails.clear();
                    if (text.length() > 0) {
                        for (int tmp = 0; tmp < courseType.size(); tmp++) {
                            if (courseType.get(tmp).actual_course.toLowerCase().contains(text))
                                temppurposeDataDetails.add(courseType.get(tmp));
                        }
                    } else
                        temppurposeDataDetails.addAll(courseType);
                    // Notifies whichever adapter is current. After Cancel or the close icon, that
                    // is the rebuilt one.
                    courseAdapter.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                }

                @Override
                public void afterTextChanged(Editable arg0) {
                }
            });
            dialog.show();
        }
    }

    /**
     * Enforces a single choice by name: every entry whose actual_course matches, ignoring case, is
     * selected and all others are cleared. The flags live on the shared course objects, so the
     * filtered list shows them too. courseAdapter must exist, which means the dialog has been
     * opened at least once.
     */
    public void uncheckOthers(String actual_course) {
        for (int i = 0; i < courseType.size(); i++) {
            if (courseType.get(i).actual_course.equalsIgnoreCase(actual_course))
                courseType.get(i).setSelected(true);
            else
                courseType.get(i).setSelected(false);
        }
        courseAdapter.notifyDataSetChanged();
    }

    /**
     * The working course list. originalcourseType keeps the loaded set, plus any appended current
     * course, so courseSelect can restore membership.
     */
    public List<UniDirectCourseData.Data.Courses> courseType = new ArrayList<>();
    List<UniDirectCourseData.Data.Courses> originalcourseType = new ArrayList<>();

    /**
     * universityid is sent with the request. id is handed to courseSelect as the university id
     * that updateCourse later sends, and pos is passed through. The dialog opens only after a 200
     * response has filled the course lists.
     */
    public void getCourseState(final String universityid, final String id, final int pos, final ArrayList<UniDirectUniversityApply.Data.Courses> courses, final String allow_multiple_courses, final String text) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            Call<UniDirectCourseData> call = api.universityCourses(session.getTokenId(), session.getStudentId(), universityid);
            call.enqueue(new Callback<UniDirectCourseData>() {
                @Override
                public void onResponse(@NonNull Call<UniDirectCourseData> call, @NonNull Response<UniDirectCourseData> response) {
                    int statusCode = response.code();
                    // On 401 the token is renewed through Constant.getToken. The dialog does not
                    // open for that response.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            Constant.log(TAG, "Course State");
                            // All three lists are emptied first, so opening the picker again does
                            // not stack courses from an earlier load.
                            courseType.clear();
                            originalcourseType.clear();
                            temppurposeDataDetails.clear();
                            // Only the first element of the response data is read. An empty data
                            // list throws, the exception is printed below, and no dialog opens.
                            courseType.addAll(response.body().data.get(0).coursesList);
                            originalcourseType.addAll(response.body().data.get(0).coursesList);
                            // Both conditions are compared ignoring case. For "Edit Course" with
                            // allow_multiple_courses "1", the application's first current course
                            // is appended as an extra entry to both lists, so courseSelect can
                            // match and mark it.
                            if (text.equalsIgnoreCase("Edit Course") && allow_multiple_courses.equalsIgnoreCase("1")) {
                                UniDirectCourseData.Data.Courses obj = new UniDirectCourseData.Data.Courses();
                                obj.actual_course = courses.get(0).actual_course;
                                obj.department_title = courses.get(0).department_title;
                                originalcourseType.add(obj);
                                courseType.add(obj);
                            }
                            courseSelect(id, pos, courses);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // A failed call only logs and closes the progress dialog, so the picker never
                // opens.
                @Override
                public void onFailure(@NonNull Call<UniDirectCourseData> call, @NonNull Throwable t) {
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
     * selectedCourseid here is the JSON string built by the dialog, and it hides the field of the
     * same name. The module id and user group come from the shared static state.
     */
    public void updateCourse(final String selectedCourseid, final String universityid) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<UniversityAddMSGStatuData> loadData = apiService.updateCourse(session.getTokenId(), session.getStudentId(), selectedCourseid, universityid, moduleid, session.getUserGroup(), "1");
            loadData.enqueue(new Callback<UniversityAddMSGStatuData>() {
                @Override
                public void onResponse(@NonNull Call<UniversityAddMSGStatuData> call, @NonNull Response<UniversityAddMSGStatuData> response) {
                    int statusCode = response.code();
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    // The server message is shown for any 200 response. The list is reloaded only
                    // when the body status is "true", ignoring case.
                    if (statusCode == 200) {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        if (response.body().getStatus().equalsIgnoreCase("true"))
                            loadAppliedUniversities();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UniversityAddMSGStatuData> call, @NonNull Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens no progress dialog of its own, but hides whichever one mProgressDialog currently holds
     * when a response or failure arrives.
     */
    public void loadAppliedUniversities() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<UniDirectUniversityApply> loadData = apiService.loadAppliedUniversities(session.getTokenId(), session.getStudentId());
            loadData.enqueue(new Callback<UniDirectUniversityApply>() {
                @Override
                public void onResponse(@NonNull Call<UniDirectUniversityApply> call, @NonNull Response<UniDirectUniversityApply> response) {
                    int statusCode = response.code();
                    Constant.hideProgressBar(mProgressDialog);
                    // A 401 renews the token but leaves the views as they were. Only a 200 changes
                    // what is shown.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        if (response.body().getStatus().equalsIgnoreCase("true")) {
                            // The static list is refilled and a new adapter is built around it
                            // each time, so the timeline and rows always pair with the latest
                            // data.
                            data.clear();
                            data.addAll(response.body().data);
                            if (data != null && data.size() > 0) {
                                scroll_layout.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                                applicationStatusAdapter = new ApplicationStatusAdapter(getActivity(), mDataList, data, ApplicationStatusFragment.this);
                                rvListUpload.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rvListUpload.setAdapter(applicationStatusAdapter);
                                rvListUpload.invalidate();
                            } else {
                                scroll_layout.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A 200 response whose status is not "true" is treated the same as an
                            // empty list.
                            scroll_layout.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UniDirectUniversityApply> call, @NonNull Throwable t) {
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
     * On success this does not fetch the applications again. It only asks the current adapter to
     * redraw.
     */
    public void deleteAppliedUniversity(final String universityid) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<UniversityAddMSGStatuData> loadData = apiService.deleteAppliedUniversity(session.getTokenId(), session.getStudentId(), universityid, moduleid, session.getUserGroup(), "1");
            loadData.enqueue(new Callback<UniversityAddMSGStatuData>() {
                @Override
                public void onResponse(@NonNull Call<UniversityAddMSGStatuData> call, @NonNull Response<UniversityAddMSGStatuData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // Needs applicationStatusAdapter to exist, which happens only after a load
                        // has returned at least one application.
                        if (response.body().getStatus().equalsIgnoreCase("true"))
                            applicationStatusAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UniversityAddMSGStatuData> call, @NonNull Throwable t) {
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
     * Stops the animation, then hides the placeholder layout. showShimmer below does the same
     * steps in reverse.
     */
    private void hideShimmer() {
        shimmer_view_container.stopShimmer();
        shimmer_view_container.hideShimmer();
        shimmer_layout.setVisibility(View.GONE);
    }

    private void showShimmer() {
        shimmer_view_container.startShimmer();
        shimmer_view_container.showShimmer(true);
        shimmer_layout.setVisibility(View.VISIBLE);
    }

    public int arraysize = 0;

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setDataListItems() {
    }

}
