/*
 * Shows loadUsersList.Data entries as rows with a name and a select icon, and records the row the
 * user taps. Each tap copies that row's id and name into the public selectedpurpose fields, sets
 * its icon at once and then rebinds the whole list. When a TaskEditActivity is supplied, icons
 * mirror each item's isSelected flag and the activity's uncheckOthers receives the tapped id.
 * Without one, lastCheckedPosition alone decides which single row looks selected.
 */
package com.galnevo.converge.adapter.uniconnect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Uniconnect.TaskEditActivity;
import com.galnevo.converge.dataset.unidirect.loadUsersList;

import java.util.List;

public class CounselorListUniDirectEditAdapter extends RecyclerView.Adapter<CounselorListUniDirectEditAdapter.CounselorViewHolder> {

    private List<loadUsersList.Data> mPackageList;
    private Context mContext;
    private LayoutInflater inflater;
    boolean status=false;
    TaskEditActivity fragment;
    /**
     * These stay empty strings until a row is tapped, and nothing but a tap sets them.
     */
    public String selectedpurposeId="";
    public  String selectedpurposeText="";
    public String selectedprofile="";

    private List<loadUsersList.Data> mPackageListnew;
    private int lastPosition = -1;
    /**
     * Starts at -1, meaning no row is picked; it matters only when fragment is null.
     */
    private int lastCheckedPosition = -1;
    public CounselorListUniDirectEditAdapter(Context context, List<loadUsersList.Data> packageList, TaskEditActivity fragment) {
        this.mContext = context;
        this.mPackageList = packageList;
        this.fragment=fragment;
    }

    @Override
    public CounselorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new CounselorViewHolder(inflater.inflate(R.layout.counselor_child_unidirect, null, false));
    }

    @Override
    public void onBindViewHolder(CounselorViewHolder holder, int position) {
        holder.update(position);
    }
    /**
     * Uses the passed list directly rather than a copy and redraws all rows; a null list would
     * fail in getItemCount.
     */
    public void updateList(List<loadUsersList.Data> data) {
        mPackageList = data;
        status=true;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mPackageList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Since each position is its own view type, no holder is reused for a different position;
        // the type value is not read in onCreateViewHolder.
        return position;
    }

    public class CounselorViewHolder extends RecyclerView.ViewHolder {
        TextView txt_cname, txt_pupose;
        RelativeLayout rl_counsellor;
        ImageView img_select;

        public CounselorViewHolder(View itemView) {
            super(itemView);
            img_select = itemView.findViewById(R.id.img_select);
            txt_cname = itemView.findViewById(R.id.txt_cname);
            txt_pupose = itemView.findViewById(R.id.txt_pupose);
            rl_counsellor=itemView.findViewById(R.id.rl_counsellor);
        }

        public void update(final int position) {
            txt_cname.setText(mPackageList.get(position).getName());
            if(fragment!=null)
            {
                if(mPackageList.get(position).isSelected())
                {
                    img_select.setImageResource(R.mipmap.selecticon);
                }else {
                    img_select.setImageResource(R.mipmap.unselecticon);

                }
            }
            else{

                // No row matches -1, so every row shows as unselected until the first tap.
                if (lastCheckedPosition == position) {
                    img_select.setImageResource(R.mipmap.selecticon);
                }else{
                    img_select.setImageResource(R.mipmap.unselecticon);
                }
            }


            rl_counsellor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example with a null fragment: after row 1, tapping row 3 sets
                    // lastCheckedPosition to 3, and the rebind shows only row 3 as selected.
                    selectedpurposeId=mPackageList.get(position).getId();
                    selectedpurposeText=mPackageList.get(position).getName();
                    img_select.setImageResource(R.mipmap.selecticon);
                    lastCheckedPosition=position;
                    if(fragment!=null)
                    {
                        // Item flags are not touched here, so after the rebind the icons reflect
                        // the isSelected values as they stand when this call returns.
                        fragment.uncheckOthers(mPackageList.get(position).getId());
                    }
                    notifyDataSetChanged();
                }
            });


        }
    }

}
