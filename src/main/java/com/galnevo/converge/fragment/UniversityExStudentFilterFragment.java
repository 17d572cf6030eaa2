/*
 * Presents a filter form for the ex-student list. University and course are picked from searchable
 * full-screen dialogs, twelve range fields and a work-experience field take typed text, and Apply
 * hands all fifteen strings to the host activity. The pick lists come from one request started
 * while the view is built, and tapping either picker field opens nothing until that request's
 * success callback fills the university and course lists. The session used for the request sits in
 * a static field shared by every instance, set by newInstance or created in onCreateView. The host
 * must be a UniversitySelectionActivity, because Apply casts the activity to that type.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.UniversitySelectionActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.UniversityExstudentSearchFormData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UniversityExStudentFilterFragment extends Fragment {


    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Static, so one session serves every instance; newInstance writes it through the new
     * instance, and each later newInstance call replaces it for all of them.
     */
    static SessionManagement session;
    Button btn_apply;
    ArrayList<String> msg = new ArrayList<>();
    /**
     * Course names from the last successful response; empty until then, which keeps the course
     * dialog from opening.
     */
    ArrayList<String> courses = new ArrayList<>();
    /**
     * University names from the last successful response; empty until then, which keeps the
     * university dialog from opening.
     */
    ArrayList<String> university = new ArrayList<>();
    EditText et_acd_from, et_acd_to,
            et_greq_from, et_greq_to,
            et_grev_from, et_grev_to,
            et_greawa_from, et_greawa_to,
            et_gretot_from, et_gretot_to,
            et_toefl_from, et_toefl_to,
            et_CourseName, et_University,
            et_WorkExperience;
    /**
     * Rebuilt each time the university dialog opens; the search box's watcher filters whatever
     * this field holds when a key is typed, which is the adapter just created for that dialog.
     */
    ArrayAdapter<String> universityAdapter;
    /**
     * Rebuilt each time the course dialog opens and filtered by that dialog's search box.
     */
    public ArrayAdapter<String> courseAdapter;

    /**
     * Stores the section number under ARG_SECTION_NUMBER in the arguments, but the session only in
     * the static field, so the session does not travel with the arguments when the fragment is
     * recreated.
     */
    public static UniversityExStudentFilterFragment newInstance(int sectionNumber, SessionManagement session) {
        UniversityExStudentFilterFragment fragment = new UniversityExStudentFilterFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        fragment.session = session;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_universityexstudentfilter, container, false);
        // Covers a fragment the system recreated without newInstance, where the static session
        // was never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        et_University = (EditText) rootView.findViewById(R.id.et_University);
        et_CourseName = (EditText) rootView.findViewById(R.id.et_CourseName);
        et_WorkExperience = (EditText) rootView.findViewById(R.id.et_WorkExperience);
        et_acd_to = (EditText) rootView.findViewById(R.id.et_acd_to);
        et_acd_from = (EditText) rootView.findViewById(R.id.et_acd_from);
        et_greq_to = (EditText) rootView.findViewById(R.id.et_greq_to);
        et_greq_from = (EditText) rootView.findViewById(R.id.et_greq_from);
        et_grev_to = (EditText) rootView.findViewById(R.id.et_grev_to);
        et_grev_from = (EditText) rootView.findViewById(R.id.et_grev_from);
        et_greawa_to = (EditText) rootView.findViewById(R.id.et_greawa_to);
        et_greawa_from = (EditText) rootView.findViewById(R.id.et_greawa_from);
        et_gretot_to = (EditText) rootView.findViewById(R.id.et_gretot_to);
        et_gretot_from = (EditText) rootView.findViewById(R.id.et_gretot_from);
        et_toefl_to = (EditText) rootView.findViewById(R.id.et_toefl_to);
        et_toefl_from = (EditText) rootView.findViewById(R.id.et_toefl_from);
        btn_apply = (Button) rootView.findViewById(R.id.btn_apply);
        // Sends the raw text of every field, with untouched fields as empty strings. The order is
        // fixed: university, course, work experience, then each range with its 'to' field before
        // its 'from' field. The receiving method's parameters must follow this order, because all
        // fifteen values are plain strings and a swap would still compile.
        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((UniversitySelectionActivity) getActivity()).showFilteredExstudentFragment(
                        et_University.getText().toString(),
                        et_CourseName.getText().toString(),
                        et_WorkExperience.getText().toString(),
                        et_acd_to.getText().toString(),
                        et_acd_from.getText().toString(),
                        et_greq_to.getText().toString(),
                        et_greq_from.getText().toString(),
                        et_grev_to.getText().toString(),
                        et_grev_from.getText().toString(),
                        et_greawa_to.getText().toString(),
                        et_greawa_from.getText().toString(),
                        et_gretot_to.getText().toString(),
                        et_gretot_from.getText().toString(),
                        et_toefl_to.getText().toString(),
                        et_toefl_from.getText().toString()
                );
            }
        });
        // The request is asynchronous, so the view is returned before the pick lists are filled.
        loadUNniCourse();

        et_CourseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing before the request succeeds, or after a response whose data
                // could not be read, so the picker is never opened empty.
                if (courses != null && courses.size() > 0) {
                    // A new full-screen dialog is built on every tap; the close icon, the back
                    // icon and a picked item all dismiss it.
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout_search_listitem);

                    final ListView courseList = dialog.findViewById(R.id.list_view);
                    final EditText text = dialog.findViewById(R.id.searchView);
                    ImageView iv_close = dialog.findViewById(R.id.iv_close);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    ImageView iv_back = dialog.findViewById(R.id.iv_back);
                    iv_back.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // The adapter is built over the courses list itself, so the dialog shows
                    // whatever the last response put there.
                    courseAdapter = new ArrayAdapter<String>(getActivity(), R.layout.child_search_listitem, R.id.item, courses);
                    courseList.setAdapter(courseAdapter);
                    courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Reads the item through the list view rather than from courses by
                            // index, because once the search box has filtered the adapter,
                            // positions refer to the filtered rows. For example, with 'Biology'
                            // and 'Botany' and the query 'Bot', position 0 is 'Botany'.
                            et_CourseName.setText(courseList.getItemAtPosition(position).toString());
                            dialog.dismiss();
                        }
                    });
                    text.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // ArrayAdapter's built-in filter keeps items whose text, or any
                            // space-separated word in it, starts with the query, ignoring case. An
                            // empty query restores every item.
                            courseAdapter.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                    dialog.show();

                }

            }
        });

        et_University.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works like the course picker, but over the university list and writing the
                // chosen name into the university field.
                if (university != null && university.size() > 0) {
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout_search_listitem);

                    final ListView lv = dialog.findViewById(R.id.list_view);
                    final EditText text = dialog.findViewById(R.id.searchView);

                    ImageView iv_close = dialog.findViewById(R.id.iv_close);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    ImageView iv_back = dialog.findViewById(R.id.iv_back);
                    iv_back.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    universityAdapter = new ArrayAdapter<String>(getActivity(), R.layout.child_search_listitem, R.id.item, university);
                    lv.setAdapter(universityAdapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The name is read through the list view for the same reason as in the
                            // course picker: positions refer to the filtered rows.
                            et_University.setText(lv.getItemAtPosition(position).toString());
                            dialog.dismiss();
                        }
                    });
                    text.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            universityAdapter.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });

                    dialog.show();
                }
            }
        });
        return rootView;
    }

    /**
     * Fetches the university and course choices for this student. Each successful response
     * replaces the previous entries, so a further call does not add duplicates.
     */
    void loadUNniCourse() {
        // The outer catch only covers building and enqueuing the call, such as an error reading
        // the session; errors during the request arrive in onFailure instead.
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<UniversityExstudentSearchFormData> call = apiInterface.loadExStudentUniListFilter(session.getTokenId(), session.getStudentId());
            call.enqueue(new Callback<UniversityExstudentSearchFormData>() {
                @Override
                public void onResponse(Call<UniversityExstudentSearchFormData> call, Response<UniversityExstudentSearchFormData> response) {
                    int statusCode = response.code();
                    // On 401 the parsed error is handed to Constant.getToken along with the
                    // session. The call is not repeated here, so the pick lists stay as they were
                    // until loadUNniCourse runs again.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            // Both lists are cleared before either is refilled. If the body or its
                            // data is null, the exception is raised before any addAll and is
                            // caught after the clear, which leaves both pickers empty.
                            university.clear();
                            courses.clear();
                            university.addAll(response.body().getData().getUniversities());
                            courses.addAll(response.body().getData().getCourses());

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }

                @Override
                public void onFailure(Call<UniversityExstudentSearchFormData> call, Throwable t) {
                    // A network or conversion failure is only logged, and the lists keep their
                    // previous contents.
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
