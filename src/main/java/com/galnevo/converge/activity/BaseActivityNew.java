/*
 * Sets up app-wide services for each subclass in onCreate: session and Realm helpers, preferences,
 * SendBird, Stetho and CleverTap. It then registers a connectivity receiver, checks free storage
 * and builds a full-screen no-internet dialog. The helpers and the dialog sit in static fields, so
 * each onCreate replaces them and every subclass reads whatever the latest created activity
 * assigned. A static count of live activities, raised in onCreate and lowered in onDestroy,
 * decides when the shared Realm helpers are closed. CleverTap in-app button taps return through
 * onInAppButtonClick, which restarts the app at LaunchActivity.
 */
package com.galnevo.converge.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.InAppNotificationButtonListener;
import com.galnevo.converge.R;
import com.galnevo.converge.reciever.NetworkChangeReceiver;
import com.galnevo.converge.util.PreferenceUtils;
import com.galnevo.converge.util.Realm.RealmOperation;
import com.galnevo.converge.util.Realm.RealmOperationBackground;
import com.galnevo.converge.util.Realm.RealmOperationNotification;
import com.galnevo.converge.util.Realm.RealmOperationTaskGrid;
import com.galnevo.converge.util.SessionManagement;
import com.facebook.stetho.Stetho;
import com.sendbird.android.SendBird;

import io.realm.RealmAsyncTask;

import java.io.File;
import java.util.HashMap;

public class BaseActivityNew extends AppCompatActivity  implements InAppNotificationButtonListener {
    public static CleverTapAPI cleverTapAPI;
    private static final String APP_ID = "YOUR_SENDBIRD_APP_ID"; // Enter your Application ID here
    public static SessionManagement session;
    public static RealmOperation realmOperation;
    public static RealmOperationTaskGrid realmOperationTaskGrid;
    public static RealmOperationNotification realmOperationNotification;
    public static RealmOperationBackground realmOperationBackground;
    /**
     * One static slot for the no-internet dialog that each onCreate overwrites; the owner recorded
     * with setOwnerActivity lets onDestroy tell whether the destroyed activity built it.
     */
    static  Dialog dialog;
    /**
     * Static, so every subclass shares one tally of activities between onCreate and onDestroy.
     */
    private static int liveActivities;
    private RealmAsyncTask realmAsyncTask;
    private BroadcastReceiver mNetworkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveActivities++;
        // Each new activity rebuilds these helpers with itself as the context, replacing the
        // instances every other live activity sees.
        session = new SessionManagement(this);
        realmOperation = new RealmOperation(this);
        realmOperationTaskGrid = new RealmOperationTaskGrid(this);
        realmOperationNotification = new RealmOperationNotification(BaseActivityNew.this);
        realmOperationBackground = new RealmOperationBackground(BaseActivityNew.this);
        PreferenceUtils.init(getApplicationContext());
        SendBird.init(APP_ID, getApplicationContext());
        Stetho.InitializerBuilder initializerBuilder =
                Stetho.newInitializerBuilder(this);
        initializerBuilder.enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this));
        initializerBuilder.enableDumpapp(
                Stetho.defaultDumperPluginsProvider(this));
        Stetho.Initializer initializer = initializerBuilder.build();
        Stetho.initialize(initializer);
        cleverTapAPI = CleverTapAPI.getDefaultInstance(getApplicationContext());
        CleverTapAPI.createNotificationChannel(getApplicationContext(), getString(R.string.notification_channel_id), "MobileApp", "Firebase Cloud Messaging", NotificationManager.IMPORTANCE_MAX, true);
        cleverTapAPI.setInAppNotificationButtonListener(this);

       mNetworkReceiver = new NetworkChangeReceiver();
        registerNetworkBroadcastForNougat();
        Freespace();
        // Built but not shown here; setCancelable(false) stops back presses from dismissing it,
        // and MATCH_PARENT on both axes makes it fill the screen.
        dialog = new Dialog(this);
        dialog.setOwnerActivity(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.no_internet_connection);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView icpurge_content_info = dialog.findViewById(R.id.img_info);
        icpurge_content_info.setImageDrawable(getResources().getDrawable(R.drawable.error_no_internet));
        TextView txt_info = ((TextView) dialog.findViewById(R.id.txt_info));
        txt_info.setVisibility(View.GONE);
        TextView txt_header = ((TextView) dialog.findViewById(R.id.txt_header));
        TextView txt_message = ((TextView) dialog.findViewById(R.id.txt_message));
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Shows a dismissible notice when the unitless figure from getAvailableInternalMemorySize is
     * under 500. Example: 200 MiB free is 209715200 bytes, divided twice by 1024 to "200", so the
     * dialog shows; 3 GiB gives "3072" and nothing shows.
     */
    private void Freespace() {
        if(Integer.parseInt(getAvailableInternalMemorySize())<500){
           final Dialog dialog = new Dialog(BaseActivityNew.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_message_layout);
            TextView txt_header = ((TextView) dialog.findViewById(R.id.txt_header));
            TextView txt_message = ((TextView) dialog.findViewById(R.id.txt_message));
            txt_header.setText("Message");
            txt_message.setText("This phone is not compatible with the app.");
            Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
            btn_ok.setText("ok");
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Free bytes on the data partition are available blocks times block size, computed with the
     * long getters so the product stays in long before formatSize scales it.
     */
    public static String getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            return formatSize(availableBlocks * blockSize);
    }

    /**
     * Integer division by 1024 runs at most twice, so the result is bytes below 1024, KiB below 1
     * MiB, and MiB otherwise, with no unit attached. Example: 1536 gives "1"; 5368709120 gives
     * 5242880, then "5120".
     */
    public static String formatSize(long size) {
        if (size >= 1024) {
            size /= 1024;
            if (size >= 1024) {
                size /= 1024;
            }
        }
        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));
        return resultBuffer.toString();
    }

    /**
     * Registers on the application context, and only on API 23 and above, so the receiver is not
     * tied to this activity and has to be removed in onDestroy.
     */
    private void registerNetworkBroadcastForNougat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getApplicationContext().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Uses the same API check as registration; unregisterReceiver throws IllegalArgumentException
     * for a receiver that is not registered, and catching it lets onDestroy carry on.
     */
    protected void unregisterNetworkChanges() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getApplicationContext().unregisterReceiver(mNetworkReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
            // Once no activity remains, these close the shared static instances, which the latest
            // created activity assigned.
            unregisterNetworkChanges();
            // Example: opening two subclasses raises the count to 2; destroying the first drops it
            // to 1 and closes nothing, destroying the second drops it to 0 and closes the helpers.
            if (--liveActivities == 0) {
         realmOperation.close();
            realmOperationNotification.close();
            }
            // Clears the static dialog only when this activity built it, so destroying an older
            // activity does not drop the dialog a newer one created.
            if (dialog != null && dialog.getOwnerActivity() == this) {
                dialog = null;
            }

    }

    @Override
    public void onInAppButtonClick(HashMap<String, String> payload) {
        try {

            if (payload != null) {
                String deep_link_obj = payload.get("deeplink");
                Intent intent = new Intent(BaseActivityNew.this, LaunchActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the existing task, so LaunchActivity
                // starts as its only activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("branch", deep_link_obj);
                intent.putExtra("branch_force_new_session", true);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
