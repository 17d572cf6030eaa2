/*
 * Shows a list of article or video comments as RecyclerView rows and lets users reply to or delete
 * them. Each row shows an avatar, the username (with a red mentor suffix when flagged), the date,
 * the comment text passed through Constant.receiveEncyptedComment, an ex-student icon and a
 * reply-count link. Reply clicks go to showReplySheet on whichever hosting activity the context
 * turns out to be. A delete calls the API, and on success removes the item from the shared list,
 * refreshes every row and emits the new comment count over the socket held by DashboardActivity.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.WebViewActivity;
import com.galnevo.converge.activity.YoutubeActivity;
import com.galnevo.converge.dataset.ArticleComment;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the caller's list reference, so removals made in deleteComment change the caller's list as
 * well.
 */
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentsViewHolder> {


    private LayoutInflater inflater;
    private Context mContext;
    private final String TAG = CommentsAdapter.class.getSimpleName();
    List<ArticleComment> mPackageList;
    /**
     * Kept in a field so the asynchronous delete callback can hide the same dialog that
     * deleteComment opened.
     */
    private Dialog mProgressDialog;
    /**
     * Together with req_type1, this is only used to fill topic_id and req_type in the socket
     * message sent after a delete.
     */
    String parentID1;
    String req_type1;


    public CommentsAdapter(Context mContext, List<ArticleComment> mPackageList, String parentID, String req_type) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.parentID1 = parentID;
        this.req_type1 = req_type;


    }

    @Override
    public int getItemViewType(int position) {

        // Every row uses one layout, and its resource id doubles as the view type, so
        // onCreateViewHolder can inflate viewType directly.
        return R.layout.layout_comments;
    }

    @Override
    public CommentsAdapter.CommentsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is created lazily from the first parent's context and reused for all later
        // rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        return new CommentsViewHolder(inflater.inflate(viewType, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CommentsViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return mPackageList == null ? 0 : mPackageList.size();
    }

    public class CommentsViewHolder extends RecyclerView.ViewHolder {

        TextView txt_uname, txt_comment, txt_reply, txt_datetime, txt_viewreplies;
        CircleImageView profile_image;
        ImageView img_delete_comment;
        ImageView img_ex_student_icon;


        /**
         * Views are looked up once per holder; txt_viewreplies is bound to the txt_noofreply view.
         */
        public CommentsViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_uname = itemView.findViewById(R.id.txt_uname);
            txt_comment = itemView.findViewById(R.id.txt_comment);
            txt_datetime = itemView.findViewById(R.id.txt_datetime);
            profile_image = itemView.findViewById(R.id.profile_image);
            txt_reply = itemView.findViewById(R.id.txt_reply);
            txt_viewreplies = itemView.findViewById(R.id.txt_noofreply);
            img_delete_comment = itemView.findViewById(R.id.img_delete_comment);
            img_ex_student_icon = itemView.findViewById(R.id.img_ex_student_icon);
        }

        /**
         * Rebinds every view from the item at position1. Click listeners capture position1, which
         * stays correct because deletes call notifyDataSetChanged and rebind all rows. The whole
         * body sits in a try, so an exception only prints a stack trace and leaves the row partly
         * bound.
         */
        public void update(int position1) {
            try {

                // An empty or null URL clears any pending Glide load on this recycled view first,
                // so an older request cannot replace the default avatar afterwards.
                if (mPackageList.get(position1).getProfilePicture() != null && !TextUtils.isEmpty(mPackageList.get(position1).getProfilePicture())) {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.avatar)
                            .error(R.mipmap.avatar);
                    Glide.with(mContext).load(mPackageList.get(position1).getProfilePicture()).
                            apply(options).into(profile_image);
                } else {
                    Glide.with(mContext).clear(profile_image);
                    profile_image.setImageResource(R.mipmap.avatar);
                }
                // The spannable name is always built but only used when the mentor flag is exactly
                // "1" (case ignored); otherwise the plain username is set.
                final SpannableStringBuilder str = new SpannableStringBuilder();
                str.append(mPackageList.get(position1).getUsername());
                // Mentor suffix shown in red at a fixed size
                SpannableString red_spannable = new SpannableString(" (Mentor)");
                // The span range 0 to 9 covers all nine characters of " (Mentor)".
                red_spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, 9, 0);
                red_spannable.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.zm_ui_kit_text_size_14sp)), 0, 9, 0);
                str.append(red_spannable);
                try {
                    // A null mentor flag shows the plain name.
                    if ("1".equalsIgnoreCase(mPackageList.get(position1).getIs_mentor())) {
                        txt_uname.setText(str, TextView.BufferType.SPANNABLE);
                    } else {
                        txt_uname.setText(mPackageList.get(position1).getUsername());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                txt_datetime.setText(mPackageList.get(position1).getDate());


                txt_comment.setText(Constant.receiveEncyptedComment(mPackageList.get(position1).getComment()));


                try {
                    // A null flag throws inside this try, so the icon keeps whatever visibility
                    // the recycled view last had.
                    String is_ex_student = mPackageList.get(position1).getIs_exstudent();
                    if (is_ex_student.equalsIgnoreCase("1")) {
                        img_ex_student_icon.setVisibility(View.VISIBLE);
                    } else {
                        img_ex_student_icon.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The count arrives as a string. For example, "3" shows "VIEW (3) REPLIES",
                    // while "0", a negative value, null or non-numeric text hides the link with
                    // INVISIBLE, which keeps its space in the layout.
                    String replycount = mPackageList.get(position1).getChildren_count();

                    int numberOfReplies = Integer.parseInt(replycount);
                    if (numberOfReplies > 0) {
                        txt_viewreplies.setText("VIEW (" + String.valueOf(numberOfReplies) + ") REPLIES");
                        txt_viewreplies.setVisibility(View.VISIBLE);

                    } else {
                        txt_viewreplies.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    txt_viewreplies.setVisibility(View.INVISIBLE);
                }

                // The instanceof checks are separate ifs with no else, and a context matching none
                // of the three does nothing. Only DashboardActivity also receives the row
                // position.
                txt_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Constant.log(TAG, "class name" + mContext.getClass().getSimpleName());
                        if (mContext instanceof YoutubeActivity) {

                            ((YoutubeActivity) mContext).showReplySheet(mPackageList.get(position1));
                        }
                        if (mContext instanceof WebViewActivity) {
                            Constant.log(TAG, "Article view click");
                            ((WebViewActivity) mContext).showReplySheet(mPackageList.get(position1));
                        }
                        if (mContext instanceof DashboardActivity) {
                            Constant.log(TAG, "Article view click");
                            ((DashboardActivity) mContext).showReplySheet(mPackageList.get(position1), position1);
                        }
                    }
                });
                // Routes exactly like the reply link, so both open the same reply sheet for this
                // comment.
                txt_viewreplies.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Constant.log(TAG, "class name" + mContext.getClass().getSimpleName());
                        if (mContext instanceof YoutubeActivity) {

                            ((YoutubeActivity) mContext).showReplySheet(mPackageList.get(position1));
                        }
                        if (mContext instanceof WebViewActivity) {
                            Constant.log(TAG, "Article view click");
                            ((WebViewActivity) mContext).showReplySheet(mPackageList.get(position1));
                        }
                        if (mContext instanceof DashboardActivity) {
                            Constant.log(TAG, "Article view click");
                            ((DashboardActivity) mContext).showReplySheet(mPackageList.get(position1), position1);
                        }
                    }
                });
                // Students (group 6) may only delete their own comments
                if (BaseActivityNew.session.getUserGroup().equalsIgnoreCase("6")) {
                    // A group "6" user sees the delete icon only when the session student id
                    // equals the comment's user id; any other group always sees it.
                    if (BaseActivityNew.session.getStudentId().equalsIgnoreCase(mPackageList.get(position1).getUserId())) {
                        img_delete_comment.setVisibility(View.VISIBLE);
                    } else {
                        img_delete_comment.setVisibility(View.GONE);
                    }
                } else {
                    img_delete_comment.setVisibility(View.VISIBLE);
                }
                // The listener is attached even when the icon is hidden, and it deletes using the
                // comment id and the position captured at bind time.
                img_delete_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteComment(mPackageList.get(position1).getId(), position1);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the session token, the student id and the comment id, then handles the result
     * asynchronously. The progress dialog is hidden on every path the callback takes.
     */
    public void deleteComment(String id, final int position) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", mContext, mProgressDialog);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> replyCall = apiService.deleteUserComments(BaseActivityNew.session.getTokenId(),
                    BaseActivityNew.session.getStudentId(), id);
            replyCall.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int statuscode = response.code();

                    // A 401 passes the parsed error and the session to Constant.getToken. Because
                    // 401 is not 200, the else branch below then hides the dialog and leaves the
                    // list unchanged.
                    if (statuscode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(BaseActivityNew.session, error.getError());
                    }
                    if (statuscode == 200) {
                        // Only a body status of "true" (case ignored) removes the item; any other
                        // status just hides the dialog.
                        if (response.body().getStatus().equalsIgnoreCase("true")) {
                            try {
                                Constant.hideProgressBar(mProgressDialog);
                                // Removes by the bound position, then rebinds all rows so every
                                // listener picks up its new position. The remaining size is then
                                // broadcast; for example, deleting one of five comments sends
                                // comments_count 4.
                                mPackageList.remove(position);
                                notifyDataSetChanged();
                                addCommentsockettData(mPackageList.size(), req_type1, parentID1);

                            } catch (Exception e) {
                                e.printStackTrace();
                                Constant.hideProgressBar(mProgressDialog);

                            }
                        } else {
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the comment-count message for the shared room. Despite its name, position carries the
     * remaining comment count, not a row index.
     */
    public void addCommentsockettData(int position, String type, String articleID) {
        try {
            JSONObject jsondata = new JSONObject();

            try {
                // room and room_name are set to the same fixed room string.
                jsondata.put("room", "article_video_common_room");
                jsondata.put("room_name", "article_video_common_room");
                // sender_id comes from Constant.getUserIds rather than from the session used for
                // the delete call.
                jsondata.put("sender_id", Constant.getUserIds());
                jsondata.put("req_type", type);
                jsondata.put("topic_id", articleID);

                // The count is the number of comments left, passed in as position.
                jsondata.put("comments_count", position);


            } catch (JSONException e) {
                // A JSON failure is only printed, and whatever fields were already put are still
                // sent below.
                e.printStackTrace();

            }


            Constant.log(TAG, "Send Upvote Chat: " + jsondata.toString());
            // If the shared socket is disconnected, connect is called and the emit follows
            // immediately, without waiting for the connection to finish.
            if (!DashboardActivity.commentcountnsocket.connected()) {
                Constant.log(TAG, "Connecting socket");
                DashboardActivity.commentcountnsocket.connect();

            }


            // Emits on the "sendchat" event with the JSON payload and a second argument,
            // "student".
            DashboardActivity.commentcountnsocket.emit("sendchat", jsondata,
                    "student");
            Constant.log(TAG, "Send UpVote Chat: Send");

        } catch (Exception e) {
            e.printStackTrace();

        }


    }

}
