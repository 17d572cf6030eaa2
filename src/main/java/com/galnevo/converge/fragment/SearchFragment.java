/*
 * Runs a search screen and downloads files picked from its results through the system
 * DownloadManager. onCreateView connects the host DashboardSearchActivity's search box and close
 * button to loadSearch. loadSearch fetches a Search response with Retrofit and fills a vertical
 * results list; it also rebuilds the horizontal group list, but only when no group id is passed.
 * Both adapters are given this fragment. download enqueues a request, and the onComplete receiver
 * copies each finished file into the app's external files directory and posts a notification. The
 * receiver is registered in onCreateView and unregistered in onDestroy, and the static session
 * must be assigned through newInstance before the view is built.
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
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardSearchActivity;
import com.galnevo.converge.adapter.SearchContentAdapter;
import com.galnevo.converge.adapter.SearchTrendingAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.Search;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.RealPathUtil;
import com.galnevo.converge.util.SessionManagement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends Fragment {
    private final String TAG = SearchFragment.class.getSimpleName();
    /**
     * rv_content holds the horizontal group list and rv_list the vertical trending or result list;
     * both get a fresh adapter on each successful load.
     */
    RecyclerView rv_list, rv_content;
    TextView txt_trending, empty_view;
    /**
     * Static, so it is shared by every instance and set only by newInstance, not restored from the
     * fragment's arguments; loadSearch dereferences it on every call.
     */
    static SessionManagement session;
    Dialog mProgressDialog;
    /**
     * Read by the search box listener for selectedpurposeId; it stays null until the first
     * successful load with an empty group id.
     */
    SearchContentAdapter contentAdapter;
    public EditText auto_search;

    private DownloadManager downloadManager;
    /**
     * Id returned by the most recent enqueue; only logged, since onComplete takes the id from each
     * broadcast instead.
     */
    private long refid;

    /**
     * Stores the section number in the arguments but assigns the session to the static field, so
     * the last call wins for all instances.
     */
    public static SearchFragment newInstance(int sectionNumber, SessionManagement mSession) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        session = mSession;
        return fragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_search,
                container, false);

        rv_content = rootView.findViewById(R.id.rv_content);
        rv_list = rootView.findViewById(R.id.rv_list);
        txt_trending = rootView.findViewById(R.id.txt_trending);
        empty_view = rootView.findViewById(R.id.empty_view);

        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // Registered against the host activity so completions arrive while this fragment's view
        // exists; onDestroy removes it from the same activity.
        getActivity().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // Both arguments empty means "Trending Searches" and, because groupId is empty, also
        // builds the group adapter.
        loadSearch("", "");

        auto_search = ((DashboardSearchActivity) getActivity()).auto_search;

        ((DashboardSearchActivity) getActivity()).auto_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs only once a group is selected in contentAdapter; otherwise false
                // is returned so the keyboard action keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && contentAdapter != null && contentAdapter.selectedpurposeId!=null) {
                    loadSearch(contentAdapter.selectedpurposeId,
                            ((DashboardSearchActivity) getActivity()).auto_search.getText().toString());
                    txt_trending.setText("Search Results");
                    return true;
                }

                // IME_ACTION_GO does exactly what IME_ACTION_SEARCH does above, so either keyboard
                // button triggers the search.
                if(contentAdapter != null && contentAdapter.selectedpurposeId!=null && actionId==EditorInfo.IME_ACTION_GO){
                    loadSearch(contentAdapter.selectedpurposeId,
                            ((DashboardSearchActivity) getActivity()).auto_search.getText().toString());
                    txt_trending.setText("Search Results");
                    return true;
                }

                return false;
            }
        });

        ((DashboardSearchActivity) getActivity()).iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text, then loading with both values empty, restores the trending
                // header and rebuilds the group list with a new contentAdapter.
                auto_search.setText("");
                loadSearch("", "");
            }
        });

        return rootView;
    }

    public void loadSearch(String groupId, String searchText) {
        try {
            // Example: user group "6" sends grp "0" with the student id; any other group, such as
            // "2", sends grp "1" with the counsellor id.
            String grp = "0";
            String id = session.getStudentId();

            if (!session.getUserGroup().equalsIgnoreCase("6")) {
                grp = "1";
                id = session.getCounsellorId();
            }

            // The header depends only on the inputs, so it changes before the response arrives,
            // even if the call later fails.
            if (TextUtils.isEmpty(searchText) && TextUtils.isEmpty(groupId))
                txt_trending.setText("Trending Searches");
            else {
                txt_trending.setText("Search Results");
            }

            // The returned dialog is kept so each response or failure path below can hide it.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);

            final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<Search> call = apiService.loadSearchList(session.getTokenId(), groupId,
                    grp, searchText, id);
            call.enqueue(new Callback<Search>() {
                @Override
                public void onResponse(Call<Search> call, Response<Search> response) {
                    // Both timestamps come from the raw OkHttp response, so their difference is
                    // the network round trip in milliseconds.
                    long requestSend = response.raw().sentRequestAtMillis();
                    long responseReceived = response.raw().receivedResponseAtMillis();
                    Constant.log(TAG, "reponse time in millis " + (responseReceived - requestSend) + " ms");
                    int statusCode = response.code();

                    // A 401 passes the server's error to Constant.getToken; the request itself is
                    // not retried here, and the else branch below still hides the dialog.
                    if (statusCode == 401) {
                        ErrorResponse jsonError = ErrorUtils.parseError(response);
                        Constant.getToken(session, jsonError.getError());
                    }

                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);

                            // The group list is rebuilt only for an empty group id, so searching
                            // within a selected group keeps the same adapter and its selection.
                            if (TextUtils.isEmpty(groupId)) {
                                contentAdapter = new SearchContentAdapter(getActivity(),
                                        response.body().getContentGroups(), SearchFragment.this);
                                rv_content.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                                rv_content.setAdapter(contentAdapter);
                                rv_content.invalidate();
                            }

                            // Old item views are cleared before the new adapter is attached.
                            rv_list.removeAllViews();

                            SearchTrendingAdapter mAdapter = new SearchTrendingAdapter(getActivity(),
                                    response.body().getData(), SearchFragment.this);
                            rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            rv_list.setAdapter(mAdapter);
                            rv_list.invalidate();

                            // A null or empty data list shows the empty view; the adapter above
                            // has already been given that same list.
                            if (response.body().getData() == null || response.body().getData().isEmpty()) {
                                empty_view.setVisibility(View.VISIBLE);
                            } else {
                                empty_view.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            return;
                        }

                        try {
                            // The analytics event is sent only after the lists were bound; its
                            // failures are swallowed so they cannot affect the screen.
                            String manufacturer = Build.MANUFACTURER;
                            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
                            prodViewedAction.put("TimeStamp", new Date());
                            prodViewedAction.put("Device", manufacturer);
                            prodViewedAction.put("OS", "Android");
                            prodViewedAction.put("Search", searchText);
                            BaseActivityNew.cleverTapAPI.pushEvent("Searchbar searched", prodViewedAction);
                        } catch (Exception ee) {
                        }
                    } else {
                        // Every non-200 status, including 401, ends here and only hides the
                        // dialog; no message is shown.
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Search> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    // Network or parsing failure: the dialog is hidden and a generic alert is
                    // shown.
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later",
                            getActivity());
                }
            });
        } catch (Exception e) {
            // Catches failures thrown before the call is enqueued, such as from the session
            // lookups.
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * When permission is missing, a request is shown instead and nothing is enqueued; the caller
     * has to call again once it is granted.
     */
    public void download(Uri url, String fileName) {
        if (checkPermission()) {
            try {
                Toast.makeText(getActivity(), "Downloading", Toast.LENGTH_LONG).show();
            } catch (Exception ee) {
                ee.printStackTrace();
            }

            // Example: "docs/guide/report.pdf" yields last segment "report.pdf", used for the
            // description and the saved name, while the full string becomes the title; a name with
            // no slash is used whole.
            String[] pathSegments = fileName.split("/");

            DownloadManager.Request request = new DownloadManager.Request(url);
            // Either Wi-Fi or mobile data may be used, but not while roaming.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);
            request.setTitle(fileName);
            request.setDescription("Downloading " + pathSegments[pathSegments.length - 1]);
            request.setVisibleInDownloadsUi(true);
            // The file lands in the public Downloads directory under the last path segment, not
            // under the full name.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "" + pathSegments[pathSegments.length - 1]);
            // The returned id is what the completion broadcast later carries in EXTRA_DOWNLOAD_ID.
            refid = downloadManager.enqueue(request);

            Constant.log(TAG, "refId " + refid);
        }
    }

    /**
     * Returns true when writing is allowed or not checked; on a denied API level it only starts
     * the request with code 101 and returns false at once.
     */
    public boolean checkPermission() {
        // Below API 23, storage permission is granted at install time. From API 33 the legacy
        // write permission is never granted, so it is not checked.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                Constant.log("Permission ", "You have permission");
                return true;
            } else {

                Constant.log("Permission error", "You have asked for permission");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101); //your request code
                return false;
            }
        } else { //you dont need to worry about these stuff below api level 23
            Constant.log("Permission error", "You already have the permission");

            return true;
        }
    }


    /**
     * Handles each DOWNLOAD_COMPLETE broadcast: it looks up the download's status and, on success,
     * copies the file and shows a notification.
     */
    public BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            try {
                // The toast appears for every completion broadcast, before the status is checked,
                // so it shows even when the download failed.
                Toast.makeText(getActivity(), "Download Completed. Please check notification.", Toast.LENGTH_LONG).show();
                Constant.log(TAG, "Download Completed.");
            } catch (Exception ee) {
                ee.printStackTrace();
            }

            // Falls back to 0 when the extra is missing.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);

            DownloadManager.Query query = new DownloadManager.Query();
            // The query filters by the id carried in the broadcast.
            query.setFilterById(downloadId);

            downloadManager = (DownloadManager) ctxt.getSystemService(Context.DOWNLOAD_SERVICE);

            Cursor c = downloadManager.query(query);
            // No row for the id, such as a removed download, skips everything except closing the
            // cursor below.
            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                // Only successful downloads are copied and announced; failed or other states fall
                // through silently.
                if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                    try {
                        String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        Constant.log(TAG,"String uri: "+uriString);
                        Uri target = Uri.parse(uriString);

                        String pathName = RealPathUtil.getRealPath(getActivity(), target);
                        String fileName = "";
                        File file = new File(pathName);
                        if (target.toString().startsWith("content://")) {
                            Cursor cursor = null;
                            try {
                                cursor = ctxt.getContentResolver().query(target, null, null, null, null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                    String size = (cursor.getString(cursor.getColumnIndex(OpenableColumns.SIZE)));
                                    // The size column is parsed as a long and formatted only for
                                    // logging.
                                    Constant.log(TAG,"Q Size: "+Constant.getStringSizeLengthFile(Long.parseLong(size)));
                                }
                            } finally {
                                cursor.close();
                            }
                        } else if (target.toString().startsWith("file://")) {
                            Constant.log(TAG,"File uri: "+target.toString());
                            fileName = file.getName();
                        }
                        // Strips any directory part, e.g. "sub/report.pdf" becomes "report.pdf",
                        // so the copy lands directly in the external files directory.
                        fileName = new File(fileName).getName();

                        // Copy the downloaded file into the app's external files directory
                        File copyFile = new File(ctxt.getExternalFilesDir(null), fileName);
                        try (InputStream inputStream = ctxt.getContentResolver().openInputStream(target);
                             OutputStream outputStream = new FileOutputStream(new File(ctxt.getExternalFilesDir(null), fileName))) {

                            byte[] buffer = new byte[1024];
                            int length = 0;
                            // read returns -1 at end of stream, which ends the loop; each pass
                            // writes only the bytes actually read into the 1024-byte buffer.
                            while ((length = inputStream.read(buffer)) > 0) {
                                outputStream.write(buffer, 0, length);
                            }
                        }
                        Constant.log(TAG,"Path: "+ctxt.getExternalFilesDir(null)+fileName);

                        File fff = new File(ctxt.getExternalFilesDir(null), fileName);

                        // From Android O a notification needs a channel, so the channel is created
                        // before notify; older versions take the branch without one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            CharSequence name = getString(R.string.channel_name);
                            String description = getString(R.string.channel_description);
                            Intent downloadIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                            downloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // The pending intent opens the system downloads list;
                            // FLAG_UPDATE_CURRENT with request code 0 reuses one pending intent
                            // across completions.
                            PendingIntent downloadPendingIntent = PendingIntent.getActivity(getActivity(), 0, downloadIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            String CHANNEL_ID = "455";
                            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
                            channel.setDescription(description);
                            NotificationCompat.Builder notificationb = new NotificationCompat.Builder(getActivity(), CHANNEL_ID)
                                    .setSmallIcon(R.drawable.anim_download)
                                    .setContentTitle(fileName)
                                    .setContentText("Download completed")
                                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);
                            notificationb.setContentIntent(downloadPendingIntent);
                            NotificationManager notificationManager = getActivity().getSystemService(NotificationManager.class);
                            notificationManager.createNotificationChannel(channel);
                            // The fixed notification id means each later completion replaces the
                            // previous notification instead of adding another.
                            notificationManager.notify(455, notificationb.build());
                        } else {
                            Intent downloadIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                            downloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            PendingIntent downloadPendingIntent = PendingIntent.getActivity(getActivity(), 0, downloadIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            // Builder without a channel id, used only below Android O where
                            // channels do not exist.
                            NotificationCompat.Builder notificationb = new NotificationCompat.Builder(getActivity())
                                    .setSmallIcon(R.drawable.anim_download)
                                    .setContentTitle(fileName)
                                    .setContentText("Download completed");
                            notificationb.setContentIntent(downloadPendingIntent);
                            NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.notify(455, notificationb.build());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Closed on every path that reaches here, whether or not a row was found.
            c.close();
        }
    };

    /**
     * Unregisters the receiver from the activity that registered it in onCreateView, which the
     * activity reference must still reach at this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(onComplete);
    }
}
