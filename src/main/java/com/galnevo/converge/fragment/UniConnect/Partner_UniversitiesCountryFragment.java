/*
 * Shows the partner universities for one country, lets the student tick some of them and sends the
 * ticked ones as an application. Each load fetches the country's universities, marks those the
 * server already flags as chosen and builds a new adapter over the shared universityList. Typing
 * in the search box narrows what the adapter shows without changing universityList. The apply
 * button walks the full universityList, flattens the ticked entries into indexed form keys in
 * adduniversityfilter and posts them. On success it hands the returned courses to the hosting
 * UniversityApplyNowActivity.
 */
package com.galnevo.converge.fragment.UniConnect;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Uniconnect.UniversityApplyNowActivity;
import com.galnevo.converge.adapter.uniconnect.PartnerUniversityCountryListAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.UniversityCourseData;
import com.galnevo.converge.dataset.UniversityTypeData;
import com.galnevo.converge.dataset.unidirect.UniDirectUniversity;
import com.galnevo.converge.dataset.unidirect.UniDirectUniversityApply;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Partner_UniversitiesCountryFragment extends Fragment {

    RecyclerView courseList;
    private final String TAG = Partner_UniversitiesCountryFragment.class.getSimpleName();
    public RecyclerView rv_research;
    private PartnerUniversityCountryListAdapter mResearchAdapter;
    Dialog mProgressDialog;
    ArrayList<String> msg =new ArrayList<>();
    private static final String ARG_SECTION_NUMBER = "section_number";
    FloatingActionButton fab_filter;

    static SessionManagement session;
    List<UniversityTypeData> degreeType =  new ArrayList<UniversityTypeData>();

    Button btn_search;
    EditText atxt_course1;
    RecyclerView rv_forums;
    private ShimmerFrameLayout shimmer_view_container;
    private LinearLayout shimmer_layout;

    List<UniDirectUniversity.Data> universityList = new ArrayList<>();
    public HashMap<String, String> countryfilter = new HashMap<>();
    public int arraysize = 0;
    TextView txt_no_data;

    Dialog dialog = null;

    public Map<String, String> intakefilter = new HashMap<>();
    public Map<String, String> degreefilter = new HashMap<>();
    public LinkedHashMap<String, String> adduniversityfilter = new LinkedHashMap<String, String>();



    /**
     * These three and session are static, so every instance of this fragment reads whatever the
     * latest newInstance call stored; newInstance writes them through the new fragment reference
     * before returning it.
     */
    static String country_id = "";
    static String From = "";
    static String moduleid = "";
    public static Partner_UniversitiesCountryFragment newInstance(int sectionNumber,SessionManagement session,
                                                         String country_id,String From, String moduleid) {
        Partner_UniversitiesCountryFragment fragment = new Partner_UniversitiesCountryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);

        fragment.session = session;
        fragment.country_id = country_id;
        fragment.From = From;
        fragment.moduleid = moduleid;
        fragment.setArguments(args);
        return fragment;
    }

    public Button btn_shortlist;


    public List<UniversityCourseData> courseType =  new ArrayList<UniversityCourseData>();
    List<UniversityCourseData> originalcourseType =  new ArrayList<UniversityCourseData>();
    public HashMap<String, String> coursefilter = new HashMap<>();

    /**
     * The apply button starts grey and unclickable here; only buttonenable(true) turns it on. The
     * first load is started at the end of this method.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.partner_universities_country_wise, container, false);

        btn_search = (Button)rootView.findViewById(R.id.btn_search);
        rv_forums = (RecyclerView)rootView.findViewById(R.id.rv_research);
        txt_no_data = (TextView)rootView.findViewById(R.id.txt_no_data);
        btn_shortlist = (Button)rootView.findViewById(R.id.btn_shortlist);
        atxt_course1 = (EditText) rootView.findViewById(R.id.atxt_course1);

        shimmer_view_container = rootView.findViewById(R.id.shimmer_view_container0);
        shimmer_layout = rootView.findViewById(R.id.shimmer_layout0);


        btn_shortlist.setBackgroundColor(getResources().getColor(R.color.light_grey));
        btn_shortlist.setTextColor(getResources().getColor(R.color.header_textcolor));
        btn_shortlist.setFocusable(false);
        btn_shortlist.setClickable(false);

        // The search key on the soft keyboard filters at once and consumes the action; other
        // editor actions return false so default handling still runs.
        atxt_course1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filter();
                    return true;
                }
                return false;
            }
        });
        // Filtering runs after every edit, so the list narrows as the student types and clearing
        // the box brings back every university.
        atxt_course1.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // Entries are indexed by target_count, which counts only ticked universities. For example,
        // if items 0 and 2 are ticked, item 2 is sent under university[1][...], so the indices
        // stay dense from 0. Each ticked university adds four keys, and the LinkedHashMap keeps
        // them in insertion order. Because universityList is never filtered, universities hidden
        // by the search box are still sent if ticked.
        btn_shortlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adduniversityfilter.clear();
                int i = 0;
                int target_count = 0;
                while(i < universityList.size()){
                    // An exception while reading one item is printed and the loop goes on to the
                    // next item; target_count only advances after all four keys are added.
                    try {
                        Constant.log(TAG, "University Selected: " + universityList.get(i).isSetSelected());
                        if(universityList.get(i).isSetSelected()){
                            adduniversityfilter.put("university"+"["+target_count+"]"+"[university_id]", universityList.get(i).id);
                            adduniversityfilter.put("university"+"["+target_count+"]"+"[application_fees]", universityList.get(i).application_fees);
                            adduniversityfilter.put("university"+"["+target_count+"]"+"[discounted_fees]",universityList.get(i).discounted_fees);
                            adduniversityfilter.put("university"+"["+target_count+"]"+"[allow_multiple_courses]",universityList.get(i).allow_multiple_courses);

                            ++target_count;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ++i;
                }
                Constant.log("nana", adduniversityfilter.toString());
                // An empty map means nothing was ticked, so an alert is shown and no request is
                // sent.
                if(adduniversityfilter.size()==0){
                    Constant.showAlert("Please select university to apply", getActivity());
                }else{
                    addShortlistedUniversity(adduniversityfilter);
                }
            }
        });
        btn_shortlist.setClickable(false);

        getTrendingCareers(country_id, false);
        return rootView;

    }

    /**
     * Hides the list and shows the shimmer placeholder, then loads asynchronously. Both
     * onCreateView and onResume call this, so the list is reloaded each time the fragment resumes.
     * The isRefresh argument is not read.
     */
    void getTrendingCareers(final String country_id, Boolean isRefresh) {
        try {
            rv_forums.setVisibility(View.GONE);
            showShimmer();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<UniDirectUniversity> call =
                    apiService.getUniDirectUniversity(session.getTokenId(),country_id,session.getStudentId());
            call.enqueue(new Callback<UniDirectUniversity>() {
                @Override
                public void onResponse(Call<UniDirectUniversity> call, Response<UniDirectUniversity> response) {
                    int statusCode = response.code();
                    // A 401 response is passed to Constant.getToken with the parsed error. The
                    // code still goes on to the 200 check below, which fails for this response.
                    if(statusCode == 401 ){
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session,error.getError());
                    }
                    try{

                        // Only a 200 with a true status replaces the data. Any other answer leaves
                        // the list hidden and the no-data text as it was, and the shimmer is still
                        // hidden below.
                        if (statusCode == 200 && response.body().getStatus()) {
                            // Earlier selections and the old list are dropped so a reload shows
                            // only fresh server data.
                            adduniversityfilter.clear();
                            universityList.clear();
                            arraysize = 0;
                            universityList.addAll(response.body().data);
                            int temp = 0;

                            ArrayList<String> temindex = new ArrayList<>();
                            // The server reports prior choices as is_selected "1", compared
                            // ignoring case; those items start ticked. Other values leave the flag
                            // untouched.
                            while(temp < universityList.size()){
                                if(universityList.get(temp).is_selected.equalsIgnoreCase("1")){
                                    universityList.get(temp).setSetSelected(true);
                                }
                                ++temp;
                            }

                            if(universityList.size() > 0){
                                txt_no_data.setVisibility(View.GONE);
                                rv_forums.setVisibility(View.VISIBLE);
                                // A new adapter is built on each successful non-empty load. Until
                                // then mResearchAdapter is null, so notifychange needs a load to
                                // have finished and filter skips the list.
                                mResearchAdapter = new PartnerUniversityCountryListAdapter(getActivity(), universityList, Partner_UniversitiesCountryFragment.this,From);
                                rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_forums.setAdapter(mResearchAdapter);
                                rv_forums.invalidate();
                            } else {
                                txt_no_data.setVisibility(View.VISIBLE);
                                rv_forums.setVisibility(View.GONE);

                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();

                    }

                    // The shimmer and any progress dialog are hidden after every response, whether
                    // or not parsing succeeded.
                    hideShimmer();
                    Constant.hideProgressBar(mProgressDialog);
                }

                @Override
                public void onFailure(Call<UniDirectUniversity> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());

                    hideShimmer();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            hideShimmer();
        }
    }

    /**
     * The refresh is posted to rv_forums, so it runs on the UI thread after the view's pending
     * work, and it can be called from adapter callbacks.
     */
    public void notifychange(){
        rv_forums.post(new Runnable() {
            @Override
            public void run() {
                mResearchAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the flattened selection map with the module id, the user group and a fixed "1". A
     * progress dialog covers the request and is hidden on both response and failure.
     */
    public void addShortlistedUniversity(Map<String, String> uregister_ids) {
        try {

            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<UniDirectUniversityApply> call = apiService.applyUniversity(session.getTokenId(), session.getStudentId(),
                    uregister_ids,moduleid,session.getUserGroup(),"1");

            call.enqueue(new Callback<UniDirectUniversityApply>() {
                @Override
                public void onResponse(Call<UniDirectUniversityApply> call, Response<UniDirectUniversityApply> response) {
                    int statusCode = response.code();
                    if(statusCode == 401 ){
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session,error.getError());
                    }

                    // Unlike the list call, this response's status is a string and must equal
                    // "true", ignoring case. The cast needs the host activity to be
                    // UniversityApplyNowActivity. The returned data, From and moduleid go to that
                    // activity's method, not to the same-named method in this fragment.
                    if (statusCode == 200 && response.body().getStatus().equalsIgnoreCase("true")) {

                        ((UniversityApplyNowActivity) getActivity()).epartner_universitiescourseFragment(response.body().data, From,moduleid);

                    }

                    Constant.hideProgressBar(mProgressDialog);

                }

                // A failed request only logs and hides the progress dialog; no alert is shown, so
                // the selection stays as it was.
                @Override
                public void onFailure(Call<UniDirectUniversityApply> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });


        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Replaces the mainframe container with the selected-courses fragment under the tag
     * "univcoursesdetail". It is added to the back stack, so Back returns here. The session,
     * courses, From and moduleId are passed through newInstance on the new fragment before the
     * transaction is committed.
     */
    public void epartner_universitiescourseFragment(List<UniDirectUniversityApply.Data>targetcourse,String moduleId) {
        ParUniversitiesCoursesSelectedragment searchfragment = new ParUniversitiesCoursesSelectedragment();
        FragmentTransaction ftransaction = getActivity().getSupportFragmentManager().beginTransaction();
        ftransaction.replace(R.id.mainframe, searchfragment, "univcoursesdetail");
        ftransaction.addToBackStack(null);
        searchfragment.newInstance(1,session,targetcourse,From,moduleId);
        ftransaction.commit();
    }



    /**
     * Switches the apply button between its active accent style and the grey style it starts with.
     * Clickability and focus change together with the colours, so a grey button ignores taps.
     */
    public void buttonenable(boolean enable){
        if(enable){
            btn_shortlist.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            btn_shortlist.setTextColor(getResources().getColor(R.color.white));
            btn_shortlist.setFocusable(true);
            btn_shortlist.setClickable(true);
        }else{
            btn_shortlist.setBackgroundColor(getResources().getColor(R.color.light_grey));
            btn_shortlist.setTextColor(getResources().getColor(R.color.header_textcolor));
            btn_shortlist.setFocusable(false);
            btn_shortlist.setClickable(false);
        }
    }

    /**
     * The shimmer is stopped, hidden and its layout removed from the view tree, so it takes no
     * space once data or an error is shown.
     */
    private void hideShimmer() {
        shimmer_view_container.stopShimmer();
        shimmer_view_container.hideShimmer();
        shimmer_layout.setVisibility(View.GONE);
    }

    private void showShimmer() {
        shimmer_view_container.startShimmer();
        shimmer_view_container.showShimmer(true);
        shimmer_layout.setVisibility(View.VISIBLE);
    }
    /**
     * Keeps each university whose lower-cased name contains the lower-cased query. For example,
     * "state" matches "North State University". An empty query matches every name. The result goes
     * to the adapter as a new list, and universityList stays complete for the apply button and
     * later filters.
     */
    void filter() {
        List<UniDirectUniversity.Data> temp = new ArrayList();
        for (UniDirectUniversity.Data d : universityList) {
            // case-insensitive match on the university name
            if (d.name.toLowerCase().contains(atxt_course1.getText().toString().toLowerCase())) {
                temp.add(d);
            }
            Constant.log("nnnnnnnnn", d.name);
        }
        //update recyclerview
        if (mResearchAdapter != null) {
            mResearchAdapter.updateList(temp);
        }
    }
    /**
     * Reloads on every resume. Returning from the courses screen therefore refetches the list and
     * resets the ticks to what the server reports.
     */
    @Override
    public void onResume() {
        super.onResume();
        getTrendingCareers(country_id, false);
    }

}
