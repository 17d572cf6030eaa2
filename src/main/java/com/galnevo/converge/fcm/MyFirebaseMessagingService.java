package com.galnevo.converge.fcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.clevertap.android.sdk.CleverTapAPI;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.LaunchActivity;
import com.galnevo.converge.activity.SeminarNewActivity;
import com.galnevo.converge.activity.TestActivity;
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.dataset.Notification.NotificationAndData;
import com.galnevo.converge.dataset.Notification.NotificationAndDataGroup;
import com.galnevo.converge.dataset.Notification.NotificationModuleCount;
import com.galnevo.converge.reciever.DirectReplyReceiver;
import com.galnevo.converge.util.BackgroundApi.BackgroundApiCalling;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.DatabaseHelper;
import com.galnevo.converge.util.PreferenceUtils;
import com.galnevo.converge.util.Realm.RealmOperationNotification;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.sendbird.android.GroupChannel;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The platform creates and runs this service. Instance fields such as numMessages and
 * notificationid keep their values between messages only while the same service instance is alive.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
private static final String CHANNEL_NAME = "FCM";
private static final String CHANNEL_DESC = "Firebase Cloud Messaging";
public static final String FCM_PARAM = "picture4";
GroupChannel mChannel;
RealmOperationNotification realmOperationNotification;
/**
 * Assigned only inside logout. Until then it is null, and the event push in
 * saveMultipleNotification sits in a catch block that ignores any exception.
 */
CleverTapAPI cleverTapAPI;
/**
 * Profile map handed to onUserLogin in logout. Entries put into it stay in this same map for the
 * lifetime of the instance.
 */
HashMap<String, Object> profileUpdate = new HashMap<>();

BroadcastReceiver mReceiver;
/**
 * Pre-incremented by every builder's setNumber call, so the first notification built by this
 * instance carries 1, the next 2, and so on, across all branches.
 */
private int numMessages = 0;
/**
 * Reset for each non-chat message to the current epoch seconds. Branches overwrite it with 3, 6 or
 * 7. The show methods treat 6 and 7 as "post many children" modes and use any other value directly
 * as the notification id.
 */
private int notificationid = 0;
/**
 * Written by both sendNotification overloads before they decide whether to build anything. It
 * keeps its last value if one of their comparisons throws before assignment.
 */
private boolean showNotification = true;
/**
 * Category label passed to addNotification. Each branch assigns it just before the call, and the
 * last value stays in the field afterwards.
 */
