/*
 * Binds SearchData items to a RecyclerView of trending search results and routes a tap on a row to
 * a screen picked by the item's type. getItemViewType returns the row's layout resource id, and
 * onCreateViewHolder inflates that id directly with an inflater it creates once and caches. Each
 * bind sets the row's text, loads either a type icon or a profile picture, and sets a fresh click
 * listener. The listener reads the item from the shared list at tap time, using the position
 * captured at bind time. Types "video", "article", "seminar" and "resource" (matched without
 * regard to case) each start their own activity; any other type does nothing.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;
import com.galnevo.converge.activity.DashboardActivity;
import com.galnevo.converge.activity.WebViewActivity;
import com.galnevo.converge.activity.WebViewClassActivity;
import com.galnevo.converge.activity.YoutubeActivity;
import com.galnevo.converge.dataset.SearchData;
import com.galnevo.converge.fragment.SearchFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchTrendingAdapter  extends RecyclerView.Adapter<SearchTrendingAdapter.CounselorViewHolder>  {
    private final static String TAG = SearchTrendingAdapter.class.getSimpleName();
    private Context mContext;
    private List<SearchData> mPackageList;
    private SearchFragment mFragment;
    private LayoutInflater inflater;
    public String selectedpurposeId = "";
    public String selectedpurposeText = "";
    int lastCheckedPosition = -1;

    Dialog pDialog = null;

    /**
     * Stores the caller's list by reference, so the adapter always shows that list's current
     * contents once it is notified of changes.
     */
    public SearchTrendingAdapter(Context context, List<SearchData> mPackageLists, SearchFragment fragment) {
        this.mContext = context;
        this.mPackageList = mPackageLists;
        this.mFragment = fragment;
    }


    @Override
    public CounselorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created on the first call from the parent's context and reused for every
        // later view holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout id returned by getItemViewType, so this inflates the single row
        // layout. The null parent means the root's layout_ attributes are not applied.
        return new SearchTrendingAdapter.CounselorViewHolder(inflater.inflate(viewType, null, false));

    }

    @Override
    public void onBindViewHolder(SearchTrendingAdapter.CounselorViewHolder holder, int position) {

        holder.update(position);

    }

    @Override
    public int getItemCount() {

        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every position uses the same row layout. Returning its resource id lets
        // onCreateViewHolder inflate straight from viewType.
        return R.layout.search_trending_child;
    }

    public class CounselorViewHolder extends RecyclerView.ViewHolder  {

        TextView txt_trentingtext;
        CircleImageView iv_studenticon;
        LinearLayout ll_searchtrending;
        ImageView iv_trendingicontype;

        public CounselorViewHolder(View itemView) {
            super(itemView);
            txt_trentingtext = itemView.findViewById(R.id.txt_trentingtext);
            ll_searchtrending = itemView.findViewById(R.id.ll_searchtrending);
            iv_trendingicontype = itemView.findViewById(R.id.iv_trendingicontype);
            iv_studenticon = itemView.findViewById(R.id.iv_studenticon);
        }

        /**
         * Called on every bind, including for recycled holders, so everything a row shows and its
         * click action are set here again each time.
         */
        public void update(final int position) {

            // Title wins over name. For example, an item with a null title and the name "Maths"
            // shows "Maths". When both are null the text is cleared.
            if(mPackageList.get(position).getTitle() != null){
                txt_trentingtext.setText(mPackageList.get(position).getTitle());
            }
            else {
                txt_trentingtext.setText(mPackageList.get(position).getName());
            }
            // Icons and profile pictures go into different image views. Only the matching view is
            // loaded here; the other one is cleared.
            if(mPackageList.get(position).getIcon() != null) {
                // Clearing the other view cancels any load still pending into it, so a recycled
                // row does not show the previous item's picture next to this one's.
                Glide.with(mContext).clear(iv_studenticon);
                // asBitmap decodes the result as a still bitmap. The app icon shows until the load
                // finishes.
                Glide.with(mContext).asBitmap().load(mPackageList.get(position).getIcon()).apply(new RequestOptions().placeholder(R.mipmap.app_icon)).into(iv_trendingicontype);
            }
            else {
                Glide.with(mContext).clear(iv_trendingicontype);
                Glide.with(mContext).asBitmap().load(mPackageList.get(position).getProfile_picture()).apply(new RequestOptions().placeholder(R.mipmap.app_icon)).into(iv_studenticon);
            }


            // Replaces the listener from any earlier bind. The handler uses the position captured
            // as final here, not one looked up at tap time.
            ll_searchtrending.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The type string is compared without regard to case, so "Video" and "VIDEO"
                    // both open the video screen.
                    if(mPackageList.get(position).getType().equalsIgnoreCase("video")) {
                        Intent intent = new Intent(mContext, YoutubeActivity.class);
                        intent.putExtra("id", mPackageList.get(position).getId());
                        intent.putExtra("title", mPackageList.get(position).getTitle());
                        intent.putExtra("image_url", mPackageList.get(position).getFeatured_image_url());
                        // The presenter image is sent empty, and the type is always
                        // "content_group" for this entry point.
                        intent.putExtra("presenter_image",  "");
                        intent.putExtra("type", "content_group");
                        mContext.startActivity(intent);
                    }
                    else if(mPackageList.get(position).getType().equalsIgnoreCase("article")) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("articleid", mPackageList.get(position).getId());
                        // The item's description goes under "data". imageurl and date are sent
                        // empty, and "from" is fixed to "Searchbar".
                        intent.putExtra("data", mPackageList.get(position).getDescription());
                        intent.putExtra("title", mPackageList.get(position).getTitle());
                        intent.putExtra("imageurl", "");
                        intent.putExtra("categoryid", mPackageList.get(position).getContent_group_id());
                        intent.putExtra("date", "");
                        intent.putExtra("from", "Searchbar");
                        mContext.startActivity(intent);
                    }
                    else if(mPackageList.get(position).getType().equalsIgnoreCase("seminar")) {
                        Intent mIntent = new Intent(mContext, AppointmentActivity.class);
                        mIntent.putExtra("seminar", true);
                        mIntent.putExtra("event_id", mPackageList.get(position).getId());
                        mIntent.putExtra("event_type", "seminar");
                        mContext.startActivity(mIntent);
                        // Sets a static flag on DashboardActivity, shared app-wide, right after
                        // the seminar booking screen is started.
                        DashboardActivity.searchBook = true;
                    }
                    else if(mPackageList.get(position).getType().equalsIgnoreCase("resource")) {

                        Intent intent = new Intent(mContext, WebViewClassActivity.class);
                        intent.putExtra("title", mPackageList.get(position).getTitle());
                        intent.putExtra("file", mPackageList.get(position).getFile());
                        intent.putExtra("subDescription", mPackageList.get(position).getSubDescription());
                        intent.putExtra("subViewableUrl", mPackageList.get(position).getSubViewableUrl());
                        // The same getSubDownloadable value is sent under two keys,
                        // "subDownloadableUrl" and "downloableFile".
                        intent.putExtra("subDownloadableUrl", mPackageList.get(position).getSubDownloadable());
                        intent.putExtra("downloableFile", mPackageList.get(position).getSubDownloadable());
                        // The type extra is fixed to "other" for every resource opened from
                        // search.
                        intent.putExtra("type","other");
                        mContext.startActivity(intent);
                    }




                }
            });


        }

    }
}
