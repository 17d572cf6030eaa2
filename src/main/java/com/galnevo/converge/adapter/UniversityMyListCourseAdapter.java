/*
 * Lists courses as expandable rows, each with a check box for the course and a nested list of its
 * specializations shown by UniversityMyListSpecializationAdapter. Checking a course makes it the
 * one selected course: it clears child selections across all courses and the fragment's filter
 * map, then selects all of that course's children. It does so both in this adapter's list and in
 * the fragment's courseType list, which the code indexes by the same positions. The static
 * selectedPosition is shared with the specialization adapter, which sets it when a child is
 * ticked, so the course row shows as checked on its next bind.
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
import com.galnevo.converge.fragment.UniversityMyListFragment;

import java.util.HashMap;
import java.util.List;

public class UniversityMyListCourseAdapter extends RecyclerView.Adapter<UniversityMyListCourseAdapter.FAQViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    List<UniversityCourseData> mPackageList;
    UniversityMyListFragment fragment;
    /**
     * Position of the checked course, or -1 for none; static so the nested specialization adapter
     * can set it.
     */
    public static int selectedPosition = -1;
    int arraysize = 0;
    HashMap<String, String> coursefilter = new HashMap<>();

    public UniversityMyListCourseAdapter(Context context, List<UniversityCourseData> packageList, UniversityMyListFragment blogfragment) {
        mContext = context;
        mPackageList = packageList;
        fragment = blogfragment;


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

        // Holders are kept out of the recycled pool, so a holder is not handed to a different
        // course row while scrolling.
        holder.setIsRecyclable(false);
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        if (mPackageList == null)
            return 0;
        else
            return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.univ_course_parent;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_parent;
        RecyclerView rv_department;
        boolean manuallyclicked=true;
        ImageView iv_expand;

        public FAQViewHolder(View v) {
            super(v);
            cb_parent = (CheckBox) v.findViewById(R.id.cb_parent);
            rv_department = (RecyclerView) v.findViewById(R.id.rv_department);
            iv_expand = (ImageView) v.findViewById(R.id.iv_expand);

        }

        public void update(final int position) {
            cb_parent.setText(mPackageList.get(position).getName());


            // A new nested adapter is made on every bind, and its constructor resets the
            // fragment's shared arraysize to 0.
            final UniversityMyListSpecializationAdapter mCounselorAdapter = new UniversityMyListSpecializationAdapter(mContext, mPackageList.get(position).getSpecialization(), fragment, mPackageList);

            rv_department.setLayoutManager(new LinearLayoutManager(mContext));
            rv_department.setAdapter(mCounselorAdapter);
            rv_department.invalidate();

            // The expand toggle stores its state in the course item, so the state outlives
            // rebinds.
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
            // Only the open state is restored here; for a closed item the current visibility is
            // left untouched.
            if (mPackageList.get(position).isOpen()) {
                rv_department.setVisibility(View.VISIBLE);
                iv_expand.setImageResource(R.mipmap.minus_dash);
            }



            // The check state is set before the listener below is attached, so this setChecked
            // does not run that listener. manuallyclicked is cleared only for the course shown as
            // selected.
            if (selectedPosition==position) {
                cb_parent.setChecked(true);
                manuallyclicked=false;
            } else {
                cb_parent.setChecked(false);
            }
            cb_parent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {


                        // Any check first clears every child selection in all courses and empties
                        // the fragment's filter map, so at most one course's children stay
                        // selected.
                        for (int i = 0; i < mPackageList.size(); i++) {
                            for (int j = 0; j < mPackageList.get(i).getChildList().size(); j++) {
                                mPackageList.get(i).getChildList().get(j).setSelected(false);

                            }

                        }

                        fragment.coursefilter.clear();
                        fragment.arraysize=0;


                        mCounselorAdapter.notifyDataSetChanged();
                        notifyDataSetChanged();
                        // On a user check, the course expands if it is collapsed and all of its
                        // children are selected in both lists. Their filter pairs are not written
                        // here; the specialization adapter adds a pair for each selected child
                        // that has none when it binds that child.
                        if (manuallyclicked) {
                            if (rv_department.getVisibility() == View.GONE) {
                                iv_expand.performClick();
                            }
                            for (int i = 0; i < mPackageList.get(position).getChildList().size(); i++) {
                                mPackageList.get(position).getChildList().get(i).setSelected(true);
                                fragment.courseType.get(position).getChildList().get(i).setSelected(true);



                            }

                            cb_parent.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                            mPackageList.get(position).setSelected(true);
                            fragment.courseType.get(position).setSelected(true);
                            selectedPosition=position;
                            notifyDataSetChanged();

                        } else {
                            // When manuallyclicked is false, a course is marked selected only
                            // through parentposition, the parent of the last child toggled in the
                            // nested adapter; while that is still -1, nothing is selected.
                            if(mCounselorAdapter.parentposition >= 0){

                                cb_parent.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                mPackageList.get(mCounselorAdapter.parentposition).setSelected(true);
                                fragment.courseType.get(mCounselorAdapter.parentposition).setSelected(true);
                            }


                        }


                    } else {
                        // Unchecking a course clears only its own children, in both parallel
                        // lists, and their filter pairs.
                        cb_parent.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                        for (int i = 0; i < mPackageList.get(position).getChildList().size(); i++) {
                            mPackageList.get(position).getChildList().get(i).setSelected(false);
                            fragment.courseType.get(position).getChildList().get(i).setSelected(false);
                            fragment.coursefilter.remove(position + "course" + i);
                            fragment.coursefilter.remove(position + "specialization" + i);
                        }
                        mPackageList.get(position).setSelected(false);
                        fragment.courseType.get(position).setSelected(false);
                        // selectedPosition is cleared only if it pointed at this course.
                        if (selectedPosition == position) {
                            selectedPosition = -1;
                        }
                    }
                    // The flag is restored so that the next check counts as a user check.
                    manuallyclicked = true;
                    mCounselorAdapter.notifyDataSetChanged();
                }
            });




        }

    }
}
