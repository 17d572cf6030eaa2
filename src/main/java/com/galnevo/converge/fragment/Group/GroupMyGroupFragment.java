/*
 * Shows the user's groups in a list backed by a local Realm store and lets the user mute or leave
 * a group. On view creation the cached groups are shown at once. Then the public SendBird group
 * channels are queried and loadGroupList asks the server for this module's groups, keeps only
 * those whose sendbird id matches a channel URL, copies in each channel's last message, time and
 * unread count, stores them, and refreshes the adapter. The mute and leave actions call the server
 * first, update Realm only on a true status, rebuild the list from a fresh fetch, then mirror the
 * change on the SendBird channel.
 */
package com.galnevo.converge.fragment.Group;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.adapter.Group.GroupModuleAdapter;
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.dataset.Group.GroupsFull;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.Realm.RealmOperation;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.PublicGroupChannelListQuery;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as one page of the group module pager; it is linked to GroupActivityFragment through that
 * class's static tempdata flag and its viewpagerGroupModule pager.
 */
public class GroupMyGroupFragment extends Fragment {

    private static final int CHANNEL_LIST_LIMIT = 15;
    View grp_view;
    TextView btn_leave_group, btn_mute;
    LinearLayout ll_button, ll_mute, ll_leave_group;
    private final  String TAG = GroupMyGroupFragment.class.getSimpleName();
    Groups group=new Groups("");
    String groupId="",questionId="";
    TextView txt_explore;
    /**
     * Static, so the selection is shared by every instance and outlives a single fragment;
     * hideButtons empties it.
     */
    public static ArrayList<String> selectedGroupId = new ArrayList<>();
    /**
     * Collects the server groups that matched a SendBird channel in loadGroupList; its contents
     * are copied into the list written to Realm.
     */
    ArrayList<Groups> tempGroups=new ArrayList<>();

    Activity activity;
    /**
     * One progress dialog reference reused across requests: Constant.showProgressBar receives the
     * previous instance, and every callback path hides whatever is stored here.
     */
    Dialog mProgressDialog;

    /**
     * A new query is created on each refresh, so next() starts from the first page of public
     * channels every time.
     */
    private PublicGroupChannelListQuery mChannelListQuery;

