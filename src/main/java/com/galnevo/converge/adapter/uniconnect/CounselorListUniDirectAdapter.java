/*
 * Lists loadUsersList.Data entries as rows with a name and a select icon, and lets the user pick
 * one row by tapping it. A tap stores the row's id and name in the public selectedpurpose fields,
 * marks the row's icon and redraws every row. With a non-null UndirectTaskFragment, each row's
 * icon follows that item's isSelected flag and the fragment's uncheckOthers gets the tapped id.
 * With a null fragment, the adapter tracks the single chosen row itself in lastCheckedPosition.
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
import com.galnevo.converge.dataset.unidirect.loadUsersList;
import com.galnevo.converge.fragment.UniConnect.UndirectTaskFragment;

import java.util.List;

public class CounselorListUniDirectAdapter extends RecyclerView.Adapter<CounselorListUniDirectAdapter.CounselorViewHolder> {

    private List<loadUsersList.Data> mPackageList;
    private Context mContext;
    private LayoutInflater inflater;
    boolean status=false;
    UndirectTaskFragment fragment;
    /**
     * Written only by a row tap; both stay empty strings until the first tap.
     */
    public String selectedpurposeId="";
    public  String selectedpurposeText="";
    public String selectedprofile="";

    private List<loadUsersList.Data> mPackageListnew;
    private int lastPosition = -1;
    /**
     * -1 means no row has been chosen yet; this is read only when fragment is null.
     */
    private int lastCheckedPosition = -1;
    public CounselorListUniDirectAdapter(Context context, List<loadUsersList.Data> packageList, UndirectTaskFragment fragment) {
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
     * Swaps in the given list itself, not a copy, and rebinds every row; the list must not be null
     * because getItemCount reads its size.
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
        // Every position reports its own view type, so holders are not shared between positions;
        // onCreateViewHolder ignores the type.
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

                // Only the last tapped row shows as selected; before any tap, every row shows as
                // unselected.
                if (lastCheckedPosition == position) {
                    img_select.setImageResource(R.mipmap.selecticon);
                }else{
                    img_select.setImageResource(R.mipmap.unselecticon);
                }
            }


            rl_counsellor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example without a fragment: tapping row 2 after row 0 moves
                    // lastCheckedPosition from 0 to 2, and the full rebind below redraws row 2 as
                    // selected and row 0 as unselected.
                    selectedpurposeId=mPackageList.get(position).getId();
                    selectedpurposeText=mPackageList.get(position).getName();
                    img_select.setImageResource(R.mipmap.selecticon);
                    lastCheckedPosition=position;
                    if(fragment!=null)
                    {
                        // The adapter never changes isSelected itself, so in this mode the rebind
                        // shows whatever the item flags hold once this call returns.
                        fragment.uncheckOthers(mPackageList.get(position).getId());
                    }
                    notifyDataSetChanged();
                }
            });


        }
    }

}
