/*
 * Shows ModuleWiseArticle records as rows in the same featured-articles layout and opens
 * WebViewActivity with the article's details when a row is tapped. Each displayed value comes from
 * a single getter, with no fallback field. The created-date view is hidden in every row. The type
 * string given to the constructor is forwarded unchanged in every tap's intent.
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
import com.galnevo.converge.dataset.ModuleWiseArticle;
import com.galnevo.converge.fragment.ArticlesActivityFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ArticleModulewiseAdapter extends RecyclerView.Adapter<ArticleModulewiseAdapter.ModuleArticleViewHolder> {

    private Context mContext;

    private List<ModuleWiseArticle> mPackageList;
    /**
     * Set by the constructor and sent as the "type" extra on each tap. The initial "" is always
     * replaced by the constructor argument.
     */
    String Type = "";
    private LayoutInflater inflater;
    ArticlesActivityFragment mfragment;

    public ArticleModulewiseAdapter(Context context, List<ModuleWiseArticle> albumList, String type) {
        mContext = context;
        mPackageList = albumList;
        Type = type;
    }

    public ModuleArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (inflater == null)
            inflater = LayoutInflater.from(viewGroup.getContext());

        // viewType is the layout id from getItemViewType. Inflating with a null root leaves the
        // root's layout_ attributes unresolved.
        return new ModuleArticleViewHolder(inflater.inflate(viewType, null, false));
    }

    public void onBindViewHolder(ModuleArticleViewHolder mPackageViewHolder, final int position) {

        // update reads the entry at this position and registers a tap handler that captures it.
        mPackageViewHolder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single layout id for all rows gives one view type, so holders recycle across every
        // row.
        return R.layout.adapter_featured_articles;
    }

    public class ModuleArticleViewHolder extends RecyclerView.ViewHolder {

        public TextView txtModuleLikeCount, txtModuleCommentCount;
        View view;
        ImageView moduleImage;
        ImageView imageFavourite;
        TextView txtModuleLikes, txtModuleComments, txtModuleShare, txtModuleCreatedDate;
        TextView txtModuleTitle, txtModuleDescription, txtModuleDate, txtModuleCreatedBy;
        RelativeLayout cardView;
        CircleImageView iv_icon;

        public ModuleArticleViewHolder(View itemView) {
            super(itemView);

            moduleImage = itemView.findViewById(R.id.moduleImage);
            txtModuleTitle = itemView.findViewById(R.id.txtModuleTitle);
            txtModuleCreatedBy = itemView.findViewById(R.id.txt_createdby);
            txtModuleLikes = itemView.findViewById(R.id.txt_likes);
            txtModuleComments = itemView.findViewById(R.id.txt_comments);
            txtModuleCreatedDate = itemView.findViewById(R.id.txt_createddate);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            cardView = itemView.findViewById(R.id.cardView);
        }

        public void update(final int position) {

            // articleImage is loaded as given, unlike the avatar path. default_articles shows
            // while it loads, and DiskCacheStrategy.ALL caches both source and resized data.
            Glide.with(mContext)
                    .asBitmap()
                    .load(mPackageList.get(position).getArticleImage())
                    .apply(new RequestOptions().placeholder(R.mipmap.default_articles)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(moduleImage);
            // The image field is a relative path joined to the fixed base URL. The avatar covers
            // both loading and failure.
            Glide.with(mContext)
                    .asBitmap()
                    .load("https://www.portal.example/" + mPackageList.get(position).getImage())
                    .apply(new RequestOptions().placeholder(R.mipmap.avatar)
                            .error(R.mipmap.avatar))
                    .into(iv_icon);

            txtModuleTitle.setText(mPackageList.get(position).getArticleTitle());

            txtModuleCreatedBy.setText(mPackageList.get(position).getName());
            // A likescount of "7" is shown as "7 like".
            txtModuleLikes.setText(mPackageList.get(position).getLikescount() + " " + "like");

            txtModuleComments.setText(mPackageList.get(position).getTotalcomments() + " " + "comments");
            // The row shows no date. The modified date is passed on only through the intent's
            // last_date extra.
            txtModuleCreatedDate.setVisibility(View.GONE);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // Each extra maps straight from one getter, with no empty-value checks.
                    intent.putExtra("articleid", mPackageList.get(position).getArticleId());
                    intent.putExtra("title", mPackageList.get(position).getArticleTitle());
                    intent.putExtra("author", mPackageList.get(position).getName());
                    intent.putExtra("likescount", mPackageList.get(position).getLikescount());
                    intent.putExtra("totalcomments", mPackageList.get(position).getTotalcomments());
                    intent.putExtra("last_date", mPackageList.get(position).getModifiedDate());
                    intent.putExtra("imageurl", mPackageList.get(position).getArticleImage());
                    intent.putExtra("categoryid", mPackageList.get(position).getContentCategory());
                    intent.putExtra("desc", mPackageList.get(position).getArticleDesc());
                    // isExternal is always "0" for this adapter, whatever the record holds.
                    intent.putExtra("isExternal", "0");
                    // data carries linkCurl, while desc carries articleDesc, so the two extras
                    // differ here.
                    intent.putExtra("data", mPackageList.get(position).getLinkCurl());
                    intent.putExtra("type", Type);
                    // Marks the origin list for the receiving screen.
                    intent.putExtra("from", "Career Module");
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
