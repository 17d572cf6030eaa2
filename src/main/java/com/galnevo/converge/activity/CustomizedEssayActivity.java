/*
 * Shows one of several essay and SOP screens in the mainframe container under a toolbar, chosen
 * from the intent extras. onCreate reads the module id, the module name and two DashboardData
 * parcels, lets module ids 17 and 51 override the name, then dispatches to one listing or detail
 * method. Detail modes set finisactivity, so back closes the whole activity. The toolbar avatar
 * opens a student dialog whose buttons dial, email or toggle a task's importance through
 * updateimportantList. onBackPressed first checks the static CareerQuestionnaireFragment.isEditted
 * flag, and the activity writes static ids in Constant on create and destroy.
 */
package com.galnevo.converge.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.DashboardData;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.fragment.AdditionalEssayDetailFragment;
import com.galnevo.converge.fragment.AdditionalEssayFragment;
import com.galnevo.converge.fragment.CareerQuestionnaireFragment;
import com.galnevo.converge.fragment.CustomizedEssayDetailFragment;
import com.galnevo.converge.fragment.CustomizedEssayFragment;
import com.galnevo.converge.fragment.SOPFragment;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomizedEssayActivity extends BaseActivityNew {
    private final String TAG = CustomizedEssayActivity.class.getSimpleName();
    ImageView img_back, search;
    TextView txtheader;
    /**
     * Set only in the two detail modes; it makes onBackPressed finish the activity instead of
     * popping the fragment back stack.
     */
    boolean finisactivity = false;
    CircleImageView iv_student;
    /**
     * Selects the screen in onCreate's switch. It becomes null when the 'modulename' extra is
     * missing; the switch then throws, the exception is caught, and the frame stays empty.
     */
    String modulename = "";
    String moduleId = "";
    /**
     * Parcels from the 'SOPD' and 'SOPQ' extras, used only by getList, which passes them to
     * SOPFragment.newInstance.
     */
    DashboardData SOPD;
    DashboardData SOPQ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career);

        try {
            // If the intent has no extras, getExtras() is null and the caught exception leaves
            // moduleId as its initial value. A missing 'moduleid' extra instead sets it to null,
            // hence the null check below. The same value is also written to the process-wide
            // static Constant.Current_module_id.
            moduleId = getIntent().getExtras().getString("moduleid");
            Constant.Current_module_id = getIntent().getExtras().getString("moduleid");
        } catch (Exception e) {

            e.printStackTrace();
        }
        try {
            modulename = getIntent().getExtras().getString("modulename");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SOPD = getIntent().getExtras().getParcelable("SOPD");
            SOPQ = getIntent().getExtras().getParcelable("SOPQ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Module ids 17 and 51 open the detail screens directly
        try {
            // Example: moduleid "17" turns modulename into "customizeddetail" whatever the
            // 'modulename' extra said. Any other id keeps the extra's value.
            if (moduleId != null && !moduleId.isEmpty()) {
                if (moduleId.equalsIgnoreCase("17")) {
                    modulename = "customizeddetail";
                }
                if (moduleId.equalsIgnoreCase("51")) {
                    modulename = "additionaldetail";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        img_back = toolbar.findViewById(R.id.img_bck);
        search = toolbar.findViewById(R.id.search);
        txtheader = toolbar.findViewById(R.id.txtheader);
        iv_student = toolbar.findViewById(R.id.iv_student);
        setSupportActionBar(toolbar);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        search.setOnClickListener(view -> {
            Intent intent = new Intent(CustomizedEssayActivity.this, SearchActivity.class);
            startActivity(intent);
        });
        search.setVisibility(View.GONE);
        try {
            // Only these five names load a fragment. Any other name leaves the container empty and
            // the header text as the layout sets it.
            switch (modulename) {
                case "additional":
                    getAdditionalListing();
                    break;
                case "customized":
                    getCustomizedListing();
                    break;
                case "customizeddetail":
                    finisactivity = true;
                    // Detail modes also read the 'specialId', 'univId' and 'machineName' extras; a
                    // missing one is passed on as a null argument.
                    getCustomizedDetailListing(getIntent().getExtras().getString("specialId"), getIntent().getExtras().getString("univId"), getIntent().getExtras().getString("machineName"));
                    break;
                case "additionaldetail":
                    finisactivity = true;
                    getAdditionalDetailListing(getIntent().getExtras().getString("specialId"), getIntent().getExtras().getString("univId"), getIntent().getExtras().getString("machineName"));
                    break;
                case "list":
                    getList();
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For any user group other than "6", the avatar is made visible and, when a 'picture'
        // extra exists, loaded with Glide using the avatar mipmap as placeholder. For group "6"
        // its visibility stays as the layout sets it. The click listener below is attached either
        // way.
        if (!session.getUserGroup().equalsIgnoreCase("6")) {
            try {
                iv_student.setVisibility(View.VISIBLE);
                if (getIntent() != null && getIntent().getStringExtra("picture") != null) {
                    Glide.with(this)
                            .asBitmap()
                            .load(getIntent().getStringExtra("picture"))
                            .placeholder(R.mipmap.avatar)
                            .into(iv_student);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        iv_student.setOnClickListener(view -> {
            // A new dialog is built on each tap. Its local iv_student hides the toolbar field, so
            // the picture here goes into the dialog's own image.
            Dialog dialog = new Dialog(CustomizedEssayActivity.this, android.R.style.Theme_DeviceDefault_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_student_detail);
            TextView txt_student_name = dialog.findViewById(R.id.txt_student_name);
            txt_student_name.bringToFront();
            txt_student_name.setText(getIntent().getStringExtra("name"));
            ImageView iv_call = dialog.findViewById(R.id.iv_call),
                    iv_mail = dialog.findViewById(R.id.iv_mail),
                    iv_profile = dialog.findViewById(R.id.iv_profile),
                    iv_student = dialog.findViewById(R.id.iv_student),
                    iv_markimportant = dialog.findViewById(R.id.iv_markimportatnt);
            if (getIntent() != null && getIntent().getStringExtra("picture") != null) {
                Glide.with(CustomizedEssayActivity.this)
                        .asBitmap()
                        .load(getIntent().getStringExtra("picture"))
                        .placeholder(R.mipmap.avatar)
                        .into(iv_student);
            }

            iv_profile.setOnClickListener(view1 -> {
                dialog.dismiss();
            });
            iv_call.setOnClickListener(view1 -> {
                dialog.dismiss();
                // The dialog closes first. If CALL_PHONE is not yet granted, checkPermission only
                // requests it and this tap places no call, so a later tap is needed after
                // granting.
                if (checkPermission()) {
                    if (getIntent() != null && getIntent().getStringExtra("mobile") != null) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + getIntent().getStringExtra("mobile")));

                        startActivity(callIntent);
                    }
                }
            });
            iv_mail.setOnClickListener(view1 -> {
                if (getIntent() != null && getIntent().getStringExtra("email") != null) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getIntent().getStringExtra("email")});

                    // Skips startActivity when no installed app handles mailto:, which would
                    // otherwise throw ActivityNotFoundException.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
            iv_markimportant.setOnClickListener(view1 -> {
                Map<String, String> requestData = new HashMap<>();
                try {
                    // A missing 'taskid' extra stores null in the map; updateimportantList then
                    // removes the key and sends that null as the task id.
                    requestData.put("task_id[0]", getIntent().getStringExtra("taskid"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Priority "1" sends "0" and any other value sends "1". The sent value is stored
                // back as the intent's priority, so the next tap toggles it. Without a priority
                // extra, the tap does nothing.
                if (getIntent() != null && getIntent().getStringExtra("priority") != null) {
                    if (getIntent().getStringExtra("priority").equalsIgnoreCase("1")) {
                        updateimportantList(requestData, "0");
                        getIntent().putExtra("priority", "0");
                        iv_markimportant.setImageResource(R.mipmap.star_filled);
                    } else {
                        updateimportantList(requestData, "1");
                        getIntent().putExtra("priority", "1");
                        iv_markimportant.setImageResource(R.mipmap.staron);
                    }
                }
            });
            // The first star shown reflects the stored priority: "1" shows staron and anything
            // else shows star_filled, the same icons the toggle sets. Without a priority extra,
            // the layout's icon stays.
            if (getIntent() != null && getIntent().getStringExtra("priority") != null) {
                if (getIntent().getStringExtra("priority").equalsIgnoreCase("1")) {
                    iv_markimportant.setImageResource(R.mipmap.staron);
                } else {
                    iv_markimportant.setImageResource(R.mipmap.star_filled);
                }
            }
            dialog.show();
        });
    }

    /**
     * Like the other listing methods, this replaces whatever is in mainframe and adds nothing to
     * the back stack. A back press from a listing therefore reaches super.onBackPressed.
     */
    private void getList() {
        txtheader.setText("SOP");
        Fragment fragment = new SOPFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mainframe, fragment);
        fragment = SOPFragment.newInstance(1, session, SOPD, SOPQ);
        fragmentTransaction.commit();
    }

    private void getAdditionalListing() {
        txtheader.setText("Additional Essays");
        Fragment fragment = new AdditionalEssayFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mainframe, fragment);
        fragment = AdditionalEssayFragment.newInstance(1, session);
        fragmentTransaction.commit();
    }

    private void getCustomizedListing() {
        txtheader.setText("Customised  Essays");
        Fragment fragment = new CustomizedEssayFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mainframe, fragment);
        fragment = CustomizedEssayFragment.newInstance(1, session);
        fragmentTransaction.commit();
    }

    /**
     * Adds the detail fragment on top of mainframe with the arguments sub_module_id, university
     * and sop_doc_type, and records the transaction as back-stack entry "detail". When opened from
     * onCreate, finisactivity is already true, so back finishes. When this public method runs with
     * finisactivity false, back pops this entry first.
     */
    public void getCustomizedDetailListing(String submoduleId, String university, String type) {
        txtheader.setText("Customised  Essays");
        Fragment fragment = new CustomizedEssayDetailFragment();
        Bundle args = new Bundle();
        args.putString("sub_module_id", submoduleId);
        args.putString("university", university);
        args.putString("sop_doc_type", type);
        fragment.setArguments(args);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.mainframe, fragment);
        fragmentTransaction.addToBackStack("detail");
        fragment = CustomizedEssayDetailFragment.newInstance(1, session);
        fragmentTransaction.commit();
    }

    /**
     * Same flow as getCustomizedDetailListing, using AdditionalEssayDetailFragment and the
     * Additional Essays header.
     */
    public void getAdditionalDetailListing(String submoduleId, String university, String type) {
        txtheader.setText("Additional  Essays");
        Fragment fragment = new AdditionalEssayDetailFragment();
        Bundle args = new Bundle();
        args.putString("sub_module_id", submoduleId);
        args.putString("university", university);
        args.putString("sop_doc_type", type);
        fragment.setArguments(args);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.mainframe, fragment);
        fragmentTransaction.addToBackStack("detail");
        fragment = AdditionalEssayDetailFragment.newInstance(1, session);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // While the static isEditted flag is true, back opens a confirm dialog that can't be
        // cancelled, instead of navigating. Both buttons clear the flag. "Cancel" (the positive
        // button) only closes the dialog, so the next back press navigates normally. "OK" finishes
        // the activity at once and skips the back-stack handling.
        if (CareerQuestionnaireFragment.isEditted) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_twobutton_layout);
            dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView txt_header = dialog.findViewById(R.id.txt_header);
            txt_header.setText("Alert");
            txt_header.setVisibility(View.GONE);
            TextView txt_message = dialog.findViewById(R.id.txt_message);
            txt_message.setVisibility(View.VISIBLE);
            txt_message.setText("You have not shared your Answers with Counsellor. Are you sure you want to exit ?");

            Button btnPositive = dialog.findViewById(R.id.btn_positive);
            btnPositive.setText("Cancel");
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CareerQuestionnaireFragment.isEditted = false;
                    dialog.dismiss();
                }
            });

            Button btnNegative = dialog.findViewById(R.id.btn_negative);
            btnNegative.setText("OK");
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CareerQuestionnaireFragment.isEditted = false;
                    finish();
                }
            });
            dialog.show();
        } else {
            // Order matters: finisactivity wins, then a non-empty back stack is popped one entry
            // per press, and only an empty stack runs the default back handling.
            if (finisactivity) {
                finish();
            } else {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    super.onBackPressed();
                    finish();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Resets the static sub-module id to "0" when this screen is destroyed.
            // Current_module_id, set in onCreate, is left as it is.
            Constant.Current_sub_module_id = "0";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when CALL_PHONE can be used now. On API 23 and above without the grant, it
     * starts the runtime request with code 101 and returns false. Below API 23, permissions are
     * granted at install, so it returns true.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(CustomizedEssayActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Constant.log("Permission error", "You have permission");
                return true;
            } else {
                Constant.log("Permission error", "You have asked for permission");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 101);
                return false;
            }
        } else { //you dont need to worry about these stuff below api level 23
            Constant.log("Permission error", "You already have the permission");
            return true;
        }
    }

    /**
     * Moves 'task_id[0]' out of the map into its own argument. The remaining map (empty when
     * called from the dialog) and the important flag then go to taskgridupdateTaskImportantance
     * with the session's token and counsellor id. The call is asynchronous, and the dialog has
     * already changed the star icon and priority extra before any reply.
     */
    public void updateimportantList(Map<String, String> requestData, String important) {
        try {
            String taskId = requestData.get("task_id[0]");
            requestData.remove("task_id[0]");

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiService.taskgridupdateTaskImportantance(session.getTokenId(), taskId, requestData, important, session.getCounsellorId());
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    // On 401, the parsed error body and the session are passed to
                    // Constant.getToken, and this request is not retried here. On 200, the server
                    // message is shown in an alert. Other codes are ignored, and network failures
                    // are only logged.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.showAlert(response.body().getMessage(), CustomizedEssayActivity.this);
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
}
