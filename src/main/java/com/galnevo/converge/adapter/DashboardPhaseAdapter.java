/*
 * Shows the dashboard as collapsible phases. Each row has an upper-cased phase title and a nested
 * RecyclerView that lists the phase's modules through a DashboardHomeAdapter. That adapter
 * receives the same fragment, so module taps can reach it. Tapping a phase header shows or hides
 * its module list and swaps the plus and minus icons.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Dashboardarray;
import com.galnevo.converge.fragment.DashboardHomeFragment;

import java.util.List;

public class DashboardPhaseAdapter extends RecyclerView.Adapter<DashboardPhaseAdapter.ModuleViewHolder> {
    private Context mContext;
    private List<Dashboardarray> mList;
    private LayoutInflater inflater;
    DashboardHomeFragment mfragment;

    public DashboardPhaseAdapter(Context mContext, List<Dashboardarray> mList, DashboardHomeFragment fragment) {
        this.mContext = mContext;
        this.mList = mList;

        this.mfragment = fragment;
    }


    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }

        return new ModuleViewHolder(inflater.inflate(i, null, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_dashboardphase;
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {

        TextView tv_Title;
        RecyclerView rv_phase;
        LinearLayout ll_phase;
        ImageView iv_plus;
        public ModuleViewHolder(View view) {
            super(view);
            tv_Title = (TextView) view.findViewById(R.id.tv_Title);
            rv_phase = (RecyclerView) view.findViewById(R.id.rv_phase);
            ll_phase = (LinearLayout) view.findViewById(R.id.ll_phase);
            iv_plus =  (ImageView) view.findViewById(R.id.iv_plus);
        }

        public void update(final int position) {

            tv_Title.setText(mList.get(position).getName().toUpperCase());

            // A new nested adapter and layout manager are created on every bind, so a reused row
            // never keeps the modules of the phase it showed before.
            DashboardHomeAdapter dashboardHomeAdapter = new DashboardHomeAdapter(mContext, mList.get(position).getValue(),mfragment);
            rv_phase.setLayoutManager(new LinearLayoutManager(mContext));
            rv_phase.setAdapter(dashboardHomeAdapter);
            rv_phase.invalidate();

            // Only the first phase starts expanded
            if(position==0){
                rv_phase.setVisibility(View.VISIBLE);
                iv_plus.setImageResource(R.mipmap.minus_dash);
            }
            else {
                // Expanded state is not stored anywhere. Each rebind, such as scrolling the row
                // off screen and back, resets it to this position rule and drops any toggle the
                // user made.
                rv_phase.setVisibility(View.GONE);
                iv_plus.setImageResource(R.mipmap.plus);
            }

            ll_phase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The nested list's current visibility is the only toggle state. If it is
                    // visible, the tap collapses it and shows the plus icon; otherwise it expands
                    // it and shows the minus icon.
                    if(rv_phase.getVisibility()==View.VISIBLE){
                        rv_phase.setVisibility(View.GONE);
                        iv_plus.setImageResource(R.mipmap.plus);
                    }
                    else {
                        rv_phase.setVisibility(View.VISIBLE);
                        iv_plus.setImageResource(R.mipmap.minus_dash);
                    }
                }
            });
        }
    }
}
