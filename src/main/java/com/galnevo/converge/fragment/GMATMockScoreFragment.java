/*
 * Loads, lists and edits a student's GMAT mock exam results through Retrofit calls: the results go
 * into a RecyclerView, with an overall performance card above them, and entries can be added,
 * updated or deleted on the server. getData fetches the selectable section scores into greData and
 * the accepted total range into start and end, and showDialog will not open until greData is set.
 * The add/update dialog stores its widgets in fields, so update() has to call showDialog first and
 * only then fill in the name, date and QVId that the submit handler reads. Each successful add,
 * update or delete reloads the list and sends a chat message tagged with moduleId, and onResume
 * reloads the list whenever the fragment resumes.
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.GMATMockScoresAdapter;
import com.galnevo.converge.adapter.GREMockScoresAdapter;
import com.galnevo.converge.dataset.GMATSCORE;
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

import java.text.DateFormat;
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
 * Fragment that owns one list of mock results and one add/update dialog at a time. Many fields
 * point at widgets of whichever dialog was opened last, so the methods share state through these
 * fields rather than through parameters.
 */
public class GMATMockScoreFragment extends Fragment {
    private static final String TAG = IELTSMockScoreFragment.class.getSimpleName();
    private SessionManagement mSession;
    private RecyclerView mRecyclerView;
    private EditText et_quant;
    private EditText et_verbal;
    TextView error_date, error_exam_name, error_exam_date, error_exam_score, error_exam_quant_score, error_exam_verbal_score, error_exam_total;

    private Dialog mProgressDialog;

    private GREMockScoresAdapter scoresAdapter;

    /**
     * Server id of the record being edited. update() sets it after opening the dialog, and the
     * submit handler reads it at click time, so it is current whenever the UPDATE request is
     * built.
     */
    private String QVId = "";
    private String uniqueGreId = "";
    String moduleId;
    /**
     * Copy of the session's user group, read in onCreateView. Only group "6" keeps the add button
     * visible.
     */
    public String usergroup = "";
    FloatingActionButton fab_add;
    Socket internalSocket;
    private CardView cv_overall;
    private TextView txt_overall_quant;
    private TextView txt_overall_verbal;
    TextView txt_overall_reading;
    TextView txt_overall_speaking;
    private TextView txt_overall_total;

    /**
     * Dialog
     */
    private AutoCompleteTextView et_ename;
    private EditText et_edate;
    EditText et_total;
    private NumberPicker np_verbal;
    private NumberPicker np_quant;
    private NumberPicker np_ir;
    private NumberPicker np_awa;
    /**
     * Inclusive bounds for the total score typed in the dialog. The defaults apply until getData
     * replaces them with the first and last entries of the total-score list from the server.
     */
    double start = 0.0, end = 9.0;
    /**
     * Option lists for the four section pickers. The field stays null until getData succeeds, and
     * showDialog refuses to open while it is null.
     */
    private GMATSCORE greData = null;

    /**
     * Suggestion names for the exam-name field. Each test-name response clears and refills this
     * list.
     */
    private List<String> testnameList = new ArrayList<>();

    /**
     * The no-argument constructor is the one used when the system recreates the fragment. In that
     * case mSession is built in onCreateView and moduleId is read back from the arguments.
     */
    public GMATMockScoreFragment() {

    }

    /**
     * Stores the session and module id directly and also copies moduleId into the arguments
     * bundle. That copy lets onCreateView restore the id after the system recreates the fragment
     * with the no-argument constructor.
     */
    public GMATMockScoreFragment(SessionManagement mSession, String moduleId) {
        this.mSession = mSession;
        this.moduleId = moduleId;
        Bundle args = new Bundle();
        args.putString("moduleId", moduleId);
        setArguments(args);
    }

