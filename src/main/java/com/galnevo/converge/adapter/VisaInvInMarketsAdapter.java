/*
 * Lists market investment records in a RecyclerView, one row per entry showing holder name, bank
 * name, deposit number and a formatted account value. The list and the owning fragment come from
 * the constructor and are only read here. Binding a row also installs listeners: edit passes five
 * stored fields to the fragment's editDetail, and delete opens a confirmation dialog that calls
 * the fragment's remove. The fragment's usergroup decides whether those two icons are shown.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaFinanceInvestMutualData;
import com.galnevo.converge.fragment.VisaFinanceStmtInvestInMarketFragment;
import com.galnevo.converge.util.CurrencyFormatter;

import java.util.List;

public class VisaInvInMarketsAdapter extends RecyclerView.Adapter<VisaInvInMarketsAdapter.ModuleViewHolder> {

    private LayoutInflater inflater;
    /**
     * Package-private, so other classes in the adapter package can reach it. It holds the caller's
     * own reference, and every bind and click reads entries from it by index.
     */
    List<VisaFinanceInvestMutualData> mList;

    private final String AdapterPosition = "AdapterPosition";
    /**
     * Needed only by the delete dialog; row layouts are inflated from the parent view's context.
     */
    private Context mContext;
    /**
     * Provides usergroup for icon visibility and receives editDetail and remove callbacks.
     */
    VisaFinanceStmtInvestInMarketFragment mfragment;

    public VisaInvInMarketsAdapter(Context mContext,
                                   List<VisaFinanceInvestMutualData> mList,
                                   VisaFinanceStmtInvestInMarketFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = mfragment;
    }

    /**
     * Inflates whatever layout id getItemViewType returned, without attaching it to parent,
     * because RecyclerView adds the row itself.
     */
    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One inflater, taken from the first parent, is reused for all rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new ModuleViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so RecyclerView never asks this adapter to bind a row.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * A single layout is used for every row, so viewType doubles as the resource id to inflate.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_visa_inv_in_markets;
    }

    /**
     * Each view is found by id once, when the holder is created, and reused on every rebind.
     */
    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        ImageView img_delete, img_edit;
        TextView txt_hname, txt_sec, txt_depid, txt_val;

        public ModuleViewHolder(View itemView) {
            super(itemView);

            img_edit = (ImageView)
                    itemView.findViewById(R.id.img_adapter_inv_market_edit);
            img_delete = (ImageView)
                    itemView.findViewById(R.id.img_adapter_inv_market_delete);
            txt_hname = (TextView)
                    itemView.findViewById(R.id.txt_adapter_inv_market_hname);
            txt_sec = (TextView)
                    itemView.findViewById(R.id.txt_adapter_inv_market_sec);
            txt_depid = (TextView)
                    itemView.findViewById(R.id.txt_adapter_inv_market_did);
            txt_val = (TextView)
                    itemView.findViewById(R.id.txt_adapter_inv_market_val);


        }

        /**
         * Sets the four texts for the entry at pos, then replaces the click listeners, because a
         * recycled holder may still carry listeners bound to an earlier position.
         */
        public void update(final int pos) {

            // The holder name comes from getAccountdolder; the bank name goes into the field named
            // txt_sec.
            txt_hname.setText(mList.get(pos).getAccountdolder());
            txt_sec.setText(mList.get(pos).getBankname());
            txt_depid.setText(mList.get(pos).getFixedepno());
            // getAccvalue must return a numeric string such as "250.5", which becomes 250.5 before
            // formatting; a null or non-numeric value throws from parseDouble while the row is
            // being bound.
            txt_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(mList.get(pos).getAccvalue())));

            // Edit and delete stay visible only when usergroup matches "6" case-insensitively; a
            // null usergroup would throw here.
            if(!mfragment.usergroup.equalsIgnoreCase("6")){
                img_edit.setVisibility(View.GONE);
                img_delete.setVisibility(View.GONE);
            }

            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The maturity date is not shown in the row but is still passed to the
                    // fragment, together with the raw value string and pos.
                    mfragment.editDetail(mList.get(pos).getBankname(),
                            mList.get(pos).getFixedepno(),
                            mList.get(pos).getAccvalue(),
                            mList.get(pos).getAccountdolder(),
                            mList.get(pos).getMaturitydate(),
                            pos);
                }
            });

            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A new dialog is built on each delete tap, using the constructor's context.
                    final Dialog dialog = new Dialog(mContext);
                    // Android requires window features to be requested before setContentView, so
                    // this order cannot be swapped.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The dialog cannot be dismissed by back or by tapping outside it; one of the
                    // two buttons has to be pressed.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_delete_layout);
                    // Called once the content is set, so the window stretches to full width and
                    // wraps its content height.
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);

                    TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Alert");

                    TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                    txt_message.setVisibility(View.VISIBLE);
                    txt_message.setText("Are you sure you want to delete this record?");

                    Button positive = (Button) dialog.findViewById(R.id.btn_positive);
                    positive.setText("Delete");
                    positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // pos is the position captured when the row was bound; the fragment
                            // performs the removal, then the dialog closes.
                            mfragment.remove(pos);
                            dialog.dismiss();
                        }
                    });

                    Button cancel = (Button) dialog.findViewById(R.id.btn_negative);
                    cancel.setText("Cancel");
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes the dialog and leaves the list unchanged.
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });
        }
    }
}
