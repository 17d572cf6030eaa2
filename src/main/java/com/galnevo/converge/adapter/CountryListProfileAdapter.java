/*
 * Shows country names as tappable tags and keeps the ProfileFragment's coursefilter map and
 * arraysize counter in step with which entries are checked. The checked flag on each
 * UniDirectCountryData entry drives everything: binding colours the name accent or dark grey and,
 * for checked entries, adds a "tags[name]" to name mapping to the filter if that name is not there
 * yet. Tapping a name flips the flag, the colour and the map entry together. A new selection is
 * refused with a toast once the map already holds five entries, while deselecting is always
 * allowed.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.unidirect.UniDirectCountryData;
import com.galnevo.converge.fragment.ProfileFragment;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class CountryListProfileAdapter extends RecyclerView.Adapter<CountryListProfileAdapter.HistoryViewHolder> {

    private Context mContext;
    private List<UniDirectCountryData> mPackageList;
    private LayoutInflater inflater;
    public String selectedpurposeId = "";
    public String selectedpurposeText = "";
    private int lastPosition = -1;
    private int lastCheckedPosition = -1;
    /**
     * Owner of the coursefilter map and arraysize counter, which this adapter reads and writes
     * directly.
     */
    private ProfileFragment fragment;

    public CountryListProfileAdapter(Context context, List<UniDirectCountryData> packageList, ProfileFragment fragment) {
        this.mContext = context;
        this.mPackageList = packageList;
        this.fragment = fragment;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // The view type passed in is the layout resource id from getItemViewType, so it is
        // inflated as is.
        return new HistoryViewHolder(inflater.inflate(type, null, false));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // Holders are not returned to the pool, so RecyclerView creates new ones rather than
        // rebinding this holder to another position.
        holder.setIsRecyclable(false);
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list view instead of failing.
        if (mPackageList != null) {
            return mPackageList.size();
        }
        return 0;
    }


    @Override
    public int getItemViewType(int position) {
        return R.layout.tags_child;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView txt_pname;
        ImageView img_select;
        RelativeLayout rl_purpose;
        CheckBox cb_child;
        boolean manuallyclicked = true;


        public HistoryViewHolder(View itemView) {
            super(itemView);
            txt_pname = itemView.findViewById(R.id.txt_pname);
            cb_child = itemView.findViewById(R.id.cb_child);
            rl_purpose = itemView.findViewById(R.id.rl_purpose);
        }

        public void update(final int position) {
            txt_pname.setText(mPackageList.get(position).getName());
            // The checkbox stays hidden; its state is still set on taps, but selection is shown
            // only through the text colour.
            cb_child.setVisibility(View.GONE);

            // Any exception while syncing the filter is printed, and the click listener below is
            // still attached.
            try {
                boolean isSelected = mPackageList.get(position).isChecked();
                if (isSelected) {
                    manuallyclicked = false;

                    // add the tag to the filter if it is not there yet
                    if (!fragment.coursefilter.containsValue(mPackageList.get(position).getName())) {
                        // arraysize resets to 0 for an empty map and otherwise goes up by one, so
                        // it tracks the map size minus one: adding three tags to an empty map
                        // leaves it at 2 with three entries.
                        if (fragment.coursefilter.isEmpty()) {
                            fragment.arraysize = 0;
                        } else {
                            fragment.arraysize = fragment.arraysize + 1;
                        }
                        // The key wraps the name as "tags[name]" and the value is the name, so the
                        // containsValue check above keeps one entry per name.
                        fragment.coursefilter.put("tags[" + mPackageList.get(position).getName() + "]", mPackageList.get(position).getName());
                    }
                    txt_pname.setTextColor(mContext.getResources().getColor(R.color.colorAccent));

                    if (mPackageList.get(position).isChecked()) {
                    }

                } else {
                    manuallyclicked = false;
                    txt_pname.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            txt_pname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle direction comes from the model's flag, not from the checkbox or
                    // the colour.
                    if (mPackageList.get(position).isChecked()) {
                        txt_pname.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                        mPackageList.get(position).setChecked(false);
                        cb_child.setChecked(false);
                        // Removing the key and decrementing mirrors the add; dropping the last
                        // entry leaves arraysize at -1, and the next add into the empty map resets
                        // it to 0.
                        fragment.coursefilter.remove("tags[" + mPackageList.get(position).getName() + "]");
                        fragment.arraysize = fragment.arraysize - 1;

                        Constant.log("TAG", " child deselcted clicked parent " + mPackageList.get(position).getName());

                    } else {
                        // The limit is checked against the whole map, including entries added
                        // during binding, so with five entries no further country can be selected.
                        if (fragment.coursefilter.size() < 5) {

                            if (fragment.coursefilter.isEmpty()) {
                                fragment.arraysize = 0;
                            } else {
                                fragment.arraysize = fragment.arraysize + 1;
                            }

                            txt_pname.setTextColor(mContext.getResources().getColor(R.color.colorAccent));

                            mPackageList.get(position).setChecked(true);
                            cb_child.setChecked(true);
                            Constant.log("TAG", " child selected clicked parent " + mPackageList.get(position).getName());

                            // The name may already be in the map from an earlier bind, so it is
                            // only added when absent.
                            if (!fragment.coursefilter.containsValue(mPackageList.get(position).getName())) {
                                fragment.coursefilter.put("tags[" + mPackageList.get(position).getName() + "]", mPackageList.get(position).getName());
                            }

                        } else {
                            Toast.makeText(mContext, "You can only select upto 5 countries.", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }
    }
}
