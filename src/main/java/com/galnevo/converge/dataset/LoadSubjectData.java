package com.galnevo.converge.dataset;

/**
 * Subjects answer of the career subject list.
 */
public class LoadSubjectData {
}
