/*
 * Shows UniversityTypeData items as checkboxes for a filter list, reading and writing each item's
 * setchecked flag. Each bind first copies the stored flag to the box and its text color, then
 * attaches a listener. The listener writes later taps back into the same list object, so the
 * caller holding that list can read the selection. Checked rows use colorAccent text and unchecked
 * rows use darkgrey.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.UniversityTypeData;
import com.galnevo.converge.fragment.UniversityResearchListFragment;

import java.util.List;

public class FilterDegreeAdapter extends RecyclerView.Adapter<FilterDegreeAdapter.FAQViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The caller's list, not a copy; checkbox changes land on its elements.
     */
    List<UniversityTypeData> mPackageList;
    UniversityResearchListFragment mFragment;
    public FilterDegreeAdapter(Context mContext, List<UniversityTypeData> packageList, UniversityResearchListFragment mFragment) {
        this.mContext = mContext;
        this.mPackageList = packageList;
        this.mFragment=mFragment;

    }

    @NonNull
    @Override
    public FAQViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Created once, from the first parent's context, and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // Argument i is the view type, which getItemViewType always sets to
        // R.layout.filter_child_view_single, so it is inflated as a layout id.
        return new FAQViewHolder(inflater.inflate(i, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(@NonNull final FAQViewHolder baseViewHolder, final int i) {
        // Holders are never reused, so no listener of an earlier row fires when update sets the
        // stored state.
        baseViewHolder.setIsRecyclable(false);
        baseViewHolder.update(i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mPackageList == null) {
            return 0;
        } else {
            return mPackageList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.filter_child_view_single;

    }

    public class FAQViewHolder extends RecyclerView.ViewHolder{
        CheckBox cb_parent;

        public FAQViewHolder(@NonNull View itemView) {
            super(itemView);
            cb_parent = itemView.findViewById(R.id.cb_single_parent);
        }

        /**
         * Position is captured final, so the listener always updates the item at the index given
         * here.
         */
        public void update(final int position) {
            cb_parent.setText(mPackageList.get(position).getTitle());
            // The row shows the stored state, set before the listener is attached.
            if (mPackageList.get(position).getSetchecked()) {
                cb_parent.setChecked(true);
                cb_parent.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            } else {
                cb_parent.setChecked(false);
                cb_parent.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
            }
            cb_parent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reads the box state directly; a tap on an unchecked title sets the flag true
                    // and turns the text to accent.
                    if (buttonView.isChecked()) {
                        mPackageList.get(position).setSetchecked(true);
                        cb_parent.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    } else{
                        mPackageList.get(position).setSetchecked(false);
                        cb_parent.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                    }
                }
            });
        }
    }


}
