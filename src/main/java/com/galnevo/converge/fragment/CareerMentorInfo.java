/*
 * Shows either university or company details for one career mentor in a RecyclerView, depending on
 * the type passed to newInstance. newInstance stores the id and type in the arguments and in
 * static fields. onCreateView reloads both from the arguments and calls the matching loader. That
 * loader requests the data with the session token and, on a 200 response, attaches the matching
 * adapter to rv_company. Any other type loads nothing.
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
import com.galnevo.converge.adapter.CareerMentorCompanyAdapter;
import com.galnevo.converge.adapter.CareerMentorUniversityAdapter;
import com.galnevo.converge.dataset.CareerMentorCompanyInfoData;
import com.galnevo.converge.dataset.CareerMentorUniversityInfoData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CareerMentorInfo extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_MENTOR_ID = "mentor_id";
    private static final String ARG_MENTOR_TYPE = "mentor_type";
    /**
     * session, Id and Type are static, so every instance shares them. Each instance sets Id and
     * Type from its own arguments before loading, so the mentor and endpoint follow its newInstance call.
     */
    static SessionManagement session;
    /**
     * A single list that shows the university results or the company results, depending on Type.
     */
    RecyclerView rv_company;
    private static String  Id="";
    private static String  Type="";

    public CareerMentorInfo() {
    }

    /**
     * Writes id and type into the arguments Bundle as well as into the static fields; onCreateView
     * reads the Bundle copy, which stays with this instance even when another newInstance call
     * overwrites the statics.
     */
    public static CareerMentorInfo newInstance(int sectionNumber, SessionManagement sessionManagement, String id, String type) {
        CareerMentorInfo fragment = new CareerMentorInfo();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_MENTOR_ID, id);
        args.putString(ARG_MENTOR_TYPE, type);
        fragment.setArguments(args);

        session=sessionManagement;
        Id=id;
        Type=type;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_mentors_info, container, false);

        rv_company                  = (RecyclerView)    rootView.findViewById(R.id.rv_company);

        // Arguments take precedence over the static values; with no arguments, the values from the
        // most recent newInstance call are used.
        Bundle args = getArguments();
        if (args != null) {
            Id = args.getString(ARG_MENTOR_ID);
            Type = args.getString(ARG_MENTOR_TYPE);
        }

        // Matching ignores case, so "University" also loads; a type matching neither check leaves
        // rv_company without an adapter.
        if (Type.equalsIgnoreCase("university")) {
            loadMentorsUniversity();
        }
        if (Type.equalsIgnoreCase("company")) {
            loadMentorsCompany();
        }
        return rootView;
    }

    //////////// Load Career Mentor Data /////////


    private void loadMentorsUniversity() {
        // Sends the token, the literal type "university" and the mentor id; exceptions while
        // building or enqueuing the call are only printed.
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<com.galnevo.converge.dataset.CareerMentorUniversityInfoData> call;
            call = apiService.loadMentorsUniversity(
                    session.getTokenId(),"university",Id);

            call.enqueue(new Callback<CareerMentorUniversityInfoData>() {
                @Override
                public void onResponse(Call<CareerMentorUniversityInfoData> call, Response<CareerMentorUniversityInfoData> response) {
                    // A 401 passes the parsed error to Constant.getToken without repeating the
                    // request; codes other than 200 and 401 are ignored and the list stays empty.
                    String statusCode = String.valueOf(response.code());
                    if (statusCode.equals("401")) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());

                    }
                    if (statusCode.equals("200")) {

                        // Each 200 response sets a new adapter and LinearLayoutManager, replacing
                        // whatever rv_company showed before.
                        CareerMentorUniversityAdapter careerMentorAdapter=new CareerMentorUniversityAdapter(getActivity(), response.body().getUniversityInfo());

                        rv_company.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rv_company.setAdapter(careerMentorAdapter);
                        rv_company.invalidate();

                    }
                }

                // Only logs the error; nothing is shown to the user and the list stays empty.
                @Override
                public void onFailure(Call<CareerMentorUniversityInfoData> call, Throwable t) {
                    Constant.log("API Error", t.toString());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same flow as loadMentorsUniversity, but with the type "company", the company endpoint and
     * CareerMentorCompanyAdapter over getCompanyInfo().
     */
    private void loadMentorsCompany() {
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<com.galnevo.converge.dataset.CareerMentorCompanyInfoData> call;
            call = apiService.loadMentorsCompany(
                    session.getTokenId(),"company",Id);

            call.enqueue(new Callback<CareerMentorCompanyInfoData>() {
                @Override
                public void onResponse(Call<CareerMentorCompanyInfoData> call, Response<CareerMentorCompanyInfoData> response) {
                    String statusCode = String.valueOf(response.code());
                    if (statusCode.equals("401")) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());

                    }
                    if (statusCode.equals("200")) {

                        CareerMentorCompanyAdapter careerMentorAdapter=new CareerMentorCompanyAdapter(getActivity(), response.body().getCompanyInfo());

                        rv_company.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rv_company.setAdapter(careerMentorAdapter);
                        rv_company.invalidate();

                    }
                }

                @Override
                public void onFailure(Call<CareerMentorCompanyInfoData> call, Throwable t) {
                    Constant.log("API Error", t.toString());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
