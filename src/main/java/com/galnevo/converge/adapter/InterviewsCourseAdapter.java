/*
 * Lists courses, each as a checkbox with an expandable nested list of specializations handled by
 * InterviewsSpecializationAdapter. At most one course is checked at a time, tracked by the static
 * selectedPosition. Checking a course clears every child selection in all courses and the
 * fragment's filter state, then selects all children of that course. Unchecking clears that
 * course's children and its filter keys. Every selection change is written both to this adapter's
 * list and to the fragment's courseType list, so the two lists must have matching indices and
 * child counts.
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
import com.galnevo.converge.fragment.InterviewUniversityinterviewsFragment;

import java.util.HashMap;
import java.util.List;

public class InterviewsCourseAdapter extends RecyclerView.Adapter<InterviewsCourseAdapter.FAQViewHolder> {

    List<UniversityCourseData> mPackageList;
    InterviewUniversityinterviewsFragment fragment;
    int arraysize = 0;
    HashMap<String, String> coursefilter = new HashMap<>();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Static, so the checked course is shared by all instances of this adapter; -1 means no course
     * is checked.
     */
    public static int selectedPosition = -1;


    public InterviewsCourseAdapter(Context data, List<UniversityCourseData> mPackageList, InterviewUniversityinterviewsFragment fragment) {
        this.mContext = data;
        this.mPackageList = mPackageList;
        this.fragment = fragment;
    }

    @Override
    public InterviewsCourseAdapter.FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }


    @Override
    public void onBindViewHolder(final FAQViewHolder holder, final int position) {
        // Holders are kept out of recycling, so a holder is never bound to a different course
        // while it still has listeners from an earlier one.
        holder.setIsRecyclable(false);

        holder.update(position);
    }


    @Override
    public int getItemCount() {
        if (mPackageList == null) {
            return 0;
        } else {
            return mPackageList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.univ_course_parent;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {

        CheckBox cb_parent;
        ImageView iv_expand;
        RecyclerView rv_department;

        // false while the checkbox is being checked during binding rather than by the user
        boolean manuallyclicked = true;

        public FAQViewHolder(final View itemView) {
            super(itemView);
            cb_parent = itemView.findViewById(R.id.cb_parent);
            rv_department = itemView.findViewById(R.id.rv_department);
            iv_expand = itemView.findViewById(R.id.iv_expand);

        }

        public void update(final int position) {


            cb_parent.setText(mPackageList.get(position).getName());

            // A new nested adapter is built on every bind and is given the whole course list, not
            // just this course's specializations.
            final InterviewsSpecializationAdapter mCounselorAdapter = new InterviewsSpecializationAdapter(mContext, mPackageList.get(position).getSpecialization(), fragment, mPackageList);
            rv_department.setLayoutManager(new LinearLayoutManager(mContext));
            rv_department.setAdapter(mCounselorAdapter);
            rv_department.invalidate();


            // The open state is written into the data so that the next bind can restore it.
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


            // Only the open case is applied here, so a closed course keeps whatever visibility and
            // icon its views already have.
            if (mPackageList.get(position).isOpen()) {
                rv_department.setVisibility(View.VISIBLE);
                iv_expand.setImageResource(R.mipmap.minus_dash);
            }

            // The checkbox is restored from the shared selection. manuallyclicked is then cleared
            // so that the next checked event is handled as binding, not as a user tap.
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

                        // Clearing the children of every course is what keeps only one course's
                        // specializations selected.
                        for (int i = 0; i < mPackageList.size(); i++) {
                            for (int j = 0; j < mPackageList.get(i).getChildList().size(); j++) {
                                mPackageList.get(i).getChildList().get(j).setSelected(false);
                            }
                        }
                        fragment.coursefilter.clear();
                        fragment.arraysize = 0;
                        mCounselorAdapter.notifyDataSetChanged();
                        notifyDataSetChanged();

                        // A user tap selects all of this course's children. Checks that come from
                        // binding go to the else branch and only restore the highlight.
                        if (manuallyclicked) {
                            // performClick toggles, so it is only used while the course is closed
                            // and an open course stays open.
                            if (rv_department.getVisibility() == View.GONE) {
                                iv_expand.performClick();
                            }
                            for (int i = 0; i < mPackageList.get(position).getChildList().size(); i++) {
                                mPackageList.get(position).getChildList().get(i).setSelected(true);
                                // The same child index is used in fragment.courseType, so both
                                // lists must have the same number of children for this course.
                                fragment.courseType.get(position).getChildList().get(i).setSelected(true);
                            }
                            cb_parent.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                            mPackageList.get(position).setSelected(true);
                            fragment.courseType.get(position).setSelected(true);
                            // selectedPosition is set before the rebind, so the rebind unchecks
                            // every other course.
                            selectedPosition = position;
                            notifyDataSetChanged();
                        } else {
                            // parentposition comes from the nested adapter; a value of 0 or more
                            // marks that course as selected again after binding.
                            if (mCounselorAdapter.parentposition >= 0) {
                                cb_parent.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                mPackageList.get(mCounselorAdapter.parentposition).setSelected(true);
                                fragment.courseType.get(mCounselorAdapter.parentposition).setSelected(true);
                            }
                        }

                    } else {
                        cb_parent.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                        for (int i = 0; i < mPackageList.get(position).getChildList().size(); i++) {
                            mPackageList.get(position).getChildList().get(i).setSelected(false);
                            fragment.courseType.get(position).getChildList().get(i).setSelected(false);
                            // Filter keys combine the course position, a kind and the child index;
                            // for example, course 2, child 0 removes "2course0" and
                            // "2specialization0".
                            fragment.coursefilter.remove(position + "course" + i);
                            fragment.coursefilter.remove(position + "specialization" + i);
                        }
                        mPackageList.get(position).setSelected(false);
                        fragment.courseType.get(position).setSelected(false);
                        // selectedPosition is reset only when this course was the checked one, so
                        // unchecking some other row leaves the current selection in place.
                        if (selectedPosition == position) {
                            selectedPosition = -1;
                        }
                    }
                    // The flag is reset so that the next checked event counts as a user tap unless
                    // binding clears it again.
                    manuallyclicked = true;
                    mCounselorAdapter.notifyDataSetChanged();
                }
            });


        }

    }
}
