/*
 * Shows a list of module tiles, each with a name, an icon and an optional notification badge, and
 * opens CustomActivity when a tile is tapped. The tile data comes from mPackageList. A second list
 * of recommender details supplies the lor_id and lor_type extras. The type string given at
 * construction decides how the two lists line up: with "lord", tile n reads detail n, and
 * otherwise tile n reads detail n-1.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.dataset.DashboardModuleDetail;
import com.galnevo.converge.dataset.LORRecommenderDataDetail;

import java.util.ArrayList;
import java.util.List;

public class LORModuleAdapter extends RecyclerView.Adapter<LORModuleAdapter.DashboardViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<DashboardModuleDetail> mPackageList;
    private String type = "";
    /**
     * Read only in the click handler, where the type field decides whether it is indexed at the
     * tile's position or one behind it.
     */
    List<LORRecommenderDataDetail> mcustomisationDataDetailList = new ArrayList<>();

    public LORModuleAdapter(Context mContext, List<DashboardModuleDetail> PackageList,List<LORRecommenderDataDetail> mcustomisationDataDetailList, String type) {
        this.mContext = mContext;
        mPackageList = PackageList;
        this.type = type;
        this.mcustomisationDataDetailList = mcustomisationDataDetailList;
    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType holds the layout resource id returned by getItemViewType, so it is inflated as
        // is; the row is created without a parent and RecyclerView attaches it.
        return new DashboardViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(DashboardViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // The row count follows mPackageList alone and the detail list is not checked here, so a
        // shorter detail list only surfaces as an exception caught in the click handler.
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every row shares one view type, and that value is also the layout id that
        // onCreateViewHolder inflates.
        return R.layout.dashboardmodule_child;
    }

    public class DashboardViewHolder extends RecyclerView.ViewHolder {
        TextView txt_modulename, txt_notificationcount;
        ImageView iv_icon;
        RelativeLayout rl_module;

        public DashboardViewHolder(View itemView) {
            super(itemView);
            txt_modulename = (TextView) itemView.findViewById(R.id.txt_modulename);
            txt_notificationcount = (TextView) itemView.findViewById(R.id.txt_notificationcount);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            rl_module = itemView.findViewById(R.id.rl_module);

        }

        /**
         * position is the bound position and the click listener captures it, so a later click
         * reads the index the row had when it was last bound.
         */
        public void update(final int position) {
            txt_modulename.setText(mPackageList.get(position).getName());
            try {
                // The getter's value is used as a drawable resource id; a failure is printed and
                // the row keeps whatever image it already had.
                iv_icon.setImageResource(mPackageList.get(position).getIcon());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Zero or negative counts hide the badge; for example 4 shows "4" and 0 hides it.
            if (mPackageList.get(position).getNotificationCount() > 0) {
                txt_notificationcount.setText(String.valueOf(mPackageList.get(position).getNotificationCount()));
                txt_notificationcount.setVisibility(View.VISIBLE);
            } else {
                txt_notificationcount.setVisibility(View.GONE);

            }

            rl_module.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch keys on the displayed name, compared ignoring case, not on an id;
                    // this tile opens module "9" with no recommender extras.
                    if (txt_modulename.getText().toString().equalsIgnoreCase("Recommender Selection")) {

                        Intent intent = new Intent(mContext, CustomActivity.class);
                        intent.putExtra("moduleid", "9");
                        mContext.startActivity(intent);


                    } else {
                        // With type "lord" the detail at the same index is sent, so tile 2 uses
                        // detail 2.
                        if (type.equalsIgnoreCase("lord")){
                            try {

                                Intent intent = new Intent(mContext, CustomActivity.class);
                                intent.putExtra("modulename", mPackageList.get(position).getName());
                                intent.putExtra("lor_id", mcustomisationDataDetailList.get(position).getLor_id());
                                intent.putExtra("lor_type", mcustomisationDataDetailList.get(position).getLor_academic());
                                intent.putExtra("moduleid", "23");
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            try {
                                Intent intent = new Intent(mContext, CustomActivity.class);
                                intent.putExtra("modulename", mPackageList.get(position).getName());
                                // Here the detail list is read one behind the tile, so tile 3 uses
                                // detail 2; for tile 0 the index is -1, the get throws, the catch
                                // prints it and no activity starts.
                                intent.putExtra("lor_id", mcustomisationDataDetailList.get(position-1).getLor_id());
                                intent.putExtra("lor_type", mcustomisationDataDetailList.get(position-1).getLor_academic());
                                intent.putExtra("moduleid", "23");
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                }
            });
        }
    }
}
