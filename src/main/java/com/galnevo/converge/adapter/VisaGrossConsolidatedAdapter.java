/*
 * Binds per-year gross income summaries, showing the year and the taxable, non-taxable and total
 * amounts, each formatted to two decimals. Each row's edit icon opens the fragment's info dialog
 * for that year, passing the raw taxable and non-taxable strings and the position. When the
 * fragment's usergroup is not "6", case ignored, the icon is swapped for a view icon but keeps its
 * listener. Users in other groups therefore still reach the same dialog.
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
import com.galnevo.converge.dataset.VisaFinanceGrossIncomeTotalSummaryData;
import com.galnevo.converge.fragment.VisaFinanceGrossIncomeFragment;
import com.galnevo.converge.util.CurrencyFormatter;

import java.util.List;

public class VisaGrossConsolidatedAdapter extends RecyclerView.Adapter<VisaGrossConsolidatedAdapter.ModuleViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private final String AdapterPosition = "AdapterPosition";
    /**
     * Caller-owned; read on each bind and click, never modified here.
     */
    private List<VisaFinanceGrossIncomeTotalSummaryData> mlist;
    VisaFinanceGrossIncomeFragment mfragment;

    public VisaGrossConsolidatedAdapter(Context context, List<VisaFinanceGrossIncomeTotalSummaryData> list, VisaFinanceGrossIncomeFragment mfragment) {
        this.mContext = context;
        this.mlist = list;
        this.mfragment = mfragment;
    }

    /**
     * The layout id is the single view type and is inflated directly as viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_new_visa_gross_income;
    }

    @Override
    public VisaGrossConsolidatedAdapter.ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built lazily from the first parent's context, then reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        return new VisaGrossConsolidatedAdapter.ModuleViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VisaGrossConsolidatedAdapter.ModuleViewHolder viewHolder, int position) {
        viewHolder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        if (mlist == null) {
            return 0;

        } else {
            return mlist.size();
        }
    }

    /**
     * Holds the year, the three amount views and the edit icon, looked up once per holder.
     */
    public class ModuleViewHolder extends RecyclerView.ViewHolder {

        TextView txt_year, txt_taxable, txt_nontaxable, txt_total;
        ImageView img_edit;

        public ModuleViewHolder(View itemView) {
            super(itemView);
            txt_year = itemView.findViewById(R.id.txt_visa_gross_year);
            txt_taxable = itemView.findViewById(R.id.txt_visa_gross_taxable);
            txt_nontaxable = itemView.findViewById(R.id.txt_visa_gross_nontaxable);
            txt_total = itemView.findViewById(R.id.txt_visa_gross_total);
            img_edit = itemView.findViewById(R.id.img_visa_gross_edit);

        }


        /**
         * The whole bind sits in one try. An amount that fails to parse, or a null one, leaves
         * only its own field empty; the rest of this row's fields are still set.
         */
        public void update(int pos) {

            try {
                txt_year.setText(mlist.get(pos).getYear());
                // Each amount goes through setAmount, so a bad value blanks only its own view.
                setAmount(txt_taxable, mlist.get(pos).getTaxable_income());
                setAmount(txt_nontaxable, mlist.get(pos).getNontaxable_income());
                // The total is shown as supplied by getTotal; it is not recomputed from the
                // taxable and non-taxable parts.
                setAmount(txt_total, mlist.get(pos).getTotal());

                // Only the icon image changes for other groups; the click listener below is
                // attached for every group.
                if (!mfragment.usergroup.equalsIgnoreCase("6")) {
                    img_edit.setImageResource(R.mipmap.viewicon);
                }
                img_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands over the raw strings rather than the formatted text, together with
                        // the bind-time position.
                        mfragment.showInfoDialog(mlist.get(pos).getYear(), mlist.get(pos).getTaxable_income(), mlist.get(pos).getNontaxable_income(), pos);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * For example, "1500" parses to 1500.0 and is shown through format2DecAmountDouble, while
         * "abc" or null throws inside the try and sets the text to "".
         */
        private void setAmount(TextView view, String value) {
            try {
                view.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(value)));
            } catch (Exception e) {
                view.setText("");
            }
        }
    }
}
