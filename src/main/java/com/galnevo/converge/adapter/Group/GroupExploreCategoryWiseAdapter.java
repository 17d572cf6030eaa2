/*
 * Shows the groups of one category in a RecyclerView, plus one trailing row that lets the user
 * suggest a new group. Each group row shows a name, counts, an image and a Join, Joined or Explore
 * button. Taps can open a sub-category search, open the group's chat channel, show an about
 * dialog, or call the hosting activity's leaveGroup. The about dialog fetches the SendBird channel
 * to fill in the member count and set up sharing. The context must be a
 * GroupCategoryWiseSearchActivity, because the click handlers cast it to that type.
 */
package com.galnevo.converge.adapter.Group;

import android.app.Activity;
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
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.groupchannel.OpenChannelActivity;
import com.galnevo.converge.util.Constant;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupExploreCategoryWiseAdapter extends RecyclerView.Adapter<GroupExploreCategoryWiseAdapter.ModuleViewHolder> {

  private final String TAG = GroupExploreCategoryWiseAdapter.class.getSimpleName();
  /**
   * Held by reference and read by position on every bind and click, so the caller's later changes
   * to the list show up here.
   */
  private List<Groups> mUniversityList;
  private Context mContext;
  private LayoutInflater inflater;
  private Activity activity;

  public GroupExploreCategoryWiseAdapter(Context context, List<Groups> list) {
    this.mContext = context;
    // The cast means the constructor throws ClassCastException if the context is not an Activity.
    activity = (Activity) mContext;
    this.mUniversityList = list;
  }

  @Override
  public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (inflater == null) {
      inflater = LayoutInflater.from(parent.getContext());
    }
    // viewType is the layout resource id returned by getItemViewType, so it is passed straight to
    // inflate.
    return new ModuleViewHolder(inflater.inflate(viewType, null, false));
  }

  @Override
  public void onBindViewHolder(ModuleViewHolder holder, int position) {
    holder.update(position);
  }

  // One extra row at the end for the "suggest a group" entry
  @Override
  public int getItemCount() {
    // With an empty list the count is 1, so only the suggestion row is shown.
    return mUniversityList.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    // The group row and the suggestion row share this one layout; update decides which part is
    // visible.
    return R.layout.adapter_explore_module_category_wise;
  }

  /**
   * The fields cover both halves of the shared layout: ll_university holds the group views and
   * ll_university_suggest holds the suggestion link.
   */
  public class ModuleViewHolder extends RecyclerView.ViewHolder {

    RelativeLayout ll_main;
    TextView txt_grp_name, txt_upvote_count, txt_message_count, txt_join_button;
    ImageView profile_image;
    TextView txt_suggest_group;
    LinearLayout ll_university, ll_university_suggest;
    CardView cv_join_btn;

    public ModuleViewHolder(View itemView) {
      super(itemView);

      ll_main = (RelativeLayout) itemView.findViewById(R.id.ll_main);
      txt_grp_name = (TextView) itemView.findViewById(R.id.txt_grp_name);
      txt_upvote_count = (TextView) itemView.findViewById(R.id.txt_upvote_count);
      txt_message_count = (TextView) itemView.findViewById(R.id.txt_message_count);
      txt_join_button = (TextView) itemView.findViewById(R.id.txt_join_button);
      profile_image = (ImageView) itemView.findViewById(R.id.profile_image);

      txt_suggest_group = (TextView) itemView.findViewById(R.id.txt_suggest_group);

      ll_university = (LinearLayout) itemView.findViewById(R.id.ll_university);
      ll_university_suggest = (LinearLayout) itemView.findViewById(R.id.ll_university_suggest);

      cv_join_btn = (CardView) itemView.findViewById(R.id.cv_join_btn);

    }

    /**
     * position is captured as final by the click listeners below; a rebind replaces those
     * listeners, so they read the item currently at that position.
     */
    public void update(final int position) {

      // Position equal to the list size is the extra row: with 3 groups, positions 0 to 2 are
      // groups and position 3 is the suggestion row.
      if (position == mUniversityList.size()) {
        ll_university_suggest.setVisibility(View.VISIBLE);
        ll_university.setVisibility(View.GONE);

        // The suggestion tap is handed to the hosting activity, which opens its feedback dialog.
        txt_suggest_group.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ((GroupCategoryWiseSearchActivity) mContext).openFeedBackDialog();
          }
        });

      } else {
        // Both visibilities are set on every bind because a recycled holder may last have shown
        // the suggestion row.
        ll_university_suggest.setVisibility(View.GONE);
        ll_university.setVisibility(View.VISIBLE);

        Constant.log(TAG, "Name: " + mUniversityList.get(position).getGrName());

        txt_grp_name.setText(mUniversityList.get(position).getGrName());
        txt_message_count.setText(mUniversityList.get(position).getGrMessageCount());
        txt_upvote_count.setText(mUniversityList.get(position).getGrMembers());

        // A non-empty icon URL is preferred; otherwise the larger group image is loaded, with the
        // group icon drawable shown until loading finishes.
        if (mUniversityList.get(position).getGrIcon() != null && !mUniversityList.get(position).getGrIcon().isEmpty()) {
          Glide.with(mContext)
                  .asBitmap()
                  .load(mUniversityList.get(position).getGrIcon())
                  .placeholder(R.drawable.my_group_icon)
                  .into(profile_image);
        } else {
          Glide.with(mContext)
                  .asBitmap()
                  .load(mUniversityList.get(position).getGrImage())
                  .placeholder(R.drawable.my_group_icon)
                  .into(profile_image);
        }

        // getJoined must not be null here or below, or equalsIgnoreCase throws
        // NullPointerException; "0" means not joined.
        if (mUniversityList.get(position).getJoined().equalsIgnoreCase("0")) {
          txt_join_button.setText("Join");
          cv_join_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
        } else {
          cv_join_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.skyblue));
          txt_join_button.setText("Joined");
        }

        // This block sets the button's text and colour in every case, so it decides the final
        // look. Items whose category-listing flag is "1" show Explore; all others show Join or
        // Joined.
        if (mUniversityList.get(position).getIs_category_listing() != null &&
                mUniversityList.get(position).getIs_category_listing().equalsIgnoreCase("1")) {
          cv_join_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
          txt_join_button.setText("Explore");
        } else {
          if (mUniversityList.get(position).getJoined().equalsIgnoreCase("0")) {
            cv_join_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
            txt_join_button.setText("Join");
          } else {
            cv_join_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.skyblue));
            txt_join_button.setText("Joined");
          }
        }

        // The button branches the same way as its label. Explore opens the sub-category, Join
        // calls leaveGroup at once, and Joined asks for confirmation first.
        txt_join_button.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            if (mUniversityList.get(position).getIs_category_listing() != null &&
                    mUniversityList.get(position).getIs_category_listing().equalsIgnoreCase("1")) {

              // The same search activity is reopened for the sub-category, with its name and id
              // under the extras "modulename" and "id".
              Intent oIntent = new Intent(mContext, GroupCategoryWiseSearchActivity.class);
              oIntent.putExtra("modulename", mUniversityList.get(position).getGrName());
              oIntent.putExtra("id", mUniversityList.get(position).getId());
              mContext.startActivity(oIntent);

            } else {
              // Not-joined items call the activity's leaveGroup with "0" straight away; joined
              // items pass "1", but only after the dialog below is confirmed.
              if (mUniversityList.get(position).getJoined().equalsIgnoreCase("0")) {
                ((GroupCategoryWiseSearchActivity) mContext).leaveGroup(mUniversityList.get(position), "0", mUniversityList.get(position).getSendbird_id(), position);
              } else {

                final Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so only its two buttons close the dialog.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_yes_no);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView txt_leave_heading = (TextView) dialog.findViewById(R.id.txt_header);
                txt_leave_heading.setText("Leave Group");

                // In dialog_yes_no, the confirming action is wired to btn_negative and the
                // cancelling one to btn_positive; keep this pairing if the layout changes.
                Button btn_yes = (Button) dialog.findViewById(R.id.btn_negative);
                btn_yes.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    dialog.dismiss();
                    ((GroupCategoryWiseSearchActivity) mContext).leaveGroup(mUniversityList.get(position), "1", mUniversityList.get(position).getSendbird_id(), position);
                  }
                });
                Button btn_no = (Button) dialog.findViewById(R.id.btn_positive);
                btn_no.setOnClickListener(new View.OnClickListener() {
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


        // A tap on the row opens the sub-category for category listings. For joined groups it
        // opens the chat channel, and for other groups it shows an about dialog.
        ll_main.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            if (mUniversityList.get(position).getIs_category_listing() != null &&
                    mUniversityList.get(position).getIs_category_listing().equalsIgnoreCase("1")) {

              Intent oIntent = new Intent(mContext, GroupCategoryWiseSearchActivity.class);
              oIntent.putExtra("modulename", mUniversityList.get(position).getGrName());
              oIntent.putExtra("id", mUniversityList.get(position).getId());
              mContext.startActivity(oIntent);

            } else {
              if (mUniversityList.get(position).getJoined().equalsIgnoreCase("1")) {
                // A joined group with no SendBird id does nothing on tap.
                if (mUniversityList.get(position).getSendbird_id() != null) {
                  Intent oIntent = new Intent(mContext, OpenChannelActivity.class);
                  oIntent.putExtra("groupChannelUrl", mUniversityList.get(position).getSendbird_id());
                  oIntent.putExtra("name", mUniversityList.get(position).getGrName());
                  mContext.startActivity(oIntent);
                }
              } else {
                // The about dialog shows the group's image, name and description, and a join
                // button that follows the joined flag.
                final Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_group_about);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
                img_close.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    dialog.dismiss();
                  }
                });

                // These locals shadow the holder's fields with the same names; inside this dialog
                // they refer to the dialog's own views.
                ImageView profile_image = (ImageView) dialog.findViewById(R.id.grp_image);
                TextView txt_grp_name = (TextView) dialog.findViewById(R.id.txt_grp_name);
                final LinearLayout ll_share = (LinearLayout) dialog.findViewById(R.id.ll_share);

                final CardView cv_join_btn = (CardView) dialog.findViewById(R.id.cv_join_btn);
                final TextView txt_join_group = (TextView) dialog.findViewById(R.id.txt_join_group);

                final TextView txt_members_count = (TextView) dialog.findViewById(R.id.txtMembersCount);
                final TextView txt_comment_count = (TextView) dialog.findViewById(R.id.txtCommentCount);

                final TextView txt_grp_desc = (TextView) dialog.findViewById(R.id.txt_grp_desc);

                Constant.log("nanana", mUniversityList.get(position).getSendbird_id());

                Glide.with(mContext)
                        .load(mUniversityList.get(position).getGrImage())
                        .placeholder(R.drawable.group_placeholder)
                        .error(R.drawable.group_placeholder)
                        .into(profile_image);

                // The channel lookup is asynchronous, so the dialog is usually already shown when
                // the member count and share handler are filled in. Without a SendBird id, or if
                // the lookup fails, sharing does nothing and the count keeps its layout text.
                if (mUniversityList.get(position).getSendbird_id() != null) {
                  GroupChannel.getChannel(mUniversityList.get(position).getSendbird_id(), new GroupChannel.GroupChannelGetHandler() {
                    @Override
                    public void onResult(final GroupChannel groupChannel, SendBirdException e) {

                      // On a lookup error, the handler leaves the dialog as it is.
                      if (e != null) {    // Error.
                        return;
                      }

                      try {

                        ll_share.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                            try {
                              // The share link is read from the "share_url" key of the channel's
                              // JSON data string. If that key is missing, getString throws
                              // JSONException, which is caught below, so nothing is shared.
                              if (groupChannel.getData() != null) {
                                JSONObject object = new JSONObject(groupChannel.getData());
                                String finalShareUrls = object.getString("share_url");
                                if (finalShareUrls != null && !finalShareUrls.isEmpty()) {
                                  Intent sendIntent = new Intent();
                                  sendIntent.setAction(Intent.ACTION_SEND);
                                  sendIntent.setType("text/plain");
                                  sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                                  sendIntent.putExtra(Intent.EXTRA_TEXT, finalShareUrls);
                                  mContext.startActivity(Intent.createChooser(sendIntent, mContext.getResources().getString(R.string.share_using)));

                                  // The "Group shared" analytics event is sent after the chooser
                                  // opens. Its own exceptions are caught so they cannot affect the
                                  // share.
                                  try {
                                    HashMap<String, Object> mapEnrolVideo = new HashMap<String, Object>();
                                    String mManufacturer = Build.MANUFACTURER;
                                    mapEnrolVideo.put("TimeStamp", new Date());
                                    mapEnrolVideo.put("Device", mManufacturer);
                                    mapEnrolVideo.put("OS", "Android");
                                    mapEnrolVideo.put("GroupCategory", mUniversityList.get(position).getCategoryName());
                                    mapEnrolVideo.put("GroupTitle", groupChannel.getName());
                                    BaseActivityNew.cleverTapAPI.pushEvent("Group shared", mapEnrolVideo);
                                  } catch (Exception e) {
                                    e.printStackTrace();
                                  }
                                }
                              }
                            } catch (JSONException e) {
                              e.printStackTrace();
                            }
                          }
                        });

                        // The member count shown comes from the fetched channel, not from the list
                        // item.
                        if (String.valueOf(groupChannel.getMemberCount()) != null) {
                          txt_members_count.setText(String.valueOf(groupChannel.getMemberCount()));
                        }
                      } catch (Exception exp) {
                        exp.printStackTrace();
                      }
                    }
                  });
                }

                txt_grp_name.setText(mUniversityList.get(position).getGrName());
                txt_grp_desc.setText(mUniversityList.get(position).getGrDescription());

                // Unlike the row button, this dialog button ignores the category-listing flag and
                // only shows Join or Joined.
                if (mUniversityList.get(position).getJoined().equalsIgnoreCase("0")) {
                  cv_join_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                  txt_join_group.setText("Join");
                } else {
                  cv_join_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.skyblue));
                  txt_join_group.setText("Joined");
                }

                txt_join_group.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    if (mUniversityList.get(position).getJoined().equalsIgnoreCase("0")) {
                      ((GroupCategoryWiseSearchActivity) mContext).leaveGroup(mUniversityList.get(position), "0", mUniversityList.get(position).getSendbird_id(), position);
                    } else {
                      // This local dialog shadows the enclosing about dialog only inside this else
                      // block.
                      final Dialog dialog = new Dialog(mContext);
                      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                      dialog.setCancelable(false);
                      dialog.setContentView(R.layout.dialog_yes_no);
                      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                      TextView txt_leave_heading = (TextView) dialog.findViewById(R.id.txt_header);
                      txt_leave_heading.setText("Leave Group");

                      Button btn_yes = (Button) dialog.findViewById(R.id.btn_negative);
                      btn_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          dialog.dismiss();
                          ((GroupCategoryWiseSearchActivity) mContext).leaveGroup(mUniversityList.get(position), "1", mUniversityList.get(position).getSendbird_id(), position);
                        }
                      });
                      Button btn_no = (Button) dialog.findViewById(R.id.btn_positive);
                      btn_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          dialog.dismiss();
                        }
                      });
                      dialog.show();
                    }
                    // Here dialog is the outer about dialog, so it is closed in both branches:
                    // after the join call, or right after the leave confirmation is shown.
                    dialog.dismiss();
                  }
                });

                // Shown only for groups that are not joined and are not category listings.
                dialog.show();
              }
            }
          }
        });
      }


    }

  }
}
