/*
 * Adapter that lists related videos (Relatedvideo items) as compact rows and shows no more than
 * six, even when the list is longer. update fills the thumbnail, a title cut to 150 characters,
 * likes, date and views, then attaches click listeners. Tapping the row container or the title
 * text opens YoutubeActivity with the item's id, title and image. The three-dots popup shares the
 * item's share URL as plain text when one is present. Every listener reads mPackageList at the
 * position given at bind time.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.YoutubeActivity;
import com.galnevo.converge.dataset.Relatedvideo;

import java.util.List;

public class VideoRelatedAdapter extends RecyclerView.Adapter<VideoRelatedAdapter.LoadArticleViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<Relatedvideo> mPackageList;

    /**
     * The list is stored by reference and may be null, which getItemCount treats as an empty list.
     */
    public VideoRelatedAdapter(Context context, List<Relatedvideo> packageList) {
        this.mContext = context;
        this.mPackageList = packageList;
    }

    @Override
    public LoadArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_individualelement_child, viewGroup, false);
        return new LoadArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LoadArticleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // Show at most six related videos
        if (mPackageList == null) {
            return 0;
        } else if (mPackageList.size() > 6) {
            return 6;
        } else {
            return this.mPackageList.size();
        }
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {
        ImageView card_image_view, img_threedots;
        TextView textDesc, txtLike, txtDate, txtViews;
        LinearLayout linearArticle;
        LinearLayout innerLay;
        RelativeLayout rl_video;

        public LoadArticleViewHolder(View itemView) {
            super(itemView);
            rl_video = itemView.findViewById(R.id.rl_video);
            innerLay = itemView.findViewById(R.id.innerLay);
            linearArticle = itemView.findViewById(R.id.linearArticle);
            card_image_view = itemView.findViewById(R.id.card_image_view);
            textDesc = itemView.findViewById(R.id.textDesc);
            txtLike = itemView.findViewById(R.id.txtLike);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtViews = itemView.findViewById(R.id.txtViews);
            img_threedots = itemView.findViewById(R.id.img_threedots);
        }

        public void update(int position) {
            // A null image makes equals throw; the exception is caught here, so the text fields
            // below are still filled.
            try {
                if (mPackageList.get(position).getImage().equals("")) {
                    Glide.with(mContext).asBitmap().load(R.mipmap.default_articles).into(card_image_view);
                } else {
                    Glide.with(mContext).asBitmap().load(mPackageList.get(position).getImage()).into(card_image_view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String val;
            val = mPackageList.get(position).getTopicTitle();
            // Titles of 150 characters or more keep their first 150 characters plus "..."; for
            // example, a 200-character title becomes 153 characters. Shorter titles are shown
            // unchanged.
            if (val.length() >= 150) {
                val = val.substring(0, 150) + "...";
                textDesc.setText(val);
            } else {
                textDesc.setText(val);
            }
            txtLike.setText(mPackageList.get(position).getVideoLikes());
            txtDate.setText(mPackageList.get(position).getVideoDate());
            txtViews.setText(mPackageList.get(position).getViews() + " views");

            // Listeners are set again on every bind, so a recycled row uses its current position.
            img_threedots.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupMenu popup = new PopupMenu(mContext, img_threedots);
                    popup.inflate(R.menu.menu_video_releted);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.menu_share:
                                    // With no share URL, the menu click is still consumed, but
                                    // nothing is shared.
                                    if (mPackageList.get(position).getShare_url() != null && !mPackageList.get(position).getShare_url().isEmpty()) {
                                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                        sharingIntent.setType("text/plain");
                                        // The subject is sent empty; only the share URL goes in
                                        // the text body.
                                        String shareSub = "";
                                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                                        sharingIntent.putExtra(Intent.EXTRA_TEXT, mPackageList.get(position).getShare_url());
                                        // The chooser title comes from the share_using string
                                        // resource.
                                        mContext.startActivity(Intent.createChooser(sharingIntent, mContext.getResources().getString(R.string.share_using)));
                                    }
                                    return true;
                                default:
                                    return true;
                            }

                        }
                    });

                    popup.show();
                }
            });

            // Tapping the row container and tapping the title both start YoutubeActivity with the
            // same three extras.
            rl_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, YoutubeActivity.class);
                    intent.putExtra("id", mPackageList.get(position).getId());
                    intent.putExtra("title", mPackageList.get(position).getTitle());
                    intent.putExtra("image_url", mPackageList.get(position).getImage());
                    mContext.startActivity(intent);
                }
            });

            textDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, YoutubeActivity.class);
                    intent.putExtra("id", mPackageList.get(position).getId());
                    intent.putExtra("title", mPackageList.get(position).getTitle());
                    intent.putExtra("image_url", mPackageList.get(position).getImage());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports this one layout id as its view type.
        return R.layout.video_individualelement_child;
    }
}
