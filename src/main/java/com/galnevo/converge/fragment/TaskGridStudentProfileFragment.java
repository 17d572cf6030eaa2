/*
 * Loads one student's profile into nine sections, each a RecyclerView paired with a heading
 * TextView: GRE, GMAT, IELTS, TOEFL, PTE and Duolingo test results, then education, course
 * certificates and work experience. onCreateView binds the views and starts a chain of Retrofit
 * calls. In the first eight steps, every callback starts the next fetch, whether the call
 * succeeded, returned an error code or failed, so the requests run one at a time in a fixed order.
 * The test, education and course steps collect items into list fields, which AllDataShow later
 * wraps in adapters; the work step binds its own adapter inside its callback. The session and
 * student id sit in static fields shared by all instances, and showloader decides whether later
 * steps show the progress dialog again.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.TaskGridCourseCertificationAdapter;
import com.galnevo.converge.adapter.TaskGridDuolingoProfileTestAdapter;
import com.galnevo.converge.adapter.TaskGridGMATProfileTestAdapter;
import com.galnevo.converge.adapter.TaskGridGREProfileTestAdapter;
import com.galnevo.converge.adapter.TaskGridIELTSProfileTestAdapter;
import com.galnevo.converge.adapter.TaskGridPTEProfileTestAdapter;
import com.galnevo.converge.adapter.TaskGridProfileEducationAdapter;
import com.galnevo.converge.adapter.TaskGridProfileWorkExperienceAdapter;
import com.galnevo.converge.adapter.TaskGridTOEFLProfileTestAdapter;
import com.galnevo.converge.dataset.CourseCertificateData;
import com.galnevo.converge.dataset.CourseCertificateDataDetail;
import com.galnevo.converge.dataset.EducationalData;
import com.galnevo.converge.dataset.EducationalDataDetail;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.TestData;
import com.galnevo.converge.dataset.TestDataDetail;
import com.galnevo.converge.dataset.WorkData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Needs a host that calls newInstance first, because every request reads the static session, and a
 * null session would make the first call throw inside getGRE's outer catch.
 */
public class TaskGridStudentProfileFragment extends Fragment {

    /**
     * One list per profile section. Each is set to GONE together with its matching heading when
     * its data is empty or its request fails, and some are shown again in AllDataShow.
     */
    RecyclerView rv_gre, rv_gmat, rv_ielts, rv_toefl, rv_pte, rv_edu, rv_course, rv_work, rv_Duolingo;
    TaskGridGREProfileTestAdapter greTestAdapter;
    TaskGridGMATProfileTestAdapter gmatTestAdapter;
    TaskGridIELTSProfileTestAdapter ieltsTestAdapter;
    TaskGridTOEFLProfileTestAdapter toeflTestAdapter;
    TaskGridPTEProfileTestAdapter taskGridPTEProfileTestAdapter;
    TaskGridDuolingoProfileTestAdapter taskGridDuolingoProfileTestAdapter;
    TaskGridProfileEducationAdapter educationAdapter;
    TaskGridCourseCertificationAdapter courseCertificationAdapter;
    TaskGridProfileWorkExperienceAdapter workExperienceAdapter;

    /**
     * Headings paired by name with the RecyclerViews above. Each is hidden and shown together with
     * its list, so a section never shows a heading over a hidden list through the shown paths.
     */
    TextView txt_gre, txt_gmat, txt_ielts, txt_toefl, txt_edu, txt_course, txt_work, txt_Duolingo, txt_pte;
    /**
     * greList and tofelist are only ever appended to, never replaced, so onCreateView clears them
     * before a new load to keep a recreated view from showing each entry twice.
     */
    private List<TestDataDetail> greList = new ArrayList<>(), tofelist = new ArrayList<>();
    /**
     * Replaced with a fresh list in the education callback on every HTTP 200, so it needs no
     * clearing between loads.
     */
    private List<EducationalDataDetail> educationalData = new ArrayList<>();
    /**
     * Replaced with a fresh list in the course callback on every HTTP 200, before the status
     * check, so a response whose status is not "true" leaves it empty.
     */
    private List<CourseCertificateDataDetail> courseCertificateDataDetails = new ArrayList<>();
    /**
     * Both are replaced with a new list in their callbacks on HTTP 200, before the status check. A
     * response with a status other than "true" therefore empties the section rather than keeping
     * stale items.
     */
    private List<TestDataDetail> duelist = new ArrayList<>(), ptelist = new ArrayList<>();
    /**
     * gmatlist is appended to and cleared in onCreateView like greList. ieltsList is instead
     * replaced in the IELTS callback whenever the response carries data.
     */
    private List<TestDataDetail> gmatlist = new ArrayList<>(), ieltsList = new ArrayList<>();
    ;

