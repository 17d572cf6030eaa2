/*
 * Shows one course's specializations as check boxes inside a course row and keeps three shared
 * structures in step: this list, the fragment's parallel courseType list, and the fragment's
 * coursefilter map of filter strings. Ticking a child deselects every child of every other course
 * and drops their filter pairs, so only one course's children can be selected at a time. It then
 * records the child and its pair and makes the parent the selected course. Unticking a child
 * clears the whole filter map and works out again whether the parent still has a selected child.
 * Each toggle ends with a call to fragment.notifychange.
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
import com.galnevo.converge.fragment.UniversityMyListFragment;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class UniversityMyListSpecializationAdapter extends RecyclerView.Adapter<UniversityMyListSpecializationAdapter.FAQViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    List<UniversitySpecialization> mPackageList;
    List<UniversityCourseData> mPackageListAll;
    UniversityMyListFragment fragment;
    private final String TAG = UniversityMyListSpecializationAdapter.class.getSimpleName();
    /**
     * Parent index of the child last toggled in this adapter, or -1 before any toggle; the course
     * adapter reads it when a course is checked without a user click.
     */
    public int parentposition = -1;
    public int parentpos = -1;


    public UniversityMyListSpecializationAdapter(Context context, List<UniversitySpecialization> packageList, UniversityMyListFragment blogfragment, List<UniversityCourseData> universityCourseDataList) {
        mContext = context;
        mPackageList = packageList;
        mPackageListAll = universityCourseDataList;
        fragment = blogfragment;
        // Resets the fragment's shared pair counter; the course adapter builds one of these on
        // each course bind.
        fragment.arraysize = 0;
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
        return R.layout.filter_child_view;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_child;
        boolean manuallyclicked=true;
        public FAQViewHolder(View v) {
            super(v);
            cb_child = (CheckBox) v.findViewById(R.id.cb_child);

        }

        public void update(final int position) {
            cb_child.setText(mPackageList.get(position).getName());

            try {
                // Selected children are shown checked and accented, and their selection is copied
                // into the fragment's courseType list and parent course.
                if (mPackageList.get(position).isSelected()) {
                    cb_child.setChecked(true);
                    manuallyclicked=false;

                    // Filter entries come in pairs. The keys are "<parent>course<child>" and
                    // "<parent>specialization<child>", and the values are "filter[course][n]:<id>"
                    // and "filter[specialization][n]:<id>". For example, parent 2, child 1 and
                    // arraysize 0 give the keys "2course1" and "2specialization1" with index [0].
                    // A child with no pair stored yet gets the next free index, the number of
                    // pairs stored.
                    if (!fragment.coursefilter.containsKey(mPackageList.get(position).getParentPosition() + "specialization" + position)) {
                        fragment.arraysize = fragment.coursefilter.size() / 2;

                        fragment.coursefilter.put(mPackageList.get(position).getParentPosition() + "course" + position, "filter[course][" + fragment.arraysize + "]:" + fragment.courseType.get(mPackageList.get(position).getParentPosition()).getId());
                        fragment.coursefilter.put(mPackageList.get(position).getParentPosition() + "specialization" + position, "filter[specialization][" + fragment.arraysize + "]:" + fragment.courseType.get(mPackageList.get(position).getParentPosition()).getSpecialization().get(position).getId());
                    }



                    cb_child.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    fragment.courseType.get(mPackageList.get(position).getParentPosition()).getSpecialization().get(position).setSelected(true);
                    fragment.courseType.get(mPackageList.get(position).getParentPosition()).setSelected(true);
                    mPackageList.get(position).setSelected(true);
                } else {
                    cb_child.setChecked(false);
                    manuallyclicked=false;


                    cb_child.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                }
            } catch (Exception e) {
                // Any exception while the state is restored is printed and the bind goes on, so
                // the listener below is still attached.
                e.printStackTrace();
            }
            // The listener is attached after setChecked above, so restoring the checked state does
            // not run it.
            cb_child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                    // Recorded on every toggle, tick or untick, for the course adapter to read.
                    parentposition = mPackageList.get(position).getParentPosition();
                    Constant.log("nanna", String.valueOf(parentposition));


                    // Deselect the children of every course other than this one's parent
                    for (int i = 0; i < mPackageListAll.size(); i++) {
                        for (int j = 0; j < mPackageListAll.get(i).getChildList().size(); j++) {

                            // The children of this child's own parent are left as they are; this
                            // branch only logs.
                            if (i == parentposition) {
                                   Constant.log("nanna", String.valueOf(i));
                                Constant.log("annana", String.valueOf(fragment.arraysize));

                            } else {
                                // Other courses lose both their selection and their filter pairs,
                                // in both lists.
                                mPackageListAll.get(i).getChildList().get(j).setSelected(false);
                                fragment.courseType.get(i).getSpecialization().get(j).setSelected(false);
                                fragment.courseType.get(i).setSelected(false);
                                fragment.coursefilter.remove(i + "course" + j);
                                fragment.coursefilter.remove(i + "specialization" + j);
                            }


                        }

                    }


                    // Reads the box's current state, which matches isChecked inside this callback.
                    if (!buttonView.isChecked()) {

                        cb_child.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                        fragment.courseType.get(mPackageList.get(position).getParentPosition()).getSpecialization().get(position).setSelected(false);
                        mPackageList.get(position).setSelected(false);

                        // The whole map is cleared, not just this child's pair, so the pairs of
                        // siblings that are still selected come back only when the bind path above
                        // runs for them again. arraysize is reset to 0 to match the empty map.
                        fragment.coursefilter.clear();
                        boolean shighiclar = false;
                        // The parent stays selected if any entry in its courseType child list is
                        // still selected; otherwise it is deselected.
                        for (int i = 0; i < fragment.courseType.get(mPackageList.get(position).getParentPosition()).getChildList().size(); i++) {

                            if (fragment.courseType.get(mPackageList.get(position).getParentPosition()).getChildList().get(i).isSelected()) {
                                shighiclar = true;
                                break;
                            }
                        }
                        if (shighiclar) {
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
                        // Makes this child's parent the checked course row the next time the
                        // course adapter binds.
                        UniversityMyListCourseAdapter.selectedPosition = mPackageList.get(position).getParentPosition();

                        Constant.log(TAG, " child selected clicked parent " + mPackageList.get(position).getParentPosition());


                        // The pair takes the next free index, the number of pairs stored, as in the
                        // bind path above.
                        fragment.arraysize = fragment.coursefilter.size() / 2;
                        // Example: with three pairs stored the map holds six entries, so arraysize
                        // becomes 3 and the values read filter[course][3]:<id> and
                        // filter[specialization][3]:<id>. A key already present is overwritten
                        // with the new index.
                        fragment.coursefilter.put(mPackageList.get(position).getParentPosition() + "course" + position, "filter[course][" + fragment.arraysize + "]:" + fragment.courseType.get(mPackageList.get(position).getParentPosition()).getId());
                        fragment.coursefilter.put(mPackageList.get(position).getParentPosition() + "specialization" + position, "filter[specialization][" + fragment.arraysize + "]:" + fragment.courseType.get(mPackageList.get(position).getParentPosition()).getSpecialization().get(position).getId());

                    }
                    // The fragment is told only after the list, courseType and the filter map have
                    // all been updated.
                    fragment.notifychange();


                }
            });
        }

    }
}
