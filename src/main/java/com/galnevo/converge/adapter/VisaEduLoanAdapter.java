/*
 * Lists education-loan records, each row showing the bank name and a two-decimal loan amount plus
 * edit and delete icons. The icons stay visible only when the fragment's usergroup equals "6",
 * ignoring case; otherwise they are hidden. Edit passes the record's bank name, an empty string,
 * its amount and its position to the fragment's editDetail. Delete opens a confirmation dialog and
 * calls the fragment's remove with the position only on confirm. The adapter never changes mList
 * itself and leaves every change to the fragment.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaFinanceEduLoanData;
import com.galnevo.converge.fragment.VisaFinanceStmtEduLoanFragment;
import com.galnevo.converge.util.CurrencyFormatter;

import java.util.List;

public class VisaEduLoanAdapter extends RecyclerView.Adapter<VisaEduLoanAdapter.ModuleViewHolder> {
    private final String AdapterPosition="AdapterPosition";
    private Context mContext;
    private List<VisaFinanceEduLoanData> mList;
    private LayoutInflater inflater;
    VisaFinanceStmtEduLoanFragment mfragment;
    public VisaEduLoanAdapter(Context mContext, List<VisaFinanceEduLoanData> mList, VisaFinanceStmtEduLoanFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = mfragment;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (inflater == null)
        {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // With the parent passed, the layout_* attributes on the root of the layout are applied.
        return new ModuleViewHolder(inflater.inflate(viewType, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ModuleViewHolder holder, final int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        if (mList == null)
            return 0;
        else
            return mList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // One row type, whose layout id doubles as the view type inflated in onCreateViewHolder.
        return R.layout.adapter_visa_edu_loan;
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        ImageView img_edit,img_delete;
        TextView txt_acno,txt_amt,txt_bname,txt_totaldlr,txt_totalrs;

        public ModuleViewHolder(View itemView) {
            super(itemView);
            img_edit=(ImageView)itemView.findViewById(R.id.img_adapter_edu_loan_edit);
            img_delete=(ImageView)itemView.findViewById(R.id.img_adapter_edu_loan_delete);
            txt_bname=(TextView)itemView.findViewById(R.id.txt_adapter_edu_loan_bname);
            txt_acno=(TextView)itemView.findViewById(R.id.txt_adapter_edu_loan_acno);
            txt_amt=(TextView)itemView.findViewById(R.id.txt_adapter_edu_loan_amt);

        }
    /**
     * pos is captured by the click listeners below, so they act on the position the row had when
     * it was bound.
     */
    public void update(final int pos)
    {
           txt_bname.setText(mList.get(pos).getBankname());
           // The amount is kept as text and must parse as a double; Double.parseDouble throws for
           // anything else, e.g. "1250.5" parses and is then formatted.
           txt_amt.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(mList.get(pos).getLoanamt())));
        // Only user group "6" may edit or delete records
        if(mfragment.usergroup.equalsIgnoreCase("6")){

        }else {
            // Listeners are still set below, but icons that are gone cannot be tapped.
            img_edit.setVisibility(View.GONE);
            img_delete.setVisibility(View.GONE);
        }
            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The empty second argument goes into editDetail's second parameter, which
                    // this adapter never fills.
                    mfragment.editDetail(mList.get(pos).getBankname(),"",mList.get(pos).getLoanamt(),pos);
                }
            });
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog per tap; with setCancelable(false) it closes only through its two
                // buttons.
                final Dialog dialog = new Dialog(mContext);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);

                dialog.setContentView(R.layout.dialog_delete_layout);
                // Set after setContentView so the dialog spans the full width and wraps its
                // height.
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                final TextView txt_header,txt_message;
                final Button btn_positive, btn_negative;

                txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                txt_header.setText("Alert");
                txt_message.setVisibility(View.VISIBLE);
                txt_message.setText("Are you sure you want to delete this record?");
                btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                btn_positive.setText("Delete");
                btn_positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fragment removes the record before the dialog is dismissed.
                        mfragment.remove(pos);
                        dialog.dismiss();
                    }
                });

                btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                btn_negative.setText("Cancel");
                btn_negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                dialog.show();
            }
        });

    }
    }
}