    /**
     * Shared by every step: getGRE creates it, later steps may show it again, and the GMAT, IELTS
     * and work steps and some error paths hide it.
     */
    Dialog mProgressDialog;
    /**
     * True only while setUserVisibleHint last reported the fragment as visible. It only controls
     * whether steps after GRE show the dialog again; it does not hide a dialog that is already
     * showing.
     */
    boolean showloader = false;
    /**
     * Static, so the most recent newInstance call sets the session for every instance. Its token
     * is sent with every request, and a 401 response passes its error to Constant.getToken along
     * with this session.
     */
    static SessionManagement session;
    /**
     * Container made visible only at the end of AllDataShow, after the section adapters have been
     * bound.
     */
    LinearLayout llTop;
    /**
     * Static fallback for the student id. onCreateView overwrites it from the fragment's own
     * arguments, so the id sent to the server is that of the instance whose view was created most
     * recently.
     */
    static String StudentId = "";

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. State is
     * therefore passed through newInstance and the arguments bundle, never through constructor
     * parameters.
     */
    public TaskGridStudentProfileFragment() {

    }

    /**
     * The arguments are kept in the static fields above, so a later call replaces them for every
     * instance. The student id is also kept in this instance's arguments and set again when its
     * view is created.
     */
    public static TaskGridStudentProfileFragment newInstance(SessionManagement sessionManagement,
                                                             String StudentRegId) {
        TaskGridStudentProfileFragment fragment = new TaskGridStudentProfileFragment();
        session = sessionManagement;
        StudentId = StudentRegId;
        // The key "student_id" must match the one read in onCreateView, or the fragment falls back
        // to whatever the static field holds.
        Bundle args = new Bundle();
        args.putString("student_id", StudentRegId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_taskgrid_studentprofile, container, false);
        llTop = view.findViewById(R.id.llTop);
        rv_gre = view.findViewById(R.id.rv_gre);
        rv_gmat = view.findViewById(R.id.rv_gmat);
        rv_ielts = view.findViewById(R.id.rv_ielts);
        rv_toefl = view.findViewById(R.id.rv_toefl);
        rv_pte = view.findViewById(R.id.rv_pte);
        rv_Duolingo = view.findViewById(R.id.rv_Duolingo);
        rv_edu = view.findViewById(R.id.rv_edu);
        rv_course = view.findViewById(R.id.rv_course);
        rv_work = view.findViewById(R.id.rv_work);

        txt_gre = view.findViewById(R.id.txt_gre);
        txt_gmat = view.findViewById(R.id.txt_gmat);
        txt_ielts = view.findViewById(R.id.txt_ielts);
        txt_toefl = view.findViewById(R.id.txt_toefl);
        txt_edu = view.findViewById(R.id.txt_edu);
        txt_course = view.findViewById(R.id.txt_course);
        txt_work = view.findViewById(R.id.txt_work);
        txt_Duolingo = view.findViewById(R.id.txt_Duolingo);
        txt_pte = view.findViewById(R.id.txt_pte);
        // Only the three lists filled by appending need clearing. The other section lists are
        // replaced by new instances in their own callbacks.
        greList.clear();
        gmatlist.clear();
        tofelist.clear();
        // The id from this instance's arguments wins. getString's default returns the current
        // static value when the key is absent, so the static field is kept as is in that case.
        if (getArguments() != null) StudentId = getArguments().getString("student_id", StudentId);
        // Starts the chain; the view is returned at once while the requests complete later on the
        // callback thread.
        getGRE();

        return view;
    }

