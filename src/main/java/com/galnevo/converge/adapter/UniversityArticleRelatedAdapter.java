/*
 * Shows a list of related articles and opens one when its row is tapped. Each row shows an image
 * loaded with Glide, the module name, title, author, like and comment counts, and a date. Tapping
 * a row starts WebViewActivity, passing the article's fields as intent extras. All rows use one
 * view type, and its value is the layout resource id that onCreateViewHolder inflates directly.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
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
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.WebViewActivity;
import com.galnevo.converge.dataset.ArticlesCategorywiseDataDetail;
import com.galnevo.converge.util.SessionManagement;

import java.util.List;

public class UniversityArticleRelatedAdapter extends RecyclerView.Adapter<UniversityArticleRelatedAdapter.UpcomingListViewHolder> {
    private static final String TAG = UniversityArticleRelatedAdapter.class.getSimpleName();

    private Context mContext;
    private List<ArticlesCategorywiseDataDetail> mList;
    Dialog mProgressDialog;
    private LayoutInflater inflater;
    private SessionManagement mSession;

    public UniversityArticleRelatedAdapter(Context mContext, List<ArticlesCategorywiseDataDetail> mList, SessionManagement mSession) {
        this.mContext = mContext;
        this.mList = mList;
        this.mSession = mSession;
    }

    @Override
    public UpcomingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once, from the first parent's context, and reused for every row
        // after that.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // viewType already holds a layout resource id, because getItemViewType returns one, so it
        // is inflated without any mapping.
        return new UpcomingListViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(UpcomingListViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (mList == null)
            return 0;

        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position shares this layout, so there is only one view type.
        return R.layout.adapter_articles_related_child;
    }

    public class UpcomingListViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title, txt_author, txt_likecount, txt_commentcount, txt_lastdate, txt_modulename;
        ImageView img_image;
        RelativeLayout rl_row;

        public UpcomingListViewHolder(View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_adapter_articles_name);
            txt_author = itemView.findViewById(R.id.txt_adapter_articles_byname);
            txt_likecount = itemView.findViewById(R.id.txt_adapter_articles_likecount);
            txt_commentcount = itemView.findViewById(R.id.txt_adapter_articles_commentcount);
            txt_lastdate = itemView.findViewById(R.id.txt_adapter_articles_date);
            txt_modulename = itemView.findViewById(R.id.txt_modulename);
            img_image = itemView.findViewById(R.id.img_adapter_articles);
            rl_row = itemView.findViewById(R.id.rl_row);
        }

        /**
         * Every value is read from mList at pos on each bind, so pos must be within the list.
         */
        private void update(int pos) {

            // Glide decodes the image as a bitmap, shows the placeholder until the load completes,
            // and scales the result with fitCenter.
            Glide.with(mContext)
                    .asBitmap()
                    .load(mList.get(pos).getImage())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.articleplaceholder)
                            .fitCenter())
                    .into(img_image);
            txt_modulename.setText(mList.get(pos).getModule_name());
            txt_title.setText(mList.get(pos).getArticle_title());
            txt_author.setText(mList.get(pos).getAuthor());
            // The counts are joined to fixed suffixes, so 12 likes and 3 comments show as "12
            // like" and "3 comments".
            txt_likecount.setText(mList.get(pos).getLikes() + " like");
            txt_commentcount.setText(mList.get(pos).getTotalcomments() + " comments");
            txt_lastdate.setText(mList.get(pos).getLast_date());
            // A new listener replaces the old one on each bind. It reads mList.get(pos) when the
            // click happens, not when the row is bound.
            rl_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("articleid", mList.get(pos).getArticle_id());
                    intent.putExtra("title", mList.get(pos).getArticle_title());
                    intent.putExtra("author", mList.get(pos).getAuthor());
                    intent.putExtra("likescount", mList.get(pos).getLikes());
                    intent.putExtra("totalcomments", mList.get(pos).getTotalcomments());
                    intent.putExtra("last_date", mList.get(pos).getLast_date());
                    intent.putExtra("imageurl", mList.get(pos).getImage());
                    intent.putExtra("categoryid", mList.get(pos).getContent_category());
                    intent.putExtra("desc", mList.get(pos).getArticle_desc());
                    // The isExternal flag and the link value travel together; how WebViewActivity
                    // uses them is decided there.
                    intent.putExtra("isExternal", mList.get(pos).getIsExternal());
                    intent.putExtra("data", mList.get(pos).getLink_curl());
                    // A fixed label that tells the opened screen which module started it.
                    intent.putExtra("from", "University Selection Module");
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
