/*
 * Builds the personal-details step of a profile form. The step fills its fields from a form object
 * and a session that newInstance stores in static fields, validates the entries, and posts them as
 * one JSON string through the REST client. Two full-screen search dialogs, one for the mailing
 * address and one for the permanent address, query a remote city/state/country lookup as the user
 * types. The async callbacks write into adapter-backed lists that the open dialog is showing. The
 * Next button sends a submission marked complete and closes the activity on success. The draft
 * button always sends, with a completion flag that depends on whether every check passed.
 * newInstance must run before the view is created, because onCreateView and every request read the
 * static session.
 */
package com.galnevo.converge.fragment.UniConnect;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.ProfileActivity;
import com.galnevo.converge.dataset.Citylist;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.dataset.ProfileData;
import com.galnevo.converge.dataset.ProfileDataDetail;
import com.galnevo.converge.dataset.StateCityData;
import com.galnevo.converge.dataset.UserTypeData;
import com.galnevo.converge.dataset.unidirect.ApplicationDetails;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Fragment holds every widget reference as a field, so the listeners, validators and network
 * callbacks all reach the same views. Those fields are only valid after onCreateView has run.
 */
public class PersonalDetailsFragment extends Fragment {
    private final String TAG=PersonalDetailsFragment.class.getSimpleName();

    /**
     * This is one dialog slot shared by every request in the class. Each showProgressBar call
     * stores its result here, and every callback hides whatever dialog the slot holds at that
     * moment.
     */
    Dialog mProgressDialog;

    ArrayList<String> persuingGraduated = new ArrayList<String>();

    private static final String ARG_SECTION_NUMBER = "section_number";
    Button btn_next,btn_savedarft;
    TextView txt_pre_title,txt_fname,txt_lname,txt_email,txt_dob,txt_Address,txt_pin,txt_country,txt_state,txt_city,errorInterested;
    TextView txt_country1,txt_state1,txt_city1,txt_zip,txt_marital,txt_gender,txt_mobnum,txt_altermobnum,txt_addl1,txt_givenname;
    EditText et_fname,et_lname,et_email,et_dob,et_pin,et_country,et_state,et_gname;
    EditText et_country1,et_permanent_pincode,et_state1,et_mobnum,et_Almobnum;
    AutoCompleteTextView et_city,et_city1;
    Spinner sp_persue,sp_fieldofstudy;
    private Spinner sp_gender;
    private Spinner sp_material;
    RelativeRadioGroup rb_pre_title,rb_Gender,rb_Marital;
    CheckBox chkbox;
    EditText et_addl1;
    EditText et_addl2;
    EditText et_addl3;
    EditText et_permanent_address2;
    ProfileDataDetail responseList;
    /**
     * Static, so every instance reads the form passed to the most recent newInstance call.
     * setProfileData reads it once per view creation, and a null value skips all prefilling.
     */
    private static ApplicationDetails.PersonalDetailsForm response;
    /**
     * These start as "0" and are overwritten with the pickers' selected codes in saveprofile and
     * save_savedarft before any send. phone_code is read from this field inside the JSON builder
     * rather than passed as an argument.
     */
    String phone_code="0",alet_phone_code="0";
    /*Country Code Picker*/
    CountryCodePicker cpp,cppAlter;



    /**
     * Static and set only by newInstance. Every token, user id and name lookup in this class goes
     * through it, so creating the view without first calling newInstance would fail on the first
     * session read.
     */
    private static SessionManagement session;

    MyAdapter persueAdapter;
    String[] fieldofStudyArray;
    ArrayAdapter fieldofstudy;
    /**
     * results holds the lookup entries for the mailing-city dialog and results1 those for the
     * permanent-city dialog. Item clicks match the chosen text against these lists, so they must
     * stay in step with name and name1.
     */
    public ArrayAdapter<String> countryadapter; ArrayList<CityStateCountry.Data> results,results1;
    public ArrayAdapter<String> cityadapter;
    public ArrayAdapter<String> stateadapter;
    String[] countrylist,statelist,applicationyearArray;

    ArrayAdapter<String> adapter,adapter1;
    /**
     * These are the backing lists of the two dialog adapters. Each is recreated whenever its
     * dialog opens, and the lookup callbacks clear and refill the current instance in place, which
     * is why notifyDataSetChanged is enough to refresh the list.
     */
    ArrayList<String> name,name1;

    /**
     * loadCityList refills this list on each successful reply and then copies it into a new array
     * for cityadapter.
     */
    private List<String> citylist= new ArrayList<>();

    /**
     * The section number goes into the fragment arguments, while session and response are stored
     * statically rather than in the Bundle. A second call therefore replaces both values for any
     * instance that already exists.
     */
    public static PersonalDetailsFragment newInstance(int sectionNumber, SessionManagement session, ApplicationDetails.PersonalDetailsForm response) {
        PersonalDetailsFragment fragment = new PersonalDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        PersonalDetailsFragment.session = session;
        PersonalDetailsFragment.response=response;
        fragment.setArguments(args);
        return fragment;
    }

    public PersonalDetailsFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The soft keyboard starts hidden, so the form opens showing its fields rather than with
        // an input focused.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        View rootView = inflater.inflate(R.layout.fragment_personal_details, container, false);

        txt_pre_title = (TextView) rootView.findViewById(R.id.txt_pre_title);
        txt_fname = (TextView) rootView.findViewById(R.id.txt_fname);
        txt_lname = (TextView) rootView.findViewById(R.id.txt_lname);
        txt_givenname= (TextView) rootView.findViewById(R.id.txt_givenname);
        txt_mobnum= (TextView) rootView.findViewById(R.id.txt_mobnum);

        txt_email= (TextView) rootView.findViewById(R.id.txt_email);
        txt_dob= (TextView) rootView.findViewById(R.id.txt_dob);
        txt_gender= (TextView) rootView.findViewById(R.id.txt_gender);
        txt_marital= (TextView) rootView.findViewById(R.id.txt_marital);
        txt_addl1= (TextView) rootView.findViewById(R.id.txt_addl1);

        txt_pin= (TextView) rootView.findViewById(R.id.txt_pin);
        txt_country= (TextView) rootView.findViewById(R.id.txt_country);
        txt_state= (TextView) rootView.findViewById(R.id.txt_state);
        txt_altermobnum= (TextView) rootView.findViewById(R.id.txt_altermobnum);

        txt_city= (TextView) rootView.findViewById(R.id.txt_city);
        txt_Address= (TextView) rootView.findViewById(R.id.txt_Address);
        txt_country1= (TextView) rootView.findViewById(R.id.txt_country1);
        txt_city1= (TextView) rootView.findViewById(R.id.txt_city1);

        txt_state1= (TextView) rootView.findViewById(R.id.txt_state1);
        txt_zip= (TextView) rootView.findViewById(R.id.txt_zip);

