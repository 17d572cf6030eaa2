/*
 * Shows a student's mock exam scores in a list, plus an inline form for editing one entry, with a
 * date picker and test-name suggestions. Each time the fragment resumes, it reloads the list from
 * the server using the session's token and student id, and the adapter built from the reply is
 * handed this fragment. The list and the form share one screen and are toggled so only one is
 * visible: update fills the form and records the row id, and cancel switches back. Typing in the
 * name field asks the server for matching test names and feeds them to the dropdown.
 */
package com.galnevo.converge.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.GPAMockScoresAdapter;
import com.galnevo.converge.dataset.GREMockScoreData;
import com.galnevo.converge.dataset.GRETestnamesData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.PastDatePickerFragment;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GPAMockScoreFragment extends Fragment {

    private static final String TAG = GPAMockScoreFragment.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private GPAMockScoresAdapter scoresAdapter;
    private SessionManagement mSession;
    private RelativeLayout rl_updateView;
    private AutoCompleteTextView et_ename;
    private EditText et_edate, et_quant,et_verbal;
    private Button btn_cancel, btn_update;
    /**
     * QVId holds the id of the entry last loaded into the form by update; both ids start as empty
     * strings rather than null.
     */
    private String QVId = "", uniqueGreId = "";
    private Dialog mProgressDialog;
    String selectedate = "";
    /**
     * Names from the latest test-name reply; cleared and refilled on each successful response.
     */
    private List<String> testnameList = new ArrayList<>();

    /**
     * The no-argument constructor lets the framework recreate the fragment; on that path mSession
     * starts null and onCreateView builds one.
     */
    public GPAMockScoreFragment() {

    }

    /**
     * Lint flags passing the session through a constructor because a recreated fragment would not
     * receive it, hence the suppression and the null check in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public GPAMockScoreFragment(SessionManagement mSession) {
        this.mSession = mSession;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gremock_score, container, false);
        // Covers both constructors: a session handed in is kept, otherwise one is made from the
        // host activity.
        if (mSession == null) {
            mSession = new SessionManagement(getActivity());
        }
        mRecyclerView = view.findViewById(R.id.rv_toefl_mock);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        rl_updateView = view.findViewById(R.id.rl_toefl_mock_update);
        et_ename = view.findViewById(R.id.et_toefl_mock_ename);
        et_edate = view.findViewById(R.id.et_toefl_mock_edate);
        et_quant = view.findViewById(R.id.et_toefl_mock_listening);
        et_verbal = view.findViewById(R.id.et_toefl_mock_reading);
        btn_cancel = view.findViewById(R.id.btn_toefl_mock_cancel);
        btn_update = view.findViewById(R.id.btn_toefl_mock_Update);

        // Start in list mode; the form stays laid out but hidden until update is called.
        rl_updateView.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        et_edate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        // Both this and the click listener open the picker, so it appears whether the tap gives
        // the field focus or the field already has it.
        et_edate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showDatePicker();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_updateView.setVisibility(View.INVISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        });
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValid shows its own toast and stops here at the first empty field.
                if (isValid()) {
                    String gname = et_ename.getText().toString();
                    String gdate = et_edate.getText().toString();
                    String gquant = et_quant.getText().toString();
                    String gverbal = et_verbal.getText().toString();
                }
            }
        });
        et_ename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on every edit, including the setText in update, so each change sends one
                // suggestion request with the full current text.
                String Search_String = charSequence.toString();
                loadGRETestnamesList(Search_String);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return view;
    }

    /**
     * Switches to form mode and fills it from the chosen entry; the id is kept in QVId rather than
     * shown.
     */
    public void update(String name, String id, String date, String quant,String verbal) {
        mRecyclerView.setVisibility(View.INVISIBLE);
        rl_updateView.setVisibility(View.VISIBLE);
        et_ename.setText(name);
        et_edate.setText(date);
        et_quant.setText(quant);
        et_verbal.setText(verbal);
        QVId = id;
    }

    /**
     * Opens a past-date picker preset to the date already in the field, read as fixed-position
     * dd/MM/yyyy text, and falls back to today's values when the field is empty or unreadable.
     */
    private void showDatePicker() {
        PastDatePickerFragment date = new PastDatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));

        try {
            if (!TextUtils.isEmpty(et_edate.getText().toString())) {
                // Characters 3 to 5 are the month; subtracting 1 gives Calendar's zero-based
                // index, so text month 03 becomes 2. Any parse error falls back to the current
                // month.
                args.putInt("setmonth", Integer.parseInt(et_edate.getText().toString().substring(3, 5)) - 1);
            } else {
                args.putInt("setmonth", calender.get(Calendar.MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setmonth", calender.get(Calendar.MONTH));

        }

        try {
            if (!TextUtils.isEmpty(et_edate.getText().toString())) {
                // Characters 6 to 10 are the four-digit year; text shorter than ten characters
                // throws, and the current year is used.
                args.putInt("setyear", Integer.parseInt(et_edate.getText().toString().substring(6,10)));
            } else {
                args.putInt("setyear", calender.get(Calendar.YEAR));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calender.get(Calendar.YEAR));
        }

        // The catch below has no fallback because day already holds the current day from the args
        // set above.
        try {
            if (!TextUtils.isEmpty(et_edate.getText().toString())) {
                args.putInt("day", Integer.parseInt(et_edate.getText().toString().substring(0, 2)));
            } else {
                args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        args.putString("title", "Test Date");
        date.setArguments(args);
        // The callback is attached before show so the picked date reaches ondate.
        date.setCallBack(ondate);
        date.show(getFragmentManager(), "Date Picker");

    }
    /**
     * Callback received when a date is picked
     **/
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {

        // month arrives zero-based, hence month + 1. The four branches zero-pad day and month to
        // two digits, so day 5 with month index 8 gives 05/09/ followed by the year, keeping the
        // fixed positions that showDatePicker reads back.
        public void onDateSet(DatePicker view, int year, int month, int day) {


            if ((month + 1) >= 10 && day >= 10) {

                et_edate.setText(String.valueOf(day) + "/" + String.valueOf((month + 1)) + "/"
                        + String.valueOf(year));
            } else if ((month + 1) < 10 && day < 10) {
                et_edate.setText("0" + String.valueOf(day) + "/" + "0"
                        + String.valueOf((month + 1)) + "/" + String.valueOf(year));
            } else if ((month + 1) < 10) {
                et_edate.setText(String.valueOf(day) + "/" + "0"
                        + String.valueOf((month + 1)) + "/" + String.valueOf(year));
            } else if (day < 10) {
                et_edate.setText("0" + String.valueOf(day) + "/" + String.valueOf((month + 1)) + "/"
                        + String.valueOf(year));
            }

        }
    };

    /**
     * Checks date, then quant, then verbal, and toasts only the first empty one; the name field is
     * not checked.
     */
    private boolean isValid() {
        if(et_edate.getText().toString().isEmpty()){
            Toast.makeText(getActivity(),"Please select Exam date",Toast.LENGTH_SHORT).show();
            return false;
        }else if(et_quant.getText().toString().isEmpty()){
            Toast.makeText(getActivity(), "Please enter Quant score", Toast.LENGTH_SHORT).show();
            return false;
        }else if(et_verbal.getText().toString().isEmpty()){
            Toast.makeText(getActivity(), "Please enter Verbal score", Toast.LENGTH_SHORT).show();
            return false;
        }else{
            return true;
        }
    }

    /**
     * Shows a progress dialog, then fetches the student's scores asynchronously; each reply path
     * and the outer catch hide the dialog again.
     */
    public void loadMockExamWithResults() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<GREMockScoreData> call = apiService.loadMockExamsWithResults(mSession.getTokenId(), mSession.getStudentId());
            call.enqueue(new Callback<GREMockScoreData>() {
                @Override
                public void onResponse(Call<GREMockScoreData> call, Response<GREMockScoreData> response) {
                    int statusCode = response.code();
                    // A 401 calls Constant.getToken with the session, but the status is still not
                    // 200, so the else branch below also hides the dialog and shows the error
                    // alert.
                    if (statusCode == 401) {
                        Constant.getToken(mSession);
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // A status other than "true" only hides the dialog and leaves the
                            // previous adapter in place; a null body throws into the catch, which
                            // shows the alert.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                // Each load builds a new adapter with this fragment passed in,
                                // replacing the old one.
                                scoresAdapter = new GPAMockScoresAdapter(getActivity(), response.body().getData(), GPAMockScoreFragment.this);
                                mRecyclerView.setAdapter(scoresAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }

                @Override
                public void onFailure(Call<GREMockScoreData> call, Throwable t) {
                    // A network failure only logs and hides the dialog; no alert is shown.
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Fetches test names matching the search text and rebuilds the name dropdown without a
     * progress dialog; replies other than 200 are ignored, apart from the 401 token call.
     */
    public void loadGRETestnamesList(final String Search_String) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<List<GRETestnamesData>> call = apiService.loadGRETestNames(mSession.getTokenId(), Search_String);
            call.enqueue(new Callback<List<GRETestnamesData>>() {
                @Override
                public void onResponse(Call<List<GRETestnamesData>> call, Response<List<GRETestnamesData>> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(mSession);
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.log(TAG, "sugg size :" + response.body().size());
                            testnameList.clear();
                            for (GRETestnamesData values : response.body()) {
                                testnameList.add(values.getName());
                            }

                            // The name list is copied into a fresh array for each new adapter.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                    getActivity(), android.R.layout.simple_list_item_1, testnameList.toArray(new String[testnameList.size()]));
                            et_ename.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<GRETestnamesData>> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here refreshes the list every time the fragment returns to the foreground, not
        // only after creation.
        loadMockExamWithResults();
    }
}
