/*
 * Lists the departments of one university and lets the user select a single one by tapping its
 * row. The selection is kept in two places: the adapter's selectedPosition, which decides the icon
 * on each bind, and the icon view's tag, which the click handler reads to decide whether to select
 * or deselect. Selecting a row copies its department, course and specialization names, plus the
 * university name and logo given to the constructor, into static fields of
 * InterviewShortlistedAddList. Deselecting clears those fields to empty strings.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.UniversityDepartment;
import com.galnevo.converge.fragment.InterviewShortlistedAddList;

import java.util.List;

public class InterviewDepartementListAdapter extends RecyclerView.Adapter<InterviewDepartementListAdapter.CounselorViewHolder> {
    private List<UniversityDepartment> mPackageList;
    private LayoutInflater inflater;
    private final String TAG = InterviewDepartementListAdapter.class.getSimpleName();
    public Context mContext;
    public String selectedpurposeId = "", selectedpurposeText = "", selectedprofile = "";
    /**
     * selectedPosition is the index of the selected row, or -1 when none is selected.
     */
    private int selectedPosition = -1, lastCheckedPosition = -1;
    /**
     * University details are fixed for the life of the adapter and are copied into the shared
     * fields on selection.
     */
    String univId = "", departmentName = "", university = "", univLogo = "";

    public InterviewDepartementListAdapter(Context mContext, List<UniversityDepartment> mPackageList,
                                        String univId, String departmentName, String university, String univLogo) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.univId = univId;
        this.departmentName = departmentName;
        this.university = university;
        this.univLogo = univLogo;
    }

    @Override
    public CounselorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // Inflating against the parent with attach set to false keeps the XML layout params
        // without adding the view twice.
        return new CounselorViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CounselorViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single row layout is used, and its id doubles as the view type.
        return R.layout.department_child;
    }

    public class CounselorViewHolder extends RecyclerView.ViewHolder {
        TextView txt_department, txt_course, txt_specialization;
        ImageView img_select;
        RelativeLayout rl_counsellor;

        public CounselorViewHolder(View itemView) {
            super(itemView);
            img_select = itemView.findViewById(R.id.img_select);
            txt_department = itemView.findViewById(R.id.txt_department);
            txt_course = itemView.findViewById(R.id.txt_course);
            txt_specialization = itemView.findViewById(R.id.txt_specialization);
            rl_counsellor = itemView.findViewById(R.id.rl_counsellor);
        }

        public void update(int position) {
            txt_department.setText(mPackageList.get(position).getName());
            txt_course.setText(mPackageList.get(position).getCoursename());
            txt_specialization.setText(mPackageList.get(position).getSpecializationname());

            // The tag holds the icon currently shown, used to toggle selection on click
            img_select.setTag(R.mipmap.unselecticon);

            // Rows are recycled, so both branches set the icon and the tag on every bind.
            // Otherwise a reused holder would keep the previous row's state.
            if (position == selectedPosition) {
                img_select.setImageResource(R.mipmap.selecticon);
                img_select.setTag(R.mipmap.selecticon);
            } else {
                img_select.setImageResource(R.mipmap.unselecticon);
                img_select.setTag(R.mipmap.unselecticon);
            }

            // A new listener is attached on each bind and captures this bind's position, so it
            // acts on the item currently shown.
            rl_counsellor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag, not selectedPosition, tells whether this row is shown as selected
                    // right now.
                    if ((int) img_select.getTag() == R.mipmap.unselecticon) {
                        mPackageList.get(position).setSelected(true);
                        img_select.setImageResource(R.mipmap.selecticon);
                        // Storing the index lets the rebind below mark only this row as selected.
                        selectedPosition = position;
                        img_select.setTag(R.mipmap.selecticon);

                        // These fields are static, so they keep the most recently selected row's
                        // values until another selection overwrites them or the row is deselected.
                        InterviewShortlistedAddList.departmentName = mPackageList.get(position).getName();
                        InterviewShortlistedAddList.courseName = mPackageList.get(position).getCoursename();
                        InterviewShortlistedAddList.specializationName = mPackageList.get(position).getSpecializationname();
                        InterviewShortlistedAddList.universityName = university;
                        InterviewShortlistedAddList.logo = univLogo;
                        // Rebinding every row clears the icon of any previously selected row. For
                        // example, selecting row 1 and then row 3 sets selectedPosition to 3, so
                        // row 1 redraws with the unselected icon.
                        notifyDataSetChanged();
                    } else {
                        // Only this row changes when it is deselected, so it is updated in place
                        // without rebinding the list.
                        mPackageList.get(position).setSelected(false);
                        img_select.setImageResource(R.mipmap.unselecticon);
                        img_select.setTag(R.mipmap.unselecticon);
                        // Resetting to -1 means no row matches on later binds.
                        selectedPosition = -1;
                        InterviewShortlistedAddList.departmentName = "";
                        InterviewShortlistedAddList.courseName = "";
                        InterviewShortlistedAddList.specializationName = "";
                        InterviewShortlistedAddList.universityName = "";
                        InterviewShortlistedAddList.logo = "";
                    }
                }
            });
        }
    }
}
