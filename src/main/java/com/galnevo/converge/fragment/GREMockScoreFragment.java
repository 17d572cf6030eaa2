/*
 * Shows a student's GRE mock exam results and lets them be added, edited or deleted through
 * Retrofit calls to the server. getData fetches the allowed Quant, Verbal and AWA score lists into
 * greData, and showDialog needs those lists before it can open its full-screen form with one
 * number picker per section. loadMockExamWithResults refills the list and the overall-performance
 * card on every onResume and after each successful add, update or delete, which also posts a chat
 * message through ApiCall. The fields et_ename, et_edate and the pickers are shared state:
 * showDialog rebinds them to the dialog's views, so the date-picker callback and the name
 * suggestions then act on the dialog rather than the fragment layout. update must call showDialog
 * before it fills the name, date and exam id.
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
import com.galnevo.converge.adapter.GREMockScoresAdapter;
import com.galnevo.converge.dataset.GRE;
import com.galnevo.converge.dataset.GREMockDeleteData;
import com.galnevo.converge.dataset.GREMockScoreData;
import com.galnevo.converge.dataset.GREMockUpdateData;
import com.galnevo.converge.dataset.GRETestnamesData;
import com.galnevo.converge.dataset.LoadTestData;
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

import static com.galnevo.converge.util.Constant.getToken;
import static com.galnevo.converge.util.Constant.getVersionDetails;
import static com.galnevo.converge.util.Constant.hideProgressBar;
import static com.galnevo.converge.util.Constant.log;
import static com.galnevo.converge.util.Constant.showAlert;
import static com.galnevo.converge.util.Constant.showProgressBar;

/**
 * Either constructor may be used; when no session is passed in, onCreateView creates one from the
 * host activity before any API call reads mSession.
 */
public class GREMockScoreFragment extends Fragment {
    private static final String TAG = GREMockScoreFragment.class.getSimpleName();
    Socket internalSocket;
    FloatingActionButton fab_add;
    private RecyclerView mRecyclerView;
    /**
     * Assigned only in showDialog, from the dialog's error labels.
     */
    TextView error_exam_name, error_exam_date, error_exam_score;
    /**
     * Server id of the exam being edited. update() sets it, and both update paths send it to
     * updateGREMock. It keeps the last value set until update() runs again.
     */
    private String QVId = "";
    /**
     * Inline edit panel. It starts invisible, and it is always shown or hidden opposite to the
     * results list.
     */
    private RelativeLayout rl_updateView;
    private com.galnevo.converge.util.SessionManagement mSession;
    private Dialog mProgressDialog;
    /**
     * At first bound to the fragment layout. Each showDialog call rebinds et_ename and et_edate to
     * the new dialog's fields, so later reads and writes reach the most recently opened dialog.
     */
    private AutoCompleteTextView et_ename;
    private EditText et_edate;
    private NumberPicker np_verbal, np_quant;
    NumberPicker np_awa;
    private Button btn_update, btn_cancel;
    private TextView txt_overall_total, txt_gre_overall_awa, txt_overall_quant, txt_overall_verbal;
    private CardView cv_overall;
    /**
     * Passed to PastDatePickerFragment by showDatePicker. It writes the chosen date into whichever
     * view et_edate points to when the user confirms.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The day is always zero-padded to two digits, whatever the month branch, and the
            // month becomes the first three letters of its English name. For example, day 5
            // in month index 0 gives "05 Jan" plus the four-digit year. showDatePicker reads this
            // text back by fixed positions, and the submit handlers parse it as "dd MMM yyyy", so
            // this format must stay in step with both.
            if (monthOfYear >= 10 && dayOfMonth >= 10)
                et_edate.setText(String.valueOf(dayOfMonth) + " " + (new DateFormatSymbols(Locale.ENGLISH).getMonths()[monthOfYear].substring(0, 3)) + " " + String.valueOf(year));
            else if (monthOfYear < 10 && dayOfMonth < 10)
                et_edate.setText("0" + String.valueOf(dayOfMonth) + " " + (new DateFormatSymbols(Locale.ENGLISH).getMonths()[monthOfYear].substring(0, 3)) + " " + String.valueOf(year));
            else if (monthOfYear < 10)
                et_edate.setText(String.valueOf(dayOfMonth) + " " + (new DateFormatSymbols(Locale.ENGLISH).getMonths()[monthOfYear].substring(0, 3)) + " " + String.valueOf(year));
            else if (dayOfMonth < 10)
                et_edate.setText("0" + String.valueOf(dayOfMonth) + " " + (new DateFormatSymbols(Locale.ENGLISH).getMonths()[monthOfYear].substring(0, 3)) + " " + String.valueOf(year));
        }


    };
    private GREMockScoresAdapter scoresAdapter;
    /**
     * Error labels from the fragment layout, used only by the inline update panel's button
     * handler.
     */
    TextView error_date, error_exam_verbal_score, error_exam_quant_score, error_exam_awa_score;
    /**
     * Copy of the session's user group, read once in onCreateView. The add button stays visible
     * only when the group equals "6", compared ignoring case.
     */
    public String usergroup = "";
    EditText et_awa;
    /**
     * Allowed score values for each GRE section. It stays null until getData gets a 200 response,
     * and showDialog refuses to open while it is null.
     */
    private GRE greData = null;

