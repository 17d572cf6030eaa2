/*
 * Binds a list of SubSection items to rows that each show an optional title and an optional remote
 * image. The RecyclerView calls onCreateViewHolder to inflate a row, then onBindViewHolder passes
 * the position to ModuleViewHolder.update, which reads that item from mPackageList. The adapter
 * keeps the caller's list by reference rather than copying it. Changes to the list therefore show
 * up only after the caller notifies the adapter.
 */
package com.galnevo.converge.adapter.Premium;

import android.content.Context;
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
import com.galnevo.converge.dataset.Premium.SubSection;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class PremiumSectionAdapter extends RecyclerView.Adapter<PremiumSectionAdapter.ModuleViewHolder> {

    private final String TAG = PremiumSectionAdapter.class.getSimpleName();
    private Context mContext;
    private LayoutInflater inflater;
    private List<SubSection> mPackageList;

    public PremiumSectionAdapter(Context mContext, List<SubSection> packageList) {
        this.mContext = mContext;
        this.mPackageList = packageList;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is built once, from the first parent's context, and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        return new ModuleViewHolder(inflater.inflate(R.layout.adapter_premium_section_data_row, null, false));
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
        // Returning the position gives every row its own view type. A holder created for one
        // position is therefore only rebound to that same position.
        return position;
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_main;
        TextView txt_title;
        ImageView img_icon;

        public ModuleViewHolder(View view) {
            super(view);
            rl_main = (RelativeLayout) view.findViewById(R.id.rl_main);
            txt_title = (TextView) view.findViewById(R.id.txt_title);
            img_icon = (ImageView) view.findViewById(R.id.img_icon);
        }

        public void update(int position) {
            try {
                Constant.log(TAG, "Name: " + mPackageList.get(position).getImage());
                // The title view is visible only for a non-null, non-empty title. Otherwise it is
                // set to GONE so no earlier text stays on screen.
                if (mPackageList.get(position).getTitle() != null && !mPackageList.get(position).getTitle().isEmpty()) {
                    txt_title.setVisibility(View.VISIBLE);
                    txt_title.setText(mPackageList.get(position).getTitle());
                } else {
                    txt_title.setVisibility(View.GONE);
                }

                // The same non-null, non-empty rule applies to the image. Without an image URL the
                // icon is removed from layout.
                if (mPackageList.get(position).getImage() != null && !mPackageList.get(position).getImage().isEmpty()) {
                    img_icon.setVisibility(View.VISIBLE);
                    // One drawable serves as both the loading placeholder and the error image, so
                    // a failed load still fills the icon.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.articleplaceholder)
                            .error(R.mipmap.articleplaceholder);
                    Glide.with(mContext)
                            .load(mPackageList.get(position).getImage())
                            .apply(options)
                            .into(img_icon);
                } else {
                    img_icon.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any exception while reading the item or binding views is swallowed after logging
                // the position. The row keeps whatever state its views had.
                Constant.log(TAG, "Crashed at position " + position);
            }
        }
    }
}
