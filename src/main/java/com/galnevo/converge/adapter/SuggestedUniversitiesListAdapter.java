/*
 * Lists universities by name inside the fragment's uniNamesdialog, one adapter_seminar_venues row
 * per TOEFLUniversityDataDetail. Tapping a row hands that entry's name and id to the fragment's
 * addUniversity, then closes the dialog. The adapter reads the caller's list by reference.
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
import com.galnevo.converge.dataset.TOEFLUniversityDataDetail;
import com.galnevo.converge.fragment.TOEFLSuggestedUniversityFragment;

import java.util.List;

public class SuggestedUniversitiesListAdapter extends RecyclerView.Adapter<SuggestedUniversitiesListAdapter.LoadArticleViewHolder> {

    private Context mContext;
    private List<TOEFLUniversityDataDetail> mList;
    private LayoutInflater inflater;
    private int selectedPosition = 0;
    private TOEFLSuggestedUniversityFragment mfragment;

    public SuggestedUniversitiesListAdapter(Context context, List<TOEFLUniversityDataDetail> cList, TOEFLSuggestedUniversityFragment mfragment) {
        mContext = context;
        mList = cList;
        this.mfragment = mfragment;
    }

    @Override
    public LoadArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is fixed here rather than taken from viewType. Passing the parent with
        // attachToRoot false lets the row's layout params apply without attaching it twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_seminar_venues, parent, false);
        return new LoadArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LoadArticleViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A list that was never set shows as empty instead of throwing.
        if (mList == null)
            return 0;
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {

        return R.layout.adapter_seminar_venues;
    }

    public class LoadArticleViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        ImageView img_report;
        RelativeLayout rl_row;


        public LoadArticleViewHolder(View itemView) {
            super(itemView);
            rl_row = itemView.findViewById(R.id.rl_row);
            txtTitle = itemView.findViewById(R.id.txt_vname);
        }


        /**
         * Any exception while binding is caught and printed. The row then keeps whatever text and
         * listener it held from an earlier binding.
         */
        public void update(int pos) {
            try {
                txtTitle.setText(mList.get(pos).getName());
                // A fresh listener replaces the old one on every bind, so a recycled row acts on
                // the position it was last bound to, captured in pos.
                rl_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The choice is passed to the fragment before the dialog is closed.
                        mfragment.addUniversity(mList.get(pos).getName(), mList.get(pos).getId());
                        mfragment.uniNamesdialog.dismiss();

                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }


        }


    }

}
