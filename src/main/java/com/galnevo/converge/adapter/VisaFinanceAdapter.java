/*
 * Shows a menu-style list in which each row is an icon and a title taken from two parallel lists
 * at the same index. The row count comes from the title list, so the icon list must be at least as
 * long. Glide loads each icon into the row image from the integer in mIconList, and each row
 * layout forwards its clicks to the holder's onClick.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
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

import java.util.List;

public class VisaFinanceAdapter extends RecyclerView.Adapter<VisaFinanceAdapter.ModuleViewHolder> {

    private Context mContext;
    /**
     * Parallel to mTitleList: index i gives the icon for title i.
     */
    private List<Integer> mIconList;
    private List<String> mTitleList;
    private LayoutInflater inflater;
    private final String AdapterPosition = "AdapterPosition";


    public VisaFinanceAdapter(Context context, List<Integer> iconList, List<String> titleList) {
        this.mContext = context;
        this.mIconList = iconList;
        this.mTitleList = titleList;
    }

    /**
     * Returning the layout id as the view type lets onCreateViewHolder inflate it directly.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_visa_finance;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached after the first holder and reused for the rest.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new ModuleViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleViewHolder viewHolder, int position) {
        viewHolder.update(position);
    }

    @Override
    public int getItemCount() {
        // The count follows the titles only; update reads mIconList at the same position.
        return mTitleList.size();
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img_ViewIcon;
        TextView txt_title;
        RelativeLayout rl_row;

        public ModuleViewHolder(View itemView) {
            super(itemView);

            img_ViewIcon = itemView.findViewById(R.id.img_visa_finance_adapter_icon);
            txt_title = itemView.findViewById(R.id.tv_visa_finance_adapter_Title);
            rl_row = itemView.findViewById(R.id.rl_visa_finance_adapter_row);

            // The holder is its own listener, so a single onClick serves the row and dispatches on
            // the clicked view's id.
            rl_row.setOnClickListener(this);
        }


        public void update(int position) {
            // Glide loads asynchronously with mContext, and into() replaces any earlier load on
            // this image view when a recycled holder is rebound.
            Glide.with(mContext)
                    .load(mIconList.get(position)).into(img_ViewIcon);
            txt_title.setText(mTitleList.get(position));
        }

        @Override
        public void onClick(View v) {
            // Read at click time, so it reflects the row's current place rather than its position
            // when it was bound.
            final int AdapterPosition = getAdapterPosition();
            switch (v.getId()) {

                case R.id.rl_visa_finance_adapter_row:

                    break;
            }
        }
    }
}
