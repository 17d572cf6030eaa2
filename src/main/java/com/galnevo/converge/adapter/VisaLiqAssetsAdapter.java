package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaFinanceAdditionalAssetData;
import com.galnevo.converge.fragment.VisaFinanceStmtLiqAssetFragment;

import java.util.List;

/**
 * Lists liquid assets by name and amount, setting the static total liq_tot to the sum of all
 * amounts whenever a row is bound.
 */
public class VisaLiqAssetsAdapter extends RecyclerView.Adapter<VisaLiqAssetsAdapter.ModuleViewHolder> {
    VisaFinanceStmtLiqAssetFragment mfragment;
    /**
     * Static, so every instance shares one total and it outlives the adapter; it is recomputed
     * on each bind.
     */
    public static double liq_tot;
    private final String AdapterPosition = "AdapterPosition";
    private LayoutInflater inflater;
    private List<VisaFinanceAdditionalAssetData> mList;
    private Context mContext;

    public VisaLiqAssetsAdapter(Context mContext, List<VisaFinanceAdditionalAssetData> mList, VisaFinanceStmtLiqAssetFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = mfragment;
    }

    @NonNull
    @Override
    public ModuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // viewType is the layout id from getItemViewType. The inflater is created on first use and
        // reused.
        return new ModuleViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VisaLiqAssetsAdapter.ModuleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_visa_liq_assets;
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_val;

        public ModuleViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_adapter_liq_asset_name);
            txt_val = itemView.findViewById(R.id.txt_adapter_liq_asset_value);
        }

        public void update(int position) {

            txt_name.setText(mList.get(position).getAssetname());
            txt_val.setText(mList.get(position).getAssetamount());
            // Recomputes the total over the whole list on every bind. An empty or non-numeric
            // amount counts as 0.
            double total = 0;
            for (VisaFinanceAdditionalAssetData item : mList)
                total = total + VisaFinanceStmtLiqAssetFragment.parseOrZero(item.getAssetamount());
            liq_tot = total;

        }
    }
}
