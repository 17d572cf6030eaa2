/*
 * Lists resume templates in a two-column grid, lets the user filter them by category and downloads
 * a chosen template. onResume loads the unfiltered list through resumeTemplate, which also
 * rebuilds the category spinner. A category pick or a swipe calls loadResumeCategorywise, which
 * calls the same endpoint with a category and the shared page counter. Both paths fill one shared
 * list, replacing it on page 1 and appending on later pages. download hands a file to the system
 * DownloadManager, and the onComplete receiver copies each finished file into the app's external
 * files directory and posts a notification.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.ResumeTemplateAdapter;
import com.galnevo.converge.dataset.Category;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.ResumeTemplateData;
import com.galnevo.converge.dataset.ResumeTemplateDataDetail;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.RealPathUtil;
import com.galnevo.converge.util.SessionManagement;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResumeTemplateFragment extends Fragment {
    private static final String TAG = ResumeTemplateFragment.class.getSimpleName();
    /**
     * Static, so every instance reads whichever session was last passed to newInstance or the
     * one-argument constructor; a fragment built with the no-argument constructor depends on one
     * of those having run first.
     */
    private static SessionManagement session;
    private RecyclerView mRecyclerResumeTemplate;
    private ResumeTemplateAdapter mResumeTemplateAdapter;
    private GridLayoutManager gridLayoutManager;
    private Dialog mProgressDialog;
    private List<Integer> mIconsList = new ArrayList<>();
    Spinner sp_category;
    SwipyRefreshLayout mSwipeRefreshLayout;
    TextView txt_emptyview;
    /**
     * Parallel arrays rebuilt on each successful resumeTemplate response: index 0 is the "All
     * Resources" entry and index i+1 is the server's i-th category, so a spinner position maps
     * straight to its id and name.
     */
    String[] categoryId,categoryName;
    /**
     * Backing list handed to ResumeTemplateAdapter; it is cleared and refilled on page 1 and
     * appended to on later pages, so the adapter always shows every page loaded so far for the
     * current filter.
     */
    List<ResumeTemplateDataDetail> list =new ArrayList<>();
    /**
     * One-based page number sent to the API; the swipe listener raises it, a category pick resets
     * it to 1, and a failed swipe request lowers it again.
     */
    int page=1;
    /**
     * Empty string means no category filter; it is the value the swipe listener passes so that a
     * further page keeps the current filter.
     */
    String category_selected="";
    private DownloadManager downloadManager;
    private long refid;
    /**
     * Mirrors setUserVisibleHint, and loadResumeCategorywise shows its progress dialog only while
     * this is true, so a hidden fragment loads silently.
     */
    boolean showloader=false;
    /**
     * Each DOWNLOAD_COMPLETE broadcast triggers this receiver, and the query is filtered by the
     * download id carried in the broadcast, so the row of the download that finished is examined.
     * An earlier download finishing while a later one is still running is handled on its own.
     */
    public BroadcastReceiver onComplete=new BroadcastReceiver() {
        // Any failure inside, including a missing cursor row, a stream error or a detached
        // fragment making getActivity() null, is caught by the outer catch and only logged, so a
        // failed copy produces no notification.
        public void onReceive(Context ctxt, final Intent intent) {
            try {
                Constant.log(TAG, "Download Completed.");
                DownloadManager.Query query = new DownloadManager.Query();
                // With no id extra the filter gets -1, which matches no download, so moveToFirst
                // below returns false and nothing happens.
                query.setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
                downloadManager = (DownloadManager) ctxt.getSystemService(Context.DOWNLOAD_SERVICE);
                Cursor cursor = downloadManager.query(query);
                try {
                // Only the first row is read; filtering by a single id yields at most one row.
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = cursor.getInt(columnIndex);

                    // Failed or other non-successful downloads are skipped without any message to
                    // the user.
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        String filePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        Constant.log(TAG, "URI: " + filePath);
                        Uri uri = Uri.parse(filePath);
                        String path= RealPathUtil.getRealPath(getActivity(), uri);
                        File file=new File(path);
                        String displayName = "";

                        // The display name chooses the copy's file name; a URI with neither scheme
                        // leaves it empty, so the copy below targets the external files directory
                        // path itself.
                        if (uri.toString().startsWith("content://")) {
                            Cursor cursor1 = null;
                            try {
                                cursor1 = ctxt.getContentResolver().query(uri, null, null, null, null);
                                if (cursor1 != null && cursor1.moveToFirst()) {
                                    // For content URIs the provider's DISPLAY_NAME is used and the
                                    // SIZE column is read only to log a readable size; a
                                    // non-numeric size makes parseLong throw and abandons the
                                    // whole copy.
                                    displayName = cursor1.getString(cursor1.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                    String l = cursor1.getString(cursor1.getColumnIndex(OpenableColumns.SIZE));
                                    Constant.log(TAG, "Q Size: " + Constant.getStringSizeLengthFile(Long.parseLong(l)));

                                }
                            } finally {
                                cursor1.close();
                            }
                        } else if (uri.toString().startsWith("file://")) {
                            // For plain file URIs the name comes from the last segment of the
                            // resolved path.
                            Constant.log(TAG, "File uri: " + uri.toString());
                            displayName = file.getName();
                        }

                        // Copy the downloaded file into the app's external files directory
                        InputStream inputStream=ctxt.getContentResolver().openInputStream(uri);
                        File mcoppiedFile=new File(ctxt.getExternalFilesDir(null),displayName);
                        FileOutputStream fileOut = null;
                        try {
                        // FileOutputStream truncates an existing file, so downloading a template
                        // with the same name again replaces the earlier copy.
                        fileOut = new FileOutputStream(new File(ctxt.getExternalFilesDir(null),displayName));
                        byte[] buffer = new byte[1024];
                        int length;
                        // Copies in 1024-byte chunks until read returns -1; for example a
                        // 2500-byte file is written as 1024, 1024 and 452 bytes in three passes.
                        while ((length = inputStream.read(buffer)) > 0) {
                            fileOut.write(buffer, 0, length);
                        }
                        } finally {
                        // Close resources
                        try {
                            // The nested finally makes the input stream close even if closing the
                            // output stream throws.
                            if (fileOut != null) fileOut.close();
                        } finally {
                            inputStream.close();
                        }
                        }
                        Constant.log(TAG,"Path: "+ctxt.getExternalFilesDir(null)+displayName);

                        File file1=new File(ctxt.getExternalFilesDir(null),displayName);
                        // From API 26 a notification must belong to a channel, so the channel is
                        // created before notify; older versions use the builder without a channel
                        // id.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                            CharSequence name=getString(R.string.channel_name);
                            String Description=getString(R.string.channel_description);
                            Intent notificationIntent =new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                            // NEW_TASK is needed because the PendingIntent starts an activity
                            // outside the app's task; CLEAR_TASK gives the downloads screen a
                            // fresh task each time it is opened.
                            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // With request code 0 and FLAG_UPDATE_CURRENT every completion reuses
                            // and updates the same PendingIntent rather than creating a new one.
                            PendingIntent pendingIntent=PendingIntent.getActivity(getActivity(),0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);


                            int importance= NotificationManager.IMPORTANCE_DEFAULT;
                            // Creating a channel that already exists with this id only updates its
                            // name and description, so repeating this on each download does no
                            // harm.
                            NotificationChannel mChannel=new NotificationChannel("455",name,importance);
                            mChannel.setDescription(Description);

                            NotificationCompat.Builder mBuilder=new NotificationCompat.Builder(getActivity(),"455")
                                    .setSmallIcon(R.drawable.anim_download)
                                    .setContentTitle(displayName)
                                    .setContentText("Download completed")
                                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);

                            mBuilder.setContentIntent(pendingIntent);
                            NotificationManager mNotificationManager=getActivity().getSystemService(NotificationManager.class);
                            mNotificationManager.createNotificationChannel(mChannel);
                            // The same notification id is used for every completion, so a newer
                            // finished download replaces the previous notification rather than
                            // adding a second one.
                            mNotificationManager.notify(455,mBuilder.build());
                        }else{
                            // Same tap action as the branch above: opening the system downloads
                            // list.
                            Intent notificationIntent =new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            PendingIntent pendingIntent=PendingIntent.getActivity(getActivity(),0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
                            NotificationCompat.Builder mBuilder=new NotificationCompat.Builder(getActivity())
                                    .setSmallIcon(R.drawable.anim_download)
                                    .setContentTitle(displayName)
                                    .setContentText("Download completed");
                            mBuilder.setContentIntent(pendingIntent);
                            NotificationManager mNotificationManager=(NotificationManager)getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                            // Uses the same id as the API 26+ branch, so here too each completion
                            // replaces the last notification.
                            mNotificationManager.notify(455,mBuilder.build());
                        }

                    }
                }
                } finally {
                    // Closed in finally so the DownloadManager cursor is released even when the
                    // copy or notification step throws.
                    cursor.close();
                }
            }
            catch (Exception e){e.printStackTrace();}
        }
    };


    public ResumeTemplateFragment() {

    }

    /**
     * Sets the shared static session; the instance itself keeps no copy.
     */
    public ResumeTemplateFragment(SessionManagement session) {
        ResumeTemplateFragment.session = session;
    }

    /**
     * Builds the fragment with the no-argument constructor and sets the static session, so every
     * later request on any instance uses this session.
     */
    public static ResumeTemplateFragment newInstance(SessionManagement session) {
        ResumeTemplateFragment fragment = new ResumeTemplateFragment();
        ResumeTemplateFragment.session = session;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_resume_template, container, false);

        // Runs on every view creation, so the download receiver is registered each time the view
        // is built and matched by the unregister in onDestroy.
        initialization(view);

        return view;
    }

    private void initialization(View view) {
        sp_category = view.findViewById(R.id.sp_category);
        txt_emptyview = view.findViewById(R.id.txt_emptyview);
        mRecyclerResumeTemplate = view.findViewById(R.id.rv_resume_template);
        // Two columns; loadResumeCategorywise installs a fresh two-column manager each time it
        // reloads page 1.
        gridLayoutManager=new GridLayoutManager(getActivity(),2);
        mRecyclerResumeTemplate.setLayoutManager(gridLayoutManager);

        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // Registered on the activity, not the view, so broadcasts keep arriving until onDestroy
        // unregisters it, whichever download started them.
        getActivity().registerReceiver(onComplete,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        mSwipeRefreshLayout=view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A swipe in either direction asks for the next page of the current filter; for
                // example, at page 2 with a category selected, the swipe requests page 3 of that
                // category and appends it.
                page++;
                loadResumeCategorywise(category_selected,true);
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimary,
                android.R.color.holo_blue_dark);

        sp_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                // Position 0 is "All Resources" and sends an empty category instead of
                // categoryId[0]; any other position sends that category's server id, and both
                // restart from page 1 so the list is replaced.
                if (pos==0){
                    page=1;
                    category_selected="";
                    loadResumeCategorywise("",false);
                }else {
                    page=1;
                    // Stored so that later swipes keep paging through this category.
                    category_selected=categoryId[pos];
                    Constant.log(TAG,"Category ID: "+categoryId[pos] + "Category Name: "+categoryName[pos]);
                    loadResumeCategorywise(categoryId[pos],false);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * true means a swipe-triggered load with the refresh spinner; false shows a blocking progress
     * dialog instead. The request uses the current page, which onResume does not reset, and sends
     * the literal "undefined" category.
     */
    public void resumeTemplate(final Boolean flag) {

        try {
            if (flag) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
            if (!flag) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            // Retrofit's enqueue runs the call off the main thread and delivers onResponse or
            // onFailure on the main thread, so the callbacks can touch views directly.
            apiService.resumeTemplate(session.getTokenId(),session.getStudentId(),
                    String.valueOf(page), Constant.ResourcesEntries,"undefined").enqueue(
                    new Callback<ResumeTemplateData>() {
                        @Override
                        public void onResponse(Call<ResumeTemplateData> call, Response<ResumeTemplateData> response) {

                            // Stopped first so the swipe indicator clears on every HTTP response,
                            // whatever its code.
                            mSwipeRefreshLayout.setRefreshing(false);
                            int statusCode = response.code();
                            // A 401 body is parsed and its error text passed to Constant.getToken
                            // with the session; since 401 is not 200 it then also takes the error
                            // branch below and shows the alert.
                            if (statusCode == 401) {
                                ErrorResponse error = ErrorUtils.parseError(response);
                                Constant.getToken(session, error.getError());
                            }


                            // Only 200 hides the dialog here; every other code hides it in the
                            // else branch, so the dialog is dismissed on every response path.
                            if (statusCode == 200) {
                                try {
                                    Constant.hideProgressBar(mProgressDialog);

                                    // The API signals success with a "true" status string compared
                                    // without case; any other value shows the empty view and hides
                                    // list and spinner.
                                    if (response.body().getStatus().equalsIgnoreCase("true")) {

                                        // Page 1 builds a new adapter over the shared list; later
                                        // pages append and notify the adapter, which then has to
                                        // exist already from an earlier page-1 load.
                                        if(page==1) {
                                            list.clear();
                                            list.addAll(response.body().getData());

                                            mResumeTemplateAdapter = new ResumeTemplateAdapter(getActivity(), list,ResumeTemplateFragment.this);
                                            mRecyclerResumeTemplate.setAdapter(mResumeTemplateAdapter);
                                            mRecyclerResumeTemplate.invalidate();
                                        }
                                        else {
                                            list.addAll(response.body().getData());
                                            mResumeTemplateAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerResumeTemplate.setVisibility(View.VISIBLE);

                                        try {
                                            // Arrays are one longer than the category list to make
                                            // room for the leading "All Resources" entry; with 3
                                            // server categories they have length 4 and a spinner
                                            // pick at position 2 yields the second server
                                            // category.
                                            categoryId=new String[(response.body().getCategory().size()+1)];
                                            categoryName=new String[(response.body().getCategory().size()+1)];
                                            // Index 0 holds the same "undefined" value this method
                                            // sends as the unfiltered category, though the spinner
                                            // listener sends an empty string for it.
                                            categoryId[0]="undefined";
                                            categoryName[0]="All Resources";

                                            for (int i=0;i<response.body().getCategory().size();i++){
                                                categoryId[i+1]=response.body().getCategory().get(i).getId();
                                                categoryName[i+1]=response.body().getCategory().get(i).getName();
                                            }

                                            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                                                    getActivity(), R.layout.spinner_item, categoryName);
                                            spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                                            sp_category.setAdapter(spinnerArrayAdapter);
                                            sp_category.setSelected(false);
                                            // Resets the spinner to "All Resources" after each
                                            // rebuild; when the spinner reports that selection,
                                            // the listener sets page to 1 and reloads the
                                            // unfiltered list through loadResumeCategorywise.
                                            sp_category.setSelection(0, true);
                                            txt_emptyview.setVisibility(View.GONE);

                                        }catch (Exception e){e.printStackTrace();}

                                        // A null category list stops the try block above at its
                                        // first size() call; the catch only logs it and this check
                                        // then hides the spinner.
                                        if(response.body().getCategory()!=null && response.body().getCategory().size()>0){
                                            sp_category.setVisibility(View.VISIBLE);
                                        }else {
                                            sp_category.setVisibility(View.GONE);
                                        }

                                    } else {
                                        // An unsuccessful status shows only the empty view,
                                        // leaving any previously loaded list data in place but
                                        // hidden.
                                        txt_emptyview.setVisibility(View.VISIBLE);
                                        mRecyclerResumeTemplate.setVisibility(View.GONE);
                                        sp_category.setVisibility(View.GONE);
                                    }

                                } catch (Exception e) {
                                    // Covers a null body or null data on a 200, among other
                                    // errors, by resetting the screen to the empty state and
                                    // alerting the user.
                                    e.printStackTrace();
                                    Constant.hideProgressBar(mProgressDialog);
                                    Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                                    sp_category.setVisibility(View.GONE);
                                    txt_emptyview.setVisibility(View.VISIBLE);
                                    mRecyclerResumeTemplate.setVisibility(View.GONE);
                                    mSwipeRefreshLayout.setRefreshing(false);
                                }
                            } else {
                                // Any non-200 code, including the 401 handled above, ends here
                                // with an alert and the empty state.
                                try {
                                    Constant.hideProgressBar(mProgressDialog);
                                    Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                                    sp_category.setVisibility(View.GONE);
                                    txt_emptyview.setVisibility(View.VISIBLE);
                                    mRecyclerResumeTemplate.setVisibility(View.GONE);
                                    mSwipeRefreshLayout.setRefreshing(false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResumeTemplateData> call, Throwable t) {
                            // Log error here since request failed
                            Constant.log("API Error",t.toString());
                            Constant.log(TAG, t.toString());
                            // A network or parsing failure resets the same views as the error
                            // branch, so the user sees the empty view either way.
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", getActivity());
                            sp_category.setVisibility(View.GONE);
                            txt_emptyview.setVisibility(View.VISIBLE);
                            mRecyclerResumeTemplate.setVisibility(View.GONE);
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    });

        } catch (Exception e) {
            // Catches errors raised while building or enqueueing the request; no alert is shown
            // and the progress dialog is not hidden here.
            e.printStackTrace();

            sp_category.setVisibility(View.GONE);
            txt_emptyview.setVisibility(View.VISIBLE);
            mRecyclerResumeTemplate.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Loads one page for a category (empty for all) into the shared list. Unlike resumeTemplate it
     * never rebuilds the spinner, never shows alerts and leaves the view untouched on non-200
     * responses.
     */
    private void loadResumeCategorywise(String category, final Boolean flag) {
        try {
            if (flag) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
            // A spinner pick on a hidden fragment shows no dialog; a swipe uses the refresh
            // spinner instead.
            if (!flag && showloader) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            apiService.resumeTemplate(session.getTokenId(),session.getStudentId(),
                    String.valueOf(page), Constant.ResourcesEntries,category).enqueue(
                    new Callback<ResumeTemplateData>() {
                        @Override
                        public void onResponse(Call<ResumeTemplateData> call, Response<ResumeTemplateData> response) {
                            // Both indicators are cleared before the status is checked, so every
                            // response, even an unhandled code, dismisses them.
                            mSwipeRefreshLayout.setRefreshing(false);
                            Constant.hideProgressBar(mProgressDialog);
                            int statusCode = response.code();
                            // On 401 the error text goes to Constant.getToken; nothing else
                            // happens because the 200 check below fails.
                            if (statusCode == 401) {
                                ErrorResponse error = ErrorUtils.parseError(response);
                                Constant.getToken(session, error.getError());
                            }


                            if (statusCode == 200) {
                                // A 200 with null data leaves the list and views as they were.
                                if(response.body().getData()!=null) {

                                    // Page 1 replaces the list and recreates the adapter and grid
                                    // manager; any later page appends to what is already shown.
                                    if(page==1) {
                                        list.clear();
                                        list.addAll(response.body().getData());

                                        mResumeTemplateAdapter = new ResumeTemplateAdapter(getActivity(), list,ResumeTemplateFragment.this);
                                        mRecyclerResumeTemplate.setLayoutManager(new GridLayoutManager(getActivity(),2));
                                        mRecyclerResumeTemplate.setAdapter(mResumeTemplateAdapter);
                                        mRecyclerResumeTemplate.invalidate();
                                    }
                                    else {
                                        list.addAll(response.body().getData());
                                        // Covers a swipe arriving before any page-1 load has
                                        // created an adapter; the adapter is then created over the
                                        // appended list.
                                        if (mResumeTemplateAdapter == null) {
                                            mResumeTemplateAdapter = new ResumeTemplateAdapter(getActivity(), list,ResumeTemplateFragment.this);
                                            mRecyclerResumeTemplate.setAdapter(mResumeTemplateAdapter);
                                        } else {
                                            mResumeTemplateAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    txt_emptyview.setVisibility(View.GONE);

                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<ResumeTemplateData> call, Throwable t) {
                            // Log error here since request failed
                            Constant.log("API Error",t.toString());
                            // Undoes the swipe's increment so the next swipe retries the same
                            // page; for example, a failed request for page 3 sets page back to 2
                            // and the next swipe asks for 3 again.
                            if (flag) {
                                page--;
                            }
                            Constant.hideProgressBar(mProgressDialog);
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    });

        } catch (Exception e) {
            // An error while building the request only clears the indicators; a swipe's page
            // increment stays in place.
            e.printStackTrace();

            Constant.hideProgressBar(mProgressDialog);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Enqueues the file only when write permission is already held. Otherwise the permission is
     * requested and nothing is downloaded, so the user has to start the download again. Each call
     * overwrites refid with the id of the latest enqueued download.
     */
    public void download(Uri url,String fileN){

        if(checkPermission()){
            try{
                Toast.makeText(getActivity(),"Downloading",Toast.LENGTH_SHORT).show();
            }catch (Exception e){
                e.printStackTrace();
            }

            DownloadManager.Request request = new DownloadManager.Request(url);
            // Allows Wi-Fi and mobile data but not roaming; a download started while roaming waits
            // until the device leaves roaming.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);
            request.setTitle(fileN);
            request.setDescription("Downloading "+fileN);
            request.setVisibleInDownloadsUi(true);
            // The file goes to the public Downloads folder under fileN; onComplete later copies it
            // into the app's own external files directory.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileN);

            // The returned id is the one the DOWNLOAD_COMPLETE broadcast carries, which onComplete
            // filters on.
            refid= downloadManager.enqueue(request);
            Constant.log(TAG,"refId "+refid);
        }

    }
    /**
     * Below API 23 the permission is granted at install time, and from API 33 the legacy write
     * permission is never granted, so the method returns true. Otherwise it returns false after
     * asking, with request code 101, so the caller skips the download.
     */
    public boolean checkPermission(){

        int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 101;
        // Checks the runtime grant only on API levels 23 through 32; outside that range it returns
        // true without checking.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && android.os.Build.VERSION.SDK_INT < 33) {

            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)
            {
                Constant.log("Permission ","You have permission");
                return true;
            } else {
                Constant.log("Permission error","You have asked for permission");
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                return false;
            }
        }else {
            Constant.log("Permission error","You already have the permission");
            return true;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another screen refetches the current page and
        // rebuilds the category spinner.
        resumeTemplate(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initialization on the same activity.
        getActivity().unregisterReceiver(onComplete);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser)
        {
            // Tracks visibility only; the flag is read by loadResumeCategorywise when deciding
            // whether to show the progress dialog.
            showloader=true;
        }
        else
        {
            showloader=false;
        }
    }


}
