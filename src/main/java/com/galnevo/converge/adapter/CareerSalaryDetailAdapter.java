/*
 * Shows salary rows of country and US dollar amount, either as a capped preview or as a full list.
 * The detail flag and count chosen at construction decide how getItemCount limits the rows. Each
 * row is then filled by its holder's update from the stored list.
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
import com.galnevo.converge.dataset.Salary;

import java.util.List;

public class CareerSalaryDetailAdapter extends RecyclerView.Adapter<CareerSalaryDetailAdapter.CareerSalaryDetailViewHolder> {

    private Context mContext;
    private List<Salary> mPackageList;
    private LayoutInflater inflater;
    /**
     * This is the number of rows a preview shows when the list has more than three entries.
     */
    Integer count = 4;
    /**
     * When true, getItemCount ignores count and shows the whole list.
     */
    boolean isDetail = false;

    public CareerSalaryDetailAdapter(Context ctx, List<Salary> mList, Integer count, Boolean detail) {
        this.mContext = ctx;
        this.mPackageList = mList;
        this.count = count;
        this.isDetail = detail;
    }

    @NonNull
    @Override
    public CareerSalaryDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        if (inflater == null)
            inflater = LayoutInflater.from(viewGroup.getContext());

        return new CareerSalaryDetailViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CareerSalaryDetailViewHolder careerSalaryDetailViewHolder, int i) {
        careerSalaryDetailViewHolder.update(i);
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows. In preview mode a list longer than three gives count rows:
        // with 10 salaries and count 4 there are 4 rows, while with 2 salaries there are 2. In
        // detail mode every salary is shown.
        if (mPackageList != null) {
            if (!isDetail) {
                if (mPackageList.size() > 3) {
                    return count;
                } else {
                    return mPackageList.size();
                }
            } else {
                return mPackageList.size();
            }
        } else {
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.career_salary_detail;
    }

    public class CareerSalaryDetailViewHolder extends RecyclerView.ViewHolder {

        TextView txt_country, txt_amount;

        public CareerSalaryDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_country = (TextView) itemView.findViewById(R.id.txt_country);
            txt_amount = (TextView) itemView.findViewById(R.id.txt_amount);
        }

        public void update(int position) {

            txt_country.setText(mPackageList.get(position).getCountry());

            // The dollar sign is joined to getUsd_salary's value by string concatenation, with no
            // number formatting.
            txt_amount.setText("$" + mPackageList.get(position).getUsd_salary());
        }
    }
}
