/*
 * Lists branches as a single-choice picker inside a dialog owned by AppointmentOpenSlotFragment. A
 * row shows a tick when it is the last tapped row, or when its name matches the fragment's
 * tv_branch text, ignoring case. Tapping a row records it and rebinds the list. It then writes the
 * name and id back into the fragment and dismisses the fragment's branchDailog.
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

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.SeminarVenue;
import com.galnevo.converge.fragment.AppointmentOpenSlotFragment;

import java.util.List;

public class AppoitmentBranchSlotAdapter extends RecyclerView.Adapter<AppoitmentBranchSlotAdapter.HistoryViewHolder> {
    private Context mContext;
    private List<SeminarVenue> mPackageList;
    private LayoutInflater inflater;
    /**
     * Name of the last tapped branch. It is empty until a row is tapped.
     */
    public String selectedpurposeText = "";
    /**
     * The value -1 matches no position, so no row is ticked by this check until a tap.
     */
    private int lastCheckedPosition = -1;
    AppointmentOpenSlotFragment mfragment;

    public AppoitmentBranchSlotAdapter(Context mContext, List<SeminarVenue> mPackageList, AppointmentOpenSlotFragment mfragment) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.mfragment = mfragment;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());

        // viewType is the layout id returned by getItemViewType, so it is inflated directly.
        return new HistoryViewHolder(inflater.inflate(viewType, null, false));

    }

    @Override
    public void onBindViewHolder(AppoitmentBranchSlotAdapter.HistoryViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        if (mPackageList != null)
            return mPackageList.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.repeat_child;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView txt_pname;
        ImageView img_select;
        RelativeLayout rl_purpose;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_pname = (TextView) itemView.findViewById(R.id.txt_pname);
            img_select = (ImageView) itemView.findViewById(R.id.img_select);
            rl_purpose = (RelativeLayout) itemView.findViewById(R.id.rl_purpose);
        }

        public void update(int position) {
            txt_pname.setText(mPackageList.get(position).getName());

            // Either check can tick a row. Every branch whose name equals the tv_branch text shows
            // a tick, so duplicate names are all ticked.
            if (lastCheckedPosition == position) {
                img_select.setVisibility(View.VISIBLE);
                img_select.setImageResource(R.mipmap.tick);
            } else img_select.setVisibility(View.GONE);

            if (mfragment.tv_branch.getText().toString().equalsIgnoreCase(mPackageList.get(position).getName())) {
                img_select.setVisibility(View.VISIBLE);
                img_select.setImageResource(R.mipmap.tick);
            }
            rl_purpose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedpurposeText = mPackageList.get(position).getName();
                    img_select.setImageResource(R.mipmap.tick);
                    lastCheckedPosition = position;
                    // Rebinding every row moves the tick off the previously checked one.
                    notifyDataSetChanged();
                    mfragment.tv_branch.setText(selectedpurposeText);
                    mfragment.selectedBranchId=mPackageList.get(position).getId();
                    // Closes the picker that holds this list once the fragment has the new name
                    // and id.
                    mfragment.branchDailog.dismiss();
                }
            });
        }
    }
}
