/*
 * Binds the user's groups into swipeable rows showing name, unread badge, last message, time, mute
 * icon and a Glide-loaded icon. Swiping from the right edge reveals mute, leave and pin actions.
 * Mute and leave are delegated to GroupMyGroupFragment, while pin only shows a toast. Tapping the
 * row surface opens OpenChannelActivity for groups that have a Sendbird id, then asks the shared
 * realmOperation to fetch that group's data. checkPermission is a separate helper for the
 * CALL_PHONE permission and is not called by the binding code.
 */
package com.galnevo.converge.adapter.Group;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.fragment.Group.GroupMyGroupFragment;
import com.galnevo.converge.groupchannel.OpenChannelActivity;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.DateUtils;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class GroupModuleAdapter extends RecyclerView.Adapter<GroupModuleAdapter.ModuleViewHolder> {
    private final String TAG = GroupModuleAdapter.class.getSimpleName();
    public boolean longclickenabled = false;
    private Context mContext;
    private List<Groups> mGroupList;
    private LayoutInflater inflater;
    private GroupMyGroupFragment mfragment;

    public GroupModuleAdapter(Context context, List<Groups> mGroupList, Fragment mfragment) {
        this.mContext = context;
        this.mGroupList = mGroupList;
        // The cast runs at construction, so passing any Fragment that is not a
        // GroupMyGroupFragment throws ClassCastException right away.
        this.mfragment = (GroupMyGroupFragment) mfragment;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Inflating with a null parent means the row root's layout_width and layout_height
        // attributes are not applied from a parent.
        return new ModuleViewHolder(inflater.inflate(viewType, null, false));
    }


    @Override
    public void onBindViewHolder(final ModuleViewHolder holder, final int position) {

        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        if (mGroupList != null) {
            return mGroupList.size();
        } else {
            return 0;
        }
    }

    /**
     * On API 23 and up, returns true only if CALL_PHONE is already granted; otherwise it starts an
     * asynchronous request with code 101 and returns false, so the caller must act again from the
     * Activity's result callback. Below API 23 it returns true. mContext must be an Activity for
     * the request cast to succeed.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Constant.log("Permission error", "You have permission");
                return true;
            }

            Constant.log("Permission error", "You have asked for permission");
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 101);
            return false;
        } else {
            Constant.log("Permission error", "You already have the permission");
            return true;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // A single layout id serves as the only view type and is inflated directly by
        // onCreateViewHolder.
        return R.layout.adapter_group_module;
    }


    public class ModuleViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_main;
        LinearLayout ll_main, ll_grp_detail, ll_count;
        ImageView profile_image, iv_grp_important, img_mute, img_select;
        TextView txt_grp_name, txt_grp_chat, txt_grp_datetime, txt_grp_unreadcount;
        private SwipeLayout swipeLayout;

        public ModuleViewHolder(View itemView) {
            super(itemView);
            rl_main = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            ll_main = (LinearLayout) itemView.findViewById(R.id.ll_main);
            ll_grp_detail = (LinearLayout) itemView.findViewById(R.id.ll_grp_detail);
            profile_image = (ImageView) itemView.findViewById(R.id.profile_image);
            img_mute = (ImageView) itemView.findViewById(R.id.img_mute);
            img_select = (ImageView) itemView.findViewById(R.id.img_select);
            txt_grp_name = (TextView) itemView.findViewById(R.id.txt_grp_name);
            txt_grp_chat = (TextView) itemView.findViewById(R.id.txt_grp_chat);
            txt_grp_datetime = (TextView) itemView.findViewById(R.id.txt_grp_datetime);
            ll_count = (LinearLayout) itemView.findViewById(R.id.ll_count);
            iv_grp_important = (ImageView) itemView.findViewById(R.id.iv_grp_important);
            txt_grp_unreadcount = (TextView) itemView.findViewById(R.id.txt_grp_unreadcount);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipeview);
        }

        public void update(final int position) {


            // In LayDown mode the action view stays fixed while the surface slides over it. The
            // right edge is bound to the child tagged "Bottom2".
            swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipeLayout.findViewWithTag("Bottom2"));
            // Listeners are replaced on every bind, so each one captures the position of the
            // current bind.
            swipeLayout.findViewById(R.id.mute).setOnClickListener((View v) -> {


                mfragment.muteUnmuteGroup(mGroupList.get(position));
            });
            swipeLayout.findViewById(R.id.leave_group).setOnClickListener((View v) -> {
                // The position goes along with the group so the fragment can remove that row.
                mfragment.leaveGroupadapter(mGroupList.get(position), position);
            });
            swipeLayout.findViewById(R.id.pin).setOnClickListener((View v) -> {
                Toast.makeText(mContext, "Pin", Toast.LENGTH_SHORT).show();
            });
            txt_grp_name.setText(mGroupList.get(position).getGrName());
            // When the count is null, the badge is hidden.
            // A non-numeric string makes parseInt throw NumberFormatException.
            if (mGroupList.get(position).getUnReadCount() != null) {
                // A count of "0" hides the badge but keeps its space, because it uses INVISIBLE
                // rather than GONE; "5" shows the badge with the text "5".
                if (Integer.parseInt(mGroupList.get(position).getUnReadCount()) == 0) {
                    txt_grp_unreadcount.setVisibility(View.INVISIBLE);
                } else {
                    txt_grp_unreadcount.setVisibility(View.VISIBLE);
                    txt_grp_unreadcount.setText(mGroupList.get(position).getUnReadCount());
                }
            } else {
                txt_grp_unreadcount.setVisibility(View.INVISIBLE);
            }
            txt_grp_chat.setText(mGroupList.get(position).getLastMsg());
            // The appended empty string turns the formatted value into a String, and prints "null"
            // if formatDateTime returns null.
            txt_grp_datetime.setText(DateUtils.formatDateTime(mGroupList.get(position).getCreatedAt()) + "");

            // Only "0", compared ignoring case, removes the mute icon from the layout; any other
            // value shows it.
            if (mGroupList.get(position).getMuted().equalsIgnoreCase("0")) {
                img_mute.setVisibility(View.GONE);
            } else {
                img_mute.setVisibility(View.VISIBLE);
            }

            swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Tapping a group with no Sendbird id does nothing.
                    if (mGroupList.get(position).getSendbird_id() != null) {
                        Intent intent = new Intent(mContext, OpenChannelActivity.class);
                        intent.putExtra("groupChannelUrl", mGroupList.get(position).getSendbird_id());
                        intent.putExtra("name", mGroupList.get(position).getGrName());
                        mContext.startActivity(intent);
                        // The fetch is started with the group's id right after the activity launch
                        // is requested.
                        BaseActivityNew.realmOperation.fetchGroupsData(mGroupList.get(position).getId());
                    }
                }
            });
            // The icon is decoded as a bitmap with my_group_icon shown while it loads, and the
            // request is tied to mContext's lifecycle.
            Glide.with(mContext)
                    .asBitmap()
                    .load(mGroupList.get(position).getGrIcon()).placeholder(R.drawable.my_group_icon)
                    .into(profile_image);


        }

    }


}
