/*
 * Lists university decision options as text rows and reports the tapped option to the fragment.
 * Each row shows one string from the list. A click sends that text along with the single
 * decisionid given to the constructor, so every row reports the same id and rows differ only by
 * their text.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.VisaApplicationUniversityDecisionFragment;

import java.util.List;

public class VisaUniversityDecisionAdapter extends RecyclerView.Adapter<VisaUniversityDecisionAdapter.LoadArticleViewHolder> {


    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;
    private VisaApplicationUniversityDecisionFragment mfragment;
    String decisionid;

    public VisaUniversityDecisionAdapter(Context mContext, List<String> mList,VisaApplicationUniversityDecisionFragment fragment,String decisionid) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment=fragment;
        this.decisionid=decisionid;
    }

    @Override
    public LoadArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates the layout directly instead of using viewType; getItemViewType returns this
        // same layout id anyway.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_visafinance_currency, parent, false);
        return new LoadArticleViewHolder(view);

    }

    @Override
    public void onBindViewHolder(LoadArticleViewHolder holder, int position) {

        holder.update(position);
    }

    @Override
    public int getItemCount() {
        if (mList == null)
            return 0;
        return mList.size();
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
                public void onClick(View view) {
                    // Reads the text back from the view, which matches mList.get(position) as set
                    // during the bind.
                    mfragment.updateUniversityDecision(txtTitle.getText().toString(),decisionid);
                }
            });


        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_visafinance_currency;
    }
}
