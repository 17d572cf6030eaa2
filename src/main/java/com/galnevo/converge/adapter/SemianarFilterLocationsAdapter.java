/*
 * Lists seminar venues by name for a filter dialog and passes a tapped venue to whichever fragment
 * created the adapter. As in the category filter, one constructor sets SeminarActivityFragment and
 * the other sets SeminarUpcomingFragment, and the click handler calls dismissDialog on the one
 * that is not null. A row binds only a title and a clickable container. No selection marker is
 * drawn, and a tap does not refresh the list. Binding runs inside a try block, so an error in one
 * row is logged and that row keeps what it showed before.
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
import com.galnevo.converge.dataset.SeminarVenue;
import com.galnevo.converge.fragment.SeminarActivityFragment;
import com.galnevo.converge.fragment.SeminarUpcomingFragment;

import java.util.List;

public class SemianarFilterLocationsAdapter extends RecyclerView.Adapter<SemianarFilterLocationsAdapter.LoadArticleViewHolder> {
    private Context mContext;
    private List<SeminarVenue> mList;
    private SeminarActivityFragment mfragment;
    /**
     * Set only by the SeminarUpcomingFragment constructor, and used when mfragment is null.
     */
    SeminarUpcomingFragment ufragment;
    private LayoutInflater inflater;
    private int selectedPosition = 0;

    public SemianarFilterLocationsAdapter(Context mContext, List<SeminarVenue> mList, SeminarActivityFragment fragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mfragment = fragment;

    }
    public SemianarFilterLocationsAdapter(Context mContext, List<SeminarVenue> mList, SeminarUpcomingFragment fragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.ufragment = fragment;

    }




    @Override
    public LoadArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row takes the RecyclerView's
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_seminar_venues, parent, false);
        return new SemianarFilterLocationsAdapter.LoadArticleViewHolder(view);

    }

    @Override
    public void onBindViewHolder(LoadArticleViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        if (mList == null) return 0;
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_seminar_venues;
    }



    public class LoadArticleViewHolder extends RecyclerView.ViewHolder  {
        TextView txtTitle;
        ImageView img_report;
        RelativeLayout rl_row;


        public LoadArticleViewHolder(View itemView) {
            super(itemView);
            rl_row = itemView.findViewById(R.id.rl_row);
            txtTitle = itemView.findViewById(R.id.txt_vname);
        }

        /**
         * Sets the venue name and a new click listener on each bind. The listener captures this
         * bind's position.
         */
        public void update(final int position) {
            try {

                txtTitle.setText(mList.get(position).getName());


                rl_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the venue's name, its id and its list position. The activity
                        // fragment takes priority when both constructors' fragment types could
                        // apply.
                        if (mfragment != null)
                            mfragment.dismissDialog(mList.get(position).getName(), mList.get(position).getId(), position);
                        else
                            ufragment.dismissDialog(mList.get(position).getName(), mList.get(position).getId(), position);
                    }
                });
            }catch (Exception e){ e.printStackTrace();}
        }

    }
}
