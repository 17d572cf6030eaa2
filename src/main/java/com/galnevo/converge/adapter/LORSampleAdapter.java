/*
 * Displays three identical sample rows inflated from adapter_lor_sample, with no data bound to
 * them.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.LORSampleFragment;

public class LORSampleAdapter extends RecyclerView.Adapter<LORSampleAdapter.SampleViewHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    private LORSampleFragment mfragment;
    public LORSampleAdapter(Context mContext,LORSampleFragment fragment) {
        this.mContext= mContext;
        mfragment = fragment;
    }


    @Override
    public SampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null){
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The layout is fixed rather than taken from viewType, since getItemViewType is not
        // overridden and every row looks the same.
        return new SampleViewHolder(inflater.inflate(R.layout.adapter_lor_sample,null,false));
    }

    @Override
    public void onBindViewHolder(SampleViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A constant count, so the list always holds three rows regardless of any data.
        return 3;
    }

    public class SampleViewHolder extends RecyclerView.ViewHolder{

        public SampleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