    /**
     * A single list reused for autocomplete suggestions. It is cleared and refilled on each
     * successful suggestion response.
     */
    private List<String> testnameList = new ArrayList<>();
    /**
     * Free-text score fields of the inline update panel. The dialog uses number pickers instead.
     */
    private EditText et_quant, et_verbal;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. In that
     * case mSession stays null until onCreateView builds it.
     */
    public GREMockScoreFragment() {

    }

    /**
     * Lets the host share an existing session object. onCreateView then skips creating its own.
     */
    public GREMockScoreFragment(SessionManagement mSession) {
        this.mSession = mSession;
    }


    /**
     * Binds the fragment layout, hides the edit panel and the overall card, and wires the
     * listeners. It then starts the score-list fetch. The results list itself is loaded by
     * onResume, which runs after this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_gremock_score, container, false);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_toefl_mock);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rl_updateView = (RelativeLayout) rootView.findViewById(R.id.rl_toefl_mock_update);
        et_ename = (AutoCompleteTextView) rootView.findViewById(R.id.et_toefl_mock_ename);
        et_edate = (EditText) rootView.findViewById(R.id.et_toefl_mock_edate);
        et_quant = (EditText) rootView.findViewById(R.id.et_toefl_mock_listening);
        et_verbal = (EditText) rootView.findViewById(R.id.et_toefl_mock_reading);
        et_awa = (EditText) rootView.findViewById(R.id.et_toefl_mock_awa);
        error_date = (TextView) rootView.findViewById(R.id.error_date);
        error_exam_verbal_score = (TextView) rootView.findViewById(R.id.error_exam_verbal_score);
        error_exam_quant_score = (TextView) rootView.findViewById(R.id.error_exam_quant_score);
        error_exam_awa_score = (TextView) rootView.findViewById(R.id.error_exam_awa_score);
        btn_cancel = (Button) rootView.findViewById(R.id.btn_toefl_mock_cancel);
        btn_update = (Button) rootView.findViewById(R.id.btn_toefl_mock_Update);
        // The inline panel and the list are mutually exclusive. Cancel and a successful save both
        // restore this starting state.
        rl_updateView.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setNestedScrollingEnabled(false);
        fab_add = (FloatingActionButton) rootView.findViewById(R.id.fab_gre);
        cv_overall = (CardView) rootView.findViewById(R.id.cv_overall_gre);
        txt_overall_quant = (TextView) rootView.findViewById(R.id.txt_gre_overall_quant);
        txt_overall_verbal = (TextView) rootView.findViewById(R.id.txt_gre_overall_verbal);
        txt_gre_overall_awa = (TextView) rootView.findViewById(R.id.txt_gre_overall_awa);
        txt_overall_total = (TextView) rootView.findViewById(R.id.txt_gre_overall_total);
        // Stays hidden until a list response carries overall_performance.
        cv_overall.setVisibility(View.INVISIBLE);

        // Covers the no-argument constructor path, so mSession is non-null before any request
        // below uses its token or student id.
        if (mSession == null) {
            mSession = new com.galnevo.converge.util.SessionManagement(getActivity());
        }
        usergroup = mSession.getUserGroup();
        // Students outside group "6" can still see and edit existing results, but they lose the
        // add entry point.
        if (!mSession.getUserGroup().equalsIgnoreCase("6")) {
            fab_add.hide();
        }
        // Both listeners open the picker. The focus listener fires when the field first gains
        // focus, and the click listener fires on taps while it already has focus, so either way
        // one tap brings up the picker.
        et_edate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        et_edate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) showDatePicker();
            }
        });
        // Discards the inline edit without a request, by swapping visibility back to the list.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_updateView.setVisibility(View.INVISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        });
        // Inline panel save. Every check runs instead of stopping at the first failure, so each
        // empty field shows its own error in one pass. Scores are sent as typed.
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // error_exam_name is the dialog's label bound by showDialog. The panel's own
                // labels are reset next.
                error_exam_name.setVisibility(View.GONE);
                error_date.setVisibility(View.GONE);
                error_exam_verbal_score.setVisibility(View.GONE);
                error_exam_quant_score.setVisibility(View.GONE);
                boolean isInvalid = false;
                if (et_edate.getText().toString().isEmpty()) {
                    isInvalid = true;
                    error_date.setVisibility(View.VISIBLE);
                }
                if (et_quant.getText().toString().isEmpty()) {
                    isInvalid = true;
                    error_exam_quant_score.setText("Please enter Quant score");
                    error_exam_quant_score.setVisibility(View.VISIBLE);
                }
                if (et_verbal.getText().toString().isEmpty()) {
                    isInvalid = true;
                    error_exam_verbal_score.setText("Please enter Verbal score");
                    error_exam_verbal_score.setVisibility(View.VISIBLE);
                }

                if (et_awa.getText().toString().isEmpty()) {
                    isInvalid = true;
                    error_exam_awa_score.setText("Please enter AWA score");
                    error_exam_awa_score.setVisibility(View.VISIBLE);
                }
                // Only when date, Quant, Verbal and AWA are all non-empty is a request sent.
                if (!isInvalid) {
                    String ename = et_ename.getText().toString();
                    String edate = et_edate.getText().toString();

                    String quant_score = et_quant.getText().toString();
                    String verbal_score = et_verbal.getText().toString();
                    String awa_score = et_awa.getText().toString();

                    // Converts the "dd MMM yyyy" text from ondate into "yyyy-MM-dd" for the
                    // server. On a ParseException only the stack trace is printed and toefldate
                    // keeps its initial value.
                    String toefldate = "";
                    try {
                        try {
                            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                            Date date2 = formatter.parse(edate);
                            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                            toefldate = outputFormat.format(date2);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // QVId comes from the most recent update() call.
                    updateGREMock(QVId, ename, toefldate, quant_score, verbal_score, awa_score);
                }
            }
        });
        // Every text change sends one suggestion request with the whole current text. Responses
        // land in et_ename, which may by then point to a dialog field.
        et_ename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loadGRETestnamesList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // ADD mode with empty preselect values, so each picker starts at index 0 because no entry
        // matches "".
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("ADD", "", "", "");
            }
        });
        // Asynchronous. greData is filled only when the response arrives, so an add tap before
        // then takes the null branch in showDialog, which alerts and fetches again.
        getData();

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        return rootView;


    }

    /**
     * Opens the add or edit form; Operation is matched ignoring case against "ADD" and "UPDATE".
     * q, v and a are the score strings to preselect. With no score lists loaded yet, it shows an
     * alert, retries getData and returns without opening anything.
     */
    public void showDialog(String Operation, String q, String v, String a) {
        if (greData == null) {
            showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
            getData();
            return;
        }
        // Uses the app theme with the window stretched to MATCH_PARENT both ways, so the dialog
        // covers the whole screen.
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_gre_add);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        dialog.show();
        ImageButton img_back = (ImageButton) dialog.findViewById(R.id.img_back);

