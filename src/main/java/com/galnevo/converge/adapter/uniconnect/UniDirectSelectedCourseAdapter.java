/*
 * Lists the courses chosen for an application in read-only rows, one per course, each showing its
 * department_title and actual_course. It has no click handling or selection state; the rows only
 * mirror the list passed in.
 */
package com.galnevo.converge.adapter.uniconnect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.unidirect.UniDirectUniversityApply;

import java.util.ArrayList;
import java.util.HashMap;

public class UniDirectSelectedCourseAdapter extends RecyclerView.Adapter<UniDirectSelectedCourseAdapter.FAQViewHolder> {
    ArrayList<UniDirectUniversityApply.Data.Courses> mPackageList;
    private Context mContext;
    private LayoutInflater inflater;
    int arraysize = 0;
    public static int selectedPosition = -1;
    HashMap<String, String> coursefilter = new HashMap<>();
    String allow_multiple_courses;

    /**
     * Keeps the list reference as given; a null list shows no rows.
     */
    public UniDirectSelectedCourseAdapter(Context mContext, ArrayList<UniDirectUniversityApply.Data.Courses> mPackageList) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the first parent's context, then reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(FAQViewHolder holder, final int position) {
        // The holder is marked not recyclable, so each row keeps its own holder.
        holder.setIsRecyclable(false);
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        if (mPackageList == null) {
            return 0;
        }
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the layout id itself, which onCreateViewHolder inflates as the viewType.
        return R.layout.uni_seleted_courses;
    }


    public class FAQViewHolder extends RecyclerView.ViewHolder {
        TextView txtCourseName, tvDepartment;


        public FAQViewHolder(View itemView) {
            super(itemView);
            txtCourseName = itemView.findViewById(R.id.txtCourseName);
            tvDepartment = itemView.findViewById(R.id.tvDepartment);


        }

        public void update(final int position) {

            // Each bind sets both labels from the course at this position.
            tvDepartment.setText(mPackageList.get(position).department_title);
            txtCourseName.setText(mPackageList.get(position).actual_course);

        }
    }
}
