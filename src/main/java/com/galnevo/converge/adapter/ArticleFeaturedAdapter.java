/*
 * Shows a list of ArticlesDataDetail records as RecyclerView rows that all use one layout, and
 * opens WebViewActivity with the article's details when a row is tapped. Binding is handed to the
 * holder's update, which reads the list entry at the bound position. Several values come from
 * pairs of alternative fields: src or image, title or article_title, likescount or likes, id or
 * article_id. The first field of each pair is used when it is non-null and non-empty. The tap
 * handler applies the same choices, so the detail screen receives the values the row displayed.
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
import com.galnevo.converge.dataset.ArticlesDataDetail;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ArticleFeaturedAdapter extends RecyclerView.Adapter<ArticleFeaturedAdapter.ModuleArticleViewHolder> {

    private Context mContext;

    /**
     * The constructor's list is stored by reference; the item count and every bind and tap read
     * from it.
     */
    private List<ArticlesDataDetail> mPackageList;

    /**
     * Created on the first onCreateViewHolder from the parent's context, then reused for every
     * later row.
     */
    private LayoutInflater inflater;

    public ArticleFeaturedAdapter(Context context, List<ArticlesDataDetail> albumList) {
        mContext = context;
        mPackageList = albumList;
    }

    public ModuleArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (inflater == null)
            inflater = LayoutInflater.from(viewGroup.getContext());

        // viewType is the layout resource id returned by getItemViewType, so it can be inflated
        // directly. A null root means the layout_ attributes of the XML root are not resolved
        // against the RecyclerView.
        return new ModuleArticleViewHolder(inflater.inflate(viewType, null, false));
    }

    public void onBindViewHolder(ModuleArticleViewHolder mPackageViewHolder, final int position) {

        // The holder reads the entry at this position and also installs the click listener, which
        // captures this same position.
        mPackageViewHolder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns the same layout id, so all rows form a single view type and any holder
        // can be recycled for any row.
        return R.layout.adapter_featured_articles;
    }

    /**
     * Caches the row's views, found by id once in the constructor, so each bind only sets content.
     */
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

            // Prefer the "src" image, fall back to "image" when it is missing
            String src = (mPackageList.get(position).getSrc() != null && !mPackageList.get(position).getSrc().isEmpty()) ?
                    mPackageList.get(position).getSrc() : mPackageList.get(position).getImage();
            // Loads src, or image when src is missing, as a bitmap. On failure it shows
            // default_articles, and DiskCacheStrategy.ALL keeps both the source data and the
            // resized result on disk.
            Glide.with(mContext)
                    .asBitmap()
                    .load(src)
                    .apply(new RequestOptions()
                            .error(R.mipmap.default_articles)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(moduleImage);
            // The presenter image is a relative path appended to the fixed base URL. The avatar
            // appears while it loads and again if the load fails.
            Glide.with(mContext)
                    .asBitmap()
                    .load("https://www.portal.example/" + mPackageList.get(position).getPresenter_image())
                    .apply(new RequestOptions().placeholder(R.mipmap.avatar)
                            .error(R.mipmap.avatar)
                            .fitCenter()
                            )
                    .into(iv_icon);

            // Falls back to article_title when title is null or empty. For example, a title of ""
            // with an article_title of "Budget tips" shows "Budget tips".
            if(mPackageList.get(position).getTitle() != null && !mPackageList.get(position).getTitle().isEmpty()) {
                txtModuleTitle.setText(mPackageList.get(position).getTitle());
            }
            else {
                txtModuleTitle.setText(mPackageList.get(position).getArticle_title());
            }
            // A likescount of "12" shows "12 like". When likescount is null or empty, the value of
            // getLikes() is used in the same format.
            if(mPackageList.get(position).getLikescount() != null && !mPackageList.get(position).getLikescount().isEmpty()) {
                txtModuleLikes.setText(mPackageList.get(position).getLikescount() + " " + "like");
            } else {
                txtModuleLikes.setText(mPackageList.get(position).getLikes() + " " + "like");
            }
            txtModuleCreatedBy.setText(mPackageList.get(position).getAuthor());
            // The comment count and author have no fallback field and are shown as returned.
            txtModuleComments.setText(mPackageList.get(position).getTotalcomments() + " " + "comments");
            txtModuleCreatedDate.setText(mPackageList.get(position).getLast_date());

            // Builds string extras for WebViewActivity from the entry at the captured position.
            // The title, image and likes extras follow the same non-empty fallbacks as the row
            // display.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // The article id prefers id, then article_id, under the same non-null,
                    // non-empty test.
                    if(mPackageList.get(position).getId() != null && !mPackageList.get(position).getId().isEmpty()) {
                        intent.putExtra("articleid", mPackageList.get(position).getId());
                    }
                    else {
                        intent.putExtra("articleid", mPackageList.get(position).getArticle_id());
                    }
                    if( mPackageList.get(position).getTitle() != null && !mPackageList.get(position).getTitle().isEmpty()) {
                        intent.putExtra("title", mPackageList.get(position).getTitle());
                    }
                    else {
                        intent.putExtra("title", mPackageList.get(position).getArticle_title());
                    }
                    if( mPackageList.get(position).getSrc() != null && !mPackageList.get(position).getSrc().isEmpty()) {
                        intent.putExtra("imageurl", mPackageList.get(position).getSrc());
                    }
                    else {
                        intent.putExtra("imageurl", mPackageList.get(position).getImage());
                    }
                    // When content_module is missing, categoryid is set to an empty string instead
                    // of being left out, so the extra is present on every tap.
                    if(mPackageList.get(position).getContent_module() != null && !mPackageList.get(position).getContent_module().isEmpty()) {
                        intent.putExtra("categoryid", mPackageList.get(position).getContent_module());
                    }
                    else {
                        intent.putExtra("categoryid", "");
                    }
                    if(mPackageList.get(position).getLikescount() != null && !mPackageList.get(position).getLikescount().isEmpty()) {
                        intent.putExtra("likescount", mPackageList.get(position).getLikescount());
                    }
                    else {
                        intent.putExtra("likescount", mPackageList.get(position).getLikes());
                    }
                    // Both data and desc carry article_desc.
                    intent.putExtra("data", mPackageList.get(position).getArticle_desc());
                    intent.putExtra("author", mPackageList.get(position).getAuthor());
                    // Uses the same base URL prefix as the avatar load, so the detail screen gets
                    // a full image URL.
                    intent.putExtra("authorimage", "https://www.portal.example/" + mPackageList.get(position).getPresenter_image());
                    intent.putExtra("totalcomments", mPackageList.get(position).getTotalcomments());
                    intent.putExtra("last_date", mPackageList.get(position).getLast_date());
                    intent.putExtra("desc", mPackageList.get(position).getArticle_desc());
                    intent.putExtra("isExternal", mPackageList.get(position).getIsExternal());
                    // Tells the receiving screen which list the tap came from.
                    intent.putExtra("from", "Latest News (Sidebar)");
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
