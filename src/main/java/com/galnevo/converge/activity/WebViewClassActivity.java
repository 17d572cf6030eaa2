package com.galnevo.converge.activity;

import android.app.Dialog;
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
        Dialog viewer = WebViewClass.openInWebView(this,
                getIntent().getStringExtra("title"),
                getIntent().getStringExtra("file"),
                getIntent().getStringExtra("subDescription"),
                getIntent().getStringExtra("subViewableUrl"),
                getIntent().getStringExtra("subDownloadableUrl"),
                getIntent().getStringExtra("downloableFile"),
                getIntent().getStringExtra("type"));
        // This screen shows nothing of its own: it closes with the viewer, or at once when the
        // viewer has handed the file to another screen (the PDF reader), so Back leads to the opener.
        if (viewer != null && viewer.isShowing()) viewer.setOnDismissListener(d -> finish());
        else finish();
    }
}
