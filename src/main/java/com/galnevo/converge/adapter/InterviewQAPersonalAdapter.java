/*
 * Shows six numbered personal-interview question rows, each with an answer that is shortened when
 * long. Each holder captures the answer text from its inflated layout once, then on every bind
 * shows either that text or its first 130 characters followed by a "Read more" hint. Tapping the
 * answer swaps in the full text until the row is bound again.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.SeminarUpcomingDataDetail;
import com.galnevo.converge.fragment.InterviewSampleQandAFragment;
import com.galnevo.converge.util.SessionManagement;

import java.util.List;

public class InterviewQAPersonalAdapter extends RecyclerView.Adapter<InterviewQAPersonalAdapter.UpcomingListViewHolder> {
    private static final String TAG = InterviewQAPersonalAdapter.class.getSimpleName();
    private List<SeminarUpcomingDataDetail> mUpcomingSeminarList;
    private Context mContext;
    private LayoutInflater inflater;
    Dialog mProgressDialog;
    InterviewSampleQandAFragment mfragment;
    private SessionManagement mSession;

    /**
     * Only the context and session are stored, and the other fields keep their default null
     * values.
     */
    public InterviewQAPersonalAdapter(Context mContext, SessionManagement mSession) {
        this.mContext = mContext;
        this.mSession = mSession;
    }

    @Override
    public UpcomingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        return new UpcomingListViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingListViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at six and does not depend on any list.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_interview_qa_personal;
    }

    public class UpcomingListViewHolder extends RecyclerView.ViewHolder {
        TextView txt_type, txt_question,txt_ans,txt_question_no;
        CardView cv_QA;
        /**
         * Holds the answer text captured for this holder. It stays with the holder across
         * recycling, so it does not change per position.
         */
        String fullText;

        public UpcomingListViewHolder(View itemView) {
            super(itemView);
            // The answer view is the one whose text is cut and restored below.
            txt_question = itemView.findViewById(R.id.txt_adapter_interview_qa_personal_question);
            txt_question_no = itemView.findViewById(R.id.txt_adapter_interview_qa_personal_question_no);
            txt_ans = itemView.findViewById(R.id.txt_adapter_interview_qa_personal_ans);
        }

        private void update(final int position) {
            // Positions start at 0, so the first row shows "1".
            txt_question_no.setText(String.valueOf(position+1));
            // The untruncated text is captured once, before any cut, so that a tap can restore it.
            if (fullText == null) fullText = txt_ans.getText().toString();

            // Long answers are cut to 130 characters with a "Read more" hint; tapping shows the full text
            String text = fullText;

            // For example, a 200-character answer shows characters 0 to 129, some spaces and a
            // blue "Read more", while a 100-character answer is shown unchanged.
            if(text.length() > 130)
            {
                String words = text.substring( 0,   130  )  +  "    ";

                // The text is passed through Html.fromHtml so the font tag colors the hint, which
                // means any markup in the answer itself is also interpreted.
                txt_ans.setText(Html.fromHtml(words + "  <font color='#4A90E2'>Read more</font>" ));
            }
            else
                txt_ans.setText( text ) ;

             // The listener is set again on each bind. Because a rebind runs the truncation again,
             // the full text stays only until the row is recycled or refreshed.
             txt_ans.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                 txt_ans.setText(fullText);
                             }
                          });
        }
    }
}
