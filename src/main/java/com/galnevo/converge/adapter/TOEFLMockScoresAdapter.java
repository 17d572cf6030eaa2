/*
 * Shows a list of TOEFL mock scores, one row per TOEFLMockData: exam name, date, the four section
 * scores and the total. Each row has edit and delete icons, which stay only while the fragment's
 * usergroup equals "6", ignoring case. The holder itself listens to both icons and tells them
 * apart by view id. Delete asks for confirmation in a dialog and then calls the fragment's
 * deleteMock. Edit calls the fragment's update at once. Both receive the row's field values read
 * at tap time.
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
import com.galnevo.converge.dataset.TOEFLMockData;
import com.galnevo.converge.fragment.TOEFLMockScoreFragment;

import java.util.List;

public class TOEFLMockScoresAdapter extends RecyclerView.Adapter<TOEFLMockScoresAdapter.MyTemplateViewHolder> {
    private Context mContext;
    private TOEFLMockScoreFragment mFragment;
    private List<TOEFLMockData> mList;
    private LayoutInflater inflater;


    public TOEFLMockScoresAdapter(Context context, List<TOEFLMockData> pList, TOEFLMockScoreFragment mFragment) {
        mContext = context;
        mList = pList;
        this.mFragment = mFragment;
    }

    @Override
    public MyTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // With a null root, the row root's layout attributes are not resolved against a parent.
        return new MyTemplateViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(MyTemplateViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemViewType(int position) {
        // The layout id serves as the single view type, and onCreateViewHolder inflates it
        // directly.
        return R.layout.adapter_toefl_mock_score;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mList == null)
            return 0;

        return mList.size();
    }


    public class MyTemplateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView txt_ename, txt_listening, txt_reading,
                txt_writing, txt_speaking, txt_total, txt_date;
        private ImageView img_edit, img_delete;

        public MyTemplateViewHolder(View itemView) {
            super(itemView);
            img_edit = itemView.findViewById(R.id.img_toefl_mock_adapter_edit);
            img_delete = itemView.findViewById(R.id.img_toefl_mock_adapter_delete);
            txt_ename = itemView.findViewById(R.id.txt_toefl_mock_adapter_ename);
            txt_listening = itemView.findViewById(R.id.txt_toefl_mock_adapter_listening);
            txt_reading = itemView.findViewById(R.id.txt_toefl_mock_adapter_reading);
            txt_writing = itemView.findViewById(R.id.txt_toefl_mock_adapter_writing);
            txt_speaking = itemView.findViewById(R.id.txt_toefl_mock_adapter_speaking);
            txt_total = itemView.findViewById(R.id.txt_toefl_mock_adapter_total);
            txt_date = itemView.findViewById(R.id.txt_toefl_mock_adapter_date);

            // A single listener covers both icons; onClick branches on the tapped view's id.
            img_delete.setOnClickListener(this);
            img_edit.setOnClickListener(this);


        }

        private void update(int pos) {

            try {
                // Every getter result is a String, as the assignments in onClick show, so setText
                // shows it as text and does not treat it as a resource id.
                txt_ename.setText(mList.get(pos).getExamname());
                txt_date.setText(mList.get(pos).getDate());
                txt_listening.setText(mList.get(pos).getListening());
                txt_reading.setText(mList.get(pos).getReading());
                txt_speaking.setText(mList.get(pos).getSpeaking());
                txt_writing.setText(mList.get(pos).getWriting());
                txt_total.setText(mList.get(pos).getTotal());

                // The test reads a fragment field, not the row, so every row gets the same
                // outcome. Icons are only ever hidden here, never made visible again.
                if (!mFragment.usergroup.equalsIgnoreCase("6")) {
                    img_delete.setVisibility(View.GONE);
                    img_edit.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                // A failure in any getter, or a null usergroup, is caught and printed. The icons
                // then keep the visibility they already had.
                e.printStackTrace();
            }

        }

        @Override
        public void onClick(View v) {

            // The position is read when the icon is tapped, not when the row was bound, so it
            // follows inserts and removals the adapter has been notified of.
            final int pos = getAdapterPosition();
            if (v.getId() == R.id.img_toefl_mock_adapter_delete) {
                // The dialog is built on the adapter's context, which therefore has to be able to
                // host a window.
                final Dialog dialog = new Dialog(mContext);
                dialog.setContentView(R.layout.dialog_delete_gre_mock);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Back or an outside tap closes the dialog without deleting anything.
                dialog.setCancelable(true);
                dialog.show();

                // The buttons live in the dialog's content view, so they are looked up from the
                // dialog after setContentView.
                Button btn_negative = dialog.findViewById(R.id.btn_negative);
                Button btn_positive = dialog.findViewById(R.id.btn_positive);

                btn_negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btn_positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The values are read when Delete is confirmed, using the position
                        // captured at the icon tap.
                        String examname = mList.get(pos).getExamname();
                        String listening = mList.get(pos).getListening();
                        String reading = mList.get(pos).getReading();
                        String writing = mList.get(pos).getWriting();
                        String speaking = mList.get(pos).getSpeaking();
                        String id = mList.get(pos).getId();
                        String date = mList.get(pos).getDate();
                        // deleteMock takes id first, then examname. update below takes examname
                        // first, then id, so the two calls are not interchangeable.
                        mFragment.deleteMock(id, examname, date, listening, reading, writing, speaking);
                    }
                });
            }


            // This is a second independent if. A view id can match only one of the two icons, so
            // at most one branch runs.
            if (v.getId() == R.id.img_toefl_mock_adapter_edit) {

                String examname = mList.get(pos).getExamname();
                String listening = mList.get(pos).getListening();
                String reading = mList.get(pos).getReading();
                String writing = mList.get(pos).getWriting();
                String speaking = mList.get(pos).getSpeaking();
                String id = mList.get(pos).getId();
                String date = mList.get(pos).getDate();

                mFragment.update(examname, id, date, listening, reading, writing, speaking);


            }


        }
    }

}
