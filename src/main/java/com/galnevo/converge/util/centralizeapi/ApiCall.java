/*
 * Stores an outgoing chat message in the local task-grid store, uploads pending rows to the server
 * one at a time, and relays each successful upload over Socket.IO. sendChatMessage hands off to
 * addToDb. addToDb saves the row with status "5" and, unless the shared Constant.isCallingApi flag
 * shows an upload in progress, passes the row fetched by that status to sendChatMessage1, either
 * at once or after a delay. sendChatMessage1 sets the flag, posts a multipart request with
 * Retrofit, and clears the flag in both callbacks. On HTTP 200 it marks the row, starts the next
 * pending row, and emits "createroom", "adduser" and "sendchat" to the student's room and to the
 * receiver's notification room. The static fields call, context and internalSocket are shared by
 * every call.
 */
package com.galnevo.converge.util.centralizeapi;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.SendMsgBackgroundSync;
import com.galnevo.converge.dataset.UploadChatData;
import com.galnevo.converge.fragment.CareerCounselorRecommendationsFragment;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends Activity, but every method and field here is static. The constructor's only own work is
 * setting the shared context that the alert and the socket listeners use.
 */
public class ApiCall extends Activity {

    /**
     * Holds the most recent upload request. Each sendChatMessage1 run overwrites it, and this
     * class does not read it again after enqueue.
     */
    public static Call<UploadChatData> call;

    /**
     * Activity used for the failure alert and for posting socket listener work to the UI thread.
     * The listeners return early while it is null. The non-200 alert has no such check, so any
     * exception it throws is caught and logged around it.
     */
    public static Activity context;

    /**
     * Assigns the static field through this, so the newest ApiCall instance decides the context
     * for every later send, including uploads already queued.
     */
    public ApiCall(Activity context) {
        this.context = context;
    }

    /**
     * Public entry point that forwards every argument unchanged to addToDb. sop_id, lor_id and
     * skip_status may be null, because sendChatMessage1 turns a null value into an empty part for
     * those three.
     */
    public static void sendChatMessage(String module_id, String message, String ver0, String ver1, String doctype, String uni_id,
                                       String sub_mod_id, String lor_id, String sop_id, String skip_status) {
        // Sync Main local --> Server Start

        addToDb(module_id, message, ver0, ver1, doctype, uni_id, sub_mod_id, lor_id, sop_id, skip_status);

    }

