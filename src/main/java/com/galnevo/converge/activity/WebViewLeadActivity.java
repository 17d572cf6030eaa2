/*
 * Shows a web form in an AdvancedWebView, fills its fields from the signed-in user's session after
 * each page load, and closes once the form reports submission. The URL and toolbar title come from
 * the "url" and "urltitle" extras. Navigation stays inside the view, and a URL that extends the
 * starting one ends the activity with a thank-you toast. Pages can also end it by calling
 * Submit.performClick from JavaScript.
 */
package com.galnevo.converge.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ProfileDataDetail;
import com.galnevo.converge.util.SessionManagement;

import org.json.JSONObject;

import im.delight.android.webview.AdvancedWebView;

public class WebViewLeadActivity extends AppCompatActivity {

    SessionManagement sessionManagement;
    AdvancedWebView webView;
    TextView toolbar_title;
    ImageView img_back;
    ProfileDataDetail responseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webinarjam);
        sessionManagement = new SessionManagement(this);

        // getExtras() is dereferenced directly, so the activity must be started with extras. urlmy
        // is final because the WebViewClient below compares every navigation against it.
        final String urlmy = getIntent().getExtras().getString("url");
        String urlTitle = getIntent().getExtras().getString("urltitle");
        Toolbar mToolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = mToolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(urlTitle);
        img_back = mToolbar.findViewById(R.id.img_back);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        webView = (AdvancedWebView) findViewById(R.id.webView);

        // JavaScript and DOM storage are needed for the form's own scripts and for the
        // evaluateJavascript calls that fill it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());

        webView.loadUrl(urlmy);


        // Returning true after view.loadUrl keeps every link inside this view instead of handing
        // it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // A longer URL starting with the form URL means the form was submitted
                if (url.contains(urlmy)) {
                    // Example: if urlmy is 30 characters, a redirect to urlmy plus a 10-character
                    // query string is 40 long and ends the activity. The unchanged URL simply
                    // loads again.
                    if (url.length() > urlmy.length()) {
                        Toast.makeText(WebViewLeadActivity.this, "Thank you for your counselling request. We will connect with you soon.", Toast.LENGTH_LONG).show();
                        WebViewLeadActivity.this.finish();
                    }else {
                        view.loadUrl(url);
                    }
                }else {
                    // URLs that do not contain the form URL load in place.
                    view.loadUrl(url);
                }

                return true;
            }

            // Runs after every page load, including later pages reached by navigation, so any page
            // with matching element ids is filled.
            @Override
            public void onPageFinished(WebView view, String url) {
                // Each field is set by element id in its own script, and the returned values are
                // ignored. JSONObject.quote escapes the value into a JavaScript string literal,
                // and String.valueOf turns a null session value into the text null. A missing
                // element makes only that one script fail in the page, so the other fields are
                // still set.
                webView.evaluateJavascript("document.getElementById('FirstName').value= " + JSONObject.quote(String.valueOf(sessionManagement.getUserName())) + ";", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                webView.evaluateJavascript("document.getElementById('EmailAddress').value= " + JSONObject.quote(String.valueOf(sessionManagement.getEmailId())) + ";", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                webView.evaluateJavascript("document.getElementById('Phone').value= " + JSONObject.quote(String.valueOf(sessionManagement.getMobile())) + ";", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });

                webView.evaluateJavascript("document.getElementById('mx_Country').value= " + JSONObject.quote(String.valueOf(sessionManagement.getKEY_country())) + ";", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });

                webView.evaluateJavascript("document.getElementById('mx_State').value= " + JSONObject.quote(String.valueOf(sessionManagement.getKEY_state())) + ";", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });

                webView.evaluateJavascript("document.getElementById('mx_City').value= " + JSONObject.quote(String.valueOf(sessionManagement.getKEY_city())) + ";", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                webView.evaluateJavascript("document.getElementById('mx_Intended_Intake_for_Study').value= " + JSONObject.quote(String.valueOf(sessionManagement.getKEY_intake())) + ";", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });

                webView.evaluateJavascript("document.getElementById('txtfname').value= " + JSONObject.quote(String.valueOf(sessionManagement.getUserName())) + ";", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });

            }
        });


        // Exposes performClick to page JavaScript as Submit.performClick(text). It shows the given
        // text as a toast and finishes the activity.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void performClick(String str) {
                Toast.makeText(WebViewLeadActivity.this, str, Toast.LENGTH_SHORT).show();
                WebViewLeadActivity.this.finish();
            }
        }, "Submit");
    }

    /**
     * Builds a full-width message dialog with its header hidden. OK dismisses the dialog and
     * finishes the activity, while setCancelable lets the back key dismiss it without finishing.
     */
    private void showAlert(String msg, Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_message_layout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
        txt_header.setText("");
        txt_header.setVisibility(View.GONE);
        TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
        txt_message.setText(msg);

        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        // if button is clicked, close the custom dialog

        btn_ok.setText("OK");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                WebViewLeadActivity.this.finish();
            }
        });

        dialog.show();
    }
}
