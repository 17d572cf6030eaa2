/*
 * Shows a single-choice list of names, each with a select or unselect icon. The selected row is
 * tracked only by its position in lastCheckedPosition. Tapping a row stores that entry's id and
 * name in public fields for the owner to read, records the position and redraws all rows. The
 * redraw moves the selected icon and clears it from the row chosen before.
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
import com.galnevo.converge.dataset.AdminListData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdminListAdapter extends RecyclerView.Adapter<AdminListAdapter.CounselorViewHolder> {
    /**
     * Empty until the first tap, then the id and name of the last tapped entry.
     */
    public String selectedpurposeId = "";
    public String selectedpurposeText = "";
    public String selectedprofile = "";
    private List<AdminListData> mPackageList;
    private Context mContext;
    private LayoutInflater inflater;
    private int lastPosition = -1;
    /**
     * -1 means no selection. Positions start at 0, so no row matches until one is tapped.
     */
    private int lastCheckedPosition = -1;

    public AdminListAdapter(Context mContext, List<AdminListData> mPackageList) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
    }

    @Override
    public CounselorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created from the first parent and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The view type is the layout resource id itself, so this inflates counselor_child. With a
        // null root, layout params from the XML root are not applied.
        return new CounselorViewHolder(inflater.inflate(viewType, null, false));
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
        // The same layout id for every position, which makes all rows one view type and feeds
        // straight into inflate.
        return R.layout.counselor_child;
    }

    public class CounselorViewHolder extends RecyclerView.ViewHolder {
        ImageView img_select;
        TextView txt_cname, txt_pupose;
        RelativeLayout rl_counsellor;
        CircleImageView profile_image;

        public CounselorViewHolder(View itemView) {
            super(itemView);
            img_select = itemView.findViewById(R.id.img_select);
            txt_cname = itemView.findViewById(R.id.txt_cname);
            txt_pupose = itemView.findViewById(R.id.txt_pupose);
            profile_image = itemView.findViewById(R.id.profile_image);
            rl_counsellor = itemView.findViewById(R.id.rl_counsellor);
        }

        public void update(final int position) {
            txt_cname.setText(mPackageList.get(position).getName());

            // Chosen on every bind from lastCheckedPosition, so a recycled holder never keeps
            // another row's icon.
            if (lastCheckedPosition == position) {
                img_select.setImageResource(R.mipmap.selecticon);
            } else {
                img_select.setImageResource(R.mipmap.unselecticon);
            }

            rl_counsellor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon is set at once for quick feedback. notifyDataSetChanged then
                    // rebinds all rows so the old selection reverts to the unselect icon.
                    selectedpurposeId = mPackageList.get(position).getId();
                    selectedpurposeText = mPackageList.get(position).getName();
                    img_select.setImageResource(R.mipmap.selecticon);
                    lastCheckedPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }
}
