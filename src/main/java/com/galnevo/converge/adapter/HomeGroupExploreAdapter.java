/*
 * Shows a scrolling list of explore-group rows and routes taps on each row to the right next step.
 * Each row shows a group's name, counts and image, plus a button labelled Explore, Join or Joined,
 * chosen from the row's category-listing and joined flags. Taps either open the category search
 * screen, send join or leave requests to the host fragment's leaveGroup, open the group's channel
 * screen, or show an about dialog. The about dialog looks up the SendBird channel to fill in the
 * member count and a share link. All holders share the list and fragment given to the constructor,
 * and analytics events go to the static client on BaseActivityNew inside try blocks that swallow
 * failures.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.Group.GroupCategoryWiseSearchActivity;
import com.galnevo.converge.dataset.DashboardScreenNew;
import com.galnevo.converge.fragment.HomeFragmentNew;
import com.galnevo.converge.groupchannel.OpenChannelActivity;
import com.galnevo.converge.util.Constant;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView adapter over the caller's list of DashboardScreenNew.Data rows; each position maps
 * to one row and one ModuleViewHolder.
 */
public class HomeGroupExploreAdapter extends RecyclerView.Adapter<HomeGroupExploreAdapter.ModuleViewHolder> {
    private Context mContext;
    /**
     * Holds the same list object the caller passed in, so later changes by the caller show up here
     * only after the adapter is notified; every listener reads this list by index at click time.
     */
    private List<DashboardScreenNew.Data> mPackageList;
    /**
     * Created lazily from the parent's context on the first onCreateViewHolder call and reused for
     * every later row.
     */
    private LayoutInflater inflater;
    /**
     * Host fragment whose leaveGroup method receives every join and leave request raised from this
     * adapter.
     */
    private HomeFragmentNew fragment;
    private final String TAG = HomeGroupExploreAdapter.class.getSimpleName();
    /**
     * Passed as the third argument to every leaveGroup call made from this adapter.
     */
    private String type;

    /**
     * Keeps the context for starting activities, building dialogs and loading colours, and keeps
     * the fragment for join and leave calls.
     */
    public HomeGroupExploreAdapter(Context context, ArrayList<DashboardScreenNew.Data> mPackageList, HomeFragmentNew fragment) {
        this.mContext = context;
        this.mPackageList = mPackageList;
        this.fragment = fragment;
    }

    /**
     * The viewType argument is a layout resource id, because getItemViewType returns one, so it is
     * inflated directly.
     */
    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new ModuleViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    /**
     * Every position returns the same layout id, so there is one view type and all holders are
     * interchangeable when recycled.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_home_groupnew;
    }

    /**
     * Caches the row's views and binds them to one list entry; its listeners read the outer
     * adapter's list and fragment.
     */
    public class ModuleViewHolder extends RecyclerView.ViewHolder {

        TextView txt_grp_name, txtMembersCount, txtCommentCount, txt_join_button;
        RelativeLayout rl_main;
        ImageView img_university;
        CardView cv_join_btn;

        /**
         * Looks up each child view once here so update can rebind recycled rows without searching
         * the view tree again.
         */
        public ModuleViewHolder(View itemView) {
            super(itemView);
            rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            txt_grp_name = (TextView) itemView.findViewById(R.id.txt_grp_name);
            txtMembersCount = (TextView) itemView.findViewById(R.id.txtMembersCount);
            txtCommentCount = (TextView) itemView.findViewById(R.id.txtCommentCount);
            txt_join_button = (TextView) itemView.findViewById(R.id.txt_join_button);
            img_university = (ImageView) itemView.findViewById(R.id.img_university);
            cv_join_btn = (CardView) itemView.findViewById(R.id.cv_join_btn);

        }

