/*
 * Shows related videos as cards with a thumbnail, a title shortened past 150 characters, a date
 * and a view count. Tapping a card starts YoutubeActivity with the video's id, title, image URLs
 * and the type string given to the constructor.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.YoutubeActivity;
import com.galnevo.converge.dataset.VideoCategorywiseDataDetail;

import java.util.List;

public class UniversityVideoRealtedAdapter extends RecyclerView.Adapter<UniversityVideoRealtedAdapter.LoadArticleViewHolder> {
    private Context mContext;
    private List<VideoCategorywiseDataDetail> mPackageList;
    private LayoutInflater inflater;
    /**
     * Passed unchanged as the "type" extra of every launch intent.
     */
    String Type = "";
    public UniversityVideoRealtedAdapter(Context mContext, List<VideoCategorywiseDataDetail> mPackageList, String type) {
        super();

        this.mContext = mContext;
        this.mPackageList = mPackageList;
        Type = type;
    }

    @NonNull
    @Override
    public  UniversityVideoRealtedAdapter.LoadArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates adapter_video_related_child directly rather than using viewType, and this is
        // the same id getItemViewType returns.
        View viewLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_video_related_child, parent, false);

        return new  UniversityVideoRealtedAdapter.LoadArticleViewHolder(viewLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull final UniversityVideoRealtedAdapter.LoadArticleViewHolder holder, final int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return (mPackageList == null) ? 0 : mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_video_related_child;
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {
        ImageView card_image_view;
        TextView textDesc, txtDate, txtViews;
        RelativeLayout rl_video;

        public LoadArticleViewHolder(@NonNull final View view) {
            super(view);
            rl_video = (RelativeLayout) view.findViewById(R.id.rl_video);
            card_image_view = (ImageView) view.findViewById(R.id.card_image_view);
            textDesc = (TextView) view.findViewById(R.id.textDesc);
            txtDate = (TextView) view.findViewById(R.id.txtDate);
            txtViews = (TextView) view.findViewById(R.id.txtViews);
        }

        public void update(final int position) {
            try {
                // An empty or null image URL shows the placeholder.
                if (mPackageList.get(position).getVideo_image_url() == null || mPackageList.get(position).getVideo_image_url().equals("")) {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(R.mipmap.articleplaceholder)
                            .into(card_image_view);
                } else {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(mPackageList.get(position).getVideo_image_url())
                            .into(card_image_view);
                }
                // This block repeats the same choice between placeholder and URL. If the URL is
                // null, equals throws here, the exception is printed, and the placeholder request
                // made above is kept.
                try {
                    if (mPackageList.get(position).getVideo_image_url().equals("")) {
                        Glide.with(mContext)
                                .asBitmap()
                                .load(R.mipmap.articleplaceholder)
                                .into(card_image_view);
                    } else {
                        Glide.with(mContext)
                                .asBitmap()
                                .load(mPackageList.get(position).getVideo_image_url())
                                .into(card_image_view);
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }

                String title = mPackageList.get(position).getTitle();
                // Titles of 150 characters or more are cut to their first 150 and followed by
                // "...". A 200-character title shows 150 characters plus the dots, and a title of
                // exactly 150 also gets the dots.
                if (title != null && title.length() >= 150) {
                    String short_title = title.substring(0, 150) + "...";
                    textDesc.setText(short_title);
                } else {
                    textDesc.setText(title);
                }

                txtDate.setText(mPackageList.get(position).getDate());
                // The view count is joined to a suffix, so 42 shows as "42 views".
                txtViews.setText(mPackageList.get(position).getViews() + " views");
            }
            catch (Exception e){
                e.printStackTrace();
            }

            // The click listener is set outside the try, so the card stays tappable even when
            // binding failed.
            rl_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent carries the item's data as string-keyed extras, and
                    // YoutubeActivity is expected to read them under these keys.
                    Intent i = new Intent(mContext, YoutubeActivity.class);
                    i.putExtra("id", mPackageList.get(position).getTopic_id());
                    i.putExtra("title", mPackageList.get(position).getTitle());
                    i.putExtra("image_url", mPackageList.get(position).getVideo_image_url());
                    i.putExtra("presenter_image", mPackageList.get(position).getPresenter_image());
                    i.putExtra("type", Type);
                    mContext.startActivity(i);
                }
            });
        }
    }
}
