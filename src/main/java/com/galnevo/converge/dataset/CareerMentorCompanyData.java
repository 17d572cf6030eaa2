package com.galnevo.converge.dataset;

/**
 * Answer of the university and company list call of the career mentors.
 */
public class CareerMentorCompanyData {
}
