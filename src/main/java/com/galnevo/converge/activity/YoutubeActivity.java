package com.galnevo.converge.activity;

public class YoutubeActivity extends BaseActivityNew {
}
