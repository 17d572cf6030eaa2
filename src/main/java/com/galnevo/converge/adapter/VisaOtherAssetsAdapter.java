package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaFinanceOtherAdditionalAssetData;
import com.galnevo.converge.fragment.VisaFinanceStmtLiqAssetFragment;

import java.util.List;

/**
 * Shows name and amount rows for other assets, setting the shared static total other_tot to the
 * sum of all amounts whenever a row is bound.
 */
public class VisaOtherAssetsAdapter extends RecyclerView.Adapter<VisaOtherAssetsAdapter.ModuleViewHolder> {

    private Context mContext;
    private List<VisaFinanceOtherAdditionalAssetData> mList;
    private LayoutInflater inflater;
    private final String AdapterPosition = "AdapterPosition";
    /**
     * Static, so there is one total across all instances. It is recomputed on each bind; resets
     * also happen outside this class.
     */
    public static double other_tot;

    VisaFinanceStmtLiqAssetFragment mfragment;

    /**
     * mList must not be null, because getItemCount calls size() on it directly.
     */
    public VisaOtherAssetsAdapter(Context mContext, List<VisaFinanceOtherAdditionalAssetData> mList, VisaFinanceStmtLiqAssetFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = mfragment;
    }


    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout id returned by getItemViewType.
        return new ModuleViewHolder(inflater.inflate(viewType, parent, false));
    }


    @Override
    public void onBindViewHolder(final ModuleViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_visa_other_assets;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_val;

        public ModuleViewHolder(final View view) {
            super(view);

            txt_name = view.findViewById(R.id.txt_adapter_other_asset_name);
            txt_val = view.findViewById(R.id.txt_adapter_other_asset_value);

        }

        public void update(final int position) {

            txt_name.setText(mList.get(position).getAssetname());
            txt_val.setText(mList.get(position).getAssetamount());
            // Recomputes the total over the whole list on every bind: "12.5" adds 12.5, while
            // null, "" or "n/a" adds nothing.
            double total = 0;
            for (VisaFinanceOtherAdditionalAssetData item : mList)
                total += VisaFinanceStmtLiqAssetFragment.parseOrZero(item.getAssetamount());
            other_tot = total;

        }

    }


}
