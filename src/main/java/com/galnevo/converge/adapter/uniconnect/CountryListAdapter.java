/*
 * Shows UniDirectCountryData names as tappable tags and keeps the picked ones in the
 * InterestActivity's shared coursefilter map, keyed "tags[name]" with the name as the value, along
 * with its arraysize counter. Binding a row paints it in the accent colour when its item is
 * checked and dark grey otherwise, and adds an already checked item to the map if its name is
 * missing. Tapping the name toggles the item's checked flag and adds or removes its map entry,
 * refusing new picks once the map holds 5 entries.
 */
package com.galnevo.converge.adapter.uniconnect;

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
import com.galnevo.converge.activity.InterestActivity;
import com.galnevo.converge.dataset.unidirect.UniDirectCountryData;
import com.galnevo.converge.util.Constant;

import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.HistoryViewHolder> {

    private List<UniDirectCountryData> mPackageList;
    private Context mContext;
    private LayoutInflater inflater;
    public String selectedpurposeId="";
    public  String selectedpurposeText="";
    private InterestActivity fragment;

    public CountryListAdapter(Context context, List<UniDirectCountryData> packageList,InterestActivity fragment) {
        this.mContext = context;
        this.mPackageList = packageList;
        this.fragment=fragment;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout id from getItemViewType, so it is inflated directly; every row
        // uses the same layout.
        return new HistoryViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {

        // A non-recyclable holder is not returned to the pool for reuse at another position.
        holder.setIsRecyclable(false);
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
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
        RelativeLayout rl_purpose;
        CheckBox cb_child;
        ImageView img_select;
        boolean manuallyclicked=true;
        public HistoryViewHolder(View itemView) {
            super(itemView);
            txt_pname=itemView.findViewById(R.id.txt_pname);
            cb_child=itemView.findViewById(R.id.cb_child);
            rl_purpose = itemView.findViewById(R.id.rl_purpose);
        }
        public void update(final int position) {
            txt_pname.setText(mPackageList.get(position).getName());
            // The checkbox stays hidden, so the text colour alone shows the state; taps still keep
            // the checkbox in step.
            cb_child.setVisibility(View.GONE);
            // Any exception here, such as one from a null activity, is printed, and the click
            // listener below is still attached.
            try {
                if(mPackageList.get(position).isChecked())
                {
                    manuallyclicked=false;
                    // The containsValue check stops repeated binds of the same checked row from
                    // adding or counting it twice.
                    if(!fragment.coursefilter.containsValue(mPackageList.get(position).getName())) {

                        // Example: the first checked item finds the map empty, so arraysize
                        // becomes 0 and the map grows to 1 entry; the next sets arraysize to 1 and
                        // the map to 2, so in this sequence arraysize ends equal to the map size
                        // minus one.
                        if(fragment.coursefilter.isEmpty())
                        {
                            fragment.arraysize=0;
                        }
                        else {
                            fragment.arraysize++;
                        }
                        fragment.coursefilter.put("tags["+mPackageList.get(position).getName()+"]",mPackageList.get(position).getName());
                    }
                    txt_pname.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    if(mPackageList.get(position).isChecked())
                    {
                    }
                }else
                {
                    manuallyclicked=false;
                    txt_pname.setTextColor(mContext.getResources().getColor(R.color.darkgrey));

                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            txt_pname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mPackageList.get(position).isChecked()) {
                        // The cap counts every entry in coursefilter, including entries added
                        // during binding.
                        if (fragment.coursefilter.size() < 5) {
                            if(fragment.coursefilter.isEmpty())
                            {
                                fragment.arraysize=0;
                            }
                            else {
                                fragment.arraysize++;
                            }
                            txt_pname.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                            mPackageList.get(position).setChecked(true);
                            cb_child.setChecked(true);

                            Constant.log("TAG", " child selected clicked parent " + mPackageList.get(position).getName());
                            if (!fragment.coursefilter.containsValue(mPackageList.get(position).getName())) {
                                fragment.coursefilter.put("tags[" + mPackageList.get(position).getName() + "]", mPackageList.get(position).getName());
                            }


                        } else
                            {
                                // At 5 entries the item stays unchecked and only the toast
                                // appears.
                                Toast.makeText(mContext, "You can only select upto 5 countries.", Toast.LENGTH_LONG).show();

                        }
                    }else
                    {
                        txt_pname.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                        mPackageList.get(position).setChecked(false);
                        cb_child.setChecked(false);
                        // Removes by the same "tags[name]" key used when adding; for example,
                        // going from 2 entries with arraysize 1 leaves 1 entry and arraysize 0.
                        fragment.coursefilter.remove("tags["+mPackageList.get(position).getName()+"]");
                        fragment.arraysize--;
                        Constant.log("TAG", " child deselcted clicked parent " + mPackageList.get(position).getName());

                    }

                }
            });
        }
    }

}
