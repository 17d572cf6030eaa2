/*
 * Shows a form for adding one university interview. The university, department, course and
 * specialization come read-only from the fragment arguments. Date, time and interview type are
 * picked through platform pickers and a list fetched from the server. Each picker callback writes
 * formatted text into its own field, and the save button reads those fields back, so the text
 * views hold all of the form's state. Saving posts one map of fields to addupdateInterviews and
 * leaves the screen only when the reply's status is "true". The session and module id are static,
 * so every instance shares the values from the last newInstance call.
 */
package com.galnevo.converge.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.InterviewsTypeData;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The interview form, opened from the university list with the chosen university, department,
 * course and specialization: the student picks date, time and interview type and saves it.
 */
public class InterviewAddFragment extends Fragment {

    private static final String TAG = InterviewAddFragment.class.getSimpleName();
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Shared by all instances and overwritten by each newInstance call; onCreateView builds one
     * from the activity when it is still null.
     */
    static SessionManagement session;
    static String moduleID = "";

    TextView txt_uname, txt_department, txt_course, txt_specialization, txt_date, txt_time, txt_type;
    Button btn_save;
    /**
     * Reassigned on each save from Constant.showProgressBar, which is given the previous value;
     * both save callbacks hide it.
     */
    Dialog mProgressDialog;

    public InterviewAddFragment() {
    }

    /**
     * Only the section number goes into the arguments; session and moduleId go into static fields,
     * as for InterviewShortlistedAddList.
     */
    public static InterviewAddFragment newInstance(int sectionNumber, SessionManagement session1, String moduleId) {
        InterviewAddFragment fragment = new InterviewAddFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = session1;
        moduleID = moduleId;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interview_add, container, false);
        // Keeps the API calls below working when the fragment was not created through newInstance.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        txt_uname = view.findViewById(R.id.txt_uname);
        txt_department = view.findViewById(R.id.txt_department);
        txt_course = view.findViewById(R.id.txt_course);
        txt_specialization = view.findViewById(R.id.txt_specialization);
        txt_date = view.findViewById(R.id.txt_date);
        txt_time = view.findViewById(R.id.txt_time);
        txt_type = view.findViewById(R.id.txt_type);
        btn_save = view.findViewById(R.id.btn_submit);

        // Each getString falls back to the empty string, so a missing key leaves that field blank
        // instead of failing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            txt_uname.setText(bundle.getString("universityname", ""));
            txt_department.setText(bundle.getString("department", ""));
            txt_course.setText(bundle.getString("course", ""));
            txt_specialization.setText(bundle.getString("specialization", ""));
        }

        txt_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        // The picker's month is zero-based, so month 0 is written as 01. Day and
                        // month are zero-padded, giving the yyyy-MM-dd form that saveInterview
                        // joins with the time.
                        txt_date.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        txt_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
                        // Converts the picker's 24-hour value to 12-hour text. For example, hour 0
                        // gives "12:00 AM", hour 12 gives "12:xx PM", and 13 with minute 5 gives
                        // "01:05 PM".
                        txt_time.setText(String.format(Locale.US, "%02d:%02d %s", hourOfDay % 12 == 0 ? 12 : hourOfDay % 12, minute, hourOfDay < 12 ? "AM" : "PM"));
                    }
                }, 10, 0, false).show();
            }
        });
        txt_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInterviewTypes();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Date and time are checked before the type, so only one alert shows per tap, and
                // saveInterview runs only when all three fields hold non-blank text.
                if (txt_date.getText().toString().trim().isEmpty() || txt_time.getText().toString().trim().isEmpty()) {
                    Constant.showAlert("Please select date and time", getActivity());
                } else if (txt_type.getText().toString().trim().isEmpty()) {
                    Constant.showAlert("Please select interview type", getActivity());
                } else {
                    saveInterview();
                }
            }
        });
        return view;
    }

    /** Offers the interview types; the pick fills the type field. */
    private void loadInterviewTypes() {
        // The types are fetched again on every tap of the type field; nothing is cached between
        // taps.
        ApiClient.getClient().create(ApiInterface.class).getInterviewType(session.getTokenId(), "", "")
                .enqueue(new Callback<List<InterviewsTypeData>>() {
                    @Override
                    public void onResponse(Call<List<InterviewsTypeData>> call, Response<List<InterviewsTypeData>> response) {
                        // A non-200 reply, a missing body or a detached fragment ends quietly
                        // without a dialog. The isAdded check keeps getActivity() from being null
                        // for the builder below.
                        if (response.code() != 200 || response.body() == null || !isAdded()) {
                            return;
                        }
                        // names keeps the server's order, so the index 'which' that the dialog
                        // reports picks the matching name.
                        final List<String> names = new ArrayList<>();
                        for (InterviewsTypeData type : response.body()) {
                            names.add(type.getName());
                        }
                        new AlertDialog.Builder(getActivity())
                                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        txt_type.setText(names.get(which));
                                    }
                                }).show();
                    }

                    @Override
                    public void onFailure(Call<List<InterviewsTypeData>> call, Throwable t) {
                        Constant.log(TAG, t.toString());
                    }
                });
    }

    /** Adds the interview; on success goes back to the interview list, which reloads. */
    private void saveInterview() {
        // The field text is sent exactly as displayed. interviews_date joins the two pickers'
        // outputs with one space, giving "yyyy-MM-dd hh:mm AM" or "... PM".
        HashMap<String, String> map = new HashMap<>();
        map.put("student_id", session.getStudentId());
        map.put("id", "");
        map.put("interviews_universityname", txt_uname.getText().toString());
        map.put("interviews_department", txt_department.getText().toString());
        map.put("interviews_coursename", txt_course.getText().toString());
        map.put("interviews_specialization", txt_specialization.getText().toString());
        map.put("interviews_type", txt_type.getText().toString());
        map.put("interviews_date", txt_date.getText().toString() + " " + txt_time.getText().toString());
        // The progress dialog appears before the request is queued, and both callbacks hide it.
        mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
        ApiClient.getClient().create(ApiInterface.class).addupdateInterviews(session.getTokenId(), map).enqueue(new Callback<MSGStatuData>() {
            @Override
            public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                Constant.hideProgressBar(mProgressDialog);
                // A 401 reply is handed to Constant.getToken with the parsed error. It then fails
                // the 200 check below, so no message appears and the form stays open.
                if (response.code() == 401) {
                    ErrorResponse error = ErrorUtils.parseError(response);
                    Constant.getToken(session, error.getError());
                }
                // isAdded keeps getActivity() non-null. The server's message is shown for any
                // status, but only a status equal to "true", in any letter case, leaves the form.
                if (response.code() == 200 && response.body() != null && isAdded()) {
                    Constant.showAlert(response.body().getMessage(), getActivity());
                    if ("true".equalsIgnoreCase(response.body().getStatus())) {
                        getActivity().onBackPressed();
                    }
                }
            }

            @Override
            public void onFailure(Call<MSGStatuData> call, Throwable t) {
                // A network failure is only logged; the form keeps its values so the user can tap
                // save again.
                Constant.hideProgressBar(mProgressDialog);
                Constant.log(TAG, t.toString());
            }
        });
    }
}
