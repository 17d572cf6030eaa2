/*
 * Shows Duolingo test entries from the list it is given, dropping first those with no scheduled
 * test. Each row shows the scheduled value, plus the total and the date, each with its label. A
 * total or date that is null or empty is hidden together with its label rather than left blank.
 * Filtering happens once in the constructor, so entries added to the list later are not checked.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.TestDataDetail;

import java.util.List;

public class TaskGridDuolingoProfileTestAdapter extends RecyclerView.Adapter<TaskGridDuolingoProfileTestAdapter.HistoryViewHolder> {



    private Context mContext;
    private List<TestDataDetail> mPackageList;
    private LayoutInflater inflater;

    public TaskGridDuolingoProfileTestAdapter(Context mContext, List<TestDataDetail> packageArrayList) {
        this.mContext = mContext;
        // The list is kept by reference, so the removals below change the caller's list as well; a
        // null list would throw at size().
        this.mPackageList = packageArrayList;
        // Entries without a scheduled Duolingo test are dropped from the list before any row is
        // bound, so the row count the list reports already leaves them out.
        for (int i = mPackageList.size() - 1; i >= 0; i--) {
            // Walking from the last index down keeps removals from shifting entries not yet
            // checked: with three entries where index 1 is empty, index 2 is kept, index 1
            // removed, and index 0 is still read at index 0.
            if ((mPackageList.get(i).getDuolingo_test_scheduled() == null) ||
                    (mPackageList.get(i).getDuolingo_test_scheduled().length() == 0)) {
                // remove(int) removes by index, not by value.
                mPackageList.remove(i);
            }
        }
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
        if (mPackageList != null) {
            return (null == mPackageList) ? 0 : mPackageList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {



        return R.layout.taskgrid_pte_test_child;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        TextView txt_type_value, txt_total, txt_date_value, txt_date, txt_total_value;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            this.txt_type_value = (TextView) itemView.findViewById(R.id.txt_type);
            this.txt_date = (TextView) itemView.findViewById(R.id.txt_date);
            this.txt_date_value = (TextView) itemView.findViewById(R.id.txt_date_value);
            this.txt_total_value = (TextView) itemView.findViewById(R.id.txt_total_value);
            this.txt_total = (TextView) itemView.findViewById(R.id.txt_total);
        }

        public void update(final int position) {
            // The constructor's filter makes this value non-empty, as long as the list has not
            // been changed since.
            txt_type_value.setText(mPackageList.get(position).getDuolingo_test_scheduled());
            // The value and its label are shown or hidden together, and VISIBLE is set again
            // because a recycled row may have been hidden by an earlier bind.
            if ((mPackageList.get(position).getDuolingo_test_total() != null) &&
                    (!TextUtils.isEmpty(mPackageList.get(position).getDuolingo_test_total()))) {
                txt_total_value.setText(mPackageList.get(position).getDuolingo_test_total());
                txt_total_value.setVisibility(View.VISIBLE);
                txt_total.setVisibility(View.VISIBLE);
            } else {
                txt_total_value.setVisibility(View.GONE);
                txt_total.setVisibility(View.GONE);
            }
            // The date follows the same rule: it is shown with its label only when non-empty, and
            // both are hidden otherwise.
            if ((mPackageList.get(position).getDuolingo_test_date() != null) &&
                    (!TextUtils.isEmpty(mPackageList.get(position).getDuolingo_test_date()))) {
                txt_date_value.setText(mPackageList.get(position).getDuolingo_test_date());
                txt_date_value.setVisibility(View.VISIBLE);
                txt_date.setVisibility(View.VISIBLE);
            } else {
                txt_date_value.setVisibility(View.GONE);
                txt_date.setVisibility(View.GONE);
            }
        }
    }
}
