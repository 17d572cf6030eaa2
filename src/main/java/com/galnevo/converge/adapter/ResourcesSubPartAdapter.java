/*
 * Lists the sub-sections of a resource with a thumbnail and an HTML description. Tapping a section
 * opens its downloadable page in a dialog that holds a WebView. Each Section's thumbnail path and
 * page path are appended to the same fixed base address. Opening a section shows the content
 * dialog and a horizontal progress dialog together. The WebView's chrome client feeds load
 * progress into the bar, and its web client hides the bar when the page finishes. Load errors and
 * certificate errors are reported through a toast or an alert, and the close icon dismisses the
 * content dialog.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Section;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class ResourcesSubPartAdapter extends RecyclerView.Adapter<ResourcesSubPartAdapter.FAQViewHolder>
{
    private Context mContext;
    private LayoutInflater inflater;
    List<Section> mPackageList;
    public String selectedTaskId = "";

    /**
     * Replaced with a new dialog on every tap; the web client hides it once the page finishes.
     */
    ProgressDialog pDialog = null;

    public ResourcesSubPartAdapter(Context context_user, List<Section> mPackageList)
    {
        this.mContext = context_user;
        this.mPackageList = mPackageList;
    }

    @Override
    public ResourcesSubPartAdapter.FAQViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // The view type is the layout resource id from getItemViewType, inflated directly.
        View view = inflater.inflate(viewType, parent, false);
        return new ResourcesSubPartAdapter.FAQViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FAQViewHolder holder, final int position)
    {
        holder.update(position);
    }

    @Override
    public int getItemCount()
    {
        return mPackageList==null ? 0: mPackageList.size();
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder
    {
        TextView txt_description;
        ImageView iv_banner;
        LinearLayout ll_resource;

        public FAQViewHolder(View itemView) {
            super(itemView);

            txt_description = (TextView)itemView.findViewById(R.id.txt_description);
            iv_banner = (ImageView) itemView.findViewById(R.id.iv_banner);
            ll_resource = (LinearLayout)itemView.findViewById(R.id.ll_resource);

        }

        public void update(final int position)
        {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.convergelogo)
                    .error(R.mipmap.convergelogo);

            try{
                    // asBitmap decodes the result as a still bitmap. The logo serves as both
                    // placeholder and error image.
                    Glide.with(mContext).asBitmap()
                        .load("https://www.app-portal.example/" + mPackageList.get(position).getSubViewable())
                        .apply(requestOptions)
                        .into(iv_banner);
            }catch (Exception e){
                e.printStackTrace();
            }

            try{
                // Title and description are joined before HTML parsing, so markup can span both. A
                // null part enters the text as "null" through string concatenation.
                txt_description.setText(android.text.Html.fromHtml(mPackageList.get(position).getSubTitle()+mPackageList.get(position).getSubDescription()));
            }catch(Exception e){e.printStackTrace();}

            ll_resource.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The app theme is used as the dialog style. The window is then set to full
                    // width and content height, with the primary color behind it.
                    final Dialog dialog = new Dialog(mContext, R.style.AppTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.dialog_resume_template);
                    Window window = dialog.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setBackgroundDrawableResource(R.color.colorPrimary);
                    dialog.show();

                    // A maximum of 100 matches the 0 to 100 range that WebChromeClient reports, so
                    // progress values go straight into the bar.
                    pDialog = new ProgressDialog(mContext);
                    pDialog.setMax(100);
                    pDialog.setMessage("Please wait....");
                    pDialog.setTitle("Loading");
                    pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    pDialog.show();

                    final WebView webview_resume = (WebView)dialog.findViewById(R.id.img_dialog_resume_template_temp);
                    ImageView img_dialog_resume_template_cut = (ImageView)dialog.findViewById(R.id.img_dialog_resume_template_cut);
                    ImageView img_dialog_resume_template_download = (ImageView)dialog.findViewById(R.id.img_dialog_resume_template_download);

                    TextView txt_header = dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Resources");

                    // getDimension gives device pixels, divided by the density to get CSS pixels and truncated to int here.
                    float webviewtextsize=mContext.getResources().getDimension(R.dimen.textsizeverysmall) / mContext.getResources().getDisplayMetrics().density;
                    // For example, a dimension of 24 device pixels at density 2.0 gives 12.0, so
                    // the default font size becomes 12.
                    webview_resume.getSettings().setDefaultFontSize((int)webviewtextsize);
                    webview_resume.getSettings().setJavaScriptEnabled(true);
                    webview_resume.getSettings().setLoadWithOverviewMode(true);

                    webview_resume.setWebChromeClient(new WebChromeClient()
                    {
                        public void onProgressChanged(WebView view, int progress)
                        {
                            pDialog.setProgress(progress);
                        }
                    });

                    webview_resume.setWebViewClient(new WebViewClient()
                    {
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {

                            super.onPageStarted(view, url, favicon);
                        }
                        public void onPageFinished(WebView view, String url)
                        {
                            super.onPageFinished(view, url);
                            // Finishing the load closes the progress dialog through
                            // Constant.hideProgressBar; the content dialog stays open.
                            Constant.hideProgressBar(pDialog);
                        }

                        @Override
                        public void onReceivedError(WebView view, final int errorCode,String description, final String failingUrl)
                        {
                            Constant.log("Webview error"," Error occured while loading the web page at Url" +failingUrl +"."+ description);
                            // Loading a blank page replaces the WebView's own error page before
                            // the toast is shown.
                            view.loadUrl("about:blank");
                            Toast.makeText(mContext,"Error occured, please check newtwork connectivity",Toast.LENGTH_SHORT).show();

                            super.onReceivedError(view, errorCode, description, failingUrl);
                        }

                        @Override
                        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error)
                        {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            String message = "SSL Certificate error.";

                            // Error codes not listed here keep the generic message set above.
                            switch (error.getPrimaryError())
                            {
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
                            // The default handler cancels the load, so the alert that follows
                            // explains why the page did not open. Its OK button only closes the
                            // alert.
                            super.onReceivedSslError(view, handler, error);
                            builder.setTitle("SSL Certificate Error");
                            builder.setMessage(message);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                    });

                    // The downloadable path is appended to the same base address as the thumbnail.
                    // The request starts only after both clients are set, so its progress and
                    // errors reach them.
                    webview_resume.loadUrl("https://www.app-portal.example/" + mPackageList.get(position).getSubDownloadable());

                    img_dialog_resume_template_cut.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismisses only the content dialog that holds the WebView.
                            dialog.dismiss();
                        }
                    });

                    img_dialog_resume_template_download.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

                }
            });

        }

    }

    @Override
    public int getItemViewType(int pos)
    {
        // Shares adapter_resources with ResourcesAdapter, so both lists rely on the same row ids:
        // txt_description, iv_banner and ll_resource.
        return R.layout.adapter_resources;
    }

}
