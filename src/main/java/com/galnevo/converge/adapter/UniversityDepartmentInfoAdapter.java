/*
 * Shows a list of Department objects, each row holding a title and a nested list of that
 * department's custom fields. RecyclerView gets the row layout id from getItemViewType and
 * inflates it in onCreateViewHolder. onBindViewHolder passes the position to update. update builds
 * a new UniversityInfoAdapter and LinearLayoutManager for the nested list on every bind. A null
 * department list gives zero rows.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Department;

import java.util.List;

public class UniversityDepartmentInfoAdapter extends RecyclerView.Adapter<UniversityDepartmentInfoAdapter.FAQViewHolder> {
    List<Department> mPackageList;
    private Context mContext;
    private LayoutInflater inflater;

    public UniversityDepartmentInfoAdapter(Context context, List<Department> mPackageList) {
        mContext = context;
        this.mPackageList = mPackageList;
    }

    @NonNull
    @Override
    public UniversityDepartmentInfoAdapter.FAQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UniversityDepartmentInfoAdapter.FAQViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        if (mPackageList == null) {
            return 0;
        } else {
            return mPackageList.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        return R.layout.univ_dept_info_child;
    }

    /**
     * An inner class, so update reads the outer adapter's list and context directly.
     */
    public class FAQViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title;
        RecyclerView rv_department;

        public FAQViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            rv_department = itemView.findViewById(R.id.rv_department);
        }


        /**
         * The nested adapter is rebuilt on each bind rather than updated, so a recycled row never
         * keeps the previous department's fields.
         */
        public void update(final int mPosition) {
            Department faqData = mPackageList.get(mPosition);
            txt_title.setText(faqData.getTitle());
            // This reads the same department as faqData, just fetched again by position.
            UniversityInfoAdapter categoryAdapter = new UniversityInfoAdapter(mContext, mPackageList.get(mPosition).getDepartmentCustomFields());
            rv_department.setLayoutManager(new LinearLayoutManager(mContext));
            rv_department.setAdapter(categoryAdapter);
            // invalidate asks the nested list to redraw with its new adapter.
            rv_department.invalidate();
        }
    }
}
