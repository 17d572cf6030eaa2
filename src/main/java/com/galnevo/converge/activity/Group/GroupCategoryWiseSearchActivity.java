/*
 * Lists the groups of one category, filters them by name, joins or leaves a group, and sends rated
 * feedback with an optional picked image. The group list comes from a parcelable extra or, when
 * that is absent or empty, from one of two Retrofit calls chosen by the category title. Both paths
 * replace group_categories_list and bind a fresh adapter over temp_group_categories_list, which
 * filterlist later narrows. leaveGroup takes a group and its row position, updates the server,
 * then the SendBird channel, Realm and that row. Feedback runs openFeedBackDialog, then
 * onActivityResult to store filePath and fileURI, then sendFeedback, which copies the picked file
 * into the external files directory and uploads it while the UploadCallbacks methods drive
 * pDialog.
 */
package com.galnevo.converge.activity.Group;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.adapter.Group.GroupExploreCategoryWiseAdapter;
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.dataset.Group.GroupsFull;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.fragment.Group.GroupActivityFragment;
import com.galnevo.converge.groupchannel.OpenChannelActivity;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.RealPathUtil;
import com.galnevo.converge.util.Realm.RealmOperation;
import com.github.chrisbanes.photoview.PhotoView;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ProgressRequestBodySearch.UploadCallbacks so the request body built in sendFeedback
 * can report upload start, progress, finish and error. All four callbacks use pDialog directly.
 * sendFeedback creates pDialog in the same attachment case in which it builds that body.
 */
public class GroupCategoryWiseSearchActivity extends BaseActivityNew implements ProgressRequestBodySearch.UploadCallbacks {

    private final String TAG = GroupCategoryWiseSearchActivity.class.getSimpleName();
    RecyclerView rv_search_categories;
    LinearLayout ll_no_grp_category_found, ll_search;
    EditText edt_search;
    ImageView img_close, img_bck;
    TextView txt_suggest_group, txtheader;
    /**
     * Full list for the current category, replaced whole when an API load returns data; filterlist
     * always searches this list, never the filtered one.
     */
    private ArrayList<Groups> group_categories_list = new ArrayList<>();
    /**
     * What the adapter currently shows: a new list, copied or filtered from group_categories_list,
     * each time the adapter is rebuilt.
     */
    private ArrayList<Groups> temp_group_categories_list = new ArrayList<>();

    RealmOperation realmOperation;
    /**
     * Category id from the "id" extra; only loadGroupList sends it, loadLatestGroups does not.
     */
    String categoryId = "";
    ImageView search, menu;
    /**
     * Spinner shared by the list loads, leaveGroup and file-less feedback; each
     * Constant.showProgressBar call receives the previous instance and its result is stored back
     * here.
     */
    Dialog mProgressDialog;
    /**
     * Set when the attachment row had to ask for storage permission, so onRequestPermissionsResult
     * opens the image picker once access is granted; it is cleared before the picker opens.
     */
    boolean gallery = false;
    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    public static final int SELECT_IMAGE = 22;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int READ_REQUEST_CODE = 42;
    /**
     * Resolved path of the picked image. It is set together with fileURI in onActivityResult and
     * cleared by the attachment remove icon, by a failed pick and by sendFeedback. A non-empty
     * value makes sendFeedback attach a file and use pDialog instead of mProgressDialog. The
     * preview decodes from it up to API 28.
     */
    String filePath = "";
    /**
     * Content URI of the picked image; the preview reads it from API 29 on, and sendFeedback
     * copies the file's bytes from it.
     */
    Uri fileURI = null;

    GroupExploreCategoryWiseAdapter groupExploreCategoryWiseAdapter;

    /**
     * Title from the "modulename" extra, shown in the toolbar; the text "Latest Groups", ignoring
     * case, selects loadLatestGroups instead of the category-based call.
     */
    String category = "";

    TextView txt_attachment;
    /**
     * Horizontal progress dialog with max 100, created only when feedback carries an attachment
     * and then driven by the upload callbacks.
     */
    ProgressDialog pDialog;

    /**
     * Kept as fields, like txt_attachment, because onActivityResult must reveal them after a pick
     * while the feedback dialog is still open.
     */
    ImageView img_attachment_close, img_view;

    /**
     * Binds views and reads the title, the optional group list and the category id from the
     * intent, then sets up the toolbar and fills the list. getDummyData must run after the extras
     * are read, because it checks group_categories_list to decide whether a network load is
     * needed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_category_wise_search);

        realmOperation = new RealmOperation(this);

        ll_search = (LinearLayout)findViewById(R.id.ll_search);
        edt_search = (EditText) findViewById(R.id.edt_search);
        img_close = (ImageView) findViewById(R.id.img_close);
        txt_suggest_group = (TextView) findViewById(R.id.txt_suggest_group);
        rv_search_categories = (RecyclerView) findViewById(R.id.rv_search_categories);
        ll_no_grp_category_found = (LinearLayout) findViewById(R.id.ll_no_grp_category_found);

        category = getIntent().getStringExtra("modulename");

        // A failure while reading the list extra is only logged. Both lists then keep their empty
        // initial values, and getDummyData falls back to a network load.
        try {
            if (getIntent().getParcelableArrayListExtra("gropdata") != null) {
                temp_group_categories_list = getIntent().getParcelableArrayListExtra("gropdata");
                group_categories_list = getIntent().getParcelableArrayListExtra("gropdata");
            }
        } catch (Exception ex) {
            Constant.log("naanana", ex.toString());
            ex.printStackTrace();
        }
        categoryId = getIntent().getStringExtra("id");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        txtheader = toolbar.findViewById(R.id.txtheader);
        search = toolbar.findViewById(R.id.search);
        menu = toolbar.findViewById(R.id.menu);
        img_bck = toolbar.findViewById(R.id.img_bck);


        txtheader.setText(category);
        // The toolbar's own search and menu icons are hidden; filtering here goes through
        // edt_search.
        search.setVisibility(View.GONE);
        menu.setVisibility(View.GONE);
        img_bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        getDummyData();

        /*Search Groups List */
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every keystroke, paste or programmatic text change reruns filterlist over the full
            // list and rebuilds the adapter.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String searcString = String.valueOf(charSequence);

