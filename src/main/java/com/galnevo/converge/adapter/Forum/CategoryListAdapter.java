/*
 * Shows a list of categories as tappable text rows and tracks which one the user picked. Each row
 * is accent-coloured when selected and dark grey otherwise. A click stores the row's id and name
 * in public fields and redraws the whole list. With a FourmAddActivity attached, the colour comes
 * from each item's own checked flag and the activity is told of the pick; without one, the adapter
 * keeps a single selected position itself.
 */
package com.galnevo.converge.adapter.Forum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Fourm.FourmAddActivity;
import com.galnevo.converge.dataset.Fourms.Category;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.HistoryViewHolder> {
    private Context mContext;
    /**
     * Id of the last clicked category, stored as text; it stays empty until a row is clicked.
     */
    public String selectedpurposeId = "";
    public String selectedpurposeText = "";
    private int lastPosition = -1;
    /**
     * Index of the last clicked row, used for colouring only when no activity is attached; -1
     * means nothing is picked yet.
     */
    private int lastCheckedPosition = -1;
    private List<Category> mPackageList;
    private LayoutInflater inflater;
    private FourmAddActivity fragment;

    public CategoryListAdapter(Context mContext, List<Category> mPackageList, FourmAddActivity frag) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.fragment = frag;

    }

    @Override
    public HistoryViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // viewType carries the layout resource id returned by getItemViewType, so it is inflated
        // directly.
        return new HistoryViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder HistoryViewHolder, int i) {
        HistoryViewHolder.update(i);

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        if (mPackageList != null)
            return mPackageList.size();
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.category_child;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView txt_pname;
        RelativeLayout rl_purpose;

        public HistoryViewHolder(View view) {
            super(view);
            txt_pname = (TextView) view.findViewById(R.id.txt_pname);
            rl_purpose = (RelativeLayout) view.findViewById(R.id.rl_purpose);
        }

        public void update(final int pos) {
            Constant.log("nanasaaa",mPackageList.get(pos).name);
            txt_pname.setText(mPackageList.get(pos).name);

            // With an activity attached, selection lives in each Category, so several rows are
            // accent-coloured if several items are checked.
            if (fragment != null) {
                if(mPackageList.get(pos).isChecked()){
                    txt_pname.setTextColor(mContext.getColor(R.color.transparentColorAccent));
                }
                else{
                    txt_pname.setTextColor(mContext.getColor(R.color.darkgrey));
                }

            } else {
                // Without an activity only one row can match: after row 2 is clicked,
                // lastCheckedPosition is 2, and the rebind colours row 2 accent and every other
                // row grey.
                if(lastCheckedPosition==pos) {
                    txt_pname.setTextColor(mContext.getColor(R.color.transparentColorAccent));
                }
                else{
                    txt_pname.setTextColor(mContext.getColor(R.color.darkgrey));
                }
            }

            // pos is captured when the row is bound, and the listener is replaced on every bind,
            // so a recycled view reports its newest row.
            rl_purpose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedpurposeId = String.valueOf(mPackageList.get(pos).id);
                    selectedpurposeText = mPackageList.get(pos).name;
                    txt_pname.setTextColor(mContext.getColor(R.color.transparentColorAccent));
                    lastCheckedPosition = pos;

                    if (fragment != null) {
                        fragment.uncheckOthers(mPackageList.get(pos).id);
                    }
                    // Rebinds every row so the previous selection loses its accent colour; with an
                    // activity, the final colours follow whatever checked flags remain after
                    // uncheckOthers.
                    notifyDataSetChanged();

                }
            });
        }
    }

}
