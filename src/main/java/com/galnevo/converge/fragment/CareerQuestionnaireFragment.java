/*
 * Drives one questionnaire screen from two server calls and a local cache. onCreateView restores
 * the module and ids and derives moduleName as the cache-key prefix. It then calls either
 * loadQuestionnaire, which fetches the structure and chains into loadQuestionnaireAnswer, or, for
 * user group "6" with a cached list, loadServerDate, which picks between that cache and a fresh
 * load. The flat row list questionnaretype is shared by the adapter, the validation dialog and the
 * save and share methods, which turn it into one form map of bracketed keys and post it. Sharing
 * also greys btnShare and stores a per-module submit flag that later cached loads read back.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.CareerQuestionnaireAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.InstructionData;
import com.galnevo.converge.dataset.LOADQuestionnaireData;
import com.galnevo.converge.dataset.LOADQuestionnaireDataDetail;
import com.galnevo.converge.dataset.LOADQuestionnaireDataDetailItem;
import com.galnevo.converge.dataset.LOADQuestionniareAnswer;
import com.galnevo.converge.dataset.SAVEQuestionnaireData;
import com.galnevo.converge.dataset.UploadChatData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.galnevo.converge.util.centralizeapi.ApiCall;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.nkzawa.socketio.client.Socket;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one module's questionnaire as a flat list of heading rows and question rows, caches it per
 * module and student, and saves or shares the answers with the server. Each instance keeps the
 * module and ids its factory gave it, so several sections can be made before their views are
 * built.
 */
public class CareerQuestionnaireFragment extends Fragment {

    private final String TAG = CareerQuestionnaireFragment.class.getSimpleName();
    RecyclerView questionnaire_recycler;
    LinearLayout btnLinearLayout;
    LinearLayout ll_bottom;
    Button btnSave, btnShare;
    Button btn_Submit, btn_savedarft;
    TextView txt_emptyview;
    private LinearLayout shimmer_layout;
    private ShimmerFrameLayout shimmer_view_container;
    /**
     * Static, so every factory call replaces it for all instances. onCreateView then assigns a new
     * one built from the activity, and every request made after the view exists reads its token,
     * student id and user group from that one.
     */
    private static SessionManagement session;
    /**
     * Set by the factory on its own instance and kept in the saved state. Each factory sets the
     * ids it does not take to null.
     */
    String sopId = "";
    String moduleId = "";
    String moduleName = "";
    /**
     * Keeps the module name the factory gave, because moduleName itself may be rewritten in
     * onCreateView into a cache-key prefix built from the university ids or replaced by lor_id.
     * The university rewrite starts from this value, so it must be restored alongside moduleName.
     */
    String chatmessagemodulename = "";
    /**
     * Replaced by a new adapter each time the list is loaded from the server or the cache. The
     * validation dialog calls notifyDataSetChanged on it, so a load must have finished before the
     * share flow runs.
     */
    CareerQuestionnaireAdapter mQuestionnaireAdapter;
    /**
     * Static, so one flag is shared by every instance. enableSubmit sets it to true; onCreateView,
     * saveQuestionnaire and shareQuestionnaire clear it.
     */
    public static boolean isEditted;
    /**
     * Passed into Constant.showProgressBar, which returns the dialog to keep, and into
     * hideProgressBar. The callbacks hide whatever dialog this field holds when they run.
     */
    Dialog mProgressDialog;
    /**
     * Parallel to counterid: index i holds the group id and the counter of the i-th group of the
     * last structure response. Both lists are written to the cache under moduleName-based keys on
     * every successful load.
     */
    ArrayList<String> groupid = new ArrayList<>();
    ArrayList<String> counterid = new ArrayList<>();
    String isAlreadyShared = "0";
    /**
     * Becomes true when the answers response reports is-shared as "true" or "1". Once set, btnSave
     * and saveQuestionnairee only refresh the local cache, and saveQuestionnaire sends
     * share_with_counsellor as "1" instead of "0".
     */
    boolean isShared = false;
    /**
     * Set in onCreateView: false for user group "6", true for any other group, which also hides
     * both buttons.
     */
    public boolean isCounseller = false;
    private ImageView img_bck;
    /**
     * The rows the adapter shows. Each group contributes one synthetic row with field type
     * "heading", then that group's items in server order. Validation, save and share all walk this
     * list. loadServerDate can replace the reference with the cached copy before it builds a new
     * adapter.
     */
    ArrayList<LOADQuestionnaireDataDetailItem> questionnaretype = new ArrayList<>();
    /**
     * The groups as the structure response returned them. After answers arrive, their items
     * receive the same text answers, matched by machine name. enableSubmit writes this list to the
     * "questions" cache key.
     */
    ArrayList<LOADQuestionnaireDataDetail> questions = new ArrayList<>();
    /**
     * Mirrors setUserVisibleHint. saveQuestionnaire and shareQuestionnaire show a progress dialog
     * only while it is true.
     */
    boolean showloader = false;
    /**
     * Selects the toast after a failed validation: "-" means a mandatory answer is missing, and
     * "--" means the loan-amount rule failed. It is reset to "-" each time btnShare is clicked.
     */
    String check = "-";
    /**
     * Together with the next five fields, sent as arguments to every load call. Save and share add
     * only the non-null ones to the form body.
     */
    String university_id = "";
    String doc_type = "";
    String specialization_id = "";
    String course_id = "";
    String lor_id = "";
    String lor_type = "";

    Socket internalSocket;
    Call<UploadChatData> sendMsg;

    /**
     * The fragment system calls this to recreate the fragment. The fields then keep their initial
     * values until onCreateView reads them back from the saved state.
     */
    public CareerQuestionnaireFragment() {

    }

    /**
     * Sets the same configuration as newInstance and also keeps img_bck. Only this
     * constructor sets img_bck, and the draft and submit buttons of the "Questionnaire" module
     * click it to leave the screen.
     */
    public CareerQuestionnaireFragment(SessionManagement sessionManagement, String module_id, String module_name, ImageView img_bck) {
        CareerQuestionnaireFragment fragment = new CareerQuestionnaireFragment();
        session = sessionManagement;
        moduleId = module_id;
        moduleName = module_name;
        chatmessagemodulename = module_name;
        this.img_bck = img_bck;
        sopId = null;
        university_id = null;
        doc_type = null;
        specialization_id = null;
        course_id = null;
        lor_id=null;
        lor_type=null;
    }

    /**
     * Plain module questionnaire: every optional id is null, so save and share add none of them to
     * the form body, and moduleName stays the cache prefix unchanged.
     */
    public static CareerQuestionnaireFragment newInstance(SessionManagement sessionManagement, String module_id, String module_name) {
        CareerQuestionnaireFragment fragment = new CareerQuestionnaireFragment();
        session = sessionManagement;
        fragment.moduleId = module_id;
        fragment.moduleName = module_name;
        fragment.chatmessagemodulename = module_name;
        fragment.sopId = null;
        fragment.university_id = null;
        fragment.doc_type = null;
        fragment.specialization_id = null;
        fragment.course_id = null;
        fragment.lor_id=null;
        fragment.lor_type=null;
        return fragment;
    }

    /**
     * SOP questionnaire: sopId is kept and the university, course and LOR ids are null. The
     * section number is stored in the fragment arguments.
     */
    public static CareerQuestionnaireFragment newInstance(int sectionNumber, SessionManagement sessionManagement, String module_id, String sop_id, String module_name) {
        CareerQuestionnaireFragment fragment = new CareerQuestionnaireFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        session = sessionManagement;
        fragment.sopId = sop_id;
        fragment.moduleId = module_id;
        fragment.moduleName = module_name;
        fragment.chatmessagemodulename = module_name;
        fragment.university_id = null;
        fragment.doc_type = null;
        fragment.specialization_id = null;
        fragment.course_id = null;
        fragment.lor_id=null;
        fragment.lor_type=null;
        return fragment;
    }

