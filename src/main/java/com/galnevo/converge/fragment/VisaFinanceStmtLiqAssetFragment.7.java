package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.adapter.VisaLiqAssetsAdapter;
import com.galnevo.converge.adapter.VisaOtherAssetsAdapter;
import com.galnevo.converge.dataset.VisaFinanceData;
import com.galnevo.converge.dataset.VisaFinanceDataDetail;
import com.galnevo.converge.dataset.VisaFinanceLiqAssetData;
import com.galnevo.converge.dataset.VisaFinanceMSGData;
import com.galnevo.converge.dataset.VisaFinanceOtherAssetData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CurrencyFormatter;
import com.galnevo.converge.util.SessionManagement;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asset summary for the visa finance statement, which also hosts the per-category detail screens
 * in contetStatement.
 */
public class VisaFinanceStmtLiqAssetFragment extends Fragment {

    public TextView txt_curr_name;
    private TextView txt_sa_val, txt_totalHC_liq_value, txt_fd_val, txt_mut_val, txt_govt_val, txt_pf_val, txt_lic_val,
            txt_metal_val, txt_scholar_val, txt_edu_loan_val, txt_pval, txt_busi_val, txt_totalUSD_liq_value, txt_totalUSD_other_value;

    private TextView txt_totalUSD_liq, txt_totalUSD_other, txt_totalHC_other_value;
    private RecyclerView mRecycler, mRecyclerOther;
    public VisaFinanceDataDetail visaFinanceDataDetail;
    /**
     * These statics are shared across all instances. Detail fragments receive the rate and sign as
     * they stand when showFragment runs.
     */
    public static double currRate = 0.0;
    public static String currSign = "";

    public static double total_liq = 0.0, total_other = 0.0;

    private static final String TAG = VisaFinanceStmtLiqAssetFragment.class.getSimpleName();
    private Dialog mProgressDialog;
    public static RelativeLayout rl_assetmain;
    TextView txt_exchangerate;

    static SessionManagement mSession;
    public static FrameLayout contetStatement;

