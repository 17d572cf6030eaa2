/*
 * Shows each Feedback entry as one row, with its title as plain text and its body parsed as HTML.
 * The adapter uses the univ_info_child layout, and its layout id is passed through getItemViewType
 * as the viewType for inflation. A null list gives zero rows.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;

import java.util.List;

public class UniversityIFeedbackDetailAdapter extends RecyclerView.Adapter<UniversityIFeedbackDetailAdapter.FAQViewHolder> {
    List<Feedback> mPackageList;
    private Context mContext;
    private LayoutInflater inflater;

    public UniversityIFeedbackDetailAdapter(Context context, List<Feedback> mPackageList) {
        mContext = context;
        this.mPackageList = mPackageList;
    }

    @NonNull
    @Override
    public UniversityIFeedbackDetailAdapter.FAQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UniversityIFeedbackDetailAdapter.FAQViewHolder holder, int position) {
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
        // This layout is shared with the specialization adapter, but here the title view is filled
        // in rather than hidden.
        return R.layout.univ_info_child;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title;
        TextView txt_value;

        public FAQViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_value = itemView.findViewById(R.id.txt_value);
        }


        /**
         * Binding reads the entry at mPosition from the outer list, so the position must be within
         * the list RecyclerView was last told about.
         */
        public void update(final int mPosition) {
            txt_title.setText(mPackageList.get(mPosition).getTitle());
            // The body goes through the one-argument Html.fromHtml, so tags in it are rendered as
            // formatting instead of shown as text.
            txt_value.setText(Html.fromHtml(mPackageList.get(mPosition).getBody()));
        }
    }
}
