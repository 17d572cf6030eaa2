/*
 * Collects a loan applicant's personal details, a decision maker's contact details and the postal
 * and permanent addresses, then sends them to the server as a draft or as a completed form.
 * onCreate sets up the date picker and the relationship dialog, binds the remaining views, and
 * starts two requests that prefill the form from the saved application and from the student
 * profile. onStart loads the country and relationship lists. Choosing a country loads its states,
 * and choosing a state loads its cities, so each picker depends on the earlier response.
 * submitForm turns the fields into JSON, validates only final submits, and submitFormtoserver
 * records the completion flag in shared preferences on success.
 */
package com.galnevo.converge.activity.LoanModule.PersonalDetails;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.MainActivity;
import com.galnevo.converge.dataset.Citylist;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.StateCityData;
import com.galnevo.converge.dataset.UserTypeData;
import com.galnevo.converge.dataset.unidirect.CityStateCountry;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.PastDatePickerFragment;
import com.galnevo.converge.util.RelativeRadioGroup;
import com.galnevo.converge.util.SessionManagement;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every view is held in a field so that listeners, Retrofit callbacks and submitForm can all read
 * and write it. Retrofit delivers enqueued callbacks on the Android main thread, which is why
 * those callbacks touch views directly.
 */
public class PersonalDetails extends AppCompatActivity {
    TextView txtheader;
    ImageView img_bck, search;
    /**
     * This field is static, so every instance of this activity shares one progress dialog
     * reference. submitFormtoserver stores the dialog here, and onDestroy hides it and clears the
     * reference.
     */
    static Dialog mProgressDialog;

    TextView relationShip;
    /**
     * The calendar is captured once, when the activity is created. updateLabel formats its time,
     * and no code in this class changes it afterwards.
     */
    final Calendar myCalendar = java.util.Calendar.getInstance();
    /**
     * The relationship dialog's radio listener writes relation, and the confirm button copies it
     * to the label. pre_title, gender and married start empty. submitForm sets each one only when
     * a matching radio button is checked; otherwise it keeps its previous value.
     */
    String relation = "Father", pre_title = "", gender = "", married = "";
    RadioButton rb1, rb2, rb3, rbMale, rbFemale, rbPrefer, rbmarried, rbUnmarried;
    EditText et_fname, et_lname, et_dob, et_Email, et_mobnum, et_mobnum_alternate, decision_fname, decision_lname, decision_email, et_address1_permanentAdd, et_permanent_address2, et_permanent_city,
            et_permanent_state, et_permanent_country, et_permanent_pincode, et_addl1, et_post_address2, et_city, et_state, et_country, et_pin, et_mobnum_decission;
    CountryCodePicker cpp, cpp_alternate, cpp_decission;
    /**
     * Names the preferences file. Its key is_completed_PD holds 0 after a saved draft and 1 after
     * a completed submit.
     */
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    Button btn_savedarft, btn_Submit;
    TextView errorInterested;

    /**
     * Any failing check in submitForm sets this flag. It is reset to false at the start of every
     * call, so failures from an earlier attempt cannot block a later one.
     */
    boolean cancel = false;
    String phone_code = "0", phone_code_alt = "0";
    TextView txt_fname, txt_lname, txt_dob, txt_Address, txt_addl1, txt_city, txt_country, txt_state, txt_pin, txt_city1, txt_country1, txt_state1, txt_marital, txt_decision_lname, txt_mobnum_decission, txt_decision_relation;
    TextView txt_mobnum, txt_mobnum_alternate, txt_decision_fname, txt_decision_givenname, txt_givenname, txt_gender, txt_zip, txt_pre_title;


    String last_updated;
    /**
     * Filled by loadRelationships with the names the server returns.
     */
    String[] relationShipList;


    CheckBox chkbox;
    /**
     * Both arrays stay null until their load requests succeed. The country and state dialogs
     * refuse to open while the matching array is null or empty.
     */
    String[] statelist, countrylist;
    public ArrayAdapter<String> stateadapter;
    public ArrayAdapter<String> cityadapter;
    /**
     * Backing list for cityadapter. loadCityList clears and refills it each time a state is
     * chosen.
     */
    private List<String> citylist = new ArrayList<>();
    public ArrayAdapter<String> countryadapter;


    /**
     * Writes the picked date as dd/MM/yyyy with zero padding. monthOfYear is 0-based, so
     * monthOfYear < 9 means a one-digit month after the +1. The four branches cover every mix of
     * one- and two-digit day and month. Examples for year 2000: monthOfYear 0, day 5 gives
     * "05/01/2000"; monthOfYear 10, day 25 gives "25/11/2000"; monthOfYear 10, day 5 gives
     * "05/11/2000". showDatePicker reads this fixed layout back by character position.
     */
    DatePickerDialog.OnDateSetListener ondate = (view, year, monthOfYear, dayofmonth) -> {
        int month = monthOfYear + 1;
        if (monthOfYear >= 9 && dayofmonth >= 10) {
            et_dob.setText(String.valueOf(dayofmonth) + "/" + String.valueOf(month) + "/" + String.valueOf(year));
        } else if (monthOfYear < 9 && dayofmonth < 10) {
            et_dob.setText("0" + String.valueOf(dayofmonth) + "/0" + String.valueOf(month) + "/" + String.valueOf(year));
        } else if (monthOfYear < 9) {
            et_dob.setText(String.valueOf(dayofmonth) + "/0" + String.valueOf(month) + "/" + String.valueOf(year));
        } else if (dayofmonth < 10) {
            et_dob.setText("0" + String.valueOf(dayofmonth) + "/" + String.valueOf(month) + "/" + String.valueOf(year));
        }
    };