String tab_category="all";
DatabaseHelper db;
    /**
     * Overrides with an empty body, so no fields are prepared here. realmOperationNotification and
     * pendingNotifications are created per message in onMessageReceived instead.
     */
    @Override
    public void onCreate() {
    }
    /**
     * Set only by initializeSharedPreferences. saveModuleSPNofication dereferences it, so that
     * initializer has to run first.
     */
    private SharedPreferences sharedPreferencesNotifications;
    private SharedPreferences.Editor notificationsEditor;

    /**
     * Replaced with an empty list at the start of each non-chat message, so it holds nothing
     * carried over from earlier messages.
     */
    private ArrayList<NotificationModuleCount> pendingNotifications;

    /**
     * Broadcast handler for inline replies. It reads the typed text from the remote-input results,
     * packs it with the original extras through getWorkData, and queues SendChatMsgWorker to send
     * it once the device has a network connection.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Constant.log("Receiver","Reciver Received: ");
            Bundle extras = intent.getExtras();

            // The intent must carry an action extra. Only "Reply", compared ignoring case, is
            // acted on. Other values, including the "GroupReply" set on group reply intents, cause
            // nothing to happen.
            if(extras.getString("action").equalsIgnoreCase("Reply")){

                // Returns null when the intent carries no remote-input results, for example a
                // plain tap rather than a typed reply, and then nothing is queued.
                final Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
                if (remoteInput != null) {
                    // The key must match the one given to RemoteInput.Builder when the reply
                    // action was built ("key_text_reply"), or the text comes back null.
                    CharSequence replyText = remoteInput.getCharSequence("key_text_reply");

                // getWorkData returns null unless the extras say sent_by is admin, or when
                // building the Data throws. The null check below then skips queuing.
                Data data = getWorkData(extras,"Reply",replyText);
                // A CONNECTED requirement makes WorkManager hold the send until some network is
                // available, instead of failing right away when the reply is typed offline.
                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();
                if(data!=null){
                    OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest.Builder(SendChatMsgWorker.class)
                            .setConstraints(constraints)
                            .setInputData(data)
                            .build();
                    // The request is enqueued without a unique name, so two replies produce two
                    // separate worker runs.
                    WorkManager.getInstance(context).enqueue(myWorkRequest);
                }

                }
            }
        }
    }

    int id1 = 100;
    int id2 = 101;
    int id3 = 102;
    int SUMMARY_ID = 6;
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens the private "notifications" preference file that saveModuleSPNofication writes its
     * JSON list into. It must be called before that method.
     */
    public void initializeSharedPreferences() {
        sharedPreferencesNotifications = getApplicationContext().getSharedPreferences("notifications", Context.MODE_PRIVATE);
    }
    /**
     * Entry point for every push message. It dispatches on data keys in a fixed order and posts at
     * most one notification per call from the inline branches. Only the fallback calls into
     * sendNotification can post several.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Logs the whole data map as JSON before any parsing, so even a payload that later throws
        // is visible in the log.
        Constant.log("Message Notification Body: ", "Content Group" + new Gson().toJson(remoteMessage.getData()));
        // This outer try catches only JSONException from the chat branch. The non-chat branch has
        // its own catch-all further down.
        try {
            // Chat payloads are recognised only by the presence of the sendbird data key, whatever
            // its value.
            if (remoteMessage.getData().containsKey("sendbird")){
                // A notification_type that is missing, empty or the literal string "null" counts
                // as absent here. The same three-part test guards most optional keys in this
                // class.
                if ((remoteMessage.getData().get("notification_type") != null && !remoteMessage.getData().get("notification_type").isEmpty() &&
                        !remoteMessage.getData().get("notification_type").equalsIgnoreCase("null"))) {
                    // Only sendbird_msg posts anything. Any other non-empty notification_type on a
                    // chat payload ends with no notification.
                    if (remoteMessage.getData().get("notification_type").equalsIgnoreCase("sendbird_msg")) {
                        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // The sendbird value is parsed as JSON. A missing channel object or
                        // channel_url raises JSONException, which the outer catch logs.
                        JSONObject sendbird = new JSONObject(remoteMessage.getData().get("sendbird"));
                        String groupChannelUrl = (String) sendbird.getJSONObject("channel").get("channel_url");

                        // NEW_TASK with CLEAR_TASK restarts LaunchActivity in a fresh task. The
                        // groupChannelUrl and from extras tell it which chat the tap came from.
                        Intent intent2 = new Intent(this, LaunchActivity.class);
                        intent2.putExtra("groupChannelUrl", groupChannelUrl);
                        intent2.putExtra("from", "notification");
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Every LaunchActivity PendingIntent with request code 1 and
                        // FLAG_UPDATE_CURRENT matches the same system slot, because extras are not
                        // part of PendingIntent identity. A newer one therefore replaces the
                        // extras seen by older notifications still on screen.
                        PendingIntent intent = PendingIntent.getActivity(this, 1, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
                        // setStyle is called twice. The second BigTextStyle replaces the first, so
                        // the expanded view shows the body, not the title.
                        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                                .setSmallIcon(R.mipmap.notification_icon_new)
                                .setContentTitle(remoteMessage.getData().get("title"))
                                .setContentText(remoteMessage.getData().get("body"))
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("title")))
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("body")))
                                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                                .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                                .setColor(getResources().getColor(R.color.colorAccent))
                                .setAutoCancel(true)
                                .setContentInfo("Campusline")
                                .setLights(Color.BLUE, 1000, 300)

                                .addAction(R.mipmap.notification_icon_new, "", intent)
                                .setContentIntent(intent)
                                .setNumber(++numMessages);
                        mNotifyBuilder.setAutoCancel(true);
                        // Fixed id 1 means this notification replaces whatever was last posted
                        // under id 1 by any branch here, so only the latest one stays visible.
                        mNotificationManager.notify(1, mNotifyBuilder.build());


                        // Wraps the raw sendbird object under a "sendbird" key and records it in
                        // the feed category, with an empty title and the data "message" value as
                        // body.
                        JSONObject channel123 = new JSONObject();
                        channel123.put("sendbird", sendbird);
                        addNotification("", remoteMessage.getData().get("message"), channel123.toString(), "feed");
                    }
                } else {

                    // Chat payload with no usable notification_type: the channel's name becomes
                    // the title and the data "message" value becomes the text.
                    JSONObject sendbird = new JSONObject(remoteMessage.getData().get("sendbird"));
                    JSONObject channel = (JSONObject) sendbird.get("channel");
                    String groupChannelUrl = (String) channel.get("channel_url");
                    String title = (String) channel.get("name");
                    // Stays empty when the sender object or its id is missing. The empty value
                    // never equals a real user id, so the notification is still shown.
                    String sender_id = "";
                    try {
                        JSONObject sender = (JSONObject) sendbird.get("sender");
                        sender_id = (String) sender.get("id");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Skips notifications for messages the current user sent, by comparing
                        // with the id from PreferenceUtils.
                        if (!sender_id.equals(PreferenceUtils.getUserId())) {
                            // A value from generateRandom serves as both PendingIntent request
                            // code and notification id, so separate chat messages usually get
                            // separate notifications. With 8999 possible values, two messages can
                            // still draw the same number and replace each other.
                            int randomInt = generateRandom();
                            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            Intent intent = new Intent(this, LaunchActivity.class);
                            intent.putExtra("groupChannelUrl", groupChannelUrl);
                            intent.putExtra("from", "notification");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            PendingIntent pendingIntent = PendingIntent.getActivity(this, randomInt, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                                    .setSmallIcon(R.mipmap.notification_icon_new)
                                    .setContentTitle(title)
                                    .setContentText(remoteMessage.getData().get("message"))
                                    .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("message")))
                                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                                    .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                                    .setColor(getResources().getColor(R.color.colorAccent))
                                    .setAutoCancel(true)
                                    .setContentInfo("Campusline")
                                    .setLights(Color.BLUE, 1000, 300)

                                    .addAction(R.mipmap.notification_icon_new, "", pendingIntent)
                                    .setContentIntent(pendingIntent)
                                    .setNumber(++numMessages);
                            mNotifyBuilder.setAutoCancel(true);
                            mNotificationManager.notify(randomInt, mNotifyBuilder.build());


                            JSONObject channel123 = new JSONObject();
                            channel123.put("sendbird", sendbird);
                            // Unlike the sendbird_msg branch, the channel name is stored as the
                            // title here.
                            addNotification(title, remoteMessage.getData().get("message"), channel123.toString(), "feed");
                        }
                    } catch (Exception e) {
                        // Any exception in the block above, including one from the user-id lookup
                        // or notification building, lands here. The same notification is then
                        // built again without the own-sender check.
                        int randomInt = generateRandom();
                        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        Intent intent = new Intent(this, LaunchActivity.class);
                        intent.putExtra("groupChannelUrl", groupChannelUrl);
                        intent.putExtra("from", "notification");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        PendingIntent pendingIntent = PendingIntent.getActivity(this, randomInt, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                                .setSmallIcon(R.mipmap.notification_icon_new)
                                .setContentTitle(title)
                                .setContentText(remoteMessage.getData().get("message"))
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("message")))
                                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                                .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                                .setColor(getResources().getColor(R.color.colorAccent))
                                .setAutoCancel(true)
                                .setContentInfo("Campusline")
                                .setLights(Color.BLUE, 1000, 300)

                                .addAction(R.mipmap.notification_icon_new, "", pendingIntent)
                                .setContentIntent(pendingIntent)
                                .setNumber(++numMessages);
                        mNotifyBuilder.setAutoCancel(true);
                        mNotificationManager.notify(randomInt, mNotifyBuilder.build());


                        JSONObject channel123 = new JSONObject();
                        channel123.put("sendbird", sendbird);
                        addNotification(title, remoteMessage.getData().get("message"), channel123.toString(), "feed");
                    }

                }
            }else {
                try {
                    // Created fresh for each non-chat message. The show methods and save helpers
                    // read and write stored notifications through this instance.
                    realmOperationNotification = new RealmOperationNotification();
                    pendingNotifications = new ArrayList<>();
                    // Current time in whole seconds, kept within int range by the modulo. For
                    // example, 12,345,678 ms becomes 12,345 s, unchanged by the modulo. Branches
                    // below may overwrite it with 3, 6 or 7.
                    notificationid = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
                    Constant.log("fcm message", "Message Data Body: " + remoteMessage.getData().toString());
                    Map<String, String> params = remoteMessage.getData();
                    if (params.size() > 0) {
                        Bundle b = new Bundle();
                        for (Map.Entry<String, String> e : params.entrySet()) {
                            b.putString(e.getKey(), e.getValue());
                        }
                    }


                    // Kept so the fallback sendNotification call can pass the title and body of
                    // the notification part on.
                    RemoteMessage.Notification notification = null;
                    if (remoteMessage.getNotification() != null) {
                        Constant.log("fcm message", "Message Notification Title: " + remoteMessage.getNotification().getTitle());
                        Constant.log("fcm message", "Message Notification Body: " + remoteMessage.getNotification().getBody());
                        notification = remoteMessage.getNotification();
                        try {
                            // toIntent exposes the message as an Intent, here only to log a
                            // subtitle extra. Failures are logged and otherwise ignored.
                            Intent intent = remoteMessage.toIntent();
                            Constant.log(TAG, intent.getStringExtra("subtitle"));
                        } catch (Exception e) {
                            Constant.log(TAG, e.getMessage());
                        }
                    } else {
                        Constant.log("fcm message", "notification null");
                    }

                    Constant.log("fcm FROM", "From: " + remoteMessage.getFrom());
                    // Both halves test the same keys in the same order: nt, then type, then
                    // notification_type, then the fallback. Only the source of title and body
                    // differs. This half reads them from the notification part; the data-only half
                    // reads the title and body data keys.
                    if (remoteMessage.getNotification() != null) {
                        // A non-empty nt key takes precedence over type and notification_type. nt
                        // is used as the title and nm as the text.
                        if ((params.get("nt") != null && !params.get("nt").isEmpty())) {
                            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            Intent intent1 = new Intent(MyFirebaseMessagingService.this, LaunchActivity.class);
                            // Tap target precedence: deeplink puts the link in extras with
                            // CLEAR_TOP; failing that, wzrk_dl replaces the intent with a VIEW
                            // intent on that URI with no flags added; otherwise LaunchActivity
                            // starts in a fresh task.
                            if (params.get("deeplink") != null) {
                                String deeplink = params.get("deeplink");

                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent1.putExtra("branch", deeplink);
                                intent1.putExtra("branch_force_new_session", true);

                            } else if (params.get("wzrk_dl") != null) {
                                intent1 = new Intent("android.intent.action.VIEW", Uri.parse(params.get("wzrk_dl")));
                            } else {
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            }
                            PendingIntent intent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                            NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                                    .setSmallIcon(R.mipmap.notification_icon_new)
                                    .setContentTitle(params.get("nt"))
                                    .setContentText(params.get("nm"))
                                    .setStyle(new NotificationCompat.BigTextStyle().bigText(params.get("nt")))
                                    .setStyle(new NotificationCompat.BigTextStyle().bigText(params.get("nm")))
                                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                                    .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                                    .setColor(getResources().getColor(R.color.colorAccent))
                                    .setAutoCancel(true)
                                    .setContentInfo("Campusline")
                                    .setLights(Color.BLUE, 1000, 300)

                                    .addAction(R.mipmap.notification_icon_new, "", intent)
                                    .setContentIntent(intent)
                                    .setNumber(++numMessages);
                            mNotifyBuilder.setAutoCancel(true);
                            mNotificationManager.notify(1, mNotifyBuilder.build());

                            // The whole data map serialised as JSON, later stored as the record's
                            // content.
                            String dataJson = new Gson().toJson(params);

                            // Recorded under "promotions" only when wzrk_acct_id is present and
                            // wzrk_inapp is absent. Other nt messages are shown but not recorded.
                            if (params.get("wzrk_acct_id") != null && params.get("wzrk_inapp") == null) {
                                tab_category = "promotions";
                                addNotification(params.get("nt"), params.get("nm"), dataJson, tab_category);
                            }
                        } else if ((params.get("type") != null && !params.get("type").isEmpty() && !params.get("type").equalsIgnoreCase("null"))) {

                            // A block message posts a notification that does not auto-cancel, then
                            // logs the user out.
                            if (params.get("type").equalsIgnoreCase("block")) {
                                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                Intent intent1 = new Intent(this, LaunchActivity.class);
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                PendingIntent intent = PendingIntent.getActivity(this, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                                NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                                        .setSmallIcon(R.mipmap.notification_icon_new)
                                        .setContentTitle(remoteMessage.getNotification().getTitle())
                                        .setContentText(remoteMessage.getNotification().getBody())
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getNotification().getTitle()))
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getNotification().getBody()))
                                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                                        .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                                        .setColor(getResources().getColor(R.color.colorAccent))
                                        .setAutoCancel(false)
                                        .setContentInfo("Campusline")
                                        .setLights(Color.BLUE, 1000, 300)

                                        .addAction(R.mipmap.notification_icon_new, "", intent)
                                        .setContentIntent(intent)
                                        .setNumber(++numMessages);
                                mNotifyBuilder.setAutoCancel(false);
                                mNotificationManager.notify(1, mNotifyBuilder.build());

                                // Runs after notify, so the notification is already posted when
                                // the session is cleared.
                                logout();
                            }
                            if ((params.get("type") != null && !params.get("type").isEmpty() && !params.get("type").equalsIgnoreCase("null"))) {

                                // package_assigned posts a persistent notification and then asks
                                // the backend for the welcome screen through package_assigned.
                                if (params.get("type").equalsIgnoreCase("package_assigned")) {
                                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                    Intent intent1 = new Intent(this, LaunchActivity.class);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    PendingIntent intent = PendingIntent.getActivity(this, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                                    NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                                            .setSmallIcon(R.mipmap.notification_icon_new)
                                            .setContentTitle(remoteMessage.getNotification().getTitle())
                                            .setContentText(remoteMessage.getNotification().getBody())
                                            .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getNotification().getTitle()))
                                            .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getNotification().getBody()))
                                            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                                            .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                                            .setColor(getResources().getColor(R.color.colorAccent))
                                            .setAutoCancel(false)
                                            .setContentInfo("Campusline")
                                            .setLights(Color.BLUE, 1000, 300)

                                            .addAction(R.mipmap.notification_icon_new, "", intent)
                                            .setContentIntent(intent)
                                            .setNumber(++numMessages);
                                    mNotifyBuilder.setAutoCancel(false);
                                    mNotificationManager.notify(1, mNotifyBuilder.build());

                                    package_assigned();
                                }
                            }
                        } else if (params.get("notification_type") != null && !params.get("notification_type").isEmpty() && !params.get("notification_type").equalsIgnoreCase("null")) {
                            if (params.get("notification_type").equalsIgnoreCase("daily_task")) {
                                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                Intent intent1 = new Intent(this, LaunchActivity.class);
                                // The notification_type and from extras let LaunchActivity tell a
                                // daily-task tap from a normal launch.
                                intent1.putExtra("notification_type", "daily_task");
                                intent1.putExtra("from", "notification");
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                PendingIntent intent = PendingIntent.getActivity(this, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                                NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                                        .setSmallIcon(R.mipmap.notification_icon_new)
                                        .setContentTitle(remoteMessage.getNotification().getTitle())
                                        .setContentText(remoteMessage.getNotification().getBody())
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getNotification().getTitle()))
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getNotification().getBody()))
                                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                                        .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                                        .setColor(getResources().getColor(R.color.colorAccent))
                                        .setAutoCancel(false)
                                        .setContentInfo("Campusline")
                                        .setLights(Color.BLUE, 1000, 300)

                                        .addAction(R.mipmap.notification_icon_new, "", intent)
                                        .setContentIntent(intent)
                                        .setNumber(++numMessages);
                                mNotifyBuilder.setAutoCancel(false);
                                mNotificationManager.notify(1, mNotifyBuilder.build());
                            }
                            // Handled the same way as in the chat branch above, but read from the
                            // data of a message that also has a notification part.
                            if (remoteMessage.getData().get("notification_type").equalsIgnoreCase("sendbird_msg")) {
                                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                JSONObject sendbird = new JSONObject(remoteMessage.getData().get("sendbird"));
                                String groupChannelUrl = (String) sendbird.getJSONObject("channel").get("channel_url");


                                Intent intent2 = new Intent(this, LaunchActivity.class);
                                intent2.putExtra("groupChannelUrl", groupChannelUrl);
                                intent2.putExtra("from", "notification");
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                PendingIntent intent = PendingIntent.getActivity(this, 1, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
                                NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                                        .setSmallIcon(R.mipmap.notification_icon_new)
                                        .setContentTitle(remoteMessage.getData().get("title"))
                                        .setContentText(remoteMessage.getData().get("body"))
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("title")))
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("body")))
                                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                                        .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                                        .setColor(getResources().getColor(R.color.colorAccent))
                                        .setAutoCancel(true)
                                        .setContentInfo("Campusline")
                                        .setLights(Color.BLUE, 1000, 300)

                                        .addAction(R.mipmap.notification_icon_new, "", intent)
                                        .setContentIntent(intent)
                                        .setNumber(++numMessages);
                                mNotifyBuilder.setAutoCancel(true);
                                mNotificationManager.notify(1, mNotifyBuilder.build());

                                JSONObject channel123 = new JSONObject();
                                channel123.put("sendbird", sendbird);
                                addNotification("", remoteMessage.getData().get("message"), channel123.toString(), "feed");
                            }
                        } else {
                            // None of the special keys matched, so visibility checks and the
                            // richer builders in showAppOpenNotification decide what is posted.
                            sendNotification(notification, params);
                        }
                    } else {
                        // Data-only messages: every title and body below comes from data keys,
                        // since getNotification returned null.
                        if ((params.get("nt") != null && !params.get("nt").isEmpty())) {
                            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            Intent intent = new Intent(MyFirebaseMessagingService.this, LaunchActivity.class);
                            if (params.get("deeplink") != null) {
                                String deeplink = params.get("deeplink");

                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("branch", deeplink);
                                intent.putExtra("branch_force_new_session", true);

                            } else if (params.get("wzrk_dl") != null) {
                                intent = new Intent("android.intent.action.VIEW", Uri.parse(params.get("wzrk_dl")));
                            } else {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            }
                            PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                                    .setSmallIcon(R.mipmap.notification_icon_new)
                                    .setContentTitle(params.get("nt"))
                                    .setContentText(params.get("nm"))
                                    .setStyle(new NotificationCompat.BigTextStyle().bigText(params.get("nt")))
                                    .setStyle(new NotificationCompat.BigTextStyle().bigText(params.get("nm")))
                                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                                    .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                                    .setColor(getResources().getColor(R.color.colorAccent))
                                    .setAutoCancel(true)
                                    .setContentInfo("Campusline")
                                    .setLights(Color.BLUE, 1000, 300)

                                    .addAction(R.mipmap.notification_icon_new, "", pendingIntent)
                                    .setContentIntent(pendingIntent)
                                    .setNumber(++numMessages);
                            mNotifyBuilder.setAutoCancel(true);
                            mNotificationManager.notify(1, mNotifyBuilder.build());

                            String dataJson = new Gson().toJson(params);

                            if (params.get("wzrk_acct_id") != null && params.get("wzrk_inapp") == null) {
                                tab_category = "promotions";
                                addNotification(params.get("nt"), params.get("nm"), dataJson, tab_category);
                            }
                        } else if ((params.get("type") != null && !params.get("type").isEmpty() && !params.get("type").equalsIgnoreCase("null"))) {

                            // Same block handling as above, with title and body taken from the
                            // data keys.
                            if (params.get("type").equalsIgnoreCase("block")) {
                                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                Intent intent1 = new Intent(this, LaunchActivity.class);
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                PendingIntent intent = PendingIntent.getActivity(this, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                                NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                                        .setSmallIcon(R.mipmap.notification_icon_new)
                                        .setContentTitle(params.get("title"))
                                        .setContentText(params.get("body"))
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(params.get("title")))
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(params.get("body")))
                                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                                        .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                                        .setColor(getResources().getColor(R.color.colorAccent))
                                        .setAutoCancel(false)
                                        .setContentInfo("Campusline")
                                        .setLights(Color.BLUE, 1000, 300)

                                        .addAction(R.mipmap.notification_icon_new, "", intent)
                                        .setContentIntent(intent)
                                        .setNumber(++numMessages);
                                mNotifyBuilder.setAutoCancel(false);
                                mNotificationManager.notify(1, mNotifyBuilder.build());

                                logout();
                            }
                            // Seminar or Webinar types open SeminarNewActivity on the detail view
                            // for the data "id". They are also recorded under the reminder
                            // category.
                            if (params.get("type") != null && params.get("type").equalsIgnoreCase("Seminar") || params.get("type").equalsIgnoreCase("Webinar")) {
                                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                Intent intent1 = new Intent(this, SeminarNewActivity.class);
                                intent1.putExtra("id", params.get("id"));
                                intent1.putExtra("dashboard", true);
                                intent1.putExtra("from", "Dashboard");
                                intent1.putExtra("load", "detail");
                                intent1.putExtra("is_booked", "");
                                // Request code 1 here targets SeminarNewActivity, a different
                                // component from LaunchActivity, so it does not share the
                                // LaunchActivity slot that uses the same code.
                                PendingIntent intent = PendingIntent.getActivity(this, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                                NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                                        .setSmallIcon(R.mipmap.notification_icon_new)
                                        .setContentTitle(params.get("title"))
                                        .setContentText(params.get("body"))
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(params.get("title")))
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(params.get("body")))
                                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                                        .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                                        .setColor(getResources().getColor(R.color.colorAccent))
                                        .setAutoCancel(true)
                                        .setContentInfo("Campusline")
                                        .setLights(Color.BLUE, 1000, 300)

                                        .addAction(R.mipmap.notification_icon_new, "", intent)
                                        .setContentIntent(intent)
                                        .setNumber(++numMessages);
                                mNotifyBuilder.setAutoCancel(true);
                                mNotificationManager.notify(1, mNotifyBuilder.build());

                                tab_category = "reminder";
                                addNotification(params.get("title"), params.get("body"), new Gson().toJson(params), tab_category);
                            }

                            if ((params.get("type") != null && !params.get("type").isEmpty() && !params.get("type").equalsIgnoreCase("null"))) {


                                // package_assigned is checked independently of the Seminar test,
                                // so a message passes through both checks and acts on whichever
                                // matches.
                                if (params.get("type").equalsIgnoreCase("package_assigned")) {
                                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                    Intent intent1 = new Intent(this, LaunchActivity.class);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    PendingIntent intent = PendingIntent.getActivity(this, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                                    NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                                            .setSmallIcon(R.mipmap.notification_icon_new)
                                            .setContentTitle(params.get("title"))
                                            .setContentText(params.get("body"))
                                            .setStyle(new NotificationCompat.BigTextStyle().bigText(params.get("title")))
                                            .setStyle(new NotificationCompat.BigTextStyle().bigText(params.get("body")))
                                            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                                            .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                                            .setColor(getResources().getColor(R.color.colorAccent))
                                            .setAutoCancel(false)
                                            .setContentInfo("Campusline")
                                            .setLights(Color.BLUE, 1000, 300)

                                            .addAction(R.mipmap.notification_icon_new, "", intent)
                                            .setContentIntent(intent)
                                            .setNumber(++numMessages);
                                    mNotifyBuilder.setAutoCancel(false);
                                    mNotificationManager.notify(1, mNotifyBuilder.build());

                                    package_assigned();
                                }
                            }

                        } else if (params.get("notification_type") != null && !params.get("notification_type").isEmpty() && !params.get("notification_type").equalsIgnoreCase("null")) {

                            // daily_task from a data-only message. Unlike the variant with a
                            // notification part, no "from" extra is added.
                            if (params.get("notification_type").equalsIgnoreCase("daily_task")) {
                                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                Intent intent1 = new Intent(this, LaunchActivity.class);
                                intent1.putExtra("notification_type", "daily_task");
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                PendingIntent intent = PendingIntent.getActivity(this, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                                NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                                        .setSmallIcon(R.mipmap.notification_icon_new)
                                        .setContentTitle(params.get("title"))
                                        .setContentText(params.get("body"))
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(params.get("title")))
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(params.get("body")))
                                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                                        .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                                        .setColor(getResources().getColor(R.color.colorAccent))
                                        .setAutoCancel(false)
                                        .setContentInfo("Campusline")
                                        .setLights(Color.BLUE, 1000, 300)

                                        .addAction(R.mipmap.notification_icon_new, "", intent)
                                        .setContentIntent(intent)
                                        .setNumber(++numMessages);
                                mNotifyBuilder.setAutoCancel(false);
                                mNotificationManager.notify(1, mNotifyBuilder.build());
                            }


                        } else {
                            // Data-only fallback: showAppClosedNotification builds everything from
                            // data keys.
                            sendNotification(params);
                        }

                    }
                } catch (Exception e) {
                    // Any exception in the non-chat path is printed and swallowed, so a bad
                    // payload ends with nothing posted past the failing step.
                    e.printStackTrace();
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
            Constant.log("kkkkkk",e.toString());
        }
    }

    /**
     * Sets showNotification and calls showAppOpenNotification when it is true. The notification is
     * suppressed only when the app process is in the foreground, Constant.chatvisible is set, and
     * module_id matches Constant.Current_module_id. In every other case it is shown.
     */
    private void sendNotification(RemoteMessage.Notification notification, Map<String, String> params) {
        try {
                if (foregrounded()) {
                    if(Constant.chatvisible) {
                        // Every path under a matching module sets false, so the result depends
                        // only on the module match. The deeper comparisons can still throw if
                        // their keys are missing. The catch then swallows the error and nothing is
                        // shown.
                        if(params.get("module_id").equalsIgnoreCase(Constant.Current_module_id)){
                            if(!Constant.UserGroup.equalsIgnoreCase("6")){
                                if(params.get("sender_id").equalsIgnoreCase(Constant.Current_Student_id)){
                                    if(params.get("lor_no").equalsIgnoreCase(Constant.Current_lorNo)){
                                        showNotification=false;
                                    }
                                    if(params.get("sub_module_id").equalsIgnoreCase(Constant.Current_sub_module_id)){
                                        showNotification=false;
                                    }
                                    showNotification=false;
                                }else{
                                    showNotification=false;
                                }
                            }else{
                                showNotification=false;
                            }
                        } else{
                            showNotification=true;
                        }
                    }else{
                        showNotification=true;
                    }
                } else {
                    showNotification=true;
                }


            // Reads the field just set above. When an earlier comparison threw, control has
            // already jumped to the catch and this check is never reached.
            if (showNotification) {
                showAppOpenNotification(notification, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same visibility rule as the overload above, for data-only messages, ending in
     * showAppClosedNotification.
     */
    private void sendNotification(Map<String, String> params) {
        try {
            if (foregrounded()) {
                if(Constant.chatvisible) {
                    // If module_id is missing, equalsIgnoreCase on null throws. The catch below
                    // swallows it and no notification is shown for that message.
                    if(params.get("module_id").equalsIgnoreCase(Constant.Current_module_id)){
                        if(!Constant.UserGroup.equalsIgnoreCase("6")){
                            if(params.get("sender_id").equalsIgnoreCase(Constant.Current_Student_id)){
                                if(params.get("lor_no").equalsIgnoreCase(Constant.Current_lorNo)){
                                    showNotification=false;
                                }
                                if(params.get("sub_module_id").equalsIgnoreCase(Constant.Current_sub_module_id)){
                                    showNotification=false;
                                }
                                showNotification=false;
                            }else{
                                showNotification=false;
                            }
                        }else{
                            showNotification=false;
                        }
                    } else{
                        showNotification=true;
                    }
                }else{
                    showNotification=true;
                }
            } else {
                showNotification=true;
            }


            if (showNotification) {
                showAppClosedNotification( params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true when any running process named exactly like this package has foreground
     * importance. A null process list returns false. Processes with a suffixed name, such as
     * package:service, never match.
     */
    public boolean foregrounded() {
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds and posts notifications for messages that have a notification part. First it fills
     * the LaunchActivity intent according to button_action and records reminders and chat rows.
     * Then it builds either a single notification or per-module and per-group children from stored
     * rows. Finally it posts according to notificationid. The notification argument must be
     * non-null, since its body is read unconditionally.
     */
    public void showAppOpenNotification(RemoteMessage.Notification notification, Map<String, String> params) {
        Intent intent = new Intent(MyFirebaseMessagingService.this, LaunchActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing LaunchActivity at the top of the stack,
        // which then receives the tap through onNewIntent instead of a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
        String gr_icon ="";
        String button_name = "";
        String subtitle = "";
        try {
            if (params != null) {
                                if (params.get("button_action") != null) {
                                    // view_appointment also appears in the next condition's list,
                                    // so it is recorded once here and once again below.
                                    if (params.get("button_action").equalsIgnoreCase("view_appointment")) {
                                        tab_category = "reminder";
                                        addNotification(notification.getTitle(), notification.getBody(), new Gson().toJson(params), tab_category);
                                    }
                                    // These button actions are recorded in the reminder category,
                                    // using the notification part's title and body and the full
                                    // data map as JSON.
                                    if (params.get("button_action").equalsIgnoreCase("appt_link")||params.get("button_action").equalsIgnoreCase("web_meeting")||params.get("button_action").equalsIgnoreCase("book_appointment")||params.get("button_action").equalsIgnoreCase("check_details")||params.get("button_action").equalsIgnoreCase("view_notes")||params.get("button_action").equalsIgnoreCase("view_feedback")||params.get("button_action").equalsIgnoreCase("view_address")||params.get("button_action").equalsIgnoreCase("event_feedback")||params.get("button_action").equalsIgnoreCase("event_link")||params.get("button_action").equalsIgnoreCase("appointment_feedback")) {
                                        tab_category = "reminder";
                                        addNotification(notification.getTitle(), notification.getBody(), new Gson().toJson(params), tab_category);
                                    }
                                    if (params.get("button_action").equalsIgnoreCase("book_appointment")) {
                                        intent.putExtra("button_action", params.get("button_action"));
                                        button_name = params.get("button_name");
                                        // Appointment and event actions share the same
                                        // "notification" extra value. Only event_id differs: the
                                        // literal "60", the data "id", or the data "event_id",
                                        // depending on the action.
                                        intent.putExtra("notification", "60");
                                        intent.putExtra("event_id", "60");
                                    }
                                    if (params.get("button_action").equalsIgnoreCase("view_appointment")) {
                                        intent.putExtra("button_action", params.get("button_action"));
                                        button_name = params.get("button_name");
                                        intent.putExtra("notification", "60");
                                        intent.putExtra("event_id", params.get("id"));
                                    }
                                    if (params.get("button_action").equalsIgnoreCase("web_meeting")) {
                                        intent.putExtra("button_action", params.get("button_action"));
                                        button_name = params.get("button_name");
                                        intent.putExtra("notification", "60");
                                        intent.putExtra("event_id", params.get("id"));
                                    }

                                    // appointment_feedback is the only action that also sets
                                    // is_appointment_notification.
                                    if (params.get("button_action").equalsIgnoreCase("appointment_feedback")) {
                                        intent.putExtra("button_action", params.get("button_action"));
                                        button_name = params.get("button_name");
                                        intent.putExtra("notification", "60");
                                        intent.putExtra("event_id", params.get("id"));
                                        intent.putExtra("is_appointment_notification", true);
                                    }
                                    if (params.get("button_action").equalsIgnoreCase("appt_link")) {
                                        intent.putExtra("button_action", params.get("button_action"));
                                        button_name = params.get("button_name");
                                        intent.putExtra("notification", "60");
                                        intent.putExtra("event_id", params.get("id"));
                                    }
                                    // Event actions take event_id from the data "event_id" key,
                                    // while appointment actions use the data "id" key.
                                    if (params.get("button_action").equalsIgnoreCase("event_link")) {
                                        intent.putExtra("button_action", params.get("button_action"));
                                        button_name = params.get("button_name");
                                        intent.putExtra("notification", "60");
                                        intent.putExtra("event_id", params.get("event_id"));
                                    }
                                    if (params.get("button_action").equalsIgnoreCase("check_details")) {
                                        intent.putExtra("button_action", params.get("button_action"));
                                        button_name = params.get("button_name");
                                        intent.putExtra("notification", "60");
                                        intent.putExtra("event_id", params.get("event_id"));
                                    }
                                    if (params.get("button_action").equalsIgnoreCase("event_feedback")) {
                                        intent.putExtra("button_action", params.get("button_action"));
                                        button_name = params.get("button_name");
                                        intent.putExtra("notification", "60");
                                        intent.putExtra("event_id", params.get("event_id"));
                                    }
                                    if (params.get("button_action").equalsIgnoreCase("view_address")) {
                                        intent.putExtra("button_action", params.get("button_action"));
                                        button_name = params.get("button_name");
                                        intent.putExtra("notification", "60");
                                        intent.putExtra("event_id", params.get("event_id"));
                                    }
                                    // book_event sends "events" as the notification extra and sets
                                    // no event_id.
                                    if (params.get("button_action").equalsIgnoreCase("book_event")) {
                                        intent.putExtra("button_action", params.get("button_action"));
                                        button_name = params.get("button_name");
                                        intent.putExtra("notification", "events");

                                    }

                                    if (params.get("button_action").equalsIgnoreCase("reply_action")) {
                                        button_name = params.get("button_name");
                                        // Passing false skips Realm.init, so this relies on the
                                        // default Realm configuration already being set up in this
                                        // process.
                                        saveModuleNotification(params, false);
                                        // getChatData adds the chat fields to the same intent, and
                                        // it also overwrites button_action, title and body with
                                        // the data values when present.
                                        intent = getChatData(intent, notification, params);

                                        try {
                                            Constant.log(TAG, "Inside group " + params.get("subtitle"));
                                            // Map.get returns null instead of throwing when
                                            // subtitle is absent, so subtitle can end up null. The
                                            // later test checks for null before using it.
                                            subtitle = params.get("subtitle");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            subtitle = "";
                                        }

                                        try {
                                            intent.putExtra("gr_icon", params.get("gr_icon"));
                                            gr_icon = params.get("gr_icon");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            gr_icon = "";
                                        }
                                    }
                                } else {
                                    // No button_action: the message is treated as a chat or group
                                    // post and its fields go onto the tap intent.
                                    intent = getChatData(intent, notification, params);
                                    try {
                                        Constant.log(TAG, "Inside group " + params.get("subtitle"));
                                        subtitle = params.get("subtitle");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        subtitle = "";
                                    }


                                    try {
                                        intent.putExtra("gr_icon", params.get("gr_icon"));
                                        gr_icon = params.get("gr_icon");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        gr_icon = "";
                                    }

                                    try {
                                        if (params.get("type") != null && !params.get("type").isEmpty() && !params.get("type").equalsIgnoreCase("null")) {
                                            // A non-empty type means a group question. It is
                                            // stored so the group branch below can read it back
                                            // from Realm.
                                            saveMultipleGroupNotification(notification, params, true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

            } else {
                try {
                    Constant.log(TAG, "notification" + notification.getBody());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Constant.log("Error", "sdanclknsdac");
        }
        // Request code 0 with FLAG_UPDATE_CURRENT: every notification using this PendingIntent
        // shares the newest intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Parallel lists. Each child builder at index i pairs with the id at the same index in
        // pendingID.
        ArrayList<NotificationCompat.Builder> notificationGroup = new ArrayList<>();
        ArrayList pendingID = new ArrayList<>();

        // unescapeJava turns escape sequences in the body into real characters. For example, the
        // six characters "a\nb" with a literal backslash become "a", a newline, and "b".
        String subtitle3 = StringEscapeUtils.unescapeJava(notification.getBody());
        String subtitle2;
        // With a subtitle the expanded text is subtitle~body, for example "Group A" and "Hi" give
        // "Group A~Hi". Without one it is just the unescaped body.
        if(subtitle!=null&&!subtitle.isEmpty()&& !subtitle.equalsIgnoreCase("null")){
            subtitle2=StringEscapeUtils.unescapeJava(subtitle+"~"+notification.getBody());
        }else{
            subtitle2=StringEscapeUtils.unescapeJava(notification.getBody());
        }
        NotificationCompat.Builder mNotifyBuilder = null;
        if (params != null && params.get("button_action") != null && !params.get("button_action").isEmpty()) {
                // posted_group uses notification id 3 and a Join action that opens TestActivity
                // with a single Groups parcel built from the message.
                if (params.get("button_action").equalsIgnoreCase("posted_group")) {

                    this.notificationid = 3;
                    Intent intent1 = new Intent(this, TestActivity.class);
                    intent1.putExtra("action", "Join");
                    intent1.putExtra("title", notification.getTitle());
                    intent1.putExtra("body", subtitle2);
                    Groups groups = new Groups();
                    groups.setId(params.get("group_id"));
                    groups.setGrName(notification.getTitle());
                    groups.setGrIcon(params.get("gr_icon"));
                    Constant.log(MyFirebaseMessagingService.TAG,"Group: "+groups);
                    ArrayList<Groups> group = new ArrayList<>();
                    group.add(groups);
                    intent1.putParcelableArrayListExtra("group",group);

                    // Request code 1 on TestActivity, so a newer posted_group message replaces the
                    // Join extras of older notifications still shown.
                    PendingIntent joinIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                    // No content intent is set, so only the Join action button opens anything. The
                    // large icon is downloaded synchronously through getBitmapFromURL before
                    // building.
                    mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                            .setSmallIcon(R.mipmap.notification_icon_new)
                            .setContentTitle(notification.getTitle())
                            .setContentText(subtitle3)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getTitle()))
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(subtitle2))
                            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                            .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                            .setColor(getResources().getColor(R.color.colorAccent))
                            .setLargeIcon(getBitmapFromURL(groups.getGrIcon()))
                            .setAutoCancel(true)
                            .setContentInfo("Campusline")
                            .setLights(Color.BLUE, 1000, 300)
                            .addAction(R.mipmap.notification_icon_new, button_name, joinIntent)
                            .setNumber(++numMessages);
                } else if (params.get("button_action").equalsIgnoreCase("reply_action")) {
                    Constant.log(TAG, "Open Button Action reply_action");
                    PendingIntent replyPendingIntent = null;
                    String replyLabel = "Your reply...";
                    RemoteInput remoteInput = new RemoteInput.Builder("key_text_reply")
                            .setLabel(replyLabel)
                            .build();
                    this.notificationid = 6;

                    // All stored chat rows, one per module as returned by
                    // RealmOperationNotification. The first five drive the loops below.
                    RealmList<NotificationAndData> notificationAndData = realmOperationNotification.fetchAllMultipleNotificationData();
                    Constant.log(TAG, "Module Count: " + notificationAndData.size());

                    // Caps work at five modules. For example, eight stored modules give avalSize
                    // 5.
                    int avalSize = notificationAndData.size();
                    if (notificationAndData.size() > 5) {
                        avalSize = 5;
                    }
                    int messageSize = 0;
                    for (int i = 0; i < avalSize; i++) {
                        int messageCount = 0;
                        RealmList<NotificationAndData> moduleStudent = realmOperationNotification.fetchUniqueStudentModuleMultipleNotificationData(notificationAndData.get(i).getUniqueModuleId());
                        if (moduleStudent == null && moduleStudent.isEmpty()) {
                            messageCount = 0;
                        } else {
                            messageCount = moduleStudent.size();
                        }
                        Constant.log(TAG, "Message of unique Student Count: " + messageCount);

                        // At most five students per module get their own child notification.
                        if (moduleStudent.size() > 5) {
                            messageCount = 5;
                        }

                        for (int j = 0; j < messageCount; j++) {
                            RealmList<NotificationAndData> moduleAndData = realmOperationNotification.fetchMultipleNotificationData(notificationAndData.get(i).getUniqueModuleId(), moduleStudent.get(j).getStudent_id());
                            int moduleMessageSize;
                            if (moduleAndData == null && moduleAndData.isEmpty()) {
                                moduleMessageSize = 0;
                            } else {
                                moduleMessageSize = moduleAndData.size();
                            }
                            Constant.log(TAG, "Message of " + i + " Count: " + moduleMessageSize);
                            // Counts every stored message for the pair before the display cap. For
                            // example, seven rows add 7 here although only five lines are shown.
                            messageSize += moduleMessageSize;

                            if (moduleAndData.size() > 5) {
                                moduleMessageSize = 5;
                            }


                            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                            String title = "";
                            String body = "";
                            String summarytext = "";
                            // The first row supplies the title and summary. body joins all shown
                            // messages with newlines and is sent as fullMessage with the reply.
                            for (int k = 0; k < moduleMessageSize; k++) {
                                if (k == 0) {
                                    title = moduleAndData.get(k).getTitle();
                                    summarytext = moduleAndData.get(k).getModule_name();
                                    body = "" + Html.fromHtml(moduleAndData.get(k).getBody());
                                } else {
                                    body = body + "\n" + Html.fromHtml(moduleAndData.get(k).getBody());
                                }
                                Constant.log(TAG, "DateTime: " + moduleAndData.get(k).getCreated_date());
                                inboxStyle.addLine(Html.fromHtml(moduleAndData.get(k).getBody()));
                            }

                            inboxStyle.setBigContentTitle(title);
                            inboxStyle.setSummaryText(summarytext);


                            // Inline reply needs API 24 or later. Below that replyPendingIntent
                            // stays null and the action carries no intent.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Intent replyIntent = new Intent(MyFirebaseMessagingService.this, DirectReplyReceiver.class);
                                replyIntent = getReplyMultipleIntentData(replyIntent, moduleAndData.get(0));
                                Constant.log(TAG, "Reply Module Id: " + replyIntent.getStringExtra("notification"));
                                replyIntent.putExtra("action", "Reply");
                                replyIntent.putExtra("firstTime", true);
                                replyIntent.putExtra("fullMessage", body);
                                replyIntent.putExtra("notification_id", notificationid);
                                Constant.log("nana", moduleAndData.get(0).getUniqueModuleId() + "");
                                replyIntent.putExtra("module_notification_id", moduleAndData.get(0).getUniqueModuleId());
                                // The unique module id is the broadcast request code. Different
                                // modules get distinct reply intents, while students under the
                                // same module id share one and the newest extras win.
                                replyPendingIntent = PendingIntent.getBroadcast(MyFirebaseMessagingService.this, moduleAndData.get(0).getUniqueModuleId(), replyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            }

                            NotificationCompat.Action action =
                                    new NotificationCompat.Action.Builder(R.mipmap.chatsendicon,button_name,replyPendingIntent)
                                            .setAllowGeneratedReplies(true)
                                            .addRemoteInput(remoteInput)
                                            .build();

                            // The same intent object is reused on every pass.
                            // getReplyMultipleIntentData overwrites its fields with the current
                            // pair's values before each PendingIntent is made.
                            intent = getReplyMultipleIntentData(intent, moduleAndData.get(0));
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            Constant.log(TAG, "Pending Module Id: " + intent.getStringExtra("notification"));

                            PendingIntent pendingintent;
                            // Request code is the unique module id, matching the reply intent, so
                            // each module's tap opens with that module's extras.
                            pendingintent = PendingIntent.getActivity(MyFirebaseMessagingService.this, moduleAndData.get(0).getUniqueModuleId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            // All children share the WORK_EMAIL group key, so the system bundles
                            // them together.
                            NotificationCompat.Builder mNotifyBuilder1 = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                                    .setSmallIcon(R.mipmap.notification_icon_new)
                                    .setContentTitle(title)
                                    .setContentText(moduleAndData.size() + " new messages")
                                    .setLargeIcon(getBitmapFromURL(notificationAndData.get(i).getSender_profile_pic()))
                                    .setStyle(inboxStyle)
                                    .setGroup("com.android.example.WORK_EMAIL")
                                    .setAutoCancel(true)
                                    .addAction(action)

                                    .setContentIntent(pendingintent);

                            notificationGroup.add(mNotifyBuilder1);
                            // The unique module id is recorded alongside the builder at the same
                            // index.
                            pendingID.add(moduleAndData.get(0).getUniqueModuleId());
                        }
                    }

                    if (avalSize > 0) {
                        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                        // Summary lines take one stored row per child, up to five, each formatted
                        // as the module name, three spaces, then the body.
                        int avalidSize = notificationGroup.size();
                        if (notificationGroup.size() > 5) {
                            avalidSize = 5;
                        }
                        for (int k = 0; k < avalidSize; k++) {
                            inboxStyle.addLine(notificationAndData.get(k).getModule_name() + "   " + notificationAndData.get(k).getBody());
                        }

                        // Totals come from messageSize. For example, seven messages in three
                        // children give "7 new messages" and "7 messages from 3 Modules".
                        inboxStyle.setBigContentTitle(messageSize + " new messages");
                        inboxStyle.setSummaryText(messageSize + " messages from " + notificationGroup.size() + " Modules");
                        Notification summaryNotification = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))

                                .setContentTitle(notificationGroup.size() + " Modules").setContentText(messageSize + " new messages")
                                .setSmallIcon(R.mipmap.notification_icon_new)
                                .setStyle(inboxStyle)

                                .setGroup("com.android.example.WORK_EMAIL")

                                .setGroupSummary(true)
                                .setContentIntent(pendingIntent)
                                .build();
                    }


                }else {
                    Constant.log(TAG, "Open Button Action blank case not match");
                    mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                            .setSmallIcon(R.mipmap.notification_icon_new)
                            .setContentTitle(notification.getTitle())
                            .setContentText(subtitle3)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(subtitle2))
                            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                            .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                            .setColor(getResources().getColor(R.color.colorAccent))
                            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notification_icon_new))
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .setContentInfo("Campusline")
                            .setLights(Color.BLUE, 1000, 300)
                            .addAction(R.mipmap.notification_icon_new, button_name, pendingIntent)
                            .setNumber(++numMessages);
                }
        } else {
            Constant.log(TAG, "Open Button Action Null");
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.notification_icon_new);
            if (gr_icon != null && !gr_icon.isEmpty()) {
                bitmap = getBitmapFromURL(gr_icon);
            }
            // Without a type this is a plain single notification. auto-cancel is applied just
            // before posting below.
            if (params.get("type") == null || params.get("type").isEmpty() || params.get("type").equalsIgnoreCase("null")) {
                mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                        .setSmallIcon(R.mipmap.notification_icon_new)
                        .setContentTitle(notification.getTitle())
                        .setContentText(subtitle3)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getTitle()))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(subtitle2))
                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                        .setColor(getResources().getColor(R.color.colorAccent))
                        .setLargeIcon(bitmap)
                        .setContentIntent(pendingIntent)
                        .setContentInfo("Campusline")
                        .setLights(Color.BLUE, 1000, 300)
                        .setNumber(++numMessages);
            } else {
                // A type means group questions: one child per stored group, up to five, posted as
                // a list with notificationid 7.
                this.notificationid = 7;

                RealmList<NotificationAndDataGroup> notificationAndData = realmOperationNotification.fetchAllMultipleGroupNotificationData();
                Constant.log(TAG, "Module Count: " + notificationAndData.size());

                int avalSize = notificationAndData.size();
                if (notificationAndData.size() > 5) {
                    avalSize = 5;
                }
                for (int i = 0; i < avalSize; i++) {
                    int messageCount = 0;
                    // Rows for one group. The first row supplies the title and the group name as
                    // summary.
                    RealmList<NotificationAndDataGroup> moduleAndData = realmOperationNotification.fetchMultipleGroupNotificationData(notificationAndData.get(i).getGroup_id());
                    if (moduleAndData == null && moduleAndData.isEmpty()) {
                        messageCount = 0;
                    } else {
                        messageCount = moduleAndData.size();
                    }
                    Constant.log(TAG, "Message of " + i + " Count: " + messageCount);
                    if (moduleAndData.size() > 5) {
                        messageCount = 5;
                    }
                    NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                    String title = "";
                    String summarytext = "";
                    String body = "";

                    for (int k = 0; k < messageCount; k++) {
                        if (k == 0) {
                            title = moduleAndData.get(k).getTitle();
                            summarytext = moduleAndData.get(k).getGroup_name();
                            body = "" + Html.fromHtml(moduleAndData.get(k).getBody());
                        } else {
                            body = body + "\n" + Html.fromHtml(moduleAndData.get(k).getBody());
                        }
                        Constant.log(TAG, "DateTime: " + moduleAndData.get(k).getCreated_date());
                        inboxStyle.addLine(Html.fromHtml(moduleAndData.get(k).getBody()));
                    }

                    inboxStyle.setBigContentTitle(title);
                    inboxStyle.setSummaryText(summarytext);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Intent replyIntent = new Intent(MyFirebaseMessagingService.this, DirectReplyReceiver.class);
                        replyIntent = getReplyMultipleIntentDataGroup(replyIntent, moduleAndData.get(0));
                        Constant.log(TAG, "Reply Module Id: " + replyIntent.getStringExtra("notification"));
                        replyIntent.putExtra("action", "Reply");
                        replyIntent.putExtra("firstTime", true);
                        replyIntent.putExtra("fullMessage", body);
                        replyIntent.putExtra("notification_id", notificationid);
                        replyIntent.putExtra("module_notification_id", moduleAndData.get(0).getGroup_id());
                    }

                    intent = getReplyMultipleIntentDataGroup(intent, moduleAndData.get(0));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    Constant.log(TAG, "Pending Module Id: " + intent.getStringExtra("notification"));

                    PendingIntent pendingintent;
                    // The group id is parsed as the request code. A non-numeric group_id throws
                    // NumberFormatException, which leaves this method and is caught by the calling
                    // sendNotification.
                    pendingintent = PendingIntent.getActivity(MyFirebaseMessagingService.this, Integer.parseInt(moduleAndData.get(0).getGroup_id()), intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    NotificationCompat.Builder mNotifyBuilder1 = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                            .setSmallIcon(R.mipmap.notification_icon_new)
                            .setContentTitle(title)
                            .setContentText(moduleAndData.size() + " new messages")
                            .setLargeIcon(getBitmapFromURL(notificationAndData.get(i).getGr_icon()))
                            .setStyle(inboxStyle)
                            .setGroup("com.android.example.WORK_GROUP")
                            .setAutoCancel(true)
                            .setContentIntent(pendingintent);
                    notificationGroup.add(mNotifyBuilder1);
                    // Group id stored as an Integer at the same index as its builder.
                    pendingID.add(Integer.valueOf(moduleAndData.get(0).getGroup_id()));
                }
            }
        }

        // From API 26 a channel must exist before posting. Re-creating an existing channel id does
        // not change its importance, lights or vibration; only its name and description can be
        // updated that way.
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = getString(R.string.notification_channel_id);
            CharSequence name = CHANNEL_NAME;
            String Description = CHANNEL_DESC;
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(Description);
            mChannel.setShowBadge(true);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // Mode 6 posts children with ids 100 plus their index. Three children get 100, 101 and
        // 102, and replace whatever used those ids before.
        if (this.notificationid == 6) {
            Constant.log(TAG, "Multiple Notification: " + notificationGroup.size());
            for (int i = 0; i < notificationGroup.size(); i++) {
                notificationGroup.get(i).setAutoCancel(true);
                mNotificationManager.notify(i + 100, notificationGroup.get(i).build());

            }
        } else if (this.notificationid == 7) {
            Constant.log(TAG, "Multiple Notification: " + notificationGroup.size());
            for (int i = 0; i < notificationGroup.size(); i++) {
                notificationGroup.get(i).setAutoCancel(true);
                mNotificationManager.notify(i + 200, notificationGroup.get(i).build());

            }
        } else {
            // Single-notification mode: the notification is posted under notificationid, which is
            // 3 for posted_group or the time-based value set in onMessageReceived.
            mNotifyBuilder.setAutoCancel(true);
            mNotificationManager.notify(this.notificationid, mNotifyBuilder.build());
        }
        Constant.log(TAG, "notification " + notification.getBody());
    }

    /**
     * Counterpart of showAppOpenNotification for data-only messages. Title, body and subtitle all
     * come from data keys, and stored rows are saved before being read back. The block type logs
     * out and returns without posting anything.
     */
    public void showAppClosedNotification( Map<String, String> params) {
        // Null on purpose: the save and intent helpers below then read title and body from the
        // data keys.
        RemoteMessage.Notification notification = null;
        Constant.log(TAG, "Closed APP");
        Intent intent = new Intent(MyFirebaseMessagingService.this, LaunchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
        String gr_icon="";
        String button_name = "";
        try {
            if (params != null) {

                if (params.get("button_action") != null) {
                    if (params.get("button_action").equalsIgnoreCase("book_appointment")) {
                        intent.putExtra("button_action", params.get("button_action"));
                        intent.putExtra("notification", "60");
                        intent.putExtra("event_id", "60");
                    }
                    if (params.get("button_action").equalsIgnoreCase("view_appointment")) {
                        intent.putExtra("button_action", params.get("button_action"));
                        intent.putExtra("notification", "60");
                        intent.putExtra("event_id", params.get("id"));
                    }
                    if (params.get("button_action").equalsIgnoreCase("web_meeting")) {
                        intent.putExtra("button_action", params.get("button_action"));
                        intent.putExtra("notification", "60");
                        intent.putExtra("event_id", params.get("id"));
                    }

                    if (params.get("button_action").equalsIgnoreCase("appointment_feedback")) {
                        intent.putExtra("button_action", params.get("button_action"));
                        intent.putExtra("notification", "60");
                        intent.putExtra("event_id", params.get("id"));
                        intent.putExtra("is_appointment_notification", true);
                    }
                    if (params.get("button_action").equalsIgnoreCase("appt_link")) {
                        intent.putExtra("button_action", params.get("button_action"));
                        intent.putExtra("notification", "60");
                        intent.putExtra("event_id", params.get("id"));
                    }
                    // Event actions here also read button_name, which the appointment actions in
                    // this method do not.
                    if (params.get("button_action").equalsIgnoreCase("event_link")) {
                        intent.putExtra("button_action", params.get("button_action"));
                        button_name = params.get("button_name");
                        intent.putExtra("notification", "60");
                        intent.putExtra("event_id", params.get("event_id"));
                    }
                    if (params.get("button_action").equalsIgnoreCase("check_details")) {
                        intent.putExtra("button_action", params.get("button_action"));
                        button_name = params.get("button_name");
                        intent.putExtra("notification", "60");
                        intent.putExtra("event_id", params.get("event_id"));
                    }
                    if (params.get("button_action").equalsIgnoreCase("event_feedback")) {
                        intent.putExtra("button_action", params.get("button_action"));
                        button_name = params.get("button_name");
                        intent.putExtra("notification", "60");
                        intent.putExtra("event_id", params.get("event_id"));
                        Constant.log("nananna", params.get("event_id"));
                        Toast.makeText(getApplicationContext(), params.get("event_id"), Toast.LENGTH_LONG).show();
                    }
                    if (params.get("button_action").equalsIgnoreCase("view_address")) {
                        intent.putExtra("button_action", params.get("button_action"));
                        button_name = params.get("button_name");
                        intent.putExtra("notification", "60");
                        intent.putExtra("event_id", params.get("event_id"));
                    }
                    if (params.get("button_action").equalsIgnoreCase("book_event")) {
                        intent.putExtra("button_action", params.get("button_action"));
                        intent.putExtra("notification", "events");
                    }
                    // reply_action stores the message as a chat row and bumps the module counter.
                    // With true, saveModuleNotification initializes Realm itself.
                    if (params.get("button_action").equalsIgnoreCase("reply_action")) {
                        button_name = params.get("button_name");
                        saveMultipleNotification(notification, params , false);
                        saveModuleNotification(params, true);
                        intent = getChatData(intent, notification, params);
                        try {
                            Constant.log(TAG, "Inside group " + params.get("subtitle"));
                            String subtitle = params.get("subtitle");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            intent.putExtra("gr_icon", params.get("gr_icon"));
                            gr_icon = params.get("gr_icon");
                        } catch (Exception e) {
                            e.printStackTrace();
                            gr_icon = "";
                        }
                    }
                    // Group question replies are stored first so the group branch below finds the
                    // new row when it reads back.
                    if (params.get("button_action").equalsIgnoreCase("reply_group_question")) {
                        button_name = params.get("button_name");
                        saveMultipleGroupNotification(notification, params , false);
                    }

                    // Reminder recording for appointment and event actions. Title and body come
                    // from the data keys.
                    if (params.get("button_action").equalsIgnoreCase("view_appointment") || params.get("button_action").equalsIgnoreCase("appt_link")||params.get("button_action").equalsIgnoreCase("web_meeting")||params.get("button_action").equalsIgnoreCase("book_appointment")||params.get("button_action").equalsIgnoreCase("check_details")||params.get("button_action").equalsIgnoreCase("view_notes")||params.get("button_action").equalsIgnoreCase("view_feedback")||params.get("button_action").equalsIgnoreCase("view_address")||params.get("button_action").equalsIgnoreCase("event_feedback")||params.get("button_action").equalsIgnoreCase("event_link")||params.get("button_action").equalsIgnoreCase("appointment_feedback")) {
                        tab_category = "reminder";
                        addNotification(params.get("title"), params.get("body"), new Gson().toJson(params), tab_category);
                    }

                } else {
                    // No button_action: chat fields go onto the tap intent before the type checks
                    // below.
                    intent = getChatData(intent, notification, params);

                    if ((params.get("type") != null && !params.get("type").isEmpty() && !params.get("type").equalsIgnoreCase("null"))) {

                        // block logs the user out and returns, so no notification is posted for
                        // it. The boolean passed to SessionManagement follows foregrounded().
                        if (params.get("type").equalsIgnoreCase("block")) {
                            if (foregrounded()) {
                                SessionManagement sessionManagement = new SessionManagement(this, true);
                                sessionManagement.logoutUserNew();

                                return;
                            } else {
                                SessionManagement sessionManagement = new SessionManagement(this, false);
                                sessionManagement.logoutUserNew();

                                return;
                            }
                        }
                        if (params.get("type") != null && !params.get("type").isEmpty() && !params.get("type").equalsIgnoreCase("null")) {

                            if (params.get("type").equalsIgnoreCase("package_assigned")) {
                                // package_assigned triggers the welcome-screen call, then carries
                                // on to build the notification below.
                                package_assigned();
                            }
                        }
                    }

                    try {
                        Constant.log(TAG, "Inside group " + params.get("subtitle"));
                        String subtitle = params.get("subtitle");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        intent.putExtra("gr_icon", params.get("gr_icon"));
                        gr_icon = params.get("gr_icon");
                    } catch (Exception e) {
                        e.printStackTrace();
                        gr_icon = "";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Constant.log("nananan", e.toString());
        }
        // Request code 0 shared with the open-app path, so both paths overwrite each other's tap
        // extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        ArrayList<NotificationCompat.Builder> notificationGroup = new ArrayList<>();
        ArrayList pendingID = new ArrayList<>();
        // Expanded text is subtitle~body when a real subtitle is present, otherwise the unescaped
        // body. For example, "Q1" and "Ok" give "Q1~Ok".
        String subtitle3;
        if(params.get("subtitle")!=null&&!params.get("subtitle").isEmpty()&& !params.get("subtitle").equalsIgnoreCase("null")){
            subtitle3=StringEscapeUtils.unescapeJava(params.get("subtitle")+"~"+params.get("body"));
        }else{
            subtitle3=StringEscapeUtils.unescapeJava(params.get("body"));
        }
        NotificationCompat.Builder mNotifyBuilder = null;
        Notification summaryNotification = null;

        Constant.log(TAG, "DataBody: " + subtitle3);



if (params != null) {
    if (params.get("button_action") != null && !params.get("button_action").isEmpty()) {
        // posted_group is shown only when a non-empty title key is present, and both tap and
        // action open the Join screen.
        if (params.get("button_action").equalsIgnoreCase("posted_group")) {
            if (params.get("title") != null && !params.get("title").isEmpty()) {

                this.notificationid = 3;
                Intent intent1 = new Intent(this, TestActivity.class);
                intent1.putExtra("action", "Join");
                intent1.putExtra("title", params.get("title"));
                intent1.putExtra("body", subtitle3);
                Groups groups = new Groups();
                groups.setId(params.get("group_id"));
                groups.setGrName(params.get("title"));
                groups.setGrIcon(params.get("gr_icon"));
                Constant.log(MyFirebaseMessagingService.TAG,"Group: "+groups);
                ArrayList<Groups> group = new ArrayList<>();
                group.add(groups);
                intent1.putParcelableArrayListExtra("group",group);
                Constant.log(TAG, "Pending intent 1 flagoneshot");


                // Request code 1 on TestActivity is shared with the open-app posted_group path.
                PendingIntent joinIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                        .setSmallIcon(R.mipmap.notification_icon_new)
                        .setContentTitle(params.get("title"))
                        .setContentText(subtitle3)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(params.get("title")))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(subtitle3))
                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                        .setColor(getResources().getColor(R.color.colorAccent))
                        .setLargeIcon(getBitmapFromURL(groups.getGrIcon()))
                        .setContentIntent(joinIntent)
                        .setAutoCancel(true)
                        .setContentInfo("Campusline")
                        .setLights(Color.BLUE, 1000, 300)
                        .addAction(R.mipmap.notification_icon_new, button_name, joinIntent)
                        .setNumber(++numMessages);


            }
        } else if (params.get("button_action").equalsIgnoreCase("reply_action")) {
            PendingIntent replyPendingIntent = null;
            String replyLabel = "Your reply...";
            RemoteInput remoteInput = new RemoteInput.Builder("key_text_reply")
                    .setLabel(replyLabel)
                    .build();
            // Mode 6 with children posted under their unique module ids, so a newer message for
            // the same module replaces that child.
            this.notificationid = 6;

            RealmList<NotificationAndData> notificationAndData = realmOperationNotification.fetchAllMultipleNotificationData();
            Constant.log(TAG, "Module Count: " + notificationAndData.size());

            int avalSize = notificationAndData.size();
            if (notificationAndData.size() > 5) {
                avalSize = 5;
            }
            int messageSize = 0;
            for (int i = 0; i < avalSize; i++) {
                int messageCount = 0;
                RealmList<NotificationAndData> moduleStudent = realmOperationNotification.fetchUniqueStudentModuleMultipleNotificationData(notificationAndData.get(i).getUniqueModuleId());
                if (moduleStudent == null && moduleStudent.isEmpty()) {
                    messageCount = 0;
                } else {
                    messageCount = moduleStudent.size();
                }
                Constant.log(TAG, "Message of unique Student Count: " + messageCount);

                if (moduleStudent.size() > 5) {
                    messageCount = 5;
                }

                for (int j = 0; j < messageCount; j++) {
                    RealmList<NotificationAndData> moduleAndData = realmOperationNotification.fetchMultipleNotificationData(notificationAndData.get(i).getUniqueModuleId(), moduleStudent.get(j).getStudent_id());
                    int moduleMessageSize;
                    if (moduleAndData == null && moduleAndData.isEmpty()) {
                        moduleMessageSize = 0;
                    } else {
                        moduleMessageSize = moduleAndData.size();
                    }
                    Constant.log(TAG, "Message of " + i + " Count: " + moduleMessageSize);
                    messageSize += moduleMessageSize;

                    if (moduleAndData.size() > 5) {
                        moduleMessageSize = 5;
                    }


                    NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                    String title = "";
                    String body = "";
                    String summarytext = "";
                    for (int k = 0; k < moduleMessageSize; k++) {
                        if (k == 0) {
                            title = moduleAndData.get(k).getTitle();
                            summarytext = moduleAndData.get(k).getModule_name();
                            body = "" + Html.fromHtml(moduleAndData.get(k).getBody());
                        } else {
                            body = body + "\n" + Html.fromHtml(moduleAndData.get(k).getBody());
                        }
                        Constant.log(TAG, "DateTime: " + moduleAndData.get(k).getCreated_date());
                        inboxStyle.addLine(Html.fromHtml(moduleAndData.get(k).getBody()));
                    }

                    inboxStyle.setBigContentTitle(title);
                    inboxStyle.setSummaryText(summarytext);


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Intent replyIntent = new Intent(MyFirebaseMessagingService.this, DirectReplyReceiver.class);
                        replyIntent = getReplyMultipleIntentData(replyIntent, moduleAndData.get(0));
                        Constant.log(TAG, "Reply Module Id: " + replyIntent.getStringExtra("notification"));
                        replyIntent.putExtra("action", "Reply");
                        replyIntent.putExtra("firstTime", true);
                        replyIntent.putExtra("fullMessage", body);
                        replyIntent.putExtra("notification_id", notificationid);
                        Constant.log("nana", moduleAndData.get(0).getUniqueModuleId() + "");
                        replyIntent.putExtra("module_notification_id", moduleAndData.get(0).getUniqueModuleId());
                        replyPendingIntent = PendingIntent.getBroadcast(MyFirebaseMessagingService.this, moduleAndData.get(0).getUniqueModuleId(), replyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    NotificationCompat.Action action =
                            new NotificationCompat.Action.Builder(R.mipmap.chatsendicon,button_name,replyPendingIntent)
                                    .setAllowGeneratedReplies(true)
                                    .addRemoteInput(remoteInput)
                                    .build();

                    intent = getReplyMultipleIntentData(intent, moduleAndData.get(0));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    Constant.log(TAG, "Pending Module Id: " + intent.getStringExtra("notification"));

                    PendingIntent pendingintent;
                    // The id passes through a String and a long and back to int, which yields the
                    // same value as getUniqueModuleId.
                    pendingintent = PendingIntent.getActivity(MyFirebaseMessagingService.this, (int) Long.parseLong(String.valueOf(moduleAndData.get(0).getUniqueModuleId())), intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    NotificationCompat.Builder mNotifyBuilder1 = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                            .setSmallIcon(R.mipmap.notification_icon_new)
                            .setContentTitle(title)
                            .setContentText(moduleAndData.size() + " new messages")
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                            .setGroup("com.android.example.WORK_EMAIL")
                            .setAutoCancel(true)
                            .addAction(action)

                            .setContentIntent(pendingintent);

                    notificationGroup.add(mNotifyBuilder1);
                    pendingID.add((int) Long.parseLong(String.valueOf(moduleAndData.get(0).getUniqueModuleId())));
                }
            }

            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            int avalidSize = notificationGroup.size();

            if (notificationGroup.size() > 5) {
                avalidSize = 5;
            }
            for (int k = 0; k < avalidSize; k++) {
                inboxStyle.addLine(notificationAndData.get(k).getModule_name() + "   " + notificationAndData.get(k).getBody());
            }

            inboxStyle.setBigContentTitle(messageSize + " new messages");
            inboxStyle.setSummaryText(messageSize + " messages from " + notificationGroup.size() + " Modules");
            // Summary titled "Chat" for the WORK_EMAIL group.
            summaryNotification = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))

                    .setContentTitle("Chat").setContentText(messageSize + " new messages")
                    .setSmallIcon(R.mipmap.notification_icon_new)
                    .setStyle(inboxStyle)

                    .setGroup("com.android.example.WORK_EMAIL")

                    .setGroupSummary(true)
                    .setContentIntent(pendingIntent)
                    .build();

        } else if (params.get("button_action").equalsIgnoreCase("reply_action")) {
            Constant.log(TAG, "Open Button Action reply_action");
            PendingIntent replyPendingIntent = null;
            String replyLabel = "Your reply...";
            RemoteInput remoteInput = new RemoteInput.Builder("key_text_reply")
                    .setLabel(replyLabel)
                    .build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent replyIntent = new Intent(this, DirectReplyReceiver.class);
                replyIntent = getChatData(replyIntent, notification, params);
                replyIntent.putExtra("action", "Reply");
                replyIntent.putExtra("notification_id", this.notificationid);
                replyPendingIntent = PendingIntent.getBroadcast(MyFirebaseMessagingService.this, 2, replyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            NotificationCompat.Action action = new NotificationCompat.Action.Builder(R.mipmap.chatsendicon,button_name,replyPendingIntent).addRemoteInput(remoteInput)

                    .build();
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.notification_icon_new);
            if (gr_icon != null && !gr_icon.isEmpty()) {
                bitmap = getBitmapFromURL(gr_icon);
            }
            mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                    .setSmallIcon(R.mipmap.notification_icon_new)
                    .setContentTitle(params.get("title"))
                    .setContentText(subtitle3)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(params.get("title")))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(subtitle3))
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                    .setColor(getResources().getColor(R.color.colorAccent))
                    .setLargeIcon(bitmap)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setContentInfo("Campusline")
                    .setLights(Color.BLUE, 1000, 300)
                    .addAction(action)
                    .setNumber(++numMessages);
        } else if (params.get("button_action").equalsIgnoreCase("reply_group_question")) {
            String replyLabel = "Your reply...";
            RemoteInput remoteInput = new RemoteInput.Builder("key_text_reply")
                    .setLabel(replyLabel)
                    .build();

            this.notificationid = 7;

            RealmList<NotificationAndDataGroup> notificationAndData = realmOperationNotification.fetchAllMultipleGroupNotificationData();
            Constant.log(TAG, "Module Count: " + notificationAndData.size());

            int avalSize = notificationAndData.size();
            if (notificationAndData.size() > 5) {
                avalSize = 5;
            }
            int messageSize = 0;
            // Running counter for per-message ids starting above 500. For example, groups with
            // three and two messages get 501 to 505.
            int r = 500;
            String groupId = "com.android.example.WORK_GROUP";
            for (int i = 0; i < avalSize; i++) {
                int messageCount = 0;
                RealmList<NotificationAndDataGroup> moduleAndData = realmOperationNotification.fetchMultipleGroupNotificationData(notificationAndData.get(i).getGroup_id());
                if (moduleAndData == null && moduleAndData.isEmpty()) {
                    messageCount = 0;
                } else {
                    messageCount = moduleAndData.size();
                }
                Constant.log(TAG, "Message of " + i + " Count: " + messageCount);
                messageSize += messageCount;
                int moduleMessageSize = moduleAndData.size();
                if (moduleAndData.size() > 5) {
                    moduleMessageSize = 5;
                }
                String title = "";
                for (int k = 0; k < moduleMessageSize; k++) {
                    r++;
                    // Each message's group id becomes the group key. After the loop groupId holds
                    // the last group's id, and the summary uses that key.
                    groupId = moduleAndData.get(0).getGroup_id();
                    String body;
                    if (k == 0) {
                        title = moduleAndData.get(k).getTitle();
                        String summarytext = moduleAndData.get(k).getGroup_name();
                        body = "" + Html.fromHtml(moduleAndData.get(k).getBody());
                    } else {
                        // Unlike the other builders, body here is only this message with a leading
                        // newline, not the running text.
                        body = "\n" + Html.fromHtml(moduleAndData.get(k).getBody());
                    }
                    Constant.log(TAG, "DateTime: " + moduleAndData.get(k).getCreated_date());


                    PendingIntent replyPendingIntent = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Intent replyIntent = new Intent(MyFirebaseMessagingService.this, DirectReplyReceiver.class);
                        replyIntent = getReplyMultipleIntentDataGroup(replyIntent, moduleAndData.get(0));
                        Constant.log(TAG, "Reply Module Id: " + replyIntent.getStringExtra("notification"));
                        replyIntent.putExtra("action", "GroupReply");
                        replyIntent.putExtra("firstTime", true);
                        replyIntent.putExtra("fullMessage", body);
                        replyIntent.putExtra("notification_id", notificationid);
                        // The per-message counter is sent as module_notification_id and also used
                        // as the broadcast request code, so every message gets its own reply
                        // intent.
                        replyIntent.putExtra("module_notification_id", r);
                        replyPendingIntent = PendingIntent.getBroadcast(MyFirebaseMessagingService.this, r, replyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    NotificationCompat.Action action =
                            new NotificationCompat.Action.Builder(R.mipmap.chatsendicon,button_name,replyPendingIntent).setAllowGeneratedReplies(true)
                                    .addRemoteInput(remoteInput)
                                    .build();

                    intent = getReplyMultipleIntentDataGroup(intent, moduleAndData.get(0));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    Constant.log(TAG, "Pending Module Id: " + intent.getStringExtra("notification"));


                    PendingIntent pendingintent;
                    pendingintent = PendingIntent.getActivity(MyFirebaseMessagingService.this, Integer.parseInt(moduleAndData.get(0).getGroup_id()), intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    // Content text is the k-th message itself, rendered from HTML.
                    NotificationCompat.Builder mNotifyBuilder1 = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                            .setSmallIcon(R.mipmap.notification_icon_new)
                            .setContentTitle(title)
                            .setContentText(Html.fromHtml(moduleAndData.get(k).getBody()))
                            .setLargeIcon(getBitmapFromURL(notificationAndData.get(i).getGr_icon()))
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(Html.fromHtml(moduleAndData.get(k).getBody())))
                            .setAutoCancel(true)
                            .addAction(action)
                            .setGroup(groupId)
                            .setContentIntent(pendingintent);
                    notificationGroup.add(mNotifyBuilder1);
                    // The counter value becomes the posted id, keeping each per-message child
                    // distinct.
                    pendingID.add(r);
                }
            }

            NotificationCompat.InboxStyle inboxStyle2 = new NotificationCompat.InboxStyle();
            // Summary lines come from the summary query. One or two bodies are shown, depending on
            // how many rows it returns.
            RealmList<NotificationAndDataGroup> notificationAndData2 = realmOperationNotification.fetchAllMultipleGroupNotificationDataSummary();
            if (notificationAndData2 != null && notificationAndData2.size() > 0) {
                if (notificationAndData2.size() > 1) {
                    inboxStyle2.addLine(notificationAndData2.get(0).getBody());
                    inboxStyle2.addLine(notificationAndData2.get(1).getBody());
                } else {
                    inboxStyle2.addLine(notificationAndData2.get(0).getBody());
                }

                inboxStyle2.setBigContentTitle(messageSize + " new messages");
                // The summary text counts every stored group, not just the five shown.
                inboxStyle2.setSummaryText(notificationAndData.size() + " New Questions");


                // Built only when the summary query returned rows. Otherwise summaryNotification
                // stays null.
                summaryNotification = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))

                        .setContentTitle(messageSize + " new messages")
                        .setSmallIcon(R.mipmap.notification_icon_new)
                        .setStyle(inboxStyle2)

                        .setGroup(groupId)

                        .setGroupSummary(true)
                        .build();
            }


        } else {
            Constant.log(TAG, "Open Button Action blank case not found");
            // Fallback single notification, created only when a non-empty title key exists. Its
            // action button takes its label from button_name.
            if (params.get("title") != null && !params.get("title").isEmpty()) {

                mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                        .setSmallIcon(R.mipmap.notification_icon_new)
                        .setContentTitle(params.get("title"))
                        .setContentText(subtitle3)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(params.get("title")))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(subtitle3))
                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                        .setColor(getResources().getColor(R.color.colorAccent))
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notification_icon_new))
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setContentInfo("Campusline")
                        .setLights(Color.BLUE, 1000, 300)
                        .setNumber(++numMessages)
                        .addAction(R.mipmap.notification_icon_new,params.get("button_name"),pendingIntent);
            }
        }
    } else {
        Constant.log(TAG, "Open Button Action Null");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.notification_icon_new);
        if (gr_icon != null && !gr_icon.isEmpty()) {
            bitmap = getBitmapFromURL(gr_icon);
        }
        // A type without button_action uses group mode 7, with one child per group, and keeps the
        // fixed WORK_GROUP key.
        if (params.get("type") != null && !params.get("type").isEmpty() && !params.get("type").equalsIgnoreCase("null")) {

            this.notificationid = 7;

            RealmList<NotificationAndDataGroup> notificationAndData = realmOperationNotification.fetchAllMultipleGroupNotificationData();
            Constant.log(TAG, "Module Count: " + notificationAndData.size());

            int avalSize = notificationAndData.size();
            if (notificationAndData.size() > 5) {
                avalSize = 5;
            }
            String groupId = "com.android.example.WORK_GROUP";
            for (int i = 0; i < avalSize; i++) {
                int messageCount = 0;
                RealmList<NotificationAndDataGroup> moduleAndData = realmOperationNotification.fetchMultipleGroupNotificationData(notificationAndData.get(i).getGroup_id());
                if (moduleAndData == null && moduleAndData.isEmpty()) {
                    messageCount = 0;
                } else {
                    messageCount = moduleAndData.size();
                }
                Constant.log(TAG, "Message of " + i + " Count: " + messageCount);
                int moduleMessageSize = moduleAndData.size();
                if (moduleAndData.size() > 5) {
                    moduleMessageSize = 5;
                }
                String title = "";
                String body = "";
                NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

                for (int k = 0; k < moduleMessageSize; k++) {
                    if (k == 0) {
                        title = moduleAndData.get(k).getTitle();
                        String summarytext = moduleAndData.get(k).getGroup_name();
                        body = "" + Html.fromHtml(moduleAndData.get(k).getBody());
                    } else {
                        body = body + "\n" + Html.fromHtml(moduleAndData.get(k).getBody());
                    }
                    Constant.log(TAG, "DateTime: " + moduleAndData.get(k).getCreated_date());
                    inboxStyle.addLine(Html.fromHtml(moduleAndData.get(k).getBody()));
                }

                inboxStyle.setBigContentTitle(title);
                // Summary reads for example "3 New Questions" for a group with three stored rows.
                inboxStyle.setSummaryText(moduleAndData.size() + " New Questions");

                intent = getReplyMultipleIntentDataGroup(intent, moduleAndData.get(0));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Constant.log(TAG, "Pending Module Id: " + intent.getStringExtra("notification"));


                PendingIntent pendingintent;
                pendingintent = PendingIntent.getActivity(MyFirebaseMessagingService.this, Integer.parseInt(moduleAndData.get(0).getGroup_id()), intent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder mNotifyBuilder1 = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                        .setSmallIcon(R.mipmap.notification_icon_new)
                        .setContentTitle(title)
                        .setSubText("New Questions")
                        .setContentText(moduleAndData.size() + " new messages")

                        .setLargeIcon(getBitmapFromURL(notificationAndData.get(i).getGr_icon()))
                        .setStyle(inboxStyle)
                        .setGroup(groupId)

                        .setAutoCancel(true)
                        .setContentIntent(pendingintent);
                notificationGroup.add(mNotifyBuilder1);
                pendingID.add(Integer.parseInt(moduleAndData.get(0).getGroup_id()));

            }

        } else {
            // No type: plain single notification, requiring a non-empty title key.
            if (params.get("title") != null && !params.get("title").isEmpty()) {
                mNotifyBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                        .setSmallIcon(R.mipmap.notification_icon_new)
                        .setContentTitle(params.get("title"))
                        .setContentText(subtitle3)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(params.get("title")))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(subtitle3))
                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                        .setColor(getResources().getColor(R.color.colorAccent))
                        .setLargeIcon(bitmap)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setContentInfo("Campusline")
                        .setLights(Color.BLUE, 1000, 300)
                        .setNumber(++numMessages);


            }
        }
    }
}

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = getString(R.string.notification_channel_id);
            CharSequence name = CHANNEL_NAME;
            String Description = CHANNEL_DESC;
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(Description);
            mChannel.setShowBadge(true);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // Children are posted under the ids collected in pendingID, so each module or message
        // keeps a stable slot.
        if (this.notificationid == 6) {
            Constant.log(TAG, "Multiple Notification: " + notificationGroup.size());
            for (int i = 0; i < notificationGroup.size(); i++) {
                notificationGroup.get(i).setAutoCancel(true);
                mNotificationManager.notify((int)pendingID.get(i), notificationGroup.get(i).build());

            }
        } else if (this.notificationid == 7) {
            Constant.log(TAG, "Multiple Notification: " + notificationGroup.size());
            for (int i = 0; i < notificationGroup.size(); i++) {
                notificationGroup.get(i).setAutoCancel(true);
                mNotificationManager.notify((int) pendingID.get(i), notificationGroup.get(i).build());

            }
            mNotificationManager.notify(this.notificationid, summaryNotification);
        } else {
            mNotifyBuilder.setAutoCancel(true);
            mNotificationManager.notify(this.notificationid, mNotifyBuilder.build());
        }
    }

    /**
     * Copies the chat-related data keys onto the given intent and returns the same object. Title
     * and body come from the data keys only when both exist; otherwise they come from the
     * notification part, if any. Missing keys become null extras.
     */
    public Intent getChatData(Intent intent, RemoteMessage.Notification notification, Map<String, String> params) {

        try {
            if (params.get("button_action") != null) {
                intent.putExtra("button_action", params.get("button_action"));
                intent.putExtra("button_name", params.get("button_name"));
            }
            if (params.get("title") != null && params.get("body") != null) {
                intent.putExtra("title", params.get("title"));
                intent.putExtra("body", params.get("body"));
            } else {
                if (notification != null) {
                    intent.putExtra("title", notification.getTitle());
                    intent.putExtra("body", notification.getBody());
                }
            }
            intent.putExtra("event_id", params.get("event_id"));
            // The module_id value travels under the "notification" extra name, which the receiving
            // screens read.
            intent.putExtra("notification", params.get("module_id"));
            intent.putExtra("senderid", params.get("sender_id"));
            intent.putExtra("lor_no", params.get("lor_no"));
            intent.putExtra("sop_id", params.get("sop_id"));
            intent.putExtra("university", params.get("university"));
            intent.putExtra("sop_doc_type", params.get("sop_doc_type"));
            intent.putExtra("sub_module_id", params.get("sub_module_id"));
            intent.putExtra("student_id", params.get("student_id"));
            intent.putExtra("assigned_to", params.get("assigned_to"));
            intent.putExtra("task_for", params.get("task_for"));
            intent.putExtra("qc_available", params.get("qc_available"));
            intent.putExtra("sent_by", params.get("sent_by"));
            intent.putExtra("message_to", params.get("message_to"));
            intent.putExtra("counsellor_id", params.get("counsellor_id"));
            intent.putExtra("taskgrid_id", params.get("taskgrid_id"));
            try {
                intent.putExtra("module_name", params.get("module_name"));
            } catch (Exception e) {
                intent.putExtra("module_name", "Module");
            }


        } catch (Exception e) {
            Constant.log("Noti", "Error: " + e.getMessage());
            e.printStackTrace();
        }


        return intent;
    }

    /**
     * Builds one chat row from the message and inserts it through realmOperationNotification. When
     * module_id exists it also sets a flag in MyPrefs and pushes an analytics event. Each call
     * inserts a new row, because the id is a fresh UUID.
     */
    public void saveMultipleNotification(RemoteMessage.Notification notification, Map<String, String> params , boolean isAppopen) {
        NotificationAndData notificationAndData = new NotificationAndData();
        try {
            if (notification != null) {
                notificationAndData.setTitle(notification.getTitle());
                notificationAndData.setBody(notification.getBody());
                notificationAndData.setSenderName(notification.getTitle());
            } else {
                notificationAndData.setTitle(params.get("title"));
                notificationAndData.setBody(params.get("body"));
                notificationAndData.setSenderName(params.get("title"));
            }

            if (params.get("button_action") != null) {
                notificationAndData.setButton_action(params.get("button_action"));
            }
            if (params.get("button_name") != null) {
                notificationAndData.setButton_name(params.get("button_name"));
            }

            // Optional keys that are missing or the literal "null" become empty strings, so they
            // can be concatenated into the unique id below.
            String sub_modeule = "";
            String lorNo = "";
            String sopId = "";
            String university = "";
            String sopDocType = "";
                if(params.get("sub_module_id") != null && !params.get("sub_module_id").equalsIgnoreCase("null")){
                    sub_modeule = params.get("sub_module_id");
                }
                if(params.get("lor_no") != null && !params.get("lor_no").equalsIgnoreCase("null")){
                    lorNo = params.get("lor_no");
                }
                if(params.get("sop_id") != null && !params.get("sop_id").equalsIgnoreCase("null")){
                    sopId = params.get("sop_id");
                }
                if(params.get("university") != null && !params.get("university").equalsIgnoreCase("null")){
                    university = params.get("university");
                }
                if(params.get("sop_doc_type") != null && !params.get("sop_doc_type").equalsIgnoreCase("null")){
                    sopDocType = params.get("sop_doc_type");
                }

            UUID uuid = UUID.randomUUID();
            notificationAndData.setId(uuid.toString().toUpperCase());

            // The unique module id is student_id, module_id, sub module and lor joined and parsed
            // as an int. For example, "12", "3", "", "" give 123. A result of zero, a value
            // outside int range, or a null key such as "null3" instead gets a random 20 to 80.
            Constant.log(TAG, "Unique Id: " + params.get("student_id") + params.get("module_id") + sub_modeule + lorNo);
            try {
                if ((Integer.parseInt(params.get("student_id") + params.get("module_id") + sub_modeule + lorNo)) == 0) {
                    Random rand = new Random();
                    notificationAndData.setUniqueModuleId(rand.nextInt(61) + 20);
                } else {

                    notificationAndData.setUniqueModuleId(Integer.parseInt(params.get("student_id") + params.get("module_id") + sub_modeule + lorNo));
                }
            } catch (NumberFormatException e) {
                Random rand = new Random();
                notificationAndData.setUniqueModuleId(rand.nextInt(61) + 20);
            }

            notificationAndData.setMessage_to(params.get("message_to"));
            notificationAndData.setModule_id(params.get("module_id"));
            notificationAndData.setLor_no(lorNo);
            notificationAndData.setStudent_id(params.get("student_id"));
            notificationAndData.setSop_id(sopId);
            notificationAndData.setTask_for(params.get("task_for"));
            notificationAndData.setSub_module_id(sub_modeule);
            notificationAndData.setChat_message(params.get("chat_message"));
            notificationAndData.setSender_id(params.get("sender_id"));
            notificationAndData.setUniversity(university);
            notificationAndData.setSop_doc_type(sopDocType);
            notificationAndData.setCounsellor_id(params.get("counsellor_id"));
            notificationAndData.setSender_profile_pic(params.get("sender_profile_pic"));
            notificationAndData.setTaskgrid_id(Constant.checkNull(params.get("taskgrid_id")));
            notificationAndData.setAssigned_to(params.get("assigned_to"));
            notificationAndData.setQc_available(params.get("qc_available"));
            notificationAndData.setSent_by(params.get("sent_by"));
            notificationAndData.setEvent_id(params.get("event_id"));
            // 12-hour time with an AM/PM marker, in the device's default locale and time zone. For
            // example, 05/03/2024-style day/month/year followed by hh:mm:ss and the marker.
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault());
            df.setTimeZone(TimeZone.getDefault());
            notificationAndData.setCreated_date(df.format(new Date()));
            try {
                    notificationAndData.setModule_name(params.get("module_name"));


            } catch (Exception e) {
                notificationAndData.setModule_name("Module");
            }


            ArrayList<NotificationAndData> notificationList = new ArrayList<>();
            notificationList.add(notificationAndData);

            realmOperationNotification.insertMultipleNotificationData(notificationList);
            Constant.log("Noti Multi", "Save Noti Db");
            Constant.log("Noti Multi", "Module id: " + params.get("module_id") + " -- ID: " + notificationAndData.getId());
            // Rows without a module_id are still inserted, but the preference flag and analytics
            // event are skipped.
            if(params.get("module_id") == null){
                return;
            }
            // commit writes synchronously, so the "notification" flag is on disk before the method
            // goes on.
            SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("notification", "true");
            editor.commit();


        } catch (Exception e) {
            Constant.log("Noti Multi", "Error: " + e.getMessage());
            // Returning here also skips the analytics event for a row that failed to save.
            return;
        }
        try {
            String manufacturer = Build.MANUFACTURER;
            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("TimeStamp", new Date());
            eventProperties.put("Device", manufacturer);
            eventProperties.put("OS", "Android");
            eventProperties.put("type", "");
            eventProperties.put("Module", notificationAndData.getModule_name());
            // Throws if cleverTapAPI has not been set by logout. The empty catch below swallows
            // that.
            cleverTapAPI.pushEvent("Push Notification received", eventProperties);
        } catch (Exception e) {
        }
    }

    /**
     * Copies a stored chat row onto the intent with the same extra names getChatData uses, plus
     * sender_profile_pic, so screens opened from stored rows read the same fields.
     */
    public Intent getReplyMultipleIntentData(Intent intent, NotificationAndData notificationAndData) {

        try {

            intent.putExtra("button_action", notificationAndData.getButton_action());
            intent.putExtra("button_name", notificationAndData.getButton_name());
            intent.putExtra("title", notificationAndData.getTitle());
            intent.putExtra("body", notificationAndData.getBody());
            intent.putExtra("event_id", notificationAndData.getEvent_id());
            intent.putExtra("notification", notificationAndData.getModule_id());
            intent.putExtra("module_name", notificationAndData.getModule_name());
            intent.putExtra("senderid", notificationAndData.getSender_id());
            intent.putExtra("lor_no", notificationAndData.getLor_no());
            intent.putExtra("sop_id", notificationAndData.getSop_id());
            intent.putExtra("university", notificationAndData.getUniversity());
            intent.putExtra("sop_doc_type", notificationAndData.getSop_doc_type());
            intent.putExtra("sub_module_id", notificationAndData.getSub_module_id());
            intent.putExtra("student_id", notificationAndData.getStudent_id());
            intent.putExtra("assigned_to", notificationAndData.getAssigned_to());
            intent.putExtra("task_for", notificationAndData.getTask_for());
            intent.putExtra("qc_available", notificationAndData.getQc_available());
            intent.putExtra("sent_by", notificationAndData.getSent_by());
            intent.putExtra("message_to", notificationAndData.getMessage_to());
            intent.putExtra("sender_profile_pic", notificationAndData.getSender_profile_pic());
            intent.putExtra("taskgrid_id", notificationAndData.getTaskgrid_id());

        } catch (Exception e) {
            Constant.log("Noti Reply", "Error: " + e.getMessage());
            e.printStackTrace();
        }


        return intent;
    }

    /**
     * Stores a group question row. The module id is the fixed string "64", and the group fields
     * come from the question_details JSON. A missing key inside that JSON throws JSONException,
     * and the catch below logs it with nothing stored. gr_icon alone may be missing without losing
     * the row.
     */
    public void saveMultipleGroupNotification(RemoteMessage.Notification notification, Map<String, String> params , boolean isAppopen) {
        try {
            NotificationAndDataGroup notificationAndData = new NotificationAndDataGroup();
            if (notification != null) {
                notificationAndData.setTitle(notification.getTitle());
                notificationAndData.setBody(notification.getBody());
                notificationAndData.setSenderName(notification.getTitle());
                notificationAndData.setSubtitle(notification.getTitle());
            } else {
                notificationAndData.setTitle(params.get("title"));
                notificationAndData.setBody(params.get("body"));
                notificationAndData.setGroup_name(params.get("title"));
            }
            if (params.get("button_action") != null) {
                notificationAndData.setButton_action(params.get("button_action"));
            }
            if (params.get("button_name") != null) {
                notificationAndData.setButton_name(params.get("button_name"));
            }

            notificationAndData.setId(UUID.randomUUID().toString().toUpperCase());
            notificationAndData.setModule_id("64");
            if (params.get("question_details") != null) {
                Constant.log(TAG, "Details: " + params.get("question_details").toString());
                JSONObject jsonObject = new JSONObject(params.get("question_details").toString());
                Constant.log(TAG, "Inside Object " + jsonObject.getString("group_id"));
                notificationAndData.setGroup_id(jsonObject.getString("group_id"));
                notificationAndData.setQuestion_id(jsonObject.getString("question_id"));
                // chat_machine_id replaces the random UUID set above, so a repeated question keeps
                // the same id.
                notificationAndData.setId(jsonObject.getString("chat_machine_id"));
                notificationAndData.setGr_chat(jsonObject.getString("gr_chat"));
                notificationAndData.setQuestion_category_id(jsonObject.getString("question_category_id"));
                notificationAndData.setUserGroup(jsonObject.getString("user_group"));
                notificationAndData.setSenderid(jsonObject.getString("sender_id"));
                notificationAndData.setSenderName(jsonObject.getString("sender_name"));
                try {
                    notificationAndData.setGr_icon(Constant.checkNull(jsonObject.getString("gr_icon")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault());
            df.setTimeZone(TimeZone.getDefault());
            notificationAndData.setCreated_date(df.format(new Date()));

            ArrayList<NotificationAndDataGroup> notificationList = new ArrayList<>();
            notificationList.add(notificationAndData);

            realmOperationNotification.insertMultipleGroupNotificationData(notificationList);
            Constant.log("Noti Multi Group", "Save Noti Group Db");
            Constant.log("Noti Multi Group", "Module id: " + params.get("module_id") + " -- ID: " + notificationAndData.getId());


        } catch (Exception e) {
            Constant.log("Noti Multi Group", "Error: " + e.getMessage());
        }
    }


    /**
     * Copies a stored group row onto the intent and adds a one-element Groups list, so the opened
     * screen gets both flat extras and a parcel. An empty or null icon becomes "".
     */
    public Intent getReplyMultipleIntentDataGroup(Intent intent, NotificationAndDataGroup notificationAndData) {

        try {

            intent.putExtra("button_action", notificationAndData.getButton_action());
            intent.putExtra("button_name", notificationAndData.getButton_name());
            intent.putExtra("title", notificationAndData.getTitle());
            intent.putExtra("body", notificationAndData.getBody());
            intent.putExtra("notification", notificationAndData.getModule_id());
            intent.putExtra("user_group", notificationAndData.getUserGroup());
            intent.putExtra("group_id", notificationAndData.getGroup_id());
            if (notificationAndData.getGr_icon() != null && !notificationAndData.getGr_icon().isEmpty()) {
                intent.putExtra("gr_icon", notificationAndData.getGr_icon());
            } else {
                intent.putExtra("gr_icon", "");
            }

            intent.putExtra("question_id", notificationAndData.getQuestion_id());
            intent.putExtra("chat_machine_id", notificationAndData.getId());
            intent.putExtra("sender_id", notificationAndData.getSenderid());
            intent.putExtra("sender_name", notificationAndData.getSenderName());
            intent.putExtra("question_category_id", notificationAndData.getQuestion_category_id());
            Groups groups = new Groups();
            groups.setId(notificationAndData.getGroup_id());
            groups.setGrName(notificationAndData.getTitle());
            groups.setGrIcon(notificationAndData.getGr_icon());
            groups.setGrDescription("");
            // The question id is placed in the category id field of the Groups parcel.
            groups.setGrCategoryId(notificationAndData.getQuestion_id());
            ArrayList<Groups> group = new ArrayList<>();
            group.add(groups);
            intent.putParcelableArrayListExtra("group", group);
        } catch (Exception e) {
            Constant.log("Noti Reply", "Error: " + e.getMessage());
            e.printStackTrace();
        }


        return intent;
    }

    /**
     * Counts unread admin messages per student, module, sub module and lor in Realm. It reads the
     * existing count, adds one, and writes back by id. With isInitRealm it first initializes Realm
     * with a default file that is deleted when a schema migration would be needed.
     */
    public void saveModuleNotification(Map<String, String> params, boolean isInitRealm) {

        if (isInitRealm) {
            Realm.init(getApplicationContext());
            RealmConfiguration config = new RealmConfiguration.Builder()
                    .name("default.realm")
                    .deleteRealmIfMigrationNeeded()
                    .build();
            Realm.setDefaultConfiguration(config);
        }
        Realm  asyncRealm = null;

        try {
            // A missing sent_by throws NullPointerException, which the catch below logs, so
            // nothing is counted.
            if (params.get("sent_by").equalsIgnoreCase("admin")) {
                NotificationModuleCount m = new NotificationModuleCount();
                String sub_modeule = "";
                String lorNo = "";
                if (params.get("sub_module_id") != null && !params.get("sub_module_id").equalsIgnoreCase("null")) {
                    sub_modeule = params.get("sub_module_id");
                }
                if (params.get("lor_no") != null && !params.get("lor_no").equalsIgnoreCase("null")) {
                    lorNo = params.get("lor_no");
                }

                // The id is the plain concatenation, for example "12" + "3" + "" + "" = "123",
                // matching the unique key in saveMultipleNotification.
                m.setId(params.get("student_id") + params.get("module_id") + sub_modeule + lorNo);
                m.setUserId(params.get("student_id"));
                m.setModuleId(params.get("module_id"));
                m.setSubModuleId(sub_modeule);
                m.setModuleName("");

                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault());
                df.setTimeZone(TimeZone.getDefault());
                m.setRecentDatetime(df.format(new Date()));
                m.setReadStatus(0);


                asyncRealm = Realm.getDefaultInstance();
                NotificationModuleCount m1 = asyncRealm.where(NotificationModuleCount.class).equalTo("id", m.getId()).findFirst();
                if (m1 != null) {
                    // For example, an existing count of 4 becomes 5, and a new id starts at 1.
                    m.setNotificationCount(m1.getNotificationCount() + 1);
                } else {
                    m.setNotificationCount(1);
                }

                ArrayList<NotificationModuleCount> catelist = new ArrayList<NotificationModuleCount>();
                catelist.add(m);


                // executeTransaction runs synchronously on this thread. insertOrUpdate replaces
                // the stored object that has the same id.
                asyncRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.insertOrUpdate(catelist);

                    }
                });
                Constant.log("Noti Module", "Save Noti Db");
                Constant.log("Noti Module", "Module id: " + params.get("module_id") + " -- ID: " + m.getId());

            }
        } catch (Exception e) {
            Constant.log("Noti Multi", "Error: " + e.getMessage());
        } finally {
            if (isInitRealm) {
                if (asyncRealm != null) {
                    asyncRealm.close();
                }
            }
        }
    }

    /**
     * Builds the WorkManager input for a reply. It returns null unless sent_by is admin or when
     * building throws. The id here leaves out student_id: for example, module "3" and sub module
     * "7" give "37".
     */
    public Data getWorkData(Bundle params, String action, CharSequence replyText) {
        Data data = null;
        try {
            if (params.getString("sent_by").equalsIgnoreCase("admin")) {
                String sub_modeule = "";
                String lorNo = "";
                if (params.getString("sub_module_id") != null && !params.getString("sub_module_id").equalsIgnoreCase("null")) {
                    sub_modeule = params.getString("sub_module_id");
                }
                if (params.getString("lor_no") != null && !params.getString("lor_no").equalsIgnoreCase("null")) {
                    lorNo = params.getString("lor_no");
                }

                data = new Data.Builder()
                        .putString("id", params.getString("module_id") + sub_modeule + lorNo)
                        .putString("module_id", params.getString("module_id"))
                        .putString("sub_module_id", sub_modeule)
                        .putString("lor_no", lorNo)
                        .putString("sent_by", params.getString("sent_by"))
                        .putString("action", action)
                        .putString("replyMessage", replyText.toString())
                        .putInt("notification_id",params.getInt("notification_id"))

                        .build();
                Constant.log("Noti Module", "Save Noti Db");
                Constant.log("Noti Module", "Module id: " + params.get("module_id") + " -- ID: " + "Service");

            }
        } catch (Exception e) {
            Constant.log("Noti Multi", "Error: " + e.getMessage());
        }
        return data;
    }

    /**
     * Merges a counter into the given in-memory list and saves the whole list as JSON in the
     * "notifications" preferences. sharedPreferencesNotifications must already be initialized. The
     * final log line runs whether or not anything was saved.
     */
    public void saveModuleSPNofication(ArrayList<NotificationModuleCount> pendingNotifaction, Map<String, String> params) {
        try {
            if (params.get("sent_by").equalsIgnoreCase("admin")) {
                NotificationModuleCount m = new NotificationModuleCount();
                String sub_modeule = "";
                String lorNo = "";
                if (params.get("sub_module_id") != null && !params.get("sub_module_id").equalsIgnoreCase("null")) {
                    sub_modeule = params.get("sub_module_id");
                }
                if (params.get("lor_no") != null && !params.get("lor_no").equalsIgnoreCase("null")) {
                    lorNo = params.get("lor_no");
                }

                m.setId(params.get("module_id") + sub_modeule + lorNo);
                m.setModuleId(params.get("module_id"));
                m.setSubModuleId(sub_modeule);
                m.setModuleName("");

                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault());
                df.setTimeZone(TimeZone.getDefault());
                m.setRecentDatetime(df.format(new Date()));
                boolean checked = false;
                m.setReadStatus(0);
                m.setNotificationCount(1);
                for (int i = 0; i < pendingNotifaction.size(); i++) {

                    // A matching id has its count incremented in place, for example 2 to 3, and
                    // the new object is not added. Otherwise it is appended with count 1.
                    if (pendingNotifaction.get(i).getId().equalsIgnoreCase(m.getId())) {
                        int count = pendingNotifaction.get(i).getNotificationCount();
                        pendingNotifaction.get(i).setNotificationCount(++count);
                        checked = true;
                        break;
                    }
                }

                Constant.log(TAG, "Before size: " + pendingNotifaction.size());
                if (!checked) {
                    pendingNotifaction.add(m);
                }
                Constant.log(TAG, "After size: " + pendingNotifaction.size());
                String notifications = new Gson().toJson(pendingNotifaction);

                notificationsEditor = sharedPreferencesNotifications.edit();

                notificationsEditor.putString("pendingNotification", notifications);

                // apply writes asynchronously; in-memory readers of these preferences see the
                // change at once.
                notificationsEditor.apply();
                Constant.log(TAG, "Send with save");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Constant.log(TAG, "Send without save");
    }

    public void package_assigned() {
        // Delegates to a background API call that fetches the welcome screen for a newly assigned
        // package.
        BackgroundApiCalling.getWelcomeScreen(getApplicationContext());
    }

    public void addNotification(String title, String body, String content_group, String category) {
        // Forwards to a background call that records the notification under the given category,
        // with content_group as its content.
        BackgroundApiCalling.addNotification(getApplicationContext(), title, body, content_group, category);
    }







    /**
     * Ends the local session, with the boolean following whether the app process is in the
     * foreground. It then marks the analytics profile inactive through onUserLogin.
     */
    public void logout() {
        SessionManagement sessionManagement;
        if (foregrounded()) {
             sessionManagement = new SessionManagement(this, true);
        } else {
             sessionManagement = new SessionManagement(this, false);
        }
        sessionManagement.logoutUserNew();
        cleverTapAPI= CleverTapAPI.getDefaultInstance(getApplicationContext());
        // Uses the app's channel id. If that channel already exists, this call does not change its
        // importance.
        CleverTapAPI.createNotificationChannel(getApplicationContext(),getString(R.string.notification_channel_id),"Your Channel Name","Your Channel Description", NotificationManager.IMPORTANCE_MAX,true);

        profileUpdate.put("Account Status", "Inactive");
        cleverTapAPI.onUserLogin(profileUpdate);

    }






    /**
     * Get a bitmap from the URL
     *
     * @param strURL the image url
     * @return the bitmap
     */
    public Bitmap getBitmapFromURL(String strURL) {
        // Downloads synchronously on the calling thread, which onMessageReceived provides off the
        // main thread. A null or malformed URL and network errors all return the app icon.
        // decodeStream returns null for data it cannot decode.
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            return BitmapFactory.decodeResource(getResources(), R.mipmap.notification_icon_new);  // Return the default
        }
    }







    /**
     * Process-wide cache of the push token, shared by every caller of getPushToken.
     */
    private static final AtomicReference<String> pushToken = new AtomicReference<>();

    /**
     * Callback for getPushToken. It is invoked only when a non-empty cached token exists or a
     * successful lookup returns one.
     */
    public interface ITokenResult {
        void onPushTokenReceived(String pushToken);
    }


    /**
     * A cached token is delivered synchronously to the listener. Otherwise the instance id is
     * fetched asynchronously, then cached and delivered. A failed task or null result never calls
     * the listener. Calls made before the first result each start their own lookup.
     */
    public static void getPushToken(final ITokenResult listner) {
        //If the push token was already there or the token has been
        //retrieved previously just call the callback with the token.
        String token = pushToken.get();
        if (!TextUtils.isEmpty(token)) {
            listner.onPushTokenReceived(token);
            return;
        }
        //retrieve push token asynchronously.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }
                        InstanceIdResult instanceIdResult = task.getResult();
                        if (instanceIdResult != null) {
                            String token = instanceIdResult.getToken();
                            Log.d(TAG, "FCM token received");
                            pushToken.set(token);
                            listner.onPushTokenReceived(token);
                        }
                    }
                });
    }

    /**
     * nextInt(8999) yields 0 to 8998, so results range from 1000 to 9998 inclusive.
     */
    public int generateRandom(){
        Random random = new Random();
        return random.nextInt(8999) + 1000;
    }

}
