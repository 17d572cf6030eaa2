/*
 * Lists sponsors, each row showing the sponsor's name above a nested RecyclerView of that
 * sponsor's detail entries. The outer holder gives the nested list a vertical LinearLayoutManager
 * once, when the holder is created. Every bind then builds a new VisaGrossIndividualDetailAdapter
 * over the sponsor's detail list and passes the same fragment through to it.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaFinanceGrossIncomeSponsersData;
import com.galnevo.converge.fragment.VisaFinanceGrossIncomeFragment;

import java.util.List;

public class VisaGrossIndividualAdapter extends  RecyclerView.Adapter<VisaGrossIndividualAdapter.ModuleViewHolder> {
    private Context mContext;
    /**
     * Caller-owned; read on each bind, never modified here.
     */
    private List<VisaFinanceGrossIncomeSponsersData> mlist;
    private LayoutInflater inflater;
    private final String AdapterPosition = "AdapterPosition";
    VisaFinanceGrossIncomeFragment  mfragment;


    public VisaGrossIndividualAdapter(Context context, List<VisaFinanceGrossIncomeSponsersData> mlist, VisaFinanceGrossIncomeFragment  fragment) {
        this.mContext = context;
        this.mlist = mlist;
        this.mfragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id serves as the only view type and is inflated directly.
        return R.layout.adapter_visa_gross_individual;
    }

    @Override
    public VisaGrossIndividualAdapter.ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached after the first holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        return new VisaGrossIndividualAdapter.ModuleViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VisaGrossIndividualAdapter.ModuleViewHolder viewHolder, int position) {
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

    public class ModuleViewHolder extends RecyclerView.ViewHolder{
        ImageView img_ViewIcon;
        TextView txt_name;
        RecyclerView rv_sponsers;


        public ModuleViewHolder(View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_adapter_individual_name);
            rv_sponsers = itemView.findViewById(R.id.rv_adapter_individual_sponsers);
            // Set once per holder; recycled holders keep this manager, so a rebind only swaps the
            // adapter.
            rv_sponsers.setLayoutManager(new LinearLayoutManager(mContext));

        }

        public void update(int position) {

            txt_name.setText(mlist.get(position).getSponsername());
            // A new detail adapter on every bind replaces the nested list's contents with this
            // sponsor's entries; getSponserdetails is handed over as it is.
            VisaGrossIndividualDetailAdapter adapter = new VisaGrossIndividualDetailAdapter(mContext,mlist.get(position).getSponserdetails(),mfragment);
            rv_sponsers.setAdapter(adapter);

        }


    }
}
