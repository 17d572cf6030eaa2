/*
 * Shows a single-choice list of categories for a seminar filter and reports the tapped category to
 * the fragment that owns it. The constructor used decides the owner: either
 * SeminarActivityFragment or SeminarUpcomingFragment is set, and the other field stays null. Each
 * row shows the category label with a selected or unselected icon, chosen by comparing its
 * position to selectedPosition. A tap records the position, passes the category and position to
 * the owner's dismissCatDialog, then redraws every row so only the tapped one shows as selected.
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
import com.galnevo.converge.dataset.CategoryListData;
import com.galnevo.converge.fragment.SeminarActivityFragment;
import com.galnevo.converge.fragment.SeminarUpcomingFragment;

import java.util.List;

public class SemianarFilterCatsAdapter extends RecyclerView.Adapter<SemianarFilterCatsAdapter.LoadArticleViewHolder> {
    private Context mContext;
    private List<CategoryListData> mList;
    private SeminarActivityFragment mfragment;
    /**
     * Set only by the SeminarUpcomingFragment constructor. The click handler uses it when
     * mfragment is null.
     */
    SeminarUpcomingFragment ufragment;
    private LayoutInflater inflater;
    /**
     * -1 matches no row, so no category shows as selected until the first tap. The selection is
     * held only in this adapter instance.
     */
    private int selectedPosition = -1;

    public SemianarFilterCatsAdapter(Context mContext, List<CategoryListData> mList, SeminarActivityFragment fragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = fragment;

    }
    public SemianarFilterCatsAdapter(Context mContext, List<CategoryListData> mList, SeminarUpcomingFragment fragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.ufragment = fragment;

    }




    @Override
    public LoadArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating into the parent with attachToRoot false applies the RecyclerView's layout
        // params without adding the view yet.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_video_report, parent, false);
        return new SemianarFilterCatsAdapter.LoadArticleViewHolder(view);

    }

    @Override
    public void onBindViewHolder(LoadArticleViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the list can be given before categories arrive.
        if (mList == null) return 0;
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_video_report;
    }



    public class LoadArticleViewHolder extends RecyclerView.ViewHolder  {
        TextView txtTitle;
        ImageView img_report;
        RelativeLayout rl_row;


        public LoadArticleViewHolder(View itemView) {
            super(itemView);

            img_report = itemView.findViewById(R.id.img_report);
            txtTitle = itemView.findViewById(R.id.txt_report_title);
            rl_row = itemView.findViewById(R.id.rl_row);

        }

        public void update(final int position) {

            txtTitle.setText(mList.get(position).getLabel());

            // Re-evaluated on every bind, so after a tap and a full refresh, exactly the tapped
            // row has the select icon and every other row has the unselect icon.
            if(position == selectedPosition)
                img_report.setImageDrawable(mContext.getDrawable(R.mipmap.selecticon));
            else
                img_report.setImageDrawable(mContext.getDrawable(R.mipmap.unselect));


            rl_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition = position;
                    // The activity fragment is checked first. An adapter built with the
                    // upcoming-fragment constructor has a null mfragment, so it falls through to
                    // ufragment.
                    if(mfragment != null)
                       mfragment.dismissCatDialog(mList.get(selectedPosition), selectedPosition);
                    else
                        ufragment.dismissCatDialog(mList.get(selectedPosition), selectedPosition);

                    // A full refresh is needed because the previously selected row, wherever it
                    // is, must redraw with the unselect icon. It runs after the fragment callback.
                    notifyDataSetChanged();
                }
            });

        }

    }
}
