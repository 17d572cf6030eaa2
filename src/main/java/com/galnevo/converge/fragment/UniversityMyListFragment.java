/*
 * Shows the student's shortlisted universities, lets a counsellor open a course-and-specialization
 * picker, and lets the user remove, unconfirm or set deadlines on list entries. onCreateView
 * starts two independent chains of requests: the category request always ends by loading the
 * shortlist, and the recommended-courses request always ends by loading the course tree. The
 * course tree goes into two lists that share the same element objects, so the picker dialog can
 * rebuild its working list from the full copy at any time. The deadline dialog, the date picker
 * callback and onDestroyView share a static date field. All network calls are asynchronous
 * Retrofit calls whose callbacks update views directly.
 */
package com.galnevo.converge.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.CourseFilterAdapter;
import com.galnevo.converge.adapter.DeadlineAdapter;
import com.galnevo.converge.adapter.UniversityMyListCourseAdapter;
import com.galnevo.converge.adapter.UnivesityMyListAdapter;
import com.galnevo.converge.dataset.CounsellorRecommendCourseDataDetail;
import com.galnevo.converge.dataset.CounsellorRecommendData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.MSGStatus;
import com.galnevo.converge.dataset.UniversityCategory;
import com.galnevo.converge.dataset.UniversityCourse;
import com.galnevo.converge.dataset.UniversityCourseData;
import com.galnevo.converge.dataset.UniversityDeadline;
import com.galnevo.converge.dataset.UniversityMyList;
import com.galnevo.converge.dataset.UniversitySpecialization;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.galnevo.converge.util.UniversityDeadlineFutureDatePickerFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Public methods such as unconfirmList, deleteList, setDeadline, getUniversityDeadlines and
 * notifychange take a university or record id and start their own request, then refresh the
 * shortlist on success.
 */
public class UniversityMyListFragment extends Fragment {
    /**
     * The fragment argument representing the section number for a fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private final String TAG = UniversityMyListFragment.class.getSimpleName();
    /**
     * Static so that ondate and showDatePicker can reach the date field of whichever deadline
     * dialog was opened last; getUniversityDeadlines assigns it and onDestroyView sets it back to
     * null.
     */
    public static EditText et_date;
    RecyclerView rv_customization;
    /**
     * One handle is shared by the deadline and delete requests, so a second call replaces the
     * reference held by the first before the first hides it.
     */
    private Dialog mProgressDialog;
    /**
     * Static, so every instance uses the session passed to the most recent newInstance call, or
     * the one created in onCreateView when none was passed.
     */
    static SessionManagement session;
    /**
     * Only ever cleared on the first loadcategory call; nothing else reads it.
     */
    boolean firsttime=true;
    TextView txt_no_data;
    ArrayList<String> msg = new ArrayList<>();
    /**
     * Category titles in server order; categoryItemsnew holds the same titles as a list, and both
     * are handed to the shortlist adapter.
     */
    String[] categoryItems;
    /**
     * Filled from outside this class while the course picker is open; each value is a "key:value"
     * string that the search button splits on the colon.
     */
    public HashMap<String,String> coursefilter = new HashMap<>();

    /**
     * Reset to 0 each time the course picker opens; nothing in this class reads it.
     */
    public int arraysize = 0;
    /**
     * Working list shown by the course picker; search may replace it with a filtered list, and it
     * is rebuilt from originalcourseType whenever the query is cleared or the picker reopens.
     */
    public List<UniversityCourseData> courseType = new ArrayList<>();
    /**
     * Full course tree from the last successful getCourseState call; it holds the same objects as
     * courseType, so flag resets on one are seen through the other.
     */
    List<UniversityCourseData> originalcourseType = new ArrayList<>();

    List<CounsellorRecommendCourseDataDetail> coursedata = new ArrayList<>();
    /**
     * Selected courses from the recommendation request; entries are appended without clearing, so
     * each call of loadCounsellorRecommendation adds to the list.
     */
    ArrayList<String> confirmedcourses = new ArrayList<>();
    /**
     * Stays empty when the session has no group, so the equalsIgnoreCase check in onCreateView
     * still works and hides the button.
     */
    public String usergroup = "";
    public String counsellorid="";
    private String[] DAYS = {"JAN","FEB","MAR","APR","MAY","JUN","JUL","AUG","SEP","OCT","NOV","DEC"};
    List<String> categoryItemsnew = new ArrayList<>();
    /**
     * Rebuilt each time the picker list or search changes; notifychange refreshes whichever
     * adapter is current.
     */
    UniversityMyListCourseAdapter courseAdapter;
    public CourseFilterAdapter courseadapter;
    RecyclerView courseList;

