package com.galnevo.converge.fragment;
import android.text.TextUtils;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.galnevo.converge.dataset.VisaFinanceDataDetail;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import java.util.LinkedHashMap;
import java.util.Map;

public class VisaFinanceStmtLiqAssetFragment extends Fragment {

    /**
     * Static, so it is shared by every instance of this fragment and must be assigned before
     * buildParams runs.
     */
    static SessionManagement mSession;
    private static final String TAG = VisaFinanceStmtLiqAssetFragment.class.getSimpleName();

    public VisaFinanceDataDetail visaFinanceDataDetail;
    /**
     * Static, so the rate is shared across instances. String.valueOf sends it in Java double form,
     * such as "83.5", or "0.0" if never set.
     */
    public static double currRate;
    public TextView txt_curr_name;

    /**
     * Flattens visaFinanceDataDetail into bracket-indexed form keys such as
     * "savingacctbal[0][bankname]" plus one summed total per section, then passes them with pos
     * and fragName to addEditRemoveAccount. mSession, visaFinanceDataDetail and the section lists
     * must be non-null before this is called.
     */
    public void buildParams(int pos, String type, String fragName) {
        Constant.log(TAG, fragName);
        // LinkedHashMap keeps insertion order, so the log loop and the request see keys in the
        // order they are put below. Putting the same key again overwrites its value in place.
        Map<String, String> params = new LinkedHashMap<>();

        params.put("student_id", mSession.getStudentId());
        params.put("type", type);
        params.put("dollarvalue", String.valueOf(currRate));

        try {
            // The text between the first "(" and the first ")" becomes the sign, so "US Dollar
            // (USD)" sends "USD". If there is no ")", or it comes before the "(", substring
            // throws, the catch swallows it and no "dollarsign" key is sent. Text without "(" is
            // sent whole, and empty text sends "".
            if (!TextUtils.isEmpty(txt_curr_name.getText().toString()) && txt_curr_name.getText().toString().contains("(")) {
                params.put("dollarsign", txt_curr_name.getText().toString().substring(txt_curr_name.getText().toString().indexOf("(") + 1,
                        txt_curr_name.getText().toString().indexOf(")")));
            } else {
                params.put("dollarsign", txt_curr_name.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only these two lists are checked for null. The section lists below are read with size()
        // directly and must not be null.
        if (visaFinanceDataDetail.getLiquidassests().getAdditionalasset() != null && visaFinanceDataDetail.getLiquidassests().getAdditionalasset().size() != 0) {

            // Row index i starts at 0 and follows list order, so key indices always run 0..size-1
            // with no gaps.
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

        double balanceRs = 0;
        //Savings Account Balance
        if (visaFinanceDataDetail.getSavingacctbal().size() != 0) {

            for (int i = 0; i < visaFinanceDataDetail.getSavingacctbal().size(); i++) {
                // Account holder fields are added only when non-null. The other fields of the row
                // are put even when null, since the map accepts null values.
                if (visaFinanceDataDetail.getSavingacctbal().get(i).getAccountholder() != null) {
                    params.put("savingacctbal[" + i + "][accountholder]", visaFinanceDataDetail.getSavingacctbal().get(i).getAccountholder());
                }

                params.put("savingacctbal[" + i + "][bankname]", visaFinanceDataDetail.getSavingacctbal().get(i).getBankname());
                params.put("savingacctbal[" + i + "][accountno]", visaFinanceDataDetail.getSavingacctbal().get(i).getAccountno());
                params.put("savingacctbal[" + i + "][balancers]", visaFinanceDataDetail.getSavingacctbal().get(i).getBalancers());

                if (visaFinanceDataDetail.getSavingacctbal().get(i).getAccountdolder() != null) {
                    params.put("savingacctbal[" + i + "][accountdolder]", visaFinanceDataDetail.getSavingacctbal().get(i).getAccountdolder());
                }

                // A balance that is null, blank or not a plain number, such as "1,000", is left
                // out of the total rather than failing the request. For example "1000", "" and
                // "250.5" sum to 1250.5, while the raw strings are still sent per row above.
                try {
                    balanceRs += Double.parseDouble(visaFinanceDataDetail.getSavingacctbal().get(i).getBalancers());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        double depositRs = 0;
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
                // Mutual fund rows reuse the fixeddeposit field names fixedepno, maturitydate and
                // accvalue under their own prefix.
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

        // Totals the investmentgovt rows and is sent as liquidassests[investmentgovt].
        double invetRs = 0;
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
        if (visaFinanceDataDetail.getPpffunds().size() != 0) {

            for (int i = 0; i < visaFinanceDataDetail.getPpffunds().size(); i++) {
                if (visaFinanceDataDetail.getPpffunds().get(i).getAccountholder() != null) {
                    params.put("ppffunds[" + i + "][accountholder]", visaFinanceDataDetail.getPpffunds().get(i).getAccountholder());
                }

                params.put("ppffunds[" + i + "][bankname]", visaFinanceDataDetail.getPpffunds().get(i).getBankname());
                // This section uses acctno where savingacctbal uses accountno. The key name must
                // match the getter's section.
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
                // Policy rows carry no holder null checks; every field is put, and only
                // cashsurrender is summed.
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

        // Loan amounts are summed and sent under liquidassests like the asset sections.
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
                // Weight is sent per row but only amount feeds the total.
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

        double propRs = 0;
        if (visaFinanceDataDetail.getInvestmentproperty().size() != 0) {

            for (int i = 0; i < visaFinanceDataDetail.getInvestmentproperty().size(); i++) {
                // Property and business rows are summed from marketvalue and sent under
                // otherassests, not liquidassests.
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

        // Totals are put after all per-row keys, so they come last in request order. A section
        // that is empty or has no parseable values still sends "0.0".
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


        // Logs every pair, including account numbers and amounts, in insertion order.
        for (String key : params.keySet()) {
            String value = params.get(key);
            Constant.log(TAG, key + ":" + value);
        }

        // pos and fragName are passed through unchanged.
        addEditRemoveAccount(pos, params, fragName);
    }

}
