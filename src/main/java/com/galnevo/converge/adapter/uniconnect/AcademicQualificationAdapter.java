/*
 * Binds each academic qualification row of an application form to an editable card, writing picks
 * and typed text straight back into the shared list of AcademicQualificationsForm objects. Fields
 * that hold fixed choices open a full-screen searchable list dialog instead of a keyboard.
 * Choosing a country fetches its states, and choosing a state fetches its cities; both land in
 * adapter-level state that the next picker reads. Dates come from a DatePickerFragment and are
 * stored as dd/MM/yyyy. The activity's next and save-draft buttons are rewired on every bind to
 * validate or mark the bound row, then call back into the activity.
 */
package com.galnevo.converge.adapter.uniconnect;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Uniconnect.AcademicQualificationsActivity;
import com.galnevo.converge.dataset.Citylist;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.QualificationDataDetail;
import com.galnevo.converge.dataset.StateCityData;
import com.galnevo.converge.dataset.unidirect.ApplicationDetails;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.DatePickerFragment;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * RecyclerView adapter whose rows each edit one AcademicQualificationsForm in place. Lookup arrays
 * for degrees, institutions, boards, grading scales and countries arrive through the constructor.
 * State and city names are fetched here at run time and held in adapter fields that all rows
 * share. Every row's pickers, watchers and date callbacks write into mPackageList at the row's
 * index, so the activity sees the edits without any copy-back step.
 */
public class AcademicQualificationAdapter extends RecyclerView.Adapter<AcademicQualificationAdapter.ProfileEducationViewHolder> {

    ArrayAdapter<String> educationLevelAdapter;
    public ArrayAdapter<String> stateadapter;
    public ArrayAdapter<String> countryadapter;
    public ArrayAdapter<String> cityadapter;
    ArrayAdapter<String> departmentAdapter, qualificationAdapter,scaleAdapter;
    ArrayAdapter<String> institutionAdapter, universityAdapter;
    /**
     * Rows of the form being edited, kept by reference from the constructor, so each setter called
     * from a picker, watcher or button lands in the activity's own objects. A row's index in this
     * list is its adapter position.
     */
    private List<ApplicationDetails.AcademicQualificationsForm> mPackageList;
    private Context mContext;
    /**
     * City names for the state last chosen in any row. loadCityList clears and refills this one
     * list object, and the city picker builds its adapter over it, so a new fetch changes what
     * every row's city picker shows.
     */
    private List<String> citylist = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * statelist stays null until the first successful state fetch and is then replaced as a whole
     * array for each country; the state picker opens only while it holds at least one name.
     * countrylist comes from the constructor and is only read.
     */
    String[] statelist, countrylist;
    String[] testDatalist;
    String[] minstitutionList;
    String[] mScaleList,mScaleList1;
    List<QualificationDataDetail> meducationLevel = new ArrayList<>();
    String[] meducationLevelList;
    String edulevel = "0";
    /**
     * The hosting activity, used for showAddMore on header taps, for enableSubmit after a row's
     * filled flag changes, and for its support fragment manager when showing date pickers.
     */
    AcademicQualificationsActivity mfragment;
    /**
     * Buttons owned by the activity, not by any row; each bind replaces their click listeners, so
     * a click acts on the row bound most recently.
     */
    Button btn_next, btn_savedarft;
    private SessionManagement session;
    public Dialog gradingScalesDialog;
    /**
     * Compared case-insensitively with "true" in greeannTick; any other value leaves the
     * completion icon untouched.
     */
    String status = "";

    /**
     * Stores every argument as given, with no copying and no network call. Mind the order:
     * mScaleList1 feeds the grading-scale picker and mScaleList feeds the board or university
     * picker, so swapping the two arguments swaps the lists those pickers show.
     */
    public AcademicQualificationAdapter(Context context, List<ApplicationDetails.AcademicQualificationsForm> packageList, String[] testDatalist,
                                        List<QualificationDataDetail> meducationLevel, String[] minstitutionList,
                                        String[] mScaleList1,String[] mScaleList, AcademicQualificationsActivity mfragment, Button btn_next, Button btn_savedarft, String[] countrylist,
                                        SessionManagement session, String status) {

        mContext = context;
        this.mPackageList = packageList;
        this.testDatalist = testDatalist;
        this.minstitutionList = minstitutionList;
        this.mScaleList = mScaleList;
        this.mScaleList1 = mScaleList1;
        this.meducationLevel = meducationLevel;
        this.mfragment = mfragment;
        this.btn_next = btn_next;
        this.btn_savedarft = btn_savedarft;
        this.countrylist = countrylist;
        this.session = session;
        this.status = status;

    }


