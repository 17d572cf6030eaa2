/*
 * Handles a broadcast whose "action" extra is "Join" by asking the server to add the user to the
 * group sent in the "group" parcelable list. onReceive hands off to leaveGroup, which sends the
 * request asynchronously. On a success reply, the callback stores the group through RealmOperation
 * and starts a thread that runs newNotification, which posts a notification opening LaunchActivity
 * with the group attached. The user id sent depends on the session's user group. A 401 reply
 * refreshes the token but does not resend the request.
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

import androidx.core.app.NotificationCompat;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.LaunchActivity;
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.Realm.RealmOperation;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyGroupReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {


        try {
            // A broadcast with no extras, a null action or an empty group list throws here or
            // below; the catch swallows it, so the broadcast is dropped without notice.
            String action = intent.getExtras().getString("action");

            // Only "Join" is handled; the comparison is case-sensitive, and any other action does
            // nothing.
            if (action.equals("Join")) {
                Constant.log("API", "Join Called");
                // Only the first group of the parcelable list is sent to the server.
                leaveGroup(context, (Groups) intent.getParcelableArrayListExtra("group").get(0), intent.getExtras().getString("title"), intent.getExtras().getString("body"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // Called for the "Join" action; on success stores the group and shows a notification
    public void leaveGroup(Context context, Groups groups, String title, String body) {

        try {
            final SessionManagement session = new SessionManagement(context);
            ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
            String user_id = session.getStudentId();
            String splitMode = "0";
            // User group "6" sends the student id; every other group sends the counsellor id
            // instead. For example, group "3" sends getCounsellorId().
            if (!session.getUserGroup().equalsIgnoreCase("6")) {
                user_id = session.getCounsellorId();
            }

            Call<MSGStatuData> joinLeaveGroup = service.joinLeaveGroup(session.getTokenId(),
                    user_id, session.getUserGroup(), groups.getId(), splitMode);

            // enqueue returns at once, so the result arrives in the callback below, possibly after
            // onReceive has already returned.
            joinLeaveGroup.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call,
                                       final retrofit2.Response<MSGStatuData> response) {
                    int StatusCode = response.code();

                    // The token refresh uses the dashboard's static session. A 401 is not 200, so
                    // control then falls to the else branch below, and the join is not retried.
                    if (StatusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    if (StatusCode == 200) {
                        try {
                            // The status match is case-insensitive. A null body or null status
                            // throws here and is caught below, which logs the generic failure
                            // message.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.log("API", "Group join API Success");
                                RealmOperation operation = new RealmOperation();
                                ArrayList<Groups> group = new ArrayList<>();
                                group.add(groups);
                                // Stores the group as a one-element list; the same list is later
                                // attached to the notification intent.
                                operation.insertAllGroupsData(group);
                                // This callback runs on the main thread, and newNotification
                                // downloads the group icon, so the notification is built on a
                                // thread of its own.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            newNotification(context, title, body, group);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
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
                    // Network and conversion failures are only logged; nothing is retried.
                    Constant.log("API Error", t.toString());
                    Constant.log("API", "Failure " + t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a notification that opens LaunchActivity with the group list and fixed extras. groups
     * must be non-empty, because the first entry's icon URL is fetched for the large icon.
     */
    void newNotification(Context context, String title, String body, ArrayList<Groups> groups) {
        Intent notificationIntent = new Intent(context, LaunchActivity.class);
        notificationIntent.putExtra("button_action", "posted_group");
        notificationIntent.putExtra("notification", "64");
        notificationIntent.putParcelableArrayListExtra("group", groups);
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one pending intent for LaunchActivity. A
        // later notification therefore overwrites the extras of the earlier one instead of
        // creating a second pending intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The second setStyle replaces the first, so the expanded view shows body, not title.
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
        // Channels exist only from API 26. Creating a channel with an id that already exists
        // updates that channel, so repeating this on every call keeps a single channel.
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
        // Fixed id 3, which MyNotificationReceiver also uses, so each new notification replaces
        // the one shown before it instead of stacking.
        mNotificationManager.notify(3, mBuilder.build());
    }
}
