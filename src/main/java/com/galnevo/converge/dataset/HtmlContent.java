package com.galnevo.converge.dataset;

/**
 * HTML content of a recommended course.
 */
public class HtmlContent {
}
