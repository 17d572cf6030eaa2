/*
 * Shows a student's academic qualification rows, lets the user add or edit them, and saves them to
 * the server. getEducationalInfo loads the rows into responseList and builds
 * AcademicQualificationAdapter over them. When the server has no rows, it shows three blank rows
 * instead: Bachelor, 12th and 10th. The add button fetches study levels, and tapping one opens
 * showAddMore. That full-screen form serves new rows and, with type "list", rows handed in by the
 * caller. Form fields that take fixed values open searchable full-screen lists, each filled by its
 * own request, and write the tapped entry back into the field. Both save buttons post all of
 * responseList through saveMyDetails, which reloads from the server after a successful save.
 */
package com.galnevo.converge.activity.Uniconnect;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.ProfileActivity;
import com.galnevo.converge.adapter.uniconnect.AcademicQualificationAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.QualificationData;
import com.galnevo.converge.dataset.QualificationDataDetail;
import com.galnevo.converge.dataset.Scalelist;
import com.galnevo.converge.dataset.unidirect.ApplicationDetails;
import com.galnevo.converge.dataset.unidirect.CityStateCountry;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.DatePickerFragment;
import com.galnevo.converge.util.PastDatePickerFragment;
import com.galnevo.converge.util.PastFutureDatePickerFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every request is made with Retrofit's enqueue, and each callback works directly on this
 * activity's views and fields. So the fields below are state shared between the form dialogs, the
 * picker loaders and the response handlers.
 */
public class AcademicQualificationsActivity extends BaseActivityNew  {

    ImageView img_back;
    TextView toolbar_title, txt_Category, txt_tag;
    FloatingActionButton fab_add_work;
    Spinner sp_fieldofstudy;
    /**
     * The list of qualification rows. getEducationalInfo sets a new layout manager and adapter on
     * it after every successful load.
     */
    public RecyclerView rv_education;
    /**
     * getEducationalInfo builds a new adapter from responseList on every successful load.
     * showAddMore calls notifyDataSetChanged on it after appending a row, so a load must have
     * finished before the first new row is saved.
     */
    AcademicQualificationAdapter educationAdapter;
    Button btn_next, btn_savedarft;
    String[] fieldofStudyArray;
    /**
     * Only the picker loaders fill these, each time their list arrives. Every one except
     * educationLevelList is passed to the adapter as it stands when getEducationalInfo's response
     * comes back. On the first load, before any picker has run, they are still null.
     */
    String[] educationLevelList, universitylist, institutionList, scaleList, testDatalist;
    ArrayAdapter<String> educationLevelAdapter;

    ArrayAdapter universityAdapter;
    ArrayAdapter<String> qualificationAdapter, scaleAdapter, institutionAdapter, departmentAdapter;
    public ArrayAdapter<String> cityadapter, countryadapter, stateadapter;
    ArrayAdapter<String> adapter;
    /**
     * The same list object is passed to every adapter getEducationalInfo builds. It stays empty
     * until the add button's level list has loaded at least once.
     */
    List<QualificationDataDetail> educationLevel = new ArrayList<>();
    private static String module_id;
    private static final String ARG_SECTION_NUMBER = "section_number";


    /**
     * Only one progress dialog reference is kept. Each request stores here whatever
     * Constant.showProgressBar returns, and its callback hides whatever the field holds when the
     * response arrives.
     */
    Dialog mProgressDialog;
    /**
     * The rows that are shown and saved. getEducationalInfo points this at the server's list or at
     * a new list of placeholders. saveMyDetails serializes exactly these rows, so a row reaches
     * the server only if it is in this list when a save starts.
     */
    private List<ApplicationDetails.AcademicQualificationsForm> responseList = new ArrayList<>();
    private static ArrayList<ApplicationDetails.AcademicQualificationsForm> academicQualificationsForm;
    Spinner sp_persue;
    /**
     * getEducationalInfo sets this to "true" when the server returned at least one row, and to
     * "false" wherever it shows placeholders. It is passed to the adapter as a string.
     */
    String status = "false";
    ArrayList<String> persuingGraduated = new ArrayList<>();

    String[] countrylist,statelist;
    private List<String> citylist = new ArrayList<>();

    String[] applicationyearArray;
    /**
     * Labels shown in the city search dialog. A new list is made each time that dialog opens.
     * loadCityStateCountryList clears and refills it in place, so a lookup needs the dialog to
     * have been opened first.
     */
    ArrayList<String> name;
    /**
     * Holds the entries from the last lookup, or the single entry seeded from the form when the
     * city dialog opens. A tapped label is matched back to an entry here by its location text.
     */
    ArrayList<CityStateCountry.Data> results;


    /**
     * The layout must be set before bindView, because bindView looks up views in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academic_qualifications);
        bindView();

    }

    /**
     * Looks up the screen's views, starts the first load, and wires up the close and add buttons.
     */
    private void bindView() {
        rv_education = findViewById(R.id.rv_education);
        // The load is only enqueued here. Its callback runs later on the main thread, after this
        // method has found btn_next and btn_savedarft, which the callback passes to the adapter.
        getEducationalInfo();

        btn_savedarft = (Button)findViewById(R.id.btn_savedarft);
        btn_next = (Button)findViewById(R.id.btn_next);
        fab_add_work = (FloatingActionButton)findViewById(R.id.fab_add_work);
        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);

