/*
 * Collects a university name, course name, tuition fee and living expenses and sends them to the
 * server to schedule a visa mock interview. onCreateView binds the inputs and wires two listeners.
 * Tapping the date row opens a date picker seeded from the date already shown. The update button
 * checks the four text fields in order before calling addGrossIncome. The date listener writes the
 * chosen date back into txt_date as dd/MM/yyyy, the exact format showDatePicker later slices by
 * character position. A progress dialog covers the request and is dismissed in each response,
 * failure and exception branch.
 */
package com.galnevo.converge.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaScheduledMockInterviewMSGData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.FutureDatePickerFragment;
import com.galnevo.converge.util.SessionManagement;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisaInterviewMockFragment extends Fragment {

    private static final String TAG = VisaInterviewMockFragment.class.getSimpleName();
    private SessionManagement mSession;
    private EditText et_uni_name, et_course_name, et_uni_tuition_fee, et_living_exp;

    private RelativeLayout rl_date;
    private TextView txt_date;
    private Button btn_update;
    /**
     * Reassigned by Constant.showProgressBar before each request and dismissed from the callbacks.
     */
    private Dialog mProgressDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_visa_mock_interview, container, false);

        // Built from the activity here rather than passed in; its token and student id are read
        // when addGrossIncome runs.
        mSession = new SessionManagement(getActivity());

        et_uni_name = (EditText) rootView.findViewById(R.id.et_visa_mock_uname);

        et_course_name = (EditText) rootView.findViewById(R.id.et_dialog_visa_mock_cname);

        et_uni_tuition_fee = (EditText) rootView.findViewById(R.id.et_dialog_visa_mock_tuitionfee);

        et_living_exp = (EditText) rootView.findViewById(R.id.et_visa_mock_livingexp);

        rl_date = (RelativeLayout) rootView.findViewById(R.id.rl_visa_mock_date);

        btn_update = (Button) rootView.findViewById(R.id.btn_visa_mock_update);

        txt_date = (TextView) rootView.findViewById(R.id.txt_visa_mock_date);

        rl_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked top to bottom and only the first empty one is reported; text
                // made only of spaces counts as filled, since isEmpty does not trim.
                if (et_uni_name.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter University Name", Toast.LENGTH_SHORT).show();
                } else if (et_course_name.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter Course Name", Toast.LENGTH_SHORT).show();
                } else if (et_uni_tuition_fee.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter University Tuition Fee", Toast.LENGTH_SHORT).show();
                } else if (et_living_exp.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter Living Expenses", Toast.LENGTH_SHORT).show();
                } else {
                    String strUniName = et_uni_name.getText().toString();
                    String strCourseName = et_course_name.getText().toString();
                    String strTuitionFee = et_uni_tuition_fee.getText().toString();
                    String strLivingExp = et_living_exp.getText().toString();

                    addGrossIncome(strUniName, strCourseName, strTuitionFee, strLivingExp);
                }
            }
        });

        return rootView;
    }


    private void showDatePicker() {
        FutureDatePickerFragment date = new FutureDatePickerFragment();
    /**
     * Set Up Current Date Into dialog
     */
        Calendar calender = Calendar.getInstance();


        // year, month and day start as today's date; setmonth, setyear and a replaced day carry
        // the date already in txt_date so the picker can open on it.
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        try {
            // Relies on txt_date holding dd/MM/yyyy as written by ondate: characters 3 to 5 are
            // the month, so 07/03/ plus a year gives 3, stored as the zero-based 2 that Calendar
            // uses.
            if (!TextUtils.isEmpty(txt_date.getText().toString())) {
                args.putInt("setmonth", Integer.parseInt(txt_date.getText().toString().substring(3, 5)) - 1);
            } else {
                args.putInt("setmonth", calender.get(Calendar.MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setmonth", calender.get(Calendar.MONTH));
        }

        try {
            if (!TextUtils.isEmpty(txt_date.getText().toString())) {
                // Characters 6 to 10 are the four-digit year; shorter or non-numeric text throws
                // and falls back to the current year.
                args.putInt("setyear", Integer.parseInt(txt_date.getText().toString().substring(6, 10)));
            } else
                args.putInt("setyear", calender.get(Calendar.YEAR));
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calender.get(Calendar.YEAR));
        }
        try {
            if (!TextUtils.isEmpty(txt_date.getText().toString())) {
                // Overwrites the day put above with the first two characters; if parsing fails the
                // catch leaves today's day in place, whereas the month and year blocks put their
                // fallback explicitly.
                args.putInt("day", Integer.parseInt(txt_date.getText().toString().substring(0, 2)));
            } else
                args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            e.printStackTrace();
        }

        args.putString("title", "Interview Date");
        date.setArguments(args);
/**
 * Set Call back to capture selected date
 */
        date.setCallBack(ondate);
        date.show(getFragmentManager(), "Date Picker");
    }

    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


            // monthOfYear is zero-based, hence the +1. The four branches zero-pad whichever of day
            // and month is below 10, covering every combination; for example day 5 and monthOfYear
            // 10 reach the last branch and give 05/11/ followed by the year.
            if (monthOfYear + 1 >= 10 && dayOfMonth >= 10) {
                txt_date.setText(String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            } else if (monthOfYear + 1 < 10 && dayOfMonth < 10) {
                txt_date.setText("0" + String.valueOf(dayOfMonth) + "/" + "0" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            } else if (monthOfYear + 1 < 10) {
                txt_date.setText(String.valueOf(dayOfMonth) + "/" + "0" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            } else if (dayOfMonth < 10) {
                txt_date.setText("0" + String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            }

        }
    };


    /**
     * Sends the four values with the session token and student id through
     * scheduleVisaMockInterview; the progress dialog opened first is closed by whichever branch
     * ends the request.
     */
    public void addGrossIncome(String strUniName, String strCourseName, String strTuitionFee, String strLivingExp) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            Call<VisaScheduledMockInterviewMSGData> call2 = ApiClient.getClient().create(ApiInterface.class).scheduleVisaMockInterview(mSession.getTokenId(), strUniName, strCourseName, strTuitionFee, strLivingExp, mSession.getStudentId());
            call2.enqueue(new Callback<VisaScheduledMockInterviewMSGData>() {
                @Override
                public void onResponse(Call<VisaScheduledMockInterviewMSGData> call, Response<VisaScheduledMockInterviewMSGData> response) {
                    int statusCode = response.code();
                    // A 401 passes the session to Constant.getToken, then falls through to the
                    // non-200 branch, which only closes the dialog; the request is not sent again
                    // here.
                    if (statusCode == 401) {
                        Constant.getToken(mSession);
                    }

                    if (statusCode == 200) {
                        try {
                            mProgressDialog.dismiss();
                            // The alert appears only when status is the string true; any other
                            // status closes the dialog without a message, and a null body throws
                            // into the catch, which also closes it.
                            if (response.body().getStatus().equals("true")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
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
                public void onFailure(Call<VisaScheduledMockInterviewMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    mProgressDialog.dismiss();
                }
            });

        } catch (Exception e) {
            // Reached if building or enqueuing the call throws synchronously; the callbacks never
            // run in that case.
            mProgressDialog.dismiss();
            e.printStackTrace();
        }


    }

}
