/*
 * Shows a filter list of countries, each a checkbox row with an expandable nested list of its
 * states, bound through UniversityResearchFilterStateAdapter. Expansion and selection are stored
 * on the UniversityCountryData items. Checking or unchecking a country writes the same flags both
 * to this adapter's list and to the fragment's countryType list at the same index, so the two
 * lists must line up by position. A field on each holder tells a user's check apart from one made
 * while binding.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Statelist;
import com.galnevo.converge.dataset.UniversityCountryData;
import com.galnevo.converge.fragment.UniversityResearchListFragment;

import java.util.HashMap;
import java.util.List;

public class UniversityResearchFilterCountryAdapter extends RecyclerView.Adapter<UniversityResearchFilterCountryAdapter.FAQViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    List<UniversityCountryData> mPackageList;
    UniversityResearchListFragment fragment;
    HashMap<String, String> coursefilter = new HashMap<>();
    int arraysize = 0;

    public UniversityResearchFilterCountryAdapter(Context context, List<UniversityCountryData> universityCountryData, UniversityResearchListFragment universityResearchListFragment) {
        mContext = context;
        mPackageList = universityCountryData;
        fragment = universityResearchListFragment;
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(FAQViewHolder holder, int position) {
        // Holders are marked non-recyclable, so a row keeps its own nested adapter and listeners
        // instead of being rebound for another position.
        holder.setIsRecyclable(false);
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        if (mPackageList == null) {
            return 0;
        }
        return mPackageList.size();
    }


    @Override
    public int getItemViewType(int position) {
        return R.layout.univ_course_parent;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_parent;
        RecyclerView rv_department;
        ImageView iv_expand;
        public FAQViewHolder(View itemView) {
            super(itemView);
            cb_parent = itemView.findViewById(R.id.cb_parent);
            rv_department = itemView.findViewById(R.id.rv_department);
            iv_expand = itemView.findViewById(R.id.iv_expand);
        }

        // False while the checkbox is being checked from bound data rather than by the user
        boolean manuallyclicked = true;
        public void update(final int position) {
            cb_parent.setText(mPackageList.get(position).getName());

            // A new state adapter is built on each bind from this country's state list and the
            // fragment.
            final UniversityResearchFilterStateAdapter departmentAdapter = new UniversityResearchFilterStateAdapter(mContext, mPackageList.get(position).getStatelist(),fragment);
            rv_department.setLayoutManager(new LinearLayoutManager(mContext));
            rv_department.setAdapter(departmentAdapter);
            rv_department.invalidate();
            // Expanding or collapsing also stores the open flag on the item so a later bind
            // restores it.
            iv_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rv_department.getVisibility() == View.GONE) {
                        rv_department.setVisibility(View.VISIBLE);
                        iv_expand.setImageResource(R.mipmap.minus_dash);
                        mPackageList.get(position).setOpen(true);
                    } else {
                        rv_department.setVisibility(View.GONE);
                        iv_expand.setImageResource(R.mipmap.plus);
                        mPackageList.get(position).setOpen(false);
                    }
                }
            });
            // Only the open state is restored here; a closed item keeps the list's visibility from
            // the layout.
            if (mPackageList.get(position).isOpen()) {
                rv_department.setVisibility(View.VISIBLE);
                iv_expand.setImageResource(R.mipmap.minus_dash);
            }
            if(mPackageList.get(position).isSelected()){
                // Cleared before checking from data so that a listener already attached by an
                // earlier bind takes the non-user branch; the listener sets it back to true after
                // every change.
                manuallyclicked=false;
                cb_parent.setChecked(true);
            }else{
                cb_parent.setChecked(false);
            }
            cb_parent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // A user check expands the row if collapsed, then selects every child and
                        // the country in both this list and the fragment's list and colours the
                        // label with the accent colour.
                        if(manuallyclicked){
                            if (rv_department.getVisibility() == View.GONE) iv_expand.performClick();
                                for (int i=0;i<mPackageList.get(position).getChildList().size();i++){
                                    mPackageList.get(position).getChildList().get(i).setSelected(true);
                                    fragment.countryType.get(position).getChildList().get(i).setSelected(true);
                                }
                            cb_parent.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                            mPackageList.get(position).setSelected(true);
                            fragment.countryType.get(position).setSelected(true);
                        }else if(departmentAdapter.parentposition>=0){
                            cb_parent.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                            mPackageList.get(departmentAdapter.parentposition).setSelected(true);
                            fragment.countryType.get(departmentAdapter.parentposition).setSelected(true);
                        }

                    } else  {
                        // Unchecking, whether by the user or from data, clears every child and the
                        // country in both lists and greys the label.
                        cb_parent.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                        for (int i=0;i<mPackageList.get(position).getChildList().size();i++){
                            mPackageList.get(position).getChildList().get(i).setSelected(false);
                            fragment.countryType.get(position).getChildList().get(i).setSelected(false);
                        }
                        mPackageList.get(position).setSelected(false);
                        fragment.countryType.get(position).setSelected(false);
                    }
                    // Resets the flag so the next change counts as a user action, then redraws the
                    // nested states to reflect the updated flags.
                    manuallyclicked=true;
                    departmentAdapter.notifyDataSetChanged();
                }
            });
        }
    }

}
