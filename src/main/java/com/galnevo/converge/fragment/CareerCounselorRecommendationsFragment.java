/*
 * Shows the career-course recommendations saved for the session's student and lets the user add,
 * confirm, unconfirm or delete them through Retrofit calls, reloading the list after each change.
 * setUserVisibleHint calls bindView once the view exists. bindView finds the widgets, wires the
 * course and specialization pickers and the Add button, and starts loadCounsellorRecommendation
 * and loadCourse. Picking a course stores its id and calls loadSpecialization, whose names feed
 * the specialization picker. The Add button then calls addCourse or addCourseCounsellor depending
 * on the user group. The static sendChatMessage saves a chat line over REST, then sends it over a
 * Socket.IO connection to a module chat room and a notification room, and closes that connection.
 */
package com.galnevo.converge.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.CareerCounsellorReccomendationAdapter;
import com.galnevo.converge.dataset.BackgroundSync.CareerInfoBackgroundSync;
import com.galnevo.converge.dataset.CounsellorRecommendCourseData;
import com.galnevo.converge.dataset.CounsellorRecommendCourseSpecializationData;
import com.galnevo.converge.dataset.CounsellorRecommendData;
import com.galnevo.converge.dataset.CounsellorRecommendDataDetail;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.UploadChatData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.DatabaseHelper;
import com.galnevo.converge.util.SessionManagement;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.github.nkzawa.thread.EventThread;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The static fields (session, activity, mContext, moduleID, internalSocket) are shared by every
 * instance and by the static methods, so the instance that most recently ran newInstance, onAttach
 * or bindView decides which values sendChatMessage uses.
 */
public class CareerCounselorRecommendationsFragment extends Fragment {

    List<CounsellorRecommendDataDetail> fAQDataDetail = new ArrayList<>();
    /**
     * Copied from the session's user group each time bindView runs.
     */
    public String usergroup = "";

    /**
     * Argument key under which newInstance stores the section number.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    RecyclerView rv_recommend;
    EditText atxt_course, et_specialization;
    Dialog mProgressDialog;
    /**
     * Course id chosen in the course dialog, taken from ids at the picked name's index. It stays
     * null until a course is picked and is passed as-is to addCourse or addCourseCounsellor.
     */
    String selectedCourseid;
    /**
     * ids runs parallel to courses, so ids[i] is the id of courses.get(i); loadCourse rebuilds
     * both together. specialization holds only names from loadSpecialization and is set to null on
     * each course pick, so its dialog stays closed until the new list arrives.
     */
    String[] specialization, ids;
    Spinner spSpecialization;
    /**
     * Static and set by newInstance rather than stored in the arguments; bindView creates a new
     * SessionManagement when it is still null.
     */
    private static SessionManagement session;
    private final String TAG = CareerCounselorRecommendationsFragment.class.getSimpleName();
    ListView courseList;
    ArrayAdapter<String> specializationArrayAdapter;
    public ArrayAdapter<String> courseadapter;
    TextView btn_add_new, txt_specialization, txt_course;
    LinearLayout ll_add;
    /**
     * Backs every course ArrayAdapter built here. loadCourse clears and refills this same list, so
     * adapters built on it see the new names.
     */
    ArrayList<String> courses = new ArrayList<>();
    /**
     * Set in onAttach and read by the socket listeners and by the non-200 alert in
     * sendChatMessage, which have no fragment instance to ask.
     */
    private static Activity activity;
    CareerCounsellorReccomendationAdapter careerCounsellorReccomendationAdapter;
    /**
     * Mirrors the last isVisibleToUser value passed to setUserVisibleHint.
     */
    boolean showloader = false;

    DatabaseHelper db;
    /**
     * Read from the arguments in bindView and used by sendChatMessage as the com_id part and
     * inside the chat room name, so it is empty until some instance has bound.
     */
    private static String moduleID = "";

    /**
     * Set in bindView; sendChatMessage passes it to Constant.getVersionDetails.
     */
    private static Context mContext;

    List<CareerInfoBackgroundSync> CareerInfoListBackground;

