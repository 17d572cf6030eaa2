/*
 * Drives a single-choice list of appointment types shown inside a dialog of the open-slot
 * fragment. A row shows a tick when it was tapped last or when its text matches the fragment's
 * tv_appointmenttype label. A tap writes the row text into that label and closes the fragment's
 * appointmnetdialog.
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
import com.galnevo.converge.fragment.AppointmentOpenSlotFragment;

import java.util.ArrayList;

public class AppoitmentTypeAdapter extends RecyclerView.Adapter<AppoitmentTypeAdapter.HistoryViewHolder> {
 
    private LayoutInflater inflater;
    private ArrayList<String> mPackageList;
    private Context mContext;
    public String selectedpurposeText = "";
    /**
     * -1 means no tap yet, so ticks come only from the label match.
     */
    private int lastCheckedPosition = -1;
    AppointmentOpenSlotFragment mfragment;

    public AppoitmentTypeAdapter(Context context, ArrayList<String> arrayList, AppointmentOpenSlotFragment fragment) {
        this.mContext = context;
        this.mPackageList = arrayList;
        this.mfragment = fragment;
    }

    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(viewGroup.getContext());
        }
        return new HistoryViewHolder(this.inflater.inflate(i, null, false));
    }

    public void onBindViewHolder(final HistoryViewHolder historyViewHolder, final int i) {
        historyViewHolder.update(i);
    }

    public int getItemCount() {
        ArrayList<String> arrayList = this.mPackageList;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    /**
     * A layout resource id is used as the view type, so onCreateViewHolder inflates it directly.
     */
    public int getItemViewType(int i) {
        return R.layout.repeat_child;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        ImageView img_select;
        RelativeLayout rl_purpose;
        TextView txt_pname;

        public HistoryViewHolder(View view) {
            super(view);
            this.txt_pname = view.findViewById(R.id.txt_pname);
            this.img_select = view.findViewById(R.id.img_select);
            this.rl_purpose = view.findViewById(R.id.rl_purpose);
        }

        public void update(final int i) {
            this.txt_pname.setText(mPackageList.get(i));
            if (lastCheckedPosition == i) {
                img_select.setVisibility(View.VISIBLE);
                img_select.setImageResource(R.mipmap.tick);
            } else {
                img_select.setVisibility(View.GONE);
            }

            // A case-insensitive match with the fragment's label can only add a tick. For example,
            // the label "Consultation" ticks a row reading "consultation".
            if (mfragment.tv_appointmenttype.getText().toString().equalsIgnoreCase(mPackageList.get(i))) {
                img_select.setVisibility(View.VISIBLE);
                img_select.setImageResource(R.mipmap.tick);
            }
            this.rl_purpose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedpurposeText = txt_pname.getText().toString();
                    img_select.setImageResource(R.mipmap.tick);
                    lastCheckedPosition = i;
                    // Rebinds every row so the previous tick is hidden before the label is updated
                    // and the dialog closes.
                    notifyDataSetChanged();
                    mfragment.tv_appointmenttype.setText(selectedpurposeText);
                    mfragment.appointmnetdialog.dismiss();
                }
            });
        }
    }
}
