package com.galnevo.converge.dataset;

/**
 * One exam score under "mockScores" of the TOEFL test details.
 */
public class TOEFLMockScoreExamScores {
}