    /**
     * University document questionnaire: sopId is null while the university, document type,
     * specialization and course ids are kept. Because university_id is non-null, onCreateView
     * later builds moduleName from these values, and save and share add all four ids to the body.
     */
    public static CareerQuestionnaireFragment newInstance(int sectionNumber, SessionManagement sessionManagement, String module_id, int sop_id, String univrsity_id, String docType, String spId, String cours_id, String module_name) {
        CareerQuestionnaireFragment fragment = new CareerQuestionnaireFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        session = sessionManagement;
        fragment.sopId = null;
        fragment.moduleId = module_id;
        fragment.moduleName = module_name;
        fragment.chatmessagemodulename = module_name;
        fragment.university_id = univrsity_id;
        fragment.doc_type = docType;
        fragment.specialization_id = spId;
        fragment.course_id = cours_id;
        fragment.lor_id=null;
        fragment.lor_type=null;
        return fragment;
    }

    /**
     * LOR questionnaire: sopId is the string "0", not null, so save and share still add sop_id. A
     * non-empty lor_id later replaces moduleName entirely as the cache prefix.
     */
    public static CareerQuestionnaireFragment newInstance(SessionManagement sessionManagement, String module_id, String lorId, String lortype, String module_name) {
        CareerQuestionnaireFragment fragment = new CareerQuestionnaireFragment();
        session = sessionManagement;
        fragment.sopId = "0";
        fragment.moduleId = module_id;
        fragment.moduleName = module_name;
        fragment.chatmessagemodulename = module_name;
        fragment.university_id = null;
        fragment.doc_type = null;
        fragment.specialization_id = null;
        fragment.course_id = null;
        fragment.lor_type=lortype;
        fragment.lor_id=lorId;
        return fragment;
    }

    /**
     * Keeps this instance's module and ids, so a fragment the system makes anew without a factory
     * loads and saves the same questionnaire.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null id is stored as null and read back as null, so the rule that null means "does not
        // apply" survives recreation.
        outState.putString("sopId", sopId);
        outState.putString("moduleId", moduleId);
        outState.putString("moduleName", moduleName);
        outState.putString("chatmessagemodulename", chatmessagemodulename);
        outState.putString("university_id", university_id);
        outState.putString("doc_type", doc_type);
        outState.putString("specialization_id", specialization_id);
        outState.putString("course_id", course_id);
        outState.putString("lor_id", lor_id);
        outState.putString("lor_type", lor_type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_questionnaire, container, false);
        // Replaces the static session set by the factory with one built from this activity. Every
        // request below reads the token, student id and user group from it.
        session = new SessionManagement(getActivity());
        // Keeps this instance, with its fields and lists, when the activity is recreated for a
        // configuration change. Values from savedInstanceState are then applied on top.
        setRetainInstance(true);
        // Only a system recreation passes a state bundle. It overrides the initial values, so the
        // restored fragment loads and saves under the same module and ids as before.
        if (savedInstanceState != null) {
            sopId = savedInstanceState.getString("sopId");
            moduleId = savedInstanceState.getString("moduleId");
            moduleName = savedInstanceState.getString("moduleName");
            chatmessagemodulename = savedInstanceState.getString("chatmessagemodulename");
            university_id = savedInstanceState.getString("university_id");
            doc_type = savedInstanceState.getString("doc_type");
            specialization_id = savedInstanceState.getString("specialization_id");
            course_id = savedInstanceState.getString("course_id");
            lor_id = savedInstanceState.getString("lor_id");
            lor_type = savedInstanceState.getString("lor_type");
        }

        /*------Start of TextView-------*/

        txt_emptyview = rootView.findViewById(R.id.txt_emptyview);

        /*------Start of RecyclerView-------*/

        questionnaire_recycler = rootView.findViewById(R.id.questionnaire_recycler);

        /*------Start of Shimmer View-------*/
        shimmer_view_container = rootView.findViewById(R.id.shimmer_view_container);
        shimmer_layout = rootView.findViewById(R.id.shimmer_layout);

        // Bottom bar with the draft and submit buttons. Only the "Questionnaire" module shows it;
        // every other module uses btnLinearLayout, which holds btnShare.
        ll_bottom = rootView.findViewById(R.id.ll_bottom);
        btn_Submit = rootView.findViewById(R.id.btn_Submit);
        btn_savedarft = rootView.findViewById(R.id.btn_savedarft);
        btnLinearLayout = rootView.findViewById(R.id.btnLinearLayout);

        // Reads moduleName before the rewrites further down, so it compares the name the factory
        // gave. The comparison is exact and case-sensitive.
        if (moduleName.equals("Questionnaire")) {
            ll_bottom.setVisibility(View.VISIBLE);
            btnLinearLayout.setVisibility(View.GONE);

            // Saving a draft sends no request and does not touch the questionnaire cache. It only
            // stores is_completed_Q as 0 in the MyPrefsFile preferences.
            btn_savedarft.setOnClickListener(view -> {
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("is_completed_Q", 0);
                editor.apply();
                img_bck.performClick();

            });

            // The flag is written as 1 only after the share request succeeds, so it is not set if
            // the user cancels or validation fails.
            btn_Submit.setOnClickListener(view -> {
                // Runs btnShare's confirm-and-validate flow. btnShare is assigned further down in
                // this method, and the lambda reads the field only at click time, so the reference
                // is set by then.
                btnShare.performClick();

            });
        } else {
            ll_bottom.setVisibility(View.GONE);
            btnLinearLayout.setVisibility(View.VISIBLE);

        }

        /*------Start of Shimmer-------*/

        hideShimmer();

        // A newly built view starts with no unsaved edits, whatever an earlier instance left in
        // this static flag.
        isEditted = false;

        // University documents get their own cache prefix: the base name followed by the
        // university id, document type and specialization id. For example, base "SOP" with ids
        // "12", "3" and "7" gives "SOP1237". The course id is not part of the prefix.
        if (university_id != null) {
            moduleName = chatmessagemodulename + university_id + doc_type + specialization_id;
        }
        // Runs after the university rule, so a non-empty lor_id wins and becomes the whole prefix.
        // An empty lor_id keeps the name chosen above.
        if(lor_id!=null && !lor_id.isEmpty()){
            moduleName=lor_id;
        }

        Constant.log(TAG, "quesstionnaaire module name" + lor_type);

        btnSave = rootView.findViewById(R.id.btnSave);
        // Same steps as saveQuestionnairee, except that the alert shown after a local-only save
        // has empty text.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // After sharing, a save only refreshes the cached list and its timestamp and sends
                // nothing to the server.
                if (isShared) {
                    String uploadDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime()); // Find todays date

