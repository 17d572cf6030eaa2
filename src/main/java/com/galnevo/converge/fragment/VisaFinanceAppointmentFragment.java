/*
 * Inflates the fragment_visa_finance_appointment layout without attaching it to the container and
 * returns it unchanged, with no data, listeners or state.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;

public class VisaFinanceAppointmentFragment extends Fragment {
    /**
     * Public no-argument constructor, which the fragment framework needs when it recreates the
     * fragment.
     */
    public VisaFinanceAppointmentFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_visa_finance_appointment, container, false);

        return rootView;
    }
}
