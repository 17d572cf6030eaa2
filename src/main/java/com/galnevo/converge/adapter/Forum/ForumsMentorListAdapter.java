/*
 * Binds a list of forum Topic objects to mentor rows and opens FourmDetailsActivity for the row
 * tapped. The RecyclerView asks getItemViewType for a layout id, onCreateViewHolder inflates that
 * id, and onBindViewHolder passes the position to ModuleViewHolder.update. update fills the row
 * from mList and attaches the click handler. The list is kept by reference rather than copied, so
 * a caller that changes it must notify the adapter.
 */
package com.galnevo.converge.adapter.Forum;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.Fourm.FourmDetailsActivity;
import com.galnevo.converge.dataset.Fourms.Topic;

import java.util.List;

/**
 * The mentor topics of one category (or of the bookmarks): picture, title, university and
 * company. Tapping a row opens the topic as a mentor topic.
 */
public class ForumsMentorListAdapter extends RecyclerView.Adapter<ForumsMentorListAdapter.ModuleViewHolder> {

    private final String TAG = ForumsMentorListAdapter.class.getSimpleName();
    /**
     * Shared with the caller and may be null, which getItemCount reports as zero rows.
     */
    List<Topic> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private Fragment mfragment;

    public ForumsMentorListAdapter(Context mContext, List<Topic> developmentList, Fragment fragment) {
        this.mContext = mContext;
        this.mList = developmentList;
        this.mfragment = fragment;
    }

    @NonNull
    @Override
    public ModuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is made from the first parent it sees and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout resource id from getItemViewType, so it can be inflated directly;
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ModuleViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_fourms_mentor_list;
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_main;
        TextView txt_title;
        ImageView iv_fourms;
        TextView txt_mentor_univ;
        TextView txt_mentor_company;

        public ModuleViewHolder(View itemView) {
            super(itemView);
            rl_main = itemView.findViewById(R.id.rl_main);
            txt_title = itemView.findViewById(R.id.txt_title);
            iv_fourms = itemView.findViewById(R.id.iv_fourms);
            txt_mentor_univ = itemView.findViewById(R.id.txt_mentor_univ);
            txt_mentor_company = itemView.findViewById(R.id.txt_mentor_company);
        }

        /**
         * Every field and visibility is set again on each bind, so a recycled holder keeps nothing
         * from the topic it showed before.
         */
        public void update(final int pos) {
            final Topic topic = mList.get(pos);
            txt_title.setText(topic.title);
            txt_mentor_univ.setText(topic.mentor_univ);
            // A null or empty university hides the line with GONE, so it takes no space, and a
            // non-empty one makes it visible again; both branches are needed because holders are
            // reused.
            txt_mentor_univ.setVisibility(topic.mentor_univ != null && !topic.mentor_univ.isEmpty() ? View.VISIBLE : View.GONE);
            txt_mentor_company.setText(topic.mentor_company);
            txt_mentor_company.setVisibility(topic.mentor_company != null && !topic.mentor_company.isEmpty() ? View.VISIBLE : View.GONE);

            // Turns off Glide's fade-in and lets Glide choose what to keep in its disk cache.
            RequestOptions requestOptions = new RequestOptions().dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(mContext).asBitmap().load(topic.imageUrl).apply(requestOptions).into(iv_fourms);

            // The listener captures this bind's topic, and a new one replaces it on every bind.
            rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FourmDetailsActivity.class);
                    intent.putExtra("topic_id", topic.discourse_id);
                    intent.putExtra("mentor_univ", topic.mentor_univ);
                    intent.putExtra("mentor_company", topic.mentor_company);
                    intent.putExtra("imageUrl", topic.imageUrl);
                    intent.putExtra("title", topic.title);
                    intent.putExtra("short_description", topic.short_description);
                    // topic_id carries the topic's discourse_id, and from is fixed to mentor for
                    // every row of this adapter.
                    intent.putExtra("from", "mentor");
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
