/*
 * Binds one course's specializations as checkboxes and keeps the host fragment's selection flags
 * and filter map in step with them. On each bind, a row restores its checked state from the item's
 * selected flag. A selected row also adds a course id and specialization id pair to
 * fragment.coursefilter, keyed by parent position and row position. Toggling a box clears the
 * selections and filter entries of every other course in mPackageListAll, updates the flags in
 * mPackageList and fragment.courseType, rewrites the filter map and then calls
 * fragment.notifychange(). The fragment's arraysize is shared numbering state for the filter
 * pairs.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.UniversityCourseData;
import com.galnevo.converge.dataset.UniversitySpecialization;
import com.galnevo.converge.fragment.UniversityResearchFragment;
import com.galnevo.converge.util.Constant;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UniversitySpecializationAdapter extends RecyclerView.Adapter<UniversitySpecializationAdapter.FAQViewHolder> {

    private Context mContext;
    private final String TAG = UniversitySpecializationAdapter.class.getSimpleName();

    /**
     * Set by the checkbox listener to the parent course index of the toggled row, and -1 until the
     * first toggle.
     */
    public int parentposition = -1;

    public int parentpos = -1;
    private LayoutInflater inflater;
    List<UniversitySpecialization> mPackageList;

    UniversityResearchFragment fragment;
    List<UniversityCourseData> mPackageListAll;


    public UniversitySpecializationAdapter(Context mContext, List<UniversitySpecialization> mPackageList, UniversityResearchFragment fragment, List<UniversityCourseData> mPackageListAll) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.mPackageListAll = mPackageListAll;
        this.fragment = fragment;
        // Resetting arraysize means a new adapter starts numbering filter pairs from index 0.
        this.fragment.arraysize = 0;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) inflater = LayoutInflater.from(parent.getContext());
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(FAQViewHolder holder, int position) {
        // A non-recyclable holder is never rebound to another position, so the listener attached
        // in update stays tied to the position it captured.
        holder.setIsRecyclable(false);
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return (mPackageList == null) ? 0 : mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned value is a layout resource id, and onCreateViewHolder inflates it directly,
        // so every row uses filter_child_view.
        return R.layout.filter_child_view;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_child;
        boolean manuallyclicked = true;

        public FAQViewHolder(final View view) {
            super(view);
            cb_child = (CheckBox) view.findViewById(R.id.cb_child);
        }

        public void update(final int position) {
            cb_child.setText(mPackageList.get(position).getName());
            try {
                if (mPackageList.get(position).isSelected()) {
                    cb_child.setChecked(true);
                    manuallyclicked = false;
                    // Keys join parent position, a tag and the row position, so course 2, row 1
                    // gives "2course1" and "2specialization1". Checking the specialization key
                    // stops a rebind of the same selected row from adding a second pair.
                    if (!fragment.coursefilter.containsKey(mPackageList.get(position).getParentPosition() + "specialization" + position)) {
                        // The first entry in an empty filter gets index 0. Each later pair takes
                        // the next free index, the number of pairs stored.
                        fragment.arraysize = fragment.coursefilter.size() / 2;
                        // With arraysize 0, the stored value is "filter[0][course_id]:" followed
                        // by the course id, and the next line stores the matching
                        // specialization_id under the same index.
                        fragment.coursefilter.put(mPackageList.get(position).getParentPosition() + "course" + position, "filter[" + fragment.arraysize + "][course_id]:" + fragment.courseType.get(mPackageList.get(position).getParentPosition()).getId());
                        fragment.coursefilter.put(mPackageList.get(position).getParentPosition() + "specialization" + position, "filter[" + fragment.arraysize + "][specialization_id]:" + fragment.courseType.get(mPackageList.get(position).getParentPosition()).getSpecialization().get(position).getId());
                    }
                    cb_child.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    // getSpecialization() is indexed by row position, so rows must follow the same
                    // order as the course's specialization list for the right item to be flagged.
                    fragment.courseType.get(mPackageList.get(position).getParentPosition()).getSpecialization().get(position).setSelected(true);
                    fragment.courseType.get(mPackageList.get(position).getParentPosition()).setSelected(true);
                    mPackageList.get(position).setSelected(true);
                } else {
                    cb_child.setChecked(false);
                    manuallyclicked = false;
                    cb_child.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
            // The listener is attached only after setChecked has run, so restoring state during
            // bind does not fire it.
            cb_child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    parentposition = mPackageList.get(position).getParentPosition();
                    Constant.log("nanna", String.valueOf(parentposition));
                    // Deselect the specializations of every other course
                    for(int i=0;i<mPackageListAll.size();i++){
                        for (int j = 0; j < mPackageListAll.get(i).getChildList().size(); j++) {
                            // Rows of the toggled row's own course are left as they are, apart
                            // from logging.
                            if (i == parentposition) {
                                Constant.log("nanna", String.valueOf(i));
                                Constant.log("annana", String.valueOf(fragment.arraysize));
                            } else {
                                mPackageListAll.get(i).getChildList().get(j).setSelected(false);
                                // Filter entries of other courses are removed by key, using the
                                // child index j as the row position that built the key.
                                fragment.coursefilter.remove(i + "course" + j);
                                fragment.coursefilter.remove(i + "specialization" + j);
                            }
                        }
                    }
                    if (!buttonView.isChecked()) {
                        cb_child.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                        fragment.courseType.get(mPackageList.get(position).getParentPosition()).getSpecialization().get(position).setSelected(false);
                        mPackageList.get(position).setSelected(false);

                        // Unchecking empties the whole map, including pairs for other
                        // still-checked specializations of this course, and arraysize is reset to
                        // 0 below. Those rows keep their selected flags, so update adds them back
                        // whenever they are bound again.
                        fragment.coursefilter.clear();
                        // The course stays selected while any of its specializations still is
                        boolean areAnyChildSelected = false;
                        // Scans the parent course's child list for any item still flagged
                        // selected.
                        for (int i = 0; i < fragment.courseType.get(mPackageList.get(position).getParentPosition()).getChildList().size(); i++) {
                            if (fragment.courseType.get(mPackageList.get(position).getParentPosition()).getChildList().get(i).isSelected()) {
                                areAnyChildSelected = true;
                                break;
                            }
                        }
                        if (areAnyChildSelected) {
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
                        // Records the parent course index in UniversityCourseAdapter's static
                        // selectedPosition, which both adapters can read.
                        UniversityCourseAdapter.selectedPosition = mPackageList.get(position).getParentPosition();
                        Constant.log(TAG, " child selected clicked parent " + mPackageList.get(position).getParentPosition());
                        // Checking adds entries at the next free index, the number of pairs stored.
                        fragment.arraysize = fragment.coursefilter.size() / 2;
                        // For example, with two pairs already stored the map size is 4, so this
                        // pair is written with index 2.
                        fragment.coursefilter.put(mPackageList.get(position).getParentPosition() + "course" + position, "filter[" + fragment.arraysize + "][course_id]:" + fragment.courseType.get(mPackageList.get(position).getParentPosition()).getId());
                        fragment.coursefilter.put(mPackageList.get(position).getParentPosition() + "specialization" + position, "filter[" + fragment.arraysize + "][specialization_id]:" + fragment.courseType.get(mPackageList.get(position).getParentPosition()).getSpecialization().get(position).getId());
                        // Any failure while building or pushing the analytics event is swallowed,
                        // so notifychange below still runs.
                        try{
                            String manufacturer = android.os.Build.MANUFACTURER;
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("TimeStamp", new Date());
                            map.put("Device", manufacturer);
                            map.put("OS", "Android");
                            map.put("Specialization", mPackageList.get(position).getName());
                            BaseActivityNew.cleverTapAPI.pushEvent("University Research-Specialization clicked", map);
                        }
                        catch (Exception e){

                        }
                    }
                    // Runs after both checking and unchecking, once the flags and filter map are
                    // updated.
                    fragment.notifychange();
                }
            });
        }
    }
}
