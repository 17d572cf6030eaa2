/*
 * Shows a fixed list of six rows for the video section of sample interview questions. The rows are
 * inflated from one layout and no data is bound to them, so every row shows the layout's own
 * content.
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

public class InterviewQAVideoAdapter extends RecyclerView.Adapter<InterviewQAVideoAdapter.UpcomingListViewHolder> {
    private static final String TAG = InterviewQAVideoAdapter.class.getSimpleName();
    private List<SeminarUpcomingDataDetail> mUpcomingSeminarList;
    private Context mContext;
    private LayoutInflater inflater;
    Dialog mProgressDialog;
    InterviewSampleQandAFragment mfragment;
    private SessionManagement mSession;

    /**
     * Only the context and session are set, and the list, dialog and fragment fields stay null.
     */
    public InterviewQAVideoAdapter(Context mContext, SessionManagement mSession) {
        this.mContext = mContext;
        this.mSession = mSession;
    }

    @Override
    public UpcomingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // The view type carries the layout id, inflated without a parent so XML layout params are
        // not applied.
        return new UpcomingListViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingListViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // The count is a constant six and is not tied to any data list.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_interview_qa_video;
    }

    public class UpcomingListViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_type, txt_desc;
        CardView cv_QA;

        public UpcomingListViewHolder(View itemView) {
            // No child views are looked up here, so the text and card fields remain null.
            super(itemView);
        }

        /**
         * Binding does nothing, so each position looks the same.
         */
        private void update(int position) {
        }
    }
}
