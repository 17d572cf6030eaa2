/*
 * Hosts one module screen as a row of tabs. It asks the server for the module's tab sections,
 * builds a pager with one fragment per enabled section, and opens an external link instead when
 * the module has one. While pages are built, each section's page index is saved in static fields,
 * so the static setCustomItemClick can later jump to a tab by section name. Detail screens are
 * added over the pager in the mainframe container on the fragment back stack, and onBackPressed
 * pops them and restores the header and tab bar. A static flag on CareerQuestionnaireFragment
 * makes tab changes and leaving ask for confirmation first.
 */
package com.galnevo.converge.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.ApplyLoan.ApplyLoanFragment;
import com.galnevo.converge.activity.LoanModule.CoBorrower_Details.CoBorrowerDetailsFragment;
import com.galnevo.converge.activity.LoanModule.LoanStatus.LoanStatusFragment;
import com.galnevo.converge.activity.LoanModule.MyApplication.MyApplication;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.ModuleData;
import com.galnevo.converge.dataset.UniversityMyListDetail;
import com.galnevo.converge.dataset.UniversitySearchData;
import com.galnevo.converge.fragment.AdmitUniversityDecision;
import com.galnevo.converge.fragment.AdmitsInstitutionFragment;
import com.galnevo.converge.fragment.ApplicationFormFillingUniversityListFragment;
import com.galnevo.converge.fragment.AppointmentActivityModuleWiseFragment;
import com.galnevo.converge.fragment.ArticleModuleWiseFragment;
import com.galnevo.converge.fragment.Career.CareerSearchFragment;
import com.galnevo.converge.fragment.Career.TrendingCareerFragment;
import com.galnevo.converge.fragment.Career.UniversityPredictorFragment;
import com.galnevo.converge.fragment.Career.UniversityStartFragment;
import com.galnevo.converge.fragment.CareerChatWithCounsellorFragment;
import com.galnevo.converge.fragment.CareerCounselorRecommendationsFragment;
import com.galnevo.converge.fragment.CareerMentorInfo;
import com.galnevo.converge.fragment.CareerQuestionnaireFragment;
import com.galnevo.converge.fragment.CareerSwotAnalysisFragment;
import com.galnevo.converge.fragment.FAQFragment;
import com.galnevo.converge.fragment.Forums.ForumsModuleWiseNewFragment;
import com.galnevo.converge.fragment.GMATMockScoreFragment;
import com.galnevo.converge.fragment.GPAFormFragment;
import com.galnevo.converge.fragment.GREMockScoreFragment;
import com.galnevo.converge.fragment.Group.GroupMyGroupFragment;
import com.galnevo.converge.fragment.IELTSMockScoreFragment;
import com.galnevo.converge.fragment.InstructionFragment;
import com.galnevo.converge.fragment.InterviewAddFragment;
import com.galnevo.converge.fragment.InterviewShortlistedAddList;
import com.galnevo.converge.fragment.InterviewUniversityinterviewsFragment;
import com.galnevo.converge.fragment.LORRecommenderFragment;
import com.galnevo.converge.fragment.ResourcesFragment;
import com.galnevo.converge.fragment.SOPDraftFragment;
import com.galnevo.converge.fragment.SeminarUpcomingFragment;
import com.galnevo.converge.fragment.TOEFLMockScoreFragment;
import com.galnevo.converge.fragment.TOEFLSuggestedUniversityFragment;
import com.galnevo.converge.fragment.UniConnect.ApplicationStatusFragment;
import com.galnevo.converge.fragment.UniConnect.MyApplicationFragment;
import com.galnevo.converge.fragment.UniConnect.MyDocumentsFragment;
import com.galnevo.converge.fragment.UniConnect.PartnerUniversitiesFragment;
import com.galnevo.converge.fragment.UniConnect.Partner_UniversitiesCountryFragment;
import com.galnevo.converge.fragment.UniversityMyListFragment;
import com.galnevo.converge.fragment.UniversityResearchFragment;
import com.galnevo.converge.fragment.UniversityResearchListFragment;
import com.galnevo.converge.fragment.UniversityShortlistedAddList;
import com.galnevo.converge.fragment.VideoModuleWiseFragment;
import com.galnevo.converge.fragment.VisaApplicationUniversityDecisionFragment;
import com.galnevo.converge.fragment.VisaFinanceGrossIncomeFragment;
import com.galnevo.converge.fragment.VisaFinanceStmtLiqAssetFragment;
import com.galnevo.converge.fragment.VisaMockInterviewProfileFragment;
import com.galnevo.converge.groupchannel.ChatFragment;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CustomViewPager;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivityNew, which supplies the inherited cleverTapAPI field that the analytics
 * events below push to, since no such field is declared in this class.
 */
public class CustomActivity extends BaseActivityNew {

    private final String TAG = CustomActivity.class.getSimpleName();
    /**
     * Static so the static setCustomItemClick can reach the tab bar and pager. Both are reassigned
     * in initialization, so they refer to the views of the most recently created instance.
     */
    public static TabLayout mTabLayout;
    /**
     * Pages are added by setupViewPager only after the tab request returns. Until then the pager
     * has no adapter.
     */
    public static CustomViewPager mViewPager;
    /**
     * Updated on every tab select or reselect. onBackPressed compares it with 2 to decide whether
     * the GPA form's own back handling applies.
     */
    private int tabPosition = 0;
    public RelativeLayout rl_custom_activity;
    public ImageView img_back, iv_previous, iv_next, search, hide, copy;
    public TextView txtheader;
    private SessionManagement session;
    public String HeaderText = "";
    public static boolean apiFinished=true;
    /**
     * Raw JSON text of the module's tab sections as sent by the server. It is parsed into
     * jsonArraytabSection before the pager is built.
     */
    String tabsection = "";
    /**
     * modulename, moduleId, country_id and machine_name are overwritten from the tab response
     * before setupViewPager runs, because several fragments built there receive them as arguments.
     */
    public String modulename = "";
    public String moduleId = "";
    public String country_id = "";
    public String machine_name = "";
    FrameLayout mainframe;
    /**
     * Each element is an object read for "value" (section key), "status" (the string "true" when
     * enabled) and "title" (tab label).
     */
    JSONArray jsonArraytabSection;
    /**
     * Page index of each known section within the pager, written by setupViewPager as pages are
     * added and read by setCustomItemClick. They are static and never reset here, so a section the
     * current module lacks keeps 0 or whatever an earlier build wrote.
     */
    static Integer chat = 0, question = 0, resource = 0, appointment = 0, event = 0, faq = 0, visa_interview = 0,
            gpa_form = 0, gre_mockscore = 0, toefl_mockscore = 0, suggested_university = 0, profile = 0, university_list = 0
            , univ_interview = 0, admit_university_decision = 0, career_recommendation = 0, swot_analysis = 0
            , shortedlisted_universities = 0, university_research = 0, financial_statements = 0, gross_income = 0,
            lor_recommenders = 0, ielts_mock_scores = 0, gmat_mock_scores = 0, sop_draft = 0
            , mydetais = 0, loan_details = 0, Carrer_trending = 0, Carrer_search = 0, mentor_connect = 0,MyDoc=0;
    /**
     * Progress dialog shown only for the deep-link load (isPopup true) and hidden when the tab
     * request ends.
     */
    Dialog mProgressDialog;
    CircleImageView iv_student;
    /**
     * Null until a priority update succeeds in updateimportantList, which sets it to "1" or "0".
     * Once set, the onCreate student dialog reads it in preference to the "priority" extra.
     */
    String assigned_prioritynew;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies the toolbar, the tab bar, the pager and the mainframe container that
        // detail fragments are placed in.
        setContentView(R.layout.activity_gpa);

