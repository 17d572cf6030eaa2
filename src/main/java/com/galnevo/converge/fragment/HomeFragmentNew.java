/*
 * Shows the home dashboard as a RecyclerView list. It first draws the list from a per-student
 * cache, then refreshes it from the server on every resume. Each successful fetch builds a new
 * adapter and writes the data back to the cache. Public methods open a reply sheet for one
 * comment, join or leave a SendBird group channel, and follow a Branch deep link. Joining or
 * leaving finishes in the SDK first, then reports the change to the server, and a successful
 * report triggers another dashboard fetch. The static Constant.dashRefresh flag is shared across
 * these steps and decides whether a fetched list is explicitly re-notified.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.adapter.HomeAdapterNew;
import com.galnevo.converge.adapter.RepliesAdapter;
import com.galnevo.converge.dataset.ArticleComment;
import com.galnevo.converge.dataset.DashboardBackgroundSync;
import com.galnevo.converge.dataset.DashboardModuleDetail;
import com.galnevo.converge.dataset.DashboardScreen;
import com.galnevo.converge.dataset.DashboardScreenFullNew;
import com.galnevo.converge.dataset.DashboardScreenNew;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.fragment.Group.GroupActivityFragment;
import com.galnevo.converge.groupchannel.OpenChannelActivity;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.ConnectionManager;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.DatabaseHelper;
import com.galnevo.converge.util.PreferenceUtils;
import com.galnevo.converge.util.SessionManagement;
import com.galnevo.converge.util.SyncManagerUtils;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.syncmanager.handler.CompletionHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most state is per instance, but session and rl_commentsection are static. They are shared by
 * every instance, and the one written last wins.
 */
public class HomeFragmentNew extends Fragment {

    /**
     * Bundle key under which newInstance stores the section number.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    DatabaseHelper db;
    RecyclerView rv_dashboard;
    /**
     * Static, so the comment section of the most recently created view can be reached without an
     * instance. Each onCreateView reassigns it.
     */
    public static RelativeLayout rl_commentsection;
    RecyclerView rv_comments;
    EditText et_message, et_reply;
    ImageView iv_send;
    CircleImageView comment_user_img;
    TextView txt_comt_username, txt_comt_comment, txt_comt_date, txt_likes;
    ImageView iv_close, iv_sendreply, img_close;
    RecyclerView rv_reply;
    RelativeLayout bottomSheet, rl_reply;
    ProgressBar progressBar;
    ProgressBar progressBartop;
    int finalposition;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Holds the latest dashboard request. Each DashboardScreen call overwrites it, so only the
     * newest call stays referenced.
     */
    Call<DashboardScreenFullNew> call;
    Dialog mProgressDialog;
    ArrayList<DashboardScreenNew.Data> dataArrayList1 = new ArrayList<>();
    // Session Manager Class
    static SessionManagement session;
    /**
     * module_id is overwritten by RedirectionModule with the module_id value from the deep link
     * parameters.
     */
    String module_id = "", req_type = "", list_type = "";
    LinearLayoutManager linearLayoutManager;
    private final String TAG = HomeFragmentNew.class.getSimpleName();
    NestedScrollView nsv_view;
    /**
     * Set back to true by every dashboard response, whatever its status.
     */
    boolean loading = true;
    List<DashboardModuleDetail> featuredslides = new ArrayList<>();
    ArrayList<DashboardScreenNew> dashboardScreenNews;
    List<DashboardScreen> homeList = new ArrayList<>();
    List<DashboardBackgroundSync> homeListBackground;
    HomeAdapterNew homeAdapter;
    /**
     * Together with TopicID, holds the id and topic id of the comment whose reply sheet was opened
     * last. showReplySheet sets both.
     */
    private String parentID = "";
    String TopicID = "";
    /**
     * articleReplyList is reused for each opened comment. showReplySheet clears it before
     * refilling it from that comment's children.
     */
    List<ArticleComment> articleCommentList = new ArrayList<>(), articleReplyList = new ArrayList<>();
    RepliesAdapter repliesAdapter;
    /**
     * Index handed to showReplySheet for the selected comment, kept until the next call.
     */
    int replyposition = 0;