    private LinearLayout shimmer_layout;
    /**
     * Together with isViewCreated this gates the shortlist load in setUserVisibleHint and
     * onResume, because the hint can arrive before the view's RecyclerView and text view exist.
     */
    private boolean visible = false;
    private boolean isViewCreated = false;
    /**
     * The session goes into a static field, not the arguments bundle, so a fragment the system
     * recreates falls back to a new SessionManagement built in onCreateView.
     */
    public static UniversityMyListFragment newInstance(int sectionNumber, SessionManagement sessionManagement) {
        UniversityMyListFragment fragment = new UniversityMyListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = sessionManagement;
        return fragment;
    }

    /**
     * Inflates the list layout, resolves the session values, starts the category and course
     * requests, and wires the picker button that only group 6 can see.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sopcustomization, container, false);
        isViewCreated = true;

        rv_customization = view.findViewById(R.id.rv_customization);
        FloatingActionButton fab = view.findViewById(R.id.fab);
        txt_no_data = view.findViewById(R.id.txt_no_datauni);
        // Covers the case where newInstance was never called, for example after the system
        // recreates the fragment.
        if (session==null) session = new SessionManagement(getActivity());
        // A failure reading the counsellor id only leaves counsellorid empty; setup continues.
        try {
            counsellorid = session.getCounsellorId();
        } catch (Exception e){
            e.printStackTrace();
        }

        if(session.getUserGroup() != null){
            usergroup = session.getUserGroup();
        }
        // The two requests run in parallel: loadcategory ends by calling loadMyList, and
        // loadCounsellorRecommendation ends by calling getCourseState, which fills
        // originalcourseType for the picker.
        loadcategory();
        loadCounsellorRecommendation();

        // Only user group "6" gets the picker button; for any other group, including an empty one,
        // it is hidden.
        if (usergroup.equalsIgnoreCase("6")){
            fab.setVisibility(View.VISIBLE);
        }else {
            fab.setVisibility(View.GONE);
        }

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only once getCourseState has filled the full course tree;
                // otherwise the else branch asks for it again.
                if (originalcourseType.size() >0) {
                    // Clearing coursefilter drops selections left from an earlier session of the
                    // picker, so the search button only sees choices made in this dialog.
                    arraysize = 0;
                    coursefilter.clear();
                    Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout_university_course);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    courseList = dialog.findViewById(R.id.list_view);

                    // Copies the references, not the objects, so the flag resets below also change
                    // the elements of originalcourseType.
                    courseType.clear();
                    courseType.addAll(originalcourseType);


                    // Resets every course to closed and unselected and stamps each specialization
                    // with its parent's index, so a tap on a child can be mapped back to its
                    // course row; for example, the third course's specializations get parent
                    // position 2.
                    for(int i = 0; i< courseType.size(); i++){
                        courseType.get(i).setOpen(false);
                        courseType.get(i).setSelected(false);
                        for(int j = 0; j< courseType.get(i).getSpecialization().size(); j++){
                            courseType.get(i).getSpecialization().get(j).setParentPosition(i);
                            courseType.get(i).getSpecialization().get(j).setSelected(false);
                        }
                    }

                    // The adapter gets this fragment so it can write into coursefilter and call
                    // notifychange.
                    courseAdapter = new UniversityMyListCourseAdapter(getActivity(), courseType, UniversityMyListFragment.this);
                    courseList.setAdapter(courseAdapter);
                    courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    courseList.invalidate();

                    // Set after creating the adapter, so the new list starts with no course row
                    // marked as selected.
                    courseAdapter.selectedPosition = -1;
                    EditText inputSearch = dialog.findViewById(R.id.searchView);
                    ImageView close_img = dialog.findViewById(R.id.iv_close);

                    Button btn_positive = dialog.findViewById(R.id.btn_search_univ);
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Turns the collected selections into one map of filter keys to values
                            // and passes it, with the "filter[course][0]" entry as the first
                            // argument, to the host activity's addShortlistedFragment; an empty
                            // filter only shows an alert.
                            if (!coursefilter.isEmpty()) {
                                HashMap<String, String> finalValue = new HashMap<>();
                                // Each value is split on ':' and the first two pieces become key
                                // and value; for example "filter[course][0]:12" gives key
                                // "filter[course][0]" and value "12". When two values share a key,
                                // the one met later in the HashMap's iteration order wins.
                                String[] arrylst = coursefilter.values().toArray(new String[coursefilter.size()]);
                                for (int i = 0; i < arrylst.length; i++) {
                                    String[] single_data = arrylst[i].split(":");
                                    finalValue.put(single_data[0], single_data[1]);
                                }

                                // This text is built only for the debug log line below.
                                String result = "";
                                for (String key : finalValue.keySet()) {
                                    result += key + " = " + finalValue.get(key) + "\n";
                                }
                                Constant.log(TAG,"Selected Values: "+result);

                                ((CustomActivity) getActivity()).addShortlistedFragment(finalValue.get("filter[course][0]"), finalValue);
                            } else {
                                Constant.showAlert("No search result found", getActivity());
                            }
                        }
                    });

                    // Cancel closes the dialog, clears the query and rebuilds the adapter over
                    // courseType as it stands, which may still be a filtered list.
                    Button btn_negative = dialog.findViewById(R.id.btn_negative);
                    btn_negative.setText("Cancel");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            inputSearch.setText("");

                            courseAdapter = new UniversityMyListCourseAdapter(getActivity(), courseType, UniversityMyListFragment.this);
                            courseList.setAdapter(courseAdapter);
                            courseList.setLayoutManager(new LinearLayoutManager(getActivity()));

                        }
                    });

                    // Clearing the text triggers onTextChanged with an empty query, which restores
                    // the full list; the adapter is then rebuilt once more over that restored
                    // courseType.
                    close_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            inputSearch.setText("");

                            courseAdapter = new UniversityMyListCourseAdapter(getActivity(), courseType, UniversityMyListFragment.this);
                            courseList.setAdapter(courseAdapter);
                            courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        }
                    });

                    ImageView imgback = dialog.findViewById(R.id.iv_back);
                    imgback.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    inputSearch.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // An empty query restores the full tree from originalcourseType and
                            // resets all flags, so selections made while filtering are discarded.
                            if (s.toString().length() == 0) {
                                courseType.clear();
                                courseType.addAll(originalcourseType);

                                for(int i = 0; i< courseType.size(); i++){
                                    courseType.get(i).setOpen(false);
                                    courseType.get(i).setSelected(false);
                                    for(int j = 0; j< courseType.get(i).getSpecialization().size(); j++){
                                        courseType.get(i).getSpecialization().get(j).setParentPosition(i);
                                        courseType.get(i).getSpecialization().get(j).setSelected(false);
                                    }
                                }

                                courseAdapter = new UniversityMyListCourseAdapter(getActivity(), courseType, UniversityMyListFragment.this);
                                courseList.setAdapter(courseAdapter);
                                courseAdapter.notifyDataSetChanged();
                            } else {
                                // courseType is refilled from the full tree first, so every query
                                // filters all courses rather than the result of the previous
                                // query.
                                courseType.clear();
                                courseType.addAll(originalcourseType);
                                List<UniversityCourseData> list_filter 		=	new ArrayList<>();
                                list_filter.clear();
                                String query = s.toString().toLowerCase();
                                // A specialization is kept if its own name or its course's name
                                // contains the query, case-insensitively. For the query "eng", a
                                // course named "Engineering" keeps all of its specializations,
                                // while a course "Arts" keeps only a specialization named
                                // "English".
                                for (UniversityCourseData ss : courseType) {
                                    List<UniversitySpecialization> specialization = ss.getSpecialization();
                                    List<UniversitySpecialization> univspecilization = new ArrayList<>();
                                    for(UniversitySpecialization specializationData : specialization){
                                        if(specializationData.getName().toLowerCase().contains(query)
                                                || ss.getName().toLowerCase().contains(query)) {
                                            univspecilization.add(specializationData);
                                        }
                                    }

                                    // Courses with no matching specialization are dropped, and
                                    // kept courses are copied into new objects holding only the
                                    // matching children, so the full tree's lists are left as they
                                    // are.
                                    if(univspecilization.size() > 0){
                                        list_filter.add(new UniversityCourseData(ss.getId(), ss.getName(), univspecilization));
                                    }

                                }

                                // Parent positions are renumbered against the filtered list,
                                // because the adapter indexes into it rather than into the full
                                // tree.
                                for(int i = 0; i< list_filter.size(); i++){
                                    list_filter.get(i).setOpen(false);
                                    list_filter.get(i).setSelected(false);
                                    for(int j = 0; j< list_filter.get(i).getSpecialization().size(); j++){
                                        list_filter.get(i).getSpecialization().get(j).setParentPosition(i);
                                        list_filter.get(i).getSpecialization().get(j).setSelected(false);
                                    }
                                }

                                // From here on courseType is the filtered list, so Cancel and the
                                // close icon rebuild their adapters from it.
                                courseType = list_filter;
                                courseAdapter = new UniversityMyListCourseAdapter(getActivity(), list_filter, UniversityMyListFragment.this);
                                courseList.setAdapter(courseAdapter);
                                courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });

                    dialog.show();
                }else{
                    // With no course data yet, the tree is requested again so a later tap can open
                    // the picker.
                    getCourseState();
                    Toast.makeText(getActivity(),"No Course Found", Toast.LENGTH_LONG).show();
                }
            }
        });

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // True only when the fragment is reported visible and was not already marked visible, so
        // two visible reports in a row clear the flag and the second one skips the load.
        visible = isVisibleToUser && !visible;
        // Loads only when the view exists, because loadMyList writes into txt_no_data and
        // rv_customization.
        if (isViewCreated && visible) {
            // load your data
            bindView();
        }
    }

    private void bindView() {
        loadMyList();
    }

    /**
     * Fetches the shortlist for the session's student, binds it to the list, and sends a summary
     * of category counts to the analytics profile.
     */
    void loadMyList() {
        try {
            // Hiding the empty-state text before the request avoids showing it while data is
            // loading.
            txt_no_data.setVisibility(View.GONE);

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<UniversityMyList> call = apiService.getMyList(session.getTokenId(), session.getStudentId());

            call.enqueue(new Callback<UniversityMyList>() {
                @Override
                public void onResponse(Call<UniversityMyList> call, Response<UniversityMyList> response) {
                    int statusCode = response.code();


                    // A 401 hands the parsed error to Constant.getToken; the 200 branch below does
                    // not run for it, so the list keeps what it showed before.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session,error.getError());
                    }

                    if (statusCode == 200) {
                        try {
                            // A null or empty data list shows the empty-state text instead of the
                            // list.
                            if (response.body().getData()!= null && response.body().getData().size()>0) {
                                rv_customization.setVisibility(View.VISIBLE);
                                txt_no_data.setVisibility(View.GONE);


                                // The category titles are passed as they are at this moment; if
                                // loadcategory has not succeeded, categoryItems is still null.
                                UnivesityMyListAdapter adapter        =       new UnivesityMyListAdapter(getActivity(), response.body().getData(), categoryItems,categoryItemsnew, UniversityMyListFragment.this, session);
                                rv_customization.setAdapter(adapter);
                                rv_customization.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
                                rv_customization.invalidate();


                                // One pass over the entries builds a comma-joined list of
                                // university names and counts entries per category.
                                StringBuilder univ_list = new StringBuilder();
                                int safe = 0;
                                int moderate = 0;
                                int ambitious = 0;

                                for(int j =0; j<response.body().getData().size();j++) {
                                    univ_list.append(response.body().getData().get(j).getUniversity()+",");

                                    // Categories are matched by substring, checked in the order
                                    // Safe, Moderate, Ambitious, and the first match wins; other
                                    // categories are not counted. Entries Safe, Ambitious, Safe
                                    // give safe=2, moderate=0, ambitious=1.
                                    if(response.body().getData().get(j).getCategory().contains("Safe")){
                                        safe=safe+1;
                                    }else if(response.body().getData().get(j).getCategory().contains("Moderate")){
                                        moderate=moderate+1;
                                    }else if(response.body().getData().get(j).getCategory().contains("Ambitious")){
                                        ambitious=ambitious+1;
                                    }

                                }

                                // Drops the trailing comma the loop adds after each name, turning
                                // "A,B," into "A,B"; the check above makes sure there is at least
                                // one entry.
                                univ_list.deleteCharAt(univ_list.length()-1);

                                // These keys become the property names on the analytics profile,
                                // so renaming any of them changes what is recorded.
                                HashMap<String, Object> UniversityListshortlisting = new HashMap<>();
                                UniversityListshortlisting.put("Shortlisted Universitties", univ_list.toString());
                                UniversityListshortlisting.put("Total Shortlisted Universities", response.body().getData().size());
                                UniversityListshortlisting.put("Total Safe universities", safe);
                                UniversityListshortlisting.put("Total Moderate Universities", moderate);
                                UniversityListshortlisting.put("Total Ambitious universites", ambitious);

                                // Reached only when the list has entries, so an empty shortlist
                                // sends no counts.
                                BaseActivityNew.cleverTapAPI.onUserLogin(UniversityListshortlisting);

                                Constant.log("nanaanna",univ_list.toString());

                            }else {
                                // The same empty state is shown when reading the body throws.
                                rv_customization.setVisibility(View.GONE);
                                txt_no_data.setVisibility(View.VISIBLE);

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            rv_customization.setVisibility(View.GONE);
                            txt_no_data.setVisibility(View.VISIBLE);

                        }
                    } else {

                    }
                }
                @Override
                public void onFailure(Call<UniversityMyList> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the university category titles and then always moves on to loadMyList, whether the
     * request succeeds, returns another status or fails.
     */
    public void loadcategory()
    {
        try {
            // Only clears the flag; the request below runs on every call.
            if (firsttime){
                firsttime=false;

            }
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<UniversityCategory> call = apiService.loadcategory(session.getTokenId());

            call.enqueue(new Callback<UniversityCategory>() {
                @Override
                public void onResponse(Call<UniversityCategory> call, Response<UniversityCategory> response) {
                    // Hides mProgressDialog, which this request never shows; it may be the dialog
                    // left by a deadline or delete call.
                    Constant.hideProgressBar(
                            mProgressDialog);
                    int statusCode = response.code();

                    if (statusCode == 200) {
                        try {
                            // The array and list are rebuilt together, so the adapter gets both
                            // views of the same titles in server order.
                            categoryItems = new String[response.body().getUniversityCategorydata().size()];
                            categoryItemsnew.clear();
                            for (int i = 0; i < response.body().getUniversityCategorydata().size(); i++) {
                                categoryItems[i] = response.body().getUniversityCategorydata().get(i).getTitle();
                                categoryItemsnew.add(response.body().getUniversityCategorydata().get(i).getTitle());
                            }
                            // If reading the body throws, this call is skipped and the shortlist
                            // is not loaded on that path.
                            loadMyList();

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    } else {
                        // On any non-200 status the shortlist still loads, just without fresh
                        // category titles.
                        loadMyList();
                    }
                }
                @Override
                public void onFailure(Call<UniversityCategory> call, Throwable t) {

                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    // The shortlist loads even when the category request fails at the network
                    // level.
                    loadMyList();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            loadMyList();
        }
    }
    /**
     * Fetches the suggested deadlines for one list entry and shows a dialog where the user picks a
     * suggestion or types a date; Submit saves the choice through setDeadline and writes the shown
     * text into txt_deadline.
     */
    public void getUniversityDeadlines(String update_whichrec, TextView txt_deadline,String deadline, String grp_id,String deadlinetitle, String universityssisstant,String deadlineid, String university_meta_id){

        // The caller passes the entry's current deadline as dd/MM/yyyy; it is compared below with
        // each suggestion moved into the current year.
        String datecheck = deadline;

        try {
            // The progress dialog stays up until the response or failure arrives; both callbacks
            // hide it.
            mProgressDialog = Constant.showProgressBar("Please Wait..",getActivity(),mProgressDialog);

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<UniversityDeadline> call = apiService.getUniversityDeadlines(session.getTokenId(), update_whichrec, grp_id, deadlinetitle, universityssisstant, deadlineid);

            call.enqueue(new Callback<UniversityDeadline>() {
                @Override
                public void onResponse(Call<UniversityDeadline> call, Response<UniversityDeadline> response) {
                    int statusCode  = response.code();
                    // Hidden for every status, but the dialog is only built on 200.
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode == 200) {

                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Not cancelable, so the dialog closes only through Submit or Cancel.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_university_deadline);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        RecyclerView rv_deadline    =   dialog.findViewById(R.id.rv_deadline);
                        et_date    =   dialog.findViewById(R.id.et_date);
                        TextView txt_or    =   dialog.findViewById(R.id.txt_or);

                        // With no suggestions, the "or" label between the list and the date field
                        // is hidden, leaving only manual entry.
                        if (response.body().getData()!=null && !response.body().getData().isEmpty()){

                        }else {
                            txt_or.setVisibility(View.GONE);
                        }

                        // A one-element array so the date field's click listener can swap in a new
                        // adapter while Submit still reads the current one.
                        final DeadlineAdapter[] mDeadLineAdapter = {new DeadlineAdapter(getActivity(), response.body().getData(), deadline)};
                        rv_deadline.setAdapter(mDeadLineAdapter[0]);
                        rv_deadline.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
                        rv_deadline.invalidate();

                        Button btn_positive = dialog.findViewById(R.id.btn_positive);
                        btn_positive.setText("Submit");
                        btn_positive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();

                                // An empty adapter deadline means no suggestion is chosen, so the
                                // typed date is saved with an empty title and shown as "dd MMM";
                                // if parsing fails, the date is still saved but the label is left
                                // as it was.
                                if(TextUtils.isEmpty(mDeadLineAdapter[0].deadline)){
                                    setDeadline(update_whichrec,et_date.getText().toString(), "",university_meta_id);
                                    try {
                                        // The typed date is expected as dd/MM/yyyy, the format
                                        // ondate writes.
                                        DateFormat myDateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
                                        Date date1 = myDateFormat1.parse(et_date.getText().toString());
                                        DateFormat myDateFormat2 = new SimpleDateFormat("dd MMM");
                                        String finalDate = myDateFormat2.format(date1);
                                        txt_deadline.setText(finalDate);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }else {
                                    try {
                                        // A chosen suggestion arrives as yyyy-MM-dd; it is moved
                                        // one year forward, reformatted as dd/MM/yyyy and saved
                                        // together with its title.
                                        String passdate = mDeadLineAdapter[0].deadline;
                                        String deadline_title = mDeadLineAdapter[0].deadlineTitle;
                                        DateFormat myDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                        Date date = myDateFormat.parse(passdate);
                                        // This year-plus-one value only goes to the log; the saved
                                        // date comes from the Calendar below.
                                        int datechecking = Integer.parseInt(passdate.split("-")[0]) + 1;
                                        Constant.log("Date Modified", "New date : " + datechecking);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        // Calendar.add keeps day and month and moves the year
                                        // forward by one, rolling a Feb 29 back to Feb 28 when the
                                        // next year is not a leap year.
                                        calendar.add(Calendar.YEAR,1);
                                        Date resultDate = calendar.getTime();

                                        Constant.log("Date Modified", "New date : " + resultDate.getYear());

                                        DateFormat myDateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
                                        DateFormat myDateFormat2 = new SimpleDateFormat("dd MMM yyyy");
                                        final String newFullDate = myDateFormat1.format(resultDate);
                                        Constant.log(TAG, "New full date : " + newFullDate);

                                        // The date is sent before the label changes; setDeadline
                                        // reloads the shortlist once the server answers with 200.
                                        setDeadline(update_whichrec,newFullDate, deadline_title,university_meta_id);
                                        // For a chosen suggestion the label shows its title rather
                                        // than the date.
                                        txt_deadline.setText(mDeadLineAdapter[0].deadlineTitle);

                                    }catch (ParseException e){
                                        e.printStackTrace();
                                    }
                                }

                            }
                        });
                        // Decides whether the entry's current deadline equals one of the
                        // suggestions once that suggestion is moved into the current year.
                        boolean availdate=false;
                        for(int j=0;response.body().getData()!=null && j<response.body().getData().size();j++){
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                            SimpleDateFormat formattedDate = new SimpleDateFormat("dd/MM/yyyy");
                            Date result1 = null;
                            try {
                                // Each suggestion's yyyy-MM-dd date has its year replaced by the
                                // current calendar year, then is formatted as dd/MM/yyyy to match
                                // the deadline passed in.
                                result1 = sdf1.parse(response.body().getData().get(j).getDeadline_date());
                                Calendar calendar = Calendar.getInstance();
                                int year = calendar.get(Calendar.YEAR);
                                // Date.setYear expects the year minus 1900
                                result1.setYear(year - 1900);
                                String datestring = formattedDate.format(result1);

                                Constant.log(TAG, "API Date: " + datecheck);
                                Constant.log(TAG, "Current API Date: " + datestring);

                                // The first match ends the loop; a suggestion that fails to parse
                                // is logged and skipped.
                                if(datecheck.equalsIgnoreCase(datestring)){
                                    availdate=true;
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // A matching suggestion leaves the typed field empty, since that
                        // suggestion stands for the date; otherwise the current deadline is
                        // prefilled as a custom date.
                        if (availdate){
                            et_date.setText("");
                        }else {
                            et_date.setText(datecheck);
                        }

                        Button btn_negative = dialog.findViewById(R.id.btn_negative);
                        btn_negative.setText("Cancel");
                        btn_negative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // Tapping the field switches to manual entry: the picker opens and the
                        // adapter's suggestion choice is cleared so Submit takes the typed-date
                        // branch.
                        et_date.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDatePicker(et_date);
                                mDeadLineAdapter[0].deadline = "";
                                mDeadLineAdapter[0].deadlineTitle = "";
                                // The new adapter is built from the field's text as it is now,
                                // because the picker reports its date later, through ondate.
                                mDeadLineAdapter[0] = new DeadlineAdapter(getActivity(), response.body().getData(), et_date.getText().toString());
                                rv_deadline.setAdapter(mDeadLineAdapter[0]);
                            }
                        });

                        dialog.show();
                    } else {
                    }
                }
                @Override
                public void onFailure(Call<UniversityDeadline> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the picked date into et_date as dd/MM/yyyy, padding day and month to two digits;
     * DatePicker months are zero-based, so month+1 is shown.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {

            // The branches cover every mix of one- and two-digit day and month; for example day 5
            // of a zero-based month 2 gives "05/03/" plus the year. The fixed width is what
            // showDatePicker's substring offsets rely on.
            if((month+1) >= 10 && day >= 10){
                et_date.setText(String.valueOf(day)+"/"+(month+1)+"/"+year);
            }else if((month+1) < 10 && day < 10){
                et_date.setText("0"+String.valueOf(day)+"/0"+(month+1)+"/"+year);
            }else if((month+1) < 10){
                et_date.setText(String.valueOf(day)+"/0"+(month+1)+"/"+year);
            }else if(day <= 10){
                et_date.setText("0"+String.valueOf(day)+"/"+(month+1)+"/"+year);
            }
            Constant.log("Date",et_date.getText().toString());

        }
    };

    /**
     * Opens the future-date picker, passing today's date and, when the field holds a dd/MM/yyyy
     * date, that date as the initial month, year and day.
     */
    private void showDatePicker(EditText myEditText) {
        UniversityDeadlineFutureDatePickerFragment date = new UniversityDeadlineFutureDatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        // year, month and day start as today; "day" is overwritten below when the field has a
        // parsable date.
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        try {
            if(!TextUtils.isEmpty(myEditText.getText().toString())){
                // Characters 3 to 5 are the month in dd/MM/yyyy; 1 is subtracted because the
                // picker's months are zero-based. Text that is too short or not numeric falls back
                // to the current month.
                args.putInt("setmonth",Integer.parseInt(myEditText.getText().toString().substring(3,5))-1);
            }else {
                args.putInt("setmonth",calender.get(Calendar.MONTH));
            }
        } catch (Exception e){
            e.printStackTrace();
            args.putInt("setmonth",calender.get(Calendar.MONTH));
        }
        try {
            if(!TextUtils.isEmpty(myEditText.getText().toString())){
                // Characters 6 to 10 are the four-digit year; on any parse error the current year
                // is used.
                args.putInt("setyear",Integer.parseInt(myEditText.getText().toString().substring(6,10)));
            }else {
                args.putInt("setyear",calender.get(Calendar.YEAR));
            }
        } catch (Exception e){
            e.printStackTrace();
            args.putInt("setyear",calender.get(Calendar.YEAR));
        }
        try {
            if(!TextUtils.isEmpty(myEditText.getText().toString())){
                // Characters 0 to 2 are the day; on a parse error "day" keeps today's value put
                // above.
                args.putInt("day",Integer.parseInt(myEditText.getText().toString().substring(0,2)));
            }else {
                args.putInt("day",calender.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        date.setArguments(args);
        // The picker reports back through ondate, which writes into the static et_date rather than
        // into the field passed here.
        date.setCallBack(ondate);
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Asks the server to unconfirm one university for the session's student, then shows the
     * server's message and reloads the shortlist on 200.
     */
    public void unconfirmList(String universityid){
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<MSGStatuData> call = apiService.unconfirmUniversity(session.getTokenId(), universityid, session.getStudentId());

            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    // A 401 is passed to Constant.getToken; no retry happens here.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session,error.getError());
                    }

                    // Reading the body is guarded, so a missing body only logs and skips the alert
                    // and reload.
                    if (statusCode == 200) {
                        try{
                            Constant.showAlert(response.body().getMessage(),getActivity());
                            loadMyList();



                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {

                    }
                }
                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Deletes one university entry behind a progress dialog; the list is reloaded only when the
     * server reports status "true", but its message is shown either way.
     */
    public void deleteList(String universityid){

        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..",getActivity(),mProgressDialog);

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<MSGStatus> call = apiService.deleteUniversity(session.getTokenId(), universityid);

            call.enqueue(new Callback<MSGStatus>() {
                @Override
                public void onResponse(Call<MSGStatus> call, Response<MSGStatus> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session,error.getError());
                    }

                    // Dismissed for every status, after any 401 handling, so the dialog never
                    // stays up once the server has answered.
                    mProgressDialog.dismiss();
                    if (statusCode == 200) {
                        try{
                            // The status comes back as a string, compared without regard to case.
                            if (response.body().getStatus().equalsIgnoreCase("true")){
                                loadMyList();
                            }
                            Constant.showAlert(response.body().getMessage(),getActivity());


                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {

                    }
                }
                @Override
                public void onFailure(Call<MSGStatus> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    mProgressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mProgressDialog.dismiss();
        }

    }
    /**
     * Re-applies the header and hides the host's search view each time the fragment resumes, and
     * reloads the shortlist when the view exists and the fragment is marked visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((CustomActivity) getActivity()).search.setVisibility(View.GONE);
        if (isViewCreated && visible){
            // Module id "4" sets the "University Selection" header; any other module id sets
            // "University Finder".
            if (Constant.Current_module_id.equalsIgnoreCase("4")){
                ((CustomActivity) getActivity()).txtheader.setText("University Selection");
            }else {
                ((CustomActivity) getActivity()).txtheader.setText("University Finder");
            }
            loadMyList();
        }
    }

    /**
     * Covers show/hide through fragment transactions, which send no visibility hint; every time
     * the fragment is shown again the shortlist reloads.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) loadMyList();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the static reference so it stops pointing at a field from a dialog whose fragment
        // view is gone.
        et_date = null;
    }

    /**
     * Loads the student's selected courses into confirmedcourses and then, on any response or
     * failure, requests the course tree that the picker needs.
     */
    void loadCounsellorRecommendation() {
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<CounsellorRecommendData> call = apiService.loadSelectedCourses(session.getTokenId(), session.getStudentId());

            call.enqueue(new Callback<CounsellorRecommendData>() {
                @Override
                public void onResponse(Call<CounsellorRecommendData> call, Response<CounsellorRecommendData> response) {
                    // Called first and for every status code, so the course tree is requested even
                    // when this response is an error.
                    getCourseState();
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session,error.getError());
                    }

                    if (statusCode == 200) {
                        try {
                            // Each entry's selected course is appended; a null data list throws
                            // and is only logged.
                            for (int i =0;i<response.body().getData().size();i++){
                                confirmedcourses.add(response.body().getData().get(i).getSelectCourse());
                            }

                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {
                    }
                }
                @Override
                public void onFailure(Call<CounsellorRecommendData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                    getCourseState();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces both course lists with the server's course tree, resets every open/selected flag
     * and stamps each specialization with its parent's index.
     */
    private void getCourseState() {
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<UniversityCourse> call = apiService.loadCoursesSpecialization(session.getTokenId(), session.getStudentId());

            call.enqueue(new Callback<UniversityCourse>() {
                @Override
                public void onResponse(Call<UniversityCourse> call, Response<UniversityCourse> response) {
                    int statusCode = response.code();

                    if (statusCode == 200) {
                        try {
                            // Both lists are cleared before filling, so a repeated call does not
                            // duplicate courses.
                            courseType.clear();
                            originalcourseType.clear();
                            courseType.addAll(response.body().getData());
                            for(int i = 0; i< courseType.size(); i++){
                                courseType.get(i).setOpen(false);
                                courseType.get(i).setSelected(false);
                                for(int j = 0; j< courseType.get(i).getSpecialization().size(); j++){
                                    courseType.get(i).getSpecialization().get(j).setParentPosition(i);
                                    courseType.get(i).getSpecialization().get(j).setSelected(false);
                                }
                            }
                            // Added after the resets, with the same objects as courseType, so the
                            // full copy holds already-reset elements and the two lists share them.
                            originalcourseType.addAll(response.body().getData());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {

                    }
                }

                @Override
                public void onFailure(Call<UniversityCourse> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Saves a deadline date and its title as two meta entries for the given record and group, then
     * shows the server's message and reloads the shortlist on 200.
     */
    public void setDeadline(String universityid, String deadlineData,String title, String groupid){
        try {
            Map<String,String> metadetails = new HashMap<>();
            // Indexed form keys pair each meta key with its value; entry 0 is the date (dd/MM/yyyy
            // as callers build it) and entry 1 is the title, which may be empty.
            metadetails.put("metadetails[0][meta_key]","universityselection_deadline");
            metadetails.put("metadetails[0][meta_value]", deadlineData);
            metadetails.put("metadetails[1][meta_key]","universityselection_deadline_title");
            metadetails.put("metadetails[1][meta_value]",title);


            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            // The first argument is sent as the university id and the last as the group id,
            // together with fixed "universityselection_deadline" and "deadline" markers.
            Call<MSGStatuData> call = apiService.saveStudentUniversityData(session.getTokenId(),
                    session.getStudentId(), universityid, "universityselection_deadline", metadetails,"deadline", groupid);

            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session,error.getError());
                    }

                    // Success reloads the whole shortlist so the saved deadline shows up in the
                    // list data.
                    if (statusCode == 200) {
                        try{
                            Constant.showAlert(response.body().getMessage(),getActivity());
                            loadMyList();

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {

                    }
                }
                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the current picker adapter; posting to courseList defers the refresh to the view's
     * message queue instead of running it inside the caller. It needs the picker to have been
     * opened at least once, since courseList and courseAdapter are only set there.
     */
    public void notifychange(){
        courseList.post(new Runnable() {
            @Override
            public void run() {
                courseAdapter.notifyDataSetChanged();
            }
        });
    }
}
