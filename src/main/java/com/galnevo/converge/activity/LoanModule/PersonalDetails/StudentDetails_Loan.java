package com.galnevo.converge.activity.LoanModule.PersonalDetails;

public class StudentDetails_Loan {
}
