/*
 * Shows the user's chosen university applications as a list of cards. Each card has a logo and a
 * name; tapping a header toggles which single card is activated, and tapping the arrow opens a
 * details dialog for that entry. The dialog shows department, deadline, course, specialization and
 * custom fields. Its form button opens a second dialog whose WebView previews the entry's sample
 * form (spreadsheet and PDF names go through the Google Docs viewer) and hands downloads to the
 * owning fragment. mExpandedPosition is shared by every bound row, pDialog links the button click
 * to the WebView callbacks that hide it, and the client certificate and key load lazily on the
 * first page request.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ApplicationFormFillingUniversityDataDetails;
import com.galnevo.converge.fragment.ApplicationFormFillingUniversityListFragment;
import com.galnevo.converge.util.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;

public class ApplicationFormFilligListAdapter extends RecyclerView.Adapter<ApplicationFormFilligListAdapter.MyViewHolder> {

    public int prev_expanded = -1;
    private Context mContext;
    private List<ApplicationFormFillingUniversityDataDetails> mList;
    private LayoutInflater inflater;
    /**
     * Position of the one activated row. It starts at 0, so the first row is expanded on first
     * display, and -1 means no row is expanded.
     */
    private int mExpandedPosition = 0;
    private RecyclerView recyclerView = null;
    private ApplicationFormFillingUniversityListFragment mFragment;
    public static int setSelected;
    /**
     * Progress dialog shared between the form button's click handler, which shows it, and the
     * WebView callbacks, which hide it when loading ends or fails.
     */
    Dialog pDialog = null;
    /**
     * Certificate chain and key for WebView client-certificate requests, filled by
     * loadCertificateAndPrivateKey on the first request and reused by later ones.
     */
    private X509Certificate[] mCertificates;
    private PrivateKey mPrivateKey;

    public ApplicationFormFilligListAdapter(Context mContext, List<ApplicationFormFillingUniversityDataDetails> mList, ApplicationFormFillingUniversityListFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mFragment = mfragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for every later
        // view holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout resource id returned by getItemViewType, so it can be inflated
        // directly; with a null root the parent's layout parameters are not applied to the row.
        return new MyViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, and returning its resource id lets onCreateViewHolder inflate
        // it without a lookup.
        return R.layout.adapter_app_form_fill_university_list;
    }

    // total number of cells
    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }


    // ViewHolder class
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_uname;
        private CircleImageView img_logo;
        private ImageView img_updown;
        RelativeLayout rl_head;
        CardView cv_row;


        public MyViewHolder(View itemView) {
            super(itemView);
             img_logo = (CircleImageView) itemView.findViewById(R.id.img_logo);
            img_updown = (ImageView) itemView.findViewById(R.id.img_arrow);
            txt_uname = (TextView) itemView.findViewById(R.id.txt_uname);
            rl_head = (RelativeLayout) itemView.findViewById(R.id.rl_head);
            cv_row = (CardView) itemView.findViewById(R.id.cv_row);
        }

        /**
         * Binds one row. Entries whose department value is null stay in the count but are hidden
         * with GONE, so positions still match indexes into mList.
         */
        private void update(final int pos) {
            if (mList.get(pos).getUniversityselection_department_val() != null) {
                cv_row.setVisibility(View.VISIBLE);
                // Computed at bind time and captured by the header listener below. Keeping it
                // current relies on notifyDataSetChanged rebinding every row.
                boolean isExpanded = (pos == mExpandedPosition);
                // The arrow opens the details dialog for this row's entry.
                img_updown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showpopup(mList.get(pos), pos);
                    }
                });
                cv_row.setActivated(isExpanded);
                // Logo paths are relative and appended to the site root; the placeholder shows
                // until the bitmap arrives.
                Glide.with(mContext).asBitmap().load("https://www.uniportal.example/" + mList.get(pos).getUnivLogo()).placeholder(R.mipmap.dash_university_selection).into(img_logo);
                try {
                    // The stored name carries a suffix after an underscore, and only the part
                    // before the first one is shown, e.g. "Oxford_12" displays "Oxford". A null
                    // name throws, is printed, and leaves the recycled view's previous text.
                    String[] u = mList.get(pos).getUniversityselectionUniversityname().split("_");

                    txt_uname.setText(u[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rl_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the expanded row collapses it (-1); tapping another row makes it
                        // the only expanded one. The full refresh deactivates the row that was
                        // expanded before.
                        mExpandedPosition = isExpanded ? -1 : pos;
                        notifyDataSetChanged();
                    }
                });
            } else {
                cv_row.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Builds and shows the details dialog for one entry. Here the parameter mList is that single
     * item and hides the adapter's list field.
     */
    private void showpopup(ApplicationFormFillingUniversityDataDetails mList, int pos) {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps do nothing and imgClose is the way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_application_from);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView txt_deadline, txt_dept_val, txt_cname_val, txt_spec_val, txt_deadline_val, txt_dept_val1;
        ImageView imgClose;
        Button btnForm;
        RecyclerView rv_customfiled;
        txt_deadline = (TextView) dialog.findViewById(R.id.txt_deadline);
        txt_dept_val1 = (TextView) dialog.findViewById(R.id.txt_dept_val);
        txt_cname_val = (TextView) dialog.findViewById(R.id.txt_cname_val);
        txt_spec_val = (TextView) dialog.findViewById(R.id.txt_spec_val);
        txt_deadline_val = (TextView) dialog.findViewById(R.id.txt_deadline_val);
        txt_dept_val = (TextView) dialog.findViewById(R.id.txt_dept_val);
        imgClose = (ImageView) dialog.findViewById(R.id.img_close);
        btnForm = (Button) dialog.findViewById(R.id.btn_form);
        rv_customfiled = (RecyclerView) dialog.findViewById(R.id.rv_customfield);

        // Department and deadline values also carry an underscore suffix, and only the first
        // segment is shown. Null or empty values leave the layout's default text.
        if (mList.getUniversityselectionDepartment() != null) {
            if (!mList.getUniversityselectionDepartment().isEmpty()) {
                String sep_dept = mList.getUniversityselectionDepartment();
                String d = sep_dept.split("_")[0];
                txt_dept_val.setText(d);
            }
        }
        if (mList.getUniversityselectionDeadline() != null) {
            if (!mList.getUniversityselectionDeadline().isEmpty()) {
                String sep_dept = mList.getUniversityselectionDeadline();
                String da = sep_dept.split("_")[0];
                txt_deadline_val.setText(da);
            }
        }

        // The heading renders the deadline in bold blue through Html.fromHtml; with no deadline
        // the bold span is empty, leaving just the label.
        try {
            if (mList.getUniversityselectionDeadline() != null) {
                txt_deadline.setText(Html.fromHtml("Upcoming deadline " + "<font color=#4A90E2> <b>" + mList.getUniversityselectionDeadline().split("_")[0] + "</b> </font>"));

            } else {
                txt_deadline.setText(Html.fromHtml("Upcoming deadline " + "<font color=#4A90E2> <b>" + "" + "</b> </font>"));


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        txt_cname_val.setText(mList.getUniversityselectionActCoursename());
        try {
            txt_spec_val.setText(mList.getUniversityselectionActSpecialization());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The tint signals whether a sample form exists. A grey button stays clickable, but its
        // click handler checks the same condition and does nothing.
        if (!mList.getApp_sample_form().isEmpty()) {
            btnForm.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.colorAccent)));
        } else {
            btnForm.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.grey)));
        }
        // The entry's custom fields are listed in a nested vertical RecyclerView inside the
        // dialog.
        ApplicationCustomFieldAdapter mAdapter = new ApplicationCustomFieldAdapter(mContext, mList.getCustomFields());
        rv_customfiled.setLayoutManager(new LinearLayoutManager(mContext));
        rv_customfiled.setAdapter(mAdapter);
        rv_customfiled.invalidate();

        btnForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mList.getApp_sample_form().isEmpty()) {
                    // Second dialog, themed with AppTheme and closable by back, that previews the
                    // sample form in a WebView.
                    Dialog dialog_temp = new Dialog(mContext, R.style.AppTheme);
                    dialog_temp.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog_temp.setCancelable(true);
                    dialog_temp.setContentView(R.layout.dialog_resume_template);
                    Window window = dialog_temp.getWindow();
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setBackgroundDrawableResource(R.color.colorPrimary);
                    dialog_temp.show();
                    // The returned progress dialog is kept in pDialog so the WebView callbacks
                    // below can hide it.
                    pDialog = Constant.showProgressBar("Please Wait..", mContext, pDialog);
                    WebView wView;
                    ImageView img_cut, img_download;
                    wView = (WebView) dialog_temp.findViewById(R.id.img_dialog_resume_template_temp);
                    img_cut = (ImageView) dialog_temp.findViewById(R.id.img_dialog_resume_template_cut);
                    img_download = (ImageView) dialog_temp.findViewById(R.id.img_dialog_resume_template_download);
                    TextView txt_header = (TextView) dialog_temp.findViewById(R.id.txt_header);
                    txt_header.setText(mList.getUniversityselectionUniversityname());
                    wView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            Constant.hideProgressBar(pDialog);
                        }

                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            Constant.hideProgressBar(pDialog);
                            Constant.log("Webview error", " Error occured while loading the web page at Url" + failingUrl + " desc-- " + description);
                            // Replaces the failed page with a blank one before the toast asks the
                            // user to check connectivity.
                            view.loadUrl("about:blank");
                            Toast.makeText(mContext, "Error occured, please check network connectivity", Toast.LENGTH_SHORT).show();
                            super.onReceivedError(view, errorCode, description, failingUrl);
                        }

                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                            // Picks a message from the primary SSL error, falling back to a
                            // generic one. Both dialog buttons call handler.cancel, so the page
                            // load is cancelled whichever is chosen.
                            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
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
                                    // Do not load pages with SSL certificate errors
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
                        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                            // The certificate and key are read on the first request and then
                            // reused for later requests.
                            if (mCertificates == null || mPrivateKey == null) {
                                loadCertificateAndPrivateKey();
                            }
                            request.proceed(mPrivateKey, mCertificates);
                        }
                    });

                    // JavaScript is enabled, pages open zoomed out to fit, and pinch zoom works
                    // without on-screen controls.
                    wView.getSettings().setJavaScriptEnabled(true);
                    wView.getSettings().setLoadWithOverviewMode(true);
                    wView.getSettings().setSupportZoom(true);
                    wView.getSettings().setBuiltInZoomControls(true);
                    wView.getSettings().setDisplayZoomControls(false);
                    // spreadsheets and PDFs are shown through the Google Docs viewer
                    if (mList.getApp_sample_form().toLowerCase().contains("xls")
                            || mList.getApp_sample_form().toLowerCase().contains("xlt")
                            || mList.getApp_sample_form().toLowerCase().contains("xla") ||
                            mList.getApp_sample_form().toLowerCase().contains("xlsx") ||
                            mList.getApp_sample_form().toLowerCase().contains("xltx") ||
                            mList.getApp_sample_form().toLowerCase().contains("xlsm") ||
                            mList.getApp_sample_form().toLowerCase().contains("xltm") ||
                            mList.getApp_sample_form().toLowerCase().contains("pdf") ||
                            mList.getApp_sample_form().toLowerCase().contains("xlam") ||
                            mList.getApp_sample_form().toLowerCase().contains("xlsb")) {
                        // Matching uses contains on the whole lower-cased path, so
                        // "forms/App.XLSX" matches through "xls", and a name with "pdf" anywhere
                        // also matches. The full file URL is Uri-encoded so it travels as one
                        // query value.
                        wView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + Uri.encode("https://www.uniportal.example/" + mList.getApp_sample_form()));
                    } else {
                        // Any other file loads straight from the site root.
                        wView.loadUrl("https://www.uniportal.example/" + mList.getApp_sample_form());

                    }

                    img_cut.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog_temp.dismiss();
                        }
                    });
                    img_download.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The download goes through the fragment, which receives the full URL
                            // and the relative path as the file name argument.
                            Uri source = Uri.parse("https://www.uniportal.example/" + mList.getApp_sample_form());
                            mFragment.download(source, mList.getApp_sample_form());

                        }
                    });
                }

            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Reads a PKCS#12 store bundled as a classpath resource and takes its first alias. If that
     * alias's key is a private key, it is stored with the alias's certificate as a one-element
     * chain. Any exception is only logged, so the fields keep their earlier values.
     */
    private void loadCertificateAndPrivateKey() {
        try {
            String key = "password";
            InputStream pKCS12CertStream = getClass().getResourceAsStream("/assets/cert.pfx");
            final KeyStore pKCS12Container = KeyStore.getInstance("PKCS12");
            pKCS12Container.load(pKCS12CertStream, key.toCharArray());
            final String alias = pKCS12Container.aliases().nextElement();
            final Key key2 = pKCS12Container.getKey(alias, key.toCharArray());
            if (key2 instanceof PrivateKey) {
                this.mPrivateKey = (PrivateKey) key2;
                final Certificate cert = pKCS12Container.getCertificate(alias);
                this.mCertificates = new X509Certificate[1];
                final int n = 0;
                mCertificates[n] = (X509Certificate) cert;
            }
            if (pKCS12CertStream != null) {
                pKCS12CertStream.close();
            }
        } catch (Exception exception) {
            Constant.log("Error", exception.getMessage());
        }
    }

}
