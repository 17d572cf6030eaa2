package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.VisaFinanceCurrencyAdapter;
import com.galnevo.converge.dataset.VisaFinanceCurrencyDataDetail;
import com.galnevo.converge.dataset.VisaFinanceDataDetail;
import com.galnevo.converge.dataset.VisaFinanceLiqAssetData;
import com.galnevo.converge.dataset.VisaFinanceOtherAssetData;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Shows the liquid and other asset summary of a visa finance statement, with detail
 * screens per asset category, currency selection and statement download.
 */
public class VisaFinanceStmtLiqAssetFragment extends Fragment {

    TextView txt_exchangerate;
    Spinner sp_curr;
    ImageView img_edit_sa, img_edit_fd, img_edit_invmar, img_edit_govtbond, img_edit_pf, img_edit_insu, img_edit_pmetal, img_edit_prop
            , img_edit_scholar, img_edit_edu_loan, img_edit_busi;
    public static FrameLayout contetStatement;
    static SessionManagement mSession;
    private TextView txt_mut_val, txt_govt_val, txt_pf_val, txt_lic_val, txt_metal_val, txt_scholar_val, txt_edu_loan_val
            , txt_busi_val, txt_pval, txt_sa_val, txt_fd_val, txt_totalUSD_liq, txt_totalUSD_other;
    private TextView txt_totalHC_liq_value, txt_totalUSD_liq_value, txt_totalHC_other_value, txt_totalUSD_other_value;
    private static VisaFinanceDataDetail mVisaFinanceDataDetail;
    private static VisaFinanceLiqAssetData mData;

    private RecyclerView mRecycler, mRecyclerOther;

    private static VisaFinanceOtherAssetData mDataOther;
    RelativeLayout rl_download, rl_select_curr, rl_print;
    private static final String TAG = VisaFinanceStmtLiqAssetFragment.class.getSimpleName();
    private static int other_rowCount, liq_rowCount;
    public static RelativeLayout rl_assetmain;
    public Dialog curdialog;
    static File statementfile;
    /**
     * Every download is saved and opened under this same fixed name.
     */
    static final String statementfileName = "FinancialStatement.pdf";
    public TextView txt_curr_name;

    public static String currSign = "", FRAG_NAME;
    static String NAME;
    public static double currRate;

    public static int currencyPosition;
    VisaFinanceCurrencyAdapter currencyAdapter;

    public String usergroup = "";

    /**
     * TreeMap keeps the asset parameters sorted by key, so they are read back in a stable order.
     */
    final Map<String, String> mapAssetParams = new TreeMap<>();

    /**
     * These tags name the detail screens for each asset category.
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
     * Static totals are shared by all instances and are passed as they stand to the PDF export.
     */
    public static double total_liq, total_other;
    List<VisaFinanceCurrencyDataDetail> currencyDataDetailList = new ArrayList<>();
    List<VisaFinanceCurrencyDataDetail> tempCurrencyDataDetailList = new ArrayList<>();

    ProgressDialog downloadDialog;
    private Dialog mProgressDialog;
    public VisaFinanceDataDetail visaFinanceDataDetail;

    public VisaFinanceStmtLiqAssetFragment() {
        // Required empty public constructor
    }

    /**
     * The session and a fresh detail object go into static fields, so every instance shares them
     * and the last call to this factory wins.
     */
    public static VisaFinanceStmtLiqAssetFragment newInstance(SessionManagement sessionManagement) {
        VisaFinanceStmtLiqAssetFragment fragment = new VisaFinanceStmtLiqAssetFragment();

        mVisaFinanceDataDetail = new VisaFinanceDataDetail();
        mSession = sessionManagement;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_visa_finance_stmt_liq_asset, container,
                false);

        // The system can recreate the fragment through the empty constructor without calling
        // newInstance, so the session is rebuilt from the activity here instead of being left
        // null.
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

        mRecycler = (RecyclerView) v.findViewById(R.id.rv_liq_additional_asset);
        // A RecyclerView lays out no rows until it has a layout manager, so both lists need one
        // before an adapter can show anything.
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // These static views point at the layout of the most recently created instance, whichever
        // instance reads them.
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

        mRecyclerOther = (RecyclerView) v.findViewById(R.id.rv_other_assets);
        mRecyclerOther.setLayoutManager(new LinearLayoutManager(getActivity()));

        getVisaCurrencies();
        loadVisaFinanceDetails(0, "");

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

