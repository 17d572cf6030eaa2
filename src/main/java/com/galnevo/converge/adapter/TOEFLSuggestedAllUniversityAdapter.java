/*
 * Shows university names from TOEFLUniversityDataDetail entries in adapter_toefl_sugg_uni rows,
 * with the delete icon hidden on every row. Tapping a row only closes the fragment's
 * uniNamesdialog. The same row layout is used by TOEFLSuggestedUniversityAdapter, which fills it
 * differently.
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

public class TOEFLSuggestedAllUniversityAdapter extends RecyclerView.Adapter<TOEFLSuggestedAllUniversityAdapter.MyTemplateViewHolder> {
    private Context mContext;
    private TOEFLSuggestedUniversityFragment mFragment;
    private List<TOEFLUniversityDataDetail> mList;
    private LayoutInflater inflater;


    public TOEFLSuggestedAllUniversityAdapter(Context context, List<TOEFLUniversityDataDetail> pList, TOEFLSuggestedUniversityFragment mFragment) {
        mContext = context;
        mList = pList;
        this.mFragment = mFragment;

    }

    @Override
    public MyTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // A null root means the row root's layout attributes are not resolved against a parent.
        return new MyTemplateViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(MyTemplateViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_toefl_sugg_uni;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mList == null)
            return 0;

        return mList.size();
    }

    public class MyTemplateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView txt_uniname;
        ImageView iv_delete;
        RelativeLayout rl_main;

        public MyTemplateViewHolder(View itemView) {
            super(itemView);
            txt_uniname = itemView.findViewById(R.id.txt_uni_name);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            rl_main = itemView.findViewById(R.id.rl_main);


        }


        private void update(final int pos) {

            // This adapter shows getName, while TOEFLSuggestedUniversityAdapter fills the same
            // text view from getMeta_value.
            txt_uniname.setText(mList.get(pos).getName());

            // The shared layout carries a delete icon; here it is hidden for every row, whatever
            // the user group.
            iv_delete.setVisibility(View.GONE);

            // A tap on the row closes the fragment's dialog and passes no row data along, so pos
            // is not read by this listener.
            rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mFragment.uniNamesdialog.dismiss();

                }
            });

        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();

        }
    }

}
