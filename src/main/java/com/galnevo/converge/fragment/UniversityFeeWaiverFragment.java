/*
 * Loads the student's application fee-waiver entries whenever the view is built and shows them in
 * a vertical RecyclerView through UnivesityFeeWaiverAdapter. The session it uses sits in a static
 * field shared by every instance.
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
import com.galnevo.converge.adapter.UnivesityFeeWaiverAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.UniversityMyListData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UniversityFeeWaiverFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    static SessionManagement session;
    RecyclerView rv_feewaiver;
    ArrayList<String> msg = new ArrayList<>();

    /**
     * Puts the section number in the arguments and the session in the shared static field, which
     * replaces the session for every existing instance too.
     */
    public static UniversityFeeWaiverFragment newInstance(int sectionNumber, SessionManagement session) {
        UniversityFeeWaiverFragment fragment = new UniversityFeeWaiverFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        fragment.session = session;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.universityfeewaiverfragment, container, false);
        rv_feewaiver = (RecyclerView) rootView.findViewById(R.id.rv_feewaiver);
        // Covers a fragment the system recreated without newInstance, where the static field was
        // never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        // Runs on every onCreateView, so coming back to the fragment fetches the list again.
        getFeeWaiverData();
        return rootView;
    }


    /**
     * Returns at once because the call is enqueued; the RecyclerView has no adapter from this call
     * until a 200 response arrives.
     */
    public void getFeeWaiverData() {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<UniversityMyListData> call = apiInterface.loadApplicationFeeWaiverList(session.getTokenId(),
                    session.getStudentId());
            call.enqueue(new Callback<UniversityMyListData>() {
                @Override
                public void onResponse(Call<UniversityMyListData> call, Response<UniversityMyListData> response) {
                    int statusCode = response.code();
                    // On 401 the parsed error goes to Constant.getToken with the session; the list
                    // is not requested again here.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {

                            // Passes the body's detail list straight to the adapter along with
                            // this fragment. A null body throws inside the try and is only
                            // printed, so any adapter already set stays in place.
                            UnivesityFeeWaiverAdapter adapter = new UnivesityFeeWaiverAdapter(getActivity(),
                                    response.body().getUniversityMyListDataDetail(), UniversityFeeWaiverFragment.this);
                            rv_feewaiver.setAdapter(adapter);
                            rv_feewaiver.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            rv_feewaiver.invalidate();

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }

                @Override
                public void onFailure(Call<UniversityMyListData> call, Throwable t) {
                    // A network or conversion failure is only logged, and nothing on screen
                    // changes.
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