    /**
     * Fetches the statement for the session's student, sets the rate and sign, fills the summary,
     * then shows either the summary or the fragname detail. pos is not read here.
     */
    public void loadVisaFinanceDetails(final int pos, final String fragname) {
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<VisaFinanceData> loginCall = apiInterface.getVisaFinanceDetails(mSession.getTokenId(), mSession.getStudentId());
            loginCall.enqueue(new Callback<VisaFinanceData>() {
                @Override
                public void onResponse(Call<VisaFinanceData> call, Response<VisaFinanceData> response) {
                    // Only HTTP 200 is parsed. Other codes and a non-"true" status just close the
                    // progress dialog.
                    if (response.code() == 200) {
                        try {
                            VisaFinanceData jsonResponse = response.body();
                            // Here the status is matched without regard to case.
                            if (jsonResponse.getStatus().equalsIgnoreCase("true")) {
                                visaFinanceDataDetail = new VisaFinanceDataDetail();
                                visaFinanceDataDetail = null;
                                visaFinanceDataDetail = jsonResponse.getData();

                                txt_curr_name.setText(visaFinanceDataDetail.getDollarsign());
                                txt_exchangerate.setText(visaFinanceDataDetail.getDollarvalue());

                                try {
                                    // On a parse failure currRate keeps its previous static value,
                                    // which is 0.0 before any successful load.
                                    currRate = Double.parseDouble(visaFinanceDataDetail.getDollarvalue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // "US Dollar (USD)" gives "USD". If "(" has no ")" after it,
                                    // substring throws, the catch runs, and currSign keeps its
                                    // previous value.
                                    if (visaFinanceDataDetail.getDollarsign().contains("(")) {
                                        currSign = visaFinanceDataDetail.getDollarsign().substring(
                                                visaFinanceDataDetail.getDollarsign().indexOf("(") + 1, visaFinanceDataDetail.getDollarsign().indexOf(")"));
                                    } else
                                        currSign = visaFinanceDataDetail.getDollarsign();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // updateData also recomputes the static totals, so it runs before
                                // any detail screen is opened.
                                updateData(visaFinanceDataDetail, visaFinanceDataDetail.getLiquidassests(), visaFinanceDataDetail.getOtherassests());

                                // An empty fragname shows the asset summary with tabs. Any other
                                // value hides the summary and tabs and opens that detail screen in
                                // contetStatement.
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
     * Sends params to addFinance. On a "true" status it clears the totals, closes the current
     * detail screen and reloads the statement, returning to fragname.
     */
    public void addEditRemoveAccount(final int pos, Map<String, String> params, final String fragname) {
        Constant.log(TAG, fragname);
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<VisaFinanceMSGData> loginCall = apiInterface.addFinance(mSession.getTokenId(), params);

            loginCall.enqueue(new Callback<VisaFinanceMSGData>() {
                @Override
                public void onResponse(Call<VisaFinanceMSGData> call, Response<VisaFinanceMSGData> response) {
                    if (response.code() == 200) {
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                            VisaFinanceMSGData jsonResponse = response.body();
                            // This check is case-sensitive, unlike the "true" check in
                            // loadVisaFinanceDetails, so only an exact lowercase "true" triggers
                            // the reload.
                            if (jsonResponse.getStatus().equals("true")) {

                                // pos 0 reloads without showing the server message.
                                if (pos != 0)
                                    Constant.showAlert(jsonResponse.getMessage(), getActivity());

                                // The totals are cleared before the reload. If the reload fails,
                                // they stay at 0 until updateData runs again.
                                total_other = 0.0;
                                total_liq = 0.0;

                                try {
                                    // This pops the detail screen that sent the change, so the
                                    // reload below can show the summary or reopen fragname.
                                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Passing fragname through returns the user to the same detail
                                // screen with fresh data.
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
     * Fills every field and total from liq and oth. The totals include each additional asset row
     * and the other-assets adapter's static total.
     */
    public void updateData(VisaFinanceDataDetail visaFinanceData, VisaFinanceLiqAssetData liq, VisaFinanceOtherAssetData oth) {
        double sa = 0, fd = 0, invmf = 0, invbs = 0, ppf = 0, lic = 0, pm = 0, sch = 0, edu = 0, inp = 0, bus = 0;
        VisaLiqAssetsAdapter mAdapterAsset;
        VisaOtherAssetsAdapter mOtherAssetAdapter;
        try {
            try {
                edu = Double.parseDouble(visaFinanceData.getLiquidassests().getEducationalloan());
                sa = Double.parseDouble(visaFinanceData.getLiquidassests().getSavingacctbal());
                fd = Double.parseDouble(visaFinanceData.getLiquidassests().getFixeddeposit());
                invmf = Double.parseDouble(visaFinanceData.getLiquidassests().getInvestmentmutual());
                invbs = Double.parseDouble(visaFinanceData.getLiquidassests().getInvestmentgovt());
                ppf = Double.parseDouble(visaFinanceData.getLiquidassests().getPpffunds());
                lic = Double.parseDouble(visaFinanceData.getLiquidassests().getLicpolicy());
                sch = Double.parseDouble(visaFinanceData.getLiquidassests().getScholarships());
                pm = Double.parseDouble(visaFinanceData.getLiquidassests().getPreciousmetals());
                inp = Double.parseDouble(visaFinanceData.getOtherassests().getInvestmentproperty());
                bus = Double.parseDouble(visaFinanceData.getOtherassests().getInvestmentbusiness());
            } catch (Exception e) {
                // a failed business value also drops the property value
                inp = 0;
                e.printStackTrace();
            }
            try {
                // Each display step catches only NumberFormatException. A null string makes
                // Double.parseDouble throw NullPointerException, which skips every later step
                // through the outer catch.
                txt_sa_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(liq.getSavingacctbal())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                txt_fd_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(liq.getFixeddeposit())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                txt_mut_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(liq.getInvestmentmutual())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                txt_govt_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(liq.getInvestmentgovt())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                txt_pf_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(liq.getPpffunds())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                txt_lic_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(liq.getLicpolicy())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                txt_metal_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(liq.getPreciousmetals())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                txt_scholar_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(liq.getScholarships())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                txt_edu_loan_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(liq.getEducationalloan())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                txt_pval.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(oth.getInvestmentproperty())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                txt_busi_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(oth.getInvestmentbusiness())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            total_liq = sa + fd + invmf + invbs + ppf + lic + pm + sch + edu;
            // VisaOtherAssetsAdapter.other_tot is a static value, read here before this call
            // builds a new other-assets adapter.
            total_other = inp + bus + VisaOtherAssetsAdapter.other_tot;

            // These loops have no catch of their own. A null or non-numeric assetamount jumps to
            // the outer catch, so neither total is written and the lists keep their old adapters.
            if (liq.getAdditionalasset() != null) {
                for (int i = 0; i < liq.getAdditionalasset().size(); i++) {
                    total_liq = total_liq + Double.parseDouble(liq.getAdditionalasset().get(i).getAssetamount());
                }
            }

            if (oth.getOtheraddasset() != null) {
                for (int i = 0; i < oth.getOtheraddasset().size(); i++) {
                    total_other = total_other + Double.parseDouble(oth.getOtheraddasset().get(i).getAssetamount());
                }
            }

            txt_totalHC_liq_value.setText("₹ " + CurrencyFormatter.format2DecAmountDouble(total_liq));
            txt_totalHC_other_value.setText("₹ " + CurrencyFormatter.format2DecAmountDouble(total_other));

            txt_totalUSD_liq.setText("Total (in " + currSign + "@" + String.valueOf(currRate) + " RS./" + currSign + ")");
            txt_totalUSD_other.setText("Total (in " + currSign + "@" + String.valueOf(currRate) + " RS./" + currSign + ")");

            // Both totals are in rupees and are divided by currRate, the rupees per unit of
            // currSign. For example, 166000 at 83.0 shows "(USD 2,000.00)", with the digit format
            // set by CurrencyFormatter.
            txt_totalUSD_other_value.setText("(" + currSign + " " + CurrencyFormatter.format2DecAmountDouble(total_other / currRate) + ")");
            txt_totalUSD_liq_value.setText("(" + currSign + " " + CurrencyFormatter.format2DecAmountDouble(total_liq / currRate) + ")");

            // A new adapter is set only when the list has rows. An empty or null list leaves the
            // earlier adapter and its rows on screen.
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
     * Opens the detail screen for a tag. An unknown tag does nothing. visaFinanceDataDetail must
     * already be loaded.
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
}
