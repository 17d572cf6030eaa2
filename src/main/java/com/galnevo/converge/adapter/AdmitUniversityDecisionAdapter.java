/*
 * Lists plain strings as tappable rows for choosing a university decision. Tapping a row hands its
 * text, together with the decision id given at construction, to the owning fragment's
 * updateUniversityDecision. Nothing is selected or stored inside the adapter.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.AdmitUniversityDecision;

import java.util.List;

public class AdmitUniversityDecisionAdapter extends RecyclerView.Adapter<AdmitUniversityDecisionAdapter.LoadArticleViewHolder> {
    private List<String> mList;
    private Context mContext;
    /**
     * Passed unchanged to the fragment on every tap, whichever row was chosen.
     */
    String decisionid;
    private LayoutInflater inflater;
    private AdmitUniversityDecision mfragment;

    public AdmitUniversityDecisionAdapter(Context mContext, List<String> mList, AdmitUniversityDecision fragment, String id) {
        this.mContext = mContext;
        this.mList = mList;
        mfragment = fragment;
        decisionid = id;
    }

    @Override
    public LoadArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_visafinance_currency, parent, false);
        return new LoadArticleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LoadArticleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows in place of an exception.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returned as a constant, but onCreateViewHolder ignores viewType and inflates the same
        // layout directly.
        return R.layout.adapter_visafinance_currency;
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;

        public LoadArticleViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_curname);
        }

        public void update(final int position) {
            txtTitle.setText(mList.get(position));
            txtTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the shown text, which equals mList.get(position) because update set it
                    // just above.
                    mfragment.updateUniversityDecision(txtTitle.getText().toString(), decisionid);
                }
            });

        }

    }
}
