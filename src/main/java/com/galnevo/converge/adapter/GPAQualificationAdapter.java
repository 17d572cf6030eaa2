/*
 * Lists qualification names inside GPAFormAddFragment's degree picker. Tapping a row places the
 * chosen name in the fragment's et_degree field and dismisses its degreesdialog, so both must
 * already exist. Every row uses one layout whose resource id is also the view type, and each bind
 * attaches a fresh click listener tied to the position being bound.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.QualifiactionDataDetail;
import com.galnevo.converge.fragment.GPAFormAddFragment;

import java.util.List;

public class GPAQualificationAdapter extends
        RecyclerView.Adapter<GPAQualificationAdapter.LoadArticleViewHolder> {

    private List<QualifiactionDataDetail> mList;
    private Context mContext;
    private int selectedPosition = 0;
    private LayoutInflater inflater;

    private GPAFormAddFragment mfragment;

    public GPAQualificationAdapter(Context mContext, List<QualifiactionDataDetail> mList, GPAFormAddFragment fragment) {

        this.mContext = mContext;
        this.mList = mList;
        mfragment = fragment;

    }

    /**
     * Inflates the layout id passed in as viewType; the parent supplies layout params, and
     * attachToRoot is false because RecyclerView attaches the view.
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
     * Returns 0 for a null list, which keeps update from being called against it.
     */
    @Override
    public int getItemCount() {
        if (mList == null) return 0;
        return mList.size();
    }

    /**
     * Same layout for every row, so its id is returned as the only view type.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_seminar_venues;
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        RelativeLayout rl_row;
        ImageView img_report;

        public LoadArticleViewHolder(View v) {
            super(v);

            rl_row = (RelativeLayout) v.findViewById(R.id.rl_row);
            txtTitle = (TextView) v.findViewById(R.id.txt_vname);
        }

        public void update(final int position) {
            // If binding throws, for example from an index beyond a list that changed without
            // notification, the trace is printed and the row keeps whatever it showed before.
            try {
                txtTitle.setText(mList.get(position).getName());


                // The whole row container takes the click, and rebinding replaces the listener so
                // position always refers to the current item.
                rl_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mfragment.et_degree.setText(mList.get(position).getName());
                        mfragment.degreesdialog.dismiss();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
