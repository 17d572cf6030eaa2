/*
 * Shows the entries returned by the loadCountry request as a RecyclerView list, with a shimmer
 * placeholder while the first request runs, and lets the user search the same entries by name in a
 * full-screen picker. newInstance stores the session, module id and source; onCreateView reads the
 * module id and source back from the arguments, binds the views and calls getTrendingCareers. That
 * call fills the RecyclerView data and the parallel courses and ids lists behind the picker.
 * Choosing a name opens UniversityApplyNowActivity with the matching id, so the picker does
 * nothing until a load has succeeded.
 */
package com.galnevo.converge.fragment.UniConnect;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Uniconnect.UniversityApplyNowActivity;
import com.galnevo.converge.adapter.uniconnect.Partner_universitiesListAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.unidirect.UniDirectCountry;
import com.galnevo.converge.dataset.unidirect.UniDirectCountryData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Network callbacks and click handlers share the fields below, so a response can change the data
 * behind a picker that is already open.
 */
public class PartnerUniversitiesFragment extends Fragment {
    Button btn_done;
    EditText atxt_course;
    public String usergroup="";
    Switch sw_sms,sw_email;
    RecyclerView rv_forums;
    ListView courseList;
    /**
     * Built again each time the picker opens and on each successful load, always over the courses
     * list.
     */
    public ArrayAdapter<String> courseadapter;
    TextView txt_no_data;
    boolean showloader = false;
    private ShimmerFrameLayout shimmer_view_container;
    private LinearLayout shimmer_layout;
    Partner_universitiesListAdapter partner_universitiesListAdapter;
    private static  SessionManagement session;
    private String moduleid="";
    Dialog mProgressDialog;
    String selectedCourseid = "";
    /**
     * Parallel to courses: ids[i] is the id of the entry named courses.get(i), and both are
     * rebuilt together from one response.
     */
    String[] ids;
    ImageView iv_info;
    private String From = "";
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * When this is 1, a successful response replaces the rows; any other value appends them to the
     * existing rows.
     */
    int page = 1;

    public PartnerUniversitiesFragment() {
    }


