/*
 * Shows a list of category-wise article records as rows of the featured-articles layout, each with
 * a cover image, a round author image, title, author, like and comment counts and a last date.
 * Views are created and bound as in ArticleAdapter: the layout id from getItemViewType is
 * inflated, and update fills the row from the list entry at that position. The type string given
 * to the constructor is attached unchanged to every tap. The card is the only view given a click
 * listener; it opens WebViewActivity with the article's fields as extras.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.WebViewActivity;
import com.galnevo.converge.dataset.ArticlesCategorywiseDataDetail;
import com.galnevo.converge.fragment.ArticlesActivityFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ArticleCategorywiseAdapter extends RecyclerView.Adapter<ArticleCategorywiseAdapter.ModuleArticleViewHolder> {

    private List<ArticlesCategorywiseDataDetail> mPackageList;
    private Context mContext;
    private LayoutInflater inflater;

    ArticlesActivityFragment mfragment;
    /**
     * Starts empty and is replaced by the constructor argument; it is sent as the "type" extra on
     * each card tap.
     */
    String Type = "";

    public ArticleCategorywiseAdapter(Context context, List<ArticlesCategorywiseDataDetail> mlist, String type){
        this.mContext = context;
        this.mPackageList = mlist;
        this.Type = type;
    }

    @NonNull
    @Override
    public ModuleArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created lazily from the parent's context and reused for later rows.
        if (inflater==null) inflater = LayoutInflater.from(parent.getContext());
        return new ModuleArticleViewHolder(inflater.inflate(viewType,null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleArticleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }



    /**
     * Only the fields assigned in the constructor below are read by update.
     */
    public class ModuleArticleViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView moduleImage;
        TextView txtModuleTitle;
        TextView txtModuleDate,txtModuleCreatedBy,txtModuleLikes,txtModuleComments, txtModuleCreatedDate;
        public TextView txtModuleCommentCount;
        public TextView txtModuleLikeCount;
        TextView txtModuleDescription,txtModuleShare;
        ImageView imageFavourite;
        CircleImageView iv_icon;
        RelativeLayout cardView;




        public ModuleArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            this.moduleImage         = itemView.findViewById(R.id.moduleImage);
            this.txtModuleTitle     = itemView.findViewById(R.id.txtModuleTitle);

            txtModuleCreatedBy = itemView.findViewById(R.id.txt_createdby);
            txtModuleLikes = itemView.findViewById(R.id.txt_likes);
            txtModuleComments = itemView.findViewById(R.id.txt_comments);
            txtModuleCreatedDate = itemView.findViewById(R.id.txt_createddate);
            iv_icon = itemView.findViewById(R.id.iv_icon);

            cardView = itemView.findViewById(R.id.cardView);
        }


        public void update(final int position){
            // Shows default_articles if the cover fails to load; DiskCacheStrategy.ALL keeps both
            // the original and the decoded image in the disk cache.
            Glide.with(mContext)
                    .asBitmap()
                    .load(mPackageList.get(position).getImage())
                    .apply(new RequestOptions().error(R.mipmap.default_articles).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(this.moduleImage);

            // The presenter image path is added to a fixed site prefix to form the full address,
            // and the avatar is shown until the image arrives.
            Glide.with(mContext)
                    .asBitmap()
                    .load("https://www.newsportal.example/"+mPackageList.get(position).getPresenter_image())
                    .apply(new RequestOptions().placeholder(R.mipmap.avatar))
                    .into(iv_icon);

            txtModuleTitle.setText(mPackageList.get(position).getArticle_title());

            txtModuleCreatedBy.setText(mPackageList.get(position).getAuthor());
            // For example, 3 likes shows as "3 like".
            txtModuleLikes.setText(mPackageList.get(position).getLikes()+" like");
            txtModuleComments.setText(mPackageList.get(position).getTotalcomments()+" comments");

            txtModuleCreatedDate.setText(mPackageList.get(position).getLast_date());


            // The listener is replaced on each bind and captures this bind's position.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("articleid",mPackageList.get(position).getArticle_id());
                    intent.putExtra("title",mPackageList.get(position).getArticle_title());
                    intent.putExtra("author",mPackageList.get(position).getAuthor());
                    // The author image extra uses the same full address that was loaded into
                    // iv_icon above.
                    intent.putExtra("authorimage","https://www.newsportal.example/"+mPackageList.get(position).getPresenter_image());
                    intent.putExtra("likescount",mPackageList.get(position).getLikes());
                    intent.putExtra("totalcomments",mPackageList.get(position).getTotalcomments());
                    intent.putExtra("last_date",mPackageList.get(position).getLast_date());
                    intent.putExtra("imageurl",mPackageList.get(position).getImage());
                    intent.putExtra("categoryid",mPackageList.get(position).getContent_category());
                    intent.putExtra("isExternal",mPackageList.get(position).getIsExternal());
                    // In this adapter the article link, not the description, goes under "data",
                    // along with isExternal for the receiving activity.
                    intent.putExtra("data",mPackageList.get(position).getLink_curl());
                    intent.putExtra("type",Type);
                    // Every row sends the same fixed "from" label.
                    intent.putExtra("from","Latest News (Sidebar)");

                    mContext.startActivity(intent);
                }
            });

        }
    }

    // The layout resource id doubles as the view type passed to onCreateViewHolder.
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_featured_articles;
    }
}
