/*
 * Runs a form where a student records test results for three groups (GRE or GMAT, TOEFL or IELTS,
 * PTE or Duolingo), each with a date, a register number and scores. onCreateView binds the views
 * and starts two asynchronous requests: getData loads the score option arrays, and
 * getPersonalInfoAll loads saved answers that setcontactDetailsForm writes back into the form.
 * Radio choices show or hide the matching panels. Panel taps open number picker dialogs that write
 * the chosen scores into labels, and date fields open a date picker. Next validates and then
 * submits as complete, Save Draft submits with a computed completion flag, and sendPersonalInfo
 * posts whatever is visible as JSON and finishes the activity once the server reports success.
 */
package com.galnevo.converge.fragment.UniConnect;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.ProfileActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.LoadTestData;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.unidirect.ApplicationDetails;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.DatePickerFragment;
import com.galnevo.converge.util.RelativeRadioGroup;
import com.galnevo.converge.util.SessionManagement;
import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views, picker option arrays and the three choice strings are instance fields. The session, the
 * saved form and the two strings passed to newInstance are static, so every instance of this class
 * shares them.
 */
public class TestApplicationDetailsFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the section number in the fragment arguments.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Option lists shown by the number pickers, one per score field. getData fills them from the
     * server; until its 200 response they are null, and each dialog returns without opening while
     * its lists are null. ieltspopup catches the failure instead.
     */
    public String[] GREQUANT,GREVERB,GREAWA, IELTS, IELTSLISTEN, IELTSREAD, IELTSWRITE, IELTSSPEAK, GMAT, TOEFLLISTEN,
            TOEFLSPEAK, TOEFLREAD, TOEFLWRITE, PTE, DUOLINGOENGLISH,GMATQUANT,GMATVERB,GMATAWA,GMATIR;
    /**
     * Static, so all instances share the value written by the latest newInstance call. All three
     * requests in this class take the token from it, and they also take the student id or the user
     * group from it.
     */
    private static SessionManagement session;
    /**
     * Saved test answers. newInstance sets it, and a successful getPersonalInfoAll response
     * replaces it just before setcontactDetailsForm reads it to prefill the form.
     */
    private static ApplicationDetails.TestDetailsForm testDetailsForm;
    private final String TAG = TestApplicationDetailsFragment.class.getSimpleName();
    private static String from, moduleid;
    /**
     * The three choice groups. rb_gre holds GRE, GMAT and N/A, rbTOEFL holds TOEFL, IELTS and N/A,
     * and rb_workPTE holds PTE, DUOLINGO and N/A. Listeners, submit handlers and the prefill all
     * branch on the button label text, compared case-insensitively.
     */
    RelativeRadioGroup rbTOEFL, rb_workPTE;
    RadioGroup rb_gre;
    /**
     * Score panels, each of which opens its picker when tapped. Their visibility also serves as
     * form state: the submit handlers and sendPersonalInfo choose which scores to check and send
     * by testing which of these panels is VISIBLE.
     */
    LinearLayout ll_grevalue, ll_gmatvalue;
    /**
     * ll_gre_gmat_doe, ll_toefl_ielts and ll_pte_duo wrap the date and register number inputs of
     * each group and are hidden when that group is set to N/A. ll_gretotal holds the GRE total,
     * and ll_testgmatvalue holds the four GMAT section scores.
     */
    LinearLayout ll_ieltsvalue, ll_ptevalue, ll_DUOLINGOvalue, ll_gre_gmat_doe,
            ll_toefl_ielts, ll_pte_duo, ll_testgmatvalue, ll_gretotal;
    FlowLayout ll_ieltstestvalue;
    FlowLayout ll_toeflvalue;
    /**
     * Score labels. Their text is the stored value itself: each dialog preselects its wheel by
     * matching this text against the option list, and sendPersonalInfo sends the text unchanged.
     */
    TextView txt_ielts, txt_grevalue, txt_Duolingototal, txt_ptetotal,
            txt_verbalvalue, txt_qtvalue, txt_awavalue, txt_ieltsvalue,
            txt_ieltsreadvalue, txt_ieltslistvalue, txt_ieltswritevalue, txt_ieltsspeakvalue,
            txt_readvalue, txt_listvalue, txt_writevalue, txt_speakvalue,
            txt_essayvalue, txt_gmatqtvalue, txt_gmatverlvalue, txt_gmatawavalue, txt_gmatirvalue;
    /**
     * The three date fields are filled by the date picker callbacks in dd/MM/yyyy form. The
     * register numbers and edt_TOEFLOverall are typed in by the user.
     */
    EditText edt_TOEFLOverall, et_gre_gmat_register_num, et_toefl_ielts_register_num,
            et_gre_gmat_doe, et_toefl_ielts_doe, et_pte_duo_register_num, et_pte_duo_doe;
    /**
     * errorgre, errortoefl and errorpte appear when a group has no choice. The other labels appear
     * when a required date, register number or overall score is empty. Both submit handlers hide
     * them first, so only the current problems are shown.
     */
    TextView errorgre, errortoefl, errorpte, txt_gre_gmat_doe, txt_gre_gmat_register_num,
            txt_toefl_ielts_doe, txt_toefl_ielts_register_num,txt_pte_duo_doe,etxt_pte_duo_register_num,txt_gre_gmat_overall,txt_toefel_overall,
            txt_pte_duo_overall;
    /**
     * Set by sendPersonalInfo from Constant.showProgressBar, then hidden by the response and
     * failure handlers of all three requests.
     */
    Dialog mProgressDialog;
    Button btn_next,btn_savedarft;
    /**
     * Labels of the checked buttons, copied in by the submit handlers and read by
     * sendPersonalInfo. They start as "", and an unchecked group leaves the earlier value in
     * place.
     */
    String gre = "", toefl = "", pte_taken = "";
    ArrayList<String> persuingGraduated = new ArrayList<>();

    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * remain. All setup data comes from newInstance and the static fields.
     */
    public TestApplicationDetailsFragment() {
    }

    /**
     * Factory for this form. Only the section number goes into the arguments bundle. The session,
     * the saved form and the two strings are written to static fields, so the values from the most
     * recent call apply to every instance, including one the framework recreates later.
     */
    public static TestApplicationDetailsFragment newInstance(int sectionNumber,
                                                             SessionManagement session,
                                                             ApplicationDetails.TestDetailsForm test,
                                                             String from, String moduleid
    ) {
        TestApplicationDetailsFragment fragment = new TestApplicationDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        TestApplicationDetailsFragment.session = session;
        TestApplicationDetailsFragment.testDetailsForm = test;
        TestApplicationDetailsFragment.from = from;
        TestApplicationDetailsFragment.moduleid = moduleid;
        return fragment;
    }

    /**
     * Builds the view tree, starts both loads and wires every listener. The two requests complete
     * later on the main thread, so all listeners below are attached before any response can
     * prefill the form.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the on-screen keyboard closed when the window gains
        // focus, so the form opens without the keyboard covering it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_testdetails, container, false);
        ll_grevalue = (LinearLayout) rootView.findViewById(R.id.ll_grevalue);
        txt_verbalvalue = (TextView) rootView.findViewById(R.id.txt_verbalvalue);
        txt_qtvalue = (TextView) rootView.findViewById(R.id.txt_qtvalue);
        txt_awavalue = (TextView) rootView.findViewById(R.id.txt_awavalue);
        txt_essayvalue = (TextView) rootView.findViewById(R.id.txt_essayvalue);
        ll_testgmatvalue = (LinearLayout) rootView.findViewById(R.id.ll_testgmatvalue);
        ll_gmatvalue = (LinearLayout) rootView.findViewById(R.id.ll_gmatvalue);
        ll_gretotal = (LinearLayout) rootView.findViewById(R.id.ll_gretotal);
        txt_grevalue = (TextView) rootView.findViewById(R.id.txt_grevalue);
        ll_ieltstestvalue = (FlowLayout) rootView.findViewById(R.id.ll_ieltstestvalue);
        txt_ieltslistvalue = (TextView) rootView.findViewById(R.id.txt_ieltslistvalue);
        txt_ieltsreadvalue = (TextView) rootView.findViewById(R.id.txt_ieltsreadvalue);
        txt_ieltswritevalue = (TextView) rootView.findViewById(R.id.txt_ieltswritevalue);
        txt_ieltsspeakvalue = (TextView) rootView.findViewById(R.id.txt_ieltsspeakvalue);


        et_gre_gmat_register_num = (EditText) rootView.findViewById(R.id.et_gre_gmat_register_num);
        et_toefl_ielts_register_num = (EditText) rootView.findViewById(R.id.et_toefl_ielts_register_num);
        et_toefl_ielts_doe = (EditText) rootView.findViewById(R.id.et_toefl_ielts_doe);
        et_pte_duo_doe = (EditText) rootView.findViewById(R.id.et_pte_duo_doe);
        et_pte_duo_register_num = (EditText) rootView.findViewById(R.id.et_pte_duo_register_num);
        et_gre_gmat_doe = (EditText) rootView.findViewById(R.id.et_gre_gmat_doe);
        rb_gre = (RadioGroup) rootView.findViewById(R.id.rb_gre);
        errorgre = (TextView) rootView.findViewById(R.id.errorgre);
        errortoefl = (TextView) rootView.findViewById(R.id.errortoefl);
        errorpte = (TextView) rootView.findViewById(R.id.errorpte);
        txt_gre_gmat_doe = (TextView) rootView.findViewById(R.id.txt_gre_gmat_doe);
        txt_gre_gmat_register_num = (TextView) rootView.findViewById(R.id.txt_gre_gmat_register_num);
        txt_pte_duo_doe = (TextView) rootView.findViewById(R.id.txt_pte_duo_doe);
        etxt_pte_duo_register_num = (TextView) rootView.findViewById(R.id.txt_pte_duo_register_num);
        txt_toefl_ielts_register_num = (TextView) rootView.findViewById(R.id.txt_toefl_ielts_register_num);
        txt_toefl_ielts_doe = (TextView) rootView.findViewById(R.id.txt_toefl_ielts_doe);
        rbTOEFL = (RelativeRadioGroup) rootView.findViewById(R.id.rb_workTOEFL);
        rb_workPTE = (RelativeRadioGroup) rootView.findViewById(R.id.rb_workPTE);
        txt_ieltsvalue = (TextView) rootView.findViewById(R.id.txt_ieltsvalue);
        edt_TOEFLOverall = (EditText) rootView.findViewById(R.id.edt_TOEFLOverall);
        ll_ieltsvalue = (LinearLayout) rootView.findViewById(R.id.ll_ieltsvalue);
        ll_ptevalue = (LinearLayout) rootView.findViewById(R.id.ll_ptevalue);
        ll_DUOLINGOvalue = (LinearLayout) rootView.findViewById(R.id.ll_DUOLINGOvalue);
        txt_Duolingototal = (TextView) rootView.findViewById(R.id.txt_Duolingototal);
        txt_ptetotal = (TextView) rootView.findViewById(R.id.txt_ptetotal);
        ll_gre_gmat_doe = (LinearLayout) rootView.findViewById(R.id.ll_gre_gmat_doe);
        ll_toefl_ielts = (LinearLayout) rootView.findViewById(R.id.ll_toefl_ielts);
        ll_pte_duo = (LinearLayout) rootView.findViewById(R.id.ll_pte_duo);
        txt_gmatqtvalue = (TextView) rootView.findViewById(R.id.txt_gmatqtvalue);
        txt_gmatverlvalue = (TextView) rootView.findViewById(R.id.txt_gmatverlvalue);
        txt_gmatawavalue = (TextView) rootView.findViewById(R.id.txt_gmatawavalue);
        txt_gmatirvalue = (TextView) rootView.findViewById(R.id.txt_gmatirvalue);
        ll_toeflvalue = (FlowLayout) rootView.findViewById(R.id.ll_toeflvalue);
        txt_readvalue = (TextView) rootView.findViewById(R.id.txt_readvalue);
        txt_listvalue = (TextView) rootView.findViewById(R.id.txt_listvalue);
        txt_writevalue = (TextView) rootView.findViewById(R.id.txt_writevalue);
        txt_speakvalue = (TextView) rootView.findViewById(R.id.txt_speakvalue);
        txt_ielts = (TextView) rootView.findViewById(R.id.txt_ielts);
        txt_gre_gmat_overall = (TextView)rootView.findViewById(R.id.txt_gre_gmat_overall);
        txt_toefel_overall = (TextView)rootView.findViewById(R.id.txt_toefel_overall);
        txt_pte_duo_overall = (TextView)rootView.findViewById(R.id.txt_pte_duo_overall);

        // Both requests are asynchronous and may finish in either order. The picker dialogs need
        // getData's arrays, and the prefill needs getPersonalInfoAll's answers, but neither load
        // depends on the other.
        getData();
        getPersonalInfoAll();

          // The GMAT section panel opens a four-wheel dialog for Quantitative, Verbal, AWA and IR.
          // That dialog returns without opening until getData has filled the four GMAT section
          // arrays.
          ll_testgmatvalue.setOnClickListener(new OnClickListener() {
              @Override
              public void onClick(View view) {
                  getGmatValueDialog();
              }
          });

        // Each of the two PTE/Duolingo panels opens its own single-wheel dialog for the overall
        // score, which is written to txt_ptetotal or txt_Duolingototal.
        ll_ptevalue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getPTEDialog();
            }
        });

        ll_DUOLINGOvalue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getDUOLINGODialog();
            }
        });
        // The GRE panel opens a three-wheel dialog. Confirming that dialog also recomputes the
        // total shown in txt_grevalue.
        ll_grevalue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getGreDialog();
            }
        });

        // Opens the IELTS overall picker. The TOEFL branches turn clickability off for this panel,
        // so touches on it do nothing while TOEFL is chosen.
        ll_ieltsvalue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ieltspopup();
            }
        });

        // The GMAT overall panel opens a single-wheel dialog that writes txt_essayvalue, which is
        // the value Next checks for GMAT.
        ll_gmatvalue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getGmatDialog();
            }
        });
        // Opens the four-wheel IELTS dialog for Reading, Listening, Speaking and Writing.
        ll_ieltstestvalue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getIeltsTestValueDialog();
            }
        });

        ll_toeflvalue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getToeflDialog();
            }
        });

        // Switches the GRE/GMAT panels to match the new choice and empties the date and register
        // number. Score labels keep their text.
        rb_gre.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // The listener passes only the id, so the button is looked up inside the group to
                // read its label.
                RadioButton btn_rb = (RadioButton) radioGroup.findViewById(i);

                if (btn_rb.isChecked()) {

                    // GRE shows the GRE section panel, the GRE total and the date/register block,
                    // and hides both GMAT panels.
                    if (btn_rb.getText().toString().equalsIgnoreCase("GRE")) {
                        ll_grevalue.setVisibility(View.VISIBLE);
                        ll_gre_gmat_doe.setVisibility(View.VISIBLE);
                        ll_testgmatvalue.setVisibility(View.GONE);
                        ll_gmatvalue.setVisibility(View.GONE);
                        ll_gretotal.setVisibility(View.VISIBLE);

                    } else if (btn_rb.getText().toString().equalsIgnoreCase("GMAT")) {
                        // GMAT shows both GMAT panels, the overall and the sections, plus the
                        // date/register block, and hides the GRE panels.
                        ll_gmatvalue.setVisibility(View.VISIBLE);
                        ll_gre_gmat_doe.setVisibility(View.VISIBLE);
                        ll_testgmatvalue.setVisibility(View.VISIBLE);
                        ll_grevalue.setVisibility(View.GONE);
                        ll_gretotal.setVisibility(View.GONE);

                    } else if (btn_rb.getText().toString().equalsIgnoreCase("N/A")) {

                        // N/A hides every panel of this group, so Next skips its date, register
                        // and score checks.
                        ll_gmatvalue.setVisibility(View.GONE);
                        ll_grevalue.setVisibility(View.GONE);
                        ll_gre_gmat_doe.setVisibility(View.GONE);
                        ll_testgmatvalue.setVisibility(View.GONE);
                        ll_gretotal.setVisibility(View.GONE);
                    }
                    // Runs for any label, including one that matches no branch. A register number
                    // typed for one test therefore does not carry over to another.
                    et_gre_gmat_doe.setText("");
                    et_gre_gmat_register_num.setText("");


                }
            }
        });

        // Same pattern for TOEFL/IELTS. Both tests share the date/register block ll_toefl_ielts
        // and the overall panel ll_ieltsvalue, but they use different section panels and different
        // overall inputs.
        rbTOEFL.setOnCheckedChangeListener(new RelativeRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RelativeRadioGroup radioGroup, int i) {

                RadioButton btn_rb = (RadioButton) radioGroup.findViewById(i);

                if (btn_rb.isChecked()) {

                    if (btn_rb.getText().toString().equalsIgnoreCase("TOEFL")) {
                        ll_toeflvalue.setVisibility(View.VISIBLE);
                        ll_ieltstestvalue.setVisibility(View.GONE);
                        ll_toefl_ielts.setVisibility(View.VISIBLE);
                        ll_ieltsvalue.setVisibility(View.VISIBLE);
                        // With TOEFL, the overall is typed into edt_TOEFLOverall, so the IELTS
                        // overall label is hidden and its picker is disabled.
                        ll_ieltsvalue.setClickable(false);
                        edt_TOEFLOverall.setVisibility(View.VISIBLE);
                        txt_ieltsvalue.setVisibility(View.GONE);

                    } else if (btn_rb.getText().toString().equalsIgnoreCase("IELTS")) {
                        ll_ieltsvalue.setVisibility(View.VISIBLE);
                        ll_toefl_ielts.setVisibility(View.VISIBLE);
                        ll_ieltstestvalue.setVisibility(View.VISIBLE);
                        ll_toeflvalue.setVisibility(View.GONE);
                        // With IELTS, the overall comes from the ieltspopup picker into
                        // txt_ieltsvalue, so the typed field is hidden and the panel becomes
                        // tappable again.
                        ll_ieltsvalue.setClickable(true);
                        edt_TOEFLOverall.setVisibility(View.GONE);
                        txt_ieltsvalue.setVisibility(View.VISIBLE);

                    } else if (btn_rb.getText().toString().equalsIgnoreCase("N/A")) {
                        ll_toefl_ielts.setVisibility(View.GONE);
                        ll_ieltstestvalue.setVisibility(View.GONE);
                        ll_ieltsvalue.setVisibility(View.GONE);
                        ll_toeflvalue.setVisibility(View.GONE);
                        ll_ieltsvalue.setClickable(false);
                    }

                    // Clears the shared date and register fields on every change, as the GRE
                    // listener does.
                    et_toefl_ielts_register_num.setText("");
                    et_toefl_ielts_doe.setText("");
                }
            }
        });

        // Shows the single overall panel for PTE or Duolingo, or hides both together with their
        // date/register block for N/A. The date and register number are then cleared.
        rb_workPTE.setOnCheckedChangeListener(new RelativeRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RelativeRadioGroup radioGroup, int i) {

                RadioButton btn_rb = (RadioButton) radioGroup.findViewById(i);

                if (btn_rb.isChecked()) {

                    if (btn_rb.getText().toString().equalsIgnoreCase("PTE")) {
                        ll_DUOLINGOvalue.setVisibility(View.GONE);
                        ll_ptevalue.setVisibility(View.VISIBLE);
                        ll_pte_duo.setVisibility(View.VISIBLE);

                    } else if (btn_rb.getText().toString().equalsIgnoreCase("DUOLINGO")) {
                        ll_ptevalue.setVisibility(View.GONE);
                        ll_DUOLINGOvalue.setVisibility(View.VISIBLE);
                        ll_pte_duo.setVisibility(View.VISIBLE);

                    } else if (btn_rb.getText().toString().equalsIgnoreCase("N/A")) {
                        ll_pte_duo.setVisibility(View.GONE);
                        ll_ptevalue.setVisibility(View.GONE);
                        ll_DUOLINGOvalue.setVisibility(View.GONE);
                    }
                    et_pte_duo_doe.setText("");
                    et_pte_duo_register_num.setText("");
                }
            }
        });

        // Each date field opens a picker seeded from its current text. Each field has its own
        // callback, so the chosen date returns to the field that was tapped.
        et_gre_gmat_doe.setOnClickListener(new OnClickListener() {
                                               @Override
                                               public void onClick(View view) {
                                                   showDatePicker(et_gre_gmat_doe);
                                               }
                                           }
        );

        et_toefl_ielts_doe.setOnClickListener(new OnClickListener() {
                                                  @Override
                                                  public void onClick(View view) {
                                                      showDatePickertoefl_ielts(et_toefl_ielts_doe);
                                                  }
                                              }
        );
        et_toefl_ielts_doe.setOnClickListener(new OnClickListener() {
                                                  @Override
                                                  public void onClick(View view) {
                                                      showDatePickertoefl_ielts(et_toefl_ielts_doe);
                                                  }
                                              }
        );
        et_pte_duo_doe.setOnClickListener(new OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  showDatePickerpte_duo_doe(et_pte_duo_doe);
                                              }
                                          }
        );
        // Next always submits as complete, and Save Draft submits with whatever completion flag it
        // computes.
        btn_savedarft = (Button)rootView.findViewById(R.id.btn_savedarft);
        btn_next = (Button)rootView.findViewById(R.id.btn_next);


        // Validates all three groups and submits with is_completed "1" only when nothing is
        // missing. Example: GRE chosen with a date but no register number and no total shows the
        // register and overall errors and sends nothing.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets every error label so that only the problems found in this pass are
                // visible afterwards.
                errorgre.setVisibility(View.GONE);
                errortoefl.setVisibility(View.GONE);
                errorpte.setVisibility(View.GONE);
                txt_gre_gmat_overall.setVisibility(View.GONE);
                txt_toefel_overall.setVisibility(View.GONE);
                txt_pte_duo_overall.setVisibility(View.GONE);
                txt_gre_gmat_doe.setVisibility(View.GONE);
                txt_gre_gmat_register_num.setVisibility(View.GONE);
                txt_toefl_ielts_register_num.setVisibility(View.GONE);
                txt_toefl_ielts_doe.setVisibility(View.GONE);
                txt_pte_duo_doe.setVisibility(View.GONE);
                etxt_pte_duo_register_num.setVisibility(View.GONE);
                // Trimmed, so input made of spaces counts as empty in the checks below.
                String gre_gmat_et_register_num = et_gre_gmat_register_num.getText().toString().trim();
                String gre_gmat_et_doe = et_gre_gmat_doe.getText().toString().trim();
                String toefl_ielts_et_doe = et_toefl_ielts_doe.getText().toString().trim();
                String toefl_ielts_register_et_num = et_toefl_ielts_register_num.getText().toString().trim();
                String pte_et_doe = et_pte_duo_doe.getText().toString().trim();
                String pte_et_register_num = et_pte_duo_register_num.getText().toString().trim();
             // getCheckedRadioButtonId returns -1 when no button in the group is checked.
             int selectedId = rb_gre.getCheckedRadioButtonId();
             boolean iserror = false;
             if (selectedId == -1) {
                 errorgre.setVisibility(View.VISIBLE);
                 iserror=true;
             } else {
                 // rootView is the local from onCreateView, captured by this listener. Searching
                 // it finds the checked button by id.
                 RadioButton rb = (RadioButton) rootView.findViewById(selectedId);
                 gre = rb.getText().toString();

             }
                // Each group is checked in turn, and a missing choice flags an error without
                // stopping the pass, so all missing groups show errors at once.
                int selected_toefl_ielts = rbTOEFL.getCheckedRadioButtonId();
                if(selected_toefl_ielts == -1){
                    errortoefl.setVisibility(View.VISIBLE);
                    iserror=true;
                }else{
                    RadioButton _rb = (RadioButton) rootView.findViewById(selected_toefl_ielts);
                    toefl = _rb.getText().toString();

                }
                int selected_pte = rb_workPTE.getCheckedRadioButtonId();
                if(selected_pte == -1){
                    errorpte.setVisibility(View.VISIBLE);
                    iserror=true;
                }else{
                    RadioButton _rb = (RadioButton) rootView.findViewById(selected_pte);
                    pte_taken = _rb.getText().toString();

                }

                // For GRE or GMAT, the date and register number are required, along with the
                // overall score of whichever panel is visible. An unchecked group leaves gre at ""
                // (or its earlier value), which is not "N/A", so these checks still run.
                if(!gre.equalsIgnoreCase("N/A")){
                    if(TextUtils.isEmpty(gre_gmat_et_register_num)){
                        txt_gre_gmat_register_num.setVisibility(View.VISIBLE);
                        iserror=true;
                    }
                    if(TextUtils.isEmpty(gre_gmat_et_doe)){
                        txt_gre_gmat_doe.setVisibility(View.VISIBLE);
                        iserror=true;
                    }
                    // The GMAT overall is the text set by getGmatDialog in txt_essayvalue. The GRE
                    // and GMAT overall checks share one error label.
                    if(ll_testgmatvalue.getVisibility()== View.VISIBLE){
                        if(TextUtils.isEmpty(txt_essayvalue.getText().toString())){
                            txt_gre_gmat_overall.setVisibility(View.VISIBLE);
                            iserror=true;
                        }
                    }
                    // For GRE, the required overall is the computed total in txt_grevalue, which
                    // is filled only after the GRE dialog is confirmed or by the prefill.
                    if(ll_grevalue.getVisibility()== View.VISIBLE){
                        if(TextUtils.isEmpty(txt_grevalue.getText().toString())){
                            txt_gre_gmat_overall.setVisibility(View.VISIBLE);
                            iserror=true;
                        }
                    }
                }

               // The TOEFL/IELTS group needs a date and a register number unless N/A is chosen.
               if(!toefl.equalsIgnoreCase("N/A")){
                   if(TextUtils.isEmpty(toefl_ielts_et_doe)){
                       txt_toefl_ielts_doe.setVisibility(View.VISIBLE);
                       iserror=true;
                   }
                   if(TextUtils.isEmpty(toefl_ielts_register_et_num)){
                       txt_toefl_ielts_register_num.setVisibility(View.VISIBLE);
                       iserror=true;
                   }
                   // ll_ieltstestvalue is visible only for IELTS, where the overall must come from
                   // the picker label.
                   if(ll_ieltstestvalue.getVisibility()== View.VISIBLE) {
                       if(TextUtils.isEmpty(txt_ieltsvalue.getText().toString())) {
                           txt_toefel_overall.setVisibility(View.VISIBLE);
                           iserror = true;
                       }
                   }
                   // ll_toeflvalue is visible only for TOEFL, where the overall must be typed into
                   // edt_TOEFLOverall.
                   if(ll_toeflvalue.getVisibility()== View.VISIBLE) {
                       if (TextUtils.isEmpty(edt_TOEFLOverall.getText().toString())) {
                           txt_toefel_overall.setVisibility(View.VISIBLE);
                           iserror = true;
                       }
                   }


               }

                // Non-N/A PTE or Duolingo needs a date, a register number and the overall label of
                // the chosen test.
                if(!pte_taken.equalsIgnoreCase("N/A")){
                    if(TextUtils.isEmpty(pte_et_doe)){
                        txt_pte_duo_doe.setVisibility(View.VISIBLE);
                        iserror=true;
                    }
                    if(TextUtils.isEmpty(pte_et_register_num)){
                        etxt_pte_duo_register_num.setVisibility(View.VISIBLE);
                        iserror=true;
                    }
                   if(pte_taken.equalsIgnoreCase("PTE")){
                       if(TextUtils.isEmpty(txt_ptetotal.getText().toString())) {
                           txt_pte_duo_overall.setVisibility(View.VISIBLE);
                           iserror = true;
                       }

                    }
                  if(pte_taken.equalsIgnoreCase("DUOLINGO")){
                      if(TextUtils.isEmpty(txt_Duolingototal.getText().toString())) {
                          txt_pte_duo_overall.setVisibility(View.VISIBLE);
                          iserror = true;
                      }

                    }

                }
                // iserror collects every failed check above. Only a fully valid form is sent, and
                // it is sent as complete.
                if(!iserror){
                    sendPersonalInfo("1");
                }
            }
        });

        // Saves a draft without showing field errors. It computes whether the form happens to be
        // complete and always submits the result.
        btn_savedarft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the group, date and register errors that an earlier Next may have shown.
                errorgre.setVisibility(View.GONE);
                errortoefl.setVisibility(View.GONE);
                errorpte.setVisibility(View.GONE);
                txt_gre_gmat_doe.setVisibility(View.GONE);
                txt_gre_gmat_register_num.setVisibility(View.GONE);
                txt_toefl_ielts_register_num.setVisibility(View.GONE);
                txt_toefl_ielts_doe.setVisibility(View.GONE);
                txt_pte_duo_doe.setVisibility(View.GONE);
                etxt_pte_duo_register_num.setVisibility(View.GONE);
                String gre_gmat_et_register_num = et_gre_gmat_register_num.getText().toString().trim();
                String gre_gmat_et_doe = et_gre_gmat_doe.getText().toString().trim();
                String toefl_ielts_et_doe = et_toefl_ielts_doe.getText().toString().trim();
                String toefl_ielts_register_et_num = et_toefl_ielts_register_num.getText().toString().trim();
                String pte_et_doe = et_pte_duo_doe.getText().toString().trim();
                String pte_et_register_num = et_pte_duo_register_num.getText().toString().trim();
                // The flag starts at "0" and becomes "1" only when a TOEFL/IELTS choice exists.
                // Every later check can only lower it. The "1" assignment must stay before the
                // resets, otherwise it would override them.
                String iscompleted = "0";

                // Example: all three groups set to N/A. This sets "1", no panel is visible, and
                // the N/A guards skip the field checks, so the draft is sent as complete.
                int selected_toefl_ielts = rbTOEFL.getCheckedRadioButtonId();
                if(selected_toefl_ielts == -1){
                    iscompleted= "0";
                }else{
                    RadioButton _rb = (RadioButton) rootView.findViewById(selected_toefl_ielts);
                    toefl = _rb.getText().toString();
                    iscompleted = "1";

                }
                int selected_pte = rb_workPTE.getCheckedRadioButtonId();
                if(selected_pte == -1){
                    iscompleted = "0";
                }else{
                    RadioButton _rb = (RadioButton) rootView.findViewById(selected_pte);
                    pte_taken = _rb.getText().toString();

                }
                // Reads pte_taken from the block just above, so an unchecked group falls back to
                // the earlier value.
                if (pte_taken.equalsIgnoreCase("PTE")) {
                    if (TextUtils.isEmpty(txt_ptetotal.getText().toString())) {
                            iscompleted = "0";

                    }
                }
                if (pte_taken.equalsIgnoreCase("DUOLINGO")) {
                    if (TextUtils.isEmpty(txt_Duolingototal.getText().toString())) {
                            iscompleted = "0";

                    }
                }
                // The score checks go by panel visibility alone, so they apply only to the tests
                // whose panels are currently shown.
                if(ll_ieltstestvalue.getVisibility()== View.VISIBLE) {
                    if(TextUtils.isEmpty(txt_ieltsvalue.getText().toString())){
                        iscompleted = "0";
                    }
                }
                if(ll_toeflvalue.getVisibility()== View.VISIBLE) {
                    if (TextUtils.isEmpty(edt_TOEFLOverall.getText().toString())) {
                        iscompleted = "0";
                    }
                }
                if(ll_testgmatvalue.getVisibility()== View.VISIBLE){
                    if(TextUtils.isEmpty(txt_essayvalue.getText().toString())){
                        iscompleted = "0";
                    }
                }
                if(ll_grevalue.getVisibility()== View.VISIBLE){
                    if(TextUtils.isEmpty(txt_grevalue.getText().toString())){
                        iscompleted = "0";
                    }
                }
                // gre is refreshed here, before the N/A test below reads it.
                int selectedId = rb_gre.getCheckedRadioButtonId();
                if (selectedId == -1) {
                    iscompleted=  "0";
                } else {
                    RadioButton rb = (RadioButton) rootView.findViewById(selectedId);
                    gre = rb.getText().toString();

                }
                if(!gre.equalsIgnoreCase("N/A")){
                    if(TextUtils.isEmpty(gre_gmat_et_register_num)){
                        iscompleted=  "0";
                    }
                    if(TextUtils.isEmpty(gre_gmat_et_doe)){
                        iscompleted=  "0";
                    }
                }

                // Same date/register rule as in Next, but failures only lower the flag.
                if(!toefl.equalsIgnoreCase("N/A")){
                    if(TextUtils.isEmpty(toefl_ielts_et_doe)){
                        iscompleted=  "0";
                    }
                    if(TextUtils.isEmpty(toefl_ielts_register_et_num)){
                        iscompleted=  "0";
                    }


                }

                if(!pte_taken.equalsIgnoreCase("N/A")){
                    if(TextUtils.isEmpty(pte_et_doe)){
                        iscompleted=  "0";
                    }
                    if(TextUtils.isEmpty(pte_et_register_num)){
                        iscompleted=  "0";
                    }



                }
                // Reached on every path, complete or not.
                sendPersonalInfo(iscompleted);
            }
        });
        return rootView;
    }

    /**
     * Four-wheel IELTS section dialog. It returns quietly until getData has filled all four
     * section arrays.
     */
    void getIeltsTestValueDialog() {
        if (IELTSREAD == null || IELTSLISTEN == null || IELTSSPEAK == null || IELTSWRITE == null) {
            return;
        }
        // Not cancelable, so back presses and outside taps do not dismiss it; only the two buttons
        // close it. The window is stretched to the full width.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // dialog_numberpicker is shared by every picker here. Each dialog shows only the wheels it
        // configures and fills only the headings it sets.
        final NumberPicker np_one = (NumberPicker) dialog.findViewById(R.id.np_one);

        TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);
        TextView txt_np2 = (TextView) dialog.findViewById(R.id.txt_np2);
        TextView txt_np3 = (TextView) dialog.findViewById(R.id.txt_np3);
        TextView txt_np4 = (TextView) dialog.findViewById(R.id.txt_np4);

        // Wheel order is Reading, Listening, Speaking, Writing, which matches the arrays assigned
        // below and differs from the TOEFL dialog's order.
        txt_np1.setText("Reading");
        txt_np2.setText("Listening");
        txt_np3.setText("Speaking");
        txt_np4.setText("Writing");
        // The wheel indexes the array from 0 to length-1 and displays its strings, so getValue
        // returns an index into that array.
        np_one.setMinValue(0);
        np_one.setMaxValue(IELTSREAD.length - 1);
        np_one.setDisplayedValues(IELTSREAD);
        np_one.setVisibility(View.VISIBLE);
        // Preselects the entry equal to the current label, ignoring case. With no match, for
        // example an empty label, the wheel stays at index 0.
        for (int i = 0; i < IELTSREAD.length; i++) {
            if (txt_ieltsreadvalue.getText().toString().equalsIgnoreCase(IELTSREAD[i])) {
                np_one.setValue(i);
                break;
            }
        }

        final NumberPicker np_two = (NumberPicker) dialog.findViewById(R.id.np_two);
        np_two.setMinValue(0);
        np_two.setMaxValue(IELTSLISTEN.length - 1);
        np_two.setDisplayedValues(IELTSLISTEN);
        np_two.setVisibility(View.VISIBLE);
        for (int i = 0; i < IELTSLISTEN.length; i++) {
            if (txt_ieltslistvalue.getText().toString().equalsIgnoreCase(IELTSLISTEN[i])) {
                np_two.setValue(i);
                break;
            }
        }
        final NumberPicker np_three = (NumberPicker) dialog.findViewById(R.id.np_three);
        np_three.setMinValue(0);
        np_three.setMaxValue(IELTSSPEAK.length - 1);
        np_three.setDisplayedValues(IELTSSPEAK);
        np_three.setVisibility(View.VISIBLE);
        for (int i = 0; i < IELTSSPEAK.length; i++) {
            if (txt_ieltsspeakvalue.getText().toString().equalsIgnoreCase(IELTSSPEAK[i])) {
                np_three.setValue(i);
                break;
            }
        }
        final NumberPicker np_four = (NumberPicker) dialog.findViewById(R.id.np_four);
        np_four.setMinValue(0);
        np_four.setMaxValue(IELTSWRITE.length - 1);
        np_four.setDisplayedValues(IELTSWRITE);
        np_four.setVisibility(View.VISIBLE);
        for (int i = 0; i < IELTSWRITE.length; i++) {
            if (txt_ieltswritevalue.getText().toString().equalsIgnoreCase(IELTSWRITE[i])) {
                np_four.setValue(i);
                break;
            }
        }

        // Lets scrolling past either end of the first wheel continue from the other end.
        np_one.setWrapSelectorWheel(true);
        np_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {

            }
        });

        // Cancel closes the dialog and leaves every label unchanged.
        Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Writes each wheel's entry into its label, shows the section panel and closes the dialog.
        Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each label receives the array entry at its wheel's index. For example, np_one at
                // index 4 writes IELTSREAD[4] into the Reading label.
                if (np_one.getValue() != 0) {
                    txt_ieltsreadvalue.setText(""
                            + IELTSREAD[np_one.getValue()]);
                } else {
                    txt_ieltsreadvalue.setText(""
                            + IELTSREAD[np_one.getValue()]);
                }
                if (np_two.getValue() != 0) {
                    txt_ieltslistvalue.setText(""
                            + IELTSLISTEN[np_two.getValue()]);
                } else {
                    txt_ieltslistvalue.setText(""
                            + IELTSLISTEN[np_two.getValue()]);
                }
                if (np_three.getValue() != 0) {
                    txt_ieltsspeakvalue.setText(""
                            + IELTSSPEAK[np_three.getValue()]);
                } else {
                    txt_ieltsspeakvalue.setText(""
                            + IELTSSPEAK[np_three.getValue()]);
                }
                if (np_four.getValue() != 0) {
                    txt_ieltswritevalue.setText(""
                            + IELTSWRITE[np_four.getValue()]);
                } else {
                    txt_ieltswritevalue.setText(""
                            + IELTSWRITE[np_four.getValue()]);
                }
                // Keeps the section panel visible, so sendPersonalInfo sends these four IELTS
                // scores.
                ll_ieltstestvalue.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Four-wheel TOEFL section dialog, built the same way as the IELTS one. It returns quietly
     * until all four TOEFL arrays are loaded.
     */
    void getToeflDialog() {
        if (TOEFLLISTEN == null || TOEFLREAD == null || TOEFLWRITE == null || TOEFLSPEAK == null) {
            return;
        }
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        final NumberPicker np_one = (NumberPicker) dialog.findViewById(R.id.np_one);

        TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);
        TextView txt_np2 = (TextView) dialog.findViewById(R.id.txt_np2);
        TextView txt_np3 = (TextView) dialog.findViewById(R.id.txt_np3);
        TextView txt_np4 = (TextView) dialog.findViewById(R.id.txt_np4);

        // Wheel order is Listening, Reading, Writing, Speaking, and np_one through np_four use the
        // arrays in that order.
        txt_np1.setText("Listening");
        txt_np2.setText("Reading");
        txt_np3.setText("Writing");
        txt_np4.setText("Speaking");


        np_one.setMinValue(0);
        np_one.setMaxValue(TOEFLLISTEN.length - 1);
        np_one.setDisplayedValues(TOEFLLISTEN);
        np_one.setVisibility(View.VISIBLE);
        // Preselection matches the current label text, ignoring case. Without a match the wheel
        // stays at index 0.
        for (int i = 0; i < TOEFLLISTEN.length; i++) {
            if (txt_listvalue.getText().toString().equalsIgnoreCase(TOEFLLISTEN[i])) {
                np_one.setValue(i);
                break;
            }
        }

        final NumberPicker np_two = (NumberPicker) dialog.findViewById(R.id.np_two);
        np_two.setMinValue(0);
        np_two.setMaxValue(TOEFLREAD.length - 1);
        np_two.setDisplayedValues(TOEFLREAD);
        np_two.setVisibility(View.VISIBLE);
        for (int i = 0; i < TOEFLREAD.length; i++) {
            if (txt_readvalue.getText().toString().equalsIgnoreCase(TOEFLREAD[i])) {
                np_two.setValue(i);
                break;
            }
        }
        final NumberPicker np_three = (NumberPicker) dialog.findViewById(R.id.np_three);
        np_three.setMinValue(0);
        np_three.setMaxValue(TOEFLWRITE.length - 1);
        np_three.setDisplayedValues(TOEFLWRITE);
        np_three.setVisibility(View.VISIBLE);
        for (int i = 0; i < TOEFLWRITE.length; i++) {
            if (txt_writevalue.getText().toString().equalsIgnoreCase(TOEFLWRITE[i])) {
                np_three.setValue(i);
                break;
            }
        }
        final NumberPicker np_four = (NumberPicker) dialog.findViewById(R.id.np_four);
        np_four.setMinValue(0);
        np_four.setMaxValue(TOEFLSPEAK.length - 1);
        np_four.setDisplayedValues(TOEFLSPEAK);
        np_four.setVisibility(View.VISIBLE);
        for (int i = 0; i < TOEFLSPEAK.length; i++) {
            if (txt_speakvalue.getText().toString().equalsIgnoreCase(TOEFLSPEAK[i])) {
                np_four.setValue(i);
                break;
            }
        }

        np_one.setWrapSelectorWheel(true);
        np_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
            }
        });

        Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // np_two feeds Reading and np_one feeds Listening, following the heading order
                // above, not the order of these statements.
                if (np_two.getValue() != 0) {
                    txt_readvalue.setText(""
                            + TOEFLREAD[np_two.getValue()]);
                } else {
                    txt_readvalue.setText(""
                            + TOEFLREAD[np_two.getValue()]);
                }
                if (np_one.getValue() != 0) {
                    txt_listvalue.setText(""
                            + TOEFLLISTEN[np_one.getValue()]);
                } else {
                    txt_listvalue.setText(""
                            + TOEFLLISTEN[np_one.getValue()]);
                }
                if (np_three.getValue() != 0) {
                    txt_writevalue.setText(""
                            + TOEFLWRITE[np_three.getValue()]);
                } else {
                    txt_writevalue.setText(""
                            + TOEFLWRITE[np_three.getValue()]);
                }
                if (np_four.getValue() != 0) {
                    txt_speakvalue.setText(""
                            + TOEFLSPEAK[np_four.getValue()]);
                } else {
                    txt_speakvalue.setText(""
                            + TOEFLSPEAK[np_four.getValue()]);
                }
                // A visible ll_toeflvalue makes sendPersonalInfo send these sections and the typed
                // overall.
                ll_toeflvalue.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });


        dialog.show();

    }

    /**
     * Single-wheel GMAT overall picker. Its result goes to txt_essayvalue, which Next requires and
     * sendPersonalInfo sends as gre_gmat_overall.
     */
    void getGmatDialog() {
        if (GMAT == null) {
            return;
        }

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // Only the first wheel and heading are configured.
        final NumberPicker np_one_gmat = (NumberPicker) dialog.findViewById(R.id.np_one);
        TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);

        txt_np1.setText("GMAT");

        np_one_gmat.setMinValue(0);
        np_one_gmat.setMaxValue(GMAT.length - 1);
        np_one_gmat.setDisplayedValues(GMAT);
        np_one_gmat.setVisibility(View.VISIBLE);
        // Seeds the wheel from the stored overall so that reopening shows the earlier pick.
        for (int i = 0; i < GMAT.length; i++) {
            if (txt_essayvalue.getText().toString().equalsIgnoreCase(GMAT[i])) {
                np_one_gmat.setValue(i);
                break;
            }
        }

        np_one_gmat.setWrapSelectorWheel(true);
        np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
            }
        });

        Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Writes GMAT at the chosen index. For example, index 2 stores GMAT[2].
                if (np_one_gmat.getValue() != 0) {
                    txt_essayvalue.setText("" + GMAT[np_one_gmat.getValue()]);
                } else {
                    txt_essayvalue.setText("" + GMAT[np_one_gmat.getValue()]);
                }

                // Re-shows the overall panel that opened this dialog.
                ll_gmatvalue.setVisibility(View.VISIBLE);

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Single-wheel IELTS overall picker writing txt_ieltsvalue. Only the TOEFL/IELTS listener and
     * the prefill decide whether its panel can be tapped.
     */
    private void ieltspopup() {

        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


            final NumberPicker np_one_gmat = (NumberPicker) dialog.findViewById(R.id.np_one);
            TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);

            txt_np1.setText("IELTS");
            np_one_gmat.setMinValue(0);
            // The range is set before the preselect loop, because setValue accepts only indices
            // inside it.
            np_one_gmat.setMaxValue(IELTS.length - 1);

            for (int i = 0; i < IELTS.length; i++) {
                if (txt_ieltsvalue.getText().toString().equalsIgnoreCase(IELTS[i])) {
                    np_one_gmat.setValue(i);
                    break;
                }
            }

            // Display strings are attached after the value is chosen, so the wheel shows IELTS
            // entries from the preselected index onward.
            np_one_gmat.setDisplayedValues(IELTS);
            np_one_gmat.setVisibility(View.VISIBLE);

            np_one_gmat.setWrapSelectorWheel(true);
            np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                }
            });

            Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
            btn_negative.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
            btn_positive.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Updates only the overall label and changes no panel visibility.
                    txt_ieltsvalue.setText(IELTS[np_one_gmat.getValue()]);

                    dialog.dismiss();
                }
            });


            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-wheel Duolingo overall picker writing txt_Duolingototal, which is sent as pte_overall
     * when DUOLINGO is chosen.
     */
    void getDUOLINGODialog() {
        if (DUOLINGOENGLISH == null) {
            return;
        }

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        final NumberPicker np_one_gmat = (NumberPicker) dialog.findViewById(R.id.np_one);
        TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);

        txt_np1.setText("DUOLINGO");

        np_one_gmat.setMinValue(0);
        np_one_gmat.setMaxValue(DUOLINGOENGLISH.length - 1);
        np_one_gmat.setDisplayedValues(DUOLINGOENGLISH);
        np_one_gmat.setVisibility(View.VISIBLE);
        // Preselects the stored overall, or index 0 when nothing matches.
        for (int i = 0; i < DUOLINGOENGLISH.length; i++) {
            if (txt_Duolingototal.getText().toString().equalsIgnoreCase(DUOLINGOENGLISH[i])) {
                np_one_gmat.setValue(i);
                break;
            }
        }

        np_one_gmat.setWrapSelectorWheel(true);
        np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
            }
        });

        Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stores the entry at the wheel index, for example DUOLINGOENGLISH[5] at index 5.
                if (np_one_gmat.getValue() != 0) {
                    txt_Duolingototal.setText("" + DUOLINGOENGLISH[np_one_gmat.getValue()]);
                } else {
                    txt_Duolingototal.setText("" + DUOLINGOENGLISH[np_one_gmat.getValue()]);
                }

                ll_DUOLINGOvalue.setVisibility(View.VISIBLE);

                dialog.dismiss();
            }
        });

        dialog.show();
    }
    /**
     * Single-wheel PTE overall picker writing txt_ptetotal, which Next requires when PTE is
     * chosen.
     */
    void getPTEDialog() {
        if (PTE == null) {
            return;
        }

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        final NumberPicker np_one_gmat = (NumberPicker) dialog.findViewById(R.id.np_one);
        TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);

        txt_np1.setText("PTE");

        np_one_gmat.setMinValue(0);
        np_one_gmat.setMaxValue(PTE.length - 1);
        np_one_gmat.setDisplayedValues(PTE);
        np_one_gmat.setVisibility(View.VISIBLE);
        // Preselects the entry equal to the current total, ignoring case.
        for (int i = 0; i < PTE.length; i++) {
            if (txt_ptetotal.getText().toString().equalsIgnoreCase(PTE[i])) {
                np_one_gmat.setValue(i);
                break;
            }
        }

        np_one_gmat.setWrapSelectorWheel(true);
        np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
            }
        });

        Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stores PTE at the chosen index and keeps the PTE panel visible.
                if (np_one_gmat.getValue() != 0) {
                    txt_ptetotal.setText("" + PTE[np_one_gmat.getValue()]);
                } else {
                    txt_ptetotal.setText("" + PTE[np_one_gmat.getValue()]);
                }

                ll_ptevalue.setVisibility(View.VISIBLE);

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Three-wheel GRE dialog for Quantitative, Verbal and AWA. Confirming it also derives the
     * total that Next requires.
     */
    void getGreDialog() {
        if (GREQUANT == null || GREVERB == null || GREAWA == null) {
            return;
        }
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final NumberPicker np_one = (NumberPicker) dialog.findViewById(R.id.np_one);
        TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);
        TextView txt_np2 = (TextView) dialog.findViewById(R.id.txt_np2);
        TextView txt_np3 = (TextView) dialog.findViewById(R.id.txt_np3);

        txt_np1.setText("Quantitative");
        txt_np2.setText("Verbal");
        txt_np3.setText("AWA");


        np_one.setMinValue(0);
        np_one.setMaxValue(GREQUANT.length - 1);
        np_one.setDisplayedValues(GREQUANT);
        np_one.setVisibility(View.VISIBLE);
        // Each wheel is seeded from its label, so reopening shows the last confirmed scores.
        for (int i = 0; i < GREQUANT.length; i++) {
            if (txt_qtvalue.getText().toString().equalsIgnoreCase(GREQUANT[i])) {
                np_one.setValue(i);
                break;
            }
        }


        final NumberPicker np_two = (NumberPicker) dialog.findViewById(R.id.np_two);
        np_two.setMinValue(0);
        np_two.setMaxValue(GREVERB.length - 1);
        np_two.setDisplayedValues(GREVERB);
        np_two.setVisibility(View.VISIBLE);

        for (int i = 0; i < GREVERB.length; i++) {
            if (txt_verbalvalue.getText().toString().equalsIgnoreCase(GREVERB[i])) {
                np_two.setValue(i);
                break;
            }
        }

        final NumberPicker np_three = (NumberPicker) dialog.findViewById(R.id.np_three);
        np_three.setMinValue(0);
        np_three.setMaxValue(GREAWA.length - 1);
        np_three.setDisplayedValues(GREAWA);
        np_three.setVisibility(View.VISIBLE);
        for (int i = 0; i < GREAWA.length; i++) {
            if (txt_awavalue.getText().toString().equalsIgnoreCase(GREAWA[i])) {
                np_three.setValue(i);
                break;
            }
        }

        np_one.setWrapSelectorWheel(true);
        np_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
            }
        });

        Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // np_one, np_two and np_three map to the quantitative, verbal and AWA labels in
                // that order.
                if (np_one.getValue() != 0) {
                    txt_qtvalue.setText("" + GREQUANT[np_one.getValue()]);
                } else {
                    txt_qtvalue.setText("" + GREQUANT[np_one.getValue()]);
                }
                if (np_two.getValue() != 0) {
                    txt_verbalvalue.setText("" + GREVERB[np_two.getValue()]);
                } else {
                    txt_verbalvalue.setText("" + GREVERB[np_two.getValue()]);
                }
                if (np_three.getValue() != 0) {
                    txt_awavalue.setText("" + GREAWA[np_three.getValue()]);
                } else {
                    txt_awavalue.setText("" + GREAWA[np_three.getValue()]);
                }
                // Shows both the section panel and the total row, since Next checks txt_grevalue
                // whenever ll_grevalue is visible.
                ll_grevalue.setVisibility(View.VISIBLE);
                ll_gretotal.setVisibility(View.VISIBLE);
                // The total parses the quantitative and verbal label text as floats and adds them;
                // AWA is not part of it. For example, "160" and "155" give the text "315.0".
                txt_grevalue.setText(Float.toString(Float.parseFloat(txt_qtvalue.getText().toString()) +Float.parseFloat(txt_verbalvalue.getText().toString())));
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Opens the shared date picker fragment for the GRE/GMAT date. Today's year, month and day go
     * into the bundle, and the current field value is parsed into the set entries.
     */
    private void showDatePicker(final EditText edt) {
        DatePickerFragment dialogFragment = new DatePickerFragment();
        // Calendar months are zero-based, so "month" here runs from 0 to 11.
        Calendar calendar = Calendar.getInstance();
        Bundle bundle = new Bundle();
        bundle.putInt("year", calendar.get(Calendar.YEAR));
        bundle.putInt("month", calendar.get(Calendar.MONTH));
        bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));

        try {
            // Reads the month from characters 3 to 4 of a dd/MM/yyyy value and subtracts one to
            // match Calendar. For example, "05/03/2021" gives 2.
            if (!TextUtils.isEmpty(edt.getText().toString()))
                bundle.putInt("setmonth", Integer.parseInt(edt.getText().toString().substring(3,5)) - 1);
            else

                bundle.putInt("setmonth", calendar.get(Calendar.MONTH));
        } catch (Exception e) {
            // A value too short or not numeric throws here, and the current month is used instead.
            e.printStackTrace();

            bundle.putInt("setmonth", calendar.get(Calendar.MONTH));
        }
        try {
            // The year is characters 6 to 9. For example, "05/03/2021" gives 2021. On failure the
            // current year is used.
            if (!TextUtils.isEmpty(edt.getText().toString()))
                bundle.putInt("setyear", Integer.parseInt(edt.getText().toString().substring(6,10)));
            else
                bundle.putInt("setyear", calendar.get(Calendar.YEAR));
        } catch (Exception e) {
            e.printStackTrace();
            bundle.putInt("setyear", calendar.get(Calendar.YEAR));
        }

        try {
            // Overwrites "day" with the stored day, for example 5 from "05/03/2021". If parsing
            // fails, the catch leaves today's day put earlier, which is why "day" is set before
            // this block.
            if (!TextUtils.isEmpty(edt.getText().toString()))
                bundle.putInt("day",
                        Integer.parseInt(edt.getText().toString().substring(0,2)));
            else
                bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Heading text passed to the picker fragment.
        bundle.putString("title", "Start Date");

        dialogFragment.setArguments(bundle);
        // This callback writes only et_gre_gmat_doe, whichever EditText was passed in.
        dialogFragment.setCallBack(ondategre_gmat_doe);
        dialogFragment.show(getFragmentManager(), "Date Picker");
    }

    // Writes the picked date as dd/MM/yyyy
    DatePickerDialog.OnDateSetListener ondategre_gmat_doe = new DatePickerDialog.OnDateSetListener() {

        // Pads single-digit days and months with a leading zero, and monthOfYear is zero-based.
        // For example, year 2021, monthOfYear 2 and day 5 give "05/03/2021", while monthOfYear 10
        // and day 15 give "15/11/2021".
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (monthOfYear < 9 && dayOfMonth < 10) {
                et_gre_gmat_doe.setText("0" + String.valueOf(dayOfMonth) + "/0" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            } else if (monthOfYear < 9) {
                et_gre_gmat_doe.setText(String.valueOf(dayOfMonth) + "/0" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            } else if (dayOfMonth < 10) {
                et_gre_gmat_doe.setText("0" + String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            } else {
                et_gre_gmat_doe.setText(String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            }
        }
    };

    /**
     * Same seeding as showDatePicker, but the result is routed to the TOEFL/IELTS date through
     * toefl_ielts_doe.
     */
    private void showDatePickertoefl_ielts(final EditText edt) {
        DatePickerFragment dialogFragment = new DatePickerFragment();
        Calendar calendar = Calendar.getInstance();
        Bundle bundle = new Bundle();
        bundle.putInt("year", calendar.get(Calendar.YEAR));
        bundle.putInt("month", calendar.get(Calendar.MONTH));
        bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));

        // Parses the month, year and day from dd/MM/yyyy. On a parse failure it falls back to the
        // current date, as the GRE/GMAT picker does.
        try {
            if (!TextUtils.isEmpty(edt.getText().toString()))
                bundle.putInt("setmonth", Integer.parseInt(edt.getText().toString().substring(3,5)) - 1);
            else

                bundle.putInt("setmonth", calendar.get(Calendar.MONTH));
        } catch (Exception e) {
            e.printStackTrace();

            bundle.putInt("setmonth", calendar.get(Calendar.MONTH));
        }
        try {
            if (!TextUtils.isEmpty(edt.getText().toString()))
                bundle.putInt("setyear", Integer.parseInt(edt.getText().toString().substring(6,10)));
            else
                bundle.putInt("setyear", calendar.get(Calendar.YEAR));
        } catch (Exception e) {
            e.printStackTrace();
            bundle.putInt("setyear", calendar.get(Calendar.YEAR));
        }

        try {
            if (!TextUtils.isEmpty(edt.getText().toString()))
                bundle.putInt("day",
                        Integer.parseInt(edt.getText().toString().substring(0,2)));
            else
                bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            e.printStackTrace();
        }
        bundle.putString("title", "Start Date");

        dialogFragment.setArguments(bundle);
        // Selects the callback that writes et_toefl_ielts_doe.
        dialogFragment.setCallBack(toefl_ielts_doe);
        dialogFragment.show(getFragmentManager(), "Date Picker");
    }

    // Writes the picked date as dd/MM/yyyy
    DatePickerDialog.OnDateSetListener toefl_ielts_doe = new DatePickerDialog.OnDateSetListener() {

        // Same padding rule. For example, monthOfYear 11 and day 3 give "03/12/" followed by the
        // year.
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (monthOfYear < 9 && dayOfMonth < 10) {
                et_toefl_ielts_doe.setText("0" + String.valueOf(dayOfMonth) + "/0" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            } else if (monthOfYear < 9) {
                et_toefl_ielts_doe.setText(String.valueOf(dayOfMonth) + "/0" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            } else if (dayOfMonth < 10) {
                et_toefl_ielts_doe.setText("0" + String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            } else {
                et_toefl_ielts_doe.setText(String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            }
        }
    };

    /**
     * Same seeding again, routed to the PTE/Duolingo date.
     */
    private void showDatePickerpte_duo_doe(final EditText edt) {
        DatePickerFragment dialogFragment = new DatePickerFragment();
        Calendar calendar = Calendar.getInstance();
        Bundle bundle = new Bundle();
        bundle.putInt("year", calendar.get(Calendar.YEAR));
        bundle.putInt("month", calendar.get(Calendar.MONTH));
        bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));

        try {
            if (!TextUtils.isEmpty(edt.getText().toString()))
                bundle.putInt("setmonth", Integer.parseInt(edt.getText().toString().substring(3,5)) - 1);
            else

                bundle.putInt("setmonth", calendar.get(Calendar.MONTH));
        } catch (Exception e) {
            e.printStackTrace();

            bundle.putInt("setmonth", calendar.get(Calendar.MONTH));
        }
        try {
            if (!TextUtils.isEmpty(edt.getText().toString()))
                bundle.putInt("setyear", Integer.parseInt(edt.getText().toString().substring(6,10)));
            else
                bundle.putInt("setyear", calendar.get(Calendar.YEAR));
        } catch (Exception e) {
            e.printStackTrace();
            bundle.putInt("setyear", calendar.get(Calendar.YEAR));
        }

        try {
            if (!TextUtils.isEmpty(edt.getText().toString()))
                bundle.putInt("day",
                        Integer.parseInt(edt.getText().toString().substring(0,2)));
            else
                bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            e.printStackTrace();
        }
        bundle.putString("title", "Start Date");

        dialogFragment.setArguments(bundle);
        // Selects the callback that writes et_pte_duo_doe.
        dialogFragment.setCallBack(pte_duo_doe);
        dialogFragment.show(getFragmentManager(), "Date Picker");
    }

    // Writes the picked date as dd/MM/yyyy
    DatePickerDialog.OnDateSetListener pte_duo_doe = new DatePickerDialog.OnDateSetListener() {

        // Same padding rule, so all three date fields share the dd/MM/yyyy layout that the parsers
        // above expect.
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (monthOfYear < 9 && dayOfMonth < 10) {
                et_pte_duo_doe.setText("0" + String.valueOf(dayOfMonth) + "/0" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            } else if (monthOfYear < 9) {
                et_pte_duo_doe.setText(String.valueOf(dayOfMonth) + "/0" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            } else if (dayOfMonth < 10) {
                et_pte_duo_doe.setText("0" + String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            } else {
                et_pte_duo_doe.setText(String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
            }
        }
    };

    /**
     * Builds one JSON object from the current form and posts it as a string together with the
     * token and student id. iscompleted is "1" from Next and "0" or "1" from Save Draft.
     */
    void sendPersonalInfo(String iscompleted) {
        try {
            JSONObject param = new JSONObject();

            try {
                // The three labels are sent as captured by the last submit handler, for example
                // "GRE", "TOEFL" and "N/A".
                param.put("gre_gmat_taken", gre);
                param.put("toefl_taken", toefl);
                param.put("pte_taken", pte_taken);
                param.put("gre_gmat_doe", et_gre_gmat_doe.getText().toString().trim());
                param.put("gre_gmat_register_num", et_gre_gmat_register_num.getText().toString().trim());
                // If a put throws, the catch logs it and the request still goes out with the keys
                // added so far.
                try{
                    // GRE and GMAT share the gre_* keys and gre_gmat_overall. The visible panel
                    // picks the source: GRE sends its three sections and total, and GMAT sends
                    // four sections including gre_ir, plus txt_essayvalue. With N/A neither panel
                    // is visible and no score keys are added.
                    if (ll_grevalue.getVisibility() == View.VISIBLE) {
                        param.put("gre_quantitative", txt_qtvalue.getText().toString().trim());
                        param.put("gre_verbal", txt_verbalvalue.getText().toString().trim());
                        param.put("gre_awa", txt_awavalue.getText().toString().trim());
                        param.put("gre_gmat_overall", txt_grevalue.getText().toString().toString());
                    } else if (ll_testgmatvalue.getVisibility() == View.VISIBLE) {
                        param.put("gre_quantitative", txt_gmatqtvalue.getText().toString().trim());
                        param.put("gre_verbal", txt_gmatverlvalue.getText().toString().trim());
                        param.put("gre_awa", txt_gmatawavalue.getText().toString().trim());
                        param.put("gre_ir", txt_gmatirvalue.getText().toString().trim());
                        param.put("gre_gmat_overall", txt_essayvalue.getText().toString().toString());
                    }
                    // TOEFL and IELTS likewise share the toefl_* keys. TOEFL's overall comes from
                    // the typed field and IELTS's from the picker label.
                    if (ll_toeflvalue.getVisibility() == View.VISIBLE) {
                        param.put("toefl_reading", txt_readvalue.getText().toString().toString());
                        param.put("toefl_writing", txt_writevalue.getText().toString().toString());
                        param.put("toefl_listening", txt_listvalue.getText().toString().toString());
                        param.put("toefl_speaking", txt_speakvalue.getText().toString().toString());
                        param.put("toefl_ielts_overall", edt_TOEFLOverall.getText().toString().toString());

                    } else if (ll_ieltstestvalue.getVisibility() == View.VISIBLE) {
                        param.put("toefl_reading", txt_ieltsreadvalue.getText().toString().toString());
                        param.put("toefl_writing", txt_ieltswritevalue.getText().toString().toString());
                        param.put("toefl_listening", txt_ieltslistvalue.getText().toString().toString());
                        param.put("toefl_speaking", txt_ieltsspeakvalue.getText().toString().toString());
                        param.put("toefl_ielts_overall", txt_ieltsvalue.getText().toString().toString());
                    }

                    // The date and register fields are sent for every choice. N/A usually sends
                    // empty strings, because a group change clears them.
                    param.put("toefl_ielts_doe", et_toefl_ielts_doe.getText().toString().toString());
                    param.put("toefl_ielts_register_num", et_toefl_ielts_register_num.getText().toString().toString());
                    param.put("pte_duo_doe", et_pte_duo_doe.getText().toString().toString());
                    param.put("pte_duo_register_num", et_pte_duo_register_num.getText().toString().toString());

                    // pte_overall carries the PTE or Duolingo total and is "" for N/A or an
                    // unchecked group.
                    if (pte_taken.equalsIgnoreCase("PTE")) {
                        param.put("pte_overall", txt_ptetotal.getText().toString().toString());
                    } else if (pte_taken.equalsIgnoreCase("DUOLINGO")) {
                        param.put("pte_overall", txt_Duolingototal.getText().toString().toString());
                    }else{
                        param.put("pte_overall", "");
                    }

                    param.put("is_completed",iscompleted );
                }catch (Exception e){
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();

            }

            // Shown before the call, and hidden again in every response and failure path below.
            mProgressDialog = Constant.showProgressBar("Please Wait..",
                    getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The JSON travels as a single string argument next to the token and student id.
            Call<MSGStatuData> call = apiService.test_details_form(session.getTokenId(),session.getStudentId(),param.toString());
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    // On 401 the error body is parsed and its message is passed to
                    // Constant.getToken with the session.
                    int statuscode = response.code();
                    if (statuscode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());


                    }
                    // Hidden for every status code before the outcome is handled.
                    Constant.hideProgressBar(mProgressDialog);
                    if (statuscode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session,
                                error.getError());

                    }
                    if (statuscode == 200) {

                        try {

                            // Success needs both HTTP 200 and a body status of "true", compared
                            // case-insensitively. Any other body status shows nothing and keeps
                            // the activity open.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                // A complete submit shows the server's message, and a draft shows
                                // a fixed text.
                                if(iscompleted.equals("1")){
                                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();


                                }
                                else{
                                    Toast.makeText(getActivity(), "Saved successfully", Toast.LENGTH_LONG).show();


                                }
                                // Closes the hosting activity after any successful save.
                                getActivity().finish();

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);


                        }

                    } else {

                        try {
                            Constant.hideProgressBar(mProgressDialog);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                }

                // Network or conversion failures are logged, and only the progress dialog is
                // closed.
                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads every score option list with the session token. On a 200 response it fills the
     * nineteen arrays that the dialogs depend on.
     */
    void getData() {
        try {

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<LoadTestData> call = apiService.getTestData(session.getTokenId());
            call.enqueue(new Callback<LoadTestData>() {
                @Override
                public void onResponse(Call<LoadTestData> call, Response<LoadTestData> response) {
                    int statuscode = response.code();
                    // A 401 is passed to Constant.getToken. Because it is not 200, the alert
                    // branch below runs as well.
                    if (statuscode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());


                    }

                    if (statuscode == 200) {
                        Constant.hideProgressBar(mProgressDialog);
                        try {
                            // Each array is first sized to its list, so a list of 61 entries gives
                            // a 61-slot array.
                            GREAWA = new String[response.body().getGRE().getAWA().size()];
                            GREQUANT = new String[response.body().getGRE().getQuantitative().size()];
                            GREVERB = new String[response.body().getGRE().getVerbal().size()];
                            GMAT = new String[response.body().getGMAT().size()];
                            PTE = new String[response.body().getPTEACADEMIC_OVERALL().size()];
                            DUOLINGOENGLISH = new String[response.body().getDUOLINGOENGLISH_OVERALL().size()];
                            GMATAWA = new String[response.body().getgMATSCORE().getAWA().size()];
                            GMATQUANT = new String[response.body().getgMATSCORE().getQuant().size()];
                            GMATVERB = new String[response.body().getgMATSCORE().getVerbal().size()];
                            GMATIR = new String[response.body().getgMATSCORE().getIR().size()];
                            IELTSLISTEN = new String[response.body().getIELTS().getListening().size()];
                            IELTS = new String[response.body().getiELTSTOTAL().size()];
                            IELTSREAD = new String[response.body().getIELTS().getReading().size()];
                            IELTSWRITE = new String[response.body().getIELTS().getWriting().size()];
                            IELTSSPEAK = new String[response.body().getIELTS().getSpeaking().size()];
                            TOEFLLISTEN = new String[response.body().getTOEFL().getListening().size()];
                            TOEFLREAD = new String[response.body().getTOEFL().getReading().size()];
                            TOEFLWRITE = new String[response.body().getTOEFL().getWriting().size()];
                            TOEFLSPEAK = new String[response.body().getTOEFL().getSpeaking().size()];

                            // Since each array already matches its list size, toArray fills it in
                            // place. The return value is not kept, so the sizing step above is
                            // what makes these calls work.
                            response.body().getGRE().getAWA().toArray(GREAWA);
                            response.body().getGRE().getQuantitative().toArray(GREQUANT);
                            response.body().getGRE().getVerbal().toArray(GREVERB);
                            response.body().getGMAT().toArray(GMAT);
                            response.body().getPTEACADEMIC_OVERALL().toArray(PTE);
                            response.body().getDUOLINGOENGLISH_OVERALL().toArray(DUOLINGOENGLISH);

                            response.body().getgMATSCORE().getVerbal().toArray(GMATVERB);
                            response.body().getgMATSCORE().getQuant().toArray(GMATQUANT);
                            response.body().getgMATSCORE().getAWA().toArray(GMATAWA);
                            response.body().getgMATSCORE().getIR().toArray(GMATIR);
                            response.body().getiELTSTOTAL().toArray(IELTS);

                            response.body().getIELTS().getListening().toArray(IELTSLISTEN);
                            response.body().getIELTS().getReading().toArray(IELTSREAD);
                            response.body().getIELTS().getSpeaking().toArray(IELTSSPEAK);
                            response.body().getIELTS().getWriting().toArray(IELTSWRITE);
                            response.body().getTOEFL().getListening().toArray(TOEFLLISTEN);

                            response.body().getTOEFL().getReading().toArray(TOEFLREAD);
                            response.body().getTOEFL().getWriting().toArray(TOEFLWRITE);
                            response.body().getTOEFL().getSpeaking().toArray(TOEFLSPEAK);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        }
                    } else {

                        // Any status other than 200 shows the generic alert and leaves all arrays
                        // null.
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                }

                // On transport failure the lists stay null, so the guarded dialogs never open.
                @Override
                public void onFailure(Call<LoadTestData> call, Throwable t) {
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
     * Loads the saved application details for Constant.getUserIds() and the session's user group.
     * On a successful response it replaces testDetailsForm and prefills the form.
     */
    void getPersonalInfoAll() {

        try {
            ApiInterface apiService;
            apiService =
                    ApiClient.getClient().create(ApiInterface.class);


            // The last argument is always "0" from this class.
            Call<ApplicationDetails> call = apiService.getapplicationDetails(session.getTokenId(), Constant.getUserIds(), session.getUserGroup(),"0");
            call.enqueue(new Callback<ApplicationDetails>() {
                @Override
                public void onResponse(Call<ApplicationDetails> call, Response<ApplicationDetails> response) {
                    int statuscode = response.code();
                    if (statuscode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());


                    }
                    if (statuscode == 200) {

                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // Logs the whole body serialized back to JSON with Gson.
                            Constant.log("TAG",new Gson().toJson(response.body()));
                            // getStatus here is a boolean, unlike the string status checked in
                            // sendPersonalInfo.
                            if (response.body().getStatus()) {
                                testDetailsForm =
                                        response.body().getData().testDetailsForm;
                                setcontactDetailsForm();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);


                        }

                    } else {

                        try {
                            Constant.hideProgressBar(mProgressDialog);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                }

                @Override
                public void onFailure(Call<ApplicationDetails> call, Throwable t) {
                    Constant.log("API Error", t.getMessage());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes the saved answers into the form in three separate try blocks. A failure in one group,
     * such as a null saved value, does not stop the other two.
     */
    private void setcontactDetailsForm() {
        try{
            // Walks the buttons of the group and checks the one whose label equals the saved
            // choice, ignoring case. Every child is cast to RadioButton.
            for (int i = 0; i < rb_gre.getChildCount(); i++) {
                RadioButton rb = ((RadioButton) rb_gre.getChildAt(i));
                String title = rb.getText().toString();

                // Checking the button fires the rb_gre listener, which sets the same panels and
                // empties the date and register number. The visibility set here matches that
                // branch.
                if (testDetailsForm.getGreGmatTaken().equalsIgnoreCase(title)) {
                    ((RadioButton)rb_gre.getChildAt(i)).setChecked(true);

                    if (title.equalsIgnoreCase("GRE")) {
                        ll_grevalue.setVisibility(View.VISIBLE);
                        ll_gre_gmat_doe.setVisibility(View.VISIBLE);
                        ll_gmatvalue.setVisibility(View.GONE);
                        ll_testgmatvalue.setVisibility(View.GONE);
                        ll_gretotal.setVisibility(View.VISIBLE);
                        // GRE fills the total and the three section labels from the saved values,
                        // so the dialogs later preselect them.
                        txt_grevalue.setText(testDetailsForm.getGre_gmat_overall());
                        txt_awavalue.setText(testDetailsForm.getGre_awa());
                        txt_verbalvalue.setText(testDetailsForm.getGre_verbal());
                        txt_qtvalue.setText(testDetailsForm.getGre_quantitative());
                    } else if (title.equalsIgnoreCase("GMAT")) {
                        ll_gmatvalue.setVisibility(View.VISIBLE);
                        ll_testgmatvalue.setVisibility(View.VISIBLE);
                        ll_gre_gmat_doe.setVisibility(View.VISIBLE);
                        ll_grevalue.setVisibility(View.GONE);
                        ll_gretotal.setVisibility(View.GONE);
                        // GMAT reuses the same saved fields: the overall goes to txt_essayvalue
                        // and the sections to the four GMAT labels.
                        txt_essayvalue.setText(testDetailsForm.getGre_gmat_overall());
                        txt_gmatawavalue.setText(testDetailsForm.getGre_awa());
                        txt_gmatverlvalue.setText(testDetailsForm.getGre_verbal());
                        txt_gmatqtvalue.setText(testDetailsForm.getGre_quantitative());
                        txt_gmatirvalue.setText(testDetailsForm.getGre_ir());
                    } else if (title.equalsIgnoreCase("N/A")) {

                        ll_testgmatvalue.setVisibility(View.GONE);
                        ll_gmatvalue.setVisibility(View.GONE);
                        ll_grevalue.setVisibility(View.GONE);
                        ll_gre_gmat_doe.setVisibility(View.GONE);
                        ll_gretotal.setVisibility(View.GONE);
                    }
                    // Stops at the first matching label. If no label matches, nothing is checked
                    // and the panels keep their layout defaults.
                    break;
                }

            }
            // The date and register number are written after the loop, because checking a button
            // triggers the group listener, which clears them.
            et_gre_gmat_doe.setText(testDetailsForm.getGre_gmat_doe());
            et_gre_gmat_register_num.setText(testDetailsForm.getGre_gmat_register_num());

        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            for (int i = 0; i < rbTOEFL.getChildCount(); i++) {
                RadioButton rb = ((RadioButton) rbTOEFL.getChildAt(i));

                String title = rb.getText().toString();


                // The saved toefl_* fields fill either the TOEFL labels and typed overall or the
                // IELTS labels and picker overall, depending on the saved choice.
                if (testDetailsForm.getToeflTaken().equalsIgnoreCase(title)) {
                    ((RadioButton) rbTOEFL.getChildAt(i)).setChecked(true);

                    if (title.equalsIgnoreCase("TOEFL")) {
                        ll_ieltstestvalue.setVisibility(View.GONE);
                        ll_toefl_ielts.setVisibility(View.VISIBLE);
                        ll_ieltsvalue.setVisibility(View.VISIBLE);
                        ll_toeflvalue.setVisibility(View.VISIBLE);
                        // Keeps the IELTS overall picker disabled while TOEFL is selected, as the
                        // listener does.
                        ll_ieltsvalue.setClickable(false);
                        txt_listvalue.setText(testDetailsForm.getToefl_listening());
                        txt_speakvalue.setText(testDetailsForm.getToefl_speaking());
                        txt_writevalue.setText(testDetailsForm.getToefl_writing());
                        txt_readvalue.setText(testDetailsForm.getToefl_reading());
                        edt_TOEFLOverall.setVisibility(View.VISIBLE);
                        txt_ieltsvalue.setVisibility(View.GONE);
                        edt_TOEFLOverall.setText(testDetailsForm.getToefl_ielts_overall());

                    } else if (title.equalsIgnoreCase("IELTS")) {

                        ll_toeflvalue.setVisibility(View.GONE);
                        ll_ieltsvalue.setVisibility(View.VISIBLE);
                        ll_toefl_ielts.setVisibility(View.VISIBLE);
                        ll_ieltstestvalue.setVisibility(View.VISIBLE);
                        edt_TOEFLOverall.setVisibility(View.GONE);
                        txt_ieltsvalue.setVisibility(View.VISIBLE);

                        // For IELTS the saved overall goes to the picker label, and the panel
                        // becomes tappable.
                        txt_ieltsvalue.setText(testDetailsForm.getToefl_ielts_overall());
                        txt_ieltslistvalue.setText(testDetailsForm.getToefl_listening());
                        txt_ieltsspeakvalue.setText(testDetailsForm.getToefl_speaking());
                        txt_ieltswritevalue.setText(testDetailsForm.getToefl_writing());
                        txt_ieltsreadvalue.setText(testDetailsForm.getToefl_reading());
                        ll_ieltsvalue.setClickable(true);
                    } else if (title.equalsIgnoreCase("N/A")) {
                        ll_toefl_ielts.setVisibility(View.GONE);
                        ll_ieltstestvalue.setVisibility(View.GONE);
                        ll_ieltsvalue.setVisibility(View.GONE);
                        ll_toeflvalue.setVisibility(View.GONE);
                        ll_ieltsvalue.setClickable(false);
                    }
                    break;

                }
            }
            // Written after the loop for the same reason as the GRE/GMAT date.
            et_toefl_ielts_doe.setText(testDetailsForm.getToefl_ielts_doe());
            et_toefl_ielts_register_num.setText(testDetailsForm.getToefl_ielts_register_num());
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            for (int i = 0; i < rb_workPTE.getChildCount(); i++) {
                RadioButton rb = ((RadioButton) rb_workPTE.getChildAt(i));
                String title = rb.getText().toString();


                // pte_overall fills whichever total label matches the saved choice.
                if (testDetailsForm.getPte_taken().equalsIgnoreCase(title)) {
                    ((RadioButton) rb_workPTE.getChildAt(i)).setChecked(true);

                    if (title.equalsIgnoreCase("PTE")) {
                        ll_DUOLINGOvalue.setVisibility(View.GONE);
                        ll_ptevalue.setVisibility(View.VISIBLE);
                        ll_pte_duo.setVisibility(View.VISIBLE);
                        txt_ptetotal.setText(testDetailsForm.getPte_overall());

                    } else if (title.equalsIgnoreCase("DUOLINGO")) {

                        ll_ptevalue.setVisibility(View.GONE);
                        ll_DUOLINGOvalue.setVisibility(View.VISIBLE);
                        ll_pte_duo.setVisibility(View.VISIBLE);
                        txt_Duolingototal.setText(testDetailsForm.getPte_overall());
                    } else if (title.equalsIgnoreCase("N/A")) {
                        ll_pte_duo.setVisibility(View.GONE);
                        ll_ptevalue.setVisibility(View.GONE);
                        ll_DUOLINGOvalue.setVisibility(View.GONE);
                    }
                    break;

                }
            }
            // Written last so that the listener's clearing on the check above does not wipe it.
            et_pte_duo_doe.setText(testDetailsForm.getPte_duo_doe());
            et_pte_duo_register_num.setText(testDetailsForm.getPte_duo_register_num());

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Four-wheel GMAT section dialog. It returns quietly until the four GMAT section arrays exist.
     */
    void getGmatValueDialog() {
        if (GMATQUANT == null || GMATVERB == null || GMATAWA == null || GMATIR == null) {
            return;
        }

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_numberpicker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        final NumberPicker np_one_gmat = (NumberPicker) dialog.findViewById(R.id.np_one);
        final NumberPicker np_two_gmatverl = (NumberPicker) dialog.findViewById(R.id.np_two);
        final NumberPicker np_three_gmatawa = (NumberPicker) dialog.findViewById(R.id.np_three);
        final NumberPicker np_four_gmatir = (NumberPicker) dialog.findViewById(R.id.np_four);
        TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);
        TextView txt_np2 = (TextView) dialog.findViewById(R.id.txt_np2);
        TextView txt_np3 = (TextView) dialog.findViewById(R.id.txt_np3);
        TextView txt_np4 = (TextView) dialog.findViewById(R.id.txt_np4);

        // Headings follow the wheel order Quantitative, Verbal, AWA, IR, matching the four arrays
        // and labels below.
        txt_np1.setText("Quantitative");
        txt_np2.setText("Verbal");
        txt_np3.setText("AWA");
        txt_np4.setText("IR");

        np_one_gmat.setMinValue(0);
        np_one_gmat.setMaxValue(GMATQUANT.length - 1);


        np_one_gmat.setDisplayedValues(GMATQUANT);
        np_one_gmat.setVisibility(View.VISIBLE);


        // Each wheel is seeded by matching its label against its array, or stays at index 0 when
        // nothing matches.
        for (int i = 0; i < GMATQUANT.length; i++) {
            if (txt_gmatqtvalue.getText().toString().equalsIgnoreCase(GMATQUANT[i])) {
                np_one_gmat.setValue(i);
                break;
            }
        }


        np_two_gmatverl.setMinValue(0);
        np_two_gmatverl.setMaxValue(GMATVERB.length - 1);
        np_two_gmatverl.setDisplayedValues(GMATVERB);
        np_two_gmatverl.setVisibility(View.VISIBLE);

        for (int i = 0; i < GMATVERB.length; i++) {
            if (txt_gmatverlvalue.getText().toString().equalsIgnoreCase(GMATVERB[i])) {
                np_two_gmatverl.setValue(i);
                break;
            }
        }


        np_three_gmatawa.setMinValue(0);
        np_three_gmatawa.setMaxValue(GMATAWA.length - 1);
        np_three_gmatawa.setDisplayedValues(GMATAWA);
        np_three_gmatawa.setVisibility(View.VISIBLE);
        for (int i = 0; i < GMATAWA.length; i++) {
            if (txt_gmatawavalue.getText().toString().equalsIgnoreCase(GMATAWA[i])) {
                np_three_gmatawa.setValue(i);
                break;
            }
        }
        np_four_gmatir.setMinValue(0);
        np_four_gmatir.setMaxValue(GMATIR.length - 1);
        np_four_gmatir.setDisplayedValues(GMATIR);
        np_four_gmatir.setVisibility(View.VISIBLE);
        for (int i = 0; i < GMATIR.length; i++) {
            if (txt_gmatirvalue.getText().toString().equalsIgnoreCase(GMATIR[i])) {
                np_four_gmatir.setValue(i);
                break;
            }
        }


        np_one_gmat.setWrapSelectorWheel(true);
        np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
            }
        });

        Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each label receives its array entry at the wheel's index. For example, np_four
                // at index 1 writes GMATIR[1].
                if (np_one_gmat.getValue() != 0) {
                    txt_gmatqtvalue.setText("" + GMATQUANT[np_one_gmat.getValue()]);
                } else {
                    txt_gmatqtvalue.setText("" + GMATQUANT[np_one_gmat.getValue()]);
                }
                if (np_two_gmatverl.getValue() != 0) {
                    txt_gmatverlvalue.setText("" + GMATVERB[np_two_gmatverl.getValue()]);
                } else {
                    txt_gmatverlvalue.setText("" + GMATVERB[np_two_gmatverl.getValue()]);
                }
                if (np_three_gmatawa.getValue() != 0) {
                    txt_gmatawavalue.setText("" + GMATAWA[np_three_gmatawa.getValue()]);
                } else {
                    txt_gmatawavalue.setText("" + GMATAWA[np_three_gmatawa.getValue()]);
                }
                if (np_four_gmatir.getValue() != 0) {
                    txt_gmatirvalue.setText("" + GMATIR[np_four_gmatir.getValue()]);
                } else {
                    txt_gmatirvalue.setText("" + GMATIR[np_four_gmatir.getValue()]);
                }
                // Keeps the section panel visible. sendPersonalInfo sends these four labels only
                // while this panel is visible.
                ll_testgmatvalue.setVisibility(View.VISIBLE);

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Sets both static change flags on ProfileActivity to true.
     */
    public void enableSubmit() {
        ProfileActivity.isEducationChanged = true;
        ProfileActivity.isChangedProfile = true;

    }

}
