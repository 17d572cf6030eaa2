/*
 * Shows one row per category of groups, made of the category name, a horizontal strip of that
 * category's groups and a plus button. Each bind builds a fresh GroupExploreAdapter over the
 * category's own group list and passes it the shared fragment. Pressing the plus button opens
 * GroupCategoryWiseSearchActivity with the category name and the full group list of that row. The
 * list passed to the constructor is read on every call and is never copied, so any change to it
 * shows on the next bind.
 */
package com.galnevo.converge.adapter.Group;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.Group.GroupCategoryWiseSearchActivity;
import com.galnevo.converge.dataset.Group.GroupExploreOutsideFull;
import com.galnevo.converge.fragment.Group.GroupExploreFragment;

import java.util.ArrayList;
import java.util.List;

public class GroupExploreOutsideAdapter extends RecyclerView.Adapter<GroupExploreOutsideAdapter.DashboardViewHolder> {


    private Context mContext;

    private List<GroupExploreOutsideFull> mPackageList;
    private LayoutInflater inflater;
    /**
     * Handed unchanged to every inner GroupExploreAdapter; this adapter never calls it itself.
     */
    private GroupExploreFragment fragment;

    public GroupExploreOutsideAdapter(Context context, List<GroupExploreOutsideFull> mPackageList, GroupExploreFragment fragment) {
        this.mContext = context;
        this.mPackageList = mPackageList;
        this.fragment = fragment;
    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once, from the first parent's context, and reused for every
        // later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout resource id returned by getItemViewType, so it can be inflated
        // directly; attachToRoot is false because RecyclerView attaches the row itself.
        return new DashboardViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(DashboardViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One constant view type means any holder can be recycled for any position, and the value
        // doubles as the layout to inflate.
        return R.layout.adapter_explore_child;
    }


    public class DashboardViewHolder extends RecyclerView.ViewHolder {

        TextView txt_group_category;
        RecyclerView rv_groups;
        TextView iv_plus_group;

        public DashboardViewHolder(View itemView) {
            super(itemView);
            txt_group_category = (TextView) itemView.findViewById(R.id.txt_group_category);
            iv_plus_group = (TextView) itemView.findViewById(R.id.iv_plus_group);
            rv_groups = (RecyclerView) itemView.findViewById(R.id.rv_groups);
        }

        public void update(int position) {


            txt_group_category.setText(mPackageList.get(position).getListName());

            // A new layout manager and inner adapter are made on every bind, so a recycled row
            // drops the previous category's groups.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_groups.setLayoutManager(layoutManager);
            GroupExploreAdapter mAdapter = new GroupExploreAdapter(mContext, mPackageList.get(position).getList(), fragment, "Popular");
            rv_groups.setAdapter(mAdapter);


            iv_plus_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keys "modulename" and "gropdata" must match the ones the opened activity
                    // reads.
                    Intent intent = new Intent(mContext, GroupCategoryWiseSearchActivity.class);
                    intent.putExtra("modulename", mPackageList.get(position).getListName());
                    // putParcelableArrayListExtra needs an ArrayList, so the list is cast; a List
                    // of any other class would throw ClassCastException on click.
                    intent.putParcelableArrayListExtra("gropdata", (ArrayList) mPackageList.get(position).getList());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
