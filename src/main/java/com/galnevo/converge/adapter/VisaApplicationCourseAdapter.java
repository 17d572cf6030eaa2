/*
 * Shows a list of courses, each row a checkbox with a nested, expandable list of that course's
 * specializations. Each bind builds a fresh VisaApplicationSpecializationAdapter for the row and
 * hands it the whole course list and the fragment. Both adapters therefore write to the same item
 * flags, the fragment's courseType copy and its coursefilter map. The static selectedPosition
 * records the checked course across instances, and the specialization adapter also sets it when a
 * child is checked. Checking a course clears every child selection and the filter, then selects
 * all of that course's children, so the nested adapter adds their filter entries when it rebinds.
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
import com.galnevo.converge.fragment.VisaApplicationUniversityDecisionFragment;

import java.util.HashMap;
import java.util.List;

public class VisaApplicationCourseAdapter extends RecyclerView.Adapter<VisaApplicationCourseAdapter.FAQViewHolder> {

    int arraysize = 0;
    List<UniversityCourseData> mPackageList;
    VisaApplicationUniversityDecisionFragment fragment;
    HashMap<String, String> coursefilter = new HashMap<>();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Position of the checked course, or -1 when none is checked; static, so the specialization
     * adapter can set it directly.
     */
    public static int selectedPosition = -1;

    public VisaApplicationCourseAdapter(Context mContext, List<UniversityCourseData> mPackageList, VisaApplicationUniversityDecisionFragment fragment) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.fragment=fragment;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // viewType is the layout resource id returned by getItemViewType, so it is inflated as is.
        return new FAQViewHolder(inflater.inflate(viewType, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(FAQViewHolder holder, int position) {
        // Holders are never recycled, so each row keeps its own nested adapter and listeners, and
        // update() sets them again on every bind.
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
        ImageView iv_expand;
        /**
         * Set to false when bind finds this row is the selected course; the checked listener then
         * takes its else branch, and every callback sets it back to true at the end.
         */
        boolean manuallyclicked = true;

        public FAQViewHolder(View itemView) {
            super(itemView);
            cb_parent = (CheckBox) itemView.findViewById(R.id.cb_parent);
            rv_department = (RecyclerView) itemView.findViewById(R.id.rv_department);
            iv_expand = (ImageView) itemView.findViewById(R.id.iv_expand);
        }

        public void update(int pos) {
            cb_parent.setText(mPackageList.get(pos).getName());

            // A new nested adapter per bind, and its constructor resets fragment.arraysize to 0,
            // so filter indices restart whenever a row is rebound.
            VisaApplicationSpecializationAdapter mCounselorAdapter = new VisaApplicationSpecializationAdapter(mContext, mPackageList.get(pos).getSpecialization(),fragment,mPackageList);
            rv_department.setLayoutManager(new LinearLayoutManager(mContext));
            rv_department.setAdapter(mCounselorAdapter);
            rv_department.invalidate();

            // Stores the open state on the course item so that it is restored by the check below
            // when the row is rebound.
            iv_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rv_department.getVisibility() == View.GONE) {
                        rv_department.setVisibility(View.VISIBLE);
                        iv_expand.setImageResource(R.mipmap.minus_dash);
                        mPackageList.get(pos).setOpen(true);
                    } else {
                        rv_department.setVisibility(View.GONE);
                        iv_expand.setImageResource(R.mipmap.plus);
                        mPackageList.get(pos).setOpen(false);
                    }
                }
            });

            // There is no branch for a closed item, so a collapsed row keeps whatever visibility
            // its view already had.
            if (mPackageList.get(pos).isOpen()) {
                rv_department.setVisibility(View.VISIBLE);
                iv_expand.setImageResource(R.mipmap.minus_dash);
            }

            // Checking is set before the listener below is attached, so this call does not reach
            // it on a fresh holder.
            if (selectedPosition == pos) {
                cb_parent.setChecked(true);
                manuallyclicked = false;
            } else
                cb_parent.setChecked(false);

            cb_parent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                    if (isChecked) {

                        // Only one course may hold selected specializations at a time
                        for (int i=0;i<mPackageList.size();i++){
                            for (int j=0;j<mPackageList.get(i).getChildList().size();j++){
                                mPackageList.get(i).getChildList().get(j).setSelected(false);
                            }
                        }

                        // Emptying the map and resetting arraysize makes the next pair the nested
                        // adapter stores start at index 0.
                        fragment.coursefilter.clear();
                        fragment.arraysize=0;
                        mCounselorAdapter.notifyDataSetChanged();
                        notifyDataSetChanged();
                        if (manuallyclicked) {

                            // Runs the expand toggle only when the list is collapsed, so a
                            // visible list stays open.
                            if (rv_department.getVisibility() == View.GONE) {
                                iv_expand.performClick();
                            }

                            // Indexes courseType by the same positions as mPackageList, so both
                            // lists must have the same courses and child counts.
                            for (int i = 0; i < mPackageList.get(pos).getChildList().size(); i++) {

                                mPackageList.get(pos).getChildList().get(i).setSelected(true);
                                fragment.courseType.get(pos).getChildList().get(i).setSelected(true);

                            }

                            FAQViewHolder.this.cb_parent.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                            mPackageList.get(pos).setSelected(true);
                            fragment.courseType.get(pos).setSelected(true);
                            // The rebind that follows runs the nested update() for each child now
                            // selected; with two children this stores
                            // "Pcourse0"/"Pspecialization0" at index 0 and
                            // "Pcourse1"/"Pspecialization1" at index 1, where P is this course's
                            // position.
                            selectedPosition = pos;
                            notifyDataSetChanged();

                        }
                        else {

                            // parentposition stays -1 until a child in this row's nested list has
                            // been tapped, so this branch does nothing before then.
                            if (mCounselorAdapter.parentposition >= 0) {
                                FAQViewHolder.this.cb_parent.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                mPackageList.get(mCounselorAdapter.parentposition).setSelected(true);
                                fragment.courseType.get(mCounselorAdapter.parentposition).setSelected(true);
                            }
                        }
                    } else {
                        // Unchecking clears only this course's children, flags and filter pairs.
                        FAQViewHolder.this.cb_parent.setTextColor(mContext.getResources().getColor(R.color.darkgrey));

                        // Keys match the ones the specialization adapter builds, e.g. course 2,
                        // child 1 gives "2course1" and "2specialization1".
                        for (int i = 0; i < mPackageList.get(pos).getChildList().size(); i++) {
                            mPackageList.get(pos).getChildList().get(i).setSelected(false);
                            fragment.courseType.get(pos).getChildList().get(i).setSelected(false);
                            fragment.coursefilter.remove(pos + "course" + i);
                            fragment.coursefilter.remove(pos + "specialization" + i);
                        }

                        mPackageList.get(pos).setSelected(false);
                        fragment.courseType.get(pos).setSelected(false);
                        // Clears the shared selection only when it pointed at this row, so
                        // unchecking another row leaves it alone.
                        if (selectedPosition == pos) {
                            selectedPosition = -1;
                        }
                    }
                    manuallyclicked = true;
                    mCounselorAdapter.notifyDataSetChanged();
                }
            });

        }

    }
}
