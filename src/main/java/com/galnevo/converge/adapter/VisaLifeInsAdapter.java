/*
 * Lists life insurance policies in a RecyclerView, one row per policy showing holder, insurer,
 * policy number and a formatted cash surrender value. The list and the owning fragment come from
 * the constructor and are only read here. Binding a row also installs listeners. Edit forwards the
 * policy's raw strings to the fragment's editDetail. Delete asks for confirmation in a dialog and
 * then calls the fragment's remove. The fragment's usergroup decides whether edit and delete
 * appear.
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
import com.galnevo.converge.dataset.VisaFinanceLICData;
import com.galnevo.converge.fragment.VisaFinanceStmtLifeInsuFragment;
import com.galnevo.converge.util.CurrencyFormatter;

import java.util.List;

public class VisaLifeInsAdapter extends RecyclerView.Adapter<VisaLifeInsAdapter.ModuleViewHolder> {

    private LayoutInflater inflater;
    /**
     * Holds the caller's list reference, not a copy; update and the click callbacks index into it
     * with the bound position.
     */
    private List<VisaFinanceLICData> mList;

    private final String AdapterPosition = "AdapterPosition";
    /**
     * Only the delete dialog uses this context; row views are inflated from the parent's context.
     */
    private Context mContext;
    /**
     * usergroup is read from it on each bind, and it receives the editDetail and remove calls.
     */
    VisaFinanceStmtLifeInsuFragment mfragment;

    public VisaLifeInsAdapter(Context mContext,
                              List<VisaFinanceLICData> mList,
                              VisaFinanceStmtLifeInsuFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = mfragment;
    }

    /**
     * viewType carries the layout id from getItemViewType and is inflated unattached, since
     * RecyclerView attaches the row.
     */
    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent's context supplies an inflater that is reused for all later rows.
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
        // A null list yields zero rows, so binding never touches it.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * One layout for every position means one view type and a shared recycled pool.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_visa_life_ins;
    }

    /**
     * The six row views used below are found once per holder and reused across rebinds.
     */
    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        ImageView img_delete, img_edit;
        TextView txt_val, txt_hname, txt_cname, txt_pno, txt_totaldlr,txt_totalrs;

        public ModuleViewHolder(View itemView) {
            super(itemView);

            img_edit = (ImageView)
                    itemView.findViewById(R.id.img_adapter_visa_life_ins_edit);

            img_delete = (ImageView)
                    itemView.findViewById(R.id.img_adapter_visa_life_ins_delete);

            txt_hname = (TextView)
                    itemView.findViewById(R.id.txt_adapter_visa_life_ins_hname);

            txt_cname = (TextView)
                    itemView.findViewById(R.id.txt_adapter_visa_life_ins_cname);
            txt_pno = (TextView)
                    itemView.findViewById(R.id.txt_adapter_visa_life_ins_pno);
            txt_val = (TextView)
                    itemView.findViewById(R.id.txt_adapter_visa_life_ins_val);


        }

        /**
         * Rewrites the texts for pos and installs new listeners each time, so a recycled holder no
         * longer acts on its old position. Each listener reads the final pos when it is clicked.
         */
        public void update(final int pos) {

            txt_hname.setText(mList.get(pos).getPolicyholder());
            txt_cname.setText(mList.get(pos).getInsurancecompany());
            txt_pno.setText(mList.get(pos).getPolicyno());
            // The cash surrender value is a string that must parse as a double, for example
            // "12000.75" gives 12000.75, before formatting; a null or non-numeric value throws
            // during the bind.
            txt_val.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(mList.get(pos).getCashsurrender())));

            // The icons are hidden when usergroup does not equal "6", ignoring case; a null
            // usergroup would throw here.
            if(!mfragment.usergroup.equalsIgnoreCase("6")){
                img_edit.setVisibility(View.GONE);
                img_delete.setVisibility(View.GONE);
            }

            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The argument order is insurer, policy number, raw surrender value, holder,
                    // then pos, and the fragment's editDetail must accept them in that order.
                    mfragment.editDetail(mList.get(pos).getInsurancecompany(),
                            mList.get(pos).getPolicyno(),
                            mList.get(pos).getCashsurrender(),
                            mList.get(pos).getPolicyholder(),
                            pos);
                }
            });

            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each delete tap creates its own dialog with the constructor's context.
                    final Dialog dialog = new Dialog(mContext);
                    // Android only accepts window feature requests before content is set, so this
                    // line must precede setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Back and outside taps are ignored, so the dialog stays open until a button
                    // is pressed.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_delete_layout);
                    // Applied after content is set, so the dialog takes full screen width and
                    // wraps its height.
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
                            // The fragment performs the removal at the position captured when the
                            // row was bound; the dialog closes after remove returns.
                            mfragment.remove(pos);
                            dialog.dismiss();
                        }
                    });

                    Button cancel = (Button) dialog.findViewById(R.id.btn_negative);
                    cancel.setText("Cancel");
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes the dialog without touching the list.
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });
        }
    }
}
