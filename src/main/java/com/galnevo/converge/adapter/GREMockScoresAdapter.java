/*
 * Lists GRE mock test results (exam name, date, quant, verbal, AWA and total) for
 * GREMockScoreFragment and sends edit and delete actions back to it. A row's edit and delete icons
 * are hidden whenever the fragment's usergroup is not "6", ignoring case. Edit passes the row's
 * values straight to the fragment's update method. Delete first asks for confirmation in a
 * full-width dialog and calls deleteGREMock on the positive button. The row is located by adapter
 * position when clicked, and the list must be non-null because getItemCount reads its size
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
import com.galnevo.converge.fragment.GREMockScoreFragment;

import java.util.List;

public class GREMockScoresAdapter extends RecyclerView.Adapter<GREMockScoresAdapter.MyTemplateViewHolder> {
    private List<GREMockData> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private GREMockScoreFragment mFragment;

    public GREMockScoresAdapter(Context context, List<GREMockData> m_List, GREMockScoreFragment context1) {
        this.mContext = context;
        this.mList = m_List;
        this.mFragment = context1;
    }

    /**
     * The inflater is created once, on first use, then reused; the layout to inflate comes in as
     * the view type.
     */
    @Override
    public MyTemplateViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (inflater == null)
            inflater = LayoutInflater.from(viewGroup.getContext());
        return new MyTemplateViewHolder(inflater.inflate(i, null, false));
    }

    @Override
    public void onBindViewHolder(MyTemplateViewHolder myViewHolder, int i) {
        myViewHolder.update(i);
    }

    /**
     * size() is called without a null check, so the list has to be set before the RecyclerView
     * queries the count.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Every row uses the same layout, and its id doubles as the view type.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_gre_mock_score;
    }

    public class MyTemplateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txt_ename, txt_quant, txt_verbal, txt_total,txt_date;
        TextView txt_awa;
        private ImageView img_edit,img_delete;

        /**
         * Both icons use this holder as their listener. It is set once at creation because onClick
         * finds the row through the adapter position.
         */
        public MyTemplateViewHolder(View v) {
            super(v);
            img_edit = (ImageView) v.findViewById(R.id.img_gre_mock_adapter_edit);
            img_delete = (ImageView) v.findViewById(R.id.img_gre_mock_adapter_delete);
            txt_ename = (TextView) v.findViewById(R.id.txt_gre_mock_adapter_ename);
            txt_quant = (TextView) v.findViewById(R.id.txt_gre_mock_adapter_quant);
            txt_verbal = (TextView) v.findViewById(R.id.txt_gre_mock_adapter_verbal);
            txt_total = (TextView) v.findViewById(R.id.txt_gre_mock_adapter_total);
            txt_awa = (TextView) v.findViewById(R.id.txt_awa);
            txt_date = (TextView) v.findViewById(R.id.txt_gre_mock_adapter_date);

            img_delete.setOnClickListener(this);
            img_edit.setOnClickListener(this);

        }

        private void update(int i) {

            txt_ename.setText(mList.get(i).getExamname());
            txt_date.setText(mList.get(i).getDate());
            txt_quant.setText(mList.get(i).getQuant());
            txt_verbal.setText(mList.get(i).getVerbal());
            txt_awa.setText(mList.get(i).getAwa());
            txt_total.setText(mList.get(i).getTotal());


            // mFragment.usergroup must be non-null when a row binds, or equalsIgnoreCase throws.
            // Any other value, including "06" or an empty string, hides both icons for this row.
            if(!mFragment.usergroup.equalsIgnoreCase("6")){
                img_delete.setVisibility(View.GONE);
                img_edit.setVisibility(View.GONE);
            }

        }

        @Override
        public void onClick(View v) {
            // Taken at click time so it reflects list changes since binding; final so the confirm
            // button's listener can capture it.
            final int pos = getAdapterPosition();

            if (v.getId() == R.id.img_gre_mock_adapter_delete) {
                //show dialog for confirmation
                final Dialog dialog = new Dialog(mContext);
                dialog.setContentView(R.layout.dialog_delete_gre_mock);
                // Called after setContentView and before show, this makes the dialog window span
                // the screen width while its height wraps the content.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Cancelable, so back or an outside tap closes the dialog without deleting.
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
                        // The dialog is dismissed before the fragment is called, so it is already
                        // closed even if deleteGREMock throws.
                        dialog.dismiss();
                        String quant = mList.get(pos).getQuant();
                        String verbal = mList.get(pos).getVerbal();
                        String awa = mList.get(pos).getAwa();
                        String templateid = mList.get(pos).getId();
                        String examName = mList.get(pos).getExamname();
                        String date = mList.get(pos).getDate();

                        // deleteGREMock takes the id first, then exam name, date, quant, verbal
                        // and AWA. This order differs from update below, so keep each call matched
                        // to its own signature.
                        mFragment.deleteGREMock(templateid, examName, date,quant, verbal, awa);
                    }
                });
            }

            if (v.getId() == R.id.img_gre_mock_adapter_edit) {
                String quant = mList.get(pos).getQuant();
                String verbal = mList.get(pos).getVerbal();
                String awa = mList.get(pos).getAwa();
                String templateid = mList.get(pos).getId();
                String examName = mList.get(pos).getExamname();
                String date = mList.get(pos).getDate();
                // update takes the exam name before the id, the reverse of deleteGREMock; the
                // remaining arguments are in the same order.
                mFragment.update(examName, templateid, date,quant, verbal, awa);


            }
        }
    }
}
