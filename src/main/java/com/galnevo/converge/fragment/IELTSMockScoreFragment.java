/*
 * Shows a student's IELTS mock test results in a list with an overall-performance card, and lets a
 * user in group "6" add entries through a full-screen form, while the public update and
 * deleteIELTSMockExam methods edit or remove an entry. getData fetches the score lists that fill
 * the four section pickers, plus the first and last allowed totals; the form will not open until
 * that data (greData) has arrived. Add, update and delete each run a Retrofit call and, when the
 * server reports success, reload the list with loadMockExamWithResults and post a chat message
 * through sendChatMessage. The form's views live in fields that showDialog reassigns each time it
 * opens, so update must call showDialog before it fills them.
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.GREMockScoresAdapter;
import com.galnevo.converge.adapter.IELTSMockScoresAdapter;
import com.galnevo.converge.dataset.GREMockDeleteData;
import com.galnevo.converge.dataset.GREMockScoreData;
import com.galnevo.converge.dataset.GREMockUpdateData;
import com.galnevo.converge.dataset.GRETestnamesData;
import com.galnevo.converge.dataset.LoadTestData;
import com.galnevo.converge.dataset.TOEFL;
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
 * Fragment that owns the IELTS mock score list, the add/edit form and the network calls behind
 * them. State set by one callback is read by later clicks, so the order of responses matters.
 */
public class IELTSMockScoreFragment extends Fragment {

    private static final String TAG = IELTSMockScoreFragment.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private SessionManagement mSession;
    /**
     * Holds the progress dialog that Constant.showProgressBar returns. Each request passes the
     * current value back in and reassigns it, and every callback hides whichever dialog the field
     * holds when it runs.
     */
    private Dialog mProgressDialog;
    private EditText et_edate, et_quant, et_verbal;
    private NumberPicker np_listening, np_reading,np_writing,np_speaking;
    private AutoCompleteTextView et_ename;
    /**
     * Id of the entry being edited. update sets it after the form opens, and the submit handler
     * reads it at click time for an UPDATE; ADD does not use it.
     */
    private String QVId = "";
    private String uniqueGreId = "";
    public String usergroup = "";
    TextView error_date, error_exam_name, error_exam_date, error_exam_score, error_exam_total;
    EditText et_total;
    FloatingActionButton fab_add;
    private CardView cv_overall;
    private TextView txt_overall_quant, txt_overall_verbal, txt_overall_total;
    TextView txt_overall_speaking, txt_overall_reading;
    private GREMockScoresAdapter scoresAdapter;
    /**
     * Sized to the length of the IELTS total list in getData and used only for that length when
     * picking the last entry; its elements are never filled.
     */
    String[] IELTS;
    /**
     * First and last entries of the IELTS total list, kept as text. Submit parses both as floats
     * to bound the typed total, so they must hold numbers before a total can pass.
     */
    String start = "", end = "";
    String moduleId;
    /**
     * Stays null until getData gets a 200 response. The FAB and update check it before opening the
     * form, because showDialog reads its four score lists without checking for null.
     */
    private TOEFL greData = null;
    /**
     * Names offered as suggestions in the exam-name field. Each successful lookup clears and
     * refills this list.
     */
    private List<String> testnameList = new ArrayList<>();
    TextView error_exam_verbal_score;
    TextView error_exam_quant_score;
    Socket internalSocket;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them. In that
     * case onCreateView builds the session itself and reads moduleId from the arguments.
     */
    public IELTSMockScoreFragment() {
    }

