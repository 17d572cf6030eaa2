/*
 * Runs as an IntentService that records a per-module notification count in Realm from an intent's
 * extras, then posts a fixed notification. onHandleIntent logs the intent's data string and hands
 * the extras to saveModuleNofication. That method builds the key from the "notification" extra
 * plus an optional sub-module id and lor_no, increments the stored count, marks the row unread and
 * writes it in a transaction. The counting matches MyNotificationReceiver, but the key comes from
 * "notification" rather than "module_id", and the sender is not checked.
 */
package com.galnevo.converge.fcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Notification.NotificationModuleCount;
import com.galnevo.converge.util.Constant;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SaveMsgService extends IntentService {


    public SaveMsgService() {
        // The worker thread is named "ok". IntentService handles queued intents one at a time on
        // that thread, so intents sent to this service never update the count at the same time.
        super("ok");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        String dataString = intent.getDataString();

        try {
            Constant.log("Service", "" + dataString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null extras make saveModuleNofication throw on its first getString; its catch logs the
        // error and nothing is stored.
        Bundle data = intent.getExtras();
        saveModuleNofication(data);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    public void saveModuleNofication(Bundle data){
        try {

            NotificationModuleCount notificationModuleCount = new NotificationModuleCount();

            String sub_module = "";
            // A missing value and the literal text "null" are both treated as absent.
            if (data.getString("sub_module_id") != null && !data.getString("sub_module_id").equalsIgnoreCase("null")) {
                sub_module = data.getString("sub_module_id");
            }

            String lor_no = "";
            if (data.getString("lor_no") != null && !data.getString("lor_no").equalsIgnoreCase("null")) {
                lor_no = data.getString("lor_no");
            }

            // For example, notification "7", sub_module_id "null" and lor_no "2" give the id "72";
            // a missing "notification" extra puts the text "null" at the front.
            String id = data.getString("notification") + sub_module + lor_no;
            notificationModuleCount.setId(id);
            notificationModuleCount.setModuleId(data.getString("notification"));
            notificationModuleCount.setSubModuleId(sub_module);
            notificationModuleCount.setModuleName("");

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            String currentDate = simpleDateFormat.format(new Date());
            notificationModuleCount.setRecentDatetime(currentDate);
            notificationModuleCount.setReadStatus(0);

            // Closed in the finally below, so the instance is released even when the query or the
            // transaction throws.
            final Realm realm = Realm.getDefaultInstance();
            try {
                NotificationModuleCount notification_data = realm.where(NotificationModuleCount.class).equalTo("id", notificationModuleCount.getId()).findFirst();
                // A stored count of 4 becomes 5; with no row for the key, the count starts at 1.
                if (notification_data != null) {
                    int count = notification_data.getNotificationCount() + 1;
                    notificationModuleCount.setNotificationCount(count);
                } else {
                    notificationModuleCount.setNotificationCount(1);
                }
                ArrayList<NotificationModuleCount> notificationModuleCounts = new ArrayList<>();
                notificationModuleCounts.add(notificationModuleCount);

                // Replaces the row's fields with the new ones, including the reset read status and
                // the empty module name.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.insertOrUpdate(notificationModuleCounts);
                    }
                });
            } finally {
                realm.close();
            }
            Constant.log("Noti Module", "Save Noti Db");
            Constant.log("Noti Module", "Module id: " + data.getString("notification") + " -- ID: " + notificationModuleCount.getId());

            // Posted on channel "default", not the app's configured channel id. The title and text
            // are fixed and do not reflect the saved message.
            Notification notification = new NotificationCompat.Builder(getApplicationContext(), "default")
                    .setSmallIcon(R.mipmap.notification_icon_new)
                    .setContentTitle("Success")
                    .setContentText("Work Manger")
                    .setStyle(new NotificationCompat.BigTextStyle().bigText("Work manager"))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText("Success"))
                    .build();

            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            // On API 26 and later, the "default" channel that the builder names is created or
            // updated before notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel("default", "FCM", importance);
                notificationChannel.setDescription("Firebase Cloud Messaging");
                notificationChannel.setShowBadge(true);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                long[] pattern = new long[]{100, 200, 300, 400, 500};
                notificationChannel.setVibrationPattern(pattern);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // Id 6 differs from the 3 used by the receivers, so this notification never replaces
            // theirs, but it does replace the previous one from this service.
            notificationManager.notify(6, notification);


        } catch (Exception e) {
            // Any failure in counting or posting ends here and is only logged. A failure before
            // the transaction leaves the stored count unchanged.
            Constant.log("Noti Multi", "Error: " + e.getMessage());
        }
    }
}
