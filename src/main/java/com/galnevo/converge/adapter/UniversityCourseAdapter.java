/*
 * Lists courses as parent rows, each with a checkbox, an expand icon and a nested list of its
 * specializations. Selection is one course at a time: the static selectedPosition holds the
 * checked row. Checking a course clears every course and specialization in both mPackageList and
 * fragment.courseType and empties the fragment's filter, then selects that course and all of its
 * specializations. Open or closed state is stored on each model item, so a rebind can restore an
 * expanded row. Unchecking deselects the row and its children and clears selectedPosition when it
 * pointed at that row.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.UniversityCourseData;
import com.galnevo.converge.dataset.UniversitySpecialization;
import com.galnevo.converge.fragment.UniversityResearchFragment;

import java.util.HashMap;
import java.util.List;

public class UniversityCourseAdapter extends RecyclerView.Adapter<UniversityCourseAdapter.FAQViewHolder> {

    private Context mContext;
    List<UniversityCourseData> mPackageList;
    UniversityResearchFragment fragment;
    /**
     * -1 means no course is checked. Because the field is static, every instance of this adapter
     * shares the same value.
     */
    public static int selectedPosition = -1;
    int arraysize = 0;
    HashMap<String, String> coursefilter = new HashMap<>();
    private LayoutInflater inflater;


    public UniversityCourseAdapter(Context mContext, List<UniversityCourseData> mPackageList, UniversityResearchFragment fragment) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public FAQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FAQViewHolder holder, int position) {
        // Rows are not recycled, so each holder keeps its own nested adapter and listeners for its
        // own position.
        holder.setIsRecyclable(false);
        holder.update(position);
    }

    @Override
    public int getItemCount() {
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
        CheckBox cb_parent;
        RecyclerView rv_department;
        ImageView iv_expand;
        /**
         * Starts true and is reset to true at the end of every change. The bind sets it to false
         * when it restores the checked row, which sends the next "checked" change down the branch
         * that only re-marks the parent.
         */
        boolean manuallyclicked = true;

        public FAQViewHolder(View itemView) {
            super(itemView);
            cb_parent = itemView.findViewById(R.id.cb_parent);
            rv_department = itemView.findViewById(R.id.rv_department);
            iv_expand = itemView.findViewById(R.id.iv_expand);

        }

        public void update(int position) {
            cb_parent.setText(mPackageList.get(position).getName());

            // Each bind builds a new specialization adapter. It receives the whole course list and
            // the fragment, not only this row's children.
            UniversitySpecializationAdapter specializationAdapter = new UniversitySpecializationAdapter(mContext, mPackageList.get(position).getSpecialization(), fragment, mPackageList);
            rv_department.setLayoutManager(new LinearLayoutManager(mContext));
            rv_department.setAdapter(specializationAdapter);
            rv_department.invalidate();


            // The toggle decides from the current visibility: GONE becomes VISIBLE with the minus
            // icon and open = true, and any other state collapses the row with the plus icon.
            iv_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rv_department.getVisibility() == View.GONE) {
                        rv_department.setVisibility(View.VISIBLE);
                        iv_expand.setImageResource(R.mipmap.minus_dash);
                        mPackageList.get(position).setOpen(true);
                    } else {
                        rv_department.setVisibility(View.GONE);
                        iv_expand.setImageResource(R.mipmap.plus);
                        mPackageList.get(position).setOpen(false);
                    }
                }
            });

            // There is no else branch, so a closed row keeps whatever visibility and icon its view
            // already has.
            if (mPackageList.get(position).isOpen())
            {
                rv_department.setVisibility(View.VISIBLE);
                iv_expand.setImageResource(R.mipmap.minus_dash);
            }

            // The listener is detached first, so restoring the checked state below does not run
            // the selection logic.
            cb_parent.setOnCheckedChangeListener(null);
            if (selectedPosition == position) {
                cb_parent.setChecked(true);
                manuallyclicked = false;
            } else {
                cb_parent.setChecked(false);
            }

            cb_parent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {

                        // Only one course can be selected: clear every specialization and the filter first
                        for (int i = 0; i < mPackageList.size(); i++) {
                            mPackageList.get(i).setSelected(false);
                            // fragment.courseType is indexed the same way as mPackageList, down to
                            // the child lists, and every change is mirrored into both.
                            fragment.courseType.get(i).setSelected(false);
                            for (int b = 0; b < mPackageList.get(i).getChildList().size(); b++) {
                                mPackageList.get(i).getChildList().get(b).setSelected(false);
                                fragment.courseType.get(i).getChildList().get(b).setSelected(false);
                            }
                        }
                        // The fragment's filter is emptied and its counter reset, so the next
                        // specialization check numbers its keys from 0 again.
                        fragment.coursefilter.clear();
                        fragment.arraysize = 0;

                        specializationAdapter.notifyDataSetChanged();
                        // Rebinds every row from the cleared state. selectedPosition still holds
                        // the old row at this point, and a second full refresh follows once it is
                        // updated.
                        notifyDataSetChanged();

                        if (manuallyclicked) {
                            // performClick runs the expand toggle above, so it is only used
                            // when the row is collapsed.
                            if (rv_department.getVisibility() == View.GONE) {
                                // Expands the row so that its newly selected specializations can
                                // be seen.
                                iv_expand.performClick();
                            }

                            // Checking a course selects each of its specializations, in both
                            // lists.
                            for (int k = 0; k < mPackageList.get(position).getChildList().size(); k++) {

                                mPackageList.get(position).getChildList().get(k).setSelected(true);
                                fragment.courseType.get(position).getChildList().get(k).setSelected(true);

                            }

                            cb_parent.setTextColor(mContext.getResources().getColor(R.color.colorAccent));

                            mPackageList.get(position).setSelected(true);
                            fragment.courseType.get(position).setSelected(true);

                            selectedPosition = position;
                            notifyDataSetChanged();
                        } else {
                            // Reached when the row was restored as checked. It re-marks the parent
                            // recorded by the nested adapter, but only when that index is 0 or
                            // more.
                            if (specializationAdapter.parentposition >= 0) {
                                cb_parent.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                mPackageList.get(specializationAdapter.parentposition).setSelected(true);
                                fragment.courseType.get(specializationAdapter.parentposition).setSelected(true);
                            }

                        }


                    } else {
                        cb_parent.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                        for (int k = 0; k < mPackageList.get(position).getChildList().size(); k++) {

                            mPackageList.get(position).getChildList().get(k).setSelected(false);
                            fragment.courseType.get(position).getChildList().get(k).setSelected(false);
                            // Keys are built from the row, a word and the child index. For
                            // example, position 2 and k = 0 remove "2course0" and
                            // "2specialization0".
                            fragment.coursefilter.remove(position + "course" + k);
                            fragment.coursefilter.remove(position + "specialization" + k);

                        }

                        mPackageList.get(position).setSelected(false);
                        fragment.courseType.get(position).setSelected(false);
                        // Only this row's own selection is cleared, so a different checked row
                        // stays recorded.
                        if (selectedPosition == position) {
                            selectedPosition = -1;
                        }

                    }

                    // Restores the default, so the next change is handled as a user check.
                    manuallyclicked = true;
                    // Redraws this row's specializations so they match the updated model.
                    specializationAdapter.notifyDataSetChanged();
                }
            });


        }
    }


}
