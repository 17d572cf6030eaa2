/*
 * Shows and edits an applicant's personal details: title, names, two phone numbers, email, birth
 * date, gender, marital status, and a postal and a permanent address. On start it fills some
 * fields from the session and runs two requests at the same time. getPersonalInfoAll fills the
 * views through setProfileData, and getPersonalInfo stores a profile record in responseList. The
 * two city fields open search dialogs backed by a place lookup. Next and Save Draft both post the
 * form through sendPersonalInfoUniDirect, and each successful save then calls
 * sendPersonalInfoProfile.
 */
package com.galnevo.converge.activity.Uniconnect;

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

import androidx.appcompat.widget.Toolbar;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.ProfileActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.ProfileData;
import com.galnevo.converge.dataset.ProfileDataDetail;
import com.galnevo.converge.dataset.unidirect.ApplicationDetails;
import com.galnevo.converge.dataset.unidirect.CityStateCountry;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.PastDatePickerFragment;
import com.galnevo.converge.util.RelativeRadioGroup;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View fields, lookup lists and picker codes are shared by the listeners and network callbacks
 * below. Retrofit's enqueue on Android delivers callbacks on the main thread, so those callbacks
 * write to views directly.
 */
public class PersonalDetailsActivity extends BaseActivityNew {
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Static, so every instance of this activity shares it. It is assigned only from the
     * application-details response and read only by setProfileData.
     */
    private static ApplicationDetails.PersonalDetailsForm personalDetailsForm;
    CheckBox chkbox;
    EditText et_email;
    EditText et_dob;
    EditText et_mobnum;

    ArrayAdapter<String> adapter1;
    EditText et_addl1;
    EditText et_post_address2;
    EditText et_addl2;
    EditText et_country;
    EditText et_state;
    /**
     * Although this is an AutoCompleteTextView, choosing a postal city goes through the search
     * dialog opened by its click listener. The state and country fields are then filled from the
     * chosen row.
     */
    AutoCompleteTextView et_city;
    EditText et_pin;
    EditText et_Almobnum, et_fname, et_lname, et_gname;
    private Spinner sp_gender;
    /**
     * Lookup rows behind the postal-city dialog. After a search, name.get(i) is
     * results.get(i).location, and the item-click handler matches the clicked string back to a
     * row.
     */
    ArrayList<CityStateCountry.Data> results;
    public ArrayAdapter<String> stateadapter;
    public ArrayAdapter<String> countryadapter;
    public ArrayAdapter<String> cityadapter;
    ArrayAdapter<String> adapter;
    ArrayList<String> name;
    ArrayList<String> name1;
    /**
     * Spinner adapter type defined at the end of this class, whose items use "parent" and "child"
     * markers.
     */
    MyAdapter persueAdapter;
    private List<String> citylist = new ArrayList<>();
    String[] countrylist;
    String[] statelist;
    String[] applicationyearArray;
    String[] fieldofStudyArray;
    EditText et_permanent_address2;
    EditText et_country1;
    EditText et_state1;
    AutoCompleteTextView et_city1;
    EditText et_permanent_pincode;
    private Spinner sp_material;
    ArrayList<String> persuingGraduated = new ArrayList<>();
    /**
     * Lookup rows behind the permanent-city dialog. These pair with name1 the same way results
     * pairs with name.
     */
    ArrayList<CityStateCountry.Data> results1;
    ArrayAdapter fieldofstudy;
    Button btn_next, btn_savedarft;
    TextView txt_addl1, txt_pin, txt_country, txt_state, txt_city, txt_dob, txt_Address, txt_country1, txt_city1, txt_state1,
            txt_zip, txt_tag, errorInterested, txt_gender, txt_marital, txt_fname, txt_mobnum, txt_email, txt_pre_title;
    TextView txt_lname, txt_givenname, txt_altermobnum, toolbar_title;
    /**
     * Profile record stored by getPersonalInfo. sendPersonalInfoProfile takes its fallback values
     * and most of its arguments from here.
     */
    ProfileDataDetail responseList;
    Spinner sp_persue, sp_fieldofstudy;
    ImageView img_back;
    Dialog mProgressDialog;
    CountryCodePicker cpp, cppAlter;
    /**
     * Codes captured from the two country pickers just before each save. sendPersonalInfoUniDirect
     * reads phone_code, Country_code and alter_country_code from these fields rather than from its
     * parameters. sendPersonalInfoProfile reads Country_code.
     */
    String phone_code = "0", Country_code = "0", alet_phone_code = "0", alter_country_code = "";
    /**
     * setProfileData selects buttons by child position in these groups. Saving reads the label
     * text of whichever button is checked.
     */
    RelativeRadioGroup rb_Marital, rb_Gender, rb_pre_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindView, because every findViewById there looks inside
        // it.
        setContentView(R.layout.activity_personal_details3);

