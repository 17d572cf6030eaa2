/*
 * Fills a currency picker: each row shows the currency name followed by its upper-cased sign in
 * parentheses. Tapping a row hands the choice back to the owning fragment. The tap records the
 * position in the fragment class's static currencyPosition, copies the label into txt_curr_name,
 * requests the rate for that sign through getRate and dismisses curdialog. The fragment must
 * therefore have txt_curr_name and curdialog in place before any row can be tapped.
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
import com.galnevo.converge.dataset.VisaFinanceCurrencyDataDetail;
import com.galnevo.converge.fragment.VisaFinanceStmtLiqAssetFragment;

import java.util.List;

public class VisaFinanceCurrencyAdapter extends RecyclerView.Adapter<VisaFinanceCurrencyAdapter.LoadArticleViewHolder> {

    private Context mContext;
    private List<VisaFinanceCurrencyDataDetail> mList;
    public static int selectedPosition;
    private LayoutInflater inflater;
    private VisaFinanceStmtLiqAssetFragment mfragment;

    public VisaFinanceCurrencyAdapter(Context context, List<VisaFinanceCurrencyDataDetail> mList,VisaFinanceStmtLiqAssetFragment mfragment) {
        this.mContext = context;
        this.mList = mList;
        this.mfragment = mfragment;
    }

    @Override
    public int getItemViewType(int position) {
        // Reports the layout id as the view type, although onCreateViewHolder inflates this same
        // layout directly and ignores viewType.
        return R.layout.adapter_visafinance_currency;
    }

    @Override
    public LoadArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A LayoutInflater is obtained from the parent's context on each call rather than cached.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_visafinance_currency, parent, false);
        return new LoadArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VisaFinanceCurrencyAdapter.LoadArticleViewHolder viewHolder, int position) {
        viewHolder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mList == null) {
            return 0;

        } else {
            return mList.size();
        }
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;

        public LoadArticleViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_curname);

        }


        public void update(final int position) {
            // For example, name "Euro" with sign "eur" gives "Euro (EUR)"; getSign must not be
            // null, because toUpperCase is called on it.
            txtTitle.setText(mList.get(position).getName()+" ("+mList.get(position).getSign().toUpperCase()+")");

            txtTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is static on the fragment class, so the chosen index is shared by
                    // every instance of it.
                    VisaFinanceStmtLiqAssetFragment.currencyPosition = position;
                    mfragment.txt_curr_name.setText(mList.get(position).getName()+" ("+mList.get(position).getSign().toUpperCase()+")");
                    // getRate receives the sign as stored, not the upper-cased form shown in the
                    // label.
                    mfragment.getRate(mList.get(position).getSign());
                    // Dismissing comes last, so the label update and the rate request are issued
                    // before the picker closes.
                    mfragment.curdialog.dismiss();

                }
            });

        }
    }

}
