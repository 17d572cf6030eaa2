/*
 * Fills a picker with degree names. Tapping a row copies that name into the GPAFormAddFragment's
 * degree field and closes the fragment's degree dialog. Rows reuse the adapter_seminar_venues
 * layout and read only its row container and name text.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.GPADegreeDataDetail;
import com.galnevo.converge.fragment.GPAFormAddFragment;

import java.util.List;

public class GPADegreeAdapter extends RecyclerView.Adapter<GPADegreeAdapter.LoadArticleViewHolder> {

    private Context mContext;
    private List<GPADegreeDataDetail> mList;
    private LayoutInflater inflater;
    private GPAFormAddFragment mfragment;
    private int selectedPosition = 0;


    /**
     * The fragment's et_degree and degreesdialog must be set before any row is tapped, since the
     * click handler uses both.
     */
    public GPADegreeAdapter(Context mContext, List<GPADegreeDataDetail> mList,GPAFormAddFragment mfragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment= mfragment;
    }

    @NonNull
    @Override
    public GPADegreeAdapter.LoadArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // The layout's rl_row and txt_vname views are the only ones this holder looks up.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_seminar_venues, parent, false);

        return new GPADegreeAdapter.LoadArticleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GPADegreeAdapter.LoadArticleViewHolder holder, int position) {
        holder.update(position);

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one layout, and its resource id doubles as the view type.
        return R.layout.adapter_seminar_venues;
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        ImageView img_report;
        RelativeLayout rl_row;

        public LoadArticleViewHolder(View itemView) {
            super(itemView);
            rl_row = (RelativeLayout) itemView.findViewById(R.id.rl_row);
            txtTitle = (TextView) itemView.findViewById(R.id.txt_vname);
        }

        public void update(final int position) {
            try {

                txtTitle.setText(mList.get(position).getEdname());

                // The whole row is the tap target. The listener is rebuilt on every bind, so it
                // captures the position currently shown.
                rl_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mfragment.et_degree.setText(mList.get(position).getEdname());
                        // The name is written before the dialog closes, so the field already holds
                        // the choice when the picker disappears.
                        mfragment.degreesdialog.dismiss();
                    }
                });

            } catch (Exception e) {
                // Any exception while binding is printed and the row keeps its previous contents.
                e.printStackTrace();
            }
        }
    }
}
