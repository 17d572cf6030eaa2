/*
 * Shows videos as RecyclerView cards with a thumbnail, the author's avatar, a title and a view
 * count, and opens YoutubeActivity when a card is tapped. Both images are loaded with Glide, each
 * inside its own try block, so a failure on one does not stop the other or the text from being
 * set. Every card uses one fixed layout. The tap passes the item's id, title, thumbnail URL and
 * author image along with the fixed type "content_group".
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.YoutubeActivity;
import com.galnevo.converge.dataset.DashboardScreenNew;
import com.galnevo.converge.fragment.HomeFragmentNew;

import java.util.ArrayList;

public class HomeVideoAdapter extends RecyclerView.Adapter<HomeVideoAdapter.ModuleViewHolder>{

    private final String TAG = HomeVideoAdapter.class.getSimpleName();
    private Context mContext;
    ArrayList<DashboardScreenNew.Data> mPackageList;
    private LayoutInflater inflater;
    int carouselType;

    public HomeVideoAdapter(Context mContext, ArrayList<DashboardScreenNew.Data> mPackageList, HomeFragmentNew hfn) {
        this.mContext = mContext;
        // Stored as given, not copied, so the caller's later changes to the list are seen here
        // after the adapter is notified.
        this.mPackageList = mPackageList;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The inflater is built once from the first parent's context and reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        return new ModuleViewHolder(inflater.inflate(R.layout.adapter_home_video_new,null, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder moduleViewHolder, int position) {
        moduleViewHolder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position serves as the view type, so a holder is only ever recycled for the same
        // position, even though every card has the same layout.
        return position;
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        ImageView img_seminar,ivIcon, img_view_3, img_view_4;
        TextView txtModuleTitle,txtViewsCount ;
        RelativeLayout rl_videoview;
        public ModuleViewHolder(View view) {
            super(view);
            img_seminar = view.findViewById(R.id.img_seminar);
            ivIcon = view.findViewById(R.id.iv_icon);
            txtModuleTitle = view.findViewById(R.id.txtModuleTitle);
            txtViewsCount = view.findViewById(R.id.txt_VideoViews);
            rl_videoview = view.findViewById(R.id.rl_videoview);
        }

        public void update(final int position) {
            try {
                // fitCenter scales the thumbnail to fit inside the view, DiskCacheStrategy.ALL
                // keeps both the original and the resized image on disk, and a failed load shows
                // the default article image.
                Glide.with(mContext).asBitmap().load(mPackageList.get(position).getVideo_image_url()).apply(new RequestOptions().error(R.mipmap.default_articles)
                        .fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)).into(img_seminar);
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // The avatar placeholder shows while the author image loads and also replaces it
                // if the load fails.
                Glide.with(mContext).asBitmap().load(mPackageList.get(position).getAuthor_image()).apply(new RequestOptions().placeholder(R.mipmap.avatar)
                        .error(R.mipmap.avatar)
                        .fitCenter()).into(ivIcon);
            }catch (Exception e){
                e.printStackTrace();
            }

            txtModuleTitle.setText(mPackageList.get(position).getTitle());
            // The count is joined with a fixed suffix, so 12 is shown as "12 views".
            txtViewsCount.setText(mPackageList.get(position).getViews()+" views");

            // The listener captures the position bound here and reads the item again at tap time.
            rl_videoview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, YoutubeActivity.class);
                    intent.putExtra("id", mPackageList.get(position).getId());
                    intent.putExtra("title", mPackageList.get(position).getTitle());
                    intent.putExtra("image_url", mPackageList.get(position).getVideo_image_url());
                    intent.putExtra("presenter_image", mPackageList.get(position).getAuthor_image());
                    // Every video launched from this adapter carries the same "content_group"
                    // type.
                    intent.putExtra("type","content_group");
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
