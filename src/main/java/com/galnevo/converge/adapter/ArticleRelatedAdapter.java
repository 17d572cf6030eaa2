/*
 * Shows related articles as RecyclerView rows, each bound by index to the list passed to the
 * constructor, with a thumbnail loaded through Glide plus the title, like count and comment count.
 * Tapping a row packs that article's fields into a Bundle under fixed string keys and swaps a new
 * ArticleWebviewFragment into the activity's main frame. The Context given to the constructor must
 * be a WebViewActivity, because the click handler casts it to reach the fragment manager.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.WebViewActivity;
import com.galnevo.converge.dataset.LOADArticleDetailData;
import com.galnevo.converge.fragment.ArticleWebviewFragment;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.List;

public class ArticleRelatedAdapter extends RecyclerView.Adapter<ArticleRelatedAdapter.UpcomingListViewHolder> {
    private static final String TAG = ArticleRelatedAdapter.class.getSimpleName();
    private final Context mContext;
    Dialog mProgressDialog;
    ArticleWebviewFragment mfragment;
    private SessionManagement mSession;
    private LayoutInflater inflater;
    /**
     * Rows read this list by index both at bind time and at click time; a null list gives zero
     * rows.
     */
    private List<LOADArticleDetailData.Category.Articledetails.Prevnext.Recentarticle.Relatedarticle> mList;

    public ArticleRelatedAdapter(Context context, List<LOADArticleDetailData.Category.Articledetails.Prevnext.Recentarticle.Relatedarticle> mList, SessionManagement sessionManagement, ArticleWebviewFragment articleWebviewFragment) {
        this.mContext = context;
        this.mList = mList;
        this.mfragment = articleWebviewFragment;
        this.mSession = sessionManagement;

    }

    @Override
    public ArticleRelatedAdapter.UpcomingListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The inflater is created once, from the parent's context, and reused for every later view
        // holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // viewType is the layout resource id from getItemViewType. The parent is passed without
        // attaching, so the layout root's own layout_* attributes are applied.
        return new ArticleRelatedAdapter.UpcomingListViewHolder(inflater.inflate(viewType, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ArticleRelatedAdapter.UpcomingListViewHolder upcomingListViewHolder, int i) {
        upcomingListViewHolder.update(i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return (mList == null) ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns a layout resource id so onCreateViewHolder can inflate it directly; every row
        // uses this same layout.
        return R.layout.adapter_articles_related;
    }

    /**
     * Holds the row's views, looked up once when the holder is created, so that binding only has
     * to set their contents.
     */
    public class UpcomingListViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title, txt_author, txt_likecount, txt_commentcount, txt_lastdate, txt_allinfo;
        ImageView img_image;
        RelativeLayout rl_row;

        public UpcomingListViewHolder(View view) {
            super(view);
            this.txt_title = (TextView) view.findViewById(R.id.txt_adapter_articles_name);
            this.txt_author = (TextView) view.findViewById(R.id.txt_adapter_articles_byname);
            this.txt_likecount = (TextView) view.findViewById(R.id.txt_adapter_articles_likecount);
            this.txt_commentcount = (TextView) view.findViewById(R.id.txt_adapter_articles_commentcount);
            this.txt_lastdate = (TextView) view.findViewById(R.id.txt_adapter_articles_date);
            this.img_image = (ImageView) view.findViewById(R.id.img_adapter_articles);
            this.rl_row = (RelativeLayout) view.findViewById(R.id.rl_row);
        }

        /**
         * Fills the row for list index pos and sets a click listener that captures pos. The
         * listener reads the list again when tapped, so it opens whatever entry is at that index
         * at that moment.
         */
        private void update(int pos) {
            try {
                // Loads the image URL as a bitmap, showing the default placeholder until it
                // arrives and scaling it with fitCenter.
                Glide.with(mContext).asBitmap().load(mList.get(pos).getImage()).apply(new RequestOptions().placeholder(R.mipmap.default_articles).fitCenter()).into(img_image);
            } catch (Exception e) {
                Constant.log("nana", "hioooooooooooo");
                // If starting the load throws, the image view gets fixed LinearLayout params of
                // 140 by 81 pixels instead.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(140, 81);
                img_image.setLayoutParams(param);
            }
            txt_title.setText(mList.get(pos).getArticleTitle());
            // Counts are appended to fixed suffixes, so a likes value of 3 shows as "3 like".
            txt_likecount.setText(mList.get(pos).getLikes() + " like");
            txt_commentcount.setText(mList.get(pos).getTotalcomments() + " comments");

            //------- click row listener--- replaces the frame with the detail fragment of this article
            rl_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constant.log(TAG, "isExtt " + mList.get(pos).getIsExternal());
                    // Both "data" and "desc" carry the article description; the likes value goes
                    // through String.valueOf so that every entry in the bundle is a string.
                    Bundle bundle = new Bundle();
                    bundle.putString("articleid", mList.get(pos).getArticleId());
                    bundle.putString("data", mList.get(pos).getArticleDesc());
                    bundle.putString("title", mList.get(pos).getArticleTitle());
                    bundle.putString("author", mList.get(pos).getAuthor());
                    bundle.putString("likescount", String.valueOf(mList.get(pos).getLikes()));
                    bundle.putString("totalcomments", mList.get(pos).getTotalcomments());
                    bundle.putString("last_date", mList.get(pos).getLastdate());
                    bundle.putString("imageurl", mList.get(pos).getImage());
                    bundle.putString("categoryid", mList.get(pos).getContentCategory());
                    bundle.putString("desc", mList.get(pos).getArticleDesc());
                    bundle.putString("isExternal", mList.get(pos).getIsExternal());

                    // A fresh fragment with the bundle as its arguments replaces whatever is in
                    // R.id.mainframe under the tag "ArticleWebviewFragment"; the transaction is
                    // not added to the back stack.
                    ArticleWebviewFragment articleWebviewFragment = new ArticleWebviewFragment();
                    articleWebviewFragment.setArguments(bundle);
                    ArticleWebviewFragment.newInstance(mSession);
                    // The cast requires mContext to be a WebViewActivity; any other Context throws
                    // ClassCastException here, when the row is tapped.
                    FragmentTransaction fragmentTransaction = ((WebViewActivity) mContext).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.mainframe, articleWebviewFragment, "ArticleWebviewFragment");
                    fragmentTransaction.commit();
                }
            });
        }
    }
}
