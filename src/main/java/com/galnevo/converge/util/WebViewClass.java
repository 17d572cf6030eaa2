/*
 * Opens a full-screen dialog that shows a file, a viewable URL or an HTML snippet, and can
 * download a file. openInWebView picks one display path. It may start PdfReaderActivity, load the
 * URL directly or through the Google Docs viewer in the dialog's WebView, or render HTML through
 * showHtmlContent. It can also show a "no file" label instead. A single ProgressDialog is shared:
 * it is shown before loading, MyChrome feeds it progress, and the WebViewClient hands it to
 * Constant.hideProgressBar when a page finishes. The download button calls download, which
 * enqueues a DownloadManager request only after checkPermission returns true.
 */
package com.galnevo.converge.util;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.galnevo.converge.R;
import com.galnevo.converge.util.FileReader.PdfReaderActivity;

public class WebViewClass {
    private static final String TAG = WebViewClass.class.getSimpleName();


    /**
     * Returns the dialog, which is already shown. On the PDF path it is already dismissed. Any
     * exception thrown while building it is logged and turned into a null return. The file
     * argument wins over type. Without a file, "Resume" uses subViewableUrl and every other type
     * renders subDescription as HTML. A null type with an empty file throws on equalsIgnoreCase,
     * which also ends in null.
     */
    public static Dialog openInWebView(final Context context, String title, String file, String subDescription, String subViewableUrl, String subDownloadableUrl, String downloableFile, String type) {
        try {
            Constant.log(TAG, "Activity: " + context.getClass().getSimpleName());
            Constant.log(TAG, "Title: " + title);
            Constant.log(TAG, "File: " + file);
            Constant.log(TAG, "SubDescription: " + subDescription);
            Constant.log(TAG, "SubViewableUrl: " + subViewableUrl);
            Constant.log(TAG, "SubDownloadableUrl: " + subDownloadableUrl);
            Constant.log(TAG, "dialog_resume_template: " + downloableFile);
            Constant.log(TAG, "Type: " + type);

            // Uses the app theme as the dialog style, and the window is stretched to match the
            // parent just below, so the dialog covers the screen.
            final Dialog dialog = new Dialog(context, R.style.AppTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_resume_template);

            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(R.color.colorPrimary);

            TextView txt_header = dialog.findViewById(R.id.txt_header);
            txt_header.setText(title);
            // The dialog is shown before the WebView is configured or loaded, so it appears with
            // the header set and the content fills in later.
            dialog.show();

            final WebView webView_output = dialog.findViewById(R.id.img_dialog_resume_template_temp);

            ImageView img_cut = dialog.findViewById(R.id.img_dialog_resume_template_cut);
            final ImageView ivDownload = dialog.findViewById(R.id.img_dialog_resume_template_download);
            TextView txt_noFile = dialog.findViewById(R.id.txt_noFile);

            context.getResources().getDimension(R.dimen.textsizeverysmall);
            // Holds no state of its own beyond this call. It is shared by MyChrome for progress,
            // by the page-finished callbacks, and by the load branches below, which show it.
            final ProgressDialog pDialog = new ProgressDialog(context);
            // Set progressbar message
            pDialog.setMax(100);
            pDialog.setMessage("Please wait....");
            pDialog.setTitle("Loading");
            pDialog.setCancelable(false);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            webView_output.setTag("webview");
            // These settings are applied before any load so that every branch below uses them: DOM
            // storage, file access, script-opened windows, multiple windows and the mixed-content
            // mode.
            webView_output.getSettings().setDomStorageEnabled(true);
            webView_output.getSettings().setLoadWithOverviewMode(false);
            webView_output.getSettings().setAllowFileAccess(true);
            webView_output.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView_output.getSettings().setSupportMultipleWindows(true);
            webView_output.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView_output.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webView_output.setWebChromeClient(new MyChrome(pDialog));
            // A fixed user agent string replaces the WebView default for every request this view
            // makes.
            webView_output.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U;` Android 2.0; en-us;" +
                    " Droid Build/ESD20) AppleWebKit/530.17 " +
                    "(KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
            // Every page load through this client ends in onPageFinished, which is the only place
            // the progress dialog is handed off after a WebView load.
            webView_output.setWebViewClient(new WebViewClient() {

                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Constant.hideProgressBar(pDialog);
                    Constant.log("Webview finished", url);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Constant.log("Webview error", " Error occured while loading the web page at Url" + failingUrl + "." + description);
                    // A toast is raised for each reported load error, so several failing resources
                    // can produce several toasts.
                    Toast.makeText(context, "Error occured, please check network connectivity", Toast.LENGTH_SHORT).show();
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    String message = "SSL Certificate error.";
                    switch (error.getPrimaryError()) {
                        case SslError.SSL_UNTRUSTED:
                            message = "The certificate authority is not trusted.";
                            // On an untrusted authority the view's client is swapped for a nested
                            // one with the same callbacks, and this alert is still shown
                            // afterwards. The nested client does not swap again, so later
                            // untrusted errors only show its own alert.
                            webView_output.setWebViewClient(new WebViewClient() {

                                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                    super.onPageStarted(view, url, favicon);
                                }

                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    super.onPageFinished(view, url);
                                    Constant.hideProgressBar(pDialog);
                                    Constant.log("Webview finished", url);
                                }

                                @Override
                                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                    Constant.log("Webview error", " Error occured while loading the web page at Url" + failingUrl + "." + description);
                                    Toast.makeText(context, "Error occured, please check newtwork connectivity", Toast.LENGTH_SHORT).show();
                                    super.onReceivedError(view, errorCode, description, failingUrl);
                                }

                                @Override
                                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    String message = "SSL Certificate error.";
                                    switch (error.getPrimaryError()) {
                                        case SslError.SSL_UNTRUSTED:
                                            message = "The certificate authority is not trusted.";
                                            break;
                                        case SslError.SSL_EXPIRED:
                                            message = "The certificate has expired.";
                                            break;
                                        case SslError.SSL_IDMISMATCH:
                                            message = "The certificate Hostname mismatch.";
                                            break;
                                        case SslError.SSL_NOTYETVALID:
                                            message = "The certificate is not yet valid.";
                                            break;
                                    }
                                    message += " The page cannot be loaded.";

                                    builder.setTitle("SSL Certificate Error");
                                    builder.setMessage(message);
                                    builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.cancel();
                                        }
                                    });
                                    builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.cancel();
                                        }
                                    });
                                    final AlertDialog dialog = builder.create();
                                    dialog.show();
                                }

                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    // Returning false lets the WebView follow the navigation
                                    // itself instead of handing it to another app.
                                    return false;
                                }
                            });

                            break;
                        case SslError.SSL_EXPIRED:
                            message = "The certificate has expired.";
                            break;
                        case SslError.SSL_IDMISMATCH:
                            message = "The certificate Hostname mismatch.";
                            break;
                        case SslError.SSL_NOTYETVALID:
                            message = "The certificate is not yet valid.";
                            break;
                    }
                    message += " The page cannot be loaded.";

                    builder.setTitle("SSL Certificate Error");
                    builder.setMessage(message);
                    builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
                    builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }
            });


            img_cut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The button stays in the layout but is invisible when there is nothing to download.
            // The click handler checks again anyway.
            if (subDownloadableUrl == null || subDownloadableUrl.isEmpty()) {
                ivDownload.setVisibility(View.INVISIBLE);
            }

            ivDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (subDownloadableUrl != null && !subDownloadableUrl.isEmpty()) {
                        Uri uri = null;
                        // Any value containing "http" is treated as absolute. Anything else is
                        // joined to the fixed content host prefix. Only spaces are encoded, as
                        // %20, in both cases.
                        if (subDownloadableUrl.contains("http")) {
                            uri = Uri.parse(subDownloadableUrl.replaceAll(" ", "%20"));
                        } else {
                            uri = Uri.parse("https://www.content-host.example/" + subDownloadableUrl.replaceAll(" ", "%20"));
                        }
                        Constant.log(TAG, "url to download file: " + subDownloadableUrl.replaceAll(" ", "%20"));
                        download(context, uri, downloableFile);
                    } else {
                        Toast.makeText(context, "Link not availbale for download", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            // Every path for a non-empty file shows the progress dialog first. The PDF test runs
            // before the spreadsheet list, so a name containing "pdf" always leaves through the
            // PDF reader.
            if (file != null && !TextUtils.isEmpty(file)) {
                pDialog.show();
                // Matching is by substring anywhere in the lower-cased value, not by extension. A
                // path like "/docs/pdfs/a.png" therefore also opens the PDF reader.
                if (file.toLowerCase().contains("pdf")) {
                    Intent intent = new Intent(context, PdfReaderActivity.class);
                    intent.putExtra("url", file.replaceAll(" ", "%20"));
                    // Overwrites the "url" extra set just above when the path is relative, so the
                    // reader gets the host-prefixed address.
                    if (!file.contains("http")) {
                        intent.putExtra("url", "https://www.content-host.example/" + file.replaceAll(" ", "%20"));
                    }
                    intent.putExtra("name", title);
                    context.startActivity(intent);
                    // The reader activity takes over, so both dialogs are dismissed right away.
                    // The caller still receives this already-dismissed dialog.
                    pDialog.dismiss();
                    dialog.dismiss();

                } else if (file.toLowerCase().contains("xls") ||
                        file.toLowerCase().contains("xlt") ||
                        file.toLowerCase().contains("xla") ||
                        file.toLowerCase().contains("xlsx") ||
                        file.toLowerCase().contains("xltx") ||
                        file.toLowerCase().contains("xlsm") ||
                        file.toLowerCase().contains("xltm") ||
                        file.toLowerCase().contains("pdf") ||
                        file.toLowerCase().contains("xlam") ||
                        file.toLowerCase().contains("xlsb")) {
                    String url = "";
                    // The raw file value is appended to the viewer URL without query encoding.
                    // Only spaces become %20, and that happens after the viewer prefix is added.
                    if (file.contains("http")) {
                        url = "https://docs.google.com/gview?embedded=true&url=" + file;
                    } else {
                        url = "https://docs.google.com/gview?embedded=true&url=" + "https://www.content-host.example/" + file;
                    }
                    Constant.log(TAG, "Url: " + url.replaceAll(" ", "%20"));
                    webView_output.loadUrl(url.replaceAll(" ", "%20"));
                } else {
                    Constant.log(TAG, "Url: " + "https://www.content-host.example/" + file.replaceAll(" ", "%20"));
                    // Every non-PDF file also goes through the document viewer, by the same URL
                    // rule as the spreadsheet branch.
                    String url = file.contains("http") ? ("https://docs.google.com/gview?embedded=true&url=" + file) : ("https://docs.google.com/gview?embedded=true&url=" + "https://www.content-host.example/" + file);
                    webView_output.loadUrl(url.replaceAll(" ", "%20"));
                }

            } else if (type.equalsIgnoreCase("resources")) {
                Constant.log(TAG, "Sub: " + subDescription);
                // A null or empty description shows the "no file" label and hides the WebView
                // instead of loading anything.
                if (subDescription != null && !subDescription.isEmpty()) {
                    showHtmlContent(context, subDescription, pDialog, webView_output);
                } else {
                    txt_noFile.setVisibility(View.VISIBLE);
                    webView_output.setVisibility(View.GONE);
                }

            } else if (type.equalsIgnoreCase("Resume")) {
                // Resume content comes only from subViewableUrl. The file and subDescription
                // values are not used on this path.
                if (subViewableUrl != null && !subViewableUrl.isEmpty()) {

                    pDialog.show();
                    // As with files, a "pdf" substring anywhere sends the URL to PdfReaderActivity
                    // with a host prefix added when "http" is absent.
                    if (subViewableUrl.toLowerCase().contains("pdf")) {
                        Intent intent = new Intent(context, PdfReaderActivity.class);
                        intent.putExtra("url", subViewableUrl.replaceAll(" ", "%20"));
                        if (!subViewableUrl.contains("http")) {
                            intent.putExtra("url", "https://www.content-host.example/" + subViewableUrl.replaceAll(" ", "%20"));
                        }
                        intent.putExtra("name", title);
                        context.startActivity(intent);
                        pDialog.dismiss();
                        dialog.dismiss();
                    } else if (subViewableUrl.toLowerCase().contains("xls") ||
                            subViewableUrl.toLowerCase().contains("xlt") ||
                            subViewableUrl.toLowerCase().contains("xla") ||
                            subViewableUrl.toLowerCase().contains("xlsx") ||
                            subViewableUrl.toLowerCase().contains("xltx") ||
                            subViewableUrl.toLowerCase().contains("xlsm") ||
                            subViewableUrl.toLowerCase().contains("xltm") ||
                            subViewableUrl.toLowerCase().contains("xlam") ||
                            subViewableUrl.toLowerCase().contains("xlsb")) {

                        // The viewer URL starts from the raw value and is rebuilt with the host
                        // prefix only when "http" is missing.
                        String url = "https://docs.google.com/gview?embedded=true&url=" + subViewableUrl;

                        if (!subViewableUrl.contains("http")) {
                            url = "https://docs.google.com/gview?embedded=true&url=" + "https://www.content-host.example/" + subViewableUrl;
                        }
                        Constant.log(TAG, "Url: " + url.replaceAll(" ", "%20"));
                        webView_output.loadUrl(url.replaceAll(" ", "%20"));
                    } else {
                        Constant.log(TAG, "Url: " + subViewableUrl.replaceAll(" ", "%20"));
                        // Other resume URLs are loaded as given with spaces encoded. No host
                        // prefix is added, so a relative value is loaded as is.
                        webView_output.loadUrl(subViewableUrl.replaceAll(" ", "%20"));
                    }


                } else {
                    txt_noFile.setVisibility(View.VISIBLE);
                    webView_output.setVisibility(View.GONE);
                }

            } else {
                // Behaves exactly like the "resources" branch for any other type.
                if (subDescription != null && !subDescription.isEmpty()) {
                    showHtmlContent(context, subDescription, pDialog, webView_output);

                } else {
                    txt_noFile.setVisibility(View.VISIBLE);
                    webView_output.setVisibility(View.GONE);
                }
            }

            return dialog;
        } catch (Exception e) {
            Constant.log(TAG, "" + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shows the progress dialog, then renders contentdata. Exceptions are printed and not
     * rethrown, so a failure leaves the progress dialog showing unless a later page finish hands
     * it off.
     */
    private static void showHtmlContent(Context context, String contentdata, ProgressDialog pDialog, WebView webview) {
        try {
            pDialog.show();
            // Content containing "iframe" is wrapped in a styled HTML page. Any other content is
            // passed to loadDataWithBaseURL.
            if (contentdata.contains("iframe")) {
                String iframe = "<html>" +
                        "<head><style type=\"text/css\">" +
                        "body, h1, h2, h3, h4, h5, h6, " +
                        "p, span, font, div, section, tr, table, td, th {font-family: \"HelveticaNeue-Bold\" !important; font-size: 30pt !important; color:#7C828C;}\n\n" +
                        "table tr td {font-family: \"HelveticaNeue-Bold\" !important; font-size: 30pt !important; color:#7C828C;  white-space: normal; word-break: break-word;}\n\n" +
                        "table {font-family: \"HelveticaNeue-Bold\" !important; font-size: 30pt !important; color:#7C828C; table-layout: auto !important; width: 100wh !important;}\n\n" +
                        "span {font-family: \"HelveticaNeue-Bold\" !important; font-size: 30pt !important; color:#7C828C;}\n \n" +
                        "p {font-family: \"HelveticaNeue-Bold\" !important; font-size: 30pt !important; color:#7C828C;}\n  \n" +
                        "body img, table tr td img, table img, p img" +
                        "{width:100wh !important; height:auto !important;} \n\n" +
                        "col {" +
                        "width: 400px !important; " +
                        "} " +
                        "@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/helveticaheue.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;}" +
                        "</style>" +
                        "</head>" +
                        "<body>" +
                        contentdata +
                        "</body>" +
                        "</html>";
                webview.loadData(iframe,
                        "text/html", "utf-8");
                // load the embedded frame's source directly
                webview.loadUrl("https:" + contentdata.substring(contentdata.indexOf("//"), contentdata.indexOf("width") - 2));
                webview.setBackgroundColor(context.getColor(R.color.black));
            } else {
                Constant.log(TAG, "URL: " + contentdata);
                // A null base URL and null history URL are passed. The snippet is surrounded by
                // Constant.pish and Constant.pas before loading.
                webview.loadDataWithBaseURL(null, Constant.pish + contentdata + Constant.pas, "text/html", "UTF-8", null);
                Constant.log(TAG, "DATA: " + Constant.pish + contentdata + Constant.pas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Does nothing beyond the permission check when checkPermission returns false. In that case a
     * permission request may be on screen and the user must tap again. The file name is used as
     * title, description and destination name.
     */
    public static void download(Context context, Uri url, String downloableFile) {
        if (checkPermission(context)) {
            try {
                android.widget.Toast.makeText(context, "Downloading", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The system service runs the transfer, so the download continues outside this
            // dialog's lifetime.
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(url);
            // allow to download in mobile data or WiFi network
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            // Roaming is allowed in addition to Wi-Fi and mobile networks.
            request.setAllowedOverRoaming(true);
            // set file name and its destination path
            request.setTitle(downloableFile);
            request.setDescription("Downloading " + downloableFile);
            request.setVisibleInDownloadsUi(true);
            // Saves under the public Downloads directory with downloableFile as the name.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloableFile);

            // finally starts the download manager service
            long refId = downloadManager.enqueue(request);
            // The enqueue id is only logged, so nothing here can query or cancel the download
            // later.
            Constant.log(TAG, "refId " + refId);
        }
    }

    /**
     * Only onProgressChanged is overridden, so every other chrome callback keeps the default
     * WebChromeClient behavior.
     */
    private static class MyChrome extends WebChromeClient {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        private final ProgressDialog pDialog;

        MyChrome(ProgressDialog pDialog) {
            this.pDialog = pDialog;
        }

        /**
         * The WebView reports progress from 0 to 100, which matches the max of 100 set on pDialog.
         * Failures while updating it are printed and ignored.
         */
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            try {
                pDialog.setProgress(newProgress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * On API levels 23 to 32 it returns the current grant for WRITE_EXTERNAL_STORAGE. If the
     * permission is missing it also fires a request. On any other level it returns true without
     * checking.
     */
    public static boolean checkPermission(Context context) {

        // From API 33 the legacy write permission is never granted, so it is not checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            int result = ActivityCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);

            if (result == PackageManager.PERMISSION_GRANTED) {
                Constant.log("Permission error", "You have permission");
                return true;
            } else {
                Constant.log("Permission error", "You have asked for permission");
                // The request needs an Activity, so a non-Activity context throws
                // ClassCastException here. The outcome arrives in that Activity's permission
                // callback with request code 101, and this call returns false before the user
                // answers.
                ActivityCompat.requestPermissions((Activity) context, new String[]{WRITE_EXTERNAL_STORAGE}, 101);
                return false;
            }
        } else { //you dont need to worry about these stuff below api level 23
            Constant.log("Permission error", "You already have the permission");
            return true;
        }
    }

}
