/*
 * Counts admin-sent notifications per module in the local Realm store. onReceive builds a
 * NotificationModuleCount keyed by the module id plus an optional sub-module id and lor_no. It
 * increments the stored count for that key, stamps the current time and marks the row unread.
 * Broadcasts from any other sender are ignored. leaveGroup and newNotification repeat
 * MyGroupReceiver's join request and notification, except that the notification here is built
 * directly in the network callback; onReceive calls neither of them.
 */
package com.galnevo.converge.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.LaunchActivity;
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.dataset.Notification.NotificationModuleCount;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.Realm.RealmOperation;
import com.galnevo.converge.util.SessionManagement;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

public class MyNotificationReceiver extends BroadcastReceiver {



    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A broadcast with no extras makes getExtras() return null, so this line throws and
            // the outer catch drops the broadcast.
            String action = intent.getExtras().getString("action");
            Bundle data = intent.getExtras();

            Constant.log("Receiver", "Action: " + action);
            Constant.log("Receiver", "Receiver Received");
            // Only messages sent by "admin" (case-insensitive) are counted. A missing "sent_by"
            // extra throws and is swallowed by the outer catch.
            if (data.getString("sent_by").equalsIgnoreCase("admin")) {
                NotificationModuleCount notificationModuleCount = new NotificationModuleCount();

                String sub_module = "";
                // A missing value and the literal text "null" both count as absent, so neither
                // adds anything to the key.
                if (data.getString("sub_module_id") != null && !data.getString("sub_module_id").equalsIgnoreCase("null")) {
                    sub_module = data.getString("sub_module_id");
                }

                String lor_no = "";
                if (data.getString("lor_no") != null && !data.getString("lor_no").equalsIgnoreCase("null")) {
                    lor_no = data.getString("lor_no");
                }

                // The parts are joined without separators: module "12", sub-module "3" and no
                // lor_no give "123". A missing module_id becomes the text "null" at the front of
                // the key.
                String id = data.getString("module_id") + sub_module + lor_no;
                notificationModuleCount.setId(id);
                notificationModuleCount.setModuleId(data.getString("module_id"));
                notificationModuleCount.setSubModuleId(sub_module);
                notificationModuleCount.setModuleName("");

                // Day-first date on a 12-hour clock with an AM/PM marker, using the device's
                // default locale and time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault());
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
                String currentDate = simpleDateFormat.format(new Date());
                notificationModuleCount.setRecentDatetime(currentDate);
                // Every new message marks the row unread again, even if earlier messages for the
                // same key were read.
                notificationModuleCount.setReadStatus(0);

                // Opened on the broadcast thread and closed in the finally below, so it is
                // released on every path, including when a query throws.
                Realm realm = Realm.getDefaultInstance();
                try {
                NotificationModuleCount notification_data = realm.where(NotificationModuleCount.class).equalTo("id", notificationModuleCount.getId()).findFirst();
                // The count carries over from the stored row: a stored count of 4 becomes 5, and a
                // key with no row yet starts at 1.
                if (notification_data != null) {
                    int count = notification_data.getNotificationCount() + 1;
                    notificationModuleCount.setNotificationCount(count);
                } else {
                    notificationModuleCount.setNotificationCount(1);
                }
                ArrayList<NotificationModuleCount> notificationModuleCounts = new ArrayList<>();
                notificationModuleCounts.add(notificationModuleCount);

                // Writes the built object inside a synchronous transaction on this thread.
                // moduleName and the other fields take the values set above, not the stored ones.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.insertOrUpdate(notificationModuleCounts);
                    }
                });
                } finally {
                    realm.close();
                }
                Constant.log("Noti Receiver", "Save Noti Db");
                Constant.log("Noti Receiver", "Module id: " + data.get("module_id") + " -- ID: " + notificationModuleCount.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same join request as MyGroupReceiver.leaveGroup. The user id depends on whether
     * the session's group is "6", splitMode is fixed at "0", and a 401 refreshes the token without
     * resending the request.
     */
    public void leaveGroup(Context context, Groups groups, String title, String body) {

        try {
            final SessionManagement session = new SessionManagement(context);
            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            String user_id = session.getStudentId();
            String splitMode = "0";
            if (!session.getUserGroup().equalsIgnoreCase("6")) {
                user_id = session.getCounsellorId();
            }

            Call<MSGStatuData> joinLeaveGroup = service.joinLeaveGroup(session.getTokenId(),
                    user_id, session.getUserGroup(), groups.getId(), splitMode);

            joinLeaveGroup.enqueue(new retrofit2.Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call,
                                       final Response<MSGStatuData> response) {
                    int StatusCode = response.code();

                    if (StatusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    if (StatusCode == 200) {
                        try {
                            // A null body or null status throws and is caught below; the match
                            // with "true" ignores case.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.log("API", "Group join API Success");
                                RealmOperation operation = new RealmOperation();
                                ArrayList<Groups> group = new ArrayList<>();
                                group.add(groups);
                                operation.insertAllGroupsData(group);
                                // Called directly in the callback, not on a thread of its own as
                                // MyGroupReceiver does, so the icon fetch inside newNotification
                                // runs on the thread that delivers the callback.
                                newNotification(context, title, body, group);
                            } else {
                                Constant.log("API", "Group join API failed");
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                            Constant.log("API", "Oops! Something Went Wrong. Try Again Later");
                        }
                    } else {
                        try {
                            Constant.log("API", "Oops! Something Went Wrong. Try Again Later");

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log("API", "Failure " + t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as MyGroupReceiver.newNotification: same channel, request code 1 and notification id 3,
     * so a notification from either class replaces the other's. groups must be non-empty, because
     * the first entry's icon is fetched.
     */
    void newNotification(Context context, String title, String body, ArrayList<Groups> groups) {
        Intent notificationIntent = new Intent(context, LaunchActivity.class);
        notificationIntent.putExtra("button_action", "posted_group");
        notificationIntent.putExtra("notification", "64");
        notificationIntent.putParcelableArrayListExtra("group", groups);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The later setStyle wins, so the expanded view shows body.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id)).setSmallIcon(R.mipmap.notification_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setCategory("msg")
                .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                .setColor(context.getResources().getColor(R.color.colorAccent))
                .setLargeIcon(Constant.getBitmapFromURL(groups.get(0).getGrIcon(),context)).setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setContentInfo("Collegepond")
                .setLights(Color.BLUE, 1000, 300)
                .addAction(R.mipmap.notification_icon, "Go To", contentIntent)
                .setNumber(1);
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 26 and later the channel is created or updated before notify, using the same id
        // the builder names.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(context.getString(R.string.notification_channel_id), "FCM", importance);
            notificationChannel.setDescription("Firebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            long[] pattern = new long[]{100, 200, 300, 400, 500};
            notificationChannel.setVibrationPattern(pattern);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        mBuilder.setAutoCancel(true);
        mNotificationManager.notify(3, mBuilder.build());
    }
}
