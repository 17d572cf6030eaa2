/*
 * Shows a vertical list of mentor cards built from a JSON string held in bindView. Binding waits
 * for two conditions: onCreateView sets isViewCreated, and setUserVisibleHint tracks visibility.
 * bindView therefore runs from onViewCreated when the hint arrived first, or from
 * setUserVisibleHint when the view came first. bindView parses the string into MentorConnect_Model
 * objects, and setupview attaches them to a RecyclerView found through the hosting activity. The
 * two factories store different arguments, and the first also sends an analytics event.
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
import com.galnevo.converge.adapter.MentorConnect_Adapter;
import com.galnevo.converge.dataset.ArticlesCategorywiseData;
import com.galnevo.converge.dataset.ArticlesCategorywiseDataDetail;
import com.galnevo.converge.dataset.BackgroundSync.ArticlesBackgroundSync;
import com.galnevo.converge.dataset.MentorConnect_Model;
import com.galnevo.converge.dataset.ModuleWiseArticle;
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

public class MentorConnect_Career_Fragment extends Fragment {
    private final String TAG = MentorConnect_Career_Fragment.class.getSimpleName();
    RecyclerView rv_instruction;
    MentorConnect_Adapter instructionAdapter;
    List<MentorConnect_Model> dataModelArrayList;
    List<ArticlesBackgroundSync> articleCategoryListBackground;
    Context context;
    private static final String ARG_COURSEID = "cid";
    private static final String ARG_SPECIALIZATIONID = "sid";
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Static and shared by every instance. Each factory overwrites it, and bindView replaces it
     * with a new SessionManagement for the current context.
     */
    private static SessionManagement session;
    LinearLayoutManager linearLayoutManager;
    private List<ArticlesCategorywiseDataDetail> articlesCategorywiseDataDetailList = new ArrayList<>();
    private List<ModuleWiseArticle> articlesModulewiseDataDetailList = new ArrayList<>();
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    private int PageNo = 1;
    private int Entries = 10;
    /**
     * visible follows the user-visible hint, and isViewCreated becomes true in onCreateView; both
     * must hold before bindView runs.
     */
    private boolean visible = false, loading = true, isViewCreated = false;
    boolean firstcall = true;

    RecyclerView rv_content;
    SwipyRefreshLayout mSwipeRefreshLayout;
    RelativeLayout relativeLayout;
    TextView txt_no_data;
    /**
     * Set to true by the tab-style factory and never reset here, so once that factory has run it
     * stays true for every instance.
     */
    private static boolean customActivity = false;
    Call<ArticlesCategorywiseData> callloadCategorywiseArticlesNext;
    ArticleCategorywiseAdapter categorywiseAdapter;
    boolean firsttime = true;
    Dialog mProgressDialog;


    /**
     * Passed to MentorConnect_Adapter in setupview; the factories' moduleId parameters shadow it
     * and do not assign it.
     */
    static String moduleId="";
    /**
     * Sends an "Article read" analytics event tagged with the current time, the device
     * manufacturer and the module name. The empty catch means a failing analytics call never stops
     * the fragment from being created. Stores courseId under "cid", moduleId under "sid" and the
     * type "recommendation".
     */
    public static MentorConnect_Career_Fragment newInstance(int sectionNumber, SessionManagement sessionManagement, String courseId, String moduleId) {
        try {
            String manufacturer = Build.MANUFACTURER;
            HashMap<String, Object> props = new HashMap<>();
            Date myDate = new Date();
            props.put("TimeStamp", myDate);
            props.put("Device", manufacturer);
            props.put("OS", "Android");
            props.put("ModuleName", "Career Explorer");
            props.put("Article", "");
            props.put("CareerSelected", "");
            props.put("Specialization", "");
            BaseActivityNew.cleverTapAPI.pushEvent("Article read", props);
        } catch (Exception e){

        }

        MentorConnect_Career_Fragment fragment = new MentorConnect_Career_Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_COURSEID, courseId);
        args.putString(ARG_SPECIALIZATIONID, moduleId);
        args.putString("type", "recommendation");
        fragment.setArguments(args);
        session = sessionManagement;
        return fragment;
    }

    /**
     * Tab-style factory: stores the course and student ids with the type "tab" and sets
     * customActivity; the int moduleId is not put in the arguments.
     */
    public static MentorConnect_Career_Fragment newInstance(int sectionNumber, SessionManagement sessionManagement, int moduleId, String courseId, String studentId) {
        MentorConnect_Career_Fragment fragment = new MentorConnect_Career_Fragment();
        Bundle args = new Bundle();
        customActivity = true;
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString("cid", courseId);
        args.putString("studentId", studentId);
        args.putString("type", "tab");
        fragment.setArguments(args);
        session = sessionManagement;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates the layout; binding is deferred until both the view exists and the
        // fragment is visible.
        View rootView = inflater.inflate(R.layout.fragment_mentor_connect_career, container,
                false);
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a visibility hint that arrived before the view existed.
        if (visible) {
            bindView();
        }
    }

    // this method is keeping a track of the visibility of the current fragment.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // visible becomes true only on a true hint while it was false; every other call, including
        // a second true hint in a row, sets it false. Example: the hints true, true, false give
        // true, false, false.
        if (isVisibleToUser && (visible == false)) {
            visible = true;
        } else {
            visible = false;
        }
        // Hints that arrive before onCreateView are bound once the view has been created.
        if (isViewCreated && visible) {
            bindView();
        }
    }

    // this method will bind the widgets and will populate data
    private void bindView() {
        // Fixed payload with four mentor entries under "data", each holding image_url,
        // mentor_name, uni_name and job, next to a "status" flag.
        String uas ="{\n" +
                "   \"data\":[\n" +
                "      {\n" +
                "         \"image_url\":\"https://cdn-academywww.pressidium.com/wp-content/uploads/academy-art-university-310-icon.png\",\n" +
                "         \"mentor_name\":\"Mentor Name \",\n" +
                "         \"uni_name\":\"Massachusetts Institute of Technology (MIT) \",\n" +
                "         \"job\":\"Walmart\"\n" +
                "      },\n" +
                "      {\n" +
                "         \"image_url\":\"https://cdn-academywww.pressidium.com/wp-content/uploads/academy-art-university-310-icon.png\",\n" +
                "         \"mentor_name\":\"Mentor Name \",\n" +
                "         \"uni_name\":\"Massachusetts Institute of Technology (MIT) \",\n" +
                "         \"job\":\"Walmart\"\n" +
                "      },\n" +
                "      {\n" +
                "         \"image_url\":\"https://cdn-academywww.pressidium.com/wp-content/uploads/academy-art-university-310-icon.png\",\n" +
                "         \"mentor_name\":\"Mentor Name \",\n" +
                "         \"uni_name\":\"Massachusetts Institute of Technology (MIT) \",\n" +
                "         \"job\":\"Walmart\"\n" +
                "      },\n" +
                "      {\n" +
                "         \"image_url\":\"https://cdn-academywww.pressidium.com/wp-content/uploads/academy-art-university-310-icon.png\",\n" +
                "         \"mentor_name\":\"Mentor Name \",\n" +
                "         \"uni_name\":\"Massachusetts Institute of Technology (MIT) \",\n" +
                "         \"job\":\"Walmart\"\n" +
                "      }\n" +
                "   ],\n" +
                "   \"status\":true\n" +
                "}";
        try {
            JSONObject n = new JSONObject(uas);
            // Looks the list up in the activity's view hierarchy, not the fragment's own view, so
            // the fragment must be attached; a null getActivity() ends up in the catch below.
            rv_instruction = getActivity().findViewById(R.id.mentor_connect);
            dataModelArrayList = new ArrayList<>();
            session = new SessionManagement(getContext());
            JSONArray array = n.getJSONArray("data");
            // Each array element becomes one MentorConnect_Model with the same four fields. A
            // missing key throws JSONException, and the list is abandoned before setupview runs.
            for (int j = 0; j < array.length(); j++) {
                JSONObject object2 = (JSONObject) array.get(j);
                String image_url = object2.getString("image_url");
                String mentor_name = object2.getString("mentor_name");
                String uni_name = object2.getString("uni_name");
                String job = object2.getString("job");

                MentorConnect_Model model = new MentorConnect_Model();
                model.setImage_url(image_url);
                model.setMentor_name(mentor_name);
                model.setUni_name(uni_name);
                model.setJob(job);
                dataModelArrayList.add(model);

            }
            setupview();

        } catch (Exception e){
            Constant.log("LoanModule: ", e.getMessage());
        }

    }

    // this method will bind data with respective views in the form of a list

    private void setupview() {
        // Each bind builds a new adapter from the freshly parsed list and the static moduleId; the
        // vertical, non-reversed LinearLayoutManager lays the cards out from top to bottom.
        instructionAdapter = new MentorConnect_Adapter(getContext(), dataModelArrayList, moduleId);
        rv_instruction.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_instruction.setAdapter(instructionAdapter);

    }
}