    /**
     * Builds one SendMsgBackgroundSync row from the arguments and the session, inserts it, then
     * decides whether to start an upload. The role strings depend on the user group: "6" gives
     * sentBy "student" and messageTo "counsellor", and any other group gives "system" and
     * "student". taskFor is always "counsellor".
     */
    private static void addToDb(String module_id, String message, String version0, String version1, String doctype, String uni_id,
                                String sub_mod_id, String lor_id, String sop_id, String skip_status) {

        try {
            String sentby = "";
            String messagetoto = "";
            // Reading a null session or group throws here. The catch at the end handles it, so
            // nothing is stored in that case.
            if (BaseActivityNew.session.getUserGroup().equalsIgnoreCase("6")) {
                sentby = "student";
                messagetoto = "counsellor";
            } else {
                sentby = "system";
                messagetoto = "student";
            }


            String dateTime = null;
            // Formats the device's local time in the default time zone to the second. It is stored
            // as the edited date, but the upload builds a fresh timestamp of its own at send time.
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date currentDate = new Date();
            dateTime = simpleDate.format(currentDate);

            SendMsgBackgroundSync sendMsgDetail = new SendMsgBackgroundSync();
            // One random upper-case UUID serves as both the row id and the message id. The message
            // id is what the 200 handler passes to updateChatData and what the server receives as
            // mm_id.
            String uid = UUID.randomUUID().toString().toUpperCase();
            sendMsgDetail.setId(uid);
            sendMsgDetail.setTaskgridId("");
            sendMsgDetail.setStudent_id(BaseActivityNew.session.getStudentId());
            sendMsgDetail.setEditedDate(dateTime);
            sendMsgDetail.setMessageId(uid);
            sendMsgDetail.setModuleId(module_id);
            sendMsgDetail.setChatMessage(message);
            sendMsgDetail.setSubModuleId(sub_mod_id);
            sendMsgDetail.setSentBy(sentby);
            sendMsgDetail.setMessageTo(messagetoto);
            sendMsgDetail.setTaskFor("counsellor");
            sendMsgDetail.setCeDoctype(doctype);
            sendMsgDetail.setSopId(sop_id);
            sendMsgDetail.setUniversity_id(uni_id);
            sendMsgDetail.setLorNo(lor_id);
            sendMsgDetail.setSkip_status(skip_status);
            sendMsgDetail.setVersion0(version0);
            sendMsgDetail.setVersion1(version1);

            // Status "5" is the same value passed to fetchSyncRemainingSendChatData below and in
            // the success chain. That is how this row is picked up for upload.
            sendMsgDetail.setStatus("5");
            List<SendMsgBackgroundSync> chatList = new ArrayList<SendMsgBackgroundSync>();
            chatList.add(sendMsgDetail);
            // The row is inserted before any network work is started. The list is cleared only
            // after insertSingleChatData returns.
            BaseActivityNew.realmOperationTaskGrid.insertSingleChatData(chatList, "");

            chatList.clear();
            // While an upload is running, nothing more is started here. The 200 handler of that
            // upload fetches the next status-"5" row, which can be this one.
            if (Constant.isCallingApi == true) {

                Constant.log("nnnnnn", "1111111");
            } else {
                Constant.log("nnnnnn", "222222");
                // Fetched before the branch, so the immediate path sends whichever row the store
                // returns for status "5". That is not necessarily the row just built.
                SendMsgBackgroundSync groupChatData = BaseActivityNew.realmOperationTaskGrid.fetchSyncRemainingSendChatData("5");
                // When isChatCallingApi is set, the upload is held back 15000 ms (15 s) and then
                // runs on the main thread. The delayed task fetches the pending row when it runs
                // and leaves it to the running chain if an upload is already in progress.
                if (Constant.isChatCallingApi) {
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Constant.log("nnnnnn", "222222");
                            if (!Constant.isCallingApi) {
                                SendMsgBackgroundSync pending = BaseActivityNew.realmOperationTaskGrid.fetchSyncRemainingSendChatData("5");
                                if (pending != null) {
                                    sendChatMessage1(pending);
                                }
                            }
                        }
                    }, 15000);

                } else {
                    //start process of sync with server
                    if (groupChatData != null) {

                        // Starts the chain. sendChatMessage1 returns as soon as the request is
                        // queued, and later rows follow from its 200 handler.
                        sendChatMessage1(groupChatData);
                    }
                }
            }

        } catch (Exception e) {
            // Catches any exception from session access, the store or the handler. It is only
            // logged, and the caller gets no signal.
            e.printStackTrace();

            Constant.log("TAG", "Question DB operation falied");
        }
    }

    /**
     * Uploads one stored row as multipart text parts and chains to the next pending row on
     * success. Most values come from the row. The sender role, student id, token and modified time
     * are instead read again from the session and the clock at send time.
     */
    public static void sendChatMessage1(SendMsgBackgroundSync sendMsgDetail) {
        String message;

        // Parts created inside their own try blocks below stay null if their creation throws.
        RequestBody module_id = null,
                messageto = null,
                student_id = null,
                mm_id = null,
                sentby = null,
                creator = null,
                receiver = null,
                doctype = null,
                modified = null,
                uni_id = null,
                sub_mod_id = null,
                lor_id = null,
                sop_id = null, ver0, ver1, sstatus = null;


        try {
            // Set before anything else, so an addToDb that runs meanwhile takes its deferred path
            // instead of starting a second upload.
            Constant.isCallingApi = true;

            // A new ApiInterface proxy is created from ApiClient's Retrofit instance for every
            // upload.
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            String module_id_d = sendMsgDetail.getModuleId();
            message = sendMsgDetail.getChatMessage();
            String ver0_d = sendMsgDetail.getVersion0();
            String ver1_d = sendMsgDetail.getVersion1();
            String doctype_d = sendMsgDetail.getCeDoctype();
            String uni_id_d = sendMsgDetail.getUniversity_id();
            String sub_mod_id_d = sendMsgDetail.getSubModuleId();
            String lor_id_d = sendMsgDetail.getLorNo();
            String sop_id_d = sendMsgDetail.getSopId();
            String sstatus_d = sendMsgDetail.getSkip_status();
            String mm_id_d = sendMsgDetail.getMessageId();

            String sentby_d = "";
            // User group "6" sends sentby "counsellor", and any other group sends "student". The
            // sentBy value stored by addToDb is not read here.
            if (BaseActivityNew.session.getUserGroup().equalsIgnoreCase("6")) {
                sentby_d = "counsellor";
            } else {
                sentby_d = "student";
            }


            // RequestBody.create(MediaType, String) encodes the string and throws on a null
            // string. For these unguarded parts, a null value reaches the outer catch and no
            // request is sent.
            module_id = RequestBody.create(MediaType.parse("multipart/form-data"), module_id_d);

            student_id = RequestBody.create(MediaType.parse("multipart/form-data"), BaseActivityNew.session.getStudentId());

            // creator and receiver are fixed strings, sent the same for every user group.
            creator = RequestBody.create(MediaType.parse("multipart/form-data"), "counsellor");

            receiver = RequestBody.create(MediaType.parse("multipart/form-data"), "system");

            sentby = RequestBody.create(MediaType.parse("multipart/form-data"), sentby_d);

            // The variable messageto holds the chat message text itself, not a recipient role.
            messageto = RequestBody.create(MediaType.parse("multipart/form-data"), message);

            mm_id = RequestBody.create(MediaType.parse("multipart/form-data"), mm_id_d);

            // The timestamp is taken at send time, so a deferred or chained row carries its upload
            // time rather than the edited date stored by addToDb.
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date currentDate = new Date();
            String dateTime = null;
            dateTime = simpleDate.format(currentDate);
            modified = RequestBody.create(MediaType.parse("multipart/form-data"), dateTime);

            ver0 = RequestBody.create(MediaType.parse("multipart/form-data"), ver0_d);


            ver1 = RequestBody.create(MediaType.parse("multipart/form-data"), ver1_d);


            // sub_mod_id, doctype and uni_id are each wrapped separately. If creating one throws,
            // that part stays null and the method still goes on to build the call.
            try {

                sub_mod_id = RequestBody.create(MediaType.parse("multipart/form-data"), sub_mod_id_d);
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {

                doctype = RequestBody.create(MediaType.parse("multipart/form-data"), doctype_d);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Logs the raw sop id, which can be null. A null sop id or lor id is sent as an empty
            // part instead.
            Constant.log("sopidn", sop_id_d);
            try {
                if (sop_id_d != null)
                    sop_id = RequestBody.create(MediaType.parse("multipart/form-data"), sop_id_d);
                else
                    sop_id = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                uni_id = RequestBody.create(MediaType.parse("multipart/form-data"), uni_id_d);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (lor_id_d != null)
                    lor_id = RequestBody.create(MediaType.parse("multipart/form-data"), lor_id_d);
                else
                    lor_id = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The skip status is sent only when it is non-null and non-empty. Otherwise an
                // empty part is sent, so the server sees null and "" the same way.
                if (sstatus_d != null && !sstatus_d.isEmpty()) {
                    sstatus = RequestBody.create(MediaType.parse("multipart/form-data"), sstatus_d);
                } else
                    sstatus = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The token is read from the session at send time. The argument order must match
            // sendchatmsg exactly, since almost every argument is a RequestBody and a swap would
            // still compile.
            call = apiInterface.sendchatmsg(BaseActivityNew.session.getTokenId(), module_id, student_id,
                    creator, sentby, receiver, messageto, doctype,
                    uni_id, sub_mod_id, lor_id, sop_id, modified,
                    mm_id, ver0, ver1, sstatus);
            // enqueue runs the request asynchronously, so this method returns before either
            // callback fires.
            call.enqueue(new Callback<UploadChatData>() {
                @Override
                public void onResponse(Call<UploadChatData> call, Response<UploadChatData> response) {


                    int statusCode = response.code();

                    // On 401 the error body is parsed and passed to Constant.getToken together
                    // with DashboardActivity.session. The row is not resent here, and the flow
                    // then continues into the non-200 branch.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(DashboardActivity.session, error.getError());

                    }
                    // Cleared for every response code before the 200 chain starts. A chained
                    // sendChatMessage1 call sets it again immediately.
                    Constant.isCallingApi = false;
                    if (statusCode == 200) {

                        // Marks the sent row by its message id, then fetches the next status-"5"
                        // row. The chain stops when that fetch returns null.
                        BaseActivityNew.realmOperationTaskGrid.updateChatData(sendMsgDetail.getMessageId());
                        SendMsgBackgroundSync groupChatData = BaseActivityNew.realmOperationTaskGrid.fetchSyncRemainingSendChatData("5");
                        if (groupChatData != null) {

                            // Each success starts at most one further upload, so rows go up one
                            // after another, never in parallel.
                            sendChatMessage1(groupChatData);
                        }


                        // userinfo and forminfo are filled further down from the server reply and
                        // nested into taskGridDetails.
                        JSONObject userinfo = new JSONObject();
                        JSONObject forminfo = new JSONObject();

                        // Payload for "adduser": the sender's first name plus a room string built
                        // from the session's student id.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // First name is the session name up to the first space. Last name is
                            // the rest, including that space: "first second third" gives "first"
                            // and " second third". Without a space the whole name is the first
                            // name and the last name is empty.
                            jsonObject.put("username", CareerCounselorRecommendationsFragment.firstNameOf(BaseActivityNew.session.getName()));
                            jsonObject.put("room", "moduleid_" + "18" + "_userid_" + BaseActivityNew.session.getStudentId());
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        // Sender profile taken from the session and nested under userinfo. The
                        // same keys are built again as attemptSend1 for the notification room.
                        JSONObject attemptSend = new JSONObject();
                        try {
                            attemptSend.put("id", Constant.getUserIds());
                            attemptSend.put("user_group", BaseActivityNew.session.getUserGroup());
                            attemptSend.put("first_name", CareerCounselorRecommendationsFragment.firstNameOf(BaseActivityNew.session.getName()));
                            attemptSend.put("last_name", CareerCounselorRecommendationsFragment.lastNameOf(BaseActivityNew.session.getName()));
                            attemptSend.put("mobile_no", BaseActivityNew.session.getMobile());
                            attemptSend.put("email", BaseActivityNew.session.getUserEmailId());
                            attemptSend.put("intake", BaseActivityNew.session.getKEY_intake());
                            attemptSend.put("branch", BaseActivityNew.session.getKEY_branch());
                            attemptSend.put("branch_name", BaseActivityNew.session.getKEY_branch_name());
                            attemptSend.put("payment_status", BaseActivityNew.session.getKEY_payment_status());
                            attemptSend.put("course", BaseActivityNew.session.getKEY_course());
                            attemptSend.put("profile_picture", BaseActivityNew.session.getProfileLink());
                            jsonObject.put("userinfo", attemptSend);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        // Join the student's chat room and report the sent message
                        try {
                            // Each successful upload creates a new socket and stores it in the
                            // static internalSocket, replacing any earlier one.
                            internalSocket = IO.socket(ApiClient.Chat_Base_Url);
                            // connect is asynchronous, and the emits below are issued straight
                            // away. The socket.io client buffers them until the connection opens.
                            internalSocket.connect();
                            JSONObject jsonObj = new JSONObject();
                            try {
                                jsonObj.put("room", "moduleid_" + "18" + "_userid_" + BaseActivityNew.session.getStudentId());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            internalSocket.emit("createroom", jsonObj, "student");
                            // Each success registers a listener on the new socket. The listener
                            // only posts an empty runnable to the UI thread, and it returns early
                            // when context is null.
                            internalSocket.on("roomcreated", new Emitter.Listener() {
                                @Override
                                public void call(Object... args) {
                                    if (context == null)
                                        return;
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    });
                                }
                            });
                            internalSocket.emit("adduser", jsonObject);


                            // Analytics event with the device maker and the module name. Any
                            // exception, such as a null body or singledata, is swallowed so the
                            // socket work still runs.
                            try {
                                String manufacturer = Build.MANUFACTURER;
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("TimeStamp", new Date());
                                map.put("Device", manufacturer);
                                map.put("OS", "Android");
                                map.put("type", "");
                                map.put("Module", response.body().getSingledata().getModule());
                                BaseActivityNew.cleverTapAPI.pushEvent("Push Notification sent", map);
                            } catch (Exception e) {

                            }

                            // A second event repeats the device fields, sends the module under
                            // another key, and adds the server's copy of the message text.
                            try {
                                String manufacturer = Build.MANUFACTURER;
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("TimeStamp", new Date());
                                map.put("Device", manufacturer);
                                map.put("OS", "Android");
                                map.put("type", "");
                                map.put("ModuleName", response.body().getSingledata().getModule());
                                map.put("MessageSent", response.body().getSingledata().getChatMessage());
                                BaseActivityNew.cleverTapAPI.pushEvent("Message sent", map);
                            } catch (Exception e) {

                            }

                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }


                        // The chat payload mirrors the server's stored row, except chat_message,
                        // which uses the text read from the local row. Every getter goes through
                        // response.body().getSingledata(), so this part relies on a 200 reply
                        // carrying both.
                        JSONObject taskGridDetails = new JSONObject();

                        try {
                            taskGridDetails.put("meta_info", response.body().getSingledata().getMetaInfo());
                            taskGridDetails.put("edited_date", response.body().getSingledata().getEditedDate());
                            taskGridDetails.put("sub_module_id", response.body().getSingledata().getSubModuleId());
                            taskGridDetails.put("sop_id", response.body().getSingledata().getSopId());
                            taskGridDetails.put("lor_no", response.body().getSingledata().getLorNo());
                            taskGridDetails.put("attachment_title", response.body().getSingledata().getAttachment_title());
                            taskGridDetails.put("attachment_url", response.body().getSingledata().getAttachment_url());
                            taskGridDetails.put("assigned_to", response.body().getSingledata().getAssignedTo());
                            taskGridDetails.put("id", response.body().getSingledata().getId());
                            taskGridDetails.put("is_final", response.body().getSingledata().getIsFinal());
                            taskGridDetails.put("receiver_id", response.body().getSingledata().getReceiverId());
                            taskGridDetails.put("sender_id", response.body().getSingledata().getSenderId());
                            taskGridDetails.put("taskgrid_id", response.body().getSingledata().getTaskgridId());

                            // room and room_name carry the same student room string.
                            taskGridDetails.put("room", "moduleid_" + "18" + "_userid_" + BaseActivityNew.session.getStudentId());
                            taskGridDetails.put("room_name", "moduleid_" + "18" + "_userid_" + BaseActivityNew.session.getStudentId());

                            taskGridDetails.put("module_id", response.body().getSingledata().getModuleId());
                            taskGridDetails.put("module", response.body().getSingledata().getModule());
                            taskGridDetails.put("student_id", BaseActivityNew.session.getStudentId());
                            taskGridDetails.put("task_for", response.body().getSingledata().getTaskFor());
                            taskGridDetails.put("message_to", response.body().getSingledata().getMessageTo());
                            taskGridDetails.put("sent_by", response.body().getSingledata().getSentBy());
                            taskGridDetails.put("chat_message", message);
                        } catch (JSONException e1) {
                            e1.printStackTrace();

                        }

                        // Receiver-side details come from the reply's singledata userinfo, unlike
                        // attemptSend, which is built from the session.
                        try {
                            userinfo.put("first_name", response.body().getSingledata().getUserinfo().getFirstName());
                            userinfo.put("last_name", response.body().getSingledata().getUserinfo().getLastName());
                            userinfo.put("mobile_no", response.body().getSingledata().getUserinfo().getMobileNo());
                            userinfo.put("email", response.body().getSingledata().getUserinfo().getEmail());
                            userinfo.put("intake", response.body().getSingledata().getUserinfo().getIntake());
                            userinfo.put("branch", response.body().getSingledata().getUserinfo().getBranch());
                            userinfo.put("branch_name", response.body().getSingledata().getUserinfo().getBranchName());
                            userinfo.put("payment_status", response.body().getSingledata().getUserinfo().getPaymentStatus());
                            userinfo.put("course", response.body().getSingledata().getUserinfo().getCourse());
                            userinfo.put("profile_picture", response.body().getSingledata().getUserinfo().getProfilePicture());

                            forminfo.put("chat_message", message);
                            forminfo.put("message_to", response.body().getSingledata().getMessageTo());
                            forminfo.put("module_id", response.body().getSingledata().getModuleId());
                            forminfo.put("task_for", response.body().getSingledata().getTaskFor());
                            forminfo.put("sent_by", response.body().getSingledata().getSentBy());

                            taskGridDetails.put("form_data", forminfo);
                            taskGridDetails.put("userinfo", userinfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Sent on the same socket after createroom and adduser for the student
                        // room, and in that order.
                        internalSocket.emit("sendchat", taskGridDetails, "student");


                        // Same message again, to the receiver's notification room
                        JSONObject jsonObject1 = new JSONObject();
                        try {
                            jsonObject1.put("username", CareerCounselorRecommendationsFragment.firstNameOf(BaseActivityNew.session.getName()));
                            // Group "6" targets "adminnotifications_" plus the receiver id, and
                            // any other group targets "notifications_" plus the receiver id. The
                            // same choice is repeated below for jsonObj, room and room_name.
                            if (BaseActivityNew.session.getUserGroup().equalsIgnoreCase("6")) {
                                jsonObject1.put("room", "adminnotifications_" + response.body().getSingledata().getReceiverId());
                            } else {
                                jsonObject1.put("room", "notifications_" + response.body().getSingledata().getReceiverId());
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        JSONObject attemptSend1 = new JSONObject();
                        try {
                            attemptSend1.put("id", Constant.getUserIds());
                            attemptSend1.put("user_group", BaseActivityNew.session.getUserGroup());
                            attemptSend1.put("first_name", CareerCounselorRecommendationsFragment.firstNameOf(BaseActivityNew.session.getName()));
                            attemptSend1.put("last_name", CareerCounselorRecommendationsFragment.lastNameOf(BaseActivityNew.session.getName()));
                            attemptSend1.put("mobile_no", BaseActivityNew.session.getMobile());
                            attemptSend1.put("email", BaseActivityNew.session.getUserEmailId());
                            attemptSend1.put("intake", BaseActivityNew.session.getKEY_intake());
                            attemptSend1.put("branch", BaseActivityNew.session.getKEY_branch());
                            attemptSend1.put("branch_name", BaseActivityNew.session.getKEY_branch_name());
                            attemptSend1.put("payment_status", BaseActivityNew.session.getKEY_payment_status());
                            attemptSend1.put("course", BaseActivityNew.session.getKEY_course());
                            attemptSend1.put("profile_picture", BaseActivityNew.session.getProfileLink());
                            jsonObject1.put("userinfo", attemptSend1);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        // createroom and adduser are repeated for the notification room on the
                        // same socket. This try catches any exception, not only JSON errors.
                        try {
                            JSONObject jsonObj = new JSONObject();
                            try {
                                if (BaseActivityNew.session.getUserGroup().equalsIgnoreCase("6")) {
                                    jsonObj.put("room", "adminnotifications_" + response.body().getSingledata().getReceiverId());
                                } else {
                                    jsonObj.put("room", "notifications_" + response.body().getSingledata().getReceiverId());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            internalSocket.emit("createroom", jsonObj, "student");
                            // Adds a second roomcreated listener. Both listeners run on every
                            // later roomcreated event from this socket.
                            internalSocket.on("roomcreated", new Emitter.Listener() {
                                @Override
                                public void call(Object... args) {
                                    if (context == null)
                                        return;
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    });
                                }
                            });
                            internalSocket.emit("adduser", jsonObject1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Holds the same fields as taskGridDetails, except that room and room_name
                        // name the receiver's notification room.
                        JSONObject taskGridDetails1 = new JSONObject();
                        try {
                            taskGridDetails1.put("meta_info", response.body().getSingledata().getMetaInfo());
                            taskGridDetails1.put("edited_date", response.body().getSingledata().getEditedDate());
                            taskGridDetails1.put("sub_module_id", response.body().getSingledata().getSubModuleId());
                            taskGridDetails1.put("sop_id", response.body().getSingledata().getSopId());
                            taskGridDetails1.put("lor_no", response.body().getSingledata().getLorNo());
                            taskGridDetails1.put("attachment_title", response.body().getSingledata().getAttachment_title());
                            taskGridDetails1.put("attachment_url", response.body().getSingledata().getAttachment_url());
                            taskGridDetails1.put("assigned_to", response.body().getSingledata().getAssignedTo());
                            taskGridDetails1.put("id", response.body().getSingledata().getId());
                            taskGridDetails1.put("is_final", response.body().getSingledata().getIsFinal());
                            taskGridDetails1.put("receiver_id", response.body().getSingledata().getReceiverId());
                            taskGridDetails1.put("sender_id", response.body().getSingledata().getSenderId());
                            taskGridDetails1.put("taskgrid_id", response.body().getSingledata().getTaskgridId());

                            if (BaseActivityNew.session.getUserGroup().equalsIgnoreCase("6")) {
                                taskGridDetails1.put("room", "adminnotifications_" + response.body().getSingledata().getReceiverId());
                            } else {
                                taskGridDetails1.put("room", "notifications_" + response.body().getSingledata().getReceiverId());
                            }
                            if (BaseActivityNew.session.getUserGroup().equalsIgnoreCase("6")) {
                                taskGridDetails1.put("room_name", "adminnotifications_" + response.body().getSingledata().getReceiverId());
                            } else {
                                taskGridDetails1.put("room_name", "notifications_" + response.body().getSingledata().getReceiverId());
                            }

                            taskGridDetails1.put("module_id", response.body().getSingledata().getModuleId());
                            taskGridDetails1.put("module", response.body().getSingledata().getModule());
                            taskGridDetails1.put("student_id", BaseActivityNew.session.getStudentId());
                            taskGridDetails1.put("task_for", response.body().getSingledata().getTaskFor());
                            taskGridDetails1.put("message_to", response.body().getSingledata().getMessageTo());
                            taskGridDetails1.put("sent_by", response.body().getSingledata().getSentBy());
                            taskGridDetails1.put("chat_message", message);

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        // Rebuilt from the same reply fields as userinfo and forminfo rather than
                        // reusing those objects.
                        JSONObject userinfo1 = new JSONObject();
                        JSONObject forminfo1 = new JSONObject();
                        try {
                            userinfo1.put("first_name", response.body().getSingledata().getUserinfo().getFirstName());
                            userinfo1.put("last_name", response.body().getSingledata().getUserinfo().getLastName());
                            userinfo1.put("mobile_no", response.body().getSingledata().getUserinfo().getMobileNo());
                            userinfo1.put("email", response.body().getSingledata().getUserinfo().getEmail());
                            userinfo1.put("intake", response.body().getSingledata().getUserinfo().getIntake());
                            userinfo1.put("branch", response.body().getSingledata().getUserinfo().getBranch());
                            userinfo1.put("branch_name", response.body().getSingledata().getUserinfo().getBranchName());
                            userinfo1.put("payment_status", response.body().getSingledata().getUserinfo().getPaymentStatus());
                            userinfo1.put("course", response.body().getSingledata().getUserinfo().getCourse());
                            userinfo1.put("profile_picture", response.body().getSingledata().getUserinfo().getProfilePicture());

                            forminfo1.put("chat_message", message);
                            forminfo1.put("message_to", response.body().getSingledata().getMessageTo());
                            forminfo1.put("module_id", response.body().getSingledata().getModuleId());
                            forminfo1.put("task_for", response.body().getSingledata().getTaskFor());
                            forminfo1.put("sent_by", response.body().getSingledata().getSentBy());

                            taskGridDetails1.put("form_data", forminfo1);
                            taskGridDetails1.put("userinfo", userinfo1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The second sendchat has to be emitted before disconnectOnceSent is
                        // called, so that it is among the emits sent before the socket closes.
                        internalSocket.emit("sendchat", taskGridDetails1, "student");
                        try {
                            // Closed once the connection is open and the queued emits have been sent.
                            CareerCounselorRecommendationsFragment.disconnectOnceSent(internalSocket);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Reached for every non-200 code, 401 included. The row is left untouched,
                        // and the alert is shown through the static context.
                        try {

                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }

                // Called on a network or conversion failure. The flag is cleared so a later
                // addToDb can start an upload. The row, looked up by its old id, gets a fresh
                // upper-case UUID through updateChatidData. This callback starts no new upload.
                @Override
                public void onFailure(Call<UploadChatData> call, Throwable t) {

                    Constant.log("API Error", t.toString());
                    Constant.isCallingApi = false;
                    String uid = UUID.randomUUID().toString().toUpperCase();
                    BaseActivityNew.realmOperationTaskGrid.updateChatidData(sendMsgDetail.getId(), uid);
                }


            });
        } catch (Exception e) {
            // Catches failures before enqueue, such as a null module id or message. These are only
            // logged, and no callback runs for that row.
            e.printStackTrace();
        }
    }


    /**
     * Socket shared by all uploads. Each 200 response assigns a new socket to it, and the later
     * emits in that response use whatever it holds at that moment.
     */
    public static Socket internalSocket;

}
