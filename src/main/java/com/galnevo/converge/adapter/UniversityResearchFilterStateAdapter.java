/*
 * Shows one country's states as a checkbox list in a filter screen and keeps their selection in
 * step with the hosting fragment. Binding a row shows its selected flag. A selected state with no
 * entry yet gets a pair of "country" and "state" entries in the fragment's countryfilter map,
 * numbered by the fragment's arraysize counter. Toggling a checkbox updates selected flags in both
 * this adapter's list and the fragment's countryType tree, removes the pair on uncheck, and then
 * calls fragment.notifychange(). Adapter and fragment share countryfilter, arraysize and
 * countryType, so the fragment must have them ready before rows are bound.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Statelist;
import com.galnevo.converge.fragment.UniversityResearchListFragment;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class UniversityResearchFilterStateAdapter extends RecyclerView.Adapter<UniversityResearchFilterStateAdapter.FAQViewHolder> {

    /**
     * Set by the checkbox listener to the country index of the last toggled row; stays -1 until a
     * row is toggled.
     */
    public int parentposition = -1;
    /**
     * Each item's getParentPosition is its country's index in fragment.countryType, and its own
     * index here is used as the state index in that country's getStatelist.
     */
    List<Statelist> mPackageList;
    private final String TAG = UniversityResearchFilterStateAdapter.class.getSimpleName();
    private Context mContext;
    UniversityResearchListFragment fragment;
    private LayoutInflater inflater;

    public UniversityResearchFilterStateAdapter(Context mContext, List<Statelist> mPackageList, UniversityResearchListFragment fragment) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public FAQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The view type is a layout resource id (see getItemViewType), so it is inflated directly.
        return new FAQViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FAQViewHolder holder, int position) {
        // The holder is kept from being reused for other positions, so each holder only ever binds
        // one row.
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

        // There is a single row type, and returning the layout id lets onCreateViewHolder inflate
        // it without a lookup.
        return R.layout.filter_child_view;
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        boolean manuallyclicked = true;
        CheckBox cb_child;

        public FAQViewHolder(@NonNull View itemView) {
            super(itemView);
            cb_child = itemView.findViewById(R.id.cb_child);
        }

        /**
         * The checked state is set before the listener is attached below, so on a holder's first
         * bind setChecked does not fire onCheckedChanged.
         */
        public void update(int position) {
            cb_child.setText(mPackageList.get(position).getName());

            try {
                if (mPackageList.get(position).isSelected()) {
                    cb_child.setChecked(true);
                    manuallyclicked = false;

                    // Keys join the country index, a tag and the state index, e.g. country 2,
                    // state 0 gives "2state0"; a hit means this state's pair was already written.
                    boolean alreadyFiltered = fragment.countryfilter.containsKey(mPackageList.get(position).getParentPosition() + "state" + position);
                    if (alreadyFiltered) {
                        // This state already holds its index in countryfilter.
                    } else if (fragment.countryfilter.size() == 0) {
                        // The index restarts at 0 when the map is empty; otherwise it advances by
                        // one, so the first selected state gets 0 and the next gets 1.
                        fragment.arraysize = 0;
                    } else {
                        fragment.arraysize++;
                    }
                    cb_child.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    // Marks both the state and its country as selected in the fragment's tree, so
                    // the parent reads as selected too.
                    fragment.countryType.get(mPackageList.get(position).getParentPosition()).getStatelist().get(position).setSelected(true);
                    fragment.countryType.get(mPackageList.get(position).getParentPosition()).setSelected(true);
                    mPackageList.get(position).setSelected(true);
                    Constant.log(TAG, " child selected clicked parent " + mPackageList.get(position).getParentPosition());

                    if (!alreadyFiltered) {
                        // Writes two entries sharing one index; with arraysize 1, country X and
                        // state Y, they are "filter[country][1]:X" and "filter[state][1]:Y".
                        fragment.countryfilter.put(mPackageList.get(position).getParentPosition() + "country" + position, "filter[country][" + fragment.arraysize + "]:" + fragment.countryType.get(mPackageList.get(position).getParentPosition()).getName());
                        fragment.countryfilter.put(mPackageList.get(position).getParentPosition() + "state" + position, "filter[state][" + fragment.arraysize + "]:" + fragment.countryType.get(mPackageList.get(position).getParentPosition()).getStatelist().get(position).getName());
                    }
                } else {
                    cb_child.setChecked(false);
                    manuallyclicked = false;
                    cb_child.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                }
            } catch (Exception e) {
                // A failed lookup, such as an index outside countryType, is only printed; the
                // listener below is still attached.
                e.printStackTrace();
            }


            cb_child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Recorded before the checked branch so both check and uncheck update it.
                    parentposition = mPackageList.get(position).getParentPosition();

                    if (buttonView.isChecked()) {
                        // Same index rule as binding, but checking only sets flags and advances
                        // the counter; no countryfilter entries are written here.
                        if (fragment.countryfilter.size() == 0) {
                            fragment.arraysize = 0;
                        } else {
                            fragment.arraysize++;
                        }
                        cb_child.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                        fragment.countryType.get(mPackageList.get(position).getParentPosition()).getStatelist().get(position).setSelected(true);
                        fragment.countryType.get(mPackageList.get(position).getParentPosition()).setSelected(true);
                        mPackageList.get(position).setSelected(true);
                        Constant.log(TAG, " child selected clicked parent " + mPackageList.get(position).getParentPosition());

                    } else {
                        cb_child.setTextColor(mContext.getResources().getColor(R.color.darkgrey));

                        try {
                            // Uncheck clears both flags and removes this state's two keys;
                            // arraysize is left as is, so later entries keep taking higher
                            // indices.
                            fragment.countryType.get(mPackageList.get(position).getParentPosition()).getStatelist().get(position).setSelected(false);
                            mPackageList.get(position).setSelected(false);
                            fragment.countryfilter.remove(mPackageList.get(position).getParentPosition() + "country" + position);
                            fragment.countryfilter.remove(mPackageList.get(position).getParentPosition() + "state" + position);

                            // The parent stays selected while any of its children is still selected
                            boolean manaulselectedstate = false;
                            // The scan stops at the first selected child; an empty child list
                            // leaves the parent unselected.
                            for (int i = 0; i < fragment.countryType.get(mPackageList.get(position).getParentPosition()).getChildList().size(); i++) {
                                if (fragment.countryType.get(mPackageList.get(position).getParentPosition()).getChildList().get(i).isSelected()) {
                                    manaulselectedstate = true;
                                    break;
                                }
                            }
                            if (manaulselectedstate) {
                                fragment.countryType.get(mPackageList.get(position).getParentPosition()).setSelected(true);
                            } else {
                                fragment.countryType.get(mPackageList.get(position).getParentPosition()).setSelected(false);
                            }
                            Constant.log(TAG, " child deselcted clicked parent " + mPackageList.get(position).getParentPosition());
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                    // Runs after both check and uncheck, even when the uncheck block threw.
                    fragment.notifychange();

                }
            });
        }
    }
}