    public static PartnerUniversitiesFragment newInstance(int sectionNumber, SessionManagement session, String moduleid, String from) {
        PartnerUniversitiesFragment fragment = new PartnerUniversitiesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString("moduleid", moduleid);
        args.putString("From", from);
        // The session field is static, so each call overwrites the session seen by every
        // instance of this fragment. Module id and source belong to each instance.
        fragment.session = session;
        fragment.From = from;
        fragment.moduleid =moduleid;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Entry names shown in the picker, in the order the server returned them.
     */
    ArrayList<String> courses = new ArrayList<>();
    private boolean visible = false;
    /**
     * Rows for the RecyclerView; the adapter holds this same list, so adding to it and calling
     * notifyDataSetChanged shows new rows without a new adapter.
     */
    ArrayList<UniDirectCountryData> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partner_universities, container, false);
        // Covers a fragment the system recreated without newInstance, where the static field was
        // never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        if (getArguments() != null) {
            // The default is the current field value, so a missing key keeps what newInstance set.
            moduleid = getArguments().getString("moduleid", moduleid);
            From = getArguments().getString("From", From);
        }
        selectedCourseid = "";
        rv_forums = view.findViewById(R.id.rv_search0);
        atxt_course = view.findViewById(R.id.atxt_course5);
        txt_no_data = view.findViewById(R.id.txt_no_data1);
        shimmer_view_container = view.findViewById(R.id.shimmer_view_container0);
        shimmer_layout = view.findViewById(R.id.shimmer_layout0);

        atxt_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first successful response the list is empty, and a tap opens nothing.
                if(courses!=null && courses.size()>0){
                    final Dialog dialog = new Dialog(getActivity(),android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);

                    dialog.setContentView(R.layout.layout_search_listitem3);
                    courseList = dialog.findViewById(R.id.list_view);
                    TextView txt_header = dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Select Country");
                    EditText searchView = dialog.findViewById(R.id.searchView);
                    ImageView img_close = dialog.findViewById(R.id.img_close);
                    img_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // Filtering this adapter changes only what it shows and which item sits at
                    // each position.
                    courseadapter = new ArrayAdapter<String>(getActivity(), R.layout.child_careere_search_listitem, R.id.item,courses);
                    courseList.setAdapter(courseadapter);
                    courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            dialog.dismiss();
                            page =1;
                            // Because of filtering, the clicked position is not an index into ids;
                            // the name is looked up in the full list instead. With courses [A, B,
                            // C] and the filter "C", position 0 holds "C", indexOf gives 2 and the
                            // id is ids[2]. If two entries share a name, indexOf returns the
                            // first, so both map to the first one's id.
                            selectedCourseid = ids[courses.indexOf(courseList.getItemAtPosition(position).toString())];
                            Intent intent = new Intent(getActivity(), UniversityApplyNowActivity.class);
                            intent.putExtra("univId", selectedCourseid);
                            intent.putExtra("From", From);
                            intent.putExtra("moduleid", moduleid);
                            startActivity(intent);
                        }
                    });

                    searchView.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Runs on each keystroke and narrows the list to names matching the
                            // typed text.
                            courseadapter.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    dialog.show();
                    
                }              
            }
        });
        atxt_course.setText("");

        // Passing false hides the list and shows the shimmer until the first response or failure.
        getTrendingCareers("",false);
        return view;
    }
    /**
     * Fetches the same data as getTrendingCareers but refreshes only the picker's names and ids,
     * not the RecyclerView rows. Unlike that method, it accepts any 200 response without checking
     * the body's status flag.
     */
    void loadCourse(String keyword){
        try {
            if(mProgressDialog!=null && !mProgressDialog.isShowing()){
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<UniDirectCountry> call = apiService.loadCountry(session.getTokenId(),session.getStudentId());
            call.enqueue(new Callback<UniDirectCountry>() {
                @Override
                public void onResponse(@Nullable Call<UniDirectCountry> call, @Nullable Response<UniDirectCountry> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    final int statusCode = response.code();
                    // On 401 the parsed error body is handed to Constant.getToken with the
                    // session. No data is shown for that response.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session,errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            // Sized from the response so that each index written in the loop
                            // matches a courses entry.
                            ids = new String[response.body().getData().size()];
                            courses.clear();
                            for(int i=0;i<response.body().getData().size();i++){
                                courses.add(response.body().getData().get(i).getName());
                                ids[i] = response.body().getData().get(i).getId();
                            }
                            // courseList is set only once the picker has been opened, so the open
                            // dialog is rebound to the new names.
                            if(courseList!=null){
                                courseadapter = new ArrayAdapter<String>(getActivity(), R.layout.child_search_listitem, R.id.item,courses);
                                courseList.setAdapter(courseadapter);
                                courseadapter.notifyDataSetChanged();
                            }


                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void onFailure(@Nullable Call<UniDirectCountry> call, @NonNull Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",getActivity());
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }



    /**
     * Loads the entries, then updates the picker data and the RecyclerView from one response. When
     * loader is false the list is hidden and the shimmer shown first; the shimmer and any progress
     * dialog are hidden when the response or a failure arrives.
     */
    void getTrendingCareers(String keyword, Boolean loader){
        try {
            if(!loader){
                rv_forums.setVisibility(View.GONE);
                showShimmer();
            }
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<UniDirectCountry> call = apiService.loadCountry(session.getTokenId(), session.getStudentId());
            call.enqueue(new Callback<UniDirectCountry>() {
                @Override
                public void onResponse(@Nullable Call<UniDirectCountry> call, @Nullable Response<UniDirectCountry> response) {

                    final int statusCode = response.code();
                    // On 401 the error body goes to Constant.getToken. The 200 branch below does
                    // not run, and the shimmer is still hidden at the end.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session,errorResponse.getError());
                    }
                    try {
                        // Both the HTTP code and the body's status must hold; a 200 with status
                        // false leaves the old rows and picker data in place. A null body raises
                        // an exception, which the outer catch handles.
                        if (statusCode == 200 && response.body().getStatus()) {
                            try {
                                ids = new String[response.body().getData().size()];
                                courses.clear();
                                for(int i=0;i<response.body().getData().size();i++){
                                    courses.add(response.body().getData().get(i).getName());
                                    ids[i] = response.body().getData().get(i).getId();
                                }
                                if(courseList!=null){
                                    courseadapter = new ArrayAdapter<String>(getActivity(), R.layout.child_search_listitem, R.id.item,courses);
                                    courseList.setAdapter(courseadapter);
                                    courseadapter.notifyDataSetChanged();
                                }


                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // With page 1, a response of three entries replaces all rows with
                            // those three, while an empty response shows the no-data text instead
                            // of the list.
                            if(page==1) {
                                list.clear();
                                list.addAll(response.body().getData());
                                if(list.size()>0){
                                    txt_no_data.setVisibility(View.GONE);
                                    rv_forums.setVisibility(View.VISIBLE);
                                    // The adapter receives this fragment, the source and the
                                    // module id along with the rows.
                                    partner_universitiesListAdapter = new Partner_universitiesListAdapter(getActivity(), list,From,moduleid,PartnerUniversitiesFragment.this);
                                    rv_forums.setAdapter(partner_universitiesListAdapter);
                                    rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_forums.invalidate();
                                }else{
                                    txt_no_data.setVisibility(View.VISIBLE);
                                    rv_forums.setVisibility(View.GONE);
                                }


                            }else{
                                // Appends to the rows the existing adapter already holds.
                                list.addAll(response.body().getData());
                                partner_universitiesListAdapter.notifyDataSetChanged();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Runs after both success and handled exceptions, so the placeholder never
                    // stays after a response.
                    hideShimmer();
                    Constant.hideProgressBar(mProgressDialog);
                }
                @Override
                public void onFailure(@Nullable Call<UniDirectCountry> call, @NonNull Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",getActivity());
                    hideShimmer();
                }
            });

        }catch (Exception e){
            // Covers exceptions thrown while building or sending the request, such as a missing
            // session or view.
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            hideShimmer();
            Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",getActivity());
        }
    }


    /**
     * Replaces the content of R.id.mainframe with Partner_UniversitiesCountryFragment and adds the
     * change to the back stack under the same tag, so Back returns to this list.
     */
    public void epartner_universitiesDetailFragment(String id, String moduleid, String from) {
        Partner_UniversitiesCountryFragment cm = new Partner_UniversitiesCountryFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mainframe, cm, "univcorsesdetail");
        transaction.addToBackStack("univcorsesdetail");
        Partner_UniversitiesCountryFragment.newInstance(1,session,id,moduleid,from);
        transaction.commit();
    }

    /**
     * Stops the animation and hides its container; used after every response, failure or request
     * error.
     */
    private void hideShimmer() {
        shimmer_view_container.stopShimmer();
        shimmer_view_container.hideShimmer();
        shimmer_layout.setVisibility(View.GONE);
    }
    /**
     * Shows the placeholder container and starts its animation while the first load runs.
     */
    private void showShimmer() {
        shimmer_view_container.startShimmer();
        shimmer_view_container.showShimmer(true);
        shimmer_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing beyond the base class, so returning to this screen does not reload the data.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    

}
