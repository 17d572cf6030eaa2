/*
 * Lists university entries with name, date and university, plus a fast-scroll section index keyed
 * by the first letter of each university. Rows follow the same pattern as the other adapters: the
 * layout id returned by getItemViewType is inflated in onCreateViewHolder. getSections rebuilds
 * the section letters and their start positions on each call, and getPositionForSection reads
 * those positions back. For that reason getSections must run before any position lookup.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ByUniversity;

import java.util.ArrayList;
import java.util.List;

public class CareerMentorUniversityAdapter extends RecyclerView.Adapter<CareerMentorUniversityAdapter.CareerMentorUniversityViewHolder> implements SectionIndexer {

    private Context mContext;
    private List<ByUniversity> mPackageList;
    private int lastPosition = -1;
    private LayoutInflater inflater;
    /**
     * Start position of each section, index-aligned with the array getSections returns; it stays
     * null until getSections has run.
     */
    private ArrayList<Integer> mSectionPositions;

    public CareerMentorUniversityAdapter(Context ctx, List<ByUniversity> mList) {
        this.mContext = ctx;
        this.mPackageList = mList;
    }


    @NonNull
    @Override
    public CareerMentorUniversityAdapter.CareerMentorUniversityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        if (inflater == null)
            inflater = LayoutInflater.from(viewGroup.getContext());

        return new CareerMentorUniversityAdapter.CareerMentorUniversityViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CareerMentorUniversityAdapter.CareerMentorUniversityViewHolder careerMentorCompanyViewHolder, int i) {
        careerMentorCompanyViewHolder.update(i);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public Object[] getSections() {
        // B, C and D are always the first three sections, whether or not any university starts
        // with them, and their positions come from firstPositionOf. Every other initial is then
        // added in order of first appearance. Example: universities Alpha, Cedar, Birch give
        // sections B, C, D, A with positions 2, 1, 0, 0, because D has no match and falls back to
        // 0.
        List<String> sections = new ArrayList<>(26);
        mSectionPositions = new ArrayList<>(26);
        sections.add("B");
        sections.add("C");
        sections.add("D");
        for (String fixed : sections) {
            mSectionPositions.add(firstPositionOf(fixed));
        }
        for (int i = 0, size = mPackageList.size(); i < size; i++) {
            // Uppercasing merges lower- and upper-case initials into one section; an empty
            // university name would make charAt(0) throw.
            String section = String.valueOf(mPackageList.get(i).getUniversity().charAt(0)).toUpperCase();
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

    /**
     * Returns the first index whose uppercased university initial equals section, or 0 when none
     * matches, so a letter with no entries scrolls to the top.
     */
    private int firstPositionOf(String section) {
        for (int i = 0, size = mPackageList.size(); i < size; i++) {
            if (String.valueOf(mPackageList.get(i).getUniversity().charAt(0)).toUpperCase().equals(section)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.career_mentor_university;
    }

    /**
     * Every position maps to section 0.
     */
    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

    public class CareerMentorUniversityViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name, txt_date, txt_univ;

        public CareerMentorUniversityViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            txt_date = (TextView) itemView.findViewById(R.id.txt_date);
            txt_univ = (TextView) itemView.findViewById(R.id.txt_univ);
        }

        public void update(int i) {

            txt_name.setText(mPackageList.get(i).getName());
            txt_date.setText(mPackageList.get(i).getDate());
            txt_univ.setText(mPackageList.get(i).getUniversity());

        }
    }
}
