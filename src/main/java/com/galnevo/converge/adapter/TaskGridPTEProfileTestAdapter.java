/*
 * Shows PTE test entries from a list in a RecyclerView, one row each, with the test name and, when
 * present, the total score and the test date. The constructor first prunes the caller's list, and
 * the adapter then serves that same list through getItemCount and the holder's update, which reads
 * each row from it by position. Every row uses one layout, and its resource id also serves as the
 * view type handed to onCreateViewHolder.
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

public class TaskGridPTEProfileTestAdapter extends RecyclerView.Adapter<TaskGridPTEProfileTestAdapter.HistoryViewHolder> {

    private Context mContext;
    private List<TestDataDetail> mPackageList;
    private LayoutInflater inflater;

    public TaskGridPTEProfileTestAdapter(Context context, List<TestDataDetail> myOrderList) {
        this.mContext = context;
        // The list is kept by reference, not copied, so the row holders read the caller's own
        // list and the removal below changes it.
        this.mPackageList = myOrderList;
        // Entries without a scheduled PTE test are dropped from the list before any row is
        // bound, so the row count the list reports already leaves them out.
        for (int i = mPackageList.size() - 1; i >= 0; i--) {
            // The loop walks from the last index down, so a removal only shifts entries already
            // checked. With [A empty, B "X", C null], i=2 removes C, i=1 keeps B and i=0 removes
            // A, leaving [B].
            if (mPackageList.get(i).getPtsTestScheduled()==null ||mPackageList.get(i).getPtsTestScheduled().length()==0) {
                mPackageList.remove(i);
            }
        }
    }

    /**
     * viewType is the layout resource id returned by getItemViewType, so it goes straight to
     * inflate.
     */
    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is built once, from the first parent's context, and reused for every later
        // holder.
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
        // A null list reports zero rows instead of throwing.
        if (mPackageList != null) {
            return mPackageList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row type, and returning its layout id lets onCreateViewHolder inflate
        // it without a lookup.
        return R.layout.taskgrid_pte_test_child;

    }


    /**
     * update uses only the five views that the constructor looks up: type, date label and value,
     * and total label and value.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView txt_type,txt_date,txt_date_value,txt_total,txt_total_value,txt_readvalue,txt_read,txt_listvalue,txt_list,txt_writevalue,txt_write,txt_speakvalue,txt_speak;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            txt_type = (TextView) itemView.findViewById(R.id.txt_type);
            txt_date = (TextView) itemView.findViewById(R.id.txt_date);
            txt_date_value = (TextView) itemView.findViewById(R.id.txt_date_value);
            txt_total_value = (TextView) itemView.findViewById(R.id.txt_total_value);
            txt_total = (TextView) itemView.findViewById(R.id.txt_total);
        }

        public void update(int position) {
            // This text is never empty here, because the constructor removed entries without it.
            txt_type.setText(mPackageList.get(position).getPtsTestScheduled());
            // The label and value are shown or hidden together, and GONE frees their space. Both
            // branches set visibility because a recycled holder may still carry the hidden state
            // of an earlier row. When hidden, the old text stays but cannot be seen.
            if (mPackageList.get(position).getPte_test_total()!=null && !TextUtils.isEmpty(mPackageList.get(position).getPte_test_total())){
                txt_total_value.setText(mPackageList.get(position).getPte_test_total());
                txt_total.setVisibility(View.VISIBLE);
                txt_total_value.setVisibility(View.VISIBLE);
            }else {
                txt_total.setVisibility(View.GONE);
                txt_total_value.setVisibility(View.GONE);
            }
            // The date pair follows the same rule independently of the total, so a row can show a
            // date without a total or the reverse.
            if (mPackageList.get(position).getPte_test_date()!=null && !TextUtils.isEmpty(mPackageList.get(position).getPte_test_date())){
                txt_date_value.setText(mPackageList.get(position).getPte_test_date());
                txt_date.setVisibility(View.VISIBLE);
                txt_date_value.setVisibility(View.VISIBLE);
            }else{
                txt_date.setVisibility(View.GONE);
                txt_date_value.setVisibility(View.GONE);
            }
        }
    }



}
