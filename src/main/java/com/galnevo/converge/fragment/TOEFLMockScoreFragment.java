/*
 * Shows the TOEFL mock exam scores for the session's student and lets users add, edit and delete
 * entries through REST calls made with Retrofit. onCreateView binds the views and starts getData,
 * which fetches the score option lists into toeflData. onResume calls loadMockExamWithResults,
 * which installs a TOEFLMockScoresAdapter that holds this fragment. showDialog builds a
 * full-screen form whose four NumberPickers are filled from toeflData, so getData must succeed
 * before it can open; update reuses the same form for editing and records the entry id in QVId.
 * Each successful add, update or delete reloads the list and posts a chat message through
 * sendChatMessage, and dates travel as "dd MMM yyyy" in the views and as "yyyy-MM-dd" in requests.
 */
package com.galnevo.converge.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.TOEFLMockScoresAdapter;
import com.galnevo.converge.dataset.GRETestnamesData;
import com.galnevo.converge.dataset.LoadTestData;
import com.galnevo.converge.dataset.TOEFL;
import com.galnevo.converge.dataset.TOEFLMockDeleteData;
import com.galnevo.converge.dataset.TOEFLMockScoreData;
import com.galnevo.converge.dataset.TOEFLMockUpdateData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.PastDatePickerFragment;
import com.galnevo.converge.util.SessionManagement;
import com.galnevo.converge.util.centralizeapi.ApiCall;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Several view fields (et_edate, et_ename_add, the pickers and the dialog error labels) are
 * reassigned each time showDialog runs, so they refer to whichever layout was bound most recently,
 * not only to the fragment's own layout.
 */
public class TOEFLMockScoreFragment extends Fragment {
    private static final String TAG = TOEFLMockScoreFragment.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private FloatingActionButton fab_add;
    private TOEFLMockScoresAdapter scoresAdapter;
    private RelativeLayout rl_updateView;
    private AutoCompleteTextView et_ename,et_ename_add;
    private EditText et_edate,et_edate_add;
    private EditText et_listening,et_reading,et_writing,et_speaking;
    private TextView txt_overall_listening,txt_overall_reading,txt_overall_speaking,txt_overall_writing,txt_overall_total;
    private NumberPicker np_listening,np_reading,np_writing,np_speking;
    private CardView cv_overall;
    private Button btn_update,btn_cancel;
    /**
     * One progress dialog reference is shared by every request: each call replaces it with the
     * result of Constant.showProgressBar, and each response path hides whatever it holds at that
     * moment.
     */
    private Dialog mProgressDialog;
    TextView error_exam_name,error_date,error_dialog_exam_name,error_dialog_date;
    /**
     * QVId holds the id of the entry being edited; update sets it, and both the inline Update
     * button and the dialog's UPDATE submit send it back to the server.
     */
    private String QVId = "",uniqueGreId = "";
    /**
     * Suggestion names shared by both exam-name fields; each suggestion response clears and
     * refills it before it is wrapped in a new adapter.
     */
    private List<String> testnameList = new ArrayList<>();
    Socket internalSocket;
    /**
     * A copy of the session's user group, taken once in onCreateView.
     */
    public String usergroup = "";
    private SessionManagement mSession;
    /**
     * Score option lists from getData; it stays null until a 200 response arrives, and showDialog
     * refuses to open while it is null.
     */
    private TOEFL toeflData = null;

    /**
     * This constructor sets mSession. onCreateView and every request read it; for a fragment
     * built with the no-argument constructor, as the system recreates it, onCreateView builds one.
     */
    public TOEFLMockScoreFragment(SessionManagement session) { mSession = session; }

