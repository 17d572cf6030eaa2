/*
 * Shows the replies of one topic and lets the user edit or delete the posts they may change. The
 * constructor copies the posts into mList, leaving out post number 1. update fills each row and
 * builds a popup whose choices call editPost or deletePost. editPost opens ReplyPostEditActivity
 * with the post's id and HTML. deletePost sends a delete request through the forum client and, on
 * success, asks the owning FourmDetailsActivity to reload with getTopiclisting(true).
 */
package com.galnevo.converge.adapter.Forum;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.Fourm.FourmDetailsActivity;
import com.galnevo.converge.activity.Fourm.ReplyPostEditActivity;
import com.galnevo.converge.dataset.Fourms.SingalTopicResponse;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The replies of a forum topic (every post after the opening one): author, date and text. The
 * author's own replies get a menu to edit (ReplyPostEditActivity) or delete them; a delete
 * reloads the topic.
 */
public class ForumsPostAdapter extends RecyclerView.Adapter<ForumsPostAdapter.ModuleViewHolder> {

    // Discourse API key sent with every forum request
    private static final String API_KEY = "YOUR_API_KEY";
    private final String TAG = ForumsPostAdapter.class.getSimpleName();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Never null. It is filled only in the constructor and not changed afterwards, so a deleted
     * reply disappears only through the activity's reload.
     */
    private List<SingalTopicResponse.PostStream.Post> mList = new ArrayList<>();
    /**
     * Supplies the topic title for the edit screen and reloads the topic after a delete.
     */
    private FourmDetailsActivity mActivity;

    public ForumsPostAdapter(Context context, List<SingalTopicResponse.PostStream.Post> posts, FourmDetailsActivity activity) {
        this.mContext = context;
        this.mActivity = activity;
        // A null post list leaves the adapter empty instead of failing.
        if (posts != null) {
            for (SingalTopicResponse.PostStream.Post post : posts) {
                // Keeps every post numbered above 1 and any post without a number. For posts
                // numbered 1, 2 and 3 the list holds 2 and 3, so position 0 is post 2.
                if (post.postNumber == null || post.postNumber > 1) {
                    mList.add(post);
                }
            }
        }
    }

    @NonNull
    @Override
    public ModuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout id from getItemViewType, inflated without attaching, because
        // RecyclerView adds the row itself.
        return new ModuleViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_fourms_post;
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_avatar;
        TextView txt_name, txt_date, txt_desc;
        ImageView iv_menu;

        public ModuleViewHolder(View view) {
            super(view);
            iv_avatar = view.findViewById(R.id.iv_avatar);
            txt_name = view.findViewById(R.id.txt_name);
            txt_date = view.findViewById(R.id.txt_date);
            txt_desc = view.findViewById(R.id.txt_desc);
            iv_menu = view.findViewById(R.id.iv_menu);
        }

        public void update(final int position) {
            final SingalTopicResponse.PostStream.Post post = mList.get(position);
            // Uses the username when the display name is null or empty.
            txt_name.setText(post.name != null && !post.name.isEmpty() ? post.name : post.username);
            // A value of ten or more characters is cut to its first ten, the date part of an
            // ISO-style timestamp; shorter or null values are passed on unchanged.
            txt_date.setText(post.createdAt != null && post.createdAt.length() >= 10 ? post.createdAt.substring(0, 10) : post.createdAt);
            // cooked holds the post as HTML; Html.fromHtml turns it into styled text, and null
            // becomes an empty string.
            txt_desc.setText(post.cooked == null ? "" : Html.fromHtml(post.cooked));
            if (post.avatarTemplate != null && !post.avatarTemplate.isEmpty()) {
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.avatar).error(R.mipmap.avatar);
                // The avatar template contains a {size} placeholder, which is replaced with 50 to
                // ask for that size; the default avatar shows while loading and on error.
                Glide.with(mContext).load(post.avatarTemplate.replace("{size}", "50")).apply(requestOptions).into(iv_avatar);
            }

            // The menu icon shows when any one of yours, canEdit or canDelete is true;
            // Boolean.TRUE.equals counts a null flag as false.
            boolean own = Boolean.TRUE.equals(post.yours) || Boolean.TRUE.equals(post.canEdit) || Boolean.TRUE.equals(post.canDelete);
            iv_menu.setVisibility(own ? View.VISIBLE : View.GONE);
            iv_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(mContext, iv_menu);
                    // Edit (id 1) and Delete (id 2) are each added only when allowed, so a post
                    // that may only be edited gets a one-item menu.
                    if (Boolean.TRUE.equals(post.canEdit) || Boolean.TRUE.equals(post.yours)) {
                        popup.getMenu().add(Menu.NONE, 1, 1, "Edit");
                    }
                    if (Boolean.TRUE.equals(post.canDelete) || Boolean.TRUE.equals(post.yours)) {
                        popup.getMenu().add(Menu.NONE, 2, 2, "Delete");
                    }
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Any item other than id 1 runs the delete.
                            if (item.getItemId() == 1) {
                                editPost(post);
                            } else {
                                deletePost(post);
                            }
                            return true;
                        }
                    });
                    popup.show();
                }
            });
        }
    }

    /** Opens the edit screen for one reply. */
    public void editPost(SingalTopicResponse.PostStream.Post post) {
        Intent intent = new Intent(mContext, ReplyPostEditActivity.class);
        intent.putExtra("post_id", post.id);
        // The title is read from the Intent that started the details activity, not from the post.
        intent.putExtra("topic_title", mActivity.getIntent().getStringExtra("title"));
        intent.putExtra("topic_desc", post.cooked);
        mContext.startActivity(intent);
    }

    /** Deletes one reply on the forum server and reloads the topic. */
    public void deletePost(SingalTopicResponse.PostStream.Post post) {
        // The request carries the API key, the configured api_username and a JSON content type,
        // and names the post by its id.
        Call<Void> call = ApiClient.getDiscoursClient().create(ApiInterface.class).deletepost(API_KEY, Constant.api_username, "application/json", post.id);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // The adapter's own list is left as it is; the updated replies come from
                    // getTopiclisting.
                    mActivity.getTopiclisting(true);
                } else {
                    // A non-2xx reply only shows an alert and is not retried.
                    Constant.showAlert("Oops! Something Went Wrong. Try Again Later", mContext);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Network or conversion failures are logged and then reported to the user with an
                // alert.
                Constant.log(TAG, t.toString());
                Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", mContext);
            }
        });
    }
}
