/*
 * Shows one university's detail page inside a CustomActivity. The page has a header with the name,
 * the location and a photo carousel, and six tab-switched lists: institution fields, departments,
 * courses, student feedback, videos and seminars. Detail data is first looked up in a local store
 * keyed by course, specialization and university id; only when nothing is found does a network
 * call run, and its result is written back to that store. After the detail is shown, a chain of
 * requests loads videos and then seminars, and the seminar callbacks close the progress dialog.
 * Outside the "unidirect" mode, next and previous buttons in the host activity step a shared
 * static position through a search list or a shortlist, and the add button posts the chosen
 * specialization to a shortlist endpoint.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.Feedback;
import com.galnevo.converge.adapter.PurposeListAdapter;
import com.galnevo.converge.adapter.UniversityCourseInfoAdapter;
import com.galnevo.converge.adapter.UniversityDepartmentInfoAdapter;
import com.galnevo.converge.adapter.UniversityIFeedbackAdapter;
import com.galnevo.converge.adapter.UniversityImageAdapter;
import com.galnevo.converge.adapter.UniversityInfoAdapter;
import com.galnevo.converge.adapter.UniversitySeminarRelatedAdapter;
import com.galnevo.converge.adapter.UniversityVideoRealtedAdapter;
import com.galnevo.converge.dataset.AppointmentPurposeDataDetail;
import com.galnevo.converge.dataset.ArticlesCategorywiseDataDetail;
import com.galnevo.converge.dataset.BackgroundSync.University_InfoBackgroundSync;
import com.galnevo.converge.dataset.Course;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.SeminarUpcomingDataDetail;
import com.galnevo.converge.dataset.SeminarUpcomingStatusData;
import com.galnevo.converge.fragment.UniversityAddMSGStatuData;
import com.galnevo.converge.dataset.Univeristydata;
import com.galnevo.converge.dataset.UniversityInfo;
import com.galnevo.converge.dataset.UniversityMyListDetail;
import com.galnevo.converge.dataset.UniversitySearchData;
import com.galnevo.converge.dataset.VideoCategorywiseData;
import com.galnevo.converge.dataset.VideoCategorywiseDataDetail;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.BackgroundApi.BackgroundApiCalling;
import com.galnevo.converge.util.CarouselViewPager;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment expects its host to be a CustomActivity, because it casts getActivity() to reach
 * that activity's header text, arrows, search icon and pager. Most of the selection state is
 * static, so it is shared by every instance of this class.
 */
public class AdmitsInstitutionFragment extends Fragment {
    /**
     * Log tag used by the Constant.log calls below.
     */
    private final String TAG = AdmitsInstitutionFragment.class.getSimpleName();
    /**
     * Bundle key for the section number, which is the only value newInstance puts into the
     * fragment arguments.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * The selection given to newInstance is kept in static fields rather than in the argument
     * bundle. Every instance therefore reads whatever the most recent newInstance call stored, and
     * the values last only as long as the process does.
     */
    private static String specialization = "";
    private static String univId = "";
    private static String department = "";
    private static String course = "";
    /**
     * Mode switch read throughout. "unidirect" always loads from the network and installs no
     * navigation, "research" shows the add button and counts against reseacrhList, and any other
     * value counts the header against shortList.
     */
    static String fragment_name = "";
    /**
     * Actual course name used to filter the course list. The initial cached load reads it, and a
     * research-list cache miss replaces it.
     */
    private static String act_course = "";
    /**
     * When this equals "predictor" (ignoring case), the add button builds its options and request
     * fields differently.
     */
    static String req_From = "";
    /**
     * Supplies the token and student id for every request this fragment makes.
     */
    static SessionManagement session;
    private TextView[] dots;
    private LinearLayout dotsLayout;
    /**
     * Search results stepped through by the arrows. For each entry, the first element of
     * getDepartment() supplies the course id, specialization id, department name and actual course
     * name.
     */
    static List<UniversitySearchData> reseacrhList = new ArrayList<>();
    /**
     * Zero-based index into reseacrhList or shortList. The header shows it plus one, so index 0 of
     * 5 items shows "1/5".
     */
    static int currentposition;
    /**
     * Detail records decoded from cached JSON rows. Only element 0 is ever displayed.
     */
    List<Univeristydata> univeristydata = new ArrayList<>();
    /**
     * Shortlisted universities stepped through by the arrows. The shortlist branch of each arrow
     * handler uses its course_id, specialization_id, department and actunivid.
     */
    static List<UniversityMyListDetail> shortList = new ArrayList<>();
    /**
     * Raw rows returned by the local store lookup. Each row's getDictInfo() holds the JSON of one
     * detail record.
     */
    List<University_InfoBackgroundSync> university_infoBackgroundSyncs;
    ArrayList<String> msg = new ArrayList<>();
    /**
     * Image count kept so that the page-change listener can redraw the right number of dots
     * without the list itself.
     */
    int sizeofArray = 0;

    /**
     * Progress dialog shared by getUniversityData and addShortlistedUniversity. It is closed in
     * those calls' callbacks or by the seminar request at the end of the load chain.
     */
    Dialog mProgressDialog;
    TextView txt_no_data;
    TextView txt_location, txt_universityName, txtphotos;
    Button btn_add;
    private CarouselViewPager mPager;
    /**
     * Courses shown on the course tab, filtered in some paths to match the actual course name. In
     * predictor mode the add button reads its first entry.
     */
    ArrayList<Course> courseList;

    /**
     * Carousel image URLs. These are the gallery images when present, otherwise the single logo.
     */
    List<String> imagesLink = new ArrayList<>();

    /**
     * Seven lists stacked in one layout. The tab listener keeps at most one of them visible at a
     * time, and rv_article is never made visible.
     */
    RecyclerView rv_studentfeedback, rv_institution, rv_article, rv_videos, rv_seminar, rv_course_info, rv_department;
    /**
     * Six tabs whose positions 0 to 5 select the institution, department, course, feedback, video
     * and seminar lists.
     */
    TabLayout tabs;

    ArrayList<Feedback> feedbackList = new ArrayList<>();
    ArrayList<ArticlesCategorywiseDataDetail> articleList = new ArrayList<>();
    /**
     * Replaced by the video response. Tab 4 reads whether it is empty to choose between the list
     * and a no-data message.
     */
    ArrayList<VideoCategorywiseDataDetail> videoList = new ArrayList<>();
    /**
     * Replaced by the seminar response. Tab 5 reads whether it is empty in the same way.
     */
    ArrayList<SeminarUpcomingDataDetail> seminarList = new ArrayList<>();

