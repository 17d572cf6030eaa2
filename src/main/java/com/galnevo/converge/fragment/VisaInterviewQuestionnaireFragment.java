/*
 * Supplies the questionnaire tab of the visa interview pager by inflating its layout and returning
 * it; no data is fetched and no listeners are attached in this class.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;

public class VisaInterviewQuestionnaireFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_visa_interview_questionnaire, container, false);

        return rootView;
    }
}
