/*
 * Shows scholarship entries, each with a name and a formatted amount, for a visa finance fragment,
 * and routes edit and delete actions back to that fragment. Each row reads its data from the
 * shared list. The fragment's usergroup decides whether the edit and delete icons appear. Edit
 * passes the raw values and the row position straight to the fragment. Delete first asks for
 * confirmation in a modal dialog and only then calls the fragment's remove with the same position.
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
import com.galnevo.converge.dataset.VisaFinanceScholarshipData;
import com.galnevo.converge.fragment.VisaFinanceStmtScholarshipFragment;
import com.galnevo.converge.util.CurrencyFormatter;

import java.util.List;

public class VisaScholarshipAdapter extends RecyclerView.Adapter<VisaScholarshipAdapter.ModuleViewHolder> {
    private Context mContext;
    private final String AdapterPosition = "AdapterPosition";
    private LayoutInflater inflater;
    private List<VisaFinanceScholarshipData> mList;
    VisaFinanceStmtScholarshipFragment mfragment;

    public VisaScholarshipAdapter(Context mContext, List<VisaFinanceScholarshipData> mList, VisaFinanceStmtScholarshipFragment fragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = fragment;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // viewType is the layout id from getItemViewType; passing parent with attach false gives
        // the row the RecyclerView's layout params without adding it to the parent.
        return new ModuleViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder ModuleViewHolder, int i) {
        ModuleViewHolder.update(i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mList == null)
            return 0;
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_visa_scholarship;
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {

        ImageView img_edit;
        ImageView img_delete;
        TextView txt_sname, txt_acno, txt_amt,txt_totalrs,txt_totaldlr;
        public ModuleViewHolder(View view) {
            super(view);
            img_edit = (ImageView) view.findViewById(R.id.img_adapter_visa_scholar_edit);
            img_delete = (ImageView) view.findViewById(R.id.img_adapter_visa_scholar_delete);
            txt_sname = (TextView) view.findViewById(R.id.txt_adapter_visa_scholar_sname);
            txt_acno = (TextView) view.findViewById(R.id.txt_adapter_visa_scholar_acno);
            txt_amt = (TextView) view.findViewById(R.id.txt_adapter_visa_scholar_amt);
        }

        public void update(final int pos) {
            txt_sname.setText(mList.get(pos).getScholarshipname());
            // The stored amount is a string: parseDouble turns it into a number for two-decimal
            // formatting and throws if it is null or not numeric, so "1500" is formatted while
            // "abc" aborts the bind.
            txt_amt.setText(CurrencyFormatter.format2DecAmountDouble(Double.parseDouble(mList.get(pos).getScholarshipamt())));
            // Only user group "6" may edit or delete scholarships
            if (!mfragment.usergroup.equalsIgnoreCase("6")) {
                // Every group other than "6" hides both icons, so its users can only view rows.
                img_edit.setVisibility(View.GONE);
                img_delete.setVisibility(View.GONE);
            }
            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the unparsed amount string, so the fragment gets exactly the text
                    // stored in the list.
                    mfragment.editDetail(mList.get(pos).getScholarshipname(),mList.get(pos).getScholarshipamt(),pos);
                }
            });
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // The dialog is not cancelable, so the back key and taps outside do
                        // nothing; only Delete or Cancel close it.
                        final Dialog dialog = new Dialog(mContext);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_delete_layout);
                        Window window = dialog.getWindow();
                        // Applied after setContentView so the dialog spans the screen width and
                        // its height wraps its content.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                        txt_header.setText("Alert");
                        TextView txt_alertmsg = (TextView) dialog.findViewById(R.id.txt_message);
                        txt_alertmsg.setVisibility(View.VISIBLE);
                        txt_alertmsg.setText("Are you sure you want to delete this record?");
                        Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                        btn_positive.setText("Delete");
                        btn_positive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Removal is left to the fragment, using the position captured at
                                // bind time; the dialog closes afterwards.
                                mfragment.remove(pos);
                                dialog.dismiss();
                            }
                        });
                        Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                        btn_negative.setText("Cancel");
                        btn_negative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel only closes the dialog and leaves the list untouched.
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
            });

        }
    }

}
