/*
 * Shows a list of university research results and lets the user narrow it by choosing courses and
 * specializations in a full-screen search dialog. Binding waits until the fragment is both visible
 * and has a view: setUserVisibleHint binds at once when it can, and otherwise sets bindPending so
 * that onResume binds. Binding sends two Retrofit requests, one that fills rv_research with the
 * research list and one that loads the course tree into courseType and originalcourseType, and
 * then wires the search button. The dialog filters courseType in memory as the user types. Its own
 * search button turns the coursefilter entries into a query map for a second, filtered research
 * request, and the static session supplies the token and student ids for every request.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.CourseFilterAdapter;
import com.galnevo.converge.adapter.UniversityCourseAdapter;
import com.galnevo.converge.adapter.UniversityResearchListAdapter;
import com.galnevo.converge.dataset.CounsellorRecommendCourseDataDetail;
import com.galnevo.converge.dataset.UniversityCourse;
import com.galnevo.converge.dataset.UniversityCourseData;
import com.galnevo.converge.dataset.UniversityResearch;
import com.galnevo.converge.dataset.UniversitySpecialization;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UniversityResearchFragment extends Fragment {
    /**
     * Key under which newInstance stores the section number in the arguments Bundle; nothing in
     * this class reads it back.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    Button btn_search;
    RecyclerView courseList,rv_research;
    /**
     * Rebuilt each time the dialog's list changes; notifychange refreshes whichever instance is
     * current.
     */
    public UniversityCourseAdapter courseAdapter;
    public CourseFilterAdapter courseadapter;
    //All Course
    public List<UniversityCourseData> courseType = new ArrayList<>();
    ArrayList<String> msg = new ArrayList<>();
    /**
     * Holds the unfiltered course tree from the last successful getCourseState; the dialog's text
     * filter always rebuilds courseType from it.
     */
    List<UniversityCourseData> originalcourseType = new ArrayList<>();
    List<CounsellorRecommendCourseDataDetail> coursedata = new ArrayList<>();
    //filter values
    public HashMap<String, String> coursefilter = new HashMap<>();


    public int arraysize = 0;
    /**
     * Static, so it is shared by every instance of this fragment.
     */
    static SessionManagement session;
    Dialog mProgressDialog;

    private final String TAG = UniversityResearchFragment.class.getSimpleName();
    /**
     * Becomes true only when a true hint arrives while it is false; a second true hint in a row
     * sets it back to false.
     */
    private boolean visible = false;
    private boolean isViewCreated = false;
    /**
     * True when the fragment became visible before its view existed, so onResume must run
     * bindView.
     */
    private boolean bindPending = false;

    /**
     * Each call replaces the static session, so all instances use the session passed to the most
     * recent call.
     */
    public static UniversityResearchFragment newInstance(int sectionNumber, SessionManagement time) {
        UniversityResearchFragment fragment = new UniversityResearchFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        session = time;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
       View rootView = inflater.inflate(R.layout.university_research, container, false);
        // Lets a later visibility hint bind at once; the views themselves are looked up in
        // bindView through the activity.
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Trace: with visible false, a true hint gives true && true = true; a false hint always
        // gives false.
        visible = isVisibleToUser && !visible;
        // If the hint arrives before onCreateView has run, nothing binds here; onResume binds
        // once the view exists.
        if (isViewCreated && visible) {
            bindView();
        }
        // Cleared whenever the view already exists, including right after a direct bind above.
        bindPending = visible && !isViewCreated;
    }

    /**
     * Finds btn_search and rv_research through the activity's view hierarchy rather than rootView,
     * so they must already be attached there. Both requests start without waiting for each other
     * and may complete in either order.
     */
    private void bindView() {

        btn_search = getActivity().findViewById(R.id.btn_search);
        rv_research = getActivity().findViewById(R.id.rv_research);
        getUniversityData();
        getCourseState();
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only once the course tree has loaded; before that, a click just
                // repeats the course request and the user must tap again.
                if (courseType != null && courseType.size() > 0) {
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout_search_listitem_course);


                    courseList = (RecyclerView) dialog.findViewById(R.id.list_view);
                    EditText inputSearch = (EditText) dialog.findViewById(R.id.searchView);
                    ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                    Button btn_search = (Button) dialog.findViewById(R.id.btn_search_univ);

                    // Assigns the same list object, not a copy, so the resets below also change
                    // the entries reached through originalcourseType.
                    courseType = originalcourseType;
                    for (int k = 0; k < courseType.size(); k++) {
                        courseType.get(k).setOpen(false);
                        courseType.get(k).setSelected(false);
                        for (int l = 0; l < courseType.get(k).getSpecialization().size(); l++) {
                            // Ties each specialization to its group's index in the list now being
                            // shown.
                            courseType.get(k).getSpecialization().get(l).setParentPosition(k);
                            courseType.get(k).getSpecialization().get(l).setSelected(false);
                        }
                    }
                    courseAdapter = new UniversityCourseAdapter(getActivity(), courseType, UniversityResearchFragment.this);
                    courseList.setAdapter(courseAdapter);
                    courseList.invalidate();
                    // Resets the adapter's static selection to -1 each time a fresh dialog opens.
                    UniversityCourseAdapter.selectedPosition = -1;
                    courseList.setLayoutManager(new LinearLayoutManager(getActivity()));

                    btn_search.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // Nothing in this class adds to coursefilter. When it is empty, the
                            // user sees an alert and the dialog stays open.
                            if (!coursefilter.isEmpty()) {
                                dialog.dismiss();
                                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                                String s = "";
                                // Each value is expected to be "key:value". For example, "a:b"
                                // gives map key "a" with value "b". A value with no colon has no
                                // array[1], and when two values share a key the later one wins.
                                String[] arr = coursefilter.values().toArray(new String[coursefilter.size()]);
                                for (int i = 0; i < arr.length; i++) {
                                    String[] array = arr[i].split(":");
                                    map.put(array[0], array[1]);
                                }

                                // Builds a log line of the form "a = b" for each entry, one entry
                                // per line.
                                for (String key : map.keySet()) {
                                    s += key + " = " + map.get(key) + "\n";
                                }
                                Constant.log(TAG, "Selected Values: " + s);
                                // Sends the map to the filtered overload, which swaps
                                // rv_research's adapter when the response arrives.
                                getUniversityData(map);
                            } else
                                Constant.showAlert("No search result found", getActivity());

                        }
                    });



                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // setText("") fires onTextChanged synchronously with empty text, which
                            // restores courseType to originalcourseType. The adapter built below
                            // therefore wraps the restored list.
                            inputSearch.setText("");
                            courseAdapter = new UniversityCourseAdapter(getActivity(), courseType, UniversityResearchFragment.this);
                            courseList.setAdapter(courseAdapter);
                            courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        }
                    });
                    ImageView iv_back = dialog.findViewById(R.id.iv_back);
                    iv_back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    inputSearch.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                                  int arg3) {
                            // An empty query restores the full tree and clears every open and
                            // selected flag.
                            if (cs.toString().length() == 0) {
                                courseType = originalcourseType;
                                for (int k = 0; k < courseType.size(); k++) {
                                    courseType.get(k).setOpen(false);
                                    courseType.get(k).setSelected(false);
                                    for (int l = 0; l < courseType.get(k).getSpecialization().size(); l++) {
                                        courseType.get(k).getSpecialization().get(l).setParentPosition(k);
                                        courseType.get(k).getSpecialization().get(l).setSelected(false);
                                    }
                                }
                                courseAdapter = new UniversityCourseAdapter(getActivity(), courseType, UniversityResearchFragment.this);
                                courseList.setAdapter(courseAdapter);
                                courseAdapter.notifyDataSetChanged();

                            } else {
                                // Starts from the full tree on every keystroke rather than from
                                // the previous result, so deleting characters widens the match
                                // again.
                                courseType = originalcourseType;
                                List<UniversityCourseData> courseTypeFilter = new ArrayList<>();
                                courseTypeFilter.clear();
                                for (UniversityCourseData obj : courseType) {
                                    List<UniversitySpecialization> sacList = obj.getSpecialization();
                                    List<UniversitySpecialization> filterList1 = new ArrayList<>();
                                    for (UniversitySpecialization sac : sacList) {

                                        // Names and query are both lowercased before comparing.
                                        // A group-name match keeps every specialization of
                                        // that group. A group with no specializations never
                                        // appears.
                                        if (sac.getName().toLowerCase().contains(cs.toString().toLowerCase()) || obj.getName().toLowerCase().contains(cs.toString().toLowerCase())) {
                                            filterList1.add(sac);
                                        }
                                    }
                                    if (filterList1.size() > 0) {
                                        // Wraps only the matched specializations in a new group
                                        // object. The specialization objects themselves are shared
                                        // with originalcourseType, so the loop below also
                                        // overwrites their parentPosition and selection flags
                                        // there.
                                        courseTypeFilter.add(new UniversityCourseData(obj.getId(), obj.getName(), filterList1));
                                    }
                                }
                                // Renumbers parent positions to match the filtered list. For
                                // example, if only the third group matches, its specializations
                                // get parent position 0.
                                for (int k = 0; k < courseTypeFilter.size(); k++) {
                                    courseTypeFilter.get(k).setOpen(false);
                                    courseTypeFilter.get(k).setSelected(false);
                                    for (int l = 0; l < courseTypeFilter.get(k).getSpecialization().size(); l++) {
                                        courseTypeFilter.get(k).getSpecialization().get(l).setParentPosition(k);
                                        courseTypeFilter.get(k).getSpecialization().get(l).setSelected(false);
                                    }
                                }
                                // Stores the filtered list, so the close button and later clicks
                                // operate on what is shown.
                                courseType = courseTypeFilter;

                                courseAdapter = new UniversityCourseAdapter(getActivity(), courseTypeFilter, UniversityResearchFragment.this);
                                courseList.setAdapter(courseAdapter);
                                courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
                            }


                        }
                        @Override
                        public void beforeTextChanged(CharSequence arg0, int arg1,
                                                      int arg2, int arg3) {
                        }

                        @Override
                        public void afterTextChanged(Editable arg0) {
                            // Sends an analytics event after every text change, including the
                            // clear done by the close button. Any exception is swallowed, so a
                            // failed event never interrupts the search.
                            try {
                                final String deviceName = Build.MANUFACTURER;
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("TimeStamp", new Date());
                                map.put("Device", deviceName);
                                map.put("OS", "Android");
                                map.put("Career", arg0.toString());
                                BaseActivityNew.cleverTapAPI.pushEvent("University Research-Career searched", map);
                            } catch (Exception e) {
                            }

                        }
                    });
                    dialog.show();
                } else {
                    // Runs when the course tree is still empty, for example when the first request
                    // failed.
                    getCourseState();
                }
            }
        });
    }

    /**
     * Loads the course and specialization tree for the session's student. Only a 200 response
     * changes any state; other codes and failures leave both lists as they were.
     */
    private void getCourseState() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<UniversityCourse> call = apiService.loadCoursesSpecialization(session.getTokenId(), session.getStudentId());
            call.enqueue(new Callback<UniversityCourse>() {
                @Override
                public void onResponse(Call<UniversityCourse> call, Response<UniversityCourse> response) {
                    if (response.code() == 200) {
                        try {
                            Constant.log(TAG, "Course State");
                            // courseType is cleared before originalcourseType because the two may
                            // be the same list after the dialog has run.
                            courseType.clear();
                            originalcourseType.clear();
                            courseType.addAll(response.body().getData());
                            for (int k = 0; k < courseType.size(); k++) {
                                courseType.get(k).setOpen(false);
                                courseType.get(k).setSelected(false);
                                for (int l = 0; l < courseType.get(k).getSpecialization().size(); l++) {
                                    courseType.get(k).getSpecialization().get(l).setParentPosition(k);
                                    courseType.get(k).getSpecialization().get(l).setSelected(false);

                                }
                            }
                            // Makes originalcourseType a separate list holding the same group
                            // objects, so that later filtering, which replaces courseType, leaves
                            // this list intact.
                            originalcourseType = new ArrayList<>(courseType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UniversityCourse> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Fetches the unfiltered research list and replaces rv_research's adapter with it. A non-200
     * response leaves the current list on screen.
     */
    private void getUniversityData() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<UniversityResearch> call = apiService.getuniversityResearchList(session.getTokenId(), session.getStudentId());
            call.enqueue(new Callback<UniversityResearch>() {
                @Override
                public void onResponse(Call<UniversityResearch> call, Response<UniversityResearch> response) {
                    if (response.code() == 200) {
                        try{
                            UniversityResearchListAdapter universityResearchListAdapter = new UniversityResearchListAdapter(getActivity() ,
                                    response.body().getData());
                            rv_research.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_research.setAdapter(universityResearchListAdapter);
                            rv_research.invalidate();

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // Runs for every response code, not only 200.
                    Constant.hideProgressBar(mProgressDialog);
                }

                @Override
                public void onFailure(Call<UniversityResearch> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same request as above plus the selected filter map. Unlike the unfiltered call, it does not
     * call hideProgressBar.
     */
    private void getUniversityData(HashMap<String, String> map) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<UniversityResearch> call = apiService.getuniversityResearchList(session.getTokenId(), session.getStudentId(),map);
            call.enqueue(new Callback<UniversityResearch>() {
                @Override
                public void onResponse(Call<UniversityResearch> call, Response<UniversityResearch> response) {
                    if (response.code() == 200) {
                        try{
                            UniversityResearchListAdapter universityResearchListAdapter = new UniversityResearchListAdapter(getActivity() ,
                                    response.body().getData());
                            rv_research.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_research.setAdapter(universityResearchListAdapter);
                            rv_research.invalidate();

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UniversityResearch> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds here only when a visibility hint arrived before the view existed. On every resume
        // while visible, it then hides the host's search view, which requires the host to be a
        // CustomActivity.
        if (isViewCreated && visible) {
            if (bindPending) {
                bindPending = false;
                bindView();
            }
            ((CustomActivity) getActivity()).search.setVisibility(View.GONE);
        }
    }

    /**
     * Posts to courseList so the refresh runs on its UI thread after any pending work. It needs
     * courseList and courseAdapter to be set, which happens only once the dialog has been opened.
     */
    public void notifychange()
    {
        courseList.post(new Runnable() {
            @Override
            public void run() {
                courseAdapter.notifyDataSetChanged();
            }
        });
    }
}
