/*
 * Shows a list of SOP module tiles, each with a name, an optional notification badge and an icon,
 * and routes a tap to a screen chosen by matching the tile's displayed name. Which state is set
 * depends on the constructor: the first keeps a fragment that handles the "SOP Draft" tile, and
 * the other two take the two lists of customisation entries used to match names that are not
 * fixed. onCreateViewHolder inflates the layout id returned by getItemViewType, and
 * onBindViewHolder hands the position to the holder's update, which reads the entry from the
 * shared module list.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.activity.CustomizedEssayActivity;
import com.galnevo.converge.dataset.DashboardModuleDetail;
import com.galnevo.converge.dataset.SOPCustomisationDataDetail;
import com.galnevo.converge.fragment.SOPFragment;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;
import java.util.List;

public class SOPModuleAdapter extends RecyclerView.Adapter<SOPModuleAdapter.DashboardViewHolder> {

    private Context mContext;

    private List<DashboardModuleDetail> mPackageList;

    private LayoutInflater inflater;
    /**
     * Set only by the first constructor; with the other two it stays null and a tap on "SOP Draft"
     * does nothing.
     */
    SOPFragment mfragment;

    Boolean enable = true;
    String message = "";
    /**
     * Both lists start empty, so with the first constructor the fallback name-matching loops in
     * the click handler run zero times.
     */
    List<SOPCustomisationDataDetail> mcustomisationDataDetailList = new ArrayList<>();
    List<SOPCustomisationDataDetail> madditionalDataDetailList = new ArrayList<>();

    /**
     * Leaves both customisation lists empty and enable and message at their defaults.
     */
    public SOPModuleAdapter(Context context, List<DashboardModuleDetail> packageList, SOPFragment mfragment) {
        this.mContext = context;
        this.mPackageList = packageList;
        this.mfragment = mfragment;
    }

    /**
     * Also overrides the defaults of enable (true) and message (empty) with the passed values.
     */
    public  SOPModuleAdapter(Context context, List<DashboardModuleDetail> packageList, Boolean enable, String message,List<SOPCustomisationDataDetail> mcustomisationDataDetailList, List<SOPCustomisationDataDetail> madditionalDataDetailList) {
        this.mContext = context;
        this.mPackageList = packageList;
        this.enable = enable;
        this.message = message;
        this.madditionalDataDetailList = madditionalDataDetailList;
        this.mcustomisationDataDetailList = mcustomisationDataDetailList;
    }


    /**
     * Sets no fragment, so the "SOP Draft" tile has no action with this constructor.
     */
    public  SOPModuleAdapter(Context context, List<DashboardModuleDetail> packageList,List<SOPCustomisationDataDetail> mcustomisationDataDetailList, List<SOPCustomisationDataDetail> madditionalDataDetailList) {
        this.mContext = context;
        this.mPackageList = packageList;
        this.madditionalDataDetailList = madditionalDataDetailList;
        this.mcustomisationDataDetailList = mcustomisationDataDetailList;
    }
    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the parent's context and reused for every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The view type is the layout resource id itself, so it goes straight to inflate;
        // attachToRoot is false because RecyclerView attaches the row.
        return new DashboardViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(DashboardViewHolder holder, int position) {
        holder.update(position);

    }

    @Override
    public int getItemCount() {
        // The module list must be non-null; its size is read on every call, so changes to the
        // caller's list appear after a notify.
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type exists, and returning the layout id lets onCreateViewHolder inflate it
        // with no mapping step.
        return R.layout.sopmodule_child;
    }

    public class DashboardViewHolder extends RecyclerView.ViewHolder {

        TextView txt_modulename,txt_notificationcount;
        ImageView iv_icon;
        RelativeLayout rl_module;

        public DashboardViewHolder(View itemView) {

            super(itemView);
            // Views are looked up once per holder and reused across every bind.
            txt_modulename = (TextView) itemView.findViewById(R.id.txt_modulename);
            txt_notificationcount = (TextView) itemView.findViewById(R.id.txt_notificationcount);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            rl_module = (RelativeLayout) itemView.findViewById(R.id.rl_module);
        }

        public void update(int position) {

            txt_modulename.setText(mPackageList.get(position).getName());
            // The badge shows only for counts above zero; both branches set visibility because a
            // recycled holder keeps the previous row's state, and GONE frees the badge's space.
            if (mPackageList.get(position).getNotificationCount() > 0){
                txt_notificationcount.setText(String.valueOf(mPackageList.get(position).getNotificationCount()));
                txt_notificationcount.setVisibility(View.VISIBLE);
            }else {
                txt_notificationcount.setVisibility(View.GONE);
            }


            // The same drawable is shown while the image loads and if loading fails.
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.sop_draft).error(R.mipmap.sop_draft);


            // A non-null, non-empty remote URL is preferred; otherwise the entry's getIcon value
            // is handed to Glide instead.
            if ((mPackageList.get(position).getIconurl() != null && !mPackageList.get(position).getIconurl().isEmpty())){
                Glide.with(mContext).load(mPackageList.get(position).getIconurl()).apply(requestOptions).into(iv_icon);
            }else {
                Glide.with(mContext).load(mPackageList.get(position).getIcon()).apply(requestOptions).into(iv_icon);
            }


            Constant.log("nana", (mPackageList.get(position).getIconurl()));




            // The listener is replaced on each bind and routes by the text now shown in
            // txt_modulename, not by position, so a tile's action depends on its displayed name.
            rl_module.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exact names are tested first, case-insensitively, and the contains checks
                    // later, so "Additional Essays" matches here at 146 while a longer name such
                    // as "Additional Essays Drafts" falls through to the check at 150.
                    if (txt_modulename.getText().toString().equalsIgnoreCase("Customised Essays")){
                        Intent intent = new Intent(mContext, CustomizedEssayActivity.class);
                        intent.putExtra("modulename", "customized");
                        mContext.startActivity(intent);
                    }else  if (txt_modulename.getText().toString().equalsIgnoreCase("SOP Ideation")){
                        // Opens the ideation screen with fixed module and SOP ids passed as
                        // strings.
                        Intent intent = new Intent(mContext, CustomActivity.class);
                        intent.putExtra("modulename", "SOP");
                        intent.putExtra("moduleid", "16");
                        intent.putExtra("sop_id","1");
                        mContext.startActivity(intent);
                    }else if (txt_modulename.getText().toString().equalsIgnoreCase("SOP Draft")){
                        // Only the first constructor supplies a fragment, so this branch is a
                        // no-op otherwise.
                        if (mfragment!= null){
                            mfragment.checkSOPQuestionnaire();
                        }
                    }else if (txt_modulename.getText().toString().equalsIgnoreCase("Additional Essays")){
                        Intent intent = new Intent(mContext, CustomizedEssayActivity.class);
                        intent.putExtra("modulename", "additional");
                        mContext.startActivity(intent);
                    }else if (txt_modulename.getText().toString().contains("Additional Essays Drafts")){
                        Intent intent = new Intent(mContext, CustomizedEssayActivity.class);
                        intent.putExtra("modulename", "additionaldetail");
                        mContext.startActivity(intent);
                    }else if (txt_modulename.getText().toString().contains("Customized Essays Drafts")){
                        Intent intent = new Intent(mContext, CustomizedEssayActivity.class);
                        intent.putExtra("modulename", "customizeddetail");
                        mContext.startActivity(intent);
                    }else { //dynamically added buttons

                        for(int i=0;i<madditionalDataDetailList.size();i++){
                            // Each entry's button name must be non-null, because equalsIgnoreCase
                            // is called on it.
                            if (madditionalDataDetailList.get(i).getButtonName().equalsIgnoreCase(txt_modulename.getText().toString())){
                                Intent intent = new Intent(mContext, CustomizedEssayActivity.class);
                                intent.putExtra("modulename", "additionaldetail");
                                intent.putExtra("specialId", madditionalDataDetailList.get(i).getSpecializationId());
                                intent.putExtra("univId", madditionalDataDetailList.get(i).getUniversityId());
                                intent.putExtra("machineName", madditionalDataDetailList.get(i).getMachineName());
                                mContext.startActivity(intent);
                            }
                        }
                        for(int i=0;i<mcustomisationDataDetailList.size();i++){
                            if (mcustomisationDataDetailList.get(i).getButtonName().equalsIgnoreCase(txt_modulename.getText().toString())){
                                Intent intent = new Intent(mContext, CustomizedEssayActivity.class);
                                intent.putExtra("modulename", "customizeddetail");
                                intent.putExtra("specialId", mcustomisationDataDetailList.get(i).getSpecializationId());
                                intent.putExtra("univId", mcustomisationDataDetailList.get(i).getUniversityId());
                                intent.putExtra("machineName", mcustomisationDataDetailList.get(i).getMachineName());
                                mContext.startActivity(intent);
                            }
                        }
                    }

                }
            });


        }
    }

}
