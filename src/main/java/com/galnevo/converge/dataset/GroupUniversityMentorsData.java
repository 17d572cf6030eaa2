package com.galnevo.converge.dataset;

/**
 * One mentor of a university group.
 */
public class GroupUniversityMentorsData {
}
