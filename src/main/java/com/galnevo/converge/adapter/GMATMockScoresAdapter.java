/*
 * Shows GMAT mock exam results, one row per entry with section scores, total and date. Delete and
 * edit requests go back to the owning fragment, which receives the row's values; the adapter never
 * changes its own list. The edit and delete icons stay visible only when the fragment's usergroup
 * equals "6", compared ignoring case.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.GREMockData;
import com.galnevo.converge.fragment.GMATMockScoreFragment;

import java.util.List;

public class GMATMockScoresAdapter extends RecyclerView.Adapter<GMATMockScoresAdapter.MyTemplateViewHolder> {

    private Context mContext;
    private List<GREMockData> mList;
    private LayoutInflater inflater;
    /**
     * Supplies usergroup and receives delete and edit requests. It must not be null when a row
     * binds, because update reads it.
     */
    private GMATMockScoreFragment mFragment;

    public GMATMockScoresAdapter(Context mContext, List<GREMockData> list, GMATMockScoreFragment mFragment){
        this.mContext=mContext;
        this.mList=list;
        this.mFragment=mFragment;
    }

    @NonNull
    @Override
    public MyTemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once, from the first parent's context, and reused for every
        // later row.
        if (inflater==null){
            inflater=LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout resource id returned by getItemViewType, so it can be inflated
        // directly.
        return new MyTemplateViewHolder(inflater.inflate(viewType, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull GMATMockScoresAdapter.MyTemplateViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Every row shares one layout, and its resource id doubles as the view type.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_gmat_mock_score;
    }

    /**
     * The holder is its own click listener for both icons, and onClick tells them apart by view
     * id.
     */
    public class MyTemplateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView img_delete,img_edit;
        private TextView txt_ename,txt_quant,txt_verbal,txt_awa,txt_ir,txt_total,txt_date;

        public MyTemplateViewHolder(@NonNull View itemView) {
            super(itemView);

               img_edit=itemView.findViewById(R.id.img_gre_mock_adapter_edit);
               img_delete=itemView.findViewById(R.id.img_gre_mock_adapter_delete);
               txt_ename=itemView.findViewById(R.id.txt_gre_mock_adapter_ename);
               txt_quant=itemView.findViewById(R.id.txt_quant);
               txt_verbal=itemView.findViewById(R.id.txt_verbal);
               txt_awa=itemView.findViewById(R.id.txt_awa);
               txt_ir=itemView.findViewById(R.id.txt_ir);
               txt_total=itemView.findViewById(R.id.txt_gre_mock_adapter_total);
               txt_date=itemView.findViewById(R.id.txt_gre_mock_adapter_date);


            // Listeners are attached once per holder, not once per bind, so onClick has to look up
            // the row position at click time.
            img_delete.setOnClickListener(this);
            img_edit.setOnClickListener(this);

        }

        /**
         * Each text view shows the entry's value as given. For any usergroup other than "6", both
         * icons are hidden.
         */
        private void update(int position) {
            txt_ename.setText(mList.get(position).getExamname());
            txt_date.setText(mList.get(position).getDate());
            txt_quant.setText(mList.get(position).getQuant());
            txt_verbal.setText(mList.get(position).getVerbal());
            txt_awa.setText(mList.get(position).getAwa());
            txt_ir.setText(mList.get(position).getIr());
            txt_total.setText(mList.get(position).getTotal());


            if(!mFragment.usergroup.equalsIgnoreCase("6")) {
                img_delete.setVisibility(View.GONE);
                img_edit.setVisibility(View.GONE);
            }

        }
        @Override
        public void onClick(View v) {
            // Reading the position at click time makes a recycled holder act on the row it
            // currently shows.
            int pos = getAdapterPosition();
            if (v.getId() == R.id.img_gre_mock_adapter_delete) {
                // The dialog is cancelable, so back or an outside tap closes it without deleting;
                // only the positive button reaches the fragment.
                final Dialog dialog= new Dialog(mContext);
                dialog.setContentView(R.layout.dialog_delete_gre_mock);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setCancelable(true);
                dialog.show();
                Button btn_negative=dialog.findViewById(R.id.btn_negative);
                Button btn_positive=dialog.findViewById(R.id.btn_positive);

                btn_negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });


                btn_positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        // The values come from pos, the index captured when the delete icon was
                        // tapped, not when the dialog is confirmed.
                        String quant= mList.get(pos).getQuant();
                        String verbal=mList.get(pos).getVerbal();
                        String awa=mList.get(pos).getAwa();
                        String ir=mList.get(pos).getIr();
                        String total=mList.get(pos).getTotal();
                        String id=mList.get(pos).getId();
                        String Ename=mList.get(pos).getExamname();
                        String date=mList.get(pos).getDate();
                        // deleteGMATMockExam takes the id first, then exam name and date, then the
                        // four section scores and the total.
                        mFragment.deleteGMATMockExam(id,Ename,date,quant,verbal,awa,ir,total);

                    }
                });

            }
            if(v.getId()==R.id.img_gre_mock_adapter_edit){
                String quant= mList.get(pos).getQuant();
                String verbal=mList.get(pos).getVerbal();
                String awa=mList.get(pos).getAwa();
                String ir=mList.get(pos).getIr();
                String total=mList.get(pos).getTotal();
                String id=mList.get(pos).getId();
                String Ename=mList.get(pos).getExamname();
                String date=mList.get(pos).getDate();
                // The fragment's update takes the exam name before the id, unlike the delete call
                // above.
                mFragment.update(Ename,id,date,quant,verbal,awa,ir,total);
            }
        }
    }
}