    /**
     * Writes the session into the static field shared by every instance, not into the arguments.
     * onCreateView, DashboardScreen and leaveGroup all read that field, so this must run before
     * the view is created.
     */
    public static HomeFragmentNew newInstance(int sectionNumber, SessionManagement sessionManagement) {
        HomeFragmentNew fragment = new HomeFragmentNew();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        session = sessionManagement;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds every view first, because the cached-list branch below and the other methods use
        // these fields.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        db = new DatabaseHelper(getContext());
        rv_dashboard = (RecyclerView) rootView.findViewById(R.id.rv_dashboard);
        rl_commentsection = (RelativeLayout) rootView.findViewById(R.id.rl_commentsection);
        rv_comments = (RecyclerView) rootView.findViewById(R.id.rv_comments);
        et_message = (EditText) rootView.findViewById(R.id.et_message);
        et_reply = (EditText) rootView.findViewById(R.id.et_reply);
        iv_send = (ImageView) rootView.findViewById(R.id.iv_send);
        rl_reply = (RelativeLayout) rootView.findViewById(R.id.rl_reply);
        comment_user_img = (CircleImageView) rootView.findViewById(R.id.img_com_user);
        txt_comt_username = (TextView) rootView.findViewById(R.id.txt_username);
        txt_comt_comment = (TextView) rootView.findViewById(R.id.txt_cmnt);
        txt_comt_date = (TextView) rootView.findViewById(R.id.txt_date);
        txt_likes = (TextView) rootView.findViewById(R.id.txt_likes);
        iv_close = (ImageView) rootView.findViewById(R.id.iv_close);
        rv_reply = (RecyclerView) rootView.findViewById(R.id.rv_reply);
        bottomSheet = (RelativeLayout) rootView.findViewById(R.id.btm_sheet);
        img_close = (ImageView) rootView.findViewById(R.id.img_close);
        iv_sendreply = (ImageView) rootView.findViewById(R.id.iv_sendreply);
        // The reply sheet starts hidden. Only showReplySheet makes it visible.
        bottomSheet.setVisibility(View.INVISIBLE);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        progressBartop = (ProgressBar) rootView.findViewById(R.id.progressBar1);

        // This manager is later replaced whenever a list is shown, whether from the cache below or
        // from a fetch.
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_dashboard.setLayoutManager(linearLayoutManager);
        nsv_view = (NestedScrollView) rootView.findViewById(R.id.nsv_view);

        // The cache key is "dashboard" followed by the student id; for example, student id 42
        // gives "dashboard42". Without a cached entry the list stays empty until the fetch started
        // in onResume returns.
        if (Constant.getDashboard("dashboard" + session.getStudentId(), getActivity()) != null) {

            dashboardScreenNews = new ArrayList<>();
            dashboardScreenNews.clear();
            dashboardScreenNews.addAll(Constant.getDashboard("dashboard" + session.getStudentId(), getActivity()));
            // The adapter receives this fragment and the session along with the cached data.
            homeAdapter = new HomeAdapterNew(getActivity(), dashboardScreenNews, session.getUserGroup(), this, session);
            rv_dashboard.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_dashboard.setAdapter(homeAdapter);
            rv_dashboard.invalidate();

        }

        return rootView;
    }


