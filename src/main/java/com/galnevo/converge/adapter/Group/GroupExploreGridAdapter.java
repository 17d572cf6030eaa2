/*
 * Shows group categories as a grid in a RecyclerView, each cell with a name and an image loaded by
 * Glide. Tapping a cell opens GroupChatBoxGroupSubCategoriesActivity with the category's name and
 * id. The list is kept by reference and read by position on each bind and click.
 */
package com.galnevo.converge.adapter.Group;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.Group.GroupChatBoxGroupSubCategoriesActivity;
import com.galnevo.converge.dataset.Group.GroupCategories;
import com.galnevo.converge.fragment.Group.GroupExploreFragment;

import java.util.List;

/**
 *         Groups Module Grid Layout Adapter
 */

public class GroupExploreGridAdapter extends RecyclerView.Adapter<GroupExploreGridAdapter.DashboardViewHolder> {

  private List<GroupCategories> mPackageList;
  private Context mContext;
  private LayoutInflater inflater;
  Boolean enable = true;
  String message = "";
  GroupExploreFragment fragment;

  public GroupExploreGridAdapter(Context context, List<GroupCategories> list, GroupExploreFragment gridFrag) {
    this.mContext = context;
    this.mPackageList = list;
    this.fragment = gridFrag;
  }

  /**
   * This constructor does not set the fragment; the other one does not set enable or message,
   * which keep their defaults of true and an empty string.
   */
  public GroupExploreGridAdapter(Context context, List<GroupCategories> list, Boolean isEnablle, String message) {
    this.mContext = context;
    this.mPackageList = list;
    this.enable = isEnablle;
    this.message = message;
  }

  @Override
  public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (inflater == null) {
      inflater = LayoutInflater.from(parent.getContext());
    }
    // viewType is the layout id from getItemViewType, so every cell inflates group_module_child.
    return new DashboardViewHolder(inflater.inflate(viewType, null, false));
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
    return R.layout.group_module_child;
  }

  public class DashboardViewHolder extends RecyclerView.ViewHolder {

    TextView txt_modulename;
    ImageView iv_icon;
    RelativeLayout rl_module;

    public DashboardViewHolder(View itemView) {
      super(itemView);

      txt_modulename = (TextView) itemView.findViewById(R.id.txt_modulename);
      iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
      rl_module = (RelativeLayout) itemView.findViewById(R.id.rl_module);
    }

    public void update(final int position) {
      // Any exception while binding the text or image is printed, and the click listener below is
      // still attached.
      try {
        txt_modulename.setText(mPackageList.get(position).getName());
        RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.app_icon)
            .error(R.mipmap.app_icon);
        // DiskCacheStrategy.RESOURCE caches only the decoded result, and IMMEDIATE priority asks
        // Glide to run this load ahead of lower-priority ones. The app icon is shown while loading
        // and on error.
        Glide.with(mContext)
            .load(mPackageList.get(position).getImage())
            .apply(requestOptions)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .priority(Priority.IMMEDIATE)
            .into(iv_icon);

      } catch (Exception e) {
        e.printStackTrace();
      }

      rl_module.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The extras "modulename" and "id" use the same keys as the category-wise group list.
          Intent oIntent = new Intent(mContext, GroupChatBoxGroupSubCategoriesActivity.class);
          oIntent.putExtra("modulename", mPackageList.get(position).getName());
          oIntent.putExtra("id", mPackageList.get(position).getId());
          mContext.startActivity(oIntent);
        }
      });

    }

  }
}
