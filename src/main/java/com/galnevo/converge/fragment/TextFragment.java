/*
 * Shows one section's content in a WebView. newInstance stores a section number, an HTML text and
 * a URL in the arguments. onCreateView configures the WebView and loads either the URL, when the
 * text is empty, or the text wrapped between Constant.pish and Constant.pas.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.util.Constant;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/*** Fragment for Text Type */
public class TextFragment extends Fragment {

    private static final String ARG_SECTION_TEXT = "section_text";
    private static final String ARG_SECTION_URL = "section_url";
    HtmlTextView txt_details;
    WebView webview_text;
    private final String TAG = TextFragment.class.getSimpleName();
    public TextFragment() {
    }

    public static TextFragment newInstance(int sectionNumber, String section_text, final String section_url) {
        TextFragment fragment = new TextFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        args.putString(ARG_SECTION_TEXT, section_text);
        args.putString(ARG_SECTION_URL, section_url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_text, container, false);
        txt_details = rootView.findViewById(R.id.txt_details);
        webview_text = rootView.findViewById(R.id.webview_text);
        // JavaScript stays off and cannot open windows, while overview mode with a wide viewport
        // scales the content to the screen width.
        webview_text.getSettings().setJavaScriptEnabled(false);
        webview_text.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webview_text.getSettings().setLoadWithOverviewMode(true);
        webview_text.getSettings().setUseWideViewPort(true);
        webview_text.getSettings().setSupportZoom (true);//zoomable web view
        webview_text.getSettings().setBuiltInZoomControls(true);//zoomable web view
        // Pinch zoom works through the built-in controls, but the on-screen zoom buttons are
        // hidden.
        webview_text.getSettings().setDisplayZoomControls(false);
        webview_text.getSettings().setDomStorageEnabled(true);
        webview_text.getSettings().setAppCacheEnabled(true);
        webview_text.getSettings().setLoadsImagesAutomatically(true);
        // Lets the loaded page or inline HTML pull resources over http even when the page itself
        // is https.
        webview_text.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        Constant.log(TAG, "URL:- " + getArguments().getString(ARG_SECTION_URL));
        Constant.log(TAG, "TEXT:- " + getArguments().getString(ARG_SECTION_TEXT));
        // The text must be non-null: an empty string selects the URL, and any non-empty text is
        // shown while the URL is ignored.
        if (getArguments().getString(ARG_SECTION_TEXT).isEmpty()) {
            webview_text.loadUrl(getArguments().getString(ARG_SECTION_URL));
        } else {
            // With a null base URL, relative links in the text resolve against about:blank.
            webview_text.loadDataWithBaseURL(null, Constant.pish+getArguments().getString(ARG_SECTION_TEXT)+Constant.pas, "text/html", "utf-8", null);
        }
        return rootView;
    }
}
