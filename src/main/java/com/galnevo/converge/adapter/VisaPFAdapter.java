/*
 * Lists PF account entries, showing holder name, bank, account number and a two-decimal balance,
 * and hands edit and delete actions back to the owning VisaFinanceStmtPFFragment. A row's edit
 * icon calls the fragment's editDetail with that row's values. Its delete icon opens a
 * confirmation dialog whose Delete button calls the fragment's remove. Both icons are hidden
 * unless the fragment's usergroup equals "6", compared ignoring case.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaFinancePFData;
import com.galnevo.converge.fragment.VisaFinanceStmtPFFragment;
import com.galnevo.converge.util.CurrencyFormatter;

import java.util.List;

public class VisaPFAdapter extends RecyclerView.Adapter<VisaPFAdapter.ModuleViewHolder> {

    private Context mContext;
    private List<VisaFinancePFData> mList;
    private LayoutInflater inflater;
    private final String AdapterPosition = "AdapterPosition";

    VisaFinanceStmtPFFragment mfragment;

    /**
     * Stores references to the caller's list and fragment. The fragment supplies usergroup and the
     * edit and remove callbacks, so it must be non-null before any row binds.
     */
    public VisaPFAdapter(Context mContext, List<VisaFinancePFData> mList, VisaFinanceStmtPFFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = mfragment;
    }


    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is built once from the first parent's context and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout id from getItemViewType and is inflated directly.
        return new ModuleViewHolder(inflater.inflate(viewType, parent, false));
    }


    @Override
    public void onBindViewHolder(final ModuleViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_visa_pf;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }


    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        TextView txt_bname, txt_acno, txt_hname, txt_balance, txt_totaldlr, txt_totalrs;
        ImageView img_edit, img_delete;

        public ModuleViewHolder(final View view) {
            super(view);

            img_edit = view.findViewById(R.id.img_adapter_visa_pf_edit);
            img_delete = view.findViewById(R.id.img_adapter_visa_pf_delete);
            txt_hname = view.findViewById(R.id.txt_adapter_visa_pf_hname);
            txt_balance = view.findViewById(R.id.txt_adapter_visa_pf_balance);
            txt_acno = view.findViewById(R.id.txt_adapter_visa_pf_acno);
            txt_bname = view.findViewById(R.id.txt_adapter_visa_pf_bname);
        }

        public void update(final int pos) {

            txt_hname.setText(mList.get(pos).getAccountdolder());
            txt_bname.setText(mList.get(pos).getBankname());
            txt_acno.setText(mList.get(pos).getAcctno());
            // The balance must be numeric text. Double.parseDouble throws NumberFormatException
            // for "" or "abc" and NullPointerException for null, so one such balance fails that
            // bind. For "1500" the formatter receives 1500.0.
            txt_balance.setText(CurrencyFormatter.
                    format2DecAmountDouble(Double.parseDouble(mList.get(pos).getBalancers())));

            // Any group other than "6" hides both icons. For "6" they keep the visibility they
            // already have. usergroup must be non-null because equalsIgnoreCase is called on it.
            if (!mfragment.usergroup.equalsIgnoreCase("6")) {
                img_edit.setVisibility(View.GONE);
                img_delete.setVisibility(View.GONE);
            }

            // Passes bank name, account number, the raw balance string and holder name, in that
            // order, and then the position captured at bind time.
            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mfragment.editDetail(mList.get(pos).getBankname(), mList.get(pos).getAcctno(), mList.get(pos).getBalancers(), mList.get(pos).getAccountdolder(), pos);
                }
            });

            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog dialog = new Dialog(mContext);

                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Because the dialog is non-cancelable, the back key and outside taps leave it
                    // open, and only Delete or Cancel closes it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_delete_layout);
                    // Stretches the dialog to the full width of its window while its height wraps
                    // the content.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Alert");

                    TextView txt_alert = (TextView) dialog.findViewById(R.id.txt_message);
                    txt_alert.setVisibility(View.VISIBLE);
                    txt_alert.setText("Are you sure you want to delete this record?");

                    Button positiveButton = (Button) dialog.findViewById(R.id.btn_positive);
                    positiveButton.setText("Delete");
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Asks the fragment to remove the entry at the bound position, then
                            // closes the dialog.
                            mfragment.remove(pos);
                            dialog.dismiss();
                        }
                    });

                    Button negativeButton = (Button) dialog.findViewById(R.id.btn_negative);
                    negativeButton.setText("Cancel");
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel only closes the dialog and leaves the data unchanged.
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });
        }
    }
}
