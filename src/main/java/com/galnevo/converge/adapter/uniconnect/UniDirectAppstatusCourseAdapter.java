/*
 * Shows application-status courses as a checkbox list, one row per course labelled with
 * actual_course. With a fragment, each row's check state follows the course's isSelected() flag,
 * and a tap passes the course name to the fragment's uncheckOthers. Without one, the adapter
 * itself tracks a single checked row in lastCheckedPosition. Every tap ends in
 * notifyDataSetChanged, so all rows rebind and re-read that state.
 */
package com.galnevo.converge.adapter.uniconnect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.unidirect.UniDirectCourseData;
import com.galnevo.converge.fragment.UniConnect.ApplicationStatusFragment;

import java.util.HashMap;
import java.util.List;

public class UniDirectAppstatusCourseAdapter extends RecyclerView.Adapter<UniDirectAppstatusCourseAdapter.FAQViewHolder> {
    List<UniDirectCourseData.Data.Courses> mPackageList;
    private Context mContext;
    ApplicationStatusFragment fragment;
    private LayoutInflater inflater;
    int arraysize = 0;
    public static int selectedPosition = -1;
    HashMap<String, String> coursefilter = new HashMap<>();
    /**
     * Index of the last tapped row, or -1 before any tap; update reads it only when no fragment
     * was given.
     */
    private int lastCheckedPosition = -1;

    public UniDirectAppstatusCourseAdapter(Context mContext, List<UniDirectCourseData.Data.Courses> mPackageList, ApplicationStatusFragment fragment) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.fragment = fragment;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for later holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout id returned by getItemViewType, so it is inflated directly.
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(FAQViewHolder holder, final int position) {
        // Marks the holder as not recyclable, so the RecyclerView does not hand it to another
        // position from its pool.
        holder.setIsRecyclable(false);
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        if (mPackageList == null) {
            return 0;
        }
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.univ_course_parent;
    }


    public class FAQViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_department;
        CheckBox cb_parent;
        ImageView iv_expand;
        boolean manuallyclicked = true;


        public FAQViewHolder(View itemView) {
            super(itemView);
            cb_parent = itemView.findViewById(R.id.cb_parent);
            rv_department = itemView.findViewById(R.id.rv_department);
            iv_expand = itemView.findViewById(R.id.iv_expand);

        }

        public void update(final int position) {

            cb_parent.setText(mPackageList.get(position).actual_course);
            // The expand arrow is always hidden, so rows here never open nested departments.
            iv_expand.setVisibility(View.GONE);

            if (fragment != null) {
                if (mPackageList.get(position).isSelected()) {
                    cb_parent.setChecked(true);

                } else {
                    cb_parent.setChecked(false);

                }
            } else {
                // Example: after row 3 is tapped, lastCheckedPosition is 3, and the full rebind
                // checks row 3 and unchecks every other row.
                if (lastCheckedPosition == position) {
                    cb_parent.setChecked(true);
                } else {
                    cb_parent.setChecked(false);
                }
            }
            // The check state is applied before this bind's listener is attached.
            cb_parent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                    // isChecked is not read, so unchecking a row records it exactly as checking
                    // does.
                    lastCheckedPosition = position;
                    if (fragment != null) {

                        fragment.uncheckOthers(mPackageList.get(position).actual_course);
                    }

                    // Rebinds every row so the new selection, or whatever isSelected() reports
                    // after uncheckOthers, is shown.
                    notifyDataSetChanged();
                }
            });


        }
    }
}
