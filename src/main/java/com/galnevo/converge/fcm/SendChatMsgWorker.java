/*
 * Sends a chat reply typed into a notification's inline reply field, then refreshes that
 * notification, as a WorkManager job. doWork picks one of three paths from the input data: a group
 * answer posted through addChat, an admin-side message posted through sendchatmessage, or a
 * counsellor or QC message posted through sendchatmessageMultiple. Each send method first copies
 * notification ids and reply flags from the input into fields. Its asynchronous Retrofit callback
 * then broadcasts the saved message over a shared Socket.IO socket, rebuilds the inbox-style
 * notification with intents that carry those fields, and deletes or decrements the matching Realm
 * notification records.
 */
package com.galnevo.converge.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.StrictMode;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.LaunchActivity;
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.dataset.MSGStatusObjectData;
import com.galnevo.converge.dataset.Notification.NotificationAndData;
import com.galnevo.converge.dataset.Notification.NotificationAndDataGroup;
import com.galnevo.converge.dataset.Notification.NotificationModuleCount;
import com.galnevo.converge.dataset.UploadAdminChatData;
import com.galnevo.converge.dataset.UploadChatData;
import com.galnevo.converge.fragment.ApplicationProcessFragment;
import com.galnevo.converge.fragment.Group.GroupActivityFragment;
import com.galnevo.converge.reciever.DirectReplyReceiver;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.TimeZoneConvert;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * WorkManager builds a new instance for each run, so the id and flag fields below start at their
 * defaults and hold only what the current input data supplies.
 */
public class SendChatMsgWorker extends Worker {

    /**
     * Log tag passed to Constant.log for the worker's own messages.
     */
    private static final String TAG = SendChatMsgWorker.class.getSimpleName();

    SharedPreferences sharedPreferencesNotifications;

    private SharedPreferences.Editor notificationsEditor;
    /**
     * Value of the "notification_id" input key, 0 when absent. Nothing is posted under it here; it
     * is written back into each reply and content intent, so it travels with the next reply.
     */
    private int notificationId = 0;
    /**
     * Value of "module_notification_id", 0 when absent. It is the id passed to notify, so a
     * rebuilt notification replaces the one the user replied from. It is also the request code of
     * the reply and content PendingIntents, so each notification id keeps its own pending intents
     * and FLAG_UPDATE_CURRENT only refreshes their extras.
     */
    private int moduleNotificationId = 0;
    /**
     * The same "module_notification_id" value read as an int; in this class it only appears in the
     * log line of removeGroupNotification.
     */
    private int uniqueModuleId = 0;
    int notificationNEWId = 0;
    /**
     * The same key read through getLong; it is only logged.
     */
    Long module_notification_idnew;
    /**
     * Value of "taskgrid_id", empty until a send method sets it; getChatData stores it in the
     * intents so the next reply carries it.
     */
    private String taskgrid_id = "";

    /**
     * Shared by doWork, the send callbacks and onStopped. doWork sets it before any send method
     * runs, and a Retrofit callback uses whatever socket the field holds when the response
     * arrives. addSocketStudent and addSocketAdmin each replace it with a newly obtained socket.
     */
    Socket socket;
    /**
     * IO.socket hands out one socket per address for the whole app, so a socket already connected
     * when the run begins is the dashboard's and stays open; only a connection this run made is
     * closed after its send.
     */
    boolean socketWasConnected;
    /**
     * Value of the "reply2" input key. removeNotificationCount lowers the stored module count only
     * while this is null or empty; the intents built by getChatData and
     * getReplyMultipleIntentDataGroup store "count" under that key.
     */
    String reply2="";

    public SendChatMsgWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * Called by WorkManager when the job is stopped, for example on cancellation. Closing here
     * ends any connection or buffered emit still pending from this run.
     */
    @Override
    public void onStopped() {
        super.onStopped();
        socket.close();
    }

