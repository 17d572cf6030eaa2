/*
 * Lists bond investments, one row per entry, showing holder, issuer, deposit id, maturity date and
 * a value formatted to two decimals. The edit icon passes the row's fields and position to
 * fragment.editDetail. The delete icon opens a confirm dialog whose Delete button calls
 * fragment.remove(pos). The adapter never changes mList itself; editing and removal happen in the
 * fragment. When the fragment's usergroup is not "6", both icons are hidden.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaFinanceInvestGovtData;
import com.galnevo.converge.fragment.VisaFinanceStmtInvestInBondFragment;
import com.galnevo.converge.util.CurrencyFormatter;

import java.util.List;

public class VisaInvInBondAdapter extends RecyclerView.Adapter<VisaInvInBondAdapter.ModuleViewHolder> {

    private List<VisaFinanceInvestGovtData> mList;
    private LayoutInflater inflater;
    private Context mContext;
     VisaFinanceStmtInvestInBondFragment mfragment;

    private final String AdapterPosition = "AdapterPosition";

    /**
     * Stores the caller's list and the fragment, whose usergroup field and editDetail and remove
     * methods the rows depend on.
     */
    public VisaInvInBondAdapter(Context mContext, List<VisaFinanceInvestGovtData> mList, VisaFinanceStmtInvestInBondFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment=mfragment;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built once from the parent's context and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout resource id returned by getItemViewType
        return new ModuleViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return mList == null ? 0 : mList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // One layout for all positions, which onCreateViewHolder inflates directly as the view
        // type.
        return R.layout.adapter_visa_inv_in_bonds;
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {

        ImageView img_edit,img_delete;
        TextView txt_hname,txt_issuer,txt_depid,txt_mdate,txt_val;
        RelativeLayout rl_row;
        public ModuleViewHolder(View itemView) {
            super(itemView);

            img_edit = (ImageView) itemView.findViewById(R.id.img_adapter_inv_bond_edit);
            img_delete = (ImageView) itemView.findViewById(R.id.img_adapter_inv_bond_delete);
            txt_hname = (TextView) itemView.findViewById(R.id.txt_adapter_inv_bond_hname);
            txt_issuer = (TextView) itemView.findViewById(R.id.txt_adapter_inv_bond_issuer);
            txt_depid = (TextView) itemView.findViewById(R.id.txt_adapter_inv_bond_depid);
            txt_mdate = (TextView) itemView.findViewById(R.id.txt_adapter_inv_bond_mdate);
            txt_val = (TextView) itemView.findViewById(R.id.txt_adapter_inv_bond_val);
        }

        /**
         * Reads the entry at pos on every bind, so the row reflects the list's state when it was
         * last bound.
         */
        public void update(final int pos) {
            txt_hname.setText(mList.get(pos).getAccountdolder());
            txt_issuer.setText(mList.get(pos).getBankname());
            txt_depid.setText(mList.get(pos).getFixedepno());
            txt_mdate.setText(mList.get(pos).getMaturitydate());
            // getAccvalue must hold a number string, since Double.parseDouble throws on null or
            // unparseable text. For example, "1500" parses to 1500.0 before CurrencyFormatter
            // renders it with two decimals.
            txt_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(mList.get(pos).getAccvalue())));

            // Only user group "6" may edit or delete records
            if(!mfragment.usergroup.equalsIgnoreCase("6")) {
                img_edit.setVisibility(View.GONE);
                img_delete.setVisibility(View.GONE);
            }
            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends bank name, deposit number, value, holder, maturity date and the
                    // bind-time position, in that order, so the fragment can fill its form and
                    // locate the entry.
                    mfragment.editDetail(mList.get(pos).getBankname(),mList.get(pos).getFixedepno(),mList.get(pos).getAccvalue(),mList.get(pos).getAccountdolder(),mList.get(pos).getMaturitydate(),pos);
                }
            });

            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog mDialog = new Dialog(mContext);
                    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Only the two buttons can close the dialog; back and outside taps are
                    // ignored.
                    mDialog.setCancelable(false);
                    mDialog.setContentView(R.layout.dialog_delete_layout);
                    // Stretches the dialog to full screen width; this must follow setContentView
                    // so the window has its content.
                    mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    TextView txt_header = mDialog.findViewById(R.id.txt_header);
                    txt_header.setText("Alert");

                    TextView txt_message = mDialog.findViewById(R.id.txt_message);
                    txt_message.setVisibility(View.VISIBLE);
                    txt_message.setText("Are you sure you want to delete this record?");
                    Button btn_positive = mDialog.findViewById(R.id.btn_positive);
                    btn_positive.setText("Delete");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fragment does the actual removal using the position captured at
                            // bind time, then the dialog closes.
                            mfragment.remove(pos);
                            mDialog.dismiss();
                        }
                    });

                    Button btn_negative = mDialog.findViewById(R.id.btn_negative);
                    btn_negative.setText("Cancel");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel only closes the dialog and leaves the list untouched.
                            mDialog.dismiss();
                        }
                    });
                    mDialog.show();
                }
            });


        }
    }
}
