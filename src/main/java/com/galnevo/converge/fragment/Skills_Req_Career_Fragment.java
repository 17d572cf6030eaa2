/*
 * A fragment that shows a list of skills in a RecyclerView, built by parsing a fixed JSON string
 * held in the code. Loading waits for two signals: onCreateView marks the view as created, and
 * setUserVisibleHint marks the page as visible. Whichever of setUserVisibleHint or onStart sees
 * both flags set calls bindView, which parses the entries into Skills_Req_Model objects and then
 * calls setupview to attach the adapter. The two factory methods put the arguments into a Bundle
 * and store the session in a static field that every instance shares.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.ArticleCategorywiseAdapter;
import com.galnevo.converge.adapter.Skills_Req_Adapter;
import com.galnevo.converge.dataset.ArticlesCategorywiseData;
import com.galnevo.converge.dataset.ArticlesCategorywiseDataDetail;
import com.galnevo.converge.dataset.BackgroundSync.ArticlesBackgroundSync;
import com.galnevo.converge.dataset.ModuleWiseArticle;
import com.galnevo.converge.dataset.Skills_Req_Model;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public class Skills_Req_Career_Fragment extends Fragment {

    boolean firstcall = true;
    LinearLayoutManager linearLayoutManager;
    RecyclerView rv_content;
    Call<ArticlesCategorywiseData> callloadCategorywiseArticlesNext;
    Context context;
    SwipyRefreshLayout mSwipeRefreshLayout;
    Dialog mProgressDialog;
    TextView txt_no_data;
    List<ArticlesBackgroundSync> articleCategoryListBackground;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    ArticleCategorywiseAdapter categorywiseAdapter;
    /**
     * Static, so one value is shared by every instance and passed to each adapter that setupview
     * creates.
     */
    static String moduleId = "";
    /**
     * Bundle keys used by the factory methods; the second factory also writes the literal keys
     * "studentId" and "type".
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_COURSEID = "cid";
    private static final String ARG_SPECIALIZATIONID = "sid";
    List<Skills_Req_Model> dataModelArrayList;
    RecyclerView rv_instruction;
    Skills_Req_Adapter instructionAdapter;
    RelativeLayout relativeLayout;

    public Skills_Req_Career_Fragment() {
    }

    //session
    private static SessionManagement session;
    /**
     * Static and only ever set to true, so once the tab factory has run, this flag stays true for
     * every later instance in the process.
     */
    private static boolean customActivity = false;
    private final String TAG = Skills_Req_Career_Fragment.class.getSimpleName();
    private boolean firsttime = true;
    private int PageNo = 1;
    private int Entries = 10;
    private boolean loading = true;

    private List<ArticlesCategorywiseDataDetail> articlesCategorywiseDataDetailList
            = new ArrayList<>();

    private List<ModuleWiseArticle> articlesModulewiseDataDetailList
            = new ArrayList<>();

    /**
     * Builds a fragment whose "type" argument is "recommendation", and first pushes an "Article
     * read" analytics event with empty Article, CareerSelected and Specialization values.
     */
    public static Skills_Req_Career_Fragment newInstance(int sectionNumber,
                                                         SessionManagement session_,
                                                         String courseID, String specializationID) {

        // Any exception from building or pushing the event is swallowed, so the fragment is still
        // created even if the analytics client is unavailable.
        try {
            String deviceName = Build.MANUFACTURER;
            HashMap<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("TimeStamp", new Date());
            dataMap.put("Device", deviceName);
            dataMap.put("OS", "Android");
            dataMap.put("ModuleName", "Career Explorer");
            dataMap.put("Article", "");
            dataMap.put("CareerSelected", "");
            dataMap.put("Specialization", "");
            BaseActivityNew.cleverTapAPI.pushEvent("Article read", dataMap);
        } catch (Exception e) {
            //do nothing
        }

        Skills_Req_Career_Fragment fragment = new Skills_Req_Career_Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_COURSEID, courseID);
        args.putString(ARG_SPECIALIZATIONID, specializationID);
        args.putString("type", "recommendation");
        fragment.setArguments(args);
        // Overwrites the shared static session, so the most recent call to either factory wins for
        // all instances until bindView replaces it.
        session = session_;
        return fragment;
    }

    /**
     * Builds a fragment whose "type" argument is "tab" and which stores the student id in place of
     * a specialization id; this variant sends no analytics event.
     */
    public static Skills_Req_Career_Fragment newInstance(int sectionNumber,
                                                         SessionManagement session_, int color,
                                                         String courseID, String studentID) {
        // for showing tabs
        Skills_Req_Career_Fragment fragment = new Skills_Req_Career_Fragment();
        Bundle args = new Bundle();
        customActivity = true;
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_COURSEID, courseID);
        args.putString("studentId", studentID);
        args.putString("type", "tab");
        fragment.setArguments(args);
        session = session_;
        return fragment;
    }

    /**
     * Together these gate bindView: data loads only when the page is visible and its view exists.
     */
    private boolean visible = false;
    private boolean isViewCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_skills_req_career, container, false);
        // This flag is reset in onDestroyView, so it is true only while the view exists.
        isViewCreated = true;
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to a visible page builds the list again from
        // scratch.
        if (isViewCreated && visible) {
            bindView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag stops a later visibility hint from calling bindView while the fragment
        // has no view.
        isViewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This toggles rather than copies the hint: with visible false, a true hint sets it to
        // true; a second true hint in a row sets it back to false and skips loading; a false hint
        // always clears it.
        visible = isVisibleToUser && !visible;
        // If the hint arrives before onCreateView, the data is loaded in onStart once the view
        // exists.
        if (isViewCreated && visible) {
            // Load data here
            bindView();
        }
    }

    /**
     * Any failure, such as a null activity or a JSON error, is caught and logged, which leaves the
     * list unchanged rather than crashing.
     */
    private void bindView() {
        try {
            String jsonString = "{\n" +
                    "   \"data\":[\n" +
                    "      {\n" +
                    "         \"skill\":\"Lorem Ipsum is simply dummy text of the printing and typesetting industry\",\n" +
                    "         \"skill2\":\"Lorem Ipsum is simply dummy text of the printing and typesetting industry\",\n" +
                    "         \"skill3\":\"Lorem Ipsum is simply dummy text of the printing and typesetting industry\",\n" +
                    "         \"skill4\":\"Lorem Ipsum is simply dummy text of the printing and typesetting industry\"\n" +
                    "      },\n" +
                    "      {\n" +
                    "         \"skill\":\"Lorem Ipsum is simply dummy text of the printing and typesetting industry\",\n" +
                    "         \"skill2\":\"Lorem Ipsum is simply dummy text of the printing and typesetting industry\",\n" +
                    "         \"skill3\":\"Lorem Ipsum is simply dummy text of the printing and typesetting industry\",\n" +
                    "         \"skill4\":\"Lorem Ipsum is simply dummy text of the printing and typesetting industry\"\n" +
                    "      },\n" +
                    "      {\n" +
                    "         \"skill\":\"Lorem Ipsum is simply dummy text of the printing and typesetting industry\",\n" +
                    "         \"skill2\":\"Lorem Ipsum is simply dummy text of the printing and typesetting industry\",\n" +
                    "         \"skill3\":\"Lorem Ipsum is simply dummy text of the printing and typesetting industry\",\n" +
                    "         \"skill4\":\"Lorem Ipsum is simply dummy text of the printing and typesetting industry\"\n" +
                    "      },\n" +
                    "      {\n" +
                    "         \"skill\":\"Lorem Ipsum is simply dummy text of the printing and typesetting industry\",\n" +
                    "         \"skill2\":\"Lorem Ipsum is simply dummy text of the printing and typesetting industry\",\n" +
                    "         \"skill3\":\"Lorem Ipsum is simply dummy text of the printing and typesetting industry\",\n" +
                    "         \"skill4\":\"Lorem Ipsum is simply dummy text of the printing and typesetting industry\"\n" +
                    "      }\n" +
                    "   ],\n" +
                    "   \"status\":true\n" +
                    "}";

            JSONObject jObject = new JSONObject(jsonString);
            // The RecyclerView is looked up in the host activity's layout, not in this fragment's
            // inflated view, so the activity must contain careerContainer.
            rv_instruction = getActivity().findViewById(R.id.careerContainer);
            // A new list is created on each bind, so repeated binds replace the data instead of
            // appending to it.
            dataModelArrayList = new ArrayList<>();
            // Replaces the shared static session with one built from this fragment's context.
            session = new SessionManagement(getContext());
            JSONArray jsonArray = jObject.getJSONArray("data");
            // Only the "skill" field of each object is read; skill2 to skill4 are ignored. The
            // four entries above therefore produce four models, one row each.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                String skill = jsonObject.getString("skill");
                Skills_Req_Model skills_req_model = new Skills_Req_Model();
                skills_req_model.setSkill(skill);
                dataModelArrayList.add(skills_req_model);
            }
            setupview();
        } catch (Exception ex) {
            Constant.log("LoanModule: ", ex.getMessage());
        }
    }

    private void setupview() {
        // Relies on bindView having set rv_instruction and dataModelArrayList first. A new adapter
        // is attached on every bind, and the layout manager is a vertical, non-reversed list.
        instructionAdapter = new Skills_Req_Adapter(getContext(), dataModelArrayList, moduleId);
        rv_instruction.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rv_instruction.setAdapter(instructionAdapter);
    }

}
