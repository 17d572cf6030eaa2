/*
 * Shows a vertical list of ex-students for the session's student, fetched while the view is built.
 * Whether the fragment has an arguments bundle decides which request is made. With no bundle it
 * uses the plain list call with fixed paging and empty search values; with a bundle it uses a
 * filtered call built from string arguments. Both paths build a new UnivesityExStudentAdapter from
 * a 200 response and set it on the RecyclerView. The filter icon asks the host
 * UniversitySelectionActivity for its filter fragment, and the session sits in a static field
 * shared by every instance.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.UniversitySelectionActivity;
import com.galnevo.converge.adapter.UnivesityExStudentAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.UniversityExStudentData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UniversityExStudentFragment extends Fragment {


    private static final String ARG_SECTION_NUMBER = "section_number";
    static SessionManagement session;
    RecyclerView rv_exstudent;
    ImageView iv_filter;

    /**
     * Sets no arguments, so a fragment made here always takes the unfiltered path in onCreateView;
     * sectionNumber is not read.
     */
    public static UniversityExStudentFragment newInstance(int sectionNumber, SessionManagement session) {
        UniversityExStudentFragment fragment = new UniversityExStudentFragment();
        fragment.session = session;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_universityexstudentfragment, container, false);
        iv_filter = (ImageView) rootView.findViewById(R.id.iv_filter);
        rv_exstudent = (RecyclerView) rootView.findViewById(R.id.rv_exstudent);
        // Covers a fragment the system recreated without newInstance, where the static session
        // was never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }

        // Casts the host activity, so this fragment must be hosted by a
        // UniversitySelectionActivity.
        iv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((UniversitySelectionActivity) getActivity()).getFilterFragment();
            }
        });
        // The choice depends on whether a bundle exists, not on its keys. A bundle without the
        // filter keys still goes to loadFilteredExStudent, which then reads null for university
        // and course.
        if (getArguments() == null) {
            loadExStudent();
        } else {
            loadFilteredExStudent();
        }
        return rootView;
    }

    void loadExStudent() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The four literal values match what the filtered request sends as length,
            // search[value], search[regex] and unisearch.
            Call<UniversityExStudentData> call = apiInterface.loadExStudentList(session.getTokenId(),
                    session.getStudentId(), "-1", "", "false", "");
            call.enqueue(new Callback<UniversityExStudentData>() {
                @Override
                public void onResponse(Call<UniversityExStudentData> call, Response<UniversityExStudentData> response) {
                    int statusCode = response.code();
                    // On 401 the parsed error goes to Constant.getToken with the session; the list
                    // is not reloaded here, so it stays as it was.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            // Each success builds a new adapter, which also receives this
                            // fragment, and sets the layout manager again, replacing any list
                            // shown before.
                            UnivesityExStudentAdapter adapter = new UnivesityExStudentAdapter(getActivity(), response.body().getData().getList(), UniversityExStudentFragment.this);
                            rv_exstudent.setAdapter(adapter);
                            rv_exstudent.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            rv_exstudent.invalidate();

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }

                @Override
                public void onFailure(Call<UniversityExStudentData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    void loadFilteredExStudent() {
        try {
            // Keys are form-style names with bracketed paths. student_id travels inside this map,
            // while the token is passed as the separate first argument.
            Map<String, String> data = new HashMap<>();
            data.put("student_id", session.getStudentId());
            data.put("length", "-1");
            data.put("search[value]", "");
            data.put("search[regex]", "false");
            data.put("unisearch", "");
            // University and course are always put, even when null or empty. The range and
            // work-experience entries below are added only when non-empty, because
            // TextUtils.isEmpty is true for both null and empty strings.
            data.put("searchquery[universityname][]", getArguments().getString("univ"));
            data.put("searchquery[linkcoursename]", getArguments().getString("course"));
            // Each argument whose key ends in 'to' is sent under the range's [from] key, and each
            // ending in 'from' under [to]. For example, acdto '3.0' with acdfrom blank sends only
            // searchquery[acads][from] = '3.0', and no [to] entry.
            if (!TextUtils.isEmpty(getArguments().getString("acdto"))) {
                data.put("searchquery[acads][from]", getArguments().getString("acdto"));
            }
            if (!TextUtils.isEmpty(getArguments().getString("acdfrom"))) {
                data.put("searchquery[acads][to]", getArguments().getString("acdfrom"));
            }
            if (!TextUtils.isEmpty(getArguments().getString("greqto"))) {
                data.put("searchquery[grequant][from]", getArguments().getString("greqto"));
            }
            if (!TextUtils.isEmpty(getArguments().getString("greqfrom"))) {
                data.put("searchquery[grequant][to]", getArguments().getString("greqfrom"));
            }
            if (!TextUtils.isEmpty(getArguments().getString("grevto"))) {
                data.put("searchquery[greverbal][from]", getArguments().getString("grevto"));
            }
            if (!TextUtils.isEmpty(getArguments().getString("grevfrom"))) {
                data.put("searchquery[greverbal][to]", getArguments().getString("grevfrom"));
            }
            if (!TextUtils.isEmpty(getArguments().getString("greawato"))) {
                data.put("searchquery[gre][from]", getArguments().getString("greawato"));
            }
            if (!TextUtils.isEmpty(getArguments().getString("greawafrom"))) {
                data.put("searchquery[gre][to]", getArguments().getString("greawafrom"));
            }
            if (!TextUtils.isEmpty(getArguments().getString("gretotto"))) {
                data.put("searchquery[gretotal][from]", getArguments().getString("gretotto"));
            }
            if (!TextUtils.isEmpty(getArguments().getString("gretotfrom"))) {
                data.put("searchquery[gretotal][to]", getArguments().getString("gretotfrom"));
            }
            if (!TextUtils.isEmpty(getArguments().getString("toeflto"))) {
                data.put("searchquery[toefl][from]", getArguments().getString("toeflto"));
            }
            if (!TextUtils.isEmpty(getArguments().getString("toeflfrom"))) {
                data.put("searchquery[toefl][to]", getArguments().getString("toeflfrom"));
            }
            // Work experience is a single value rather than a range, so it has one key with no
            // from/to suffix.
            if (!TextUtils.isEmpty(getArguments().getString("workexp"))) {
                data.put("searchquery[workexp]", getArguments().getString("workexp"));
            }

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // Uses the map-taking overload of loadExStudentList; the map's entries replace the
            // separate student id and literal arguments used by loadExStudent.
            Call<UniversityExStudentData> call = apiInterface.loadExStudentList(session.getTokenId(), data);
            call.enqueue(new Callback<UniversityExStudentData>() {
                @Override
                public void onResponse(Call<UniversityExStudentData> call, Response<UniversityExStudentData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            // Handled like loadExStudent: a 200 response replaces the shown list
                            // with the filtered one, while a 401 or a failure leaves it unchanged.
                            UnivesityExStudentAdapter adapter = new UnivesityExStudentAdapter(getActivity(), response.body().getData().
                                    getList(), UniversityExStudentFragment.this);
                            rv_exstudent.setAdapter(adapter);
                            rv_exstudent.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            rv_exstudent.invalidate();

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }

                @Override
                public void onFailure(Call<UniversityExStudentData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
