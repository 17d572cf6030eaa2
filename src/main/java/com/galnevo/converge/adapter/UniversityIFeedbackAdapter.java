/*
 * Shows a list of feedback groups, where each element is itself a list of Feedback entries. Each
 * row gets a numbered heading and a nested list rendered by UniversityIFeedbackDetailAdapter. The
 * row layout comes from getItemViewType and is inflated in onCreateViewHolder. The nested adapter
 * is rebuilt on every bind, and a null outer list gives zero rows.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;

import java.util.List;

public class UniversityIFeedbackAdapter extends RecyclerView.Adapter<UniversityIFeedbackAdapter.FAQViewHolder> {
    /**
     * Each element of the outer list is one group of Feedback entries and becomes one row.
     */
    List<List<Feedback>> mPackageList;
    private Context mContext;
    private LayoutInflater inflater;

    public UniversityIFeedbackAdapter(Context context, List<List<Feedback>> mPackageList) {
        mContext = context;
        this.mPackageList = mPackageList;
    }

    @NonNull
    @Override
    public UniversityIFeedbackAdapter.FAQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UniversityIFeedbackAdapter.FAQViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        if (mPackageList == null) {
            return 0;
        } else {
            return mPackageList.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        return R.layout.univ_info_child_feedback;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title;
        RecyclerView rv_feedback;

        public FAQViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            rv_feedback = itemView.findViewById(R.id.rv_feedback);
        }


        /**
         * The heading numbers rows from one, so position 0 shows "Student Feedback 1" and position
         * 2 shows "Student Feedback 3".
         */
        public void update(final int mPosition) {
            txt_title.setText("Student Feedback "+(mPosition+1));
            // The inner list is passed as is; the detail adapter shows zero rows when it is null.
            UniversityIFeedbackDetailAdapter categoryAdapter = new UniversityIFeedbackDetailAdapter(mContext, mPackageList.get(mPosition));
            rv_feedback.setLayoutManager(new LinearLayoutManager(mContext));
            rv_feedback.setAdapter(categoryAdapter);
            // invalidate requests a redraw of the nested list after its adapter is replaced.
            rv_feedback.invalidate();
        }
    }
}
