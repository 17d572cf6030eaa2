/*
 * Loads, shows, adds, deletes and saves a student's test entries of several types in one
 * RecyclerView. onCreateView starts a chain of asynchronous requests. loadUniversityList fills
 * universitylist and calls getData, which fills the public score-option arrays and starts getGRE.
 * Each per-type loader then starts the next from its callback, up to getDuolingo, which builds
 * ProfileTestAdapter over examDetailList. That list is the shared state: the spinner appends blank
 * entries, deleteWTestInfo removes one after the server replies, and saveMyDetails turns it into
 * indexed fields, posts them and reloads the chain.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.ProfileActivity;
import com.galnevo.converge.adapter.ProfileTestAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.LoadTestData;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.QualificationData;
import com.galnevo.converge.dataset.TestData;
import com.galnevo.converge.dataset.TestDataDetail;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every request below reads the session token from the static session field, and all but
 * loadUniversityList and getData also send the student id and user group, so session must be set
 * before onCreateView runs.
 */
public class ProfileTestDetailFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static SessionManagement session;
    /**
     * These option arrays, one per score field, are filled only by getData from a single response.
     * Each stays null until that request first succeeds, and every reload replaces it with a new
     * array.
     */
    public String[] GREAWA;
    public String[] GREQUANT;
    public String[] GREVERB;
    public String[] GMAT;
    public String[] PTE;
    public String[] GMATAWA;
    public String[] GMATQUANT;
    public String[] GMATVERB;
    public String[] GMATIR;
    public String[] IELTS;
    public String[] IELTSLISTEN;
    public String[] IELTSREAD;
    public String[] IELTSWRITE;
    public String[] IELTSSPEAK;
    public String[] TOEFLLISTEN;
    public String[] TOEFLREAD;
    public String[] TOEFLWRITE;
    public String[] TOEFLSPEAK;
    public String[] DUOLINGOENGLISH;
    /**
     * This is the one list view for entries of every test type, not only the first one; its
     * adapter is greTestAdapter.
     */
    public RecyclerView rv_gre;
    /**
     * btn_test is the empty-state add button, made visible here only when a finished load found no
     * entries. btn_next is only handed to each ProfileTestAdapter.
     */
    Button btn_test, btn_next;
    /**
     * This is the second add control. The class makes it visible only after greTestAdapter has
     * been set, and its click handler relies on that when it reads the adapter's item count.
     */
    FloatingActionButton fab_add_test;
    /**
     * A completed load creates this adapter anew. The spinner path creates it only while it is
     * still null and otherwise just notifies it, because it wraps the same examDetailList
     * instance.
     */
    ProfileTestAdapter greTestAdapter;
    /**
     * One dialog reference is shared by every request. Constant.showProgressBar receives the
     * current dialog and its return value replaces it, and each callback hides whatever this field
     * holds at that moment.
     */
    Dialog mProgressDialog;
    /**
     * University names from loadUniversityList, in response order. The field is null until that
     * request succeeds, and it is passed unchanged to every ProfileTestAdapter this class builds.
     */
    String[] universitylist;
    /**
     * Spinner labels. Index 0 is the prompt and is never acted on, and indices 1 to 6 are the
     * positions onItemSelected maps to test types, in this order.
     */
    String[] test = {"Select Test Type", "GRE",
            "GMAT", "TOEFL", "IELTS", "PTE", "Duolingo"};
    private Spinner sp_test;
    /**
     * This list backs the adapter and is ordered by load: the chain appends all entries of one
     * type before moving to the next, so entries of a type stay together. The instance is kept for
     * the fragment's whole life; it is cleared and refilled, never replaced.
     */
    private ArrayList<TestDataDetail> examDetailList = new ArrayList<>();
    /**
     * It stays false until setUserVisibleHint reports this page visible. Only the load chain reads
     * it; saveMyDetails and deleteWTestInfo show their dialog regardless.
     */
    boolean showloader = false;

    /**
     * session is static and set here, and every instance shares it. All requests in this class
     * read it; onCreateView builds a new one while it is still null.
     */
    public static ProfileTestDetailFragment newInstance(int sectionNumber, SessionManagement session1) {
        ProfileTestDetailFragment fragment = new ProfileTestDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = session1;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would add it twice.
        View rootView = inflater.inflate(R.layout.fragment_testdetail, container, false);
        // Covers a fragment the system recreated without newInstance, where the static field was
        // never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        btn_test = rootView.findViewById(R.id.btn_test);
        btn_next = rootView.findViewById(R.id.btn_next);
        rv_gre = rootView.findViewById(R.id.rv_gre);
        sp_test = rootView.findViewById(R.id.sp_test);
        fab_add_test = rootView.findViewById(R.id.fab_add_work);
        // The adapter is built once per view but attached to sp_test only when an add control is
        // tapped. If the spinner then reports position 0, onItemSelected ignores it because no
        // branch handles that index.
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.dialog_spinner_singlechoicelayout, test);
        genderAdapter.setDropDownViewResource(R.layout.dialog_spinner_singlechoicelayout);

        // This starts the whole load chain. The list stays empty until the last step, getDuolingo,
        // finishes and builds the adapter.
        loadUniversityList();
        // A tap opens the type picker, scrolls to the last row and marks the profile as changed
        // through enableSubmit, all before any type has been picked.
        fab_add_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Attaching the adapter and then calling performClick opens the dropdown as if the
                // user had tapped the spinner itself.
                sp_test.setAdapter(genderAdapter);
                sp_test.performClick();
                // getItemCount() - 1 is the index of the last row; with three entries listed, it
                // scrolls to index 2.
                rv_gre.scrollToPosition(greTestAdapter.getItemCount() - 1);
                enableSubmit();
            }
        });
        // Positions 1 to 6 each run the same steps for their own type. A pending entry of that
        // type blocks the add; otherwise a blank entry is appended whose position is the number of
        // existing entries of that type, and the list is shown.
        sp_test.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // This is set when an entry of the picked type is already pending. It blocks the
                // append for this selection only and is reset on the next one.
                boolean isAdded = false;
                if (i == 1) {
                    TestDataDetail detail = new TestDataDetail("GRE", false);
                    // This counts the entries of the picked type scanned before the loop ends.
                    // Example: with GRE, GMAT and GRE already listed and none pending, both GRE
                    // entries are counted and the new entry gets position 2.
                    int position = 0;
                    for (int k = 0; k < examDetailList.size(); k++) {
                        if (examDetailList.get(k).getTestType().equalsIgnoreCase("GRE")) {
                            position = position + 1;
                        }
                        // The check reads the GRE scheduled field of every entry, whatever its
                        // type. "Scheduled" or "Yet to Schedule", matched ignoring case, shows a
                        // toast and stops the scan. A null value or any other value, such as
                        // "Completed", lets the scan continue.
                        if (examDetailList.get(k).getGreTestScheduled() != null && examDetailList.get(k).getGreTestScheduled().equalsIgnoreCase("Scheduled")) {
                            Toast.makeText(getActivity(), "Your GRE already scheduled", Toast.LENGTH_LONG).show();
                            isAdded = true;
                            break;
                        } else if (examDetailList.get(k).getGreTestScheduled() != null && examDetailList.get(k).getGreTestScheduled().equalsIgnoreCase("Yet to Schedule")) {
                            Toast.makeText(getActivity(), "Your GRE already yet to scheduled", Toast.LENGTH_LONG).show();
                            isAdded = true;
                            break;
                        }
                    }
                    if (!isAdded) {
                        // The append happens only after the full scan, so one pending entry
                        // anywhere in the list is enough to block it.
                        detail.setPosition(position);
                        examDetailList.add(detail);
                        // The adapter is still null here when the load chain found no entries. It
                        // is created around examDetailList, so any later add only needs
                        // notifyDataSetChanged.
                        if (greTestAdapter == null) {
                            greTestAdapter = new ProfileTestAdapter(getActivity(), examDetailList,
                                    ProfileTestDetailFragment.this, universitylist, btn_next);
                            rv_gre.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_gre.setAdapter(greTestAdapter);
                        } else {
                            greTestAdapter.notifyDataSetChanged();
                        }
                        // After the first add, the empty-state button gives way to the floating
                        // add button, which keeps this path reachable.
                        btn_test.setVisibility(View.GONE);
                        fab_add_test.setVisibility(View.VISIBLE);
                    }
                }
                // These are the same steps as position 1, keyed on the "GMAT" label and the GMAT
                // scheduled field.
                if (i == 2) {
                    TestDataDetail detail = new TestDataDetail("GMAT", false);
                    int position = 0;
                    for (int k = 0; k < examDetailList.size(); k++) {
                        if (examDetailList.get(k).getTestType().equalsIgnoreCase("GMAT")) {
                            position = position + 1;
                        }
                        if (examDetailList.get(k).getGmatTestScheduled() != null && examDetailList.get(k).getGmatTestScheduled().equalsIgnoreCase("Scheduled")) {
                            Toast.makeText(getActivity(), "Your GMAT already scheduled", Toast.LENGTH_LONG).show();
                            isAdded = true;
                            break;
                        } else if (examDetailList.get(k).getGmatTestScheduled() != null && examDetailList.get(k).getGmatTestScheduled().equalsIgnoreCase("Yet to Schedule")) {
                            Toast.makeText(getActivity(), "Your GMAT already yet to scheduled", Toast.LENGTH_LONG).show();
                            isAdded = true;
                            break;
                        }
                    }
                    if (!isAdded) {
                        detail.setPosition(position);
                        examDetailList.add(detail);
                        if (greTestAdapter == null) {
                            greTestAdapter = new ProfileTestAdapter(getActivity(), examDetailList,
                                    ProfileTestDetailFragment.this, universitylist, btn_next);
                            rv_gre.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_gre.setAdapter(greTestAdapter);
                        } else {
                            greTestAdapter.notifyDataSetChanged();
                        }
                        btn_test.setVisibility(View.GONE);
                        fab_add_test.setVisibility(View.VISIBLE);
                    }
                }
                // These are the same steps, keyed on the "TOEFL" label and the TOEFL scheduled
                // field.
                if (i == 3) {
                    TestDataDetail detail = new TestDataDetail("TOEFL", false);
                    int position = 0;
                    for (int k = 0; k < examDetailList.size(); k++) {
                        if (examDetailList.get(k).getTestType().equalsIgnoreCase("TOEFL")) {
                            position = position + 1;
                        }
                        if (examDetailList.get(k).getToeflTestScheduled() != null && examDetailList.get(k).getToeflTestScheduled().equalsIgnoreCase("Scheduled")) {
                            Toast.makeText(getActivity(), "Your TOEFL already scheduled", Toast.LENGTH_LONG).show();
                            isAdded = true;
                            break;
                        } else if (examDetailList.get(k).getToeflTestScheduled() != null && examDetailList.get(k).getToeflTestScheduled().equalsIgnoreCase("Yet to Schedule")) {
                            Toast.makeText(getActivity(), "Your TOEFL already yet to scheduled", Toast.LENGTH_LONG).show();
                            isAdded = true;
                            break;
                        }
                    }
                    if (!isAdded) {
                        detail.setPosition(position);
                        examDetailList.add(detail);
                        if (greTestAdapter == null) {
                            greTestAdapter = new ProfileTestAdapter(getActivity(), examDetailList,
                                    ProfileTestDetailFragment.this, universitylist, btn_next);
                            rv_gre.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_gre.setAdapter(greTestAdapter);
                        } else {
                            greTestAdapter.notifyDataSetChanged();
                        }
                        btn_test.setVisibility(View.GONE);
                        fab_add_test.setVisibility(View.VISIBLE);
                    }
                }
                // These are the same steps, keyed on the "IELTS" label and the IELTS scheduled
                // field.
                if (i == 4) {
                    TestDataDetail detail = new TestDataDetail("IELTS", false);
                    int position = 0;
                    for (int k = 0; k < examDetailList.size(); k++) {
                        if (examDetailList.get(k).getTestType().equalsIgnoreCase("IELTS")) {
                            position = position + 1;
                        }
                        if (examDetailList.get(k).getIeltsTestScheduled() != null && examDetailList.get(k).getIeltsTestScheduled().equalsIgnoreCase("Scheduled")) {
                            Toast.makeText(getActivity(), "Your IELTS already scheduled", Toast.LENGTH_LONG).show();
                            isAdded = true;
                            break;
                        } else if (examDetailList.get(k).getIeltsTestScheduled() != null && examDetailList.get(k).getIeltsTestScheduled().equalsIgnoreCase("Yet to Schedule")) {
                            Toast.makeText(getActivity(), "Your IELTS already yet to scheduled", Toast.LENGTH_LONG).show();
                            isAdded = true;
                            break;
                        }
                    }
                    if (!isAdded) {
                        detail.setPosition(position);
                        examDetailList.add(detail);
                        if (greTestAdapter == null) {
                            greTestAdapter = new ProfileTestAdapter(getActivity(), examDetailList,
                                    ProfileTestDetailFragment.this, universitylist, btn_next);
                            rv_gre.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_gre.setAdapter(greTestAdapter);
                        } else {
                            greTestAdapter.notifyDataSetChanged();
                        }
                        btn_test.setVisibility(View.GONE);
                        fab_add_test.setVisibility(View.VISIBLE);
                    }
                }
                // These are the same steps for the "PTE" label; the scheduled value is read
                // through getPtsTestScheduled.
                if (i == 5) {
                    TestDataDetail detail = new TestDataDetail("PTE", false);
                    int position = 0;
                    for (int k = 0; k < examDetailList.size(); k++) {
                        if (examDetailList.get(k).getTestType().equalsIgnoreCase("PTE")) {
                            position = position + 1;
                        }
                        if (examDetailList.get(k).getPtsTestScheduled() != null && examDetailList.get(k).getPtsTestScheduled().equalsIgnoreCase("Scheduled")) {
                            Toast.makeText(getActivity(), "Your PTE already scheduled", Toast.LENGTH_LONG).show();
                            isAdded = true;
                            break;
                        } else if (examDetailList.get(k).getPtsTestScheduled() != null && examDetailList.get(k).getPtsTestScheduled().equalsIgnoreCase("Yet to Schedule")) {
                            Toast.makeText(getActivity(), "Your PTE already yet to scheduled", Toast.LENGTH_LONG).show();
                            isAdded = true;
                            break;
                        }
                    }
                    if (!isAdded) {
                        detail.setPosition(position);
                        examDetailList.add(detail);
                        if (greTestAdapter == null) {
                            greTestAdapter = new ProfileTestAdapter(getActivity(), examDetailList,
                                    ProfileTestDetailFragment.this, universitylist, btn_next);
                            rv_gre.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_gre.setAdapter(greTestAdapter);
                        } else {
                            greTestAdapter.notifyDataSetChanged();
                        }
                        btn_test.setVisibility(View.GONE);
                        fab_add_test.setVisibility(View.VISIBLE);
                    }
                }

                // This branch uses the upper-case label "DUOLINGO", which getDuolingo also
                // assigns, so the position count includes the entries it loaded. The ignore-case
                // compare would also match other casings.
                if (i == 6) {
                    TestDataDetail detail = new TestDataDetail("DUOLINGO", false);
                    int position = 0;
                    for (int k = 0; k < examDetailList.size(); k++) {
                        if (examDetailList.get(k).getTestType().equalsIgnoreCase("DUOLINGO")) {
                            position = position + 1;
                        }
                        if (examDetailList.get(k).getDuolingo_test_scheduled() != null && examDetailList.get(k).getDuolingo_test_scheduled().equalsIgnoreCase("Scheduled")) {
                            Toast.makeText(getActivity(), "Your DUOLINGO already scheduled", Toast.LENGTH_LONG).show();
                            isAdded = true;
                            break;
                        } else if (examDetailList.get(k).getDuolingo_test_scheduled() != null && examDetailList.get(k).getDuolingo_test_scheduled().equalsIgnoreCase("Yet to Schedule")) {
                            Toast.makeText(getActivity(), "Your DUOLINGO already yet to scheduled", Toast.LENGTH_LONG).show();
                            isAdded = true;
                            break;
                        }
                    }
                    if (!isAdded) {
                        detail.setPosition(position);
                        examDetailList.add(detail);
                        if (greTestAdapter == null) {
                            greTestAdapter = new ProfileTestAdapter(getActivity(), examDetailList,
                                    ProfileTestDetailFragment.this, universitylist, btn_next);
                            rv_gre.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_gre.setAdapter(greTestAdapter);
                        } else {
                            greTestAdapter.notifyDataSetChanged();
                        }
                        btn_test.setVisibility(View.GONE);
                        fab_add_test.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // This opens the same type picker as the floating button, but it neither scrolls nor calls
        // enableSubmit. This class shows it only when a finished load found no entries.
        btn_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sp_test.setAdapter(genderAdapter);
                sp_test.performClick();
            }
        });


        return rootView;
    }

    /**
     * Fetches university names using only the session token. On a 200 it copies each item's name
     * into a new universitylist and then calls getData. Any other status or a failure ends the
     * chain here, so the list stays empty and no loader runs.
     */
    void loadUniversityList() {
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<QualificationData> call = apiService.getUniversityList(session.getTokenId());
            call.enqueue(new Callback<QualificationData>() {
                @Override
                public void onResponse(Call<QualificationData> call, Response<QualificationData> response) {
                    int statusCode = response.code();
                    // A 401 passes the parsed error and the shared session to Constant.getToken.
                    // The rest of the callback still runs, but since 401 is not 200 nothing else
                    // happens in it.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            // The array is sized from the response, so an empty data list gives a
                            // zero-length array rather than null. A null body or data list throws;
                            // the exception is only printed, and getData is skipped.
                            universitylist = new String[response.body().getData().size()];
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                universitylist[i] = response.body().getData().get(i).getName();
                            }
                            // getData runs only after universitylist is filled, so every adapter
                            // built later in the chain receives the names.
                            getData();
                        } catch (Exception etEmail) {
                            etEmail.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<QualificationData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This is the first loader of the chain. It clears examDetailList so a reload does not
     * duplicate entries, may show the progress dialog, and starts getGMAT on any response or
     * failure.
     */
    void getGRE() {
        try {
            examDetailList.clear();
            if (showloader) {
                // showloader decides whether the chain shows a dialog at all. The later loaders
                // only reshow a dialog that already exists and is hidden.
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            // Each per-type loader sends the token, student id and user group from the shared
            // session.
            Call<TestData> call = apiService.getGREList(session.getTokenId(), session.getStudentId(), session.getUserGroup());
            call.enqueue(new Callback<TestData>() {
                @Override
                public void onResponse(Call<TestData> call, Response<TestData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    // getGMAT is started before this response is parsed and whatever its status.
                    // Retrofit delivers callbacks on Android's main thread by default, so the GMAT
                    // callback cannot run before this one returns, and GRE entries are still added
                    // first.
                    getGMAT();
                    if (statusCode == 200) {
                        try {
                            // The dialog is hidden on every 200 response; the next loader may show
                            // it again.
                            Constant.hideProgressBar(mProgressDialog);
                            // Entries are added only when the body's status is "true", matched
                            // ignoring case. Any other status adds nothing and shows no alert.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                if (response.body().getData() != null) {
                                    TestDataDetail detail;
                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        detail = response.body().getData().get(i);
                                        // The type label is set here by the loader, overwriting
                                        // whatever the response held. saveMyDetails and the
                                        // spinner checks both branch on it.
                                        detail.setTestType("GRE");
                                        // position is the index within this response, so GRE
                                        // entries are numbered 0, 1, 2 and so on, in response
                                        // order.
                                        detail.setPosition(i);
                                        examDetailList.add(detail);
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            // A malformed body, such as a null status or a null data item, ends up
                            // here. getGMAT has already been started, so the chain goes on without
                            // this type's remaining entries.
                            ex.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TestData> call, Throwable t) {
                    // A network failure leaves this type out and keeps the chain going.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    getGMAT();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This is the second loader. It labels entries "GMAT" and adds them whatever the body status
     * is, then starts getIELTS.
     */
    void getGMAT() {
        try {
            // The dialog is shown again only if one already exists, is not showing and showloader
            // is set. If no earlier step created a dialog, this step shows none.
            if (mProgressDialog != null) {
                if (!mProgressDialog.isShowing()) {
                    if (showloader) {
                        mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
                    }
                }
            }
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<TestData> call = apiService.getGmatList(session.getTokenId(), session.getStudentId(), session.getUserGroup());
            call.enqueue(new Callback<TestData>() {
                @Override
                public void onResponse(Call<TestData> call, Response<TestData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    getIELTS();
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // Unlike getGRE there is no status check here: any 200 body with a
                            // data list adds every item.
                            if (response.body().getData() != null) {
                                TestDataDetail detail;
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    detail = response.body().getData().get(i);
                                    detail.setTestType("GMAT");
                                    detail.setPosition(i);
                                    examDetailList.add(detail);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TestData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    getIELTS();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This is the third loader. It labels entries "IELTS", leaves out items marked by their ids
     * value, and starts getTOEFL.
     */
    void getIELTS() {
        try {
            if (mProgressDialog != null) {
                if (!mProgressDialog.isShowing()) {
                    if (showloader) {
                        mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
                    }
                }
            }
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<TestData> call = apiService.getIELTSList(session.getTokenId(), session.getStudentId(), session.getUserGroup());
            call.enqueue(new Callback<TestData>() {
                @Override
                public void onResponse(Call<TestData> call, Response<TestData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    getTOEFL();
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getData() != null) {
                                TestDataDetail detail;
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    detail = response.body().getData().get(i);
                                    detail.setTestType("IELTS");
                                    detail.setPosition(i);
                                    // Items whose ids equal "false", ignoring case, are left out
                                    // but still use up their index. Example: ids "12", "false",
                                    // "15" add two entries with positions 0 and 2. A null ids
                                    // throws into the catch below, which keeps the items already
                                    // added and drops the rest.
                                    if (!response.body().getData().get(i).getIds().equalsIgnoreCase("false")) {
                                        examDetailList.add(detail);
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TestData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    getTOEFL();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This is the fourth loader. Like getGRE, it adds "TOEFL" entries only when the body status is
     * "true". It then starts getPTE.
     */
    void getTOEFL() {
        try {
            if (mProgressDialog != null) {
                if (!mProgressDialog.isShowing()) {
                    if (showloader) {
                        mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
                    }
                }
            }
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<TestData> call = apiService.getTOEFLList(session.getTokenId(), session.getStudentId(), session.getUserGroup());
            call.enqueue(new Callback<TestData>() {
                @Override
                public void onResponse(Call<TestData> call, Response<TestData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    getPTE();
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                if (response.body().getData() != null) {
                                    TestDataDetail detail;
                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        detail = response.body().getData().get(i);
                                        detail.setTestType("TOEFL");
                                        detail.setPosition(i);
                                        examDetailList.add(detail);
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TestData> call, Throwable t) {
                    // On failure, getPTE is started first and then the entries collected so far
                    // are shown right away: a new adapter if any exist, otherwise the empty-state
                    // button. getDuolingo rebuilds the adapter once more when the chain ends,
                    // unless its own parsing throws.
                    Constant.log("API Error", t.toString());
                    getPTE();
                    Constant.hideProgressBar(mProgressDialog);
                    if (examDetailList != null && examDetailList.size() > 0) {
                        greTestAdapter = new ProfileTestAdapter(getActivity(), examDetailList, ProfileTestDetailFragment.this, universitylist, btn_next);
                        rv_gre.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rv_gre.setAdapter(greTestAdapter);
                        fab_add_test.setVisibility(View.VISIBLE);
                    } else {
                        fab_add_test.setVisibility(View.GONE);
                        btn_test.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This is the fifth loader. It calls the shared getTestResults endpoint, labels entries "PTE",
     * leaves out ids equal to "false" as getIELTS does, and starts getDuolingo.
     */
    void getPTE() {
        try {
            if (mProgressDialog != null) {
                if (!mProgressDialog.isShowing()) {
                    if (showloader) {
                        mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
                    }
                }
            }
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            // The type string selects which results the shared endpoint returns; getDuolingo uses
            // the same endpoint with "duolingo".
            String testType = "pte";
            Call<TestData> call = apiService.getTestResults(session.getTokenId(), session.getStudentId(), session.getUserGroup(), testType);
            call.enqueue(new Callback<TestData>() {
                @Override
                public void onResponse(Call<TestData> call, Response<TestData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    getDuolingo();
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getData() != null) {
                                TestDataDetail detail;
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    detail = response.body().getData().get(i);
                                    detail.setTestType("PTE");
                                    detail.setPosition(i);
                                    if (!response.body().getData().get(i).getIds().equalsIgnoreCase("false")) {
                                        examDetailList.add(detail);
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TestData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    getDuolingo();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This last loader is the one that shows results. Every outcome except a parse error ends by
     * building a new ProfileTestAdapter when examDetailList has entries. When the list is empty,
     * it hides the floating button and shows btn_test instead.
     */
    void getDuolingo() {
        try {
            if (mProgressDialog != null) {
                if (!mProgressDialog.isShowing()) {
                    if (showloader) {
                        mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
                    }
                }
            }
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            String testType = "duolingo";
            Call<TestData> call = apiService.getTestResults(session.getTokenId(), session.getStudentId(), session.getUserGroup(), testType);
            call.enqueue(new Callback<TestData>() {
                @Override
                public void onResponse(Call<TestData> call, Response<TestData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getData() != null) {
                                TestDataDetail detail;
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    detail = response.body().getData().get(i);
                                    detail.setTestType("DUOLINGO");
                                    detail.setPosition(i);
                                    if (!response.body().getData().get(i).getIds().equalsIgnoreCase("false")) {
                                        examDetailList.add(detail);
                                    }
                                }
                            }

                            // The adapter is created anew on each completed load, with the current
                            // universitylist; the spinner path then reuses it. Example: a load
                            // that found one GRE and one PTE entry shows two rows and the floating
                            // button.
                            if (examDetailList != null && examDetailList.size() > 0) {
                                greTestAdapter = new ProfileTestAdapter(getActivity(), examDetailList, ProfileTestDetailFragment.this, universitylist, btn_next);
                                rv_gre.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_gre.setAdapter(greTestAdapter);
                                fab_add_test.setVisibility(View.VISIBLE);
                            } else {
                                fab_add_test.setVisibility(View.GONE);
                                btn_test.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        // A non-200 status shows the alert and then still displays whatever the
                        // earlier loaders added.
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                            if (examDetailList != null && examDetailList.size() > 0) {
                                greTestAdapter = new ProfileTestAdapter(getActivity(), examDetailList, ProfileTestDetailFragment.this, universitylist, btn_next);
                                rv_gre.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_gre.setAdapter(greTestAdapter);
                                fab_add_test.setVisibility(View.VISIBLE);
                            } else {
                                fab_add_test.setVisibility(View.GONE);
                                btn_test.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TestData> call, Throwable t) {
                    // A network failure likewise displays the entries the earlier loaders
                    // collected, or the empty state.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    if (examDetailList != null && examDetailList.size() > 0) {
                        greTestAdapter = new ProfileTestAdapter(getActivity(), examDetailList, ProfileTestDetailFragment.this, universitylist, btn_next);
                        rv_gre.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rv_gre.setAdapter(greTestAdapter);
                        fab_add_test.setVisibility(View.VISIBLE);
                    } else {
                        fab_add_test.setVisibility(View.GONE);
                        btn_test.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the option lists for every score field. On a 200 it hides the dialog and starts
     * getGRE, then fills the public arrays in the same callback, so they are complete before any
     * loader callback runs.
     */
    void getData() {
        try {
            if (showloader) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<LoadTestData> call = apiService.getTestData(session.getTokenId());
            call.enqueue(new Callback<LoadTestData>() {
                @Override
                public void onResponse(Call<LoadTestData> call, Response<LoadTestData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        Constant.hideProgressBar(mProgressDialog);
                        // getGRE is started before the arrays are filled; a parse failure below
                        // does not stop the test lists from loading.
                        getGRE();
                        try {
                            // Each array is sized here and filled below with List.toArray(T[]),
                            // which copies into the given array when it is big enough. Each field
                            // therefore holds the response list's items in order. A missing group
                            // throws partway through; fields assigned before it hold new, unfilled
                            // arrays, and later ones keep their earlier value.
                            GREAWA = new String[response.body().getGRE().getAWA().size()];
                            GREQUANT = new String[response.body().getGRE().getQuantitative().size()];
                            GREVERB = new String[response.body().getGRE().getVerbal().size()];
                            GMAT = new String[response.body().getGMAT().size()];
                            PTE = new String[response.body().getPTEACADEMIC_OVERALL().size()];
                            DUOLINGOENGLISH = new String[response.body().getDUOLINGOENGLISH_OVERALL().size()];
                            GMATAWA = new String[response.body().getgMATSCORE().getAWA().size()];
                            GMATQUANT = new String[response.body().getgMATSCORE().getQuant().size()];
                            GMATVERB = new String[response.body().getgMATSCORE().getVerbal().size()];
                            GMATIR = new String[response.body().getgMATSCORE().getIR().size()];
                            IELTSLISTEN = new String[response.body().getIELTS().getListening().size()];
                            IELTS = new String[response.body().getiELTSTOTAL().size()];
                            IELTSREAD = new String[response.body().getIELTS().getReading().size()];
                            IELTSWRITE = new String[response.body().getIELTS().getWriting().size()];
                            IELTSSPEAK = new String[response.body().getIELTS().getSpeaking().size()];
                            TOEFLLISTEN = new String[response.body().getTOEFL().getListening().size()];
                            TOEFLREAD = new String[response.body().getTOEFL().getReading().size()];
                            TOEFLWRITE = new String[response.body().getTOEFL().getWriting().size()];
                            TOEFLSPEAK = new String[response.body().getTOEFL().getSpeaking().size()];
                            response.body().getGRE().getAWA().toArray(GREAWA);
                            response.body().getGRE().getQuantitative().toArray(GREQUANT);
                            response.body().getGRE().getVerbal().toArray(GREVERB);
                            response.body().getGMAT().toArray(GMAT);
                            response.body().getPTEACADEMIC_OVERALL().toArray(PTE);
                            response.body().getDUOLINGOENGLISH_OVERALL().toArray(DUOLINGOENGLISH);

                            response.body().getgMATSCORE().getVerbal().toArray(GMATVERB);
                            response.body().getgMATSCORE().getQuant().toArray(GMATQUANT);
                            response.body().getgMATSCORE().getAWA().toArray(GMATAWA);
                            response.body().getgMATSCORE().getIR().toArray(GMATIR);
                            response.body().getiELTSTOTAL().toArray(IELTS);
                            response.body().getIELTS().getListening().toArray(IELTSLISTEN);
                            response.body().getIELTS().getReading().toArray(IELTSREAD);
                            response.body().getIELTS().getSpeaking().toArray(IELTSSPEAK);
                            response.body().getIELTS().getWriting().toArray(IELTSWRITE);
                            response.body().getTOEFL().getListening().toArray(TOEFLLISTEN);
                            response.body().getTOEFL().getReading().toArray(TOEFLREAD);
                            response.body().getTOEFL().getWriting().toArray(TOEFLWRITE);
                            response.body().getTOEFL().getSpeaking().toArray(TOEFLSPEAK);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        // Any status other than 200 stops here: the alert is shown and no test
                        // lists are loaded.
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoadTestData> call, Throwable t) {
                    // On failure the loaders never start, so the list keeps whatever it held
                    // before.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns examDetailList into indexed fields for updateProfileExamDetails and into a profile map
     * and an event for BaseActivityNew.cleverTapAPI, then posts the fields. A 200 reply shows the
     * server message, and OK reloads everything through getData.
     */
    public void saveMyDetails() {
        try {
            // LinkedHashMap keeps keys in insertion order, so both the request map and the logged
            // list follow list index, then field order within each entry.
            LinkedHashMap<String, String> examDetails = new LinkedHashMap<>();
            // This is a plain HashMap. Keys without a counter suffix, such as "Exam Date" or "GRE
            // - Quant", end up holding the value from the last matching entry in list order.
            HashMap<String, Object> cleverTapDefaultInstance = new HashMap<>();
            // The PTE and DUOLINGO counters start at 0 and count every entry of their type. The
            // other four start at 1, rise only for "Completed" entries and serve as the suffix for
            // the next summary key, so their totals below subtract 1. Example: GRE entries
            // Completed, Scheduled, Completed give "GRE-1", "GRE-2" and a total of 2.
            int duolingoCount = 0;
            int pteCount = 0;
            int greCount = 1;
            int gmatCount = 1;
            int ieltsCount = 1;
            int toeflCount = 1;
            for (int i = 0; i < examDetailList.size(); i++) {
                if (!examDetailList.isEmpty()) {
                    // An entry with a null type label adds nothing. Entries from the load chain
                    // and from the spinner always get a label.
                    if (examDetailList.get(i).getTestType() != null) {
                        // Keys use the entry's index in the whole list, not its per-type position.
                        // Example: with a GMAT entry at index 0 and a GRE entry at index 1, the
                        // GRE fields go under test_details[1][...].
                        if (examDetailList.get(i).getTestType().equalsIgnoreCase("GRE")) {
                            examDetails.put("test_details[" + i + "][gre_verbal_score]", Constant.checkNull(examDetailList.get(i).getGreVerbalScore()));
                            examDetails.put("test_details[" + i + "][gre_awa_score]", Constant.checkNull(examDetailList.get(i).getGreAwaScore()));
                            examDetails.put("test_details[" + i + "][gre_quants_score]", Constant.checkNull(examDetailList.get(i).getGreQuantsScore()));
                            examDetails.put("test_details[" + i + "][gre_test_date]", Constant.checkNull(examDetailList.get(i).getGreTestDate()));
                            examDetails.put("test_details[" + i + "][gre_test_total]", Constant.checkNull(examDetailList.get(i).getGreTestTotal()));
                            examDetails.put("test_details[" + i + "][gre_test_date]", Constant.checkNull(examDetailList.get(i).getGreTestDate()));
                            examDetails.put("test_details[" + i + "][gre_test_scheduled]", Constant.checkNull(examDetailList.get(i).getGreTestScheduled()));
                            examDetails.put("test_details[" + i + "][gre_university1_name]", Constant.checkNull(examDetailList.get(i).getGreUniversity1Name()));
                            examDetails.put("test_details[" + i + "][gre_university2_name]", Constant.checkNull(examDetailList.get(i).getGreUniversity2Name()));
                            examDetails.put("test_details[" + i + "][gre_university3_name]", Constant.checkNull(examDetailList.get(i).getGreUniversity3Name()));
                            examDetails.put("test_details[" + i + "][gre_university4_name]", Constant.checkNull(examDetailList.get(i).getGreUniversity4Name()));
                            // This compares the raw scheduled value, so a null value throws. The
                            // outer catch then hides the dialog and shows the alert, and nothing
                            // is sent or pushed.
                            if (examDetailList.get(i).getGreTestScheduled().equalsIgnoreCase("Completed")) {
                                String gre = String.valueOf(greCount);
                                greCount++;
                                String greinfo = "Total: " + examDetailList.get(i).getGreTestTotal() + ","
                                        + "Quantitative: " + examDetailList.get(i).getGreQuantsScore() + "," + "AWA: "
                                        + examDetailList.get(i).getGreAwaScore() + "," + "Verbal: "
                                        + examDetailList.get(i).getGreVerbalScore();

                                // The summary string is stored under a numbered key. The section
                                // keys that follow carry no number, so they end up holding the
                                // last completed GRE in list order.
                                cleverTapDefaultInstance.put("GRE-" + gre, greinfo);

                                cleverTapDefaultInstance.put("GRE - Quant", examDetailList.get(i).getGreQuantsScore());
                                cleverTapDefaultInstance.put("GRE - Verbal", examDetailList.get(i).getGreVerbalScore());
                                cleverTapDefaultInstance.put("GRE - AWA", examDetailList.get(i).getGreAwaScore());
                                cleverTapDefaultInstance.put("GRE - Total", examDetailList.get(i).getGreTestTotal());
                                cleverTapDefaultInstance.put("Exam Date", examDetailList.get(i).getGreTestDate());
                                cleverTapDefaultInstance.put("Score sent to University-1", examDetailList.get(i).getGreUniversity1Name());
                                cleverTapDefaultInstance.put("Score sent to University-2", examDetailList.get(i).getGreUniversity2Name());
                                cleverTapDefaultInstance.put("Score sent to University-3", examDetailList.get(i).getGreUniversity3Name());
                                cleverTapDefaultInstance.put("Score sent to University-4", examDetailList.get(i).getGreUniversity4Name());
                            }
                        } else if (examDetailList.get(i).getTestType().equalsIgnoreCase("GMAT")) {
                            examDetails.put("test_details[" + i + "][gmat_test_date]", Constant.checkNull(examDetailList.get(i).getGmatTestDate()));
                            examDetails.put("test_details[" + i + "][gmat_total_score]", Constant.checkNull(examDetailList.get(i).getGmatTotalScore()));
                            examDetails.put("test_details[" + i + "][gmat_essay_score]", Constant.checkNull(examDetailList.get(i).getGmatEssayScore()));
                            examDetails.put("test_details[" + i + "][gmat_quants_score]", Constant.checkNull(examDetailList.get(i).getGmatQuantsScore()));
                            examDetails.put("test_details[" + i + "][gmat_verbal_score]", Constant.checkNull(examDetailList.get(i).getGmatVerbalScore()));
                            examDetails.put("test_details[" + i + "][gmat_ir_score]", Constant.checkNull(examDetailList.get(i).getGmat_ir_score()));
                            examDetails.put("test_details[" + i + "][gmat_test_scheduled]", Constant.checkNull(examDetailList.get(i).getGmatTestScheduled()));
                            if (examDetailList.get(i).getGmatTestScheduled().equalsIgnoreCase("Completed")) {
                                // GMAT keys all carry the counter as a suffix, so each completed
                                // GMAT keeps its own section values. gmatCount is raised only
                                // after they are written, so the first completed GMAT uses suffix
                                // 1.
                                String gmat = String.valueOf(gmatCount);
                                String greinfo = "Total: " + examDetailList.get(i).getGmatTotalScore() + ","
                                        + "Quantitative: " + examDetailList.get(i).getGmatQuantsScore() + ","
                                        + "AWA: " + examDetailList.get(i).getGmatEssayScore() + ","
                                        + "Verbal: " + examDetailList.get(i).getGmatVerbalScore() + "IR: " + examDetailList.get(i).getGmat_ir_score();

                                cleverTapDefaultInstance.put("GMAT-" + gmat, greinfo);
                                // Individual section entry
                                cleverTapDefaultInstance.put("GMAT - Quants" + gmat, examDetailList.get(i).getGmatQuantsScore());
                                cleverTapDefaultInstance.put("GMAT - Verbal" + gmat, examDetailList.get(i).getGmatVerbalScore());
                                cleverTapDefaultInstance.put("GMAT - AWA" + gmat, examDetailList.get(i).getGmatEssayScore());
                                cleverTapDefaultInstance.put("GMAT - IR" + gmat, examDetailList.get(i).getGmat_ir_score());
                                //Total entry
                                cleverTapDefaultInstance.put("GMAT - Total" + gmat, examDetailList.get(i).getGmatTotalScore());
                                cleverTapDefaultInstance.put("Exam Date" + gmat, Constant.checkNull(examDetailList.get(i).getGmatTestDate()));
                                gmatCount++;
                            }
                        } else if (examDetailList.get(i).getTestType().equalsIgnoreCase("IELTS")) {
                            examDetails.put("test_details[" + i + "][ielts_test_date]", Constant.checkNull(examDetailList.get(i).getIeltsTestDate()));
                            examDetails.put("test_details[" + i + "][ielts_test_listening]", Constant.checkNull(examDetailList.get(i).getIeltsTestListening()));
                            examDetails.put("test_details[" + i + "][ielts_test_reading]", Constant.checkNull(examDetailList.get(i).getIeltsTestReading()));
                            examDetails.put("test_details[" + i + "][ielts_test_speaking]", Constant.checkNull(examDetailList.get(i).getIeltsTestSpeaking()));
                            examDetails.put("test_details[" + i + "][ielts_test_writing]", Constant.checkNull(examDetailList.get(i).getIeltsTestWriting()));
                            examDetails.put("test_details[" + i + "][ielts_test_total]", Constant.checkNull(examDetailList.get(i).getIeltsTestTotal()));
                            examDetails.put("test_details[" + i + "][ielts_test_scheduled]", Constant.checkNull(examDetailList.get(i).getIeltsTestScheduled()));
                            // IELTS follows the GRE pattern: a numbered summary key, plus section
                            // keys without a number that keep the last completed IELTS.
                            if (examDetailList.get(i).getIeltsTestScheduled().equalsIgnoreCase("Completed")) {
                                String ielts = String.valueOf(ieltsCount);
                                String ieltsinfo = "Total: " + examDetailList.get(i).getIeltsTestTotal() + ","
                                        + "Reading: " + examDetailList.get(i).getIeltsTestReading() + ","
                                        + "Listening: " + examDetailList.get(i).getIeltsTestListening() + ","
                                        + "Writing: " + examDetailList.get(i).getIeltsTestWriting() + "Speaking: " + examDetailList.get(i).getIeltsTestSpeaking();
                                cleverTapDefaultInstance.put("IELTS-" + ielts, ieltsinfo);

                                cleverTapDefaultInstance.put("IELTS - Reading", examDetailList.get(i).getIeltsTestReading());
                                cleverTapDefaultInstance.put("IELTS - Listening", examDetailList.get(i).getIeltsTestListening());
                                cleverTapDefaultInstance.put("IELTS - Writing", examDetailList.get(i).getIeltsTestWriting());
                                cleverTapDefaultInstance.put("IELTS - Speaking", examDetailList.get(i).getIeltsTestSpeaking());
                                cleverTapDefaultInstance.put("IELTS - Total", examDetailList.get(i).getIeltsTestTotal());
                                cleverTapDefaultInstance.put("Exam Date", examDetailList.get(i).getIeltsTestDate());
                                ieltsCount++;
                            }
                        } else if (examDetailList.get(i).getTestType().equalsIgnoreCase("TOEFL")) {
                            examDetails.put("test_details[" + i + "][toefl_test_listening]", Constant.checkNull(examDetailList.get(i).getToeflTestListening()));
                            examDetails.put("test_details[" + i + "][toefl_test_speaking]", Constant.checkNull(examDetailList.get(i).getToeflTestSpeaking()));
                            examDetails.put("test_details[" + i + "][toefl_test_writing]", Constant.checkNull(examDetailList.get(i).getToeflTestWriting()));
                            examDetails.put("test_details[" + i + "][toefl_test_reading]", Constant.checkNull(examDetailList.get(i).getToeflTestReading()));
                            examDetails.put("test_details[" + i + "][toefl_test_date]", Constant.checkNull(examDetailList.get(i).getToeflTestDate()));
                            examDetails.put("test_details[" + i + "][toefl_test_total]", Constant.checkNull(examDetailList.get(i).getToeflTestTotal()));
                            examDetails.put("test_details[" + i + "][toefl_test_scheduled]", Constant.checkNull(examDetailList.get(i).getToeflTestScheduled()));
                            examDetails.put("test_details[" + i + "][toefl_test_universityname1]", Constant.checkNull(examDetailList.get(i).getToeflTestUniversityname1()));
                            examDetails.put("test_details[" + i + "][toefl_test_universityname2]", Constant.checkNull(examDetailList.get(i).getToeflTestUniversityname2()));
                            examDetails.put("test_details[" + i + "][toefl_test_universityname3]", Constant.checkNull(examDetailList.get(i).getToeflTestUniversityname3()));
                            examDetails.put("test_details[" + i + "][toefl_test_universityname4]", Constant.checkNull(examDetailList.get(i).getToeflTestUniversityname4()));
                            // This branch shares the "Score sent to University-n" and "Exam Date"
                            // keys with the GRE branch; whichever completed entry comes later in
                            // the list wins.
                            if (examDetailList.get(i).getToeflTestScheduled().equalsIgnoreCase("Completed")) {
                                String toefl = String.valueOf(toeflCount);
                                toeflCount++;
                                String toeflinfo = "Total: " + examDetailList.get(i).getToeflTestTotal() + ","
                                        + "Reading: " + examDetailList.get(i).getToeflTestReading() + ","
                                        + "Listening: " + examDetailList.get(i).getToeflTestListening() + ","
                                        + "Writing: " + examDetailList.get(i).getToeflTestWriting() + "Speaking: " + examDetailList.get(i).getToeflTestSpeaking();
                                cleverTapDefaultInstance.put("TOEFL-" + toefl, toeflinfo);

                                cleverTapDefaultInstance.put("TOEFL - Reading", examDetailList.get(i).getToeflTestReading());
                                cleverTapDefaultInstance.put("TOEFL - Listening", examDetailList.get(i).getToeflTestListening());
                                cleverTapDefaultInstance.put("TOEFL - Writing", examDetailList.get(i).getToeflTestWriting());
                                cleverTapDefaultInstance.put("TOEFL - Speaking", examDetailList.get(i).getToeflTestSpeaking());
                                cleverTapDefaultInstance.put("TOEFL - Total", examDetailList.get(i).getToeflTestTotal());
                                cleverTapDefaultInstance.put("Exam Date", examDetailList.get(i).getToeflTestDate());
                                cleverTapDefaultInstance.put("Score sent to University-1", examDetailList.get(i).getToeflTestUniversityname1());
                                cleverTapDefaultInstance.put("Score sent to University-2", examDetailList.get(i).getToeflTestUniversityname2());
                                cleverTapDefaultInstance.put("Score sent to University-3", examDetailList.get(i).getToeflTestUniversityname3());
                                cleverTapDefaultInstance.put("Score sent to University-4", examDetailList.get(i).getToeflTestUniversityname4());
                            }
                        } else if (examDetailList.get(i).getTestType().equalsIgnoreCase("PTE")) {
                            // There is no status check here: every PTE entry is counted and writes
                            // its total and date to the analytics map, each passed through
                            // Constant.checkNull first.
                            examDetails.put("test_details[" + i + "][pte_test_date]", Constant.checkNull(examDetailList.get(i).getPte_test_date()));
                            examDetails.put("test_details[" + i + "][pte_test_scheduled]", Constant.checkNull(examDetailList.get(i).getPtsTestScheduled()));
                            examDetails.put("test_details[" + i + "][pte_test_total]", Constant.checkNull(examDetailList.get(i).getPte_test_total()));
                            pteCount = pteCount + 1;
                            cleverTapDefaultInstance.put("PTE  Score - Total", Constant.checkNull(examDetailList.get(i).getPte_test_total()));
                            cleverTapDefaultInstance.put("Exam Date", Constant.checkNull(examDetailList.get(i).getPte_test_date()));
                        } else if (examDetailList.get(i).getTestType().equalsIgnoreCase("DUOLINGO")) {
                            // Same handling as PTE: every DUOLINGO entry is counted and overwrites
                            // the shared "Exam Date" key.
                            examDetails.put("test_details[" + i + "][duolingo_test_date]", Constant.checkNull(examDetailList.get(i).getDuolingo_test_date()));
                            examDetails.put("test_details[" + i + "][duolingo_test_scheduled]", Constant.checkNull(examDetailList.get(i).getDuolingo_test_scheduled()));
                            examDetails.put("test_details[" + i + "][duolingo_test_total]", Constant.checkNull(examDetailList.get(i).getDuolingo_test_total()));
                            duolingoCount = duolingoCount + 1;
                            cleverTapDefaultInstance.put("Duolingo Score - Total", Constant.checkNull(examDetailList.get(i).getDuolingo_test_total()));
                            cleverTapDefaultInstance.put("Exam Date", Constant.checkNull(examDetailList.get(i).getDuolingo_test_date()));
                        }
                    }
                }
            }

            // The totals come from the counters, so their different starting values are why four
            // of them subtract 1 and two do not.
            cleverTapDefaultInstance.put("Total GREs Taken-", greCount - 1);
            cleverTapDefaultInstance.put("Total GMATs Taken", gmatCount - 1);
            cleverTapDefaultInstance.put("Total IELTS Taken", ieltsCount - 1);
            cleverTapDefaultInstance.put("Total TOEFLs Taken-", toeflCount - 1);
            cleverTapDefaultInstance.put("Total PTEs Taken-", pteCount);
            cleverTapDefaultInstance.put("Total Duolingo Prep", duolingoCount);

            // onUserLogin receives the whole profile map. It runs before the request is sent, so
            // it happens even if the save then fails.
            BaseActivityNew.cleverTapAPI.onUserLogin(cleverTapDefaultInstance);
            
            // The event push has its own try block so that an analytics error cannot stop the
            // save; any exception from it is dropped.
            try {
                // Build.MANUFACTURER is the device maker string that the platform reports.
                String deviceType = android.os.Build.MANUFACTURER.toString();
                Map<String, Object> mapCT = new HashMap<String, Object>();
                mapCT.put("TimeStamp", new Date());
                mapCT.put("Device", deviceType);
                mapCT.put("OS", "Android");
                mapCT.put("Added TestScore", "");
                BaseActivityNew.cleverTapAPI.pushEvent("Test Details added", mapCT);
            } catch (Exception ex) {
            }
	
            // Both log lines print the same fields, first as an entry list and then as a JSON
            // object.
            Constant.log("TAG", "Exam Details ==> " + convertHashMaptoArrayList(examDetails).toString());
            Constant.log("TAG", "Exam Details ==> " + new JSONObject(examDetails).toString());

            // This dialog is shown whatever showloader holds.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            // With no entries the map would be empty, so a single "test_details" key with an empty
            // value is sent in its place.
            if (examDetails.isEmpty()) {
                examDetails.put("test_details", "");
            }
            Call<MSGStatuData> call = apiService.updateProfileExamDetails(session.getTokenId(), session.getStudentId(), session.getUserGroup(), examDetails);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        // This 401 path passes DashboardActivity.session to getToken, not this
                        // fragment's static session field.
                        Constant.getToken(DashboardActivity.session, error.getError());
                    }
                    if (statusCode == 200) {
                        Constant.hideProgressBar(mProgressDialog);
                        try {
                            checkChangedStatus();
                            Constant.hideProgressBar(mProgressDialog);
                            // The dialog cannot be cancelled, so OK is the only way out. OK clears
                            // the list, refreshes the adapter and calls getData again;
                            // universitylist is reused, not fetched again.
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_message_layout);
                            TextView txtHeader = dialog.findViewById(R.id.txt_header);
                            txtHeader.setText("Message");
                            TextView txtMessage = dialog.findViewById(R.id.txt_message);
                            // The text shown is the message from the server reply.
                            txtMessage.setText(response.body().getMessage());
                            Button dialogButton = dialog.findViewById(R.id.btn_ok);
                            dialogButton.setText("OK");
                            dialogButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Clearing and notifying empties the rows at once; getGRE
                                    // clears the list again when the reload reaches it.
                                    examDetailList.clear();
                                    if (greTestAdapter != null) {
                                        greTestAdapter.notifyDataSetChanged();
                                    }
                                    getData();
                                }
                            });
                            dialog.show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception ex) {
            // Errors thrown while building the maps, such as a null scheduled value, end up here
            // before any request is sent.
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
        }
    }

    public void checkChangedStatus() {
    }

    /**
     * Deletes one saved entry on the server, using the ids value read from examDetailList at
     * position when the call is made. The local list changes only after a 200 reply; any other
     * status or a failure leaves it as it was.
     */
    public void deleteWTestInfo(final int position) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<MSGStatuData> call = apiService.getDeleteDetails(session.getTokenId(), session.getStudentId(), session.getUserGroup(), examDetailList.get(position).getIds());
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
               	    // This pushes an event for the removal with the same device fields as the save
               	    // event; any error from it is dropped.
               	    try{
                		String deviceType = android.os.Build.MANUFACTURER.toString();
                		Map<String, Object> mapCT = new HashMap<String, Object>();
                		mapCT.put("TimeStamp", new Date());
                		mapCT.put("Device", deviceType );
                		mapCT.put("OS", "Android");
                		mapCT.put("Removed TestScore", "" );
	  	              	BaseActivityNew.cleverTapAPI.pushEvent("Test Details removed",  mapCT);
			     }catch(Exception ex){}
                        try {
                            // The entry at the same index is removed after the reply.
                            // greTestAdapter wraps this list, so notifying it redraws the rows.
                            // Remaining entries keep their stored position values until the next
                            // load.
                            examDetailList.remove(position);
                            greTestAdapter.notifyDataSetChanged();
                            Constant.hideProgressBar(mProgressDialog);
                            checkChangedStatus();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                // A network failure only hides the dialog: no alert is shown and the entry stays
                // in the list.
                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
        }
    }

    /**
     * showloader follows the page's visibility in a pager, so the load chain shows its progress
     * dialog only while this page is visible. A load that runs while the page is off screen shows
     * no dialog.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showloader = true;
        } else {
            showloader = false;
        }
    }

    /**
     * Marks the profile, and its test section, as changed through two static flags on
     * ProfileActivity; in this class only the floating add button calls it.
     */
    public void enableSubmit() {
	        ProfileActivity.isIsChangedProfileNew = true;
	        ProfileActivity.isChangedTest = true;
    }

    /**
     * Returns the map's entries as a list in the map's iteration order; for the LinkedHashMap
     * passed by saveMyDetails that is insertion order. It logs the entry count and the entries
     * before returning them.
     */
    List<Map.Entry> convertHashMaptoArrayList(HashMap<String, String> map)
    {
        for (Map.Entry<String, String> entry :  map.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
        }

        // Get all Keys from HashMap
        List<String> allKeys = new ArrayList<String>(map.keySet());
        // Get all Values from HashMap
        List<String> allValues = new ArrayList<String>(map.values());

        Set<Map.Entry<String,String> > entrySet = map.entrySet();

        // Convert HashMap into ArrayList of Entry Set
        List<Map.Entry> entryData = new ArrayList<Map.Entry>(entrySet);

        Constant.log("TAG", "==> Size of Entry list: "+ entryData.size() );
        Constant.log("TAG", "==> Entry list: "+ entryData.toString() );

        return entryData;
    }
}