    /**
     * Inflates the list layout and binds its views. The overall card starts invisible and appears
     * only once a results response carries overall performance. After binding, it decides whether
     * the add button is shown and starts the score-options request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gmat_score, container, false);
        mRecyclerView = view.findViewById(R.id.rv_toefl_mock);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        et_quant = view.findViewById(R.id.et_toefl_mock_listening);
        et_verbal = view.findViewById(R.id.et_toefl_mock_reading);
        error_date = view.findViewById(R.id.error_date);
        error_exam_verbal_score = view.findViewById(R.id.error_exam_verbal_score);
        error_exam_quant_score = view.findViewById(R.id.error_exam_quant_score);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setNestedScrollingEnabled(false);
        fab_add = view.findViewById(R.id.fab_gre);
        cv_overall = view.findViewById(R.id.cv_overall_gre);
        txt_overall_quant = view.findViewById(R.id.txt_gre_overall_quant);
        txt_overall_verbal = view.findViewById(R.id.txt_gre_overall_verbal);
        txt_overall_speaking = view.findViewById(R.id.txt_overall_speaking);
        txt_overall_reading = view.findViewById(R.id.txt_overall_reading);
        txt_overall_total = view.findViewById(R.id.txt_gre_overall_total);
        cv_overall.setVisibility(View.INVISIBLE);
        // A recreated fragment arrives here without a session, because only the two-argument
        // constructor sets one, so a new session is built from the activity.
        if(mSession == null){
            mSession = new SessionManagement(getActivity());
        }
        // The arguments bundle wins when present; the current moduleId is the fallback if the key
        // is missing.
        if (getArguments() != null) moduleId = getArguments().getString("moduleId", moduleId);
        usergroup = mSession.getUserGroup();
        // The add button is hidden for every user group other than "6", and the comparison ignores
        // case.
        if (!mSession.getUserGroup()
                .equalsIgnoreCase("6")) {
            fab_add.hide();
        }
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An add starts with empty preselections. The pickers therefore fall back to index
                // 0 and the total field starts blank.
                showDialog("ADD", "", "", "", "", "");
            }
        });
        getData();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        return view;
    }

    /**
     * Show the add/update mock exam dialog with the given scores preselected
     */
    public void showDialog(String Operation, String quant, String verbal, String awa, String ir, String total) {

        // Builds the full-screen add/update dialog. Each picker is filled from greData and set to
        // the option matching the passed score, and the submit button validates the form, converts
        // the date and sends an add or update request. When greData is still null, the method
        // shows an alert and retries getData instead, so a later tap can succeed once the options
        // have arrived.
        if (greData == null) {
            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
            getData();
            return;
        }

        // The dialog takes the app theme and a layout stretched to match the parent on both axes,
        // so it covers the whole screen.
        Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_gmat_add);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        dialog.show();
        ImageButton img_back = (ImageButton) dialog.findViewById(R.id.img_back);
        TextView toolbar_title = dialog.findViewById(R.id.toolbar_title);
        et_ename = (AutoCompleteTextView) dialog.findViewById(R.id.et_mock_pname);
        et_total = dialog.findViewById(R.id.et_total);
        error_exam_total = dialog.findViewById(R.id.error_exam_total);
        et_edate = (EditText) dialog.findViewById(R.id.txt_mock_date);
        np_verbal = dialog.findViewById(R.id.np_verbal);
        np_quant = dialog.findViewById(R.id.np_quant);
        np_ir = dialog.findViewById(R.id.np_ir);
        np_awa = dialog.findViewById(R.id.np_awa);
        error_exam_name = dialog.findViewById(R.id.error_exam_name);
        error_exam_date = dialog.findViewById(R.id.error_exam_date);
        error_exam_score = dialog.findViewById(R.id.error_exam_score);
        toolbar_title.setText("GMAT");
        // The date is cleared on every opening. For an update, the caller writes the stored date
        // back in after this method returns.
        et_edate.setText("");
        RelativeLayout rl_mock_date = dialog.findViewById(R.id.rl_mock_date);
        Button btn_submit = dialog.findViewById(R.id.btn_submit);

        // Pre-fills the total with the passed value, which is empty for an add.
        et_total.setText(total);
        List<String> quantList = greData.getQuant();
        final String[] qArray = quantList.toArray(new String[quantList.size()]);
        List<String> verbalList = greData.getVerbal();
        final String[] vArray = verbalList.toArray(new String[verbalList.size()]);
        List<String> awaList = greData.getAWA();
        final String[] awaArray = awaList.toArray(new String[awaList.size()]);
        List<String> irList = greData.getIR();
        final String[] irArray = irList.toArray(new String[irList.size()]);
        // Each picker ranges over indexes from 0 to length - 1 and displays the matching string,
        // so its value is an index into the array, not a score. Wrapping is turned off so the
        // wheel stops at both ends.
        np_verbal.setMinValue(0);
        np_verbal.setMaxValue(vArray.length - 1);
        np_verbal.setWrapSelectorWheel(false);
        np_verbal.setDisplayedValues(vArray);

