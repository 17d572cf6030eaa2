/*
 * Shows a list of companies as tappable name rows, each of which opens a detail view in the
 * hosting activity. The constructor keeps the given context and list references as they are.
 * getItemViewType returns the row layout id, onCreateViewHolder inflates that id as the view type,
 * and onBindViewHolder hands the position to the holder's update. A tap casts the stored context
 * to CustomActivity and asks it for the item's info fragment with the tag "company", so the
 * adapter must be built with a CustomActivity context.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.dataset.ByCompany;

import java.util.List;

public class CareerMentorCompanyListAdapter extends RecyclerView.Adapter<CareerMentorCompanyListAdapter.CareerMentorCompanyViewHolder> {

    private Context mContext;
    private List<ByCompany> mPackageList;
    private int lastPosition = -1;
    private LayoutInflater inflater;

    public CareerMentorCompanyListAdapter(Context ctx, List<ByCompany> mList) {
        this.mContext = ctx;
        this.mPackageList = mList;
    }


    @NonNull
    @Override
    public CareerMentorCompanyListAdapter.CareerMentorCompanyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // The inflater is created lazily from the first parent's context and then reused for every
        // later row.
        if (inflater == null)
            inflater = LayoutInflater.from(viewGroup.getContext());

        return new CareerMentorCompanyListAdapter.CareerMentorCompanyViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CareerMentorCompanyListAdapter.CareerMentorCompanyViewHolder careerMentorCompanyViewHolder, int i) {
        careerMentorCompanyViewHolder.update(i);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, and its resource id doubles as the view type that
        // onCreateViewHolder inflates.
        return R.layout.career_mentor_universitylist;
    }

    public class CareerMentorCompanyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name;
        RelativeLayout rl_name;

        public CareerMentorCompanyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            rl_name = (RelativeLayout) itemView.findViewById(R.id.rl_name);
        }

        public void update(int i) {

            // Each bind sets a fresh listener that replaces the previous one, so a recycled row
            // always opens the item it currently shows.
            txt_name.setText(mPackageList.get(i).getName());

            // The listener looks up the id at tap time, using the position captured at bind.
            rl_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CustomActivity) mContext).getListInfoFragment(mPackageList.get(i).getId(),"company");
                }
            });

        }
    }
}
