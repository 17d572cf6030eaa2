package com.galnevo.converge.dataset;

/**
 * One exam score under "mockScores" of the GRE test details.
 */
public class GREMockScoreExamScores {
}
