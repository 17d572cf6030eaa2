/*
 * Shows the visa financial statement screen by inflating fragment_visa_financial_statement, with
 * no state, no listeners and nothing read from arguments or saved state.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;

public class VisaFinancialStatementFragment extends Fragment {


    public VisaFinancialStatementFragment() {


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_visa_financial_statement, container, false);


        return view;
    }


}
