package com.galnevo.converge.dataset;

/**
 * Reply of loadNoofSOP. No screen reads it.
 */
public class NoOfSOPData {

}
