/*
 * Single-choice list of forum categories. Each row shows the category name and a selected or
 * unselected icon, depending on whether its position equals lastCheckedPosition. Tapping a row
 * copies the category's id, is_direct_forum flag and name into public fields, records its position
 * and redraws every row, so only that row keeps the selected icon. Callers read the choice from
 * those public fields. The starting checked position comes from the constructor, while the copied
 * fields stay empty until the first tap.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Fourms.FourmsMainCategory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MentorCategoryAdapter extends RecyclerView.Adapter<MentorCategoryAdapter.CounselorViewHolder> {
    private Context mContext;
    private List<FourmsMainCategory.FourmsCategory> mPackageList;
    private LayoutInflater inflater;
    public String selectedpurposeId = "";
    public String is_direct_forum = "";
    public String selectedpurposeText = "";
    public String selectedprofile = "";
    private int lastPosition = -1;
    /**
     * -1 checks no row, since positions start at 0.
     */
    private int lastCheckedPosition = -1;

    public MentorCategoryAdapter(Context mContext, List<FourmsMainCategory.FourmsCategory> mPackageList, int lastCheckedPosition) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.lastCheckedPosition=lastCheckedPosition;
    }

    @Override
    public CounselorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once and shared by all holders.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        return new CounselorViewHolder(inflater.inflate(R.layout.mentor_category_child, null, false));
    }

    @Override
    public void onBindViewHolder(CounselorViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The view type is the position itself. RecyclerView only reuses a holder for an item with
        // the same view type, so a holder is reused only for its own position.
        return position;
    }

    public class CounselorViewHolder extends RecyclerView.ViewHolder {
        TextView txt_cname, txt_pupose;
        ImageView img_select;
        RelativeLayout rl_counsellor;
        CircleImageView profile_image;

        public CounselorViewHolder(View itemView) {
            super(itemView);
            img_select = (ImageView) itemView.findViewById(R.id.img_select);
            txt_cname = (TextView) itemView.findViewById(R.id.txt_cname);
            txt_pupose = (TextView) itemView.findViewById(R.id.txt_pupose);
            rl_counsellor = (RelativeLayout) itemView.findViewById(R.id.rl_counsellor);
        }

        public void update(final int position) {
            txt_cname.setText(mPackageList.get(position).name);
            // For example, with lastCheckedPosition 2, row 2 shows selecticon and every other row
            // shows unselecticon.
            if (lastCheckedPosition == position) {
                img_select.setImageResource(R.mipmap.selecticon);
            } else {
                img_select.setImageResource(R.mipmap.unselecticon);
            }

            rl_counsellor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time picks the category whose fields are
                    // copied for callers.
                    selectedpurposeId = mPackageList.get(position).id;
                    is_direct_forum = mPackageList.get(position).is_direct_forum;
                    selectedpurposeText = mPackageList.get(position).name;
                    // The icon changes at once. notifyDataSetChanged then rebinds every row, so if
                    // row 1 was checked and row 4 is tapped, lastCheckedPosition becomes 4 and row
                    // 1 redraws as unselected.
                    img_select.setImageResource(R.mipmap.selecticon);
                    lastCheckedPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }
}