                filterlist(searcString);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        /* Clear Search text*/
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing the text fires onTextChanged with an empty string, so filterlist
                // restores the full list and hides this icon again.
                edt_search.setText("");
            }
        });
    }

    /**
     * Lowercases the query and keeps each group whose lowercased getGrName contains it, in the
     * full list's order. For example, "Run" becomes "run" and matches "Morning Runners" but not
     * "Cycling". An empty query copies every group and hides the clear icon; a non-empty one shows
     * the icon. The result is bound through a new adapter, not by updating the old one.
     */
    private void filterlist(String searchString) {
        String filterString = searchString.toLowerCase();

        temp_group_categories_list = new ArrayList<>();

        if (filterString.isEmpty()) {

            temp_group_categories_list.addAll(group_categories_list);
            img_close.setVisibility(View.GONE);
        } else {

            img_close.setVisibility(View.VISIBLE);


            for (int j = 0; j < group_categories_list.size(); j++) {

                if (group_categories_list.get(j).getGrName().toLowerCase().contains(filterString)) {

                    temp_group_categories_list.add(group_categories_list.get(j));
                }
            }
        }


        // No match, or an empty full list, shows the not-found layout in place of the list.
        if (temp_group_categories_list.size() == 0) {

            ll_no_grp_category_found.setVisibility(View.VISIBLE);
            rv_search_categories.setVisibility(View.GONE);
        } else {
            ll_no_grp_category_found.setVisibility(View.GONE);
            rv_search_categories.setVisibility(View.VISIBLE);
        }

        groupExploreCategoryWiseAdapter = new GroupExploreCategoryWiseAdapter(GroupCategoryWiseSearchActivity.this, temp_group_categories_list);
        rv_search_categories.setAdapter(groupExploreCategoryWiseAdapter);


    }



    /**
     * Starts a network load only when no list came with the intent, then binds whatever
     * group_categories_list holds at that moment. Both loads are asynchronous, so in that case the
     * code below first shows an empty list, and the load's callback later binds a new adapter with
     * the fetched groups. The layout manager and divider are set only here. Later rebuilds just
     * swap the adapter, so a second call to this method would add another divider.
     */
    private void getDummyData() {

        if (group_categories_list.size() <= 0) {

            if (category.equalsIgnoreCase("Latest Groups")) {

                loadLatestGroups();
            } else {

                loadGroupList();

            }
        }

        temp_group_categories_list = new ArrayList<>();
        temp_group_categories_list.addAll(group_categories_list);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        rv_search_categories.setLayoutManager(llm);
        rv_search_categories.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        groupExploreCategoryWiseAdapter = new GroupExploreCategoryWiseAdapter(GroupCategoryWiseSearchActivity.this, temp_group_categories_list);
        rv_search_categories.setAdapter(groupExploreCategoryWiseAdapter);
    }


    /**
     * Fetches the groups of categoryId, using the token and user group from
     * GroupActivityFragment.mSession, the ids from Constant.getUserIds() and an empty final
     * argument. A 200 with status "true" and at least one group replaces the list, shows the
     * search bar and binds a fresh adapter. Zero groups hide both the list and the search bar and
     * show the not-found layout. Any other status hides the spinner and changes nothing else.
     */
    public void loadGroupList() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", GroupCategoryWiseSearchActivity.this, mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<GroupsFull> call = apiInterface.loadGroups(GroupActivityFragment.mSession.getTokenId(), Constant.getUserIds(), GroupActivityFragment.mSession.getUserGroup(), categoryId, "");
            call.enqueue(new Callback<GroupsFull>() {
                @Override
                public void onResponse(Call<GroupsFull> call, Response<GroupsFull> response) {
                    int statusCode = response.code();

                    // A 401 passes the session to Constant.getToken, but this request is not
                    // repeated. Because 401 is not 200, the else branch below still hides the
                    // spinner.
                    if (statusCode == 401) {
                        Constant.getToken(GroupActivityFragment.mSession);
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {

                                if (response.body().getData().size() > 0) {

                                    ll_search.setVisibility(View.VISIBLE);
                                    // The response list becomes the new full list that later
                                    // searches run over; the shown list is a separate ArrayList
                                    // filled from it.
                                    group_categories_list = response.body().getData();

                                    temp_group_categories_list = new ArrayList<>();
                                    temp_group_categories_list.addAll(group_categories_list);

                                    groupExploreCategoryWiseAdapter = new GroupExploreCategoryWiseAdapter(GroupCategoryWiseSearchActivity.this, temp_group_categories_list);
                                    rv_search_categories.setAdapter(groupExploreCategoryWiseAdapter);

                                    ll_no_grp_category_found.setVisibility(View.GONE);
                                    rv_search_categories.setVisibility(View.VISIBLE);
                                } else {
                                    ll_no_grp_category_found.setVisibility(View.VISIBLE);
                                    rv_search_categories.setVisibility(View.GONE);
                                    ll_search.setVisibility(View.GONE);


                                }

                            }
                        } catch (Exception ex) {
                            // A null body or data, or any other exception while handling the
                            // response, is logged and only the spinner is hidden, so the current
                            // list stays as it was.
                            ex.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }

                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                // Network errors are logged and the spinner hidden; the screen keeps whatever list
                // it already shows.
                @Override
                public void onFailure(Call<GroupsFull> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }

            });
        } catch (Exception ex) {
            // Creating the client or the call can throw before enqueue, so the spinner is hidden
            // here too.
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }


    /**
     * Same flow as loadGroupList, but it calls loadLatestGroups, which takes only the token, user
     * ids and user group, with no category id. Data replaces the full list and binds a new
     * adapter. An empty result hides the list and the search bar and shows the not-found layout.
     */
    public void loadLatestGroups() {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", GroupCategoryWiseSearchActivity.this, mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<GroupsFull> call = apiInterface.loadLatestGroups(GroupActivityFragment.mSession.getTokenId(), Constant.getUserIds(), GroupActivityFragment.mSession.getUserGroup());
            call.enqueue(new Callback<GroupsFull>() {
                @Override
                public void onResponse(Call<GroupsFull> call, Response<GroupsFull> response) {
                    int statusCode = response.code();

                    // As in loadGroupList, a 401 calls Constant.getToken without retrying, and the
                    // non-200 branch hides the spinner.
                    if (statusCode == 401) {
                        Constant.getToken(GroupActivityFragment.mSession);
                    }
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {

                                if (response.body().getData().size() > 0) {

                                    ll_search.setVisibility(View.VISIBLE);
                                    group_categories_list = response.body().getData();

                                    temp_group_categories_list = new ArrayList<>();
                                    temp_group_categories_list.addAll(group_categories_list);

                                    groupExploreCategoryWiseAdapter = new GroupExploreCategoryWiseAdapter(GroupCategoryWiseSearchActivity.this, temp_group_categories_list);
                                    rv_search_categories.setAdapter(groupExploreCategoryWiseAdapter);

                                    ll_no_grp_category_found.setVisibility(View.GONE);
                                    rv_search_categories.setVisibility(View.VISIBLE);
                                } else {
                                    ll_no_grp_category_found.setVisibility(View.VISIBLE);
                                    rv_search_categories.setVisibility(View.GONE);
                                    ll_search.setVisibility(View.GONE);


                                }

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }

                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GroupsFull> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }

            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }


    /* Join / Leave group api*/
    public void leaveGroup(Groups group, String joinStatus, String ChannelUrl, int position) {
        // Joins when joinStatus is "0" and leaves otherwise: first on the server through
        // joinLeaveGroup with ChannelUrl and joinStatus, then through the SendBird channel. Only a
        // 200 with status "true" changes anything locally. The joined flag flips, the group is
        // written to Realm and the row at position is redrawn, all as soon as the server answers
        // and before the SendBird callbacks below finish. The request uses
        // DashboardActivity.session, while a 401 hands GroupActivityFragment.mSession to
        // Constant.getToken.
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", GroupCategoryWiseSearchActivity.this, mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiInterface.joinLeaveGroup(DashboardActivity.session.getTokenId(), Constant.getUserIds(), DashboardActivity.session.getUserGroup(), ChannelUrl, joinStatus);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statusCode = response.code();

                    if (statusCode == 401) {
                        Constant.getToken(GroupActivityFragment.mSession);
                    }
                    if (statusCode == 200) {
                        try {

                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {

                                // Example: a not-joined group passed with "0" becomes "1". Any
                                // other value, such as "1", takes the leave branch and stores "0".
                                if (joinStatus.equalsIgnoreCase("0")) {

                                    group.setJoined("1");

                                    // Without a channel URL the join stops after the server
                                    // update; the flag change, Realm write and row refresh below
                                    // still happen.
                                    if (ChannelUrl != null) {


                                        // The channel is fetched and then joined. A SendBird error
                                        // at either step shows the server's message as a toast and
                                        // skips opening the chat and sending the event.
                                        GroupChannel.getChannel(ChannelUrl, new GroupChannel.GroupChannelGetHandler() {
                                            @Override
                                            public void onResult(GroupChannel groupChannel, SendBirdException e) {

                                                if (e != null) {
                                                    Toast.makeText(GroupCategoryWiseSearchActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                                    return;
                                                }

                                                groupChannel.join(new GroupChannel.GroupChannelJoinHandler() {
                                                    @Override
                                                    public void onResult(SendBirdException e) {
                                                        if (e != null) {
                                                            Toast.makeText(GroupCategoryWiseSearchActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                                            return;
                                                        }

                                                        // After a successful channel join, the chat screen
                                                        // opens for this channel URL, the server message is
                                                        // shown and push preferences are set for the joined
                                                        // channel.
                                                        if (ChannelUrl != null) {
                                                            Intent intent = new Intent(GroupCategoryWiseSearchActivity.this, OpenChannelActivity.class);
                                                            intent.putExtra("groupChannelUrl", ChannelUrl);
                                                            startActivity(intent);

                                                        }
                                                        Toast.makeText(GroupCategoryWiseSearchActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                                        Constant.setChannelPushPreferences(groupChannel);


                                                        // The "Group joined" event carries the current time,
                                                        // Build.MANUFACTURER as Device, an empty
                                                        // GroupCategory and the channel name, and is pushed
                                                        // through cleverTapAPI. A failure here is only
                                                        // logged and does not undo the join.
                                                        try {

                                                            HashMap<String, Object> eventProperties = new HashMap<String, Object>();
                                                            String myDeviceModel = Build.MANUFACTURER;

                                                            eventProperties.put("TimeStamp", new Date());
                                                            eventProperties.put("Device", myDeviceModel);
                                                            eventProperties.put("OS", "Android");
                                                            eventProperties.put("GroupCategory", "");
                                                            eventProperties.put("GroupTitle", groupChannel.getName());
                                                            cleverTapAPI.pushEvent("Group joined", eventProperties);
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }

                                                    }
                                                });
                                            }
                                        });
                                    }
                                } else {
                                    // Leaving fetches the channel only to read its name for the
                                    // "Group left" event; a fetch error shows the server message
                                    // as a toast.
                                    group.setJoined("0");


                                    GroupChannel.getChannel(ChannelUrl, new GroupChannel.GroupChannelGetHandler() {
                                        @Override
                                        public void onResult(GroupChannel groupChannel, SendBirdException e) {
                                            if (e != null) {
                                                Toast.makeText(GroupCategoryWiseSearchActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                                                return;
                                            }

                                            try {

                                                HashMap<String, Object> eventProperties = new HashMap<String, Object>();
                                                String myDeviceModel = Build.MANUFACTURER;

                                                eventProperties.put("TimeStamp", new Date());
                                                eventProperties.put("Device", myDeviceModel);
                                                eventProperties.put("OS", "Android");
                                                eventProperties.put("GroupCategory", "");
                                                eventProperties.put("GroupTitle", groupChannel.getName());
                                                cleverTapAPI.pushEvent("Group left", eventProperties);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }


                                        }
                                    });
                                }

                                // Realm receives a one-element list holding the updated group, so
                                // insertAllGroupsData gets the new joined value.
                                List<Groups> groups = new ArrayList<>();
                                groups.add(group);
                                realmOperation.insertAllGroupsData(groups);

                                Constant.log(TAG, "Response Size: " + group.getJoined());

                                // Only the row at position is redrawn, so position must still
                                // point at this group in the adapter's current list.
                                groupExploreCategoryWiseAdapter.notifyItemChanged(position);
                            } else {
                                // A 200 whose status is not "true" shows the server message and
                                // changes nothing locally.
                                Toast.makeText(GroupCategoryWiseSearchActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception ex) {
                            // Any exception while handling the body, including a null body, hides
                            // the spinner and shows a generic alert.
                            ex.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", GroupCategoryWiseSearchActivity.this);
                        }

                    } else {
                        // Non-200 codes, including 401 after the token call above, hide the
                        // spinner and show the same alert.
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", GroupCategoryWiseSearchActivity.this);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                // Network failures only log and hide the spinner; no message reaches the user.
                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }

            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }


    /**
     * Sets width and height to the same value and requests a new layout. Layout params are in
     * pixels, so 140 and 120 are raw pixels, not dp. The feedback dialog uses 140 for the selected
     * face and 120 for the rest.
     */
    private void changeImageSize(ImageView imageView, int imageSize) {

        imageView.getLayoutParams().height = imageSize;
        imageView.getLayoutParams().width = imageSize;
        imageView.requestLayout();
    }

    //Feedback popup open
    public void openFeedBackDialog() {
        // Builds a non-cancelable feedback dialog with five rating faces, three feedback types, a
        // comment box and an optional image attachment. Only its close icon or a successful submit
        // closes it. Rating and type both start at "1", matching the first face drawn at 140 px.
        // The selections live in one-element arrays because the anonymous click listeners may
        // capture only effectively final locals, while an array slot can still change.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_group_feedback);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView img_feedback_1 = (ImageView) dialog.findViewById(R.id.img_feedback_1);
        ImageView img_feedback_2 = (ImageView) dialog.findViewById(R.id.img_feedback_2);
        ImageView img_feedback_3 = (ImageView) dialog.findViewById(R.id.img_feedback_3);
        ImageView img_feedback_4 = (ImageView) dialog.findViewById(R.id.img_feedback_4);
        ImageView img_feedback_5 = (ImageView) dialog.findViewById(R.id.img_feedback_5);
        // The starting sizes match the default rating "1": the first face is enlarged and the
        // other four are smaller.
        changeImageSize(img_feedback_1, 140);
        changeImageSize(img_feedback_2, 120);
        changeImageSize(img_feedback_3, 120);
        changeImageSize(img_feedback_4, 120);
        changeImageSize(img_feedback_5, 120);
        ImageView img_select_bug = (ImageView) dialog.findViewById(R.id.img_select_bug);
        ImageView img_select_suggestion = (ImageView) dialog.findViewById(R.id.img_select_suggestion);
        ImageView img_select_other = (ImageView) dialog.findViewById(R.id.img_select_other);
        // This local img_close is the dialog's close icon and, inside this method, hides the
        // activity field of the same name that clears the search text.
        ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
        LinearLayout ll_attachment = (LinearLayout) dialog.findViewById(R.id.ll_attachment);
        // txt_attachment, img_attachment_close and img_view are written to fields here, so each
        // new call to this method points them at the newest dialog.
        txt_attachment = (TextView) dialog.findViewById(R.id.txt_attachment);

        img_attachment_close = (ImageView) dialog.findViewById(R.id.img_attachment_close);
        img_view = (ImageView) dialog.findViewById(R.id.img_view);

        img_attachment_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Removing the attachment resets the label and both file fields, so sendFeedback
                // sees an empty filePath and sends no file. The preview and remove icons stay
                // hidden until the next pick.
                txt_attachment.setText("Attachment");
                filePath = "";
                fileURI = null;

                img_view.setVisibility(View.GONE);
                img_attachment_close.setVisibility(View.GONE);


            }
        });

        img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // Opens a full-screen preview that reuses the chat image preview layout, with its
                // bottom bar and send button hidden so only the image and the close icon remain.
                final Dialog previewDialog = new Dialog(GroupCategoryWiseSearchActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                previewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                previewDialog.setCancelable(true);
                previewDialog.setContentView(R.layout.dialog_chat_image_preview);

                RelativeLayout rl_bottom = previewDialog.findViewById(R.id.rl_bottom);

                rl_bottom.setVisibility(View.GONE);

                ImageView img_send = previewDialog.findViewById(R.id.iv_send);

                img_send.setVisibility(View.GONE);


                ImageView img_close = previewDialog.findViewById(R.id.iv_close);

                PhotoView ImagePreview = previewDialog.findViewById(R.id.img_chat_attach);

                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        previewDialog.dismiss();
                    }
                });

                Bitmap myBitmap = null;

                // Up to API 28 (P) the image is decoded straight from filePath; from API 29 on,
                // its bytes are read from fileURI through the content resolver.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {

                    myBitmap = BitmapFactory.decodeFile(filePath);
                } else {

                    byte[] inputData = null;

                    // The stream closes automatically; a read failure leaves inputData null and
                    // the preview empty.
                    try (InputStream iStream =
                                getContentResolver().openInputStream(fileURI)) {

                        inputData = getBytes(iStream);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (inputData != null) {
                        myBitmap = BitmapFactory.decodeByteArray(inputData, 0, inputData.length);
                    }

                }


                // If no bytes were read or decoding failed, myBitmap is null and the preview shows
                // no image.
                ImagePreview.setImageBitmap(myBitmap);

                previewDialog.show();


            }
        });

        final EditText feedback_comments = (EditText) dialog.findViewById(R.id.feedback_comments);
        TextView txt_feedback_submit = (TextView) dialog.findViewById(R.id.txt_feedback_submit);

        // Each array holds one string that the listeners below overwrite; submit reads slot 0.
        final String[] rating = {"1"};
        final String[] bugType = {"1"};


        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Each face listener swaps in its own "on" drawable at 140 px, sets the other four to
        // "off" at 120 px and stores its number. For example, tapping the third face leaves
        // rating[0] as "3".
        img_feedback_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                img_feedback_1.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_1_on));
                changeImageSize(img_feedback_1, 140);
                img_feedback_2.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_2_off));
                img_feedback_3.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_3_off));
                img_feedback_4.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_4_off));
                img_feedback_5.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_5_off));
                changeImageSize(img_feedback_2, 120);
                changeImageSize(img_feedback_3, 120);
                changeImageSize(img_feedback_4, 120);
                changeImageSize(img_feedback_5, 120);
                rating[0] = "1";
            }
        });

        img_feedback_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_feedback_1.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_1_off));
                img_feedback_2.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_2_on));
                changeImageSize(img_feedback_2, 140);
                img_feedback_3.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_3_off));
                img_feedback_4.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_4_off));
                img_feedback_5.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_5_off));
                changeImageSize(img_feedback_1, 120);
                changeImageSize(img_feedback_3, 120);
                changeImageSize(img_feedback_4, 120);
                changeImageSize(img_feedback_5, 120);
                rating[0] = "2";
            }
        });

        img_feedback_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_feedback_1.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_1_off));
                img_feedback_2.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_2_off));
                img_feedback_3.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_3_on));
                changeImageSize(img_feedback_3, 140);
                img_feedback_4.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_4_off));
                img_feedback_5.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_5_off));
                changeImageSize(img_feedback_1, 120);
                changeImageSize(img_feedback_2, 120);
                changeImageSize(img_feedback_4, 120);
                changeImageSize(img_feedback_5, 120);
                rating[0] = "3";
            }
        });

        img_feedback_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_feedback_1.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_1_off));
                img_feedback_2.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_2_off));
                img_feedback_3.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_3_off));
                img_feedback_4.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_4_on));
                changeImageSize(img_feedback_4, 140);
                img_feedback_5.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_5_off));
                changeImageSize(img_feedback_1, 120);
                changeImageSize(img_feedback_2, 120);
                changeImageSize(img_feedback_3, 120);
                changeImageSize(img_feedback_5, 120);
                rating[0] = "4";

            }
        });

        // The fifth face stores "5", the highest rating this dialog sends.
        img_feedback_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_feedback_1.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_1_off));
                img_feedback_2.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_2_off));
                img_feedback_3.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_3_off));
                img_feedback_4.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_4_off));
                img_feedback_5.setImageDrawable(getResources().getDrawable(R.drawable.feedback_group_5_on));
                changeImageSize(img_feedback_5, 140);
                changeImageSize(img_feedback_1, 120);
                changeImageSize(img_feedback_2, 120);
                changeImageSize(img_feedback_3, 120);
                changeImageSize(img_feedback_4, 120);
                rating[0] = "5";

            }
        });


        // The type buttons act as a radio group: the tapped one gets the selected icon and the
        // other two the unselected icon. bugType[0] becomes "1" for bug, "2" for suggestion or "3"
        // for other.
        img_select_bug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bugType[0] = "1";
                img_select_bug.setImageDrawable(getResources().getDrawable(R.mipmap.selecticon));
                img_select_suggestion.setImageDrawable(getResources().getDrawable(R.mipmap.unselect));
                img_select_other.setImageDrawable(getResources().getDrawable(R.mipmap.unselect));

            }
        });
        img_select_suggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bugType[0] = "2";
                img_select_suggestion.setImageDrawable(getResources().getDrawable(R.mipmap.selecticon));
                img_select_bug.setImageDrawable(getResources().getDrawable(R.mipmap.unselect));
                img_select_other.setImageDrawable(getResources().getDrawable(R.mipmap.unselect));
            }
        });

        img_select_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bugType[0] = "3";
                img_select_other.setImageDrawable(getResources().getDrawable(R.mipmap.selecticon));
                img_select_bug.setImageDrawable(getResources().getDrawable(R.mipmap.unselect));
                img_select_suggestion.setImageDrawable(getResources().getDrawable(R.mipmap.unselect));
            }
        });

        // With storage access the picker opens through a chooser for local images only. Otherwise
        // gallery is flagged and permissions are requested, and onRequestPermissionsResult opens
        // the same picker after a grant.
        ll_attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkPermission()) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_IMAGE);
                } else {
                    gallery = true;
                    requestpermission();
                }

            }
        });

        txt_feedback_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Comments that are empty after trimming are rejected with a toast. Otherwise the
                // trimmed text, the current rating and type, and this dialog are passed on, so the
                // dialog can be closed after success.
                if (feedback_comments.getText().toString().trim().isEmpty()) {
                    Toast.makeText(GroupCategoryWiseSearchActivity.this, "Please enter feedback", Toast.LENGTH_LONG).show();

                } else {
                    sendFeedback(rating[0], feedback_comments.getText().toString().trim(), bugType[0], dialog);
                }
            }

        });

        dialog.show();

    }

    /**
     * Sends the rating, comment and type as multipart text parts, plus the picked image as a
     * "file" part when one is attached. The attachment is first copied from its URI into
     * getExternalFilesDir(null) under its display name, and the copy is uploaded. Any failure
     * while preparing the file is only logged: vFile stays null and the text parts are still sent.
     * Which progress UI is shown, and later hidden, depends only on whether filePath was non-empty
     * on entry.
     */
    public void sendFeedback(String ratings, String comments, String bug_type, Dialog dialog) {

        MultipartBody.Part vFile = null;

        try {


            // The picked file moves into locals and the fields are cleared at once, so a later
            // submit does not resend it. filePathh never changes after this, so the callbacks
            // below can use it to choose which dialog to hide.
            String filePathh = filePath;
            Uri contentUri = fileURI;
            filePath = "";
            fileURI = null;
            Constant.log(TAG, "File name: " + filePathh);

            // Attachment failures are logged and the feedback is still sent without the file
            try {
                // With an attachment, a horizontal dialog with max 100 is created and shown for
                // upload percentages; without one, the shared spinner is used.
                if (filePathh != null && !filePathh.isEmpty()) {
                 pDialog = new ProgressDialog(GroupCategoryWiseSearchActivity.this);

                    pDialog.setMax(100);
                pDialog.setMessage("Please wait....");
                pDialog.setTitle("Loading");
                pDialog.setCancelable(false);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                pDialog.show();
                } else {
                    mProgressDialog = Constant.showProgressBar("Please Wait..", GroupCategoryWiseSearchActivity.this, mProgressDialog);
                }

                if (filePathh != null && !filePathh.isEmpty()) {


                    File videoFile = new File(contentUri.toString());

                    String fname = "";

                    if (contentUri.toString().startsWith("content://")) {
                        Cursor cursor = null;

                        try {
                            cursor = getContentResolver().query(contentUri, null, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                fname = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));

                                Constant.log(TAG, "Q Size: " + Constant.getStringSizeLengthFile(Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)))));

                            }
                        } finally {

                            // The cursor is closed even if a column lookup throws.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                    } else if (contentUri.toString().startsWith("file://")) {

                        fname = videoFile.getName();

                    }

                    // Keep only the last path segment so the copy lands directly in the files directory
                    fname = new File(fname).getName();
                    // Example: a display name of "a/b.png" becomes "b.png", while "", "." or ".."
                    // throw an IOException. The surrounding catch logs it, and the feedback goes
                    // out without a file.
                    if (fname.isEmpty() || fname.equals(".") || fname.equals("..")) {
                        throw new IOException("Invalid attachment name");
                    }

                    // Copy the selected content into the app's external files directory
                    File file = new File(this.getExternalFilesDir(null), fname);
                    // Both streams close on exit. The copy runs in 1 KB chunks until read stops
                    // returning bytes, and FileOutputStream replaces any earlier file with the
                    // same name.
                    try (InputStream iStream = getContentResolver().openInputStream(contentUri);
                         OutputStream output = new FileOutputStream(new File(getExternalFilesDir(null), fname))) {

                        byte[] buffer = new byte[1024]; // adjust if you want
                        int bytesRead = 0;
                        while ((bytesRead = iStream.read(buffer)) > 0) {
                            output.write(buffer, 0, bytesRead);
                        }
                    }


                    Constant.log(TAG, "Path: " + getExternalFilesDir(null) + fname);


                    File videoFilenew2 = new File(getExternalFilesDir(null), fname);


                    Constant.log(TAG, "Path: " + fname);
                    Constant.log(TAG, "Path: " + videoFilenew2.getPath());
                    Constant.log(TAG, "Video File: " + videoFilenew2.isFile());


                    // If the copy is not a regular file, a toast is shown and no file part is
                    // built.
                    if (!videoFilenew2.isFile()) {
                        Toast.makeText(GroupCategoryWiseSearchActivity.this, "Not file", Toast.LENGTH_SHORT).show();
                        Constant.log(TAG, "Not file");
                    } else if (!videoFilenew2.exists()) {
                        Toast.makeText(GroupCategoryWiseSearchActivity.this, "File doesnt exists", Toast.LENGTH_SHORT).show();
                        Constant.log(TAG, "File doesnt exists");
                    } else {

                        Constant.log(TAG, "videoFile: " + videoFilenew2.getAbsolutePath());

                        Constant.log(TAG, "videoFile: " + Constant.getStringSizeLengthFile(videoFilenew2.length()));

                        Constant.log(TAG, "videoFile: " + videoFilenew2.length());

                        try {
                            // For a path containing "pdf", ignoring case, PDFBox opens the copy
                            // only to log its page count; the size strings are computed and
                            // dropped. Any error here is logged and does not stop the upload.
                            if (filePathh.toLowerCase().contains("pdf")) {

                                PDDocument document = PDDocument.load(videoFilenew2);
                                int pages = document.getNumberOfPages();
                                document.close();

                                Constant.log(TAG, Constant.getStringSizeLengthFile(videoFilenew2.length()) + " " + pages + "  pages");
                                Constant.getStringSizeLengthFile(videoFilenew2.length());


                            } else {

                                Constant.getStringSizeLengthFile(videoFilenew2.length());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // The upload body gets this activity as its callback target, so
                        // uploadStart, onProgressUpdate, onFinish and onError act on the pDialog
                        // created above for this same attachment case.
                        ProgressRequestBodySearch videoBody = new ProgressRequestBodySearch(videoFilenew2, this);

                        // The form field is named "file" and carries the copy's name, which equals
                        // fname.
                        vFile = MultipartBody.Part.createFormData("file", videoFilenew2.getName(), videoBody);

                        Constant.log(TAG, "videoBody name: " + videoBody);
                        Constant.log(TAG, "VFile name: " + vFile.body());
                    }


                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // Every text field is a part with media type multipart/form-data. The part named
            // tokenId carries Constant.getUserIds(), RqUserId carries the user group, remarks is
            // empty and groupEventRequest is always "group".
            RequestBody tokenId = RequestBody.create(MediaType.parse("multipart/form-data"), Constant.getUserIds());
            RequestBody RqUserId = RequestBody.create(MediaType.parse("multipart/form-data"), DashboardActivity.session.getUserGroup());
            RequestBody remarks = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            RequestBody groupEventRequest = RequestBody.create(MediaType.parse("multipart/form-data"), "group");
            RequestBody rating = RequestBody.create(MediaType.parse("multipart/form-data"), ratings);
            RequestBody comment = RequestBody.create(MediaType.parse("multipart/form-data"), comments);
            RequestBody file_type = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            RequestBody bugType = RequestBody.create(MediaType.parse("multipart/form-data"), bug_type);


            // file_type is set from filePathh alone: "image" when a file was picked, empty
            // otherwise.
            if (filePathh != null && !filePathh.isEmpty()) {
                file_type = RequestBody.create(MediaType.parse("multipart/form-data"), "image");
                Constant.log(TAG, "Rating: " + ratings + " BugType: " + bug_type + " Comment: " + comments + " Attachmnet: " + "image");
            } else {
                Constant.log(TAG, "Rating: " + ratings + " BugType: " + bug_type + " Comment: " + comments);
            }

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The session token goes as its own argument; vFile is null when there was no
            // attachment or its preparation failed.
            Call<MSGStatuData> call = apiInterface.sendUserFeedback(DashboardActivity.session.getTokenId(), tokenId, RqUserId, remarks, groupEventRequest, rating, comment, file_type, vFile, bugType);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {

                    // The progress UI is hidden first, for every response code, by the same
                    // filePathh test that chose it.
                    hideBothProgressbar(filePathh);
                    int statusCode = response.code();

                    // A 401 hands DashboardActivity.session to Constant.getToken; the feedback is
                    // not resent.
                    if (statusCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    if (statusCode == 200) {
                        try {

                            // Constant.deleteFolder runs on every 200 before the status is
                            // checked, whether or not the server accepted the feedback.
                            Constant.deleteFolder(GroupCategoryWiseSearchActivity.this);

                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.log(TAG, response.body().getMessage());
                                Toast.makeText(GroupCategoryWiseSearchActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                // On success the confirmation dialog opens and the feedback dialog
                                // is dismissed. On a "false" status the feedback dialog stays open
                                // with its text, though the attachment fields were already cleared
                                // on entry.
                                feedbackSuccessPage();
                                dialog.dismiss();
                            } else {
                                Constant.log(TAG, response.body().getMessage());
                                Toast.makeText(GroupCategoryWiseSearchActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Constant.log(TAG, "Oops! Something Went Wrong. Try Again Later");

                        }

                    } else {
                        try {
                            Constant.log(TAG, "Oops! Something Went Wrong. Try Again Later");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                // Network errors only log and hide the progress UI; the feedback dialog stays
                // open.
                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    hideBothProgressbar(filePathh);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();

            // Errors before enqueue hide whichever dialog is up: pDialog if it is showing,
            // otherwise the spinner.
            if (pDialog != null && pDialog.isShowing()) {
                Constant.hideProgressBar(pDialog);
            } else {
                Constant.hideProgressBar(mProgressDialog);
            }

        }

    }

    /**
     * Hides pDialog for a non-empty path and the shared spinner otherwise, matching the choice
     * made at the start of sendFeedback. Callers pass the saved local path, because filePath was
     * already cleared by then.
     */
    private void hideBothProgressbar(String pathh) {

        if (pathh != null && !pathh.isEmpty()) {
            Constant.hideProgressBar(pDialog);
        } else {
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Shows a non-cancelable confirmation dialog that only its close icon dismisses.
     */
    public void feedbackSuccessPage() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_group_feedback_success);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Reads the stream to its end (-1) in 1 KB chunks and returns it all as one array, so the
     * whole image sits in memory. The caller owns and closes the stream; an empty stream gives a
     * zero-length array.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
        return outputStream.toByteArray();
    }

    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
     * permissions are granted. For example, read granted and write denied gives 0 + -1 = -1, which
     * fails the check. From API 33 neither legacy storage permission is ever granted, and the
     * picker needs none, so they are not checked.
     */
    private boolean checkPermission() {
        int Read = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int Write = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || Read + Write == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for both legacy storage permissions at once; the answer arrives in
     * onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
     */
    private void requestpermission() {

        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Only the first result, for READ_EXTERNAL_STORAGE, decides the outcome, and an empty result
     * array does nothing. A grant opens the picker only if gallery was set by the attachment row.
     * A denial shows a toast and, when the system says a rationale should be shown, offers an OK
     * dialog that asks again; Cancel just closes it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:

                if (grantResults.length > 0) {
                    boolean storage = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (storage) {
                        // gallery is cleared before the picker starts, so a later grant does not
                        // open the picker a second time.
                        if (gallery) {
                            gallery = false;
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_IMAGE);
                        }


                    } else {
                        Toast.makeText(GroupCategoryWiseSearchActivity.this, "Permission Denied, You cannot access App Properly.", Toast.LENGTH_LONG).show();


                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                showMessageOKCancel("You need to allow access the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                                                }
                                            }
                                        });
                                return;
                            }


                        }
                    }


                }
                break;
        }
    }

    /**
     * Handles only SELECT_IMAGE. A picked image updates filePath, fileURI and the attachment row;
     * a cancel shows a toast and keeps any earlier attachment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == SELECT_IMAGE) {
            if (resultCode == RESULT_OK) {
                if (resultData != null) {
                    try {
                        // filePath and fileURI are set together, and the attachment row shows
                        // the picked file's name.
                        fileURI = resultData.getData();
                        filePath = RealPathUtil.getRealPath(GroupCategoryWiseSearchActivity.this, fileURI);
                        txt_attachment.setText(new File(filePath).getName());
                        img_view.setVisibility(View.VISIBLE);
                        img_attachment_close.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        // If resolving the path or naming the file throws, both fields are reset
                        // together, so neither the preview nor sendFeedback sees a half-set
                        // attachment; the row keeps its earlier label.
                        e.printStackTrace();
                        filePath = "";
                        fileURI = null;
                        Constant.log(TAG, e.toString());
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Canceled", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * OK runs the given listener; Cancel has no listener and only dismisses the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(GroupCategoryWiseSearchActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Sets the reported percentage on pDialog; with its max of 100 the value fills the bar
     * directly, so 40 fills 40 percent.
     */
    @Override
    public void onProgressUpdate(int percentage) {

        pDialog.setProgress(percentage);
        Constant.log(TAG, percentage + "%");
    }

    /**
     * Closes the upload dialog; sendFeedback's request callbacks also hide pDialog through
     * hideBothProgressbar.
     */
    @Override
    public void onError() {
        Constant.log(TAG, "ERROR");
        pDialog.dismiss();
    }

    /**
     * Closes pDialog once the upload body reports it is done; sendFeedback's response callback
     * hides it again when the server answers.
     */
    @Override
    public void onFinish() {
        Constant.log(TAG, "Upload Success");
        pDialog.dismiss();
    }

    @Override
    public void uploadStart() {
        Constant.log(TAG, "0%");
        Constant.log(TAG, "Upload Started");
        pDialog.show();

    }
}
