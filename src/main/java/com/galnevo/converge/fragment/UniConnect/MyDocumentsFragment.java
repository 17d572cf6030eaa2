/*
 * Shows a student's document checklist for an application. It fetches the application details from
 * the REST API, marks each document row that has an upload, lists any additional documents, and
 * opens MyDocumentActivity for the row the user taps. onCreateView inflates the layout and calls
 * bindView, which looks up every view, attaches the tap handlers and starts getPersonalInfo. That
 * method's callback stores the returned data in responseList and passes it to setImageicon, which
 * sets the check icons and the uploaded count. The tap handlers read responseList at tap time, and
 * onResume fetches again, so changes made in the upload screen show on return.
 */
package com.galnevo.converge.fragment.UniConnect;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.Uniconnect.MyDocumentActivity;
import com.galnevo.converge.adapter.uniconnect.AdditionalDocumentsAdapter;
import com.galnevo.converge.adapter.uniconnect.Partner_universitiesListAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.unidirect.ApplicationDetails;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view fields are valid only after bindView has run, because the fetch callback and the tap
 * handlers write to them without null checks.
 */
public class MyDocumentsFragment extends Fragment {
    /**
     * Key under which newInstance stores the section number in the arguments Bundle.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    SwipyRefreshLayout mSwipeRefreshLayout;
    /**
     * Tappable document rows. Each opens MyDocumentActivity with its own literal doc_files and
     * doc_type keys and a title.
     */
    RelativeLayout rl_10thMarksheet, rl_12thMarksheet, rl_Consolidated, rl_Degree, rl_IELTS, rl_GRE, rl_Letter, rl_Letter2, rl_Letter3, rl_Resume, rl_Statement, rl_Grading, rl_Passport, rl_Emergency;
    RecyclerView rvDocumentsAddtional;
    Button btn_AddDocument;
    /**
     * The Data part of the last response whose status was true and whose isApplied was non-zero;
     * it is null until such a response arrives. A later failed or negative fetch leaves it
     * unchanged, so tap handlers keep sending the older entry.
     */
    ApplicationDetails.Data responseList;
    /**
     * Check icons, one per document row, shown when the matching response field is non-null and
     * hidden otherwise.
     */
    ImageView ivBachelors, iv10th, iv12thMarksheet, ivConsolidated, ivDegree, ivGRE, ivIELTS, ivLetter, ivLetter2, ivLetter3, ivResume, ivStatement, ivGrading, ivPassport, ivEmergency;
    /**
     * tvTitle1 shows the uploaded count built in setImageicon.
     */
    TextView tvTitle1, txt_no_data;
    /**
     * Row for the semester mark sheets; its check icon is ivBachelors.
     */
    RelativeLayout relativeSemester_mark_sheets;
    /**
     * These are static, so every instance shares them. The most recent newInstance call decides
     * the module id, the "from" origin and the session used by all click handlers and requests. A
     * fragment the system recreated without newInstance takes them back in onCreateView.
     */
    private static String moduleid, from;
    private Dialog mProgressDialog;
    /**
     * scroll_layout holds the checklist, and noData replaces it when isApplied is 0. The callback
     * toggles the two together, one visible and the other gone.
     */
    ScrollView scroll_layout;
    /**
     * Replaced by a new adapter on each applied response that carries additional documents; the
     * adapter receives this fragment and moduleid.
     */
    AdditionalDocumentsAdapter additionalDocumentsAdapter;
    /**
     * This is read in getPersonalInfo for the token and user group. It is set through newInstance,
     * or in onCreateView when the system recreated the fragment without it.
     */
    private static SessionManagement session;
    String[] ids;
    ArrayList< String> courses = new ArrayList<>();
    Button btn_Applynow;
    ListView courseList;
    public ArrayAdapter<String> courseadapter;
    String selectedCourseid = "";
    public String usergroup = "";
    Partner_universitiesListAdapter partner_universitiesListAdapter;
    private ShimmerFrameLayout shimmer_view_container;
    private LinearLayout shimmer_layout;
    RelativeLayout noData;
    int page = 1;
    private boolean visible = false;
    private boolean isViewCreated = false;
    /**
     * Number of uploaded documents, rebuilt from zero by setImageicon on each applied response.
     * Only nine document fields add to it, which matches the "out of 9" text.
     */
    int count = 0;

