/*
 * Lets a student review and edit their final university choice for one country, and manage the
 * other universities they applied to, through REST calls made with Retrofit. onCreateView binds
 * the summary fields and starts three background loads (universities, decisions and course
 * specializations) that only fill in-memory lists. onResume then fetches the saved final and
 * other-university details into the summary fields and the other-universities list. The edit form
 * and its pickers read those lists, and each successful add, update, delete or decision change
 * calls loadUniversityDetails again, so the screen shows what the server now holds. Adapters are
 * handed this fragment, which makes its public members reachable from them, such as university_id,
 * coursefilter, decisiondialog and the add, update and delete methods.
 */
package com.galnevo.converge.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.VisaApplicationCourseAdapter;
import com.galnevo.converge.adapter.VisaMockCourseAdapter;
import com.galnevo.converge.adapter.VisaMockDecisionAdapter;
import com.galnevo.converge.adapter.VisaMockOtherUniAppliedAdapter;
import com.galnevo.converge.adapter.VisaMockUniversitiesAdapter;
import com.galnevo.converge.adapter.VisaUniversityDecisionAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.InstituitionDataDetail;
import com.galnevo.converge.dataset.InstitutionMSGData;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.UniversityCourse;
import com.galnevo.converge.dataset.UniversityCourseData;
import com.galnevo.converge.dataset.UniversitySpecialization;
import com.galnevo.converge.dataset.VisaMockCourseNewData;
import com.galnevo.converge.dataset.VisaMockInterviewConsulantData;
import com.galnevo.converge.dataset.VisaMockInterviewDecisionMsgData;
import com.galnevo.converge.dataset.VisaMockInterviewUniveristMSGData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.FutureDatePickerFragment;
import com.galnevo.converge.util.SessionManagement;
import com.galnevo.converge.util.centralizeapi.ApiCall;
import com.github.nkzawa.socketio.client.Socket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisaApplicationUniversityDecisionFragment extends Fragment {

    /**
     * decisiondialog is reassigned by showDecisions and by getUniversityDeadlines, and
     * updateUniversityDecision dismisses whichever of them was created last.
     */
    public Dialog decisiondialog, consultantDialog;
    private static final String TAG = VisaApplicationUniversityDecisionFragment.class.getSimpleName();
    RecyclerView rv_univesities, rv_course;
    public EditText et_new_decision, et_new_uname, et_new_cname;
    public EditText et_final_edit_uname, et_final_edit_cname, et_final_edit_sdate, et_final_edit_livexp,
            et_final_edit_misexp, et_final_edit_tfee;
    /**
     * Reused by loadCourses, which clears it before each fill, so it holds only the non-empty
     * course names from the latest course response.
     */
    List<String> responseList = new ArrayList<>();
    /**
     * Set back to zero each time showAdd opens the course search dialog.
     */
    public int arraysize = 0;
    TextView txt_error_univ, txt_error_tutionfee, txt_error_livingfee, txt_error_misc, txt_error_course, txt_error_course_start;
    /**
     * Filled in place by loadUniversities; showUniversities builds its adapter over this list and
     * filters it by search text, so the picker is empty until that request has succeeded.
     */
    List<InstituitionDataDetail> universitiesDataDetailList = new ArrayList<>();
    List<String> courseDataDetailList = new ArrayList<>();
    /**
     * yourDecisionList and uniDecisionList are replaced in place by loadDecision; showDecisions
     * lists uniDecisionList.
     */
    public List<String> yourDecisionList = new ArrayList<>();
    public List<String> uniDecisionList = new ArrayList<>();
    List<VisaMockInterviewConsulantData> consulantDataList = new ArrayList<>();
    EditText et_uni_name_final,
            et_course_name_final,
            et_course_startdate_final,
            et_liv_exp_final,
            et_mis_exp_final,
            et_tuitionfee_final,
            et_other_uname,
            et_other_cname,
            et_other_decision;
    RecyclerView rv_other;
    Button fab_add;
    ImageButton img_edit;
    String uID = "", cID = "", dID = "";
    public Dialog uniNamesdialog, courseNamesdialog;
    /**
     * Emptied each time showAdd opens the course dialog; the search button reads its values, each
     * expected in the form "key:value".
     */
    public HashMap<String, String> coursefilter = new HashMap<>();
    /**
     * Set from the saved final data in loadUniversityDetails, but only when the server sends a
     * non-null id; showCourses loads courses for it and addUpdateInterview sends it with the final
     * details.
     */
    public String university_id;
    /**
     * Comes from the constructor or the arguments, and is sent with the university list, details
     * and final-details requests.
     */
    String countryId = "";
    RecyclerView courseList;
    VisaApplicationCourseAdapter courseAdapter;
    Socket internalSocket;
    /**
     * Indexed 0 to 11 like Calendar.MONTH and DatePicker's monthOfYear, so a picker month can
     * index it directly; the start-date text and parseMonth depend on these exact three-letter
     * names.
     */
    public static final String MONTHS[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    public static String dateVal = "";


    /**
     * The list the course search dialog currently shows: it refers to originalcourseType when no
     * search text is present and to a newly built filtered list while text is typed.
     */
    public List<UniversityCourseData> courseType = new ArrayList<>();
    /**
     * Full course list as filled by getCourseState; its items are the same objects courseType was
     * filled with, so flag changes made through either list show in both.
     */
    List<UniversityCourseData>originalcourseType = new ArrayList<>();

    /**
     * Passed to ApiCall.sendChatMessage when final details are saved.
     */
    String moduleID = "";


    /**
     * Used when the system recreates the fragment; onCreateView then reads countryId and moduleID
     * from the arguments and builds a SessionManagement from the activity.
     */
    public VisaApplicationUniversityDecisionFragment() {
    }

    /**
     * Country and module are also kept in the arguments, so a fragment the system recreates with
     * the no-argument constructor reads them back in onCreateView.
     */
    public VisaApplicationUniversityDecisionFragment(SessionManagement mSession, String countryId, String moduleID) {
        this.mSession = mSession;
        this.countryId = countryId;
        this.moduleID = moduleID;
        Bundle args = new Bundle();
        args.putString("countryId", countryId);
        args.putString("moduleID", moduleID);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visa_application_university_decision, container, false);
        // mSession is null when the no-argument constructor was used; it must exist before the
        // loads below, since every request reads the token and student id from it.
        if (mSession == null) mSession = new SessionManagement(getActivity());
        if (getArguments() != null) {
            // The default argument keeps the current field value when a key is absent from the
            // arguments.
            countryId = getArguments().getString("countryId", countryId);
            moduleID = getArguments().getString("moduleID", moduleID);
        }
        et_uni_name_final = view.findViewById(R.id.et_university_name);
        et_course_name_final = view.findViewById(R.id.et_course_name);
        et_course_startdate_final = view.findViewById(R.id.et_course_startdate);
        et_tuitionfee_final = view.findViewById(R.id.et_tuitionfee);
        et_liv_exp_final = view.findViewById(R.id.et_living_exp);
        et_mis_exp_final = view.findViewById(R.id.et_mis_exp);
        fab_add = view.findViewById(R.id.fab_add);
        img_edit = view.findViewById(R.id.img_edit);
        rv_other = view.findViewById(R.id.rv_other);
        // Only the layout manager is set here; the adapter arrives later from
        // loadUniversityDetails once other-university data is returned.
        rv_other.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The three requests run independently and only fill lists without touching views, so they
        // may complete in any order.
        loadUniversities();
        loadDecision();
        getCourseState();
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the course search dialog, which shows nothing until getCourseState has
                // returned a non-empty course list.
                showAdd("", "", "", "add");
            }
        });
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The summary text, which may still be in the server's form (such as a yyyy-MM-dd
                // start date), seeds the edit form, so fields the user leaves alone are sent back
                // unchanged.
                String uniName = et_uni_name_final.getText().toString();
                String courseName = et_course_name_final.getText().toString();
                String startDate = et_course_startdate_final.getText().toString();
                String tuitionFee = et_tuitionfee_final.getText().toString();
                String livingExp = et_liv_exp_final.getText().toString();
                String miscExp = et_mis_exp_final.getText().toString();
                showEditFinal(uniName, courseName, startDate, tuitionFee, livingExp, miscExp);
            }
        });
        return view;
    }

    /**
     * Writes the picked date into the edit form's start-date field as "DD Mon YYYY"; monthOfYear
     * is 0-based and indexes MONTHS directly, and showEditFinal must already have set
     * et_final_edit_sdate.
     */
    DatePickerDialog.OnDateSetListener cstartOnDate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // Padding keeps the day at two characters, so the month name stays at characters 3-5
            // and the year at 7-10, where showCourseStartDatePicker reads them. Day 7 in January
            // gives "07 Jan ..."; unpadded "7 Jan ..." would put "an " at 3-5, so parseMonth would
            // throw and the current month would be used, and "7 " would fail the day parse.
            if (dayOfMonth < 10) {
                et_final_edit_sdate.setText("0" + dayOfMonth + " " + MONTHS[monthOfYear] + " " + year);
            } else
                et_final_edit_sdate.setText(dayOfMonth + " " + MONTHS[monthOfYear] + " " + year);


        }
    };

    /**
     * Opens a FutureDatePickerFragment whose arguments start at today's year, month and day, and
     * are then overridden by whatever date the start-date field already holds; the chosen date
     * comes back through cstartOnDate.
     */
    private void showCourseStartDatePicker() {
        FutureDatePickerFragment date = new FutureDatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar calender = Calendar.getInstance();
        // "year", "month" and "day" always get today's values first; only "day" is overwritten
        // below when the field's text parses.
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        // A date loaded from the server reads yyyy-MM-dd; it is read here in the picker's form.
        String sdate = et_final_edit_sdate.getText().toString();
        // Example: server text with year Y, month 03 and day 05 becomes "05 Mar Y". The month
        // group allows only 01 to 12, so the MONTHS index stays within 0 to 11; the day is not
        // range-checked.
        if (sdate.matches("\\d{4}-(0[1-9]|1[0-2])-\\d{2}"))
            sdate = sdate.substring(8) + " " + MONTHS[Integer.parseInt(sdate.substring(5, 7)) - 1] + " " + sdate.substring(0, 4);

        try {
            // The month name is read from characters 3-5 and looked up in MONTHS to get the
            // 0-based month for the picker. If the field is empty, or those characters are not a
            // month name, the current month is used.
            if (!TextUtils.isEmpty(et_final_edit_sdate.getText().toString()))
                args.putInt("setmonth", parseMonth(sdate.substring(3, 6)));
            else
                args.putInt("setmonth", calender.get(Calendar.MONTH));
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setmonth", calender.get(Calendar.MONTH));
        }
        try {
            // The year is read from characters 7-10. If the field is empty, or they do not parse,
            // the current year is used.
            if (!TextUtils.isEmpty(et_final_edit_sdate.getText().toString()))
                args.putInt("setyear", Integer.parseInt(sdate.substring(7, 11)));
            else
                args.putInt("setyear", calender.get(Calendar.YEAR));
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calender.get(Calendar.YEAR));
        }
        // The day is read from the first two characters. When they do not parse, the catch puts no
        // value, so today's day from above stays in the arguments.
        try {
            if (!TextUtils.isEmpty(et_final_edit_sdate.getText().toString()))
                args.putInt("day", Integer.parseInt(sdate.substring(0, 2)));
            else
                args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The title and the callback below are set on every opening, whether or not the field held
        // a date.
        args.putString("title", "Course Start Date");
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(cstartOnDate);
        // Shown through the fragment manager under a fixed tag; the result arrives asynchronously
        // in cstartOnDate, not as a return value.
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Exact, case-sensitive lookup: "Mar" gives 2, while "mar" or "an " throws
     * IllegalArgumentException, which the caller catches before falling back to the current month.
     */
    private static int parseMonth(String name) {
        int month = Arrays.asList(MONTHS).indexOf(name);
        if (month < 0) throw new IllegalArgumentException(name);
        return month;
    }

    /**
     * Builds the course search dialog over the full course list; when originalcourseType is null
     * or empty, nothing is shown and the call returns silently.
     */
    public void showAdd(String uniName, String courseName, String startDate, String action) {
        // After this assignment courseType and originalcourseType are one list object, so the flag
        // resets below change the items of the stored full list, and any filtered view from an
        // earlier opening is dropped.
        courseType = originalcourseType;
        if (courseType != null && courseType.size() > 0) {

            // arraysize and coursefilter are reset so a new dialog starts without values left over
            // from a previous opening.
            arraysize =0;
            coursefilter.clear();
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.layout_university_course);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            courseList = (RecyclerView) dialog.findViewById(R.id.list_view);

            // Every course is closed and unselected, and each specialization is unselected and
            // given its course's index as parent position; specializations of the third course get
            // 2.
            for (int i = 0; i < courseType.size(); i++) {
                boolean selected = false;
                courseType.get(i).setOpen(false);
                courseType.get(i).setSelected(selected);
                for (int j = 0; j < courseType.get(i).getSpecialization().size(); j++) {
                    courseType.get(i).getSpecialization().get(j).setParentPosition(i);
                    courseType.get(i).getSpecialization().get(j).setSelected(false);
                }
            }

            courseAdapter = new VisaApplicationCourseAdapter(getActivity(), courseType, this);
            courseList.setAdapter(courseAdapter);
            courseAdapter.selectedPosition = -1;
            courseList.setLayoutManager(new LinearLayoutManager(getActivity()));

            EditText inputSearch = (EditText) dialog.findViewById(R.id.searchView);
            ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);


            Button btn_search = (Button) dialog.findViewById(R.id.btn_search_univ);

            btn_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes first, so the alert or the new screen is shown without it.
                    dialog.dismiss();

                    // A search starts only when at least one filter value is stored; otherwise
                    // only the alert appears.
                    if (!coursefilter.isEmpty()) {
                        HashMap<String, String> filterhash = new HashMap<>();
                        String[] split;
                        // HashMap iteration order is not fixed, so when two stored values carry
                        // the same key, which one ends up in filterhash is not fixed either.
                        Object[] filterarray = coursefilter.values().toArray(new String[coursefilter.size()]);
                        // each filter value is stored as "key:value"
                        for (int i = 0; i < filterarray.length; i++) {

                            // Example: "filter[course][0]:12" gives key "filter[course][0]" and
                            // value "12"; only the first two pieces are used, so text after a
                            // second colon is dropped.
                            split = filterarray[i].toString().split(":");

                            // The host activity must be a CustomActivity for the call that
                            // follows; it receives the value stored under "filter[course][0]",
                            // which is null when no stored value used that key, together with the
                            // whole map.
                            filterhash.put(split[0], split[1]);
                        }

                        ((CustomActivity) getActivity()).addShortlistedFragment(filterhash.get("filter[course][0]"), filterhash);


                    } else {
                        Constant.showAlert("No search result found", getActivity());
                    }

                }

            });

            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_negative);
            btn_cancel.setText("Cancel");
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the text fires onTextChanged with empty text, which points
                    // courseType back at the full list; the adapter below is then rebuilt over
                    // that list.
                    inputSearch.setText("");

                    courseAdapter = new VisaApplicationCourseAdapter(getActivity(), courseType, VisaApplicationUniversityDecisionFragment.this);
                    courseList.setAdapter(courseAdapter);
                    courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
                }
            });


            ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            /**
             * Enabling Search Filter
             * */
            inputSearch.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable arg0) {
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                }

                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                          int arg3) {
                    // Empty text restores the full list and renumbers parent positions against it,
                    // because filtering rewrites those positions on the same specialization
                    // objects to their filtered indices.
                    if (cs.toString().length() == 0) {
                        courseType = originalcourseType;
                        for (int i = 0; i < courseType.size(); i++)
                            for (UniversitySpecialization spec : courseType.get(i).getSpecialization())
                                spec.setParentPosition(i);
                        courseAdapter = new VisaApplicationCourseAdapter(getActivity(), courseType, VisaApplicationUniversityDecisionFragment.this);
                        courseList.setAdapter(courseAdapter);
                        courseAdapter.notifyDataSetChanged();
                    } else {



                        // Each keystroke filters the full list again, not the previous result, so
                        // deleting characters widens the match.
                        courseType =  originalcourseType;
                        List<UniversityCourseData>filterlist = new ArrayList<>();

                        for (UniversityCourseData data : courseType) {
                            List<UniversitySpecialization> speclizationlist = data.getSpecialization();
                            List<UniversitySpecialization> filterlist2 = new ArrayList<>();

                            for(UniversitySpecialization spec : speclizationlist){
                                // The match is a case-insensitive substring test on the
                                // specialization's name or its course's name, so typing part of a
                                // course name keeps all of that course's specializations. A course
                                // without specializations never appears, even when its name
                                // matches.
                                if (spec.getName().toLowerCase().contains(cs.toString().toLowerCase()) ||
                                        data.getName().toLowerCase().contains(cs.toString().toLowerCase()))

                                    filterlist2.add(spec);
                            }
                            // Kept specializations get the index their course will have in
                            // filterlist; if only the fourth course matches, its kept
                            // specializations get parent position 0.
                            if (filterlist2.size()>0){
                                for (UniversitySpecialization spec : filterlist2)
                                    spec.setParentPosition(filterlist.size());
                                // The new course object holds the id, the name and only the
                                // matching specializations; those specialization objects are still
                                // shared with the full list.
                                filterlist.add(new UniversityCourseData(data.getId(),data.getName(),filterlist2));
                            }

                        }
                        // courseType is pointed at the filtered list so it matches what the dialog
                        // is showing.
                        courseType = filterlist;
                        courseAdapter = new VisaApplicationCourseAdapter(getActivity(), filterlist, VisaApplicationUniversityDecisionFragment.this);
                        courseList.setAdapter(courseAdapter);
                        courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    }
                }

            });
            // The dialog is shown only after all its listeners are attached.
            dialog.show();


        }
    }

    /**
     * Lists whatever loadDecision has stored in uniDecisionList, which is empty if that request
     * has not returned; the dialog is kept in decisiondialog so updateUniversityDecision can
     * dismiss it.
     */
    public void showDecisions() {
        decisiondialog = new Dialog(getActivity());
        decisiondialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        decisiondialog.setContentView(R.layout.dialog_visa_decisions);
        decisiondialog.setCancelable(true);
        decisiondialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        decisiondialog.show();

        RecyclerView rv_decison = (RecyclerView) decisiondialog.findViewById(R.id.rv_decision);
        rv_decison.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_decison.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        VisaMockDecisionAdapter decisionAdapter = new VisaMockDecisionAdapter(getActivity(), uniDecisionList, this);
        rv_decison.setAdapter(decisionAdapter);
        rv_decison.invalidate();
    }

    public void deleteOther(String uID) {
        // The id is passed unchanged as the admit id of the delete request.
        deleteOtherUniversities(uID);
    }

    /**
     * Comes from the constructor or is built in onCreateView; every request reads the token and
     * student id from it.
     */
    private SessionManagement mSession;
    /**
     * One shared progress dialog: loadUniversityDetails and each write method replace it through
     * Constant.showProgressBar, passing in the old one, and the callbacks dismiss whichever one is
     * current.
     */
    private Dialog mProgressDialog;

    /**
     * Opens the full-screen edit form prefilled with the six values. Its fields are stored in
     * fragment fields so the date listener and the pickers can write into it, and Save validates
     * them before sending everything through addUpdateInterview.
     */
    private void showEditFinal(String uniname, String cname, String sdate, String tfee, String livExp, String miscExp) {
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_final_uni_edit);
        Window window = dialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        dialog.show();

        ImageView img_back = (ImageView) dialog.findViewById(R.id.img_back);
        Button save = (Button) dialog.findViewById(R.id.btn_save);
        TextView toolbar_title = (TextView) dialog.findViewById(R.id.toolbar_title);
        // These fields must be set before showCourseStartDatePicker or cstartOnDate run, since
        // both use et_final_edit_sdate; each opening replaces the previous references.
        et_final_edit_uname = (EditText) dialog.findViewById(R.id.et_university_name);
        et_final_edit_cname = (EditText) dialog.findViewById(R.id.et_course_name);
        et_final_edit_sdate = (EditText) dialog.findViewById(R.id.et_course_startdate);
        et_final_edit_tfee = dialog.findViewById(R.id.et_tuitionfee);
        et_final_edit_livexp = dialog.findViewById(R.id.et_living_exp);
        et_final_edit_misexp = dialog.findViewById(R.id.et_mis_exp);

        txt_error_misc = (TextView) dialog.findViewById(R.id.txt_error_misc);
        txt_error_livingfee = (TextView) dialog.findViewById(R.id.txt_error_livingfee);
        txt_error_tutionfee = (TextView) dialog.findViewById(R.id.txt_error_tutionfee);
        txt_error_course_start = (TextView) dialog.findViewById(R.id.txt_error_course_start);
        txt_error_course = (TextView) dialog.findViewById(R.id.txt_error_course);
        txt_error_univ = (TextView) dialog.findViewById(R.id.txt_error_univ);


        try {
            // The title is copied from the host's header; if the host is not a CustomActivity or
            // the header is missing, the exception is logged and the layout's own title stays.
            toolbar_title.setText(((CustomActivity) getActivity()).txtheader.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        et_final_edit_uname.setText(uniname);
        et_final_edit_cname.setText(cname);
        et_final_edit_sdate.setText(sdate);
        et_final_edit_tfee.setText(tfee);
        et_final_edit_livexp.setText(livExp);
        et_final_edit_misexp.setText(miscExp);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A click on the university field opens the searchable university picker; the course and
        // start-date fields open their pickers both on click and on gaining focus.
        et_final_edit_uname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUniversities();
            }
        });
        et_final_edit_cname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCourses();
                }
            }
        });
        et_final_edit_cname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCourses();
            }
        });
        et_final_edit_sdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCourseStartDatePicker();
            }
        });
        et_final_edit_sdate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCourseStartDatePicker();
                }
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean flag = true;
                // Every error is hidden first, so a field corrected since the last attempt loses
                // its message; the checks below are independent, so every blank field shows its
                // error at once.
                txt_error_misc.setVisibility(View.GONE);
                txt_error_livingfee.setVisibility(View.GONE);
                txt_error_tutionfee.setVisibility(View.GONE);
                txt_error_course_start.setVisibility(View.GONE);
                txt_error_course.setVisibility(View.GONE);
                txt_error_univ.setVisibility(View.GONE);

                // Because of trim, text made only of spaces counts as empty; the values sent
                // further down are the untrimmed text.
                if (TextUtils.isEmpty(et_final_edit_uname.getText().toString().trim())) {
                    txt_error_univ.setText("Please enter University Name");
                    txt_error_univ.setVisibility(View.VISIBLE);
                    flag = false;
                }
                if (TextUtils.isEmpty(et_final_edit_cname.getText().toString().trim())) {
                    txt_error_course.setText("Please enter Course Name");
                    txt_error_course.setVisibility(View.VISIBLE);
                    flag = false;
                }
                if (TextUtils.isEmpty(et_final_edit_sdate.getText().toString().trim())) {
                    txt_error_course_start.setText("Please enter Course start date");
                    txt_error_course_start.setVisibility(View.VISIBLE);
                    flag = false;
                }
                if (TextUtils.isEmpty(et_final_edit_tfee.getText().toString().trim())) {
                    txt_error_tutionfee.setText("Please enter Tuition fee");
                    txt_error_tutionfee.setVisibility(View.VISIBLE);
                    flag = false;
                }
                if (TextUtils.isEmpty(et_final_edit_livexp.getText().toString().trim())) {
                    txt_error_livingfee.setText("Please enter Living expenses");
                    txt_error_livingfee.setVisibility(View.VISIBLE);
                    flag = false;
                }
                if (TextUtils.isEmpty(et_final_edit_misexp.getText().toString().trim())) {
                    txt_error_misc.setText("Please enter Miscellaneous expenses");
                    txt_error_misc.setVisibility(View.VISIBLE);
                    flag = false;
                }
                // The request goes out only when all six fields are non-blank, and the form closes
                // right after sending, before the server answers; the outcome shows as an alert
                // and a reloaded summary.
                if (flag) {
                    String uni_name = et_final_edit_uname.getText().toString();
                    String course_name = et_final_edit_cname.getText().toString();
                    String start_date = et_final_edit_sdate.getText().toString();
                    String tuition_fee = et_final_edit_tfee.getText().toString();
                    String living_exp = et_final_edit_livexp.getText().toString();
                    String misc_exp = et_final_edit_misexp.getText().toString();
                    addUpdateInterview(uni_name, course_name, start_date, tuition_fee, living_exp, misc_exp);
                    dialog.dismiss();
                }
            }
        });

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == 4) {
                    dialog.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Fetches the course and specialization tree that the course search dialog in showAdd is built
     * from.
     */
    private void getCourseState() {
        try {
            ApiClient.getClient().create(ApiInterface.class).loadCoursesSpecialization(mSession.getTokenId(),
                    mSession.getStudentId()).enqueue(new Callback<UniversityCourse>() {
                @Override
                public void onResponse(Call<UniversityCourse> call, Response<UniversityCourse> response) {
                    if (response.code() == 200) {
                        try {
                            // courseType is cleared and refilled, then flags and parent positions
                            // are reset. originalcourseType then receives the same item objects,
                            // so the two lists share their items. If the body or its data is
                            // missing, the exception stops this block, leaving courseType cleared
                            // and originalcourseType as it was.
                            courseType.clear();
                            courseType.addAll(response.body().getData());
                            for (int i = 0; i < courseType.size(); i++) {
                                boolean selected = false;
                                courseType.get(i).setOpen(false);
                                courseType.get(i).setSelected(selected);
                                for (int j = 0; j < courseType.get(i).getSpecialization().size(); j++) {
                                    courseType.get(i).getSpecialization().get(j).setParentPosition(i);
                                    courseType.get(i).getSpecialization().get(j).setSelected(false);
                                }
                            }
                            // If showAdd has already made the two names refer to one list, this
                            // clear also empties courseType and the addAll refills it once, so
                            // items are not doubled.
                            originalcourseType.clear();
                            originalcourseType.addAll(response.body().getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<UniversityCourse> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a full-screen searchable list of universitiesDataDetailList; each keystroke builds a
     * new adapter over either the full list or a freshly built filtered list, so the stored list
     * is never altered.
     */
    private void showUniversities() {
        uniNamesdialog = new Dialog(getActivity(), R.style.AppTheme);
        uniNamesdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        uniNamesdialog.setCancelable(true);
        uniNamesdialog.setContentView(R.layout.dialog_interview_filter);
        Window window = uniNamesdialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        uniNamesdialog.show();

        ImageView img_back = (ImageView) uniNamesdialog.findViewById(R.id.img_back);
        ImageView img_cancel = (ImageView) uniNamesdialog.findViewById(R.id.img_cut);
        EditText et_search = (EditText) uniNamesdialog.findViewById(R.id.et_search);
        et_search.setHint("Enter University name");
        rv_univesities = (RecyclerView) uniNamesdialog.findViewById(R.id.rv_venues);
        rv_univesities.setLayoutManager(new LinearLayoutManager(getActivity()));
        VisaMockUniversitiesAdapter universitiesAdapter = new VisaMockUniversitiesAdapter(getActivity(), universitiesDataDetailList, this);
        rv_univesities.setAdapter(universitiesAdapter);
        universitiesAdapter.notifyDataSetChanged();
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 0) {
                    VisaMockUniversitiesAdapter universitiesAdapter = new VisaMockUniversitiesAdapter(getActivity(), universitiesDataDetailList, VisaApplicationUniversityDecisionFragment.this);
                    rv_univesities.setAdapter(universitiesAdapter);
                    universitiesAdapter.notifyDataSetChanged();
                } else {
                    List<InstituitionDataDetail> filterlist = new ArrayList<>();
                    for (InstituitionDataDetail data : universitiesDataDetailList) {
                        // A case-insensitive substring match on the name: "tech" matches any name
                        // containing "Tech".
                        if (data.getName().toLowerCase().contains(s.toString().toLowerCase()))
                            filterlist.add(data);
                    }
                    VisaMockUniversitiesAdapter universitiesAdapter = new VisaMockUniversitiesAdapter(getActivity(), filterlist, VisaApplicationUniversityDecisionFragment.this);
                    rv_univesities.setAdapter(universitiesAdapter);
                    universitiesAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uniNamesdialog.dismiss();
            }
        });
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text makes the watcher rebuild the adapter over the full list.
                et_search.setText("");
            }
        });
        uniNamesdialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == 4) {
                    dialog.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Uses the same layout as the university picker with the search field and cut icon hidden; its
     * rows come from loadCourses for the current university_id.
     */
    private void showCourses() {
        courseNamesdialog = new Dialog(getActivity(), R.style.AppTheme);
        courseNamesdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        courseNamesdialog.setCancelable(true);
        courseNamesdialog.setContentView(R.layout.dialog_interview_filter);
        Window window = courseNamesdialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        courseNamesdialog.show();

        final ImageView img_back = (ImageView) courseNamesdialog.findViewById(R.id.img_back);
        final ImageView img_cancel = (ImageView) courseNamesdialog.findViewById(R.id.img_cut);
        final EditText et_search = (EditText) courseNamesdialog.findViewById(R.id.et_search);
        // rv_course must be assigned before loadCourses, because that request's callback sets its
        // adapter on rv_course; university_id is passed as it stands, even when no saved data has
        // set it yet.
        rv_course = (RecyclerView) courseNamesdialog.findViewById(R.id.rv_venues);
        rv_course.setLayoutManager(new LinearLayoutManager(getActivity()));
        et_search.setVisibility(View.GONE);
        img_cancel.setVisibility(View.GONE);
        loadCourses(university_id);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseNamesdialog.dismiss();
            }
        });
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
            }
        });

        courseNamesdialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == 4) {
                    dialog.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Fetches the saved final choice and the other universities for this country; it runs on every
     * onResume and after each successful write, so the summary follows the server.
     */
    public void loadUniversityDetails() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiClient.getClient().create(ApiInterface.class).loadUniversityDetails(mSession.getTokenId(),
                    mSession.getStudentId(), countryId).enqueue(new Callback<VisaMockInterviewUniveristMSGData>() {
                @Override
                public void onResponse(Call<VisaMockInterviewUniveristMSGData> call, Response<VisaMockInterviewUniveristMSGData> response) {
                    if (response.code() == 200) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("true")) {

                                try {
                                    if (response.body().getFinal_data() != null) {
                                        if (response.body().getFinal_data().getUniversity_id() != null)
                                            university_id = response.body().getFinal_data().getUniversity_id();
                                        et_uni_name_final.setText(response.body().getFinal_data().getUniversity_name());
                                        et_course_name_final.setText(response.body().getFinal_data().getCourse_name());
                                        // The start-date field shows the server's interview_date
                                        // value as sent; the edit form's date picker converts the
                                        // yyyy-MM-dd form when it opens.
                                        et_course_startdate_final.setText(response.body().getFinal_data().getInterview_date());
                                        et_liv_exp_final.setText(response.body().getFinal_data().getLiving_expenses());
                                        et_tuitionfee_final.setText(response.body().getFinal_data().getUniversity_tuition_fee());
                                        et_mis_exp_final.setText(response.body().getFinal_data().getMiscellaneous_expenses());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Separate try blocks mean a failure while filling the summary
                                // does not stop the other-universities list from being filled.
                                try {
                                    if (response.body().getOther_data() != null) {
                                        // A new adapter is built over the server's admits list;
                                        // when no other data is sent, rv_other keeps its previous
                                        // adapter.
                                        VisaMockOtherUniAppliedAdapter otherUniAppliedAdapter = new VisaMockOtherUniAppliedAdapter(getActivity(),
                                                response.body().getOther_data().getAdmitsdet(), VisaApplicationUniversityDecisionFragment.this);
                                        rv_other.setAdapter(otherUniAppliedAdapter);
                                        otherUniAppliedAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mProgressDialog.dismiss();
                        }
                    } else {
                        mProgressDialog.dismiss();
                    }
                    // This runs after every branch of onResponse, so the progress dialog is closed
                    // on each response path, including after the earlier dismiss calls.
                    Constant.hideProgressBar(mProgressDialog);
                }

                @Override
                public void onFailure(Call<VisaMockInterviewUniveristMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            Constant.hideProgressBar(mProgressDialog);
            e.printStackTrace();
        }
    }

    /**
     * Loads the universities for this country, using Constant.getUserIds() rather than the
     * session's student id; the list stays as it was when status is not "true", when parsing fails
     * or when the request fails.
     */
    public void loadUniversities() {
        try {
            ApiClient.getClient().create(ApiInterface.class).getUniversities(mSession.getTokenId(),
                    Constant.getUserIds(), countryId).enqueue(new Callback<InstitutionMSGData>() {
                @Override
                public void onResponse(Call<InstitutionMSGData> call, Response<InstitutionMSGData> response) {
                    if (response.code() == 200) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                // The contents are replaced in place, so the list object that
                                // showUniversities builds adapters over stays the same.
                                universitiesDataDetailList.clear();
                                universitiesDataDetailList.addAll(response.body().getData());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<InstitutionMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces both decision lists in place when status is "true"; on any other status, a parse
     * error or a failure, the previous lists are kept.
     */
    public void loadDecision() {
        try {
            ApiClient.getClient().create(ApiInterface.class).loadDecisions(
                    mSession.getTokenId(), mSession.getStudentId()).enqueue(new Callback<VisaMockInterviewDecisionMsgData>() {
                @Override
                public void onResponse(Call<VisaMockInterviewDecisionMsgData> call, Response<VisaMockInterviewDecisionMsgData> response) {
                    if (response.code() == 200) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                yourDecisionList.clear();
                                yourDecisionList.addAll(response.body().getData().getYour_decision());
                                uniDecisionList.clear();
                                uniDecisionList.addAll(response.body().getData().getUniversity_decision());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<VisaMockInterviewDecisionMsgData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Must be called after showCourses has assigned rv_course, since the response is shown there.
     * Empty strings are skipped, so a response of "A", "", "B" shows two rows.
     */
    public void loadCourses(String uId) {
        try {
            ApiClient.getClient().create(ApiInterface.class).getCoursesVisa(mSession.getTokenId(), Constant.getUserIds(), uId).enqueue(new Callback<VisaMockCourseNewData>() {
                @Override
                public void onResponse(Call<VisaMockCourseNewData> call, Response<VisaMockCourseNewData> response) {
                    if (response.code() == 200) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                responseList.clear();
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    if (!response.body().getData().get(i).isEmpty())
                                        responseList.add(response.body().getData().get(i));
                                }
                                VisaMockCourseAdapter courseAdapter = new VisaMockCourseAdapter(getActivity(), responseList,VisaApplicationUniversityDecisionFragment.this);
                                rv_course.setAdapter(courseAdapter);
                                courseAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<VisaMockCourseNewData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the final university details. Student, country and university id are always put; each
     * other value is put only when non-empty. Every pair is logged, and on a status of "true" it
     * shows the server message, reloads the details and posts a chat notice. A non-200 code or a
     * failure only closes the progress dialog.
     */
    public void addUpdateInterview(String uniname, String cname, String sdate, String tfee, String livExp, String miscExp) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("student_id", mSession.getStudentId());
            map.put("country_id", countryId);
            map.put("university_id", university_id);
            // An empty value leaves its key out of the request; when called from the edit form all
            // six values are non-blank, so all six keys are present.
            if (!uniname.equals("")) map.put("university_name", uniname);
            if (!cname.equals("")) map.put("course_name", cname);
            if (!sdate.equals("")) map.put("interview_date", sdate);
            if (!tfee.equals("")) map.put("university_tuition_fee", tfee);
            if (!livExp.equals("")) map.put("living_expenses", livExp);
            if (!miscExp.equals("")) map.put("miscellaneous_expenses", miscExp);
            for (String key : map.keySet()) {
                String value = map.get(key);
                Constant.log(TAG, TAG + " " + key + ":" + value);
            }
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiClient.getClient().create(ApiInterface.class).addUpdateInterview(mSession.getTokenId(), map).enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    if (response.code() == 200) {
                        try {
                            mProgressDialog.dismiss();
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                loadUniversityDetails();
                                // The chat notice, with fixed text, goes out only after the server
                                // has confirmed the save.
                                sendChatMessage("Student submitted final university details");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mProgressDialog.dismiss();
                        }
                    } else {
                        mProgressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    mProgressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds or updates one other-university row: action "update" sends an update, and any other
     * value, "add" included, sends an add with admits_isfinal "0" and empty specialization and
     * your-decision values. The actual-course key receives course_name in both cases.
     */
    public void addUpdateOtherUniversities(String uni_name, String course_name, String decision_name, String action) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("student_id", mSession.getStudentId());
            map.put("admits_universityname", uni_name);
            map.put("admits_universitycourse", course_name);
            map.put("admits_universitydecision", decision_name);
            if (action.equals("update")) {
                map.put("admits_universityactcourse", course_name);
                map.put("type", action);
            } else {
                map.put("type", "add");
                map.put("admits_isfinal", "0");
                map.put("admits_universityactcourse", course_name);
                map.put("admits_universityspecialization", "");
                map.put("admits_yourdecision", "");
            }
            for (String key : map.keySet()) {
                String value = map.get(key);
                Constant.log(TAG, TAG + "-------" + key + " " + value);
            }
            // The progress dialog opens after the map is built and logged; every response path and
            // the failure path dismiss it.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiClient.getClient().create(ApiInterface.class).addUpdateOtherUniversities(mSession.getTokenId(),
                    map).enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    if (response.code() == 200) {
                        try {
                            mProgressDialog.dismiss();

                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                // Only a status of "true" reloads the details; otherwise the
                                // screen keeps its current rows.
                                loadUniversityDetails();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mProgressDialog.dismiss();
                        }
                    } else {
                        mProgressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    mProgressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes one other-university row by its admit id and, when the server returns status "true",
     * shows the message and reloads the details.
     */
    public void deleteOtherUniversities(String studentadmitid) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiClient.getClient().create(ApiInterface.class).deleteOtherUniversities(mSession.getTokenId(),
                    studentadmitid).enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    if (response.code() == 200) {
                        try {
                            mProgressDialog.dismiss();
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                loadUniversityDetails();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mProgressDialog.dismiss();
                        }
                    } else {
                        mProgressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    mProgressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void notifychange() {
        // Posting queues the refresh on courseList's UI thread, so it runs after the current event
        // finishes; showAdd must have created courseList and courseAdapter before this is called.
        courseList.post(new Runnable() {
            @Override
            public void run() {
                courseAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Fetches the decision lists again and opens a dialog of the university_decision values for
     * uniname; the values are kept in a local list, so uniDecisionList is left as it was.
     */
    public void getUniversityDeadlines(String uniname) {
        try {
            ApiClient.getClient().create(ApiInterface.class).loadDecisions(
                    mSession.getTokenId(), mSession.getStudentId()).enqueue(new Callback<VisaMockInterviewDecisionMsgData>() {
                @Override
                public void onResponse(Call<VisaMockInterviewDecisionMsgData> call, Response<VisaMockInterviewDecisionMsgData> response) {
                    if (response.code() == 200) {
                        List<String> decisionList = new ArrayList<>();
                        decisionList.addAll(response.body().getData().getUniversity_decision());
                        // Stored in decisiondialog so updateUniversityDecision can dismiss it once
                        // a decision is chosen.
                        decisiondialog = new Dialog(getActivity());
                        decisiondialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        decisiondialog.setCancelable(true);
                        decisiondialog.setContentView(R.layout.dialogrecylerview);
                        decisiondialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        RecyclerView rv_decison = (RecyclerView) decisiondialog.findViewById(R.id.rv_list);
                        rv_decison.setAdapter(new VisaUniversityDecisionAdapter(getActivity(), decisionList, VisaApplicationUniversityDecisionFragment.this, uniname));
                        rv_decison.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rv_decison.invalidate();
                        decisiondialog.show();
                    }
                }

                @Override
                public void onFailure(Call<VisaMockInterviewDecisionMsgData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateUniversityDecision(String uni_name, String decision_name) {
        try {
            // The decision dialog is dismissed before the request; if none was ever created, the
            // resulting exception is caught and no request is sent.
            decisiondialog.dismiss();

            ApiClient.getClient().create(ApiInterface.class).updateUniversityDecision(mSession.getTokenId(), uni_name,
                    decision_name,mSession.getStudentId()).enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    // On 401 the error body is parsed and passed to Constant.getToken with the
                    // session; the request is not repeated here.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(mSession, error.getError());
                    }
                    // Any 200 response shows the server message and reloads the details, without
                    // reading the status field.
                    if (statusCode == 200) {
                        try {
                            Constant.showAlert(response.body().getMessage(), getActivity());
                            loadUniversityDetails();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    void sendChatMessage(String message)
    {
        // Index 0 of the version details is sent as the API version and index 1 as the package
        // value, together with moduleID and six empty strings.
        String[]FinalVersionDetails=Constant.getVersionDetails(getActivity());
        String APIVersionNumber=FinalVersionDetails[0];
        String packagemanager=FinalVersionDetails[1];
        ApiCall.sendChatMessage(moduleID,message,APIVersionNumber,packagemanager,"","","","","","");
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreateView, so the summary
        // fields it fills already exist.
        loadUniversityDetails();
    }
}