        np_quant.setMinValue(0);
        np_quant.setMaxValue(qArray.length - 1);
        np_quant.setWrapSelectorWheel(false);
        np_quant.setDisplayedValues(qArray);

        np_ir.setMinValue(0);
        np_ir.setMaxValue(irArray.length - 1);
        np_ir.setWrapSelectorWheel(false);
        np_ir.setDisplayedValues(irArray);

        np_awa.setMinValue(0);
        np_awa.setMaxValue(awaArray.length - 1);
        np_awa.setWrapSelectorWheel(false);
        np_awa.setDisplayedValues(awaArray);

        // Looks up the passed verbal score case-insensitively among the options. If nothing
        // matches, the picker stays at index 0. The same pattern follows for quant, AWA and IR.
        try {
            int currentV = 0;
            for (int i = 0; i < vArray.length; i++) {
                if (verbal.equalsIgnoreCase(vArray[i])) {
                    currentV = i;
                    break;
                }
            }
            np_verbal.setValue(currentV);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int currentQ = 0;
            for (int i = 0; i < qArray.length; i++) {
                if (quant.equalsIgnoreCase(qArray[i])) {
                    currentQ = i;
                    break;
                }
            }
            np_quant.setValue(currentQ);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int currentA = 0;
            for (int i = 0; i < awaArray.length; i++) {
                if (awa.equalsIgnoreCase(awaArray[i])) {
                    currentA = i;
                    break;
                }
            }
            np_awa.setValue(currentA);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int currentI = 0;
            for (int i = 0; i < irArray.length; i++) {
                if (ir.equalsIgnoreCase(irArray[i])) {
                    currentI = i;
                    break;
                }
            }
            np_ir.setValue(currentI);
        } catch (Exception e) {
            e.printStackTrace();
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Date Picker
        rl_mock_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        et_ename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searches only while the user is typing in the field. update() clears focus
                // before setting the name, so filling the field from code does not start a search.
                if (et_ename.isFocused()) {
                    loadGRETestnamesList(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All error labels are reset first so that only the failures of this attempt show.
                // The total error uses INVISIBLE, which hides it while keeping its layout space.
                boolean cancel = false;
                error_exam_name.setVisibility(View.GONE);
                error_exam_date.setVisibility(View.GONE);
                error_exam_score.setVisibility(View.GONE);
                error_exam_total.setVisibility(View.INVISIBLE);
                // Text that is not a number leaves total at 0, and that 0 then goes through the
                // same range check as any other value.
                float total = 0;
                try {
                    total = Float.parseFloat(et_total.getText().toString());
                    Constant.log(TAG, "total" + total);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                float finalTotal = total;
                if (TextUtils.isEmpty(et_ename.getText().toString())) {
                    error_exam_name.setVisibility(View.VISIBLE);
                    cancel = true;

                }

                if (TextUtils.isEmpty(et_edate.getText().toString())) {
                    error_exam_date.setVisibility(View.VISIBLE);
                    cancel = true;

                }
                if (TextUtils.isEmpty(et_total.getText().toString())) {
                    error_exam_total.setText("Please enter total score");
                    error_exam_total.setVisibility(View.VISIBLE);
                    cancel = true;
                } else {
                    // The range is inclusive. With the defaults 0 and 9, a total of 9 passes and
                    // 9.5 fails.
                    if (finalTotal >= start && finalTotal <= end) {
                    } else {
                        // The bounds are cast to int for the message, so the defaults read
                        // "between 0 to 9".
                        error_exam_total.setText("Total score should be between " + (int) start + " to " + (int) end);
                        error_exam_total.setVisibility(View.VISIBLE);
                        cancel = true;

                    }
                }

                if (!cancel) {
                    String ename = et_ename.getText().toString();
                    String edate = et_edate.getText().toString();
                    // Each picker value is used as an index into its array, so the request carries
                    // the displayed option string.
                    String verbal = String.valueOf(vArray[np_verbal.getValue()]);
                    String quant = String.valueOf(qArray[np_quant.getValue()]);
                    String ir = String.valueOf(irArray[np_ir.getValue()]);
                    String awa = String.valueOf(awaArray[np_awa.getValue()]);
                    String etotal = et_total.getText().toString();

                    String edateTemp = "";
                    SimpleDateFormat sdf = null;
                    try {
                        // Converts the picker format "dd MMM yyyy", using English month names, to
                        // "yyyy-MM-dd" for the API. If parsing fails, the date error is shown
                        // and nothing is sent.
                        try {
                            DateFormat df = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                            Date dateTemp = df.parse(edate);
                            // The output format has no explicit locale. The picker text is parsed
                            // with English month names, so the converted date does not depend on
                            // the device language.
                            sdf = new SimpleDateFormat("yyyy-MM-dd");
                            edateTemp = sdf.format(dateTemp);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            error_exam_date.setVisibility(View.VISIBLE);
                            return;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Operation chooses the request. Any value other than "ADD" or "UPDATE"
                    // (compared ignoring case) sends nothing and leaves the dialog open.
                    if (Operation.equalsIgnoreCase("ADD")) {
                        addGMATMockExam(ename, edateTemp, quant, verbal, awa, ir, etotal);
                        // The dialog closes as soon as the request is queued, before any response
                        // arrives. Errors and success messages then appear as alerts over the
                        // list.
                        dialog.dismiss();
                    }
                    if (Operation.equalsIgnoreCase("UPDATE")) {
                        updateGMATMockExam(QVId, ename, edateTemp, quant, verbal, awa, ir, etotal);
                        dialog.dismiss();
                    }

                }
            }
        });


    }


    /**
     * Opens the dialog in UPDATE mode with the given section scores and total preselected, then
     * fills in the name, date and record id. If greData is null, showDialog has shown an alert
     * without building a dialog, and the method returns before touching the dialog fields.
     */
    public void update(String EName, String QVId, String date, String quant, String verbal, String awa, String ir,String total) {
        showDialog("UPDATE", quant, verbal, awa, ir, total);
        if (greData == null) {
            return;
        }
        // Focus is cleared before the name is set so that the text watcher does not fire a
        // test-name search for the stored name.
        et_ename.clearFocus();
        et_ename.setText(EName);
        et_edate.setText(date);
        this.QVId = QVId;
    }

    /**
     * Datepicker
     */


    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // Formats the picked date as two-digit day, three-letter English month and four-digit
            // year. The month index is zero-based and is used directly on the month-name array.
            // The four branches together pad every day below 10 and no day from 10 up: day 5 with
            // month index 2 gives "05 Mar" followed by the year.
            if (month >= 10 && dayOfMonth >= 10)
                et_edate.setText(String.valueOf(dayOfMonth) + " " + new DateFormatSymbols(Locale.ENGLISH).getMonths()[month].substring(0, 3) + " " + String.valueOf(year));
            else if (month < 10 && dayOfMonth < 10)
                et_edate.setText("0" + String.valueOf(dayOfMonth) + " " + new DateFormatSymbols(Locale.ENGLISH).getMonths()[month].substring(0, 3) + " " + String.valueOf(year));
            else if (month < 10)
                et_edate.setText(String.valueOf(dayOfMonth) + " " + new DateFormatSymbols(Locale.ENGLISH).getMonths()[month].substring(0, 3) + " " + String.valueOf(year));
            else if (dayOfMonth < 10)
                et_edate.setText("0" + String.valueOf(dayOfMonth) + " " + new DateFormatSymbols(Locale.ENGLISH).getMonths()[month].substring(0, 3) + " " + String.valueOf(year));

        }
    };

