/*
 * Sets up one WebView for the "url" extra and keeps link navigation inside it through a plain
 * WebViewClient. A WebChromeClient is attached for browser features such as media. The toolbar
 * back icon calls onBackPressed, so it follows the same page-history rule as the system Back key.
 */
package com.galnevo.converge.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galnevo.converge.R;

/**
 * Joins a webinar inside the app: the "url" extra is loaded in a web view with JavaScript and
 * media playback allowed. Back goes back in the page history first.
 */
public class WebinarjamActivity extends AppCompatActivity {

    WebView webView;
    ImageView img_back;
    TextView toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webinarjam);
        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("Webinar");
        img_back = toolbar.findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Without this, media on the page would wait for a tap; with it, the webinar stream can
        // start as soon as the page asks.
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A missing or empty url leaves the web view blank instead of loading anything.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
