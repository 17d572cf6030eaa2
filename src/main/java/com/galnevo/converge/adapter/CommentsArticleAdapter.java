/*
 * Binds a list of article comments into RecyclerView rows and handles deleting a comment. Each row
 * shows the avatar, the name (with a red " (Mentor)" suffix for mentors), the date, the comment
 * text passed through Constant.receiveEncyptedComment, an ex-student badge, a reply count and a
 * delete icon. Reply taps are routed to whichever of three activities is the adapter's context. A
 * delete calls the API, and on a "true" status removes the row from the shared list and asks the
 * article fragment to reload. It then emits the new comment count over the static socket held by
 * DashboardActivity, tagged with the parent ID and request type given to the constructor.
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
import com.galnevo.converge.fragment.ArticleWebviewFragment;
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

public class CommentsArticleAdapter extends RecyclerView.Adapter<CommentsArticleAdapter.CommentsViewHolder>  {

    /**
     * Log tag used by the reply handlers and the socket emit.
     */
    private final String TAG = CommentsArticleAdapter.class.getSimpleName();

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Assigned directly from the constructor argument, so removals in deleteComment change the
     * caller's list object too.
     */
    List<ArticleComment> mPackageList;
    ArticleWebviewFragment articleWebviewFragment;
    /**
     * One dialog field is shared by every delete request; each call reassigns it before the
     * request is sent.
     */
    private Dialog mProgressDialog;

    /**
     * Sent as topic_id in the socket payload after a delete.
     */
    String parentID1;
    /**
     * Sent as req_type in the socket payload after a delete.
     */
    String req_type1;

    /**
     * The constructor stores s as parentID1 and topictype as req_type1; the fragment must be
     * non-null for a successful delete to reload the article.
     */
    public CommentsArticleAdapter(Context context, List<ArticleComment> mPackageList, String s, String topictype, ArticleWebviewFragment articleWebviewFragment1) {
        this.mContext = context;
        this.mPackageList = mPackageList;
        this.parentID1 = s;
        this.req_type1 = topictype;
        this.articleWebviewFragment = articleWebviewFragment1;
    }

    @Override
    public CommentsViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The inflater is built once, from the first parent's context, and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // The view type is itself a layout resource ID, so it is inflated directly with the parent
        // for layout params but not attached.
        return new CommentsViewHolder(inflater.inflate(type, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(CommentsViewHolder viewholder, int i) {
        viewholder.update(i);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of throwing.
        if (mPackageList == null) {
            return 0;
        }
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, and returning its ID lets onCreateViewHolder inflate it
        // without a mapping.
        return R.layout.layout_comments;
    }

    /**
     * to delete comment
     */
    public void deleteComment(String Id, final int position) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", mContext, mProgressDialog);
            ApiInterface fetch = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> postStatus = fetch.deleteUserComments(
                    BaseActivityNew.session.getTokenId(),
                    BaseActivityNew.session.getStudentId(),
                    Id
            );
            postStatus.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
                    int errorcode = response.code();
                    // A 401 hands the parsed error to Constant.getToken with the session. Since
                    // 401 is not 200, it then reaches the else branch below, which hides the
                    // dialog.
                    switch (errorcode) {
                        case 401:
                            ErrorResponse errorResponse = ErrorUtils.parseError(response);
                            Constant.getToken(BaseActivityNew.session, errorResponse.getError());
                            break;
                    }
                    if (errorcode == 200) {
                        MSGStatuData postStatusResponse = response.body();
                        // The body's status is compared case-insensitively with "true". Any other
                        // value only hides the dialog and leaves the list unchanged.
                        if (postStatusResponse.getStatus().equalsIgnoreCase("true")) {
                            try {
                                Constant.hideProgressBar(mProgressDialog);
                                // Removal comes before the count is read, so the socket gets the
                                // new size. For example, deleting position 2 of 5 comments sends
                                // comments_count 4.
                                mPackageList.remove(position);
                                notifyDataSetChanged();
                                articleWebviewFragment.loadArticle();
                                addCommentsockettData(mPackageList.size(), req_type1, parentID1);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                Constant.hideProgressBar(mProgressDialog);
                            }
                        } else {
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
                public void onFailure(Call<MSGStatuData> call, Throwable e) {
                    // A network failure is logged and the dialog hidden; the list is not touched.
                    Constant.log("API Error", e.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a JSON payload with the comment count, request type and topic ID. It connects the
     * shared DashboardActivity socket if it is not connected, then emits "sendchat" with the
     * payload and a "student" argument. All errors are only printed.
     */
    public void addCommentsockettData(int size, String req_type, String topic_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                // room and room_name both carry the same fixed room string.
                jsonObject.put("room", "article_video_common_room");
                jsonObject.put("room_name", "article_video_common_room");
                jsonObject.put("sender_id", Constant.getUserIds());
                jsonObject.put("req_type", req_type);
                jsonObject.put("topic_id", topic_id);
                jsonObject.put("comments_count", size);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Constant.log(TAG, "Send Upvote Chat: " + jsonObject.toString());
            if (!DashboardActivity.commentcountnsocket.connected()) {
                Constant.log(TAG, "Connecting socket");
                DashboardActivity.commentcountnsocket.connect();
            }
            DashboardActivity.commentcountnsocket.emit("sendchat", jsonObject, "student");
            Constant.log(TAG, "Send UpVote Chat: Send");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    // View Holder
    public class CommentsViewHolder extends RecyclerView.ViewHolder {

        TextView txt_uname, txt_comment, txt_datetime, txt_reply, txt_viewreplies;
        ImageView img_ex_student_icon, img_delete_comment;
        CircleImageView profile_image;

        public CommentsViewHolder(View v) {
            super(v);
            txt_uname = (TextView) v.findViewById(R.id.txt_uname);
            txt_comment = (TextView) v.findViewById(R.id.txt_comment);
            txt_datetime = (TextView) v.findViewById(R.id.txt_datetime);
            profile_image = (CircleImageView) v.findViewById(R.id.profile_image);
            txt_reply = (TextView) v.findViewById(R.id.txt_reply);
            txt_viewreplies = (TextView) v.findViewById(R.id.txt_noofreply);
            img_delete_comment = v.findViewById(R.id.img_delete_comment);
            img_ex_student_icon = v.findViewById(R.id.img_ex_student_icon);
        }

        /**
         * Binds the comment at position. Every click listener captures this position, so it stays
         * fixed until the holder is bound again.
         */
        public void update(final int position) {

            try {
                // A null or empty picture URL falls back to the avatar. The else branch clears any
                // Glide load still pending on a recycled view, so it cannot replace the avatar
                // later.
                if (mPackageList.get(position).getProfilePicture() != null && !TextUtils.isEmpty(mPackageList.get(position).getProfilePicture())) {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.avatar)
                            .error(R.mipmap.avatar);
                    Glide.with(mContext).load(mPackageList.get(position).getProfilePicture())
                            .apply(options)
                            .into(profile_image);
                } else {
                    Glide.with(mContext).clear(profile_image);
                    profile_image.setImageResource(R.mipmap.avatar);
                }

                // The mentor label is built for every row but used only when is_mentor is "1".
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String mentor = mPackageList.get(position).getUsername();
                builder.append(mentor);
                SpannableString redSpannable = new SpannableString(" (Mentor)");
                // The range 0 to 9 covers all nine characters of " (Mentor)", so the whole suffix
                // is red.
                redSpannable.setSpan(new ForegroundColorSpan(Color.RED), 0, 9, 0);
                // The suffix size comes from a dimension resource, converted to pixels.
                redSpannable.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.zm_ui_kit_text_size_14sp)), 0, 9, 0);
                builder.append(redSpannable);

                try {
                    // The suffix is shown only when is_mentor equals "1"; a null flag shows the
                    // plain name.
                    if ("1".equalsIgnoreCase(mPackageList.get(position).getIs_mentor())) {
                        txt_uname.setText(builder, TextView.BufferType.SPANNABLE);
                    } else {
                        txt_uname.setText(mPackageList.get(position).getUsername());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                txt_datetime.setText(mPackageList.get(position).getDate());
                txt_comment.setText(Constant.receiveEncyptedComment(mPackageList.get(position).getComment()));

                try {
                    // A null is_exstudent throws inside this try and is only printed, so the badge
                    // keeps the visibility the view already had.
                    String isExstudent = mPackageList.get(position).getIs_exstudent();
                    if (isExstudent.equalsIgnoreCase("1")) {
                        img_ex_student_icon.setVisibility(View.VISIBLE);
                    } else {
                        img_ex_student_icon.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The count is parsed from a string. "3" shows "VIEW (3) REPLIES", while zero,
                    // a negative number, null or a non-number hides the view with INVISIBLE, which
                    // keeps its space in the layout.
                    int repliesize = Integer.parseInt(mPackageList.get(position).getChildren_count());
                    if (repliesize > 0) {
                        txt_viewreplies.setVisibility(View.VISIBLE);
                        txt_viewreplies.setText("VIEW (" + String.valueOf(repliesize) + ") REPLIES");
                    } else {
                        txt_viewreplies.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception ex) {
                    txt_viewreplies.setVisibility(View.INVISIBLE);
                }

                // Each host type is checked separately. DashboardActivity also receives the
                // position, and any other context makes the tap do nothing but log.
                txt_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Constant.log(TAG, "class name" + mContext.getClass().getSimpleName());
                        if (mContext instanceof YoutubeActivity) {
                            ((YoutubeActivity) mContext).showReplySheet(mPackageList.get(position));
                        }
                        if (mContext instanceof WebViewActivity) {
                            Constant.log(TAG, "Article view click");
                            ((WebViewActivity) mContext).showReplySheet(mPackageList.get(position));
                        }
                        if (mContext instanceof DashboardActivity) {
                            Constant.log(TAG, "Article view click");
                            ((DashboardActivity) mContext).showReplySheet(mPackageList.get(position), position);
                        }
                    }
                });
                // Same routing as the reply button. The else-if branch tests the same type as the
                // if before it, so only the first WebViewActivity branch can run.
                txt_viewreplies.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Constant.log(TAG, "class name" + mContext.getClass().getSimpleName());
                        if (mContext instanceof YoutubeActivity) {
                            ((YoutubeActivity) mContext).showReplySheet(mPackageList.get(position));
                        }
                        if (mContext instanceof WebViewActivity) {
                            Constant.log(TAG, "Article view click");
                            ((WebViewActivity) mContext).showReplySheet(mPackageList.get(position));
                        } else if (mContext instanceof WebViewActivity) {
                            Constant.log(TAG, "Article view click");
                            ((WebViewActivity) mContext).showReplySheet(mPackageList.get(position));
                        }
                        if (mContext instanceof DashboardActivity) {
                            Constant.log(TAG, "Article view click");
                            ((DashboardActivity) mContext).showReplySheet(mPackageList.get(position), position);
                        }
                    }
                });

                // Users in group "6" see the delete icon only on comments whose user ID equals
                // their student ID. Users in any other group see it on every comment.
                if (BaseActivityNew.session.getUserGroup().equalsIgnoreCase("6")) {
                    if (BaseActivityNew.session.getStudentId().equalsIgnoreCase(mPackageList.get(position).getUserId())) {
                        img_delete_comment.setVisibility(View.VISIBLE);
                    } else {
                        img_delete_comment.setVisibility(View.GONE);
                    }
                } else {
                    img_delete_comment.setVisibility(View.VISIBLE);
                }
                img_delete_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the comment's server ID together with the position captured at
                        // bind time.
                        deleteComment(mPackageList.get(position).getId(), position);
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
