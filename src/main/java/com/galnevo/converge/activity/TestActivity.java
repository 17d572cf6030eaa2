/*
 * Headless activity that acts on the "action" extra of its launching intent and then closes
 * without setting a content view. "Join" sends a join/leave request for the first group in the
 * "group" extra through leaveGroup. When the server answers 200 with status "true", the group is
 * saved to Realm and newNotification, on a worker thread, posts a notification that reopens
 * LaunchActivity with that group. "Answer" only logs, and "Notification" bumps a per-module
 * counter in Realm through saveDb. Each of the three handled paths ends in finish(), either
 * directly or from the network callback.
 */
package com.galnevo.converge.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.galnevo.converge.R;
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
import retrofit2.Callback;
import retrofit2.Response;

public class TestActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The check passes on every release newer than Gingerbread (API 9). permitAll turns off
        // every StrictMode thread check for the main thread, including disk and network access.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // These six messages are written unconditionally before any action is handled, so they say
        // nothing about whether a later step succeeded.
        Constant.log("TestActivity","Inside Activity");
        Constant.log("TestActivity","Perform Actions");
        Constant.log("TestActivity","Api Success");
        Constant.log("TestActivity","Create Notification");
        Constant.log("TestActivity","Close Test Activity");
        Constant.log("TestActivity","Check Screen Came or not");

        // Missing extras, a missing "action" or an empty "group" list throws inside this block;
        // the exception is caught and printed, and the activity finishes.
        try
        {
            String action = getIntent().getExtras().getString("action");

            // The comparisons are case-sensitive, so an action of "join" matches none of the three
            // branches.
            if(action.equals("Join"))
            {
                Constant.log("API","Join Called");

                // Only the first Groups object of the parcelable list is used, and title and body
                // pass through unchanged to become the notification text. finish() is not called
                // here because the network callback in leaveGroup finishes the activity later.
                leaveGroup(TestActivity.this, getIntent().<Groups>getParcelableArrayListExtra("group").get(0), getIntent().getExtras().getString("title"), getIntent().getExtras().getString("body"));
            }
            else if(action.equals("Answer"))
            {
                Constant.log("API","Answer Called");
                finish();
            }
            else if(action.equals("Notification"))
            {
                // The whole bundle is handed over so saveDb can read sent_by, module_id,
                // sub_module_id and lor_no itself.
                saveDb(getIntent().getExtras());
                finish();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            finish();
        }

        Constant.log("TestActivity","Screen visible or not for 3 sec");
        Constant.log("TestActivity","Close");
    }

    /**
     * Counts notifications per module key, but only when sent_by equals "admin" ignoring case; any
     * other sender writes nothing. A missing sent_by throws on the first line, and the exception
     * is caught and printed, so nothing is written then either.
     */
    private void saveDb(final Bundle extras)
    {
        try {
            if (extras.getString("sent_by").equalsIgnoreCase("admin"))
            {
                NotificationModuleCount data = new NotificationModuleCount();

                String subId = "";
                String lorNo = "";

                // The literal text "null" is treated the same as an absent value, so neither ends
                // up in the key; both leave the empty string.
                if (extras.getString("sub_module_id") != null && !extras.getString("sub_module_id").equalsIgnoreCase("null"))
                {
                    subId = extras.getString("sub_module_id");
                }

                if (extras.getString("lor_no") != null && !extras.getString("lor_no").equalsIgnoreCase("null"))
                {
                    lorNo = extras.getString("lor_no");
                }

                // The key joins module, sub-module and lor number with no separator. For example
                // module_id "4", sub_module_id "12" and lor_no absent give id "412". A missing
                // module_id becomes the text "null" at the front of the key.
                data.setId(extras.getString("module_id") + subId + lorNo);

                data.setModuleId(extras.getString("module_id"));
                data.setSubModuleId(subId);

                data.setModuleName("");

                // The timestamp is day/month/year followed by 12-hour time and an AM/PM marker,
                // formatted in the device locale and time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault());

                sdf.setTimeZone(TimeZone.getDefault());

                data.setRecentDatetime(sdf.format(new Date()));

                // The read status is reset to 0 on every new notification, whatever value the
                // stored row had.
                data.setReadStatus(0);

                Realm realm = Realm.getDefaultInstance();

                // The stored count plus one becomes the new count. Three admin pushes for the same
                // key therefore give 3, and the first push gives 1. This lookup happens before the
                // transaction rather than inside it.
                NotificationModuleCount oldData = realm.where(NotificationModuleCount.class).equalTo("id", data.getId()).findFirst();

                if(oldData != null)
                {
                    data.setNotificationCount(oldData.getNotificationCount() + 1);
                }
                else
                {
                    data.setNotificationCount(1);
                }

                final ArrayList<NotificationModuleCount> array_new_data = new ArrayList<>();

                array_new_data.add(data);

                // executeTransaction runs synchronously on this thread and commits. If execute
                // throws, the transaction is cancelled and the exception reaches the catch below.
                realm.executeTransaction(new Realm.Transaction()
                {
                    @Override
                    public void execute(Realm realm)
                    {
                        realm.insertOrUpdate(array_new_data);
                    }
                });

                Constant.log("Noti Receiver","Save Noti Db");
                Constant.log("Noti Receiver","Module id: "+extras.get("module_id")+" -- ID: "+data.getId());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends joinLeaveGroup for gr with a fixed "0" argument and the session's token and user
     * group. The response decides whether the group is stored and the notification shown. Every
     * outcome, including an exception thrown while building the call, finishes this activity.
     */
    public void leaveGroup(final Context context, final Groups gr, final String title, final String body)
    {
        try
        {
            final SessionManagement session = new SessionManagement(context);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            String userid, studid;

            studid = session.getStudentId();

            // User group "6" sends the student id as the user id, and every other group sends the
            // counsellor id. Both come from the session, so it must already hold the logged-in
            // user's data.
            if (session.getUserGroup().equalsIgnoreCase("6"))
            {
                userid = studid;
            }
            else
            {
                userid = session.getCounsellorId();
            }

            Call<MSGStatuData> call1 = apiService.joinLeaveGroup(session.getTokenId(), userid, session.getUserGroup(), gr.getId(), "0");

            // enqueue returns at once. onResponse or onFailure runs later on the main thread,
            // which is Retrofit's default callback executor on Android.
            call1.enqueue(new Callback<MSGStatuData>()
            {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response)
                {
                    int statuscode = response.code();
                    // A 401 requests a fresh token but does not resend the call. Because 401 is
                    // not 200, the else branch below also runs and finishes the activity.
                    if (statuscode == 401)
                    {
                        Constant.getToken(DashboardActivity.session);
                    }
                    if (statuscode == 200)
                    {
                        try
                        {
                            // The group is stored and the notification shown only when the body
                            // status is "true". Every path ends by finishing this activity.
                            if (response.body().getStatus().equalsIgnoreCase("true"))
                            {
                                Constant.log("API","Group join API Success");

                                RealmOperation op = new RealmOperation();

                                ArrayList<Groups> newData = new ArrayList<>();

                                newData.add(gr);

                                // The group is written to Realm before the notification is built,
                                // so it stays stored even if building the notification fails.
                                op.insertAllGroupsData(newData);

                                // This callback runs on the main thread, and newNotification
                                // downloads the group icon, so the notification is built on a
                                // thread of its own.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            newNotification(context, title, body, newData);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // This runs only when newNotification throws; on
                                            // success, newNotification finishes the activity
                                            // itself.
                                            finish();
                                        }
                                    }
                                }).start();
                            }
                            else
                            {
                                Constant.log("API","Group join API failed");
                                finish();
                            }
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                            Constant.log("API","Oops! Something Went Wrong. Try Again Later");
                            finish();
                        }
                    }
                    else
                    {

                        try
                        {
                            Constant.log("API","Oops! Something Went Wrong. Try Again Later");
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t)
                {
                    Constant.log("API Error",t.toString());

                    Constant.log("API","Failure "+t.toString());
                    finish();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Builds and posts notification id 3 on the channel named by notification_channel_id. Tapping
     * it, or its "Go To" action, opens LaunchActivity with button_action "posted_group",
     * notification "64" and the group list. It loads the first group's icon as the large icon, so
     * groups must hold at least one item and this must run off the main thread.
     */
    void newNotification(Context context,String title,String body, ArrayList<Groups> groups)
    {

        Intent intent = new Intent(context, LaunchActivity.class);

        intent.putExtra("button_action", "posted_group");
        intent.putExtra("notification", "64");
        intent.putParcelableArrayListExtra("group", groups);

        // Request code 1 with FLAG_UPDATE_CURRENT makes any later call for the same target replace
        // the extras of the pending intent already issued. A tap on an earlier notification then
        // delivers the newest group list.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1 /* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // When setStyle is called twice the later call replaces the earlier one, so the expanded
        // view shows the body text.
        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
                .setSmallIcon(R.mipmap.notification_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                .setColor(context.getResources().getColor(R.color.colorAccent))
                .setLargeIcon(Constant.getBitmapFromURL(groups.get(0).getGrIcon(), context))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setContentInfo("Collegepond")
                .setLights(Color.BLUE, 1000, 300)
                .addAction(R.mipmap.notification_icon, "Go To", pendingIntent)
                .setNumber(1);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O. Creating a channel whose id already exists is
        // allowed, and the system keeps the settings the user has already chosen for it.
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.O)
        {
            NotificationChannel mChannel = new NotificationChannel(getString(R.string.notification_channel_id), "FCM", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription("Firebase Cloud Messaging");
            mChannel.setShowBadge(true);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(mChannel);
        }

        mNotifyBuilder.setAutoCancel(true);
        // Because the id is fixed at 3, each notification from this path replaces the previous one
        // instead of stacking beside it.
        notificationManager.notify(3/* ID of notification */, mNotifyBuilder.build());
        TestActivity.this.finish();
    }
}
