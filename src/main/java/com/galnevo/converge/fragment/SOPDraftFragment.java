/*
 * Shows a draft questionnaire as one scrolling list and fills in any answers already saved.
 * loadQuestionnaire fetches the question groups and flattens them into questionnaretype, with a
 * heading row before each group's numbered questions. Only after that succeeds does it call
 * loadQuestionnaireAnswer, which fetches saved answers, copies each one onto its matching row and
 * then attaches the adapter. newInstance keeps the session, sopId and moduleId in static fields
 * shared by every instance, so the latest call wins, and onCreateView then replaces that session
 * with one built from the activity. The bottom navigation chat item opens
 * SOPCustomizationAddActivity for the same sop id.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.SOPCustomizationAddActivity;
import com.galnevo.converge.adapter.SOPDraftAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.LOADQuestionnaireData;
import com.galnevo.converge.dataset.LOADQuestionnaireDataDetail;
import com.galnevo.converge.dataset.LOADQuestionnaireDataDetailItem;
import com.galnevo.converge.dataset.LOADQuestionniareAnswer;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SOPDraftFragment extends Fragment {

    static String moduleId = "";
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static SessionManagement session;
    SOPDraftAdapter mQuestionnaireAdapter;
    RecyclerView questionnaire_recycler;
    ArrayList<LOADQuestionnaireDataDetailItem> questionnaretype = new ArrayList<>();
    ArrayList<LOADQuestionnaireDataDetail> questions = new ArrayList<>();
    String[] groupid, counterid;

    Button btnShare, btnSave;
    public boolean isCounseller = false;
    static int sopId;
    Socket internalSocket;

    BottomNavigationView navigation;

    Dialog mProgressDialog;

    /**
     * Only the section number goes into the arguments bundle; the session, module id and sop id
     * are written to static fields, so they do not survive in the bundle and are overwritten by
     * the next newInstance call.
     */
    public static SOPDraftFragment newInstance(int sectionNumber, SessionManagement session, String moduleid, int sop_id) {
        SOPDraftFragment fragment = new SOPDraftFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        SOPDraftFragment.session = session;
        sopId = sop_id;
        moduleId = moduleid;

        return fragment;
    }

    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_draft_questionnaire, container, false);
        session = new SessionManagement(getActivity());
        // Asks the framework to keep this fragment instance across configuration changes instead
        // of recreating it.
        setRetainInstance(true);

        questionnaire_recycler = (RecyclerView) rootView.findViewById(R.id.questionnaire_recycler);
        navigation = (BottomNavigationView) rootView.findViewById(R.id.navigation);

        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        btnSave = (Button) rootView.findViewById(R.id.btnSave);
        btnShare = (Button) rootView.findViewById(R.id.btnShare);

        // The save button is hidden for every user; only the share button depends on the user
        // group below.
        btnSave.setVisibility(View.GONE);


        // A user group of "6" leaves the share button visible and isCounseller false; any other
        // group hides both buttons and sets isCounseller true.
        if (session.getUserGroup().equalsIgnoreCase("6")) {
            isCounseller = false;
        } else {
            btnSave.setVisibility(View.GONE);
            btnShare.setVisibility(View.GONE);
            isCounseller = true;
        }


        loadQuestionnaire();

        return rootView;
    }

    private void loadQuestionnaire() {


        try {

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            // The questions request carries the session token, module id, student id and the sop
            // id as a string, with the five trailing arguments empty.
            Call<LOADQuestionnaireData> call = apiService.getSOPQuestionnaireData(session.getTokenId(), moduleId, session.getStudentId(), Integer.toString(sopId), "", "", "", "", "");
            call.enqueue(new Callback<LOADQuestionnaireData>() {
                @Override
                public void onResponse(Call<LOADQuestionnaireData> call, final Response<LOADQuestionnaireData> response) {
                    // The flattened list is cleared before rebuilding so that a repeated response
                    // does not append a second copy of the rows.
                    questionnaretype.clear();

                    // A 401 passes the parsed error to Constant.getToken, but processing still
                    // continues into the try block; Retrofit leaves the body null for non-2xx
                    // responses, so the resulting NullPointerException is caught below and nothing
                    // is shown.
                    if (response.code() == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    try {

                        // Both arrays are sized to the group count and filled in the same order as
                        // the response data, so index i refers to the same group in each.
                        groupid = new String[response.body().getData().size()];
                        counterid = new String[response.body().getData().size()];

                        for (int i = 0; i < response.body().getData().size(); i++) {
                            questions.add(response.body().getData().get(i));
                            groupid[i] = response.body().getData().get(i).getGroupId();
                            counterid[i] = response.body().getData().get(i).getCounter();
                            // A synthetic row with field type "heading" and the group name is
                            // inserted before each group's questions so the adapter can render it
                            // as a section title.
                            LOADQuestionnaireDataDetailItem ob = new LOADQuestionnaireDataDetailItem();
                            ob.setFieldType("heading");
                            ob.setName(response.body().getData().get(i).getGroup());
                            questionnaretype.add(ob);
                            for (int j = 0; j < response.body().getData().get(i).getItem().size(); j++) {
                                // Question numbers restart at 1 in each group: groups A with two
                                // items and B with one give the rows heading A, "1", "2", heading
                                // B, "1", five rows in all.
                                response.body().getData().get(i).getItem().get(j).setQuestionnumber(Integer.toString(j + 1));
                                questionnaretype.add(response.body().getData().get(i).getItem().get(j));

                            }

                        }
                        // The adapter is given the first group's name; if the response has no
                        // groups, get(0) throws, the catch below swallows it, and neither the
                        // answer request nor the adapter is set up.
                        String heading = response.body().getData().get(0).getGroup();
                        loadQuestionnaireAnswer(heading, questionnaretype);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<LOADQuestionnaireData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadQuestionnaireAnswer(final String heading, final List<LOADQuestionnaireDataDetailItem> loadquestionnaire) {


        try {

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            // The answer request passes the student id before the module id, the reverse of the
            // order used for the questions request.
            Call<LOADQuestionniareAnswer> call = apiService.loadSOPQuestionnaireAnswer(session.getTokenId(), session.getStudentId(), moduleId, Integer.toString(sopId), "", "", "", "", "");
            call.enqueue(new Callback<LOADQuestionniareAnswer>() {
                @Override
                public void onResponse(Call<LOADQuestionniareAnswer> call, final Response<LOADQuestionniareAnswer> response) {

                    if (response.code() == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    try {

                        // An isShared value of "true" or "1", in any case, greys out the share
                        // button and makes it neither focusable nor clickable; a null body skips
                        // this.
                        if (response.body() != null && ("true".equalsIgnoreCase(response.body().getIsShared()) || "1".equalsIgnoreCase(response.body().getIsShared()))) {
                            btnShare.setBackgroundColor(getResources().getColor(R.color.background_grey));
                            btnShare.setTextColor(getResources().getColor(R.color.header_textcolor));
                            btnShare.setFocusable(false);
                            btnShare.setClickable(false);


                        }


                        // This inner try means a failure while matching answers still falls
                        // through to building the adapter, which then shows whatever answers were
                        // applied before the failure.
                        try {

                            // Every row is checked against every answer. Rows with no machine
                            // name, such as the heading rows, are skipped. An answer's question
                            // reads like "12[0][how_known]"; it matches the row whose machine name
                            // stands whole in brackets, so "known" does not take the answer of
                            // "how_known".
                            for (int k = 0; k < loadquestionnaire.size(); k++) {
                                for (int i = 0; i < response.body().getData().size(); i++) {


                                    for (int j = 0; j < response.body().getData().get(i).getQuestionnaire().getAnswers().size(); j++) {

                                        if (loadquestionnaire.get(k).getMachineName() != null) {
                                            if (response.body().getData().get(i).getQuestionnaire().getAnswers().get(j).getQuestion().contains("[" + loadquestionnaire.get(k).getMachineName() + "]")) {

                                                // A date row takes the answer's date field; if that
                                                // date field is null the row is not a checkbox
                                                // either, so it falls through to the plain answer in
                                                // the last branch.
                                                if (loadquestionnaire.get(k).getFieldType().equalsIgnoreCase("date")
                                                        && response.body().getData().get(i).getQuestionnaire().getAnswers().get(j).getAnswerobject().getDateField() != null) {
                                                    loadquestionnaire.get(k).setAnswer(response.body().getData().get(i).getQuestionnaire().getAnswers().get(j).getAnswerobject().getDateField());

                                                } else if (loadquestionnaire.get(k).getFieldType().equalsIgnoreCase("checkbox")) {
                                                    // A fresh map is built for each matching answer, so
                                                    // if several answers match one checkbox row, the
                                                    // last one replaces the whole map.
                                                    HashMap<String, String> checkAnswer = new HashMap<>();

                                                    if (response.body().getData().get(i).getQuestionnaire().getAnswers().get(j).getAnswerobject1() != null) {
                                                        for (int l = 0; l < response.body().getData().get(i).getQuestionnaire().getAnswers().get(j).getAnswerobject1().size(); l++) {

                                                            // Each checkbox entry is split at its first "#": the
                                                            // text before it becomes the key, with spaces turned
                                                            // into underscores and dots removed, and the text
                                                            // after it becomes the value; "Fee waiver. Yes#1"
                                                            // gives key "Fee_waiver_Yes" and value "1".
                                                            // Pattern.quote is needed because replaceAll takes a
                                                            // regex, in which a bare dot matches any character.
                                                            // An entry without "#" makes indexOf return -1 and
                                                            // substring throw, which the inner catch absorbs.
                                                            checkAnswer.put(response.body().getData().get(i).getQuestionnaire().getAnswers().get(j).getAnswerobject1().get(l).getChechboxAnswer().substring(0, response.body().getData().get(i).getQuestionnaire().getAnswers().get(j).getAnswerobject1().get(l).getChechboxAnswer().indexOf("#")).replaceAll(" ", "_").replaceAll(Pattern.quote("."), ""), response.body().getData().get(i).getQuestionnaire().getAnswers().get(j).getAnswerobject1().get(l).getChechboxAnswer().substring(response.body().getData().get(i).getQuestionnaire().getAnswers().get(j).getAnswerobject1().get(l).getChechboxAnswer().indexOf("#") + 1, response.body().getData().get(i).getQuestionnaire().getAnswers().get(j).getAnswerobject1().get(l).getChechboxAnswer().length()));

                                                        }
                                                    }
                                                    loadquestionnaire.get(k).setCheckboxAnswer(checkAnswer);

                                                } else {
                                                    // The loops keep scanning after a match, so when
                                                    // several answers match the same row the later one
                                                    // overwrites the earlier.
                                                    loadquestionnaire.get(k).setAnswer(response.body().getData().get(i).getQuestionnaire().getAnswers().get(j).getAnswer());

                                                }
                                            }
                                        }

                                    }
                                }


                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // questionnaretype is the same list object passed in as loadquestionnaire,
                        // so the adapter sees the answers that were just set on its rows.
                        mQuestionnaireAdapter = new SOPDraftAdapter(getActivity(), questionnaretype, heading, SOPDraftFragment.this);


                        questionnaire_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

                        questionnaire_recycler.setAdapter(mQuestionnaireAdapter);
                        questionnaire_recycler.invalidate();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<LOADQuestionniareAnswer> call, Throwable t) {
                    Constant.log("API Error", t.toString());

                    // When the answer request fails, the questions are still shown, only without
                    // saved answers.
                    mQuestionnaireAdapter = new SOPDraftAdapter(getActivity(), questionnaretype, heading, SOPDraftFragment.this);


                    questionnaire_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

                    questionnaire_recycler.setAdapter(mQuestionnaireAdapter);
                    questionnaire_recycler.invalidate();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the chat item is handled: it returns true so the item shows as selected, and any other
     * item returns false.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {


                case R.id.navigation_chat:

                    Intent chatIntent = new Intent(getActivity(), SOPCustomizationAddActivity.class);
                    chatIntent.putExtra("module", "chat");
                    // The sop id is sent as a string extra under "sop_id" along with "module" set
                    // to "chat".
                    chatIntent.putExtra("sop_id", Integer.toString(sopId));
                    startActivity(chatIntent);
                    return true;


            }
            return false;

        }
    };


}
