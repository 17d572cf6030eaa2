/*
 * Shows IELTS mock exam score records, held as GREMockData, in a RecyclerView with one row per
 * record: exam name, date, listening, writing, reading, speaking and total. The row's edit and
 * delete icons share one click handler that forwards the row's fields to the owning
 * IELTSMockScoreFragment. Edit calls the fragment's update method at once. Delete first shows a
 * confirmation dialog and calls deleteIELTSMockExam only from its positive button. The icons are
 * hidden unless the fragment's usergroup equals "6", ignoring case.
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
import com.galnevo.converge.fragment.IELTSMockScoreFragment;

import java.util.List;

public class IELTSMockScoresAdapter extends RecyclerView.Adapter<IELTSMockScoresAdapter.MyTemplateViewHolder> {

    private Context mContext;

    /**
     * The caller's list itself is held, not a copy, and getItemCount has no null check, so it must
     * be non-null before the first layout.
     */
    private List<GREMockData> mList;
    private LayoutInflater inflater;
    private IELTSMockScoreFragment mFragment;

    public IELTSMockScoresAdapter(Context ctx, List<GREMockData> list, IELTSMockScoreFragment mFragment) {
        mContext = ctx;
        mList = list;
        this.mFragment = mFragment;
    }

    @Override
    public MyTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout resource id returned by getItemViewType, so it can be inflated
        // directly. attachToRoot is false because RecyclerView attaches the row itself.
        return new MyTemplateViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyTemplateViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has this one type, and returning the layout id lets onCreateViewHolder skip
        // any mapping from type to layout.
        return R.layout.adapter_ielts_mock_score;
    }

    public class MyTemplateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView img_edit, img_delete;
        TextView txt_reading, txt_speaking, txt_total, txt_writing;
        private TextView txt_ename, txt_date, txt_quant;

        public MyTemplateViewHolder(View v) {
            super(v);
            img_edit = v.findViewById(R.id.img_gre_mock_adapter_edit);
            img_delete = v.findViewById(R.id.img_gre_mock_adapter_delete);
            txt_ename = v.findViewById(R.id.txt_gre_mock_adapter_ename);

            txt_quant = v.findViewById(R.id.txt_gre_mock_adapter_quant);
            txt_writing = v.findViewById(R.id.txt_writing);
            txt_reading = v.findViewById(R.id.txt_reading);
            txt_speaking = v.findViewById(R.id.txt_speaking);
            txt_total = v.findViewById(R.id.txt_gre_mock_adapter_total);
            txt_date = v.findViewById(R.id.txt_gre_mock_adapter_date);


            // Both icons share this holder as listener, and onClick tells them apart by view id.
            img_delete.setOnClickListener(this);
            img_edit.setOnClickListener(this);
        }

        private void update(final int pos) {

            txt_ename.setText(mList.get(pos).getExamname());


            txt_date.setText(mList.get(pos).getDate());
            // The view found by the quant id shows the listening score.
            txt_quant.setText(mList.get(pos).getListening());
            txt_writing.setText(mList.get(pos).getWriting());
            txt_reading.setText(mList.get(pos).getReading());
            txt_speaking.setText(mList.get(pos).getSpeaking());
            txt_total.setText(mList.get(pos).getTotal());

            // Any usergroup other than "6" sets both icons to GONE. usergroup must be non-null
            // here, or the call throws.
            if (!mFragment.usergroup.equalsIgnoreCase("6")) {
                img_delete.setVisibility(View.GONE);
                img_edit.setVisibility(View.GONE);
            }

        }


        @Override
        public void onClick(View v) {
            // The position is read when the icon is tapped, so it matches the item bound at that
            // moment. It is final so the dialog's button listener can use it later.
            final int pos = this.getAdapterPosition();


            if (v.getId() == R.id.img_gre_mock_adapter_delete) {

                final Dialog dialog = new Dialog(mContext);
                dialog.setContentView(R.layout.dialog_delete_gre_mock);

                // The window is widened to full width with wrapped height so the dialog spans the
                // screen.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                dialog.setCancelable(true);

                dialog.show();

                // The buttons are looked up in the dialog's own content view, not the row.
                final Button btn_nevative = (Button) dialog.findViewById(R.id.btn_negative);
                final Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);

                // Cancelling only closes the dialog, and no fragment call is made.
                btn_nevative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btn_positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed first, then the record is read at the position
                        // captured when the delete icon was tapped.
                        dialog.dismiss();

                        String quant = mList.get(pos).getQuant();
                        String writing = mList.get(pos).getWriting();
                        String reading = mList.get(pos).getReading();
                        String speaking = mList.get(pos).getSpeaking();
                        String total = mList.get(pos).getTotal();
                        String id = mList.get(pos).getId();
                        String ename = mList.get(pos).getExamname();
                        String date = mList.get(pos).getDate();


                        // The arguments start with id, then exam name; the edit call below starts
                        // with exam name, then id.
                        mFragment.deleteIELTSMockExam(id, ename, date, quant, reading, writing, speaking, total);

                    }
                });
            }

            if (v.getId() == R.id.img_gre_mock_adapter_edit) {

                // Editing needs no confirmation; the row's current values go straight to the
                // fragment.
                String quant = mList.get(pos).getListening();
                String writing = mList.get(pos).getWriting();
                String reading = mList.get(pos).getReading();
                String speaking = mList.get(pos).getSpeaking();
                String total = mList.get(pos).getTotal();
                String id = mList.get(pos).getId();
                String ename = mList.get(pos).getExamname();
                String date = mList.get(pos).getDate();

                mFragment.update(ename, id, date, quant, reading, writing, speaking, total);
            }
        }
    }
}