    // Profile sections are loaded one after another, starting with GRE and ending with work experience.
    void getGRE() {
        // First link of the chain and the only step that shows the progress dialog
        // unconditionally. Each later step shows it again only when showloader allows.
        try {
            Constant.log("search student", "gre");
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);

            // The same token, student id and constant third argument are sent by every step in the
            // chain.
            Call<TestData> mCall = mApiInterface.getGREList(session.getTokenId(),
                    StudentId, "6");
            mCall.enqueue(new Callback<TestData>() {
                @Override
                public void onResponse(Call<TestData> call, Response<TestData> response) {
                    int code = response.code();
                    // A 401 response is not 200, so after the token handling it falls into the
                    // else branch and the chain still moves on to GMAT.
                    if (code == 401) {
                        ErrorResponse ResponseError = ErrorUtils.parseError(response);
                        Constant.getToken(session, ResponseError.getError());
                    }
                    if (code == 200) {
                        try {
                            // Hides the section but does not return. When the body is null, the
                            // status read below throws, and the catch hides the section again and
                            // continues to GMAT.
                            if (response.body() == null || response.body().getData()==null || response.body().getData().isEmpty()) {
                                rv_gre.setVisibility(View.GONE);
                                txt_gre.setVisibility(View.GONE);
                            }
                            // Items are kept only when the status string equals "true", ignoring
                            // case. Any other status leaves greList as it was, and the section is
                            // hidden later if the list is empty.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                if (response.body().getData() != null) {
                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        // Each item is tagged with its test type and its index in
                                        // this response. For example, three GRE entries get
                                        // positions 0, 1 and 2, and the adapter receives them in
                                        // that order.
                                        response.body().getData().get(i).setTestType("GRE");
                                        response.body().getData().get(i).setPosition(i);
                                        greList.add(response.body().getData().get(i));
                                    }
                                }
                            }
                            getGMAT();
                        } catch (Exception e) {
                            e.printStackTrace();
                            rv_gre.setVisibility(View.GONE);
                            txt_gre.setVisibility(View.GONE);
                            getGMAT();
                        }
                    } else {
                        try {
                            getGMAT();
                        } catch (Exception e) {
                            e.printStackTrace();
                            rv_gre.setVisibility(View.GONE);
                            txt_gre.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<TestData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    rv_gre.setVisibility(View.GONE);
                    txt_gre.setVisibility(View.GONE);
                    getGMAT();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getGMAT();
            rv_gre.setVisibility(View.GONE);
            txt_gre.setVisibility(View.GONE);
        }
    }

    /**
     * Second step. Its status handling differs from GRE: it adds every returned item without
     * looking at the status field.
     */
    void getGMAT() {
        try {
            Constant.log("search student", "gmat");
            // The dialog is shown again only while the fragment is visible, a dialog has already
            // been created, and that dialog is not currently showing; otherwise the request runs
            // without a loader.
            if (showloader && mProgressDialog != null && !mProgressDialog.isShowing()) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<TestData> mCall = mApiInterface.getGmatList(session.getTokenId(),
                    StudentId, "6");
            mCall.enqueue(new Callback<TestData>() {
                @Override
                public void onResponse(Call<TestData> call, Response<TestData> response) {
                    int code = response.code();
                    if (code == 401) {
                        ErrorResponse ResponseError = ErrorUtils.parseError(response);
                        Constant.getToken(session, ResponseError.getError());
                    }
                    if (code == 200) {
                        try {
                            if (response.body() == null || response.body().getData()==null || response.body().getData().isEmpty()) {
                                rv_gmat.setVisibility(View.GONE);
                                txt_gmat.setVisibility(View.GONE);
                            }
                            // The dialog is hidden as soon as a 200 response arrives, before the
                            // items are copied, so later steps run without it unless showloader
                            // brings it back.
                            Constant.hideProgressBar(mProgressDialog);
                            // No status check here: every non-null item is tagged "GMAT", given
                            // its index and appended.
                            if (response.body().getData() != null) {
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    response.body().getData().get(i).setTestType("GMAT");
                                    response.body().getData().get(i).setPosition(i);
                                    gmatlist.add(response.body().getData().get(i));
                                }
                            }
                            getIELTS();
                        } catch (Exception e) {
                            e.printStackTrace();
                            getIELTS();
                        }
                    } else {
                        try {
                            getIELTS();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TestData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    getIELTS();
                    // The next call is enqueued before the section is hidden. Because enqueue
                    // returns at once, the visibility change still happens within this callback.
                    rv_gmat.setVisibility(View.GONE);
                    txt_gmat.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getIELTS();
        }
    }

    /**
     * Third step. It replaces the IELTS list rather than appending to it, and it drops entries
     * whose ids field equals "false".
     */
    void getIELTS() {
        try {
            Constant.log("search student", "ielts");
            if (showloader && mProgressDialog != null && !mProgressDialog.isShowing()) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<TestData> mCall = mApiInterface.getIELTSList(session.getTokenId(),
                    StudentId, "6");
            mCall.enqueue(new Callback<TestData>() {
                @Override
                public void onResponse(Call<TestData> call, Response<TestData> response) {
                    int code = response.code();
                    if (code == 401) {
                        ErrorResponse ResponseError = ErrorUtils.parseError(response);
                        Constant.getToken(session, ResponseError.getError());
                    }
                    if (code == 200) {
                        try {
                            if (response.body() == null || response.body().getData()==null || response.body().getData().isEmpty()) {
                                rv_ielts.setVisibility(View.GONE);
                                txt_ielts.setVisibility(View.GONE);
                            }
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getData() != null) {
                                // A fresh list per response means repeated loads do not accumulate
                                // entries.
                                ieltsList = new ArrayList<>();
                            }
                            // The loop sits outside the null check, so a null data list throws
                            // here and the catch moves on to TOEFL, leaving ieltsList unchanged.
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                response.body().getData().get(i).setTestType("IELTS");
                                response.body().getData().get(i).setPosition(i);
                                // Skipped entries still consume a position index, so kept
                                // positions can have gaps. For example, ids "12", "false", "7"
                                // keep two items with positions 0 and 2.
                                if (!response.body().getData().get(i).getIds().equalsIgnoreCase("false"))
                                    ieltsList.add(response.body().getData().get(i));
                            }
                            getTOEFL();
                        } catch (Exception e) {
                            e.printStackTrace();
                            getTOEFL();

                        }
                    } else {
                        try {
                            getTOEFL();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }


                }

                @Override
                public void onFailure(Call<TestData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    // Like GMAT, the next request is enqueued first and the section is hidden
                    // afterwards in the same callback.
                    getTOEFL();
                    rv_ielts.setVisibility(View.GONE);
                    txt_ielts.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getTOEFL();

        }
    }

    /**
     * Fourth step, handled like GRE: items are appended only when the status is "true", and any
     * exception inside the response path hides the section and continues to PTE.
     */
    void getTOEFL() {
        try {
            Constant.log("search student", "toefl");
            if (showloader && mProgressDialog != null && !mProgressDialog.isShowing()) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<TestData> mCall = mApiInterface.getTOEFLList(session.getTokenId(),
                    StudentId, "6");
            mCall.enqueue(new Callback<TestData>() {
                @Override
                public void onResponse(Call<TestData> call, Response<TestData> response) {
                    int code = response.code();
                    if (code == 401) {
                        ErrorResponse ResponseError = ErrorUtils.parseError(response);
                        Constant.getToken(session, ResponseError.getError());
                    }
                    if (code == 200) {
                        try {
                            if (response.body() == null || response.body().getData()==null || response.body().getData().isEmpty()) {
                                rv_toefl.setVisibility(View.GONE);
                                txt_toefl.setVisibility(View.GONE);
                            }
                            // A status other than "true" leaves tofelist as cleared in
                            // onCreateView, and AllDataShow then attaches no adapter.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                if (response.body().getData() != null) {
                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        response.body().getData().get(i).setTestType("TOEFL");
                                        response.body().getData().get(i).setPosition(i);
                                        tofelist.add(response.body().getData().get(i));
                                    }
                                }
                            }
                            // Continues with PTE once the TOEFL items have been collected.
                            getPTE();
                        } catch (Exception e) {
                            e.printStackTrace();
                            getPTE();
                            rv_toefl.setVisibility(View.GONE);
                            txt_toefl.setVisibility(View.GONE);
                        }
                    } else {
                        try {
                            getPTE();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }

                @Override
                public void onFailure(Call<TestData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    getPTE();
                    rv_toefl.setVisibility(View.GONE);
                    txt_toefl.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            // If building the TOEFL request throws, this catch only hides the dialog and does not
            // call getPTE, so the chain ends here and AllDataShow never runs.
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Fifth step. It uses the generic test-results endpoint, which selects the test through its
     * last argument, here "pte".
     */
    void getPTE() {
        try {
            Constant.log("search student", "toefl");
            if (showloader && mProgressDialog != null && !mProgressDialog.isShowing()) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<TestData> mCall = mApiInterface.getTestResults(session.getTokenId(),
                    StudentId, "6", "pte");
            mCall.enqueue(new Callback<TestData>() {
                @Override
                public void onResponse(Call<TestData> call, Response<TestData> response) {
                    int code = response.code();
                    if (code == 401) {
                        ErrorResponse ResponseError = ErrorUtils.parseError(response);
                        Constant.getToken(session, ResponseError.getError());
                    }
                    if (code == 200) {
                        try {
                            if (response.body() == null || response.body().getData()==null || response.body().getData().isEmpty()) {
                                rv_pte.setVisibility(View.GONE);
                                txt_pte.setVisibility(View.GONE);
                            }
                            // Replaced before the status check, so a 200 response with a status
                            // other than "true" leaves the PTE list empty.
                            ptelist = new ArrayList<>();
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                if (response.body().getData() != null) {
                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        // Tagged "PTE" with its index in the response, as in the
                                        // other test sections.
                                        response.body().getData().get(i).setTestType("PTE");
                                        response.body().getData().get(i).setPosition(i);
                                        ptelist.add(response.body().getData().get(i));
                                    }
                                }
                            }
                            getDuolingo();
                        } catch (Exception e) {
                            e.printStackTrace();
                            getDuolingo();

                        }
                    } else {
                        try {
                            getDuolingo();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }

                @Override
                public void onFailure(Call<TestData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    getDuolingo();
                    rv_pte.setVisibility(View.GONE);
                    txt_pte.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            // As in the TOEFL step, an exception while building the request ends the chain after
            // hiding the dialog.
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Sixth step, identical to PTE except that the generic endpoint is asked for "duolingo" and
     * items are tagged "DUOLINGO".
     */
    void getDuolingo() {
        try {
            Constant.log("search student", "toefl");
            if (showloader && mProgressDialog != null && !mProgressDialog.isShowing()) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<TestData> mCall = mApiInterface.getTestResults(session.getTokenId(),
                    StudentId, "6", "duolingo");
            mCall.enqueue(new Callback<TestData>() {
                @Override
                public void onResponse(Call<TestData> call, Response<TestData> response) {
                    int code = response.code();
                    if (code == 401) {
                        ErrorResponse ResponseError = ErrorUtils.parseError(response);
                        Constant.getToken(session, ResponseError.getError());
                    }
                    if (code == 200) {
                        try {
                            if (response.body() == null || response.body().getData()==null || response.body().getData().isEmpty()) {
                                rv_Duolingo.setVisibility(View.GONE);
                                txt_Duolingo.setVisibility(View.GONE);
                            }
                            // Fresh list per 200 response, before the status check, so stale
                            // Duolingo entries never survive a reload.
                            duelist = new ArrayList<>();
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                if (response.body().getData() != null) {
                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        response.body().getData().get(i).setTestType("DUOLINGO");
                                        response.body().getData().get(i).setPosition(i);
                                        duelist.add(response.body().getData().get(i));
                                    }
                                }
                            }
                            getEducationalInfo();
                        } catch (Exception e) {
                            e.printStackTrace();
                            getEducationalInfo();

                        }
                    } else {
                        try {
                            getEducationalInfo();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }

                @Override
                public void onFailure(Call<TestData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    // Moves on to the education request before hiding the Duolingo section, all
                    // within this callback.
                    getEducationalInfo();
                    rv_Duolingo.setVisibility(View.GONE);
                    txt_Duolingo.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Seventh step. Education items are copied as they arrive, without a test type or position
     * tag.
     */
    void getEducationalInfo() {
        try {

            Constant.log("search student", "edu");
            if (showloader && mProgressDialog != null && !mProgressDialog.isShowing()) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<EducationalData> mCall = mApiInterface.getEducationDetails(session.getTokenId(),
                    StudentId, "6");
            mCall.enqueue(new Callback<EducationalData>() {
                @Override
                public void onResponse(Call<EducationalData> call, Response<EducationalData> response) {
                    int code = response.code();
                    if (code == 401) {
                        ErrorResponse ResponseError = ErrorUtils.parseError(response);
                        Constant.getToken(session, ResponseError.getError());
                    }
                    if (code == 200) {
                        try {
                            if (response.body() == null || response.body().getData()==null || response.body().getData().isEmpty()) {
                                rv_edu.setVisibility(View.GONE);
                                txt_edu.setVisibility(View.GONE);
                            }
                            // Replaced on every HTTP 200, so a status other than "true" or a null
                            // data list leaves the section's list empty.
                            educationalData = new ArrayList<>();
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                if (response.body().getData() != null) {
                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        educationalData.add(response.body().getData().get(i));
                                    }
                                }
                            }
                            getCourseInfo();
                        } catch (Exception e) {
                            e.printStackTrace();
                            getCourseInfo();

                        }
                    } else {

                        // Unlike the test steps, this non-200 branch calls the next step without a
                        // try block.
                        getCourseInfo();

                    }
                }

                @Override
                public void onFailure(Call<EducationalData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    getCourseInfo();
                    rv_edu.setVisibility(View.GONE);
                    txt_edu.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Eighth step. Course certificates are copied only when the status is "true", into a list
     * replaced on each 200 response.
     */
    void getCourseInfo() {
        try {
            Constant.log("search student", "course");
            if (showloader && mProgressDialog != null && !mProgressDialog.isShowing()) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<CourseCertificateData> mCall = mApiInterface.getCourseCertificateDetails(session.getTokenId(),
                    StudentId, "6");
            mCall.enqueue(new Callback<CourseCertificateData>() {
                @Override
                public void onResponse(Call<CourseCertificateData> call, Response<CourseCertificateData> response) {
                    int code = response.code();
                    if (code == 401) {
                        ErrorResponse ResponseError = ErrorUtils.parseError(response);
                        Constant.getToken(session, ResponseError.getError());
                    }
                    if (code == 200) {
                        try {
                            if (response.body() == null || response.body().getData()==null || response.body().getData().isEmpty()) {
                                rv_course.setVisibility(View.GONE);
                                txt_course.setVisibility(View.GONE);
                            }
                            boolean isCheck = response.body().getStatus().equalsIgnoreCase("true");
                            // Created before the status is checked, so AllDataShow always receives
                            // a non-null list, possibly empty, for the course section.
                            courseCertificateDataDetails = new ArrayList<>();
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                if (response.body().getData() != null) {
                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        courseCertificateDataDetails.add(response.body().getData().get(i));
                                    }
                                }
                            }
                            // After this call is enqueued, getWorkInfo calls AllDataShow, so the
                            // first seven sections are bound from inside this callback.
                            getWorkInfo();
                        } catch (Exception e) {
                            e.printStackTrace();
                            getWorkInfo();
                        }
                    } else {
                        try {
                            getWorkInfo();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CourseCertificateData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    getWorkInfo();
                    rv_course.setVisibility(View.GONE);
                    txt_course.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Last step. It alone binds its adapter inside its own callback, and it alone shows an error
     * alert, doing so on a non-200 code or an exception.
     */
    void getWorkInfo() {
        try {
            Constant.log("search student", "work");
            if (showloader && mProgressDialog != null && !mProgressDialog.isShowing()) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<WorkData> mCall = mApiInterface.getWorkDetails(session.getTokenId(),
                    StudentId, "6");
            mCall.enqueue(new Callback<WorkData>() {
                @Override
                public void onResponse(Call<WorkData> call, Response<WorkData> response) {
                    int code = response.code();
                    if (code == 401) {
                        ErrorResponse ResponseError = ErrorUtils.parseError(response);
                        Constant.getToken(session, ResponseError.getError());
                    }
                    if (code == 200) {
                        try {
                            if (response.body() == null || response.body().getData()==null || response.body().getData().isEmpty()) {
                                rv_work.setVisibility(View.GONE);
                                txt_work.setVisibility(View.GONE);
                            }
                            // The response's data list goes to the adapter directly, without being
                            // copied into a field, so a reload replaces the adapter rather than
                            // adding to it.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                workExperienceAdapter = new TaskGridProfileWorkExperienceAdapter(getActivity(),
                                        response.body().getData());
                                rv_work.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_work.setAdapter(workExperienceAdapter);
                            }
                            // Only here does the chain hide the dialog at its normal end; the
                            // error branches below hide it too.
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            // An exception while binding, such as a null body, hides the loader
                            // and shows a generic alert instead of hiding the section.
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }

                    } else {
                        // Any non-200 code, including 401 after the token handling above, shows
                        // the same generic alert.
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<WorkData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    // A network failure hides the loader and the work section without any alert.
                    Constant.hideProgressBar(mProgressDialog);
                    rv_work.setVisibility(View.GONE);
                    txt_work.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs right after the work request is enqueued, not after it answers. It binds whatever
        // the earlier steps have collected by then, and the work section is bound later when its
        // own response arrives.
        AllDataShow();

    }

    /**
     * Binds the collected lists to their RecyclerViews. GRE and IELTS are hidden when empty;
     * TOEFL, PTE and Duolingo just skip the adapter and keep the visibility their callbacks set;
     * GMAT, education and courses always get an adapter, even over an empty list.
     */
    private void AllDataShow() {

        // An empty GRE list hides the section here, even when its callback left it visible, for
        // example after a status other than "true".
        if (greList.size() > 0) {
            greTestAdapter = new TaskGridGREProfileTestAdapter(getActivity(), greList);
            rv_gre.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_gre.setAdapter(greTestAdapter);
        } else {
            rv_gre.setVisibility(View.GONE);
            txt_gre.setVisibility(View.GONE);
        }

        // Bound unconditionally. An empty list gives zero rows, and the section's visibility stays
        // as the GMAT callback left it.
        gmatTestAdapter = new TaskGridGMATProfileTestAdapter(getActivity(), gmatlist);
        rv_gmat.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_gmat.setAdapter(gmatTestAdapter);
        if (ieltsList.size() > 0) {
            // Explicitly made visible again, undoing a GONE the IELTS callback may have set,
            // because this list may have items even when the response was incomplete.
            rv_ielts.setVisibility(View.VISIBLE);
            txt_ielts.setVisibility(View.VISIBLE);
            ieltsTestAdapter = new TaskGridIELTSProfileTestAdapter(getActivity(), ieltsList);
            rv_ielts.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_ielts.setAdapter(ieltsTestAdapter);
        } else {
            rv_ielts.setVisibility(View.GONE);
            txt_ielts.setVisibility(View.GONE);
        }

        // With an empty list no adapter is attached, and visibility stays as set in the TOEFL
        // callback.
        if (tofelist != null && tofelist.size() > 0) {
            toeflTestAdapter = new TaskGridTOEFLProfileTestAdapter(getActivity(), tofelist);
            rv_toefl.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_toefl.setAdapter(toeflTestAdapter);
        }

        if (ptelist != null && ptelist.size() > 0) {
            taskGridPTEProfileTestAdapter = new TaskGridPTEProfileTestAdapter(getActivity(), ptelist);
            rv_pte.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_pte.setAdapter(taskGridPTEProfileTestAdapter);
        }

        // Same pattern for Duolingo: an adapter is attached only when the list has items.
        if (duelist != null && duelist.size() > 0) {
            taskGridDuolingoProfileTestAdapter = new TaskGridDuolingoProfileTestAdapter(getActivity(), duelist);
            rv_Duolingo.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_Duolingo.setAdapter(taskGridDuolingoProfileTestAdapter);
        }

        // Always bound, even over an empty list; the education callback is the one that hides this
        // section when the response had no data.
        educationAdapter = new TaskGridProfileEducationAdapter(getActivity(), educationalData);
        rv_edu.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_edu.setAdapter(educationAdapter);

        // Always bound. An empty course list shows no rows, and visibility follows the course
        // callback.
        courseCertificationAdapter = new TaskGridCourseCertificationAdapter(getActivity(), courseCertificateDataDetails);
        rv_course.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_course.setAdapter(courseCertificationAdapter);

        // Revealed last so the container appears only once the sections above have been bound or
        // hidden.
        llTop.setVisibility(View.VISIBLE);

    }

    /**
     * Called by a pager-style host when this page becomes visible or hidden. It records the state
     * for the later chain steps and does not start a load itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // When visible, steps after GRE show the progress dialog again if it exists and is not
            // already showing.
            showloader = true;

        } else {

            // When not visible, steps after GRE run without showing the dialog, though one already
            // on screen stays until a step hides it.
            showloader = false;
        }
    }
}
