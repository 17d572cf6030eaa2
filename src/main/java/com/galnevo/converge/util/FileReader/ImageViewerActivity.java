/*
 * Displays one image and can save its source file. onCreate reads the intent extras, loads the
 * image with Glide and wires the toolbar buttons. The save button builds an absolute URI and calls
 * download, which checks storage permission and confines the name to public Downloads before
 * queuing the request. Completion arrives asynchronously in the onComplete receiver, which looks
 * up the finished row, copies the file through the content resolver and posts a notification. The
 * receiver is registered in onCreate and unregistered in onDestroy, so it acts only while this
 * activity exists.
 */
package com.galnevo.converge.util.FileReader;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.RealPathUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the image from the "url" extra in a zoomable view. When "downloadUrl" is present, it saves
 * the file to public Downloads through DownloadManager, then, if the viewer is still open, copies
 * the finished file into the app's external files directory and posts a notification.
 */
public class ImageViewerActivity extends AppCompatActivity {

    private final String TAG = ImageViewerActivity.class.getSimpleName();
    ImageView img_back;
    TextView toolbar_title;
    PhotoView  img_chat_attach;
    ImageView img_menu;
    /**
     * Shown as the toolbar title; null when the "name" extra is absent.
     */
    String imageFileName = "";
    /**
     * Assigned both in download and in the receiver, each time from the same system service.
     */
    private DownloadManager downloadManager;
    /**
     * Holds the id returned by enqueue and is only logged; the receiver filters by the id carried
     * in the broadcast instead.
     */
    private long refid;
    String downloadUrl="";
    /**
     * Destination name handed to download; may be null when the "filename" extra is absent.
     */
    String fileName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        // Registered before any download can be queued, so this activity's completion is not
        // missed. The broadcast fires for every DownloadManager completion, and the receiver
        // looks up the download the broadcast names. It is unregistered in onDestroy.
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        String imgurl =getIntent().getStringExtra("url");
        imageFileName =getIntent().getStringExtra("name");
        downloadUrl =getIntent().getStringExtra("downloadUrl");
        fileName =getIntent().getStringExtra("filename");
        Constant.log(TAG,"File name: "+fileName);

