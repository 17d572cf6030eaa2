package com.galnevo.converge.dataset;

/**
 * A video category of the videos listing.
 */
public class VideoCategoryData {

}
