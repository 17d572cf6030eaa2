/*
 * Shows one editable row per sponsor of a year's gross income and lets the user delete a row. Each
 * bind fills four EditTexts from the list entry. When the fragment's usergroup is not "6", the
 * bind also hides the delete icon and disables the fields. Delete opens a confirm dialog, which
 * removes the entry from mlist and pushes a copy of the rest through updateList. It then
 * invalidates the fragment's rv_yearwise and passes the same copy to fragment.deleteSponsor. mlist
 * is the list object passed in and is changed in place, so the caller's list sees every removal.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.VisaFinanceGrossIncomeYearwiseDataDetail;
import com.galnevo.converge.fragment.VisaFinanceGrossIncomeFragment;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;
import java.util.List;

public class VisaGrossYearwiseSponsorAdapter extends RecyclerView.Adapter<VisaGrossYearwiseSponsorAdapter.ModuleViewHolder> {
    /**
     * Tag for the Constant.log calls in this adapter.
     */
    private final String TAG =  VisaGrossYearwiseSponsorAdapter.class.getSimpleName();
    /**
     * The caller's own list object, not a copy; deletion and updateList change its contents in
     * place.
     */
    public List<VisaFinanceGrossIncomeYearwiseDataDetail> mlist;
    private Context mContext;
    private LayoutInflater inflater;
    private final String AdapterPosition = "AdapterPosition";
    VisaFinanceGrossIncomeFragment mfragment;
    EditText et_sname,et_srelation,et_taxable,et_nontaxable;
    ImageView img_delete;
    private String Year = "",Taxable = "",Nontaxable = "";

    public VisaGrossYearwiseSponsorAdapter(Context mContext, List<VisaFinanceGrossIncomeYearwiseDataDetail> mlist, VisaFinanceGrossIncomeFragment mfragment) {
        this.mContext = mContext;
        this.mlist = mlist;
        this.mfragment=mfragment;
        // mlist.size() is called here, so the list must be non-null at construction even though
        // getItemCount allows null.
        Constant.log(TAG,"list size in adap "+mlist.size());
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Replaces the contents of mlist rather than the reference, so anyone holding the list sees
     * the new rows. notifyDataSetChanged then rebinds every visible row. temp must be a different
     * list from mlist, because clear() would empty it before addAll().
     */
    public void updateList(List<VisaFinanceGrossIncomeYearwiseDataDetail> temp) {
        mlist.clear();
        mlist.addAll(temp);
        Constant.log(TAG,"after del size "+mlist.size());
        // The loop only logs each remaining entry; it changes nothing.
        for(VisaFinanceGrossIncomeYearwiseDataDetail list : mlist){
            Constant.log(TAG,"rel : "+list.getSponsor_relationship());
            Constant.log(TAG,"tax : "+list.getTaxable_income());
            Constant.log(TAG,"nontax : "+list.getNontaxable_income());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_grossincome_yearwise;
    }

    /**
     * Holds its own EditText and ImageView fields, which are the ones the bind uses.
     */
    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        EditText et_sname,et_srelation,et_taxable,et_nontaxable;
        ImageView img_delete;
        public ModuleViewHolder(View itemView) {
            super(itemView);

            et_sname = (EditText) itemView.findViewById(R.id.et_gross_sname);
            et_srelation = (EditText) itemView.findViewById(R.id.et_gross_srel);
            et_taxable = (EditText) itemView.findViewById(R.id.et_gross_taxable);
            et_nontaxable = (EditText) itemView.findViewById(R.id.et_gross_nontaxable);
            img_delete = (ImageView) itemView.findViewById(R.id.img_delete);
        }

        /**
         * Fills the row for pos and wires the delete icon; the listener captures pos as it was at
         * bind time.
         */
        public void update(final int pos) {

            // Any exception while binding or wiring the listener is printed and swallowed, which
            // can leave the row partly filled.
            try {

                Constant.log("list item", mlist.get(pos).getSponsor_name());
                et_sname.setText(mlist.get(pos).getSponsor_name());
                et_srelation.setText(mlist.get(pos).getSponsor_relationship());
                et_taxable.setText(mlist.get(pos).getTaxable_income());
                et_nontaxable.setText(mlist.get(pos).getNontaxable_income());
                // Places each field's cursor after its last character so typing appends to the
                // existing text.
                et_sname.setSelection(et_sname.getText().length());
                et_srelation.setSelection(et_srelation.getText().length());
                et_taxable.setSelection(et_taxable.getText().length());
                et_nontaxable.setSelection(et_nontaxable.getText().length());

                // Only user group "6" may edit or delete sponsors
                if (!mfragment.usergroup.equalsIgnoreCase("6")) {
                    img_delete.setVisibility(View.GONE);

                    // Each field is blocked for touch focus, any focus, and input, so it can be
                    // neither tapped into nor reached by keyboard navigation.
                    et_sname.setFocusableInTouchMode(false);
                    et_sname.setFocusable(false);
                    et_sname.setEnabled(false);

                    et_srelation.setFocusableInTouchMode(false);
                    et_srelation.setFocusable(false);
                    et_srelation.setEnabled(false);

                    et_taxable.setFocusableInTouchMode(false);
                    et_taxable.setFocusable(false);
                    et_taxable.setEnabled(false);

                    et_nontaxable.setFocusableInTouchMode(false);
                    et_nontaxable.setFocusable(false);
                    et_nontaxable.setEnabled(false);
                }


                img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog mDialog = new Dialog(mContext);
                        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // The dialog cannot be dismissed by back or an outside tap, only by its
                        // two buttons.
                        mDialog.setCancelable(false);
                        mDialog.setContentView(R.layout.dialog_delete_layout);
                        // Widens the window to the screen width after the content view is set.
                        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        TextView txt_header = mDialog.findViewById(R.id.txt_header);
                        txt_header.setText("Alert");

                        TextView txt_message = mDialog.findViewById(R.id.txt_message);
                        txt_message.setVisibility(View.VISIBLE);
                        txt_message.setText("Are you sure you want to delete?");
                        txt_message.setGravity(Gravity.CENTER_HORIZONTAL);
                        Button btn_positive = mDialog.findViewById(R.id.btn_positive);
                        btn_positive.setText("Delete");
                        btn_positive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes by index. For example, in a three-entry list, deleting
                                // pos 1 leaves the old entries 0 and 2 at positions 0 and 1.
                                mlist.remove(pos);
                                Constant.log(TAG,"list POS : "+pos);
                                Constant.log(TAG,"list size : "+mlist.size());

                                // A separate copy is needed because updateList clears mlist before
                                // adding temp back.
                                List<VisaFinanceGrossIncomeYearwiseDataDetail> temp = new ArrayList<>();
                                temp.addAll(mlist);
                                for(VisaFinanceGrossIncomeYearwiseDataDetail list : temp){
                                    Constant.log(TAG,"rel : "+list.getSponsor_relationship());
                                    Constant.log(TAG,"tax : "+list.getTaxable_income());
                                    Constant.log(TAG,"nontax : "+list.getNontaxable_income());
                                }
                                updateList(temp);
                                // Redraws the fragment's year-wise list after the adapter refresh,
                                // then hands the fragment the remaining sponsors.
                                mfragment.rv_yearwise.invalidate();
                                mfragment.deleteSponsor(temp);
                                mDialog.dismiss();
                            }
                        });

                        Button btn_negative = mDialog.findViewById(R.id.btn_negative);
                        btn_negative.setText("Cancel");
                        btn_negative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                            }
                        });
                        mDialog.show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