                    // The list is cached under moduleName + "Questionnaire" + student id and its
                    // time under moduleName + "QuestionnaireDate" + student id, in dd-MM-yyyy
                    // HH:mm:ss. loadServerDate parses that time back with the same pattern.
                    Constant.saveArrayList(questionnaretype, moduleName + "Questionnaire" + session.getStudentId(), getActivity(), moduleName + "QuestionnaireDate" + session.getStudentId(), uploadDate);
                    Constant.showAlert("", getActivity());
                }
                else {
                    // Before the questionnaire is shared, only user group "6" may post answers.
                    if (session.getUserGroup().equalsIgnoreCase("6")) {
                        saveQuestionnaire();
                    }
                }
            }
        });
        btnSave.setVisibility(View.GONE);

        btnShare = rootView.findViewById(R.id.btnShare);
        btnShare.setText("Submit");
        // Only user group "6" keeps the save and share buttons. Any other group hides both and is
        // marked isCounseller, yet it still loads and views the questionnaire.
        if (session.getUserGroup().equalsIgnoreCase("6")) {
            isCounseller = false;
        } else {
            btnSave.setVisibility(View.GONE);
            btnShare.setVisibility(View.GONE);
            isCounseller = true;
        }
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset before each validation, so a loan-amount failure from an earlier attempt
                // cannot pick the wrong toast.
                check = "-";

                // A non-cancelable confirm dialog: back or an outside touch does not close it,
                // only Yes or Cancel does. Its layout and both buttons come from
                // dialog_twobutton_layout.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_twobutton_layout);
                TextView txt_header = dialog.findViewById(R.id.txt_header);
                txt_header.setText("Alert");
                txt_header.setVisibility(View.GONE);
                TextView txt_message = dialog.findViewById(R.id.txt_message);
                txt_message.setText("Are you sure you want to share with the counsellor?");
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                txt_message.setVisibility(View.VISIBLE);
                Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                btn_positive.setText("Yes");
                btn_positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Validation runs only after Yes. Each row's showerror flag is recomputed
                        // so the adapter can mark it, and the local showerror records whether any
                        // row failed.
                        dialog.dismiss();
                        boolean showerror = false;
                        for (int i = 0; i < questionnaretype.size(); i++) {

                            // A required row is one whose isRequired equals "1", ignoring case;
                            // heading rows have none and are cleared below. A required row passes
                            // when it has a text answer. Without one, a checkbox row passes only
                            // if its map holds a value equal to "true". For example, {A=false,
                            // B=true} passes, while {A=false}, an empty map, or a text row with ""
                            // fails.
                            if (questionnaretype.get(i).getIsRequired() != null && questionnaretype.get(i).getIsRequired().equalsIgnoreCase("1")) {
                                if (questionnaretype.get(i).getAnswer() == null || TextUtils.isEmpty(questionnaretype.get(i).getAnswer())) {
                                    // A checkbox row with no map, or an empty map, counts as
                                    // unanswered.
                                    if ((questionnaretype.get(i).getCheckboxAnswer()==null||questionnaretype.get(i).getCheckboxAnswer().size()==0) && questionnaretype.get(i).getFieldType().equalsIgnoreCase("checkbox")){
                                        questionnaretype.get(i).setShowerror(true);
                                        if (!showerror) {
                                            showerror = true;
                                        }
                                    }
                                    else{
                                        if(questionnaretype.get(i).getFieldType().equalsIgnoreCase("checkbox")){
                                        boolean shouldshowerror = true;
                                        // Any value equal to "true", ignoring case, counts as a
                                        // ticked option. Every other value, including "false" or
                                        // null, leaves the row in error.
                                        for (Map.Entry entry : questionnaretype.get(i).getCheckboxAnswer().entrySet()) {

                                            if (entry.getValue() != null && ((String)entry.getValue()).equalsIgnoreCase("true")) {
                                                shouldshowerror = false;
                                                break;
                                            }
                                        }
                                        if(shouldshowerror){
                                            questionnaretype.get(i).setShowerror(true);
                                        if (!showerror) {
                                            showerror = true;
                                        }
                                    }
                                        else{
                                            questionnaretype.get(i).setShowerror(false);
                                        }
                                }}
                                    // Every required non-checkbox row without a text answer fails
                                    // here. The checkbox branches above never mark such a row.
                                    if(!questionnaretype.get(i).getFieldType().equalsIgnoreCase("checkbox")){
                                        questionnaretype.get(i).setShowerror(true);
                                        if (!showerror) {
                                            showerror = true;
                                        }
                                    }
                                }
                                else{
                                    questionnaretype.get(i).setShowerror(false);
                                }
                            }
                            else{
                                questionnaretype.get(i).setShowerror(false);
                            }
                            // An extra rule that applies even to rows that are not required. A
                            // field whose type contains "num" and whose name contains "required
                            // loan amount", both ignoring case, fails when its answer is empty or
                            // exactly "0". It sets check to "--". An answer of "00" or "0.0"
                            // passes this test.
                            if (questionnaretype.get(i).getFieldType().toLowerCase().contains("num")) {
                                if (questionnaretype.get(i).getName().toLowerCase().contains("required loan amount")) {
                                    if (TextUtils.isEmpty(questionnaretype.get(i).getAnswer()) || questionnaretype.get(i).getAnswer().equals("0")) {

                                        questionnaretype.get(i).setShowerror(true);
                                        check = "--";
                                        if (!showerror) {
                                            showerror = true;
                                        }
                                    }
                                }
                            }

                        }

                        // The share request goes out only when every row passed and the user group
                        // is "6". Otherwise the adapter is refreshed so the rows that failed show
                        // their marks.
                        if (!showerror) {
                            if (session.getUserGroup().equalsIgnoreCase("6")) {
                                // Redraws the rows first, so error marks left by an earlier failed
                                // attempt disappear before sharing.
                                mQuestionnaireAdapter.notifyDataSetChanged();
                                shareQuestionnaire();
                            }
                        } else {

                            // Only one toast is shown. Because check becomes "--" as soon as any
                            // loan row fails, the loan message wins over the missing-answer
                            // message.
                            if (check.equals("-"))
                                Toast.makeText(getActivity(), "Please answer all mandatory questions.", Toast.LENGTH_SHORT).show();
                            else if (check.equals("--"))
                                Toast.makeText(getActivity(), "Required loan amount should be greater than 0", Toast.LENGTH_SHORT).show();
                            mQuestionnaireAdapter.notifyDataSetChanged();
                        }
                    }
                });

                Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                btn_negative.setText("Cancel");
                btn_negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        });

        // For user group "6", a cached list for this prefix and student sends control to
        // loadServerDate, which decides whether that cache is still current. Without a cache, or
        // for any other group, the structure is always fetched from the server.
        if (session.getUserGroup().equalsIgnoreCase("6")) {
            Constant.log("mamam", moduleName);
            if(Constant.getArrayList(moduleName + "Questionnaire" + session.getStudentId(),getActivity())==null)
                loadQuestionnaire();
            else{
                loadServerDate();
            }
        } else {
            loadQuestionnaire();
        }

        return rootView;
    }

    /**
     * Public entry to the same save as btnSave, with a success alert when only the local cache is
     * updated. Before sharing, it posts through saveQuestionnaire for user group "6" only.
     */
    public void saveQuestionnairee() {
        if (isShared) {

            String uploadDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime());

            Constant.saveArrayList(questionnaretype, moduleName + "Questionnaire" + session.getStudentId(), getActivity(), moduleName + "QuestionnaireDate" + session.getStudentId(), uploadDate);
            Constant.showAlert("Questionnaire Saved Successfully", getActivity());
        }
        else {
            if (session.getUserGroup().equalsIgnoreCase("6")) {
                saveQuestionnaire();
            }
        }
    }

    /**
     * Marks the questionnaire as edited and caches both the grouped and flat lists with the
     * current time. That newer time makes loadServerDate reuse this cache until the server reports
     * a later update. It also re-enables btnShare and clears the stored submit flag, so a later
     * cached load will not grey the button.
     */
    public void enableSubmit() {
        isEditted = true;
        String uploadDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime()); // Find todays date

        Constant.saveQuestionArrayList(questions, moduleName + "questions" + session.getStudentId(), getActivity());
        Constant.saveArrayList(questionnaretype, moduleName + "Questionnaire" + session.getStudentId(), getActivity(), moduleName + "QuestionnaireDate" + session.getStudentId(), uploadDate);

        btnShare.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        btnShare.setTextColor(getResources().getColor(R.color.white));
        btnShare.setFocusable(true);
        btnShare.setClickable(true);
        // Clears the same per-module, per-student key that shareQuestionnaire and
        // loadQuestionnaireAnswer set to true.
        session.setSubmit(moduleName + "SubmitValue" + session.getStudentId(), false);
    }

    /**
     * Fetches the questionnaire structure, flattens it into rows, then requests the saved answers.
     * questionnaretype, questions, groupid and counterid are all cleared per response.
     */
    private void loadQuestionnaire() {
        try {

            Constant.log(TAG, "question answer api hit");
            Constant.log("iddddd", moduleId);
            // The blocking progress dialog appears only for the "Questionnaire" module; other
            // modules load without one.
            if (moduleName.equals("Questionnaire"))
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            ApiInterface mApiService = ApiClient.getClient().create(ApiInterface.class);

            // Sends lor_type with the structure request. loadQuestionnaireAnswer sends lor_id in
            // the same position of its own call.
            Call<LOADQuestionnaireData> mService = mApiService.getSOPQuestionnaireData(session.getTokenId(), moduleId, session.getStudentId(), sopId, course_id, specialization_id, doc_type, university_id, lor_type);
            mService.enqueue(new Callback<LOADQuestionnaireData>() {
                @Override
                public void onResponse(Call<LOADQuestionnaireData> call, Response<LOADQuestionnaireData> response) {
                    // The dialog is hidden and the lists are emptied before the status is checked,
                    // so a 401 or a missing body leaves all four lists empty.
                    Constant.hideProgressBar(mProgressDialog);
                    questionnaretype.clear();
                    questions.clear();
                    groupid.clear();
                    counterid.clear();
                    // A 401 asks Constant for a new token but does not repeat this call. The body
                    // is then null, and the catch below hides the empty view and btnShare.
                    if (response.code() == 401) {
                        Constant.getToken(session);
                    }
                    try {
                        if (response.body().getData().size() > 0) {
                            txt_emptyview.setVisibility(View.GONE);
                            questionnaire_recycler.setVisibility(View.VISIBLE);
                            btnShare.setVisibility(View.VISIBLE);

                            // Each group adds its id and counter to the parallel lists, then a
                            // heading row named after the group, then its items, numbered from 1
                            // within the group and stamped with the group's id and counter. For
                            // example, group A with two items and group B with one give rows
                            // heading A, A1, A2, heading B, B1, numbered 1, 2, 1.
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                questions.add(response.body().getData().get(i));
                                groupid.add(response.body().getData().get(i).getGroupId());
                                counterid.add(response.body().getData().get(i).getCounter());
                                LOADQuestionnaireDataDetailItem dataDetailItem = new LOADQuestionnaireDataDetailItem();
                                dataDetailItem.setFieldType("heading");
                                dataDetailItem.setName(response.body().getData().get(i).getGroup());

                                questionnaretype.add(dataDetailItem);

                                for (int j = 0; j < response.body().getData().get(i).getItem().size(); j++) {

                                    response.body().getData().get(i).getItem().get(j).setQuestionnumber(Integer.toString(j + 1));
                                    questionnaretype.add(response.body().getData().get(i).getItem().get(j));
                                    questionnaretype.get(questionnaretype.size() - 1).setGroupid(response.body().getData().get(i).getGroupId());
                                    questionnaretype.get(questionnaretype.size() - 1).setCounterid(response.body().getData().get(i).getCounter());
                                }

                            }

                            // Only the first group's name is passed on to the adapter as its
                            // heading argument. An empty data list never reaches this line because
                            // of the size check above.
                            String heading = response.body().getData().get(0).getGroup();
                            if (moduleName.contains("LOR")) {
                                loadQuestionnaireAnswer(heading, questionnaretype);
                            } else {
                                loadQuestionnaireAnswer(heading, questionnaretype);
                            }
                            // Overwrites the cached group ids and counters on every load that
                            // returns data.
                            Constant.saveGroupIdArrayList(groupid, moduleName + "groupid" + session.getStudentId(), getActivity());
                            Constant.saveGroupIdArrayList(counterid, moduleName + "counterid" + session.getStudentId(), getActivity());
                            // The grouped list is cached here only when no cached copy exists yet.
                            // After that, only enableSubmit refreshes it.
                            if (Constant.getArrayQuestionList(moduleName + "questions" + session.getStudentId(),getActivity())==null)
                                Constant.saveQuestionArrayList(questions, moduleName + "questions" + session.getStudentId(), getActivity());
                        } else {
                            // An empty data list shows the empty view and hides the list and
                            // btnShare. Nothing is cached and no answers are requested.
                            txt_emptyview.setVisibility(View.VISIBLE);
                            questionnaire_recycler.setVisibility(View.GONE);
                            btnShare.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reached on a missing body or any error while flattening. btnShare and
                        // the empty view are hidden, and the recycler keeps whatever it showed
                        // before.
                        txt_emptyview.setVisibility(View.GONE);
                        btnShare.setVisibility(View.GONE);
                    }


                }

                @Override
                public void onFailure(Call<LOADQuestionnaireData> call, Throwable t) {
                    // Only hides the progress dialog; the lists and views stay as they were.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Refetches the structure only to fill in the group ids and counters of cached rows. Each row
     * whose machine name matches a server item, ignoring case, takes that item's group id and
     * counter. No other field changes, nothing is cached, and the adapter is not rebuilt.
     * loadServerDate calls it when a cached question row has no group id.
     */
    private void updateQuestionnaire() {
        try {

            Constant.log(TAG, "question answer update api hit");
            ApiInterface mApiService = ApiClient.getClient().create(ApiInterface.class);

            Call<LOADQuestionnaireData> mService = mApiService.getSOPQuestionnaireData(session.getTokenId(), moduleId, session.getStudentId(), sopId, course_id, specialization_id, doc_type, university_id, lor_type);
            mService.enqueue(new Callback<LOADQuestionnaireData>() {
                @Override
                public void onResponse(Call<LOADQuestionnaireData> call, Response<LOADQuestionnaireData> response) {
                    if (response.code() == 401) {
                        Constant.getToken(session);
                    }
                    try {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            for (int j = 0; j < response.body().getData().get(i).getItem().size(); j++) {
                                // The cost is groups × items × rows. Rows with a null or empty
                                // machine name are skipped.
                                for (int k = 0; k < questionnaretype.size(); k++) {
                                    if (questionnaretype.get(k).getMachineName() != null && !questionnaretype.get(k).getMachineName().isEmpty() && questionnaretype.get(k).getMachineName().equalsIgnoreCase(response.body().getData().get(i).getItem().get(j).getMachineName())) {
                                        questionnaretype.get(k).setGroupid(response.body().getData().get(i).getGroupId());
                                        questionnaretype.get(k).setCounterid(response.body().getData().get(i).getCounter());
                                    }
                                }
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(Call<LOADQuestionnaireData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Fetches saved answers and merges them into loadquestionnaire, which loadQuestionnaire passes
     * as questionnaretype itself. The answers are then copied into questions, the adapter is
     * built, and the list is cached with the current time. A failed request still shows the rows,
     * unanswered and uncached.
     */
    private void loadQuestionnaireAnswer(String heading, List<LOADQuestionnaireDataDetailItem> loadquestionnaire) {

        try {
            Constant.log(TAG, "question answer api hit");
            ApiInterface mApiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LOADQuestionniareAnswer> mService;
            // Same ids as the structure request, except that lor_id is sent where that call sends
            // lor_type.
            mService = mApiService.loadSOPQuestionnaireAnswer(session.getTokenId(), session.getStudentId(), moduleId, sopId, course_id, specialization_id, doc_type, university_id, lor_id);

            mService.enqueue(new Callback<LOADQuestionniareAnswer>() {
                @Override
                public void onResponse(Call<LOADQuestionniareAnswer> call, Response<LOADQuestionniareAnswer> response) {
                    // On a 401, the server's error text is handed to Constant.getToken. The body
                    // is then null, so the outer catch sets up an adapter over the unanswered rows
                    // if none is set yet.
                    if (response.code() == 401) {
                        ErrorResponse response1 = ErrorUtils.parseError(response);
                        Constant.getToken(session, response1.getError());
                    }
                    try {
                        // An is-shared value of "true" or "1", ignoring case, means already
                        // submitted: btnShare is greyed and made unclickable, the submit flag is
                        // stored and isShared is set. A missing value throws into the outer catch.
                        if (response.body().getIsShared().equalsIgnoreCase("true") || response.body().getIsShared().equalsIgnoreCase("1")) {
                            btnShare.setBackgroundColor(getResources().getColor(R.color.background_grey));
                            btnShare.setTextColor(getResources().getColor(R.color.header_textcolor));
                            btnShare.setFocusable(false);
                            btnShare.setClickable(false);
                            session.setSubmit(moduleName + "SubmitValue" + session.getStudentId(), true);
                            isShared = true;
                            Constant.log(TAG, "Dis Enabled share");
                        } else {
                            Constant.log(TAG, "Enabled api share");
                        }

                        try {
                            // Each row is checked against every answer of every data entry by
                            // comparing its machine name with the answer's question, ignoring
                            // case. Rows without a machine name never match, and a later matching
                            // answer overwrites an earlier one.
                            for (int i = 0; i < loadquestionnaire.size(); i++) {
                                for (int j = 0; j < response.body().getData().size(); j++) {
                                    for (int k = 0; k < response.body().getData().get(j).getQuestionnaire().getAnswers().size(); k++) {
                                        if (loadquestionnaire.get(i).getMachineName() != null && response.body().getData().get(j).getQuestionnaire().getAnswers().get(k).getQuestion().equalsIgnoreCase(loadquestionnaire.get(i).getMachineName())) {

                                            // Date rows take the answer object's date field when
                                            // it is present. A date row whose date field is null
                                            // falls through to the plain answer branch below.
                                            if (loadquestionnaire.get(i).getFieldType().equalsIgnoreCase("date") && response.body().getData().get(j).getQuestionnaire().getAnswers().get(k).getAnswerobject().getDateField() != null) {
                                                try {
                                                    loadquestionnaire.get(i).setAnswer(response.body().getData().get(j).getQuestionnaire().getAnswers().get(k).getAnswerobject().getDateField());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else if (loadquestionnaire.get(i).getFieldType().equalsIgnoreCase("checkbox")) {
                                                try {
                                                    // Checkbox answers arrive as "option#value" strings.
                                                    // The text before the first '#', with '_' turned
                                                    // into spaces, is the option, and everything after
                                                    // it is the value. For example, "Part_time#true"
                                                    // becomes Part time → true, and "a#b#c" becomes a →
                                                    // b#c. A string without '#' throws, and the catch
                                                    // leaves this row's map unchanged.
                                                    HashMap<String, String> checkboxAnswer = new HashMap<>();
                                                    if (response.body().getData().get(j).getQuestionnaire().getAnswers().get(k).getAnswerobject1() != null)
                                                        for (int l = 0; l < response.body().getData().get(j).getQuestionnaire().getAnswers().get(k).getAnswerobject1().size(); l++) {
                                                            String key = response.body().getData().get(j).getQuestionnaire().getAnswers().get(k).getAnswerobject1().get(l).getChechboxAnswer().substring(0, response.body().getData().get(j).getQuestionnaire().getAnswers().get(k).getAnswerobject1().get(l).getChechboxAnswer().indexOf("#")).replace("_", " ");
                                                            String value = response.body().getData().get(j).getQuestionnaire().getAnswers().get(k).getAnswerobject1().get(l).getChechboxAnswer().substring(response.body().getData().get(j).getQuestionnaire().getAnswers().get(k).getAnswerobject1().get(l).getChechboxAnswer().indexOf("#") + 1, response.body().getData().get(j).getQuestionnaire().getAnswers().get(k).getAnswerobject1().get(l).getChechboxAnswer().length());
                                                            Constant.log("key---->", key);
                                                            Constant.log("value---->", value);
                                                            checkboxAnswer.put(key, value);
                                                        }
                                                    // Installs a new map even when the answer has no
                                                    // option list, so an empty map then replaces any
                                                    // earlier checkbox state of the row.
                                                    loadquestionnaire.get(i).setCheckboxAnswer(checkboxAnswer);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                try {
                                                    loadquestionnaire.get(i).setAnswer(response.body().getData().get(j).getQuestionnaire().getAnswers().get(k).getAnswer());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {
                                            Constant.log("kkkkk", "nnnnnn");
                                        }
                                    }
                                }

                            }
                            // Copies each flat row's text answer into the matching item of
                            // questions by machine name, so the grouped list carries the same text
                            // answers. Checkbox maps are not copied.
                            for (int i = 0; i < questionnaretype.size(); i++) {
                                for (int j = 0; j < questions.size(); j++) {
                                    for (int k = 0; k < questions.get(j).getItem().size(); k++) {
                                        try {
                                            if (questionnaretype.get(i).getMachineName() != null && questionnaretype.get(i).getMachineName().equalsIgnoreCase(questions.get(j).getItem().get(k).getMachineName()))
                                                questions.get(j).getItem().get(k).setAnswer(questionnaretype.get(i).getAnswer());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Clears every error mark, so a freshly loaded list never opens with
                            // flagged rows.
                            for (int i = 0; i < questionnaretype.size(); i++) {
                                questionnaretype.get(i).setShowerror(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // The adapter shares questionnaretype itself and receives this fragment.
                        // It is built after the merge, so the first draw already shows the
                        // answers.
                        mQuestionnaireAdapter = new CareerQuestionnaireAdapter(getActivity(), questionnaretype, heading, CareerQuestionnaireFragment.this);
                        questionnaire_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                        questionnaire_recycler.setAdapter(mQuestionnaireAdapter);
                        questionnaire_recycler.invalidate();
                        String uploadDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime()); // Find todays date
                        // Caches the merged list stamped with the current time. loadServerDate
                        // later compares that time with the server's last update to choose between
                        // this cache and a new load.
                        Constant.saveArrayList(questionnaretype, moduleName + "Questionnaire" + session.getStudentId(), getActivity(), moduleName + "QuestionnaireDate" + session.getStudentId(), uploadDate);
                        isAlreadyShared = response.body().getIsShared();

                        /*----- disabled button for shared----*/

                        if (response.body().getIsShared().equalsIgnoreCase("true") || response.body().getIsShared().equalsIgnoreCase("1")) {
                            btnShare.setBackgroundColor(getResources().getColor(R.color.background_grey));
                            btnShare.setTextColor(getResources().getColor(R.color.header_textcolor));
                            btnShare.setFocusable(false);
                            btnShare.setClickable(false);
                            session.setSubmit(moduleName + "SubmitValue" + session.getStudentId(), true);
                            isShared = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Builds an adapter only when none is set, so an error after setAdapter
                        // keeps the list already shown.
                        if (questionnaire_recycler.getAdapter() == null) {
                            mQuestionnaireAdapter = new CareerQuestionnaireAdapter(getActivity(), questionnaretype, heading, CareerQuestionnaireFragment.this);
                            questionnaire_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                            questionnaire_recycler.setAdapter(mQuestionnaireAdapter);
                        }
                    }


                }

                @Override
                public void onFailure(Call<LOADQuestionniareAnswer> call, Throwable t) {
                    // On a network failure the structure is shown without answers, with error
                    // marks cleared. Nothing is cached, and btnShare keeps its current state.
                    Constant.log("API Error", t.toString());
                    try {
                        for (int i = 0; i < questionnaretype.size(); i++) {
                            questionnaretype.get(i).setShowerror(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mQuestionnaireAdapter = new CareerQuestionnaireAdapter(getActivity(), questionnaretype, heading, CareerQuestionnaireFragment.this);
                    questionnaire_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    questionnaire_recycler.setAdapter(mQuestionnaireAdapter);
                    questionnaire_recycler.invalidate();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Caches the list, then posts every answer as one flat form map. Text answers use keys
     * groupid[counter][machine_name], and each checkbox option uses
     * groupid[counter][machine_name][option]. For example, group "edu", counter "0", machine name
     * "level" and option "Post Grad" give edu[0][level][Post_Grad].
     */
    public void saveQuestionnaire() {
        isEditted = false;
        String uploadDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime()); // Find todays date
        Constant.saveArrayList(questionnaretype, moduleName + "Questionnaire" + session.getStudentId(), getActivity(), moduleName + "QuestionnaireDate" + session.getStudentId(), uploadDate);

        if (showloader) {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
        }

        try {

            // LinkedHashMap keeps the entries in row order, so the body follows the
            // questionnaire's order.
            LinkedHashMap<String, String> questionnaireAnswers = new LinkedHashMap<>();

            for (int i = 0; i <= questionnaretype.size() - 1; i++) {
                // Rows without a machine name contribute nothing.
                if (questionnaretype.get(i).getMachineName() != null) {
                    // A checkbox row with a map sends one entry for each option listed by
                    // getFieldTypeValues, not one for each key in the map. Options missing from
                    // the map, or mapped to the text "null", are sent as "false".
                    if (questionnaretype.get(i).getCheckboxAnswer() != null && questionnaretype.get(i).getFieldType().equalsIgnoreCase("checkbox")) {
                        for (int j = 0; j < questionnaretype.get(i).getFieldTypeValues().size(); j++) {
                            try {
                                if (questionnaretype.get(i).getCheckboxAnswer().get(questionnaretype.get(i).getFieldTypeValues().get(j)) != null && !questionnaretype.get(i).getCheckboxAnswer().get(questionnaretype.get(i).getFieldTypeValues().get(j)).equalsIgnoreCase("null")) {
                                    try {
                                        Constant.log("testnn", " " + questionnaretype.get(i).getFieldTypeValues().get(j));
                                        Constant.log("testnn", " " + questionnaretype.get(i).getCheckboxAnswer().get(questionnaretype.get(i).getFieldTypeValues().get(j)));
                                        // Builds the option part of the key: spaces become
                                        // underscores when present, otherwise dots are dropped.
                                        // For example, "Post Grad" gives Post_Grad and "B.Sc"
                                        // gives BSc.
                                        if (questionnaretype.get(i).getFieldTypeValues().get(j).contains(" "))
                                            questionnaireAnswers.put(questionnaretype.get(i).getGroupid() + "[" + questionnaretype.get(i).getCounterid() + "][" + questionnaretype.get(i).getMachineName() + "][" + questionnaretype.get(i).getFieldTypeValues().get(j).replace(" ", "_") + "]", questionnaretype.get(i).getCheckboxAnswer().get(questionnaretype.get(i).getFieldTypeValues().get(j)));
                                        else if (questionnaretype.get(i).getFieldTypeValues().get(j).contains("."))
                                            questionnaireAnswers.put(questionnaretype.get(i).getGroupid() + "[" + questionnaretype.get(i).getCounterid() + "][" + questionnaretype.get(i).getMachineName() + "][" + questionnaretype.get(i).getFieldTypeValues().get(j).replace(".", "") + "]", questionnaretype.get(i).getCheckboxAnswer().get(questionnaretype.get(i).getFieldTypeValues().get(j)));
                                        else
                                            questionnaireAnswers.put(questionnaretype.get(i).getGroupid() + "[" + questionnaretype.get(i).getCounterid() + "][" + questionnaretype.get(i).getMachineName() + "][" + questionnaretype.get(i).getFieldTypeValues().get(j) + "]", questionnaretype.get(i).getCheckboxAnswer().get(questionnaretype.get(i).getFieldTypeValues().get(j)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(getActivity(), "8" + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                } else {

                                    try {
                                        // An unticked option replaces spaces with underscores and
                                        // removes every dot, with Pattern.quote making the dot
                                        // literal.
                                        questionnaireAnswers.put(questionnaretype.get(i).getGroupid() + "[" + questionnaretype.get(i).getCounterid() + "][" + questionnaretype.get(i).getMachineName() + "][" + questionnaretype.get(i).getFieldTypeValues().get(j).replaceAll(" ", "_").replaceAll(Pattern.quote("."), "") + "]", "false");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(getActivity(), "10" + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception e) {
                                // If building an entry throws, one more entry is tried with a
                                // cleaned key and a value looked up under the option without dots.
                                // An exception there reaches the outer catch, which hides the
                                // dialog and sends nothing.
                                e.printStackTrace();
                                Constant.log(TAG, "question 3" + questionnaretype.get(i).getMachineName());
                                questionnaireAnswers.put(questionnaretype.get(i).getGroupid() + "[" + questionnaretype.get(i).getCounterid() + "][" + questionnaretype.get(i).getMachineName() + "][" + questionnaretype.get(i).getFieldTypeValues().get(j).replaceAll(" ", "_").replaceAll(Pattern.quote("."), "") + "]", questionnaretype.get(i).getCheckboxAnswer().get(questionnaretype.get(i).getFieldTypeValues().get(j).replaceAll(Pattern.quote("."), "")));
                            }
                        }
                    } else {
                        // Non-checkbox rows, and checkbox rows with no map, send their text answer
                        // only when it is non-null; an empty string is still sent.
                        if (questionnaretype.get(i).getAnswer() != null)
                            questionnaireAnswers.put(questionnaretype.get(i).getGroupid() + "[" + questionnaretype.get(i).getCounterid() + "][" + questionnaretype.get(i).getMachineName() + "]", questionnaretype.get(i).getAnswer());
                    }
                }
            }

            // These three entries are always present, which the size check below relies on.
            questionnaireAnswers.put("module_id", moduleId);
            questionnaireAnswers.put("student_id", session.getStudentId());
            if (isShared) {
                questionnaireAnswers.put("share_with_counsellor", "1");
            } else {
                questionnaireAnswers.put("share_with_counsellor", "0");
            }
            // Only non-null ids are added. The LOR factory's sopId of "0" is therefore sent as
            // sop_id.
            if (sopId != null)
                questionnaireAnswers.put("sop_id", sopId);
            if (lor_id != null)
                questionnaireAnswers.put("lor_id", lor_id);
            if (university_id != null) {
                questionnaireAnswers.put("course_id", course_id);
                questionnaireAnswers.put("specialization_id", specialization_id);
                questionnaireAnswers.put("doc_type", doc_type);
                questionnaireAnswers.put("university_id", university_id);
            }

            // More than three entries means at least one answer or optional id besides module_id,
            // student_id and share_with_counsellor. With exactly three, no request is made and
            // only the dialog is hidden.
            if (questionnaireAnswers.size() > 3) {
                ApiInterface mApiService = ApiClient.getClient().create(ApiInterface.class);
                Call<SAVEQuestionnaireData> mService = mApiService.saveQuestionnaireData(session.getTokenId(), questionnaireAnswers);

                mService.enqueue(new Callback<SAVEQuestionnaireData>() {
                    @Override
                    public void onResponse(Call<SAVEQuestionnaireData> call, Response<SAVEQuestionnaireData> response) {
                        int statusCode = response.code();
                        // A 401 asks for a new token without repeating the call. The server's
                        // message is shown only for status 200.
                        if (statusCode == 401) {
                            Constant.getToken(session);
                        }
                        Constant.hideProgressBar(mProgressDialog);
                        if (statusCode == 200) {
                            Constant.showAlert(response.body().getMessage(), getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<SAVEQuestionnaireData> call, Throwable t) {
                        Constant.log("API Error", t.toString());
                        Constant.hideProgressBar(mProgressDialog);
                    }
                });
            } else {
                Constant.hideProgressBar(mProgressDialog);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Builds the same answer map as saveQuestionnaire, but share_with_counsellor is always "1" and
     * the optional ids come before the module fields. Any response, whatever its status, greys
     * btnShare, stores the submit flag and clears isEditted. When the body holds a message, it is
     * shown and a chat message and analytics events are sent.
     */
    private void shareQuestionnaire() {
        isEditted = false;

        Constant.saveArrayList(questionnaretype, moduleName + "Questionnaire" + session.getStudentId(), getActivity(), moduleId + "QuestionnaireDate" + session.getStudentId(), Constant.getStringShared(moduleId + "QuestionnaireDate" + session.getStudentId(), getActivity()));

        if (showloader) {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
        }

        try {

            LinkedHashMap<String, String> questionnaireAnswers = new LinkedHashMap<>();
            for (int i = 0; i <= questionnaretype.size() - 1; i++) {

                if (questionnaretype.get(i).getMachineName() != null) {

                    // The checkbox encoding is the same as in saveQuestionnaire, except that the
                    // fallback in the catch below sends "false" for the option.
                    if (questionnaretype.get(i).getCheckboxAnswer() != null && questionnaretype.get(i).getFieldType().equalsIgnoreCase("checkbox")) {
                        for (int j = 0; j < questionnaretype.get(i).getFieldTypeValues().size(); j++) {
                            try {
                                if (questionnaretype.get(i).getCheckboxAnswer().get(questionnaretype.get(i).getFieldTypeValues().get(j)) != null && !questionnaretype.get(i).getCheckboxAnswer().get(questionnaretype.get(i).getFieldTypeValues().get(j)).equalsIgnoreCase("null")) {
                                    try {
                                        Constant.log("testnn", " " + questionnaretype.get(i).getFieldTypeValues().get(j));
                                        Constant.log("testnn", " " + questionnaretype.get(i).getCheckboxAnswer().get(questionnaretype.get(i).getFieldTypeValues().get(j)));
                                        if (questionnaretype.get(i).getFieldTypeValues().get(j).contains(" "))
                                            questionnaireAnswers.put(questionnaretype.get(i).getGroupid() + "[" + questionnaretype.get(i).getCounterid() + "][" + questionnaretype.get(i).getMachineName() + "][" + questionnaretype.get(i).getFieldTypeValues().get(j).replace(" ", "_") + "]", questionnaretype.get(i).getCheckboxAnswer().get(questionnaretype.get(i).getFieldTypeValues().get(j)));
                                        else if (questionnaretype.get(i).getFieldTypeValues().get(j).contains("."))
                                            questionnaireAnswers.put(questionnaretype.get(i).getGroupid() + "[" + questionnaretype.get(i).getCounterid() + "][" + questionnaretype.get(i).getMachineName() + "][" + questionnaretype.get(i).getFieldTypeValues().get(j).replace(".", "") + "]", questionnaretype.get(i).getCheckboxAnswer().get(questionnaretype.get(i).getFieldTypeValues().get(j)));
                                        else
                                            questionnaireAnswers.put(questionnaretype.get(i).getGroupid() + "[" + questionnaretype.get(i).getCounterid() + "][" + questionnaretype.get(i).getMachineName() + "][" + questionnaretype.get(i).getFieldTypeValues().get(j) + "]", questionnaretype.get(i).getCheckboxAnswer().get(questionnaretype.get(i).getFieldTypeValues().get(j)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else {
                                    try {
                                        questionnaireAnswers.put(questionnaretype.get(i).getGroupid() + "[" + questionnaretype.get(i).getCounterid() + "][" + questionnaretype.get(i).getMachineName() + "][" + questionnaretype.get(i).getFieldTypeValues().get(j).replaceAll(" ", "_").replaceAll(Pattern.quote("."),"") + "]", "false");
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Constant.log(TAG, "question 3" + questionnaretype.get(i).getMachineName());
                                questionnaireAnswers.put(questionnaretype.get(i).getGroupid() + "[" + questionnaretype.get(i).getCounterid() + "][" + questionnaretype.get(i).getMachineName() + "][" + questionnaretype.get(i).getFieldTypeValues().get(j).replaceAll(" ", "_") + "]", "false");
                            }
                        }
                    } else {
                        if (questionnaretype.get(i).getAnswer() != null)
                            questionnaireAnswers.put(questionnaretype.get(i).getGroupid() + "[" + questionnaretype.get(i).getCounterid() + "][" + questionnaretype.get(i).getMachineName() + "]", questionnaretype.get(i).getAnswer());
                    }

                }
            }

            if (sopId != null)
                questionnaireAnswers.put("sop_id", sopId);
            if (lor_id != null)
                questionnaireAnswers.put("lor_id", lor_id);
            if (university_id != null) {
                questionnaireAnswers.put("course_id", course_id);
                questionnaireAnswers.put("specialization_id", specialization_id);
                questionnaireAnswers.put("doc_type", doc_type);
                questionnaireAnswers.put("university_id", university_id);
            }
            questionnaireAnswers.put("module_id", moduleId);
            questionnaireAnswers.put("student_id", session.getStudentId());
            // Always "1" here, which is what distinguishes a share from a save in the request
            // body.
            questionnaireAnswers.put("share_with_counsellor", "1");

            // The same threshold as in saveQuestionnaire: the three fixed entries alone never
            // trigger a request.
            if (questionnaireAnswers.size() > 3) {
                ApiInterface mApiService = ApiClient.getClient().create(ApiInterface.class);
                Call<SAVEQuestionnaireData> mService = mApiService.saveQuestionnaireData(session.getTokenId(), questionnaireAnswers);

                mService.enqueue(new Callback<SAVEQuestionnaireData>() {
                    @Override
                    public void onResponse(Call<SAVEQuestionnaireData> call, Response<SAVEQuestionnaireData> response) {
                        if (response.code() == 401) {
                            Constant.getToken(session);
                        }
                        // Hides the dialog before reading the body, so it closes even when the
                        // status is an error.
                        Constant.hideProgressBar(mProgressDialog);
                        // The button is greyed and the submit flag stored before the message is
                        // read. If reading it throws, the catch returns and the second analytics
                        // event is skipped.
                        try {
                            isEditted = false;
                            btnShare.setBackgroundColor(getResources().getColor(R.color.background_grey));
                            btnShare.setTextColor(getResources().getColor(R.color.header_textcolor));
                            btnShare.setFocusable(false);
                            btnShare.setClickable(false);
                            session.setSubmit(moduleName + "SubmitValue" + session.getStudentId(), true);

                            // For the "Questionnaire" module, the alert also receives img_bck, and
                            // is_completed_Q becomes 1 only for a successful status.
                            if (moduleName.equals("Questionnaire")) {

                                Constant.showAlert(response.body().getMessage(), getActivity(), "Questionnaire", img_bck);
                                if (response.isSuccessful()) {
                                    getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("is_completed_Q", 1).apply();
                                }
                                try {
                                    // Records an analytics event with the device maker, the time,
                                    // the server message and the module name. Any exception is
                                    // swallowed, so analytics can never block the share flow.
                                    String manufacturer = Build.MANUFACTURER;
                                    HashMap<String, Object> prop = new HashMap<String, Object>();
                                    prop.put("TimeStamp", new Date());
                                    prop.put("Device", manufacturer);
                                    prop.put("OS", "Android");
                                    prop.put("Questionnaire", response.body().getMessage());
                                    prop.put("ModuleName", moduleName);
                                    BaseActivityNew.cleverTapAPI.pushEvent("Questionnaire submitted", prop);
                                } catch (Exception e) {

                                }
                            } else {
                                Constant.showAlert(response.body().getMessage(), getActivity());
                            }
                            // getVersionDetails supplies the two strings passed as the third and
                            // fourth arguments. The chat message also carries the module, the
                            // server message and every id of this instance.
                            String[] result = Constant.getVersionDetails(getActivity());
                            ApiCall.sendChatMessage(moduleId, response.body().getMessage(), result[0], result[1], doc_type, university_id, specialization_id, lor_id, sopId, "");

                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            // A second analytics event, with the university, course and
                            // specialization left empty and a fixed location. Exceptions are
                            // swallowed here too.
                            HashMap<String, Object> prop = new HashMap<String, Object>();
                            prop.put("Date", new Date());
                            prop.put("Module Name", moduleName);
                            prop.put("University", "");
                            prop.put("Course", "");
                            prop.put("Specialization", "");
                            prop.put("Location", "Questionair Tab");
                            BaseActivityNew.cleverTapAPI.pushEvent("Questionnaire Submitted", prop);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<SAVEQuestionnaireData> call, Throwable t) {
                        // On failure only the dialog is hidden. btnShare stays enabled and no flag
                        // is stored, so the user can share again.
                        Constant.log("API Error", t.toString());
                        Constant.hideProgressBar(mProgressDialog);
                    }
                });
            } else {
                Constant.hideProgressBar(mProgressDialog);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }

    }

    /**
     * Decides between the cache and a fresh load. It fetches the module's instruction data, takes
     * the questionnaire's last-update time, and compares it with the time stored with the cached
     * list. If the server time is the same as or later than the cached time, the structure is
     * reloaded; if it is earlier, the cached lists are reused. Parse and network failures fall
     * back to the cache when one exists.
     */
    private void loadServerDate() {
        try {

            Constant.log(TAG, "question server date api hit");

            ApiInterface mApiService = ApiClient.getClient().create(ApiInterface.class);
            Call<InstructionData> mService = mApiService.loadInstruction(session.getTokenId(), session.getStudentId(), moduleId);


            mService.enqueue(new Callback<InstructionData>() {
                @Override
                public void onResponse(Call<InstructionData> call, Response<InstructionData> response) {
                    // Stops the shimmer before any branch runs, whatever the status.
                    hideShimmer();
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.getToken(session);
                    }
                    if (statusCode == 200) {
                        Constant.log(TAG, "question server date api hit");
                        // Constant.Questionnaire_LastDate is static and updated only when the
                        // response has instruction details. Otherwise it keeps whatever value it
                        // already held.
                        if (response.body().getInstructionDataDetail() != null) {
                            Constant.Questionnaire_LastDate = response.body().getQuestionnaire_last_update();
                        }
                        Constant.log(TAG, "Question date" + Constant.Questionnaire_LastDate);
                    }

                    try {

                        String serverDate = Constant.Questionnaire_LastDate;
                        // This is the time written by the last save, enableSubmit or answer load,
                        // under the same moduleName key.
                        String cachedDate = Constant.getStringShared(moduleName + "QuestionnaireDate" + session.getStudentId(), getActivity());

                        Constant.log(TAG, "Date of s" + serverDate);
                        Constant.log(TAG, "Date of i" + cachedDate);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

// Check if server date is updated

                        Date serverTime = simpleDateFormat.parse(serverDate);

                        Date cachedTime = null;

                        // A cached time that is missing or cannot be parsed cannot be compared, so
                        // the structure is fetched again.
                        try {
                            cachedTime = simpleDateFormat.parse(cachedDate);
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadQuestionnaire();
                            return;
                        }

                        // Now compare the Date objects
                        if ((cachedTime != null && serverTime.after(cachedTime)) || serverTime.equals(cachedTime)) {
                            loadQuestionnaire();
                        } else {
                            // Fills questions from the cache only when it is empty, so groups
                            // already in memory are kept.
                            if(questions.isEmpty())
                                questions.addAll(Constant.getArrayQuestionList(moduleName + "questions" + session.getStudentId(), getActivity()));

                            // Swaps the list reference for the cached copy, so the adapter built
                            // below and every later save or share use the cached rows.
                            questionnaretype = Constant.getArrayList(moduleName + "Questionnaire" + session.getStudentId(), getActivity());
                            if (questionnaretype == null) ;
                            else {
                                try {
                                    if(questionnaretype!=null){
                                        // Save keys begin with the group id, so any cached row
                                        // that has a machine name but no group id triggers
                                        // updateQuestionnaire to fill in group ids and counters
                                        // from the server. Rows without a machine name are
                                        // ignored.
                                        boolean shouldupdate = false;
                                        for(int ii=0;ii<questionnaretype.size();ii++){
                                            if(questionnaretype.get(ii).getGroupid()==null||TextUtils.isEmpty(questionnaretype.get(ii).getGroupid())){
                                                if(questionnaretype.get(ii).getMachineName()==null||TextUtils.isEmpty(questionnaretype.get(ii).getMachineName()))
                                                    continue;
                                                shouldupdate=true;
                                            }
                                        }
                                        if(shouldupdate){
                                            // The call is asynchronous. The adapter below is built
                                            // at once, and the group ids land later in the same
                                            // row objects.
                                            updateQuestionnaire();
                                        }
                                    }
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }
                                try {
                                    for (int i1a = 0; i1a < questionnaretype.size(); i1a++) {
                                        questionnaretype.get(i1a).setShowerror(false);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Cached loads pass the literal "heading" to the adapter instead
                                // of the first group's name.
                                mQuestionnaireAdapter = new CareerQuestionnaireAdapter(getActivity(), questionnaretype, "heading", CareerQuestionnaireFragment.this);
                                questionnaire_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                questionnaire_recycler.setAdapter(mQuestionnaireAdapter);
                                questionnaire_recycler.invalidate();
                                // On this path, the stored submit flag decides whether btnShare is
                                // greyed, and isShared is not set here.
                                if (session.getSubmit(moduleName + "SubmitValue" + session.getStudentId())) {
                                    btnShare.setBackgroundColor(getResources().getColor(R.color.background_grey));
                                    btnShare.setTextColor(getResources().getColor(R.color.header_textcolor));
                                    btnShare.setFocusable(false);
                                    btnShare.setClickable(false);
                                }
                            }

                        }

                    } catch (Exception e) {
                        // Reached when the server time is missing or cannot be parsed, or when
                        // anything above throws. It uses the cached list when one exists and
                        // otherwise reloads the structure.
                        e.printStackTrace();
                        if (Constant.getArrayList(moduleName + "Questionnaire" + session.getStudentId(), getActivity()) == null)
                            loadQuestionnaire();
                        else {
                            if(questions.isEmpty())
                                questions.addAll(Constant.getArrayQuestionList(moduleName + "questions" + session.getStudentId(), getActivity()));

                            if (questionnaretype == null) ;
                            else {
                                questionnaretype = Constant.getArrayList(moduleName + "Questionnaire" + session.getStudentId(), getActivity());
                                try {
                                    if(questionnaretype!=null){
                                        boolean shouldupdate = false;
                                        for(int ii=0;ii<questionnaretype.size();ii++){
                                            if(questionnaretype.get(ii).getGroupid()==null||TextUtils.isEmpty(questionnaretype.get(ii).getGroupid())){
                                                if(questionnaretype.get(ii).getMachineName()==null||TextUtils.isEmpty(questionnaretype.get(ii).getMachineName()))
                                                    continue;
                                                shouldupdate=true;
                                            }
                                        }
                                        if(shouldupdate){
                                            updateQuestionnaire();
                                        }
                                    }
                                }
                                catch (Exception ex){
                                    ex.printStackTrace();
                                }
                                try {
                                    for (int i1a = 0; i1a < questionnaretype.size(); i1a++) {
                                        questionnaretype.get(i1a).setShowerror(false);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                mQuestionnaireAdapter = new CareerQuestionnaireAdapter(getActivity(), questionnaretype, "heading", CareerQuestionnaireFragment.this);
                                questionnaire_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                questionnaire_recycler.setAdapter(mQuestionnaireAdapter);
                                questionnaire_recycler.invalidate();
                            }

                        }


                    }


                }

                @Override
                public void onFailure(Call<InstructionData> call, Throwable t) {
                    Constant.log("API Error", t.toString());

                    // A failed instruction request falls back the same way: the cached list when
                    // present, otherwise a fresh structure load.
                    if (Constant.getArrayList(moduleName + "Questionnaire" + session.getStudentId(), getActivity()) == null)
                        loadQuestionnaire();
                    else {
                        if(questions.isEmpty())
                            questions.addAll(Constant.getArrayQuestionList(moduleName + "questions" + session.getStudentId(), getActivity()));

                        if (questionnaretype == null) ;
                        else {
                            questionnaretype = Constant.getArrayList(moduleName + "Questionnaire" + session.getStudentId(), getActivity());
                            try {
                                if(questionnaretype!=null){
                                    boolean shouldupdate = false;
                                    for(int ii=0;ii<questionnaretype.size();ii++){
                                        if(questionnaretype.get(ii).getGroupid()==null||TextUtils.isEmpty(questionnaretype.get(ii).getGroupid())){
                                            if(questionnaretype.get(ii).getMachineName()==null||TextUtils.isEmpty(questionnaretype.get(ii).getMachineName()))
                                                continue;
                                            shouldupdate=true;
                                        }
                                    }
                                    if(shouldupdate){
                                        updateQuestionnaire();
                                    }
                                }
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            try {
                                for (int i1a = 0; i1a < questionnaretype.size(); i1a++) {
                                    questionnaretype.get(i1a).setShowerror(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mQuestionnaireAdapter = new CareerQuestionnaireAdapter(getActivity(), questionnaretype, "heading", CareerQuestionnaireFragment.this);
                            questionnaire_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                            questionnaire_recycler.setAdapter(mQuestionnaireAdapter);
                            questionnaire_recycler.invalidate();
                        }

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * showloader follows the visibility hint, so save and share show a progress dialog only while
     * this fragment is marked visible to the user.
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
     * Stops the animation and hides its container. It needs the views from onCreateView, which
     * calls it before any request is made.
     */
    private void hideShimmer() {
        shimmer_view_container.stopShimmer();
        shimmer_view_container.hideShimmer();
        shimmer_layout.setVisibility(View.GONE);
    }


    private void showShimmer() {
        shimmer_view_container.startShimmer();
        shimmer_view_container.showShimmer(true);
        shimmer_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
