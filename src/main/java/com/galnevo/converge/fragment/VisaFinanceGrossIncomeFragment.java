/*
 * Shows a student's gross income per year from the server and lets users in group "6" edit the
 * sponsors behind each year. onCreateView starts loadVisaFinanceGrossIncomeData. That call fills
 * the summary list, then walks the years one request at a time and collects every sponsor into
 * yListnew for the PDF. showInfoDialog opens a full-screen editor for one year. Its submit button
 * rebuilds yList from the form and the on-screen rows, sums the year's totals and passes
 * everything to addEditDelete, which flattens it into a form map for addUpdateDeleteGrossIncome.
 * The download and print buttons export the summary as a PDF or an Excel workbook, store the file
 * in the static incomefile and offer it to other apps through a chooser.
 */
package com.galnevo.converge.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.VisaGrossConsolidatedAdapter;
import com.galnevo.converge.adapter.VisaGrossIncomeAdapterNew;
import com.galnevo.converge.adapter.VisaGrossYearwiseSponsorAdapter;
import com.galnevo.converge.dataset.VisaFinanceGrossIncomeAddData;
import com.galnevo.converge.dataset.VisaFinanceGrossIncomeData;
import com.galnevo.converge.dataset.VisaFinanceGrossIncomeMSGData;
import com.galnevo.converge.dataset.VisaFinanceGrossIncomeTotalSummaryData;
import com.galnevo.converge.dataset.VisaFinanceGrossIncomeYearwiseDataDetail;
import com.galnevo.converge.dataset.VisaFinanceGrossIncomeYearwiseMSGData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CurrencyFormatter;
import com.galnevo.converge.util.CustomViewPager;
import com.galnevo.converge.util.Pdf.PDFCreater;
import com.galnevo.converge.util.Pdf.PDFUtil;
import com.galnevo.converge.util.SessionManagement;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisaFinanceGrossIncomeFragment extends Fragment {
    /**
     * Static, so every instance of this fragment shares one progress dialog reference and it
     * outlives a single fragment. onCreateView dismisses a leftover one and onDestroy clears it.
     */
    static Dialog mProgressDialog;
    /* Constant */
    private static final String TAG = VisaFinanceGrossIncomeFragment.class.getSimpleName();
    /**
     * The dialog's sponsor list, null until showInfoDialog runs. The submit handler reads edited
     * values back from its children, not from the adapter.
     */
    public RecyclerView rv_yearwise;
    /**
     * Year of the dialog opened last. showInfoDialog sets it before loadYearwiseSponsors requests
     * it, and deleteSponsor sends it as the year of a delete.
     */
    public String mYear = "";
    public Button btn_submit;
    /**
     * Sponsors of the year open in the dialog, in display order. The submit handler pairs entry i
     * with child i of rv_yearwise, and addEditDelete sends entry i as the sponsers[i] keys.
     */
    public List<VisaFinanceGrossIncomeYearwiseDataDetail> yList = new ArrayList<>();
    /**
     * Sponsors of every summary year, appended by the loadYearwiseSponsorsnew chain and read only
     * when the PDF is built.
     */
    public List<VisaFinanceGrossIncomeYearwiseDataDetail> yListnew = new ArrayList<>();
    /**
     * Summary rows from the last successful load. loadYearwiseSponsorsnew takes the year for
     * request pos from data.get(pos).
     */
    public List<VisaFinanceGrossIncomeTotalSummaryData> data = new ArrayList<>();
    /**
     * Assigned only when a non-empty list is loaded, or when a one-row list is shown after a save.
     * Until then it stays null.
     */
    VisaGrossYearwiseSponsorAdapter yearwiseSponsorAdapter;
    FloatingActionButton fab_add;
    ImageView img_delete;
    TextView txt_year, error_name, error_relation, error_tax_income, error_nontax_income;
    RelativeLayout rl_year;
    CardView cv_add;
    EditText et_sname, et_srelation, et_taxable, et_nontaxable;
    public VisaFinanceGrossIncomeData grossIncomeData = null;
    Dialog infodialog;


    /* RecyclerView */
    private RecyclerView mRecyclerViewSummary, mRecyclerViewSponsor;
    private TabLayout mTabLayout;

    /* Normal Variable */
    private LinearLayout shimmer_layout;
    private ShimmerFrameLayout shimmer_view_container;
    private RelativeLayout rl_print, rl_download;
    private CustomViewPager mViewPager;

    /* Adapter's */
    private VisaGrossIncomeAdapterNew visaGrossIncomeAdapterNew;

    private int intAdapPos = 0;
    private SessionManagement mSession;
    private CardView cv_maininfo;

    final Map<String, String> mapIncomeParams = new TreeMap<>();

    int position = -1;
    private String sample = "";

    /**
     * Rows written by both export buttons. It stays null until a non-empty summary arrives, so
     * before that both buttons show "No Records found.".
     */
    private List<VisaFinanceGrossIncomeTotalSummaryData> summaryData = null;

    ProgressDialog downloadDialog;
    /**
     * Set by whichever export ran last. The click handlers read it right after a successful save
     * to build the URI they hand out.
     */
    static File incomefile;
    static final String incomefileName = "GrossIncome.pdf";
    private DownloadManager downloadManager;
    private long refid;

    /**
     * Read from the session when the view is created. Only the value "6", in any case, keeps the
     * dialog's add, delete and submit controls and editable fields.
     */
    public String usergroup = "";

    /**
     * Running whole-number sums for the next request. Every submit and every deleteSponsor resets
     * both to zero before adding up the rows.
     */
    private long total_taxable = 0L;
    private long total_nontaxable = 0L;

    /**
     * Binds the summary views, starts the summary load and wires the two export buttons. The load
     * is asynchronous, so the lists fill only after this method has returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_visa_finance_gross_income, container, false);

        mSession = new SessionManagement(getActivity());
        usergroup = mSession.getUserGroup();
        shimmer_view_container = view.findViewById(R.id.shimmer_view_container);

        shimmer_layout = view.findViewById(R.id.shimmer_layout);
        mRecyclerViewSummary = view.findViewById(R.id.rv_frag_visa_gross_summary);

        mRecyclerViewSponsor = view.findViewById(R.id.rv_frag_visa_gross_sponsor);

        mRecyclerViewSummary.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewSponsor.setLayoutManager(new LinearLayoutManager(getActivity()));

        rl_print = view.findViewById(R.id.rl_print);
        rl_download = view.findViewById(R.id.rl_download);

        mRecyclerViewSummary.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        cv_maininfo = view.findViewById(R.id.cv_maininfo);

        // Called before the click listeners are attached. Retrofit delivers the callback later on
        // the main thread, so all views are bound by the time it runs.
        loadVisaFinanceGrossIncomeData();


        // Closes a progress dialog left showing by an earlier instance. The field is static, so
        // such a dialog can still be referenced here.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }



        rl_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With permission missing, checkPermission requests it and returns false, so this
                // tap does nothing. The user taps again after granting.
                if (checkPermission()) {
                    if (summaryData != null && summaryData.size() != 0) {

                        // savePdfFile runs synchronously on this thread, and this dialog is
                        // dismissed whether the save succeeds or fails.
                        downloadDialog = new ProgressDialog(getActivity());
                        downloadDialog.setMessage("Downloading file...");
                        downloadDialog.setIndeterminate(false);
                        downloadDialog.setMax(100);
                        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        downloadDialog.show();

                        if (!savePdfFile(getActivity(), incomefileName, summaryData)) {
                            Toast.makeText(getActivity(), "Unable to download", Toast.LENGTH_SHORT).show();
                            downloadDialog.dismiss();
                        } else {

                            downloadDialog.dismiss();
                            try {
                                // incomefile was just pointed at the timestamped file in
                                // Downloads. A name like GrossIncome_0307020509.pdf gives the
                                // extension pdf, so mime becomes application/pdf.
                                Uri uri = Uri.fromFile(incomefile).normalizeScheme();
                                String mime = get_mime_type(uri.toString());

                                Constant.log("mime", mime);
                                Constant.log("uri", uri.getPath());

                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setDataAndType(uri, mime);
                                // NEW_TASK plus the chooser let the user pick a viewer. Any
                                // exception from building or starting the intent is only logged
                                // and the user sees no message.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getActivity().startActivity(Intent.createChooser(intent, "Open file with"));
                            } catch (Exception e) {
                                Constant.log("NAna", e.toString());
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "No Records found.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Print saves the summary as an Excel workbook and offers it like the PDF.
        rl_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPermission()) {
                    if (summaryData == null || summaryData.size() == 0) {
                        Toast.makeText(getActivity(), "No Records found.", Toast.LENGTH_SHORT).show();
                    } else if (!saveExcelFile(getActivity(), "GrossIncome.xls", summaryData)) {
                        Toast.makeText(getActivity(), "Unable to download", Toast.LENGTH_SHORT).show();
                    } else {
                        // getUriForFile throws IllegalArgumentException unless this authority
                        // matches a FileProvider declared for the package and the file lies under
                        // one of its configured paths.
                        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", incomefile);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, get_mime_type(uri.toString()));
                        // The read grant lets the chosen app open the content URI for as long as
                        // its activity holds it, without any storage permission of its own.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        getActivity().startActivity(Intent.createChooser(intent, "Open file with"));
                    }
                }
            }
        });

        return view;
    }

    /**
     * Builds a one-sheet .xls workbook in memory and writes it to the app's external files
     * directory under fileName, replacing any earlier file of that name. incomefile then points at
     * it. Returns true only when the write completes, and false if storage is not mounted or
     * writing throws.
     */
    private static boolean saveExcelFile(Context context, String fileName, List<VisaFinanceGrossIncomeTotalSummaryData> mList) {
        // check if available and not read only
        if (!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
            Constant.log(TAG, "Storage not available or read only");
            return false;
        }

        boolean success = false;

        //New Workbook
        Workbook wb = new HSSFWorkbook();

        Cell c = null;

        //Cell style for header row
        CellStyle cs = wb.createCellStyle();
        cs.setFillForegroundColor((short) 50);
        cs.setFillPattern((short) 1);

        //New Sheet
        Sheet sheet1 = null;
        sheet1 = wb.createSheet("Gross Income");

        // Generate column headings
        Row row = sheet1.createRow(0);

        c = row.createCell(0);
        c.setCellValue("Year");
        c.setCellStyle(cs);

        c = row.createCell(1);
        c.setCellValue("Taxable");
        c.setCellStyle(cs);

        c = row.createCell(2);
        c.setCellValue("Nontaxable");
        c.setCellStyle(cs);

        c = row.createCell(3);
        c.setCellValue("Total");
        c.setCellStyle(cs);

        // Each column is 15 * 500 = 7500 units wide. POI measures widths in 1/256 of a character,
        // so that is about 29 characters.
        sheet1.setColumnWidth(0, (15 * 500));
        sheet1.setColumnWidth(1, (15 * 500));
        sheet1.setColumnWidth(2, (15 * 500));
        sheet1.setColumnWidth(3, (15 * 500));

        // Data rows start at index 1, under the header. Every list item gets a row in list order.
        // Zero totals are not skipped here as they are in the PDF, and amounts are written without
        // currency formatting.
        int iCount = 1;
        for (VisaFinanceGrossIncomeTotalSummaryData var :
                mList) {

            Row rows = sheet1.createRow(iCount);
            Cell c1 = rows.createCell(0);
            c1.setCellValue(var.getYear());

            c1 = rows.createCell(1);
            c1.setCellValue(var.getTaxable_income());

            c1 = rows.createCell(2);
            c1.setCellValue(var.getNontaxable_income());

            c1 = rows.createCell(3);
            c1.setCellValue(var.getTotal());

            iCount++;
        }

        FileOutputStream os = null;

        // Create a path where we will place our List of objects on external storage
        incomefile = new File(context.getExternalFilesDir(null), fileName);

        try {
            os = new FileOutputStream(incomefile);
            wb.write(os);
            Constant.log("FileUtils", "Writing incomefile" + incomefile);
            success = true;
        } catch (IOException e) {
            Constant.log("FileUtils", "Error writing " + incomefile + e.getMessage());
        } catch (Exception e) {
            Constant.log("FileUtils", "Failed to save incomefile" + e.getMessage());
        } finally {
            try {
                if (null != os)
                    os.close();
            } catch (Exception ex) {

            }
        }
        return success;
    }


    /**
     * Fills the GrossIncome.html asset with the summary and every loaded sponsor, then has
     * PDFCreater write a timestamped PDF into the public Downloads folder. incomefile points at
     * that file. Any exception along the way is logged and the method returns false.
     */
    public boolean savePdfFile(Context context, String fileName, List<VisaFinanceGrossIncomeTotalSummaryData> mList) {

        try {

            PDFCreater pdfCreater = new PDFCreater();
            String strURL = context.getExternalFilesDir(null).toString() + "/GrossIncome/Images/Barcode.jpg";
            Constant.log(TAG, strURL);

            String html = PDFUtil.readFromAssets("PdfReports/GrossIncome.html", context);
            System.out.println("Slide_836 " + html);

            Constant.deleteSpecificFolder(getActivity(), "/Converge/View File/GrossIncome.pdf");

            // The summary table comes first, and getSponser then appends its tables to the same
            // string. The document therefore reads summary, then sponsor tables in yListnew order.
            String fulldata = getLiquidAssetStatement(mList, html, "");
            Constant.log("nanana", String.valueOf(yListnew.size()));

            // yListnew holds only the years whose responses have already arrived from the chain
            // started by the last summary load. An early export may therefore lack later years'
            // sponsors.
            fulldata = getSponser(yListnew, html, fulldata);

            Constant.log(TAG, "/****************" + "\n" + fulldata + "\n" + "*******************************/");

            // The whole generated block replaces the <@fulldata> marker in the template. Any other
            // markers in the template are left as they are.
            html = PDFUtil.editText1("<@fulldata>", fulldata, html);

            // Encoded with the platform default charset, which is UTF-8 on Android.
            byte buff[] = html.getBytes();

            File file = new File(String.valueOf(Constant.commonDocumentDirPath("/Converge/View File/GrossIncome.pdf")));
            if (!file.exists()) {
                file.mkdirs();
            }
            boolean success = false;

            // hh is the 12-hour clock. At 14:05:09 on March 7 this gives 0307020509 and the file
            // GrossIncome_0307020509.pdf.
            String timeStamp = new SimpleDateFormat("MMddhhmmss", Locale.getDefault()).format(new Date());
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            String incomePDFFile = "GrossIncome_" + timeStamp + ".pdf";
            File incomePDF = new File(folder, incomePDFFile);
            try {
                // An IOException here is printed and ignored. createPDF still runs, and its result
                // decides the return value.
                if (!incomePDF.exists())
                    incomePDF.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            incomefile = new File(incomePDF.getAbsolutePath());

            // createPDF receives the bare file name and the Downloads path separately, plus the
            // HTML bytes. Its boolean result is what this method returns.
            success = pdfCreater.createPDF(incomePDFFile, String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)), buff, null);

            return success;
        } catch (Exception e) {
            Constant.log(TAG, e.getMessage());
            e.printStackTrace();
            return false;
        }
    }


    /* Checks if external storage is mounted read only */
    public static boolean isExternalStorageReadOnly() {
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    /* Checks if external storage is available to at least read */
    public static boolean isExternalStorageAvailable() {
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
            return true;
        }
        return false;
    }


    /**
     * Clears items added by the activity or other fragments and shows only the print menu. It
     * inflates with the activity's menu inflater instead of the one passed in.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_print, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }



    /**
     * Appends an HTML table titled "Total Summary" to fullV, with one row per summary item whose
     * total is neither null nor "0". An empty list or any exception returns fullV unchanged. hText
     * is not read.
     */
    private String getLiquidAssetStatement(List<VisaFinanceGrossIncomeTotalSummaryData> mList, String hText, String fullV) {
        try {
            if (mList.size() > 0) {
                String header = "<tr><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Year</th>" +
                        "<th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Taxable</th>" +
                        "<th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Nontaxable</th>" +
                        "<th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Total</th></tr>";


                // The title is substituted into the skeleton first. The header and the rows then
                // fill their own <@...> markers in the same string.
                String tableData = PDFUtil.editText1("<@title>", "Total Summary", "<div>\n" +
                        "        <h1><@title></h1>\n" +
                        "        <table border=1 style=\"width: 100%; border-collapse: collapse; line-height: 1.7;\">" +
                        "        <@header>\n" +
                        "        <@rows>\n" +
                        "        </table>\n" +
                        "        </div>\n" +
                        "        <br/>");

                tableData = PDFUtil.editText1("<@header>", header, tableData);

                String rowData = "";

                for (int p = 0; p < mList.size(); p++) {

                    // The test compares text. A total of "0", in any case, drops the row, but
                    // "0.0" or "0.00" still produces a row.
                    if (mList.get(p).getTotal() != null && !mList.get(p).getTotal().equalsIgnoreCase("0")) {

                        String Type = mList.get(p).getYear();
                        // Each amount goes through Constant.checkNumberNull, Double.parseDouble
                        // and format2DecAmountDouble. A string that still fails to parse throws,
                        // and the catch then drops the whole table.
                        String OA = CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(Constant.checkNumberNull(mList.get(p).getTaxable_income())));
                        String OL = CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(Constant.checkNumberNull(mList.get(p).getNontaxable_income())));

                        String TotalV = CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(Constant.checkNumberNull(mList.get(p).getTotal())));
                        rowData = rowData + "<tr><td style=\"padding: 10px !important;\">" + Type +
                                "</td><td style=\"padding: 10px !important;\">" + OA +
                                "</td><td style=\"padding: 10px !important;\">" + OL +
                                "</td><td style=\"padding: 10px !important;\">" + TotalV + "</td></tr>";

                    }
                }

                tableData = PDFUtil.editText1("<@rows>", rowData, tableData);


                Constant.log(TAG, "Rows:  " + tableData);

                // Reached only after every row is built, so the summary table is added whole or
                // not at all.
                fullV = fullV + tableData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fullV;
    }

    /**
     * Appends one single-row table per sponsor, titled with that sponsor's year. A year with two
     * sponsors therefore gives two tables with the same title.
     */
    private String getSponser(List<VisaFinanceGrossIncomeYearwiseDataDetail> data, String hText, String fullV) {
        try {
            if (data.size() > 0) {

                for (int j = 0; j < data.size(); j++) {

                    String header = "<tr><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Sponser Name</th>" +
                            "<th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Sponser Relationship</th>" +
                            "<th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Taxable Income</th>" +
                            "<th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Nontaxable Income</th>" +
                            "<th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Total</th></tr>";

                    String tableData = PDFUtil.editText1("<@title>", data.get(j).getYear(), "<div>\n" +
                            "        <h1><@title></h1>\n" +
                            "        <table border=1 style=\"width: 100%; border-collapse: collapse; line-height: 1.7;\">" +
                            "        <@header>\n" +
                            "        <@rows>\n" +
                            "        </table>\n" +
                            "        </div>\n" +
                            "        <br/>");

                    tableData = PDFUtil.editText1("<@header>", header, tableData);

                    // Name and relationship are inserted as they are. Only the three amounts are
                    // parsed and formatted to two decimals.
                    String Type = data.get(j).getSponsor_name();
                    String OA = data.get(j).getSponsor_relationship();
                    String OL = CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(Constant.checkNumberNull(data.get(j).getTaxable_income())));
                    String Both = CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(Constant.checkNumberNull(data.get(j).getNontaxable_income())));
                    String TotalV = CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(Constant.checkNumberNull(data.get(j).getTotal())));

                    String rowData = "<tr><td style=\"padding: 10px !important;\">" + Type +
                            "</td><td style=\"padding: 10px !important;\">" + OA +
                            "</td><td style=\"padding: 10px !important;\">" + OL +
                            "</td><td style=\"padding: 10px !important;\">" + Both +
                            "</td><td style=\"padding: 10px !important;\">" + TotalV + "</td></tr>";

                    tableData = PDFUtil.editText1("<@rows>", rowData, tableData);

                    Constant.log(TAG, "Rows:  " + tableData);

                    // fullV grows once per sponsor. If a later sponsor throws, the tables built
                    // before it are kept and returned.
                    fullV = fullV + tableData;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fullV;
    }

    /* Info Dialog for Add/Edit/Delete Sponsor Items */

    public void showInfoDialog(final String year, String mTotal_taxable, String mTotal_nontaxable, int position) {

        // Set before loadYearwiseSponsors below, which reads it for the request. deleteSponsor
        // later sends the same year.
        mYear = year;

        // The views found below belong to the dialog's own layout, so they are looked up through
        // infodialog and not through the fragment's view.
        infodialog = new Dialog(getActivity(), R.style.AppTheme);

        infodialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        infodialog.setContentView(R.layout.dialog_visa_gross_add);

        infodialog.setCancelable(true);

        Window window = infodialog.getWindow();

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        infodialog.show();

        // Safe to start before rv_yearwise is assigned below. The callback runs later on the main
        // thread, after this method has finished.
        loadYearwiseSponsors();

        TextView title = infodialog.findViewById(R.id.toolbar_title);
        // The host must be a CustomActivity. Any other activity makes this cast throw
        // ClassCastException.
        title.setText(((CustomActivity) getActivity()).modulename);

        ImageView img_back = infodialog.findViewById(R.id.img_back);

        final NestedScrollView scrollView = infodialog.findViewById(R.id.scrollView);

        btn_submit = infodialog.findViewById(R.id.btn_submit);
        fab_add = infodialog.findViewById(R.id.fab_add);

        txt_year = infodialog.findViewById(R.id.txt_visa_gross_year);
        rl_year = infodialog.findViewById(R.id.rl_year);
        rv_yearwise = infodialog.findViewById(R.id.rv_yearwise);
        rv_yearwise.setHasFixedSize(true);
        cv_add = infodialog.findViewById(R.id.cv_add);
        cv_add.setVisibility(View.GONE);
        et_sname = infodialog.findViewById(R.id.et_gross_sname);
        et_srelation = infodialog.findViewById(R.id.et_gross_srel);
        et_taxable = infodialog.findViewById(R.id.et_gross_taxable);
        et_nontaxable = infodialog.findViewById(R.id.et_gross_nontaxable);
        img_delete = infodialog.findViewById(R.id.img_delete);
        error_name = infodialog.findViewById(R.id.error_name);
        error_relation = infodialog.findViewById(R.id.error_relation);
        error_tax_income = infodialog.findViewById(R.id.error_tax_income);
        error_nontax_income = infodialog.findViewById(R.id.error_nontax_income);

        // Typing in the name field recolours and re-enables submit.
        et_sname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                btn_submit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                btn_submit.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });





        error_relation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                btn_submit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                btn_submit.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        error_tax_income.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                btn_submit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                btn_submit.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        error_nontax_income.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                btn_submit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                btn_submit.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });




        // "2019-2020" is shown as "2019 - 2020". A year without a dash makes y[1] throw
        // ArrayIndexOutOfBoundsException, and the raw year is shown instead.
        try {
            String[] y = year.split("-");
            txt_year.setText(y[0] + " - " + y[1]);
        } catch (Exception e) {
            txt_year.setText(year);
        }

        this.position = position;


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infodialog.dismiss();
            }
        });


        // Every group other than "6" gets a read-only dialog. Add, delete and submit are hidden,
        // and the four entry fields can't take focus or input.
        if(!usergroup.equalsIgnoreCase("6")){
            img_delete.setVisibility(View.GONE);
            fab_add.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);

            et_sname.setFocusableInTouchMode(false);
            et_sname.setFocusable(false);
            et_sname.setEnabled(false);

            et_srelation.setFocusableInTouchMode(false);
            et_srelation.setFocusable(false);
            et_srelation.setEnabled(false);

            et_taxable.setFocusableInTouchMode(false);
            et_taxable.setFocusable(false);
            et_taxable.setEnabled(false);

            et_nontaxable.setFocusableInTouchMode(false);
            et_nontaxable.setFocusable(false);
            et_nontaxable.setEnabled(false);
        }


        // Cancels an unsaved entry: hides the add card, clears its fields and restores a 70 px
        // bottom margin under the list. Nothing is sent to the server.
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup.MarginLayoutParams llm = (ViewGroup.MarginLayoutParams) rv_yearwise.getLayoutParams();
                llm.bottomMargin = 70;
                cv_add.setVisibility(View.GONE);
                et_sname.setText("");
                et_srelation.setText("");
                et_taxable.setText("");
                et_nontaxable.setText("");
            }
        });

        // Opens a blank add card, clears stale error labels and drops the list's bottom margin to
        // 0 while the card is shown.
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btn_submit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                btn_submit.setEnabled(true);

                ViewGroup.MarginLayoutParams llm = (ViewGroup.MarginLayoutParams) rv_yearwise.getLayoutParams();
                llm.bottomMargin = 0;

                et_sname.setText("");
                et_srelation.setText("");
                et_taxable.setText("");
                et_nontaxable.setText("");
                error_name.setVisibility(View.GONE);
                error_relation.setVisibility(View.GONE);
                error_tax_income.setVisibility(View.GONE);
                error_nontax_income.setVisibility(View.GONE);
                cv_add.setVisibility(View.VISIBLE);
                // Posted so the scroll happens after the card is laid out as visible. Before that,
                // cv_add.getBottom() would not reflect where it appears.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, cv_add.getBottom());
                        et_sname.requestFocus();
                    }
                });

            }
        });

        // With the add card visible, submit adds a sponsor and also copies back every existing
        // row. Otherwise it saves edits to the existing rows only. Both paths rebuild the year
        // totals from zero and send them through addEditDelete.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cv_add.getVisibility() == View.VISIBLE) {
                    error_name.setVisibility(View.GONE);
                    error_relation.setVisibility(View.GONE);
                    error_tax_income.setVisibility(View.GONE);
                    error_nontax_income.setVisibility(View.GONE);
                    // All four fields are checked, so every empty one shows its label at once, not
                    // just the first.
                    boolean cancel = false;

                    if (TextUtils.isEmpty(et_sname.getText().toString())) {
                        error_name.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                    if (TextUtils.isEmpty(et_srelation.getText().toString())) {
                        error_relation.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                    if (TextUtils.isEmpty(et_taxable.getText().toString())) {
                        error_tax_income.setVisibility(View.VISIBLE);
                        cancel = true;
                    }
                    if (TextUtils.isEmpty(et_nontaxable.getText().toString())) {
                        error_nontax_income.setVisibility(View.VISIBLE);
                        cancel = true;
                    }


                    if (!cancel) {
                        // Checked before the totals or yList change, so a rejected amount such as
                        // "12.5" leaves everything as it was.
                        try {
                            Long.parseLong(et_taxable.getText().toString());
                            Long.parseLong(et_nontaxable.getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(getActivity(), "Please enter a whole amount", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        total_taxable = 0;
                        total_nontaxable = 0;

                        // No existing rows: the year's totals are just the new amounts. For
                        // example, 300 and 200 give totals of 300 taxable and 200 nontaxable.
                        if (yList.size() == 0) {

                            VisaFinanceGrossIncomeYearwiseDataDetail detail = new VisaFinanceGrossIncomeYearwiseDataDetail();
                            detail.setSponsor_name(et_sname.getText().toString());
                            detail.setSponsor_relationship(et_srelation.getText().toString());
                            detail.setTaxable_income(et_taxable.getText().toString());
                            detail.setNontaxable_income(et_nontaxable.getText().toString());
                            // The total is summed as Double while the year sums below use Long, so
                            // amounts must be whole numbers. For example, "1000" and "500" store a
                            // total of "1500.0", while "12.5" is refused before this point.
                            detail.setTotal(String.valueOf(Double.parseDouble(et_taxable.getText().toString()) + Double.parseDouble(et_nontaxable.getText().toString())));
                            yList.add(detail);

                            total_taxable += Long.parseLong(et_taxable.getText().toString());
                            total_nontaxable += Long.parseLong(et_nontaxable.getText().toString());
                        } else {
                            // Row i of yList must be shown as child i of rv_yearwise, because the
                            // values are read back from those child views.
                            for (int i = 0; i < yList.size(); i++) {
                                View view1 = rv_yearwise.getChildAt(i);
                                final EditText editT1 = view1.findViewById(R.id.et_gross_sname);
                                final EditText editT2 = view1.findViewById(R.id.et_gross_srel);
                                final EditText editT3 = view1.findViewById(R.id.et_gross_taxable);
                                final EditText editT4 = view1.findViewById(R.id.et_gross_nontaxable);


                                // These watchers re-enable submit when a row's fields are edited
                                // after this save.
                                editT1.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        btn_submit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                        btn_submit.setEnabled(true);
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                    }
                                });


                                editT2.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        btn_submit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                        btn_submit.setEnabled(true);
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                    }
                                });

                                editT3.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        btn_submit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                        btn_submit.setEnabled(true);
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                    }
                                });

                                editT4.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        btn_submit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                        btn_submit.setEnabled(true);
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                    }
                                });


                                String sponsorName = editT1.getText().toString();
                                String sponsorRelation = editT2.getText().toString();
                                String taxableIncome = editT3.getText().toString();
                                String nontaxableIncome = editT4.getText().toString();
                                // Existing rows of 1000/500 and 2000/0 plus a new 300/200 give
                                // totals of 3300 taxable and 700 nontaxable. A non-integer row
                                // stops the save before the new sponsor is appended, but rows
                                // already copied back keep their new values.
                                try {
                                    total_taxable += Long.parseLong(taxableIncome);
                                    total_nontaxable += Long.parseLong(nontaxableIncome);
                                } catch (NumberFormatException e) {
                                    Toast.makeText(getActivity(), "Please enter a whole amount", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                yList.get(i).setSponsor_name(sponsorName);
                                yList.get(i).setSponsor_relationship(sponsorRelation);
                                yList.get(i).setTaxable_income(taxableIncome);
                                yList.get(i).setNontaxable_income(nontaxableIncome);
                                yList.get(i).setTotal(String.valueOf(Double.parseDouble(taxableIncome) + Double.parseDouble(nontaxableIncome)));
                            }
                            VisaFinanceGrossIncomeYearwiseDataDetail detail = new VisaFinanceGrossIncomeYearwiseDataDetail();
                            detail.setSponsor_name(et_sname.getText().toString());
                            detail.setSponsor_relationship(et_srelation.getText().toString());
                            detail.setTaxable_income(et_taxable.getText().toString());
                            detail.setNontaxable_income(et_nontaxable.getText().toString());
                            detail.setTotal(String.valueOf(Double.parseDouble(et_taxable.getText().toString()) + Double.parseDouble(et_nontaxable.getText().toString())));
                            yList.add(detail);

                            total_taxable += Long.parseLong(et_taxable.getText().toString());
                            total_nontaxable += Long.parseLong(et_nontaxable.getText().toString());
                        }

                        // Sent as type "add" with the full list, existing rows included, so the
                        // server gets the whole year each time.
                        addEditDelete(year, String.valueOf(total_taxable), String.valueOf(total_nontaxable), yList, "add");

                        // The card is hidden as soon as the request is sent, before the server
                        // answers.
                        cv_add.setVisibility(View.GONE);
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    }
                } else {
                    // Edit path: the totals are rebuilt from every shown row. The first row with
                    // an empty or non-integer amount stops the loop, and rows before it keep the
                    // values copied from the screen.
                    total_taxable = 0;
                    total_nontaxable = 0;
                    for (int i = 0; i < yList.size(); i++) {
                        View view1 = rv_yearwise.getChildAt(i);
                        final EditText editT1 = view1.findViewById(R.id.et_gross_sname);
                        final EditText editT2 = view1.findViewById(R.id.et_gross_srel);
                        final EditText editT3 = view1.findViewById(R.id.et_gross_taxable);
                        final EditText editT4 = view1.findViewById(R.id.et_gross_nontaxable);

                        editT1.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                btn_submit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                btn_submit.setEnabled(true);
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                            }
                        });


                        editT2.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                btn_submit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                btn_submit.setEnabled(true);
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                            }
                        });

                        editT3.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                btn_submit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                btn_submit.setEnabled(true);
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                            }
                        });

                        editT4.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                btn_submit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                btn_submit.setEnabled(true);
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                            }
                        });


                        String sponsorName = editT1.getText().toString();
                        String sponsorRelation = editT2.getText().toString();
                        String taxableIncome = editT3.getText().toString();
                        String nontaxableIncome = editT4.getText().toString();

                        try {
                            // Here the total is summed as Long, so an edited row of 1000 and 500
                            // stores "1500" rather than the "1500.0" the add path writes. An empty
                            // or non-integer amount throws. The toast then shows and the update is
                            // not sent.
                            yList.get(i).setTotal(String.valueOf(Long.parseLong(taxableIncome) + Long.parseLong(nontaxableIncome)));
                            total_taxable += Long.parseLong(taxableIncome);
                            total_nontaxable += Long.parseLong(nontaxableIncome);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "Amount can't be empty", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        yList.get(i).setSponsor_name(sponsorName);
                        yList.get(i).setSponsor_relationship(sponsorRelation);
                        yList.get(i).setTaxable_income(taxableIncome);
                        yList.get(i).setNontaxable_income(nontaxableIncome);
                    }

                    // Sent as "update" even when yList is empty. Then only the year and two zero
                    // totals go out.
                    addEditDelete(year, String.valueOf(total_taxable), String.valueOf(total_nontaxable), yList, "update");

                    cv_add.setVisibility(View.GONE);
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        Constant.hideProgressBar(mProgressDialog);
                    }
                }

            }
        });

        rl_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        // Back dismisses the dialog and consumes the key. Every other key returns false and gets
        // default handling.
        infodialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if ((keyCode == android.view.KeyEvent.KEYCODE_BACK)) {
                    arg0.dismiss();
                    return true;
                }

                return false;
            }
        });


    }


    /**
     * Checks the same four required fields as submit. It reports only the first empty one, as a
     * toast, and returns false; it returns true when all four have text.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(et_sname.getText().toString())) {
            Toast.makeText(getActivity(), "Please enter Sponsor Name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(et_srelation.getText().toString())) {
            Toast.makeText(getActivity(), "Please enter Sponsor Relation", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(et_taxable.getText().toString())) {
            Toast.makeText(getActivity(), "Please enter Taxable Income", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(et_nontaxable.getText().toString())) {
            Toast.makeText(getActivity(), "Please enter Nontaxable Income", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Replaces yList's contents with the given list, recomputes the year totals from it and sends
     * type "delete". The request carries the remaining rows, or no sponsor entries when the list
     * is empty.
     */
    public void deleteSponsor(List<VisaFinanceGrossIncomeYearwiseDataDetail> iList) {
        Constant.log(TAG, "iList size " + iList.size());
        // The entries are copied into the existing list object; the field keeps its reference.
        this.yList.clear();
        this.yList.addAll(iList);

        total_taxable = 0;
        total_nontaxable = 0;

        btn_submit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        btn_submit.setEnabled(true);

        if (iList.size() != 0) {
            for (int i = 0; i < iList.size(); i++) {
                // Each stored amount must parse as a long. A value such as "12.5" throws
                // NumberFormatException out of this method before anything is sent.
                total_taxable += Long.parseLong(iList.get(i).getTaxable_income());
                total_nontaxable += Long.parseLong(iList.get(i).getNontaxable_income());
            }
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                Constant.hideProgressBar(mProgressDialog);
            }
            addEditDelete(mYear, String.valueOf(total_taxable), String.valueOf(total_nontaxable), iList, "delete");
        } else {
            // Empty list: both totals stay 0 and null is passed, so addEditDelete sends only the
            // year, the zero summary and the type.
            iList.clear();
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                Constant.hideProgressBar(mProgressDialog);
            }
            addEditDelete(mYear, String.valueOf(total_taxable), String.valueOf(total_nontaxable), null, "delete");
        }


        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * Fetches the per-year summary for the session's student. A successful, non-empty answer is
     * shown, stored for export, and starts loading every year's sponsors for the PDF. The shimmer
     * is hidden on every outcome. The summary card is hidden on failure, an empty list or an
     * unreadable body, and is left as it was for a non-200 code or a status other than "true".
     */
    public void loadVisaFinanceGrossIncomeData() {

        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<VisaFinanceGrossIncomeMSGData> call = apiInterface.getGrossIncomeData(mSession.getTokenId(), mSession.getStudentId());
            call.enqueue(new Callback<VisaFinanceGrossIncomeMSGData>() {
                @Override
                public void onResponse(Call<VisaFinanceGrossIncomeMSGData> call, Response<VisaFinanceGrossIncomeMSGData> response) {
                    int statusCode = response.code();
                    hideShimmer();
                    if (statusCode == 200) {
                        try {
                            // A null body throws here and lands in the catch, which hides the
                            // card.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                if (response.body().getData().size() != 0) {
                                    sample = response.body().getData().toString();
                                    summaryData = response.body().getData();
                                    data=response.body().getData();
                                    VisaGrossConsolidatedAdapter visaGrossYearwiseAdapter = new VisaGrossConsolidatedAdapter(getActivity(), response.body().getData(), VisaFinanceGrossIncomeFragment.this);
                                    mRecyclerViewSummary.invalidate();
                                    mRecyclerViewSummary.setAdapter(visaGrossYearwiseAdapter);
                                    visaGrossYearwiseAdapter.notifyDataSetChanged();
                                    cv_maininfo.setVisibility(View.VISIBLE);

                                    // Emptied before the chain restarts, so a reload after a save
                                    // does not append every sponsor a second time.
                                    yListnew.clear();
                                    loadYearwiseSponsorsnew(0);

                                } else {
                                    cv_maininfo.setVisibility(View.INVISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            cv_maininfo.setVisibility(View.INVISIBLE);
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<VisaFinanceGrossIncomeMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG + " loadSponsor", t.toString());
                    hideShimmer();
                    cv_maininfo.setVisibility(View.INVISIBLE);
                }
            });
        } catch (Exception e) {
            hideShimmer();
            e.printStackTrace();
        }
    }



    /**
     * Loads the sponsors of mYear into yList and the dialog's list, showing the shared progress
     * dialog until an answer arrives. An empty result clears yList and leaves the list's adapter
     * as it was. A status other than "true" changes nothing.
     */
    public void loadYearwiseSponsors() {
        try {
            // The static field now holds the dialog returned by Constant.showProgressBar, built
            // with this fragment's activity.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<VisaFinanceGrossIncomeYearwiseMSGData> call = apiInterface.loadYearwiseSponsors(mSession.getTokenId(), mSession.getStudentId(), mYear);
            call.enqueue(new Callback<VisaFinanceGrossIncomeYearwiseMSGData>() {
                @Override
                public void onResponse(Call<VisaFinanceGrossIncomeYearwiseMSGData> call, Response<VisaFinanceGrossIncomeYearwiseMSGData> response) {
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.log(TAG, TAG + " yearwise list :" + response.body().getData().size());
                                if (response.body().getData().size() != 0) {
                                    Constant.log(TAG, TAG + " relation :" + response.body().getData().get(0).getSponsor_relationship());
                                    // yList now refers to the loaded list, and the adapter below
                                    // is built from the same call's result.
                                    yList = response.body().getData();
                                    yearwiseSponsorAdapter = new VisaGrossYearwiseSponsorAdapter(getActivity(), response.body().getData(), VisaFinanceGrossIncomeFragment.this);
                                    rv_yearwise.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_yearwise.setAdapter(yearwiseSponsorAdapter);
                                    rv_yearwise.setItemViewCacheSize(response.body().getData().size());
                                    rv_yearwise.invalidate();
                                    yearwiseSponsorAdapter.notifyDataSetChanged();
                                } else {
                                    // Cleared in place, so submit's empty-list branch makes the
                                    // first sponsor of this year.
                                    yList.clear();
                                }
                                Constant.log(TAG, TAG + " yList  :" + yList.size());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        Constant.hideProgressBar(mProgressDialog);
                    }
                }

                @Override
                public void onFailure(Call<VisaFinanceGrossIncomeYearwiseMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the sponsors of data.get(pos). On a successful answer it starts the request for pos
     * + 1, then appends this year's sponsors to yListnew. Callbacks run one at a time on the main
     * thread, so the next year's sponsors can't arrive before these are appended, and yListnew
     * ends up in summary order. A failed call, a non-200 code or a status other than "true" ends
     * the chain, and later years are left out.
     */
    public void loadYearwiseSponsorsnew(int pos) {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<VisaFinanceGrossIncomeYearwiseMSGData> call = apiInterface.loadYearwiseSponsors(mSession.getTokenId(), mSession.getStudentId(), data.get(pos).getYear());
            call.enqueue(new Callback<VisaFinanceGrossIncomeYearwiseMSGData>() {
                @Override
                public void onResponse(Call<VisaFinanceGrossIncomeYearwiseMSGData> call, Response<VisaFinanceGrossIncomeYearwiseMSGData> response) {
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                Constant.log(TAG, TAG + " nana  :" + pos);
                                Constant.log(TAG, TAG + " nana  :" + data.size());
                                // With three summary years, pos 0 starts 1 and pos 1 starts 2. At
                                // pos 2 the check 3 > 3 fails, so the chain stops after the last
                                // year.
                                if(data.size()>pos+1){
                                    loadYearwiseSponsorsnew(pos+1);
                                }
                                if (response.body().getData().size() != 0) {
                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        Constant.log(TAG, TAG + " nana  :" + response.body().getData().get(i).getYear());
                                        yListnew.add(response.body().getData().get(i));
                                    }
                                }

                                Constant.log(TAG, TAG + " yList  :" + yListnew.size());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    }
                }

                @Override
                public void onFailure(Call<VisaFinanceGrossIncomeYearwiseMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Flattens the year, its totals, the operation type and every sponsor into a form map of
     * bracketed keys, then posts it through addUpdateDeleteGrossIncome. Every value except type is
     * trimmed. A null field in any sponsor throws, the exception is printed, and nothing is sent.
     */
    public void addEditDelete(final String year, String taxable, String nontaxable, List<VisaFinanceGrossIncomeYearwiseDataDetail> yList, String type) {
        try {
            // TreeMap orders keys as strings, so sponsers[10] sorts before sponsers[2]. That
            // changes only the order the keys are iterated in, as in the log below, not their
            // names.
            final Map<String, String> padPram = new TreeMap<>();

            padPram.put("student_id", mSession.getStudentId());
            padPram.put("year", year.trim());
            padPram.put("totalsummary[taxable_income]", taxable.trim());
            padPram.put("totalsummary[nontaxable_income]", nontaxable.trim());
            padPram.put("type", type);

            if (yList != null && yList.size() != 0) {
                for (int i = 0; i < yList.size(); i++) {
                    // Sponsor i becomes five keys, such as sponsers[0][sponsername] and
                    // sponsers[0][total]. The parameter yList shadows the field here.
                    padPram.put("sponsers[" + i + "][sponsername]", yList.get(i).getSponsor_name().trim());
                    padPram.put("sponsers[" + i + "][sponser_relationship]", yList.get(i).getSponsor_relationship().trim());
                    padPram.put("sponsers[" + i + "][taxable_income]", yList.get(i).getTaxable_income().trim());
                    padPram.put("sponsers[" + i + "][nontaxable_income]", yList.get(i).getNontaxable_income().trim());
                    padPram.put("sponsers[" + i + "][total]", yList.get(i).getTotal().trim());
                }
            }

            for (String key : padPram.keySet()) {
                String value = padPram.get(key);
                Constant.log(TAG, TAG + "-------" + key + ":" + value);
            }

            // The dialog is closed here, and addUpdateDeleteGrossIncome opens a new one for the
            // request.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                Constant.hideProgressBar(mProgressDialog);
            }
            addUpdateDeleteGrossIncome(padPram);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the form map. On status "true" it shows the server message, refreshes the sponsor list
     * and reloads the summary. Any other status or a failure only hides the progress dialog. Once
     * the save has answered, the dialog's sponsors are reloaded from the server.
     */
    public void addUpdateDeleteGrossIncome(final Map<String, String> params) {
        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<VisaFinanceGrossIncomeAddData> call = apiInterface.addGrossIncome(mSession.getTokenId(), params);
            call.enqueue(new Callback<VisaFinanceGrossIncomeAddData>() {
                @Override
                public void onResponse(Call<VisaFinanceGrossIncomeAddData> call, Response<VisaFinanceGrossIncomeAddData> response) {
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            if (response.body().getStatus().equals("true")) {
                                Constant.showAlert(response.body().getMessage(), getActivity());

                                try {
                                    // yearwiseSponsorAdapter is created only when a loaded list is
                                    // non-empty, so a year that had no sponsors has no adapter
                                    // until its first row. A one-row list therefore gets a new
                                    // adapter over yList.
                                    if (yList.size() == 1) {
                                        yearwiseSponsorAdapter = new VisaGrossYearwiseSponsorAdapter(getActivity(), yList, VisaFinanceGrossIncomeFragment.this);
                                        rv_yearwise.setLayoutManager(new LinearLayoutManager(getActivity()));
                                        rv_yearwise.setAdapter(yearwiseSponsorAdapter);
                                        rv_yearwise.invalidate();
                                        Constant.log("nanana", String.valueOf(yList.size()));
                                    } else {
                                        yearwiseSponsorAdapter.notifyDataSetChanged();
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Reloading the summary also clears yListnew and restarts the
                                // sponsor chain, so the PDF picks up the saved change.
                                loadVisaFinanceGrossIncomeData();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        Constant.hideProgressBar(mProgressDialog);
                    }
                    loadYearwiseSponsors();
                }

                @Override
                public void onFailure(Call<VisaFinanceGrossIncomeAddData> call, Throwable t) {

                    Constant.log("API Error", t.toString());
                    Constant.log(TAG + " addUpdate", t.toString());

                    Constant.hideProgressBar(mProgressDialog);
                    loadYearwiseSponsors();
                }
            });
        } catch (Exception e) {
            Constant.hideProgressBar(mProgressDialog);
            e.printStackTrace();
        }
    }

    /**
     * Below API 23 storage permission is granted at install time, and from API 33 the legacy write
     * permission is never granted, so neither is checked. Otherwise a missing permission is
     * requested with request code 101 and false is returned.
     */
    public boolean checkPermission() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M && currentapiVersion < 33) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Constant.log("Permission error", "You have permission");
                return true;
            } else {
                Constant.log("Permission error", "You have asked for permission");
                // The answer arrives in the activity's permission callback. This call returns
                // false, so the current export is not carried out.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                return false;
            }
        } else {
            Constant.log("Permission error", "You already have the permission");
            return true;
        }
    }

    /**
     * Stops the placeholder animation and removes its layout. It runs on each outcome of the
     * summary load, so the placeholder never stays after the load ends.
     */
    private void hideShimmer() {
        shimmer_view_container.stopShimmer();
        shimmer_view_container.hideShimmer();
        shimmer_layout.setVisibility(View.GONE);
    }

    private void showShimmer() {
        shimmer_view_container.startShimmer();
        shimmer_view_container.showShimmer(true);
        shimmer_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the URL's extension to a MIME type: a URL ending in GrossIncome.xls gives
     * application/vnd.ms-excel. A URL without an extension yields an empty extension and a null
     * type.
     */
    public String get_mime_type(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            extension = mime.getMimeTypeFromExtension(extension);
        }
        return extension;
    }



    /**
     * Dismisses the static dialog, which was created with this fragment's activity, and drops the
     * reference so it does not outlive that activity.
     */
    @Override
    public void onDestroy() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
        super.onDestroy();
    }

}
