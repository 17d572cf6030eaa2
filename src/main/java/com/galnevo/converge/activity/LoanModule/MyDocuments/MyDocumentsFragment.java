/*
 * Shows a loan document checklist for the main applicant or a co-borrower, and lets the user start
 * an upload of an additional document. On each start and resume, bindView runs initViews, which
 * finds views through the host activity and reads a saved income source and co-borrower id from
 * the "MyPrefsFile" preferences to choose between a message panel and the document lists. When the
 * lists are shown, getPersonalInfo fetches the document definitions and collects the titles marked
 * required. getStudentDocuments then fetches the uploaded files and builds the adapters from both
 * results. The id field selects the endpoint pair: "-" means the applicant's own documents, and
 * any other value means a co-borrower's.
 */
package com.galnevo.converge.activity.LoanModule.MyDocuments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.LoanModule.MainActivity;
import com.galnevo.converge.activity.Uniconnect.MyDocumentActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.galnevo.converge.util.TextUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Use the {@link MyDocumentsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyDocumentsFragment extends Fragment {
    /**
     * Built only after the second request returns, from the definitions, the uploaded data, this
     * fragment, the count label and the list of required titles.
     */
    DocumentsListAdapter documentsListAdapter;
    /**
     * Set only when the uploaded-files response carries a non-empty additionalDocuments list.
     */
    AdditionalDocumentsAdapter additionalDocumentsAdapter;

    /**
     * Reset to zero at the start of both fetch methods.
     */
    int count = 0;
    Button btn_AddDocument;
    RecyclerView rvDocuments, rvDocumentsAddtional;
    NestedScrollView scroll_layout;
    RelativeLayout noData1_;
    TextView errMsg, tv_doc_count;
    /**
     * Static, so all instances share it; the four-argument constructor and newInstance store the
     * application context here, and initViews and getPersonalInfo use it for preferences and
     * sessions.
     */
    static Context context;
    /**
     * Replaced by a new SessionManagement for the host activity on every initViews call;
     * getStudentDocuments reads the student id from it.
     */
    private static SessionManagement session;
    /**
     * Each instance keeps its own values, also in its arguments so that a fragment the system
     * recreates gets them back; initViews can overwrite id and income_source.
     */
    String id = "-", co_borrower_id = "-", income_source = "-";
    /**
     * Passed to the applicant endpoints and to both adapters. initViews declares a local of the
     * same name, so this field keeps "-".
     */
    String moduleid = MainActivity.moduleID_loan, cobo_id = "-";

    /**
     * Public no-argument constructor, so the system can recreate the fragment; the ids then come
     * back from the arguments in onCreateView.
     */
    public MyDocumentsFragment() {
    }

    /**
     * Stores the application context rather than the one passed in, and copies the three ids both
     * into fields and into a new arguments Bundle.
     */
    public MyDocumentsFragment(Context context, String id, String co_borrower_id, String income_source) {
        this.context = context.getApplicationContext();

        this.id = id;
        this.co_borrower_id = co_borrower_id;
        this.income_source = income_source;
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("co_borrower_id", co_borrower_id);
        args.putString("income_source", income_source);
        setArguments(args);
    }

    /**
     * Adds the section number to the Bundle the constructor created, then assigns the same context
     * and ids a second time; sectionNumber is not read anywhere in this class.
     */
    public static MyDocumentsFragment newInstance(int sectionNumber, Context context, String id, String co_borrower_id, String income_source) {
        MyDocumentsFragment fragment = new MyDocumentsFragment(context, id, co_borrower_id, income_source);
        Bundle args = fragment.getArguments();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        fragment.context = context.getApplicationContext();
        fragment.id = id;
        fragment.co_borrower_id = co_borrower_id;
        fragment.income_source = income_source;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Ids are restored only when the arguments hold income_source, so a fragment built without
        // arguments keeps its "-" defaults.
        if (getArguments() != null && getArguments().containsKey("income_source")) {
            id = getArguments().getString("id");
            co_borrower_id = getArguments().getString("co_borrower_id");
            income_source = getArguments().getString("income_source");
        }
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_documents_loan, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        bindView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume repeats the whole bind, so the lists are fetched again each time the fragment
        // returns to the foreground, for example after the upload activity closes.
        bindView();
    }

    /**
     * initViews must run first because it assigns btn_AddDocument; if that lookup leaves the
     * button null, the exception is caught below and only logged.
     */
    private void bindView() {
        try {
            initViews();
            btn_AddDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent reads id and income_source at click time, not at bind time, so it
                    // reflects whatever initViews last wrote into them.
                    Intent it = new Intent(getActivity(), MyDocumentActivity.class);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    it.putExtra("moduleid", MainActivity.moduleID_loan);
                    it.putExtra("doc_files", "additional_documents_file");
                    it.putExtra("doc_type", "additional_documents");
                    it.putExtra("title", "Upload File");
                    it.putExtra("type", "Additional Documents");
                    it.putExtra("data", "");
                    it.putExtra("id", id);
                    it.putExtra("co_borrower_id", co_borrower_id);
                    it.putExtra("income_source", income_source);
                    it.putExtra("from", "loan");
                    startActivity(it);
                }
            });
        } catch (Exception e) {
            Log.e("ASA: ", String.valueOf(e));
        }
    }

    private void initViews() {
        try {
            session = new SessionManagement(getActivity());
            // Views are looked up through the activity, not this fragment's own root, so they
            // resolve only once the inflated layout is attached to the activity's view hierarchy.
            btn_AddDocument = getActivity().findViewById(R.id.btn_AddDocument);
            scroll_layout = getActivity().findViewById(R.id.scroll_layout1);
            noData1_ = getActivity().findViewById(R.id.noData1_);
            errMsg = getActivity().findViewById(R.id.errMsg);
            rvDocuments = getActivity().findViewById(R.id.rvDocuments);
            rvDocumentsAddtional = getActivity().findViewById(R.id.rvDocumentsAddtional);
            tv_doc_count = getActivity().findViewById(R.id.tv_doc_count);
            // In both keys, "-" is the default for a missing value and is treated as "not set" by
            // the checks below.
            SharedPreferences prefs_edit = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

            String incomeSource_Check = prefs_edit.getString("incomeSource_Check", "-");
            String cobo_id = prefs_edit.getString("cobo_id", "-");


            // The cases, in order: "student" shows the lists at once; otherwise, no saved income
            // source shows the update-details message; a saved income source without a saved
            // cobo_id shows the co-borrower message when id is "-" or empty; with both saved, the
            // lists show for that co-borrower. Example: id "42" with no saved cobo_id changes
            // neither panel.
            if (income_source.equals("student")) {
                noData1_.setVisibility(View.GONE);
                scroll_layout.setVisibility(View.VISIBLE);
                // The student path leaves id untouched, so id "-" here leads to the applicant's
                // own endpoints.
                getPersonalInfo(true);

            } else {
                if (incomeSource_Check.equals("-")) {
                    noData1_.setVisibility(View.VISIBLE);
                    scroll_layout.setVisibility(View.GONE);
                    errMsg.setText(" Please update details to upload documents ");
                } else {
                    if (cobo_id.equals("-")) {
                        if (id.equals("-")) {
                            noData1_.setVisibility(View.VISIBLE);
                            scroll_layout.setVisibility(View.GONE);
                            errMsg.setText("Please Submit Co-Borrower Details");
                        } else {
                            if (id.equals("")) {
                                noData1_.setVisibility(View.VISIBLE);
                                scroll_layout.setVisibility(View.GONE);
                                errMsg.setText("Please Submit Co-Borrower Details");
                            }
                        }
                    } else {
                        noData1_.setVisibility(View.GONE);
                        scroll_layout.setVisibility(View.VISIBLE);

                        // Overwrites this instance's income_source and id with the saved
                        // co-borrower values. Later Add Document intents keep these values.
                        income_source = incomeSource_Check;
                        id = cobo_id;
                        getPersonalInfo(true);
                    }
                }
            }
        } catch (Exception e) {
            Constant.log("ASA: ", String.valueOf(e));
        }
    }

    /**
     * The flag argument is not read. The request's result feeds getStudentDocuments, which is
     * started only from this callback.
     */
    void getPersonalInfo(boolean flag) {
        count = 0;
        try {
            if (DashboardActivity.session.getUserGroup().equalsIgnoreCase("6")) {
            } else {
            }

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // This local, built on the application context, hides the static field inside this
            // method and its callback; it supplies the student id for both calls and the token,
            // module and group for the co-borrower call.
            final SessionManagement session = new SessionManagement(context);
            Call<DocumentsModel> call = null;


            // Example: id "-" calls getListOfDocuments with the student id and module. Id "17"
            // with income source "a" calls getListOfDocumentsCoBo with "self_employed",
            // "co-borrower" and "17".
            if (id.equals("-")) {
                call = apiInterface.getListOfDocuments(DashboardActivity.session.getTokenId(), session.getStudentId(), moduleid);
            } else {
                // An empty income source, or one shorter than two characters, falls back to
                // "self_employed". This also writes the income_source field.
                if (TextUtils.isEmpty(income_source) || income_source.length() < 2) {
                    income_source = "self_employed";
                }
                call = apiInterface.getListOfDocumentsCoBo(session.getTokenId(), MainActivity.moduleID_loan, income_source, "co-borrower", id, session.getStudentId(), session.getUserGroup());
            }

            call.enqueue(new Callback<DocumentsModel>() {
                @Override
                public void onResponse(Call<DocumentsModel> call, Response<DocumentsModel> response) {
                    int statusCode = response.code();
                    // A 401 passes the parsed error to Constant.getToken with this session;
                    // nothing is retried here, and because the code is not 200 the list is left
                    // unchanged.
                    if (statusCode == 401) {
                        ErrorResponse apiError = ErrorUtils.parseError(response);
                        Constant.getToken(session, apiError.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.log("TAG", new Gson().toJson(response.body()));
                            // Status is compared as the text "true". A null body or status throws
                            // and is caught below, leaving the views as they were.
                            if (response.body().status.equalsIgnoreCase("true")) {
                                if (response.body().getData() != null && response.body().getData().size() > 0) {
                                    // Keeps entries whose document_is_required is "1", in response
                                    // order, with duplicates kept. Example: flags "1", "0", "1"
                                    // give two titles.
                                    ArrayList<String> mandatoryMapped = new ArrayList<>();

                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        if (response.body().getData().get(i).getDocument_is_required().equals("1")) {
                                            mandatoryMapped.add(response.body().getData().get(i).getDocument_title());
                                        }
                                    }

                                    // Uploaded files are fetched only from here, so only when the
                                    // definition list is non-empty.
                                    getStudentDocuments(false, response.body().getData(), mandatoryMapped);

                                } else {
                                    // An empty or missing definition list hides the main list and
                                    // stops; the additional list keeps its previous visibility.
                                    rvDocuments.setVisibility(View.GONE);
                                }

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<DocumentsModel> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the definitions and required titles in the callback so that every outcome can build
     * the adapter. The static session field supplies the student id here, so initViews must have
     * run before this method.
     */
    void getStudentDocuments(boolean flag, List<DocumentsModel.Documents> docData, ArrayList<String> mandatoryMapped) {
        count = 0;
        try {
            if (DashboardActivity.session.getUserGroup().equalsIgnoreCase("6")) {
            } else {
            }

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<StudentDocuments> call = null;
            if (id.equals("-")) {
                call = apiInterface.getStudentDocuments(DashboardActivity.session.getTokenId(), session.getStudentId(), moduleid);
            } else {
                // Unlike getPersonalInfo, the co-borrower call also takes its token from
                // DashboardActivity.session.
                call = apiInterface.getStudentDocumentsCoBo(DashboardActivity.session.getTokenId(), moduleid, "1", "coborrower", id, session.getStudentId());
            }


            call.enqueue(new Callback<StudentDocuments>() {
                @Override
                public void onResponse(Call<StudentDocuments> call, Response<StudentDocuments> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse apiError = ErrorUtils.parseError(response);
                        Constant.getToken(session, apiError.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.log("TAG", new Gson().toJson(response.body()));
                            // If getData() is null, the list is shown without uploaded files.
                            if (response.body().status.equalsIgnoreCase("true") && response.body().getData() != null) {
                                Constant.log("MandateCheck: ", String.valueOf(response.body().getData().getData()));
                                rvDocuments.setVisibility(View.VISIBLE);
                                // The adapter receives id, co_borrower_id and income_source as
                                // they stand when the response arrives, including any values
                                // initViews or getPersonalInfo wrote.
                                documentsListAdapter = new DocumentsListAdapter(getActivity(), docData, MyDocumentsFragment.this, moduleid, response.body().getData().getData(), id, co_borrower_id, income_source, tv_doc_count, mandatoryMapped);
                                rvDocuments.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rvDocuments.setAdapter(documentsListAdapter);
                                rvDocuments.invalidate();

                                // The additional list is shown only when it has at least one
                                // entry; otherwise it is hidden.
                                if (response.body().getData().additionalDocuments != null && response.body().getData().additionalDocuments.size() > 0) {
                                    rvDocumentsAddtional.setVisibility(View.VISIBLE);
                                    additionalDocumentsAdapter = new AdditionalDocumentsAdapter(getActivity(), response.body().getData().additionalDocuments, MyDocumentsFragment.this, moduleid, id, co_borrower_id, income_source);
                                    rvDocumentsAddtional.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rvDocumentsAddtional.setAdapter(additionalDocumentsAdapter);
                                    rvDocumentsAddtional.invalidate();
                                } else {
                                    rvDocumentsAddtional.setVisibility(View.GONE);
                                }
                            } else {
                                // A status other than "true" still shows every definition, with
                                // uploaded data when present; the additional list's visibility is
                                // left as it was.
                                rvDocuments.setVisibility(View.VISIBLE);
                                documentsListAdapter = new DocumentsListAdapter(getActivity(), docData, MyDocumentsFragment.this, moduleid, response.body().getData() != null ? response.body().getData().getData() : null, id, co_borrower_id, income_source, tv_doc_count, mandatoryMapped);
                                rvDocuments.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rvDocuments.setAdapter(documentsListAdapter);
                                rvDocuments.invalidate();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<StudentDocuments> call, Throwable t) {
                    // Log error here since request failed

                    try {
                        Constant.log("API Error", t.toString());
                        rvDocuments.setVisibility(View.VISIBLE);
                        // A failed request still shows the definitions and required titles,
                        // passing null in place of the uploaded files.
                        documentsListAdapter = new DocumentsListAdapter(getActivity(), docData, MyDocumentsFragment.this, moduleid, null, id, co_borrower_id, income_source, tv_doc_count, mandatoryMapped);
                        rvDocuments.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvDocuments.setAdapter(documentsListAdapter);
                        rvDocuments.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
