/*
 * Turns a reply typed into a notification's inline reply field into a background send job.
 * onReceive reads the typed text from the RemoteInput results and the intent's "action" extra. For
 * "Reply" or "GroupReply" it builds a WorkManager Data payload from the intent extras through
 * getWorkData or getGroupWorkData, then enqueues a one-time SendChatMsgWorker job that waits for a
 * connected network. Any other action value enqueues nothing, and a builder that returns null
 * after an exception also leaves nothing enqueued.
 */
package com.galnevo.converge.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.galnevo.converge.fcm.SendChatMsgWorker;
import com.galnevo.converge.util.Constant;

public class DirectReplyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Constant.log("MSG", "Received message");
        // getResultsFromIntent returns null when the intent carries no remote input results, which
        // sends control to the else branch below.
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        if (remoteInput != null) {
            //Get the reply message here from remoteInput. Specify the id specified in the RemoteInput while creating reply action.
            CharSequence replyText = remoteInput.getCharSequence("key_text_reply");
            Bundle bundle = intent.getExtras();

            // The match ignores case, so "reply" also takes this branch; the worker always
            // receives the fixed literal "Reply", not the extra's own spelling.
            if (bundle.getString("action").equalsIgnoreCase("Reply")) {
                Data input = getWorkData(bundle, "Reply", replyText);
                // With the CONNECTED constraint, WorkManager holds the job until some network is
                // available, so a reply typed while offline waits in the queue instead of running
                // at once.
                Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                WorkRequest myWorkRequest = null;
                // input is null only when getWorkData caught an exception; the reply is then
                // dropped after that method's error log.
                if (input != null) {
                    Constant.log("TAG", "Call WorkManager");
                    myWorkRequest = new OneTimeWorkRequest.Builder(SendChatMsgWorker.class).setConstraints(constraints).setInputData(input).build();
                    WorkManager workManager = WorkManager.getInstance(context);
                    workManager.enqueue(myWorkRequest);
                }
            } else if (bundle.getString("action").equalsIgnoreCase("GroupReply")) {
                // Same steps as the Reply branch; the two branches differ only in which builder
                // fills the payload and in the action string passed on.
                Data input = getGroupWorkData(bundle, "GroupReply", replyText);
                Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                WorkRequest myWorkRequest = null;
                if (input != null) {
                    Constant.log("TAG", "Call WorkManager");
                    myWorkRequest = new OneTimeWorkRequest.Builder(SendChatMsgWorker.class).setConstraints(constraints).setInputData(input).build();
                    WorkManager workManager = WorkManager.getInstance(context);
                    workManager.enqueue(myWorkRequest);
                }
            }

        } else {
            // Reached for broadcasts without inline reply results; nothing is sent.
            Constant.log("MSG", "remoteInput is null");
        }

    }

    /**
     * Copies the one-to-one chat fields from the notification extras into a Data payload, adds the
     * given action and reply text, and builds a composite id. getBoolean and getInt default to
     * false and 0 for absent extras. Any exception, for example a null replyMessage at toString,
     * is caught and logged, and the method then returns null.
     */
    public Data getWorkData(Bundle bundle, String action, CharSequence replyMessage) {
        Data input = null;

        try {
            // Empty-string defaults let absent values add nothing to the composite id.
            String subModuleId = "", lorNo = "", id = "";
            // The extra counts as absent both when it is missing and when it holds the text "null"
            // in any letter case; either way subModuleId stays empty.
            if (bundle.getString("sub_module_id") != null) {
                if (!bundle.getString("sub_module_id").equalsIgnoreCase("null")) {
                    subModuleId = bundle.getString("sub_module_id");
                }
            }
            if (bundle.getString("lor_no") != null) {
                if (!bundle.getString("lor_no").equalsIgnoreCase("null")) {
                    lorNo = bundle.getString("lor_no");
                }
            }
            // Parts are joined with no separator: student_id "42", notification "7", sub_module_id
            // "3" and no lor_no give "4273". A missing student_id or notification is not cleaned
            // like the two parts above, and Java concatenation writes it as the text "null".
            id = bundle.getString("student_id") + bundle.getString("notification") + subModuleId + lorNo;

            input = new Data.Builder()
                    .putString("id", id)
                    .putString("module_id", bundle.getString("notification"))
                    .putString("sub_module_id", subModuleId)
                    .putString("lor_no", lorNo)
                    .putString("sop_id", bundle.getString("sop_id"))
                    .putString("university", bundle.getString("university"))
                    .putString("sop_doc_type", bundle.getString("sop_doc_type"))
                    .putString("student_id", bundle.getString("student_id"))
                    .putString("assigned_to", bundle.getString("assigned_to"))
                    .putString("senderid", bundle.getString("senderid"))
                    .putString("event_id", bundle.getString("event_id"))
                    .putString("module_name", bundle.getString("module_name"))
                    .putString("task_for", bundle.getString("task_for"))
                    .putString("qc_available", bundle.getString("qc_available"))
                    .putString("sent_by", bundle.getString("sent_by"))
                    .putString("message_to", bundle.getString("message_to"))
                    .putString("sender_profile_pic", bundle.getString("sender_profile_pic"))
                    .putString("taskgrid_id", bundle.getString("taskgrid_id"))
                    .putString("button_action", bundle.getString("button_action"))
                    .putString("button_name", bundle.getString("button_name"))
                    .putString("title", bundle.getString("title"))
                    .putString("body", bundle.getString("body"))
                    .putString("gr_icon", bundle.getString("gr_icon"))
                    .putString("action", action)
                    .putBoolean("firstTime", bundle.getBoolean("firstTime"))
                    .putString("replyMessage", replyMessage.toString())
                    .putString("reply2", Constant.checkNull(bundle.getString("reply2")))
                    .putInt("notification_id", bundle.getInt("notification_id"))
                    .putInt("module_notification_id", bundle.getInt("module_notification_id"))
                    .putString("fullMessage", Constant.checkNull(bundle.getString("fullMessage")))
                    .putInt("replyCount", bundle.getInt("replyCount"))
                    .build();
            Constant.log("Work Data", "Data Added");
            Constant.log("Work Data", "Module id: " + bundle.getString("notification") + " -- ID: Reciver");
        } catch (Exception e) {
            // input is still null here because build() did not complete, so the caller receives
            // null.
            Constant.log("Work Data", "Error: " + e.getMessage());
        }

        return input;
    }

    /**
     * Builds the group chat payload from the extras. The id is the chat_machine_id extra, and the
     * "senderid" key is filled from the "sender_id" extra, unlike the one-to-one payload, which
     * reads "senderid". Unlike getWorkData, it does not turn "null" text into empty values.
     * Exceptions are caught and logged, and the method then returns null.
     */
    public Data getGroupWorkData(Bundle bundle, String action, CharSequence replyMessage) {
        Data input = null;

        try {

            input = new Data.Builder()
                    .putString("id", bundle.getString("chat_machine_id"))
                    .putString("module_id", bundle.getString("notification"))
                    .putString("group_id", bundle.getString("group_id"))
                    .putString("gr_icon", bundle.getString("gr_icon"))
                    .putString("question_id", bundle.getString("question_id"))
                    .putString("chat_machine_id", bundle.getString("chat_machine_id"))
                    .putString("question_category_id", bundle.getString("question_category_id"))
                    .putString("user_group", bundle.getString("user_group"))
                    .putString("senderid", bundle.getString("sender_id"))
                    .putString("sender_name", bundle.getString("sender_name"))
                    .putString("button_action", bundle.getString("button_action"))
                    .putString("button_name", bundle.getString("button_name"))
                    .putString("title", bundle.getString("title"))
                    .putString("body", bundle.getString("body"))
                    .putString("action", action)
                    .putBoolean("firstTime", bundle.getBoolean("firstTime"))
                    .putString("replyMessage", replyMessage.toString())
                    .putString("reply2", Constant.checkNull(bundle.getString("reply2")))
                    .putInt("notification_id", bundle.getInt("notification_id"))
                    .putInt("module_notification_id", bundle.getInt("module_notification_id"))
                    .putString("fullMessage", Constant.checkNull(bundle.getString("fullMessage")))
                    .putInt("replyCount", bundle.getInt("replyCount"))
                    .build();
            Constant.log("Work Group Data", "Data Added");
            Constant.log("Work Group Data", "Module id: " + bundle.getString("notification") + " -- ID: Reciver");
        } catch (Exception e) {
            Constant.log("Work Data", "Error: " + e.getMessage());
        }

        return input;
    }
}