        if (session == null) {
            session = new SessionManagement(this);
        }
        // getCallingActivity is non-null only when this activity was started for a result, so the
        // caller's class name is logged only in that case.
        if (getCallingActivity() != null) {
            Constant.log(TAG, getCallingActivity().getClassName());
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        txtheader = toolbar.findViewById(R.id.txtheader);
        txtheader.setText("");
        img_back = toolbar.findViewById(R.id.img_bck);
        search = toolbar.findViewById(R.id.search);
        hide = toolbar.findViewById(R.id.hide);
        iv_next = toolbar.findViewById(R.id.iv_next);
        iv_previous = toolbar.findViewById(R.id.iv_previous);
        copy = toolbar.findViewById(R.id.copy);
        iv_student = toolbar.findViewById(R.id.iv_student);
        // The module id comes from the "moduleid" extra. It is copied to the shared
        // Constant.Current_module_id and to moduleId, which getModuleTabsApp sends to the server.
        try {
            Constant.Current_module_id = getIntent().getStringExtra("moduleid");
            moduleId = getIntent().getStringExtra("moduleid");
            Constant.log(TAG, "moduleid" + getIntent().getStringExtra("moduleid"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A recommendation letter id, when present, is published in Constant.Current_lorNo.
            // onDestroy resets it to "0" so the value does not outlive this screen.
            if (getIntent().getStringExtra("lor_id") != null) {
                Constant.Current_lorNo = getIntent().getStringExtra("lor_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The search icon starts hidden. onBackPressed shows it again only while the university
        // research detail fragment is visible.
        search.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        // Must run before the tab request and before the listener below, because both use the
        // static tab bar and pager that initialization looks up.
        initialization();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // With a "branch" extra, tabs load only after the Branch session resolves a link of type
        // "module". On an error, a different type, or a logged-out user, no tab request is made.
        // Without the extra, the tabs load at once with no progress dialog.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("branch") != null) {
                Branch.enableLogging();
                Branch branch = Branch.getInstance(this);
                branch.initSession(new Branch.BranchReferralInitListener() {
                    @Override
                    public void onInitFinished(JSONObject referringParams, BranchError error) {
                        // A deep link of type "module" opens the linked module for a logged-in user
                        if (error == null) {
                            Constant.log("Sdk Nana", referringParams.toString());
                            try {
                                if (session != null) {
                                    if (session.isLoggedIn()) {
                                        String type = "";
                                        // getString throws JSONException when the key is absent.
                                        // The catch below then ends processing, so a link with no
                                        // "type" loads nothing.
                                        if (referringParams.getString("type") != null) {
                                            type = referringParams.getString("type");
                                        }

                                        if (type.equalsIgnoreCase("module")) {
                                            if (referringParams.getString("module_id") != null) {
                                                moduleId = referringParams.getString("module_id");
                                                // The linked id is written back into the intent
                                                // because setupViewPager and many fragments read the
                                                // "moduleid" extra, not the moduleId field.
                                                getIntent().putExtra("moduleid", moduleId);
                                                // true shows the progress dialog while the module
                                                // loads.
                                                getModuleTabsApp(true);
                                                // Removing the marker after the load starts means
                                                // later reads of this intent no longer treat it as a
                                                // deep link.
                                                getIntent().removeExtra("branch");
                                            }

                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Constant.log("nmnm", e.toString());
                            }

                        } else {
                            Log.i("BRANCH SDK", error.getMessage());
                            Constant.log("Sdk Nana", error.getMessage());
                        }
                    }
                }, getIntent().getData(), this);
            } else {
                getModuleTabsApp(false);
            }
        } else {
            getModuleTabsApp(false);
        }

        // Both are shown straight away. Their pages arrive later, when getModuleTabsApp's callback
        // builds the adapter.
        mTabLayout.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);


        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Stored for onBackPressed, which uses position 2 together with module "5" to
                // route back presses into the GPA form.
                tabPosition = tab.getPosition();
                // Switching tabs while questionnaire answers are unshared asks for confirmation.
                // The new tab is already selected when the dialog opens. "Cancel" moves back to
                // the questionnaire tab, and "OK" stays on the new tab. Only "OK" clears the flag,
                // as after "Cancel" the answers are still unshared.
                if (CareerQuestionnaireFragment.isEditted) {
                    final Dialog dialog = new Dialog(CustomActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable, so the user must pick one of the two buttons.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_twobutton_layout);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView txt_header = dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Alert");
                    TextView txt_message = dialog.findViewById(R.id.txt_message);
                    txt_message.setVisibility(View.VISIBLE);
                    txt_message.setText("You have not shared your Answers with Counsellor. Are you sure you want to exit ?");
                    Button btn_positive = dialog.findViewById(R.id.btn_positive);
                    btn_positive.setText("Cancel");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is cleared while switching so that the tab selection
                            // triggered by setCustomItemClick does not open this dialog again. It
                            // is then restored, because the answers are still unshared.
                            CareerQuestionnaireFragment.isEditted = false;
                            setCustomItemClick("questionnaire");
                            CareerQuestionnaireFragment.isEditted = true;
                            dialog.dismiss();
                        }
                    });
                    Button btn_negative = dialog.findViewById(R.id.btn_negative);

                    btn_negative.setText("OK");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CareerQuestionnaireFragment.isEditted = false;
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }

                // Sends a "Module tab changed" analytics event with the new tab's label. Any
                // exception, such as a tab with no text making toString fail, is swallowed so
                // analytics cannot break tab switching.
                try {
                    String manufacturer = android.os.Build.MANUFACTURER;

                    HashMap<String, Object> screenViewed = new HashMap<String, Object>();
                    screenViewed.put("TimeStamp", new Date());
                    screenViewed.put("Device", manufacturer);
                    screenViewed.put("OS", "Android");
                    screenViewed.put("type", "");
                    screenViewed.put("Tabto", tab.getText().toString());

                    cleverTapAPI.pushEvent("Module tab changed", screenViewed);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab records the position again and gives the same
                // unshared-answers prompt as a new selection.
                tabPosition = tab.getPosition();

                if (CareerQuestionnaireFragment.isEditted) {
                    final Dialog dialog = new Dialog(CustomActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_twobutton_layout);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView txt_header = dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Alert");
                    TextView txt_message = dialog.findViewById(R.id.txt_message);
                    txt_message.setVisibility(View.VISIBLE);
                    txt_message.setText("You have not shared your Answers with Counsellor. Are you sure you want to exit ?");
                    Button btn_positive = dialog.findViewById(R.id.btn_positive);
                    btn_positive.setText("Cancel");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same clear-switch-restore sequence as in onTabSelected, so the
                            // nested selection does not prompt again.
                            CareerQuestionnaireFragment.isEditted = false;
                            setCustomItemClick("questionnaire");
                            CareerQuestionnaireFragment.isEditted = true;
                            dialog.dismiss();
                        }
                    });
                    Button btn_negative = dialog.findViewById(R.id.btn_negative);

                    btn_negative.setText("OK");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CareerQuestionnaireFragment.isEditted = false;
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
        Constant.log("nananasa", String.valueOf(Constant.notification));
        // For user group "6" outside a notification nothing happens here. Every other case moves
        // to the chat page index, and users outside group "6" also get the student avatar in the
        // toolbar.
        if (session.getUserGroup().equalsIgnoreCase("6") && !Constant.notification) {


        } else {
            try {
                mViewPager.setCurrentItem(chat);
                if (!session.getUserGroup().equalsIgnoreCase("6")) {
                    iv_student.setVisibility(View.VISIBLE);
                    Constant.log("nana", getIntent().getStringExtra("picture"));
                    if (getIntent() != null && getIntent().getStringExtra("picture") != null) {
                        // Glide loads the student's picture URL from the "picture" extra, using
                        // the avatar image both while loading and when loading fails.
                        Glide.with(CustomActivity.this).asBitmap().load(
                                getIntent().getStringExtra("picture"))
                                .placeholder(R.mipmap.avatar)
                                .error(R.mipmap.avatar)
                                .into(iv_student);
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Tapping the avatar opens a cancelable student card filled from the intent extras "name",
        // "picture", "mobile", "email", "taskid" and "priority".
        iv_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(CustomActivity.this, android.R.style.Theme_DeviceDefault_Dialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_student_detail);
                TextView tv_name = dialog.findViewById(R.id.txt_student_name);
                tv_name.bringToFront();

                tv_name.setText(getIntent().getStringExtra("name"));
                ImageView iv_call = dialog.findViewById(R.id.iv_call);
                ImageView iv_mail = dialog.findViewById(R.id.iv_mail);
                ImageView iv_profile = dialog.findViewById(R.id.iv_profile);
                final ImageView imgstudent = dialog.findViewById(R.id.iv_student);
                final ImageView iv_markimportant = dialog.findViewById(R.id.iv_markimportatnt);
                if (getIntent() != null && getIntent().getStringExtra("picture") != null) {
                    Glide.with(CustomActivity.this).asBitmap().load(
                            getIntent().getStringExtra("picture"))
                            .placeholder(R.mipmap.avatar)
                            .into(imgstudent);
                }


                iv_profile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                iv_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // On API 23 and up, checkPermission itself places the call when permission
                        // is granted and returns true, and the SDK check here then skips a second
                        // call. Without permission it requests it and returns false, and
                        // onRequestPermissionsResult places the call on grant. Below API 23 it
                        // returns true and this block places the call.
                        if (checkPermission() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            if (getIntent() != null && getIntent().getStringExtra("mobile") != null) {
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + getIntent().getStringExtra("mobile")));
                                startActivity(callIntent);
                            }
                        }
                    }
                });

                iv_mail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getIntent() != null && getIntent().getStringExtra("email") != null) {
                            Constant.log(TAG, "Email: " + getIntent().getStringExtra("email"));
                            // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email
                            // apps. The address travels in EXTRA_EMAIL, and a device with no such
                            // app gets a toast instead of a crash.
                            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                            emailIntent.setData(Uri.parse("mailto:"));
                            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getIntent().getStringExtra("email")});
                            try {
                                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                            } catch (ActivityNotFoundException ex) {
                                Toast.makeText(CustomActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });


                iv_markimportant.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The task id goes under the key "task_id[0]", which updateimportantList
                        // reads and then removes before sending the remaining map.
                        Map<String, String> data = new HashMap<>();
                        try {
                            data.put("task_id[0]", getIntent().getStringExtra("taskid"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A priority set by an earlier successful toggle wins over the intent
                        // extra. Example: with current priority "1" the request sends "0" and the
                        // icon becomes star_filled. With any other value it sends "1" and shows
                        // staron. The icon is set at once, and updateimportantList sets it again
                        // only on success.
                        if (assigned_prioritynew != null) {
                            if (assigned_prioritynew.equalsIgnoreCase("1")) {
                                updateimportantList(data, "0", iv_markimportant);
                                iv_markimportant.setImageResource(R.mipmap.star_filled);
                            } else {
                                updateimportantList(data, "1", iv_markimportant);
                                iv_markimportant.setImageResource(R.mipmap.staron);
                            }
                        } else if (getIntent() != null && getIntent().getStringExtra("priority") != null) {
                            if (getIntent().getStringExtra("priority").equalsIgnoreCase("1")) {
                                updateimportantList(data, "0", iv_markimportant);
                                iv_markimportant.setImageResource(R.mipmap.star_filled);
                            } else {
                                updateimportantList(data, "1", iv_markimportant);
                                iv_markimportant.setImageResource(R.mipmap.staron);
                            }
                        }
                    }
                });
                // Initial star state: priority "1" shows staron, any other value shows
                // star_filled. With no known priority, the icon keeps its layout default.
                if (assigned_prioritynew != null) {
                    if (assigned_prioritynew.equalsIgnoreCase("1")) {
                        iv_markimportant.setImageResource(R.mipmap.staron);
                    } else {
                        iv_markimportant.setImageResource(R.mipmap.star_filled);
                    }
                } else if (getIntent() != null && getIntent().getStringExtra("priority") != null) {
                    if (getIntent().getStringExtra("priority").equalsIgnoreCase("1")) {
                        iv_markimportant.setImageResource(R.mipmap.staron);
                    } else {
                        iv_markimportant.setImageResource(R.mipmap.star_filled);
                    }
                }

                dialog.show();
            }
        });
    }

    /**
     * Opens the same student card as the avatar tap, for callers elsewhere. Its star toggle reads
     * and rewrites only the "priority" extra and never consults assigned_prioritynew.
     */
    public void callStudentProfile() {
        final Dialog dialog = new Dialog(CustomActivity.this, android.R.style.Theme_DeviceDefault_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_student_detail);
        TextView tv_name = dialog.findViewById(R.id.txt_student_name);
        tv_name.bringToFront();

        tv_name.setText(getIntent().getStringExtra("name"));
        ImageView iv_call = dialog.findViewById(R.id.iv_call);
        ImageView iv_mail = dialog.findViewById(R.id.iv_mail);
        ImageView iv_profile = dialog.findViewById(R.id.iv_profile);
        final ImageView imgstudent = dialog.findViewById(R.id.iv_student);
        // The view id keeps its spelling from the layout resource.
        final ImageView iv_markimportant = dialog.findViewById(R.id.iv_markimportatnt);
        if (getIntent() != null && getIntent().getStringExtra("picture") != null) {
            Glide.with(CustomActivity.this).asBitmap().load(
                    getIntent().getStringExtra("picture"))
                    .placeholder(R.mipmap.avatar)
                    .into(imgstudent);
        }


        iv_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Same rule as in onCreate: checkPermission places the call itself on API 23 and
                // up, so this branch places it only below API 23.
                if (checkPermission() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (getIntent() != null && getIntent().getStringExtra("mobile") != null) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + getIntent().getStringExtra("mobile")));
                        startActivity(callIntent);
                    }
                }
            }
        });

        iv_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIntent() != null && getIntent().getStringExtra("email") != null) {
                    Constant.log(TAG, "Email: " + getIntent().getStringExtra("email"));
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getIntent().getStringExtra("email")});
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(CustomActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        iv_markimportant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> data = new HashMap<>();
                try {
                    // Put under the key that updateimportantList pulls out as the task id.
                    data.put("task_id[0]", getIntent().getStringExtra("taskid"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // No action when the "priority" extra is absent.
                if (getIntent() != null && getIntent().getStringExtra("priority") != null) {
                    if (getIntent().getStringExtra("priority").equalsIgnoreCase("1")) {
                        updateimportantList(data, "0", iv_markimportant);
                        // The extra is flipped when the request is sent, not when the reply
                        // arrives. Example: starting at "1", the first tap sends "0" and stores
                        // "0", and the next tap sends "1".
                        getIntent().putExtra("priority", "0");
                        iv_markimportant.setImageResource(R.mipmap.star_filled);
                    } else {
                        updateimportantList(data, "1", iv_markimportant);
                        getIntent().putExtra("priority", "1");
                        iv_markimportant.setImageResource(R.mipmap.staron);
                    }
                }
            }
        });
        // Same mapping as the onCreate card: "1" shows staron, anything else star_filled.
        if (getIntent() != null && getIntent().getStringExtra("priority") != null) {
            if (getIntent().getStringExtra("priority").equalsIgnoreCase("1")) {
                iv_markimportant.setImageResource(R.mipmap.staron);
            } else {
                iv_markimportant.setImageResource(R.mipmap.star_filled);
            }
        }

        dialog.show();
    }

    private void initialization() {
        // Creates a fresh session even if onCreate already made one, so later reads use this
        // instance.
        session = new SessionManagement(this);
        mTabLayout = (TabLayout) findViewById(R.id.tabsGPACategory);
        mViewPager = (CustomViewPager) findViewById(R.id.viewpagerGPACategory);
        // Keeps up to 8 pages on each side of the current one alive, so fragments found by tag in
        // onBackPressed usually still exist after tab changes.
        mViewPager.setOffscreenPageLimit(8);
        rl_custom_activity = findViewById(R.id.rl_custom_activity);
    }

    /**
     * Walks the sections in server order and, for each enabled one, adds its fragment and advances
     * the page counter i. Example: instructions, chatbox, resources (status "false"), faqs gives
     * pages instructions 0, chat 1 and faq 2, while resource keeps its old value.
     */
    private void setupViewPager(ViewPager viewPager) {
        Constant.log("array", jsonArraytabSection.toString());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        int i = 0;
        // Each section block catches only JSONException, for example from a non-object array
        // element. Other exceptions, such as a missing "moduleid" extra or a non-numeric id in the
        // faqs block, escape to getModuleTabsApp's catch and stop the whole build.
        for (int j = 0; j < jsonArraytabSection.length(); j++) {
            try {
                // optString returns "" for a missing key, so an element with no "status" or a
                // status other than "true" (case ignored) is skipped.
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("instructions")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        // The instructions page records no index, so setCustomItemClick has no
                        // name that targets it.
                        adapter.addFrag(InstructionFragment.newInstance(9, session, getIntent().getStringExtra("moduleid")), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("trending_careers")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        // Saves the page index before i advances, so the index names the page
                        // being added. Every block below follows this order.
                        Carrer_trending=i;
                        adapter.addFrag(TrendingCareerFragment.newInstance(1, session,getIntent().getStringExtra("moduleid")), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("career_search")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        Carrer_search=i;
                        adapter.addFrag(CareerSearchFragment.newInstance(1, session,getIntent().getStringExtra("moduleid")), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("partner_universities")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        // partner_universities, unidirect_my_application and
                        // unidirect_application_status also write Carrer_search, so
                        // "career_search" in setCustomItemClick moves to whichever of these
                        // sections was added last.
                        Carrer_search=i;
                        adapter.addFrag(PartnerUniversitiesFragment.newInstance(1, session,getIntent().getStringExtra("moduleid"),"module"),
                                jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("unidirect_my_application")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        Carrer_search=i;
                        adapter.addFrag(MyApplicationFragment.newInstance(1, session,getIntent().getStringExtra("moduleid"),"module"),
                                jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("unidirect_my_documents")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        // Saved for the "my documents" page. setCustomItemClick has no name that
                        // reads it.
                        MyDoc=i;
                        adapter.addFrag(MyDocumentsFragment.newInstance(1, session,getIntent().getStringExtra("moduleid"),"module"),
                                jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("unidirect_application_status")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        Carrer_search=i;
                        adapter.addFrag(ApplicationStatusFragment.newInstance(1, session,getIntent().getStringExtra("moduleid"),"module"),
                                jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("GettingStarted")) {
                    // GettingStarted and university_predictor record no index and pass the fixed
                    // string "UniversityFinder" rather than the module id.
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        adapter.addFrag(UniversityStartFragment.newInstance(9, session,"UniversityFinder"),
                                jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("university_predictor")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        adapter.addFrag(UniversityPredictorFragment.newInstance(9, session,"UniversityFinder"),
                                jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // Uses machine_name, which getModuleTabsApp sets from the response just before
                // calling this method.
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("mentor_connect")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        Constant.log("nana",
                                jsonArraytabSection.getJSONObject(j).optString("title"));
                        mentor_connect=i;
                        adapter.addFrag(ForumsModuleWiseNewFragment.newInstance(1, session,
                                        "", session,
                                      machine_name),
                                jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // The chat page depends on the intent. A "lor_id" extra gives a counsellor chat
                // tied to that letter, and a "sop_id" extra passes "1". Module "126" or the loan
                // module's id gives a group-channel chat, and anything else a plain counsellor
                // chat.
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("chatbox")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        chat = i;

                        if (getIntent().getStringExtra("lor_id") != null) {
                            adapter.addFrag(CareerChatWithCounsellorFragment.newInstance(1, session,
                                            getIntent().getStringExtra("moduleid"),
                                            "", "","", "",
                                            getIntent().getStringExtra("lor_id"),Constant.taskgrid_id),
                                    jsonArraytabSection.getJSONObject(j).optString("title"));
                            i = i + 1;
                        }

                        else if (getIntent().getStringExtra("sop_id") != null) {
                            adapter.addFrag(CareerChatWithCounsellorFragment.newInstance(1, session,
                                            getIntent().getStringExtra("moduleid"),
                                           "1", "","", "",
                                            "",Constant.taskgrid_id),
                                    jsonArraytabSection.getJSONObject(j).optString("title"));
                            i = i + 1;
                        } else if (getIntent().getStringExtra("moduleid").equalsIgnoreCase("126")
                                ||getIntent().getStringExtra("moduleid").equalsIgnoreCase(com.galnevo.converge.activity.LoanModule.MainActivity.moduleID_loan)) {
                            // The channel key joins the module and student ids. Example: moduleId
                            // "126" and student id "42" give "moduleid_126_userid_42".
                            adapter.addFrag(ChatFragment.newInstance("moduleid_"+moduleId+"_userid_"+session.getStudentId(),moduleId,"module"),
                                    jsonArraytabSection.getJSONObject(j).optString("title"));
                            i = i + 1;
                        }
                        else {
                            adapter.addFrag(CareerChatWithCounsellorFragment.newInstance(1, session,
                                            getIntent().getStringExtra("moduleid"),
                                            "", "","", "",
                                            "",Constant.taskgrid_id),
                                    jsonArraytabSection.getJSONObject(j).optString("title"));
                            i = i + 1;
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("apply_for_loans")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        // The loan pages apply_for_loans, loan_status, my_application,
                        // my_documents and co_borrower_details receive this activity itself and
                        // record no index.
                        adapter.addFrag(ApplyLoanFragment.newInstance(1,this),
                               jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("loan_status")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        adapter.addFrag(LoanStatusFragment.newInstance(1,this),
                                jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("my_application")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        adapter.addFrag(MyApplication.newInstance(1,this,null),
                                jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("my_documents")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        // This documents fragment comes from the loan package, not the UniConnect
                        // one imported above.
                        adapter.addFrag(com.galnevo.converge.activity.LoanModule.MyDocuments.MyDocumentsFragment.newInstance(1,this,"-","-", "student"),
                                jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("co_borrower_details")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        adapter.addFrag(CoBorrowerDetailsFragment.newInstance(1,this),
                                jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // The questionnaire variant follows the intent. With "lor_id" it gets that id,
                // "lor_type" and the string "LORD". With "sop_id" it gets "1" and the module name.
                // Otherwise it gets only the module id and name.
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("questionnaire")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        Constant.log("nanan", modulename);
                        question = i;
                        if (getIntent().getStringExtra("lor_id") != null) {
                            adapter.addFrag(CareerQuestionnaireFragment.newInstance(session,
                                    getIntent().getStringExtra("moduleid"),
                                    getIntent().getStringExtra("lor_id"),
                                    getIntent().getStringExtra("lor_type"),"LORD"),
                                    jsonArraytabSection.getJSONObject(j).optString("title"));
                            i = i + 1;
                        }
                        else if (getIntent().getStringExtra("sop_id") != null){
                            adapter.addFrag(CareerQuestionnaireFragment.newInstance(1, session,
                                            getIntent().getStringExtra("moduleid"),
                                           "1", modulename),
                                    jsonArraytabSection.getJSONObject(j).optString("title"));
                            i = i + 1;
                        }
                        else {
                            adapter.addFrag(CareerQuestionnaireFragment.newInstance(session,
                                            getIntent().getStringExtra("moduleid"),
                                            modulename),
                                    jsonArraytabSection.getJSONObject(j).optString("title"));
                            i = i + 1;
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("sop_draft")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        sop_draft = i;
                        // The SOP draft page is built with a fixed id "16" and not the current
                        // module id.
                        adapter.addFrag(SOPDraftFragment.newInstance(1, session, "16",1),
                                jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("lor_recommenders")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        lor_recommenders = i;
                        // Example: a "position" extra of 2 is passed as 3, and a missing extra
                        // (default 0) as 1.
                        adapter.addFrag(LORRecommenderFragment.newInstance(1, session,
                                        getIntent().getStringExtra("moduleid"),getIntent().getIntExtra("position",0)+1),
                                jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("career_recommendation")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        career_recommendation = i;
                        adapter.addFrag(CareerCounselorRecommendationsFragment.newInstance(1, session,
                                        getIntent().getStringExtra("moduleid")),
                                jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("swot_analysis")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        // From here on most blocks record an index that setCustomItemClick maps
                        // from the section key.
                        swot_analysis = i;
                        adapter.addFrag(CareerSwotAnalysisFragment.newInstance(1, session),
                                jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("financial_statements")) {

                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        financial_statements = i;
                        // The financial statement page is built from the session alone, not the
                        // module id.
                        adapter.addFrag(VisaFinanceStmtLiqAssetFragment.newInstance(session), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("gross_income")) {

                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        gross_income = i;
                        adapter.addFrag(new VisaFinanceGrossIncomeFragment(), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("shortedlisted_universities")) {

                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        shortedlisted_universities = i;
                        adapter.addFrag(UniversityMyListFragment.newInstance(1, session), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("university_research")) {

                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        university_research = i;
                        adapter.addFrag(UniversityResearchFragment.newInstance(4, session), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("resources")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        resource = i;
                        // For module "14" the tab label is the fixed "Resources" and not the
                        // server title.
                        if (getIntent().getStringExtra("moduleid").equalsIgnoreCase("14")){
                            adapter.addFrag(ResourcesFragment.newInstance(1, session, getIntent().getStringExtra("moduleid")),"Resources");
                        }
                        else {
                            adapter.addFrag(ResourcesFragment.newInstance(1, session, getIntent().getStringExtra("moduleid")),
                                    jsonArraytabSection.getJSONObject(j).optString("title"));
                        }
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("appointments")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        appointment = i;
                        adapter.addFrag(AppointmentActivityModuleWiseFragment.newInstance(1, session, getIntent().getStringExtra("moduleid")),
                                jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("events")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        event = i;
                        adapter.addFrag(SeminarUpcomingFragment.newInstance(session, getIntent().getStringExtra("moduleid")),
                                jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("faqs")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        faq = i;
                        // parseInt needs a numeric "moduleid" extra. A NumberFormatException is
                        // not a JSONException, so it ends the whole build.
                        adapter.addFrag(FAQFragment.newInstanse(Integer.parseInt(getIntent().getStringExtra("moduleid")),session, modulename), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("gpa_form")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        gpa_form = i;
                        adapter.addFrag(new GPAFormFragment(session, getIntent().getStringExtra("moduleid")), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("gre_mock_scores")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        gre_mockscore = i;
                        adapter.addFrag(new GREMockScoreFragment(session), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("ielts_mock_scores")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        ielts_mock_scores = i;
                        adapter.addFrag(new IELTSMockScoreFragment(session, getIntent().getStringExtra("moduleid")), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("gmat_mock_scores")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        gmat_mock_scores = i;
                        adapter.addFrag(new GMATMockScoreFragment(session, getIntent().getStringExtra("moduleid")), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("suggested_universities")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        suggested_university = i;
                        // Module "6" gets the GRE suggested-university list and module "7" the
                        // TOEFL one, both under the same server title.
                        if (getIntent().getStringExtra("moduleid").equalsIgnoreCase("6")) {
                            adapter.addFrag(new TOEFLSuggestedUniversityFragment(session, "gre_university"), jsonArraytabSection.getJSONObject(j).optString("title"));
                        }
                        if (getIntent().getStringExtra("moduleid").equalsIgnoreCase("7")) {
                            adapter.addFrag(new TOEFLSuggestedUniversityFragment(session, "toefl_university"), jsonArraytabSection.getJSONObject(j).optString("title"));
                        }
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("toefl_mock_scores")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        toefl_mockscore = i;
                        adapter.addFrag(new TOEFLMockScoreFragment(session), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("university_decisions")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        // Stored in profile, which setCustomItemClick uses for the name "profile".
                        profile = i;
                        adapter.addFrag(new VisaApplicationUniversityDecisionFragment(session, country_id, getIntent().getStringExtra("moduleid")), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("visa_interview")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        visa_interview = i;
                        adapter.addFrag(new VisaMockInterviewProfileFragment(session, country_id, getIntent().getStringExtra("moduleid")), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("university_list")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        university_list = i;
                        adapter.addFrag(ApplicationFormFillingUniversityListFragment.newInstance(session), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("university_interviews")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        univ_interview = i;
                        adapter.addFrag(InterviewUniversityinterviewsFragment.getInstance(session), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("application_status")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        admit_university_decision = i;
                        adapter.addFrag(AdmitUniversityDecision.newInstance(1, session), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("groups")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        adapter.addFrag(GroupMyGroupFragment.newInstance(9, "", getIntent().getStringExtra("moduleid")), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("articles")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        // Starts from the logged-in user ids and switches to the "studentid" extra
                        // when one is given. A null or empty extra falls back to the user ids.
                        String studentIds = Constant.getUserIds();
                        try {
                            studentIds = getIntent().getStringExtra("studentid");
                            Constant.log(TAG, "For Admin Student Id : " + studentIds);
                            if (studentIds == null || studentIds.isEmpty()) {
                                studentIds = Constant.getUserIds();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Constant.log(TAG, "Student Id : " + studentIds);
                        adapter.addFrag(ArticleModuleWiseFragment.newInstance(9, session, 0, getIntent().getStringExtra("moduleid"), studentIds), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonArraytabSection.getJSONObject(j).optString("value").equalsIgnoreCase("videos")) {
                    if (jsonArraytabSection.getJSONObject(j).optString("status").equalsIgnoreCase("true")) {
                        // Unlike articles, videos always use the logged-in user ids and ignore any
                        // "studentid" extra.
                        String studentIds = Constant.getUserIds();
                        Constant.log(TAG, "module id: " + getIntent().getStringExtra("moduleid"));
                        adapter.addFrag(VideoModuleWiseFragment.newInstance(9, session, 0, getIntent().getStringExtra("moduleid"), studentIds), jsonArraytabSection.getJSONObject(j).optString("title"));
                        i = i + 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Constant.log(TAG, "video n : " + e);
            }

        }

        // The adapter is attached only after every page is added, because the pager reads the page
        // count and fragments from it.
        viewPager.setAdapter(adapter);

        Constant.log(TAG, "UserGroup: " + session.getUserGroup());
        // Users outside group "6", or any user arriving from a notification, start on the second
        // page. ViewPager clamps the index, so with a single page this stays on page 0.
        if (session.getUserGroup().equalsIgnoreCase("6") && !Constant.notification) {

        } else {
            try {
                viewPager.setCurrentItem(1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through the same back handling, including the
        // unshared-answers prompt.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps a section name (case ignored) to the page index saved by setupViewPager. Null, empty or
     * unknown names change nothing, and any exception, such as no pager yet, is swallowed. The
     * checks are independent ifs, so a name matching several of them ends on the last match.
     */
    public static void setCustomItemClick(String item) {
        try {
            if ((item == null) || (item.isEmpty())) {

            } else {

                // Moving the pager also fires onTabSelected, which is why callers clear the
                // questionnaire flag first when they must not trigger its prompt.
                if (item.equalsIgnoreCase("chat") || item.equalsIgnoreCase("chatbox")) {
                    mViewPager.setCurrentItem(chat);
                }

                if (item.equalsIgnoreCase("questionnaire")) {
                    mViewPager.setCurrentItem(question);
                }
                if (item.equalsIgnoreCase("resources")) {
                    mViewPager.setCurrentItem(resource);
                }
                if (item.equalsIgnoreCase("appointment")||item.equalsIgnoreCase("appointments")) {
                    mViewPager.setCurrentItem(appointment);
                }
                if (item.equalsIgnoreCase("event") || item.equalsIgnoreCase("events")
                        || item.equalsIgnoreCase("seminar")) {
                    mViewPager.setCurrentItem(event);
                }
                if (item.equalsIgnoreCase("faq") || item.equalsIgnoreCase("faqs")) {
                    mViewPager.setCurrentItem(faq);
                }
                if (item.equalsIgnoreCase("university list") || item.equalsIgnoreCase("university_list")) {
                    mViewPager.setCurrentItem(university_list);
                }
                if (item.equalsIgnoreCase("profile")) {
                    mViewPager.setCurrentItem(profile);
                }
                if (item.equalsIgnoreCase("form") || item.equalsIgnoreCase("gpa_form")) {
                    mViewPager.setCurrentItem(gpa_form);
                }
                if (item.equalsIgnoreCase("university") || item.equalsIgnoreCase("suggested_universities")) {
                    mViewPager.setCurrentItem(suggested_university);
                }
                // "score" and "mock_scores" match this block and the next one, so the pager ends
                // on gre_mockscore. Example: with toefl at 2 and gre at 3, "score" moves to 2 and
                // then to 3.
                if (item.equalsIgnoreCase("score") || item.equalsIgnoreCase("mock_scores")
                        || item.equalsIgnoreCase("toefl_mock_scores")) {
                    mViewPager.setCurrentItem(toefl_mockscore);
                }
                if (item.equalsIgnoreCase("score") || item.equalsIgnoreCase("mock_scores")
                        || item.equalsIgnoreCase("gre_mock_scores")) {
                    mViewPager.setCurrentItem(gre_mockscore);
                }
                if (item.equalsIgnoreCase("university interview") || item.equalsIgnoreCase("university_interviews")) {
                    mViewPager.setCurrentItem(univ_interview);
                }
                if (item.equalsIgnoreCase("application_status")) {
                    mViewPager.setCurrentItem(admit_university_decision);
                }
                if (item.equalsIgnoreCase("visa_interview")) {
                    mViewPager.setCurrentItem(visa_interview);
                }
                if (item.equalsIgnoreCase("career_recommendation")) {
                    mViewPager.setCurrentItem(career_recommendation);
                }
                if (item.equalsIgnoreCase("lor_recommenders")) {
                    mViewPager.setCurrentItem(lor_recommenders);
                }
                if (item.equalsIgnoreCase("swot_analysis")) {
                    mViewPager.setCurrentItem(swot_analysis);
                }

                if (item.equalsIgnoreCase("shortedlisted_universities")) {
                    mViewPager.setCurrentItem(shortedlisted_universities);
                }

                if (item.equalsIgnoreCase("university_research")) {
                    mViewPager.setCurrentItem(university_research);
                }

                if (item.equalsIgnoreCase("gmat_mock_scores")) {
                    mViewPager.setCurrentItem(gmat_mock_scores);
                }
                if (item.equalsIgnoreCase("ielts_mock_scores")) {
                    mViewPager.setCurrentItem(ielts_mock_scores);
                }

                if (item.equalsIgnoreCase("sop_draft")) {
                    mViewPager.setCurrentItem(sop_draft);
                }
                // loan_details and mydetais are not assigned in this class, so these names move to
                // whatever those static fields hold.
                if (item.equalsIgnoreCase("loan_vendor_details")) {
                    mViewPager.setCurrentItem(loan_details);
                }
                if (item.equalsIgnoreCase("loan_student_details")) {
                    mViewPager.setCurrentItem(mydetais);
                }


                if (item.equalsIgnoreCase("financial_statements")) {
                    mViewPager.setCurrentItem(financial_statements);
                }

                if (item.equalsIgnoreCase("gross_income")) {
                    mViewPager.setCurrentItem(gross_income);
                }
                if (item.equalsIgnoreCase("trending_careers")) {
                    mViewPager.setCurrentItem(Carrer_trending);
                }
                if (item.equalsIgnoreCase("career_search")) {
                    mViewPager.setCurrentItem(Carrer_search);
                }
                if (item.equalsIgnoreCase("mentor_connect")) {
                    mViewPager.setCurrentItem(mentor_connect);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds fragments and titles in two parallel lists. FragmentPagerAdapter uses the position as
     * item id and tags each page "android:switcher:<pager id>:<position>", which is the tag
     * onBackPressed searches for.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the already-built instance, so the pager shows exactly the fragment objects
            // passed to addFrag.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Must be called only before setAdapter. Each fragment and its title are appended together
         * to keep the two lists aligned by index.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Read by setupWithViewPager to label the tabs.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Fetches the module's settings with the session token and moduleId. On 200 it sets the
     * header, copies the module fields, and builds the pager. A 401 hands the parsed error to
     * Constant.getToken, other codes only hide the progress dialog, and nothing retries the
     * request here.
     */
    private void getModuleTabsApp(final boolean isPopup) {
        try {
            if (isPopup) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", CustomActivity.this, mProgressDialog);
            }
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<ModuleData> call3 = apiService.getModuleTabsApp(session.getTokenId(), moduleId);
            call3.enqueue(new Callback<ModuleData>() {
                @Override
                public void onResponse(Call<ModuleData> call, Response<ModuleData> response) {
                    // Hidden before the status check so the dialog closes for every response code.
                    Constant.hideProgressBar(mProgressDialog);
                    Integer statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            tabsection = response.body().getData().getTabSections();
                            Constant.log(TAG, "tabsection--" + response.body().getData().getTabSections());
                            // The sections arrive as a JSON string inside the body, so they are
                            // parsed here into an array.
                            jsonArraytabSection = new JSONArray(tabsection);

                            // A single section gets one centered fixed tab. Two or more scroll
                            // sideways so long labels are not squeezed.
                            if (jsonArraytabSection.length() == 1) {
                                mTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                            } else {
                                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            }
                            try {
                                // For group "6" opened with a "lor_id" extra, the header shows the
                                // "modulename" extra. In every other case it shows the server's
                                // module name.
                                if (session.getUserGroup().equalsIgnoreCase("6")) {
                                    if (getIntent().getStringExtra("lor_id") != null) {
                                        txtheader.setText(getIntent().getStringExtra("modulename"));
                                    } else {
                                        txtheader.setText(response.body().getData().getName());
                                    }
                                } else {
                                    txtheader.setText(response.body().getData().getName());

                                }

                                try {

                                    // Sends a "Module Opened" analytics event with the header text
                                    // and country. Failures are swallowed so analytics cannot
                                    // block the screen.
                                    HashMap<String, Object> passEvent = new HashMap<String, Object>();
                                    String manufacturer = android.os.Build.MANUFACTURER;
                                    passEvent.put("TimeStamp", new Date());
                                    passEvent.put("Device", manufacturer);
                                    passEvent.put("OS", "Android");
                                    passEvent.put("ModuleName", txtheader.getText().toString());
                                    passEvent.put("Country ID", "Country Id: " + response.body().getData().getCountry_id());
                                    cleverTapAPI.pushEvent("Module Opened", passEvent);
                                } catch (Exception e) {

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // These assignments come before setupViewPager because pages built
                            // there receive modulename, machine_name and country_id. The server id
                            // also replaces the requested moduleId.
                            HeaderText = response.body().getData().getName();
                            modulename = response.body().getData().getName();
                            machine_name = response.body().getData().getMachineName();
                            moduleId = response.body().getData().getId();
                            // A null country keeps the previous value, which starts as "".
                            if (response.body().getData().getCountry_id() != null) {
                                country_id = response.body().getData().getCountry_id();
                            }
                            if (response.body().getData().getQcAvailable() != null) {
                                // qc_available is published in the shared Constant only when the
                                // server sends it.
                                Constant.qc_available = response.body().getData().getQcAvailable();
                            }
                            try {
                                // A module with a non-empty external URL opens it in a viewer app
                                // and finishes this activity.
                                if (response.body().getData().getExternal_url() != null
                                        && !response.body().getData().getExternal_url().isEmpty()) {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.body().getData().getExternal_url()));
                                    startActivity(browserIntent);
                                    finish();
                                }
                            } catch (Exception e) {

                            }

                            setupViewPager(mViewPager);
                            // Linked after the adapter is set so each tab takes its label from
                            // getPageTitle.
                            mTabLayout.setupWithViewPager(mViewPager);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ModuleData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            // Also closes the progress dialog when building the request itself throws.
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    @Override
    public void onBackPressed() {
        Constant.log("naanana", String.valueOf(getSupportFragmentManager().getBackStackEntryCount()));
        // Unshared questionnaire answers block leaving. "Cancel" switches to the questionnaire tab
        // and keeps the flag. "OK" clears it and finishes without sharing. The dialog cannot be
        // dismissed with back because it is not cancelable.
        if (CareerQuestionnaireFragment.isEditted) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_twobutton_layout);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView txt_header = dialog.findViewById(R.id.txt_header);
            txt_header.setText("Alert");
            // This prompt hides its header line, unlike the tab-change prompts, which show
            // "Alert".
            txt_header.setVisibility(View.GONE);
            TextView txt_message = dialog.findViewById(R.id.txt_message);
            txt_message.setVisibility(View.VISIBLE);
            txt_message.setText("You have not shared your Answers with Counsellor. Are you sure you want to exit ?");
            Button btn_positive = dialog.findViewById(R.id.btn_positive);
            btn_positive.setText("Cancel");
            btn_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cleared while switching so the nested tab selection does not open the
                    // tab-change prompt, then restored because the answers are still unshared.
                    CareerQuestionnaireFragment.isEditted = false;
                    setCustomItemClick("questionnaire");
                    CareerQuestionnaireFragment.isEditted = true;
                    dialog.dismiss();
                }
            });
            Button btn_negative = dialog.findViewById(R.id.btn_negative);

            btn_negative.setText("OK");
            btn_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CareerQuestionnaireFragment.isEditted = false;
                    // Finishes directly, without popping the back stack or sending the "Module
                    // left" event.
                    finish();
                }
            });
            dialog.show();
        } else {
            // For module "5" on page 2, the GPA form handles back itself. When its main panel is
            // showing, the activity finishes. Otherwise the top back-stack entry is popped and the
            // main panel is shown again over its content panel.
            if (tabPosition == 2 && getIntent().getStringExtra("moduleid").equalsIgnoreCase("5")) {
                Constant.log(TAG, "back gpa");
                mTabLayout.setVisibility(View.VISIBLE);
                if (GPAFormFragment.rl_main.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    getSupportFragmentManager().popBackStackImmediate();
                    GPAFormFragment.rl_main.setVisibility(View.VISIBLE);
                    GPAFormFragment.rl_content.setVisibility(View.INVISIBLE);
                }

            } else if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                iv_previous.setVisibility(View.GONE);
                iv_next.setVisibility(View.GONE);
                img_back.setImageDrawable(getResources().getDrawable(R.mipmap.backarrow));
                Constant.log(TAG, "back fragment");
                getSupportFragmentManager().popBackStackImmediate();

                try {
                    // Page 2 holding the Admits list gets the "Admits" header, and onResume is
                    // called directly to reload it.
                    AdmitUniversityDecision statusFragment = (AdmitUniversityDecision) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpagerGPACategory + ":" + 2);

                    if (statusFragment != null
                            && statusFragment.isVisible()) {
                        txtheader.setText("Admits");
                        statusFragment.onResume();
                        mTabLayout.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ApplicationFormFillingUniversityListFragment status = (ApplicationFormFillingUniversityListFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpagerGPACategory + ":" + 2);
                    if (status != null
                            && status.isVisible()) {
                        txtheader.setText("Application Form Assistance");
                        status.onResume();
                        mTabLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    InterviewUniversityinterviewsFragment status = (InterviewUniversityinterviewsFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpagerGPACategory + ":" + 2);
                    if (status != null
                            && status.isVisible()) {
                        txtheader.setText("University interviews");
                        // Reloads the interviews list so any interview added in the popped form
                        // shows up.
                        status.loadInterViews();
                        mTabLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // This lookup uses page 1, not page 2.
                    VisaApplicationUniversityDecisionFragment status = (VisaApplicationUniversityDecisionFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpagerGPACategory + ":" + 1);
                    if (status != null
                            && status.isVisible()) {
                        txtheader.setText(HeaderText);
                        status.onResume();
                        mTabLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The same page-2 country fragment is checked twice. The second block runs
                    // last, so when it is visible the tab bar ends up hidden.
                    Partner_UniversitiesCountryFragment status = (Partner_UniversitiesCountryFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpagerGPACategory + ":" + 2);
                    if (status != null
                            && status.isVisible()) {
                        txtheader.setText(HeaderText);
                        status.onResume();
                        mTabLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Partner_UniversitiesCountryFragment status = (Partner_UniversitiesCountryFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpagerGPACategory + ":" + 2);
                    if (status != null
                            && status.isVisible()) {
                        txtheader.setText(HeaderText);
                        status.onResume();
                        mTabLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Looks up the research detail that eunivresearchDetailFragment adds under the tag
                // "univresearchdetail". The cast fails only if another fragment type holds that
                // tag.
                UniversityResearchListFragment nannafragement = (UniversityResearchListFragment) getSupportFragmentManager().findFragmentByTag("univresearchdetail");


                try {
                    // When page 2 is not a UniversityMyListFragment, the cast throws and the
                    // fallback in the catch checks page 1. The final else also runs when no page-2
                    // fragment exists or it is hidden, and it resets the search icon, header and
                    // tab bar.
                    UniversityMyListFragment status = (UniversityMyListFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpagerGPACategory + ":" + 2);
                    if (nannafragement != null && nannafragement.isVisible()) {
                        search.setVisibility(View.VISIBLE);
                        txtheader.setText("University Selection");
                        mTabLayout.setVisibility(View.GONE);

                    } else if (status != null && status.isVisible()) {
                        status.onResume();
                        mTabLayout.setVisibility(View.VISIBLE);

                    } else {
                        search.setVisibility(View.GONE);
                        txtheader.setText("University Selection");
                        mTabLayout.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        // Fallback for modules whose shortlist sits on page 1. If that cast also
                        // fails, the next fallback checks page 1 for the partner universities list
                        // instead.
                        UniversityMyListFragment status = (UniversityMyListFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpagerGPACategory + ":" + 1);

                        UniversityResearchListFragment statusfragment = (UniversityResearchListFragment) getSupportFragmentManager().findFragmentByTag("univresearchdetail");
                        if (statusfragment != null && statusfragment.isVisible()) {
                            search.setVisibility(View.VISIBLE);
                            txtheader.setText("University Research");
                            mTabLayout.setVisibility(View.GONE);

                        } else if (status != null
                                && status.isVisible()) {
                            txtheader.setText(HeaderText);
                            status.onResume();
                            mTabLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                        Constant.log("nnnnnnnnnnnnnnn11", ee.toString());
                        try {
                            PartnerUniversitiesFragment status = (PartnerUniversitiesFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpagerGPACategory + ":" + 1);
                            if (status != null
                                    && status.isVisible()) {
                                txtheader.setText(HeaderText);
                                status.onResume();
                                mTabLayout.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception eee) {
                            eee.printStackTrace();
                        }

                    }
                    Constant.log("nnnnnnnnnnnnnnn", e.toString());
                }
                try {
                    // Page 3 as the financial statement fragment gets its asset panel shown again
                    // after a stacked entry is popped.
                    VisaFinanceStmtLiqAssetFragment status = (VisaFinanceStmtLiqAssetFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpagerGPACategory + ":" + 3);
                    if (status != null
                            && status.isVisible()) {
                        VisaFinanceStmtLiqAssetFragment.rl_assetmain.setVisibility(View.VISIBLE);
                        mTabLayout.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                // With nothing stacked, a "Module left" analytics event is sent and the activity
                // closes. Analytics failures are swallowed so leaving still works.
                try {
                    HashMap<String, Object> passEvent = new HashMap<String, Object>();
                    String manufacturer = android.os.Build.MANUFACTURER;
                    passEvent.put("TimeStamp", new Date());
                    passEvent.put("Device", manufacturer);
                    passEvent.put("OS", "Android");
                    passEvent.put("ModuleName", txtheader.getText().toString());
                    cleverTapAPI.pushEvent("Module left", passEvent);
                } catch (Exception e) {

                }
                Constant.log(TAG, "back finish");
                super.onBackPressed();
                finish();
            }
        }
    }

    /**
     * Replaces the mainframe's content with the mentor info fragment and stacks it under the name
     * "Info", so back restores the previous content.
     */
    public void getListInfoFragment(String moduleid, String from) {
        Fragment nannafragement = CareerMentorInfo.newInstance(1, session, moduleid, from);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mainframe, nannafragement);
        transaction.addToBackStack("Info");
        transaction.commit();
    }

    /**
     * Hides the tab bar and adds the institution fragment under the tag "univdetail" on the back
     * stack. Back pops it and the Admits restore in onBackPressed runs.
     */
    public void exStudentInstitutionFragment(String universityid, String Institutionid,
                                             String earned_degree, String academicyear,
                                             String degree, String status, List<UniversitySearchData> universityList,
                                             List<UniversityMyListDetail> universityMyListDetails,
                                             int position, String from) {
        mTabLayout.setVisibility(View.GONE);
        Fragment commonDetailsFragment = new AdmitsInstitutionFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.mainframe, commonDetailsFragment, "univdetail");
        transaction.addToBackStack("univdetail");
        AdmitsInstitutionFragment.newInstance(1, session,
                universityid, Institutionid, earned_degree, academicyear, degree, status
                , universityList, universityMyListDetails, position, from);
        transaction.commit();

    }

    /**
     * Hides the tabs and sets the header by origin: "predictor" gives "University Predictor" and
     * anything else "University Research". from must not be null. The tag "univresearchdetail" is
     * what onBackPressed checks to show the search icon.
     */
    public void eunivresearchDetailFragment(String university_id, String course_id, String course,
                                            String department_id, String from) {
        mTabLayout.setVisibility(View.GONE);
        if (from.equalsIgnoreCase("predictor")) {
            txtheader.setText("University Predictor");
        } else {
            txtheader.setText("University Research");
        }

        Fragment commonDetailsFragment = UniversityResearchListFragment.newInstance(1, session,
                university_id, course_id, course, department_id, from);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.mainframe, commonDetailsFragment, "univresearchdetail");
        transaction.addToBackStack("univresearchdetail");
        transaction.commit();

    }

    /**
     * Shows the tab bar and moves the pager to its second page.
     */
    public void ePartnerFragment(String from) {
        mTabLayout.setVisibility(View.VISIBLE);
        mViewPager.setCurrentItem(1);

    }

    /**
     * Hides the tabs and stacks the shortlist picker with the filter map under "searchmap" and the
     * origin under "start". Each added fragment is a new instance that holds these arguments.
     */
    public void addShortlistedFragment(String from, HashMap<String, String> filtermap) {
        txtheader.setText("University List");
        mTabLayout.setVisibility(View.GONE);
        Fragment commonDetailsFragment = new UniversityShortlistedAddList();
        Bundle bundle = new Bundle();
        bundle.putSerializable("searchmap", filtermap);
        bundle.putString("start", from);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        commonDetailsFragment.setArguments(bundle);

        UniversityShortlistedAddList.newInstance(1, session, getIntent().getStringExtra("moduleid"));
        transaction.add(R.id.mainframe, commonDetailsFragment);
        transaction.addToBackStack("ShortlistFragment");
        transaction.commit();

    }

    /**
     * Same as addShortlistedFragment, but for interviews, stacked under the name
     * "InterviewShortlistedAddList".
     */
    public void addIntervieShortlistedFragment(String from, HashMap<String, String> filtermap) {
        txtheader.setText("University List");
        mTabLayout.setVisibility(View.GONE);
        Fragment commonDetailsFragment = new InterviewShortlistedAddList();
        Bundle bundle = new Bundle();
        bundle.putSerializable("searchmap", filtermap);
        bundle.putString("start", from);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        commonDetailsFragment.setArguments(bundle);

        InterviewShortlistedAddList.newInstance(1, session, getIntent().getStringExtra("moduleid"));
        transaction.add(R.id.mainframe, commonDetailsFragment);
        transaction.addToBackStack("InterviewShortlistedAddList");
        transaction.commit();

    }

    /**
     * Pops the top entry first, such as the interview shortlist picker, so the add form takes its
     * place and not on top of it. The institution value is stored under the key "specialization"
     * and the icon under "logo".
     */
    public void showaddInterviewFragment(String department,
                                         String course,
                                         String institution,
                                         String universityname,
                                         String icon) {

        getSupportFragmentManager().popBackStackImmediate();
        txtheader.setText("University Interview");
        mTabLayout.setVisibility(View.GONE);
        Fragment commonDetailsFragment = new InterviewAddFragment();
        Bundle bundle = new Bundle();
        bundle.putString("department", department);
        bundle.putString("course", course);
        bundle.putString("specialization", institution);
        bundle.putString("universityname", universityname);
        bundle.putString("logo", icon);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        commonDetailsFragment.setArguments(bundle);

        InterviewAddFragment.newInstance(1, session, getIntent().getStringExtra("moduleid"));
        transaction.add(R.id.mainframe, commonDetailsFragment);
        transaction.addToBackStack("InterviewAddFragment");
        transaction.commit();

    }

    /**
     * Sends the deadline as indexed meta pairs. Example: entry 0 is universityselection_deadline
     * with the given date, and entry 1 is the deadline title with an empty value. On 200 the
     * server's message is shown as an alert.
     */
    public void setDeadline(String university_list_id, String deadline, String uniname) {
        try {

            Map<String, String> data = new HashMap<>();

            data.put("metadetails[0][meta_key]", "universityselection_deadline");
            data.put("metadetails[0][meta_value]", deadline);
            data.put("metadetails[1][meta_key]", "universityselection_deadline_title");
            data.put("metadetails[1][meta_value]", "");
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call3 = apiService.saveStudentUniversityData(session.getTokenId(), session.getStudentId(), university_list_id,
                    "universityselection_deadline",
                    data, "deadline", uniname);
            call3.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    Integer statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.showAlert(response.body().getMessage(), CustomActivity.this);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value passed as deadline is saved as the category meta value, labelled "Category" in the
     * request.
     */
    public void setCategory(String university_list_id, String deadline, String uniname) {
        try {

            Map<String, String> data = new HashMap<>();

            data.put("metadetails[0][meta_key]", "universityselection_category");
            data.put("metadetails[0][meta_value]", deadline);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call3 = apiService.saveStudentUniversityData(session.getTokenId(), session.getStudentId(), university_list_id,
                    "universityselection_category", data, "Category", uniname);
            call3.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    Integer statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.showAlert(response.body().getMessage(), CustomActivity.this);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Arguments are sent in the order token, id, from, uniname, universityid, auth, studentid,
     * which differs from this method's parameter order. On 200 the server's message is shown.
     */
    public void confirmList(String id, String uniname, String universityid, String studentid
            , String auth, String from) {
        try {

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call3 = apiService.confirmUniversity(session.getTokenId(),
                    id, from, uniname, universityid, auth, studentid);
            call3.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    Integer statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.showAlert(response.body().getMessage(), CustomActivity.this);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Pairs with onCreate, which sets this from the "lor_id" extra, so the shared letter
            // id returns to "0" once this screen is destroyed.
            Constant.Current_lorNo = "0";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whether a call may be placed. On API 23 and up with CALL_PHONE already granted, it
     * also places the call itself to the "mobile" extra. When permission is missing it asks with
     * request code 101 and returns false, and the call is then placed in
     * onRequestPermissionsResult.
     */
    public boolean checkPermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Constant.log("Permission grant", "You have permission");
                if (getIntent() != null && getIntent().getStringExtra("mobile") != null) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + getIntent().getStringExtra("mobile")));
                    startActivity(callIntent);
                }
                return true;
            } else {

                Constant.log("Permission error", "You have asked for permission");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 101);
                return false;
            }
        } else { // runtime permissions are not needed below API level 23
            Constant.log("Permission error", "You already have the permission");
            return true;
        }
    }

    /**
     * Reads the task id from the caller's map and removes that key, so the map sent as fields no
     * longer has it. The change is visible to the caller. On 200, assigned_prioritynew and the
     * star follow the sent value: "1" gives staron and anything else star_filled. The server
     * message is then shown.
     */
    public void updateimportantList(Map<String, String> taskdata, final String priorty, final ImageView imageView) {

        try {
            String task_id = taskdata.get("task_id[0]");
            taskdata.remove("task_id[0]");
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            // Sends the token, the task id, the remaining map, the new priority and the session's
            // counsellor id.
            Call<MSGStatuData> call3 = apiService.taskgridupdateTaskImportantance(session.getTokenId(), task_id,
                    taskdata, priorty, session.getCounsellorId());
            call3.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    Integer statusCode = response.code();

                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            if (priorty.equalsIgnoreCase("1")) {
                                assigned_prioritynew = "1";
                                imageView.setImageResource(R.mipmap.staron);
                            } else {
                                assigned_prioritynew = "0";
                                imageView.setImageResource(R.mipmap.star_filled);
                            }
                            Constant.showAlert(response.body().getMessage(), CustomActivity.this);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        Constant.log("nana", "okkkkkkkkkkkkkkkkkkkkkk");
        // Only request code 101, issued by checkPermission, is handled. Other codes are ignored.
        switch (requestCode) {
            case 101: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A granted permission places the call that checkPermission could not place
                    // earlier. A denial does nothing.
                    if (getIntent() != null && getIntent().getStringExtra("mobile") != null) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + getIntent().getStringExtra("mobile")));
                        startActivity(callIntent);
                    }
                }
                break;
            }


        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
