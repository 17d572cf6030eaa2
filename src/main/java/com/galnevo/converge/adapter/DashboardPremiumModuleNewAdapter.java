/*
 * Binds ApplicationProcessData entries to dashboard_child rows in one of two forms, chosen by the
 * entry's type. A "Card" entry shows only an image loaded with Glide. Tapping that image opens
 * PackageListActivity with the entry's name and id and pushes an analytics event. Any other type
 * shows an expandable three-column grid of the entry's DashboardData through a
 * DashboardSubscribedModuleAdapter built anew on each bind, and is_open sets the grid's starting
 * state. The shared dashboardData list is cleared and refilled on each non-card bind and is used
 * only to decide whether one specially named group's row is shown.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.Premium.PackageListActivity;
import com.galnevo.converge.dataset.ApplicationProcessData;
import com.galnevo.converge.dataset.DashboardData;
import com.galnevo.converge.dataset.DashboardModule;
import com.galnevo.converge.fragment.ApplicationProcessFragment;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DashboardPremiumModuleNewAdapter extends RecyclerView.Adapter<DashboardPremiumModuleNewAdapter.DashboardViewHolder> {

    private LayoutInflater inflater;
    private final String TAG = DashboardPremiumModuleNewAdapter.class.getSimpleName();
    /**
     * Held by reference; the type, name and data of each entry are read again on every bind.
     */
    private List<ApplicationProcessData> mPackageList;
    private Context mContext;
    Boolean enable = true;
    Boolean enablenew = false;
    String message = "";
    /**
     * Scratch list shared by all holders and cleared at the start of each non-card bind, so it
     * only reflects the row bound last.
     */
    List<DashboardData> dashboardData = new ArrayList<>();
    List<DashboardModule> allModuleList= new ArrayList<>();
    ApplicationProcessFragment fragment;
    public DashboardPremiumModuleNewAdapter(Context mContext, List<ApplicationProcessData> mPackageList, ApplicationProcessFragment fragment, List<DashboardModule> allModuleList) {

        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.fragment = fragment;
        this.allModuleList = allModuleList;
        // Reads allModuleList's size, so this constructor requires a non-null list.
        Constant.log("nanaa", String.valueOf(allModuleList.size()));
    }

    /**
     * Leaves fragment null and allModuleList as an empty list, and non-card rows then pass those
     * values to the nested adapter.
     */
    public DashboardPremiumModuleNewAdapter(Context mContext, List<ApplicationProcessData> mPackageList, Boolean enable, String message) {

        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.enable = enable;
        this.message = message;
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // The layout resource returned by getItemViewType arrives here as viewType and is inflated
        // directly.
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
        return R.layout.dashboard_child;
    }


    public class DashboardViewHolder extends RecyclerView.ViewHolder {
        TextView txt_free;
        ImageView iv_plus_free;
        RecyclerView rv_free;
        ImageView img_card;
        RelativeLayout cardmain;

        public DashboardViewHolder(View itemView) {
            super(itemView);

            txt_free = (TextView) itemView.findViewById(R.id.txt_free);
            iv_plus_free = (ImageView) itemView.findViewById(R.id.iv_plus_free);
            rv_free = (RecyclerView) itemView.findViewById(R.id.rv_free);
            img_card = (ImageView) itemView.findViewById(R.id.img_card);
            cardmain = itemView.findViewById(R.id.cardmain);

        }

        /**
         * cardmain is first made visible so that a row hidden on an earlier bind shows again,
         * unless the named-group check below hides it.
         */
        public void update(final int position) {

            txt_free.setText(mPackageList.get(position).getName());
            cardmain.setVisibility(View.VISIBLE);
            Constant.log(TAG,mPackageList.get(position).getName());
            // getType() must be non-null; the comparison ignores case, so "card" or "CARD" also
            // take the image branch.
            if(mPackageList.get(position).getType().equalsIgnoreCase("Card")) {
                rv_free.setVisibility(View.GONE);
                iv_plus_free.setVisibility(View.GONE);
                img_card.setVisibility(View.VISIBLE);
                try {

                    // The placeholder shows while the image loads, and the error image shows if
                    // loading fails.
                    RequestOptions requestOption = new RequestOptions().placeholder(R.drawable.image_placeholder).error(R.mipmap.articleplaceholder);
                    // A value containing "http" is loaded as given, and anything else is appended
                    // to a fixed base address; a null card image throws, the catch prints it, and
                    // no load starts.
                    if (mPackageList.get(position).getCardImg().contains("http")) {
                        Glide.with(mContext).load(mPackageList.get(position).getCardImg()).apply(requestOption).into(img_card);
                    } else {
                        Glide.with(mContext).load("https://www.studyportal.example/" + mPackageList.get(position).getCardImg()).apply(requestOption).into(img_card);
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                img_card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured as final when the listener is set, so the click
                        // reads whatever entry sits at that index of mPackageList when it happens.
                        android.content.Intent intent = new Intent(mContext, PackageListActivity.class);
                        intent.putExtra("modulename", mPackageList.get(position).getName());
                        intent.putExtra("moduleid", mPackageList.get(position).getId());
                        mContext.startActivity(intent);

                        // Analytics runs after the activity starts and inside its own try, so an
                        // exception here, for example from a null static client, does not stop the
                        // navigation.
                        try {

                            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
                            String manufacturer = Build.MANUFACTURER;
                            Date otpDate = new Date();

                            // The event carries the click time, the device manufacturer, a fixed
                            // OS name and the entry's name.
                            prodViewedAction.put("TimeStamp", otpDate);
                            prodViewedAction.put("Device", manufacturer);
                            prodViewedAction.put("OS", "Android");
                            prodViewedAction.put("SubscriptionTitle", mPackageList.get(position).getName());
                            BaseActivityNew.cleverTapAPI.pushEvent("Premium module clicked", prodViewedAction);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                });
            }
            else {
                img_card.setVisibility(View.GONE);
                iv_plus_free.setVisibility(View.VISIBLE);

                // Toggles only the grid's current visibility and icon; the next bind resets both
                // from is_open.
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
                // is_open "1", ignoring case, opens the grid with the minus icon; null or any
                // other value collapses it with the plus icon.
                if (mPackageList.get(position).getIs_open() != null && mPackageList.get(position).getIs_open().equalsIgnoreCase("1")) {
                    rv_free.setVisibility(View.VISIBLE);
                    iv_plus_free.setImageResource(R.mipmap.minus_dash);
                } else {
                    rv_free.setVisibility(View.GONE);
                    iv_plus_free.setImageResource(R.mipmap.plus);
                }
                try {
                    dashboardData.clear();

                    // Only the group with this exact label, ignoring case, can have its row
                    // hidden; every other name skips straight to the grid setup.
                    if (mPackageList.get(position).getName().equalsIgnoreCase("Collegepond Premium")) {
                        // getData() must be non-null here; a null list throws, and the catch then
                        // skips the grid setup for this row.
                        if(mPackageList.get(position).getData().size()>0) {
                            dashboardData.addAll(mPackageList.get(position).getData());
                        }
                        if (dashboardData.size()>0) {
                            for(int i=0;i< dashboardData.size();i++)
                            {
                                // Each pass overwrites the visibility, so the last entry's
                                // is_enabled decides: flags "1","0" hide the row, while "0","1"
                                // show it. getIs_enabled() must be non-null.
                                if(dashboardData.get(i).getIs_enabled().equalsIgnoreCase("1"))
                                    cardmain.setVisibility(View.VISIBLE);
                                else
                                    cardmain.setVisibility(View.GONE);
                            }

                        } else {
                            // An empty data list hides the row.
                            cardmain.setVisibility(View.GONE);
                        }

                    }
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                    rv_free.setLayoutManager(gridLayoutManager);
                    rv_free.setItemAnimator(new DefaultItemAnimator());
                    // The group name and false are passed with the entry's data, the fragment and
                    // the full module list to the nested adapter.
                    DashboardSubscribedModuleAdapter adapter = new DashboardSubscribedModuleAdapter(mContext, mPackageList.get(position).getData(), fragment, allModuleList, mPackageList.get(position).getName(), false);

                    rv_free.setHasFixedSize(true);
                    rv_free.setAdapter(adapter);
                    rv_free.setLayoutManager(new GridLayoutManager(mContext, 3));
                    // invalidate only asks for a redraw, and only groups with more than one entry
                    // request it.
                    if (mPackageList.get(position).getData().size() > 1) {
                        rv_free.invalidate();
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Any exception in this block is printed, and the row keeps whatever
                    // visibility and adapter were set before the throw.
                    e.printStackTrace();
                }
            }


        }
    }
}
