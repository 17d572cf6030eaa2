/*
 * A bottom-sheet dialog fragment whose content is the fragment_bottom_sheet_dialog layout,
 * inflated without attaching it to the container. It adds no behaviour of its own.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnevo.converge.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ReplyDialogFragment extends BottomSheetDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_dialog, container, false);
        return view;
    }
}