    /**
     * Reads "action" first: "GroupReply" goes to addGroupAnswer, and anything else goes to the
     * one-to-one chat paths chosen by "task_for" and "sent_by". A task_for of "qc" takes
     * sendChatAttachmentCounsellor. Otherwise, sent_by "admin" takes sendChatMessage, any other
     * non-null sent_by takes sendChatAttachmentCounsellor, and a null sent_by sends nothing. Each
     * send only enqueues a Retrofit call, so success is returned before the server answers, and a
     * send that fails never makes WorkManager retry the job.
     */
    @NonNull
    @Override
    public Result doWork() {
        try {
            // connect() starts the handshake in the background and returns at once, so the socket
            // can open while the HTTP request is in flight. A URISyntaxException for the base URL
            // is only printed.
            socket = IO.socket(ApiClient.Chat_Base_Url);
            // Read before connect() so the flag tells whether another part of the app had this
            // shared socket open already.
            socketWasConnected = socket.connected();
            socket.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // equalsIgnoreCase is called on the input value itself, so every job must carry an
        // "action" key.
        if (getInputData().getString("action").equalsIgnoreCase("GroupReply")){
            addGroupAnswer(getApplicationContext(), getInputData().getString("replyMessage"), getInputData());
            // The group path emits nothing over the socket, so a connection this run opened is
            // closed at once rather than after a response.
            if (!socketWasConnected) {
                socket.close();
            }
        }else {
            try {
                // task_for is checked before sent_by, so a QC task goes through
                // sendChatAttachmentCounsellor even when sent_by is "admin". An exception from a
                // missing key here is caught below and logged, and the job still reports success.
                if (getInputData().getString("task_for").equalsIgnoreCase("qc")) {
                    sendChatAttachmentCounsellor(getApplicationContext(), getInputData().getString("replyMessage"), getInputData());
                } else if (getInputData().getString("sent_by") != null) {
                    if (getInputData().getString("sent_by").equalsIgnoreCase("admin")) {
                        sendChatMessage(getApplicationContext(), getInputData().getString("replyMessage"), getInputData());
                    } else {
                        sendChatAttachmentCounsellor(getApplicationContext(), getInputData().getString("replyMessage"), getInputData());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Constant.log("nnnnnn", e.toString());
            }
        }
        return Result.success();
    }

    /**
     * Posts the reply to a group chat through addChat and, once the server confirms it, updates
     * the stored group message and the notification. The ids are copied into fields first because
     * updateGroupNotification and getReplyMultipleIntentDataGroup read them later from inside the
     * callback.
     */
    void addGroupAnswer(Context context, String message, Data data) {
        try {
            reply2 = data.getString("reply2");
            notificationId = data.getInt("notification_id", 0);
            moduleNotificationId = data.getInt("module_notification_id", 0);
            // Relaxes this thread's StrictMode policy so later blocking work on it is not reported
            // as a violation.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            // A new upper-case random UUID is sent as this message's id.
            String ID = UUID.randomUUID().toString().toUpperCase();
            // The local time is formatted with an English locale so the digits and layout do not
            // depend on the device language. It is then passed through convertTimeZonetoUTC and
            // convertToIST, and only the second result is sent as the post time.
            String date_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH).format(new Date());
            String convertedUtc = TimeZoneConvert.convertTimeZonetoUTC(date_time);
            String convertedIst = TimeZoneConvert.convertToIST(convertedUtc);


            SharedPreferences preferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
            // Arguments are positional: token, user group, group id, message text, the new message
            // id and the category id. Next come fixed "1" and "0" flags, the input chat machine
            // id, another "0", the user ids, the stored display name, a last "0" and the post
            // time. Missing group, category and chat ids go through Constant.checkNull.
            api.addChat(
                    preferences.getString("token", ""),
                    preferences.getString("usergroup", ""),
                    Constant.checkNull(data.getString("group_id")),
                    message,
                    ID,
                    Constant.checkNull(data.getString("question_category_id")),
                    "1",
                    "0",
                    Constant.checkNull(data.getString("chat_machine_id")),
                    "0",
                    Constant.getUserIds(),
                    preferences.getString("name", ""),
                    "0",
                    convertedIst
            ).enqueue(new Callback<MSGStatusObjectData>() {
                @Override
                public void onResponse(Call<MSGStatusObjectData> call, Response<MSGStatusObjectData> response) {
                    int statusCode = response.code();
                    // A 401 asks Constant.getToken for a new token through the group screen's
                    // session; the reply itself is not sent again.
                    if (statusCode == 401) {
                        Constant.getToken(GroupActivityFragment.mSession);
                    }
                    try {
                        if (statusCode == 200) {
                            // Only a body whose status is "true" counts as success. A null body or
                            // data throws, and the exception is printed below.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.log(TAG, response.body().getData().toString());
                                String mid = response.body().getData().getChatMachineId();
                                Constant.log(TAG, "ID: " + mid);
                                // The local group chat copy is updated first. Then the
                                // notification is rebuilt with the reply appended, and finally the
                                // stored group notification rows for the input's chat machine id
                                // are deleted.
                                BaseActivityNew.realmOperation.updateGroupChatData(mid);
                                updateGroupNotification(getApplicationContext(), message, data);
                                removeGroupNotification(data);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<MSGStatusObjectData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the student chat room over a newly obtained socket. It builds the room name from the
     * module and ids in the input and emits "createroom" with that room and the role "student". It
     * then emits "adduser" with the room and a user object whose only filled field is the current
     * user id. The room name rules match the ones the send callbacks use for "sendchat".
     */
    void addSocketStudent(Data data) {
        JSONObject userData = new JSONObject();

        // Only sop_id, lor_no and sub_module_id pass through Constant.checkNull here. module_id
        // must be present, because equalsIgnoreCase is called on it.
        String ModuleId = data.getString("module_id");
        String student_id = data.getString("student_id");
        String sop_id = Constant.checkNull(data.getString("sop_id"));
        String lor_id = Constant.checkNull(data.getString("lor_no"));
        String sub_module_id = Constant.checkNull(data.getString("sub_module_id"));
        String university_id = data.getString("university");
        String sop_doc_type =  data.getString("sop_doc_type");
        String task_for = data.getString("task_for");
        String sender_id = data.getString("assigned_to");

        try {
            userData.put("username", "");
            // Room name by module id: 15 or 16 adds the sop id, and 23 adds the lor number. 17 or
            // 51 adds doc type, university and sub module, and any other module uses only module
            // and student. For example, module "16", sop "7" and student "42" give
            // moduleid_16_sopid_7_userid_42.
            if (ModuleId.equalsIgnoreCase("16") || ModuleId.equalsIgnoreCase("15")) {
                userData.put("room", "moduleid_" + ModuleId + "_sopid_" + sop_id + "_userid_" + student_id);
            } else if (ModuleId.equalsIgnoreCase("23")) {
                userData.put("room", "moduleid_" + ModuleId + "_lor_" + lor_id + "_userid_" + student_id);
            } else if (ModuleId.equalsIgnoreCase("17") || ModuleId.equalsIgnoreCase("51")) {
                // Example: module "17", doc type "a", university "5", sub module "9" and student
                // "42" give moduleid_17_ce_a_universityid_5_specializationid_9_userid_42.
                userData.put("room", "moduleid_" + ModuleId + "_ce_" + sop_doc_type + "_universityid_" + university_id + "_specializationid_" + sub_module_id + "_userid_" + student_id);
            } else {
                userData.put("room", "moduleid_" + ModuleId + "_userid_" + student_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Every profile field except id is sent empty, so only the current user's id carries a
        // value.
        JSONObject ui = new JSONObject();
        try {
            ui.put("id", Constant.getUserIds());
            ui.put("user_group", "");
            ui.put("first_name", "");
            ui.put("last_name", "");
            ui.put("mobile_no", "");
            ui.put("email", "");
            ui.put("intake", "");
            ui.put("branch", "");
            ui.put("branch_name", "");
            ui.put("payment_status", "");
            ui.put("course", "");
            ui.put("profile_picture", "");
            userData.put("userinfo", ui);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            // Replaces the socket field with the socket for the same base URL and starts
            // connecting; emits made before the connection opens wait in the client's buffer.
            socket = IO.socket(ApiClient.Chat_Base_Url);
            socket.connect();

            JSONObject roomData = new JSONObject();
            try {
                if (ModuleId.equalsIgnoreCase("16") || ModuleId.equalsIgnoreCase("15")) {
                    roomData.put("room", "moduleid_" + ModuleId + "_sopid_" + sop_id + "_userid_" + student_id);
                } else if (ModuleId.equalsIgnoreCase("23")) {
                    roomData.put("room", "moduleid_" + ModuleId + "_lor_" + lor_id + "_userid_" + student_id);
                } else if (ModuleId.equalsIgnoreCase("17") || ModuleId.equalsIgnoreCase("51")) {
                    roomData.put("room", "moduleid_" + ModuleId + "_ce_" + sop_doc_type + "_universityid_" + university_id + "_specializationid_" + sub_module_id + "_userid_" + student_id);
                } else {
                    roomData.put("room", "moduleid_" + ModuleId + "_userid_" + student_id);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The order is createroom, then the roomcreated listener, then adduser, all for the
            // same room name.
            socket.emit("createroom", roomData, "student");

            socket.on("roomcreated", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (getApplicationContext() != null) {
                    }
                }
            });
            socket.emit("adduser", userData);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does what addSocketStudent does for the shared room. When "qc_available" is "1", it also
     * joins a second room: the shared name with the prefix "taskgrid_internal_chat_". For example,
     * module 23, lor 2 and student 42 give taskgrid_internal_chat_moduleid_23_lor_2_userid_42.
     */
    void addSocketAdmin(Data data) {
        JSONObject userData = new JSONObject();

        String ModuleId = data.getString("module_id");
        String student_id = data.getString("student_id");
        String sop_id = Constant.checkNull(data.getString("sop_id"));
        String lor_id = Constant.checkNull(data.getString("lor_no"));
        String sub_module_id = Constant.checkNull(data.getString("sub_module_id"));
        String university_id = data.getString("university");
        String sop_doc_type =  data.getString("sop_doc_type");
        String task_for = data.getString("task_for");
        String sender_id = data.getString("assigned_to");

        try {
            userData.put("username", "");
            if (ModuleId.equalsIgnoreCase("16") || ModuleId.equalsIgnoreCase("15")) {
                userData.put("room", "moduleid_" + ModuleId + "_sopid_" + sop_id + "_userid_" + student_id);
            } else if (ModuleId.equalsIgnoreCase("23")) {
                userData.put("room", "moduleid_" + ModuleId + "_lor_" + lor_id + "_userid_" + student_id);
            } else if (ModuleId.equalsIgnoreCase("17") || ModuleId.equalsIgnoreCase("51")) {
                userData.put("room", "moduleid_" + ModuleId + "_ce_" + sop_doc_type + "_universityid_" + university_id + "_specializationid_" + sub_module_id + "_userid_" + student_id);
            } else {
                userData.put("room", "moduleid_" + ModuleId + "_userid_" + student_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject ui = new JSONObject();
        try {
            ui.put("id", Constant.getUserIds());
            ui.put("user_group", "");
            ui.put("first_name", "");
            ui.put("last_name", "");
            ui.put("mobile_no", "");
            ui.put("email", "");
            ui.put("intake", "");
            ui.put("branch", "");
            ui.put("branch_name", "");
            ui.put("payment_status", "");
            ui.put("course", "");
            ui.put("profile_picture", "");
            userData.put("userinfo", ui);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            socket = IO.socket(ApiClient.Chat_Base_Url);
            socket.connect();

            JSONObject roomData = new JSONObject();
            try {
                if (ModuleId.equalsIgnoreCase("16") || ModuleId.equalsIgnoreCase("15")) {
                    roomData.put("room", "moduleid_" + ModuleId + "_sopid_" + sop_id + "_userid_" + student_id);
                } else if (ModuleId.equalsIgnoreCase("23")) {
                    roomData.put("room", "moduleid_" + ModuleId + "_lor_" + lor_id + "_userid_" + student_id);
                } else if (ModuleId.equalsIgnoreCase("17") || ModuleId.equalsIgnoreCase("51")) {
                    roomData.put("room", "moduleid_" + ModuleId + "_ce_" + sop_doc_type + "_universityid_" + university_id + "_specializationid_" + sub_module_id + "_userid_" + student_id);
                } else {
                    roomData.put("room", "moduleid_" + ModuleId + "_userid_" + student_id);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            socket.emit("createroom", roomData, "student");

            socket.on("roomcreated", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (getApplicationContext() != null) {
                    }
                }
            });
            socket.emit("adduser", userData);

            // Also join the internal QC room when a QC reviewer is available
            if (data.getString("qc_available").equalsIgnoreCase("1")) {
                // The internal room's adduser payload carries only the room and an empty username,
                // with no userinfo object.
                JSONObject userData1 = new JSONObject();
                try {
                    userData1.put("username", "");
                    if (ModuleId.equalsIgnoreCase("16") || ModuleId.equalsIgnoreCase("15")) {
                        userData1.put("room", "taskgrid_internal_chat_moduleid_" + ModuleId + "_sopid_" + sop_id + "_userid_" + student_id);
                        Constant.log(TAG, "taskgrid_internal_chat_moduleid_" + ModuleId + "_sopid_" + sop_id + "_userid_" + student_id);
                    } else if (ModuleId.equalsIgnoreCase("23")) {
                        userData1.put("room", "taskgrid_internal_chat_moduleid_" + ModuleId + "_lor_" + lor_id + "_userid_" + student_id);
                        Constant.log(TAG, "taskgrid_internal_chat_moduleid_" + ModuleId + "_lor_" + lor_id + "_userid_" + student_id);
                    } else if (ModuleId.equalsIgnoreCase("17") || ModuleId.equalsIgnoreCase("51")) {
                        userData1.put("room", "taskgrid_internal_chat_moduleid_" + ModuleId + "_ce_" + sop_doc_type + "_universityid_" + university_id + "_specializationid_" + sub_module_id + "_userid_" + student_id);
                        Constant.log(TAG, "taskgrid_internal_chat_moduleid_" + ModuleId + "_ce_" + sop_doc_type + "_universityid_" + university_id + "_specializationid_" + sub_module_id + "_userid_" + student_id);
                    } else {
                        userData1.put("room", "taskgrid_internal_chat_moduleid_" + ModuleId + "_userid_" + student_id);
                        Constant.log(TAG, "taskgrid_internal_chat_moduleid_" + ModuleId + "_userid_" + student_id);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    JSONObject roomData1 = new JSONObject();
                    try {
                        if (ModuleId.equalsIgnoreCase("16") || ModuleId.equalsIgnoreCase("15")) {
                            roomData1.put("room", "taskgrid_internal_chat_moduleid_" + ModuleId + "_sopid_" + sop_id + "_userid_" + student_id);
                        } else if (ModuleId.equalsIgnoreCase("23")) {
                            roomData1.put("room", "taskgrid_internal_chat_moduleid_" + ModuleId + "_lor_" + lor_id + "_userid_" + student_id);
                        } else if (ModuleId.equalsIgnoreCase("17") || ModuleId.equalsIgnoreCase("51")) {
                            roomData1.put("room", "taskgrid_internal_chat_moduleid_" + ModuleId + "_ce_" + sop_doc_type + "_universityid_" + university_id + "_specializationid_" + sub_module_id + "_userid_" + student_id);
                        } else {
                            roomData1.put("room", "taskgrid_internal_chat_moduleid_" + ModuleId + "_userid_" + student_id);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The internal room is created with the same "student" role argument as the
                    // shared room.
                    socket.emit("createroom", roomData1, "student");

                    socket.on("roomcreated", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            if (getApplicationContext() != null) {
                            }
                        }
                    });
                    socket.emit("adduser", userData1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an admin-side reply through sendchatmessage. On HTTP 200 it broadcasts the reply to
     * the chat room, refreshes the notification and clears the local notification records. Fields
     * later read by getChatData and removeNotificationCount are set before the call is enqueued,
     * because the callback runs only after the request returns.
     */
    void sendChatMessage(Context context, String message, Data data) {
        Constant.log("MSG", "Message received: " + message);
        try {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Nothing is sent unless sent_by is "admin", which doWork has already checked on this
            // path.
            if (data.getString("sent_by").equalsIgnoreCase("admin")) {
                reply2 = data.getString("reply2");
                taskgrid_id = data.getString("taskgrid_id");
                notificationId = data.getInt("notification_id", 0);
                moduleNotificationId = data.getInt("module_notification_id", 0);
                module_notification_idnew = data.getLong("module_notification_id", 0);
                uniqueModuleId = data.getInt("module_notification_id", 0);
                String ModuleId = data.getString("module_id");
                String student_id = data.getString("student_id");
                String sop_id = Constant.checkNull(data.getString("sop_id"));
                String lor_id = Constant.checkNull(data.getString("lor_no"));
                String sub_module_id = Constant.checkNull(data.getString("sub_module_id"));
                // Unlike in addSocketStudent, university, doc type, task_for and assigned_to also
                // pass through Constant.checkNull here. Module and student ids are taken as given.
                String university_id = Constant.checkNull(data.getString("university"));
                String sop_doc_type = Constant.checkNull(data.getString("sop_doc_type"));
                String task_for = Constant.checkNull(data.getString("task_for"));
                String sender_id = Constant.checkNull(data.getString("assigned_to"));

                Constant.log("MSG", "message_to: " + data.getString("message_to"));
                Constant.log("MSG", "ModuleId: " + ModuleId);
                Constant.log("MSG", "module_notification_idnew: " + module_notification_idnew);
                Constant.log("MSG", "studentId: " + student_id);
                Constant.log("MSG", "sop_id: " + sop_id);
                Constant.log("MSG", "lor_id: " + lor_id);
                Constant.log("MSG", "sub_module_id: " + sub_module_id);
                Constant.log("MSG", "university_id: " + university_id);
                Constant.log("MSG", "sop_doc_type: " + sop_doc_type);
                Constant.log("MSG", "sop_doc_type: " + task_for);
                Constant.log("MSG", "sender_id: " + sender_id);


                ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                SharedPreferences preferences = context.getSharedPreferences("", Context.MODE_PRIVATE);

                // task_for sets three request values. "counsellor" keeps task_for counsellor,
                // sent_by student and an empty message_to. "qc" sends task_for qc and sent_by qc.
                // Any other value keeps counsellor and student but sets message_to to "admin".
                String sent_by = "student", message_to = "";

                String task_for_new = "counsellor";
                if (task_for.equalsIgnoreCase("counsellor")) {
                    message_to = "";
                } else if (task_for.equalsIgnoreCase("qc")) {
                    task_for_new = "qc";
                    message_to = "";
                    sent_by = "qc";
                } else {
                    message_to = "admin";
                }

                // Each field is its own multipart part of type multipart/form-data; the
                // "assigned_to" input is sent as the sender id.
                RequestBody senderIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), sender_id);
                RequestBody moduleIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), Constant.checkNull(ModuleId));
                RequestBody task_for_newBody = RequestBody.create(MediaType.parse("multipart/form-data"), task_for_new);
                RequestBody message_toBody = RequestBody.create(MediaType.parse("multipart/form-data"), message_to);
                RequestBody sent_byBody = RequestBody.create(MediaType.parse("multipart/form-data"), sent_by);
                RequestBody messageBody = RequestBody.create(MediaType.parse("multipart/form-data"), message);
                RequestBody students = RequestBody.create(MediaType.parse("multipart/form-data"), student_id);
                RequestBody sopIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), sop_id);
                RequestBody lorBody = RequestBody.create(MediaType.parse("multipart/form-data"), lor_id);
                RequestBody moduleIds = RequestBody.create(MediaType.parse("multipart/form-data"), sub_module_id);
                RequestBody universityBody = RequestBody.create(MediaType.parse("multipart/form-data"), university_id);
                RequestBody app_type = RequestBody.create(MediaType.parse("multipart/form-data"), sop_doc_type);

                // A new upper-case UUID becomes this message's chat machine id.
                String machine_id = UUID.randomUUID().toString().toUpperCase();
                RequestBody chat_machine_id = RequestBody.create(MediaType.parse("multipart/form-data"), machine_id);

                String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH).format(new Date());
                String convertedTime = TimeZoneConvert.convertTimeZonetoUTC(timeStamp);
                String convertedIstTime = TimeZoneConvert.convertToIST(convertedTime);
                RequestBody posted_on = RequestBody.create(MediaType.parse("multipart/form-data"), convertedIstTime);

                // Index 0 is sent as the Android version and index 1 as the app version, so
                // getVersionDetails must return at least two entries.
                String[] versionDetails = Constant.getVersionDetails(context);
                RequestBody android_version = RequestBody.create(MediaType.parse("multipart/form-data"), versionDetails[0]);
                RequestBody app_version = RequestBody.create(MediaType.parse("multipart/form-data"), versionDetails[1]);

                // The order is positional and must match the sendchatmessage declaration: token,
                // module, student, task_for, sent_by, message_to, message, sop, lor, sub module,
                // university and doc type. The sender, post time, machine id, Android version and
                // app version follow.
                apiInterface.sendchatmessage(
                        preferences.getString("token", ""),
                        moduleIdBody,
                        students,
                        task_for_newBody,
                        sent_byBody,
                        message_toBody,
                        messageBody,
                        sopIdBody,
                        lorBody,
                        moduleIds,
                        universityBody,
                        app_type,
                        senderIdBody,
                        posted_on,
                        chat_machine_id,
                        android_version,
                        app_version).enqueue(new Callback<UploadChatData>() {
                    @Override
                    public void onResponse(Call<UploadChatData> call, Response<UploadChatData> response) {
                        int statusCode = response.code();
                        // A 401 is only logged. No token refresh or retry happens on this path,
                        // and because 401 is not 200, the else branch below closes a socket this
                        // run opened.
                        if (statusCode == 401) {
                            Constant.log(TAG, "TOKEN Wrong/Expired");
                        }

                        if (statusCode == 200) {
                            try {
                                // The sendchat payload is filled mostly from the server's saved
                                // copy of the message (getSingledata), so ids such as the message
                                // id and taskgrid id are the server's. The room name, student id
                                // and message text come from the input.
                                JSONObject roomData = new JSONObject();
                                try {
                                    roomData.put("meta_info", response.body().getSingledata().getMetaInfo());
                                    roomData.put("edited_date", response.body().getSingledata().getEditedDate());
                                    roomData.put("sub_module_id", response.body().getSingledata().getSubModuleId());
                                    roomData.put("sop_id", response.body().getSingledata().getSopId());
                                    roomData.put("lor_no", response.body().getSingledata().getLorNo());
                                    roomData.put("attachment_title", response.body().getSingledata().getAttachment_title());
                                    roomData.put("attachment_url", response.body().getSingledata().getAttachment_url());
                                    roomData.put("assigned_to", response.body().getSingledata().getAssignedTo());
                                    roomData.put("id", response.body().getSingledata().getId());
                                    roomData.put("is_final", response.body().getSingledata().getIsFinal());
                                    roomData.put("receiver_id", response.body().getSingledata().getReceiverId());
                                    roomData.put("sender_id", response.body().getSingledata().getSenderId());
                                    roomData.put("taskgrid_id", response.body().getSingledata().getTaskgridId());

                                    // Same room-name rules as addSocketStudent, written both as
                                    // room and room_name. For module 23, lor 2 and student 42,
                                    // this is moduleid_23_lor_2_userid_42.
                                    if (ModuleId.equalsIgnoreCase("16") || ModuleId.equalsIgnoreCase("15")) {
                                        roomData.put("room", "moduleid_" + ModuleId + "_sopid_" + sop_id + "_userid_" + student_id);
                                        roomData.put("room_name", "moduleid_" + ModuleId + "_sopid_" + sop_id + "_userid_" + student_id);
                                    } else if (ModuleId.equalsIgnoreCase("23")) {
                                        roomData.put("room", "moduleid_" + ModuleId + "_lor_" + lor_id + "_userid_" + student_id);
                                        roomData.put("room_name", "moduleid_" + ModuleId + "_lor_" + lor_id + "_userid_" + student_id);
                                    } else if (ModuleId.equalsIgnoreCase("17") || ModuleId.equalsIgnoreCase("51")) {
                                        roomData.put("room", "moduleid_" + ModuleId + "_ce_" + sop_doc_type + "_universityid_" + university_id + "_specializationid_" + sub_module_id + "_userid_" + student_id);
                                        roomData.put("room_name", "moduleid_" + ModuleId + "_ce_" + sop_doc_type + "_universityid_" + university_id + "_specializationid_" + sub_module_id + "_userid_" + student_id);
                                    } else {
                                        roomData.put("room", "moduleid_" + ModuleId + "_userid_" + student_id);
                                        roomData.put("room_name", "moduleid_" + ModuleId + "_userid_" + student_id);
                                    }

                                    roomData.put("module_id", response.body().getSingledata().getModuleId());
                                    roomData.put("module", response.body().getSingledata().getModule());
                                    roomData.put("student_id", student_id);
                                    roomData.put("task_for", response.body().getSingledata().getTaskFor());
                                    roomData.put("message_to", response.body().getSingledata().getMessageTo());
                                    roomData.put("sent_by", response.body().getSingledata().getSentBy());
                                    roomData.put("chat_message", message);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // form_data repeats the message text and routing fields, and
                                // userinfo carries the sender profile the server returned, without
                                // an id field.
                                JSONObject messageData = new JSONObject();

                                try {
                                    JSONObject ui1 = new JSONObject();
                                    ui1.put("first_name", response.body().getSingledata().getUserinfo().getFirstName());
                                    ui1.put("last_name", response.body().getSingledata().getUserinfo().getLastName());
                                    ui1.put("mobile_no", response.body().getSingledata().getUserinfo().getMobileNo());
                                    ui1.put("email", response.body().getSingledata().getUserinfo().getEmail());
                                    ui1.put("intake", response.body().getSingledata().getUserinfo().getIntake());
                                    ui1.put("branch", response.body().getSingledata().getUserinfo().getBranch());
                                    ui1.put("branch_name", response.body().getSingledata().getUserinfo().getBranchName());
                                    ui1.put("payment_status", response.body().getSingledata().getUserinfo().getPaymentStatus());
                                    ui1.put("course", response.body().getSingledata().getUserinfo().getCourse());
                                    ui1.put("profile_picture", response.body().getSingledata().getUserinfo().getProfilePicture());

                                    messageData.put("chat_message", message);
                                    messageData.put("message_to", response.body().getSingledata().getMessageTo());
                                    messageData.put("module_id", response.body().getSingledata().getModuleId());
                                    messageData.put("task_for", response.body().getSingledata().getTaskFor());
                                    messageData.put("sent_by", response.body().getSingledata().getSentBy());

                                    roomData.put("form_data", messageData);
                                    roomData.put("userinfo", ui1);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Every sendchat emit in this class passes "student" as a second
                                // argument after the payload.
                                socket.emit("sendchat", roomData, "student");
                                // An emit made before the socket has connected waits in its buffer, so
                                // the socket is then left open to send it.
                                if (!socketWasConnected && socket.connected()) {
                                    socket.close();
                                }

                                Constant.log(TAG, "Send Socket: " + roomData.toString());

                                // The id argument, student id followed by module id, is only
                                // logged inside updateNotification; the notification is posted
                                // under moduleNotificationId.
                                updateNotification(getApplicationContext(), message, data, student_id + ModuleId);
                                // Both Realm keys join four ids as text: student "42", module
                                // "16", sub module "3" and lor "1" give "421631". The count row
                                // uses that string; the module rows use it parsed as an int. A
                                // joined value that is not a plain number or is beyond the int
                                // range makes parseInt throw NumberFormatException, which the
                                // catch below logs.
                                removeNotificationCount(student_id + ModuleId + sub_module_id + lor_id, response.body().getSingledata().getSentBy());
                                removeModuleNotificationCount(Integer.parseInt(student_id + ModuleId + sub_module_id + lor_id), student_id);
                            } catch (Exception e) {
                                // Any failure while building, emitting or updating ends the
                                // callback here, so the analytics event below is pushed only after
                                // the notification and records were updated.
                                e.printStackTrace();
                                Constant.log(TAG, "Error: " + e.getMessage());
                                return;
                            }
                            try {
                                // Pushes a "Replied via Push Notification" event through the
                                // static API object on BaseActivityNew. The event carries the
                                // time, the device manufacturer, the OS and the module name from
                                // the server's saved message, and a failure here is ignored.
                                String deviceModel = Build.MANUFACTURER;
                                Map<String,Object> eventactionMap = new HashMap<String, Object>();
                                eventactionMap.put("TimeStamp", new Date());
                                eventactionMap.put("Device", deviceModel);
                                eventactionMap.put("OS", "Android");
                                eventactionMap.put("type", "");

                                String moduleName = response.body().getSingledata().getModule();
                                eventactionMap.put("Module", moduleName);

                                // track CLEVER_TAP Event
                                BaseActivityNew.cleverTapAPI.pushEvent("Replied via Push Notification",eventactionMap);
                            }catch (Exception e){}
                        } else {
                            try {
                                Constant.log(TAG, "Oops! Something Went Wrong. Try Again Later");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // On a non-200 answer nothing is emitted, so a socket this run
                            // connected is closed here; a socket that was connected before the run
                            // stays open.
                            if (!socketWasConnected) {
                                socket.close();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadChatData> call, Throwable t) {
                        // A network or parsing failure leaves the notification and Realm records
                        // unchanged.
                        Constant.log("API Error", t.toString());
                        Constant.log(TAG, "Oops.. Something went wrong. Please Try Again Later");
                        if (!socketWasConnected) {
                            socket.close();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a counsellor or QC reply through sendchatmessageMultiple. The sender is the signed-in
     * user id from BaseActivityNew.session, and the literal "admin" goes in the next sender field.
     * On HTTP 200 it emits the saved message to the shared or internal room, rebuilds the
     * notification and deletes the stored per-module rows. Unlike sendChatMessage, it leaves
     * NotificationModuleCount unchanged and pushes no analytics event.
     */
    void sendChatAttachmentCounsellor(Context context, String message, Data data) {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // These fields are set before the call is enqueued because getChatData and
            // updateNotification read them inside the callback.
            reply2 = data.getString("reply2");
            taskgrid_id = data.getString("taskgrid_id");
            notificationId = data.getInt("notification_id", 0);
            moduleNotificationId = data.getInt("module_notification_id", 0);
            module_notification_idnew = data.getLong("module_notification_id", 0);
            uniqueModuleId = data.getInt("module_notification_id", 0);
            String ModuleId = data.getString("module_id");
            String student_id = data.getString("student_id");
            String sop_id = Constant.checkNull(data.getString("sop_id"));
            String lor_id = Constant.checkNull(data.getString("lor_no"));
            String sub_module_id = Constant.checkNull(data.getString("sub_module_id"));
            String university_id = Constant.checkNull(data.getString("university"));
            String sop_doc_type = Constant.checkNull(data.getString("sop_doc_type"));
            String task_for = Constant.checkNull(data.getString("task_for"));
            String sender_id = Constant.checkNull(data.getString("assigned_to"));

            Constant.log("MSG", "moduleNotificationId: " + moduleNotificationId);
            Constant.log("MSG", "ModuleId: " + ModuleId);
            Constant.log("MSG", "studentId: " + student_id);
            Constant.log("MSG", "sop_id: " + sop_id);
            Constant.log("MSG", "lor_id: " + lor_id);
            Constant.log("MSG", "sub_module_id: " + sub_module_id);
            Constant.log("MSG", "university_id: " + university_id);
            Constant.log("MSG", "sop_doc_type: " + sop_doc_type);
            Constant.log("MSG", "task_for: " + BaseActivityNew.session.getUserId());

            SharedPreferences preferences = context.getSharedPreferences("", Context.MODE_PRIVATE);

            String sent_by = "student", message_to = "";

            String task_for_api = "counsellor";

            // Only "qc" changes anything, setting task_for and sender type to qc. Every other
            // value sends task_for counsellor, sender type student and an empty message_to.
            if (task_for.equalsIgnoreCase("counsellor")) {
                message_to = "";
            } else if (task_for.equalsIgnoreCase("qc")) {
                task_for_api = "qc";
                message_to = "";
                sent_by = "qc";
            } else {
                message_to = "";
            }

            RequestBody student_idBody = RequestBody.create(MediaType.parse("multipart/form-data"), student_id);
            RequestBody senderIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), BaseActivityNew.session.getUserId());
            RequestBody moduleIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), ModuleId);
            RequestBody task_for_newBody = RequestBody.create(MediaType.parse("multipart/form-data"), task_for_api);
            RequestBody message_toBody = RequestBody.create(MediaType.parse("multipart/form-data"), message_to);
            // question_status is always "text". Retrofit leaves the two null arguments in the call
            // below out of the multipart body.
            RequestBody question_status = RequestBody.create(MediaType.parse("multipart/form-data"), "text");
            RequestBody sender_id2 = RequestBody.create(MediaType.parse("multipart/form-data"), "admin");
            RequestBody sender_type = RequestBody.create(MediaType.parse("multipart/form-data"), sent_by);
            RequestBody messageBody = RequestBody.create(MediaType.parse("multipart/form-data"), message);
            RequestBody sopIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), sop_id);
            RequestBody lorBody = RequestBody.create(MediaType.parse("multipart/form-data"), lor_id);
            RequestBody sub_module = RequestBody.create(MediaType.parse("multipart/form-data"), sub_module_id);
            RequestBody univ_id = RequestBody.create(MediaType.parse("multipart/form-data"), university_id);
            RequestBody doc_type = RequestBody.create(MediaType.parse("multipart/form-data"), sop_doc_type);

            String machine_id = UUID.randomUUID().toString().toUpperCase();
            RequestBody chat_machine_id = RequestBody.create(MediaType.parse("multipart/form-data"), machine_id);

            String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH).format(new Date());
            String convertedTime = TimeZoneConvert.convertTimeZonetoUTC(timeStamp);
            String convertedIstTime = TimeZoneConvert.convertToIST(convertedTime);
            RequestBody posted_on = RequestBody.create(MediaType.parse("multipart/form-data"), convertedIstTime);

            String[] versionDetails = Constant.getVersionDetails(context);
            RequestBody android_version = RequestBody.create(MediaType.parse("multipart/form-data"), versionDetails[0]);
            RequestBody app_version = RequestBody.create(MediaType.parse("multipart/form-data"), versionDetails[1]);

            // The order is positional and must match sendchatmessageMultiple: token, module,
            // student, task_for, message_to, sender type, the literal admin, message, sop, lor,
            // sub module, university, doc type and sender id. Then come a null part, post time,
            // machine id, Android version, app version, another null part and question status.
            apiInterface.sendchatmessageMultiple(
                    preferences.getString("token", ""),
                    moduleIdBody,
                    student_idBody,
                    task_for_newBody,
                    message_toBody,
                    sender_type,
                    sender_id2,
                    messageBody,
                    sopIdBody,
                    lorBody,
                    sub_module,
                    univ_id,
                    doc_type,
                    senderIdBody,
                    null,
                    posted_on,
                    chat_machine_id,
                    android_version,
                    app_version, null, question_status).enqueue(new Callback<UploadAdminChatData>() {
                @Override
                public void onResponse(Call<UploadAdminChatData> call, Response<UploadAdminChatData> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        Constant.log(TAG, "TOKEN Wrong/Expired");
                    }

                    if (statusCode == 200) {
                        // Only the first item of getSingledata is read. An empty list throws
                        // IndexOutOfBoundsException, which the catch below logs without emitting
                        // anything.
                        try {
                            String roomCheck;
                            // The room prefix follows the task_for the server saved, not the
                            // input. "qc" sends to the internal room, such as
                            // taskgrid_internal_chat_moduleid_16_sopid_7_userid_42, and anything
                            // else to moduleid_16_sopid_7_userid_42.
                            if (response.body().getSingledata().get(0).getTaskFor().equalsIgnoreCase("qc"))
                                roomCheck = "taskgrid_internal_chat_moduleid_";
                            else
                                roomCheck = "moduleid_";
                            JSONObject roomData = new JSONObject();
                            try {
                                roomData.put("meta_info", response.body().getSingledata().get(0).getMetaInfo());
                                roomData.put("edited_date", response.body().getSingledata().get(0).getEditedDate());
                                roomData.put("sub_module_id", response.body().getSingledata().get(0).getSubModuleId());
                                roomData.put("sop_id", response.body().getSingledata().get(0).getSopId());
                                roomData.put("lor_no", response.body().getSingledata().get(0).getLorNo());
                                roomData.put("attachment_title", response.body().getSingledata().get(0).getAttachment_title());
                                roomData.put("attachment_url", response.body().getSingledata().get(0).getAttachment_url());
                                roomData.put("assigned_to", response.body().getSingledata().get(0).getAssignedTo());
                                roomData.put("id", response.body().getSingledata().get(0).getId());
                                roomData.put("is_final", response.body().getSingledata().get(0).getIsFinal());
                                roomData.put("receiver_id", response.body().getSingledata().get(0).getReceiverId());
                                roomData.put("sender_id", response.body().getSingledata().get(0).getSenderId());
                                roomData.put("taskgrid_id", response.body().getSingledata().get(0).getTaskgridId());
                                if (ModuleId.equalsIgnoreCase("16") || ModuleId.equalsIgnoreCase("15")) {
                                    roomData.put("room", roomCheck + ModuleId + "_sopid_" + sop_id + "_userid_" + student_id);
                                    roomData.put("room_name", roomCheck + ModuleId + "_sopid_" + sop_id + "_userid_" + student_id);
                                    Constant.log(TAG, "Room " + roomCheck + ModuleId + "_sopid_" + sop_id + "_userid_" + student_id);
                                } else if (ModuleId.equalsIgnoreCase("23")) {
                                    roomData.put("room", roomCheck + ModuleId + "_lor_" + lor_id + "_userid_" + student_id);
                                    roomData.put("room_name", roomCheck + ModuleId + "_lor_" + lor_id + "_userid_" + student_id);
                                    Constant.log(TAG, "Room " + roomCheck + ModuleId + "_lor_" + lor_id + "_userid_" + student_id);
                                } else if (ModuleId.equalsIgnoreCase("17") || ModuleId.equalsIgnoreCase("51")) {
                                    roomData.put("room", roomCheck + ModuleId + "_ce_" + sop_doc_type + "_universityid_" + university_id + "_specializationid_" + sub_module_id + "_userid_" + student_id);
                                    roomData.put("room_name", roomCheck + ModuleId + "_ce_" + sop_doc_type + "_universityid_" + university_id + "_specializationid_" + sub_module_id + "_userid_" + student_id);
                                    Constant.log(TAG, "Room " + roomCheck + ModuleId + "_ce_" + sop_doc_type + "_universityid_" + university_id + "_specializationid_" + sub_module_id + "_userid_" + student_id);
                                } else {
                                    roomData.put("room", roomCheck + ModuleId + "_userid_" + student_id);
                                    roomData.put("room_name", roomCheck + ModuleId + "_userid_" + student_id);
                                    Constant.log(TAG, "Room " + roomCheck + ModuleId + "_userid_" + student_id);
                                }
                                roomData.put("module_id", response.body().getSingledata().get(0).getModuleId());
                                roomData.put("module", response.body().getSingledata().get(0).getModule());
                                roomData.put("student_id", student_id);
                                roomData.put("task_for", response.body().getSingledata().get(0).getTaskFor());
                                roomData.put("message_to", response.body().getSingledata().get(0).getMessageTo());
                                roomData.put("sent_by", response.body().getSingledata().get(0).getSentBy());
                                roomData.put("chat_message", message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            JSONObject messageData = new JSONObject();

                            try {
                                JSONObject ui1 = new JSONObject();
                                // Unlike in sendChatMessage, this userinfo also includes the
                                // server's user id.
                                ui1.put("id", response.body().getSingledata().get(0).getUserinfo().getId());
                                ui1.put("first_name", response.body().getSingledata().get(0).getUserinfo().getFirstName());
                                ui1.put("last_name", response.body().getSingledata().get(0).getUserinfo().getLastName());
                                ui1.put("mobile_no", response.body().getSingledata().get(0).getUserinfo().getMobileNo());
                                ui1.put("email", response.body().getSingledata().get(0).getUserinfo().getEmail());
                                ui1.put("intake", response.body().getSingledata().get(0).getUserinfo().getIntake());
                                ui1.put("branch", response.body().getSingledata().get(0).getUserinfo().getBranch());
                                ui1.put("branch_name", response.body().getSingledata().get(0).getUserinfo().getBranchName());
                                ui1.put("payment_status", response.body().getSingledata().get(0).getUserinfo().getPaymentStatus());
                                ui1.put("course", response.body().getSingledata().get(0).getUserinfo().getCourse());
                                ui1.put("profile_picture", response.body().getSingledata().get(0).getUserinfo().getProfilePicture());

                                messageData.put("chat_message", message);
                                messageData.put("message_to", response.body().getSingledata().get(0).getMessageTo());
                                messageData.put("module_id", response.body().getSingledata().get(0).getModuleId());
                                messageData.put("task_for", response.body().getSingledata().get(0).getTaskFor());
                                messageData.put("sent_by", response.body().getSingledata().get(0).getSentBy());

                                roomData.put("form_data", messageData);
                                roomData.put("userinfo", ui1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Constant.log(TAG, e.getMessage());
                            }

                            // As in sendChatMessage, a socket this run opened is closed only once
                            // it is connected; otherwise it stays open so the buffered emit can go
                            // out.
                            socket.emit("sendchat", roomData, "student");
                            if (!socketWasConnected && socket.connected()) {
                                socket.close();
                            }

                            Constant.log(TAG, "Send Socket: " + roomData.toString());

                            updateNotification(getApplicationContext(), message, data, student_id + ModuleId);
                            // Only the per-module NotificationAndData rows are deleted here, using
                            // the same joined-and-parsed key as in sendChatMessage.
                            removeModuleNotificationCount(Integer.parseInt(student_id + ModuleId + sub_module_id + lor_id), student_id);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.log(TAG, e.getMessage());
                            Constant.log(TAG, "Oops! Something Went Wrong. Try Again Later");
                        }
                    } else {
                        try {
                            Constant.log(TAG, "Oops! Something Went Wrong. Try Again Later");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if (!socketWasConnected) {
                            socket.close();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UploadAdminChatData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, "Oops.. Something went wrong. Please Try Again Later");
                    if (!socketWasConnected) {
                        socket.close();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the one-to-one chat notification so it shows the earlier lines from "fullMessage"
     * plus the reply just sent. It posts under moduleNotificationId, replacing the old
     * notification. fullMessage holds the history joined with "~". The rebuilt history is stored
     * back into the reply and content intents, so each reply sees the lines sent before it. The id
     * argument is only logged.
     */
    void updateNotification(Context context, String message, Data data, String id) {
        Constant.log("id", id);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        String title = data.getString("title");
        String fullMessage = data.getString("fullMessage");
        int replyCount = data.getInt("replyCount", 0);

        RemoteInput remoteInput;
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        String bigText = fullMessage;
        String currentText = "";
        // Trimming depends on "firstTime". On the first reply, a five-line history loses its last
        // line. On later replies, once the history has six or more lines, each "Me" marker removes
        // the line just before it, or the second line if the marker comes first.
        String[] st = bigText.split("~");
        List<String> strings = new ArrayList<>(Arrays.asList(st));
        if (data.getBoolean("firstTime", false)) {
            if (strings.size() == 5) {
                strings.remove(strings.size() - 1);
            }
        } else {
            // Example: A~B~Me~x~C~Me~y has seven lines. At z 2, the Me removes B, giving
            // A,Me,x,C,Me,y. At z 4, the next Me removes C, giving A,Me,x,Me,y, and the loop stops
            // at z 5 because only five lines remain.
            if (strings.size() >= 6) {
                for (int z = 0; z < strings.size(); z++) {
                    if (strings.get(z).equalsIgnoreCase("Me")) {
                        if (z == 0)
                            strings.remove(1);
                        else
                            strings.remove((z - 1));
                    }
                }
            }
        }
        // A "Me" marker line is shown in bold; every other history line is read as HTML.
        Spannable word = new SpannableString("Me");
        word.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (int i = 0; i < strings.size(); i++) {
            if (strings.get(i).equalsIgnoreCase("Me"))
                inboxStyle.addLine(word);
            else
                inboxStyle.addLine(Html.fromHtml(strings.get(i)));
            Constant.log(TAG, "First Time Call --> " + data.getBoolean("firstTime", false));
            // On the first reply, a bold Me line follows the last history line, marking where the
            // user's own replies begin. bigText gets the same marker but is only logged.
            if (data.getBoolean("firstTime", false) && i == (strings.size() - 1)) {
                inboxStyle.addLine(word);
                bigText = bigText + "~" + word;
            }
        }

        // strings needs the marker too, because newNoti below is built from strings, not from
        // bigText. Example: fullMessage A~B~C, first time, reply "hi" gives A~B~C~Me~hi.
        if (data.getBoolean("firstTime", false))
            strings.add(word.toString());

        // The reply itself is always the last line: shown as HTML in the notification and kept as
        // raw text in the history.
        inboxStyle.addLine(Html.fromHtml(message));
        strings.add(message);

        bigText = bigText + "~" + message;
        currentText = bigText;

        inboxStyle.setBigContentTitle(title);
        // The summary line shows the "module_name" input.
        inboxStyle.setSummaryText(data.getString("module_name"));

        Constant.log(TAG, "Current Message: " + currentText);

        String newNoti = "";

        String[] array = strings.toArray(new String[0]);

        // Joins the history with "~" and no trailing separator; the result becomes the reply
        // intent's "fullMessage" for the next round.
        for (int index = 0; index < array.length; index++) {
            if (index == 0)
                newNoti = array[index];
            else
                newNoti = newNoti + "~" + array[index];
        }

        Constant.log(TAG, "New Message: " + newNoti);


        // The same Intent object is filled again below as pendingIntent1 before it is wrapped for
        // the notification's content.
        Intent intent = getChatData(new Intent(context, LaunchActivity.class), data, newNoti);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);



        // Text the user types into the notification is returned under the remote input key
        // "key_text_reply".
        remoteInput = new RemoteInput.Builder("key_text_reply").setLabel("Your reply...").build();

        PendingIntent replyIntent = null;
        // The inline reply broadcast is only built from Android N up; on older versions the reply
        // action carries a null intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent1 = getChatData(new Intent(context, DirectReplyReceiver.class), data, newNoti);
            // These extras prepare the next round: action Reply, firstTime false so the next
            // rebuild takes the later-reply trimming path, the new history as fullMessage, and the
            // current ids.
            intent1.putExtra("action", "Reply");
            intent1.putExtra("firstTime", false);
            intent1.putExtra("fullMessage", newNoti);
            intent1.putExtra("replyCount", replyCount);
            intent1.putExtra("notification_id", notificationId);
            intent1.putExtra("module_notification_id", moduleNotificationId);
            replyIntent = PendingIntent.getBroadcast(context, moduleNotificationId, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The reply action is labelled with the "button_name" input and lets the system offer
        // suggested replies.
        NotificationCompat.Action action = new NotificationCompat.Action.Builder(R.mipmap.chatsendicon, data.getString("button_name"), replyIntent).setAllowGeneratedReplies(true).addRemoteInput(remoteInput).build();

        Intent pendingIntent1 = getChatData(intent, data, newNoti);
        pendingIntent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Constant.log(TAG, "Pending Module Id: " + pendingIntent1.getStringExtra("notification"));
        // Tapping the notification opens LaunchActivity with the chat extras. CLEAR_TOP with
        // SINGLE_TOP hands the intent to an existing LaunchActivity at the top instead of stacking
        // a new one.
        PendingIntent pendingIntent2 = PendingIntent.getActivity(context, moduleNotificationId, pendingIntent1, PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap icon = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.notification_icon_new);

        Bitmap b;
        if (data.getString("gr_icon") == null || data.getString("gr_icon").isEmpty())
            b = null;
        else
            b = Constant.getBitmapFromURL(data.getString("gr_icon"), getApplicationContext());

        // The large icon is the sender's profile picture from Constant.getBitmapFromURL. A fixed
        // group key bundles these chat notifications together, and auto-cancel removes the
        // notification when tapped.
        NotificationCompat.Builder notificationBuilder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
                    .setSmallIcon(R.mipmap.notification_icon_new)
                    .setContentTitle(title)
                    .setContentText("Replied messages")
                    .setLargeIcon(Constant.getBitmapFromURL(data.getString("sender_profile_pic"), getApplicationContext()))
                    .setStyle(inboxStyle)
                    .setGroup("com.android.example.WORK_EMAIL")
                    .setAutoCancel(true)
                    .addAction(action)
                    .setContentIntent(pendingIntent2);

        else
            notificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
                    .setSmallIcon(R.mipmap.notification_icon_new)
                    .setContentTitle(title)
                    .setContentText("Replied messages")
                    .setLargeIcon(Constant.getBitmapFromURL(data.getString("sender_profile_pic"), getApplicationContext()))
                    .setStyle(inboxStyle)
                    .setGroup("com.android.example.WORK_EMAIL")
                    .setAutoCancel(true)
                    .addAction(action)
                    .setContentIntent(pendingIntent2);

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O. Creating an existing channel again keeps
        // user-changed settings such as its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(getApplicationContext().getString(R.string.notification_channel_id), "FCM", NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            notificationChannel.setDescription("Firebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Posting under the same id replaces the notification the user replied from instead of
        // adding a new one.
        notificationManager.notify(moduleNotificationId, notificationBuilder.build());
        Constant.log("moduleNotificationId", String.valueOf(moduleNotificationId));
        Constant.log("moduleNotificationId", String.valueOf(moduleNotificationId));
    }

    /**
     * Same rebuild as updateNotification, for a group chat reply, with three differences. The
     * intents come from getReplyMultipleIntentDataGroup, so the reply action is GroupReply, the
     * value doWork sends to addGroupAnswer. The large icon is the "gr_icon" input. The bundle
     * group key differs, so group and one-to-one chat notifications are grouped apart.
     */
    void updateGroupNotification(Context context, String message, Data data) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        String title = data.getString("title");
        String fullMessage = data.getString("fullMessage");
        int replyCount = data.getInt("replyCount", 0);

        RemoteInput remoteInput;
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        String bigText = fullMessage;
        String currentText = "";
        String[] st = bigText.split("~");
        List<String> strings = new ArrayList<>(Arrays.asList(st));
        // Same history trimming as updateNotification; the worked example there holds here too.
        if (data.getBoolean("firstTime", false)) {
            if (strings.size() == 5) {
                strings.remove(strings.size() - 1);
            }
        } else {
            if (strings.size() >= 6) {
                for (int z = 0; z < strings.size(); z++) {
                    if (strings.get(z).equalsIgnoreCase("Me")) {
                        if (z == 0)
                            strings.remove(1);
                        else
                            strings.remove((z - 1));
                    }
                }
            }
        }
        Spannable word = new SpannableString("Me");
        word.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (int i = 0; i < strings.size(); i++) {
            if (strings.get(i).equalsIgnoreCase("Me"))
                inboxStyle.addLine(word);
            else
                inboxStyle.addLine(Html.fromHtml(strings.get(i)));
            Constant.log(TAG, "First Time Call --> " + data.getBoolean("firstTime", false));
            if (data.getBoolean("firstTime", false) && i == (strings.size() - 1)) {
                inboxStyle.addLine(word);
                bigText = bigText + "~" + word;
            }
        }

        if (data.getBoolean("firstTime", false))
            strings.add(word.toString());

        inboxStyle.addLine(Html.fromHtml(message));
        strings.add(message);

        bigText = bigText + "~" + message;
        currentText = bigText;

        inboxStyle.setBigContentTitle(title);
        inboxStyle.setSummaryText(data.getString("module_name"));

        Constant.log(TAG, "Current Message: " + currentText);

        String newNoti = "";

        String[] array = strings.toArray(new String[0]);

        for (int index = 0; index < array.length; index++) {
            if (index == 0)
                newNoti = array[index];
            else
                newNoti = newNoti + "~" + array[index];
        }

        Constant.log(TAG, "New Message: " + newNoti);


        // The group intents carry group id, icon, question and chat ids instead of the one-to-one
        // module fields.
        Intent intent = getReplyMultipleIntentDataGroup(new Intent(context, LaunchActivity.class), data, newNoti);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);



        remoteInput = new RemoteInput.Builder("key_text_reply").setLabel("Your reply...").build();

        PendingIntent replyIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent1 = getReplyMultipleIntentDataGroup(new Intent(context, DirectReplyReceiver.class), data, newNoti);
            // Action GroupReply routes the next reply to addGroupAnswer in doWork, and firstTime
            // false makes the next rebuild trim as a later reply.
            intent1.putExtra("action", "GroupReply");
            intent1.putExtra("firstTime", false);
            intent1.putExtra("fullMessage", newNoti);
            intent1.putExtra("replyCount", replyCount);
            intent1.putExtra("notification_id", notificationId);
            intent1.putExtra("module_notification_id", moduleNotificationId);
            replyIntent = PendingIntent.getBroadcast(context, moduleNotificationId, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Action action = new NotificationCompat.Action.Builder(R.mipmap.chatsendicon, data.getString("button_name"), replyIntent).setAllowGeneratedReplies(true).addRemoteInput(remoteInput).build();

        Intent pendingIntent1 = getReplyMultipleIntentDataGroup(intent, data, newNoti);
        pendingIntent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Constant.log(TAG, "Pending Module Id: " + pendingIntent1.getStringExtra("notification"));
        PendingIntent pendingIntent2 = PendingIntent.getActivity(context, moduleNotificationId, pendingIntent1, PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap icon = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.notification_icon_new);

        Bitmap b;
        if (data.getString("gr_icon") == null || data.getString("gr_icon").isEmpty())
            b = null;
        else
            b = Constant.getBitmapFromURL(data.getString("gr_icon"), getApplicationContext());

        NotificationCompat.Builder notificationBuilder = null;
        // The group icon input supplies the large icon; the bundle key is the group one, not the
        // one-to-one key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
                    .setSmallIcon(R.mipmap.notification_icon_new)
                    .setContentTitle(title)
                    .setContentText("Replied messages")
                    .setLargeIcon(Constant.getBitmapFromURL(data.getString("gr_icon"), getApplicationContext()))
                    .setStyle(inboxStyle)
                    .setGroup("com.android.example.WORK_GROUP")
                    .setAutoCancel(true)
                    .addAction(action)
                    .setContentIntent(pendingIntent2);
        else
            notificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
                    .setSmallIcon(R.mipmap.notification_icon_new)
                    .setContentTitle(title)
                    .setContentText("Replied messages")
                    .setLargeIcon(Constant.getBitmapFromURL(data.getString("gr_icon"), getApplicationContext()))
                    .setStyle(inboxStyle)
                    .setGroup("com.android.example.WORK_GROUP")
                    .setAutoCancel(true)
                    .addAction(action)
                    .setContentIntent(pendingIntent2);

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(getApplicationContext().getString(R.string.notification_channel_id), "FCM", NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            notificationChannel.setDescription("Firebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Posted under moduleNotificationId, which addGroupAnswer read from the input, so it
        // replaces the notification the reply came from.
        notificationBuilder.setAutoCancel(true);
        notificationManager.notify(moduleNotificationId, notificationBuilder.build());
    }

    /**
     * Copies the one-to-one chat routing fields from the worker input into the intent. It adds
     * fixed reply values (action Reply, reply2 "count", first_time false) plus the current
     * notification ids and taskgrid id from the fields. The send methods set those fields, so this
     * must run after them; called earlier, it would write 0 and empty values. The button extras
     * are copied only when button_action is present, and the same intent is returned.
     */
    public Intent getChatData(Intent intent, Data remoteMessage, String body) {
        if (remoteMessage.getString("button_action") != null) {
            intent.putExtra("button_action", remoteMessage.getString("button_action"));
            intent.putExtra("button_name", remoteMessage.getString("button_name"));
        }
        intent.putExtra("title", remoteMessage.getString("title"));
        intent.putExtra("body", body);
        intent.putExtra("event_id", remoteMessage.getString("event_id"));
        // The module id is stored under the key "notification", and the "sender_id" input becomes
        // "senderid".
        intent.putExtra("notification", remoteMessage.getString("module_id"));
        intent.putExtra("senderid", remoteMessage.getString("sender_id"));
        intent.putExtra("lor_no", remoteMessage.getString("lor_no"));
        intent.putExtra("sop_id", remoteMessage.getString("sop_id"));
        intent.putExtra("university", remoteMessage.getString("university"));
        intent.putExtra("sop_doc_type", remoteMessage.getString("sop_doc_type"));
        intent.putExtra("sub_module_id", remoteMessage.getString("sub_module_id"));
        intent.putExtra("student_id", remoteMessage.getString("student_id"));
        intent.putExtra("assigned_to", remoteMessage.getString("assigned_to"));
        intent.putExtra("task_for", remoteMessage.getString("task_for"));
        intent.putExtra("qc_available", remoteMessage.getString("qc_available"));
        intent.putExtra("sent_by", remoteMessage.getString("sent_by"));
        intent.putExtra("message_to", remoteMessage.getString("message_to"));
        intent.putExtra("sender_profile_pic", remoteMessage.getString("sender_profile_pic"));
        intent.putExtra("module_name", remoteMessage.getString("module_name"));

        intent.putExtra("action", "Reply");
        intent.putExtra("reply2", "count");
        intent.putExtra("first_time", false);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("module_notification_id", moduleNotificationId);
        intent.putExtra("taskgrid_id", taskgrid_id);
        return intent;
    }

    /**
     * Group counterpart of getChatData: copies the group, question, chat and sender fields and
     * sets action GroupReply and the current notification ids. It also adds a one-item Groups list
     * under "group", built from the group id, icon and category, with an empty name and
     * description. Any exception is logged, and the intent is returned with the extras already
     * set.
     */
    public Intent getReplyMultipleIntentDataGroup(Intent intent, Data remoteMessage, String body) {
        try {
            if (remoteMessage.getString("button_action") != null) {
                intent.putExtra("button_action", remoteMessage.getString("button_action"));
                intent.putExtra("button_name", remoteMessage.getString("button_name"));
            }
            intent.putExtra("title", remoteMessage.getString("title"));
            intent.putExtra("body", body);
            intent.putExtra("notification", remoteMessage.getString("module_id"));
            intent.putExtra("user_group", remoteMessage.getString("user_group"));

            intent.putExtra("group_id", remoteMessage.getString("group_id"));
            intent.putExtra("gr_icon", remoteMessage.getString("gr_icon"));
            intent.putExtra("question_id", remoteMessage.getString("question_id"));
            intent.putExtra("chat_machine_id", remoteMessage.getString("chat_machine_id"));
            intent.putExtra("sender_id", remoteMessage.getString("sender_id"));
            intent.putExtra("sender_name", remoteMessage.getString("sender_name"));
            intent.putExtra("question_category_id", remoteMessage.getString("question_category_id"));

            intent.putExtra("action", "GroupReply");
            intent.putExtra("reply2", "count");
            intent.putExtra("first_time", false);
            intent.putExtra("notification_id", notificationId);
            intent.putExtra("module_notification_id", moduleNotificationId);

            // The one-item list is put as a parcelable extra, so the intent carries a group object
            // as well as the plain group id.
            Groups groups = null;
            groups = new Groups();
            groups.setId(remoteMessage.getString("group_id"));
            groups.setGrName("");
            groups.setGrIcon(remoteMessage.getString("gr_icon"));
            groups.setGrDescription("");
            groups.setGrCategoryId(remoteMessage.getString("question_category_id"));
            ArrayList<Groups> groups1 = new ArrayList<>();
            groups1.add(groups);
            intent.putParcelableArrayListExtra("group", groups1);
        }catch (Exception e){
            Constant.log("Noti Reply", "Error: " + e.getMessage());
            e.printStackTrace();
        }
        return intent;
    }

    /**
     * Lowers by one the count of the NotificationModuleCount row whose id is the given key, and
     * stamps its recent time. This happens only when the server's sent_by is "student", the count
     * is above zero and reply2 is empty. Example: count 3 becomes 2, while a count of 0 stays 0.
     * The Realm instance is closed in finally whatever happens.
     */
    public void removeNotificationCount(String moduleId, String sentBy) {
        // Realm is initialised and its default configuration reset on every call, so this worker
        // does not depend on earlier setup. When the schema has changed,
        // deleteRealmIfMigrationNeeded wipes the local database instead of migrating it.
        Realm.init(getApplicationContext());
        RealmConfiguration config = new RealmConfiguration.Builder().name(Realm.DEFAULT_REALM_NAME).deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(config);
        Realm realm = Realm.getDefaultInstance();

        // If the thread's Realm is already in a transaction, that transaction belongs to a caller
        // and is neither committed nor cancelled here. Otherwise this method begins and ends its
        // own.
        boolean ownTransaction = !realm.isInTransaction();
        try {

            if (sentBy.equalsIgnoreCase("student")) {

                if (ownTransaction) {
                    realm.beginTransaction();
                }

                NotificationModuleCount notificationModuleCount = realm.where(NotificationModuleCount.class).equalTo("id", moduleId).findFirst();

                Constant.log("Remove", "Reply2: " + reply2);

                if (notificationModuleCount != null && notificationModuleCount.getNotificationCount() > 0 && (reply2 == null || reply2.isEmpty())) {
                    notificationModuleCount.setNotificationCount(notificationModuleCount.getNotificationCount() - 1);
                    // The time is stamped in the device's default zone and locale as dd/MM/yyyy
                    // hh:mm:ss a, a 12-hour clock with an AM/PM marker.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault());
                    sdf.setTimeZone(TimeZone.getDefault());
                    String date = sdf.format(new Date());
                    notificationModuleCount.setRecentDatetime(date);
                    if (ownTransaction) {
                        realm.commitTransaction();
                    }
                    // After the commit, the same object is written again with insertOrUpdate
                    // inside executeTransaction, which runs its own transaction.
                    ArrayList<NotificationModuleCount> moduleNotificationData1 = new ArrayList<>();
                    moduleNotificationData1.add(notificationModuleCount);
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(@NonNull Realm realm) {
                            realm.insertOrUpdate(moduleNotificationData1);
                        }
                    });

                    // Sets the static ApplicationProcessFragment.apiCalled flag to true; this
                    // class never clears it.
                    if (!ApplicationProcessFragment.apiCalled)
                        ApplicationProcessFragment.apiCalled = true;

                    Constant.log("Noti Module", "Remove Noti Db Count");
                    Constant.log("Noti Module", "Module id: " + moduleId + " -- ID: " + notificationModuleCount.getId());
                } else {
                    // No change was made, so a transaction this method began is cancelled rather
                    // than committed.
                    if (ownTransaction) {
                        realm.cancelTransaction();
                    }
                    Constant.log("Noti Module", "For remove count Record Not found");
                }
            }
        } catch (Exception e) {
            Constant.log("Noti Multi", "Error: " + e.getMessage());
            // On error, only a transaction this method owns is cancelled; a caller's stays open.
            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Deletes every NotificationAndData row whose uniqueModuleId equals the given int and whose
     * student_id matches. With no match, the delete does nothing and the empty transaction is
     * still committed. The Realm setup and transaction-ownership rules are those of
     * removeNotificationCount.
     */
    public void removeModuleNotificationCount(int moduleId, String student_id) {

        Realm.init(getApplicationContext());
        RealmConfiguration config = new RealmConfiguration.Builder().name(Realm.DEFAULT_REALM_NAME).deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(config);
        Realm realm = Realm.getDefaultInstance();

        boolean ownTransaction = !realm.isInTransaction();
        try {

            if (ownTransaction) {
                realm.beginTransaction();
            }

            // The query runs inside the transaction, so the rows counted in the log are the rows
            // deleted.
            RealmResults<NotificationAndData> notificationAndDataRealmResults = realm.where(NotificationAndData.class).equalTo("uniqueModuleId", moduleId).equalTo("student_id", student_id).findAll();

            Constant.log("Delete DB", "Records " + notificationAndDataRealmResults.size());

            notificationAndDataRealmResults.deleteAllFromRealm();

            if (ownTransaction) {
                realm.commitTransaction();
            }

            Constant.log("Noti Module", "Remove Noti Db Count");
            Constant.log("Noti Module", "Student id: " + student_id + " -- ID: " + moduleId);
        } catch (Exception e) {
            Constant.log("Noti Multi", "Error: " + e.getMessage());
            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

    }

    /**
     * Deletes the NotificationAndDataGroup rows whose id equals the input's "chat_machine_id".
     * Realm's findAll returns an empty result rather than null when nothing matches, so the
     * transaction begins and commits even with no rows.
     */
    public void removeGroupNotification(Data data) {

        Realm.init(getApplicationContext());
        RealmConfiguration config = new RealmConfiguration.Builder().name(Realm.DEFAULT_REALM_NAME).deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(config);
        Realm realm = Realm.getDefaultInstance();

        boolean ownTransaction = !realm.isInTransaction();
        try {

            // Reading is allowed outside a transaction; only the delete needs one, so the
            // transaction starts after the query.
            RealmResults<NotificationAndDataGroup> notificationAndDataRealmResults = realm.where(NotificationAndDataGroup.class).equalTo("id", data.getString("chat_machine_id")).findAll();

            if (notificationAndDataRealmResults != null) {

                if (ownTransaction) {
                    realm.beginTransaction();
                }

                Constant.log("Delete DB", "Records " + notificationAndDataRealmResults.size());

                notificationAndDataRealmResults.deleteAllFromRealm();

                if (ownTransaction) {
                    realm.commitTransaction();
                }
            }

            Constant.log("Noti Module", "Remove Noti Db Count");
            // uniqueModuleId appears here only in the log.
            Constant.log("Noti Module", "Chat id: " + data.getString("chat_machine_id") + " -- ID: " + uniqueModuleId);
        } catch (Exception e) {
            Constant.log("Noti Multi", "Error: " + e.getMessage());
            if (ownTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

    }
}