    public MyDocumentsFragment() {
    }

    /**
     * The section number, module id and origin go into the arguments Bundle, and the session,
     * module id and origin into the static fields above.
     */
    public static MyDocumentsFragment newInstance(int sectionNumber,SessionManagement Session, String Moduleid,String From) {
        MyDocumentsFragment fragment = new MyDocumentsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString("moduleid", Moduleid);
        args.putString("from", From);
        session = Session;
        from = From;
        moduleid = Moduleid;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(
                R.layout.fragment_student_document, container, false);

        // Covers a fragment the system recreated without newInstance, where the static fields
        // were never set: the session is made again and the module id and origin are read back.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        if (getArguments() != null) {
            if (from == null) from = getArguments().getString("from");
            if (moduleid == null) moduleid = getArguments().getString("moduleid");
        }
        // bindView must run before the view is returned. It wires the taps and starts the first
        // fetch, whose callback writes to the views found there.
        bindView(view);
        return view;
    }

    /**
     * Looks up every view in the inflated layout, attaches one tap handler per row and button,
     * then starts the first fetch. Each handler builds its Intent only when tapped, so it uses
     * responseList and moduleid as they are at that moment, not as they were when bound.
     */
    private void bindView(View view) {
        // This is only a start value; setImageicon resets count again before it counts.
        count = 0;
        selectedCourseid = "";
        relativeSemester_mark_sheets = (RelativeLayout) view.findViewById(R.id.relativeSemester_mark_sheets);
        rl_10thMarksheet = (RelativeLayout) view.findViewById(R.id.rl_10thMarksheet);
        rl_12thMarksheet = (RelativeLayout) view.findViewById(R.id.rl_12thMarksheet);
        rl_Consolidated = (RelativeLayout) view.findViewById(R.id.rl_Consolidated);
        rl_Degree = (RelativeLayout) view.findViewById(R.id.rl_Degree);
        rl_IELTS = (RelativeLayout) view.findViewById(R.id.rl_IELTS);
        rl_GRE = (RelativeLayout) view.findViewById(R.id.rl_GRE);
        rl_Letter = (RelativeLayout) view.findViewById(R.id.rl_Letter);
        rl_Letter2 = (RelativeLayout) view.findViewById(R.id.rl_Letter2);
        rl_Letter3 = (RelativeLayout) view.findViewById(R.id.rl_Letter3);
        rl_Resume = (RelativeLayout) view.findViewById(R.id.rl_Resume);
        rl_Statement = (RelativeLayout) view.findViewById(R.id.rl_Statement);
        rl_Grading = (RelativeLayout) view.findViewById(R.id.rl_Grading);
        rl_Passport = (RelativeLayout) view.findViewById(R.id.rl_Passport);
        rl_Emergency = (RelativeLayout) view.findViewById(R.id.rl_Emergency);
        rvDocumentsAddtional = (RecyclerView) view.findViewById(R.id.rvDocumentsAddtional);
        btn_AddDocument = (Button) view.findViewById(R.id.btn_AddDocument);
        ivBachelors = (ImageView) view.findViewById(R.id.ivBachelors);
        iv10th = (ImageView) view.findViewById(R.id.iv10th);
        iv12thMarksheet = (ImageView) view.findViewById(R.id.iv12thMarksheet);
        ivConsolidated = (ImageView) view.findViewById(R.id.ivConsolidated);
        ivDegree = (ImageView) view.findViewById(R.id.ivDegree);
        ivIELTS = (ImageView) view.findViewById(R.id.ivIELTS);
        ivGRE = (ImageView) view.findViewById(R.id.ivGRE);
        ivLetter = (ImageView) view.findViewById(R.id.ivLetter);
        tvTitle1 = (TextView) view.findViewById(R.id.tvTitle1);
        ivLetter2 = (ImageView) view.findViewById(R.id.ivLetter2);
        ivLetter3 = (ImageView) view.findViewById(R.id.ivLetter3);
        ivResume = (ImageView) view.findViewById(R.id.ivResume);
        ivStatement = (ImageView) view.findViewById(R.id.ivStatement);
        ivGrading = (ImageView) view.findViewById(R.id.ivGrading);
        ivPassport = (ImageView) view.findViewById(R.id.ivPassport);
        ivEmergency = (ImageView) view.findViewById(R.id.ivEmergency);
        scroll_layout = (ScrollView) view.findViewById(R.id.scroll_layout);
        noData = (RelativeLayout) view.findViewById(R.id.noData1);
        btn_Applynow = (Button) view.findViewById(R.id.btn_Applynow1);

        // From the dashboard, this switches the ViewPager held statically by
        // UnidirectActivityFragment to page index 1. From anywhere else, it asks the host activity
        // to show the partner screen for moduleid, so the host must then be a CustomActivity or
        // the cast throws.
        btn_Applynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // from must be non-null when tapped, which holds once newInstance or the arguments
                // have supplied it. The comparison ignores case, so "Dashboard" also matches.
                if(from.equalsIgnoreCase("dashboard")){
                    UnidirectActivityFragment.mViewPager.setCurrentItem(1);
                }else {
                    ((CustomActivity)getActivity()).ePartnerFragment(moduleid);
                }
            }
        });

        // Adding a document always opens the upload screen for a new additional document, whatever
        // has been fetched. The keys are fixed, and data is an empty string rather than absent.
        btn_AddDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyDocumentActivity.class);
                intent.putExtra("moduleid", moduleid);
                intent.putExtra("doc_files", "additional_documents_file");
                intent.putExtra("doc_type", "additional_documents");
                intent.putExtra("title", "Upload File");
                intent.putExtra("type", "Additional Documents");
                intent.putExtra("data","");
                startActivity(intent);
            }
        });

        rl_Emergency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyDocumentActivity.class);
                intent.putExtra("moduleid", moduleid);
                intent.putExtra("doc_files", "emergency_contact_details_file");
                intent.putExtra("doc_type", "emergency_contact_details");
                intent.putExtra("title", "Login Credentials (Username and Password)");
               // There are three cases for the "data" extra. Before any successful fetch,
               // responseList is null and "data" is an empty string. After a fetch with this field
               // non-empty, only the first entry, as a string, is sent. After a fetch with this
               // field null or empty, no "data" extra is added at all. Every row below follows the same
               // pattern.
               if(responseList != null){
                   if(responseList.emergencyContactDetails != null && !responseList.emergencyContactDetails.isEmpty()){
                       intent.putExtra("data",responseList.emergencyContactDetails.get(0).toString());
                   }
               }else{
                   intent.putExtra("data","");
               }
                startActivity(intent);
            }
        });

        rl_Passport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyDocumentActivity.class);
                intent.putExtra("moduleid", moduleid);
                intent.putExtra("doc_files", "passport_copy_file");
                intent.putExtra("doc_type", "passport_copy");
                intent.putExtra("title", "Passport copy");
                if(responseList != null){
                    // get(0) cannot fail here only because the isEmpty check runs first. When the
                    // field holds several entries, only the first reaches the upload screen.
                    if(responseList.passportCopy != null && !responseList.passportCopy.isEmpty()){
                        intent.putExtra("data",responseList.passportCopy.get(0).toString());
                    }
                }else{
                    intent.putExtra("data","");
                }
                startActivity(intent);
            }
        });

        rl_Grading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyDocumentActivity.class);
                intent.putExtra("moduleid", moduleid);
                intent.putExtra("doc_files", "grading_scale_file");
                intent.putExtra("doc_type", "grading_scale");
                intent.putExtra("title", "Bachelor’s Degree Certificate/ Provisional Certificate / Bonafide Certificate");
                if(responseList != null){
                    if(responseList.gradingScale != null && !responseList.gradingScale.isEmpty()){
                        intent.putExtra("data",responseList.gradingScale.get(0).toString());
                    }
                }else{
                    intent.putExtra("data","");
                }
                startActivity(intent);
            }
        });

        rl_Statement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyDocumentActivity.class);
                intent.putExtra("moduleid", moduleid);
                intent.putExtra("doc_files", "statement_of_purpose_file");
                intent.putExtra("doc_type", "statement_of_purpose");
                intent.putExtra("title", "Statement of Purpose");
                if(responseList != null){
                    if(responseList.statementOfPurpose != null && !responseList.statementOfPurpose.isEmpty()){
                        intent.putExtra("data",responseList.statementOfPurpose.get(0).toString());
                    }
                }else{
                    intent.putExtra("data","");
                }
                startActivity(intent);
            }
        });

        rl_Resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyDocumentActivity.class);
                intent.putExtra("moduleid", moduleid);
                intent.putExtra("doc_files", "resume_file");
                intent.putExtra("doc_type", "resume");
                intent.putExtra("title", "Resume");
                if(responseList != null){
                    if(responseList.resume != null && !responseList.resume.isEmpty()){
                        intent.putExtra("data",responseList.resume.get(0).toString());
                    }
                }else{
                    intent.putExtra("data","");
                }
                startActivity(intent);
            }
        });

        rl_Letter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyDocumentActivity.class);
                intent.putExtra("moduleid", moduleid);
                intent.putExtra("doc_files", "recommendations_doc_file");
                intent.putExtra("doc_type", "recommendations_doc");
                intent.putExtra("title", "Letter of Recommendation 1");
                if(responseList != null){
                  if(responseList.recommendationsDoc != null && !responseList.recommendationsDoc.isEmpty()) {
                      intent.putExtra("data", responseList.recommendationsDoc.get(0).toString());
                  }
                }else{
                    intent.putExtra("data", "");
                }
                startActivity(intent);
            }
        });

        rl_Letter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyDocumentActivity.class);
                intent.putExtra("moduleid", moduleid);
                // The second and third letters add their digit to both keys:
                // recommendations_doc_file2 with recommendations_doc2, and likewise for 3.
                intent.putExtra("doc_files", "recommendations_doc_file2");
                intent.putExtra("doc_type", "recommendations_doc2");
                intent.putExtra("title", "Letter of Recommendation 2");
                if(responseList != null){
                  if(responseList.recommendationsDoc2 != null && !responseList.recommendationsDoc2.isEmpty()) {
                      intent.putExtra("data", responseList.recommendationsDoc2.get(0).toString());
                  }
                }else{
                    intent.putExtra("data", "");
                }
                startActivity(intent);
            }
        });

        rl_Letter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyDocumentActivity.class);
                intent.putExtra("moduleid", moduleid);
                intent.putExtra("doc_files", "recommendations_doc_file3");
                intent.putExtra("doc_type", "recommendations_doc3");
                intent.putExtra("title", "Letter of Recommendation 3");
                if(responseList != null){
                  if(responseList.recommendationsDoc3 != null && !responseList.recommendationsDoc3.isEmpty()) {
                      intent.putExtra("data", responseList.recommendationsDoc3.get(0).toString());
                  }
                }else{
                    intent.putExtra("data", "");
                }
                startActivity(intent);
            }
        });

        // Here title is added after data, unlike the other rows. Extras are keyed by name, so the
        // order does not change what the upload screen receives.
        rl_GRE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyDocumentActivity.class);
                intent.putExtra("moduleid", moduleid);
                intent.putExtra("doc_files", "gre_gmat_score_report_file");
                intent.putExtra("doc_type", "gre_gmat_score_report");
                if(responseList != null){
                    if(responseList.greGmatScoreReport != null && !responseList.greGmatScoreReport.isEmpty()) {
                        intent.putExtra("data", responseList.greGmatScoreReport.get(0).toString());
                    }
                }else{
                    intent.putExtra("data", "");
                }
                intent.putExtra("title", "GRE/GMAT Score Report");
                startActivity(intent);
            }
        });

        rl_IELTS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyDocumentActivity.class);
                intent.putExtra("moduleid", moduleid);
                intent.putExtra("doc_files", "ielts_tofefl_score_report_file");
                intent.putExtra("doc_type", "ielts_tofefl_score_report");
                intent.putExtra("title", "TOEFL / IELTS Score Report");
                if(responseList != null){
                 if(responseList.ieltsTofeflScoreReport != null && !responseList.ieltsTofeflScoreReport.isEmpty()) {
                     intent.putExtra("data", responseList.ieltsTofeflScoreReport.get(0).toString());
                 }
                }else{
                    intent.putExtra("data", "");
                }
                startActivity(intent);
            }
        });

        rl_Degree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyDocumentActivity.class);
                intent.putExtra("moduleid", moduleid);
                intent.putExtra("doc_files", "degree_certificate_file");
                intent.putExtra("doc_type", "degree_certificate");
                intent.putExtra("title", "Diploma Certificate");
                if(responseList != null){
                   if(responseList.degreeCertificate != null && !responseList.degreeCertificate.isEmpty()) {
                       intent.putExtra("data", responseList.degreeCertificate.get(0).toString());
                   }
                }else{
                    intent.putExtra("data", "");
                }
                startActivity(intent);
            }
        });

        rl_Consolidated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyDocumentActivity.class);
                intent.putExtra("moduleid", moduleid);
                intent.putExtra("doc_files", "consolidated_transcript_file");
                intent.putExtra("doc_type", "consolidated_transcript");
                intent.putExtra("title", "Diploma Transcript");
                if(responseList != null) {
                   if(responseList.consolidatedTranscript != null && !responseList.consolidatedTranscript.isEmpty()) {
                       intent.putExtra("data", responseList.consolidatedTranscript.get(0).toString());
                   }
                }else{
                    intent.putExtra("data", "");
                }
                startActivity(intent);
            }
        });

        rl_12thMarksheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyDocumentActivity.class);
                intent.putExtra("moduleid", moduleid);
                intent.putExtra("doc_files", "twelveth_marksheet_file");
                intent.putExtra("doc_type", "twelveth_marksheet");
                intent.putExtra("title", "12th Marksheet");
                if(responseList != null) {
                   if(responseList.twelvethMarksheet != null && !responseList.twelvethMarksheet.isEmpty()) {
                       intent.putExtra("data", responseList.twelvethMarksheet.get(0).toString());
                   }
                }else{
                    intent.putExtra("data", "");
                }
                startActivity(intent);
            }
        });

        // semesterMarkSheets backs both this row and ivBachelors, and the title sent reads
        // Bachelor’s Transcript.
        relativeSemester_mark_sheets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyDocumentActivity.class);
                intent.putExtra("moduleid", moduleid);
                intent.putExtra("doc_files", "semester_mark_sheets_file");
                intent.putExtra("doc_type", "semester_mark_sheets");
                intent.putExtra("title", "Bachelor’s Transcript ");
                if(responseList != null) {
                    if(responseList.semesterMarkSheets != null && !responseList.semesterMarkSheets.isEmpty()) {
                        intent.putExtra("data", responseList.semesterMarkSheets.get(0).toString());
                    }
                }else{
                    intent.putExtra("data", "");
                }
                startActivity(intent);
            }
        });

        rl_10thMarksheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyDocumentActivity.class);
                intent.putExtra("moduleid", moduleid);
                intent.putExtra("doc_files", "tenth_marksheet_file");
                intent.putExtra("doc_type", "tenth_marksheet");
                intent.putExtra("title", "10th Marksheet");
                if(responseList != null) {
                    if(responseList.tenthMarksheet != null && !responseList.tenthMarksheet.isEmpty()) {
                        intent.putExtra("data", responseList.tenthMarksheet.get(0).toString());
                    }
                }else{
                    intent.putExtra("data", "");
                }
                startActivity(intent);
            }
        });

        // Starts the first fetch once every view and listener exists. Because onResume also
        // fetches, first display sends two requests that update the same views, and whichever
        // reply arrives last decides what is shown.
        getPersonalInfo(true);

    }


    /**
     * Asks the server for the current user's application details and applies them to the views.
     * The call is queued with Retrofit's enqueue, so the method returns at once, and the views
     * change only when the callback runs on the main thread.
     */
    void getPersonalInfo(boolean showProgressBar) {
        count = 0;
        try {
            String isPostapplication;
            // User group "6" sends isPostapplication "0", and any other group, such as "3", sends
            // "1". The group string must be non-null; otherwise the outer catch swallows the
            // exception and no request is sent.
            if (!session.getUserGroup().equalsIgnoreCase("6")) {
                isPostapplication = "1";
            } else {
                isPostapplication = "0";
            }
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The session token and user group, plus Constant.getUserIds(), identify the user to
            // the server.
            Call<ApplicationDetails> call = apiService.getapplicationDetails(session.getTokenId(), Constant.getUserIds(), session.getUserGroup(), isPostapplication);
            call.enqueue(new Callback<ApplicationDetails>() {
                @Override
                public void onResponse(Call<ApplicationDetails> call, Response<ApplicationDetails> response) {
                    // The progress dialog is hidden first, so any reply, success or error, takes
                    // it down.
                    Constant.hideProgressBar(mProgressDialog);
                    int statusCode = response.code();
                    // A 401 reply hands the parsed error to Constant.getToken with the session.
                    // The request is not retried here, and since the code is not 200 the views
                    // stay as they were.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.log("TAG", new Gson().toJson(response.body()));
                            // Both branches choose the panels from isApplied alone: 0 shows noData
                            // and hides the checklist, and any other value does the reverse. Only
                            // a true status also stores the data, updates the icons and rebuilds
                            // the additional list. With a false status, the icons, count and
                            // responseList keep their earlier state.
                            if (response.body().getStatus()) {
                                if (response.body().getIsApplied() == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                    scroll_layout.setVisibility(View.GONE);

                                } else {
                                    noData.setVisibility(View.GONE);
                                    scroll_layout.setVisibility(View.VISIBLE);
                                    // Stored before the icons are set, so the tap handlers send
                                    // entries from the same data the icons show.
                                    responseList = response.body().getData();
                                    setImageicon(response.body().getData());
                                    // A null or empty additionalDocuments list hides the list
                                    // view. Otherwise the view gets a fresh adapter and layout
                                    // manager, replacing any adapter from an earlier fetch.
                                    if(response.body().getData().additionalDocuments != null && response.body().getData().additionalDocuments.size() > 0) {
                                        rvDocumentsAddtional.setVisibility(View.VISIBLE);
                                        additionalDocumentsAdapter = new AdditionalDocumentsAdapter(getActivity(), response.body().getData().additionalDocuments, MyDocumentsFragment.this, moduleid);
                                        rvDocumentsAddtional.setLayoutManager(new LinearLayoutManager(getActivity()));
                                        rvDocumentsAddtional.setAdapter(additionalDocumentsAdapter);
                                        rvDocumentsAddtional.invalidate();
                                    }else{
                                        rvDocumentsAddtional.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                if (response.body().getIsApplied() == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                    scroll_layout.setVisibility(View.GONE);
                                } else {
                                    noData.setVisibility(View.GONE);
                                    scroll_layout.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            // A null body, or an exception thrown while updating views, lands
                            // here. Changes made before the exception stay on screen.
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApplicationDetails> call, Throwable t) {
                    // Network and response-conversion failures come here. They are only logged, so
                    // the screen keeps whatever the last successful reply put there.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides each check icon by whether its field is non-null. Only null hides an icon: an
     * empty list still shows it and counts, while the tap handlers treat an empty list as nothing
     * uploaded. The fields that add to count are semesterMarkSheets, tenthMarksheet,
     * twelvethMarksheet, ieltsTofeflScoreReport, greGmatScoreReport, resume, statementOfPurpose,
     * gradingScale and passportCopy.
     */
    private void setImageicon(ApplicationDetails.Data response) {
        // Reset so that a repeated fetch does not add onto the previous total.
        count = 0;
        if (response.semesterMarkSheets != null) {
            count = count + 1;
            ivBachelors.setVisibility(View.VISIBLE);
        } else {
            ivBachelors.setVisibility(View.GONE);
        }
        if(response.tenthMarksheet != null){
            iv10th.setVisibility(View.VISIBLE);
            count = count + 1;
        }else{
            iv10th.setVisibility(View.GONE);
        }
        if(response.twelvethMarksheet != null){
            count = count + 1;
            iv12thMarksheet.setVisibility(View.VISIBLE);
        }else{
            iv12thMarksheet.setVisibility(View.GONE);
        }
        // The consolidated transcript toggles its icon but does not add to count.
        if(response.consolidatedTranscript != null){
            ivConsolidated.setVisibility(View.VISIBLE);
        }else{
            ivConsolidated.setVisibility(View.GONE);
        }
        // The degree certificate also toggles its icon only.
        if(response.degreeCertificate != null){
            ivDegree.setVisibility(View.VISIBLE);
        }else{
            ivDegree.setVisibility(View.GONE);
        }
        if(response.ieltsTofeflScoreReport != null){
            count = count + 1;
            ivIELTS.setVisibility(View.VISIBLE);
        }else {
            ivIELTS.setVisibility(View.GONE);
        }
        if(response.greGmatScoreReport != null){
            count = count + 1;
            ivGRE.setVisibility(View.VISIBLE);
        }else{
            ivGRE.setVisibility(View.GONE);
        }
        // The three recommendation letters do not add to count either.
        if(response.recommendationsDoc != null){
            ivLetter.setVisibility(View.VISIBLE);
        }else{
            ivLetter.setVisibility(View.GONE);
        }
        if(response.recommendationsDoc2 != null){
            ivLetter2.setVisibility(View.VISIBLE);
        }else{
            ivLetter2.setVisibility(View.GONE);
        }
        if(response.recommendationsDoc3 != null){
            ivLetter3.setVisibility(View.VISIBLE);
        }else{
            ivLetter3.setVisibility(View.GONE);
        }
        if(response.resume != null){
            count = count + 1;
            ivResume.setVisibility(View.VISIBLE);
        }else{
            ivResume.setVisibility(View.GONE);
        }
        if(response.statementOfPurpose != null){
            count = count + 1;
            ivStatement.setVisibility(View.VISIBLE);
        }else{
            ivStatement.setVisibility(View.GONE);
        }
        if(response.gradingScale != null){
            count = count + 1;
            ivGrading.setVisibility(View.VISIBLE);
        }else{
            ivGrading.setVisibility(View.GONE);
        }
        if(response.passportCopy != null){
            count = count + 1;
            ivPassport.setVisibility(View.VISIBLE);
        }else{
            ivPassport.setVisibility(View.GONE);
        }
        // Emergency contact details, like the letters, only toggle the icon. That makes six of the
        // fifteen fields left out of the count.
        if(response.emergencyContactDetails != null){
            ivEmergency.setVisibility(View.VISIBLE);
        }else{
            ivEmergency.setVisibility(View.GONE);
        }

        // If semesterMarkSheets, resume and passportCopy are non-null and every other field is
        // null, count is 3 and the text reads "You have uploaded 3 out of 9 Documents". With all
        // fifteen fields non-null, it still reads 9 out of 9.
        tvTitle1.setText("You have uploaded " + String.valueOf(count) + " out of 9 Documents");
    }


    /**
     * Fetches again on every resume, such as on return from MyDocumentActivity, so a new upload
     * shows its icon and count without a manual refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        count = 0;
        // The false argument is passed here, while bindView passes true; this callback hides
        // mProgressDialog in the same way after either call.
        getPersonalInfo(false);
    }
}
