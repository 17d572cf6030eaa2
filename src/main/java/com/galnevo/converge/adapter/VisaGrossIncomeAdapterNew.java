/*
 * Supplies rows of the gross-income row layout to a RecyclerView without putting any data into
 * them: update does nothing, so each row shows the layout as inflated. The constructor takes no
 * list, so mList stays null and the row count is 5; once a list is present, the count is its size.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaFinanceSAData;
import com.galnevo.converge.fragment.VisaFinanceGrossIncomeFragment;

import java.util.List;

public class VisaGrossIncomeAdapterNew extends RecyclerView.Adapter<VisaGrossIncomeAdapterNew.ModuleViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private final String AdapterPosition = "AdapterPosition";
    /**
     * Not set by the constructor; getItemCount treats null as five rows.
     */
    private List<VisaFinanceSAData> mList;
    VisaFinanceGrossIncomeFragment mfragment;

    public VisaGrossIncomeAdapterNew(Context context, VisaFinanceGrossIncomeFragment mfragment) {
        this.mContext = context;
        this.mfragment = mfragment;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same row layout resource as the consolidated summary adapter, returned as the
        // view type for inflation.
        return R.layout.adapter_new_visa_gross_income;
    }

    @Override
    public VisaGrossIncomeAdapterNew.ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Made once from the first parent's context and reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        return new VisaGrossIncomeAdapterNew.ModuleViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VisaGrossIncomeAdapterNew.ModuleViewHolder viewHolder, int position) {
        viewHolder.update(position);
    }

    @Override
    public int getItemCount() {
        // A freshly constructed adapter reports 5, so five unbound layouts appear.
        if (mList == null) {
            return 5;

        } else {
            return mList.size();
        }
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {

        TextView txt_hname,txt_acno,txt_bname,txt_totaldlr,txt_totalrs,txt_bal;
        ImageView img_edit,img_delete;
        public ModuleViewHolder(View itemView) {
            super(itemView);

        }


        /**
         * Leaves the inflated views untouched, so position i has no effect on what the row shows.
         */
        public void update(int i) {
        }
    }
}
