/*
 * Shows a list of course entries in a vertical RecyclerView once the fragment both has a view and
 * has become visible to the user. Two static factories pack the section number, course id and
 * either a specialization id or a student id into the argument Bundle, tagged by a "type" value.
 * They also write static fields that every instance shares. The view flag is set in onCreateView
 * and the visibility flag in setUserVisibleHint, and whichever of onViewCreated or
 * setUserVisibleHint runs after both are true calls bindView. bindView parses a JSON string built
 * in code into Curriculum_Model items and hands them to setupview, which attaches the adapter.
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
import com.galnevo.converge.adapter.Curriculum_Adapter;
import com.galnevo.converge.dataset.ArticlesCategorywiseData;
import com.galnevo.converge.dataset.ArticlesCategorywiseDataDetail;
import com.galnevo.converge.dataset.BackgroundSync.ArticlesBackgroundSync;
import com.galnevo.converge.dataset.Curriculum_Model;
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

public class Curriculum_Career_Fragment extends Fragment {

    /**
     * Bundle keys shared by both factories; only the specialization factory writes the "sid" key.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_COURSEID = "cid";
    private static final String ARG_SPECIALIZATIONID = "sid";
    /**
     * Static and never reassigned in the shown code, so every adapter built in setupview receives
     * this same empty module id.
     */
    static String moduleId = "";
    SwipyRefreshLayout mSwipeRefreshLayout;
    Context context;
    Call<ArticlesCategorywiseData> callloadCategorywiseArticlesNext;
    List<ArticlesBackgroundSync> articleCategoryListBackground;
    RecyclerView rv_content;
    RelativeLayout relativeLayout;
    TextView txt_no_data;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    boolean firstcall = true;
    Curriculum_Adapter instructionAdapter;

    List<Curriculum_Model> dataModelArrayList;

    Dialog mProgressDialog;
    /**
     * Static, so each factory call replaces the session for all live instances, and bindView
     * replaces it again with one built from the current context.
     */
    private static SessionManagement session;
    RecyclerView rv_instruction;
    ArticleCategorywiseAdapter categorywiseAdapter;
    LinearLayoutManager linearLayoutManager;
    private final String TAG = Curriculum_Career_Fragment.class.getSimpleName();

    private int PageNo = 1;
    private int Entries = 10;
    private boolean loading = true;
    private List<ArticlesCategorywiseDataDetail> articlesCategorywiseDataDetailList = new ArrayList<>();
    private List<ModuleWiseArticle> articlesModulewiseDataDetailList = new ArrayList<>();
    boolean firsttime = true;
    /**
     * Gates bindView together with isViewCreated; the list is bound only when both are true.
     */
    private boolean visible = false;
    private boolean isViewCreated = false;

    /**
     * Set to true only by the student factory and never cleared here, so once that factory has
     * run, the flag stays true for instances later made by the other factory.
     */
    private static boolean customActivity;

    /**
     * Factory for the "recommendation" variant. It first pushes an "Article read" event and then
     * builds the fragment.
     */
    public static Curriculum_Career_Fragment newInstance(int sectionNumber, SessionManagement session1, String courseId, String specializationId) {
        // Everything in this block is wrapped so that any exception while building or pushing the
        // event is swallowed. A null client in BaseActivityNew therefore cannot stop the fragment
        // from being created.
        try {
            String manufacturer = Build.MANUFACTURER;

            HashMap<String, Object> prodViewedAction = new HashMap<>();
            prodViewedAction.put("TimeStamp", new Date());
            prodViewedAction.put("Device", manufacturer);
            prodViewedAction.put("OS", "Android");
            prodViewedAction.put("ModuleName", "Career Explorer");
            prodViewedAction.put("Article", "");
            prodViewedAction.put("CareerSelected", "");
            prodViewedAction.put("Specialization", "");
            BaseActivityNew.cleverTapAPI.pushEvent("Article read", prodViewedAction);
        } catch (Exception e) {

        }
        Curriculum_Career_Fragment fragment = new Curriculum_Career_Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_COURSEID, courseId);
        args.putString(ARG_SPECIALIZATIONID, specializationId);
        args.putString("type", "recommendation");
        fragment.setArguments(args);
        // The session is stored statically rather than in the Bundle, so it is not carried in the
        // saved arguments when the fragment is recreated.
        session = session1;

        return fragment;
    }

    /**
     * Factory for the "tab" variant. The college argument is accepted but not stored, and no event
     * is pushed here.
     */
    public static Curriculum_Career_Fragment newInstance(int sectionNumber, SessionManagement session1, int college, String courseId, String studentId) {
        Curriculum_Career_Fragment fragment = new Curriculum_Career_Fragment();
        Bundle args = new Bundle();
        customActivity = true;
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_COURSEID, courseId);
        args.putString("studentId", studentId);
        args.putString("type", "tab");
        fragment.setArguments(args);
        session = session1;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the visibility hint arrived before the view existed, the list is bound in
        // onViewCreated.
        View rootView = inflater.inflate(R.layout.fragment_curriculum_career, container, false);
        isViewCreated = true;


        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers the case where the visibility hint came before the view existed. The hint set the
        // flag, but isViewCreated was still false, so binding was deferred to here.
        if (visible) {
            bindView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stores true only when the hint is true and the previous value was false. Repeated true
        // hints therefore toggle: three true calls in a row give true, false, true, and bindView
        // runs on the first and third. A false hint always resets the flag to false.
        visible = isVisibleToUser && !visible;
        // Covers the case where the view already exists when the fragment becomes visible. Each
        // qualifying call rebuilds the list and adapter from scratch.
        if (isViewCreated && visible) {
            bindView();
        }
    }


    private void bindView() {

        // A fixed payload of eight identical entries under "data", each with image_url,
        // course_title, college_name and country, plus a status flag that the parsing below does
        // not read.
        String jsonString = "{\n" +
                "  \"data\": [\n" +
                "    {\n" +
                "      \"image_url\": \"https://cdn-academywww.pressidium.com/wp-content/uploads/academy-art-university-310-icon.png\",\n" +
                "      \"course_title\": \"Master of Computer Science\",\n" +
                "      \"college_name\": \"Academy of Art University\",\n" +
                "      \"country\": \"City, State, Country\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"image_url\": \"https://cdn-academywww.pressidium.com/wp-content/uploads/academy-art-university-310-icon.png\",\n" +
                "      \"course_title\": \"Master of Computer Science\",\n" +
                "      \"college_name\": \"Academy of Art University\",\n" +
                "      \"country\": \"City, State, Country\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"image_url\": \"https://cdn-academywww.pressidium.com/wp-content/uploads/academy-art-university-310-icon.png\",\n" +
                "      \"course_title\": \"Master of Computer Science\",\n" +
                "      \"college_name\": \"Academy of Art University\",\n" +
                "      \"country\": \"City, State, Country\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"image_url\": \"https://cdn-academywww.pressidium.com/wp-content/uploads/academy-art-university-310-icon.png\",\n" +
                "      \"course_title\": \"Master of Computer Science\",\n" +
                "      \"college_name\": \"Academy of Art University\",\n" +
                "      \"country\": \"City, State, Country\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"image_url\": \"https://cdn-academywww.pressidium.com/wp-content/uploads/academy-art-university-310-icon.png\",\n" +
                "      \"course_title\": \"Master of Computer Science\",\n" +
                "      \"college_name\": \"Academy of Art University\",\n" +
                "      \"country\": \"City, State, Country\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"image_url\": \"https://cdn-academywww.pressidium.com/wp-content/uploads/academy-art-university-310-icon.png\",\n" +
                "      \"course_title\": \"Master of Computer Science\",\n" +
                "      \"college_name\": \"Academy of Art University\",\n" +
                "      \"country\": \"City, State, Country\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"image_url\": \"https://cdn-academywww.pressidium.com/wp-content/uploads/academy-art-university-310-icon.png\",\n" +
                "      \"course_title\": \"Master of Computer Science\",\n" +
                "      \"college_name\": \"Academy of Art University\",\n" +
                "      \"country\": \"City, State, Country\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"image_url\": \"https://cdn-academywww.pressidium.com/wp-content/uploads/academy-art-university-310-icon.png\",\n" +
                "      \"course_title\": \"Master of Computer Science\",\n" +
                "      \"college_name\": \"Academy of Art University\",\n" +
                "      \"country\": \"City, State, Country\"\n" +
                "    }\n" +
                "  ],\n" +
                "  \"status\": true\n" +
                "}";



        try {
            JSONObject json = new JSONObject(jsonString);

            // The RecyclerView is looked up in the host activity's layout, not in this fragment's
            // inflated view. If the activity lacks that id, rv_instruction is null and setupview
            // throws, and the catch below absorbs it.
            rv_instruction = getActivity().findViewById(R.id.careerContainer2);
            // A fresh list is made on every bind, so rebinding replaces the earlier entries rather
            // than appending to them.
            dataModelArrayList = new ArrayList<>();
            session = new SessionManagement(getContext());
            JSONArray jsonArray = json.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject modelobj = (JSONObject) jsonArray.get(i);

                // getString throws if a key is missing. That aborts the loop, and setupview is
                // never reached, leaving the RecyclerView unchanged.
                String imageurl = modelobj.getString("image_url");
                String coursetitle = modelobj.getString("course_title");
                String collegename = modelobj.getString("college_name");
                String country = modelobj.getString("country");

                Curriculum_Model dataModel = new Curriculum_Model();
                dataModel.setImage_url(imageurl);
                dataModel.setCourse_title(coursetitle);
                dataModel.setCollege_name(collegename);
                dataModel.setCountry(country);

                dataModelArrayList.add(dataModel);

            }
            // Called inside the try, so failures from a null activity, a missing view or adapter
            // setup are only logged, never rethrown.
            setupview();
        } catch (Exception e) {
            // The logged text is only the exception message, with no stack trace.
            Constant.log("LoanModule: ", e.getMessage());
        }


    }

    /**
     * Requires dataModelArrayList and rv_instruction to have been set by bindView first. Each call
     * installs a new adapter and a new LinearLayoutManager, discarding any previous scroll
     * position.
     */
    private void setupview() {
        instructionAdapter = new Curriculum_Adapter(getContext(), dataModelArrayList, moduleId);
        rv_instruction.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_instruction.setAdapter(instructionAdapter);
    }


}
