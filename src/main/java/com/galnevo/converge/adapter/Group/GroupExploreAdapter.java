/*
 * Binds a list of Groups into explore rows, each showing a name, member and message counts, an
 * image and one action button. The button label and colour come from two string flags:
 * is_category_listing, then joined. update() wires every click, so the flags decide the action. A
 * category row opens a category search. A not-joined row joins through the fragment. A joined row
 * asks for confirmation before leaving. Tapping the row either opens the group's channel or shows
 * an about dialog that fills in live channel data from a Sendbird lookup.
 */
package com.galnevo.converge.adapter.Group;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.fragment.Group.GroupExploreFragment;
import com.galnevo.converge.groupchannel.OpenChannelActivity;
import com.galnevo.converge.util.Constant;
import com.sendbird.android.GroupChannel;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupExploreAdapter extends RecyclerView.Adapter<GroupExploreAdapter.ModuleViewHolder> {
    private final String TAG = GroupExploreAdapter.class.getSimpleName();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The caller's list is held by reference. Its size sets the row count, and click handlers read
     * it again at tap time, so changes to it show on the next click.
     */
    private List<Groups> mPackageList;
    /**
     * The fragment performs the join and leave calls. This adapter only chooses the flag passed to
     * it.
     */
    private GroupExploreFragment fragment;
    /**
     * This value is never read here, only passed unchanged to every leaveGroup call.
     */
    private String type;

    public GroupExploreAdapter(Context mContext, List<Groups> mPackageList, GroupExploreFragment fragment, String type) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public GroupExploreAdapter.ModuleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is created once from the parent's context on the first holder and then
        // reused for all later ones.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // viewType is the layout resource id returned by getItemViewType, so it is inflated as is.
        // With a null root, the row's layout params fall back to defaults.
        return new GroupExploreAdapter.ModuleViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(GroupExploreAdapter.ModuleViewHolder viewHolder, int i) {
        // All binding, including click listeners, lives in the holder's update with the bound
        // position.
        viewHolder.update(i);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout. Returning its resource id as the view type lets
        // onCreateViewHolder inflate it with no lookup table.
        return R.layout.adapter_explore_module;
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    /**
     * Caches the row's views once at creation. update() rewrites their content and listeners on
     * every bind, so a recycled holder never keeps an old row's handlers.
     */
    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_main;
        TextView txt_grp_name, txtMembersCount, txtCommentCount, txt_join_button;
        ImageView img_university;
        CardView cv_join_btn;

        public ModuleViewHolder(View itemView) {
            super(itemView);

            rl_main = itemView.findViewById(R.id.rl_main);
            txt_grp_name = itemView.findViewById(R.id.txt_grp_name);
            txtMembersCount = itemView.findViewById(R.id.txtMembersCount);
            txtCommentCount = itemView.findViewById(R.id.txtCommentCount);
            txt_join_button = itemView.findViewById(R.id.txt_join_button);
            img_university = itemView.findViewById(R.id.img_university);
            cv_join_btn = itemView.findViewById(R.id.cv_join_btn);

        }

        /**
         * The label is chosen first, then the same rule picks the click action. The row listener
         * later reads that label back. For example, is_category_listing "1" gives "Explore";
         * otherwise joined "0" or null gives "Join", and any other value gives "Joined".
         */
        public void update(final int position) {
            Constant.log(TAG, "Name: " + mPackageList.get(position).getGrName());
            txt_grp_name.setText(mPackageList.get(position).getGrName());
            txtMembersCount.setText(mPackageList.get(position).getGrMembers());
            txtCommentCount.setText(mPackageList.get(position).getGrMessageCount());
            // Glide loads the image as a bitmap and shows the article placeholder until it
            // arrives.
            Glide.with(mContext).asBitmap().load(mPackageList.get(position).getGrImage())
                    .placeholder(R.mipmap.articleplaceholder)
                    .into(img_university);

            // The comparison ignores case, and a null flag falls through to the join logic rather
            // than failing.
            if (mPackageList.get(position).getIs_category_listing() != null && mPackageList.get(position).getIs_category_listing().equalsIgnoreCase("1")) {
                cv_join_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                txt_join_button.setText("Explore");
            } else {
                // When joined is null, the button shows "Join", as for a group not joined.
                if (mPackageList.get(position).getJoined() != null) {
                    // Only "0" counts as not joined. Any other non-null value, such as "1", gives
                    // the sky-blue "Joined" button.
                    if (mPackageList.get(position).getJoined().equalsIgnoreCase("0")) {
                        cv_join_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                        txt_join_button.setText("Join");
                    } else {
                        cv_join_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.skyblue));
                        txt_join_button.setText("Joined");
                    }
                } else {
                    cv_join_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                    txt_join_button.setText("Join");
                }
            }

            // A new listener is set on each bind and captures this bind's position. On a click it
            // reads the list entry at that index.
            txt_join_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the same category test as the label, so an "Explore" button always
                    // opens the category search.
                    if (mPackageList.get(position).getIs_category_listing() != null && mPackageList.get(position).getIs_category_listing().equalsIgnoreCase("1")) {
                        Intent intent = new Intent(mContext, GroupCategoryWiseSearchActivity.class);
                        intent.putExtra("modulename", mPackageList.get(position).getGrName());
                        // The group's name and id are passed as extras under the keys "modulename"
                        // and "id".
                        intent.putExtra("id", mPackageList.get(position).getId());
                        mContext.startActivity(intent);
                    } else {
                        // This is the label rule in reverse: null or "0" takes the join path with
                        // no prompt, and anything else asks before leaving.
                        if (mPackageList.get(position).getJoined() == null || mPackageList.get(position).getJoined().equalsIgnoreCase("0")) {
                            // Joining uses the fragment's leaveGroup with flag "0". The leave path
                            // below uses "1".
                            fragment.leaveGroup(mPackageList.get(position), "0", type, mPackageList.get(position).getSendbird_id());
                            // The analytics event is built after the join call. Any exception
                            // while building or pushing it is caught and dropped, so it cannot
                            // affect the click.
                            try {
                                HashMap<String, Object> eventValue = new HashMap<>();
                                eventValue.put("Group Name", mPackageList.get(position).getGrName());
                                eventValue.put("Category",mPackageList.get(position).getCategoryName());
                                eventValue.put("Module", "");
                                eventValue.put("Universities", "");
                                eventValue.put("Date", new Date());
                                eventValue.put("Location", "Groups-Explore Groups");
                                BaseActivityNew.cleverTapAPI.pushEvent("Click on join group", eventValue);
                            } catch (Exception e) {
                            }

                        } else {

                            // The dialog cannot be cancelled, so Back or a tap outside does
                            // nothing. The user must press one of the two buttons.
                            final Dialog dialog = new Dialog(mContext);

                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_yes_no);
                            // The window size is set after setContentView so the dialog spans the
                            // full width and only its content's height.
                            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);

                            TextView txt_header = dialog.findViewById(R.id.txt_header);
                            txt_header.setText("Leave Group");

                            // The negative button confirms leaving the group
                            Button btn_negative = dialog.findViewById(R.id.btn_negative);
                            btn_negative.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The dialog closes before the leave call, so the call starts
                                    // with it already gone.
                                    dialog.dismiss();
                                    fragment.leaveGroup(mPackageList.get(position), "1", type, mPackageList.get(position).getSendbird_id());
                                    try {
                                        HashMap<String, Object> eventValue = new HashMap<>();
                                        eventValue.put("Date", new Date());
                                        eventValue.put("Group Name", mPackageList.get(position).getGrName());
                                        eventValue.put("Category",mPackageList.get(position).getCategoryName());
                                        eventValue.put("Module", "");
                                        eventValue.put("Universities", "");
                                        eventValue.put("Location", "Groups-Explore Groups");
                                        BaseActivityNew.cleverTapAPI.pushEvent("Leave Group", eventValue);
                                    } catch (Exception e) {
                                    }
                                }
                            });

                            // The positive button only closes the dialog and makes no fragment
                            // call, so it acts as "cancel" here.
                            final Button btn_positive = dialog.findViewById(R.id.btn_positive);
                            btn_positive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();

                        }
                    }
                }
            });

            rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Category rows open the same search from a tap anywhere on the row, as well
                    // as from the button.
                    if (mPackageList.get(position).getIs_category_listing() != null && mPackageList.get(position).getIs_category_listing().equalsIgnoreCase("1")) {
                        Intent intent = new Intent(mContext, GroupCategoryWiseSearchActivity.class);
                        intent.putExtra("modulename", mPackageList.get(position).getGrName());
                        intent.putExtra("id", mPackageList.get(position).getId());
                        mContext.startActivity(intent);
                    } else {
                        // The joined state is read back from the button label set in update(), not
                        // from the model. Changing the "Joined" text in update() changes which
                        // branch runs here. If joined was null, the label reads "Join".
                        if (txt_join_button.getText().toString().equalsIgnoreCase("Joined")) {
                            // A joined row with no Sendbird id does nothing on tap.
                            if (mPackageList.get(position).getSendbird_id() != null) {
                                Intent intent = new Intent(mContext, OpenChannelActivity.class);
                                // The channel is opened by passing the Sendbird id under
                                // "groupChannelUrl", with the group name for display.
                                intent.putExtra("groupChannelUrl", mPackageList.get(position).getSendbird_id());
                                intent.putExtra("name", mPackageList.get(position).getGrName());
                                mContext.startActivity(intent);
                            }
                        } else {
                            // Any non-category row whose label is not "Joined" gets this about
                            // dialog instead of the channel.
                            final Dialog dialog = new Dialog(mContext);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_group_about);
                            Window win = dialog.getWindow();
                            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                            ImageView img_close = dialog.findViewById(R.id.img_close);
                            img_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                            // These locals have the same names as the holder's fields but refer to
                            // views inside the about dialog, not in the row.
                            final ImageView grp_image = dialog.findViewById(R.id.grp_image);
                            final TextView txt_grp_name = dialog.findViewById(R.id.txt_grp_name);
                            final LinearLayout ll_share = dialog.findViewById(R.id.ll_share);
                            final CardView cv_join_btn = dialog.findViewById(R.id.cv_join_btn);
                            final TextView txt_join_group = dialog.findViewById(R.id.txt_join_group);
                            final TextView txtMembersCount = dialog.findViewById(R.id.txtMembersCount);
                            final TextView txtCommentCount = dialog.findViewById(R.id.txtCommentCount);
                            final TextView txt_grp_desc = dialog.findViewById(R.id.txt_grp_desc);


                            // If the image fails to load, the group placeholder stays in place,
                            // the same as while it is loading.
                            Glide.with(mContext).load(mPackageList.get(position).getGrImage())
                                    .placeholder(R.drawable.group_placeholder)
                                    .error(R.drawable.group_placeholder)
                                    .into(grp_image);

                            // The channel lookup is asynchronous, so the dialog may already be
                            // showing when the member count and share action arrive. With no
                            // Sendbird id, neither is ever set.
                            if (mPackageList.get(position).getSendbird_id() != null) {
                                GroupChannel.getChannel(mPackageList.get(position).getSendbird_id(), new GroupChannel.GroupChannelGetHandler() {
                                    @Override
                                    public void onResult(GroupChannel groupChannel, com.sendbird.android.SendBirdException exception) {
                                        // If no channel comes back, the dialog keeps the layout's
                                        // default counts and has no share action. The exception
                                        // argument is not read.
                                        if (groupChannel == null) {
                                            return;
                                        }
                                        try {
                                            if (String.valueOf(groupChannel.getMemberCount()) != null) {
                                                // The member count shown here comes from the live
                                                // channel, not from the Groups model used in the
                                                // row.
                                                txtMembersCount.setText(String.valueOf(groupChannel.getMemberCount()));
                                            }
                                        } catch (Exception e) {
                                        }


                                        try {
                                            // The channel's data string is parsed as JSON. If
                                            // "share_url" is missing, getString throws, the
                                            // exception is logged, and the share row stays without
                                            // a listener.
                                            JSONObject data = new JSONObject(groupChannel.getData());

                                            String share_url = data.getString("share_url");
                                            ll_share.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // An empty share URL makes the tap do nothing.
                                                    // Otherwise, the URL is sent as plain text through
                                                    // the system chooser.
                                                    if (share_url != null && !share_url.isEmpty()) {
                                                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                                                        intent.setType("text/plain");
                                                        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                                                        intent.putExtra(android.content.Intent.EXTRA_TEXT, share_url);
                                                        // The chooser title comes from the share_using
                                                        // string resource, and the subject is left empty.
                                                        mContext.startActivity(Intent.createChooser(intent, mContext.getResources().getString(R.string.share_using)));
                                                    }
                                                }
                                            });
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                            }
                            txt_grp_name.setText(mPackageList.get(position).getGrName());
                            txt_grp_desc.setText(mPackageList.get(position).getGrDescription());

                            // This follows the same join rule as the row button, and a null joined
                            // value counts as not joined.
                            if (mPackageList.get(position).getJoined() == null || mPackageList.get(position).getJoined().equalsIgnoreCase("0")) {
                                cv_join_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                                txt_join_group.setText("Join");
                            } else {
                                cv_join_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.skyblue));
                                txt_join_group.setText("Joined");
                            }

                            txt_join_group.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // The model is checked again at click time, so a joined value
                                    // changed after the dialog opened still picks the right path.
                                    if (mPackageList.get(position).getJoined() == null || mPackageList.get(position).getJoined().equalsIgnoreCase("0")) {
                                        // Joining from the about dialog skips confirmation and,
                                        // unlike the row button, pushes no analytics event.
                                        fragment.leaveGroup(mPackageList.get(position), "0", type, mPackageList.get(position).getSendbird_id());
                                    } else {
                                        // This confirmation dialog is declared inside the else
                                        // block and hides the outer about dialog's name only
                                        // within that block.
                                        final Dialog dialog = new Dialog(mContext);

                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.dialog_yes_no);
                                        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT);

                                        TextView txt_header = dialog.findViewById(R.id.txt_header);
                                        txt_header.setText("Leave Group");

                                        Button btn_negative = dialog.findViewById(R.id.btn_negative);
                                        btn_negative.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                                // A confirmed leave passes flag "1" and, unlike the
                                                // row button's leave path, pushes no analytics
                                                // event.
                                                fragment.leaveGroup(mPackageList.get(position), "1", type, mPackageList.get(position).getSendbird_id());
                                            }
                                        });

                                        final Button btn_positive = dialog.findViewById(R.id.btn_positive);
                                        btn_positive.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });

                                        dialog.show();

                                    }
                                    // Outside the else block, dialog means the about dialog, so it
                                    // closes after either path. On the leave path, the newly shown
                                    // confirmation dialog stays open.
                                    dialog.dismiss();
                                }
                            });
                            // The dialog is shown once its static fields are set. The channel
                            // callback may fill the count and share action afterwards.
                            dialog.show();
                        }
                    }
                }
            });
        }
    }
}
