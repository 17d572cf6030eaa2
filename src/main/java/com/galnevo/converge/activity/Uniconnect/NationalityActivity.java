/*
 * Lets the user fill in and submit a nationality and passport form of eight text fields. On
 * creation it binds the views and enqueues two Retrofit requests that do not wait for each other:
 * one for the country list and one for the saved application details. The country list feeds four
 * searchable full-screen picker dialogs, and the saved details prefill the fields. Two date
 * pickers write dd/MM/yyyy text into the issue and expiry fields. Next validates each field and
 * sends only a fully filled form, while Save Draft sends whatever is typed with an is_completed
 * flag; both end in sendPersonalInfo, which closes the screen only for is_completed "1" and a true
 * server status.
 */
package com.galnevo.converge.activity.Uniconnect;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.UserTypeData;
import com.galnevo.converge.dataset.unidirect.ApplicationDetails;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.DatePickerFragment;
import com.galnevo.converge.util.PastDatePickerFragment;
import com.galnevo.converge.util.RelativeRadioGroup;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in view fields bound once in bindView. countrylist stays null until
 * loadCountryTypeList succeeds, and the country pickers do nothing until then.
 */
public class NationalityActivity extends BaseActivityNew {

    /**
     * countryadapter is replaced each time a country picker opens. The search watcher reads this
     * field at each keystroke, so it filters the adapter of the most recently opened picker.
     */
    public ArrayAdapter<String> stateadapter, cityadapter, countryadapter;
    /**
     * et_passport_issue_date and et_passport_expiry hold dd/MM/yyyy text, written either by the
     * date listeners or from the loaded form. The pickers and the expiry check read that text by
     * character position.
     */
    EditText et_country, et_citizenship_country, et_birth_country, et_passport_no, et_passport_issue_date, et_passport_issue_country,
            et_passport_birth_place, et_passport_expiry, btn_applicationyear;
    Button btn_next, btn_savedarft;
    private Spinner sp_gender;
    Spinner sp_fieldofstudy, sp_persue;
    RelativeRadioGroup rb_work;
    Dialog mProgressDialog;

    ArrayList<String> persuingGraduated = new ArrayList<>();
    ArrayAdapter fieldofstudy;
    TextView toolbar_title, txt_tag, txt_Category, txt_country, txt_citizenship_country, txt_birth_country, txt_passport_no, txt_passport_issue_date,
            txt_passport_expiry, txt_passport_birth_place, txt_passport_issue;
    TextView errorInterested, error_pursue, errorhighedu, errorwork;
    /**
     * Holds the expiry label's layout text, captured in bindView before anything rewrites it.
     * saveprofile restores it when the expired-passport message has replaced it and the field is
     * now empty.
     */
    String expiryRequiredLabel;
    ImageView img_back;

    private List<String> citylist = new ArrayList<>();
    /**
     * Static, so the last loaded form outlives this activity instance. It is reassigned on each
     * successful load, and becomes null when the response carries no nationality section.
     */
    private static ApplicationDetails.NationalityForm nationalityForm = null;
    private static final String ARG_SECTION_NUMBER = "section_number";

    private static String module_id;
    /**
     * countrylist is the only array filled in this screen. Each country picker checks it for null
     * and for zero length before opening.
     */
    String[] countrylist, statelist, applicationyearArray, fieldofStudyArray,
            gender = new String[]{"Male", "Female"};

