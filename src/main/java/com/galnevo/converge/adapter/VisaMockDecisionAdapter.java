/*
 * Shows decision strings in a picker dialog owned by VisaApplicationUniversityDecisionFragment.
 * Tapping a row's text puts that string into the fragment's et_new_decision field and closes its
 * decisiondialog. Every row is created from one layout and bound by LoadArticleViewHolder.update.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.VisaApplicationUniversityDecisionFragment;

import java.util.List;

public class VisaMockDecisionAdapter extends RecyclerView.Adapter<VisaMockDecisionAdapter.LoadArticleViewHolder> {


    private LayoutInflater inflater;
    private Context mContext;
    private List<String> mList;
    private VisaApplicationUniversityDecisionFragment mfragment;

    public VisaMockDecisionAdapter(Context mContext, List<String> mList, VisaApplicationUniversityDecisionFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = mfragment;
    }

    @NonNull
    @Override
    public LoadArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_visafinance_currency, parent, false);
        return new LoadArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LoadArticleViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so nothing is drawn.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_visafinance_currency;
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;

        public LoadArticleViewHolder(@NonNull View view) {
            super(view);

            txtTitle = view.findViewById(R.id.txt_curname);
        }


        public void update(final int position) {
            txtTitle.setText(mList.get(position));
            // Only the title TextView takes the click, not the whole row, and the listener keeps
            // the bind-time position.
            txtTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // No null check is made, so the fragment must have et_new_decision and
                    // decisiondialog set before any row is tapped.
                    mfragment.et_new_decision.setText(mList.get(position));
                    mfragment.decisiondialog.dismiss();
                }
            });
        }
    }
}
