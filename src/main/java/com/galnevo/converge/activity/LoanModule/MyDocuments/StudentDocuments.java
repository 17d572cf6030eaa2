package com.galnevo.converge.activity.LoanModule.MyDocuments;

public class StudentDocuments {
}
