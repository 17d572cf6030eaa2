/*
 * Shows a RecyclerView list of collapsible question-and-answer rows built from DocumentsData
 * items. Each row uses the item's subtitle as the question and its subdescription, rendered as
 * HTML, as the answer. getItemViewType returns a layout resource id, and onCreateViewHolder
 * inflates that id directly, so the view type and the row layout are the same value. Each bind
 * hides the answer, and tapping the question shows or hides it and swaps the arrow icon.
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
import com.galnevo.converge.dataset.DocumentsData;

import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.FAQViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    List<DocumentsData> mPackageList;

    /**
     * Stores the caller's list reference as is, so the adapter and caller share one list.
     */
    public DocumentAdapter(Context mContext, List<DocumentsData> packageList) {
        this.mContext = mContext;
        this.mPackageList = packageList;

    }

    @NonNull
    @Override
    public FAQViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The inflater is built once, from the first parent's context, and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // Argument i is the view type, which getItemViewType always sets to R.layout.faq_child, so
        // it is inflated as a layout id.
        return new FAQViewHolder(inflater.inflate(i, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(@NonNull FAQViewHolder baseViewHolder, int i) {
        baseViewHolder.update(i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        if (mPackageList == null) {
            return 0;
        } else {
            return mPackageList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.faq_child;

    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        TextView txt_question, txt_answer;

        public FAQViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_question = itemView.findViewById(R.id.txt_question);
            txt_answer = itemView.findViewById(R.id.txt_answer);
        }

        public void update(int position) {
            txt_question.setText((mPackageList.get(position).getSubTitle()));
            // Hidden on every bind, so a reused holder does not keep another row's expanded
            // answer.
            txt_answer.setVisibility(View.GONE);
            txt_answer.setText(Html.fromHtml(mPackageList.get(position).getSubDescription()));
            txt_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A visible answer is hidden and given a down arrow at the question's end; a
                    // hidden one is shown with an up arrow.
                    if (txt_answer.getVisibility() == View.VISIBLE) {
                        txt_answer.setVisibility(View.GONE);
                        txt_question.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
                    } else {
                        txt_answer.setVisibility(View.VISIBLE);
                        txt_question.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
                    }
                }
            });
        }
    }
}
