package com.galnevo.converge.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galnevo.converge.util.WebViewClass;

/**
 * Opens a web page or a viewable/downloadable file in the full-screen viewer of WebViewClass.
 * Extras: title, file, subDescription, subViewableUrl, subDownloadableUrl, downloableFile and
 * type (Resources, Resume, Chat, other).
 */
public class WebViewClassActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewClass.openInWebView(this,
                getIntent().getStringExtra("title"),
                getIntent().getStringExtra("file"),
                getIntent().getStringExtra("subDescription"),
                getIntent().getStringExtra("subViewableUrl"),
                getIntent().getStringExtra("subDownloadableUrl"),
                getIntent().getStringExtra("downloableFile"),
                getIntent().getStringExtra("type"));
    }
}
