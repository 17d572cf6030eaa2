package com.galnevo.converge.fragment;
import androidx.fragment.app.Fragment;
import com.galnevo.converge.dataset.VisaFinanceDataDetail;
import com.galnevo.converge.dataset.VisaFinanceInvestBusinessData;
import com.galnevo.converge.dataset.VisaFinanceInvestPropData;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CurrencyFormatter;
import com.galnevo.converge.util.Pdf.PDFUtil;

/**
 * Builds the HTML table sections for investments in properties and businesses,
 * the liquid asset statement, and other assets, appending each finished section
 * to the accumulated HTML string.
 */
public class VisaFinanceStmtLiqAssetFragment extends Fragment {
    /**
     * Shared by every instance and read by each section's second total row, so it must be set
     * before any section is built. At its default of 0.0, total/currRate gives Infinity, or NaN
     * when total is also 0.
     */
    public static double currRate;
    public static String currSign = "";

    private static final String TAG = VisaFinanceStmtLiqAssetFragment.class.getSimpleName();

    /**
     * Appends an "Investment in Properties" table with one row per property and two total rows. An
     * empty list adds nothing. Any exception outside the per-row try returns mHtml as passed in,
     * because the append is the last step.
     */
    private String getInvestmentInProperties(VisaFinanceDataDetail visaFinanceDataDetail, String text, String mHtml) {
        try {
            // A null list throws here and is caught below, so only this section is skipped.
            if (visaFinanceDataDetail.getInvestmentproperty().size() > 0) {
                String header = "<tr><th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Owner</th>" +
                        "<th style=\"text-align: left; font-weight: bold; padding: 10px !important;\" >Property Address</th>" +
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
                // Sums only values that parsed. Rows shown as 0.0 add nothing.
                double total = 0;
                for (int i = 0; i < visaFinanceDataDetail.getInvestmentproperty().size(); i++) {

                    // The row is left open after the address cell, and every branch below must
                    // close it with the value cell.
                    rows += "<tr><td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getInvestmentproperty().get(i).getOwner() +
                            "</td><td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getInvestmentproperty().get(i).getPropertyaddress();



                    try {
                        // A null value still gets a row, printed as the literal text 0.0 rather
                        // than through the formatter.
                        if(visaFinanceDataDetail.getInvestmentproperty().get(i).getMarketvalue() != null)
                        {
                            // The add to total comes after the parse, so a value that fails to
                            // parse never reaches the total. For example, "1500", null and "abc"
                            // give a total of 1500.
                            double insuranceValue = Double.parseDouble(visaFinanceDataDetail.getInvestmentproperty().get(i).getMarketvalue());
                            total = total + insuranceValue;
                            rows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.
                                    format2DecAmountDouble(insuranceValue) + "</td></tr>";
                        }
                        else
                            rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                    } catch (Exception e) {
                        // Closes the row opened above when parsing or formatting throws, so each
                        // row keeps three cells.
                        rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                        e.printStackTrace();
                    }

                }

                // Both totals are always written, even when no value parsed.
                rows += "<tr><td style=\"padding: 10px !important;\">" + "</td><td style=\"padding: 10px !important;\">" +
                        "Total (in Rupees)" + "</td><td style=\"padding: 10px !important;\">₹" + CurrencyFormatter.format2DecAmountDouble(total) + "</td></tr>";

                // Converts by division. A total of 1500 at a rate of 75.0 gives 20.
                rows += "<tr><td style=\"padding: 10px !important;\">" + "</td><td style=\"padding: 10px !important;\">" +
                        "Total (In "+currSign+"@"+currRate+" RS./"+currSign+")" + "</td><td style=\"padding: 10px !important;\"> " + "$ " +CurrencyFormatter.format2DecAmountDouble(total/currRate) + "</td></tr>";

                String replaceTitle = PDFUtil.editText1("<@title>", "Investment in Properties", title);
                String replaceHeader = PDFUtil.editText1("<@header>", header, replaceTitle);
                // Rows are substituted last, so the owner and address text inside them is not
                // scanned by the earlier substitutions.
                String replaceRows = PDFUtil.editText1("<@rows>", rows, replaceHeader);
                Constant.log(TAG, "Rows:  "+replaceRows);
                // Appended only after the whole section is built, so a failure anywhere above adds
                // no partial table.
                mHtml += replaceRows;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mHtml;
    }

    /**
     * Same layout and rules as the properties table, applied to the business list. An empty or
     * null list adds nothing, and null or unparsable values show as 0.0 and stay out of the total.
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
                        "Total (In "+currSign+"@"+currRate+" RS./"+currSign+")" + "</td><td style=\"padding: 10px !important;\"> " + "$ " +CurrencyFormatter.format2DecAmountDouble(total/currRate) + "</td></tr>";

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
     * Builds the liquid asset table. Saving account balances is always listed. Every other item
     * appears only when its value is present and not exactly "0" or "0.0", ignoring case. Unlike
     * the investment tables, this section is written even when every item is absent.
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
                    // Written unconditionally, so a null balance shows as 0.0 instead of hiding
                    // the row.
                    rows += "<tr><td style=\"padding: 10px !important;\">" + "Saving Account Balances";

                    if(visaFinanceDataDetail.getLiquidassests().getSavingacctbal() != null) {
                        double financeValue = Double.parseDouble(visaFinanceDataDetail.getLiquidassests().getSavingacctbal());
                        total = total + financeValue;
                        rows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.format2DecAmountDouble(financeValue) + "</td></tr>";
                    }
                    else
                        rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";



                } catch (Exception e) {
                    // Closes the open row when the balance fails to parse. The total is unchanged
                    // because the add follows the parse.
                    rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                    e.printStackTrace();
                }

                try {
                    // The zero check is textual, so "0.00" or " 0" still produce a row. Only fixed
                    // deposits and mutual funds also skip an empty string.
                    if (visaFinanceDataDetail.getLiquidassests().getFixeddeposit() != null && !visaFinanceDataDetail.getLiquidassests().getFixeddeposit().isEmpty()
                            && !visaFinanceDataDetail.getLiquidassests().getFixeddeposit().equalsIgnoreCase("0.0")
                            && !visaFinanceDataDetail.getLiquidassests().getFixeddeposit().equalsIgnoreCase("0")) {

                        // The label cell is opened before parsing so that the catch below can
                        // close it.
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
                        // There is no empty-string check here. An empty value opens the row, fails
                        // to parse, and the catch below closes it with 0.0. The same applies to
                        // the items that follow.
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

                // Includes only items whose rows were written with a parsed value. Hidden or
                // unparsable items contribute nothing.
                rows += "<tr><td style=\"padding: 10px !important;\">" + "Total (in Rupees)" + "</td><td style=\"padding: 10px !important;\">₹" + CurrencyFormatter.format2DecAmountDouble(total) + "</td></tr>";

                rows += "<tr><td style=\"padding: 10px !important;\">" + "Total (In "+currSign+"@"+currRate+" RS./"+currSign+")" + "</td><td style=\"padding: 10px !important;\"> " + "$ " +CurrencyFormatter.format2DecAmountDouble(total/currRate) + "</td></tr>";

                // The header goes in before the title here, the reverse of the investment tables.
                // Neither literal contains a placeholder, so swapping these two steps gives the
                // same text.
                String replaceHeader = PDFUtil.editText1("<@header>", header, title);
                String replaceTitle = PDFUtil.editText1("<@title>", "Liquid Asset Statement", replaceHeader);
                // Rows still go in last, as in the investment tables.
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
     * Builds the Other Assets table with exactly two rows, property and business, followed by the
     * two totals. Each row is shown even when its value is null, printed as 0.0.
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
                    // Unlike most liquid asset items, this row is never skipped for a zero or
                    // missing value.
                    rows += "<tr><td style=\"padding: 10px !important;\">" + "Investment in Properties";


                    if(visaFinanceDataDetail.getOtherassests().getInvestmentproperty() != null)
                    {
                        double financeValue = Double.parseDouble(visaFinanceDataDetail.getOtherassests().getInvestmentproperty());
                        total = total + financeValue;
                        rows += "</td><td style=\"padding: 10px !important;\">" + CurrencyFormatter.format2DecAmountDouble(financeValue) + "</td></tr>";
                    }
                    else
                        rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                } catch (Exception e) {
                    // Closes the row opened above when the value does not parse, leaving the total
                    // unchanged.
                    rows += "</td><td style=\"padding: 10px !important;\">" + "0.0" + "</td></tr>";
                    e.printStackTrace();
                }

                try {
                    // Runs even if the property row failed, because each row has its own try.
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


                rows += "<tr><td style=\"padding: 10px !important;\">" + "Total (in Rupees)" + "</td><td style=\"padding: 10px !important;\">₹" + CurrencyFormatter.format2DecAmountDouble(total) + "</td></tr>";

                rows += "<tr><td style=\"padding: 10px !important;\">" + "Total (In "+currSign+"@"+currRate+" RS./"+currSign+")" + "</td><td style=\"padding: 10px !important;\"> " + "$ " + CurrencyFormatter.format2DecAmountDouble(total/currRate) + "</td></tr>";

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

}
