/*
 * Shows a vertical list for the consolidated gross-income summary: the view holds a RecyclerView
 * given a linear layout manager, and a summary list can be passed in through the second
 * constructor.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaFinanceGrossIncomeTotalSummaryData;

import java.util.List;

public class VisaFinanceGrossConsolidatedFragment extends Fragment {
    private List<VisaFinanceGrossIncomeTotalSummaryData> mlist;
    private RecyclerView mRecyclerView;

    /**
     * No-argument constructor the framework uses when it recreates the fragment; a fragment made
     * this way has mlist null.
     */
    public VisaFinanceGrossConsolidatedFragment(){}
    public VisaFinanceGrossConsolidatedFragment(List<VisaFinanceGrossIncomeTotalSummaryData> mlist){
        this.mlist=mlist;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_visa_finance_gross_consolidated, container, false);
        mRecyclerView=view.findViewById(R.id.rv_visa_gross_consolidated);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }
}
