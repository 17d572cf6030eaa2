/*
 * Shows one course's specializations as checkboxes and mirrors every selection into the fragment
 * that owns the list. Binding a row that is already marked selected registers it in the fragment's
 * filter map. Toggling a checkbox updates the row, the matching entry in fragment.courseType and
 * the parent course's selected flag, and clears child selections in every other course of
 * mPackageListAll. Each selected row is stored in fragment.coursefilter as a pair of entries,
 * "filter[course][n]:<course id>" and "filter[specialization][n]:<specialization id>", keyed by
 * parent position and row position. The index n is tracked in fragment.arraysize, and each toggle
 * ends with a call to fragment.notifychange().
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
import com.galnevo.converge.dataset.UniversityCourseData;
import com.galnevo.converge.dataset.UniversitySpecialization;
import com.galnevo.converge.fragment.ApplicationFormFillingUniversityListFragment;
import com.galnevo.converge.util.Constant;

import java.util.List;

/**
 * Rows read and write the fragment's coursefilter, arraysize and courseType directly, so the
 * adapter needs a non-null fragment whose courseType is indexed by the same parent positions the
 * rows carry.
 */
public class ApplicationFormSpecializationAdapter extends RecyclerView.Adapter<ApplicationFormSpecializationAdapter.FAQViewHolder> {
    private final String TAG = ApplicationFormSpecializationAdapter.class.getSimpleName();
    /**
     * Specialization rows; each item's getParentPosition() is its course's index into both
     * fragment.courseType and mPackageListAll.
     */
    List<UniversitySpecialization> mPackageList;
    /**
     * Every course with its child list; used only to clear selections outside the tapped row's
     * course.
     */
    List<UniversityCourseData> mPackageListAll;
    /**
     * Course index of the most recently toggled row; stays -1 until the first toggle.
     */
    public int parentposition = -1;
    public int parentpos = -1;
    private Context mContext;

    ApplicationFormFillingUniversityListFragment fragment;
    private LayoutInflater inflater;

