/*
 * Shows GPA type choices in GPAFormAddFragment's gpatypeDialog and marks the entry whose name
 * matches, ignoring case, the text currently in the fragment's txt_gpatype. The matching row shows
 * img_up with black text, and every other row hides it and uses dark grey. Tapping a row stores
 * its index in the static selectedPosition, asks for a full rebind, writes the name into
 * txt_gpatype and dismisses the dialog.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.GPATypeDataDetail;
import com.galnevo.converge.fragment.GPAFormAddFragment;

import java.util.List;

public class GPATypeAdapter extends
        RecyclerView.Adapter<GPATypeAdapter.LoadArticleViewHolder> {

    private List<GPATypeDataDetail> mList;
    private Context mContext;
    /**
     * Static, so the last tapped index is shared by every instance and outlives this adapter; the
     * highlight in update compares names and does not read this field.
     */
    public static int selectedPosition = -1;
    private LayoutInflater inflater;

    private GPAFormAddFragment mfragment;

    public GPATypeAdapter(Context mContext, List<GPATypeDataDetail> mList, GPAFormAddFragment fragment) {

        this.mContext = mContext;
        this.mList = mList;
        mfragment = fragment;

    }

    /**
     * The view type is the layout id from getItemViewType, inflated without attaching to the
     * parent.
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
     * A null list is reported as empty.
     */
    @Override
    public int getItemCount() {
        if (mList == null) return 0;
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_visafinance_currency;
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        ImageView img_up;

        public LoadArticleViewHolder(View v) {
            super(v);

            txtTitle = (TextView) v.findViewById(R.id.txt_curname);
            img_up = (ImageView) v.findViewById(R.id.img_up);
        }

        public void update(final int position) {
            txtTitle.setText(mList.get(position).getName());
            // Both branches set visibility and colour, because a recycled row can carry the other
            // state from its previous item. Example: with txt_gpatype reading "cgpa", an item
            // named "CGPA" matches, while "GPA" does not.
            if (mList.get(position).getName().equalsIgnoreCase(mfragment.txt_gpatype.getText().toString())) {
                img_up.setVisibility(View.VISIBLE);
                txtTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                img_up.setVisibility(View.GONE);
                txtTitle.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
            }

            txtTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    // Rebinds every row so each highlight is worked out again from the fragment's
                    // text.
                    notifyDataSetChanged();
                    mfragment.txt_gpatype.setText(mList.get(position).getName());
                    mfragment.gpatypeDialog.dismiss();
                }
            });
        }
    }
}
