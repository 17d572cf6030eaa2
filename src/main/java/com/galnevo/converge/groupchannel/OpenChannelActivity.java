/*
 * Hosts one SendBird group chat, found through the "groupChannelUrl" intent extra. It loads a chat
 * fragment, sets the toolbar title from the fetched channel, and builds a drop-down menu with
 * about, share, mute, pin and leave actions. Each menu action fetches the channel again with
 * GroupChannel.getChannel and does its work inside the async callback, so the screen only changes
 * after SendBird answers. The "from" extra controls both the menu and the fragment: "adminChat"
 * hides the menu and loads ChatFragment, while any other value, or none, shows the menu and loads
 * OpenChatFragment. Leaving a group calls the REST endpoint first, then leaves the SendBird
 * channel and finishes the activity.
 */
package com.galnevo.converge.groupchannel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenChannelActivity extends BaseActivityNew {

    private LinearLayoutManager mLayoutManager;
    private UserListAdapter mListAdapter;
    /**
     * Set by a fragment through setOnBackPressedListener. onBackPressed offers each back press to
     * it before the default handling.
     */
    private onBackPressedListener mOnBackPressedListener;

    private static final String CONNECTION_HANDLER_ID = "CONNECTION_HANDLER_GROUP_CHAT";
    /**
     * These toolbar references are static, so every new instance's onCreate overwrites them. They
     * point at the views of whichever instance was created last.
     */
    public static ImageView search, menu,  img_bck;
    public static ProgressBar progress, progressdown;
    public static ImageView iv_arrow_down, iv_arrow_up;
    public static EditText auto_search;
    private RelativeLayout rl_search;
    Context mContext;
    Dialog mProgressDialog;
    public static SessionManagement session;
    LinearLayout ll_delete;
    TextView toolbar_title;
    LinearLayout ll_options;
    PopupWindow mypopupWindow;
    /**
     * Holds "Pin" while the group is pinned and "UnPin" while it is not. It stays empty until the
     * channel fetch in setPopUpWindow finds a stored value, and openDialogpin treats empty like
     * unpinned, because only "Pin" takes its unpin branch.
     */
    String Pinstatus="";

    /**
     * onBack returns true when the listener has handled the back press, and the activity then
     * skips its default back behaviour.
     */
    interface onBackPressedListener {
        boolean onBack();
    }

    /**
     * Every SendBird lookup and the leave request in this activity use this URL.
     */
    private String channelUrl = "";
    private RecyclerView mRecyclerView;

    private GroupChannel mChannel;

    /**
     * Reads the channel URL, wires the toolbar, builds the popup menu and attaches the chat
     * fragment. setPopUpWindow must run before the menu listeners are set, because those listeners
     * use mypopupWindow, which is only created at the end of setPopUpWindow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_channel);
        mContext = this;
        session = new SessionManagement(this);
        Toolbar toolbarTop = (Toolbar) findViewById(R.id.toolbar);
        toolbar_title = toolbarTop.findViewById(R.id.txtheader);
        img_bck = toolbarTop.findViewById(R.id.img_bck);
        search = toolbarTop.findViewById(R.id.search);
        menu = toolbarTop.findViewById(R.id.menu);
        rl_search = toolbarTop.findViewById(R.id.rl_search);
        auto_search = toolbarTop.findViewById(R.id.auto_search);
        iv_arrow_up = toolbarTop.findViewById(R.id.iv_arrow_up);
        iv_arrow_down = toolbarTop.findViewById(R.id.iv_arrow_down);
        progress = toolbarTop.findViewById(R.id.progress);
        progressdown = toolbarTop.findViewById(R.id.progressdown);
        ll_options = toolbarTop.findViewById(R.id.ll_options);


        // Read before setPopUpWindow and the fragment setup, because both pass channelUrl to
        // SendBird or to the fragment.
        channelUrl = getIntent().getStringExtra("groupChannelUrl");
        search.setVisibility(View.VISIBLE);
        // Switches the toolbar into search mode: the search bar replaces the title, the search
        // icon and the menu icon. In the notification case, onBackPressed hides the bar again.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_search.setVisibility(View.VISIBLE);
                search.setVisibility(View.GONE);
                toolbar_title.setVisibility(View.GONE);
                menu.setVisibility(View.GONE);
            }
        });

        try {
            // Asynchronous: the title is filled in when SendBird answers. On error the activity
            // shows the message and finishes, because there is no channel to show.
            GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel channel, SendBirdException e) {
                    if (e != null) {
                        // Error.
                        Toast.makeText(OpenChannelActivity.this,  e.getMessage(), Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    }
                    else {
                        // If the channel name is null, the title keeps its layout default.
                        if (channel.getName()!=null){
                            toolbar_title.setText(channel.getName());
                        }

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        img_bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onBackPressed();
            }
        });
        setPopUpWindow();
        // Only a "from" extra equal to "adminChat" (any case) hides the menu. A missing intent or
        // a missing extra leaves the menu visible.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("from") != null) {
                if (getIntent().getStringExtra("from").equalsIgnoreCase("adminChat")) {
                   menu.setVisibility(View.GONE);
                } else {
                    menu.setVisibility(View.VISIBLE);
                }
            } else {
                menu.setVisibility(View.VISIBLE);
            }
        } else {
            menu.setVisibility(View.VISIBLE);
        }

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens 153 pixels to the left of the menu icon's left edge and directly
                // below it.
                mypopupWindow.showAsDropDown(v, -153, 0);
            }
        });
        /* Dismiss the PopupWindow when click PopupWindow */
        mypopupWindow.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mypopupWindow.dismiss();
            }
        });
        // Runs only on first creation. After the activity is recreated, the fragment manager
        // restores the fragment it already holds, so adding another here would stack a second one
        // in the container.
        if (savedInstanceState == null) {
            final Fragment fragment;
            if (getIntent() != null) {
                if (getIntent().getStringExtra("from") != null) {
                if (getIntent().getStringExtra("from").equalsIgnoreCase("adminChat")) {
                   // The admin chat path passes the URL, the literal "126" and the "from" value to
                   // ChatFragment. All three other branches build OpenChatFragment from the URL
                   // alone.
                   fragment = ChatFragment.newInstance(channelUrl,"126",getIntent().getStringExtra("from"));

                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction transaction;
                    // popBackStack is queued and runs asynchronously. It removes the top
                    // back-stack entry before the replace transaction is committed.
                    manager.popBackStack();
                    transaction = manager.beginTransaction();
                    transaction.replace(R.id.container_open_channel, fragment).commit();


                } else {
                    fragment = OpenChatFragment.newInstance(channelUrl);

                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction transaction;
                    manager.popBackStack();
                    transaction = manager.beginTransaction();
                    transaction.replace(R.id.container_open_channel, fragment).commit();
                }

                } else {
                    fragment = OpenChatFragment.newInstance(channelUrl);

                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction transaction;
                    manager.popBackStack();
                    transaction = manager.beginTransaction();
                    transaction.replace(R.id.container_open_channel, fragment).commit();

                }

            } else {
                fragment = OpenChatFragment.newInstance(channelUrl);

                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction;
                manager.popBackStack();
                transaction = manager.beginTransaction();
                transaction.replace(R.id.container_open_channel, fragment).commit();
            }

        }
    }

    /**
     * Replaces any earlier listener. Passing null brings back plain back-press handling.
     */
    public void setOnBackPressedListener(onBackPressedListener onBackPressedListener) {
        mOnBackPressedListener = onBackPressedListener;
    }
    /**
     * Inflates the menu layout, sets the initial row visibility, starts an async fetch to show the
     * current mute and pin state, attaches a click handler to every row, and creates mypopupWindow
     * last.
     */
    private void setPopUpWindow() {
        // Inflated with a null parent because a PopupWindow's content has no parent view, so
        // layout params on the root element are not applied.
        LayoutInflater inflaterpopup = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflaterpopup.inflate(R.layout.group_chat_menu_layout, null);

        final LinearLayout aboutGroupLayout = (LinearLayout) layout.findViewById(R.id.menu_about_group);
        final LinearLayout shareGroupLayout = (LinearLayout) layout.findViewById(R.id.menu_share_group);
        final LinearLayout participantsGroupLayout = (LinearLayout) layout.findViewById(R.id.menu_participants_group);
        final LinearLayout searchCategoryLayout = (LinearLayout) layout.findViewById(R.id.menu_search_category);
        final LinearLayout followedQuestLayout = (LinearLayout) layout.findViewById(R.id.menu_followed_quest);
        final LinearLayout giveFeedbackLayout = (LinearLayout) layout.findViewById(R.id.menu_give_feedback);
        final LinearLayout muteNotificationLayout = (LinearLayout) layout.findViewById(R.id.menu_mute_notification);
        final LinearLayout leaveGroupLayout = (LinearLayout) layout.findViewById(R.id.menu_leave_group);
        final LinearLayout pingrouplayout = (LinearLayout) layout.findViewById(R.id.menu_pin_group);
        final ImageView imgNotification = layout.findViewById(R.id.img_notification);
        final ImageView pinimg = layout.findViewById(R.id.pinimg);
        final TextView txtNotification = layout.findViewById(R.id.txt_notification);
        final TextView tvpin = layout.findViewById(R.id.tvpin);

        // About, share and pin are forced visible, and participants, search category, feedback and
        // followed are forced hidden. Mute and leave keep whatever visibility the layout gives
        // them.
        aboutGroupLayout.setVisibility(View.VISIBLE);
        participantsGroupLayout.setVisibility(View.GONE);
        searchCategoryLayout.setVisibility(View.GONE);
        giveFeedbackLayout.setVisibility(View.GONE);
        followedQuestLayout.setVisibility(View.GONE);
        shareGroupLayout.setVisibility(View.VISIBLE);
        pingrouplayout.setVisibility(View.VISIBLE);

        try {
            // Shows the initial mute and pin state. On a fetch error nothing changes: both rows
            // keep their layout text and Pinstatus stays empty.
            GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel channel, SendBirdException e) {
                    if (e != null) {
                    } else {
                        boolean isPushOn = channel.isPushEnabled();
                        Constant.log("nanana", String.valueOf(isPushOn));
                        // The label names the action a tap will perform. Push off shows "UnMute
                        // Notification", push on shows "Mute Notification".
                        if (!isPushOn) {
                            imgNotification.setBackgroundResource(R.drawable.unmute_notificationnew);
                            txtNotification.setText("UnMute Notification");
                        } else {
                            imgNotification.setBackgroundResource(R.mipmap.mute_notification);
                            txtNotification.setText("Mute Notification");
                        }
                        // The stored pin value is looked up per channel URL. "Pin" means pinned
                        // and the row offers "UnPin". Any other non-null value means unpinned. A
                        // null value only sets the icon, so tvpin keeps its layout text and
                        // Pinstatus stays empty.
                        if (Constant.getPinGroup(channel.getUrl(), OpenChannelActivity.this) != null) {
                            if (Constant.getPinGroup(channel.getUrl(), OpenChannelActivity.this).equalsIgnoreCase("Pin")) {
                                Pinstatus = "Pin";
                                tvpin.setText("UnPin");
                                pinimg.setBackgroundResource(R.mipmap.unpin);
                            } else {
                                Pinstatus = "UnPin";
                                tvpin.setText("Pin Group");
                                pinimg.setBackgroundResource(R.mipmap.pingroup1);
                            }
                        } else {
                            pinimg.setBackgroundResource(R.mipmap.pingroup1);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fetches the channel again and reads "share_url" from its JSON data string. If that key
        // is missing, getString throws a JSONException, the catch below takes it, and no share
        // sheet opens.
        shareGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                    @Override
                    public void onResult(GroupChannel channel, SendBirdException e) {
                        if (e != null) {
                            Toast.makeText(OpenChannelActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            return;
                        }
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(channel.getData());
                            String shareurl = obj.getString("share_url");
                            if (shareurl != null && !shareurl.isEmpty()) {
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareurl);
                                startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));

                                // The analytics event is sent only after the chooser has started.
                                // A failure in it is caught on its own, so the share itself is not
                                // affected.
                                try {
                                    HashMap<String, Object> props = new HashMap<>();
                                    String deviceName = Build.MANUFACTURER;
                                    props.put("TimeStamp", new Date());
                                    props.put("Device", deviceName);
                                    props.put("OS", "Android");
                                    props.put("GroupCategory", "");
                                    props.put("GroupTitle", channel.getName());
                                    cleverTapAPI.pushEvent("Group shared", props);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
            }
        });
        // Toggles push by passing the opposite of the fetched state. For example, isPushEnabled
        // true gives setChannelPushPreferences(channel, false, ...), which shows the OFF toast and
        // sends "Group muted".
        muteNotificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                    @Override
                    public void onResult(GroupChannel channel, SendBirdException e) {
                        if (e != null) {
                            Toast.makeText(OpenChannelActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            return;
                        }
                        boolean isPushOn = channel.isPushEnabled();
                        setChannelPushPreferences(channel, !isPushOn, imgNotification, txtNotification);
                    }
                });
            }
        });

        // Leaving always goes through a confirmation dialog. The actual leave starts only from
        // that dialog's negative button.
        leaveGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog(OpenChannelActivity.this, "Leave");
            }
        });

        // Passes the Pinstatus value at click time. openDialogpin flips it once its own channel
        // fetch returns.
        pingrouplayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialogpin(OpenChannelActivity.this, Pinstatus, tvpin, pinimg);

            }
        });

        /**
         * Click to  show about group page
         */
        aboutGroupLayout.setOnClickListener(new View.OnClickListener() {
            // The dialog is built and shown at once, and its fields are filled when the channel
            // fetch returns. setCancelable(false) blocks back-press and outside-touch dismissal,
            // so only the close icon closes it.
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_group_about);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                LinearLayout ll_share = dialog.findViewById(R.id.ll_share);

                ImageView iv_close = dialog.findViewById(R.id.img_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                final ImageView grp_image = dialog.findViewById(R.id.grp_image);
                final TextView txt_grp_name = dialog.findViewById(R.id.txt_grp_name);
                final CardView joinCard = dialog.findViewById(R.id.cv_join_btn);
                final TextView joinText = dialog.findViewById(R.id.txt_join_group);
                final TextView txtMembersCount = dialog.findViewById(R.id.txtMembersCount);
                final TextView txtCommentCount = dialog.findViewById(R.id.txtCommentCount);
                final TextView txt_grp_desc = dialog.findViewById(R.id.txt_grp_desc);
                // The join button always reads "Joined" on a sky-blue card here. No click handler
                // is attached to it.
                joinCard.setCardBackgroundColor(mContext.getResources().getColor(R.color.skyblue));
                joinText.setText("Joined");

                GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                    @Override
                    public void onResult(GroupChannel groupChannel, SendBirdException e) {
                        if (e != null) {
                            Toast.makeText(OpenChannelActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            return;
                        }
                        JSONObject jsonObject;
                        String grpImage = "";
                        String description = "";
                        // Set before the JSON parsing, so the member count shows even when the
                        // channel data cannot be parsed.
                        txtMembersCount.setText(String.valueOf(groupChannel.getMemberCount()));

                        // The keys are read in order: description, image, share URL. A missing key
                        // throws at that point and the later ones are skipped. For example, with
                        // "gr_image" missing, the description is still shown, grpImage stays ""
                        // and the share row gets no listener.
                        try {
                            jsonObject = new JSONObject(groupChannel.getData());
                            description = jsonObject.getString("gr_description");
                            grpImage = jsonObject.getString("gr_image");
                            final String shareurl = jsonObject.getString("share_url");
                            ll_share.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (shareurl != null && !shareurl.isEmpty()) {
                                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                        sharingIntent.setType("text/plain");
                                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareurl);
                                        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));

                                    }
                                }
                            });
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }

                        txt_grp_desc.setText(description);

                        // group_placeholder is shown while loading and whenever the load fails,
                        // including when grpImage stayed "" after a parse error.
                        Glide.with(mContext).load(grpImage).
                                placeholder(R.drawable.group_placeholder).error(R.drawable.group_placeholder).into(grp_image);

                        Constant.log("nnananna", String.valueOf(groupChannel.getData()));

                        txt_grp_name.setText(groupChannel.getName());
                        List<Member> member_admin = new ArrayList<>();
                        List<Member> member_other = groupChannel.getMembers();
                        // Counts members whose role is operator. That count, not a comment count,
                        // is what txtCommentCount displays.
                        for (Member member : member_other) {
                            Constant.log("bsdcb", member.getRole().getValue());

                            if (member.getRole() == Member.Role.OPERATOR) {
                                member_admin.add(member);
                            }
                        }

                        txtCommentCount.setText(String.valueOf(member_admin.size()));

                    }
                });


                dialog.show();
            }
        });

        // Created as focusable, so the popup takes input focus and a back press or a touch outside
        // closes it. The menu click listener depends on this object existing.
        mypopupWindow = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }



    /**
     * A yes/no dialog whose header comes from type. "Mute", "UnMute" and "Leave" map to fixed
     * headers, and any other type is shown as given.
     */
    private void openDialog(final Context context, final String type) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_yes_no_new);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView txt_header = dialog.findViewById(R.id.txt_header);
        if (type.equalsIgnoreCase("Mute")) {
            txt_header.setText("Mute Notifications");
        } else if (type.equalsIgnoreCase("UnMute")) {
            txt_header.setText("UnMute Notifications");
        } else if (type.equalsIgnoreCase("Leave")) {
            txt_header.setText("Leave Group");
        } else {
            txt_header.setText(type);
        }
        Button btn_negative = dialog.findViewById(R.id.btn_negative);
        // The negative button does the work. For "Leave" it fetches the channel and calls
        // leaveGroup. For "Mute" and "UnMute" it only closes the dialog.
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (type.equalsIgnoreCase("Mute")) {

                } else if (type.equalsIgnoreCase("UnMute")) {

                } else if (type.equalsIgnoreCase("Leave")) {
                    GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                        @Override
                        public void onResult(GroupChannel groupChannel, SendBirdException e) {
                            if (e != null) {
                                Toast.makeText(OpenChannelActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                return;
                            }
                            leaveGroup(groupChannel);
                        }
                    });
                }
            }
        });
        // The positive button only closes the dialog, so nothing changes.
        Button btn_positive = dialog.findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /*****
     * UnPin/Pin Group On Click
     *****/
    private void openDialogpin(Context context, final String type, final TextView tvpin, final ImageView pinimg) {

        // Flips the pin state once the channel fetch succeeds. For type "Pin", it stores "UnPin"
        // and the row offers "Pin Group". For anything else, including the empty Pinstatus of a
        // never-pinned group, it stores "Pin" and the row offers "UnPin Group". On a fetch error
        // it only shows a toast.
        GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                if (e != null) {
                    Toast.makeText(OpenChannelActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                if (type.equalsIgnoreCase("Pin")) {
                    Constant.pinGroup("UnPin", groupChannel.getUrl(), OpenChannelActivity.this);
                    Pinstatus = "UnPin";
                    tvpin.setText("Pin Group");
                    pinimg.setBackgroundResource(R.mipmap.pingroup1);
                } else {
                    Constant.pinGroup("Pin", groupChannel.getUrl(), OpenChannelActivity.this);
                    Pinstatus = "Pin";
                    tvpin.setText("UnPin Group");
                    pinimg.setBackgroundResource(R.mipmap.unpin);
                }
            }
        });
    }


    /**
     * Changes the channel's push setting on SendBird. If that succeeds, it fetches the channel
     * again and rebuilds the popup row from the fetched isPushEnabled value rather than from on,
     * so the row shows the state SendBird reports.
     */
    public void setChannelPushPreferences(final GroupChannel channel, final boolean on, final ImageView img_notification, final TextView txt_notification) {
        channel.setPushPreference(on, new GroupChannel.GroupChannelSetPushPreferenceHandler() {
            @Override
            public void onResult(SendBirdException e) {
                // On failure the row is left as it was and the refresh fetch below is skipped.
                if (e != null) {
                    e.printStackTrace();
                    Toast.makeText(OpenChannelActivity.this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                String toastMsg;
                if (on) {
                    toastMsg = "Push notifications have been turned ON";
                } else {
                    toastMsg = "Push notifications have been turned OFF";
                }
                Toast.makeText(OpenChannelActivity.this, toastMsg, Toast.LENGTH_SHORT).show();
                // The event is only sent when notifications were turned off. Turning them on sends
                // nothing.
                if (toastMsg.equalsIgnoreCase("Push notifications have been turned OFF")) {

                    try {
                        HashMap<String, Object> props = new HashMap<>();
                        String deviceName = Build.MANUFACTURER;
                        props.put("TimeStamp", new Date());
                        props.put("Device", deviceName);
                        props.put("OS", "Android");
                        props.put("GroupTitle", channel.getName());
                        cleverTapAPI.pushEvent("Group muted", props);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                }

                try {
                    // Also resets the toolbar title to the fetched channel name, then repaints the
                    // mute row with the same rule setPopUpWindow uses.
                    GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                        @Override
                        public void onResult(GroupChannel groupChannel, SendBirdException e) {
                            if (e != null) {
                                Toast.makeText(OpenChannelActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                return;
                            }
                            toolbar_title.setText(groupChannel.getName());
                            boolean isPushOn = groupChannel.isPushEnabled();
                            Constant.log("nanana", String.valueOf(isPushOn));
                            if (!isPushOn) {
                                img_notification.setBackgroundResource(R.drawable.unmute_notificationnew);
                                txt_notification.setText("UnMute Notification");
                            } else {
                                img_notification.setBackgroundResource(R.mipmap.mute_notification);
                                txt_notification.setText("Mute Notification");
                            }
                        }
                    });
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Applies when the screen was opened from a "group" notification. Both extras are removed,
        // so only the first back press takes this path. If search is open, that press hides the
        // search bar and the activity stays open; otherwise it finishes. The next press goes
        // through the listener and default handling below.
        if(getIntent().getStringExtra("notification") !=null && getIntent().getStringExtra("notification").equalsIgnoreCase("group")) {
            getIntent().removeExtra("notification");
            getIntent().removeExtra("groupChannelUrl");
            if(rl_search.getVisibility() == View.VISIBLE) rl_search.setVisibility(View.GONE);
            else finish();
            return;
        }
        // A listener that returns true handles the press fully. If there is no listener, or it
        // returns false, the default back behaviour runs.
        if (mOnBackPressedListener != null && mOnBackPressedListener.onBack()) {}
        else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button goes through onBackPressed, so the same notification and
            // listener rules apply.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Set MemberList RecyclerView
     */
    private void setUpRecyclerViewMember() {
        // Requires mRecyclerView and mListAdapter to be set before this call. The member list
        // scrolls horizontally.
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mListAdapter);
    }


    public void nextscroll(int position) {
        // Requires the RecyclerView to already have a layout manager, such as the one
        // setUpRecyclerViewMember attaches.
        mRecyclerView.getLayoutManager().scrollToPosition(position);
    }

    /**
     * Leave Group
     */
    public void leaveGroup(final GroupChannel channel) {
        // Leaves the group on the REST server first, and then on SendBird through leaveChannel.
        // The progress dialog is shown before the request, and every outcome path hides it.
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", this, mProgressDialog);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The token and user group come from the static DashboardActivity.session. If that is
            // null, the outer catch takes the exception and hides the progress dialog.
            final Call<MSGStatuData> call = apiService.joinLeaveGroup(DashboardActivity.session.getTokenId(), Constant.getUserIds(), DashboardActivity.session.getUserGroup(), channel.getUrl(), "1");

            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int responseCode = response.code();
                    // A 401 asks Constant.getToken for a new token, but the leave request is not
                    // sent again. Since the code is not 200, the else branch then shows the
                    // generic alert.
                    if (responseCode == 401) {
                        Constant.getToken(DashboardActivity.session);
                    }
                    if (responseCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);

                            // A status of "true" (any case) shows the server's message and then
                            // leaves on SendBird, which finishes the activity. Any other status
                            // shows the message and keeps the screen open.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Toast.makeText(OpenChannelActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                leaveChannel(channel);

                                try {
                                    HashMap<String, Object> props = new HashMap<>();
                                    String deviceName = Build.MANUFACTURER;
                                    props.put("TimeStamp", new Date());
                                    props.put("Device", deviceName);
                                    props.put("OS", "Android");
                                    props.put("GroupCategory", "");
                                    props.put("GroupTitle", channel.getName());
                                    cleverTapAPI.pushEvent("Group left", props);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }

                            } else {
                                Toast.makeText(OpenChannelActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                            }

                        } catch (Exception e) {
                            // Also covers a 200 response with a null body, where getStatus throws.
                            // The progress dialog is hidden and the generic alert is shown.
                            e.printStackTrace();

                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", OpenChannelActivity.this);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            Constant.showAlert("Oops! Something Went Wrong. Try Again Later", OpenChannelActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // Network or conversion failures end here. The progress dialog is hidden and
                    // the generic alert is shown.
                    Constant.log("API Error", t.toString());

                    Constant.hideProgressBar(mProgressDialog);
                    Constant.showAlert("Oops! Something Went Wrong. Try Again Later", OpenChannelActivity.this);
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueueing the call, before any callback
            // can run.
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }

    }

    private void leaveChannel(final GroupChannel channel) {
        // The activity finishes only when the SendBird leave succeeds. On error the callback
        // returns silently and the screen stays open.
        channel.leave(new GroupChannel.GroupChannelLeaveHandler() {
            @Override
            public void onResult(SendBirdException e) {
                if (e != null) {
                    // Error.
                    return;
                }

                finish();
            }
        });
    }

    private void refreshChannel() {
        // After a successful refresh, rebuilds the adapter list from the refreshed members. On
        // error the list is left unchanged.
        mChannel.refresh(new GroupChannel.GroupChannelRefreshHandler() {
            @Override
            public void onResult(SendBirdException e) {
                if (e != null) {
                    // Error.
                    return;
                }

                setMemberList(mChannel.getMembers());
            }
        });
    }

    /**
     * Moves the current user to the front and keeps everyone else in their original order. For
     * example, [A, Me, B] becomes [Me, A, B]. If the current user is absent, the order is
     * unchanged.
     */
    private void setMemberList(List<Member> members) {
        List<Member> members_new = new ArrayList<>();
        for (Member member: members) {
            if (member.getUserId().equals(SendBird.getCurrentUser().getUserId())) {
                members_new.add(member);
                // Stops after the first match, so the current user is added once. The second loop
                // skips every entry with that user id.
                break;
            }
        }
        for (Member member: members) {
            if (member.getUserId().equals(SendBird.getCurrentUser().getUserId())) {
                continue;
            }
            members_new.add(member);
        }
        mListAdapter.setUserList(members_new);
    }
}
