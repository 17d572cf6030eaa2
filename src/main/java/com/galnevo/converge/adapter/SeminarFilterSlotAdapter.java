/*
 * Shows a row of text labels from the adapter's string list in a RecyclerView and keeps one index
 * highlighted as selected. Binding gives the label at selectedPos the accent background with white
 * text, and every other label a white background with dark grey text. A tap moves selectedPos,
 * reports the new index to the activity fragment when one was given, and rebinds every row so only
 * the new label stays highlighted.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.SeminarActivityFragment;
import com.galnevo.converge.fragment.SeminarUpcomingFragment;

import java.util.List;

public class SeminarFilterSlotAdapter extends RecyclerView.Adapter<SeminarFilterSlotAdapter.ModuleViewHolder> {
    private LayoutInflater inflater;
    /**
     * May stay null, in which case getItemCount reports zero rows and nothing is bound.
     */
    private List<String> mList = null;
    private Context mContext;
    SeminarActivityFragment mfragment;
    SeminarUpcomingFragment mFragment;
    private final String AdapterPosition = "AdapterPosition";
    /**
     * Starts at 0, so the first label is highlighted before any tap.
     */
    private int selectedPos = 0;

    public SeminarFilterSlotAdapter(Context context, List<String> mList, SeminarActivityFragment mfragment) {
        this.mContext = context;
        this.mList = mList;
        this.mfragment = mfragment;
    }

    public SeminarFilterSlotAdapter(Context context, List<String> mList, SeminarUpcomingFragment mFragment) {
        this.mContext = context;
        this.mList = mList;
        this.mFragment = mFragment;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        // The view type is the layout resource id returned by getItemViewType, so it is inflated
        // directly and not attached to the parent.
        return new ModuleViewHolder(this.inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses this one layout, and its id doubles as the view type that
        // onCreateViewHolder inflates.
        return R.layout.adapter_filter_dateslot;
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_slotname;

        public ModuleViewHolder(final View itemView) {
            super(itemView);
            txt_slotname = (TextView) itemView.findViewById(R.id.txt_slotname);
        }


        public void update(final int position) {
            txt_slotname.setText(mList.get(position));
            if (position == selectedPos) {
                txt_slotname.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                txt_slotname.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                txt_slotname.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                txt_slotname.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
            }
            // The listener keeps the position this holder was bound with, and each rebind replaces
            // it.
            txt_slotname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPos = position;
                    // Only the first constructor sets this field, so a list built for the upcoming
                    // fragment moves the highlight without reporting the index.
                    if (mfragment != null) {
                        mfragment.updateDate(selectedPos);
                    }
                    // Rebinding every row clears the old highlight: tapping index 2 while 0 is
                    // selected recolours both row 0 and row 2.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.cv_seminar) {
                int position = getAdapterPosition();
            }
        }
    }
}
