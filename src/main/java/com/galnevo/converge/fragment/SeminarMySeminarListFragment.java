/*
 * Shows one tab's seminar list in a RecyclerView and serves two actions started from its adapter:
 * cancelling a booked seminar through the API, and downloading a file with the system
 * DownloadManager. The list is taken from SeminarMyFragment.orgList when the view is created, so
 * the parent must have loaded it first. The session and parent fragment sit in static fields
 * written by the constructor or getInstance, so every instance shares them; after a successful
 * cancel the parent is asked to reload. A completion receiver registered in initialization and
 * unregistered in onDestroy copies the finished download into the app's external files directory
 * and posts a notification that opens the system downloads screen.
 */
package com.galnevo.converge.fragment;

import android.Manifest;
import android.app.Dialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.adapter.SeminarMySeminarListAdapter;
import com.galnevo.converge.dataset.BookSeminarData;
import com.galnevo.converge.dataset.BookSeminarType;
import com.galnevo.converge.dataset.MySeminarDetailData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.CleverTap.CleverTap;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.RealPathUtil;
import com.galnevo.converge.util.SessionManagement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeminarMySeminarListFragment extends Fragment {
    private RecyclerView mMySeminarListRecyclerView;
    private static final String TAG = SeminarMySeminarListFragment.class.getSimpleName();
    private LinearLayoutManager linearLayoutManager;
    private SeminarMySeminarListAdapter seminarMySeminarListAdapter;
    private List<MySeminarDetailData> slist = new ArrayList<>();
    private int mIndex;
    /**
     * Static, so the session passed to the most recently built page is the one every page uses for
     * its requests.
     */
    private static SessionManagement msession;
    private Dialog mProgressDialog;
    private static SeminarMyFragment myFragment;
    private DownloadManager downloadManager;
    /**
     * Id of the last download this instance enqueued; the completion receiver looks up only this
     * id.
     */
    private long refid;

    private static SeminarMySeminarListFragment lfragment = null;

    public SeminarMySeminarListFragment() {
    }

    /**
     * Writes the shared static session and parent, so the last page constructed decides them for
     * all pages.
     */
    public SeminarMySeminarListFragment(SessionManagement session, int i, SeminarMyFragment seminarMyFragment) {
        msession = session;
        mIndex = i;
        myFragment = seminarMyFragment;

    }

    /**
     * Sets the same shared statics as the constructor and records the new instance in lfragment.
     */
    public static SeminarMySeminarListFragment getInstance(SessionManagement session, List<MySeminarDetailData> list, SeminarMyFragment seminarMyFragment) {
        lfragment = new SeminarMySeminarListFragment();
        msession = session;
        myFragment = seminarMyFragment;
        return lfragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_seminar_my_seminar_list, container, false);
        initialization(rootView);

        // Takes the whole list from the parent rather than a slice for this tab's index; orgList
        // must already be set by the parent's load.
        slist = SeminarMyFragment.orgList;
        Constant.log(TAG, TAG + " listSize " + slist.size());


        // The adapter gets this fragment so its rows can call cancelSeminar and download.
        seminarMySeminarListAdapter = new SeminarMySeminarListAdapter(getActivity(), slist, SeminarMySeminarListFragment.this);
        mMySeminarListRecyclerView.setAdapter(seminarMySeminarListAdapter);
        seminarMySeminarListAdapter.notifyDataSetChanged();

        return rootView;
    }

    private void initialization(View view) {
        mMySeminarListRecyclerView = (RecyclerView) view.findViewById(R.id.rv_myseminarlist);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMySeminarListRecyclerView.setLayoutManager(linearLayoutManager);

        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // Registered against the activity on each view creation; onDestroy unregisters it from the
        // same activity.
        getActivity().registerReceiver(onComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


    }

    public void cancelSeminar(MySeminarDetailData item, String strReason) {
        try {

            //region progress
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            //endregion

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // Sends the token, the student id, the fixed value "1", the item's schedule id and the
            // reason given by the user.
            Call<BookSeminarData> call = apiInterface.cancelSeminars(msession.getTokenId(), msession.getStudentId(), "1", item.getSchedule_id(), strReason);
            call.enqueue(new Callback<BookSeminarData>() {
                @Override
                public void onResponse(Call<BookSeminarData> call, Response<BookSeminarData> response) {
                    int statusCode = response.code();

                    // A 401 calls Constant.getToken with the session, then takes the non-200
                    // branch below, which hides the dialog and shows the alert.
                    if (statusCode == 401) {
                        Constant.getToken(msession);
                    }

                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // On "true" (in any case) the server message is shown, the shared
                            // change flag is set and the parent reloads; any other value only
                            // shows the message as a toast.
                            if (response.body().getSuccess().equalsIgnoreCase("true")) {
                                BookSeminarType data = response.body().getRdata();
                                Constant.log(TAG, TAG + " type :" + data.getType());
                                Constant.showAlert(response.body().getMessage(),  getActivity());
                                SeminarMyFragment.isDataChanged = true;
                                // Reloading through the parent rebuilds every tab from the fresh
                                // list, so the cancelled seminar's row is updated on all pages.
                                myFragment.loadMySeminars();
                                // Static flag on the dashboard activity, set alongside the reload.
                                DashboardActivity.eventBook = true;
                                CleverTap.eventscancelled();

                            } else {

                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());

                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BookSeminarData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void download(Uri filePath, String fName) {
        // When permission is missing, checkPermission starts the request and returns false, so
        // nothing is downloaded; the user has to start the download again once permission is
        // granted.
        boolean checkper = checkPermission();
        if (checkper){
        DownloadManager.Request request = new DownloadManager.Request(filePath);

        // Allows both mobile data and Wi-Fi, but the next line forbids roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);

        request.setAllowedOverRoaming(false);

        request.setTitle(fName);
        request.setDescription("Downloading " + fName);
        request.setVisibleInDownloadsUi(true);

        // Saved under the public Downloads directory with fName as the file name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fName);

        // Kept so the completion receiver can look up this request.
        refid = downloadManager.enqueue(request);

        Constant.log(TAG, "refId " + refid);


        }
    }

    public BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            DownloadManager.Query query = new DownloadManager.Query();
            // The query always uses the last enqueued id, whatever download the broadcast reports.
            query.setFilterById(refid);
            downloadManager = (DownloadManager)ctxt.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor c = downloadManager.query(query);
            if (c.moveToFirst()) {
                try {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    // Only a successful download is copied and announced; any other status skips
                    // straight to closing the cursor.
                    if (DownloadManager.STATUS_SUCCESSFUL == status) {
                        String path = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        Uri uri = Uri.parse(path);
                        Constant.log(TAG, "String uri: " + path);
                        String realPath = RealPathUtil.getRealPath(getActivity(), uri);
                        File file = new File(realPath);

                        String filenmae="";
                        if (uri.toString().startsWith("content://")) {
                            Cursor cursor = null;
                            try {
                                cursor = ctxt.getContentResolver().query(uri, null, null, null, null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    // Note it's called "Display Name".  This is
                                    // provider-specific, and might not necessarily be the file name.
                                    filenmae = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                    // Used only for logging, and skipped when the provider
                                    // reports no size.
                                    String sizen = cursor.getString(cursor.getColumnIndex(OpenableColumns.SIZE));
                                    if (sizen != null)
                                        Constant.log(TAG, "Q Size: "+ Constant.getStringSizeLengthFile(Long.parseLong(sizen)));
                                }
                            } finally {
                                cursor.close();
                            }
                        } else if (uri.toString().startsWith("file://")) {
                            Constant.log(TAG, "File uri: "+uri.toString());
                            filenmae = uri.getLastPathSegment();
                        }

                        File outFile = new File(ctxt.getExternalFilesDir(null) ,filenmae);
                        // Copies the downloaded bytes into the app's external files directory in
                        // 1024-byte chunks; try-with-resources closes both streams, and any
                        // exception goes to the outer catch, so no notification is posted.
                        try (InputStream in = ctxt.getContentResolver().openInputStream(uri);
                             OutputStream os=new FileOutputStream(new File(ctxt.getExternalFilesDir(null),filenmae))) {
                            byte[] buffer = new byte[1024];
                            int len;
                            // read returns -1 at end of stream; the loop also stops on a
                            // zero-length read.
                            while ((len=in.read(buffer)) > 0){
                                os.write(buffer,0,len);
                            }
                        }


                        Constant.log(TAG, "Path: " + ctxt.getExternalFilesDir(null) +filenmae);

                        File mFile = new File(ctxt.getExternalFilesDir(null), filenmae);

                        // From API 26 a notification needs a channel, so the channel is created
                        // before notify; creating a channel whose id already exists does not add a
                        // second one.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            CharSequence name = getString(R.string.channel_name);
                            String description = getString(R.string.channel_description);
                            int importance = NotificationManager.IMPORTANCE_DEFAULT;
                            String CHANNEL_ID = "455";

                            Intent intent1;
                            // The notification's tap action opens the system downloads screen in a
                            // new task.
                            intent1 = new Intent("android.intent.action.VIEW_DOWNLOADS");
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            PendingIntent pendingIntent=PendingIntent.getActivity(getActivity(),0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
                            channel.setDescription(description);

                            NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity(),CHANNEL_ID)
                                    .setSmallIcon(R.drawable.anim_download)
                                    .setContentTitle(filenmae)
                                    .setContentText("Download completed")
                                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);
                            builder.setContentIntent(pendingIntent);

                            NotificationManager notificationManager = getActivity().getSystemService(NotificationManager.class);
                            notificationManager.createNotificationChannel(channel);
                            // A fixed id, so each new completion replaces the previous download
                            // notification instead of adding another.
                            int mNotificationId = 455;
                            notificationManager.notify(mNotificationId, builder.build());
                        } else {
                            Intent intent1;
                            intent1 = new Intent("android.intent.action.VIEW_DOWNLOADS");
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            PendingIntent pendingIntent2=PendingIntent.getActivity(getActivity(),0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                            // Below API 26 the builder is made without a channel id.
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity())
                                    .setSmallIcon(R.drawable.anim_download)
                                    .setContentTitle(filenmae)

                                    .setContentText("Download completed");
                            builder.setContentIntent(pendingIntent2);
                            NotificationManager notificationManager2 = (NotificationManager)getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                            int mNotificationId2 = 455;
                            notificationManager2.notify(mNotificationId2, builder.build());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Closed whether or not a row was found; when moveToFirst is false nothing else
            // happens.
            c.close();
        }
    };

    public boolean checkPermission() {
        // From API 33 the legacy write permission is never granted, so it is not checked.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Constant.log("Permission error", "You have permission");
                return true;
            } else {
                Constant.log("Permission error", "You have asked for permission");
                // Uses request code 1; Android delivers the user's answer to the activity's
                // permission result callback.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //you dont need to worry about these stuff below api level 23
            Constant.log("Permission error", "You already have the permission");
            return true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initialization against the same activity.
        getActivity().unregisterReceiver(onComplete);
    }
}
