/*
 * Binds a list of loan-status records to RecyclerView rows, each showing lender contact,
 * counsellor contact, initiation date, status, type and amounts. onCreateViewHolder inflates one
 * row layout and viewHolder looks up its child views once. onBindViewHolder then reads the record
 * at that position and writes text into those views, substituting "-" for many empty values. Each
 * bind also toggles two views owned by the screen, a disbursement list and its label, based on the
 * bound record's loan status, so the most recent bind that reaches that step decides their
 * visibility. Any exception during a bind is logged, and the row keeps whatever text it already
 * had.
 */
package com.galnevo.converge.activity.LoanModule.LoanStatus.collapsable_adapter.adapter_model_applyLoan;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.LoanStatus.Adapter.adapter_model_applyLoan.LoanStatusModel;
import com.galnevo.converge.util.Constant;

import java.util.List;

/**
 * Row count and data come from the list passed in. The adapter keeps that same list object, so
 * changes to it appear only after the caller notifies the adapter.
 */
public class CollapsableLoanStatusAdapter extends RecyclerView.Adapter<CollapsableLoanStatusAdapter.viewHolder> {
    private Context context;
    private List<LoanStatusModel.LoanStatusModel2> dataModelArrayList;
    /**
     * Views outside the rows, shared by every bind and never recycled with rows.
     */
    RecyclerView rv_loanStatus, rv_disbursmentStatus;
    TextView disbStatus;

    /**
     * The two screen views are touched on every bind that reaches the status check. If either is
     * null, setVisibility throws there and the bind's catch logs it.
     */
    public CollapsableLoanStatusAdapter(Context context, List<LoanStatusModel.LoanStatusModel2> dataModelArrayList, RecyclerView rv_loanStatus, RecyclerView rv_disbursmentStatus, TextView disbStatus) {
        this.context = context;
        this.dataModelArrayList = dataModelArrayList;
        this.rv_loanStatus = rv_loanStatus;
        this.rv_disbursmentStatus = rv_disbursmentStatus;
        this.disbStatus = disbStatus;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the layout's params are resolved against it.
        View listItem = layoutInflater.inflate(R.layout.collapsable_adapter_loanstatus, parent, false);

        // The holder does all findViewById lookups now, so binds do no lookups.
        viewHolder viewHolder = new viewHolder(listItem);

        return viewHolder;
    }

