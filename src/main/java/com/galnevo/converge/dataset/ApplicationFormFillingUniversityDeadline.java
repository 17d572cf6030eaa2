package com.galnevo.converge.dataset;

/**
 * Reply of myuniversityDeadLine. No screen reads it.
 */
public class ApplicationFormFillingUniversityDeadline {

}
