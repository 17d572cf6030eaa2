/*
 * Shows one university's detail page in a tabbed fragment, lets the user step through a list of
 * universities, and lets the user add one to a shortlist. newInstance writes the chosen
 * university's ids, the session and the research or shortlist list into static fields, and
 * onCreateView reads them to set the header counter and start the first load. Loading is a chain
 * of asynchronous Retrofit calls: university detail, then articles, then videos, then seminars.
 * Each link is started from both the success and failure callbacks of the one before it, so the
 * progress dialog shown at the start is hidden in the later callbacks. Tabs switch which of seven
 * RecyclerViews is visible, and the previous and next arrows move a shared index and reload.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.PurposeListAdapter;
import com.galnevo.converge.adapter.UniversityArticleRelatedAdapter;
import com.galnevo.converge.adapter.UniversityCourseInfoAdapter;
import com.galnevo.converge.adapter.UniversityDepartmentInfoAdapter;
import com.galnevo.converge.adapter.UniversityIFeedbackAdapter;
import com.galnevo.converge.adapter.UniversityImageAdapter;
import com.galnevo.converge.adapter.UniversityInfoAdapter;
import com.galnevo.converge.adapter.UniversitySeminarRelatedAdapter;
import com.galnevo.converge.adapter.UniversityVideoRealtedAdapter;
import com.galnevo.converge.dataset.AppointmentPurposeDataDetail;
import com.galnevo.converge.dataset.ArticlesCategorywiseData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.SeminarUpcomingStatusData;
import com.galnevo.converge.fragment.UniversityAddMSGStatuData;
import com.galnevo.converge.dataset.UniversityDepartment;
import com.galnevo.converge.dataset.UniversityInfo;
import com.galnevo.converge.dataset.UniversityMyListDetail;
import com.galnevo.converge.dataset.UniversitySearchData;
import com.galnevo.converge.dataset.VideoCategorywiseData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.CarouselViewPager;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UniversityInstitutionFragment extends Fragment {

    /**
     * Log tag used when tracing which department entries are marked selected before a shortlist
     * request.
     */
    final private String TAG = UniversityInstitutionFragment.class.getSimpleName();
    /**
     * Header views filled from the detail response: name, photo count and an HTML-formatted
     * location line.
     */
    TextView txt_universityName, txtphotos, txt_location;
    /**
     * One list per tab; only one of these is visible at a time, chosen by the tab listener in
     * onCreateView.
     */
    RecyclerView rv_institution, rv_department, rv_article, rv_seminar, rv_videos, rv_course_info, rv_studentfeedback;
    Button btn_add;
    /**
     * Image carousel, filled by initKKViewPager whenever a detail response arrives.
     */
    private CarouselViewPager mPager;
    /**
     * Bullet views for the carousel, rebuilt from scratch on every addBottomDots call.
     */
    private TextView[] dots;
    private LinearLayout dotsLayout;
    /**
     * Key under which newInstance stores the index argument in the fragment's arguments bundle.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Single progress dialog reference shared by getUniversityData, the loading chain and
     * addShortlistedUniversity; Constant.showProgressBar is handed the previous value and its
     * result replaces it.
     */
    Dialog mProgressDialog;
    ImageView iv_previous, iv_next;
    TabLayout tabs;
    /**
     * Static, so these belong to the class rather than to an instance: each newInstance call
     * overwrites them, and onCreateView uses whatever the latest call stored for the first load
     * only.
     */
    private static String univId = "", department = "", course = "", specialization = "";
    static SessionManagement session;
    /**
     * Lists the arrows step through; each arrow handler acts on whichever of the two lists is
     * non-null and non-empty, handling the research list first.
     */
    static List<UniversitySearchData> reseacrhList = new ArrayList<>();
    static List<UniversityMyListDetail> shortList = new ArrayList<>();
    /**
     * Zero-based index into the active list, shared across instances; the header shows it plus
     * one, so index 0 with 7 entries reads "1/7".
     */
    static int currentposition = 0;
    ArrayList<String> msg = new ArrayList<>();
    /**
     * Compared case-insensitively with "research" to choose research mode, which has the add
     * button and counts from reseacrhList, or shortlist mode, which counts from shortList.
     */
    static String fragment_name = "";
    /**
     * Image count from the latest initKKViewPager call, kept so the page listener can redraw the
     * right number of dots.
     */
    int sizeofArray = 0;

    /**
     * No-argument constructor so the Fragment framework can create the class by reflection.
     */
    public UniversityInstitutionFragment() {
    }

    /**
     * Only index goes into the arguments bundle; every other value is written to static fields, so
     * it is shared by all instances and is replaced by the next call to this method.
     */
    public static UniversityInstitutionFragment newInstance(int index, SessionManagement session, String univid, String department_id, String course_id, String specialization, String fragment_name, List<UniversitySearchData> reseacrhList, List<UniversityMyListDetail> shortList, int currentposition) {
        UniversityInstitutionFragment fragment = new UniversityInstitutionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        univId = univid;
        UniversityInstitutionFragment.department = department_id;
        UniversityInstitutionFragment.course = course_id;
        UniversityInstitutionFragment.specialization = specialization;
        UniversityInstitutionFragment.fragment_name = fragment_name;
        UniversityInstitutionFragment.session = session;
        UniversityInstitutionFragment.currentposition = currentposition;
        UniversityInstitutionFragment.reseacrhList = reseacrhList;
        UniversityInstitutionFragment.shortList = shortList;
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Binds the views, shows the institution list first, wires the tab, arrow and add-button
     * listeners, sets the header counter, then starts the loading chain for the university passed
     * to newInstance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.university_institution, container, false);

        txt_universityName = (TextView) rootView.findViewById(R.id.txt_universityName);
        txtphotos = (TextView) rootView.findViewById(R.id.txtphotos);
        txt_location = (TextView) rootView.findViewById(R.id.txt_location);
        rv_institution = (RecyclerView) rootView.findViewById(R.id.rv_institution);
        rv_department = (RecyclerView) rootView.findViewById(R.id.rv_department);
        rv_article = (RecyclerView) rootView.findViewById(R.id.rv_article);
        rv_videos = (RecyclerView) rootView.findViewById(R.id.rv_videos);
        rv_seminar = (RecyclerView) rootView.findViewById(R.id.rv_seminar);
        rv_course_info = (RecyclerView) rootView.findViewById(R.id.rv_course_info);
        rv_studentfeedback = (RecyclerView) rootView.findViewById(R.id.rv_studentfeedback);
        mPager = (CarouselViewPager) rootView.findViewById(R.id.kk_pager);
        dotsLayout = (LinearLayout) rootView.findViewById(R.id.layoutDots);
        btn_add = (Button) rootView.findViewById(R.id.btn_add);
        iv_previous = (ImageView) rootView.findViewById(R.id.iv_previous);
        iv_next = (ImageView) rootView.findViewById(R.id.iv_next);
        tabs = (TabLayout) rootView.findViewById(R.id.tabs);


        // Initial visibility matches tab 0, so the institution list shows before any tab event
        // fires.
        rv_institution.setVisibility(View.VISIBLE);
        rv_seminar.setVisibility(View.GONE);
        rv_article.setVisibility(View.GONE);
        rv_department.setVisibility(View.GONE);
        rv_videos.setVisibility(View.GONE);
        rv_studentfeedback.setVisibility(View.GONE);
        rv_course_info.setVisibility(View.GONE);

        // Moves each arrow to the top of its parent's drawing order so it draws over sibling views
        // and receives touches.
        iv_next.bringToFront();
        iv_previous.bringToFront();


        // Tab positions map to lists as follows: 0 institution, 1 department, 2 course info, 3
        // student feedback, 4 article, 5 videos, 6 seminar. Each case shows exactly one list and
        // hides the other six, and a position outside 0 to 6 leaves visibility unchanged.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
                        rv_institution.setVisibility(View.GONE);
                        break;
                    case 4:
                        rv_seminar.setVisibility(View.GONE);
                        rv_article.setVisibility(View.VISIBLE);
                        rv_department.setVisibility(View.GONE);
                        rv_videos.setVisibility(View.GONE);
                        rv_course_info.setVisibility(View.GONE);
                        rv_studentfeedback.setVisibility(View.GONE);
                        rv_institution.setVisibility(View.GONE);
                        break;
                    case 5:
                        rv_seminar.setVisibility(View.GONE);
                        rv_article.setVisibility(View.GONE);
                        rv_department.setVisibility(View.GONE);
                        rv_videos.setVisibility(View.VISIBLE);
                        rv_course_info.setVisibility(View.GONE);
                        rv_studentfeedback.setVisibility(View.GONE);
                        rv_institution.setVisibility(View.GONE);
                        break;
                    case 6:
                        rv_seminar.setVisibility(View.VISIBLE);
                        rv_article.setVisibility(View.GONE);
                        rv_department.setVisibility(View.GONE);
                        rv_videos.setVisibility(View.GONE);
                        rv_studentfeedback.setVisibility(View.GONE);
                        rv_course_info.setVisibility(View.GONE);
                        rv_institution.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Repeats the mapping in onTabSelected, so tapping the current tab reapplies the same
            // visibility; any change to the mapping must be made in both switches.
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
                        rv_institution.setVisibility(View.GONE);
                        break;
                    case 4:
                        rv_seminar.setVisibility(View.GONE);
                        rv_article.setVisibility(View.VISIBLE);
                        rv_department.setVisibility(View.GONE);
                        rv_videos.setVisibility(View.GONE);
                        rv_course_info.setVisibility(View.GONE);
                        rv_studentfeedback.setVisibility(View.GONE);
                        rv_institution.setVisibility(View.GONE);
                        break;
                    case 5:
                        rv_seminar.setVisibility(View.GONE);
                        rv_article.setVisibility(View.GONE);
                        rv_department.setVisibility(View.GONE);
                        rv_videos.setVisibility(View.VISIBLE);
                        rv_course_info.setVisibility(View.GONE);
                        rv_studentfeedback.setVisibility(View.GONE);
                        rv_institution.setVisibility(View.GONE);
                        break;
                    case 6:
                        rv_seminar.setVisibility(View.VISIBLE);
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
        // Increments first, then checks the bound and undoes the step if it runs past the end. For
        // example, with 5 entries at index 4 the index becomes 5, fails the check, returns to 4
        // and the header stays "5/5".
        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentposition++;
                if (reseacrhList != null && !reseacrhList.isEmpty()) {
                    if (currentposition < reseacrhList.size()) {
                        // Research entries are loaded with their first department's name, course
                        // id and specialization id, so each entry needs at least one department.
                        getUniversityData(reseacrhList.get(currentposition).getId(), reseacrhList.get(currentposition).getDepartment().get(0).getName(), reseacrhList.get(currentposition).getDepartment().get(0).getCourseid(), reseacrhList.get(currentposition).getDepartment().get(0).getSpecializationid());
                    } else {
                        currentposition--;
                    }
                    ((CustomActivity) getActivity()).txtheader.setText((currentposition + 1) + "/" + reseacrhList.size());
                }
                // Runs after the research block and uses the same shared index, which that block
                // may already have moved or restored.
                if (shortList != null && !shortList.isEmpty()) {
                    if (currentposition < shortList.size()) {
                        getUniversityData(shortList.get(currentposition).getActunivid(), shortList.get(currentposition).getDepartment(), shortList.get(currentposition).getCourse_id(), shortList.get(currentposition).getSpecialization_id());
                    } else {
                        currentposition--;
                    }
                    ((CustomActivity) getActivity()).txtheader.setText((currentposition + 1) + "/" + shortList.size());
                }
            }
        });
        // Mirror of the next arrow: at index 0 the index drops to -1, fails the check, returns to
        // 0 and the header reads "1/n".
        iv_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentposition--;
                if (reseacrhList != null && !reseacrhList.isEmpty()) {
                    if (currentposition >= 0) {
                        getUniversityData(reseacrhList.get(currentposition).getId(), reseacrhList.get(currentposition).getDepartment().get(0).getName(), reseacrhList.get(currentposition).getDepartment().get(0).getCourseid(), reseacrhList.get(currentposition).getDepartment().get(0).getSpecializationid());
                    } else {

                        currentposition++;
                    }
                    ((CustomActivity) getActivity()).txtheader.setText((currentposition + 1) + "/" + reseacrhList.size());
                }
                if (shortList != null && !shortList.isEmpty()) {
                    // Same lower-bound rule as the research block, applied to the shortlist
                    // entries and their stored ids.
                    if (currentposition >= 0) {
                        getUniversityData(shortList.get(currentposition).getActunivid(), shortList.get(currentposition).getDepartment(), shortList.get(currentposition).getCourse_id(), shortList.get(currentposition).getSpecialization_id());
                    } else {
                        currentposition++;
                    }
                    ((CustomActivity) getActivity()).txtheader.setText((currentposition + 1) + "/" + shortList.size());
                }
            }
        });

        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        ((CustomActivity) getActivity()).txtheader.setText(" ");
        // Research mode shows the add button and counts against reseacrhList; any other
        // fragment_name hides it and counts against shortList.
        if (fragment_name.equalsIgnoreCase("research")) {
            btn_add.setVisibility(View.VISIBLE);
            ((CustomActivity) getActivity()).txtheader.setText((currentposition + 1) + "/" + reseacrhList.size());
        } else {
            btn_add.setVisibility(View.GONE);
            ((CustomActivity) getActivity()).txtheader.setText((currentposition + 1) + "/" + shortList.size());
        }
        ((CustomActivity) getActivity()).search.setImageResource(R.mipmap.filtericon);
        ((CustomActivity) getActivity()).search.setVisibility(View.GONE);
        // The first load uses the ids stored by newInstance, while later loads from the arrows
        // take their ids from list entries.
        getUniversityData(univId, department, course, specialization);


        // Offers the current research entry's specializations in a dialog and posts the chosen one
        // as a shortlist entry. Any exception while building the dialog is printed and the dialog
        // is not shown.
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    ArrayList<String> list = new ArrayList<>();
                    // One option per department entry, using its act_specialization; duplicate
                    // values are kept as separate rows.
                    for (int i = 0; i < reseacrhList.get(currentposition).getDepartment().size(); i++)
                        list.add(reseacrhList.get(currentposition).getDepartment().get(i).getAct_specialization());
                    ArrayList<AppointmentPurposeDataDetail> appointment_purpose_list = new ArrayList<>();
                    for (String specialization : list) {
                        Constant.log("Speciliazation", specialization);
                        appointment_purpose_list.add(new AppointmentPurposeDataDetail(specialization));
                    }
                    final PurposeListAdapter mPurposeAdapter = new PurposeListAdapter(getActivity(), appointment_purpose_list);

                    // Not cancelable, so only the two buttons can close the dialog.
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_recylerview);
                    dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                    // Reads the adapter's selectedpurposeText, then marks every department whose
                    // act_specialization matches it ignoring case as selected and clears the flag
                    // on all the others.
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String speci = mPurposeAdapter.selectedpurposeText;
                            Constant.log("Selected", "Selected Speci: " + speci);
                            for (int j = 0; j < reseacrhList.get(currentposition).getDepartment().size(); j++) {
                                if (speci.equalsIgnoreCase(reseacrhList.get(currentposition).getDepartment().get(j).getAct_specialization()))
                                    reseacrhList.get(currentposition).getDepartment().get(j).setSelected(true);
                                else
                                    reseacrhList.get(currentposition).getDepartment().get(j).setSelected(false);
                            }


                            // Every key uses index 0, so when several departments match, each
                            // later match overwrites the earlier values and only the last one is
                            // sent. When none match, the map stays empty and is still posted.
                            Map<String, String> map = new HashMap<String, String>();
                            for (int i = 0; i < reseacrhList.get(currentposition).getDepartment().size(); i++) {
                                Constant.log(TAG, "Dept Selected: " + reseacrhList.get(currentposition).getDepartment().get(i).getSelected());
                                if (reseacrhList.get(currentposition).getDepartment().get(i).getSelected()) {
                                    map.put("university[0][selecteduniversity]", reseacrhList.get(currentposition).getId());
                                    map.put("university[0][selectedcourse]", reseacrhList.get(currentposition).getDepartment().get(i).getCoursename());
                                    // The deadline field is always sent as an empty string.
                                    map.put("university[0][deadlines]", "");
                                    map.put("university[0][selectedspecialization]", Constant.checkNull(reseacrhList.get(currentposition).getDepartment().get(i).getSpecializationname()));
                                    map.put("university[0][department]", Constant.checkNull(reseacrhList.get(currentposition).getDepartment().get(i).getName()));
                                    map.put("university[0][act_course]", Constant.checkNull(reseacrhList.get(currentposition).getDepartment().get(i).getAct_course()));
                                    map.put("university[0][act_specialization]", Constant.checkNull(reseacrhList.get(currentposition).getDepartment().get(i).getAct_specialization()));
                                    map.put("university[0][courseid]", Constant.checkNull(reseacrhList.get(currentposition).getDepartment().get(i).getCourseid()));
                                    map.put("university[0][specializationid]", Constant.checkNull(reseacrhList.get(currentposition).getDepartment().get(i).getSpecializationid()));
                                }
                            }
                            addShortlistedUniversity(map);
                        }
                    });
                    // The list is attached after show(); the dialog's views are looked up on the
                    // same dialog instance used for the buttons.
                    dialog.show();
                    RecyclerView rv_list = (RecyclerView) dialog.findViewById(R.id.rv_list);
                    rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_list.setAdapter(mPurposeAdapter);
                    rv_list.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return rootView;
    }

    /**
     * Shows the progress dialog and requests the university's details with the session token. On
     * status 200 it fills the header, the carousel and four lists, each step in its own try so a
     * missing section does not stop the others. A non-200 response leaves the previous
     * university's content in place. Both callbacks then start the article load, which continues
     * the chain.
     */
    private void getUniversityData(String univid, String department_id, String course_id, String specialization_id) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface mAPIService = ApiClient.getClient().create(ApiInterface.class);
            Call<UniversityInfo> mService = mAPIService.getUniversityDetail(session.getTokenId(), univid, department_id, course_id, specialization_id);
            mService.enqueue(new Callback<UniversityInfo>() {
                @Override
                public void onResponse(Call<UniversityInfo> call, Response<UniversityInfo> response) {
                    if (response.code() == 200) {
                        try {
                            txt_universityName.setText(response.body().getData().getName());
                            // Text is the image count plus a suffix, e.g. 3 images gives "3
                            // Photos".
                            txtphotos.setText(response.body().getData().getUnivImages().size() + " Photos");
                            initKKViewPager(response.body().getData().getUnivImages());
                            // Html.fromHtml renders the label in bold, followed by "city, state,
                            // country" from the response.
                            txt_location.setText(Html.fromHtml("<b>Location : </b>" + response.body().getData().getCity() + ", " + response.body().getData().getState() + ", " + response.body().getData().getCountry()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            UniversityInfoAdapter adapter = new UniversityInfoAdapter(getActivity(), response.body().getData().getUniversityCustomFields());
                            rv_institution.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_institution.setAdapter(adapter);
                            rv_institution.invalidate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            UniversityDepartmentInfoAdapter adapter = new UniversityDepartmentInfoAdapter(getActivity(), response.body().getData().getDepartments());
                            rv_department.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_department.setAdapter(adapter);
                            rv_department.invalidate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            UniversityIFeedbackAdapter adapter = new UniversityIFeedbackAdapter(getActivity(), response.body().getData().getStudent_feedback());
                            rv_studentfeedback.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_studentfeedback.setAdapter(adapter);
                            rv_studentfeedback.invalidate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            UniversityCourseInfoAdapter adapter = new UniversityCourseInfoAdapter(getActivity(), response.body().getData().getCourses());
                            rv_course_info.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_course_info.setAdapter(adapter);
                            rv_course_info.invalidate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs for every status code, so the chain continues and a later callback
                    // hides the progress dialog.
                    loadCategorywiseArticlesNext("1", "50", univid);
                }

                @Override
                public void onFailure(Call<UniversityInfo> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    loadCategorywiseArticlesNext("1", "50", univid);
                    txt_universityName.setText("");
                    txt_location.setText(Html.fromHtml("<b>Location : </b>"));
                    rv_institution.setAdapter(null);
                    rv_department.setAdapter(null);
                    rv_studentfeedback.setAdapter(null);
                    rv_course_info.setAdapter(null);
                    try {
                        mPager.setAdapter(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Building or enqueueing the call failed, so no callback will run; the progress dialog
            // is hidden here and the chain is not started.
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Sets the carousel adapter, records the image count for the page listener, enables fade
     * animation with factor 0.6, and draws the dots with the first image active.
     */
    private void initKKViewPager(List<String> imageUrl) {
        UniversityImageAdapter mAdapter = new UniversityImageAdapter(getActivity().getSupportFragmentManager(), getActivity(), imageUrl);
        mPager.setAdapter(mAdapter);
        sizeofArray = imageUrl.size();
        mPager.addOnPageChangeListener(viewPagerPageChangeListener);
        mPager.setAnimationEnabled(true);
        mPager.setFadeEnabled(true);
        mPager.setFadeFactor(0.6f);
        addBottomDots(0, imageUrl.size());
    }

    /**
     * Redraws the dots on each page change, using the count saved by initKKViewPager.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            addBottomDots(position, sizeofArray);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Removes all existing dots and adds one bullet per image in the first inactive color at size
     * 25, then marks currentPage with the first active color at size 27. For example, 4 images on
     * page 2 give four bullets with the third highlighted. Zero images add nothing and skip the
     * highlight, and currentPage must be below sizeofArray.
     */
    private void addBottomDots(int currentPage, int sizeofArray) {
        dots = new TextView[sizeofArray];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(getActivity());
            // The HTML entity renders a bullet character.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(25);
            dots[i].setTextColor(colorsInactive[0]);
            dotsLayout.addView(dots[i]);
        }
        if (dots.length > 0) {
            dots[currentPage].setTextColor(colorsActive[0]);
            dots[currentPage].setTextSize(27);
        }
    }

    /**
     * Third link of the chain. It hides the progress dialog as soon as any response arrives, fills
     * the video list from the body, then always starts the seminar load. A 401 asks
     * Constant.getToken to renew the session token but still tries to use the body, and any
     * exception from that is caught.
     */
    private void loadCategorywiseVideosNext(final String page, final String size, String univId) {

        try {
            ApiInterface mAPIService = ApiClient.getClient().create(ApiInterface.class);
            Call<VideoCategorywiseData> mService = mAPIService.loadUniversitywiseVideos(session.getTokenId(), session.getStudentId(), "", univId, page, size);
            mService.enqueue(new Callback<VideoCategorywiseData>() {
                @Override
                public void onResponse(Call<VideoCategorywiseData> call, Response<VideoCategorywiseData> response) {
                    // Hidden before the seminar request starts, so the seminar load runs without
                    // the dialog showing.
                    Constant.hideProgressBar(mProgressDialog);

                    if (response.code() == 401) {
                        Constant.getToken(session);
                    }
                    try {
                        UniversityVideoRealtedAdapter adapter = new UniversityVideoRealtedAdapter(getActivity(), response.body().getData(), "content_group");
                        rv_videos.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rv_videos.setAdapter(adapter);
                        rv_videos.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Arguments follow the (limit, page, univId) order, so this asks for 10
                    // seminars on page 1.
                    loadModuleWiseSeminarsNext("10", "1", univId);

                }

                @Override
                public void onFailure(Call<VideoCategorywiseData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    t.printStackTrace();
                    // Both the failure callback and the catch below continue the chain, so the
                    // seminar list is requested even when videos cannot be loaded.
                    loadModuleWiseSeminarsNext("10", "1", univId);
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            loadModuleWiseSeminarsNext("10", "1", univId);
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Second link of the chain, requesting page and size as given by the caller ("1" and "50" from
     * getUniversityData). Whatever the outcome, it continues with the video load.
     */
    private void loadCategorywiseArticlesNext(final String page, final String size, final String univid) {
        try {
            ApiInterface mAPIService = ApiClient.getClient().create(ApiInterface.class);
            Call<ArticlesCategorywiseData> mService = mAPIService.loadUniversitywiseArticles(session.getTokenId(), session.getStudentId(), "", univid, page, size);
            mService.enqueue(new Callback<ArticlesCategorywiseData>() {

                @Override
                public void onResponse(Call<ArticlesCategorywiseData> call, Response<ArticlesCategorywiseData> response) {

                    // On 401 the error body is parsed and its message is passed to
                    // Constant.getToken along with the session.
                    if (response.code() == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                    // A missing body, e.g. on a non-2xx status, throws inside this try and leaves
                    // the previous article list in place.
                    try {
                        UniversityArticleRelatedAdapter adapter = new UniversityArticleRelatedAdapter(getActivity(), response.body().getData(), session);
                        rv_article.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rv_article.setAdapter(adapter);
                        rv_article.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    loadCategorywiseVideosNext("1", "50", univid);
                }

                @Override
                public void onFailure(Call<ArticlesCategorywiseData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    t.printStackTrace();
                    loadCategorywiseVideosNext("1", "50", univid);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            loadCategorywiseVideosNext("1", "50", univid);
        }
    }

    /**
     * Last link of the chain. It requests scheduled seminars for the student, sorted ascending by
     * seminar date and time, and fills the seminar list only when the status is 200, the body's
     * status is "true" and the list is non-null. Every onResponse path hides the progress dialog.
     * onFailure is the only callback in the chain that shows the user an alert.
     */
    public void loadModuleWiseSeminarsNext(final String limit, final String page, final String univId) {
        try {
            ApiInterface mAPIService = ApiClient.getClient().create(ApiInterface.class);
            // Fixed filter values are passed in the order the API method expects: state, role,
            // limit, page, sort column, sort direction, a literal "undefined", student id and
            // university id.
            Call<SeminarUpcomingStatusData> mService = mAPIService.loadUniversitywiseSeminars(session.getTokenId(), "scheduled", "student", limit, page, "ss.seminar_datetime", "asc", "undefined", session.getStudentId(), univId);
            mService.enqueue(new Callback<SeminarUpcomingStatusData>() {
                @Override
                public void onResponse(Call<SeminarUpcomingStatusData> call, Response<SeminarUpcomingStatusData> response) {

                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // The body reports success as a string, compared with "true" ignoring
                            // case.
                            if (response.body().getStatus().equalsIgnoreCase("true") && response.body().getData().getList() != null) {
                                UniversitySeminarRelatedAdapter adapter = new UniversitySeminarRelatedAdapter(getActivity(), response.body().getData().getList());
                                rv_seminar.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                rv_seminar.setAdapter(adapter);
                                rv_seminar.invalidate();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SeminarUpcomingStatusData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception w) {
            w.printStackTrace();
        }
    }

    /**
     * Posts the shortlist map with the session's token and student id. On status 200 it shows the
     * server's message, and when the body's status is "true" it goes back and moves
     * CustomActivity's pager to page 2. The progress dialog is hidden after any response or
     * failure; a non-200 response shows nothing to the user.
     */
    public void addShortlistedUniversity(Map<String, String> map) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface mAPIService = ApiClient.getClient().create(ApiInterface.class);
            Call<UniversityAddMSGStatuData> mService = mAPIService.addShortlistedUniversity(session.getTokenId(), session.getStudentId(), map);
            mService.enqueue(new Callback<UniversityAddMSGStatuData>() {
                @Override
                public void onResponse(Call<UniversityAddMSGStatuData> call, Response<UniversityAddMSGStatuData> response) {
                    if (response.code() == 200) {
                        Constant.showAlert(response.body().getMessage(), getActivity());
                        if (response.body().getStatus().equalsIgnoreCase("true")) {
                            try {
                                ((CustomActivity) getActivity()).onBackPressed();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Outside the try around onBackPressed, so the page switch still runs
                            // if going back throws.
                            CustomActivity.mViewPager.setCurrentItem(2);
                        }
                    }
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
