/*
 * Runs a pager tab that shows a student's SWOT subjects with their proficiency. A user in group
 * "6" can add a subject with a proficiency picked from a spinner, and can share the analysis with
 * a counsellor. Setup waits until the view exists and the tab is visible. bindView then wires
 * listeners and starts three Retrofit calls: subject suggestions, SWOT data and sharing status.
 * Their callbacks fill shared fields (subjectname, subject, courseadapter, spinnerArrayAdapter)
 * that later clicks and typing read. Adding or removing a subject reloads the SWOT data, and
 * confirming a share posts status "1" and then re-reads the sharing status.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.CareerSwotAnalysisSubjectAdapter;
import com.galnevo.converge.adapter.SWOTSubject;
import com.galnevo.converge.dataset.AddSubjectSwot;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.LOADShareStats;
import com.galnevo.converge.dataset.LOADSharingStatus;
import com.galnevo.converge.dataset.LOADSwotAnalysisData;
import com.galnevo.converge.dataset.RemoveSubjectSwot;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.galnevo.converge.util.centralizeapi.ApiCall;
import com.github.nkzawa.socketio.client.Socket;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CareerSwotAnalysisFragment extends Fragment {

    /**
     * Key under which newInstance stores the section number in the fragment arguments.
     */
    private static final String ARG_SECTION_NUMBER = "section number";
    RecyclerView swotsubject;
    RecyclerView loadsubjectrecycler;
    CareerSwotAnalysisSubjectAdapter mSwotAnalysisSubjectAdapter;
    /**
     * Static, so one value is shared by every instance of this fragment; newInstance sets it and
     * bindView replaces it with a new SessionManagement built from the host activity.
     */
    private static SessionManagement session;
    AutoCompleteTextView edt_subject_name;
    EditText edt_subject;
    Spinner spinnerSubject;
    TextView btn_add_new;
    Button btn_share_counsellor;
    /**
     * Autocomplete suggestion names; each 200 response in loadSubject appends to it before
     * courseadapter is rebuilt from a snapshot of it.
     */
    ArrayList<String> subjectlist = new ArrayList<>();
    ArrayList<LOADSwotAnalysisData.Data> swotanalysistype = new ArrayList<>();
    /**
     * courseadapter feeds the subject autocomplete and spinnerArrayAdapter feeds the proficiency
     * spinner; both stay null until their first successful response.
     */
    ArrayAdapter<String> courseadapter, spinnerArrayAdapter;
    /**
     * Mirrors the latest visibility hint; loadShareStats shows its progress dialog only while this
     * is true.
     */
    boolean showloader = false;
    Dialog mProgressDialog;
    /**
     * Proficiency names in the same order as subjectname, so an index into one matches the other.
     */
    String subject[];
    /**
     * Proficiency entries (id and name) from the SWOT data response, null until loadSwotAnalysis
     * first succeeds; loadAddSubjectSwot maps a chosen name back to its id here.
     */
    List<LOADSwotAnalysisData.Proficiencylist> subjectname;
    Socket internalSocket;

    /**
     * Besides storing the section number, assigns the static session, which affects every existing
     * instance as well.
     */
    public static CareerSwotAnalysisFragment newInstance(int sectionNumber, SessionManagement session1) {
        CareerSwotAnalysisFragment fragment = new CareerSwotAnalysisFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = session1;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_swotanalysis, container, false);
        // Lets setUserVisibleHint know it may bind, since bindView needs the inflated views.
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager's visible hint for the first page arrives before the view exists.
        if (visible) {
            bindView();
        }
    }

    /**
     * Finds views through getActivity().findViewById, so it searches the host activity's whole
     * hierarchy rather than this fragment's root view. It can run from onViewCreated or from
     * setUserVisibleHint, and each run re-attaches listeners and restarts the three loads.
     */
    private void bindView() {
        session = new SessionManagement(getActivity());
        edt_subject_name = (AutoCompleteTextView) getActivity().findViewById(R.id.edt_subject_name);
        edt_subject = (EditText) getActivity().findViewById(R.id.edt_subject);
        swotsubject = (RecyclerView) getActivity().findViewById(R.id.swotsubject);
        spinnerSubject = (Spinner) getActivity().findViewById(R.id.spinnerSubject);
        btn_add_new = (TextView) getActivity().findViewById(R.id.btn_add_new1);
        btn_share_counsellor = (Button) getActivity().findViewById(R.id.btn_share_counsellor1);

        edt_subject_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // courseadapter is null until loadSubject gets a 200 response, and the
                    // resulting exception is caught, so typing before then filters nothing.
                    courseadapter.getFilter().filter(charSequence);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Users outside group "6" see only the list: the add and share controls are hidden, and
        // loadRemoveSubjectSwot applies the same group check.
        if (!session.getUserGroup().equalsIgnoreCase("6")) {
            btn_add_new.setVisibility(View.GONE);
            edt_subject_name.setVisibility(View.GONE);
            edt_subject.setVisibility(View.GONE);
            btn_share_counsellor.setVisibility(View.GONE);
        }

        btn_add_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean cancel = false;
                String subject = edt_subject_name.getText().toString().trim();
                String subjectproficeincy = edt_subject.getText().toString().trim();

                // Both checks run before anything returns, so an empty subject and an empty
                // proficiency are reported together.
                if (TextUtils.isEmpty(subject)) {
                    subject.matches(" ");
                    edt_subject_name.setError("Please Fill the Subject");
                    cancel = true;
                }
                if (TextUtils.isEmpty(subjectproficeincy)) {
                    Constant.showAlert("Please select Subject Proficiency", getActivity());
                    cancel = true;
                }
                if (!cancel) {
                    // Sends the field's untrimmed text while the proficiency is trimmed; both
                    // fields are cleared at once, before the server answers.
                    loadAddSubjectSwot(edt_subject_name.getText().toString(), subjectproficeincy);
                    edt_subject_name.getText().clear();
                    edt_subject.getText().clear();
                }
            }
        });
        // edt_subject only shows the spinner's choice; tapping it opens the spinner, preselecting
        // the entry that matches the current text.
        edt_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerSubject.setAdapter(spinnerArrayAdapter);
                if (!TextUtils.isEmpty(edt_subject.getText().toString())) {
                    // Stays 0 when no name matches. Example: with subject {"A","B","C"} and text
                    // "c", the case-insensitive match stops at i = 2.
                    int postion = 0;

                    // Bounded by subjectname.size() while indexing subject; both come from the
                    // same proficiency list, so their lengths match.
                    for (int i = 0; i < subjectname.size(); i++) {
                        if (edt_subject.getText().toString().equalsIgnoreCase(subject[i])) {
                            postion = i;
                            break;
                        }
                    }
                    spinnerSubject.setSelection(postion);
                }
                // Opens the spinner's dropdown as if the spinner itself had been tapped.
                spinnerSubject.performClick();
            }
        });
        spinnerSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Copies the chosen proficiency name into edt_subject, which the add button later
                // reads and resolves to an id.
                edt_subject.setText(spinnerSubject.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The three requests run concurrently, and their callbacks may arrive in any order.
        loadSubject("");
        loadSwotAnalysis();
        loadSharingStats();
        btn_share_counsellor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so only Yes or Cancel closes the confirmation.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_twobutton_layout);

                TextView textView = (TextView) dialog.findViewById(R.id.txt_header);
                textView.setText("Alert");
                textView = (TextView) dialog.findViewById(R.id.txt_message);
                textView.setText("Are you sure you want to share?");
                textView.setVisibility(View.VISIBLE);

                final Button positive = (Button) dialog.findViewById(R.id.btn_positive);
                positive.setText("Yes");
                positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Status "1" marks a confirmed share; only with this status does
                        // loadShareStats show the server message, send the chat notice and re-read
                        // the sharing status.
                        loadShareStats("1");
                    }
                });
                Button negative = (Button) dialog.findViewById(R.id.btn_negative);
                negative.setText("Cancel");
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Fetches the student's SWOT data. The callback builds the proficiency names and spinner
     * adapter, and replaces the list adapter with the returned subjects.
     */
    private void loadSwotAnalysis() {
        try {
            Call<LOADSwotAnalysisData> loadService = ApiClient.getClient().create(ApiInterface.class).getSwotAnalysisData(session.getTokenId(), session.getStudentId());
            loadService.enqueue(new Callback<LOADSwotAnalysisData>() {
                @Override
                public void onResponse(Call<LOADSwotAnalysisData> call, retrofit2.Response<LOADSwotAnalysisData> response) {
                    // A 401 hands the parsed error to Constant.getToken but does not return; the
                    // body access below then throws, and the catch block swallows it.
                    if (response.code() == 401) {
                        ErrorResponse mError = ErrorUtils.parseError(response);
                        Constant.getToken(session, mError.getError());
                    }
                    try {
                        subjectname = response.body().getProficiencylist();
                        subject = new String[response.body().getProficiencylist().size()];

                        for (int i = 0; i < response.body().getProficiencylist().size(); i++) {
                            Constant.log("spinner", "subject");
                            if (response.body().getProficiencylist() != null) {
                                subject[i] = response.body().getProficiencylist().get(i).getName();
                            }
                        }
                        spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dialog_swot_spinner_singlechoicelayout, subject);
                        spinnerArrayAdapter.setDropDownViewResource(R.layout.dialog_swot_spinner_singlechoicelayout);
                        spinnerArrayAdapter.notifyDataSetChanged();
                        // With no subjects there is nothing to share, so the share button is
                        // greyed and disabled. Nothing in this method re-enables it; that happens
                        // after an add or in loadSharingStats.
                        if (response.body().getData().size() <= 0) {
                            btn_share_counsellor.setBackgroundColor(getResources().getColor(R.color.light_grey));
                            btn_share_counsellor.setTextColor(getResources().getColor(R.color.header_textcolor));
                            btn_share_counsellor.setFocusable(false);
                            btn_share_counsellor.setClickable(false);
                        }
                        // Receives this fragment so rows can call back into it.
                        mSwotAnalysisSubjectAdapter = new CareerSwotAnalysisSubjectAdapter(getActivity(), response.body().getData(), CareerSwotAnalysisFragment.this);
                        swotsubject.setLayoutManager(new LinearLayoutManager(getActivity()));
                        swotsubject.setAdapter(mSwotAnalysisSubjectAdapter);
                        swotsubject.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<LOADSwotAnalysisData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the proficiency name to its id by a case-insensitive match over subjectname,
     * defaulting to "0" when nothing matches. If subjectname is still null, the loop throws, the
     * outer catch swallows it, and no request is sent.
     */
    private void loadAddSubjectSwot(final String subject, final String subjectproficeincy) {
        try {
            String proficeincyid = "0";

            for (int i = 0; i < subjectname.size(); i++) {
                if (subjectname.get(i).getName().equalsIgnoreCase(subjectproficeincy)) {
                    proficeincyid = subjectname.get(i).getId();
                    break;
                }
            }
            Call<AddSubjectSwot> loadService = ApiClient.getClient().create(ApiInterface.class).getAddSubject(session.getTokenId(), session.getStudentId(), subject, proficeincyid);
            loadService.enqueue(new Callback<AddSubjectSwot>() {
                @Override
                public void onResponse(Call<AddSubjectSwot> call, retrofit2.Response<AddSubjectSwot> response) {
                    if (response.code() == 401) {
                        ErrorResponse mError = ErrorUtils.parseError(response);
                        Constant.getToken(session, mError.getError());
                    }
                    // An error status has no body: the add did not go through, so the list is
                    // reloaded as after a failed call.
                    if (response.body() == null) {
                        loadSwotAnalysis();
                        return;
                    }
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    loadSwotAnalysis();
                    // A successful add means there is now something to share, so the button is
                    // restored to its accent look and made clickable again.
                    edt_subject.setText("");
                    btn_share_counsellor.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    btn_share_counsellor.setTextColor(getResources().getColor(R.color.white));
                    btn_share_counsellor.setFocusable(true);
                    btn_share_counsellor.setClickable(true);
                    // Status "0" posts the share state without a confirmation; the callback then
                    // only hides the progress dialog.
                    loadShareStats("0");
                    try {
                        // Records an analytics event with the date, subject, proficiency and
                        // screen; any failure here is ignored so it cannot disturb the add flow.
                        HashMap<String, Object> moengage = new HashMap<>();
                        moengage.put("Date", new Date());
                        moengage.put("Subject Name", subject);
                        moengage.put("Subject Proficiency", subjectproficeincy);
                        moengage.put("Location", "SWOT Analysis " + " Tab");
                        BaseActivityNew.cleverTapAPI.pushEvent("SWOT Analysis Submitted", moengage);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<AddSubjectSwot> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    // Reloads the list so it matches the server even though the add request
                    // failed.
                    loadSwotAnalysis();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a removal only for group "6"; for other users the method does nothing.
     */
    public void loadRemoveSubjectSwot(String subject) {
        try {
            if (session.getUserGroup().equalsIgnoreCase("6")) {
                Call<RemoveSubjectSwot> loadService = ApiClient.getClient().create(ApiInterface.class).removeSubjectSwot(session.getTokenId(), session.getStudentId(), subject);
                loadService.enqueue(new Callback<RemoveSubjectSwot>() {
                    @Override
                    public void onResponse(Call<RemoveSubjectSwot> call, retrofit2.Response<RemoveSubjectSwot> response) {
                        if (response.code() == 401) {
                            // Unlike the other callbacks, this 401 branch calls Constant.getToken
                            // with the session alone and does not parse the error.
                            Constant.getToken(session);
                        }
                        // An error status has no body, so there is no message to show.
                        if (response.body() != null)
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                        loadSwotAnalysis();
                        try {
                            loadSwotAnalysis();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<RemoveSubjectSwot> call, Throwable t) {
                        Constant.log("API Error", t.toString());
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadSubject(String searchText) {
        try {
            // Requests subject suggestions for searchText with a fixed "0" argument; bindView
            // passes an empty search text.
            Call<List<SWOTSubject>> loadService = ApiClient.getClient().create(ApiInterface.class).loadSubject(session.getTokenId(), session.getStudentId(), "0", searchText);
            loadService.enqueue(new Callback<List<SWOTSubject>>() {
                @Override
                public void onResponse(Call<List<SWOTSubject>> call, retrofit2.Response<List<SWOTSubject>> response) {
                    int groupType = response.code();
                    if (groupType == 401) {
                        ErrorResponse mError = ErrorUtils.parseError(response);
                        Constant.getToken(session, mError.getError());
                    }
                    // Only a 200 response updates suggestions; other codes leave the current
                    // adapter in place.
                    if (groupType == 200) {
                        for (int i = 0; i < response.body().size(); i++) {
                            subjectlist.add(response.body().get(i).getName());
                        }
                        try {
                            courseadapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_list_item_1, subjectlist.toArray(new String[subjectlist.size()]));
                            edt_subject_name.setAdapter(courseadapter);
                            courseadapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<SWOTSubject>> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the share status; bindView's dialog passes "1" and a successful add passes "0".
     */
    public void loadShareStats(final String status) {
        try {
            // The progress dialog appears only while the tab is visible, and every outcome below
            // hides it.
            if (showloader)
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            Call<LOADShareStats> loadService = ApiClient.getClient().create(ApiInterface.class).loadShareStats(session.getTokenId(), session.getStudentId(), status);
            loadService.enqueue(new Callback<LOADShareStats>() {
                @Override
                public void onResponse(Call<LOADShareStats> call, retrofit2.Response<LOADShareStats> response) {

                    int groupType = response.code();
                    if (groupType == 401) {
                        ErrorResponse mError = ErrorUtils.parseError(response);
                        Constant.getToken(session, mError.getError());
                    }
                    // Hidden whatever the status code, so a 401 or any other error still dismisses
                    // the dialog.
                    Constant.hideProgressBar(mProgressDialog);

                    // Only a confirmed share with a 200 response shows the server message, sends
                    // chat message type "3" with the app's version details, and re-reads the
                    // sharing status, which greys the button.
                    if (status.equalsIgnoreCase("1") && groupType == 200) {
                        Constant.showAlert(response.body().getMessage(), getActivity());
                        String[] appDetails = Constant.getVersionDetails(getActivity());
                        ApiCall.sendChatMessage("3", "Student has shared Swot Analysis", appDetails[0], appDetails[1], "", "", "", "", "", "");
                        loadSharingStats();
                    }
                }

                @Override
                public void onFailure(Call<LOADShareStats> call, Throwable t) {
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
     * Reads whether the analysis is already shared and sets the share button's state to match.
     */
    public void loadSharingStats() {
        try {
            Call<LOADSharingStatus> loadService = ApiClient.getClient().create(ApiInterface.class).loadSharingStatus(session.getTokenId(), session.getStudentId());
            loadService.enqueue(new Callback<LOADSharingStatus>() {
                @Override
                public void onResponse(Call<LOADSharingStatus> call, retrofit2.Response<LOADSharingStatus> response) {
                    int groupType = response.code();
                    if (groupType == 401) {
                        ErrorResponse mError = ErrorUtils.parseError(response);
                        Constant.getToken(session, mError.getError());
                    }
                    if (groupType == 200) {
                        try {
                            // A shared status of 1 greys and disables the button; otherwise it is
                            // made clickable, but its colours are left as they are.
                            if (response.body().getData() != null && response.body().getData().getSharedStatus() == 1) {
                                btn_share_counsellor.setBackgroundColor(getResources().getColor(R.color.light_grey));
                                btn_share_counsellor.setTextColor(getResources().getColor(R.color.header_textcolor));
                                btn_share_counsellor.setFocusable(false);
                                btn_share_counsellor.setClickable(false);
                            } else {
                                btn_share_counsellor.setFocusable(true);
                                btn_share_counsellor.setClickable(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LOADSharingStatus> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggled by setUserVisibleHint; true means this hint call should bind the view.
     */
    private boolean visible = false;
    private boolean isViewCreated = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // True only when the hint is true and the previous value was false. Trace: starting false,
        // hint(true) gives true and binds; a second hint(true) gives false; hint(false) gives
        // false.
        visible = isVisibleToUser && !visible;
        // If the view is not created yet, onViewCreated binds later, because it sees visible set
        // here.
        if (isViewCreated && visible) {
            bindView();
        }
        if (isVisibleToUser)
            showloader = true;
        else
            showloader = false;
    }
}
