package com.galnevo.converge.activity.LoanModule.UniversityDetails;

public class UniversityModel_Course {
}
