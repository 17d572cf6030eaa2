package com.galnevo.converge.fragment;
import androidx.fragment.app.Fragment;
import com.galnevo.converge.dataset.VisaFinanceDataDetail;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CurrencyFormatter;
import com.galnevo.converge.util.Pdf.PDFUtil;

/**
 * Builds the HTML tables for the liquid-asset part of a finance statement, one method per asset
 * type. Each method appends one section to the rows string it receives and returns the combined
 * string. A section is added only when its list is non-empty, so the order in which callers chain
 * these methods sets the order of sections.
 */
public class VisaFinanceStmtLiqAssetFragment extends Fragment {
    private static final String TAG = VisaFinanceStmtLiqAssetFragment.class.getSimpleName();
    /**
     * These static values are shared by every instance and every section. They must be set before
     * any section is built, because each converted total row reads them at build time.
     */
    public static String currSign="";
    public static double currRate;

    /**
     * Returns rows with a four-column savings table appended, or rows unchanged when the list is
     * empty or building fails.
     */
    private String getSavingAccount(VisaFinanceDataDetail visaFinanceDataDetail, String flag, String rows) {

        try{
            if(visaFinanceDataDetail.getSavingacctbal().size()>0){
                //Total (INR)
                double totalSaving=0.0;
                // The template carries <@title>, <@header> and <@rows> markers, and each call
                // fills one of them. The third argument is the text being edited, so each result
                // feeds the next call. <@rows> is filled last, once every data row and both total
                // rows are built.
                String saving =  PDFUtil.editText1("<@title>", "Saving Account Balance","<div>\n        <h1><@title></h1>\n        <table border=1 style=\"width: 100%; border-collapse: collapse; line-height: 1.7;\">        <@header>\n        <@rows>\n        </table>\n        </div>\n        <br/>");
                saving =  PDFUtil.editText1("<@header>", "<tr><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Account Holder</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Name of Bank</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Account #</th><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Balance (in Rs.)</th></tr>", saving);
                String savingRows = "";
                for (int i=0;i<visaFinanceDataDetail.getSavingacctbal().size();i++) {
                    savingRows += "<tr>";
                    savingRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getSavingacctbal().get(i).getAccountdolder()+"</td>";
                    savingRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getSavingacctbal().get(i).getBankname()+"</td>";
                    // The account-number cell is left open on purpose. Every branch of the try
                    // below starts with "</td>" to close it and then adds the balance cell and
                    // "</tr>", so each row keeps four cells whether the balance parses or not.
                    savingRows += "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getSavingacctbal().get(i).getAccountno();
                    try{
                        if(visaFinanceDataDetail.getSavingacctbal().get(i).getBalancers()!=null){
                            // A null balance shows a raw 0.0 and adds nothing to the total. A
                            // string Double.parseDouble rejects, such as "1,250.50", throws
                            // NumberFormatException and gives the same 0.0 cell through the catch.
                            // "1250.50" adds 1250.5 to totalSaving.
                            double savingVal = Double.parseDouble(visaFinanceDataDetail.getSavingacctbal().get(i).getBalancers());
                            totalSaving = totalSaving + savingVal;
                            savingRows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.format2DecAmountDouble(savingVal)+"</td></tr>";
                        }else{
                            savingRows += "</td><td style=\"padding: 10px !important;\">" + 0.0+"</td></tr>";
                        }
                    }catch (Exception e){
                        savingRows += "</td><td style=\"padding: 10px !important;\">" + 0.0+"</td></tr>";
                        e.printStackTrace();
                    }
                }
                // The total rows use two empty cells, a label cell and an amount cell, matching
                // the four header columns. Only the balances that parsed are counted.
                savingRows += "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">" + "Total (in Rupees)"+"</td><td style=\"padding: 10px !important;\">\u20B9" + CurrencyFormatter.format2DecAmountDouble(totalSaving)+"</td></tr>";

                //Total in other currency
                double totalSavingUsd=totalSaving/currRate;
                // The converted total is the rupee total divided by currRate, so currRate is read
                // as rupees per one unit of currSign. For example, 150000.0 / 75.0 = 2000.0, shown
                // as 2,000.00 if format2DecAmountDouble groups digits. The label prints currRate
                // through plain double concatenation, giving "75.0".
                savingRows += "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">" + "Total (In "+currSign+"@"+currRate+" RS./"+currSign+")"+"</td><td style=\"padding: 10px !important;\"> $ " + CurrencyFormatter.format2DecAmountDouble(totalSavingUsd)+"</td></tr>";

                saving =  PDFUtil.editText1("<@rows>", savingRows,saving);

                Constant.log(TAG, "Rows:  "+ saving);
                // This is reached only for a non-empty list. An empty list returns rows unchanged.
                rows += saving;
            }
        }catch(Exception e){
            // Any exception outside the per-row try, such as a null list from getSavingacctbal(),
            // lands here. The method then returns rows exactly as passed in, so the whole section
            // is dropped.
            e.printStackTrace();
        }
        return rows;
    }

