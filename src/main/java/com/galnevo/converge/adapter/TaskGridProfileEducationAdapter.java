/*
 * Fills a RecyclerView with education records, one row each. getItemViewType returns the single
 * layout id, onCreateViewHolder inflates it, and onBindViewHolder passes the position to the
 * holder. The holder then reads the record from the list kept by reference. Each of six text views
 * gets a bold label followed by one field of the record, parsed as HTML.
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
import com.galnevo.converge.dataset.EducationalDataDetail;

import java.util.List;

public class TaskGridProfileEducationAdapter extends RecyclerView.Adapter<TaskGridProfileEducationAdapter.HistoryViewHolder> {

    private Context mContext;
    private List<EducationalDataDetail> mPackageList;
    private LayoutInflater inflater;

    /**
     * The list is stored as given, not copied or filtered, so rows show whatever the caller's list
     * holds when they are bound.
     */
    public TaskGridProfileEducationAdapter(Context context, List<EducationalDataDetail> myOrderList) {
        this.mContext = context;
        this.mPackageList = myOrderList;
    }

    /**
     * viewType is the layout id from getItemViewType, passed directly to inflate.
     */
    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused afterwards.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Inflate the layout according to the view type
        View view = inflater.inflate(viewType, null, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.update(position,mContext);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows rather than an exception.
        if (mPackageList != null) {
            return mPackageList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.taskgrid_education_child;

    }


    /**
     * All six views are looked up once per inflated row, so binding only has to set text.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView txt_level,txt_degree,txt_instname,txt_department,txt_marks,txt_rank;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            txt_level = (TextView) itemView.findViewById(R.id.txt_level);
            txt_degree = (TextView) itemView.findViewById(R.id.txt_degree);
            txt_instname = (TextView) itemView.findViewById(R.id.txt_instname);
            txt_department = (TextView) itemView.findViewById(R.id.txt_department);
            txt_marks = (TextView) itemView.findViewById(R.id.txt_marks);
            txt_rank = (TextView) itemView.findViewById(R.id.txt_rank);
        }

        /**
         * Every field is rewritten on each bind, so nothing from a recycled holder's previous row
         * survives. Label and value are joined into one string before Html.fromHtml parses it,
         * which renders the label bold. A null field is concatenated as the text "null".
         */
        public void update(int position,Context context) {
            txt_degree.setText(Html.fromHtml("<b>Degree: </b> "+mPackageList.get(position).getEducationalQualification()));
            txt_level.setText(Html.fromHtml("<b>Educational Level: </b> "+mPackageList.get(position).getEducationalLevel()));
            txt_instname.setText(Html.fromHtml("<b>Inst Name: </b> "+mPackageList.get(position).getEducationalInstname()));
            txt_department.setText(Html.fromHtml("<b>Department: </b> "+mPackageList.get(position).getEducationalDepartment()));
            txt_marks.setText(Html.fromHtml("<b>Aggregate Scores: </b> "+mPackageList.get(position).getEducationalMarks()));
            txt_rank.setText(Html.fromHtml("<b>Rank: </b> "+mPackageList.get(position).getEducationalRank()));

        }
    }



}
