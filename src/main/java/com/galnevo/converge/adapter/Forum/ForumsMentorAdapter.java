/*
 * Lists forum categories, each row showing the category name and image over a collapsible nested
 * list of its topics drawn by ForumsMentorListAdapter. Tapping the row or the arrow toggles the
 * nested list and records the state in the category item through setOpen. update reads isOpen
 * back, so an expanded category shows expanded when bound again. The fragment passed in is only
 * handed on to each nested adapter.
 */
package com.galnevo.converge.adapter.Forum;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Fourms.LatestTopicResponseNew;

import java.util.List;

public class ForumsMentorAdapter extends RecyclerView.Adapter<ForumsMentorAdapter.ModuleViewHolder> {
    private final String TAG = ForumsMentorAdapter.class.getSimpleName();
    private Context mContext;
    private LayoutInflater inflater;
    private Dialog mProgressDialog;
    private Fragment mfragment;

    public boolean longclickenabled = false;

    /**
     * Categories shown; each item holds its name, image, topics and open flag.
     */
    List<LatestTopicResponseNew.TopicList> mList;

    public ForumsMentorAdapter(Context context, Fragment fragment, List<LatestTopicResponseNew.TopicList> mList) {
        this.mContext = context;
        this.mList = mList;
        this.mfragment = fragment;
    }


    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Inflated with no parent, so the root's layout_* attributes are not applied as layout
        // params.
        return new ModuleViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        // The holder is kept out of the recycled pool, so it isn't reused for another category.
        // update only ever expands, so a collapsed row relies on the visibility its inflated
        // layout starts with.
        holder.setIsRecyclable(false);
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_main;
        RecyclerView rv_MentorList;
        TextView txt_title, txt_tag, txt_comment,
                date, txt__likes, name, parentCat, colornext;
        ImageView iv_fourms, iv_drop;

        public ModuleViewHolder(View view) {
            super(view);
            rl_main = view.findViewById(R.id.rl_main);
            rv_MentorList = view.findViewById(R.id.rv_MentorList);
            txt_title = view.findViewById(R.id.txt_title);
            iv_fourms = view.findViewById(R.id.iv_fourms);
            iv_drop = view.findViewById(R.id.iv_drop);
        }

        public void update(final int position) {

            txt_title.setText(mList.get(position).category);
            // The image loads as a bitmap without Glide's fade, and Glide picks the disk-cache
            // strategy from the source.
            final RequestOptions requestOptions = new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(mContext).asBitmap().load(mList.get(position).category_image).apply(requestOptions).into(iv_fourms);

            // Toggles on the nested list's current visibility and stores the new state in the
            // item, so a later bind shows the same state.
            rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (rv_MentorList.getVisibility() == View.GONE) {
                        mList.get(position).setOpen(true);
                        rv_MentorList.setVisibility(View.VISIBLE);
                        iv_drop.setImageResource(R.mipmap.arrow_up);
                        mList.get(position).setOpen(true);
                    } else {
                        mList.get(position).setOpen(false);
                        rv_MentorList.setVisibility(View.GONE);
                        iv_drop.setImageResource(R.mipmap.arrow_down);
                    }
                }
            });

            // Same toggle as the row tap, so either the row or the arrow opens and closes the
            // list.
            iv_drop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rv_MentorList.getVisibility() == View.GONE) {
                        mList.get(position).setOpen(true);
                        rv_MentorList.setVisibility(View.VISIBLE);
                        iv_drop.setImageResource(R.mipmap.arrow_up);
                        mList.get(position).setOpen(true);
                    } else {
                        mList.get(position).setOpen(false);
                        rv_MentorList.setVisibility(View.GONE);
                        iv_drop.setImageResource(R.mipmap.arrow_down);
                        mList.get(position).setOpen(false);

                    }
                }
            });
            // A new nested adapter and layout manager are built on every bind, over this
            // category's topics.
            ForumsMentorListAdapter forumsMentorListAdapter = new ForumsMentorListAdapter(mContext, mList.get(position).topics, mfragment);
            rv_MentorList.setLayoutManager(new LinearLayoutManager(mContext));
            rv_MentorList.setAdapter(forumsMentorListAdapter);
            rv_MentorList.invalidate();

            // Restore the expanded state of this category
            if(mList.get(position).isOpen()){
                rv_MentorList.setVisibility(View.VISIBLE);
                iv_drop.setImageResource(R.mipmap.arrow_up);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns this layout, which is also the view type inflated in
        // onCreateViewHolder.
        return R.layout.adapter_fourms_new_main;
    }


}
