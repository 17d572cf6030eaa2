/*
 * Shows a vertical list for one sponsor's gross income and a button that opens an entry dialog.
 * The dialog checks that year, taxable, non-taxable and total income are all filled in, then puts
 * the four values into a sponsor detail record and closes. The sponsor list and the parent income
 * fragment arrive through the second constructor; the no-argument one leaves both null.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaFinanceGrossIncomeSponsersData;
import com.galnevo.converge.dataset.VisaFinanceGrossIncomeSponsersDetailData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class VisaFinanceGrossIndividualFragment extends Fragment {
    private FloatingActionButton fab_add;
    private VisaFinanceGrossIncomeFragment mfragment;
    private List<VisaFinanceGrossIncomeSponsersData> mlist;
    private RecyclerView mRecyclerView;

    public VisaFinanceGrossIndividualFragment(){}
    public VisaFinanceGrossIndividualFragment(List<VisaFinanceGrossIncomeSponsersData> mlist,VisaFinanceGrossIncomeFragment mfragment){
        this.mlist=mlist;
        this.mfragment = mfragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_visa_finance_gross_individual, container, false);
        mRecyclerView=view.findViewById(R.id.rv_visa_gross_individual);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        fab_add=view.findViewById(R.id.fab_visa_gross_individual_add);
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // A new dialog per tap; final so the button listeners below can dismiss it.
              final  Dialog dialog=new Dialog(getActivity());
                dialog.setContentView(R.layout.dialog_visa_gross_individual_add);
                // A back press closes the dialog without building a record.
                dialog.setCancelable(true);
                dialog.show();
                // Views are looked up on the dialog after setContentView, which gives the lookups
                // a content tree to search.
                Button neg_btn=dialog.findViewById(R.id.btn_visa_negative);
                Button pos_btn=dialog.findViewById(R.id.btn_visa_positive);
                EditText et_year=dialog.findViewById(R.id.et_dialog_visa_individual_year);
                EditText et_taxable=dialog.findViewById(R.id.et_dialog_visa_individual_taxable);
                EditText et_nontaxable=dialog.findViewById(R.id.et_dialog_visa_individual_nontaxable);
                EditText et_total=dialog.findViewById(R.id.et_dialog_visa_individual_total);
                neg_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Fields are checked in order and only the first empty one is reported; the dialog
                // stays open until all four have text.
                pos_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only emptiness is tested: spaces or non-numeric text pass, and the total
                        // is not checked against taxable plus non-taxable.
                        if (et_year.getText().toString().isEmpty()){
                            Toast.makeText(getActivity(), "Please Enter Year",Toast.LENGTH_SHORT).show();
                        }else if (et_taxable.getText().toString().isEmpty()){
                            Toast.makeText(getActivity(), "Please Enter Taxable Income",Toast.LENGTH_SHORT).show();
                        }else if (et_nontaxable.getText().toString().isEmpty()){
                            Toast.makeText(getActivity(), "Please Enter Nontaxable Income",Toast.LENGTH_SHORT).show();
                        }else if (et_total.getText().toString().isEmpty()){
                            Toast.makeText(getActivity(), "Please Enter Total Income",Toast.LENGTH_SHORT).show();
                        }else {
                            // Values stay as the raw strings typed, with no parsing or trimming.
                            String year=et_year.getText().toString();
                            String taxable=et_taxable.getText().toString();
                            String nontaxable=et_nontaxable.getText().toString();
                            String total=et_total.getText().toString();
                            VisaFinanceGrossIncomeSponsersDetailData data= new VisaFinanceGrossIncomeSponsersDetailData();
                            data.setYear(year);
                            data.setTaxable_income(taxable);
                            data.setNontaxable_income(nontaxable);
                            data.setTotal(total);
                            // Dismissed only after the record is filled; the cancel button
                            // dismisses without building one.
                            dialog.dismiss();
                        }

                    }
                });
            }
        });

        return view;
    }
}
