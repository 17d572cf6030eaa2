/*
 * Shows IELTS results from TestDataDetail entries, one RecyclerView row each, in the
 * taskgrid_toefl_test_child layout. The constructor removes entries with no scheduled IELTS test
 * from the caller's list, so getItemCount and every bind work on the pruned list. getItemViewType
 * supplies the layout id that onCreateViewHolder inflates. HistoryViewHolder.update then sets the
 * test type and shows or hides the listening, speaking, reading, writing, total and date pairs,
 * depending on whether each value is present.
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

public class TaskGridIELTSProfileTestAdapter extends RecyclerView.Adapter<TaskGridIELTSProfileTestAdapter.HistoryViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<TestDataDetail> mPackageList = null;

    /**
     * The list must be non-null and mutable, because size and remove are called on it straight
     * away.
     */
    public TaskGridIELTSProfileTestAdapter(Context mContext, List<TestDataDetail> mUniverstiesList) {
        this.mContext = mContext;
        this.mPackageList = mUniverstiesList;
        // Entries without a scheduled IELTS test are dropped from the list before any row is
        // bound, so the row count the list reports already leaves them out.
        for (int i = mPackageList.size() - 1; i >= 0; i--) {
            // The loop runs from the last index down, so removals never shift an entry that is
            // still to be checked. For [A, B] with both unscheduled, i=1 removes B and i=0 removes
            // A, leaving an empty list and zero rows.
            if (mPackageList.get(i).getIeltsTestScheduled() == null || mPackageList.get(i).getIeltsTestScheduled().length() == 0) {
                mPackageList.remove(i);
            }
        }
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int p) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // Inflating into parent with attachToRoot false gives the row the RecyclerView's layout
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
         * The list is shared with the caller, so the removal in the constructor also changes the
         * caller's list.
         */
        public void update(final int position) {

            // Any exception while setting the test type is swallowed without logging, and binding
            // continues with the score pairs.
            try {
                txt_type_value.setText(mPackageList.get(position).getIeltsTestScheduled());
            } catch (Exception e) {

            }

            // A pair shows its label and value only when the text is non-null and non-empty,
            // otherwise both are set to GONE. Both branches set visibility because a recycled
            // holder keeps whatever the previous entry left.
            if (mPackageList.get(position).getIeltsTestListening() != null && !TextUtils.isEmpty(mPackageList.get(position).getIeltsTestListening())) {
                txt_listvalue.setText(mPackageList.get(position).getIeltsTestListening());
                txt_listvalue.setVisibility(View.VISIBLE);
                txt_list.setVisibility(View.VISIBLE);
            } else {
                txt_listvalue.setVisibility(View.GONE);
                txt_list.setVisibility(View.GONE);
            }

            // The speaking label's text is never set here, so it keeps whatever text the layout
            // gives it, and only its visibility changes.
            if (mPackageList.get(position).getIeltsTestSpeaking() != null && !TextUtils.isEmpty(mPackageList.get(position).getIeltsTestSpeaking())) {
                txt_speakvalue.setText(mPackageList.get(position).getIeltsTestSpeaking());
                txt_speakvalue.setVisibility(View.VISIBLE);
                txt_speak.setVisibility(View.VISIBLE);
            } else {
                txt_speakvalue.setVisibility(View.GONE);
                txt_speak.setVisibility(View.GONE);
            }

            // Reading and writing follow the same rule. Each block touches only its own two views,
            // so the order of these blocks does not change the result.
            if (mPackageList.get(position).getIeltsTestReading() != null && !TextUtils.isEmpty(mPackageList.get(position).getIeltsTestReading())) {
                txt_readvalue.setText(mPackageList.get(position).getIeltsTestReading());
                txt_readvalue.setVisibility(View.VISIBLE);
                txt_read.setVisibility(View.VISIBLE);
            } else {
                txt_readvalue.setVisibility(View.GONE);
                txt_read.setVisibility(View.GONE);
            }

            if (mPackageList.get(position).getIeltsTestWriting() != null && !TextUtils.isEmpty(mPackageList.get(position).getIeltsTestWriting())) {
                txt_writevalue.setText(mPackageList.get(position).getIeltsTestWriting());
                txt_writevalue.setVisibility(View.VISIBLE);
                txt_write.setVisibility(View.VISIBLE);
            } else {
                txt_writevalue.setVisibility(View.GONE);
                txt_write.setVisibility(View.GONE);
            }

            // The total is shown exactly as getIeltsTestTotal returns it, and no sum of the
            // section scores is computed here.
            if (mPackageList.get(position).getIeltsTestTotal() != null && !TextUtils.isEmpty(mPackageList.get(position).getIeltsTestTotal())) {
                txt_total_value.setText(mPackageList.get(position).getIeltsTestTotal());
                txt_total_value.setVisibility(View.VISIBLE);
                txt_total.setVisibility(View.VISIBLE);
            } else {
                txt_total_value.setVisibility(View.GONE);
                txt_total.setVisibility(View.GONE);
            }


            // A missing date hides both the date label and value, so a row with no scores and no
            // date shows only the test type.
            if (mPackageList.get(position).getIeltsTestDate() != null && !TextUtils.isEmpty(mPackageList.get(position).getIeltsTestDate())) {
                txt_date_value.setText(mPackageList.get(position).getIeltsTestDate());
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
        // This is the same layout id the GMAT adapter returns, and within this adapter every row
        // shares this single view type.
        return R.layout.taskgrid_toefl_test_child;
    }
}
