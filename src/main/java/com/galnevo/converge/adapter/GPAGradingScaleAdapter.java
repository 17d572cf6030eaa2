/*
 * Lists grading-scale options as tappable labels inside a chooser dialog owned by
 * GPAFormAddFragment. Tapping a label copies it into the fragment's et_grad_scale field and
 * dismisses the fragment's gradingScalesDialog, so the fragment must have created both before any
 * row is tapped. The list is held by reference and read at both bind and click time.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.GPAGradingScaleDataDetail;
import com.galnevo.converge.fragment.GPAFormAddFragment;

import java.util.List;

public class GPAGradingScaleAdapter extends
        RecyclerView.Adapter<GPAGradingScaleAdapter.LoadArticleViewHolder> {

    private List<GPAGradingScaleDataDetail> mList;
    private Context mContext;
    private int selectedPosition = -1;
    private LayoutInflater inflater;

    private GPAFormAddFragment mfragment;

    public GPAGradingScaleAdapter(Context mContext, List<GPAGradingScaleDataDetail> mList, GPAFormAddFragment fragment) {

        this.mContext = mContext;
        this.mList = mList;
        mfragment = fragment;

    }

    /**
     * viewType carries the layout resource id from getItemViewType, so the row is inflated
     * straight from it; the parent is passed for layout params but not attached, because
     * RecyclerView attaches the view itself.
     */
    @Override
    public LoadArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
        return new LoadArticleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(
            LoadArticleViewHolder feedItemViewHolder, int position) {
        feedItemViewHolder.update(position);
    }

    /**
     * A null list is shown as an empty list instead of throwing.
     */
    @Override
    public int getItemCount() {
        if (mList == null) return 0;
        return mList.size();
    }

    /**
     * Every row uses the same layout, and returning its id as the view type lets
     * onCreateViewHolder inflate it without a lookup.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_visafinance_currency;
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;

        public LoadArticleViewHolder(View v) {
            super(v);

            txtTitle = (TextView) v.findViewById(R.id.txt_curname);
        }

        public void update(final int position) {
            txtTitle.setText(mList.get(position).getLabel());


            // The listener is replaced on every bind, so the captured position matches the item
            // this recycled row currently shows.
            txtTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mfragment.et_grad_scale.setText(mList.get(position).getLabel());
                    mfragment.gradingScalesDialog.dismiss();
                }
            });
        }
    }
}
