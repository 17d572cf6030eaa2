/*
 * Lists the student's interviews and runs every change to them through dialogs built here, passing
 * this fragment to the list and dialog adapters. loadInterViews refills interviewList in place.
 * Each save, delete or experience update ends in statusCallback, which shows the server's message
 * and reloads the list. Adding is a chain of steps: showAdd resets the selection state,
 * showUniversities fetches the student's universities, closing that dialog triggers loadCourses,
 * and the search button turns the picks in coursefilter into filter parameters for the host
 * activity. Date and type changes resend the whole row through interviewFields and
 * addupdateInterviews.
 */
package com.galnevo.converge.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.InerviewTypeAdapter;
import com.galnevo.converge.adapter.InterviewTimeSlotAdapter;
import com.galnevo.converge.adapter.InterviewsCourseAdapter;
import com.galnevo.converge.adapter.InterviewsListAdapter;
import com.galnevo.converge.adapter.InterviewsUniversitiesAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.InterviewCourse;
import com.galnevo.converge.dataset.InterviewUniversity;
import com.galnevo.converge.dataset.InterviewUniversityData;
import com.galnevo.converge.dataset.InterviewsData;
import com.galnevo.converge.dataset.InterviewsDataDetail;
import com.galnevo.converge.dataset.InterviewsTypeData;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.UniversityCourseData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The university_interviews tab: the student's university interviews, with date/time, type,
 * delete and experience changes on each row. Adding starts with one of the student's universities
 * and a course and specialization of it; the search then opens the university list
 * (InterviewShortlistedAddList), from which the interview form (InterviewAddFragment) is reached.
 */
public class InterviewUniversityinterviewsFragment extends Fragment {

    private static final String TAG = InterviewUniversityinterviewsFragment.class.getSimpleName();
    /** The time slots offered when an interview's date and time are changed. */
    private static final List<String> TIME_SLOTS = Arrays.asList("09:00 AM", "12:00 PM", "03:00 PM", "06:00 PM");

    /**
     * Shared by all instances and overwritten by getInstance; onCreateView builds one from the
     * activity when it is still null.
     */
    static SessionManagement session;
    public String usergroup = "";
    public EditText et_uname;
    /**
     * Reset only by showAdd and checked when the university dialog closes; while it holds text,
     * each close of that dialog reloads that university's courses.
     */
    public String selectedUniversityId = "";
    /**
     * Each is reassigned whenever its dialog is opened, so it always refers to the most recently
     * shown university or type dialog.
     */
    public Dialog uniNamesdialog, instiNamesdialog;
    /**
     * These point to the views of the latest date/time dialog, because showDatePicker reassigns
     * them each time it runs.
     */
    public TextView txt_time, txt_choose_date;
    public LinearLayout ll_date_time;
    /** Courses of the chosen university, with the selection flags the course adapters set. */
    public List<UniversityCourseData> courseType = new ArrayList<>();
    /** Picked course and specialization, as "filter[...][n]:id" values. */
    public HashMap<String, String> coursefilter = new HashMap<>();
    /**
     * Set back to 0 whenever the add dialog opens or a new course list arrives, together with
     * coursefilter.
     */
    public int arraysize = 0;

    RecyclerView rv_interviews, courseList;
    TextView txt_nodata;
    Button fab_add;
    /**
     * Created in loadCourses; notifychange refreshes it, so it must only run after a course list
     * has loaded.
     */
    InterviewsCourseAdapter courseAdapter;
    Dialog mProgressDialog;
    /**
     * The list adapter receives this same list object. loadInterViews clears and refills it rather
     * than replacing it, so the adapter always sees the current rows.
     */
    List<InterviewsDataDetail> interviewList = new ArrayList<>();

    public InterviewUniversityinterviewsFragment() {
    }

