/*
 * Shows a student's GPA scores grouped by education level, and lets students add or remove
 * degrees. onCreateView reads the session and module id, wires the add button and starts a
 * two-step load. loadStudentDegrees fetches the education levels and fills gpaScoreList with one
 * empty placeholder per level, then calls loadDegrees from every callback path. loadDegrees
 * fetches the saved degrees, drops the placeholders of levels that already have scores, appends
 * the real scores and binds the list to the RecyclerView. removeDegree deletes a degree, posts the
 * server's reply as a chat message and reruns the same chain, so gpaScoreList must be filled by
 * the first step before the second reads it.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.GPADataListAdapter;
import com.galnevo.converge.dataset.GPADegreeDataDetail;
import com.galnevo.converge.dataset.GPADegreeMSGData;
import com.galnevo.converge.dataset.GPAEducationLevelDataDetail;
import com.galnevo.converge.dataset.GPAEducationLevelMsgData;
import com.galnevo.converge.dataset.GPAGradingScaleDataDetail;
import com.galnevo.converge.dataset.GPAScore;
import com.galnevo.converge.dataset.GPAScores;
import com.galnevo.converge.dataset.InstituitionDataDetail;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.galnevo.converge.util.centralizeapi.ApiCall;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GPAFormFragment extends Fragment {
    /**
     * These views are static, so they are shared by every instance and overwritten by each
     * onCreateView to point at the most recently inflated layout.
     */
    public static LinearLayout ll_nogpa;
    public static RelativeLayout rl_main;
    public static FrameLayout rl_content;
    private static final String TAG = GPAFormFragment.class.getSimpleName();
    FloatingActionButton fab_add;
    TextView txt_head;
    private Dialog mProgressDialog;

    /**
     * Leaves mSession null and moduleID empty; onCreateView fills both in before anything uses
     * them.
     */
    public GPAFormFragment() {
    }

    /**
     * Filled from the session in onCreateView.
     */
    public String usergroup = "";
    String moduleID = "";
    private SessionManagement mSession;

    /**
     * Only this constructor sets the session and module id. When the fragment is rebuilt through
     * the empty constructor, the session is recreated in onCreateView and moduleID is read back
     * from the arguments.
     */
    public GPAFormFragment(SessionManagement mSession, String moduleID) {
        this.mSession = mSession;
        this.moduleID = moduleID;
        // The key "moduleID" must match the one read back in onCreateView, or a recreated fragment
        // would lose its module id.
        Bundle args = new Bundle();
        args.putString("moduleID", moduleID);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gpaform, container, false);
        // Null when the fragment was built through the empty constructor.
        if (mSession == null) {
            mSession = new SessionManagement(getActivity());
        }
        // The default argument keeps the current moduleID when the bundle has no such key.
        if (getArguments() != null) moduleID = getArguments().getString("moduleID", moduleID);
        usergroup = mSession.getUserGroup();
        rl_main = (RelativeLayout) rootView.findViewById(R.id.rl_main);
        rl_content = (FrameLayout) rootView.findViewById(R.id.rl_addcontent);
        rv_gpa = (RecyclerView) rootView.findViewById(R.id.rv_gpaform);
        ll_nogpa = (LinearLayout) rootView.findViewById(R.id.ll_nogpa);
        // The content frame stays hidden until loadFragment swaps a child fragment into it.
        rl_content.setVisibility(View.INVISIBLE);
        fab_add = (FloatingActionButton) rootView.findViewById(R.id.fab_add);
        txt_head = (TextView) rootView.findViewById(R.id.txt_head);
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add form receives this fragment as well as the session.
                loadFragment(new GPAFormAddFragment(mSession, GPAFormFragment.this));
            }
        });
        // Starts the level-then-degree load chain; it runs for every user group, even when the add
        // button is then hidden.
        loadStudentDegrees();
        // Only students (user group 6) may add degrees
        if (!(mSession.getUserGroup().equalsIgnoreCase("6"))) {
            fab_add.hide();
        }

        return rootView;
    }

    /**
     * Hides the list and the activity's tab bar, shows the content frame and replaces whatever is
     * in it with the given fragment. The transaction goes on the back stack of the activity's
     * fragment manager, so Back pops it; loadStudentDegrees shows the tab bar again.
     */
    public void loadFragment(Fragment cartFragment) {
        rl_main.setVisibility(View.INVISIBLE);
        rl_content.setVisibility(View.VISIBLE);
        CustomActivity.mTabLayout.setVisibility(View.GONE);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.rl_addcontent, cartFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    RecyclerView rv_gpa, rv_gpatypes, rv_scales;

    Socket internalSocket;

    public void loadStudentDegrees() {
        try {
            // Restores the tab bar that loadFragment hides.
            CustomActivity.mTabLayout.setVisibility(View.VISIBLE);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<GPAEducationLevelMsgData> call = apiService.loadDegreeTypesByStudent(mSession.getTokenId()
                    , mSession.getStudentId()
            );
            call.enqueue(new Callback<GPAEducationLevelMsgData>() {
                @Override
                public void onResponse(Call<GPAEducationLevelMsgData> call, Response<GPAEducationLevelMsgData> response) {
                    int statusCode = response.code();
                    // Cleared before the status check, so every response, including errors, starts
                    // from an empty list.
                    gpaScoreList.clear();
                    // A 401 only refreshes the token; the call is not retried, and the chain still
                    // goes on to loadDegrees with no placeholders.
                    if (statusCode == 401) {
                        Constant.getToken(mSession);
                    }
                    if (statusCode == 200) {
                        try {
                            // The body's status is the string "true", compared case-insensitively;
                            // any other value leaves the list empty.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                degreeDataDetailList.clear();
                                gpaScoreList.clear();
                                rv_gpa.setLayoutManager(new LinearLayoutManager(getActivity()));
                                // One empty placeholder score per education level
                                for (int x = 0; x < response.body().getData().size(); x++) {
                                    GPAScore gpaScore = new GPAScore();
                                    gpaScore.setEducationalids(response.body().getData().get(x).getIds());
                                    gpaScore.setEdname(response.body().getData().get(x).getLevel());
                                    gpaScore.setScore("");
                                    gpaScore.setType(response.body().getData().get(x).getGpa_type());
                                    gpaScore.setValue("");
                                    gpaScoreList.add(gpaScore);
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        Constant.hideProgressBar(mProgressDialog);
                    }

                    // Runs after every response outcome, so saved degrees still load when the
                    // level request fails or returns a bad status.
                    loadDegrees();
                }

                @Override
                public void onFailure(Call<GPAEducationLevelMsgData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    // Clearing on network failure means loadDegrees sees no placeholders.
                    gpaScoreList.clear();
                    loadDegrees();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadDegrees() {
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<GPADegreeMSGData> call = apiService.loadDegrees(mSession.getTokenId()
                    , mSession.getStudentId()
            );
            call.enqueue(new Callback<GPADegreeMSGData>() {
                @Override
                public void onResponse(Call<GPADegreeMSGData> call, Response<GPADegreeMSGData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(mSession);
                    }
                    if (statusCode == 200) {
                        try {
                            // Also hides the dialog shown by removeDegree when this load was
                            // started from there.
                            Constant.hideProgressBar(mProgressDialog);
                            HashMap<String, Object> map = new HashMap<>();
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                degreeDataDetailList.clear();
                                degreeDataDetailList.addAll(response.body().getData());

                                rv_gpa.setLayoutManager(new LinearLayoutManager(getActivity()));
                                int count = 0;
                                // Only the first placeholders entries came from
                                // loadStudentDegrees. Scores appended in this loop sit after that
                                // index, so they are never matched or removed by the inner loop.
                                int placeholders = gpaScoreList.size();
                                for (int x = 0; x < degreeDataDetailList.size(); x++) {
                                    // Drop the placeholder when the degree already has scores
                                    for (int y = placeholders - 1; y >= 0; y--) {
                                        if (gpaScoreList.get(y).getEducationalids().equalsIgnoreCase(degreeDataDetailList.get(x).getEducationalids())) {
                                            {
                                                // A degree with a null or empty score list keeps its
                                                // level's placeholder.
                                                if (degreeDataDetailList.get(x).getGpa_scores() != null && !degreeDataDetailList.get(x).getGpa_scores().isEmpty())
                                                {
                                                    gpaScoreList.remove(y);
                                                    placeholders--;
                                                }
                                            }
                                        }
                                    }

                                    // An empty score list adds nothing; only a null list is
                                    // skipped outright.
                                    if (!(degreeDataDetailList.get(x).getGpa_scores() == null)) {
                                        for (int y = 0; y < degreeDataDetailList.get(x).getGpa_scores().size(); y++) {
                                            GPAScore gpaScore = new GPAScore();
                                            gpaScore.setEducationalids(degreeDataDetailList.get(x).getEducationalids());
                                            gpaScore.setEdname(degreeDataDetailList.get(x).getEdname());
                                            gpaScore.setScore(degreeDataDetailList.get(x).getGpa_scores().get(y).getScore());
                                            gpaScore.setType(degreeDataDetailList.get(x).getGpa_scores().get(y).getType());
                                            gpaScore.setValue(degreeDataDetailList.get(x).getGpa_scores().get(y).getValue());
                                            gpaScoreList.add(gpaScore);
                                            // Counts only scores with a non-null, non-empty score
                                            // string; placeholders are never counted.
                                            if (!(degreeDataDetailList.get(x).getGpa_scores().get(y).getScore() == null)) {
                                                if (!(degreeDataDetailList.get(x).getGpa_scores().get(y).getScore().isEmpty())) {
                                                    count++;

                                                }
                                            }

                                        }
                                    }

                                }
                                // A new adapter is built on every load over the same list object,
                                // and it receives this fragment.
                                GPADataListAdapter gpaScaleAdapter = new GPADataListAdapter(getActivity(), gpaScoreList, mSession, GPAFormFragment.this);
                                rv_gpa.setAdapter(gpaScaleAdapter);
                                try {
                                    // The count goes out as a user property through the activity's
                                    // analytics client; its own try/catch keeps an analytics error
                                    // from skipping the empty-state toggle below.
                                    map.put("Total GPAs calculated-", count);
                                    BaseActivityNew.cleverTapAPI.onUserLogin(map);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // An empty list hides the heading and shows the no-GPA layout;
                                // otherwise the reverse.
                                if (gpaScoreList.isEmpty()) {
                                    txt_head.setVisibility(View.GONE);
                                    ll_nogpa.setVisibility(View.VISIBLE);
                                } else {
                                    txt_head.setVisibility(View.VISIBLE);
                                    ll_nogpa.setVisibility(View.GONE);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        Constant.hideProgressBar(mProgressDialog);
                    }
                }

                @Override
                public void onFailure(Call<GPADegreeMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    // The adapter is not rebound here; the empty-state choice rests on whatever
                    // placeholders loadStudentDegrees left in the list.
                    if (gpaScoreList.isEmpty()) {
                        txt_head.setVisibility(View.GONE);
                        ll_nogpa.setVisibility(View.VISIBLE);
                    } else {
                        txt_head.setVisibility(View.VISIBLE);
                        ll_nogpa.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Dialog degreesdialog;
    public TextView txt_edulevel;
    public EditText et_degree;
    List<GPAEducationLevelDataDetail> levelDataDetailList = new ArrayList<>();
    public Dialog eLevelDialog;

    public Dialog gpatypeDialog;
    public TextView txt_gpatype;
    public Dialog instiNamesdialog;
    public EditText et_insti_name;
    public EditText et_grad_scale;
    public Dialog gradingScalesDialog;
    List<GPAGradingScaleDataDetail> scaleDataDetailsList = new ArrayList<>();

    List<GPADegreeDataDetail> degreeDataDetailList = new ArrayList<>();
    List<InstituitionDataDetail> instituitionDataDetailList = new ArrayList<>();
    /**
     * Shared by both load callbacks and handed to the adapter. Retrofit delivers these callbacks
     * on the Android main thread, so the changes made by the two steps do not interleave.
     */
    private List<GPAScore> gpaScoreList = new ArrayList<>();


    RelativeLayout rl_edu_level, rl_gpa_type;
    Button btn_submit;
    EditText et_grad_date;
    public static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};


    EditText et_avg_perc, et_rank, et_kt, et_remarks, et_highest_score, et_no_of_stud;


    /**
     * Shows a progress dialog that each callback path hides. Only a 200 response whose status is
     * "true" alerts the user, posts the message and reloads; any other outcome just hides the
     * dialog.
     */
    public void removeDegree(String degreeid) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<MSGStatuData> call = apiService.removeDegrees(mSession.getTokenId()
                    , mSession.getStudentId()
                    , ""
                    , degreeid
                    , "2");
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(mSession);
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                // The server's message is both shown in an alert and forwarded to
                                // the chat.
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                sendChatMessage(response.body().getMessage());
                                // Reruns both steps, so the removed degree's scores disappear and,
                                // if the level still comes back from the first step, its empty
                                // placeholder returns.
                                loadStudentDegrees();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        Constant.hideProgressBar(mProgressDialog);
                    }

                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the message under this fragment's moduleID, with the first two entries of the version
     * details and empty strings for the other fields. Exceptions are caught here, so a chat
     * failure cannot stop the reload in removeDegree.
     */
    void sendChatMessage(String message) {
        try {
            String[] versioninfo = Constant.getVersionDetails(getActivity());
            ApiCall.sendChatMessage(moduleID,
                    message,
                    versioninfo[0],
                    versioninfo[1],
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
