/*
 * Loads SubSection images into carousel rows whose style is fixed for the whole adapter by
 * carouselType. Each inflated row holds four alternative blocks, each with its own ImageView.
 * update shows the block that matches carouselType (1 to 4), hides the other three and has Glide
 * load the item's image into that block's view. The flow is the usual RecyclerView one:
 * onCreateViewHolder inflates a row, and onBindViewHolder hands the position to update, which
 * reads from mPackageList.
 */
package com.galnevo.converge.adapter.Premium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Premium.SubSection;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class PremiumSectionCarouselAdapter extends RecyclerView.Adapter<PremiumSectionCarouselAdapter.ModuleViewHolder> {

    private final String TAG = PremiumSectionCarouselAdapter.class.getSimpleName();
    private Context mContext;
    private LayoutInflater inflater;
    private List<SubSection> mPackageList;
    /**
     * Chooses the block layout for every row of this adapter. Any value outside 1 to 4 leaves all
     * four blocks as the layout file defines them and only logs the type as not found.
     */
    int carouselType;

    public PremiumSectionCarouselAdapter(Context mContext, List<SubSection> mPackageList, int carouselType) {
        this.mContext = mContext;
        // The list is stored by reference. The caller must notify the adapter after changing it.
        this.mPackageList = mPackageList;
        this.carouselType = carouselType;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is created once from the first parent's context and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        return new ModuleViewHolder(inflater.inflate(R.layout.adapter_premium_section_carousel_row, null, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder moduleViewHolder, int i) {
        moduleViewHolder.update(i);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so holders are only reused for the same
        // position.
        return position;
    }

    /**
     * Holds all four block containers and their image views, found once here, so update can switch
     * blocks without further lookups.
     */
    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_main;
        LinearLayout carousel_1, carousel_2, carousel_3, carousel_4;
        ImageView img_view_1, img_view_2, img_view_3, img_view_4;

        public ModuleViewHolder(View view) {
            super(view);
            rl_main = (RelativeLayout) view.findViewById(R.id.rl_main);
            carousel_1 = (LinearLayout) view.findViewById(R.id.carousel_1);
            carousel_2 = (LinearLayout) view.findViewById(R.id.carousel_2);
            carousel_3 = (LinearLayout) view.findViewById(R.id.carousel_3);
            carousel_4 = (LinearLayout) view.findViewById(R.id.carousel_4);
            img_view_1 = (ImageView) view.findViewById(R.id.img_view_1);
            img_view_2 = (ImageView) view.findViewById(R.id.img_view_2);
            img_view_3 = (ImageView) view.findViewById(R.id.img_view_3);
            img_view_4 = (ImageView) view.findViewById(R.id.img_view_4);
        }

        public void update(int position) {
            try {
                // Each branch sets all four visibilities, so a rebound row never shows two blocks
                // at once. Example: carouselType 3 hides carousel_1, carousel_2 and carousel_4,
                // shows carousel_3 and loads the image into img_view_3.
                if (carouselType == 1) {
                    carousel_1.setVisibility(View.VISIBLE);
                    carousel_2.setVisibility(View.GONE);
                    carousel_3.setVisibility(View.GONE);
                    carousel_4.setVisibility(View.GONE);

                    Constant.log(TAG, "Image: " + mPackageList.get(position).getImage());
                    // The article placeholder is used both while loading and when the load fails.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.articleplaceholder)
                            .error(R.mipmap.articleplaceholder);
                    Glide.with(mContext)
                            .load(mPackageList.get(position).getImage())
                            .apply(options)
                            .into(img_view_1);
                } else if (carouselType == 2) {
                    carousel_1.setVisibility(View.GONE);
                    carousel_2.setVisibility(View.VISIBLE);
                    carousel_3.setVisibility(View.GONE);
                    carousel_4.setVisibility(View.GONE);

                    Constant.log(TAG, "Image: " + mPackageList.get(position).getImage());
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.articleplaceholder)
                            .error(R.mipmap.articleplaceholder);
                    Glide.with(mContext)
                            .load(mPackageList.get(position).getImage())
                            .apply(options)
                            .into(img_view_2);
                } else if (carouselType == 3) {
                    carousel_1.setVisibility(View.GONE);
                    carousel_2.setVisibility(View.GONE);
                    carousel_4.setVisibility(View.GONE);
                    carousel_3.setVisibility(View.VISIBLE);

                    Constant.log(TAG, "Image: " + mPackageList.get(position).getImage());
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.articleplaceholder)
                            .error(R.mipmap.articleplaceholder);
                    Glide.with(mContext)
                            .load(mPackageList.get(position).getImage())
                            .apply(options)
                            .into(img_view_3);
                } else if (carouselType == 4) {
                    carousel_1.setVisibility(View.GONE);
                    carousel_2.setVisibility(View.GONE);
                    carousel_3.setVisibility(View.GONE);
                    carousel_4.setVisibility(View.VISIBLE);

                    Constant.log(TAG, "Image: " + mPackageList.get(position).getImage());
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.articleplaceholder)
                            .error(R.mipmap.articleplaceholder);
                    Glide.with(mContext)
                            .load(mPackageList.get(position).getImage())
                            .apply(options)
                            .into(img_view_4);
                } else {
                    // No block is touched in this case, so the row keeps the visibility given by
                    // the layout and shows no loaded image.
                    Constant.log(TAG, "Carousel Type Not Found " + position);
                }
            } catch (Exception e) {
                // Exceptions are caught per row and logged with the position, so one bad item does
                // not stop the other rows from binding.
                Constant.log(TAG, "Crashed at position " + position);
            }
        }
    }
}
