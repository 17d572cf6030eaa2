/*
 * Shows course certification entries read-only, one row per entry. Each row holds the course type
 * and the course name and description, each after a bold label.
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
import com.galnevo.converge.dataset.CourseCertificateDataDetail;

import java.util.List;

public class TaskGridCourseCertificationAdapter extends RecyclerView.Adapter<TaskGridCourseCertificationAdapter.HistoryViewHolder> {
    private Context mContext;
    private List<CourseCertificateDataDetail> mPackageList;
    private LayoutInflater inflater;

    public TaskGridCourseCertificationAdapter(Context mContext, List<CourseCertificateDataDetail> packageArrayList) {
        this.mContext = mContext;
        this.mPackageList = packageArrayList;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new HistoryViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (mPackageList != null) {
            return (null == mPackageList) ? 0 : mPackageList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.taskgrid_coursecertification_child;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView txt_type, txt_description, txt_degree_comp;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            this.txt_description = (TextView) itemView.findViewById(R.id.txt_description);
            this.txt_degree_comp = (TextView) itemView.findViewById(R.id.txt_degree_comp);
            this.txt_type = (TextView) itemView.findViewById(R.id.txt_type);
        }

        public void update(final int position) {
            txt_type.setText(mPackageList.get(position).getCourseType());
            // Html.fromHtml turns the b tags into bold spans, so only the label is bold: "Course
            // Name: " in bold, then the name in normal weight.
            txt_degree_comp.setText(Html.fromHtml("<b>Course Name: </b> " + mPackageList.get(position).getCourseName()));
            txt_description.setText(Html.fromHtml("<b>Description: </b> " + mPackageList.get(position).getCourseDescription()));
        }
    }
}
