/*
 * Lists courses from a paged search request and lets the user narrow them by a course chosen in a
 * full-screen, filterable picker dialog. bindView wires the views and starts two requests:
 * getTrendingCareers for page 1 with no course, and loadCourse for the picker's names and ids.
 * Picking a course resets to page 1 and fetches with its id, while a swipe raises the page and
 * appends the next results to the list shown by the adapter. Both requests share one progress
 * dialog and the static session, and becoming visible again reloads page 1 with the course field
 * cleared.
 */
package com.galnevo.converge.fragment.Career;

import android.app.Dialog;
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
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.careerexp.CareerSearchAdapter;
import com.galnevo.converge.dataset.CounsellorRecommendCourseData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.SpecCourses;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CareerSearchFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Held statically, so each newInstance call replaces the session for every instance. Every
     * request below reads it; a fragment the system recreated without newInstance makes it again
     * when its view is created.
     */
    private static SessionManagement session;
    EditText atxt_course;
    boolean showloader = false;
    /**
     * Id of the picked course; empty means no course filter. Swipe requests reuse it, and it is
     * handed to each new CareerSearchAdapter.
     */
    String selectedCourseid = "";
    public String usergroup = "";
    ListView courseList;
    public ArrayAdapter<String> courseadapter;
    /**
     * Parallel to courses: ids[i] is the id of courses.get(i). Both are rebuilt together in
     * loadCourse.
     */
    String[] ids;
    RecyclerView rv_forums;
    CareerSearchAdapter mLoadArticleAdapter;
    SwipyRefreshLayout mSwipeRefreshLayout;
    Dialog mProgressDialog;
    TextView txt_no_data;
    ImageView iv_info;
    ArrayList<String> courses = new ArrayList<>();

    Switch sw_email, sw_sms;
    Button btn_done;
    /**
     * One-based page sent with each search. Page 1 replaces the list; any higher page appends to
     * it.
     */
    int page = 1;
    private boolean visible = false;
    private boolean isViewCreated = false;
    boolean firsttime = true;
    /**
     * Set when a course is picked so the next non-swipe search shows the progress dialog; cleared
     * as soon as that dialog is shown.
     */
    boolean dropdown = false;

    /**
     * Only the section number goes into the arguments bundle; the session is written to the static
     * field.
     */
    public static CareerSearchFragment newInstance(int sectionNumber, SessionManagement session1, String userGroup) {
        CareerSearchFragment fragment = new CareerSearchFragment();
        Bundle args = new Bundle();
        session = session1;
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_career, container, false);
        // Covers a fragment the system recreated without newInstance, where the static session
        // was never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        isViewCreated = true;
        bindView(rootView);
        return rootView;
    }

    /**
     * Rows shown by CareerSearchAdapter: cleared and refilled for page 1, appended to in place for
     * later pages.
     */
    ArrayList<SpecCourses.Data> list = new ArrayList<>();

    private void bindView(View view) {
        selectedCourseid = "";
        rv_forums = view.findViewById(R.id.rv_search0);
        atxt_course = view.findViewById(R.id.atxt_course1);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container0);
        txt_no_data = view.findViewById(R.id.txt_no_data1);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The page is raised before the request. If the request fails, onFailure lowers it
                // again, so a failed swipe from page 2 to 3 leaves page at 2 and the next swipe
                // retries page 3.
                page++;
                getTrendingCareers(selectedCourseid, true);
            }
        });

        atxt_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until loadCourse has filled courses, tapping the field does nothing.
                if (courses != null && courses.size() > 0) {
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout_search_listitem3);
                    courseList = (ListView) dialog.findViewById(R.id.list_view);
                    TextView txt_header = dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Course Name");
                    EditText atxt = dialog.findViewById(R.id.searchView);
                    ImageView img_closrdialog = dialog.findViewById(R.id.img_close);
                    img_closrdialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    // Built over the courses list so the search box's filter works on the names
                    // loaded by loadCourse.
                    courseadapter = new ArrayAdapter<String>(getActivity(), R.layout.child_careere_search_listitem, R.id.item, courses);

                    courseList.setAdapter(courseadapter);

                    courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int i, long l) {

                            atxt_course.setText(courseList.getItemAtPosition(i).toString());
                            dialog.dismiss();
                            page = 1;
                            // The position i counts rows of the filtered list, so the id is found
                            // by the chosen name's index in the full courses list instead. For
                            // example, if the filter leaves only the third course at position 0,
                            // indexOf gives 2 and ids[2] is used. If two courses share a name,
                            // indexOf returns the first one's index.
                            selectedCourseid = ids[courses.indexOf(atxt_course.getText().toString())];
                            dropdown = true;
                            // Not a swipe, so the list is replaced from page 1, and dropdown makes
                            // the progress dialog show.
                            getTrendingCareers(selectedCourseid, false);
                        }
                    });
                    atxt.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Refilters the dialog list on every keystroke.
                            courseadapter.getFilter().filter(s);
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                    dialog.show();
                }
            }
        });
        // Initial state: empty course field, first unfiltered page, and the full course list with
        // an empty search text.
        atxt_course.setText("");
        getTrendingCareers("", false);
        loadCourse("");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Copies the latest hint.
        visible = isVisibleToUser;
        // The hint can arrive before onCreateView, when the views are still null, so the reload
        // waits for isViewCreated.
        if (isViewCreated && visible) {
            page = 1;
            getTrendingCareers("", false);
            atxt_course.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Fetches course names and ids for the picker; text is sent as the search term, and bindView
     * passes an empty one.
     */
    void loadCourse(String text) {
        try {
            // Shows the dialog unless one is already showing.
            if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<CounsellorRecommendCourseData> call = apiService.loadCourses(session.getTokenId(), "0", text, "", "");

            call.enqueue(new Callback<CounsellorRecommendCourseData>() {
                @Override
                public void onResponse(Call<CounsellorRecommendCourseData> call, Response<CounsellorRecommendCourseData> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    int status_code = response.code();
                    // On 401 the parsed error goes to Constant.getToken with the session; nothing
                    // else is done with that response, since only 200 is handled below.
                    if (status_code == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (status_code == 200) {
                        try {
                            // Sized to the response count and filled in the same loop as courses,
                            // so the indexes of the two line up.
                            ids = new String[response.body().getData().size()];
                            courses.clear();
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                courses.add(response.body().getData().get(i).getName());
                                ids[i] = response.body().getData().get(i).getId();
                            }
                            // courseList is set only once the picker has been opened. If it is
                            // open, the refreshed names are bound to it.
                            if (courseList != null) {
                                courseadapter = new ArrayAdapter<String>(getActivity(), R.layout.child_search_listitem, R.id.item, courses);
                                courseList.setAdapter(courseadapter);
                                courseadapter.notifyDataSetChanged();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CounsellorRecommendCourseData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * isNext true means a swipe for the next page and shows the swipe spinner. False means a fresh
     * first page: the list is hidden until results arrive, and the progress dialog shows only
     * after a course pick.
     */
    void getTrendingCareers(String course, Boolean isNext) {
        try {
            if (isNext) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
            if (!isNext) {
                if (dropdown) {
                    mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
                    dropdown = false;
                }
                // Kept hidden until the callback shows either the results or the no-data text.
                rv_forums.setVisibility(View.GONE);
            }
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            // The page number is sent as a string along with the session token and the course id.
            Call<SpecCourses> call = apiService.getSpecCourses(session.getTokenId(), course, String.valueOf(page));

            call.enqueue(new Callback<SpecCourses>() {
                @Override
                public void onResponse(Call<SpecCourses> call, Response<SpecCourses> response) {
                    int status_code = response.code();
                    if (status_code == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    try {
                        if (status_code == 200) {
                            if (response.body().status) {
                                // A fresh first page builds a new adapter carrying the current
                                // selectedCourseid. An empty result shows the no-data text
                                // instead.
                                if (page == 1) {
                                    list.clear();
                                    list.addAll(response.body().data);
                                    if (list.size() > 0) {
                                        txt_no_data.setVisibility(View.GONE);
                                        rv_forums.setVisibility(View.VISIBLE);
                                        mLoadArticleAdapter = new CareerSearchAdapter(getActivity(), list, selectedCourseid);
                                        rv_forums.setAdapter(mLoadArticleAdapter);
                                        rv_forums.setLayoutManager(new LinearLayoutManager(getActivity()));
                                        rv_forums.invalidate();
                                    } else {
                                        txt_no_data.setVisibility(View.VISIBLE);
                                        rv_forums.setVisibility(View.GONE);
                                    }

                                } else {
                                    // Later pages add to the existing rows and tell the adapter
                                    // built for page 1 to redraw.
                                    list.addAll(response.body().data);
                                    mLoadArticleAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Reached after every response, whatever its status, so the spinner and dialog
                    // are always cleared.
                    mSwipeRefreshLayout.setRefreshing(false);
                    Constant.hideProgressBar(mProgressDialog);
                }

                @Override
                public void onFailure(Call<SpecCourses> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    // Undoes the increment made by the swipe listener, so the same page is
                    // requested again next time.
                    if (isNext) {
                        page--;
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    mSwipeRefreshLayout.setRefreshing(false);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
