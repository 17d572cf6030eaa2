/*
 * Shows GRE results from TestDataDetail entries, one RecyclerView row per entry, in the
 * taskgrid_gre_test_child layout. getItemViewType returns that layout's id, onCreateViewHolder
 * inflates it, and onBindViewHolder passes the position to HistoryViewHolder.update. update reads
 * the entry from the caller's list and fills the test type plus the quantitative, verbal, AWA,
 * total and date pairs. Every entry is kept, including ones with no scheduled GRE test, and each
 * score or date pair is hidden when its text is null or empty.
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
import com.galnevo.converge.util.Constant;

import java.util.List;

public class TaskGridGREProfileTestAdapter extends RecyclerView.Adapter<TaskGridGREProfileTestAdapter.HistoryViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<TestDataDetail> mPackageList = null;

    /**
     * Stores the caller's list as is, with no entries filtered out, so getItemCount is the full
     * list size, or zero for a null list.
     */
    public TaskGridGREProfileTestAdapter(Context mContext, List<TestDataDetail> mUniverstiesList) {
        this.mContext = mContext;
        this.mPackageList = mUniverstiesList;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int p) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // p is the layout id returned by getItemViewType.
        return new HistoryViewHolder(inflater.inflate(p, null, false));

    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.update(position);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        TextView txt_quant, txt_qtvalue, txt_verbal, txt_verbalvalue, txt_awa, txt_awavalue,
                txt_type, txt_date, txt_date_value, txt_total_value, txt_total;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            txt_quant = itemView.findViewById(R.id.txt_quant);
            txt_qtvalue = itemView.findViewById(R.id.txt_qtvalue);
            txt_verbal = itemView.findViewById(R.id.txt_verbal);
            txt_verbalvalue = itemView.findViewById(R.id.txt_verbalvalue);
            txt_awa = itemView.findViewById(R.id.txt_awa);
            txt_awavalue = itemView.findViewById(R.id.txt_awavalue);
            txt_type = itemView.findViewById(R.id.txt_type);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_date_value = itemView.findViewById(R.id.txt_date_value);
            txt_total_value = itemView.findViewById(R.id.txt_total_value);
            txt_total = itemView.findViewById(R.id.txt_total);

        }

        public void update(final int position) {

            // Each field sits in its own try block, so an exception while binding the date is
            // printed and logged, and binding then carries on with the quantitative score instead
            // of abandoning the row.
            try {
                if (mPackageList.get(position).getGreTestDate() != null && !TextUtils.isEmpty(mPackageList.get(position).getGreTestDate())) {
                    txt_date_value.setText(mPackageList.get(position).getGreTestDate());
                    txt_date_value.setVisibility(View.VISIBLE);
                    txt_date.setVisibility(View.VISIBLE);
                } else {
                    txt_date_value.setVisibility(View.GONE);
                    txt_date.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Constant.log("kkkkkkkkkkkkkkkk", e.toString());
            }

            try {
                // The null check comes before String.isEmpty, so a null score hides the pair
                // rather than throwing, and an empty score hides it too.
                if (mPackageList.get(position).getGreQuantsScore()!=null && !mPackageList.get(position).getGreQuantsScore().isEmpty()){
                    txt_qtvalue.setText(mPackageList.get(position).getGreQuantsScore());
                    txt_qtvalue.setVisibility(View.VISIBLE);
                    txt_quant.setVisibility(View.VISIBLE);
                }else{
                    txt_qtvalue.setVisibility(View.GONE);
                    txt_quant.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // The test type and the verbal pair below are set outside any try block, so an
            // exception there ends update and the later AWA and total pairs are not bound.
            txt_type.setText(mPackageList.get(position).getGreTestScheduled());

            // Both branches set visibility because holders are recycled. Without the else, a row
            // would keep the previous entry's visibility.
            if (mPackageList.get(position).getGreVerbalScore() != null && !TextUtils.isEmpty(mPackageList.get(position).getGreVerbalScore())) {
                txt_verbalvalue.setText(mPackageList.get(position).getGreVerbalScore());
                txt_verbalvalue.setVisibility(View.VISIBLE);
                txt_verbal.setVisibility(View.VISIBLE);
            } else {
                txt_verbalvalue.setVisibility(View.GONE);
                txt_verbal.setVisibility(View.GONE);
            }

            try {
                if (mPackageList.get(position).getGreAwaScore() != null && !TextUtils.isEmpty(mPackageList.get(position).getGreAwaScore())) {
                    txt_awavalue.setText(mPackageList.get(position).getGreAwaScore());
                    txt_awavalue.setVisibility(View.VISIBLE);
                    txt_awa.setVisibility(View.VISIBLE);
                } else {
                    txt_awavalue.setVisibility(View.GONE);
                    txt_awa.setVisibility(View.GONE);
                }
            }catch (Exception e){
                // This block only logs the exception, without printing its stack trace.
                Constant.log("nana",e.toString());
            }


            try {
                // The total pair is bound last. When getGreTestTotal is null or empty, both the
                // label and the value are hidden.
                if (mPackageList.get(position).getGreTestTotal() != null && !TextUtils.isEmpty(mPackageList.get(position).getGreTestTotal())) {
                    txt_total_value.setText(mPackageList.get(position).getGreTestTotal());
                    txt_total_value.setVisibility(View.VISIBLE);
                    txt_total.setVisibility(View.VISIBLE);
                } else {
                    txt_total_value.setVisibility(View.GONE);
                    txt_total.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            }
        }



    @Override
    public int getItemCount() {
        return mPackageList != null ? mPackageList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same id, so all rows share one view type and holders can be
        // reused across any positions.
        return R.layout.taskgrid_gre_test_child;
    }
}