        et_fname = (EditText) rootView.findViewById(R.id.et_fname);
        et_gname= (EditText) rootView.findViewById(R.id.et_gname);
        et_lname = (EditText) rootView.findViewById(R.id.et_lname);
        et_mobnum= (EditText) rootView.findViewById(R.id.et_mobnum);

        et_Almobnum= (EditText) rootView.findViewById(R.id.et_Almobnum);
        et_email = (EditText) rootView.findViewById(R.id.et_email);
        et_dob = (EditText) rootView.findViewById(R.id.et_dob);
        rb_Gender= (RelativeRadioGroup) rootView.findViewById(R.id.rb_Gender);

        rb_Marital= (RelativeRadioGroup) rootView.findViewById(R.id.rb_Marital);
        rb_pre_title = (RelativeRadioGroup) rootView.findViewById(R.id.rb_pre_title);

        et_addl1= (EditText) rootView.findViewById(R.id.et_addl1);
        et_addl3 = (EditText) rootView.findViewById(R.id.et_post_address2);

        et_addl2 = (EditText) rootView.findViewById(R.id.et_addl2);
        et_permanent_address2= (EditText) rootView.findViewById(R.id.et_permanent_address2);

        et_pin = (EditText) rootView.findViewById(R.id.et_pin);
        et_country = (EditText) rootView.findViewById(R.id.et_country);
        et_state = (EditText) rootView.findViewById(R.id.et_state);
        et_city = (AutoCompleteTextView) rootView.findViewById(R.id.et_city);

        et_country1 = (EditText) rootView.findViewById(R.id.et_country1);
        et_permanent_pincode= (EditText) rootView.findViewById(R.id.et_permanent_pincode);
        et_state1 = (EditText) rootView.findViewById(R.id.et_state1);
        et_city1 = (AutoCompleteTextView) rootView.findViewById(R.id.et_city1);

        sp_gender = (Spinner) rootView.findViewById(R.id.sp_gender);
        sp_material = (Spinner) rootView.findViewById(R.id.sp_material);
        sp_persue = (Spinner) rootView.findViewById(R.id.sp_persue);
        sp_fieldofstudy = (Spinner) rootView.findViewById(R.id.sp_fieldofstudy);
        errorInterested= (TextView)rootView.findViewById(R.id.errorInterested);

        chkbox = (CheckBox)rootView.findViewById(R.id.chkbox);

        cpp= (CountryCodePicker)rootView.findViewById(R.id.cpp);
        cppAlter= (CountryCodePicker)rootView.findViewById(R.id.cppAlter);

