package com.galnevo.converge.dataset;

/**
 * Reply of getCourses. No screen reads it.
 */
public class VisaMockCourseMSGData {

}