    /**
     * Writes the picked expiry date as dd/MM/yyyy with zero-padded day and month. The picker's
     * month is zero-based, which is why month + 1 is written.
     */
    DatePickerDialog.OnDateSetListener ondateexpiry = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int month, int day) {
            // A month index of 9 or more means October to December, so the month already has two
            // digits; with day 10 or more as well, nothing needs padding. The chain below writes
            // nothing in this case.
            if (month >= 9 && day >= 10)
                et_passport_expiry.setText(day + "/" + (month + 1) + "/" + year);
            // The remaining branches pad day, month, or both. Example: year 2027, month 2, day 5
            // gives 05/03/2027. Month 10, day 5 reaches the last branch and gives 05/11/2027.
            if (month < 9 && day < 10)
                et_passport_expiry.setText("0" + day + "/0" + (month + 1) + "/" + year);
            else if (month < 9)
                et_passport_expiry.setText(day + "/0" + (month + 1) + "/" + year);
            else if (day < 10)
                et_passport_expiry.setText("0" + day + "/" + (month + 1) + "/" + year);

        }
    };

    /**
     * Uses the same zero-padding rules as ondateexpiry, but writes into the passport issue date
     * field.
     */
    DatePickerDialog.OnDateSetListener ondateissue = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int month, int day) {
            if (month >= 9 && day >= 10)
                et_passport_issue_date.setText(day + "/" + (month + 1) + "/" + year);
            if (month < 9 && day < 10)
                et_passport_issue_date.setText("0" + day + "/0" + (month + 1) + "/" + year);
            else if (month < 9)
                et_passport_issue_date.setText(day + "/0" + (month + 1) + "/" + year);
            else if (day < 10)
                et_passport_issue_date.setText("0" + day + "/" + (month + 1) + "/" + year);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindView, because every findViewById call there depends on
        // activity_nationality being inflated.
        setContentView(R.layout.activity_nationality);
        bindView();
    }

    /**
     * Finds the views, sets up the toolbar, starts both network loads and attaches each click
     * handler. The country pickers check countrylist at click time, so the handlers work once the
     * list arrives, even though the request finishes after they are attached.
     */
    private void bindView() {
        btn_next = findViewById(R.id.btn_next);
        btn_savedarft = findViewById(R.id.btn_savedarft);
        txt_citizenship_country = findViewById(R.id.txt_citizenship_country);
        txt_country = findViewById(R.id.txt_country);
        txt_birth_country = findViewById(R.id.txt_birth_country);
        txt_passport_no = findViewById(R.id.txt_passport_no);
        txt_passport_issue_date = findViewById(R.id.txt_passport_issue_date);
        txt_passport_issue = findViewById(R.id.txt_passport_issue);
        txt_passport_expiry = findViewById(R.id.txt_passport_expiry);
        txt_passport_birth_place = findViewById(R.id.txt_passport_birth_place);
        expiryRequiredLabel = txt_passport_expiry.getText().toString();


        et_passport_issue_date = findViewById(R.id.et_passport_issue_date);
        et_country = findViewById(R.id.et_country);
        et_birth_country = findViewById(R.id.et_birth_country);
        et_citizenship_country = findViewById(R.id.et_citizenship_country);
        et_passport_no = findViewById(R.id.et_passport_no);
        et_passport_expiry = findViewById(R.id.et_passport_expiry);
        et_passport_issue_country = findViewById(R.id.et_passport_issue_country);
        et_passport_birth_place = findViewById(R.id.et_passport_birth_place);

        /////////////////////////toolbar set///////////////////////////////
        Toolbar mTopToolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = mTopToolbar.findViewById(R.id.toolbar_title);
        img_back = mTopToolbar.findViewById(R.id.img_back);
        // The back icon is swapped for a close icon. Tapping it runs the normal back handling,
        // with no save.
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_icon));
        toolbar_title.setText("Nationality");

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The country list and the saved values can arrive in either order, because neither
        // request depends on the other.
        loadCountryTypeList();

        getPersonalInfoAll();

        // The four country fields open the same full-screen searchable list. They differ only in
        // which field receives the chosen name.
        et_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the country list has not loaded yet, or loaded with no entries, the tap does
                // nothing.
                if (countrylist != null && countrylist.length > 0) {
                    final Dialog dialog = new Dialog(NationalityActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout_search_listitem);
                    final ListView lv = dialog.findViewById(R.id.list_view);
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
                    // A fresh adapter is built for each opening, so text filtered in an earlier
                    // search does not carry over into this list.
                    countryadapter = new ArrayAdapter<String>(NationalityActivity.this, R.layout.child_search_listitem, R.id.item, countrylist);
                    lv.setAdapter(countryadapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The item is read through the ListView, not from countrylist. After
                            // filtering, the position indexes the filtered results rather than the
                            // full array.
                            et_country.setText(lv.getItemAtPosition(position).toString());
                            dialog.dismiss();
                        }
                    });
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // ArrayAdapter filtering runs asynchronously and matches on prefixes.
                            // Typing "ind" narrows the list to names that start with, or have a
                            // word starting with, those letters, such as India.
                            countryadapter.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    dialog.show();
                }
            }
        });



        // Same picker as et_country; the chosen name goes to the birth country field.
        et_birth_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countrylist != null && countrylist.length > 0) {
                    final Dialog dialog = new Dialog(NationalityActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout_search_listitem);
                    final ListView lv = dialog.findViewById(R.id.list_view);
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
                    countryadapter = new ArrayAdapter<String>(NationalityActivity.this, R.layout.child_search_listitem, R.id.item, countrylist);
                    lv.setAdapter(countryadapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            et_birth_country.setText(lv.getItemAtPosition(position).toString());
                            dialog.dismiss();
                        }
                    });
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            countryadapter.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    dialog.show();
                }
            }
        });
        // Same picker as et_country; the chosen name goes to the citizenship country field.
        et_citizenship_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countrylist != null && countrylist.length > 0) {
                    final Dialog dialog = new Dialog(NationalityActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout_search_listitem);
                    final ListView lv = dialog.findViewById(R.id.list_view);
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
                    countryadapter = new ArrayAdapter<String>(NationalityActivity.this, R.layout.child_search_listitem, R.id.item, countrylist);
                    lv.setAdapter(countryadapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            et_citizenship_country.setText(lv.getItemAtPosition(position).toString());
                            dialog.dismiss();
                        }
                    });
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            countryadapter.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    dialog.show();
                }
            }
        });
        // Same picker as et_country; the chosen name goes to the passport issue country field.
        et_passport_issue_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countrylist != null && countrylist.length > 0) {
                    final Dialog dialog = new Dialog(NationalityActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout_search_listitem);
                    final ListView lv = dialog.findViewById(R.id.list_view);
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
                    countryadapter = new ArrayAdapter<String>(NationalityActivity.this, R.layout.child_search_listitem, R.id.item, countrylist);
                    lv.setAdapter(countryadapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            et_passport_issue_country.setText(lv.getItemAtPosition(position).toString());
                            dialog.dismiss();
                        }
                    });
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            countryadapter.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    dialog.show();
                }
            }
        });

        // The expiry field opens DatePickerFragment, seeded from its current text. The chosen date
        // comes back through ondateexpiry.
        et_passport_expiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCourseStartDatePicker(et_passport_expiry);
            }
        });

        // The issue date field opens PastDatePickerFragment, seeded from its current text. The
        // chosen date comes back through ondateissue.
        et_passport_issue_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOnlyDatePickerissue(et_passport_issue_date);
            }
        });

        // Next shows a label for each empty field and sends only when none is empty.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveprofile();
            }
        });

        // Save Draft sends whatever is typed, with is_completed worked out from which fields are
        // filled.
        btn_savedarft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save_savedarft();
            }
        });
    }

    /**
     * Copies the saved form into the fields. It then runs the same expiry comparison as
     * saveprofile, so an expired passport is flagged as soon as the saved data arrives.
     */
    private void setNationalitydata(ApplicationDetails.NationalityForm nationalityForm) {
        et_country.setText(nationalityForm.getNationality());
        et_passport_no.setText(nationalityForm.getPassportNo());
        et_citizenship_country.setText(nationalityForm.getCitizenshipCountry());
        et_birth_country.setText(nationalityForm.getBirthCountry());
        et_passport_expiry.setText(nationalityForm.getPassportExpiry());
        et_passport_issue_country.setText(nationalityForm.getPassportIssueCountry());
        et_passport_birth_place.setText(nationalityForm.getPassportBirthPlace());
        et_passport_issue_date.setText(nationalityForm.getPassportIssueDate());

        // Only a non-empty stored expiry is compared. The stored text is expected in dd/MM/yyyy,
        // the same pattern used to format currentdate.
        if (!TextUtils.isEmpty(et_passport_expiry.getText().toString().trim())) {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            String currentdate = df.format(c.getTime());
            Constant.log("nnnnn", Constant.findDifferenceStudentDDMMYYYY(currentdate, et_passport_expiry.getText().toString().trim()));
            String syear = Constant.findDifferenceStudentDDMMYYYY(currentdate, et_passport_expiry.getText().toString().trim());
            // The helper's string result is parsed as an int. A non-numeric result throws here,
            // which the catch in getPersonalInfoAll's response handler absorbs; by then all fields
            // have already been filled.
            int year = Integer.parseInt(syear);
            Constant.log("nanaa", String.valueOf(year));
            Constant.log("nanaa", currentdate);
            // A value of zero or below counts as expired, and the label is reused to show the
            // message. This does not block saving; saveprofile restores the label text from
            // expiryRequiredLabel if the field later becomes empty.
            if (year <= 0) {
                txt_passport_expiry.setText("Your passport is expired. Please provide a new passport as soon as possible");
                txt_passport_expiry.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fetches the saved application details using the session token, user id and user group. Only
     * a 200 response with a true status and a non-null nationality section changes the fields; any
     * other response leaves them as the user typed them.
     */
    void getPersonalInfoAll() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            final Call<ApplicationDetails> call = apiService.getapplicationDetails(session.getTokenId(),
                    Constant.getUserIds(), session.getUserGroup(),
                    "0");
            call.enqueue(new Callback<ApplicationDetails>() {
                @Override
                public void onResponse(Call<ApplicationDetails> call, Response<ApplicationDetails> _response) {
                    int _rCode = _response.code();
                    // A 401 passes the parsed error and the session to Constant.getToken. This
                    // method does not retry the request.
                    if (_rCode == 401) {
                        ErrorResponse mError = ErrorUtils.parseError(_response);
                        Constant.getToken(BaseActivityNew.session, mError.getError());
                    }

                    if (_rCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            ApplicationDetails _resource = _response.body();
                            Constant.log("TAG", new Gson().toJson(_response.body()));

                            // The form is read from the response's data object. A false status
                            // skips prefilling entirely.
                            if (_resource.getStatus()) {
                                nationalityForm = _response.body().getData().nationalityForm;
                                if (nationalityForm != null) {
                                    setNationalitydata(nationalityForm);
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

                // A network failure only logs the message and hides the progress dialog. The
                // fields stay editable and empty.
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
     * Hides every error label first, because a draft shows no validation errors. Without this,
     * labels left from an earlier Next would stay visible.
     */
    void save_savedarft() {
        txt_country.setVisibility(View.GONE);
        txt_citizenship_country.setVisibility(View.GONE);
        txt_birth_country.setVisibility(View.GONE);
        txt_passport_no.setVisibility(View.GONE);
        txt_passport_issue_date.setVisibility(View.GONE);
        txt_passport_expiry.setVisibility(View.GONE);
        txt_passport_issue.setVisibility(View.GONE);
        txt_passport_birth_place.setVisibility(View.GONE);

        // Every value is trimmed, so text made only of spaces counts as empty both for is_complete
        // and when sent.
        String nationality = et_country.getText().toString().trim();
        String citizenship_country = et_citizenship_country.getText().toString().trim();
        String birth_country = et_birth_country.getText().toString().trim();
        String passport_expiry = et_passport_expiry.getText().toString().trim();
        String passport_issue_date = et_passport_issue_date.getText().toString().trim();
        String passport_issue_country = et_passport_issue_country.getText().toString().trim();
        String passport_no = et_passport_no.getText().toString().trim();
        String passport_birth_place = et_passport_birth_place.getText().toString().trim();
        // Starts as complete; the else-if chain drops it to "0" at the first empty field and skips
        // the remaining checks, since the result cannot change. Example: nationality filled and
        // citizenship empty gives "0".
        String is_complete = "1";

        // a draft is marked complete only when all required fields are filled
        if (TextUtils.isEmpty(nationality)) {
            is_complete = "0";
        } else if (TextUtils.isEmpty(citizenship_country)) {
            is_complete = "0";
        } else if (TextUtils.isEmpty(birth_country)) {
            is_complete = "0";
        } else if (TextUtils.isEmpty(passport_issue_date)) {
            is_complete = "0";
        } else if (TextUtils.isEmpty(passport_expiry)) {
            is_complete = "0";
        } else if (TextUtils.isEmpty(passport_no)) {
            is_complete = "0";
        } else if (TextUtils.isEmpty(passport_issue_country)) {
            is_complete = "0";
        } else if (TextUtils.isEmpty(passport_birth_place)) {
            is_complete = "0";
        }

        // The draft is sent whether or not fields are empty. Passport issue country and birth
        // place also affect is_complete here, as saveprofile requires them before it
        // sends.
        sendPersonalInfo(nationality, citizenship_country, birth_country, passport_expiry, passport_issue_date, passport_issue_country, passport_no, passport_birth_place, is_complete);
    }

    /**
     * Each empty field is checked on its own, so all missing labels show at once. The form is sent
     * only if no field was empty, and then always with is_complete "1".
     */
    void saveprofile() {
        txt_country.setVisibility(View.GONE);
        txt_citizenship_country.setVisibility(View.GONE);
        txt_birth_country.setVisibility(View.GONE);
        txt_passport_no.setVisibility(View.GONE);
        txt_passport_issue_date.setVisibility(View.GONE);
        txt_passport_expiry.setVisibility(View.GONE);
        txt_passport_birth_place.setVisibility(View.GONE);
        txt_passport_issue.setVisibility(View.GONE);

        String nationality = et_country.getText().toString().trim();
        String citizenship_country = et_citizenship_country.getText().toString().trim();
        String birth_country = et_birth_country.getText().toString().trim();
        String passport_expiry = et_passport_expiry.getText().toString().trim();
        String passport_issue_date = et_passport_issue_date.getText().toString().trim();
        String passport_issue_country = et_passport_issue_country.getText().toString().trim();
        String passport_no = et_passport_no.getText().toString().trim();
        String passport_birth_place = et_passport_birth_place.getText().toString().trim();
        String is_complete = "1";

        // Set by each empty-field check. The expiry-date comparison below never sets it.
        boolean error_flag = false;

        if (TextUtils.isEmpty(nationality)) {
            txt_country.setVisibility(View.VISIBLE);
            error_flag = true;
        }
        if (TextUtils.isEmpty(citizenship_country)) {
            txt_citizenship_country.setVisibility(View.VISIBLE);
            error_flag = true;
        }
        if (TextUtils.isEmpty(birth_country)) {
            txt_birth_country.setVisibility(View.VISIBLE);
            error_flag = true;
        }

        if (TextUtils.isEmpty(passport_issue_date)) {
            txt_passport_issue_date.setVisibility(View.VISIBLE);
            error_flag = true;
        }

        if (TextUtils.isEmpty(passport_expiry)) {
            // Restores the required text, in case an earlier check replaced it with the
            // expired-passport message.
            txt_passport_expiry.setText(expiryRequiredLabel);
            txt_passport_expiry.setVisibility(View.VISIBLE);
            error_flag = true;
        }

        // A filled expiry is compared with today. An expired date shows the message but leaves
        // error_flag unchanged, so a fully filled form with an expired passport is still sent.
        if (!TextUtils.isEmpty(passport_expiry)) {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            String currentdate = df.format(c.getTime());
            Constant.log("nnnnn", Constant.findDifferenceStudentDDMMYYYY(currentdate, passport_expiry));
            String syear = Constant.findDifferenceStudentDDMMYYYY(currentdate, passport_expiry);
            int year = Integer.parseInt(syear);
            Constant.log("nanaa", String.valueOf(year));
            Constant.log("nanaa", currentdate);
            // Same rule as in setNationalitydata: a result of zero or below is treated as expired.
            if (year <= 0) {
                txt_passport_expiry.setText("Your passport is expired. Please provide a new passport as soon as possible");
                txt_passport_expiry.setVisibility(View.VISIBLE);
            }
        }

        if (TextUtils.isEmpty(passport_no)) {
            txt_passport_no.setVisibility(View.VISIBLE);
            error_flag = true;
        }

        if (TextUtils.isEmpty(passport_issue_country)) {
            txt_passport_issue.setVisibility(View.VISIBLE);
            error_flag = true;
        }
        if (TextUtils.isEmpty(passport_birth_place)) {
            txt_passport_birth_place.setVisibility(View.VISIBLE);
            error_flag = true;
        }

        // Sending with is_complete "1" makes sendPersonalInfo show the server message and close
        // the screen when the server reports success.
        if (!error_flag)
            sendPersonalInfo(nationality, citizenship_country, birth_country, passport_expiry, passport_issue_date, passport_issue_country, passport_no, passport_birth_place, is_complete);

    }

    /**
     * Requests the country list with the session token and turns it into countrylist for the
     * pickers. On a 401 it calls Constant.getTokenlogin, and countrylist keeps its previous value.
     */
    void loadCountryTypeList() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            final Call<UserTypeData> call = apiService.getCountryList(session.getTokenId());
            call.enqueue(new Callback<UserTypeData>() {
                @Override
                public void onResponse(Call<UserTypeData> call, Response<UserTypeData> _response) {
                    // The progress dialog is hidden for every response before the status code is
                    // examined.
                    Constant.hideProgressBar(mProgressDialog);
                    int _rCode = _response.code();
                    if (_rCode == 401) {
                        ErrorUtils.parseError(_response);
                        Constant.getTokenlogin(BaseActivityNew.session);
                    }

                    if (_rCode == 200) {
                        try {
                            // India is always listed first
                            List<String> names = new ArrayList<>();
                            // India is added even when the server's list does not contain it.
                            names.add("India");
                            for (int j = 0; j < _response.body().getData().size(); j++) {
                                // Entries matching India in any letter case are skipped, so the
                                // name appears once. Example: India, Kenya, INDIA from the server
                                // give [India, Kenya]. Other names keep the server's order.
                                if (!_response.body().getData().get(j).getName().equalsIgnoreCase("India")) {
                                    names.add(_response.body().getData().get(j).getName());
                                }
                            }
                            // countrylist is assigned once, after the whole list is built. A
                            // picker opened before then sees the previous array, or null.
                            countrylist = names.toArray(new String[0]);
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
     * Packs the eight values and the flag into one JSON string and sends it in the nationality
     * call, along with the token, student id, module_id, user group and "1". Both save paths end
     * here, and is_completed decides what a successful response does.
     */
    void sendPersonalInfo(String nationality, String citizenship_country, String birth_country, String passport_expiry, String passport_issue_date, String passport_issue_country, String passport_no, String passport_birth_place, String is_completed) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("nationality", nationality);
                jsonObject.put("birth_country", birth_country);
                jsonObject.put("citizenship_country", citizenship_country);
                jsonObject.put("passport_no", passport_no);
                jsonObject.put("passport_issue_date", passport_issue_date);
                jsonObject.put("passport_issue_country", passport_issue_country);
                jsonObject.put("passport_expiry", passport_expiry);
                jsonObject.put("passport_birth_place", passport_birth_place);
                jsonObject.put("is_completed", is_completed);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The progress dialog is shown before the call is enqueued. It is hidden in each
            // callback path below, including non-200 responses and failures.
            mProgressDialog = Constant.showProgressBar("Please Wait..", NationalityActivity.this, mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            final Call<MSGStatuData> call = apiService.nationality(session.getTokenId(), session.getStudentId(), jsonObject.toString(), module_id, session.getUserGroup(), "1");
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> _response) {
                    int _rCode = _response.code();
                    // A 401 is handled as in getPersonalInfoAll: the parsed error goes to
                    // Constant.getToken, and nothing is retried.
                    if (_rCode == 401) {
                        ErrorResponse mError = ErrorUtils.parseError(_response);
                        Constant.getToken(BaseActivityNew.session, mError.getError());
                    }
                    if (_rCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            MSGStatuData _respone = _response.body();

                            // The status is compared as text ignoring case. Any value other than
                            // "true" hides the dialog without a message.
                            if (_respone.getStatus().equalsIgnoreCase("true")) {

                                // A complete submission shows the server's message and finishes
                                // the activity, whether it came from Next or from a fully filled
                                // draft. An incomplete draft keeps the screen open and shows a
                                // fixed message.
                                if (is_completed.equalsIgnoreCase("1")) {
                                    Toast.makeText(NationalityActivity.this, _respone.getMessage(), Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(NationalityActivity.this, "Saved Successfully", Toast.LENGTH_LONG).show();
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

                // A network failure logs the error and hides the dialog. The typed values stay in
                // place, so the user can try again.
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
     * Seeds the expiry picker. "year", "month" and "day" carry today's date; "setmonth" and
     * "setyear" carry the date to preselect, read by position from the field's dd/MM/yyyy text.
     */
    private void showCourseStartDatePicker(EditText textview) {
        DatePickerFragment date = new DatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        // Characters 3 to 4 are the month. Example: 05/03/2027 gives "03", so setmonth is 2,
        // because the picker counts months from zero. Text that is too short or not numeric falls
        // back to the current month.
        try {
            if (!TextUtils.isEmpty(textview.getText().toString()))
                args.putInt("setmonth", Integer.parseInt(textview.getText().toString().substring(3, 5)) - 1);
            else
                args.putInt("setmonth", calender.get(Calendar.MONTH));
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setmonth", calender.get(Calendar.MONTH));
        }
        // Characters 6 to 9 are the year, so 05/03/2027 gives setyear 2027. Any parse failure
        // falls back to the current year.
        try {
            if (!TextUtils.isEmpty(textview.getText().toString()))
                args.putInt("setyear", Integer.parseInt(textview.getText().toString().substring(6, 10)));
            else
                args.putInt("setyear", calender.get(Calendar.YEAR));
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calender.get(Calendar.YEAR));
        }

        // Overwrites the "day" put above with the field's day. If parsing fails, the catch adds
        // nothing, so "day" keeps today's value.
        try {
            if (!TextUtils.isEmpty(textview.getText().toString()))
                args.putInt("day", Integer.parseInt(textview.getText().toString().substring(0, 2)));
            else
                args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The title is passed to the fragment. The result is written into et_passport_expiry
        // through ondateexpiry, whichever field was passed in for seeding.
        args.putString("title", "Start Date");
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(ondateexpiry);
        date.show(getSupportFragmentManager(), "Date Picker");
    }

    /**
     * Seeds the issue date picker the same way as showCourseStartDatePicker, using
     * PastDatePickerFragment and ondateissue.
     */
    private void showOnlyDatePickerissue(EditText textview) {
        PastDatePickerFragment date = new PastDatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        // Example: 12/08/2019 gives setmonth 7, setyear 2019 and day 12. An empty field gives
        // today's month and year.
        try {
            if (!TextUtils.isEmpty(textview.getText().toString().trim()))
                args.putInt("setmonth", Integer.parseInt(textview.getText().toString().substring(3, 5)) - 1);
            else
                args.putInt("setmonth", calender.get(Calendar.MONTH));
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setmonth", calender.get(Calendar.MONTH));
        }
        try {
            if (!TextUtils.isEmpty(textview.getText().toString()))
                args.putInt("setyear", Integer.parseInt(textview.getText().toString().substring(6, 10)));
            else
                args.putInt("setyear", calender.get(Calendar.YEAR));
        } catch (Exception e) {
            e.printStackTrace();
            args.putInt("setyear", calender.get(Calendar.YEAR));
        }

        // As in the expiry picker, a failed day parse leaves today's day from the first put.
        try {
            if (!TextUtils.isEmpty(textview.getText().toString()))
                args.putInt("day", Integer.parseInt(textview.getText().toString().substring(0, 2)));
            else
                args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));

        } catch (Exception e) {
            e.printStackTrace();
        }
        args.putString("title", "Date");
        // The bundle must be attached before show, so the fragment can read the seeded date when
        // it builds its dialog.
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(ondateissue);
        // Shown with the activity's fragment manager, under the same tag the expiry picker uses.
        date.show(getSupportFragmentManager(), "Date Picker");
    }
}
