package com.galnevo.converge.fragment;

import androidx.fragment.app.Fragment;

public class InterviewUniversityinterviewsFragment extends Fragment {
}
