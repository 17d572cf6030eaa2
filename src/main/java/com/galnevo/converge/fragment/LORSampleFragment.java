/*
 * Shows a vertical list driven by LORSampleAdapter, which receives the hosting activity and this
 * fragment.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.LORSampleAdapter;
import com.galnevo.converge.util.SessionManagement;

public class LORSampleFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private LORSampleAdapter lorSampleAdapter;

    /**
     * The arguments bundle carries only the section number under "section_number".
     */
    public static LORSampleFragment newInstance(int sectionNumber, SessionManagement session, String from, int mProgress) {
        LORSampleFragment fragment = new LORSampleFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lorsample, container,
                false);
        // initialization must run before setAdapter, because it assigns mRecyclerView and gives it
        // a layout manager; otherwise setAdapter would be called on a null field.
        initialization(rootView);
        lorSampleAdapter = new LORSampleAdapter(getActivity(), this);
        mRecyclerView.setAdapter(lorSampleAdapter);
        return rootView;
    }

    /**
     * Finds rv_lor_sample in the inflated view and attaches a vertical LinearLayoutManager.
     */
    private void initialization(View view) {
        mRecyclerView = view.findViewById(R.id.rv_lor_sample);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }
}
