/*
 * Shows a list of dashboard articles, each with a cover image, author avatar, title, like count
 * and comment count. The adapter creates a holder per row and hands it the row's position, and the
 * holder reads every field straight from the shared list for that index. Tapping a row opens
 * WebViewActivity with the article's data passed as string-keyed extras. The list given to the
 * constructor is held by reference, so the caller must keep it non-null and call the usual notify
 * methods after changing it.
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
import com.galnevo.converge.activity.WebViewActivity;
import com.galnevo.converge.dataset.DashboardScreenNew;
import com.galnevo.converge.fragment.HomeFragmentNew;

import java.util.ArrayList;

public class HomeArticleAdapter extends RecyclerView.Adapter<HomeArticleAdapter.ModuleViewHolder> {

    private Context mContext;
    private ArrayList<DashboardScreenNew.Data> mPackageList;
    private final String TAG = HomeArticleAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    int carouselType;

    /**
     * Only the context and the list are kept; the fragment argument is not stored.
     */
    public HomeArticleAdapter(Context context, ArrayList<DashboardScreenNew.Data> list, HomeFragmentNew homeFragment) {
        this.mContext = context;
        this.mPackageList = list;

    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new ModuleViewHolder(inflater.inflate(R.layout.adapter_home_article_new, null, false));

    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        holder.update(position);
    }

    /**
     * The list must not be null here, or counting rows throws.
     */
    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    // Every position gets its own view type, so views are never recycled across items
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the row's views, looked up once by id, so binding only sets their contents.
     */
    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        TextView txtModuleTitle;
        TextView txtModuleLikes, txtModuleComments;
        ImageView img_seminar, ivIcon;
        RelativeLayout rl_videoview;

        public ModuleViewHolder(View itemView) {
            super(itemView);
            img_seminar = itemView.findViewById(R.id.img_seminar);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            txtModuleTitle = itemView.findViewById(R.id.txtModuleTitle);
            rl_videoview = itemView.findViewById(R.id.rl_videoview);
            txtModuleLikes = itemView.findViewById(R.id.txt_createdby);
            txtModuleComments = itemView.findViewById(R.id.txt_comments);
        }

        /**
         * Binds the item at the given position, and that same position is captured by the click
         * listener set up below.
         */
        public void update(int position) {
            // Each image load sits in its own try block, so a failure in one still lets the
            // avatar, texts and click handler be set.
            try {
                // The article image is kept in Glide's disk cache, and the default article image
                // is shown if loading fails.
                Glide.with(mContext)
                        .asBitmap()
                        .load(mPackageList.get(position).getImage_url())
                        .apply(new RequestOptions().error(R.mipmap.default_articles).fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(img_seminar);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The logo stays in the avatar slot while the author image loads, and a generic
                // avatar replaces it on error.
                Glide.with(mContext)
                        .asBitmap()
                        .load(mPackageList.get(position).getAuthor_image())
                        .apply(new RequestOptions().placeholder(R.mipmap.convergelogo)
                                .error(R.mipmap.avatar).fitCenter()).into(ivIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
            txtModuleTitle.setText(mPackageList.get(position).getTitle());
            // A null like count leaves the text view unchanged. With a count of 12 it would read
            // "12  likes", with two spaces.
            if (mPackageList.get(position).getLike_count() != null) {
                txtModuleLikes.setText(mPackageList.get(position).getLike_count() + "  likes");
            }
            txtModuleComments.setText(mPackageList.get(position).getComments_count());
            // Each bind sets a new listener, which replaces the one set on any earlier bind of
            // this view.
            rl_videoview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, WebViewActivity.class);
                    i.putExtra("articleid", mPackageList.get(position).getId());
                    i.putExtra("data", mPackageList.get(position).getTitle());
                    i.putExtra("title", mPackageList.get(position).getTitle());
                    i.putExtra("author", mPackageList.get(position).getAuthor_name());
                    i.putExtra("authorimage", mPackageList.get(position).getAuthor_image());
                    i.putExtra("likescount", mPackageList.get(position).getLike_count());
                    i.putExtra("totalcomments", mPackageList.get(position).getComments_count());
                    i.putExtra("last_date", mPackageList.get(position).getCreated_date());
                    i.putExtra("imageurl", mPackageList.get(position).getImage_url());
                    i.putExtra("categoryid", mPackageList.get(position).getContent_group_id());

                    i.putExtra("desc", mPackageList.get(position).getExcerpt());
                    i.putExtra("from", "Dashboard");

                    // Any non-null external link, even an empty one, marks the article as external
                    // with "1". Otherwise the flag is "0".
                    if (mPackageList.get(position).getLink_curl() != null) {
                        i.putExtra("isExternal", "1");
                    } else {
                        i.putExtra("isExternal", "0");
                    }
                    mContext.startActivity(i);

                }
            });
        }
    }


}