    public static InterviewUniversityinterviewsFragment getInstance(SessionManagement session1) {
        session = session1;
        return new InterviewUniversityinterviewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_university_interviews, container, false);
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        usergroup = session.getUserGroup();
        rv_interviews = view.findViewById(R.id.rv_interviews);
        txt_nodata = view.findViewById(R.id.txt_nodata);
        fab_add = view.findViewById(R.id.fab_add);
        rv_interviews.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given this fragment and the session, alongside the shared interviewList.
        rv_interviews.setAdapter(new InterviewsListAdapter(getActivity(), interviewList, this, session));

        // Only students (group "6") add interviews.
        if (!usergroup.equalsIgnoreCase("6")) {
            fab_add.setVisibility(View.GONE);
        }
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdd("", "", "", "", "", "Add");
            }
        });
        // The list loads on every view creation, so returning to the tab fetches fresh rows.
        loadInterViews();
        return view;
    }

    /** Loads the student's interviews into the list; an empty reply shows the no-data text. */
    public void loadInterViews() {
        try {
            ApiClient.getClient().create(ApiInterface.class).loadInterviews(session.getTokenId(), session.getStudentId())
                    .enqueue(new Callback<InterviewsData>() {
                        @Override
                        public void onResponse(Call<InterviewsData> call, Response<InterviewsData> response) {
                            // A 401 reply is passed to Constant.getToken before the isAdded check.
                            // It still continues below and clears the list, because it is not a
                            // 200.
                            if (response.code() == 401) {
                                ErrorResponse error = ErrorUtils.parseError(response);
                                Constant.getToken(session, error.getError());
                            }
                            if (!isAdded()) {
                                return;
                            }
                            // The list is cleared on every reply that gets this far. A non-200
                            // reply or missing data therefore empties the list and shows the
                            // no-data text, while a network failure keeps the old rows.
                            interviewList.clear();
                            if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                                interviewList.addAll(response.body().getData());
                            }
                            rv_interviews.getAdapter().notifyDataSetChanged();
                            txt_nodata.setVisibility(interviewList.isEmpty() ? View.VISIBLE : View.GONE);
                        }

                        @Override
                        public void onFailure(Call<InterviewsData> call, Throwable t) {
                            Constant.log(TAG, t.toString());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The add dialog: a university of the student's list, then a course and specialization of it.
     * Search opens the university list filtered by them. The row values passed in are not used:
     * rows change their date, type and experience in place.
     */
    public void showAdd(String uname, String cname, String type, String date, String id, String action) {
        // Clears any previous add attempt, so picks from an earlier dialog cannot reach the new
        // search.
        arraysize = 0;
        coursefilter.clear();
        selectedUniversityId = "";
        // A fresh list object is used rather than clear(), so the old course list is left
        // untouched.
        courseType = new ArrayList<>();
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_interview_add);
        // The dialog spans the screen width and is as tall as its content.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        et_uname = dialog.findViewById(R.id.et_uname);
        courseList = dialog.findViewById(R.id.list_view);
        courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        et_uname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUniversities();
            }
        });

        Button btn_search = dialog.findViewById(R.id.btn_search_univ);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least one course or specialization pick is required; choosing a university
                // alone does not enable the search.
                if (coursefilter.isEmpty()) {
                    Constant.showAlert("Please select course and specialization", getActivity());
                    return;
                }
                dialog.dismiss();
                HashMap<String, String> filterhash = new HashMap<>();
                for (String value : coursefilter.values()) {
                    // Each stored value is split at its first two parts. For example,
                    // "filter[course][0]:12" becomes the key filter[course][0] with the value 12,
                    // and any text after a second colon is dropped.
                    String[] split = value.split(":");
                    filterhash.put(split[0], split[1]);
                }
                // The university id is written last, so it overrides any same key from the picks.
                // The host activity must be a CustomActivity. The course id it receives is the
                // value stored under filter[course][0], which is null when no pick used that key.
                filterhash.put("filter[university][0]", selectedUniversityId);
                ((CustomActivity) getActivity()).addIntervieShortlistedFragment(filterhash.get("filter[course][0]"), filterhash);
            }
        });

        Button btn_cancel = dialog.findViewById(R.id.btn_negative);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Lists the student's universities; a pick fills et_uname and loads that university's courses. */
    private void showUniversities() {
        // The dialog appears at once with an empty list, and the adapter is attached only when the
        // reply arrives.
        uniNamesdialog = new Dialog(getActivity());
        uniNamesdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        uniNamesdialog.setCancelable(true);
        uniNamesdialog.setContentView(R.layout.dialog_interview_filter);
        uniNamesdialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final RecyclerView rv_univesities = uniNamesdialog.findViewById(R.id.rv_venues);
        rv_univesities.setLayoutManager(new LinearLayoutManager(getActivity()));
        uniNamesdialog.findViewById(R.id.et_search).setVisibility(View.GONE);
        uniNamesdialog.findViewById(R.id.img_cut).setVisibility(View.GONE);
        ImageView img_back = uniNamesdialog.findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uniNamesdialog.dismiss();
            }
        });
        // Courses load whenever this dialog closes, whether through the back arrow or otherwise.
        // Closing it again with an earlier university still selected reloads that university's
        // courses and clears the current picks.
        uniNamesdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!selectedUniversityId.isEmpty()) {
                    loadCourses(selectedUniversityId);
                }
            }
        });
        uniNamesdialog.show();

        ApiClient.getClient().create(ApiInterface.class).getInterviewUniversities(session.getTokenId(), session.getStudentId())
                .enqueue(new Callback<InterviewUniversityData>() {
                    @Override
                    public void onResponse(Call<InterviewUniversityData> call, Response<InterviewUniversityData> response) {
                        // A non-200 reply, a failure or missing data leaves the dialog's list
                        // empty.
                        if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                            List<InterviewUniversity> list = response.body().getData();
                            rv_univesities.setAdapter(new InterviewsUniversitiesAdapter(getActivity(), list, InterviewUniversityinterviewsFragment.this));
                        }
                    }

                    @Override
                    public void onFailure(Call<InterviewUniversityData> call, Throwable t) {
                        Constant.log(TAG, t.toString());
                    }
                });
    }

    /** Loads the courses of a university into the add dialog's course list. */
    private void loadCourses(String universityId) {
        ApiClient.getClient().create(ApiInterface.class).getInterviewCourses(session.getTokenId(), universityId)
                .enqueue(new Callback<InterviewCourse>() {
                    @Override
                    public void onResponse(Call<InterviewCourse> call, Response<InterviewCourse> response) {
                        if (response.code() != 200 || response.body() == null || response.body().getData() == null) {
                            return;
                        }
                        // A new course list replaces the old one and discards the earlier picks.
                        // The adapter's static selectedPosition is reset too, so no course shows
                        // as chosen.
                        courseType = response.body().getData();
                        arraysize = 0;
                        coursefilter.clear();
                        InterviewsCourseAdapter.selectedPosition = -1;
                        // Each specialization gets its course's index, so the adapters find the
                        // course that owns a tapped child.
                        for (int i = 0; i < courseType.size(); i++) {
                            // Every course starts collapsed and unselected, whatever flags the
                            // reply carried.
                            courseType.get(i).setOpen(false);
                            courseType.get(i).setSelected(false);
                            for (int j = 0; j < courseType.get(i).getSpecialization().size(); j++) {
                                courseType.get(i).getSpecialization().get(j).setParentPosition(i);
                                courseType.get(i).getSpecialization().get(j).setSelected(false);
                            }
                        }
                        courseAdapter = new InterviewsCourseAdapter(getActivity(), courseType, InterviewUniversityinterviewsFragment.this);
                        courseList.setAdapter(courseAdapter);
                    }

                    @Override
                    public void onFailure(Call<InterviewCourse> call, Throwable t) {
                        Constant.log(TAG, t.toString());
                    }
                });
    }

    /** Refreshes the course list after a specialization changed, outside the list's own layout pass. */
    public void notifychange() {
        // Posting defers the refresh until the current call returns and the list can accept it.
        courseList.post(new Runnable() {
            @Override
            public void run() {
                courseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Changes an interview's date and time: a date, then one of the time slots. Save sends the row
     * again with the new date and time.
     */
    public void showDatePicker(String date, String time, String mode, final String uname, final String type, final String cname,
                               final String ids, final String department, final String specialization, final String iscompleted) {
        // This dialog handles date/time changes on existing rows. mode and iscompleted are
        // accepted but not read.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_interview_datetime);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        txt_choose_date = dialog.findViewById(R.id.txt_choose_date);
        ll_date_time = dialog.findViewById(R.id.ll_date_time);
        txt_time = dialog.findViewById(R.id.txt_time);
        final TextView txt_date = dialog.findViewById(R.id.txt_date);
        RecyclerView rv_slots = dialog.findViewById(R.id.rv_slots);
        // The row's current date and time are pre-filled, so saving without touching either
        // resends them unchanged.
        txt_date.setText(date);
        txt_time.setText(time);
        // The slot adapter's static selection is reset so no slot appears chosen in a newly opened
        // dialog.
        InterviewTimeSlotAdapter.setSelected = -1;
        rv_slots.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The slot adapter gets the fixed TIME_SLOTS and this fragment. Each slot uses the same
        // "hh:mm AM" form that the add form's time picker writes.
        rv_slots.setAdapter(new InterviewTimeSlotAdapter(getActivity(), TIME_SLOTS, this));

        txt_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Uses the same zero-based-month conversion and yyyy-MM-dd form as the add
                        // form.
                        txt_date.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        Button btn_save = dialog.findViewById(R.id.btn_submit);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must hold non-blank text; the dialog stays open until they do.
                if (txt_date.getText().toString().trim().isEmpty() || txt_time.getText().toString().trim().isEmpty()) {
                    Constant.showAlert("Please select date and time", getActivity());
                    return;
                }
                dialog.dismiss();
                // The other row fields go out as they were, with nulls as empty strings. Only
                // interviews_date changes, set to the date, one space, then the time.
                HashMap<String, String> map = interviewFields(ids, uname, department, cname, specialization, type);
                map.put("interviews_date", txt_date.getText().toString() + " " + txt_time.getText().toString());
                saveInterview(map);
            }
        });
        dialog.show();
    }

    /** Lists the interview types; a pick calls updateInterviewtype with the row's values. */
    public void showInterviewType(final String interviewDate, final String uname, final String date, final String cname,
                                  final String ids, final String department, final String specialization) {
        // This reuses the university dialog's layout with its search and clear controls hidden.
        instiNamesdialog = new Dialog(getActivity());
        instiNamesdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        instiNamesdialog.setCancelable(true);
        instiNamesdialog.setContentView(R.layout.dialog_interview_filter);
        instiNamesdialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final RecyclerView rv_types = instiNamesdialog.findViewById(R.id.rv_venues);
        rv_types.setLayoutManager(new LinearLayoutManager(getActivity()));
        instiNamesdialog.findViewById(R.id.et_search).setVisibility(View.GONE);
        instiNamesdialog.findViewById(R.id.img_cut).setVisibility(View.GONE);
        instiNamesdialog.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instiNamesdialog.dismiss();
            }
        });
        instiNamesdialog.show();

        ApiClient.getClient().create(ApiInterface.class).getInterviewType(session.getTokenId(), "", "")
                .enqueue(new Callback<List<InterviewsTypeData>>() {
                    @Override
                    public void onResponse(Call<List<InterviewsTypeData>> call, Response<List<InterviewsTypeData>> response) {
                        if (response.code() == 200 && response.body() != null) {
                            // The adapter receives the row's values so it can pass them back to
                            // updateInterviewtype with the picked type. A non-200 reply leaves the
                            // list empty.
                            rv_types.setAdapter(new InerviewTypeAdapter(getActivity(), response.body(), InterviewUniversityinterviewsFragment.this,
                                    interviewDate, uname, date, cname, ids, department, specialization));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<InterviewsTypeData>> call, Throwable t) {
                        Constant.log(TAG, t.toString());
                    }
                });
    }

    /** Sends the row again with the picked interview type. */
    public void updateInterviewtype(String type, String datetime, String univName, String interviewId, String courseName,
                                    String ids, String department, String specialization) {
        // Resends the row with the new type. The date is passed through unchanged, and interviewId
        // is not part of the map.
        HashMap<String, String> map = interviewFields(ids, univName, department, courseName, specialization, type);
        map.put("interviews_date", datetime);
        saveInterview(map);
    }

    /** Deletes an interview and reloads the list. */
    public void deleteInterviews(String ids, String date, String uname, String type) {
        // Only the id reaches the server. The date, name and type are accepted but not sent.
        mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
        ApiClient.getClient().create(ApiInterface.class).deleteInterviews(session.getTokenId(), ids).enqueue(statusCallback());
    }

    /** Saves the experience text: under its experience id when it has one, else for the interview. */
    public void addExperience(String experience, String expId, String ids) {
        HashMap<String, String> map = new HashMap<>();
        map.put("student_id", session.getStudentId());
        map.put("interviews_experience", experience);
        // Only null switches to the interview id, so an empty expId is still sent as
        // experience_id.
        if (expId != null) {
            map.put("experience_id", expId);
        } else {
            map.put("id", ids);
        }
        mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
        ApiClient.getClient().create(ApiInterface.class).updateInterviewExp(session.getTokenId(), map).enqueue(statusCallback());
    }

    /**
     * Builds the row fields shared by the date and type updates. Nulls become empty strings so the
     * map holds no null values, and callers add interviews_date themselves.
     */
    private HashMap<String, String> interviewFields(String ids, String uname, String department, String cname, String specialization, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("student_id", session.getStudentId());
        map.put("id", ids == null ? "" : ids);
        map.put("interviews_universityname", uname == null ? "" : uname);
        map.put("interviews_department", department == null ? "" : department);
        map.put("interviews_coursename", cname == null ? "" : cname);
        map.put("interviews_specialization", specialization == null ? "" : specialization);
        map.put("interviews_type", type == null ? "" : type);
        return map;
    }

    private void saveInterview(HashMap<String, String> map) {
        // Serves both edit paths; a new progress dialog replaces the field's previous one.
        mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
        ApiClient.getClient().create(ApiInterface.class).addupdateInterviews(session.getTokenId(), map).enqueue(statusCallback());
    }

    /** Shows the server's message and reloads the list. */
    private Callback<MSGStatuData> statusCallback() {
        // A new callback is created for each request, but all of them hide whichever dialog
        // mProgressDialog points to at reply time.
        return new Callback<MSGStatuData>() {
            @Override
            public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                Constant.hideProgressBar(mProgressDialog);
                // A 401 reply is passed to Constant.getToken and then fails the 200 check, so the
                // list is not reloaded.
                if (response.code() == 401) {
                    ErrorResponse error = ErrorUtils.parseError(response);
                    Constant.getToken(session, error.getError());
                }
                // The message is shown and the list reloaded for any status value, only while the
                // fragment is attached.
                if (response.code() == 200 && response.body() != null && isAdded()) {
                    Constant.showAlert(response.body().getMessage(), getActivity());
                    loadInterViews();
                }
            }

            @Override
            public void onFailure(Call<MSGStatuData> call, Throwable t) {
                // On a network failure the list is left as it was and the error is only logged.
                Constant.hideProgressBar(mProgressDialog);
                Constant.log(TAG, t.toString());
            }
        };
    }
}
