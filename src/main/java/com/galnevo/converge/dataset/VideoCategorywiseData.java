package com.galnevo.converge.dataset;

public class VideoCategorywiseData {
}
