/*
 * Shows a list of article entries as rows, each with a Glide-loaded image, module name, title,
 * author, like count, comment count and date, and opens WebViewActivity for the tapped row. The
 * adapter keeps the list reference it is given and reads every field from it by position, both
 * when binding and when a row is clicked. getItemViewType returns a layout resource id, and
 * onCreateViewHolder inflates whatever id it receives, so the view type doubles as the row layout.
 * The holder looks up its views once per inflation, and update() fills them and attaches a fresh
 * click listener on each bind.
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

public class TaskGridArticleReadAdapter extends  RecyclerView.Adapter<TaskGridArticleReadAdapter.UpcomingListViewHolder>{

        private static final String TAG = TaskGridArticleReadAdapter.class.getSimpleName();
        private Context mContext;
        private List<ArticlesCategorywiseDataDetail> mList;
        private LayoutInflater inflater;
        private SessionManagement mSession;
        Dialog mProgressDialog;

        public TaskGridArticleReadAdapter(Context mContext, List<ArticlesCategorywiseDataDetail> mList, SessionManagement session) {
            this.mContext = mContext;
            this.mList = mList;
            this.mSession = session;
        }
        @Override
        public UpcomingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflater is built once from the first parent's context and reused for every
            // later holder.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            // viewType is the layout id from getItemViewType; with a null root the layout params
            // declared on the row's XML root are not applied against the RecyclerView.
            return new UpcomingListViewHolder(inflater.inflate(viewType, null, false));
        }

        @Override
        public void onBindViewHolder(UpcomingListViewHolder holder, int position) {
            holder.update(position);
        }

        @Override
        public int getItemCount() {
            // A null list reports zero rows instead of throwing.
            return (null == mList) ? 0 : mList.size();
        }

        @Override
        public int getItemViewType(int position) {

            // Every row uses the same layout, and its id is returned as the view type so
            // onCreateViewHolder can inflate it directly.
            return R.layout.adapter_articles_read_child;
        }

        public class UpcomingListViewHolder extends RecyclerView.ViewHolder  {
            TextView txt_title,txt_author,txt_likecount,txt_commentcount,txt_lastdate,txt_modulename;
            ImageView img_image;
            RelativeLayout rl_row;
            public UpcomingListViewHolder(View itemView) {
                super(itemView);
                this.txt_title = (TextView) itemView.findViewById(R.id.txt_adapter_articles_name);
                this.txt_author = (TextView) itemView.findViewById(R.id.txt_adapter_articles_byname);
                this.txt_likecount = (TextView) itemView.findViewById(R.id.txt_adapter_articles_likecount);
                this.txt_commentcount = (TextView) itemView.findViewById(R.id.txt_adapter_articles_commentcount);
                this.txt_lastdate = (TextView) itemView.findViewById(R.id.txt_adapter_articles_date);
                this.txt_modulename = (TextView) itemView.findViewById(R.id.txt_modulename);
                this.img_image = (ImageView) itemView.findViewById(R.id.img_adapter_articles);
                this.rl_row = (RelativeLayout) itemView.findViewById(R.id.rl_row);
            }

            /**
             * position is captured as final by the click listener, which reads mList.get(position)
             * only when tapped, so it uses whatever entry sits at that index at click time.
             */
            private void update(final int position) {
                // Loads the image as a bitmap, showing the placeholder until it arrives, and
                // scales it with fitCenter to fit inside the view.
                Glide.with(mContext).asBitmap().load(mList.get(position).getArticle_image()).
                        apply(new RequestOptions()
                                .placeholder(R.mipmap.articleplaceholder)
                                .fitCenter())
                        .into(img_image);
                txt_modulename.setText(mList.get(position).getModule_name());
                txt_title.setText(mList.get(position).getArticle_title());
                txt_author.setText(mList.get(position).getAuthor());
                // The count is joined to a fixed suffix, so a count of 3 shows "3 like" and 12
                // total comments shows "12 comments".
                txt_likecount.setText(mList.get(position).getLikescount()+" like");
                txt_commentcount.setText(mList.get(position).getTotalcomments()+" comments");
                txt_lastdate.setText(mList.get(position).getLast_date());
                // The listener is replaced on every bind, so a recycled row opens the entry it
                // currently shows.
                rl_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(mContext,WebViewActivity.class);
                        // The extra keys are plain strings, so whatever reads them in
                        // WebViewActivity has to use exactly these names.
                        intent.putExtra("articleid",mList.get(position).getArticle_id());
                        intent.putExtra("title",mList.get(position).getArticle_title());
                        intent.putExtra("author",mList.get(position).getAuthor());
                        intent.putExtra("likescount",mList.get(position).getLikes());
                        intent.putExtra("totalcomments",mList.get(position).getTotalcomments());
                        intent.putExtra("last_date",mList.get(position).getLast_date());
                        intent.putExtra("imageurl",mList.get(position).getImage());
                        intent.putExtra("categoryid",mList.get(position).getContent_category());
                        intent.putExtra("desc",mList.get(position).getArticle_desc());
                        intent.putExtra("isExternal",mList.get(position).getIsExternal());
                        intent.putExtra("data",mList.get(position).getLink_curl());
                        mContext.startActivity(intent);
                    }
                });

            }
        }
    }
