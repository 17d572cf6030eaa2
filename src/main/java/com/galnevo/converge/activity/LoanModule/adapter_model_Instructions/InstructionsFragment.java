/*
 * Shows the loan module's instruction list. When the fragment starts, it finds its views in the
 * host activity, shows a shimmer placeholder and asks the server for the instructions using the
 * session's token and student id. The Retrofit callback hides the placeholder; on a 200 reply with
 * data it builds an InstructionAdapter and attaches it to the RecyclerView. newInstance writes the
 * session, module id and source into static fields shared by all instances, and bindView later
 * replaces that session with one built from the context. A second loader builds the same kind of
 * list from a JSON string held in the code.
 */
package com.galnevo.converge.activity.LoanModule.adapter_model_Instructions;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.MainActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstructionsFragment extends Fragment {
    RecyclerView rv_instruction;
    List<InstuctionsModel> dataModelArrayList;
    /**
     * Static, so each newInstance call overwrites this value for every instance.
     */
    static String moduleId = "";
    static SessionManagement session;
    private static String from = "";
    TextView txt1;
    private ShimmerFrameLayout shimmer_view_container;

    private LinearLayout shimmer_layout;
    InstructionAdapter instructionAdapter1;

    /**
     * Only sectionNumber goes into the arguments Bundle; the other three values are written to the
     * static fields.
     */
    public static InstructionsFragment newInstance(int sectionNumber, SessionManagement sessionManagement,String moduleID,String from) {
        InstructionsFragment fragment = new InstructionsFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        session = sessionManagement;
        InstructionsFragment.from = from;
        moduleId = moduleID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_first, container, false);
        return rootView;
    }

    /**
     * Runs on every onStart, so each start resets the list and sends a new request. Views are
     * looked up through getActivity(), so they must be in the activity's layout. Exceptions are
     * caught and printed, either here or inside loadInstruction.
     */
    private void bindView() {
        try {
            // Replaces the session passed to newInstance with one built from this fragment's
            // context.
            session = new SessionManagement(getContext());
            shimmer_view_container = (ShimmerFrameLayout) getActivity().findViewById(R.id.shimmer_view_container);
            shimmer_layout = (LinearLayout) getActivity().findViewById(R.id.shimmer_layout);

            rv_instruction = (RecyclerView) getActivity().findViewById(R.id.instructionList);
            // Starts empty; loadInstructions appends to this list, while a successful server load
            // replaces it.
            dataModelArrayList = new ArrayList<>();

            loadInstruction();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadInstruction() {
        try {
            // The list stays hidden and the placeholder shows until a callback runs; both
            // callbacks call hideShimmer.
            rv_instruction.setVisibility(View.GONE);
            showShimmer();
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // Uses MainActivity.moduleID_loan, not the static moduleId set by newInstance.
            Call<InstuctionsModel> call = apiInterface.loadInstruction2(session.getTokenId(),
                    session.getStudentId(), MainActivity.moduleID_loan);
            // enqueue sends the request off the main thread; on Android, Retrofit delivers these
            // callbacks on the main thread, so the views can be touched inside them.
            call.enqueue(new Callback<InstuctionsModel>() {
                @Override
                public void onResponse(Call<InstuctionsModel> call, Response<InstuctionsModel> response) {
                    hideShimmer();
                    Constant.log("response", new Gson().toJson(response.body()));
                    int statusCode = response.code();
                    // For a 401, the parsed error goes to Constant.getToken; the list stays hidden
                    // because only a 200 shows it.
                    if (statusCode == 401) {
                        ErrorResponse err = ErrorUtils.parseError(response);
                        Constant.getToken(session,err.getError());
                    }
                    if (statusCode == 200) {
                        // A 200 with null data clears the placeholder but leaves the list hidden.
                        if (response.body().getInstructionDataDetail() != null) {
                            dataModelArrayList = response.body().getInstructionDataDetail();
                            Constant.log("TAG", "Data from Server: " + response.body().getInstructionDataDetail().size());
                            rv_instruction.setVisibility(View.VISIBLE);
                            // The adapter takes the response list directly, and a new adapter and
                            // layout manager are set on every successful load.
                            instructionAdapter1 = new InstructionAdapter(getActivity(), response.body().getInstructionDataDetail(),
                                    MainActivity.moduleID_loan);
                            rv_instruction.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_instruction.setItemAnimator(new DefaultItemAnimator());
                            rv_instruction.setAdapter(instructionAdapter1);
                            rv_instruction.invalidate();
                        }
                    }
                }

                @Override
                public void onFailure(Call<InstuctionsModel> call, Throwable t) {
                    // Network and conversion failures land here; the list stays hidden.
                    Constant.log("API Error", t.toString());
                    hideShimmer();
                }
            });
        } catch (Exception w) {
            // Hiding the placeholder here stops it from animating when setup throws before the
            // request is sent.
            w.printStackTrace();
            hideShimmer();
        }
    }

    // Builds the instruction list from bundled JSON instead of the server.
    private void loadInstructions() {
        // Expects the same shape as the server data: each entry becomes one InstuctionsModel with
        // a title and an HTML description. Entries are appended to dataModelArrayList, so bindView
        // must have created the list first.
        try {
            String jsonData = "{\n" +
                    "   \"data\":[\n" +
                    "      {\n" +
                    "         \"sub_description\":\"<p>The Career Explorer module offers a platform to explore and learn about various career options, including indicative salaries. First, peruse through the \u2018Trending Careers\u2019 tab to gain a gist of specializations selected by students in the various disciplines/courses.&nbsp; &nbsp;To learn more about the field, click on the (i) button on the right side of the listing.<br></p>\",\n" +
                    "         \"instruction_tab\":\"trending_careers\",\n" +
                    "         \"sub_title\":\"TRENDING CAREERS\"\n" +
                    "      },\n" +
                    "      {\n" +
                    "         \"sub_description\":\"<p>The Career Search Tab provides a comprehensive list of courses and specializations within the discipline.&nbsp; Choose any course and a list of specializations will be displayed.&nbsp; To learn more about the field, click on the (i) button on the right side of the listing. You will find articles, videos (if any), and salary statistics for your perusal.<br></p>\",\n" +
                    "         \"instruction_tab\":\"career_search\",\n" +
                    "         \"sub_title\":\"CAREER SEARCH\"\n" +
                    "      },\n" +
                    "      {\n" +
                    "         \"sub_description\":\"<p>Still require more assistance and/or information \u2013 the Mentor Connect Tab provides you a gateway to communicate and engage with mentors across various fields.&nbsp; Review existing questions and answers or post a question for a mentor to reply.&nbsp; A simple shortcut is to bookmark those questions of interest so that they will be easily accessible, and a notification will appear alerting you on any new communication.&nbsp;<br></p>\",\n" +
                    "         \"instruction_tab\":\"mentor_connect\",\n" +
                    "         \"sub_title\":\"MENTOR CONNECT\"\n" +
                    "      }\n" +
                    "   ],\n" +
                    "   \"questionnaire_last_update\":\"\",\n" +
                    "   \"status\":true\n" +
                    "}";
            // getJSONArray and getString throw JSONException when a key is missing; the catch logs
            // it, and any entries already added stay in the list.
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONArray profileNameData = jsonObject.getJSONArray("data");

            for (int i = 0; i < profileNameData.length(); i++) {
                JSONObject c1 = (JSONObject) profileNameData.get(i);
                // Only sub_title and sub_description are read; instruction_tab and the top-level
                // keys are ignored.
                String sub_title = c1.getString("sub_title");
                String sub_description = c1.getString("sub_description");

                InstuctionsModel sample = new InstuctionsModel();
                sample.setSub_title(sub_title);
                sample.setSub_description(sub_description);
                dataModelArrayList.add(sample);
            }
            setupview();

        } catch (Exception e) {
            Log.e("instructionJSON: ", String.valueOf(e));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding in onStart rather than onCreateView means the activity's views exist by then,
        // and coming back to the fragment reloads the list.
        bindView();
    }

    private void setupview() {
    }

    /**
     * Both shimmer views are set in bindView and are null before it runs.
     */
    private void hideShimmer() {
        shimmer_view_container.stopShimmer();
        shimmer_view_container.hideShimmer();
        shimmer_layout.setVisibility(View.GONE);
    }

    /**
     * showShimmer(true) turns the shimmer on with animation, and the surrounding layout is made
     * visible so it covers the hidden list.
     */
    private void showShimmer() {
        shimmer_view_container.startShimmer();
        shimmer_view_container.showShimmer(true);
        shimmer_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