    /**
     * Returns rows with a five-column fixed/recurring deposit table appended, or rows unchanged
     * when the list is empty or building fails.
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
                    // The maturity-date cell is left open here and closed by the value branches
                    // below. This keeps five cells per row to match the five-column header.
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
                // Three empty cells plus the label and amount cells span the five columns of this
                // table. The savings and PPF tables use two empty cells instead.
                fdRows += "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">" + "Total (in Rupees)"+"</td><td style=\"padding: 10px !important;\">\u20B9" + CurrencyFormatter.format2DecAmountDouble(totalFD)+"</td></tr>";
                //Total in other currency
                double totalFDUsd=totalFD/currRate;
                fdRows += "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">" + "Total (In "+currSign+"@"+currRate+" RS./"+currSign+")"+"</td><td style=\"padding: 10px !important;\"> $ " + CurrencyFormatter.format2DecAmountDouble(totalFDUsd)+"</td></tr>";

                fixeddeposit =  PDFUtil.editText1("<@rows>", fdRows,fixeddeposit);

                Constant.log(TAG, "Rows:  "+ fixeddeposit);
                // Appends the finished deposit section after whatever sections the caller has
                // already built.
                rows += fixeddeposit;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return rows;
    }

    /**
     * Returns rows with a five-column marketable-securities table appended, or rows unchanged when
     * the list is empty or building fails.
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
                    // The Security column is filled from getBankname(), and the Depository ID
                    // column from getFixedepno().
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
                investMutualRows += "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">" + "Total (In "+currSign+"@"+currRate+" RS./"+currSign+")"+"</td><td style=\"padding: 10px !important;\"> $ " + CurrencyFormatter.format2DecAmountDouble(totalInvestMutualUsd)+"</td></tr>";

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
     * Returns rows with a five-column government-bond table appended, or rows unchanged when the
     * list is empty or building fails.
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
                    // The Issuer column is filled from getBankname(), and the Depository ID column
                    // from getFixedepno().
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
                investGovtRows += "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">" + "Total (In "+currSign+"@"+currRate+" RS./"+currSign+")"+"</td><td style=\"padding: 10px !important;\"> $ " + CurrencyFormatter.format2DecAmountDouble(totalInvestUsd)+"</td></tr>";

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
     * Returns rows with a four-column provident-fund table appended, or rows unchanged when the
     * list is empty or building fails.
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
                    // This list's account number comes from getAcctno(), not getAccountno() as in
                    // savings. The cell is left open for the balance branches below to close.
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
                ppfRows += "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">" + "Total (in Rupees)"+"</td><td style=\"padding: 10px !important;\">\u20B9" + CurrencyFormatter.format2DecAmountDouble(totalPPF)+"</td></tr>";

                //Total in other currency
                double totalPpfUsd=totalPPF/currRate;
                ppfRows += "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">" + "Total (In "+currSign+"@"+currRate+" RS./"+currSign+")"+"</td><td style=\"padding: 10px !important;\"> $ " + CurrencyFormatter.format2DecAmountDouble(totalPpfUsd)+"</td></tr>";

                ppffunds =  PDFUtil.editText1("<@rows>", ppfRows,ppffunds);

                Constant.log(TAG, "Rows:  "+ ppffunds);
                rows += ppffunds;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return rows;
    }


}
