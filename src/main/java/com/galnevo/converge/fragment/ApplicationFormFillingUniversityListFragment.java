/*
 * Shows the student's list of target universities, loads it from the server and lets the student
 * add entries to it through stacked full-screen dialogs. The main list is fetched again on every
 * resume and after each successful add. A floating button opens a course and specialization
 * picker. That picker is built from data fetched once when the view is created, and it passes the
 * chosen filter entries to the host activity. The add form needs UID and CourseID to be set before
 * its course, specialization and deadline pickers will open. A download path hands files to the
 * system DownloadManager, and a receiver registered for the view's lifetime copies each finished
 * download into app storage and posts a notification.
 */
package com.galnevo.converge.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.ApplicationFormCourseAdapter;
import com.galnevo.converge.adapter.ApplicationFormFilligDeadlineAdapter;
import com.galnevo.converge.adapter.ApplicationFormFilligListAdapter;
import com.galnevo.converge.adapter.ApplicationFormFillingCourseAdapter;
import com.galnevo.converge.adapter.ApplicationFormFillingSpecializationAdapter;
import com.galnevo.converge.adapter.ApplicationFormFillingUniversitiesAdapter;
import com.galnevo.converge.dataset.ApplicationFormFillingUniversityData;
import com.galnevo.converge.dataset.ApplicationFormFillingUniversityDataDetails;
import com.galnevo.converge.dataset.CourseListData;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.SpecializationData;
import com.galnevo.converge.dataset.SpecializationDataDetail;
import com.galnevo.converge.dataset.UniversityCourse;
import com.galnevo.converge.dataset.UniversityCourseData;
import com.galnevo.converge.dataset.UniversityData;
import com.galnevo.converge.dataset.UniversityDataDetails;
import com.galnevo.converge.dataset.UniversityDeadline;
import com.galnevo.converge.dataset.UniversitySpecialization;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.RealPathUtil;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplicationFormFillingUniversityListFragment extends Fragment {

    private static final String TAG = ApplicationFormFillingUniversityListFragment.class.getSimpleName();
    /**
     * mRecyclerView is the fragment's own list. The other four belong to pop-up dialogs and are
     * reassigned each time their dialog opens, so an asynchronous response always fills the view
     * of the most recently opened dialog of that kind.
     */
    RecyclerView mRecyclerView,rv_course,rv_univesities,rv_specialization,rv_deadline;
    /**
     * These are held in fields so the back and close handlers inside each show method can dismiss
     * the dialog that method created.
     */
    public Dialog uniNamesdialog,courseNamesdialog,specilizationdialog;
    static SessionManagement msession;
    /**
     * Only addUniversity assigns this. Every network callback in the class hides it, whichever
     * request actually started it.
     */
    Dialog mProgressDialog;
    /**
     * loadUniversities refills this list in place, and showUniversities builds its adapter from
     * whatever the list holds at the moment the dialog opens.
     */
    List<UniversityDataDetails> universitiesDataDetailList = new ArrayList<>();
    /**
     * Holds the plain course names from loadCourses. The course dialog's search filters a copy and
     * never changes this list.
     */
    List<String> coursesList = new ArrayList<>();
    /**
     * Holds the specializations from loadSpecialization. It is replaced only when the server
     * reports status "true".
     */
    List<SpecializationDataDetail> specializationList = new ArrayList<>();
    /**
     * This is the adapter of the floating-button course dialog, and notifychange refreshes it. It
     * is replaced whenever that dialog's search text changes or its cancel or close control is
     * pressed.
     */
    ApplicationFormCourseAdapter courseAdapter;
    FloatingActionButton fab_add;
    /**
     * These fields point at the views of the most recently opened add form. The submit handler
     * reads them back when it validates the form.
     */
    public TextView txt_uname,txt_cname,txt_spec,txt_deadline;
    /**
     * Both start empty and this class never reassigns them. showCourses, showSpecialization and
     * showDeadline refuse to open while the value they check is empty.
     */
    public String UID = "",CourseID = "";
    /**
     * Mirrors the last successful list response. The list adapter itself is given the response
     * data directly, not this list.
     */
    List<ApplicationFormFillingUniversityDataDetails> uList = new ArrayList<>();
    /**
     * Each value is a "key:value" string, and the search button splits it at the first colon. For
     * example, "filter[course][0]:12" becomes key "filter[course][0]" with value "12". The keys of
     * this map are never read here, and it is cleared each time the course dialog opens.
     */
    public HashMap<String, String> coursefilter = new HashMap<>();
    RecyclerView courseList;
    /**
     * Reset to 0 each time the floating-button dialog opens.
     */
    public int arraysize = 0;
    /**
     * This is the list the course dialog currently shows. It is either the very same object as
     * originalcourseType or a filtered copy built by the search watcher.
     */
    public List<UniversityCourseData> courseType = new ArrayList<>();
    /**
     * Holds the full course tree from getCourseState. The floating button only opens its dialog
     * while this list has at least one entry.
     */
    List<UniversityCourseData> originalcourseType = new ArrayList<>();

    /**
     * The session goes into a static field, so every instance shares the session from the most
     * recent newInstance call. getCourseState reads it straight away in onCreateView, which makes it
     * again for a fragment the system recreated without this.
     */
    public static ApplicationFormFillingUniversityListFragment newInstance(SessionManagement session){
        ApplicationFormFillingUniversityListFragment applicationFormFillingUniversityListFragment = new ApplicationFormFillingUniversityListFragment();
        msession = session;
        return applicationFormFillingUniversityListFragment;
    }


    /**
     * Builds the main list, binds the download manager and registers the completion receiver, then
     * starts the course-tree request and wires the floating button. The receiver registration here
     * is undone in onDestroyView, so the two calls must stay paired: each view creation registers
     * exactly once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v =  inflater.inflate(R.layout.fragment_application_form_filling_university_list, container, false);
        // Covers a fragment the system recreated without newInstance, where the static session
        // was never set.
        if (msession == null) {
            msession = new SessionManagement(getActivity());
        }

        fab_add = v.findViewById(R.id.fab_add);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.rv_ulist);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This must be set before download() runs, because download() enqueues through this field.
        // The receiver later rebinds it from its own context.
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // This listens for completion of any download. onComplete looks up the download the
        // broadcast names.
        getActivity().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // The request is asynchronous, so until it answers originalcourseType stays empty and a
        // tap on the floating button does nothing.
        getCourseState();

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns silently when the course tree has not arrived, or arrived with no
                // entries.
                if(originalcourseType.size()>0) {
                    // Clears the selection left over from the previous time the dialog was opened,
                    // so a new search starts with no filter entries.
                    arraysize = 0;
                    coursefilter.clear();
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout_university_course);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    courseList = dialog.findViewById(R.id.list_view);

                    // After this assignment courseType and originalcourseType are the same list
                    // object. The reset loop below therefore changes the flags on the full list's
                    // own items.
                    courseType = originalcourseType;

                    // Every course is closed and unselected. Every specialization is unselected
                    // and records the index of its course in this list. For example, the
                    // specializations of the third course get parent position 2.
                    for (int i = 0; i < courseType.size(); i++) {
                        courseType.get(i).setOpen(false);
                        courseType.get(i).setSelected(false);
                        for (int j = 0; j < courseType.get(i).getSpecialization().size(); j++) {
                            courseType.get(i).getSpecialization().get(j).setParentPosition(i);
                            courseType.get(i).getSpecialization().get(j).setSelected(false);
                        }
                    }

                    // The adapter is given this fragment, which is how it reaches coursefilter,
                    // courseType and notifychange.
                    courseAdapter = new ApplicationFormCourseAdapter(getActivity(), courseType,ApplicationFormFillingUniversityListFragment.this);
                    courseList.setAdapter(courseAdapter);
                    courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    courseList.invalidate();
                    courseAdapter.selectedPosition = -1;
                    final EditText inputSearch = dialog.findViewById(R.id.searchView);
                    ImageView imgCut = dialog.findViewById(R.id.iv_close);
                    Button btnSearch = dialog.findViewById(R.id.btn_search_univ);
                    btnSearch.setOnClickListener(new View.OnClickListener() {
                        @Override

                        public void onClick(View v) {
                            // The dialog closes first, whether or not anything was chosen.
                            dialog.dismiss();
                            // With no selected entries the student only gets the "No search result
                            // found" alert. Otherwise the rebuilt map goes to the host activity,
                            // keyed by its "filter[course][0]" value.
                            if (!coursefilter.isEmpty()) {
                                HashMap<String, String> yourHashMap = new HashMap<>();
                                // Only the values are used. Each value carries its own key before
                                // the colon.
                                String[] strarray = coursefilter.values().toArray(new String[0]);
                                for (int i = 0; i < strarray.length; i++) {
                                    String mainString = strarray[i];
                                    // Every value needs at least one ':', because parts[1] is
                                    // read. Text after a second colon is dropped: "a:b:c" gives
                                    // key "a" and value "b".
                                    String[] parts = mainString.split(":");
                                    String key = parts[0];
                                    String value = parts[1];
                                    // Two values with the same key leave only one of them. HashMap
                                    // order is not fixed, so which one survives is not defined.
                                    yourHashMap.put(key, value);
                                }

                                ((CustomActivity)getActivity()).addShortlistedFragment(yourHashMap.get("filter[course][0]"),yourHashMap);
                            } else
                                Constant.showAlert("No search result found", getActivity());
                        }
                    });
                    // setText("") on the next lines runs the search watcher synchronously. On
                    // empty text the watcher points courseType back at the full list, so the
                    // adapter rebuilt afterwards shows every course.
                    Button btnCancel = dialog.findViewById(R.id.btn_negative);
                    btnCancel.setText("Cancel");
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            inputSearch.setText("");
                            courseAdapter = new ApplicationFormCourseAdapter(getActivity(), courseType,ApplicationFormFillingUniversityListFragment.this);
                            courseList.setAdapter(courseAdapter);
                            courseList.setLayoutManager(new LinearLayoutManager(getActivity()));

                        }
                    });
                    imgCut.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing the search text triggers the same full-list reset through
                            // the watcher before this adapter is built. Unlike cancel, this keeps
                            // the dialog open.
                            inputSearch.setText("");
                            courseAdapter = new ApplicationFormCourseAdapter(getActivity(), courseType,ApplicationFormFillingUniversityListFragment.this);
                            courseList.setAdapter(courseAdapter);
                            courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        }
                    });
                    ImageView imgBack = dialog.findViewById(R.id.iv_back);
                    imgBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // The watcher rebuilds the adapter on every keystroke, always starting from
                    // the full list. Deleting characters therefore widens the result again instead
                    // of searching inside the previous result.
                    inputSearch.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            // Empty text restores the full tree with every flag reset, which also
                            // discards any selection made while the list was filtered.
                            if (s.toString().length() == 0) {
                                courseType = originalcourseType;


                                for (int i = 0; i < courseType.size(); i++) {
                                    courseType.get(i).setOpen(false);
                                    courseType.get(i).setSelected(false);
                                    for (int j = 0; j < courseType.get(i).getSpecialization().size(); j++) {
                                        courseType.get(i).getSpecialization().get(j).setParentPosition(i);
                                        courseType.get(i).getSpecialization().get(j).setSelected(false);
                                    }
                                }

                                courseAdapter = new ApplicationFormCourseAdapter(getActivity(), courseType,ApplicationFormFillingUniversityListFragment.this);
                                courseList.setAdapter(courseAdapter);
                                courseAdapter.notifyDataSetChanged();
                            } else {
                                // Filtering always starts from originalcourseType, so each query
                                // is applied to the whole tree.
                                courseType = originalcourseType;
                                List<UniversityCourseData> filteredList = new ArrayList<>();

                                for (UniversityCourseData user : courseType) {
                                    List<UniversitySpecialization> specialization = user.getSpecialization();
                                    List<UniversitySpecialization> filteredspecialization = new ArrayList<>();

                                    for (UniversitySpecialization courseList : specialization) {
                                        // A specialization is kept when its own name or its
                                        // course's name contains the query, ignoring case. With
                                        // query "data", course "Data Science" keeps all its
                                        // specializations, while course "MBA" keeps only a
                                        // specialization named like "Data Analytics". A course
                                        // with no specializations is never shown, even if its name
                                        // matches.
                                        if (courseList.getName().toLowerCase().contains(s.toString().toLowerCase()) || user.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                                            filteredspecialization.add(courseList);
                                        }
                                    }
                                    if (filteredspecialization.size() > 0) {
                                        // This builds a new course object holding only the
                                        // matching specializations. Those specialization objects
                                        // are still shared with the full tree.
                                        filteredList.add(new UniversityCourseData(user.getId(), user.getName(), filteredspecialization));
                                    }
                                }


                                // Because the specialization objects are shared, this loop
                                // overwrites their parent position with the index in the filtered
                                // list. Clearing the search runs the full-list loop again and
                                // restores the original indexes.
                                for (int i = 0; i < filteredList.size(); i++) {
                                    filteredList.get(i).setOpen(false);
                                    filteredList.get(i).setSelected(false);
                                    for (int j = 0; j < filteredList.get(i).getSpecialization().size(); j++) {
                                        filteredList.get(i).getSpecialization().get(j).setParentPosition(i);
                                        filteredList.get(i).getSpecialization().get(j).setSelected(false);
                                    }
                                }

                                // From here on courseType refers to the filtered list. The cancel
                                // button and anything that reads courseType through the fragment
                                // see the filtered list until the text is cleared.
                                courseType = filteredList;

                                courseAdapter = new ApplicationFormCourseAdapter(getActivity(), filteredList,ApplicationFormFillingUniversityListFragment.this);
                                courseList.setAdapter(courseAdapter);
                                courseList.setLayoutManager(new LinearLayoutManager(getActivity()));

                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    dialog.show();
                }

            }
        });
        return v;
    }

    /**
     * Opens the full-screen add form prefilled with the four given strings and starts a fresh
     * university fetch. Each row opens its own picker. Submit validates the four fields, sends
     * them through addUniversity and closes the form.
     */
    public void showAddForm(String university,String course, String specializaion, String deadline){

        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_app_form_filling_add);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        dialog.show();
        // The fetch runs after the dialog is shown. If the university picker is opened before the
        // response arrives, it shows whatever the list held before: empty on the first use,
        // otherwise the previous result.
        loadUniversities();
        ImageView img_back = (ImageView)dialog.findViewById(R.id.img_back);

        Button btn_submit = dialog.findViewById(R.id.btn_submit);
        RelativeLayout rl_uname = dialog.findViewById(R.id.rl_uname);
        RelativeLayout rl_cname = dialog.findViewById(R.id.rl_cname);
        RelativeLayout rl_spec = dialog.findViewById(R.id.rl_spec);
        RelativeLayout rl_dead = dialog.findViewById(R.id.rl_dead);
        // These replace the public text-view fields, so anything updating them through the
        // fragment writes into this form.
        txt_uname = dialog.findViewById(R.id.txt_uname);
        txt_cname = dialog.findViewById(R.id.txt_cname);
        txt_spec = dialog.findViewById(R.id.txt_spec);
        txt_deadline = dialog.findViewById(R.id.txt_deadline);
        txt_uname.setText(university);
        txt_cname.setText(course);
        txt_spec.setText(specializaion);
        txt_deadline.setText(deadline);


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rl_uname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUniversities();
            }
        });

        rl_cname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The university id is passed on, and showCourses shows a "Please select
                // University" alert while it is empty.
                showCourses(UID);
            }
        });

        rl_spec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpecialization();
            }
        });

        rl_dead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeadline(UID);
            }
        });



        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks are nested in form order, so only the first empty field gets a toast.
                // For example, with both course and deadline empty, only "Please enter Course
                // Name" appears.
                if (!TextUtils.isEmpty(txt_uname.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(txt_cname.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(txt_spec.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(txt_deadline.getText().toString().trim())) {
                                String uname = txt_uname.getText().toString().trim();
                                String cname = txt_cname.getText().toString().trim();
                                String spec = txt_spec.getText().toString().trim();
                                String deadline = txt_deadline.getText().toString().trim();
                                // The university goes to the server as its id UID. Course,
                                // specialization and deadline are sent as the text shown in the
                                // form.
                                addUniversity(UID,cname,spec,deadline);
                                // The form closes at once. Progress, the server's message and the
                                // list reload are all handled inside addUniversity.
                                dialog.dismiss();

                            } else {
                                Toast.makeText(getActivity(), "Please enter Target Deadline", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Please enter Specialization", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Please enter Course Name", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please enter University Name", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Returning false leaves the key event to the dialog's normal handling as well.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.KEYCODE_BACK) {
                    arg0.dismiss();
                }
                return false;
            }
        });

    }



    /**
     * Opens a searchable full-screen list of the universities already held in
     * universitiesDataDetailList. It does not fetch them itself; showAddForm started that fetch.
     */
    private void showUniversities() {

        uniNamesdialog = new Dialog(getActivity(), R.style.AppTheme);
        uniNamesdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        uniNamesdialog.setCancelable(true);
        // The same layout serves the university, course and specialization pickers. Each one looks
        // up the list view by the shared rv_venues id.
        uniNamesdialog.setContentView(R.layout.dialog_interview_filter);


        Window window = uniNamesdialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);

        uniNamesdialog.show();

        ImageView img_back = (ImageView)uniNamesdialog.findViewById(R.id.img_back);
        ImageView img_cut = (ImageView)uniNamesdialog.findViewById(R.id.img_cut);
        final EditText et_search = (EditText)uniNamesdialog.findViewById(R.id.et_search);
        et_search.setHint("Enter University name");
        rv_univesities = (RecyclerView)uniNamesdialog.findViewById(R.id.rv_venues);
        rv_univesities.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first adapter shows the full list as it stands at this moment.
        ApplicationFormFillingUniversitiesAdapter applicationFormFillingUniversitiesAdapter = new ApplicationFormFillingUniversitiesAdapter(getActivity(),universitiesDataDetailList,ApplicationFormFillingUniversityListFragment.this);
        rv_univesities.setAdapter(applicationFormFillingUniversitiesAdapter);
        applicationFormFillingUniversitiesAdapter.notifyDataSetChanged();

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text rebuilds the adapter over the full list.
                if(s.toString().length() == 0) {
                    ApplicationFormFillingUniversitiesAdapter applicationFormFillingUniversitiesAdapter = new ApplicationFormFillingUniversitiesAdapter(getActivity(), universitiesDataDetailList,ApplicationFormFillingUniversityListFragment.this);
                    rv_univesities.setAdapter(applicationFormFillingUniversitiesAdapter);
                    applicationFormFillingUniversitiesAdapter.notifyDataSetChanged();
                }
                else
                {
                    // Otherwise it keeps the universities whose name contains the text, ignoring
                    // case. For example, "tech" matches a name such as "Institute of Technology".
                    List<UniversityDataDetails> list = new ArrayList<>();
                    for(UniversityDataDetails userDetails : universitiesDataDetailList)
                    {
                        if(userDetails.getName().toLowerCase().contains(s.toString().toLowerCase()))
                        {
                            list.add(userDetails);
                        }
                    }
                    ApplicationFormFillingUniversitiesAdapter applicationFormFillingUniversitiesAdapter = new ApplicationFormFillingUniversitiesAdapter(getActivity(), list,ApplicationFormFillingUniversityListFragment.this);
                    rv_univesities.setAdapter(applicationFormFillingUniversitiesAdapter);
                    applicationFormFillingUniversitiesAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uniNamesdialog.dismiss();
            }
        });

        img_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field runs the watcher above, which restores the full list.
                et_search.setText("");
            }
        });

        uniNamesdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.KEYCODE_BACK) {
                    arg0.dismiss();
                }
                return false;
            }
        });

    }

    /**
     * Opens the course picker for the given university. A null or empty id shows an alert instead.
     */
    private void showCourses(String uid) {
        if(uid != null && !uid.isEmpty()) {

            courseNamesdialog = new Dialog(getActivity(), R.style.AppTheme);
            courseNamesdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            courseNamesdialog.setCancelable(true);
            courseNamesdialog.setContentView(R.layout.dialog_interview_filter);


            Window window = courseNamesdialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(R.color.colorPrimary);

            courseNamesdialog.show();

            ImageView img_back = (ImageView) courseNamesdialog.findViewById(R.id.img_back);
            ImageView img_cut = (ImageView) courseNamesdialog.findViewById(R.id.img_cut);
            final EditText et_search = (EditText) courseNamesdialog.findViewById(R.id.et_search);
            // rv_course must be assigned before loadCourses is called, because that method's
            // response callback sets its adapter on this field.
            rv_course = (RecyclerView) courseNamesdialog.findViewById(R.id.rv_venues);
            rv_course.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The list stays empty until this response arrives. Searching before then filters the
            // previous coursesList.
            loadCourses(uid);
            et_search.setHint("Enter Course");
            et_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Filtering matches course names as a case-insensitive substring of the whole
                    // coursesList. Empty text shows every course again.
                    if(s.toString().length() == 0) {
                        ApplicationFormFillingCourseAdapter applicationFormFillingCourseAdapter = new ApplicationFormFillingCourseAdapter(getActivity(), coursesList,ApplicationFormFillingUniversityListFragment.this);
                        applicationFormFillingCourseAdapter.notifyDataSetChanged();
                        rv_course.setAdapter(applicationFormFillingCourseAdapter);
                    }
                    else
                    {
                        List<String> list = new ArrayList<>();
                        for(String userDetails : coursesList)
                        {
                            if(userDetails.toLowerCase().contains(s.toString().toLowerCase()))
                            {
                                list.add(userDetails);
                            }
                        }
                        ApplicationFormFillingCourseAdapter applicationFormFillingCourseAdapter = new ApplicationFormFillingCourseAdapter(getActivity(), list,ApplicationFormFillingUniversityListFragment.this);
                        applicationFormFillingCourseAdapter.notifyDataSetChanged();
                        rv_course.setAdapter(applicationFormFillingCourseAdapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    courseNamesdialog.dismiss();
                }
            });

            img_cut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_search.setText("");
                }
            });

            courseNamesdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.KEYCODE_BACK) {
                        arg0.dismiss();
                    }
                    return false;
                }
            });
        }
        else
        {
            Constant.showAlert("Please select University",getActivity());
        }
    }

    /**
     * Opens the specialization picker for the chosen university and course, keyed on CourseID. An
     * empty CourseID shows an alert instead.
     */
    private void showSpecialization() {

        if(CourseID != null && !CourseID.isEmpty()) {

            specilizationdialog = new Dialog(getActivity(), R.style.AppTheme);
            specilizationdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            specilizationdialog.setCancelable(true);
            specilizationdialog.setContentView(R.layout.dialog_interview_filter);


            Window window = specilizationdialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(R.color.colorPrimary);

            specilizationdialog.show();

            ImageView img_back = (ImageView) specilizationdialog.findViewById(R.id.img_back);
            ImageView img_cut = (ImageView) specilizationdialog.findViewById(R.id.img_cut);
            final EditText et_search = (EditText) specilizationdialog.findViewById(R.id.et_search);
            // This field has to be set before loadSpecialization is called, since the response
            // callback sets its adapter here.
            rv_specialization = (RecyclerView) specilizationdialog.findViewById(R.id.rv_venues);
            rv_specialization.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Both ids are read from the fields at this moment.
            loadSpecialization(UID, CourseID);
            et_search.setHint("Enter Specialization");
            et_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Searching works like the course picker, but matches on getSname.
                    if(s.toString().length() == 0) {
                        ApplicationFormFillingSpecializationAdapter applicationFormFillingSpecializationAdapter = new ApplicationFormFillingSpecializationAdapter(getActivity(), specializationList,ApplicationFormFillingUniversityListFragment.this);
                        rv_specialization.setAdapter(applicationFormFillingSpecializationAdapter);
                        rv_specialization.invalidate();
                    }
                    else
                    {
                        List<SpecializationDataDetail> list = new ArrayList<>();
                        for(SpecializationDataDetail userDetails : specializationList)
                        {
                            if(userDetails.getSname().toLowerCase().contains(s.toString().toLowerCase()))
                            {
                                list.add(userDetails);
                            }
                        }
                        ApplicationFormFillingSpecializationAdapter applicationFormFillingSpecializationAdapter = new ApplicationFormFillingSpecializationAdapter(getActivity(), list,ApplicationFormFillingUniversityListFragment.this);
                        rv_specialization.setAdapter(applicationFormFillingSpecializationAdapter);
                        rv_specialization.invalidate();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    specilizationdialog.dismiss();
                }
            });

            img_cut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_search.setText("");
                }
            });

            specilizationdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.KEYCODE_BACK) {
                        arg0.dismiss();
                    }
                    return false;
                }
            });
        }
        else
        {
            Constant.showAlert("Please select Course",getActivity());
        }
    }

    /**
     * Opens a non-cancelable dialog whose two buttons both only dismiss it. It keeps its list view
     * in rv_deadline, which getUniversityDeadlines fills when its response arrives.
     */
    public void showDeadline(String uid){

        if(uid.isEmpty()){
            Constant.showAlert("Please Select University.",getActivity());
        }
        else {
            final Dialog deadlinedialog = new Dialog(getActivity());
            deadlinedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // With cancel disabled, the back key and touches outside the dialog do not close it.
            // Only the two buttons do.
            deadlinedialog.setCancelable(false);
            deadlinedialog.setContentView(R.layout.dialog_target_deadline);
            deadlinedialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            deadlinedialog.show();
            Button btn_positive = deadlinedialog.findViewById(R.id.btn_positive);
            Button btn_negative = deadlinedialog.findViewById(R.id.btn_negative);
            rv_deadline = deadlinedialog.findViewById(R.id.rv_target);
            rv_deadline.setLayoutManager(new LinearLayoutManager(getActivity()));

            btn_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deadlinedialog.dismiss();
                }
            });

            btn_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deadlinedialog.dismiss();
                }
            });
        }
    }


    /**
     * Fetches the university names for the session's token and student, then replaces
     * universitiesDataDetailList in place. A non-200 code, another status or a failure leaves the
     * list as it was.
     */
    public void loadUniversities() {
        try {

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            String token = msession.getTokenId();
            String sId = msession.getStudentId();
            Call<UniversityData> call = apiInterface.loadUniversitiesList(token,sId);
            call.enqueue(new Callback<UniversityData>() {
                @Override
                public void onResponse(Call<UniversityData> call, Response<UniversityData> response) {
                    if(response.code() == 200)
                    {
                        try {
                            Constant.hideProgressBar(mProgressDialog);

                            // The status is compared ignoring case here, so "TRUE" is accepted.
                            // The other list loaders need exactly "true".
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                universitiesDataDetailList.clear();
                                universitiesDataDetailList.addAll(response.body().getData());

                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);

                        }
                    }
                    else
                    {
                        Constant.hideProgressBar(mProgressDialog);
                    }
                }

                @Override
                public void onFailure(Call<UniversityData> call, Throwable t) {
                    Constant.log("API Error",t.toString());
                    Constant.log(TAG,t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                }
            });
        } catch (Exception e) {

            // Catches only failures while building and enqueuing the call. The callbacks run
            // later, so their errors are handled inside them.
            e.printStackTrace();
        }
    }

    /**
     * Fetches the course names for one university and shows them in rv_course. Unlike the other
     * loaders, it applies any 200 response without checking a status field.
     */
    public void loadCourses(String universityID) {
        try {

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            String token = msession.getTokenId();
            String sId = msession.getStudentId();
            Call<CourseListData> call = apiInterface.loadCourseList(token,sId,universityID);
            call.enqueue(new Callback<CourseListData>() {
                @Override
                public void onResponse(Call<CourseListData> call, Response<CourseListData> response) {
                    if(response.code() == 200)
                    {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // The list is cleared before the new data is added. If the body or its
                            // data is null, the exception is caught after the clear, so the list
                            // is left empty.
                            coursesList.clear();


                            coursesList.addAll(response.body().getData());
                            Constant.log("cList Size",String.valueOf(response.body().getData().size()));


                            // A new adapter is built for every response, over the shared
                            // coursesList.
                            ApplicationFormFillingCourseAdapter applicationFormFillingCourseAdapter = new ApplicationFormFillingCourseAdapter(getActivity(), coursesList,ApplicationFormFillingUniversityListFragment.this);
                            rv_course.setAdapter(applicationFormFillingCourseAdapter);
                            applicationFormFillingCourseAdapter.notifyDataSetChanged();
                            rv_course.invalidate();

                        } catch (Exception e) {

                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);

                        }
                    }
                    else
                    {
                        Constant.hideProgressBar(mProgressDialog);
                    }
                }

                @Override
                public void onFailure(Call<CourseListData> call, Throwable t) {
                    Constant.log("API Error",t.toString());
                    Constant.log(TAG,t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Sends the token with the university and course ids, but no student id. On status "true" it
     * replaces specializationList and shows it in rv_specialization.
     */
    public void loadSpecialization(String universityID,String courseID) {
        try {

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            String token = msession.getTokenId();

            Call<SpecializationData> call = apiInterface.loadSpecializationList(token,universityID,courseID);
            call.enqueue(new Callback<SpecializationData>() {
                @Override
                public void onResponse(Call<SpecializationData> call, Response<SpecializationData> response) {
                    if(response.code() == 200)
                    {
                        try {
                            Constant.hideProgressBar(mProgressDialog);


                            // Any status other than exactly "true" keeps the previous
                            // specializations and the current adapter.
                            if (response.body().getStatus().equals("true")) {
                                specializationList.clear();
                                specializationList.addAll(response.body().getData());
                                Constant.log("spList Size",String.valueOf(response.body().getData().size()));

                                ApplicationFormFillingSpecializationAdapter applicationFormFillingSpecializationAdapter = new ApplicationFormFillingSpecializationAdapter(getActivity(),specializationList,ApplicationFormFillingUniversityListFragment.this);
                                rv_specialization.setAdapter(applicationFormFillingSpecializationAdapter);
                                applicationFormFillingSpecializationAdapter.notifyDataSetChanged();
                                rv_specialization.invalidate();


                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);

                        }
                    }
                    else
                    {
                        Constant.hideProgressBar(mProgressDialog);
                    }
                }

                @Override
                public void onFailure(Call<SpecializationData> call, Throwable t) {
                    Constant.log("API Error",t.toString());
                    Constant.log(TAG,t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Posts one new entry with the session's student id, then shows the server's message and
     * reloads the main list.
     */
    public void addUniversity(String selecteduniversity,String selectedcourse,String selectedspecialization,String deadlines) {
        try {

            ApplicationFormFillingUniversityDataDetails uniData = new ApplicationFormFillingUniversityDataDetails();

            // TreeMap keeps the parameters sorted by key: deadlines, selectedcourse,
            // selectedspecialization, selecteduniversity, student_id.
            Map<String, String> params = new TreeMap<String, String>();
            params.put("student_id", msession.getStudentId());
            params.put("selecteduniversity", selecteduniversity);
            params.put("selectedcourse",selectedcourse);
            params.put("selectedspecialization", selectedspecialization);
            params.put("deadlines", deadlines);

            // This is the only place the progress dialog is created. It stays up until this
            // request's callback hides it.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            String token = msession.getTokenId();
            Call<MSGStatuData> call = apiInterface.addUniversity(token,params);

            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    if(response.code() == 200)
                    {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // The server's message is shown for any 200 response, whatever its
                            // status. The reload then runs either way.
                            Constant.showAlert(response.body().getMessage(), getActivity());

                            // The reload waits for the server's answer, so the list it fetches
                            // includes the new entry.
                            loadFormFillingUniversities();
                        } catch (Exception e) {

                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    }
                    else
                    {
                        Constant.hideProgressBar(mProgressDialog);
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error",t.toString());
                    Constant.log(TAG,t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                }
            });

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Fetches the student's saved universities and shows them in the main list. It runs on every
     * resume and after each add.
     */
    public void loadFormFillingUniversities() {
        try {

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            String token = msession.getTokenId();
            Call<ApplicationFormFillingUniversityData> call = apiInterface.myuniversityDetails(token, msession.getStudentId());
            call.enqueue(new Callback<ApplicationFormFillingUniversityData>() {
                @Override
                public void onResponse(Call<ApplicationFormFillingUniversityData> call, Response<ApplicationFormFillingUniversityData> response) {
                    if (response.code() == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // Any status other than exactly "true" leaves the current list and
                            // adapter on screen.
                            if (response.body().getStatus().equals("true")) {


                                uList.clear();
                                uList.addAll(response.body().getData());
                                Constant.log("list size", String.valueOf(response.body().getData().size()));
                                // The adapter is given the response's own list, and uList is
                                // filled separately with the same entries.
                                ApplicationFormFilligListAdapter applicationFormFilligListAdapter = new ApplicationFormFilligListAdapter(getActivity(), response.body().getData(),ApplicationFormFillingUniversityListFragment.this);
                                mRecyclerView.setAdapter(applicationFormFilligListAdapter);
                                mRecyclerView.invalidate();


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
                public void onFailure(Call<ApplicationFormFillingUniversityData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                }
            });
        } catch (Exception e) {
            Constant.hideProgressBar(mProgressDialog);

            e.printStackTrace();
        }

    }

    /**
     * Fetches the deadlines for one university, course, specialization and intake, and shows them
     * in rv_deadline. That view must already have been set by showDeadline.
     */
    public void getUniversityDeadlines(String universityid,String courseid,String specid,String intakeid,String intakeyear) {
        try {

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            String token = msession.getTokenId();
            Call<UniversityDeadline> call = apiInterface.getUniversityDeadlines(token, universityid,courseid,specid,intakeid,intakeyear);
            call.enqueue(new Callback<UniversityDeadline>() {
                @Override
                public void onResponse(Call<UniversityDeadline> call, Response<UniversityDeadline> response) {
                    if (response.code() == 200) {
                            Constant.hideProgressBar(mProgressDialog);
                            // Only status "true" replaces the adapter. Any other status keeps the
                            // current deadline rows.
                            if (response.body().getStatus().equals("true")) {

                                ApplicationFormFilligDeadlineAdapter applicationFormFilligListAdapter = new ApplicationFormFilligDeadlineAdapter(getActivity(), response.body().getData(),ApplicationFormFillingUniversityListFragment.this);
                                rv_deadline.setAdapter(applicationFormFilligListAdapter);
                                rv_deadline.invalidate();

                            }
                    } else {
                        Constant.hideProgressBar(mProgressDialog);
                    }
                }

                @Override
                public void onFailure(Call<UniversityDeadline> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                }
            });
        } catch (Exception e) {
            Constant.hideProgressBar(mProgressDialog);

            e.printStackTrace();
        }

    }


    /**
     * Handles every completed download. It finds the download by the broadcast's id, copies the
     * finished file into the app's external files directory under its display name, and posts a
     * "Download completed" notification.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The toast appears before the status is checked, so it also appears for downloads
            // that failed.
            Toast.makeText(getActivity(), "Download Completed. Please check notification.", Toast.LENGTH_SHORT).show();
            Constant.log(TAG,"Download Completed.");

            DownloadManager.Query query = new DownloadManager.Query();
            // The completion is looked up by the id carried in the broadcast.
            query.setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
            // The manager is rebound from the receiving context, which overwrites the field set in
            // onCreateView.
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = downloadManager.query(query);

            // An id that matches no download, such as the default -1, gives an empty cursor and
            // skips straight to the close.
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int status = cursor.getInt(columnIndex);

                // Only successful downloads are copied and announced.
                if(status == DownloadManager.STATUS_SUCCESSFUL){
                    try {

                        File realpath = null;
                        String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        Constant.log(TAG, "String uri: "+uriString);
                        Uri mUri = Uri.parse(uriString);
                        realpath = new File(RealPathUtil.getRealPath(getActivity(),mUri));


                        String displayName = "";

                        File myFile = new File(realpath.toString());

                        if (mUri.toString().startsWith("content://")) {
                            Cursor cursor2 = null;
                            try {


                                cursor2 = context.getContentResolver().query(mUri, null, null, null, null);
                                if (cursor2 != null && cursor2.moveToFirst()) {
                                    displayName = cursor2.getString(cursor2.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                                    String size = cursor2.getString(cursor2.getColumnIndex(OpenableColumns.SIZE));
                                    // SIZE is read as text and parsed to a long, only so it can be
                                    // logged in readable form.
                                    Constant.log(TAG,"Q Size: "+Constant.getStringSizeLengthFile(Long.parseLong(size)));

                                }
                            } finally {
                                // The finally block runs whether or not the row was found.
                                cursor2.close();
                            }
                        } else if (mUri.toString().startsWith("file://")) {
                            Constant.log(TAG, "File uri: "+mUri.toString());
                            displayName = myFile.getName();
                        }








                        // outFile names the same destination that the copy below opens again. That
                        // destination is the app-specific external directory, not the public
                        // Downloads folder.
                        File outFile = new File(context.getExternalFilesDir(null), displayName);

                        // try-with-resources closes both streams, even when the copy fails.
                        try (InputStream is = context.getContentResolver().openInputStream(mUri);
                             OutputStream out = new FileOutputStream(new File(context.getExternalFilesDir(null), displayName))) {
                            byte buf[] = new byte[1024];
                            int len;
                            // Copies in 1024-byte chunks until read reports the end. A 2500-byte
                            // file is written as 1024, 1024 and 452 bytes.
                            while ((len = is.read(buf)) > 0) {
                                out.write(buf, 0, len);
                            }
                        }
                        // The directory and the name are joined without a separator, so this log
                        // line is not an exact path.
                        Constant.log(TAG,"Path: "+ context.getExternalFilesDir(null) + displayName);
                        File path = new File(context.getExternalFilesDir(null), displayName);

                        // The id is fixed, so each new completion notification replaces the
                        // previous one instead of adding another.
                        String channelId = "455";
                        int notificationId = 455;
                        String channelName = "";
                        String channelDescription = "";

                        // From API 26 a notification needs a registered channel. Older versions
                        // use the builder without one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            channelName = getString(R.string.channel_name);
                            channelDescription = getString(R.string.channel_description);
                            Intent intenta = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);

                            intenta.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, intenta, PendingIntent.FLAG_UPDATE_CURRENT);
                            int importance = NotificationManager.IMPORTANCE_DEFAULT;
                            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                            channel.setDescription(channelDescription);
                            // Register the channel with the system; you can't change the importance
                            // or other notification behaviors after this
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity(), channelId)
                                    .setSmallIcon(R.mipmap.app_icon)
                                    .setContentTitle(displayName)
                                    .setContentText("Download completed")
                                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);

                            builder.setContentIntent(pendingIntent);

                            NotificationManager notificationManager = getActivity().getSystemService(NotificationManager.class);

                            // The channel is registered before notify, because on API 26 and later
                            // a notification posted to a channel that does not exist is not shown.
                            notificationManager.createNotificationChannel(channel);


                            notificationManager.notify(notificationId, builder.build());
                        } else {
                            // Both branches open the system downloads screen when the notification
                            // is tapped.
                            Intent notificationIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getActivity())
                                    .setSmallIcon(R.mipmap.app_icon)
                                    .setContentTitle(displayName)
                                    .setContentText("Download completed");

                            mBuilder.setContentIntent(pendingIntent);
                            NotificationManager mNotificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                            mNotificationManager.notify(notificationId, mBuilder.build());
                        }


                    }

                    catch (Exception e ){
                        // Any failure in the copy or the notification is only logged. The cursor
                        // is still closed below.
                        e.printStackTrace();
                    }
                }
            }
            // This close runs whether the download was found or not.
            cursor.close();
        }
    };


    /**
     * FILENAME keeps the name passed to the last download call.
     */
    String FILENAME = "";
    /**
     * refid keeps the id DownloadManager returned for the last request. The receiver identifies
     * downloads by the broadcast's id, not by this field.
     */
    private long refid;
    private DownloadManager downloadManager;
    /**
     * Queues a download into the public Downloads folder under mfileName, over Wi-Fi or mobile
     * data but not while roaming. It relies on downloadManager having been set in onCreateView.
     */
    public void download(Uri uri ,String mfileName){
        FILENAME = mfileName;
        // When checkPermission has to ask for the permission it returns false, so nothing is
        // queued. The download must be started again after the student grants it.
        if(checkPermission()) {

            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);
            request.setTitle(mfileName);
            request.setDescription("Downloading " + mfileName);
            request.setVisibleInDownloadsUi(true);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mfileName);
            refid = downloadManager.enqueue(request);
        }
    }

    /**
     * Returns true only when writing is allowed right now. If it asks for the permission instead,
     * it returns false without waiting for the answer.
     */
    public boolean checkPermission() {
        boolean permission = false;
        // Runtime permissions exist from API 23. Below that, a permission in the manifest is
        // granted at install, so true is returned directly. From API 33 the legacy write
        // permission is never granted, so it is not checked.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Constant.log("Permission error","You have asked for permission");
                // The answer to this request is delivered to the hosting activity's permission
                // callback, not to this fragment.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101); //Any number can be used here
            } else {
                permission = true;
                Constant.log("Permission error","You have permission");
            }
        } else {
            permission = true;
            Constant.log("Permission error","You already have the permission");
        }

        return permission;
    }

    /**
     * Posting to the list view's queue runs the refresh on a later turn of the UI thread, after
     * the current event or layout pass finishes. courseList and courseAdapter exist only once the
     * floating-button dialog has been opened.
     */
    public void notifychange() {
        courseList.post(new Runnable() {
            @Override
            public void run() {
                courseAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Fetches the course and specialization tree once per view creation. It fills courseType with
     * reset flags and fills originalcourseType with the same items. A failure is only logged,
     * which leaves the floating button inert.
     */
    private void getCourseState(){
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<UniversityCourse> call = apiInterface.loadCoursesSpecialization(msession.getTokenId(), msession.getStudentId());

            call.enqueue(new Callback<UniversityCourse>() {
                @Override
                public void onResponse(Call<UniversityCourse> call, Response<UniversityCourse> response) {
                    if (response.code() == 200) {
                        try {

                            // Both lists are cleared first. If the floating-button dialog has
                            // already made them one object, this clears it once.
                            courseType.clear();
                            originalcourseType.clear();
                            // The reset loop gives each specialization its course index and clears
                            // every flag before anything is shown.
                            courseType.addAll(response.body().getData());
                            for (int i = 0; i < courseType.size(); i++) {
                                courseType.get(i).setOpen(false);
                                courseType.get(i).setSelected(false);
                                for (int j = 0; j < courseType.get(i).getSpecialization().size(); j++) {
                                    courseType.get(i).getSpecialization().get(j).setParentPosition(i);
                                    courseType.get(i).getSpecialization().get(j).setSelected(false);
                                }
                            }

                            // When courseType already refers to originalcourseType, as it does
                            // after the dialog opened, the first addAll has filled both names.
                            // Skipping this one keeps every course from appearing twice.
                            if (originalcourseType != courseType) {
                                // originalcourseType receives the same item objects that were just
                                // reset, so the flags set above hold for the full list too.
                                originalcourseType.addAll(response.body().getData());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UniversityCourse> call, Throwable t) {
                    // Nothing is retried. The tree is fetched again only when the view is created
                    // again.
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloading on every resume keeps the list current after returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadFormFillingUniversities();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the registration made in onCreateView. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, so both calls must stay tied to the view's
        // lifetime.
        getActivity().unregisterReceiver(onComplete);
    }


}
