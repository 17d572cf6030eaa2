/*
 * A form screen for creating or editing a customization record with three fields: university,
 * course and essay type. Each field is filled by picking from a searchable list. newInstance
 * stores its inputs in static fields, and onCreateView then reads them to prefill the fields and
 * choose one of three modes. The view asks the server for the picker choices through
 * loadCustomisationSOPList, and those lists fill asynchronously. The done button sends the entered
 * data by one of three Retrofit calls, each run with enqueue. In each call a 401 reply goes to
 * Constant.getToken, and a 200 reply shows a message dialog.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.EssayType;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.SOPAddCustomisationData;
import com.galnevo.converge.dataset.SOPCustomizationAddMSGStatuData;
import com.galnevo.converge.dataset.Specialization;
import com.galnevo.converge.dataset.University;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SOPCustomizationAddFragment extends Fragment {
    /**
     * Key under which newInstance stores the section number in the arguments bundle; it is the
     * only value that travels in the bundle.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    static SessionManagement session;
    /**
     * Because these are static, one copy is shared by every instance of the class, and each
     * newInstance call overwrites it. onCreateView and the request methods read the current
     * values, so they see whatever the most recent newInstance call stored. module_id keeps its
     * initial value only until newInstance assigns one.
     */
    static String module_id = "17", comment = "", doc_type = "", course_type = "", university_type = "", id = "";
    EditText et_univ, et_doctype, et_coursename;
    TextView txt_univ, txt_coursename, txt_doctype;
    Button btn_done;
    /**
     * Together these pick the mode. update false adds a new record. update true with isconfirm
     * true locks the fields and sends only the short update. update true with isconfirm false
     * keeps the fields usable and sends the full update.
     */
    static Boolean update = false, isconfirm = false;
    Dialog mProgressDialog;
    /**
     * The university and course maps hold the displayed name mapped to the server id, and the
     * essay map holds the name mapped to the whole EssayType. Each list keeps the names in server
     * order for its picker adapter. If two entries share a name, the list shows both but the map
     * keeps only the id of the later one.
     */
    HashMap<String, String> universityHashMap = new HashMap<>();
    ArrayList<String> university = new ArrayList<>();
    HashMap<String, String> coursesHashMap = new HashMap<>();
    ArrayList<String> courses = new ArrayList<>();
    HashMap<String, EssayType> docHashMap = new HashMap<>();
    ArrayList<String> doc = new ArrayList<>();

    /**
     * Builds the fragment. Only sectionNumber goes into the arguments; every other parameter is
     * written to the static fields, so callers must invoke this before the view is created.
     * Example: newInstance(1, s, m, c, "A", "B", "C", "9", true, false) prefills essay "A", course
     * "B" and university "C", and makes the done button send the full update for record "9".
     */
    public static SOPCustomizationAddFragment newInstance(int sectionNumber, SessionManagement sessionManagement, String module_idd, String comments, String docTypee, String course_typee, String university_typees, String idd, Boolean updatee, Boolean isconfirmm) {
        SOPCustomizationAddFragment fragment = new SOPCustomizationAddFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = sessionManagement;
        module_id = module_idd;
        comment = comments;
        doc_type = docTypee;
        university_type = university_typees;
        course_type = course_typee;
        id = idd;
        update = updatee;
        isconfirm = isconfirmm;
        return fragment;
    }

    /**
     * When the system re-creates the fragment it uses this constructor, and the new instance then
     * works from whatever the static fields hold at that moment.
     */
    public SOPCustomizationAddFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the form, prefills and configures the three fields, wires the done button and the
     * three pickers, and only then starts the load of picker data. Until that load returns a 200
     * with data, tapping a field opens nothing.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_sopcustomization_add, container, false);

        et_univ = (EditText) rootView.findViewById(R.id.et_univ);
        et_doctype = (EditText) rootView.findViewById(R.id.et_doctype);
        et_coursename = (EditText) rootView.findViewById(R.id.et_coursename);

        txt_univ = (TextView) rootView.findViewById(R.id.txt_univ);
        txt_coursename = (TextView) rootView.findViewById(R.id.txt_coursename);
        txt_doctype = (TextView) rootView.findViewById(R.id.txt_doctype);

        // The prefill texts come straight from the static fields, so in edit mode they must match
        // the names the server returns. Otherwise the later map lookups find nothing.
        et_univ.setText(university_type);
        et_doctype.setText(doc_type);
        et_coursename.setText(course_type);

        // In the locked mode every field is disabled and not focusable, so taps on them do not
        // reach the picker listeners below and the prefilled values cannot change.
        if (update && isconfirm) {
            et_univ.setClickable(false);
            et_univ.setEnabled(false);
            et_univ.setFocusable(false);
            et_doctype.setClickable(false);
            et_doctype.setEnabled(false);
            et_doctype.setFocusable(false);
            et_coursename.setClickable(false);
            et_coursename.setEnabled(false);
            et_coursename.setFocusable(false);
        }
        // In the editable update mode the fields are made clickable and focusable again, and the
        // enabled state is left as the layout sets it. This lets taps open the pickers.
        if (update && !isconfirm) {
            et_univ.setClickable(true);
            et_univ.setFocusable(true);
            et_doctype.setClickable(true);
            et_doctype.setFocusable(true);
            et_coursename.setClickable(true);
            et_coursename.setFocusable(true);
        }
        btn_done = (Button) rootView.findViewById(R.id.btn_done);
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add path checks the trimmed text of all three fields before sending
                // anything.
                if (!update) {
                    String univ = et_univ.getText().toString().trim();
                    String coursename = et_coursename.getText().toString().trim();
                    String doc_name = et_doctype.getText().toString().trim();

                    // Every empty field is checked and shows its own error label, so one tap can
                    // reveal all three labels together instead of stopping at the first.
                    Boolean error = false;
                    if (TextUtils.isEmpty(univ)) {
                        txt_univ.setVisibility(View.VISIBLE);
                        error = true;
                    }
                    if (TextUtils.isEmpty(coursename)) {
                        txt_coursename.setVisibility(View.VISIBLE);
                        error = true;
                    }
                    if (TextUtils.isEmpty(doc_name)) {
                        txt_doctype.setVisibility(View.VISIBLE);
                        error = true;
                    }
                    // Only runs once all three fields hold text; saveCustomization then makes its
                    // own check that the essay type text names a known type.
                    if (!error) {
                        saveCustomization();
                    }
                } else {
                    // The two update branches cannot both run, because they test opposite values
                    // of isconfirm. Neither of them checks the field texts first.
                    if (update && isconfirm) {
                        updateCustomization();
                    }
                    if (update && !isconfirm) {
                        updateCustomizationFull();
                    }
                }
            }
        });
        // Opens a full-screen, cancelable picker for universities, but only if the university map
        // has entries, which is after a successful load with at least one university.
        et_univ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (universityHashMap != null && universityHashMap.size() > 0) {
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout_search_listitem);
                    ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                    EditText text = (EditText) dialog.findViewById(R.id.searchView);
                    ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                    // Both the close and back icons just dismiss the dialog and leave the field
                    // unchanged.
                    iv_close.setOnClickListener(new View.OnClickListener() {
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
                    // The adapter shows the university name list, and the search box below filters
                    // it through the adapter's own filter.
                    final ArrayAdapter<String> specializationArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.child_search_listitem, R.id.item, university);
                    lv.setAdapter(specializationArrayAdapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The name is read through the list view at the tapped position, so
                            // the item picked is the one shown even after filtering. With the
                            // unfiltered list, position 0 of a filtered view could be a different
                            // name. The text set here is exactly a map key, so the later id lookup
                            // matches.
                            et_univ.setText(lv.getItemAtPosition(position).toString());
                            dialog.dismiss();
                        }
                    });
                    text.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Each change to the search text re-filters the adapter; the other two
                            // watcher callbacks do nothing.
                            specializationArrayAdapter.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    dialog.show();
                }
            }
        });
        // Same picker pattern as the university field, but over the course names and guarded by
        // the course map having entries.
        et_coursename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coursesHashMap != null && coursesHashMap.size() > 0) {
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout_search_listitem);
                    ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                    EditText text = (EditText) dialog.findViewById(R.id.searchView);
                    ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                    iv_close.setOnClickListener(new View.OnClickListener() {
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
                    final ArrayAdapter<String> specializationArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.child_search_listitem, R.id.item, courses);
                    lv.setAdapter(specializationArrayAdapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Uses the filtered position through the list view, as the university
                            // picker does, so the chosen course name is the visible one and
                            // matches a key in coursesHashMap.
                            et_coursename.setText(lv.getItemAtPosition(position).toString());
                            dialog.dismiss();
                        }
                    });
                    text.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            specializationArrayAdapter.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    dialog.show();
                }
            }
        });
        // Same picker pattern again, over the essay type names and guarded by the essay map having
        // entries.
        et_doctype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (docHashMap != null && docHashMap.size() > 0) {
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout_search_listitem);
                    ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                    EditText text = (EditText) dialog.findViewById(R.id.searchView);
                    ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                    iv_close.setOnClickListener(new View.OnClickListener() {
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
                    final ArrayAdapter<String> specializationArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.child_search_listitem, R.id.item, doc);
                    lv.setAdapter(specializationArrayAdapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The chosen name is a key of docHashMap, which is what
                            // saveCustomization and updateCustomizationFull need to get past their
                            // essay type check.
                            et_doctype.setText(lv.getItemAtPosition(position).toString());
                            dialog.dismiss();
                        }
                    });
                    text.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            specializationArrayAdapter.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    dialog.show();
                }
            }
        });

        // Called last so that all fields and listeners exist before the asynchronous reply arrives
        // and fills the collections the pickers read.
        loadCustomisationSOPList();
        return rootView;
    }

    /**
     * Loads the universities, specializations and essay types for module_id into the maps and
     * lists the pickers use. It shows a progress dialog that is hidden when any response arrives
     * or on network failure.
     */
    void loadCustomisationSOPList() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Sends the session token and the current static module_id; the reply carries the
            // three choice lists.
            Call<SOPAddCustomisationData> call = apiService.loadaddSOPCustomization(session.getTokenId(), module_id);
            call.enqueue(new Callback<SOPAddCustomisationData>() {
                @Override
                public void onResponse(@NonNull Call<SOPAddCustomisationData> call, @NonNull Response<SOPAddCustomisationData> response) {

                    // The progress dialog is hidden first, whatever the status code, so a 401 or
                    // an error status does not leave it on screen.
                    int statusCode = response.code();
                    Constant.hideProgressBar(mProgressDialog);
                    // On 401 the parsed error goes to Constant.getToken with the session. The
                    // collections are not touched, so the pickers keep any earlier data.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {

                            Constant.hideProgressBar(mProgressDialog);
                            // All six collections are cleared before refilling, so a reload leaves
                            // no duplicates. A second load of 5 universities leaves 5 entries, not
                            // 10.
                            universityHashMap.clear();
                            university.clear();
                            coursesHashMap.clear();
                            courses.clear();
                            docHashMap.clear();
                            doc.clear();
                            // Each group has its own try, so a failure in one group does not stop
                            // the others. If getUniversities() returned null, the university
                            // picker stays empty while courses and essay types still fill. An
                            // exception partway through a loop keeps the entries added before it.
                            try {
                                for (int i = 0; i < response.body().getUniversities().size(); i++) {
                                    universityHashMap.put(response.body().getUniversities().get(i).getName(), response.body().getUniversities().get(i).getId());
                                    university.add(response.body().getUniversities().get(i).getName());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                for (int i = 0; i < response.body().getSpecializations().size(); i++) {
                                    coursesHashMap.put(response.body().getSpecializations().get(i).getName(), response.body().getSpecializations().get(i).getId());
                                    courses.add(response.body().getSpecializations().get(i).getName());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                for (int i = 0; i < response.body().getEssayTypes().size(); i++) {
                                    // The whole EssayType is stored, not only its id, because
                                    // saving also sends its machine name and essay values.
                                    docHashMap.put(response.body().getEssayTypes().get(i).getName(), response.body().getEssayTypes().get(i));
                                    doc.add(response.body().getEssayTypes().get(i).getName());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Constant.hideProgressBar(mProgressDialog);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SOPAddCustomisationData> call, @NonNull Throwable t) {
                    // On network failure the error is logged and the dialog hidden, and no message
                    // is shown to the user.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Sends a new record using ids found from the field texts. It is reached only from the add
     * path, after the empty checks.
     */
    void saveCustomization() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Ids are looked up by the exact, untrimmed field text, so only a name chosen from a
            // picker is sure to match. Text that matches no essay name shows the essay type error
            // label and no request is sent. An unmatched university or course name is passed on
            // as null.
            if (docHashMap.get(et_doctype.getText().toString()) == null) {
                txt_doctype.setVisibility(View.VISIBLE);
                return;
            }
            // The arguments are the token, the student id, the module id, the university id and
            // the course id. Then come three values from the chosen EssayType (id, machine name
            // and essay), and an empty final string. The essay map is read three times with the
            // same text, which the check above has shown to be a key.
            Call<SOPCustomizationAddMSGStatuData> call = apiService.addSOPCustomization(session.getTokenId(), session.getStudentId(), module_id, universityHashMap.get(et_univ.getText().toString()), coursesHashMap.get(et_coursename.getText().toString()), docHashMap.get(et_doctype.getText().toString()).getId(), docHashMap.get(et_doctype.getText().toString()).getMachineName(), docHashMap.get(et_doctype.getText().toString()).getEssay(), "");
            call.enqueue(new Callback<SOPCustomizationAddMSGStatuData>() {
                @Override
                public void onResponse(@NonNull Call<SOPCustomizationAddMSGStatuData> call, @NonNull Response<SOPCustomizationAddMSGStatuData> response) {
                    int statusCode = response.code();
                    // A 401 passes the error to Constant.getToken and shows no dialog. Other
                    // non-200 codes are ignored.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            // Success is judged by the body status string equal to "1", ignoring
                            // case. Any other status shows the server message in an alert and
                            // keeps the form open.
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                // The dialog cannot be cancelled, so the user must press OK.
                                // Pressing it dismisses the dialog and finishes the hosting
                                // activity.
                                final Dialog dialog = new Dialog(getActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.dialog_message_layout);
                                TextView text = (TextView) dialog.findViewById(R.id.txt_header);
                                text.setText("Message");
                                TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                                txt_message.setText(response.body().getMessage());
                                Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                                btn_ok.setText("OK");
                                btn_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        getActivity().finish();
                                    }
                                });
                                dialog.show();
                            } else {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                            }
                        } catch (Exception e) {
                            // Exceptions while reading the body or building the dialog, such as a
                            // null body, are only printed.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SOPCustomizationAddMSGStatuData> call, @NonNull Throwable t) {
                    // A network failure is only logged; the form stays as it is.
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used in the locked update mode. It sends only the token, the static record id and the
     * literal strings shown, and reads none of the field texts.
     */
    void updateCustomization() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiService.updateaddSOPCustomization(session.getTokenId(), id, "comment", "");
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(@NonNull Call<MSGStatuData> call, @NonNull Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    // Unlike the add path, any 200 reply shows the server message and finishes the
                    // activity on OK, without checking a status field in the body.
                    if (statusCode == 200) {
                        try {
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_message_layout);
                            TextView text = (TextView) dialog.findViewById(R.id.txt_header);
                            text.setText("Message");
                            TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                            txt_message.setText(response.body().getMessage());
                            Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                            btn_ok.setText("OK");
                            btn_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    getActivity().finish();
                                }
                            });
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MSGStatuData> call, @NonNull Throwable t) {
                    // A network failure is only logged, and the form stays open.
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used in the editable update mode. It sends the record id together with the ids of the chosen
     * university, course and essay type.
     */
    void updateCustomizationFull() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Text that matches no essay name shows the essay type error label and no request is
            // sent. An unmatched university or course name is sent as null.
            if (docHashMap.get(et_doctype.getText().toString()) == null) {
                txt_doctype.setVisibility(View.VISIBLE);
                return;
            }
            // Each id follows a literal label string. Only the essay type id is sent here, not the
            // machine name or essay value that the add request includes.
            Call<MSGStatuData> call = apiService.updateaddSOPCustomization(session.getTokenId(), id, "selecteduniversity", universityHashMap.get(et_univ.getText().toString()), "selectedspecialization", coursesHashMap.get(et_coursename.getText().toString()), "selectedessay", docHashMap.get(et_doctype.getText().toString()).getId(), "comment", "");
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(@NonNull Call<MSGStatuData> call, @NonNull Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    // As in updateCustomization, any 200 reply shows the message, and OK finishes
                    // the hosting activity.
                    if (statusCode == 200) {
                        try {
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_message_layout);
                            TextView text = (TextView) dialog.findViewById(R.id.txt_header);
                            text.setText("Message");
                            TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                            txt_message.setText(response.body().getMessage());
                            Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                            btn_ok.setText("OK");
                            btn_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    getActivity().finish();
                                }
                            });
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MSGStatuData> call, @NonNull Throwable t) {
                    // A network failure is only logged.
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms the record with the given id. The parameter hides the static id field, so the
     * caller chooses which record is confirmed.
     */
    public void confirmCustomisationSOP(String id) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiService.confirmSOPCustomization(session.getTokenId(), id);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(@NonNull Call<MSGStatuData> call, @NonNull Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            // Success again means a body status of "1", ignoring case. Any other
                            // status shows the server message in an alert.
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                final Dialog dialog = new Dialog(getActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.dialog_message_layout);
                                TextView text = (TextView) dialog.findViewById(R.id.txt_header);
                                text.setText("Message");
                                TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                                txt_message.setText(response.body().getMessage());
                                Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                                btn_ok.setText("OK");
                                // Here OK does not finish the activity. It dismisses the dialog
                                // and reloads the picker data, and that reload clears the
                                // collections before refilling them.
                                btn_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        loadCustomisationSOPList();
                                    }
                                });
                                dialog.show();
                            } else {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MSGStatuData> call, @NonNull Throwable t) {
                    // A network failure is only logged, with no dialog or reload.
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
