/*
 * Shows an article's image and title and loads the URL from the "data" argument into a WebView
 * with JavaScript off. A progress dialog shows the load percentage and closes at 100. The send
 * icon checks that the comment is not empty and passes it, with the "articleid" argument, to the
 * host activity, which must be a WebViewActivity for the cast to work. onDestroyView detaches the
 * progress callback and closes any open dialog.
 */
package com.galnevo.converge.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.WebViewActivity;
import com.galnevo.converge.util.Constant;

public class ArticleCommentFragment extends Fragment {

    ImageView moduleImage, iv_send;
    TextView txtModuleTitle;
    WebView urlWebView;
    EditText et_message;

    /**
     * The dialog is created on the first progress callback and set back to null at 100, so each
     * new page load creates a fresh one.
     */
    private ProgressDialog mProgress;

    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * The framework needs a public no-argument constructor to recreate the fragment, which is why
     * the arguments Bundle, not constructor parameters, carries the data.
     */
    public ArticleCommentFragment() {
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static ArticleCommentFragment newInstance(int sectionNumber) {
        ArticleCommentFragment fragment = new ArticleCommentFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_articlecomment, container, false);

        moduleImage = (ImageView) rootView.findViewById(R.id.moduleImage);
        iv_send = (ImageView) rootView.findViewById(R.id.iv_send);
        urlWebView = (WebView) rootView.findViewById(R.id.webview);
        txtModuleTitle = (TextView) rootView.findViewById(R.id.txtModuleTitle);
        et_message = (EditText) rootView.findViewById(R.id.et_message);

        // get returns the stored object without a type check, so Glide receives whatever type was
        // put under "imageurl".
        Glide.with(getActivity())
                .asBitmap()
                .load(getArguments().get("imageurl"))
                .into(moduleImage);

        txtModuleTitle.setText(getArguments().getString("title"));

        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty only checks for zero length, so a comment made only of spaces is still
                // sent.
                if (TextUtils.isEmpty(et_message.getText().toString())) {
                    Constant.showAlert("Comment cannot be empty", getActivity());
                } else {
                    ((WebViewActivity) getActivity()).postCommentArticle(getArguments().getString("articleid"), et_message.getText().toString());
                }
            }
        });
        // getDimension returns device pixels, divided by the density to get CSS pixels; the cast
        // truncates, so 10.5 becomes 10.
        float size = getResources().getDimension(R.dimen.textsizeverysmall) / getResources().getDisplayMetrics().density;
        urlWebView.getSettings().setDefaultFontSize((int) size);

        urlWebView.getSettings().setJavaScriptEnabled(false);
        urlWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        // With a wide viewport and overview mode, the page is zoomed out to fit the screen width.
        // Pinch zoom stays on, while the on-screen zoom buttons are hidden.
        urlWebView.getSettings().setLoadWithOverviewMode(true);
        urlWebView.getSettings().setUseWideViewPort(true);
        urlWebView.getSettings().setSupportZoom(true);
        urlWebView.getSettings().setBuiltInZoomControls(true);
        urlWebView.getSettings().setDisplayZoomControls(false);
        urlWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                try {
                    // The first callback creates and shows the dialog, and every callback updates
                    // its percentage.
                    if (mProgress == null) {
                        mProgress = new ProgressDialog(getActivity());
                        mProgress.show();
                    }
                    if (mProgress != null) {
                        mProgress.setMessage("Loading " + String.valueOf(progress) + "%");
                    }
                    // At 100 the dialog is dismissed and the field is cleared, which lets the
                    // check above create a new dialog for the next load.
                    if (progress == 100) {
                        mProgress.dismiss();
                        mProgress = null;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        urlWebView.loadUrl(getArguments().getString("data"));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The client is detached before loading stops, so no further progress callback can reopen
        // a dialog after the view is gone.
        urlWebView.setWebChromeClient(null);
        urlWebView.stopLoading();
        // This closes a dialog left open when the view is destroyed before the page reached 100.
        Constant.hideProgressBar(mProgress);
        mProgress = null;
        super.onDestroyView();
    }
}