    /**
     * mSession and moduleId are given only by this constructor. When the no-argument constructor
     * is used, onCreateView builds a session and reads moduleId back from the arguments.
     */
    public IELTSMockScoreFragment(SessionManagement mSession, String moduleId) {
        this.mSession = mSession;
        this.moduleId = moduleId;
        Bundle args = new Bundle();
        args.putString("moduleId", moduleId);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ieltsmock_score, container, false);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_toefl_mock);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        et_quant = (EditText) rootView.findViewById(R.id.et_toefl_mock_listening);
        et_verbal = (EditText) rootView.findViewById(R.id.et_toefl_mock_reading);
        error_date = (TextView) rootView.findViewById(R.id.error_date);
        error_exam_verbal_score = (TextView) rootView.findViewById(R.id.error_exam_verbal_score);
        error_exam_quant_score = (TextView) rootView.findViewById(R.id.error_exam_quant_score);

        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setNestedScrollingEnabled(false);
        fab_add = (FloatingActionButton) rootView.findViewById(R.id.fab_gre);
        cv_overall = (CardView) rootView.findViewById(R.id.cv_overall_gre);
        txt_overall_quant = (TextView) rootView.findViewById(R.id.txt_gre_overall_quant);
        txt_overall_verbal = (TextView) rootView.findViewById(R.id.txt_gre_overall_verbal);
        txt_overall_speaking = (TextView) rootView.findViewById(R.id.txt_overall_speaking);
        txt_overall_reading = (TextView) rootView.findViewById(R.id.txt_overall_reading);

        txt_overall_total = (TextView) rootView.findViewById(R.id.txt_gre_overall_total);

        // INVISIBLE rather than GONE, so the card keeps its space until a response carries overall
        // performance and loadMockExamWithResults shows it.
        cv_overall.setVisibility(View.INVISIBLE);

        // The session may be null here after re-creation through the no-argument constructor. It
        // is needed before the user-group check and before any request, since every call reads the
        // token from it.
        if (mSession == null)
            mSession = new SessionManagement(getActivity());
        // A saved "moduleId" argument wins over the field. The field value is only the default
        // when the key is missing.
        if (getArguments() != null) moduleId = getArguments().getString("moduleId", moduleId);
        usergroup = mSession.getUserGroup();
        // Only user group "6" keeps the add button. For every other group it is hidden, but the
        // list, update and delete paths are still set up.
        if (!mSession.getUserGroup().equalsIgnoreCase("6")) {
            fab_add.hide();
        }
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the score lists have not loaded yet, the tap only starts another fetch. The
                // user must tap again once greData is set.
                if (greData == null) {
                    getData();
                    return;
                }
                showDialog("ADD", "", "", "","","");
            }
        });
        // Starts the score-list fetch as soon as the view exists. The list itself loads in
        // onResume.
        getData();
        // Hides whatever progress dialog the field holds at this point, including one that getData
        // may have just assigned.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        return rootView;
    }

    /**
     * Opens the add/edit form. The four section arguments are display strings to preselect in the
     * pickers, and et_Total prefills the total field. Operation must be "ADD" or "UPDATE" (any
     * case); any other value passes validation but sends nothing and leaves the form open.
     */
    public void showDialog(final String Operation, String listening, String reading, String writing,String speaking,String  et_Total) {
        // This local Dialog is the form itself and is separate from the progress dialog held in
        // the field. The back button and a successful submit dismiss it.
        final Dialog mProgressDialog = new Dialog(getActivity(),
                R.style.AppTheme);
        mProgressDialog
                .requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setContentView(R.layout.dialog_ielts_add);
        Window window = mProgressDialog.getWindow();
        // Makes the form fill the screen, with the primary colour as its background.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        mProgressDialog.show();

        ImageButton img_back = (ImageButton) mProgressDialog.findViewById(R.id.img_back);
        TextView toolbar_title = (TextView) mProgressDialog.findViewById(R.id.toolbar_title);

        et_ename = (AutoCompleteTextView) mProgressDialog.findViewById(R.id.et_mock_pname);
        et_total = (EditText) mProgressDialog.findViewById(R.id.et_total);
        error_exam_total = (TextView) mProgressDialog.findViewById(R.id.error_exam_total);
        et_edate = (EditText) mProgressDialog.findViewById(R.id.txt_mock_date);
        np_listening = (NumberPicker) mProgressDialog.findViewById(R.id.np_listening);
        np_reading = (NumberPicker) mProgressDialog.findViewById(R.id.np_reading);
        np_writing = (NumberPicker) mProgressDialog.findViewById(R.id.np_writing);
        np_speaking = (NumberPicker) mProgressDialog.findViewById(R.id.np_speaking);

        error_exam_name = (TextView) mProgressDialog.findViewById(R.id.error_exam_name);
        error_exam_date = (TextView) mProgressDialog.findViewById(R.id.error_exam_date);
        error_exam_score = (TextView) mProgressDialog.findViewById(R.id.error_exam_score);
        toolbar_title.setText("IELTS");

        // The date always starts empty. update writes the stored date only after this method
        // returns.
        et_edate.setText("");
        RelativeLayout rl_date = (RelativeLayout) mProgressDialog.findViewById(R.id.rl_mock_date);
        Button btn_submit = (Button) mProgressDialog.findViewById(R.id.btn_submit);
        et_total.setText(et_Total);
        // Reads the section lists from greData, which must be non-null. Both callers return early
        // when it is null.
        List<String> listen = greData.getListening();
        final String[] ListenArray = listen.toArray(new String[listen.size()]);
        List<String> read = greData.getReading();
        final String[] ReadArray = read.toArray(new String[read.size()]);

        List<String> speak = greData.getSpeaking();
        final String[] SpeakArray = speak.toArray(new String[speak.size()]);
        List<String> write = greData.getWriting();
        final String[] WriteArray = write.toArray(new String[write.size()]);

        // Each picker's value is an index into its array, and the array text is what is shown. For
        // example, with a listening list of three scores the range is 0 to 2, and the submit
        // handler reads ListenArray[value] back.
        np_listening.setMinValue(0);
        np_listening.setMaxValue(ListenArray.length-1);
        np_listening.setWrapSelectorWheel(false);
        np_listening.setDisplayedValues(ListenArray);

        np_reading.setMinValue(0);
        np_reading.setMaxValue(ReadArray.length-1);
        np_reading.setWrapSelectorWheel(false);
        np_reading.setDisplayedValues(ReadArray);

        np_writing.setMinValue(0);
        np_writing.setMaxValue(WriteArray.length-1);
        np_writing.setWrapSelectorWheel(false);
        np_writing.setDisplayedValues(WriteArray);

        np_speaking.setMinValue(0);
        np_speaking.setMaxValue(SpeakArray.length-1);
        np_speaking.setWrapSelectorWheel(false);
        np_speaking.setDisplayedValues(SpeakArray);
        // Preselect the matching score, falling back to the first entry
        try {
            // Matching ignores case and stops at the first hit. When nothing matches, for example
            // the empty strings passed for ADD, index 0 is selected. A null argument throws inside
            // the try, so setValue is skipped.
            int listenIndex = 0;
            for (int i = 0; i < ListenArray.length; i++) {
                if (listening.equalsIgnoreCase(ListenArray[i])) {
                    listenIndex = i;
                    break;
                }
            }
            np_listening.setValue(listenIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Same lookup for reading. For example, a reading argument equal to the second entry
            // selects index 1.
            int readIndex = 0;
            for (int i = 0; i < ReadArray.length; i++) {
                if (reading.equalsIgnoreCase(ReadArray[i])) {
                    readIndex = i;
                    break;
                }
            }
            np_reading.setValue(readIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Same lookup for speaking. Note that showDialog takes writing before speaking as
            // parameters, while this block handles speaking first; each block uses its own
            // argument.
            int speakIndex = 0;
            for (int i = 0; i < SpeakArray.length; i++) {
                if (speaking.equalsIgnoreCase(SpeakArray[i])) {
                    speakIndex = i;
                    break;
                }
            }
            np_speaking.setValue(speakIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Same lookup for writing, against the writing list from greData.
            int writeIndex = 0;
            for (int i = 0; i < WriteArray.length; i++) {
                if (writing.equalsIgnoreCase(WriteArray[i])) {
                    writeIndex = i;
                    break;
                }
            }
            np_writing.setValue(writeIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProgressDialog.dismiss();
            }
        });
        // Tapping the date row opens the picker. The field itself is filled only through ondate,
        // which keeps the "dd MMM yyyy" shape that the submit parser and showDatePicker expect.
        rl_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        // Each change typed while the field has focus starts a suggestion request with the current
        // text. Text set from code after clearFocus, as update does, sends no request.
        et_ename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Without this focus check, update's setText would also start a name lookup.
                if (et_ename.isFocused()) {
                    loadGRETestnamesList(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every submit hides the errors again first, so only the checks that fail this
                // time show. The total error uses INVISIBLE and the others use GONE.
                boolean cancel = false;
                error_exam_name.setVisibility(View.GONE);
                error_exam_date.setVisibility(View.GONE);
                error_exam_score.setVisibility(View.GONE);
                error_exam_total.setVisibility(View.INVISIBLE);
                String Total = "";
                boolean inRange = false;
                // The range test runs before the empty check. If the total, start or end cannot be
                // parsed as a float, the NumberFormatException is caught and inRange stays false.
                // For example, with start "1" and end "9", a total of "7.5" passes and "9.5"
                // fails.
                try {
                   Total = et_total.getText().toString();
                    Constant.log(TAG, "total" +Total);
                    inRange = Float.parseFloat(Total) >= Float.parseFloat(start) && Float.parseFloat(Total) <= Float.parseFloat(end);
                }catch (NumberFormatException e1){
                    e1.printStackTrace();
                }
                String mname = "";
                String mdate = "";
                // Name, date and total are all checked before cancel is read, so every failing
                // field shows its error at once.
                if (TextUtils.isEmpty(et_ename.getText().toString())) {
                    cancel = true;
                    error_exam_name.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(et_edate.getText().toString())) {
                    cancel = true;
                    error_exam_date.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(et_total.getText().toString())) {
                    error_exam_total.setText("Please enter total score");
                    error_exam_total.setVisibility(View.VISIBLE);
                    cancel = true;
                } else {
                    // The total is compared as a number with the first and last entries of the
                    // total list, both inclusive. Text that is not a number is out of range.
                    if (!inRange) {
                        error_exam_total.setText("Total score should be between " + start + " to " + end);
                        error_exam_total.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                }
                if (!cancel) {
                    mname = et_ename.getText().toString();

                    // Converts the picker indexes back to the displayed score text, which is what
                    // the server receives.
                    String listenScore = String.valueOf(ListenArray[np_listening.getValue()]);
                    String readScore = String.valueOf(ReadArray[np_reading.getValue()]);
                    String writeScore = String.valueOf(WriteArray[np_writing.getValue()]);
                    String speakScore = String.valueOf(SpeakArray[np_speaking.getValue()]);

                    String total = et_total.getText().toString();
                    try {
                        String pattern = "yyyy-MM-dd";
                        try {
                            // The field text is read in English "dd MMM yyyy" form and rewritten
                            // as "yyyy-MM-dd" for the request. For example, "05 Mar" with a
                            // four-digit year becomes that year followed by "-03-05".
                            SimpleDateFormat simpleDateformat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                            // If parsing fails, the date error is shown and no request is sent.
                            Date date = simpleDateformat.parse((et_edate.getText().toString()));
                            // This formatter has no locale argument, so it uses the device
                            // default; the pattern holds only digits and dashes.
                            mdate = new SimpleDateFormat(pattern).format(date);

                        } catch (ParseException e) {
                            e.printStackTrace();
                            error_exam_date.setVisibility(View.VISIBLE);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The form closes right after the request is queued, before the server
                    // answers. Success or failure is reported later by that request's callback.
                    if (Operation.equalsIgnoreCase("ADD")) {
                        addIELTSMockExam(mname, mdate,listenScore,readScore,writeScore,speakScore,total);
                        mProgressDialog.dismiss();
                    }
                    if (Operation.equalsIgnoreCase("UPDATE")) {
                        updateIELTSMockExam(QVId, mname, mdate,listenScore,readScore,writeScore,speakScore, total);
                        mProgressDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Opens the form for an existing entry. PName, used (a date in "dd MMM yyyy" form) and tot are
     * shown in the fields, and Qid is kept for the update request. If the score lists are missing,
     * it only starts getData and returns, so the call must be repeated.
     */
    public void update(String PName, String Qid, String used, String listening, String reading,String writing,String speaking,String tot) {
        if (greData == null) {
            getData();
            return;
        }
        showDialog("UPDATE", listening, reading,writing,speaking,tot);
        // Focus is cleared before setText so that the name watcher does not start a suggestion
        // request for the stored name.
        et_ename.clearFocus();
        et_ename.setText(PName);
        et_edate.setText(used);
        // Set after showDialog returns; the submit handler reads it on click, so it is in place by
        // then.
        QVId = Qid;
    }

    /**
     * Opens PastDatePickerFragment, starting from the date already in the field when there is one
     * and from today otherwise. It relies on the fixed positions of the "dd MMM yyyy" text written
     * by ondate.
     */
    private void showDatePicker() {
        PastDatePickerFragment date = new PastDatePickerFragment();
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        // The "year", "month" and "day" keys carry today's date. The "set" keys below carry the
        // date to preselect.
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        try {
            if (!TextUtils.isEmpty(et_edate.getText().toString())) {
                // Characters 3 to 5 are the month abbreviation. For example, "05 Mar ..." gives
                // "Mar", which Calendar turns into month index 2. Text too short or not a month
                // throws, and today's month is used.
                Date date1 = new SimpleDateFormat("MMM", Locale.ENGLISH).parse(et_edate.getText().toString().substring(3, 6));
                Calendar cal = Calendar.getInstance();
                cal.setTime(date1);
                args.putInt("setmonth", cal.get(Calendar.MONTH));
            } else {
                args.putInt("setmonth", calender.get(Calendar.MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setmonth", calender.get(Calendar.MONTH));
        }
        try {
            if (!TextUtils.isEmpty(et_edate.getText().toString())) {
                // Characters 7 to 10 are the four-digit year. If parsing fails, the current year
                // is used.
                args.putInt("setyear", Integer.parseInt(et_edate.getText().toString().substring(7, 11)));
            } else {
                args.putInt("setyear", calender.get(Calendar.YEAR));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calender.get(Calendar.YEAR));
        }
        try {
            if (!TextUtils.isEmpty(et_edate.getText().toString())) {
                // The first two characters are the day. If parsing fails, "day" keeps today's
                // value from above.
                args.putInt("day", Integer.parseInt(et_edate.getText().toString().substring(0, 2)));
            } else {
                args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        args.putString("title", "Date");
        date.setArguments(args);
        // The picker reports the chosen date through ondate, which writes it into the date field.
        date.setCallBack(ondate);
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Formats the chosen date as "dd MMM yyyy" in English. month is the zero-based index into the
     * month names. In every branch the day gains a leading zero only when it is below 10. For
     * example, day 5 with month index 2 gives "05 Mar" plus the year, and day 12 with month index
     * 10 gives "12 Nov" plus the year.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            if (month >= 10 && day >= 10) {
                et_edate.setText(String.valueOf(day) + " " + new DateFormatSymbols(Locale.ENGLISH).getMonths()[month].substring(0, 3) + " " + String.valueOf(year));
            } else if (month < 10 && day < 10) {
                et_edate.setText("0" + String.valueOf(day) + " " + new DateFormatSymbols(Locale.ENGLISH).getMonths()[month].substring(0, 3) + " " + String.valueOf(year));
            } else if (month < 10) {
                et_edate.setText(String.valueOf(day) + " " + new DateFormatSymbols(Locale.ENGLISH).getMonths()[month].substring(0, 3) + " " + String.valueOf(year));
            } else if (day < 10) {
                et_edate.setText("0" + String.valueOf(day) + " " + new DateFormatSymbols(Locale.ENGLISH).getMonths()[month].substring(0, 3) + " " + String.valueOf(year));
            }
        }
    };

    /**
     * Fetches this student's IELTS mock entries and overall scores, then rebuilds the list
     * adapter. It runs on every onResume and after each successful add, update or delete.
     */
    public void loadMockExamWithResults() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<GREMockScoreData> call = apiService.loadMockExamsWithResultsIelts(mSession.getTokenId(), mSession.getStudentId());
            call.enqueue(new Callback<GREMockScoreData>() {
                @Override
                public void onResponse(Call<GREMockScoreData> call, Response<GREMockScoreData> response) {

                    int statusCode = response.code();
                    // A 401 response is passed to Constant.getToken with the session. Because 401
                    // is not 200, the else branch below also shows the error alert, and the list
                    // is not reloaded here.
                    if (statusCode == 401) {
                        Constant.getToken(mSession);
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);

                            // Only a status of "true" replaces the adapter. Any other status
                            // leaves the old list on screen, with no alert.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                // A new adapter is built on each load and is handed the rows
                                // together with this fragment.
                                IELTSMockScoresAdapter greAdapter = new IELTSMockScoresAdapter(getActivity(), response.body().getData(), IELTSMockScoreFragment.this);
                                mRecyclerView.setAdapter(greAdapter);
                                mRecyclerView.invalidate();
                                greAdapter.notifyDataSetChanged();


                            }
                            // The overall card is filled independently of the status check.
                            // Listening goes to txt_overall_quant and writing to
                            // txt_overall_verbal; the view names come from the layout ids and do
                            // not describe the values.
                            if (response.body().getOverall_performance() != null) {
                                cv_overall.setVisibility(View.VISIBLE);
                                txt_overall_quant.setText(response.body().getOverall_performance().getListening());
                                txt_overall_verbal.setText(response.body().getOverall_performance().getWriting());
                                txt_overall_reading.setText(response.body().getOverall_performance().getReading());
                                txt_overall_speaking.setText(response.body().getOverall_performance().getSpeaking());
                                txt_overall_total.setText(response.body().getOverall_performance().getTotal());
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
                    // A network failure only logs the error and hides the progress dialog. No
                    // alert is shown and the list stays as it was.
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the id and all of the entry's values to the delete endpoint, along with the token and
     * student id from the session.
     */
    public void deleteIELTSMockExam(String id, String EName, String date,String listening,String reading,String writing,String speaking,String total) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<GREMockDeleteData> call = apiService.deleteIELTSMockExam(mSession.getTokenId(), id,EName,date,listening,reading,writing,speaking,total, mSession.getStudentId());
            call.enqueue(new Callback<GREMockDeleteData>() {
                @Override
                public void onResponse(Call<GREMockDeleteData> call, Response<GREMockDeleteData> response) {

                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(mSession);
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);

                            // Only a status of "true" counts as success here, while add and update
                            // also accept "1".
                            if (response.body().getStatus().equalsIgnoreCase("true")) {

                                Constant.showAlert(response.body().getMessage(), getActivity());
                                // After a delete, the list is reloaded from the server rather than
                                // edited in place, and a chat message naming the exam is sent.
                                loadMockExamWithResults();
                                sendChatMessage("Student deleted  mock test details for " + EName);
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
                public void onFailure(Call<GREMockDeleteData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the edited entry under its existing id. Callers pass the date already converted to
     * "yyyy-MM-dd" by the submit handler.
     */
    public void updateIELTSMockExam(String id, String EName, String date,String listening,String reading,String writing,String speaking,String total) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<GREMockUpdateData> call = apiService.updateIELTSMockExam(mSession.getTokenId(), id, EName, date, listening,reading,writing,speaking,total,mSession.getStudentId());
            call.enqueue(new Callback<GREMockUpdateData>() {
                @Override
                public void onResponse(Call<GREMockUpdateData> call, Response<GREMockUpdateData> response) {

                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(mSession);
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);

                            // A status of "true" or "1" counts as success: the server message is
                            // shown, the list reloads and a chat message is sent.
                            if (response.body().getStatus().equalsIgnoreCase("true") || response.body().getStatus().equalsIgnoreCase("1")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                mRecyclerView.setVisibility(View.VISIBLE);
                                loadMockExamWithResults();
                                sendChatMessage("Student updated  mock test details for " +  EName);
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
                public void onFailure(Call<GREMockUpdateData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new entry with no id; the server's answer is handled the same way as an update.
     */
    public void addIELTSMockExam(String EName, String date, String listening,String reading,String writing,String speaking,String total) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<GREMockUpdateData> call = apiService.addIELTSMockExam(mSession.getTokenId(), EName, date, listening,reading,writing,speaking,total,mSession.getStudentId());
            call.enqueue(new Callback<GREMockUpdateData>() {
                @Override
                public void onResponse(Call<GREMockUpdateData> call, Response<GREMockUpdateData> response) {

                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(mSession);
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);

                            if (response.body().getStatus().equalsIgnoreCase("1") || response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                mRecyclerView.setVisibility(View.VISIBLE);
                                loadMockExamWithResults();
                                sendChatMessage("Student provided mock test details for " + EName);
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
                public void onFailure(Call<GREMockUpdateData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter receives the text typed in the exam-name field, not an id. It is sent as the
     * lookup query with the session token.
     */
    public void loadGRETestnamesList(String id) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<List<GRETestnamesData>> call = apiService.loadGRETestNames(mSession.getTokenId(), id);
            call.enqueue(new Callback<List<GRETestnamesData>>() {
                @Override
                public void onResponse(Call<List<GRETestnamesData>> call, Response<List<GRETestnamesData>> response) {

                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(mSession);
                    }
                    // Responses other than 200 are ignored here, with no progress dialog and no
                    // alert, so a failed lookup just leaves the old suggestions in place.
                    if (statusCode == 200) {
                        try {

                            Constant.log(TAG, "sugg size :" + response.body().size());
                            // The list is cleared before refilling, so the suggestions hold only
                            // the latest response.
                            testnameList.clear();

                            for (GRETestnamesData lsh : response.body()) {
                                testnameList.add(lsh.getName());
                            }
                            // A new adapter is built from a copy of the names on each response and
                            // attached to the form's current name field.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                    getActivity(), android.R.layout.simple_list_item_1, testnameList
                                    .toArray(new String[testnameList.size()]));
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

    /**
     * Loads the test configuration: greData receives the IELTS section score lists, and start and
     * end receive the first and last allowed totals. The FAB, update and the submit range check
     * all depend on this having succeeded.
     */
    void getData() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LoadTestData> call = apiService.getTestData(mSession.getTokenId());
            call.enqueue(new Callback<LoadTestData>() {
                @Override
                public void onResponse(Call<LoadTestData> call, Response<LoadTestData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(mSession);
                    }
                    if (statusCode == 200) {
                        Constant.hideProgressBar(mProgressDialog);
                        // On a 200 response greData is replaced even if an earlier call had
                        // already set it.
                        greData = response.body().getIELTS();
                        IELTS = new String[response.body().getiELTSTOTAL().size()];
                        Constant.log("Range", String.valueOf(IELTS.length));

                        try {
                            start=response.body().getiELTSTOTAL().get(0);
                            // end is the last entry of the total list. If the list is empty, get(0)
                            // throws here and start and end keep their earlier values.
                            end= response.body().getiELTSTOTAL().get(IELTS.length -1);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // This logs the size of the GRE quantitative list from the same response.
                        // It runs after the IELTS values are stored and outside their try block.
                        Constant.log(TAG, "response.body().getGRE().getQuantitative().size() " + response.body().getGRE().getQuantitative().size());

                        Constant.hideProgressBar(mProgressDialog);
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
                public void onFailure(Call<LoadTestData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    // On a network failure greData keeps its previous value, which is null on a
                    // first load, so the form stays closed.
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });

        } catch (Exception e) {
            Constant.hideProgressBar(mProgressDialog);
            e.printStackTrace();
        }
    }

    /**
     * Reloads the list each time the fragment resumes, including the first time it is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadMockExamWithResults();
    }
    /**
     * Posts a chat message for this module through ApiCall. The first two elements returned by
     * Constant.getVersionDetails are passed along, and the remaining fields are empty strings.
     */
    void sendChatMessage(String message) {
        String[] vCode = Constant.getVersionDetails(getActivity());

        ApiCall.sendChatMessage(moduleId,message, vCode[0], vCode[1], "", "", "", "", "", "");

    }
}
