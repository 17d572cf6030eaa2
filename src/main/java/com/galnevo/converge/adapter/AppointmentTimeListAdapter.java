/*
 * Lists appointment time slots, each with a selected or unselected marker, and records the chosen
 * slot's branch id, timing and slot id in public fields for the owner to read. The constructor
 * pre-fills those fields from the first slot whose timing matches the given time, ignoring case.
 * While preSelected is non-empty, every row whose text matches it is highlighted. A tap stores the
 * tapped slot, remembers its position, clears preSelected and rebinds all rows so only that row
 * stays highlighted.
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
import com.galnevo.converge.dataset.Slot;

import java.util.ArrayList;

public class AppointmentTimeListAdapter extends RecyclerView.Adapter<AppointmentTimeListAdapter.AppointmentTimeViewHolder> {
    private LayoutInflater inflater;
    private int lastPosition = -1;
    /**
     * Position of the last tapped row; -1 means none has been tapped, so no row matches it.
     */
    private int lastCheckedPosition = -1;
    private Context mContext;
    private ArrayList<Slot> mPackageList;
    /**
     * Timing to highlight before any tap; the first tap clears it.
     */
    public String preSelected = "";
    /**
     * Result of the selection, read by the owner; these fields stay empty when nothing is
     * preselected or tapped.
     */
    public String selectedBranchId = "";
    public String selectedTime = "";
    public String selectedTimeId = "";

    public AppointmentTimeListAdapter(Context context, ArrayList<Slot> arrayList, String str) {
        this.mContext = context;
        this.mPackageList = arrayList;
        this.preSelected = str;
        // A null time skips the scan and leaves the selection empty; only the first matching slot
        // is taken.
        if (str != null) {
            for (Slot slot : arrayList) {
                if (str.equalsIgnoreCase(slot.getSlotTiming())) {
                    this.selectedBranchId = slot.getBranchId();
                    this.selectedTime = slot.getSlotTiming();
                    this.selectedTimeId = slot.getSlotId();
                    break;
                }
            }
        }
    }

    /**
     * The view type is the row layout id from getItemViewType; inflating against the parent
     * without attaching lets the row use the parent's layout parameters.
     */
    public AppointmentTimeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(viewGroup.getContext());
        }
        return new AppointmentTimeViewHolder(this.inflater.inflate(i, viewGroup, false));
    }

    public void onBindViewHolder(AppointmentTimeViewHolder appointmentTimeViewHolder, int i) {
        appointmentTimeViewHolder.update(i);
    }

    public int getItemCount() {
        return this.mPackageList.size();
    }

    public int getItemViewType(int i) {
        return R.layout.appointment_time_child;
    }

    public class AppointmentTimeViewHolder extends RecyclerView.ViewHolder {
        ImageView img_select;
        RelativeLayout rl_time;
        TextView txt_time;

        public AppointmentTimeViewHolder(View view) {
            super(view);
            this.txt_time = (TextView) view.findViewById(R.id.txt_time);
            this.rl_time = (RelativeLayout) view.findViewById(R.id.rl_time);
            this.img_select = (ImageView) view.findViewById(R.id.img_select);
        }

        public void update(final int i) {
            this.txt_time.setText(AppointmentTimeListAdapter.this.mPackageList.get(i).getSlotTiming());
            // Highlight state is set on every bind because holders are recycled; without the else
            // branch a reused row would keep another row's tick.
            if (AppointmentTimeListAdapter.this.lastCheckedPosition == i) {
                this.txt_time.setTextColor(AppointmentTimeListAdapter.this.mContext.getResources().getColor(R.color.black));
                this.img_select.setImageResource(R.mipmap.selecticon);
            } else {
                this.txt_time.setTextColor(AppointmentTimeListAdapter.this.mContext.getResources().getColor(R.color.darkgrey));
                this.img_select.setImageResource(R.mipmap.unselecticon);
            }
            // A slot matching the preselected time is shown and stored as the current selection
            if (this.txt_time.getText().toString().equalsIgnoreCase(AppointmentTimeListAdapter.this.preSelected)) {
                this.txt_time.setTextColor(AppointmentTimeListAdapter.this.mContext.getResources().getColor(R.color.black));
                this.img_select.setImageResource(R.mipmap.selecticon);
                // These fields are also filled in the constructor, so they hold the match even
                // before that row has been shown.
                AppointmentTimeListAdapter.this.selectedBranchId = AppointmentTimeListAdapter.this.mPackageList.get(i).getBranchId();
                AppointmentTimeListAdapter.this.selectedTime = AppointmentTimeListAdapter.this.mPackageList.get(i).getSlotTiming();
                AppointmentTimeListAdapter.this.selectedTimeId = AppointmentTimeListAdapter.this.mPackageList.get(i).getSlotId();
            }
            // A tap highlights this row at once. Clearing preSelected and then calling
            // notifyDataSetChanged rebinds every row, so the earlier choice, whether tapped or
            // preselected, turns grey.
            this.rl_time.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AppointmentTimeViewHolder.this.txt_time.setTextColor(AppointmentTimeListAdapter.this.mContext.getResources().getColor(R.color.black));
                    AppointmentTimeViewHolder.this.img_select.setImageResource(R.mipmap.selecticon);
                    AppointmentTimeListAdapter.this.selectedBranchId = AppointmentTimeListAdapter.this.mPackageList.get(i).getBranchId();
                    AppointmentTimeListAdapter.this.selectedTime = AppointmentTimeListAdapter.this.mPackageList.get(i).getSlotTiming();
                    AppointmentTimeListAdapter.this.selectedTimeId = AppointmentTimeListAdapter.this.mPackageList.get(i).getSlotId();
                    AppointmentTimeListAdapter.this.lastCheckedPosition = i;
                    AppointmentTimeListAdapter.this.preSelected = "";
                    AppointmentTimeListAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }
}