        img_back = toolbar.findViewById(R.id.img_back);
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_icon));
        toolbar_title.setText("Academic Qualifications");
        // The back arrow is shown with a close icon but acts as the system back action.
        img_back.setOnClickListener(view -> onBackPressed());

        btn_next = findViewById(R.id.btn_next);
        btn_savedarft = findViewById(R.id.btn_savedarft);

        // Adding a row starts by fetching study levels. The form itself opens only after a level
        // is tapped in the list that this request shows.
        fab_add_work.setOnClickListener(view -> {
            loadEducationLevelList();
        });
    }




    /**
     * Fetches the study levels and keeps all of them in educationLevel. The remaining levels are
     * shown as a searchable full-screen list, and tapping one opens an empty form for that level
     * through showAddMore.
     */
    void loadEducationLevelList() {
        try {
            // The dialog returned here is kept in mProgressDialog. Both callbacks hide it first,
            // whatever the status code.
            mProgressDialog = Constant.showProgressBar("Please Wait..", AcademicQualificationsActivity.this, mProgressDialog);
            Call<QualificationData> call = ApiClient.getClient().create(ApiInterface.class).getEducationLevelList(session.getTokenId());
            call.enqueue(new Callback<QualificationData>() {
                @Override
                public void onResponse(Call<QualificationData> call, Response<QualificationData> response) {
                    int statusCode = response.code();
                    Constant.hideProgressBar(mProgressDialog);
                    // On a 401, the parsed error goes to Constant.getToken along with the session.
                    // The request is not repeated, and because 401 is not 200, nothing more
                    // happens for this tap.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    // Only a 200 is handled. Any other code leaves the screen as it was, apart
                    // from the hidden progress bar.
                    if (statusCode == 200) {
                        try {
                            // educationLevel keeps every level from the response, including 10th,
                            // 12th and Bachelors. It is cleared in place before each refill, so
                            // the adapter's reference stays valid. Only the picker array below
                            // leaves those three out.
                            educationLevel.clear();
                            educationLevel.addAll(response.body().getData());
                            // 10th, 12th and Bachelors are left out of the selectable levels
                            educationLevelList = new String[response.body().getData().size() - 3];
                            // t is the next free slot and moves on only when a name is kept; names
                            // are compared ignoring case. Example: for 10th, 12th, Bachelors,
                            // Masters and PhD, the array gets 5 - 3 = 2 slots and ends as Masters,
                            // PhD, with t at 2.
                            int t = 0;
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                if (!response.body().getData().get(i).getName().equalsIgnoreCase("10th") && !response.body().getData().get(i).getName().equalsIgnoreCase("12th") && !response.body().getData().get(i).getName().equalsIgnoreCase("Bachelors")) {
                                    educationLevelList[t] = response.body().getData().get(i).getName();
                                    t = t + 1;
                                }
                            }
                            // educationLevelList is never null at this point, so the check only
                            // catches an empty list. With nothing left to pick, no dialog opens
                            // and the tap shows only the progress bar.
                            if (educationLevelList != null && educationLevelList.length > 0) {
                                Dialog dialog = new Dialog(AcademicQualificationsActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(true);
                                dialog.setContentView(R.layout.layout_search_listitem);
                                ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                                EditText search = (EditText) dialog.findViewById(R.id.searchView);

                                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
                                iv_back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                // The adapter is kept in a field because the search watcher below
                                // filters through it.
                                educationLevelAdapter = new ArrayAdapter<>(AcademicQualificationsActivity.this, R.layout.child_search_listitem, R.id.item, educationLevelList);
                                lv.setAdapter(educationLevelAdapter);
                                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        // getItemAtPosition reads through the adapter, so after
                                        // filtering, position i gives the filtered entry rather
                                        // than educationLevelList[i]. Passing a null list,
                                        // position 0 and "Add More" makes showAddMore treat this
                                        // as a new row, since only type "list" reads the list.
                                        showAddMore(lv.getItemAtPosition(i).toString(),null,0,"Add More");
                                        dialog.dismiss();
                                    }
                                });

                                search.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        // Each keystroke re-runs ArrayAdapter's own filter over
                                        // the level names. The list updates when the filter
                                        // finishes.
                                        educationLevelAdapter.getFilter().filter(charSequence);
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                    }
                                });
                                dialog.show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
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
        }
    }

    /**
     * Fetches the full board and university list, which does not depend on the study level. Shows
     * it as a searchable dialog and writes the tapped entry into et_board_university.
     */
    void loadUniversityList(EditText et_board_university) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", AcademicQualificationsActivity.this, mProgressDialog);
            Call<QualificationData> call = ApiClient.getClient().create(ApiInterface.class).getloadBoardUniversities(session.getTokenId());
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
                            // The names are copied into a new array, which replaces the one from
                            // any earlier call. Later adapters built by getEducationalInfo receive
                            // this array.
                            universitylist = new String[response.body().getData().size()];
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                universitylist[i] = response.body().getData().get(i).getName();
                            }
                            // The adapter is built before the emptiness check. It is kept in a
                            // field so the search watcher filters the same list the dialog shows.
                            universityAdapter = new ArrayAdapter<>(AcademicQualificationsActivity.this, R.layout.child_search_listitem, R.id.item, universitylist);

                            // Arrays.asList never returns null, so only the size check matters. An
                            // empty list shows no dialog.
                            List<String> allEntries = Arrays.asList(universitylist);
                            if (allEntries != null && allEntries.size() > 0) {
                                Dialog dialog = new Dialog(AcademicQualificationsActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(true);
                                dialog.setContentView(R.layout.layout_search_listitem);
                                // Unlike the other pickers, this dialog is explicitly sized to
                                // full width and to the height of its content.
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                                EditText search = (EditText) dialog.findViewById(R.id.searchView);

                                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
                                iv_back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                lv.setAdapter(universityAdapter);
                                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        // Only the field passed in changes here. The row itself
                                        // gets the value when the form is saved.
                                        et_board_university.setText(lv.getItemAtPosition(i).toString());
                                        dialog.dismiss();
                                    }
                                });

                                search.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        universityAdapter.getFilter().filter(charSequence);
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                    }
                                });
                                dialog.show();
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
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
        }
    }

    /**
     * Fetches the degrees for one study level and shows them for picking. The tapped degree is
     * written into et_edulevel, the form's degree field.
     */
    void loadQualificationList(String degree, EditText et_edulevel) {
        try {

            // Any level containing "Bachelor" (case-sensitive) is sent as "Bachelors", so the
            // "Bachelor" placeholder row and a level named "Bachelors" ask for the same list.
            // degree can be reassigned because the callbacks below never read it.
            if (degree.contains("Bachelor")) {
                degree = "Bachelors";
            }

            mProgressDialog = Constant.showProgressBar("Please Wait..", AcademicQualificationsActivity.this, mProgressDialog);
            Call<QualificationData> call = ApiClient.getClient().create(ApiInterface.class).getQualificationListUnidirect(session.getTokenId(), degree);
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
                            // testDatalist is replaced on every call. Later loads in
                            // getEducationalInfo pass it to the adapter.
                            testDatalist = new String[response.body().getData().size()];
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                testDatalist[i] = response.body().getData().get(i).getName();
                            }

                            if (testDatalist != null && testDatalist.length > 0) {
                                Dialog dialog = new Dialog(AcademicQualificationsActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(true);
                                dialog.setContentView(R.layout.layout_search_listitem);
                                ListView degree_lv = (ListView) dialog.findViewById(R.id.list_view);
                                EditText search = (EditText) dialog.findViewById(R.id.searchView);

                                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
                                iv_back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                qualificationAdapter = new ArrayAdapter<>(AcademicQualificationsActivity.this, R.layout.child_search_listitem, R.id.item, testDatalist);
                                degree_lv.setAdapter(qualificationAdapter);
                                degree_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                                        // The degree goes into the form field only. It reaches the
                                        // row when one of the form's save buttons is pressed.
                                        et_edulevel.setText(degree_lv.getItemAtPosition(i).toString());
                                        dialog.dismiss();

                                    }
                                });
                                search.addTextChangedListener(new TextWatcher() {

                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        qualificationAdapter.getFilter().filter(charSequence);
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                    }
                                });
                                dialog.show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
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
        }
    }

    /**
     * Fetches the grading scales, which arrive as a plain string array, and shows them for picking
     * into et_grad_scale.
     */
    void loadScaleList(EditText et_grad_scale) {
        try {

            mProgressDialog = Constant.showProgressBar("Please Wait..", AcademicQualificationsActivity.this, mProgressDialog);
            Call<Scalelist> call = ApiClient.getClient().create(ApiInterface.class).getScale(session.getTokenId());
            call.enqueue(new Callback<Scalelist>() {
                @Override
                public void onResponse(Call<Scalelist> call, Response<Scalelist> response) {
                    int statusCode = response.code();
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            response.body().toString();
                            scaleList = new String[response.body().getData().length];
                            for (int i = 0; i < response.body().getData().length; i++) {
                                scaleList[i] = response.body().getData()[i];
                            }
                            if (scaleList != null && scaleList.length > 0) {
                                Dialog dialog = new Dialog(AcademicQualificationsActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(true);
                                dialog.setContentView(R.layout.layout_search_listitem);
                                ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                                EditText search = (EditText) dialog.findViewById(R.id.searchView);

                                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
                                iv_back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                scaleAdapter = new ArrayAdapter<>(AcademicQualificationsActivity.this, R.layout.child_search_listitem, R.id.item, scaleList);
                                lv.setAdapter(scaleAdapter);
                                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        et_grad_scale.setText(lv.getItemAtPosition(i).toString());
                                        dialog.dismiss();
                                    }
                                });
                                search.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        scaleAdapter.getFilter().filter(charSequence);
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                    }
                                });
                                dialog.show();
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<Scalelist> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up locations matching the typed text and puts their display labels into name, which
     * the city dialog's adapter shows. No progress dialog is shown for these lookups.
     */
    private void loadCityStateCountryList(String item, AutoCompleteTextView city, EditText state, EditText country) {
        try {
            // The typed text is sent as it is, once the caller's two-character threshold is met.
            Call<CityStateCountry> countrycall = ApiClient.getClient().create(ApiInterface.class).CityStateCountry(session.getTokenId(),item);
            countrycall.enqueue(new Callback<CityStateCountry>() {
                @Override
                public void onResponse(Call<CityStateCountry> call, Response<CityStateCountry> response) {
                    response.code();
                    try {
                        CityStateCountry citystatecountry = response.body();
                        // Only a body whose status is true replaces the labels. A failed call or a
                        // false status leaves the previous labels in place.
                        if(citystatecountry!=null && citystatecountry.getStatus() == true){
                            // results and name are both set from the same response, so a tapped
                            // label is matched against the entries that produced it. When several
                            // lookups are in flight, the response that arrives last decides both.
                            results = citystatecountry.data;
                                // name must already exist, which holds once the city dialog has
                                // been opened. It is cleared and refilled in place because the
                                // dialog's adapter holds this same list object.
                                name.clear();
                                for(int i=0;i<results.size();i++){
                                    name.add(results.get(i).location);
                                }

                                // The adapter is notified even when no locations come back,
                                // since name was just cleared.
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
     * Opens the full-screen form for one qualification row. study_level sets the title and header
     * and decides whether majors are asked for. When type is "list" (any case), the form is filled
     * from mPackageList at position, and saving writes back into that row; otherwise saving
     * appends a new row to responseList. Either save button then sends all of responseList and
     * closes the form.
     */
    public void showAddMore(String study_level, List<ApplicationDetails.AcademicQualificationsForm> mPackageList, int position, String type) {
        Dialog dialog = new Dialog(AcademicQualificationsActivity.this, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_document_add);
        // The form is not cancelable, so the back key does nothing. It closes only through its
        // back arrow or one of the save buttons.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawableResource(R.color.colorPrimary);
        // The window resizes for the soft keyboard and asks for it to be shown, so lower fields
        // can be scrolled into view while typing.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialog.show();
        ImageView img_back = (ImageView) dialog.findViewById(R.id.img_back);
        Toolbar toolbar = (Toolbar) dialog.findViewById(R.id.grptoolbar);
        Button btn_next = (Button) dialog.findViewById(R.id.btn_next);
        Button btn_savedarft = (Button) dialog.findViewById(R.id.btn_savedarft);

        TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
        TextView txt_toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        txt_toolbarTitle.setText(study_level);
        txt_header.setText(study_level);
        EditText et_instname = (EditText) dialog.findViewById(R.id.et_instname);
        EditText et_edulevel = (EditText) dialog.findViewById(R.id.et_edulevel);
        EditText et_board_university = (EditText) dialog.findViewById(R.id.et_board_university);
        EditText et_country = (EditText) dialog.findViewById(R.id.et_country);

        EditText et_state = (EditText) dialog.findViewById(R.id.et_state);
        AutoCompleteTextView et_city = (AutoCompleteTextView) dialog.findViewById(R.id.et_city);

        EditText et_majors = (EditText) dialog.findViewById(R.id.et_majors);
        EditText et_primary_language = (EditText) dialog.findViewById(R.id.et_primary_language);
        EditText et_start_date = (EditText) dialog.findViewById(R.id.et_start_date);
        EditText et_end_date = (EditText) dialog.findViewById(R.id.et_end_date);
        EditText et_grad_scale = (EditText) dialog.findViewById(R.id.et_grad_scale);
        EditText et_avg_perc = (EditText) dialog.findViewById(R.id.et_avg_perc);
        LinearLayout llMajor = (LinearLayout) dialog.findViewById(R.id.llMajor);

        // Majors are hidden for 10th and 12th (any case). Both save checks below skip majors for
        // the same two levels.
        if(study_level.equalsIgnoreCase("10th")||study_level.equalsIgnoreCase("12th")){
            llMajor.setVisibility(View.GONE);
        }else {
            llMajor.setVisibility(View.VISIBLE);
        }

        // Dates are prefilled from the *_mobile fields, which hold MM/yyyy. The start and end date
        // fields, which carry a leading "01/", are not used here.
        if (type.equalsIgnoreCase("list")) {
            et_instname.setText(mPackageList.get(position).getInstitutionName());
            et_board_university.setText(mPackageList.get(position).getBoardUniversity());
            et_country.setText(mPackageList.get(position).getCountry());
            et_state.setText(mPackageList.get(position).getState());
            et_city.setText(mPackageList.get(position).getCity());
            et_edulevel.setText(mPackageList.get(position).getDegreeEarned());
            et_majors.setText(mPackageList.get(position).getMajors());
            et_primary_language.setText(mPackageList.get(position).getLanguageInstruction());
            et_end_date.setText(mPackageList.get(position).getEnd_date_mobile());
            et_start_date.setText(mPackageList.get(position).getStart_date_mobile());
            et_grad_scale.setText(mPackageList.get(position).getGrading_scale());
            et_avg_perc.setText(mPackageList.get(position).getScore());
        }

        // The picker gives a 0-based month, so one is added, and months below 10 get a leading
        // zero; the text is always two digits, a slash and the year. For example, month 8 gives
        // "09/" and month 9 gives "10/". The day is ignored.
        DatePickerDialog.OnDateSetListener ondatestart = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                if (month < 9) {
                    et_start_date.setText("0" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                } else {
                    et_start_date.setText(String.valueOf(month + 1) + "/" + String.valueOf(year));
                }
            }
        };

        // Formats the end date the same way as the start date. When a start date is set, it then
        // passes start and end to Constant.findDifferenceStudent and clears the end date again if
        // the result is negative.
        DatePickerDialog.OnDateSetListener ondateend = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                if (month < 9) {
                    et_end_date.setText("0" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                } else {
                    et_end_date.setText(String.valueOf(month + 1) + "/" + String.valueOf(year));
                }
                if (!et_start_date.getText().toString().isEmpty()) {
                    long diff = Constant.findDifferenceStudent(et_start_date.getText().toString(), et_end_date.getText().toString());
                    if (diff < 0) {
                        et_end_date.setText("");
                    }
                }

            }
        };

        TextView txt_instname = (TextView) dialog.findViewById(R.id.txt_instname);
        TextView txt_degree = (TextView) dialog.findViewById(R.id.txt_degree);
        TextView error_major = (TextView) dialog.findViewById(R.id.error_major);
        TextView txt_board_university = (TextView) dialog.findViewById(R.id.txt_board_university);
        TextView txt_country = (TextView) dialog.findViewById(R.id.txt_country);
        TextView txt_state = (TextView) dialog.findViewById(R.id.txt_state);
        TextView txt_city = (TextView) dialog.findViewById(R.id.txt_city);
        TextView txt_primary_language = (TextView) dialog.findViewById(R.id.txt_primary_language);
        TextView txt_start_date = (TextView) dialog.findViewById(R.id.txt_start_date);
        TextView txt_end_date = (TextView) dialog.findViewById(R.id.txt_end_date);
        TextView error_gpa_scale = (TextView) dialog.findViewById(R.id.error_gpa_scale);
        TextView error_gpa_average = (TextView) dialog.findViewById(R.id.error_gpa_average);



        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Tapping these fields opens server-backed pickers. Each loader writes its choice back
        // into the field passed to it.
        et_grad_scale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadScaleList(et_grad_scale);
            }
        });

        et_instname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadInstitutionList(et_instname);
            }
        });

        // Opens the city search. The local dialog here shadows the form's dialog, so the listeners
        // inside it dismiss only the search.
        et_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new Dialog(AcademicQualificationsActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.layout_search_listitem5);
                ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                EditText search = (EditText) dialog.findViewById(R.id.searchView);

                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
                iv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });



                // A new label list and adapter are made each time the search opens, so labels from
                // an earlier search do not carry over. loadCityStateCountryList writes into them
                // through the name and adapter fields.
                name = new ArrayList<String>();
                adapter =
                        new ArrayAdapter<String>(AcademicQualificationsActivity.this,R.layout.city_search_listitem, R.id.item,name);

                lv.setAdapter(adapter);
                // The label is read through the adapter, so seeded entries and looked-up entries
                // are handled the same way.
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        String value = (String) adapterView.getItemAtPosition(i);
                        // Every entry whose location equals the tapped label (ignoring case)
                        // copies its city, state and country into the form. If several entries
                        // match, the last one wins.
                        for(int t=0 ;t<results.size();t++) {
                            if (value.equalsIgnoreCase(results.get(t).location)) {
                                et_city.setText(results.get(t).city);
                                et_state.setText(results.get(t).state);
                                et_country.setText(results.get(t).country);
                            }
                        }
                        dialog.dismiss();
                    }
                });

                search.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // A lookup is sent once the text holds two or more characters, and it
                        // sends the whole current text.
                        if(charSequence.length()>1){
                            loadCityStateCountryList(String.valueOf(charSequence),et_city,et_state,et_country);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                // When the form already has a city, the search opens with one label, "city, state,
                // country", built from the current fields. A matching entry is placed first in a
                // new results list.
                if(!et_city.getText().toString().trim().equalsIgnoreCase("")){
                    results = new ArrayList<CityStateCountry.Data>();
                    name.add(et_city.getText().toString().trim()+", "+et_state.getText().toString().trim()+", "+et_country.getText().toString().trim());
                    CityStateCountry.Data city_state_country = new CityStateCountry.Data();
                    city_state_country.city =et_city.getText().toString().trim();
                    city_state_country.state =et_state.getText().toString().trim();
                    city_state_country.country =et_country.getText().toString().trim();
                    results.add(0,city_state_country);
                    adapter.notifyDataSetChanged();
                }
                dialog.show();

            }
        });

        et_board_university.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadUniversityList(et_board_university);
            }
        });


        // The degree list is fetched again for this form's study_level on every tap.
        et_edulevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadQualificationList(study_level, et_edulevel);
            }
        });

        // Full save. Every error label is hidden first, so only the problems found on this tap are
        // shown.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_instname.setVisibility(View.GONE);
                txt_degree.setVisibility(View.GONE);
                error_major.setVisibility(View.GONE);
                txt_board_university.setVisibility(View.GONE);
                txt_country.setVisibility(View.GONE);
                txt_state.setVisibility(View.GONE);
                txt_city.setVisibility(View.GONE);
                txt_primary_language.setVisibility(View.GONE);
                txt_start_date.setVisibility(View.GONE);
                txt_end_date.setVisibility(View.GONE);
                error_gpa_scale.setVisibility(View.GONE);
                error_gpa_average.setVisibility(View.GONE);

                String instname = et_instname.getText().toString().trim();
                String edulevel = et_edulevel.getText().toString().trim();
                String university = et_board_university.getText().toString().trim();
                String country = et_country.getText().toString().trim();
                String state = et_state.getText().toString().trim();
                String city = et_city.getText().toString().trim();
                String primary_language = et_primary_language.getText().toString().trim();
                String major = et_majors.getText().toString().trim();
                String startdate = et_start_date.getText().toString().trim();
                String enddate = et_end_date.getText().toString().trim();
                String gradscale = et_grad_scale.getText().toString().trim();
                String avaperc = et_avg_perc.getText().toString().trim();

                // Any failed check sets isvalid to true. The row is saved only if it is still
                // false after the last check.
                boolean isvalid = false;

                if (TextUtils.isEmpty(instname)) {
                    txt_instname.setVisibility(View.VISIBLE);
                    isvalid = true;
                }
                if (TextUtils.isEmpty(edulevel)) {
                    txt_degree.setVisibility(View.VISIBLE);
                    isvalid = true;
                }
                // Majors are required for every level except 10th and 12th, matching the hidden
                // majors section.
                if( !(study_level.equalsIgnoreCase("10th")||study_level.equalsIgnoreCase("12th"))){
                    if (TextUtils.isEmpty(major)) {
                        error_major.setVisibility(View.VISIBLE);
                        isvalid = true;
                    }
                }
                if (TextUtils.isEmpty(university)) {
                    txt_board_university.setVisibility(View.VISIBLE);
                    isvalid = true;
                }
                if (TextUtils.isEmpty(country)) {
                    txt_country.setVisibility(View.VISIBLE);
                    isvalid = true;
                }
                if (TextUtils.isEmpty(state)) {
                    txt_state.setVisibility(View.VISIBLE);
                    isvalid = true;
                }
                if (TextUtils.isEmpty(city)) {
                    txt_city.setVisibility(View.VISIBLE);
                    isvalid = true;
                }
                if (TextUtils.isEmpty(primary_language)) {
                    txt_primary_language.setVisibility(View.VISIBLE);
                    isvalid = true;
                }
                if (TextUtils.isEmpty(enddate)) {
                    txt_end_date.setVisibility(View.VISIBLE);
                    isvalid = true;
                }


                // With no start date, only the start-date error is raised. Otherwise end and start
                // are passed to Constant.findDifferenceStudent in that order, and a positive
                // result puts the message below on the end-date label. Any exception from the
                // comparison is ignored and leaves isvalid unchanged.
                if(et_start_date.getText().toString().isEmpty()){

                    if (TextUtils.isEmpty(startdate)) {
                        txt_start_date.setVisibility(View.VISIBLE);
                        isvalid = true;
                    }
                }else{
                    try {
                        long diff = Constant.findDifferenceStudent(et_end_date.getText().toString(),et_start_date.getText().toString());
                         if (diff > 0) {
                            txt_end_date.setText("End date should not be greater than start date.");
                            txt_end_date.setVisibility(View.VISIBLE);
                            isvalid = true;
                        }
                    } catch (Exception e) {
                    }

                }

                // Start and end texts that are equal (ignoring case) are rejected even when the
                // earlier comparison passed, and the message on the end-date label is replaced.
                if(!startdate.isEmpty()&&!enddate.isEmpty()&&startdate.equalsIgnoreCase(enddate)){
                    txt_end_date.setText("Start date and end date cannot be same.");
                    txt_end_date.setVisibility(View.VISIBLE);
                    isvalid = true;
                }


                if (TextUtils.isEmpty(gradscale)) {
                    error_gpa_scale.setVisibility(View.VISIBLE);
                    isvalid = true;
                }
                if (TextUtils.isEmpty(avaperc)) {
                    error_gpa_average.setVisibility(View.VISIBLE);
                    isvalid = true;
                }

                // Reached only when every check has passed.
                if (isvalid == false) {

                    // An edited row is changed in place in mPackageList and nothing is appended.
                    // saveMyDetails sends responseList, so the edit is sent only if mPackageList
                    // is that same list.
                    if (type.equalsIgnoreCase("list")) {
                        mPackageList.get(position).setInstitutionName(instname);
                        mPackageList.get(position).setStudyLevel(study_level);
                        mPackageList.get(position).setBoardUniversity(university);
                        mPackageList.get(position).setCountry(country);
                        mPackageList.get(position).setState(state);
                        mPackageList.get(position).setCity(city);
                        mPackageList.get(position).setDegreeEarned(edulevel);
                        mPackageList.get(position).setMajors(major);
                        mPackageList.get(position).setLanguageInstruction(primary_language);
                        // Each date is stored twice: once with "01/" in front, so "03/" plus the
                        // year becomes "01/03/" plus the year, and once as picked in the *_mobile
                        // fields, which refill the form.
                        mPackageList.get(position).setStartDate("01" + "/" + startdate);
                        mPackageList.get(position).setEndDate("01" + "/" + enddate);
                        mPackageList.get(position).setGrading_scale(gradscale);
                        mPackageList.get(position).setScore(avaperc);
                        mPackageList.get(position).setStart_date_mobile(startdate);
                        mPackageList.get(position).setEnd_date_mobile(enddate);
                    } else {
                        // A new row is built for the picked study_level and appended to
                        // responseList. The adapter is told the data changed before the save
                        // request goes out.
                        ApplicationDetails.AcademicQualificationsForm obj = new ApplicationDetails.AcademicQualificationsForm(instname, study_level,
                                university, country, state, city, edulevel, major, "", primary_language,
                                "01" + "/" + startdate, "01" + "/" + enddate, startdate, enddate, false, avaperc, gradscale);
                        responseList.add(obj);
                        educationAdapter.notifyDataSetChanged();
                    }

                    // A full save always sends is_completed as "1". The form closes without
                    // waiting for the response.
                    saveMyDetails("1");
                    dialog.dismiss();

                }


            }
        });


        // Draft save. It never shows error labels and stores the row even when fields are empty.
        // The checks below only decide is_completed.
        btn_savedarft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_instname.setVisibility(View.GONE);
                txt_degree.setVisibility(View.GONE);
                error_major.setVisibility(View.GONE);
                txt_board_university.setVisibility(View.GONE);
                txt_country.setVisibility(View.GONE);
                txt_state.setVisibility(View.GONE);
                txt_city.setVisibility(View.GONE);
                txt_primary_language.setVisibility(View.GONE);
                txt_start_date.setVisibility(View.GONE);
                txt_end_date.setVisibility(View.GONE);
                error_gpa_scale.setVisibility(View.GONE);
                error_gpa_average.setVisibility(View.GONE);

                String instname = et_instname.getText().toString().trim();
                String edulevel = et_edulevel.getText().toString().trim();
                String university = et_board_university.getText().toString().trim();
                String country = et_country.getText().toString().trim();
                String state = et_state.getText().toString().trim();
                String city = et_city.getText().toString().trim();
                String primary_language = et_primary_language.getText().toString().trim();
                String major = et_majors.getText().toString().trim();
                String startdate = et_start_date.getText().toString().trim();
                String enddate = et_end_date.getText().toString().trim();
                String gradscale = et_grad_scale.getText().toString().trim();
                String avaperc = et_avg_perc.getText().toString().trim();

                // is_completed starts as "1" and drops to "0" at the first empty field that is
                // checked. No later check raises it back.
                String isCompleted = "1";

                // Only Bachelor, 10th and 12th (any case) can be marked incomplete; for any other
                // level is_completed stays "1". For example, 12th with an empty city sends "0",
                // while a level named "Masters" with the same gap sends "1". "Bachelors" does not
                // match "Bachelor" here.
                if (study_level.equalsIgnoreCase("Bachelor")||study_level.equalsIgnoreCase("10th")||study_level.equalsIgnoreCase("12th")) {
                    if (TextUtils.isEmpty(instname)) {
                        isCompleted = "0";
                    }
                    if (TextUtils.isEmpty(edulevel)) {
                        isCompleted = "0";
                    }
                    if( !(study_level.equalsIgnoreCase("10th")||study_level.equalsIgnoreCase("12th"))){
                        if (TextUtils.isEmpty(major)) {
                            isCompleted = "0";
                        }
                    }
                    if (TextUtils.isEmpty(university)) {
                        isCompleted = "0";
                    }
                    if (TextUtils.isEmpty(country)) {
                        isCompleted = "0";
                    }
                    if (TextUtils.isEmpty(state)) {
                        isCompleted = "0";
                    }
                    if (TextUtils.isEmpty(city)) {
                        isCompleted = "0";
                    }
                    if (TextUtils.isEmpty(primary_language)) {
                        isCompleted = "0";
                    }
                    if (TextUtils.isEmpty(startdate)) {
                        isCompleted = "0";
                    }
                    if (TextUtils.isEmpty(enddate)) {
                        isCompleted = "0";
                    }
                    if (TextUtils.isEmpty(gradscale)) {
                        isCompleted = "0";
                    }
                    if (TextUtils.isEmpty(avaperc)) {
                        isCompleted = "0";
                    }
                }else{
                    Constant.log("mmm","");
                }

                // The row is written the same way as in the full save. An empty date still gets
                // the prefix and is stored as a bare "01/".
                if (type.equalsIgnoreCase("list")) {
                    mPackageList.get(position).setInstitutionName(instname);
                    mPackageList.get(position).setStudyLevel(study_level);
                    mPackageList.get(position).setBoardUniversity(university);
                    mPackageList.get(position).setCountry(country);
                    mPackageList.get(position).setState(state);
                    mPackageList.get(position).setCity(city);
                    mPackageList.get(position).setDegreeEarned(edulevel);
                    mPackageList.get(position).setMajors(major);
                    mPackageList.get(position).setLanguageInstruction(primary_language);
                    mPackageList.get(position).setStartDate("01" + "/" + startdate);
                    mPackageList.get(position).setEndDate("01" + "/" + enddate);
                    mPackageList.get(position).setStart_date_mobile(startdate);
                    mPackageList.get(position).setEnd_date_mobile(enddate);
                    mPackageList.get(position).setGrading_scale(gradscale);
                    mPackageList.get(position).setScore(avaperc);
                } else {
                    ApplicationDetails.AcademicQualificationsForm obj = new ApplicationDetails.AcademicQualificationsForm(instname, study_level,
                            university, country, state, city, edulevel, major, "", primary_language,
                            "01" + "/" + startdate, "01" + "/" + enddate, startdate, enddate, false, avaperc, gradscale);
                    responseList.add(obj);
                    educationAdapter.notifyDataSetChanged();
                }

                // The computed flag is sent along with every row of responseList, and the form
                // closes without waiting.
                saveMyDetails(isCompleted);
                dialog.dismiss();
            }
        });

        // For 10th the start picker is a PastDatePickerFragment; for other levels it is a
        // DatePickerFragment. Both report back through ondatestart.
        et_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (study_level.equalsIgnoreCase("10th")) {
                    showDatePicker(et_start_date);
                } else {
                    showDatePickerFeture(et_start_date);
                }
            }

            // Passes today's year, month and day to the picker. When the field has text, setmonth
            // and setyear are read from it; otherwise they are today's month and year.
            private void showDatePicker(EditText startdate) {
                PastDatePickerFragment fragment = new PastDatePickerFragment();
                Calendar c = Calendar.getInstance();
                Bundle args = new Bundle();
                args.putInt("year", c.get(Calendar.YEAR));
                args.putInt("month", c.get(Calendar.MONTH));
                args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
                try {
                    if (!TextUtils.isEmpty(startdate.getText().toString())) {
                        // The field text is expected as MM/yyyy. Characters 0 to 2 are the month,
                        // and the month is lowered by one because the picker takes a 0-based
                        // month. Only a NumberFormatException falls back to the current month.
                        args.putInt("setmonth", Integer.parseInt(startdate.getText().toString().substring(0, 2)) - 1);
                    } else {
                        args.putInt("setmonth", c.get(Calendar.MONTH));
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    args.putInt("setmonth", c.get(Calendar.MONTH));
                }
                try {
                    if (!TextUtils.isEmpty(startdate.getText().toString())) {
                        // Characters 3 to 6 hold the year of an MM/yyyy text. For example, "03/"
                        // followed by a four-digit year gives setmonth 2 and setyear that year.
                        args.putInt("setyear", Integer.parseInt(startdate.getText().toString().substring(3, 7)));
                    } else {
                        args.putInt("setyear", c.get(Calendar.YEAR));
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    args.putInt("setyear", c.get(Calendar.YEAR));
                }

                // hideday is set to true. Whatever day is chosen, ondatestart writes only the
                // month and year.
                args.putString("title", "Start Date");
                args.putBoolean("hideday", true);
                fragment.setArguments(args);
                fragment.setCallBack(ondatestart);
                fragment.show(getSupportFragmentManager(), "Date Picker");
            }

            // Seeds the picker the same way as showDatePicker, but uses a DatePickerFragment for
            // levels other than 10th.
            private void showDatePickerFeture(EditText startdate) {
                DatePickerFragment fragment = new DatePickerFragment();
                Calendar c = Calendar.getInstance();
                Bundle args = new Bundle();
                args.putInt("year", c.get(Calendar.YEAR));
                args.putInt("month", c.get(Calendar.MONTH));
                args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
                try {
                    if (!TextUtils.isEmpty(startdate.getText().toString())) {
                        args.putInt("setmonth", Integer.parseInt(startdate.getText().toString().substring(0, 2)) - 1);
                    } else {
                        args.putInt("setmonth", c.get(Calendar.MONTH));
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    args.putInt("setmonth", c.get(Calendar.MONTH));
                }
                try {
                    if (!TextUtils.isEmpty(startdate.getText().toString())) {
                        args.putInt("setyear", Integer.parseInt(startdate.getText().toString().substring(3, 7)));
                    } else {
                        args.putInt("setyear", c.get(Calendar.YEAR));
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    args.putInt("setyear", c.get(Calendar.YEAR));
                }

                args.putString("title", "Start Date");
                args.putBoolean("hideday", true);
                fragment.setArguments(args);
                fragment.setCallBack(ondatestart);
                fragment.show(getSupportFragmentManager(), "Date Picker");
            }
        });

        // End dates use PastDatePickerFragment for 10th and PastFutureDatePickerFragment for other
        // levels. Both report through ondateend, which also compares the end date with the start
        // date.
        et_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (study_level.equalsIgnoreCase("10th")) {
                    showDatePicker(et_end_date);
                } else {
                    showDatePickerend(et_end_date);
                }

            }

            // Seeds the 10th end picker from the end-date field. It falls back to today's month
            // and year when the field is empty or its month or year is not a number.
            private void showDatePicker(EditText enddate) {
                PastDatePickerFragment fragment = new PastDatePickerFragment();
                Calendar c = Calendar.getInstance();
                Bundle args = new Bundle();
                args.putInt("year", c.get(Calendar.YEAR));
                args.putInt("month", c.get(Calendar.MONTH));
                args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
                try {
                    if (!TextUtils.isEmpty(enddate.getText().toString())) {
                        // This matches the start-date picker for 10th: the month is lowered by
                        // one, since the picker takes a 0-based month.
                        args.putInt("setmonth", Integer.parseInt(enddate.getText().toString().substring(0, 2)) - 1);
                    } else {
                        args.putInt("setmonth", c.get(Calendar.MONTH));
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    args.putInt("setmonth", c.get(Calendar.MONTH));
                }
                try {
                    if (!TextUtils.isEmpty(enddate.getText().toString())) {
                        args.putInt("setyear", Integer.parseInt(enddate.getText().toString().substring(3, 7)));
                    } else {
                        args.putInt("setyear", c.get(Calendar.YEAR));
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    args.putInt("setyear", c.get(Calendar.YEAR));
                }

                args.putString("title", "End Date");
                args.putBoolean("hideday", true);
                fragment.setArguments(args);
                fragment.setCallBack(ondateend);
                fragment.show(getSupportFragmentManager(), "Date Picker");
            }

            // End picker for levels other than 10th. It is titled End Date and seeded the same way
            // as the other pickers.
            private void showDatePickerend(EditText enddate) {
                PastFutureDatePickerFragment fragment = new PastFutureDatePickerFragment();
                // As in showDatePicker above, the month read from the field is 1-based and is
                // lowered by one before it is passed as setmonth. For example, "03/..." is sent as
                // 2.
                Calendar c = Calendar.getInstance();
                Bundle args = new Bundle();
                args.putInt("year", c.get(Calendar.YEAR));
                args.putInt("month", c.get(Calendar.MONTH));
                args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
                try {
                    if (!TextUtils.isEmpty(enddate.getText().toString())) {
                        args.putInt("setmonth", Integer.parseInt(enddate.getText().toString().substring(0, 2)) - 1);
                    } else {
                        args.putInt("setmonth", c.get(Calendar.MONTH));
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    args.putInt("setmonth", c.get(Calendar.MONTH));
                }
                try {
                    if (!TextUtils.isEmpty(enddate.getText().toString())) {
                        args.putInt("setyear", Integer.parseInt(enddate.getText().toString().substring(3, 7)));
                    } else {
                        args.putInt("setyear", c.get(Calendar.YEAR));
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    args.putInt("setyear", c.get(Calendar.YEAR));
                }

                args.putString("title", "End Date");
                args.putBoolean("hideday", true);
                fragment.setArguments(args);
                fragment.setCallBack(ondateend);
                fragment.show(getSupportFragmentManager(), "Date Picker");
            }
        });


    }

    /**
     * Loads the saved qualification rows and rebuilds the list and its adapter from them. Every
     * branch that shows placeholders uses three blank rows, Bachelor, 12th and 10th in that order,
     * and sets status to "false".
     */
    void getEducationalInfo() {
        try {

            // exist is "0" for user group "6" and "1" for any other group. It is sent together
            // with the token, the student id and the group.
            String exist = "1";
            String group_code = session.getUserGroup();
            if (group_code.equalsIgnoreCase("6")) {
                exist = "0";
            } else {
                exist = "1";
            }
            mProgressDialog = Constant.showProgressBar("Please Wait..", AcademicQualificationsActivity.this, mProgressDialog);
            Call<ApplicationDetails> call = ApiClient.getClient().create(ApiInterface.class).AcademicQualificationsForm(session.getTokenId(), session.getStudentId(), session.getUserGroup(), exist);
            call.enqueue(new Callback<ApplicationDetails>() {
                @Override
                public void onResponse(Call<ApplicationDetails> call, Response<ApplicationDetails> response) {
                    int statusCode = response.code();
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {

                        try {
                            // The current list is emptied before the body is read. If reading the
                            // body throws, the outer catch finds responseList empty but not null
                            // and rebuilds nothing.
                            responseList.clear();
                            if (response.body().getStatus()) {
                                try {
                                    // The server's list replaces responseList outright. If the
                                    // nested form data is missing, the inner catch adds the
                                    // placeholders to the emptied list. If the list itself is
                                    // null, the add calls below throw, the inner catch throws
                                    // again on the same null, and the outer catch rebuilds the
                                    // placeholders because responseList is then null.
                                    responseList = response.body().getData().academic_qualifications_form.academicQualificationsForm;
                                    // A null list and an empty list both enter this branch. Only
                                    // the empty list receives the three placeholders here.
                                    if (responseList == null || responseList.size() < 1) {
                                        ApplicationDetails.AcademicQualificationsForm bachelor = new ApplicationDetails.AcademicQualificationsForm("", "Bachelor", "", "", "", "", "", "", "", "", "", "", "", "", false, "", "");
                                        ApplicationDetails.AcademicQualificationsForm twelth = new ApplicationDetails.AcademicQualificationsForm("", "12th", "", "", "", "", "", "", "", "", "", "", "", "", false, "", "");
                                        ApplicationDetails.AcademicQualificationsForm tenth = new ApplicationDetails.AcademicQualificationsForm("", "10th", "", "", "", "", "", "", "", "", "", "", "", "", false, "", "");
                                        responseList.add(bachelor);
                                        responseList.add(twelth);
                                        responseList.add(tenth);
                                        status = "false";
                                    } else {
                                        // Every row from the server is marked filled. status
                                        // becomes "true" because the loop runs at least once in
                                        // this branch.
                                        for (int i = 0; i < responseList.size(); i++) {
                                            responseList.get(i).setFilled(true);
                                            status = "true";
                                        }
                                    }
                                } catch (Exception e) {
                                    // Reached when the nested data cannot be read or the adds
                                    // above fail. The placeholders are added to whatever
                                    // responseList holds at that point.
                                    ApplicationDetails.AcademicQualificationsForm bachelor = new ApplicationDetails.AcademicQualificationsForm("", "Bachelor", "", "", "", "", "", "", "", "", "", "", "", "", false, "", "");
                                    ApplicationDetails.AcademicQualificationsForm twelth = new ApplicationDetails.AcademicQualificationsForm("", "12th", "", "", "", "", "", "", "", "", "", "", "", "", false, "", "");
                                    ApplicationDetails.AcademicQualificationsForm tenth = new ApplicationDetails.AcademicQualificationsForm("", "10th", "", "", "", "", "", "", "", "", "", "", "", "", false, "", "");
                                    responseList.add(bachelor);
                                    responseList.add(twelth);
                                    responseList.add(tenth);
                                    status = "false";
                                }

                                // A new adapter is made on each load. It receives the current
                                // picker arrays, the level list, both buttons, the session and
                                // status.
                                educationAdapter = new AcademicQualificationAdapter(AcademicQualificationsActivity.this, responseList, testDatalist,
                                        educationLevel, institutionList, scaleList, universitylist, AcademicQualificationsActivity.this, btn_next, btn_savedarft, countrylist, session,status);
                                // A new layout manager is set each time, along with the new
                                // adapter.
                                rv_education.setLayoutManager(new LinearLayoutManager(AcademicQualificationsActivity.this));
                                rv_education.setAdapter(educationAdapter);

                            } else {
                                // When the server reports a false status, the placeholders are
                                // shown in a new list.
                                status = "false";
                                ApplicationDetails.AcademicQualificationsForm bachelor = new ApplicationDetails.AcademicQualificationsForm("", "Bachelor", "", "", "", "", "", "", "", "", "", "", "", "", false, "", "");
                                ApplicationDetails.AcademicQualificationsForm twelth = new ApplicationDetails.AcademicQualificationsForm("", "12th", "", "", "", "", "", "", "", "", "", "", "", "", false, "", "");
                                ApplicationDetails.AcademicQualificationsForm tenth = new ApplicationDetails.AcademicQualificationsForm("", "10th", "", "", "", "", "", "", "", "", "", "", "", "", false, "", "");
                                try {
                                    responseList = new ArrayList<ApplicationDetails.AcademicQualificationsForm>();
                                    responseList.add(bachelor);
                                    responseList.add(twelth);
                                    responseList.add(tenth);
                                    educationAdapter = new AcademicQualificationAdapter(AcademicQualificationsActivity.this, responseList, testDatalist,
                                            educationLevel, institutionList, scaleList, universitylist, AcademicQualificationsActivity.this, btn_next, btn_savedarft, countrylist, session,status);
                                    rv_education.setLayoutManager(new LinearLayoutManager(AcademicQualificationsActivity.this));
                                    rv_education.setAdapter(educationAdapter);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ApplicationDetails.AcademicQualificationsForm bachelor = new ApplicationDetails.AcademicQualificationsForm("", "Bachelor", "", "", "", "", "", "", "", "", "", "", "", "", false, "", "");
                            ApplicationDetails.AcademicQualificationsForm twelth = new ApplicationDetails.AcademicQualificationsForm("", "12th", "", "", "", "", "", "", "", "", "", "", "", "", false, "", "");
                            ApplicationDetails.AcademicQualificationsForm tenth = new ApplicationDetails.AcademicQualificationsForm("", "10th", "", "", "", "", "", "", "", "", "", "", "", "", false, "", "");
                            // The placeholders are rebuilt here only when responseList is null;
                            // otherwise this catch only prints the stack trace.
                            if (responseList == null) {
                                try {
                                    status = "false";
                                    responseList = new ArrayList<ApplicationDetails.AcademicQualificationsForm>();
                                    responseList.add(bachelor);
                                    responseList.add(twelth);
                                    responseList.add(tenth);
                                    educationAdapter = new AcademicQualificationAdapter(AcademicQualificationsActivity.this, responseList, testDatalist,
                                            educationLevel, institutionList, scaleList, universitylist, AcademicQualificationsActivity.this, btn_next, btn_savedarft, countrylist, session,status);
                                    rv_education.setLayoutManager(new LinearLayoutManager(AcademicQualificationsActivity.this));
                                    rv_education.setAdapter(educationAdapter);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApplicationDetails> call, Throwable t) {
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
     * Sends every row of responseList, together with is_completed, as one JSON string. On a true
     * status it shows the server's message, empties responseList and reloads through
     * getEducationalInfo.
     */
    public void saveMyDetails(String isCompleted) {
        try {
            JsonArray arrayData = new JsonArray();
            JsonObject finalmessage = new JsonObject();
            for (int i = 0; i < responseList.size(); i++) {
                if (!responseList.isEmpty()) {
                    JsonObject mSkillObj = new JsonObject();
                    // Each row becomes an object with sixteen fields, and every value passes
                    // through Constant.checkNull first.
                    mSkillObj.addProperty("institution_name", Constant.checkNull(responseList.get(i).getInstitutionName()));
                    mSkillObj.addProperty("study_level", Constant.checkNull(responseList.get(i).getStudyLevel()));
                    mSkillObj.addProperty("board_university", Constant.checkNull(responseList.get(i).getBoardUniversity()));
                    mSkillObj.addProperty("city", Constant.checkNull(responseList.get(i).getCity()));
                    mSkillObj.addProperty("state", Constant.checkNull(responseList.get(i).getState()));
                    mSkillObj.addProperty("country", Constant.checkNull(responseList.get(i).getCountry()));
                    mSkillObj.addProperty("degree_earned", Constant.checkNull(responseList.get(i).getDegreeEarned()));
                    mSkillObj.addProperty("majors", Constant.checkNull(responseList.get(i).getMajors()));
                    mSkillObj.addProperty("percentage_gpa", Constant.checkNull(responseList.get(i).getPercentageGpa()));
                    mSkillObj.addProperty("language_instruction", Constant.checkNull(responseList.get(i).getLanguageInstruction()));
                    mSkillObj.addProperty("start_date", Constant.checkNull(responseList.get(i).getStartDate()));
                    mSkillObj.addProperty("end_date", Constant.checkNull(responseList.get(i).getEndDate()));
                    mSkillObj.addProperty("start_date_mobile", Constant.checkNull(responseList.get(i).getStart_date_mobile()));
                    mSkillObj.addProperty("end_date_mobile", Constant.checkNull(responseList.get(i).getEnd_date_mobile()));
                    mSkillObj.addProperty("grading_scale", Constant.checkNull(responseList.get(i).getGrading_scale()));
                    mSkillObj.addProperty("score", Constant.checkNull(responseList.get(i).getScore()));
                    arrayData.add(mSkillObj);
                }
            }
            // The message has the shape {"is_completed":"0","data":[...]}, with one data object
            // per row in list order.
            finalmessage.addProperty("is_completed", isCompleted);
            finalmessage.add("data", arrayData);
            Constant.log("TAG", "Exam Details ==> " + finalmessage.toString());
            mProgressDialog = Constant.showProgressBar("Please Wait..", AcademicQualificationsActivity.this, mProgressDialog);
            // The JSON goes as a string argument, alongside the token, the student id, an empty
            // string, the user group and "1".
            Call<MSGStatuData> call = ApiClient.getClient().create(ApiInterface.class).updateAddApplicationDetails(session.getTokenId(), session.getStudentId(), finalmessage.toString(), "", session.getUserGroup(), "1");
            call.enqueue(new Callback<MSGStatuData>() {

                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {

                    int statusCode = response.code();
                    // A 401 is handed to Constant.getToken using DashboardActivity.session.
                    // Because 401 is not 200, it then also reaches the else branch, which hides
                    // the progress bar and shows the generic alert.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(DashboardActivity.session, error.getError());
                    }
                    // Only a 200 reaches the status check below.
                    if (statusCode == 200) {
                        Constant.hideProgressBar(mProgressDialog);
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // Only a status string equal to "true" (any case) leads to the toast
                            // and the reload. Any other value leaves the list as it is and shows
                            // no message.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Toast.makeText(AcademicQualificationsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                // responseList is emptied at once while the reload runs.
                                // getEducationalInfo clears it again when its own response
                                // arrives.
                                responseList.clear();
                                getEducationalInfo();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", AcademicQualificationsActivity.this);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", AcademicQualificationsActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", AcademicQualificationsActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Fetches the institution names and shows them as a searchable list. The tapped name is
     * written into et_instname.
     */
    void loadInstitutionList(EditText et_instname) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", AcademicQualificationsActivity.this, mProgressDialog);
            Call<QualificationData> call = ApiClient.getClient().create(ApiInterface.class).getInstitutionList(session.getTokenId());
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
                            // A new array replaces the previous institutionList. Adapters built
                            // later by getEducationalInfo receive this new array.
                            institutionList = new String[response.body().getData().size()];
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                institutionList[i] = response.body().getData().get(i).getName();
                            }

                            if (institutionList != null && institutionList.length > 0) {
                                Dialog dialog = new Dialog(AcademicQualificationsActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(true);
                                dialog.setContentView(R.layout.layout_search_listitem);
                                ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                                EditText search = (EditText) dialog.findViewById(R.id.searchView);

                                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
                                iv_back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                institutionAdapter = new ArrayAdapter<>(AcademicQualificationsActivity.this, R.layout.child_search_listitem, R.id.item, institutionList);
                                lv.setAdapter(institutionAdapter);
                                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        et_instname.setText(lv.getItemAtPosition(i).toString());
                                        dialog.dismiss();
                                    }
                                });
                                search.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        institutionAdapter.getFilter().filter(charSequence);
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                    }
                                });
                                dialog.show();
                            }


                        } catch (Exception ex) {
                            ex.printStackTrace();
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
        }
    }

    /**
     * Sets two static change flags on ProfileActivity to true. Nothing in this class sets them
     * back.
     */
    public void enableSubmit() {
        ProfileActivity.isEducationChanged = true;
        ProfileActivity.isChangedProfile = true;
    }

}
