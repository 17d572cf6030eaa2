/*
 * Screen where a student picks destination countries, up to ten universities, a course, an intake,
 * a course duration and a STEM category, then saves them as a draft or submits them. onCreate
 * wires the pickers and requests saved answers, whose response rebuilds the chips and chains a
 * university lookup and then a course lookup; onStart separately fetches the country and intake
 * option lists. The selections live in shared lists (countriedAplied, uniApplied, uniApplied1,
 * courseApplied) that pickers, chip close handlers and submitForm all edit. Each picker opens only
 * after an earlier server response has filled its option array or list. Country choices drive
 * uniList, university choices drive the course options, and submitForm collapses repeats, builds a
 * JSON payload and, for a final submit, checks every field before sending.
 */
package com.galnevo.converge.activity.LoanModule.UniversityDetails;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.MainActivity;
import com.galnevo.converge.activity.LoanModule.PersonalDetails.PersonalDetailsModel;
import com.galnevo.converge.activity.LoanModule.TestDetails.TestDetails;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.LoadTestData;
import com.galnevo.converge.dataset.UserTypeData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.RelativeRadioGroup;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the spinner item listener so the course-duration spinner reports picks straight to
 * this activity through onItemSelected.
 */
public class UniversityDetails extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    /**
     * Fields that act as pickers when tapped; et_course_name, et_intake and et_course_duration
     * hold the values submitForm sends, while chosen countries and universities are shown as chips
     * instead.
     */
    EditText et_country,et_univ_name,et_course_name,et_intake,et_course_duration;
    RadioButton rb_yes,rb_no,rb_dknow;
    RelativeRadioGroup radioGroup;
    Button btn_Submit,btn_savedarft;
    ListView courseList;
    /**
     * Per-field error labels; hideerrorTxtviews hides them all at the start of submitForm, and
     * each picker hides its own label once a value is chosen.
     */
    TextView error_countryname,error_univ_name,error_course_name,error_intake_name,error_course_duration,error_stem;
    TextView txtheader;
    ImageView img_bck,search;
    Spinner sp_courseDuration;
    LayoutInflater inflater2;

    Chip chip1;
    ChipGroup chipGroup,chipGroup2;
    /**
     * Country names offered by the country picker; loadCountryTypeList fills it, and autoFillNow
     * fills it only while it is still null.
     */
    String[]countriesApplying;
    String[]statelist;
    public ArrayAdapter<String> stateadapter,cityadapter,uniadapter,countryadapter,courseadapter,courseAdapter;
    /**
     * Selected country names, trimmed; it can hold repeats between HashSet passes, and the
     * university lookups join it into their country query.
     */
    ArrayList<String> countriedAplied = new ArrayList<>();
    /**
     * Selected university names, trimmed; the ten-university limit and the course query are both
     * built from it.
     */
    ArrayList<String> uniApplied = new ArrayList<>();
    /**
     * Id and name pairs for chosen universities, looked up in uniList;
     * listCoursesBasedOnUniversity turns the pairs whose name is still in uniApplied into the id
     * list of the course query.
     */
    ArrayList<UniversityModel> uniApplied1 = new ArrayList<>();
    /**
     * Courses picked in the course dialog; submitForm collapses repeats, but the payload's course
     * value comes from et_course_name.
     */
    ArrayList<String> courseApplied = new ArrayList<>();
    private List<String> citylist = new ArrayList<>();
    /**
     * Intake options from loadIntakeDetails, shown in the number picker of loadIntakeField.
     */
    String[]applicationyearArray;
    int applyCount=0;
    /**
     * Universities returned for the current countries, each with id, name and country; the country
     * value lets the country-chip close handlers find which selected universities to drop.
     */
    ArrayList<UniversityModel> uniList = new ArrayList<>();
    /**
     * Set by submitForm when any required field is missing on a final submit, which stops the
     * request.
     */
    boolean cancel=false;
    /**
     * University names for the picker, rebuilt from uniList every time selectUniversity opens.
     */
    String[]universityApplying;
    /**
     * Course options from the last non-empty course response; selectCourse sorts this array in
     * place.
     */
    String[]courseApplying;
    /**
     * Timestamp written by submitForm into the payload; the same-named local variable in
     * autoFillNow does not touch this field.
     */
    String last_updated;
    /**
     * Static, so one dialog reference is shared by every request that shows a progress spinner;
     * each show passes in the previous dialog and each callback hides it.
     */
    static Dialog mProgressDialog;
    /**
     * Binds views, fills the duration spinner, attaches the picker and button handlers and starts
     * the autofill request; the country and intake option lists are requested afterwards in
     * onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_university_details);
        // Keeps the soft keyboard from opening when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        txtheader = findViewById(R.id.txtheader);
        img_bck = findViewById(R.id.img_bck);
        search = findViewById(R.id.search);
        // The back image shows a close icon and simply finishes the activity, so unsaved choices
        // are dropped.
        img_bck.setImageResource(R.drawable.ic_close_icon);
        img_bck.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        txtheader.setText("University Details");
        search.setVisibility(View.GONE);

        rb_yes = (RadioButton) findViewById(R.id.rb_yes);
        rb_no = (RadioButton) findViewById(R.id.rb_no);
        rb_dknow = (RadioButton) findViewById(R.id.rb_dknow);
        radioGroup = (RelativeRadioGroup) findViewById(R.id.yourRadioGroup);
        error_countryname = (TextView)findViewById(R.id.error_countryname);
        error_univ_name = (TextView)findViewById(R.id.error_univ_name);
        error_course_name = (TextView)findViewById(R.id.error_course_name);
        error_intake_name = (TextView)findViewById(R.id.error_intake_name);
        error_course_duration = (TextView)findViewById(R.id.error_course_duration);
        error_stem = (TextView)findViewById(R.id.error_stem);
        chipGroup = findViewById(R.id.chipGroup);
        chipGroup2 = findViewById(R.id.chipGroup2);
        btn_savedarft = (Button) findViewById(R.id.btn_savedarft);
        btn_Submit = (Button) findViewById(R.id.btn_Submit);
        et_country = (EditText)findViewById(R.id.et_country);
        et_course_duration = (EditText)findViewById(R.id.et_course_duration);
        sp_courseDuration = (Spinner)findViewById(R.id.sp_courseDuration);

        // Spinner Drop down elements
        String countpref = "Select Course Duration (in months)";
        // Index 0 is a prompt; indexes 1 to 8 match the cases in onItemSelected, so the order here
        // and that switch must change together.
        List<String> categories = new ArrayList<String>();
        categories.add(countpref);
        categories.add("9");
        categories.add("12");
        categories.add("15");
        categories.add("18");
        categories.add("24");
        categories.add("36");
        categories.add("48");
        categories.add("60");

        // Uses the app's spinner_item layout for the closed spinner and the platform layout for
        // the drop-down rows.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item,categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_courseDuration.setAdapter(dataAdapter);
        sp_courseDuration.setOnItemSelectedListener(UniversityDetails.this);

        // The duration field is the visible face of the spinner; tapping it opens the spinner's
        // list.
        et_course_duration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp_courseDuration.performClick();
            }
        });
        et_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCountry();
            }
        });
        et_univ_name = (EditText)findViewById(R.id.et_univ_name);
        et_univ_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts raw entries, so a name held twice counts twice; selectUniversity
                // separately refuses new names once ten distinct ones are chosen. A country must
                // be chosen first because the university list is loaded per country.
                if (uniApplied.size() > 10) {

                    Toast.makeText(UniversityDetails.this, "Only 10 Universities Can Be Selected", Toast.LENGTH_SHORT).show();

                } else if (countriedAplied.size() < 1) {
                    Constant.showAlert("Select a country before selecting a university", UniversityDetails.this);
                } else {
                    selectUniversity();
                }
            }
        });

        et_course_name = (EditText)findViewById(R.id.et_course_name);
        et_course_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Courses are loaded per chosen university, so both lists must be non-empty;
                // otherwise any course text shown is cleared.
                if (countriedAplied.size() < 1 || uniApplied.size() < 1) {
                    Constant.showAlert("Select a country & university before selecting the course", UniversityDetails.this);
                    et_course_name.setText("");

                } else {
                    selectCourse();
                }
            }
        });
        et_intake = (EditText)findViewById(R.id.et_intake);
        et_intake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the intake list has not arrived yet, this tap only requests it again, and a
                // later tap opens the picker.
                if (applicationyearArray == null || applicationyearArray.length < 1) {
                    loadIntakeDetails();
                } else {
                    loadIntakeField(applicationyearArray);
                }

            }
        });

        // Draft save passes 0, which skips validation; the submit button passes 1, which requires
        // every field.
        btn_savedarft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm(0);
            }
        });
        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm(1);
            }
        });

        // Runs before inflater2 and chip1 are set below; the response, and any close handler that
        // uses them, arrives after onCreate returns, since Retrofit delivers callbacks on the main
        // thread.
        autofillData();

        // inflater2 and chip1 are reused to build the replacement university chips in the country
        // close handlers.
        inflater2 = LayoutInflater.from(this);
        chip1 = (Chip) inflater2.inflate(R.layout.chip_item,null,false);
        chip1.setCloseIcon(getResources().getDrawable(R.drawable.ic_close_icon));


        // Each case also unchecks the other two buttons by hand, greys their text, darkens the
        // chosen one and hides the STEM error.
        radioGroup.setOnCheckedChangeListener(new RelativeRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RelativeRadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_yes:


                        rb_yes.setTextColor(Color.parseColor("#4F5661"));
                        rb_no.setChecked(false);
                        rb_no.setTextColor(Color.parseColor("#77777D"));
                        rb_dknow.setChecked(false);
                        rb_dknow.setTextColor(Color.parseColor("#77777D"));

                        error_stem.setVisibility(View.GONE);

                        break;
                    case R.id.rb_no:


                        rb_no.setTextColor(Color.parseColor("#4F5661"));
                        rb_yes.setChecked(false);
                        rb_yes.setTextColor(Color.parseColor("#77777D"));
                        rb_dknow.setChecked(false);
                        rb_dknow.setTextColor(Color.parseColor("#77777D"));

                        error_stem.setVisibility(View.GONE);
                        break;
                    case R.id.rb_dknow:


                        rb_dknow.setTextColor(Color.parseColor("#4F5661"));
                        rb_no.setChecked(false);
                        rb_no.setTextColor(Color.parseColor("#77777D"));
                        rb_yes.setChecked(false);
                        rb_yes.setTextColor(Color.parseColor("#77777D"));

                        error_stem.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    // ------ Servers User Data Display ------//
    private void autofillData(){
        // Requests the student's saved university answers with the session token, the loan module
        // id and the student id; a usable response fills the form through autoFillNow.
        try {
            final SessionManagement session=new SessionManagement(getApplicationContext());
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<UniversityModel_AutoFill> call = apiService.getStudentApplicationDetails_Uni(session.getTokenId(),MainActivity.moduleID_loan,session.getStudentId());
            call.enqueue(new Callback<UniversityModel_AutoFill>() {
                @Override
                public void onResponse(Call<UniversityModel_AutoFill> call, Response<UniversityModel_AutoFill> response) {

                    Constant.log("response",new Gson().toJson(response.body()));

                    int statusCode = response.code();
                    // A 401 passes the parsed error and the session to Constant.getToken; this
                    // request is not repeated here, so the form stays empty.
                    if (statusCode==401){
                        // Creating error response class
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session,errorResponse.getError());
                    }

                    // Autofill needs all three: status 200, a data object, and a status text equal
                    // to "true"; any other response leaves the form blank.
                    if (response.code()==200 && (response.body().getUniversityDetails_data()!=null) && response.body().getStatus().equals("true")) {
                        autoFillNow(response);
                    }
                }

                @Override
                public void onFailure(Call<UniversityModel_AutoFill> call, Throwable t) {
                    Constant.log("API Error",t.toString());
                }
            });
        }catch (Exception ex){
            Log.e("ASA: ", String.valueOf(ex));
        }
    } private void autoFillNow(Response<UniversityModel_AutoFill> response) {

        // Rebuilds the form from saved answers: country and university chips, the university and
        // course lookups, the intake, duration and STEM fields, and the stored completion flag.
        // All steps share one try, so an exception in one skips every later step.
        if (response.body()!=null) {
            try {
                // country and university are turned into text with toString() and parsed below;
                // course is already a String and only loses its quote marks.
                String countr = response.body().getUniversityDetails_data().getUniversal_Details_dataMain().country.toString();
                String uni = response.body().getUniversityDetails_data().getUniversal_Details_dataMain().university.toString();
                String cou = response.body().getUniversityDetails_data().getUniversal_Details_dataMain().course.replace("\"","");

                et_course_name.setText(cou);

                countr = countr.replace("\"", "");
                uni = uni.replace("\"", "");
                // Worked example: text ["India","Canada"] loses its quotes to [India,Canada], this
                // substring drops the first and last characters to India,Canada, and the split
                // gives two names. Text shorter than two characters makes substring throw, which
                // the catch absorbs.
                countr = countr.substring(1,countr.length()-1);
                uni = uni.substring(1,uni.length()-1);

                // Entries can keep a leading space, as after a ", " separator; the lists receive
                // trimmed names, but the chips show the text as split.
                String[] temp_country = countr.split(",");
                String[] temp_uni = uni.split(",");

                // loadCountryTypeList, started from onStart, may already have filled the picker
                // list, and then it is kept. Otherwise the autofill countries are put in place,
                // and the next country-list response overwrites them.
                if (countriesApplying != null) {
                    Constant.log("Uni_Issue: ","TODO: Find Issue");
                } else {
                    countriesApplying = new String[temp_country.length];
                    for (int i = 0; i < temp_country.length; i++) {
                        countriesApplying[i] = temp_country[i].trim();
                    }
                }

                {
                    // Sized to the saved university count and filled in the university loop below;
                    // selectUniversity rebuilds it from uniList later.
                    universityApplying=new String[temp_uni.length];
                }

                // The ternary yields "-" for two or more countries, so the check below skips the
                // loop only when a single entry is empty. Example: a saved [] becomes "",
                // splitting gives one empty entry, finalCountr is "" and no chip is made.
                String finalCountr = temp_country.length == 1 ? temp_country[0] : "-";

                // ---- Country ----//
                if (finalCountr.length() >= 1) {
                    for (int i = 0; i < temp_country.length; i++) {
                        Constant.log("Uni_C: ",temp_country[i]);

                        // The same trimmed name is added again a few lines below; the HashSet
                        // passes in the close handler and in submitForm collapse the pair.
                        countriedAplied.add(temp_country[i].trim());

                        // Each country gets its own chip from chip_item, with a close icon that
                        // undoes that selection.
                        Chip  chip11 = (Chip) LayoutInflater.from(UniversityDetails.this).inflate(R.layout.chip_item,null,false);
                        chip11.setText(temp_country[i]);
                        chip11.setCloseIcon(getResources().getDrawable(R.drawable.ic_close_icon));

                        countriedAplied.add(temp_country[i].trim());

                        // Captured so the close handler knows which saved country its chip stands
                        // for.
                        final int finalI = i;
                        chip11.setOnCloseIconClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Collapsing repeats first lets the single remove() near the end
                                // take the country out completely, although it was added twice
                                // above; HashSet does not keep order, so the list order can
                                // change.
                                HashSet<String> countryTemp = new HashSet<>(countriedAplied);
                                countriedAplied.clear();
                                countriedAplied.addAll(countryTemp);

                                // Removing the country's universities from the selection
                                try {
                                    // Selected universities are linked to this country only
                                    // through uniList, so the removal matches anything only after
                                    // load_UniversityBasedOnCountry2 has filled it; unmatched
                                    // names stay selected. Any match clears every university chip,
                                    // and the block below rebuilds them. If an exception escapes,
                                    // the toast asks the user to delete that country's
                                    // universities by hand.
                                    if (uniApplied.size() > 0) {
                                        for (int i = 0; i < uniList.size(); i++) {
                                            if (uniList.get(i).getCountry().trim().equals(temp_country[finalI].trim())) {
                                                for (int j=0;j<uniApplied.size();j++) {
                                                    if (uniApplied.get(j).equals(uniList.get(i).getName())) {
                                                        uniApplied.remove(uniApplied.get(j));
                                                        chipGroup2.removeAllViews();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception ex) {

                                    Constant.log("Error: ", ex.getMessage());
                                    Toast.makeText(UniversityDetails.this, "Please Delete Universities Selected Of "+ temp_country[finalI].trim(), Toast.LENGTH_LONG).show();

                                }

                                try {
                                    // Re-adding chips for the remaining universities
                                    if (uniApplied.size() > 0) {

                                        // Rebuilt chips get a handler that removes by the chip's
                                        // own text, since they are no longer tied to a saved
                                        // index.
                                        HashSet<String> uniRemaining = new HashSet<>(uniApplied);
                                        uniApplied.clear();
                                        uniApplied.addAll(uniRemaining);
                                        chipGroup2.removeAllViews();

                                        for (int i = 0; i < uniApplied.size(); i++) {
                                            chip1 = (Chip) inflater2.inflate(R.layout.chip_item, null, false);
                                            chip1.setText(uniApplied.get(i));
                                            chip1.setCloseIcon(getResources().getDrawable(R.drawable.ic_close_icon));
                                            chip1.setOnCloseIconClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    HashSet<String> uniTemp = new HashSet<>(uniApplied);
                                                    uniApplied.clear();
                                                    uniApplied.addAll(uniTemp);

                                                    uniApplied.remove(((Chip) v).getText().toString().trim());
                                                    chipGroup2.removeView(v);

                                                }
                                            });
                                            chipGroup2.setVisibility(View.VISIBLE);
                                            chipGroup2.addView(chip1);
                                        }
                                    }
                                } catch (Exception ex) {
                                    Constant.log("Error: ", ex.getMessage());
                                }

                                // Removing countries individually
                                countriedAplied.remove(temp_country[finalI].trim());
                                // The country chip goes last, then uniList is reloaded for the
                                // countries that remain; the course field and course options are
                                // left as they are.
                                chipGroup.removeView(v);

                                load_UniversityBasedOnCountry();
                            }
                        });

                        chipGroup.setVisibility(View.VISIBLE);
                        chipGroup.addView(chip11);

                    }
                }

                // ---- University ----//
                String finalUni = temp_uni.length == 1 ? temp_uni[0] : "-";
                // Same rule as for countries: two or more names always pass, and only a single
                // empty name skips the loop.
                if (finalUni.length() >= 1) {
                    for (int i = 0; i < temp_uni.length; i++) {
                        Constant.log("Uni_C: ",temp_uni[i]);

                        // universityApplying was allocated with exactly temp_uni.length slots
                        // above, so this index stays in range.
                        universityApplying[i] = temp_uni[i];

                        // As with countries, the trimmed name is added twice; the close handler's
                        // HashSet pass and later passes in listCoursesBasedOnUniversity and
                        // submitForm collapse the pair.
                        uniApplied.add(temp_uni[i].trim());

                        Chip chip = (Chip) LayoutInflater.from(UniversityDetails.this).inflate(R.layout.chip_item,null,false);
                        chip.setText(temp_uni[i]);
                        chip.setCloseIcon(getResources().getDrawable(R.drawable.ic_close_icon));

                        uniApplied.add(temp_uni[i].trim());

                        final int finalI1 = i;
                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Collapses repeats before the single remove() so both copies go;
                                // it removes by the captured saved name and leaves uniApplied1 and
                                // the course options untouched.
                                HashSet<String> uniTemp = new HashSet<>(uniApplied);
                                uniApplied.clear();
                                uniApplied.addAll(uniTemp);

                                uniApplied.remove(temp_uni[finalI1].trim());
                                chipGroup2.removeView(v);
                            }
                        });

                        chipGroup2.setVisibility(View.VISIBLE);
                        chipGroup2.addView(chip);

                    }
                }

                {
                    // Runs after both loops so countriedAplied and uniApplied are complete; it
                    // refreshes uniList, resolves the restored names to ids and then loads the
                    // courses.
                    load_UniversityBasedOnCountry2(uniApplied);
                }

                // The remaining values are copied into the fields as sent; a null value leaves its
                // field empty.
                String intake = response.body().getUniversityDetails_data().getUniversal_Details_dataMain().intake;
                String course_duration = response.body().getUniversityDetails_data().getUniversal_Details_dataMain().course_duration;
                String stem_course_applied = response.body().getUniversityDetails_data().getUniversal_Details_dataMain().stem_course_applied;
                String is_completed = response.body().getUniversityDetails_data().getUniversal_Details_dataMain().is_completed;
                String last_updated = response.body().getUniversityDetails_data().getUniversal_Details_dataMain().last_updated;

                et_intake.setText(intake);

                et_course_duration.setText(course_duration);
                et_intake.setText(intake);

                // The value must equal one of the three labels submitForm sends; any other text
                // leaves all buttons unchecked, and a null value throws, which skips the
                // preference write below.
                switch (stem_course_applied){
                    case "STEM":
                        rb_yes.setChecked(true);
                        rb_yes.setTextColor(Color.parseColor("#4F5661"));
                        rb_no.setChecked(false);
                        rb_no.setTextColor(Color.parseColor("#77777D"));
                        rb_dknow.setChecked(false);
                        rb_dknow.setTextColor(Color.parseColor("#77777D"));

                        error_stem.setVisibility(View.GONE);
                        break;
                    case "NON STEM":
                        rb_no.setChecked(true);
                        rb_no.setTextColor(Color.parseColor("#4F5661"));
                        rb_yes.setChecked(false);
                        rb_yes.setTextColor(Color.parseColor("#77777D"));
                        rb_dknow.setChecked(false);
                        rb_dknow.setTextColor(Color.parseColor("#77777D"));

                        error_stem.setVisibility(View.GONE);
                        break;
                    case "Not Applicable":

                        rb_dknow.setChecked(true);
                        rb_dknow.setTextColor(Color.parseColor("#4F5661"));
                        rb_no.setChecked(false);
                        rb_no.setTextColor(Color.parseColor("#77777D"));
                        rb_yes.setChecked(false);
                        rb_yes.setTextColor(Color.parseColor("#77777D"));
                        error_stem.setVisibility(View.GONE);
                        break;
                }

                SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Stores the server's completion flag under is_completed_UD, the key
                // submitFormtoserver also writes after a save; a value that is not an integer
                // throws and is only printed.
                editor.putInt("is_completed_UD", Integer.parseInt(is_completed));
                editor.apply();

            }catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Runs whether or not the body was present.
        hideKeyboard(this);
    }
    /**
     * University lookup used after autofill: it refreshes uniList, matches the restored university
     * names to ids, then requests courses, and shows no progress dialog. The parameter shadows the
     * field of the same name and is that same list when called from autoFillNow.
     */
    private void load_UniversityBasedOnCountry2(ArrayList<String> uniApplied) {
        try {
            final SessionManagement session = new SessionManagement(getApplicationContext());
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            String countryIds="";
            try {
                countryIds = "";
                // Query text: one country is sent as is, several each get a trailing comma, so
                // India and Canada give "India,Canada,"; no countries give an empty string.
                // Country names, not ids, are sent.
                if (countriedAplied.size()==1){
                    countryIds=countryIds+countriedAplied.get(0);
                }else {
                    for (int i=0; i<countriedAplied.size();i++){
                        countryIds=countryIds+countriedAplied.get(i)+",";
                    }
                }

            } catch (Exception ex) {
                Log.e("ASA: ", String.valueOf(ex));
            }
            Call<UniversityModel> call = apiService.listUniversityBasedOnCountry(session.getTokenId(), countryIds);
            call.enqueue(new Callback<UniversityModel>() {
                @Override
                public void onResponse(Call<UniversityModel> call, Response<UniversityModel> response) {
                    Constant.log("response", new Gson().toJson(response.body()));

                    int statusCode = response.code();
                    if (statusCode == 401) {
                        // Creating error response class
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    // An empty list clears uniList and skips the course request, so courseApplying
                    // keeps whatever it held.
                    if (response.code() == 200) {
                        List<UniversityModel> universityModels = response.body().getLoanLenders();
                        if (universityModels.size() < 1) {
                            uniList.clear();
                        } else {

                            // Copies id, name and country of each entry; the country value is what
                            // the country close handlers compare against.
                            uniList = new ArrayList<>();

                            for (int i = 0; i < universityModels.size(); i++) {
                                UniversityModel universityModel = new UniversityModel();
                                universityModel.setId(universityModels.get(i).getId());
                                universityModel.setName(universityModels.get(i).getName());
                                universityModel.setCountry(universityModels.get(i).getCountry());
                                uniList.add(universityModel);
                            }

                            // Each restored name that exactly equals a trimmed server name appends
                            // one id and name pair to uniApplied1; names with no match are left
                            // out of the course query. uniApplied1 is appended to, not cleared
                            // first.
                            for (int j = 0; j < uniList.size(); j++) {
                                for (int k = 0; k < uniApplied.size(); k++) {
                                    Constant.log("CheckHere: ", uniList.get(j).getName() + " -> " + uniApplied.get(k));
                                    if (uniList.get(j).getName().trim().equals(uniApplied.get(k))) {
                                        UniversityModel universityModel = new UniversityModel();
                                        universityModel.setId(uniList.get(j).getId());
                                        universityModel.setName(uniList.get(j).getName());
                                        uniApplied1.add(universityModel);
                                    }
                                }
                            }

                            //Load Course
                            listCoursesBasedOnUniversity(uniApplied1);

                        }
                    }
                }

                @Override
                public void onFailure(Call<UniversityModel> call, Throwable t) {
                    Constant.log("API Error", t.toString());

                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Builds the payload from the current selections and sends it; isCompleted 0 saves a draft
     * without checks, 1 checks every field first and sends only when all pass. Repeats are
     * collapsed before the JSON arrays are written.
     */
    private void submitForm(int isCompleted) {

        hideerrorTxtviews();

        int appliedCountries= countriedAplied.size();
        int appliedUni= uniApplied.size();
        int appliedCourses= courseApplied.size();

        // Reset on each call so a failure from an earlier attempt does not block this one.
        cancel=false;


        // Collapses repeats left by autofill and chip edits; HashSet does not keep order, so the
        // arrays below may list names in any order.
        HashSet<String> countryTemp = new HashSet<>(countriedAplied);
        countriedAplied.clear();
        countriedAplied.addAll(countryTemp);

        HashSet<String> uniTemp = new HashSet<>(uniApplied);
        uniApplied.clear();
        uniApplied.addAll(uniTemp);

        HashSet<String> courseTemp = new HashSet<>(courseApplied);
        courseApplied.clear();
        courseApplied.addAll(courseTemp);

        // "-" marks no choice; a final submit rejects it, while a draft sends it as is.
        String stem="";
        if (rb_yes.isChecked()) {
            stem = "STEM";
        } else if (rb_no.isChecked()) {
            stem = "NON STEM";
        } else if (rb_dknow.isChecked()) {
            stem = "Not Applicable";
        } else {
            stem="-";
        }


            try {
                // Day/month/year with 12-hour time and an AM or PM marker; if formatting throws,
                // last_updated keeps its earlier value.
                SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a");

                Date date = new Date();
                last_updated=myFormat.format(date);

            }catch (Exception e) {
                e.printStackTrace();
            }

        // Each array block has its own catch, so a failure while writing one array still lets the
        // other keys be written.
        JSONObject jsonObject = new JSONObject();
        try {
            {
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < countriedAplied.size(); i++) {
                        jsonArray.put(countriedAplied.get(i));
                    }
                    jsonObject.put("country", jsonArray);
                    JsonParser parser = new JsonParser();
                    parser.parse(jsonObject.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Oops! Something Went Wrong. Try Again Later" + "\n" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < uniApplied.size(); i++) {
                        jsonArray.put(uniApplied.get(i));
                    }
                    jsonObject.put("university", jsonArray);
                    JsonParser parser = new JsonParser();
                    parser.parse(jsonObject.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Oops! Something Went Wrong. Try Again Later" + "\n" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            // course takes the field's text rather than courseApplied, so what is sent is what the
            // field shows.
            jsonObject.put("course", et_course_name.getText());
            jsonObject.put("intake", et_intake.getText().toString());
            jsonObject.put("course_duration", et_course_duration.getText().toString());
            jsonObject.put("stem_course_applied", stem);
            // is_completed records which button was pressed: 0 for draft, 1 for submit.
            jsonObject.put("is_completed", isCompleted);
            jsonObject.put("last_updated", last_updated);

        }catch (Exception ex){
            ex.printStackTrace();
        }


        // Every check runs before deciding, so all missing fields show their error at once rather
        // than only the first.
        if (isCompleted==1){

            if (countriedAplied.size()<1) {
                error_countryname.setVisibility(View.VISIBLE);
                cancel=true;
            }

            if (uniApplied.size()<1) {
                error_univ_name.setVisibility(View.VISIBLE);
                cancel=true;
            }
            if (et_course_name.getText().length()<1) {
                error_course_name.setVisibility(View.VISIBLE);
                cancel=true;
            }
            if (et_intake.getText().toString().length()<1) {
                error_intake_name.setVisibility(View.VISIBLE);
                cancel=true;
            }

            if (et_course_duration.getText().toString().length()<1) {
                error_course_duration.setVisibility(View.VISIBLE);
                cancel=true;
            }
            if (stem.equals("-")) {
                error_stem.setVisibility(View.VISIBLE);
                cancel=true;
            }
            if (!cancel) {
                submitFormtoserver(jsonObject,isCompleted);
            }
        }else {
            // Drafts skip the checks and may carry empty fields and "-" for the STEM value.
            submitFormtoserver(jsonObject,isCompleted);
        }
    }

    /**
     * Called at the start of submitForm so only errors from the current attempt are shown.
     */
    private void hideerrorTxtviews() {
        error_stem.setVisibility(View.GONE);
        error_course_duration.setVisibility(View.GONE);
        error_intake_name.setVisibility(View.GONE);
        error_course_name.setVisibility(View.GONE);
        error_univ_name.setVisibility(View.GONE);
        error_countryname.setVisibility(View.GONE);
    }

    /**
     * Posts the payload with the token, the student id, the fixed argument "6" and the loan module
     * id.
     */
    private void submitFormtoserver(JSONObject jsonObject,int is_completed){

        // Shown before the request starts and hidden first thing in both callbacks.
        mProgressDialog = Constant.showProgressBar("Please Wait..", UniversityDetails.this, mProgressDialog);
        try {
            final SessionManagement session=new SessionManagement(getApplicationContext());
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<PersonalDetailsModel> call = apiService.updateStudentApplicationDetails2(session.getTokenId(),session.getStudentId(),"6",MainActivity.moduleID_loan,jsonObject);
            call.enqueue(new Callback<PersonalDetailsModel>() {
                @Override
                public void onResponse(Call<PersonalDetailsModel> call, Response<PersonalDetailsModel> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.log("response",new Gson().toJson(response.body()));

                    int statusCode = response.code();
                    if (statusCode==401){
                        // Creating error response class
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session,errorResponse.getError());
                    }

                    // On success is_completed_UD is set to what was sent. A final submit shows the
                    // server's message and closes the screen; a draft keeps the screen open with a
                    // short confirmation. A 401 or any other status shows nothing beyond hiding
                    // the dialog.
                    if (statusCode==200) {
                        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("is_completed_UD", is_completed);
                        editor.apply();

                        if (is_completed==1) {

                            Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_SHORT).show();

                        }
                        }
                }
                @Override
                public void onFailure(Call<PersonalDetailsModel> call, Throwable t) {
                    Constant.log("API Error",t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    // Network failures show a generic alert; the form keeps its values so the user
                    // can try again.
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",UniversityDetails.this);
                }
            });
        }catch (Exception e){
            Log.e("ASA: ", String.valueOf(e));
        }
    }

    /**
     * Opens only when courseApplying holds options from listCoursesBasedOnUniversity; otherwise
     * the tap does nothing.
     */
    private void selectCourse() {

        if (courseApplying!=null && courseApplying.length > 0) {

            // Full-screen dialog on the shared search-list layout, which the country and
            // university pickers also use.
            final Dialog dialog = new Dialog(UniversityDetails.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            //setting custom layout to dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.layout_search_listitem3);

            // courseList is a field, so each picker rebinds it to its own dialog's list.
            courseList = (ListView) dialog.findViewById(R.id.list_view);

            TextView headerTxt = (TextView) dialog.findViewById(R.id.txt_header);
            headerTxt.setText("Select Course");
            final EditText searchView = (EditText) dialog.findViewById(R.id.searchView);
            ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    hideKeyboard(UniversityDetails.this);
                }
            });

            // Sorting
            Arrays.sort(courseApplying);

            // Items use the item TextView inside child_careere_search_listitem; the adapter's
            // filter narrows them as the user types.
            courseAdapter = new ArrayAdapter<String>(this, R.layout.child_careere_search_listitem, R.id.item, courseApplying);
            courseList.setAdapter(courseAdapter);
            courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // getItemAtPosition reads from the filtered adapter, so the picked text
                    // matches the tapped row even after a search. The field shows only the last
                    // pick, while courseApplied keeps every pick.
                    String selectedItem = courseList.getItemAtPosition(position).toString();
                    dialog.dismiss();
                    hideKeyboard(UniversityDetails.this);
                    et_course_name.setText(selectedItem);
                    courseApplied.add(selectedItem.trim());
                    error_course_name.setVisibility(View.GONE);
                }
            });
            searchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // When user changed the Text
                    courseAdapter.getFilter().filter(charSequence);
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }


                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            dialog.show();

        }

    }

    /**
     * Country picker: opens only when countriesApplying has entries. A new pick adds a chip with a
     * close handler, and every pick, new or repeated, reloads uniList for the selected countries.
     */
    private void selectCountry() {
        if (countriesApplying!=null && countriesApplying.length>0) {

            final Dialog dialog = new Dialog(UniversityDetails.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            //setting custom layout to dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.layout_search_listitem3);

            courseList = (ListView) dialog.findViewById(R.id.list_view);

            TextView headerTxt = (TextView) dialog.findViewById(R.id.txt_header);
            headerTxt.setText("Select Country");
            final EditText searchView = (EditText) dialog.findViewById(R.id.searchView);
            ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    hideKeyboard(UniversityDetails.this);
                }
            });

            courseadapter = new ArrayAdapter<String>(this, R.layout.child_careere_search_listitem, R.id.item, countriesApplying);
            courseList.setAdapter(courseadapter);
            courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    String selected_Country = courseList.getItemAtPosition(position).toString();
                    dialog.dismiss();
                    hideKeyboard(UniversityDetails.this);

                    // A repeated pick adds no second chip; the comparison uses the trimmed name.
                    if (!countriedAplied.contains(selected_Country.trim())) {

                        Chip chip = (Chip) LayoutInflater.from(UniversityDetails.this).inflate(R.layout.chip_item, null, false);
                        chip.setText(selected_Country);
                        chip.setCloseIcon(getResources().getDrawable(R.drawable.ic_close_icon));

                        countriedAplied.add(selected_Country.trim());


                        // Removing a country clears the course text first, then drops that
                        // country's selected universities found through uniList, rebuilds the
                        // university chips if any were dropped, removes the country and reloads
                        // uniList.
                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //Removing Course

                                et_course_name.setText("");

                                HashSet<String> countryTemp = new HashSet<>(countriedAplied);
                                countriedAplied.clear();
                                countriedAplied.addAll(countryTemp);

                                // Removing the country's universities from the selection
                                String loadFlage="-";
                                // loadFlage becomes "Yes" only when a university was removed,
                                // which is the only case where chipGroup2 was cleared and needs
                                // rebuilding.
                                try {
                                    if (uniApplied.size() > 0) {
                                        for (int i = 0; i < uniList.size(); i++) {
                                            if (uniList.get(i).getCountry().trim().equals(selected_Country.trim())) {
                                                for (int j=0;j<uniApplied.size();j++) {
                                                    if (uniApplied.get(j).equals(uniList.get(i).getName())) {
                                                        uniApplied.remove(uniApplied.get(j));
                                                        loadFlage="Yes";
                                                        chipGroup2.removeAllViews();

                                                    }
                                                }

                                            }
                                        }

                                    }

                                    if (countriedAplied.size()<1 || uniApplied.size()<1) {
                                        et_course_name.setText("");
                                    }

                                }catch (Exception ex){

                                    Constant.log("Error: ",ex.getMessage());
                                    Toast.makeText(UniversityDetails.this, "Please Delete Universities Selected Of "+ selected_Country.trim(), Toast.LENGTH_LONG).show();

                                }

                                try {
                                    // Re-adding chips for the remaining universities
                                    if (loadFlage.equals("Yes") && uniApplied.size() > 0) {

                                        // Rebuilt chips remove by their own text and, unlike chips
                                        // made in selectUniversity, do not reload the course
                                        // options.
                                        for (int i = 0; i < uniApplied.size(); i++) {
                                            chip1 = (Chip) inflater2.inflate(R.layout.chip_item, null, false);
                                            chip1.setText(uniApplied.get(i));
                                            chip1.setCloseIcon(getResources().getDrawable(R.drawable.ic_close_icon));
                                            chip1.setOnCloseIconClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    HashSet<String> uniTemp = new HashSet<>(uniApplied);
                                                    uniApplied.clear();
                                                    uniApplied.addAll(uniTemp);

                                                    uniApplied.remove(((Chip) v).getText().toString().trim());
                                                    chipGroup2.removeView(v);

                                                }
                                            });
                                            chipGroup2.setVisibility(View.VISIBLE);
                                            chipGroup2.addView(chip1);
                                        }
                                    }
                                }catch (Exception ex) {
                                    Constant.log("Error: ", ex.getMessage());
                                }

                                // Removing countries individually
                                countriedAplied.remove(selected_Country.trim());
                                // The chip leaves the group after the lists are updated, then the
                                // university list is refreshed for the remaining countries.
                                chipGroup.removeView(v);

                                load_UniversityBasedOnCountry();
                            }
                        });

                        chipGroup.setVisibility(View.VISIBLE);
                        chipGroup.addView(chip);
                        error_countryname.setVisibility(View.GONE);

                        // Removing duplicate country
                        HashSet<String> countryTemp = new HashSet<>(countriedAplied);
                        countriedAplied.clear();
                        countriedAplied.addAll(countryTemp);



                    }

                    // Runs for repeated picks too, refreshing uniList even when the selection did
                    // not change.
                    load_UniversityBasedOnCountry();

                }
            });
            searchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // When user changed the Text
                    courseadapter.getFilter().filter(charSequence);
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }


                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            dialog.show();

        }

    }

    /**
     * University picker: opens only when uniList has entries, so a country must have been chosen
     * and its universities returned; otherwise the tap does nothing.
     */
    private void selectUniversity() {
        if (uniList!=null && uniList.size()>0) {

            final Dialog dialog = new Dialog(UniversityDetails.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            //setting custom layout to dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.layout_search_listitem3);

            courseList = (ListView) dialog.findViewById(R.id.list_view);

            TextView headerTxt = (TextView) dialog.findViewById(R.id.txt_header);
            headerTxt.setText("Select University");
            final EditText searchView = (EditText) dialog.findViewById(R.id.searchView);
            ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    hideKeyboard(UniversityDetails.this);
                }
            });

            // Names are taken in uniList order, so the picker follows the server's order.
            universityApplying=new String[uniList.size()];
            for (int i=0;i<uniList.size();i++) {
                universityApplying[i]=uniList.get(i).getName();
            }

            uniadapter = new ArrayAdapter<String>(this, R.layout.child_careere_search_listitem, R.id.item, universityApplying);
            courseList.setAdapter(uniadapter);
            courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // selected_Country holds the university name picked from the list.
                    String selected_Country = courseList.getItemAtPosition(position).toString();
                    dialog.dismiss();
                    hideKeyboard(UniversityDetails.this);

                    // A name already selected is ignored entirely. For a new name,
                    // listCoursesBasedOnUniversity runs after the limit check whether the name was
                    // added or refused, so the course options are refreshed either way.
                    if (!uniApplied.contains(selected_Country.trim())) {

                        Chip chip = (Chip) LayoutInflater.from(UniversityDetails.this).inflate(R.layout.chip_item, null, false);
                        chip.setText(selected_Country);
                        chip.setCloseIcon(getResources().getDrawable(R.drawable.ic_close_icon));

                        // Adding is blocked once 10 distinct universities are selected.
                        if (new HashSet<>(uniApplied).size()>=10){

                            Toast.makeText(UniversityDetails.this, "Only 10 Universities Can Be Selected", Toast.LENGTH_SHORT).show();

                        }else {
                            uniApplied.add(selected_Country.trim());

                            // The inner loop's test does not use k, so a matching uniList entry is
                            // appended to uniApplied1 once per name in uniApplied. Example: with
                            // two names chosen and a third added, the third's pair is appended
                            // three times; listCoursesBasedOnUniversity then builds the ids from
                            // these pairs.
                            for (int j = 0; j < uniList.size(); j++) {
                                for (int k = 0; k < uniApplied.size(); k++) {
                                    Constant.log("CheckHere: ", uniList.get(j).getName() + " -> " + uniApplied.get(k));
                                    if (uniList.get(j).getName().trim().equals(selected_Country.trim())) {
                                        UniversityModel universityModel = new UniversityModel();
                                        universityModel.setId(uniList.get(j).getId());
                                        universityModel.setName(uniList.get(j).getName());
                                        uniApplied1.add(universityModel);
                                    }
                                }
                            }

                            // Removing a university chip takes the name out of uniApplied only;
                            // its pair stays in uniApplied1 but drops out of the course query,
                            // which sends ids only for names still in uniApplied.
                            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    HashSet<String> uniTemp = new HashSet<>(uniApplied);
                                    uniApplied.clear();
                                    uniApplied.addAll(uniTemp);


                                    uniApplied.remove(selected_Country.trim());
                                    chipGroup2.removeView(v);

                                    // Clearing the course when nothing is selected
                                    if (countriedAplied.size()<1 || uniApplied.size()<1) {
                                        et_course_name.setText("");
                                    }

                                    //Load Course
                                    listCoursesBasedOnUniversity(uniApplied1);

                                }
                            });

                            chipGroup2.setVisibility(View.VISIBLE);
                            chipGroup2.addView(chip);
                            error_univ_name.setVisibility(View.GONE);
                        }
                        //Load Course
                        listCoursesBasedOnUniversity(uniApplied1);

                    }
                }
            });
            searchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // When user changed the Text
                    uniadapter.getFilter().filter(charSequence);
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }


                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            dialog.show();

        }

    }

    /**
     * Moves on to TestDetails and closes this screen; nothing on the form is saved first.
     */
    public void openUniversityDetails(View view){
        startActivity(new Intent(getApplicationContext(), TestDetails.class));
        finish();
    }

    /**
     * Hides the keyboard only when the activity has a focused view, since the window token comes
     * from that view; otherwise it does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * onStart runs after onCreate and again whenever the screen returns to view, so the country
     * and intake lists are fetched afresh each time.
     */
    @Override
    protected void onStart() {

        super.onStart();

        {
            // Both lists must arrive before their pickers can open.
            loadCountryTypeList(); // country Api
            loadIntakeDetails(); // intake details
        }

        hideKeyboard(UniversityDetails.this);

    }

    // ------ Server's Intake_Details ------//
    private void loadIntakeDetails() {

        // Fetches the intake options with getTestData and stores the application years in
        // applicationyearArray for loadIntakeField.
        try {
            final SessionManagement session=new SessionManagement(getApplicationContext());
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<LoadTestData> call = apiService.getTestData(session.getTokenId());
            call.enqueue(new Callback<LoadTestData>() {
                @Override
                public void onResponse(Call<LoadTestData> call, Response<LoadTestData> response) {
                    int statusCode = response.code();
                    if (statusCode==401){
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session,errorResponse.getError());
                    }
                    if (response.code() == 200) {
                        try {
                            // When the year list is null the array is not created and toArray
                            // throws, which the catch turns into an alert; otherwise the array is
                            // sized exactly, so toArray fills it in place.
                            if (response.body().getApplicationYear() != null) {
                                applicationyearArray = new String[response.body().getApplicationYear().size()];
                            }

                            response.body().getApplicationYear().toArray(applicationyearArray);
                            Log.e("ASA: ", String.valueOf(applicationyearArray));

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", UniversityDetails.this);
                        }
                    }else {
                        try {
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", UniversityDetails.this);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                }
                @Override
                public void onFailure(Call<LoadTestData> call, Throwable t) {
                    Constant.log("API Error",t.toString());
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",UniversityDetails.this);
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    // ------ Intake_Field ------//
    private void loadIntakeField(final String[] applicationyearArray) {

        // Number-picker dialog for the intake; it is not cancelable, so only its two buttons close
        // it.
        final Dialog    dialog = new Dialog(UniversityDetails.this);
        //setting custom layout to dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        NumberPicker np_one_gmat = (NumberPicker) dialog.findViewById(R.id.np_one);
        TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);
        txt_np1.setText(" ");

        // The picker works on indexes 0 to length-1 and shows the option texts in their place; its
        // only caller opens it with at least one entry, so the maximum is never below zero.
        np_one_gmat.setMinValue(0);
        np_one_gmat.setMaxValue(applicationyearArray.length-1);
        np_one_gmat.setDisplayedValues(applicationyearArray);
        np_one_gmat.setVisibility(View.VISIBLE);

        // Preselects the entry equal to the current field text, ignoring case, and falls back to
        // index 0. Example: field "b" with options ["A","B"] starts on index 1.
        int position=0;
        // Check Value
        for (int i=0;i<applicationyearArray.length;i++){
            if (et_intake.getText().toString().equalsIgnoreCase(applicationyearArray[i])){
                position=i;
                break;
            }
        }
        np_one_gmat.setValue(position);


        // Lets the wheel roll from the last entry back to the first.
        np_one_gmat.setWrapSelectorWheel(true);
        np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            }
        });
        Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the option at the picker's current index into et_intake, then hides the
                // intake error and closes the dialog.
                if (np_one_gmat.getValue()==0){

                    et_intake.setText(applicationyearArray[np_one_gmat.getValue()]);

                }else {
                    et_intake.setText(applicationyearArray[np_one_gmat.getValue()]);
                }
                et_intake.setVisibility(View.VISIBLE);
                error_intake_name.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Refreshes uniList for the selected countries after a country is picked or removed; unlike
     * load_UniversityBasedOnCountry2, it shows the progress dialog and does not touch uniApplied1
     * or the course options.
     */
    private void load_UniversityBasedOnCountry() {
        try {

            mProgressDialog = Constant.showProgressBar("Please Wait..", UniversityDetails.this, mProgressDialog);

            final SessionManagement session = new SessionManagement(getApplicationContext());
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            // Same join as in load_UniversityBasedOnCountry2: a lone name as is, several each
            // followed by a comma; with every country removed an empty string is sent.
            String countryIds="";
            try {
                countryIds = "";
                if (countriedAplied.size()==1){
                    countryIds=countryIds+countriedAplied.get(0);
                }else {
                    for (int i=0; i<countriedAplied.size();i++){
                        countryIds=countryIds+countriedAplied.get(i)+",";
                    }
                }

            } catch (Exception ex) {
                Log.e("ASA: ", String.valueOf(ex));
                Constant.hideProgressBar(mProgressDialog);
            }
            Call<UniversityModel> call = apiService.listUniversityBasedOnCountry(session.getTokenId(), countryIds);
            call.enqueue(new Callback<UniversityModel>() {
                @Override
                public void onResponse(Call<UniversityModel> call, Response<UniversityModel> response) {
                    Constant.log("response", new Gson().toJson(response.body()));
                    // The dialog is hidden before the status checks so every response closes it.
                    Constant.hideProgressBar(mProgressDialog);
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        // Creating error response class
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (response.code() == 200) {
                        List<UniversityModel> universityModels = response.body().getLoanLenders();
                        // An empty response clears uniList, so the university picker stops
                        // opening; a non-empty one replaces the list. Other status codes keep the
                        // old list.
                        if (universityModels.size() < 1) {
                            uniList.clear();
                        } else {

                            uniList = new ArrayList<>();

                            for (int i = 0; i < universityModels.size(); i++) {
                                UniversityModel universityModel = new UniversityModel();
                                universityModel.setId(universityModels.get(i).getId());
                                universityModel.setName(universityModels.get(i).getName());
                                universityModel.setCountry(universityModels.get(i).getCountry());
                                uniList.add(universityModel);
                            }

                        }
                    }

                }

                @Override
                public void onFailure(Call<UniversityModel> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Asks the server for the course names offered by the chosen universities and stores them in
     * courseApplying for selectCourse; the ids are built from the uniApplied and uniApplied1
     * fields.
     */
    private void listCoursesBasedOnUniversity(ArrayList<UniversityModel> list) {
        try {

            mProgressDialog = Constant.showProgressBar("Please Wait..", UniversityDetails.this, mProgressDialog);

            final SessionManagement session = new SessionManagement(getApplicationContext());
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            String universityIds="";
            try {

                // Both lists are collapsed first; for uniApplied1 that removes repeated pairs only
                // as far as UniversityModel's equality treats them as equal.
                HashSet<String> uniTemp = new HashSet<>(uniApplied);
                uniApplied.clear();
                uniApplied.addAll(uniTemp);

                HashSet<UniversityModel> uni1Temp = new HashSet<>(uniApplied1);
                uniApplied1.clear();
                uniApplied1.addAll(uni1Temp);

                // Every id gets a trailing comma. Example: uniApplied [A, B] with pairs (1, A) and
                // (2, B) gives "1,2,"; a name with no pair adds nothing, and with no university
                // chosen the query is an empty string.
                for (int i=0; i<uniApplied.size();i++){
                    for (int j = 0; j < uniApplied1.size(); j++) {
                        Constant.log("CheckHere: ", uniApplied.get(i) + " -> " + uniApplied1.get(j).getName());
                        if (uniApplied.get(i).equals(uniApplied1.get(j).getName())) {
                            universityIds = universityIds + uniApplied1.get(j).getId() + ",";
                        }
                    }

                }

            } catch (Exception ex) {
                Log.e("ASA: ", String.valueOf(ex));
                Constant.hideProgressBar(mProgressDialog);
            }
            Call<UniversityModel_Course> call = apiService.listCoursesBasedOnUniversity(session.getTokenId(), String.valueOf(universityIds));

            call.enqueue(new Callback<UniversityModel_Course>() {
                @Override
                public void onResponse(Call<UniversityModel_Course> call, Response<UniversityModel_Course> response) {
                    Constant.log("response", new Gson().toJson(response.body()));
                    Constant.hideProgressBar(mProgressDialog);
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        // Creating error response class
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (response.code() == 200) {
                        List<String> universityModels = new ArrayList<>();
                        universityModels = response.body().getLoanLenders();
                        // An empty course list leaves courseApplying as it was, so older options
                        // stay available; a non-empty one replaces it in server order, and
                        // selectCourse sorts it when opened.
                        if (universityModels.size() < 1) {
                        } else {

                            courseApplying=new String[universityModels.size()];
                            for (int i=0; i<universityModels.size();i++) {
                                courseApplying[i]=universityModels.get(i);
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<UniversityModel_Course> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Hides the keyboard each time the screen comes to the front.
     */
    @Override
    protected void onResume() {

        super.onResume();

        hideKeyboard(UniversityDetails.this);
    }

    // -----Country's From Server -----//
    void loadCountryTypeList() {
        // Loads the country names for the picker with type id 1 and replaces countriesApplying on
        // status 200; failures are only logged, so the picker stays closed until a list exists.
        try {
            final SessionManagement session=new SessionManagement(getApplicationContext());
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            String typeId = "1"; // Country TypeId
            Call<UserTypeData> call = apiService.getCountryList(session.getTokenId(), typeId);
            call.enqueue(new Callback<UserTypeData>() {
                @Override
                public void onResponse(Call<UserTypeData> call, Response<UserTypeData> response) {

                    int statusCode = response.code();
                    if (statusCode==401){
                        // Creating error response class
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session,errorResponse.getError());
                    }

                    if (response.code()==200) {
                        try {

                            // Sized from the response so entries from an earlier list do not
                            // remain; any exception, such as a missing body, is only printed.
                            countriesApplying=new String[response.body().getData().size()];

                            for (int i=0;i<response.body().getData().size();i++) {
                                countriesApplying[i]=response.body().getData().get(i).getName();
                            }

                        }catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                @Override
                public void onFailure(Call<UserTypeData> call, Throwable t) {
                    Constant.log("API Error",t.toString());
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Styles the spinner's shown item in black with SpinnerThemeText, then maps positions 1 to 8
     * to the month values listed in onCreate. Position 0, the prompt, has no case, so selecting it
     * leaves et_course_duration unchanged, including an autofilled value.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#000000"));
        ((TextView) parent.getChildAt(0)).setTextAppearance(R.style.SpinnerThemeText);
        switch (position){
            case 1:
                et_course_duration.setText("9");
                error_course_duration.setVisibility(View.GONE);
                break;
            case 2:
                et_course_duration.setText("12");
                error_course_duration.setVisibility(View.GONE);
                break;
            case 3:
                et_course_duration.setText("15");
                error_course_duration.setVisibility(View.GONE);
                break;
            case 4:
                et_course_duration.setText("18");
                error_course_duration.setVisibility(View.GONE);
                break;
            case 5:
                et_course_duration.setText("24");
                error_course_duration.setVisibility(View.GONE);
                break;
            case 6:
                et_course_duration.setText("36");
                error_course_duration.setVisibility(View.GONE);
                break;
            case 7:
                et_course_duration.setText("48");
                error_course_duration.setVisibility(View.GONE);
                break;
            case 8:
                et_course_duration.setText("60");
                error_course_duration.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Nothing to do: the field keeps its last value when the spinner reports no selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
