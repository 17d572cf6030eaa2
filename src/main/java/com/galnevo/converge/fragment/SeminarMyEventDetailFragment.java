package com.galnevo.converge.fragment;

public class SeminarMyEventDetailFragment {
}
