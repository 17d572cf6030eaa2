/*
 * Binds one specialization checkbox under a course row and records each check in the static filter
 * map and counter held on FilterUniversityCourseAdapter. On check, it writes a numbered pair of
 * keys linking the course id to the specialization id, then marks both the child and its course
 * selected. On uncheck, it deselects the child and keeps the course selected only while another of
 * its children is still selected. Both paths end by calling courseadapter.getParentchanged(),
 * after the model has been updated.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.UniversityCourseData;
import com.galnevo.converge.dataset.UniversitySpecialization;

import java.util.List;

class UnivCourseExpandableChildViewHolder extends ChildViewHolder {

    boolean manuallyclicked = true;
    Context mcontext;
    /**
     * Adapter that is told after every toggle of this checkbox.
     */
    FilterUniversityCourseAdapter courseadapter;
    private CheckBox cb_child;

    public UnivCourseExpandableChildViewHolder(Context mContext, View itemView, FilterUniversityCourseAdapter courseadapter) {
        super(itemView);
        cb_child = itemView.findViewById(R.id.cb_child);
        this.mcontext = mContext;
        this.courseadapter = courseadapter;
    }

    /**
     * Only the label comes from specialization; the checked state is read from mRecipeList at
     * parentposition and childPosition, so both indexes must be valid for that list.
     */
    public void bind(UniversitySpecialization specialization, int childPosition, int parentposition, List<UniversityCourseData> mRecipeList) {
        cb_child.setText(specialization.getName());
        // The listener is detached before setChecked, so restoring the saved state on a rebind
        // does not fire onCheckedChanged and write filter entries again.
        cb_child.setOnCheckedChangeListener(null);

        if (mRecipeList.get(parentposition).getSpecialization().get(childPosition).isSelected()) {
            cb_child.setChecked(true);
            manuallyclicked = false;
        } else {
            cb_child.setChecked(false);
            manuallyclicked = false;
        }

        cb_child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    // Picks the index n for the key pair: an empty map starts again at 0, and
                    // otherwise the shared static counter grows by one. For example, the first
                    // check gives n = 0, and two more checks give n = 1 and then n = 2.
                    if (FilterUniversityCourseAdapter.coursefilter.size() == 0) {
                        FilterUniversityCourseAdapter.arraysize = 0;
                    } else {
                        FilterUniversityCourseAdapter.arraysize = FilterUniversityCourseAdapter.arraysize + 1;
                    }
                    // Both keys use the same n, which pairs each course id with its specialization
                    // id.
                    FilterUniversityCourseAdapter.coursefilter.put("filter[course][" + FilterUniversityCourseAdapter.arraysize + "]", mRecipeList.get(parentposition).getId());
                    FilterUniversityCourseAdapter.coursefilter.put("filter[specialization][" + FilterUniversityCourseAdapter.arraysize + "]", mRecipeList.get(parentposition).getSpecialization().get(childPosition).getId());

                    cb_child.setTextColor(mcontext.getResources().getColor(R.color.colorAccent));

                    mRecipeList.get(parentposition).getSpecialization().get(childPosition).setSelected(true);
                    // Checking any specialization always marks its course selected.
                    mRecipeList.get(parentposition).setSelected(true);

                } else {
                    cb_child.setTextColor(mcontext.getResources().getColor(R.color.darkgrey));

                    mRecipeList.get(parentposition).getSpecialization().get(childPosition).setSelected(false);

                    // The parent stays selected while any of its children is still selected
                    boolean parentselected = false;
                    for (int i = 0; i < mRecipeList.get(parentposition).getChildList().size(); i++) {
                        if (mRecipeList.get(parentposition).getChildList().get(i).isSelected()) {
                            parentselected = true;
                            break;
                        }
                    }

                    if (parentselected) {
                        mRecipeList.get(parentposition).setSelected(true);
                    } else {
                        mRecipeList.get(parentposition).setSelected(false);
                    }

                }
                // Runs on both branches, so the adapter sees the final selection state after
                // either a check or an uncheck.
                courseadapter.getParentchanged();
            }
        });

    }


}
