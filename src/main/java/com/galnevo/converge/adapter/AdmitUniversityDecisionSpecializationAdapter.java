/*
 * Shows the specializations of one course as a list of checkboxes and keeps the fragment's shared
 * filter map in step with what is checked. Binding a row whose item is already selected writes a
 * course/specialization pair into fragment.coursefilter. Toggling a checkbox rewrites the
 * selection flags on the item, on the fragment's courseType tree and on mPackageListAll, then
 * calls fragment.notifychange(). Each pair is stored under two keys built from the parent course
 * position and the row index. Its values have the form filter[course][n]:id and
 * filter[specialization][n]:id, where n comes from the shared counter fragment.arraysize. Any
 * checkbox change also deselects the specializations of every other course in mPackageListAll.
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
import com.galnevo.converge.fragment.AdmitUniversityDecision;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class AdmitUniversityDecisionSpecializationAdapter extends RecyclerView.Adapter<AdmitUniversityDecisionSpecializationAdapter.FAQViewHolder> {

    private final String TAG = UniversityMyListSpecializationAdapter.class.getSimpleName();
    /**
     * Parent course position of the row whose checkbox changed last; each change listener
     * overwrites it before walking mPackageListAll.
     */
    public int parentposition = -1;
    public int parentpos = -1;
    List<UniversitySpecialization> mPackageList;
    List<UniversityCourseData> mPackageListAll;
    AdmitUniversityDecision fragment;
    private LayoutInflater inflater;
    private Context mContext;

    public AdmitUniversityDecisionSpecializationAdapter(Context mContext, List<UniversitySpecialization> specializationList, AdmitUniversityDecision fragment, List<UniversityCourseData> courseType) {
        this.mContext = mContext;
        mPackageList = specializationList;
        mPackageListAll = courseType;
        this.fragment = fragment;
        // Resets the fragment's shared filter index when a new adapter is built, before any row is
        // bound.
        fragment.arraysize = 0;

    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // viewType is the layout resource id returned by getItemViewType, so it is inflated
        // directly.
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(final FAQViewHolder holder, final int position) {

        // Marks the holder as not recyclable, so RecyclerView does not put it back in its pool for
        // reuse at another position.
        holder.setIsRecyclable(false);
        holder.update(position);


    }

    @Override
    public int getItemCount() {
        if (mPackageList == null)
            return 0;
        return mPackageList.size();


    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, and its id doubles as the view type.
        return R.layout.filter_child_view;
    }


    public class FAQViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_child;

        boolean manuallyclicked = true;

        public FAQViewHolder(View v) {
            super(v);
            cb_child = v.findViewById(R.id.cb_child);

        }

        public void update(final int i) {


            cb_child.setText(mPackageList.get(i).getName());

            try {

                // On a holder's first bind no listener is attached yet, so this setChecked does
                // not run the change handling set up below.
                if (mPackageList.get(i).isSelected()) {
                    cb_child.setChecked(true);
                    manuallyclicked = false;
                    // A pre-selected row adds its course/specialization pair only when this
                    // row's pair is not already stored.
                    if (!fragment.coursefilter.containsKey(mPackageList.get(i).getParentPosition() + "specialization" + i)) {


                        // Numbering of pre-selected pairs: the first one added to an empty map
                        // gets index 0 and each later one increments the counter, e.g. three
                        // pre-selected rows bound on an empty map get 0, 1 and 2.
                        if (fragment.coursefilter.isEmpty()) {
                            fragment.arraysize = 0;
                        } else {
                            fragment.arraysize++;
                        }

                        // Both keys combine the parent position with the row index, so the same
                        // row index in different courses gives distinct keys, e.g. parent 2, row 1
                        // gives 2course1 and 2specialization1.
                        fragment.coursefilter.put(mPackageList.get(i).getParentPosition() + "course" + i, "filter[course][" + fragment.arraysize + "]:" + fragment.courseType.get(mPackageList.get(i).getParentPosition()).getId());

                        fragment.coursefilter.put(mPackageList.get(i).getParentPosition() + "specialization" + i, "filter[specialization][" + fragment.arraysize + "]:" + fragment.courseType.get(mPackageList.get(i).getParentPosition()).getSpecialization().get(i).getId());


                    }

                    cb_child.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    // Mirrors the selection into the fragment's courseType tree and marks the
                    // parent course selected as well.
                    fragment.courseType.get(mPackageList.get(i).getParentPosition()).getSpecialization().get(i).setSelected(true);
                    fragment.courseType.get(mPackageList.get(i).getParentPosition()).setSelected(true);
                    mPackageList.get(i).setSelected(true);


                } else {
                    cb_child.setChecked(false);
                    manuallyclicked = false;
                    cb_child.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                }

            } catch (Exception ex) {
                // Any exception while reading the lists or writing the map is printed and binding
                // continues, so the listener below is still attached.
                ex.printStackTrace();
            }


            cb_child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    parentposition = mPackageList.get(i).getParentPosition();
                    Constant.log("nanna", String.valueOf(parentposition));

                    // Deselect the specializations of every course other than this one's parent
                    for (int j = 0; j < mPackageListAll.size(); j++) {

                        for (int k = 0; k < mPackageListAll.get(j).getChildList().size(); k++) {
                            if (j == parentposition) {
                                Constant.log("nanna", String.valueOf(j));
                                Constant.log("annana", String.valueOf(fragment.arraysize));
                            } else
                                mPackageListAll.get(j).getChildList().get(k).setSelected(false);


                        }

                    }


                    // Unchecking clears every stored pair from all courses, not only this row's,
                    // and the counter is reset to 0 at the end of this branch.
                    if (!compoundButton.isChecked()) {
                        cb_child.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                        fragment.courseType.get(mPackageList.get(i).getParentPosition()).getSpecialization().get(i).setSelected(false);
                        mPackageList.get(i).setSelected(false);
                        fragment.coursefilter.clear();

                        // The parent course stays selected only while at least one entry in its
                        // courseType child list is still selected.
                        boolean isanychildchecked = false;
                        for (int x = 0; x < fragment.courseType.get(mPackageList.get(i).getParentPosition()).getChildList().size(); x++) {
                            if (fragment.courseType.get(mPackageList.get(i).getParentPosition()).getChildList().get(x).isSelected()) {
                                isanychildchecked = true;
                                break;
                            }
                        }

                        if (isanychildchecked) {
                            fragment.courseType.get(mPackageList.get(i).getParentPosition()).setSelected(true);
                        } else
                            fragment.courseType.get(mPackageList.get(i).getParentPosition()).setSelected(false);

                        Constant.log(TAG, " child deselcted clicked parent " + mPackageList.get(i).getParentPosition());
                        fragment.arraysize = 0;


                    } else {
                        cb_child.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                        fragment.courseType.get(mPackageList.get(i).getParentPosition()).getSpecialization().get(i).setSelected(true);
                        fragment.courseType.get(mPackageList.get(i).getParentPosition()).setSelected(true);
                        mPackageList.get(i).setSelected(true);
                        // Records this row's parent course in a static field of
                        // AdmitUniversityDecisionCourseAdapter, shared by all its instances.
                        AdmitUniversityDecisionCourseAdapter.selectedPosition = mPackageList.get(i).getParentPosition();


                        Constant.log(TAG, " child selected clicked parent " + mPackageList.get(i).getParentPosition());


                        // A checked row takes the next free index, the number of pairs stored.
                        fragment.arraysize = fragment.coursefilter.size() / 2;
                        // E.g. with two pairs stored the map holds four entries, so arraysize
                        // becomes 2 and this row writes filter[course][2] and
                        // filter[specialization][2]; if this row's keys already exist, put
                        // overwrites them and the map does not grow.
                        fragment.coursefilter.put(mPackageList.get(i).getParentPosition() + "course" + i, "filter[course][" + fragment.arraysize + "]:" + fragment.courseType.get(mPackageList.get(i).getParentPosition()).getId());
                        fragment.coursefilter.put(mPackageList.get(i).getParentPosition() + "specialization" + i, "filter[specialization][" + fragment.arraysize + "]:" + fragment.courseType.get(mPackageList.get(i).getParentPosition()).getSpecialization().get(i).getId());


                    }


                    // Called after either branch, once the flags and the filter map have been
                    // updated.
                    fragment.notifychange();

                }
            });


        }


    }


}