        /**
         * Fills the row from mPackageList at position and replaces all click listeners. The
         * listeners capture this position and read the list again when clicked, so the entry must
         * still sit at that index until the row is rebound.
         */
        public void update(final int position) {
            Constant.log(TAG,"Name: "+mPackageList.get(position).getGrName());
            txt_grp_name.setText(mPackageList.get(position).getGrName());

            txtMembersCount.setText(mPackageList.get(position).getGrMembers());
            txtCommentCount.setText(mPackageList.get(position).getGrMessageCount());
            // Loads the group image as a bitmap and shows the article placeholder until it
            // arrives; a recycled row shows the placeholder while the new image loads.
            Glide.with(mContext).asBitmap().load(mPackageList.get(position).getGrImage()).placeholder(R.mipmap.articleplaceholder).into(img_university);
            // A category row is one whose flag equals "1", ignoring case, and it always shows
            // Explore. A null flag counts as a normal group, so getJoined must then be non-null.
            // For example, flag "1" gives Explore; flag null with joined "0" gives Join.
            if (mPackageList.get(position).getIsCategoryListing() != null && mPackageList.get(position).getIsCategoryListing().equalsIgnoreCase("1")) {
                cv_join_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                txt_join_button.setText("Explore");
            } else {
                // Only the exact value "0" means not joined; any other joined value, such as "1",
                // shows the sky-blue Joined state.
                if (mPackageList.get(position).getJoined().equalsIgnoreCase("0")) {
                    cv_join_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                    txt_join_button.setText("Join");
                } else {
                    cv_join_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.skyblue));
                    txt_join_button.setText("Joined");

                }
            }
            // The button action repeats the bind-time checks against the current list entry rather
            // than the label text.
            txt_join_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPackageList.get(position).getIsCategoryListing() != null && mPackageList.get(position).getIsCategoryListing().equalsIgnoreCase("1")) {
                        // Category rows open the category search screen, passing the group name as
                        // "modulename" and the row id as "id".
                        Intent intent = new Intent(mContext, GroupCategoryWiseSearchActivity.class);
                        intent.putExtra("modulename", mPackageList.get(position).getGrName());
                        intent.putExtra("id", mPackageList.get(position).getId());
                        mContext.startActivity(intent);

                    } else {
                        if (mPackageList.get(position).getJoined().equalsIgnoreCase("0")) {
                            // Tapping Join when not a member calls leaveGroup with "0"; the
                            // confirmed leave path below calls it with "1".
                            fragment.leaveGroup(mPackageList.get(position), "0", type, mPackageList.get(position).getSendbirdId());
                            // The analytics push sits in its own try block so that a missing
                            // analytics client or a failed push cannot undo the join request
                            // already sent.
                            try {
                                HashMap<String, Object> props = new HashMap<String, Object>();
                                props.put("Group Name", mPackageList.get(position).getGrName());
                                props.put("Category", mPackageList.get(position).getCategoryName());
                                props.put("Module", "");
                                props.put("Universities", "");
                                props.put("Date", new Date());
                                props.put("Location", "Groups-Explore Groups");
                                BaseActivityNew.cleverTapAPI.pushEvent("Click on join group", props);
                            } catch (Exception e) {
                            }

                        } else {
                            // Builds a modal yes/no dialog; setCancelable(false) means only its
                            // two buttons can close it.
                            final Dialog dialog = new Dialog(mContext);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_yes_no);
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            TextView headerText = (TextView) dialog.findViewById(R.id.txt_header);
                            headerText.setText("Leave Group");
                            Button btnNegative = (Button) dialog.findViewById(R.id.btn_negative);
                            Button btnPostive = (Button) dialog.findViewById(R.id.btn_positive);
                            // The negative button is the one that goes ahead: it closes the
                            // dialog, calls leaveGroup with "1" and logs a "Leave Group" event.
                            btnNegative.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    fragment.leaveGroup(mPackageList.get(position), "1", type, mPackageList.get(position).getSendbirdId());
                                    try {
                                        HashMap<String, Object> props = new HashMap<String, Object>();
                                        props.put("Date", new Date());
                                        props.put("Group Name", mPackageList.get(position).getGrName());
                                        props.put("Category", mPackageList.get(position).getCategoryName());
                                        props.put("Module", "");
                                        props.put("Universities", "");
                                        props.put("Location", "Groups-Explore Groups");
                                        BaseActivityNew.cleverTapAPI.pushEvent("Leave Group", props);
                                    } catch (Exception e) {
                                    }

                                }
                            });
                            // The positive button only closes the dialog, so the membership stays
                            // as it is.
                            btnPostive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();

                        }
                    }
                }
            });
            // Tapping the row body opens the category screen for category rows, opens chat for
            // joined groups, and shows the about dialog for everything else.
            rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mPackageList.get(position).getIsCategoryListing() != null && mPackageList.get(position).getIsCategoryListing().equalsIgnoreCase("1")) {
                        Intent intent = new Intent(mContext, GroupCategoryWiseSearchActivity.class);
                        intent.putExtra("modulename", mPackageList.get(position).getGrName());
                        intent.putExtra("id", mPackageList.get(position).getId());
                        mContext.startActivity(intent);

                    } else {

                    // Decides by the label that update set rather than by the data. "Joined"
                    // appears only for non-category rows whose joined value is not "0", so this
                    // matches the data as it was at bind time.
                    if (txt_join_button.getText().toString().equalsIgnoreCase("Joined")) {
                        // A joined group with no SendBird id does nothing on tap; otherwise the id
                        // is passed as the channel URL.
                        if (mPackageList.get(position).getSendbirdId() != null) {
                            Intent intent = new Intent(mContext, OpenChannelActivity.class);
                            intent.putExtra("groupChannelUrl", mPackageList.get(position).getSendbirdId());
                            intent.putExtra("name", mPackageList.get(position).getGrName());
                            mContext.startActivity(intent);
                        }

                    } else {
                        // The about dialog is modal and can only be closed through its close icon
                        // or through the join button.
                        final Dialog dialog1 = new Dialog(mContext);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setCancelable(false);
                        dialog1.setContentView(R.layout.dialog_group_about);
                        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ImageView img_close = dialog1.findViewById(R.id.img_close);
                        img_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog1.dismiss();
                            }
                        });
                        // These locals reuse the holder's field names but point to views inside
                        // the dialog, so the row's own views are not touched here.
                        final ImageView grp_image = dialog1.findViewById(R.id.grp_image);
                        TextView txt_grp_name = dialog1.findViewById(R.id.txt_grp_name);
                        LinearLayout ll_share = dialog1.findViewById(R.id.ll_share);
                        CardView cv_join_btn = dialog1.findViewById(R.id.cv_join_btn);
                        TextView txt_join_group = dialog1.findViewById(R.id.txt_join_group);
                        final TextView txtMembersCount = dialog1.findViewById(R.id.txtMembersCount);
                        final TextView txtCommentCount = dialog1.findViewById(R.id.txtCommentCount);
                        final TextView txt_grp_desc = dialog1.findViewById(R.id.txt_grp_desc);
                        // Falls back to the group placeholder both while loading and if the load
                        // fails.
                        Glide.with(mContext).load(mPackageList.get(position).getGrImage()).placeholder(R.drawable.group_placeholder).error(R.drawable.group_placeholder).into(grp_image);
                        // The channel lookup is asynchronous, so its callback may run after the
                        // dialog is shown. The views it touches are declared final so the callback
                        // can capture them.
                        if (mPackageList.get(position).getSendbirdId() != null) {
                            GroupChannel.getChannel(mPackageList.get(position).getSendbirdId(), new GroupChannel.GroupChannelGetHandler() {
                                @Override
                                public void onResult(final GroupChannel groupChannel, SendBirdException e) {
                                    // If the lookup fails, the member count stays unset and no
                                    // share listener is attached, so tapping share does nothing.
                                    if (e != null || groupChannel == null) {
                                        return;
                                    }
                                    try {
                                        if (String.valueOf(groupChannel.getMemberCount()) != null) {
                                            txtMembersCount.setText(String.valueOf(groupChannel.getMemberCount()));
                                        }

                                        // The share listener is attached only after a successful
                                        // lookup, because it needs the channel's data string.
                                        ll_share.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    // The channel's custom data must be a JSON object
                                                    // with a "share_url" key. If it is missing or not
                                                    // JSON, a JSONException is thrown, the trace is
                                                    // printed and nothing is shared.
                                                    JSONObject jsonObject = new JSONObject(groupChannel.getData());
                                                    String url = jsonObject.getString("share_url");
                                                    if (url != null && !url.isEmpty()) {
                                                        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                                                        sharingIntent.setType("text/plain");
                                                        // The share subject is empty, so only the URL
                                                        // travels as the share text.
                                                        String shareSub = "";
                                                        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                                                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, url);
                                                        mContext.startActivity(Intent.createChooser(sharingIntent, mContext.getResources().getString(R.string.share_using)));
                                                        try {
                                                            HashMap<String, Object> props = new HashMap<String, Object>();
                                                            // Records the device manufacturer string from Build,
                                                            // not the model, under the "Device" key.
                                                            String smodel = Build.MANUFACTURER;
                                                            props.put("TimeStamp", new Date());
                                                            props.put("Device", smodel);
                                                            props.put("OS", "Android");
                                                            props.put("GroupCategory", mPackageList.get(position).getCategoryName());
                                                            props.put("GroupTitle", groupChannel.getName());
                                                            BaseActivityNew.cleverTapAPI.pushEvent("Group shared", props);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    } catch (Exception ex) {


                                    }
                                }
                            });
                        }
                        // Name and description come from the list entry and are set at once,
                        // without waiting for the channel lookup.
                        txt_grp_name.setText(mPackageList.get(position).getGrName());
                        txt_grp_desc.setText(mPackageList.get(position).getGrDescription());
                        // Uses the same rule as the row, where only "0" counts as not joined, but
                        // with no category check, since category rows never reach this dialog.
                        if (mPackageList.get(position).getJoined().equalsIgnoreCase("0")) {
                            cv_join_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                            txt_join_group.setText("Join");
                        } else {
                            cv_join_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.skyblue));
                            txt_join_group.setText("Joined");
                        }
                        // Joining sends the request straight away, while leaving first asks for
                        // confirmation in a second dialog.
                        txt_join_group.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mPackageList.get(position).getJoined().equalsIgnoreCase("0")) {
                                    // Unlike the row's Join button, this path sends no analytics
                                    // event.
                                    fragment.leaveGroup(mPackageList.get(position), "0", type, mPackageList.get(position).getSendbirdId());

                                } else {
                                    final Dialog dialog = new Dialog(mContext);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.dialog_yes_no);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    TextView headerText = (TextView) dialog.findViewById(R.id.txt_header);
                                    headerText.setText("Leave Group");
                                    Button btnNegative = (Button) dialog.findViewById(R.id.btn_negative);
                                    Button btnPostive = (Button) dialog.findViewById(R.id.btn_positive);
                                    // As in the row flow, the negative button confirms the leave
                                    // by calling leaveGroup with "1".
                                    btnNegative.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            fragment.leaveGroup(mPackageList.get(position), "1", type, mPackageList.get(position).getSendbirdId());

                                        }
                                    });
                                    btnPostive.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();

                                }
                                // Closes the about dialog in both branches; the leave confirmation
                                // is a separate Dialog, so it stays on screen.
                                dialog1.dismiss();
                            }
                        });


                        // Shown after the listeners are attached; the channel callback may still
                        // fill in the member count afterwards.
                        dialog1.show();
                    }
}
                }
            });
        }
    }

}
