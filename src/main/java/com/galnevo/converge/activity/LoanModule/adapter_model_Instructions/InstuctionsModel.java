package com.galnevo.converge.activity.LoanModule.adapter_model_Instructions;

public class InstuctionsModel {
}