        AutoCompleteTextView et_a_name = (AutoCompleteTextView) dialog.findViewById(R.id.et_mock_pname);
        // Rebinding the shared fields matters. After this, ondate writes into this dialog's date
        // field, loadGRETestnamesList attaches suggestions here, and the inline panel handler also
        // reads these views.
        et_ename = et_a_name;
        EditText et_adate = (EditText) dialog.findViewById(R.id.txt_mock_date);
        et_edate = et_adate;
        NumberPicker npr_quant = (NumberPicker) dialog.findViewById(R.id.np_quant);
        np_quant = npr_quant;
        NumberPicker npr_verbal = (NumberPicker) dialog.findViewById(R.id.np_verbal);
        np_verbal = npr_verbal;

        NumberPicker npr_awa = (NumberPicker) dialog.findViewById(R.id.np_awa);
        np_awa = npr_awa;

        TextView name = (TextView) dialog.findViewById(R.id.error_exam_name);
        error_exam_name = name;

        TextView date = (TextView) dialog.findViewById(R.id.error_exam_date);
        error_exam_date = date;

        TextView score = (TextView) dialog.findViewById(R.id.error_exam_score);
        error_exam_score = score;

        // Cleared on every opening. For an edit, update() fills the date only after this method
        // returns.
        et_adate.setText("");
        RelativeLayout rl_date = (RelativeLayout) dialog.findViewById(R.id.rl_mock_date);
        Button submitbtn = (Button) dialog.findViewById(R.id.btn_submit);

