/*
 * Shows one purchase receipt and lets the user save it as a PDF in the public Downloads folder,
 * then open it. onCreate takes the first MyPaymentList from the launching intent's "data" extra,
 * fills the receipt TextViews from it, and wires up the save button. On save, savePdfFile asks
 * getpayment for an HTML receipt built from the payment plus the user's name and mobile from
 * SessionManagement. It hands the HTML bytes to PDFCreater and records the target file in the
 * static incomefile. When that succeeds, the click handler builds a file URI from incomefile,
 * looks up its MIME type with get_mime_type and offers a chooser to view it.
 */
package com.galnevo.converge.activity.Premium;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Premium.MyPaymentList;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CurrencyFormatter;
import com.galnevo.converge.util.Pdf.PDFCreater;
import com.galnevo.converge.util.SessionManagement;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Holds its views and the session helper as fields, and onCreate assigns all of them before the
 * save button can be pressed.
 */
public class MyPurchaseDetailsActivity extends AppCompatActivity {
    Context context;
    ImageView img_back;
    TextView toolbar_title, pay_service, pay_status, pay_type,
            pay_amount_collected, pay_date, pay_amount,
            pay_service_tax_amount, pay_total_amount, pay_tax_percent, txt_discount, expire_date;
    /**
     * getpayment reads the user's name and mobile from this, so it must be set before any save.
     */
    SessionManagement sessionManagement;
    ImageView img_menu;
    Button btn_save;
    /**
     * Created anew on every save click and dismissed on both the success and the failure branch.
     */
    ProgressDialog downloadDialog;
    /**
     * Static, so it outlives the instance. savePdfFile sets it to the receipt's path before
     * calling createPDF, and the click handler reads it only after a successful save to build the
     * file URI.
     */
    static File incomefile;
    private final String TAG = MyPurchaseDetailsActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_purchase_details);
        context = this;
        Toolbar mToolbar = (Toolbar) findViewById(R.id.seminartoolbar);
        toolbar_title = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        img_menu = (ImageView) mToolbar.findViewById(R.id.img_menu);
        toolbar_title.setText("Receipt");
        img_menu.setVisibility(View.GONE);
        img_back = (ImageView) mToolbar.findViewById(R.id.img_back);
        btn_save = findViewById(R.id.btn_save);

        // The back slot shows a close icon, and tapping it runs onBackPressed, which leaves this
        // receipt.
        img_back.setImageDrawable(getResources().getDrawable(R.mipmap.closeicon));
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        // The caller must put a non-empty list under "data". Only element 0 is shown, and an empty
        // list makes get(0) throw before any view is filled.
        ArrayList<MyPaymentList> viewMyPurchaseList = intent.getParcelableArrayListExtra("data");
        final MyPaymentList list = viewMyPurchaseList.get(0);

        // onCreate is the only place shown that assigns the helper, and this guard builds it once.
        if (sessionManagement == null)
            sessionManagement = new SessionManagement(context);

        pay_service = findViewById(R.id.pay_service);
        pay_status = findViewById(R.id.pay_status);
        pay_type = findViewById(R.id.pay_type);
        pay_amount_collected = findViewById(R.id.pay_amount_collected);
        pay_date = findViewById(R.id.pay_date);
        pay_amount = findViewById(R.id.pay_amount);
        pay_tax_percent = findViewById(R.id.pay_tax_percent);
        pay_service_tax_amount = findViewById(R.id.pay_service_tax_amount);
        pay_total_amount = findViewById(R.id.pay_total_amount);
        txt_discount = findViewById(R.id.txt_discount);
        expire_date = findViewById(R.id.expire_date);


        pay_service.setText(Constant.checkNull(list.getPaymentService()));
        pay_status.setText(Constant.checkNull(list.getPaymentStatus()));
        pay_type.setText(Constant.checkNull(list.getPaymentType()));
        txt_discount.setText(Constant.checkNull(list.getPayment_discount()));
        pay_amount_collected.setText(Constant.checkNull(list.getPaymentAmountCollected()));
        pay_date.setText(Constant.checkNull(list.getPaymentDate()));
        expire_date.setText(Constant.checkNull(list.getExpire_date()));
        // Amounts go through Double.parseDouble, so whatever checkNumberNull returns must be
        // numeric text or onCreate throws NumberFormatException. The parsed double is then
        // formatted by CurrencyFormatter for display.
        pay_amount.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(Constant.checkNumberNull(list.getPaymentAmount()))));
        // The percentage is shown as given with a sign appended, so a value of "18" reads "18%".
        pay_tax_percent.setText(Constant.checkNull(list.getPaymentServiceTaxPercentage()) + "%");
        pay_service_tax_amount.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(Constant.checkNumberNull(list.getPaymentServiceTaxAmount()))));
        pay_total_amount.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(Constant.checkNumberNull(list.getPaymentTotalAmount()))));

        // list is final so the anonymous listener can capture it.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list == null) {
                    Toast.makeText(context, "No Records found.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A fresh horizontal dialog with a maximum of 100 is shown while the PDF is
                // generated on this thread. It is then dismissed whichever way the save ends.
                downloadDialog = new ProgressDialog(context);
                downloadDialog.setMessage("Downloading file...");
                downloadDialog.setIndeterminate(false);
                downloadDialog.setMax(100);
                downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                downloadDialog.show();
                savePdfFile(context, list);
                // The returned flag chooses the branch: false shows an error toast, while true
                // shows a confirmation and tries to open the file.
                boolean isPdfSuccess = savePdfFile(context, list);
                if (!isPdfSuccess) {
                    Toast.makeText(context, "Unable to download", Toast.LENGTH_SHORT).show();
                    downloadDialog.dismiss();
                } else {
                    Toast.makeText(MyPurchaseDetailsActivity.this, "File downloaded", Toast.LENGTH_SHORT).show();
                    downloadDialog.dismiss();

                    try {
                        // incomefile was set by savePdfFile, so it names the PDF just written. The
                        // file-scheme URI is normalized to a lowercase scheme before its extension
                        // is read.
                        Uri fileUri = Uri.fromFile(incomefile).normalizeScheme();
                        // For a name ending in .pdf this resolves through MimeTypeMap, and a null
                        // result leaves the intent with no type.
                        String mime = get_mime_type(fileUri.toString());
                        Constant.log("mime", mime);
                        Constant.log("uri", fileUri.getPath());
                        Intent intent1 = new Intent();
                        intent1.setAction(Intent.ACTION_VIEW);
                        intent1.addCategory(Intent.CATEGORY_DEFAULT);
                        // setType alone would clear the data URI
                        intent1.setDataAndType(fileUri, mime);
                        // NEW_TASK lets the viewer start in its own task, and the chooser lets the
                        // user pick which app opens the file.
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(Intent.createChooser(intent1, "Open file with"));
                    } catch (Exception e) {
                        Constant.log("NAna", e.toString());
                    }
                }
            }
        });


    }


    /**
     * Writes the receipt as a PDF into the public Downloads folder and reports success. The file
     * is named after the payment service, so receipts for the same service share one path.
     * incomefile is set to that path before createPDF runs, and createPDF's boolean becomes the
     * result. Any exception caught here yields false.
     */
    public boolean savePdfFile(Context context, MyPaymentList list) {
        PDFCreater pdfCreater;
        try {
            pdfCreater = new PDFCreater();
            // Starts empty so that if getpayment throws, the PDF step still runs with an empty
            // body.
            String paymentData = "";

            try {
                paymentData = getpayment(list, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // A service name of "Premium" gives "Premium.pdf", and a null service gives
                // "null.pdf" through string concatenation.
                String headerString = list.getPaymentService() + ".pdf";
                File file = new File(path, headerString);
                try {
                    // The file is created only when missing. An IOException here is printed and
                    // the save still goes on to createPDF.
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // getBytes with no argument encodes the HTML in the platform default charset.
                byte[] bytes = paymentData.getBytes();


                incomefile = new File(file.getAbsolutePath());
                // Passes the file name, the Downloads directory as a string, the HTML bytes and
                // the logo image address. The directory is looked up again rather than reusing
                // path.
                return pdfCreater.createPDF(headerString, String.valueOf(Environment.getExternalStoragePublicDirectory
                        (Environment.DIRECTORY_DOWNLOADS)), bytes, "https://www.brand.example/assets/admin/layout/img/logo.png");
            } catch (Exception e) {
                e.printStackTrace();
                Constant.log("NAANA", e.toString());
            }
        } catch (Exception e) {
            Constant.log(TAG, e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds the receipt page as one HTML string and returns it appended to paymentdata. Values
     * come straight from the payment getters as raw text, unlike the screen, which formats
     * amounts. If anything throws before the end, the partial markup is dropped and paymentdata is
     * returned unchanged, which is empty for the call in savePdfFile.
     */
    private String getpayment(MyPaymentList list, String paymentdata) {
        String views;
        try {
            String Receipt_no = "";
            // A null receipt number prints as blank rather than the word null.
            if (list.getReceipt_no() != null) {
                Receipt_no = list.getReceipt_no();
            }
            // Uses sessionManagement, so it must already have been created in onCreate.
            String firstName = sessionManagement.getUserName();
            String mobile_no = sessionManagement.getMobile();
            String receiptDate = "";
            try {
                // Turns a year-month-day payment date into day-month-year. If the date is null or
                // in another pattern, parsing throws, the error is logged and receiptDate stays
                // blank.
                SimpleDateFormat inSDF = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date date = inSDF.parse(list.getPaymentDate());
                SimpleDateFormat outSDF = new SimpleDateFormat("dd-MM-yyyy");
                receiptDate = outSDF.format(date);
            } catch (Exception e) {
                Constant.log("nanan", e.toString());
            }

            views = "<html>"
                    + "    <head>"
                    + "        <style type=\"text/css\">"
                    + "        </style>"
                    + "    </head>"
                    + "    <body>";


            // An 800px outer table holds every section, and each row below is one band of the
            // receipt.
            views += "<table border=\"0\" cellpadding=\"0px\" cellspacing=\"0px\" style=\"background:#ffffff;margin:0 auto\" width=\"800px\">";
            views += "<tbody>";

            // Header band: the logo on the left at 64% width, and the RECEIPT title on the right
            // at 36%.
            views += "<tr>";
            views += " <td style=\"width:64%;padding-bottom:20px;padding-left:20px\"> <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"width:100%\">";

            views += "<tbody> ";

            views += "<tr>";
            views += " <td align=\"left\"> <a href=\"#0.1_\"><img src=https://www.brand.example/assets/admin/layout/img/logo.png></a></td></tr></tbody>";
            views += "</table></td>";

            views += "<td align=\"right\" style=\"width:36%;padding-bottom:20px;padding-right:20px\">";

            views += "<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"width:100%\">";

            views += "<tbody>";

            views += " <tr><td align=\"right\">";
            views += "<p align=\"stat\" style=\"color:#4b4b4b;font-family:Helvetica,Arial,sans-serif;text-align:right;font-size:26px;font-weight:500;line-height:25px;margin-top:0px;margin-bottom:0px;font-variant:normal;font-style:normal\">";
            views += "RECEIPT";
            views += "</p>";
            views += "</td></tr></tbody></table>";
            views += "</td>";
            views += " </tr>";

            views += "<tr>";
            // The issuer name and office address span both columns, followed by a dotted separator
            // row.
            views += " <td colspan=\"2\"> <p align=\"start\" style=\"color:#202020;font-family:Verdana,Helvetica,Arial,sans-serif;text-align:left;font-size:12px;font-weight:800;line-height:25px;margin-top:0px;margin-bottom:0px;font-variant:normal;font-style:normal;padding-left:0px;padding-top:20px;padding-bottom:25px\">Example Academy<br/> Office Address : 1, Sample Street, Example Area,<br/> Sample City \u2013 000000.</p>";
            views += "</td>";
            views += " </tr><tr><td colspan=\"2\" style=\"border-bottom-width:1px;border-bottom-color:#000000;border-bottom-style:dotted\"></td></tr>";
////////Name
            views += "<tr><td  style=\"width:64%;padding-top:30px;padding-bottom:20px;padding-left:20px\">";
            // Customer block: name and mobile from the session, with the Address line printed with
            // no value.
            views += "<table border=\"0\" " +
                    "    cellpadding=\"0\" cellspacing=\"0\" " +
                    "style=\"margin-top: 18pt;width:100%;\">" +
                    "<tbody>" +
                    "<tr>" +
                    "<td align=\"left\">" +
                    "<p align=\"left\" style=\"color:#202020;font-family:Verdana,Helvetica,Arial,sans-serif;text-align:left;font-size:12px;font-weight:800;line-height:25px;margin-top:0px;margin-bottom:0px;font-variant:normal;font-style:normal;padding-top:25px\">" +
                    "<span style=\"color:#202020;\">Name :  " + firstName + "</span><br/>" +
                    "<span style=\"color:#202020\">Address : </span><br/>" +
                    "<span style=\"color:#202020\">Contact No : " + mobile_no + "</span>" +
                    "</p>" +
                    "</td>" +
                    "</tr>" +
                    "</tbody>" +
                    "</table>" +
                    "</td>";

            // Right cell of the same row: the receipt number, plus receiptDate used for both the
            // receipt date and the payment received date.
            views += "<td align=\"right\" style=\"width:36%;padding-bottom:20px;padding-right:20px\">";
            views += " <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"margin-top: 18pt;width:100%\">";
            views += "<tbody>";

            views += "<tr>";
            views += " <td align=\"right\"> <p align=\"center\" style=\"color:#202020;font-family:Verdana,Helvetica,Arial,sans-serif;text-align:right;font-size:12px;font-weight:800;line-height:25px;margin-top:0px;margin-bottom:0px;font-variant:normal;font-style:normal;padding-top:25px\">";
            views += "<span style=\"color:#202020\">Receipt No : " + Receipt_no + "</span><br/>";
            views += "<span style=\"color:#202020\">Receipt Date : " + receiptDate + "</span><br/>";
            views += "<span style=\"color:#202020\">Payment Received Date : " + receiptDate + "</span>";
            views += "</p>";
            views += "</td>";
            views += "</tr>";

            views += " </tbody>";
            views += " </table>";
            views += "</td>";
            views += "</tr>";

            // Item table: a Service/Price header, the service line, then Subtotal, Discount, GST
            // and Grand Total, each separated by dotted rows.
            views += "<tr>";
            views += "<td align=\"center\" colspan=\"2\" style=\"padding-top:30px;padding-left:20px;padding-right:20px;font-family:Verdana,Helvetica,Arial,sans-serif;color:#202020\">";
            views += "<table border=\"0\" cellpadding=\"0\" cellspacing=\"0px\" width=\"100%;\">";
            views += "<tbody>";

            views += "<tr>";
            views += "<td align=\"\">";
            views += "<table border=\"0\" style=\"width:100%;font-size:12px;border-collapse:collapse\">";
            views += "<tbody><tr style=\"padding-bottom:20px\">";
            views += "<th style=\"text-align:left;width:60%;padding-top:30px;padding-bottom:10px;color:#202020\">Service</th>";
            views += "<th style=\"text-align:right;padding-top:30px;padding-bottom:10px;color:#202020\">Price</th>";
            views += "</tr>";

            views += "<tr> <td colspan=\"2\" style=\"border-bottom-width:1px;border-bottom-color:#000000;border-bottom-style:dotted\">";
            views += "</td></tr>";
            views += "<tr><td style=\"text-align:left;width:60%;padding:10px 0px;color:#202020\">" + list.getPaymentService() + "</td>";
            views += "<td style=\"text-align:right;padding:10px 0px;color:#202020\">" + list.getPaymentAmount() + "</td>";
            views += " </tr>";

            views += "<tr><td colspan=\"2\" style=\"border-bottom-width:1px;border-bottom-color:#000000;border-bottom-style:dotted\">";
            views += "</td></tr>";

            views += "<tr><td style=\"text-align:left;width:60%;padding:10px 0px;color:#202020\">Subtotal</td>";
            // Subtotal repeats the payment amount shown as the service price.
            views += "<td style=\"text-align:right;padding:10px 0px;color:#202020\"> " + list.getPaymentAmount() + "</td>";
            views += "</tr>";

            views += "<tr> <td colspan=\"2\" style=\"border-bottom-width:1px;border-bottom-color:#000000;border-bottom-style:dotted\"></td></tr>";
            views += "<tr><td style=\"text-align:left;width:60%;padding:10px 0px;color:#202020\">Discount</td>";
            views += "<td style=\"text-align:right;padding:10px 0px;color:#202020\">" + list.getPayment_discount() + "</td>";
            views += " </tr>";

            views += "<tr> <td colspan=\"2\" style=\"border-bottom-width:1px;border-bottom-color:#000000;border-bottom-style:dotted\"> </td></tr>";

            // A tax percentage of "18" is rendered as "GST 18 %".
            views += "<tr><td style=\"text-align:left;width:60%;padding:10px 0px;color:#202020\">GST " + list.getPaymentServiceTaxPercentage() + " %</td>";
            views += "<td style=\"text-align:right;padding:10px 0px;color:#202020\">" + list.getPaymentServiceTaxAmount() + "</td>";
            views += "</tr>";

            views += "<tr><td colspan=\"2\" style=\"border-bottom-width:1px;border-bottom-color:#000000;border-bottom-style:dotted\"></td></tr>";

            views += "<tr><td style=\"text-align:left;width:60%;padding:10px 0px;color:#202020\">Grand Total</td>";
            views += "<td style=\"text-align:right;padding:10px 0px;color:#202020\">" + list.getPaymentTotalAmount() + "</td>";
            views += "</tr>";


            views += "</tbody>";
            views += "</table>";
            views += "</td>";


            views += "</tr>";
            views += "</tbody>";
            views += " </table>";
            views += "</td>";
            views += " </tr>";

            // Footer with contact details, links, and the note that the receipt needs no
            // signature.
            views += "<tr> <td colspan=\"2\" style=\"padding-left:20px;padding-bottom:px\">";

            views += "<p align=\"left\" style=\"color:#202020;font-family:Verdana,Helvetica,Arial,sans-serif;text-align:left;font-size:12px;font-weight:800;line-height:25px;margin-top:0px;margin-bottom:0px;font-variant:normal;font-style:normal;padding-top:10px\">";
            views += "Phone: (000) 00000000/00000000<br/>";
            views += "Email : <a href=\"mailto:support@app.example\" style=\"color:#4b4b4b;font-weight:800;text-decoration:none\" target=\"_blank\">support@app.example</a><br/>";
            views += "Website : <a href=\"https://www.app.example\" style=\"color:#4b4b4b;font-weight:800;text-decoration:none\" target=\"_blank\">https://www.app.example</a><br/>";
            views += "TERMS AND CONDITIONS : <a href=\"https://www.app.example/terms-conditions\" style=\"color:#4b4b4b;font-weight:800;text-decoration:none\" target=\"_blank\">https://www.app.example/terms-conditions</a><br/>";
            views += "<span style=\"font-weight:500;color:#202020\">This is a computer generated receipt and does not require a signature.</span></p>";
            views += "</td>";
            views += " </tr><tr>";


            views += "<td style=\"height:10px\"></td></tr>";
            views += " </tbody> </table>";
            views += "</body>";
            views += "</html>";
            // Logs the whole generated markup.
            Constant.log(TAG, "Rows:  " + views);
            // Appended only after the page is complete, so a thrown exception never returns
            // half-built HTML.
            paymentdata += views;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paymentdata;
    }

    /**
     * Reads the extension from the URL and maps it to a MIME type through the shared MimeTypeMap.
     * It returns null when MimeTypeMap has no type for the extension found.
     */
    public String get_mime_type(String url) {
        String mType = null;
        String mExt = MimeTypeMap.getFileExtensionFromUrl(url);
        if (mExt != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            mType = mime.getMimeTypeFromExtension(mExt);
        }
        return mType;
    }


}
