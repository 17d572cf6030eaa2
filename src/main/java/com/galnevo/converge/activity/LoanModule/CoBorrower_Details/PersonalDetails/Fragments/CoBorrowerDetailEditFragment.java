/*
 * Shows and edits one co-borrower's details (title, name, email, mobile with country code,
 * relationship, yearly income, income source, EMI) and saves them through the loan API. Once the
 * view exists, bindView finds the widgets through the host activity, wires the radio groups and
 * the relationship dialog, then fetches the stored record to fill the form. Pressing next runs
 * addUpdateCoBorrowerDetails, which validates every field, builds a JSON body and hands it to
 * submittoServer for either an add call or an update call keyed by id. A successful save writes
 * the new id to shared preferences under "cobo_id" and into the id field, so later saves and a
 * restored fragment treat the record as existing.
 */
package com.galnevo.converge.activity.LoanModule.CoBorrower_Details.PersonalDetails.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.ApplyLoan.adapter_model_applyLoan.ApplyLoanAdapter;
import com.galnevo.converge.activity.LoanModule.ApplyLoan.adapter_model_applyLoan.ApplyLoanModel;
import com.galnevo.converge.activity.LoanModule.MainActivity;
import com.galnevo.converge.activity.LoanModule.PersonalDetails.PersonalDetailsModel;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.RelativeRadioGroup;
import com.galnevo.converge.util.SessionManagement;
import com.galnevo.converge.util.TextUtils;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoBorrowerDetailEditFragment extends Fragment {


    /**
     * Name of the shared preferences file that holds "cobo_id" and "incomeSource_Check".
     */
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    /**
     * EMI Yes/No group; its listener shows or hides the EMI amount row.
     */
    RelativeRadioGroup radioGroup;
    RelativeRadioGroup incomeSource;
    RecyclerView recyclerView;

    EditText et_fname;
    EditText et_lname;
    EditText et_email;
    EditText et_mobnum;
    TextView relationShip;
    EditText et_yearly_income;
    EditText emi_amnt;
    Button btn_next;
    RadioButton rd_Salaried;
    RadioButton rd_SelfEmp;
    RadioButton rd_EMI_Yes;
    RadioButton rd_EMI_No;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    LinearLayout linear_EMI;

    ApplyLoanAdapter instructionAdapter;
    List<ApplyLoanModel> dataModelArrayList;
    /**
     * The txt_* views are error labels, hidden by hideerrorTxtviews and shown by the checks in
     * addUpdateCoBorrowerDetails.
     */
    TextView spinner, txt_pre_title, txt_EMI, txt_incomeSource, txt_yearlyIncome, txt_mobnum, txt_email, txt_lname, txt_fname, txt_Relationship;
    /**
     * relation is the choice last picked in any opening of the relationship dialog, starting at
     * "Father"; pre_title stays empty until a title button is found checked at submit.
     */
    String relation = "Father", pre_title = "";
    /**
     * Set by any failed check in addUpdateCoBorrowerDetails; the form is sent only while it is
     * still false.
     */
    boolean cancel = false;

    /**
     * Static, so every instance shares one progress dialog and one session; bindView assigns
     * session before getCoBorrowerDetails reads it.
     */
    static Dialog mProgressDialog;
    static SessionManagement session;
    CountryCodePicker cpp;


    /**
     * Set only when a matching radio button is checked at submit and never cleared, so an empty
     * string here means no choice was ever made.
     */
    String monthly_EMI = "", income_source = "";

    Context context;
    /**
     * id is the co-borrower record used for fetching and updating; an empty id together with an
     * empty co_borrower_id makes submittoServer add a new record.
     */
    String id, co_borrower_id;
    ImageView img_bck;


    /**
     * Stores the host context, the record ids and the back image view; onCreateView uses the null
     * context of the no-argument constructor to detect a restored page.
     */
    public CoBorrowerDetailEditFragment(Context context, String id, String co_borrower_id, ImageView img_bck) {
        this.context = context;
        this.id = id;
        this.co_borrower_id = co_borrower_id;
        this.img_bck = img_bck;
    }

    /** Used by the framework when it restores the page; onCreateView then takes the ids back. */
    public CoBorrowerDetailEditFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null context means the no-argument constructor ran, so the ids are rebuilt from the
        // activity and preferences instead.
        if (context == null) {
            // Restored by the framework: co_borrower_id comes from the host screen's extras, and id
            // from "cobo_id", which holds the co-borrower opened or saved here ("-" for none yet).
            context = getActivity().getApplicationContext();
            co_borrower_id = getActivity().getIntent().getStringExtra("co_borrower_id");
            String cobo_id = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).getString("cobo_id", "-");
            id = cobo_id.equals("-") ? "" : cobo_id;
        }
        // Only inflates the layout; no widgets are looked up here, since bindView does that once
        // the view is in the activity.
        return inflater.inflate(R.layout.activity_coborrower_details, container, false);
    }

    /**
     * Runs from both onStart and onResume, so listeners are set again and the record is fetched
     * again each time it runs.
     */
    private void bindView() {
        try {

            // Looks views up through the host activity rather than the fragment's own view, so the
            // inflated layout must already be attached to the activity's hierarchy.
            radioGroup = (RelativeRadioGroup) getActivity().findViewById(R.id.yourRadioGroup);
            incomeSource = (RelativeRadioGroup) getActivity().findViewById(R.id.incomeSource);
            recyclerView = (RecyclerView) getActivity().findViewById(R.id.applyLoanList);
            linear_EMI = (LinearLayout) getActivity().findViewById(R.id.linear_EMI);
            rd_Salaried = (RadioButton) getActivity().findViewById(R.id.rd_Salaried);
            rd_SelfEmp = (RadioButton) getActivity().findViewById(R.id.rd_SelfEmp);
            rd_EMI_Yes = (RadioButton) getActivity().findViewById(R.id.rd1_);
            rd_EMI_No = (RadioButton) getActivity().findViewById(R.id.rd_EMI_No);
            rb1 = (RadioButton) getActivity().findViewById(R.id.rb1);
            rb2 = (RadioButton) getActivity().findViewById(R.id.rb2);
            rb3 = (RadioButton) getActivity().findViewById(R.id.rb3);


            et_fname = (EditText) getActivity().findViewById(R.id.et_fname);
            et_lname = (EditText) getActivity().findViewById(R.id.et_lname);
            et_email = (EditText) getActivity().findViewById(R.id.et_email);
            et_mobnum = (EditText) getActivity().findViewById(R.id.et_mobnum);
            et_yearly_income = (EditText) getActivity().findViewById(R.id.et_yearly_income);
            emi_amnt = (EditText) getActivity().findViewById(R.id.emi_amnt);
            btn_next = (Button) getActivity().findViewById(R.id.btn_next);
            cpp = (CountryCodePicker) getActivity().findViewById(R.id.cpp);

            txt_pre_title = (TextView) getActivity().findViewById(R.id.txt_pre_title);
            txt_EMI = (TextView) getActivity().findViewById(R.id.txt_EMI);
            txt_incomeSource = (TextView) getActivity().findViewById(R.id.txt_incomeSource);
            txt_yearlyIncome = (TextView) getActivity().findViewById(R.id.txt_yearlyIncome);
            txt_mobnum = (TextView) getActivity().findViewById(R.id.txt_mobnum);
            txt_email = (TextView) getActivity().findViewById(R.id.txt_email);
            txt_lname = (TextView) getActivity().findViewById(R.id.txt_lname);
            txt_fname = (TextView) getActivity().findViewById(R.id.txt_fname);
            txt_Relationship = (TextView) getActivity().findViewById(R.id.txt_Relationship);

            // Writes the chosen income source to preferences under "incomeSource_Check" as
            // "Salaried" or "self_employed", the same strings sent to the server.
            incomeSource.setOnCheckedChangeListener(new RelativeRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RelativeRadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rd_Salaried:
                            SharedPreferences.Editor editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
                            editor.putString("incomeSource_Check", "Salaried");
                            editor.apply();
                            break;
                        case R.id.rd_SelfEmp:
                            SharedPreferences.Editor editor1 = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
                            editor1.putString("incomeSource_Check", "self_employed");
                            editor1.apply();
                            break;
                    }
                }
            });


            dataModelArrayList = new ArrayList<>();

            relationShip = (TextView) getActivity().findViewById(R.id.relationShip);
            // Opens a relationship picker dialog; the chosen text goes into relationShip only when
            // the positive button is pressed.
            relationShip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final Dialog dialog = new Dialog(getActivity());

                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable, so the back key or an outside tap won't close it; only the
                    // two buttons dismiss it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_relationship);

                    Window window = dialog.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    Button btn_negative_ = (Button) dialog.findViewById(R.id.btn_negative);
                    RelativeRadioGroup radioGroup_relation = (RelativeRadioGroup) dialog.findViewById(R.id.rv_list);
                    RadioButton rb_father = (RadioButton) dialog.findViewById(R.id.rb_father);
                    RadioButton rb_mother = (RadioButton) dialog.findViewById(R.id.rb_mother);
                    RadioButton rb_brother = (RadioButton) dialog.findViewById(R.id.rb_brother);
                    RadioButton rb_Sister = (RadioButton) dialog.findViewById(R.id.rb_Sister);
                    RadioButton rb_Cousin = (RadioButton) dialog.findViewById(R.id.rb_Cousin);
                    RadioButton rb_guardian = (RadioButton) dialog.findViewById(R.id.rb_guardian);

                    // Updates only the relation field; the visible text changes later, when the
                    // positive button is pressed.
                    radioGroup_relation.setOnCheckedChangeListener(new RelativeRadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RelativeRadioGroup group, int checkedId) {
                            switch (checkedId) {
                                case R.id.rb_father:
                                    relation = "Father";
                                    break;
                                case R.id.rb_mother:
                                    relation = "Mother";
                                    break;
                                case R.id.rb_brother:
                                    relation = "Brother";
                                    break;
                                case R.id.rb_Sister:
                                    relation = "Sister";
                                    break;
                                case R.id.rb_Cousin:
                                    relation = "Cousin";
                                    break;
                                case R.id.rb_guardian:
                                    relation = "Guardian";
                                    break;
                            }

                        }
                    });

                    btn_negative_.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Closes without changing the shown text, though relation keeps any
                            // option picked before cancelling.
                            dialog.dismiss();
                        }
                    });

                    Button btn_positive_ = (Button) dialog.findViewById(R.id.btn_positive);
                    btn_positive_.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Copies relation, which may still hold a choice made in an earlier
                            // opening if nothing was picked this time.
                            relationShip.setText(relation);
                            dialog.dismiss();
                        }
                    });

                    // Pre-checks the button that matches the text already shown; placeholder text
                    // such as "Select Relationship" matches no case, so no button starts checked.
                    switch (relationShip.getText().toString()) {
                        case "Father":
                            rb_father.setChecked(true);
                            break;
                        case "Mother":
                            rb_mother.setChecked(true);
                            break;
                        case "Brother":
                            rb_brother.setChecked(true);
                            break;
                        case "Sister":
                            rb_Sister.setChecked(true);
                            break;
                        case "Cousin":
                            rb_Cousin.setChecked(true);
                            break;
                        case "Guardian":
                            rb_guardian.setChecked(true);
                            break;
                    }

                    dialog.show();

                }
            });

            // Must be set before getCoBorrowerDetails, which reads session for the token and
            // student id.
            session = new SessionManagement(getContext());

            getCoBorrowerDetails();

            btn_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addUpdateCoBorrowerDetails();
                }
            });
            radioGroup.setOnCheckedChangeListener(new RelativeRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RelativeRadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rd1_:
                            linear_EMI.setVisibility(View.VISIBLE);
                            break;
                        case R.id.rd_EMI_No:
                            linear_EMI.setVisibility(View.GONE);
                            // INVISIBLE instead of GONE keeps the error label's space in the
                            // layout.
                            txt_EMI.setVisibility(View.INVISIBLE);
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // Any exception, such as a view missing from the activity, stops the remaining setup
            // at that point and is only logged.
            Log.e("ASA: ", String.valueOf(e));
        }
    }

    //Add Update CoBorrower Details
    private void addUpdateCoBorrowerDetails() {

        // Clears every error label first, so only the checks that fail on this submit show a
        // message.
        hideerrorTxtviews();
        try {
            // Reset errors.
            cancel = false;
            if (rb1.isChecked()) {
                pre_title = "Mr";
            } else if (rb2.isChecked()) {
                pre_title = "Mrs";
            } else if (rb3.isChecked()) {
                pre_title = "Ms";
            }
            String fname = et_fname.getText().toString();
            String lname = et_lname.getText().toString();
            String email = et_email.getText().toString();
            String mobileNo = et_mobnum.getText().toString();
            String relation_CoBo = relationShip.getText().toString();
            String yearlyIncome = et_yearly_income.getText().toString();
            String emiAmt = emi_amnt.getText().toString();
            if (rd_Salaried.isChecked()) {
                income_source = "Salaried";
            } else if (rd_SelfEmp.isChecked()) {
                income_source = "self_employed";
            }
            if (rd_EMI_Yes.isChecked()) {
                monthly_EMI = "Yes";
            } else if (rd_EMI_No.isChecked()) {
                monthly_EMI = "No";
            }

            // The checks all run without stopping at the first failure, so each bad field shows
            // its label; later checks on the same field overwrite the earlier message text.
            if (pre_title.toString().length() < 1) {
                txt_pre_title.setVisibility(View.VISIBLE);

                cancel = true;
            }

            if (fname.toString().length() < 1) {
                txt_fname.setVisibility(View.VISIBLE);

                cancel = true;
            }

            if (lname.toString().length() < 1) {
                txt_lname.setVisibility(View.VISIBLE);

                cancel = true;
            }

            // Example: an empty email fails the "@" check and the "." check, then the length check
            // replaces the text with "Please enter Email"; "a@b" passes "@" but fails "." and
            // shows "Please Enter Proper Email".
            if (email.contains("@") == false) {
                txt_email.setText("Please Enter Proper Email");
                txt_email.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (email.contains(".") == false) {
                txt_email.setText("Please Enter Proper Email");
                txt_email.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (email.toString().length() < 1) {
                txt_email.setText("Please enter Email");
                txt_email.setVisibility(View.VISIBLE);
                cancel = true;
            }

            // Example: an empty number gets "Please enter valid mobile number" here, which the
            // next check overwrites with "Please enter Mobile Number"; "98765" keeps this message
            // and goes on to the country check below.
            if (mobileNo.length() < 10) {
                txt_mobnum.setVisibility(View.VISIBLE);
                txt_mobnum.setText("Please enter valid mobile number");
                cancel = true;
            }
            if (mobileNo.toString().length() < 1) {
                txt_mobnum.setText("Please enter Mobile Number");
                txt_mobnum.setVisibility(View.VISIBLE);
                cancel = true;
            }

            // With country code "91" the number goes through Constant.isIndianNumberValid, and
            // with any other code through Constant.isMobileValid.
            if (TextUtils.isEmpty(mobileNo)) {
                txt_mobnum.setVisibility(View.VISIBLE);
                cancel = true;
            } else if (cpp.getSelectedCountryCode().equalsIgnoreCase("91")) {
                if (!Constant.isIndianNumberValid(mobileNo)) {
                    txt_mobnum.setText("Please enter valid mobile number");
                    txt_mobnum.setVisibility(View.VISIBLE);
                    cancel = true;
                }
            } else if (!Constant.isMobileValid(mobileNo)) {
                txt_mobnum.setText("Please enter valid mobile number");
                txt_mobnum.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (relation_CoBo.toString().length() < 1) {
                txt_Relationship.setVisibility(View.VISIBLE);

                cancel = true;
            }

            // Catches the layout's placeholder text, which is not empty but is not a real choice.
            if (relation_CoBo.equals("Select Relationship")) {
                txt_Relationship.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (yearlyIncome.toString().length() < 1) {
                txt_yearlyIncome.setVisibility(View.VISIBLE);

                cancel = true;
            }

            if (monthly_EMI.toString().length() < 1) {
                txt_EMI.setText("Please select Monthly EMI");
                txt_EMI.setVisibility(View.VISIBLE);
                cancel = true;
            }

            // The EMI amount is required only when "Yes" is checked; with "No" an empty amount is
            // still sent as emi_amount.
            if (rd_EMI_Yes.isChecked() && TextUtils.isEmpty(emi_amnt.getText())) {
                txt_EMI.setText("Please enter Monthly EMI amount");
                txt_EMI.setVisibility(View.VISIBLE);
                cancel = true;
            }

            if (income_source.toString().length() < 1) {
                txt_incomeSource.setVisibility(View.VISIBLE);

                cancel = true;
            }


            // Field values are sent as the raw strings from the form; yearly_income and emi_amount
            // are not converted to numbers.
            if (cancel == false) {

                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("pre_title", pre_title);
                    jsonObject.put("first_name", fname);
                    jsonObject.put("last_name", lname);
                    jsonObject.put("email", email);
                    jsonObject.put("mobile_no", mobileNo);
                    // country_code and phone_code both follow the picker's selection.
                    jsonObject.put("country_code", cpp.getSelectedCountryNameCode());
                    jsonObject.put("phone_code", cpp.getSelectedCountryCode());
                    jsonObject.put("relationship_with_applicant", relation_CoBo);
                    jsonObject.put("yearly_income", yearlyIncome);
                    jsonObject.put("monthly_emi", monthly_EMI);
                    jsonObject.put("emi_amount", emiAmt);
                    jsonObject.put("income_source", income_source);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                submittoServer(jsonObject);
            }
        } catch (Exception e) {
            Constant.log("CoBo: ", e.getMessage());
        }
    }

    /**
     * Each exception is logged and the remaining labels stay as they are.
     */
    private void hideerrorTxtviews() {
        try {
            txt_pre_title.setVisibility(View.GONE);
            txt_fname.setVisibility(View.GONE);
            txt_lname.setVisibility(View.GONE);
            txt_email.setVisibility(View.GONE);
            txt_mobnum.setVisibility(View.GONE);
            txt_Relationship.setVisibility(View.GONE);
            txt_yearlyIncome.setVisibility(View.GONE);
            txt_EMI.setVisibility(View.INVISIBLE);
            txt_incomeSource.setVisibility(View.GONE);
        } catch (Exception e) {
            Constant.log("Error: ", e.getMessage());
        }
    }

    /**
     * Shows a progress dialog, then sends the form as an add or an update depending on the ids;
     * the response handler stores the id of a newly saved record.
     */
    private void submittoServer(JSONObject jsonObject) {
        // The returned dialog is kept in the static field so the callbacks, getCoBorrowerDetails's
        // failure path and onResume can hide it.
        mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
        try {
            final SessionManagement session = new SessionManagement(context);

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<PersonalDetailsModel> call = null;
            // No ids yet: add a new co-borrower; otherwise update the existing one
            if (id.equals("") && co_borrower_id.equals("")) {

                // Example: id "" and co_borrower_id "" take this add call without an id; id ""
                // with a non-empty co_borrower_id takes the update call below with an empty id.
                call = apiInterface.addUpdateCoBorrowerDetails(session.getTokenId(), jsonObject, MainActivity.moduleID_loan, "6", "1", session.getStudentId());
            } else {

                call = apiInterface.addUpdateCoBorrowerDetails(session.getTokenId(), jsonObject, MainActivity.moduleID_loan, "6", "1", session.getStudentId(), id);
            }

            // Retrofit runs these callbacks on the Android main thread, so the toasts and view
            // changes are made from there.
            call.enqueue(new Callback<PersonalDetailsModel>() {
                @Override
                public void onResponse(Call<PersonalDetailsModel> call, Response<PersonalDetailsModel> response) {

                    Constant.hideProgressBar(mProgressDialog);
                    Constant.log("response", new Gson().toJson(response.body()));
                    int statusCode = response.code();
                    // A 401 body is parsed into an ErrorResponse and passed to Constant.getToken
                    // together with the session.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        // The response is sorted by words in its message: "save" means a new
                        // record was created and its id must be kept.
                        if (response.body().getMessage().contains("save")) {
                            String ID = response.body().getPersonalDetails_data().getId();

                            SharedPreferences.Editor editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
                            // Saved under "cobo_id" so a page restored by the framework reads this
                            // id in onCreateView and loads the same record.
                            editor.putString("cobo_id", ID);
                            editor.apply();
                            // With id set, the next submit from this instance takes the update
                            // call.
                            id = ID;
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        } else if (response.body().getMessage().contains("update")) {
                            // Both the update case and any other 200 message just show the
                            // server's message.
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }


                    }

                }

                @Override
                public void onFailure(Call<PersonalDetailsModel> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            Log.e("ASA: ", String.valueOf(e));
        }
    }


    /**
     * Fetches the co-borrower for id and copies each field into the form; it does not show the
     * progress dialog.
     */
    private void getCoBorrowerDetails() {
        try {
            // Forces cancel to true, but addUpdateCoBorrowerDetails resets it to false before
            // validating.
            cancel = true;

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<CoBorrower_Edit_Model> call = apiService.getListOfCoBorrowers(session.getTokenId(), id, MainActivity.moduleID_loan, "6", "1", session.getStudentId());
            call.enqueue(new Callback<CoBorrower_Edit_Model>() {
                @Override
                public void onResponse(Call<CoBorrower_Edit_Model> call, Response<CoBorrower_Edit_Model> response) {
                    Constant.log("response", new Gson().toJson(response.body()));
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        // A null record, such as for a co-borrower not saved yet, leaves the form
                        // as it is.
                        if (response.body().getGetListOfCoBorrowers() != null) {

                            // String.valueOf turns a null field into the string "null", so missing
                            // values show as "null" in the text fields and match no case in the
                            // switches below.
                            String pre_title_ = String.valueOf(response.body().getGetListOfCoBorrowers().personal_details.pre_title);
                            String fname_ = String.valueOf(response.body().getGetListOfCoBorrowers().personal_details.first_name);
                            String lname_ = String.valueOf(response.body().getGetListOfCoBorrowers().personal_details.last_name);
                            String email_ = String.valueOf(response.body().getGetListOfCoBorrowers().personal_details.email);
                            String mobileNo_ = String.valueOf(response.body().getGetListOfCoBorrowers().personal_details.mobile_no);
                            String country_code_ = String.valueOf(response.body().getGetListOfCoBorrowers().personal_details.country_code);
                            String phone_code_ = String.valueOf(response.body().getGetListOfCoBorrowers().personal_details.phone_code);
                            String rel_CoBor = String.valueOf(response.body().getGetListOfCoBorrowers().personal_details.relationship_with_applicant);
                            String yearlyInc = String.valueOf(response.body().getGetListOfCoBorrowers().personal_details.yearly_income);
                            String monthly_EMI_ = String.valueOf(response.body().getGetListOfCoBorrowers().personal_details.monthly_emi);
                            String emiAmt_ = String.valueOf(response.body().getGetListOfCoBorrowers().personal_details.emi_amount);
                            String incomeSource_ = String.valueOf(response.body().getGetListOfCoBorrowers().personal_details.income_source);

                            try {
                                // The condition holds for any string other than ""; for "null"
                                // parseInt throws NumberFormatException, which the inner catch
                                // logs, leaving the picker's country unchanged.
                                if (!TextUtils.isEmpty(phone_code_) || !phone_code_.equals("")) {
                                    cpp.setCountryForPhoneCode(Integer.parseInt(phone_code_));
                                }
                            } catch (Exception e) {
                                Constant.log("CountryCode: ", e.getMessage());
                            }

                            // Only "Mr", "Mrs" and "Ms" check a button; any other value leaves the
                            // title buttons as they are.
                            switch (pre_title_) {
                                case "Mr":
                                    rb1.setChecked(true);
                                    break;
                                case "Mrs":
                                    rb2.setChecked(true);
                                    break;
                                case "Ms":
                                    rb3.setChecked(true);
                                    break;
                            }

                            et_fname.setText(fname_);
                            et_lname.setText(lname_);
                            et_email.setText(email_);
                            et_mobnum.setText(mobileNo_);
                            et_yearly_income.setText(yearlyInc);
                            emi_amnt.setText(emiAmt_);
                            relationShip.setText(rel_CoBor);

                            // Anything other than exactly "Salaried", including "null", checks the
                            // self-employed button.
                            if (incomeSource_.equals("Salaried")) {
                                rd_Salaried.setChecked(true);
                            } else {
                                rd_SelfEmp.setChecked(true);
                            }

                            switch (monthly_EMI_) {
                                case "Yes":
                                    rd_EMI_Yes.setChecked(true);
                                    break;
                                case "No":
                                    rd_EMI_No.setChecked(true);
                                    break;
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CoBorrower_Edit_Model> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // First chance to bind, once the activity holds this fragment's view.
        bindView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any progress dialog left showing before the page went to the background.
        Constant.hideProgressBar(mProgressDialog);
        // A page the framework restored is not among the activity's views yet, so its setup waits
        // until the pager attaches it.
        if (getView().getParent() == null) getView().post(this::bindView); else bindView();
    }
}
