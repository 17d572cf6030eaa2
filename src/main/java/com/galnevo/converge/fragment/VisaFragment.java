/*
 * Shows a grid of visa modules fetched from the server for the logged-in student. newInstance
 * stores the caller's SessionManagement in a static field. That must happen before the view is
 * created, because onCreateView starts the request and the request reads the token and student id
 * from that session. The Retrofit callback refills visalist, pads short lists, and only then
 * attaches an adapter, a three-column grid layout and dividers to the RecyclerView. Each resume
 * shows the list view and hides the frame.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.VisaModuleAdapter;
import com.galnevo.converge.dataset.VisaModules;
import com.galnevo.converge.dataset.VisaModulesDatum;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.dgreenhalgh.android.simpleitemdecoration.grid.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisaFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    RecyclerView rv_premium;
    ListView list;
    FrameLayout fragmentView;
    Button btn_premium;
    TextView txt_premium;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on each successful response,
     * so it holds only the latest server data plus any padding entries.
     */
    List<VisaModulesDatum> visalist = new ArrayList<>();

    /**
     * Shared by every instance of this class; the last call to newInstance decides which session
     * they all use for requests.
     */
    static SessionManagement session;

    public VisaFragment() {
    }

    /**
     * The section number goes into the arguments bundle, while the session goes into the static
     * field instead of the bundle.
     */
    public static VisaFragment newInstance(int sectionNumber, SessionManagement mSession) {
        VisaFragment fragment = new VisaFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        session = mSession;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sop, container, false);
        rv_premium = (RecyclerView) rootView.findViewById(R.id.rv_modules);
        txt_premium = (TextView) rootView.findViewById(R.id.txt_premium);
        txt_premium.setText("Visa Modules");
        rv_premium.setHasFixedSize(true);
        list = (ListView) rootView.findViewById(R.id.list);
        fragmentView = (FrameLayout) rootView.findViewById(R.id.mainframe);
        btn_premium = (Button) rootView.findViewById(R.id.btn_premium);
        // The request starts before the view is returned, but the adapter is only attached in the
        // callback, so the grid stays empty until a 200 response arrives.
        getModuleData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to this fragment always brings the list back and
        // hides the frame, whatever state they were left in.
        list.setVisibility(View.VISIBLE);
        fragmentView.setVisibility(View.GONE);
    }


    void getModuleData() {

        try {
            Call<VisaModules> call2 = ApiClient.getClient().create(ApiInterface.class).getCountryVisaModules(session.getTokenId(),session.getStudentId());
            call2.enqueue(new Callback<VisaModules>() {
                @Override
                public void onResponse(Call<VisaModules> call, Response<VisaModules> response) {
                    // Only HTTP 200 is handled; any other status leaves the grid as it was, with
                    // nothing logged.
                    if (response.code() == 200) {
                        try {
                            // A null body or a null module list throws here; the catch leaves
                            // visalist cleared, and the padding step below still runs on the empty
                            // list.
                            visalist.clear();
                            visalist.addAll(response.body().getVisaModulesData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Lists with fewer than four modules get two blank entries appended;
                            // for example, three modules become five cells, which the three-column
                            // grid lays out as a full first row and two cells in the second.
                            if (visalist.size() < 4) {
                                visalist.add(new VisaModulesDatum());
                                visalist.add(new VisaModulesDatum());
                            }

                            final VisaModuleAdapter adapter = new VisaModuleAdapter(getActivity(), visalist);


                            rv_premium.setHasFixedSize(true);

                            rv_premium.setAdapter(adapter);

                            rv_premium.setLayoutManager(new GridLayoutManager(getActivity(), 3));

                            rv_premium.addItemDecoration(new GridDividerItemDecoration(
                                    ContextCompat.getDrawable(getActivity(), R.drawable.line_background),
                                    ContextCompat.getDrawable(getActivity(), R.drawable.line_background),
                                    2));

                            rv_premium.invalidate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<VisaModules> call, Throwable t) {
                    // Network or parsing failures are only logged; the grid is left unchanged.
                    Constant.log("API Error",t.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
