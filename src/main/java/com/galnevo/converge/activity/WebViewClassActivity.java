package com.galnevo.converge.activity;

public class WebViewClassActivity {
}
