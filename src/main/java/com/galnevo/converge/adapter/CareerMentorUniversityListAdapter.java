/*
 * Lists universities by name as tappable rows, with a fast-scroll index built from the first
 * letter of each name. getItemViewType returns the row layout, and onCreateViewHolder inflates it
 * as the view type. getSections fills mSectionPositions, which getPositionForSection then reads,
 * so the index must be built before positions are requested. A tap casts the context to
 * CustomActivity and opens the info fragment for the item's id with the tag "university".
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.dataset.ByUniversity;

import java.util.ArrayList;
import java.util.List;

public class CareerMentorUniversityListAdapter extends RecyclerView.Adapter<CareerMentorUniversityListAdapter.CareerMentorUniversityViewHolder> implements SectionIndexer {

    private Context mContext;
    private List<ByUniversity> mPackageList;
    private int lastPosition = -1;
    private LayoutInflater inflater;
    private ArrayList<Integer> mSectionPositions;

    public CareerMentorUniversityListAdapter(Context ctx, List<ByUniversity> mList) {
        this.mContext = ctx;
        this.mPackageList = mList;
    }


    @NonNull
    @Override
    public CareerMentorUniversityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        if (inflater == null)
            inflater = LayoutInflater.from(viewGroup.getContext());

        return new CareerMentorUniversityViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CareerMentorUniversityViewHolder careerMentorCompanyViewHolder, int i) {
        careerMentorCompanyViewHolder.update(i);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public Object[] getSections() {
        // Sections are the distinct uppercased name initials in order of first appearance, each
        // paired with the index where that initial first occurs. Example: names Alpha, apex, Beta
        // give sections A and B at positions 0 and 2. An empty list gives no sections.
        List<String> sections = new ArrayList<>(26);
        mSectionPositions = new ArrayList<>(26);
        for (int i = 0, size = mPackageList.size(); i < size; i++) {
            // An empty name would make charAt(0) throw, so every name needs at least one
            // character.
            String section = String.valueOf(mPackageList.get(i).getName().charAt(0)).toUpperCase();
            if (!sections.contains(section)) {
                sections.add(section);
                mSectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return mSectionPositions.get(sectionIndex);
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.career_mentor_universitylist;
    }

    /**
     * Every position maps to section 0.
     */
    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

    public class CareerMentorUniversityViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name;
        RelativeLayout rl_name;

        public CareerMentorUniversityViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            rl_name = (RelativeLayout) itemView.findViewById(R.id.rl_name);
        }

        public void update(int i) {

            // Rebinding replaces the listener, so a recycled row always opens the item it
            // currently shows.
            txt_name.setText(mPackageList.get(i).getName());

            // The id is read at tap time using the position captured at bind, and the cast
            // requires the adapter's context to be a CustomActivity.
            rl_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CustomActivity) mContext).getListInfoFragment(mPackageList.get(i).getId(),"university");
                }
            });

        }
    }
}
