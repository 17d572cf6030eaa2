/*
 * Adapts a list of Lender_Detail_Model items to rows inflated from adapter_lenderdetails, one row
 * per item. The adapter keeps the list reference it was given, so getItemCount follows later
 * changes to that list, and binding leaves each row's views as inflated.
 */
package com.galnevo.converge.activity.LoanModule.ApplyLoan.LenderDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;

import java.util.List;

public class Lender_DetailAdapter extends RecyclerView.Adapter<Lender_DetailAdapter.viewHolder> {

    private List<Lender_Detail_Model> dataModelArrayList;
    private Context context;


    public Lender_DetailAdapter(Context context, List<Lender_Detail_Model> dataModelArrayList) {
        this.context = context;
        this.dataModelArrayList = dataModelArrayList;
    }


    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lenderdetails, parent, false);
        viewHolder viewHolder = new viewHolder(listItem);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(viewHolder holder, int i) {

    }

    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }

    /**
     * Holds the row's txtheader and txtTitle views, looked up once when the row is created.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {

        protected TextView txtheader,txtTitle;

        public viewHolder(View itemView) {
            super(itemView);
            txtheader = itemView.findViewById(R.id.txtheader);
            txtTitle = itemView.findViewById(R.id.txtTitle);

        }

    }
}