    /**
     * Called for each position as rows come into view, possibly with a holder that last showed
     * another record. Any field not rewritten on this bind keeps that older text.
     */
    @Override
    public void onBindViewHolder( viewHolder holder, int i) {
        try {

            // Set visible on every bind; nothing in this adapter hides it.
            holder.statusLayout.setVisibility(View.VISIBLE);

            String id = dataModelArrayList.get(i).getId();
            String lender_name = dataModelArrayList.get(i).getLender_name();
            holder.lender_name.setText(lender_name);

            // Lender contact fields are written only when the contact list has an entry. When it is
            // null or empty, those three views are not touched on this bind.
            if(dataModelArrayList.get(i).getLender_contact_details() != null && !dataModelArrayList.get(i).getLender_contact_details().isEmpty()) {
                // Only the first contact entry is shown; any further entries are ignored.
                String contactName = dataModelArrayList.get(i).getLender_contact_details().get(0).getName();
                holder.ll_contact_name.setText(contactName);

                String contactEmail = dataModelArrayList.get(i).getLender_contact_details().get(0).getEmail();
                holder.ll_email.setText(contactEmail);

                // A null or empty phone number shows "-" rather than leaving the view blank.
                if (!TextUtils.isEmpty(dataModelArrayList.get(i).getLender_contact_details().get(0).getPhone_no())) {
                    if (dataModelArrayList.get(i).getLender_contact_details().get(0).getPhone_no().length() >= 1) {
                        String contactNumber = dataModelArrayList.get(i).getLender_contact_details().get(0).getPhone_no();
                        holder.l_phone_number.setText(contactNumber);
                    } else {
                        holder.l_phone_number.setText("-");
                    }
                } else {
                    holder.l_phone_number.setText("-");
                }
            }
//            Counsellor Details
            if (!TextUtils.isEmpty(dataModelArrayList.get(i).getCounsellor_name())){
                if (dataModelArrayList.get(i).getCounsellor_name().length() >= 1) {
                    String c_name = dataModelArrayList.get(i).getCounsellor_name();
                    holder.ll_contact_name2.setText(c_name);
                } else{
                    holder.ll_contact_name2.setText("-");
                }
            }else {
                holder.ll_contact_name2.setText("-");
            }

            // Each counsellor field, and the date, status and type below, follow one rule:
            // TextUtils.isEmpty treats null and "" alike, so those show "-", while any other
            // string is shown as is.
            if (!TextUtils.isEmpty(dataModelArrayList.get(i).getCounsellor_email())){
                if (dataModelArrayList.get(i).getCounsellor_email().length() >= 1) {
                    String c_email = dataModelArrayList.get(i).getCounsellor_email();
                    holder.ll_email2.setText(c_email);
                } else{
                    holder.ll_email2.setText("-");
                }
            } else {
                holder.ll_email2.setText("-");
            }

            if (!TextUtils.isEmpty(dataModelArrayList.get(i).getCounsellor_phoneno())){
                if (dataModelArrayList.get(i).getCounsellor_phoneno().length() >= 1) {
                    String c_phone_no = dataModelArrayList.get(i).getCounsellor_phoneno();
                    holder.l_phone_number2.setText(c_phone_no);
                }else{
                    holder.l_phone_number2.setText("-");
                }
            } else {
                holder.l_phone_number2.setText("-");
            }

            if (!TextUtils.isEmpty(dataModelArrayList.get(i).getInitiation_date())) {
                if (dataModelArrayList.get(i).getInitiation_date().length() >= 1) {
                    String initDate = dataModelArrayList.get(i).getInitiation_date();
                    holder.initiationDate.setText(initDate);
                }else{
                    holder.initiationDate.setText("-");
                }
            } else {
                holder.initiationDate.setText("-");
            }

            if (!TextUtils.isEmpty(dataModelArrayList.get(i).getLoan_status())) {
                if (dataModelArrayList.get(i).getLoan_status().length() >= 1) {
                    String status = dataModelArrayList.get(i).getLoan_status();
                    holder.loanStatus.setText(status);
                }else
                {
                    holder.loanStatus.setText("-");
                }
            } else {
                holder.loanStatus.setText("-");
            }

            if (!TextUtils.isEmpty(dataModelArrayList.get(i).getLoan_type())) {
                if (dataModelArrayList.get(i).getLoan_type().length() >= 1) {
                    String type = dataModelArrayList.get(i).getLoan_type();
                    holder.loanType.setText(type);
                } else{
                    holder.loanType.setText("-");
                }
            } else {
                holder.loanType.setText("-");
            }

            // Set first from the top-level field; it may be replaced by the additional details
            // below.
            String amountReq = dataModelArrayList.get(i).getRequired_loan_amount();
            holder.amnt_req.setText(amountReq);

            // Additional details, when present, override the required amount shown above
            if (dataModelArrayList.get(i).getLoan_additional_details() != null){
                String requiredAmount = dataModelArrayList.get(i).getLoan_additional_details().getRequired_amount();
                String requiredAmountCurr  = dataModelArrayList.get(i).getLoan_additional_details().getRequired_amount_currency();

                String sanctionedAmount = dataModelArrayList.get(i).getLoan_additional_details().getSanctioned_amount();
                String sanctionedAmountCurr = dataModelArrayList.get(i).getLoan_additional_details().getSanctioned_amount_currency();

                String interestRate = dataModelArrayList.get(i).getLoan_additional_details().getInterest_rate();

                String processingFees = dataModelArrayList.get(i).getLoan_additional_details().getProcessing_fees();
                String processingFeesCurr = dataModelArrayList.get(i).getLoan_additional_details().getProcessing_fees_currency();

                String insurance_amount = dataModelArrayList.get(i).getLoan_additional_details().getInsurance_amount();
                String insrAmntCurr = dataModelArrayList.get(i).getLoan_additional_details().getInsurance_amount_currency();

                String amnt_disbursement = dataModelArrayList.get(i).getLoan_additional_details().getDisbursement_amount();
                String amntDisbursemntCurr = dataModelArrayList.get(i).getLoan_additional_details().getDisbursement_amount_currency();

                // Sanctioned amount, interest, fees, insurance and disbursement are set from the
                // additional details here. Without additional details they show "-".
                holder.amnt_req.setText(requiredAmount);
                holder.amnt_sanctioned.setText(sanctionedAmount);

                try {
                    // Parsing and then formatting with two decimals normalises the rate, so "8.5"
                    // becomes "8.50" and is shown as "8.50%". The formatting uses the device's
                    // default locale.
                    interestRate = String.format("%.2f", Double.parseDouble(interestRate));
                    if (interestRate.contains("%")){
                        holder.interest_rate.setText(interestRate);
                    } else {
                        holder.interest_rate.setText(interestRate + "%");
                    }

                }catch (Exception e){
                    // Not a plain number: show the raw value instead
                    try {
                        // Reached when parsing fails. "8.5%" throws NumberFormatException and is
                        // shown unchanged, while "eight" is shown as "eight%". If the rate is
                        // null, contains throws as well, both exceptions are logged and the field
                        // keeps its previous text.
                        if (interestRate.contains("%")) {
                            holder.interest_rate.setText(interestRate);
                        } else {
                            holder.interest_rate.setText(interestRate + "%");
                        }
                    }catch (Exception e1)
                    {
                        Constant.log("Status: ", e1.getMessage());
                    }
                    Constant.log("Status: ", e.getMessage());
                }

                // Shown exactly as received, with no formatting and no "-" fallback, so a null
                // value sets empty text.
                holder.processing_fee.setText(processingFees);
                holder.insurance_amnt.setText(insurance_amount);
                holder.amnt_disbursement.setText(amnt_disbursement);
            } else {
                // Without additional details, the required amount keeps the top-level value set
                // above.
                holder.amnt_sanctioned.setText("-");
                holder.interest_rate.setText("-");
                holder.processing_fee.setText("-");
                holder.insurance_amnt.setText("-");
                holder.amnt_disbursement.setText("-");
            }
            // An exact, case-sensitive match on one of three statuses shows the disbursement list
            // and its label, and every other non-null status hides both. These views belong to the
            // screen, so each bind overwrites the choice made for the previous row.
            if (dataModelArrayList.get(i).getLoan_status().equals("Sanctioned") ||
                    dataModelArrayList.get(i).getLoan_status().equals("Processing Fee Paid") ||
                    dataModelArrayList.get(i).getLoan_status().equals("Disbursed")) {
                rv_disbursmentStatus.setVisibility(View.VISIBLE);
                disbStatus.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(dataModelArrayList.get(i).getLoan_status())) {
                    if (dataModelArrayList.get(i).getLoan_status().equals("")) {
                        rv_disbursmentStatus.setVisibility(View.GONE);
                        disbStatus.setVisibility(View.GONE);
                    } else {
                        rv_disbursmentStatus.setVisibility(View.GONE);
                        disbStatus.setVisibility(View.GONE);
                    }
                } else {
                    rv_disbursmentStatus.setVisibility(View.GONE);
                    disbStatus.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            // The exception is logged and not rethrown, so a failed bind leaves the row partly
            // filled.
            Constant.log("TAG: ", String.valueOf(e));
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return dataModelArrayList.size();
    }

    /**
     * Static, so it holds no reference to the adapter; it caches the row's child views for reuse
     * across binds.
     */
    public static class viewHolder extends RecyclerView.ViewHolder{
        TextView  tv_Title, c_name, c_Email, c_phoneNum, c_doc_shared;
        TextView lender_name, ll_contact_name, ll_email, l_phone_number, initiationDate, loanStatus, loanType;
        TextView amnt_req, amnt_sanctioned, interest_rate, processing_fee, insurance_amnt, amnt_disbursement;
        RelativeLayout statusLayout;
        RecyclerView  rvStatus;
        TextView ll_contact_name2, ll_email2, l_phone_number2;

        public viewHolder(View itemView) {
            super(itemView);

            // Every id must exist in collapsable_adapter_loanstatus. A missing id leaves its field
            // null, and setting text on it during a bind then throws, which the bind's catch logs.
            statusLayout  = (RelativeLayout) itemView.findViewById(R.id.statusLayout);
            lender_name = itemView.findViewById(R.id.lender_name);
            ll_contact_name = itemView.findViewById(R.id.ll_contact_name);
            ll_email = itemView.findViewById(R.id.ll_email);
            l_phone_number = itemView.findViewById(R.id.l_phone_number);

            initiationDate = itemView.findViewById(R.id.initiationDate);
            loanStatus = itemView.findViewById(R.id.loanStatus);

            amnt_req = itemView.findViewById(R.id.amnt_req);
            amnt_sanctioned = itemView.findViewById(R.id.amnt_sanctioned);
            interest_rate = itemView.findViewById(R.id.interest_rate);
            processing_fee = itemView.findViewById(R.id.processing_fee);
            amnt_disbursement = itemView.findViewById(R.id.amnt_disbursement);
            insurance_amnt = itemView.findViewById(R.id.insurance_amnt);

            // Looked up here but never written by onBindViewHolder.
            rvStatus = (RecyclerView) itemView.findViewById(R.id.rvStatus);

            ll_contact_name2 = itemView.findViewById(R.id.ll_contact_name2);
            ll_email2 = itemView.findViewById(R.id.ll_email2);
            l_phone_number2 = itemView.findViewById(R.id.l_phone_number2);

            loanType = itemView.findViewById(R.id.loanType);

        }
    }
}
