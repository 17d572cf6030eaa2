/*
 * Loads a student's saved profile into an editable form, lets the user fill fields through pickers
 * and search dialogs, verifies the mobile number with a one-time code, validates the whole form
 * and posts it back to the server. onCreateView binds the views and starts three asynchronous
 * requests: the country list, the form options (which then fetches qualifications) and the
 * profile. Their callbacks fill shared fields such as countriesApplying, applicationyearArray,
 * fieldofStudyArray and the static profileDataDetail. Chosen preferred countries are kept in
 * coursefilter and countriedAplied and shown as removable chips. The text of txt_mobverify is the
 * verification state: saveprofile refuses "Verify" and sendPersonalInfo turns "Verified" into a
 * flag.
 */
package com.galnevo.converge.fragment;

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
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.ProfileActivity;
import com.galnevo.converge.adapter.CountryListProfileAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.LoadTestData;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.dataset.ProfileData;
import com.galnevo.converge.dataset.ProfileDataDetail;
import com.galnevo.converge.dataset.QualificationData;
import com.galnevo.converge.dataset.unidirect.CityStateCountry;
import com.galnevo.converge.dataset.unidirect.UniDirectCountry;
import com.galnevo.converge.dataset.unidirect.UniDirectCountryData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.PastDatePickerFragment;
import com.galnevo.converge.util.RelativeRadioGroup;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {

    /**
     * Input fields bound in onCreateView. Clicking et_dob, et_gender, et_country, et_Course,
     * et_fieldofstudy or et_AllowCountery opens a picker or dialog, which writes the chosen value
     * back into the field.
     */
    EditText et_fname, et_mname, et_lname, et_mobnum, et_email, et_dob, et_gender, et_addl1, et_addl2, et_pin, et_country, et_state, et_city, et_pmobno, et_pemail, et_Course, et_fieldofstudy, et_AllowCountery;
    Dialog mProgressDialog;
    /**
     * city, state and country start as null. They are set only by getPersonalInfo or by picking a
     * row in the location search dialog. saveprofile passes them on as they are and rejects the
     * form while country is null or empty.
     */
    String city, state, country, applicationyear = "";
    Button btn_next;
    RelativeRadioGroup rb_work;
    RadioGroup rg_loan;
    /**
     * Error labels sit next to the inputs. saveprofile hides them all first and then shows each
     * one whose check fails. btn_applicationyear is a TextView whose text is the chosen intake.
     * The text of txt_mobverify, "Verify" or "Verified", is what the verification logic reads.
     */
    TextView txt_country, btn_applicationyear, txt_fname, txt_mname, errorInterested, txt_lname, errorwork, txt_mobnum, txt_email, error_countryname, txt_dob, errorCourse, errorloan, errorhighedu, txt_gender, txt_addl1, txt_addl2, txt_pin, txt_pmobno, txt_pemail, txt_mobverify;
    private static final String ARG_SECTION_NUMBER = "section_number";
    private Spinner sp_gender;
    Spinner sp_persue, sp_fieldofstudy;
    /**
     * Because the field is static, its value outlives any one fragment instance. Every request
     * method here reads the token and ids from it, so it must be non-null before getData,
     * getPersonalInfo or loadCountryTypeList run.
     */
    private static SessionManagement session;
    /**
     * Static holder for the last profile returned by getPersonalInfo. It stays null until that
     * response arrives. The intake click listener checks it before opening the year picker, and
     * the preferred-country parsing after the response reads it.
     */
    private static ProfileDataDetail profileDataDetail;
    private final String TAG = ProfileFragment.class.getSimpleName();
    ChipGroup chipGroup;
    CountryCodePicker cpp, cpp_parent;
    /**
     * Flattened list for MyAdapter. For each degree in a getData response, grouped degrees get a
     * "parent" suffix and their subparts a "child" suffix. Every getData response appends to it,
     * and nothing here clears it.
     */
    ArrayList<String> persuingGraduated = new ArrayList<>();
    ArrayAdapter<String> educationLevelAdapter;
    /**
     * Filled by server responses: meducationLevelList by loadEducationLevelList,
     * applicationyearArray by getData, fieldofStudyArray by both qualification loaders. Each array
     * stays null until its first successful response.
     */
    String[] meducationLevelList, applicationyearArray, fieldofStudyArray;
    ArrayAdapter fieldofstudy;
    /**
     * Sent by generateOtp and resendOtp as last set here. onCreateView seeds it from the picker's
     * default code, and saveprofile overwrites it with the selected code.
     */
    String phone_code = "0", Country_code = "0";
    MyAdapter persueAdapter;
    ArrayAdapter<String> adapter;
    /**
     * Backing data of the location search dialog. name holds the display strings in the adapter,
     * and results holds the matching rows in the same order. An item click finds the picked text
     * in results by location.
     */
    ArrayList<String> name;
    ArrayList<CityStateCountry.Data> results;

    String[] gender = {"Male", "Female"};
    public ArrayAdapter<String> cityadapter, stateadapter, countryadapter;

    private List<String> citylist = new ArrayList<>();
    /**
     * Receives the date chosen in PastDatePickerFragment and writes it to et_dob as
     * day/month/year. The month arrives zero-based and is shown plus one. The four branches cover
     * every mix of one- and two-digit day and month, adding a leading zero where needed. With a
     * four-digit year the text is therefore always dd/MM/yyyy, and showDatePicker relies on this
     * layout when it reads fixed character positions back out.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year,
                              int month, int day) {
            // Example: day 5 with month index 2 matches the second branch and gives 05/03/
            // followed by the year. Day 15 with month index 9 matches this first branch and gives
            // 15/10/ followed by the year.
            if (month >= 9 && day >= 10) {
                et_dob.setText(String.valueOf(day) + "/"
                        + String.valueOf(month + 1) + "/"
                        + String.valueOf(year));
            } else if (month < 9 && day < 10) {
                et_dob.setText("0" + String.valueOf(day) + "/"
                        + "0" + String.valueOf(month + 1) + "/"
                        + String.valueOf(year));
            } else if (month < 9) {
                et_dob.setText(String.valueOf(day) + "/"
                        + "0" + String.valueOf(month + 1) + "/"
                        + String.valueOf(year));
            } else if (day < 10) {
                et_dob.setText("0" + String.valueOf(day) + "/"
                        + String.valueOf(month + 1) + "/"
                        + String.valueOf(year));
            }
        }
    };
    /**
     * session is static and set here. Every request in this fragment reads it; onCreateView builds
     * a new one while it is still null.
     */
    public static ProfileFragment newInstance(int sectionNumber, SessionManagement sessionManagement) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        // The field is static, so the most recent newInstance call sets the session for every
        // ProfileFragment instance, not just the one being returned.
        session = sessionManagement;
        return fragment;
    }

    /**
     * Full country list from loadCountryTypeList, replaced whole by each successful response.
     * Items are marked checked when they match a saved preferred country. selectCountry copies
     * them into temptags for display.
     */
    ArrayList<UniDirectCountryData> countriesApplying = new ArrayList<>();
    /**
     * Filtered list shown in the country dialog. selectCountry hands this list object to
     * CountryListProfileAdapter. The search watcher then clears and refills the same object and
     * notifies the adapter.
     */
    ArrayList<UniDirectCountryData> temptags = new ArrayList<>();
    /**
     * Running count kept by the chip code. It goes up for each match between a saved country and
     * countriesApplying, goes down when a chip is closed, and is reset to 0 at the start of the
     * profile pass. It is public, and this fragment is passed to CountryListProfileAdapter.
     */
    public int arraysize = 0;

    /**
     * Created only inside selectCountry, so tagsRecycler and tagsListAdapter stay null until the
     * country dialog has been opened once.
     */
    RecyclerView tagsRecycler;
    CountryListProfileAdapter tagsListAdapter;

    /**
     * Plain country names that saveprofile joins into the request; the form passes only with at
     * least one entry. The chip code deduplicates it through a HashSet, so after that its order is
     * the set's iteration order, not the chip order.
     */
    ArrayList<String> countriedAplied = new ArrayList<>();
    /**
     * Keys have the form tags[Name] with the name as value, so putting the same name twice keeps
     * one entry. As a LinkedHashMap it iterates in first-insertion order, which is the order chips
     * are rebuilt in. Example: saved countries X,Y give keys tags[X] and tags[Y].
     */
    public LinkedHashMap<String, String> coursefilter = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        // Covers a fragment the system recreated without newInstance, where the static field was
        // never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        txt_fname = rootView.findViewById(R.id.txt_fname);
        txt_mname = rootView.findViewById(R.id.txt_mname);
        txt_lname = rootView.findViewById(R.id.txt_lname);
        txt_mobnum = rootView.findViewById(R.id.txt_mobnum);
        txt_email = rootView.findViewById(R.id.txt_email);
        txt_dob = rootView.findViewById(R.id.txt_dob);
        txt_gender = rootView.findViewById(R.id.txt_gender);
        txt_addl1 = rootView.findViewById(R.id.txt_addl1);
        txt_addl2 = rootView.findViewById(R.id.txt_addl2);
        txt_pin = rootView.findViewById(R.id.txt_pin);
        txt_country = rootView.findViewById(R.id.txt_country);
        txt_pmobno = rootView.findViewById(R.id.txt_pmobno);
        txt_pemail = rootView.findViewById(R.id.txt_pemail);
        txt_mobverify = rootView.findViewById(R.id.txt_mobverify);
        et_fname = rootView.findViewById(R.id.et_fname);
        et_mname = rootView.findViewById(R.id.et_mname);
        et_lname = rootView.findViewById(R.id.et_lname);
        et_mobnum = rootView.findViewById(R.id.et_mobnum);
        et_email = rootView.findViewById(R.id.et_email);
        et_dob = rootView.findViewById(R.id.et_dob1);
        et_gender = rootView.findViewById(R.id.et_gender1);
        et_addl1 = rootView.findViewById(R.id.et_addl1);
        et_addl2 = rootView.findViewById(R.id.et_addl2);
        et_pin = rootView.findViewById(R.id.et_pin);
        et_country = rootView.findViewById(R.id.et_country);
        et_state = rootView.findViewById(R.id.et_state);
        et_city = rootView.findViewById(R.id.et_city);
        et_pmobno = rootView.findViewById(R.id.et_pmobno);
        et_pemail = rootView.findViewById(R.id.et_pemail);
        et_Course = rootView.findViewById(R.id.et_Course);
        et_AllowCountery = rootView.findViewById(R.id.et_AllowCountery);
        errorCourse = rootView.findViewById(R.id.errorCourse);
        error_countryname = rootView.findViewById(R.id.error_countryname);
        errorloan = rootView.findViewById(R.id.errorloan);
        errorhighedu = rootView.findViewById(R.id.errorhighedu);
        sp_gender = rootView.findViewById(R.id.sp_gender);
        sp_persue = rootView.findViewById(R.id.sp_persue);
        et_fieldofstudy = rootView.findViewById(R.id.et_fieldofstudy);
        sp_fieldofstudy = rootView.findViewById(R.id.sp_fieldofstudy);
        rg_loan = rootView.findViewById(R.id.rg_loan);
        btn_applicationyear = rootView.findViewById(R.id.btn_applicationyear);
        rb_work = rootView.findViewById(R.id.rb_work);

        errorInterested = rootView.findViewById(R.id.errorInterested);
        errorwork = rootView.findViewById(R.id.errorwork);
        chipGroup = rootView.findViewById(R.id.chipGroup);
        cpp = rootView.findViewById(R.id.cpp);
        cpp_parent = rootView.findViewById(R.id.cpp_parent);

        // Seeds both codes from the picker before any profile arrives. getPersonalInfo may later
        // move the picker to the saved code, but phone_code itself changes again only in
        // saveprofile.
        phone_code = cpp.getDefaultCountryCode();
        Country_code = cpp.getSelectedCountryNameCode();

        // All three calls are asynchronous, and their callbacks run in whatever order the
        // responses arrive. getData then starts loadQualificationList. getPersonalInfo's chip pass
        // marks countries in countriesApplying only if loadCountryTypeList has already answered;
        // otherwise that list is still empty and nothing is marked.
        loadCountryTypeList();
        getData();
        getPersonalInfo();


        // Opens the education-level picker, which writes the chosen name back into et_Course. Each
        // tap runs a new request.
        et_Course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadEducationLevelList(et_Course);
            }
        });

        // Opens the multi-select country dialog. selectCountry does nothing until
        // loadCountryTypeList has filled countriesApplying.
        et_AllowCountery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCountry();
            }
        });

        ArrayAdapter<String> genderadapter = new ArrayAdapter<String>(
                getActivity(),
                android.R.layout.select_dialog_singlechoice, gender);
        genderadapter
                .setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        // Copies the spinner's chosen label into et_gender and marks the profile as changed.
        sp_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                et_gender.setText(sp_gender.getItemAtPosition(i).toString());
                enableSubmit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Builds a new non-cancelable dialog on every tap. Each choice writes its label into
        // et_gender and closes the dialog, so the label text is what saveprofile and
        // sendPersonalInfo later read.
        et_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_gender_layout);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                LinearLayout ll_prefer_not_say = (LinearLayout) dialog.findViewById(R.id.ll_prefer_not_say);
                ll_prefer_not_say.setVisibility(View.GONE);

                TextView txt_female = (TextView) dialog.findViewById(R.id.txt_female);
                TextView txt_male = (TextView) dialog.findViewById(R.id.txt_male);
                TextView txt_not_say = (TextView) dialog.findViewById(R.id.txt_not_say);

                txt_female.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        et_gender.setText("Female");
                        enableSubmit();
                        dialog.dismiss();
                    }
                });
                txt_male.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        et_gender.setText("Male");
                        enableSubmit();
                        dialog.dismiss();

                    }
                });
                txt_not_say.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        et_gender.setText("Prefer Not to Say");
                        dialog.dismiss();

                    }
                });
                dialog.show();
            }
        });

        // Starts verification only while the label reads Verify. After a successful check, taps do
        // nothing until the number is edited again. The number is validated the same way
        // saveprofile does before a code is requested.
        txt_mobverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (txt_mobverify.getText().toString().equalsIgnoreCase("Verify")) {
                    txt_mobnum.setVisibility(View.GONE);
                    String inputmob = et_mobnum.getText().toString().trim();
                    boolean cancel = false;
                    if (TextUtils.isEmpty(inputmob)) {
                        txt_mobnum.setText(getString(R.string.error_empty_mnum));
                        txt_mobnum.setVisibility(View.VISIBLE);
                        cancel = true;
                    } else {
                        // Numbers whose selected picker code is "91" go through
                        // Constant.isIndianNumberValid, and all others through
                        // Constant.isMobileValid. Each path shows its own message.
                        if (cpp.getSelectedCountryCode().equalsIgnoreCase("91")) {
                            if (!Constant.isIndianNumberValid(inputmob)) {
                                txt_mobnum.setText(getString(R.string.error_mobile_invalid_india));
                                txt_mobnum.setVisibility(View.VISIBLE);
                                cancel = true;
                            }
                        } else {
                            if (!Constant.isMobileValid(inputmob)) {
                                txt_mobnum.setText(getString(R.string.error_invalid_mno));
                                txt_mobnum.setVisibility(View.VISIBLE);
                                cancel = true;
                            }
                        }
                    }
                    // Passes the untrimmed text; only the validation used the trimmed copy.
                    if (!cancel) {
                        generateOtp(et_mobnum.getText().toString());
                    }
                }
            }
        });
        // Any edit to the number, including setText from getPersonalInfo, resets the label to
        // Verify, so a verified state never survives a change of number. getPersonalInfo therefore
        // sets the verified label after filling this field.
        et_mobnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                txt_mobverify.setText("Verify");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Full-screen location search. name and adapter are recreated each time the dialog
                // opens, and loadCityStateCountryList writes into those same fields, so results
                // always go to the most recently opened dialog.
                final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setCancelable(true);

                dialog.setContentView(R.layout.layout_search_listitem5);

                ListView listView = dialog.findViewById(R.id.list_view);

                EditText editText = dialog.findViewById(R.id.searchView);

                ImageView iv_close = dialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                ImageView iv_back = dialog.findViewById(R.id.iv_back);

                iv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                name = new ArrayList<>();
                adapter = new ArrayAdapter<String>(getActivity(), R.layout.city_search_listitem, R.id.item, name);
                listView.setAdapter(adapter);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String mSelected = (String) parent.getItemAtPosition(position);

                        et_country.setText(mSelected);

                        // Looks up the picked text in results by location, ignoring case. The loop
                        // has no break, so with duplicates the last matching row supplies city,
                        // state and country. If nothing matches, those three fields keep their old
                        // values while et_country shows the new text.
                        for (int i = 0; i < results.size(); i++) {
                            if (mSelected.equalsIgnoreCase(results.get(i).location)) {
                                city = results.get(i).city;
                                state = results.get(i).state;
                                country = results.get(i).country;
                            }
                        }

                        dialog.dismiss();
                    }
                });
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // search only once more than three characters are entered
                        if (charSequence.length() > 3) {
                            // Each keystroke past that length sends a new request with the full
                            // text. Each response replaces the list, so whichever response arrives
                            // last decides what is shown.
                            loadCityStateCountryList(String.valueOf(charSequence));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                // When a city is already present, the dialog opens with one entry joined from the
                // city, state and country fields. results is replaced by a single row holding the
                // same three values.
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

        btn_next = rootView.findViewById(R.id.btn_next);
        // Validation and submission run from this button. The root view is passed so the checked
        // radio buttons can be looked up by id.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveprofile(rootView);
            }
        });
        et_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();

            }
        });
        et_fieldofstudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the overload that shows a progress dialog and a searchable list, unlike the
                // silent overload that getData calls.
                loadQualificationList("");
            }
        });
        sp_fieldofstudy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                et_fieldofstudy.setText(sp_fieldofstudy.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_applicationyear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intake picker opens only after the profile has loaded and when its enrolment
                // flag is not "1"; otherwise taps are ignored.
                if (profileDataDetail != null && !"1".equalsIgnoreCase(profileDataDetail.getIsEnrolled())) {
                    applicationyearDialogedit();
                }
            }
        });

        return rootView;
    }

    /**
     * Attaches listeners that call enableSubmit whenever a name, address, pin or parent email
     * field is tapped or edited. getPersonalInfo calls this only after pre-filling those fields,
     * so the pre-fill itself does not mark the profile as changed. Each call adds another set of
     * watchers on top of any already attached.
     */
    private void clickfuncation() {
        et_fname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enableSubmit();
            }
        });

        et_fname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                enableSubmit();
            }
        });

        et_mname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                enableSubmit();
            }
        });

        et_lname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                enableSubmit();
            }
        });
        et_addl2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                enableSubmit();
            }
        });
        et_addl1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                enableSubmit();
            }
        });
        et_mname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enableSubmit();
            }
        });

        et_lname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enableSubmit();
            }
        });
        et_addl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enableSubmit();
            }
        });

        et_addl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enableSubmit();
            }
        });
        et_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enableSubmit();
            }
        });
        et_pemail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                enableSubmit();
            }
        });
        et_pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                enableSubmit();
            }
        });

        et_pemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enableSubmit();
            }
        });
    }

    /**
     * Shows a number picker over applicationyearArray, which getData fills; with no years loaded
     * it returns without a dialog. The picker's values are indexes 0 to length-1, and it displays
     * the strings at those indexes.
     */
    public void applicationyearDialogedit() {
        if (applicationyearArray == null || applicationyearArray.length == 0) {
            return;
        }
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        final NumberPicker np_one_gmat = (NumberPicker) dialog.findViewById(R.id.np_one);
        TextView txt_np1 = dialog.findViewById(R.id.txt_np1);
        txt_np1.setText(" ");

        np_one_gmat.setMinValue(0);
        np_one_gmat.setMaxValue(applicationyearArray.length - 1);
        np_one_gmat.setDisplayedValues(applicationyearArray);
        np_one_gmat.setVisibility(View.VISIBLE);

        // Preselects the entry equal to the current intake label, ignoring case; when none
        // matches, index 0 is shown. Example: label B with years [A, B, C] starts the wheel on
        // index 1.
        int preselected = 0;
        for (int i = 0; i < applicationyearArray.length; i++) {
            if (btn_applicationyear.getText().toString().equalsIgnoreCase(applicationyearArray[i])) {
                preselected = i;
                break;
            }
        }
        np_one_gmat.setValue(preselected);
        np_one_gmat.setWrapSelectorWheel(true);
        np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
            }
        });

        Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the displayed string at the chosen index into the label and makes the
                // label visible; saveprofile reads the intake only while it is visible. Cancel
                // leaves the label unchanged.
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
     * Requests qualification names behind a progress dialog. On a 200 answer with at least one
     * name, it opens a full-screen list the user can filter by typing, and the tapped name goes
     * into et_fieldofstudy. It also refreshes fieldofStudyArray and the fieldofstudy adapter,
     * which the no-argument overload fills too.
     */
    void loadQualificationList(final String s) {
        try {

            LinkedHashMap<String, String> coursefilter = new LinkedHashMap<>();
            coursefilter.put("qualification" + "[" + 0 + "]", "Bachelors");
            coursefilter.put("qualification" + "[" + 1 + "]", "Masters");

            // onResponse hides this dialog before looking at the status code, so it closes on 401
            // and on other codes as well.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<QualificationData> call = apiService.getQualificationList(session.getTokenId());
            call.enqueue(new Callback<QualificationData>() {
                @Override
                public void onResponse(Call<QualificationData> call, Response<QualificationData> response) {
                    int statusCode = response.code();
                    Constant.hideProgressBar(mProgressDialog);
                    // A 401 passes its parsed error body and the session to Constant.getToken,
                    // then falls through without showing a dialog.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            // The array is sized from the response list and filled by index,
                            // keeping the server's order. An empty list gives a zero-length array,
                            // and the length check below then skips the dialog.
                            fieldofStudyArray = new String[response.body().getData().size()];

                            for (int i = 0; i < response.body().getData().size(); i++) {
                                fieldofStudyArray[i] = response.body().getData().get(i).getName();
                            }

                            fieldofstudy = new ArrayAdapter(
                                    getActivity(),
                                    R.layout.dialog_spinner_singlechoicelayout, fieldofStudyArray);
                            fieldofstudy
                                    .setDropDownViewResource(R.layout.dialog_spinner_singlechoicelayout);
                            if (fieldofStudyArray != null && fieldofStudyArray.length > 0) {
                                final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);

                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                                dialog.setCancelable(true);

                                dialog.setContentView(R.layout.layout_search_listitem);

                                final ListView listView = dialog.findViewById(R.id.list_view);

                                final EditText editText = dialog.findViewById(R.id.searchView);

                                ImageView iv_close = dialog.findViewById(R.id.iv_close);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                ImageView iv_back = dialog.findViewById(R.id.iv_back);

                                iv_back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                final ArrayAdapter scaleAdapter = new ArrayAdapter<String>(getActivity(), R.layout.child_search_listitem, R.id.item, fieldofStudyArray);
                                listView.setAdapter(scaleAdapter);

                                // The item is read through listView.getItemAtPosition, which asks
                                // the adapter. After filtering, the position therefore maps to the
                                // visible filtered entry, not the original array index.
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        String mSelected = listView.getItemAtPosition(position).toString();

                                        et_fieldofstudy.setText(mSelected);

                                        dialog.dismiss();
                                    }
                                });
                                editText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        // ArrayAdapter's filter runs asynchronously. It keeps
                                        // entries whose text, or any space-separated word in it,
                                        // starts with the typed prefix, ignoring case.
                                        scaleAdapter.getFilter().filter(charSequence);
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                    }
                                });
                                dialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<QualificationData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building the request still dismisses whatever progress dialog
            // mProgressDialog refers to.
            Constant.hideProgressBar(mProgressDialog);
        }
    }


    /**
     * Opens PastDatePickerFragment with today's date. When et_dob holds text, the starting day,
     * month and year are read back from it. The reads assume the dd/MM/yyyy layout that ondate
     * writes: characters 0-2 are the day, 3-5 the month and 6-10 the year. Each part is parsed in
     * its own try block, so malformed text falls back to today's value only for the part that
     * fails.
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
            if (!TextUtils.isEmpty(et_dob.getText().toString())) {
                // The text holds the month one-based and the picker expects it zero-based, hence
                // the minus 1. Example: text starting 05/03/ yields setmonth 2.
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
                args.putInt("setyear", Integer.parseInt(et_dob.getText().toString().substring(6, 10)));
            } else {
                args.putInt("setyear", calender.get(Calendar.YEAR));
            }
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calender.get(Calendar.YEAR));
        }
        // A failed day parse has no fallback in its catch, but the day key already holds today's
        // value from above, so that earlier put stands.
        try {
            if (!TextUtils.isEmpty(et_dob.getText().toString())) {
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
        date.show(getFragmentManager(), "Date Picker");
        // Runs as soon as the picker is shown, before any date is chosen, so opening the picker
        // alone marks the profile as changed.
        enableSubmit();

    }

    /**
     * Reads every input, hides all error labels, then runs each check without stopping at the
     * first failure, so the user sees every problem at once. cancel only records that at least one
     * check failed. If all pass, the values go to sendPersonalInfo together with the picker codes,
     * work status, loan choice and joined country list.
     */
    void saveprofile(View rootView) {
        String fname, mname, lname, cmno, dob, address, address2, highedu, course, sptrans, gendertext, remailid, rmobno, addressproof, pin, spapplicationyear;
        boolean cancel = false;
        txt_fname.setVisibility(View.GONE);
        txt_mname.setVisibility(View.GONE);
        txt_lname.setVisibility(View.GONE);
        txt_mobnum.setVisibility(View.GONE);
        txt_email.setVisibility(View.GONE);
        txt_dob.setVisibility(View.GONE);
        txt_gender.setVisibility(View.GONE);
        txt_addl1.setVisibility(View.GONE);
        txt_addl2.setVisibility(View.GONE);
        txt_pin.setVisibility(View.GONE);
        txt_country.setVisibility(View.GONE);
        txt_pmobno.setVisibility(View.GONE);
        txt_pemail.setVisibility(View.GONE);
        errorCourse.setVisibility(View.GONE);
        error_countryname.setVisibility(View.GONE);
        errorhighedu.setVisibility(View.GONE);
        errorloan.setVisibility(View.GONE);
        errorInterested.setVisibility(View.GONE);
        fname = et_fname.getText().toString().trim();
        mname = et_mname.getText().toString().trim();
        lname = et_lname.getText().toString().trim();
        cmno = et_mobnum.getText().toString().trim();
        remailid = et_email.getText().toString().trim();
        dob = et_dob.getText().toString().trim();
        gendertext = et_gender.getText().toString().trim();
        address = et_addl1.getText().toString().trim();
        address2 = et_addl2.getText().toString().trim();
        pin = et_pin.getText().toString().trim();
        rmobno = et_pmobno.getText().toString().trim();
        addressproof = et_pemail.getText().toString().trim();
        // The codes are read from the pickers here, which also changes the phone_code that
        // generateOtp and resendOtp send afterwards.
        phone_code = cpp.getSelectedCountryCode();
        Country_code = cpp.getSelectedCountryNameCode();
        String parent_phone = cpp_parent.getSelectedCountryCode();
        course = et_Course.getText().toString().trim();
        // sptrans and highedu read the same field, so both of their request slots carry the same
        // text.
        sptrans = et_fieldofstudy.getText().toString().trim();
        highedu = et_fieldofstudy.getText().toString().trim();
        // A hidden intake label sends an empty intake. The placeholder check below looks at the
        // label's text whether it is visible or not.
        if (btn_applicationyear.getVisibility() == View.VISIBLE) {
            spapplicationyear = btn_applicationyear.getText().toString().trim();
        } else {
            spapplicationyear = "";
        }

        errorwork.setVisibility(View.GONE);

        // A label still reading its placeholder, compared ignoring case, means no intake was
        // chosen.
        if (btn_applicationyear.getText().toString().equalsIgnoreCase("Select intake")) {
            errorInterested.setVisibility(View.VISIBLE);

            cancel = true;
        }

        String workStatus;
        // The code treats -1 as nothing checked. Otherwise the checked button's label becomes the
        // work status sent to the server.
        int selectedWorkStatus = rb_work.getCheckedRadioButtonId();
        if (selectedWorkStatus != -1) {
            RadioButton selectedWorkRadioButton = (RadioButton) rootView.findViewById(selectedWorkStatus);
            workStatus = selectedWorkRadioButton.getText().toString();
        } else {
            workStatus = "";
            errorwork.setVisibility(View.VISIBLE);

            cancel = true;
        }
        Constant.log(TAG, "Work: " + workStatus);
        if (TextUtils.isEmpty(fname)) {
            txt_fname.setVisibility(View.VISIBLE);
            cancel = true;
        }
        if (TextUtils.isEmpty(lname)) {
            txt_lname.setVisibility(View.VISIBLE);
            cancel = true;
        }
        if (TextUtils.isEmpty(cmno)) {
            txt_mobnum.setText(getString(R.string.error_empty_mnum));
            txt_mobnum.setVisibility(View.VISIBLE);
            cancel = true;
        } else {
            if (cpp.getSelectedCountryCode().equalsIgnoreCase("91")) {
                if (!Constant.isIndianNumberValid(cmno)) {
                    txt_mobnum.setText(getString(R.string.error_mobile_invalid_india));
                    txt_mobnum.setVisibility(View.VISIBLE);
                    cancel = true;
                }
            } else {
                if (!Constant.isMobileValid(cmno)) {
                    txt_mobnum.setText(getString(R.string.error_invalid_mno));
                    txt_mobnum.setVisibility(View.VISIBLE);
                    cancel = true;
                }
            }
        }

        // A number that was never verified, or was edited after verification, blocks saving with
        // its own message. This overwrites any format error written into the same label just
        // above.
        if (txt_mobverify.getText().toString().equalsIgnoreCase("Verify")) {

            txt_mobnum.setText("Please Verify Mobile Number.");
            txt_mobnum.setVisibility(View.VISIBLE);
            cancel = true;
        }


        if (TextUtils.isEmpty(dob)) {
            txt_dob.setVisibility(View.VISIBLE);
            cancel = true;
        }
        if (TextUtils.isEmpty(remailid)) {
            txt_email.setVisibility(View.VISIBLE);
            cancel = true;
        }
        if (TextUtils.isEmpty(gendertext)) {
            txt_gender.setVisibility(View.VISIBLE);
            cancel = true;
        }
        if (TextUtils.isEmpty(address)) {
            txt_addl1.setVisibility(View.VISIBLE);
            cancel = true;
        }
        if (TextUtils.isEmpty(pin)) {
            txt_pin.setVisibility(View.VISIBLE);
            cancel = true;
        }

        // The country field is checked, not the et_country text. A location shown in et_country
        // counts only once the field is set from the profile or from a picked row.
        if (TextUtils.isEmpty(country)) {
            txt_country.setVisibility(View.VISIBLE);
            cancel = true;
        }

        // The parent email is required. Empty or badly formed input gives the invalid message. A
        // well-formed address exactly equal to the student's email gives the same-email message;
        // that comparison is case-sensitive.
        if (!TextUtils.isEmpty(addressproof)) {
            if (Constant.isEmailValid(addressproof)) {
                if (addressproof.equals(remailid)) {
                    txt_pemail.setText(getString(R.string.error_email_same));
                    txt_pemail.setVisibility(View.VISIBLE);
                    cancel = true;
                }
            } else {
                txt_pemail.setText(getString(R.string.error_invalid_email));
                txt_pemail.setVisibility(View.VISIBLE);
                cancel = true;
            }
        } else {
            txt_pemail.setText(getString(R.string.error_invalid_email));
            txt_pemail.setVisibility(View.VISIBLE);
            cancel = true;
        }
        if (TextUtils.isEmpty(rmobno)) {
            txt_pmobno.setText("Please enter Parent Mobile No");
            txt_pmobno.setVisibility(View.VISIBLE);
            cancel = true;
        } else {

            // For parent numbers under code "91", a valid number must also differ from the
            // student's number. Under other codes only the format is checked, so equal numbers
            // pass.
            if (cpp_parent.getSelectedCountryCode().equalsIgnoreCase("91")) {
                if (!Constant.isIndianNumberValid(rmobno)) {

                    txt_pmobno.setText(getString(R.string.error_mobile_invalid_india));
                    txt_pmobno.setVisibility(View.VISIBLE);
                    cancel = true;
                } else {
                    if (rmobno.equals(cmno)) {
                        txt_pmobno.setText(getString(R.string.error_mobile_same));
                        txt_pmobno.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                }
            } else {
                if (!Constant.isMobileValid(rmobno)) {
                    txt_pmobno.setText("Please enter Valid Parent Mobile No");
                    txt_pmobno.setVisibility(View.VISIBLE);
                    cancel = true;
                }
            }
        }


        if (TextUtils.isEmpty(highedu)) {
            errorhighedu.setVisibility(View.VISIBLE);
            cancel = true;
        }

        if (TextUtils.isEmpty(course)) {
            errorCourse.setVisibility(View.VISIBLE);
            cancel = true;
        }

        String planningLoan;
        // A RadioGroup returns -1 when no button is checked. Otherwise the checked label becomes
        // the loan value.
        int selectedPlanningLoan = rg_loan.getCheckedRadioButtonId();
        if (selectedPlanningLoan != -1) {
            RadioButton selectedPlanningRadioButton = (RadioButton) rootView.findViewById(selectedPlanningLoan);
            planningLoan = selectedPlanningRadioButton.getText().toString();
        } else {
            planningLoan = "";
            errorloan.setVisibility(View.VISIBLE);
            cancel = true;
        }
        // At least one preferred country must be chosen through the chips.
        if (countriedAplied.size() < 1) {
            error_countryname.setVisibility(View.VISIBLE);
            cancel = true;
        }
        if (!cancel) {
            // List.toString gives [a, b], and stripping the brackets leaves comma-space separated
            // names. Example: [X, Y] becomes X, Y. Any bracket inside a name is stripped too.
            String selectedCountryList = countriedAplied.toString().replace("[", "").replace("]", "");
            sendPersonalInfo(fname, mname, lname, cmno, remailid, dob, gendertext, address, address2, pin, country, state, city, addressproof, rmobno, phone_code, parent_phone, workStatus, sptrans, spapplicationyear, highedu, course, planningLoan, selectedCountryList, Country_code);
        }
    }

    /**
     * Posts the validated profile with the session's token, student id and user group, plus a
     * verified flag and a fixed singleCountry of "0". On a success status it updates the cached
     * names in the session and on the dashboard and moves ProfileActivity's pager to page 1. It
     * then sends a profile map and a Profile updated event through BaseActivityNew.cleverTapAPI.
     * Other outcomes end in an alert or a silent return.
     */
    void sendPersonalInfo(String fname, String mname, String lname, String cmno, String email, String dob, String gendertext, String address, String address2, String pin, String country, String state, String city, String pemail, String pmobno, String phone_code, String parent_phone, final String workyear, final String course, final String applicationyear, final String highedu, final String preferredCourse, final String planningLoan, String selectedCountryList, String Country_code) {
        try {
            String statusVerify;
            // The label is the only record of verification: Verified sends "1" and any other text
            // sends "0".
            if (txt_mobverify.getText().toString().equalsIgnoreCase("Verified")) {
                statusVerify = "1";
            } else {
                statusVerify = "0";
            }


            String singleCountry = "0";

            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            // applicationyear fills two consecutive arguments of setPersonalInfo, and the course
            // parameter carries the field-of-study text from saveprofile. The argument order must
            // match the interface method.
            Call<MSGStatuData> call = ApiClient.getClient().create(ApiInterface.class)
                    .setPersonalInfo(session.getTokenId(), session.getStudentId(), session.getUserGroup(), fname, mname, lname, cmno, email, dob,
                            gendertext, address, address2, pin, country, state, city, pemail, pmobno, phone_code, parent_phone, statusVerify, workyear, course, applicationyear, applicationyear, highedu, preferredCourse, selectedCountryList, planningLoan, singleCountry, Country_code);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, final Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    // A 401 hands its error to Constant.getToken and then, not being 200, reaches
                    // the generic alert below.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // Status "false" shows the server message and then, failing the
                            // success check, returns. Only "1" or "true", ignoring case, count as
                            // success; any other text returns silently.
                            if (response.body().getStatus().equalsIgnoreCase("false")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                            }
                            if (response.body().getStatus().equalsIgnoreCase("1") || response.body().getStatus().equalsIgnoreCase("true")) {

                                session.setKEY_first_name(fname);
                                session.setKEY_last_name(lname);
                                session.setName(fname + " " + lname);
                                session.setUserName(fname + " " + lname);
                                // Requires the dashboard's static name label to exist and the host
                                // to be ProfileActivity. A null label or a different host throws,
                                // and the catch turns that into the generic alert after the
                                // session has already been updated.
                                DashboardActivity.txt_name.setText(fname + " " + lname);
                                ((ProfileActivity) getActivity()).mViewPager.setCurrentItem(1);

                                HashMap<String, Object> profileUpdate = new HashMap<>();
                                profileUpdate.put("Name", fname + " " + lname);
                                profileUpdate.put("Identity", session.getStudentId());
                                profileUpdate.put("Email", email);
                                profileUpdate.put("Phone", cmno);
                                // Any non-empty gender that is not male in some casing is sent as
                                // F.
                                if ((gendertext != null) & (!gendertext.isEmpty())) {
                                    if (gendertext.equalsIgnoreCase("Male") || gendertext.equalsIgnoreCase("male")) {
                                        profileUpdate.put("Gender", "M");
                                    } else {
                                        profileUpdate.put("Gender", "F");
                                    }
                                }
                                profileUpdate.put("Intake", applicationyear);
                                profileUpdate.put("DOB", et_dob.getText().toString());
                                profileUpdate.put("Address", et_addl1.getText().toString());
                                profileUpdate.put("Country", country);
                                profileUpdate.put("State", state);
                                profileUpdate.put("City", city);
                                profileUpdate.put("Pincode", et_pin.getText().toString());
                                profileUpdate.put("Branch", "");
                                profileUpdate.put("Highest Education", et_fieldofstudy.getText().toString());
                                profileUpdate.put("Parents Email", pemail);
                                profileUpdate.put("Parents Mobile", pmobno);
                                profileUpdate.put("Parents Name", "");
                                // This second put replaces the earlier Highest Education entry, so
                                // the map keeps only this value.
                                profileUpdate.put("Highest Education", highedu);
                                profileUpdate.put("Course you are interested in", preferredCourse.toString());
                                profileUpdate.put("Country You Wish To Apply", selectedCountryList.toString());
                                profileUpdate.put("Planning for Loan", planningLoan);
                                // An empty work status counts as No and any other text as Yes.
                                // saveprofile calls this only with a checked button's label.
                                if (workyear.equalsIgnoreCase("")) {
                                    profileUpdate.put("Work Exp (Y / N)", "No");
                                } else {
                                    profileUpdate.put("Work Exp (Y / N)", "Yes");
                                }
                                BaseActivityNew.cleverTapAPI.onUserLogin(profileUpdate);
                            } else {
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                            return;
                        }
                        // Reached only after a success status. The event carries the current time,
                        // the device manufacturer and a fixed OS name, and any exception from
                        // sending it is swallowed.
                        try {
                            String deviceName = Build.MANUFACTURER;
                            HashMap<String, Object> register = new HashMap<String, Object>();
                            register.put("TimeStamp", new Date());
                            register.put("Device", deviceName);
                            register.put("OS", "Android");
                            BaseActivityNew.cleverTapAPI.pushEvent("Profile updated", register);
                        } catch (Exception e) {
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
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
        }
    }

    /**
     * Silent overload run from getData. It refreshes fieldofStudyArray and the fieldofstudy
     * adapter with no dialog and no progress handling, and failures are only logged.
     */
    void loadQualificationList() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<QualificationData> call = apiService.getQualificationList(session.getTokenId());
            call.enqueue(new Callback<QualificationData>() {
                @Override
                public void onResponse(Call<QualificationData> call, Response<QualificationData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            fieldofStudyArray = new String[response.body().getData().size()];
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                fieldofStudyArray[i] = response.body().getData().get(i).getName();
                            }
                            fieldofstudy = new ArrayAdapter(
                                    getActivity(),
                                    R.layout.dialog_spinner_singlechoicelayout, fieldofStudyArray);
                            fieldofstudy
                                    .setDropDownViewResource(R.layout.dialog_spinner_singlechoicelayout);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<QualificationData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Requests a one-time code for the given number, sending the session's first name and the
     * current phone_code. When the user group is not "6", the request uses the counsellor id with
     * userId "1"; otherwise it uses the student id with userId "0". A 200 answer whose status
     * parses as true opens the code dialog, and other statuses show the server message. Non-200
     * answers only close the progress dialog.
     */
    public void generateOtp(final String mobilenumber) {
        String userId = "0";
        String loginId = null;
        try {
            loginId = session.getStudentId();
            // If reading the session throws, for example on a null user group, the request still
            // goes out with whatever loginId was read so far and userId "0".
            if (!session.getUserGroup().equalsIgnoreCase("6")) {
                userId = "1";
                loginId = session.getCounsellorId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiClient.getClient().create(ApiInterface.class).generateOtp(session.getTokenId(),
                    session.getKEY_first_name(), mobilenumber, loginId, userId, phone_code)
                    .enqueue(new Callback<MSGStatus>() {
                        @Override
                        public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.code() == 200) {
                                // Boolean.parseBoolean returns true only for the text true in any
                                // casing, so a status of "1" counts as failure here.
                                if (Boolean.parseBoolean(response.body().getStatus())) {
                                    showpopup(mobilenumber);
                                } else {
                                    Constant.showAlert(response.body().getMessage(), getActivity());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MSGStatus> call, Throwable t) {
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
     * Non-cancelable dialog that shows the number. Resend keeps the dialog open while a new code
     * is requested. Continue always closes it and verifies only when a code was typed, so closing
     * without a code leaves the label at Verify.
     */
    private void showpopup(final String mobilenumber) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_mobileverification_layout);


        final EditText et_code = dialog.findViewById(R.id.et_code);
        Button button = dialog.findViewById(R.id.btn_continue);
        TextView txt_resend = dialog.findViewById(R.id.txt_resend);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        TextView txt_emailmob = dialog.findViewById(R.id.txt_emailmob);
        txt_emailmob.setText(mobilenumber);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        txt_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resendOtp(mobilenumber);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_code.getText().toString())) {
                    checkValidCode(mobilenumber, et_code.getText().toString());
                }

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the typed code for the number, with the same loginId and userId choice as generateOtp
     * and a fixed "1" as second argument. On 200 the label becomes Verified only for status "1"
     * and Verify otherwise, and the server message is always shown. saveprofile and
     * sendPersonalInfo both read that label.
     */
    public void checkValidCode(String mobilenumber, String code) {
        String userId = "0";
        String loginId = null;
        try {
            loginId = session.getStudentId();
            if (!session.getUserGroup().equalsIgnoreCase("6")) {
                userId = "1";
                loginId = session.getCounsellorId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiClient.getClient().create(ApiInterface.class).checkValidCode(session.getTokenId(),
                    "1", mobilenumber, loginId, userId, code)
                    .enqueue(new Callback<MSGStatus>() {
                        @Override
                        public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.code() == 200) {
                                if (response.body().getStatus().equalsIgnoreCase("1")) {
                                    txt_mobverify.setText("Verified");
                                } else {
                                    txt_mobverify.setText("Verify");
                                }
                                Constant.showAlert(response.body().getMessage(), getActivity());
                            }
                        }

                        @Override
                        public void onFailure(Call<MSGStatus> call, Throwable t) {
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
     * Sends the same request as generateOtp for the same number. A success shows a confirmation
     * instead of opening another code dialog, since the one from showpopup is still open.
     */
    public void resendOtp(String mobilenumber) {
        String userId = "0";
        String loginId = null;
        try {
            loginId = session.getStudentId();
            if (!session.getUserGroup().equalsIgnoreCase("6")) {
                userId = "1";
                loginId = session.getCounsellorId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiClient.getClient().create(ApiInterface.class).generateOtp(session.getTokenId(),
                    session.getKEY_first_name(), mobilenumber, loginId, userId, phone_code)
                    .enqueue(new Callback<MSGStatus>() {
                        @Override
                        public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.code() == 200) {
                                // This alert is shown only when the body status is "true";
                                // otherwise the server message is shown.
                                if (Boolean.parseBoolean(response.body().getStatus())) {
                                    Constant.showAlert("OTP resend successfully", getActivity());
                                } else {
                                    Constant.showAlert(response.body().getMessage(), getActivity());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MSGStatus> call, Throwable t) {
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
     * Raises two static flags on ProfileActivity that mark the profile as changed. Nothing in this
     * fragment clears them.
     */
    public void enableSubmit() {
        ProfileActivity.isIsChangedProfileNew = true;
        ProfileActivity.isChangedProfile = true;
    }

    /**
     * Fetches the saved profile for Constant.getUserIds() and copies it into the form, the static
     * profileDataDetail and the city, state and country fields. Names, email, addresses, pin and
     * parent contacts are filled only when empty, so text typed before a late response survives.
     * Date of birth, gender, location, course, mobile, field of study and intake are always
     * overwritten. It then rebuilds the preferred-country chips from the saved comma-separated
     * list.
     */
    void getPersonalInfo() {
        try {
            Call<ProfileData> call = ApiClient.getClient().create(ApiInterface.class)
                    .getProfileData(session.getTokenId(), Constant.getUserIds(), session.getUserGroup(), "0");
            call.enqueue(new Callback<ProfileData>() {
                @Override
                public void onResponse(Call<ProfileData> call, Response<ProfileData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            // Dismisses whatever dialog mProgressDialog last referred to, since
                            // this request shows none of its own.
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.log(TAG, new Gson().toJson(response.body()));
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                profileDataDetail = response.body().getData();

                                // Sends selected profile values, including the registration date
                                // reformatted by Constant.getddMMyyy, to
                                // BaseActivityNew.cleverTapAPI before the form is filled. An
                                // exception here skips all form filling through the outer catch.
                                HashMap<String, Object> profileUpdate = new HashMap<>();
                                profileUpdate.put("Courses Confirmed", profileDataDetail.getCourseSelected());
                                profileUpdate.put("Location", profileDataDetail.getAddress() + " " + profileDataDetail.getAddress2());
                                profileUpdate.put("Date of Joining", Constant.getddMMyyy(profileDataDetail.getRegisteredDate()));
                                try {
                                    if ((profileDataDetail.getGender() != null) & (!profileDataDetail.getGender().isEmpty())) {
                                        if (profileDataDetail.getGender().equalsIgnoreCase("Male") || profileDataDetail.getGender().equalsIgnoreCase("male")) {
                                            profileUpdate.put("Gender", "M");
                                        } else {
                                            profileUpdate.put("Gender", "F");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Constant.log("nanana", e.getMessage());
                                }
                                profileUpdate.put("Highest Education", profileDataDetail.getHighest_education());
                                profileUpdate.put("Course you are interested in", profileDataDetail.getPreferred_course());
                                profileUpdate.put("Country You Wish To Apply", profileDataDetail.getPreferred_country());
                                profileUpdate.put("Planning for Loan", profileDataDetail.getPlanningToTakeLoan());
                                BaseActivityNew.cleverTapAPI.onUserLogin(profileUpdate);

                                try {
                                    if (et_fname.length() == 0) et_fname.setText(profileDataDetail.getFirstName());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (et_mname.length() == 0) et_mname.setText(profileDataDetail.getMiddleName());
                                if (et_lname.length() == 0) et_lname.setText(profileDataDetail.getLastName());
                                if (et_email.length() == 0) et_email.setText(profileDataDetail.getEmail());
                                et_dob.setText(profileDataDetail.getDob());
                                et_gender.setText(profileDataDetail.getGender());
                                et_gender.setClickable(true);
                                et_dob.setClickable(true);
                                if (et_addl1.length() == 0) et_addl1.setText(profileDataDetail.getAddress());
                                if (et_addl2.length() == 0) et_addl2.setText(profileDataDetail.getAddress2());
                                if (et_pin.length() == 0) et_pin.setText(profileDataDetail.getPincode());
                                et_country.setText(profileDataDetail.getCity() + ", " + profileDataDetail.getState() + ", " + profileDataDetail.getCountry());
                                city = profileDataDetail.getCity();
                                state = profileDataDetail.getState();
                                country = profileDataDetail.getCountry();
                                if (et_pmobno.length() == 0) et_pmobno.setText(profileDataDetail.getParentMobileNo());
                                if (et_pemail.length() == 0) et_pemail.setText(profileDataDetail.getParentEmail());
                                et_Course.setText(profileDataDetail.getPreferred_course());
                                try {
                                    // An enrolled profile locks the mobile field against focus and
                                    // clicks. The number is set either way, and also in the catch
                                    // when the enrolment flag is missing.
                                    if (profileDataDetail.getIsEnrolled().equalsIgnoreCase("1")) {
                                        et_mobnum.setFocusable(false);
                                        et_mobnum.setClickable(false);
                                    } else {
                                        et_mobnum.setFocusable(true);
                                        et_mobnum.setClickable(true);
                                    }
                                    et_mobnum.setText(profileDataDetail.getMobileNo());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    et_mobnum.setText(profileDataDetail.getMobileNo());
                                }
                                // Change watchers are attached only now, after the fill above, so
                                // loading the profile does not mark it as changed.
                                clickfuncation();
                                et_fieldofstudy.setText(profileDataDetail.getHighest_education());
                                btn_applicationyear.setText(profileDataDetail.getIntake());
                                try {
                                    Constant.log(TAG, "Work Response: " + profileDataDetail.getWorkExp());
                                    // Checks the first work radio whose label equals the saved
                                    // value, ignoring case. Every child is cast to RadioButton, so
                                    // any other child type throws and the catch stops the loop.
                                    for (int i = 0; i < rb_work.getChildCount(); i++) {
                                        String radioText = ((RadioButton) rb_work.getChildAt(i)). //cast as a radio button
                                                getText().toString();
                                        Constant.log(TAG, "Radio button text: " + radioText);
                                        if (profileDataDetail.getWorkExp().equalsIgnoreCase(radioText)) {
                                            ((RadioButton) rb_work.getChildAt(i)).setChecked(true);
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    Constant.log(TAG, "loan Response: " + profileDataDetail.getPlanningToTakeLoan());
                                    for (int i = 0; i < rg_loan.getChildCount(); i++) {
                                        String radioText = ((RadioButton) rg_loan.getChildAt(i)). //cast as a radio button
                                                getText().toString();
                                        // The saved value not_decided maps to the label Not
                                        // decided; other values must equal a label, ignoring case.
                                        // Example: a saved yes checks the button labelled Yes.
                                        if (radioText.equalsIgnoreCase("Not decided") && profileDataDetail.getPlanningToTakeLoan().equalsIgnoreCase("not_decided")) {
                                            ((RadioButton) rg_loan.getChildAt(i)).setChecked(true);
                                            break;
                                        } else if (profileDataDetail.getPlanningToTakeLoan().toLowerCase().equalsIgnoreCase(radioText)) {
                                            ((RadioButton) rg_loan.getChildAt(i)).setChecked(true);
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // The saved code is parsed as an integer for the picker. A
                                    // missing or non-numeric code leaves the picker where it was.
                                    cpp.setCountryForPhoneCode(Integer.parseInt(profileDataDetail.getPhone_code()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    cpp_parent.setCountryForPhoneCode(Integer.parseInt(profileDataDetail.getParent_phone_code()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Applied after et_mobnum was set, because that setText fired the
                                // watcher that resets the label to Verify.
                                if (profileDataDetail.getMobileVerified().equalsIgnoreCase("1")) {
                                    txt_mobverify.setText("Verified");
                                } else {
                                    txt_mobverify.setText("Verify");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            return;
                        }
                        try {

                            // Chip pass: arraysize restarts at 0 and is rebuilt from the matches
                            // found below.
                            arraysize = 0;
                            String singleCountry = "-";
                            // Quotes are removed and the text is split on commas. Example: "X","Y"
                            // becomes [X, Y]. An empty preferred country splits into one empty
                            // string, which makes singleCountry empty and skips adding any key.
                            String[] courseArr = profileDataDetail.getPreferred_country().toString().replace("\"", "").split(",");
                            if (courseArr.length == 1) {
                                singleCountry = courseArr[0];
                            }
                            // singleCountry starts as "-", which has length 1. The loop therefore
                            // runs for every list of two or more entries, and for a single entry
                            // only when that entry is non-empty.
                            if (singleCountry.length() >= 1) {

                                for (int k = 0; k < courseArr.length; k++) {
                                    coursefilter.put("tags" + "[" + courseArr[k].trim() + "]", courseArr[k].trim());

                                }
                            }

                            // Keys already in coursefilter from earlier passes or dialog choices
                            // stay, so the chips show the union of those keys and the saved list.
                            if (!coursefilter.isEmpty()) {
                                countriedAplied.clear();
                                // Iterates over a copy of the keys because the matching step below
                                // can put new keys into coursefilter, which would break iteration
                                // over the live key set.
                                List<String> keys = new ArrayList<>(coursefilter.keySet());
                                chipGroup.removeAllViews();
                                for (final String key : keys) {
                                    final String value = coursefilter.get(key);
                                    final Chip chip = (Chip) LayoutInflater.from(getActivity()).inflate(R.layout.chip_item, null, false);
                                    chip.setText(value);
                                    chip.setCloseIcon(getResources().getDrawable(R.drawable.ic_close_icon));
                                    Constant.log("mmmm", value);
                                    countriedAplied.add(value);
                                    // Each saved name is compared with countriesApplying, ignoring
                                    // case. A match is marked checked, counted in arraysize and
                                    // put again under the server's spelling of the name.
                                    for (int i = 0; i < countriesApplying.size(); i++) {
                                        if (countriesApplying.get(i).getName().toLowerCase().equalsIgnoreCase(value)) {
                                            countriesApplying.get(i).setChecked(true);
                                            coursefilter.put("tags" + "[" + countriesApplying.get(i).getName() + "]", countriesApplying.get(i).getName());
                                            arraysize++;
                                        }
                                    }

                                    // Closing a chip deduplicates countriedAplied, drops this
                                    // value and removes the chip. For each matching country it
                                    // also unchecks the country, removes its tags key and lowers
                                    // arraysize.
                                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(final View view) {

                                            HashSet<String> hs = new HashSet<>();
                                            hs.addAll(countriedAplied);
                                            countriedAplied.clear();
                                            countriedAplied.addAll(hs);
                                            countriedAplied.remove(value);
                                            chipGroup.removeView(view);

                                            for (int i = 0; i < countriesApplying.size(); i++) {
                                                if (countriesApplying.get(i).getName().toLowerCase().equalsIgnoreCase(value)) {
                                                    countriesApplying.get(i).setChecked(false);
                                                    coursefilter.remove("tags" + "[" + countriesApplying.get(i).getName() + "]");
                                                    arraysize = arraysize - 1;
                                                }
                                            }
                                        }
                                    });

                                    chipGroup.setVisibility(View.VISIBLE);

                                    chipGroup.addView(chip);

                                    // Deduplicates after each add; the rebuilt list follows
                                    // HashSet iteration order.
                                    HashSet<String> hs = new HashSet<>();
                                    hs.addAll(countriedAplied);
                                    countriedAplied.clear();
                                    countriedAplied.addAll(hs);

                                }
                                if (coursefilter.size() > 0) {

                                    tagsListAdapter.notifyDataSetChanged();
                                } else {
                                    arraysize = 0;

                                }
                            } else {
                                // Shown when coursefilter is still empty after the pass, which
                                // happens when no preferred country is saved and none has been
                                // chosen yet.
                                Constant.showAlert("No search result found", getActivity());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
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
     * Loads the form's option lists. Application years go into applicationyearArray for the intake
     * picker, and degrees into persuingGraduated, wrapped by persueAdapter. Only after a 200
     * response does it start the silent loadQualificationList, so qualification names are fetched
     * only once this call succeeds.
     */
    void getData() {
        try {
            Call<LoadTestData> call = ApiClient.getClient().create(ApiInterface.class).getTestData(session.getTokenId());
            call.enqueue(new Callback<LoadTestData>() {
                @Override
                public void onResponse(Call<LoadTestData> call2, Response<LoadTestData> response) {

                    Constant.log(TAG, new Gson().toJson(call2.request().body()));

                    Constant.log(TAG, new Gson().toJson(response.body()));
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        Constant.hideProgressBar(mProgressDialog);
                        try {

                            // This sized array is replaced whole when loadQualificationList
                            // answers.
                            fieldofStudyArray = new String[response.body().getFieldOfStudy().size()];
                            // Without years in the response, applicationyearArray keeps its
                            // previous value, possibly null, and applicationyearDialogedit then
                            // opens nothing.
                            if (response.body().getApplicationYear() != null) {
                                applicationyearArray = new String[response.body().getApplicationYear().size()];
                            }
                            // Example: a degree D with subparts a and b adds Dparent, achild and
                            // bchild, while a degree without subparts is added as is. MyAdapter
                            // strips the suffixes when drawing.
                            for (int i = 0; i < response.body().getPersuingGraduated().size(); i++) {
                                if (response.body().getPersuingGraduated().get(i).getSubparts() != null) {
                                    persuingGraduated.add(response.body().getPersuingGraduated().get(i).getDegree() + "parent");
                                    for (int j = 0; j < response.body().getPersuingGraduated().get(i).getSubparts().size(); j++) {
                                        persuingGraduated.add(response.body().getPersuingGraduated().get(i).getSubparts().get(j) + "child");
                                    }
                                } else {
                                    persuingGraduated.add(response.body().getPersuingGraduated().get(i).getDegree());
                                }
                            }
                            if (response.body().getApplicationYear() != null) {
                                // toArray into an array of exactly the list's size fills that same
                                // array in place.
                                response.body().getApplicationYear().toArray(applicationyearArray);
                            }
                            persueAdapter = new MyAdapter(getActivity(),
                                    R.layout.dialog_spinner_singlechoicelayout, persuingGraduated);
                            persueAdapter
                                    .setDropDownViewResource(R.layout.dialog_spinner_singlechoicelayout);

                            loadQualificationList();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    }

                }

                @Override
                public void onFailure(Call<LoadTestData> call2, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * ArrayAdapter that draws the persuingGraduated entries as headers and indented children. The
     * same custom row is used for the closed spinner and for the dropdown.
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
        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        /**
         * Inflates the parent-child row once and caches its two views in a ViewHolder tag for
         * reuse. The raw entry is set first, then replaced according to its suffix.
         */
        public View getCustomView(final int position, View convertView,
                                  ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                LayoutInflater layoutInflator = LayoutInflater.from(mContext);
                convertView = layoutInflator.inflate(R.layout.dialog_spinner_parentchildchoicelayout, null);
                holder = new ViewHolder();
                holder.mCheckBox = (CheckedTextView) convertView
                        .findViewById(R.id.text1);
                holder.txt_header = (TextView) convertView
                        .findViewById(R.id.txt_header);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mCheckBox.setText(object.get(position));


            // Entries containing parent anywhere become headers: every occurrence of the word is
            // removed, the header is shown and the checkable row is hidden. Example: Dparent shows
            // header D.
            if (object.get(position).contains("parent")) {
                holder.txt_header.setText(object.get(position).replace("parent", ""));
                holder.txt_header.setVisibility(View.VISIBLE);
                holder.mCheckBox.setVisibility(View.GONE);
            }
            // Entries containing child keep the checkable row, with 16 dp left padding and the
            // word removed. Entries with neither word show their text unchanged.
            if (object.get(position).contains("child")) {
                holder.mCheckBox.setPadding(Constant.dpAsPixels(getContext(), 16), Constant.dpAsPixels(getContext(), 10), Constant.dpAsPixels(getContext(), 8), Constant.dpAsPixels(getContext(), 10));

                holder.mCheckBox.setText(object.get(position).replace("child", ""));
            }
            return convertView;
        }

        private class ViewHolder {
            private CheckedTextView mCheckBox;
            private TextView txt_header;
        }
    }

    /**
     * Fetches all countries with an empty filter. A 200 answer with a true status replaces
     * countriesApplying with the returned list; any other outcome leaves the previous list.
     */
    void loadCountryTypeList() {
        try {
            Call<UniDirectCountry> call = ApiClient.getClient().create(ApiInterface.class).loadCountry(session.getTokenId(), "");
            call.enqueue(new Callback<UniDirectCountry>() {
                @Override
                public void onResponse(Call<UniDirectCountry> call, Response<UniDirectCountry> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    try {
                        if (statusCode == 200 && response.body().getStatus()) {
                            try {
                                countriesApplying = response.body().getData();

                            } catch (Exception e) {
                                e.printStackTrace();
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
     * Searches locations matching the typed text and refills the name list shown by the open
     * location dialog. results and name stay aligned index by index.
     */
    private void loadCityStateCountryList(String s) {
        try {
            Call<CityStateCountry> call = ApiClient.getClient().create(ApiInterface.class).CityStateCountry(session.getTokenId(), s);
            call.enqueue(new Callback<CityStateCountry>() {
                @Override
                public void onResponse(Call<CityStateCountry> call, Response<CityStateCountry> response) {
                    int statusCode = response.code();
                    try {
                        // The name list is emptied on every response and the adapter is notified
                        // at once, and again when new results arrive.
                        name.clear();
                        adapter.notifyDataSetChanged();
                        CityStateCountry cityStateCountry = response.body();
                        if (cityStateCountry != null) {
                            if (cityStateCountry.getStatus()) {
                                // results is replaced by the response's list, which the location
                                // dialog's item click searches by location text.
                                results = cityStateCountry.data;

                                for (int i = 0; i < results.size(); i++) {
                                    name.add(results.get(i).location);
                                }
                                if (name.size() > 0) {
                                    adapter.notifyDataSetChanged();
                                }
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
     * Opens a non-cancelable country dialog only when countriesApplying has entries. The list
     * shows temptags, which the search box filters by substring. Confirming rebuilds every chip
     * from coursefilter, so the chips reflect whatever keys the map holds when the button is
     * pressed.
     */
    private void selectCountry() {
        if (countriesApplying != null && countriesApplying.size() > 0) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_country_recylerview);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            final RelativeLayout rl_search = (RelativeLayout) dialog.findViewById(R.id.rl_search);

            EditText auto_search = (EditText) dialog.findViewById(R.id.auto_search);
            Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
            btn_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
            btn_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // An empty coursefilter shows the no-result alert and leaves the chips
                    // unchanged.
                    if (!coursefilter.isEmpty()) {
                        countriedAplied.clear();
                        // Unlike the profile pass, this loop reads the live key set. It only reads
                        // the map, and the chip close handlers change it later.
                        Set<String> keys = coursefilter.keySet();
                        chipGroup.removeAllViews();
                        for (final String key : keys) {
                            final String value = coursefilter.get(key);
                            final Chip chip = (Chip) LayoutInflater.from(getActivity()).inflate(R.layout.chip_item, null, false);
                            chip.setText(value);
                            chip.setCloseIcon(getResources().getDrawable(R.drawable.ic_close_icon));
                            Constant.log("mmmm", value);
                            countriedAplied.add(value);

                            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View view) {

                                    HashSet<String> hs = new HashSet<>();
                                    hs.addAll(countriedAplied);
                                    countriedAplied.clear();
                                    countriedAplied.addAll(hs);
                                    countriedAplied.remove(value);
                                    chipGroup.removeView(view);
                                    Constant.log("nsKJABDJHASBHJ", String.valueOf(coursefilter.size()));
                                    for (int i = 0; i < countriesApplying.size(); i++) {
                                        if (countriesApplying.get(i).getName().toLowerCase().equalsIgnoreCase(value)) {
                                            countriesApplying.get(i).setChecked(false);
                                            coursefilter.remove("tags" + "[" + countriesApplying.get(i).getName() + "]");
                                            arraysize = arraysize - 1;
                                        }
                                    }
                                }
                            });

                            chipGroup.setVisibility(View.VISIBLE);
                            chipGroup.addView(chip);
                            HashSet<String> hs = new HashSet<>();
                            hs.addAll(countriedAplied);
                            countriedAplied.clear();
                            countriedAplied.addAll(hs);
                        }
                        if (coursefilter.size() > 0) {
                            tagsListAdapter.notifyDataSetChanged();
                        } else {
                            arraysize = 0;
                        }
                    } else {
                        Constant.showAlert("No search result found", getActivity());
                    }

                }
            });
            auto_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Matching ignores case and tests containment. Example: typing an keeps every
                    // country whose name contains an, and an empty box restores the full list.
                    String text = charSequence.toString().toLowerCase();
                    temptags.clear();
                    if (text.length() > 0) {
                        for (int i3 = 0; i3 < countriesApplying.size(); i3++) {
                            if (countriesApplying.get(i3).getName().toLowerCase().contains(text)) {
                                temptags.add(countriesApplying.get(i3));
                            }
                        }
                    } else {
                        temptags.addAll(countriesApplying);
                    }

                    tagsListAdapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            dialog.show();
            // The recycler and adapter are set up after show, from a fresh copy of
            // countriesApplying in temptags. The adapter is handed this fragment.
            temptags.clear();
            if (countriesApplying != null && countriesApplying.size() > 0) {
                for (int i = 0; i < countriesApplying.size(); i++) {
                    temptags.add(countriesApplying.get(i));
                }
            }
            tagsRecycler = (RecyclerView) dialog.findViewById(R.id.rv_list);
            tagsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            tagsListAdapter = new CountryListProfileAdapter(getActivity(), temptags, this);
            tagsRecycler.setAdapter(tagsListAdapter);
            tagsRecycler.invalidate();
        }
    }

    /**
     * Same flow as the qualification picker but for education levels, writing the tapped name into
     * the EditText passed in; onCreateView passes et_Course. The progress dialog is dismissed for
     * every response code, including 401, before the 200 check.
     */
    void loadEducationLevelList(final EditText et_edulevel) {
        try {

            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<QualificationData> call = apiService.getEducationLevelList(session.getTokenId());
            call.enqueue(new Callback<QualificationData>() {
                @Override
                public void onResponse(Call<QualificationData> call, Response<QualificationData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {
                        try {
                            meducationLevelList = new String[response.body().getData().size()];

                            for (int i = 0; i < response.body().getData().size(); i++) {
                                meducationLevelList[i] = response.body().getData().get(i).getName();
                            }

                            if (meducationLevelList != null && meducationLevelList.length > 0) {
                                final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);

                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                                dialog.setCancelable(true);

                                dialog.setContentView(R.layout.layout_search_listitem);

                                final ListView listView = dialog.findViewById(R.id.list_view);

                                final EditText editText = dialog.findViewById(R.id.searchView);

                                ImageView iv_close = dialog.findViewById(R.id.iv_close);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                ImageView iv_back = dialog.findViewById(R.id.iv_back);

                                iv_back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                // educationLevelAdapter is a field, so each new dialog replaces
                                // it, and the search watcher filters whichever adapter was stored
                                // last.
                                educationLevelAdapter = new ArrayAdapter<String>(getActivity(), R.layout.child_search_listitem, R.id.item, meducationLevelList);
                                listView.setAdapter(educationLevelAdapter);

                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Reads through the list view so that, after filtering,
                                        // the position maps to the visible entry.
                                        String mSelected = listView.getItemAtPosition(position).toString();
                                        et_edulevel.setText(mSelected);
                                        dialog.dismiss();
                                    }
                                });

                                editText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        educationLevelAdapter.getFilter().filter(charSequence);
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                    }
                                });
                                dialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<QualificationData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
        }
    }
}
