/*
 * Supplies a RecyclerView with one row per string in the list it is given, each row inflated from
 * the subscribed_child layout. getItemViewType returns that layout id, and onCreateViewHolder
 * inflates whatever id arrives as viewType, so the two methods must agree. Binding a position is
 * passed on to the holder's update method. The list is held by reference, so changes made by its
 * owner show only after the adapter is notified.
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

import java.util.ArrayList;

public class SubscriptionSubscribedListAdapter extends RecyclerView.Adapter<SubscriptionSubscribedListAdapter.ModuleViewHolder> {
    private Context mContext;
    private int lastPosition = -1;
    private int lastCheckedPosition = -1;

    public String selectedpurposeId = "";
    public String selectedpurposeText = "";
    private ArrayList<String> mPackageList;
    private LayoutInflater inflater;

    public SubscriptionSubscribedListAdapter(Context context, ArrayList<String> pList) {
        mContext = context;
        mPackageList = pList;

    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is built once, from the first parent's context, and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // Inflating with a null root means the row root's layout attributes are not resolved
        // against a parent.
        return new ModuleViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type; because it is constant, all rows share one pool
        // of recycled holders.
        return R.layout.subscribed_child;
    }

    @Override
    public int getItemCount() {


        // A null list throws here, so the constructor needs a non-null list.
        return mPackageList.size();


    }


    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_purpose;
        TextView txt_pname;
        ImageView img_select;

        public ModuleViewHolder(View itemView) {
            super(itemView);

            // The child views are looked up once per holder and kept, so a recycled row reuses
            // them.
            txt_pname = itemView.findViewById(R.id.txt_pname);
            img_select = itemView.findViewById(R.id.img_select);
            rl_purpose = itemView.findViewById(R.id.rl_purpose);

        }

        public void update(int pos) {

        }

    }
}
