/*
 * Shows trending careers for a course the user picks from a searchable full-screen dialog, fetched
 * page by page from a REST service through Retrofit. bindView wires the views, the swipe listener
 * and the course field, then calls loadCourse, which fills the shared courses list and the
 * parallel ids array. Picking a course resets page to 1 and calls getTrendingCareers, which
 * replaces or extends list and its adapter. A swipe raises page and requests the next page for the
 * same course, lowering it again if that request does not succeed. The session is a static field
 * set by newInstance, and one progress dialog field is reused by both requests.
 */
package com.galnevo.converge.fragment.Career;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.careerexp.CareerTrendingAdapter;
import com.galnevo.converge.dataset.CounsellorRecommendCourseData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.TrendingCareers;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrendingCareerFragment extends Fragment {

    /**
     * One-based page number sent with the careers request; a swipe raises it before the call and
     * an unsuccessful refresh lowers it back.
     */
    int page = 1;
    /**
     * Set when a course is picked so the next non-refresh getTrendingCareers call shows the
     * progress dialog once; that call clears it again.
     */
    boolean dropdown1 = false;
    /**
     * Course name sent as the course parameter of the careers request; empty means no course is
     * chosen yet.
     */
    String selectedCourse = "";
    /**
     * Parallel to courses: ids[i] is the id of courses.get(i), since loadCourse rebuilds both in
     * the same loop.
     */
    String[] ids;
    public String usergroup = "";
    RecyclerView rv_forums;
    EditText atxt_course;
    TextView txt_no_data;
    ListView courseList;
    public ArrayAdapter<String> courseadapter;
    /**
     * Static, so it is shared by all instances of this fragment and a later newInstance call
     * replaces it for all of them.
     */
    private static SessionManagement session;
    /**
     * The same list object is handed to CareerTrendingAdapter, so pages appended here show up
     * after notifyDataSetChanged without building a new adapter.
     */
    ArrayList<TrendingCareers.Data.List> list = new ArrayList<>();
    ArrayList<String> courses = new ArrayList<>();
    CareerTrendingAdapter careerTrendingAdapter;
    SwipyRefreshLayout mSwipeRefreshLayout;
    /**
     * Stores the section number in the arguments and the session in the static field, not in the
     * arguments.
     */
    public static TrendingCareerFragment newInstance(int sectionNumber, SessionManagement sessionManagement, String from) {
        TrendingCareerFragment fragment = new TrendingCareerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        session = sessionManagement;
        fragment.setArguments(args);
        return fragment;
    }

    public TrendingCareerFragment() {
    }

    String selectedCourseid;
    Dialog mProgressDialog;
    private static final String ARG_SECTION_NUMBER = "section_number";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_trending_career, container, false);
        // Covers a fragment the system recreated without newInstance, where the static session
        // was never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }

        // Set before bindView returns the views, so setUserVisibleHint only touches the views once
        // they exist.
        isViewCreated = true;
        bindView(rootView);
        return rootView;
    }

    private boolean visible = false;
    private boolean isViewCreated = false;

    /**
     * Can be called before onCreateView, when the view fields are still null; the isViewCreated
     * check guards that case.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Copies the latest hint.
        visible = isVisibleToUser;
        if (isViewCreated && visible){
            // On becoming visible with results loaded, the list is hidden and the field cleared.
            // The course, page and adapter are reset as well, as for a new view.
            if (list != null && list.size() > 0){
                txt_no_data.setVisibility(View.VISIBLE);
                rv_forums.setVisibility(View.GONE);
                atxt_course.setText("");
                selectedCourse = "";
                page = 1;
                careerTrendingAdapter = null;
            }
        }
    }

    private void bindView(View rootView){
        selectedCourse = "";
        rv_forums = rootView.findViewById(R.id.rv_trending);
        atxt_course = rootView.findViewById (R.id.atxt_course);
        atxt_course.setText("");
        txt_no_data = rootView.findViewById (R.id.txt_no_data);
        txt_no_data.setVisibility(View.GONE);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_container);
        // A swipe in either direction loads the next page for the current course, e.g. page 1
        // becomes 2 and page 2 is requested; getTrendingCareers lowers it back to 1 if the request
        // does not succeed.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                page = page + 1;
                getTrendingCareers(selectedCourse, true);
            }
        });

        atxt_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no course names have arrived yet, a tap fetches them instead of opening the
                // dialog, so the user has to tap again once they load.
                if(courses!=null && courses.size()>0) {
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout_search_listitem3);
                    courseList =  dialog.findViewById(R.id.list_view);
                    TextView txt_header = dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Course Name");
                    EditText atxt_college = dialog.findViewById(R.id.searchView);
                    final ImageView img_close = dialog.findViewById(R.id.img_close);
                    img_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // The adapter wraps the shared courses list; the search box narrows what it
                    // shows through its filter.
                    courseadapter = new ArrayAdapter<>(getActivity(), R.layout.child_careere_search_listitem, R.id.item, courses);
                    courseList.setAdapter(courseadapter);

                    courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Reads the tapped item from the list view, so a position in the
                            // filtered list gives the right name.
                            atxt_course.setText(courseList.getItemAtPosition(position).toString());
                            dialog.dismiss();
                            page = 1;
                            // The id is found by the chosen name's index in the full courses list,
                            // not by the filtered position. For example, with courses A, B, C and
                            // the filter showing only C at position 0, indexOf returns 2 and
                            // ids[2] is used. With duplicate names the first match's id is taken.
                            selectedCourseid = ids[courses.indexOf(atxt_course.getText().toString())];
                            selectedCourse = courseList.getItemAtPosition(position).toString();
                            dropdown1 = true;
                            getTrendingCareers(selectedCourse, false);
                            // Sends an analytics event for the selection; any exception it throws
                            // is caught so the selection and the request still go ahead.
                            try {
                                String deviceName = Build.MANUFACTURER;
                                HashMap<String, Object> event = new HashMap<String, Object>();
                                event.put("TimeStamp", new Date());
                                event.put("Device", deviceName);
                                event.put("OS", "Android");
                                event.put("ModuleName", "Career Explorer");
                                event.put("CareerSelected", selectedCourse);
                                BaseActivityNew.cleverTapAPI.pushEvent("Trending Career selected", event);
                            }catch (Exception e){}
                        }
                    });

                    atxt_college.addTextChangedListener(new TextWatcher() {
                        public void afterTextChanged(Editable s) {
                        }

                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after) {
                        }

                        public void onTextChanged(CharSequence s, int start,
                                                  int before, int count) {
                            courseadapter.getFilter().filter(s);
                        }
                    });
                    dialog.show();
                } else {
                    loadCourse("");
                }
            }
        });

        // With no course chosen, the no-data text shows in place of the list until a selection
        // loads results.
        if (selectedCourse.isEmpty()){
            txt_no_data.setVisibility(View.VISIBLE);
            rv_forums.setVisibility(View.GONE);
        } else {
            getTrendingCareers(selectedCourse, false);
        }
        // Fetches the course names up front so the dialog can open on the first tap of the course
        // field.
        loadCourse("");
    }

    /**
     * Enqueues the course list request with the session token and version details. On 200 it
     * rebuilds courses and ids together, and on 401 it passes the error to Constant.getToken. The
     * progress dialog is hidden on any response or failure.
     */
    void loadCourse(String filter){
        try{
            // Shows the dialog unless one is already showing.
            if(mProgressDialog == null || !mProgressDialog.isShowing()){
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            String [] versionDetails = Constant.getVersionDetails(getActivity());
            Call<CounsellorRecommendCourseData> call = apiInterface.getTrendingCoursesList(
                    session.getTokenId(),
                    versionDetails[0], versionDetails[1]
            );
            call.enqueue(new Callback<CounsellorRecommendCourseData>() {
                @Override
                public void onResponse(Call<CounsellorRecommendCourseData> call, Response<CounsellorRecommendCourseData> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    int statusCode = response.code();
                    if(statusCode == 401){
                        ErrorResponse errorBody = ErrorUtils.parseError(response);
                        Constant.getToken(session,errorBody.getError());
                    }
                    if (statusCode == 200) {
                        try{
                            // Sized to the returned data before the loop so every index s has a
                            // slot.
                            ids = new String[response.body().getData().size()];
                            courses.clear();
                            for(int s=0; s<response.body().getData().size();s++){
                                courses.add(response.body().getData().get(s).getName());
                                ids[s] = response.body().getData().get(s).getId();
                            }
                            // courseList is only set once the dialog has been opened, so before
                            // that only the lists are refreshed.
                            if(courseList != null) {
                                courseadapter = new ArrayAdapter<>(getActivity(), R.layout.child_search_listitem, R.id.item, courses);
                                courseList.setAdapter(courseadapter);
                                courseadapter.notifyDataSetChanged();
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CounsellorRecommendCourseData> call, Throwable t) {
                    Constant.log("API Error",t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",getActivity());
                }
            });
        } catch (Exception e){
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * isRefresh separates swipe paging from a fresh load. A refresh shows the swipe spinner and
     * keeps the list visible, while a fresh load hides the list and may show the progress dialog.
     * The page field is read when the request is built, so callers set it first.
     */
    void getTrendingCareers(String course, final Boolean isRefresh){
        try{
            if (isRefresh){
                mSwipeRefreshLayout.setRefreshing(true);
            }
            if (!isRefresh){
                if(dropdown1) {
                    mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
                    dropdown1 = false;
                }
                rv_forums.setVisibility(View.GONE);
            }
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            String [] versionDetails = Constant.getVersionDetails(getActivity());
            Call<TrendingCareers> call = apiInterface.getTrendingCareers(
                    session.getTokenId(),
                    course,
                    String.valueOf(page),
                    versionDetails[0], versionDetails[1]
            );
            call.enqueue(new Callback<TrendingCareers>() {
                @Override
                public void onResponse(Call<TrendingCareers> call, Response<TrendingCareers> response) {
                    int statusCode = response.code();
                    // Undoes the swipe's increment on any non-200 status, e.g. a request for page
                    // 2 that gets a 500 sets page back to 1, so the next swipe asks for page 2
                    // again.
                    if (statusCode != 200 && isRefresh) {
                        page = page - 1;
                    }
                    if (statusCode == 401) {
                        ErrorResponse errorBody = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorBody.getError());
                    }
                    if (statusCode == 200) {
                        if(response.body().status) {
                            // Page 1, or any page before an adapter exists, replaces the list and
                            // builds a new adapter. Later pages append to that adapter.
                            if (page == 1 || careerTrendingAdapter == null) {
                                list.clear();
                                list.addAll(response.body().data.list);
                                // A first page with no entries shows the no-data text instead of
                                // an empty list.
                                if (list.size() > 0) {
                                    txt_no_data.setVisibility(View.GONE);
                                    rv_forums.setVisibility(View.VISIBLE);
                                    careerTrendingAdapter = new CareerTrendingAdapter(getActivity(), list);
                                    rv_forums.setAdapter(careerTrendingAdapter);
                                    // A layout manager is attached each time a new adapter is
                                    // built.
                                    rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_forums.invalidate();
                                } else {
                                    txt_no_data.setVisibility(View.VISIBLE);
                                    rv_forums.setVisibility(View.GONE);
                                }
                            } else {
                                // Appends to the list object the adapter already holds.
                                list.addAll(response.body().data.list);
                                careerTrendingAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // Both loading indicators are cleared whatever the status, including a body
                    // whose status flag is false, which leaves the list unchanged.
                    Constant.hideProgressBar(mProgressDialog);
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<TrendingCareers> call, Throwable t) {
                    // A failed refresh lowers page back to the last page loaded, so the next swipe
                    // retries the same page.
                    if (isRefresh) {
                        page = page - 1;
                    }
                    Constant.log("API Error",t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    mSwipeRefreshLayout.setRefreshing(false);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",getActivity());
                }
            });
        } catch (Exception e){
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
