/*
 * Shows appointment purposes as single-select rows and keeps the chosen purpose's id and name in
 * public fields for the caller to read. The selected mark is drawn in one of two ways. With a
 * fragment, each row's icon follows the item's own checked flag, and the fragment is told about
 * each pick. Without one, the adapter remembers the last tapped position itself. Every tap ends
 * with a full rebind, so the earlier choice is redrawn as unselected.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.AppointmentPurposeDataDetail;
import com.galnevo.converge.fragment.AppointmentNewActivityFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PurposeListAdapter extends RecyclerView.Adapter<PurposeListAdapter.HistoryViewHolder>
{
    private LayoutInflater inflater;
    private Context mContext;
    private List<AppointmentPurposeDataDetail> mPackageList;
    private int lastPosition = -1;
    /**
     * Both start as empty strings and, after a tap, hold the id and name of the latest pick.
     */
    public String selectedpurposeId = "";
    public String selectedpurposeText = "";
    /**
     * Used only when no fragment is given; -1 means nothing is picked yet, so no row matches it on
     * the first bind.
     */
    private int lastCheckedPosition = -1;
    private AppointmentNewActivityFragment fragment;


    public PurposeListAdapter(Context context_user, List<AppointmentPurposeDataDetail> mPackageList)
    {
        this.mContext = context_user;
        this.mPackageList = mPackageList;
    }

    public PurposeListAdapter(Context context_user, List<AppointmentPurposeDataDetail> mPackageList,AppointmentNewActivityFragment mfragment)
    {
        this.mContext = context_user;
        this.mPackageList = mPackageList;
        this.fragment = mfragment;
    }

    @Override
    public PurposeListAdapter.HistoryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // The view type is the layout resource id that getItemViewType returns, so it is inflated
        // directly.
        View view = inflater.inflate(viewType, parent, false);
        return new PurposeListAdapter.HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PurposeListAdapter.HistoryViewHolder holder, final int position)
    {
        holder.update(position);
    }

    @Override
    public int getItemCount()
    {
        return mPackageList != null ? mPackageList.size() : 0;
    }

    @Override
    public int getItemViewType(int pos)
    {
        return R.layout.purpose_child;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder
    {
        TextView txt_pname;
        ImageView img_select;
        RelativeLayout rl_purpose;
        CircleImageView profile_image;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            txt_pname = (TextView)itemView.findViewById(R.id.txt_pname);
            img_select = (ImageView) itemView.findViewById(R.id.img_select);
            rl_purpose = (RelativeLayout) itemView.findViewById(R.id.rl_purpose);
            profile_image = (CircleImageView) itemView.findViewById(R.id.profile_image);

        }

        public void update(final int position)
        {

            txt_pname.setText(mPackageList.get(position).getName());
            // With a fragment, the checked flags in the list decide the icon. Without one, only
            // the row at lastCheckedPosition shows the selected icon.
            if(fragment!=null){
                if(mPackageList.get(position).isChecked()){
                    img_select.setImageResource(R.mipmap.selecticon);
                }
                else{
                    img_select.setImageResource(R.mipmap.unselecticon);
                }
            }
            else{
                if(lastCheckedPosition==position)
                    img_select.setImageResource(R.mipmap.selecticon);
                else
                    img_select.setImageResource(R.mipmap.unselecticon);
            }
            profile_image.setVisibility(View.GONE);

            // The listener captures the position from this bind; the notifyDataSetChanged below
            // rebinds every row, which replaces each listener with a current one.
            rl_purpose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   selectedpurposeId = mPackageList.get(position).getId();
                    selectedpurposeText = mPackageList.get(position).getName();
                   img_select.setImageResource(R.mipmap.selecticon);
                    lastCheckedPosition=position;
                    if(fragment!=null){
                        fragment.uncheckOthers(mPackageList.get(position).getId());
                    }
                   // The full rebind is what clears the old mark. With row 1 picked, tapping row 3
                   // sets lastCheckedPosition to 3, and the rebind draws row 1 unselected and row
                   // 3 selected.
                   notifyDataSetChanged();
                }
            });

        }
    }

}
