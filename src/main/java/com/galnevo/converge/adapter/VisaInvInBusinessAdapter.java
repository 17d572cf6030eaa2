/*
 * Lists business investment entries in a RecyclerView, one row per entry showing owner, address
 * and a formatted market value, and passes edit and delete actions back to the owning fragment.
 * The adapter only reads the list and fragment given to its constructor. Each bind fills the row
 * for one position and installs click listeners. Edit calls the fragment's editDetail straight
 * away. Delete first shows a confirmation dialog and calls the fragment's remove only if the user
 * confirms. The fragment's usergroup field decides whether the edit and delete icons stay visible.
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
import com.galnevo.converge.dataset.VisaFinanceInvestBusinessData;
import com.galnevo.converge.fragment.VisaFinanceStmtInvestInBusinessFragment;
import com.galnevo.converge.util.CurrencyFormatter;

import java.util.List;

public class VisaInvInBusinessAdapter extends RecyclerView.Adapter<VisaInvInBusinessAdapter.ModuleViewHolder> {

    private LayoutInflater inflater;
    /**
     * The caller's list reference is kept, not a copy, so entries the caller changes appear once
     * rows are rebound.
     */
    private List<VisaFinanceInvestBusinessData> mList;

    private final String AdapterPosition = "AdapterPosition";
    /**
     * Used only to build the delete confirmation dialog; row views are inflated from the parent's
     * context instead.
     */
    private Context mContext;
    /**
     * Read for usergroup on every bind, and called back for editDetail and remove.
     */
    VisaFinanceStmtInvestInBusinessFragment mfragment;

    public VisaInvInBusinessAdapter(Context mContext,
                                    List<VisaFinanceInvestBusinessData> mList,
                                    VisaFinanceStmtInvestInBusinessFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = mfragment;
    }

    /**
     * viewType is a layout resource id here, because getItemViewType returns one, so it goes
     * straight to inflate; passing false lets RecyclerView attach the row itself.
     */
    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created from the first parent seen and reused for every later row.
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
        // A null list counts as empty, so no rows are shown and update is never called.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * Every position gets the same layout id, so all rows share one view type and one pool of
     * recycled holders.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_visa_inv_in_business;
    }

    /**
     * Looks up the row's views once per holder, so a rebind only sets text and listeners.
     */
    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        ImageView img_delete, img_edit;
        TextView txt_mval, txt_address, txt_owner;

        public ModuleViewHolder(View itemView) {
            super(itemView);

            img_edit = (ImageView) itemView.findViewById(R.id.img_adapter_visa_inv_prop_edit);
            img_delete = (ImageView) itemView.findViewById(R.id.img_adapter_visa_inv_prop_delete);
            txt_owner = (TextView) itemView.findViewById(R.id.txt_adapter_visa_inv_prop_owner);
            txt_address = (TextView) itemView.findViewById(R.id.txt_adapter_visa_inv_prop_address);
            txt_mval = (TextView) itemView.findViewById(R.id.txt_adapter_visa_inv_prop_mval);


        }

        /**
         * Runs on every bind, so a recycled holder gets new listeners that replace the old ones.
         * pos is captured by those listeners and used when they fire, not when they are set.
         */
        public void update(final int pos) {

            txt_owner.setText(mList.get(pos).getOwner());
            txt_address.setText(mList.get(pos).getPropertyaddress());
            // The market value is stored as a string and must parse as a double, for example
            // "1500" gives 1500.0, before it is formatted; a null or non-numeric value makes
            // parseDouble throw during the bind.
            txt_mval.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(mList.get(pos).getMarketvalue())));

            // The icons are hidden unless usergroup equals "6", ignoring case; usergroup must not
            // be null at this point.
            if(!mfragment.usergroup.equalsIgnoreCase("6")){
                img_edit.setVisibility(View.GONE);
                img_delete.setVisibility(View.GONE);
            }



            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the raw stored strings, not the formatted text shown in the row, plus
                    // pos so the fragment knows which entry to update.
                    mfragment.editDetail(mList.get(pos).getOwner(),mList.get(pos).getPropertyaddress(),mList.get(pos).getMarketvalue(), pos);
                }
            });

            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Built from the constructor's context; a new dialog is created on each tap.
                    final Dialog dialog = new Dialog(mContext);
                    // Must come before setContentView, because Android refuses window feature
                    // requests once content has been set.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Back presses and outside taps are ignored, so only Delete or Cancel can
                    // close the dialog.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_delete_layout);
                    // Applied after setContentView so the dialog fills the screen width and its
                    // height fits the content.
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
                            // The fragment removes the entry itself; the dialog is closed after
                            // remove returns.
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

                    // The list stays unchanged until Delete is pressed.
                    dialog.show();
                }
            });



        }
    }

}
