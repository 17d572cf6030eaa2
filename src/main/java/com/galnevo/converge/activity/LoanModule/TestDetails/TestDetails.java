/*
 * Runs a form screen where a student records entrance-test and English-test results plus an
 * academic scale and an aggregate score, then posts them to the server as one JSON string.
 * onCreate binds the views and starts three independent Retrofit requests: academic scales for the
 * spinner, the score lists every picker dialog draws from, and the saved form that autoFillNow
 * copies into the views. These replies may arrive in any order. Three radio groups decide which
 * score panels show, and each picker dialog writes its choices back into text views. Those views
 * are what validation and sendPersonalInfo read at submit time. Next validates and sends
 * is_completed "1"; save-as-draft sends "0" without blocking on missing fields.
 */
package com.galnevo.converge.activity.LoanModule.TestDetails;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.MainActivity;
import com.galnevo.converge.activity.ProfileActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.LoadTestData;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.unidirect.ApplicationDetails;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.DatePickerFragment;
import com.galnevo.converge.util.RelativeRadioGroup;
import com.galnevo.converge.util.SessionManagement;
import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps all form state in its own view fields and score arrays, and acts as the item-selected
 * listener of its academic-scale spinner.
 */
public class TestDetails extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    private final String TAG = "TestDetails: ";
    Context mContext;
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Score choices for the picker dialogs, one array per list in the getData reply. Each stays
     * null until that reply is parsed, which is what scoresLoaded checks before a dialog opens. A
     * dialog indexes straight into these arrays with its picker value, so every picker's range
     * runs from 0 to the array length minus one.
     */
    public String[] GREAWA;
    public String[] GREVERB;
    public String[] GREQUANT;
    public String[] GMAT;
    public String[] PTE;
    public String[] GMATAWA;
    public String[] GMATQUANT;
    public String[] GMATVERB;
    public String[] GMATIR;
    public String[] IELTS;
    public String[] IELTSLISTEN;
    public String[] IELTSREAD;
    public String[] IELTSWRITE;
    public String[] IELTSSPEAK;
    public String[] TOEFLLISTEN;
    public String[] TOEFLREAD;
    public String[] TOEFLWRITE;
    public String[] TOEFLSPEAK;
    public String[] DUOLINGOENGLISH;
    /**
     * Labels of the buttons checked in the three radio groups. Next and save-as-draft capture
     * them, and sendPersonalInfo sends them as gre_gmat_taken, toefl_taken and pte_taken. They
     * start empty and keep the last captured label while a group has nothing checked. An empty
     * label is not "N/A", so the dependent checks on Next still run for it.
     */
    String gre = "", toefl = "",pte_taken="";
    TextView txtheader;
    ImageView img_bck, search;
    /**
     * Static, so every instance of this screen shares it. moduleid takes
     * MainActivity.moduleID_loan once, when the class loads, while the requests below read
     * MainActivity.moduleID_loan directly at call time.
     */
    private static String moduleid=MainActivity.moduleID_loan, from;
    /**
     * Set by sendPersonalInfo when it shows the progress dialog, and hidden from every callback
     * path of all three requests, so getAWA and getData also hide whatever dialog this field holds
     * at that moment.
     */
    Dialog mProgressDialog;
    /**
     * Static and reassigned in onCreate before any request is built. The request builders read the
     * token and student id from it, and the 401 handlers hand it to Constant.getToken.
     */
    private static SessionManagement session;
    RelativeRadioGroup rbTOEFL,rb_workPTE;
    RadioGroup rb_gre;
    TextView txt_qtvalue, txt_verbalvalue, txt_awavalue, txt_essayvalue, txt_grevalue, txt_ieltslistvalue, txt_ieltsreadvalue, txt_ieltswritevalue, txt_ieltsspeakvalue, txt_ptetotal,txt_Duolingototal;
    TextView txt_gmatqtvalue, txt_gmatverlvalue, txt_gmatawavalue, txt_gmatirvalue, txt_listvalue, txt_readvalue, txt_writevalue, txt_speakvalue, txt_ieltsvalue,txt_toefel_overall;
    TextView txt_gre_gmat_doe, txt_gre_gmat_register_num, txt_toefl_ielts_doe, txt_toefl_ielts_register_num,txt_pte_duo_doe,txt_pte_duo_overall,txt_aggregate,txt_ielts,txt_gre_gmat_overall;
    LinearLayout ll_gretotal,ll_DUOLINGOvalue,ll_ptevalue,ll_ieltsvalue,ll_toefl_ielts,ll_gre_gmat_doe,ll_testgmatvalue, ll_grevalue, ll_gmatvalue,ll_pte_duo;
    FlowLayout ll_ieltstestvalue, ll_toeflvalue;
    EditText edt_TOEFLOverall,et_toefl_ielts_register_num,et_toefl_ielts_doe,et_pte_duo_doe,et_pte_duo_register_num,et_gre_gmat_doe,et_gre_gmat_register_num,txt_academicScore;
    TextView txt_aggregateError,txt_academicScoreError;
    Button btn_savedarft,btn_next;
    TextView relationShip,errortoefl,errorpte,errorgre,etxt_pte_duo_register_num;
    /**
     * Holds the date last chosen through showDatePicker1, so that dialog reopens on it and
     * updateLabel formats it. It starts at the moment the activity is created.
     */
    final Calendar myCalendar = Calendar.getInstance();
    private static ApplicationDetails.TestDetailsForm testDetailsForm;
    /**
     * The last saved-form reply handed to autoFillNow. It is kept as a field but read only inside
     * that method.
     */
    Response<TestDetailsModel> responseMain;
    /**
     * Spinner entries: a prompt at index 0, followed by the academic scales returned to getAWA.
     */
    String aWaList[];
    /**
     * Bound to R.id.sp_academicScale. This activity is its item-selected listener, and getAWA
     * gives it its adapter once the scales arrive.
     */
    Spinner sp_courseDuration;
    /**
     * Builds a header whose close icon finishes the activity, binds the academic-score views, then
     * calls initViews before starting the requests. getAWA, getData and autofillData are queued
     * back to back without waiting for each other. The pickers match existing text against the
     * score lists only when they open, so the autofilled values may land before or after the lists
     * arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_details);

        txtheader = findViewById(R.id.txtheader);
        img_bck = findViewById(R.id.img_bck);
        search = findViewById(R.id.search);
        img_bck.setImageResource(R.drawable.ic_close_icon);
        img_bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        txtheader.setText("Test Details");
        search.setVisibility(View.GONE);
        mContext = this;
        // Must be set before getAWA and getData run, because both read the static session while
        // building their calls.
        session = new SessionManagement(getApplicationContext());

        txt_academicScore = findViewById(R.id.txt_academicScore);
        sp_courseDuration = findViewById(R.id.sp_academicScale);
        txt_academicScoreError = findViewById(R.id.txt_academicScoreError);
        txt_aggregateError = findViewById(R.id.txt_aggregateError);
        // Registered before the spinner has an adapter. getAWA sets the adapter only when its
        // reply arrives, and from then on selections come back through onItemSelected.
        sp_courseDuration.setOnItemSelectedListener(this);
        initViews();
        getAWA();
        getData();
        autofillData();
        //Listener
        txt_academicScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the score field opens the spinner's list; the chosen scale is written
                // back into this field by onItemSelected.
                getaWaValueDialog();
            }
        });


    }


    /**
     * Binds every form view, then attaches the handlers. Each score row opens its picker dialog,
     * each radio group toggles which panels show, each date field opens a date picker, and the two
     * buttons validate or save. The radio listeners clear a group's date and register fields
     * whenever its choice changes. Code that checks a radio button must therefore set those fields
     * afterwards, as autoFillNow does.
     */
    private void initViews() {
        ll_grevalue = findViewById(R.id.ll_grevalue);
        txt_verbalvalue = findViewById(R.id.txt_verbalvalue);
        txt_qtvalue = findViewById(R.id.txt_qtvalue);
        txt_awavalue = findViewById(R.id.txt_awavalue);
        txt_essayvalue = findViewById(R.id.txt_essayvalue);
        ll_testgmatvalue = findViewById(R.id.ll_testgmatvalue);
        ll_gmatvalue = findViewById(R.id.ll_gmatvalue);
        ll_gretotal = findViewById(R.id.ll_gretotal);
        txt_grevalue = findViewById(R.id.txt_grevalue);
        ll_ieltstestvalue = findViewById(R.id.ll_ieltstestvalue);
        txt_ieltslistvalue = findViewById(R.id.txt_ieltslistvalue);
        txt_ieltsreadvalue = findViewById(R.id.txt_ieltsreadvalue);
        txt_ieltswritevalue = findViewById(R.id.txt_ieltswritevalue);
        txt_ieltsspeakvalue = findViewById(R.id.txt_ieltsspeakvalue);
        et_gre_gmat_register_num = findViewById(R.id.et_gre_gmat_register_num);
        et_toefl_ielts_register_num = findViewById(R.id.et_toefl_ielts_register_num);
        et_toefl_ielts_doe = findViewById(R.id.et_toefl_ielts_doe);
        et_pte_duo_doe = findViewById(R.id.et_pte_duo_doe);
        et_pte_duo_register_num = findViewById(R.id.et_pte_duo_register_num);
        et_gre_gmat_doe = findViewById(R.id.et_gre_gmat_doe);
        rb_gre = findViewById(R.id.rb_gre);
        errorgre = findViewById(R.id.errorgre);
        errortoefl = findViewById(R.id.errortoefl);
        errorpte = findViewById(R.id.errorpte);

        // These txt_*_doe and txt_*_register_num views are error labels. They are hidden at the
        // start of each Next or save and shown again for missing fields.
        txt_gre_gmat_doe = findViewById(R.id.txt_gre_gmat_doe);
        txt_gre_gmat_register_num = findViewById(R.id.txt_gre_gmat_register_num);
        txt_pte_duo_doe = findViewById(R.id.txt_pte_duo_doe);
        // Error label shown on Next when the PTE or Duolingo register number is empty.
        etxt_pte_duo_register_num = findViewById(R.id.txt_pte_duo_register_num);
        txt_toefl_ielts_register_num = findViewById(R.id.txt_toefl_ielts_register_num);
        txt_toefl_ielts_doe = findViewById(R.id.txt_toefl_ielts_doe);

        rbTOEFL = findViewById(R.id.rb_workTOEFL);
        rb_workPTE = findViewById(R.id.rb_workPTE);
        txt_ieltsvalue = findViewById(R.id.txt_ieltsvalue);
        edt_TOEFLOverall = findViewById(R.id.edt_TOEFLOverall);
        ll_ieltsvalue = findViewById(R.id.ll_ieltsvalue);
        ll_ptevalue = findViewById(R.id.ll_ptevalue);
        ll_DUOLINGOvalue = findViewById(R.id.ll_DUOLINGOvalue);
        txt_Duolingototal = findViewById(R.id.txt_Duolingototal);
        txt_ptetotal = findViewById(R.id.txt_ptetotal);
        ll_gre_gmat_doe = findViewById(R.id.ll_gre_gmat_doe);
        ll_toefl_ielts = findViewById(R.id.ll_toefl_ielts);
        ll_pte_duo = findViewById(R.id.ll_pte_duo);
        txt_gmatqtvalue = findViewById(R.id.txt_gmatqtvalue);
        txt_gmatverlvalue = findViewById(R.id.txt_gmatverlvalue);
        txt_gmatawavalue = findViewById(R.id.txt_gmatawavalue);
        txt_gmatirvalue = findViewById(R.id.txt_gmatirvalue);
        ll_toeflvalue = findViewById(R.id.ll_toeflvalue);
        txt_readvalue = findViewById(R.id.txt_readvalue);
        txt_listvalue = findViewById(R.id.txt_listvalue);
        txt_writevalue = findViewById(R.id.txt_writevalue);
        txt_speakvalue = findViewById(R.id.txt_speakvalue);
        txt_aggregate = findViewById(R.id.txt_aggregate);
        txt_ielts = findViewById(R.id.txt_ielts);
        txt_gre_gmat_overall = findViewById(R.id.txt_gre_gmat_overall);
        txt_toefel_overall = findViewById(R.id.txt_toefel_overall);
        txt_pte_duo_overall = findViewById(R.id.txt_pte_duo_overall);
        //Listener
        ll_testgmatvalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getGmatValueDialog();

            }
        });

        ll_ptevalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPTEDialog();
            }
        });
        ll_DUOLINGOvalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDUOLINGODialog();
            }
        });
        ll_grevalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getGreDialog();
            }
        });
        ll_ieltsvalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ieltspopup();
            }
        });
        ll_gmatvalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getGmatDialog();
            }
        });
        ll_ieltstestvalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getIeltsTestValueDialog();
            }
        });
        ll_toeflvalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getToeflDialog();
            }
        });
        // i is the id of the newly checked button, and the panels are chosen by its label. GRE
        // shows the GRE score rows and the GRE total. GMAT shows the GMAT section and total rows.
        // N/A hides them all. The shared date and register row shows for either test.
        rb_gre.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton selectedRadio = (RadioButton) radioGroup.findViewById(i);
                if (selectedRadio.isChecked()) {
                    if (selectedRadio.getText().toString().equalsIgnoreCase("GRE")) {
                        ll_grevalue.setVisibility(View.VISIBLE);
                        ll_gre_gmat_doe.setVisibility(View.VISIBLE);
                        ll_testgmatvalue.setVisibility(View.GONE);
                        ll_gmatvalue.setVisibility(View.GONE);
                        ll_gretotal.setVisibility(View.VISIBLE);

                    } else if (selectedRadio.getText().toString().equalsIgnoreCase("GMAT")) {
                        ll_gmatvalue.setVisibility(View.VISIBLE);
                        ll_gre_gmat_doe.setVisibility(View.VISIBLE);
                        ll_testgmatvalue.setVisibility(View.VISIBLE);
                        ll_grevalue.setVisibility(View.GONE);
                        ll_gretotal.setVisibility(View.GONE);

                    } else if (selectedRadio.getText().toString().equalsIgnoreCase("N/A")) {
                        ll_gmatvalue.setVisibility(View.GONE);
                        ll_grevalue.setVisibility(View.GONE);
                        ll_gre_gmat_doe.setVisibility(View.GONE);
                        ll_testgmatvalue.setVisibility(View.GONE);
                        ll_gretotal.setVisibility(View.GONE);
                    }
                    // Runs on every change of choice, so switching test type empties the date and
                    // register number entered for the previous one.
                    et_gre_gmat_doe.setText("");
                    et_gre_gmat_register_num.setText("");
                }
            }
        });
        rbTOEFL.setOnCheckedChangeListener(new RelativeRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RelativeRadioGroup radioGroup, int i) {
                RadioButton selectedRadio = (RadioButton) radioGroup.findViewById(i);
                if (selectedRadio.isChecked()) {

                    if (selectedRadio.getText().toString().equalsIgnoreCase("TOEFL")) {
                        ll_toeflvalue.setVisibility(View.VISIBLE);
                        ll_ieltstestvalue.setVisibility(View.GONE);
                        ll_toefl_ielts.setVisibility(View.VISIBLE);
                        ll_ieltsvalue.setVisibility(View.VISIBLE);
                        // The overall row stays visible for TOEFL, where edt_TOEFLOverall shows
                        // instead of txt_ieltsvalue. It is made non-clickable so the IELTS overall
                        // picker opens only in IELTS mode.
                        ll_ieltsvalue.setClickable(false);
                        edt_TOEFLOverall.setVisibility(View.VISIBLE);
                        txt_ieltsvalue.setVisibility(View.GONE);

                    } else if (selectedRadio.getText().toString().equalsIgnoreCase("IELTS")) {
                        ll_ieltsvalue.setVisibility(View.VISIBLE);
                        ll_toefl_ielts.setVisibility(View.VISIBLE);
                        ll_ieltstestvalue.setVisibility(View.VISIBLE);
                        ll_toeflvalue.setVisibility(View.GONE);
                        ll_ieltsvalue.setClickable(true);
                        edt_TOEFLOverall.setVisibility(View.GONE);
                        txt_ieltsvalue.setVisibility(View.VISIBLE);

                    } else if (selectedRadio.getText().toString().equalsIgnoreCase("N/A")) {
                        ll_toefl_ielts.setVisibility(View.GONE);
                        ll_ieltstestvalue.setVisibility(View.GONE);
                        ll_ieltsvalue.setVisibility(View.GONE);
                        ll_toeflvalue.setVisibility(View.GONE);
                        ll_ieltsvalue.setClickable(false);
                    }
                    // As with the GRE/GMAT group, changing the English test choice empties its
                    // date and register number.
                    et_toefl_ielts_register_num.setText("");
                    et_toefl_ielts_doe.setText("");
                }
            }
        });

        // PTE and Duolingo share the date and register row ll_pte_duo; only the total row differs
        // between them. N/A hides all three rows.
        rb_workPTE.setOnCheckedChangeListener(new RelativeRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RelativeRadioGroup radioGroup, int i) {
                RadioButton selectedRadio = (RadioButton) radioGroup.findViewById(i);
                if (selectedRadio.isChecked()) {

                    if (selectedRadio.getText().toString().equalsIgnoreCase("PTE")) {
                        ll_DUOLINGOvalue.setVisibility(View.GONE);
                        ll_ptevalue.setVisibility(View.VISIBLE);
                        ll_pte_duo.setVisibility(View.VISIBLE);
                    } else if (selectedRadio.getText().toString().equalsIgnoreCase("DUOLINGO")) {
                        ll_ptevalue.setVisibility(View.GONE);
                        ll_DUOLINGOvalue.setVisibility(View.VISIBLE);
                        ll_pte_duo.setVisibility(View.VISIBLE);

                    } else if (selectedRadio.getText().toString().equalsIgnoreCase("N/A")) {
                        ll_pte_duo.setVisibility(View.GONE);
                        ll_ptevalue.setVisibility(View.GONE);
                        ll_DUOLINGOvalue.setVisibility(View.GONE);
                    }
                    et_pte_duo_doe.setText("");
                    et_pte_duo_register_num.setText("");
                }
            }
        });

        // Each date field has its own picker method, so the chosen date returns to the right field
        // through that method's listener.
        et_gre_gmat_doe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(et_gre_gmat_doe);
            }
        });
        et_toefl_ielts_doe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickertoefl_ielts(et_toefl_ielts_doe);
            }
        });
        et_pte_duo_doe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerpte_duo_doe(et_pte_duo_doe);
            }
        });

        btn_savedarft = findViewById(R.id.btn_savedarft);
        btn_next = findViewById(R.id.btn_next);
        // Validates the whole form before submitting it as complete. Every check runs and only
        // sets cancel instead of returning early, so all missing fields show their errors at once.
        // All error labels are hidden first so that only current problems stay visible.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //        error
                txt_academicScoreError.setVisibility(View.GONE);
                txt_aggregateError.setVisibility(View.GONE);
                errorgre.setVisibility(View.GONE);
                errortoefl.setVisibility(View.GONE);
                errorpte.setVisibility(View.GONE);
                //           TextInput
                txt_gre_gmat_overall.setVisibility(View.GONE);
                txt_toefel_overall.setVisibility(View.GONE);
                txt_pte_duo_overall.setVisibility(View.GONE);
                txt_gre_gmat_doe.setVisibility(View.GONE);
                txt_gre_gmat_register_num.setVisibility(View.GONE);
                txt_toefl_ielts_register_num.setVisibility(View.GONE);
                txt_toefl_ielts_doe.setVisibility(View.GONE);
                txt_pte_duo_doe.setVisibility(View.GONE);
                etxt_pte_duo_register_num.setVisibility(View.GONE);

                // Register numbers and dates are trimmed, so a field holding only spaces counts as
                // empty.
                String gre_gmat_register_num = et_gre_gmat_register_num.getText().toString().trim();
                String gre_gmat_doe = et_gre_gmat_doe.getText().toString().trim();
                String toefl_ielts_doe = et_toefl_ielts_doe.getText().toString().trim();
                String toefl_ielts_register_num = et_toefl_ielts_register_num.getText().toString().trim();
                String pte_duo_doe = et_pte_duo_doe.getText().toString().trim();
                String pte_duo_register_num = et_pte_duo_register_num.getText().toString().trim();
                String gpa = txt_academicScore.getText().toString().trim();
                String gpa_overall =  txt_aggregate.getText().toString().trim();

                boolean cancel = false;

                // An academic scale must have been chosen; the field is filled only from the
                // spinner or by autofill.
                if (gpa.length() < 1) {
                    txt_academicScoreError.setVisibility(View.VISIBLE);
                    cancel = true;
                }
                if (gpa_overall.length() < 1) {
                    txt_aggregateError.setText("Please enter Aggregate Score/GPA");
                    txt_aggregateError.setVisibility(View.VISIBLE);
                    cancel = true;
                }
                // Only letters, digits, '.' and '%' pass. For example, "8 CGPA" is
                // rejected. An empty string matches "*", so the empty case is reported only by the
                // length check above, and the two messages share one error view, with the later
                // check's text winning.
                if (!gpa_overall.matches("[a-zA-Z0-9.%]*")) {
                    txt_aggregateError.setText("Only Alpha-Numeric Characters, '.' and '%' Allowed");
                    txt_aggregateError.setVisibility(View.VISIBLE);
                    cancel = true;
                }

                // getCheckedRadioButtonId returns -1 when nothing in the group is checked.
                // Otherwise the checked button's label is copied into gre, toefl or pte_taken.
                // Both the checks below and sendPersonalInfo compare that label, ignoring case,
                // against names such as GRE, GMAT, TOEFL, IELTS, PTE, DUOLINGO and N/A.
                int greId = rb_gre.getCheckedRadioButtonId();
                if (greId == -1) {
                    errorgre.setVisibility(View.VISIBLE);

                    cancel = true;
                } else {
                    RadioButton greType = findViewById(greId);
                    // The label text, not the view id, is what gets stored and later sent to the
                    // server.
                    gre = greType.getText().toString();
                }
                int toeflId = rbTOEFL.getCheckedRadioButtonId();
                if (toeflId == -1) {
                    errortoefl.setVisibility(View.VISIBLE);
                    cancel = true;
                } else {
                    RadioButton toeflType = findViewById(toeflId);
                    toefl = toeflType.getText().toString();
                }
                int pte_duoId = rb_workPTE.getCheckedRadioButtonId();
                if (pte_duoId == -1) {
                    errorpte.setVisibility(View.VISIBLE);
                    cancel = true;
                } else {
                    RadioButton pte_duoType = findViewById(pte_duoId);
                    pte_taken = pte_duoType.getText().toString();
                }


                // Test details are required unless the choice is N/A. Which total must be filled
                // is decided by the visible panel, not by the label. When ll_testgmatvalue shows,
                // the GMAT total in txt_essayvalue is required; when ll_grevalue shows, the GRE
                // total in txt_grevalue is required. Both failures report through
                // txt_gre_gmat_overall.
                if (!gre.equalsIgnoreCase("N/A")) {
                    if (TextUtils.isEmpty(gre_gmat_register_num)) {
                        txt_gre_gmat_register_num.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                    if (TextUtils.isEmpty(gre_gmat_doe)) {

                        txt_gre_gmat_doe.setVisibility(View.VISIBLE);
                        cancel = true;
                    }

                    if (ll_testgmatvalue.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(txt_essayvalue.getText().toString())) {
                            txt_gre_gmat_overall.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                    }
                    if (ll_grevalue.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(txt_grevalue.getText().toString())) {
                            txt_gre_gmat_overall.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                    }
                }
                // IELTS requires the picked overall in txt_ieltsvalue, and TOEFL requires the
                // summed total in edt_TOEFLOverall. Each is chosen by which section panel is
                // visible, and both failures share txt_toefel_overall.
                if (!toefl.equalsIgnoreCase("N/A")) {
                    if (TextUtils.isEmpty(toefl_ielts_doe)) {
                        txt_toefl_ielts_doe.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                    if (TextUtils.isEmpty(toefl_ielts_register_num)) {
                        txt_toefl_ielts_register_num.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                    if (ll_ieltstestvalue.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(txt_ieltsvalue.getText().toString())) {
                            txt_toefel_overall.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                    }
                    if (ll_toeflvalue.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(edt_TOEFLOverall.getText().toString())) {
                            txt_toefel_overall.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                    }
                }


                // Unlike the two groups above, the required total here is chosen by label. PTE
                // needs txt_ptetotal and DUOLINGO needs txt_Duolingototal.
                if (!pte_taken.equalsIgnoreCase("N/A")) {
                    if (TextUtils.isEmpty(pte_duo_doe)) {
                        txt_pte_duo_doe.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                    if (TextUtils.isEmpty(pte_duo_register_num)) {
                        etxt_pte_duo_register_num.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                    if (pte_taken.equalsIgnoreCase("PTE")) {
                        if(TextUtils.isEmpty(txt_ptetotal.getText().toString())){
                            txt_pte_duo_overall.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                    }
                    if (pte_taken.equalsIgnoreCase("DUOLINGO")) {
                        if(TextUtils.isEmpty(txt_Duolingototal.getText().toString())){
                            txt_pte_duo_overall.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                    }

                }
                // Check if no error
                if (!cancel) {
                    // Only a form that passed every check is sent as complete. On a true status
                    // sendPersonalInfo shows the server message and finishes the activity.
                    String is_completed = "1";
                    sendPersonalInfo(is_completed);
                }
            }
        });
        // Saves a draft. It hides the radio and date/register error labels and captures whichever
        // radio labels are checked. It then sends with is_completed "0" whatever is missing. A
        // group with nothing checked leaves its label at the last captured value, which starts out
        // empty.
        btn_savedarft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                errorgre.setVisibility(View.GONE);
                errortoefl.setVisibility(View.GONE);
                errorpte.setVisibility(View.GONE);
                txt_gre_gmat_doe.setVisibility(View.GONE);
                txt_gre_gmat_register_num.setVisibility(View.GONE);
                txt_toefl_ielts_register_num.setVisibility(View.GONE);
                txt_toefl_ielts_doe.setVisibility(View.GONE);
                txt_pte_duo_doe.setVisibility(View.GONE);
                etxt_pte_duo_register_num.setVisibility(View.GONE);
                String gre_gmat_register_num = et_gre_gmat_register_num.getText().toString().trim();
                String gre_gmat_doe = et_gre_gmat_doe.getText().toString().trim();
                String toefl_ielts_doe = et_toefl_ielts_doe.getText().toString().trim();
                String toefl_ielts_register_num = et_toefl_ielts_register_num.getText().toString().trim();
                String pte_duo_doe = et_pte_duo_doe.getText().toString().trim();
                String pte_duo_register_num = et_pte_duo_register_num.getText().toString().trim();

                int toeflId = rbTOEFL.getCheckedRadioButtonId();
                if (toeflId != -1) {
                    RadioButton toeflType = findViewById(toeflId);
                    toefl = toeflType.getText().toString();
                }
                int pte_duoId = rb_workPTE.getCheckedRadioButtonId();
                if (pte_duoId != -1) {
                    RadioButton pte_duoType = findViewById(pte_duoId);
                    pte_taken = pte_duoType.getText().toString();
                }

                if (pte_taken.equalsIgnoreCase("PTE")) {
                    if (TextUtils.isEmpty(txt_ptetotal.getText().toString())) {
                    }
                }
                if (pte_taken.equalsIgnoreCase("DUOLINGO")) {
                    if (TextUtils.isEmpty(txt_Duolingototal.getText().toString())) {
                    }
                }

                if (ll_ieltstestvalue.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(txt_ieltsvalue.getText().toString())) {
                    }
                }
                if (ll_toeflvalue.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(edt_TOEFLOverall.getText().toString())) {

                    }
                }

                if (ll_testgmatvalue.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(txt_essayvalue.getText().toString())) {

                    }
                }
                if (ll_grevalue.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(txt_grevalue.getText().toString())) {

                    }
                }

                int greId = rb_gre.getCheckedRadioButtonId();
                if (greId != -1) {
                    RadioButton greType = findViewById(greId);
                    gre = greType.getText().toString();
                }
                if (!gre.equalsIgnoreCase("N/A")) {
                    if (TextUtils.isEmpty(gre_gmat_register_num)) {

                    }
                    if (TextUtils.isEmpty(gre_gmat_doe)) {

                    }
                }

                if (!toefl.equalsIgnoreCase("N/A")) {
                    if (TextUtils.isEmpty(toefl_ielts_doe)) {
                    }
                    if (TextUtils.isEmpty(toefl_ielts_register_num)) {

                    }
                }
                if (!pte_taken.equalsIgnoreCase("N/A")) {
                    if (TextUtils.isEmpty(pte_duo_doe)) {
                    }
                    if (TextUtils.isEmpty(pte_duo_register_num)) {
                    }
                }
                // A successful draft keeps the screen open and only shows a "Saved Successfully"
                // toast.
                String is_completed = "0";
                sendPersonalInfo(is_completed);
            }
        });


    }

    /**
     * Fetches the saved form for this student and loan module. On 401 the parsed error goes to
     * Constant.getToken with the session, and the request itself is not repeated. On 200 the views
     * are filled only when getPersonalDetails_data is non-null. Other codes and network failures
     * are only logged. The outer catch covers exceptions raised while building or queuing the
     * call, not those raised later inside the callbacks.
     */
    private void autofillData() {
        try {
            SessionManagement session = new SessionManagement(getApplicationContext());
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            String tokenId = session.getTokenId();
            String student_Id = session.getStudentId();
            Call<TestDetailsModel> call = apiInterface.getTestDetails(tokenId,MainActivity.moduleID_loan,student_Id);
            call.enqueue(new Callback<TestDetailsModel>() {
                @Override
                public void onResponse(Call<TestDetailsModel> call, Response<TestDetailsModel> response) {
                    Gson gson = new Gson();
                    // The body is logged as JSON before the status is checked, so an error reply
                    // with no body logs as null.
                    Constant.log("response", gson.toJson(response.body()));
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                    // A reply with no stored form leaves the views as initViews left them, with no
                    // group checked.
                    if (statusCode == 200) {
                        if (response.body().getPersonalDetails_data() != null) {
                            autoFillNow(response);
                        }

                    }

                }

                @Override
                public void onFailure(Call<TestDetailsModel> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            Log.e("ASA: ", String.valueOf(e));
        }


    }


    /**
     * Copies one saved form into the views. Every value comes from the same nested record. Any
     * exception, such as a null test label or a non-numeric is_completed, is caught and logged,
     * and the remaining steps of the try are skipped. Checking a radio button fires the group
     * listeners set in initViews, which show the matching panels and clear the date and register
     * fields, so those six fields are filled last.
     */
    private void autoFillNow(Response<TestDetailsModel> response) {

        responseMain = response;
        RadioButton rb_gre_gmat = findViewById(R.id.rb1);
        RadioButton rb_GMAT = findViewById(R.id.rb2);
        RadioButton rb_NoTest = findViewById(R.id.rb3);
        // This local rbTOEFL is the single TOEFL button; it hides the field of the same name,
        // which is the whole RelativeRadioGroup.
        RadioButton rbTOEFL = findViewById(R.id.rbTOEFL);
        RadioButton rbIELTS = findViewById(R.id.rbIELTS);
        RadioButton rbNoIELTS = findViewById(R.id.rbNoIELTS);
        RadioButton rbNoPTE = findViewById(R.id.rbNoPTE);
        RadioButton rbPTE = findViewById(R.id.rbPTE);
        RadioButton rbDTE = findViewById(R.id.rbDTE);

        try {
            // The nested getters are repeated for each value; a null part anywhere along the chain
            // throws, and the catch below takes it.
            String gre_gmat_taken = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().gre_gmat_taken;
            String toefl_taken = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().toefl_taken;
            String pte_taken = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().pte_taken;
            String gre_gmat_doe = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().gre_gmat_doe;
            String toefl_ielts_doe = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().toefl_ielts_doe;
            String pte_duo_doe = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().pte_duo_doe;
            String gre_gmat_register_num = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().gre_gmat_register_num;
            String toefl_ielts_register_num = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().toefl_ielts_register_num;
            String pte_duo_register_num = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().pte_duo_register_num;
            String gre_quantitative = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().gre_quantitative;
            String gre_verbal = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().gre_verbal;
            String gre_awa = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().gre_awa;
            String gre_ir = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().gre_ir;
            String gre_gmat_overall = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().gre_gmat_overall;
            String is_completed = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().is_completed;
            SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
            SharedPreferences.Editor editor_app = sharedPreferences.edit();
            // Integer.parseInt throws for null or non-digit text, which ends the fill before any
            // view is set. On success the flag is stored under is_completed_TD, the same key
            // sendPersonalInfo writes after a successful submit.
            editor_app.putInt("is_completed_TD", Integer.parseInt(is_completed));
            editor_app.apply();

            String toefl_listening = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().toefl_listening;
            String toefl_reading = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().toefl_reading;
            String toefl_writing = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().toefl_writing;
            String toefl_speaking = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().toefl_speaking;
            String toefl_ielts_overall = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().toefl_ielts_overall;
            String pte_overall = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().pte_overall;
            String academic_scale = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().academic_scale;
            String aggregate_score_GPA = responseMain.body().getPersonalDetails_data().getTestDetails_dataMain().aggregate_score_GPA;

            // The scale text is set directly; the spinner's own selection is not moved to match
            // it.
            txt_academicScore.setText(academic_scale);
            txt_aggregate.setText(aggregate_score_GPA);

            // GRE and GMAT share the server keys gre_quantitative, gre_verbal, gre_awa and
            // gre_gmat_overall, and the label decides which set of views receives them. gre_ir
            // goes only to the GMAT IR view. These comparisons are case-sensitive, unlike the
            // checks on Next, so a label in other case checks the N/A button.
            if (gre_gmat_taken.equals("GRE")) {
                rb_gre_gmat.setChecked(true);
                txt_qtvalue.setText(gre_quantitative);
                txt_verbalvalue.setText(gre_verbal);
                txt_awavalue.setText(gre_awa);
                txt_grevalue.setText(gre_gmat_overall);
            } else if (gre_gmat_taken.equals("GMAT")) {
                rb_GMAT.setChecked(true);
                txt_gmatqtvalue.setText(gre_quantitative);
                txt_gmatverlvalue.setText(gre_verbal);
                txt_gmatawavalue.setText(gre_awa);
                txt_gmatirvalue.setText(gre_ir);
                txt_essayvalue.setText(gre_gmat_overall);
            } else {
                rb_NoTest.setChecked(true);
            }
            // TOEFL and IELTS also share the section keys. The overall lands in edt_TOEFLOverall
            // for TOEFL and in txt_ieltsvalue for IELTS.
            if (toefl_taken.equals("TOEFL")) {
                rbTOEFL.setChecked(true);
                txt_listvalue.setText(toefl_listening);
                txt_readvalue.setText(toefl_reading);
                txt_writevalue.setText(toefl_writing);
                txt_speakvalue.setText(toefl_speaking);
                edt_TOEFLOverall.setText(toefl_ielts_overall);

                edt_TOEFLOverall.setText(toefl_ielts_register_num);
                edt_TOEFLOverall.setText(toefl_ielts_overall);
            } else if (toefl_taken.equals("IELTS")) {
                rbIELTS.setChecked(true);
                txt_ieltsreadvalue.setText(toefl_reading);
                txt_ieltslistvalue.setText(toefl_listening);
                txt_ieltsspeakvalue.setText(toefl_speaking);
                txt_ieltswritevalue.setText(toefl_writing);
                txt_ieltsvalue.setText(toefl_ielts_overall);
            } else {
                rbNoIELTS.setChecked(true);
            }
            // pte_overall holds either test's total, and the label picks which view shows it.
            if (pte_taken.equals("PTE")) {
                rbPTE.setChecked(true);
                txt_ptetotal.setText(pte_overall);
            } else if (pte_taken.equals("DUOLINGO")) {
                rbDTE.setChecked(true);
                txt_Duolingototal.setText(pte_overall);
            } else {
                rbNoPTE.setChecked(true);
            }
            // Filled after the radio buttons, so the clearing done by the checked-change listeners
            // does not wipe the saved dates and register numbers.
            et_gre_gmat_doe.setText(gre_gmat_doe);
            et_toefl_ielts_doe.setText(toefl_ielts_doe);
            et_pte_duo_doe.setText(pte_duo_doe);
            et_gre_gmat_register_num.setText(gre_gmat_register_num);
            et_toefl_ielts_register_num.setText(toefl_ielts_register_num);
            et_pte_duo_register_num.setText(pte_duo_register_num);
        } catch (Exception e) {
            Constant.log("Null_P-Exception: ", String.valueOf(e));
        }
        // Outside the try, so it runs even after a caught exception. It hides a keyboard that may
        // have opened on a focused field during the fill.
        hideKeyboard(TestDetails.this);

    }

    /**
     * Does nothing when there is no activity or no focused view, since the window token must come
     * from the focused view.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = activity.getCurrentFocus();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Loads the academic scales for the spinner. On 200 it builds aWaList with the prompt "Select
     * Academic Scale" first and the scales after it, so n scales give n + 1 entries; two scales,
     * for example, make a three-entry list whose index 0 is the prompt. A 401 runs the token step
     * and then also reaches the alert branch, because its code is not 200.
     */
    void getAWA() {
        try {
            // Get API
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<TestDetailsModel> call = apiInterface.getTestData_awa(session.getTokenId(), MainActivity.moduleID_loan, session.getStudentId());
            call.enqueue(new Callback<TestDetailsModel>() {
                @Override
                public void onResponse(Call<TestDetailsModel> call, Response<TestDetailsModel> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                    if (statusCode == 200) {
                        Constant.hideProgressBar(mProgressDialog);
                        try {
                            aWaList = new String[(response.body().getAcademic_scale().size()) + 1];
                            aWaList[0] = "Select Academic Scale";
                            for (int i = 0; i < (response.body().getAcademic_scale().size()); i++) {
                                aWaList[i + 1] = response.body().getAcademic_scale().get(i);
                            }
                            // spinner_item styles the closed spinner, and the platform's
                            // simple_spinner_dropdown_item styles the open list rows. Setting the
                            // adapter selects index 0, and onItemSelected ignores that prompt.
                            ArrayAdapter<String> aA = new ArrayAdapter<String>(TestDetails.this, R.layout.spinner_item, aWaList);
                            aA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            sp_courseDuration.setAdapter(aA);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", TestDetails.this);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", TestDetails.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TestDetailsModel> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", TestDetails.this);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Loads every score list the picker dialogs use from a single reply. A 401 runs the token step
     * and then reaches the alert branch, since only 200 fills the arrays. Network failures also
     * show an alert.
     */
    void getData() {
        try {
            // Get API
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<LoadTestData> call = apiInterface.getTestData(session.getTokenId());
            call.enqueue(new Callback<LoadTestData>() {
                @Override
                public void onResponse(Call<LoadTestData> call, Response<LoadTestData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                    if (statusCode == 200) {
                        Constant.hideProgressBar(mProgressDialog);

                        try {
                            // Every score list comes from this one response. The picker dialogs
                            // read these arrays and show a toast while they are null. An
                            // empty list makes setMaxValue(-1) throw when that dialog opens. If
                            // any getter here throws, the arrays after it stay as they were and an
                            // alert is shown.
                            GREAWA = new String[response.body().getGRE().getAWA().size()];
                            GREQUANT = new String[response.body().getGRE().getQuantitative().size()];
                            GREVERB = new String[response.body().getGRE().getVerbal().size()];
                            GMAT = new String[response.body().getGMAT().size()];
                            PTE = new String[response.body().getPTEACADEMIC_OVERALL().size()];
                            DUOLINGOENGLISH = new String[response.body().getDUOLINGOENGLISH_OVERALL().size()];
                            GMATAWA = new String[response.body().getgMATSCORE().getAWA().size()];
                            GMATQUANT = new String[response.body().getgMATSCORE().getQuant().size()];
                            GMATVERB = new String[response.body().getgMATSCORE().getVerbal().size()];
                            GMATIR = new String[response.body().getgMATSCORE().getIR().size()];
                            IELTSLISTEN = new String[response.body().getIELTS().getListening().size()];
                            IELTS = new String[response.body().getiELTSTOTAL().size()];

                            IELTSREAD = new String[response.body().getIELTS().getReading().size()];
                            IELTSWRITE = new String[response.body().getIELTS().getWriting().size()];
                            IELTSSPEAK = new String[response.body().getIELTS().getSpeaking().size()];
                            TOEFLLISTEN = new String[response.body().getTOEFL().getListening().size()];
                            TOEFLREAD = new String[response.body().getTOEFL().getReading().size()];
                            TOEFLWRITE = new String[response.body().getTOEFL().getWriting().size()];
                            TOEFLSPEAK = new String[response.body().getTOEFL().getSpeaking().size()];


                            // Each array was sized from the same list just above, so List.toArray
                            // fills it in place rather than allocating a new one.
                            response.body().getGRE().getAWA().toArray(GREAWA);
                            response.body().getGRE().getQuantitative().toArray(GREQUANT);
                            response.body().getGRE().getVerbal().toArray(GREVERB);
                            response.body().getGMAT().toArray(GMAT);
                            response.body().getPTEACADEMIC_OVERALL().toArray(PTE);
                            response.body().getDUOLINGOENGLISH_OVERALL().toArray(DUOLINGOENGLISH);
                            response.body().getgMATSCORE().getVerbal().toArray(GMATVERB);
                            response.body().getgMATSCORE().getQuant().toArray(GMATQUANT);
                            response.body().getgMATSCORE().getAWA().toArray(GMATAWA);
                            response.body().getgMATSCORE().getIR().toArray(GMATIR);
                            response.body().getiELTSTOTAL().toArray(IELTS);
                            response.body().getIELTS().getListening().toArray(IELTSLISTEN);
                            response.body().getIELTS().getReading().toArray(IELTSREAD);
                            response.body().getIELTS().getSpeaking().toArray(IELTSSPEAK);
                            response.body().getIELTS().getWriting().toArray(IELTSWRITE);
                            response.body().getTOEFL().getListening().toArray(TOEFLLISTEN);
                            response.body().getTOEFL().getReading().toArray(TOEFLREAD);
                            response.body().getTOEFL().getWriting().toArray(TOEFLWRITE);
                            response.body().getTOEFL().getSpeaking().toArray(TOEFLSPEAK);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", TestDetails.this);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", TestDetails.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoadTestData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", TestDetails.this);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Opens the academic-scale spinner's dropdown, as a tap on the spinner would. The choice comes
     * back through onItemSelected.
     */
    void getaWaValueDialog() {

        sp_courseDuration.performClick();

    }

    /** False, with a note to try again, while a picker's score lists have not arrived. */
    private boolean scoresLoaded(String[]... lists) {
        // Checks the lists in argument order and stops at the first null, so one tap shows at most
        // one toast.
        for (String[] list : lists) {
            if (list == null) {
                Toast.makeText(TestDetails.this, "Scores are still loading. Please try again.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Shows four pickers for the GMAT section scores. It uses the shared dialog_numberpicker
     * layout, whose label views and pickers np_one to np_four every picker dialog here reuses.
     * Back and outside taps do not close it; Cancel keeps the old text and OK writes all four
     * choices. The sections are not summed into a total; the GMAT total is picked separately in
     * getGmatDialog.
     */
    void getGmatValueDialog() {
        if (!scoresLoaded(GMATQUANT, GMATVERB, GMATAWA, GMATIR)) {
            return;
        }
        final Dialog dialog = new Dialog(TestDetails.this);
        // requestWindowFeature must run before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_numberpicker);
        // Called after setContentView, so the dialog spans the screen width while its height
        // follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        final NumberPicker np_one = dialog.findViewById(R.id.np_one);
        TextView txt_np1 = dialog.findViewById(R.id.txt_np1);
        TextView txt_np2 = dialog.findViewById(R.id.txt_np2);
        TextView txt_np3 = dialog.findViewById(R.id.txt_np3);
        TextView txt_np4 = dialog.findViewById(R.id.txt_np4);
        txt_np1.setText("Quantitative");
        txt_np2.setText("Verbal");
        txt_np3.setText("AWA");
        txt_np4.setText("IR");
        np_one.setMinValue(0);
        // Picker values are indexes into GMATQUANT, from 0 to length minus one, and the array
        // entries are shown as their labels.
        np_one.setMaxValue(GMATQUANT.length - 1);
        np_one.setDisplayedValues(GMATQUANT);
        np_one.setVisibility(View.VISIBLE);
        // Preselects the entry whose text equals the current value, ignoring case. Each miss
        // resets the picker to 0, so with no match it stays on the first entry. If the field holds
        // the third entry, for example, the loop sets 0, then 0, then 2, and stops.
        for (int i = 0; i < GMATQUANT.length; i++) {
            if (txt_gmatqtvalue.getText().toString().equalsIgnoreCase(GMATQUANT[i])) {
                np_one.setValue(i);
                break;
            } else {
                np_one.setValue(0);
            }
        }


        final NumberPicker np_two = dialog.findViewById(R.id.np_two);
        np_two.setMinValue(0);
        np_two.setMaxValue(GMATVERB.length - 1);
        np_two.setDisplayedValues(GMATVERB);
        np_two.setVisibility(View.VISIBLE);
        for (int i = 0; i < GMATVERB.length; i++) {
            if (txt_gmatverlvalue.getText().toString().equalsIgnoreCase(GMATVERB[i])) {
                np_two.setValue(i);
                break;
            } else {
                np_two.setValue(0);
            }
        }

        final NumberPicker np_three = dialog.findViewById(R.id.np_three);
        np_three.setMinValue(0);
        np_three.setMaxValue(GMATAWA.length - 1);
        np_three.setDisplayedValues(GMATAWA);
        np_three.setVisibility(View.VISIBLE);
        for (int i = 0; i < GMATAWA.length; i++) {
            if (txt_gmatawavalue.getText().toString().equalsIgnoreCase(GMATAWA[i])) {
                np_three.setValue(i);
                break;
            } else {
                np_three.setValue(0);
            }
        }

        final NumberPicker np_four = dialog.findViewById(R.id.np_four);
        np_four.setMinValue(0);
        np_four.setMaxValue(GMATIR.length - 1);
        np_four.setDisplayedValues(GMATIR);
        np_four.setVisibility(View.VISIBLE);
        for (int i = 0; i < GMATIR.length; i++) {
            if (txt_gmatirvalue.getText().toString().equalsIgnoreCase(GMATIR[i])) {
                np_four.setValue(i);
                break;
            } else {
                np_four.setValue(0);
            }
        }


        np_one.setWrapSelectorWheel(true);

        np_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
            }
        });
        Button btn_negative = dialog.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_positive = dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // OK writes the entry at each picker's index into its view, index 0 included, so
                // every section view is overwritten.
                if (np_one.getValue() != 0) {
                    txt_gmatqtvalue.setText("" + GMATQUANT[np_one.getValue()]);
                } else {
                    txt_gmatqtvalue.setText("" + GMATQUANT[np_one.getValue()]);
                }
                if (np_two.getValue() != 0) {
                    txt_gmatverlvalue.setText("" + GMATVERB[np_two.getValue()]);
                } else {
                    txt_gmatverlvalue.setText("" + GMATVERB[np_two.getValue()]);
                }
                if (np_three.getValue() != 0) {
                    txt_gmatawavalue.setText("" + GMATAWA[np_three.getValue()]);
                } else {
                    txt_gmatawavalue.setText("" + GMATAWA[np_three.getValue()]);
                }
                if (np_four.getValue() != 0) {
                    txt_gmatirvalue.setText("" + GMATIR[np_four.getValue()]);
                } else {
                    txt_gmatirvalue.setText("" + GMATIR[np_four.getValue()]);
                }
                // Keeps the section row visible after a choice, since Next checks the GMAT total
                // only while this row is visible.
                ll_testgmatvalue.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Marks the profile as changed by setting two static flags on ProfileActivity to true.
     */
    public void enableSubmit() {
        ProfileActivity.isEducationChanged = true;
        ProfileActivity.isChangedProfile = true;
    }


    /**
     * Builds the form as a JSON object and posts its string form with the session token, student
     * id and module id. Score sections are chosen by panel visibility: GRE rows if visible, else
     * GMAT rows; TOEFL rows if visible, else IELTS rows. A hidden section adds none of its keys.
     * is_completed is "1" from Next and "0" from save-as-draft; it is sent, and on a true status
     * it is also stored.
     */
    void sendPersonalInfo(String is_completed) {
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            // An exception from put is printed, and the request still goes out with the keys added
            // so far.
            try {
                obj.put("gpa", txt_academicScore.getText());
                obj.put("gpa_overall", txt_aggregate.getText());
                // gre, toefl and pte_taken are the labels the button handler captured just before
                // this call.
                obj.put("gre_gmat_taken", gre);
                obj.put("toefl_taken", toefl);
                obj.put("pte_taken", pte_taken);
                obj.put("gre_gmat_doe", et_gre_gmat_doe.getText().toString().trim());
                obj.put("gre_gmat_register_num", et_gre_gmat_register_num.getText().toString().trim());
                if (ll_grevalue.getVisibility() == View.VISIBLE) {
                    obj.put("gre_quantitative", txt_qtvalue.getText().toString().trim());
                    obj.put("gre_verbal", txt_verbalvalue.getText().toString().trim());
                    obj.put("gre_awa", txt_awavalue.getText().toString().trim());
                    obj.put("gre_gmat_overall", txt_grevalue.getText().toString().toString());
                } else if (ll_testgmatvalue.getVisibility() == View.VISIBLE) {
                    // GMAT scores reuse the GRE key names, with gre_ir added only here;
                    // txt_essayvalue holds the GMAT total.
                    obj.put("gre_quantitative", txt_gmatqtvalue.getText().toString().trim());
                    obj.put("gre_verbal", txt_gmatverlvalue.getText().toString().trim());
                    obj.put("gre_awa", txt_gmatawavalue.getText().toString().trim());
                    obj.put("gre_ir", txt_gmatirvalue.getText().toString().trim());
                    obj.put("gre_gmat_overall", txt_essayvalue.getText().toString().toString());
                }
                if (ll_toeflvalue.getVisibility() == View.VISIBLE) {
                    obj.put("toefl_reading", txt_readvalue.getText().toString().toString());
                    obj.put("toefl_writing", txt_writevalue.getText().toString().toString());
                    obj.put("toefl_listening", txt_listvalue.getText().toString().toString());
                    obj.put("toefl_speaking", txt_speakvalue.getText().toString().toString());
                    obj.put("toefl_ielts_overall", edt_TOEFLOverall.getText().toString().toString());
                } else if (ll_ieltstestvalue.getVisibility() == View.VISIBLE) {
                    // IELTS reuses the TOEFL key names, so the server tells the two apart only by
                    // toefl_taken.
                    obj.put("toefl_reading", txt_ieltsreadvalue.getText().toString().toString());
                    obj.put("toefl_writing", txt_ieltswritevalue.getText().toString().toString());
                    obj.put("toefl_listening", txt_ieltslistvalue.getText().toString().toString());
                    obj.put("toefl_speaking", txt_ieltsspeakvalue.getText().toString().toString());

                    obj.put("toefl_ielts_overall", txt_ieltsvalue.getText().toString().toString());

                }
                obj.put("toefl_ielts_doe", et_toefl_ielts_doe.getText().toString().toString());
                obj.put("toefl_ielts_register_num", et_toefl_ielts_register_num.getText().toString().toString());
                obj.put("pte_duo_doe", et_pte_duo_doe.getText().toString().toString());
                obj.put("pte_duo_register_num", et_pte_duo_register_num.getText().toString().toString());
                // Both the PTE and Duolingo totals go out as pte_overall. With N/A, or no choice,
                // it is sent as an empty string.
                if(pte_taken.equalsIgnoreCase("PTE")){
                    obj.put("pte_overall", txt_ptetotal.getText().toString().toString());
                }else if(pte_taken.equalsIgnoreCase("DUOLINGO")){
                    obj.put("pte_overall", txt_Duolingototal.getText().toString().toString());
                }else{
                    obj.put("pte_overall", "");
                }

                obj.put("is_completed", is_completed);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Shown before the call and hidden again in every callback path, whatever the response
            // code.
            mProgressDialog = Constant.showProgressBar("Please Wait..", TestDetails.this, mProgressDialog);

            // Get API
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // obj is non-null here, because it was created before the inner try, so toString
            // carries the form even if a put failed.
            Call<MSGStatuData> call = apiInterface.test_details_formSubmit(session.getTokenId(), "6", session.getStudentId(), MainActivity.moduleID_loan, "1", obj.toString());

            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {

                    int statusCode = response.code();
                    Constant.hideProgressBar(mProgressDialog);
                    // A 401 hands the parsed error to Constant.getToken; the form is not resent
                    // from here.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                    if (statusCode == 200) {
                        try {
                            // Only a "true" status, compared ignoring case, saves the completion
                            // flag. A complete submit then toasts the server's message and closes
                            // the screen, while a draft stays open. Any other status changes
                            // nothing on screen apart from hiding the progress dialog.
                            if ((response.body().getStatus()).equalsIgnoreCase("true")) {
                                SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                                SharedPreferences.Editor editor_app = sharedPreferences.edit();
                                editor_app.putInt("is_completed_TD", Integer.parseInt(is_completed));
                                editor_app.apply();
                                if (is_completed.equals("1")) {
                                    Toast.makeText(TestDetails.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(TestDetails.this, "Saved Successfully", Toast.LENGTH_LONG).show();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }

                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Same dialog pattern as the GMAT sections, for the four IELTS sections. The pickers map in
     * order: np_one_read to Reading, np_two_listen to Listening, np_three_speak to Speaking and
     * np_four_write to Writing. Section choices leave the IELTS overall unchanged; that is picked
     * in ieltspopup.
     */
    void getIeltsTestValueDialog() {
        if (!scoresLoaded(IELTSLISTEN, IELTSREAD, IELTSWRITE, IELTSSPEAK)) {
            return;
        }
        final Dialog dialog = new Dialog(TestDetails.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        final NumberPicker np_one_read = dialog.findViewById(R.id.np_one);
        TextView txt_np1_read = dialog.findViewById(R.id.txt_np1);
        TextView txt_np2_list = dialog.findViewById(R.id.txt_np2);
        TextView txt_np3_speak = dialog.findViewById(R.id.txt_np3);
        TextView txt_np4_write = dialog.findViewById(R.id.txt_np4);
        txt_np1_read.setText("Reading");
        txt_np2_list.setText("Listening");
        txt_np3_speak.setText("Speaking");
        txt_np4_write.setText("Writing");
        np_one_read.setMinValue(0);
        np_one_read.setMaxValue(IELTSREAD.length - 1);
        np_one_read.setDisplayedValues(IELTSREAD);
        np_one_read.setVisibility(View.VISIBLE);
        for (int i = 0; i < IELTSREAD.length; i++) {
            if (txt_ieltsreadvalue.getText().toString().equalsIgnoreCase(IELTSREAD[i])) {
                np_one_read.setValue(i);
                break;
            } else {
                np_one_read.setValue(0);
            }
        }


        final NumberPicker np_two_listen = dialog.findViewById(R.id.np_two);
        np_two_listen.setMinValue(0);
        np_two_listen.setMaxValue(IELTSLISTEN.length - 1);
        np_two_listen.setDisplayedValues(IELTSLISTEN);
        np_two_listen.setVisibility(View.VISIBLE);
        for (int i = 0; i < IELTSLISTEN.length; i++) {
            if (txt_ieltslistvalue.getText().toString().equalsIgnoreCase(IELTSLISTEN[i])) {
                np_two_listen.setValue(i);
                break;
            } else {
                np_two_listen.setValue(0);
            }
        }

        final NumberPicker np_three_speak = dialog.findViewById(R.id.np_three);
        np_three_speak.setMinValue(0);
        np_three_speak.setMaxValue(IELTSSPEAK.length - 1);
        np_three_speak.setDisplayedValues(IELTSSPEAK);
        np_three_speak.setVisibility(View.VISIBLE);
        for (int i = 0; i < IELTSSPEAK.length; i++) {
            if (txt_ieltsspeakvalue.getText().toString().equalsIgnoreCase(IELTSSPEAK[i])) {
                np_three_speak.setValue(i);
                break;
            } else {
                np_three_speak.setValue(0);
            }
        }

        final NumberPicker np_four_write = dialog.findViewById(R.id.np_four);
        np_four_write.setMinValue(0);
        np_four_write.setMaxValue(IELTSWRITE.length - 1);
        np_four_write.setDisplayedValues(IELTSWRITE);
        np_four_write.setVisibility(View.VISIBLE);
        for (int i = 0; i < IELTSWRITE.length; i++) {
            if (txt_ieltswritevalue.getText().toString().equalsIgnoreCase(IELTSWRITE[i])) {
                np_four_write.setValue(i);
                break;
            } else {
                np_four_write.setValue(0);
            }
        }


        np_one_read.setWrapSelectorWheel(true);

        np_one_read.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
            }
        });
        Button btn_negative = dialog.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_positive = dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each OK writes the entry at every picker's index back to its section view, index
                // 0 included.
                if (np_one_read.getValue() != 0) {
                    txt_ieltsreadvalue.setText("" + IELTSREAD[np_one_read.getValue()]);
                } else {
                    txt_ieltsreadvalue.setText("" + IELTSREAD[np_one_read.getValue()]);
                }
                if (np_two_listen.getValue() != 0) {
                    txt_ieltslistvalue.setText("" + IELTSLISTEN[np_two_listen.getValue()]);
                } else {
                    txt_ieltslistvalue.setText("" + IELTSLISTEN[np_two_listen.getValue()]);
                }
                if (np_three_speak.getValue() != 0) {
                    txt_ieltsspeakvalue.setText("" + IELTSSPEAK[np_three_speak.getValue()]);
                } else {
                    txt_ieltsspeakvalue.setText("" + IELTSSPEAK[np_three_speak.getValue()]);
                }
                if (np_four_write.getValue() != 0) {
                    txt_ieltswritevalue.setText("" + IELTSWRITE[np_four_write.getValue()]);
                } else {
                    txt_ieltswritevalue.setText("" + IELTSWRITE[np_four_write.getValue()]);
                }

                // Keeps the IELTS section row visible, since Next checks the overall only while
                // this row is visible.
                ll_ieltstestvalue.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Picks the four TOEFL section scores and writes their sum as the total. The pickers map by
     * label, not by variable name: np_one_read holds Listening, np_two_listen Reading,
     * np_three_speak Writing and np_four_write Speaking.
     */
    void getToeflDialog() {
        if (!scoresLoaded(TOEFLLISTEN, TOEFLREAD, TOEFLWRITE, TOEFLSPEAK)) {
            return;
        }
        final Dialog dialog = new Dialog(TestDetails.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        NumberPicker np_one_read = dialog.findViewById(R.id.np_one);
        TextView txt_np1_read = dialog.findViewById(R.id.txt_np1);
        TextView txt_np2_list = dialog.findViewById(R.id.txt_np2);
        TextView txt_np3_speak = dialog.findViewById(R.id.txt_np3);
        TextView txt_np4_write = dialog.findViewById(R.id.txt_np4);
        txt_np1_read.setText("Listening");
        txt_np2_list.setText("Reading");
        txt_np3_speak.setText("Writing");
        txt_np4_write.setText("Speaking");
        np_one_read.setMinValue(0);
        np_one_read.setMaxValue(TOEFLLISTEN.length - 1);
        np_one_read.setDisplayedValues(TOEFLLISTEN);
        np_one_read.setVisibility(View.VISIBLE);
        for (int i = 0; i < TOEFLLISTEN.length; i++) {
            if (txt_listvalue.getText().toString().equalsIgnoreCase(TOEFLLISTEN[i])) {
                np_one_read.setValue(i);
                break;
            } else {
                np_one_read.setValue(0);
            }
        }


        final NumberPicker np_two_listen = dialog.findViewById(R.id.np_two);
        np_two_listen.setMinValue(0);
        np_two_listen.setMaxValue(TOEFLREAD.length - 1);
        np_two_listen.setDisplayedValues(TOEFLREAD);
        np_two_listen.setVisibility(View.VISIBLE);
        for (int i = 0; i < TOEFLREAD.length; i++) {
            if (txt_readvalue.getText().toString().equalsIgnoreCase(TOEFLREAD[i])) {
                np_two_listen.setValue(i);
                break;
            } else {
                np_two_listen.setValue(0);
            }
        }

        final NumberPicker np_three_speak = dialog.findViewById(R.id.np_three);
        np_three_speak.setMinValue(0);
        np_three_speak.setMaxValue(TOEFLWRITE.length - 1);
        np_three_speak.setDisplayedValues(TOEFLWRITE);
        np_three_speak.setVisibility(View.VISIBLE);
        for (int i = 0; i < TOEFLWRITE.length; i++) {
            if (txt_writevalue.getText().toString().equalsIgnoreCase(TOEFLWRITE[i])) {
                np_three_speak.setValue(i);
                break;
            } else {
                np_three_speak.setValue(0);
            }
        }

        final NumberPicker np_four_write = dialog.findViewById(R.id.np_four);
        np_four_write.setMinValue(0);
        np_four_write.setMaxValue(TOEFLSPEAK.length - 1);
        np_four_write.setDisplayedValues(TOEFLSPEAK);
        np_four_write.setVisibility(View.VISIBLE);
        for (int i = 0; i < TOEFLSPEAK.length; i++) {
            if (txt_speakvalue.getText().toString().equalsIgnoreCase(TOEFLSPEAK[i])) {
                np_four_write.setValue(i);
                break;
            } else {
                np_four_write.setValue(0);
            }
        }


        np_one_read.setWrapSelectorWheel(true);

        np_one_read.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
            }
        });
        Button btn_negative = dialog.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_positive = dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The section views are written first, because the sum below parses them back from
                // their text.
                if (np_two_listen.getValue() != 0) {
                    txt_readvalue.setText("" + TOEFLREAD[np_two_listen.getValue()]);
                } else {
                    txt_readvalue.setText("" + TOEFLREAD[np_two_listen.getValue()]);
                }
                if (np_one_read.getValue() != 0) {
                    txt_listvalue.setText("" + TOEFLLISTEN[np_one_read.getValue()]);
                } else {
                    txt_listvalue.setText("" + TOEFLLISTEN[np_one_read.getValue()]);
                }
                if (np_three_speak.getValue() != 0) {
                    txt_writevalue.setText("" + TOEFLWRITE[np_three_speak.getValue()]);
                } else {
                    txt_writevalue.setText("" + TOEFLWRITE[np_three_speak.getValue()]);
                }
                if (np_four_write.getValue() != 0) {
                    txt_speakvalue.setText("" + TOEFLSPEAK[np_four_write.getValue()]);
                } else {
                    txt_speakvalue.setText("" + TOEFLSPEAK[np_four_write.getValue()]);
                }

                ll_toeflvalue.setVisibility(View.VISIBLE);
                // The total is the integer sum of the four section texts just written; for example
                // 25, 27, 24 and 26 give 102. Integer.parseInt needs whole-number text in each
                // view, and any other text throws here, before the total is set and the dialog
                // closed.
                int a = Integer.parseInt(txt_listvalue.getText().toString());
                int b = Integer.parseInt(txt_readvalue.getText().toString());
                int c = Integer.parseInt(txt_writevalue.getText().toString());
                int d = Integer.parseInt(txt_speakvalue.getText().toString());
                int result = a + b +c+ d;

                edt_TOEFLOverall.setText(String.valueOf(result));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * One picker for the GMAT total, stored in txt_essayvalue. Next requires that view when the
     * GMAT panel shows, and sendPersonalInfo sends it as gre_gmat_overall.
     */
    void getGmatDialog() {
        if (!scoresLoaded(GMAT)) {
            return;
        }
        final Dialog dialog = new Dialog(TestDetails.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        final NumberPicker np_one_gmat = dialog.findViewById(R.id.np_one);
        TextView txt_np1_gmat = dialog.findViewById(R.id.txt_np1);
        txt_np1_gmat.setText("GMAT");

        np_one_gmat.setMinValue(0);
        np_one_gmat.setMaxValue(GMAT.length - 1);
        np_one_gmat.setDisplayedValues(GMAT);
        np_one_gmat.setVisibility(View.VISIBLE);
        for (int i = 0; i < GMAT.length; i++) {
            if (txt_essayvalue.getText().toString().equalsIgnoreCase(GMAT[i])) {
                np_one_gmat.setValue(i);
                break;
            } else {
                np_one_gmat.setValue(0);
            }
        }

        np_one_gmat.setWrapSelectorWheel(true);

        np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
            }
        });
        Button btn_negative = dialog.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_positive = dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (np_one_gmat.getValue() != 0) {
                    txt_essayvalue.setText("" + GMAT[np_one_gmat.getValue()]);
                } else {
                    txt_essayvalue.setText("" + GMAT[np_one_gmat.getValue()]);
                }

                // ll_gmatvalue is the GMAT total row; it stays visible after a choice.
                ll_gmatvalue.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The IELTS overall picker takes its choices from the IELTS totals. Any exception, such as lists
     * not yet loaded, is caught and no dialog is shown.
     */
    private void ieltspopup() {
        try {
            final Dialog dialog = new Dialog(TestDetails.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final NumberPicker np_one_gmat = dialog.findViewById(R.id.np_one);
            TextView txt_np1_gmat = dialog.findViewById(R.id.txt_np1);
            txt_np1_gmat.setText("IELTS");
            np_one_gmat.setMinValue(0);
            np_one_gmat.setMaxValue(IELTS.length - 1);
            // Preselection runs before setDisplayedValues, on the range setMaxValue already fixed.
            // A match moves the picker to its index, and otherwise it stays at 0.
            for (int i = 0; i < IELTS.length; i++) {
                if (txt_ieltsvalue.getText().toString().equalsIgnoreCase(IELTS[i])) {
                    np_one_gmat.setValue(i);
                    break;
                } else {
                    np_one_gmat.setValue(0);
                }
            }
            np_one_gmat.setDisplayedValues(IELTS);
            np_one_gmat.setVisibility(View.VISIBLE);
            np_one_gmat.setWrapSelectorWheel(true);

            np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                }
            });
            Button btn_negative = dialog.findViewById(R.id.btn_negative);
            btn_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Button btn_positive = dialog.findViewById(R.id.btn_positive);
            btn_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // OK writes only the overall; the IELTS section scores are left as they are.
                    txt_ieltsvalue.setText(IELTS[np_one_gmat.getValue()]);
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * One picker over DUOLINGOENGLISH. The chosen text becomes txt_Duolingototal, which Next
     * requires and sendPersonalInfo sends as pte_overall when DUOLINGO is the label.
     */
    void getDUOLINGODialog() {
        if (!scoresLoaded(DUOLINGOENGLISH)) {
            return;
        }
        final Dialog dialog = new Dialog(TestDetails.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        final NumberPicker np_one_gmat = dialog.findViewById(R.id.np_one);
        TextView txt_np1_gmat = dialog.findViewById(R.id.txt_np1);
        txt_np1_gmat.setText("DUOLINGO");

        np_one_gmat.setMinValue(0);
        np_one_gmat.setMaxValue(DUOLINGOENGLISH.length - 1);
        np_one_gmat.setDisplayedValues(DUOLINGOENGLISH);
        np_one_gmat.setVisibility(View.VISIBLE);
        for (int i = 0; i < DUOLINGOENGLISH.length; i++) {
            if (txt_Duolingototal.getText().toString().equalsIgnoreCase(DUOLINGOENGLISH[i])) {
                np_one_gmat.setValue(i);
                break;
            } else {
                np_one_gmat.setValue(0);
            }
        }

        np_one_gmat.setWrapSelectorWheel(true);

        np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
            }
        });
        Button btn_negative = dialog.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_positive = dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (np_one_gmat.getValue() != 0) {
                    txt_Duolingototal.setText("" + DUOLINGOENGLISH[np_one_gmat.getValue()]);
                } else {
                    txt_Duolingototal.setText("" + DUOLINGOENGLISH[np_one_gmat.getValue()]);
                }

                ll_DUOLINGOvalue.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * One picker over PTE. The chosen text becomes txt_ptetotal, which Next requires and
     * sendPersonalInfo sends as pte_overall when PTE is the label.
     */
    void getPTEDialog() {
        if (!scoresLoaded(PTE)) {
            return;
        }
        final Dialog dialog = new Dialog(TestDetails.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        final NumberPicker np_one_gmat = dialog.findViewById(R.id.np_one);
        TextView txt_np1_gmat = dialog.findViewById(R.id.txt_np1);
        txt_np1_gmat.setText("PTE");

        np_one_gmat.setMinValue(0);
        np_one_gmat.setMaxValue(PTE.length - 1);
        np_one_gmat.setDisplayedValues(PTE);
        np_one_gmat.setVisibility(View.VISIBLE);
        for (int i = 0; i < PTE.length; i++) {
            if (txt_ptetotal.getText().toString().equalsIgnoreCase(PTE[i])) {
                np_one_gmat.setValue(i);
                break;
            } else {
                np_one_gmat.setValue(0);
            }
        }

        np_one_gmat.setWrapSelectorWheel(true);

        np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
            }
        });
        Button btn_negative = dialog.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_positive = dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (np_one_gmat.getValue() != 0) {
                    txt_ptetotal.setText("" + PTE[np_one_gmat.getValue()]);
                } else {
                    txt_ptetotal.setText("" + PTE[np_one_gmat.getValue()]);
                }

                ll_ptevalue.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Three pickers for GRE Quantitative, Verbal and AWA; the layout's fourth picker is left as
     * the layout sets it. OK writes the three sections, shows the GRE rows, and recomputes the
     * total.
     */
    void getGreDialog() {
        if (!scoresLoaded(GREQUANT, GREVERB, GREAWA)) {
            return;
        }
        final Dialog dialog = new Dialog(TestDetails.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        NumberPicker np_one = (NumberPicker) dialog.findViewById(R.id.np_one);
        TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);
        TextView txt_np2 = (TextView) dialog.findViewById(R.id.txt_np2);
        TextView txt_np3 = (TextView) dialog.findViewById(R.id.txt_np3);
        txt_np1.setText("Quantitative");
        txt_np2.setText("Verbal");
        txt_np3.setText("AWA");
        np_one.setMinValue(0);
        np_one.setMaxValue(GREQUANT.length - 1);
        np_one.setDisplayedValues(GREQUANT);
        np_one.setVisibility(View.VISIBLE);
        for (int i = 0; i < GREQUANT.length; i++) {
            if (txt_qtvalue.getText().toString().equalsIgnoreCase(GREQUANT[i])) {
                np_one.setValue(i);
                break;
            } else {
                np_one.setValue(0);
            }
        }

        NumberPicker np_two = (NumberPicker) dialog.findViewById(R.id.np_two);
        np_two.setMinValue(0);
        np_two.setMaxValue(GREVERB.length - 1);
        np_two.setDisplayedValues(GREVERB);
        np_two.setVisibility(View.VISIBLE);
        for (int i = 0; i < GREVERB.length; i++) {
            if (txt_verbalvalue.getText().toString().equalsIgnoreCase(GREVERB[i])) {
                np_two.setValue(i);
                break;
            } else {
                np_two.setValue(0);
            }
        }

        NumberPicker np_three = (NumberPicker) dialog.findViewById(R.id.np_three);
        np_three.setMinValue(0);
        np_three.setMaxValue(GREAWA.length - 1);
        np_three.setDisplayedValues(GREAWA);
        np_three.setVisibility(View.VISIBLE);
        for (int i = 0; i < GREAWA.length; i++) {
            if (txt_awavalue.getText().toString().equalsIgnoreCase(GREAWA[i])) {
                np_three.setValue(i);
                break;
            } else {
                np_three.setValue(0);
            }
        }

        np_one.setWrapSelectorWheel(true);

        np_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
            }
        });
        Button btn_negative = dialog.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_positive = dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (np_one.getValue() != 0) {
                    txt_qtvalue.setText("" + GREQUANT[np_one.getValue()]);
                } else {
                    txt_qtvalue.setText("" + GREQUANT[np_one.getValue()]);
                }
                if (np_two.getValue() != 0) {
                    txt_verbalvalue.setText("" + GREVERB[np_two.getValue()]);
                } else {
                    txt_verbalvalue.setText("" + GREVERB[np_two.getValue()]);
                }
                if (np_three.getValue() != 0) {
                    txt_awavalue.setText("" + GREAWA[np_three.getValue()]);
                } else {
                    txt_awavalue.setText("" + GREAWA[np_three.getValue()]);
                }
                // Shows the GRE section row and the total row that the sum below fills.
                ll_grevalue.setVisibility(View.VISIBLE);
                ll_gretotal.setVisibility(View.VISIBLE);
                // The total adds Quantitative and Verbal only, as floats, and prints with
                // Float.toString, so 160 and 155 give "315.0". AWA is not part of it.
                // Float.parseFloat needs numeric text in both views.
                float a = Float.parseFloat(txt_qtvalue.getText().toString());
                float b = Float.parseFloat(txt_verbalvalue.getText().toString());
                float result = a + b;
                txt_grevalue.setText(Float.toString(result));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens DatePickerFragment for the GRE/GMAT date. Today's year, month and day go in under
     * year, month and day. setmonth and setyear come from the field's text when it is non-empty,
     * read at the fixed positions of dd/MM/yyyy. The result returns through ondategre_gmat_doe.
     */
    private void showDatePicker(EditText doe) {
        DatePickerFragment date = new DatePickerFragment();

        Calendar calender = Calendar.getInstance();

        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        try {
            if (!TextUtils.isEmpty(doe.getText().toString())) {
                // Characters 3 and 4 are MM; subtracting 1 turns the shown month 3 into the
                // 0-based Calendar month 2. Short or non-numeric text throws, and the catch falls
                // back to the current month.
                args.putInt("setmonth", Integer.parseInt(doe.getText().toString().substring(3, 5)) - 1);
            } else {
                args.putInt("setmonth", calender.get(Calendar.MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setmonth", calender.get(Calendar.MONTH));

        }
        try {
            if (!TextUtils.isEmpty(doe.getText().toString())) {
                // Characters 6 to 9 are yyyy. Text shorter than ten characters throws, and the
                // catch falls back to the current year.
                args.putInt("setyear", Integer.parseInt(doe.getText().toString().substring(6, 10)));
            } else {
                args.putInt("setyear", calender.get(Calendar.YEAR));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calender.get(Calendar.YEAR));

        }
        try {
            if (!TextUtils.isEmpty(doe.getText().toString())) {
                // Overwrites the day put above with the field's dd. On failure the catch leaves
                // today's day in place.
                args.putInt("day", Integer.parseInt(doe.getText().toString().substring(0, 2)));
            } else {

                args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The title is "Start Date" whichever field the picker serves.
        args.putString("title", "Start Date");
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(ondategre_gmat_doe);
        // mContext is this activity, set in onCreate, so the cast reaches its support fragment
        // manager.
        date.show(((TestDetails) mContext).getSupportFragmentManager(), "Date Picker");

    }
    /**
     * Uses the platform DatePickerDialog, starting from myCalendar. The chosen date is stored in
     * myCalendar and written to the given field by updateLabel.
     */
    private void showDatePicker1(EditText et_toefl_ielts_doe) {
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel(et_toefl_ielts_doe);
            }
        };
        DatePickerDialog date_dialog = new DatePickerDialog(TestDetails.this,
                date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // The current time as the maximum keeps future dates out of the picker.
        date_dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        date_dialog.show();
    }
    /**
     * Formats myCalendar as dd/MM/yyyy with Locale.US, so the digits stay ASCII on any device
     * locale. That is the layout the show* methods parse back.
     */
    private void updateLabel(EditText edt) {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edt.setText(sdf.format(myCalendar.getTime()));
    }
    /**
     * Same argument setup as showDatePicker, with the result returning through the toefl_ielts_doe
     * listener into et_toefl_ielts_doe.
     */
    private void showDatePickertoefl_ielts(EditText doe) {
        DatePickerFragment date = new DatePickerFragment();

        Calendar calender = Calendar.getInstance();

        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        try {
            if (!TextUtils.isEmpty(doe.getText().toString())) {
                args.putInt("setmonth", Integer.parseInt(doe.getText().toString().substring(3, 5)) - 1);
            } else {
                args.putInt("setmonth", calender.get(Calendar.MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setmonth", calender.get(Calendar.MONTH));

        }
        try {
            if (!TextUtils.isEmpty(doe.getText().toString())) {
                args.putInt("setyear", Integer.parseInt(doe.getText().toString().substring(6, 10)));
            } else {
                args.putInt("setyear", calender.get(Calendar.YEAR));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calender.get(Calendar.YEAR));

        }
        try {
            if (!TextUtils.isEmpty(doe.getText().toString())) {
                args.putInt("day", Integer.parseInt(doe.getText().toString().substring(0, 2)));
            } else {

                args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        args.putString("title", "Start Date");
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(toefl_ielts_doe);
        date.show(((TestDetails) mContext).getSupportFragmentManager(), "Date Picker");

    }

    /**
     * Same argument setup as showDatePicker, with the result returning through the pte_duo_doe
     * listener into et_pte_duo_doe.
     */
    private void showDatePickerpte_duo_doe(EditText doe) {
        DatePickerFragment date = new DatePickerFragment();

        Calendar calender = Calendar.getInstance();

        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        try {
            if (!TextUtils.isEmpty(doe.getText().toString())) {
                args.putInt("setmonth", Integer.parseInt(doe.getText().toString().substring(3, 5)) - 1);
            } else {
                args.putInt("setmonth", calender.get(Calendar.MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setmonth", calender.get(Calendar.MONTH));

        }
        try {
            if (!TextUtils.isEmpty(doe.getText().toString())) {
                args.putInt("setyear", Integer.parseInt(doe.getText().toString().substring(6, 10)));
            } else {
                args.putInt("setyear", calender.get(Calendar.YEAR));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calender.get(Calendar.YEAR));

        }
        try {
            if (!TextUtils.isEmpty(doe.getText().toString())) {
                args.putInt("day", Integer.parseInt(doe.getText().toString().substring(0, 2)));
            } else {

                args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        args.putString("title", "Start Date");
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(pte_duo_doe);
        date.show(((TestDetails) mContext).getSupportFragmentManager(), "Date Picker");

    }


    /**
     * Date listener for the GRE/GMAT field, passed to DatePickerFragment by showDatePicker.
     */
    DatePickerDialog.OnDateSetListener ondategre_gmat_doe = new DatePickerDialog.OnDateSetListener() {
        /**
         * On Date Set
         *
         * @param datePicker
         * @param year      Selected Year
         * @param month     Selected Month
         * @param day       Selected day
         */
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // Writes the date as dd/MM/yyyy. month is 0-based, so month >= 9 means a shown month
            // of 10 to 12, which needs no leading zero; day >= 10 works the same way. The four
            // branches cover every mix of the two; for example month 2 and day 7 become "07/03/"
            // followed by the year.
            if (month >= 9 && day >= 10) {
                et_gre_gmat_doe.setText(String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));
            } else {
                if (month < 9 && day < 10) {
                    et_gre_gmat_doe.setText("0" + String.valueOf(day) + "/0" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                } else if (month < 9) {
                    et_gre_gmat_doe.setText(String.valueOf(day) + "/0" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                } else if (day < 10) {
                    et_gre_gmat_doe.setText("0" + String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                }

            }
        }
    };

    /**
     * Same zero padding as ondategre_gmat_doe, writing into et_toefl_ielts_doe;
     * showDatePickertoefl_ielts passes it to the fragment.
     */
    DatePickerDialog.OnDateSetListener toefl_ielts_doe = new DatePickerDialog.OnDateSetListener() {
        /**
         * On Date Set
         *
         * @param datePicker
         * @param year      Selected Year
         * @param month     Selected Month
         * @param day       Selected day
         */
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            if (month >= 9 && day >= 10) {
                et_toefl_ielts_doe.setText(String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));
            } else {
                if (month < 9 && day < 10) {
                    et_toefl_ielts_doe.setText("0" + String.valueOf(day) + "/0" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                } else if (month < 9) {
                    et_toefl_ielts_doe.setText(String.valueOf(day) + "/0" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                } else if (day < 10) {
                    et_toefl_ielts_doe.setText("0" + String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                }

            }
        }
    };

    /**
     * Same zero padding as ondategre_gmat_doe, writing into et_pte_duo_doe;
     * showDatePickerpte_duo_doe passes it to the fragment.
     */
    DatePickerDialog.OnDateSetListener pte_duo_doe = new DatePickerDialog.OnDateSetListener() {
        /**
         * On Date Set
         *
         * @param datePicker
         * @param year      Selected Year
         * @param month     Selected Month
         * @param day       Selected day
         */
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            if (month >= 9 && day >= 10) {
                et_pte_duo_doe.setText(String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));
            } else {
                if (month < 9 && day < 10) {
                    et_pte_duo_doe.setText("0" + String.valueOf(day) + "/0" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                } else if (month < 9) {
                    et_pte_duo_doe.setText(String.valueOf(day) + "/0" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                } else if (day < 10) {
                    et_pte_duo_doe.setText("0" + String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                }

            }
        }
    };

    /**
     * Takes a View, the shape an android:onClick handler needs, and goes back as the system back
     * action would.
     */
    public void openUniversityDetails(View view){
        onBackPressed();
    }

    /**
     * Runs for every selection, including the initial one after getAWA sets the adapter. The
     * spinner's first child is the view showing the selection, and its text is restyled black with
     * SpinnerThemeText.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#000000"));
        ((TextView) parent.getChildAt(0)).setTextAppearance(R.style.SpinnerThemeText);
        String text = parent.getItemAtPosition(pos).toString();
        // The prompt at index 0 leaves the current score text alone, so an autofilled scale
        // survives the adapter's initial selection; any other entry replaces it.
        if (!text.equals("Select Academic Scale")) {
            txt_academicScore.setText(text);
        }

    }

    /**
     * Required by the listener interface; a cleared selection changes nothing.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Another interface callback
    }
}