    /**
     * Opens the past-date picker. Today's year, month and day go into its arguments, and the
     * setmonth, setyear and day keys preselect the date already in the field, falling back to
     * today.
     */
    private void showDatePicker() {
        PastDatePickerFragment date = new PastDatePickerFragment();
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        try {
            if (!TextUtils.isEmpty(et_edate.getText().toString())) {
                // Reads the month from the fixed "dd MMM yyyy" layout written by the date
                // listener. Characters 3 to 5 hold the month name, which is parsed back to a
                // zero-based month; any failure uses the current month.
                Date dobMonth = new SimpleDateFormat("MMM", Locale.ENGLISH).parse(et_edate.getText().toString().substring(3, 6));
                Calendar cal = Calendar.getInstance();
                cal.setTime(dobMonth);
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
                // Characters 7 to 10 hold the year in the same layout. Text that is too short or
                // not numeric falls back to the current year.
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
                // Replaces the "day" argument set earlier with the field's first two characters.
                // If parsing fails, today's day stays in place.
                args.putInt("day", Integer.parseInt(et_edate.getText().toString().substring(0, 2)));
            } else {
                args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        args.putString("title", "Date");
        date.setArguments(args);
        // The chosen date comes back through ondate, which writes it into the dialog's date field.
        date.setCallBack(ondate);
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Load Mock Exam
     */
    public void loadMockExamWithResults() {
        // Fetches the student's mock results and overall performance, then replaces the list
        // adapter. The fragment is passed to the adapter so that the adapter can call back into
        // it. The method runs on every resume and after each successful add, update or delete.
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiClient.getClient().create(ApiInterface.class).loadMockExamsWithResultsGMAT(mSession.getTokenId(), mSession.getStudentId()).enqueue(new Callback<GREMockScoreData>() {
                @Override
                public void onResponse(Call<GREMockScoreData> call, Response<GREMockScoreData> response) {
                    Integer code = response.code();
                    // A 401 asks for a new token but does not retry. Because the code is not 200,
                    // the else branch also shows the error alert.
                    if (code == 401) {
                        Constant.getToken(mSession);
                    }
                    if (code == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);

                            // The list is replaced only when the status is "true" (ignoring case).
                            // Any other status leaves the previous list as it was.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                GMATMockScoresAdapter adapter = new GMATMockScoresAdapter(getActivity(), response.body().getData(), GMATMockScoreFragment.this);
                                mRecyclerView.setAdapter(adapter);
                                mRecyclerView.invalidate();
                                adapter.notifyDataSetChanged();
                            }


                            // The card is revealed only when overall performance is present. Once
                            // visible, it stays visible for later loads, even if a later response
                            // lacks that data.
                            if (response.body().getOverall_performance() != null) {
                                cv_overall.setVisibility(View.VISIBLE);
                                txt_overall_quant.setText(response.body().getOverall_performance().getVerbal());
                                txt_overall_verbal.setText(response.body().getOverall_performance().getIr());
                                txt_overall_reading.setText(response.body().getOverall_performance().getQuant());
                                txt_overall_speaking.setText(response.body().getOverall_performance().getAwa());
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
     * Sends a delete request for the given record together with all of its values and the student
     * id. On a "true" status it shows the server message, reloads the list and posts a chat
     * message naming the exam.
     */
    public void deleteGMATMockExam(String GMATId, String name, String edate, String quant, String verbal, String awa, String ir,String total) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiClient.getClient().create(ApiInterface.class).deleteGMATMockExam(mSession.getTokenId(), GMATId, name, edate, quant, verbal, awa, ir, total, mSession.getStudentId()).enqueue(new Callback<GREMockDeleteData>() {
                @Override
                public void onResponse(Call<GREMockDeleteData> call, Response<GREMockDeleteData> response) {
                    Integer code = response.code();
                    // As in the other calls, a 401 requests a new token and then falls into the
                    // non-200 alert branch.
                    if (code == 401) {
                        Constant.getToken(mSession);
                    }

                    if (code == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                loadMockExamWithResults();
                                // Version code and name are taken from the first two entries of
                                // the returned array and sent with the chat message.
                                String[] versionDetails = Constant.getVersionDetails(getActivity());
                                String version_code = versionDetails[0], version_name = versionDetails[1];
                                ApiCall.sendChatMessage(moduleId, "Student deleted  mock test details for " + name, version_code, version_name, "", "", "", "", "", "");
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
     * Sends the edited values for record GMATId. The date must already be in "yyyy-MM-dd" form, as
     * the dialog produces it. Success is a status of "true" or "1", unlike delete, which only
     * accepts "true".
     */
    public void updateGMATMockExam(String GMATId, String name, String edate, String quant, String verbal, String awa, String ir,String total) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiClient.getClient().create(ApiInterface.class).updateGMATMockExam(mSession.getTokenId(), GMATId, name, edate, quant, verbal, awa, ir, total, mSession.getStudentId()).enqueue(new Callback<GREMockUpdateData>() {
                @Override
                public void onResponse(Call<GREMockUpdateData> call, Response<GREMockUpdateData> response) {
                    Integer code = response.code();
                    if (code == 401) {
                        Constant.getToken(mSession);
                    }
                    if (code == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // On success, the list is made visible and reloaded, and a chat
                            // message announces the update for this exam name.
                            if (response.body().getStatus().equalsIgnoreCase("true") || response.body().getStatus().equalsIgnoreCase("1")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                mRecyclerView.setVisibility(View.VISIBLE);
                                loadMockExamWithResults();
                                String[] versionDetails = Constant.getVersionDetails(getActivity());
                                String version_code = versionDetails[0], version_name = versionDetails[1];
                                ApiCall.sendChatMessage(moduleId, "Student updated  mock test details for " + name, version_code, version_name, "", "", "", "", "", "");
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
     * Sends a new mock result with the same fields as an update but without a record id. The
     * server assigns the record, and the reloaded list shows it.
     */
    public void addGMATMockExam(String name, String edate, String quant, String verbal, String awa, String ir,String total) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiClient.getClient().create(ApiInterface.class).addGMATMockExam(mSession.getTokenId(), name, edate, quant, verbal, awa, ir, total, mSession.getStudentId()).enqueue(new Callback<GREMockUpdateData>() {
                @Override
                public void onResponse(Call<GREMockUpdateData> call, Response<GREMockUpdateData> response) {
                    Integer code = response.code();
                    if (code == 401) {
                        Constant.getToken(mSession);
                    }
                    if (code == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // Accepts "1" or "true" as success. Any other status hides the
                            // progress dialog without showing an alert.
                            if (response.body().getStatus().equalsIgnoreCase("1") || response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                mRecyclerView.setVisibility(View.VISIBLE);
                                loadMockExamWithResults();
                                String[] versionDetails = Constant.getVersionDetails(getActivity());
                                String version_code = versionDetails[0], version_name = versionDetails[1];
                                ApiCall.sendChatMessage(moduleId, "Student provided mock test details for " + name, version_code, version_name, "", "", "", "", "", "");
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
     * Load GRE Testnames
     */
    public void loadGRETestnamesList(String search) {
        // Fetches test names matching the typed text and swaps in a new suggestion adapter on each
        // response. It shows no progress dialog and no error alert, so a failed lookup just leaves
        // the old suggestions in place.
        try {

            ApiClient.getClient().create(ApiInterface.class).loadGRETestNames(mSession.getTokenId(), search).enqueue(new Callback<List<GRETestnamesData>>() {
                @Override
                public void onResponse(Call<List<GRETestnamesData>> call, Response<List<GRETestnamesData>> response) {
                    Integer code = response.code();
                    if (code == 401) {
                        Constant.getToken(mSession);
                    }
                    if (code == 200) {
                        try {
                            Constant.log(TAG, "sugg size :" + response.body().size());
                            // The shared list is cleared before refilling, so each response
                            // replaces the suggestions instead of adding to them.
                            testnameList.clear();
                            for (GRETestnamesData dt : response.body()) {
                                testnameList.add(dt.getName());
                            }
                            ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(
                                    getActivity(), android.R.layout.simple_list_item_1, testnameList.toArray(new String[testnameList.size()]));
                            // A new adapter built from an array snapshot is set on every response.
                            // It binds to the exam-name field of the dialog opened most recently.
                            et_ename.setAdapter(categoryAdapter);
                            categoryAdapter.notifyDataSetChanged();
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
     * Load GMAT score options and total score range
     */
    void getData() {
        // Loads the option lists and total range used by the dialog. onCreateView calls it, and
        // showDialog calls it again whenever greData is still missing.
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiClient.getClient().create(ApiInterface.class).getTestData(mSession.getTokenId()).enqueue(new Callback<LoadTestData>() {
                @Override
                public void onResponse(Call<LoadTestData> call, Response<LoadTestData> response) {
                    Integer code = response.code();
                    if (code == 401) {
                        Constant.getToken(mSession);
                    }
                    if (code == 200) {
                        Constant.hideProgressBar(mProgressDialog);
                        try {
                            // A failure here leaves greData null, so the next attempt to open the
                            // dialog shows the alert and retries.
                            greData = response.body().getgMATSCORE();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // The range is the first and last entries of the total list. For a
                            // list running from 200 to 800, totals from 200 through 800 are
                            // accepted. If the list is missing or empty, the previous bounds
                            // remain.
                            start = response.body().getgMATSCORETOTAL().get(0);
                            end = response.body().getgMATSCORETOTAL().get(response.body().getgMATSCORETOTAL().size() - 1);
                            Constant.log(TAG, "range : " + start + " - " + end);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            Constant.hideProgressBar(mProgressDialog);
            e.printStackTrace();
        }
    }

    /**
     * Reloads the results each time the fragment resumes, which also covers the first display
     * after onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadMockExamWithResults();
    }
}
