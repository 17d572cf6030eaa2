/*
 * Shows and submits the form for one GPA record of a student: education level, GPA type, course,
 * institute, graduation date, grading scale and six score fields. onCreateView reads four
 * arguments, decides from the user group, the "type" argument and the counsellor id which fields
 * are locked and whether the admin card shows, then enqueues five lookup requests whose callbacks
 * refill the lists the picker dialogs use. When an educational id was passed, getAllDegreeDetails
 * fetches the saved record and fills the fields, the computed GPA, ids and gpa_id. Submit checks
 * every field, posts a form map whose score keys depend on the GPA type text, and on success
 * refreshes the parent GPAFormFragment and pops this fragment off the back stack.
 */
package com.galnevo.converge.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.GPAEducationLevelAdapter;
import com.galnevo.converge.adapter.GPAGradingScaleAdapter;
import com.galnevo.converge.adapter.GPAInstituitionAdapter;
import com.galnevo.converge.adapter.GPAQualificationAdapter;
import com.galnevo.converge.adapter.GPATypeAdapter;
import com.galnevo.converge.dataset.GPADegreeDataDetail;
import com.galnevo.converge.dataset.GPAEducationLevelDataDetail;
import com.galnevo.converge.dataset.GPAEducationalLevelAddData;
import com.galnevo.converge.dataset.GPAEducationalLevelMSGData;
import com.galnevo.converge.dataset.GPAGradingScaleDataDetail;
import com.galnevo.converge.dataset.GPAGradingScaleMSGData;
import com.galnevo.converge.dataset.GPATypeDataDetail;
import com.galnevo.converge.dataset.GPATypeMSGData;
import com.galnevo.converge.dataset.GPAUserDegreeMsgData;
import com.galnevo.converge.dataset.InstituitionDataDetail;
import com.galnevo.converge.dataset.InstitutionMSGData;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.QualifiactionDataDetail;
import com.galnevo.converge.dataset.QualificationMSGData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CustomRangeInputFilter;
import com.galnevo.converge.util.DatePickerFragment;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GPAFormAddFragment extends Fragment {
    /**
     * Log tag; every Constant.log call in this class passes it, and the map dumps in addGPA and
     * submitGPACounsellor put it in front of each key as well.
     */
    private static final String TAG = GPAFormAddFragment.class.getSimpleName();
    public EditText et_degree;
    public EditText et_insti_name;
    TextView et_grad_date;
    public EditText et_grad_scale;
    EditText et_avg_perc;
    EditText et_highest_score;
    EditText et_no_of_stud;
    EditText et_kt;
    EditText et_remarks;
    EditText et_rank;
    public TextView txt_edulevel;
    public TextView txt_gpatype;
    RecyclerView rv_edulevel;
    RecyclerView rv_gpatypes;
    RecyclerView rv_scales;
    RelativeLayout rl_edu_level;
    RelativeLayout rl_gpa_type;
    FrameLayout rl_content;
    RelativeLayout rl_main;
    Button btn_submit;
    FloatingActionButton fab_add;
    EditText et_compcalculated;
    EditText et_counsellorcalculated;
    TextView txt_copy;
    TextView txt_counsellorsubmit;
    CardView cv_admin;
    /**
     * Lookup lists shared with the picker dialogs. Each load method clears and refills the same
     * list object, and each show method passes that object to its adapter, so a list stays empty
     * until its request has returned with status "true".
     */
    List<GPAEducationLevelDataDetail> levelDataDetailList = new ArrayList<>();
    List<GPAGradingScaleDataDetail> scaleDataDetailsList = new ArrayList<>();
    List<GPADegreeDataDetail> degreeDataDetailList = new ArrayList<>();
    List<InstituitionDataDetail> instituitionDataDetailList = new ArrayList<>();
    List<QualifiactionDataDetail> qualifiactionsDataDetailList = new ArrayList<>();
    List<GPATypeDataDetail> typeDataDetailsList = new ArrayList<>();
    /**
     * Holds only the loadTypes entries whose name equals "overall" ignoring case. showGPATypes
     * offers this list instead of the full one when the education level reads Diploma or Masters.
     */
    List<GPATypeDataDetail> typeoverallDataDetailsList = new ArrayList<>();

    /**
     * Filled from getData().getAdd() of the education level response and handed to the adapter in
     * showEducationLevel; showGPATypes and showGradingScales enqueue a fresh request that refills
     * it.
     */
    List<GPAEducationalLevelAddData> eduLevelList = new ArrayList<>();
    /**
     * Each show method builds a new Dialog and assigns it to its field, replacing the previous
     * one. showGradingScales, showInstiNames and showDatePicker dismiss degreesdialog first;
     * before showDegrees has run it is null, and the surrounding try/catch absorbs the
     * NullPointerException.
     */
    public Dialog eLevelDialog;
    public Dialog degreesdialog;
    public Dialog instiNamesdialog;
    public Dialog gradingScalesDialog;
    public Dialog gpatypeDialog;
    private SessionManagement mSession;

    /**
     * Shared by addGPA, submitGPACounsellor and getAllDegreeDetails. Each passes the current value
     * to Constant.showProgressBar and keeps the returned dialog, and its callbacks later dismiss
     * whatever this field holds at that time.
     */
    private Dialog mProgressDialog;
    /**
     * Comes from the "educationalids" argument. A non-empty value makes onCreateView load the
     * saved record and is sent as selected_gpa; an empty value means a new entry, and "0" is sent
     * instead.
     */
    String educationalids = "";
    /**
     * Taken from the "gpa_type" argument, and in this class only onCreateView assigns it.
     * getAllDegreeDetails and submitGPACounsellor branch on it, while addGPA branches on the text
     * of txt_gpatype.
     */
    String gpa_type = "";
    String edu_level = "";
    /**
     * The parent list fragment. onCreateView reads its usergroup field, and a successful submit
     * calls its loadStudentDegrees and sendChatMessage and changes the visibility of its static
     * rl_main and rl_content.
     */
    GPAFormFragment mfragment;
    /**
     * Record ids returned by getAllDegreeDetails. addGPA sends them under "ids" only when the
     * value is non-empty, and both submit callbacks reset the value to "" after a successful
     * response.
     */
    String ids="";
    /**
     * Index i holds the abbreviation for Calendar month i, counting from 0 for January. ondate
     * uses it to write the date text and monthIndex uses it to read the month back.
     */
    public static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * onCreateView and both submit paths read mSession and mfragment. Only this constructor sets
     * them; onCreateView finds them again for a fragment the system recreated.
     */
    public GPAFormAddFragment(SessionManagement mSession, GPAFormFragment gpaFormFragment) {
        mfragment = gpaFormFragment;
        this.mSession = mSession;
    }

    /**
     * This leaves mSession and mfragment null until onCreateView sets them.
     */
    public GPAFormAddFragment() {
    }

    /**
     * "view" read from the "type" argument, compared ignoring case, puts the form in read-only
     * mode.
     */
    String viewtype = "";
    /**
     * Label and card for the counsellor's GPA figures: the computed value, the counsellor's own
     * value, and the copy and submit actions.
     */
    TextView txt_Admin_text;
    /**
     * Inline error labels. The submit handler hides all twelve and then shows the label of each
     * field that is empty.
     */
    TextView error_edu_level;
    TextView error_gpa_type;
    TextView error_degree;
    TextView error_institution;
    TextView error_date;
    TextView error_gpa_scale;
    TextView error_gpa_average;
    TextView error_gpa_rank;
    TextView error_gpa_highest;
    TextView error_noofstudent;
    TextView error_gpa_kt;
    TextView error_gpa_remark;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every findViewById below and the later calls to disableFields rely on this layout
        // defining these ids; the click listeners are attached to these same references.
        View mView = inflater.inflate(R.layout.fragment_gpaform_add, container, false);
        // Covers a fragment the system recreated through the empty constructor (e.g. on rotation):
        // the session is made again, and the list is the GPAFormFragment the activity holds.
        if (mSession == null) {
            mSession = new SessionManagement(getActivity());
        }
        if (mfragment == null) {
            // Scans every fragment of the parent manager. If several GPAFormFragment instances are
            // present, the last one in the list is kept.
            for (Fragment fragment : getParentFragmentManager().getFragments()) {
                if (fragment instanceof GPAFormFragment) {
                    mfragment = (GPAFormFragment) fragment;
                }
            }
        }
        rl_edu_level = mView.findViewById(R.id.rl_select_edu_level);
        rl_gpa_type = mView.findViewById(R.id.rl_gpa_type);
        btn_submit = mView.findViewById(R.id.btn_submit);
        et_degree = mView.findViewById(R.id.et_degree);
        et_insti_name = mView.findViewById(R.id.et_insti_name);
        et_grad_date = mView.findViewById(R.id.et_gard_date);
        et_grad_scale = mView.findViewById(R.id.et_grad_scale);
        et_avg_perc = mView.findViewById(R.id.et_avg_perc);
        et_highest_score = mView.findViewById(R.id.et_highest_score);
        et_no_of_stud = mView.findViewById(R.id.et_no_of_stud);
        et_kt = mView.findViewById(R.id.et_kt);
        et_remarks = mView.findViewById(R.id.et_remarks);
        et_rank = mView.findViewById(R.id.et_rank);
        txt_edulevel = mView.findViewById(R.id.txt_edu_level);
        txt_gpatype = mView.findViewById(R.id.txt_gpatype);
        txt_Admin_text = mView.findViewById(R.id.txt_Admin_text);
        cv_admin = mView.findViewById(R.id.cv_admin);
        txt_copy = mView.findViewById(R.id.txt_copy);
        txt_counsellorsubmit = mView.findViewById(R.id.txt_counsellorsubmit);

        et_compcalculated = mView.findViewById(R.id.et_compcalculated);
        et_counsellorcalculated = mView.findViewById(R.id.et_counsellorcalculated);
        error_edu_level = mView.findViewById(R.id.error_edu_level);
        error_gpa_type = mView.findViewById(R.id.error_gpa_type);
        error_degree = mView.findViewById(R.id.error_degree);
        error_institution = mView.findViewById(R.id.error_institution);
        error_date = mView.findViewById(R.id.error_date);
        error_gpa_scale = mView.findViewById(R.id.error_gpa_scale);
        error_gpa_average = mView.findViewById(R.id.error_gpa_average);
        error_gpa_rank = mView.findViewById(R.id.error_gpa_rank);
        error_gpa_highest = mView.findViewById(R.id.error_gpa_highest);
        error_noofstudent = mView.findViewById(R.id.error_noofstudent);
        error_gpa_kt = mView.findViewById(R.id.error_gpa_kt);
        error_gpa_remark = mView.findViewById(R.id.error_gpa_remark);

        // Average field input is limited by a CustomRangeInputFilter built with the bounds 0.0 and
        // 100.0.
        et_avg_perc.setFilters(new InputFilter[]{new CustomRangeInputFilter(0.0, 100.0)});
        try {
            // Bundle.getString returns null for a key that is absent, so the four fields keep
            // their "" defaults only when no bundle was set at all. The displayed type and level
            // come straight from these arguments.
            Bundle bundle = getArguments();
            if (bundle != null) {
                educationalids = bundle.getString("educationalids");
                gpa_type = bundle.getString("gpa_type");
                edu_level = bundle.getString("edu_level");
                viewtype = bundle.getString("type");
                txt_gpatype.setText(gpa_type);
                txt_edulevel.setText(edu_level);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Decision table: user group "6", or any mode other than "view", hides the admin card and
        // locks the fields only in "view" mode. Otherwise the form is view-only, and the card
        // appears only when the session's counsellor id matches Constant.task_assigned_to.
        // Example: group "3", type "view", matching counsellor id gives locked fields with a
        // visible card.
        if (mfragment.usergroup.equalsIgnoreCase("6") || !viewtype.equalsIgnoreCase("view")) {
            if (viewtype.equalsIgnoreCase("view")) {
                disableFields();
            }
            txt_Admin_text.setVisibility(View.GONE);
            cv_admin.setVisibility(View.GONE);
        } else {
            disableFields();
            if (mSession.getCounsellorId().equalsIgnoreCase(Constant.task_assigned_to)) {
                txt_Admin_text.setVisibility(View.VISIBLE);
                cv_admin.setVisibility(View.VISIBLE);
            }
        }

        // Five independent asynchronous requests. Their callbacks may arrive in any order and
        // after the user opens a picker, which then lists whatever its list holds at that moment.
        loadEducationLevel();
        loadGradingScales();
        loadInstitutes();
        loadQualifiactions();
        loadTypes();

        // Clears any progress dialog still showing before getAllDegreeDetails may open a new one
        // through the same field.
        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
        // The empty-id branch hides the admin card even when the role check above made it visible,
        // because a new entry has no computed GPA or gpa_id to act on.
        if (!educationalids.equals("")) {
            getAllDegreeDetails(educationalids);
        } else {
            txt_Admin_text.setVisibility(View.GONE);
            cv_admin.setVisibility(View.GONE);
        }
        // Copies the computed GPA into the counsellor's field; for any user whose counsellor id
        // does not match Constant.task_assigned_to, a tap does nothing.
        txt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSession.getCounsellorId().equalsIgnoreCase(Constant.task_assigned_to))
                    et_counsellorcalculated.setText(et_compcalculated.getText().toString());
            }
        });
        // Sends the counsellor's figure with gpa_id, which only getAllDegreeDetails sets; before
        // that response arrives gpa_id is still "".
        txt_counsellorsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSession.getCounsellorId().equalsIgnoreCase(Constant.task_assigned_to))
                    submitGPACounsellor(et_counsellorcalculated.getText().toString(), gpa_id);
            }
        });


        rl_edu_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEducationLevel();
            }
        });
        rl_gpa_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGPATypes();
            }
        });
        // Each picker field opens its dialog on click and also on focus gain. The first tap on a
        // focusable EditText usually only takes focus without a click, so the focus listener
        // covers that tap.
        et_degree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDegrees();
            }
        });
        et_degree.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showDegrees();
                }
            }
        });
        et_insti_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInstiNames();
            }
        });
        et_insti_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showInstiNames();
                }
            }
        });
        // The date field reacts the same way, with a click or a gain of focus opening the date
        // picker.
        et_grad_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        et_grad_date.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showDatePicker();
                }
            }
        });
        // Both paths pass the current scale text to showGradingScales.
        et_grad_scale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGradingScales(et_grad_scale.getText().toString());
            }
        });
        et_grad_scale.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showGradingScales(et_grad_scale.getText().toString());
                }
            }
        });
        // Validation runs every check without stopping early, so a single tap marks every empty
        // field at once rather than only the first.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Boolean cancel = false;

                // Hiding all labels first clears a label whose field has been filled since the
                // last attempt.
                error_edu_level.setVisibility(View.GONE);
                error_gpa_type.setVisibility(View.GONE);
                error_degree.setVisibility(View.GONE);
                error_institution.setVisibility(View.GONE);
                error_date.setVisibility(View.GONE);
                error_gpa_scale.setVisibility(View.GONE);
                error_gpa_average.setVisibility(View.GONE);
                error_gpa_rank.setVisibility(View.GONE);
                error_gpa_highest.setVisibility(View.GONE);
                error_noofstudent.setVisibility(View.GONE);
                error_gpa_kt.setVisibility(View.GONE);
                error_gpa_remark.setVisibility(View.GONE);

                // Each check looks at the displayed text only. A value set by a picker or by
                // getAllDegreeDetails counts the same as typed input.
                if (TextUtils.isEmpty(txt_edulevel.getText().toString())) {
                    cancel = true;
                    error_edu_level.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(txt_gpatype.getText().toString())) {
                    cancel = true;
                    error_gpa_type.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(et_degree.getText().toString())) {
                    error_degree.setVisibility(View.VISIBLE);
                    cancel = true;
                }
                if (TextUtils.isEmpty(et_insti_name.getText().toString())) {
                    cancel = true;
                    error_institution.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(et_grad_date.getText().toString())) {
                    cancel = true;
                    error_date.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(et_grad_scale.getText().toString())) {
                    cancel = true;
                    error_gpa_scale.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(et_avg_perc.getText().toString())) {
                    cancel = true;
                    error_gpa_average.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(et_rank.getText().toString())) {
                    cancel = true;
                    error_gpa_rank.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(et_highest_score.getText().toString())) {
                    cancel = true;
                    error_gpa_highest.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(et_no_of_stud.getText().toString())) {
                    cancel = true;
                    error_noofstudent.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(et_kt.getText().toString())) {
                    cancel = true;
                    error_gpa_kt.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(et_remarks.getText().toString())) {
                    cancel = true;
                    error_gpa_remark.setVisibility(View.VISIBLE);
                }

                // Only user group "6" or the assigned counsellor reach addGPA; for any other user
                // a valid form sends nothing. The group is read from the session here, not from
                // mfragment.usergroup as in onCreateView.
                if (!cancel) {
                    // Student branch: gathers each field as shown and posts the whole record
                    // through addGPA.
                    if (mSession.getUserGroup().equalsIgnoreCase("6")) {
                        String gpa ;
                        String selected_edu_Level = txt_edulevel.getText().toString();
                        String gpatype = txt_gpatype.getText().toString();
                        String degree = et_degree.getText().toString();
                        String inst_name = et_insti_name.getText().toString();
                        String gard_date = et_grad_date.getText().toString();
                        // Drops the three characters "0 -" that getAllDegreeDetails puts in front
                        // of the scale and trims the space after them, so "0 - 10" becomes "10".
                        // This expects the field to carry that prefix. Text shorter than three
                        // characters throws StringIndexOutOfBoundsException inside the click
                        // handler.
                        String grad_scale = et_grad_scale.getText().toString().substring(3).trim();
                        String avg_per = et_avg_perc.getText().toString();
                        String rank = et_rank.getText().toString();
                        String highest_score = et_highest_score.getText().toString();
                        String no_of_stud = et_no_of_stud.getText().toString();
                        String kt = et_kt.getText().toString();
                        String remarks = et_remarks.getText().toString();
                        Constant.log(TAG, "Grading Scale:- " + grad_scale);

                        // An existing record sends its educational id as selected_gpa, and a new
                        // one sends "0".
                        if(!educationalids.equals(""))
                        {
                            gpa = educationalids;
                        }
                        else
                        {
                            gpa = "0";
                        }
                        // ids is "" unless getAllDegreeDetails returned record ids, and in that
                        // case addGPA leaves the "ids" key out of the map.
                        addGPA(ids,selected_edu_Level, gpa, degree, inst_name, gard_date, grad_scale, avg_per, rank, highest_score, no_of_stud, kt, remarks, gpatype);

                    } else if (mSession.getCounsellorId().equalsIgnoreCase(Constant.task_assigned_to)) {
                        // Counsellor branch: builds and posts the same record as the student
                        // branch, with identical field handling.
                        String gpa ;
                        String selected_edu_Level = txt_edulevel.getText().toString();
                        String gpatype = txt_gpatype.getText().toString();
                        String degree = et_degree.getText().toString();
                        String inst_name = et_insti_name.getText().toString();
                        String gard_date = et_grad_date.getText().toString();
                        // Same prefix strip as the student branch: "0 - 10" becomes "10". Text
                        // shorter than three characters throws here.
                        String grad_scale = et_grad_scale.getText().toString().substring(3).trim();
                        String avg_per = et_avg_perc.getText().toString();
                        String rank = et_rank.getText().toString();
                        String highest_score = et_highest_score.getText().toString();
                        String no_of_stud = et_no_of_stud.getText().toString();
                        String kt = et_kt.getText().toString();
                        String remarks = et_remarks.getText().toString();
                        Constant.log(TAG, "Grading Scale:- " + grad_scale);
                        if(!educationalids.equals(""))
                        {
                            gpa = educationalids;
                        }
                        else
                        {
                            gpa = "0";
                        }
                        addGPA(ids,selected_edu_Level, gpa, degree, inst_name, gard_date, grad_scale, avg_per, rank, highest_score, no_of_stud, kt, remarks, gpatype);

                    }
                }
            }
        });
        return mView;
    }

    /**
     * Checks the same twelve fields in the same order as the submit handler, but stops at the
     * first empty one and reports it in a short Toast instead of an inline label. Returns true
     * only when all twelve are non-empty.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(txt_edulevel.getText().toString())) {
            Toast.makeText(getActivity(), "Please Select Educational Level", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(txt_gpatype.getText().toString())) {
            Toast.makeText(getActivity(), "Please Select GPA Type", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(et_degree.getText().toString())) {
            Toast.makeText(getActivity(), "Please Select Degree", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(et_insti_name.getText().toString())) {
            Toast.makeText(getActivity(), "Please Select Institute Name", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(et_grad_date.getText().toString())) {
            Toast.makeText(getActivity(), "Please Select Graduation Date", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(et_grad_scale.getText().toString())) {
            Toast.makeText(getActivity(), "Please Select Your Graduation Scale", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(et_avg_perc.getText().toString())) {
            Toast.makeText(getActivity(), "Please enter Average %", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(et_rank.getText().toString())) {
            Toast.makeText(getActivity(), "Please enter Ranl", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(et_highest_score.getText().toString())) {
            Toast.makeText(getActivity(), "Please enter Highest Score", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(et_no_of_stud.getText().toString())) {
            Toast.makeText(getActivity(), "Please enter No of Students", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(et_kt.getText().toString())) {
            Toast.makeText(getActivity(), "Please enter Backlogs", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(et_remarks.getText().toString())) {
            Toast.makeText(getActivity(), "Please enter Remarks", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Opens a list dialog of education levels built on the dialog_finance_currency layout. The
     * adapter receives eduLevelList as it stands and this fragment as its third argument.
     */
    public void showEducationLevel() {
        eLevelDialog = new Dialog(getActivity());
        eLevelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        eLevelDialog.setContentView(R.layout.dialog_finance_currency);
        eLevelDialog.setCancelable(true);
        Window window = eLevelDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gravity.TOP with x and y set to 500 shifts the window from its gravity position by those
        // offsets, measured in pixels.
        eLevelDialog.getWindow().getAttributes().gravity = Gravity.TOP;
        int x = 500;
        int y = 500;
        eLevelDialog.getWindow().getAttributes().x = x;
        eLevelDialog.getWindow().getAttributes().y = y;

        eLevelDialog.show();
        RecyclerView rv_list = eLevelDialog.findViewById(R.id.rv_decision);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // The adapter shares the field list itself, not a copy, so a later refill by
        // loadEducationLevel changes the data behind an open dialog without notifying the adapter.
        GPAEducationLevelAdapter adapter = new GPAEducationLevelAdapter(getActivity(), eduLevelList, this);
        rv_list.setAdapter(adapter);
        rv_list.invalidate();

    }


    /**
     * Opens the GPA type list in a dialog on the same layout as the education level picker.
     */
    public void showGPATypes() {
        // Enqueues a fresh education level request; its result refills eduLevelList when it
        // arrives and does not change the type list shown here.
        loadEducationLevel();
        gpatypeDialog = new Dialog(getActivity());
        gpatypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gpatypeDialog.setContentView(R.layout.dialog_finance_currency);
        gpatypeDialog.setCancelable(true);
        gpatypeDialog.show();
        Window window = gpatypeDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Constant.log(TAG, "typeDataDetailsList size " + typeDataDetailsList.size());
        RecyclerView rv_list = (RecyclerView) gpatypeDialog.findViewById(R.id.rv_decision);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        GPATypeAdapter adapter;
        // The choice depends on the level text shown right now. Example: a level of "masters"
        // matches ignoring case, so the dialog lists only the "overall" entries; "Bachelors" would
        // list every type.
        if (txt_edulevel.getText().toString().equalsIgnoreCase("Diploma") || txt_edulevel.getText().toString().equalsIgnoreCase("Masters")) {
            adapter = new GPATypeAdapter(getActivity(), typeoverallDataDetailsList, this);
            rv_list.setAdapter(adapter);
            rv_list.invalidate();
        } else {
            adapter = new GPATypeAdapter(getActivity(), typeDataDetailsList, this);
            rv_list.setAdapter(adapter);
            rv_list.invalidate();
        }


    }

    /**
     * Opens the grading scale list and closes the degree dialog first, in case it is still open.
     */
    public void showGradingScales(String s) {
        try {
            if (degreesdialog.isShowing()) {
                degreesdialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Refills eduLevelList in the background; the scale list comes from scaleDataDetailsList,
        // loaded once in onCreateView.
        loadEducationLevel();
        gradingScalesDialog = new Dialog(getActivity());
        gradingScalesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gradingScalesDialog.setContentView(R.layout.dialog_gpa_gradscale);
        gradingScalesDialog.setCancelable(true);
        Window window = gradingScalesDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gradingScalesDialog.show();
        EditText et_grad = gradingScalesDialog.findViewById(R.id.et_gscale);
        RecyclerView rv_scales = (RecyclerView) gradingScalesDialog.findViewById(R.id.rv_scales);
        rv_scales.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The dialog layout has a free-entry scale field; hiding it leaves the list as the only
        // way to pick a scale.
        et_grad.setVisibility(View.GONE);
        rv_scales.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        GPAGradingScaleAdapter adapter = new GPAGradingScaleAdapter(getActivity(), scaleDataDetailsList, this);
        rv_scales.setAdapter(adapter);
        rv_scales.invalidate();


    }


    /**
     * Full-screen themed dialog with a search box over the qualification list, built on the
     * dialog_interview_filter layout.
     */
    public void showDegrees() {
        degreesdialog = new Dialog(getActivity(), R.style.AppTheme);
        degreesdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        degreesdialog.setCancelable(true);
        degreesdialog.setContentView(R.layout.dialog_interview_filter);
        degreesdialog.show();
        Window window = degreesdialog.getWindow();
        // MATCH_PARENT is applied after show(), once the dialog has a window to lay out, and the
        // theme color fills the background.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        ImageView img_back = (ImageView) degreesdialog.findViewById(R.id.img_back);
        ImageView img_cut = (ImageView) degreesdialog.findViewById(R.id.img_cut);
        EditText et_search = (EditText) degreesdialog.findViewById(R.id.et_search);
        et_search.setHint("Enter Course");
        RecyclerView rv_deg = (RecyclerView) degreesdialog.findViewById(R.id.rv_venues);
        rv_deg.setLayoutManager(new LinearLayoutManager(getActivity()));

        Constant.log(TAG, "eduLevelList size " + eduLevelList.size());
        // The adapter starts with the full qualification list; the text watcher below swaps in a
        // new adapter on every change.
        GPAQualificationAdapter qualificationAdapter = new GPAQualificationAdapter(getActivity(), qualifiactionsDataDetailList, this);
        rv_deg.setAdapter(qualificationAdapter);
        rv_deg.invalidate();

        // Filters on each text change by rebuilding the adapter. Empty text restores the full
        // list; otherwise names are kept whose lowercase form contains the lowercase query.
        // Example: "eng" keeps "Engineering" and "B.Eng".
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checking for length 0 lets clearing the box, including through img_cut, bring
                // back the complete list.
                if (s.toString().length() == 0) {
                    GPAQualificationAdapter fullAdapter = new GPAQualificationAdapter(getActivity(), qualifiactionsDataDetailList, GPAFormAddFragment.this);

                    rv_deg.setAdapter(fullAdapter);
                    rv_deg.invalidate();
                } else {
                    // A fresh list is built each time, so filtering never changes the shared
                    // qualification list.
                    List<QualifiactionDataDetail> textlength = new ArrayList<>();

                    for (QualifiactionDataDetail s1 : qualifiactionsDataDetailList) {
                        if (s1.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                            textlength.add(s1);
                        }
                    }
                    GPAQualificationAdapter eduLevelAdapter = new GPAQualificationAdapter(getActivity(), textlength, GPAFormAddFragment.this);
                    rv_deg.setAdapter(eduLevelAdapter);
                    rv_deg.invalidate();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Back arrow closes only this dialog; the selected value, if any, has been written
        // already.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degreesdialog.dismiss();
            }
        });

        // Clearing the search text fires the watcher with empty text, which reinstalls the full
        // list.
        img_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
            }
        });

        // Returns false for every key, so each event continues to the dialog's default handling,
        // and setCancelable(true) still lets Back close it.
        degreesdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    if (degreesdialog.isShowing()) {
                        degreesdialog.dismiss();
                    }
                }

                return false;
            }
        });
    }

    /**
     * Works like showDegrees but over the institution list, with its own dialog field. It closes
     * the degree dialog first.
     */
    public void showInstiNames() {
        try {
            if (degreesdialog.isShowing()) {
                degreesdialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the same full-screen layout and theme as the degree picker; only the hint and the
        // list contents differ.
        instiNamesdialog = new Dialog(getActivity(), R.style.AppTheme);
        instiNamesdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        instiNamesdialog.setCancelable(true);
        instiNamesdialog.setContentView(R.layout.dialog_interview_filter);
        Window window = instiNamesdialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        instiNamesdialog.show();
        ImageView img_back = (ImageView) instiNamesdialog.findViewById(R.id.img_back);
        ImageView img_cut = (ImageView) instiNamesdialog.findViewById(R.id.img_cut);
        EditText et_search = (EditText) instiNamesdialog.findViewById(R.id.et_search);
        et_search.setHint("Enter University name");
        RecyclerView rv_insti = (RecyclerView) instiNamesdialog.findViewById(R.id.rv_venues);
        rv_insti.setLayoutManager(new LinearLayoutManager(getActivity()));
        Constant.log(TAG, "universitiesDataDetailList size " + instituitionDataDetailList.size());
        GPAInstituitionAdapter instituitionAdapter = new GPAInstituitionAdapter(getActivity(), instituitionDataDetailList, this);
        rv_insti.setAdapter(instituitionAdapter);
        rv_insti.invalidate();

        // Same filter as the degree search: the full list for empty text, otherwise a
        // case-insensitive substring match on getName, rebuilt into a new adapter on each change.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 0) {
                    GPAInstituitionAdapter fullAdapter = new GPAInstituitionAdapter(getActivity(), instituitionDataDetailList, GPAFormAddFragment.this);

                    rv_insti.setAdapter(fullAdapter);
                    rv_insti.invalidate();
                } else {
                    List<InstituitionDataDetail> textlength = new ArrayList<>();

                    for (InstituitionDataDetail s1 : instituitionDataDetailList) {
                        if (s1.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                            textlength.add(s1);
                        }
                    }
                    GPAInstituitionAdapter eduLevelAdapter = new GPAInstituitionAdapter(getActivity(), textlength, GPAFormAddFragment.this);
                    rv_insti.setAdapter(eduLevelAdapter);
                    rv_insti.invalidate();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instiNamesdialog.dismiss();
            }
        });

        img_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
            }
        });

        instiNamesdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    if (instiNamesdialog.isShowing()) {
                        instiNamesdialog.dismiss();
                    }
                }

                return false;
            }
        });
    }

    /**
     * Writes the picked date as "dd Mon yyyy" with a zero-padded day. Example: day 5 and
     * monthOfYear 2 give "05 Mar " followed by the four-digit year. showDatePicker reads these
     * fixed positions back: day at 0–1, month at 3–5, year at 7–10.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {

            // Days 1 to 9 get a leading "0" so the day always takes two characters and the month
            // and year stay at fixed offsets.
            if (dayOfMonth < 10) {
                et_grad_date.setText("0" + dayOfMonth + " " + MONTHS[monthOfYear] + " " + year);
            } else {
                et_grad_date.setText(dayOfMonth + " " + MONTHS[monthOfYear] + " " + year);
            }

        }
    };

    /**
     * Finds the position of an abbreviation in MONTHS by exact, case-sensitive match, so "Mar"
     * gives 2 and "MAR" or "March" throws IllegalArgumentException. showDatePicker catches that
     * exception.
     */
    private static int monthIndex(String name) {
        int index = Arrays.asList(MONTHS).indexOf(name);
        if (index < 0) throw new IllegalArgumentException(name);
        return index;
    }

    /**
     * Builds the picker's arguments: "year", "month" and "day" start at today's values, then
     * "setmonth", "setyear" and "day" are read back from the date text if it exists. Each read has
     * its own try, so one unreadable part falls back without affecting the others.
     */
    private void showDatePicker() {
        try {
            if (degreesdialog.isShowing()) {
                degreesdialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DatePickerFragment date = new DatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        final Calendar calender = Calendar.getInstance();
        // "day" is put with today's value before the parse below; if parsing the text fails, the
        // catch adds nothing and today's day stays.
        Bundle args = new Bundle();

        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        try {
            // Text written by ondate always parses. Text filled from the server by
            // getAllDegreeDetails parses only if it follows the same "dd Mon yyyy" layout.
            if (!TextUtils.isEmpty(et_grad_date.getText().toString())) {

                // Characters 3 to 5 hold the month; "05 Mar ..." yields "Mar", which gives index
                // 2.
                args.putInt("setmonth", monthIndex(et_grad_date.getText().toString().substring(3, 6)));
            } else {

                args.putInt("setmonth", calender.get(Calendar.MONTH));
            }

        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setmonth", calender.get(Calendar.MONTH));
        }
        try {
            if (!TextUtils.isEmpty(et_grad_date.getText().toString())) {
                // Characters 7 to 10 hold the year. Text shorter than 11 characters throws here
                // and falls back to the current year.
                args.putInt("setyear", Integer.parseInt(et_grad_date.getText().toString().substring(7, 11)));
            } else {
                args.putInt("setyear", calender.get(Calendar.YEAR));

            }

        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calender.get(Calendar.YEAR));
        }
        try {
            if (!TextUtils.isEmpty(et_grad_date.getText().toString())) {
                // The first two characters hold the day; "05" parses to 5.
                args.putInt("day", Integer.parseInt(et_grad_date.getText().toString().substring(0, 2)));

            } else {

                args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Title for the picker, read by DatePickerFragment together with the keys above.
        args.putString("title", "Graduation Date");
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(ondate);
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Loads education levels for the session student. The other four load methods follow the same
     * pattern: on HTTP 200 with status "true", the shared list is cleared and refilled in place.
     * Any other code, status or failure leaves the old contents, and an exception inside the
     * callback, such as a null body, is printed and swallowed.
     */
    public void loadEducationLevel() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            // Token and student id both come from SessionManagement, so mSession must be set
            // before any load method runs.
            Call<GPAEducationalLevelMSGData> call = apiInterface.loadGPAEducationalLevel(mSession.getTokenId(), mSession.getStudentId());
            call.enqueue(new Callback<GPAEducationalLevelMSGData>() {
                @Override
                public void onResponse(Call<GPAEducationalLevelMSGData> call, Response<GPAEducationalLevelMSGData> response) {
                    // Retrofit calls these callbacks on the main thread on Android, so the list
                    // changes here do not race with the UI reading them.
                    if (response.code() == 200) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("true")) {

                                // Clearing and refilling keeps the same list object that open
                                // adapters hold, instead of replacing the field with a new list.
                                eduLevelList.clear();
                                eduLevelList.addAll(response.body().getData().getAdd());

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                // A network failure is logged only; the list keeps whatever the last successful
                // call put there.
                @Override
                public void onFailure(Call<GPAEducationalLevelMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the grading scales with the token alone and stores them for showGradingScales.
     */
    public void loadGradingScales() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<GPAGradingScaleMSGData> call = apiInterface.loadGradingScales(mSession.getTokenId());
            call.enqueue(new Callback<GPAGradingScaleMSGData>() {
                @Override
                public void onResponse(Call<GPAGradingScaleMSGData> call, Response<GPAGradingScaleMSGData> response) {
                    if (response.code() == 200) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("true")) {

                                scaleDataDetailsList.clear();
                                scaleDataDetailsList.addAll(response.body().getData());

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<GPAGradingScaleMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches institutions, sending the fixed string "6" with the token, and stores them for
     * showInstiNames.
     */
    public void loadInstitutes() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            // Unlike the education level and type requests, this call sends no student id.
            Call<InstitutionMSGData> call = apiInterface.getInstitution(mSession.getTokenId(), "6");
            call.enqueue(new Callback<InstitutionMSGData>() {
                @Override
                public void onResponse(Call<InstitutionMSGData> call, Response<InstitutionMSGData> response) {
                    if (response.code() == 200) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("true")) {

                                instituitionDataDetailList.clear();
                                instituitionDataDetailList.addAll(response.body().getData());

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
     * Fetches qualifications, which showDegrees lists and searches.
     */
    public void loadQualifiactions() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<QualificationMSGData> call = apiInterface.getQualification(mSession.getTokenId());
            call.enqueue(new Callback<QualificationMSGData>() {
                @Override
                public void onResponse(Call<QualificationMSGData> call, Response<QualificationMSGData> response) {
                    if (response.code() == 200) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("true")) {


                                // Logs the size of the response before the list changes, so the
                                // log shows what the server sent.
                                Constant.log(TAG, "qualifiactionsDataDetailList size " + response.body().getData().size());

                                qualifiactionsDataDetailList.clear();
                                qualifiactionsDataDetailList.addAll(response.body().getData());

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<QualificationMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the GPA types for the student and fills two lists: every type, and the "overall"
     * subset that showGPATypes uses for Diploma and Masters.
     */
    public void loadTypes() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<GPATypeMSGData> call = apiInterface.loadGpaTypes(mSession.getTokenId(), mSession.getStudentId());
            call.enqueue(new Callback<GPATypeMSGData>() {
                @Override
                public void onResponse(Call<GPATypeMSGData> call, Response<GPATypeMSGData> response) {
                    if (response.code() == 200) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("true")) {

                                // The full list receives every type in server order.
                                typeDataDetailsList.clear();
                                typeDataDetailsList.addAll(response.body().getData());

                                // Cleared on its own so that a repeated call does not leave
                                // duplicate "overall" entries.
                                typeoverallDataDetailsList.clear();
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    if (response.body().getData().get(i).getName().equalsIgnoreCase("overall"))
                                        typeoverallDataDetailsList.add(response.body().getData().get(i));

                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<GPATypeMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one GPA record as a form map. Common keys are always present, while the six score keys
     * depend on the gpatype text, so one call writes one set of scores. A gpatype matching none of
     * the three cases sends no score keys at all.
     */
    public void addGPA(String ids,String educationallevel, String selectedgpa, String degree, String insti_name, String gard_date, String grad_scale, String avg_per, String rank, String highest_score, String no_of_stud, String kt, String remarks, String gpatype) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("student_id", mSession.getStudentId());
            map.put("gpa_selected_educational_level", educationallevel);
            map.put("selected_gpa", selectedgpa);
            map.put("gpa_selected_course", degree);
            map.put("gpa_selected_institute", insti_name);
            map.put("gpa_month_year_of_graduation", gard_date);
            map.put("grading_scale", grad_scale);
            // Example: gpatype "Sr/Jr 1" with average "78" sends gpa_sr_average_score=78; "Sr/Jr
            // 2" would send the same value under gpa_sr_average_score_1.
            if (gpatype.equalsIgnoreCase("sr/jr 1") || gpatype.equalsIgnoreCase("sr/jr1")) {
                map.put("gpa_sr_average_score", avg_per);
                map.put("gpa_sr_rank", rank);
                map.put("gpa_sr_highest_score", highest_score);
                map.put("gpa_sr_no_students", no_of_stud);
                map.put("gpa_sr_kts", kt);
                map.put("gpa_sr_remarks", remarks);
            }
            // Second junior/senior set: the same six values under keys ending in "_1".
            if (gpatype.equalsIgnoreCase("sr/jr 2") || gpatype.equalsIgnoreCase("sr/jr2")) {
                map.put("gpa_sr_average_score_1", avg_per);
                map.put("gpa_sr_rank_1", rank);
                map.put("gpa_sr_highest_score_1", highest_score);
                map.put("gpa_sr_no_students_1", no_of_stud);
                map.put("gpa_sr_kts_1", kt);
                map.put("gpa_sr_remarks_1", remarks);
            }
            // Overall set: the six values under gpa_overall_* keys.
            if (gpatype.equalsIgnoreCase("overall")) {
                map.put("gpa_overall_avg_score", avg_per);
                map.put("gpa_overall_rank", rank);
                map.put("gpa_overall_highest_score", highest_score);
                map.put("gpa_overall_no_students", no_of_stud);
                map.put("gpa_overall_kts", kt);
                map.put("gpa_overall_remarks", remarks);
            }
            // The key is sent only when getAllDegreeDetails supplied record ids; a new record's
            // map has no "ids" entry.
            if (!ids.equals("")) {
                map.put("ids", ids);
            }
            // Logs every key/value pair; HashMap iteration order is not the insertion order.
            for (String key : map.keySet()) {
                String value = map.get(key);
                Constant.log(TAG, TAG + "-------" + key + " " + value);
            }
            // Shown only after the map is complete, so an exception while building it leaves no
            // progress dialog open.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<MSGStatuData> call = apiInterface.addGPA(mSession.getTokenId(), map);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    // Only HTTP 200 goes on to read the body. A status other than "true" just
                    // closes the progress dialog and keeps the form open with no message.
                    if (response.code() == 200) {
                        try {
                            mProgressDialog.dismiss();
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                // Cleared before the parent reloads, so a later submit from this
                                // instance would not carry ids from the record just sent.
                                GPAFormAddFragment.this.ids = "";
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                mfragment.loadStudentDegrees();
                                mfragment.sendChatMessage(response.body().getMessage());
                                // The parent's static containers are switched back, showing the
                                // list and hiding the form host, before this fragment is popped.
                                GPAFormFragment.rl_main.setVisibility(View.VISIBLE);
                                GPAFormFragment.rl_content.setVisibility(View.INVISIBLE);
                                // Removes this fragment synchronously. Any statement after this
                                // line would run with the fragment already off the back stack.
                                getActivity().getSupportFragmentManager().popBackStackImmediate();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            mProgressDialog.dismiss();
                        }

                    } else {
                        // Any non-200 code closes the progress dialog and nothing else, with no
                        // message to the user.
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
     * Posts only the counsellor's GPA figure with gpa_id. The key depends on gpa_type from the
     * arguments: "srjr1", "srjr2" or "overall". Any other type sends just student_id and gpa_id.
     */
    public void submitGPACounsellor(String counsellorcalculated, String gpa_id) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("student_id", mSession.getStudentId());
            map.put("gpa_id", gpa_id);
            // Both spellings, with and without the space, are accepted, matching the type names
            // handled in addGPA and getAllDegreeDetails.
            if (gpa_type.equalsIgnoreCase("sr/jr 1") || gpa_type.equalsIgnoreCase("sr/jr1")) {

                map.put("srjr1", counsellorcalculated);
            }
            if (gpa_type.equalsIgnoreCase("sr/jr 2") || gpa_type.equalsIgnoreCase("sr/jr2")) {

                map.put("srjr2", counsellorcalculated);
            }
            if (gpa_type.equalsIgnoreCase("overall")) {

                map.put("overall", counsellorcalculated);
            }

            for (String key : map.keySet()) {
                String value = map.get(key);
                Constant.log(TAG, TAG + "-------" + key + " " + value);
            }
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<MSGStatuData> call = apiInterface.submitGPA(mSession.getTokenId(), map);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    if (response.code() == 200) {
                        try {
                            mProgressDialog.dismiss();
                            // On success it follows the addGPA sequence, except that the chat
                            // message is sent before the parent reloads its degrees.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                ids = "";
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                mfragment.sendChatMessage(response.body().getMessage());
                                mfragment.loadStudentDegrees();
                                GPAFormFragment.rl_main.setVisibility(View.VISIBLE);
                                GPAFormFragment.rl_content.setVisibility(View.INVISIBLE);
                                getActivity().getSupportFragmentManager().popBackStackImmediate();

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
     * Set from the record that getAllDegreeDetails returns and sent by submitGPACounsellor; it
     * stays "" until that response arrives.
     */
    String gpa_id = "";

    /**
     * Loads the saved record for one educational id and fills the form. Each field sits in its own
     * try, so a failure reading one value, such as a null data object, leaves the others to be
     * filled. Score fields come from the set that matches gpa_type, and ids is set last.
     */
    public void getAllDegreeDetails(String educationalId) {
        try {
            Constant.log(TAG, "id-->" + educationalId);
            Constant.log(TAG, "gpa type-->" + gpa_type);
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<GPAUserDegreeMsgData> call = apiInterface.getAllDegreeDetail(mSession.getTokenId(), mSession.getStudentId(), educationalId);
            call.enqueue(new Callback<GPAUserDegreeMsgData>() {
                @Override
                public void onResponse(Call<GPAUserDegreeMsgData> call, Response<GPAUserDegreeMsgData> response) {
                    if (response.code() == 200) {
                        try {

                            // The progress dialog is hidden before the body is read, so it closes
                            // whatever the status turns out to be.
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {

                                // Course, institute and date are copied as the server sent them;
                                // date text in another layout later makes showDatePicker fall back
                                // to today.
                                try {

                                    et_degree.setText(response.body().getData().getGpa_selected_course());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {

                                    et_insti_name.setText(response.body().getData().getGpa_selected_institute());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {

                                    et_grad_date.setText(response.body().getData().getGpa_month_year_of_graduation());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {

                                    // The "0 - " prefix is the one the submit handler strips with
                                    // substring(3).trim(). Example: a scale "10" is shown as "0 -
                                    // 10" and posted back as "10".
                                    et_grad_scale.setText("0 - " + response.body().getData().getGrading_scale());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {

                                    // Recorded for the counsellor submit path.
                                    gpa_id = response.body().getData().getGpa_id();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Each score set is tested on its own; the type strings differ, so
                                // at most one of the three sets fills the six score fields.
                                if (gpa_type.equalsIgnoreCase("sr/jr 1") || gpa_type.equalsIgnoreCase("sr/jr1")) {
                                    try {

                                        et_avg_perc.setText(response.body().getData().getGpa_sr_average_score());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {

                                        et_rank.setText(response.body().getData().getGpa_sr_rank());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {

                                        et_highest_score.setText(response.body().getData().getGpa_sr_highest_score());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {

                                        et_no_of_stud.setText(response.body().getData().getGpa_sr_no_students());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {

                                        et_kt.setText(response.body().getData().getGpa_sr_kts());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {

                                        et_remarks.setText(response.body().getData().getGpa_sr_remarks());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } if (gpa_type.equalsIgnoreCase("sr/jr 2") || gpa_type.equalsIgnoreCase("sr/jr2")) {
                                    try {

                                        et_avg_perc.setText(response.body().getData().getGpa_sr_average_score_1());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {

                                        et_rank.setText(response.body().getData().getGpa_sr_rank_1());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {

                                        et_highest_score.setText(response.body().getData().getGpa_sr_highest_score_1());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {

                                        et_no_of_stud.setText(response.body().getData().getGpa_sr_no_students_1());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {

                                        et_kt.setText(response.body().getData().getGpa_sr_kts_1());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {

                                        et_remarks.setText(response.body().getData().getGpa_sr_remarks_1());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Overall scores come from the gpa_overall_* getters, the
                                // counterparts of the keys addGPA posts.
                                if (gpa_type.equalsIgnoreCase("overall")) {
                                    try {

                                        et_avg_perc.setText(response.body().getData().getGpa_overall_avg_score());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {

                                        et_rank.setText(response.body().getData().getGpa_overall_rank());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {

                                        et_highest_score.setText(response.body().getData().getGpa_overall_highest_score());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {

                                        et_no_of_stud.setText(response.body().getData().getGpa_overall_no_students());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {

                                        et_kt.setText(response.body().getData().getGpa_overall_kts());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {

                                        et_remarks.setText(response.body().getData().getGpa_overall_remarks());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The computed GPA is chosen from the displayed type text, and any
                                // type other than the Sr/Jr 1 and Sr/Jr 2 spellings falls through
                                // to the overall value. Example: "Overall" or an empty text both
                                // show getOverall().
                                try {
                                    if (txt_gpatype.getText().toString().equalsIgnoreCase("Sr/Jr1") ||
                                            txt_gpatype.getText().toString().equalsIgnoreCase("Sr/Jr 1")) {
                                        et_compcalculated.setText(response.body().getData().getFinalgparange().getSrjr1());
                                    } else if (txt_gpatype.getText().toString().equalsIgnoreCase("Sr/Jr2") ||
                                            txt_gpatype.getText().toString().equalsIgnoreCase("Sr/Jr 2")) {
                                        et_compcalculated.setText(response.body().getData().getFinalgparange().getSrjr2());
                                    } else
                                        et_compcalculated.setText(response.body().getData().getFinalgparange().getOverall());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {

                                    // The counsellor's saved figure fills the field that txt_copy
                                    // overwrites and txt_counsellorsubmit sends.
                                    et_counsellorcalculated.setText(response.body().getData().getCounsellor_calculated());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Outside any per-field try: if data is null, this throws into the
                                // outer catch, which hides the progress dialog again and leaves
                                // ids unchanged.
                                ids=response.body().getData().getIds();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }


                    } else {
                        // Any non-200 code hides the progress dialog and leaves the form empty.
                        Constant.hideProgressBar(mProgressDialog);
                    }
                }

                @Override
                public void onFailure(Call<GPAUserDegreeMsgData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // selectedPosition is static on the adapter class and outlives this fragment, so resetting
        // it to -1 keeps the next form instance from inheriting this one's value.
        GPAEducationLevelAdapter.selectedPosition = -1;
    }

    /**
     * Locks the form for view mode: hides submit and makes each input and both selector rows
     * neither focusable nor enabled. Removing focusability matters because the pickers also open
     * on focus gain. The counsellor field, txt_copy and txt_counsellorsubmit are not touched, so
     * the admin card still works in view mode.
     */
    public void disableFields() {
        btn_submit.setVisibility(View.GONE);
        et_degree.setFocusable(false);
        et_degree.setFocusableInTouchMode(false);

        et_degree.setEnabled(false);
        et_insti_name.setFocusable(false);
        et_insti_name.setFocusableInTouchMode(false);

        et_insti_name.setEnabled(false);
        et_grad_date.setFocusable(false);
        et_grad_date.setFocusableInTouchMode(false);

        et_grad_date.setEnabled(false);
        et_grad_scale.setFocusable(false);
        et_grad_scale.setFocusableInTouchMode(false);

        et_grad_scale.setEnabled(false);
        et_avg_perc.setFocusable(false);
        et_avg_perc.setFocusableInTouchMode(false);

        et_avg_perc.setEnabled(false);
        et_highest_score.setFocusable(false);
        et_highest_score.setFocusableInTouchMode(false);

        et_highest_score.setEnabled(false);
        et_no_of_stud.setFocusable(false);
        et_no_of_stud.setFocusableInTouchMode(false);

        et_no_of_stud.setEnabled(false);
        et_kt.setFocusable(false);
        et_kt.setFocusableInTouchMode(false);

        et_kt.setEnabled(false);
        et_remarks.setFocusable(false);
        et_remarks.setFocusableInTouchMode(false);

        et_remarks.setEnabled(false);
        et_rank.setFocusable(false);
        et_rank.setFocusableInTouchMode(false);

        et_rank.setEnabled(false);
        // The selector rows get the same three calls as the text fields.
        rl_edu_level.setFocusable(false);
        rl_edu_level.setFocusableInTouchMode(false);
        rl_edu_level.setEnabled(false);
        rl_gpa_type.setFocusable(false);
        rl_gpa_type.setFocusableInTouchMode(false);
        rl_gpa_type.setEnabled(false);
    }
}
