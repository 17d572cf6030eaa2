package com.galnevo.converge.fragment;

public class UniversityAddMSGStatuData {
}
