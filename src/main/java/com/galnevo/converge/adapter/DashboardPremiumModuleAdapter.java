/*
 * Binds a list of DashboardModule groups to rows of the dashboard_child layout. Each row shows the
 * group's name above a nested three-column grid of that group's DashboardData entries. Every bind
 * builds a new DashboardSubscribedModuleAdapter for the grid and hands it the fragment, the full
 * module list and the group name. The plus/minus icon toggles the grid, and the grid's starting
 * visibility comes from the group's is_open flag. Only the first constructor sets the fragment and
 * full module list; the second sets enable and message instead and leaves fragment null.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.DashboardData;
import com.galnevo.converge.dataset.DashboardModule;
import com.galnevo.converge.fragment.ApplicationProcessFragment;
import com.galnevo.converge.util.Constant;
import com.dgreenhalgh.android.simpleitemdecoration.grid.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DashboardPremiumModuleAdapter extends RecyclerView.Adapter<DashboardPremiumModuleAdapter.DashboardViewHolder> {

    private LayoutInflater inflater;
    private final String TAG = DashboardPremiumModuleAdapter.class.getSimpleName();
    /**
     * Held by reference and read on every count and bind, so the caller must notify the adapter
     * after changing this list.
     */
    private List<DashboardModule> mPackageList;
    private Context mContext;
    Boolean enable = true;
    String message = "";
    List<DashboardData> module= new ArrayList<>();
    List<DashboardModule> allModuleList= new ArrayList<>();
    ApplicationProcessFragment fragment;

    /**
     * Used when the nested tiles need the fragment and the full module list; the inflater stays
     * null until the first view holder is created.
     */
    public DashboardPremiumModuleAdapter(Context mContext, List<DashboardModule> mPackageList, ApplicationProcessFragment fragment, List<DashboardModule> allModuleList) {

        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.fragment = fragment;
        this.allModuleList = allModuleList;
    }

    public DashboardPremiumModuleAdapter(Context mContext, List<DashboardModule> mPackageList, Boolean enable, String message) {

        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.enable = enable;
        this.message = message;
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created lazily from the parent's context and then reused for every later
        // holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // getItemViewType returns a layout resource, so viewType goes straight to inflate; a null
        // root means the XML layout params of the row's root are not applied at inflation.
        return new DashboardViewHolder(inflater.inflate(viewType, null, false));

    }

    @Override
    public void onBindViewHolder(@NonNull DashboardViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, and its resource id doubles as the view type handed to
        // onCreateViewHolder.
        return R.layout.dashboard_child;
    }


    public class DashboardViewHolder extends RecyclerView.ViewHolder {
        TextView txt_free;
        ImageView iv_plus_free;
        RecyclerView rv_free;

        public DashboardViewHolder(View itemView) {
            super(itemView);

            txt_free = (TextView) itemView.findViewById(R.id.txt_free);
            iv_plus_free = (ImageView) itemView.findViewById(R.id.iv_plus_free);
            rv_free = (RecyclerView) itemView.findViewById(R.id.rv_free);

        }

        /**
         * Runs on every bind, so it resets the listener, visibility, icon, nested adapter and
         * decorations for this position instead of trusting what a recycled holder still shows.
         */
        public void update(final int position) {

            txt_free.setText(mPackageList.get(position).getName());
            Constant.log(TAG,mPackageList.get(position).getName());

            // The click flips only the current view state, not is_open in the data, so a rebind
            // after scrolling restores the state from is_open.
            iv_plus_free.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rv_free.getVisibility() == View.VISIBLE) {
                        rv_free.setVisibility(View.GONE);
                        iv_plus_free.setImageResource(R.mipmap.plus);
                    } else {
                        rv_free.setVisibility(View.VISIBLE);
                        iv_plus_free.setImageResource(R.mipmap.minus_dash);
                    }
                }
            });
            // is_open is compared as a string, ignoring case: "1" shows the grid with the minus
            // icon, while null or any other value such as "0" hides it with the plus icon.
            if(mPackageList.get(position).getIs_open()!=null && mPackageList.get(position).getIs_open().equalsIgnoreCase("1")) {
                rv_free.setVisibility(View.VISIBLE);
                iv_plus_free.setImageResource(R.mipmap.minus_dash);
            }else {
                rv_free.setVisibility(View.GONE);
                iv_plus_free.setImageResource(R.mipmap.plus);
            }
            // getData() must be non-null here, because the same list is passed to the nested
            // adapter and its size is checked below.
            DashboardSubscribedModuleAdapter adapter = new DashboardSubscribedModuleAdapter(mContext, mPackageList.get(position).getData(),fragment,allModuleList,mPackageList.get(position).getName(),false);
            rv_free.setHasFixedSize(true);
            rv_free.setAdapter(adapter);
            rv_free.setLayoutManager(new GridLayoutManager(mContext,3));
            // A recycled holder keeps the divider from its previous bind, so all decorations are
            // removed first; without this loop, dividers would pile up with each rebind.
            while (rv_free.getItemDecorationCount() > 0) {
                rv_free.removeItemDecorationAt(0);
            }
            // A divider is added only when the group has two or more entries; with zero or one
            // entry the grid is drawn without lines.
            if(mPackageList.get(position).getData().size()>1) {
                rv_free.addItemDecoration(new GridDividerItemDecoration(
                        ContextCompat.getDrawable(mContext, R.drawable.line_background),
                        ContextCompat.getDrawable(mContext, R.drawable.line_background),
                        2));
            }
            rv_free.invalidate();
        }
    }
}
