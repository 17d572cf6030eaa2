/*
 * Shows one row per loan with the lender logo and a colour-coded status label, and lets a tap on
 * the row expand or collapse three nested lists for that loan. onCreateViewHolder inflates the
 * row, and viewHolder caches its views together with the status label's original text colours and
 * background. onBindViewHolder styles the label, resets the row to collapsed through collapse, and
 * installs a click listener. On expand, that listener builds fresh nested adapters from the same
 * data list and position. No flag is stored: whether a row is expanded is read from the visibility
 * of rvStatus, which is why bind and click share collapse.
 */
package com.galnevo.converge.activity.LoanModule.LoanStatus.Adapter.adapter_model_applyLoan;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.LoanModule.LoanStatus.collapsable_adapter.adapter_model_applyLoan.CollapsableLoanStatusAdapter;
import com.galnevo.converge.activity.LoanModule.LoanStatus.collapsable_adapter.adapter_model_applyLoan.TimeLine.LoanTimeLineAdapter;
import com.galnevo.converge.util.Constant;

import java.util.Collections;
import java.util.List;

/**
 * The list is stored by reference, not copied, so getItemCount and every bind see later changes
 * made through the caller's list.
 */
public class LoanStatusAdapter extends RecyclerView.Adapter<LoanStatusAdapter.viewHolder> {

    private List<LoanStatusModel.LoanStatusModel2> dataModelArrayList;
    private Context context;
    /**
     * Overwritten on each expand of any row, so it only ever holds the collapsible adapter of the
     * row expanded most recently.
     */
    private CollapsableLoanStatusAdapter loanStatusAdapter_C;

    public LoanStatusAdapter(Context context,List<LoanStatusModel.LoanStatusModel2> dataModelArrayList) {

        this.context = context;
        this.dataModelArrayList = dataModelArrayList;
    }