        Toolbar toolbar =(Toolbar) findViewById(R.id.seminartoolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(imageFileName);
        img_back  =(ImageView) toolbar.findViewById(R.id.img_back);
        // Swaps the back arrow for a close icon; tapping it still goes back.
        img_back.setImageDrawable(getResources().getDrawable(R.mipmap.closeicon));
        img_chat_attach  =(PhotoView) findViewById(R.id.img_chat_attach);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the screen triggers onDestroy, which unregisters the receiver, so a
                // download finishing later gets no copy or notification from here.
                onBackPressed();
            }
        });



        img_menu  =(ImageView) toolbar.findViewById(R.id.img_menu);
        img_menu.setImageDrawable(getResources().getDrawable(R.mipmap.save));

        // INVISIBLE keeps the button's layout space, so the title does not shift. The click
        // handler re-checks the URL anyway.
        if(downloadUrl==null || downloadUrl.isEmpty()){
            img_menu.setVisibility(View.INVISIBLE);
        }


        img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadUrl!=null && !downloadUrl.isEmpty()) {
                    Uri uri = null;
                    // Any URL containing "http" anywhere is treated as absolute; all others get
                    // the host prefix. Spaces become %20 in both cases, e.g. "docs/my pic.png"
                    // becomes ".../docs/my%20pic.png".
                    if (downloadUrl.contains("http")) {
                        uri = Uri.parse(downloadUrl.replaceAll(" ", "%20"));
                    } else {
                        // Relative links are resolved against the site root
                        uri = Uri.parse("https://www.app-host.example/"+downloadUrl.replaceAll(" ", "%20"));
                    }
                    Constant.log(TAG,"url to download file: "+downloadUrl.replaceAll(" ", "%20"));
                    // Passes the "filename" extra, not the display name, as the saved name;
                    // download may still refuse it.
                    download(ImageViewerActivity.this,uri,fileName);
                } else {
                    Toast.makeText(ImageViewerActivity.this, "Link not available for download", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Loads asynchronously, showing the placeholder while loading and the app icon if loading
        // fails.
        Glide.with(this)
                .load(imgurl)
                .placeholder(R.drawable.image_placeholder)
                .error(R.mipmap.app_icon)
                .into(img_chat_attach);

    }

    @Override
    protected void onDestroy() {
        // Must pair with the registration in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(onComplete);
        super.onDestroy();
    }

    /**
     * A field initializer runs at construction, before onCreate, so the receiver already exists
     * when onCreate registers it.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context ctxt, Intent intent)
        {
            // The toast appears before the status is checked, so it shows even when the query
            // finds no row or a failed status.
            String msg="Download Completed. Please check notification.";
            Toast.makeText(ImageViewerActivity.this,msg,Toast.LENGTH_SHORT).show();
            Constant.log(TAG,"Download Completed.");
            DownloadManager.Query query = new DownloadManager.Query();
            // The completion is looked up by the id carried in the broadcast.
            query.setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
            downloadManager = (DownloadManager)ctxt.getSystemService(DOWNLOAD_SERVICE);
            Cursor cursor = downloadManager.query(query);
            // A missing id defaults to -1, which matches no row, so the method goes straight to
            // closing the cursor.
            if(cursor.moveToFirst()){
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int status = cursor.getInt(columnIndex);
                // Any status other than successful does nothing beyond the toast.
                if (DownloadManager.STATUS_SUCCESSFUL == status){
                    try {

                        String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        Constant.log(TAG, "String uri: " +uriString);
                        Uri uri = Uri.parse(uriString);
                        String realPath = RealPathUtil.getRealPath(ImageViewerActivity.this, uri);
                        String fileName = "";
                        // A null realPath makes the File constructor throw NullPointerException,
                        // which the catch below takes, skipping the copy and the notification.
                        File file = new File(realPath);

                        // For content URIs the name comes from the provider's display-name column.
                        if (uri.toString().startsWith("content://")) {
                            Cursor myCursor = null;
                            try {
                                myCursor = ctxt.getContentResolver().query(uri, null, null, null, null);
                                if (myCursor != null && myCursor.moveToFirst()) {
                                    fileName = myCursor.getString(myCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                    String fileSize = myCursor.getString(myCursor.getColumnIndex(OpenableColumns.SIZE));
                                    Constant.log(TAG, "Q Size: " + Constant.getStringSizeLengthFile(Long.parseLong(fileSize)));
                                }
                            } finally {
                                myCursor.close();
                            }

                        } else if (uri.toString().startsWith("file://")) {
                            Constant.log(TAG, "File uri: " +uri.toString());
                            // For file URIs the name is the last segment of the resolved path.
                            fileName = file.getName();
                        }

                        // Copy the downloaded file into the app's external files directory
                        fileName = new File(fileName).getName();
                        // The getName step above keeps only the last path segment, e.g.
                        // "sub/pic.png" becomes "pic.png", so the copy lands directly in the
                        // external files directory. If neither branch set a name, the target is
                        // the directory itself, opening the output stream fails, and the catch
                        // skips the rest.
                        File outputDir = new File(ctxt.getExternalFilesDir(null),fileName);
                        try (InputStream in = ctxt.getContentResolver().openInputStream(uri);
                             OutputStream out = new FileOutputStream(new File(ctxt.getExternalFilesDir(null),fileName))) {

                            byte[] buffer = new byte[1024];
                            int read;

                            // Copies in 1 KB chunks until read returns -1 at end of stream. The
                            // streams are closed on every path.
                            while ((read = in.read(buffer)) > 0) {

                                // Writes only the bytes actually read, so the last chunk is not
                                // padded: a 2500-byte file is written as 1024, 1024 and 452.
                                out.write(buffer, 0, read);

                            }
                        }

                        Constant.log(TAG, "Path: " +ctxt.getExternalFilesDir(null)+fileName);
                        File saveTo = new File(ctxt.getExternalFilesDir(null),fileName);

                        // Notification channels exist from API 26, so only that branch creates
                        // one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            CharSequence name = getString(R.string.channel_name);
                            String description = getString(R.string.channel_description);
                            Intent fullScreenIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                            // Tapping the notification opens the system downloads list in a fresh
                            // task.
                            fullScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Request code 0 with FLAG_UPDATE_CURRENT means repeated completions
                            // reuse one PendingIntent, updated in place.
                            PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(ImageViewerActivity.this, 0,
                                    fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            int importance = NotificationManager.IMPORTANCE_DEFAULT;
                            // The channel id and the notification id 455 are fixed, so each new
                            // completion replaces the previous notification instead of stacking.
                            String CHANNEL_ID = "455";
                            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);


                            channel.setDescription(description);

                            NotificationCompat.Builder builder = new NotificationCompat.Builder(ImageViewerActivity.this, CHANNEL_ID)
                                    .setSmallIcon(R.mipmap.app_icon)
                                    .setContentTitle(fileName)
                                    .setContentText("Download completed")
                                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);
                            builder.setContentIntent(fullScreenPendingIntent);

                            NotificationManager notificationManager = getSystemService(NotificationManager.class);
                            // Creating a channel that already exists is allowed on every
                            // completion and does not reset an importance the user changed.
                            notificationManager.createNotificationChannel(channel);
                            notificationManager.notify(455, builder.build());
                        } else {
                            Intent fullScreenIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                            fullScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(ImageViewerActivity.this, 0,
                                    fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            int notifyId = 455;
                            // Below API 26 no channel is needed, so the builder takes only the
                            // context.
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(ImageViewerActivity.this)
                                    .setSmallIcon(R.mipmap.app_icon)
                                    .setContentTitle(fileName)
                                    .setContentText("Download completed");
                            builder.setContentIntent(fullScreenPendingIntent);

                            // Uses the same id 455 as the channel branch, so this notification
                            // also replaces the previous one.
                            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
// notificationId is a unique int for each notification that you must define
                            notificationManager.notify(notifyId, builder.build());
                        }
                    } catch (Exception e) {
                        // A failure anywhere in the copy or the notification ends up here and is
                        // only printed; the cursor is still closed below.
                        e.printStackTrace();
                    }
                }
            }
            // Closes the query cursor on every status path, since exceptions inside the success
            // branch are caught above.
            cursor.close();
        }
    };

    /**
     * Nothing is queued unless permission is already held. A name that resolves outside Downloads
     * is cut to its last segment and checked again, e.g. "../x.png" becomes "x.png" and passes. A
     * null name skips the check.
     */
    public void download(Context context, Uri uri,String filname) {

        // A false result means the permission prompt was just requested and nothing is queued; the
        // user has to tap save again after granting.
        if(ImageViewerActivity.checkPermission(context)) {
            if (filname != null && !isInsideDownloads(filname)) {
                filname = new File(filname).getName();
                if (!isInsideDownloads(filname)) {
                    Toast.makeText(context, "Link not available for download", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            try {
                Toast.makeText(context,"Downloading",Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            DownloadManager.Request m_request = new DownloadManager.Request(uri);

            // Allows both Wi-Fi and mobile data, roaming included.
            m_request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            m_request.setAllowedOverRoaming(true);
            m_request.setTitle(filname); //Title of Download
            m_request.setDescription("Downloading " + filname);
            m_request.setVisibleInDownloadsUi(true);
            // Saves under public Downloads using the name that passed the check above.
            m_request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filname);
            downloadManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);   //get the downloadManager
            // Returns immediately; the result arrives later as a completion broadcast handled by
            // onComplete.
            refid = downloadManager.enqueue(m_request);  //enqueue the download.... the refID is a unique id which helps us to refer the queued download
            Constant.log(TAG,"refId "+refid);
        }
    }

    /**
     * getCanonicalPath resolves ".." and symbolic links, and the trailing separator stops a
     * sibling such as "Download2" from passing as a prefix of "Download". For example,
     * "../Pictures/a.png" resolves outside and fails. An empty name resolves to the base itself,
     * which lacks the separator, so it fails too. An IOException also counts as outside.
     */
    private static boolean isInsideDownloads(String name) {
        File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return new File(base, name).getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns true when no runtime check applies or the permission is held. Otherwise it requests
     * the permission with code 101 and returns false.
     */
    public static boolean checkPermission(Context context){
        // Below API 23, permissions are granted at install time. From API 33 the legacy write
        // permission is never granted, so it is not checked.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M && Build.VERSION.SDK_INT<Build.VERSION_CODES.TIRAMISU){
            if (ActivityCompat.checkSelfPermission(context
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED){
                Constant.log("Permission error","You have permission");
                return true;
            }else {
                Constant.log("Permission error","You have asked for permission");
                // Casts the context to Activity, so this branch needs an Activity context; any
                // other context throws ClassCastException.
                ActivityCompat.requestPermissions((Activity) context,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},101);
                return false;
            }
        }
        else { Constant.log("Permission error","You already have the permission");
            return true;
        }

    }
}
