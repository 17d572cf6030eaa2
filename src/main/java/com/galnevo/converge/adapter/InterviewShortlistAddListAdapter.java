/*
 * Shows a list of universities mixed with alphabet header rows, where each university row can
 * expand to show its own nested list of departments. getItemViewType picks a layout resource id
 * from each entry, and onCreateViewHolder inflates that id directly, so one holder class serves
 * both kinds of row. The shared lastPosition field lets at most one row be expanded at a time:
 * expanding a row stores its position and rebinds every row, and each bind shows the department
 * list only when its position matches lastPosition.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.UniversitySearchData;

import java.util.List;

public class InterviewShortlistAddListAdapter extends RecyclerView.Adapter<InterviewShortlistAddListAdapter.CareerMentorUniversityViewHolder> {

    private final String TAG = InterviewShortlistAddListAdapter.class.getSimpleName();
    private Context mContext;
    private LayoutInflater inflater;
    private List<UniversitySearchData> mPackageList;
    /**
     * Position of the single expanded university row, or -1 when every row is collapsed; it is
     * shared by all holders.
     */
    private int lastPosition = -1;

    public InterviewShortlistAddListAdapter(Context mContext, List<UniversitySearchData> mPackageList) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
    }

    @Override
    public CareerMentorUniversityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created from the first parent's context and then reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is already a layout resource id, so it goes straight to inflate; attachToRoot
        // is false because the RecyclerView attaches the row itself.
        return new CareerMentorUniversityViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(final CareerMentorUniversityViewHolder holder, final int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // A non-empty alphabet marks a header row; for example, an entry whose alphabet is "A"
        // gets the alphabet strip, and one with "" gets the university layout.
        if (!mPackageList.get(position).getAlphabet().isEmpty()) {
            return R.layout.alphabetstrip;
        } else {
            return R.layout.university_shortlist_add;
        }
    }


    /**
     * Both layouts use this holder, so any of these lookups can find nothing when the row's layout
     * lacks that id.
     */
    public class CareerMentorUniversityViewHolder extends RecyclerView.ViewHolder {


        TextView txt_name;
        ImageView profile_image;
        RecyclerView rv_department;
        LinearLayout ll_main;
        TextView txt_alphabet;

        public CareerMentorUniversityViewHolder(final View itemView) {
            super(itemView);

            txt_name = itemView.findViewById(R.id.txt_uniname);
            profile_image = itemView.findViewById(R.id.profile_image);
            rv_department = itemView.findViewById(R.id.rv_department);
            ll_main = itemView.findViewById(R.id.ll_main);
            txt_alphabet = itemView.findViewById(R.id.txt_alphabet);

        }

        public void update(final int position) {
            // Each binding step is wrapped so that an exception, such as one from a view the
            // current layout does not have, is printed and the rest of the binding still runs.
            try {
                txt_alphabet.setText(mPackageList.get(position).getAlphabet());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                txt_name.setText(mPackageList.get(position).getName());
                Glide.with(mContext).asBitmap().load("https://www.portal.example/" + mPackageList.get(position).getUnivLogo())
                        .apply(new RequestOptions().placeholder(R.mipmap.dash_university_selection))
                        .into(profile_image);

                // Visibility comes from lastPosition rather than the entry's open flag. For
                // example, if row 2 is open and row 5 is tapped, lastPosition becomes 5, and the
                // rebind that follows hides row 2.
                if (lastPosition == position) {
                    rv_department.setVisibility(View.VISIBLE);
                } else {
                    rv_department.setVisibility(View.GONE);
                }
                ll_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (rv_department.getVisibility() == View.VISIBLE) {
                            rv_department.setVisibility(View.GONE);
                            mPackageList.get(position).setIsopen(false);
                            // Collapsing changes only this row, so there is no full rebind here.
                            lastPosition = -1;
                        } else {
                            rv_department.setVisibility(View.VISIBLE);
                            mPackageList.get(position).setIsopen(true);
                            lastPosition = position;
                            // The full rebind is what collapses any row that was expanded before.
                            notifyDataSetChanged();

                        }
                    }
                });


                try {
                    // The first department's name is read with get(0), so an empty or missing
                    // department list throws here and falls into the catch below.
                    InterviewDepartementListAdapter departementListAdapter = new InterviewDepartementListAdapter(mContext, mPackageList.get(position).getDepartment()
                            , mPackageList.get(position).getId(), mPackageList.get(position).getDepartment().get(0).getName(), mPackageList.get(position).getName(), mPackageList.get(position).getUnivLogo());
                    rv_department.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_department.setAdapter(departementListAdapter);
                    rv_department.invalidate();

                } catch (Exception e) {
                    e.printStackTrace();
                    // Clearing the adapter keeps a reused holder from still showing the previous
                    // university's departments.
                    rv_department.setAdapter(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