    /**
     * Creates the fragment and writes every argument except the section number into static fields.
     * Those values take effect for any instance, and a later call overwrites them for this one
     * too. The list arguments are stored as given, so later changes to them are visible here.
     */
    public static AdmitsInstitutionFragment newInstance(int sectionNumber, SessionManagement _session,
                                                        String univID, String dept, String course_id,
                                                        String actcourse, String specializationid,
                                                        String frag_name, List<UniversitySearchData> list,
                                                        List<UniversityMyListDetail> list2, int position, String req) {
        AdmitsInstitutionFragment fragment = new AdmitsInstitutionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        univId = univID;
        department = dept;
        course = course_id;
        act_course = actcourse;
        specialization = specializationid;
        fragment_name = frag_name;
        session = _session;
        currentposition = position;
        reseacrhList = list;
        shortList = list2;
        req_From = req;
        // The bundle carries only the section number, so the static fields are the real source of
        // the selection.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the detail layout. Every view field below is looked up from this root before
        // any listener or load can touch it.
        View rootView = inflater.inflate(R.layout.university_institution, container, false);

        txt_universityName = rootView.findViewById(R.id.txt_universityName);
        txtphotos = rootView.findViewById(R.id.txtphotos);
        txt_location = rootView.findViewById(R.id.txt_location);
        rv_institution = rootView.findViewById(R.id.rv_institution);
        rv_department = rootView.findViewById(R.id.rv_department);
        rv_article = rootView.findViewById(R.id.rv_article);
        rv_videos = rootView.findViewById(R.id.rv_videos);
        rv_seminar = rootView.findViewById(R.id.rv_seminar);
        rv_course_info = rootView.findViewById(R.id.rv_course_info);
        rv_studentfeedback = rootView.findViewById(R.id.rv_studentfeedback);
        mPager = rootView.findViewById(R.id.kk_pager);
        dotsLayout = rootView.findViewById(R.id.layoutDots);
        btn_add = rootView.findViewById(R.id.btn_add);
        tabs = rootView.findViewById(R.id.tabs);
        txt_no_data = rootView.findViewById(R.id.txt_no_data);
        // Starts in the state of tab 0: only the institution list is visible.
        rv_institution.setVisibility(View.VISIBLE);
        rv_seminar.setVisibility(View.GONE);
        rv_article.setVisibility(View.GONE);
        rv_department.setVisibility(View.GONE);
        rv_videos.setVisibility(View.GONE);
        rv_studentfeedback.setVisibility(View.GONE);
        rv_course_info.setVisibility(View.GONE);

        Constant.log("nanananna", act_course);
        Constant.log("kkkkkkkkkkkkkkkk", req_From);
        // In unidirect mode, the add button is hidden and the host activity's arrows get no
        // listeners. Loading then goes straight to the network further down.
        if (fragment_name.equalsIgnoreCase("unidirect")) {
            btn_add.setVisibility(View.GONE);
        } else {
            ((CustomActivity) getActivity()).iv_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is incremented before the bounds check and rolled back when it
                    // runs past the end. With 5 items at index 4, it becomes 5, fails "5 < 5",
                    // returns to 4, and the header stays at "5/5".
                    currentposition = currentposition + 1;
                    // The research branch runs only for a non-empty search list. The shortlist
                    // branch below then runs as well, with the same updated position, if shortList
                    // is also non-empty.
                    if (reseacrhList != null && !reseacrhList.isEmpty()) {
                        if (currentposition < reseacrhList.size()) {

                            university_infoBackgroundSyncs = new ArrayList<>();
                            // The cache key joins course id, specialization id and university id
                            // with underscores. Course "12", specialization "7" and university
                            // "305" give "12_7_305". Department name and user id are passed
                            // alongside.
                            university_infoBackgroundSyncs = BaseActivityNew.realmOperationBackground.fetchUniversity_InfoData(
                                    reseacrhList.get(currentposition).getDepartment().get(0).getCourseid() + "_" +
                                            reseacrhList.get(currentposition).getDepartment().get(0).getSpecializationid() + "_" + reseacrhList.get(currentposition).getId(),
                                    reseacrhList.get(currentposition).getDepartment().get(0).getCourseid(),
                                    reseacrhList.get(currentposition).getDepartment().get(0).getSpecializationid(),
                                    reseacrhList.get(currentposition).getDepartment().get(0).getName(),
                                    Constant.getUserIds(), reseacrhList.get(currentposition).getId());

                            Constant.log(TAG, "First Tym Data: " + university_infoBackgroundSyncs.size());
                            // On a cache hit, each row's stored JSON is decoded into a
                            // Univeristydata with Gson. Only the first decoded record feeds the
                            // views.
                            if (university_infoBackgroundSyncs != null && university_infoBackgroundSyncs.size() > 0) {
                                univeristydata = new ArrayList<>();
                                for (int index = 0; index < university_infoBackgroundSyncs.size(); index++) {

                                    Gson gson = new Gson();
                                    Univeristydata data = gson.fromJson(university_infoBackgroundSyncs.get(index).getDictInfo(), Univeristydata.class);
                                    univeristydata.add(data);
                                }
                                // Header fill. When the record has no image list, the logo alone
                                // goes into the carousel. Three gallery images give the label "3
                                // Photos". The location renders as a bold "Location : " followed
                                // by city, state and country separated by commas.
                                try {
                                    imagesLink.clear();
                                    txt_universityName.setText(univeristydata.get(0).getName());
                                    if (univeristydata.get(0).getUnivImages() == null)
                                        imagesLink.add(univeristydata.get(0).getUnivLogo());
                                    if (univeristydata.get(0).getUnivImages() != null)
                                        imagesLink.addAll(univeristydata.get(0).getUnivImages());
                                    txtphotos.setText(imagesLink.size() + " Photos");
                                    initKKViewPager(imagesLink);
                                    txt_location.setText(Html.fromHtml("<b>Location : </b>" + univeristydata.get(0).getCity() + ", " +
                                            univeristydata.get(0).getState() + ", " + univeristydata.get(0).getCountry()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Each section is built in its own try block. An exception in one
                                // section, such as a null list, is printed and the remaining
                                // sections are still filled.
                                try {
                                    UniversityInfoAdapter universityInfoAdapter = new UniversityInfoAdapter(getActivity(), univeristydata.get(0).getUniversityCustomFields());
                                    rv_institution.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_institution.setAdapter(universityInfoAdapter);
                                    rv_institution.invalidate();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    UniversityDepartmentInfoAdapter departmentAdapter = new UniversityDepartmentInfoAdapter(getActivity(), univeristydata.get(0).getDepartments());
                                    rv_department.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_department.setAdapter(departmentAdapter);
                                    rv_department.invalidate();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    UniversityIFeedbackAdapter feedbackAdapter = new UniversityIFeedbackAdapter(getActivity(), univeristydata.get(0).getStudent_feedback());
                                    rv_studentfeedback.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_studentfeedback.setAdapter(feedbackAdapter);
                                    rv_studentfeedback.invalidate();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // This line logs the number of decoded records, not the actual
                                    // course name.
                                    Constant.log(TAG, "ActCourse: " + univeristydata.size());

                                    // The previous course list object is emptied before the field
                                    // is pointed at the new record's courses.
                                    if (courseList != null) {
                                        courseList.clear();
                                    }
                                    courseList = (ArrayList<Course>) univeristydata.get(0).getCourses();
                                    if (courseList != null) {
                                        // Keeps only the courses whose actual course name equals
                                        // the item's act_course, ignoring case, and drops null
                                        // names. With ["MS","MBA",null] and "ms": index 0 is kept;
                                        // "MBA" is removed, so i and len step back to 1 and 2;
                                        // then null at index 1 is removed, len becomes 1, and
                                        // ["MS"] remains.
                                        int len = courseList.size();
                                        for (int i = 0; i < len; i++) {
                                            Constant.log("nanna", courseList.get(i).getActualCourseName());
                                            if (courseList.get(i).getActualCourseName() != null &&
                                                    courseList.get(i).getActualCourseName().equalsIgnoreCase(reseacrhList.get(currentposition).getDepartment().get(0).getAct_course())) {

                                            } else {
                                                // After a removal the next element shifts into index
                                                // i. Stepping i back re-examines that slot, and
                                                // shrinking len keeps the loop inside the shorter
                                                // list.
                                                courseList.remove(i);
                                                i--;
                                                len--;
                                            }
                                        }
                                    }
                                    Constant.log("nana", String.valueOf(courseList));
                                    UniversityCourseInfoAdapter courseInfoAdapter = new UniversityCourseInfoAdapter(getActivity(), courseList);
                                    rv_course_info.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_course_info.setAdapter(courseInfoAdapter);
                                    rv_course_info.invalidate();
                                    // The adapter is new, so the extra notify only repeats a
                                    // refresh that setAdapter already triggers.
                                    courseInfoAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Starts the video-then-seminar request chain for this university
                                // id. The seminar response closes any progress dialog.
                                loadCategorywiseArticlesNext("1", "50", reseacrhList.get(currentposition).getId());

                            } else {
                                // On a cache miss, the new item's actual course name is stored in
                                // the shared act_course before the network fetch. The network path
                                // itself shows courses without filtering by it.
                                act_course = reseacrhList.get(currentposition).getDepartment().get(0).getAct_course();
                                getUniversityData(reseacrhList.get(currentposition).getId(), reseacrhList.get(currentposition).getDepartment().get(0).getName(),
                                        reseacrhList.get(currentposition).getDepartment().get(0).getCourseid(),
                                        reseacrhList.get(currentposition).getDepartment().get(0).getSpecializationid());
                            }

                        } else {
                            // Out of range: the increment is undone, so the position and header
                            // stay on the last item.
                            currentposition = currentposition - 1;
                        }
                        ((CustomActivity) getActivity()).txtheader.setText(currentposition + 1 + "/" + reseacrhList.size());
                    }

                    if (shortList != null && !shortList.isEmpty()) {
                        // The shortlist uses its own field names for the key: course_id,
                        // specialization_id and actunivid. For example "12_7_305".
                        if (currentposition < shortList.size()) {

                            university_infoBackgroundSyncs = new ArrayList<>();
                            university_infoBackgroundSyncs = BaseActivityNew.realmOperationBackground.fetchUniversity_InfoData(
                                    shortList.get(currentposition).getCourse_id() + "_" +
                                            shortList.get(currentposition).getSpecialization_id() + "_" + shortList.get(currentposition).getActunivid(),
                                    shortList.get(currentposition).getCourse_id(),
                                    shortList.get(currentposition).getSpecialization_id(),
                                    shortList.get(currentposition).getDepartment(),
                                    Constant.getUserIds(), shortList.get(currentposition).getActunivid());

                            Constant.log(TAG, "First Tym Data: " + university_infoBackgroundSyncs.size());
                            if (university_infoBackgroundSyncs != null && university_infoBackgroundSyncs.size() > 0) {
                                univeristydata = new ArrayList<>();
                                for (int index = 0; index < university_infoBackgroundSyncs.size(); index++) {
                                    Gson gson = new Gson();
                                    Univeristydata data = gson.fromJson(university_infoBackgroundSyncs.get(index).getDictInfo(), Univeristydata.class);
                                    univeristydata.add(data);
                                }
                                try {
                                    imagesLink.clear();
                                    txt_universityName.setText(univeristydata.get(0).getName());
                                    if (univeristydata.get(0).getUnivImages() == null)
                                        imagesLink.add(univeristydata.get(0).getUnivLogo());
                                    if (univeristydata.get(0).getUnivImages() != null)
                                        imagesLink.addAll(univeristydata.get(0).getUnivImages());
                                    txtphotos.setText(imagesLink.size() + " Photos");
                                    initKKViewPager(imagesLink);
                                    txt_location.setText(Html.fromHtml("<b>Location : </b>" + univeristydata.get(0).getCity() + ", " +
                                            univeristydata.get(0).getState() + ", " + univeristydata.get(0).getCountry()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    UniversityInfoAdapter universityInfoAdapter = new UniversityInfoAdapter(getActivity(), univeristydata.get(0).getUniversityCustomFields());
                                    rv_institution.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_institution.setAdapter(universityInfoAdapter);
                                    rv_institution.invalidate();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Unlike the research branch, the shortlist branch sets the
                                // feedback list before the department list and checks the feedback
                                // count.
                                try {
                                    UniversityIFeedbackAdapter feedbackAdapter = new UniversityIFeedbackAdapter(getActivity(), univeristydata.get(0).getStudent_feedback());
                                    rv_studentfeedback.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_studentfeedback.setAdapter(feedbackAdapter);
                                    rv_studentfeedback.invalidate();
                                    // With no feedback, only the message text is set here. Whether
                                    // the message is visible is decided later by the tab listener.
                                    if (rv_studentfeedback.getAdapter().getItemCount() == 0) {
                                        txt_no_data.setText("No Details Available.");
                                    } else {
                                        txt_no_data.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    UniversityDepartmentInfoAdapter departmentAdapter = new UniversityDepartmentInfoAdapter(getActivity(), univeristydata.get(0).getDepartments());
                                    rv_department.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_department.setAdapter(departmentAdapter);
                                    rv_department.invalidate();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    Constant.log(TAG, "ActCourse: " + act_course);
                                    // The shortlist branch shows every course of the record, with
                                    // no act_course filtering.
                                    courseList = (ArrayList<Course>) univeristydata.get(0).getCourses();
                                    UniversityCourseInfoAdapter courseInfoAdapter = new UniversityCourseInfoAdapter(getActivity(), courseList);
                                    rv_course_info.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_course_info.setAdapter(courseInfoAdapter);
                                    rv_course_info.invalidate();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                loadCategorywiseArticlesNext("1", "50", shortList.get(currentposition).getActunivid());
                            } else {
                                // On a cache miss the shortlist branch fetches from the network
                                // without updating act_course.
                                getUniversityData(shortList.get(currentposition).getActunivid(),
                                        shortList.get(currentposition).getDepartment(),
                                        shortList.get(currentposition).getCourse_id(),
                                        shortList.get(currentposition).getSpecialization_id());
                            }

                        } else {
                            // The increment is undone when the shortlist has no item at the new
                            // index.
                            currentposition = currentposition - 1;
                        }
                        ((CustomActivity) getActivity()).txtheader.setText(currentposition + 1 + "/" + shortList.size());
                    }
                }
            });
            ((CustomActivity) getActivity()).iv_previous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears any no-data message before moving, so a stale feedback, video or
                    // seminar message does not carry over to the next item.
                    txt_no_data.setVisibility(View.GONE);
                    // The decrement comes first and is rolled back below zero. From index 0 it
                    // goes to -1, fails "-1 >= 0", returns to 0, and the header shows "1/N".
                    currentposition = currentposition - 1;
                    if (reseacrhList != null && !reseacrhList.isEmpty()) {
                        // Only the lower bound is checked in this direction. The upper bound is
                        // kept by the next handler's rollback.
                        if (currentposition >= 0) {

                            university_infoBackgroundSyncs = new ArrayList<>();
                            university_infoBackgroundSyncs = BaseActivityNew.realmOperationBackground.fetchUniversity_InfoData(
                                    reseacrhList.get(currentposition).getDepartment().get(0).getCourseid() + "_" +
                                            reseacrhList.get(currentposition).getDepartment().get(0).getSpecializationid() + "_" + reseacrhList.get(currentposition).getId(),
                                    reseacrhList.get(currentposition).getDepartment().get(0).getCourseid(),
                                    reseacrhList.get(currentposition).getDepartment().get(0).getSpecializationid(),
                                    reseacrhList.get(currentposition).getDepartment().get(0).getName(),
                                    Constant.getUserIds(), reseacrhList.get(currentposition).getId());

                            Constant.log(TAG, "First Tym Data: " + university_infoBackgroundSyncs.size());
                            if (university_infoBackgroundSyncs != null && university_infoBackgroundSyncs.size() > 0) {
                                univeristydata = new ArrayList<>();
                                for (int index = 0; index < university_infoBackgroundSyncs.size(); index++) {

                                    Gson gson = new Gson();
                                    Univeristydata data = gson.fromJson(university_infoBackgroundSyncs.get(index).getDictInfo(), Univeristydata.class);
                                    univeristydata.add(data);
                                }
                                try {
                                    imagesLink.clear();
                                    txt_universityName.setText(univeristydata.get(0).getName());
                                    if (univeristydata.get(0).getUnivImages() == null)
                                        imagesLink.add(univeristydata.get(0).getUnivLogo());
                                    if (univeristydata.get(0).getUnivImages() != null)
                                        imagesLink.addAll(univeristydata.get(0).getUnivImages());
                                    txtphotos.setText(imagesLink.size() + " Photos");
                                    initKKViewPager(imagesLink);
                                    txt_location.setText(Html.fromHtml("<b>Location : </b>" + univeristydata.get(0).getCity() + ", " +
                                            univeristydata.get(0).getState() + ", " + univeristydata.get(0).getCountry()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    UniversityInfoAdapter universityInfoAdapter = new UniversityInfoAdapter(getActivity(), univeristydata.get(0).getUniversityCustomFields());
                                    rv_institution.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_institution.setAdapter(universityInfoAdapter);
                                    rv_institution.invalidate();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    UniversityDepartmentInfoAdapter departmentAdapter = new UniversityDepartmentInfoAdapter(getActivity(), univeristydata.get(0).getDepartments());
                                    rv_department.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_department.setAdapter(departmentAdapter);
                                    rv_department.invalidate();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    UniversityIFeedbackAdapter feedbackAdapter = new UniversityIFeedbackAdapter(getActivity(), univeristydata.get(0).getStudent_feedback());
                                    rv_studentfeedback.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_studentfeedback.setAdapter(feedbackAdapter);
                                    rv_studentfeedback.invalidate();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    Constant.log(TAG, "ActCourse: " + act_course);

                                    if (courseList != null) {
                                        courseList.clear();
                                    }
                                    // As in the next handler, only courses whose actual name
                                    // matches this item's act_course, ignoring case, remain.
                                    courseList = (ArrayList<Course>) univeristydata.get(0).getCourses();
                                    if (courseList != null) {
                                        int len = courseList.size();
                                        for (int i = 0; i < len; i++) {
                                            if (courseList.get(i).getActualCourseName() != null &&
                                                    courseList.get(i).getActualCourseName().equalsIgnoreCase(reseacrhList.get(currentposition).getDepartment().get(0).getAct_course())) {

                                            } else {
                                                courseList.remove(i);
                                                i--;
                                                len--;
                                            }
                                        }
                                    }
                                    UniversityCourseInfoAdapter courseInfoAdapter = new UniversityCourseInfoAdapter(getActivity(), courseList);
                                    rv_course_info.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_course_info.setAdapter(courseInfoAdapter);
                                    rv_course_info.invalidate();
                                    courseInfoAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Reloads videos and seminars for the item now shown.
                                loadCategorywiseArticlesNext("1", "50", reseacrhList.get(currentposition).getId());

                            } else {
                                // Records this item's actual course name before the network fetch
                                // on a cache miss.
                                act_course = reseacrhList.get(currentposition).getDepartment().get(0).getAct_course();
                                getUniversityData(reseacrhList.get(currentposition).getId(), reseacrhList.get(currentposition).getDepartment().get(0).getName(),
                                        reseacrhList.get(currentposition).getDepartment().get(0).getCourseid(),
                                        reseacrhList.get(currentposition).getDepartment().get(0).getSpecializationid());
                            }


                        } else {
                            // Below zero, the decrement is undone so the first item stays
                            // selected.
                            currentposition = currentposition + 1;
                        }
                        ((CustomActivity) getActivity()).txtheader.setText(currentposition + 1 + "/" + reseacrhList.size());
                    }

                    if (shortList != null && !shortList.isEmpty()) {
                        // The shortlist branch checks the same lower bound against the position
                        // that the research branch may already have restored.
                        if (currentposition >= 0) {
                            university_infoBackgroundSyncs = new ArrayList<>();
                            university_infoBackgroundSyncs = BaseActivityNew.realmOperationBackground.fetchUniversity_InfoData(
                                    shortList.get(currentposition).getCourse_id() + "_" +
                                            shortList.get(currentposition).getSpecialization_id() + "_" + shortList.get(currentposition).getActunivid(),
                                    shortList.get(currentposition).getCourse_id(),
                                    shortList.get(currentposition).getSpecialization_id(),
                                    shortList.get(currentposition).getDepartment(),
                                    Constant.getUserIds(), shortList.get(currentposition).getActunivid());

                            Constant.log(TAG, "First Tym Data: " + university_infoBackgroundSyncs.size());
                            if (university_infoBackgroundSyncs != null && university_infoBackgroundSyncs.size() > 0) {
                                univeristydata = new ArrayList<>();
                                for (int index = 0; index < university_infoBackgroundSyncs.size(); index++) {
                                    Gson gson = new Gson();
                                    Univeristydata data = gson.fromJson(university_infoBackgroundSyncs.get(index).getDictInfo(), Univeristydata.class);
                                    univeristydata.add(data);
                                }
                                try {
                                    imagesLink.clear();
                                    txt_universityName.setText(univeristydata.get(0).getName());
                                    if (univeristydata.get(0).getUnivImages() == null)
                                        imagesLink.add(univeristydata.get(0).getUnivLogo());
                                    if (univeristydata.get(0).getUnivImages() != null)
                                        imagesLink.addAll(univeristydata.get(0).getUnivImages());
                                    txtphotos.setText(imagesLink.size() + " Photos");
                                    initKKViewPager(imagesLink);
                                    txt_location.setText(Html.fromHtml("<b>Location : </b>" + univeristydata.get(0).getCity() + ", " +
                                            univeristydata.get(0).getState() + ", " + univeristydata.get(0).getCountry()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    UniversityInfoAdapter universityInfoAdapter = new UniversityInfoAdapter(getActivity(), univeristydata.get(0).getUniversityCustomFields());
                                    rv_institution.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_institution.setAdapter(universityInfoAdapter);
                                    rv_institution.invalidate();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    UniversityDepartmentInfoAdapter departmentAdapter = new UniversityDepartmentInfoAdapter(getActivity(), univeristydata.get(0).getDepartments());
                                    rv_department.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_department.setAdapter(departmentAdapter);
                                    rv_department.invalidate();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    UniversityIFeedbackAdapter feedbackAdapter = new UniversityIFeedbackAdapter(getActivity(), univeristydata.get(0).getStudent_feedback());
                                    rv_studentfeedback.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_studentfeedback.setAdapter(feedbackAdapter);
                                    rv_studentfeedback.invalidate();
                                    // As in the next handler, an empty feedback list only sets the
                                    // message text; visibility is left to the tab listener.
                                    if (rv_studentfeedback.getAdapter().getItemCount() == 0) {
                                        txt_no_data.setText("No Details Available.");
                                    } else {
                                        txt_no_data.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    Constant.log(TAG, "ActCourse: " + act_course);
                                    // All of the record's courses are shown, unfiltered, for
                                    // shortlist items.
                                    courseList = (ArrayList<Course>) univeristydata.get(0).getCourses();
                                    UniversityCourseInfoAdapter courseInfoAdapter = new UniversityCourseInfoAdapter(getActivity(), courseList);
                                    rv_course_info.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_course_info.setAdapter(courseInfoAdapter);
                                    rv_course_info.invalidate();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                loadCategorywiseArticlesNext("1", "50", shortList.get(currentposition).getActunivid());
                            } else {
                                getUniversityData(shortList.get(currentposition).getActunivid(),
                                        shortList.get(currentposition).getDepartment(),
                                        shortList.get(currentposition).getCourse_id(),
                                        shortList.get(currentposition).getSpecialization_id());
                            }

                        } else {
                            // Restores the position when the decrement went below zero.
                            currentposition = currentposition + 1;
                        }
                        ((CustomActivity) getActivity()).txtheader.setText(currentposition + 1 + "/" + shortList.size());
                    }
                }
            });

            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            ((CustomActivity) getActivity()).txtheader.setText(" ");
            ((CustomActivity) getActivity()).img_back.setImageDrawable(getResources().getDrawable(R.mipmap.closeicon));
            ((CustomActivity) getActivity()).iv_next.setVisibility(View.VISIBLE);
            ((CustomActivity) getActivity()).iv_previous.setVisibility(View.VISIBLE);
            // Research mode shows the add button and counts the header against the search list.
            // Any mode other than unidirect counts against the shortlist and hides the add button.
            if (fragment_name.equalsIgnoreCase("research")) {
                btn_add.setVisibility(View.VISIBLE);
                ((CustomActivity) getActivity()).txtheader.setText(currentposition + 1 + "/" + reseacrhList.size());
            } else if (fragment_name.equalsIgnoreCase("unidirect")) {
                btn_add.setVisibility(View.GONE);
            } else {
                btn_add.setVisibility(View.GONE);
                ((CustomActivity) getActivity()).txtheader.setText(currentposition + 1 + "/" + shortList.size());
            }
            ((CustomActivity) getActivity()).search.setImageResource(R.mipmap.filtericon);
            ((CustomActivity) getActivity()).search.setVisibility(View.GONE);

        }


        // Tab switching only changes visibility; it never loads data. Positions 0 to 5 show the
        // institution, department, course, feedback, video and seminar lists, and every other list
        // is hidden.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {

                    // Institution tab. The no-data message is hidden because this list has no
                    // empty check.
                    case 0:
                        rv_institution.setVisibility(View.VISIBLE);
                        rv_seminar.setVisibility(View.GONE);
                        rv_article.setVisibility(View.GONE);
                        rv_department.setVisibility(View.GONE);
                        rv_videos.setVisibility(View.GONE);
                        rv_studentfeedback.setVisibility(View.GONE);
                        rv_course_info.setVisibility(View.GONE);
                        txt_no_data.setVisibility(View.GONE);
                        break;
                    // Department tab, also without an empty check.
                    case 1:
                        rv_seminar.setVisibility(View.GONE);
                        rv_article.setVisibility(View.GONE);
                        rv_department.setVisibility(View.VISIBLE);
                        rv_videos.setVisibility(View.GONE);
                        rv_course_info.setVisibility(View.GONE);
                        rv_studentfeedback.setVisibility(View.GONE);
                        rv_institution.setVisibility(View.GONE);
                        txt_no_data.setVisibility(View.GONE);
                        break;
                    // Course tab, also without an empty check.
                    case 2:
                        rv_seminar.setVisibility(View.GONE);
                        rv_article.setVisibility(View.GONE);
                        rv_department.setVisibility(View.GONE);
                        rv_videos.setVisibility(View.GONE);
                        rv_course_info.setVisibility(View.VISIBLE);
                        rv_studentfeedback.setVisibility(View.GONE);
                        rv_institution.setVisibility(View.GONE);
                        txt_no_data.setVisibility(View.GONE);
                        break;
                    // Feedback tab. The message depends on the adapter's item count.
                    case 3:
                        rv_seminar.setVisibility(View.GONE);
                        rv_article.setVisibility(View.GONE);
                        rv_department.setVisibility(View.GONE);
                        rv_videos.setVisibility(View.GONE);
                        rv_course_info.setVisibility(View.GONE);
                        rv_studentfeedback.setVisibility(View.VISIBLE);
                        // The network path can clear the feedback adapter to null. getItemCount
                        // then throws, and the catch shows the same no-data message as an empty
                        // list does.
                        try {
                            if (rv_studentfeedback.getAdapter().getItemCount() == 0) {
                                txt_no_data.setVisibility(View.VISIBLE);
                                txt_no_data.setText("No Details Available.");
                            } else {
                                txt_no_data.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            txt_no_data.setVisibility(View.VISIBLE);
                            txt_no_data.setText("No Details Available.");
                        }
                        rv_institution.setVisibility(View.GONE);
                        break;
                    case 4:
                        rv_seminar.setVisibility(View.GONE);
                        rv_article.setVisibility(View.GONE);
                        rv_department.setVisibility(View.GONE);
                        rv_videos.setVisibility(View.VISIBLE);
                        // Video tab. The empty check reads videoList, which the video response
                        // replaces, rather than the adapter.
                        if (videoList.isEmpty()) {
                            txt_no_data.setVisibility(View.VISIBLE);
                            txt_no_data.setText("No recent video experience currently.");
                        } else {
                            txt_no_data.setVisibility(View.GONE);
                        }
                        rv_course_info.setVisibility(View.GONE);
                        rv_studentfeedback.setVisibility(View.GONE);
                        rv_institution.setVisibility(View.GONE);
                        break;
                    // Seminar tab. The empty check reads seminarList, which only a successful
                    // seminar response replaces.
                    case 5:
                        rv_seminar.setVisibility(View.VISIBLE);
                        if (seminarList.isEmpty()) {
                            txt_no_data.setVisibility(View.VISIBLE);
                            txt_no_data.setText("No events & Seminar currently.");
                        } else {
                            txt_no_data.setVisibility(View.GONE);
                        }
                        rv_article.setVisibility(View.GONE);
                        rv_department.setVisibility(View.GONE);
                        rv_videos.setVisibility(View.GONE);
                        rv_studentfeedback.setVisibility(View.GONE);
                        rv_course_info.setVisibility(View.GONE);
                        rv_institution.setVisibility(View.GONE);
                        break;
                }

            }

            // Leaving a tab needs no work, because the next selection sets every list's
            // visibility.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Re-tapping the current tab repeats the visibility rules. Unlike onTabSelected, cases
            // 0 and 2 here leave the no-data message as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {

                    case 0:
                        rv_institution.setVisibility(View.VISIBLE);
                        rv_seminar.setVisibility(View.GONE);
                        rv_article.setVisibility(View.GONE);
                        rv_department.setVisibility(View.GONE);
                        rv_videos.setVisibility(View.GONE);
                        rv_studentfeedback.setVisibility(View.GONE);
                        rv_course_info.setVisibility(View.GONE);
                        break;
                    case 1:
                        rv_seminar.setVisibility(View.GONE);
                        rv_article.setVisibility(View.GONE);
                        rv_department.setVisibility(View.VISIBLE);
                        // Only the department case hides the no-data message among the first three
                        // reselect cases.
                        txt_no_data.setVisibility(View.GONE);
                        rv_videos.setVisibility(View.GONE);
                        rv_course_info.setVisibility(View.GONE);
                        rv_studentfeedback.setVisibility(View.GONE);
                        rv_institution.setVisibility(View.GONE);
                        break;
                    case 2:
                        rv_seminar.setVisibility(View.GONE);
                        rv_article.setVisibility(View.GONE);
                        rv_department.setVisibility(View.GONE);
                        rv_videos.setVisibility(View.GONE);
                        rv_course_info.setVisibility(View.VISIBLE);
                        rv_studentfeedback.setVisibility(View.GONE);
                        rv_institution.setVisibility(View.GONE);
                        break;
                    case 3:
                        rv_seminar.setVisibility(View.GONE);
                        rv_article.setVisibility(View.GONE);
                        rv_department.setVisibility(View.GONE);
                        rv_videos.setVisibility(View.GONE);
                        rv_course_info.setVisibility(View.GONE);
                        rv_studentfeedback.setVisibility(View.VISIBLE);
                        // Same null-adapter handling as in onTabSelected: an exception is treated
                        // like an empty list.
                        try {
                            if (rv_studentfeedback.getAdapter().getItemCount() == 0) {
                                txt_no_data.setVisibility(View.VISIBLE);
                                txt_no_data.setText("No Details Available.");
                            } else {
                                txt_no_data.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            txt_no_data.setVisibility(View.VISIBLE);
                            txt_no_data.setText("No Details Available.");
                        }
                        rv_institution.setVisibility(View.GONE);
                        break;
                    case 4:
                        rv_seminar.setVisibility(View.GONE);
                        rv_article.setVisibility(View.GONE);
                        rv_department.setVisibility(View.GONE);
                        rv_videos.setVisibility(View.VISIBLE);
                        if (videoList.isEmpty()) {
                            txt_no_data.setVisibility(View.VISIBLE);
                            txt_no_data.setText("No recent video experience currently.");
                        } else {
                            txt_no_data.setVisibility(View.GONE);
                        }
                        rv_course_info.setVisibility(View.GONE);
                        rv_studentfeedback.setVisibility(View.GONE);
                        rv_institution.setVisibility(View.GONE);
                        break;
                    case 5:
                        rv_seminar.setVisibility(View.VISIBLE);
                        if (seminarList.isEmpty()) {
                            txt_no_data.setVisibility(View.VISIBLE);
                            txt_no_data.setText("No events & Seminar currently.");
                        } else {
                            txt_no_data.setVisibility(View.GONE);
                        }
                        rv_article.setVisibility(View.GONE);
                        rv_department.setVisibility(View.GONE);
                        rv_videos.setVisibility(View.GONE);
                        rv_studentfeedback.setVisibility(View.GONE);
                        rv_course_info.setVisibility(View.GONE);
                        rv_institution.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // Initial load for the selection given to newInstance. It goes to the local store first
        // except in unidirect mode.
        if (!fragment_name.equalsIgnoreCase("unidirect")) {

            university_infoBackgroundSyncs = new ArrayList<>();
            // The lookup uses the static course, specialization and university id in the same
            // "course_specialization_university" key format as the navigation handlers.
            university_infoBackgroundSyncs = BaseActivityNew.realmOperationBackground.fetchUniversity_InfoData(
                    course + "_" + specialization + "_" + univId, course, specialization, department,
                    Constant.getUserIds(), univId);

            Constant.log(TAG, "First Tym Data: " + university_infoBackgroundSyncs.size());
            // A hit renders from the first decoded record, the same way the navigation handlers
            // do.
            if (university_infoBackgroundSyncs != null && university_infoBackgroundSyncs.size() > 0) {
                univeristydata = new ArrayList<>();
                for (int index = 0; index < university_infoBackgroundSyncs.size(); index++) {
                    Gson gson = new Gson();
                    Univeristydata data = gson.fromJson(university_infoBackgroundSyncs.get(index).getDictInfo(), Univeristydata.class);
                    univeristydata.add(data);
                }
                try {
                    imagesLink.clear();
                    txt_universityName.setText(univeristydata.get(0).getName());
                    if (univeristydata.get(0).getUnivImages() == null)
                        imagesLink.add(univeristydata.get(0).getUnivLogo());
                    if (univeristydata.get(0).getUnivImages() != null)
                        imagesLink.addAll(univeristydata.get(0).getUnivImages());
                    txtphotos.setText(imagesLink.size() + " Photos");
                    initKKViewPager(imagesLink);
                    Constant.log("mama", String.valueOf(imagesLink));
                    txt_location.setText(Html.fromHtml("<b>Location : </b>" + univeristydata.get(0).getCity() + ", " +
                            univeristydata.get(0).getState() + ", " + univeristydata.get(0).getCountry()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    UniversityInfoAdapter universityInfoAdapter = new UniversityInfoAdapter(getActivity(), univeristydata.get(0).getUniversityCustomFields());
                    rv_institution.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_institution.setAdapter(universityInfoAdapter);
                    rv_institution.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    UniversityDepartmentInfoAdapter departmentAdapter = new UniversityDepartmentInfoAdapter(getActivity(), univeristydata.get(0).getDepartments());
                    rv_department.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_department.setAdapter(departmentAdapter);
                    rv_department.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    UniversityIFeedbackAdapter feedbackAdapter = new UniversityIFeedbackAdapter(getActivity(), univeristydata.get(0).getStudent_feedback());
                    rv_studentfeedback.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_studentfeedback.setAdapter(feedbackAdapter);
                    rv_studentfeedback.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Constant.log(TAG, "ActCourse: " + act_course);
                    // On the initial load, courses are filtered against the static act_course from
                    // newInstance, keeping only case-insensitive matches and dropping null names.
                    courseList = (ArrayList<Course>) univeristydata.get(0).getCourses();
                    if (courseList != null) {
                        int len = courseList.size();
                        for (int i = 0; i < len; i++) {
                            Constant.log("nanna", courseList.get(i).getActualCourseName());
                            Constant.log("nannaback", act_course);
                            if (courseList.get(i).getActualCourseName() != null &&
                                    courseList.get(i).getActualCourseName().equalsIgnoreCase(act_course)) {

                            } else {
                                courseList.remove(i);
                                i--;
                                len--;
                            }
                        }
                    }
                    UniversityCourseInfoAdapter courseInfoAdapter = new UniversityCourseInfoAdapter(getActivity(), courseList);
                    rv_course_info.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_course_info.setAdapter(courseInfoAdapter);
                    rv_course_info.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Starts the video and seminar chain for the initial university.
                loadCategorywiseArticlesNext("1", "50", univId);

            } else {
                // A cache miss fetches from the network. That fetch also stores the result, so the
                // same selection is found locally next time.
                getUniversityData(univId, department, course, specialization);
            }
        } else {
            // Unidirect mode never reads the local store for the initial load.
            getUniversityData(univId, department, course, specialization);
        }
        // Opens a dialog listing specialization options. Confirming one marks the matching
        // department and posts it to the shortlist endpoint.
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PurposeListAdapter mPurposeAdapter;
                try {
                    ArrayList<String> myListData = new ArrayList<>();
                    ArrayList<AppointmentPurposeDataDetail> purposeDetail = new ArrayList<>();
                    // In predictor mode there is a single option: the first specialization of the
                    // first course, with dashes turned into spaces and title-cased. "data-science"
                    // becomes "Data Science". With no courses, the dialog opens with no options.
                    if (req_From.equalsIgnoreCase("predictor")) {
                        if (courseList.size() > 0) {
                            purposeDetail.add(new AppointmentPurposeDataDetail(toTitleCase(courseList.get(0).getSpecializations().get(0).getText().replace("-", " "))));
                        }
                    } else {
                        // Otherwise there is one option per department of the current search item,
                        // using each department's act_specialization text.
                        for (int i = 0; i < reseacrhList.get(currentposition).getDepartment().size(); i++) {
                            myListData.add(reseacrhList.get(currentposition).getDepartment().get(i).getAct_specialization());
                        }
                        for (String data : myListData) {
                            purposeDetail.add(new AppointmentPurposeDataDetail(data));
                        }
                    }
                    // The adapter holds the dialog's selection. The positive button later reads
                    // its selectedpurposeText.
                    mPurposeAdapter = new PurposeListAdapter(getActivity(), purposeDetail);
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable, so the dialog closes only through its buttons.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_recylerview);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    Button btn_negative = dialog.findViewById(R.id.btn_negative);
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    Button btn_positive = dialog.findViewById(R.id.btn_positive);
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // An empty or null selection shows a toast and keeps the dialog open.
                            String selectedPurpose = mPurposeAdapter.selectedpurposeText;
                            if (selectedPurpose != null && !selectedPurpose.isEmpty()) {
                                Constant.log("Selected", "Selected Speci: " + selectedPurpose);

                                // Marks as selected every department of the current search item
                                // whose act_specialization equals the chosen text, ignoring case,
                                // and clears the mark on all others.
                                for (int mSelectId = 0; mSelectId < reseacrhList.get(currentposition).getDepartment().size(); mSelectId++) {
                                    if (selectedPurpose.equalsIgnoreCase(reseacrhList.get(currentposition).getDepartment().get(mSelectId).getAct_specialization())) {
                                        reseacrhList.get(currentposition).getDepartment().get(mSelectId).setSelected(true);
                                    } else {
                                        reseacrhList.get(currentposition).getDepartment().get(mSelectId).setSelected(false);
                                    }
                                }

                                // Form fields for a single entry at index 0 of the "university"
                                // array. A key written twice keeps its last value.
                                Map<String, String> map = new HashMap<>();
                                if (req_From.equalsIgnoreCase("predictor")) {
                                    // Each predictor pass writes the same keys, so the department,
                                    // act_course and courseid of the last department remain. The
                                    // chosen text is sent both as act_specialization and as
                                    // selectedcourse.
                                    for (int i = 0; i < reseacrhList.get(currentposition).getDepartment().size(); i++) {
                                        map.put("university[0][act_specialization]", selectedPurpose);
                                        map.put("university[0][selectedcourse]", selectedPurpose);

                                        map.put("university[0][selecteduniversity]", reseacrhList.get(currentposition).getId());
                                        map.put("university[0][deadlines]", "");
                                        map.put("university[0][selectedspecialization]", "");
                                        map.put("university[0][department]", Constant.checkNull(reseacrhList.get(currentposition).getDepartment().get(i).getName()));
                                        map.put("university[0][act_course]", Constant.checkNull(reseacrhList.get(currentposition).getDepartment().get(i).getAct_course()));

                                        map.put("university[0][courseid]", Constant.checkNull(reseacrhList.get(currentposition).getDepartment().get(i).getCourseid()));
                                        map.put("university[0][specializationid]", "");

                                    }
                                } else {
                                    // Outside predictor mode, only departments marked selected
                                    // above contribute. If several share the chosen text, the
                                    // values of the last one remain. Constant.checkNull wraps the
                                    // optional values.
                                    for (int i = 0; i < reseacrhList.get(currentposition).getDepartment().size(); i++) {

                                        Constant.log(TAG, "Dept Selected: " + reseacrhList.get(currentposition).getDepartment().get(i).getSelected());
                                        if (reseacrhList.get(currentposition).getDepartment().get(i).getSelected()) {

                                            map.put("university[0][selecteduniversity]", reseacrhList.get(currentposition).getId());
                                            map.put("university[0][selectedcourse]", reseacrhList.get(currentposition).getDepartment().get(i).getCoursename());
                                            map.put("university[0][deadlines]", "");
                                            map.put("university[0][selectedspecialization]", Constant.checkNull(reseacrhList.get(currentposition).getDepartment().get(i).getSpecializationname()));
                                            map.put("university[0][department]", Constant.checkNull(reseacrhList.get(currentposition).getDepartment().get(i).getName()));
                                            map.put("university[0][act_course]", Constant.checkNull(reseacrhList.get(currentposition).getDepartment().get(i).getAct_course()));
                                            map.put("university[0][act_specialization]", Constant.checkNull(reseacrhList.get(currentposition).getDepartment().get(i).getAct_specialization()));
                                            map.put("university[0][courseid]", Constant.checkNull(reseacrhList.get(currentposition).getDepartment().get(i).getCourseid()));
                                            map.put("university[0][specializationid]", Constant.checkNull(reseacrhList.get(currentposition).getDepartment().get(i).getSpecializationid()));

                                        }
                                    }
                                }
                                // The request starts before the dialog is dismissed. Its callback
                                // may then go back and switch the host pager.
                                addShortlistedUniversity(map);
                                dialog.dismiss();
                            } else {
                                Toast.makeText(getActivity(), "Please select course", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                    dialog.show();

                    // The option list is attached after show(), using the view set by
                    // setContentView above.
                    RecyclerView rv_list = dialog.findViewById(R.id.rv_list);
                    rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_list.setAdapter(mPurposeAdapter);
                    rv_list.invalidate();

                } catch (Exception e) {
                    e.printStackTrace();
                    Constant.log("ssssssssssss", e.toString());
                }
            }
        });

        return rootView;
    }


    /**
     * Title-cases words separated by whitespace. The first non-space character after a space, or
     * at the start, is title-cased; every other letter is lowercased; whitespace is kept as is.
     * "MACHINE  learning" becomes "Machine  Learning". A null input returns null.
     */
    public static String toTitleCase(String input) {
        if (input == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(input);
        boolean capNext = true;

        // Only setCharAt is used, so the length cached in n stays valid for the whole loop.
        for (int i = 0, n = sb.length(); i < n; i++) {
            char c = sb.charAt(i);
            if (capNext) {
                // Leading or repeated whitespace keeps capNext set until the next visible
                // character.
                if (!Character.isWhitespace(c)) {
                    sb.setCharAt(i, Character.toTitleCase(c));
                    capNext = false;
                }
            } else {
                if (Character.isWhitespace(c)) {
                    capNext = true;
                } else {
                    sb.setCharAt(i, Character.toLowerCase(c));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Fetches one university's detail, renders it, writes it to the local store, and then starts
     * the video and seminar chain. It runs whether the status is 200, another code, or a failure.
     */
    private void getUniversityData(final String id, String department_name, String course, String specialization) {
        try {
            txt_no_data.setVisibility(View.GONE);
            // The progress dialog opens here. It closes on a 200 below, and otherwise when the
            // seminar request at the end of the chain completes.
            this.mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Constant.log("nnnnn", fragment_name);
            Call<UniversityInfo> call;
            // Unidirect uses a separate endpoint keyed by university and student id with two fixed
            // "1" arguments. The other modes send department name, course and specialization.
            if (fragment_name.equalsIgnoreCase("unidirect")) {
                call = apiService.getUniversityDetailUniDirect(session.getTokenId(), id, session.getStudentId(), "1", "1");
            } else {
                call = apiService.getUniversityDetail(session.getTokenId(), id, department_name, course, specialization);
            }

            call.enqueue(new Callback<UniversityInfo>() {

                @Override
                public void onResponse(Call<UniversityInfo> call, final Response<UniversityInfo> response) {

                    int statusCode = response.code();
                    // A 401 passes the parsed error to Constant.getToken. This call is not retried
                    // here.
                    if (statusCode == 401) {
                        ErrorResponse userinfoobj = ErrorUtils.parseError(response);
                        Constant.getToken(session, userinfoobj.getError());
                    }
                    if (statusCode == 200) {
                        // Outside unidirect mode, a 200 also triggers BackgroundApiCalling with
                        // the same four values.
                        if (!fragment_name.equalsIgnoreCase("unidirect")) {
                            BackgroundApiCalling.getUniversityData(id, department_name, course, specialization);
                        }
                        Constant.hideProgressBar(mProgressDialog);
                        try {
                            // Fills the header from the response in the same way as the cached
                            // path: logo when there are no images, a photo count, and a location
                            // line.
                            imagesLink.clear();
                            txt_universityName.setText(response.body().getData().getName());
                            if (response.body().getData().getUnivImages() == null)
                                imagesLink.add(response.body().getData().getUnivLogo());
                            if (response.body().getData().getUnivImages() != null)
                                imagesLink.addAll(response.body().getData().getUnivImages());
                            txtphotos.setText(imagesLink.size() + " Photos");
                            initKKViewPager(imagesLink);
                            txt_location.setText(Html.fromHtml("<b>Location : </b>" + response.body().getData().getCity() + ", " +
                                    response.body().getData().getState() + ", " + response.body().getData().getCountry()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            try {
                                UniversityInfoAdapter universityInfoAdapter = new UniversityInfoAdapter(getActivity(), response.body().getData().getUniversityCustomFields());
                                rv_institution.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_institution.setAdapter(universityInfoAdapter);
                                rv_institution.invalidate();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                UniversityDepartmentInfoAdapter departmentAdapter = new UniversityDepartmentInfoAdapter(getActivity(), response.body().getData().getDepartments());
                                rv_department.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_department.setAdapter(departmentAdapter);
                                rv_department.invalidate();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The feedback adapter is replaced only when feedback is non-empty;
                            // otherwise the list's adapter is cleared, which the feedback tab
                            // reports as no data.
                            try {
                                // The feedback adapter is replaced only when feedback is
                                // non-empty; otherwise the list's adapter is cleared.
                                if (response.body().getData().getStudent_feedback().size() > 0) {
                                    txt_no_data.setVisibility(View.GONE);
                                    UniversityIFeedbackAdapter feedbackAdapter = new UniversityIFeedbackAdapter(getActivity(), response.body().getData().getStudent_feedback());
                                    rv_studentfeedback.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_studentfeedback.setAdapter(feedbackAdapter);
                                    rv_studentfeedback.invalidate();
                                } else {
                                    rv_studentfeedback.setAdapter(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Stores the response JSON under the same "course_specialization_id"
                            // key that the lookups use. A later visit to this selection then takes
                            // the cached path.
                            List<University_InfoBackgroundSync> univData = new ArrayList<>();

                            University_InfoBackgroundSync universityBackgroundSync = new University_InfoBackgroundSync();
                            universityBackgroundSync.setId(course + "_" + specialization + "_" + id);
                            universityBackgroundSync.setCourse_id(course);
                            universityBackgroundSync.setDepartment_name(department_name);
                            universityBackgroundSync.setUniversity_id(id);
                            universityBackgroundSync.setSpecialization_id(specialization);
                            universityBackgroundSync.setUser_id(Constant.getUserIds());
                            universityBackgroundSync.setDictInfo(new Gson().toJson(response.body().getData()));
                            univData.add(universityBackgroundSync);
                            BaseActivityNew.realmOperationBackground.insertUniversity_Infoata(univData);

                            // The course list comes from the copy just read back from the store,
                            // not from the response object.
                            university_infoBackgroundSyncs = new ArrayList<>();
                            university_infoBackgroundSyncs = BaseActivityNew.realmOperationBackground.fetchUniversity_InfoData(
                                    course + "_" + specialization + "_" + id, course, specialization, department_name,
                                    Constant.getUserIds(), id);

                            Constant.log(TAG, "First Tym Data: " + university_infoBackgroundSyncs.size());
                            if (university_infoBackgroundSyncs != null && university_infoBackgroundSyncs.size() > 0) {
                                univeristydata = new ArrayList<>();
                                for (int index = 0; index < university_infoBackgroundSyncs.size(); index++) {
                                    Gson gson = new Gson();
                                    Univeristydata data = gson.fromJson(university_infoBackgroundSyncs.get(index).getDictInfo(), Univeristydata.class);
                                    univeristydata.add(data);
                                }
                            }
                            try {
                                Constant.log(TAG, "ActCourse: " + act_course);
                                // The network path shows every course of the record, without
                                // filtering by actual course name.
                                courseList = (ArrayList<Course>) univeristydata.get(0).getCourses();
                                UniversityCourseInfoAdapter courseInfoAdapter = new UniversityCourseInfoAdapter(getActivity(), courseList);
                                rv_course_info.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_course_info.setAdapter(courseInfoAdapter);
                                rv_course_info.invalidate();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs for every HTTP status, including 401 and other errors, so videos and
                    // seminars are still requested.
                    loadCategorywiseArticlesNext("1", "50", id);
                }

                @Override
                public void onFailure(Call<UniversityInfo> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    loadCategorywiseArticlesNext("1", "50", id);
                    txt_universityName.setText("");
                    txt_location.setText(Html.fromHtml("<b>Location : </b>"));
                    rv_institution.setAdapter(null);
                    rv_department.setAdapter(null);
                    rv_studentfeedback.setAdapter(null);
                    try {
                        mPager.setAdapter(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }


    /**
     * Resets the carousel with a new image adapter and redraws the dots for the first page.
     * sizeofArray is updated first, so page-change callbacks draw the right count.
     */
    private void initKKViewPager(List<String> _imagesLink) {
        mPager.setAdapter(new UniversityImageAdapter(getActivity().getSupportFragmentManager(), getActivity(), _imagesLink));
        sizeofArray = _imagesLink.size();
        mPager.addOnPageChangeListener(viewPagerPageChangeListener);

        // Enables paging animation, with pages fading by a factor of 0.6 during the transition.
        mPager.setAnimationEnabled(true);
        mPager.setFadeEnabled(true);
        mPager.setFadeFactor(0.6f);

        addBottomDots(0, _imagesLink.size());
    }


    /**
     * Each page change redraws the dot row with the new page highlighted.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

            addBottomDots(position, sizeofArray);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }
    };

    /**
     * Rebuilds the dot row from scratch, one text bullet per image. Only the first color of each
     * color array is used. When count is positive, currentPage must be below count. With count 3
     * and page 1, three inactive dots of size 25 are added, and the middle one becomes the active
     * color at size 27.
     */
    private void addBottomDots(int currentPage, int count) {
        dots = new TextView[count];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active_intro);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_dark_inactive);

        // Removing the old dots first keeps the row at exactly count dots after repeated calls.
        dotsLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            dots[i] = new TextView(getActivity());
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(25);
            dots[i].setTextColor(colorsInactive[0]);
            dotsLayout.addView(dots[i]);
        }

        // With zero images there are no dots, and no highlight is attempted.
        if (dots.length > 0) {
            dots[currentPage].setTextColor(colorsActive[0]);
            dots[currentPage].setTextSize(27);
        }
    }


    /**
     * Requests this university's videos with the given limit and page and an empty category
     * argument. As called from this class, limit is "1" and page is "50".
     */
    private void loadCategorywiseVideosNext(String limit, String page, String univId) {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<VideoCategorywiseData> call = apiInterface.loadUniversitywiseVideos(session.getTokenId(), session.getStudentId(),
                    "", univId, limit, page);
            call.enqueue(new Callback<VideoCategorywiseData>() {
                @Override
                public void onResponse(Call<VideoCategorywiseData> call, Response<VideoCategorywiseData> response) {
                    int code = response.code();
                    // A 401 refreshes the token without passing an error. Parsing the body still
                    // proceeds inside the try.
                    if (code == 401) {
                        Constant.getToken(session);
                    }
                    try {
                        // Replaces videoList, which the video tab uses for its empty check, and
                        // shows the same data in the video list.
                        videoList = (ArrayList<VideoCategorywiseDataDetail>) response.body().getData();
                        UniversityVideoRealtedAdapter relatedVideoItemsAdapter = new UniversityVideoRealtedAdapter(getActivity(),
                                response.body().getData(), "content_group");
                        rv_videos.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rv_videos.setAdapter(relatedVideoItemsAdapter);
                        rv_videos.invalidate();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Seminars are requested next with limit "10" and page "1", after both success
                    // and failure.
                    loadModuleWiseSeminarsNext("10", "1", univId);
                }

                @Override
                public void onFailure(Call<VideoCategorywiseData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    t.printStackTrace();
                    loadModuleWiseSeminarsNext("10", "1", univId);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the video list, and after it the seminars, is requested here. The limit and page
     * arguments are not passed on; the call always uses "1" and "50".
     */
    private void loadCategorywiseArticlesNext(String limit, String page, String univId) {
        // If starting the video request throws, it is attempted once more with the same arguments.
        try {
            loadCategorywiseVideosNext("1", "50", univId);
        } catch (Exception e) {
            e.printStackTrace();
            loadCategorywiseVideosNext("1", "50", univId);
        }


    }

    /**
     * Requests scheduled seminars for students at this university, sorted by seminar_datetime
     * ascending. Its callbacks end the load chain by closing the progress dialog.
     */
    public void loadModuleWiseSeminarsNext(String limit, String page, String universityid) {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<SeminarUpcomingStatusData> call = apiInterface.loadUniversitywiseSeminars(session.getTokenId(), "scheduled", "student", limit, page,
                    "ss.seminar_datetime", "asc", "undefined", session.getStudentId(), universityid);
            call.enqueue(new Callback<SeminarUpcomingStatusData>() {
                @Override
                public void onResponse(Call<SeminarUpcomingStatusData> call, Response<SeminarUpcomingStatusData> response) {
                    // Closes the progress dialog for any response code, since this is the last
                    // request of the chain.
                    Constant.hideProgressBar(mProgressDialog);
                    int code = response.code();
                    if (code == 401) {
                        ErrorResponse userinfoobj = ErrorUtils.parseError(response);
                        Constant.getToken(session, userinfoobj.getError());
                    }
                    try {
                        if (code == 200) {
                            // Only a 200 whose status string equals "true" and whose list is
                            // non-null updates seminarList and the seminar list. Otherwise both
                            // keep their previous contents.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                if (response.body().getData().getList() != null) {
                                    seminarList = (ArrayList<SeminarUpcomingDataDetail>) response.body().getData().getList();

                                    UniversitySeminarRelatedAdapter seminarItemsAdapter = new UniversitySeminarRelatedAdapter(getActivity(),
                                            response.body().getData().getList());
                                    rv_seminar.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                    rv_seminar.setAdapter(seminarItemsAdapter);
                                    rv_seminar.invalidate();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SeminarUpcomingStatusData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    // On failure, an alert is shown in addition to closing the progress dialog.
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }

    }

    /**
     * Posts the shortlist form fields with the session token and student id.
     */
    public void addShortlistedUniversity(Map<String, String> map) {
        try {
            this.mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<UniversityAddMSGStatuData> call = apiService.addShortlistedUniversity(session.getTokenId(), session.getStudentId(), map);
            call.enqueue(new Callback<UniversityAddMSGStatuData>() {
                @Override
                public void onResponse(Call<UniversityAddMSGStatuData> call, Response<UniversityAddMSGStatuData> response) {
                    int code = response.code();
                    if (code == 200) {
                        // The server message is shown for every 200, whether the status is "true"
                        // or not.
                        Constant.showAlert(response.body().getMessage(), getActivity());
                        // On success, the host goes back and then its pager moves to page index 2.
                        if (response.body().getStatus().equalsIgnoreCase("true")) {
                            try {
                                ((CustomActivity) getActivity()).onBackPressed();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            CustomActivity.mViewPager.setCurrentItem(2);
                        }
                    }
                    // The progress dialog closes for any response code, not only 200.
                    Constant.hideProgressBar(mProgressDialog);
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

}
