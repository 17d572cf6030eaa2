/*
 * Shows universities in a list with letter header rows mixed in. Each university row shows a name
 * and logo, and tapping it expands it in place to a nested list of its departments. The open or
 * closed state is stored on each data item through setIsopen, so it survives rebinding and
 * recycling. The department rows come from a separate adapter built on every bind. That adapter
 * receives the university id, the first department's name, the whole list and the fragment.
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
import com.galnevo.converge.dataset.UniversityDepartment;
import com.galnevo.converge.dataset.UniversitySearchData;
import com.galnevo.converge.fragment.UniversityShortlistedAddList;

import java.util.List;

public class UniversityShortlistAddListAdapter extends RecyclerView.Adapter<UniversityShortlistAddListAdapter.CareerMentorUniversityViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private final String TAG = UniversityShortlistAddListAdapter.class.getSimpleName();
    private int lastPosition = -1;
    private List<UniversitySearchData> mPackageList;

    /**
     * Passed through unchanged to each department adapter.
     */
    UniversityShortlistedAddList fragment;

    public UniversityShortlistAddListAdapter(Context context, List<UniversitySearchData> packageList, UniversityShortlistedAddList fragment) {
        mContext = context;
        mPackageList = packageList;
        this.fragment = fragment;
    }

    @Override
    public CareerMentorUniversityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new CareerMentorUniversityViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(CareerMentorUniversityViewHolder careerMentorUniversityViewHolder, int i) {
        careerMentorUniversityViewHolder.update(i);
    }

    @Override
    public int getItemCount() {
        // Unlike the seminar adapter, a null list throws here.
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // entries carrying an alphabet letter are section headers
        if (!mPackageList.get(position).getAlphabet().isEmpty()) {
            return R.layout.alphabetstrip;
        } else {
            return R.layout.university_shortlist_add;
        }
    }

    /**
     * One holder type serves both layouts. Views absent from the inflated layout come back null,
     * so update wraps each step in its own try so that one failure does not skip the rest.
     */
    public class CareerMentorUniversityViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_alphabet;
        ImageView profile_image;
        RecyclerView rv_department;
        LinearLayout ll_main;

        public CareerMentorUniversityViewHolder(View v) {
            super(v);
            txt_name = v.findViewById(R.id.txt_uniname);
            profile_image = v.findViewById(R.id.profile_image);
            rv_department = v.findViewById(R.id.rv_department);
            ll_main = v.findViewById(R.id.ll_main);
            txt_alphabet = v.findViewById(R.id.txt_alphabet);
        }

        public void update(final int position) {
            try {
                if (mPackageList.get(position).getAlphabet() != null) {
                    // Only the header layout has txt_alphabet; on university rows it is null and
                    // nothing is set.
                    if (txt_alphabet != null) {
                        txt_alphabet.setText(mPackageList.get(position).getAlphabet());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (mPackageList.get(position).getName() != null) {
                    txt_name.setText(mPackageList.get(position).getName());
                }
            } catch (Exception e) {

            }
            try {
                // The logo is loaded as a bitmap, with a placeholder shown while it loads.
                Glide.with(mContext).asBitmap().load("https://www.seminarhub.example/" + mPackageList.get(position).getUnivLogo()).apply(new RequestOptions().placeholder(R.mipmap.dash_university_selection)).into(profile_image);
            } catch (Exception e) {

            }
            try {
                // Visibility is restored from the stored flag, so a recycled view does not carry
                // the previous row's open state.
                if (mPackageList.get(position).isIsopen()) {
                    rv_department.setVisibility(View.VISIBLE);
                } else {
                    rv_department.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
            try {
                ll_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // The toggle reads the current visibility rather than the flag, then
                        // writes the flag so the next bind matches what is shown.
                        if (rv_department.getVisibility() == View.VISIBLE) {
                            rv_department.setVisibility(View.GONE);
                            mPackageList.get(position).setIsopen(false);
                        } else {
                            rv_department.setVisibility(View.VISIBLE);
                            mPackageList.get(position).setIsopen(true);
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // get(0) throws on an empty department list. It also fails on header rows where
                // rv_department is null. On an empty list any adapter left from a previous
                // binding is cleared.
                UniversityDepartementListAdapter gallery = new UniversityDepartementListAdapter(mContext, mPackageList.get(position).getDepartment(), mPackageList.get(position).getId(),mPackageList.get(position).getDepartment().get(0).getName(), mPackageList, fragment);
                // A new layout manager and adapter are set on every bind, replacing those from the
                // view's previous row.
                rv_department.setLayoutManager(new LinearLayoutManager(mContext));
                rv_department.setAdapter(gallery);
                rv_department.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
                if (rv_department != null) {
                    rv_department.setAdapter(null);
                }
            }

        }
    }
}