    /**
     * The inflater is created once from the first parent's context and reused; the view type
     * argument is not needed because every row inflates the same layout.
     */
    @Override
    public ProfileEducationViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        return new ProfileEducationViewHolder(inflater.inflate(R.layout.academic_qualification_child, parent, false));
    }

    /**
     * Passes the adapter's stored context, not the holder's, so dialogs and colour lookups in
     * update use the context given to the constructor.
     */
    @Override
    public void onBindViewHolder(ProfileEducationViewHolder holder, int index) {
        holder.update(index, mContext);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return mPackageList != null ? mPackageList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id follows the slot, not the qualification, if rows are
        // inserted or moved.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type. RecyclerView only reuses a
        // holder for a view of the same type, so a holder, with the listeners it has collected,
        // stays tied to one position.
        return position;
    }

    //api call for statelist
    void loadStateCityList(String countrycode) {
        // Fetches the states for a country asynchronously and replaces statelist when the response
        // arrives. The caller gets nothing back and does not wait; until the response lands, the
        // state picker still shows the previous country's states or, on first use, stays closed.
        // Only state names are kept.
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The country text is appended to the path exactly as picked, and the session token
            // goes along with the request.
            Call<StateCityData> call = apiService.getStateCityList("mobapi/Profile/" + "statecountryList/" + countrycode, session.getTokenId());

            call.enqueue(new Callback<StateCityData>() {
                @Override
                public void onResponse(Call<StateCityData> call, Response<StateCityData> response) {
                    int statusCode = response.code();
                    // A 401 has its error body parsed and the error text handed to
                    // Constant.getToken with the session; this call does not retry the request
                    // itself.
                    if (statusCode == 401) {
                        ErrorResponse errorBean = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorBean.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            // The new array is sized before it is assigned, so a null body or
                            // state list throws before statelist changes and the old names stay in
                            // place; the outer catch swallows that failure. Example: three states
                            // in the response give a three-slot array filled in response order.
                            statelist = new String[response.body().getStatelist().size()];
                            try {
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
                    // Network failures are only logged, leaving statelist as it was.
                    Constant.log("API Error", t.toString());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //api call for citylist
    void loadCityList(String loadstate) {
        // Fetches the cities of a state and refills the shared citylist. Like the state fetch it
        // returns at once; the city picker sees the new names only after the response has arrived.
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<List<Citylist>> call = apiService.getCityList("mobapi/Profile/" + "cityList/" + loadstate, session.getTokenId());

            call.enqueue(new Callback<List<Citylist>>() {
                @Override
                public void onResponse(Call<List<Citylist>> call, Response<List<Citylist>> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        // For a 401 the parsed error is discarded and only the session is handed
                        // to Constant.getTokenlogin; the request is not retried here.
                        ErrorUtils.parseError(response);
                        Constant.getTokenlogin(session);
                    }
                    if (statusCode == 200) {
                        try {
                            // The list is cleared only once a 200 has arrived, so a failed or
                            // rejected call keeps the previous state's cities. A null body makes
                            // the loop throw after the clear, leaving the list empty, and the
                            // catch below swallows it.
                            citylist.clear();
                            for (Citylist city : response.body()) {
                                citylist.add(city.getName());
                            }

                            // This adapter is built over an array copy of the names; opening the
                            // city picker builds a fresh adapter over the live list and replaces
                            // it.
                            cityadapter = new ArrayAdapter<String>(mContext, R.layout.child_search_listitem, R.id.item, citylist.toArray(new String[citylist.size()]));
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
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
     * Holds one card's views and wires them to the row at the bound position. Every listener made
     * in update captures that position, while the two date callbacks look the position up again
     * when a date is chosen.
     */
    public class ProfileEducationViewHolder extends RecyclerView.ViewHolder {
        /**
         * et_degree is bound to the view with id et_edulevel; its text is the degree chosen from
         * testDatalist.
         */
        EditText et_instname, et_degree, et_board_university, et_country, et_state, et_city, et_majors, et_percentage_gpa, et_primary_language
                , et_start_date, et_end_date;
        TextView txt_degree, txt_instname, txt_header;
        Spinner sp_edulevel, sp_scale;
        LinearLayout ll_edudetail;
        TextView txt_board_university, txt_country, txt_state, txt_city, txt_percentage, txt_primary_language, txt_start_date, txt_end_date;
        TextView error_gpa_scale,error_gpa_average;
        EditText et_grad_scale,et_avg_perc;
        ImageView ivPersonalDetails;
        RelativeLayout rl_PersonalDetails;
        public ProfileEducationViewHolder(View itemView) {
            super(itemView);

            et_instname = itemView.findViewById(R.id.et_instname);
            et_degree = itemView.findViewById(R.id.et_edulevel);

            et_board_university = itemView.findViewById(R.id.et_board_university);
            et_country = itemView.findViewById(R.id.et_country);
            et_state = itemView.findViewById(R.id.et_state);
            et_city = itemView.findViewById(R.id.et_city);
            et_majors = itemView.findViewById(R.id.et_majors);
            et_percentage_gpa = itemView.findViewById(R.id.et_percentage_gpa);
            et_primary_language = itemView.findViewById(R.id.et_primary_language);
            et_start_date = itemView.findViewById(R.id.et_start_date);
            et_end_date = itemView.findViewById(R.id.et_end_date);
            txt_degree = itemView.findViewById(R.id.txt_degree);
            txt_instname = itemView.findViewById(R.id.txt_instname);
            sp_edulevel = itemView.findViewById(R.id.sp_edulevel);
            sp_scale = itemView.findViewById(R.id.sp_scale);
            ll_edudetail = itemView.findViewById(R.id.ll_edudetail);
            txt_header = itemView.findViewById(R.id.txt_header);
            txt_instname = itemView.findViewById(R.id.txt_instname);
            txt_degree = itemView.findViewById(R.id.txt_degree);
            txt_board_university = itemView.findViewById(R.id.txt_board_university);
            txt_country = itemView.findViewById(R.id.txt_country);
            txt_state = itemView.findViewById(R.id.txt_state);
            txt_city = itemView.findViewById(R.id.txt_city);
            txt_percentage = itemView.findViewById(R.id.txt_percentage);
            txt_primary_language = itemView.findViewById(R.id.txt_primary_language);
            txt_start_date = itemView.findViewById(R.id.txt_start_date);
            txt_end_date = itemView.findViewById(R.id.txt_end_date);
            error_gpa_scale=itemView.findViewById(R.id.error_gpa_scale);
            error_gpa_average=itemView.findViewById(R.id.error_gpa_average);
            et_grad_scale=itemView.findViewById(R.id.et_grad_scale);
            et_avg_perc=itemView.findViewById(R.id.et_avg_perc);

            // Evaluated when the holder is created, using the adapter's item count at that moment:
            // with two or more rows the detail section starts hidden, with one row it keeps its
            // layout visibility. Holders created before the list grows are not revisited here.
            if (getItemCount()>1)
            ll_edudetail.setVisibility(View.GONE);
            ivPersonalDetails=itemView.findViewById(R.id.ivPersonalDetails);
            rl_PersonalDetails=itemView.findViewById(R.id.rl_PersonalDetails);
        }

        /**
         * Sets the header, restores saved grading scale and score, then attaches a listener to
         * every editable field. Picker fields act as buttons that open a search dialog; free-text
         * fields write to the model after each change. On a holder's first bind, greeannTick
         * writes text into et_avg_perc before that field's watcher exists, so the restore does not
         * pass through it.
         */
        public void update(final int position, Context mContext) {

            // The three known levels are matched ignoring case and shown with a fixed spelling
            // plus an asterisk; any other level is shown exactly as stored, without one. Example:
            // "bachelor" shows as "Bachelor *", while "Master" shows as "Master".
            if (mPackageList.get(position).getStudyLevel().equalsIgnoreCase("Bachelor"))
                txt_header.setText("Bachelor *");
            else if (mPackageList.get(position).getStudyLevel().equalsIgnoreCase("12th"))
                txt_header.setText("12th *");
            else if (mPackageList.get(position).getStudyLevel().equalsIgnoreCase("10th"))
                txt_header.setText("10th *");
            else
                txt_header.setText(mPackageList.get(position).getStudyLevel());

            // Tapping the header hands the activity this row's study level, the whole list, the
            // index and the literal "list"; what happens next is up to showAddMore.
            rl_PersonalDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mfragment.showAddMore(mPackageList.get(position).getStudyLevel(),mPackageList,position,"list");
                }
            });

            greeannTick(position);
            // Validates this row's visible inputs before marking it filled. Because the button is
            // shared, this listener replaces the one set by the previous bind.
            btn_next.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Every error label is hidden first so that after this click only the gaps
                    // found now are shown, including gaps fixed since the last click.
                    txt_degree.setVisibility(View.GONE);
                    txt_instname.setVisibility(View.GONE);
                    txt_country.setVisibility(View.GONE);
                    txt_state.setVisibility(View.GONE);
                    txt_city.setVisibility(View.GONE);
                    txt_primary_language.setVisibility(View.GONE);
                    txt_start_date.setVisibility(View.GONE);
                    txt_end_date.setVisibility(View.GONE);
                    error_gpa_average.setVisibility(View.GONE);
                    error_gpa_scale.setVisibility(View.GONE);
                    txt_board_university.setVisibility(View.GONE);

                    // Name, board, country, state and city are trimmed before the empty test, so
                    // spaces alone count as empty there; degree, dates, grading scale and average
                    // are tested untrimmed.
                    String institutionName = et_instname.getText().toString().trim();
                    String boardUniversity = et_board_university.getText().toString().trim();
                    String country = et_country.getText().toString().trim();
                    String state = et_state.getText().toString().trim();
                    String city = et_city.getText().toString().trim();
                    String percentageGpa = et_percentage_gpa.getText().toString();
                    String degree = et_degree.getText().toString();
                    String start_date = et_start_date.getText().toString();
                    String end_date = et_end_date.getText().toString();
                    // allOk turns true as soon as any required field is empty, and the row is
                    // saved only while it stays false. Each check runs regardless of earlier ones,
                    // so every missing field gets its label in one click.
                    boolean allOk = false;
                    if (TextUtils.isEmpty(institutionName)) {
                        txt_instname.setVisibility(View.VISIBLE);
                        allOk = true;
                    }

                    if (TextUtils.isEmpty(boardUniversity)) {
                        txt_board_university.setVisibility(View.VISIBLE);
                        allOk = true;
                    }
                    if (TextUtils.isEmpty(country)) {
                        txt_country.setVisibility(View.VISIBLE);
                        allOk = true;
                    }
                    if (TextUtils.isEmpty(city)) {
                        txt_city.setVisibility(View.VISIBLE);
                        allOk = true;
                    }
                    if (TextUtils.isEmpty(state)) {
                        txt_state.setVisibility(View.VISIBLE);
                        allOk = true;
                    }
                    if (TextUtils.isEmpty(degree)) {
                        txt_degree.setVisibility(View.VISIBLE);
                        allOk = true;
                    }
                    if (TextUtils.isEmpty(start_date)) {
                        txt_start_date.setVisibility(View.VISIBLE);
                        allOk = true;
                    }
                    if (TextUtils.isEmpty(end_date)) {
                        txt_end_date.setVisibility(View.VISIBLE);
                        allOk = true;
                    }

                    // Grading scale and average are required here as well; majors, language and
                    // the percentage field are not checked by this button.
                    if (TextUtils.isEmpty(et_grad_scale.getText().toString()) )  {
                        error_gpa_scale.setVisibility(View.VISIBLE);
                        allOk = true;
                    }

                    if (TextUtils.isEmpty(et_avg_perc.getText().toString()) )  {
                        error_gpa_average.setVisibility(View.VISIBLE);
                        allOk = true;
                    }


                    // On success the row is marked filled and its majors and score are copied from
                    // the fields, trimmed, overwriting the untrimmed values the text watchers
                    // stored; then enableSubmit is called on the activity.
                    if (!allOk) {
                        mPackageList.get(position).setFilled(true);
                        mPackageList.get(position).setMajors(et_majors.getText().toString().trim());
                        mPackageList.get(position).setScore(et_avg_perc.getText().toString().trim());

                        mfragment.enableSubmit();
                    }
                }
            });

            // Save draft clears the error labels and reads the same inputs, but then marks the row
            // filled and stores trimmed majors whatever the fields hold, so a row with blanks is
            // flagged filled through this path. Like the next button, its listener is replaced on
            // each bind.
            btn_savedarft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txt_degree.setVisibility(View.GONE);
                    txt_instname.setVisibility(View.GONE);
                    txt_country.setVisibility(View.GONE);
                    txt_state.setVisibility(View.GONE);
                    txt_city.setVisibility(View.GONE);
                    txt_primary_language.setVisibility(View.GONE);
                    txt_start_date.setVisibility(View.GONE);
                    txt_end_date.setVisibility(View.GONE);
                    error_gpa_average.setVisibility(View.GONE);
                    error_gpa_scale.setVisibility(View.GONE);
                    txt_board_university.setVisibility(View.GONE);
                    String institutionName = et_instname.getText().toString().trim();
                    String boardUniversity = et_board_university.getText().toString().trim();
                    String country = et_country.getText().toString().trim();
                    String state = et_state.getText().toString().trim();
                    String city = et_city.getText().toString().trim();
                    String percentageGpa = et_percentage_gpa.getText().toString();
                    String degree = et_degree.getText().toString();
                    String start_date = et_start_date.getText().toString();
                    String end_date = et_end_date.getText().toString();
                    String gradea_scale=et_grad_scale.getText().toString();
                    String avg_percentage=et_avg_perc.getText().toString();


                    boolean isEmptyInst = TextUtils.isEmpty(institutionName);
                    boolean isEmptyBoard = TextUtils.isEmpty(boardUniversity);
                    boolean isEmptyCountry = TextUtils.isEmpty(country);
                    boolean isEmptyCity = TextUtils.isEmpty(city);
                    boolean isEmptyState = TextUtils.isEmpty(state);
                    boolean isEmptyDegree = TextUtils.isEmpty(degree);
                    boolean isEmptyPercentage = TextUtils.isEmpty(percentageGpa);
                    boolean isEmptyStartDate = TextUtils.isEmpty(start_date);
                    boolean isEmptyEndDate = TextUtils.isEmpty(end_date);
                    boolean isEmptyAvgPer = TextUtils.isEmpty(avg_percentage);
                    boolean isEmptyGradScale = TextUtils.isEmpty(gradea_scale);

                    mPackageList.get(position).setFilled(true);
                    mPackageList.get(position).setMajors(et_majors.getText().toString().trim());
                    mfragment.enableSubmit();
                }
            });

            // Opens a full-screen search list of grading scales from mScaleList1; with a null or
            // empty array the tap does nothing. The picked text is written to the field and,
            // trimmed, to the row's grading scale.
            et_grad_scale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mScaleList1 != null && mScaleList1.length > 0) {
                        // Each picker builds a new dialog per tap with a light full-screen theme
                        // and no title bar; the close and back icons and the system back key all
                        // just dismiss it without changing the field.
                        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.layout_search_listitem);
                        final ListView lv = dialog.findViewById(R.id.list_view);
                        final EditText edtSearch = dialog.findViewById(R.id.searchView);
                        ImageView iv_close = dialog.findViewById(R.id.iv_close);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        ImageView iv_back = dialog.findViewById(R.id.iv_back);
                        iv_back.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // A fresh adapter per opening means earlier search text no longer filters
                        // the list; it is kept in a field so the search watcher below can reach
                        // it.
                        scaleAdapter = new ArrayAdapter<String>(mContext, R.layout.child_search_listitem, R.id.item, mScaleList1);
                        lv.setAdapter(scaleAdapter);
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                                // The item is read through the ListView rather than by indexing
                                // mScaleList1, because after a search position1 counts within the
                                // filtered list. Example: a search leaves one match, so position1
                                // is 0 even if that match is the fourth scale.
                                et_grad_scale.setText(lv.getItemAtPosition(position1).toString());
                                mPackageList.get(position).setGrading_scale(et_grad_scale.getText().toString().trim());
                                dialog.dismiss();
                            }
                        });
                        edtSearch.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // ArrayAdapter's filter runs asynchronously and refreshes the list
                                // when it finishes.
                                scaleAdapter.getFilter().filter(s);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });

                        dialog.show();
                    }
                }
            });


            et_country.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Country picker; the dialog opens only when countrylist has names.
                    if (countrylist != null && countrylist.length > 0) {
                        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.layout_search_listitem);
                        final ListView lv = dialog.findViewById(R.id.list_view);
                        final EditText edtSearch = dialog.findViewById(R.id.searchView);
                        ImageView iv_close = dialog.findViewById(R.id.iv_close);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        ImageView iv_back = dialog.findViewById(R.id.iv_back);
                        iv_back.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        countryadapter = new ArrayAdapter<String>(mContext, R.layout.child_search_listitem, R.id.item, countrylist);
                        lv.setAdapter(countryadapter);
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                                // Choosing a country stores it, starts the state fetch for that
                                // name, and blanks state and city in both the fields and the
                                // model, since the old values belong to the previous country. The
                                // shared statelist and citylist are not cleared here, so the state
                                // picker shows the old names until the fetch replaces them.
                                et_country.setText(lv.getItemAtPosition(position1).toString());
                                mPackageList.get(position).setCountry(lv.getItemAtPosition(position1).toString());
                                loadStateCityList(et_country.getText().toString());
                                et_city.setText("");
                                et_state.setText("");
                                mPackageList.get(position).setState("");
                                mPackageList.get(position).setCity("");
                                dialog.dismiss();
                            }
                        });
                        edtSearch.addTextChangedListener(new TextWatcher() {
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


            et_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // State picker; it opens only after a state fetch has filled statelist with at
                    // least one name.
                    if (statelist != null && statelist.length > 0) {
                        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.layout_search_listitem);
                        final ListView lv = dialog.findViewById(R.id.list_view);
                        final EditText edtSearch = dialog.findViewById(R.id.searchView);
                        ImageView iv_close = dialog.findViewById(R.id.iv_close);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        ImageView iv_back = dialog.findViewById(R.id.iv_back);
                        iv_back.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // The adapter wraps the statelist array current at opening, so a fetch
                        // that lands while the dialog is open shows only at the next opening.
                        stateadapter = new ArrayAdapter<String>(mContext, R.layout.child_search_listitem, R.id.item, statelist);
                        lv.setAdapter(stateadapter);
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                                et_state.setText(lv.getItemAtPosition(position1).toString());
                                mPackageList.get(position).setState(et_state.getText().toString().trim());
                                // Picking a state stores it and starts the city fetch; the city
                                // field and the stored city keep their values here.
                                loadCityList(et_state.getText().toString());
                                dialog.dismiss();
                            }
                        });
                        edtSearch.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                stateadapter.getFilter().filter(s);
                                // Any typing in the state search box also blanks the visible city
                                // field, though the row's stored city is left as it was.
                                et_city.setText("");
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });

                        dialog.show();
                    }
                }
            });


            // City picker; its names come from the last state picked in any row, not necessarily
            // this one.
            et_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // citylist is created empty at construction, so this check only fails until a
                    // city fetch has returned names.
                    if (citylist != null && citylist.size() > 0) {
                        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.layout_search_listitem);
                        final ListView lv = dialog.findViewById(R.id.list_view);
                        final EditText edtSearch = dialog.findViewById(R.id.searchView);
                        ImageView iv_close = dialog.findViewById(R.id.iv_close);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        ImageView iv_back = dialog.findViewById(R.id.iv_back);
                        iv_back.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // Unlike the other pickers, this adapter is built over the live citylist
                        // object rather than an array, replacing the one loadCityList built.
                        cityadapter = new ArrayAdapter<String>(mContext, R.layout.child_search_listitem, R.id.item, citylist);
                        lv.setAdapter(cityadapter);
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                                et_city.setText(lv.getItemAtPosition(position1).toString());
                                // The city is stored trimmed; nothing else in the row changes.
                                mPackageList.get(position).setCity(et_city.getText().toString().trim());
                                dialog.dismiss();
                            }
                        });
                        edtSearch.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                cityadapter.getFilter().filter(s);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });

                        dialog.show();
                    }
                }
            });


            et_instname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Institution picker over the constructor's minstitutionList; null or empty
                    // means no dialog.
                    if (minstitutionList != null && minstitutionList.length > 0) {
                        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.layout_search_listitem);
                        final ListView lv = dialog.findViewById(R.id.list_view);
                        final EditText edtSearch = dialog.findViewById(R.id.searchView);
                        ImageView iv_close = dialog.findViewById(R.id.iv_close);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        ImageView iv_back = dialog.findViewById(R.id.iv_back);
                        iv_back.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        institutionAdapter = new ArrayAdapter<String>(mContext, R.layout.child_search_listitem, R.id.item, minstitutionList);
                        lv.setAdapter(institutionAdapter);
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                                // Choosing an institution clears the row's filled flag before
                                // storing the name, so a row that passed the next button must pass
                                // again; enableSubmit is called right after the flag drops.
                                mPackageList.get(position).setFilled(false);
                                mfragment.enableSubmit();
                                et_instname.setText(lv.getItemAtPosition(position1).toString());
                                mPackageList.get(position).setInstitutionName(lv.getItemAtPosition(position1).toString());
                                dialog.dismiss();
                            }
                        });
                        edtSearch.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                institutionAdapter.getFilter().filter(s);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        dialog.show();
                    }
                }
            });

            et_board_university.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The board or university list is wrapped with Arrays.asList, a fixed-size
                    // view over mScaleList, and shown only when it has entries.
                    List<String> asList = Arrays.asList(mScaleList);
                    if (asList != null && asList.size() > 0) {
                        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.layout_search_listitem);
                        final ListView lv = dialog.findViewById(R.id.list_view);
                        final EditText edtSearch = dialog.findViewById(R.id.searchView);
                        ImageView iv_close = dialog.findViewById(R.id.iv_close);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        ImageView iv_back = dialog.findViewById(R.id.iv_back);
                        iv_back.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        universityAdapter = new ArrayAdapter<String>(mContext, R.layout.child_search_listitem, R.id.item, asList);
                        lv.setAdapter(universityAdapter);
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                                // As with institutions, a new board choice clears the filled flag
                                // and calls enableSubmit before the name is stored.
                                mPackageList.get(position).setFilled(false);
                                mfragment.enableSubmit();
                                et_board_university.setText(lv.getItemAtPosition(position1).toString());
                                mPackageList.get(position).setBoardUniversity(lv.getItemAtPosition(position1).toString());
                                dialog.dismiss();
                            }
                        });
                        edtSearch.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                universityAdapter.getFilter().filter(s);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        dialog.show();
                    }
                }
            });

            et_degree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Degree picker over testDatalist. Unlike institution and board, a degree pick
                    // leaves the filled flag as it is.
                    if (testDatalist != null && testDatalist.length > 0) {
                        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.layout_search_listitem);
                        final ListView degree_lv = dialog.findViewById(R.id.list_view);
                        final EditText edtSearch = dialog.findViewById(R.id.searchView);
                        ImageView iv_close = dialog.findViewById(R.id.iv_close);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        ImageView iv_back = dialog.findViewById(R.id.iv_back);
                        iv_back.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        qualificationAdapter = new ArrayAdapter<String>(mContext, R.layout.child_search_listitem, R.id.item, testDatalist);
                        degree_lv.setAdapter(qualificationAdapter);
                        degree_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                                et_degree.setText(degree_lv.getItemAtPosition(position1).toString());
                                mPackageList.get(position).setDegreeEarned(degree_lv.getItemAtPosition(position1).toString());
                                dialog.dismiss();
                            }
                        });
                        edtSearch.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                qualificationAdapter.getFilter().filter(s);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });

                        dialog.show();
                    }
                }
            });

            // Free-text fields write their full text to the model after every change, untrimmed;
            // only afterTextChanged does work. Each watcher captures position, so it keeps writing
            // to that row, and text set in code also triggers it.
            et_majors.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {

                        // Exceptions, for example from an index no longer in the list, are printed
                        // and ignored, leaving the field text and the model out of step.
                        mPackageList.get(position).setMajors(s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            et_percentage_gpa.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {

                        // The percentage field's text is stored on every change even though the
                        // next button does not require it.
                        mPackageList.get(position).setPercentageGpa(s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            et_avg_perc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Score is written here untrimmed on each change; the next button later
                        // overwrites it with the trimmed value.
                        mPackageList.get(position).setScore(s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            et_primary_language.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {

                        // Language of instruction is stored only through this watcher; no picker
                        // or button sets it.
                        mPackageList.get(position).setLanguageInstruction(s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            // Both date fields open a DatePickerFragment instead of taking typed text. The helper
            // is declared inside the listener, so start and end each carry their own copy,
            // differing only in the field parsed, the title and the callback.
            et_start_date.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showOnlyDatePicker(et_start_date);

                }

                // Builds the picker's arguments: today's year, month and day, plus setmonth,
                // setyear and a replacement day parsed from the field when it already holds a date
                // in dd/MM/yyyy form.
                private void showOnlyDatePicker(EditText et_date) {
                    DatePickerFragment date = new DatePickerFragment();
                    /**
                     * Set Up Current Date Into dialog
                     */
                    Calendar calender = Calendar.getInstance();
                    Bundle args = new Bundle();
                    // Calendar months are zero-based, so "month" holds 0 for January.
                    args.putInt("year", calender.get(Calendar.YEAR));
                    args.putInt("month", calender.get(Calendar.MONTH));
                    args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
                    try {
                        if (!TextUtils.isEmpty(et_date.getText().toString())) {
                            // Characters 3 and 4 are the month, reduced by one to match Calendar's
                            // numbering. Example: "07/03/2021" gives setmonth 2. Text too short or
                            // not numeric falls back to the current month.
                            args.putInt("setmonth", Integer.parseInt(et_date.getText().toString().substring(3, 5)) - 1);
                        } else
                            args.putInt("setmonth", calender.get(Calendar.MONTH));
                    } catch (Exception e) {
                        e.printStackTrace();
                        args.putInt("setmonth", calender.get(Calendar.MONTH));
                    }
                    try {
                        // Characters 6 to 9 are the year: "07/03/2021" gives setyear 2021; a
                        // failure falls back to the current year.
                        if (!TextUtils.isEmpty(et_date.getText().toString()))
                            args.putInt("setyear", Integer.parseInt(et_date.getText().toString().substring(6, 10)));
                        else
                            args.putInt("setyear", calender.get(Calendar.YEAR));
                    } catch (Exception e) {
                        e.printStackTrace();
                        args.putInt("setyear", calender.get(Calendar.YEAR));
                    }
                    try {
                        // The parsed day overwrites the earlier "day" key: "07/03/2021" gives 7.
                        // On a parse failure there is no explicit fallback, but the current day
                        // put above stays in the bundle.
                        if (!TextUtils.isEmpty(et_date.getText().toString()))
                            args.putInt("day", Integer.parseInt(et_date.getText().toString().substring(0, 2)));
                        else
                            args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    args.putString("title", "Start Date");
                    date.setArguments(args);
                    /**
                     * Set Call back to captured date in Fragment
                     */
                    date.setCallBack(ondatestart);
                    // ondatestart receives the chosen date; the dialog is shown through the
                    // activity's support fragment manager under the tag "Date Picker".
                    date.show(mfragment.getSupportFragmentManager(), "Date Picker");

                }
            });

            // Same argument building as the start date, parsed from et_end_date, titled "End Date"
            // and answered by ondateend.
            et_end_date.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showOnlyDatePicker(et_end_date);

                }

                private void showOnlyDatePicker(EditText et_date) {
                    DatePickerFragment date = new DatePickerFragment();
                    /**
                     * Set Up Current Date Into dialog
                     */
                    Calendar calender = Calendar.getInstance();
                    Bundle args = new Bundle();
                    args.putInt("year", calender.get(Calendar.YEAR));
                    args.putInt("month", calender.get(Calendar.MONTH));
                    args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
                    try {
                        if (!TextUtils.isEmpty(et_date.getText().toString())) {
                            args.putInt("setmonth", Integer.parseInt(et_date.getText().toString().substring(3, 5)) - 1);
                        } else
                            args.putInt("setmonth", calender.get(Calendar.MONTH));
                    } catch (Exception e) {
                        e.printStackTrace();
                        args.putInt("setmonth", calender.get(Calendar.MONTH));
                    }
                    try {
                        if (!TextUtils.isEmpty(et_date.getText().toString()))
                            args.putInt("setyear", Integer.parseInt(et_date.getText().toString().substring(6, 10)));
                        else
                            args.putInt("setyear", calender.get(Calendar.YEAR));
                    } catch (Exception e) {
                        e.printStackTrace();
                        args.putInt("setyear", calender.get(Calendar.YEAR));
                    }
                    try {
                        if (!TextUtils.isEmpty(et_date.getText().toString()))
                            args.putInt("day", Integer.parseInt(et_date.getText().toString().substring(0, 2)));
                        else
                            args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    args.putString("title", "End Date");
                    date.setArguments(args);

                    /**
                     * Set Call back to captured date in Fragment
                     */
                    date.setCallBack(ondateend);
                    date.show(mfragment.getSupportFragmentManager(), "Date Picker");

                }
            });


        }


        /**
         * Formats the chosen date as dd/MM/yyyy with zero-padded day and month, writes it to the
         * start field, then stores it in the row. The four branches cover every mix of one- and
         * two-digit day and month; monthOfYear is zero-based, so 9 means October. Example: year
         * 2021, monthOfYear 2, dayOfMonth 7 takes the second branch and yields "07/03/2021", the
         * form the picker later parses back.
         */
        DatePickerDialog.OnDateSetListener ondatestart = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                if (monthOfYear >= 9 && dayOfMonth >= 10)
                    et_start_date.setText(String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
                else if (monthOfYear < 9 && dayOfMonth < 10)
                    et_start_date.setText("0" + String.valueOf(dayOfMonth) + "/0" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
                else if (monthOfYear < 9)
                    et_start_date.setText(String.valueOf(dayOfMonth) + "/0" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
                else if (dayOfMonth < 10)
                    et_start_date.setText("0" + String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
                // The row is looked up with getAdapterPosition when the date is chosen, not with
                // the position captured at bind time.
                mPackageList.get(getAdapterPosition()).setStartDate(et_start_date.getText().toString());


            }
        };

        /**
         * Mirror of ondatestart for the end field. Example: year 2020, monthOfYear 11, dayOfMonth
         * 5 takes the last branch and yields "05/12/2020".
         */
        DatePickerDialog.OnDateSetListener ondateend = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                if (monthOfYear >= 9 && dayOfMonth >= 10)
                    et_end_date.setText(String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
                else if (monthOfYear < 9 && dayOfMonth < 10)
                    et_end_date.setText("0" + String.valueOf(dayOfMonth) + "/0" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
                else if (monthOfYear < 9)
                    et_end_date.setText(String.valueOf(dayOfMonth) + "/0" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
                else if (dayOfMonth < 10)
                    et_end_date.setText("0" + String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
                mPackageList.get(getAdapterPosition()).setEndDate(et_end_date.getText().toString());


            }
        };

        /**
         * Restores grading scale and score into their fields, then decides the completion icon
         * from the stored row values, not from what the fields show. For 10th and 12th, majors are
         * left out of both the completeness and the partial checks. Any exception, such as from a
         * null study level, is swallowed, which leaves the icon as it was.
         */
        private void greeannTick(int position) {
            try {
                et_grad_scale.setText(mPackageList.get(position).getGrading_scale());
                et_avg_perc.setText(mPackageList.get(position).getScore());
                String str_instname = mPackageList.get(position).getInstitutionName();
                String str_degree = mPackageList.get(position).getDegreeEarned();
                String str_uni_name = mPackageList.get(position).getBoardUniversity();
                String str_academic_country = mPackageList.get(position).getCountry();
                String str_state = mPackageList.get(position).getState();
                String str_city = mPackageList.get(position).getCity();
                String str_lan = mPackageList.get(position).getLanguageInstruction();
                String str_major = mPackageList.get(position).getMajors();
                String str_start_date = mPackageList.get(position).getStart_date_mobile();
                String str_end_date = mPackageList.get(position).getEnd_date_mobile();
                String str_grade_scale = mPackageList.get(position).getGrading_scale();
                String str_grade_avg = mPackageList.get(position).getScore();
                // "1" only when every required field is filled; majors are optional for 10th and 12th
                String size = "0";
                // The flag becomes "1" only from a non-empty institution, and each later check can
                // only reset it to "0", so the order of the checks does not change the outcome.
                if (!TextUtils.isEmpty(str_instname))
                    size = "1";

                if (TextUtils.isEmpty(str_degree))
                    size = "0";

                if (!mPackageList.get(position).getStudyLevel().equalsIgnoreCase("10th") && !mPackageList.get(position).getStudyLevel().equalsIgnoreCase("12th") && TextUtils.isEmpty(str_major))
                    size = "0";

                if (TextUtils.isEmpty(str_uni_name))
                    size = "0";

                if (TextUtils.isEmpty(str_academic_country))
                    size = "0";

                if (TextUtils.isEmpty(str_state))
                    size = "0";

                if (TextUtils.isEmpty(str_city))
                    size = "0";

                if (TextUtils.isEmpty(str_lan))
                    size = "0";

                if (TextUtils.isEmpty(str_start_date))
                    size = "0";

                if (TextUtils.isEmpty(str_end_date))
                    size = "0";

                if (TextUtils.isEmpty(str_grade_scale))
                    size = "0";

                if (TextUtils.isEmpty(str_grade_avg))
                    size = "0";

                // Icon rules: a complete row gets a visible icon tinted img_greean; an incomplete
                // row with at least one filled value gets img_back; a row with nothing filled is
                // left unchanged. Example: a 12th row with only an institution name shows the
                // img_back tint.
                if (status.equalsIgnoreCase("true")) {
                    if (size.equalsIgnoreCase("1")) {
                        ivPersonalDetails.setVisibility(View.VISIBLE);
                        ivPersonalDetails.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.img_greean)));
                    } else if (mPackageList.get(position).getStudyLevel().equalsIgnoreCase("10th")||mPackageList.get(position).getStudyLevel().equalsIgnoreCase("12th")) {
                        // The partial check for 10th and 12th covers every stored value except
                        // majors, matching the completeness rule above.
                        if (!TextUtils.isEmpty(str_instname) || !TextUtils.isEmpty(str_degree) || !TextUtils.isEmpty(str_uni_name)
                                || !TextUtils.isEmpty(str_academic_country) || !TextUtils.isEmpty(str_state) || !TextUtils.isEmpty(str_city)
                                || !TextUtils.isEmpty(str_lan) || !TextUtils.isEmpty(str_start_date) || !TextUtils.isEmpty(str_end_date)
                                || !TextUtils.isEmpty(str_grade_scale) || !TextUtils.isEmpty(str_grade_avg)) {
                            ivPersonalDetails.setVisibility(View.VISIBLE);
                            ivPersonalDetails.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.img_back)));
                        }
                    } else {
                        // For other levels majors count too, so a row holding only majors still
                        // shows the partial tint.
                        if (!TextUtils.isEmpty(str_instname) || !TextUtils.isEmpty(str_instname) || !TextUtils.isEmpty(str_degree) || !TextUtils.isEmpty(str_uni_name)
                                || !TextUtils.isEmpty(str_academic_country) || !TextUtils.isEmpty(str_state) || !TextUtils.isEmpty(str_city)
                                || !TextUtils.isEmpty(str_lan) || !TextUtils.isEmpty(str_major) || !TextUtils.isEmpty(str_start_date) || !TextUtils.isEmpty(str_end_date)
                                || !TextUtils.isEmpty(str_grade_scale) || !TextUtils.isEmpty(str_grade_avg)) {
                            ivPersonalDetails.setVisibility(View.VISIBLE);
                            ivPersonalDetails.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.img_back)));
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }


    /**
     * Rejects an edit when the resulting number would fall outside min to max, bounds included and
     * given in either order.
     */
    class InputFilterMinMax implements InputFilter {

        private int min;

        private int max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        /**
         * Parses both bounds with Integer.parseInt, so non-numeric strings throw
         * NumberFormatException from this constructor.
         */
        public InputFilterMinMax(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // The candidate is the whole existing text followed by the new characters,
                // wherever the cursor is. Example with bounds 0 and 100: existing "10" plus typed
                // "0" parses as 100 and is accepted by returning null; "10" plus "5" gives 105 and
                // is rejected. A deletion passes an empty source, so the existing text alone is
                // tested.
                int input = Integer.parseInt(dest.toString() + source.toString());
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException nfe) {
            }
            // Returning an empty string drops the typed characters; this also happens for text
            // that is not an integer, such as a lone minus sign or a number beyond int range.
            return "";
        }

        /**
         * Works whichever bound is larger: with a 100 and b 0, c = 50 passes because the second
         * form checks 0 <= c <= 100.
         */
        private boolean isInRange(int a, int b, int c) {
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }
}
