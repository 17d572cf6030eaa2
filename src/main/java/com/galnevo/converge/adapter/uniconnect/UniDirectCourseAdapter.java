/*
 * Lists a university's courses as checkboxes labelled with actual_course for
 * ParUniversitiesCoursesSelectedragment. When the fragment is present, the check state comes from
 * each course's isSelected() flag, and a tap sends the course name to uncheckOthers. Without the
 * fragment, only the row whose index matches lastCheckedPosition is checked. Each tap stores the
 * tapped index and calls notifyDataSetChanged, so every row is rebound against the updated state.
 */
package com.galnevo.converge.adapter.uniconnect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.unidirect.UniDirectCourseData;
import com.galnevo.converge.fragment.UniConnect.ParUniversitiesCoursesSelectedragment;

import java.util.HashMap;
import java.util.List;

public class UniDirectCourseAdapter extends RecyclerView.Adapter<UniDirectCourseAdapter.FAQViewHolder> {
    List<UniDirectCourseData.Data.Courses> mPackageList;
    private Context mContext;
    ParUniversitiesCoursesSelectedragment fragment;
    private LayoutInflater inflater;
    int arraysize = 0;
    HashMap<String, String> coursefilter = new HashMap<>();
    /**
     * Last tapped row index, -1 until the first tap; update uses it only when the fragment is
     * null.
     */
    private int lastCheckedPosition = -1;
    String allow_multiple_courses;


    /**
     * allow_multiple_courses is stored as given; the selection logic below does not read it.
     */
    public UniDirectCourseAdapter(Context mContext, List<UniDirectCourseData.Data.Courses> mPackageList, ParUniversitiesCoursesSelectedragment fragment, String allow_multiple_courses) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.fragment = fragment;
        this.allow_multiple_courses = allow_multiple_courses;

    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built once from the first parent's context and reused for later holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The viewType passed here is the layout id from getItemViewType.
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(FAQViewHolder holder, final int position) {
        // The holder is marked not recyclable, so it is never reused for another position.
        holder.setIsRecyclable(false);
        holder.update(position);


    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        if (mPackageList == null) {
            return 0;
        }
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.univ_course_parent;
    }


    public class FAQViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_department;
        CheckBox cb_parent;
        ImageView iv_expand;
        boolean manuallyclicked = true;


        public FAQViewHolder(View itemView) {
            super(itemView);
            cb_parent = itemView.findViewById(R.id.cb_parent);
            rv_department = itemView.findViewById(R.id.rv_department);
            iv_expand = itemView.findViewById(R.id.iv_expand);

        }

        public void update(final int position) {

            cb_parent.setText(mPackageList.get(position).actual_course);
            // The expand icon is always hidden in these rows.
            iv_expand.setVisibility(View.GONE);

            if (fragment != null) {
                if (mPackageList.get(position).isSelected()) {
                    cb_parent.setChecked(true);

                } else {
                    cb_parent.setChecked(false);

                }
            } else {
                // Example: after row 1 is tapped, lastCheckedPosition is 1, so rebinding checks
                // only row 1.
                if (lastCheckedPosition == position) {
                    cb_parent.setChecked(true);
                } else {
                    cb_parent.setChecked(false);
                }
            }

            // The listener is attached after setChecked, so the state applied above does not
            // trigger this bind's listener.
            cb_parent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                    // Recorded before notifyDataSetChanged so the rebind sees it; an uncheck is
                    // recorded the same way as a check.
                    lastCheckedPosition = position;
                    if (fragment != null) {

                        fragment.uncheckOthers(mPackageList.get(position).actual_course);
                    }

                    // A full rebind, so every row re-reads isSelected() or lastCheckedPosition.
                    notifyDataSetChanged();
                }
            });


        }
    }
}