    @Override
    public LoanStatusAdapter.viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row view itself. Passing
        // true here would make inflate add it to the parent early.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_loanstatus, parent, false);
        return new LoanStatusAdapter.viewHolder(view);
    }


    public void onBindViewHolder(LoanStatusAdapter.viewHolder holder, int position) {
        // String.valueOf turns a null field into the text "null", so the check below compares
        // against "null" rather than null. A status that is literally the word "null" is hidden
        // the same way.
        String  logo = String.valueOf(dataModelArrayList.get(position).getLender_logo());
        String status = String.valueOf(dataModelArrayList.get(position).getLoan_status());

        // The logo value is handed to Glide unchanged, including the text "null" when the field is
        // missing.
        Glide.with(context).load(logo).into(holder.iv_univ);
        if(!status.equals("null")) {
            holder.txt_saction_status.setVisibility(VISIBLE);

            // Strip literal "\r" and "\n" sequences that come with the loan status string
            try {
                // These match the two-character escape sequences, a backslash followed by r or n,
                // not real line breaks; e.g. the text Sanctioned\n ends up as Sanctioned.
                if (status.contains("\\r") || status.contains("\\n")) {
                    status = status.replace("\\r", "");
                    status = status.replace("\\n", "");
                    status = status.replace("\\r\\n", "");
                }
            }catch (Exception e){
                // On failure the status keeps whatever replacements already succeeded and is still
                // shown below.
                Constant.log("ASA: ",e.getMessage());
            }
            holder.txt_saction_status.setText(status);
        }
        else{
            holder.txt_saction_status.setVisibility(GONE);
        }

        //Set Status Color
        if (status.equalsIgnoreCase("Closed") || status.equalsIgnoreCase("declined") || (status.equalsIgnoreCase("Close"))) {
            holder.txt_saction_status.setTextColor(Color.parseColor("#D30F0F"));
            holder.txt_saction_status.setBackgroundColor(Color.parseColor("#e4bdbd"));
        } else if (status.toLowerCase().contains("pre")) {
            holder.txt_saction_status.setBackground(context.getResources().getDrawable(R.drawable.loan_request));
            holder.txt_saction_status.setTextColor(context.getResources().getColor(R.color.loan_requestText));
        } else if ((status.toLowerCase().contains("sanc"))||(status.toLowerCase().equals("processing fees paid"))) {
            holder.txt_saction_status.setTextColor(Color.parseColor("#057739"));
            holder.txt_saction_status.setBackgroundColor(Color.parseColor("#E6F4ED"));
        } else if ((status.toLowerCase().contains("disbursed")||(status.toLowerCase().equals("Disbursed")))) {
            // The shown text is replaced by the fixed word, so e.g. "Partially disbursed" is
            // displayed as "Disbursed".
            holder.txt_saction_status.setText("Disbursed");
            holder.txt_saction_status.setBackground(context.getResources().getDrawable(R.drawable.loan_disbursed));
            holder.txt_saction_status.setTextColor(context.getResources().getColor(R.color.loan_disbursedText));
        } else if (status.toLowerCase().equalsIgnoreCase("Requested")) {
            holder.txt_saction_status.setText("Requested");
            holder.txt_saction_status.setBackground(context.getResources().getDrawable(R.drawable.loan_requested));
            holder.txt_saction_status.setTextColor(context.getResources().getColor(R.color.loan_requestedText));
        }
        else  if (status.toLowerCase().equalsIgnoreCase("Request")) {


            // A bare "Request" is shown as "Requested", but with the request drawable and colour
            // rather than the requested ones.
            holder.txt_saction_status.setText("Requested");
            holder.txt_saction_status.setBackground(context.getResources().getDrawable(R.drawable.loan_request));
            holder.txt_saction_status.setTextColor(context.getResources().getColor(R.color.loan_requestText));
        }
        else  if (status.toLowerCase().equalsIgnoreCase("Scheduled")) {
            holder.txt_saction_status.setText("Scheduled");
            holder.txt_saction_status.setBackground(context.getResources().getDrawable(R.drawable.loan_scheduled));
            holder.txt_saction_status.setTextColor(context.getResources().getColor(R.color.loan_scheduledText));
        }
        else {

            // Statuses with no fixed style take their colour from the first loan's
            // application_status_array, whichever row is being bound, so every row shares that one
            // list. If nothing in that list matches, the layout's own text colour and background
            // are used.
            holder.txt_saction_status.setTextColor(holder.defaultStatusTextColors);
            // newDrawable builds a new drawable from the layout's saved background state, so rows
            // don't share one drawable instance. The label is left with no background when the
            // layout had none.
            holder.txt_saction_status.setBackground(holder.defaultStatusBackground == null ? null : holder.defaultStatusBackground.newDrawable(context.getResources()));
            // Needs a non-empty data list whose first loan has a non-null
            // application_status_array, or this line throws; unlike the click handler, it is not
            // wrapped in a try.
            int stats_SIZE = dataModelArrayList.get(0).getApplication_status_array().size();
            for(int i=0;i<stats_SIZE;i++)
            {
                // The match is exact and case-sensitive, and the loop does not stop on a hit, so
                // if several entries share the name, the last one's colour wins.
                if(status.equals(dataModelArrayList.get(0).getApplication_status_array().get(i).name))
                {

                    String color_hex = dataModelArrayList.get(0).getApplication_status_array().get(i).getColor();

                    holder.txt_saction_status.setTextColor(Color.parseColor("#ffffff"));
                    // color_hex must be in a form Color.parseColor accepts, such as #RRGGBB or
                    // #AARRGGBB, or it throws IllegalArgumentException.
                    holder.txt_saction_status.setBackgroundColor(Color.parseColor(color_hex));

                }
            }
        }

        // A bound row always starts collapsed
        collapse(holder);

        // Show all child stats on click
        holder.rr_Main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // rvStatus visibility serves as the row's only expanded flag, so anything that
                // shows or hides rvStatus elsewhere also flips the toggle.
                if(holder.rvStatus.getVisibility() == VISIBLE)
                {
                    collapse(holder);
                }
                else
                {
                    // Everything is shown first, header included; the disbursement check below
                    // hides the header and its list again when the loan has no disbursements.
                    holder.rvStatus.setVisibility(VISIBLE);
                    holder.rv_loanStatus.setVisibility(VISIBLE);
                    holder.rv_disbursmentStatus.setVisibility(VISIBLE);
                    holder.txt1.setVisibility(VISIBLE);
                    holder.txt1.setText("Disbursement Status");
                    holder.txt12.setVisibility(VISIBLE);

                    try {

                        // A one-element immutable list holding only this row's loan, so the
                        // collapsible adapter sees just this loan, while the timeline adapters get
                        // the whole list plus position.
                        List<LoanStatusModel.LoanStatusModel2> itemList = Collections.singletonList(dataModelArrayList.get(position));

                            itemList.get(0).getId();

                        // The two inner lists and the header TextView are passed in as well, so
                        // this adapter holds direct references to this row's views.
                        loanStatusAdapter_C = new CollapsableLoanStatusAdapter(context,itemList,holder.rv_loanStatus,holder.rv_disbursmentStatus,holder.txt1);
                        holder.rvStatus.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
                        holder.rvStatus.setAdapter(loanStatusAdapter_C);


                        // Load loan stats
                        LoanTimeLineAdapter timelineAdapter = new LoanTimeLineAdapter(context, "Loan_Stats", dataModelArrayList, position);
                        holder.rv_loanStatus.setLayoutManager(new LinearLayoutManager(context));
                        holder.rv_loanStatus.setAdapter(timelineAdapter);

                        // Load disbursement stats; the header is only shown when there are any
                        if(itemList.get(0).getDisbursement_details_array().size() != 0)
                        {

                            holder.rv_disbursmentStatus.setVisibility(VISIBLE);
                            holder.txt1.setVisibility(VISIBLE);
                            holder.txt1.setText("Disbursement Status");
                            LoanTimeLineAdapter disbursmentAdapter = new LoanTimeLineAdapter(context, "Disburse_Stats", dataModelArrayList, position);
                        holder.rv_disbursmentStatus.setLayoutManager(new LinearLayoutManager(context));
                        holder.rv_disbursmentStatus.setAdapter(disbursmentAdapter);
                        }
                        else
                        {
                            holder.rv_disbursmentStatus.setVisibility(GONE);
                            holder.txt1.setVisibility(GONE);
                            holder.txt1.setText("");

                        // Both branches attach a disbursement adapter; in this branch the list
                        // just stays GONE.
                        LoanTimeLineAdapter disbursmentAdapter = new LoanTimeLineAdapter(context, "Disburse_Stats", dataModelArrayList, position);
                        holder.rv_disbursmentStatus.setLayoutManager(new LinearLayoutManager(context));
                        holder.rv_disbursmentStatus.setAdapter(disbursmentAdapter);

                        }

                    }catch (Exception e){Log.e("ASA: ", String.valueOf(e));
                        holder.img_dropdown.setImageResource(R.mipmap.arrow_down);

                    }

                }
            }
        });
    }

    public int getItemCount() {
        return dataModelArrayList.size();
    }

    /** Hides the row's three lists and the disbursement header. */
    private static void collapse(viewHolder holder) {
        holder.rvStatus.setVisibility(GONE);
        holder.rv_loanStatus.setVisibility(GONE);
        holder.rv_disbursmentStatus.setVisibility(GONE);
        holder.txt1.setVisibility(GONE);
        holder.txt1.setText("");
        holder.txt12.setVisibility(GONE);
    }

    /**
     * Looks up each child view once per inflated row, so binds reuse the references instead of
     * searching the tree again.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {
         protected RelativeLayout rr_Main;
         protected ImageView iv_univ,img_dropdown;
         protected RecyclerView rvStatus,rv_loanStatus,rv_disbursmentStatus;
         protected TextView txt_saction_status,txt1,txt12;
         protected ColorStateList defaultStatusTextColors;
         protected Drawable.ConstantState defaultStatusBackground;

        public viewHolder(View itemView) {
            super(itemView);

            iv_univ = itemView.findViewById(R.id.iv_univ);
            img_dropdown = itemView.findViewById(R.id.img_dropdown);
            txt_saction_status = itemView.findViewById(R.id.txt_saction_status);
            // Captured before any bind changes the label, so these are the layout's own values
            // that the bind's fallback branch restores.
            defaultStatusTextColors = txt_saction_status.getTextColors();
            Drawable statusBackground = txt_saction_status.getBackground();
            // The drawable's ConstantState is kept rather than the drawable itself, so each
            // restore can build a fresh copy. It is null when the label has no background.
            defaultStatusBackground = statusBackground == null ? null : statusBackground.getConstantState();
            rr_Main = itemView.findViewById(R.id.rr_Main);
            rvStatus = itemView.findViewById(R.id.rvStatus);
            rv_loanStatus = itemView.findViewById(R.id.rv_loanStatus);
            rv_disbursmentStatus = itemView.findViewById(R.id.rv_disbursmentStatus);
            txt12 = itemView.findViewById(R.id.txt12);
            txt1 = itemView.findViewById(R.id.txt1);
        }
    }
}
