/*
 * Shows a questionnaire for one lorId and moduleId, lets a user in group "6" fill it in, and sends
 * the answers to the server either as a save or as a share with the counsellor. On creation it
 * either fetches the question groups (loadQuestionnaire, then loadQuestionnaireAnswer) or, when a
 * cached copy exists, first asks the server for its last update time (loadServerDate) and reloads
 * only when the server copy is as new as or newer than the cache. The flat list questionnaretype
 * holds a heading row per group followed by that group's items; the adapter displays it and
 * validation marks it. The list questions keeps the grouped form, and groupid and counterid hold
 * one entry per group in the same order, which save and share rely on to build request keys. Each
 * of these lists, plus a timestamp, is stored through Constant under keys made of lorId, a fixed
 * word and the student id.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.LORDraftAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.InstructionData;
import com.galnevo.converge.dataset.LOADLORQuestionniareAnswer;
import com.galnevo.converge.dataset.LOADQuestionnaireData;
import com.galnevo.converge.dataset.LOADQuestionnaireDataDetail;
import com.galnevo.converge.dataset.LOADQuestionnaireDataDetailItem;
import com.galnevo.converge.dataset.SAVEQuestionnaireData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.galnevo.converge.util.centralizeapi.ApiCall;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LORDraftFragment extends Fragment {

    private final String TAG = LORDraftFragment.class.getSimpleName();
    /**
     * Parallel to questions: index i holds the group id and counter of questions.get(i), and save
     * and share build keys such as "7[1][city]" from them, so the three lists must stay in the
     * same order and length.
     */
    ArrayList<String> groupid = new ArrayList<>();
    ArrayList<String> counterid = new ArrayList<>();
    RecyclerView questionnaire_recycler;
    Button btnSave, btnShare;
    /**
     * Set both by newInstance and again from the arguments in onCreateView; they go into every
     * request and every cache key.
     */
    String lorId = "";
    String moduleId = "";
    Dialog mProgressDialog;
    LORDraftAdapter mQuestionnaireAdapter;
    private static SessionManagement session;
    /**
     * Static, so one flag is shared by every instance; enableSubmit sets it and saveQuestionnaire
     * and shareQuestionnaire clear it.
     */
    public static boolean isEditted = false;
    /**
     * True for any user group other than "6"; passed along implicitly through this fragment to the
     * adapter.
     */
    public boolean isCounseller = false;
    /**
     * Set when the answer response reports the draft as shared; saveQuestionnaire then sends
     * share_with_counsellor as "1" instead of "0".
     */
    boolean isShared = false;
    Button btnChat;
    Socket internalSocket;


    /**
     * Flat list shown by the adapter: each group contributes a row with field type "heading" and
     * the group name, then its own items in server order.
     */
    ArrayList<LOADQuestionnaireDataDetailItem> questionnaretype = new ArrayList<>();
    /**
     * Grouped form, one entry per server group; answers are copied into its items by
     * copyAnswersToQuestions before save and share read it.
     */
    ArrayList<LOADQuestionnaireDataDetail> questions = new ArrayList<>();
    BottomNavigationView navigation;

    /**
     * section_number, lorId and moduleId go into the arguments. session is static, so the last
     * call to newInstance decides it for every instance.
     */
    public static LORDraftFragment newInstance(int sectionNumber, SessionManagement s, String mId, String id) {
        LORDraftFragment fragment = new LORDraftFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        args.putString("lor_id", id);
        args.putString("module_id", mId);
        fragment.setArguments(args);
        session = s;
        fragment.lorId = id;
        fragment.moduleId = mId;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lordraft_questionnaire, container, false);
        // Overwrites the static session passed to newInstance, so from here on every instance uses
        // a session built for this activity.
        session = new SessionManagement(getActivity());
        // Keeps this instance across configuration changes, so the loaded lists and the adapter
        // survive a rotation instead of being fetched again.
        setRetainInstance(true);
        // When the system recreates the fragment through its default constructor, only the
        // arguments remain, so the ids are read back from them here.
        if (getArguments() != null) {
            lorId = getArguments().getString("lor_id", "");
            moduleId = getArguments().getString("module_id", "");
        }
        questionnaire_recycler = view.findViewById(R.id.questionnaire_recycler);

        btnSave = (Button) view.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves without checking required answers, unlike checkandsaveQuestionnaire; only
                // user group "6" may save.
                if (session.getUserGroup().equalsIgnoreCase("6")) {
                    saveQuestionnaire();
                }
            }
        });
        // Save stays hidden for every user; group "6" keeps only the share button, relabelled
        // "Submit", and every other group loses both.
        btnSave.setVisibility(View.GONE);
        btnShare = (Button) view.findViewById(R.id.btnShare);
        btnShare.setText("Submit");
        if (session.getUserGroup().equalsIgnoreCase("6")) {
            isCounseller = false;
        } else {
            btnSave.setVisibility(View.GONE);
            btnShare.setVisibility(View.GONE);
            isCounseller = true;
        }
        btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirmation dialog that back or an outside touch cannot close, so only Yes or
                // Cancel dismiss it.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_twobutton_layout);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                txt_header.setText("Alert");
                txt_header.setVisibility(View.GONE);
                TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                txt_message.setText("Are you sure you want to share with the counsellor?");
                txt_message.setVisibility(View.VISIBLE);
                Button yes = (Button) dialog.findViewById(R.id.btn_positive);
                yes.setText("Yes");
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // A null adapter means the answer load never finished, so there is nothing
                        // to validate or share yet.
                        if (mQuestionnaireAdapter == null)
                            return;
                        // Every item whose isRequired is "1", in any case, must have a non-empty
                        // answer; missing ones get showerror true and all others false, which
                        // clears flags left by an earlier attempt.
                        boolean notAllAnswered = false;
                        for (int i = 0; i < questionnaretype.size(); i++) {
                            if (questionnaretype.get(i).getIsRequired() != null && questionnaretype.get(i).getIsRequired().equalsIgnoreCase("1")) {
                                if (questionnaretype.get(i).getAnswer() == null || TextUtils.isEmpty(questionnaretype.get(i).getAnswer())) {
                                    questionnaretype.get(i).setShowerror(true);
                                    if (!notAllAnswered)
                                        notAllAnswered = true;
                                } else {
                                    questionnaretype.get(i).setShowerror(false);
                                }
                            } else {
                                questionnaretype.get(i).setShowerror(false);
                            }

                        }
                        // Redraws before sharing so error marks cleared by this pass disappear.
                        if (!notAllAnswered) {

                            if (session.getUserGroup().equalsIgnoreCase("6")) {
                                mQuestionnaireAdapter.notifyDataSetChanged();
                                shareQuestionnaire();
                            }
                        } else {

                            Toast.makeText(getActivity(), "Please answer all mandatory questions.", Toast.LENGTH_SHORT).show();
                            // Redraws so each flagged required item shows its error.
                            mQuestionnaireAdapter.notifyDataSetChanged();

                        }

                    }
                });
                Button no = (Button) dialog.findViewById(R.id.btn_negative);
                no.setText("Cancel");
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });

                dialog.show();


            }
        });


        // No cached flat list for this lorId and student means a fresh fetch; otherwise the
        // server's last update date decides between server and cache.
        if(Constant.getArrayList(lorId+"Questionnaire"+session.getStudentId(),getActivity())==null){
            loadQuestionnaire();
        }else {
            loadServerDate();
        }

        return view;
    }


    /**
     * Runs the same required-answer check as the submit dialog, but a passing check leads to
     * saveQuestionnaire instead of shareQuestionnaire and nothing is redrawn on success.
     */
    public void checkandsaveQuestionnaire() {

        boolean notAllAnswered = false;
        for (int i = 0; i < questionnaretype.size(); i++) {
            if (questionnaretype.get(i).getIsRequired() != null && questionnaretype.get(i).getIsRequired().equalsIgnoreCase("1")) {
                if (questionnaretype.get(i).getAnswer() == null || TextUtils.isEmpty(questionnaretype.get(i).getAnswer())) {
                    questionnaretype.get(i).setShowerror(true);
                    if (!notAllAnswered)
                        notAllAnswered = true;
                } else {
                    questionnaretype.get(i).setShowerror(false);
                }
            } else {
                questionnaretype.get(i).setShowerror(false);
            }

        }
        if (!notAllAnswered) {
            if (session.getUserGroup().equalsIgnoreCase("6")) {
                saveQuestionnaire();
            }
        } else {
            Toast.makeText(getActivity(), "Please answer all mandatory questions.", Toast.LENGTH_SHORT).show();
            mQuestionnaireAdapter.notifyDataSetChanged();

        }


    }


    /**
     * Marks the draft as edited, writes both questions and questionnaretype to the cache with the
     * current time, and turns the share button back to its active colours and clickable state,
     * undoing the grey-out applied once the draft is shared. A cache time later than the server's
     * last update keeps the cached copy on the next open.
     */
    public void enableSubmit() {
        isEditted = true;
        SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String qdate = s.format(Calendar.getInstance().getTime());
        Constant.saveQuestionArrayList(questions, lorId + "questions" + session.getStudentId(), getActivity());
        Constant.saveArrayList(questionnaretype, lorId + "Questionnaire" + session.getStudentId(), getActivity(), lorId + "QuestionnaireDate" + session.getStudentId(), qdate);

        btnShare.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        btnShare.setTextColor(getResources().getColor(R.color.white));
        btnShare.setFocusable(true);
        btnShare.setClickable(true);

    }


    private void loadQuestionnaire() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LOADQuestionnaireData> setData = apiService.getQuestionnaireData(session.getTokenId(), moduleId, session.getStudentId());
            setData.enqueue(new Callback<LOADQuestionnaireData>() {
                @Override
                public void onResponse(Call<LOADQuestionnaireData> call, Response<LOADQuestionnaireData> response) {
                    // Only the flat list is emptied; questions, groupid and counterid are appended
                    // to as they are.
                    questionnaretype.clear();
                    // On a 401 the token is renewed through Constant with the parsed error;
                    // Retrofit gives a null body for that response, so the loop below throws and
                    // the catch shows the toast.
                    if (response.code() == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    try {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            questions.add(response.body().getData().get(i));
                            groupid.add(response.body().getData().get(i).getGroupId());
                            counterid.add(response.body().getData().get(i).getCounter());
                            // A heading row with only a field type and a name is inserted before
                            // each group's items.
                            LOADQuestionnaireDataDetailItem mLoadQuestionnaireItem = new LOADQuestionnaireDataDetailItem();
                            mLoadQuestionnaireItem.setFieldType("heading");
                            mLoadQuestionnaireItem.setName(response.body().getData().get(i).getGroup());
                            questionnaretype.add(mLoadQuestionnaireItem);
                            for (int j = 0; j < response.body().getData().get(i).getItem().size(); j++) {
                                mLoadQuestionnaireItem = response.body().getData().get(i).getItem().get(j);
                                // Numbering restarts in each group: a group with three items
                                // numbers them 1, 2 and 3, and the next group starts again at 1.
                                mLoadQuestionnaireItem.setQuestionnumber(Integer.toString(j + 1));
                                questionnaretype.add(response.body().getData().get(i).getItem().get(j));
                            }
                        }

                        // If the server returns no groups, get(0) throws, the catch below reports
                        // it, and answers are never loaded or shown.
                        String lorHeading = response.body().getData().get(0).getGroup();

                        // Answers are fetched only once the flat list is complete, and the first
                        // group's name goes to the adapter as its heading.
                        loadQuestionnaireAnswer(lorHeading, questionnaretype);
                        // Group and counter ids are cached so save and share can refill these
                        // lists when the questionnaire later comes from the cache and they start
                        // empty.
                        Constant.saveGroupIdArrayList(groupid, lorId + "groupid" + session.getStudentId(), getActivity());
                        Constant.saveGroupIdArrayList(counterid, lorId + "counterid" + session.getStudentId(), getActivity());

                        // Questions are cached only if no copy exists yet, so a copy written
                        // earlier by enableSubmit or saveQuestionnaire is not replaced here.
                        if (Constant.getArrayQuestionList(lorId + "questions" + session.getStudentId(), getActivity()) == null)
                            Constant.saveQuestionArrayList(questions, lorId + "questions" + session.getStudentId(), getActivity());

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), "Unable to load the questionnaire.", Toast.LENGTH_SHORT).show();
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

    private void loadQuestionnaireAnswer(final String lorHeading, final List<LOADQuestionnaireDataDetailItem> questionnaire) {
        try {

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LOADLORQuestionniareAnswer> setData = apiService.loadLORQuestionnaireAnswer(session.getTokenId(), session.getStudentId(), moduleId, lorId);
            setData.enqueue(new Callback<LOADLORQuestionniareAnswer>() {
                @Override
                public void onResponse(Call<LOADLORQuestionniareAnswer> call, Response<LOADLORQuestionniareAnswer> response) {
                    if (response.code() == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    try {
                        // A shared flag of "true" or "1", in any case, greys out the share button,
                        // makes it unclickable and sets isShared.
                        if (response.body() != null && ("true".equalsIgnoreCase(response.body().getIsShared()) || "1".equalsIgnoreCase(response.body().getIsShared()))) {
                            btnShare.setBackgroundColor(getResources().getColor(R.color.background_grey));
                            btnShare.setTextColor(getResources().getColor(R.color.header_textcolor));
                            btnShare.setFocusable(false);
                            btnShare.setClickable(false);
                            isShared = true;
                        }

                        try {
                            // For each flat item, every answer of every returned questionnaire is
                            // tested, so when several answers match the same item the last one
                            // wins.
                            for (int i = 0; i < questionnaire.size(); i++) {
                                for (int k = 0; k < response.body().getData().size(); k++) {
                                    for (int j = 0; j < response.body().getData().get(k).getQuestionnaire().getAnswers().size(); j++) {

                                        // An answer's question key reads like "12[0][how_known]";
                                        // it matches the item whose machine name stands whole in
                                        // brackets, so "known" does not take the answer of
                                        // "how_known".
                                        if (questionnaire.get(i).getMachineName() != null && response.body().getData().get(k).getQuestionnaire().getAnswers()
                                                .get(j).getQuestion().contains("[" + questionnaire.get(i).getMachineName() + "]"))
                                            if (questionnaire.get(i).getFieldType().equalsIgnoreCase("date") && response.body().getData().get(k).getQuestionnaire().getAnswers()
                                                    .get(j).getAnswerobject().getDateField() != null) {
                                                questionnaire.get(i).setAnswer(response.body().getData().get(k).getQuestionnaire().getAnswers()
                                                        .get(j).getAnswerobject().getDateField());
                                            } else if (questionnaire.get(i).getFieldType().equalsIgnoreCase("checkbox")) {
                                                // Each checkbox entry reads "label#value": the part
                                                // before the first '#' becomes the key with spaces
                                                // turned to underscores and dots removed, and the
                                                // rest becomes the value, so "Other opt.#1" gives
                                                // key "Other_opt" and value "1". An entry without
                                                // '#' makes substring throw; the catch below then
                                                // ends all matching, but the list is still shown.
                                                HashMap<String, String> checkboxAnswers = new HashMap<>();
                                                if (response.body().getData().get(k).getQuestionnaire().getAnswers()
                                                        .get(j).getAnswerobject1() != null) {
                                                    for (int l = 0; l < response.body().getData().get(k).getQuestionnaire().getAnswers().get(j).getAnswerobject1().size(); l++) {

                                                        checkboxAnswers.put(response.body().getData().get(k).getQuestionnaire().getAnswers().get(j).getAnswerobject1().get(l).getChechboxAnswer().substring(0, response.body().getData().get(k).getQuestionnaire().getAnswers().get(j).getAnswerobject1().get(l).getChechboxAnswer().indexOf("#")).replaceAll(" ", "_").replaceAll(Pattern.quote("."), ""), response.body().getData().get(k).getQuestionnaire().getAnswers().get(j).getAnswerobject1().get(l).getChechboxAnswer().substring(response.body().getData().get(k).getQuestionnaire().getAnswers().get(j).getAnswerobject1().get(l).getChechboxAnswer().indexOf("#") + 1, response.body().getData().get(k).getQuestionnaire().getAnswers().get(j).getAnswerobject1().get(l).getChechboxAnswer().length()));
                                                    }
                                                }
                                                // The map is replaced even when answerobject1 is
                                                // null, leaving the item with an empty map.
                                                questionnaire.get(i).setCheckboxAnswer(checkboxAnswers);


                                            } else
                                                questionnaire.get(i).setAnswer(response.body().getData().get(k).getQuestionnaire().getAnswers().get(j).getAnswer());
                                    }
                                }
                            }
                            // Copies plain answers from the flat list into the grouped items whose
                            // machine name matches, ignoring case; checkbox maps are copied only
                            // later by copyAnswersToQuestions.
                            for (int i = 0; i < questionnaretype.size(); i++) {
                                for (int k = 0; k < questions.size(); k++) {
                                    for (int j = 0; j < questions.get(k).getItem().size(); j++) {
                                        if (questionnaretype.get(i).getMachineName() != null && questionnaretype.get(i).getMachineName().equalsIgnoreCase(questions.get(k).getItem().get(j).getMachineName())) {
                                            questions.get(k).getItem().get(j).setAnswer(questionnaretype.get(i).getAnswer());
                                        }
                                    }

                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // The adapter is built whether or not matching completed, since matching
                        // failures are caught above.
                        mQuestionnaireAdapter = new LORDraftAdapter(getActivity(), questionnaretype, lorHeading, LORDraftFragment.this);
                        questionnaire_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                        questionnaire_recycler.setAdapter(mQuestionnaireAdapter);
                        questionnaire_recycler.invalidate();

                        // Writes the merged list to the cache with the current time, which
                        // loadServerDate later compares with the server's last update.
                        SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        String qdate = s.format(Calendar.getInstance().getTime());
                        Constant.saveArrayList(questionnaretype, lorId + "Questionnaire" + session.getStudentId(), getActivity(), lorId + "QuestionnaireDate" + session.getStudentId(), qdate);


                        // Same shared check as above, run again after the adapter is attached.
                        if (response.body() != null && ("true".equalsIgnoreCase(response.body().getIsShared()) || "1".equalsIgnoreCase(response.body().getIsShared()))) {
                            btnShare.setBackgroundColor(getResources().getColor(R.color.background_grey));
                            btnShare.setTextColor(getResources().getColor(R.color.header_textcolor));
                            btnShare.setFocusable(false);
                            btnShare.setClickable(false);
                            isShared = true;

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<LOADLORQuestionniareAnswer> call, Throwable t) {

                    Constant.log("API Error", t.toString());
                    // On a network failure the questions are still shown, without answers, and
                    // nothing is written to the cache.
                    mQuestionnaireAdapter = new LORDraftAdapter(getActivity(), questionnaretype, lorHeading, LORDraftFragment.this);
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
     * Caches the flat list with the current time, shows progress, and posts every answer as a form
     * map. groupid and counterid are refilled from the cache when empty, as after a start from the
     * cached copy. A text item with machine name "city" in group "7" with counter "1" becomes key
     * "7[1][city]"; only non-empty answers are sent. Each checkbox option adds a fourth bracket.
     */
    public void saveQuestionnaire() {
        isEditted = false;
        SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String qdate = s.format(Calendar.getInstance().getTime());
        Constant.saveArrayList(questionnaretype, lorId + "Questionnaire" + session.getStudentId(), getActivity(), lorId + "QuestionnaireDate" + session.getStudentId(), qdate);

        mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
        try {
            Map<String, String> data = new HashMap<String, String>();
            if (groupid.isEmpty()) {
                groupid.addAll(Constant.getArrayGroupList(lorId + "groupid" + session.getStudentId(), getActivity()));
            }

            if (counterid.isEmpty()) {
                counterid.addAll(Constant.getArrayGroupList(lorId + "counterid" + session.getStudentId(), getActivity()));
            }
            copyAnswersToQuestions();
            Constant.saveQuestionArrayList(questions, lorId + "questions" + session.getStudentId(), getActivity());
            for (int i = 0; i < questions.size(); i++) {
                for (int j = 0; j < questions.get(i).getItem().size(); j++) {

                    if (questions.get(i).getItem().get(j).getCheckboxAnswer() != null && questions.get(i).getItem().get(j).getFieldType().equalsIgnoreCase("checkbox")) {

                        // k runs up to the number of map entries and takes the option at the same
                        // index in getFieldTypeValues; each failing entry is caught and skipped so
                        // the rest are still sent.
                        for (int k = 0; k < questions.get(i).getItem().get(j).getCheckboxAnswer().size(); k++) {

                            try {
                                // The map lookup normalises the option the way
                                // loadQuestionnaireAnswer built its keys: "St. Louis" is sent as
                                // "[St._Louis]" and looked up as "St_Louis", "e.g." as "[eg]", and
                                // "Yes" unchanged.
                                if (questions.get(i).getItem().get(j).getFieldTypeValues().get(k).contains(" "))
                                    data.put(groupid.get(i) + "[" + counterid.get(i) + "]" + "[" + questions.get(i).getItem().get(j).getMachineName() + "]" + "[" + questions.get(i).getItem().get(j).getFieldTypeValues().get(k).replaceAll(" ", "_") + "]", questions.get(i).getItem().get(j).getCheckboxAnswer().get(questions.get(i).getItem().get(j).getFieldTypeValues().get(k).replaceAll(" ", "_").replaceAll(Pattern.quote("."), "")));
                                else if (questions.get(i).getItem().get(j).getFieldTypeValues().get(k).contains("."))
                                    data.put(groupid.get(i) + "[" + counterid.get(i) + "]" + "[" + questions.get(i).getItem().get(j).getMachineName() + "]" + "[" + questions.get(i).getItem().get(j).getFieldTypeValues().get(k).replaceAll(Pattern.quote("."), "") + "]", questions.get(i).getItem().get(j).getCheckboxAnswer().get(questions.get(i).getItem().get(j).getFieldTypeValues().get(k).replaceAll(Pattern.quote("."), "")));

                                else {
                                    data.put(groupid.get(i) + "[" + counterid.get(i) + "]" + "[" + questions.get(i).getItem().get(j).getMachineName() + "]" + "[" + questions.get(i).getItem().get(j).getFieldTypeValues().get(k) + "]", questions.get(i).getItem().get(j).getCheckboxAnswer().get(questions.get(i).getItem().get(j).getFieldTypeValues().get(k)));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    } else {
                        try {
                            if (questions.get(i).getItem().get(j).getAnswer() != null && !TextUtils.isEmpty(questions.get(i).getItem().get(j).getAnswer())) {

                                data.put(groupid.get(i) + "[" + counterid.get(i) + "]" + "[" + questions.get(i).getItem().get(j).getMachineName() + "]", questions.get(i).getItem().get(j).getAnswer());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            // These fixed fields go in after the answers; share_with_counsellor follows isShared,
            // so saving an already shared draft still sends "1".
            data.put("lor_id", lorId);
            data.put("module_id", moduleId);
            data.put("student_id", session.getStudentId());
            if (isShared)
                data.put("share_with_counsellor", "1");
            else
                data.put("share_with_counsellor", "0");


            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<SAVEQuestionnaireData> setData = apiService.saveQuestionnaireData(session.getTokenId(), data);
            setData.enqueue(new Callback<SAVEQuestionnaireData>() {
                @Override
                public void onResponse(Call<SAVEQuestionnaireData> call, Response<SAVEQuestionnaireData> response) {
                    // Progress is hidden on every response and failure; the server's message is
                    // shown only when a body arrived.
                    if (response.code() == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (response.body() != null)
                        Constant.showAlert(response.body().getMessage(), getActivity());
                }

                @Override
                public void onFailure(Call<SAVEQuestionnaireData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }

    }

    /**
     * Keeps the stored timestamp instead of the current time, so loadServerDate sees the cache as
     * no newer than before sharing.
     */
    private void shareQuestionnaire() {
        isEditted = false;
        Constant.saveArrayList(questionnaretype, lorId + "Questionnaire" + session.getStudentId(), getActivity(), lorId + "QuestionnaireDate" + session.getStudentId(), Constant.getStringShared(lorId + "QuestionnaireDate" + session.getStudentId(), getActivity()));

        mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
        try {
            Map<String, String> data = new HashMap<String, String>();
            if (groupid.isEmpty()) {
                groupid.addAll(Constant.getArrayGroupList(lorId + "groupid" + session.getStudentId(), getActivity()));
            }

            if (counterid.isEmpty()) {
                counterid.addAll(Constant.getArrayGroupList(lorId + "counterid" + session.getStudentId(), getActivity()));
            }
            // Unlike saveQuestionnaire, the grouped list is not re-cached, empty text answers are
            // still sent, and an entry that throws is not skipped, so the outer catch ends the
            // whole request and hides progress.
            copyAnswersToQuestions();
            for (int i = 0; i < questions.size(); i++) {
                for (int j = 0; j < questions.get(i).getItem().size(); j++) {

                    if (questions.get(i).getItem().get(j).getCheckboxAnswer() != null && questions.get(i).getItem().get(j).getFieldType().equalsIgnoreCase("checkbox")) {

                        for (int k = 0; k < questions.get(i).getItem().get(j).getCheckboxAnswer().size(); k++) {

                            // Checkbox keys always use the spaces-to-underscores form of the
                            // option in the bracket, while the lookup also removes dots.
                            data.put(groupid.get(i) + "[" + counterid.get(i) + "]" + "[" + questions.get(i).getItem().get(j).getMachineName() + "]" + "[" + questions.get(i).getItem().get(j).getFieldTypeValues().get(k).replaceAll(" ", "_") + "]", questions.get(i).getItem().get(j).getCheckboxAnswer().get(questions.get(i).getItem().get(j).getFieldTypeValues().get(k).replaceAll(" ", "_").replaceAll(Pattern.quote("."), "")));

                        }
                    } else {
                        if (questions.get(i).getItem().get(j).getAnswer() != null) {

                            data.put(groupid.get(i) + "[" + counterid.get(i) + "]" + "[" + questions.get(i).getItem().get(j).getMachineName() + "]", questions.get(i).getItem().get(j).getAnswer());
                        }
                    }

                }
            }

            data.put("lor_id", lorId);
            data.put("module_id", moduleId);
            data.put("student_id", session.getStudentId());
            // Always "1" here, marking the answers as shared.
            data.put("share_with_counsellor", "1");


            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<SAVEQuestionnaireData> setData = apiService.saveQuestionnaireData(session.getTokenId(), data);
            setData.enqueue(new Callback<SAVEQuestionnaireData>() {
                @Override
                public void onResponse(Call<SAVEQuestionnaireData> call, Response<SAVEQuestionnaireData> response) {
                    if (response.code() == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    // Runs for any status code: the button is greyed and disabled first, and a
                    // null body then throws before the alert and the chat message.
                    try {
                        isEditted = false;
                        btnShare.setBackgroundColor(getResources().getColor(R.color.background_grey));
                        btnShare.setTextColor(getResources().getColor(R.color.header_textcolor));
                        btnShare.setFocusable(false);
                        btnShare.setClickable(false);
                        Constant.showAlert(response.body().getMessage(), getActivity());
                        sendChatMessage("Student has Shared LOR Draft Quesionnaire");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SAVEQuestionnaireData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }

    }

    /**
     * Save and share read questions, while validation and the cache use questionnaretype, so each
     * flat item with a machine name pushes its answer and checkbox map into every grouped item
     * with the same name, ignoring case.
     */
    private void copyAnswersToQuestions() {
        for (int i = 0; i < questionnaretype.size(); i++) {
            for (int k = 0; k < questions.size(); k++) {
                for (int j = 0; j < questions.get(k).getItem().size(); j++) {
                    if (questionnaretype.get(i).getMachineName() != null && questionnaretype.get(i).getMachineName().equalsIgnoreCase(questions.get(k).getItem().get(j).getMachineName())) {
                        questions.get(k).getItem().get(j).setAnswer(questionnaretype.get(i).getAnswer());
                        questions.get(k).getItem().get(j).setCheckboxAnswer(questionnaretype.get(i).getCheckboxAnswer());
                    }
                }
            }
        }
    }

    /**
     * Passes the first two values of Constant.getVersionDetails and lorId to
     * ApiCall.sendChatMessage, with the first argument fixed at "23" and the other fields empty.
     */
    void sendChatMessage(String message) {

        String[] version = Constant.getVersionDetails(getActivity());
        ApiCall.sendChatMessage("23", message, version[0], version[1], "", "", "", lorId, "", "");

    }


    /**
     * Asks the server for the module's last questionnaire update and compares it with the stored
     * cache time, both in "dd-MM-yyyy HH:mm:ss". If the server time is the same or later,
     * everything is fetched again. If the cache is later, it is shown: with the server at 10:00:00
     * and the cache at 10:05:00 on the same day, the cache wins.
     */
    private void loadServerDate() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<InstructionData> setData = apiService.loadInstruction(session.getTokenId(), session.getStudentId(), moduleId);
            setData.enqueue(new Callback<InstructionData>() {
                @Override
                public void onResponse(Call<InstructionData> call, Response<InstructionData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        // After a 401 the static Constant.Questionnaire_LastDate keeps whatever
                        // value it already had, and the comparison below still uses it.
                        Constant.getToken(session);
                    } else if (statusCode == 200) {
                        // The date is taken only from a 200 response that carries instruction
                        // details; otherwise the earlier static value stays.
                        if (response.body().getInstructionDataDetail() != null) {
                            Constant.Questionnaire_LastDate = response.body().getQuestionnaire_last_update();
                        }
                        Constant.log(TAG, "Question date" + Constant.Questionnaire_LastDate);
                    }
                    try {
                        String d = Constant.Questionnaire_LastDate;
                        String i = Constant.getStringShared(lorId + "QuestionnaireDate" + session.getStudentId(), getActivity());

                        Constant.log(TAG, "Date of s" + d);
                        Constant.log(TAG, "Date of i" + i);
                        SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        Date dateServer = fmt.parse(d);
                        Date dateLocal = fmt.parse(i);
                        if (dateServer.after(dateLocal) || dateServer.equals(dateLocal)) {
                            loadQuestionnaire();
                        } else {
                            // Grouped questions come from the cache only when empty, as they stay
                            // filled in a retained instance.
                            if(questions.isEmpty()){
                                questions.addAll(Constant.getArrayQuestionList(lorId+"questions"+session.getStudentId(),getActivity()));
                            }

                            // The field is replaced by the cached list object, and the adapter
                            // gets the fixed heading "heading" because no group name is fetched on
                            // this path.
                            questionnaretype = Constant.getArrayList(lorId+"Questionnaire"+session.getStudentId(),getActivity());
                            mQuestionnaireAdapter = new LORDraftAdapter(getActivity(), questionnaretype, "heading", LORDraftFragment.this);
                            questionnaire_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                            questionnaire_recycler.setAdapter(mQuestionnaireAdapter);
                            questionnaire_recycler.invalidate();

                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // If either string fails to parse, the choice falls back to whether a
                        // cached list exists, the same as at view creation.
                        if(Constant.getArrayList(lorId+"Questionnaire"+session.getStudentId(),getActivity())==null){
                            loadQuestionnaire();
                        }else {
                            if(questions.isEmpty()){
                                questions.addAll(Constant.getArrayQuestionList(lorId+"questions"+session.getStudentId(),getActivity()));
                            }
                            questionnaretype = Constant.getArrayList(lorId+"Questionnaire"+session.getStudentId(),getActivity());
                            mQuestionnaireAdapter = new LORDraftAdapter(getActivity(), questionnaretype, "heading", LORDraftFragment.this);
                            questionnaire_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                            questionnaire_recycler.setAdapter(mQuestionnaireAdapter);
                            questionnaire_recycler.invalidate();

                        }
                    }

                }

                @Override
                public void onFailure(Call<InstructionData> call, Throwable t) {

                    Constant.log("API Error", t.toString());
                    // A network failure takes the same fallback: fetch from the server when
                    // nothing is cached, otherwise show the cached list.
                    if(Constant.getArrayList(lorId+"Questionnaire"+session.getStudentId(),getActivity())==null){
                        loadQuestionnaire();
                    }else {
                        if(questions.isEmpty()){
                            questions.addAll(Constant.getArrayQuestionList(lorId+"questions"+session.getStudentId(),getActivity()));
                        }
                        questionnaretype = Constant.getArrayList(lorId+"Questionnaire"+session.getStudentId(),getActivity());

                        mQuestionnaireAdapter = new LORDraftAdapter(getActivity(), questionnaretype, "heading", LORDraftFragment.this);
                        questionnaire_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                        questionnaire_recycler.setAdapter(mQuestionnaireAdapter);
                        questionnaire_recycler.invalidate();

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