        bindView();

    }

    private void bindView() {

        // Each txt_ field is an error label for one input. The two save methods hide all of them
        // first, and saveprofile shows each label whose check fails.
        txt_pre_title = findViewById(R.id.txt_pre_title);
        txt_fname = findViewById(R.id.txt_fname);
        txt_lname = findViewById(R.id.txt_lname);
        txt_givenname = findViewById(R.id.txt_givenname);
        txt_mobnum = findViewById(R.id.txt_mobnum);
        txt_email = findViewById(R.id.txt_email);
        txt_dob = findViewById(R.id.txt_dob);
        txt_gender = findViewById(R.id.txt_gender);
        txt_marital = findViewById(R.id.txt_marital);
        txt_addl1 = findViewById(R.id.txt_addl1);
        txt_pin = findViewById(R.id.txt_pin);
        txt_country = findViewById(R.id.txt_country);
        txt_state = findViewById(R.id.txt_state);
        txt_altermobnum = findViewById(R.id.txt_altermobnum);
        txt_city = findViewById(R.id.txt_city);
        txt_Address = findViewById(R.id.txt_Address);
        txt_country1 = findViewById(R.id.txt_country1);
        txt_city1 = findViewById(R.id.txt_city1);
        txt_state1 = findViewById(R.id.txt_state1);
        txt_zip = findViewById(R.id.txt_zip);


        et_fname = findViewById(R.id.et_fname);
        et_gname = findViewById(R.id.et_gname);
        et_lname = findViewById(R.id.et_lname);
        et_mobnum = findViewById(R.id.et_mobnum);
        et_Almobnum = findViewById(R.id.et_Almobnum);
        et_email = findViewById(R.id.et_email);
        et_dob = findViewById(R.id.et_dob);
        rb_Gender = findViewById(R.id.rb_Gender);
        rb_Marital = findViewById(R.id.rb_Marital);
        rb_pre_title = findViewById(R.id.rb_pre_title);
        et_addl1 = findViewById(R.id.et_addl1);
        et_post_address2 = findViewById(R.id.et_post_address2);
        et_addl2 = findViewById(R.id.et_addl2);
        et_permanent_address2 = findViewById(R.id.et_permanent_address2);
        et_pin = findViewById(R.id.et_pin);
        et_country = findViewById(R.id.et_country);
        et_state = findViewById(R.id.et_state);
        et_city = findViewById(R.id.et_city);
        et_country1 = findViewById(R.id.et_country1);
        et_permanent_pincode = findViewById(R.id.et_permanent_pincode);
        et_state1 = findViewById(R.id.et_state1);
        et_city1 = findViewById(R.id.et_city1);
        sp_gender = findViewById(R.id.sp_gender);
        sp_material = findViewById(R.id.sp_material);
        sp_persue = findViewById(R.id.sp_persue);
        sp_fieldofstudy = findViewById(R.id.sp_fieldofstudy);
        errorInterested = findViewById(R.id.errorInterested);
        chkbox = findViewById(R.id.chkbox);

        cpp = findViewById(R.id.cpp);
        cppAlter = findViewById(R.id.cppAlter);
        Toolbar toolbarlayout = findViewById(R.id.seminartoolbar);
        toolbar_title = toolbarlayout.findViewById(R.id.toolbar_title);
        img_back = toolbarlayout.findViewById(R.id.img_back);
        // Swaps the toolbar's back arrow for a close icon. Tapping it still goes through
        // onBackPressed.
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_icon));

        toolbar_title.setText("Personal Details");
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both calls only enqueue requests. The session values written just below appear first,
        // and setProfileData overwrites them when the application-details response arrives.
        getPersonalInfo();
        getPersonalInfoAll();
        et_mobnum.setText(session.getMobile());
        et_email.setText(session.getEmailId());
        et_fname.setText(session.getKEY_first_name());
        et_lname.setText(session.getKEY_last_name());

        // Must run before the et_dob listener set at the end of this method. A view keeps a single
        // click listener, so the later one, which also opens the date picker, is the one that
        // stays on et_dob.
        clickfuncation();

        // Builds a new full-screen search dialog on every click. name1 and adapter1 are replaced
        // each time, so later search responses fill the list of the dialog that is open now.
        et_city1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(PersonalDetailsActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


                dialog.setCancelable(true);

                dialog.setContentView(
                        R.layout.layout_search_listitem5);

                final ListView listView = dialog.findViewById(R.id.list_view);
                final EditText searchView = dialog.findViewById(R.id.searchView);

                ImageView iv_close = dialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ImageView iv_back = dialog.findViewById(R.id.iv_back);
                iv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // A new backing list for this dialog. loadCityStateCountryList1 later clears and
                // refills this same object, so adapter1 shows the refilled contents.
                name1 = new ArrayList<>();

                adapter1 = new ArrayAdapter<String>(PersonalDetailsActivity.this, R.layout.city_search_listitem, R.id.item, name1);
                listView.setAdapter(adapter1);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        // Looks up the clicked string among results1 by case-insensitive match on
                        // location. It copies that row's city, state and country into the
                        // permanent fields. The loop does not stop at a match, so when several
                        // rows share a location, the last one wins.
                        String string = (String) adapterView.getItemAtPosition(i);
                        for (int q = 0; q < results1.size(); q++) {
                            if (string.equalsIgnoreCase(results1.get(q).location)) {
                                et_city1.setText(results1.get(q).city);
                                et_state1.setText(results1.get(q).state);
                                et_country1.setText(results1.get(q).country);

                            }
                        }
                        // Dismisses whether or not a row matched, so the fields keep their old
                        // values when nothing matched.
                        dialog.dismiss();
                    }
                });
                searchView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        // The third count is the number of characters this edit inserted, as
                        // TextWatcher defines it. Once the whole current search text is longer
                        // than three characters, it is sent as the query.
                        if (charSequence.length() > 3) {

                            loadCityStateCountryList1(String.valueOf(charSequence));
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                // When a permanent city is already chosen, the dialog opens with one row showing
                // the current choice. For example, Pune, Maharashtra and India appear as "Pune,
                // Maharashtra, India". The Data added at index 0 gets only city, state and country
                // here; its location is not assigned.
                if (!et_city1.getText().toString().trim().equalsIgnoreCase("")) {
                    results1 = new ArrayList<>();
                    name1.add(et_city1.getText().toString().trim() + ", " + et_state1.getText().toString().trim() + ", " + et_country1.getText().toString().trim());
                    CityStateCountry.Data data = new CityStateCountry.Data();

                    data.city = et_city1.getText().toString().trim();
                    data.state = et_state1.getText().toString().trim();
                    data.country = et_country1.getText().toString().trim();
                    results1.add(0, data);
                    adapter1.notifyDataSetChanged();


                }
                // Shown only after the list, adapter, listeners and seed row are in place.
                dialog.show();

            }
        });

        // Postal-city counterpart of the dialog above. It uses name, adapter and results, and
        // writes to et_city, et_state and et_country.
        et_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(PersonalDetailsActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


                dialog.setCancelable(true);

                dialog.setContentView(
                        R.layout.layout_search_listitem5);

                final ListView listView = dialog.findViewById(R.id.list_view);
                final EditText searchView = dialog.findViewById(R.id.searchView);

                ImageView iv_close = dialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ImageView iv_back = dialog.findViewById(R.id.iv_back);
                iv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                // A fresh backing list for this dialog, shared with loadCityStateCountryList,
                // which clears and refills it in place.
                name = new ArrayList<>();

                adapter = new ArrayAdapter<String>(PersonalDetailsActivity.this, R.layout.city_search_listitem, R.id.item, name);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        String string = (String) adapterView.getItemAtPosition(i);
                        for (int q = 0; q < results.size(); q++) {
                            // Same case-insensitive location match as in the permanent dialog.
                            // When several rows match, the last one wins.
                            if (string.equalsIgnoreCase(results.get(q).location)) {
                                et_city.setText(results.get(q).city);
                                et_state.setText(results.get(q).state);
                                et_country.setText(results.get(q).country);

                            }
                        }
                        dialog.dismiss();
                    }
                });
                searchView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        // Same threshold as the permanent-city search. Four or more characters
                        // send a lookup, and every later keystroke sends another.
                        if (charSequence.length() > 3) {

                            loadCityStateCountryList(String.valueOf(charSequence));
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                // Seeds the list with the current postal choice as "city, state, country", with a
                // matching Data at index 0 in results.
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

            }
        });


        btn_next = findViewById(R.id.btn_next);
        btn_savedarft = findViewById(R.id.btn_savedarft);
        // The copy box is unchecked after a save. Its listener ignores false, so the copied values
        // stay, and the next check copies the postal address again.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveprofile();
                chkbox.setChecked(false);
            }
        });

        btn_savedarft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save_savedarft();
                chkbox.setChecked(false);
            }
        });

        // Replaces the et_dob listener set in clickfuncation. It marks the profile changed and
        // opens the picker.
        et_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableSubmit();
                showDatePicker();
            }
        });

    }


    /**
     * Wires the same-as-postal checkbox and marks the profile changed when certain fields are
     * tapped.
     */
    private void clickfuncation() {
        chkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Copies only when the box becomes checked, as a one-time snapshot. Later postal
                // edits are not mirrored, and unchecking leaves the copies in place. The pairs are
                // et_pin to et_permanent_pincode, et_addl1 to et_addl2, et_post_address2 to
                // et_permanent_address2, and the city, state and country fields to their
                // counterparts ending in 1.
                if (b == true) {
                    et_permanent_pincode.setText(et_pin.getText().toString());
                    et_city1.setText(et_city.getText().toString());
                    et_country1.setText(et_country.getText().toString());
                    et_state1.setText(et_state.getText().toString());
                    et_addl2.setText(et_addl1.getText().toString());
                    et_permanent_address2.setText(et_post_address2.getText().toString());
                }

            }
        });

        // Each tap on these fields calls enableSubmit. Only the click listener is set, not a text
        // watcher.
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
     * Requests the application details with the session token, user id, user group and "0". A 200
     * reply whose boolean status is true puts its personal-details part in personalDetailsForm,
     * and setProfileData then fills the views.
     */
    void getPersonalInfoAll() {
        Call<ApplicationDetails> call1 = null;
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            call1 = apiService.getapplicationDetails(session.getTokenId(), Constant.getUserIds(), session.getUserGroup(), "0");

            call1.enqueue(new Callback<ApplicationDetails>() {
                @Override
                public void onResponse(Call<ApplicationDetails> call, Response<ApplicationDetails> response) {
                    int statusCode = response.code();

                    // A 401 passes the parsed error body, with the session, to Constant.getToken.
                    // The 200 test below is separate, so a 401 still reaches the else branch that
                    // hides the progress dialog.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }

                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Gson gson = new Gson();
                            // The body is turned back into JSON only so it can be logged.
                            String json = gson.toJson(response.body());

                            Constant.log("TAG", json);
                            // Unlike the profile response in getPersonalInfo, this status is a
                            // boolean, so it is tested directly.
                            if (response.body().getStatus()) {

                                personalDetailsForm = response.body().getData().personalDetailsForm;
                                setProfileData();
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
                public void onFailure(Call<ApplicationDetails> call, Throwable t) {
                    Constant.log("API Error", t.getMessage());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes personalDetailsForm into the views, then attaches the name watchers. Most field
     * groups sit in their own try, so a null or bad value in one group does not stop the others.
     * The address block at the end has no guard of its own.
     */
    private void setProfileData() {
        if (personalDetailsForm != null) {
            try {

                // Maps the stored title onto child positions, compared without case: "Mr" selects
                // 0, "Mrs" selects 1, and any other non-null value selects 2. A null title throws
                // on this line, the catch logs it, and no title is checked.
                if (personalDetailsForm.pre_title.equalsIgnoreCase("Mr")) {
                    RadioButton radioButton = (RadioButton) rb_pre_title.getChildAt(0);
                    radioButton.setChecked(true);
                } else if (personalDetailsForm.pre_title.equalsIgnoreCase("Mrs")) {
                    RadioButton radioButton = (RadioButton) rb_pre_title.getChildAt(1);
                    radioButton.setChecked(true);
                } else {
                    RadioButton radioButton1 = (RadioButton) rb_pre_title.getChildAt(2);
                    radioButton1.setChecked(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                // "Male" selects child 0, "Female" child 1 and "Prefer not to say" child 2,
                // compared without case. Any other value leaves the gender group unchecked.
                if (personalDetailsForm.getGender().equalsIgnoreCase("Male")) {
                    RadioButton radioButton = (RadioButton) rb_Gender.getChildAt(0);
                    radioButton.setChecked(true);
                } else if (personalDetailsForm.getGender().equalsIgnoreCase("Female")) {
                    RadioButton radioButton = (RadioButton) rb_Gender.getChildAt(1);
                    radioButton.setChecked(true);
                } else if (personalDetailsForm.getGender().equalsIgnoreCase("Prefer not to say")) {
                    RadioButton radioButton = (RadioButton) rb_Gender.getChildAt(2);
                    radioButton.setChecked(true);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                // Only "unmarried" (child 0) and "married" (child 1) are recognised, compared
                // without case. Other values leave the group as it was.
                if (personalDetailsForm.getMaritalStatus().equalsIgnoreCase("unmarried")) {
                    RadioButton radioButton = (RadioButton) rb_Marital.getChildAt(0);
                    radioButton.setChecked(true);
                } else if (personalDetailsForm.getMaritalStatus().equalsIgnoreCase("married")) {
                    RadioButton radioButton = (RadioButton) rb_Marital.getChildAt(1);
                    radioButton.setChecked(true);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


            try {

                // An empty stored given name falls back to session.getName(). The name watchers
                // are attached only at the end of this method, so the et_fname and et_lname
                // updates below do not overwrite it.
                et_gname.setText(personalDetailsForm.given_name);
                if (TextUtils.isEmpty(et_gname.getText().toString().trim())) {
                    et_gname.setText(session.getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                et_fname.setText(personalDetailsForm.getFirstName());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                et_lname.setText(personalDetailsForm.getLastName());
                et_email.setText(personalDetailsForm.getEmail());
                et_dob.setText(personalDetailsForm.getDob());
                et_mobnum.setText(personalDetailsForm.getMobileNo());
                et_Almobnum.setText(personalDetailsForm.alter_mobile_no);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The stored phone code is parsed as a number, so "91" becomes 91. A null or
                // non-numeric code throws NumberFormatException, which is caught, and the primary
                // picker keeps its current country.
                cpp.setCountryForPhoneCode(Integer.parseInt(personalDetailsForm.getPhoneCode()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The alternate picker is restored by its country name code rather than by its
                // numeric phone code.
                cppAlter.setCountryForNameCode(personalDetailsForm.alter_country_code);
            } catch (Exception e) {
                e.printStackTrace();
            }
            et_addl1.setText(personalDetailsForm.getPostAddress());
            et_addl2.setText(personalDetailsForm.getPermanentAddress());
            et_permanent_address2.setText(personalDetailsForm.permanent_address2);
            et_pin.setText(personalDetailsForm.getPostPincode());
            et_country.setText(personalDetailsForm.post_country);
            et_state.setText(personalDetailsForm.post_state);
            et_city.setText(personalDetailsForm.post_city);
            et_pin.setText(personalDetailsForm.getPostPincode());
            et_country1.setText(personalDetailsForm.permanent_country);
            et_state1.setText(personalDetailsForm.permanent_state);
            et_city1.setText(personalDetailsForm.permanent_city);
            et_permanent_pincode.setText(personalDetailsForm.permanent_pincode);

        }
        // Attached whether or not a form arrived. From here on, any edit to the first or last name
        // rewrites the given name as "first last". For example, typing "Ann" with last name "Lee"
        // sets et_gname to "Ann Lee" and replaces any given name typed before.
        et_fname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                et_gname.setText(editable + " " + et_lname.getText().toString());

            }
        });
        et_lname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The mirror of the watcher above for last-name edits. The first name is read from
                // et_fname at the moment of the edit.
                et_gname.setText(et_fname.getText().toString() + " " + editable);

            }
        });

    }

    /**
     * Final-submit check. It hides every error label, then runs every check without stopping,
     * showing each failing label and setting flag to 1. It sends with is_completed "1" only when
     * flag is still 0, so all problems show at once and nothing is sent while any remain.
     */
    void saveprofile() {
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

        String preTitle;
        String fname = et_fname.getText().toString().trim();
        String gname = et_gname.getText().toString().trim();
        String lname = et_lname.getText().toString().trim();
        String mnum = et_mobnum.getText().toString().trim();
        String Almobmum = et_Almobnum.getText().toString().trim();
        String email = et_email.getText().toString().trim();
        String dob = et_dob.getText().toString().trim();
        String gender;
        String material;
        String addl1 = et_addl1.getText().toString().trim();
        String addl3 = et_post_address2.getText().toString().trim();
        String addl2 = et_addl2.getText().toString().trim();
        String addl4 = et_permanent_address2.getText().toString().trim();
        String pin = et_pin.getText().toString().trim();
        String oipinCode = et_permanent_pincode.getText().toString().trim();
        String country = et_country.getText().toString().trim();
        String country1 = et_country1.getText().toString().trim();
        String state = et_state.getText().toString().trim();
        String state1 = et_state1.getText().toString().trim();
        String city = et_city.getText().toString().trim();
        String city1 = et_city1.getText().toString().trim();


        // 0 means every check has passed so far. Any failing check sets it to 1, and nothing sets
        // it back.
        int flag = 0;

        // Permanent-address checks come first, but the order only affects which labels show, not
        // the outcome.
        if (TextUtils.isEmpty(addl2)) {
            txt_Address.setVisibility(View.VISIBLE);
            flag = 1;
        }
        if (TextUtils.isEmpty(country1)) {
            txt_country1.setVisibility(View.VISIBLE);
            flag = 1;
        }
        if (TextUtils.isEmpty(city1)) {
            txt_city1.setVisibility(View.VISIBLE);
            flag = 1;
        }
        if (TextUtils.isEmpty(state1)) {
            txt_state1.setVisibility(View.VISIBLE);
            flag = 1;
        }
        if (TextUtils.isEmpty(oipinCode)) {
            txt_zip.setVisibility(View.VISIBLE);
            flag = 1;
        }
        // getCheckedRadioButtonId returns -1 when no button in the group is checked. Otherwise the
        // checked button's label text is the value sent for that field.
        int checkedId = rb_pre_title.getCheckedRadioButtonId();
        if (checkedId == -1) {
            txt_pre_title.setVisibility(View.VISIBLE);
            flag = 1;
            preTitle = "";
            //Nothing selected
        } else {
            RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId);
            preTitle = checkedRadioButton.getText().toString();
        }

        int checkedId1 = rb_Gender.getCheckedRadioButtonId();
        if (checkedId1 == -1) {
            txt_gender.setVisibility(View.VISIBLE);
            flag = 1;
            gender = "";
            //Nothing selected
        } else {
            RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId1);
            gender = checkedRadioButton.getText().toString();
        }

        int checkedId2 = rb_Marital.getCheckedRadioButtonId();
        if (checkedId2 == -1) {
            txt_marital.setVisibility(View.VISIBLE);
            flag = 1;
            material = "";
            //Nothing selected
        } else {
            RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId2);
            material = checkedRadioButton.getText().toString();
        }

        if (TextUtils.isEmpty(fname)) {
            txt_fname.setVisibility(View.VISIBLE);
            flag = 1;
        }
        if (TextUtils.isEmpty(lname)) {
            txt_lname.setVisibility(View.VISIBLE);
            flag = 1;
        }
        if (TextUtils.isEmpty(gname)) {
            txt_givenname.setVisibility(View.VISIBLE);
            flag = 1;
        }
        // For the primary mobile, an empty field gets the empty-number message. When the picker is
        // on country code "91", the number must pass Constant.isIndianNumberValid; for any other
        // country it must pass Constant.isMobileValid. Each case puts its own message text on
        // txt_mobnum before showing it.
        if (TextUtils.isEmpty(mnum)) {

            txt_mobnum.setText(getString(R.string.error_empty_mnum));
            txt_mobnum.setVisibility(View.VISIBLE);
            flag = 1;
        } else if (cpp.getSelectedCountryCode().equalsIgnoreCase("91")) {
            if (!Constant.isIndianNumberValid(mnum)) {

                txt_mobnum.setText(getString(R.string.error_mobile_invalid_india));

                txt_mobnum.setVisibility(View.VISIBLE);
                flag = 1;
            }
        } else if (!Constant.isMobileValid(mnum)) {
            txt_mobnum.setText(getString(R.string.error_invalid_mno));


            txt_mobnum.setVisibility(View.VISIBLE);
            flag = 1;
        }
        // phone_code and alet_phone_code hold numeric dialling codes such as "91". Country_code
        // and alter_country_code hold the pickers' country name codes.
        phone_code = cpp.getSelectedCountryCode();
        Country_code = cpp.getSelectedCountryNameCode();
        alet_phone_code = cppAlter.getSelectedCountryCode();
        alter_country_code = cppAlter.getSelectedCountryNameCode();
        // The alternate number is required as well, with the same country-dependent rules. Its
        // label is shown without changing its text.
        if (TextUtils.isEmpty(Almobmum)) {

            txt_altermobnum.setVisibility(View.VISIBLE);
            flag = 1;
        } else if (cppAlter.getSelectedCountryCode().equalsIgnoreCase("91")) {
            if (!Constant.isIndianNumberValid(Almobmum)) {

                txt_altermobnum.setVisibility(View.VISIBLE);
                flag = 1;
            }
        } else if (!Constant.isMobileValid(Almobmum)) {

            txt_altermobnum.setVisibility(View.VISIBLE);
            flag = 1;
        }

        if (TextUtils.isEmpty(dob)) {
            txt_dob.setVisibility(View.VISIBLE);
            flag = 1;
        }


        if (TextUtils.isEmpty(email)) {
            txt_email.setVisibility(View.VISIBLE);
            flag = 1;
        }


        if (TextUtils.isEmpty(gender)) {
            txt_gender.setVisibility(View.VISIBLE);
            flag = 1;
        }
        if (TextUtils.isEmpty(material)) {
            txt_marital.setVisibility(View.VISIBLE);
            flag = 1;
        }

        if (TextUtils.isEmpty(addl1)) {
            txt_addl1.setVisibility(View.VISIBLE);
            flag = 1;
        }
        if (TextUtils.isEmpty(pin)) {
            txt_pin.setVisibility(View.VISIBLE);
            flag = 1;
        }
        if (TextUtils.isEmpty(country)) {
            txt_country.setVisibility(View.VISIBLE);
            flag = 1;
        }
        if (TextUtils.isEmpty(state)) {
            txt_state.setVisibility(View.VISIBLE);
            flag = 1;
        }
        if (TextUtils.isEmpty(city)) {
            txt_city.setVisibility(View.VISIBLE);
            flag = 1;
        }
        if (TextUtils.isEmpty(city)) {
            txt_city.setVisibility(View.VISIBLE);
            flag = 1;
        }

        // Read again right before sending, because sendPersonalInfoUniDirect takes phone_code,
        // Country_code and alter_country_code from these fields.
        phone_code = cpp.getSelectedCountryCode();
        Country_code = cpp.getSelectedCountryNameCode();
        alet_phone_code = cppAlter.getSelectedCountryCode();
        alter_country_code = cppAlter.getSelectedCountryNameCode();

        if (flag == 0) {
            // Argument order matters. addl3, the postal second line, goes to postAdd2. addl2, the
            // permanent first line, goes to permanentAdd. addl4 goes to premanent_address2.
            // alet_phone_code travels as alen_code.
            sendPersonalInfoUniDirect(preTitle, fname, lname, gname, mnum, Almobmum, alet_phone_code,
                    email, dob, gender, material, addl1, addl3, addl2, pin, country, state, city, addl4, country1,
                    state1, city1, oipinCode, "1");
        }

    }

    /**
     * Draft save. It reads the same fields and runs the same checks as saveprofile, but it hides
     * every error label and never blocks. A failed check only sets complete_Flag to "0", and the
     * form is always sent. A draft that passes every check is sent as complete, with "1".
     */
    void save_savedarft() {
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

        String preTitle;
        String fname = et_fname.getText().toString().trim();
        String gname = et_gname.getText().toString().trim();
        String lname = et_lname.getText().toString().trim();
        String mnum = et_mobnum.getText().toString().trim();
        String Almobmum = et_Almobnum.getText().toString().trim();
        String email = et_email.getText().toString().trim();
        String dob = et_dob.getText().toString().trim();
        String gender;
        String material;
        String addl1 = et_addl1.getText().toString().trim();
        String addl3 = et_post_address2.getText().toString().trim();
        String addl2 = et_addl2.getText().toString().trim();
        String addl4 = et_permanent_address2.getText().toString().trim();
        String pin = et_pin.getText().toString().trim();
        String oipinCode = et_permanent_pincode.getText().toString().trim();
        String country = et_country.getText().toString().trim();
        String country1 = et_country1.getText().toString().trim();
        String state = et_state.getText().toString().trim();
        String state1 = et_state1.getText().toString().trim();
        String city = et_city.getText().toString().trim();
        String city1 = et_city1.getText().toString().trim();

        // Starts as complete. Any empty field, unchecked group or invalid number sets it to "0",
        // and nothing sets it back.
        String complete_Flag = "1";

        if (TextUtils.isEmpty(addl2)) {
            complete_Flag = "0";
        }
        if (TextUtils.isEmpty(country1)) {
            complete_Flag = "0";
        }
        if (TextUtils.isEmpty(city1)) {
            complete_Flag = "0";
        }
        if (TextUtils.isEmpty(state1)) {
            complete_Flag = "0";
        }
        if (TextUtils.isEmpty(oipinCode)) {
            complete_Flag = "0";
        }
        int checkedId = rb_pre_title.getCheckedRadioButtonId();
        if (checkedId == -1) {
            complete_Flag = "0";
            preTitle = "";
            //Nothing selected
        } else {
            RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId);
            preTitle = checkedRadioButton.getText().toString();
        }

        int checkedId1 = rb_Gender.getCheckedRadioButtonId();
        if (checkedId1 == -1) {
            complete_Flag = "0";
            gender = "";
            //Nothing selected
        } else {
            RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId1);
            gender = checkedRadioButton.getText().toString();
        }

        int checkedId2 = rb_Marital.getCheckedRadioButtonId();
        if (checkedId2 == -1) {
            complete_Flag = "0";
            material = "";
            //Nothing selected
        } else {
            RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId2);
            material = checkedRadioButton.getText().toString();
        }

        if (TextUtils.isEmpty(fname)) {
            complete_Flag = "0";
        }
        if (TextUtils.isEmpty(lname)) {
            complete_Flag = "0";
        }
        if (TextUtils.isEmpty(gname)) {
            complete_Flag = "0";
        }
        // Same country-dependent number rules as saveprofile: "91" uses
        // Constant.isIndianNumberValid, any other code uses Constant.isMobileValid.
        if (TextUtils.isEmpty(mnum)) {
            complete_Flag = "0";

        } else if (cpp.getSelectedCountryCode().equalsIgnoreCase("91")) {
            if (!Constant.isIndianNumberValid(mnum)) {
                complete_Flag = "0";
            }
        } else if (!Constant.isMobileValid(mnum)) {
            complete_Flag = "0";
        }
        if (TextUtils.isEmpty(Almobmum)) {
            complete_Flag = "0";
        } else if (cppAlter.getSelectedCountryCode().equalsIgnoreCase("91")) {
            if (!Constant.isIndianNumberValid(Almobmum)) {
                complete_Flag = "0";
            }
        } else if (!Constant.isMobileValid(Almobmum)) {
            complete_Flag = "0";
        }

        if (TextUtils.isEmpty(dob)) {
            complete_Flag = "0";
        }


        if (TextUtils.isEmpty(email)) {
            complete_Flag = "0";
        }


        if (TextUtils.isEmpty(gender)) {
            complete_Flag = "0";
        }
        if (TextUtils.isEmpty(material)) {
            complete_Flag = "0";
        }

        if (TextUtils.isEmpty(addl1)) {
            complete_Flag = "0";
        }
        if (TextUtils.isEmpty(pin)) {
            complete_Flag = "0";
        }
        if (TextUtils.isEmpty(country)) {
            complete_Flag = "0";
        }
        if (TextUtils.isEmpty(state)) {
            complete_Flag = "0";
        }
        if (TextUtils.isEmpty(city)) {
            complete_Flag = "0";
        }

        // Must be set before the send below, which reads these fields for the JSON body.
        phone_code = cpp.getSelectedCountryCode();
        Country_code = cpp.getSelectedCountryNameCode();
        alet_phone_code = cppAlter.getSelectedCountryCode();
        alter_country_code = cppAlter.getSelectedCountryNameCode();

        sendPersonalInfoUniDirect(preTitle, fname, lname, gname, mnum, Almobmum, alet_phone_code, email, dob, gender, material, addl1, addl3, addl2, pin, country, state, city, addl4, country1,
                state1, city1, oipinCode, complete_Flag);

    }


    /**
     * Sets two static flags on ProfileActivity to true. No method in this class sets them back to
     * false.
     */
    public void enableSubmit() {
        ProfileActivity.isEducationChanged = true;
        ProfileActivity.isChangedProfile = true;
    }

    /**
     * Loads the general profile record into responseList for later use by sendPersonalInfoProfile.
     * Nothing is shown from it on this screen.
     */
    void getPersonalInfo() {
        Call<ProfileData> call1 = null;


        try {

            // parentFlag is "0" for user group "6" and "1" for every other group.
            String parentFlag = "1";
            if (session.getUserGroup().equalsIgnoreCase("6")) {
                parentFlag = "0";
            }

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            call1 = apiService.getProfileData(session.getTokenId(), Constant.getUserIds(),
                    session.getUserGroup(), parentFlag);

            call1.enqueue(new Callback<ProfileData>() {
                @Override
                public void onResponse(Call<ProfileData> call, Response<ProfileData> response) {
                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }

                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);

                            Gson gson = new Gson();
                            String json = gson.toJson(response.body());

                            Constant.log("TAG", json);
                            // This response's status is a string compared with "true" regardless
                            // of case, unlike the boolean status of the application-details reply.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {

                                // Stays null until this succeeds. A save made before then fails
                                // inside sendPersonalInfoProfile, where the exception is caught.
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
     * Posts the personal-details form as a JSON string, together with the token and student id,
     * and shows a progress dialog until the reply arrives. On a true status it shows a toast and
     * calls finish() only for a complete submit. It then calls sendPersonalInfoProfile with the
     * same gender for drafts and complete submits alike.
     */
    void sendPersonalInfoUniDirect(String pretitle, String FirstName, String LastName, String GivenName, String
            MobileNo, String alen_MobileNo, String alen_code, String Email, String DOB, String Gender, String maritalStatus
            , String postAdd, String postAdd2, String permanentAdd, String postal_code, String country, String state, String
                                           city, String premanent_address2, String permanent_country, String permanent_state, String permanent_city,
                                   String permanent_pincode, String is_completed) {
        try {
            Call<MSGStatuData> call1 = null;
            // Any capitalisation of "Married" is sent as "married". Every other label, such as the
            // unmarried button's text, is sent as it appears on the button.
            if (maritalStatus.equalsIgnoreCase("Married")) {
                maritalStatus = "married";
            }
            JSONObject jsonObject = new JSONObject();
            try {

                // If a put throws, the catch below keeps the keys added so far, and the request is
                // still sent with that partial object.
                jsonObject.put("pre_title", pretitle);
                jsonObject.put("first_name", FirstName);
                jsonObject.put("last_name", LastName);
                jsonObject.put("given_name", GivenName);
                jsonObject.put("email", Email);
                jsonObject.put("mobile_no", MobileNo);
                // These three values come from the fields set by the caller just before this call,
                // not from parameters. alen_code, by contrast, is a parameter.
                jsonObject.put("phone_code", phone_code);
                jsonObject.put("country_code", Country_code);
                jsonObject.put("alet_phone_code", alen_code);
                jsonObject.put("alter_country_code", alter_country_code);
                jsonObject.put("alter_mobile_no", alen_MobileNo);
                jsonObject.put("gender", Gender);
                jsonObject.put("dob", DOB.toString().trim());
                jsonObject.put("marital_status", maritalStatus);
                jsonObject.put("post_address", postAdd);
                jsonObject.put("post_address2", postAdd2);
                jsonObject.put("post_pincode", postal_code);
                jsonObject.put("post_country", country);
                jsonObject.put("post_state", state);
                jsonObject.put("post_city", city);


                jsonObject.put("post_pincode", postal_code);
                jsonObject.put("permanent_address", permanentAdd);
                jsonObject.put("permanent_address2", premanent_address2);
                jsonObject.put("permanent_country", permanent_country);
                jsonObject.put("permanent_state", permanent_state);
                jsonObject.put("permanent_city", permanent_city);
                jsonObject.put("permanent_pincode", permanent_pincode);
                jsonObject.put("is_completed", is_completed);


            } catch (Exception e) {
                e.printStackTrace();
            }
            // The only assignment to mProgressDialog in this class. Every callback in the class
            // hides the dialog through this field.
            mProgressDialog = Constant.showProgressBar("Please Wait..", PersonalDetailsActivity.this,
                    mProgressDialog);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            call1 = apiService.personalInfo(session.getTokenId(),
                    session.getStudentId(), jsonObject.toString());

            call1.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    // Same handling as the other requests: the 401 hook runs, then the non-200
                    // branch hides the dialog without any message to the user.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }

                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                // Only a complete submit closes the screen, with the server's
                                // message. A draft keeps the screen open with a fixed "Saved
                                // Successfully" toast.
                                if (is_completed.equalsIgnoreCase("1")) {
                                    Toast.makeText(PersonalDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(PersonalDetailsActivity.this, "Saved Successfully", Toast.LENGTH_LONG).show();
                                }
                                // Runs for drafts as well as complete submits, after finish() has
                                // been called in the complete case. Its request does not depend on
                                // this activity staying open.
                                sendPersonalInfoProfile(Gender);
                                // The analytics event goes out only for complete submits. Any
                                // exception while building or pushing it is swallowed.
                                if (is_completed.equalsIgnoreCase("1")) {
                                    try {


                                        String manufacturer = Build.MANUFACTURER;
                                        HashMap<String, Object> eventValues = new HashMap<>();
                                        eventValues.put("TimeStamp", new Date());
                                        eventValues.put("Device", manufacturer);
                                        eventValues.put("OS", "Android");
                                        eventValues.put("ModuleName", "UniDirect");
                                        cleverTapAPI.pushEvent("Profile form updated", eventValues);

                                    } catch (Exception ignored) {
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
     * Mirrors the first name, last name, birth date and gender into the general profile through
     * setPersonalInfo. An empty first name, birth date or gender falls back to the responseList
     * value, but the last name is sent as typed even when empty. Every other argument comes from
     * responseList, followed by "0" and the current Country_code. If responseList is null, the
     * outer catch logs the exception and nothing is sent.
     */
    void sendPersonalInfoProfile(String gender) {

        try {
            String first_name = et_fname.getText().toString().trim();
            String last_name = et_lname.getText().toString().trim();
            String dob = et_dob.getText().toString().trim();
            if (TextUtils.isEmpty(first_name)) {
                first_name = responseList.getFirstName();
            }
            if (TextUtils.isEmpty(dob)) {
                dob = responseList.getDob();
            }
            // gender is the radio label passed from sendPersonalInfoUniDirect. It is empty only
            // when no gender button was checked, which can happen for a draft.
            if (TextUtils.isEmpty(gender)) {
                gender = responseList.getGender();
            }
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // getApplicationYear() is passed for two consecutive parameters.
            Call<MSGStatuData> call1 = apiService.setPersonalInfo(
                    session.getTokenId(),
                    session.getStudentId(),
                    session.getUserGroup(),
                    first_name,
                    responseList.getMiddleName(),
                    last_name,
                    responseList.getMobileNo(),
                    responseList.getEmail(),
                    dob,
                    gender,
                    responseList.getAddress(),
                    responseList.getAddress2(),
                    responseList.getPincode(),
                    responseList.getCountry(),
                    responseList.getState(),
                    responseList.getCity(),
                    responseList.getParentEmail(),
                    responseList.getParentMobileNo(),
                    responseList.getPhone_code(),
                    responseList.getParent_phone_code(),
                    responseList.getMobileVerified(),
                    responseList.getWorkExp(),
                    responseList.getFieldOfStudy(),
                    responseList.getApplicationYear(),
                    responseList.getApplicationYear(),
                    responseList.getHighest_education(),
                    responseList.getPreferred_course(),
                    responseList.getPreferred_country(),
                    responseList.getPlanningToTakeLoan(),
                    "0",
                    Country_code);

            call1.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, retrofit2.Response<MSGStatuData> response) {

                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }

                    // Success only hides the progress dialog. The user gets no separate feedback
                    // for this second request.
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);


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
     * Looks up places matching the permanent-city search text. On a true status, results1 becomes
     * the server rows, and name1 is cleared and refilled in place in the same order. A null body
     * or false status leaves the previous list on screen.
     */
    private void loadCityStateCountryList1(String name) {
        try {
            ApiInterface requestInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<CityStateCountry> call = requestInterface.CityStateCountry(session.getTokenId(),
                    name);
            call.enqueue(new Callback<CityStateCountry>() {
                @Override
                public void onResponse(Call<CityStateCountry> call, Response<CityStateCountry> response) {

                    int statusCode = response.code();
                    try {

                        CityStateCountry jsonResponse = response.body();
                        if (jsonResponse != null && jsonResponse.getStatus()) {

                            results1 = jsonResponse.data;
                            // Cleared and refilled rather than reassigned, because adapter1 holds
                            // this same list object. A new list would not reach the adapter.
                            name1.clear();
                            for (int i = 0; i < results1.size(); i++) {
                                name1.add(results1.get(i).location);
                            }
                            if (name1 != null) {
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

    public void setAutocomplete(ArrayList<String> name) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Called with name1, which adapter1 already holds, so a change notification is all the refresh
     * needs.
     */
    public void setAutocomplete1(ArrayList<String> name) {
        adapter1.notifyDataSetChanged();
    }

    /**
     * Opens PastDatePickerFragment titled "Birthday" with today's year, month and day, plus the
     * date to preselect. The preselected parts are cut from et_dob by position as dd/MM/yyyy. For
     * example, "05/09/1998" gives day 5, setmonth 8 (Calendar months start at 0) and setyear 1998.
     * Each part falls back to today on empty text or a parse error.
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
            if (!TextUtils.isEmpty(et_dob.getText().toString().trim())) {
                // Characters 3 to 4 are the month. One is subtracted to match the zero-based
                // months used by Calendar and DatePicker.
                args.putInt("setmonth", Integer.parseInt(et_dob.getText().toString().substring(3, 5)) - 1);
            } else {
                args.putInt("setmonth", calender.get(Calendar.MONTH));
            }

        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setmonth", calender.get(Calendar.MONTH));
        }
        try {

            if (!TextUtils.isEmpty(et_dob.getText().toString())) {
                // Characters 6 to 9 are the four-digit year. Text shorter than 10 characters
                // throws, and the catch puts the current year instead.
                args.putInt("setyear", Integer.parseInt(et_dob.getText().toString().substring(6, 10)));
            } else {
                args.putInt("setyear", calender.get(Calendar.YEAR));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calender.get(Calendar.YEAR));
        }
        try {

            if (!TextUtils.isEmpty(et_dob.getText().toString())) {
                // Replaces the "day" value put earlier. If parsing fails, this catch adds nothing,
                // so today's day stays in the bundle.
                args.putInt("day", Integer.parseInt(et_dob.getText().toString().substring(0, 2)));
            } else {
                args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        args.putString("title", "Birthday");
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(ondate);
        // ondate receives the chosen date and writes it back into et_dob.
        date.show(getSupportFragmentManager(), "Date Picker");
    }

    /**
     * Writes the picked date as dd/MM/yyyy. Day and month get a leading zero below 10, so
     * showDatePicker can cut them back by position. monthOfYear is zero-based. Picking 5 September
     * 1998 arrives as (1998, 8, 5), takes the second branch and gives "05/09/1998". Picking 12
     * November 1998 arrives as (1998, 10, 12), takes the first branch and gives "12/11/1998".
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            if (monthOfYear >= 9 && dayOfMonth >= 10) {
                et_dob.setText(String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/"
                        + String.valueOf(year));
            } else if (monthOfYear < 9 && dayOfMonth < 10) {
                et_dob.setText("0" + String.valueOf(dayOfMonth) + "/0" + String.valueOf(monthOfYear + 1) + "/"
                        + String.valueOf(year));
            } else if (monthOfYear < 9) {
                et_dob.setText(String.valueOf(dayOfMonth) + "/0" + String.valueOf(monthOfYear + 1) + "/"
                        + String.valueOf(year));
            } else if (dayOfMonth < 10) {
                et_dob.setText("0" + String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/"
                        + String.valueOf(year));
            }
        }
    };

    /**
     * Postal-city counterpart of loadCityStateCountryList1, with one difference: name is cleared
     * before the body is checked. A null body or false status therefore empties the open dialog's
     * list, and the adapter is notified whenever no exception occurs.
     */
    private void loadCityStateCountryList(String query) {
        try {
            ApiInterface requestInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<CityStateCountry> call = requestInterface.CityStateCountry(session.getTokenId(),
                    query);
            call.enqueue(new Callback<CityStateCountry>() {
                @Override
                public void onResponse(Call<CityStateCountry> call, Response<CityStateCountry> response) {

                    int statusCode = response.code();
                    try {
                        name.clear();
                        CityStateCountry jsonResponse = response.body();
                        if (jsonResponse != null && jsonResponse.getStatus()) {

                            // Replaces the seeded row, so after a search, results and name line up
                            // index by index again.
                            results = jsonResponse.data;
                            for (int i = 0; i < results.size(); i++) {
                                name.add(results.get(i).location);
                            }
                            if (name.size() > 0) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        adapter.notifyDataSetChanged();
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
     * Spinner adapter whose item strings carry a marker word. An item containing "parent" is shown
     * as a header with the word removed and the checked text hidden. An item containing "child" is
     * indented, with the word removed. For example, "parentScience" shows the header "Science",
     * and "childPhysics" shows "Physics" with padding of 16dp left, 10dp top, 8dp right and 10dp
     * bottom.
     */
    class MyAdapter extends ArrayAdapter<String> {

        private Context mContext;
        ArrayList<String> object;
        private MyAdapter myAdapter;
        private boolean isFromView = false;

        public MyAdapter(Context context, int resource, ArrayList<String> objects) {
            super(context, resource, objects);
            this.mContext = context;
            this.object = objects;
            myAdapter = this;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        /**
         * Inflates a row only when there is no recycled view, and keeps the row's two views in a
         * holder stored as the row's tag so reuse skips findViewById.
         */
        public View getCustomView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder mViewHolder;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.dialog_spinner_parentchildchoicelayout, null);
                mViewHolder = new ViewHolder();
                mViewHolder.mCheckBox = (CheckedTextView) convertView.findViewById(R.id.text1);
                mViewHolder.txt_header = (TextView) convertView.findViewById(R.id.txt_header);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            // The raw string is set first. The marker checks below then replace the text or change
            // visibility for marked items only.
            mViewHolder.mCheckBox.setText(object.get(position));
            if (object.get(position).contains("parent")) {
                mViewHolder.txt_header.setText(object.get(position).replace("parent", ""));
                mViewHolder.txt_header.setVisibility(View.VISIBLE);
                mViewHolder.mCheckBox.setVisibility(View.GONE);
            }
            if (object.get(position).contains("child")) {

                // setPadding takes left, top, right, bottom, and the dp values are converted to
                // pixels for this context's screen density.
                mViewHolder.mCheckBox.setPadding(Constant.dpAsPixels(mContext, 16), Constant.dpAsPixels(mContext, 10), Constant.dpAsPixels(mContext, 8), Constant.dpAsPixels(mContext, 10));
                mViewHolder.mCheckBox.setText(object.get(position).replace("child", ""));

            }
            return convertView;
        }

        /**
         * Holds the two child views of one row so a recycled row can be rebound without looking
         * them up again.
         */
        private class ViewHolder {
            private CheckedTextView mCheckBox;
            private TextView txt_header;

        }
    }


}
