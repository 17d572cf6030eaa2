/*
 * Adapter that lists comments; each row shows the commenter's profile picture, username, comment
 * text and creation date taken from a Comment. Every position reports the same layout id as its
 * view type. onCreateViewHolder inflates that id directly, using an inflater it creates from the
 * first parent and then reuses.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Comment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VideoWebinarCommentListAdapter extends RecyclerView.Adapter<VideoWebinarCommentListAdapter.HistoryViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<Comment> mPackageList;

    public VideoWebinarCommentListAdapter(Context context, List<Comment> packageList) {
        this.mContext = context;
        this.mPackageList = packageList;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Created once on first use and then reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // viewType is the layout id returned by getItemViewType
        return new HistoryViewHolder(inflater.inflate(viewType, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, because size is called on it without a check.
        return this.mPackageList.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_comment, txt_date;
        CircleImageView profile_image;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            profile_image = itemView.findViewById(R.id.profile_image);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_comment = itemView.findViewById(R.id.txt_comment);
            txt_date = itemView.findViewById(R.id.txt_date);
        }

        public void update(int position) {
            // The picture is requested as a bitmap with no placeholder or error image set.
            Glide.with(mContext).asBitmap().load(mPackageList.get(position).getProfilePicture()).into(profile_image);
            txt_name.setText(mPackageList.get(position).getUsername());
            txt_comment.setText(mPackageList.get(position).getComment());
            txt_date.setText(mPackageList.get(position).getCreatedDate());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder inflates the value returned here, so changing this id changes the
        // layout of every comment row.
        return R.layout.webinarcomments;
    }
}
