/*
 * Binds mock exam results (exam name, date, quant and verbal scores) into rows for
 * GPAMockScoreFragment, each row with an edit and a delete icon. The view holder is the click
 * listener for both icons and finds its row through getAdapterPosition at click time rather than a
 * value stored during binding. Delete opens a cancelable confirmation dialog built from
 * dialog_delete_gre_mock whose negative button only closes it; its positive button closes it and
 * reads the row's values. The list must be non-null, because getItemCount calls size() on it
 * directly.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.GREMockData;
import com.galnevo.converge.fragment.GPAMockScoreFragment;

import java.util.List;

public class GPAMockScoresAdapter extends RecyclerView.Adapter<GPAMockScoresAdapter.MyTemplateViewHolder> {
    private List<GREMockData> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private GPAMockScoreFragment mFragment;

    public GPAMockScoresAdapter(Context context, List<GREMockData> m_List, GPAMockScoreFragment context1) {
        this.mContext = context;
        this.mList = m_List;
        this.mFragment = context1;
    }

    /**
     * The inflater is created on the first call and reused for later rows; the layout id to
     * inflate arrives as the view type from getItemViewType.
     */
    @Override
    public MyTemplateViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (inflater == null)
            inflater = LayoutInflater.from(viewGroup.getContext());
        return new GPAMockScoresAdapter.MyTemplateViewHolder(inflater.inflate(i, null, false));
    }

    @Override
    public void onBindViewHolder(MyTemplateViewHolder myViewHolder, int i) {
        myViewHolder.update(i);
    }

    /**
     * No null check here: a null list throws when the RecyclerView asks for the count.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * All rows share one layout, whose id is used as the view type.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_gpa_mock_score;
    }

    public class MyTemplateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txt_ename, txt_quant, txt_verbal, txt_total,txt_date;
        private ImageView img_edit,img_delete;

        /**
         * Listeners are attached once when the holder is created, since onClick works out the row
         * from the adapter position and needs nothing from the bound item.
         */
        public MyTemplateViewHolder(View v) {
            super(v);
            img_edit = (ImageView) v.findViewById(R.id.img_gre_mock_adapter_edit);
            img_delete = (ImageView) v.findViewById(R.id.img_gre_mock_adapter_delete);
            txt_ename = (TextView) v.findViewById(R.id.txt_gre_mock_adapter_ename);
            txt_quant = (TextView) v.findViewById(R.id.txt_gre_mock_adapter_quant);
            txt_verbal = (TextView) v.findViewById(R.id.txt_gre_mock_adapter_verbal);
            txt_total = (TextView) v.findViewById(R.id.txt_gre_mock_adapter_total);
            txt_date = (TextView) v.findViewById(R.id.txt_gre_mock_adapter_date);

            img_delete.setOnClickListener(this);
            img_edit.setOnClickListener(this);

        }

        /**
         * Reads the item at index i four times; each getter result goes straight into its
         * TextView.
         */
        private void update(int i) {

            txt_ename.setText(mList.get(i).getExamname());
            txt_date.setText(mList.get(i).getDate());
            txt_quant.setText(mList.get(i).getQuant());
            txt_verbal.setText(mList.get(i).getVerbal());



        }

        @Override
        public void onClick(View v) {
            // Read at click time so it reflects rows inserted or removed since binding; final so
            // the dialog's button listener can capture it.
            final int pos = getAdapterPosition();

            if (v.getId() == R.id.img_gre_mock_adapter_delete) {
                //show dialog for confirmation
                final Dialog dialog = new Dialog(mContext);
                dialog.setContentView(R.layout.dialog_delete_gre_mock);
                // Cancelable, so pressing back or tapping outside closes the dialog without
                // confirming.
                dialog.setCancelable(true);
                dialog.show();

                Button btn_cancel = (Button) dialog.findViewById(R.id.btn_negative);
                Button btn_import = (Button) dialog.findViewById(R.id.btn_positive);

                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btn_import.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed first, then the row's values are read at the
                        // position captured when the delete icon was tapped.
                        dialog.dismiss();
                        String quant = mList.get(pos).getQuant();
                        String verbal = mList.get(pos).getVerbal();

                        String templateid = mList.get(pos).getId();
                        String examName = mList.get(pos).getExamname();
                        String date = mList.get(pos).getDate();


                    }
                });
            }

            // A view has one id, so at most one of the two branches runs per click.
            if (v.getId() == R.id.img_gre_mock_adapter_edit) {
                String quant = mList.get(pos).getQuant();
                String verbal = mList.get(pos).getVerbal();

                String templateid = mList.get(pos).getId();
                String examName = mList.get(pos).getExamname();
                String date = mList.get(pos).getDate();

            }
        }
    }
}
