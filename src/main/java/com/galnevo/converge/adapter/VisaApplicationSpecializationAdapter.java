/*
 * Shows one course's specializations as checkboxes and keeps the fragment's coursefilter map in
 * step with which ones are checked. Each checked specialization stores two entries, keyed
 * "<course>course<child>" and "<course>specialization<child>", with values "filter[course][n]:"
 * plus the course id and "filter[specialization][n]:" plus the specialization id. Here n is
 * fragment.arraysize, a running index shared with the course adapter. A tap first deselects other
 * courses in the shared course list and removes their filter keys. It then either stores this pair
 * or clears the whole map, and ends by calling fragment.notifychange(). Flags are written both to
 * this adapter's items and to the matching objects in fragment.courseType, found by each item's
 * parent position and its own index.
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
import com.galnevo.converge.fragment.VisaApplicationUniversityDecisionFragment;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class VisaApplicationSpecializationAdapter extends RecyclerView.Adapter<VisaApplicationSpecializationAdapter.FAQViewHolder> {


    private final String TAG = VisaApplicationSpecializationAdapter.class.getSimpleName();
    /**
     * Course position of the last tapped specialization, -1 before any tap; the course adapter
     * reads it.
     */
    public int parentposition = -1;
    public int parentpos = -1;
    List<UniversitySpecialization> mPackageList;
    List<UniversityCourseData> mPackageListAll;

    VisaApplicationUniversityDecisionFragment fragment;
    private Context mContext;
    private LayoutInflater inflater;

    public VisaApplicationSpecializationAdapter(Context mContext, List<UniversitySpecialization> mPackageList, VisaApplicationUniversityDecisionFragment fragment, List<UniversityCourseData> mlist) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.fragment = fragment;
        this.mPackageListAll = mlist;
        // The course adapter creates one of these per row bind, so building it restarts the shared
        // filter index at 0.
        fragment.arraysize = 0;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        return new FAQViewHolder(inflater.inflate(viewType, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(FAQViewHolder holder, int position) {
        // Rows are never recycled, so update() runs on every bind and stores filter entries again
        // for selected items.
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
        boolean manuallyclicked = true;

        public FAQViewHolder(View itemView) {
            super(itemView);
            cb_child = (CheckBox) itemView.findViewById(R.id.cb_child);
        }

        public void update(int pos) {


            cb_child.setText(mPackageList.get(pos).getName());

            // Any exception from the lookups into fragment.courseType is printed and bind goes on,
            // so the listener below is still attached.
            try {

                if (mPackageList.get(pos).isSelected()) {

                    cb_child.setChecked(true);
                    manuallyclicked = false;

                        // Register the course/specialization pair in the filter once
                        if (!fragment.coursefilter.containsValue("filter[specialization][" + fragment.arraysize + "]:" + fragment.courseType.get(mPackageList.get(pos).getParentPosition()).getSpecialization().get(pos).getId()))

                        {
                            // An empty map restarts numbering at 0, otherwise the pair takes the
                            // next index; e.g. the first pair stored gets 0 and the second gets 1.
                            if(fragment.coursefilter.isEmpty()){
                                fragment.arraysize=0;
                            }else {
                                fragment.arraysize++;
                            }
                            // put replaces the value under an existing key, so a child present
                            // under the same key is overwritten rather than stored twice.
                            fragment.coursefilter.put(mPackageList.get(pos).getParentPosition()+"course"+ pos, "filter[course][" + fragment.arraysize + "]:" +fragment.courseType.get(mPackageList.get(pos).getParentPosition()).getId());
                            fragment.coursefilter.put(mPackageList.get(pos).getParentPosition()+"specialization"+ pos, "filter[specialization][" + fragment.arraysize + "]:" +fragment.courseType.get(mPackageList.get(pos).getParentPosition()).getSpecialization().get(pos).getId());

                        }
                        cb_child.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                        // Mirrors the selection into the fragment's copy and marks the owning
                        // course selected as well.
                        fragment.courseType.get(mPackageList.get(pos).getParentPosition()).getSpecialization().get(pos).setSelected(true);
                        fragment.courseType.get(mPackageList.get(pos).getParentPosition()).setSelected(true);
                        mPackageList.get(pos).setSelected(true);


                } else {
                    // An unselected item only changes its look here; its filter entries are left
                    // as they are.
                    cb_child.setChecked(false);
                    manuallyclicked = false;
                    cb_child.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            cb_child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                    // Stored before anything else so the course adapter can find which course this
                    // tap belongs to.
                    parentposition = mPackageList.get(pos).getParentPosition();
                    Constant.log("nanna",String.valueOf(parentposition));
                    // Deselect specializations belonging to every other course
                    for (int i = 0; i < mPackageListAll.size(); i++) {
                        for (int j = 0; j < mPackageListAll.get(i).getChildList().size(); j++) {
                            if(i!=parentposition){
                                mPackageListAll.get(i).getChildList().get(j).setSelected(false);
                                fragment.coursefilter.remove(i+"course"+j);
                                fragment.coursefilter.remove(i+"specialization"+j);
                                fragment.courseType.get(i).setSelected(false);
                            }else {
                                Constant.log("nanna",String.valueOf(i));
                                Constant.log("annana",String.valueOf(fragment.arraysize));

                            }
                        }
                    }




                    // Unchecking clears the whole map, not just this pair, and the course stays
                    // selected only if any sibling in courseType is still selected.
                    if (!buttonView.isChecked()) {
                        cb_child.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                        boolean selected = false;
                        fragment.courseType.get(mPackageList.get(pos).getParentPosition()).getSpecialization().get(pos).setSelected(false);
                        mPackageList.get(pos).setSelected(false);
                        fragment.coursefilter.clear();
                        for (int i = 0; i < fragment.courseType.get(mPackageList.get(pos).getParentPosition()).getChildList().size(); i++) {
                            if (fragment.courseType.get(mPackageList.get(pos).getParentPosition()).getChildList().get(i).isSelected()){
                                selected=true;
                                break;
                            }
                        }
                        if (selected){
                            fragment.courseType.get(mPackageList.get(pos).getParentPosition()).setSelected(true);
                        }else {
                            fragment.courseType.get(mPackageList.get(pos).getParentPosition()).setSelected(false);

                        }

                        Constant.log(TAG," child deselcted clicked parent "+mPackageList.get(pos).getParentPosition());
                        // Matches the map just cleared, so the next stored pair starts at index 0.
                        fragment.arraysize=0;
                    } else {
                        cb_child.setTextColor(mContext.getResources().getColor(R.color.colorAccent));

                        fragment.courseType.get(mPackageList.get(pos).getParentPosition()).getSpecialization().get(pos).setSelected(true);
                        fragment.courseType.get(mPackageList.get(pos).getParentPosition()).setSelected(true);
                        mPackageList.get(pos).setSelected(true);
                        // Marks this course as the checked row in the course adapter for its next
                        // bind.
                        VisaApplicationCourseAdapter.selectedPosition = mPackageList.get(pos).getParentPosition();
                        Constant.log(TAG," child selected clicked parent "+mPackageList.get(pos).getParentPosition());

                        // Writes at the next arraysize, as update() does, using the same
                        // keys update() would build.
                        if(fragment.coursefilter.isEmpty()){
                            fragment.arraysize=0;
                        }else {
                            fragment.arraysize++;
                        }
                        fragment.coursefilter.put(mPackageList.get(pos).getParentPosition()+"course"+ pos, "filter[course][" + fragment.arraysize + "]:" +fragment.courseType.get(mPackageList.get(pos).getParentPosition()).getId());
                        fragment.coursefilter.put(mPackageList.get(pos).getParentPosition()+"specialization"+ pos, "filter[specialization][" + fragment.arraysize + "]:" +fragment.courseType.get(mPackageList.get(pos).getParentPosition()).getSpecialization().get(pos).getId());


                    }
                    // Runs after both branches so the fragment sees the updated flags and filter
                    // map.
                    fragment.notifychange();

                }
            });

        }

    }
}
