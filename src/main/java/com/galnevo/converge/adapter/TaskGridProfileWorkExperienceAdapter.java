/*
 * Shows work-experience records in a RecyclerView, one row per record, all using one layout whose
 * id is also the view type. onBindViewHolder hands the position to the holder, which reads the
 * record from the list kept by reference. The row title is the plain course name, and the other
 * four fields each follow a bold label parsed as HTML.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.WorkDataDetail;

import java.util.List;

public class TaskGridProfileWorkExperienceAdapter extends RecyclerView.Adapter<TaskGridProfileWorkExperienceAdapter.HistoryViewHolder> {

    private Context mContext;
    private List<WorkDataDetail> mPackageList;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference, not copied, so rows reflect the caller's list at bind time.
     */
    public TaskGridProfileWorkExperienceAdapter(Context context, List<WorkDataDetail> profileWorkList) {
        this.mContext = context;
        this.mPackageList = profileWorkList;
    }

    /**
     * viewType carries the layout id from getItemViewType and is inflated directly.
     */
    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One inflater, from the first parent's context, serves all holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Inflate the layout according to the view type
        View view = inflater.inflate(viewType, null, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (mPackageList != null) {
            return mPackageList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.taskgrid_workexperience_child;

    }


    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView txt_type,txt_designation,txt_compname,txt_duration,txt_description;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            txt_description = (TextView) itemView.findViewById(R.id.txt_description);
            // The company name is bound to the view with id txt_degree_comp. That id must exist in
            // the row layout, or findViewById returns null and update throws when it sets the
            // text.
            txt_compname = (TextView) itemView.findViewById(R.id.txt_degree_comp);
            txt_type = (TextView) itemView.findViewById(R.id.txt_type);
            txt_designation = (TextView) itemView.findViewById(R.id.txt_designation);
            txt_duration = (TextView) itemView.findViewById(R.id.txt_duration);

        }

        /**
         * All five views are set on every bind. The course name is plain text, while each other
         * field is appended to a bold label and parsed by Html.fromHtml, so a null field shows as
         * "null".
         */
        public void update(int position) {

            txt_type.setText(mPackageList.get(position).getWorkCourseName());
            txt_compname.setText(Html.fromHtml("<b>Compnay Name: </b> "+mPackageList.get(position).getWorkCompanyName()));
            txt_designation.setText(Html.fromHtml("<b>Designation: </b> "+mPackageList.get(position).getWorkDesignation()));
            // The value is shown exactly as the record returns it, and only the label states the
            // unit.
            txt_duration.setText(Html.fromHtml("<b>Duration(Months): </b> "+mPackageList.get(position).getWorkDuration()));
            txt_description.setText(Html.fromHtml("<b>Description: </b> "+mPackageList.get(position).getWorkDescription()));
        }
    }



}
