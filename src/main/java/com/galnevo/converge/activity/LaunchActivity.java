/*
 * Shows a launch screen that gets an API access token, then picks the first real screen and copies
 * any notification data onto it. A separate deep-link pass can also open content directly.
 * onCreate starts the ripple animation and pushes a CleverTap click event when there is no
 * "notification" extra. It then fills moduleid and calls getToken. The Retrofit callback in
 * getToken saves the token in SessionManagement and routes by login state, first-time flag and
 * user group. A failed request shows a dialog whose OK calls getToken again. onStart starts a
 * Branch session, and two seconds after a successful init it can open an article, video, seminar,
 * module, group or forum screen for a logged-in user.
 */
package com.galnevo.converge.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.clevertap.android.sdk.CleverTapAPI;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.Fourm.FourmDetailsActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.TokenData;
import com.galnevo.converge.groupchannel.OpenChannelActivity;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.Realm.RealmOperation;
import com.galnevo.converge.util.RippleBackground;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields below are shared by onCreate, the Retrofit callback, the Branch runnable and the
 * SendBird callback. All of the callbacks run after onCreate has returned, so values such as
 * moduleid and id must be fields and not locals.
 */
public class LaunchActivity extends AppCompatActivity {
    private static final String TAG = LaunchActivity.class.getSimpleName();
    RippleBackground rippleBackground;
    /**
     * Session store read by both routing paths: login state, first-time flag, user group, email,
     * and the token written on a 200 response.
     */
    SessionManagement session;
    /**
     * Branch listener that only logs: the referring parameters as a string on success, or the
     * error message on failure. It starts no screen.
     */
    private Branch.BranchReferralInitListener branchReferralInitListener = new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(JSONObject referringParams, BranchError error) {
            if (error == null) {
                Constant.log("Sdk Nana0000", String.valueOf(referringParams));
            } else {
                Constant.log("Sdk Nana111", error.getMessage());
            }
        }
    };
    RealmOperation realmOperation;
    /**
     * Joined-at value of the group channel from the last SendBird lookup. A value above zero sends
     * the group link straight to the chat screen; zero or less sends it to the dashboard with
     * "joingroup".
     */
    long date;
    /**
     * id holds the content id from the last Branch link, and the async SendBird callback reads it
     * when it runs. moduleid is filled in onCreate from the "notification" extra, or failing that
     * the "module_id" extra, and getToken uses it to decide which extras to forward. It stays null
     * when neither extra exists.
     */
    String id = "",module_id="",moduleid="";

    /**
     * Fetched here and again in onStart. In onStart a null instance skips the whole Branch setup
     * and only logs.
     */
    private CleverTapAPI cleverTapDefaultInstance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        try {

            // getSupportActionBar returns null when the theme has no action bar. The
            // NullPointerException is caught so the layout is still set below.
            getSupportActionBar().hide();

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_launch);
        ProgressBar pb_launch = findViewById(R.id.pb_launch);
        session = new SessionManagement(LaunchActivity.this);
        realmOperation=new RealmOperation(LaunchActivity.this);

        rippleBackground = findViewById(R.id.content);
        // The ripple keeps running until a 200 response with no error in its body stops it in
        // getToken. It also keeps running through 401 and failure paths.
        rippleBackground.startRippleAnimation();
        cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(getApplicationContext());

        try{
            // Runs on every launch. Any exception from the session store is swallowed so startup
            // goes on.
            session.setFirstTimeUPDATE(true);
        }
        catch (Exception e){

        }

        try
        {
            // Both checks are needed because getExtras returns null when the intent carries no
            // extras. Calling toString on that null would throw.
            if(getIntent() != null &&  getIntent().getExtras() != null)
        {
            Constant.log(TAG, "start" + getIntent().getExtras().toString());
        }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        /**
         * CleverTap
         */
        try{
       // The "notification" extra takes priority. When it is present, moduleid is that string and
       // no CleverTap click event is pushed.
       moduleid= getIntent().getStringExtra("notification");
       if(moduleid != null)
       {

       }
       else {
           if (getIntent() != null && getIntent().getExtras() != null) {
            // Only read when extras exist. Otherwise moduleid stays null, which getToken treats as
            // a launch without notification data.
            moduleid = getIntent().getExtras().getString("module_id");
        }

        try
        {
            // Event properties: the current time, the device manufacturer, a fixed OS name and,
            // when available, the module name.
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            String deviceName = Build.MANUFACTURER;
            prodViewedAction.put("TimeStamp", new Date());
            prodViewedAction.put("Device", deviceName);
            prodViewedAction.put("OS", "Android");
            try
            {
                // With no extras this throws a NullPointerException. It is swallowed so the event
                // is still sent, just without the Module property.
                prodViewedAction.put("Module", getIntent().getExtras().getString("module_name"));
            }
            catch (Exception e){

            }

            // Sent through the static BaseActivityNew.cleverTapAPI and not this activity's own
            // instance. If that call throws, the outer catch logs it and the launch goes on.
            BaseActivityNew.cleverTapAPI.pushEvent("Push Notification Clicked", prodViewedAction);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


       }

        }catch (Exception e)
        {
        }
        // Initialises Firebase before the FirebaseInstanceId call below uses it.
        FirebaseApp.initializeApp(this);

        // Without an intent the token request waits 2000 ms on a Handler. A normal launch calls
        // getToken at once.
        if(getIntent()==null){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getToken();
                }}, 2000);}
        else {
            getToken();
        }

        // Fetches the FCM token on its own, with no link to the API token request. On failure it
        // logs and keeps whatever value Constant.FCM_TOKEN already held.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Constant.log("fcm token", "getInstanceId failed " + task.getException());
                    return;
                }

                // Get new Instance ID token
                Constant.FCM_TOKEN = "";
                Constant.FCM_TOKEN = task.getResult().getToken();
                // Log
                Constant.log("fcm token", Constant.FCM_TOKEN);
            }
        });

    }

    /**
     * Requests an API token asynchronously and, on a usable 200 response, starts the next screen
     * and finishes this one. Both onCreate and the no-internet dialog call it, so each call sends
     * a fresh request.
     */
    void getToken() {
        try {
            // A new ApiInterface proxy is made from the shared ApiClient client on each call.
            ApiInterface mapiInterface = ApiClient.getClient().create(ApiInterface.class);
            Constant.log(TAG, "Email Id:- " + session.getEmailId());
            // Client-credentials request made of fixed client fields and scope, the stored user
            // email passed through Constant.checkNull, and the platform "android".
            Call<TokenData> mcalltoken = mapiInterface.getToken(
                    "YOUR_CLIENT_ID",
                    "YOUR_CLIENT_SECRET",
                    "userinfo cloud file node",
                    "client_credentials",
                    Constant.checkNull(session.getUserEmailId()),
                    "android"
            );
            // enqueue returns at once. Retrofit on Android delivers onResponse and onFailure on
            // the main thread, which is why they can touch views and start activities.
            mcalltoken.enqueue(new Callback<TokenData>() {
                @Override
                public void onResponse(Call<TokenData> call, Response<TokenData> response) {
                    // Only 401 and 200 are handled. Any other status, for example 500, runs
                    // neither branch, so the ripple keeps spinning with no dialog and no retry.
                    int code = response.code();
                    if (code == 401) {
                        // On 401 the error body is parsed and handed to Constant.getToken together
                        // with the session. No screen is started on this path.
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session,errorResponse.getError());


                    }
                    if (code == 200) {
                        try {

                            // A failed error parse still lets the launch continue
                            try {

                                // The error parser also runs on a success response.
                                // Constant.getToken sees the parsed error either way, before the
                                // check below.
                                ErrorResponse errorResponse = ErrorUtils.parseError(response);
                                Constant.log(TAG, "MSG ERROR: " + errorResponse.getError());
                                Constant.getToken(session,errorResponse.getError());

                                // A non-empty error field aborts routing and leaves the launch
                                // screen up. For example "invalid_client" returns here, while null
                                // or "" goes on to save the token.
                                if (!(errorResponse.getError() == null || errorResponse.getError().isEmpty())) {
                                    return;
                                }
                            } catch (Exception e) {
                                // A parse failure is only logged, and control falls through to the
                                // token save below.
                                Constant.log("BaseActivity", "ERROR: " + e.getMessage());

                            }

                                // From here a thrown exception, such as a null body, lands in the
                                // catch near the end and no screen is started.
                                rippleBackground.stopRippleAnimation();
                                // Stores the type and the access token joined by one space. For
                                // example "Bearer" and "abc123" become "Bearer abc123".
                                session.setToken(response.body().getTokenType() + ' ' + response.body().getAccessToken());
                                Constant.log(TAG, "Token saved");

                                // Users who are not logged in go to the intro on their first run,
                                // or to sign-in after that. Calling finish keeps the launch screen
                                // out of the back stack.
                                if (!session.isLoggedIn()) {
                                    if (session.getFirstTimeUser()) {
                                        Intent in = new Intent(LaunchActivity.this, IntroActivity.class);
                                        startActivity(in);
                                        finish();
                                    } else {
                                        Intent in = new Intent(LaunchActivity.this, SignInActivity.class);
                                        startActivity(in);
                                        finish();
                                    }
                                }

                                else {

                                    // Picked by user group below. Group "6" goes to
                                    // InterestActivity until isInterestFilled is true, and every
                                    // other group goes to DashboardActivity.
                                    Intent in = null;

                                    // If getUserGroup returns null, equalsIgnoreCase throws and
                                    // routing stops in the outer catch without starting a screen.
                                    if(session.getUserGroup().equalsIgnoreCase("6")) {

                                        if (session.isInterestFilled()){
                                            in = new Intent(LaunchActivity.this, DashboardActivity.class);
                                        } else {
                                            in = new Intent(LaunchActivity.this, InterestActivity.class);
                                        }
                                    } else {
                                        in = new Intent(LaunchActivity.this, DashboardActivity.class);
                                    }



                                        // A chat notification forwards its channel URL and source,
                                        // and marks the target with "sendbird".
                                        if(getIntent().getStringExtra("groupChannelUrl")!=null){
                                            try
                                            {
                                                in.putExtra("groupChannelUrl",getIntent().getStringExtra("groupChannelUrl"));
                                                in.putExtra("from",getIntent().getStringExtra("from"));
                                                in.putExtra("notification","sendbird");
                                            }
                                            catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                            // Written after the chat block, so a
                                            // "notification_type" extra replaces "sendbird" as the
                                            // notification value.
                                            if (getIntent().getStringExtra("notification_type") != null)
                                            {
                                                try {
                                                    in.putExtra("notification", getIntent().getStringExtra("notification_type"));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }


                                        // The forwarding below runs only when moduleid is
                                        // non-empty. A non-empty moduleid always came from the
                                        // intent extras, so getExtras is non-null inside this
                                        // block.
                                        if (moduleid != null && !moduleid.isEmpty())
                                        {
                                            // The "notification" extra being present means
                                            // moduleid holds that value and not "module_id".
                                            if (getIntent().getStringExtra("notification") != null) {
                                                    if (getIntent().getStringExtra("button_action") != null) {
                                                        in.putExtra("button_action", getIntent().getStringExtra("button_action"));
                                                        // This assignment, and each later one in these
                                                        // branches, overwrites any notification value set by
                                                        // the chat or notification_type steps. The last
                                                        // write wins.
                                                        in.putExtra("notification", moduleid);
                                                        try
                                                        {
                                                            // Only "posted_group" carries the parcelable "group"
                                                            // list. The comparison ignores case, so
                                                            // "Posted_Group" also matches.
                                                            if (getIntent().getStringExtra("button_action").equalsIgnoreCase("posted_group"))
                                                            {
                                                                in.putParcelableArrayListExtra("group", getIntent().getParcelableArrayListExtra("group"));
                                                            }
                                                        }
                                                        catch (Exception e)
                                                        {
                                                            e.printStackTrace();
                                                        }
                                                        try
                                                        {
                                                            // event_id is copied for every button action, before
                                                            // the action-specific checks that follow.
                                                            in.putExtra("event_id", getIntent().getStringExtra("event_id"));
                                                        }
                                                        catch (Exception e)
                                                        {
                                                            e.printStackTrace();
                                                        }
                                                        try
                                                        {
                                                            // "reply_action" copies the full reference set:
                                                            // event, sender, document, student, assignee,
                                                            // counsellor and QC fields. A missing key is written
                                                            // as a null extra.
                                                            if (getIntent().getStringExtra("button_action").equalsIgnoreCase("reply_action"))
                                                            {
                                                                in.putExtra("notification", moduleid);
                                                                try
                                                                {
                                                                    // getExtras().getString and getStringExtra read the
                                                                    // same bundle, so mixing the two styles changes
                                                                    // nothing.
                                                                    in.putExtra("event_id", getIntent().getExtras().getString("event_id"));
                                                                    in.putExtra("senderid", getIntent().getExtras().getString("sender_id"));
                                                                    in.putExtra("lor_no", getIntent().getExtras().getString("lor_no"));
                                                                    in.putExtra("sop_id", getIntent().getExtras().getString("sop_id"));
                                                                    in.putExtra("university", getIntent().getExtras().getString("university"));
                                                                    in.putExtra("sop_doc_type", getIntent().getExtras().getString("sop_doc_type"));
                                                                    in.putExtra("sub_module_id", getIntent().getExtras().getString("sub_module_id"));
                                                                    in.putExtra("student_id", getIntent().getExtras().getString("student_id"));
                                                                    in.putExtra("assigned_to", getIntent().getExtras().getString("assigned_to"));
                                                                    in.putExtra("task_for", getIntent().getExtras().getString("task_for"));

                                                                    in.putExtra("message_to", getIntent().getExtras().getString("message_to"));
                                                                    in.putExtra("counsellor_id", getIntent().getExtras().getString("counsellor_id"));
                                                                    in.putExtra("qc_available", getIntent().getExtras().getString("qc_available"));


                                                                    // The event type and task-grid id close the first
                                                                    // group of fields. If anything above throws, these
                                                                    // two are skipped.
                                                                    in.putExtra("event_type", getIntent().getStringExtra("event_type"));
                                                                    in.putExtra("taskgrid_id", getIntent().getStringExtra("taskgrid_id"));

                                                                }
                                                                catch (Exception e)
                                                                {
                                                                    e.printStackTrace();
                                                                }
                                                                try
                                                                {
                                                                    // The group fields sit in their own try, so an
                                                                    // exception while copying the fields above still
                                                                    // lets them be copied.
                                                                    in.putExtra("group_id", getIntent().getStringExtra("group_id"));
                                                                    in.putExtra("gr_icon", getIntent().getStringExtra("gr_icon"));
                                                                    in.putExtra("question_id", getIntent().getStringExtra("question_id"));

                                                                }
                                                                catch (Exception e)
                                                                {
                                                                    e.printStackTrace();

                                                                }
                                                            }
                                                        }
                                                        catch (Exception e)
                                                        {
                                                            e.printStackTrace();
                                                        }
                                                        try
                                                        {
                                                            // "reply_group_question" forwards the parcelable
                                                            // group list together with the group id, icon and
                                                            // question id. It is checked after "reply_action",
                                                            // but the two strings cannot both match.
                                                            if (getIntent().getStringExtra("button_action").equalsIgnoreCase("reply_group_question"))
                                                            {
                                                                in.putExtra("notification", moduleid);
                                                                try
                                                                {
                                                                    in.putParcelableArrayListExtra("group", getIntent().getParcelableArrayListExtra("group"));
                                                                    in.putExtra("group_id", getIntent().getStringExtra("group_id"));
                                                                    in.putExtra("gr_icon", getIntent().getStringExtra("gr_icon"));
                                                                    in.putExtra("question_id", getIntent().getStringExtra("question_id"));
                                                                } catch (Exception e)
                                                                {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        }
                                                        catch (Exception e)
                                                        {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                else {
                                                    // A notification with no button action forwards
                                                    // every reference field so the dashboard can open
                                                    // the item itself.
                                                    in.putExtra("notification",moduleid);
                                                    try {
                                                        in.putExtra("event_id",getIntent().getExtras().getString("event_id"));
                                                        in.putExtra("senderid",getIntent().getExtras().getString("sender_id"));
                                                        in.putExtra("lor_no",getIntent().getExtras().getString("lor_no"));
                                                        in.putExtra("sop_id",getIntent().getExtras().getString("sop_id"));
                                                        in.putExtra("university",getIntent().getExtras().getString("university"));
                                                        in.putExtra("sop_doc_type",getIntent().getExtras().getString("sop_doc_type"));
                                                        in.putExtra("sub_module_id",getIntent().getExtras().getString("sub_module_id"));
                                                        in.putExtra("student_id",getIntent().getExtras().getString("student_id"));
                                                        in.putExtra("assigned_to",getIntent().getExtras().getString("assigned_to"));
                                                        in.putExtra("task_for",getIntent().getExtras().getString("task_for"));

                                                        in.putExtra("counsellor_id",getIntent().getExtras().getString("counsellor_id"));
                                                        in.putExtra("message_to",getIntent().getExtras().getString("message_to"));
                                                        in.putExtra("qc_available",getIntent().getExtras().getString("qc_available"));

                                                        in.putExtra("event_type",getIntent().getStringExtra("event_type"));
                                                        in.putExtra("taskgrid_id",getIntent().getStringExtra("taskgrid_id"));
                                                    }
                                                    catch (Exception e){
                                                        e.printStackTrace();
                                                    }
                                                    try
                                                    {
                                                        in.putExtra("group_id", getIntent().getStringExtra("group_id"));
                                                        in.putExtra("gr_icon", getIntent().getStringExtra("gr_icon"));
                                                        in.putExtra("question_id", getIntent().getStringExtra("question_id"));
                                                    }
                                                    catch (Exception e)
                                                    {
                                                        e.printStackTrace();

                                                    }
                                                }
                                            }
                                            else{
                                                // Reached when moduleid came from "module_id". Here
                                                // the button action and ids are read through
                                                // getExtras.
                                                if (getIntent().getExtras().getString("button_action")!=null){

                                                    in.putExtra("button_action",getIntent().getExtras().getString("button_action"));
                                                    in.putExtra("notification",moduleid);
                                                    try {
                                                        // "schedule_id" is preferred as the event id. For
                                                        // example schedule_id "" and id "42" forward
                                                        // event_id "42", and if both are empty no event_id
                                                        // is set.
                                                        if(getIntent().getExtras().getString("schedule_id")!=null && !getIntent().getExtras().getString("schedule_id").isEmpty()) {
                                                            in.putExtra("event_id", getIntent().getExtras().getString("schedule_id"));
                                                        }
                                                        else if(getIntent().getExtras().getString("id") != null && !getIntent().getExtras().getString("id").isEmpty()) {
                                                            in.putExtra("event_id", getIntent().getExtras().getString("id"));
                                                        }
                                                    }
                                                    catch (Exception e){
                                                        e.printStackTrace();
                                                    }

                                                    try {
                                                        // For "reply_action" this overwrites event_id with
                                                        // the "event_id" extra. That replaces any value
                                                        // taken from schedule_id or id above, even with
                                                        // null.
                                                        if(getIntent().getStringExtra("button_action").equalsIgnoreCase("reply_action")) {
                                                            in.putExtra("notification", moduleid);
                                                            try {
                                                                in.putExtra("event_id", getIntent().getExtras().getString("event_id"));
                                                                in.putExtra("senderid", getIntent().getExtras().getString("sender_id"));
                                                                in.putExtra("lor_no", getIntent().getExtras().getString("lor_no"));
                                                                in.putExtra("sop_id", getIntent().getExtras().getString("sop_id"));
                                                                in.putExtra("university", getIntent().getExtras().getString("university"));
                                                                in.putExtra("sop_doc_type", getIntent().getExtras().getString("sop_doc_type"));
                                                                in.putExtra("sub_module_id", getIntent().getExtras().getString("sub_module_id"));
                                                                in.putExtra("student_id", getIntent().getExtras().getString("student_id"));
                                                                in.putExtra("assigned_to", getIntent().getExtras().getString("assigned_to"));
                                                                in.putExtra("task_for", getIntent().getExtras().getString("task_for"));

                                                                in.putExtra("message_to", getIntent().getExtras().getString("message_to"));
                                                                in.putExtra("counsellor_id", getIntent().getExtras().getString("counsellor_id"));
                                                                in.putExtra("qc_available", getIntent().getExtras().getString("qc_available"));


                                                                in.putExtra("event_type", getIntent().getStringExtra("event_type"));
                                                                in.putExtra("taskgrid_id", getIntent().getStringExtra("taskgrid_id"));

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                            try {
                                                                in.putExtra("group_id", getIntent().getStringExtra("group_id"));
                                                                in.putExtra("gr_icon", getIntent().getStringExtra("gr_icon"));
                                                                in.putExtra("question_id", getIntent().getStringExtra("question_id"));

                                                            } catch (Exception e) {
                                                                e.printStackTrace();

                                                            }
                                                        }
                                                    }
                                                    catch (Exception e){
                                                        e.printStackTrace();
                                                    }
                                                    try {
                                                        // Same group-question forwarding as the
                                                        // "notification" path, read from the same extras.
                                                        if(getIntent().getStringExtra("button_action").equalsIgnoreCase("reply_group_question")) {
                                                            in.putExtra("notification", moduleid);
                                                            try {
                                                                in.putParcelableArrayListExtra("group",getIntent().getParcelableArrayListExtra("group"));
                                                                in.putExtra("group_id", getIntent().getStringExtra("group_id"));
                                                                in.putExtra("gr_icon", getIntent().getStringExtra("gr_icon"));
                                                                in.putExtra("question_id", getIntent().getStringExtra("question_id"));
                                                            }
                                                            catch (Exception e){
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                    catch (Exception e){
                                                        e.printStackTrace();
                                                    }
                                                }
                                                else{
                                                    // With no button action, notification is set to the
                                                    // module id and the full field set is copied, as in
                                                    // the "notification" branch.
                                                    in.putExtra("notification",moduleid);
                                                    try {
                                                        in.putExtra("event_id",getIntent().getExtras().getString("event_id"));
                                                        in.putExtra("senderid",getIntent().getExtras().getString("sender_id"));
                                                        in.putExtra("lor_no",getIntent().getExtras().getString("lor_no"));
                                                        in.putExtra("sop_id",getIntent().getExtras().getString("sop_id"));
                                                        in.putExtra("university",getIntent().getExtras().getString("university"));
                                                        in.putExtra("sop_doc_type",getIntent().getExtras().getString("sop_doc_type"));
                                                        in.putExtra("sub_module_id",getIntent().getExtras().getString("sub_module_id"));
                                                        in.putExtra("student_id",getIntent().getExtras().getString("student_id"));
                                                        in.putExtra("assigned_to",getIntent().getExtras().getString("assigned_to"));
                                                        in.putExtra("task_for",getIntent().getExtras().getString("task_for"));
                                                        in.putExtra("counsellor_id",getIntent().getExtras().getString("counsellor_id"));
                                                        in.putExtra("message_to",getIntent().getExtras().getString("message_to"));
                                                        in.putExtra("qc_available",getIntent().getExtras().getString("qc_available"));
                                                        in.putExtra("event_type",getIntent().getStringExtra("event_type"));
                                                        in.putExtra("taskgrid_id",getIntent().getStringExtra("taskgrid_id"));


                                                    }
                                                    catch (Exception e)
                                                    {
                                                        e.printStackTrace();
                                                    }
                                                    try
                                                    {
                                                        // Group fields again come from a separate try, so a
                                                        // failure in the block above does not drop them.
                                                        in.putExtra("group_id", getIntent().getStringExtra("group_id"));
                                                        in.putExtra("gr_icon", getIntent().getStringExtra("gr_icon"));
                                                        in.putExtra("question_id", getIntent().getStringExtra("question_id"));

                                                    }
                                                    catch (Exception e)
                                                    {
                                                        e.printStackTrace();

                                                    }
                                                }
                                            }
                                        }

                                    // Starts the chosen screen, copies the group into the static
                                    // Constant.UserGroup for other screens, then finishes the
                                    // launch screen.
                                    startActivity(in);
                                    Constant.UserGroup = session.getUserGroup();
                                    finish();
                                }

                            } catch (Exception e) {
                                // Any exception from the token save or routing ends here. The
                                // ripple may already be stopped, and no screen is started.
                                e.printStackTrace();
                                Constant.log(TAG, "Token exception1");

                            }

                        }



                }

                @Override
                public void onFailure(Call<TokenData> call, Throwable t) {
                    // A transport failure shows the no-internet dialog, whose OK starts a new
                    // token request. The screen stays until some request gets a response.
                    Constant.log("API Error", t.toString());
                    // Showing a dialog on a finishing or destroyed activity would fail because its
                    // window is gone, so the dialog is only shown while the activity is alive.
                    if (!isFinishing() && !isDestroyed()) {
                        showNoInternetDailog();
                    }
                    Constant.log(TAG, "Token failure" + t.getMessage());
                }
            });




        } catch (Exception e) {
            // Only errors thrown while building or enqueuing the call arrive here. Network
            // failures go to onFailure.
            e.printStackTrace();
            Constant.log(TAG, "Token exception3");
        }
    }


    /**
     * A dialog that cannot be dismissed by tapping outside. OK closes it and requests the token again.
     */
    private void showNoInternetDailog() {
        // Each OK sends a new request, and a repeated failure shows another dialog through
        // onFailure.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(getResources().getString(R.string.internet_error))
                .setPositiveButton("OK", (dialog, which) -> getToken())
                .show();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Turns on Branch SDK logging before the session starts.
        Branch.enableLogging();
        cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(getApplicationContext());
        if (cleverTapDefaultInstance != null) {
            // The CleverTap attribution id is set as Branch request metadata before initSession,
            // so the session request can carry it.
            String cleverTapID = cleverTapDefaultInstance.getCleverTapAttributionIdentifier();
            // add this attribution to your Branch user:

            final Branch branch = Branch.getInstance(this);
            branch.setRequestMetadata("$clevertap_attribution_id", cleverTapID);

            // The intent's data Uri is passed as the deep link. Branch calls the listener with the
            // link parameters, or with an error.
            branch.initSession(new Branch.BranchReferralInitListener() {
                @Override
                public void onInitFinished(final JSONObject referringParams , BranchError error) {
                    if (error == null) {

                        Constant.log("Sdk Nana", referringParams.toString());
                        // Routing waits 2000 ms after a successful init. The Runnable is not
                        // removed, so it still runs if the token flow has already finished this
                        // activity.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    // Deep links open content only for a logged-in user. Otherwise
                                    // the runnable does nothing and the token flow alone decides
                                    // the screen.
                                    if(session!=null && session.isLoggedIn()) {

                                        String type;
                                        // JSONObject.getString throws JSONException for a missing
                                        // key, so a link without "type" jumps to the catch at the
                                        // end. All routing, including the uniconnect check, is
                                        // then skipped.
                                        if (referringParams.getString("type")!= null)
                                            type = referringParams.getString("type");
                                        else
                                            type = "";

                                        // Types are compared ignoring case. "articles", "videos"
                                        // and "seminars" each open one screen with the link's "id"
                                        // and do not finish this activity.
                                        if(type.equalsIgnoreCase("articles")){

                                            if(referringParams.getString("id")!=null){
                                                id = referringParams.getString("id");
                                            }

                                            // The article id goes under the key "articleid".
                                            Intent intent=new Intent(LaunchActivity.this,WebViewActivity.class);
                                            intent.putExtra("articleid",id);
                                            startActivity(intent);
                                        }
                                        else if(type.equalsIgnoreCase("videos")){

                                            if(referringParams.getString("id")!=null){
                                                id = referringParams.getString("id");
                                            }

                                            // Only the video id comes from the link. Title and
                                            // image extras are empty strings, and the type is
                                            // fixed to "content_group".
                                            Intent intent=new Intent(LaunchActivity.this,YoutubeActivity.class);
                                            intent.putExtra("id",id);
                                            intent.putExtra("title","");
                                            intent.putExtra("image_url","");
                                            intent.putExtra("presenter_image","");
                                            intent.putExtra("type","content_group");
                                            startActivity(intent);
                                        }
                                        else if(type.equalsIgnoreCase("seminars")){

                                            if(referringParams.getString("id")!=null){
                                                id = referringParams.getString("id");
                                            }

                                            // The seminar screen is opened as if from the
                                            // dashboard, with dashboard true, from "Dashboard" and
                                            // an empty load value.
                                            Intent intent = new Intent(LaunchActivity.this, SeminarNewActivity.class);
                                            intent.putExtra("id",id);
                                            intent.putExtra("dashboard",true);
                                            intent.putExtra("from","Dashboard");
                                            intent.putExtra("load","");
                                            startActivity(intent);
                                        }
                                        else if(type.equalsIgnoreCase("module"))
                                        {
                                            // Module links open the dashboard with a notification
                                            // tag chosen by a substring match on module_id.
                                            if(referringParams.getString("module_id")!=null) {
                                                module_id = referringParams.getString("module_id");

                                                // "126" is checked before "106", so a value that
                                                // contains both, such as "126,106", gets
                                                // "unidirect". A value that contains neither starts
                                                // nothing.
                                                if (module_id.contains("126"))
                                                {
                                                    try
                                                    {
                                                        Intent in = new Intent(LaunchActivity.this, DashboardActivity.class);
                                                        in.putExtra("notification", "unidirect");
                                                        // These flags clear the existing task, so the
                                                        // dashboard becomes its root. finish then removes
                                                        // this screen.
                                                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                        startActivity(in);
                                                        finish();
                                                    }
                                                    catch (Exception e)
                                                    {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                else if (module_id.contains("106"))
                                                {
                                                    try
                                                    {
                                                        Intent in = new Intent(LaunchActivity.this, DashboardActivity.class);
                                                        in.putExtra("notification", "loan");
                                                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                        startActivity(in);
                                                        finish();
                                                    }
                                                    catch (Exception e)
                                                    {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }

                                        else if(type.equalsIgnoreCase("group")){

                                            // For group links the id is kept in the id field,
                                            // which the SendBird callback reads when it runs.
                                            if(referringParams.getString("id")!=null){
                                                id = referringParams.getString("id");
                                            }


                                            try {
                                                // getChannel runs asynchronously, so this block
                                                // returns before the channel is known.
                                                GroupChannel.getChannel(id, new GroupChannel.GroupChannelGetHandler() {
                                                    @Override
                                                    public void onResult(GroupChannel groupChannel, SendBirdException e) {
                                                        // On a lookup error the message is shown as a long
                                                        // toast and nothing is opened.
                                                        if (e != null) {    // Error.
                                                            Toast.makeText(
                                                                    LaunchActivity.this,
                                                                    e.getMessage(),
                                                                    Toast.LENGTH_LONG)
                                                                    .show();
                                                            return;
                                                        }
                                                        date=groupChannel.getJoinedAt();

                                                        // A positive joined-at value opens the chat
                                                        // directly, without finishing this screen. Zero or
                                                        // less goes to a cleared dashboard task with
                                                        // "joingroup".
                                                        if(date>0) {
                                                            Intent intent = new Intent(LaunchActivity.this, OpenChannelActivity.class);
                                                            intent.putExtra("groupChannelUrl", id);
                                                            intent.putExtra("from", "group");
                                                            startActivity(intent);
                                                        }
                                                        else {

                                                            try
                                                            {
                                                                Intent in = new Intent(LaunchActivity.this, DashboardActivity.class);
                                                                in.putExtra("groupChannelUrl", id);
                                                                in.putExtra("from", "group");
                                                                in.putExtra("notification", "joingroup");
                                                                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                startActivity(in);
                                                                finish();
                                                            }
                                                            catch (Exception ex)
                                                            {
                                                                ex.printStackTrace();
                                                            }

                                                        }

                                                    }
                                                });
                                            }
                                            catch (Exception e){
                                                e.printStackTrace();

                                            }
                                        }

                                        // Checked for every link type, after any type-specific
                                        // screen has been started. When the key is missing, the
                                        // JSONException only ends the runnable.
                                        if(referringParams.getString("uniconnect_data")!=null){

                                            String uniconnect_data= referringParams.getString("uniconnect_data");
                                            // "uniconnect_data" is itself a JSON string. All seven
                                            // keys read below must exist, or getString throws
                                            // before the forum screen is opened.
                                            JSONObject jsonObject = new JSONObject(uniconnect_data);

                                            String mentor_univ = jsonObject.getString("mentor_univ");
                                            String mentor_company = jsonObject.getString("mentor_company");
                                            String image_url= jsonObject.getString("image_url");
                                            String short_description=jsonObject.getString("short_description");
                                            String titleUni= jsonObject.getString("title");
                                            String discourse_id= jsonObject.getString("discourse_id");
                                            String uniconnect_type=jsonObject.getString("uniconnect_type");
                                            // The discussion id travels as "topic_id" and
                                            // uniconnect_type as "from".
                                            Intent intent = new Intent(LaunchActivity.this, FourmDetailsActivity.class);
                                            intent.putExtra("topic_id", discourse_id);
                                            intent.putExtra("mentor_univ",mentor_univ);
                                            intent.putExtra("mentor_company", mentor_company);
                                            intent.putExtra("imageUrl", image_url);
                                            intent.putExtra("title", titleUni);
                                            intent.putExtra("short_description", short_description);
                                            intent.putExtra("from",uniconnect_type);
                                            startActivity(intent);

                                        }

                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Constant.log("nmnm",e.toString());
                                }
                            }
                        }, 2000);
                    } else {
                        // A failed Branch init logs the message twice and starts no screen. The
                        // token flow still routes on its own.
                        Log.i("BRANCH SDK", error.getMessage());
                        Constant.log("Sdk Nana", error.getMessage());
                    }
                }

            }, this.getIntent().getData(), this);



        } else {
            // CleverTapAPI instance is NULL
            Constant.log("clevertap branch integration", "CleverTap is NULL during branch init session");
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    // check if application in foreground or background
    public boolean foregrounded() {
        // getMyMemoryState fills the info object for this process. The method returns true when
        // importance is FOREGROUND or VISIBLE, and false for every other level.
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
    }

}
