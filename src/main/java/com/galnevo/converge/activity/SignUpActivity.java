/*
 * Collects a new account's details, checks them on the device and posts them to the sign-up
 * endpoint through Retrofit. On success it stores the returned ids in the session and moves on to
 * a verification screen. onCreate wires each view. The location field opens a search dialog:
 * typing calls loadCityStateCountryList, which refills the shared name and results lists, and the
 * item click reads them back into city, state and country. The intake field opens a picker over
 * applicationyearArray, which getData loads. The sign-up button runs attemptRegister, which calls
 * register only when every check passes.
 */
package com.galnevo.converge.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.UserTypeAdapter;
import com.galnevo.converge.dataset.Citylist;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.LoadTestData;
import com.galnevo.converge.dataset.SignUpData;
import com.galnevo.converge.dataset.StateCityData;
import com.galnevo.converge.dataset.UserTypeData;
import com.galnevo.converge.dataset.UserTypeDetailData;
import com.galnevo.converge.dataset.unidirect.CityStateCountry;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends BaseActivityNew {
    private final String TAG=SignUpActivity.class.getSimpleName();
    EditText et_fname, et_lname, et_email, et_mobile, et_user, et_password,et_Intake,et_country,et_state,et_city;
    Button btn_signUp;
    TextView error_fname, error_lname, error_email, error_mobile, error_username, error_password,terms_and_condition,
            txt_signup,terms_and_condition1,error_country,error_city,error_state,error_Intake;
    private int passwordNotVisible = 1;
    /**
     * Static progress dialog shared by register and the loaders: each show call passes the current
     * instance in and keeps the returned one, and each response or failure path hands it back to
     * hideProgressBar.
     */
    static Dialog mProgressDialog;
    RecyclerView mUserTypeRecycler;
    UserTypeAdapter userListAdapter;
    Dialog userdialog;
    ArrayList<UserTypeDetailData> usertypearray = new ArrayList<>();
    String[] statelist,applicationyearArray;
    /**
     * City names filled by loadCityList; loadStateCityList also reads its size to decide whether
     * to clear the city field.
     */
    private List<String> citylist = new ArrayList<>();
    CountryCodePicker cpp;
    /**
     * Labels shown in the location search list; the item click maps a chosen label back to a
     * results entry by comparing it with location, not by position.
     */
    ArrayList<String> name;
    /**
     * Rows behind the location list, either the last search response or the single row rebuilt
     * from the current fields when the dialog opens.
     */
    ArrayList<CityStateCountry.Data>results;
    ArrayAdapter<String> adapter;
    public ArrayAdapter<String>cityadapter;
    public ArrayAdapter<String> stateadapter;
    ArrayAdapter<String>countryadapter;
    ArrayList<String>citylistnew=new ArrayList<>();
    String[] countrylist;
    /**
     * city, state and country are set only by the location item click and are what register sends;
     * the two codes start as "0", take the picker defaults in onCreate and are refreshed from the
     * current selection in attemptRegister.
     */
    String city,state,country,phone_code="0",Country_code="0";
    ImageView img_bck;
    /**
     * Written by closeUserListDialog from the adapter's selection.
     */
    String selectedusertypeId="";
    /**
     * Binds every view, builds the two link lines, attaches the dialogs and click handlers, seeds
     * the dialing codes and starts the application-year load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_signup);
        // Keeps the keyboard closed when the screen opens, instead of raising it for the first
        // focused field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        error_fname = findViewById(R.id.error_fname);
        error_lname = findViewById(R.id.error_lname);
        error_email = findViewById(R.id.error_email);
        error_mobile = findViewById(R.id.error_mobile);
        error_username = findViewById(R.id.error_username);
        error_password = findViewById(R.id.error_password);
        error_country = findViewById(R.id.error_country);
        error_city = findViewById(R.id.error_city);
        error_state = findViewById(R.id.error_state);
        error_Intake = findViewById(R.id.error_Intake);
        txt_signup = findViewById(R.id.txt_signup);
        et_fname =  findViewById(R.id.input_fname);
        et_lname =  findViewById(R.id.input_lname);
        et_email =  findViewById(R.id.input_email);
        et_mobile = findViewById(R.id.input_mobile);
        et_user =  findViewById(R.id.input_username);
        et_password =  findViewById(R.id.input_password);
        et_country=findViewById(R.id.et_country);
        et_state=findViewById(R.id.et_state);
        et_city=findViewById(R.id.et_city);
        terms_and_condition=findViewById(R.id.terms_and_condition);
        terms_and_condition1=findViewById(R.id.terms_and_condition1);
        // String.valueOf flattens the builder to plain text, dropping both spans, so the look of
        // the link comes from what Html.fromHtml makes of the font and u tags inside the string.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("By clicking on signup you agree to the ");
        String html = "<font color='#0091FF'><u>terms of service</u>";
        SpannableString boldSpan = new SpannableString(html);
        boldSpan.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.zm_ui_kit_text_size_14sp)), 0, html.length(),
                0);
        boldSpan.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.colorAccent)), 0, html.length(),
                0);
        sb.append(boldSpan);
        terms_and_condition.setText(Html.fromHtml(String.valueOf(sb)));
        // Tapping the first line opens the terms page in a full-screen dialog.
        terms_and_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategoryDialog();
            }
        });
        // Same construction as the first line, for the privacy policy text; its tap opens
        // openCategoryDialog1.
        SpannableStringBuilder sb1 = new SpannableStringBuilder();
        sb1.append("and");
        String html1 = "<font color='#0091FF'><u> privacy policy</u>";
        SpannableString boldSpan1 = new SpannableString(html1);
        boldSpan1.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.zm_ui_kit_text_size_14sp)), 0, html1.length(),
                0);
        boldSpan1.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.colorAccent)), 0, html1.length(),
                0);
        sb1.append(boldSpan1);
        terms_and_condition1.setText(Html.fromHtml(String.valueOf(sb1)));
        terms_and_condition1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategoryDialog1();
            }
        });
        et_Intake=findViewById(R.id.et_Intake);
        // The intake field is filled only through the year picker dialog.
        et_Intake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applicationyearDialog();
            }
        });
        // Opens a full-screen dialog whose search box queries the server and whose list sets the
        // location fields.
        et_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(SignUpActivity.this,android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.layout_search_listitem5);
                ListView listView= (ListView) dialog.findViewById(R.id.list_view);
                EditText Searchview=dialog.findViewById(R.id.searchView);
                ImageView iv_close=dialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ImageView iv_back=dialog.findViewById(R.id.iv_back);
                iv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // A fresh list and adapter are made on every opening, so later search responses
                // write into the list of the dialog that is showing now.
                name = new ArrayList<>();
                adapter = new ArrayAdapter<String>(SignUpActivity.this,
                        R.layout.city_search_listitem, R.id.item,name);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, final View view,
                                            int position, long id) {
                        // Scans every result for a case-insensitive match on location; with
                        // several matches the last one wins, and with none, city, state and
                        // country keep their earlier values.
                        final String item = (String) parent.getItemAtPosition(position);
                        // et_country receives the whole label, for example "city, state, country",
                        // and attemptRegister only checks that it is not empty.
                        et_country.setText(item);
                        for (int i=0;i<results.size();i++){
                            if(item.equalsIgnoreCase(results.get(i).location)){
                                city=results.get(i).city;
                                state=results.get(i).state;
                                country=results.get(i).country;
                            }
                        }
                        dialog.dismiss();
                    }
                });
                Searchview.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Searches only past three characters: typing "Del" sends nothing,
                            // "Delh" sends a request, and each further keystroke sends another;
                            // each reply clears and refills the list.
                            if(s.length()>3){
                                loadCityStateCountryList(String.valueOf(s));
                            }
                    }
                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // When a city is already filled in, the list opens with one row made from the
                // three fields, and results is replaced by a matching one-row list so the lists
                // start in step.
                if(!et_city.getText().toString().trim().equalsIgnoreCase("")) {
                    results=new ArrayList<>();
                    name.add(et_city.getText().toString().trim() + ", " + et_state.getText().toString().trim() + ", " + et_country.getText().toString().trim()
                    );
                    CityStateCountry.Data data = new CityStateCountry.Data();
                    data.city= et_city.getText().toString().trim();
                    data.state= et_state.getText().toString().trim();
                    data.country= et_country.getText().toString().trim();
                    results.add(0,data);
                    adapter.notifyDataSetChanged();
                }
                dialog.show();
            }
        });
        btn_signUp =  findViewById(R.id.btn_signUp);
        // Also closes any keyboard already open, using the window token of the user field.
        InputMethodManager keypad1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        keypad1.hideSoftInputFromWindow(et_user.getWindowToken(), 0);

        // The user field is preset to "Student"; attemptRegister only requires it to be non-empty,
        // and register is sent the fixed type "6" rather than this text.
        et_user.setText("Student");
        cpp=findViewById(R.id.cpp);
        // Gives both codes a value from the picker's defaults before any submission;
        // attemptRegister replaces them with the selection made at submit time.
        phone_code=cpp.getDefaultCountryCode();
        Country_code=cpp.getDefaultCountryNameCode();
        Constant.log(TAG,"code"+cpp.getDefaultCountryNameCode());
        // Starts loading the application years that the intake picker needs.
        getData();
        // Both the sign-in text and the back image simply leave this screen.
        txt_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btn_signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptRegister();
            }
        });
        img_bck= findViewById(R.id.img_bck);
        img_bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    /**
     * Shows a NumberPicker over applicationyearArray, preselects the year that matches the current
     * intake text and writes the chosen year back when the positive button is pressed.
     */
    public void applicationyearDialog()
    {
        int selected_pos=0;
        final Dialog dialog = new Dialog(SignUpActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final NumberPicker np_one_gmat = dialog.findViewById(R.id.np_one);
        final TextView text_np1 = dialog.findViewById(R.id.txt_np1);
        text_np1.setText(" ");
        // The picker value is an index into applicationyearArray, so the range runs from 0 to
        // length minus 1 and the displayed values show the year strings.
        np_one_gmat.setMinValue(0);
        // When the years have not loaded yet, the length access throws; the catch requests them
        // again so a later opening of the dialog can fill the picker.
        try {
            np_one_gmat.setMaxValue(applicationyearArray.length - 1);
            np_one_gmat.setDisplayedValues(applicationyearArray);
        }catch(Exception e)
        {
            e.printStackTrace();
            getData();
        }
        np_one_gmat.setVisibility(View.VISIBLE);
        try {
            // selected_pos stays 0 when no year matches, for example with an empty intake field,
            // so the first year is shown.
            for (int j = 0; j < applicationyearArray.length; j++) {

                if (et_Intake.getText().toString().equalsIgnoreCase(applicationyearArray[j])) {
                    selected_pos = j;
                    break;
                }
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        np_one_gmat.setValue(selected_pos);
        np_one_gmat.setWrapSelectorWheel(true);
        np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            }
        });
        Button btn_neg = dialog.findViewById(R.id.btn_negative);
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_pos = dialog.findViewById(R.id.btn_positive);
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The picker value indexes the array directly: a value of 2 writes
                    // applicationyearArray[2] into the intake field.
                    if (np_one_gmat.getValue() == 0) {
                        et_Intake.setText(applicationyearArray[np_one_gmat.getValue()]);
                    } else {
                        et_Intake.setText(applicationyearArray[np_one_gmat.getValue()]);
                    }
                }catch(Exception e)
                {
                    e.printStackTrace();
                }
                // The dialog closes even when writing the year failed.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Opens the terms page in a full-screen WebView with JavaScript and DOM storage on; the OK
     * button closes it.
     */
    private void openCategoryDialog() {
        final Dialog dialog = new Dialog(SignUpActivity.this,android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        dialog.setContentView(R.layout.layout_terms_condition);
        WebView webView=dialog.findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        WebViewClient webViewClient = new WebViewClient() {
            // Loads each clicked link in this same WebView, so navigation stays inside the dialog
            // instead of passing to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        };
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.loadUrl("https://signup-portal.example/terms-conditions");
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Same dialog as the terms view, with the header set to "Privacy Policy" and the privacy page
     * loaded.
     */
    private void openCategoryDialog1() {
        final Dialog dialog = new Dialog(SignUpActivity.this,android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        dialog.setContentView(R.layout.layout_terms_condition);
        WebView webView=dialog.findViewById(R.id.web_view);
        TextView txt_header=dialog.findViewById(R.id.txt_header);
        txt_header.setText("Privacy Policy");
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        };
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.loadUrl("https://signup-portal.example/privacy-policy");
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Needs userdialog and userListAdapter to be set already; loadUserTypeList creates the
     * adapter, and the selected id and label are read from it after dismissing.
     */
    public void closeUserListDialog()
    {
        userdialog.dismiss();
        selectedusertypeId=userListAdapter.selectedpurposeId;
        et_user.setText(userListAdapter.selectedpurposeText);
    }
    /**
     * Sends the search text with the session token and turns the reply into the location list:
     * results takes the response data and name takes each row's location in the same order.
     */
    private  void loadCityStateCountryList(String search){
        try{
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<CityStateCountry>call=apiInterface.CityStateCountry(session.getTokenId(),search);
            call.enqueue(new Callback<CityStateCountry>() {
                @Override
                public void onResponse(Call<CityStateCountry> call, Response<CityStateCountry> response) {
                    int statusCode = response.code();

                    try {
                        // The list is cleared before the status is checked, so a null body or a
                        // false status leaves the dialog showing no rows.
                        name.clear();
                        adapter.notifyDataSetChanged();
                        CityStateCountry responseBody = response.body();
                        if (responseBody!=null&& responseBody.getStatus()){
                            results=responseBody.data;
                            for (int i=0;i<results.size();i++){
                                    name.add(
                                            results.get(i).location
                                    );
                            }
                            // A second refresh is needed only when rows were added; an empty reply
                            // was already shown by the refresh after clearing.
                            if (name.size()>0){
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
                @Override
                public void onFailure(Call<CityStateCountry> call, Throwable t) {
                    Constant.log("API Error",t.toString());
                }
            });
    }catch (Exception e){
        e.printStackTrace();
    }

    }
    /**
     * Hides every error label first so only this attempt's failures show. Every check runs without
     * returning early, so all bad fields are flagged together, and register is called only when
     * none set cancel.
     */
    private void attemptRegister() {
        error_fname.setVisibility(View.GONE);
        error_lname.setVisibility(View.GONE);
        error_email.setVisibility(View.GONE);
        error_mobile.setVisibility(View.GONE);
        error_username.setVisibility(View.GONE);
        error_password.setVisibility(View.GONE);
        error_city.setVisibility(View.GONE);
        error_country.setVisibility(View.GONE);
        error_state.setVisibility(View.GONE);
        error_Intake.setVisibility(View.GONE);

        String fname = et_fname.getText().toString().trim();
        String lname = et_lname.getText().toString().trim();
        String email = et_email.getText().toString().trim();
        String mobile = et_mobile.getText().toString().trim();
        String username = et_user.getText().toString().trim();
        String password = et_password.getText().toString().trim();

        String Intake=et_Intake.getText().toString().trim();
        // Reads the picker's current selection so register sends the dialing and country codes
        // shown at submit time.
        phone_code=cpp.getSelectedCountryCode();
        Country_code=cpp.getSelectedCountryNameCode();
        Constant.log("nananan",phone_code);
        boolean cancel = false;
        if (TextUtils.isEmpty(fname)) {
            error_fname.setVisibility(View.VISIBLE);
            cancel = true;
        }
        if (TextUtils.isEmpty(lname)) {
            error_lname.setVisibility(View.VISIBLE);
            cancel = true;
        }
        // An empty email and a malformed email each get their own message; the format check runs
        // only when the field has text.
        if (TextUtils.isEmpty(email)) {
            error_email.setText(getString(R.string.error_empty_email));
            error_email.setVisibility(View.VISIBLE);
            cancel = true;
        } else if (!Constant.isEmailValid(email)) {
            error_email.setText(getString(R.string.error_invalid_email));
            error_email.setVisibility(View.VISIBLE);
            cancel = true;
        }
        if (TextUtils.isEmpty(mobile)) {
            error_mobile.setText(getString(R.string.error_empty_mnum));
            error_mobile.setVisibility(View.VISIBLE);
            cancel = true;
        } else {
            // The number rule follows the selected dialing code: "91" uses isIndianNumberValid,
            // and any other code uses isMobileValid.
            if (cpp.getSelectedCountryCode().equalsIgnoreCase("91")){
                if (!Constant.isIndianNumberValid(mobile)) {
                    error_mobile.setText(getString(R.string.error_mobile_invalid_india));
                    error_mobile.setVisibility(View.VISIBLE);
                    cancel = true;
                }
            }else if (!Constant.isMobileValid(mobile)) {
                error_mobile.setText(getString(R.string.error_mobile_invalid));
                error_mobile.setVisibility(View.VISIBLE);
                cancel = true;
            }
        }

        if (TextUtils.isEmpty(username)) {
            error_username.setVisibility(View.VISIBLE);
            cancel = true;
        }

        if (TextUtils.isEmpty(password)) {
            error_password.setText(getString(R.string.error_empty_password));
            error_password.setVisibility(View.VISIBLE);
            cancel = true;
        } else if (!Constant.isPasswordValid(password)) {
            error_password.setText(getString(R.string.error_invalid_password));
            error_password.setVisibility(View.VISIBLE);
            cancel = true;
        }
        // Only et_country is checked, because it holds the whole chosen location label; city and
        // state have no separate check here.
        if (TextUtils.isEmpty(et_country.getText().toString().trim())) {
            error_country.setVisibility(View.VISIBLE);
            error_country.setText("Please enter City, State, Country");
            cancel = true;
        }
        if (TextUtils.isEmpty(Intake)){
            error_Intake.setVisibility(View.VISIBLE);
            cancel = true;
        }

        // The user type is always sent as "6", so in register the student branch is the one taken.
        if (!cancel)
            register(fname, lname, email, mobile, password,"6",country,state,city,Intake);
    }
    /**
     * Shows the progress dialog and posts the form with the session token, the FCM token, the
     * platform "android", the two version values from getVersionDetails, the dialing code, the
     * country name code and Intake in two parameter slots.
     */
    void register(String fname, String lname, String email, String mobile, String password, String usertypeId, String country, String state, String city, final String Intake) {
          try{
              mProgressDialog = Constant.showProgressBar("Please Wait..",SignUpActivity.this,mProgressDialog);
              ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
              String versions[] = Constant.getVersionDetails(SignUpActivity.this);
              Call<SignUpData> callback = apiInterface.getSignUp(session.getTokenId(), email, fname, lname, password, mobile,usertypeId,"converge",country,state,city, Constant.FCM_TOKEN, "android", versions[0], versions[1],phone_code,Intake,Intake,Country_code);
              callback.enqueue(new Callback<SignUpData>() {
                  @Override
                  public void onResponse(Call<SignUpData> call, Response<SignUpData> response) {
                      int statusCode = response.code();
                      // On 401 the login token is refreshed and the progress dialog closed; the
                      // sign-up is not retried, so the user has to submit again.
                      if(statusCode == 401){
                          Constant.getTokenlogin(session);
                          Constant.hideProgressBar(mProgressDialog);
                      }
                      else if(statusCode==200) {

                          try {
                              Constant.hideProgressBar(mProgressDialog);
                              // A status of "1" means the account was made. The returned data is
                              // stored as the user id, and also as the student id when the
                              // returned group is "6", or as the counsellor id otherwise.
                              if(response.body().getStatus().toString().equalsIgnoreCase("1")) {
                                  session.setUserId(response.body().getData());
                                  if (response.body().getUser_group().equalsIgnoreCase("6")){
                                      session.setStudentId(response.body().getData());
                                  }else {
                                      session.setCounsellorId(response.body().getData());
                                  }
                                  // The stored group is the type that was sent, not the group the
                                  // server returned.
                                  session.setUserGroup(usertypeId);
                                  session.setUserEmailId(response.body().getEmailaddress());
                                  session.setEmailId(email);
                                  session.setMob(mobile);
                                  session.setpassword(password);
                                  session.setOnBoarding(true);
                                  Constant.UserGroup=session.getUserGroup();
                                  // For type "6", the typed mobile and email, the new user id,
                                  // both verification flags set to "0" and the dialing code go to
                                  // CheckUserValidationActivity. A profile map built from the same
                                  // fields is then passed to cleverTapAPI.onUserLogin.
                                  if (usertypeId.equalsIgnoreCase("6")) {
                                      Intent intent = new Intent(SignUpActivity.this, CheckUserValidationActivity.class);
                                      intent.putExtra("mobile", et_mobile.getText().toString());
                                      intent.putExtra("email", et_email.getText().toString());
                                      intent.putExtra("user_id", response.body().getData());
                                      intent.putExtra("mobile_verified", "0");
                                      intent.putExtra("email_verified", "0");
                                      intent.putExtra("phone_code", phone_code);
                                      startActivity(intent);
                                      // finish only marks the activity to close, so the profile
                                      // code below still runs.
                                      finish();

                                      HashMap<String, Object> stringObjectHashMap = new HashMap<String, Object>();
                                      stringObjectHashMap.put("Account Type","Student");
                                      stringObjectHashMap.put("Name", fname+" "+lname);
                                      stringObjectHashMap.put("Identity", response.body().getData());
                                      stringObjectHashMap.put("Email", email);
                                      stringObjectHashMap.put("Phone", mobile);
                                      stringObjectHashMap.put("Country",country);
                                      stringObjectHashMap.put("State",state );
                                      stringObjectHashMap.put("City",city );
                                      stringObjectHashMap.put("Intake", Intake);
                                      stringObjectHashMap.put("Account Status", "Active");
                                      stringObjectHashMap.put("MSG-push", true);
                                      cleverTapAPI.onUserLogin(stringObjectHashMap);
                                 }else {
                                      final Dialog dialog = new Dialog(SignUpActivity.this);
                                      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                      dialog.setCancelable(false);
                                      dialog.setContentView(R.layout.dialog_message_layout);
                                      TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                                      txt_header.setText("Message");
                                      TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                                      if (usertypeId.equalsIgnoreCase("6")) {
                                          txt_message.setText(response.body().getMessage());
                                      } else {
                                          txt_message.setText(response.body().getMessage());
                                      }
                                      Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                                      btn_ok.setText("OK");
                                      btn_ok.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              dialog.dismiss();
                                              startActivity(new Intent(SignUpActivity.this, SignUpThankyouActivity.class));
                                          }
                                      });
                                      dialog.show();
                                      return;
                                  }
                              }
                              else
                              {
                                  // Any status other than "1" shows the server message and
                                  // returns, so the user stays on the form and can edit and
                                  // resubmit.
                                  final Dialog dialog = new Dialog(SignUpActivity.this);
                                  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                  dialog.setCancelable(false);
                                  dialog.setContentView(R.layout.dialog_message_layout);
                                  TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                                  txt_header.setText("Message");
                                  TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                                  txt_message.setText(response.body().getMessage().toString());
                                  Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                                  btn_ok.setText("OK");
                                  btn_ok.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          dialog.dismiss();
                                      }
                                  });
                                  dialog.show();
                                  return;
                              }
                          }catch(Exception e)
                          {
                              // Any failure reading the body, such as a null body, closes the
                              // progress dialog, shows a generic alert and returns before the
                              // event is sent.
                              e.printStackTrace();
                              Constant.hideProgressBar(mProgressDialog);
                              Constant.showAlert("Oops! Something Went Wrong. Try Again Later",SignUpActivity.this);
                              return;
                          }
                          // Reached only through the type "6" branch; sends a "Signed Up" event
                          // with the time, device maker and server message, and errors are
                          // swallowed so sending it cannot disturb the move to verification.
                          try {
                              String myDevice = Build.MANUFACTURER;

                              HashMap<String, Object> stringObjectHashMap = new HashMap<String, Object>();
                              stringObjectHashMap.put("TimeStamp", new Date());
                              stringObjectHashMap.put("Email Id", email);
                              stringObjectHashMap.put("Device", myDevice);
                              stringObjectHashMap.put("Success", response.body().getMessage());
                              stringObjectHashMap.put("OS", "Android");
                              stringObjectHashMap.put("Phone Number", mobile);
                              stringObjectHashMap.put("Intake", Intake);
                              cleverTapAPI.pushEvent("Signed Up", stringObjectHashMap);
                          } catch (Exception e) { }
                      }
                      else {
                          // Statuses other than 200 and 401 show the HTTP reason text in an alert.
                          try {
                              Constant.hideProgressBar(mProgressDialog);
                              Constant.showAlert(response.message(), SignUpActivity.this);
                          }catch(Exception e)
                          {
                              e.printStackTrace();
                          }
                      }
                  }
                  @Override
                  public void onFailure(Call<SignUpData> call, Throwable t) {
                      // A network or parsing failure closes the progress dialog and shows a
                      // generic alert.
                      Constant.log("API Error",t.toString());
                      Constant.hideProgressBar(mProgressDialog);
                      Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",SignUpActivity.this);
                  }
              });
          }catch(Exception e)
          {
              e.printStackTrace();
          }
    }

    /**
     * Loads the user types and builds the UserTypeAdapter that closeUserListDialog reads; a 401
     * refreshes the login token, and no adapter is built for it.
     */
    void loadUserTypeList() {
        try{
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<UserTypeData> callback = apiInterface.getUserTypeList(session.getTokenId());
            callback.enqueue(new Callback<UserTypeData>() {
                @Override
                public void onResponse(Call<UserTypeData> call, Response<UserTypeData> response) {
                    int statusCode = response.code();
                    if(statusCode == 401){ ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getTokenlogin(session);
                    }
                    if(statusCode==200) {

                        try {
                            userListAdapter = new UserTypeAdapter(SignUpActivity.this,response.body().getData());
                        }catch(Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<UserTypeData> call, Throwable t) {
                    Constant.log("API Error",t.toString());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds countrylist with "India" first and the other names in server order; the progress
     * dialog is shown only when isProgressBar is true.
     */
    void loadCountryTypeList(boolean isProgressBar) {
        try {
            if(isProgressBar) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", SignUpActivity.this, mProgressDialog);
            }
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<UserTypeData> callback = apiInterface.getCountryList(session.getTokenId());
            callback.enqueue(new Callback<UserTypeData>() {
                @Override
                public void onResponse(Call<UserTypeData> call, Response<UserTypeData> response) {
                    // The progress dialog is closed as soon as any response arrives, before the
                    // status is checked.
                    Constant.hideProgressBar(mProgressDialog);
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        // This 401 path refreshes with getToken and the parsed error, while the
                        // other loaders use getTokenlogin.
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {

                        try {
                            // The array has one spare slot for the leading "India", and each
                            // "India" entry from the server is skipped. With five names including
                            // India, p ends at 5 and the copy keeps 5; with five names and no
                            // India, p ends at 6 and all six slots stay.
                            countrylist = new String[response.body().getData().size() + 1];
                            // India always comes first, the rest keep the server's order
                            countrylist[0] = "India";
                            int p = 1;
                            for (int j = 0; j < response.body().getData().size(); j++) {

                                if (!response.body().getData().get(j).getName().equalsIgnoreCase("India")) {
                                    String country = response.body().getData().get(j).getName();
                                    countrylist[p] = country;
                                    p++;
                                }
                            }
                            countrylist = Arrays.copyOf(countrylist, p);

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
     * Appends countryId to a fixed relative path and fills statelist with the state names; the
     * city field is cleared when no cities are loaded and the state field when no states come
     * back.
     */
    void loadStateCityList(String countryId) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", SignUpActivity.this, mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<StateCityData> callback = apiInterface.getStateCityList("mobapi/Profile/statecountryList/"+countryId, session.getTokenId());
            callback.enqueue(new Callback<StateCityData>() {
                @Override
                public void onResponse(Call<StateCityData> call, Response<StateCityData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getTokenlogin(session);
                    }
                    if (statusCode == 200) {

                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // The array is sized from the response; if reading a name throws, the
                            // loop stops and the remaining slots stay null.
                            statelist = new String[response.body().getStatelist().size()];
                            try {
                                for (int j = 0; j < response.body().getStatelist().size(); j++) {
                                    statelist[j] = response.body().getStatelist().get(j).getName();
                                }
                            }catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                            if (citylist.size()<=0) {
                                et_city.setText("");
                            }
                            if (statelist.length<=0) {
                                et_state.setText("");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }

                    }
                    else
                    {
                        // Any status other than 200, 401 included, clears both location fields.
                        et_city.setText("");
                        et_state.setText("");
                        Constant.hideProgressBar(mProgressDialog);
                    }
                }

                @Override
                public void onFailure(Call<StateCityData> call, Throwable t) {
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
     * Appends stateId to a fixed relative path, replaces citylist with the returned names and
     * builds cityadapter over an array copy of them.
     */
    void loadCityList(String stateId) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", SignUpActivity.this, mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<List<Citylist>> callback = apiInterface.getCityList("mobapi/Profile/cityList/"+stateId, session.getTokenId());
            callback.enqueue(new Callback<List<Citylist>>() {
                @Override
                public void onResponse(Call<List<Citylist>> call, Response<List<Citylist>> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getTokenlogin(session);
                    }
                    if (statusCode == 200) {

                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            try {
                                citylist.clear();
                                for (Citylist citylist1 : response.body()) {
                                    citylist.add(citylist1.getName());
                                }

                                // The adapter holds the array from toArray, a copy, so later
                                // changes to citylist do not reach it until the adapter is rebuilt
                                // here.
                                cityadapter = new ArrayAdapter<String>(SignUpActivity.this,
                                        R.layout.child_search_listitem, R.id.item,
                                        citylist.toArray(new String[citylist.size()]));

                            }catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                            if (citylist.size()<=0) {
                                et_city.setText("");
                            }

                        }  catch(Exception e)
                        {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }

                    }
                    else
                    {
                        // Any status other than 200 clears the city field.
                        et_city.setText("");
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
     * Loads the application years for the intake picker into applicationyearArray; a null year
     * list leaves the field as it was, and a 401 refreshes the token.
     */
    void getData() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<LoadTestData> callback = apiInterface.getTestData(session.getTokenId());

            callback.enqueue(new Callback<LoadTestData>() {
                @Override
                public void onResponse(Call<LoadTestData> call, Response<LoadTestData> response) {
                    int statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }

                    if (statusCode == 200) {
                        if ((response.body().getApplicationYear()) != null) {
                            // The array is sized to the list first, so toArray fills this same
                            // array rather than returning a new one.
                            applicationyearArray = new String[(response.body().getApplicationYear()).size()];
                        }
                        if ((response.body().getApplicationYear()) != null) {
                            (response.body().getApplicationYear()).toArray(applicationyearArray);
                        }

                    }
                }

                @Override
                public void onFailure(Call<LoadTestData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Adds nothing to the default back handling; both back controls on this screen go through it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
