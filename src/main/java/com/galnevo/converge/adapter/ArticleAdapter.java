/*
 * Shows a list of article records as RecyclerView rows, each with a cover image, title, dates,
 * like and comment counts, an HTML description, and like and favourite icons. onCreateViewHolder
 * inflates the layout id returned by getItemViewType, and onBindViewHolder hands the position to
 * the holder's update, which fills the views from the list entry and attaches click listeners.
 * Taps on the card or the comment count open WebViewActivity with the article's fields as extras;
 * taps on the like count or the star go to the hosting fragment. updateLikeCount and
 * updateFavourite mark an entry in the list and change its icon at once, so later rebinds show the
 * same state.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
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
import com.galnevo.converge.activity.WebViewActivity;
import com.galnevo.converge.dataset.LOADArticlesData;
import com.galnevo.converge.fragment.ArticlesActivityFragment;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ModuleArticleViewHolder> {

    /**
     * The constructor stores the caller's list itself, so the caller and this adapter read the
     * same entries; every bind and click looks entries up by index in it.
     */
    private List<LOADArticlesData.Data.Article> mPackageList;
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Hosting fragment that receives like and favourite taps along with the row's position and
     * view.
     */
    ArticlesActivityFragment mfragment;

    public ArticleAdapter(Context context, List<LOADArticlesData.Data.Article> mlist,ArticlesActivityFragment fragment){
        this.mContext = context;
        this.mPackageList = mlist;
        this.mfragment = fragment;
    }

    @NonNull
    @Override
    public ModuleArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on the first call from the parent's context and reused for every
        // later holder.
        if (inflater==null) inflater = LayoutInflater.from(parent.getContext());
        // viewType carries the layout id from getItemViewType; the row is inflated without a
        // parent, and the RecyclerView attaches it later.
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
     * Sets alreadyLiked to 1 on the entry so a later rebind keeps the filled icon, then updates
     * the given view straight away with the filled drawable on the left and the supplied total
     * text; position must be a valid index into the list.
     */
    public void updateLikeCount(final int position,TextView textView,String totallike){
        mPackageList.get(position).setAlreadyLiked(1);
        textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.likefilled), null, null, null);
        textView.setText(totallike);
    }

    /**
     * Sets alreadyFavourite to 1 on the entry so rebinds keep the star on, then shows the filled
     * star on the given view straight away.
     */
    public void updateFavourite(final int position,ImageView imageView){
        mPackageList.get(position).setAlreadyFavourite(1);
        imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.staron));
    }


    public class ModuleArticleViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView moduleImage;
        TextView txtModuleTitle;
        TextView txtModuleDate,txtModuleCreatedBy,txtModuleLikes,txtModuleComments, txtModuleCreatedDate;
        public TextView txtModuleCommentCount;
        public TextView txtModuleLikeCount;
        TextView txtModuleDescription,txtModuleShare;
        ImageView imageFavourite;
        RelativeLayout cardView;
        /**
         * Drawables read from the freshly inflated layout before any bind, used to reset recycled
         * rows to their unliked and unfavourited look.
         */
        Drawable[] defaultLikeDrawables;
        Drawable defaultFavouriteDrawable;




        public ModuleArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            this.moduleImage         = itemView.findViewById(R.id.moduleImage);
            this.txtModuleTitle     = itemView.findViewById(R.id.txtModuleTitle);
            this.txtModuleDate         = itemView.findViewById(R.id.txtModuleDate);
            this.txtModuleCommentCount = itemView.findViewById(R.id.txtModuleCommentCount);
            this.txtModuleLikeCount  = itemView.findViewById(R.id.txtModuleLikeCount);
            this.txtModuleDescription        = itemView.findViewById(R.id.txtModuleDescription);
            this.txtModuleShare      = itemView.findViewById(R.id.txtModuleShare);
            this.imageFavourite      = itemView.findViewById(R.id.imageFavourite);

            txtModuleCreatedBy = itemView.findViewById(R.id.txt_createdby);
            txtModuleLikes = itemView.findViewById(R.id.txt_likes);
            txtModuleComments = itemView.findViewById(R.id.txt_comments);
            txtModuleCreatedDate = itemView.findViewById(R.id.txt_createddate);
            cardView = itemView.findViewById(R.id.cardView);
            // getCompoundDrawables returns four entries in the order left, top, right, bottom,
            // matching the arguments used to restore them in update.
            defaultLikeDrawables = txtModuleLikeCount.getCompoundDrawables();
            defaultFavouriteDrawable = imageFavourite.getDrawable();
        }


        public void update(final int position){
            Glide.with(mContext)
                    .asBitmap()
                    .load(mPackageList.get(position).getArticleImage())
                    .into(this.moduleImage);

            txtModuleTitle.setText(mPackageList.get(position).getArticleTitle());
            txtModuleDate.setText(mPackageList.get(position).getArticleDate());
            txtModuleCommentCount.setText(mPackageList.get(position).getTotalcomments());
            // Likes are turned into a string first, because passing an int to setText would treat
            // it as a string resource id.
            txtModuleLikeCount.setText(Integer.toString(mPackageList.get(position).getLikes()));

            txtModuleCreatedBy.setText(mPackageList.get(position).getCreatedBy());
            txtModuleCreatedDate.setText(mPackageList.get(position).getCreatedDate());
            // For example, 5 likes shows as "5 Likes".
            txtModuleLikes.setText(mPackageList.get(position).getLikes()+" Likes");
            txtModuleComments.setText(mPackageList.get(position).getTotalcomments()+" Comments");


            // Html.fromHtml turns the description's markup into styled text instead of showing the
            // raw tags.
            txtModuleDescription.setText(Html.fromHtml(mPackageList.get(position).getArticleDesc()));

            try {
                // The default icons are restored first because holders are recycled; without this,
                // a row that last showed a liked article would keep the filled icon.
                txtModuleLikeCount.setCompoundDrawablesWithIntrinsicBounds(defaultLikeDrawables[0], defaultLikeDrawables[1], defaultLikeDrawables[2], defaultLikeDrawables[3]);
                // alreadyLiked is checked for null before the comparison, since comparing a null
                // boxed value to 1 would throw while unboxing; a null value leaves the default
                // icon.
                if(mPackageList.get(position).getAlreadyLiked()!=null) {
                    if ((mPackageList.get(position).getAlreadyLiked() == 1)) {
                        txtModuleLikeCount.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.likefilled), null, null, null);
                    }
                }

            }catch (Resources.NotFoundException e){
                // A failure is only printed, and the row keeps whichever like drawable was set
                // last.
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // Same reset as for the like icon: clear the star before deciding whether this
                // entry is a favourite.
                imageFavourite.setImageDrawable(defaultFavouriteDrawable);
                if(mPackageList.get(position).getAlreadyFavourite()!=null) {
                    if ((mPackageList.get(position).getAlreadyFavourite() == 1)) {
                        imageFavourite.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.staron));
                    }
                }

            }catch (Resources.NotFoundException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }


            // A new listener is attached on every bind and replaces the one from the holder's
            // previous row; each listener captures the position from its own bind.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("articleid",mPackageList.get(position).getArticleId());
                    intent.putExtra("data",mPackageList.get(position).getArticleDesc());
                    intent.putExtra("title",mPackageList.get(position).getArticleTitle());
                    intent.putExtra("imageurl",mPackageList.get(position).getArticleImage());
                    intent.putExtra("categoryid",mPackageList.get(position).getContentCategory());
                    intent.putExtra("date",mPackageList.get(position).getArticleDate());

                    mContext.startActivity(intent);
                }
            });

            txtModuleLikeCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the article id, the position and this count view so the fragment can
                    // act on the like and update that view.
                    mfragment.likeArticle(mPackageList.get(position).getArticleId(),position,txtModuleLikeCount);
                }
            });

            txtModuleCommentCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same extras as a card tap, plus "comment" set to the string "true".
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("articleid",mPackageList.get(position).getArticleId());
                    intent.putExtra("data",mPackageList.get(position).getArticleDesc());
                    intent.putExtra("title",mPackageList.get(position).getArticleTitle());
                    intent.putExtra("imageurl",mPackageList.get(position).getArticleImage());
                    intent.putExtra("categoryid",mPackageList.get(position).getContentCategory());
                    intent.putExtra("date",mPackageList.get(position).getArticleDate());
                    intent.putExtra("comment","true");
                    mContext.startActivity(intent);
                }
            });

            txtModuleShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plain-text share: the title goes in the subject, the link in the body, and
                    // the chooser title comes from the share_using string.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, mPackageList.get(position).getArticleTitle());
                    sendIntent.putExtra(Intent.EXTRA_TEXT, mPackageList.get(position).getLinkCurl());
                    mContext.startActivity(Intent.createChooser(sendIntent, mContext.getResources().getString(R.string.share_using)));
                }
            });

            imageFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The argument order here is id, view, position, unlike likeArticle, which
                    // takes id, position, view.
                    mfragment.makefavouriteArticle(mPackageList.get(position).getArticleId(),imageFavourite,position);
                }
            });


        }
    }

    // The layout resource id doubles as the view type passed to onCreateViewHolder.
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_articlewise_module;
    }
}
