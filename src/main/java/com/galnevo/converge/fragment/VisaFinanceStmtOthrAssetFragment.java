/*
 * Shows the investment-property text of one other-asset record in a label, and replaces the
 * options menu with the print menu while this page is shown.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaFinanceOtherAssetData;

public class VisaFinanceStmtOthrAssetFragment extends Fragment {
    private TextView txt_pval;
    private RecyclerView mRecycler;
    private VisaFinanceOtherAssetData mData=null;
    private VisaFinanceStatementsFragment mfragment;
    public VisaFinanceStmtOthrAssetFragment() {
    }
    /**
     * onCreateView reads mData, so this constructor is the one that gives the page its record.
     */
    public VisaFinanceStmtOthrAssetFragment(VisaFinanceOtherAssetData mData, VisaFinanceStatementsFragment mfragment) {
        this.mData = mData;
        this.mfragment = mfragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visa_finance_stmt_othr_asset, container, false);
        // Without this call, onCreateOptionsMenu below is not invoked for this page.
        setHasOptionsMenu(true);
        txt_pval=(TextView) view.findViewById(R.id.txt_visa_other_pval);
        mRecycler=(RecyclerView)view.findViewById(R.id.rv_visa_other_assets);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The text is shown as stored, with no number formatting.
        txt_pval.setText(mData.getInvestmentproperty());

        return view;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items the activity or other pages added, so only the print menu's
        // items remain.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_print, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }


}
