/*
 * Shows three fixed rows for sample interview question-and-answer categories. A tap on any row's
 * card calls back into the owning InterviewSampleQandAFragment to load the sub-modules. The row
 * texts are looked up but never set, so they show the layout's defaults.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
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

public class InterviewSampleQuesAndAnsAdapter extends RecyclerView.Adapter<InterviewSampleQuesAndAnsAdapter.UpcomingListViewHolder> {
    private static final String TAG = InterviewSampleQuesAndAnsAdapter.class.getSimpleName();
    private List<SeminarUpcomingDataDetail> mUpcomingSeminarList;
    private Context mContext;
    private LayoutInflater inflater;
    Dialog mProgressDialog;
    InterviewSampleQandAFragment mfragment;
    private SessionManagement mSession;

    /**
     * The fragment is required, because every card click calls loadQASubModules on it.
     */
    public InterviewSampleQuesAndAnsAdapter(Context mContext, InterviewSampleQandAFragment mfragment, SessionManagement mSession) {
        this.mContext = mContext;
        this.mfragment = mfragment;
        this.mSession = mSession;
    }

    @Override
    public UpcomingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once and reused for later holders.
        if (inflater == null) inflater = LayoutInflater.from(parent.getContext());
        return new UpcomingListViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingListViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at three rows.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The single layout id is also the view type passed to onCreateViewHolder.
        return R.layout.adapter_interview_sample_qa;
    }

    public class UpcomingListViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_type, txt_desc;
        CardView cv_QA;

        public UpcomingListViewHolder(View itemView) {
            super(itemView);
            // The text views are found here but not written to during binding.
            txt_name = itemView.findViewById(R.id.txt_adapter_interviewQA_name);
            txt_type = itemView.findViewById(R.id.txt_adapter_interviewQA_type);
            txt_desc = itemView.findViewById(R.id.txt_adapter_interviewQA_desc);
            cv_QA = itemView.findViewById(R.id.cv_adapter_interviewQA);
        }

        private void update(int position) {
            // The listener ignores position, so all three cards trigger the same fragment call.
            cv_QA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mfragment.loadQASubModules();
                }
            });
        }
    }
}
