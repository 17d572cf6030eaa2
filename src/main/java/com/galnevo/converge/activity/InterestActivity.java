/*
 * Collects a student's study plans, preferred countries and test scores on one form, and submits
 * them in two server calls. onCreate binds the views, wires the pickers and radio groups, and
 * starts three background loads: score option lists, interest areas and countries. The dialogs
 * opened from the form read those lists once they arrive. Each dialog writes its choice into a
 * TextView and shows or hides a result row, and the save button later reads those texts and row
 * visibilities. The save button works in two modes told apart by its label; the form mode
 * validates everything, then calls sendInterestInfo and saveMyDetails, which posts the visible
 * tests as indexed test_details fields.
 */
package com.galnevo.converge.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.InterestImageAdapter;
import com.galnevo.converge.adapter.uniconnect.CountryListAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.InterestAreaData;
import com.galnevo.converge.dataset.LoadTestData;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.QualificationData;
import com.galnevo.converge.dataset.TestDataDetail;
import com.galnevo.converge.dataset.unidirect.UniDirectCountry;
import com.galnevo.converge.dataset.unidirect.UniDirectCountryData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.BackgroundApi.BackgroundApiCalling;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.RelativeRadioGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InterestActivity extends BaseActivityNew {
    /**
     * Rebuilt on each valid submit from which score rows are visible. saveMyDetails uses each
     * entry's position as the index i in its "test_details[i][...]" keys, so the order entries are
     * added here fixes the numbering the server receives.
     */
    private ArrayList<TestDataDetail> examDetailList = new ArrayList<>();
    private final String TAG = InterestActivity.class.getSimpleName();
    /**
     * Countries chosen in the country dialog, keyed as "tags[<name>]" with the display name as
     * value, which is the key form the chip close handler removes. This class reads it and removes
     * from it but never puts entries; it is public and the activity itself is handed to
     * CountryListAdapter. LinkedHashMap keeps insertion order, and that order sets the order of
     * the chips built on confirm.
     */
    public LinkedHashMap<String, String> coursefilter = new LinkedHashMap<>();

    /**
     * The listeners on these groups switch on a child's position (0, 1, 2) rather than its id, so
     * the button order in the layout is part of the logic.
     */
    RadioGroup rg_higheredu, rg_loan, rb_workPTEDUO;
    RelativeRadioGroup rb_work;
    /**
     * Inline error labels. The save handler hides every one of them first, then shows each whose
     * check fails, so an error fixed since the last save disappears on the next one.
     */
    TextView errorhighedu, errorInterested, errorloan, errorwork, errorgre, errortoefl, errorinterest, errorCourse,
            error_countryname,errorpte;
    /**
     * txt_ielts is a shared label: ieltspopup sets it to "IELTS" and toeflpopup sets it to
     * "Speaking", because one row shows either the IELTS overall score or the TOEFL speaking
     * score.
     */
    TextView txt_interest_text, txt_ielts,txt_ptetotal,txt_Duolingototal;
    /**
     * txt_ieltsvalue holds the IELTS overall score after ieltspopup confirms, or the TOEFL
     * speaking score after toeflpopup confirms. saveMyDetails and the add*Info calls read it in
     * either role, so its meaning depends on which popup confirmed last.
     */
    TextView txt_ieltsvalue, txt_readvalue, txt_listvalue, txt_writevalue, txt_qtvalue, txt_verbalvalue, txt_awavalue,
            txt_gmatvalue;
    EditText et_intrest, et_plantotake;
    /**
     * Two retake rows: the first holds a GRE/GMAT plan and the second a TOEFL/IELTS plan, each as
     * text "<TEST> <Mon>-<year>". A row's visibility, not just its text, decides whether it goes
     * into testScore on save.
     */
    RelativeLayout rl_retakeone, rl_retaketwo;
    TextView btn_retakeone, btn_retaketwo;
    ImageView img_retakeone, img_retaketwo;
    /**
     * sc_content is the main form and sc_content2 the interest-area grid; one of them is shown at
     * a time, switched together with the save button's label.
     */
    ScrollView sc_content,sc_content2;

    Button btn_save;

    /**
     * Result rows for each test. The save handler picks the tests to send purely from which of
     * these rows are VISIBLE, so every popup's show and hide calls decide what is submitted.
     */
    LinearLayout ll_grevalue, ll_toeflvalue, ll_ieltsvalue, ll_gmatvalue, ll_retakevalue,ll_ptevalue,ll_DUOLINGOvalue;

    Spinner sp_persue, sp_fieldofstudy;
    EditText et_fieldofstudy;
    RecyclerView rv_interestimage;

    EditText auto_search;

    ImageView iv_close;

    /**
     * Full country list from loadCountryTypeList. It starts as an empty list, so selectCountry
     * opens nothing until a successful response replaces it. Closing a chip clears the checked
     * flag on the matching entries here.
     */
    ArrayList<UniDirectCountryData> countriesApplying = new ArrayList<>();
    /**
     * The rows shown in the country dialog, narrowed by its search box. It is always cleared and
     * refilled in place, never reassigned, and notifyDataSetChanged is then called on the adapter
     * it was passed to.
     */
    ArrayList<UniDirectCountryData> temptags = new ArrayList<>();
    CountryListAdapter tagsListAdapter;
    RecyclerView tagsRecycler;

    /**
     * Public count kept alongside coursefilter; closing a chip decrements it once per matching
     * country, and confirming with coursefilter holding no entries after the chip rebuild resets
     * it to 0.
     */
    public int arraysize = 0;

    EditText et_Course, et_AllowCountery;
    ChipGroup chipGroup;
    /**
     * Country names confirmed in the dialog. Its size drives the country check on save, and its
     * toString with brackets removed becomes the comma-separated name2 sent to the server, e.g.
     * [A, B] gives "A, B".
     */
    ArrayList<String> countriedAplied = new ArrayList<>();
    RadioGroup rb_gre, rb_toefl;
    TextView btn_applicationyear;
    /**
     * Intake years from getData. It stays null when the response carries no application year list,
     * which applicationyearDialogedit checks before opening.
     */
    String[] applicationyearArray;
    String[] fieldofStudyArray;
    String[] meducationLevelList;
    /**
     * PTE and DUOLINGOENGLISH stay null until getData succeeds; getPTEDialog and getDUOLINGODialog
     * return early while they are null.
     */
    public String[] PTE;
    public String[] DUOLINGOENGLISH;
    ArrayAdapter fieldofstudy;
    ArrayAdapter<String> educationLevelAdapter;

    /**
     * Month labels indexed the same way as Calendar.MONTH, where January is 0, so a Calendar month
     * can be used directly as a picker index and a picker index directly as a position in this
     * array.
     */
    final String monthmenu[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Test and year labels for the two rows of the retake dialog. They are rebuilt each time that
     * dialog opens, and its confirm handler reads them to turn picker positions back into text.
     */
    String testtype1[],yeartype1[],testtype2[],yeartype2[];

    /**
     * Flat list for the degree spinner built in getData: a degree with subparts is stored with
     * "parent" appended, followed by each subpart with "child" appended, in response order.
     */
    ArrayList<String> persuingGraduated = new ArrayList<>();
    MyAdapter persueAdapter;
    /**
     * One progress dialog shared by every request that shows one; each show call is given this
     * field and its return value is stored back here, and each callback hides it.
     */
    Dialog mProgressDialog;

    /**
     * Score option lists filled by getData. Each serves both as its picker's displayed values and
     * as the lookup that turns a picker index into the text stored on screen. While one is null,
     * the popup using it throws inside its try block and no dialog appears.
     */
    String[] GMAT;
    String[] GREAWA;

    String[] GREVERB;
    String[] GREQUANT;

    /**
     * IELTSLISTEN, filled by getData, is the list ieltspopup offers as the IELTS overall score.
     */
    public String[] IELTSREAD;
    public String[] IELTSLISTEN;
    public String[] IELTSWRITE;
    public String[] IELTSSPEAK;
    /**
     * The four TOEFL section lists, one per picker in toeflpopup, in the order listening, reading,
     * writing, speaking.
     */
    String[] TOEFLREAD;
    String[] TOEFLLISTEN;
    String[] TOEFLWRITE;
    String[] TOEFLSPEAK;
    InterestImageAdapter interestImageAdapter;
    boolean firstTopCheck = true;
    boolean firstCheck = true;

    private ArrayList<String> responseList = new ArrayList<>();

    /**
     * Binds the views, then wires every listener. The three loads started partway through only
     * enqueue requests, so the dialogs opened from listeners registered here may run before the
     * lists they show have arrived.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Profile");
        // The toolbar carries its own title view; the action bar's default title and up arrow are
        // turned off so only toolbar_title shows.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        rb_gre = findViewById(R.id.rb_gre);
        rb_toefl = findViewById(R.id.rb_toefl);
        rb_workPTEDUO = findViewById(R.id.rb_workPTEDUO);
        rg_higheredu = findViewById(R.id.rg_higheredu);
        rg_loan = findViewById(R.id.rg_loan);
        rb_work = findViewById(R.id.rb_work);

        errorhighedu = findViewById(R.id.errorhighedu);
        errorInterested = findViewById(R.id.errorInterested);
        errorloan = findViewById(R.id.errorloan);
        errorwork = findViewById(R.id.errorwork);
        errorgre = findViewById(R.id.errorgre);
        errortoefl = findViewById(R.id.errortoefl);
        errorinterest = findViewById(R.id.errorinterest);
        errorCourse = findViewById(R.id.errorCourse);
        error_countryname = findViewById(R.id.error_countryname);
        errorpte = findViewById(R.id.errorpte);

        txt_interest_text = findViewById(R.id.txt_interest_text);
        btn_save = findViewById(R.id.btn_save);
        txt_ielts = findViewById(R.id.txt_ielts);
        txt_ieltsvalue = findViewById(R.id.txt_ieltsvalue);
        txt_readvalue = findViewById(R.id.txt_readvalue);
        txt_listvalue = findViewById(R.id.txt_listvalue);
        txt_writevalue = findViewById(R.id.txt_writevalue);
        txt_qtvalue = findViewById(R.id.txt_qtvalue);
        txt_verbalvalue = findViewById(R.id.txt_verbalvalue);
        txt_awavalue = findViewById(R.id.txt_awavalue);
        txt_gmatvalue = findViewById(R.id.txt_gmatvalue);
        ll_grevalue = findViewById(R.id.ll_grevalue);
        ll_toeflvalue = findViewById(R.id.ll_toeflvalue);
        ll_ieltsvalue = findViewById(R.id.ll_ieltsvalue);
        ll_gmatvalue = findViewById(R.id.ll_gmatvalue);
        ll_retakevalue = findViewById(R.id.ll_retakevalue);
        sc_content = findViewById(R.id.sc_content);
        sc_content2 = findViewById(R.id.sc_content2);
        et_intrest = findViewById(R.id.et_intrest);
        et_plantotake = findViewById(R.id.et_plantotake);
        rl_retakeone = findViewById(R.id.rl_retakeone);
        rl_retaketwo = findViewById(R.id.rl_retaketwo);
        btn_retakeone = findViewById(R.id.btn_retakeone);
        btn_retaketwo = findViewById(R.id.btn_retaketwo);
        img_retakeone = findViewById(R.id.img_retakeone);
        img_retaketwo = findViewById(R.id.img_retaketwo);
        btn_applicationyear = findViewById(R.id.btn_applicationyear);
        sp_persue = findViewById(R.id.sp_persue);
        et_fieldofstudy = findViewById(R.id.et_fieldofstudy);
        sp_fieldofstudy = findViewById(R.id.sp_fieldofstudy);
        auto_search = findViewById(R.id.auto_search);
        iv_close = findViewById(R.id.iv_close);

        et_Course = findViewById(R.id.et_Course);
        et_AllowCountery = findViewById(R.id.et_AllowCountery);
        chipGroup = findViewById(R.id.chipGroup);

        ll_DUOLINGOvalue = findViewById(R.id.ll_DUOLINGOvalue);

        ll_ptevalue = findViewById(R.id.ll_ptevalue);
        txt_ptetotal = findViewById(R.id.txt_ptetotal);
        txt_Duolingototal = findViewById(R.id.txt_Duolingototal);


        // Opens the country multi-select; confirmed choices then appear as chips in chipGroup.
        et_AllowCountery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCountry();
            }
        });

        // Tapping the interest field swaps the main form for the image grid and relabels the save
        // button "Submit", which puts the save handler into its interest-picking mode.
        et_intrest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sc_content.setVisibility(View.GONE);
                sc_content2.setVisibility(View.VISIBLE);
                txt_interest_text.setVisibility(View.VISIBLE);
                btn_save.setText("Submit");
            }
        });

        et_intrest.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the interest error as soon as the field holds any text, for example when
                // the grid choice is copied in.
                if (s.length() > 0)
                    errorinterest.setVisibility(View.GONE);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // An "intake" extra presets the year shown on the intake button. Without it the button
        // keeps its layout text, which matches no loaded year, so applicationyearDialogedit then
        // starts at index 0.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("intake") != null)
                btn_applicationyear.setText(getIntent().getStringExtra("intake"));
        }

        // Opens the intake-year picker; it returns without a dialog while no years are loaded.
        btn_applicationyear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applicationyearDialogedit();
            }
        });


        // Fetches the education levels on every tap and writes the picked one into et_Course.
        et_Course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadEducationLevelList(et_Course);
            }
        });

        rg_higheredu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try {
                    RadioButton radio = findViewById(checkedId);
                    if (radio.isChecked()) {
                        if (radio.getText().toString().equalsIgnoreCase("No")) {
                        } else if (radio.getText().toString().equalsIgnoreCase("Yes")) {
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        rv_interestimage = findViewById(R.id.rv_interestimage);

        // These calls only enqueue requests. Their callbacks run later on the main thread and
        // fill, in turn, the score lists and intake years, the interest grid adapter, and the
        // country list.
        getData();
        loadInterestAreaList();
        loadCountryTypeList();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the search text fires the watcher below with an empty query, which
                // resets the grid filter.
                auto_search.setText("");
            }
        });


        auto_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // interestImageAdapter is null until loadInterestAreaList succeeds; the catch
                    // absorbs typing before then, and filtering starts once the grid exists.
                    interestImageAdapter.getFilter().filter(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_fieldofstudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the field-of-study list fresh on every tap and opens it as a searchable
                // full-screen list that writes the pick into et_fieldofstudy.
                loadQualificationList("");
            }
        });

        sp_fieldofstudy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Mirrors a spinner choice into the text field, so the save handler only needs to
                // read et_fieldofstudy.
                et_fieldofstudy.setText(sp_fieldofstudy.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        et_plantotake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog offers the current year and the next four; years further ahead cannot
                // be chosen.
                Calendar calendar = Calendar.getInstance();
                int year12 = calendar.get(Calendar.YEAR);
                int year22 = calendar.get(Calendar.YEAR) + 1;
                int year32 = calendar.get(Calendar.YEAR) + 2;
                int year42 = calendar.get(Calendar.YEAR) + 3;
                int year52 = calendar.get(Calendar.YEAR) + 4;

                // Two rows of three pickers: test, month and year for the GRE/GMAT plan on top,
                // and the same for the TOEFL/IELTS plan below. Position 2 of each test picker
                // means NONE, which the confirm handler treats as "no plan for this row".
                // Cancelling is blocked; the dialog closes only through its buttons.
                Dialog dialog = new Dialog(InterestActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_doublenumberpicker);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                final NumberPicker np_topone = dialog.findViewById(R.id.np_topone);
                np_topone.setMinValue(0);
                np_topone.setMaxValue(2);
                // testtype1 and yeartype1 are fields, not locals, because the confirm handler
                // below reads them after this method returns.
                testtype1 = new String[]{"GRE", "GMAT", "NONE"};
                np_topone.setDisplayedValues(testtype1);
                np_topone.setVisibility(View.VISIBLE);

                final NumberPicker np_toptwo = dialog.findViewById(R.id.np_toptwo);
                np_toptwo.setMinValue(0);
                np_toptwo.setMaxValue(monthmenu.length - 1);
                np_toptwo.setDisplayedValues(monthmenu);
                np_toptwo.setVisibility(View.VISIBLE);

                final NumberPicker np_topthree = dialog.findViewById(R.id.np_topthree);
                np_topthree.setMinValue(0);
                np_topthree.setMaxValue(4);
                yeartype1 = new String[]{year12 + "", year22 + "", year32 + "", year42 + "", year52 + ""};
                np_topthree.setDisplayedValues(yeartype1);
                np_topthree.setVisibility(View.VISIBLE);

                // Text has the form "<TEST> <Mon>-<year>"
                String[] parts = btn_retakeone.getText().toString().split(" ");
                // Only text with exactly one space is parsed back into the pickers. For example
                // "GMAT Oct-<year>" sets the test to 1, the month to 9 and the year to that year's
                // position in yeartype1. A label or year not among those offered leaves its picker
                // at 0.
                if (parts.length == 2) {
                    for (int i = 0; i < testtype1.length; i++) {
                        if (parts[0].equalsIgnoreCase(testtype1[i])) {
                            np_topone.setValue(i);
                        }
                    }

                    String[] partsmonthyear = parts[1].split("-");

                    for (int i = 0; i < monthmenu.length; i++) {
                        if (partsmonthyear[0].equalsIgnoreCase(monthmenu[i])) {
                            np_toptwo.setValue(i);
                        }
                    }

                    for (int i = 0; i < yeartype1.length; i++) {
                        if (partsmonthyear[1].equalsIgnoreCase(yeartype1[i])) {
                            np_topthree.setValue(i);
                        }
                    }

                } else {

                    // firstTopCheck is true until the dialog first opens with this row empty. The
                    // row's close icon sets it back. On that first open, if the TOEFL/IELTS row
                    // already holds a selection, the test is set to NONE, the month to the current
                    // one, and the year stays at index 0, the current year. Otherwise month and
                    // year are also preset to today's.
                    if (firstTopCheck) {
                        firstTopCheck = false;
                        String btntwoTxt = btn_retaketwo.getText().toString();
                        String e[] = btntwoTxt.split(" ");
                        if (e.length == 2) {
                            np_topone.setValue(2);
                            np_toptwo.setValue(calendar.get(Calendar.MONTH));
                        } else {
                            np_topone.setValue(2);
                            Calendar calendarprevious = Calendar.getInstance();

                            for (int i = 0; i < monthmenu.length; i++) {
                                if (monthmenu[calendarprevious.get(Calendar.MONTH)].equalsIgnoreCase(monthmenu[i])) {
                                    np_toptwo.setValue(i);
                                }
                            }

                            for (int i = 0; i < yeartype1.length; i++) {
                                if ((calendarprevious.get(Calendar.YEAR) + "").equalsIgnoreCase(yeartype1[i])) {
                                    np_topthree.setValue(i);
                                }
                            }
                        }
                    } else {
                        // Reached when the row is empty and has already been opened empty once:
                        // the test is set to NONE, and month and year to today's.
                        np_topone.setValue(2);
                        Calendar calendarprevious = Calendar.getInstance();

                        for (int i = 0; i < monthmenu.length; i++) {
                            if (monthmenu[calendarprevious.get(Calendar.MONTH)].equalsIgnoreCase(monthmenu[i])) {
                                np_toptwo.setValue(i);
                            }
                        }

                        for (int i = 0; i < yeartype1.length; i++) {
                            if ((calendarprevious.get(Calendar.YEAR) + "").equalsIgnoreCase(yeartype1[i])) {
                                np_topthree.setValue(i);
                            }
                        }
                    }
                }

                np_topone.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {

                        // Choosing a real test shows the month and year pickers; choosing NONE
                        // leaves them as they are.
                        if (newValue != 2) {
                            np_toptwo.setVisibility(View.VISIBLE);
                            np_topthree.setVisibility(View.VISIBLE);
                        }

                    }
                });

                final NumberPicker np_one = dialog.findViewById(R.id.np_one);
                np_one.setMinValue(0);
                np_one.setMaxValue(2);
                // Same layout for the second row: TOEFL at 0, IELTS at 1, NONE at 2.
                testtype2 = new String[]{"TOEFL", "IELTS", "NONE"};
                np_one.setDisplayedValues(testtype2);
                np_one.setVisibility(View.VISIBLE);

                final NumberPicker np_two = dialog.findViewById(R.id.np_two);
                np_two.setMinValue(0);
                np_two.setMaxValue(monthmenu.length - 1);
                np_two.setDisplayedValues(monthmenu);
                np_two.setVisibility(View.VISIBLE);

                final NumberPicker np_three = dialog.findViewById(R.id.np_three);
                np_three.setMinValue(0);
                np_three.setMaxValue(4);
                yeartype2 = new String[]{year12 + "", year22 + "", year32 + "", year42 + "", year52 + ""};
                np_three.setDisplayedValues(yeartype2);
                np_three.setVisibility(View.VISIBLE);

                // Parsed exactly as the top row, against testtype2 and yeartype2.
                String[] parts2 = btn_retaketwo.getText().toString().split(" ");
                if (parts2.length == 2) {
                    for (int i = 0; i < testtype2.length; i++) {
                        if (parts2[0].equalsIgnoreCase(testtype2[i])) {
                            np_one.setValue(i);
                        }
                    }

                    String[] partsmonthyear = parts2[1].split("-");

                    for (int i = 0; i < monthmenu.length; i++) {
                        if (partsmonthyear[0].equalsIgnoreCase(monthmenu[i])) {
                            np_two.setValue(i);
                        }
                    }

                    for (int i = 0; i < yeartype2.length; i++) {
                        if (partsmonthyear[1].equalsIgnoreCase(yeartype2[i])) {
                            np_three.setValue(i);
                        }
                    }

                } else {

                    // firstCheck plays the same role as firstTopCheck, here for the second row.
                    // When the GRE/GMAT row already holds a selection, the test is set to NONE
                    // and the month to the current one.
                    if (firstCheck) {
                        firstCheck = false;
                        String btnoneTxt = btn_retakeone.getText().toString();
                        String e[] = btnoneTxt.split(" ");
                        if (e.length == 2) {
                            np_one.setValue(2);
                            np_two.setValue(calendar.get(Calendar.MONTH));
                        } else {

                            np_one.setValue(2);
                            Calendar calendarprevious = Calendar.getInstance();
                            for (int i = 0; i < monthmenu.length; i++) {
                                if (monthmenu[calendarprevious.get(Calendar.MONTH)].equalsIgnoreCase(monthmenu[i])) {
                                    np_two.setValue(i);
                                }
                            }

                            for (int i = 0; i < yeartype2.length; i++) {
                                if ((calendarprevious.get(Calendar.YEAR) + "").equalsIgnoreCase(yeartype2[i])) {
                                    np_three.setValue(i);
                                }
                            }
                        }

                    } else {

                        // Same default as the top row's later openings: NONE, with the current
                        // month and year.
                        np_one.setValue(2);
                        Calendar calendarprevious = Calendar.getInstance();
                        for (int i = 0; i < monthmenu.length; i++) {
                            if (monthmenu[calendarprevious.get(Calendar.MONTH)].equalsIgnoreCase(monthmenu[i])) {
                                np_two.setValue(i);
                            }
                        }

                        for (int i = 0; i < yeartype2.length; i++) {
                            if ((calendarprevious.get(Calendar.YEAR) + "").equalsIgnoreCase(yeartype2[i])) {
                                np_three.setValue(i);
                            }
                        }
                    }
                }

                np_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {

                        if (newValue != 2) {
                            np_two.setVisibility(View.VISIBLE);
                            np_three.setVisibility(View.VISIBLE);
                        }

                    }
                });

                Button btn_negative = dialog.findViewById(R.id.btn_negative);
                btn_negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel leaves both retake rows and their texts as they were.
                        dialog.dismiss();
                    }
                });

                Button btn_positive = dialog.findViewById(R.id.btn_positive);
                btn_positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plans are compared at month precision. Parsing "yyyy MMM" yields the
                        // first day of that month, and date is today cut down the same way by
                        // formatting and re-parsing. So the current month passes, since equal is
                        // not before; e.g. today in May gives May 1, a plan of May this year is
                        // accepted and April is refused. Locale.ENGLISH makes the English month
                        // labels parse on any device language.
                        String DATE_FORMAT = "yyyy MMM";
                        Calendar cal = Calendar.getInstance();

                        Date firstDate = null;
                        Date secondDate = null;
                        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
                        Date date = new Date();
                        try {
                            firstDate = sdf.parse(yeartype1[np_topthree.getValue()] + " " + monthmenu[np_toptwo.getValue()]);
                            secondDate = sdf.parse(yeartype2[np_three.getValue()] + " " + monthmenu[np_two.getValue()]);
                            date = sdf.parse(sdf.format(Calendar.getInstance().getTime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Both rows are checked even when a row's test is NONE, because its month
                        // and year pickers still hold values; a NONE row left on a past month also
                        // blocks confirm. On refusal the dialog stays open.
                        if (firstDate.before(date) || secondDate.before(date)) {
                            Toast.makeText(InterestActivity.this, "Please select future date", Toast.LENGTH_SHORT).show();

                        } else {

                            // Both texts are cleared before being rebuilt, so a row switched to
                            // NONE keeps no earlier text; the outer container is hidden only when
                            // both rows are NONE.
                            ll_retakevalue.setVisibility(View.VISIBLE);
                            btn_retakeone.setText("");
                            btn_retaketwo.setText("");
                            if (np_topone.getValue() == 2 && np_one.getValue() == 2) {
                                ll_retakevalue.setVisibility(View.GONE);
                            }

                            if (np_topone.getValue() == 2) {
                                if (np_one.getValue() == 2) {
                                    rl_retakeone.setVisibility(View.GONE);
                                } else {
                                    rl_retakeone.setVisibility(View.GONE);
                                }
                            } else {
                                // E.g. GRE, month index 2 and the year two ahead give "GRE
                                // Mar-<that year>", the form parsed back when the dialog reopens.
                                btn_retakeone.setText(testtype1[np_topone.getValue()] + " " + monthmenu[np_toptwo.getValue()] + "-" + yeartype1[np_topthree.getValue()]);
                                rl_retakeone.setVisibility(View.VISIBLE);
                            }

                            if (np_one.getValue() == 2) {
                                rl_retaketwo.setVisibility(View.GONE);
                            } else {
                                btn_retaketwo.setText(testtype2[np_one.getValue()] + " " + monthmenu[np_two.getValue()] + "-" + yeartype2[np_three.getValue()]);
                                rl_retaketwo.setVisibility(View.VISIBLE);
                            }

                            dialog.dismiss();
                        }

                    }
                });

                dialog.show();
            }
        });

        img_retakeone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the row drops its plan from testScore, and resetting firstTopCheck makes
                // the next opening apply the first-open defaults again.
                rl_retakeone.setVisibility(View.GONE);
                btn_retakeone.setText("");
                firstTopCheck = true;
            }
        });

        img_retaketwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the first row's close icon, resetting firstCheck for the TOEFL/IELTS
                // row.
                rl_retaketwo.setVisibility(View.GONE);
                btn_retaketwo.setText("");
                firstCheck = true;
            }
        });

        // Tapping a result row reopens its popup, because choosing the already-checked radio
        // button fires no change event.
        ll_toeflvalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toeflpopup();
            }
        });

        ll_ieltsvalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ieltspopup();
            }
        });

        rb_toefl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The popups' cancel handlers call clearCheck, which lands here with checkedId -1.
                // findViewById then returns null and the guard skips the switch, so cancelling
                // does not reopen a popup.
                RadioButton radioButton = group.findViewById(checkedId);

                boolean isChecked = false;
                if (radioButton != null) {
                    isChecked = radioButton.isChecked();
                }

                if (isChecked) {
                    // Cases are child positions: 0 opens TOEFL, 1 opens IELTS, and the third
                    // option hides both result rows. A result row appears only after its popup
                    // confirms.
                    switch (group.indexOfChild(radioButton)) {
                        case 0:
                            toeflpopup();
                            break;
                        case 1:
                            ieltspopup();
                            break;
                        case 2:
                            ll_toeflvalue.setVisibility(View.GONE);
                            ll_ieltsvalue.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        });

        ll_grevalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grepopup();
            }
        });

        ll_gmatvalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gmatpopup();
            }
        });

        rb_workPTEDUO.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = group.findViewById(checkedId);

                boolean isChecked = false;
                if (radioButton != null) {
                    isChecked = radioButton.isChecked();
                }

                if (isChecked) {
                    // Only one of PTE and Duolingo is kept: choosing one hides the other's row
                    // before its dialog opens, and the chosen row appears only once that dialog
                    // confirms.
                    switch (group.indexOfChild(radioButton)) {
                        case 0:
                            ll_DUOLINGOvalue.setVisibility(View.GONE);
                            getPTEDialog();
                            break;
                        case 1:
                            ll_ptevalue.setVisibility(View.GONE);
                            getDUOLINGODialog();
                            break;
                        case 2:
                            ll_ptevalue.setVisibility(View.GONE);
                            ll_DUOLINGOvalue.setVisibility(View.GONE);
                            break;
                    }
                }



            }
        });

        // Reopens the PTE picker from its result row for the same reason as the other result rows.
        ll_ptevalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPTEDialog();
            }
        });

        ll_DUOLINGOvalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDUOLINGODialog();
            }
        });

        rb_gre.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = group.findViewById(checkedId);

                boolean isChecked = false;
                if (radioButton != null) {
                    isChecked = radioButton.isChecked();
                }

                if (isChecked) {
                    // Same layout as the TOEFL group: 0 opens GRE, 1 opens GMAT, and the third
                    // option hides both rows.
                    switch (group.indexOfChild(radioButton)) {
                        case 0:
                            grepopup();
                            break;
                        case 1:
                            gmatpopup();
                            break;
                        case 2:
                            ll_grevalue.setVisibility(View.GONE);
                            ll_gmatvalue.setVisibility(View.GONE);
                            break;
                    }
                }

            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The label is the mode flag. "Submit", set when the interest field is tapped,
                // means interest-picking mode; the form mode uses "Submit " with a trailing space,
                // which equalsIgnoreCase does not match, so the same button then validates and
                // sends.
                if (btn_save.getText().toString().equalsIgnoreCase("Submit")) {
                    // List toString with brackets removed turns a selection such as [A, B] into
                    // "A, B" for display.
                    et_intrest.setText(interestImageAdapter.getSelectedImage().toString().replace("[", "").replace("]", ""));
                    try{
                        Constant.log(TAG, "id-->" + interestImageAdapter.getSelectedImageId().toString().replace("[", "").replace("]", ""));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Returning to the form sets the label with the trailing space, so the next
                    // tap runs the validation branch.
                    sc_content.setVisibility(View.VISIBLE);
                    sc_content2.setVisibility(View.GONE);
                    txt_interest_text.setVisibility(View.GONE);
                    btn_save.setText("Submit ");
                } else {

                    String highereducation = et_fieldofstudy.getText().toString().trim();
                    String course = et_Course.getText().toString().trim();


                    // The intake year is taken only while the intake button is visible; otherwise
                    // year stays empty.
                    String year = "";
                    if (btn_applicationyear.getVisibility() == View.VISIBLE) {
                        year = btn_applicationyear.getText().toString().trim();
                    }

                    int selectedId = rg_higheredu.getCheckedRadioButtonId();
                    try {
                        errorhighedu.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    errorInterested.setVisibility(View.GONE);
                    errorloan.setVisibility(View.GONE);
                    errorwork.setVisibility(View.GONE);
                    errorgre.setVisibility(View.GONE);
                    errortoefl.setVisibility(View.GONE);
                    errorinterest.setVisibility(View.GONE);
                    errorCourse.setVisibility(View.GONE);
                    error_countryname.setVisibility(View.GONE);
                    errorpte.setVisibility(View.GONE);
                    // validate becomes true when any check fails. Every check still runs so all
                    // errors show together, and nothing is sent unless it ends false.
                    boolean validate = false;


                    if (TextUtils.isEmpty(highereducation)) {
                        errorhighedu.setVisibility(View.VISIBLE);
                        validate = true;
                    }

                    if (TextUtils.isEmpty(course)) {
                        errorCourse.setVisibility(View.VISIBLE);
                        validate = true;
                    }

                    String loan = "";
                    int selectedLoan = rg_loan.getCheckedRadioButtonId();

                    // check if it is valid
                    if (selectedLoan == -1) {
                        errorloan.setVisibility(View.VISIBLE);
                        validate = true;

                    } else {
                        // The checked id leads to the button whose label text is the value sent
                        // for this question.
                        RadioButton maritalstatuss = findViewById(selectedLoan);
                        loan = maritalstatuss.getText().toString();
                    }

                    String work = "";
                    int selectedWork = rb_work.getCheckedRadioButtonId();

                    // check if it is valid
                    if (selectedWork == -1) {
                        errorwork.setVisibility(View.VISIBLE);
                        validate = true;

                    } else {
                        RadioButton maritalstatuss = findViewById(selectedWork);
                        work = maritalstatuss.getText().toString();
                    }

                    String gre = "";
                    int selectedgre = rb_gre.getCheckedRadioButtonId();

                    // check if it is valid
                    if (selectedgre == -1) {
                        errorgre.setVisibility(View.VISIBLE);
                        validate = true;

                    } else {
                        RadioButton maritalstatuss = findViewById(selectedgre);
                        gre = maritalstatuss.getText().toString();
                    }

                    String toelf = "";
                    int selectedtoelf = rb_toefl.getCheckedRadioButtonId();

                    // check if it is valid
                    if (selectedtoelf == -1) {
                        errortoefl.setVisibility(View.VISIBLE);
                        validate = true;

                    } else {
                        RadioButton maritalstatuss = findViewById(selectedtoelf);
                        toelf = maritalstatuss.getText().toString();
                    }


                    String pte = "";
                    int selectedPTE = rb_workPTEDUO.getCheckedRadioButtonId();

                    // check if it is valid
                    if (selectedPTE == -1) {
                        errorpte.setVisibility(View.VISIBLE);
                        validate = true;

                    } else {
                        RadioButton maritalstatuss = findViewById(selectedPTE);
                        pte = maritalstatuss.getText().toString();
                    }

                    // testScore joins the visible retake rows' texts with no separator, e.g. "GRE
                    // Mar-<y>" and "IELTS Apr-<y>" give "GRE Mar-<y>IELTS Apr-<y>". With neither
                    // row visible it becomes "no".
                    String testScore = "";

                    if (rl_retakeone.getVisibility() == View.VISIBLE) {
                        testScore = btn_retakeone.getText().toString();
                    }

                    if (rl_retaketwo.getVisibility() == View.VISIBLE) {
                        testScore = testScore + btn_retaketwo.getText().toString();
                    }
                    if (testScore.equalsIgnoreCase("")) {
                        testScore = "no";
                    }

                    String interesredArea = "";

                    try {
                        // Selected interest ids, brackets removed, e.g. [3, 7] gives "3, 7". If
                        // the grid adapter is not loaded yet the call throws, the catch logs it,
                        // and interesredArea stays empty.
                        interesredArea = interestImageAdapter.getSelectedImageId().toString().replace("[", "").replace("]", "");
                        if (TextUtils.isEmpty(interesredArea)) {
                            errorinterest.setVisibility(View.VISIBLE);
                            validate = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // At least one confirmed country is required.
                    if (countriedAplied.size() < 1) {
                        error_countryname.setVisibility(View.VISIBLE);
                        validate = true;
                    }


                    if (!validate) {

                        String name2 = countriedAplied.toString().replace("[", "").replace("]", "");

                        // sendInterestInfo and saveMyDetails are both only enqueued here and
                        // complete independently; neither waits for the other, and the first one's
                        // success handler may finish this activity while the second is still in
                        // flight.
                        sendInterestInfo(loan, work, gre, toelf, pte, testScore, interesredArea, highereducation, course, name2);

                        // Each pair adds at most one test: GMAT before GRE, TOEFL before IELTS,
                        // PTE before Duolingo. After a TOEFL confirm both the TOEFL row and the
                        // shared IELTS/speaking row are visible, and this order is what makes that
                        // count as TOEFL alone. The list order is GRE/GMAT, then TOEFL/IELTS, then
                        // PTE/Duolingo, which becomes indices 0, 1, 2 when all three are present.
                        examDetailList.clear();
                        if (ll_gmatvalue.getVisibility() == View.VISIBLE) {
                            TestDataDetail test = new TestDataDetail("GMAT", false);
                            examDetailList.add(test);
                        } else if (ll_grevalue.getVisibility() == View.VISIBLE) {

                            TestDataDetail test = new TestDataDetail("GRE", false);
                            examDetailList.add(test);
                        }

                        if (ll_toeflvalue.getVisibility() == View.VISIBLE) {
                            TestDataDetail test = new TestDataDetail("TOEFL", false);
                            examDetailList.add(test);

                        } else if (ll_ieltsvalue.getVisibility() == View.VISIBLE) {
                            TestDataDetail test = new TestDataDetail("IELTS", false);
                            examDetailList.add(test);
                        }


                        if (ll_ptevalue.getVisibility() == View.VISIBLE) {
                            TestDataDetail test = new TestDataDetail("PTE", false);
                            examDetailList.add(test);
                        } else if (ll_DUOLINGOvalue.getVisibility() == View.VISIBLE) {
                            TestDataDetail test = new TestDataDetail("DUOLINGO", false);
                            examDetailList.add(test);
                        }

                        saveMyDetails();
                    }

                }
            }
        });
    }

    /**
     * Single-picker dialog for the IELTS overall score. It starts at the index of txt_ieltsvalue's
     * text in IELTSLISTEN, else at 0; that text may be a TOEFL speaking score and is only used if
     * it also appears in the list. Confirm shows the IELTS row and hides the TOEFL row; cancel
     * clears the test radio group and hides both.
     */
    private void ieltspopup() {
        try {


            Dialog dialog = new Dialog(InterestActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final NumberPicker np_one_gmat = dialog.findViewById(R.id.np_one);
            TextView txt_np1 = dialog.findViewById(R.id.txt_np1);
            txt_np1.setText("IELTS");
            np_one_gmat.setMinValue(0);
            np_one_gmat.setMaxValue(IELTSLISTEN.length - 1);

            int count = 0;

            // A linear search is enough to map the stored text back to a picker position;
            // equalsIgnoreCase on the exact label is required, so reformatted text falls back to
            // index 0.
            for (int k = 0; k < IELTSLISTEN.length; k++) {
                if (txt_ieltsvalue.getText().toString().equalsIgnoreCase(IELTSLISTEN[k])) {
                    count = k;
                    break;
                }
            }
            np_one_gmat.setValue(count);
            np_one_gmat.setDisplayedValues(IELTSLISTEN);
            np_one_gmat.setVisibility(View.VISIBLE);
            np_one_gmat.setWrapSelectorWheel(true);

            np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {

                }
            });

            Button btn_negative = dialog.findViewById(R.id.btn_negative);
            btn_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    rb_toefl.clearCheck();
                    ll_toeflvalue.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                }
            });

            Button btn_positive = dialog.findViewById(R.id.btn_positive);
            btn_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restores the shared label to "IELTS" in case toeflpopup had set it to
                    // "Speaking".
                    txt_ielts.setText("IELTS");
                    txt_ieltsvalue.setText(IELTSLISTEN[np_one_gmat.getValue()]);
                    ll_toeflvalue.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                }
            });

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Four-picker dialog for TOEFL listening, reading, writing and speaking. Each picker starts at
     * the index of its current text in its list, else 0. Confirm writes all four, stores speaking
     * in the shared txt_ieltsvalue under the label "Speaking", and shows both the TOEFL row and
     * that shared row.
     */
    private void toeflpopup() {
        try {

            Dialog dialog = new Dialog(InterestActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final NumberPicker np_one = dialog.findViewById(R.id.np_one);
            TextView txt_np1 = dialog.findViewById(R.id.txt_np1);
            TextView txt_np2 = dialog.findViewById(R.id.txt_np2);
            TextView txt_np3 = dialog.findViewById(R.id.txt_np3);
            TextView txt_np4 = dialog.findViewById(R.id.txt_np4);

            txt_np1.setText("Listening");
            txt_np2.setText("Reading");
            txt_np3.setText("Writing");
            txt_np4.setText("Speaking");


            np_one.setMinValue(0);
            np_one.setMaxValue(TOEFLLISTEN.length - 1);
            int count = 0;

            np_one.setDisplayedValues(TOEFLLISTEN);
            np_one.setVisibility(View.VISIBLE);

            for (int k = 0; k < TOEFLLISTEN.length; k++) {
                if (txt_listvalue.getText().toString().equalsIgnoreCase(TOEFLLISTEN[k])) {
                    count = k;
                    break;
                }
            }
            np_one.setValue(count);
            // count is reset before each search so a miss leaves the next picker at 0 instead of
            // the previous picker's index.
            count = 0;

            final NumberPicker np_two = dialog.findViewById(R.id.np_two);
            np_two.setMinValue(0);
            np_two.setMaxValue(TOEFLREAD.length - 1);

            np_two.setDisplayedValues(TOEFLREAD);
            np_two.setVisibility(View.VISIBLE);

            for (int k = 0; k < TOEFLREAD.length; k++) {
                if (txt_readvalue.getText().toString().equalsIgnoreCase(TOEFLREAD[k])) {
                    count = k;
                    break;
                }
            }
            np_two.setValue(count);
            count = 0;

            final NumberPicker np_three = dialog.findViewById(R.id.np_three);
            np_three.setMinValue(0);
            np_three.setMaxValue(TOEFLWRITE.length - 1);

            np_three.setDisplayedValues(TOEFLWRITE);
            np_three.setVisibility(View.VISIBLE);

            for (int k = 0; k < TOEFLWRITE.length; k++) {
                if (txt_writevalue.getText().toString().equalsIgnoreCase(TOEFLWRITE[k])) {
                    count = k;
                    break;
                }
            }
            np_three.setValue(count);
            count = 0;

            final NumberPicker np_four = dialog.findViewById(R.id.np_four);
            np_four.setMinValue(0);
            np_four.setMaxValue(TOEFLSPEAK.length - 1);

            np_four.setDisplayedValues(TOEFLSPEAK);
            np_four.setVisibility(View.VISIBLE);

            // the speaking score is shown in txt_ieltsvalue
            for (int k = 0; k < TOEFLSPEAK.length; k++) {
                if (txt_ieltsvalue.getText().toString().equalsIgnoreCase(TOEFLSPEAK[k])) {
                    count = k;
                    break;
                }
            }

            np_four.setValue(count);

            np_one.setWrapSelectorWheel(true);
            np_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {

                }
            });

            Button btn_negative = dialog.findViewById(R.id.btn_negative);
            btn_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Clearing the group fires its listener with no checked button, which does
                    // nothing, so the rows are hidden directly here.
                    rb_toefl.clearCheck();
                    ll_toeflvalue.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);

                }
            });

            Button btn_positive = dialog.findViewById(R.id.btn_positive);
            btn_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txt_readvalue.setText(TOEFLREAD[np_two.getValue()] + "");
                    txt_listvalue.setText(TOEFLLISTEN[np_one.getValue()] + "");
                    txt_writevalue.setText(TOEFLWRITE[np_three.getValue()] + "");
                    txt_ieltsvalue.setText(TOEFLSPEAK[np_four.getValue()] + "");
                    txt_ielts.setText("Speaking");
                    ll_toeflvalue.setVisibility(View.VISIBLE);
                    ll_ieltsvalue.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                }
            });
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-picker dialog for the GMAT total, starting at the current txt_gmatvalue text's
     * position, else 0. Confirm shows the GMAT row and hides the GRE row; cancel clears the
     * GRE/GMAT radio group and hides both rows.
     */
    private void gmatpopup() {
        try {

            Dialog dialog = new Dialog(InterestActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final NumberPicker np_one_gmat = dialog.findViewById(R.id.np_one);
            TextView txt_np1 = dialog.findViewById(R.id.txt_np1);
            int count = 0;
            txt_np1.setText("GMAT");
            np_one_gmat.setMinValue(0);
            np_one_gmat.setMaxValue(GMAT.length - 1);

            np_one_gmat.setDisplayedValues(GMAT);
            np_one_gmat.setVisibility(View.VISIBLE);

            for (int k = 0; k < GMAT.length; k++) {
                if (txt_gmatvalue.getText().toString().equalsIgnoreCase(GMAT[k])) {
                    count = k;
                    break;
                }
            }
            np_one_gmat.setValue(count);

            np_one_gmat.setWrapSelectorWheel(true);
            np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {

                }
            });

            Button btn_negative = dialog.findViewById(R.id.btn_negative);
            btn_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    rb_gre.clearCheck();
                    ll_grevalue.setVisibility(View.GONE);
                    ll_gmatvalue.setVisibility(View.GONE);
                }
            });

            Button btn_positive = dialog.findViewById(R.id.btn_positive);
            btn_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (np_one_gmat.getValue() == 0) {
                        txt_gmatvalue.setText(GMAT[np_one_gmat.getValue()]);
                    } else {
                        txt_gmatvalue.setText(GMAT[np_one_gmat.getValue()]);
                    }
                    ll_grevalue.setVisibility(View.GONE);
                    ll_gmatvalue.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                }
            });

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three-picker dialog for GRE quantitative, verbal and AWA, each starting at its current
     * text's position, else 0. Confirm shows the GRE row and hides the GMAT row; cancel clears the
     * radio group and hides both. saveMyDetails later adds quantitative and verbal into the GRE
     * total.
     */
    private void grepopup() {
        try {

            Dialog dialog = new Dialog(InterestActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final NumberPicker np_one = dialog.findViewById(R.id.np_one);
            TextView txt_np1 = dialog.findViewById(R.id.txt_np1);
            TextView txt_np2 = dialog.findViewById(R.id.txt_np2);
            TextView txt_np3 = dialog.findViewById(R.id.txt_np3);
            txt_np1.setText("Quantitative");
            txt_np2.setText("Verbal");
            txt_np3.setText("AWA");

            np_one.setMinValue(0);
            np_one.setMaxValue(GREQUANT.length - 1);
            int count = 0;

            np_one.setDisplayedValues(GREQUANT);

            for (int k = 0; k < GREQUANT.length; k++) {
                if (txt_qtvalue.getText().toString().equalsIgnoreCase(GREQUANT[k])) {
                    count = k;
                    break;
                }
            }
            np_one.setValue(count);
            np_one.setVisibility(View.VISIBLE);
            // Reset so a miss on the verbal text leaves its picker at 0.
            count = 0;

            final NumberPicker np_two = dialog.findViewById(R.id.np_two);
            np_two.setMinValue(0);
            np_two.setMaxValue(GREVERB.length - 1);

            np_two.setDisplayedValues(GREVERB);

            for (int k = 0; k < GREVERB.length; k++) {
                if (txt_verbalvalue.getText().toString().equalsIgnoreCase(GREVERB[k])) {
                    count = k;
                    break;
                }
            }

            np_two.setValue(count);
            np_two.setVisibility(View.VISIBLE);
            count = 0;

            final NumberPicker np_three = dialog.findViewById(R.id.np_three);
            np_three.setMinValue(0);
            np_three.setMaxValue(GREAWA.length - 1);

            np_three.setDisplayedValues(GREAWA);
            np_three.setVisibility(View.VISIBLE);

            for (int k = 0; k < GREAWA.length; k++) {
                if (txt_awavalue.getText().toString().equalsIgnoreCase(GREAWA[k])) {
                    count = k;
                    break;
                }
            }
            np_three.setValue(count);

            np_one.setWrapSelectorWheel(true);
            np_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {

                }
            });

            Button btn_negative = dialog.findViewById(R.id.btn_negative);
            btn_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    rb_gre.clearCheck();
                    ll_grevalue.setVisibility(View.GONE);
                    ll_gmatvalue.setVisibility(View.GONE);
                }
            });

            Button btn_positive = dialog.findViewById(R.id.btn_positive);
            btn_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (np_one.getValue() == 0) {
                        txt_qtvalue.setText(GREQUANT[np_one.getValue()] + "");
                    } else {
                        txt_qtvalue.setText(GREQUANT[np_one.getValue()] + "");
                    }

                    if (np_two.getValue() == 0) {
                        txt_verbalvalue.setText(GREVERB[np_two.getValue()] + "");
                    } else {
                        txt_verbalvalue.setText(GREVERB[np_two.getValue()] + "");
                    }

                    if (np_three.getValue() == 0) {
                        txt_awavalue.setText(GREAWA[np_three.getValue()] + "");
                    } else {
                        txt_awavalue.setText(GREAWA[np_three.getValue()] + "");
                    }
                    ll_grevalue.setVisibility(View.VISIBLE);
                    ll_gmatvalue.setVisibility(View.GONE);
                    dialog.dismiss();
                }
            });
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-picker dialog for the PTE total. Unlike the GRE and TOEFL popups, cancel only closes
     * the dialog and leaves the radio choice and rows as they were; confirm shows the PTE row.
     */
    void getPTEDialog() {
        // Returns while the score list has not arrived, so choosing PTE before getData succeeds
        // shows nothing.
        if (PTE == null) {
            return;
        }

        Dialog dialog = new Dialog(InterestActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final NumberPicker np_one_gmat = dialog.findViewById(R.id.np_one);
        TextView txt_np1 = dialog.findViewById(R.id.txt_np1);
        int count = 0;
        txt_np1.setText("PTE");

        np_one_gmat.setMinValue(0);
        np_one_gmat.setMaxValue(PTE.length - 1);

        np_one_gmat.setDisplayedValues(PTE);
        np_one_gmat.setVisibility(View.VISIBLE);

        for (int k = 0; k < PTE.length; k++) {
            if (txt_ptetotal.getText().toString().equalsIgnoreCase(PTE[k])) {
                count = k;
                break;
            }
        }

        np_one_gmat.setValue(count);

        np_one_gmat.setWrapSelectorWheel(true);
        np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {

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
                if (np_one_gmat.getValue() == 0) {
                    txt_ptetotal.setText(PTE[np_one_gmat.getValue()] + "");
                } else {
                    txt_ptetotal.setText(PTE[np_one_gmat.getValue()] + "");
                }
                ll_ptevalue.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Same as getPTEDialog, for the Duolingo total and its row.
     */
    void getDUOLINGODialog() {
        if (DUOLINGOENGLISH == null) {
            return;
        }

        Dialog dialog = new Dialog(InterestActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final NumberPicker np_one_gmat = dialog.findViewById(R.id.np_one);
        TextView txt_np1 = dialog.findViewById(R.id.txt_np1);
        int count = 0;
        txt_np1.setText("DUOLINGO");

        np_one_gmat.setMinValue(0);
        np_one_gmat.setMaxValue(DUOLINGOENGLISH.length - 1);

        np_one_gmat.setDisplayedValues(DUOLINGOENGLISH);
        np_one_gmat.setVisibility(View.VISIBLE);

        for (int k = 0; k < DUOLINGOENGLISH.length; k++) {
            if (txt_Duolingototal.getText().toString().equalsIgnoreCase(DUOLINGOENGLISH[k])) {
                count = k;
                break;
            }
        }

        np_one_gmat.setValue(count);

        np_one_gmat.setWrapSelectorWheel(true);
        np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {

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
                if (np_one_gmat.getValue() == 0) {
                    txt_Duolingototal.setText(DUOLINGOENGLISH[np_one_gmat.getValue()] + "");
                } else {
                    txt_Duolingototal.setText(DUOLINGOENGLISH[np_one_gmat.getValue()] + "");
                }
                ll_DUOLINGOvalue.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds form fields keyed "test_details[i][field]" from examDetailList, with i the list
     * position, and posts them with the session ids. Fields the form does not collect are sent as
     * "" and each test is marked "Completed". Only a 401 response is acted on; success and other
     * codes are ignored.
     */
    public void saveMyDetails() {
        try {

            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            for (int i = 0; i < examDetailList.size(); i++) {

                if (!examDetailList.isEmpty()) {
                    if (examDetailList.get(i).getTestType() != null) {
                        if (examDetailList.get(i).getTestType().equalsIgnoreCase("GRE")) {
                            // GRE total is quantitative plus verbal as a float string, e.g. "160"
                            // and "155" give "315.0". parseFloat throws on text that is not a
                            // number, such as an empty row, and the outer catch then logs it and
                            // no request is sent.
                            params.put("test_details[" + i + "][gre_verbal_score]", Float.toString(Float.parseFloat(txt_verbalvalue.getText().toString())));
                            params.put("test_details[" + i + "][gre_awa_score]", Constant.checkNull(txt_awavalue.getText().toString()));
                            params.put("test_details[" + i + "][gre_quants_score]", txt_qtvalue.getText().toString());
                            params.put("test_details[" + i + "][gre_test_total]", Constant.checkNull(Float.toString(Float.parseFloat(txt_qtvalue.getText().toString()) + Float.parseFloat(txt_verbalvalue.getText().toString()))));
                            params.put("test_details[" + i + "][gre_test_date]", "");
                            params.put("test_details[" + i + "][gre_test_scheduled]", "Completed");

                        } else if (examDetailList.get(i).getTestType().equalsIgnoreCase("GMAT")) {
                            params.put("test_details[" + i + "][gmat_test_date]", "");
                            params.put("test_details[" + i + "][gmat_total_score]", Constant.checkNull(txt_gmatvalue.getText().toString()));
                            params.put("test_details[" + i + "][gmat_essay_score]", "");
                            params.put("test_details[" + i + "][gmat_quants_score]", "");
                            params.put("test_details[" + i + "][gmat_verbal_score]", "");
                            params.put("test_details[" + i + "][gmat_ir_score]", "");
                            params.put("test_details[" + i + "][gmat_test_scheduled]", "Completed");

                        } else if (examDetailList.get(i).getTestType().equalsIgnoreCase("IELTS")) {
                            params.put("test_details[" + i + "][ielts_test_date]", "");
                            params.put("test_details[" + i + "][ielts_test_listening]", "");
                            params.put("test_details[" + i + "][ielts_test_reading]", "");
                            params.put("test_details[" + i + "][ielts_test_speaking]", "");
                            params.put("test_details[" + i + "][ielts_test_writing]", "");
                            params.put("test_details[" + i + "][ielts_test_total]", Constant.checkNull(txt_ieltsvalue.getText().toString()));
                            params.put("test_details[" + i + "][ielts_test_scheduled]", Constant.checkNull("Completed"));


                        } else if (examDetailList.get(i).getTestType().equalsIgnoreCase("TOEFL")) {
                            params.put("test_details[" + i + "][toefl_test_listening]", txt_listvalue.getText().toString());
                            // TOEFL speaking is read from txt_ieltsvalue, where toeflpopup stores
                            // it.
                            params.put("test_details[" + i + "][toefl_test_speaking]", txt_ieltsvalue.getText().toString());
                            params.put("test_details[" + i + "][toefl_test_writing]", txt_writevalue.getText().toString());
                            params.put("test_details[" + i + "][toefl_test_reading]", txt_readvalue.getText().toString());
                            params.put("test_details[" + i + "][toefl_test_date]", "");
                            // Total of the four sections as a float string, e.g. 25, 24, 27 and 23
                            // give "99.0"; it has the same parse rule as the GRE total.
                            params.put("test_details[" + i + "][toefl_test_total]", Float.toString(Float.parseFloat(txt_listvalue.getText().toString()) + Float.parseFloat(txt_writevalue.getText().toString()) + Float.parseFloat(txt_readvalue.getText().toString()) + Float.parseFloat(txt_ieltsvalue.getText().toString())));
                            params.put("test_details[" + i + "][toefl_test_scheduled]", "Completed");

                        }    else if (examDetailList.get(i).getTestType().equalsIgnoreCase("PTE")) {
                            params.put("test_details[" + i + "][pte_test_date]", "");
                            params.put("test_details[" + i + "][pte_test_scheduled]", "Completed");
                            params.put("test_details[" + i + "][pte_test_total]", txt_ptetotal.getText().toString());
                        }   else if (examDetailList.get(i).getTestType().equalsIgnoreCase("DUOLINGO")) {
                            params.put("test_details[" + i + "][duolingo_test_date]", "");
                            params.put("test_details[" + i + "][duolingo_test_scheduled]", "Completed");
                            params.put("test_details[" + i + "][duolingo_test_total]", txt_Duolingototal.getText().toString().trim());
                        }
                    }
                }
            }
            // Both lines only log the fields; the map itself is what gets sent.
            Constant.log("TAG", "Exam Details ==> " + convertHashMaptoArrayList(params).toString());
            Constant.log("TAG", "Exam Details ==> " + new JSONObject(params).toString());

            final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // With no visible tests the map still carries a single empty "test_details" field, so
            // the request never goes out with an empty field map.
            if (params.isEmpty()) {
                params.put("test_details", "");
            }
            Call<MSGStatuData> call = apiService.updateProfileExamDetails(session.getTokenId(), session.getStudentId(), session.getUserGroup(), params);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {

                    int statusCode = response.code();

                    // On 401 the error body is passed to Constant.getToken together with the
                    // session; this request is not retried here.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the map's entries into a list in the map's iteration order, logs its size and
     * contents, and returns it; for the LinkedHashMap passed by saveMyDetails that is insertion
     * order.
     */
    List<Map.Entry> convertHashMaptoArrayList(HashMap<String, String> myHashMap) {
        for (Map.Entry<String, String> entry : myHashMap.entrySet()) {

        }

        ArrayList<String> listOfKeys = new ArrayList<String>(myHashMap.keySet());
        ArrayList<String> listOfValues = new ArrayList<String>(myHashMap.values());
        ArrayList listOfMapEntries = new ArrayList(myHashMap.entrySet());

        Constant.log("TAG", "==> Size of Entry list: " + listOfMapEntries.size());
        Constant.log("TAG", "==> Entry list: " + listOfMapEntries.toString());


        return listOfMapEntries;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // In interest-picking mode, back returns to the main form and restores the "Submit "
        // label, as confirming the grid does, but without copying the selection into et_intrest.
        // Otherwise the activity closes.
        if (btn_save.getText().toString().equalsIgnoreCase("Submit")) {
            sc_content.setVisibility(View.VISIBLE);
            sc_content2.setVisibility(View.GONE);
            txt_interest_text.setVisibility(View.GONE);
            btn_save.setText("Submit ");
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * Loads every score option list and the intake years in one request. Each array is sized from
     * its list and then filled by toArray, which writes into an array of exactly the needed size.
     * A missing part throws inside the try and shows the error alert; a non-200 response shows it
     * too.
     */
    void getData() {
        try {

            final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            Call<LoadTestData> call = apiService.getTestData(session.getTokenId());
            call.enqueue(new Callback<LoadTestData>() {
                @Override
                public void onResponse(Call<LoadTestData> call, Response<LoadTestData> response) {

                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                    if (statusCode == 200) {
                        try {
                            GREAWA = new String[response.body().getGRE().getAWA().size()];
                            GREQUANT = new String[response.body().getGRE().getQuantitative().size()];
                            GREVERB = new String[response.body().getGRE().getVerbal().size()];
                            GMAT = new String[response.body().getGMAT().size()];
                            PTE = new String[response.body().getPTEACADEMIC_OVERALL().size()];
                            DUOLINGOENGLISH = new String[response.body().getDUOLINGOENGLISH_OVERALL().size()];
                            IELTSLISTEN = new String[response.body().getIELTS().getListening().size()];
                            TOEFLLISTEN = new String[response.body().getTOEFL().getListening().size()];
                            TOEFLREAD = new String[response.body().getTOEFL().getReading().size()];
                            TOEFLWRITE = new String[response.body().getTOEFL().getWriting().size()];
                            TOEFLSPEAK = new String[response.body().getTOEFL().getSpeaking().size()];
                            fieldofStudyArray = new String[response.body().getFieldOfStudy().size()];
                            // Application years are optional: without them applicationyearArray
                            // stays null, and the intake picker refuses to open.
                            if (response.body().getApplicationYear() != null) {
                                applicationyearArray = new String[response.body().getApplicationYear().size()];
                            }
                            response.body().getGRE().getAWA().toArray(GREAWA);
                            response.body().getGRE().getQuantitative().toArray(GREQUANT);
                            response.body().getGRE().getVerbal().toArray(GREVERB);
                            response.body().getGMAT().toArray(GMAT);
                            response.body().getIELTS().getListening().toArray(IELTSLISTEN);
                            response.body().getTOEFL().getListening().toArray(TOEFLLISTEN);
                            response.body().getTOEFL().getReading().toArray(TOEFLREAD);
                            response.body().getTOEFL().getWriting().toArray(TOEFLWRITE);
                            response.body().getTOEFL().getSpeaking().toArray(TOEFLSPEAK);
                            response.body().getPTEACADEMIC_OVERALL().toArray(PTE);
                            response.body().getDUOLINGOENGLISH_OVERALL().toArray(DUOLINGOENGLISH);

                            for (int i = 0; i < response.body().getPersuingGraduated().size(); i++) {
                                if (response.body().getPersuingGraduated().get(i).getSubparts() != null) {
                                    // E.g. degree "D" with subparts "s1" and "s2" adds "Dparent",
                                    // "s1child", "s2child"; a degree with no subparts is added
                                    // with no suffix. The list is only appended to, never cleared.
                                    persuingGraduated.add(response.body().getPersuingGraduated().get(i).getDegree() + "parent");
                                    for (int j = 0; j < response.body().getPersuingGraduated().get(i).getSubparts().size(); j++) {
                                        persuingGraduated.add(response.body().getPersuingGraduated().get(i).getSubparts().get(j) + "child");
                                    }
                                } else {
                                    persuingGraduated.add(response.body().getPersuingGraduated().get(i).getDegree());
                                }
                            }
                            if (response.body().getApplicationYear() != null) {
                                response.body().getApplicationYear().toArray(applicationyearArray);
                            }

                            // The spinner adapter receives the suffixed strings as they are.
                            persueAdapter = new MyAdapter(InterestActivity.this, R.layout.dialog_spinner_singlechoicelayout, persuingGraduated);
                            persueAdapter.setDropDownViewResource(R.layout.dialog_spinner_singlechoicelayout);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", InterestActivity.this);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", InterestActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoadTestData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", InterestActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the field-of-study names on each call and, when there are any, opens a full-screen
     * searchable list; the progress dialog is hidden as soon as any response arrives. The name
     * list replaces fieldofStudyArray each time.
     */
    void loadQualificationList(String countryName) {
        try {

            mProgressDialog = Constant.showProgressBar("Please Wait..", this, mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<QualificationData> call = apiService.getQualificationList(session.getTokenId());
            call.enqueue(new Callback<QualificationData>() {
                @Override
                public void onResponse(Call<QualificationData> call, Response<QualificationData> response) {

                    int statusCode = response.code();
                    Constant.hideProgressBar(mProgressDialog);

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                    if (statusCode == 200) {
                        try {
                            fieldofStudyArray = new String[response.body().getData().size()];

                            for (int i = 0; i < response.body().getData().size(); i++) {
                                fieldofStudyArray[i] = response.body().getData().get(i).getName();
                            }

                            fieldofstudy = new ArrayAdapter<String>(InterestActivity.this, R.layout.dialog_spinner_singlechoicelayout, fieldofStudyArray);
                            fieldofstudy.setDropDownViewResource(R.layout.dialog_spinner_singlechoicelayout);


                            if (fieldofStudyArray != null && fieldofStudyArray.length > 0) {
                                final Dialog dialog2;

                                dialog2 = new Dialog(InterestActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog2.setCancelable(true);
                                dialog2.setContentView(R.layout.layout_search_listitem);

                                final ListView lv = dialog2.findViewById(R.id.list_view);
                                final EditText filter = dialog2.findViewById(R.id.searchView);

                                final ImageView iv_close = dialog2.findViewById(R.id.iv_close);
                                final ImageView iv_back = dialog2.findViewById(R.id.iv_back);

                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog2.dismiss();
                                    }
                                });

                                iv_back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog2.dismiss();
                                    }
                                });

                                // The list gets its own adapter over the same array; its filter
                                // narrows what lv shows as the search text changes.
                                final ArrayAdapter scaleAdapter = new ArrayAdapter<>(InterestActivity.this, R.layout.child_search_listitem, R.id.item, fieldofStudyArray);
                                lv.setAdapter(scaleAdapter);

                                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    public void onItemClick(AdapterView<?> parent, final View view,
                                                            int position, long id) {
                                        // The picked text comes from lv at the clicked position,
                                        // which indexes the filtered rows;
                                        // fieldofStudyArray[position] would give a different name
                                        // once the list is filtered.
                                        String item = lv.getItemAtPosition(position).toString();
                                        et_fieldofstudy.setText(item);
                                        dialog2.dismiss();
                                    }
                                });

                                filter.addTextChangedListener(new TextWatcher() {

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                    }

                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        scaleAdapter.getFilter().filter(s);

                                    }
                                });
                                dialog2.show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<QualificationData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Builds the interest grid, three columns, from the server's interest areas. Until this
     * succeeds interestImageAdapter is null, which the search watcher and the save handler's
     * interest lookup survive only through their try blocks.
     */
    void loadInterestAreaList() {
        try {

            final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            Call<InterestAreaData> call = apiService.getInterestArea(session.getTokenId());
            call.enqueue(new Callback<InterestAreaData>() {
                @Override
                public void onResponse(Call<InterestAreaData> call, Response<InterestAreaData> response) {

                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                    if (statusCode == 200) {
                        try {

                            interestImageAdapter = new InterestImageAdapter(InterestActivity.this, response.body().getData(), true);
                            rv_interestimage.setLayoutManager(new GridLayoutManager(InterestActivity.this, 3));
                            rv_interestimage.setAdapter(interestImageAdapter);
                            rv_interestimage.invalidate();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

                @Override
                public void onFailure(Call<InterestAreaData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the form answers with the session ids and a fixed "0" as the last argument. A 200
     * response whose status text is "true", in any case, opens the dashboard as a new task and
     * finishes this activity; any other result leaves the user on the form, with an alert only on
     * network failure.
     */
    void sendInterestInfo(final String loan, final String work, final String gre, final String toefl, final String pteDuolingo, final String score,
                          final String interesredArea, final String highereducation, final String course, final String name2) {
        try {

            mProgressDialog = Constant.showProgressBar("Please Wait..", InterestActivity.this, mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            Call<MSGStatuData> call = apiService.setInterestArea(session.getTokenId(), session.getStudentId(), session.getUserGroup(), loan, work, gre, toefl, pteDuolingo, score, interesredArea, highereducation, course, name2, "0");
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {

                    int statusCode = response.code();
                    Constant.hideProgressBar(mProgressDialog);

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    try {

                        if (statusCode == 200) {
                            if (response.body().getStatus().equalsIgnoreCase("true")) {

                                Intent intent2 = new Intent(InterestActivity.this, DashboardActivity.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // finish only schedules closing, so the steps after it still run
                                // in this callback.
                                startActivity(intent2);
                                finish();

                                // Profile fields are keyed by human-readable labels and passed to
                                // onUserLogin on the cleverTapAPI field.
                                HashMap<String, Object> profileUpdate = new HashMap<String, Object>();
                                profileUpdate.put("Highest Education", highereducation);
                                profileUpdate.put("Planning for Loan", loan);
                                profileUpdate.put("Course you are interested in", course);
                                profileUpdate.put("Country You Wish To Apply", name2);
                                cleverTapAPI.onUserLogin(profileUpdate);

                                BackgroundApiCalling.DashboardScreen(InterestActivity.this);
                                try {
                                    // Marks in the session that this form has been filled; a
                                    // failure here is logged and does not undo the navigation.
                                    session.createIsInterestFilled();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", InterestActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a completed IELTS result, with the txt_ieltsvalue text filling three of the fields and
     * the rest empty. Only a 401 response is acted on.
     */
    public void addIELTSInfo() {
        try {

            final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiService.addIeltsCompletedDetail(session.getTokenId(), session.getStudentId(), session.getUserGroup(), "", "Completed", txt_ieltsvalue.getText().toString(), "", "", txt_ieltsvalue.getText().toString(), "", txt_ieltsvalue.getText().toString());
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {

                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enqueues addIeltsCompletedDetail with the same arguments as addIELTSInfo and handles the
     * response the same way.
     */
    public void addPTEInfo() {
        try {

            final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiService.addIeltsCompletedDetail(session.getTokenId(), session.getStudentId(), session.getUserGroup(), "", "Completed", txt_ieltsvalue.getText().toString(), "", "", txt_ieltsvalue.getText().toString(), "", txt_ieltsvalue.getText().toString());
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {

                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the four TOEFL section texts, speaking from txt_ieltsvalue, with their float sum as
     * the total. A section that is not a number throws while the arguments are built, and the
     * catch logs it before anything is sent.
     */
    public void addTOEFLStatusCompeletedInfo() {
        try {

            final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiService.addToeflCompletedDetail(session.getTokenId(), session.getStudentId(), session.getUserGroup(), txt_listvalue.getText().toString(), txt_ieltsvalue.getText().toString(), txt_writevalue.getText().toString(), txt_readvalue.getText().toString(), "", Float.toString(Float.parseFloat(txt_listvalue.getText().toString()) + Float.parseFloat(txt_writevalue.getText().toString()) + Float.parseFloat(txt_readvalue.getText().toString()) + Float.parseFloat(txt_ieltsvalue.getText().toString())), "Completed", "", "", "", "");
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {

                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the GRE sections with quantitative plus verbal as the total, using the same parse rule
     * as saveMyDetails. Any non-200 code, 401 included, also shows the error alert.
     */
    public void addGREStatusCompeletedInfo() {
        try {

            final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiService.addGreCompletedDetail(session.getTokenId(), session.getStudentId(), session.getUserGroup(),
                    txt_verbalvalue.getText().toString(), txt_awavalue.getText().toString(), txt_qtvalue.getText().toString(), "", "Completed", Float.toString(Float.parseFloat(txt_qtvalue.getText().toString()) + Float.parseFloat(txt_verbalvalue.getText().toString())), "", "", "", "");
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {

                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                    if (statusCode != 200) {
                        try {
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", InterestActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the GMAT text in two of the fields, with the other sections empty and the test marked
     * "Completed".
     */
    public void addGMATInfo() {
        try {

            final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiService.addGmatCompletedDetail(session.getTokenId(), session.getStudentId(), session.getUserGroup(), "", "Completed", txt_gmatvalue.getText().toString(), "", "", "", "", txt_gmatvalue.getText().toString());
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {

                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Intake-year picker whose cancel also clears rg_higheredu and hides the intake button. It has
     * no null check, so applicationyearArray must already be loaded when it is called.
     */
    public void applicationyearDialog() {

        Dialog dialog = new Dialog(InterestActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final NumberPicker np_one_gmat = dialog.findViewById(R.id.np_one);
        TextView txt_np1 = dialog.findViewById(R.id.txt_np1);
        int count = 0;
        txt_np1.setText(" ");

        np_one_gmat.setMinValue(0);
        np_one_gmat.setMaxValue(applicationyearArray.length - 1);

        np_one_gmat.setDisplayedValues(applicationyearArray);
        np_one_gmat.setVisibility(View.VISIBLE);

        for (int k = 0; k < applicationyearArray.length; k++) {
            if (btn_applicationyear.getText().toString().equalsIgnoreCase(applicationyearArray[k])) {
                count = k;
                break;
            }
        }

        np_one_gmat.setValue(count);


        np_one_gmat.setWrapSelectorWheel(true);
        np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {

            }
        });

        Button btn_negative = dialog.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rg_higheredu.clearCheck();

                btn_applicationyear.setVisibility(View.GONE);

            }
        });

        Button btn_positive = dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (np_one_gmat.getValue() == 0) {
                    btn_applicationyear.setText(applicationyearArray[np_one_gmat.getValue()]);
                } else {
                    btn_applicationyear.setText(applicationyearArray[np_one_gmat.getValue()]);
                }
                btn_applicationyear.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Intake-year picker used by the intake button. It opens only when years are loaded, starts at
     * the year now on the button or else at the first one, and its cancel leaves everything as it
     * was.
     */
    public void applicationyearDialogedit() {
        if (applicationyearArray == null || applicationyearArray.length == 0) {
            return;
        }

        Dialog dialog = new Dialog(InterestActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final NumberPicker np_one_gmat = dialog.findViewById(R.id.np_one);
        TextView txt_np1 = dialog.findViewById(R.id.txt_np1);
        int count = 0;
        txt_np1.setText(" ");

        np_one_gmat.setMinValue(0);
        np_one_gmat.setMaxValue(applicationyearArray.length - 1);

        np_one_gmat.setDisplayedValues(applicationyearArray);
        np_one_gmat.setVisibility(View.VISIBLE);

        for (int k = 0; k < applicationyearArray.length; k++) {
            if (btn_applicationyear.getText().toString().equalsIgnoreCase(applicationyearArray[k])) {
                count = k;
                break;
            }
        }

        np_one_gmat.setValue(count);


        np_one_gmat.setWrapSelectorWheel(true);
        np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {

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
                if (np_one_gmat.getValue() == 0) {
                    btn_applicationyear.setText(applicationyearArray[np_one_gmat.getValue()]);
                } else {
                    btn_applicationyear.setText(applicationyearArray[np_one_gmat.getValue()]);
                }
                // The button is made visible on confirm, which is also what makes the save handler
                // read its year.
                btn_applicationyear.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fetches the education levels on each call and opens them as a searchable full-screen list.
     * The chosen level is written into the EditText passed in, here et_Course. The progress dialog
     * is hidden after the 401 handling on any response and on network failure.
     */
    void loadEducationLevelList(final EditText et_edulevel) {

        try {

            mProgressDialog = Constant.showProgressBar("Please Wait..", this, mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<QualificationData> call = apiService.getEducationLevelList(session.getTokenId());
            call.enqueue(new Callback<QualificationData>() {
                @Override
                public void onResponse(Call<QualificationData> call, Response<QualificationData> response) {

                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            meducationLevelList = new String[response.body().getData().size()];

                            for (int i = 0; i < response.body().getData().size(); i++) {
                                meducationLevelList[i] = response.body().getData().get(i).getName();
                            }


                            if (meducationLevelList != null && meducationLevelList.length > 0) {
                                final Dialog dialog3;

                                dialog3 = new Dialog(InterestActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                                dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog3.setCancelable(true);
                                dialog3.setContentView(R.layout.layout_search_listitem);

                                final ListView lv = dialog3.findViewById(R.id.list_view);
                                final EditText filter = dialog3.findViewById(R.id.searchView);

                                final ImageView iv_close = dialog3.findViewById(R.id.iv_close);
                                final ImageView iv_back = dialog3.findViewById(R.id.iv_back);

                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog3.dismiss();
                                    }
                                });

                                iv_back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog3.dismiss();
                                    }
                                });

                                // Stored in a field because the search watcher below filters
                                // through educationLevelAdapter.
                                educationLevelAdapter = new ArrayAdapter<String>(InterestActivity.this, R.layout.child_search_listitem, R.id.item, meducationLevelList);
                                lv.setAdapter(educationLevelAdapter);

                                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    public void onItemClick(AdapterView<?> parent, final View view,
                                                            int position, long id) {
                                        // Reads the row from lv so that a pick made after
                                        // filtering gives the name actually shown.
                                        String item = lv.getItemAtPosition(position).toString();
                                        et_edulevel.setText(item);
                                        dialog3.dismiss();
                                    }
                                });

                                filter.addTextChangedListener(new TextWatcher() {

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                    }

                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        educationLevelAdapter.getFilter().filter(s);
                                    }
                                });
                                dialog3.show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<QualificationData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces countriesApplying with the server's list when the response's status flag is true,
     * sending "" as the second argument. Any other outcome keeps the previous list, the empty one
     * at start, so the country field stays inert.
     */
    void loadCountryTypeList() {
        try {

            final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            Call<UniDirectCountry> call = apiService.loadCountry(session.getTokenId(), "");
            call.enqueue(new Callback<UniDirectCountry>() {
                @Override
                public void onResponse(Call<UniDirectCountry> call, Response<UniDirectCountry> response) {

                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }

                    try {
                        if (statusCode == 200) {
                            if (response.body().getStatus()) {
                                try {
                                    countriesApplying = response.body().getData();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<UniDirectCountry> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the country dialog only once countries have loaded. The rows shown are temptags,
     * starting as every country and narrowed by the search box. Confirm rebuilds every chip and
     * countriedAplied from coursefilter rather than from the adapter's rows.
     */
    private void selectCountry() {

        if (countriesApplying != null) {
            if (countriesApplying.size() > 0) {

                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_country_recylerview);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                RelativeLayout rl_search = dialog.findViewById(R.id.rl_search);
                EditText country_search = dialog.findViewById(R.id.auto_search);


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
                        dialog.dismiss();
                        // When coursefilter has no entries, the earlier chips and countriedAplied
                        // stay as they were and only an alert is shown.
                        if (!coursefilter.isEmpty()) {
                            countriedAplied.clear();
                            Set<String> selectedCourses = coursefilter.keySet();
                            // All chips are removed and rebuilt, so the chips always mirror
                            // coursefilter at the moment of confirm.
                            chipGroup.removeAllViews();

                            for (String key : selectedCourses) {
                                // Each chip captures the value it was built from, so its close
                                // handler removes exactly that name.
                                final String value = coursefilter.get(key);

                                Chip chip = (Chip) LayoutInflater.from(InterestActivity.this).inflate(R.layout.chip_item, null, false);
                                chip.setText(value);
                                chip.setCloseIcon(getResources().getDrawable(R.drawable.ic_close_icon));
                                Constant.log("mmmm", value);
                                countriedAplied.add(value);
                                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {


                                        // The HashSet pass drops duplicate names but also loses
                                        // the list's order, so the comma-separated names sent
                                        // later can come out in a different order from the chips.
                                        Set s = new HashSet( countriedAplied);
                                        countriedAplied.clear();
                                        countriedAplied.addAll(s);

                                        countriedAplied.remove(value);
                                        chipGroup.removeView(v);

                                        // Names are compared ignoring case. Every match is
                                        // unchecked, removed from coursefilter under
                                        // "tags[<name>]" and counted off arraysize, so repeated
                                        // names each decrement it.
                                        for (int j = 0; j < countriesApplying.size(); j++) {
                                            if (countriesApplying.get(j).getName().toLowerCase().equalsIgnoreCase(value)) {
                                                countriesApplying.get(j).setChecked(false);
                                                coursefilter.remove("tags[" + countriesApplying.get(j).getName() + "]");
                                                arraysize--;
                                            }
                                        }
                                    }
                                });
                                chipGroup.setVisibility(View.VISIBLE);
                                chipGroup.addView(chip);

                                // Deduplicated after every add, so a country present under two
                                // keys yields one name.
                                Set s = new HashSet( countriedAplied);
                                countriedAplied.clear();
                                countriedAplied.addAll(s);
                            }

                            // With any selection left, the interest grid view is set visible and
                            // the country adapter refreshed; with none, arraysize is reset to 0.
                            if (coursefilter.size() > 0) {
                                rv_interestimage.setVisibility(View.VISIBLE);
                                tagsListAdapter.notifyDataSetChanged();
                            } else {
                                arraysize = 0;
                            }
                        } else {
                            Constant.showAlert("No search result found", InterestActivity.this);
                        }

                    }
                });

                country_search.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence ss, int start, int before, int count) {
                        // Matching is a lowercase substring test, e.g. "an" keeps every name
                        // containing "an"; an empty query restores the full list.
                        String text = ss.toString().toLowerCase();
                        temptags.clear();
                        if(text.length() > 0) {
                            for (int j = 0; j < countriesApplying.size(); j++) {
                                if (countriesApplying.get(j).getName().toLowerCase().contains(text)) {
                                    temptags.add(countriesApplying.get(j));
                                }
                            }
                        }else{
                            temptags.addAll(countriesApplying);
                        }
                        tagsListAdapter.notifyDataSetChanged();

                    }
                });

                dialog.show();
                // temptags is refilled with every country each time the dialog opens, so a
                // previous search's narrowing does not carry over.
                temptags.clear();
                if (countriesApplying != null && countriesApplying.size() > 0) {
                    for (int i = 0; i < countriesApplying.size(); i++) {
                        temptags.add(countriesApplying.get(i));
                    }

                }
                tagsRecycler = dialog.findViewById(R.id.rv_list);
                tagsRecycler.setLayoutManager(new LinearLayoutManager(this));
                // A new adapter is created for each opening and is given this activity as well as
                // the row list.
                tagsListAdapter = new CountryListAdapter(this, temptags, this);
                tagsRecycler.setAdapter(tagsListAdapter);
                tagsRecycler.invalidate();


            }
        }

    }

    /**
     * Hides the soft keyboard for whichever view has focus, and does nothing when there is no
     * activity or no focused view.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            if (activity.getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

}