    /**
     * Sets the header, wires the date field and the relationship dialog, binds the remaining
     * views, and then starts both prefill requests. The views must be bound first because those
     * callbacks write into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_details);
        txtheader = findViewById(R.id.txtheader);
        img_bck = findViewById(R.id.img_bck);
        search = findViewById(R.id.search);
        // The back image becomes a close button that just finishes the activity, and the search
        // icon is hidden on this screen.
        img_bck.setImageResource(R.drawable.ic_close_icon);
        img_bck.setOnClickListener(v -> finish());
        txtheader.setText("Personal Details");
        search.setVisibility(View.GONE);


        et_dob = findViewById(R.id.et_dob);
        // Tapping the date field opens the picker; the chosen date comes back through ondate.
        et_dob.setOnClickListener(v -> showDatePicker());



        relationShip = findViewById(R.id.relationShip);
        // On click Relationship
        relationShip.setOnClickListener(v -> {
            // A new dialog is built on every tap. It cannot be cancelled by the back key or an
            // outside touch, so only its two buttons close it.
            Dialog dialog = new Dialog(PersonalDetails.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_relationship);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            Button btn_negative = dialog.findViewById(R.id.btn_negative);
            Button btn_positive = dialog.findViewById(R.id.btn_positive);

            // Holds the index of the relation shown in the label, or -1 when the label matches
            // none of the six names, for example after a prefill with another value. With -1, no
            // button gets checked.
            int selectedItem = -1;
            RelativeRadioGroup rv_list = dialog.findViewById(R.id.rv_list);
            // This listener is registered before the buttons are checked below, so the
            // programmatic check also fires it and resets relation to the label's value. Each open
            // therefore starts from what is displayed, even if an earlier dialog was cancelled
            // after a tap had changed relation.
            rv_list.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.rb_father:
                        this.relation = "Father";
                        break;
                    case R.id.rb_mother:
                        this.relation = "Mother";
                        break;
                    case R.id.rb_brother:
                        this.relation = "Brother";
                        break;
                    case R.id.rb_Sister:
                        this.relation = "Sister";
                        break;
                    case R.id.rb_Cousin:
                        this.relation = "Cousin";
                        break;
                    case R.id.rb_guardian:
                        this.relation = "Guardian";
                        break;
                }

            });

            RadioButton rb_father = dialog.findViewById(R.id.rb_father);
            RadioButton rb_mother = dialog.findViewById(R.id.rb_mother);
            RadioButton rb_brother = dialog.findViewById(R.id.rb_brother);
            RadioButton rb_Sister = dialog.findViewById(R.id.rb_Sister);
            RadioButton rb_Cousin = dialog.findViewById(R.id.rb_Cousin);
            RadioButton rb_guardian = dialog.findViewById(R.id.rb_guardian);

            // Cancel only dismisses the dialog. relation may already hold a tapped value, but the
            // label keeps its old text.
            btn_negative.setOnClickListener(v1 -> dialog.dismiss());

            // Confirm copies relation into the label, which submitForm later sends as
            // decision_maker_relationship.
            btn_positive.setOnClickListener(v1 -> {
                relationShip.setText(relation);
                dialog.dismiss();
            });

            // Maps the label text to an index. For example, "Sister" gives 3, so the next switch
            // checks rb_Sister.
            switch (relationShip.getText().toString()) {
                case "Father":
                    selectedItem = 0;
                    break;
                case "Mother":
                    selectedItem = 1;
                    break;
                case "Brother":
                    selectedItem = 2;
                    break;
                case "Sister":
                    selectedItem = 3;
                    break;
                case "Cousin":
                    selectedItem = 4;
                    break;
                case "Guardian":
                    selectedItem = 5;
                    break;
            }

            switch (selectedItem) {
                case 0:
                    rb_father.setChecked(true);
                    break;
                case 1:
                    rb_mother.setChecked(true);
                    break;
                case 2:
                    rb_brother.setChecked(true);
                    break;
                case 3:
                    rb_Sister.setChecked(true);
                    break;
                case 4:
                    rb_Cousin.setChecked(true);
                    break;
                case 5:
                    rb_guardian.setChecked(true);
                    break;
            }

            // The dialog is shown only after its listeners and its initial check are in place.
            dialog.show();
        });

        // Both fill requests are sent at once and complete in any order. Name, email and mobile
        // fields are set by both. The profile fills name and email only into empty fields, so
        // saved values win; for mobile fields whichever response arrives last decides.
        initRemainingViews();
        autofillData();
        autofillData2();
    }

    /**
     * Binds the form views and attaches the listeners for the address copy box, the save and
     * submit buttons and the four location pickers. It must run before autofillData and
     * autofillData2, whose callbacks write into these fields.
     */
    private void initRemainingViews() {
        rb1 = findViewById(R.id.rb1);
        rb2 = findViewById(R.id.rb2);
        rb3 = findViewById(R.id.rb3);

        et_fname = findViewById(R.id.et_fname);
        et_lname = findViewById(R.id.et_lname);
        et_Email = findViewById(R.id.et_Email);

        rbMale = findViewById(R.id.rbMale);
        rbFemale = findViewById(R.id.rbFemale);
        rbPrefer = findViewById(R.id.rbPrefer);

        rbmarried = findViewById(R.id.rbmarried);
        rbUnmarried = findViewById(R.id.rbUnmarried);

        et_mobnum = findViewById(R.id.et_mobnum);
        et_mobnum_alternate = findViewById(R.id.et_mobnum_alternate);

        decision_fname = findViewById(R.id.decision_fname);
        decision_lname = findViewById(R.id.decision_lname);
        decision_email = findViewById(R.id.decision_email);

        et_mobnum_decission = findViewById(R.id.et_mobnum_decission);

        et_addl1 = findViewById(R.id.et_addl1);
        et_post_address2 = findViewById(R.id.et_post_address2);
        et_city = findViewById(R.id.et_city);
        et_state = findViewById(R.id.et_state);
        et_country = findViewById(R.id.et_country);
        et_pin = findViewById(R.id.et_pin);


        chkbox = findViewById(R.id.chkbox);
        // Checking the box copies the current postal address into the permanent fields once; later
        // postal edits are not mirrored. Unchecking empties all six permanent fields, including
        // anything typed there by hand. The permanent fields are looked up further down, which is
        // enough because this listener only runs after a tap.
        chkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                et_address1_permanentAdd.setText(et_addl1.getText());
                et_permanent_address2.setText(et_post_address2.getText());
                et_permanent_city.setText(et_city.getText());
                et_permanent_state.setText(et_state.getText());
                et_permanent_country.setText(et_country.getText());
                et_permanent_pincode.setText(et_pin.getText());
            } else {
                et_address1_permanentAdd.setText("");
                et_permanent_address2.setText("");
                et_permanent_city.setText("");
                et_permanent_state.setText("");
                et_permanent_country.setText("");
                et_permanent_pincode.setText("");
            }
        });


        et_address1_permanentAdd = findViewById(R.id.address1_permanentAdd);
        et_permanent_address2 = findViewById(R.id.et_permanent_address2);
        et_permanent_city = findViewById(R.id.et_permanent_city);
        et_permanent_state = findViewById(R.id.et_permanent_state);
        et_permanent_country = findViewById(R.id.et_permanent_country);
        et_permanent_pincode = findViewById(R.id.et_permanent_pincode);

        btn_savedarft = findViewById(R.id.btn_savedarft);
        btn_Submit = findViewById(R.id.btn_Submit);

        cpp = findViewById(R.id.cpp);
        cpp_alternate = findViewById(R.id.cpp_alternate);
        cpp_decission = findViewById(R.id.cpp_decission);


        txt_pre_title = findViewById(R.id.txt_pre_title);
        txt_fname = findViewById(R.id.txt_fname);
        txt_lname = findViewById(R.id.txt_lname);
        txt_givenname = findViewById(R.id.txt_givenname);
        txt_gender = findViewById(R.id.txt_gender);
        txt_marital = findViewById(R.id.txt_marital);
        txt_mobnum = findViewById(R.id.txt_mobnum);
        txt_mobnum_alternate = findViewById(R.id.txt_mobnum_alternate);
        txt_dob = findViewById(R.id.txt_dob);

        txt_decision_fname = findViewById(R.id.txt_decision_fname);
        txt_decision_lname = findViewById(R.id.txt_decision_lname);
        txt_decision_givenname = findViewById(R.id.txt_decision_givenname);
        txt_mobnum_decission = findViewById(R.id.txt_mobnum_decission);

        txt_addl1 = findViewById(R.id.txt_addl1);
        txt_city = findViewById(R.id.txt_city);
        txt_state = findViewById(R.id.txt_state);
        txt_country = findViewById(R.id.txt_country);
        txt_pin = findViewById(R.id.txt_pin);


        txt_Address = findViewById(R.id.txt_Address);
        txt_city1 = findViewById(R.id.txt_city1);
        txt_state1 = findViewById(R.id.txt_state1);
        txt_country1 = findViewById(R.id.txt_country1);
        txt_zip = findViewById(R.id.txt_zip);
        errorInterested = findViewById(R.id.errorInterested);

        txt_decision_relation = findViewById(R.id.txt_decision_relation);


        // Save Draft passes 0, so submitForm skips validation. Submit passes 1, so every check
        // runs first.
        btn_savedarft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int is_completed = 0;
                submitForm(is_completed);
            }
        });
        btn_Submit.setOnClickListener(v -> {
            int is_completed = 1;
            submitForm(is_completed);
        });


        // Opens only after loadCountryTypeList has filled countrylist; until then a tap does
        // nothing. Each tap builds a full-screen searchable list with a new countryadapter.
        et_country.setOnClickListener(v -> {
            if (countrylist != null && countrylist.length > 0) {
                Dialog dialog = new Dialog(PersonalDetails.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.layout_search_listitem);
                ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                EditText et = (EditText) dialog.findViewById(R.id.searchView);
                ImageView img_close = dialog.findViewById(R.id.iv_close);
                img_close.setOnClickListener(u -> dialog.dismiss());

                ImageView iv_back = dialog.findViewById(R.id.iv_back);
                iv_back.setOnClickListener(u -> dialog.dismiss());

                countryadapter = new ArrayAdapter<String>(PersonalDetails.this, R.layout.child_search_listitem, R.id.item, countrylist);
                lv.setAdapter(countryadapter);

                // getItemAtPosition reads from the adapter, so a tap on a filtered row returns the
                // name shown. Picking a country requests its states and empties city and state,
                // which belonged to the previous country. The state dialog keeps the old statelist
                // until the new response replaces it.
                lv.setOnItemClickListener((parent, view14, position, id) -> {
                    et_country.setText(lv.getItemAtPosition(position).toString());
                    loadStateCityList(et_country.getText().toString());
                    et_city.setText("");
                    et_state.setText("");
                    dialog.dismiss();

                });

                et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Each keystroke filters the country rows and also empties the state
                        // field.
                        countryadapter.getFilter().filter(s);
                        et_state.setText("");
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                dialog.show();
            }
        });


        // Needs statelist, which loadStateCityList fills after a country is chosen.
        et_state.setOnClickListener(v -> {
            if (statelist != null && statelist.length > 0) {
                Dialog dialog = new Dialog(PersonalDetails.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.layout_search_listitem);
                ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                EditText et = (EditText) dialog.findViewById(R.id.searchView);
                ImageView img_close = dialog.findViewById(R.id.iv_close);
                img_close.setOnClickListener(u -> dialog.dismiss());
                ImageView bckImg = dialog.findViewById(R.id.iv_back);
                bckImg.setOnClickListener(u -> dialog.dismiss());

                stateadapter = new ArrayAdapter<String>(PersonalDetails.this, R.layout.child_search_listitem, R.id.item, statelist);
                lv.setAdapter(stateadapter);

                // Picking a state empties the city and requests that state's cities through
                // loadCityList.
                lv.setOnItemClickListener((parent, view13, position, id) -> {
                    et_state.setText(lv.getItemAtPosition(position).toString());
                    et_city.setText("");
                    loadCityList(et_state.getText().toString());
                    dialog.dismiss();
                });

                et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each keystroke filters the state rows and also empties the city field.
                        stateadapter.getFilter().filter(s);
                        et_city.setText("");
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                dialog.show();
            }
        });

        // Unlike the country and state pickers, this dialog searches the server. It starts with an
        // empty list in the shared name and adapter fields, which loadCityStateCountryList
        // refills. The permanent city dialog uses the same fields and each open replaces them, so
        // a response updates whichever dialog was opened last.
        et_city.setOnClickListener(v -> {
            Dialog dialog = new Dialog(PersonalDetails.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.layout_search_listitem5);
            ListView lv = (ListView) dialog.findViewById(R.id.list_view);
            EditText et = (EditText) dialog.findViewById(R.id.searchView);
            ImageView img_close = dialog.findViewById(R.id.iv_close);
            img_close.setOnClickListener(u -> dialog.dismiss());
            ImageView bckImg = dialog.findViewById(R.id.iv_back);
            bckImg.setOnClickListener(u -> dialog.dismiss());
            name = new ArrayList<String>();

            adapter = new ArrayAdapter<String>(PersonalDetails.this,
                    R.layout.city_search_listitem, R.id.item, name);

            // Assign adapter to ListView
            lv.setAdapter(adapter);

            // ListView Item Click Listener
            lv.setOnItemClickListener((parent, view12, position, id) -> {
                // ListView Clicked item index
                String itemValue = (String) parent.getItemAtPosition(position);

                // Finds each result whose location equals the tapped text, ignoring case, and
                // fills city, state and country from it. Every match is applied in turn, so among
                // duplicates the last one wins.
                for (int i = 0; i < results.size(); i++) {
                    if (itemValue.equalsIgnoreCase(results.get(i).location)) {
                        et_city.setText(results.get(i).city);
                        et_state.setText(results.get(i).state);
                        et_country.setText(results.get(i).country);
                    }
                }
                dialog.dismiss();
            });

            et.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A request is sent only when the query has four or more characters. Each
                    // further keystroke sends another request, and whichever response arrives last
                    // fills the list.
                    if (s.length() > 3) {
                        loadCityStateCountryList(String.valueOf(s));
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {


                }
            });


            // When a city is already entered, the list starts with one row joined from the current
            // values, such as "Pune, Maharashtra, India", and results gets one matching record.
            if (!et_city.getText().toString().trim().equalsIgnoreCase("")) {
                results = new ArrayList<>();
                name.add(et_city.getText().toString().trim() + ", " + et_state.getText().toString().trim() + ", " + et_country.getText().toString().trim());
                CityStateCountry.Data data = new CityStateCountry.Data();
                data.city = et_city.getText().toString().trim();
                data.state = et_state.getText().toString().trim();
                data.country = et_country.getText().toString().trim();
                results.add(0, data);
                adapter.notifyDataSetChanged();
            }

            dialog.show();

        });

        // Same search dialog as the postal city, but the choice is written into the permanent
        // city, state and country fields.
        et_permanent_city.setOnClickListener(v -> {
            Dialog dialog = new Dialog(PersonalDetails.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.layout_search_listitem5);
            ListView lv = (ListView) dialog.findViewById(R.id.list_view);
            EditText et = (EditText) dialog.findViewById(R.id.searchView);
            ImageView img_close = dialog.findViewById(R.id.iv_close);
            img_close.setOnClickListener(u -> dialog.dismiss());
            ImageView bckImg = dialog.findViewById(R.id.iv_back);
            bckImg.setOnClickListener(u -> dialog.dismiss());

            name = new ArrayList<String>();

            adapter = new ArrayAdapter<String>(PersonalDetails.this,
                    R.layout.city_search_listitem, R.id.item, name);

            // Assign adapter to list view
            lv.setAdapter(adapter);
            lv.setOnItemClickListener((parent, view1, position, id) -> {
                // ListView Clicked item index
                String itemValue = (String) parent.getItemAtPosition(position);
                // Same lookup as the postal dialog: each record whose location matches the tapped
                // row ignoring case is applied, so the last match wins.
                for (int i = 0; i < results.size(); i++) {
                    if (itemValue.equalsIgnoreCase(results.get(i).location)) {
                        et_permanent_city.setText(results.get(i).city);
                        et_permanent_state.setText(results.get(i).state);
                        et_permanent_country.setText(results.get(i).country);
                    }
                }
                dialog.dismiss();
            });
            et.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    if (s.length() > 3) {
                        loadCityStateCountryList(String.valueOf(s).toString().trim());
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {


                }
            });
            // Seeds the list from the postal city, state and country, and stores the joined text
            // as the record's location. Tapping that seeded row therefore copies the postal values
            // into the permanent fields.
            if (!et_city.getText().toString().trim().equalsIgnoreCase("")) {
                results = new ArrayList<>();
                name.add(et_city.getText().toString().trim() + ", " + et_state.getText().toString().trim() + ", " + et_country.getText().toString().trim());
                CityStateCountry.Data data = new CityStateCountry.Data();
                data.location = name.get(0);
                data.city = et_city.getText().toString().trim();
                data.state = et_state.getText().toString().trim();
                data.country = et_country.getText().toString().trim();
                results.add(0, data);
                adapter.notifyDataSetChanged();
            }
            dialog.show();

        });



    }


    /**
     * Requests the cities of one state by appending its name to the path, e.g.
     * "mobapi/Profile/cityList/" + "Goa". The names are collected into citylist and wrapped in a
     * new cityadapter. A 401 is parsed and the session is passed to Constant.getTokenlogin. An
     * empty list or any status other than 200 empties the city field, and network failures are
     * only logged.
     */
    void loadCityList(String statename) {
        try {
            SessionManagement sm = new SessionManagement(getApplicationContext());
            ApiInterface mApiInterface;
            mApiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<List<Citylist>> call = mApiInterface.getCityList("mobapi/Profile/cityList/" + statename, sm.getTokenId());
            call.enqueue(new Callback<List<Citylist>>() {
                @Override
                public void onResponse(Call<List<Citylist>> call, Response<List<Citylist>> response) {

                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorUtils.parseError(response);
                        Constant.getTokenlogin(sm);


                    }

                    // citylist is cleared before the loop. On a 200 whose body makes the loop
                    // throw, the inner catch prints the error, the list is left empty, and the
                    // size check below then empties the city field.
                    if (statusCode == 200) {
                        try {
                            try {
                                citylist.clear();
                                for (Citylist cl : response.body()) {
                                    citylist.add(cl.getName());

                                }
                                // toArray gives the adapter its own array, so later clears of
                                // citylist do not change the rows it shows.
                                cityadapter = new ArrayAdapter<String>(PersonalDetails.this, R.layout.child_search_listitem, R.id.item, citylist.toArray(new String[citylist.size()]));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (citylist.size() <= 0) {
                                et_city.setText("");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        et_city.setText("");
                    }

                }

                @Override
                public void onFailure(Call<List<Citylist>> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Requests the states of a country and rebuilds statelist from their names, which lets the
     * state dialog open. A status other than 200 empties both city and state, while a parse
     * failure on 200 empties only city. A 401 is parsed and its error text is passed to
     * Constant.getToken.
     */
    void loadStateCityList(String CountryName) {
        try {
            SessionManagement sm = new SessionManagement(getApplicationContext());
            ApiInterface mApiInterface;
            mApiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<StateCityData> call = mApiInterface.getStateCityList("mobapi/Profile/statecountryList/" + CountryName, sm.getTokenId());
            call.enqueue(new Callback<StateCityData>() {
                @Override
                public void onResponse(Call<StateCityData> call, Response<StateCityData> response) {

                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(sm, errorResponse.getError());


                    }

                    if (statusCode == 200) {
                        try {
                            try {
                                // The array is sized from the response list, so an empty list
                                // leaves statelist empty and the state dialog stays closed.
                                statelist = new String[response.body().getStatelist().size()];
                                for (int i = 0; i < response.body().getStatelist().size(); i++) {
                                    statelist[i] = response.body().getStatelist().get(i).getName();


                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                et_city.setText("");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            et_city.setText("");
                        }
                    } else {
                        et_city.setText("");
                        et_state.setText("");
                    }

                }

                @Override
                public void onFailure(Call<StateCityData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Reads every field and builds the JSON payload. For a final submit (is_completed 1) it runs
     * all checks and sends only if none failed; a draft (0) is sent as entered. Error labels are
     * hidden first, so only failures from this attempt are shown.
     */
    private void submitForm(int is_completed) {
        cancel = false;
        hideallErrorViews();

        // The buttons are checked in order and the first checked title wins. With none checked,
        // pre_title keeps its last value; gender and married below follow the same rule.
        if (rb1.isChecked()) {
            pre_title = "Mr";
        } else if (rb2.isChecked()) {
            pre_title = "Mrs";
        } else if (rb3.isChecked()) {
            pre_title = "Ms";
        }

        String first_name = et_fname.getText().toString();
        String last_name = et_lname.getText().toString();

        if (rbMale.isChecked()) {
            gender = "Male";
        } else if (rbFemale.isChecked()) {
            gender = "Female";
        } else if (rbPrefer.isChecked()) {
            gender = "Prefer not to say";
        }

        String dob = et_dob.getText().toString();


        if (rbmarried.isChecked()) {
            married = "Married";
        } else if (rbUnmarried.isChecked()) {
            married = "Unmarried";
        }

        String email = et_Email.getText().toString();
        String mobile_no = et_mobnum.getText().toString();

        // From each picker, getSelectedCountryNameCode gives the region code and
        // getSelectedCountryCode the dialling code. Both go into the payload, and the dialling
        // code also chooses the number validator.
        String country_code = cpp.getSelectedCountryNameCode();
        String phone_code = cpp.getSelectedCountryCode();

        String alter_mobile_no = et_mobnum_alternate.getText().toString();

        String alter_country_code = cpp_alternate.getSelectedCountryNameCode();
        String alter_phone_code = cpp_alternate.getSelectedCountryCode();

        String decision_maker_first_name = decision_fname.getText().toString();
        String decision_maker_last_name = decision_lname.getText().toString();
        String decision_maker_mobile_no = et_mobnum_decission.getText().toString();

        String decision_maker_phone_code = cpp_decission.getSelectedCountryCode();
        String decision_maker_country_code = cpp_decission.getSelectedCountryNameCode();

        String decision_maker_email = decision_email.getText().toString();

        String decision_maker_relationship = relationShip.getText().toString();

        // post_location and post_address2 both read the city field. post_address2 is what goes out
        // as post_city, while the second address line is read into post_address_02.
        String post_location = et_city.getText().toString();
        String post_address = et_addl1.getText().toString();

        String post_address2 = et_city.getText().toString();
        String post_country = et_country.getText().toString();
        String post_state = et_state.getText().toString();

        String post_address_02 = et_post_address2.getText().toString();
        String post_pincode = et_pin.getText().toString();
        // permanent_location and permanent_city both read the permanent city field and are sent
        // under separate keys.
        String permanent_location = et_permanent_city.getText().toString();
        String permanent_address = et_address1_permanentAdd.getText().toString();

        String permanent_address2 = et_permanent_address2.getText().toString();
        String permanent_country = et_permanent_country.getText().toString();
        String permanent_state = et_permanent_state.getText().toString();
        String permanent_city = et_permanent_city.getText().toString();
        String permanent_pincode = et_permanent_pincode.getText().toString();

        try {
            // Timestamps this attempt on a 12-hour clock with an AM/PM marker, e.g. "05/01/2000
            // 03:30 PM". No Locale is passed, so the marker text follows the device locale.
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
            Date date = new Date();
            last_updated = dateFormat.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // The payload is built before validation, so a draft carries whatever is entered, empty
        // values included. given_name is always sent empty, and is_completed carries the 0 or 1
        // passed in.
        JSONObject data = new JSONObject();
        try {
            data.put("pre_title", pre_title);
            data.put("first_name", first_name);
            data.put("last_name", last_name);
            data.put("given_name", "");
            data.put("gender", gender);
            data.put("dob", dob);

            data.put("marital_status", married);
            data.put("email", email);
            data.put("mobile_no", mobile_no);
            data.put("country_code", country_code);
            data.put("phone_code", phone_code);
            data.put("alter_mobile_no", alter_mobile_no);
            data.put("alter_country_code", alter_country_code);
            data.put("alter_phone_code", alter_phone_code);


            data.put("decision_maker_first_name", decision_maker_first_name);
            data.put("decision_maker_last_name", decision_maker_last_name);
            data.put("decision_maker_mobile_no", decision_maker_mobile_no);
            data.put("decision_maker_country_code", decision_maker_country_code);
            data.put("decision_maker_phone_code", decision_maker_phone_code);
            data.put("decision_maker_email", decision_maker_email);
            data.put("decision_maker_relationship", decision_maker_relationship);

            data.put("post_location", post_location);
            data.put("post_address", post_address);
            data.put("post_address2", post_address_02);

            data.put("post_country", post_country);
            data.put("post_state", post_state);
            data.put("post_city", post_address2);

            data.put("post_pincode", post_pincode);
            data.put("permanent_location", permanent_location);
            data.put("permanent_address", permanent_address);

            data.put("permanent_address2", permanent_address2);
            data.put("permanent_country", permanent_country);
            data.put("permanent_state", permanent_state);
            data.put("permanent_city", permanent_city);
            data.put("permanent_pincode", permanent_pincode);

            data.put("is_completed", is_completed);
            data.put("last_updated", last_updated);


        } catch (Exception e) {
            e.printStackTrace();
        }


        if (is_completed == 1) {


            // Every check runs even after one fails, so all invalid fields are flagged together.
            // An empty email shows txt_givenname.
            if (email.length() < 1) {
                txt_givenname.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (first_name.length() < 1) {
                txt_fname.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (last_name.length() < 1) {
                txt_lname.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (mobile_no.length() < 1) {
                txt_mobnum.setVisibility(View.VISIBLE);
                cancel = true;
            }
            // A non-empty number goes to Constant.isIndianNumberValid when the picker's dialling
            // code is "91", and to Constant.isMobileValid otherwise. Either failure replaces the
            // label text.
            if (TextUtils.isEmpty(mobile_no)) {
                txt_mobnum.setVisibility(View.VISIBLE);
                cancel = true;
            } else {
                if (cpp.getSelectedCountryCode().equalsIgnoreCase("91")) {
                    if (!Constant.isIndianNumberValid(mobile_no)) {
                        txt_mobnum.setText("Please enter valid mobile number");
                        txt_mobnum.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                } else {
                    if (!Constant.isMobileValid(mobile_no)) {
                        txt_mobnum.setText("Please enter valid mobile number");
                        txt_mobnum.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                }
            }

            // These checks overlap, and the later one sets the text. A five-digit number fails the
            // length check and stays flagged whatever the validator returns. An empty value ends
            // with "Please enter Alternative Number", because the isEmpty branch only shows the
            // label.
            if (alter_mobile_no.length() < 10) {
                txt_mobnum_alternate.setVisibility(View.VISIBLE);
                txt_mobnum_alternate.setText("Please enter valid mobile number");
                cancel = true;
            }
            if (alter_mobile_no.length() < 1) {
                txt_mobnum_alternate.setVisibility(View.VISIBLE);
                txt_mobnum_alternate.setText("Please enter Alternative Number");
                cancel = true;
            }
            if (TextUtils.isEmpty(alter_mobile_no)) {
                txt_mobnum_alternate.setVisibility(View.VISIBLE);
                cancel = true;
            } else {
                if (cpp_alternate.getSelectedCountryCode().equalsIgnoreCase("91")) {
                    if (!Constant.isIndianNumberValid(alter_mobile_no)) {
                        txt_mobnum_alternate.setText("Please enter valid mobile number");
                        txt_mobnum_alternate.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                } else {
                    if (!Constant.isMobileValid(alter_mobile_no)) {
                        txt_mobnum_alternate.setText("Please enter valid mobile number");
                        txt_mobnum_alternate.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                }
            }

            if (decision_maker_first_name.length() < 1) {
                txt_decision_fname.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (decision_maker_last_name.length() < 1) {
                txt_decision_lname.setVisibility(View.VISIBLE);
                cancel = true;
            }

            // An empty number sets "Please enter Number". A non-empty one goes through the same
            // dialling-code choice of validator as the primary number.
            if (decision_maker_mobile_no.length() < 1) {
                txt_mobnum_decission.setVisibility(View.VISIBLE);
                txt_mobnum_decission.setText("Please enter Number");
                cancel = true;
            }
            if (TextUtils.isEmpty(decision_maker_mobile_no)) {
                txt_mobnum_decission.setVisibility(View.VISIBLE);
                cancel = true;
            } else {
                if (cpp_decission.getSelectedCountryCode().equalsIgnoreCase("91")) {
                    if (!Constant.isIndianNumberValid(decision_maker_mobile_no)) {
                        txt_mobnum_decission.setText("Please enter valid mobile number");
                        txt_mobnum_decission.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                } else {
                    if (!Constant.isMobileValid(decision_maker_mobile_no)) {
                        txt_mobnum_decission.setText("Please enter valid mobile number");
                        txt_mobnum_decission.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                }
            }

            // These checks only look for an @ and a dot anywhere in the text, so "a.b@c" passes.
            // Their order decides the message: an empty email fails all three and ends with
            // "Please enter Email Address".
            if (!decision_maker_email.contains("@")) {
                txt_decision_givenname.setText("Please Enter Proper Email");
                txt_decision_givenname.setVisibility(View.VISIBLE);
                cancel = true;

            }
            if (!decision_maker_email.contains(".")) {
                txt_decision_givenname.setText("Please Enter Proper Email");
                txt_decision_givenname.setVisibility(View.VISIBLE);
                cancel = true;

            }

            if (decision_maker_email.length() < 1) {
                txt_decision_givenname.setVisibility(View.VISIBLE);
                txt_decision_givenname.setText("Please enter Email Address");
                cancel = true;
            }

            if (decision_maker_relationship.length() < 1) {
                txt_decision_relation.setVisibility(View.VISIBLE);
                cancel = true;
            }

            // post_location and post_address2 both hold the city text, so an empty city flags
            // txt_city twice with the same result.
            if (post_location.length() < 1) {
                txt_city.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (post_address.length() < 1) {
                txt_addl1.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (post_address2.length() < 1) {
                txt_city.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (post_country.length() < 1) {
                txt_country.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (post_state.length() < 1) {
                txt_state.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (post_pincode.length() < 1) {
                txt_pin.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (permanent_location.length() < 1) {
                txt_city1.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (permanent_address.length() < 1) {
                txt_Address.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (permanent_country.length() < 1) {
                txt_country1.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (permanent_state.length() < 1) {
                txt_state1.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (permanent_city.length() < 1) {
                txt_city1.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (permanent_pincode.length() < 1) {
                txt_zip.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (married.length() < 1) {
                txt_marital.setVisibility(View.VISIBLE);
                cancel = true;
            }

            // The title is checked only when a gender is set. With no gender, only the gender
            // error appears even if no title is picked.
            if (gender.length() < 1) {
                txt_gender.setVisibility(View.VISIBLE);
                cancel = true;
            } else {
                if (pre_title.length() < 1) {
                    txt_pre_title.setVisibility(View.VISIBLE);
                    cancel = true;
                }
            }


            // The payload is sent only when no check failed. Labels already made visible stay on
            // screen.
            if (!cancel) {
                submitFormtoserver(data, is_completed);
            }
        } else {
            submitFormtoserver(data, is_completed);
        }
    }

    /**
     * Hides every error label that submitForm can show, so each attempt starts clean. Label texts
     * changed by earlier checks are not restored here.
     */
    private void hideallErrorViews() {
        txt_givenname.setVisibility(View.GONE);
        txt_fname.setVisibility(View.GONE);
        txt_lname.setVisibility(View.GONE);
        txt_mobnum.setVisibility(View.GONE);
        txt_mobnum_alternate.setVisibility(View.GONE);

        txt_decision_fname.setVisibility(View.GONE);
        txt_decision_lname.setVisibility(View.GONE);
        txt_mobnum_decission.setVisibility(View.GONE);
        txt_decision_givenname.setVisibility(View.GONE);
        txt_decision_relation.setVisibility(View.GONE);

        txt_city.setVisibility(View.GONE);
        txt_addl1.setVisibility(View.GONE);
        txt_city.setVisibility(View.GONE);
        txt_country.setVisibility(View.GONE);
        txt_state.setVisibility(View.GONE);
        txt_pin.setVisibility(View.GONE);

        txt_city1.setVisibility(View.GONE);
        txt_Address.setVisibility(View.GONE);
        txt_country1.setVisibility(View.GONE);
        txt_state1.setVisibility(View.GONE);
        txt_city1.setVisibility(View.GONE);
        txt_zip.setVisibility(View.GONE);

        txt_marital.setVisibility(View.GONE);
        txt_gender.setVisibility(View.GONE);
        txt_pre_title.setVisibility(View.GONE);

    }

    /**
     * Shows the progress dialog and sends the payload with the session token, student id, user
     * group and MainActivity.moduleID_loan. On 200 it stores is_completed_PD; a draft then shows a
     * fixed toast and stays open, and a final submit shows the server's message and finishes. A
     * 401 passes the parsed error to Constant.getToken. Other statuses and network failures only
     * close the dialog, and failures are logged.
     */
    private void submitFormtoserver(JSONObject data, int is_completed) {
        mProgressDialog = Constant.showProgressBar("Please Wait..", PersonalDetails.this, mProgressDialog);


        try {
            SessionManagement sm2 = new SessionManagement(getApplicationContext());
            ApiInterface mApiInterface2 = ApiClient.getClient().create(ApiInterface.class);
            Call<PersonalDetailsModel> call2 = mApiInterface2.updateStudentApplicationDetails(sm2.getTokenId(), sm2.getStudentId(), sm2.getUserGroup(), MainActivity.moduleID_loan, data);
            call2.enqueue(new Callback<PersonalDetailsModel>() {
                @Override
                public void onResponse(Call<PersonalDetailsModel> call, Response<PersonalDetailsModel> response) {
                    // The dialog is hidden before any status handling, so it closes on every
                    // response, errors included.
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.log("response", new Gson().toJson(response.body()));
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(sm2, errorResponse.getError());
                    }
                    if (statusCode == 200) {

                        // The flag is stored only on 200, so a failed send keeps the previous
                        // completion flag. autoFillNow writes the same key from saved data.
                        SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                        editor.putInt("is_completed_PD", is_completed);
                        editor.apply();


                        if (is_completed == 0) {
                            Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_SHORT).show();
                        } else {


                            Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        }


                    }
                }

                @Override
                public void onFailure(Call<PersonalDetailsModel> call, Throwable t) {
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.log("API Error", t.toString());
                }
            });

        } catch (Exception e) {
            Log.e("ASA: ", String.valueOf(e));
        }

    }


    /**
     * Fetches the saved application for this module and student. It fills the form through
     * autoFillNow only when the call returns 200, the details object is present and the status
     * string equals "true". A 401 passes the parsed error to Constant.getToken, and failures are
     * logged.
     */
    private void autofillData() {


        try {
            SessionManagement sm2 = new SessionManagement(getApplicationContext());
            ApiInterface mApiInterface2 = ApiClient.getClient().create(ApiInterface.class);
            Call<PersonalDetailsModel> call2 = mApiInterface2.getStudentApplicationDetails(sm2.getTokenId(), MainActivity.moduleID_loan, sm2.getStudentId());
            call2.enqueue(new Callback<PersonalDetailsModel>() {
                @Override
                public void onResponse(Call<PersonalDetailsModel> call, Response<PersonalDetailsModel> response) {
                    Constant.log("response", new Gson().toJson(response.body()));
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);

                        Constant.getToken(sm2, errorResponse.getError());


                    }
                    if (statusCode == 200) {


                        // Skips the fill when the saved details object is missing.
                        if (response.body().getPersonalDetails_data() != null) {


                            // The status is compared as the text "true"; any other text skips the
                            // fill.
                            if (response.body().getStatus().equals("true")) {
                                autoFillNow(response);

                            }


                        }
                    }
                }

                @Override
                public void onFailure(Call<PersonalDetailsModel> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });

        } catch (Exception e) {
            Log.e("ASA: ", String.valueOf(e));
        }

    }

    /**
     * Fetches the student's profile, passing the fixed string "6" as the second argument. It hands
     * the response to autoFillNow2 when the call returns 200 and the student info is present; a
     * 401 goes to Constant.getToken.
     */
    private void autofillData2() {
        try {
            SessionManagement sm2 = new SessionManagement(getApplicationContext());
            ApiInterface mApiInterface2 = ApiClient.getClient().create(ApiInterface.class);
            Call<StudentDetails_Loan> call2 = mApiInterface2.getStudentDetails(sm2.getTokenId(), "6", sm2.getStudentId());
            call2.enqueue(new Callback<StudentDetails_Loan>() {
                @Override
                public void onResponse(Call<StudentDetails_Loan> call, Response<StudentDetails_Loan> response) {
                    Constant.log("response", new Gson().toJson(response.body()));
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);

                        Constant.getToken(sm2, errorResponse.getError());


                    }
                    if (statusCode == 200) {

                        if (response.body().getStudentInfo() != null) {

                            autoFillNow2(response);

                        }
                    }
                }

                @Override
                public void onFailure(Call<StudentDetails_Loan> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });

        } catch (Exception e) {
            Log.e("ASA: ", String.valueOf(e));
        }
    }

    /**
     * Writes name and email only into empty fields. Mobile numbers are written only when
     * present and not "undefined".
     */
    private void autoFillNow2(Response<StudentDetails_Loan> response) {

        // Read straight from the body; the caller has already checked that getStudentInfo is not
        // null.
        String first_name = response.body().getStudentInfo().first_name;
        String last_name = response.body().getStudentInfo().last_name;
        String email = response.body().getStudentInfo().email;
        String mobile_no = response.body().getStudentInfo().mobile_no;
        String alternate_mobile_no = response.body().getStudentInfo().alternate_mobile_no;


        if (TextUtils.isEmpty(et_fname.getText())) {
            et_fname.setText(first_name);
        }
        if (TextUtils.isEmpty(et_lname.getText())) {
            et_lname.setText(last_name);
        }
        if (TextUtils.isEmpty(et_Email.getText())) {
            et_Email.setText(email);
        }

        if (!TextUtils.isEmpty(mobile_no) && !mobile_no.equalsIgnoreCase("undefined")) {
            et_mobnum.setText(mobile_no);
        }

        if (!TextUtils.isEmpty(alternate_mobile_no) && !alternate_mobile_no.equalsIgnoreCase("undefined")) {
            et_mobnum_alternate.setText(alternate_mobile_no);
        }
        // Closes the soft keyboard if a view has focus after the fill.
        hideKeyboard(PersonalDetails.this);

    }

    /**
     * Overwrites the form with the saved application. All of it runs inside one try, so the first
     * exception stops every later fill and is only logged. Such exceptions include a non-numeric
     * is_completed, a null pre_title, gender or marital_status reaching a switch, or a null dob.
     */
    private void autoFillNow(Response<PersonalDetailsModel> response) {
        try {

            if (response.body().getPersonalDetails_data().getPersonalDetails_dataMain() != null) {
                String pre_title = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().pre_title;
                String first_name = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().first_name;
                String last_name = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().last_name;
                String email = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().email;
                String gender = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().gender;
                String marital_status = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().marital_status;
                String mobile_no = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().mobile_no;
                String alter_mobile_no = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().alter_mobile_no;
                String phone_code = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().phone_code;
                String alter_phone_code = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().alter_phone_code;
                String decision_maker_phone_code = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().decision_maker_phone_code;

                String dob = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().dob;
                String decision_maker_first_name = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().decision_maker_first_name;
                String decision_maker_last_name = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().decision_maker_last_name;
                String decision_maker_email = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().decision_maker_email;

                String decision_maker_mobile_no = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().decision_maker_mobile_no;

                String decision_maker_relationship = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().decision_maker_relationship;
                String post_address = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().post_address;
                String post_address2 = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().post_address2;
                String post_city = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().post_city;
                String post_state = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().post_state;
                String post_country = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().post_country;
                String post_pincode = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().post_pincode;
                String permanent_address = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().permanent_address;
                String permanent_address2 = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().permanent_address2;
                String permanent_city = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().permanent_city;
                String permanent_state = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().permanent_state;
                String permanent_country = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().permanent_country;
                String permanent_pincode = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().permanent_pincode;
                String is_completed = response.body().getPersonalDetails_data().getPersonalDetails_dataMain().is_completed;


                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                // Stores the server's completion flag. "1" stores 1, but Integer.parseInt throws
                // on null or non-numeric text such as "", and the outer catch then skips every
                // fill below.
                editor.putInt("is_completed_PD", Integer.parseInt(is_completed));
                editor.apply();

                try {

                    // The picker updates sit in their own try, so a bad code is only logged and
                    // the fill continues. For example, "91" selects the country for that dialling
                    // code.
                    if (!TextUtils.isEmpty(phone_code) && !phone_code.equals("")) {
                        cpp.setCountryForPhoneCode(Integer.parseInt(phone_code));
                    }
                    if (!TextUtils.isEmpty(alter_phone_code) && !alter_phone_code.equals("")) {
                        cpp_alternate.setCountryForPhoneCode(Integer.parseInt(alter_phone_code));
                    }
                    if (!TextUtils.isEmpty(decision_maker_phone_code) && !decision_maker_phone_code.equals("")) {
                        cpp_decission.setCountryForPhoneCode(Integer.parseInt(decision_maker_phone_code));
                    }
                } catch (Exception e) {
                    Constant.log("CountryCode: ", e.getMessage());
                }


                // Checks one title button and clears the other two; a value other than Mr, Mrs or
                // Ms leaves the buttons unchanged. These locals hide the fields of the same name,
                // so submitForm still reads the buttons, not these strings.
                switch (pre_title) {
                    case "Mr":
                        rb1.setChecked(true);
                        rb2.setChecked(false);
                        rb3.setChecked(false);
                        break;

                    case "Mrs":
                        rb2.setChecked(true);
                        rb1.setChecked(false);
                        rb3.setChecked(false);
                        break;
                    case "Ms":
                        rb3.setChecked(true);
                        rb1.setChecked(false);
                        rb2.setChecked(false);
                        break;

                }

                et_fname.setText(first_name);
                et_lname.setText(last_name);
                et_Email.setText(email);

                switch (gender) {
                    case "Male":
                        rbMale.setChecked(true);
                        rbFemale.setChecked(false);
                        rbPrefer.setChecked(false);
                        break;
                    case "Female":
                        rbFemale.setChecked(true);
                        rbMale.setChecked(false);
                        rbPrefer.setChecked(false);
                        break;
                    case "Prefer not to say":
                        rbPrefer.setChecked(true);
                        rbMale.setChecked(false);
                        rbFemale.setChecked(false);
                        break;
                }


                // Accepts several spellings of each status, while submitForm itself only ever
                // sends "Married" or "Unmarried".
                switch (marital_status) {
                    case "married":
                    case "Married":
                        rbmarried.setChecked(true);
                        rbUnmarried.setChecked(false);
                        break;

                    case "Unmarried":
                    case "unmarried":
                    case "UnMarried":
                        rbUnmarried.setChecked(true);
                        rbmarried.setChecked(false);

                        break;

                }

                // Saved numbers are applied only when present and not "undefined". An absent value
                // leaves whatever the profile fill may have written.
                if (!TextUtils.isEmpty(mobile_no) && !mobile_no.equalsIgnoreCase("undefined")) {
                    et_mobnum.setText(mobile_no);
                }

                if (!TextUtils.isEmpty(alter_mobile_no) && !alter_mobile_no.equalsIgnoreCase("undefined")) {
                    et_mobnum_alternate.setText(alter_mobile_no);
                }
                // A dob containing "Invalid" is skipped and the field stays as it was. Any other
                // text is shown as is, even if it is not in dd/MM/yyyy, and showDatePicker later
                // parses it by position.
                if (!dob.contains("Invalid")) {
                    et_dob.setText(dob);

                }

                // The decision maker and address fields are set unconditionally, so empty saved
                // values empty the fields.
                decision_fname.setText(decision_maker_first_name);
                decision_lname.setText(decision_maker_last_name);
                decision_email.setText(decision_maker_email);
                et_mobnum_decission.setText(decision_maker_mobile_no);
                relationShip.setText(decision_maker_relationship);

                et_addl1.setText(post_address);
                et_post_address2.setText(post_address2);
                et_city.setText(post_city);
                et_state.setText(post_state);
                et_country.setText(post_country);
                et_pin.setText(post_pincode);

                et_address1_permanentAdd.setText(permanent_address);
                et_permanent_address2.setText(permanent_address2);
                et_permanent_city.setText(permanent_city);
                et_permanent_state.setText(permanent_state);
                et_permanent_country.setText(permanent_country);
                et_permanent_pincode.setText(permanent_pincode);
            }
        } catch (Exception e) {
            Constant.log("PersonalDetails: ", e.getMessage());
        }
        hideKeyboard(PersonalDetails.this);
    }


    /**
     * Opens PastDatePickerFragment with today's date plus a preset month, year and day read from
     * et_dob by fixed positions, which assumes the dd/MM/yyyy text that ondate writes. For
     * "05/01/2000", characters 3-5 give "01" so setmonth is 0, characters 6-10 give 2000, and
     * characters 0-2 give day 5. Text that is too short or not numeric falls back to the current
     * month and year. For the day, the catch only prints, so the current day stored earlier
     * remains.
     */
    private void showDatePicker() {
        PastDatePickerFragment dialog = new PastDatePickerFragment("personal_loan");
        Calendar cal_Current = Calendar.getInstance();
        Bundle b = new Bundle();

        b.putInt("year", cal_Current.get(Calendar.YEAR));
        b.putInt("month", cal_Current.get(Calendar.MONTH));
        b.putInt("day", cal_Current.get(Calendar.DAY_OF_MONTH));

        try {
            if (!TextUtils.isEmpty(et_dob.getText().toString().trim())) {
                String dtStart = et_dob.getText().toString().substring(3, 5);

                // Subtracts one because the picker, like Calendar, counts months from 0.
                b.putInt("setmonth", Integer.parseInt(dtStart) - 1);
            } else {
                b.putInt("setmonth", cal_Current.get(Calendar.MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
            b.putInt("setmonth", cal_Current.get(Calendar.MONTH));
        }

        try {
            if (!TextUtils.isEmpty(et_dob.getText().toString())) {
                String dtStart = et_dob.getText().toString().substring(6, 10);
                b.putInt("setyear", Integer.parseInt(dtStart));
            } else {
                b.putInt("setyear", cal_Current.get(Calendar.YEAR));
            }
        } catch (Exception e) {
            e.printStackTrace();
            b.putInt("setyear", cal_Current.get(Calendar.YEAR));
        }

        try {
            if (!TextUtils.isEmpty(et_dob.getText().toString())) {
                String dtStart = et_dob.getText().toString().substring(0, 2);
                b.putInt("day", Integer.parseInt(dtStart));
            } else {
                b.putInt("day", cal_Current.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        b.putString("title", "Birthday");
        dialog.setArguments(b);

        // ondate receives the picked date and writes it back in the layout parsed above.
        dialog.setCallBack(ondate);

        dialog.show(this.getSupportFragmentManager(), "Date Picker");
    }

    /**
     * Formats myCalendar's time as dd/MM/yyyy with the US locale, so the digits are always ASCII;
     * 5 January 2000 becomes "05/01/2000".
     */
    private void updateLabel() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        et_dob.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Hides a progress dialog that is still open and clears the static reference, so it does not
     * outlive this activity.
     */
    @Override
    protected void onDestroy() {
        if (mProgressDialog != null) {
            Constant.hideProgressBar(mProgressDialog);
            mProgressDialog = null;
        }
        super.onDestroy();
    }

    /**
     * The country and relationship lists are reloaded every time the activity becomes visible,
     * including after a return from another screen. Until the country response arrives, the
     * country picker stays closed.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadCountryTypeList();
        loadRelationships();
        hideKeyboard(PersonalDetails.this);

    }

    /**
     * Rebuilds countrylist from the names in a 200 response. Other statuses and network failures
     * leave the array unchanged, which means null on the first start; a 401 goes to
     * Constant.getToken.
     */
    void loadCountryTypeList() {
        try {
            SessionManagement sm = new SessionManagement(getApplicationContext());
            ApiInterface mApiInterface;
            mApiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<UserTypeData> call = mApiInterface.getCountryList(sm.getTokenId());
            call.enqueue(new Callback<UserTypeData>() {
                @Override
                public void onResponse(Call<UserTypeData> call, Response<UserTypeData> response) {

                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(sm, errorResponse.getError());


                    }

                    if (statusCode == 200) {
                        try {


                            try {

                                countrylist = new String[response.body().getData().size()];
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    countrylist[i] = response.body().getData().get(i).getName();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<UserTypeData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Copies the relation names from a 200 response into relationShipList. Other statuses and
     * failures leave it unchanged; a 401 goes to Constant.getToken.
     */
    void loadRelationships() {
        try {
            SessionManagement sm = new SessionManagement(getApplicationContext());
            ApiInterface mApiInterface;
            mApiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<GetRelationShip_Model> call = mApiInterface.loadRelationships(sm.getTokenId());
            call.enqueue(new Callback<GetRelationShip_Model>() {
                @Override
                public void onResponse(Call<GetRelationShip_Model> call, Response<GetRelationShip_Model> response) {

                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(sm, errorResponse.getError());


                    }

                    if (statusCode == 200) {
                        try {


                            try {

                                relationShipList = new String[response.body().getData().size()];
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    relationShipList[i] = response.body().getData().get(i);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<GetRelationShip_Model> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Shared state of the two city search dialogs: name holds the row texts that adapter shows,
     * and results holds the records in the same order for matching a tapped row. Each dialog open
     * replaces name and adapter, and replaces results too when a city is already entered.
     */
    ArrayAdapter<String> adapter;
    ArrayList<CityStateCountry.Data> results;
    ArrayList<String> name;

    /**
     * Queries the server for locations matching the typed text. The list is cleared at once so
     * stale rows vanish while the request is pending. If the body has a true status, results is
     * replaced by the response data and name is refilled from each record's location in the same
     * order, so a tapped row can be matched back. A null body or a false status leaves the list
     * empty.
     */
    private void loadCityStateCountryList(String location) {
        try {
            SessionManagement sm = new SessionManagement(getApplicationContext());
            ApiInterface mApiInterface;
            mApiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<CityStateCountry> call = mApiInterface.CityStateCountry(sm.getTokenId(), location);
            call.enqueue(new Callback<CityStateCountry>() {
                @Override
                public void onResponse(Call<CityStateCountry> call, Response<CityStateCountry> response) {

                    response.code();

                    try {


                        name.clear();
                        adapter.notifyDataSetChanged();
                        CityStateCountry cmodel = response.body();


                        if (cmodel != null) {
                            if (cmodel.getStatus()) {
                                results = cmodel.data;
                                for (int i = 0; i < results.size(); i++) {
                                    name.add(results.get(i).location);
                                }
                                if (name.size() > 0) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            name.clear();
                            adapter.notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<CityStateCountry> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Static helper that works for any activity. It does nothing without a focused view, because
     * the window token comes from that view.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) (activity).getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow((activity).getCurrentFocus().getWindowToken(), 0);
        }

    }


}
