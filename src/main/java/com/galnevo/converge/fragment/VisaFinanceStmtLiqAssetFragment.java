/*
 * Shows a student's liquid and other asset totals, opens a detail screen per asset category, lets
 * the user pick a display currency, and exports the statement as a PDF in Downloads or as an Excel
 * workbook in app storage. On creation it starts two Retrofit calls. One fills the currency list.
 * The other loads the statement into visaFinanceDataDetail, and updateData then fills the views
 * and the static totals. Picking a currency leads to getRate, which sets currSign and currRate and
 * posts the whole statement back through buildParams and addEditRemoveAccount; a successful post
 * pops the back stack and reloads, reopening a named detail screen when one was passed. The rate,
 * sign, totals and Excel row counters are static, so the static sheet builders and every instance
 * read the same values.
 */
package com.galnevo.converge.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.VisaFinanceCurrencyAdapter;
import com.galnevo.converge.adapter.VisaLiqAssetsAdapter;
import com.galnevo.converge.adapter.VisaOtherAssetsAdapter;
import com.galnevo.converge.dataset.VisaCurrencyRate;
import com.galnevo.converge.dataset.VisaFinanceAdditionalAssetData;
import com.galnevo.converge.dataset.VisaFinanceCurrencyData;
import com.galnevo.converge.dataset.VisaFinanceCurrencyDataDetail;
import com.galnevo.converge.dataset.VisaFinanceData;
import com.galnevo.converge.dataset.VisaFinanceDataDetail;
import com.galnevo.converge.dataset.VisaFinanceEduLoanData;
import com.galnevo.converge.dataset.VisaFinanceInvestBusinessData;
import com.galnevo.converge.dataset.VisaFinanceInvestPropData;
import com.galnevo.converge.dataset.VisaFinanceLiqAssetData;
import com.galnevo.converge.dataset.VisaFinanceMSGData;
import com.galnevo.converge.dataset.VisaFinanceOtherAdditionalAssetData;
import com.galnevo.converge.dataset.VisaFinanceOtherAssetData;
import com.galnevo.converge.dataset.VisaFinancePreciousMetalData;
import com.galnevo.converge.dataset.VisaFinanceScholarshipData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CurrencyFormatter;
import com.galnevo.converge.util.Pdf.PDFCreater;
import com.galnevo.converge.util.Pdf.PDFUtil;
import com.galnevo.converge.util.SessionManagement;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Shows the liquid and other asset summary of a visa finance statement, with detail
 * screens per asset category, currency selection and statement download.
 */
public class VisaFinanceStmtLiqAssetFragment extends Fragment {

    /**
     * Shows the exchange rate as text. After a load it holds the stored dollarvalue; after getRate
     * it holds the raw rate string the server returned, before any parsing.
     */
    TextView txt_exchangerate;
    Spinner sp_curr;
    /**
     * One icon per asset category, each opening that category's detail screen. For users outside
     * group "6", onCreateView swaps every icon to the view icon; the click behaviour stays the
     * same.
     */
    ImageView img_edit_sa, img_edit_fd, img_edit_invmar, img_edit_govtbond, img_edit_pf, img_edit_insu, img_edit_pmetal, img_edit_prop
            , img_edit_scholar, img_edit_edu_loan, img_edit_busi;
    /**
     * Container that detail screens are added into by loadFragment. It is public and static, so
     * other instances and classes see the same reference. onDestroyView clears it only while it
     * still points into this fragment's own layout.
     */
    public static FrameLayout contetStatement;
    /**
     * Session shared by every instance because it is static. newInstance sets it, and onCreateView
     * builds one from the host activity when it is still null. It supplies the token, student id
     * and user group for every request here.
     */
    static SessionManagement mSession;
    /**
     * Per-category amount views on the summary. updateData fills each from the matching liquid or
     * other asset summary string; a null or non-numeric string leaves that view as it was.
     */
    private TextView txt_mut_val, txt_govt_val, txt_pf_val, txt_lic_val, txt_metal_val, txt_scholar_val, txt_edu_loan_val
            , txt_busi_val, txt_pval, txt_sa_val, txt_fd_val, txt_totalUSD_liq, txt_totalUSD_other;
    /**
     * Grand total views. The HC views get the rupee sums, and the USD views get the same sums
     * divided by currRate, prefixed with currSign.
     */
    private TextView txt_totalHC_liq_value, txt_totalUSD_liq_value, txt_totalHC_other_value, txt_totalUSD_other_value;
    /**
     * Static, and replaced with a fresh empty instance by newInstance. Both click handlers pass it
     * as the childData argument of the save methods.
     */
    private static VisaFinanceDataDetail mVisaFinanceDataDetail;
    private static VisaFinanceLiqAssetData mData;

    /**
     * mRecycler lists the additional liquid assets and mRecyclerOther the additional other assets.
     * updateData gives each a new adapter only when its list has rows.
     */
    private RecyclerView mRecycler, mRecyclerOther;

    private static VisaFinanceOtherAssetData mDataOther;
    /**
     * rl_download saves and opens the PDF, rl_print saves and opens the Excel workbook, and
     * rl_select_curr opens the currency dialog.
     */
    RelativeLayout rl_download, rl_select_curr, rl_print;
    private static final String TAG = VisaFinanceStmtLiqAssetFragment.class.getSimpleName();
    /**
     * Next row index in the Liquid Asset and Other Asset sheets of saveExcelFile. Both are static,
     * so each call expects them to be zero on entry; saveExcelFile sets them back to zero just
     * before writing the file.
     */
    private static int other_rowCount, liq_rowCount;
    /**
     * Summary layout. It is hidden while a detail screen is shown in contetStatement and shown
     * again when a load finishes with an empty screen name.
     */
    public static RelativeLayout rl_assetmain;
    /**
     * Currency picker dialog. showCurrency builds a new one on every tap of rl_select_curr.
     */
    public Dialog curdialog;
    /**
     * Last file written by either save method. The click handlers build the viewer Uri from it
     * right after a successful save, so it must be set before the save returns.
     */
    static File statementfile;
    /**
     * Passed as fileName to savePdfFile, but the PDF is written under a timestamped name in
     * Downloads instead.
     */
    static final String statementfileName = "FinancialStatement.pdf";
    /**
     * Shows the stored currency sign text as the server sent it. buildParams reads this text back
     * to work out the dollarsign it sends.
     */
    public TextView txt_curr_name;

    /**
     * Currency label used in every converted total, such as "USD" taken from a stored sign like
     * "US Dollar (USD)". It is static so the static Excel sheet builders can read it without an
     * instance.
     */
    public static String currSign = "", FRAG_NAME;
    static String NAME;
    /**
     * Rupees per unit of currSign. Every converted total here is a rupee total divided by it. It
     * stays 0 until a load or getRate sets it, and dividing a double by 0 gives Infinity, or NaN
     * when the total is also 0.
     */
    public static double currRate;

    public static int currencyPosition;
    /**
     * Adapter for the currency dialog. showCurrency rebuilds it for the first list and again on
     * every change to the search text, each time passing this fragment.
     */
    VisaFinanceCurrencyAdapter currencyAdapter;

    /**
     * Copied from the session in onCreateView. The icon check just below it reads the session
     * again, not this field.
     */
    public String usergroup = "";

    final Map<String, String> mapAssetParams = new TreeMap<>();

    /**
     * Detail screen names. The same texts appear as literal case labels in showFragment, so
     * changing a value here means changing the matching case as well, or that screen will no
     * longer reopen after a save.
     */
    public final String FRAG_SAVING_ACC = "FRAG_SAVING_ACC";
    public final String FRAG_FIX_DEPOSIT = "FRAG_FIX_DEPOSIT";
    public final String FRAG_INVESTMENT_IN_MARKETABLE_SECURITIES = "FRAG_INVESTMENT_IN_MARKETABLE_SECURITIES";
    public final String FRAG_INVESTMENT_IN_GOVT_BONDS = "FRAG_INVESTMENT_IN_GOVT_BONDS";
    public final String FRAG_PROVIDENT_FUNDS = "FRAG_PROVIDENT_FUNDS";
    public final String FRAG_LIC = "FRAG_LIC";
    public final String FRAG_SCHOLARSHIP = "FRAG_SCHOLARSHIP";
    public final String FRAG_EDUCATION_LOAN = "FRAG_EDUCATION_LOAN";
    public final String FRAG_INVESTMENT_IN_PRECIOUS_METAL = "FRAG_INVESTMENT_IN_PRECIOUS_METAL";
    public final String FRAG_INVESTMENT_IN_PROPERTIES = "FRAG_INVESTMENT_IN_PROPERTIES";
    public final String FRAG_INVESTMENT_IN_BUSINESS = "FRAG_INVESTMENT_IN_BUSINESS";

    /**
     * Rupee grand totals set by updateData: the nine liquid categories plus additional liquid
     * rows, and property plus business plus additional other rows. updateCurrencies and both save
     * methods read them; a successful post and onDetach set them back to zero.
     */
    public static double total_liq, total_other;
    /**
     * Full currency list filled by getVisaCurrencies. Each response is appended to whatever the
     * list already holds.
     */
    List<VisaFinanceCurrencyDataDetail> currencyDataDetailList = new ArrayList<>();
    /**
     * Filtered copy shown in the currency dialog. It is replaced, not edited, on every keystroke,
     * so the full list is never changed by filtering.
     */
    List<VisaFinanceCurrencyDataDetail> tempCurrencyDataDetailList = new ArrayList<>();

    /**
     * Horizontal progress dialog shown while the PDF is written. It is dismissed once savePdfFile
     * returns, whatever the result.
     */
    ProgressDialog downloadDialog;
    /**
     * Dialog shown by getRate through Constant.showProgressBar. Each of the three request methods
     * hides it on its response, failure and exception paths.
     */
    private Dialog mProgressDialog;
    /**
     * Statement loaded by loadVisaFinanceDetails. It is null until the first successful load, and
     * each click handler returns early while it is null. buildParams, showFragment and both
     * exports read it.
     */
    public VisaFinanceDataDetail visaFinanceDataDetail;

    public VisaFinanceStmtLiqAssetFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment and stores the session and a new empty VisaFinanceDataDetail in static
     * fields, so they are shared by all instances. The fragment itself gets no arguments bundle.
     */
    public static VisaFinanceStmtLiqAssetFragment newInstance(SessionManagement sessionManagement) {
        VisaFinanceStmtLiqAssetFragment fragment = new VisaFinanceStmtLiqAssetFragment();

        mVisaFinanceDataDetail = new VisaFinanceDataDetail();
        mSession = sessionManagement;

        return fragment;
    }