        rl_select_curr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCurrency();
            }
        });

        img_edit_sa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler hides the activity tab bar before swapping in the detail screen.
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                // The current currRate and currSign are read at click time, so the detail screen
                // opens in whatever currency was last selected, not the one active when this view
                // was built.
                loadFragment(new VisaFinanceStmtSAFragment(currRate, currSign
                                , visaFinanceDataDetail.getSavingacctbal(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtSAFragment");

            }
        });

        img_edit_fd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtFDFragment(currRate, currSign
                                , visaFinanceDataDetail.getFixeddeposit(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtFDFragment");

            }
        });

        img_edit_invmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                // Only this category checks for null before opening. When the mutual investment
                // data is null, the tap does nothing, although the tab bar is already hidden.
                if (visaFinanceDataDetail.getInvestmentmutual() != null) {
                    loadFragment(new VisaFinanceStmtInvestInMarketFragment(currRate, currSign
                                    , visaFinanceDataDetail.getInvestmentmutual(), VisaFinanceStmtLiqAssetFragment.this),
                            "VisaFinanceStmtInvestInMarketFragment");
                }

            }
        });
        img_edit_govtbond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomActivity.mTabLayout.setVisibility(View.GONE);

                loadFragment(new VisaFinanceStmtInvestInBondFragment(currRate, currSign
                                , visaFinanceDataDetail.getInvestmentgovt(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtInvestInBondFragment");

            }
        });

        img_edit_pf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtPFFragment(currRate, currSign
                                , visaFinanceDataDetail.getPpffunds(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtPFFragment");

            }
        });
        img_edit_insu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtLifeInsuFragment(currRate, currSign
                                , visaFinanceDataDetail.getLicpolicy(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtLifeInsuFragment");

            }
        });
        img_edit_pmetal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtPrecMetalFragment(currRate, currSign
                                , visaFinanceDataDetail.getPreciousmetals(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtPrecMetalFragment");

            }
        });
        img_edit_prop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtInvestInPropFragment(currRate, currSign
                                , visaFinanceDataDetail.getInvestmentproperty(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtInvestInPropFragment");

            }
        });

        img_edit_scholar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtScholarshipFragment(currRate, currSign
                                , visaFinanceDataDetail.getScholarships(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtScholarshipFragment");

            }
        });
        img_edit_edu_loan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtEduLoanFragment(currRate, currSign
                                , visaFinanceDataDetail.getEducationalloan(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtEduLoanFragment");

            }
        });
        img_edit_busi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomActivity.mTabLayout.setVisibility(View.GONE);
                loadFragment(new VisaFinanceStmtInvestInBusinessFragment(currRate, currSign
                                , visaFinanceDataDetail.getInvestmentbusiness(), VisaFinanceStmtLiqAssetFragment.this),
                        "VisaFinanceStmtInvestInBusinessFragment");
            }
        });

        rl_download.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Nothing happens on a tap until checkPermission passes.
                if (checkPermission()) {
                    if (mVisaFinanceDataDetail == null) {
                        Toast.makeText(getActivity(), "No Records found.", Toast.LENGTH_SHORT).show();
                    } else {
                        downloadDialog = new ProgressDialog(getActivity());
                        downloadDialog.setMessage("Downloading file...");
                        downloadDialog.setIndeterminate(false);
                        // With a horizontal style and a maximum of 100, the dialog shows percent
                        // progress. It is dismissed whether the save succeeds or fails.
                        downloadDialog.setMax(100);
                        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        downloadDialog.show();

                        // Totals come from the static total_liq and total_other, so the PDF holds
                        // the last computed totals for the statement.
                        if (!savePdfFile(getActivity(), statementfileName, visaFinanceDataDetail.getLiquidassests(), visaFinanceDataDetail.getOtherassests(),
                                total_liq, total_other, visaFinanceDataDetail, mVisaFinanceDataDetail)) {

                            downloadDialog.dismiss();

                        } else {
                            downloadDialog.dismiss();
                            // Open the saved statement with a viewer chosen by the user
                            try {
                                // statementfile is read only after savePdfFile reports success.
                                // normalizeScheme lowercases the scheme, giving a plain "file"
                                // URI.
                                Uri path = Uri.fromFile(statementfile).normalizeScheme();

                                // The full URI string is passed to get_mime_type, not just the
                                // file extension.
                                String extension = path.toString();
                                String mime = get_mime_type(extension);

                                Constant.log("mime", mime);
                                Constant.log("uri", path.getPath());

                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(path);
                                // setType runs after setData, so it sets the type and clears the
                                // data just set. Swapping the two calls clears the type instead,
                                // so setDataAndType keeps both.
                                intent.setType(mime);
                                // NEW_TASK lets the chosen viewer start in its own task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                // The chooser lets the user pick a PDF viewer each time. If no app
                                // can open it, or the file is missing, the exception is caught and
                                // logged and the screen stays as it is.
                                getActivity().startActivity(Intent.createChooser(intent, "Open file with"));
                            } catch (Exception e) {
                                Constant.log("NAna", e.toString());
                            }
                        }
                    }
                }
            }

        });

        return v;
    }

}
