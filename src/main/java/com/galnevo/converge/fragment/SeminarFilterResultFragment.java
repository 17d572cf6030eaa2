/*
 * Inflates the filter-result layout and returns it, with no data bound, no listeners set and no
 * state kept.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;

public class SeminarFilterResultFragment extends Fragment {
    public SeminarFilterResultFragment() {
        // empty constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_seminar_filter_result, container, false);
        return rootView;
    }
}
