/*
 * Lists university courses as checkbox rows, each with a collapsible nested list of
 * specializations served by its own ApplicationFormSpecializationAdapter. Checking a course first
 * clears every selection across all courses, in both this adapter's list and the fragment's
 * courseType list. It then selects that course and all its children, so only one course is
 * selected at a time. The selected position is kept in a static field that outlives any one
 * adapter instance. Each item's expand state is stored on the item so it survives rebinding, and
 * the fragment's coursefilter map is edited as courses are cleared.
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
import com.galnevo.converge.fragment.ApplicationFormFillingUniversityListFragment;

import java.util.HashMap;
import java.util.List;

public class ApplicationFormCourseAdapter extends RecyclerView.Adapter<ApplicationFormCourseAdapter.FAQViewHolder> {

    List<UniversityCourseData> mPackageList;
    /**
     * Position of the selected course, or -1 for none; because it is static, it is shared by all
     * instances and kept when a new adapter is built.
     */
    public static int selectedPosition = -1;
    int arraysize = 0;
    HashMap<String, String> coursefilter = new HashMap<String, String>();
    private Context mContext;
    private LayoutInflater inflater;
    ApplicationFormFillingUniversityListFragment fragment;

    public ApplicationFormCourseAdapter(Context context, List<UniversityCourseData> data, ApplicationFormFillingUniversityListFragment fragment) {
        this.mContext = context;
        this.mPackageList = data;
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
        // Rows are not recycled, so a holder is never handed to another position while it still
        // carries this row's nested adapter and listeners.
        holder.setIsRecyclable(false);
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList == null ? 0 : mPackageList.size();
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_parent;
        ImageView iv_expand;
        RecyclerView rv_department;
        /**
         * Cleared when the row is bound as the selected course; while it is false, a check event
         * skips selecting this row's children and takes the parentposition branch instead. Every
         * check event sets it back to true at the end.
         */
        boolean manuallyclicked = true;

        public FAQViewHolder(View view) {
            super(view);
            cb_parent = (CheckBox) view.findViewById(R.id.cb_parent);
            rv_department = (RecyclerView) view.findViewById(R.id.rv_department);
            iv_expand = (ImageView) view.findViewById(R.id.iv_expand);
        }

        public void update(final int pos) {
            cb_parent.setText(mPackageList.get(pos).getName());
            // A new nested adapter is built on every bind, and it receives the whole course list
            // as well as this course's specializations.
            final ApplicationFormSpecializationAdapter mCounselorAdapter = new ApplicationFormSpecializationAdapter(mContext, mPackageList.get(pos).getSpecialization(), fragment, mPackageList);
            rv_department.setLayoutManager(new LinearLayoutManager(mContext));
            rv_department.setAdapter(mCounselorAdapter);
            rv_department.invalidate();

            iv_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Toggles the nested list and the plus/minus icon, and stores the state on the
                    // item so a later bind of this row can restore it.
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
            // This only reopens the list: when the stored flag is false, visibility and icon are
            // left as they are.
            if (mPackageList.get(pos).isOpen()) {
                rv_department.setVisibility(View.VISIBLE);
                iv_expand.setImageResource(R.mipmap.minus_dash);
            }
            if (selectedPosition == pos) {
                cb_parent.setChecked(true);
                manuallyclicked = false;
            } else {
                cb_parent.setChecked(false);
            }

            cb_parent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Both loops index fragment.courseType with the same i and j as mPackageList,
                    // so the two lists must hold the same courses with the same child counts.
                    if (isChecked) {
                        for (int i = 0; i < mPackageList.size(); i++) {
                            for (int j = 0; j < mPackageList.get(i).getChildList().size(); j++) {
                                mPackageList.get(i).getChildList().get(j).setSelected(false);
                                fragment.courseType.get(i).getChildList().get(j).setSelected(false);
                            }
                            mPackageList.get(i).setSelected(false);
                            fragment.courseType.get(i).setSelected(false);
                        }

                        // Resets the fragment's filter state as well, so no entries from an
                        // earlier course survive the new selection.
                        fragment.coursefilter.clear();
                        fragment.arraysize = 0;
                        mCounselorAdapter.notifyDataSetChanged();

                        notifyDataSetChanged();
                        if (manuallyclicked) {
                            // Runs the expand listener, which toggles visibility and the open
                            // flag, only when the row is collapsed.
                            if (rv_department.getVisibility() == View.GONE) {
                                iv_expand.performClick();
                            }
                            // Selects every child of this course; for example, a course with three
                            // children marks indices 0 to 2 in both lists.
                            for (int j = 0; j < mPackageList.get(pos).getChildList().size(); j++) {
                                mPackageList.get(pos).getChildList().get(j).setSelected(true);
                                fragment.courseType.get(pos).getChildList().get(j).setSelected(true);
                            }
                            cb_parent.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                            mPackageList.get(pos).setSelected(true);
                            fragment.courseType.get(pos).setSelected(true);

                            selectedPosition = pos;
                            notifyDataSetChanged();
                        } else {
                            // If the nested adapter's parentposition is zero or more, that course
                            // is marked selected again in both lists.
                            if (mCounselorAdapter.parentposition >= 0) {
                                cb_parent.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                mPackageList.get(mCounselorAdapter.parentposition).setSelected(true);
                                fragment.courseType.get(mCounselorAdapter.parentposition).setSelected(true);
                            }
                        }

                    } else {
                        // Unchecking clears the remembered selection only if it was this row, then
                        // deselects its children and removes their filter keys. Each key is built
                        // from the position, a word and the child index, so for pos 2 and j 0 the
                        // keys are 2course0 and 2specialization0.
                        if (selectedPosition == pos) {
                            selectedPosition = -1;
                        }
                        cb_parent.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                        for (int j = 0; j < mPackageList.get(pos).getChildList().size(); j++) {
                            mPackageList.get(pos).getChildList().get(j).setSelected(false);
                            fragment.courseType.get(pos).getChildList().get(j).setSelected(false);
                            fragment.coursefilter.remove(pos + "course" + j);
                            fragment.coursefilter.remove(pos + "specialization" + j);
                        }


                        mPackageList.get(pos).setSelected(false);
                        fragment.courseType.get(pos).setSelected(false);
                    }
                    manuallyclicked = true;
                    // Refreshes the nested list so its rows show the new selection flags.
                    mCounselorAdapter.notifyDataSetChanged();
                }
            });

        }

    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.univ_course_parent;
    }
}
