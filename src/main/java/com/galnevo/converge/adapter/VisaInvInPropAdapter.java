/*
 * Lists property investment entries in a RecyclerView, one row per entry showing owner, property
 * address and a formatted market value. The list and the owning fragment come from the constructor
 * and are only read here. Each bind fills one row and installs two listeners. Edit passes the
 * entry's raw strings to the fragment's editDetail. Delete opens a confirmation dialog and calls
 * the fragment's remove only if the user confirms. The fragment's usergroup controls whether edit
 * and delete are offered.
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
import com.galnevo.converge.dataset.VisaFinanceInvestPropData;
import com.galnevo.converge.fragment.VisaFinanceStmtInvestInPropFragment;
import com.galnevo.converge.util.CurrencyFormatter;

import java.util.List;

public class VisaInvInPropAdapter extends RecyclerView.Adapter<VisaInvInPropAdapter.ModuleViewHolder> {

    private LayoutInflater inflater;
    /**
     * The constructor's list is kept by reference; rows and click callbacks both read from it by
     * index.
     */
    private List<VisaFinanceInvestPropData> mList;

    private final String AdapterPosition = "AdapterPosition";
    /**
     * Used for the delete confirmation dialog only; rows are inflated from the parent's context.
     */
    private Context mContext;
    /**
     * Provides usergroup for icon visibility and handles editDetail and remove.
     */
    VisaFinanceStmtInvestInPropFragment mfragment;

    public VisaInvInPropAdapter(Context mContext,
                                List<VisaFinanceInvestPropData> mList,
                                VisaFinanceStmtInvestInPropFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = mfragment;
    }

    /**
     * Inflates the layout id that arrives as viewType; false leaves attaching the row to
     * RecyclerView.
     */
    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created the first time a holder is needed and then reused.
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
        // Treats a missing list as empty, which keeps update from being called on null.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * All positions return one layout id, so one view type and one recycled pool serve the whole
     * list.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_visa_inv_in_prop;
    }

    /**
     * Caches the row's image and text views so that binding needs no further findViewById calls.
     */
    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        ImageView img_delete, img_edit;
        TextView txt_mval, txt_address, txt_owner,txt_totaldlr,txt_totalrs,txt_amt;

        public ModuleViewHolder(View itemView) {
            super(itemView);

            img_edit = (ImageView) itemView.findViewById(R.id.img_adapter_visa_inv_prop_edit);
            img_delete = (ImageView) itemView.findViewById(R.id.img_adapter_visa_inv_prop_delete);
            txt_owner = (TextView) itemView.findViewById(R.id.txt_adapter_visa_inv_prop_owner);
            txt_address = (TextView) itemView.findViewById(R.id.txt_adapter_visa_inv_prop_address);
            txt_mval = (TextView) itemView.findViewById(R.id.txt_adapter_visa_inv_prop_mval);


        }

        /**
         * Called for each bind; it rewrites the texts and replaces both listeners, so a recycled
         * holder acts on its new position. The final pos is read by the listeners when they are
         * clicked.
         */
        public void update(final int pos) {

            txt_owner.setText(mList.get(pos).getOwner());
            txt_address.setText(mList.get(pos).getPropertyaddress());
            // getMarketvalue must hold a numeric string, for example "98000" parses to 98000.0
            // before formatting; null or text that does not parse throws and aborts the bind.
            txt_mval.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(mList.get(pos).getMarketvalue())));

            // Unless usergroup equals "6", ignoring case, both action icons are set to GONE;
            // usergroup is dereferenced, so it must be set before any row binds.
            if(!mfragment.usergroup.equalsIgnoreCase("6")){
                img_edit.setVisibility(View.GONE);
                img_delete.setVisibility(View.GONE);
            }


            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Owner, address and unformatted market value go to the fragment together with
                    // pos, the index the fragment uses to locate the entry.
                    mfragment.editDetail(mList.get(pos).getOwner(),
                            mList.get(pos).getPropertyaddress(),
                            mList.get(pos).getMarketvalue(),
                            pos);
                }
            });

            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A fresh dialog is made per tap from the constructor's context.
                    final Dialog dialog = new Dialog(mContext);
                    // This request has to come before setContentView; Android rejects feature
                    // requests once content exists.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Back presses and outside touches are ignored, so the user must choose Delete
                    // or Cancel.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_delete_layout);
                    // Sizing is done after the content is set: full screen width, height wrapped
                    // to the layout.
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);

                    TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Alert");

                    TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                    txt_message.setVisibility(View.VISIBLE);
                    txt_message.setText("Are you sure you want to delete this?");

                    Button positive = (Button) dialog.findViewById(R.id.btn_positive);
                    positive.setText("Delete");
                    positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fragment removes the entry at the bind-time position; the dialog
                            // is dismissed after remove returns.
                            mfragment.remove(pos);
                            dialog.dismiss();
                        }
                    });

                    Button cancel = (Button) dialog.findViewById(R.id.btn_negative);
                    cancel.setText("Cancel");
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // Until Delete is pressed, the list and rows are untouched.
                    dialog.show();
                }
            });


        }
    }

}
