/*
 * Lists recommended courses as checkboxes and collects the ids of checked ones in the public
 * selectedids list. Entries marked confirmed are always shown checked and their ids are added on
 * bind; others show checked only if their id is already in selectedids, so ticks survive row
 * recycling.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.CounsellorRecommendCourseDataDetail;

import java.util.ArrayList;
import java.util.List;

public class CourseFilterAdapter extends RecyclerView.Adapter<CourseFilterAdapter.CounselorViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<CounsellorRecommendCourseDataDetail> mPackageList;
    public String selectedpurposeId = "", selectedpurposeText = "" , selectedprofile = "";
    private int lastPosition = -1;
    private int lastCheckedPosition = -1;

    public ArrayList<String> selectedids = new ArrayList<String>();

    public CourseFilterAdapter(Context context, List<CounsellorRecommendCourseDataDetail> packageList) {
        this.mContext = context;
        this.mPackageList = packageList;
    }

    @Override
    public CounselorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Inflated with no parent, so layout params from the row XML's root are not applied.
        return new CounselorViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(CounselorViewHolder holder, final int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.child_search_course;
    }

    public class CounselorViewHolder extends RecyclerView.ViewHolder {
        CheckBox item;

        public CounselorViewHolder(View v) {
            super(v);
            item = (CheckBox) v.findViewById(R.id.item);
        }


        public void update(final int position) {

            item.setText(mPackageList.get(position).getName());

            // The old listener still holds the previously bound position, so it is cleared before
            // setChecked restores this row's state.
            item.setOnCheckedChangeListener(null);
            // Confirmed entries are re-checked and re-added on every bind, so unchecking one lasts
            // only until the row is bound again.
            if (mPackageList.get(position).getConfirmed()) {
                item.setChecked(true);
                item.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                // The contains check keeps repeated binds from adding the same id twice.
                if (!selectedids.contains(mPackageList.get(position).getId())) {
                    selectedids.add(mPackageList.get(position).getId());
                }
            } else {
                boolean checked = selectedids.contains(mPackageList.get(position).getId());
                item.setChecked(checked);
                item.setTextColor(mContext.getResources().getColor(checked ? R.color.colorAccent : R.color.darkgrey));
            }

            item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking adds the id and records it as selectedpurposeId, which ends as the
                    // last id checked; unchecking removes one occurrence and leaves
                    // selectedpurposeId as it was.
                    if (buttonView.isChecked()) {
                        CourseFilterAdapter.this.selectedpurposeId = mPackageList.get(position).getId();
                        selectedids.add(mPackageList.get(position).getId());
                        item.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    } else {
                        selectedids.remove(mPackageList.get(position).getId());
                        item.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                    }
                }
            });
        }
    }

}
