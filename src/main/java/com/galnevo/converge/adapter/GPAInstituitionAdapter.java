/*
 * Shows institution names in a picker dialog of GPAFormAddFragment. Tapping anywhere on a row
 * writes that name into the fragment's et_insti_name field and dismisses its instiNamesdialog, so
 * both must exist before the list is shown. Rows come from one layout whose resource id doubles as
 * the view type, and each bind rewires the row click to the item now displayed.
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
import com.galnevo.converge.dataset.InstituitionDataDetail;
import com.galnevo.converge.fragment.GPAFormAddFragment;

import java.util.List;

public class GPAInstituitionAdapter extends
        RecyclerView.Adapter<GPAInstituitionAdapter.LoadArticleViewHolder> {

    private List<InstituitionDataDetail> mList;
    private Context mContext;
    private int selectedPosition = 0;
    private LayoutInflater inflater;

    private GPAFormAddFragment mfragment;

    public GPAInstituitionAdapter(Context mContext, List<InstituitionDataDetail> mList, GPAFormAddFragment fragment) {

        this.mContext = mContext;
        this.mList = mList;
        mfragment = fragment;

    }

    /**
     * The view type is the layout id returned by getItemViewType, so it is inflated directly;
     * attachToRoot is false because RecyclerView adds the view itself.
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
     * A null list counts as zero rows, so update is never called against it.
     */
    @Override
    public int getItemCount() {
        if (mList == null) return 0;
        return mList.size();
    }

    /**
     * One layout for all rows; its id serves as the view type.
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
            // An exception thrown while binding, such as an index past the end of a list changed
            // without notifying the adapter, is printed and the row keeps its previous text and
            // listener.
            try {
                txtTitle.setText(mList.get(position).getName());


                // The whole row container is the click target, not just the text, and the listener
                // is rebuilt each bind so the captured position stays current.
                rl_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mfragment.et_insti_name.setText(mList.get(position).getName());
                        mfragment.instiNamesdialog.dismiss();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