    public TOEFLMockScoreFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_toeflmock_score, container, false);
        if (mSession == null) {
            mSession = new SessionManagement(getActivity());
        }

        mRecyclerView = v.findViewById(R.id.rv_toefl_mock);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setNestedScrollingEnabled(false);

        rl_updateView = v.findViewById(R.id.rl_toefl_mock_update);
        et_ename = v.findViewById(R.id.et_toefl_mock_ename);
        et_edate = v.findViewById(R.id.et_toefl_mock_edate);
        et_listening = v.findViewById(R.id.et_toefl_mock_listening);
        et_reading = v.findViewById(R.id.et_toefl_mock_reading);
        et_writing = v.findViewById(R.id.et_toefl_mock_writing);
        et_speaking = v.findViewById(R.id.et_toefl_mock_speaking);

        btn_cancel = v.findViewById(R.id.btn_toefl_mock_cancel);
        btn_update = v.findViewById(R.id.btn_toefl_mock_Update);

        error_exam_name = v.findViewById(R.id.error_exam_name);
        error_date = v.findViewById(R.id.error_date);

        cv_overall = v.findViewById(R.id.cv_overall_toefl);
        txt_overall_reading = v.findViewById(R.id.txt_toefl_overall_reading);
        txt_overall_listening = v.findViewById(R.id.txt_toefl_overall_listening);
        txt_overall_speaking = v.findViewById(R.id.txt_toefl_overall_speaking);
        txt_overall_writing = v.findViewById(R.id.txt_toefl_overall_writing);
        txt_overall_total = v.findViewById(R.id.txt_toefl_overall_total);

        // The overall card stays invisible until loadMockExamWithResults receives a non-null
        // overall_performance block.
        cv_overall.setVisibility(View.INVISIBLE);

        fab_add = v.findViewById(R.id.fab_toefl);

        // The inline edit form starts hidden with the list shown; the Cancel button and a
        // successful updateTOEFLMock both return to this state.
        rl_updateView.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);

        usergroup = mSession.getUserGroup();

        // The add button is kept only for user group "6"; for any other group it is hidden, so
        // showDialog("ADD", ...) cannot be reached from it.
        if(!mSession.getUserGroup().equalsIgnoreCase("6")){
            fab_add.hide();
        }

        // Tapping the date field opens the picker instead of the keyboard; the picker result comes
        // back through ondate.
        et_edate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        // Opening the picker on focus gain covers the case where the first tap only moves focus to
        // the field, and the click listener covers taps while it already has focus.
        et_edate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    showDatePicker();
                }
            }
        });

        // Cancel only switches the views back to the list; the form's contents are left as they
        // are.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_updateView.setVisibility(View.INVISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                fab_add.setVisibility(View.VISIBLE);
            }
        });

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both checks run before the result is used, so an empty name and an empty date
                // show their two error labels together.
                Boolean cancel = false;
                error_exam_name.setVisibility(View.GONE);
                error_date.setVisibility(View.GONE);

                if (et_ename.getText().toString().isEmpty()){
                    cancel = true;
                    error_exam_name.setVisibility(View.VISIBLE);
                }
                if (et_edate.getText().toString().isEmpty()){
                    cancel = true;
                    error_date.setVisibility(View.VISIBLE);
                }

                if (!cancel) {
                    String n_ename = et_ename.getText().toString();
                    String n_edate = et_edate.getText().toString();
                    String n_listening = et_listening.getText().toString();
                    String n_reading = et_reading.getText().toString();
                    String n_writing = et_writing.getText().toString();
                    String n_speaking = et_speaking.getText().toString();
                    String finalDate = "";
                    // Converts the displayed "dd MMM yyyy" text to the server's "yyyy-MM-dd".
                    // Unlike the dialog's submit, a date that fails to parse here leaves finalDate
                    // empty and the update is still sent.
                    try {
                        SimpleDateFormat sdf = null;
                        try {
                            SimpleDateFormat parserSDF = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                            sdf = new SimpleDateFormat("yyyy-MM-dd");
                            finalDate = sdf.format(parserSDF.parse(n_edate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The scores are sent as the raw text of the four fields, and the entry id
                    // comes from QVId as set by update.
                    updateTOEFLMock(QVId, n_ename, finalDate, n_listening, n_reading, n_writing, n_speaking);
                }
            }
        });

        et_ename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The lookup runs only while the field has focus, so text set from code on an
                // unfocused field (as update does after clearFocus) sends no request. Every
                // keystroke while focused sends one request.
                if(et_ename.isFocused()){
                    loadTOEFLTestnamesList(s.toString(),et_ename);}
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty score strings match no label, so each picker in a new dialog starts at
                // index 0.
                showDialog("ADD","","","","");
            }
        });
        // getData only enqueues its request, so the check after it can dismiss the progress dialog
        // it opened before the response arrives; onResume then starts the list load with its own
        // progress dialog.
        getData();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        return v;
    }

    public void showDialog(String status, String listening, String reading, String writing, String speaking){
        // Without toeflData the pickers have no labels, so the dialog is not built; getData is
        // retried and the user must tap again once it has loaded.
        if (toeflData == null) {
            Toast.makeText(getActivity(), "Test data is not loaded yet. Please try again.", Toast.LENGTH_SHORT).show();
            getData();
            return;
        }
        // A full-screen, cancelable dialog with the app theme; it is rebuilt on every call, and
        // its views replace the fields listed above.
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_toefl_add);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        dialog.show();

        ImageButton img_back = dialog.findViewById(R.id.img_back);
        et_ename_add = dialog.findViewById(R.id.et_mock_pname);
        // Reassigning et_edate here redirects showDatePicker, ondate and the inline form's Update
        // handler to the dialog's date field from now on.
        et_edate = dialog.findViewById(R.id.txt_mock_date);
        np_listening = dialog.findViewById(R.id.np_listening);
        np_reading = dialog.findViewById(R.id.np_reading);
        np_writing = dialog.findViewById(R.id.np_writing);
        np_speking = dialog.findViewById(R.id.np_speking);
        error_dialog_exam_name = dialog.findViewById(R.id.error_exam_name);
        error_dialog_date = dialog.findViewById(R.id.error_date);

        // The date starts empty in both modes; update fills it after this method returns.
        et_edate.setText("");

        RelativeLayout rl_date = dialog.findViewById(R.id.rl_mock_date);
        Button btn_submit = dialog.findViewById(R.id.btn_submit);

        // Each picker's values are indexes 0 to length-1 and setDisplayedValues shows the labels,
        // so the selected index later maps straight back into the same array on submit.
        List<String> listData = toeflData.getListening();
        String[] dataListening =  listData.toArray(new String[listData.size()]);
        np_listening.setMinValue(0);
        np_listening.setMaxValue(dataListening.length-1);
        np_listening.setWrapSelectorWheel(false);
        np_listening.setDisplayedValues(dataListening);

        try {
            int index = 0;
            // Selects the label matching the passed score, ignoring case, and keeps index 0 when
            // none matches. For example, a listening score of "" (ADD) matches nothing and shows
            // the first label, while an edited entry's trimmed score selects its own label.
            for (int i = 0; i < dataListening.length; i++) {
                if (listening.equalsIgnoreCase(dataListening[i])) {
                    index = i;
                    break;
                }
            }
            np_listening.setValue(index);
        }catch (Exception e){
            e.printStackTrace();
        }

        List<String> readingList = toeflData.getReading();
        String[] dataReading =  readingList.toArray(new String[readingList.size()]);
        np_reading.setMinValue(0);
        np_reading.setMaxValue(dataReading.length-1);
        np_reading.setWrapSelectorWheel(false);
        np_reading.setDisplayedValues(dataReading);


        try {
            int index = 0;
            for (int i = 0; i < dataReading.length; i++) {
                if (reading.equalsIgnoreCase(dataReading[i])) {
                    index = i;
                    break;
                }
            }
            np_reading.setValue(index);
        }catch (Exception e){
            e.printStackTrace();
        }

        List<String> writingList = toeflData.getWriting();
        String[] dataWriting =  writingList.toArray(new String[writingList.size()]);
        np_writing.setMinValue(0);
        np_writing.setMaxValue(dataWriting.length-1);
        np_writing.setWrapSelectorWheel(false);
        np_writing.setDisplayedValues(dataWriting);

        try {
            int index = 0;
            for (int i = 0; i < dataWriting.length; i++) {
                if (writing.equalsIgnoreCase(dataWriting[i])) {
                    index = i;
                    break;
                }
            }
            np_writing.setValue(index);
        }catch (Exception e){
            e.printStackTrace();
        }

        List<String> speakingList = toeflData.getSpeaking();
        String[] dataSpeaking =  speakingList.toArray(new String[speakingList.size()]);
        np_speking.setMinValue(0);
        np_speking.setMaxValue(dataSpeaking.length-1);
        np_speking.setWrapSelectorWheel(false);
        np_speking.setDisplayedValues(dataSpeaking);

        try {
            int index = 0;
            for (int i = 0; i < dataSpeaking.length; i++) {
                if (speaking.equalsIgnoreCase(dataSpeaking[i])) {
                    index = i;
                    break;
                }
            }
            np_speking.setValue(index);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The back button closes the dialog without sending anything.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Tapping the date row opens the picker, whose result ondate writes into the dialog's date
        // field, since et_edate now refers to it.
        rl_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        // Name suggestions for the dialog field, requested only while it has focus, as for the
        // inline field.
        et_ename_add.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(et_ename_add.isFocused()){
                    loadTOEFLTestnamesList(s.toString(),et_ename_add);}
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both error labels are cleared first so only the checks that fail on this tap
                // show their message.
                Boolean cancel = false;

                error_dialog_exam_name.setVisibility(View.GONE);
                error_dialog_date.setVisibility(View.GONE);



                if (et_ename_add.getText().toString().isEmpty()){
                    cancel = true;
                    error_dialog_exam_name.setVisibility(View.VISIBLE);
                }
                if (et_edate.getText().toString().isEmpty()){
                    cancel = true;
                    error_dialog_date.setVisibility(View.VISIBLE);
                }

                if (!cancel) {
                    String n_ename = et_ename_add.getText().toString();
                    String n_edate = et_edate.getText().toString();
                    // The wheel position indexes the displayed labels; the label is the score.
                    String n_listening = dataListening[np_listening.getValue()];
                    String n_reading = dataReading[np_reading.getValue()];
                    String n_writing = dataWriting[np_writing.getValue()];
                    String n_speaking = dataSpeaking[np_speking.getValue()];
                    String finalDate = "";
                    // An unparseable date shows the date error and returns, leaving the dialog
                    // open with nothing sent.
                    try {
                        SimpleDateFormat sdf = null;
                        try {
                            SimpleDateFormat parserSDF = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                            sdf = new SimpleDateFormat("yyyy-MM-dd");
                            finalDate = sdf.format(parserSDF.parse(n_edate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                            error_dialog_date.setVisibility(View.VISIBLE);
                            return;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // "ADD" creates a new entry and "UPDATE" edits the one in QVId; any other
                    // status sends nothing and leaves the dialog open. The dialog closes as soon
                    // as the request is queued, before its result is known.
                    if (status.equalsIgnoreCase("ADD")) {
                        addTOEFLMock(n_ename, finalDate, n_listening, n_reading, n_writing, n_speaking);
                        dialog.dismiss();
                    }
                    if (status.equalsIgnoreCase("UPDATE")){
                        updateTOEFLMock(QVId, n_ename, finalDate, n_listening, n_reading, n_writing, n_speaking);
                        dialog.dismiss();
                    }

                }
            }
        });
    }

    /**
     * Opens the dialog in UPDATE mode with the entry's scores preselected, then fills the name and
     * date, which showDialog leaves unset. Focus is cleared before setting the name so the text
     * watcher sends no suggestion request. QVId is set after the dialog is shown, which works
     * because it is read only when submit is tapped. Any exception, such as showDialog returning
     * early without binding the fields, is printed and swallowed.
     */
    public void update(String ename, String id, String date, String listening, String reading, String writing, String speaking) {
        try {
            showDialog("UPDATE",listening.trim(),reading.trim(),writing.trim(),speaking.trim());
            et_ename_add.clearFocus();
            et_ename_add.setText(ename.trim());
            et_edate.setText(date.trim());
            QVId = id;
            Constant.log(TAG, "ID " +QVId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the date picker fragment seeded from the current date field. The fields are read by
     * position in the "dd MMM yyyy" text that ondate writes: characters 0-2 are the day, 3-6 the
     * English month abbreviation and 7-11 the year.
     */
    private void showDatePicker() {
        PastDatePickerFragment date = new PastDatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar calendar = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calendar.get(Calendar.YEAR));
        args.putInt("month", calendar.get(Calendar.MONTH));
        args.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));

        try {
            if (!TextUtils.isEmpty(et_edate.getText().toString())) {
                // Parsing only the three-letter month with pattern "MMM" yields a Date whose
                // Calendar MONTH is the zero-based index the picker expects; any parse failure
                // falls back to the current month.
                Date getDate = new SimpleDateFormat("MMM", Locale.ENGLISH).parse(et_edate.getText().toString().substring(3, 6));
                Calendar cal = Calendar.getInstance();
                cal.setTime(getDate);
                int month = cal.get(Calendar.MONTH);
                args.putInt("setmonth", month);
            } else {
                args.putInt("setmonth", calendar.get(Calendar.MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setmonth", calendar.get(Calendar.MONTH));
        }
        try {
            if (!TextUtils.isEmpty(et_edate.getText().toString())) {
                // The year is the four characters after the second space; a short or non-numeric
                // field falls back to the current year.
                int getYear = Integer.parseInt(et_edate.getText().toString().substring(7, 11));
                args.putInt("setyear", getYear);
            } else {
                args.putInt("setyear", calendar.get(Calendar.YEAR));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calendar.get(Calendar.YEAR));
        }
        try {
            if (!TextUtils.isEmpty(et_edate.getText().toString())) {
                // A day that cannot be parsed leaves the current day already stored under "day"
                // above.
                int getDay = Integer.parseInt(et_edate.getText().toString().substring(0, 2));
                args.putInt("day", getDay);
            } else {
                args.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        args.putString("title", "Date");
        date.setArguments(args);
        // The picker reports its choice to ondate, which formats it back into et_edate.
        date.setCallBack(ondate);
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Writes the chosen date as "dd MMM yyyy". Across the four branches, a day below 10 gets a
     * leading "0" and a day from 10 up is written as is, whatever the month; the month is the
     * first three letters of its English name at the zero-based month index. For example, day 5
     * with month index 2 gives text starting "05 Mar ".
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            if (month >= 10 && dayOfMonth >= 10) {
                et_edate.setText(String.valueOf(dayOfMonth) + " " + new DateFormatSymbols(Locale.ENGLISH).getMonths()[month].substring(0, 3) + " " + String.valueOf(year));
            } else if (month < 10 && dayOfMonth < 10) {
                et_edate.setText("0" + String.valueOf(dayOfMonth) + " " + new DateFormatSymbols(Locale.ENGLISH).getMonths()[month].substring(0, 3) + " " + String.valueOf(year));
            } else if (month < 10) {
                et_edate.setText(String.valueOf(dayOfMonth) + " " + new DateFormatSymbols(Locale.ENGLISH).getMonths()[month].substring(0, 3) + " " + String.valueOf(year));
            } else if (dayOfMonth < 10) {
                et_edate.setText("0" + String.valueOf(dayOfMonth) + " " + new DateFormatSymbols(Locale.ENGLISH).getMonths()[month].substring(0, 3) + " " + String.valueOf(year));
            }
        }
    };

    private boolean isValid() {
        if (et_edate.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please select Exam date", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_edate.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please select exam date", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Loads the student's entries and overall scores and installs them into the list. It runs from
     * onResume and after each successful add, update or delete, so the list always comes from the
     * server and is never edited locally.
     */
    public void loadMockExamWithResults() {
        try {

                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

                ApiClient.getClient().create(ApiInterface.class).loadTOEFLMockExamsWithResults(mSession.getTokenId(),mSession.getStudentId()).enqueue(new Callback<TOEFLMockScoreData>() {
                    @Override
                    public void onResponse(Call<TOEFLMockScoreData> call, Response<TOEFLMockScoreData> response) {
                        int statusCode = response.code();
                        // A 401 asks Constant.getToken to refresh the session token, then falls
                        // into the non-200 branch below, so the user sees the alert and the
                        // request is not retried here.
                        if(statusCode==401){
                            Constant.getToken(mSession);
                        }
                        if(statusCode==200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // A 200 whose status is not "true" hides the progress dialog but
                            // leaves the list and the overall card unchanged.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.log(TAG, "Data size " + response.body().getData().size());
                                // A new adapter is built on each load and given this fragment, so
                                // it can call back into its public methods.
                                TOEFLMockScoresAdapter adapter = new TOEFLMockScoresAdapter(getActivity(), response.body().getData(), TOEFLMockScoreFragment.this);
                                mRecyclerView.setAdapter(adapter);
                                mRecyclerView.invalidate();
                                adapter.notifyDataSetChanged();
                                // The overall card is shown only when the response carries an
                                // overall_performance block; once shown it stays visible on later
                                // loads.
                                if(response.body().getOverall_performance()!=null){
                                    cv_overall.setVisibility(View.VISIBLE);
                                    txt_overall_reading.setText(response.body().getOverall_performance().getReading());
                                    txt_overall_listening.setText(response.body().getOverall_performance().getListening());
                                    txt_overall_speaking.setText(response.body().getOverall_performance().getSpeaking());
                                    txt_overall_writing.setText(response.body().getOverall_performance().getWriting());
                                    txt_overall_total.setText(response.body().getOverall_performance().getTotal());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                        }else{
                        try {

                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        }
                    }

                    @Override
                    public void onFailure(Call<TOEFLMockScoreData> call, Throwable t) {
                        Constant.log("API Error", t.toString());
                        Constant.log(TAG, t.toString());
                        Constant.hideProgressBar(mProgressDialog);
                    }
                });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends every field of the entry along with its id and the student id, not only the id.
     */
    public void deleteMock(String id, String ename, String date, String listening, String reading, String writing, String speaking) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiClient.getClient().create(ApiInterface.class).deleteTOEFLMockExam(mSession.getTokenId(),id, ename, date, listening, reading, writing, speaking,mSession.getStudentId()).enqueue(new Callback<TOEFLMockDeleteData>() {
                @Override
                public void onResponse(Call<TOEFLMockDeleteData> call, Response<TOEFLMockDeleteData> response) {
                    int statusCode = response.code();
                    if(statusCode==401){
                        Constant.getToken(mSession);
                    }
                    if(statusCode==200) {
                    try {
                        Constant.hideProgressBar(mProgressDialog);
                        // On success the server's message is shown, the list is reloaded and a
                        // chat message naming the exam is posted.
                        if (response.body().getStatus().equalsIgnoreCase("true")) {
                            Constant.showAlert(response.body().getMessage(), getActivity());
                            loadMockExamWithResults();
                            sendChatMessage("Student deleted  mock test details for "+ename );
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Constant.hideProgressBar(mProgressDialog);
                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                    }
                    }else{
                    try {

                        Constant.hideProgressBar(mProgressDialog);
                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    }
                }

                @Override
                public void onFailure(Call<TOEFLMockDeleteData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends an edited entry; both the inline form and the dialog's UPDATE submit end here with the
     * id from QVId.
     */
    public void updateTOEFLMock(String id, String ename, String date, String listening, String reading, String writing, String speaking) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiClient.getClient().create(ApiInterface.class).updateTOEFLMockExam(mSession.getTokenId(),id, ename, date, listening, reading, writing, speaking,mSession.getStudentId()).enqueue(new Callback<TOEFLMockUpdateData>() {
                @Override
                public void onResponse(Call<TOEFLMockUpdateData> call, Response<TOEFLMockUpdateData> response) {
                    int statusCode = response.code();
                    if(statusCode==401){
                        Constant.getToken(mSession);
                    }
                    if(statusCode==200) {
                    try {
                        Constant.hideProgressBar(mProgressDialog);
                        // This call accepts a status of "true" or "1" as success; the add and
                        // delete calls accept only "true".
                        if (response.body().getStatus().equalsIgnoreCase("true")|| response.body().getStatus().equalsIgnoreCase("1")) {
                            Constant.showAlert(response.body().getMessage(), getActivity());
                            // Success returns the screen to the list state, hiding the inline form
                            // if it was the source, then reloads the list and posts a chat
                            // message.
                            mRecyclerView.setVisibility(View.VISIBLE);
                            fab_add.setVisibility(View.VISIBLE);
                            rl_updateView.setVisibility(View.INVISIBLE);
                            loadMockExamWithResults();
                            sendChatMessage("Student updated  mock test details for "+ename );
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Constant.hideProgressBar(mProgressDialog);
                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                    }
                    }else{
                    try {

                        Constant.hideProgressBar(mProgressDialog);
                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    }
                }

                @Override
                public void onFailure(Call<TOEFLMockUpdateData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Creates a new entry; no id is sent, only the exam name, date, four scores and the student
     * id.
     */
    public void addTOEFLMock(String ename, String date, String listening, String reading, String writing, String speaking) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiClient.getClient().create(ApiInterface.class).addTOEFLMockExam(mSession.getTokenId(),ename, date, listening, reading, writing, speaking,mSession.getStudentId()).enqueue(new Callback<TOEFLMockUpdateData>() {
                @Override
                public void onResponse(Call<TOEFLMockUpdateData> call, Response<TOEFLMockUpdateData> response) {
                    int statusCode = response.code();
                    if(statusCode==401){
                        Constant.getToken(mSession);
                    }
                    if(statusCode==200) {
                    try {
                        Constant.hideProgressBar(mProgressDialog);
                        // On success the server's message is shown, the list is reloaded and a
                        // chat message naming the exam is posted; a 200 with another status only
                        // hides the progress dialog.
                        if (response.body().getStatus().equalsIgnoreCase("true")) {
                            Constant.showAlert(response.body().getMessage(), getActivity());
                            loadMockExamWithResults();
                            sendChatMessage("Student provided mock test details for "+ename );

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Constant.hideProgressBar(mProgressDialog);
                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                    }
                    }else{
                    // Like the other calls, a failed add hides the progress dialog and shows an
                    // alert.
                    try {

                        Constant.hideProgressBar(mProgressDialog);
                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    }
                }

                @Override
                public void onFailure(Call<TOEFLMockUpdateData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches exam name suggestions for the typed text and attaches them to whichever field asked,
     * so the inline and dialog name fields share this method and testnameList.
     */
    public void loadTOEFLTestnamesList(String text, AutoCompleteTextView editText){
        try {
            ApiClient.getClient().create(ApiInterface.class).loadGRETestNames(mSession.getTokenId(),text).enqueue(new Callback<List<GRETestnamesData>>() {
                @Override
                public void onResponse(Call<List<GRETestnamesData>> call, Response<List<GRETestnamesData>> response) {
                    // A 401 only starts a token refresh, and other non-200 codes are ignored, so
                    // the suggestions silently stay as they were.
                    int statusCode = response.code();
                    if(statusCode==401){
                        Constant.getToken(mSession);
                    }
                    if(statusCode==200) {
                    try {
                        Constant.log(TAG,"sugg size :"+ response.body().size());
                        // The list is cleared before refilling, so each response replaces the
                        // previous suggestions instead of adding to them.
                        testnameList.clear();
                        for(GRETestnamesData data : response.body()){
                            testnameList.add(data.getName());
                        }
                        // A new ArrayAdapter on a copy of the names is set on every response, so
                        // later changes to testnameList do not affect the adapter already on the
                        // field.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,testnameList.toArray(new String[testnameList.size()]));
                        editText.setAdapter(adapter);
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Fetches the score option lists and keeps the TOEFL part in toeflData, which showDialog
     * needs. It runs from onCreateView and again from showDialog while toeflData is still null.
     */
    void getData() {
        try {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
                ApiClient.getClient().create(ApiInterface.class).getTestData(mSession.getTokenId()).enqueue(new Callback<LoadTestData>() {
                    @Override
                    public void onResponse(Call<LoadTestData> call, Response<LoadTestData> response) {
                        int statusCode = response.code();
                        if(statusCode==401){
                            Constant.getToken(mSession);
                        }
                        if(statusCode==200) {
                        Constant.hideProgressBar(mProgressDialog);
                        // toeflData is assigned before the GRE size is logged, so it is already
                        // set even if that log line throws.
                        toeflData = response.body().getTOEFL();
                            Constant.log(TAG,"response.body().getGRE().getQuantitative().size() "+ response.body().getGRE().getQuantitative().size());
                            Constant.hideProgressBar(mProgressDialog);
                        }else{
                            try {

                                Constant.hideProgressBar(mProgressDialog);
                                Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoadTestData> call, Throwable t) {
                        Constant.log("API Error", t.toString());
                        Constant.hideProgressBar(mProgressDialog);
                        Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                    }
                });
        }catch (Exception e){
            Constant.hideProgressBar(mProgressDialog);
            e.printStackTrace();
        }
    }

    /**
     * Reloads the list every time the fragment resumes, so the list reflects the server state
     * after returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadMockExamWithResults();
    }

    /**
     * Posts a chat notice after a change, passing the first two elements of
     * Constant.getVersionDetails along with the fixed code "7" and empty strings for the remaining
     * arguments.
     */
    void sendChatMessage(String message){
        String[] versionDetails = Constant.getVersionDetails(getActivity());
        ApiCall.sendChatMessage("7", message, versionDetails[0], versionDetails[1], "", "", "", "", "","");
    }
}