    /**
     * Binds every view, starts the currency and statement requests, and wires the click handlers.
     * Both requests are asynchronous, so the view is returned before any data arrives, and the
     * summary keeps its inflated text until updateData runs on the load callback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_visa_finance_stmt_liq_asset, container,
                false);

        // newInstance normally sets the session. When it is still null here, a session is built
        // from the host activity so the token and user group can be read below.
        if (mSession == null) {
            mSession = new SessionManagement(getActivity());
        }

        usergroup = mSession.getUserGroup();
        txt_sa_val = (TextView) v.findViewById(R.id.txt_visa_stmt_liq_asset_sa_val);
        txt_fd_val = (TextView) v.findViewById(R.id.txt_visa_stmt_liq_asset_fd_val);
        txt_mut_val = (TextView) v.findViewById(R.id.txt_visa_stmt_liq_asset_mut_val);
        txt_govt_val = (TextView) v.findViewById(R.id.txt_visa_stmt_liq_asset_govt_val);
        txt_pf_val = (TextView) v.findViewById(R.id.txt_visa_stmt_liq_asset_pf_val);
        txt_lic_val = (TextView) v.findViewById(R.id.txt_visa_stmt_liq_asset_lic_val);
        txt_metal_val = (TextView) v.findViewById(R.id.txt_visa_stmt_liq_asset_metal_val);
        txt_scholar_val = (TextView) v.findViewById(R.id.txt_visa_stmt_liq_asset_scholar_val);
        txt_edu_loan_val = (TextView) v.findViewById(R.id.txt_visa_stmt_liq_assetedu_loan_val);
        txt_busi_val = (TextView) v.findViewById(R.id.txt_visa_other_bval);
        txt_totalUSD_liq = (TextView) v.findViewById(R.id.txt_visa_totalUSD);
        txt_totalUSD_other = (TextView) v.findViewById(R.id.txt_visa_totalUSD_other);

        txt_totalHC_liq_value = (TextView) v.findViewById(R.id.txt_visa_total_hc_liq);
        txt_totalUSD_liq_value = (TextView) v.findViewById(R.id.txt_visa_total_usd_liq);
        txt_totalHC_other_value = (TextView) v.findViewById(R.id.txt_visa_total_hc_other);
        txt_totalUSD_other_value = (TextView) v.findViewById(R.id.txt_visa_total_usd_other);

        // Vertical list for additional liquid assets. Its adapter is set later by updateData, once
        // data arrives and only if there are rows.
        mRecycler = (RecyclerView) v.findViewById(R.id.rv_liq_additional_asset);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        contetStatement = v.findViewById(R.id.contentFinaceStatement);

        rl_assetmain = v.findViewById(R.id.rl_assetmain);
        img_edit_sa = v.findViewById(R.id.img_edit_sa);
        img_edit_fd = v.findViewById(R.id.img_edit_fd);
        img_edit_invmar = v.findViewById(R.id.img_edit_invmar);
        img_edit_govtbond = v.findViewById(R.id.img_edit_govtbond);
        img_edit_pf = v.findViewById(R.id.img_edit_pf);
        img_edit_insu = v.findViewById(R.id.img_edit_insu);
        img_edit_pmetal = v.findViewById(R.id.img_edit_pmetal);
        img_edit_prop = v.findViewById(R.id.img_edit_prop);
        img_edit_scholar = v.findViewById(R.id.img_edit_scholar);
        img_edit_edu_loan = v.findViewById(R.id.img_edit_edu_loan);
        img_edit_busi = v.findViewById(R.id.img_edit_business);
        rl_select_curr = v.findViewById(R.id.rl_select_curr);
        sp_curr = (Spinner) v.findViewById(R.id.sp_sel_curr);
        txt_exchangerate = v.findViewById(R.id.txt_exchangerate);
        txt_curr_name = v.findViewById(R.id.txt_curname);

        rl_download = v.findViewById(R.id.rl_download);
        rl_print = v.findViewById(R.id.rl_print);

        txt_pval = (TextView) v.findViewById(R.id.txt_visa_other_pval);

        // Vertical list for additional other assets. It follows the same adapter rule as
        // mRecycler.
        mRecyclerOther = (RecyclerView) v.findViewById(R.id.rv_other_assets);
        mRecyclerOther.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Both calls return at once, and the currency list and statement arrive later on their
        // callbacks. The empty screen name tells the load to show the summary rather than reopen a
        // detail screen.
        getVisaCurrencies();
        loadVisaFinanceDetails(0, "");

        // Hides a dialog left showing by an earlier request on this instance. On a fresh instance
        // mProgressDialog is null, so nothing happens.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            Constant.hideProgressBar(mProgressDialog);
        }

        // Users outside group "6" only view the detail screens
        if (!mSession.getUserGroup().equalsIgnoreCase("6")) {

            img_edit_sa.setImageResource(R.mipmap.viewicon);
            img_edit_fd.setImageResource(R.mipmap.viewicon);
            img_edit_invmar.setImageResource(R.mipmap.viewicon);
            img_edit_govtbond.setImageResource(R.mipmap.viewicon);
            img_edit_pf.setImageResource(R.mipmap.viewicon);
            img_edit_insu.setImageResource(R.mipmap.viewicon);
            img_edit_pmetal.setImageResource(R.mipmap.viewicon);
            img_edit_prop.setImageResource(R.mipmap.viewicon);
            img_edit_scholar.setImageResource(R.mipmap.viewicon);
            img_edit_edu_loan.setImageResource(R.mipmap.viewicon);
            img_edit_busi.setImageResource(R.mipmap.viewicon);
        }

        // Opens the searchable currency dialog built by showCurrency. A chosen currency then
        // reaches getRate, which changes the rate and saves the statement.
        rl_select_curr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCurrency();
            }
        });

        // Every category handler follows the same steps. It does nothing until data is loaded,
        // hides the activity's tab bar, and then adds that category's detail screen with the
        // current rate, the sign, the category list and this fragment. The tag is the detail class
        // name.
        img_edit_sa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (visaFinanceDataDetail == null) return;
                // The tab bar is hidden through CustomActivity's static mTabLayout. A later load
                // with an empty screen name makes it visible again.
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                // currRate and currSign are passed as values at tap time, so an open detail screen
                // keeps the rate it opened with. The list is the one from the last successful
                // load.
                loadFragment(new VisaFinanceStmtSAFragment(currRate, currSign
                                , visaFinanceDataDetail.getSavingacctbal(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtSAFragment");

            }
        });

        img_edit_fd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (visaFinanceDataDetail == null) return;

                CustomActivity.mTabLayout.setVisibility(View.GONE);
                // Same steps as the savings handler, with the fixed deposit list.
                loadFragment(new VisaFinanceStmtFDFragment(currRate, currSign
                                , visaFinanceDataDetail.getFixeddeposit(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtFDFragment");

            }
        });

        img_edit_invmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (visaFinanceDataDetail == null) return;
                // Only this category checks for null before opening. When the mutual investment
                // data is null, the tap does nothing and the tab bar stays visible.
                if (visaFinanceDataDetail.getInvestmentmutual() != null) {
                    CustomActivity.mTabLayout.setVisibility(View.GONE);
                    loadFragment(new VisaFinanceStmtInvestInMarketFragment(currRate, currSign
                                    , visaFinanceDataDetail.getInvestmentmutual(), VisaFinanceStmtLiqAssetFragment.this),
                            "VisaFinanceStmtInvestInMarketFragment");
                }

            }
        });
        img_edit_govtbond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (visaFinanceDataDetail == null) return;
                CustomActivity.mTabLayout.setVisibility(View.GONE);

                // Bond detail screen. Unlike the securities handler above, the list is passed on
                // even when it is null.
                loadFragment(new VisaFinanceStmtInvestInBondFragment(currRate, currSign
                                , visaFinanceDataDetail.getInvestmentgovt(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtInvestInBondFragment");

            }
        });

        img_edit_pf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (visaFinanceDataDetail == null) return;
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                // Provident fund detail screen. It opens with whatever list the last load
                // returned, including null.
                loadFragment(new VisaFinanceStmtPFFragment(currRate, currSign
                                , visaFinanceDataDetail.getPpffunds(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtPFFragment");

            }
        });
        img_edit_insu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (visaFinanceDataDetail == null) return;
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                // Life insurance detail screen, opened with the policy list from the last load.
                loadFragment(new VisaFinanceStmtLifeInsuFragment(currRate, currSign
                                , visaFinanceDataDetail.getLicpolicy(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtLifeInsuFragment");

            }
        });
        img_edit_pmetal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (visaFinanceDataDetail == null) return;
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                // Precious metal detail screen, opened with the metals list from the last load.
                loadFragment(new VisaFinanceStmtPrecMetalFragment(currRate, currSign
                                , visaFinanceDataDetail.getPreciousmetals(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtPrecMetalFragment");

            }
        });
        img_edit_prop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (visaFinanceDataDetail == null) return;
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                // Property detail screen. The list is the top-level investmentproperty list, not
                // the otherassests summary value shown on the summary.
                loadFragment(new VisaFinanceStmtInvestInPropFragment(currRate, currSign
                                , visaFinanceDataDetail.getInvestmentproperty(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtInvestInPropFragment");

            }
        });

        img_edit_scholar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (visaFinanceDataDetail == null) return;
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                // Scholarship detail screen, opened with the scholarships list from the last load.
                loadFragment(new VisaFinanceStmtScholarshipFragment(currRate, currSign
                                , visaFinanceDataDetail.getScholarships(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtScholarshipFragment");

            }
        });
        img_edit_edu_loan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (visaFinanceDataDetail == null) return;
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                // Education loan detail screen, opened with the loan list from the last load.
                loadFragment(new VisaFinanceStmtEduLoanFragment(currRate, currSign
                                , visaFinanceDataDetail.getEducationalloan(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtEduLoanFragment");

            }
        });
        img_edit_busi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (visaFinanceDataDetail == null) return;
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                // Business detail screen, opened with the top-level investmentbusiness list.
                loadFragment(new VisaFinanceStmtInvestInBusinessFragment(currRate, currSign
                                , visaFinanceDataDetail.getInvestmentbusiness(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtInvestInBusinessFragment");
            }
        });

        // Saves the statement as a PDF and offers it to a viewer. Storage permission is checked
        // first. When checkPermission has to ask for it, this tap stops there, and the user must
        // tap again after granting.
        rl_download.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (checkPermission()) {
                    // Checked after the permission test. Without loaded data, a granted tap shows
                    // the toast, while a tap that prompts for permission shows nothing.
                    if (visaFinanceDataDetail == null) {
                        Toast.makeText(getActivity(), "No Records found.", Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog is created and shown before the save, and it is dismissed on
                        // both outcomes below.
                        downloadDialog = new ProgressDialog(getActivity());
                        downloadDialog.setMessage("Downloading file...");
                        downloadDialog.setIndeterminate(false);
                        downloadDialog.setMax(100);
                        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        downloadDialog.show();

                        // savePdfFile builds every table from visaFinanceDataDetail and the
                        // current rate and sign. A false result only closes the dialog, with no
                        // message to the user.
                        if (!savePdfFile(getActivity(), statementfileName, visaFinanceDataDetail.getLiquidassests(), visaFinanceDataDetail.getOtherassests(),
                                total_liq, total_other, visaFinanceDataDetail, mVisaFinanceDataDetail)) {

                            // A failed save only closes the dialog. If an exception caused the
                            // failure, savePdfFile has already printed it.
                            downloadDialog.dismiss();

                        } else {
                            downloadDialog.dismiss();
                            // Open the saved statement with a viewer chosen by the user
                            try {
                                Uri path = Uri.fromFile(statementfile).normalizeScheme();

                                // The MIME type is looked up from the extension in the full Uri
                                // text, so a path ending in ".pdf" gives the PDF type.
                                String extension = path.toString();
                                String mime = get_mime_type(extension);

                                Constant.log("mime", mime);
                                Constant.log("uri", path.getPath());

                                // ACTION_VIEW with CATEGORY_DEFAULT matches apps that declare they
                                // can view the given data and type.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                // setDataAndType keeps both: setData and setType each clear
                                // the other.
                                intent.setDataAndType(path, mime);
                                // NEW_TASK lets the chosen viewer start in its own task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                // The chooser asks the user for a viewer each time. Any exception
                                // from building the Uri or starting the chooser is caught below
                                // and only passed to Constant.log.
                                getActivity().startActivity(Intent.createChooser(intent, "Open file with"));
                            } catch (Exception e) {
                                Constant.log("NAna", e.toString());
                            }
                        }
                    }
                }
            }

        });

        // Print saves the statement as an Excel workbook and offers it like the PDF.
        rl_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same permission rule as the download: a tap that triggers the request stops
                // here.
                if (checkPermission()) {
                    if (visaFinanceDataDetail == null) {
                        Toast.makeText(getActivity(), "No Records found.", Toast.LENGTH_SHORT).show();
                    } else if (saveExcelFile(getActivity(), "FinancialStatement.xls", visaFinanceDataDetail.getLiquidassests(), visaFinanceDataDetail.getOtherassests(),
                            total_liq, total_other, visaFinanceDataDetail, mVisaFinanceDataDetail)) {
                        // The workbook sits in app-specific external storage and is shared through
                        // FileProvider. The authority is the package name plus ".fileprovider",
                        // and it has to match the provider the app declares.
                        Uri path = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", statementfile);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(path, get_mime_type(path.toString()));
                        // The read grant lets the chosen viewer open the content Uri. Without it
                        // the viewer could not read the file behind a FileProvider Uri.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        getActivity().startActivity(Intent.createChooser(intent, "Open file with"));
                    }
                }
            }
        });

        return v;
    }

    /**
     * Returns true when writing may go ahead. When the permission is missing, it starts the system
     * request with code 101 and returns false at once, without waiting for the user's answer.
     */
    public boolean checkPermission() {
        // Below API 23, storage permission is granted at install time, so no runtime check is
        // made. From API 33 the legacy write permission is never granted, so it is not checked.
        if(Build.VERSION.SDK_INT>=23 && Build.VERSION.SDK_INT<33) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Constant.log("Permission error", "You have permission");
                return true;
            } else {
                Constant.log("Permission error", "You have asked for permission");
                // The user's answer to this request is delivered to a permission callback and is
                // never returned to this method.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                return false;
            }
        }
        else {
            Constant.log("Permission error", "You already have the permission");
            return true;
        }
    }

    /**
     * Shows a detail screen over the summary. It hides rl_assetmain, shows contetStatement, and
     * adds the fragment into that container. add keeps this fragment alive underneath, so its
     * fields and totals stay in place. An exception, such as having no activity, is printed after
     * the visibility has already switched.
     */
    public void loadFragment(Fragment fragment, String fragname){
        try {
            rl_assetmain.setVisibility(View.INVISIBLE);
            contetStatement.setVisibility(View.VISIBLE);
            // create a FragmentManager
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // create a FragmentTransaction to begin the transaction and add the Fragment
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.contentFinaceStatement, fragment, fragname);
            // The back stack entry lets Back remove the detail screen. It is also what
            // popBackStackImmediate in addEditRemoveAccount removes after a successful save.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit(); // save the changes
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds an .xls workbook. It holds a Liquid Asset sheet and an Other Asset sheet, each with
     * one row per category plus the additional rows and two totals, then one detail sheet per
     * category from dependentData. The workbook is written to app-specific external storage. It
     * returns true only when the write completes, and false before any work if storage is missing
     * or read-only.
     */
    private static boolean saveExcelFile(Context context, String fileName, VisaFinanceLiqAssetData liqAssetData, VisaFinanceOtherAssetData otherAssetData, Double grandtotal, Double othrGrandTotal, VisaFinanceDataDetail dependentData, VisaFinanceDataDetail childData) {

        boolean success = false;
        // Checked before any workbook is built, so nothing is created when storage is unavailable.
        if (!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
            Constant.log(TAG, "Storage not available or read only");
            return false;
        }

        // HSSF writes the older binary .xls format, which matches the "FinancialStatement.xls"
        // name used by the print handler.
        Workbook wb = new HSSFWorkbook();

        // Cell style for header row
        CellStyle cs = wb.createCellStyle();
        // Header style shared by both summary sheets and passed to every detail sheet builder as
        // headerStyle.
        cs.setFillForegroundColor((short) 50);
        cs.setFillPattern(CellStyle.SOLID_FOREGROUND);


        // New Sheet
        Sheet SheetForParticular = wb.createSheet("Liquid Asset Statement");
        Sheet SheetForAssociate = wb.createSheet("Other Asset Statement");

        // Create a new row in current sheet
        String temp;
        // Both counters are expected to be zero here, so each header lands on row 0 of its sheet.
        Row row = SheetForParticular.createRow(liq_rowCount);
        Row associareow = SheetForAssociate.createRow(other_rowCount);

        // Both summary sheets share the same two-column header: Particulars, and Amount in rupees,
        // both styled with cs.
        Cell particular_cell = row.createCell(0);
        particular_cell.setCellValue("Particulars");
        particular_cell.setCellStyle(cs);

        Cell amount_cell = row.createCell(1);
        amount_cell.setCellValue("Amount ( In" + "₹)");
        amount_cell.setCellStyle(cs);

        Cell associate_cell = associareow.createCell(0);
        associate_cell.setCellValue("Particulars");
        associate_cell.setCellStyle(cs);

        Cell associatamount_cell = associareow.createCell(1);
        associatamount_cell.setCellValue("Amount ( In" + "₹)");
        associatamount_cell.setCellStyle(cs);

        // Header Column Size
        SheetForParticular.setColumnWidth(0, (15 * 1000));
        SheetForParticular.setColumnWidth(1, (15 * 1000));

        SheetForAssociate.setColumnWidth(0, (15 * 1000));
        SheetForAssociate.setColumnWidth(1, (15 * 1000));


        /**************************Logic to get all perticular liquid asset****************************/
        liq_rowCount++;
        Row currentAccountRow = SheetForParticular.createRow(liq_rowCount);
        currentAccountRow.createCell(0).setCellValue("Current and Saving Account Balances");
        Cell currentAccount__excel = currentAccountRow.createCell(1);
        // A null amount and a parse failure both write the text "0.0". A parse failure also prints
        // the stack trace.
        try {
            temp = liqAssetData.getSavingacctbal();
            if (temp != null) {
                double currentBalance = Double.parseDouble(temp);
                currentAccount__excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(currentBalance));
            } else {
                currentAccount__excel.setCellValue("0.0");
            }

        }catch (Exception e){
            currentAccount__excel.setCellValue("0.0");
            e.printStackTrace();
        }

        liq_rowCount++;
        Row fix_depRow = SheetForParticular.createRow(liq_rowCount);
        fix_depRow.createCell(0).setCellValue("Fixed Deposits");
        Cell fix_depRow_excel = fix_depRow.createCell(1);
        try {
            temp = liqAssetData.getFixeddeposit();
            if (temp != null) {
                double fixedDeposit = Double.parseDouble(temp);
                fix_depRow_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(fixedDeposit));
            }else {
                fix_depRow_excel.setCellValue("0.0");
            }
        }catch (Exception e){
            fix_depRow_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        liq_rowCount++;
        Row inv_mutualRow = SheetForParticular.createRow(liq_rowCount);
        inv_mutualRow.createCell(0).setCellValue("Investment in Marketable Securities");
        Cell inv_mutualRow_excel = inv_mutualRow.createCell(1);
        try {
            temp = liqAssetData.getInvestmentmutual();
            if (temp != null) {
                double mutualInvestment = Double.parseDouble(temp);
                inv_mutualRow_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(mutualInvestment));
            } else {
                inv_mutualRow_excel.setCellValue("0.0");
            }
        }catch (Exception e){
            inv_mutualRow_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        liq_rowCount++;
        Row inv_rbi_govb_Row = SheetForParticular.createRow(liq_rowCount);
        inv_rbi_govb_Row.createCell(0).setCellValue("Investment in in RBI/Government Bonds");
        Cell inv_rbi_govb_Row_excel = inv_rbi_govb_Row.createCell(1);
        try {
            temp = liqAssetData.getInvestmentgovt();
            if (temp != null) {
                double govtInvestment = Double.parseDouble(temp);
                inv_rbi_govb_Row_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(govtInvestment));
            }else {
                inv_rbi_govb_Row_excel.setCellValue("0.0");
            }

        }catch (Exception e){
            inv_rbi_govb_Row_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        liq_rowCount++;
        Row ppffund_Row = SheetForParticular.createRow(liq_rowCount);
        ppffund_Row.createCell(0).setCellValue("Public Provident Fund/NSS");
        Cell ppffund_Row_excel = ppffund_Row.createCell(1);
        try {
            temp = liqAssetData.getPpffunds();
            if (temp != null) {
                double ppfFund = Double.parseDouble(temp);
                ppffund_Row_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(ppfFund));
            } else {
                ppffund_Row_excel.setCellValue("0.0");
            }
        }catch (Exception e){
            ppffund_Row_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        liq_rowCount++;
        Row lic_policy_Row = SheetForParticular.createRow(liq_rowCount);
        lic_policy_Row.createCell(0).setCellValue("Life Insurance Policy Surrender Value");
        Cell lic_policy_Row_excel = lic_policy_Row.createCell(1);
        try {
            temp = liqAssetData.getLicpolicy();
            if (temp != null) {
                double lic_policy = Double.parseDouble(temp);
                lic_policy_Row_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(lic_policy));
            } else {
                lic_policy_Row_excel.setCellValue("0.0");
            }
        }catch (Exception e){
            lic_policy_Row_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        liq_rowCount++;
        Row scholarships_Row = SheetForParticular.createRow(liq_rowCount);
        scholarships_Row.createCell(0).setCellValue("Scholarships");
        Cell scholarships_Row_excel = scholarships_Row.createCell(1);
        try {
            temp = liqAssetData.getScholarships();
            if (temp != null) {
                double scholarship = Double.parseDouble(temp);
                scholarships_Row_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(scholarship));
            }else {
                scholarships_Row_excel.setCellValue("0.0");
            }

        }catch (Exception e){
            scholarships_Row_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        liq_rowCount++;
        Row educationalloan_Row = SheetForParticular.createRow(liq_rowCount);
        educationalloan_Row.createCell(0).setCellValue("Education Loan");
        Cell educationalloan_Row_excel = educationalloan_Row.createCell(1);
        try {
            temp = liqAssetData.getEducationalloan();
            if (temp != null) {
                double eduloan = Double.parseDouble(temp);
                educationalloan_Row_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(eduloan));
            } else {
                educationalloan_Row_excel.setCellValue("0.0");
            }
        }catch (Exception e){
            educationalloan_Row_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        liq_rowCount++;
        Row preciousmetals_Row = SheetForParticular.createRow(liq_rowCount);
        preciousmetals_Row.createCell(0).setCellValue("Investment in Precious Metal");
        Cell preciousmetals_Row_excel = preciousmetals_Row.createCell(1);
        try {
            temp = liqAssetData.getPreciousmetals();
            if (temp != null) {
                double metal = Double.parseDouble(temp);
                preciousmetals_Row_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(metal));
            } else {
                preciousmetals_Row_excel.setCellValue("0.0");
            }
        }catch (Exception e){
            preciousmetals_Row_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        // Additional liquid assets start right after the precious metal row, at index liq_rowCount
        // + 1, which is 10. Each gets one row with the name and the amount exactly as the server
        // sent them, with no parsing.
        if (liqAssetData.getAdditionalasset() != null) {
            if (liqAssetData.getAdditionalasset().size() != 0) {
                // additional assets go below the last fixed row
                int counter = liq_rowCount + 1;
                for (VisaFinanceAdditionalAssetData adfAdditon : liqAssetData.getAdditionalasset()) {
                    Row addRow = SheetForParticular.createRow(counter);
                    addRow.createCell(0).setCellValue(adfAdditon.getAssetname());
                    addRow.createCell(1).setCellValue(adfAdditon.getAssetamount());
                    counter++;
                }
            }
        }
        /****Set liq_rowCount update value****/
        if (liqAssetData.getAdditionalasset() != null) {
            liq_rowCount = liq_rowCount + liqAssetData.getAdditionalasset().size() + 1;
        } else {
            liq_rowCount++;
        }

        // grandtotal is the static total_liq, which already includes the additional asset amounts
        // listed above.
        Row grandtotal_Row = SheetForParticular.createRow(liq_rowCount);
        grandtotal_Row.createCell(0).setCellValue("Total (In 'home currency')");
        Cell grandtotal_Row_excel = grandtotal_Row.createCell(1);
        try {
            grandtotal_Row_excel.setCellValue("₹ " + CurrencyFormatter.format2DecAmountDouble(grandtotal));

        }catch (Exception e){
            e.printStackTrace();
        }

        liq_rowCount++;
        Row palaceholderRow =  SheetForParticular.createRow(liq_rowCount);
        // The label carries the sign and rate: currSign "USD" and currRate 75.0 give "Total (In
        // USD @ 75.0 RS./USD)". The amount is grandtotal divided by currRate, so 150000 becomes
        // 2000.
        palaceholderRow.createCell(0).setCellValue("Total (In "+currSign+" @ "+currRate+" RS./"+currSign+")");
        Cell palaceholderCell = palaceholderRow.createCell(1);
        try {
            palaceholderCell.setCellValue(currSign+" " + CurrencyFormatter.format2DecAmountDouble(grandtotal/currRate));
        }catch (Exception e){
            e.printStackTrace();
        }


        /**************************Logic to get all other asset rows****************************/
        Row SAccountRow = SheetForAssociate.createRow(++other_rowCount);
        SAccountRow.createCell(0).setCellValue("Investment in Properties");
        Cell SAccount_excel = SAccountRow.createCell(1);
        try {
            temp = otherAssetData.getInvestmentproperty();
            if (temp != null) {
                double pproperty = Double.parseDouble(temp);
                SAccount_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(pproperty));
            } else {
                SAccount_excel.setCellValue("0.0");
            }

        }catch (Exception e){
            SAccount_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        Row FDRow = SheetForAssociate.createRow(++other_rowCount);
        FDRow.createCell(0).setCellValue("Investment in Business");
        Cell FDRow_excel = FDRow.createCell(1);
        try {
            temp = otherAssetData.getInvestmentbusiness();
            if (temp != null) {
                double business_investment = Double.parseDouble(temp);
                FDRow_excel.setCellValue(CurrencyFormatter.format2DecAmountDouble(business_investment));
            } else {
                FDRow_excel.setCellValue("0.0");
            }
        }catch (Exception e){
            FDRow_excel.setCellValue("0.0");
            e.printStackTrace();
        }

        // Other additional assets start at row 3, and the counter ends one past the last of them,
        // so the total lands directly below. With two rows at 3 and 4, the rupee total goes to 5
        // and the converted total to 6.
        other_rowCount++;
        if (otherAssetData.getOtheraddasset() != null) {
            if (otherAssetData.getOtheraddasset().size() != 0) {
                for (VisaFinanceOtherAdditionalAssetData adfAdditon : otherAssetData.getOtheraddasset()) {
                    Row otherAdditonRow = SheetForAssociate.createRow(other_rowCount);
                    otherAdditonRow.createCell(0).setCellValue(adfAdditon.getAssetname());
                    otherAdditonRow.createCell(1).setCellValue(adfAdditon.getAssetamount());
                    other_rowCount++;
                }
            }
        }

        Row othrgrandtotal_Row = SheetForAssociate.createRow(other_rowCount);
        othrgrandtotal_Row.createCell(0).setCellValue("Total (In '"+"home currency"+"')");
        Cell othrgrandtotal_Row_excel = othrgrandtotal_Row.createCell(1);
        // othrGrandTotal is the static total_other, which already includes the other additional
        // amounts.
        othrgrandtotal_Row_excel.setCellValue("₹ " + CurrencyFormatter.format2DecAmountDouble(othrGrandTotal));

        Row othrpalaceholderRow =  SheetForAssociate.createRow(++other_rowCount);
        othrpalaceholderRow.createCell(0).setCellValue("Total (In "+currSign+"@"+currRate+"RS./"+currSign+")");
        Cell othrPalaceholderRow_excel = othrpalaceholderRow.createCell(1);
        othrPalaceholderRow_excel.setCellValue(currSign+" " + CurrencyFormatter.format2DecAmountDouble(othrGrandTotal/currRate));

        /*************************Insert detail data in the workbook*************************/
        getSavingAccount(wb, othrPalaceholderRow_excel, cs, dependentData);
        getFixedDeposit(wb, othrPalaceholderRow_excel, cs, dependentData);
        getInvestmentMutual(wb, othrPalaceholderRow_excel, cs, dependentData);
        getInvestmentGovt(wb, othrPalaceholderRow_excel, cs, dependentData);
        getPPFNSS(wb, othrPalaceholderRow_excel, cs, dependentData);
        getLicPolicy(wb, othrPalaceholderRow_excel, cs, dependentData);
        getScholarships(wb, othrPalaceholderRow_excel, cs, dependentData);
        getEducationalLoan(wb, othrPalaceholderRow_excel, cs, dependentData);
        getPreciousMetal(wb, othrPalaceholderRow_excel, cs, dependentData);
        getInvestmentProperty(wb, othrPalaceholderRow_excel, cs, dependentData);
        getInvestmentBusiness(wb, othrPalaceholderRow_excel, cs, dependentData);


        // Reset here, before writing, so the next call starts at row 0 whether or not the write
        // succeeds.
        liq_rowCount = 0;
        other_rowCount = 0;

        FileOutputStream os = null;
        // getExternalFilesDir(null) is the app's own external folder. FileOutputStream replaces
        // the file, so each print overwrites the previous workbook.
        statementfile = new File(context.getExternalFilesDir(null), fileName);

        // success turns true only after wb.write returns. Either catch leaves it false, and the
        // finally block closes the stream, ignoring any close error.
        try {
            os = new FileOutputStream(statementfile);
            wb.write(os);
            Constant.log("FileUtils", "Writing statementfile" + statementfile);
            success = true;
        } catch (IOException e) {
            Constant.log("FileUtils", "Error writing " + statementfile + e.getMessage());
        } catch (Exception e) {
            Constant.log("FileUtils", "Failed to save statementfile " + e.getMessage());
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
     * Builds one HTML document from a template asset and passes it to PDFCreater, which writes a
     * timestamped PDF into the public Downloads folder; statementfile is pointed at that file.
     * Only context and dependentData feed the content. Any exception returns false; otherwise the
     * result is whatever createPDF returns.
     */
    public boolean savePdfFile(Context context, String fileName, VisaFinanceLiqAssetData liqAssetData, VisaFinanceOtherAssetData otherAssetData, Double grandtotal,
                               Double othrGrandTotal, VisaFinanceDataDetail dependentData, VisaFinanceDataDetail childData) {
        // result is set only by createPDF. The early storage return and the catch both return
        // false directly.
        boolean result;
        try {
            // Checked inside the try, so a storage problem returns false before any HTML is built.
            if (!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
                Constant.log(TAG, "Storage not available or read only");
                return false;
            }
            String path = context.getExternalFilesDir(null).toString()+ "/FinancialPlanning/Images/Barcode.jpg";
            PDFCreater pdfCreater = new PDFCreater();
            String pdffilename = "/Converge/View File/"
                    + "FinancialStatement.pdf";
            Constant.deleteSpecificFolder(getActivity(), pdffilename);
            Constant.log(TAG, path);
            // The template is read from the app's assets. The combined tables are later passed
            // into it with the <@fulldata> marker.
            String htmlTemplate = PDFUtil.readFromAssets("PdfReports/FinancialStatements.html", context);
            System.out.println("Slide_836 " + htmlTemplate);

            String html;
            // Sections are appended in this order: liquid summary, savings detail, each nonzero
            // liquid detail, the other asset summary, then the property and business tables.
            html = "";
            html = getLiquidAssetStatement(dependentData, htmlTemplate, html);
            // The savings detail is always attempted. It adds a table only when the savings list
            // has entries.
            html = getSavingAccount(dependentData, htmlTemplate, html);
            // A detail table is added when the category's summary string is non-null and not
            // "0.0", ignoring case. The table method then also needs a non-empty list. Any other
            // text, including "0", passes this check.
            if(dependentData.getLiquidassests().getFixeddeposit()!=null) {
                if (!dependentData.getLiquidassests().getFixeddeposit().equalsIgnoreCase("0.0")) {
                    html = getFixedDepositAccount(dependentData, htmlTemplate, html);
                }
            }
            if(dependentData.getLiquidassests().getInvestmentmutual()!=null) {
                if (!dependentData.getLiquidassests().getInvestmentmutual().equalsIgnoreCase("0.0")) {
                    html = getInvMarketableAccount(dependentData, htmlTemplate, html);
                }
            }
            if(dependentData.getLiquidassests().getInvestmentgovt()!=null) {
                if (!dependentData.getLiquidassests().getInvestmentgovt().equalsIgnoreCase("0.0")) {
                    html = getInvRbiGovBondAccount(dependentData, htmlTemplate, html);
                }
            }
            if(dependentData.getLiquidassests().getPpffunds()!=null) {
                if (!dependentData.getLiquidassests().getPpffunds().equalsIgnoreCase("0.0")) {
                    html = getPPF(dependentData, htmlTemplate, html);
                }
            }
            // The detail order here differs from the summary order: provident fund, then education
            // loan, then insurance, scholarships and precious metals.
            if(dependentData.getLiquidassests().getEducationalloan()!=null) {
                if (!dependentData.getLiquidassests().getEducationalloan().equalsIgnoreCase("0.0")) {
                    html = getEducationalLoan(dependentData, htmlTemplate, html);
                }
            }
            if(dependentData.getLiquidassests().getLicpolicy()!=null) {
                if (!dependentData.getLiquidassests().getLicpolicy().equalsIgnoreCase("0.0")) {
                    html = getLIC(dependentData, htmlTemplate, html);
                }
            }
            if(dependentData.getLiquidassests().getScholarships()!=null) {
                if (!dependentData.getLiquidassests().getScholarships().equalsIgnoreCase("0.0")) {
                    html = getScholarship(dependentData, htmlTemplate, html);
                }
            }
            if(dependentData.getLiquidassests().getPreciousmetals()!=null){
                if (!dependentData.getLiquidassests().getPreciousmetals().equalsIgnoreCase("0.0")) {
                    html = getPreciousMetal(dependentData, htmlTemplate, html);
                }
            }
            // Other asset sections are not filtered by amount. The property and business tables
            // appear whenever their lists have entries.
            html = getOtherAssets(dependentData, htmlTemplate, html);
            html = getInvestmentInProperties(dependentData,htmlTemplate,html);
            html = getInvestmentInBusiness(dependentData,htmlTemplate,html);

            Constant.log(TAG, "/****************\n" + html + "\n*******************************/");
            // getBytes with no charset uses the platform default, which on Android is UTF-8, so
            // the rupee sign is encoded as multi-byte UTF-8.
            byte[] finalData = PDFUtil.editText1("<@fulldata>", html, htmlTemplate).getBytes();

            String fs = File.separator;
            // MMddhhmmss gives month, day, 12-hour hour, minute and second, two digits each, so
            // the file name carries a ten-digit stamp.
            String timeStamp = new SimpleDateFormat("MMddhhmmss", Locale.getDefault()).format(new Date());

            // The PDF goes to the shared Downloads folder, not the app folder that the Excel file
            // uses.
            File DownloadDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS);

            String fileName1 = "FinancialStatement_" + timeStamp + ".pdf";
            File filenew = new File(DownloadDir, fileName1);

            try {
                // An empty file is created first when none exists. An IOException here is printed,
                // and the method carries on to createPDF.
                if (!filenew.exists()) {
                    filenew.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // statementfile is set before createPDF runs, so it names this file even when
            // createPDF returns false.
            statementfile = new File(filenew.getAbsolutePath());


            // createPDF gets the bare file name and the Downloads path separately. finalData is
            // the filled template, encoded as bytes.
            result = pdfCreater.createPDF(fileName1, String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)), finalData, null);

        }catch (Exception e){
            Constant.log(TAG, e.getMessage());
            e.printStackTrace();
            return false;
        }
        return result;
    }

    /**
     * Appends an Investment in Properties table to mHtml, with owner, address and market value per
     * entry, then a rupee total and that total divided by currRate. An empty list leaves mHtml as
     * it was. A null list throws inside the try, and mHtml is also returned unchanged, because it
     * is only extended at the end.
     */
    private String getInvestmentInProperties(VisaFinanceDataDetail visaFinanceDataDetail, String text, String mHtml) {
        try {
            if (visaFinanceDataDetail.getInvestmentproperty().size() > 0) {
                String header = "<tr><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Owner</th>" +
                        "<th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Property Address</th>" +
                        "<th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Market Value</th></tr>";

                // Template with three markers: <@title> in the heading, and <@header> and <@rows>
                // inside a bordered, full-width table. A <br/> follows so consecutive tables are
                // spaced apart.
                String title = "<div>\n" +
                        "        <h1><@title></h1>\n" +
                        "        <table border=1 style=\"width: 100%; border-collapse: collapse; line-height: 1.7;\">" +
                        "        <@header>\n" +
                        "        <@rows>\n" +
                        "        </table>\n" +
                        "        </div>\n" +
                        "        <br/>";

                String rows = "";
                double total = 0;
                for (int i = 0; i < visaFinanceDataDetail.getInvestmentproperty().size(); i++) {

                    // Each row is opened here and closed by whichever branch below writes the
                    // value cell, so the row stays well formed when the value is null or cannot be
                    // parsed.
                    rows += "<tr><td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getInvestmentproperty().get(i).getOwner() +
                            "</td><td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getInvestmentproperty().get(i).getPropertyaddress();



                    try {
                        if(visaFinanceDataDetail.getInvestmentproperty().get(i).getMarketvalue() != null)
                        {
                            // Only parsed values add to total. A null or non-numeric value shows
                            // "0.0" and is left out, so values "200000" and "abc" give a total of
                            // 200000.
                            double insuranceValue = Double.parseDouble(visaFinanceDataDetail.getInvestmentproperty().get(i).getMarketvalue());
                            total = total + insuranceValue;
                            rows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.
                                    format2DecAmountDouble(insuranceValue) + "</td></tr>";
                        }
                        else
                            rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                    } catch (Exception e) {
                        rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                        e.printStackTrace();
                    }

                }

                // The first cell is left empty so the total label sits under the address column
                // and the amount under market value.
                rows += "<tr><td style=\"padding: 10px !important;\">" + "</td><td style=\"padding: 10px !important;\">" +
                        "Total (in Rupees)" + "</td><td style=\"padding: 10px !important;\">₹" + CurrencyFormatter.format2DecAmountDouble(total) + "</td></tr>";

                rows += "<tr><td style=\"padding: 10px !important;\">" + "</td><td style=\"padding: 10px !important;\">" +
                        "Total (In "+currSign+"@"+currRate+" RS./"+currSign+")" + "</td><td style=\"padding: 10px !important;\"> " + currSign + " " +CurrencyFormatter.format2DecAmountDouble(total/currRate) + "</td></tr>";

                // The three markers are passed to PDFUtil.editText1 one at a time, with the title
                // text, the header row and the built rows.
                String replaceTitle = PDFUtil.editText1("<@title>", "Investment in Properties", title);
                String replaceHeader = PDFUtil.editText1("<@header>", header, replaceTitle);
                String replaceRows = PDFUtil.editText1("<@rows>", rows, replaceHeader);
                Constant.log(TAG, "Rows:  "+replaceRows);
                mHtml += replaceRows;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mHtml;
    }

    /**
     * Same layout and failure rules as the properties table, titled Investment in Business. The
     * second column is filled from each entry's getPropertyaddress.
     */
    private String getInvestmentInBusiness(VisaFinanceDataDetail visaFinanceDataDetail, String text, String mHtml) {
        try {
            if (visaFinanceDataDetail.getInvestmentbusiness().size() > 0) {
                String header = "<tr><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Owner</th>" +
                        "<th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Business</th>" +
                        "<th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Market Value</th></tr>";

                String title = "<div>\n" +
                        "        <h1><@title></h1>\n" +
                        "        <table border=1 style=\"width: 100%; border-collapse: collapse; line-height: 1.7;\">" +
                        "        <@header>\n" +
                        "        <@rows>\n" +
                        "        </table>\n" +
                        "        </div>\n" +
                        "        <br/>";

                String rows = "";
                // Sum of the parsed market values only. Entries that show "0.0" add nothing.
                double total = 0;
                for (int i = 0; i < visaFinanceDataDetail.getInvestmentbusiness().size(); i++) {

                    rows += "<tr><td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getInvestmentbusiness().get(i).getOwner() +
                            "</td><td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getInvestmentbusiness().get(i).getPropertyaddress();



                    try {
                        if(visaFinanceDataDetail.getInvestmentbusiness().get(i).getMarketvalue() != null)
                        {
                            double insuranceValue = Double.parseDouble(visaFinanceDataDetail.getInvestmentbusiness().get(i).getMarketvalue());
                            total = total + insuranceValue;
                            rows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.
                                    format2DecAmountDouble(insuranceValue) + "</td></tr>";
                        }
                        else

                            rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                    } catch (Exception e) {
                        rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                        e.printStackTrace();
                    }


                }

                rows += "<tr><td style=\"padding: 10px !important;\">" + "</td><td style=\"padding: 10px !important;\">" +
                        "Total (in Rupees)" + "</td><td style=\"padding: 10px !important;\">₹" + CurrencyFormatter.format2DecAmountDouble(total) + "</td></tr>";

                rows += "<tr><td style=\"padding: 10px !important;\">" + "</td><td style=\"padding: 10px !important;\">" +
                        "Total (In "+currSign+"@"+currRate+" RS./"+currSign+")" + "</td><td style=\"padding: 10px !important;\"> " + currSign + " " +CurrencyFormatter.format2DecAmountDouble(total/currRate) + "</td></tr>";

                String replaceTitle = PDFUtil.editText1("<@title>", "Investment in Business", title);
                String replaceHeader = PDFUtil.editText1("<@header>", header, replaceTitle);
                String replaceRows = PDFUtil.editText1("<@rows>", rows, replaceHeader);
                Constant.log(TAG, "Rows:  "+replaceRows);
                mHtml += replaceRows;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mHtml;
    }

    /**
     * Appends the Liquid Asset Statement table. It always has a savings row, then a row for each
     * other liquid category whose summary string passes that category's check, then the rupee
     * total and its converted value. The total is summed from the rows in this table only.
     */
    private String getLiquidAssetStatement(VisaFinanceDataDetail visaFinanceDataDetail, String text, String mHtml) {
        try {
            {
                String header = "<tr><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Particulars</th>" +
                        "<th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Amount</th></tr>";

                String title = "<div>\n" +
                        "        <h1><@title></h1>\n" +
                        "        <table border=1 style=\"width: 100%; border-collapse: collapse; line-height: 1.7;\">" +
                        "        <@header>\n" +
                        "        <@rows>\n" +
                        "        </table>\n" +
                        "        </div>\n" +
                        "        <br/>";

                String rows = "";
                double total = 0;


                try {
                    rows += "";
                    // The savings row is written even when its value is null, and then shows
                    // "0.0".
                    rows += "<tr><td style=\"padding: 10px !important;\">" + "Saving Account Balances";

                    if(visaFinanceDataDetail.getLiquidassests().getSavingacctbal() != null) {
                        double financeValue = Double.parseDouble(visaFinanceDataDetail.getLiquidassests().getSavingacctbal());
                        total = total + financeValue;
                        rows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.format2DecAmountDouble(financeValue) + "</td></tr>";
                    }
                    else
                        rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";



                } catch (Exception e) {
                    // If parsing fails after the label cell was opened, this closes the row with
                    // "0.0", and the value stays out of the total.
                    rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                    e.printStackTrace();
                }

                try {
                    // The row is skipped for null, empty, "0.0" or "0". Any other text, such as
                    // "0.00", still gets a row.
                    if (visaFinanceDataDetail.getLiquidassests().getFixeddeposit() != null && !visaFinanceDataDetail.getLiquidassests().getFixeddeposit().isEmpty()
                            && !visaFinanceDataDetail.getLiquidassests().getFixeddeposit().equalsIgnoreCase("0.0")
                            && !visaFinanceDataDetail.getLiquidassests().getFixeddeposit().equalsIgnoreCase("0")) {

                        rows += "<tr><td style=\"padding: 10px !important;\">" + "Fixed/Recurring Deposits";


                        if(visaFinanceDataDetail.getLiquidassests().getFixeddeposit() != null)
                        {
                            double financeValue = Double.parseDouble(visaFinanceDataDetail.getLiquidassests().getFixeddeposit());
                            total = total + financeValue;
                            rows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.format2DecAmountDouble(financeValue) + "</td></tr>";
                        }
                        else
                            rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                    }
                } catch (Exception e) {
                    rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                    e.printStackTrace();
                }


                try {

                    Constant.log("nanaka",visaFinanceDataDetail.getLiquidassests().getInvestmentmutual());
                    // Same rule as the deposit row: null, empty, "0.0" and "0" skip the securities
                    // row.
                    if (visaFinanceDataDetail.getLiquidassests().getInvestmentmutual() != null && !visaFinanceDataDetail.getLiquidassests().getInvestmentmutual().isEmpty()
                            && !visaFinanceDataDetail.getLiquidassests().getInvestmentmutual().equalsIgnoreCase("0.0")
                            && !visaFinanceDataDetail.getLiquidassests().getInvestmentmutual().equalsIgnoreCase("0")) {

                        rows += "<tr><td style=\"padding: 10px !important;\">" + "Investment in Marketable Securities/Mutual Funds/Shares/Stocks";

                        if(visaFinanceDataDetail.getLiquidassests().getInvestmentmutual() != null)
                        {
                            double financeValue = Double.parseDouble(visaFinanceDataDetail.getLiquidassests().getInvestmentmutual());
                            total = total + financeValue;
                            rows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.format2DecAmountDouble(financeValue) + "</td></tr>";
                        }
                        else
                            rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                    }
                } catch (Exception e) {
                    rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                    e.printStackTrace();
                }



                {
                    try {
                        if (visaFinanceDataDetail.getLiquidassests().getInvestmentgovt() != null && !visaFinanceDataDetail.getLiquidassests().getInvestmentgovt().equalsIgnoreCase("0.0")
                                && !visaFinanceDataDetail.getLiquidassests().getInvestmentgovt().equalsIgnoreCase("0")) {
                            rows += "<tr><td style=\"padding: 10px !important;\">" + "Investment in RBI / Government Bonds";


                            if(visaFinanceDataDetail.getLiquidassests().getInvestmentgovt() != null)
                            {
                                double financeValue = Double.parseDouble(visaFinanceDataDetail.getLiquidassests().getInvestmentgovt());
                                total = total + financeValue;
                                rows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.format2DecAmountDouble(financeValue) + "</td></tr>";
                            }
                            else
                                rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                        }
                    } catch (Exception e) {
                        rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                        e.printStackTrace();
                    }
                }


                try {
                    // The provident fund row is skipped for null, "0.0" or "0". An empty string is
                    // not tested for here.
                    if (visaFinanceDataDetail.getLiquidassests().getPpffunds() != null && !visaFinanceDataDetail.getLiquidassests().getPpffunds().equalsIgnoreCase("0.0")
                            && !visaFinanceDataDetail.getLiquidassests().getPpffunds().equalsIgnoreCase("0"))
                    {

                        rows += "<tr><td style=\"padding: 10px !important;\">" + "Public Provident Fund/PF/EPF/NSS";

                        if(visaFinanceDataDetail.getLiquidassests().getPpffunds() != null)
                        {
                            double financeValue = Double.parseDouble(visaFinanceDataDetail.getLiquidassests().getPpffunds());
                            total = total + financeValue;
                            rows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.format2DecAmountDouble(financeValue) + "</td></tr>";
                        }
                        else
                            rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                    }
                } catch (Exception e) {
                    rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                    e.printStackTrace();
                }

                try {
                    // Insurance, scholarship, loan and metal rows each use the same null, "0" and
                    // "0.0" test before adding a row.
                    if (visaFinanceDataDetail.getLiquidassests().getLicpolicy() != null
                            && !visaFinanceDataDetail.getLiquidassests().getLicpolicy().equalsIgnoreCase("0")
                            && !visaFinanceDataDetail.getLiquidassests().getLicpolicy().equalsIgnoreCase("0.0")) {
                        rows += "<tr><td style=\"padding: 10px !important;\">" + "Life Insurance Policy Surrender Value";



                        if(visaFinanceDataDetail.getLiquidassests().getLicpolicy() != null)
                        {
                            double financeValue = Double.parseDouble(visaFinanceDataDetail.getLiquidassests().getLicpolicy());
                            total = total + financeValue;
                            rows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.
                                    format2DecAmountDouble(financeValue) + "</td></tr>";
                        }
                        else
                            rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";

                    }
                } catch (Exception e) {
                    rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                    e.printStackTrace();
                }


                try {
                    if (visaFinanceDataDetail.getLiquidassests().getScholarships() != null
                            && !visaFinanceDataDetail.getLiquidassests().getScholarships().equalsIgnoreCase("0.0")
                            && !visaFinanceDataDetail.getLiquidassests().getScholarships().equalsIgnoreCase("0")) {
                        rows += "<tr><td style=\"padding: 10px !important;\">" + "Scholarships Value";


                        if(visaFinanceDataDetail.getLiquidassests().getScholarships() != null)
                        {
                            double financeValue = Double.parseDouble(visaFinanceDataDetail.getLiquidassests().getScholarships());
                            total = total + financeValue;
                            rows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.
                                    format2DecAmountDouble(financeValue) + "</td></tr>";
                        }
                        else
                            rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";

                    }
                } catch (Exception e) {
                    rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                    e.printStackTrace();
                }


                try {
                    if (visaFinanceDataDetail.getLiquidassests().getEducationalloan() != null
                            && !visaFinanceDataDetail.getLiquidassests().getEducationalloan().equalsIgnoreCase("0")
                            && !visaFinanceDataDetail.getLiquidassests().getEducationalloan().equalsIgnoreCase("0.0")) {
                        rows += "<tr><td style=\"padding: 10px !important;\">" + "Educational Loan";

                        if(visaFinanceDataDetail.getLiquidassests().getEducationalloan() != null)
                        {
                            double financeValue = Double.parseDouble(visaFinanceDataDetail.getLiquidassests().getEducationalloan());
                            total = total + financeValue;
                            rows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.
                                    format2DecAmountDouble(financeValue) + "</td></tr>";
                        }
                        else
                            rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";


                    }
                } catch (Exception e) {
                    rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                    e.printStackTrace();
                }


                try {
                    if (visaFinanceDataDetail.getLiquidassests().getPreciousmetals() != null
                            && !visaFinanceDataDetail.getLiquidassests().getPreciousmetals().equalsIgnoreCase("0")
                            && !visaFinanceDataDetail.getLiquidassests().getPreciousmetals().equalsIgnoreCase("0.0")) {
                        rows += "<tr><td style=\"padding: 10px !important;\">" + "Precious Metals";


                        if(visaFinanceDataDetail.getLiquidassests().getPreciousmetals() != null)
                        {
                            double financeValue = Double.parseDouble(visaFinanceDataDetail.getLiquidassests().getPreciousmetals());
                            total = total + financeValue;
                            rows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.
                                    format2DecAmountDouble(financeValue) + "</td></tr>";
                        }
                        else
                            rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";

                    }
                } catch (Exception e) {
                    rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                    e.printStackTrace();
                }

                // With savings "1000" and deposits "500.50", total is 1500.5. With currRate 75,
                // the converted cell gets 1500.5 / 75 = 20.006… before CurrencyFormatter formats
                // it.
                rows += "<tr><td style=\"padding: 10px !important;\">" + "Total (in Rupees)" + "</td><td style=\"padding: 10px !important;\">₹" + CurrencyFormatter.format2DecAmountDouble(total) + "</td></tr>";

                rows += "<tr><td style=\"padding: 10px !important;\">" + "Total (In "+currSign+"@"+currRate+" RS./"+currSign+")" + "</td><td style=\"padding: 10px !important;\"> " + currSign + " " +CurrencyFormatter.format2DecAmountDouble(total/currRate) + "</td></tr>";

                String replaceHeader = PDFUtil.editText1("<@header>", header, title);
                String replaceTitle = PDFUtil.editText1("<@title>", "Liquid Asset Statement", replaceHeader);
                String replaceRows = PDFUtil.editText1("<@rows>", rows, replaceTitle);
                Constant.log(TAG, "Rows:  "+replaceRows);
                mHtml += replaceRows;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mHtml;
    }

    /**
     * Appends the Other Assets table. Property and business rows are always written, each showing
     * "0.0" when null or unparsable, then the rupee total and its converted value. Other
     * additional assets are not listed in this table.
     */
    private String getOtherAssets(VisaFinanceDataDetail visaFinanceDataDetail, String text, String mHtml) {
        try {

            {
                String header = "<tr><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Particulars</th>" +
                        "<th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Amount</th></tr>";

                String title = "<div>\n" +
                        "        <h1><@title></h1>\n" +
                        "        <table border=1 style=\"width: 100%; border-collapse: collapse; line-height: 1.7;\">" +
                        "        <@header>\n" +
                        "        <@rows>\n" +
                        "        </table>\n" +
                        "        </div>\n" +
                        "        <br/>";

                String rows = "";
                double total = 0;


                try {
                    rows += "";
                    rows += "<tr><td style=\"padding: 10px !important;\">" + "Investment in Properties";


                    if(visaFinanceDataDetail.getOtherassests().getInvestmentproperty() != null)
                    {
                        // A parse failure is caught below, which closes the row with "0.0" and
                        // keeps the value out of the total.
                        double financeValue = Double.parseDouble(visaFinanceDataDetail.getOtherassests().getInvestmentproperty());
                        total = total + financeValue;
                        rows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.format2DecAmountDouble(financeValue) + "</td></tr>";
                    }
                    else
                        rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                } catch (Exception e) {
                    rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                    e.printStackTrace();
                }

                try {
                    rows += "<tr><td style=\"padding: 10px !important;\">" + "Investment in Business";

                    if(visaFinanceDataDetail.getOtherassests().getInvestmentbusiness() != null)
                    {
                        double financeValue = Double.parseDouble(visaFinanceDataDetail.getOtherassests().getInvestmentbusiness());
                        total = total + financeValue;
                        rows += "</td><td style=\"padding: 10px !important;\">" +CurrencyFormatter.format2DecAmountDouble(financeValue) + "</td></tr>";
                    }
                    else
                        rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                } catch (Exception e) {
                    rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                    e.printStackTrace();
                }


                // Example: property "500000" and business null give a total of 500000, and with
                // currRate 80 the converted cell gets 6250.
                rows += "<tr><td style=\"padding: 10px !important;\">" + "Total (in Rupees)" + "</td><td style=\"padding: 10px !important;\">₹" + CurrencyFormatter.format2DecAmountDouble(total) + "</td></tr>";

                rows += "<tr><td style=\"padding: 10px !important;\">" + "Total (In "+currSign+"@"+currRate+" RS./"+currSign+")" + "</td><td style=\"padding: 10px !important;\"> " + currSign + " " + CurrencyFormatter.format2DecAmountDouble(total/currRate) + "</td></tr>";

                String replaceHeader = PDFUtil.editText1("<@header>", header, title);
                String replaceTitle = PDFUtil.editText1("<@title>", "Other Assets", replaceHeader);
                String replaceRows = PDFUtil.editText1("<@rows>", rows, replaceTitle);
                Constant.log(TAG, "Rows:  "+replaceRows);
                mHtml += replaceRows;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mHtml;
    }

    /**
     * Appends the Saving Account Balance table from the savingacctbal list, with holder, bank,
     * account number and balance per entry, then rupee and converted totals in the last column.
     * This String overload belongs to the PDF; the static Workbook overload further down builds
     * the Excel sheet.
     */
    private String getSavingAccount(VisaFinanceDataDetail visaFinanceDataDetail, String flag, String rows) {

        try{
            // A null list throws here, and the catch returns rows unchanged. An empty list adds
            // nothing.
            if(visaFinanceDataDetail.getSavingacctbal().size()>0){
                //Total (INR)
                double totalSaving=0.0;
                // The title and header are filled first. The rows are filled last, once the totals
                // are known.
                String saving =  PDFUtil.editText1("<@title>", "Saving Account Balance","<div>\n        <h1><@title></h1>\n        <table border=1 style=\"width: 100%; border-collapse: collapse; line-height: 1.7;\">        <@header>\n        <@rows>\n        </table>\n        </div>\n        <br/>");
                saving =  PDFUtil.editText1("<@header>", "<tr><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Account Holder</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Name of Bank</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Account #</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Balance (in Rs.)</th></tr>", saving);
                String savingRows = "";
                for (int i=0;i<visaFinanceDataDetail.getSavingacctbal().size();i++) {
                    savingRows += "<tr>";
                    savingRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getSavingacctbal().get(i).getAccountdolder()+"</td>";
                    savingRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getSavingacctbal().get(i).getBankname()+"</td>";
                    savingRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getSavingacctbal().get(i).getAccountno();
                    try{
                        if(visaFinanceDataDetail.getSavingacctbal().get(i).getBalancers()!=null){
                            double savingVal = Double.parseDouble(visaFinanceDataDetail.getSavingacctbal().get(i).getBalancers());
                            totalSaving = totalSaving + savingVal;
                            savingRows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.format2DecAmountDouble(savingVal)+"</td></tr>";
                        }else{
                            // The literal 0.0 is a double, so concatenation prints "0.0", the same
                            // text the other tables use.
                            savingRows += "</td><td style=\"padding: 10px !important;\">" + 0.0+"</td></tr>";
                        }
                    }catch (Exception e){
                        savingRows += "</td><td style=\"padding: 10px !important;\">" + 0.0+"</td></tr>";
                        e.printStackTrace();
                    }
                }
                // Two leading empty cells keep the total label under the account column. Balances
                // "1000" and "2500.75" give totalSaving 3500.75.
                savingRows += "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">" + "Total (in Rupees)"+"</td><td style=\"padding: 10px !important;\">\u20B9" + CurrencyFormatter.format2DecAmountDouble(totalSaving)+"</td></tr>";

                //Total in other currency
                double totalSavingUsd=totalSaving/currRate;
                // With currRate 70, the converted cell gets 3500.75 / 70 = 50.01… and is prefixed
                // with currSign.
                savingRows += "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">" + "Total (In "+currSign+"@"+currRate+" RS./"+currSign+")"+"</td><td style=\"padding: 10px !important;\"> " + currSign + " " + CurrencyFormatter.format2DecAmountDouble(totalSavingUsd)+"</td></tr>";

                saving =  PDFUtil.editText1("<@rows>", savingRows,saving);

                Constant.log(TAG, "Rows:  "+ saving);
                rows += saving;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return rows;
    }

    /**
     * Appends the Fixed/Recurring Deposits table with five columns: holder, bank, deposit number,
     * maturity date, and value including interest. savePdfFile calls it only when the deposit
     * summary is non-null and not "0.0", and it still adds nothing for an empty list.
     */
    private String getFixedDepositAccount(VisaFinanceDataDetail visaFinanceDataDetail, String flag, String rows) {
        try{
            if(visaFinanceDataDetail.getFixeddeposit().size()>0){
                double totalFD=0.0;
                String fixeddeposit=  PDFUtil.editText1("<@title>", "Fixed/Recurring Deposits","<div>\n        <h1><@title></h1>\n        <table border=1 style=\"width: 100%; border-collapse: collapse; line-height: 1.7;\">        <@header>\n        <@rows>\n        </table>\n        </div>\n        <br/>");
                fixeddeposit =  PDFUtil.editText1("<@header>", "<tr><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Account Holder</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Name of Bank</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Fixed Deposit #</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Maturity Date</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Value (inc. Accured Int.)</th></tr>", fixeddeposit);
                String fdRows = "";
                for (int i=0;i<visaFinanceDataDetail.getFixeddeposit().size();i++) {
                    fdRows += "<tr>";
                    fdRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getFixeddeposit().get(i).getAccountdolder()+"</td>";
                    fdRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getFixeddeposit().get(i).getBankname()+"</td>";
                    fdRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getFixeddeposit().get(i).getFixedepno()+"</td>";
                    // The maturity date is printed as stored. The cell is closed by the value
                    // branch below.
                    fdRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getFixeddeposit().get(i).getMaturitydate();
                    try{
                        if(visaFinanceDataDetail.getFixeddeposit().get(i).getAccvalue()!=null){
                            double fixeddepositVal = Double.parseDouble(visaFinanceDataDetail.getFixeddeposit().get(i).getAccvalue());
                            totalFD = totalFD + fixeddepositVal;
                            fdRows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.format2DecAmountDouble(fixeddepositVal)+"</td></tr>";
                        }else{
                            fdRows += "</td><td style=\"padding: 10px !important;\">" + 0.0+"</td></tr>";
                        }
                    }catch (Exception e){
                        fdRows += "</td><td style=\"padding: 10px !important;\">" + 0.0+"</td></tr>";
                        e.printStackTrace();
                    }
                }
                // Three empty cells move the total label under the maturity date column, so the
                // amount lines up under the values.
                fdRows += "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">" + "Total (in Rupees)"+"</td><td style=\"padding: 10px !important;\">\u20B9" + CurrencyFormatter.format2DecAmountDouble(totalFD)+"</td></tr>";
                //Total in other currency
                double totalFDUsd=totalFD/currRate;
                fdRows += "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">" + "Total (In "+currSign+"@"+currRate+" RS./"+currSign+")"+"</td><td style=\"padding: 10px !important;\"> " + currSign + " " + CurrencyFormatter.format2DecAmountDouble(totalFDUsd)+"</td></tr>";

                fixeddeposit =  PDFUtil.editText1("<@rows>", fdRows,fixeddeposit);

                Constant.log(TAG, "Rows:  "+ fixeddeposit);
                rows += fixeddeposit;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return rows;
    }

    /**
     * Appends the marketable securities table. It reads the same fields as the deposit table under
     * different headers: bank name under Security, deposit number under Depository ID, and
     * accvalue under Market Value.
     */
    private String getInvMarketableAccount(VisaFinanceDataDetail visaFinanceDataDetail, String flag, String rows) {

        try{
            if(visaFinanceDataDetail.getInvestmentmutual().size()>0){
                double totalInvest=0.0;

                String investMutual=  PDFUtil.editText1("<@title>", "Investment in Marketable Securities/ Mututal Funds / Shares / Stocks","<div>\n        <h1><@title></h1>\n        <table border=1 style=\"width: 100%; border-collapse: collapse; line-height: 1.7;\">        <@header>\n        <@rows>\n        </table>\n        </div>\n        <br/>");
                investMutual=  PDFUtil.editText1("<@header>", "<tr><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Account Holder</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Security (i.e., Stocks/Bonds)</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Depository ID</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Maturity Date</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Market Value</th></tr>", investMutual);
                String investMutualRows = "";
                for (int i=0;i<visaFinanceDataDetail.getInvestmentmutual().size();i++) {
                    investMutualRows += "<tr>";
                    investMutualRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getInvestmentmutual().get(i).getAccountdolder()+"</td>";
                    investMutualRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getInvestmentmutual().get(i).getBankname()+"</td>";
                    investMutualRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getInvestmentmutual().get(i).getFixedepno()+"</td>";
                    investMutualRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getInvestmentmutual().get(i).getMaturitydate();
                    try{
                        if(visaFinanceDataDetail.getInvestmentmutual().get(i).getAccvalue()!=null){
                            double investMutualVal = Double.parseDouble(visaFinanceDataDetail.getInvestmentmutual().get(i).getAccvalue());
                            totalInvest = totalInvest + investMutualVal;
                            investMutualRows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.format2DecAmountDouble(investMutualVal)+"</td></tr>";
                        }else{
                            investMutualRows += "</td><td style=\"padding: 10px !important;\">" + 0.0+"</td></tr>";
                        }
                    }catch (Exception e){
                        investMutualRows += "</td><td style=\"padding: 10px !important;\">" + 0.0+"</td></tr>";
                        e.printStackTrace();
                    }
                }
                investMutualRows += "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">" + "Total (in Rupees)"+"</td><td style=\"padding: 10px !important;\">\u20B9" + CurrencyFormatter.format2DecAmountDouble(totalInvest)+"</td></tr>";

                //Total in other currency
                double totalInvestMutualUsd=totalInvest/currRate;
                investMutualRows += "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">" + "Total (In "+currSign+"@"+currRate+" RS./"+currSign+")"+"</td><td style=\"padding: 10px !important;\"> " + currSign + " " + CurrencyFormatter.format2DecAmountDouble(totalInvestMutualUsd)+"</td></tr>";

                investMutual=  PDFUtil.editText1("<@rows>", investMutualRows,investMutual);

                Constant.log(TAG, "Rows:  "+ investMutual);
                rows += investMutual;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return rows;
    }

    /**
     * Same five-column layout for bonds. Bank name is shown under Issuer and the deposit number
     * under Depository ID.
     */
    private String getInvRbiGovBondAccount(VisaFinanceDataDetail visaFinanceDataDetail, String flag, String rows) {

        try{
            if(visaFinanceDataDetail.getInvestmentgovt().size()>0){
                double totalInvestGovt=0.0;

                String investGovt=  PDFUtil.editText1("<@title>", "Investment in RBI/ Government Bonds","<div>\n        <h1><@title></h1>\n        <table border=1 style=\"width: 100%; border-collapse: collapse; line-height: 1.7;\">        <@header>\n        <@rows>\n        </table>\n        </div>\n        <br/>");
                investGovt=  PDFUtil.editText1("<@header>", "<tr><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Account Holder</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Issuer</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Depository ID</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Maturity Date</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Market Value</th></tr>", investGovt);
                String investGovtRows = "";
                for (int i=0;i<visaFinanceDataDetail.getInvestmentgovt().size();i++) {
                    investGovtRows += "<tr>";
                    investGovtRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getInvestmentgovt().get(i).getAccountdolder()+"</td>";
                    investGovtRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getInvestmentgovt().get(i).getBankname()+"</td>";
                    investGovtRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getInvestmentgovt().get(i).getFixedepno()+"</td>";
                    investGovtRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getInvestmentgovt().get(i).getMaturitydate();
                    try{
                        if(visaFinanceDataDetail.getInvestmentgovt().get(i).getAccvalue()!=null){
                            double investGovtVal = Double.parseDouble(visaFinanceDataDetail.getInvestmentgovt().get(i).getAccvalue());
                            totalInvestGovt = totalInvestGovt + investGovtVal;
                            investGovtRows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.format2DecAmountDouble(investGovtVal)+"</td></tr>";
                        }else{
                            investGovtRows += "</td><td style=\"padding: 10px !important;\">" + 0.0+"</td></tr>";
                        }
                    }catch (Exception e){
                        investGovtRows += "</td><td style=\"padding: 10px !important;\">" + 0.0+"</td></tr>";
                        e.printStackTrace();
                    }
                }
                investGovtRows += "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">" + "Total (in Rupees)"+"</td><td style=\"padding: 10px !important;\">\u20B9" + CurrencyFormatter.format2DecAmountDouble(totalInvestGovt)+"</td></tr>";

                //Total in other currency
                double totalInvestUsd=totalInvestGovt/currRate;
                investGovtRows += "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">" + "Total (In "+currSign+"@"+currRate+" RS./"+currSign+")"+"</td><td style=\"padding: 10px !important;\"> " + currSign + " " + CurrencyFormatter.format2DecAmountDouble(totalInvestUsd)+"</td></tr>";

                investGovt=  PDFUtil.editText1("<@rows>", investGovtRows,investGovt);

                Constant.log(TAG, "Rows:  "+ investGovt);
                rows += investGovt;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return rows;
    }

    /**
     * Appends the provident fund table with four columns. The account number comes from getAcctno
     * rather than getAccountno, which the savings table uses.
     */
    private String getPPF(VisaFinanceDataDetail visaFinanceDataDetail, String flag, String rows) {

        try{
            if(visaFinanceDataDetail.getPpffunds().size()>0){
                double totalPPF=0.0;

                String ppffunds = PDFUtil.editText1("<@title>", "Public Provident Fund / EPF/ PF/ NSS","<div>\n        <h1><@title></h1>\n        <table border=1 style=\"width: 100%; border-collapse: collapse; line-height: 1.7;\">        <@header>\n        <@rows>\n        </table>\n        </div>\n        <br/>");
                ppffunds =  PDFUtil.editText1("<@header>", "<tr><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Account Holder</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Name of Bank</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Account #</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Balance (in Rs.)</th></tr>", ppffunds);
                String ppfRows = "";
                for (int i=0;i<visaFinanceDataDetail.getPpffunds().size();i++) {
                    ppfRows += "<tr>";
                    ppfRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getPpffunds().get(i).getAccountdolder()+"</td>";
                    ppfRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getPpffunds().get(i).getBankname()+"</td>";
                    ppfRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getPpffunds().get(i).getAcctno();
                    try{
                        if(visaFinanceDataDetail.getPpffunds().get(i).getBalancers()!=null){
                            double ppffundsVal = Double.parseDouble(visaFinanceDataDetail.getPpffunds().get(i).getBalancers());
                            totalPPF = totalPPF + ppffundsVal;
                            ppfRows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.format2DecAmountDouble(ppffundsVal)+"</td></tr>";
                        }else{
                            ppfRows += "</td><td style=\"padding: 10px !important;\">" + 0.0+"</td></tr>";
                        }
                    }catch (Exception e){
                        ppfRows += "</td><td style=\"padding: 10px !important;\">" + 0.0+"</td></tr>";
                        e.printStackTrace();
                    }
                }
                // Same two empty lead cells as the savings table, so the totals sit under the
                // account and balance columns.
                ppfRows += "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">" + "Total (in Rupees)"+"</td><td style=\"padding: 10px !important;\">\u20B9" + CurrencyFormatter.format2DecAmountDouble(totalPPF)+"</td></tr>";

                //Total in other currency
                double totalPpfUsd=totalPPF/currRate;
                ppfRows += "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">" + "Total (In "+currSign+"@"+currRate+" RS./"+currSign+")"+"</td><td style=\"padding: 10px !important;\"> " + currSign + " " + CurrencyFormatter.format2DecAmountDouble(totalPpfUsd)+"</td></tr>";

                ppffunds =  PDFUtil.editText1("<@rows>", ppfRows,ppffunds);

                Constant.log(TAG, "Rows:  "+ ppffunds);
                rows += ppffunds;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return rows;
    }

        // Appends an HTML table of the policies, with totals in rupees and in the selected currency
        private String getLIC(VisaFinanceDataDetail visaFinanceDataDetail, String dataDetailNames, String deepLinkString) {
            try {
                // Appends the insurance table only when the policy list has entries. A null list
                // throws into the catch below, and deepLinkString is returned as it was passed.
                if (visaFinanceDataDetail.getLicpolicy().size() > 0) {
                    String tHead = "<tr><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Policy Holder</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Insurance Company</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Policy #</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Cash Surrender Value</th></tr>";

                    String html = "<div>\n" +
                            "        <h1><@title></h1>\n" +
                            "        <table border=1 style=\"width: 100%; border-collapse: collapse; line-height: 1.7;\">" +
                            "        <@header>\n"+
                            "        <@rows>\n" +
                            "        </table>\n" +
                            "        </div>\n" +
                            "        <br/>";
                    String tempHtml="";
                    html = PDFUtil.editText1("<@header>", tHead, html);
                    html = PDFUtil.editText1("<@title>", "Life Insurance Policy Surrender Value", html);

                    double total=0;
                    for (int i = 0; i < visaFinanceDataDetail.getLicpolicy().size(); i++) {
                        // Policy holder, company and number are joined as plain text. A null field
                        // prints as "null", because string concatenation turns null into that
                        // text.
                        tempHtml =tempHtml+ "<tr><td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getLicpolicy().get(i).getPolicyholder() + "</td>" +
                                "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getLicpolicy().get(i).getInsurancecompany() + "</td>" +
                                "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getLicpolicy().get(i).getPolicyno() + "</td>";
                                try {
                                    if(visaFinanceDataDetail.getLicpolicy().get(i).getCashsurrender()!=null){
                                        // Cash values "50000" and "25000.5" give total 75000.5. A
                                        // null value prints 0.0 and adds nothing.
                                        double value = Double.parseDouble(visaFinanceDataDetail.getLicpolicy().get(i).getCashsurrender());
                                        total+=value;
                                        tempHtml =tempHtml + "<td style=\"padding: 10px !important;\">" +
                                                CurrencyFormatter.format2DecAmountDouble(value) + "</td></tr>";
                                    } else {
                                        tempHtml = tempHtml + "<td style=\"padding: 10px !important;\">0.0</td>" +
                                                "</tr>";
                                    }
                                }catch (Exception e) {
                                    tempHtml = tempHtml + "<td style=\"padding: 10px !important;\">0.0</td>" +
                                            "</tr>";
                                    e.printStackTrace();
                                }
                        }
                        tempHtml =tempHtml+
                                "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">Total (in Rupees)</td><td style=\"padding: 10px !important;\">₹" +
                                CurrencyFormatter.format2DecAmountDouble(total) +"</td></tr>";

                        // The converted total row is attached when the rows are passed to
                        // editText1, so it always follows the rupee total row.
                        html = PDFUtil.editText1("<@rows>", tempHtml+"<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">Total (In " + currSign + "@" + currRate+" RS./"+currSign+")</td><td style=\"padding: 10px !important;\"> " + currSign + " " +
                                CurrencyFormatter.format2DecAmountDouble(total/currRate) +"</td></tr>", html);

                        Constant.log(TAG, "Rows: " + " " + html);
                        deepLinkString = deepLinkString + html;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return deepLinkString;
    }

    /**
     * Two-column table of scholarship names and amounts. The totals put their labels in the first
     * column and the amounts in the second.
     */
    private String getScholarship(VisaFinanceDataDetail visaFinanceDataDetail, String dataDetailNames, String deepLinkString) {
        try {
            if (visaFinanceDataDetail.getScholarships().size() > 0) {
                String tHead = "<tr><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Name of Scholarships</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Amount</th></tr>";

                String html = "<div>\n" +
                        "        <h1><@title></h1>\n" +
                        "        <table border=1 style=\"width: 100%; border-collapse: collapse; line-height: 1.7;\">" +
                        "        <@header>\n"+
                        "        <@rows>\n" +
                        "        </table>\n" +
                        "        </div>\n" +
                        "        <br/>";
                String tempHtml="";
                html = PDFUtil.editText1("<@header>", tHead, html);
                html = PDFUtil.editText1("<@title>", "Scholarships", html);

                double total=0;
                for (int i = 0; i < visaFinanceDataDetail.getScholarships().size(); i++) {
                    tempHtml =tempHtml+ "<tr><td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getScholarships().get(i).getScholarshipname() + "</td>";
                    try {
                        if(visaFinanceDataDetail.getScholarships().get(i).getScholarshipamt()!=null){
                            // Example: amounts "10000" and "5000" give total 15000, and with
                            // currRate 75 the converted row gets 200.
                            double value = Double.parseDouble(visaFinanceDataDetail.getScholarships().get(i).getScholarshipamt());
                            total+=value;
                            tempHtml =tempHtml + "<td style=\"padding: 10px !important;\">" +
                                    CurrencyFormatter.format2DecAmountDouble(value) + "</td></tr>";
                        } else {
                            tempHtml = tempHtml + "<td style=\"padding: 10px !important;\">0.0</td>" +
                                    "</tr>";
                        }
                    }catch (Exception e) {
                        tempHtml = tempHtml + "<td style=\"padding: 10px !important;\">0.0</td>" +
                                "</tr>";
                        e.printStackTrace();
                    }
                }
                tempHtml =tempHtml+
                        "<tr><td style=\"padding: 10px !important;\">Total (in Rupees)</td><td style=\"padding: 10px !important;\">₹" +
                        CurrencyFormatter.format2DecAmountDouble(total) +"</td></tr>";

                html = PDFUtil.editText1("<@rows>", tempHtml+"<tr><td style=\"padding: 10px !important;\">Total (In " + currSign + "@" + currRate+" RS./"+currSign+")</td><td style=\"padding: 10px !important;\"> " + currSign + " " +
                        CurrencyFormatter.format2DecAmountDouble(total/currRate) +"</td></tr>", html);

                Constant.log(TAG, "Rows: " + " " + html);
                deepLinkString = deepLinkString + html;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deepLinkString;
    }

    /**
     * Two-column table of bank and loan amount. Loan amounts are summed like any other asset, just
     * as updateData adds educationalloan into total_liq.
     */
    private String getEducationalLoan(VisaFinanceDataDetail visaFinanceDataDetail, String dataDetailNames, String deepLinkString) {
        try {
            if (visaFinanceDataDetail.getEducationalloan().size() > 0) {
                String tHead = "<tr><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Bank Name</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Amount</th></tr>";

                String html = "<div>\n" +
                        "        <h1><@title></h1>\n" +
                        "        <table border=1 style=\"width: 100%; border-collapse: collapse; line-height: 1.7;\">" +
                        "        <@header>\n"+
                        "        <@rows>\n" +
                        "        </table>\n" +
                        "        </div>\n" +
                        "        <br/>";
                String tempHtml="";
                html = PDFUtil.editText1("<@header>", tHead, html);
                html = PDFUtil.editText1("<@title>", "Educational Loan", html);

                double total=0;
                for (int i = 0; i < visaFinanceDataDetail.getEducationalloan().size(); i++) {
                    tempHtml =tempHtml+ "<tr><td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getEducationalloan().get(i).getBankname() + "</td>";
                    try {
                        if(visaFinanceDataDetail.getEducationalloan().get(i).getLoanamt()!=null){
                            double value = Double.parseDouble(visaFinanceDataDetail.getEducationalloan().get(i).getLoanamt());
                            total+=value;
                            tempHtml =tempHtml + "<td style=\"padding: 10px !important;\">" +
                                    CurrencyFormatter.format2DecAmountDouble(value) + "</td></tr>";
                        } else {
                            tempHtml = tempHtml + "<td style=\"padding: 10px !important;\">0.0</td>" +
                                    "</tr>";
                        }
                    }catch (Exception e) {
                        tempHtml = tempHtml + "<td style=\"padding: 10px !important;\">0.0</td>" +
                                "</tr>";
                        e.printStackTrace();
                    }
                }
                tempHtml =tempHtml+
                        "<tr><td style=\"padding: 10px !important;\">Total (in Rupees)</td><td style=\"padding: 10px !important;\">₹" +
                        CurrencyFormatter.format2DecAmountDouble(total) +"</td></tr>";

                html = PDFUtil.editText1("<@rows>", tempHtml+"<tr><td style=\"padding: 10px !important;\">Total (In " + currSign + "@" + currRate+" RS./"+currSign+")</td><td style=\"padding: 10px !important;\"> " + currSign + " " +
                        CurrencyFormatter.format2DecAmountDouble(total/currRate) +"</td></tr>", html);

                Constant.log(TAG, "Rows: " + " " + html);
                deepLinkString = deepLinkString + html;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deepLinkString;
    }

    /**
     * Three columns: type, weight as stored text, and amount. Only the amount is parsed and
     * summed; the weight is never added.
     */
    private String getPreciousMetal(VisaFinanceDataDetail visaFinanceDataDetail, String dataDetailNames, String deepLinkString) {
        try {
            if (visaFinanceDataDetail.getPreciousmetals().size() > 0) {
                String tHead = "<tr><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Type</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Weight</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Amount</th></tr>";

                String html = "<div>\n" +
                        "        <h1><@title></h1>\n" +
                        "        <table border=1 style=\"width: 100%; border-collapse: collapse; line-height: 1.7;\">" +
                        "        <@header>\n"+
                        "        <@rows>\n" +
                        "        </table>\n" +
                        "        </div>\n" +
                        "        <br/>";
                String tempHtml="";
                html = PDFUtil.editText1("<@header>", tHead, html);
                html = PDFUtil.editText1("<@title>", "Precious Metal", html);

                double total=0;
                for (int i = 0; i < visaFinanceDataDetail.getPreciousmetals().size(); i++) {
                    tempHtml =tempHtml+ "<tr><td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getPreciousmetals().get(i).getType() + "</td>" +
                            "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getPreciousmetals().get(i).getWeight() + "</td>" ;
                    try {
                        if(visaFinanceDataDetail.getPreciousmetals().get(i).getAmount()!=null){
                            double value = Double.parseDouble(visaFinanceDataDetail.getPreciousmetals().get(i).getAmount());
                            total+=value;
                            tempHtml =tempHtml + "<td style=\"padding: 10px !important;\">" +
                                    CurrencyFormatter.format2DecAmountDouble(value) + "</td></tr>";
                        } else {
                            tempHtml = tempHtml + "<td style=\"padding: 10px !important;\">0.0</td>" +
                                    "</tr>";
                        }
                    }catch (Exception e) {
                        tempHtml = tempHtml + "<td style=\"padding: 10px !important;\">0.0</td>" +
                                "</tr>";
                        e.printStackTrace();
                    }
                }
                tempHtml =tempHtml+
                        "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">Total (in Rupees)</td><td style=\"padding: 10px !important;\">₹" +
                        CurrencyFormatter.format2DecAmountDouble(total) +"</td></tr>";

                html = PDFUtil.editText1("<@rows>", tempHtml+"<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">Total (In " + currSign + "@" + currRate+" RS./"+currSign+")</td><td style=\"padding: 10px !important;\"> " + currSign + " " +
                        CurrencyFormatter.format2DecAmountDouble(total/currRate) +"</td></tr>", html);

                Constant.log(TAG, "Rows: " + " " + html);
                deepLinkString = deepLinkString + html;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deepLinkString;
    }

    /**
     * True only for the mounted read-only state. Unmounted or missing storage gives false here and
     * is caught by isExternalStorageAvailable instead.
     */
    public static boolean isExternalStorageReadOnly() {
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    /**
     * True only for the writable mounted state, so read-only storage also gives false.
     */
    public static boolean isExternalStorageAvailable() {
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any items already in the menu before menu_print is inflated through the
        // activity's own inflater.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_print, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Builds a full-screen dialog that lists the currencies from currencyDataDetailList, with a
     * search box. The list shown is a copy, so filtering never changes the full list. The adapter
     * receives this fragment.
     */
    private void showCurrency() {
        curdialog = new Dialog(getActivity());
        curdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        curdialog.setContentView(R.layout.dialog_finance_currency);
        curdialog.setCancelable(true);
        // MATCH_PARENT on both sides makes the dialog fill the screen.
        curdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        curdialog.show();
        EditText editText = curdialog.findViewById(R.id.searchView);

        ImageView iv_close = curdialog.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                curdialog.dismiss();
            }
        });

        final RecyclerView recyclerView = curdialog.findViewById(R.id.rv_decision);
        RecyclerView.LayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Starts from the full list, so the dialog opens unfiltered, even after an earlier search.
        tempCurrencyDataDetailList = new ArrayList<>();
        tempCurrencyDataDetailList.addAll(currencyDataDetailList);
        currencyAdapter = new VisaFinanceCurrencyAdapter(getActivity(), tempCurrencyDataDetailList,this);
        recyclerView.setAdapter(currencyAdapter);
        recyclerView.invalidate();

        // Filter the currency list by name or sign as the user types
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start,
                                      int before, int count) {
                // Matching lowercases both sides in the default locale, so "us" matches a sign
                // "USD" or any name containing "US". An empty query restores the full list.
                String charText = charSequence.toString();
                tempCurrencyDataDetailList = new ArrayList<>();

                if (charText.isEmpty()) {
                    tempCurrencyDataDetailList.addAll(currencyDataDetailList);
                } else {
                    for (int i = 0; i < currencyDataDetailList.size(); i++) {
                        if (currencyDataDetailList.get(i).getName().toLowerCase().contains(charText.toLowerCase())||
                                currencyDataDetailList.get(i).getSign().toLowerCase().contains(charText.toLowerCase())) {
                            tempCurrencyDataDetailList.add(currencyDataDetailList.get(i));
                        }
                    }
                }

                // A new adapter is set on each keystroke instead of updating the old adapter's
                // data.
                currencyAdapter=new VisaFinanceCurrencyAdapter(getActivity(),tempCurrencyDataDetailList,VisaFinanceStmtLiqAssetFragment.this);
                recyclerView.setAdapter(currencyAdapter);
                recyclerView.invalidate();

            }
        });
    }

    /**
     * Asks the server for the currency list with the session token. Only HTTP 200 with status
     * "true", in any case, adds entries. A null body throws inside the try and is printed, and a
     * failed call is only passed to Constant.log.
     */
    public void getVisaCurrencies() {

        try {
            // Retrofit's enqueue runs the call in the background and, on Android, delivers the
            // callbacks on the main thread, so the views can be touched there.
            Call<VisaFinanceCurrencyData> call = ApiClient.getClient().create(ApiInterface.class).getVisaCurrencies(mSession.getTokenId());
            call.enqueue(new Callback<VisaFinanceCurrencyData>() {
                @Override
                public void onResponse(Call<VisaFinanceCurrencyData> call, Response<VisaFinanceCurrencyData> response) {

                    if (response.code() == 200) {

                            try {
                                if (response.body().getStatus().equalsIgnoreCase("true")) {
                                    Constant.log(TAG, "listSize " + response.body().getData().size());
                                    currencyDataDetailList.addAll(response.body().getData());

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                @Override
                public void onFailure(Call<VisaFinanceCurrencyData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the rate for sign and shows it, updates currSign and currRate, and then saves the
     * whole statement with type "update" through buildParams; the save reloads the screen. The
     * progress dialog is hidden on every path that returns.
     */
    public void getRate(String sign) {

        try {
            // The dialog is shown before the call, and every callback path below hides it again.
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            Call<VisaCurrencyRate> call = ApiClient.getClient().create(ApiInterface.class).convertCurrency(mSession.getTokenId(), sign);
            call.enqueue(new Callback<VisaCurrencyRate>() {
                @Override
                public void onResponse(Call<VisaCurrencyRate> call, Response<VisaCurrencyRate> response) {

                    if (response.code() == 200) {

                            try {
                                Constant.hideProgressBar(mProgressDialog);
                                if (response.body().getStatus().equalsIgnoreCase("true")) {
                                    // The rate text is shown exactly as the server sent it, before
                                    // it is parsed.
                                    txt_exchangerate.setText(response.body().getRate());
                                    try {
                                        // The sign is the one the rate was asked for (the row tapped
                                        // in the possibly filtered dialog list). If the rate is not
                                        // a number, currSign and currRate keep their earlier values.
                                        updateCurrencies(sign,Double.parseDouble(response.body().getRate()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Runs even if the rate failed to parse, so the statement is
                                    // then posted with the previous currRate. buildParams reads
                                    // visaFinanceDataDetail, so a rate picked before the first
                                    // load completes throws and is caught below.
                                    buildParams(0,"update","");

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A non-200 response only hides the dialog. The rate and totals stay
                            // as they were.
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    }

                @Override
                public void onFailure(Call<VisaCurrencyRate> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);

                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the new sign and rate and rewrites the four converted-total views from the static
     * totals. The rupee totals and the per-category values are left alone.
     */
    private void updateCurrencies(String sign, double rate) {
        try{
            currSign = sign;
            currRate =rate;
            txt_totalUSD_liq.setText("Total (in "+currSign+"@"+String.valueOf(rate)+" RS./"+currSign+")");
            txt_totalUSD_other.setText("Total (in "+currSign+"@"+String.valueOf(rate)+" RS./"+currSign+")");
            // DecimalFormat uses only the last grouping interval, so this pattern groups by
            // threes, rounds half-even to two places and drops trailing zeros. total_liq 150000
            // with rate 75 and sign "USD" gives "(USD 2,000)".
            txt_totalUSD_liq_value.setText("("+currSign+" "+new DecimalFormat("#,##,##,###.##").format(total_liq/rate)+")");
            txt_totalUSD_other_value.setText("("+currSign+" "+new DecimalFormat("#,##,##,###.##").format(total_other/rate)+")");

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the full form for the save call from visaFinanceDataDetail: student id, type, rate
     * and sign, every detail row of every category keyed as name[i][field], and per-category rupee
     * sums recomputed from those rows. It then posts through addEditRemoveAccount. Every category
     * list must be non-null, because each is read with size().
     */
    public void buildParams(int pos, String type, String fragName) {
        Constant.log(TAG, fragName);
        // LinkedHashMap keeps insertion order, so the log loop below prints the keys in the order
        // they were added.
        Map<String, String> params = new LinkedHashMap<>();

        // student_id together with the session token tells the server whose statement this is.
        // type is "update" when called from getRate.
        params.put("student_id", mSession.getStudentId());
        params.put("type", type);
        // currRate is sent through String.valueOf, so 75.0 becomes "75.0".
        params.put("dollarvalue", String.valueOf(currRate));

        try {
            // Sends the text between the brackets when the shown name contains "(": "US Dollar
            // (USD)" gives "USD"; otherwise the whole text is sent. A "(" with no later ")" makes
            // substring throw, the catch prints it, and no dollarsign key is sent.
            if (!TextUtils.isEmpty(txt_curr_name.getText().toString()) && txt_curr_name.getText().toString().contains("(")) {
                params.put("dollarsign", txt_curr_name.getText().toString().substring(txt_curr_name.getText().toString().indexOf("(") + 1,
                        txt_curr_name.getText().toString().indexOf(")")));
            } else {
                params.put("dollarsign", txt_curr_name.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Additional assets are sent exactly as stored, with no summing here. A null or empty list
        // is left out of the form.
        if (visaFinanceDataDetail.getLiquidassests().getAdditionalasset() != null && visaFinanceDataDetail.getLiquidassests().getAdditionalasset().size() != 0) {

            for (int i = 0; i < visaFinanceDataDetail.getLiquidassests().getAdditionalasset().size(); i++) {
                params.put("liquidassests[additionalasset][" + i + "][assetname]", visaFinanceDataDetail.getLiquidassests().getAdditionalasset().get(i).getAssetname());
                params.put("liquidassests[additionalasset][" + i + "][assetamount]", visaFinanceDataDetail.getLiquidassests().getAdditionalasset().get(i).getAssetamount());
            }
        }

        if (visaFinanceDataDetail.getOtherassests().getOtheraddasset() != null && visaFinanceDataDetail.getOtherassests().getOtheraddasset().size() != 0) {

            for (int i = 0; i < visaFinanceDataDetail.getOtherassests().getOtheraddasset().size(); i++) {
                params.put("otherassests[otheraddasset][" + i + "][assetname]", visaFinanceDataDetail.getOtherassests().getOtheraddasset().get(i).getAssetname());
                params.put("otherassests[otheraddasset][" + i + "][assetamount]", visaFinanceDataDetail.getOtherassests().getOtheraddasset().get(i).getAssetamount());
            }
        }

        // Each category loop sends its rows and adds each parsed amount to a local sum. A null or
        // non-numeric amount is still sent but adds nothing, because parseDouble throws on both.
        // Balances "1000", null and "250.5" give balanceRs 1250.5.
        double balanceRs = 0;
        //Savings Account Balance
        if (visaFinanceDataDetail.getSavingacctbal().size() != 0) {

            for (int i = 0; i < visaFinanceDataDetail.getSavingacctbal().size(); i++) {
                // Holder fields are sent only when non-null. Bank, account number and balance are
                // put even when they are null.
                if (visaFinanceDataDetail.getSavingacctbal().get(i).getAccountholder() != null) {
                    params.put("savingacctbal[" + i + "][accountholder]", visaFinanceDataDetail.getSavingacctbal().get(i).getAccountholder());
                }

                params.put("savingacctbal[" + i + "][bankname]", visaFinanceDataDetail.getSavingacctbal().get(i).getBankname());
                params.put("savingacctbal[" + i + "][accountno]", visaFinanceDataDetail.getSavingacctbal().get(i).getAccountno());
                params.put("savingacctbal[" + i + "][balancers]", visaFinanceDataDetail.getSavingacctbal().get(i).getBalancers());

                if (visaFinanceDataDetail.getSavingacctbal().get(i).getAccountdolder() != null) {
                    params.put("savingacctbal[" + i + "][accountdolder]", visaFinanceDataDetail.getSavingacctbal().get(i).getAccountdolder());
                }

                try {
                    balanceRs += Double.parseDouble(visaFinanceDataDetail.getSavingacctbal().get(i).getBalancers());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        double depositRs = 0;
        // Deposits, securities and bonds share the same five fields: holder, bank name, number,
        // maturity date and accvalue. The accvalue strings are summed.
        if (visaFinanceDataDetail.getFixeddeposit().size() != 0) {

            for (int i = 0; i < visaFinanceDataDetail.getFixeddeposit().size(); i++) {
                if (visaFinanceDataDetail.getFixeddeposit().get(i).getAccountholder() != null) {
                    params.put("fixeddeposit[" + i + "][accountholder]", visaFinanceDataDetail.getFixeddeposit().get(i).getAccountholder());
                }
                params.put("fixeddeposit[" + i + "][bankname]", visaFinanceDataDetail.getFixeddeposit().get(i).getBankname());
                params.put("fixeddeposit[" + i + "][fixedepno]", visaFinanceDataDetail.getFixeddeposit().get(i).getFixedepno());
                params.put("fixeddeposit[" + i + "][maturitydate]", visaFinanceDataDetail.getFixeddeposit().get(i).getMaturitydate());
                params.put("fixeddeposit[" + i + "][accvalue]", visaFinanceDataDetail.getFixeddeposit().get(i).getAccvalue());

                if (visaFinanceDataDetail.getFixeddeposit().get(i).getAccountdolder() != null) {
                    params.put("fixeddeposit[" + i + "][accountdolder]", visaFinanceDataDetail.getFixeddeposit().get(i).getAccountdolder());
                }
                try {
                    depositRs += Double.parseDouble(visaFinanceDataDetail.getFixeddeposit().get(i).getAccvalue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        double investRs = 0;
        if (visaFinanceDataDetail.getInvestmentmutual().size() != 0) {

            for (int i = 0; i < visaFinanceDataDetail.getInvestmentmutual().size(); i++) {
                if (visaFinanceDataDetail.getInvestmentmutual().get(i).getAccountholder() != null) {
                    params.put("investmentmutual[" + i + "][accountholder]", visaFinanceDataDetail.getInvestmentmutual().get(i).getAccountholder());
                }
                params.put("investmentmutual[" + i + "][bankname]", visaFinanceDataDetail.getInvestmentmutual().get(i).getBankname());
                params.put("investmentmutual[" + i + "][fixedepno]", visaFinanceDataDetail.getInvestmentmutual().get(i).getFixedepno());
                params.put("investmentmutual[" + i + "][maturitydate]", visaFinanceDataDetail.getInvestmentmutual().get(i).getMaturitydate());
                params.put("investmentmutual[" + i + "][accvalue]", visaFinanceDataDetail.getInvestmentmutual().get(i).getAccvalue());

                if (visaFinanceDataDetail.getInvestmentmutual().get(i).getAccountdolder() != null) {
                    params.put("investmentmutual[" + i + "][accountdolder]", visaFinanceDataDetail.getInvestmentmutual().get(i).getAccountdolder());
                }
                try {
                    investRs += Double.parseDouble(visaFinanceDataDetail.getInvestmentmutual().get(i).getAccvalue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        double invetRs = 0;
        // invetRs sums the bond values, while investRs above sums the securities.
        if (visaFinanceDataDetail.getInvestmentgovt().size() != 0) {

            for (int i = 0; i < visaFinanceDataDetail.getInvestmentgovt().size(); i++) {
                if (visaFinanceDataDetail.getInvestmentgovt().get(i).getAccountholder() != null) {
                    params.put("investmentgovt[" + i + "][accountholder]", visaFinanceDataDetail.getInvestmentgovt().get(i).getAccountholder());
                }
                params.put("investmentgovt[" + i + "][bankname]", visaFinanceDataDetail.getInvestmentgovt().get(i).getBankname());
                params.put("investmentgovt[" + i + "][fixedepno]", visaFinanceDataDetail.getInvestmentgovt().get(i).getFixedepno());
                params.put("investmentgovt[" + i + "][maturitydate]", visaFinanceDataDetail.getInvestmentgovt().get(i).getMaturitydate());
                params.put("investmentgovt[" + i + "][accvalue]", visaFinanceDataDetail.getInvestmentgovt().get(i).getAccvalue());

                if (visaFinanceDataDetail.getInvestmentgovt().get(i).getAccountdolder() != null) {
                    params.put("investmentgovt[" + i + "][accountdolder]", visaFinanceDataDetail.getInvestmentgovt().get(i).getAccountdolder());
                }
                try {
                    invetRs += Double.parseDouble(visaFinanceDataDetail.getInvestmentgovt().get(i).getAccvalue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        double ppfRs = 0;
        // Provident fund rows send acctno rather than the accountno key the savings rows use.
        if (visaFinanceDataDetail.getPpffunds().size() != 0) {

            for (int i = 0; i < visaFinanceDataDetail.getPpffunds().size(); i++) {
                if (visaFinanceDataDetail.getPpffunds().get(i).getAccountholder() != null) {
                    params.put("ppffunds[" + i + "][accountholder]", visaFinanceDataDetail.getPpffunds().get(i).getAccountholder());
                }

                params.put("ppffunds[" + i + "][bankname]", visaFinanceDataDetail.getPpffunds().get(i).getBankname());
                params.put("ppffunds[" + i + "][acctno]", visaFinanceDataDetail.getPpffunds().get(i).getAcctno());
                params.put("ppffunds[" + i + "][balancers]", visaFinanceDataDetail.getPpffunds().get(i).getBalancers());

                if (visaFinanceDataDetail.getPpffunds().get(i).getAccountdolder() != null) {
                    params.put("ppffunds[" + i + "][accountdolder]", visaFinanceDataDetail.getPpffunds().get(i).getAccountdolder());
                }
                try {
                    ppfRs += Double.parseDouble(visaFinanceDataDetail.getPpffunds().get(i).getBalancers());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        double licRs = 0;
        if (visaFinanceDataDetail.getLicpolicy().size() != 0) {

            for (int i = 0; i < visaFinanceDataDetail.getLicpolicy().size(); i++) {
                // Insurance, scholarship, loan, metal, property and business rows are put with no
                // null checks on any field.
                params.put("licpolicy[" + i + "][policyholder]",
                        visaFinanceDataDetail.getLicpolicy().get(i).getPolicyholder());
                params.put("licpolicy[" + i + "][insurancecompany]", visaFinanceDataDetail.getLicpolicy().get(i).getInsurancecompany());
                params.put("licpolicy[" + i + "][policyno]",
                        visaFinanceDataDetail.getLicpolicy().get(i).getPolicyno());
                params.put("licpolicy[" + i + "][cashsurrender]",
                        visaFinanceDataDetail.getLicpolicy().get(i).getCashsurrender());

                try {
                    licRs += Double.parseDouble(visaFinanceDataDetail.getLicpolicy().get(i).getCashsurrender());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        double scholarRs = 0;
        if (visaFinanceDataDetail.getScholarships().size() != 0) {

            for (int i = 0; i < visaFinanceDataDetail.getScholarships().size(); i++) {
                params.put("scholarships[" + i + "][scholarshipname]",
                        visaFinanceDataDetail.getScholarships().get(i).getScholarshipname());
                params.put("scholarships[" + i + "][scholarshipamt]",
                        visaFinanceDataDetail.getScholarships().get(i).getScholarshipamt());
                try {
                    scholarRs += Double.parseDouble(visaFinanceDataDetail.getScholarships().get(i).getScholarshipamt());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        double eduRs = 0;
        if (visaFinanceDataDetail.getEducationalloan().size() != 0) {

            for (int i = 0; i < visaFinanceDataDetail.getEducationalloan().size(); i++) {
                params.put("educationalloan[" + i + "][bankname]", visaFinanceDataDetail.getEducationalloan().get(i).getBankname());
                params.put("educationalloan[" + i + "][loanamt]",
                        visaFinanceDataDetail.getEducationalloan().get(i).getLoanamt());

                try {
                    eduRs += Double.parseDouble(visaFinanceDataDetail.getEducationalloan().get(i).getLoanamt());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        double preciousRs = 0;
        if (visaFinanceDataDetail.getPreciousmetals().size() != 0) {

            for (int i = 0; i < visaFinanceDataDetail.getPreciousmetals().size(); i++) {
                params.put("preciousmetals[" + i + "][type]", visaFinanceDataDetail.getPreciousmetals().get(i).getType());
                params.put("preciousmetals[" + i + "][weight]", visaFinanceDataDetail.getPreciousmetals().get(i).getWeight());
                params.put("preciousmetals[" + i + "][amount]",
                        visaFinanceDataDetail.getPreciousmetals().get(i).getAmount());
                try {
                    preciousRs += Double.parseDouble(visaFinanceDataDetail.getPreciousmetals().get(i).getAmount());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Property and business sums feed the otherassests summary keys below; the other sums feed
        // liquidassests.
        double propRs = 0;
        if (visaFinanceDataDetail.getInvestmentproperty().size() != 0) {

            for (int i = 0; i < visaFinanceDataDetail.getInvestmentproperty().size(); i++) {
                params.put("investmentproperty[" + i + "][owner]", visaFinanceDataDetail.getInvestmentproperty().get(i).getOwner());
                params.put("investmentproperty[" + i + "][propertyaddress]", visaFinanceDataDetail.getInvestmentproperty().get(i).getPropertyaddress());

                params.put("investmentproperty[" + i + "][marketvalue]",
                        visaFinanceDataDetail.getInvestmentproperty().get(i).getMarketvalue());
                try {
                    propRs += Double.parseDouble(visaFinanceDataDetail.getInvestmentproperty().get(i).getMarketvalue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        double bussinessRs = 0;
        if (visaFinanceDataDetail.getInvestmentbusiness().size() != 0) {

            for (int i = 0; i < visaFinanceDataDetail.getInvestmentbusiness().size(); i++) {
                params.put("investmentbusiness[" + i + "][owner]", visaFinanceDataDetail.getInvestmentbusiness().get(i).getOwner());
                params.put("investmentbusiness[" + i + "][propertyaddress]", visaFinanceDataDetail.getInvestmentbusiness().get(i).getPropertyaddress());

                params.put("investmentbusiness[" + i + "][marketvalue]",
                        visaFinanceDataDetail.getInvestmentbusiness().get(i).getMarketvalue());
                try {
                    bussinessRs += Double.parseDouble(visaFinanceDataDetail.getInvestmentbusiness().get(i).getMarketvalue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The summary strings sent to the server are these recomputed sums, not the stored summary
        // values. A sum of 0 goes out as "0.0", the text savePdfFile checks when it decides which
        // detail tables to add.
        params.put("liquidassests[savingacctbal]", String.valueOf(balanceRs));
        params.put("liquidassests[fixeddeposit]", String.valueOf(depositRs));
        params.put("liquidassests[investmentmutual]", String.valueOf(investRs));
        params.put("liquidassests[investmentgovt]", String.valueOf(invetRs));
        params.put("liquidassests[ppffunds]", String.valueOf(ppfRs));
        params.put("liquidassests[licpolicy]", String.valueOf(licRs));
        params.put("liquidassests[scholarships]", String.valueOf(scholarRs));
        params.put("liquidassests[educationalloan]", String.valueOf(eduRs));
        params.put("liquidassests[preciousmetals]", String.valueOf(preciousRs));

        params.put("otherassests[investmentproperty]", String.valueOf(propRs));
        params.put("otherassests[investmentbusiness]", String.valueOf(bussinessRs));


        for (String key : params.keySet()) {
            String value = params.get(key);
            Constant.log(TAG, key + ":" + value);
        }

        // pos and fragName pass through unchanged. They only decide whether an alert appears and
        // which screen reopens after a successful save.
        addEditRemoveAccount(pos, params, fragName);
    }

    /**
     * Fetches the statement for the session's student. On HTTP 200 with status "true", it stores
     * the data, sets the exchange rate text, currRate and currSign, fills the summary through
     * updateData, and then shows either the summary or the named detail screen.
     */
    public void loadVisaFinanceDetails(final int pos, final String fragname) {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // Fetched with the session token and student id.
            Call<VisaFinanceData> loginCall = apiInterface.getVisaFinanceDetails(mSession.getTokenId(), mSession.getStudentId());
            loginCall.enqueue(new Callback<VisaFinanceData>() {
                @Override
                public void onResponse(Call<VisaFinanceData> call, Response<VisaFinanceData> response) {
                    if (response.code() == 200) {
                        try {
                            VisaFinanceData jsonResponse = response.body();
                            // Compared ignoring case, so "TRUE" also counts. A null body or status
                            // throws into the catch, which hides the dialog.
                            if (jsonResponse.getStatus().equalsIgnoreCase("true")) {
                                visaFinanceDataDetail = new VisaFinanceDataDetail();
                                visaFinanceDataDetail = null;
                                visaFinanceDataDetail = jsonResponse.getData();

                                txt_curr_name.setText(visaFinanceDataDetail.getDollarsign());
                                txt_exchangerate.setText(visaFinanceDataDetail.getDollarvalue());

                                try {
                                    // A non-numeric or null dollarvalue leaves currRate at its
                                    // previous value.
                                    currRate = Double.parseDouble(visaFinanceDataDetail.getDollarvalue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // Same bracket rule as buildParams: "US Dollar (USD)" gives
                                    // "USD", and a sign with no "(" is used whole. A null sign
                                    // throws and is caught, keeping the previous currSign.
                                    if (visaFinanceDataDetail.getDollarsign().contains("(")) {
                                        currSign = visaFinanceDataDetail.getDollarsign().substring(
                                                visaFinanceDataDetail.getDollarsign().indexOf("(") + 1, visaFinanceDataDetail.getDollarsign().indexOf(")"));
                                    } else
                                        currSign = visaFinanceDataDetail.getDollarsign();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Must run after currRate and currSign are set, because updateData
                                // writes the converted totals from them.
                                updateData(visaFinanceDataDetail, visaFinanceDataDetail.getLiquidassests(), visaFinanceDataDetail.getOtherassests());

                                // An empty name shows the summary and the tab bar. A screen name
                                // reopens that detail screen on the fresh data through
                                // showFragment.
                                if (fragname.equals("")) {
                                    rl_assetmain.setVisibility(View.VISIBLE);
                                    contetStatement.setVisibility(View.INVISIBLE);
                                    CustomActivity.mTabLayout.setVisibility(View.VISIBLE);
                                } else {
                                    rl_assetmain.setVisibility(View.INVISIBLE);
                                    contetStatement.setVisibility(View.VISIBLE);
                                    CustomActivity.mTabLayout.setVisibility(View.GONE);
                                    showFragment(fragname);
                                }
                            }
                            // Reached for both status values, so the dialog is hidden even when
                            // the status is not "true".
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        Constant.hideProgressBar(mProgressDialog);
                    }
                }

                @Override
                public void onFailure(Call<VisaFinanceData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            Constant.hideProgressBar(mProgressDialog);
            e.printStackTrace();
        }
    }

    /**
     * Posts the form built by buildParams with the session token. On HTTP 200 with status "true",
     * it shows the server message unless pos is 0, clears the static totals, pops the top back
     * stack entry and reloads with fragname. Any other outcome only hides the dialog.
     */
    public void addEditRemoveAccount(final int pos, Map<String, String> params, final String fragname) {
        Constant.log(TAG, fragname);
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The params map from buildParams is passed to addFinance together with the token.
            Call<VisaFinanceMSGData> loginCall = apiInterface.addFinance(mSession.getTokenId(), params);

            loginCall.enqueue(new Callback<VisaFinanceMSGData>() {
                @Override
                public void onResponse(Call<VisaFinanceMSGData> call, Response<VisaFinanceMSGData> response) {
                    if (response.code() == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            VisaFinanceMSGData jsonResponse = response.body();
                            // Uses equals, so unlike the other calls here the status must be
                            // exactly lower-case "true".
                            if (jsonResponse.getStatus().equals("true")) {

                                // getRate passes pos 0, so a currency change shows no alert.
                                if (pos != 0)
                                    Constant.showAlert(jsonResponse.getMessage(), getActivity());

                                // The totals are cleared before the reload. updateData sets them
                                // again from the new data.
                                total_other = 0.0;
                                total_liq = 0.0;

                                try {
                                    // Removes the detail screen added by loadFragment at once,
                                    // before the reload starts. With an empty back stack it just
                                    // returns false.
                                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                loadVisaFinanceDetails(pos, fragname);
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
                public void onFailure(Call<VisaFinanceMSGData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.log(TAG, t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            Constant.hideProgressBar(mProgressDialog);
            e.printStackTrace();
        }
    }

    /**
     * Fills every field and total from liq and oth. The totals include each additional asset
     * row.
     */
    public void updateData(VisaFinanceDataDetail visaFinanceData, VisaFinanceLiqAssetData liq, VisaFinanceOtherAssetData oth) {
        // Per-category rupee amounts. Each is parsed with parseOrZero, so a null or non-numeric
        // string counts as 0 in the totals.
        double sa = 0, fd = 0, invmf = 0, invbs = 0, ppf = 0, lic = 0, pm = 0, sch = 0, edu = 0, inp = 0, bus = 0;
        VisaLiqAssetsAdapter mAdapterAsset;
        VisaOtherAssetsAdapter mOtherAssetAdapter;
        try {
            // The totals are read from visaFinanceData, while liq and oth feed the text views. The
            // only caller here passes liq and oth taken from that same data, so both sides agree.
            try {
                edu = parseOrZero(visaFinanceData.getLiquidassests().getEducationalloan());
                sa = parseOrZero(visaFinanceData.getLiquidassests().getSavingacctbal());
                fd = parseOrZero(visaFinanceData.getLiquidassests().getFixeddeposit());
                invmf = parseOrZero(visaFinanceData.getLiquidassests().getInvestmentmutual());
                invbs = parseOrZero(visaFinanceData.getLiquidassests().getInvestmentgovt());
                ppf = parseOrZero(visaFinanceData.getLiquidassests().getPpffunds());
                lic = parseOrZero(visaFinanceData.getLiquidassests().getLicpolicy());
                sch = parseOrZero(visaFinanceData.getLiquidassests().getScholarships());
                pm = parseOrZero(visaFinanceData.getLiquidassests().getPreciousmetals());
                inp = parseOrZero(visaFinanceData.getOtherassests().getInvestmentproperty());
                bus = parseOrZero(visaFinanceData.getOtherassests().getInvestmentbusiness());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Each display step catches its own exception, so a null or non-numeric string
                // skips only that step.
                txt_sa_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(liq.getSavingacctbal())));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                txt_fd_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(liq.getFixeddeposit())));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                txt_mut_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(liq.getInvestmentmutual())));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                txt_govt_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(liq.getInvestmentgovt())));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                txt_pf_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(liq.getPpffunds())));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                txt_lic_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(liq.getLicpolicy())));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                txt_metal_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(liq.getPreciousmetals())));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                txt_scholar_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(liq.getScholarships())));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                txt_edu_loan_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(liq.getEducationalloan())));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                txt_pval.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(oth.getInvestmentproperty())));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                txt_busi_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(oth.getInvestmentbusiness())));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Example: sa 1000, fd 500.5 and every other category 0 give total_liq 1500.5 before
            // any additional rows are added.
            total_liq = sa + fd + invmf + invbs + ppf + lic + pm + sch + edu;
            // The additional other assets are added by the loop below (VisaOtherAssetsAdapter's
            // static other_tot holds the sum of the same rows, so it is not added here).
            total_other = inp + bus;

            // A null or non-numeric assetamount is left out of its total, and the row is still
            // listed.
            if (liq.getAdditionalasset() != null) {
                for (int i = 0; i < liq.getAdditionalasset().size(); i++) {
                    // Continuing the example, one additional row of "250" makes total_liq 1750.5.
                    total_liq = total_liq + parseOrZero(liq.getAdditionalasset().get(i).getAssetamount());
                }
            }

            if (oth.getOtheraddasset() != null) {
                for (int i = 0; i < oth.getOtheraddasset().size(); i++) {
                    total_other = total_other + parseOrZero(oth.getOtheraddasset().get(i).getAssetamount());
                }
            }

            // The rupee totals are formatted with CurrencyFormatter here, while updateCurrencies
            // formats the converted values with its own DecimalFormat.
            txt_totalHC_liq_value.setText("₹ " + CurrencyFormatter.format2DecAmountDouble(total_liq));
            txt_totalHC_other_value.setText("₹ " + CurrencyFormatter.format2DecAmountDouble(total_other));

            // These labels use the currSign and currRate set just before by the load. A later
            // getRate rewrites them through updateCurrencies.
            txt_totalUSD_liq.setText("Total (in " + currSign + "@" + String.valueOf(currRate) + " RS./" + currSign + ")");
            txt_totalUSD_other.setText("Total (in " + currSign + "@" + String.valueOf(currRate) + " RS./" + currSign + ")");

            // Both converted values divide the rupee total by currRate: 1750.5 / 70 = 25.007…
            txt_totalUSD_other_value.setText("(" + currSign + " " + CurrencyFormatter.format2DecAmountDouble(total_other / currRate) + ")");
            txt_totalUSD_liq_value.setText("(" + currSign + " " + CurrencyFormatter.format2DecAmountDouble(total_liq / currRate) + ")");

            // An adapter is set only when the list has rows. Otherwise the recycler keeps any
            // adapter it already had.
            if (liq.getAdditionalasset() != null && liq.getAdditionalasset().size() != 0) {
                mAdapterAsset = new VisaLiqAssetsAdapter(getActivity(), liq.getAdditionalasset(), this);
                mRecycler.setAdapter(mAdapterAsset);
                mRecycler.invalidate();
                mAdapterAsset.notifyDataSetChanged();
            }

            if (oth != null && oth.getOtheraddasset() != null && oth.getOtheraddasset().size() != 0) {
                mOtherAssetAdapter = new VisaOtherAssetsAdapter(getActivity(), oth.getOtheraddasset(), this);
                mRecyclerOther.setAdapter(mOtherAssetAdapter);
                mRecyclerOther.invalidate();
                mOtherAssetAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the detail screen whose name matches fragtype, with the current rate and sign and the
     * freshly loaded list. The case labels are the FRAG_ field values. Any other text matches no
     * case, so no screen opens, even though loadVisaFinanceDetails has already hidden the summary.
     */
    public void showFragment(final String fragtype) {
        switch (fragtype) {
            case "FRAG_SAVING_ACC":
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtSAFragment(currRate, currSign, visaFinanceDataDetail.getSavingacctbal(), this), "VisaFinanceStmtSAFragment");
                break;
            case "FRAG_FIX_DEPOSIT":
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtFDFragment(currRate, currSign, visaFinanceDataDetail.getFixeddeposit(), this), "VisaFinanceStmtFDFragment");
                break;

            case "FRAG_INVESTMENT_IN_MARKETABLE_SECURITIES":
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtInvestInMarketFragment(currRate, currSign, visaFinanceDataDetail.getInvestmentmutual(), this), "VisaFinanceStmtInvestInMarketFragment");
                break;

            case "FRAG_INVESTMENT_IN_GOVT_BONDS":
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtInvestInBondFragment(currRate, currSign, visaFinanceDataDetail.getInvestmentgovt(), this), "VisaFinanceStmtInvestInBondFragment");
                break;

            case "FRAG_PROVIDENT_FUNDS":
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtPFFragment(currRate, currSign, visaFinanceDataDetail.getPpffunds(), this), "VisaFinanceStmtPFFragment");
                break;

            case "FRAG_LIC":
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtLifeInsuFragment(currRate, currSign, visaFinanceDataDetail.getLicpolicy(), this), "VisaFinanceStmtLifeInsuFragment");
                break;

            case "FRAG_SCHOLARSHIP":
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtScholarshipFragment(currRate, currSign, visaFinanceDataDetail.getScholarships(), this), "VisaFinanceStmtScholarshipFragment");
                break;

            case "FRAG_EDUCATION_LOAN":
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtEduLoanFragment(currRate, currSign, visaFinanceDataDetail.getEducationalloan(), this), "VisaFinanceStmtEduLoanFragment");
                break;

            case "FRAG_INVESTMENT_IN_PRECIOUS_METAL":
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtPrecMetalFragment(currRate, currSign, visaFinanceDataDetail.getPreciousmetals(), this), "VisaFinanceStmtPrecMetalFragment");
                break;

            case "FRAG_INVESTMENT_IN_PROPERTIES":
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtInvestInPropFragment(currRate, currSign, visaFinanceDataDetail.getInvestmentproperty(), this), "VisaFinanceStmtInvestInPropFragment");
                break;

            case "FRAG_INVESTMENT_IN_BUSINESS":
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtInvestInBusinessFragment(currRate, currSign, visaFinanceDataDetail.getInvestmentbusiness(), this), "VisaFinanceStmtInvestInBusinessFragment");
                break;
        }
    }

    /**
     * Adds a Savings Account Balance sheet: header at row 0, one row per account from row 1, the
     * rupee total at row n + 1 and the converted total at n + 2. Two accounts fill rows 1 and 2,
     * and the totals go to rows 3 and 4. It reads the static currSign and currRate, which lets the
     * sheet builders be static.
     */
    public static void getSavingAccount(Workbook workbook, Cell cell, CellStyle headerStyle, VisaFinanceDataDetail visaFinanceDataDetail) {
        Sheet sheet = workbook.createSheet("Savings Account Balance");
        Row row = sheet.createRow(0);

        cell = row.createCell(0);
        cell.setCellValue("Account Holder");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(1);
        cell.setCellValue("Name of Bank");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(2);
        cell.setCellValue("Account #");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(3);
        cell.setCellValue("Balance ( In\u20B9)");
        cell.setCellStyle(headerStyle);

        // 10000 width units is about 39 characters, since POI counts in 1/256 of a character.
        sheet.setColumnWidth(0, 10000);
        sheet.setColumnWidth(1, 10000);
        sheet.setColumnWidth(2, 10000);
        sheet.setColumnWidth(3, 10000);

        double totalBal = 0.0;
        for (int i = 0; i < visaFinanceDataDetail.getSavingacctbal().size(); i++) {
            // Holder, bank and account number go in as text. With HSSF, setting a null String
            // makes the cell blank.
            row = sheet.createRow((i + 1));
            row.createCell(0).setCellValue(visaFinanceDataDetail.getSavingacctbal().get(i).getAccountdolder());
            row.createCell(1).setCellValue(visaFinanceDataDetail.getSavingacctbal().get(i).getBankname());
            row.createCell(2).setCellValue(visaFinanceDataDetail.getSavingacctbal().get(i).getAccountno());
            Cell cell1 = row.createCell(3);

            try {
                // Balances are written as formatted text, with "0.0" for null or unparsable ones,
                // which are left out of totalBal.
                if (visaFinanceDataDetail.getSavingacctbal().get(i).getBalancers() != null) {
                    double bal = Double.parseDouble(visaFinanceDataDetail.getSavingacctbal().get(i).getBalancers());
                    totalBal += bal;
                    cell1.setCellValue(CurrencyFormatter.format2DecAmountDouble(bal));
                } else {
                    cell1.setCellValue("0.0");
                }
            } catch (Exception e) {
                cell1.setCellValue("0.0");
                e.printStackTrace();
            }
        }


        row = sheet.createRow((visaFinanceDataDetail.getSavingacctbal().size() + 1));
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("");
        row.createCell(2).setCellValue("Total (In Rupees)");
        row.createCell(3).setCellValue("\u20B9 " + CurrencyFormatter.format2DecAmountDouble(totalBal));

        Row convertedRow = sheet.createRow((visaFinanceDataDetail.getSavingacctbal().size() + 2));
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("");
        convertedRow.createCell(2).setCellValue("Total (In " + currSign + "@" + currRate + "RS./" + currSign + ")");
        convertedRow.createCell(3).setCellValue(currSign + " " + CurrencyFormatter.format2DecAmountDouble(totalBal / currRate));

    }

    /**
     * Same layout as the savings sheet but with five columns. The totals sit in columns 3 and 4,
     * under Maturity Date and Value.
     */
    public static void getFixedDeposit(Workbook workbook, Cell cell, CellStyle headerStyle, VisaFinanceDataDetail visaFinanceDataDetail) {
        Sheet sheet = workbook.createSheet("Fixed Recurring Deposits");
        Row row = sheet.createRow(0);

        cell = row.createCell(0);
        cell.setCellValue("Account Holder");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(1);
        cell.setCellValue("Name of Bank");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(2);
        cell.setCellValue("Fixed Deposit #");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(3);
        cell.setCellValue("Maturity Date");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(4);
        cell.setCellValue("Value (inc. Accrued Int.)");
        cell.setCellStyle(headerStyle);

        sheet.setColumnWidth(0, 10000);
        sheet.setColumnWidth(1, 10000);
        sheet.setColumnWidth(2, 10000);
        sheet.setColumnWidth(3, 10000);
        sheet.setColumnWidth(4, 10000);

        double totalBal = 0.0;
        for (int i = 0; i < visaFinanceDataDetail.getFixeddeposit().size(); i++) {
            row = sheet.createRow((i + 1));
            row.createCell(0).setCellValue(visaFinanceDataDetail.getFixeddeposit().get(i).getAccountdolder());
            row.createCell(1).setCellValue(visaFinanceDataDetail.getFixeddeposit().get(i).getBankname());
            row.createCell(2).setCellValue(visaFinanceDataDetail.getFixeddeposit().get(i).getFixedepno());
            row.createCell(3).setCellValue(visaFinanceDataDetail.getFixeddeposit().get(i).getMaturitydate());
            Cell cell1 = row.createCell(4);
            try {
                if (visaFinanceDataDetail.getFixeddeposit().get(i).getAccvalue() != null) {
                    double bal = Double.parseDouble(visaFinanceDataDetail.getFixeddeposit().get(i).getAccvalue());
                    // Example: accvalues "100000" and "50000.5" give totalBal 150000.5 for the
                    // rupee total row.
                    totalBal += bal;
                    cell1.setCellValue(CurrencyFormatter.format2DecAmountDouble(bal));
                } else {
                    cell1.setCellValue("0.0");
                }
            } catch (Exception e) {
                cell1.setCellValue("0.0");
                e.printStackTrace();
            }
        }


        row = sheet.createRow((visaFinanceDataDetail.getFixeddeposit().size() + 1));
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("");
        row.createCell(2).setCellValue("");
        row.createCell(3).setCellValue("Total (In Rupees)");
        row.createCell(4).setCellValue("\u20B9 " + CurrencyFormatter.format2DecAmountDouble(totalBal));

        Row convertedRow = sheet.createRow((visaFinanceDataDetail.getFixeddeposit().size() + 2));
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("");
        row.createCell(2).setCellValue("");
        convertedRow.createCell(3).setCellValue("Total (In " + currSign + "@" + currRate + "RS./" + currSign + ")");
        convertedRow.createCell(4).setCellValue(currSign + " " + CurrencyFormatter.format2DecAmountDouble(totalBal / currRate));
    }

    /**
     * Marketable securities sheet. Fields map as in the PDF table: bank name under Security,
     * deposit number under Depository ID, and accvalue under Market Value.
     */
    public static void getInvestmentMutual(Workbook workbook, Cell cell, CellStyle headerStyle, VisaFinanceDataDetail visaFinanceDataDetail) {
        // Slashes are not allowed in sheet names, so the PDF title appears here with spaces
        // instead.
        Sheet sheet = workbook.createSheet("Investment in Marketable Securities Mutual Funds Shares Stocks");
        Row row = sheet.createRow(0);

        cell = row.createCell(0);
        cell.setCellValue("Account Holder");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(1);
        cell.setCellValue("Security (i.e., Stocks/Bonds)");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(2);
        cell.setCellValue("Depository ID");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(3);
        cell.setCellValue("Maturity Date");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(4);
        cell.setCellValue("Market Value");
        cell.setCellStyle(headerStyle);

        sheet.setColumnWidth(0, 10000);
        sheet.setColumnWidth(1, 10000);
        sheet.setColumnWidth(2, 10000);
        sheet.setColumnWidth(3, 10000);
        sheet.setColumnWidth(4, 10000);

        double totalBal = 0.0;
        for (int i = 0; i < visaFinanceDataDetail.getInvestmentmutual().size(); i++) {
            row = sheet.createRow((i + 1));
            row.createCell(0).setCellValue(visaFinanceDataDetail.getInvestmentmutual().get(i).getAccountdolder());
            row.createCell(1).setCellValue(visaFinanceDataDetail.getInvestmentmutual().get(i).getBankname());
            row.createCell(2).setCellValue(visaFinanceDataDetail.getInvestmentmutual().get(i).getFixedepno());
            row.createCell(3).setCellValue(visaFinanceDataDetail.getInvestmentmutual().get(i).getMaturitydate());
            Cell cell1 = row.createCell(4);

            try {
                if (visaFinanceDataDetail.getInvestmentmutual().get(i).getAccvalue() != null) {
                    double bal = Double.parseDouble(visaFinanceDataDetail.getInvestmentmutual().get(i).getAccvalue());
                    totalBal += bal;
                    cell1.setCellValue(CurrencyFormatter.format2DecAmountDouble(bal));
                } else {
                    cell1.setCellValue("0.0");
                }
            } catch (Exception e) {
                cell1.setCellValue("0.0");
                e.printStackTrace();
            }
        }

        row = sheet.createRow((visaFinanceDataDetail.getInvestmentmutual().size() + 1));
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("");
        row.createCell(2).setCellValue("");
        row.createCell(3).setCellValue("Total (In Rupees)");
        row.createCell(4).setCellValue("\u20B9 " + CurrencyFormatter.format2DecAmountDouble(totalBal));

        Row convertedRow = sheet.createRow((visaFinanceDataDetail.getInvestmentmutual().size() + 2));
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("");
        row.createCell(2).setCellValue("");
        convertedRow.createCell(3).setCellValue("Total (In " + currSign + "@" + currRate + "RS./" + currSign + ")");
        convertedRow.createCell(4).setCellValue(currSign + " " + CurrencyFormatter.format2DecAmountDouble(totalBal / currRate));
    }

    /**
     * Bond sheet with the same five columns as the securities sheet; bank name appears under
     * Issuer.
     */
    public static void getInvestmentGovt(Workbook workbook, Cell cell, CellStyle headerStyle, VisaFinanceDataDetail visaFinanceDataDetail) {
        Sheet sheet = workbook.createSheet("Investment in RBI Government Bonds");
        Row row = sheet.createRow(0);

        cell = row.createCell(0);
        cell.setCellValue("Account Holder");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(1);
        cell.setCellValue("Issuer");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(2);
        cell.setCellValue("Depository ID");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(3);
        cell.setCellValue("Maturity Date");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(4);
        cell.setCellValue("Market Value");
        cell.setCellStyle(headerStyle);

        sheet.setColumnWidth(0, 10000);
        sheet.setColumnWidth(1, 10000);
        sheet.setColumnWidth(2, 10000);
        sheet.setColumnWidth(3, 10000);
        sheet.setColumnWidth(4, 10000);

        double totalBal = 0.0;
        for (int i = 0; i < visaFinanceDataDetail.getInvestmentgovt().size(); i++) {
            row = sheet.createRow((i + 1));
            row.createCell(0).setCellValue(visaFinanceDataDetail.getInvestmentgovt().get(i).getAccountdolder());
            row.createCell(1).setCellValue(visaFinanceDataDetail.getInvestmentgovt().get(i).getBankname());
            row.createCell(2).setCellValue(visaFinanceDataDetail.getInvestmentgovt().get(i).getFixedepno());
            row.createCell(3).setCellValue(visaFinanceDataDetail.getInvestmentgovt().get(i).getMaturitydate());
            Cell cell1 = row.createCell(4);

            try {
                if (visaFinanceDataDetail.getInvestmentgovt().get(i).getAccvalue() != null) {
                    double bal = Double.parseDouble(visaFinanceDataDetail.getInvestmentgovt().get(i).getAccvalue());
                    totalBal += bal;
                    cell1.setCellValue(CurrencyFormatter.format2DecAmountDouble(bal));
                } else {
                    cell1.setCellValue("0.0");
                }
            } catch (Exception e) {
                cell1.setCellValue("0.0");
                e.printStackTrace();
            }
        }

        row = sheet.createRow((visaFinanceDataDetail.getInvestmentgovt().size() + 1));
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("");
        row.createCell(2).setCellValue("");
        row.createCell(3).setCellValue("Total (In Rupees)");
        row.createCell(4).setCellValue("\u20B9 " + CurrencyFormatter.format2DecAmountDouble(totalBal));

        Row convertedRow = sheet.createRow((visaFinanceDataDetail.getInvestmentgovt().size() + 2));
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("");
        row.createCell(2).setCellValue("");
        convertedRow.createCell(3).setCellValue("Total (In " + currSign + "@" + currRate + "RS./" + currSign + ")");
        convertedRow.createCell(4).setCellValue(currSign + " " + CurrencyFormatter.format2DecAmountDouble(totalBal / currRate));
    }

    /**
     * Provident fund sheet laid out like the savings sheet, except that the account number comes
     * from getAcctno.
     */
    public static void getPPFNSS(Workbook workbook, Cell cell, CellStyle headerStyle, VisaFinanceDataDetail visaFinanceDataDetail) {
        Sheet sheet = workbook.createSheet("Public Provident Fund  EPF  PF  NSS");
        Row row = sheet.createRow(0);

        cell = row.createCell(0);
        cell.setCellValue("Account Holder");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(1);
        cell.setCellValue("Name of Bank");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(2);
        cell.setCellValue("Account #");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(3);
        cell.setCellValue("Balance ( In\u20B9)");
        cell.setCellStyle(headerStyle);

        sheet.setColumnWidth(0, 10000);
        sheet.setColumnWidth(1, 10000);
        sheet.setColumnWidth(2, 10000);
        sheet.setColumnWidth(3, 10000);

        double totalBal = 0.0;
        for (int i = 0; i < visaFinanceDataDetail.getPpffunds().size(); i++) {
            row = sheet.createRow((i + 1));
            row.createCell(0).setCellValue(visaFinanceDataDetail.getPpffunds().get(i).getAccountdolder());
            row.createCell(1).setCellValue(visaFinanceDataDetail.getPpffunds().get(i).getBankname());
            row.createCell(2).setCellValue(visaFinanceDataDetail.getPpffunds().get(i).getAcctno());
            Cell cell1 = row.createCell(3);
            try {
                if (visaFinanceDataDetail.getPpffunds().get(i).getBalancers() != null) {
                    double bal = Double.parseDouble(visaFinanceDataDetail.getPpffunds().get(i).getBalancers());
                    totalBal += bal;
                    cell1.setCellValue(CurrencyFormatter.format2DecAmountDouble(bal));
                } else {
                    cell1.setCellValue("0.0");
                }
            } catch (Exception e) {
                cell1.setCellValue("0.0");
                e.printStackTrace();
            }
        }


        row = sheet.createRow((visaFinanceDataDetail.getPpffunds().size() + 1));
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("");
        row.createCell(2).setCellValue("Total (In Rupees)");
        row.createCell(3).setCellValue("\u20B9 " + CurrencyFormatter.format2DecAmountDouble(totalBal));

        Row convertedRow = sheet.createRow((visaFinanceDataDetail.getPpffunds().size() + 2));
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("");
        convertedRow.createCell(2).setCellValue("Total (In " + currSign + "@" + currRate + "RS./" + currSign + ")");
        convertedRow.createCell(3).setCellValue(currSign + " " + CurrencyFormatter.format2DecAmountDouble(totalBal / currRate));
    }

    /**
     * Insurance sheet with holder, company, policy number and cash surrender value. The totals sit
     * in columns 2 and 3.
     */
    public static void getLicPolicy(Workbook workbook, Cell cell, CellStyle headerStyle, VisaFinanceDataDetail visaFinanceDataDetail) {
        Sheet sheet = workbook.createSheet("Life Insurance Policy Surrender Value");
        Row row = sheet.createRow(0);

        cell = row.createCell(0);
        cell.setCellValue("Policy Holder");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(1);
        cell.setCellValue("Insurance Company");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(2);
        cell.setCellValue("Policy #");
        cell.setCellStyle(headerStyle);

        cell = row.createCell(3);
        cell.setCellValue("Cash Surrender Value");
        cell.setCellStyle(headerStyle);

        sheet.setColumnWidth(0, 10000);
        sheet.setColumnWidth(1, 10000);
        sheet.setColumnWidth(2, 10000);
        sheet.setColumnWidth(3, 10000);

        double totalBal = 0.0;
        for (int i = 0; i < visaFinanceDataDetail.getLicpolicy().size(); i++) {
            row = sheet.createRow((i + 1));
            row.createCell(0).setCellValue(visaFinanceDataDetail.getLicpolicy().get(i).getPolicyholder());
            row.createCell(1).setCellValue(visaFinanceDataDetail.getLicpolicy().get(i).getInsurancecompany());
            row.createCell(2).setCellValue(visaFinanceDataDetail.getLicpolicy().get(i).getPolicyno());
            Cell cell1 = row.createCell(3);
            try {
                if (visaFinanceDataDetail.getLicpolicy().get(i).getCashsurrender() != null) {
                    double bal = Double.parseDouble(visaFinanceDataDetail.getLicpolicy().get(i).getCashsurrender());
                    totalBal += bal;
                    cell1.setCellValue(CurrencyFormatter.format2DecAmountDouble(bal));
                } else {
                    cell1.setCellValue("0.0");
                }
            } catch (Exception e) {
                cell1.setCellValue("0.0");
                e.printStackTrace();
            }
        }

        row = sheet.createRow((visaFinanceDataDetail.getLicpolicy().size() + 1));
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("");
        row.createCell(2).setCellValue("Total (In Rupees)");
        row.createCell(3).setCellValue("\u20B9 " + CurrencyFormatter.format2DecAmountDouble(totalBal));

        Row convertedRow = sheet.createRow((visaFinanceDataDetail.getLicpolicy().size() + 2));
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("");
        convertedRow.createCell(2).setCellValue("Total (In " + currSign + "@" + currRate + "RS./" + currSign + ")");
        convertedRow.createCell(3).setCellValue(currSign + " " + CurrencyFormatter.format2DecAmountDouble(totalBal / currRate));
    }

    /**
     * Two-column scholarship sheet. Items run from row 1, with the totals at n + 1 and n + 2 and
     * their labels in column 0.
     */
    public static void getScholarships(Workbook wb, Cell c, CellStyle headerStyle, VisaFinanceDataDetail currentList) {
        Sheet sheet1 = wb.createSheet("Scholarships");
        Row row = sheet1.createRow(0);
        Cell cell = row.createCell(0);
        cell.setCellValue("Name of Scholarships");
        cell.setCellStyle(headerStyle);
        cell = row.createCell(1);
        cell.setCellValue("Amount");
        //Setting column widths
        sheet1.setColumnWidth(0,10000);
        sheet1.setColumnWidth(1,10000);
        cell.setCellStyle(headerStyle);
        double scholarship_amt = 0.0;
        //Create data cells

        for (int i = 0; i < currentList.getScholarships().size(); i++) {
            row = sheet1.createRow(i + 1);
            row.createCell(0).setCellValue(currentList.getScholarships().get(i).getScholarshipname());
            Cell crunchifyCell = row.createCell(1);
            try{
                if(currentList.getScholarships().get(i).getScholarshipamt()!=null) {
                    Double val = Double.parseDouble(currentList.getScholarships().get(i).getScholarshipamt());
                    // Example: amounts "10000" and "2500" give scholarship_amt 12500. A null
                    // amount shows "0.0" and adds nothing.
                    scholarship_amt = scholarship_amt + val;
                    crunchifyCell.setCellValue(CurrencyFormatter.format2DecAmountDouble(val));
                }else{
                    crunchifyCell.setCellValue("0.0");
                }
            }catch (Exception e){
                crunchifyCell.setCellValue("0.0");
                e.printStackTrace();
            }
        }
        row = sheet1.createRow(currentList.getScholarships().size() + 1);
        row.createCell(0).setCellValue("Total (In Rupees)");
        row.createCell(1).setCellValue("₹ "+ CurrencyFormatter.format2DecAmountDouble(scholarship_amt));
        row = sheet1.createRow(currentList.getScholarships().size() + 2);
        row.createCell(0).setCellValue("Total (In " + currSign +"@"+currRate+"RS./"+ currSign +")");
        row.createCell(1).setCellValue(currSign +" "+ CurrencyFormatter.format2DecAmountDouble(scholarship_amt/currRate));

    }

    /**
     * Two-column sheet of bank and loan amount, with the same row layout as the scholarship sheet.
     */
    public static void getEducationalLoan(Workbook wb, Cell c, CellStyle headerStyle, VisaFinanceDataDetail currentList) {
        Sheet sheet1 = wb.createSheet("Educational Loan");
        Row row = sheet1.createRow(0);
        Cell cell = row.createCell(0);
        cell.setCellValue("Bank Name");
        cell.setCellStyle(headerStyle);
        cell = row.createCell(1);
        cell.setCellValue("Amount");
        sheet1.setColumnWidth(0,10000);
        sheet1.setColumnWidth(1,10000);
        cell.setCellStyle(headerStyle);
        double educational_amt = 0.0;

        //Create data cells
        for (int i = 0; i < currentList.getEducationalloan().size(); i++) {
            row = sheet1.createRow(i + 1);
            row.createCell(0).setCellValue(currentList.getEducationalloan().get(i).getBankname());
            Cell crunchifyCell = row.createCell(1);
            try{
                if(currentList.getEducationalloan().get(i).getLoanamt()!=null) {
                    Double val = Double.parseDouble(currentList.getEducationalloan().get(i).getLoanamt());
                    educational_amt = educational_amt + val;
                    crunchifyCell.setCellValue(CurrencyFormatter.format2DecAmountDouble(val));
                }else{
                    crunchifyCell.setCellValue("0.0");
                }
            }catch (Exception e){
                crunchifyCell.setCellValue("0.0");
                e.printStackTrace();
            }
        }
        row = sheet1.createRow(currentList.getEducationalloan().size() + 1);
        row.createCell(0).setCellValue("Total (In Rupees)");
        row.createCell(1).setCellValue("₹ "+CurrencyFormatter.format2DecAmountDouble(educational_amt));
        row = sheet1.createRow(currentList.getEducationalloan().size() + 2);
        row.createCell(0).setCellValue("Total (In "+ currSign +"@"+currRate+"RS./"+ currSign +")");
        row.createCell(1).setCellValue(currSign+" "+ CurrencyFormatter.format2DecAmountDouble(educational_amt/currRate));

    }

    /**
     * Three columns, with the type column narrower at 5000 units, about 19 characters. Weight is
     * written as text, and only the amount is summed.
     */
    public static void getPreciousMetal(Workbook wb, Cell c, CellStyle headerStyle, VisaFinanceDataDetail currentList) {
        Sheet sheet1 = wb.createSheet("Precious Metal");
        Row row = sheet1.createRow(0);
        Cell cell = row.createCell(0);
        cell.setCellValue("Type");
        cell.setCellStyle(headerStyle);
        cell = row.createCell(1);
        cell.setCellValue("Weight");
        cell.setCellStyle(headerStyle);
        cell = row.createCell(2);
        cell.setCellValue("Amount");
        cell.setCellStyle(headerStyle);
        //Setting column widths
        sheet1.setColumnWidth(0,5000);
        sheet1.setColumnWidth(1,10000);
        sheet1.setColumnWidth(2,10000);
        double premetal_amt = 0.0;

        //Create data cells
        for (int i = 0; i < currentList.getPreciousmetals().size(); i++) {
            row = sheet1.createRow(i + 1);
            row.createCell(0).setCellValue(currentList.getPreciousmetals().get(i).getType());
            row.createCell(1).setCellValue(currentList.getPreciousmetals().get(i).getWeight());
            Cell crunchifyCell = row.createCell(2);
            try{
                if(currentList.getPreciousmetals().get(i).getAmount()!=null) {
                    Double val = Double.parseDouble(currentList.getPreciousmetals().get(i).getAmount());
                    premetal_amt = premetal_amt + val;
                    crunchifyCell.setCellValue(CurrencyFormatter.format2DecAmountDouble(val));
                }else {
                    crunchifyCell.setCellValue("0.0");
                }
            }catch (Exception e){
                crunchifyCell.setCellValue("0.0");
                e.printStackTrace();
            }
        }
        row = sheet1.createRow(currentList.getPreciousmetals().size() + 1);
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("Total (In Rupees)");
        row.createCell(2).setCellValue("₹ "+CurrencyFormatter.format2DecAmountDouble(premetal_amt));
        row = sheet1.createRow(currentList.getPreciousmetals().size() + 2);
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("Total (In "+ currSign +"@"+currRate+"RS./"+ currSign +")");
        row.createCell(2).setCellValue(currSign+" "+ CurrencyFormatter.format2DecAmountDouble(premetal_amt/currRate));

    }

    /**
     * Owner, address and market value per property. The totals sit in columns 1 and 2, under the
     * address and value headers.
     */
    public static void getInvestmentProperty(Workbook wb, Cell c, CellStyle headerStyle, VisaFinanceDataDetail currentList) {
        Sheet sheet1 = wb.createSheet("Investment in Property");
        Row row = sheet1.createRow(0);
        Cell cell = row.createCell(0);
        cell.setCellValue("Owner");
        cell.setCellStyle(headerStyle);
        cell = row.createCell(1);
        cell.setCellValue("Property Address");
        cell.setCellStyle(headerStyle);
        cell = row.createCell(2);
        cell.setCellValue("Market Value");
        cell.setCellStyle(headerStyle);
        //Setting column widths
        sheet1.setColumnWidth(0,10000);
        sheet1.setColumnWidth(1,10000);
        sheet1.setColumnWidth(2,10000);
        double insvproperty_amt = 0.0;

        //Create data cells
        for (int i = 0; i < currentList.getInvestmentproperty().size(); i++) {
            row = sheet1.createRow(i + 1);
            row.createCell(0).setCellValue(currentList.getInvestmentproperty().get(i).getOwner());
            row.createCell(1).setCellValue(currentList.getInvestmentproperty().get(i).getPropertyaddress());
            Cell crunchifyCell = row.createCell(2);
            try{
                if(currentList.getInvestmentproperty().get(i).getMarketvalue()!=null) {
                    Double val = Double.parseDouble(currentList.getInvestmentproperty().get(i).getMarketvalue());
                    insvproperty_amt = insvproperty_amt + val;
                    crunchifyCell.setCellValue(CurrencyFormatter.format2DecAmountDouble(val));
                }else {
                    crunchifyCell.setCellValue("0.0");
                }
            }catch (Exception e){
                crunchifyCell.setCellValue("0.0");
                e.printStackTrace();
            }
        }
        row = sheet1.createRow(currentList.getInvestmentproperty().size() + 1);
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("Total (In Rupees)");
        row.createCell(2).setCellValue("₹ "+CurrencyFormatter.format2DecAmountDouble(insvproperty_amt));
        row = sheet1.createRow(currentList.getInvestmentproperty().size() + 2);
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("Total (In "+ currSign +"@"+currRate+"RS./"+ currSign +")");
        row.createCell(2).setCellValue(currSign+" "+ CurrencyFormatter.format2DecAmountDouble(insvproperty_amt/currRate));

    }

    /**
     * Same columns as the property sheet, including the Property Address header, filled from each
     * business entry's getPropertyaddress.
     */
    public static void getInvestmentBusiness(Workbook wb, Cell c, CellStyle headerStyle, VisaFinanceDataDetail currentList) {
        Sheet sheet1 = wb.createSheet("Investment in Business");
        Row row = sheet1.createRow(0);
        Cell cell = row.createCell(0);
        cell.setCellValue("Owner");
        cell.setCellStyle(headerStyle);
        cell = row.createCell(1);
        cell.setCellValue("Property Address");
        cell.setCellStyle(headerStyle);
        cell = row.createCell(2);
        cell.setCellValue("Market Value");
        cell.setCellStyle(headerStyle);
        //Setting column widths
        sheet1.setColumnWidth(0,10000);
        sheet1.setColumnWidth(1,10000);
        sheet1.setColumnWidth(2,10000);
        double insvbusiness_amt = 0.0;

        //Create data cells
        for (int i = 0; i < currentList.getInvestmentbusiness().size(); i++) {
            row = sheet1.createRow(i + 1);
            row.createCell(0).setCellValue(currentList.getInvestmentbusiness().get(i).getOwner());
            row.createCell(1).setCellValue(currentList.getInvestmentbusiness().get(i).getPropertyaddress());
            Cell crunchifyCell = row.createCell(2);
            try{
                if(currentList.getInvestmentbusiness().get(i).getMarketvalue()!=null) {
                    Double val = Double.parseDouble(currentList.getInvestmentbusiness().get(i).getMarketvalue());
                    insvbusiness_amt = insvbusiness_amt + val;
                    crunchifyCell.setCellValue(CurrencyFormatter.format2DecAmountDouble(val));
                }else {
                    crunchifyCell.setCellValue("0.0");
                }
            }catch (Exception e){
                crunchifyCell.setCellValue("0.0");
                e.printStackTrace();
            }
        }
        row = sheet1.createRow(currentList.getInvestmentbusiness().size() + 1);
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("Total (In Rupees)");
        row.createCell(2).setCellValue("₹ "+CurrencyFormatter.format2DecAmountDouble(insvbusiness_amt));
        row = sheet1.createRow(currentList.getInvestmentbusiness().size() + 2);
        row.createCell(0).setCellValue("");
        row.createCell(1).setCellValue("Total (In "+ currSign +"@"+currRate+"RS./"+ currSign +")");
        row.createCell(2).setCellValue(currSign+" "+ CurrencyFormatter.format2DecAmountDouble(insvbusiness_amt/currRate));

    }

    //Return the MIME type by passing url.
    public String get_mime_type(String url) {
        String type = null;
        // Takes the text after the last dot, so ".../FinancialStatement.xls" gives "xls", and
        // MimeTypeMap turns that into a MIME type. An unknown extension gives null, which
        // setDataAndType accepts.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Parses value and returns 0 for null, because parseDouble throws NullPointerException, or for
     * any non-numeric text, after printing the stack trace. Surrounding spaces are allowed, so "
     * 12.5 " gives 12.5.
     */
    public static double parseOrZero(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared static views are released only while they still belong to this layout.
        View root = getView();
        if (root != null && contetStatement == root.findViewById(R.id.contentFinaceStatement)) {
            contetStatement = null;
            rl_assetmain = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the static totals, including the other-asset adapter's running total, so a later
        // instance starts from zero until updateData recomputes them.
        total_liq = 0;
        total_other = 0;
        VisaOtherAssetsAdapter.other_tot = 0;
    }
}
