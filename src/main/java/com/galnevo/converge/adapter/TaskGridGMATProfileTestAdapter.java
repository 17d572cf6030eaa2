/*
 * Shows GMAT results from TestDataDetail entries, one RecyclerView row each, using the
 * taskgrid_toefl_test_child layout. The constructor first removes entries with no scheduled GMAT
 * test from the caller's list, and getItemCount then counts what remains. getItemViewType supplies
 * the layout id that onCreateViewHolder inflates. HistoryViewHolder.update fills the row from the
 * same list and repurposes the layout's four section rows so that only the speaking slot,
 * relabelled "Gmat", carries the total score, alongside the total and date rows.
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

public class TaskGridGMATProfileTestAdapter extends RecyclerView.Adapter<TaskGridGMATProfileTestAdapter.HistoryViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<TestDataDetail> mPackageList = null;

    /**
     * The list must be non-null and support remove, because the constructor walks it and prunes it
     * in place.
     */
    public TaskGridGMATProfileTestAdapter(Context mContext, List<TestDataDetail> mUniverstiesList) {
        this.mContext = mContext;
        this.mPackageList = mUniverstiesList;
        // Entries without a scheduled GMAT test are dropped from the list before any row is
        // bound, so the row count the list reports already leaves them out.
        for (int i = mPackageList.size() - 1; i >= 0; i--) {
            // Walking from the end keeps unvisited indices stable. For [A, B, C] with A and B
            // unscheduled, i=2 keeps C, i=1 removes B and i=0 removes A, leaving [C]. A forward
            // walk would skip B once A's removal shifted B to index 0.
            if (mPackageList.get(i).getGmatTestScheduled() == null || mPackageList.get(i).getGmatTestScheduled().length() == 0) {
                mPackageList.remove(i);
            }
        }
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int p) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // parameters and leaves the attaching to RecyclerView.
        return new HistoryViewHolder(inflater.inflate(p, parent, false));

    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.update(position);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        TextView txt_readvalue, txt_listvalue, txt_writevalue, txt_speakvalue, txt_read, txt_list, txt_write, txt_speak,
                txt_type_value, txt_date, txt_date_value, txt_total_value, txt_total;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            txt_readvalue = itemView.findViewById(R.id.txt_readvalue);
            txt_listvalue = itemView.findViewById(R.id.txt_listvalue);
            txt_writevalue = itemView.findViewById(R.id.txt_writevalue);
            txt_speakvalue = itemView.findViewById(R.id.txt_speakvalue);
            txt_read = itemView.findViewById(R.id.txt_read);
            txt_list = itemView.findViewById(R.id.txt_list);
            txt_write = itemView.findViewById(R.id.txt_write);
            txt_speak = itemView.findViewById(R.id.txt_speak);
            txt_type_value = itemView.findViewById(R.id.txt_type_value);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_date_value = itemView.findViewById(R.id.txt_date_value);
            txt_total_value = itemView.findViewById(R.id.txt_total_value);
            txt_total = itemView.findViewById(R.id.txt_total);
        }

        /**
         * The list is shared with the caller, so the removal in the constructor also shrinks the
         * caller's list.
         */
        public void update(final int position) {

            txt_type_value.setText(mPackageList.get(position).getGmatTestScheduled());
            // The listening, reading and writing pairs have no GMAT counterpart, so both label and
            // value are hidden on every bind.
            txt_listvalue.setVisibility(View.GONE);
            txt_list.setVisibility(View.GONE);

            txt_readvalue.setVisibility(View.GONE);
            txt_read.setVisibility(View.GONE);

            txt_writevalue.setVisibility(View.GONE);
            txt_write.setVisibility(View.GONE);

            // The speaking slot is relabelled "Gmat" and reused to display the total score.
            txt_speak.setText("Gmat");

            // Each optional pair is set to VISIBLE or GONE in both branches, because a recycled
            // holder would otherwise keep the visibility left by the previous entry. An empty
            // string hides the pair just as null does.
            if (mPackageList.get(position).getGmatTotalScore() != null && !TextUtils.isEmpty(mPackageList.get(position).getGmatTotalScore())) {
                txt_speakvalue.setText(mPackageList.get(position).getGmatTotalScore());
                txt_speakvalue.setVisibility(View.VISIBLE);
                txt_speak.setVisibility(View.VISIBLE);
            } else {
                txt_speakvalue.setVisibility(View.GONE);
                txt_speak.setVisibility(View.GONE);
            }


            // The same total score also fills the total row, so a row with a score shows it in two
            // places.
            if (mPackageList.get(position).getGmatTotalScore() != null && !TextUtils.isEmpty(mPackageList.get(position).getGmatTotalScore())) {
                txt_total_value.setText(mPackageList.get(position).getGmatTotalScore());
                txt_total_value.setVisibility(View.VISIBLE);
                txt_total.setVisibility(View.VISIBLE);
            } else {
                txt_total_value.setVisibility(View.GONE);
                txt_total.setVisibility(View.GONE);
            }

            if (mPackageList.get(position).getGmatTestDate() != null && !TextUtils.isEmpty(mPackageList.get(position).getGmatTestDate())) {
                txt_date_value.setText(mPackageList.get(position).getGmatTestDate());
                txt_date_value.setVisibility(View.VISIBLE);
                txt_date.setVisibility(View.VISIBLE);
            } else {
                txt_date_value.setVisibility(View.GONE);
                txt_date.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public int getItemCount() {
        return mPackageList != null ? mPackageList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // This adapter returns the same taskgrid_toefl_test_child layout as the IELTS adapter, and
        // every position shares this one view type.
        return R.layout.taskgrid_toefl_test_child;
    }
}
