/*
 * Shows courses as expandable rows, each with a checkbox and a nested list of its specializations
 * driven by AdmitUniversityDecisionSpecializationAdapter. At most one course counts as selected at
 * a time, and it is tracked in the static selectedPosition. Checking a course by tap clears every
 * child selection. It also resets the fragment's coursefilter and arraysize, selects all of that
 * course's children, and mirrors each selected flag into fragment.courseType by the same indexes.
 * Expanded state is stored on each course object so a rebind restores it.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.UniversityCourseData;
import com.galnevo.converge.dataset.UniversitySpecialization;
import com.galnevo.converge.fragment.AdmitUniversityDecision;

import java.util.HashMap;
import java.util.List;

public class AdmitUniversityDecisionCourseAdapter extends RecyclerView.Adapter<AdmitUniversityDecisionCourseAdapter.FAQViewHolder> {

    /**
     * Static, so it is shared by every instance of this adapter. -1 means no course is selected.
     */
    public static int selectedPosition = -1;
    List<UniversityCourseData> mPackageList;
    AdmitUniversityDecision fragment;
    int arraysize = 0;
    HashMap<String, String> coursefilter = new HashMap<>();
    private Context mContext;
    private LayoutInflater inflater;

    public AdmitUniversityDecisionCourseAdapter(Context mContext, List<UniversityCourseData> mPackageList, AdmitUniversityDecision fragment) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.fragment = fragment;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }


    @Override
    public void onBindViewHolder(FAQViewHolder holder, int position) {
        // Holders are not returned to the pool, so each keeps its own nested adapter and listeners
        // and state cannot leak between courses.
        holder.setIsRecyclable(false);
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList == null ? 0 : mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.univ_course_parent;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_department;
        ImageView iv_expand;
        CheckBox cb_parent;
        boolean manuallyclicked = true;

        public FAQViewHolder(View itemView) {
            super(itemView);
            cb_parent = itemView.findViewById(R.id.cb_parent);
            rv_department = itemView.findViewById(R.id.rv_department);
            iv_expand = itemView.findViewById(R.id.iv_expand);
        }

        public void update(final int position) {
            cb_parent.setText(mPackageList.get(position).getName());

            // A fresh nested adapter is built on each bind. It gets this course's specializations
            // plus the fragment and the whole course list so child taps can update both.
            final AdmitUniversityDecisionSpecializationAdapter mCounselorAdapter = new AdmitUniversityDecisionSpecializationAdapter(mContext, mPackageList.get(position).getSpecialization(), fragment, mPackageList);

            rv_department.setLayoutManager(new LinearLayoutManager(mContext));
            rv_department.setAdapter(mCounselorAdapter);
            rv_department.invalidate();

            iv_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Visibility and icon flip together, and isOpen is written back to the course
                    // so the next bind reopens it.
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

            // Only the open case is applied on bind. A closed course keeps whatever visibility the
            // nested list already has.
            if (mPackageList.get(position).isOpen()) {
                rv_department.setVisibility(View.VISIBLE);
                iv_expand.setImageResource(R.mipmap.minus_dash);
            }

            // Clearing manuallyclicked marks the next checked event on this box as not coming from
            // a tap, so the listener takes its else branch. The listener sets it back to true
            // after every call.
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
                        // Every child of every course in mPackageList is deselected before
                        // anything new is chosen.
                        for (int x = 0; x < mPackageList.size(); x++) {
                            for (int y = 0; y < mPackageList.get(x).getChildList().size(); y++) {
                                mPackageList.get(x).getChildList().get(y).setSelected(false);
                            }
                        }
                        fragment.coursefilter.clear();
                        fragment.arraysize = 0;
                        mCounselorAdapter.notifyDataSetChanged();
                        notifyDataSetChanged();

                        // On a user tap, performClick expands a collapsed row; an open row stays
                        // open. Every child is then selected in both lists. The casts require
                        // child lists to hold UniversitySpecialization.
                        if (manuallyclicked) {
                            if (rv_department.getVisibility() == View.GONE) {
                                iv_expand.performClick();
                            }
                            for (int x = 0; x < mPackageList.size(); x++) {
                                // The loop runs to mPackageList.size() but indexes
                                // fragment.courseType by x, so courseType needs at least as many
                                // courses with matching child counts.
                                for (int y = 0; y < fragment.courseType.get(x).getChildList().size(); y++) {
                                    fragment.courseType.get(x).getChildList().get(y).setSelected(false);
                                }
                                mPackageList.get(x).setSelected(false);
                                fragment.courseType.get(x).setSelected(false);
                            }
                            for (int i = 0; i < mPackageList.get(position).getChildList().size(); i++) {
                                mPackageList.get(position).getChildList().get(i).setSelected(true);
                                fragment.courseType.get(position).getChildList().get(i).setSelected(true);
                            }

                            cb_parent.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                            mPackageList.get(position).setSelected(true);
                            fragment.courseType.get(position).setSelected(true);
                            // Recording the course here makes every other course's bind uncheck
                            // its box after the redraw below.
                            selectedPosition = position;
                            notifyDataSetChanged();
                        } else {
                            // When the check did not come from a tap, the course the nested
                            // adapter reports through parentposition is marked selected in both
                            // lists, if there is one.
                            if (mCounselorAdapter.parentposition >= 0) {
                                cb_parent.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                mPackageList.get(mCounselorAdapter.parentposition).setSelected(true);
                                fragment.courseType.get(mCounselorAdapter.parentposition).setSelected(true);
                            }
                        }

                    } else {
                        // Unchecking clears this course and its children in both lists.
                        // selectedPosition is reset if it pointed at this course.
                        if (selectedPosition == position) {
                            selectedPosition = -1;
                        }
                        cb_parent.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                        for (int i = 0; i < mPackageList.get(position).getChildList().size(); i++) {
                            mPackageList.get(position).getChildList().get(i).setSelected(false);
                            fragment.courseType.get(position).getChildList().get(i).setSelected(false);
                            // Filter keys join position, a label and the child index, so course 2,
                            // child 0 removes "2course0" and "2specialization0".
                            fragment.coursefilter.remove(position + "course" + i);
                            fragment.coursefilter.remove(position + "specialization" + i);
                        }
                        mPackageList.get(position).setSelected(false);
                        fragment.courseType.get(position).setSelected(false);
                    }
                    manuallyclicked = true;
                    // Redraws the nested list so child rows show the flags changed above.
                    mCounselorAdapter.notifyDataSetChanged();
                }
            });
        }

    }
}
