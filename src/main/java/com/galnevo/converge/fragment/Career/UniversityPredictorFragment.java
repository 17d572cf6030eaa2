/*
 * Lets the user pick a course plus GRE and academics score ranges, then hands them to the host
 * activity's detail screen in "predictor" mode. Once the fragment has its layout and is visible,
 * bindView finds the views in the activity, wires the click handlers and starts two Retrofit
 * calls. loadCourse fills the parallel courses and ids lists, and getData fills the GRETOTAL and
 * ACADSTOTAL label arrays. Until those arrays hold data, the pickers do nothing or fetch again;
 * after that, the course dialog and the two range dialogs write text into the fields that the Next
 * button reads. The session whose token each request sends is static, set by newInstance and
 * shared by all instances.
 */
package com.galnevo.converge.fragment.Career;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.careerexp.CareerSearchAdapter;
import com.galnevo.converge.dataset.CounsellorRecommendCourseData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.LoadTestData;
import com.galnevo.converge.dataset.SpecCourses;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UniversityPredictorFragment extends Fragment {

    /**
     * Controls whether getData shows a progress dialog; loadCourse decides on its own from the
     * state of mProgressDialog.
     */
    boolean showloader=false;
    private static final String ARG_SECTION_NUMBER = "section_number";
    EditText atxt_course;
    /**
     * Id of the picked course, found in ids by the name's position in courses, and sent to the
     * detail screen as the first argument.
     */
    String selectedCourseid="";
    EditText edt_Acads;
    EditText edt_GRE;
    public String  usergroup="";
    /**
     * Score labels for the GRE range pickers, filled by getData. While null or empty, a tap on
     * edt_GRE fetches them again instead of opening the dialog. Each entry must parse as a float
     * for the range check.
     */
    public String[] GRETOTAL;
    ImageView iv_info;
    Switch sw_email;
    Switch sw_sms;
    /**
     * Set once the layout is inflated; setUserVisibleHint binds only after this, because bindView
     * searches the activity's view tree.
     */
    private boolean isViewCreated = false;
    ArrayList<SpecCourses.Data> list = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_university_predictor, container, false);
        isViewCreated = true;
        return rootView;
    }
    /**
     * The session goes into the static field, so it replaces the session seen by every existing
     * instance; only the section number is stored in the arguments bundle.
     */
    public static UniversityPredictorFragment newInstance(int sectionNumber, SessionManagement session,String usergroup) {
        UniversityPredictorFragment fragment = new UniversityPredictorFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        UniversityPredictorFragment.session = session;
        fragment.setArguments(args);
        return fragment;
    }
    public String[] ACADSTOTAL;
    Button btn_done;
    Button btn_next;
    TextView txt_course;
    /**
     * Finds views through getActivity() rather than the inflated root, so the fragment's layout
     * must already be attached to the activity. It can run more than once, from a visible hint or
     * from onActivityCreated, and each run wires the listeners again, clears the course field and
     * restarts both requests.
     */
    private void bindView()
    {

        atxt_course = (EditText) getActivity().findViewById(R.id.atxt_course1);
        edt_Acads = (EditText) getActivity().findViewById(R.id.edt_Acads);
        edt_GRE = (EditText) getActivity().findViewById(R.id.edt_GRE);
        btn_next = (Button) getActivity().findViewById(R.id.btn_next);
        txt_course = (TextView) getActivity().findViewById(R.id.txt_course);

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty course field shows the txt_course message and blocks navigation; the
                // two score fields may stay empty.
                if (atxt_course.getText().toString().isEmpty()){
                    txt_course.setVisibility(View.VISIBLE);
                }
                else{
                    // Spaces are stripped from the ranges before they are passed on, so a field
                    // showing "310 - 320" is sent as "310-320". The host activity must be a
                    // CustomActivity or the cast throws.
                    txt_course.setVisibility(View.GONE);
                    ((CustomActivity) getActivity()).eunivresearchDetailFragment(selectedCourseid,"",edt_GRE.getText().toString().replace(" ",""),edt_Acads.getText().toString().replace(" ",""),"predictor");
                    // Navigation comes first, and any exception from the event push, including a
                    // null client, is swallowed, so analytics can never block the move to the
                    // detail screen.
                    try
                    {
                        String deviceName = android.os.Build.MANUFACTURER;
                        HashMap<String, Object> prodView = new HashMap<String, Object>();
                        prodView.put("TimeStamp", new Date());
                        prodView.put("Device", deviceName);
                        prodView.put("OS", "Android");
                        prodView.put("ModuleName", "University Finder");
                        BaseActivityNew.cleverTapAPI.pushEvent("University Predictor used",prodView);
                    }
                    catch (Exception ex)
                    {
                    }
                }
            }
        });

        edt_GRE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before getData has answered only fetches the labels again; getData never
                // opens the dialog itself, so the user must tap a second time once the labels
                // arrive.
                if (GRETOTAL!=null && GRETOTAL.length>0) {
                    getGreDialog();
                }
                else
                {
                    getData();
                }
            }
        });
        edt_Acads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ACADSTOTAL!=null && ACADSTOTAL.length>0) {
                    getAcadsDialog();
                }
                else
                {
                    getData();
                }
            }
        });

        atxt_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until loadCourse has filled courses, a tap does nothing.
                if(courses!=null && courses.size()>0) {

                    final Dialog course = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    course.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    course.setCancelable(true);
                    course.setContentView(R.layout.layout_search_listitem3);
                    // Kept in a field so that a later loadCourse response can bind it again; it
                    // stays null until this dialog opens for the first time.
                    courseList = (ListView) course.findViewById(R.id.list_view);
                    TextView text = (TextView) course.findViewById(R.id.txt_header);
                    text.setText("Course Name");
                    final EditText searchText = (EditText) course.findViewById(R.id.searchView);
                    ImageView img = (ImageView) course.findViewById(R.id.img_close);
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            course.dismiss();
                        }
                    });
                    // The adapter wraps the same courses list that loadCourse fills, showing each
                    // name in the R.id.item view of the row layout.
                    courseadapter =new ArrayAdapter<String>(getActivity(), R.layout.child_careere_search_listitem, R.id.item, courses);
                    courseList.setAdapter(courseadapter);
                    courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                            atxt_course.setText(courseList.getItemAtPosition(index).toString());
                            course.dismiss();
                            page=1;
                            // The clicked position refers to the filtered list, so the id is found
                            // by the name's index in the unfiltered courses list, which stays
                            // parallel to ids. With duplicate names, indexOf returns the first
                            // match, so that entry's id is used.
                            selectedCourseid=ids[courses.indexOf(atxt_course.getText().toString())];
                            try
                            {
                                String deviceName = android.os.Build.MANUFACTURER;
                                HashMap<String, Object> prodView = new HashMap<String, Object>();
                                prodView.put("TimeStamp", new Date());
                                prodView.put("Device", deviceName);
                                prodView.put("OS", "Android");
                                prodView.put("ModuleName", "University Finder");
                                prodView.put("Course", selectedCourseid);
                                BaseActivityNew.cleverTapAPI.pushEvent("University Predictor-Course selected",prodView);
                            }
                            catch (Exception ex)
                            {

                            }
                        }
                    });
                    searchText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                            // Filtering goes through the adapter's own filter, so the full courses
                            // list and the ids array stay unchanged while the user types.
                            courseadapter.getFilter().filter(cs);
                        }
                        @Override
                        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                        }
                        @Override
                        public void afterTextChanged(Editable arg0) {
                        }
                    });
                    course.show();
                }
            }
        });
        // Clears any earlier course text, so after each bind Next is blocked until a course is
        // picked again; the empty string given to loadCourse is its course filter argument.
        atxt_course.setText("");
        loadCourse("");
        getData();
    }
    /**
     * Holds the result of the last visibility hint; onActivityCreated reads it to bind when the
     * hint arrived before the view existed.
     */
    private boolean visible=false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !visible) {
            visible = true;
        } else
            visible = false;
        if (isViewCreated && visible) {
            bindView();
        }


    }

    public UniversityPredictorFragment() {
    }

    /**
     * Static, so all instances and their pending callbacks read whichever session newInstance
     * stored last; it must be set before getData or loadCourse runs.
     */
    private static SessionManagement session;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hint can arrive before onCreateView; bind here once the layout is attached.
        if (visible) {
            bindView();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    CareerSearchAdapter mLoadArticleAdapter;

    /**
     * Fetches the GRE and academics label lists with the session token and copies them into
     * GRETOTAL and ACADSTOTAL inside Retrofit's callback. An exception while building or queuing
     * the call is only printed.
     */
    void getData(){
        try
        {
            if (showloader)
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            final ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<LoadTestData> call = null;

            call = apiService.getTestData(session.getTokenId());
            call.enqueue(new Callback<LoadTestData>() {
                @Override
                public void onResponse(Call<LoadTestData> call, Response<LoadTestData> response) {
                    int statusCode = response.code();
                    // A 401 passes the parsed error to Constant.getToken; because 401 is not 200,
                    // it then also falls into the else branch and shows the alert.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        Constant.hideProgressBar(mProgressDialog);
                        try {
                            // Each array is sized from its list before toArray copies into it, so
                            // order is kept. A missing GRE list throws before either array is
                            // replaced and lands in the catch.
                            GRETOTAL = new String[response.body().getGRE_TOTAL().size()];
                            ACADSTOTAL = new String[response.body().getACADS_TOTAL().size()];
                            response.body().getGRE_TOTAL().toArray(GRETOTAL);
                            response.body().getACADS_TOTAL().toArray(ACADSTOTAL);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());

                        }

                    } else {
                        try
                        {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoadTestData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",getActivity());
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    String[] ids;
    ArrayList<String> courses=new ArrayList<>();
    ListView courseList;
    public ArrayAdapter<String> courseadapter;
    int page=1;

    /**
     * The progress dialog is shown only when one already exists and is hidden, so while
     * mProgressDialog is still null the request runs without one.
     */
    void loadCourse(String thecourse) {
        try {
            if (mProgressDialog!=null && !mProgressDialog.isShowing())
                mProgressDialog= Constant.showProgressBar("Please Wait..",getActivity(),mProgressDialog);
            final ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<CounsellorRecommendCourseData> call = apiService.loadCourses(session.getTokenId(),"0",thecourse,"","predictor");
            call.enqueue(new Callback<CounsellorRecommendCourseData>() {
                @Override
                public void onResponse(Call<CounsellorRecommendCourseData> call, Response<CounsellorRecommendCourseData> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {

                        try {

                            // ids and courses are rebuilt together, so ids[i] is the id of
                            // courses.get(i), which the course click depends on. An empty data
                            // list leaves both empty, and the course picker then does nothing.
                            ids = new String[response.body().getData().size()];
                            courses.clear();
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                courses.add(response.body().getData().get(i).getName());
                                ids[i]=response.body().getData().get(i).getId();
                            }

                            // If the picker has opened before, its list gets a new adapter with
                            // the child_search_listitem layout in place of the one set in the
                            // click handler.
                            if (courseList != null) {
                                courseadapter = new ArrayAdapter<String>(getActivity(), R.layout.child_search_listitem, R.id.item, courses);
                                courseList.setAdapter(courseadapter);
                                courseadapter.notifyDataSetChanged();
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }

                    } else {
                        Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                    }
                }

                @Override
                public void onFailure(Call<CounsellorRecommendCourseData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",getActivity());
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    Dialog mProgressDialog;
    /**
     * Requires ACADSTOTAL to be non-null and non-empty, which the edt_Acads click handler checks;
     * an empty array would make the max value fall below the min. Both wheels show the same
     * labels, and since max is length-1 the displayed array exactly fills the range.
     */
    void getAcadsDialog(){
        final Dialog npDialog = new Dialog(getActivity());
        npDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the two buttons close it.
        npDialog.setCancelable(false);
        npDialog.setContentView(R.layout.dialog_numberpickertwo);
        npDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        final NumberPicker np_one = npDialog.findViewById(R.id.np_one);
        TextView txt_title=npDialog.findViewById(R.id.txt_title);
        TextView txt_np1=npDialog.findViewById(R.id.txt_np1);
        TextView txt_np2=npDialog.findViewById(R.id.txt_np2);
        txt_title.setText("Academics Score");
        txt_np1.setText("From");
        txt_np2.setText("To");
        np_one.setMinValue(0);
        np_one.setMaxValue(ACADSTOTAL.length - 1);
        np_one.setDisplayedValues(ACADSTOTAL);
        np_one.setVisibility(View.VISIBLE);
        // Starts each wheel on the label equal to the field text. Once the field holds a range
        // such as "a - b", no label matches, so both wheels start at index 0.
        int index = 0;
        for (int i = 0; i < ACADSTOTAL.length; i++) {
            if (edt_Acads.getText().toString().equalsIgnoreCase(ACADSTOTAL[i])) {
                index = i;
                break;
            }
        }
        np_one.setValue(index);


        final NumberPicker np_two=npDialog.findViewById(R.id.np_two);
        np_two.setMinValue(0);
        np_two.setMaxValue(ACADSTOTAL.length - 1);
        np_two.setDisplayedValues(ACADSTOTAL);
        np_two.setVisibility(View.VISIBLE);
        index = 0;
        for (int i = 0; i < ACADSTOTAL.length; i++) {
            if (edt_Acads.getText().toString().equalsIgnoreCase(ACADSTOTAL[i])) {
                index = i;
                break;
            }
        }
        np_two.setValue(index);


        np_one.setWrapSelectorWheel(true);
        np_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {

            }
        });


        Button negativeButton =  npDialog.findViewById(R.id.btn_negative);
        negativeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                npDialog.dismiss();
            }
        });
        Button positiveButton = npDialog.findViewById(R.id.btn_positive);
        positiveButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                // Labels are compared as floats, so numeric order, not text order, decides
                // validity. From 9 and To 10 pass because 10 >= 9, even though "10" sorts before
                // "9" as text. Equal values give a one-point range.
                if (Float.parseFloat(ACADSTOTAL[np_two.getValue()])>=Float.parseFloat(ACADSTOTAL[np_one.getValue()]))
                {
                    if (np_one.getValue() != 0) {
                        // The field receives "From - To", and the Next button later sends this
                        // same text with its spaces removed.
                        edt_Acads.setText(ACADSTOTAL[np_one.getValue()] + " - " + ACADSTOTAL[np_two.getValue()]);
                    } else {
                        edt_Acads.setText(ACADSTOTAL[np_one.getValue()] + " - " + ACADSTOTAL[np_two.getValue()]);
                    }
                    npDialog.dismiss();
                    try
                    {
                        String deviceName = android.os.Build.MANUFACTURER;
                        HashMap<String, Object> prodView = new HashMap<String, Object>();
                        prodView.put("TimeStamp", new Date());
                        prodView.put("Device", deviceName);
                        prodView.put("OS", "Android");
                        prodView.put("ModuleName", "University Finder");
                        prodView.put("AcadRange",edt_Acads.getText().toString());
                        BaseActivityNew.cleverTapAPI.pushEvent("University Predictor-Acad Score Range",prodView);
                    }
                    catch (Exception ex)
                    {

                    }

                }
                else
                {
                    // On a reversed range the dialog stays open and the field is cleared, so the
                    // user can pick again or press the negative button.
                    Constant.showAlert("Please select proper range value",getActivity());
                    edt_Acads.setText("");
                }

            }
        });

        npDialog.show();
    }
    /**
     * Same flow as getAcadsDialog, over GRETOTAL and edt_GRE; the edt_GRE click handler makes sure
     * the array is non-empty before this runs.
     */
    void getGreDialog(){
        final Dialog npDialog = new Dialog(getActivity());
        npDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        npDialog.setCancelable(false);
        npDialog.setContentView(R.layout.dialog_numberpickertwo);
        npDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        final NumberPicker np_one = npDialog.findViewById(R.id.np_one);
        TextView txt_title=npDialog.findViewById(R.id.txt_title);
        TextView txt_np1=npDialog.findViewById(R.id.txt_np1);
        TextView txt_np2=npDialog.findViewById(R.id.txt_np2);
        txt_title.setText("GRE Score");
        txt_np1.setText("From");
        txt_np2.setText("To");
        np_one.setMinValue(0);
        np_one.setMaxValue(GRETOTAL.length - 1);
        np_one.setDisplayedValues(GRETOTAL);
        np_one.setVisibility(View.VISIBLE);
        int index = 0;
        for (int i = 0; i < GRETOTAL.length; i++) {
            if (edt_GRE.getText().toString().equalsIgnoreCase(GRETOTAL[i])) {
                index = i;
                break;
            }
        }
        np_one.setValue(index);


        final NumberPicker np_two=npDialog.findViewById(R.id.np_two);
        np_two.setMinValue(0);
        np_two.setMaxValue(GRETOTAL.length - 1);
        np_two.setDisplayedValues(GRETOTAL);
        np_two.setVisibility(View.VISIBLE);
        index = 0;
        for (int i = 0; i < GRETOTAL.length; i++) {
            if (edt_GRE.getText().toString().equalsIgnoreCase(GRETOTAL[i])) {
                index = i;
                break;
            }
        }
        np_two.setValue(index);


        np_one.setWrapSelectorWheel(true);
        np_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {

            }
        });


        Button negativeButton =  npDialog.findViewById(R.id.btn_negative);
        negativeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                npDialog.dismiss();
            }
        });
        Button positiveButton = npDialog.findViewById(R.id.btn_positive);
        positiveButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                // As in the academics dialog, a From value above To is refused and clears the
                // field.
                if (Float.parseFloat(GRETOTAL[np_two.getValue()]) < Float.parseFloat(GRETOTAL[np_one.getValue()])) {
                    Constant.showAlert("Please select proper range value", getActivity());
                    edt_GRE.setText("");
                    return;
                }
                // Wheels resting on labels 310 and 320 write "310 - 320", which becomes the
                // GRERange value of the event below.
                if (np_one.getValue()!=0) {
                    edt_GRE.setText(GRETOTAL[np_one.getValue()] + " - " +GRETOTAL[np_two.getValue()]);
                }
                else
                {
                    edt_GRE.setText(GRETOTAL[np_one.getValue()]  + " - " + GRETOTAL[np_two.getValue()]);
                }
                // Here the event is pushed before the dialog is dismissed; because the push has
                // its own try, a failure still reaches the dismiss.
                try
                {
                    String deviceName = android.os.Build.MANUFACTURER;
                    HashMap<String, Object> prodView = new HashMap<String, Object>();
                    prodView.put("TimeStamp", new Date());
                    prodView.put("Device", deviceName);
                    prodView.put("OS", "Android");
                    prodView.put("ModuleName", "University Finder");
                    prodView.put("GRERange",edt_GRE.getText().toString());
                    BaseActivityNew.cleverTapAPI.pushEvent("University Predictor-GRE Score range",prodView);
                }
                catch (Exception ex)
                {

                }
                npDialog.dismiss();
            }
        });

        npDialog.show();
    }

}
