package com.galnevo.converge.dataset;

/**
 * One deadline of a university entry. No screen reads its fields.
 */
public class Deadline {

}
