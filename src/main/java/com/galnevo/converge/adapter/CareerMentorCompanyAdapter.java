/*
 * Shows a list of ByCompany records, one row per record, copying name, date, company and job title
 * as text into separate views of the career_mentor_company layout. getItemViewType returns that
 * layout id, which onCreateViewHolder inflates directly, and onBindViewHolder hands the position
 * to the holder's update.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ByCompany;

import java.util.List;

public class CareerMentorCompanyAdapter extends RecyclerView.Adapter<CareerMentorCompanyAdapter.CareerMentorCompanyHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private List<ByCompany> mPackageList;
    private int lastPosition = -1;

    /**
     * The list is kept by reference and must not be null, because getItemCount reads its size
     * directly.
     */
    public CareerMentorCompanyAdapter(Context mContext, List<ByCompany> mPackageList) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
    }

    @NonNull
    @Override
    public CareerMentorCompanyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is made once from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // viewType is the layout resource id from getItemViewType. The row is not attached here
        // because RecyclerView adds it.
        return new CareerMentorCompanyHolder(inflater.inflate(viewType,null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull CareerMentorCompanyHolder holder, int position) {
    holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.career_mentor_company;
    }

    public class CareerMentorCompanyHolder extends RecyclerView.ViewHolder {

        TextView txt_name,txt_compname,txt_date,txt_title;

        public CareerMentorCompanyHolder(View itemView) {
            super(itemView);

            txt_name = itemView.findViewById(R.id.txt_name);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_compname = itemView.findViewById(R.id.txt_compname);
            txt_title = itemView.findViewById(R.id.txt_title);
        }

        /**
         * Each bind overwrites all four texts, so a recycled row keeps nothing from its previous
         * record.
         */
        public void update(final int position) {

            txt_name .setText(mPackageList.get(position).getName());
            txt_date .setText(mPackageList.get(position).getDate());
            txt_compname .setText(mPackageList.get(position).getCompany());
            txt_title .setText(mPackageList.get(position).getJobTitle());
        }
    }
}