    /**
     * Factory for a module page: groupId and questionId are empty and the groups argument is a
     * blank Groups, so initialize finds a non-null parcelable.
     */
    public static GroupMyGroupFragment newInstance(int sectionNumber, String sectionTitle, String moduleId) {

        GroupMyGroupFragment fragment = new GroupMyGroupFragment();

        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        args.putString("section_name", sectionTitle);
        args.putString("module_id", moduleId);

        args.putString("groupId", "");
        args.putString("questionId", "");
        args.putParcelable("groups", new Groups(""));

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Factory for a specific group and question: module_id is an empty string, so the explore tap
     * does nothing and loadGroupList sends an empty module id.
     */
    public static GroupMyGroupFragment newInstance(int sectionNumber, String sectionTitle, String groupId, String questionId) {

        GroupMyGroupFragment fragment = new GroupMyGroupFragment();

        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        args.putString("section_name", sectionTitle);
        args.putString("module_id", "");

        args.putString("groupId", groupId);
        args.putString("questionId", questionId);
        args.putParcelable("groups", new Groups(""));

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Factory with a caller-supplied Groups; groupId and questionId are not put into the Bundle,
     * so those keys are absent from the arguments.
     */
    public static GroupMyGroupFragment newInstance(int sectionNumber, String sectionTitle, String moduleId, Groups groups) {

        GroupMyGroupFragment fragment = new GroupMyGroupFragment();

        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        args.putString("section_name", sectionTitle);
        args.putString("module_id", moduleId);
        args.putParcelable("groups", groups);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Public no-argument constructor the framework uses to re-create the fragment; all inputs
     * travel in the arguments Bundle set by the factories.
     */
    public GroupMyGroupFragment() {
    }

    RecyclerView rv_group;
    private GroupModuleAdapter groupModuleAdapter;
    RealmOperation realmOperation;
    /**
     * Realm results re-fetched after each write; the adapter is built from, or notified about,
     * this field.
     */
    private RealmResults<Groups> groupList;
    /**
     * Shows cached groups first, then starts the network refresh. realmOperation is created after
     * initialize but before any data call, because fetchGroupsData needs it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_group_my_group, container, false);
        // Marks the dashboard as showing a sub-screen; onDestroy resets the marker to an empty
        // string.
        DashboardActivity.currentScreen = "Screen";

        initialize(rootView);
        this.realmOperation = new RealmOperation(this);

        txt_explore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when a module id was passed does the tap set the shared tempdata flag and
                // move the module pager one page right; setUserVisibleHint here reads and clears
                // that flag.
                if(!getArguments().getString("module_id").isEmpty()) {
                    GroupActivityFragment.tempdata = true;
                    GroupActivityFragment.viewpagerGroupModule.arrowScroll(View.FOCUS_RIGHT);
                }
            }
        });

        // Cached rows from earlier runs, shown before the server answers.
        this.groupList = this.realmOperation.fetchGroupsData();

        Constant.log(TAG,"Oncreate Size: "+groupList.size());

        // When the fetch yields null, the empty-state layout is shown and no adapter is set;
        // loadGroupList creates one later.
        if(groupList!=null) {
            this.groupModuleAdapter = new GroupModuleAdapter(getActivity(), groupList, this);
            rv_group.setAdapter(groupModuleAdapter);

            if (groupList.size() > 0) {
                ll_no_groups.setVisibility(View.GONE);
            } else {
                ll_no_groups.setVisibility(View.GONE);
            }
        }
        else
        {
            ll_no_groups.setVisibility(View.VISIBLE);
        }

        // Starts the asynchronous SendBird query; its callback chains into loadGroupList, so the
        // server call runs only after the channel list arrives.
        refreshChannelList();

        return rootView;
    }

    /**
     * Fetches the first page of public group channels and passes the list as given to
     * loadGroupList; the SendBirdException argument is not examined.
     */
    private void refreshChannelList() {
        mChannelListQuery = GroupChannel.createPublicGroupChannelListQuery();
        mChannelListQuery.next(new PublicGroupChannelListQuery.PublicGroupChannelListQueryResultHandler() {
            @Override
            public void onResult(List<GroupChannel> mChannelList, SendBirdException e) {
                loadGroupList(mChannelList);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Keeps the host only when the context is an Activity; otherwise the activity field stays
        // null.
        if (context instanceof Activity){
            activity =(Activity) context;
        }
    }

    @Override
    public void onResume() {
        Constant.log(TAG,"onResume");
        super.onResume();
    }

    /**
     * Runs when the pager page becomes visible. If the explore tap set tempdata, the flag is
     * cleared first so the reload happens once per tap, and then channels and server groups are
     * loaded again. Separately, an existing adapter gets a fresh Realm fetch and the empty-state
     * view is updated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.group=new Groups();

            if(GroupActivityFragment.tempdata) {
                GroupActivityFragment.tempdata=false;

                mChannelListQuery = GroupChannel.createPublicGroupChannelListQuery();
                mChannelListQuery.next(new PublicGroupChannelListQuery.PublicGroupChannelListQueryResultHandler() {
                    @Override
                    public void onResult(List<GroupChannel> mChannelList, SendBirdException e) {
                        loadGroupList(mChannelList);
                    }
                });
            }

            // The adapter is only created after realmOperation exists, so this guard also keeps
            // realmOperation from being used before onCreateView.
            if(this.groupModuleAdapter!=null){
                this.groupList= this.realmOperation.fetchGroupsData();
                this.groupModuleAdapter.notifyDataSetChanged();

                if (groupList.size() > 0) {
                    ll_no_groups.setVisibility(View.GONE);
                } else {
                    ll_no_groups.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the Realm handle opened in onCreateView and clears the screen marker set there.
        this.realmOperation.close();
        DashboardActivity.currentScreen="";
    }

    LinearLayout ll_no_groups;

    /**
     * Reads the groups argument, falling back to a blank Groups when it is missing or unreadable,
     * binds the views, and sets up a vertical list with dividers.
     */
    private void initialize(View v) {
        try {
            this.group = getArguments().getParcelable("groups");
        }catch(Exception e){
            e.printStackTrace();
        }
        // getParcelable returns null when the key is absent, as with the group/question factory;
        // the blank Groups keeps this.group non-null.
        if(this.group==null){
            this.group=new Groups("");
        }
        this.rv_group = v.findViewById(R.id.rv_group);
        this.ll_no_groups = v.findViewById(R.id.ll_no_groups);

        this.ll_button=v.findViewById(R.id.ll_button);
        this.txt_explore=v.findViewById(R.id.txt_explore);

        this.ll_mute=v.findViewById(R.id.ll_mute);
        this.ll_leave_group=v.findViewById(R.id.ll_leave_group);

        this.btn_mute=v.findViewById(R.id.btn_mute);
        this.btn_leave_group=v.findViewById(R.id.btn_leave_group);

        this.grp_view=v.findViewById(R.id.grp_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_group.setLayoutManager(linearLayoutManager);
        rv_group.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // On first creation groupModuleAdapter is still null here; the adapter is attached later
        // in onCreateView or loadGroupList.
        rv_group.setAdapter(groupModuleAdapter);
    }

    /**
     * Joins the SendBird channels with the server's group list by comparing each channel URL with
     * a group's sendbird id, and copies the channel's data into each matching server group. The
     * matches are written to Realm and the list is re-read from Realm to drive the adapter. For
     * example, with channels A and B and server groups whose sendbird ids are B and C, only the B
     * group is stored.
     */
    public void loadGroupList(List<GroupChannel> mChannelList) {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The module id comes from the arguments, so it is empty for pages made by the
            // group/question factory; the fourth argument is always an empty string.
            apiInterface.loadGroups(DashboardActivity.session.getTokenId(), Constant.getUserIds(), DashboardActivity.session.getUserGroup(), "", getArguments().getString("module_id"))
                    .enqueue(new Callback<GroupsFull>() {
                        @Override
                        public void onResponse(Call<GroupsFull> call, Response<GroupsFull> response) {
                            int code = response.code();
                            // A 401 asks Constant to refresh the session token, but the request is
                            // not retried; control goes on to the non-200 branch below.
                            if (code == 401) {
                                Constant.getToken(DashboardActivity.session);
                            }

                            if (code==200){
                                try {
                                    List<Groups> list = new ArrayList<>();
                                    list.clear();
                                    // Status is a string; only a case-insensitive "true"
                                    // continues, and any other value leaves the view untouched
                                    // without an alert.
                                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                                        if (response.body().getData().size() > 0) {

                                            // Every channel is compared with every server group,
                                            // so the work is channels times groups. A group is
                                            // added once for each channel whose URL matches its
                                            // sendbird id.
                                            for (int i = 0; i < mChannelList.size(); i++) {
                                                for (int j = 0; j < response.body().getData().size(); j++) {
                                                    if (mChannelList.get(i).getUrl().equals(response.body().getData().get(j).getSendbird_id())) {
                                                        Groups matchedGroup = response.body().getData().get(j);
                                                        tempGroups.add(matchedGroup);

                                                        BaseMessage lastMessage = mChannelList.get(i).getLastMessage();

                                                        // Sort and display data comes from the channel, not
                                                        // the server. The group's time is its last message's
                                                        // time (left as it was when the channel has no message
                                                        // yet), and the unread count is stored as a string.
                                                        if (lastMessage != null) {
                                                            matchedGroup.setCreatedAt(lastMessage.getCreatedAt());
                                                        }
                                                        matchedGroup.setUnReadCount(String.valueOf(mChannelList.get(i).getUnreadMessageCount()));

                                                        // Sets the preview text by message type; a message
                                                        // of any other type, or no message at all, leaves
                                                        // lastMsg as the server sent it.
                                                        if (lastMessage instanceof UserMessage) {
                                                            matchedGroup.setLastMsg(((UserMessage) lastMessage).getMessage());
                                                        } else if (lastMessage instanceof AdminMessage) {
                                                            matchedGroup.setLastMsg(((AdminMessage) lastMessage).getMessage());
                                                        } else if (lastMessage instanceof FileMessage) {
                                                            // The last message was a file message sent by [sender nick name].
                                                            String lastMessageString = String.format(getActivity().getString(R.string.group_channel_list_file_message_text), ((FileMessage) lastMessage).getSender().getNickname());
                                                            matchedGroup.setLastMsg(lastMessageString);
                                                        }
                                                    }
                                                }
                                            }

                                            list.addAll(tempGroups);

                                            // Stores the matches, then re-reads all groups from
                                            // Realm, so the adapter shows what is stored rather
                                            // than only this response.
                                            realmOperation.insertAllGroupsData(list);

                                            groupList = realmOperation.fetchGroupsData();

                                            Constant.log(TAG,"Group Size: "+groupList.size());

                                            // No adapter exists yet when the first Realm fetch
                                            // returned null; otherwise the existing one is told to
                                            // redraw.
                                            if (groupModuleAdapter == null) {
                                                groupModuleAdapter = new GroupModuleAdapter(getActivity(), groupList, GroupMyGroupFragment.this);
                                                rv_group.setAdapter(groupModuleAdapter);
                                            } else {
                                                groupModuleAdapter.notifyDataSetChanged();
                                            }
                                            if (groupList.size() > 0) {
                                                ll_no_groups.setVisibility(View.GONE);
                                            } else {
                                                ll_no_groups.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            // An empty data list from the server shows the
                                            // empty-state layout without touching Realm.
                                            ll_no_groups.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }catch(Exception e) {
                                    // Any exception while reading the body, matching or storing
                                    // ends here with a generic alert; the list keeps its previous
                                    // content.
                                    e.printStackTrace();
                                    Constant.log("nananan", e.toString());
                                    Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                                }
                            }
                            else {
                                // Every code other than 200, including a 401 after its token
                                // refresh, shows the generic alert.
                                try {
                                    Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());

                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GroupsFull> call, Throwable t) {
                            // Network failures are only logged; no alert is shown and the list is
                            // left as it was.
                            Constant.log("API Error", t.toString());
                        }
                    });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void showButtons() {
        ll_button.setVisibility(View.VISIBLE);
        grp_view.setVisibility(View.VISIBLE);

    }

    /**
     * Hiding the buttons also clears the static selection list, so selections do not outlive the
     * button row.
     */
    public void hideButtons() {
        ll_button.setVisibility(View.GONE);
        grp_view.setVisibility(View.GONE);

        selectedGroupId.clear();
    }

    /**
     * Toggles the group's mute flag on the server. A stored muted value of "0" sends "1", and any
     * other value, such as "1", sends "0". On a true status the same value is written to Realm,
     * the adapter is rebuilt from a fresh fetch, and the SendBird push preference is flipped.
     */
    public void muteUnmuteGroup(final Groups groups){
        try {
            final String finalGroupIds = groups.getId();
            // getMuted() must be non-null; a null value throws into the outer catch before any
            // request is sent.
            String isMute = groups.getMuted().equalsIgnoreCase("0") ? "1" : "0";//for make api request

            // Stored in the field so each callback path below can hide the same dialog.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            apiService.muteGroup(DashboardActivity.session.getTokenId(), Constant.getUserIds(), DashboardActivity.session.getUserGroup(), finalGroupIds, isMute )
                    .enqueue(new Callback<MSGStatuData>() {
                        @Override
                        public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                            int code = response.code();
                            if (code == 401) {
                                Constant.getToken(DashboardActivity.session);
                            }

                            if (code==200){
                                try {
                                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                        // Realm is written only after the server confirms, and
                                        // with the exact value sent, so the local flag matches the
                                        // request.
                                        realmOperation.updateGroupMuteData(finalGroupIds, isMute);
                                        groupList = realmOperation.fetchGroupsData();

                                        Constant.log(TAG,"Group Size: "+groupList.size());

                                        // A new adapter is built from the fresh results instead of
                                        // notifying the old one.
                                        groupModuleAdapter = new GroupModuleAdapter(getActivity(), groupList, GroupMyGroupFragment.this);
                                        rv_group.setAdapter(groupModuleAdapter);

                                        // The push preference is set to the opposite of the
                                        // channel's current isPushEnabled value, independent of
                                        // the isMute value sent to the server.
                                        if (groups.getSendbird_id() != null) {
                                            GroupChannel.getChannel(groups.getSendbird_id(), new GroupChannel.GroupChannelGetHandler() {
                                                @Override
                                                public void onResult(GroupChannel mChannel, SendBirdException e) {
                                                    // A lookup error or missing channel skips the push
                                                    // change silently; the server and Realm updates
                                                    // stand.
                                                    if (e != null || mChannel == null) {
                                                        return;
                                                    }
                                                    boolean isChecked = mChannel.isPushEnabled();

                                                    setChannelPushPreferences(mChannel,!isChecked);
                                                }
                                            });
                                        }

                                    } else {
                                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    // Hidden for both status outcomes; the catch below hides it
                                    // again if reading the body throws first.
                                    Constant.hideProgressBar(mProgressDialog);
                                }catch(Exception e) {
                                    e.printStackTrace();
                                    Constant.hideProgressBar(mProgressDialog);
                                    Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                                }
                            }
                            else {
                                try {
                                    Constant.hideProgressBar(mProgressDialog);
                                    Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());

                                }catch (Exception e){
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
        }catch (Exception ex){
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Applies the push setting on the channel and toasts the new state only after SendBird reports
     * success; errors are only printed.
     */
    private void setChannelPushPreferences(final GroupChannel mChannel, final boolean on) {
        mChannel.setPushPreference(on, new GroupChannel.GroupChannelSetPushPreferenceHandler() {
            @Override
            public void onResult(SendBirdException e) {
                if (e != null) {
                    e.printStackTrace();
                    return;
                }

                String msg = on ? "Push notifications have been turned ON" : "Push notifications have been turned OFF";
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks for confirmation before leaving. In this dialog the negative button dismisses and calls
     * leaveGroup, while the positive button only dismisses.
     */
    public void leaveGroupadapter(final Groups groups, final int position) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancellable, so back or outside taps cannot close it; one of the two buttons must be
        // pressed.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_yes_no);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView txt_header = dialog.findViewById(R.id.txt_header);
        txt_header.setText("Leave Group");

        Button btn_negative = dialog.findViewById(R.id.btn_negative);
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                leaveGroup(groups, position);
            }
        });

        Button btn_positive = dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Leaves a group by sending flag "1" to joinLeaveGroup. On a true status the Realm row is
     * updated with "0", the list is rebuilt from Realm, and the user also leaves the SendBird
     * channel when it is public. The channel leave result is ignored, so a failure there does not
     * undo the server change.
     */
    public void leaveGroup(final Groups groups, int position){
        try {
            final String finalGroupIds = groups.getId();

            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            apiService.joinLeaveGroup(DashboardActivity.session.getTokenId(), Constant.getUserIds(), DashboardActivity.session.getUserGroup(), finalGroupIds, "1")
                    .enqueue(new Callback<MSGStatuData>() {
                        @Override
                        public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                            int code = response.code();
                            if (code == 401) {
                                Constant.getToken(DashboardActivity.session);
                            }

                            if (code==200){
                                try {
                                    // Hidden before the status check, so it closes on success and
                                    // on a false status alike.
                                    Constant.hideProgressBar(mProgressDialog);
                                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                        realmOperation.updateGroupLeaveData(finalGroupIds, "0");
                                        groupList = realmOperation.fetchGroupsData();

                                        Constant.log(TAG,"Group Size: "+groupList.size());
                                        groupModuleAdapter = new GroupModuleAdapter(getActivity(), groupList, GroupMyGroupFragment.this);
                                        rv_group.setAdapter(groupModuleAdapter);

                                        // The empty-state layout follows the re-fetched Realm
                                        // results, so it appears once no stored group remains to
                                        // show.
                                        if(groupList.size()>0){
                                            ll_no_groups.setVisibility(View.GONE);
                                        }else{
                                            ll_no_groups.setVisibility(View.VISIBLE);
                                        }

                                        if(groups.getSendbird_id()!=null) {
                                            GroupChannel.getChannel(groups.getSendbird_id(), new GroupChannel.GroupChannelGetHandler() {
                                                @Override
                                                public void onResult(GroupChannel mChannel, SendBirdException e) {
                                                    if (e != null || mChannel == null) {
                                                        return;
                                                    }
                                                    // Only public channels are left through SendBird;
                                                    // for any other channel no leave call is made.
                                                    if (mChannel.isPublic()) {
                                                        mChannel.leave(new GroupChannel.GroupChannelLeaveHandler() {
                                                            @Override
                                                            public void onResult(SendBirdException e) {

                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                        }
                                    }
                                    else {
                                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }catch(Exception e) {
                                    e.printStackTrace();
                                    Constant.hideProgressBar(mProgressDialog);
                                    Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());
                                }
                            }
                            else {
                                try {
                                    Constant.hideProgressBar(mProgressDialog);
                                    Constant.showAlert("Oops! Something Went Wrong. Try Again Later", getActivity());

                                }catch (Exception e){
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
        }catch (Exception ex){
            // Catches failures while building or sending the request, such as a null session, and
            // hides the dialog if it was already shown.
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }


}