        // Order matters here. setProfileData fills the fields from response and then attaches the
        // name watchers. The session values set below overwrite mobile and email, and fill first
        // and last name only where they are empty. Such a name write trips those watchers, so
        // et_gname then becomes "first last"; for example, "Ana" and "Lee" give "Ana Lee". getPersonalInfo is
        // asynchronous and only stores its reply in responseList, so it does not feed these
        // fields.
        getPersonalInfo();
        setProfileData();
        et_mobnum.setText(session.getMobile());
        et_email.setText(session.getEmailId());
        if (TextUtils.isEmpty(et_fname.getText()))
            et_fname.setText(session.getKEY_first_name());
        if (TextUtils.isEmpty(et_lname.getText()))
            et_lname.setText(session.getKEY_last_name());
        // This attaches the checkbox copy logic and the enableSubmit click handlers. The et_dob
        // handler set here is later replaced at the end of onCreateView, because a view keeps only
        // its last click listener.
        clickfuncation();
        et_city1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new full-screen dialog with no title. Cancelable true lets the
                // system back key dismiss it, in addition to the close and back icons wired below.
                final Dialog dialogBox = new Dialog(getActivity(),
                        android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                dialogBox.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogBox.setCancelable(true);
                dialogBox.setContentView(R.layout.layout_search_listitem5);

                ListView listView = (ListView) dialogBox.findViewById(R.id.list_view);
                EditText editText = (EditText) dialogBox.findViewById(R.id.searchView);
                ImageView close = (ImageView) dialogBox.findViewById(R.id.iv_close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBox.dismiss();
                    }
                });
                ImageView backImg = (ImageView) dialogBox.findViewById(R.id.iv_back);
                backImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBox.dismiss();
                    }
                });

                // A fresh list and adapter are made on every open, so suggestions from an earlier
                // search are dropped. loadCityStateCountryList1 later writes into whichever name1
                // this open created.
                name1 = new ArrayList<String>();
                adapter1 = new ArrayAdapter<String>(getActivity(), R.layout.city_search_listitem, R.id.item, name1);
                listView.setAdapter(adapter1);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped text is compared case-insensitively with each entry's
                        // location, and every match writes city, state and country. If two entries
                        // share a location, the last one wins. If none match, the three fields
                        // keep their values and the dialog just closes.
                        String s = (String) parent.getItemAtPosition(position);
                        for (int i = 0; i < results1.size(); i++) {
                            if (s.equalsIgnoreCase(results1.get(i).location)) {
                                et_city1.setText(results1.get(i).city);
                                et_state1.setText(results1.get(i).state);
                                et_country1.setText(results1.get(i).country);
                            }
                        }

                        dialogBox.dismiss();
                    }
                });
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Once the whole text is longer than three characters, it is sent as the
                        // lookup.
                        if (charSequence.length() > 3) {
                            loadCityStateCountryList1(String.valueOf(charSequence));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                // When a permanent city is already filled, results1 is replaced by a single entry
                // built from the current fields, and name1 shows it as "city, state, country". For
                // example, "Leeds", "England" and "UK" appear as "Leeds, England, UK".
                if (!et_city1.getText().toString().trim().equalsIgnoreCase("")){
                    results1=new ArrayList<>();
                    name1.add(et_city1.getText().toString().trim()+", "+et_state1.getText().toString().trim()+", "+et_country1.getText().toString().trim());
                    CityStateCountry.Data data=new CityStateCountry.Data();
                    data.city=et_city1.getText().toString().trim();
                    data.state=et_state1.getText().toString().trim();
                    data.country=et_country1.getText().toString().trim();
                    results1.add(0,data);
                    adapter1.notifyDataSetChanged();
                }
                dialogBox.show();
            }
        });
        // This is the mailing-address counterpart of the dialog above. It writes to et_city,
        // et_state and et_country and uses results, name and adapter instead of their "1" twins.
        et_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialogBox = new Dialog(getActivity(),
                        android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                dialogBox.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogBox.setCancelable(true);
                dialogBox.setContentView(R.layout.layout_search_listitem5);

                ListView listView = (ListView) dialogBox.findViewById(R.id.list_view);
                EditText editText = (EditText) dialogBox.findViewById(R.id.searchView);
                ImageView close = (ImageView) dialogBox.findViewById(R.id.iv_close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBox.dismiss();
                    }
                });
                ImageView backImg = (ImageView) dialogBox.findViewById(R.id.iv_back);
                backImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBox.dismiss();
                    }
                });

                // These are recreated per open, like name1 above. loadCityStateCountryList clears
                // and refills this exact list, so it must exist before the first lookup reply
                // arrives.
                name = new ArrayList<String>();
                adapter = new ArrayAdapter<String>(getActivity(), R.layout.city_search_listitem, R.id.item, name);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String s = (String) parent.getItemAtPosition(position);
                        for (int i = 0; i < results.size(); i++) {
                            if (s.equalsIgnoreCase(results.get(i).location)) {
                                et_city.setText(results.get(i).city);
                                et_state.setText(results.get(i).state);
                                et_country.setText(results.get(i).country);
                            }
                        }

                        dialogBox.dismiss();
                    }
                });
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Same rule as the permanent-city search.
                        if (charSequence.length() > 3) {
                            loadCityStateCountryList(String.valueOf(charSequence));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                if (!et_city.getText().toString().trim().equalsIgnoreCase("")){
                    results=new ArrayList<>();
                    name.add(et_city.getText().toString().trim()+", "+et_state.getText().toString().trim()+", "+et_country.getText().toString().trim());
                    CityStateCountry.Data data=new CityStateCountry.Data();
                    data.city=et_city.getText().toString().trim();
                    data.state=et_state.getText().toString().trim();
                    data.country=et_country.getText().toString().trim();
                    results.add(0,data);
                    adapter.notifyDataSetChanged();
                }
                dialogBox.show();
            }
        });
        btn_next = (Button) rootView.findViewById(R.id.btn_next);
        btn_savedarft = (Button) rootView.findViewById(R.id.btn_savedarft);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the save attempt the copy checkbox is unchecked. Its listener acts only on
                // a checked state, so unchecking leaves the permanent fields as they are.
                saveprofile(rootView);
                chkbox.setChecked(false);
            }
        });

        btn_savedarft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The draft path sends regardless of validity. Unchecking the box afterwards does
                // not touch the copied fields.
                save_savedarft(rootView);
                chkbox.setChecked(false);
            }
        });

        // This listener replaces the one from clickfuncation, so tapping the birth date both flags
        // the profile as changed and opens the picker.
        et_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableSubmit();
                showDatePicker();
            }
        });

        return rootView;
    }

    /**
     * Each block has its own try, so a null or unexpected value in one field is printed and
     * skipped without stopping the rest. The name watchers are added after the fills, so loading
     * first and last name here does not rewrite et_gname. They are added even when response is
     * null.
     */
    private void setProfileData(){
        if(response!=null){
            try{
                // Title maps case-insensitively: "Mr" selects child 0, "Mrs" child 1, and any
                // other non-null value selects child 2. A null title throws and is caught, leaving
                // no title selected.
                if(response.pre_title.equalsIgnoreCase("Mr")){
                    RadioButton titleBtn=(RadioButton)rb_pre_title.getChildAt(0);
                    titleBtn.setChecked(true);
                }else if(response.pre_title.equalsIgnoreCase("Mrs")){
                    RadioButton titleBtn=(RadioButton)rb_pre_title.getChildAt(1);
                    titleBtn.setChecked(true);
                }else{
                    RadioButton titleBtn=(RadioButton)rb_pre_title.getChildAt(2);
                    titleBtn.setChecked(true);
                }
            }catch (Exception e){e.printStackTrace();}

            try{
                // Male selects child 0, Female child 1 and Prefer not to say child 2, all
                // case-insensitive. A null gender throws and is caught, leaving the group as it is.
                if(response.getGender().equalsIgnoreCase("Male")){
                    RadioButton genderBtn=(RadioButton)rb_Gender.getChildAt(0);
                    genderBtn.setChecked(true);
                }else if(response.getGender().equalsIgnoreCase("Female")){
                    RadioButton genderBtn=(RadioButton)rb_Gender.getChildAt(1);
                    genderBtn.setChecked(true);
                }else if(response.getGender().equalsIgnoreCase("Prefer not to say")){
                    RadioButton genderBtn=(RadioButton)rb_Gender.getChildAt(2);
                    genderBtn.setChecked(true);
                }
            }catch (Exception e){e.printStackTrace();}

            // Only "unmarried" (child 0) and "married" (child 1) are recognised, ignoring case.
            // Any other value leaves the group unselected, and saveprofile then reports it as
            // missing.
            try{
                if(response.getMaritalStatus().equalsIgnoreCase("unmarried")){
                    RadioButton maritalStatusBtn=(RadioButton)rb_Marital.getChildAt(0);
                    maritalStatusBtn.setChecked(true);
                }else if(response.getMaritalStatus().equalsIgnoreCase("married")){
                    RadioButton maritalStatusBtn=(RadioButton)rb_Marital.getChildAt(1);
                    maritalStatusBtn.setChecked(true);
                }
            }catch (Exception e){e.printStackTrace();}

            // The given name from the form is used first. If it is blank after trimming, the
            // session's name fills the field instead.
            try{
                et_gname.setText(response.given_name);
                if(TextUtils.isEmpty(et_gname.getText().toString().trim())){
                    et_gname.setText(session.getName());
                }
            }catch (Exception e){e.printStackTrace();}

            try{
                et_fname.setText(response.getFirstName());
            }catch (Exception e){e.printStackTrace();}
            try{
                et_lname.setText(response.getLastName());
                et_email.setText(response.getEmail());
                et_dob.setText(response.getDob());
                et_mobnum.setText(response.getMobileNo());
                et_Almobnum.setText(response.alter_mobile_no);
            }catch (Exception e){e.printStackTrace();}

            // The stored code is parsed as an int. A non-numeric or null value throws, is caught,
            // and leaves the picker on whatever country it already shows. The alternate picker is
            // handled the same way in its own try.
            try{
                cpp.setCountryForPhoneCode(Integer.parseInt(response.getPhoneCode()));
            }catch (Exception e){e.printStackTrace();}

            try{
                cppAlter.setCountryForPhoneCode(Integer.parseInt(response.alter_country_code));
            }catch (Exception e){e.printStackTrace();}

                // The fields map as follows: et_addl1 is the postal address, et_addl2 the
                // permanent address, and et_permanent_address2 the second permanent line. These
                // lines are outside any try, so an exception here would leave onCreateView.
                // et_addl3, the second postal line, is not filled from response.
                et_addl1.setText(response.getPostAddress());
                et_addl2.setText(response.getPermanentAddress());

                et_permanent_address2.setText(response.permanent_address2);
                et_pin.setText(response.getPostPincode());
                et_country.setText(response.post_country);
                et_state.setText(response.post_state);

                et_city.setText(response.post_city);
                et_pin.setText(response.getPostPincode());

                et_country1.setText(response.permanent_country);
                et_state1.setText(response.permanent_state);

                et_city1.setText(response.permanent_city);
                et_permanent_pincode.setText(response.permanent_pincode);

        }

        // Each change to first or last name rebuilds et_gname as first + " " + last. Any hand edit
        // to the given name is lost on the next name keystroke. With only "Ana" typed, the field
        // holds "Ana " with a trailing space, which the trim in saveprofile removes.
        et_fname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                et_gname.setText(s+" "+et_lname.getText().toString());
            }
        });
        et_lname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                et_gname.setText(et_fname.getText().toString()+" "+s);
            }
        });
    }

    /**
     * DatePicker months are zero-based, so one is added before printing, and day and month are
     * zero-padded to two digits to give dd/MM/yyyy. For example, day 5 and month index 2 take the
     * second branch and give "05/03/yyyy". Month index 10 with day 7 takes the last branch and
     * gives "07/11/yyyy". showDatePicker depends on this fixed layout to read the value back.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                if (month >= 9 && day >= 10) {
                    et_dob.setText(String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                } else if (month < 9 && day < 10) {
                    et_dob.setText("0" + String.valueOf(day) + "/0" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                } else if (month < 9) {
                    et_dob.setText(String.valueOf(day) + "/0" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                } else if (day < 10) {
                    et_dob.setText("0" + String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                }
            }
        };

    /**
     * Called once from onCreateView. The click handlers here only call enableSubmit, which marks
     * the profile as changed when a field is tapped rather than when it is edited.
     */
    private void clickfuncation(){
        // When checked, the mailing values are copied into the permanent fields: pin, city,
        // country, state, first address line into et_addl2, and second line into
        // et_permanent_address2. Unchecking does nothing, so the copied text stays until the user
        // edits it.
        chkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                if(ischecked)
                {
                    et_permanent_pincode.setText(et_pin.getText().toString());
                    et_city1.setText(et_city.getText().toString());
                    et_country1.setText(et_country.getText().toString());
                    et_state1.setText(et_state.getText().toString());
                    et_addl2.setText(et_addl1.getText().toString());
                    et_permanent_address2.setText(et_addl3.getText().toString());
                }
            }
        });

        et_fname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                enableSubmit();
            }
        });

        et_lname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableSubmit();
            }
        });
        et_mobnum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                enableSubmit();
            }
        });

        et_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                enableSubmit();
            }
        });

        et_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                enableSubmit();
            }
        });

        et_addl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                enableSubmit();
            }
        });

        et_addl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                enableSubmit();
            }
        });

        et_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                enableSubmit();
            }
        });
    }

    /**
     * The current date always goes in as year, month and day. setmonth and setyear, and an
     * override of day, come from et_dob when it holds text. Each part is parsed separately, so one
     * bad slice falls back to the current value without affecting the others.
     */
    private void showDatePicker() {
        PastDatePickerFragment datePickerFragment = new PastDatePickerFragment();
        Calendar cal = Calendar.getInstance();
        Bundle bundle = new Bundle();
        bundle.putInt("year", cal.get(Calendar.YEAR));
        bundle.putInt("month", cal.get(Calendar.MONTH));
        bundle.putInt("day", cal.get(Calendar.DAY_OF_MONTH));
        try {
            if (!TextUtils.isEmpty(et_dob.getText().toString().trim())) {
                // Characters 3–5 of a dd/MM/yyyy string hold the month, and one is subtracted to
                // make it zero-based. For example, "07/04/yyyy" yields 3. Text shorter than five
                // characters or non-numeric throws and falls back to the current month.
                final int month = Integer.parseInt(et_dob.getText().toString().substring(3, 5)) - 1;
                bundle.putInt("setmonth", month);
            } else {
                bundle.putInt("setmonth", cal.get(Calendar.MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
            bundle.putInt("setmonth", cal.get(Calendar.MONTH));
        }


        try {
            if (!TextUtils.isEmpty(et_dob.getText().toString())) {
                bundle.putInt("setyear", Integer.parseInt(et_dob.getText().toString().substring(6,10)));
            } else {
                bundle.putInt("setyear",cal.get(Calendar.YEAR));
            }
        } catch (Exception e) {
            e.printStackTrace();
            bundle.putInt("setyear",cal.get(Calendar.YEAR));
        }

        // Characters 0–2 are the day. When parsing fails, no fallback is written, and the day put
        // earlier from the calendar stays in the bundle.
        try {
            if (!TextUtils.isEmpty(et_dob.getText().toString())) {
                bundle.putInt("day", Integer.parseInt(et_dob.getText().toString().substring(0,2)));
            } else {
                bundle.putInt("day", cal.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        bundle.putString("title","Birthday");
        datePickerFragment.setArguments(bundle);
        datePickerFragment.setCallBack(ondate);
        datePickerFragment.show(getFragmentManager(), "Date Picker");
    }

    /**
     * This is the full-submission path. It hides every error label first, so only errors from this
     * attempt show. Then it checks each field and reveals the matching label for each failure.
     * Nothing is sent if any check failed, and a successful send marks the form complete with "1".
     */
    void saveprofile(View rootView){
        txt_pre_title.setVisibility(View.GONE);
        txt_fname.setVisibility(View.GONE);
        txt_lname.setVisibility(View.GONE);
        txt_givenname.setVisibility(View.GONE);
        txt_mobnum.setVisibility(View.GONE);

        txt_altermobnum.setVisibility(View.GONE);
        txt_email.setVisibility(View.GONE);
        txt_dob.setVisibility(View.GONE);
        txt_gender.setVisibility(View.GONE);
        txt_marital.setVisibility(View.GONE);
        txt_addl1.setVisibility(View.GONE);

        txt_pin.setVisibility(View.GONE);
        txt_country.setVisibility(View.GONE);
        txt_state.setVisibility(View.GONE);
        txt_city.setVisibility(View.GONE);
        txt_Address.setVisibility(View.GONE);

        txt_country1.setVisibility(View.GONE);
        txt_city1.setVisibility(View.GONE);
        txt_state1.setVisibility(View.GONE);
        txt_zip.setVisibility(View.GONE);

        // All values are trimmed before the emptiness tests, so a field holding only spaces counts
        // as empty.
        String fname = et_fname.getText().toString().trim();
        String givenname = et_gname.getText().toString().trim();
        String lastname = et_lname.getText().toString().trim();
        String mobnum = et_mobnum.getText().toString().trim();
        String Almobnum = et_Almobnum.getText().toString().trim();


        String email = et_email.getText().toString().trim();
        String dob = et_dob.getText().toString().trim();
        String addl1 = et_addl1.getText().toString().trim();
        String addl3 = et_addl3.getText().toString().trim();
        String pin = et_pin.getText().toString().trim();
        String country = et_country.getText().toString().trim();

        String state = et_state.getText().toString().trim();
        String city = et_city.getText().toString().trim();
        String addl2 = et_addl2.getText().toString().trim();
        String addl4 = et_permanent_address2.getText().toString().trim();
        String permanentCountry = et_country1.getText().toString().trim();
        String permanentState = et_state1.getText().toString().trim();
        String permanentCity = et_city1.getText().toString().trim();
        String permanentPinCode = et_permanent_pincode.getText().toString().trim();
        String etpre_title = "", etGender = "", etMarital = "";

        boolean cancel = false;

        // The permanent-address checks come first. Every check runs even after one fails, so all
        // problems are shown at once rather than one by one.
        if(TextUtils.isEmpty(addl2)) {
            txt_Address.setVisibility(View.VISIBLE);
            cancel=true;

        }
        if(TextUtils.isEmpty(permanentCountry)) {
            txt_country1.setVisibility(View.VISIBLE);
            cancel=true;
        }if(TextUtils.isEmpty(permanentCity)) {
            txt_city1.setVisibility(View.VISIBLE);
            cancel=true;
        }if(TextUtils.isEmpty(permanentState)) {
            txt_state1.setVisibility(View.VISIBLE);
            cancel=true;
        }if(TextUtils.isEmpty(permanentPinCode)) {
            txt_zip.setVisibility(View.VISIBLE);
            cancel=true;
        }

        /*Null validation*/
        int selectedId = rb_pre_title.getCheckedRadioButtonId();
        // -1 means no button in the group is checked. Otherwise the checked button is looked up in
        // rootView and its visible label becomes the value sent, for example the text of the
        // chosen title button.
        if (selectedId == -1) {
            txt_pre_title.setVisibility(View.VISIBLE);
            cancel=true;
        } else {
            RadioButton radioButton = (RadioButton) rootView.findViewById(selectedId);
            etpre_title = radioButton.getText().toString();
        }
        selectedId = rb_Gender.getCheckedRadioButtonId();
        if (selectedId == -1) {
            txt_gender.setVisibility(View.VISIBLE);
            cancel=true;
        } else {
            RadioButton radioButton = (RadioButton) rootView.findViewById(selectedId);
            etGender = radioButton.getText().toString();
        }
        selectedId = rb_Marital.getCheckedRadioButtonId();
        if (selectedId == -1) {
            txt_marital.setVisibility(View.VISIBLE);
            cancel=true;
        } else {
            RadioButton radioButton = (RadioButton) rootView.findViewById(selectedId);
            etMarital = radioButton.getText().toString();
        }

        if(TextUtils.isEmpty(fname)) {
            txt_fname.setVisibility(View.VISIBLE);
            cancel=true;
        }if(TextUtils.isEmpty(lastname)) {
            txt_lname.setVisibility(View.VISIBLE);
            cancel=true;
        }if(TextUtils.isEmpty(givenname)) {
            txt_givenname.setVisibility(View.VISIBLE);
            cancel=true;
        }if(TextUtils.isEmpty(mobnum)) {
            txt_mobnum.setText(getString(R.string.error_empty_mnum));
            txt_mobnum.setVisibility(View.VISIBLE);
            cancel=true;
        }else{
            // For country code "91" the number goes through the India-specific check, and every
            // other code uses the general mobile check. The label text is switched to match the
            // failure, which is why it is reset to the empty-number message in the branch above.
            if(cpp.getSelectedCountryCode().equalsIgnoreCase("91")){
                if(!Constant.isIndianNumberValid(mobnum)){
                    txt_mobnum.setText(getString(R.string.error_mobile_invalid_india));
                    txt_mobnum.setVisibility(View.VISIBLE);
                    cancel=true;
                }
            }else{
                if(!Constant.isMobileValid(mobnum)){
                    txt_mobnum.setText(getString(R.string.error_invalid_mno));
                    txt_mobnum.setVisibility(View.VISIBLE);
                    cancel=true;
                }
            }

        }
        // The selected codes are stored in the fields here and again before sending.
        // sendPersonalInfoUniDirect reads phone_code from the field, while the alternate code is
        // also passed explicitly.
        phone_code=cpp.getSelectedCountryCode();
        alet_phone_code=cppAlter.getSelectedCountryCode();
        // An alternate number is required and validated with the same country-code rule as the
        // main number. All of its failures share one label with fixed text.
        if(TextUtils.isEmpty(Almobnum)) {
            txt_altermobnum.setVisibility(View.VISIBLE);
            cancel=true;
        }else{
            if(cppAlter.getSelectedCountryCode().equalsIgnoreCase("91")){
                if(!Constant.isIndianNumberValid(Almobnum)){
                    txt_altermobnum.setVisibility(View.VISIBLE);
                    cancel=true;
                }
            }else{
                if(!Constant.isMobileValid(Almobnum)){
                    txt_altermobnum.setVisibility(View.VISIBLE);
                    cancel=true;
                }
            }


        }
        if(TextUtils.isEmpty(dob)) {
            txt_dob.setVisibility(View.VISIBLE);
            cancel=true;
        }if(TextUtils.isEmpty(email)) {
            txt_email.setVisibility(View.VISIBLE);
            cancel=true;
        }if(TextUtils.isEmpty(etGender)) {
            txt_gender.setVisibility(View.VISIBLE);
            cancel=true;
        }if(TextUtils.isEmpty(etMarital)) {
            txt_marital.setVisibility(View.VISIBLE);
            cancel=true;
        }if(TextUtils.isEmpty(addl1)) {
            txt_addl1.setVisibility(View.VISIBLE);
            cancel=true;
        }if(TextUtils.isEmpty(pin)) {
            txt_pin.setVisibility(View.VISIBLE);
            cancel=true;
        }if(TextUtils.isEmpty(country)) {
            txt_country.setVisibility(View.VISIBLE);
            cancel=true;
        }if(TextUtils.isEmpty(state)) {
            txt_state.setVisibility(View.VISIBLE);
            cancel=true;
        }if(TextUtils.isEmpty(city)) {
            txt_city.setVisibility(View.VISIBLE);
            cancel=true;
        }if(TextUtils.isEmpty(city)) {
            txt_city.setVisibility(View.VISIBLE);
            cancel=true;
        }

        phone_code=cpp.getSelectedCountryCode();
        alet_phone_code=cppAlter.getSelectedCountryCode();

        // "1" marks the submission as complete. On success the callback shows the server message,
        // finishes the activity and records the analytics event.
        if(!cancel)
            sendPersonalInfoUniDirect(etpre_title,fname,lastname,givenname,mobnum,Almobnum, alet_phone_code, email,dob,
                    etGender,etMarital,addl1,addl3,addl2,pin,country,state,city,addl4,permanentCountry,permanentState,permanentCity,permanentPinCode,"1");
    }

    /**
     * The draft path runs the same checks as saveprofile but shows no error labels. It always
     * sends, and the checks only decide whether the draft is flagged complete.
     */
    void save_savedarft(View rootView){
        txt_pre_title.setVisibility(View.GONE);
        txt_fname.setVisibility(View.GONE);
        txt_lname.setVisibility(View.GONE);
        txt_givenname.setVisibility(View.GONE);
        txt_mobnum.setVisibility(View.GONE);

        txt_altermobnum.setVisibility(View.GONE);
        txt_email.setVisibility(View.GONE);
        txt_dob.setVisibility(View.GONE);
        txt_gender.setVisibility(View.GONE);
        txt_marital.setVisibility(View.GONE);
        txt_addl1.setVisibility(View.GONE);

        txt_pin.setVisibility(View.GONE);
        txt_country.setVisibility(View.GONE);
        txt_state.setVisibility(View.GONE);
        txt_city.setVisibility(View.GONE);
        txt_Address.setVisibility(View.GONE);

        txt_country1.setVisibility(View.GONE);
        txt_city1.setVisibility(View.GONE);
        txt_state1.setVisibility(View.GONE);
        txt_zip.setVisibility(View.GONE);

        String fname = et_fname.getText().toString().trim();
        String givenname = et_gname.getText().toString().trim();
        String lastname = et_lname.getText().toString().trim();
        String mobnum = et_mobnum.getText().toString().trim();
        String Almobnum = et_Almobnum.getText().toString().trim();


        String email = et_email.getText().toString().trim();
        String dob = et_dob.getText().toString().trim();
        String addl1 = et_addl1.getText().toString().trim();
        String addl3 = et_addl3.getText().toString().trim();
        String pin = et_pin.getText().toString().trim();
        String country = et_country.getText().toString().trim();

        String state = et_state.getText().toString().trim();
        String city = et_city.getText().toString().trim();
        String addl2 = et_addl2.getText().toString().trim();
        String addl4 = et_permanent_address2.getText().toString().trim();
        String permanentCountry = et_country1.getText().toString().trim();
        String permanentState = et_state1.getText().toString().trim();
        String permanentCity = et_city1.getText().toString().trim();
        String permanentPinCode = et_permanent_pincode.getText().toString().trim();
        String etpre_title = "", etGender = "", etMarital = "";

        boolean cancel = false;
        String is_completed="0";

        // Here cancel means "not every field is valid" rather than "stop". With an empty permanent
        // address the draft is still sent, with is_completed "0".
        if(TextUtils.isEmpty(addl2)) {
            cancel=true;
        }
        if(TextUtils.isEmpty(permanentCountry)) {
            cancel=true;
        }if(TextUtils.isEmpty(permanentCity)) {
            cancel=true;
        }if(TextUtils.isEmpty(permanentState)) {
            cancel=true;
        }if(TextUtils.isEmpty(permanentPinCode)) {
            cancel=true;
        }

        /*Null validation*/
        int selectedId = rb_pre_title.getCheckedRadioButtonId();
        if (selectedId == -1) {
            cancel=true;
        } else {
            RadioButton radioButton = (RadioButton) rootView.findViewById(selectedId);
            etpre_title = radioButton.getText().toString();
        }
        selectedId = rb_Gender.getCheckedRadioButtonId();
        if (selectedId == -1) {
            cancel=true;
        } else {
            RadioButton radioButton = (RadioButton) rootView.findViewById(selectedId);
            etGender = radioButton.getText().toString();
        }
        selectedId = rb_Marital.getCheckedRadioButtonId();
        if (selectedId == -1) {
            cancel=true;
        } else {
            RadioButton radioButton = (RadioButton) rootView.findViewById(selectedId);
            etMarital = radioButton.getText().toString();
        }

        if(TextUtils.isEmpty(fname)) {
            cancel=true;
        }if(TextUtils.isEmpty(lastname)) {
            cancel=true;
        }if(TextUtils.isEmpty(givenname)) {
            cancel=true;
        }if(TextUtils.isEmpty(mobnum)) {
            cancel=true;
        }else{
            if(cpp.getSelectedCountryCode().equalsIgnoreCase("91")){
                if(!Constant.isIndianNumberValid(mobnum)){
                    cancel=true;
                }
            }else{
                if(!Constant.isMobileValid(mobnum)){
                    cancel=true;
                }
            }

        }
        if(TextUtils.isEmpty(Almobnum)) {
            cancel=true;
        }else{
            if(cppAlter.getSelectedCountryCode().equalsIgnoreCase("91")){
                if(!Constant.isIndianNumberValid(Almobnum)){
                    cancel=true;
                }
            }else{
                if(!Constant.isMobileValid(Almobnum)){
                    cancel=true;
                }
            }


        }
        if(TextUtils.isEmpty(dob)) {
            cancel=true;
        }if(TextUtils.isEmpty(email)) {
            cancel=true;
        }if(TextUtils.isEmpty(etGender)) {
            cancel=true;
        }if(TextUtils.isEmpty(etMarital)) {
            cancel=true;
        }if(TextUtils.isEmpty(addl1)) {
            cancel=true;
        }if(TextUtils.isEmpty(pin)) {
            cancel=true;
        }if(TextUtils.isEmpty(country)) {
            cancel=true;
        }if(TextUtils.isEmpty(state)) {
            cancel=true;
        }if(TextUtils.isEmpty(city)) {
            cancel=true;
        }

        // A draft counts as completed when every required field is valid
        if(!cancel)
            is_completed="1";

        // The codes are refreshed from the pickers just before sending, so the JSON carries the
        // picker state at tap time.
        phone_code=cpp.getSelectedCountryCode();
        alet_phone_code=cppAlter.getSelectedCountryCode();

            sendPersonalInfoUniDirect(etpre_title,fname,lastname,givenname,mobnum,Almobnum, alet_phone_code, email,dob,
                    etGender,etMarital,addl1,addl3,addl2,pin,country,state,city,addl4,permanentCountry,permanentState,permanentCity,permanentPinCode,is_completed);
    }

    /**
     * Builds one JSON object from the arguments and posts it as a string, with the token and
     * student id from the session. The reply decides the toast and whether the activity finishes.
     * Both the Next and draft paths end here, and they differ only in is_completed.
     */
    void sendPersonalInfoUniDirect(final String pre_title,final String fname,final String lname,final String givenname,String mobnum,String almobnum,String almobnumCountryCode,
                                   final String email,String dob,final String gender, String MaritalStatus,
                                   final String address,final String address2,final String parentadd,final String pin,final String country,final String state,
                                   final String city,final String permanentAddress2,final String permanentCountry,
                                   final String permanentState,final String permanentCity,final String permanentPincode,
                                   String is_completed){
        try {
            String marital_status="";

            // Only "Married", in any case, is rewritten to lower case. Every other label, such as
            // an "Unmarried" button text, is sent as it stands, which matches how setProfileData
            // reads "unmarried" back case-insensitively.
            if (MaritalStatus.equalsIgnoreCase("Married")) {
                marital_status= "married";
            }else{
                marital_status= MaritalStatus;
            }

            String mobile_no = mobnum;
            JSONObject jsonObjdata = new JSONObject();
            try {

                jsonObjdata.put("pre_title", pre_title);
                jsonObjdata.put("first_name", fname);
                jsonObjdata.put("last_name", lname);
                jsonObjdata.put("given_name", givenname);
                jsonObjdata.put("email", email);
                jsonObjdata.put("mobile_no", mobile_no);
                // phone_code comes from the field that the two callers set from the main picker,
                // not from a parameter.
                jsonObjdata.put("phone_code", phone_code);
                jsonObjdata.put("alter_country_code", almobnumCountryCode);
                jsonObjdata.put("alter_mobile_no", almobnum);
                jsonObjdata.put("gender", gender);

                jsonObjdata.put("dob", dob.toString().trim());

                jsonObjdata.put("marital_status", marital_status);

                jsonObjdata.put("post_address", address);
                jsonObjdata.put("post_address2", address2);
                jsonObjdata.put("post_pincode", pin);
                jsonObjdata.put("post_country", country);
                jsonObjdata.put("post_state", state);
                jsonObjdata.put("post_city", city);

                //Permanent Address
                jsonObjdata.put("post_pincode", pin);
                jsonObjdata.put("permanent_address", parentadd);
                jsonObjdata.put("permanent_address2", permanentAddress2);
                jsonObjdata.put("permanent_country", permanentCountry);
                jsonObjdata.put("permanent_state", permanentState);
                jsonObjdata.put("permanent_city", permanentCity);
                jsonObjdata.put("permanent_pincode", permanentPincode);
                jsonObjdata.put("is_completed", is_completed);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog is stored in the shared slot, so the callbacks below hide it. Any earlier
            // dialog reference is passed in, and what showProgressBar does with it is decided
            // there.
            mProgressDialog = Constant.showProgressBar("Please Wait..",getActivity(),mProgressDialog);
            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            // The network call is asynchronous. The method returns at once and the callback runs
            // later, so the toast and finish happen only after the reply.
            Call<MSGStatuData> call = service.personalInfo(session.getTokenId(), session.getStudentId(), jsonObjdata.toString());
            final String finalIs_completed = is_completed;
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    // On 401 the error body is parsed and passed on for token handling. The code
                    // then falls to the non-200 branch, which only hides the progress dialog, so
                    // the user gets no message on that path.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session,errorResponse.getError());
                    }
                    if(statusCode==200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                // A complete submission shows the server's message and finishes
                                // the host activity. A draft shows a fixed "Saved Successfully"
                                // and stays open. Both require the body's status to equal "true",
                                // ignoring case.
                                if (finalIs_completed.equalsIgnoreCase("1")) {
                                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    getActivity().finish();
                                } else {
                                    Toast.makeText(getActivity(), "Saved Successfully", Toast.LENGTH_LONG).show();
                                }
                                // Only complete submissions record the analytics event: current
                                // time, device manufacturer, the fixed OS string and module name.
                                // Any error from the analytics client is swallowed so that it
                                // cannot affect the save result.
                                if (finalIs_completed.equalsIgnoreCase("1")) {
                                try {
                                    /*CleverTap for event*/
                                    String OS = "Android";
                                    String model = Build.MANUFACTURER;
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("TimeStamp", new Date());
                                    map.put("Device", model);
                                    map.put("OS", OS);
                                    map.put("ModuleName", "UniDirect");
                                    BaseActivityNew.cleverTapAPI.pushEvent("Profile form updated", map);
                                } catch (Exception e) {
                                }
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
     * Fills countrylist with the name of each returned entry in order. For a reply with three
     * entries the array has length three. The progress dialog is hidden before the status is
     * checked, so every reply path closes it.
     */
    void loadCountryTypeList(){
        try {
            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            Call<UserTypeData> call = service.getCountryList(session.getTokenId());
            call.enqueue(new Callback<UserTypeData>() {
                @Override
                public void onResponse(Call<UserTypeData> call, Response<UserTypeData> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session,errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            countrylist = new String[response.body().getData().size()];
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                countrylist[i] = response.body().getData().get(i).getName();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    }
                }
                @Override
                public void onFailure(Call<UserTypeData> call, Throwable t) {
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
     * The id is appended to a relative path and passed to the client, so the request target
     * depends on it. On 200, statelist is rebuilt with one name per entry. This method neither
     * shows nor hides the progress dialog.
     */
    void loadStateCityList(String id) {
        try {
            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            Call<StateCityData> call = service.getStateCityList("mobapi/Profile/statecountryList/"+ id, session.getTokenId());
            call.enqueue(new Callback<StateCityData>() {
                @Override
                public void onResponse(Call<StateCityData> call, Response<StateCityData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session,errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            try {
                                statelist = new String[response.body().getStatelist().size()];
                                for (int i = 0; i < response.body().getStatelist().size(); i++) {
                                    statelist[i] = response.body().getStatelist().get(i).getName();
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
                public void onFailure(Call<StateCityData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog, then fetches cities for the id. On 401 it calls the login-token
     * helper instead of the error-based one used elsewhere. Every non-200 reply and every failure
     * hides the dialog.
     */
    void loadCityList(String id) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            Call<List<Citylist>> call = service.getCityList("mobapi/Profile/cityList/" + id, session.getTokenId());
            call.enqueue(new Callback<List<Citylist>>() {
                @Override
                public void onResponse(Call<List<Citylist>> call, Response<List<Citylist>> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorUtils.parseError(response);
                        Constant.getTokenlogin(session);
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            try {
                                citylist.clear();
                                for (Citylist u : response.body()) {
                                    citylist.add(u.getName());
                                }
                                // The adapter wraps an array copy of citylist, so later changes to
                                // the list need a new adapter to appear.
                                cityadapter = new ArrayAdapter<String>(getActivity(), R.layout.child_search_listitem, R.id.item, citylist.toArray(new String[citylist.size()]));
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        Constant.hideProgressBar(mProgressDialog);
                    }
                }

                @Override
                public void onFailure(Call<List<Citylist>> call, Throwable t) {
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
     * Runs the lookup for the mailing-city dialog on each qualifying keystroke. Several requests
     * can be in flight at once, and each reply overwrites results and name, so the last reply to
     * arrive decides the list shown.
     */
    private void loadCityStateCountryList(String textC) {
        try {
            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            Call<CityStateCountry> call = service.CityStateCountry(session.getTokenId(), textC);
            call.enqueue(new Callback<CityStateCountry>() {
                @Override
                public void onResponse(Call<CityStateCountry> call, Response<CityStateCountry> response) {
                    int statusCode = response.code();
                    try {
                        // name is cleared before the body is checked, so a null body or a false
                        // status leaves no suggestions. The adapter is notified after the clear and
                        // again when entries were added.
                        name.clear();
                        adapter.notifyDataSetChanged();
                        CityStateCountry results = response.body();
                        if (results != null) {
                            if (results.getStatus()) {
                                // results is replaced wholesale, so item clicks match against
                                // exactly the locations just added to name.
                                PersonalDetailsFragment.this.results = results.data;

                                for (int i = 0; i < PersonalDetailsFragment.this.results.size(); i++) {
                                    name.add(PersonalDetailsFragment.this.results.get(i).location);
                                }
                                if (name.size() > 0)
                                    adapter.notifyDataSetChanged();
                            }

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
     * This is the permanent-city twin of loadCityStateCountryList. It clears name1 only after a
     * true status, so a failed or null reply keeps the previous suggestions on screen.
     */
    private void loadCityStateCountryList1(String textC) {
        try {
            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            Call<CityStateCountry> call = service.CityStateCountry(session.getTokenId(), textC);
            call.enqueue(new Callback<CityStateCountry>() {
                @Override
                public void onResponse(Call<CityStateCountry> call, Response<CityStateCountry> response) {
                    int statusCode = response.code();
                    try {
                        CityStateCountry results = response.body();
                        if (results != null) {
                            if (results.getStatus()) {
                                // results1 and name1 are refilled together, so name1's positions
                                // match results1. setAutocomplete1 then refreshes the adapter
                                // bound to name1.
                                results1 = results.data;
                                name1.clear();
                                for (int i = 0; i < results1.size(); i++) {
                                    name1.add(results1.get(i).location);
                                }
                                if(name1!=null)
                                    setAutocomplete1(name1);
                            }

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
     * Only defers to the base class and adds no behaviour.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Sends a code check for either the student or the counsellor. On 200 the server's message is
     * shown as an alert, and other status codes only close the progress dialog.
     */
    public void checkValidCode(String refCode,String type){
        String userId = null,counsellor="0";
        try {
            userId = session.getStudentId();
            // User group "6" keeps the student id and counsellor "0". Any other group sends the
            // counsellor id with counsellor "1". If the session read throws, the student id, or
            // null, is used and counsellor stays "0".
            if(!session.getUserGroup().equalsIgnoreCase("6") ){
                    counsellor="1";
                    userId=session.getCounsellorId();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            mProgressDialog= Constant.showProgressBar("Please Wait..",getActivity(),mProgressDialog);
            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatus> call = service.checkValidCode(session.getTokenId(),"1", refCode,userId,counsellor,type);
            call.enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        Constant.showAlert(response.body().getMessage(),getActivity());
                    }
                }
                @Override
                public void onFailure(Call<MSGStatus> call, Throwable t) {
                    Constant.log("API Error",t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }

    }

    /**
     * Raises two static flags on ProfileActivity. They are shared across the whole app process,
     * not kept per fragment.
     */
    public void enableSubmit(){
        ProfileActivity.isEducationChanged =true;
        ProfileActivity.isChangedProfile=true;
    }
    /**
     * Fetches the saved profile and keeps its data in responseList on a "true" status. It runs
     * asynchronously, and the form fields are filled from the static response instead.
     */
    void getPersonalInfo() {
        try {
            String counsellor="1";
            // Group "6" sends counsellor "0" and every other group sends "1", the same rule as
            // checkValidCode.
            if(session.getUserGroup().equalsIgnoreCase("6") )
                counsellor="0";

            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            Call<ProfileData> call = service.getProfileData(session.getTokenId(), Constant.getUserIds(),session.getUserGroup(),counsellor);
            call.enqueue(new Callback<ProfileData>() {
                @Override
                public void onResponse(Call<ProfileData> call, Response<ProfileData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session,errorResponse.getError());
                    }
                    if (statusCode == 200) {

                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.log(TAG,new Gson().toJson(response.body()));
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                responseList = response.body().getData();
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
                public void onFailure(Call<ProfileData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The argument is not read. The adapter already wraps the list that the caller changed in
     * place, so a notify is all that is needed.
     */
    public void setAutocomplete(ArrayList<String> name) {
        adapter.notifyDataSetChanged();
    }
    public void setAutocomplete1(ArrayList<String> name) {
        adapter1.notifyDataSetChanged();
    }
    /**
     * A spinner adapter that treats marker substrings in each item as layout hints. It uses one
     * row layout for both the closed spinner and the drop-down.
     */
    class MyAdapter extends ArrayAdapter<String> {
        ArrayList<String> items;
        private boolean isFromView = false;
        private MyAdapter myAdapter;
        private Context mContext;

        public MyAdapter(Context context, int resource, ArrayList<String> objects) {
            super(context, resource, objects);
            this.mContext = context;
            this.items = objects;
            myAdapter = this;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        /**
         * Uses the ViewHolder pattern. A new row is inflated only when convertView is null, and a
         * recycled row fetches its holder from the tag.
         */
        public View getCustomView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                LayoutInflater mInflater = LayoutInflater.from(mContext);
                convertView = mInflater.inflate(R.layout.dialog_spinner_parentchildchoicelayout, null);
                holder = new ViewHolder();
                holder.mCheckBox = (CheckedTextView) convertView
                        .findViewById(R.id.text1);
                // The checkbox's original padding is captured once at inflation. Each bind
                // restores it, so a recycled row that was indented for a "child" item does not
                // keep that indent for an ordinary item.
                holder.defaultPadding = new int[]{holder.mCheckBox.getPaddingLeft(), holder.mCheckBox.getPaddingTop(), holder.mCheckBox.getPaddingRight(), holder.mCheckBox.getPaddingBottom()};
                holder.txt_header = (TextView) convertView
                        .findViewById(R.id.txt_header);
                convertView.setTag(holder);
            } else {
                // view already defined, retrieve view holder
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mCheckBox.setText(items.get(position));
            holder.txt_header.setVisibility(View.GONE);
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.mCheckBox.setPadding(holder.defaultPadding[0], holder.defaultPadding[1], holder.defaultPadding[2], holder.defaultPadding[3]);
            // "parent" items become headers with the marker removed and the checkbox hidden, so
            // "parentScience" shows "Science". "child" items keep the checkbox and are indented by
            // 16, 10, 8 and 10 dp. The two tests are independent, so an item containing both
            // markers gets both changes.
            if (items.get(position).contains("parent")){
                holder.txt_header.setText(items.get(position).replace("parent", ""));
                holder.txt_header.setVisibility(View.VISIBLE);
                holder.mCheckBox.setVisibility(View.GONE);
            }if (items.get(position).contains("child")){
                holder.mCheckBox.setPadding(Constant.dpAsPixels(mContext,16),Constant.dpAsPixels(mContext,10),Constant.dpAsPixels(mContext,8),Constant.dpAsPixels(mContext,10));
                holder.mCheckBox.setText(items.get(position).replace("child", ""));
            }

            return convertView;
        }

        private class ViewHolder {
            private CheckedTextView mCheckBox;
            private TextView txt_header;
            private int[] defaultPadding;

        }
    }

}
