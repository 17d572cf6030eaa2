package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.VisaFinanceCurrencyAdapter;
import com.galnevo.converge.dataset.VisaCurrencyRate;
import com.galnevo.converge.dataset.VisaFinanceCurrencyData;
import com.galnevo.converge.dataset.VisaFinanceCurrencyDataDetail;
import com.galnevo.converge.dataset.VisaFinanceDataDetail;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.CurrencyFormatter;
import com.galnevo.converge.util.Pdf.PDFUtil;
import com.galnevo.converge.util.SessionManagement;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisaFinanceStmtLiqAssetFragment extends Fragment {
    private static final String TAG = VisaFinanceStmtLiqAssetFragment.class.getSimpleName();

    static SessionManagement mSession;

    private Dialog mProgressDialog;
    public Dialog curdialog;
    /**
     * Static fields are shared by every instance of this fragment. currSign is empty and currRate
     * is 0.0 until the first rate is stored.
     */
    public static String currSign = "";
    /**
     * total_liq and total_other are rupee sums that updateCurrencies divides by the rate.
     */
    public static double currRate = 0.0, total_liq, total_other;
    public static int currencyPosition;
    TextView txt_exchangerate;
    private TextView txt_totalUSD_liq,txt_totalUSD_liq_value,txt_totalUSD_other,txt_totalUSD_other_value;
 VisaFinanceCurrencyAdapter currencyAdapter;
    List<VisaFinanceCurrencyDataDetail> currencyDataDetailList = new ArrayList<>();
    List<VisaFinanceCurrencyDataDetail> tempCurrencyDataDetailList = new ArrayList<>();

        // Appends an HTML table of the policies, with totals in rupees and in the selected currency
        private String getLIC(VisaFinanceDataDetail visaFinanceDataDetail, String dataDetailNames, String deepLinkString) {
            // If the policy list is null, the exception is caught here and the section is left
            // out. The input string is then returned unchanged.
            try {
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
                        tempHtml =tempHtml+ "<tr><td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getLicpolicy().get(i).getPolicyholder() + "</td>" +
                                "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getLicpolicy().get(i).getInsurancecompany() + "</td>" +
                                "<td style=\"padding: 10px !important;\">" + visaFinanceDataDetail.getLicpolicy().get(i).getPolicyno() + "</td>";
                                // A null or unparseable amount still closes the row with a 0.0
                                // cell, which keeps four cells per row. It adds nothing to the
                                // total.
                                try {
                                    if(visaFinanceDataDetail.getLicpolicy().get(i).getCashsurrender()!=null){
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
                        // The two blank cells place the label under "Policy #" and the value under
                        // "Cash Surrender Value".
                        tempHtml =tempHtml+
                                "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">Total (in Rupees)</td><td style=\"padding: 10px !important;\">₹" +
                                CurrencyFormatter.format2DecAmountDouble(total) +"</td></tr>";

                        // The converted row is added in the same replacement, after the rupee
                        // total. It divides by the static currRate, for example 150000 / 75 =
                        // 2000.00. Before any rate is set, currRate is 0.0, so the double division
                        // gives Infinity, or NaN when the total is also 0.
                        html = PDFUtil.editText1("<@rows>", tempHtml+"<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">Total (In " + currSign + "@" + currRate+" RS./"+currSign+")</td><td style=\"padding: 10px !important;\"> $ " +
                                CurrencyFormatter.format2DecAmountDouble(total/currRate) +"</td></tr>", html);

                        Constant.log(TAG, "Rows: " + " " + html);
                        // Strings are immutable, so the table only reaches the caller through the
                        // return value. On an empty list or any exception, the input comes back as
                        // it was.
                        deepLinkString = deepLinkString + html;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return deepLinkString;
    }

    /**
     * Builds a two-column scholarship table with a rupee total and a converted total. It appends
     * the table to deepLinkString, or returns deepLinkString unchanged when the list is empty or
     * null.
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
                            double value = Double.parseDouble(visaFinanceDataDetail.getScholarships().get(i).getScholarshipamt());
                            total+=value;
                            tempHtml =tempHtml + "<td style=\"padding: 10px !important;\">" +
                                    CurrencyFormatter.format2DecAmountDouble(value) + "</td></tr>";
                        } else {
                            // A missing amount shows 0.0 and leaves the total unchanged.
                            tempHtml = tempHtml + "<td style=\"padding: 10px !important;\">0.0</td>" +
                                    "</tr>";
                        }
                    }catch (Exception e) {
                        tempHtml = tempHtml + "<td style=\"padding: 10px !important;\">0.0</td>" +
                                "</tr>";
                        e.printStackTrace();
                    }
                }
                // With only two columns, no padding cells are needed before the totals.
                tempHtml =tempHtml+
                        "<tr><td style=\"padding: 10px !important;\">Total (in Rupees)</td><td style=\"padding: 10px !important;\">₹" +
                        CurrencyFormatter.format2DecAmountDouble(total) +"</td></tr>";

                html = PDFUtil.editText1("<@rows>", tempHtml+"<tr><td style=\"padding: 10px !important;\">Total (In " + currSign + "@" + currRate+" RS./"+currSign+")</td><td style=\"padding: 10px !important;\"> $ " +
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
     * Builds the same two-column layout from educational loans, keyed by bank name. It is only
     * appended when at least one loan exists.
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

                html = PDFUtil.editText1("<@rows>", tempHtml+"<tr><td style=\"padding: 10px !important;\">Total (In " + currSign + "@" + currRate+" RS./"+currSign+")</td><td style=\"padding: 10px !important;\"> $ " +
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
     * Builds a three-column table of precious metals. Only the amount is summed; weight is printed
     * as given.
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
                    // Weight is written raw and can print "null". It never enters the total.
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
                // One blank cell pads the three-column table so the totals sit under Weight and
                // Amount.
                tempHtml =tempHtml+
                        "<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">Total (in Rupees)</td><td style=\"padding: 10px !important;\">₹" +
                        CurrencyFormatter.format2DecAmountDouble(total) +"</td></tr>";

                html = PDFUtil.editText1("<@rows>", tempHtml+"<tr><td style=\"padding: 10px !important;\"></td><td style=\"padding: 10px !important;\">Total (In " + currSign + "@" + currRate+" RS./"+currSign+")</td><td style=\"padding: 10px !important;\"> $ " +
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
     * Returns true only for a read-only mount.
     */
    public static boolean isExternalStorageReadOnly() {
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for a writable mount. A read-only mount counts as not available here.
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
        // Clearing first removes items added earlier, so only the print menu is shown.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_print, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void showCurrency() {
        curdialog = new Dialog(getActivity());
        curdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        curdialog.setContentView(R.layout.dialog_finance_currency);
        curdialog.setCancelable(true);
        // The dialog is set to fill the screen after show(), so the list has the whole height to
        // scroll.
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
        // The dialog lists a copy, so filtering never changes currencyDataDetailList, which stays
        // the source for every search.
        tempCurrencyDataDetailList = new ArrayList<>();
        tempCurrencyDataDetailList.addAll(currencyDataDetailList);
        // The adapter receives this fragment along with the copied list.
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
                String charText = charSequence.toString();
                // Each keystroke builds a new list and a new adapter. Empty text restores the full
                // list, and matching ignores case on either the name or the sign.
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

                // A new adapter is set on every change, so the list view always matches
                // tempCurrencyDataDetailList.
                currencyAdapter=new VisaFinanceCurrencyAdapter(getActivity(),tempCurrencyDataDetailList,VisaFinanceStmtLiqAssetFragment.this);
                recyclerView.setAdapter(currencyAdapter);
                recyclerView.invalidate();

            }
        });
    }

    public void getVisaCurrencies() {

        try {
            // The session token is read from the static mSession, which must be set before this
            // call.
            Call<VisaFinanceCurrencyData> call = ApiClient.getClient().create(ApiInterface.class).getVisaCurrencies(mSession.getTokenId());
            call.enqueue(new Callback<VisaFinanceCurrencyData>() {
                @Override
                public void onResponse(Call<VisaFinanceCurrencyData> call, Response<VisaFinanceCurrencyData> response) {

                    // Responses other than 200, a status other than "true", or a null body leave
                    // the list unchanged. The null body is caught below.
                    if (response.code() == 200) {

                            try {
                                if (response.body().getStatus().equalsIgnoreCase("true")) {
                                    Constant.log(TAG, "listSize " + response.body().getData().size());
                                    // This appends and never clears, so every successful call adds
                                    // its currencies again.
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
     * Fetches the rate for the given sign, shows it, stores it through updateCurrencies, and then
     * rebuilds through buildParams.
     */
    public void getRate(String sign) {

        try {
            mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            Call<VisaCurrencyRate> call = ApiClient.getClient().create(ApiInterface.class).convertCurrency(mSession.getTokenId(), sign);
            call.enqueue(new Callback<VisaCurrencyRate>() {
                @Override
                public void onResponse(Call<VisaCurrencyRate> call, Response<VisaCurrencyRate> response) {

                    if (response.code() == 200) {

                            try {
                                // Only the 200 path reaches this line.
                                Constant.hideProgressBar(mProgressDialog);
                                if (response.body().getStatus().equalsIgnoreCase("true")) {
                                    // The raw rate string is displayed before it is parsed, so an
                                    // unparseable rate still appears on screen.
                                    txt_exchangerate.setText(response.body().getRate());
                                    try {
                                        // currencyPosition indexes the full
                                        // currencyDataDetailList, not the filtered list shown in
                                        // the dialog, so the position must be taken from the full
                                        // list. If the index is out of range or the rate is not a
                                        // number, currSign and currRate keep their earlier values.
                                        updateCurrencies(currencyDataDetailList.get(currencyPosition).getSign(),Double.parseDouble(response.body().getRate()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // This runs even when updateCurrencies threw above, so it sees
                                    // the currency and rate that were set before this response.
                                    buildParams(0,"update","");

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                @Override
                public void onFailure(Call<VisaCurrencyRate> call, Throwable t) {
                    Constant.log("API Error", t.toString());

                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the static currSign and currRate that every table builder reads, so later tables use
     * this currency. It also relabels the on-screen totals.
     */
    private void updateCurrencies(String sign, double rate) {
        try{
            currSign = sign;
            currRate =rate;
            txt_totalUSD_liq.setText("Total (in "+currSign+"@"+String.valueOf(rate)+" RS./"+currSign+")");
            txt_totalUSD_other.setText("Total (in "+currSign+"@"+String.valueOf(rate)+" RS./"+currSign+")");
            // Java DecimalFormat keeps only the last grouping interval, so this pattern groups by
            // threes: 12345678 prints as 12,345,678. The ".##" part drops trailing zeros and
            // rounds half-even: 100000 / 75 prints as 1,333.33, and 150000 / 75 prints as 2,000.
            txt_totalUSD_liq_value.setText("("+currSign+" "+new DecimalFormat("#,##,##,###.##").format(total_liq/rate)+")");
            txt_totalUSD_other_value.setText("("+currSign+" "+new DecimalFormat("#,##,##,###.##").format(total_other/rate)+")");

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