    public ApplicationFormSpecializationAdapter(Context context, List<UniversitySpecialization> mPackageList, ApplicationFormFillingUniversityListFragment fragment, List<UniversityCourseData> mPackageListAll) {
        this.mContext = context;
        this.mPackageList = mPackageList;
        this.mPackageListAll = mPackageListAll;
        this.fragment = fragment;

        // Restarts the shared filter index whenever a new adapter is built; coursefilter is not
        // cleared here, so pairs already in the map stay.
        this.fragment.arraysize=0;

    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Created lazily from the first parent and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // viewType is the layout id returned by getItemViewType, so it can be inflated directly.
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));

    }

    @Override
    public void onBindViewHolder(ApplicationFormSpecializationAdapter.FAQViewHolder holder, int position) {

        // Holders are kept out of the recycle pool, so a holder's checkbox and listener are never
        // handed to another row.
        holder.setIsRecyclable(false);
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mPackageList == null ? 0 : mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.filter_child_view;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_child;
        boolean manuallyclicked = true;

        public FAQViewHolder(View itemView) {
            super(itemView);
            cb_child = (CheckBox) itemView.findViewById(R.id.cb_child);
        }

        public void update(final int position) {


            cb_child.setText(mPackageList.get(position).getName());


            try {
                // The checkbox state is set before this bind's listener is attached further down,
                // so these setChecked calls don't run the listener created below.
                if (mPackageList.get(position).isSelected()) {


                    cb_child.setChecked(true);
                    manuallyclicked = false;

                    // Looks for this row's specialization entry by its key. When
                    // it is absent, the pair goes in at index 0 if the map is empty, otherwise at
                    // arraysize + 1. For example, an empty map gives "filter[course][0]:…" and a
                    // map already holding index 0 gives index 1.
                    if (!fragment.coursefilter.containsKey(mPackageList.get(position).getParentPosition() + "specialization" + position)) {
                        if (fragment.coursefilter.isEmpty()) {
                            fragment.arraysize = 0;
                        } else {
                            fragment.arraysize++;
                        }
                        fragment.coursefilter.put(mPackageList.get(position).getParentPosition() + "course" + position, "filter[course][" + fragment.arraysize + "]:" + fragment.courseType.get(mPackageList.get(position).getParentPosition()).getId());
                        fragment.coursefilter.put(mPackageList.get(position).getParentPosition() + "specialization" + position, "filter[specialization][" + fragment.arraysize + "]:" + fragment.courseType.get(mPackageList.get(position).getParentPosition()).getSpecialization().get(position).getId());

                    }


                    // The selected flag is also pushed into fragment.courseType for both the
                    // specialization and its course, so those entries agree with the row.
                    cb_child.setTextColor(mContext.getResources().getColor(R.color.colorAccent));

                    fragment.courseType.get(mPackageList.get(position).getParentPosition()).getSpecialization().get(position).setSelected(true);
                    fragment.courseType.get(mPackageList.get(position).getParentPosition()).setSelected(true);
                    mPackageList.get(position).setSelected(true);


                } else {
                    cb_child.setChecked(false);
                    manuallyclicked = false;
                    cb_child.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                }
            } catch (Exception e) {
                // Any exception while reading fragment.courseType, such as an out-of-range parent
                // position, is printed and ignored, so the listener below is still attached.
                e.printStackTrace();
            }


            cb_child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                    // Records the tapped row's course index; the loop below compares each course
                    // in mPackageListAll against it.
                    parentposition = mPackageList.get(position).getParentPosition();
                    Constant.log("nanna", String.valueOf(parentposition));

                    // Deselects every child of every other course, so selection stays within the
                    // tapped row's course; children of that course are only logged.
                    for (int i = 0; i < mPackageListAll.size(); i++) {

                        for (int k = 0; k < mPackageListAll.get(i).getChildList().size(); k++) {
                            if (i == parentposition) {
                                Constant.log("nanna", String.valueOf(i));
                                Constant.log("annana", String.valueOf(fragment.arraysize));

                            } else {


                                mPackageListAll.get(i).getChildList().get(k).setSelected(false);
                            }
                        }
                    }


                    // Reads the new state, the same value passed in as ischecked.
                    if (!compoundButton.isChecked()) {
                        boolean isAnychecked = false;

                        cb_child.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                        fragment.courseType.get(mPackageList.get(position).getParentPosition()).getSpecialization().get(position).setSelected(false);
                        mPackageList.get(position).setSelected(false);
                        // Unchecking any one row empties the whole filter map, not just this row's
                        // pair, and arraysize is reset to 0 below to match.
                        fragment.coursefilter.clear();


                        // The course stays selected only if some entry in its child list is still
                        // selected; for example, with three children where only the second is
                        // checked, the loop stops at index 1 and the course remains selected.
                        for (int i = 0; i < fragment.courseType.get(mPackageList.get(position).getParentPosition()).getChildList().size(); i++) {
                            if (fragment.courseType.get(mPackageList.get(position).getParentPosition()).getChildList().get(i).isSelected()) {
                                isAnychecked = true;
                                break;
                            }
                        }
                        if (isAnychecked) {
                            fragment.courseType.get(mPackageList.get(position).getParentPosition()).setSelected(true);
                        } else {

                            fragment.courseType.get(mPackageList.get(position).getParentPosition()).setSelected(false);
                        }


                        Constant.log(TAG, " child deselcted clicked parent " + mPackageList.get(position).getParentPosition());
                        fragment.arraysize = 0;

                    } else {


                        cb_child.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                        fragment.courseType.get(mPackageList.get(position).getParentPosition()).getSpecialization().get(position).setSelected(true);
                        fragment.courseType.get(mPackageList.get(position).getParentPosition()).setSelected(true);
                        mPackageList.get(position).setSelected(true);
                        // Stores the course index in a static field of
                        // ApplicationFormCourseAdapter, shared by all of its instances.
                        ApplicationFormCourseAdapter.selectedPosition = mPackageList.get(position).getParentPosition();
                        Constant.log(TAG, " child selected clicked parent " + mPackageList.get(position).getParentPosition());


                        // The next free index is the number of pairs already stored, so this
                        // pair gets its own index.
                        fragment.arraysize = fragment.coursefilter.size() / 2;
                        // Keys combine parent and row position; for example, parent 2 and row 3
                        // give "2course3" and "2specialization3", so checking the same row again
                        // overwrites its own pair rather than adding another.
                        fragment.coursefilter.put(mPackageList.get(position).getParentPosition() + "course" + position, "filter[course][" + fragment.arraysize + "]:" + fragment.courseType.get(mPackageList.get(position).getParentPosition()).getId());
                        fragment.coursefilter.put(mPackageList.get(position).getParentPosition() + "specialization" + position, "filter[specialization][" + fragment.arraysize + "]:" + fragment.courseType.get(mPackageList.get(position).getParentPosition()).getSpecialization().get(position).getId());

                    }

                    // Runs after both branches, so the fragment is called on every toggle, checked
                    // or unchecked.
                    fragment.notifychange();
                }
            });
        }

    }

}
