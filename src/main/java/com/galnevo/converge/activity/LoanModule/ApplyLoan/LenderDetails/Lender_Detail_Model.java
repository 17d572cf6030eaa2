package com.galnevo.converge.activity.LoanModule.ApplyLoan.LenderDetails;

public class Lender_Detail_Model {
}
