/*
 * Loads salary rows for one course and specialization from a REST service and shows them in a
 * RecyclerView. newInstance puts the two ids in the arguments Bundle and the session in a static
 * field, and onCreateView finds the list view and calls loadSalary. loadSalary builds the call
 * from the session's token and those ids and runs it asynchronously. Only a 200 reply fills the
 * list, while a 401 hands the parsed error to Constant.getToken.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.CareerSalaryAdapter;
import com.galnevo.converge.dataset.CareerSalaryData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CareerSalaryFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_COURSEID = "cid";
    private static final String ARG_SPECIALIZATIONID = "sid";

    /**
     * Static, so every newInstance call replaces the session that all instances read; loadSalary
     * needs it set first.
     */
    static SessionManagement session;

    //layout
    RecyclerView rv_salary;

    public CareerSalaryFragment() {
    }

    public static CareerSalaryFragment newInstance(int sectionNumber, SessionManagement sess,
                                                   String courseid, String specializationid) {
        CareerSalaryFragment fragment = new CareerSalaryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_COURSEID, courseid);
        args.putString(ARG_SPECIALIZATIONID, specializationid);
        fragment.setArguments(args);
        session = sess;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_career_salary, container, false);
        // Assigned before loadSalary so the callback, which runs after onCreateView returns, can
        // reach the view.
        rv_salary = (RecyclerView) rootView.findViewById(R.id.rv_salary);
        loadSalary();
        return rootView;
    }

    private void loadSalary() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<CareerSalaryData> call = apiService.loadSalary(
                    session.getTokenId(),
                    getArguments().getString(ARG_COURSEID),
                    getArguments().getString(ARG_SPECIALIZATIONID)
            );

            call.enqueue(new Callback<CareerSalaryData>() {
                @Override
                public void onResponse(Call<CareerSalaryData>call, Response<CareerSalaryData> response) {
                    int statusCode = response.code();

                    // On a 401 the list is left empty; the parsed error and the session go to
                    // Constant.getToken.
                    if(statusCode == 401){
                        ErrorResponse err = ErrorUtils.parseError(response);
                        Constant.getToken(session, err.getError());
                    }

                    if(statusCode == 200){
                        CareerSalaryData mCareerSalaryData = response.body();
                        // The adapter gets the count from the response body, not the size of the
                        // data list.
                        CareerSalaryAdapter mCareerSalaryAdapter = new CareerSalaryAdapter(getActivity(),
                                mCareerSalaryData.getData(), mCareerSalaryData.getCount());
                        rv_salary.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rv_salary.setAdapter(mCareerSalaryAdapter);
                        rv_salary.invalidate();
                    }
                }

                @Override
                public void onFailure(Call<CareerSalaryData>call, Throwable e) {

                    // Network and conversion failures are only logged, and the list stays empty.
                    Constant.log("API Error", e.toString());
                }
            });

        } catch (final Exception e) {
            // Errors thrown while building or enqueuing the call are printed here and not
            // rethrown.
            e.printStackTrace();
        }
    }
}
