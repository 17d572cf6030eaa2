/*
 * Shows one section's HTML text in a WebView, with an optional image above it. newInstance puts
 * the section number, text and image URL in the arguments bundle. onCreateView reads the text and
 * image back, loads the image with Glide when the URL is present, and renders the text wrapped
 * between two Constant strings. A progress dialog is shown at the start of onCreateView and hidden
 * before it returns.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.util.Constant;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CounsellorAboutFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_SECTION_Text = "section_text";
    private static final String ARG_SECTION_Image = "section_image";
    HtmlTextView txt_details;
    WebView webview_text;
    /**
     * Static, so all instances share it; each onCreateView overwrites it from its own arguments
     * before reading it.
     */
    static String image_url="";
    ImageView iv_featured;
    Dialog mProgressDialog;
    /**
     * The text and image URL go in the arguments bundle, which the fragment manager keeps across recreation.
     */
    public static CounsellorAboutFragment newInstance(int sectionNumber,String text,String image) {
        CounsellorAboutFragment fragment = new CounsellorAboutFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_SECTION_Text, text);
        args.putString(ARG_SECTION_Image, image);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_counsellor_about, container, false);
        // The returned dialog replaces the field and is passed to hideProgressBar at the end. The
        // load call returns before the page is drawn, so the dialog covers only the setup in this
        // method.
        mProgressDialog= Constant.showProgressBar("Please Wait..",getActivity(),mProgressDialog);
        txt_details = (HtmlTextView) rootView.findViewById(R.id.txt_details);
        webview_text= (WebView) rootView.findViewById(R.id.webview_text);
        iv_featured=(ImageView) rootView.findViewById(R.id.iv_featured);
        image_url = getArguments().getString(ARG_SECTION_Image);
        // TextUtils.isEmpty also returns true for null, so the image is shown only for a non-empty
        // URL; otherwise iv_featured keeps the visibility set in the layout.
        if (image_url!=null&&!TextUtils.isEmpty(image_url)){
            iv_featured.setVisibility(View.VISIBLE);
            // The same placeholder shows while loading and stays if the load fails.
            RequestOptions myOptions = new RequestOptions().placeholder(R.mipmap.articleplaceholder).error(R.mipmap.articleplaceholder);
            Glide.with(getActivity())
                    .load(image_url)
                    .apply(myOptions)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .priority(Priority.IMMEDIATE)
                    .into(iv_featured);
        }
        // JavaScript is off and pages cannot open windows by themselves. Wide viewport with
        // overview mode fits the page to the screen width, and pinch zoom works without on-screen
        // buttons.
        webview_text.getSettings().setJavaScriptEnabled(false);
        webview_text.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webview_text.getSettings().setLoadWithOverviewMode(true);
        webview_text.getSettings().setUseWideViewPort(true);
        webview_text.getSettings().setSupportZoom(true);
        webview_text.getSettings().setBuiltInZoomControls(true);
        webview_text.getSettings().setDisplayZoomControls(false);
        webview_text.getSettings().setDomStorageEnabled(true);
        webview_text.getSettings().setAppCacheEnabled(true);
        webview_text.getSettings().setLoadsImagesAutomatically(true);
        webview_text.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // "section_text" is the same key as ARG_SECTION_Text. If no text was passed, string
        // concatenation inserts the word null. The null base URL leaves relative links in the text
        // with nothing to resolve against.
        webview_text.loadDataWithBaseURL(null,Constant.pish1+ getArguments().getString("section_text")+Constant.pas, "text/html", "utf-8", null);
        Constant.hideProgressBar(mProgressDialog);
        return rootView;
    }

}
