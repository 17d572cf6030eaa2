/*
 * Binds a read-only list of gross-income rows into a RecyclerView, showing each entry's year,
 * taxable, nontaxable and total values. getItemViewType returns a single layout id, and
 * onCreateViewHolder inflates that same id. onBindViewHolder hands the position to
 * ModuleViewHolder.update, which copies the four values from the list entry into the row's text
 * views.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaFinanceGrossIncomeSponsersDetailData;
import com.galnevo.converge.fragment.VisaFinanceGrossIncomeFragment;

import java.util.List;

/**
 * Keeps the list reference it was given and reads it on every bind, so the caller's list must be
 * current before the view is refreshed.
 */
public class VisaGrossIndividualDetailAdapter extends RecyclerView.Adapter<VisaGrossIndividualDetailAdapter.ModuleViewHolder> {
    private List<VisaFinanceGrossIncomeSponsersDetailData> mlist;
    private Context mContext;
    private LayoutInflater inflater;
    private final String AdapterPosition = "AdapterPosition";
    VisaFinanceGrossIncomeFragment mfragment;
    public VisaGrossIndividualDetailAdapter(Context mContext, List<VisaFinanceGrossIncomeSponsersDetailData> mlist, VisaFinanceGrossIncomeFragment mfragment) {
        this.mContext = mContext;
        this.mlist = mlist;
        this.mfragment=mfragment;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout resource id returned by getItemViewType
        return new ModuleViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return mlist == null ? 0 : mlist.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every position returns the same layout id, so all rows share one view type and can be
        // recycled for any position.
        return R.layout.adapter_new_visa_gross_income;
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        TextView txt_year,txt_taxable,txt_nontaxable,txt_total;
        ImageView img_edit;
        /**
         * Views are looked up once here and reused each time the holder is rebound.
         */
        public ModuleViewHolder(View itemView) {
            super(itemView);

            txt_year = (TextView) itemView.findViewById(R.id.txt_visa_gross_year);
            txt_taxable = (TextView) itemView.findViewById(R.id.txt_visa_gross_taxable);
            txt_nontaxable = (TextView) itemView.findViewById(R.id.txt_visa_gross_nontaxable);
            txt_total = (TextView) itemView.findViewById(R.id.txt_visa_gross_total);
            img_edit = (ImageView) itemView.findViewById(R.id.img_visa_gross_edit);
        }

        /**
         * Reads the entry at pos afresh on each bind and only sets text; the edit icon gets no
         * listener here.
         */
        public void update(final int pos) {

            txt_year.setText(mlist.get(pos).getYear());
            txt_taxable.setText(mlist.get(pos).getTaxable_income());
            txt_nontaxable.setText(mlist.get(pos).getNontaxable_income());
            txt_total.setText(mlist.get(pos).getTotal());
        }
    }
}