    /**
     * Loads the dashboard listing and caches it for the current student.
     */
    void DashboardScreen(Boolean refresh) {

        // Sends the token, the literal "0", the student id, the literal "6" and the two strings
        // from Constant.getVersionDetails. On success it replaces the adapter and saves the data
        // under the same key onCreateView reads.
        try {

            ApiInterface mApiService = ApiClient.getClient().create(ApiInterface.class);
            String[] ver = Constant.getVersionDetails(getActivity());
            // enqueue returns at once, and Retrofit runs the callbacks later on the main thread.
            // Any code after this call therefore runs before the response arrives.
            call = mApiService.getDashboardListingsNew(session.getTokenId(), "0", session.getStudentId(), "6", ver[0], ver[1]);

            call.enqueue(new Callback<DashboardScreenFullNew>() {
                @Override
                public void onResponse(Call<DashboardScreenFullNew> call, Response<DashboardScreenFullNew> response) {

                    int statusCode = response.code();
                    // These steps run for every HTTP status, so the top progress bar and the
                    // dialog are hidden whether or not the fetch succeeded.
                    loading = true;
                    progressBartop.setVisibility(View.GONE);
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.log(TAG, "Status Code: " + statusCode);

                    // A 401 passes the parsed error to Constant.getToken. Since 401 is not 200,
                    // the else branch below also shows the alert for the same response.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    if (statusCode == 200) {

                        try {

                            // An empty data list leaves the current adapter and the cache as they
                            // were. A null body makes getData throw, and the catch below only
                            // prints the trace.
                            if (response.body().getData().size() > 0) {

                                // The list assigned here is replaced by the response list at once.
                                // The adapter therefore holds the response's own list.
                                dashboardScreenNews = new ArrayList<>();
                                dashboardScreenNews.clear();
                                dashboardScreenNews = response.body().getData();
                                // Once dashRefresh is true, the item animator is dropped so that
                                // rebuilding the adapter does not animate the whole list. Later
                                // loads find it already dropped.
                                if (Constant.dashRefresh && rv_dashboard.getItemAnimator() != null) {
                                    rv_dashboard.getItemAnimator().setChangeDuration(0);
                                    rv_dashboard.setItemAnimator(null);
                                }
                                // Each successful fetch builds a new adapter and a new layout
                                // manager rather than updating the existing adapter.
                                homeAdapter = new HomeAdapterNew(getActivity(), dashboardScreenNews, session.getUserGroup(), HomeFragmentNew.this, session);
                                rv_dashboard.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_dashboard.setAdapter(homeAdapter);
                                // Only the first success after dashRefresh was cleared notifies
                                // and sets the flag. Both leaveGroup and leaveGroup1 clear it, and
                                // later successes skip this block.
                                if (!Constant.dashRefresh) {

                                    homeAdapter.notifyDataSetChanged();
                                    Constant.dashRefresh = true;
                                }
                                // Saving comes after the adapter is set, so the next onCreateView
                                // for this student shows this data before any network reply.
                                Constant.saveDashboard(response.body().getData(), "dashboard" + session.getStudentId(), getActivity());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        // Every non-200 status reaches this alert, including a 401 that has just
                        // been handled above.
                        Constant.showAlert("Oops",getActivity());


                    }
                }

                @Override
                public void onFailure(Call<DashboardScreenFullNew> call, Throwable t) {
                    // A network failure only logs and hides the dialog; the list keeps what it
                    // already showed.
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the reply sheet from one comment. Its children feed a new RepliesAdapter, its author,
     * date and text fill the header, and its id and topic id are kept for the reply being written.
     * Any exception is printed, and the sheet is then not made visible.
     */
    public void showReplySheet(ArticleComment parentReply, int replySelected) {

        try {
            replyposition = replySelected;
            articleReplyList.clear();
            // A null children list leaves the reply list empty rather than throwing.
            if (parentReply.getChildren() != null) {
                articleReplyList.addAll(parentReply.getChildren());
            }
            parentID = parentReply.getId();
            TopicID = parentReply.getTopic_id();
            repliesAdapter = new RepliesAdapter(getActivity(), articleReplyList);
            rv_reply.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_reply.setAdapter(repliesAdapter);
            rv_reply.invalidate();
            repliesAdapter.notifyDataSetChanged();
            Glide.with(getActivity()).asBitmap().load(parentReply.getProfilePicture()).into(comment_user_img);
            txt_comt_username.setText(parentReply.getUsername());
            txt_comt_date.setText(parentReply.getDate());
            // unescapeJava turns stored escape sequences back into characters; for example, a
            // backslash followed by n becomes a line break.
            txt_comt_comment.setText(StringEscapeUtils.unescapeJava(parentReply.getComment()));
            // Visibility follows the children_count string, not the size of the children list. A
            // non-numeric count throws NumberFormatException, which skips the line that shows the
            // sheet.
            if (Integer.parseInt(parentReply.getChildren_count()) > 0) {

                rv_reply.setVisibility(View.VISIBLE);
            } else {

                rv_reply.setVisibility(View.GONE);
            }

            bottomSheet.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the channel when isJoin is "0" and leaves it for any other value. It first connects to
     * SendBird and sets up the sync manager, then fetches the channel by URL, acts on it, and
     * calls leaveGroup1 with the same arguments to tell the server. type is passed on as
     * leaveGroup1's position argument.
     */
    public void leaveGroup(DashboardScreenNew.Data item, String isJoin, String type, String channelUrl) {
        // Cleared before the SDK work, so the dashboard fetch that follows a successful server
        // update notifies its adapter.
        Constant.dashRefresh = false;
        ConnectionManager.connect(getActivity(), PreferenceUtils.getUserId(), PreferenceUtils.getNickname(), session.getProfileLink(), new SendBird.ConnectHandler() {
            @Override
            public void onConnected(User user, SendBirdException e) {
                // A connect error ends the method silently, with no toast and no server call.
                if (e == null) {
                    SyncManagerUtils.setup(getActivity(), PreferenceUtils.getUserId(), new CompletionHandler() {
                        @Override
                        public void onCompleted(SendBirdException e) {
                            // If sync setup fails, nothing is joined or left and the server is not
                            // told.
                            if (e != null) {
                                e.printStackTrace();
                                return;
                            }

                            // Marked as connected only once sync setup has succeeded.
                            PreferenceUtils.setConnected(true);
                            // The comparison ignores case; any value other than "0" takes the
                            // leave path below.
                            if (isJoin.equalsIgnoreCase("0")) {
                                // A null channelUrl skips the whole join without any message.
                                if (channelUrl != null) {
                                    GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                                        @Override
                                        public void onResult(final GroupChannel groupChannel, SendBirdException e) {
                                            // On the join path a failed channel lookup returns
                                            // without a toast, unlike the leave path below.
                                            if (e != null) {
                                                return;
                                            }

                                            groupChannel.join(new GroupChannel.GroupChannelJoinHandler() {
                                                @Override
                                                public void onResult(SendBirdException e) {
                                                    if (e != null) {
                                                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                                                        return;
                                                    }

                                                    // Once the join succeeds, push preferences are
                                                    // applied, the chat screen opens for this channel,
                                                    // and the server is told through leaveGroup1.
                                                    Constant.setChannelPushPreferences(groupChannel);
                                                    if (channelUrl != null) {
                                                        Intent intent = new Intent(getActivity(), OpenChannelActivity.class);
                                                        intent.putExtra("from", "group");
                                                        intent.putExtra("groupChannelUrl", channelUrl);
                                                        startActivity(intent);
                                                    }

                                                    Toast.makeText(getActivity(), "You have joined group successfully!", Toast.LENGTH_LONG).show();

                                                    leaveGroup1(item, isJoin, type, channelUrl);

                                                    // The analytics event carries a time stamp, the
                                                    // manufacturer, the OS and the group name. Its
                                                    // errors are caught here, so they cannot stop the
                                                    // steps that already ran.
                                                    try {
                                                        HashMap<String, Object> eventActions1 = new HashMap<String, Object>();
                                                        String manufacturer = Build.MANUFACTURER;
                                                        eventActions1.put("TimeStamp", new Date());
                                                        eventActions1.put("Device", manufacturer);
                                                        eventActions1.put("OS", "Android");
                                                        eventActions1.put("GroupTitle", groupChannel.getName());
                                                        BaseActivityNew.cleverTapAPI.pushEvent("Group joined", eventActions1);
                                                    } catch (Exception e1) {
                                                        e1.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            } else {
                                if (channelUrl != null) {
                                    GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                                        @Override
                                        public void onResult(final GroupChannel groupChannel, SendBirdException e) {
                                            if (e != null) {
                                                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                                                return;
                                            }

                                            // Only public channels are left. For a non-public
                                            // channel nothing happens: no toast, no server call
                                            // and no event.
                                            if (groupChannel.isPublic()) {
                                                groupChannel.leave(new GroupChannel.GroupChannelLeaveHandler() {
                                                    @Override
                                                    public void onResult(SendBirdException e) {
                                                        if (e != null) {
                                                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                                                            return;
                                                        }
                                                        Toast.makeText(getActivity(), "You have successfully left the group(s).", Toast.LENGTH_LONG).show();
                                                        // The server is told only after the SDK leave
                                                        // succeeds, so a failed leave leaves the server
                                                        // record unchanged.
                                                        leaveGroup1(item, isJoin, type, channelUrl);

                                                        try {
                                                            HashMap<String, Object> eventActions1 = new HashMap<String, Object>();
                                                            String manufacturer = Build.MANUFACTURER;
                                                            eventActions1.put("TimeStamp", new Date());
                                                            eventActions1.put("Device", manufacturer);
                                                            eventActions1.put("OS", "Android");
                                                            eventActions1.put("GroupTitle", groupChannel.getName());
                                                            BaseActivityNew.cleverTapAPI.pushEvent("Group Left", eventActions1);
                                                        } catch (Exception e1) {
                                                            e1.printStackTrace();
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts the join or leave to the server with the token and user group from DashboardActivity's
     * static session, the ids from Constant.getUserIds, the channel URL and isJoin. When the
     * server reports success, it sets GroupActivityFragment.tempdata and fetches the dashboard
     * again.
     */
    public void leaveGroup1(DashboardScreenNew.Data data, String isJoin, String position, String channelUrl) {


        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            Call<MSGStatuData> responseBodyCall = apiService.joinLeaveGroup(DashboardActivity.session.getTokenId(), Constant.getUserIds(), DashboardActivity.session.getUserGroup(), channelUrl, isJoin);
            responseBodyCall.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {

                    int statusCode = response.code();
                    // A 401 renews the token through GroupActivityFragment's session. Since 401 is
                    // not 200, the else branch below then shows the alert.
                    if (statusCode == 401) {

                        Constant.getToken(GroupActivityFragment.mSession);
                    }
                    if (statusCode == 200) {

                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            // The status is a string compared with "true", ignoring case. Any
                            // other value shows the server's message instead.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                GroupActivityFragment.tempdata = true;
                                Constant.dashRefresh = false;
                                // dashRefresh is cleared just before this fetch, so the fetch
                                // notifies its new adapter.
                                DashboardScreen(true);
                            } else {

                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later",getActivity());
                        }
                    } else {

                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later",getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
        // Runs right after the request is queued, before any response arrives, so dashRefresh is
        // false even if the request later fails.
        Constant.dashRefresh = false;
    }

    /**
     * Runs a Branch session for the given link. It marks the activity intent with link-click
     * extras and starts the session with the link as data. On success it selects a dashboard tab
     * chosen by the link's module_id, then removes the extras again.
     */
    public void RedirectionModule(String lnk, final SessionManagement session) {

        Branch branch = Branch.getInstance(getActivity());
        // Called before initSession so the session starts without the SDK's initialization delay.
        branch.removeSessionInitializationDelay();

        // These extras sit on the activity intent while initSession runs. They are removed in the
        // callback only when the user is logged in and no JSONException occurs.
        getActivity().getIntent().putExtra("branch_force_new_session", true);
        getActivity().getIntent().putExtra("clicked_branch_link", true);
        getActivity().getIntent().putExtra("is_first_session", true);
        getActivity().getIntent().putExtra("branch", lnk);
        Uri data = Uri.parse(lnk);

        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject refParams, BranchError error) {
                if (error == null) {

                    Constant.log("Sdk Nana", refParams.toString());
                    try {
                        if (session != null && session.isLoggedIn()) {

                            String type = "";

                            // org.json's getString throws JSONException for a missing key instead
                            // of returning null. A link without "type" therefore goes to the catch
                            // below, and the extras stay on the intent.
                            if (refParams.getString("type") != null) {

                                type = refParams.getString("type");
                            }
                            // Any type other than "module" selects no tab, but still removes the
                            // extras.
                            if (type.equalsIgnoreCase("module")) {

                                if (refParams.getString("module_id") != null) {

                                    module_id = refParams.getString("module_id");

                                    // Uses contains, not equals, so a module_id of "1260" also
                                    // selects tab index 1. "126" is tested before "106", so an id
                                    // containing both picks index 1.
                                    if (module_id.contains("126")) {

                                        try {

                                            // A missing tab or a null tab bar is logged and
                                            // ignored, so the extras below are still removed.
                                            DashboardActivity.tabs.getTabAt(1).select();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else if (module_id.contains("106")) {

                                        try {
                                            DashboardActivity.tabs.getTabAt(3).select();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                            }
                            getActivity().getIntent().removeExtra("branch_force_new_session");
                            getActivity().getIntent().removeExtra("clicked_branch_link");
                            getActivity().getIntent().removeExtra("is_first_session");
                            getActivity().getIntent().removeExtra("branch");

                            Branch.getInstance(getActivity()).removeSessionInitializationDelay();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Constant.log("nmnm", e.toString());
                    }
                } else {
                    // On a Branch error nothing is removed or selected; the message is only
                    // logged.
                    Log.i("BRANCH SDK", error.getMessage());
                    Constant.log("Sdk Nana", error.getMessage());
                }
            }
        }, data, getActivity());
    }

    /**
     * Fetches the dashboard on every resume, so the cached list shown by onCreateView is replaced
     * once the server answers.
     */
    @Override
    public void onResume() {
        super.onResume();
        DashboardActivity.searchBook = false;
        // Looks up rv_dashboard through the activity's view hierarchy before the fetch uses it.
        rv_dashboard = (RecyclerView) getActivity().findViewById(R.id.rv_dashboard);
        DashboardScreen(true);
        // The non-short-circuit | reads both flags. When either is set, eventBook is reset,
        // background dashboard data is deleted and the local lists are emptied. actionPerformed is
        // not reset here.
        if (DashboardActivity.eventBook | DashboardActivity.actionPerformed) {
            Constant.log(TAG, "nanamama");
            DashboardActivity.eventBook = false;

            BaseActivityNew.realmOperationBackground.deleteAllDashboardData();
            homeList.clear();
            featuredslides.clear();
            homeListBackground = new ArrayList<>();

        }
    }
}