    /**
     * Packs the section number and moduleID into the arguments, where bindView reads moduleId
     * back, but keeps session only in the static field.
     */
    public static CareerCounselorRecommendationsFragment newInstance(int sectionNumber, SessionManagement session, String moduleID) {
        CareerCounselorRecommendationsFragment fragment = new CareerCounselorRecommendationsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, sectionNumber);
        bundle.putString("moduleId", moduleID);
        fragment.setArguments(bundle);
        CareerCounselorRecommendationsFragment.session = session;
        return fragment;
    }

    /**
     * visible and isViewCreated together decide when setUserVisibleHint may call bindView.
     */
    private boolean visible = false;
    private boolean isViewCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_counsellorrecommendations, container, false);
        // Only records that the view exists. Widget lookup and loading wait for setUserVisibleHint
        // to find this flag set while visible is true.
        isViewCreated = true;
        return view;
    }

    private void bindView() {
        // getArguments is expected to hold the bundle written by newInstance; without it this line
        // throws.
        moduleID = getArguments().getString("moduleId");

        // These lookups search the whole activity window, not this fragment's view, so they find
        // the widgets only once the inflated layout is attached; when two attached views share an
        // id the first match in the tree is returned.
        rv_recommend = (RecyclerView) getActivity().findViewById(R.id.rv_recommend);
        atxt_course = (EditText) getActivity().findViewById(R.id.atxt_course2);
        et_specialization = (EditText) getActivity().findViewById(R.id.et_specialization);
        spSpecialization = (Spinner) getActivity().findViewById(R.id.spSpecialization);
        btn_add_new = (TextView) getActivity().findViewById(R.id.btn_add_new);
        txt_specialization = (TextView) getActivity().findViewById(R.id.txt_specialization);
        txt_course = (TextView) getActivity().findViewById(R.id.txt_course);
        ll_add = (LinearLayout) getActivity().findViewById(R.id.ll_add);

        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        usergroup = session.getUserGroup();

        // Stored statically so sendChatMessage can read version details without a fragment
        // instance.
        mContext = getActivity();

        // The add row stays visible when the user group equals "6" or the session's counsellor id
        // matches Constant.task_assigned_to; for any other user it is hidden.
        if (session.getUserGroup().equalsIgnoreCase("6") || session.getCounsellorId().equalsIgnoreCase(Constant.task_assigned_to)) {

        } else {

            // ll_add is null if the layout lacks that id; the resulting exception is caught and
            // printed so the rest of binding continues.
            try {
                ll_add.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The Add button greys itself and hides both error labels, then checks both fields
        // separately so that both labels can show together. It sends nothing while either field is
        // empty after trimming.
        btn_add_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text watchers below switch the button back to accent colours once both
                // fields have text.
                btn_add_new.setBackgroundColor(getResources().getColor(R.color.light_grey));
                btn_add_new.setTextColor(getResources().getColor(R.color.header_textcolor));
                txt_course.setVisibility(View.GONE);
                txt_specialization.setVisibility(View.GONE);
                String spect = et_specialization.getText().toString().trim();
                String courses = atxt_course.getText().toString().trim();
                int flag = 0;
                if (TextUtils.isEmpty(courses)) {
                    txt_course.setVisibility(View.VISIBLE);
                    flag = 1;

                }
                if (TextUtils.isEmpty(spect)) {
                    txt_specialization.setVisibility(View.VISIBLE);
                    flag = 1;
                }
                if (flag == 0) {
                    // With user group "6" the entry goes through addCourse; any other group uses
                    // addCourseCounsellor, which also sends the counsellor id.
                    if (session.getUserGroup().equalsIgnoreCase("6")) {
                        addCourse(selectedCourseid);
                    } else {
                        addCourseCounsellor(selectedCourseid);
                    }
                }
            }
        });
        // Opens a full-screen searchable course list, but only once loadCourse has filled courses;
        // before that a click does nothing.
        atxt_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (courses != null && courses.size() > 0) {
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout_search_listitem);

                    // Kept in a field so that a later loadCourse response can put a fresh adapter
                    // on the open list.
                    courseList = (ListView) dialog.findViewById(R.id.list_view);
                    EditText searchView = (EditText) dialog.findViewById(R.id.searchView);
                    ImageView close = (ImageView) dialog.findViewById(R.id.iv_close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
                    iv_back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    // A new adapter over the shared courses list on every open; the field is
                    // replaced so the search watcher filters the adapter currently shown.
                    courseadapter = new ArrayAdapter<>(getActivity(), R.layout.child_search_listitem, R.id.item, courses);
                    courseList.setAdapter(courseadapter);
                    courseadapter.notifyDataSetChanged();

                    // perform click action to a list item
                    courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // position refers to the filtered list, so the name is read from the
                            // list view and mapped back with indexOf on the full list. Example:
                            // courses ["Arts","Biology","Commerce"] filtered to "Commerce" gives
                            // position 0, indexOf 2, and the id ids[2]. With duplicate names
                            // indexOf returns the first match.
                            atxt_course.setText(courseList.getItemAtPosition(position).toString());
                            dialog.dismiss();
                            selectedCourseid = ids[courses.indexOf(atxt_course.getText().toString())];
                            // Cleared before the request so the specialization dialog cannot open
                            // with the previous course's names.
                            specialization = null;
                            loadSpecialization(ids[courses.indexOf(atxt_course.getText().toString())]);
                            // Cleared after the new course is set; the text watchers leave the
                            // button colour unchanged because this field is now empty.
                            et_specialization.setText("");
                        }
                    });
                    searchView.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // ArrayAdapter's built-in filter keeps entries whose text, or any
                            // space-separated word in it, starts with the typed text, ignoring
                            // case.
                            courseadapter.getFilter().filter(charSequence);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                    dialog.show();
                }
            }
        });
        // Both watchers only turn the button to the accent colours once both trimmed fields are
        // non-empty; only the Add click turns it grey again.
        et_specialization.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String spect = et_specialization.getText().toString().trim();
                String courses = atxt_course.getText().toString().trim();
                if (!TextUtils.isEmpty(spect) && !TextUtils.isEmpty(courses)) {
                    btn_add_new.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    btn_add_new.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        atxt_course.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String spect = et_specialization.getText().toString().trim();
                String courses = atxt_course.getText().toString().trim();
                if (!TextUtils.isEmpty(spect) && !TextUtils.isEmpty(courses)) {
                    btn_add_new.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    btn_add_new.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Opens the searchable specialization list, only after loadSpecialization has filled
        // specialization for the chosen course.
        et_specialization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (specialization != null && specialization.length > 0) {
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout_search_listitem);
                    final ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                    EditText searchView = (EditText) dialog.findViewById(R.id.searchView);

                    ImageView close = (ImageView) dialog.findViewById(R.id.iv_close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
                    iv_back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    // Replaces the adapter that loadSpecialization built with one using the
                    // searchable list-item layout, so the search watcher filters what this dialog
                    // shows.
                    specializationArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.child_search_listitem, R.id.item, specialization);
                    lv.setAdapter(specializationArrayAdapter);

                    // perform click action to a list item
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Only the name is written back; no specialization id is kept, so the
                            // add calls send the name text.
                            et_specialization.setText(lv.getItemAtPosition(position).toString());
                            dialog.dismiss();
                        }
                    });
                    searchView.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            specializationArrayAdapter.getFilter().filter(charSequence);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                    dialog.show();
                }
            }
        });

        spSpecialization.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Mirrors the spinner choice into the text field, which is what addCourse and
                // addCourseCounsellor read when sending.
                et_specialization.setText(spSpecialization.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Both requests start together and may finish in either order; neither depends on the
        // other's result.
        loadCounsellorRecommendation();
        loadCourse("");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Constant.log(TAG, "onAttach");
        // Only an Activity context is cached, for the static socket and alert code in
        // sendChatMessage.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * name is passed to the course API as a search value; bindView passes "" to request the full
     * list. The method never shows the progress dialog itself but hides whatever mProgressDialog
     * holds when it finishes.
     */
    void loadCourse(String name) {
        try {

            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

            Call<CounsellorRecommendCourseData> call = api.loadCourses(session.getTokenId(), "0", name, "", "");

            call.enqueue(new Callback<CounsellorRecommendCourseData>() {


                @Override
                public void onResponse(Call<CounsellorRecommendCourseData> call, Response<CounsellorRecommendCourseData> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    int status_code = response.code();
                    // A 401 hands the parsed error to Constant.getToken with the session; this
                    // call does not resend the request. The same handling repeats in each callback
                    // below.
                    if (status_code == 401) {
                        ErrorResponse error_response = ErrorUtils.parseError(response);
                        Constant.getToken(session, error_response.getError());
                    }
                    if (status_code == 200) {
                        try {
                            // If the body or its data is null the exception happens before courses
                            // is cleared, so the previous names and ids stay in use.
                            ids = new String[response.body().getData().size()];
                            courses.clear();

                            // Keeps index i aligned: courses.get(i) is the name and ids[i] the id
                            // of the same entry.
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                courses.add(response.body().getData().get(i).getName());
                                ids[i] = response.body().getData().get(i).getId();
                            }
                            // courseList is null until the course dialog has been opened once;
                            // after that the dialog's list gets a new adapter over the refilled
                            // names.
                            if (courseList != null) {
                                courseadapter = new ArrayAdapter<>(getActivity(), R.layout.child_search_listitem, R.id.item, courses);
                                courseList.setAdapter(courseadapter);
                                courseadapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<CounsellorRecommendCourseData> call, Throwable t) {
                    //Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    // getActivity may already be null here if the fragment has detached; the alert
                    // receives whatever it returns.
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * The parameter starting_year receives the selected course id from the course dialog, its one
     * caller here.
     */
    void loadSpecialization(String starting_year) {
        try {

            // Shown on each course pick; the response hides it after any 401 handling, and a
            // failure also hides it.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

            Call<CounsellorRecommendCourseSpecializationData> call = api.loadSpecialization(session.getTokenId(), starting_year);

            call.enqueue(new Callback<CounsellorRecommendCourseSpecializationData>() {


                @Override
                public void onResponse(Call<CounsellorRecommendCourseSpecializationData> call, Response<CounsellorRecommendCourseSpecializationData> response) {
                    int status_code = response.code();

                    if (status_code == 401) {
                        ErrorResponse error_response = ErrorUtils.parseError(response);
                        Constant.getToken(session, error_response.getError());
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (status_code == 200) {
                        try {
                            // Only names are kept, in server order; an empty data list gives a
                            // zero-length array, which keeps the specialization dialog from
                            // opening.
                            specialization = new String[response.body().getData().size()];
                            for (int i = 0; i < specialization.length; i++) {
                                specialization[i] = response.body().getData().get(i).getName();
                            }

                            specializationArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.dialog_spinner_singlechoicelayout, specialization);
                            specializationArrayAdapter.setDropDownViewResource(R.layout.dialog_spinner_singlechoicelayout);
                            specializationArrayAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                }

                @Override
                public void onFailure(Call<CounsellorRecommendCourseSpecializationData> call, Throwable t) {
                    //Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the student's saved courses; on a 200 with data it installs a new adapter on the
     * list and builds profile properties from the same data. The adapter receives this fragment
     * and the session.
     */
    void loadCounsellorRecommendation() {
        try {

            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

            Call<CounsellorRecommendData> call = api.loadSelectedCourses(session.getTokenId(), session.getStudentId());

            call.enqueue(new Callback<CounsellorRecommendData>() {


                @Override
                public void onResponse(Call<CounsellorRecommendData> call, Response<CounsellorRecommendData> response) {
                    int status_code = response.code();

                    if (status_code == 401) {
                        ErrorResponse error_response = ErrorUtils.parseError(response);
                        Constant.getToken(session, error_response.getError());
                    }
                    try {
                        if (status_code == 200) {
                            if (response.body().getData() != null) {
                                careerCounsellorReccomendationAdapter = new CareerCounsellorReccomendationAdapter(getActivity(), response.body().getData(), CareerCounselorRecommendationsFragment.this, session);
                                rv_recommend.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_recommend.setAdapter(careerCounsellorReccomendationAdapter);
                                rv_recommend.invalidate();
                                careerCounsellorReccomendationAdapter.notifyDataSetChanged();
                                // number starts at 1 and rises once per confirmed entry, so the
                                // keys read "Course Confirmed-1", "Course Confirmed-2" and the
                                // totals use number - 1. Example: statuses "1","0","1" create keys
                                // -1 and -2, leave number at 3 and report 2.
                                int number = 1;

                                HashMap<String, Object> prop = new HashMap<String, Object>();
                                StringBuilder course_name = new StringBuilder();
                                StringBuilder specialization_name = new StringBuilder();
                                StringBuilder interested_course = new StringBuilder();
                                StringBuilder interested_specialization = new StringBuilder();
                                // An entry counts as confirmed when getSpecializationStatus equals
                                // "1" ignoring case; every other value goes to the interested
                                // lists. A null status throws inside the loop, and the catch below
                                // skips all later properties while the adapter already installed
                                // stays.
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    if (response.body().getData().get(i).getSpecializationStatus().equalsIgnoreCase("1")) {
                                        prop.put("Course Confirmed-" + String.valueOf(number), response.body().getData().get(i).getSelectCourse());
                                        number++;
                                        course_name.append(response.body().getData().get(i).getSelectCourse() + ",");
                                        specialization_name.append(response.body().getData().get(i).getCourse_specialization_value() + ",");

                                    } else {
                                        interested_course.append(response.body().getData().get(i).getSelectCourse() + ",");
                                        interested_specialization.append(response.body().getData().get(i).getCourse_specialization_value() + ",");
                                    }

                                }
                                // strip the trailing comma of each non-empty list
                                if (course_name.length() > 0) course_name.deleteCharAt(course_name.length() - 1);
                                // Example: confirmed courses "MBA" and "MSc" accumulate "MBA,MSc,"
                                // and end as "MBA,MSc"; a list with no entries stays "".
                                if (specialization_name.length() > 0) specialization_name.deleteCharAt(specialization_name.length() - 1);
                                if (interested_course.length() > 0) interested_course.deleteCharAt(interested_course.length() - 1);
                                if (interested_specialization.length() > 0) interested_specialization.deleteCharAt(interested_specialization.length() - 1);
                                // The keys end with a space; they are sent exactly as written, so
                                // any matching key elsewhere has to include it.
                                prop.put("Courses Confirmed ", course_name.toString());
                                prop.put("Specialization Confirmed ", specialization_name.toString());
                                prop.put("Courses Interested ", interested_course.toString());
                                prop.put("Specialization Interested ", interested_specialization.toString());
                                prop.put("Total Career Courses confirmed", number - 1);
                                prop.put("Total Career Specialization confirmed", number - 1);
                                // Uses the static cleverTapAPI on BaseActivityNew, which has to be
                                // set by this point; if it is null the exception is caught below.
                                BaseActivityNew.cleverTapAPI.onUserLogin(prop);
                                BaseActivityNew.cleverTapAPI.onUserLogin(prop);

                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CounsellorRecommendData> call, Throwable t) {
                    //Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the entry id (with the token); on a 200 it shows the server message and reloads
     * the list. A null body throws inside the try and is only printed.
     */
    public void deleteSpecializationCounsellor(String id) {
        try {

            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

            Call<MSGStatuData> call = api.deleteSpecializationCounsellor(session.getTokenId(), id);

            call.enqueue(new Callback<MSGStatuData>() {


                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int status_code = response.code();

                    if (status_code == 401) {
                        ErrorResponse error_response = ErrorUtils.parseError(response);
                        Constant.getToken(session, error_response.getError());
                    }
                    if (status_code == 200) {
                        try {
                            Constant.showAlert(response.body().getMessage(), getActivity());
                            loadCounsellorRecommendation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    //Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like deleteSpecializationCounsellor but also sends the student id and uses the
     * deleteSpecialization endpoint.
     */
    public void deleteRecommendation(String id) {
        try {

            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

            Call<MSGStatuData> call = api.deleteSpecialization(session.getTokenId(), session.getStudentId(), id);

            call.enqueue(new Callback<MSGStatuData>() {


                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int status_code = response.code();

                    if (status_code == 401) {
                        ErrorResponse error_response = ErrorUtils.parseError(response);
                        Constant.getToken(session, error_response.getError());
                    }
                    if (status_code == 200) {
                        try {
                            Constant.showAlert(response.body().getMessage(), getActivity());
                            loadCounsellorRecommendation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    //Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms an entry; admin "1" selects the counsellor wording for the chat line, and any other
     * value selects the student wording plus profile properties. course and specilization_name are
     * used only for these texts and properties, not in the request.
     */
    public void confirmRecommendation(String id, String specilization_name, String course, String admin) {
        try {

            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

            Call<MSGStatuData> call = api.confirmSpecialization(session.getTokenId(), session.getStudentId(), id, admin, session.getUserId());

            call.enqueue(new Callback<MSGStatuData>() {


                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int status_code = response.code();

                    if (status_code == 401) {
                        ErrorResponse error_response = ErrorUtils.parseError(response);
                        Constant.getToken(session, error_response.getError());
                    }
                    if (status_code == 200) {
                        try {
                            Constant.showAlert(response.body().getMessage(), getActivity());
                            // The server message is shown before the status check, so it appears
                            // both when the status is "true" and when it is not.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                loadCounsellorRecommendation();
                                if (admin.equalsIgnoreCase("1")) {
                                    sendChatMessage("Counsellor confirmed " + course + " - " + specilization_name + " Course.");
                                } else {
                                    sendChatMessage("Student has confirmed " + course + " - " + specilization_name + " course.");
                                    HashMap<String, Object> props2 = new HashMap<String, Object>();
                                    props2.put("Last Career confirmed ", course.toString());
                                    props2.put("Last Specialization confirmed ", specilization_name.toString());
                                    BaseActivityNew.cleverTapAPI.onUserLogin(props2);
                                }
                            } else {
                                // A non-"true" status returns here, skipping the reload, the chat
                                // line and the confirmation event below.
                                return;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        // Reached only when the status was "true" and nothing above threw; any
                        // failure while pushing the event is swallowed.
                        try {
                            HashMap<String, Object> props1 = new HashMap<String, Object>();
                            // The value is a Date object, not a formatted string.
                            props1.put("Date", new Date());
                            props1.put("Confirmed Course Name", course);
                            props1.put("Confirmed Specialization", specilization_name);
                            props1.put("Location", "Career Recommendation Tab");
                            props1.put("Intake", session.getKEY_intake());
                            props1.put("Branch", session.getKEY_branch());
                            BaseActivityNew.cleverTapAPI.pushEvent("Courses Confirmed in Career", props1);
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    //Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the entry id. A chat line goes out only when the status is "true", while the list
     * is reloaded whatever the status was.
     */
    public void unconfirmRecommendation(String id, String specilization_name, String course, String admin) {
        try {

            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

            Call<MSGStatuData> call = api.unconfirmSpecialization(session.getTokenId(), id);

            call.enqueue(new Callback<MSGStatuData>() {


                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int status_code = response.code();

                    if (status_code == 401) {
                        ErrorResponse error_response = ErrorUtils.parseError(response);
                        Constant.getToken(session, error_response.getError());
                    }
                    if (status_code == 200) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                sendChatMessage("Counsellor unconfirmed " + course + " - " + specilization_name);
                            } else {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                            }
                            loadCounsellorRecommendation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    //Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads both text fields when the request is built, so the values sent are the ones on screen
     * at the Add click.
     */
    public void addCourseCounsellor(String courseid) {
        try {

            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

            Call<MSGStatuData> call = api.addCourseCounsellor(session.getTokenId(), session.getStudentId(), et_specialization.getText().toString(), courseid, atxt_course.getText().toString(), session.getCounsellorId());

            call.enqueue(new Callback<MSGStatuData>() {


                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int status_code = response.code();

                    if (status_code == 401) {
                        ErrorResponse error_response = ErrorUtils.parseError(response);
                        Constant.getToken(session, error_response.getError());
                    }
                    if (status_code == 200) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                loadCounsellorRecommendation();
                                if (session.getUserGroup().equalsIgnoreCase("6")) {

                                } else {
                                    // Built from the field texts before they are cleared two lines
                                    // below; swapping the order would send an empty course and
                                    // specialization.
                                    sendChatMessage("Counsellor suggested " + atxt_course.getText().toString() + " - " + et_specialization.getText().toString() + " Course.");
                                }
                                // Fields are cleared only on success; after a rejected add the
                                // text stays for another try.
                                atxt_course.setText("");
                                et_specialization.setText("");
                            } else {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    //Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends both field texts, the course id and the fixed value "app". Unlike addCourseCounsellor,
     * it clears the fields after both accepted and rejected replies.
     */
    public void addCourse(String courseid) {
        try {

            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

            Call<MSGStatuData> call = api.addCourse(session.getTokenId(), session.getStudentId(), et_specialization.getText().toString(), courseid, atxt_course.getText().toString(),"app");

            call.enqueue(new Callback<MSGStatuData>() {


                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int status_code = response.code();

                    if (status_code == 401) {
                        ErrorResponse error_response = ErrorUtils.parseError(response);
                        Constant.getToken(session, error_response.getError());
                    }
                    if (status_code == 200) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                                loadCounsellorRecommendation();
                                HashMap<String, Object> props = new HashMap<String, Object>();
                                props.put("Interested Course Name", atxt_course.getText().toString());
                                props.put("Interested Specialization", et_specialization.getText().toString());
                                props.put("Date", new Date());
                                props.put("Intake", session.getKEY_intake());
                                props.put("Branch", session.getKEY_branch());
                                props.put("Location", "Career Recommendation Tab  ");
                                BaseActivityNew.cleverTapAPI.pushEvent("Courses Interested in Career", props);

                            } else {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                            }
                            atxt_course.setText("");
                            et_specialization.setText("");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    //Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the socket opened by the latest 200 response in sendChatMessage; each such response
     * replaces it with a new one.
     */
    private static Socket internalSocket;

    /**
     * Returns the text before the first space, or the whole name when there is none: "Ana Maria
     * Lopez" gives "Ana". A null name throws.
     */
    public static String firstNameOf(String name) {
        int space = name.indexOf(" ");
        return space < 0 ? name : name.substring(0, space);
    }

    /**
     * Returns everything from the first space on, keeping that space: "Ana Maria Lopez" gives "
     * Maria Lopez"; a name without a space gives "".
     */
    public static String lastNameOf(String name) {
        int space = name.indexOf(" ");
        return space < 0 ? "" : name.substring(space);
    }

    /** Closes the socket once it is connected, so the emits queued while it opens are sent first. */
    public static void disconnectOnceSent(final Socket openedSocket) {
        // A socket that is already connected is disconnected at once; otherwise the close waits
        // for the first connect.
        if (openedSocket.connected()) {
            openedSocket.disconnect();
        } else {
            // once removes the listener after the first connect event, so a later reconnect does
            // not trigger another disconnect.
            openedSocket.once(Socket.EVENT_CONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // Deferring with nextTick lets the rest of the current connect handling on the
                    // event thread run before disconnect.
                    EventThread.nextTick(new Runnable() {
                        @Override
                        public void run() {
                            openedSocket.disconnect();
                        }
                    });
                }
            });
        }
    }

    /**
     * Static, and relies on the static session, moduleID, mContext and activity set by an earlier
     * bindView and onAttach. The message is saved over REST first; the socket work runs only on a
     * 200 and uses the server's echo of the saved message.
     */
    public static void sendChatMessage(String msg) {

        try {
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            String sent_by;

            // The sender label depends only on the user group: "6" sends as "counsellor", every
            // other group as "student". message_to and task_for are fixed below.
            if (session.getUserGroup().equalsIgnoreCase("6")) {
                sent_by = "counsellor";
            } else {
                sent_by = "student";
            }

            // Each value goes as its own multipart/form-data part; moduleID is sent as it stands,
            // "" if no instance has bound yet.
            RequestBody com_id = RequestBody.create(MediaType.parse("multipart/form-data"), moduleID);
            RequestBody student_id = RequestBody.create(MediaType.parse("multipart/form-data"), session.getStudentId());
            RequestBody message_to = RequestBody.create(MediaType.parse("multipart/form-data"), "counsellor");
            RequestBody task_for = RequestBody.create(MediaType.parse("multipart/form-data"), "system");
            RequestBody sent_by_ = RequestBody.create(MediaType.parse("multipart/form-data"), sent_by);
            RequestBody chat_message = RequestBody.create(MediaType.parse("multipart/form-data"), msg);

            String chatId;
            // A fresh upper-case random UUID per call becomes the chat message id, so every call
            // produces a distinct id.
            chatId = UUID.randomUUID().toString().toUpperCase();

            RequestBody chat_message_id = RequestBody.create(MediaType.parse("multipart/form-data"), chatId);

            // Device local time in the default time zone, for example "2020-03-05 14:07:09" style
            // text with a 24-hour clock.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = df.format(new Date());

            RequestBody entry_date = RequestBody.create(MediaType.parse("multipart/form-data"), date);

            // Index 0 is sent as the version code and index 1 as the version name.
            String[] version_details = Constant.getVersionDetails(mContext);
            RequestBody version_code = RequestBody.create(MediaType.parse("multipart/form-data"), version_details[0]);
            RequestBody version_name = RequestBody.create(MediaType.parse("multipart/form-data"), version_details[1]);

            Call<UploadChatData> call = api.sendchatmessagecareer(session.getTokenId(), com_id, student_id, message_to, sent_by_, task_for, chat_message, entry_date, chat_message_id, version_code, version_name);
            call.enqueue(new Callback<UploadChatData>() {

                @Override
                public void onResponse(Call<UploadChatData> call, Response<UploadChatData> response) {
                    int status_code = response.code();

                    if (status_code == 401) {
                        // Constant.getToken is called without a parsed error here. A 401 also
                        // falls into the else branch below, so the alert is shown as well, and the
                        // message is not resent.
                        Constant.getToken(session);
                    }
                    if (status_code == 200) {

                        // The adduser payload joins this user to the chat room; the room name is
                        // built the same way in obj1. Example: moduleID "12" and student id "345"
                        // give "moduleid_12_userid_345".
                        JSONObject obj = new JSONObject();
                        try {

                            obj.put("username", firstNameOf(session.getName()));
                            obj.put("room", "moduleid_" + moduleID + "_userid_" + session.getStudentId());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Sender details come from the local session, while obj1 below takes its
                        // userinfo from the server's reply.
                        JSONObject userinfo = new JSONObject();
                        try {
                            userinfo.put("id", Constant.getUserIds());
                            userinfo.put("user_group", session.getUserGroup());
                            userinfo.put("first_name", firstNameOf(session.getName()));
                            userinfo.put("last_name", lastNameOf(session.getName()));
                            userinfo.put("mobile_no", session.getMobile());
                            userinfo.put("email", session.getUserEmailId());
                            userinfo.put("intake", session.getKEY_intake());
                            userinfo.put("branch", session.getKEY_branch());
                            userinfo.put("branch_name", session.getKEY_branch_name());
                            userinfo.put("payment_status", session.getKEY_payment_status());
                            userinfo.put("course", session.getKEY_course());
                            userinfo.put("profile_picture", session.getProfileLink());
                            obj.put("userinfo", userinfo);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        {
                            try {
                                // Each 200 response opens a new connection. connect returns before
                                // the socket is connected; the Socket.IO client buffers emits made
                                // meanwhile and sends them in order once connected.
                                internalSocket = IO.socket(ApiClient.Chat_Base_Url);
                                internalSocket.connect();
                                JSONObject room = new JSONObject();
                                try {
                                    room.put("room", "moduleid_" + moduleID + "_userid_" + session.getStudentId());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                                // createroom and then adduser are emitted for the chat room,
                                // always with "student" as the extra argument whatever the sender
                                // group.
                                internalSocket.emit("createroom", room, "student");

                                internalSocket.on("roomcreated", new Emitter.Listener() {
                                    @Override
                                    public void call(Object... args) {
                                        if (activity == null) {
                                            return;
                                        }
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                            }
                                        });
                                    }
                                });

                                internalSocket.emit("adduser", obj);
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        // Copies the saved message fields from getSingledata so room listeners
                        // receive the stored record, with room and room_name set to the chat room.
                        JSONObject obj1 = new JSONObject();
                        try {
                            obj1.put("meta_info", response.body().getSingledata().getMetaInfo());
                            obj1.put("edited_date", response.body().getSingledata().getEditedDate());
                            obj1.put("sub_module_id", response.body().getSingledata().getSubModuleId());
                            obj1.put("sop_id", response.body().getSingledata().getSopId());
                            obj1.put("lor_no", response.body().getSingledata().getLorNo());
                            obj1.put("attachment_title", response.body().getSingledata().getAttachment_title());
                            obj1.put("attachment_url", response.body().getSingledata().getAttachment_url());
                            obj1.put("assigned_to", response.body().getSingledata().getAssignedTo());
                            obj1.put("id", response.body().getSingledata().getId());
                            obj1.put("is_final", response.body().getSingledata().getIsFinal());
                            obj1.put("receiver_id", response.body().getSingledata().getReceiverId());
                            obj1.put("sender_id", response.body().getSingledata().getSenderId());
                            obj1.put("taskgrid_id", response.body().getSingledata().getTaskgridId());
                            obj1.put("room", "moduleid_" + moduleID + "_userid_" + session.getStudentId());
                            obj1.put("room_name", "moduleid_" + moduleID + "_userid_" + session.getStudentId());
                            obj1.put("module_id", response.body().getSingledata().getModuleId());
                            obj1.put("module", response.body().getSingledata().getModule());
                            obj1.put("student_id", session.getStudentId());
                            obj1.put("task_for", response.body().getSingledata().getTaskFor());
                            obj1.put("message_to", response.body().getSingledata().getMessageTo());
                            obj1.put("sent_by", response.body().getSingledata().getSentBy());
                            // chat_message uses the local msg, not a server copy.
                            obj1.put("chat_message", msg);

                            JSONObject userinfo_ = new JSONObject();
                            JSONObject formdata = new JSONObject();

                            userinfo_.put("first_name", response.body().getSingledata().getUserinfo().getFirstName());
                            userinfo_.put("last_name", response.body().getSingledata().getUserinfo().getLastName());
                            userinfo_.put("mobile_no", response.body().getSingledata().getUserinfo().getMobileNo());
                            userinfo_.put("email", response.body().getSingledata().getUserinfo().getEmail());
                            userinfo_.put("intake", response.body().getSingledata().getUserinfo().getIntake());
                            userinfo_.put("branch", response.body().getSingledata().getUserinfo().getBranch());
                            userinfo_.put("branch_name", response.body().getSingledata().getUserinfo().getBranchName());
                            userinfo_.put("payment_status", response.body().getSingledata().getUserinfo().getPaymentStatus());
                            userinfo_.put("course", response.body().getSingledata().getUserinfo().getCourse());
                            userinfo_.put("profile_picture", response.body().getSingledata().getUserinfo().getProfilePicture());

                            formdata.put("chat_message", msg);
                            formdata.put("message_to", response.body().getSingledata().getMessageTo());
                            formdata.put("module_id", response.body().getSingledata().getModuleId());
                            formdata.put("task_for", response.body().getSingledata().getTaskFor());
                            formdata.put("sent_by", response.body().getSingledata().getSentBy());
                            obj1.put("form_data", formdata);
                            obj1.put("userinfo", userinfo_);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // First of the two sendchat emits: this one reaches the module chat room.
                        internalSocket.emit("sendchat", obj1, "student");

                        // The notification room is chosen by user group: "6" gives
                        // "adminnotifications_" plus the receiver id, others "notifications_".
                        // Example: receiver id "77" with group "6" gives "adminnotifications_77".
                        JSONObject obj2 = new JSONObject();
                        try {

                            obj2.put("username", firstNameOf(session.getName()));
                            if (session.getUserGroup().equalsIgnoreCase("6")) {
                                obj2.put("room", "adminnotifications_" + response.body().getSingledata().getReceiverId());
                            } else {
                                obj2.put("room", "notifications_" + response.body().getSingledata().getReceiverId());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        JSONObject userinfo1 = new JSONObject();
                        try {
                            userinfo1.put("id", Constant.getUserIds());
                            userinfo1.put("user_group", session.getUserGroup());
                            userinfo1.put("first_name", firstNameOf(session.getName()));
                            userinfo1.put("last_name", lastNameOf(session.getName()));
                            userinfo1.put("mobile_no", session.getMobile());
                            userinfo1.put("email", session.getUserEmailId());
                            userinfo1.put("intake", session.getKEY_intake());
                            userinfo1.put("branch", session.getKEY_branch());
                            userinfo1.put("branch_name", session.getKEY_branch_name());
                            userinfo1.put("payment_status", session.getKEY_payment_status());
                            userinfo1.put("course", session.getKEY_course());
                            userinfo1.put("profile_picture", session.getProfileLink());
                            obj2.put("userinfo", userinfo1);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        try {


                            JSONObject room1 = new JSONObject();
                            try {
                                if (session.getUserGroup().equalsIgnoreCase("6")) {
                                    room1.put("room", "adminnotifications_" + response.body().getSingledata().getReceiverId());
                                } else {
                                    room1.put("room", "notifications_" + response.body().getSingledata().getReceiverId());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            // The same socket now creates and joins the notification room, after
                            // the chat-room emits queued above.
                            internalSocket.emit("createroom", room1, "student");

                            internalSocket.on("roomcreated", new Emitter.Listener() {
                                @Override
                                public void call(Object... args) {
                                    if (activity == null) {
                                        return;
                                    }
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    });
                                }
                            });

                            internalSocket.emit("adduser", obj2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Same payload as obj1 except that room and room_name name the
                        // notification room.
                        JSONObject obj5 = new JSONObject();

                        try {
                            obj5.put("meta_info", response.body().getSingledata().getMetaInfo());
                            obj5.put("edited_date", response.body().getSingledata().getEditedDate());
                            obj5.put("sub_module_id", response.body().getSingledata().getSubModuleId());
                            obj5.put("sop_id", response.body().getSingledata().getSopId());
                            obj5.put("lor_no", response.body().getSingledata().getLorNo());
                            obj5.put("attachment_title", response.body().getSingledata().getAttachment_title());
                            obj5.put("attachment_url", response.body().getSingledata().getAttachment_url());
                            obj5.put("assigned_to", response.body().getSingledata().getAssignedTo());
                            obj5.put("id", response.body().getSingledata().getId());
                            obj5.put("is_final", response.body().getSingledata().getIsFinal());
                            obj5.put("receiver_id", response.body().getSingledata().getReceiverId());
                            obj5.put("sender_id", response.body().getSingledata().getSenderId());
                            obj5.put("taskgrid_id", response.body().getSingledata().getTaskgridId());
                            if (session.getUserGroup().equalsIgnoreCase("6")) {
                                obj5.put("room", "adminnotifications_" + response.body().getSingledata().getReceiverId());
                            } else {
                                obj5.put("room", "notifications_" + response.body().getSingledata().getReceiverId());
                            }
                            if (session.getUserGroup().equalsIgnoreCase("6")) {
                                obj5.put("room_name", "adminnotifications_" + response.body().getSingledata().getReceiverId());
                            } else {
                                obj5.put("room_name", "notifications_" + response.body().getSingledata().getReceiverId());
                            }
                            obj5.put("module_id", response.body().getSingledata().getModuleId());
                            obj5.put("module", response.body().getSingledata().getModule());
                            obj5.put("student_id", session.getStudentId());
                            obj5.put("task_for", response.body().getSingledata().getTaskFor());
                            obj5.put("message_to", response.body().getSingledata().getMessageTo());
                            obj5.put("sent_by", response.body().getSingledata().getSentBy());
                            obj5.put("chat_message", msg);

                            JSONObject userinfo_1 = new JSONObject();
                            JSONObject formdata1 = new JSONObject();

                            userinfo_1.put("first_name", response.body().getSingledata().getUserinfo().getFirstName());
                            userinfo_1.put("last_name", response.body().getSingledata().getUserinfo().getLastName());
                            userinfo_1.put("mobile_no", response.body().getSingledata().getUserinfo().getMobileNo());
                            userinfo_1.put("email", response.body().getSingledata().getUserinfo().getEmail());
                            userinfo_1.put("intake", response.body().getSingledata().getUserinfo().getIntake());
                            userinfo_1.put("branch", response.body().getSingledata().getUserinfo().getBranch());
                            userinfo_1.put("branch_name", response.body().getSingledata().getUserinfo().getBranchName());
                            userinfo_1.put("payment_status", response.body().getSingledata().getUserinfo().getPaymentStatus());
                            userinfo_1.put("course", response.body().getSingledata().getUserinfo().getCourse());
                            userinfo_1.put("profile_picture", response.body().getSingledata().getUserinfo().getProfilePicture());

                            formdata1.put("chat_message", msg);
                            formdata1.put("message_to", response.body().getSingledata().getMessageTo());
                            formdata1.put("module_id", response.body().getSingledata().getModuleId());
                            formdata1.put("task_for", response.body().getSingledata().getTaskFor());
                            formdata1.put("sent_by", response.body().getSingledata().getSentBy());
                            obj5.put("form_data", formdata1);
                            obj5.put("userinfo", userinfo_1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Second sendchat: the same message goes to the notification room.
                        internalSocket.emit("sendchat", obj5, "student");
                        try {
                            // The socket is closed once the connection is open and the queued
                            // emits have been sent. Each call opens and closes its own connection.
                            disconnectOnceSent(internalSocket);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {

                        try {
                            // Uses the static activity because this static callback has no
                            // fragment instance; it runs for every status other than 200.
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

                @Override
                public void onFailure(Call<UploadChatData> call, Throwable t) {
                    // A transport failure is only logged, unlike the other requests here, which
                    // also show an alert.
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // visible turns true only when becoming visible while it was false; any other call makes
        // it false. Example: true binds, a second true in a row sets it false without binding, and
        // false resets it so the next true binds again.
        if (isVisibleToUser && !visible) {
            visible = true;
        } else {
            visible = false;
        }
        // bindView runs on each such becoming-visible call once the view exists, adding fresh
        // listeners and starting both loads again.
        if (isViewCreated && visible) {
            bindView();
        }
        // showloader simply follows the latest visibility hint.
        if (isVisibleToUser) {
            showloader = true;
        } else {
            showloader = false;
        }
    }
}
