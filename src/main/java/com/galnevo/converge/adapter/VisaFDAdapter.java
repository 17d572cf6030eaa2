/*
 * Lists fixed-deposit records in a RecyclerView, one row per item of mList, showing the holder,
 * bank, deposit number, maturity date and a two-decimal value. Each bind reads the item at its
 * position and wires the edit and delete icons back into the owning fragment. Edit hands the row's
 * fields and position to editDetail. Delete first asks for confirmation in a dialog and then calls
 * remove with that position. Both icons are hidden unless the fragment's usergroup equals "6",
 * case ignored.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaFinanceFDData;
import com.galnevo.converge.fragment.VisaFinanceStmtFDFragment;
import com.galnevo.converge.util.CurrencyFormatter;

import java.util.List;

public class VisaFDAdapter extends RecyclerView.Adapter<VisaFDAdapter.ModuleViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private final String AdapterPosition = "AdapterPosition";
    /**
     * Owned by the caller; this adapter only reads it on binds and clicks, so after the fragment
     * changes the list it has to notify the adapter itself.
     */
    List<VisaFinanceFDData> mList;
    /**
     * Supplies usergroup and receives the edit and remove requests raised from the rows.
     */
    VisaFinanceStmtFDFragment mfragment;

    public VisaFDAdapter(Context context, List<VisaFinanceFDData> mList,VisaFinanceStmtFDFragment mfragment) {
        this.mContext = context;
        this.mList = mList;
        this.mfragment = mfragment;

    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate viewType
     * directly; every row shares this one type.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_visa_fd;
    }

    @Override
    public VisaFDAdapter.ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        return new VisaFDAdapter.ModuleViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VisaFDAdapter.ModuleViewHolder viewHolder, int position) {
        viewHolder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        if (mList == null) {
            return 0;

        } else {
            return mList.size();
        }
    }

    /**
     * Looks up the row's views once at creation; binds reuse these references when the holder is
     * recycled.
     */
    public class ModuleViewHolder extends RecyclerView.ViewHolder {

        TextView txt_hname,txt_bname,txt_fdno,txt_mdate,txt_value,txt_totaldlr,txt_totalrs;
        ImageView img_edit,img_delete;
        public ModuleViewHolder(View itemView) {
            super(itemView);
            img_edit = itemView.findViewById(R.id.img_adapter_visa_fd_edit);
            img_delete = itemView.findViewById(R.id.img_adapter_visa_fd_delete);
            txt_hname = itemView.findViewById(R.id.txt_adapter_visa_fd_hname);
            txt_bname = itemView.findViewById(R.id.txt_adapter_visa_fd_bname);
            txt_fdno = itemView.findViewById(R.id.txt_adapter_visa_fd_fdno);
            txt_mdate = itemView.findViewById(R.id.txt_adapter_visa_fd_mdate);
            txt_value = itemView.findViewById(R.id.txt_adapter_visa_fd_value);


        }


        /**
         * Reads every shown field from mList at pos; the click listeners below capture this pos,
         * so they act on the position the row had when it was bound.
         */
        public void update(int pos) {
            txt_hname.setText(mList.get(pos).getAccountdolder());
            txt_bname.setText(mList.get(pos).getBankname());
            txt_fdno.setText(mList.get(pos).getFixedepno());
            txt_mdate.setText(mList.get(pos).getMaturitydate());
            // getAccvalue must hold a numeric string: Double.parseDouble throws on anything else,
            // null included, and nothing in this method catches it.
            txt_value.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(mList.get(pos).getAccvalue())));
            // Only usergroup "6" (any case) keeps the edit and delete icons; for every other group
            // both become GONE.
            if(!mfragment.usergroup.equalsIgnoreCase("6")){
                img_edit.setVisibility(View.GONE);
                img_delete.setVisibility(View.GONE);
            }

            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the raw strings, including the unformatted accvalue, plus the
                    // position, so the fragment can prefill its editor and know which entry to
                    // replace.
                    mfragment.editDetail(mList.get(pos).getBankname(),mList.get(pos).getFixedepno(),mList.get(pos).getAccvalue(),mList.get(pos).getAccountdolder(),mList.get(pos).getMaturitydate(),pos);
                }
            });
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh dialog is built on each tap; being non-cancelable, it closes only
                    // through Delete or Cancel.
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_delete_layout);
                    Window window = dialog.getWindow();
                    // Stretches the dialog to the full window width, with its height fitted to the
                    // content.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    TextView tv_header = dialog.findViewById(R.id.txt_header);
                    tv_header.setText("Alert");

                    TextView tv_message = dialog.findViewById(R.id.txt_message);
                    tv_message.setVisibility(View.VISIBLE);
                    tv_message.setText("Are you sure you want to delete this record?");

                    Button btn_accept = dialog.findViewById(R.id.btn_positive);
                    btn_accept.setText("Delete");
                    btn_accept.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Removal is delegated to the fragment; this adapter does not refresh
                            // itself, so the fragment must update the list and notify it.
                            mfragment.remove(pos);
                            dialog.dismiss();
                        }
                    });

                    Button btn_discard = dialog.findViewById(R.id.btn_negative);
                    btn_discard.setText("Cancel");
                    btn_discard.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });
        }


    }

}