        // set Quant Scores
        List<String> arrVerlalScores = greData.getQuantitative();
        // Picker value i maps to QM[i]. The range 0..length-1 plus the displayed values make the
        // wheel show score strings while getValue still returns an index that the submit handler
        // uses to look up the string again.
        String[] QM = arrVerlalScores.toArray(new String[arrVerlalScores.size()]);
        np_quant.setMinValue(0);
        np_quant.setMaxValue(QM.length - 1);
        np_quant.setWrapSelectorWheel(false);
        np_quant.setDisplayedValues(QM);
        // A linear search ignoring case picks the start index. If q equals QM[2], the picker opens
        // on 2. With no match, res stays 0 and the first score is shown.
        try {
            int res = 0;
            for (int i = 0; i < QM.length; i++) {
                if (q.equalsIgnoreCase(QM[i])) {
                    res = i;
                    break;
                }
            }
            np_quant.setValue(res);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // set Verbal Scores

        List<String> arrListeningScores = greData.getVerbal();
        // Read later by the submit listener, which is why it is final. The mapping and
        // preselection work the same way as for Quant.
        final String[] VM = arrListeningScores.toArray(new String[arrListeningScores.size()]);
        np_verbal.setMinValue(0);
        np_verbal.setMaxValue(VM.length - 1);
        np_verbal.setWrapSelectorWheel(false);
        np_verbal.setDisplayedValues(VM);
        try {
            int res = 0;
            for (int i = 0; i < VM.length; i++) {
                if (v.equalsIgnoreCase(VM[i])) {
                    res = i;
                    break;
                }
            }
            np_verbal.setValue(res);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // set AWA Scores

        List<String> arrAwaScores = greData.getAWA();
        // Same index mapping for AWA, preselected from a. Unlike q and v, update() passes a
        // without trimming it.
        final String[] AM = arrAwaScores.toArray(new String[arrAwaScores.size()]);
        np_awa.setMinValue(0);
        np_awa.setMaxValue(AM.length - 1);
        np_awa.setWrapSelectorWheel(false);
        np_awa.setDisplayedValues(AM);
        try {
            int res = 0;
            for (int i = 0; i < AM.length; i++) {
                if (a.equalsIgnoreCase(AM[i])) {
                    res = i;
                    break;
                }
            }
            np_awa.setValue(res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes the form without saving anything.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Taps on the date row open the picker. Its result reaches this dialog's date field
        // through the rebound et_edate.
        rl_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        // Requests suggestions only while the field is focused. update() clears focus before
        // setting the name, so filling an existing record sends no suggestion request.
        et_a_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_ename.isFocused()) {
                    loadGRETestnamesList(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only name and date can be empty here. Each picker always has a selected index, so its
        // score is always present.
        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                error_exam_name.setVisibility(View.GONE);
                error_exam_date.setVisibility(View.GONE);
                error_exam_score.setVisibility(View.GONE);
                boolean isInvalid = false;
                if (TextUtils.isEmpty(et_ename.getText().toString())) {
                    isInvalid = true;
                    error_exam_name.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(et_edate.getText().toString())) {
                    isInvalid = true;
                    error_exam_date.setVisibility(View.VISIBLE);
                }

                if (!isInvalid) {
                    String ename = et_ename.getText().toString();
                    String edate = et_edate.getText().toString();

                    // Turns each picker index back into the displayed score string. For example,
                    // index 2 on the Quant wheel sends QM[2].
                    String quant_score = String.valueOf(QM[np_quant.getValue()]);
                    String verbal_score = String.valueOf(VM[np_verbal.getValue()]);
                    String awa_score = String.valueOf(AM[np_awa.getValue()]);

                    log(TAG, "QM " + QM[np_quant.getValue()]);
                    log(TAG, "VM " + VM[np_verbal.getValue()]);

                    // "dd MMM yyyy" is converted to "yyyy-MM-dd": "05 Jan" plus a year becomes
                    // that year followed by "-01-05". If parsing fails, the date error is shown.
                    String toefldate = "";
                    // Unlike the inline panel, a date that cannot be parsed stops the submit and
                    // shows the date error, leaving the dialog open.
                    try {
                        try {
                            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                            Date date2 = formatter.parse(edate);
                            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                            toefldate = outputFormat.format(date2);

                        } catch (ParseException e) {
                            e.printStackTrace();
                            error_exam_date.setVisibility(View.VISIBLE);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The dialog is dismissed right after the request is queued, before the server
                    // answers. The outcome is reported by an alert from the callback.
                    if (Operation.equalsIgnoreCase("ADD")) {
                        //add GRE mock exam
                        addGREMock(ename, toefldate, quant_score, verbal_score, awa_score);
                        dialog.dismiss();
                    }
                    if (Operation.equalsIgnoreCase("UPDATE")) {
                        // QVId was set by update() after the dialog opened, and it is read at
                        // click time.
                        updateGREMock(QVId, ename, toefldate, quant_score, verbal_score, awa_score);
                        dialog.dismiss();
                    }


                }
            }
        });
    }

    /**
     * Opens the form in UPDATE mode with the given scores preselected, then fills the name, date
     * and id. showDialog must come first because it rebinds et_ename and et_edate and clears the
     * date. Writing earlier would target the old views, and the clearing would wipe the date.
     */
    public void update(String ename, String qvid, String date, String score_q, String score_v, String score_a) {

        showDialog("UPDATE", score_q.trim(), score_v.trim(), score_a);
        // A null greData means showDialog returned early without rebinding, so there is no dialog
        // to fill.
        if (greData == null) {
            return;
        }
        Constant.log(TAG, "qm " + score_q.trim());
        Constant.log(TAG, "vm " + score_v.trim());
        // Clearing focus first keeps the focus-gated watcher from requesting suggestions for this
        // programmatic setText.
        et_ename.clearFocus();
        et_ename.setText(ename);
        et_edate.setText(date);
        QVId = qvid;

    }

    /**
     * Opens PastDatePickerFragment at today's date, or at the date already in et_edate. It reads
     * the text by fixed positions in "dd MMM yyyy". For "05 Jan" plus a year, substring(0,2) gives
     * day 5, substring(3,6) gives "Jan", which parses to month 0, and substring(7,11) gives the
     * four-digit year.
     */
    private void showDatePicker() {
        PastDatePickerFragment dialogfragment = new PastDatePickerFragment();


        Calendar calendar = Calendar.getInstance();
        Bundle bundle = new Bundle();
        //sets today's system date as the default date
        bundle.putInt("year", calendar.get(Calendar.YEAR));
        // "month" and "year" always hold today, while "setmonth" and "setyear" hold the date to
        // show. "day" is overwritten below when the field has text.
        bundle.putInt("month", calendar.get(Calendar.MONTH));
        bundle.putInt("day", calendar.get(Calendar.DATE));

        //if textview value is empty,then  default date set as current date
        try {
            if (!TextUtils.isEmpty(et_edate.getText().toString())) {


                Date date = new SimpleDateFormat("MMM", Locale.ENGLISH).parse(et_edate.getText().toString().substring(3, 6));
                //store the selected month in calendar
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                bundle.putInt("setmonth", cal.get(Calendar.MONTH));
            } else bundle.putInt("setmonth", calendar.get(Calendar.MONTH));
        } catch (Exception e) {
            e.printStackTrace();
            bundle.putInt("setmonth", calendar.get(Calendar.MONTH));
        }
        // substring(7,11) needs at least 11 characters. Shorter or non-numeric text lands in the
        // catch and uses the current year.
        try {
            if (!TextUtils.isEmpty(et_edate.getText().toString()))
                bundle.putInt("setyear", Integer.parseInt(et_edate.getText().toString().substring(7, 11)));
            else bundle.putInt("setyear", calendar.get(Calendar.YEAR));
        } catch (Exception e) {
            e.printStackTrace();
            bundle.putInt("setyear", calendar.get(Calendar.YEAR));
        }
        // If the day cannot be read, the catch only prints, and "day" keeps today's value put in
        // above.
        try {
            if (!TextUtils.isEmpty(et_edate.getText().toString()))
                bundle.putInt("day", Integer.parseInt(et_edate.getText().toString().substring(0, 2)));
            else bundle.putInt("day", calendar.get(Calendar.DATE));

        } catch (Exception e) {
            e.printStackTrace();
        }
        bundle.putString("title", "Date");
        dialogfragment.setArguments(bundle);
        // The chosen date comes back through ondate, which formats it in the layout parsed above.
        dialogfragment.setCallBack(ondate);
        dialogfragment.show(getFragmentManager(), "Date Picker");
    }


    private boolean isValid() {
        boolean is_valid = true;
        if (et_edate.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please select Exam date", Toast.LENGTH_SHORT).show();
            is_valid = false;
        } else if (et_quant.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please enter Quant score", Toast.LENGTH_SHORT).show();
            is_valid = false;
        } else if (et_verbal.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please enter Verbal score", Toast.LENGTH_SHORT).show();
            is_valid = false;
        }
        return is_valid;
    }


    /**
     * Fetches this student's mock results. On status "true" it builds a fresh adapter that holds a
     * reference to this fragment, and it fills the overall card when the response includes overall
     * performance.
     */
    public void loadMockExamWithResults() {
        try {
            mProgressDialog = showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            apiService.loadMockExamsWithResults(mSession.getTokenId(), mSession.getStudentId()).enqueue(new Callback<GREMockScoreData>() {
                @Override
                public void onResponse(Call<GREMockScoreData> call, final Response<GREMockScoreData> response) {
                    int statuscode = response.code();
                    // A 401 only calls getToken, and the request is not repeated here. Since 401
                    // is not 200, the else branch below also hides progress and alerts.
                    if (statuscode == 401) {
                        getToken(mSession);

                    }
                    if (statuscode == 200) {
                        try {
                            hideProgressBar(mProgressDialog);
                            // Status is compared as a string ignoring case. Any other value leaves
                            // the current list in place.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                GREMockScoresAdapter adapter = new GREMockScoresAdapter(getActivity(), response.body().getData(), GREMockScoreFragment.this);
                                mRecyclerView.setAdapter(adapter);
                                mRecyclerView.invalidate();
                                adapter.notifyDataSetChanged();

                            }
                            // This checks overall_performance on its own, so the card can update
                            // even when status is not "true". Nothing in this method hides the
                            // card again.
                            if (response.body().getOverall_performance() != null) {
                                cv_overall.setVisibility(View.VISIBLE);
                                txt_overall_quant.setText(response.body().getOverall_performance().getQuant());
                                txt_overall_verbal.setText(response.body().getOverall_performance().getVerbal());
                                txt_gre_overall_awa.setText(response.body().getOverall_performance().getAwa());
                                txt_overall_total.setText(response.body().getOverall_performance().getTotal());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            hideProgressBar(mProgressDialog);
                            showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());

                        }
                    } else {
                        try {
                            hideProgressBar(mProgressDialog);
                            showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Network failures hide the progress dialog but show no alert, unlike non-200
                // responses.
                @Override
                public void onFailure(Call<GREMockScoreData> call, Throwable t) {
                    log("API Error", t.toString());
                    log(TAG, t.toString());
                    hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sends the whole record, not just its id, with the student id. On status "true" it shows the
     * server message, reloads the list and posts a chat message naming the exam.
     */
    public void deleteGREMock(String mock_exam_id, String ename, String edate, String score_q, String score_v, String score_a) {
        try {
            mProgressDialog = showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            apiService.deleteGREMockExam(mSession.getTokenId(), mock_exam_id, ename, edate, score_q, score_v, score_a, mSession.getStudentId()).enqueue(new Callback<GREMockDeleteData>() {
                @Override
                public void onResponse(Call<GREMockDeleteData> call, final Response<GREMockDeleteData> response) {
                    int statuscode = response.code();
                    if (statuscode == 401) {
                        getToken(mSession);

                    }
                    // As in the other calls, a 401 falls through to the else branch after
                    // getToken.
                    if (statuscode == 200) {
                        try {
                            hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                showAlert(response.body().getMessage(), getActivity());
                                loadMockExamWithResults();
                                sendChatMessage("Student deleted  mock test details for " + ename);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            hideProgressBar(mProgressDialog);
                            showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());

                        }
                    } else {
                        try {
                            hideProgressBar(mProgressDialog);
                            showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GREMockDeleteData> call, Throwable t) {
                    log("API Error", t.toString());
                    log(TAG, t.toString());
                    hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Used by both the dialog and the inline panel. Success accepts status "true" or "1", ignoring
     * case. Success shows the list again, hides the inline panel, reloads and notifies chat.
     */
    public void updateGREMock(String mock_exam_id, String ename, String edate, String score_q, String score_v, String score_a) {
        try {
            mProgressDialog = showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            apiService.updateGREMockExam(mSession.getTokenId(), mock_exam_id, ename, edate, score_q, score_v, score_a, mSession.getStudentId()).enqueue(new Callback<GREMockUpdateData>() {
                @Override
                public void onResponse(Call<GREMockUpdateData> call, final Response<GREMockUpdateData> response) {
                    int statuscode = response.code();
                    if (statuscode == 401) {
                        getToken(mSession);

                    }
                    if (statuscode == 200) {
                        try {
                            hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true") || response.body().getStatus().equalsIgnoreCase("1")) {
                                showAlert(response.body().getMessage(), getActivity());
                                // Restoring visibility here also closes the inline panel when the
                                // edit came from it. After a dialog edit this has no visible
                                // effect.
                                mRecyclerView.setVisibility(View.VISIBLE);
                                rl_updateView.setVisibility(View.INVISIBLE);
                                loadMockExamWithResults();
                                sendChatMessage("Student updated  mock test details for " + ename);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            hideProgressBar(mProgressDialog);
                            showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());

                        }
                    } else {
                        try {
                            hideProgressBar(mProgressDialog);
                            showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GREMockUpdateData> call, Throwable t) {
                    log("API Error", t.toString());
                    log(TAG, t.toString());
                    hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Creates a new mock exam record for the session's student. Only status "1" counts as success
     * here, unlike the update call, which also accepts "true".
     */
    public void addGREMock(String ename, String edate, String score_q, String score_v, String score_a) {
        try {
            mProgressDialog = showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The add call reuses GREMockUpdateData as its response type.
            apiService.addGREMockExam(mSession.getTokenId(), ename, edate, score_q, score_v, score_a, mSession.getStudentId()).enqueue(new Callback<GREMockUpdateData>() {
                @Override
                public void onResponse(Call<GREMockUpdateData> call, final Response<GREMockUpdateData> response) {
                    int statuscode = response.code();
                    if (statuscode == 401) {
                        getToken(mSession);

                    }
                    if (statuscode == 200) {
                        try {
                            hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                showAlert(response.body().getMessage(), getActivity());
                                mRecyclerView.setVisibility(View.VISIBLE);
                                rl_updateView.setVisibility(View.INVISIBLE);
                                loadMockExamWithResults();
                                sendChatMessage("Student provided mock test details for " + ename);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            hideProgressBar(mProgressDialog);
                            showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());

                        }
                    } else {
                        try {
                            hideProgressBar(mProgressDialog);
                            showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GREMockUpdateData> call, Throwable t) {
                    log("API Error", t.toString());
                    log(TAG, t.toString());
                    hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Fetches test names matching q for the autocomplete. No progress dialog is shown, so typing
     * is never blocked by this request.
     */
    public void loadGRETestnamesList(String q) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            apiService.loadGRETestNames(mSession.getTokenId(), q).enqueue(new Callback<List<GRETestnamesData>>() {
                @Override
                public void onResponse(Call<List<GRETestnamesData>> call, final Response<List<GRETestnamesData>> response) {
                    int statuscode = response.code();
                    if (statuscode == 401) {
                        getToken(mSession);

                    }
                    if (statuscode == 200) {
                        try {
                            log(TAG, "sugg size :" + response.body().size());
                            // Clearing first means the list holds exactly the names of the latest
                            // response, in server order.
                            testnameList.clear();
                            for (GRETestnamesData sg : response.body()) {
                                testnameList.add(sg.getName());
                            }
                            // A new adapter over an array copy is attached to whichever view
                            // et_ename points to now.
                            ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, testnameList.toArray(new String[testnameList.size()]));
                            et_ename.setAdapter(adapter);
                            adapter.notifyDataSetChanged();


                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }

                // Failures and non-200 codes leave the current suggestions in place and only log.
                @Override
                public void onFailure(Call<List<GRETestnamesData>> call, Throwable t) {
                    log("API Error", t.toString());
                    log(TAG, t.toString());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Loads the score option lists needed by showDialog. It runs once from onCreateView and again
     * each time showDialog finds greData null.
     */
    void getData() {
        try {
            mProgressDialog = showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            apiService.getTestData(mSession.getTokenId()).enqueue(new Callback<LoadTestData>() {
                @Override
                public void onResponse(Call<LoadTestData> call, Response<LoadTestData> response) {
                    int statuscode = response.code();

                    if (statuscode == 401) {
                        getToken(mSession);

                    }
                    if (statuscode == 200) {
                        hideProgressBar(mProgressDialog);

                        // Replaces greData on every 200 response. The next showDialog call builds
                        // its pickers from these lists.
                        greData = response.body().getGRE();
                        log(TAG, "response.body().getGRE().getQuantitative().size() " + response.body().getGRE().getQuantitative().size());
                        hideProgressBar(mProgressDialog);
                    } else {
                        try {
                            hideProgressBar(mProgressDialog);
                            showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoadTestData> call, Throwable t) {
                    log("API Error", t.toString());

                    hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });


        } catch (Exception e) {
            // Covers exceptions thrown while building or queuing the call, so the progress dialog
            // shown above does not stay up.
            hideProgressBar(mProgressDialog);
            e.printStackTrace();
        }
    }

    /**
     * Reloads the results each time the fragment resumes, including the first display after
     * onCreateView, so the list is never loaded from onCreateView directly.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadMockExamWithResults();

    }

    /**
     * Posts a chat notice with the device version details from getVersionDetails (its first two
     * entries), the literal "6" as the first argument and empty strings for the rest. Exceptions
     * are only printed, because the save has already succeeded when this runs.
     */
    void sendChatMessage(String message) {
        try {
            String[] versionDetails = getVersionDetails(getActivity());
            ApiCall.sendChatMessage("6", message, versionDetails[0], versionDetails[1], "", "", "", "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
